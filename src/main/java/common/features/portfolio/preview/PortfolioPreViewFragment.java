/*
 * Shows the detail preview of one portfolio holding and acts as the view for a presenter.
 * initVariables binds layout holders for the device type, then hands the fragment arguments to
 * PortfolioPreviewModel, which fills the screen through the interface callbacks below: header
 * fragment, toolbar title, detail rows or grid, bottom timestamp, and button labels and
 * visibility. On phones the details are table rows appended to MobileHolder's table and the title
 * sits in the activity's toolbar; on tablets they come through a grid adapter and the title goes
 * to MainTabletAcivity. Clicks open the disclaimer, the quote screen or a trade screen, and
 * mHeaderTitle carries the title between the header callbacks and the toolbar refresh on resume.
 */
package common.features.portfolio.preview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.tablet.preview.PreviewAdapter;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFButton;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class PortfolioPreViewFragment extends CommonFragment implements IPortfolioPreViewPresenter,
    QuotesHeaderFragment.IHeaderNameChange,
    TwoFAFragment.ITwoFAResultListener{

  private static final String TAG = "PortfolioPreViewFragment";

  /**
   * Created in initVariables with this fragment as its view; every navigation method reads the
   * selected holding's counter, product and market from it.
   */
  private IPortfolioPreviewModelPresenter mPortfolioModelPresenter;

  /**
   * Set only when the host is MainMobileActivity and null otherwise, which sends
   * setHeadersToToolBar to its tablet branch and makes the toolbar update methods do nothing.
   */
  ToolBarHolder toolBarHolder;

  /**
   * Exactly one of tabletHolder and mobileHolder is created, chosen by device type; setGridAdapter
   * needs the tablet one and the dynamic row methods need the mobile one.
   */
  private TabletHolder tabletHolder;

  private MobileHolder mobileHolder;
  /**
   * Last known counter title, written by setHeadersToToolBar (phone branch) and headerReceived,
   * and put back on the toolbar each time the screen resumes on a phone.
   */
  private String mHeaderTitle;

  @BindView(R.id.quoteFragment)
  FrameLayout idQuoteFragment;

  @BindView(R.id.tv_preview_header)
  TextView tvPreviewHeader;

  @BindView(R.id.tvLastUpdatedValue)
  TextView idTvLastUpdatedValue;

  @BindView(R.id.tvHoldingPreviewDisclaimer)
  TextView idTvHoldingPreviewDisclaimer;

  @BindView(R.id.btnPortfolioViewInstrumentDetail)
  MSFButton idBtnPortfolioViewInstrumentDetail;

  @BindView(R.id.btnPortfolioTrade)
  MSFButton idBtnPortfolioTrade;

  /**
   * Loaded once in initVariables and applied to every value cell built by createDynamicRow.
   */
  private Typeface typefaceBold = null;

  @Override
  protected int setContentViewLayout() {
    return R.layout.portfolio_preview_screen;
  }

  @Override
  protected void initVariables(View baseView) {
    // Loaded before the presenter starts below, because detail rows it requests use this font.
    typefaceBold =
        Typeface.createFromAsset(getActivity().getAssets(),
            getResources().getString(R.string.fontPathBold));
    if (getActivity() instanceof MainMobileActivity){
      toolBarHolder = new ToolBarHolder(((MainMobileActivity)getActivity()).getToolBar());
    }
    // The holders are bound before the presenter is built and fed the arguments, so any view
    // callback made during handleInputData finds its views.
    if (PoemsMobileUtils.isTablet(getActivity())) {
      tabletHolder = new TabletHolder(baseView);
    } else {
      mobileHolder = new MobileHolder(baseView);
    }
    mPortfolioModelPresenter = new PortfolioPreviewModel(getActivity(), this);
    mPortfolioModelPresenter.handleInputData(getArguments());
    logFlurryEvent(getFlurryEventName());
  }

  @Override
  public void insertHeaderFragment(Bundle headerBundle) {
    QuotesHeaderFragment headersFragment = new QuotesHeaderFragment();
    headersFragment.setArguments(headerBundle);
    if (PoemsMobileUtils.isTablet(getActivity())) {
      setUpHeaderFragmentForTablet(headersFragment);
    } else {
      getChildFragmentManager().beginTransaction()
                               .add(R.id.quoteFragment, headersFragment)
                               .commit();
      // commit only schedules the add; running pending transactions attaches the header fragment
      // to quoteFragment before this method returns.
      getChildFragmentManager().executePendingTransactions();
    }
  }

  /**
   * <h1>updateToolBarContentWhileIntoScreen</h1>
   * <p>
   * This method is used to present toolbar content while this screen is visible to
   * user.
   */
  private void updateToolBarContentWhileIntoScreen() {
    // Shows the plain title and the product icon and hides the other header parts; a null
    // mHeaderTitle leaves the title's current text as it is.
    if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
      toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
      toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
      toolBarHolder.mTvToolBarHeader.setVisibility(View.GONE);
      toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.GONE);
      toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.GONE);
      toolBarHolder.mToolbarProductIcon.setVisibility(View.VISIBLE);
      if (mHeaderTitle != null) {
        toolBarHolder.toolBarTitle.setText(mHeaderTitle);
      }
    }
  }

  /**
   * <h1>updateToolBarContentWhileLeavingScreen</h1>
   * <p>
   * This method is used to hide the toolbar product icon while this screen is
   * paused.
   */
  private void updateToolBarContentWhileLeavingScreen() {
    // Only the product icon is hidden; the other toolbar views keep the state set on resume.
    if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
      toolBarHolder.mToolbarProductIcon.setVisibility(View.GONE);
    }
  }

  @Override
  public void onFragmentResume() {
    //Handle Quotes header if attached
    CommonFragment headersFragment = PoemsMobileUtils.getQuotesHeader(this,true);
    // getHost is null while the header fragment is not attached, so its lifecycle calls are
    // forwarded only when it is attached.
    if (headersFragment != null && headersFragment.getHost() != null) {
      headersFragment.onResume();
    }
    // Toolbar content is managed here only on phones; tablets get their title through
    // MainTabletAcivity in setHeadersToToolBar.
    if (!PoemsMobileUtils.isTablet(getActivity())) {
      updateToolBarContentWhileIntoScreen();
    }
  }

  @Override
  public void onFragmentPause() {
    //Handle Quotes header if attached
    CommonFragment headersFragment = PoemsMobileUtils.getQuotesHeader(this,true);
    if (headersFragment != null && headersFragment.getHost() != null) {
      headersFragment.onPause();
    }
    if (!PoemsMobileUtils.isTablet(getActivity())) {
      updateToolBarContentWhileLeavingScreen();
    }
  }

  @Override
  public FragmentManager getChildFragmentManagerFromFragment() {
    return getChildFragmentManager();
  }

  @Override
  public void setHeadersToToolBar(String companyID, String Alias) {
    // The phone branch shows companyID as the title and uses Alias both as the icon text and as
    // the product passed to setProductIcon; when toolBarHolder is null and the device is not a
    // tablet, neither branch runs.
    if(toolBarHolder != null) {
      mHeaderTitle = companyID;
      String counter = companyID;
      String productID = Alias;

      toolBarHolder.mTvToolBarHeader.setVisibility(View.GONE);
      toolBarHolder.toolBarTitle.setText(counter);
      toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
      toolBarHolder.mGroupSpinnerToolbarFont.setText("b");
      setTextViewTypeFace(toolBarHolder.mGroupSpinnerToolbarFont);
      toolBarHolder.mToolbarProductIcon.setText(productID);
      PoemsMobileUtils.setProductIcon(getActivity(), productID, productID,toolBarHolder.mToolbarProductIcon);
    }else if(PoemsMobileUtils.isTablet(getActivity())) {
      ((MainTabletAcivity) getActivity()).setIconTextTitle(companyID);
      // Map the portfolio product label to its short product code
      String shortName = null;
      // Only these six labels map to a code, e.g. "Mini\r\nFX" gives "FXMN" and "EQ" gives "ST";
      // any other label leaves shortName null, and the raw Alias is passed alongside it either
      // way.
      if (Alias.equals("REG\r\nFX")) {
        shortName = "FX";
      } else if (Alias.equals("Mini\r\nFX")) {
        shortName = "FXMN";
      } else if (Alias.equals("EQ")) {
        shortName = "ST";
      } else if (Alias.equals("CFD")) {
        shortName = "CFD";
      } else if (Alias.equals("UT")) {
        shortName = "UT";
      } else if (Alias.equals("FUT")) {
        shortName = "FT";
      }
      PoemsMobileUtils
          .setProductIcon(getActivity(), shortName, Alias, ((MainTabletAcivity) getActivity()).getIconTextLeft());
    }
  }


  @Override
  public void setBottomValues(String timeInSeconds) {
      // Tests run in this order and the first match wins: CFD or DMA products get a fixed info
      // text without the time, futures and all other products the TRANS_LASTUPDATE label, and UT
      // the UPDATED_AS_OF label; e.g. timeInSeconds "10:15:30" yields the label, a space, then
      // "10:15:30".
      if (PoemsMobileUtils.isCFDORDMAProduct(mPortfolioModelPresenter.getProductType(), getActivity())) {
        idTvLastUpdatedValue.setText(getString(com.brivibex.core.R.string.WATCHLIST_BOTTOM_INFO));
      }else if (PoemsMobileUtils.isFuturesProduct(mPortfolioModelPresenter.getProductType(), getActivity())){
        idTvLastUpdatedValue.setText("");
         idTvLastUpdatedValue.setText(PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.TRANS_LASTUPDATE)+ " " + timeInSeconds);
      } else if (PoemsMobileUtils.isUTProduct(mPortfolioModelPresenter.getProductType(), getActivity())){
        idTvLastUpdatedValue.setText(PoemsMobileUtils.getString(getActivity(),com.brivibex.core.R.string.UPDATED_AS_OF)+ " " + timeInSeconds);
      } else {
        idTvLastUpdatedValue.setText(
            PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TRANS_LASTUPDATE) + " " + timeInSeconds);
      }
  }

  @OnClick(
      {
          R.id.tvHoldingPreviewDisclaimer, R.id.btnPortfolioViewInstrumentDetail,
          R.id.btnPortfolioTrade
      }
  )
  public void onClick(View baseView) {
    PoemsMobileUtils.preventMultiClick(baseView);
    // All three bound controls share this handler and are told apart by view ID.
    switch (baseView.getId()) {
      case R.id.tvHoldingPreviewDisclaimer:
        moveToDisclaimer();
        break;

      case R.id.btnPortfolioViewInstrumentDetail:
        moveToQuote();
        break;

      case R.id.btnPortfolioTrade:
        // When openTwoFaDialog returns false, the trade screen opens at once (the UT trade screen
        // for UT holdings). Otherwise the flow resumes in onSuccessDialog, which opens
        // moveToTradeFragment instead.
        if(openTwoFaDialog(new Bundle())){
          break;
        }
        // Besides the arguments the general trade screen takes, the UT trade screen is also given
        // the holding's fund source.
        if(!PoemsMobileUtils.isUTProduct(mPortfolioModelPresenter.getProductType(), getActivity())){
          moveToTradeFragment(mPortfolioModelPresenter.getCounterID(),
              mPortfolioModelPresenter.getProductType(),
              mPortfolioModelPresenter.getCounterName(),
              null, null, -1,true,false,null);
        } else {
          moveToUTTradeFragment(mPortfolioModelPresenter.getCounterID(),
                  mPortfolioModelPresenter.getProductType(),
                  mPortfolioModelPresenter.getCounterName(),
                  null, null, -1,true,false,null,true,
                  mPortfolioModelPresenter.getFundSource());
        }
        break;
    }
  }

  private void moveToDisclaimer() {
    Bundle args = new Bundle();
    args.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL", true);
    args.putString("PORTFOLIO_PRODUCT", mPortfolioModelPresenter.getProductType());
    args.putString("PORTFOLIO_DISCLAIMER_TYPE", "Holdings");

    // Nothing opens unless the arguments carry PORTFOLIO_PREVIEW, because the disclaimer text is
    // read from that serialized input.
    if (getArguments() != null && getArguments().containsKey("PORTFOLIO_PREVIEW")) {
      PortfolioPreviewInput input =
          PortfolioPreviewInput.getTradeGsonString(getArguments().getString("PORTFOLIO_PREVIEW"));
      args.putString("PORTFOLIO_DISCLAIMER_CONTENT", input.getDisclaimerContent());

      PortfolioDisclaimerFragment eulaFragment = new PortfolioDisclaimerFragment();
      eulaFragment.setArguments(args);
      addFragment(eulaFragment, true, false);
    }
  }

  private void moveToQuote() {
    // Builds a CounterList from the presenter's fields and passes it as JSON under counterObj.
    CounterList counterObj = new CounterList();
    counterObj.setMarket(mPortfolioModelPresenter.getMarket());
    counterObj.setProductIcon(mPortfolioModelPresenter.getProductIcon());
    counterObj.setProduct(mPortfolioModelPresenter.getProductType());
    counterObj.setCounterID(mPortfolioModelPresenter.getCounterID());
    counterObj.setSymbol(mPortfolioModelPresenter.getSymbol());
    counterObj.setName(mPortfolioModelPresenter.getCounterName());

    Bundle args = new Bundle();
    args.putString("counterObj", new Gson().toJson(counterObj));

    // The quote screen goes into content_middle on tablets and fl_contentLayout on phones.
    if (PoemsMobileUtils.isTablet(getActivity())) {
      ((CommonActivity) getActivity())
          .moveToQuoteDetailsScreen(args, R.id.content_middle, true, false);
    } else {
      ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(args, R.id.fl_contentLayout, true, false);
    }
  }

  @Override
  public void headerReceived(String value) {
    // Null and the "-" placeholder are ignored, so they never overwrite a title already held.
    if (value != null) {
      if (!value.equalsIgnoreCase("-")) {
        MSFLog.msg("HEADER VALUE::::" + value);
        mHeaderTitle = value;
      }
    }
  }

  @Override
  public void createDynamicRow(String name, String value, boolean handleColor) {
    // Each call appends one two-cell row to the end of the mobile table, so rows appear in call
    // order; the name cell is 14sp and the value cell 18sp, bold and right-aligned.
    TableRow tableRow = new TableRow(getActivity());
    TextView tvName = new TextView(getActivity());
    TextView tvValue = new TextView(getActivity());
    tvName.setTextSize(14);
    tvValue.setGravity(Gravity.RIGHT);
    tvValue.setTextSize(18);
    tvValue.setTypeface(typefaceBold);

    tvName.setText(name);
    tvValue.setText(value);

    // The value is coloured from its own text only when handleColor is set and the value is
    // non-null; otherwise it keeps the default text colour.
    if (handleColor && value != null) {
      tvValue.setTextColor(PoemsUtils.updateColorBasedOnChange(getActivity(), value));
    }
    tableRow.addView(tvName);
    tableRow.addView(tvValue);

    // Uses mobileHolder, so this runs only on phones.
    mobileHolder.idDetails.addView(tableRow);
  }

  @Override
  public void createDynamicRowWithLine() {
    // Adds a divider row of two views, one per column, each 1 pixel high and filled with the gray
    // search text colour.
    TableRow tableRow = new TableRow(getActivity());
    View firstKP = new View(getActivity());
    TableRow.LayoutParams layoutParams =
        new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1);
    firstKP.setLayoutParams(layoutParams);
    firstKP.setBackgroundColor(
        ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.search_gray_text));

    View secondKP = new View(getActivity());
    TableRow.LayoutParams secondlayoutParams =
        new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1);
    secondKP.setLayoutParams(secondlayoutParams);
    secondKP.setBackgroundColor(
        ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.search_gray_text));

    tableRow.addView(firstKP);
    tableRow.addView(secondKP);
    mobileHolder.idDetails.addView(tableRow);
  }

  @Override
  public void changeTheTradeKey(String changeableKey) {
    if(idBtnPortfolioTrade!=null) {
      idBtnPortfolioTrade.setText(changeableKey);
    }
  }

  @Override
  public void changeTheHeaderName(String key) {
    if(tvPreviewHeader!=null) {
      tvPreviewHeader.setText(key);
    }
  }

  @Override
  public void changeDetailButtonName(String value) {
    idBtnPortfolioViewInstrumentDetail.setText(value);
  }

  @Override
  public void setShowCounterDetail(boolean showCounterDetail) {
    if (showCounterDetail) {
      idBtnPortfolioViewInstrumentDetail.setVisibility(View.VISIBLE);
    } else {
      idBtnPortfolioViewInstrumentDetail.setVisibility(View.GONE);
    }
  }

  @Override
  public void setGridAdapter(PreviewAdapter previewAdapter) {
    // Uses tabletHolder, so this runs only on tablets.
    tabletHolder.gridView.setAdapter(previewAdapter);
    applyThemeBackColorForDetails(tabletHolder.gridView);
    applyThemeBackColor(tabletHolder.backgroundTop);
    // The height is read after a 10 ms delay so the grid can lay out with its new adapter; a
    // height of 0 leaves the spacer unchanged, otherwise it is shown at the same height, e.g. a
    // grid 480 pixels tall makes the spacer 480 pixels tall.
    tabletHolder.gridView.postDelayed(new Runnable() {
      @Override
      public void run() {
        int height = tabletHolder.gridView.getHeight();
        if (height != 0) {
          tabletHolder.view_height.setVisibility(View.VISIBLE);
          ViewGroup.LayoutParams layoutParams = tabletHolder.view_height.getLayoutParams();
          layoutParams.height = height;
          tabletHolder.view_height.setLayoutParams(layoutParams);
        }
      }
    }, 10);
  }

  @Override
  public void manageDisclaimer(boolean show) {
    if (show) {
      idTvHoldingPreviewDisclaimer.setVisibility(View.VISIBLE);
    } else {
      idTvHoldingPreviewDisclaimer.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideTrade() {
    idBtnPortfolioTrade.setVisibility(View.GONE);
  }

  @Override
  public void onSuccessDialog(CommonDialogFragment commonDialogFragment, Bundle bundle) {
    // Reads the same presenter fields as the click path, so the presenter must still describe this
    // holding when the dialog succeeds.
    super.onSuccessDialog(commonDialogFragment,bundle);
    moveToTradeFragment(mPortfolioModelPresenter.getCounterID(),
        mPortfolioModelPresenter.getProductType(),
        mPortfolioModelPresenter.getCounterName(),
        null, null, -1,true,false,null);
  }

  @Override
  public String getFlurryEventName() {
    return getString(com.brivibex.core.R.string.FLURRY_PORTFOLIO_HOLDING_DETAILS);
  }

  @Override
  public String getToolBarComponent(){
    // Joins the three toolbar constants, each preceded by a dash, giving the form "-A-B-C".
    return "-"+Constants.TAB_TOOLBAR_ICON_TXT+"-"
            +Constants.TAB_TOOLBAR_ICON_LEFT+"-"
            +Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
  }

  private void applyThemeBackColorForDetails(View view) {
    // Dark theme gets the transparent rounded background; every other theme gets the light one.
    if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
      view.setBackgroundResource(R.drawable.rounded_corner_transparent);
    } else{
      view.setBackgroundResource(R.drawable.rounded_corner_light);
    }
  }

  private void applyThemeBackColor(View view) {
    // Uses the same theme test as above, but sets a plain colour rather than a drawable.
    if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
      view.setBackgroundColor(
          ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.tab_order_status_border_dark));
    } else {
      view.setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
    }
  }

  /**
   * Inner holder bound to the fragment's own layout; ButterKnife.bind in the constructor fills the
   * fields and throws if any required view is missing.
   */
  class TabletHolder {

    @BindView(R.id.grid)
    GridView gridView;

    /**
     * Spacer whose height setGridAdapter copies from the grid.
     */
    @BindView(R.id.view)
    View view_height;

    @BindView(R.id.backgroundTop)
    LinearLayout backgroundTop;

    public TabletHolder(View baseView) {
      ButterKnife.bind(this, baseView);
    }
  }

  class MobileHolder {

    @BindView(R.id.details)
    TableLayout idDetails;

    public MobileHolder(View baseView) {
      ButterKnife.bind(this, baseView);
    }
  }

  /**
   * Bound to the activity's toolbar view rather than the fragment layout, and created only under
   * MainMobileActivity.
   */
  static class ToolBarHolder {
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.tvToolBarHeader)
    TextView mTvToolBarHeader;

    @BindView(R.id.tvToolBarHeaderDescription)
    TextView mTvToolBarHeaderDescription;

    @BindView(R.id.rlToolBarHeader)
    RelativeLayout mRlToolBarHeader;

    @BindView(R.id.toolbarProductIcon)
    TextView mToolbarProductIcon;

    @BindView(R.id.Group_spinner_toolbar_font)
    TextView mGroupSpinnerToolbarFont;

    ToolBarHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}

/*
 * Shows a portfolio account summary: a total value, a balance-allocation pie chart with up to four
 * labelled rows, a list of balance entries, a disclaimer link, a no-CFD-access notice and a
 * dismissable discover hint. initVariables relies on the view fields already being bound. It
 * builds an AccountSummaryModel with this fragment as its view and fires the balance and hint
 * requests. The model then calls back through the IAccountSummaryViewPresenter methods such as
 * updateDataToScreen, updateAdapterToListView, setHeadersToToolBar and updateDiscoverUI. The
 * activity toolbar is borrowed through ToolBarHolder, switched to this screen's header on resume
 * and restored on pause. Tapping a list row packs every BalanceInfo into one response object and
 * opens the detail screen.
 */
package common.features.portfolio.accountsummary;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.equityportfoliobalance.BalanceInfo;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.portfoliodetail.PortfolioFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.ui.OnSwipeTouchListener;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobile.MainMobileActivity;

import ui.MSFCommonAdapter;
import ui.PieChart;

public class AccountSummaryFragment extends CommonFragment implements
        IAccountSummaryViewPresenter {

    @BindView(R.id.tvPortfolioTotalHeader)
    TextView mTvPortfolioTotalHeader;

    @BindView(R.id.tvPortfolioTotalValue)
    TextView mTvPortfolioTotalValue;

    @BindView(R.id.rlPortfolioBottom)
    RelativeLayout mRlPortfolioBottom;

    @BindView(R.id.lvPortfolioHoldingsOrPositions)
    ListView mLvPortfolioHoldingsOrPositions;

    @BindView(R.id.rlPortfolioHoldingsOrPositionsMainLayout)
    RelativeLayout mRlPortfolioHoldingsOrPositionsMainLayout;

    @BindView(R.id.tvPortfolioDisclaimer)
    TextView idTvPortfolioDisclaimer;

    @BindView(R.id.llCFDNoAccess)
    LinearLayout llCFDNoAccess;

    /**
     * Shown and hidden together with the CFD notice in initVariables.
     */
    @BindView(R.id.view_divider)
    View divider;

    @BindView(R.id.tvCFDNoAccessProductFont)
    TextView idTvCFDNoAccessProductFont;

    @BindView(R.id.tvCFDNoAccessMsg)
    TextView idTvCFDNoAccessMsg;


    @BindView(R.id.rlDiscoverBottom)
    RelativeLayout rlDiscoverView;

    @BindView(R.id.btnDiscoverClose)
    Button btnDiscoverClose;

    @BindView(R.id.pullupBar)
    ImageView pullupBar;


    @BindView(R.id.tv_discover_info)
    TextView mDiscoverInfo;

    //<Header view references>
    ViewGroup header;


    /**
     * Holder for the views inside header; null until a header is added, and reset to null each
     * time chart data replaces the header.
     */
    private HeaderView headerView;
    /**
     * Kept so that re-entering the screen can show the header again; it is set only while a
     * toolbar holder exists.
     */
    private String headerName;
    /**
     * Starts empty so that an updateTabletToolbar call before setHeadersToToolBar passes an empty
     * string.
     */
    private String toolbarClientName = "";


    /**
     * Built only when the host is MainMobileActivity and null otherwise; every toolbar update
     * checks it first.
     */
    private ToolBarHolder toolBarHolder;

    /**
     * The view holder to the toolbar components.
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

        /**
         * Binds against the given toolbar view, so the four ids must be found inside the toolbar,
         * not in the fragment layout.
         */
        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Non-static holder for one inflated list header; each new header gets a new instance.
     */
    class HeaderView {

        public HeaderView(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tvPortfolioHeaderFirstLeftValue)
        TextView mTvPortfolioHeaderFirstLeftValue;

        @BindView(R.id.tvPortfolioHeaderSecondLeftValue)
        TextView mTvPortfolioHeaderSecondLeftValue;

        @BindView(R.id.pieChartPortfolio)
        com.github.mikephil.charting.charts.PieChart mPieChartPortfolio;

        /**
         * Each row stub is inflated the first time showEntryLabelsForPieChart needs it.
         */
        @BindView(R.id.first)
        ViewStub idVsFirstRowForChartEntryLabel;

        @BindView(R.id.Second)
        ViewStub idVsSecondRowForChartEntryLabel;

        @BindView(R.id.Third)
        ViewStub idVsThirdRowForChartEntryLabel;

        @BindView(R.id.fourth)
        ViewStub idVsFourthRowForChartEntryLabel;

        @BindView(R.id.tvPortfolioAsset)
        TextView mTvPortfolioAsset;

        @BindView(R.id.rlTopRowView)
        RelativeLayout rlTopRowView;

    }
    //</Header view references>

    IAccountSummaryModelPresenter mModel;

    /**
     * Defaults to true, so the detail screen gets the live-ledger marker until the model passes
     * false to updateLiveLedgerFlag.
     */
    private boolean isShowLiveLedger = true;

    @Override
    protected void initVariables(View view) {
        if (getActivity() instanceof MainMobileActivity) {
            View toolBar = ((MainMobileActivity) getActivity()).getToolBar();
            toolBarHolder = new ToolBarHolder(toolBar);

        }
        mModel = new AccountSummaryModel(getActivity(), this);
        mModel.isShowLiveLedger();
        // The fragment arguments are passed through as they are; newInstance leaves them null when
        // it was given no bundle.
        mModel.sendEquityBalanceRequest(getArguments());
        // The discover close button later sends this same request with 1.
        mModel.sendStockDiscoverHintRequest(0);

        // Without CFD access, the notice and divider are shown and the link inside the notice's
        // current text is made clickable; with access, both are hidden.
        if (!mModel.hasCFDAccessRight()) {
            llCFDNoAccess.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            PoemsMobileUtils.setProductIcon(getContext(),  "CFD", "CFD", idTvCFDNoAccessProductFont);
            gotoOnlineForms(idTvCFDNoAccessMsg.getText().toString());
        } else {
            llCFDNoAccess.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        logFlurryEvent(getFlurryEventName());
        // The close button hides the hint, and a plain click on the hint panel opens the discover
        // screen under MainMobileActivity only.
        btnDiscoverClose.setOnClickListener(onBtnDiscoverClickListener);
        rlDiscoverView.setOnClickListener(onClickListener);
        // A swipe up and a single tap both open the discover screen, into fl_contentLayout under
        // MainMobileActivity and into content_middle under any other CommonActivity.
        rlDiscoverView.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeUp() {
                Bundle bundle = new Bundle();

                if (getActivity() instanceof MainMobileActivity) {
                    ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.fl_contentLayout, true, false, 5);
                } else {
                    ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.content_middle, true, false, 5);
                }
            }

            public void onCustomSingleTapUp() {
                Bundle bundle = new Bundle();
                if (getActivity() instanceof MainMobileActivity) {
                    ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.fl_contentLayout, true, false, 5);
                } else {
                    ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.content_middle, true, false, 5);
                }
            }
        });
    }


    /**
     * When the panel is bound, it sends the hint request with 1 and then hides both the panel and
     * the pull-up bar.
     */
    private final View.OnClickListener onBtnDiscoverClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

                if (rlDiscoverView != null) {
                    mModel.sendStockDiscoverHintRequest(1);
                    if (rlDiscoverView != null) {
                        rlDiscoverView.setVisibility(View.GONE);
                    }
                    if (pullupBar != null) {
                        pullupBar.setVisibility(View.GONE);
                    }
                }

        }
    };

    /**
     * Does nothing unless the host is MainMobileActivity.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Bundle bundle = new Bundle();

            if (getActivity() instanceof MainMobileActivity) {
                ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.fl_contentLayout, true, false, 5);
            }
        }
    };

    /**
     * Replaces the activity's plain title with this screen's header and description, and returns
     * early when there is no toolbar holder. The description is hidden when it is blank after
     * trimming, so a text of "  " gives GONE.
     */
    private void updateToolBarContentWhileIntoScreen() {

        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null) {
            return;
        }

        // headerName stays null until setHeadersToToolBar runs with a toolbar holder, in which
        // case the current header text is left as it is.
        if (headerName != null) {
            toolBarHolder.mTvToolBarHeader.setText(headerName);
        }
        toolBarHolder.toolBarTitle.setVisibility(View.GONE);
        toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
        toolBarHolder.mTvToolBarHeader.setVisibility(View.VISIBLE);

        toolBarHolder.mTvToolBarHeaderDescription.setVisibility(toolBarHolder.mTvToolBarHeaderDescription.getText().toString().trim()
                .equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Reverses the entry state so that the next screen shows the plain title again.
     */
    private void updateToolBarContentWhileLeavingScreen() {
        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null) {
            return;
        }

        toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
        toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
        toolBarHolder.mTvToolBarHeader.setVisibility(View.GONE);
        toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResume() {
        updateToolBarContentWhileIntoScreen();
        updateTabletToolbar();
    }

    /**
     * On tablets the client name goes to the fragment in content_middle, but only if that fragment
     * is a PortfolioNestedFragment.
     */
    private void updateTabletToolbar() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_middle);
            if (fragment instanceof PortfolioNestedFragment) {
                ((PortfolioNestedFragment) fragment).updateToolbar(toolbarClientName);
            }
        }
    }

    @Override
    public void onFragmentPause() {
        updateToolBarContentWhileLeavingScreen();
    }

    /**
     * Inflates and adds the header once for each headerView lifetime; later calls only make the
     * top row visible again, undoing removeHeaderView. addHeaderView with isSelectable false makes
     * the header unselectable, but it still takes position 0 in the list's adapter.
     */
    private void addHeaderToListView(Bundle savedInstanceState) {

        if (headerView == null) {
            // Inflated with attachToRoot false so that addHeaderView, not the inflater, attaches
            // it. Both callers pass null for the state.
            header = (ViewGroup) getLayoutInflater(savedInstanceState).inflate(R.layout.portfolio_holdings_positions_header, mLvPortfolioHoldingsOrPositions, false);
            headerView = new HeaderView(header);
            mLvPortfolioHoldingsOrPositions.addHeaderView(header, null, false);
        } else {
            headerView.rlTopRowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHeadersToToolBar(String headerName, String toolBarheaderDesription) {

        // The description is stored for the tablet toolbar even when there is no toolbar holder,
        // but headerName is stored only when one exists.
        this.toolbarClientName = toolBarheaderDesription;
        if (toolBarHolder != null) {
            toolBarHolder.mTvToolBarHeader.setText(headerName);
            this.headerName = headerName;
            toolBarHolder.mTvToolBarHeaderDescription.setText(toolBarheaderDesription);
        }
        updateTabletToolbar();
    }

    @Override
    public void updateDataToScreen(String totalValue) {
        // A null total shows as the text "null".
        mTvPortfolioTotalValue.setText(String.valueOf(totalValue));
    }

    /**
     * Each call removes the old header and nulls headerView, so addHeaderToListView inflates a
     * fresh header whose label stubs are not yet inflated. barchartTitle is not used; the chart
     * label is the balance-allocation string resource.
     */
    @Override
    public void updateDataToScreen(List<String> stringListYValues, List<Float> floatListXvalues, List<Integer> colorList,
                                   String barchartTitle, Double total, List<String> productTypeList) {

        if (header != null) {
            mLvPortfolioHoldingsOrPositions.removeHeaderView(header);
            headerView = null;
        }
        addHeaderToListView(null);

        PieChart.setChartSettings(getActivity(), headerView.mPieChartPortfolio);
        PieChart.addChartValues(stringListYValues, floatListXvalues, colorList,
                getActivity().getResources().getString(com.brivibex.core.R.string.PORTFOLIO_ST_BALANCE_ALLOCATION),
                headerView.mPieChartPortfolio);

        showEntryLabelsForPieChart(floatListXvalues, stringListYValues, total, productTypeList);
    }

    /**
     * Same flow as updateDataToScreen, except that after the chart is drawn the caller's values
     * list is emptied and refilled with one 0.0 per name. For example, names A, B and C become [0,
     * 0, 0], so every label row reads 0.00%.
     */
    @Override
    public void updateDataToScreenForError(List<String> stringListYValues, List<Float> floatListXvalues,
                                            List<Integer> colorList, String barchartTitle, Double total, List<String> productTypeList) {

        if (header != null) {
            mLvPortfolioHoldingsOrPositions.removeHeaderView(header);
            headerView = null;
        }
        addHeaderToListView(null);

        PieChart.setChartSettings(getActivity(), headerView.mPieChartPortfolio);
        PieChart.addChartValues(stringListYValues, floatListXvalues, colorList,
                getActivity().getResources().getString(com.brivibex.core.R.string.PORTFOLIO_ST_BALANCE_ALLOCATION),
                headerView.mPieChartPortfolio);

        floatListXvalues.clear();
        for(int i=0;i<stringListYValues.size();i++){
            floatListXvalues.add(0.0f);
        }
        showEntryLabelsForPieChart(floatListXvalues, stringListYValues, total, productTypeList);
    }


    /**
     * Fills up to four label rows below the pie chart with the name, product icon and share of the total.
     */
    private void showEntryLabelsForPieChart(List<Float> values, List<String> stringListYValues, Double total,
                                            List<String> productTypeList) {

        // At most four rows are filled: indexes 4 and up reach default and leave view null, so 6
        // values give 4 rows. For each index used, the names and productTypeList lists must also
        // have an entry.
        for (int i = 0; i < values.size(); i++) {

            View view = null;
            switch (i) {
                case 0:
                    // A stub whose visibility is not VISIBLE is inflated and its inflated layout
                    // is used; otherwise the stub itself is treated as the row.
                    if (headerView.idVsFirstRowForChartEntryLabel.getVisibility() != View.VISIBLE) {
                        view = headerView.idVsFirstRowForChartEntryLabel.inflate();
                    } else {
                        view = headerView.idVsFirstRowForChartEntryLabel;
                    }
                    break;
                case 1:
                    if (headerView.idVsSecondRowForChartEntryLabel.getVisibility() != View.VISIBLE) {
                        view = headerView.idVsSecondRowForChartEntryLabel.inflate();
                    } else {
                        view = headerView.idVsSecondRowForChartEntryLabel;
                    }
                    break;

                case 2:
                    if (headerView.idVsThirdRowForChartEntryLabel.getVisibility() != View.VISIBLE) {
                        view = headerView.idVsThirdRowForChartEntryLabel.inflate();
                    } else {
                        view = headerView.idVsThirdRowForChartEntryLabel;
                    }
                    break;
                case 3:
                    if (headerView.idVsFourthRowForChartEntryLabel.getVisibility() != View.VISIBLE) {
                        view = headerView.idVsFourthRowForChartEntryLabel.inflate();
                    } else {
                        view = headerView.idVsFourthRowForChartEntryLabel;
                    }
                    break;
                default:
                    break;
            }
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.tvScripName);
                textView.setText(stringListYValues.get(i));
                // The icon uses the fourth argument, the product type list.
                PoemsMobileUtils.setProductIcon(getActivity(), productTypeList.get(i), stringListYValues.get(i), textView);

                Float singleValue = values.get(i);
                // Share of the total in percent: 25 out of 200 gives 12.5, shown as 12.50%. A
                // total of 0 makes this infinite or NaN, and the format prints that text.
                Double percentageToDisplay = (singleValue.floatValue() * 100 / total);
                TextView mScripDetail = (TextView) view.findViewById(R.id.tvScripDetail);
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
                mScripDetail.setText(String.format(Locale.ENGLISH, "%.2f", percentageToDisplay) + "" + '%');
            }
        }
    }


    @Override
    public void updateAdapterToListView(MSFCommonAdapter<BalanceInfo> msfCommonAdapter) {
        mLvPortfolioHoldingsOrPositions.setAdapter(msfCommonAdapter);

        if (PoemsMobileUtils.isTablet(getActivity())) {
            mLvPortfolioHoldingsOrPositions.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mLvPortfolioHoldingsOrPositions.setItemChecked(1, true);
        }

    }

    @OnItemClick(R.id.lvPortfolioHoldingsOrPositions)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (mLvPortfolioHoldingsOrPositions != null && mLvPortfolioHoldingsOrPositions.getAdapter() != null) {

            List<BalanceInfo> list = new ArrayList<>();

            for (int i = 0; i < mLvPortfolioHoldingsOrPositions.getAdapter().getCount(); i++) {
                if (mLvPortfolioHoldingsOrPositions.getAdapter().getItem(i) instanceof BalanceInfo) {
                    list.add((BalanceInfo)
                            mLvPortfolioHoldingsOrPositions.getAdapter().getItem(i));
                } else {
                    position = position - 1;
                }
            }

            EquityPortfolioBalanceResponse equityPortfolioBalanceResponse = new EquityPortfolioBalanceResponse();
            equityPortfolioBalanceResponse.setBalanceInfo(list);
            equityPortfolioBalanceResponse.setAccountType(mModel.getAccountType());
            equityPortfolioBalanceResponse.setIsGBOImplemented(mModel.isGBOImplemented());

            // When the toolbar holder exists, the client name is read back from the toolbar
            // description text.
            if (toolBarHolder != null && toolBarHolder.mTvToolBarHeaderDescription.getText() != null) {
                equityPortfolioBalanceResponse.setClientName(toolBarHolder.mTvToolBarHeaderDescription.getText().toString());
            }


            // The total is passed as the displayed text, not as a number.
            if (mTvPortfolioTotalValue != null && mTvPortfolioTotalValue.getText() != null) {
                equityPortfolioBalanceResponse.setTotal(mTvPortfolioTotalValue.getText().toString());
            }
            // pass ListView position by "position" var
            moveToPortfolioDetailScreen(equityPortfolioBalanceResponse, position);
        }
    }

    /**
     * Serializes the response to a JSON string through PortfolioUtil under the key "Portfolio",
     * together with the index and, when the live-ledger flag is set, the live-ledger marker. Any
     * parent fragment is cast to PortfolioNestedFragment, which loads the bundle into its right
     * pane; with no parent, a new PortfolioFragment is added.
     */
    private void moveToPortfolioDetailScreen(EquityPortfolioBalanceResponse equityPortfolioBalanceResponse, int position) {
        Bundle bundle = new Bundle();
        String s = PortfolioUtil.convertToGsonString(equityPortfolioBalanceResponse);
        bundle.putString("Portfolio", s);

        bundle.putInt("PORTFOLIO_INDEX_POSITION", position);

        if(isShowLiveLedger){
            bundle.putString("LIVE LEDGER", "LiveLedger");
        }


        if (getParentFragment() != null) {

            ((PortfolioNestedFragment) getParentFragment()).loadRightFragment(bundle);

        } else {
            PortfolioFragment portfolioFragment = new PortfolioFragment();
            portfolioFragment.setArguments(bundle);
            addFragment(
                    portfolioFragment,
                    true,
                    false);
        }
    }


    @Override
    public void removeHeaderView() {
        if (headerView != null && headerView.rlTopRowView != null) {
            headerView.rlTopRowView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the portfolio disclaimer screen.
     */
    @OnClick(R.id.tvPortfolioDisclaimer)
    public void onClick() {
        // preventMultiClick is given the disclaimer view before the screen opens, to guard against
        // repeated taps.
        PoemsMobileUtils.preventMultiClick(idTvPortfolioDisclaimer);
        Bundle bundle = new Bundle();
        bundle.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL", true);
        bundle.putString("PORTFOLIO_PRODUCT", "ST");
        bundle.putString("PORTFOLIO_DISCLAIMER_TYPE", "Portfolio");
        // The disclaimer content key carries this fragment's getName() value.
        bundle.putString("PORTFOLIO_DISCLAIMER_CONTENT", getName());
        PortfolioDisclaimerFragment fragment = new PortfolioDisclaimerFragment();
        fragment.setArguments(bundle);
        addFragment(
                fragment,
                true,
                false);
    }

    @Override
    public void showProgress() {

        // The availability check guards the cast of getActivity() when a callback arrives while
        // the fragment is not available.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {

        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }

    /**
     * With a null bundle no arguments are set, so initVariables passes null to the balance
     * request.
     */
    public static AccountSummaryFragment newInstance(Bundle bundle) {
        AccountSummaryFragment accountSummaryFragment = new AccountSummaryFragment();
        if (bundle != null) {
            accountSummaryFragment.setArguments(bundle);
        }
        return accountSummaryFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_portfolio, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // The refresh item's action view holds a text icon, which is set to "3", given the
        // fragment's typeface and coloured orange.
        TextView refreshButton = (TextView) MenuItemCompat.getActionView(menu.findItem(R.id.action_portfolio_refresh)).findViewById(R.id.menuIcon);
        refreshButton.setText("3");
        setTextViewTypeFace(refreshButton);
        refreshButton.setTextColor(ContextCompat.getColor(getActivity(),
                com.brivibex.core.R.color.colorOrange));
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On tablets the refresh goes to a PortfolioNestedFragment parent, if there is
                // one; otherwise the model resends the balance request with null arguments.
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    Fragment fragment = getParentFragment();
                    if (fragment != null && fragment instanceof PortfolioNestedFragment) {
                        ((PortfolioNestedFragment) fragment).refreshData();
                    }
                } else {
                    mModel.sendEquityBalanceRequest(null);
                }
            }
        });

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void manageDisclaimer(boolean isShowDisclaimer) {
        if(isShowDisclaimer){
            idTvPortfolioDisclaimer.setVisibility(View.VISIBLE);
        } else {
            idTvPortfolioDisclaimer.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleParentDataifTablet() {
        if (getParentFragment() != null) {
            onItemClick(null,null,1,0);
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_PORTFOLIO);
    }
    /**
     * Makes the CFD_ACCT_MSG text inside consentMsg a blue, underlined link that opens the online
     * forms screen with position "2". The screen opens into content_middle on tablets and
     * fl_contentLayout otherwise, and the context is cast to CommonActivity.
     */
    private void gotoOnlineForms(String consentMsg) {
        SpannableString spannableString = new SpannableString(consentMsg);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("position", "2");
                if (PoemsMobileUtils.isTablet(getContext())) {
                    ((CommonActivity) getContext()).moveToOnlineFormsFragment(bundle, R.id.content_middle, true, false);
                } else {
                    ((CommonActivity) getContext()).moveToOnlineFormsFragment(bundle, R.id.fl_contentLayout, true, false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(),
                        com.brivibex.core.R.color.chart_blue));
                ds.setUnderlineText(true);

            }
        };
        String clickableText = PoemsMobileUtils.getString(getContext(),com.brivibex.core.R.string.CFD_ACCT_MSG);
        // The span runs from the first match to the match plus its length; for example, link text
        // found at 10 with length 5 spans 10 to 15.
        int endIndex = spannableString.toString().indexOf(clickableText) + clickableText.length();
        spannableString.setSpan(clickableSpan, spannableString.toString().indexOf(clickableText), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        idTvCFDNoAccessMsg.setText(spannableString);
        // LinkMovementMethod lets the span receive taps, and the transparent highlight stops the
        // pressed link from being tinted.
        idTvCFDNoAccessMsg.setMovementMethod(LinkMovementMethod.getInstance());
        idTvCFDNoAccessMsg.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void updateDiscoverUI() {
        // With the hint flag set, the panel and pull-up bar are shown with the model's message;
        // otherwise both are hidden if bound.
        if (mModel.isHintFlag()) {
            rlDiscoverView.setVisibility(View.VISIBLE);
            mDiscoverInfo.setText(mModel.getMessage());
            pullupBar.setVisibility(View.VISIBLE);
        } else {
            if (rlDiscoverView != null) {
                rlDiscoverView.setVisibility(View.GONE);
            }
            if (pullupBar != null) {
                pullupBar.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void updateLiveLedgerFlag(boolean isShowLiveLedger){
        this.isShowLiveLedger=isShowLiveLedger;
        handleParentDataifTablet();
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.account_summary_fragment;
    }

}

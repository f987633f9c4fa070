/*
 * Shows a paged portfolio view with a tab strip, a bottom "last updated" bar and a tappable
 * disclaimer, and turns the activity toolbar into a product-group dropdown while the screen is
 * visible. PortfolioModel is created in initVariables and calls back into the fragment to set the
 * pager adapter, the toolbar headers and the group list; showGroupData turns that list into a
 * popup. Picking a group runs onGroupClick, which gets a response from the presenter, pushes it
 * into the child fragments by tab index and renames the tabs. Child fragments report last-updated
 * times and disclaimer flags, which are cached in fields. The page-scroll listener then chooses
 * which cached value to show, based on the page index and the product and account type.
 */
package common.features.portfolio.portfoliodetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.core.R;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

import common.features.commonviews.CommonFragment;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.cfdaccountdetail.PortfolioCFDAccountDetailFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.holdings.PortfolioHoldingsFragment;
import common.features.portfolio.livecashbalance.PortfolioLiveCashBalanceFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment;
import common.features.ui.HorizontalScrollCustomViewPager;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;
import ui.MSFPopupWindow;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Main Fragment class for Portfolio feature holdings.
 */
public class PortfolioFragment extends CommonFragment implements IPortfolioViewPresenter,
        PortfolioAccountDetailsFragment.IPortfolioChildUpdated {

    /**
     * Log tag used when the popup width is logged in showGroupData.
     */
    private static final String TAG = "PortfolioFragment";

    @BindView(com.brivibex.phillip.R.id.viewPagerPortfolioBalance)
    HorizontalScrollCustomViewPager mViewPagerPortfolioBalance;

    @BindView(com.brivibex.phillip.R.id.tabLayoutPortfolio)
    TabLayout mTabLayoutPortfolio;

    @BindView(com.brivibex.phillip.R.id.tvPortfolioDetailLastUpdated)
    TextView mTvPortfolioDetailLastUpdated;

    @BindView(com.brivibex.phillip.R.id.rlBottom)
    RelativeLayout rlBottom;


    @BindView(com.brivibex.phillip.R.id.tvPortfolioDetailDisclaimer)
    TextView tvPortfolioDetailDisclaimer;

    @BindView(com.brivibex.phillip.R.id.shadowLayout)
    FrameLayout shadowLayout;

    /**
     * Created in initVariables; every method that reads the product, account type or disclaimer
     * type needs it set first.
     */
    IPortfolioModelPresenter mPortfolioModelPresenter;

    /**
     * Stays null until the presenter delivers the group list through onSuccess, so header taps
     * before then do nothing.
     */
    private MSFPopupWindow groupDropDownPopUp = null;

    /**
     * Set together with the popup in showGroupData; onGroupClick and refresh read the selected
     * group from it, so they need that call to have happened.
     */
    private MSFCommonAdapter groupDropDownAdapter = null;

    /**
     * The next three flags are written by manageDisclaimer and read when the user swipes between
     * pages, so the disclaimer visibility follows whichever page is on screen.
     */
    private boolean isDisclaimerForDetails = false;

    private boolean isDisclaimerForHoldings = false;

    private boolean isDisclaimerForFRHoldings = false;

    /**
     * The three cached times start as "-", so a page whose child has not reported yet shows " -"
     * in the bottom bar rather than hiding it.
     */
    private String mLastUpdatedTimeFromFRHoldings = "-";

    private String mLastUpdatedTimeFromHoldings = "-";

    private String mLastUpdatedTimeFromDetail = "-";

    private ToolBarHolder toolBarHolder;

    /**
     * Saved by setHeadersToToolBar so the product icon can be reapplied when the screen comes back
     * to the foreground.
     */
    private String defaultproductIcon = null;

    private String defaultproductType = null;

    /**
     * Last page index recorded while swiping; onResume checks it against 2 to decide whether to
     * jump back.
     */
    private int currentSelectedTab = 0;

    /**
     * Page that onResume returns to; it is updated only when the scrolled position equals the
     * pager's current item.
     */
    private int reversePosition =0;

    /**
     * Chooses between the tab title sets with and without the live cash balance page in
     * onGroupClick; it is changed through updateLiveLedgerFlag.
     */
    private boolean isShowLiveLedger = true;

    /**
     * Fragment arguments, passed back to the presenter whenever the live-ledger flag changes so
     * the tabs can be rebuilt.
     */
    private Bundle bundle;

    private String headerName;

    /**
     * Shared by all header views so that a tap anywhere on the toolbar header opens the group
     * popup, shows the shadow overlay and dims the toolbar. popUpDismissListener below undoes
     * both.
     */
    View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != groupDropDownPopUp) {
                groupDropDownPopUp.show();
                shadowLayout.setVisibility(View.VISIBLE);
                Toolbar toolbar = getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
                toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.dim_toolbar));
            }
        }
    };

    /**
     * Runs however the popup closes, including after a group is picked, so the overlay and toolbar
     * colour are always restored.
     */
    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener(){
        @Override
        public void onDismiss() {
            shadowLayout.setVisibility(View.GONE);
            Toolbar toolbar = getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    };

    /**
     * The toolbar holder is bound first because later toolbar updates read its fields. An
     * offscreen limit of 3 keeps up to three pages on each side of the current one alive, so with
     * four tabs all of them stay attached while swiping.
     */
    @Override
    protected void initVariables(View rootView) {
        toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        toolBarHolder.mTvToolBarHeader.setTextSize(20.0F);
        toolBarHolder.mTvToolBarHeaderDescription.setTextSize(18.0F);
        mPortfolioModelPresenter = new PortfolioModel(getActivity(), this);
        mPortfolioModelPresenter.isShowLiveLedger();
        bundle = getArguments();
        mTabLayoutPortfolio.setTabMode(TabLayout.MODE_FIXED);
        mViewPagerPortfolioBalance.setOffscreenPageLimit(3);
        initializeViewPagerChangeListener();
    }

    /**
     * Constants are compared first, so a null product or account type gives false instead of
     * throwing.
     */
    private boolean isST_TAccount() {
        return "ST".equals(mPortfolioModelPresenter.getProduct()) && "T".equals(mPortfolioModelPresenter.getAccountType());
    }

    private boolean isUTProduct() {
        return "UT".equals(mPortfolioModelPresenter.getProduct());
    }

    /**
     * Called when the paging of fragment changes (the holding page and the account summary page).
     */
    private void initializeViewPagerChangeListener() {
        mViewPagerPortfolioBalance.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the fourth page gets a fresh Realized P/L request on selection, and only
                // when that page really is a RealizedProfitOrLossFragment; for CFD, page 3 holds a
                // different fragment and is skipped.
                if (position == 3) {
                    MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) mViewPagerPortfolioBalance.getAdapter();
                    if (adapter != null && adapter.getItem(mViewPagerPortfolioBalance.getCurrentItem()) instanceof RealizedProfitOrLossFragment) {
                        RealizedProfitOrLossFragment fragment = (RealizedProfitOrLossFragment) adapter.getItem(mViewPagerPortfolioBalance.getCurrentItem());
                        fragment.sendRequest();
                        fragment.setIsDisclaimerForRealizedPL(position);
                    }
                }
            }

            // Fires over and over during a swipe, with position set to the leftmost visible page.
            // Each call picks the disclaimer flag, cached time and disclaimer type for that page.
            // Defaults are shown disclaimer, "-" and the account disclaimer type. Example: for an
            // ST product with account type T at position 0, it uses the holdings flag and time
            // with type "Holdings"; for any other account it uses the detail values.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                boolean isShowDis = true;
                String lastUpdatedTime = "-";
                String disclaimerTpe = "PORTFOLIO_DISCLAIMER_TYPE";
                if (position == 0) {
                    if (isST_TAccount()) {
                        isShowDis = isDisclaimerForHoldings;
                        lastUpdatedTime = mLastUpdatedTimeFromHoldings;
                        disclaimerTpe = "Holdings";
                    } else {
                        isShowDis = isDisclaimerForDetails;
                        lastUpdatedTime = mLastUpdatedTimeFromDetail;
                        disclaimerTpe = "PORTFOLIO_DISCLAIMER_TYPE";
                    }
                    savePositionWhenUserTab(position);
                } else if (position == 1) {
                    isShowDis = isDisclaimerForDetails;
                    lastUpdatedTime = mLastUpdatedTimeFromDetail;
                    disclaimerTpe = "PORTFOLIO_DISCLAIMER_TYPE";
                    savePositionWhenUserTab(position);
                } else if (position == 2) {
                    // For pages where none of the earlier tests match, getProduct() is
                    // dereferenced here, so the product must be non-null by the time the user
                    // swipes.
                    if (isUTProduct()) {
                        lastUpdatedTime = mLastUpdatedTimeFromHoldings;
                        disclaimerTpe = "Holdings";
                        isShowDis = false;
                    } else if (isST_TAccount()) {
                        isShowDis = isDisclaimerForFRHoldings;
                        lastUpdatedTime = mLastUpdatedTimeFromFRHoldings;
                        disclaimerTpe = "Holdings";
                    } else if (mPortfolioModelPresenter.getProduct().equalsIgnoreCase("CFD")) {
                        lastUpdatedTime = mLastUpdatedTimeFromHoldings;
                        disclaimerTpe = "Holdings";
                        isShowDis = false;
                    } else {
                        isShowDis = isDisclaimerForHoldings;
                        lastUpdatedTime = mLastUpdatedTimeFromHoldings;
                        disclaimerTpe = "Holdings";
                    }
                    savePositionWhenUserTab(position);
                } else if (position == 3) {
                    /* currentSelectedTab is used to save the tab which user selected when revert back from agree disclaimer */
                    currentSelectedTab = position;
                    if (mPortfolioModelPresenter.getProduct().equalsIgnoreCase("CFD")) {
                        isShowDis = isDisclaimerForHoldings;
                        lastUpdatedTime = mLastUpdatedTimeFromHoldings;
                        disclaimerTpe = "Holdings";
                        savePositionWhenUserTab(position);
                    } else {
                        // A non-CFD page 3 keeps the default shown disclaimer and does not update
                        // reversePosition.
                        disclaimerTpe = "RealizePL";
                    }
                }
                // The presenter keeps this type so that onClick can pass it to the disclaimer
                // screen.
                mPortfolioModelPresenter.setDisclaimerType(disclaimerTpe);
                // On page 3 the bottom bar keeps whatever text was set last, because that page
                // does not report a time through this listener.
                if (position != 3) {
                    setTextForUpdatedText(lastUpdatedTime);
                }
                if (isShowDis)
                    showDisclaimer();
                else
                    hideDisclaimer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Update the content of Toolbar of the Activity when the screen is field into foreground.
     */
    private void updateToolBarContentWhileIntoScreen() {
        // Does nothing until initVariables has built the holder. The description line is shown
        // only when its text is not blank after trimming. The stored icon is reapplied only after
        // setHeadersToToolBar has run once.
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            if (headerName != null) {
                toolBarHolder.mTvToolBarHeader.setText(headerName);
            }
            //setting the icon for dropdown in toolbar
            toolBarHolder.mGroupSpinnerToolbarFont.setText("l");
            setTextViewTypeFace(toolBarHolder.mGroupSpinnerToolbarFont);
            toolBarHolder.toolBarTitle.setVisibility(View.GONE);
            toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
            toolBarHolder.mTvToolBarHeaderDescription.setVisibility(!toolBarHolder.mTvToolBarHeaderDescription.getText().toString().trim().equalsIgnoreCase("") ? View.VISIBLE : View.GONE);
            toolBarHolder.mTvToolBarHeader.setVisibility(View.VISIBLE);
            if (defaultproductIcon != null) {
                toolBarHolder.mToolbarProductIcon.setText(defaultproductIcon);
                PoemsMobileUtils.setProductIcon(getActivity(), defaultproductType, defaultproductIcon, toolBarHolder.mToolbarProductIcon);
            }
            toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.VISIBLE);
            toolBarHolder.mToolbarProductIcon.setVisibility(View.VISIBLE);
            toolBarHolder.mRlToolBarHeader.setOnClickListener(groupClickListener);
            toolBarHolder.mTvToolBarHeaderDescription.setOnClickListener(groupClickListener);
            toolBarHolder.mTvToolBarHeader.setOnClickListener(groupClickListener);
            toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(groupClickListener);
        }
    }

    /**
     * Update the content of Toolbar of the Activity when the screen is field into background.
     */
    private void updateToolBarContentWhileLeavingScreen() {
        // Restores the plain title and detaches the group listeners so that other screens sharing
        // this toolbar do not open this fragment's popup.
        if (toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.GONE);
            toolBarHolder.mToolbarProductIcon.setVisibility(View.GONE);
            toolBarHolder.mRlToolBarHeader.setOnClickListener(null);
            toolBarHolder.mTvToolBarHeaderDescription.setOnClickListener(null);
            toolBarHolder.mTvToolBarHeader.setOnClickListener(null);
            toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(null);
        }
    }

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.portfolio_fragment;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onFragmentResume() {
        updateToolBarContentWhileIntoScreen();
    }

    @Override
    public void onFragmentPause() {
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise; getActivity() must still be attached here.
        getActivity().runOnUiThread(() -> updateToolBarContentWhileLeavingScreen());
    }

    @Override
    public FragmentManager getChildFragmentManagerFromFragment() {
        return getChildFragmentManager();
    }

    @Override
    public void setUpViewPagerAdapter(MSFCommonViewPagerAdapter mAdapter) {
        mViewPagerPortfolioBalance.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles.
        mTabLayoutPortfolio.setupWithViewPager(mViewPagerPortfolioBalance);
        // setTabMode does nothing when the mode is unchanged, and fixed mode was already set in
        // initVariables. Switching to scrollable and back makes the fixed layout apply again to
        // the tabs just created.
        mTabLayoutPortfolio.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayoutPortfolio.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void setHeadersToToolBar(String headers, String productIcon, String productDesc, String defaultproductType) {
        // Ignored until the toolbar holder exists. The icon and type are saved so that
        // updateToolBarContentWhileIntoScreen can restore them after the screen is paused.
        if (toolBarHolder != null) {
            headerName = headers;
            toolBarHolder.mTvToolBarHeader.setText(headerName);
            toolBarHolder.mTvToolBarHeaderDescription.setText(productDesc);
            //setting the icon for dropdown
            toolBarHolder.mGroupSpinnerToolbarFont.setText("l");
            setTextViewTypeFace(toolBarHolder.mGroupSpinnerToolbarFont);
            /*set default product icon based according to product id*/
            defaultproductIcon = productIcon;
            this.defaultproductType = defaultproductType;
            toolBarHolder.mToolbarProductIcon.setText(productIcon);
            PoemsMobileUtils.setProductIcon(getActivity(), defaultproductType, productIcon, toolBarHolder.mToolbarProductIcon);
        }
    }

    @Override
    public void setHeadersToToolBar(String productIconText) {
        /*set default product icon based according to product id*/
        toolBarHolder.mToolbarProductIcon.setText(productIconText);
        // Unlike the four-argument version, this one has no holder check, and it passes the same
        // text as both product type and icon.
        PoemsMobileUtils.setProductIcon(getActivity(), productIconText, productIconText, toolBarHolder.mToolbarProductIcon);
    }

    @Override
    public void setBottomValues(String value) {
        // Set your bottom view values.
        if (null != value && value.length() > 0 && null != mTvPortfolioDetailLastUpdated) {
            mTvPortfolioDetailLastUpdated.setText(" " + value);
        }
    }


    @Override
    public void onSuccess(MSFCommonAdapter adapter) {
        showGroupData(adapter);
    }

    @OnClick(com.brivibex.phillip.R.id.tvPortfolioDetailDisclaimer)
    public void onClick() {
        // preventMultiClick is applied to the disclaimer view before the next screen is built. The
        // content name comes from the fragment on the current page, so every page must be a
        // CommonFragment. Without an adapter, no screen opens.
        PoemsMobileUtils.preventMultiClick(tvPortfolioDetailDisclaimer);
        Bundle bundle = new Bundle();
        bundle.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL",true);
        bundle.putString("PORTFOLIO_PRODUCT", mPortfolioModelPresenter.getProduct());
        bundle.putString("PORTFOLIO_DISCLAIMER_TYPE", mPortfolioModelPresenter.getDisclaimerType());
        bundle.putString("PORTFOLIO_DISCLAIMER_CONTENT_TYPE", "");
        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) mViewPagerPortfolioBalance.getAdapter();
        if (adapter != null) {
            bundle.putString("PORTFOLIO_DISCLAIMER_CONTENT", ((CommonFragment) adapter.getItem(mViewPagerPortfolioBalance.getCurrentItem())).getName());
            PortfolioDisclaimerFragment fragment = new PortfolioDisclaimerFragment();
            fragment.setArguments(bundle);
            addFragment(fragment, true, false);
        }
    }

    /**
     * Called when LastUpdatedTime is received by account statement child fragment.
     *
     * @param mLastUpdatedTime date received in update time from detail fragment.
     */
    @Override
    public void receivedLastUpdateDate(String mLastUpdatedTime) {
        // The time is cached only when the views are bound. It is shown at once on page 0 through
        // the normal setter, and on page 2 through the variant that never hides the bar.
        if (mTvPortfolioDetailLastUpdated != null) {
            this.mLastUpdatedTimeFromDetail = mLastUpdatedTime;
            if (null != mViewPagerPortfolioBalance && mViewPagerPortfolioBalance.getCurrentItem() == 0)
                setTextForUpdatedText(mLastUpdatedTime);
            if (null != mViewPagerPortfolioBalance && mViewPagerPortfolioBalance.getCurrentItem() == 2)
                setTextForUpdatedTextRelizePL(mLastUpdatedTime);
        }
    }

    /**
     * Unlike setTextForUpdatedText, a null or empty time here sets that raw value as the text and
     * leaves the bar's visibility as it was.
     */
    private void setTextForUpdatedTextRelizePL(String mLastUpdatedTime) {
        if (mLastUpdatedTime != null && !mLastUpdatedTime.isEmpty()) {
            mTvPortfolioDetailLastUpdated.setText(" " + mLastUpdatedTime);
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            mTvPortfolioDetailLastUpdated.setText(mLastUpdatedTime);
        }
    }

    /**
     * A null or empty time clears the text and hides the whole bottom bar, while a real value,
     * including the "-" default, shows it with a leading space.
     */
    private void setTextForUpdatedText(String mLastUpdatedTime) {
        if (mLastUpdatedTime != null && !mLastUpdatedTime.isEmpty()) {
            mTvPortfolioDetailLastUpdated.setText(" " + mLastUpdatedTime);
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            mTvPortfolioDetailLastUpdated.setText("");
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Called when LastUpdatedTime is received by holding child fragment.
     *
     * @param mLastUpdatedTime date received in update time from holding fragment.
     */
    @Override
    public void receivedLastUpdateDateFromHoldings(String mLastUpdatedTime) {
        // Because && binds tighter than ||, the time is shown when the holdings page is on screen:
        // page 1 for most accounts, and page 0 for an ST product with account type T.
        if (mTvPortfolioDetailLastUpdated != null) {
            this.mLastUpdatedTimeFromHoldings = mLastUpdatedTime;
            if (null != mViewPagerPortfolioBalance && (mViewPagerPortfolioBalance.getCurrentItem() == 1 && !isST_TAccount() || mViewPagerPortfolioBalance.getCurrentItem() == 0 && isST_TAccount()))
                setTextForUpdatedText(mLastUpdatedTime);
        }
    }

    @Override
    public void receivedLastUpdateDateFromFRHoldings(String mLastUpdatedTime) {
        if (mTvPortfolioDetailLastUpdated != null) {
            this.mLastUpdatedTimeFromFRHoldings = mLastUpdatedTime;
            // The foreign holdings time is shown at once only on page 1 of an ST product with
            // account type T; otherwise it waits for the next swipe.
            if (null != mViewPagerPortfolioBalance && (mViewPagerPortfolioBalance.getCurrentItem() == 1 && isST_TAccount()))
                setTextForUpdatedText(mLastUpdatedTime);
        }
    }

    @Override
    public void hideDisclaimer() {
        if (tvPortfolioDetailDisclaimer != null)
            tvPortfolioDetailDisclaimer.setVisibility(View.GONE);
    }

    @Override
    public void showDisclaimer() {
        if (tvPortfolioDetailDisclaimer != null)
            tvPortfolioDetailDisclaimer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEnglishDisclaimerForJP() {
        if (null != tvPortfolioDetailDisclaimer)
            tvPortfolioDetailDisclaimer.setText(getResources().getString(com.brivibex.phillip.R.string.JP_POEMS_LG_HEAD_DISCLAIMER));

    }

    @Override
    public void showJAPANDisclaimerForJP() {
        if (null != tvPortfolioDetailDisclaimer)
            tvPortfolioDetailDisclaimer.setText(getResources().getString(R.string.POEMS_LG_HEAD_DISCLAIMER));
    }

    /**
     * If user current selected account is T account and stock trust Then it return true else return false.
     */
    @Override
    public boolean isTAccount() {
        // Kept as a separate public method so the presenter can ask the same ST and T account
        // question that the page logic uses.
        return isST_TAccount();
    }

    /**
     * Shows the group dropdown list at the screen.
     */
    private void showGroupData(MSFCommonAdapter adapter) {


        // Each call builds a new popup and replaces the previous one, so the group list always
        // shows the adapter it was last given.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = inflater.inflate(com.brivibex.phillip.R.layout.watchlist_group, null);
        TextView header_pop_screen = popUpView.findViewById(com.brivibex.phillip.R.id.tv_groupmenu_title);
        header_pop_screen.setText(getString(R.string.MENU_ITEM_PORTFOLIO));
        ListView listView_watchlistGroup = popUpView.findViewById(com.brivibex.phillip.R.id.listView_watchlistGroup);
        listView_watchlistGroup.setAdapter(adapter);
        this.groupDropDownAdapter = adapter;
        groupDropDownPopUp = new MSFPopupWindow(getActivity(), toolBarHolder.mTvToolBarHeader, popUpView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
        DisplayMetrics metrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is half the screen width: on a screen 1080 pixels wide it is 540. The
        // MATCH_PARENT values in params are overwritten and only the width is used.
        params.width = metrics.widthPixels / 2;
        popUpView.setLayoutParams(new LinearLayout.LayoutParams(params.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        MSFLog.msg(TAG, "MSFPopupWindow" + params.width);
        groupDropDownPopUp.setArrowImage(ContextCompat.getDrawable(getActivity(), R.drawable.popup_arrow), PoemsMobileUtils.rotateImage(getActivity(), R.drawable.popup_arrow, 0.0F));
        listView_watchlistGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // callAll true asks the presenter for a full reload of the chosen group.
                // Dismissing the popup afterwards fires popUpDismissListener, which restores the
                // toolbar.
                onGroupClick(position, true);
                groupDropDownPopUp.dismiss();
            }
        });

        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
        toolBarHolder.mRlToolBarHeader.setOnClickListener(groupClickListener);
        toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(groupClickListener);
    }

    /**
     * Does nothing on an empty or missing adapter. The presenter returns the response for the
     * chosen group; when it returns null, no child page or tab title changes, but the disclaimer
     * is still hidden at the end. The casts below rely on the presenter having built the pages in
     * the order these branches expect for that product.
     */
    private void onGroupClick(int position, boolean callAll) {
        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) mViewPagerPortfolioBalance.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            EquityPortfolioBalanceResponse res = mPortfolioModelPresenter.onProductGroupChange((String) groupDropDownAdapter.getItem(position), getArguments(), position, callAll);
            if (res != null) {
                String mProduct = (String) groupDropDownAdapter.getItem(position);
                String mAccountTyp = res.getAccountType();
                String alert = PoemsMobileUtils.getString(getContext(), R.string.ALERT_STOCK);
                String unittrust = PoemsMobileUtils.getString(getContext(), com.brivibex.phillip.R.string.JP_NEWS_UNIT_TREST);

                int index;
                // The holdings layout with pages 0 and 1 plus optional Realized P/L is used only
                // when the product equals the ALERT_STOCK string and the account type is T; every
                // other case puts account details on page 0.
                if (mProduct.equals(alert) && mAccountTyp.equals("T"))
                    index = 1;
                else
                    index = 0;

                MSFCommonViewPagerAdapter adapter1 = (MSFCommonViewPagerAdapter) mViewPagerPortfolioBalance.getAdapter();

                if (index != 0) {
                    ((PortfolioHoldingsFragment) adapter1.getItem(0)).handleDataAccordingToResponse(res, position);
                    ((PortfolioHoldingsFragment) adapter1.getItem(1)).handleDataAccordingToResponse(res, position);
                    if (adapter1.getCount() > 2) {
                        ((RealizedProfitOrLossFragment) adapter1.getItem(2)).sendRequest();
                    }

                } else {
                    ((PortfolioAccountDetailsFragment) adapter1.getItem(0)).showAccordingToResponseData(res, position);
                    // The type of page 1 tells which layout is in place: live cash balance first,
                    // then CFD account detail, then holdings directly.
                    if ((adapter1.getItem(1) instanceof PortfolioLiveCashBalanceFragment)) {
                        ((PortfolioLiveCashBalanceFragment) adapter1.getItem(1)).sendRequest();
                        if (mProduct.equals(PoemsMobileUtils.getString(getActivity(), R.string.WAT_LIST_CTX_MNU_CFD))) {
                            ((PortfolioHoldingsFragment) adapter1.getItem(3)).handleDataAccordingToResponse(res, position);
                            ((PortfolioCFDAccountDetailFragment) adapter1.getItem(2)).getModelPresenter().getDate();
                        } else if ("ST".equalsIgnoreCase(mProduct) || "EQ".equalsIgnoreCase(mProduct)) {
                            ((PortfolioHoldingsFragment) adapter1.getItem(2)).handleDataAccordingToResponse(res, position);
                            ((RealizedProfitOrLossFragment) adapter1.getItem(3)).sendRequest();
                        }
                    } else if ((adapter1.getItem(1) instanceof PortfolioCFDAccountDetailFragment)) {
                        ((PortfolioHoldingsFragment) adapter1.getItem(2)).handleDataAccordingToResponse(res, position);
                        ((PortfolioCFDAccountDetailFragment) adapter1.getItem(1)).getModelPresenter().getDate();
                    } else {
                        ((PortfolioHoldingsFragment) adapter1.getItem(1)).handleDataAccordingToResponse(res, position);
                        if (adapter1.getCount() > 2) {
                            // Only send the Realized P/L request when that tab exists
                            ((RealizedProfitOrLossFragment) adapter1.getItem(2)).sendRequest();
                        }
                    }
                }

                /* Changing tab headers according to products using Poems Mobile*/
                if (index != 0) {
                    adapter1.setPageTitle(0, getActivity().getString(R.string.PORTFOLIO_SCRAP_BOOK));
                    adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_FOREIGN_HOLDINGS));
                    adapter1.setPageTitle(2, getActivity().getString(R.string.PORTFOLIO_REALIZEDPL));
                } else if ("ST".equalsIgnoreCase(mProduct) || "EQ".equalsIgnoreCase(mProduct) || mProduct.equals(alert)) {
                    adapter1.setPageTitle(0, getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                    if (isShowLiveLedger) {
                        adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_LIVE_CASH_BALANCE_HEADER));
                        adapter1.setPageTitle(2, getActivity().getString(R.string.PORTFOLIO_HOLDINGS));
                        adapter1.setPageTitle(3, getActivity().getString(R.string.PORTFOLIO_REALIZEDPL));
                    } else {
                        adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_HOLDINGS));
                        adapter1.setPageTitle(2, getActivity().getString(R.string.PORTFOLIO_REALIZEDPL));
                    }
                } else if (mProduct.equals(alert) || mProduct.equals(unittrust)) {
                    // In Japanese, unless the product is the ALERT_STOCK string, the JP variants
                    // of the titles are used.
                    adapter1.setPageTitle(0, (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE && !(PoemsMobileUtils.getString(getContext(), R.string.ALERT_STOCK).equalsIgnoreCase(mProduct)) ? getActivity().getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ACCOUNT_DETAIL_HEADER) : getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER)));
                    adapter1.setPageTitle(1, (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE && !(PoemsMobileUtils.getString(getContext(), R.string.ALERT_STOCK).equalsIgnoreCase(mProduct)) ? getActivity().getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_HOLDINGS) : getActivity().getString(R.string.PORTFOLIO_HOLDINGS)));
                } else if (mProduct.equals(PoemsMobileUtils.getString(getActivity(), R.string.WAT_LIST_CTX_MNU_CFD))) {
                    adapter1.setPageTitle(0, getActivity().getString(R.string.PORTFOLIO_ACCOUNT_SUMMARY));
                    if (isShowLiveLedger) {
                        adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_LIVE_CASH_BALANCE_HEADER));
                        adapter1.setPageTitle(2, getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                        adapter1.setPageTitle(3, getActivity().getString(R.string.PORTFOLIO_POSITIONS));
                    } else {
                        adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                        adapter1.setPageTitle(2, getActivity().getString(R.string.PORTFOLIO_POSITIONS));
                    }
                }else if(mProduct.equalsIgnoreCase("SBP") || mProduct.equalsIgnoreCase("Future/Fx-Gold")){
                    if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE) {
                        adapter1.setPageTitle(0, getActivity().getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                    }else{
                        adapter1.setPageTitle(0, getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                    }
                    adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_POSITIONS));

                } else {
                    adapter1.setPageTitle(0, getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                    adapter1.setPageTitle(1, getActivity().getString(R.string.PORTFOLIO_POSITIONS));
                }
                // Only Japanese changes the disclaimer text: the English text for products other
                // than the ALERT_STOCK string, and the other text for that one. Other languages
                // keep the current text.
                if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE && !PoemsMobileUtils.getString(getContext(), R.string.ALERT_STOCK).equals(mProduct))
                    showEnglishDisclaimerForJP();
                else if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE)
                    showJAPANDisclaimerForJP();

                // Needed so the tab strip picks up the new titles; the selected position is saved
                // so refresh can replay this group later.
                adapter1.notifyDataSetChanged();
                groupDropDownAdapter.setmSelectedPos(position);
            }
            hideDisclaimer();
        }
    }


    /**
     * Reloads the data of the currently selected product group.
     */
    private void refresh() {
        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) mViewPagerPortfolioBalance.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            // Replays the saved group with callAll false, so it needs showGroupData to have set
            // groupDropDownAdapter first.
            onGroupClick(groupDropDownAdapter.getmSelectedPos(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // toolBarHolder is created in initVariables, so this needs that method to have run for
        // this instance.
        toolBarHolder.mRlToolBarHeader.setOnClickListener(null);
        toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(null);
    }

    @Override
    public void manageDisclaimer(boolean isDetail, boolean isFRHoldings, boolean isShow) {
        // The detail flag is checked before the FR holdings flag, so a call with both true updates
        // only the detail disclaimer. Each flag is cached whatever the page, but visibility
        // changes only when the matching page is on screen. Example: a holdings call on page 1 of
        // a CFD product always ends hidden.
        if (isDetail) {
            isDisclaimerForDetails = isShow;
            if ((mViewPagerPortfolioBalance.getCurrentItem() == 0) || (mViewPagerPortfolioBalance.getCurrentItem() == 2)) {
                if (isShow)
                    showDisclaimer();
                else
                    hideDisclaimer();
            }
            // On page 2 of a CFD product, the detail disclaimer is shown even when isShow is
            // false.
            if (mViewPagerPortfolioBalance.getCurrentItem() == 2 && (mPortfolioModelPresenter.getProduct().equalsIgnoreCase("CFD"))) {
                showDisclaimer();
            }
        } else if (isFRHoldings) {
            isDisclaimerForFRHoldings = isShow;
            if ((mViewPagerPortfolioBalance.getCurrentItem() == 1 && isST_TAccount())) {
                if (isShow)
                    showDisclaimer();
                else
                    hideDisclaimer();
            }
        } else {
            isDisclaimerForHoldings = isShow;
            // Uses the same page mapping as receivedLastUpdateDateFromHoldings: page 0 for an ST
            // product with account type T, page 1 for any other account.
            if ((mViewPagerPortfolioBalance.getCurrentItem() == 1 && !isST_TAccount()) || (mViewPagerPortfolioBalance.getCurrentItem() == 0 && isST_TAccount())) {
                if (isShow)
                    showDisclaimer();
                else
                    hideDisclaimer();
            }
            if (mViewPagerPortfolioBalance.getCurrentItem() == 1 && (mPortfolioModelPresenter.getProduct().equalsIgnoreCase("CFD"))) {
                hideDisclaimer();
            }
        }
    }

    @Override
    public boolean getHoldingDisclaimerEnabled(boolean isFRHoldings) {
        // Lets child holdings pages read the flag that was last stored by manageDisclaimer.
        if (isFRHoldings)
            return isDisclaimerForFRHoldings;
        else
            return isDisclaimerForHoldings;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.brivibex.phillip.R.menu.menu_portfolio, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(com.brivibex.phillip.R.id.action_portfolio_refresh);
        // The refresh item draws its glyph in a custom action view, so the click listener is
        // attached to that view; it is set again on every menu preparation.
        TextView menuText = (TextView) MenuItemCompat.getActionView(item).findViewById(com.brivibex.phillip.R.id.menuIcon);
        menuText.setText("3");
        setTextViewTypeFace(menuText);
        menuText.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
        menuText.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   refresh();
                                               }
                                           }
        );

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        /* If user is on Realized P/L tab and not click on agree then gets the revert back from agree screen.
         * This function is used to revert back to the previously saved tab from realized P/L tab.
         */

        if ((currentSelectedTab == 2 && !PortfolioUtil.isPortfolioRealizedPLAgreed(getContext())) && mViewPagerPortfolioBalance != null){
            mViewPagerPortfolioBalance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the view may have been torn down during the delay.
                    if (mViewPagerPortfolioBalance != null) {
                        mViewPagerPortfolioBalance.setCurrentItem(reversePosition, true);
                    }
                }
            },100L);
        }

    }

    /**
     * reversePosition changes only once the swipe has settled. For example, while moving from page
     * 0 to 1 the listener reports position 0 with current item 1, so nothing is saved; after
     * settling it reports 1 with current item 1, and reversePosition becomes 1.
     */
    private void savePositionWhenUserTab(int position) {
        currentSelectedTab = position;
        if (mViewPagerPortfolioBalance.getCurrentItem() == position) {
            reversePosition = mViewPagerPortfolioBalance.getCurrentItem();
        }

    }


    @Override
    public void updateLiveLedgerFlag(boolean isShowLiveLedger) {
        // The flag is stored before the presenter rebuilds from the arguments, so the tab titles
        // that onGroupClick picks later match the new page set.
        this.isShowLiveLedger = isShowLiveLedger;
        mPortfolioModelPresenter.handleInputData(bundle);
    }

    /**
     * Holds the activity toolbar's header views; the constructor binds them at once through
     * ButterKnife, so every field is set as soon as the holder is built, and an id missing from
     * the toolbar fails there.
     */
    static class ToolBarHolder {
        @BindView(com.brivibex.phillip.R.id.toolbar_title)
        TextView toolBarTitle;

        @BindView(com.brivibex.phillip.R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;

        @BindView(com.brivibex.phillip.R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;

        @BindView(com.brivibex.phillip.R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        @BindView(com.brivibex.phillip.R.id.toolbarProductIcon)
        TextView mToolbarProductIcon;

        @BindView(com.brivibex.phillip.R.id.Group_spinner_toolbar_font)
        TextView mGroupSpinnerToolbarFont;

        ToolBarHolder(View group) {
            ButterKnife.bind(this, group);
        }
    }
}

/*
 * Hosts the online forms screen: a tabbed pager whose pages depend on the chosen product group
 * (ST/EQ, CFD or FT/FX), plus a toolbar drop-down for switching groups on phone and tablet.
 * initVariables reads the arguments and builds the model presenter. The presenter's showFX or
 * showDefault callbacks run initializeOnlineFormsUI, and setUpOnlineGroupAdapter hands the group
 * list to showGroupData, which preselects a group through onGroupClick. onGroupClick stores the
 * product code, rebuilds the pager in setUpViewPager and asks the presenter to set up fragments.
 * Shared fields such as defaultProductIcon, isFX and current_selectedTab carry state between these
 * steps, and onFragmentPause saves the shown tab for the next rebuild.
 */
package common.features.onlineforms;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.core.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.fxinvest.transaction.FXTransactionHistoryFragment;
import common.features.onlineforms.accountconversion.AccountConversionFragment;
import common.features.onlineforms.funding.FundingBaseFragment;
import common.features.onlineforms.historyforms.OnlineFormsHistoryFragment;
import common.features.onlineforms.livecurrencyconversion.StockLiveCurrencyConversionFragment;
import common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment;
import common.features.onlineforms.withdraw.OnlineWithdrawFragment;
import common.features.ui.HorizontalScrollCustomViewPager;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.IToolBarClickListener;
import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;
import ui.MSFPopupWindow;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class OnlineFormsBaseFragment extends CommonFragment implements IOnlineFormsViewPresenter, IToolBarClickListener {

    private String product;
    private String currency;
    private String balance;
    /**
     * Set in initVariables. newInstance returns it, so it hands back the last fragment that ran
     * initVariables instead of a new one.
     */
    private static OnlineFormsBaseFragment instance;
    private boolean isFX = false;
    private boolean isCFD = false;
    private String defaultProductIcon = "EQ";
    /**
     * Created in initVariables. Most methods below call it without a null check, so they assume
     * initVariables has already run.
     */
    private IOnlineFormsModlePresenter iOnlineFormsModlePresenter = null;
    @BindView(com.brivibex.phillip.R.id.topView)
    RelativeLayout parentView;
    @BindView(com.brivibex.phillip.R.id.viewPage_alert)
    HorizontalScrollCustomViewPager viewPager;
    @BindView(com.brivibex.phillip.R.id.tabLayout_alert)
    TabLayout tabLayout;
    @BindView(com.brivibex.phillip.R.id.progressBar)
    ProgressBar progressBar;
    @BindView(com.brivibex.phillip.R.id.shadowLayout)
    FrameLayout shadowLayout;
    TextView tvGroupmenuTitle;
    MSFPopupWindow groupDropDownPopUp = null;
    MSFCommonAdapter groupDropDownAdapter = null;
    private ToolBarHolder toolBarHolder;
    private TabToolBarHolder tabToolBarHolder;
    private String mBalance;
    private String mCurrency;
    /**
     * Index of the page shown when the pager is rebuilt. It is set by ledger redirection,
     * updateSelectedTab, the "position" argument and onFragmentPause, and setUpViewPager clamps it
     * to the page count.
     */
    private int current_selectedTab = 0;
    private WebViewFragment mWebViewFragment = null;
    private String cfdURL;
    private String fxccURL;
    private IEditListener iEditListener;
    /**
     * Follows the "ledger" argument when arguments are present and is passed to the currency
     * conversion tab.
     */
    private boolean ledger = true;
    /**
     * Read from the "ledger" argument. When true, redirectCurrencyConversion picks the product and
     * the tab of the currency conversion page.
     */
    public boolean ledgerStatus = false;
    /**
     * Number of tabs after the last pager rebuild; it stays 1 until the first rebuild.
     */
    private int totalTabs = 1;
    private Bundle bundle = null;
    /**
     * Selects the currency tab page: StockLiveCurrencyConversionFragment when true,
     * StockOnlineFormsFragment when false. updateLiveFXFlag changes it.
     */
    private boolean isLiveFX = true;
    /**
     * Decides whether redirectCurrencyConversion targets tab 3 or tab 2. It is refreshed from the
     * presenter in initVariables and updateAccountConversionFlag.
     */
    private boolean isAccountConversion = true;
    StockLiveCurrencyConversionFragment liveCurrencyConversionFragmentFragment = null;
    StockOnlineFormsFragment stockOnlineFormsFragment = null;

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.fragment_pricebaselayout;
    }

    @Override
    protected void initVariables(View view) {
        // Kept for handleBundleData, for the "position" lookup in setUpViewPager and as the CFD
        // stock form's arguments.
        bundle = getArguments();
        // Any activity other than MainMobileActivity is cast to the tablet activity. Only one of
        // toolBarHolder and tabToolBarHolder is therefore non-null, and later code picks the
        // holder by the tablet check.
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        } else {
            tabToolBarHolder = new TabToolBarHolder(((MainTabletAcivity) getActivity()).getToolbar());
        }
        try {
            if (getArguments() != null) {
                currency = getArguments().getString("currency_code");
                balance = getArguments().getString("balance_code");
                ledgerStatus = getArguments().getBoolean("ledger");
                ledger = ledgerStatus;
                product = getArguments().getString("product");
            }
            // The presenter calls run in this order, so the presenter's default product is in
            // place before the ledger redirect below can replace it with the product argument.
            iOnlineFormsModlePresenter = new OnlineFormsModel(this, getActivity());
            iOnlineFormsModlePresenter.getENetsVisibility();
            iOnlineFormsModlePresenter.isShowLiveFX();
            defaultProductIcon = iOnlineFormsModlePresenter.getDefaultProduct();
            iOnlineFormsModlePresenter.getAccountConversionOptions(getArguments());
            isAccountConversion = iOnlineFormsModlePresenter.isShowFormAccountConversion();
            instance = this;
            if (ledgerStatus) {
                redirectCurrencyConversion();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateAccountConversionFlag(boolean isShow) {
        // The flag is stored first so that reprocessing the arguments sees the new value.
        isAccountConversion = isShow;
        iOnlineFormsModlePresenter.handleBundleData(bundle);
    }

    @Override
    public void redirectCurrencyConversion() {
        // With a ledger argument, the product argument becomes the product (ST when absent) and
        // the tab points at the currency page. CFD gets tab 2; others get 3 when account
        // conversion is shown and 2 when it is not. For example, EQ with e-NETS funding and
        // conversion shown lays out funding 0, withdrawal 1, conversion 2, currency 3. isFX is
        // cleared in both branches.
        if (ledgerStatus) {
            if (product != null)
                defaultProductIcon = product;
            else {
                defaultProductIcon = "ST";
            }
            if ("CFD".equalsIgnoreCase(product)) {
                current_selectedTab = 2;
            } else {
                current_selectedTab = isAccountConversion ? 3 : 2;
            }
            isFX = false;
        } else {
            isFX = false;
        }
    }

    @Override
    public void onFragmentResume() {
        // Phone: refreshes the toolbar only when the activity has one. Tablet: registers as
        // toolbar listener, sets the title, restores the group views and listener that
        // onFragmentPause removed, and reapplies the product.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            Toolbar toolbar = ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar));
            if (toolbar != null) {
                updateToolBarContentWhileIntoScreen();
            }
        } else {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener(this);
            ((CommonActivity) getActivity()).setToolBarTitle(getString(R.string.MENU_ITEM_ONLINE_FORM));
            tabToolBarHolder.tabToolBarLeftTitleDropDown.setOnClickListener(groupClickListener);
            tabToolBarHolder.tabToolBarLeftIcon.setVisibility(View.VISIBLE);
            tabToolBarHolder.tabToolBarLeftTitleDropDown.setVisibility(View.VISIBLE);
            tabToolBarHolder.tabGroupSpinnerToolbarFont.setVisibility(View.VISIBLE);
            setUpTabDefaultProduct();
        }
        // Resumes the history page's polling; onFragmentPause stops it.
        if (iEditListener != null) {
            iEditListener.startRepeatingTask();
        }
    }

    @Override
    public void setUpTabDefaultProduct() {
        // FX state or FT only updates the tablet toolbar and keeps the current pager. ST and CFD
        // also rebuild the pager for that product, and any other code changes nothing.
        if (isFX || "FT".equalsIgnoreCase(defaultProductIcon)) {
            setUpTabToolBar("FUT/FX", PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getActivity().getResources().getString(R.string.WAT_LIST_CTX_MNU_FX));
        } else {
            if ("ST".equalsIgnoreCase(defaultProductIcon)) {
                setUpTabToolBar("EQ", PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getString(R.string.ALERT_STOCK));
                setUpViewPager("EQ");
            } else if ("CFD".equalsIgnoreCase(defaultProductIcon)) {
                setUpTabToolBar("CFD", PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-CFD");
                setUpViewPager("CFD");
            }
        }
    }

    @Override
    public void handleBundleData() {
        iOnlineFormsModlePresenter.handleBundleData(bundle);
    }

    private void setUpTabToolBar(String productName, String tabTitle) {
        // Acts only on tablets with a bound holder. The left icon shows the product name and is
        // then styled by setProductIcon.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (tabToolBarHolder != null) {
                tabToolBarHolder.tabToolBarLeftTitleDropDown.setText(tabTitle);
                tabToolBarHolder.tabGroupSpinnerToolbarFont.setText("l");
                setTextViewTypeFace(tabToolBarHolder.tabGroupSpinnerToolbarFont);
                tabToolBarHolder.tabToolBarLeftIcon.setText(productName);
                PoemsMobileUtils.setProductIcon(getActivity(), productName, productName, tabToolBarHolder.tabToolBarLeftIcon);
            }
        }
    }


    private void initializeOnlineFormsUI() {
        // Hides the loader, removes the placeholder layout, refreshes the phone toolbar and asks
        // the presenter for group data. The group list later arrives through
        // setUpOnlineGroupAdapter.
        progressBar.setVisibility(View.GONE);
        RelativeLayout rlPreWatchlist = (RelativeLayout) parentView.findViewById(com.brivibex.phillip.R.id.rl_pre_watchlist);
        parentView.removeView(rlPreWatchlist);
        updateToolBarContentWhileIntoScreen();
        iOnlineFormsModlePresenter.handleGroupData();
    }

    private void updateToolBarContentWhileIntoScreen() {
        // Tablets have no toolBarHolder, and a phone toolbar without a bound title is skipped. The
        // leaving method uses the same guard.
        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null)
            return;
        toolBarHolder.mTvToolBarHeader.setText(getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM));
        toolBarHolder.mTvToolBarHeader.setOnClickListener(groupClickListener);
        toolBarHolder.productIcon.setVisibility(View.VISIBLE);
        toolBarHolder.toolBarTitle.setVisibility(View.GONE);
        toolBarHolder.onlineFormsGroupSpinnerFont.setVisibility(View.VISIBLE);
        toolBarHolder.onlineFormsGroupSpinnerFont.setText("l");
        ((CommonActivity) getActivity()).setTypefaceForIcon(toolBarHolder.onlineFormsGroupSpinnerFont);
        toolBarHolder.onlineFormsGroupSpinnerFont.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
        toolBarHolder.onlineFormsGroupSpinnerFont.setOnClickListener(groupClickListener);
        // Follows the same order as setUpTabDefaultProduct: FX state or FT first, then ST, then
        // CFD. Any other code leaves the description text and icon unchanged.
        if (isFX || "FT".equalsIgnoreCase(defaultProductIcon)) {
            toolBarHolder.mTvToolBarHeaderDescription.setText(PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_FXMENU));
            PoemsMobileUtils.setProductIcon(getActivity(), "FT", "FUT/FX", toolBarHolder.productIcon);
        } else {
            if ("ST".equalsIgnoreCase(defaultProductIcon)) {
                toolBarHolder.mTvToolBarHeaderDescription.setText(PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getString(R.string.ALERT_STOCK));
                PoemsMobileUtils.setProductIcon(getActivity(), "ST", "EQ", toolBarHolder.productIcon);
            } else if ("CFD".equalsIgnoreCase(defaultProductIcon)) {
                toolBarHolder.mTvToolBarHeaderDescription.setText(PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + defaultProductIcon);
                PoemsMobileUtils.setProductIcon(getActivity(), "CFD", "CFD", toolBarHolder.productIcon);
            }
        }
        // All three header views open the group drop-down through groupClickListener.
        // updateToolBarContentWhileLeavingScreen removes these listeners again.
        toolBarHolder.mTvToolBarHeaderDescription.setOnClickListener(groupClickListener);
        toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
        toolBarHolder.mTvToolBarHeader.setVisibility(View.VISIBLE);
        toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.VISIBLE);
    }

    private void updateToolBarContentWhileLeavingScreen() {
        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null)
            return;
        // Reverses updateToolBarContentWhileIntoScreen. It restores the plain title, hides the
        // group header and icon, and removes every click listener set there, so the shared toolbar
        // no longer opens this fragment's popup.
        toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
        toolBarHolder.onlineFormsGroupSpinnerFont.setVisibility(View.GONE);
        toolBarHolder.productIcon.setVisibility(View.GONE);
        toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
        toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.GONE);
        toolBarHolder.toolBarTitle.setOnClickListener(null);
        toolBarHolder.mTvToolBarHeader.setOnClickListener(null);
        toolBarHolder.mTvToolBarHeaderDescription.setOnClickListener(null);
        toolBarHolder.onlineFormsGroupSpinnerFont.setOnClickListener(null);
    }

    private void showGroupData(final MSFCommonAdapter groupDropDownAdapter) {
        // Inflated with a null parent, so the layout params set below decide its width.
        View contentView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(com.brivibex.phillip.R.layout.watchlist_group, null);
        tvGroupmenuTitle = (TextView) contentView.findViewById(com.brivibex.phillip.R.id.tv_groupmenu_title);
        ((TextView) contentView.findViewById(com.brivibex.phillip.R.id.tv_groupmenu_title)).setText(getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM) + "       ");
        ListView onlineFormsListView = ((ListView) contentView.findViewById(com.brivibex.phillip.R.id.listView_watchlistGroup));
        onlineFormsListView.setAdapter(groupDropDownAdapter);
        // Kept in the field because onGroupClick reads rows from it and marks the selected
        // position on it.
        this.groupDropDownAdapter = groupDropDownAdapter;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            // On tablets the popup hangs from the title drop-down; on phones it hangs from the
            // header description. groupClickListener opens it in both cases.
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), tabToolBarHolder.tabToolBarLeftTitleDropDown, contentView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
            tabToolBarHolder.tabToolBarLeftTitleDropDown.setOnClickListener(groupClickListener);
        } else {
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), toolBarHolder.mTvToolBarHeaderDescription, contentView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
        }
        DisplayMetrics metrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams pdwindowparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            // The popup is a quarter of the screen width on tablets and half on phones, so a 1080
            // px screen gives 270 or 540. Its height wraps the list.
            pdwindowparms.width = metrics.widthPixels / 4;
        } else {
            pdwindowparms.width = metrics.widthPixels / 2;
        }
        contentView.setLayoutParams(new LinearLayout.LayoutParams(pdwindowparms.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        onlineFormsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // Applies the tapped group, then closes the popup; closing fires
                // popUpDismissListener, which removes the shadow.
                onGroupClick(position);
                groupDropDownPopUp.dismiss();

            }
        });
        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);


        // Preselect the product group matching the current state
        if (groupDropDownAdapter.getCount() > 0) {
            // In FX state the FX row is chosen even when getFxPos is -1; onGroupClick then falls
            // back to row 0. Otherwise the row matching defaultProductIcon is used if present,
            // then the first present of EQ, CFD and FX. If none is present, nothing is selected
            // and no pager is built here.
            if (isFX) {
                onGroupClick(iOnlineFormsModlePresenter.getFxPos());
            } else {
                if ("ST".equalsIgnoreCase(defaultProductIcon) && iOnlineFormsModlePresenter.getEqPos() != -1) {
                    onGroupClick(iOnlineFormsModlePresenter.getEqPos());
                } else if ("CFD".equalsIgnoreCase(defaultProductIcon) && iOnlineFormsModlePresenter.getCfdPos() != -1) {
                    onGroupClick(iOnlineFormsModlePresenter.getCfdPos());
                } else if ("FT".equalsIgnoreCase(defaultProductIcon) && iOnlineFormsModlePresenter.getFxPos() != -1) {
                    onGroupClick(iOnlineFormsModlePresenter.getFxPos());
                } else if (iOnlineFormsModlePresenter.getEqPos() != -1) {
                    onGroupClick(iOnlineFormsModlePresenter.getEqPos());
                } else if (iOnlineFormsModlePresenter.getCfdPos() != -1) {
                    onGroupClick(iOnlineFormsModlePresenter.getCfdPos());
                } else if (iOnlineFormsModlePresenter.getFxPos() != -1) {
                    onGroupClick(iOnlineFormsModlePresenter.getFxPos());
                }
            }
        }
    }

    public void moveHistoryFragment(final int pos) {
        // Waits 100 ms before switching to the page, then asks the history listener to refresh.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(pos);
                if (iEditListener != null) {
                    iEditListener.isRefreshHistory(true);

                }

            }
        }, 100);
    }

    View.OnClickListener groupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // Does nothing until showGroupData has created the popup. While the popup is open, the
            // toolbar is dimmed and the shadow shown; popUpDismissListener undoes both.
            if (groupDropDownPopUp != null) {
                groupDropDownPopUp.show();
                shadowLayout.setVisibility(View.VISIBLE);

                ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar)).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dim_toolbar));
            }
        }
    };

    private void onGroupClick(int selected) {
        // Routes to the tablet icon and title views or the phone ones, matching the holder that
        // initVariables created.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            onGroupClick(selected, tabToolBarHolder.tabToolBarLeftIcon, tabToolBarHolder.tabToolBarLeftTitleDropDown);
        } else {
            onGroupClick(selected, toolBarHolder.productIcon, toolBarHolder.mTvToolBarHeaderDescription);
        }
    }

    private void setTextSize(TextView textView, int unit) {
        PoemsMobileUtils.isTablet(getActivity());
    }

    private void onGroupClick(int selected, TextView tvProductIcon, TextView tvTitle) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getActivity());
        // -1 falls back to row 0 so the rest works on a real row. showGroupData calls this only
        // when the adapter has rows.
        if (selected != -1) {
            tvProductIcon.setText((String) groupDropDownAdapter.getItem(selected));
            setTextSize(tvTitle, 16);
        } else {
            tvProductIcon.setText((String) groupDropDownAdapter.getItem(0));
            setTextSize(tvTitle, 16);
            selected = 0;
        }
        try {
            // The row text decides the product: the EQ label or "ST" gives ST, the CFD label gives
            // CFD, and any other text gives FT, which builds the FX page set. Each branch saves
            // the code in shared preferences under the account number joined with the online form
            // menu title. It also sets the title and icon and rebuilds the pager.
            if (groupDropDownAdapter.getItem(selected).toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.WAT_LIST_CTX_MNU_EQ)) || "ST".equalsIgnoreCase(groupDropDownAdapter.getItem(selected).toString())) {
                defaultProductIcon = "ST";
                msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM), String.valueOf("ST"));
                tvTitle.setText(PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getString(R.string.ALERT_STOCK));
                setUpViewPager("EQ");
                isFX = false;
                PoemsMobileUtils.setProductIcon(getActivity(), defaultProductIcon, "EQ", tvProductIcon);
            } else if (groupDropDownAdapter.getItem(selected).toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.WAT_LIST_CTX_MNU_CFD))) {
                defaultProductIcon = "CFD";
                msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM), String.valueOf("CFD"));
                tvTitle.setText(PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getString(R.string.ALERT_CFD));
                setUpViewPager("CFD");
                isFX = false;
                PoemsMobileUtils.setProductIcon(getActivity(), defaultProductIcon, "CFD", tvProductIcon);
            } else {
                defaultProductIcon = "FT";
                msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM), String.valueOf("FT"));
                tvTitle.setText(PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-" + getActivity().getResources().getString(R.string.WAT_LIST_CTX_MNU_FX));
                setUpViewPager("FX");
                setTextSize(tvTitle, 12);
                PoemsMobileUtils.setProductIcon(getActivity(), defaultProductIcon, "FUT" + "\r\n" + "FX", tvProductIcon);
            }
            // Marks the row and has the presenter set up fragments for the new code. Any exception
            // is only logged, and the title update below still runs.
            groupDropDownAdapter.setmSelectedPos(selected);
            iOnlineFormsModlePresenter.setUpFragments(defaultProductIcon);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        // Phones only. A device in Japanese with a non-ST product gets the Japanese menu title in
        // both the header and the popup title; all other cases get the default title.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            if (tvGroupmenuTitle != null && !"ST".equalsIgnoreCase(defaultProductIcon) && PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue()) {
                toolBarHolder.mTvToolBarHeader.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_MENU_ITEM_ONLINE_FORM));
                tvGroupmenuTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_MENU_ITEM_ONLINE_FORM) + "       ");
            } else {
                toolBarHolder.mTvToolBarHeader.setText(getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM));
                tvGroupmenuTitle.setText(getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM) + "       ");
            }
        }
    }

    private void setUpViewPager(String product) {
        // Builds a fresh adapter on each call, using the child fragment manager so the pages
        // belong to this fragment.
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        // The e-NETS funding page comes first, only outside FX state, when the presenter shows
        // e-NETS and the product is not FX. moveToHistoryEnet looks for it at index 0.
        if (!isFX && iOnlineFormsModlePresenter.isShowENets() && !product.equalsIgnoreCase("FX"))
            adapter.addFragment(new FundingBaseFragment(), getResources().getString(R.string.E_NETS_FUNDING));
        if (isFX) {
            // In FX state the withdrawal page gets the currency and balance stored by showFX.
            // Otherwise it gets "SGD", false and an empty balance. The last flag, and the Japanese
            // tab title, apply only for Japanese language with a non-EQ product.
            adapter.addFragment(OnlineWithdrawFragment.newInstance(mCurrency, true, mBalance, PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue()), PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue() ? getResources().getString(com.brivibex.phillip.R.string.JP_WITHDRAWAL_TITLE) : getResources().getString(R.string.WITHDRAWAL_TITLE));
        } else {
            adapter.addFragment(OnlineWithdrawFragment.newInstance("SGD", false, "", PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue() && !"EQ".equalsIgnoreCase(product) ? true : false), PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue() && !"EQ".equalsIgnoreCase(product) ? getResources().getString(com.brivibex.phillip.R.string.JP_WITHDRAWAL_TITLE) : getResources().getString(R.string.WITHDRAWAL_TITLE));
        }
        // EQ page order is [funding], withdrawal, [account conversion], currency, activations web
        // view, history. With funding and conversion shown, currency is index 3, the value
        // redirectCurrencyConversion picks.
        if ("EQ".equalsIgnoreCase(product)) {
            if (iOnlineFormsModlePresenter.isShowFormAccountConversion())
                adapter.addFragment(new AccountConversionFragment(), getResources().getString(R.string.ACCOUNT_CONVERSION));
            WebViewFragment tradeConfirmation1Fragment = new WebViewFragment();
            Bundle tradingPrefartment = new Bundle();
            String social_urls = "";
            // The web view starts with empty values under both keys; its URL arrives later through
            // reload with cfdURL.
            tradingPrefartment.putString("social_urls", social_urls);
            String CFD_PREF = "";
            tradingPrefartment.putString("CFD_PREF", CFD_PREF);
            tradeConfirmation1Fragment.setArguments(tradingPrefartment);
            if (isLiveFX)
                liveCurrencyConversionFragmentFragment = new StockLiveCurrencyConversionFragment();
            else
                stockOnlineFormsFragment = new StockOnlineFormsFragment();
            // The stock form receives only the presence of the two keys, with empty values. The
            // live page receives the balance, currency and ledger values read in initVariables.
            // Both bundles are built only when this fragment has arguments.
            if (!isLiveFX) {
                if (getArguments() != null) {
                    Bundle eqbundle = new Bundle();
                    if (getArguments().containsKey("IS_FROM_TRADE_ONLINE_FORM")) {
                        eqbundle.putString("IS_FROM_TRADE_ONLINE_FORM", "");
                    }
                    if (getArguments().containsKey("ledger")) {
                        eqbundle.putString("ledger", "");
                    }
                    stockOnlineFormsFragment.setArguments(eqbundle);

                }
            } else {
                if (getArguments() != null) {
                    Bundle eqbundle = new Bundle();
                    eqbundle.putString("balance_code", balance);
                    eqbundle.putString("currency_code", currency);
                    eqbundle.putBoolean("ledger", ledger);
                    liveCurrencyConversionFragmentFragment.setArguments(eqbundle);
                }
            }
            if (!isLiveFX)
                adapter.addFragment(stockOnlineFormsFragment, getResources().getString(R.string.OF_CURRENCY));
            else
                adapter.addFragment(liveCurrencyConversionFragmentFragment, getResources().getString(R.string.OF_CURRENCY));
            adapter.addFragment(tradeConfirmation1Fragment, getResources().getString(R.string.OF_ACTIVATIONS));
            adapter.addFragment(new OnlineFormsHistoryFragment(), getResources().getString(R.string.OF_HISTORY));
            // Scrollable tab mode is set only for the longer EQ page set.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if ("CFD".equalsIgnoreCase(product)) {
            // CFD page order is [funding], withdrawal, currency, history, so currency is index 2
            // when funding is shown.
            if (isLiveFX)
                liveCurrencyConversionFragmentFragment = new StockLiveCurrencyConversionFragment();
            else
                stockOnlineFormsFragment = new StockOnlineFormsFragment();
            if (!isLiveFX) {
                if (getArguments() != null) {
                    Bundle eqbundle = new Bundle();
                    if (getArguments().containsKey("ledger")) {
                        eqbundle.putString("ledger", "");
                    }

                }
                // Here the stock form receives this fragment's own arguments as they are.
                stockOnlineFormsFragment.setArguments(bundle);
            } else if (getArguments() != null) {
                Bundle eqbundle = new Bundle();
                eqbundle.putString("balance_code", balance);
                eqbundle.putString("currency_code", currency);
                eqbundle.putBoolean("ledger", ledger);
                liveCurrencyConversionFragmentFragment.setArguments(eqbundle);
            }
            if (!isLiveFX)
                adapter.addFragment(stockOnlineFormsFragment, PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue() ? getResources().getString(com.brivibex.phillip.R.string.JP_OF_CURRENCY) : getResources().getString(R.string.OF_CURRENCY));
            else
                adapter.addFragment(liveCurrencyConversionFragmentFragment, getResources().getString(R.string.OF_CURRENCY));
            OnlineFormsHistoryFragment onlineFormsHistoryFragment = new OnlineFormsHistoryFragment();
            // The history page content stays in English for Japanese users; only the tab title
            // changes language.
            onlineFormsHistoryFragment.remainEnglishforJP();
            adapter.addFragment(onlineFormsHistoryFragment, PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue() ? getResources().getString(com.brivibex.phillip.R.string.JP_OF_HISTORY) : getResources().getString(R.string.OF_HISTORY));
        } else {
            // Any other product gets the FX transaction history after the withdrawal page. That
            // puts it at index 1 when no funding page comes first, which onPageSelected relies on
            // for FT.
            FXTransactionHistoryFragment fxTransactionHistoryFragment = new FXTransactionHistoryFragment();
            fxTransactionHistoryFragment.setRemainEnglishForJP();
            adapter.addFragment(fxTransactionHistoryFragment, PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE.intValue() ? getResources().getString(com.brivibex.phillip.R.string.JP_OF_HISTORY) : getResources().getString(R.string.OF_HISTORY));
        }
        if (bundle != null) {
            // A "position" argument of "2" selects the web view page and "1" selects the stock
            // form page. If that page is absent, the earlier tab choice stays.
            for (int position = 0; position < adapter.getCount(); position++) {
                if ("2".equalsIgnoreCase(bundle.getString("position")) && adapter.getItem(position) instanceof WebViewFragment) {
                    current_selectedTab = position;
                } else if ("1".equalsIgnoreCase(bundle.getString("position")) && adapter.getItem(position) instanceof StockOnlineFormsFragment) {
                    current_selectedTab = position;
                }
            }

        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Clamps the index to the last page. For example, a saved index 3 on a two-page FX set
        // becomes 1.
        current_selectedTab = Math.min(current_selectedTab, adapter.getCount() - 1);
        viewPager.setCurrentItem(current_selectedTab);
        // Keeps up to three pages on each side of the current one alive, so their state survives
        // tab switches.
        viewPager.setOffscreenPageLimit(3);
        // Removing the listener before adding it keeps repeated rebuilds from stacking duplicate
        // listeners.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // setCurrentItem does not report a page that is already current, so the listener is called
        // directly to refresh the first shown page.
        pageChangeListener.onPageSelected(current_selectedTab);
        totalTabs = tabLayout.getTabCount();
    }

    /**
     * Refreshes options of the AccountConversionFragment tab at whichever index it sits.
     */
    @Override
    public void onDataReceived(String eventName, Object value) {
        super.onDataReceived(eventName, value);
        // The value is unboxed as a boolean, so this event must carry a Boolean. Only true
        // triggers the refresh.
        if (eventName.equalsIgnoreCase("ACCOUNT_CONVERSION")) {
            if ((boolean) value) {
                MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i) instanceof AccountConversionFragment)
                        ((AccountConversionFragment) adapter.getItem(i)).getAccountConversionOptions();
                }
            }
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Ignored until an adapter is set. Each page type runs its own refresh when it is
            // selected.
            if (viewPager.getAdapter() != null) {
                MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                final CommonFragment fragment = (CommonFragment) adapter.getItem(position);
                if (adapter.getItem(position) instanceof OnlineFormsHistoryFragment) {
                    OnlineFormsHistoryFragment onlineFormsHistoryFragment = (OnlineFormsHistoryFragment) fragment;
                    onlineFormsHistoryFragment.updateEditPriceAlertList();
                } else if (adapter.getItem(position) instanceof FXTransactionHistoryFragment) {
                    FXTransactionHistoryFragment fxTransactionHistoryFragment = (FXTransactionHistoryFragment) fragment;
                    fxTransactionHistoryFragment.updateEditPriceAlertList();
                } else if (adapter.getItem(position) instanceof WebViewFragment) {
                    WebViewFragment webViewFragment = (WebViewFragment) adapter.getItem(position);
                    mWebViewFragment = webViewFragment;
                    // The reload 500 ms later uses cfdURL as it stands then. A reply that comes
                    // later is loaded by updateCFDURL when it arrives.
                    iOnlineFormsModlePresenter.sendCfdAccountOpeningURLRequest();
                    // Reload once the requested URL has had time to arrive
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String url = cfdURL;
                            ((WebViewFragment) fragment).reload(url);
                        }
                    }, 500);
                } else if (adapter.getItem(position) instanceof AccountConversionFragment) {
                    AccountConversionFragment accountConversionFragment = (AccountConversionFragment) fragment;
                    accountConversionFragment.getAccountConversionOptions();
                } else if (adapter.getItem(position) instanceof OnlineWithdrawFragment) {
                    OnlineWithdrawFragment onlineWithdrawFragment = (OnlineWithdrawFragment) fragment;
                    onlineWithdrawFragment.remainEnglishForJapan();
                }
                // For FT, the registered page at index 1 is treated as the FX history. Its polling
                // stops when another page is selected and starts when page 1 is. Nothing happens
                // before that page is registered.
                if ("FT".equalsIgnoreCase(defaultProductIcon)) {
                    FXTransactionHistoryFragment fxTransactionHistoryFragment = (FXTransactionHistoryFragment) adapter.getRegisteredFragment(1);
                    if (position != 1 && fxTransactionHistoryFragment != null && fxTransactionHistoryFragment instanceof FXTransactionHistoryFragment) {
                        fxTransactionHistoryFragment.stopRepeatingTask();
                    } else {
                        if (fxTransactionHistoryFragment != null && fxTransactionHistoryFragment instanceof FXTransactionHistoryFragment) {
                            fxTransactionHistoryFragment.startRepeatingTask();
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public void onFragmentPause() {
        try {
            // Saved so that the next setUpViewPager reopens this page.
            current_selectedTab = viewPager.getCurrentItem();
            if (PoemsMobileUtils.isTablet(getActivity())) {
                tabToolBarHolder.tabToolBarLeftTitleDropDown.setOnClickListener(null);
                tabToolBarHolder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
                tabToolBarHolder.tabToolBarLeftIcon.setVisibility(View.GONE);
                tabToolBarHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);
            } else {
                toolBarHolder.productIcon.setVisibility(View.GONE);
                toolBarHolder.mTvToolBarHeader.setVisibility(View.GONE);
            }
            // On phones, the activity's drawer listener is cleared when leaving. The try block
            // below only prints a failure.
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((MainMobileActivity) getActivity()).setmDrawerListener(null);
            }
            updateToolBarContentWhileLeavingScreen();
            // Stops the history polling started in onFragmentResume.
            if (iEditListener != null) {
                iEditListener.stopRepeatTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        isFragmentAvailable();
    }

    @Override
    public void hideProgress() {
        // Hides the activity loader only while the fragment is still available.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }

    }

    @Override
    public void setUpOnlineGroupAdapter(MSFCommonAdapter groupAdapter) {
        // Entry point for the presenter's group list. It builds the popup and preselects a group,
        // which in turn builds the pager.
        showGroupData(groupAdapter);
    }

    @Override
    public FragmentManager getChildFragmentManagerFromFragment() {
        return getChildFragmentManager();
    }

    @Override
    public void showFX(String currency, String balance) {
        // The stored currency and balance feed the FX withdrawal page on the next pager rebuild.
        isFX = true;
        mCurrency = currency;
        mBalance = balance;
        initializeOnlineFormsUI();
    }

    @Override
    public void showDefault() {
        isFX = false;
        initializeOnlineFormsUI();
    }

    public String getCurrentProduct() {
        return defaultProductIcon;
    }

    /**
     * Binds the phone toolbar's views. All six ids must exist in the toolbar or binding fails.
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
        TextView productIcon;
        @BindView(com.brivibex.phillip.R.id.Group_spinner_toolbar_font)
        TextView onlineFormsGroupSpinnerFont;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the tablet toolbar's three views. All of them must be present in the toolbar passed
     * in.
     */
    static class TabToolBarHolder {

        @BindView(com.brivibex.phillip.R.id.iconTextTitle)
        TextView tabToolBarLeftTitleDropDown;
        @BindView(com.brivibex.phillip.R.id.tab_Group_spinner_toolbar_font)
        TextView tabGroupSpinnerToolbarFont;
        @BindView(com.brivibex.phillip.R.id.iconTextLeft)
        TextView tabToolBarLeftIcon;

        TabToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener() {

        @Override

        public void onDismiss() {

            // Undoes groupClickListener's dimming: hides the shadow, makes the root background
            // transparent and sets the toolbar color to 0, which is fully transparent.
            shadowLayout.setVisibility(View.GONE);
            ColorDrawable myWrappedDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            PoemsUtils.setBackgroundDrawable(parentView, myWrappedDrawable);
            ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar)).setBackgroundColor(0);
        }

    };

    /**
     * Either history page can register; the last call wins. The listener is started and stopped on
     * resume and pause, and it is asked to refresh by moveHistoryFragment.
     */
    public void setiEditListener(OnlineFormsHistoryFragment iEditListener) {
        this.iEditListener = iEditListener;
    }

    public void setiEditListener(FXTransactionHistoryFragment iEditListener) {
        this.iEditListener = iEditListener;
    }

    public interface IEditListener {
        void startRepeatingTask();

        void stopRepeatTask();

        void isRefreshHistory(boolean isNeedToRefresh);
    }

    @Override
    public String getFlurryEventName() {
        return getString(R.string.FLURRY_ONLINE_FORMS);
    }

    @Override
    public String getToolBarComponent() {
        // Joins the tablet toolbar component constants with dashes in a fixed order.
        return "-" + Constants.TAB_TOOLBAR_TITLE + "--" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_DROP_DOWN_ICON;
    }

    @Override
    public void toolbarIconTxtClicked(View v) {
        super.toolbarIconTxtClicked(v);
    }

    @Override
    public void updateCFDURL(String cfdURL) {
        // Stores the URL for later delayed reloads, and reloads at once if a web view page has
        // already been selected.
        this.cfdURL = cfdURL;
        if (mWebViewFragment != null) {
            mWebViewFragment.reload(cfdURL);
        }
    }

    @Override
    public void updateFXCCURL(String fxccURL) {
        // Only stored; nothing in this class reads it.
        this.fxccURL = fxccURL;
    }

    @Override
    public void updateSelectedTab(int current_selectedTab) {
        // Ledger redirection then overrides the given index, and showDefault rebuilds the UI in
        // non-FX state.
        this.current_selectedTab = current_selectedTab;
        if (ledgerStatus) {
            redirectCurrencyConversion();
        }
        showDefault();
    }

    public static OnlineFormsBaseFragment newInstance() {
        // Returns the stored instance when one exists, so repeated calls share one fragment.
        return (instance != null) ? instance : new OnlineFormsBaseFragment();
    }

    public void sendCfdAccountOpeningURLRequest() {
        // Runs only after a web view page has been selected. The reload 500 ms later uses whatever
        // cfdURL holds at that moment.
        if (iOnlineFormsModlePresenter != null && mWebViewFragment != null) {
            iOnlineFormsModlePresenter.sendCfdAccountOpeningURLRequest();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebViewFragment.reload(cfdURL);
                }
            }, 500);
        }
    }

    public int getTotalTabs() {
        return totalTabs;
    }

    public void moveToHistoryEnet() {
        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
        // Acts only when page 0 is the funding page, which exists only when e-NETS is shown
        // outside FX.
        if (adapter.getItem(0) instanceof FundingBaseFragment) {
            FundingBaseFragment fundingBaseFragment = (FundingBaseFragment) adapter.getItem(0);
            fundingBaseFragment.moveToHistoryEnet();
        }
    }

    public boolean isFirstFragmentIsWithdrawal() {
        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
        // Checks the page currently shown, not page 0.
        return adapter.getItem(viewPager.getCurrentItem()) instanceof OnlineWithdrawFragment;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void updateLiveFXFlag(boolean isShow) {
        // Takes effect on the next pager rebuild; the existing pages stay as they are.
        isLiveFX = isShow;

    }
}

/*
 * Hosts the alerts screen: a tab layout over a view pager holding price, order and account alert
 * lists, plus an announcement list for non-live accounts. Setup creates the presenter model,
 * requests the disclaimer for live accounts and requests alert counts. The first count response
 * builds the pager and custom tab badges, and later responses only refresh badge numbers. Each
 * page change requests fresh counts, stores the selected page under the account number in shared
 * preferences and, on tablets, points the activity toolbar at the new page. Child pages report
 * back through onDataReceived, and edit, refresh, unread and counter events leave through the
 * registered IEditListener.
 */
package common.features.alerts.pricealerts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.alerts.pricealerts.accountalerts.AccountAlertFragment;
import common.features.alerts.pricealerts.alertsetting.AlertSettingsFragment;
import common.features.alerts.pricealerts.announcementalerts.AnnouncementAlertsFragment;
import common.features.alerts.pricealerts.orderalerts.OrderAlertsFragment;
import common.features.alerts.pricealerts.pricealerts.PriceAlertsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.two2fa.TwoFAFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFCommonViewPagerAdapter;

import utils.Constants;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class AlertsBasefragment extends CommonFragment implements IAlertsBaseViewPresenter, TwoFAFragment.ITwoFAResultListener, SearchComponentView.ISearchResultListener {
    /**
     * These three view fields are assigned by AlertsBasefragment$$ViewBinder.bind and set back to
     * null by its unbinder.
     */
    @BindView(R.id.tabLayout_alert)
    TabLayout tabLayout;

    @BindView(R.id.viewPage_alert)
    ViewPager alertsViewPager;
    /**
     * Many call sites check this for null. setLastSelectedPage, onSuccessDialog, onKeyDown and
     * some onDataReceived branches call it directly, so it must be registered before those paths
     * run.
     */
    private IEditListener iEditListener;
    /**
     * Set when all-alerts or search-to-watchlist data arrives; while true, onDataReceived ignores
     * further data. It is cleared on pause and before search is opened.
     */
    private boolean isBackNavigated = false;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Stays null until initVariables runs; every count request goes through it.
     */
    private IAlertsBaseModelPresenter iAlertsBaseModelPresenter = null;
    /**
     * Title and badge views inside each tab's custom header, filled in by setupTabIcons, so the
     * update*Count methods need the pager to be built first.
     */
    private TextView mTabOneTitle, mTabTwoTitle, mTabThreeTitle, mTabFourTitle;
    private TextView mTabOneIcon, mTabTwoIcon, mTabThreeIcon, mTabFourIcon;
    /**
     * Both are captured in onPrepareOptionsMenu; enableEditMenu and updateEditActions use them, so
     * they are valid only after the menu has been prepared.
     */
    private MenuItem menuItemSetting;
    private TextView tvEdit;


    /**
     * Callback toward the alert pages: edit mode on or off, forwarded arguments, refresh and
     * unread signals, a trade hand-off and search counters.
     */
    public interface IEditListener {
        void editPriceList(boolean state);
        void selectedAssetType(Bundle bundle);
        void isRefreshAlerts(boolean isRefresh);
        void moveToTrade(Bundle bundle);
        void isUnreadAlerts(boolean isUnread);
        void passCountersForTab(CounterList counterList);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_pricebaselayout;
    }

    @Override
    protected void initVariables(View view) {
        // The bar stays hidden; showProgress and hideProgress use the activity's loader instead.
        progressBar.setVisibility(View.GONE);
        // The model gets this fragment as its callback and the activity as its context.
        iAlertsBaseModelPresenter = new AlertsBaseModel(this, getActivity());
        if (PoemsUtils.isLiveAccount(getActivity())) {
            // The response arrives in updateAlertDisclaimer.
            iAlertsBaseModelPresenter.sendAlertDiscaimerRequest();
        }
        // The first request passes false and later refreshes from this class pass true; its
        // response reaches updateAlertCount, which builds the pager.
        iAlertsBaseModelPresenter.sendAlertCountRequest(false);
        logFlurryEvent(getFlurryEventName());
    }

    /**
     * Builds the adapter when updateAlertCount delivers the first response for this view. The
     * counts must be non-null, because the update*Count methods unbox them.
     */
    private void setUpViewPager(AlertCountResponse alertCountResponse) {
        progressBar.setVisibility(View.GONE);
        // The order of addFragment calls fixes the page indexes: 0 price, 1 order, 2 account, 3
        // announcement. Many methods below compare the current item against these numbers.
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter<>(getChildFragmentManager());
        adapter.addFragment(new PriceAlertsFragment(), getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERT));
        adapter.addFragment(new OrderAlertsFragment(), getResources().getString(com.brivibex.core.R.string.ALERT_ORDERALERT));
        AccountAlertFragment accountFragment = new AccountAlertFragment();
        adapter.addFragment(accountFragment, getResources().getString(com.brivibex.core.R.string.ALERT_ACCOUNT));

        // The announcement page exists only for non-live accounts, and only in that case are the
        // fragment's arguments copied to the account and announcement pages.
        if (!PoemsUtils.isLiveAccount(getActivity())) {
            AnnouncementAlertsFragment announcementFragment = new AnnouncementAlertsFragment();
            if (this.getArguments() != null) {
                accountFragment.setArguments(getArguments());
                announcementFragment.setArguments(getArguments());
            }
            adapter.addFragment(announcementFragment, getResources().getString(com.brivibex.core.R.string.ALERT_ANNOUNCEMENT));
        }
        alertsViewPager.setAdapter(adapter);

        alertsViewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(alertsViewPager);
        // From here on, every page selection triggers a count request and a preference write.
        alertsViewPager.addOnPageChangeListener(pageChangeListener);
        // Non-live accounts open on the announcement page at index 3; setLastSelectedPage may then
        // move to a remembered page.
        if (!PoemsUtils.isLiveAccount(getActivity())) {
            alertsViewPager.setCurrentItem(3);
        }

        // Phones get scrollable tabs; tablets keep the layout's own tab mode.
        if(!PoemsMobileUtils.isTablet(getActivity())) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // setupWithViewPager must already have created the tabs, because setupTabIcons gets tabs 0
        // to 2 by index.
        setupTabIcons(alertCountResponse.getPrice(), alertCountResponse.getOrder(), alertCountResponse.getAccount(), alertCountResponse.getAnnouncement(), tabLayout);
        initializeFragment();
        setLastSelectedPage();
    }


    /**
     * Inflates the same custom header three times, stores each title and badge view in fields and
     * sets the badge through the matching update*Count method. If a tab index is missing, its
     * custom view is skipped but the fields are still kept.
     */
    private void setupTabIcons(Integer price, Integer order, Integer account, Integer announcement, TabLayout tabLayout) {
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.customtablayout, tabLayout
                , false);
        mTabOneTitle = (TextView) tabOne.findViewById(R.id.tab_title);
        mTabOneIcon = (TextView) tabOne.findViewById(R.id.tab_icon);
        // The badge field must be assigned before this call, because the update method writes
        // straight to it.
        updatePriceAlertCount(price);
        mTabOneTitle.setText(getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERT));
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null)
            tab.setCustomView(tabOne);

        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.customtablayout, tabLayout
                , false);
        mTabTwoTitle = (TextView) tabTwo.findViewById(R.id.tab_title);
        mTabTwoIcon = (TextView) tabTwo.findViewById(R.id.tab_icon);
        updateOrderAlertCount(order);
        mTabTwoTitle.setText(getResources().getString(com.brivibex.core.R.string.ALERT_ORDERALERT));
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        if (tab1 != null)
            tab1.setCustomView(tabTwo);

        RelativeLayout tabThree = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.customtablayout, tabLayout
                , false);
        mTabThreeTitle = (TextView) tabThree.findViewById(R.id.tab_title);
        mTabThreeIcon = (TextView) tabThree.findViewById(R.id.tab_icon);
        updateAccAlertCount(account);
        mTabThreeTitle.setText(getResources().getString(com.brivibex.core.R.string.ALERT_ACCOUNT));
        TabLayout.Tab tab2 = tabLayout.getTabAt(2);
        if (tab2 != null)
            tab2.setCustomView(tabThree);

    }

    /**
     * Runs only while no IEditListener is registered and the pager has an adapter. If the current
     * page is the price list, it asks that page to refresh its edit list. It is called after setup
     * and on every Edit tap.
     */
    private void initializeFragment() {
        if (iEditListener == null && alertsViewPager.getAdapter() != null) {
            MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) alertsViewPager.getAdapter();
            CommonFragment currentFragment = (CommonFragment) adapter.getItem(alertsViewPager.getCurrentItem());
            if (adapter.getItem(alertsViewPager.getCurrentItem()) instanceof PriceAlertsFragment) {
                ((PriceAlertsFragment) currentFragment).updateEditPriceAlertList();
            }
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Opened once per selection and closed after all writes, whichever branch runs.
            MSFSharedPreference preference = new MSFSharedPreference(getActivity());
            if (iEditListener != null)
                iEditListener.isUnreadAlerts(true);
            // Counts are refreshed on every page switch, so the badges follow the page the user
            // reads.
            iAlertsBaseModelPresenter.sendAlertCountRequest(true);

            if (alertsViewPager.getAdapter() != null) {
                MSFCommonViewPagerAdapter viewPagerAdapter = (MSFCommonViewPagerAdapter) alertsViewPager.getAdapter();
                CommonFragment fragment = (CommonFragment) viewPagerAdapter.getItem(position);
                Fragment toolBarFragment = viewPagerAdapter.getItem(position);

                // Each known page type does three things: on tablets it becomes the activity's
                // toolbar click target, its index is stored under the account number key, and its
                // edit list is refreshed. For example, selecting the order page writes "1", and
                // setLastSelectedPage later reads "1" and reopens page 1. The announcement page
                // matches no branch and stores nothing.
                if (viewPagerAdapter.getItem(position) instanceof PriceAlertsFragment) {
                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        ((MainTabletAcivity) getActivity()).setiToolBarClickListener((PriceAlertsFragment) toolBarFragment);
                    }
                    preference.putString(PoemsUtils.getAccountNo(getActivity()), String.valueOf(0));
                    ((PriceAlertsFragment) fragment).updateEditPriceAlertList();
                } else if (viewPagerAdapter.getItem(position) instanceof OrderAlertsFragment) {
                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        ((MainTabletAcivity) getActivity()).setiToolBarClickListener((OrderAlertsFragment) toolBarFragment);
                    }
                    preference.putString(PoemsUtils.getAccountNo(getActivity()), String.valueOf(1));
                    ((OrderAlertsFragment) fragment).updateEditPriceAlertList();
                } else if (viewPagerAdapter.getItem(position) instanceof AccountAlertFragment) {
                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        ((MainTabletAcivity) getActivity()).setiToolBarClickListener((AccountAlertFragment) toolBarFragment);
                    }
                    preference.putString(PoemsUtils.getAccountNo(getActivity()), String.valueOf(2));
                    ((AccountAlertFragment) fragment).updateEditPriceAlertList();
                }

            }
            preference.close();
            // On tablets, the activity's toolbar and alert count follow the new page.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                setToolBarContentBasedOnSelection();
                ((MainTabletAcivity) getActivity()).updateAlertCount();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles on the account page, the badge text decides edit mode. A
            // badge of "3" gives editPriceList(true), while "" or "0" gives false;
            // updateAccAlertCount writes "0" for zero so the text can be parsed.
            if (alertsViewPager.getCurrentItem() == 2 && state == ViewPager.SCROLL_STATE_IDLE) {
                if (!"".equalsIgnoreCase(mTabThreeIcon.getText().toString()) && Integer.parseInt(mTabThreeIcon.getText().toString()) > 0) {
                    if (iEditListener != null)
                        iEditListener.editPriceList(true);
                } else {
                    if (iEditListener != null)
                        iEditListener.editPriceList(false);
                }
            }
            // Runs for every scroll state on every page, so tvEdit must already exist.
            enableEditMenu();
        }
    };

    /**
     * Set on pause and whenever data arrives; when set, a tablet resume rebinds the toolbar click
     * listener to the current page.
     */
    private boolean isNeedSetToolBarListener = false;

    @Override
    public void onFragmentResume() {
        // On the phone activity, only the title is set and the toolbar's centre icon is hidden.
        // Any other activity also gets page-specific toolbar content.
        if (getActivity() instanceof MainMobileActivity) {
            if (getActivity().findViewById(R.id.toolbar) != null) {
                Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                if (toolbar != null) {
                    setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ALERT));
                    TextView mToolBarCenterCntrl = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
                    mToolBarCenterCntrl.setVisibility(View.GONE);
                }
            }
        } else {
            setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ALERT));

            setToolBarContentBasedOnSelection();


            if (isNeedSetToolBarListener) {
                setCurrentFragmentClickListener(alertsViewPager.getCurrentItem());
            }

        }
    }

    @Override
    public void onFragmentPause() {
        // Resetting isBackNavigated lets data that arrives after returning be handled again.
        if (PoemsMobileUtils.isTablet(getActivity()))
            dismissTabPopUp();
        isBackNavigated = false;
        isNeedSetToolBarListener = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_alerts, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Edit is offered only on the price page (index 0); other pages hide and disable it.
        menuItemSetting = menu.findItem(R.id.action_alertsettings);
        MenuItem menuItemEdit = menu.findItem(R.id.action_alertsedit);
        tvEdit = (TextView) MenuItemCompat.getActionView(menuItemEdit).findViewById(R.id.menuIcon);
        tvEdit.setText(getString(com.brivibex.core.R.string.WATCHLIST_TITLE_EDIT));
        if (getCurrentPosition() != 0) {
            tvEdit.setEnabled(false);
            menuItemEdit.setVisible(false);
        } else {
            menuItemEdit.setVisible(true);
            tvEdit.setEnabled(true);
        }
        // Edit toggles on its label: text equal to Edit (case ignored) enters edit mode, shows
        // Done and hides settings, and any other text leaves edit mode through updateEditActions.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeFragment();
                if (getString(com.brivibex.core.R.string.WATCHLIST_TITLE_EDIT).equalsIgnoreCase(tvEdit.getText().toString())) {
                    if (iEditListener != null)
                        iEditListener.editPriceList(true);
                    tvEdit.setText(getString(com.brivibex.core.R.string.SETTING_DONE));
                    menuItemSetting.setVisible(false);
                } else {
                    updateEditActions();
                }
            }
        });

        TextView tvAlertCount = (TextView) MenuItemCompat.getActionView(menuItemSetting).findViewById(R.id.menuIcon);
        tvAlertCount.setText("5");
        setTextViewTypeFace(tvAlertCount);
        // The settings action pushes AlertSettingsFragment onto the fragment stack.
        tvAlertCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertSettingsFragment alertSettingsFragment = new AlertSettingsFragment();
                addFragment(alertSettingsFragment, true, false);
            }
        });
        // After back navigation has been flagged, Edit is re-enabled even on pages that hid it
        // above.
        if (isBackNavigated) {
            enableEditMenu();
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Leaves edit mode: tells the listener, restores the Edit label and shows settings again;
     * tvEdit and menuItemSetting must already be set.
     */
    public void updateEditActions() {
        if (iEditListener != null)
            iEditListener.editPriceList(false);
        tvEdit.setText(getString(com.brivibex.core.R.string.WATCHLIST_TITLE_EDIT));
        menuItemSetting.setVisible(true);
    }

    /**
     * The first count response builds the pager. Later responses only refresh the tab badges.
     */
    @Override
    public void updateAlertCount(AlertCountResponse alertCountResponse) {
        // A missing adapter marks the first response. Later responses refresh only the price,
        // order and account badges.
        if (alertsViewPager.getAdapter() == null) {
            setUpViewPager(alertCountResponse);
        } else {
            updatePriceAlertCount(alertCountResponse.getPrice());
            updateOrderAlertCount(alertCountResponse.getOrder());
            updateAccAlertCount(alertCountResponse.getAccount());
        }
    }

    @Override
    public void updateOrderAlertCount(Integer orderAlertCount) {
        // The Integer is unboxed, so null throws; zero or a negative count hides the badge. The
        // three other count methods follow the same rule.
        if (orderAlertCount > 0) {
            mTabTwoIcon.setText(orderAlertCount.toString());
            mTabTwoIcon.setVisibility(View.VISIBLE);
        } else {
            mTabTwoIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAccAlertCount(Integer accAlertCount) {
        if (accAlertCount > 0) {
            mTabThreeIcon.setText(accAlertCount.toString());
            mTabThreeIcon.setVisibility(View.VISIBLE);
        } else {
            // Storing "0" keeps the hidden badge parseable by onPageScrollStateChanged.
            mTabThreeIcon.setText("0");
            mTabThreeIcon.setVisibility(View.GONE);

        }
    }

    @Override
    public void updateAlertDisclaimer(AlertDisclaimerResponse alertDisclaimerResponse) {
        AlertPrefs alertPrefs = new AlertPrefs();
        // The flag is stored before the dialog opens, so the disclaimer shows once. A null
        // response leaves the flag unset, so a later response can still show it.
        if (!alertPrefs.getCheckedAlertDisclaimer(getActivity()) && alertDisclaimerResponse != null) {
            alertPrefs.storeCheckAlertDisclaimer(getActivity(), true);
            MSFDialog.alertDialogOnly(getContext(), getString(com.brivibex.core.R.string.ALERT_DISCLAIMER_TITLE), alertDisclaimerResponse.getDisclaimer(), "Ok");
        }
    }

    @Override
    public void updateAnnounceAlertCount(Integer announcementAlertCount) {
        if (announcementAlertCount > 0) {
            mTabFourIcon.setText(announcementAlertCount.toString());
            mTabFourIcon.setVisibility(View.VISIBLE);
        } else {
            mTabFourIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePriceAlertCount(Integer priceAlertCount) {
        if (priceAlertCount > 0) {
            mTabOneIcon.setText(priceAlertCount.toString());
            mTabOneIcon.setVisibility(View.VISIBLE);
        } else {
            mTabOneIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void receivedSearchResults(List<CounterList> counterLists) {

    }

    public void setiEditListener(IEditListener iEditListener) {
        this.iEditListener = iEditListener;
    }


    @Override
    public void clearPreviousResults() {

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void showProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    /**
     * True only on the account page with a visible badge; position 2 with a count of 4 gives true,
     * and the same count on position 1 gives false.
     */
    public boolean isUnreadNotification(int position) {
        return position == 2 && mTabThreeIcon.getVisibility() == View.VISIBLE;
    }

    /**
     * Arguments take priority over the remembered page. NotifyType "4" opens the account page, and
     * the arguments are always passed to the listener. Without arguments, a stored "0", "1" or "2"
     * for this account selects that page; any other value leaves the current page.
     */
    private void setLastSelectedPage() {
        if (PoemsMobileUtils.isTablet(getContext())) {
            removeSearchFragmentForTablet();
        }
        if (getArguments() != null) {
            String notifyType = getArguments().getString("NotifyType");
            if (String.valueOf(4).equalsIgnoreCase(notifyType)) {
                setDelayForCurrentItem(2);
            }
            this.iEditListener.selectedAssetType(getArguments());
        } else {
            MSFSharedPreference preference = new MSFSharedPreference(getActivity());
            if (String.valueOf(0).equalsIgnoreCase(preference.getStringValue(PoemsUtils.getAccountNo(getActivity())))) {
                setDelayForCurrentItem(0);
            } else if (String.valueOf(1).equalsIgnoreCase(preference.getStringValue(PoemsUtils.getAccountNo(getActivity())))) {
                enableEditMenu();
                setDelayForCurrentItem(1);
            } else if (String.valueOf(2).equalsIgnoreCase(preference.getStringValue(PoemsUtils.getAccountNo(getActivity())))) {
                setDelayForCurrentItem(2);
            }
        }
        if (PoemsMobileUtils.isTablet(getActivity()))
            setToolBarContentBasedOnSelection();
    }

    /**
     * On tablets the switch is posted to the pager and runs 100 ms later; on phones it happens at
     * once.
     */
    public void setDelayForCurrentItem(final int pos) {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            alertsViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertsViewPager.setCurrentItem(pos);
                }
            }, 100);
        } else {
            alertsViewPager.setCurrentItem(pos);
        }
    }

    /**
     * Dispatches on the screen name, comparing it without case against resource strings.
     */
    @Override
    public void onDataReceived(String whichScreen, Object responseData) {
        super.onDataReceived(whichScreen, responseData);
        isNeedSetToolBarListener = true;
        // Once back navigation is flagged, all later data is dropped until pause or a search reset
        // clears the flag.
        if (isBackNavigated) {
            return;
        }
        if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERT).equalsIgnoreCase(whichScreen)) {
            iEditListener.isRefreshAlerts(true);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ALLALERTS).equalsIgnoreCase(whichScreen)) {
            isBackNavigated = true;
            if (iEditListener != null) {
                iEditListener.isUnreadAlerts(true);
            }
        } else if (getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT).equalsIgnoreCase(whichScreen)) {
            if (alertsViewPager.getCurrentItem() == 0) {
                if (tvEdit != null) {
                    tvEdit.setEnabled(true);
                    if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity())) {
                        ((MainTabletAcivity) getActivity()).updateAlertCount();
                    }
                    iAlertsBaseModelPresenter.sendAlertCountRequest(true);
                }
            } else if (alertsViewPager.getCurrentItem() == 1 || alertsViewPager.getCurrentItem() == 3) {
                iAlertsBaseModelPresenter.sendAlertCountRequest(true);
                if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity())) {
                    ((MainTabletAcivity) getActivity()).updateAlertCount();
                }
            }
            if (iEditListener != null)
                iEditListener.isRefreshAlerts(true);

        } else if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(whichScreen)) {
            // The data for this screen must be a CounterList; it is forwarded only when the price
            // page is showing.
            CounterList counterResponse = (CounterList) responseData;
            if (alertsViewPager.getCurrentItem() == 0) {
                isBackNavigated = true;
                iEditListener.passCountersForTab(counterResponse);
            }
        }


    }

    public void enableEditMenu() {
        tvEdit.setEnabled(true);
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialog, Bundle bundle) {
        super.onSuccessDialog(dialog, bundle);
        // A confirmed dialog's bundle is passed on to the listener for trading.
        iEditListener.moveToTrade(bundle);
    }

    public int getCurrentPosition() {
        return alertsViewPager.getCurrentItem();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally saves no state and skips the super call
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ALERTS);
    }

    /**
     * Lets other code trigger the same refresh-mode count request used on page changes.
     */
    public void sendAlertCountRefreshRequest() {
        iAlertsBaseModelPresenter.sendAlertCountRequest(true);
    }

    @Override
    public void receivedCounterAfterClick(CounterList counterList) {
        // Search counters are relevant only to the price page, so other pages ignore them.
        if (alertsViewPager.getCurrentItem() == 0) {
            iEditListener.passCountersForTab(counterList);
        }
    }

    @Override
    public void sendSearchDataValueToSearchFragment(String editValue, String spinnerValue) {
        // Opens search with the typed text and spinner choice. Clearing isBackNavigated lets the
        // later search result pass through onDataReceived.
        Bundle bundle = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        bundle.putString("EDITVALUE", editValue);
        bundle.putString("SPINNVALUE", spinnerValue);
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        searchFragment.setArguments(bundle);
        isBackNavigated = false;
        addFragment(searchFragment, true, false);
    }

    /**
     * Page 0 casts the activity to the tablet type without its own tablet check, so callers must
     * be on a tablet; pages 1 to 3 check first.
     */
    private void setToolBarContentBasedOnSelection() {
        if (alertsViewPager.getCurrentItem() == 0) {
            setUpsearchFragmentWithoutSpinnerForTablet();
            ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
        } else if (alertsViewPager.getCurrentItem() == 1) {
            if (PoemsMobileUtils.isTablet(getContext())) {
                removeSearchFragmentForTablet();
                ((MainTabletAcivity) getActivity()).setSearchTitle(getString(com.brivibex.core.R.string.ALERT_FILTERORDERS));
                ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(true);
                ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
            }
        } else if (alertsViewPager.getCurrentItem() == 2 || alertsViewPager.getCurrentItem() == 3) {
            if (PoemsMobileUtils.isTablet(getContext())) {
                removeSearchFragmentForTablet();
                ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
                ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
            }
        }
    }

    @Override
    public String getToolBarComponent() {
        // Builds the component key as dash-separated constants: "-", title, "-", centre control,
        // "-".
        return "-" + Constants.TAB_TOOLBAR_TITLE.toString() + "-" + Constants.TAB_TOOLBAR_CENTRE_CNTR + "-";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends a bundle with KeyEventKeyCode 1 to the listener before default handling; the
        // listener must be set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putInt("KeyEventKeyCode", 1);
            this.iEditListener.selectedAssetType(bundle);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps page index to page type; index 3 sets no listener. The adapter must exist.
     */
    private void setCurrentFragmentClickListener(int position) {
        Fragment toolBarFragment = ((MSFCommonViewPagerAdapter) alertsViewPager.getAdapter()).getItem(position);
        if (position == 0) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((PriceAlertsFragment) toolBarFragment);
        } else if (position == 1) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((OrderAlertsFragment) toolBarFragment);
        } else if (position == 2) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((AccountAlertFragment) toolBarFragment);
        }
    }

    public void setCurrentItemListener() {
        setCurrentFragmentClickListener(alertsViewPager.getCurrentItem());
    }
}

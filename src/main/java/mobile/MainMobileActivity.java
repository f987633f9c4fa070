/*
 * Hosts the signed-in main screen: a toolbar with a drawer toggle, a side drawer holding an
 * expandable menu, a content frame where feature fragments are stacked, and two optional bottom
 * bars for shortcuts and demo-account info. initVariables binds the views, creates the MobileModel
 * presenter and fires the start-up requests, and the presenter calls back through the
 * IMainMobileViewPresenter methods. moveToDefaultScreen runs the TOTP gate from flags kept in
 * AppCache, then restores the last chosen menu and replays bundles parked on the application
 * object. Back handling goes through onKeyUp, and a back-stack listener keeps the toolbar's
 * hamburger or back arrow in step with stack depth.
 */
package mobile;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;
import com.sg.phillip.philliptotp.otp.OtpProvider;
import com.sg.phillip.philliptotp.otp.OtpSourceException;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.base.PoemsApplication;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.EStatementFragment;
import common.features.e_statement.enrollment.EStatementEnrollFragment;
import common.features.economiccalendar.EconomicCalendarFragment;
import common.features.fxinvest.FXInvestFragment;
import common.features.gcm.MSFPush;
import common.features.help.HelpFragment;
import common.features.inbox.InboxBasefragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.menu.MenuGetter;
import common.features.news.mynewstab.NewsFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.orderstatus.OrderStatusFragment;
import common.features.outstandingposition.OutStandingPositionFragment;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.model.LinkedAccount;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.poemstoken.securepin.SecurePinFragment;
import common.features.portfolio.accountsummary.AccountSummaryFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.profit_and_loss.disclaimer.PNLDisclaimerFragment;
import common.features.profit_and_loss.list_pnl.ListPNLFragment;
import common.features.profit_and_loss.util.PNLUtil;
import common.features.regularsavingsplan.RegularSavingPlanFragment;
import common.features.search.SearchFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.settings.SettingsFragment;
import common.features.stockdiscover.StockDiscoverDisclaimerFragment;
import common.features.stockdiscover.StockDiscoverFragment;
import common.features.topmovers.TopMoversFragment;
import common.features.trade.utbasket.UTBasketFragment;
import common.features.transactionhistory.Transactionhistory;
import common.features.ui.IDialogListener;
import common.features.watchlist.WatchlistFragment;
import common.receiver.NetworkChangeReceiver;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;

import streamer.StreamerController;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Acts as the presenter's view, as the base activity's error listener and as the dialog listener.
 * Dialog results are passed on to whichever fragment carries the dialog's class name as its tag.
 */
public class MainMobileActivity extends CommonActivity implements IMainMobileViewPresenter, CommonActivity.IErrorListener, IDialogListener {

    /**
     * The container whose id is passed to every moveTo call. onKeyUp counts its child views to
     * choose between the exit prompt and popping the back stack, so fragments are expected to be
     * stacked here rather than swapped in place.
     */
    @BindView(R.id.fl_contentLayout)
    FrameLayout topContentLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_global_menu)
    ExpandableListView mMenuListView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    /**
     * Both stubs are inflated lazily on first enable. After that, ViewStub.setVisibility forwards
     * to the inflated view, so the enable and disable methods can keep calling it on the stub
     * itself.
     */
    @BindView(R.id.inflatedDemoBottomInfo)
    ViewStub viewStubDemoBottomInfo;
    @BindView(R.id.inflatedShortcut)
    ViewStub viewStubShortcut;
    private DBHelper dbHelper;
    /**
     * Cached copies of the AppCache keys TOTP_CHECKED, TOTP_OPT_IN, TOTP_PAIRED_TO_DEVICE,
     * TOTP_IS_TWOFA_MANDATORY, TOTP_IS_TWOFA_BYPASS and TOTP_SHOWREG. moveToDefaultScreen
     * refreshes them only for keys that are present. isTOTPChecked also gates
     * navigationBasedOnSGX, so parked bundles wait until the two-factor step has passed.
     */
    private boolean isTOTPChecked = false, isTotpOptin = false, isPairedThisDevice = false, isTwoFaMandatory = false, isTwoFaBypass = false, isShowReg = false;
    /**
     * Built in setContentViewLayout, registered in onResume and unregistered in onPause, so each
     * registration is matched by one removal per resume/pause cycle.
     */
    private IntentFilter intentFilter;
    private NetworkChangeReceiver receiver;
    /**
     * Stays null until initVariables runs. The drawer listener, setupshortcut and setUpText all
     * dereference it without a check, so they depend on that order.
     */
    private IMainMobilePresenter mMobileModel = null;
    /**
     * Set when the activity is created with FROM_CHANGE_SETTINGS in the cache. The next
     * moveToDefaultScreen on a live account then clears it and returns after refreshing only the
     * title and navigation icon, instead of navigating to a menu again.
     */
    boolean isActivityRecreateMode = false;
    private static final String TAG = "MainMobileActivity";
    /**
     * isOnStartCalled becomes true only in the onStart calls before the first onRestart, because
     * onRestartCalled never goes back to false. The first resume after launch therefore skips the
     * push confirmation dialog, while every resume after that runs the check.
     */
    private boolean isOnStartCalled = false;
    private boolean onRestartCalled = false;
    private int mFirst_ShortCut;
    private int mSecond_ShortCut;
    private int mThird_ShortCut;
    private int mFourth_ShortCut;
    private int mFifth_ShortCut;
    /**
     * Holders stay null until their stub is inflated. The enable methods use that null to tell the
     * first inflation apart from a later re-show.
     */
    DemoBottomInfoViewHolder demoBottomInfoViewHolder;
    ShortCutViewHolder shortCutViewHolder;
    View demoBottomView;

    /**
     * Must contain the click-here string that updateDemoInfoView searches for, since the clickable
     * span is placed over that substring.
     */
    @BindString(com.brivibex.core.R.string.DEMO_BOTTOM_INFO)
    String mDemoInfoString;
    View shortcutView;

    @Override
    protected int setContentViewLayout() {
        // Listens for the platform's connectivity-change broadcast. The filter and receiver must
        // exist before onResume calls registerReceiver.
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();
        return R.layout.main_mobile;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {

        // Binding must come first, because every later step touches the toolbar, the drawer or the
        // navigation view.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Created only once per activity instance. moveToDefaultScreen and getOTPFromSecretKey
        // read the linked TOTP account through it.
        if (dbHelper == null) {
            dbHelper = new DBHelper(this);
        }
        // When the key is missing, the field keeps its default of false, so the TOTP gate in
        // moveToDefaultScreen still runs.
        if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_CHECKED")) {
            isTOTPChecked = (boolean) AppCache.getInstance(this).get("TOTP_CHECKED");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The toggle links the drawer to the toolbar's navigation icon. syncState draws the icon
        // for the drawer's current open or closed state, and animateHamburger later drives the
        // same toggle by hand.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, com.quamera.enets.R.string.navigation_drawer_open, com.quamera.enets.R.string.navigation_drawer_close);
        toggle.syncState();

        // The activity is passed as both constructor arguments. Replies from the six requests
        // arrive later through this activity's presenter callbacks, so none of their results can
        // be assumed when initVariables returns.
        mMobileModel = new MobileModel(this, this);
        mMobileModel.sendMenuRequest();
        mMobileModel.sendProductAccessRequest();
        mMobileModel.sendPMPConnectionSettingsRequest();
        mMobileModel.sendBasketCountRequest();
        mMobileModel.sendStockDiscoverFlagRequest(0);
        mMobileModel.sendAlertCountRequest();

        // On Lollipop and later, top padding equal to the status bar height pushes the drawer
        // content below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = PoemsUtils.getStatusBarHeight(this);
            navigationView.setPadding(0,statusBarHeight, 0,0);
        }


        updateListeners();

        // The flag is removed as soon as it is seen, so only this one creation counts as a
        // recreate. In that mode the notification-device check and the reset of the stored
        // two-factor time are both skipped.
        if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("FROM_CHANGE_SETTINGS")) {
            AppCache.getInstance(this).removeKey("FROM_CHANGE_SETTINGS");
            isActivityRecreateMode = true;
        } else {
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(this);
            String alertAcc = msfSharedPreference.getStringValue("alertcancel");
            // Runs when no cancelled-alert account is stored, or when the stored one differs from
            // the current account, ignoring case. For example, a stored "A1" with current "A2"
            // runs the check, while a stored "a2" with current "A2" skips it.
            if (alertAcc == null || (alertAcc != null && !alertAcc.equalsIgnoreCase(PoemsUtils.getAccountNo(this)))) {
                mMobileModel.sendCheckNotificationDevice();

                clearTwoFaTime();
            }
        }

        drawer.addDrawerListener(drawerListener);

        // The change-password check runs only on a fresh start, not when the activity is restored
        // from saved state.
        if (savedInstanceState == null) {
            mMobileModel.checkChangePasswordFlag();
        }

        if (!PoemsUtils.isLiveAccount(this)) {
            enableDemoBottomInfoBar();
        } else {
            disableDemoBottomInfoBar();

        }
    }

    /**
     * Writes "0" only when a "prev" value already exists. An absent key stays absent rather than
     * being created.
     */
    private void clearTwoFaTime() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(MainMobileActivity.this);
        if(msfSharedPreference.getStringValue("prev") != null) {
            msfSharedPreference.putString("prev", String.valueOf(0));
        }
    }

    @Override
    public void enableCheckedShortCutBar() {


        // The bar is shown only when the shortcut preference reads 0. Any exception from reading
        // the preference is logged, and the bar is left as it was.
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(this);

        try {
            if (appPreferenceGetData.getShortcutPrefer() == 0) {
                enableShortCutBar();
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    private void updateListeners() {


        fragmentBackStackListener();
    }

    private void fragmentBackStackListener() {
        // Every push or pop on the support back stack re-runs syncHamburgerMenu, so the toolbar
        // icon follows the stack depth.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }


    /**
     * Used by syncHamburgerMenu, animateHamburger, the drawer-close handler and the hide/show
     * hamburger methods. All of them assume initVariables has already built it.
     */
    ActionBarDrawerToggle toggle;
    /**
     * Show hamburger menu ,if it is inside first fragment. else show back arrow
     */
    @Override
    public void syncHamburgerMenu(boolean isOnBackPressedCalled) {
        // SecurePinFragment counts as one extra level, so it gets a back arrow even at the first
        // stack entry. For example, one entry with SecurePinFragment shown gives 2, so the arrow
        // appears and the drawer locks.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        CommonFragment fragment = (CommonFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentLayout);
        if (fragment instanceof SecurePinFragment) {
            count++;
        }
        // With an empty back stack the toolbar is left exactly as it is, so no listener is
        // swapped.
        if (count == 0) {
            return;
        }

        MSFLog.msg(TAG, "Back Stack Listener : " + count);

        // Deeper than one level, the icon animates to an arrow, the drawer locks closed and a tap
        // acts as a back key. At exactly one level, the hamburger returns, the drawer unlocks and
        // a tap opens it.
        if (count > 1 && getSupportActionBar() != null) {
            animateHamburger(false);
            toolbar.setNavigationOnClickListener(mFragmentBackStackChangeListener);
        } else if (getSupportActionBar() != null) {
            animateHamburger(true);
            toggle.syncState();
            toolbar.setNavigationOnClickListener(mHamburgerMenuNavigationListener);
        }
    }

    public void setBackStackChangedListener() {
        // Lets a fragment choose back-key behaviour for the navigation tap without changing the
        // icon or the drawer lock.
        toolbar.setNavigationOnClickListener(mFragmentBackStackChangeListener);
    }

    public void setBackStackChangedMenuListener() {
        // Lets a fragment restore the open-drawer tap without changing the icon or the drawer
        // lock.
        toolbar.setNavigationOnClickListener(mHamburgerMenuNavigationListener);
    }

    @Override
    protected void onActivityResume() {

        ((PoemsApplication) getApplicationContext()).setCurrentActivity(this);
        // Runs on every resume but returns at once on the first resume after launch.
        // isOnStartCalled is cleared afterwards, so the following resumes do show pending push
        // dialogs.
        showAlertConfirmationsDialog();
        isOnStartCalled = false;

    }

    @Override
    protected void onActivityStop() {
        MSFLog.msg(TAG, "Stopping streaming main thread " + isStreamingDisabled());
        // Streaming data on the shared StreamerController is dropped on every stop; onDestroy
        // repeats this.
        StreamerController.getInstance().clearAllStreamingData();

    }

    /**
     * Back navigation listener. Sends a back key event to go to the previous screen.
     */
    View.OnClickListener mFragmentBackStackChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A synthetic key-up event is handed straight to onKeyUp, so a tap on the toolbar
            // arrow takes the same path as a back key release, including drawer closing and
            // fragment interception.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            onKeyUp(KeyEvent.KEYCODE_BACK, event);
        }
    };


    /**
     * Hamburger menu listener. Opens the side menu bar.
     */
    View.OnClickListener mHamburgerMenuNavigationListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // An external drawer observer is told the slide starts at offset 0, with a null view,
            // before the drawer opens. Observers must accept a null view here.
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerSlide(null, 0);
            }

                drawer.openDrawer(Gravity.START);
        }
    };

    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        // Every callback is forwarded to the single optional mDrawerListener, so one fragment at a
        // time can follow drawer movement.
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerSlide(drawerView, slideOffset);
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {

            // Basket, discover-flag and alert counts are requested again on each open, so the
            // menu's badge data is refreshed whenever the user looks at it.
            mMobileModel.sendBasketCountRequest();
            mMobileModel.sendStockDiscoverFlagRequest(0);
            mMobileModel.sendAlertCountRequest();
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerOpened(drawerView);
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerClosed(drawerView);
            }

            // Turns off the up indicator that showCloseIcon or showBackIcon may have switched on,
            // then resyncs the toggle so the hamburger comes back once the drawer closes.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            toggle.syncState();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (mDrawerListener != null) {
                mDrawerListener.onDrawerStateChanged(newState);
            }
        }
    };

    FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            syncHamburgerMenu(false);
        }
    };

    @Override
    public void showProgress() {
        showProgressLoader();
    }

    @Override
    public void hideProgress() {
        hideProgressLoader();
    }

    @Override
    public void showTwofaAcknowledgement(TwoFAInfoResponse twofaInfo) {
        // The response is stored as JSON so it can travel in a Bundle string. The receiving dialog
        // must read it back as the same TwoFAInfoResponse type.
        String twofaInfoJson = new Gson().toJson(twofaInfo);

        Bundle bundle = new Bundle();
        bundle.putString(Constants.TWOFAACKNOWLEDGE, twofaInfoJson);

        openTwoFaAcknowledgeDialog(bundle, R.id.fl_contentLayout, true, true);
    }


    /**
     * reset general menu list with updated adapter
     *
     * @param adapter
     */
    @Override
    public void updateAdapter(MSFExpandableListAdapter<Integer, Menu> adapter) {


        // Looks the list up again by the same id as the bound field, which gives the same view.
        // Expanding groups 0 to 2 expects the adapter to have at least three groups.
        ExpandableListView mMenuListView = (ExpandableListView) findViewById(R.id.lv_global_menu);
        mMenuListView.setAdapter(adapter);
        mMenuListView.expandGroup(0);
        mMenuListView.expandGroup(1);
        mMenuListView.expandGroup(2);

        mMenuListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Clicks on groups 0 and 2 are consumed and the group is re-expanded, so those
                // groups cannot collapse. Group 1 and any others return false and use the default
                // expand/collapse toggle.
                boolean isExpand = (groupPosition == 0 || groupPosition == 2) ? true : false;
                if (isExpand) {
                    parent.expandGroup(groupPosition);
                }
                return isExpand;
            }
        });

        mMenuListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long l) {
                // The drawer closes first on every child click. Logout entries skip the selection
                // bookkeeping but still reach moveToSelectedMenu below.
                boolean isSelectable = true;
                closeDrawer();

                MenuGetter menu = new MenuGetter(MainMobileActivity.this, adapter);
                if (getSupportActionBar() != null && !menu.isLogOut(group, child)) {
                    if (!PoemsUtils.isLiveAccount(MainMobileActivity.this)) {
                        // On demo accounts, the UTBasket, Portfolio and OnlineForms ids, matched
                        // ignoring case, show the not-supported popup instead of navigating. The
                        // toolbar title is not changed on demo accounts in any case.
                        if (adapter.getChild(group, child).getId().equalsIgnoreCase("UTBasket") || (adapter.getChild(group, child).getId().equalsIgnoreCase("Portfolio")) || (adapter.getChild(group, child).getId().equalsIgnoreCase("OnlineForms"))) {
                            isSelectable = false;
                            demoNotSupportedPopUp();
                        } else {
                            isSelectable = true;
                        }
                    } else {
                        showToolBarTitle();
                        setToolBarTitle(adapter.getChild(group, child).getDisplayName());

                    }
                    // The selection is recorded even when the demo check blocked navigation.
                    // storeMenuId and setTheFragmentTitle later read these positions.
                    adapter.setmGroupSelectedPos(group);
                    adapter.setmChildSelectedPos(child);
                }


                if (isSelectable) {
                    menu.moveToSelectedMenu(group, child, R.id.fl_contentLayout);
                }
                // Always consumed, so the list never applies its own child-click handling.
                return true;
            }
        });
    }


    private void demoNotSupportedPopUp() {

        // OK opens PreLoginActivity on the account-opening flow, passing the cached
        // account-opening URL, or an empty string when none is cached. Cancel dismisses the dialog
        // passed as the second listener argument.
        MSFDialog.alertDialog(this, 0, getApplicationContext().getString(R.string.POEMS_LBL_TITLE),
                getApplicationContext().getString(com.brivibex.core.R.string.MSG_DEMO_NOT_AVAILABLE),
                getApplicationContext().getString(com.brivibex.core.R.string.CONFIRM_ACTION_HISTORY),
                getApplicationContext().getString(com.brivibex.core.R.string.CANCEL_ACTION_HISTORY),
                true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... args) {
                        if (action == MSFDialog.Action.OK) {
                            Intent intent = new Intent(MainMobileActivity.this, PreLoginActivity.class);
                            String accountOpeningUrl = AppCache.getInstance(MainMobileActivity.this).contains("CACHE_ACCOUNT_OPENING") ? (String) AppCache.getInstance(MainMobileActivity.this).get("CACHE_ACCOUNT_OPENING") : "";
                            Bundle bundle = new Bundle();
                            bundle.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                            bundle.putString("type", "ACCOUNTOPENING");
                            bundle.putString("social_urls", accountOpeningUrl);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            ((DialogInterface) args[1]).dismiss();
                        }
                    }
                });
    }

    /**
     * trigger menu accoring to the {@link MSFExpandableListAdapter}'s selected item
     */
    public void moveToSelectedMenu() {
        // Callers must make sure an adapter is set and that a group and child selection has been
        // recorded, because the positions are used directly.
        MSFExpandableListAdapter<Integer, Menu> menuMSFExpandableListAdapter = (MSFExpandableListAdapter<Integer, Menu>) mMenuListView.getExpandableListAdapter();
        MenuGetter menu = new MenuGetter(this, menuMSFExpandableListAdapter);

        setToolBarTitle(menuMSFExpandableListAdapter.getChild(menuMSFExpandableListAdapter.getmGroupSelectedPos(), menuMSFExpandableListAdapter.getmChildSelectedPos()).getDisplayName());
        menu.moveToSelectedMenu(menuMSFExpandableListAdapter.getmGroupSelectedPos(), menuMSFExpandableListAdapter.getmChildSelectedPos(), R.id.fl_contentLayout);

    }

    public void setTheFragmentTitle() {

        // Does nothing until an adapter is set and both selected positions differ from -1, so it
        // is safe to call before any menu has been chosen.
        if (mMenuListView.getExpandableListAdapter() instanceof MSFExpandableListAdapter) {
            MSFExpandableListAdapter<Integer, Menu> menuMSFExpandableListAdapter = (MSFExpandableListAdapter<Integer, Menu>) mMenuListView.getExpandableListAdapter();
            if (menuMSFExpandableListAdapter != null && menuMSFExpandableListAdapter.getmChildSelectedPos() != -1 && menuMSFExpandableListAdapter.getmGroupSelectedPos() != -1) {
                setToolBarTitle(menuMSFExpandableListAdapter.getChild(menuMSFExpandableListAdapter.getmGroupSelectedPos(), menuMSFExpandableListAdapter.getmChildSelectedPos()).getDisplayName());
            }
        }

    }

    /**
     * Runs the TOTP checks and then moves to the last selected menu, or to the default menu
     * when none is found.
     */
    @Override
    public void moveToDefaultScreen() {
        // Only live accounts go through the TOTP gate. Demo accounts are marked as checked
        // straight away in both the cache and the field.
        if (PoemsUtils.isLiveAccount(this)) {
            boolean TOTPLinkedAccountNeed;
            // TOTPLinkedAccountNeed is true when this device has no local linked record for the
            // account: the database file is missing, the table is empty, or the lookup by encoded
            // account number returns null. If the lookup throws, the result is false and the
            // account is treated as linked.
            if (PoemsTokenUtils.doesDbExist(this, "TOTPLinkedAccount.db")) {

                if (dbHelper.numberOfRows() > 0) {
                    OtpProvider otpProvider = OtpProvider.getInstance(this);
                    LinkedAccount account = null;
                    try {
                        account = dbHelper.getAccount(otpProvider.encodeString(PoemsUtils.getAccountNo(this)));
                        TOTPLinkedAccountNeed = account == null ? true : false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        TOTPLinkedAccountNeed = false;
                    }

                } else {
                    TOTPLinkedAccountNeed = true;
                }

            } else {
                // DB is not created yet (first time opt in screen)
                TOTPLinkedAccountNeed = true;
            }
            // Published so other screens can read whether TOTP has to be set up again on this
            // device.
            AppCache.getInstance(this).put("TOTP_RESETUP_REQUIRED", TOTPLinkedAccountNeed);

            // Each flag is read only if its key exists, so a missing key keeps the field's earlier
            // value, which starts as false.
            if (AppCache.getInstance(this).contains("TOTP_OPT_IN")) {
                isTotpOptin = (boolean) AppCache.getInstance(this).get("TOTP_OPT_IN");
            }
            if (AppCache.getInstance(this).contains("TOTP_PAIRED_TO_DEVICE")) {
                isPairedThisDevice = (boolean) AppCache.getInstance(this).get("TOTP_PAIRED_TO_DEVICE");
            }

            if (AppCache.getInstance(this).contains("TOTP_IS_TWOFA_MANDATORY")) {
                isTwoFaMandatory = (boolean) AppCache.getInstance(this).get("TOTP_IS_TWOFA_MANDATORY");
            }
            if (AppCache.getInstance(this).contains("TOTP_IS_TWOFA_BYPASS")) {// 2FA bypass
                isTwoFaBypass = (boolean) AppCache.getInstance(this).get("TOTP_IS_TWOFA_BYPASS");
            }

            if (AppCache.getInstance(this).contains("TOTP_CHECKED")) {
                isTOTPChecked = (boolean) AppCache.getInstance(this).get("TOTP_CHECKED");
            }
            if (AppCache.getInstance(this).contains("TOTP_SHOWREG")) {
                isShowReg = (boolean) AppCache.getInstance(this).get("TOTP_SHOWREG");
            }

            // Opted in but not paired with this device: go to the secure PIN screen. Only the
            // cache flag is set there, not the field, and the two checks below also fail for an
            // unpaired opt-in, so no menu navigation happens in this call.
            if (!isTwoFaBypass && !isTOTPChecked && isTotpOptin && !isPairedThisDevice) {
                Bundle bundle = new Bundle();
                navigationToSecurePIN(bundle);
            }

            // Bypass marks the user as checked in both places, so every later two-factor branch is
            // skipped and the normal flow runs.
            if (isTwoFaBypass) {
                AppCache.getInstance(this).put("TOTP_CHECKED", true);
                isTOTPChecked = true;
            }

            // Handles not opted in, or opted in and paired but missing the local record. Setup is
            // shown when two-factor is mandatory, registration should show, or in that reinstall
            // case. Otherwise the field alone is set and the menu loads. For example, opt-in
            // false, mandatory false, show-reg false gives isTOTPChecked true.
            if (!isTwoFaBypass && !isTOTPChecked && (!isTotpOptin || (isTotpOptin && isPairedThisDevice && TOTPLinkedAccountNeed))) {
                if (isTwoFaMandatory || isShowReg || (isTotpOptin && isPairedThisDevice && TOTPLinkedAccountNeed)) {
                    Bundle bundle = new Bundle();
                    if (isTotpOptin && isPairedThisDevice && TOTPLinkedAccountNeed) {
                        bundle.putString("TOTP_REINSTALL_IN_PAIRED_DEVICE", "true");
                    }
                    navigationToSetup(bundle);
                } else {
                    isTOTPChecked = true;
                }
            }

            // Opted in, paired and with a local record: an OTP is generated from the stored secret
            // and verified in the background. The field stays false, so no menu is opened in this
            // call, but the cache flag makes a later call read TOTP_CHECKED as true.
            if (!isTwoFaBypass && !isTOTPChecked && isTotpOptin && isPairedThisDevice) {
                if (!TOTPLinkedAccountNeed) {
                    AppCache.getInstance(this).put("TOTP_CHECKED", true);
                    String totpValue = getOTPFromSecretKey();
                    mMobileModel.sendAuthenticatePIN(totpValue, 1);
                }
            }

            // Recreate mode is honoured only on live accounts, after the TOTP checks. The flag is
            // cleared so the following call navigates normally.
            if (isActivityRecreateMode) {
                isActivityRecreateMode = false;
                showToolBarTitle();
                syncHamburgerMenu(false);
                return;
            }
        } else {
            AppCache.getInstance(this).put("TOTP_CHECKED", true);
            isTOTPChecked = true;
        }

        // The normal flow also needs the menu adapter to be set already. If updateAdapter has not
        // run yet, the method ends here without navigating.
        if (isTOTPChecked) {
            // Normal flow
            if (mMenuListView.getExpandableListAdapter() instanceof MSFExpandableListAdapter) {
                // request for AC2FA viewmode
                mMobileModel.sendTwoFaInfoRequest();

                enableCheckedShortCutBar();

                MSFExpandableListAdapter<Integer, Menu> adapter = (MSFExpandableListAdapter<Integer, Menu>) mMenuListView.getExpandableListAdapter();
                MenuGetter menu = new MenuGetter(this, adapter);
                // The stored menu id is compared, ignoring case, with every child id in group
                // order, and the first match wins. Portfolio, profit-and-loss and discover matches
                // also set their cancel-required cache flags before navigating. When nothing
                // matches, defaultMenu runs.
                String storeDefaultMenuId = MenuGetter.getLastSelectedMenu(this);
                PoemsApplication poemsApplication = (PoemsApplication) this.getApplication();
                if (storeDefaultMenuId != null) {
                    // Find the last selected menu and move to it

                    for (int group = 0; group < adapter.getGroupCount(); group++) {
                        for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                            if (storeDefaultMenuId.equalsIgnoreCase(adapter.getChild(group, child).getId())) {
                                showToolBarTitle();
                                setToolBarTitle(adapter.getChild(group, child).getDisplayName());

                                adapter.setmChildSelectedPos(child);
                                adapter.setmGroupSelectedPos(group);

                                if (menu.isPortfolio(group, child)) {
                                    AppCache.getInstance(this).put("PORTFOLIO_IS_CANCEL_REQUIRED", true);
                                }
                                if (menu.isProfitAndLoss(group, child)) {
                                    AppCache.getInstance(this).put("PNL_IS_CANCEL_REQUIRED", true);
                                }
                                if (menu.isDiscover(group, child)) {
                                    AppCache.getInstance(this).put("DISCOVER_IS_CANCEL_REQUIRED", true);
                                }

                                menu.moveToSelectedMenu(group, child, R.id.fl_contentLayout);
                                // Pending push and parked bundles are replayed only after the base
                                // menu screen is in place, so they stack above it.
                                navigationBasedOnPush();
                                return;
                            }
                        }
                    }

                }

                defaultMenu(menu);
                navigationBasedOnPush();
            }
        }

    }

    private void defaultMenu(MenuGetter menu) {
        // Opens the first child of group 0 unless isChildAvailable(0) returns the request-failed
        // code, in which case the settings screen opens as a fallback.
        if (menu.isChildAvailable(0) != Constants.ERRORCODES.REQUEST_FAILED_ERROR.value) {
            menu.moveToSelectedMenu(0, 0, R.id.fl_contentLayout);
        } else {
            moveToSettingsScreen(null,R.id.fl_contentLayout,true,false);
        }
    }

    public String getOTPFromSecretKey() {

        // Returns an empty string when no linked account is stored for the encoded account number,
        // or when any exception occurs. Callers cannot tell those cases apart from the value
        // alone.
        String otp = "";
        try {
            OtpProvider otpProvider = OtpProvider.getInstance(this);
            LinkedAccount account = getDbHelper().getAccount(otpProvider.encodeString(PoemsUtils.getAccountNo(this)));
            if (account != null) {
                otp = otpProvider.getPhillipOTP(account.getSecretKey(), account.getAccountNo(), 6, PoemsTokenUtils.getTime(MainMobileActivity.this));
            }

        } catch (OtpSourceException e) {
            otp = "";
            e.printStackTrace();
        } catch (Exception e) {
            otp = "";
            e.printStackTrace();
        }
        return otp;
    }

    @Override
    public void moveOnErrorForInitialRequestsFailure() {
        // Any failure of the initial requests leads back to login with a fixed error string.
        moveToLogin(getString(com.brivibex.core.R.string.ERROR_FIRST_THREE_REQUEST_FAILURE), true, false, false);
    }

    public IMainMobilePresenter getmMobileModel() {
        return mMobileModel;
    }

    public void setmMobileModel(MobileModel mMobileModel) {
        this.mMobileModel = mMobileModel;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public void setDrawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }


    public MSFExpandableListAdapter<Integer, Menu> getmMenuMSFExpandableListAdapter() throws NullPointerException {
        // Returns null until updateAdapter has set an adapter. The cast is unchecked, so the
        // adapter type is assumed.
        ExpandableListView menuListView = (ExpandableListView) findViewById(R.id.lv_global_menu);
        return (MSFExpandableListAdapter) menuListView.getExpandableListAdapter();
    }

    @Override
    public void onBackPressed() {
        // Delegates directly to the base class. Back presses that reach onKeyUp are handled there
        // instead.
        super.onBackPressed();
    }

    public boolean isDrawerOpen() {
        return drawer.isDrawerOpen(Gravity.LEFT);
    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.LEFT);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every back key is consumed and returns true, whatever happens below. The progress loader
        // is hidden first so it cannot stay over the new screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgress();
            if (isDrawerOpen()) {
                closeDrawer();
            } else {
                final FragmentManager fragmentManager = getSupportFragmentManager();
                FrameLayout topLayout = (FrameLayout) findViewById(R.id.fl_contentLayout);
                // A single child view means only the base screen is showing. The fragment may
                // handle the key itself, and otherwise the exit prompt appears. A null or
                // non-CommonFragment throws inside the try, is logged, and also leads to the
                // prompt.
                if (topLayout != null && topLayout.getChildCount() == 1) {
                    CommonFragment fragment = (CommonFragment) fragmentManager
                            .findFragmentById(R.id.fl_contentLayout);
                    boolean isPreesHandled = false;
                    try {
                        isPreesHandled = fragment.onKeyDown(keyCode, event);
                        if(isPreesHandled){
                            return true;
                        }
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                    exitAlert();

                } else {
                    // Any exception on the pop path, for example from an empty back stack, is
                    // logged and the key still counts as handled.
                    try {
                        FragmentManager.BackStackEntry backStackTag = fragmentManager
                                .getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                        String topFragmentTag = backStackTag.getName();
                        CommonFragment fragment = (CommonFragment) fragmentManager
                                .findFragmentById(R.id.fl_contentLayout);

                        FrameLayout linearLayout = (FrameLayout) findViewById(R.id.fl_contentLayout);
                        boolean isPreesHandled = false;
                        // The top fragment gets first refusal. If it handles the key, no pop
                        // happens.
                        isPreesHandled = fragment.onKeyDown(keyCode, event);
                        if(isPreesHandled){
                            return true;
                        }

                        //**To make the previous visible
                        if(linearLayout.getChildCount() > 1){
                            // Shows the view directly under the top fragment's view again before
                            // the pop, so the screen being returned to is visible.
                            linearLayout.getChildAt(linearLayout.getChildCount()-2).setVisibility(View.VISIBLE);
                        }


                        // Lifecycle callbacks are called by hand: the outgoing fragment is paused
                        // before the pop, and the new top fragment is resumed after it.
                        fragment.setFragmentInOnResumeState(false);
                        fragment.onPause();


                        fragmentManager.popBackStackImmediate();

                        // if there is no fragment in the stack then do not do this
                        if (fragmentManager.getBackStackEntryCount() != 0) {
                            // The new top is found by using its back-stack entry name as a
                            // fragment tag, so fragments must be added with a tag equal to their
                            // back-stack name.
                            CommonFragment topFragment = (CommonFragment) fragmentManager.findFragmentByTag(
                                    fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());

                            topFragment.onResume();
                        } else {
                            // With the stack now empty, whatever remains in the content frame is
                            // resumed if there is one.
                            CommonFragment newFragment = (CommonFragment) fragmentManager.findFragmentById(R.id.fl_contentLayout);
                            if (newFragment != null) {
                                newFragment.onResume();
                            }
                        }
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }

                }
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MSFLog.msg(TAG,"OnStop of Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The application's current-activity pointer is cleared only if it still points to this
        // instance, so a newer activity that has already registered itself is left alone.
        clearReferences();
        StreamerController.getInstance().clearAllStreamingData();
    }

    public void exitAlert() {
        // OK empties the whole AppCache before finishing, so nothing cached survives into the next
        // session. Cancel just dismisses the dialog.
        MSFDialog.alertDialog(this, 0, getResources().getString(R.string.POEMS_LBL_TITLE),
                getResources().getString(com.brivibex.core.R.string.POEMS_EXIT_APP),
                PoemsMobileUtils.getString(this, R.string.PHILLIP_DIALOG_OK),
                PoemsMobileUtils.getString(this, com.brivibex.core.R.string.POEMS_BTN_CANCEL),
                true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... args) {
                        if (action == MSFDialog.Action.OK) {
                            AppCache.getInstance(MainMobileActivity.this).clearCache();
                            MainMobileActivity.this.finish();
                        } else {
                            ((DialogInterface) args[1]).dismiss();
                        }
                    }
                });
    }

    @Override
    public void setToolBarTitle(String title) {
        toolbarTitle.setText(title);
    }

    public void setToolBarTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }

    public void hideToolBarTitle() {

        toolbarTitle.setVisibility(View.GONE);
    }

    public Toolbar getToolBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * A single slot: setting a new observer replaces the old one, and null turns forwarding off.
     */
    private DrawerListener mDrawerListener = null;

    public DrawerListener getmDrawerListener() {
        return mDrawerListener;
    }

    public void setmDrawerListener(DrawerListener mDrawerListener) {
        this.mDrawerListener = mDrawerListener;
    }

    /**
     * Mirrors the platform drawer callbacks so a fragment can follow drawer movement through
     * setmDrawerListener. The hamburger tap also fires onDrawerSlide with a null view and offset
     * 0.
     */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment fragment, Bundle bundle) {
        // The tag is Class.toString, which gives the form "class <qualified name>". A fragment
        // must be added under exactly that string to receive the result; with no match the result
        // is dropped.
        String fragmentName = fragment.getClass().toString();
        CommonFragment fragmentByTag = (CommonFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fragmentByTag != null) {
            fragmentByTag.onSuccessDialog(fragment, bundle);
        }
    }

    @Override
    public void onFailure(CommonDialogFragment fragment) {
        // Uses the same tag rule as onSuccessDialog, so failures reach only a fragment tagged with
        // the dialog's class string.
        String fragmentName = fragment.getClass().toString();
        CommonFragment fragmentByTag = (CommonFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fragmentByTag != null) {
            fragmentByTag.onFailure(fragment);
        }
    }

    @Override
    public void errorConfirmListner(boolean isException) {

    }

    @Override
    public void errorOkClickListner(boolean isException) {

    }


    public void invalidateOptionsMenuForFragment() {
        invalidateOptionsMenu();

    }


    @Override
    public boolean isFragmentAvailable() {
        // Fixed answers to the base activity's hooks: a fragment is always reported as available
        // and streaming additions are always refused. moveToScreen below takes no action in this
        // activity.
        return true;
    }

    @Override
    public boolean isStreamingCanBeAdded(String symbol, String exchange, String type) {
        return false;
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment fragment, boolean isAddToBackStack, boolean isReplace) {

    }

    public void showToolBarTitle() {
        toolbarTitle.setVisibility(View.VISIBLE);
    }

    public void showToolBar() {
        getSupportActionBar().show();
    }

    public void hideToolbarProductIcon() {

        // Looks the toolbar up again by id rather than using the bound field, and expects it to
        // contain a product icon view.
        if (findViewById(R.id.toolbar) != null) {
            Toolbar commonToolBar = (Toolbar) findViewById(R.id.toolbar);
            if (commonToolBar != null) {
                TextView toolbarProductIcon = (TextView) commonToolBar.findViewById(R.id.toolbarProductIcon);
                toolbarProductIcon.setVisibility(View.GONE);
                toolbarProductIcon.invalidate();
            }
        }
    }

    public void showToolbarProductIcon() {

        if (findViewById(R.id.toolbar) != null) {
            Toolbar commonToolBar = (Toolbar) findViewById(R.id.toolbar);
            if (commonToolBar != null) {
                TextView toolbarProductIcon = (TextView) commonToolBar.findViewById(R.id.toolbarProductIcon);
                toolbarProductIcon.setVisibility(View.VISIBLE);
                toolbarProductIcon.invalidate();
            }
        }
    }

    public FrameLayout getTopContentLayout() {
        return topContentLayout;
    }

    @Override
    public boolean getUserVisibleHint() {
        // Always reports the activity as visible to the user.
        return true;
    }

    // hide keyboard
    public static void hideSoftKeyboard(Activity activity) {
        // Hides the keyboard only when some view has focus, because the window token comes from
        // that view.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /* inflates the demo info bar the first time, afterwards only shows it again */

    public void enableDemoBottomInfoBar() {
        // The demo text is rebuilt on every enable, so the span picks up the account-opening URL
        // cached at that moment.
        if (demoBottomInfoViewHolder == null) {
            demoBottomView = viewStubDemoBottomInfo.inflate();
            demoBottomInfoViewHolder = new MainMobileActivity.DemoBottomInfoViewHolder(demoBottomView);
            updateDemoInfoView();
        } else {
            viewStubDemoBottomInfo.setVisibility(View.VISIBLE);
            updateDemoInfoView();
        }
    }

    /* this is used to disable the view - always keep it hidden*/

    public void disableDemoBottomInfoBar() {
        // Before the first inflation this hides only the stub, and a later enable still inflates
        // it because the holder is still null.
        viewStubDemoBottomInfo.setVisibility(View.GONE);
    }

    public void enableShortCutBar() {
        // On live accounts the inflated bar is pinned to the bottom of its parent. Its params are
        // cast to RelativeLayout's, so the stub's parent must be a RelativeLayout.
        if (shortCutViewHolder == null) {
            shortcutView = viewStubShortcut.inflate();
            shortCutViewHolder = new MainMobileActivity.ShortCutViewHolder(shortcutView);
            if(PoemsUtils.isLiveAccount(MainMobileActivity.this)){
                RelativeLayout.LayoutParams shortcutViewLayoutParam = (RelativeLayout.LayoutParams) shortcutView.getLayoutParams();
                shortcutViewLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            setupshortcut();
        } else {
            viewStubShortcut.setVisibility(View.VISIBLE);
            setupshortcut();
        }

    }

    /* it always hides the short cut bar*/

    public void disableshortcutBar() {
        // After inflation the stub forwards visibility to the inflated bar, so this hides the
        // whole bar.
        viewStubShortcut.setVisibility(View.GONE);
    }

    /**
     * Binds the five shortcut slots. Each slot has a container, an icon text and a label, all
     * filled by setupshortcut.
     */
    public class ShortCutViewHolder {

        public ShortCutViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.first_shortcut)
        LinearLayout firstShortcut;
        @BindView(R.id.second_shortcut)
        LinearLayout secondShortcut;
        @BindView(R.id.third_shortcut)
        LinearLayout thirdShortcut;
        @BindView(R.id.fourth_shortcut)
        LinearLayout fourthShortcut;
        @BindView(R.id.fifth_shortcut)
        LinearLayout fifthShortcut;
        @BindView(R.id.first_icon_txt)
        TextView firstIconTxt;
        @BindView(R.id.second_icon_txt)
        TextView secondIconTxt;
        @BindView(R.id.third_icon_txt)
        TextView thirdIconTxt;
        @BindView(R.id.fourth_icon_txt)
        TextView fourthIconTxt;
        @BindView(R.id.fifth_icon_txt)
        TextView fifthIconTxt;
        @BindView(R.id.first_text)
        TextView firstText;
        @BindView(R.id.second_text)
        TextView secondText;
        @BindView(R.id.third_text)
        TextView thirdText;
        @BindView(R.id.fourth_text)
        TextView fourthText;
        @BindView(R.id.fifth_text)
        TextView fifthText;

        /**
         * Reads the slot's preference at click time, so a preference rewritten by setupshortcut
         * takes effect at once. A failure to read or navigate is printed and the click is ignored.
         */
        @OnClick({R.id.second_icon_txt, R.id.first_icon_txt, R.id.third_icon_txt, R.id.fourth_icon_txt, R.id.fifth_icon_txt})
        public void onClick(View view) {
            AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(MainMobileActivity.this);
            switch (view.getId()) {
                case R.id.first_icon_txt:


                    try {
                        shortcutMoveTo(appPreferenceGetData.getFirstShortCutKeyPrefer());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.second_icon_txt:

                    try {
                        shortcutMoveTo(appPreferenceGetData.getSecondShortCutKeyPrefer());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.third_icon_txt:

                    try {
                        shortcutMoveTo(appPreferenceGetData.getThirdShortCutKeyPrefer());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.fourth_icon_txt:

                    try {
                        shortcutMoveTo(appPreferenceGetData.getFourthShortCutKeyPrefer());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.fifth_icon_txt:

                    try {
                        shortcutMoveTo(appPreferenceGetData.getFifthShortCutKeyPrefer());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    /**
     * Binds only the demo info text view that updateDemoInfoView fills.
     */
    public class DemoBottomInfoViewHolder {

        public DemoBottomInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.demoInfoText)
        TextView demoInfoTxt;
    }

    private void shortcutMoveTo(int shortcutMenu) {

        // Numeric codes follow setupIcon(int). On demo accounts, codes 2, 6, 9 and 11 show the
        // not-supported popup, and other codes navigate.
        if (!PoemsUtils.isLiveAccount(MainMobileActivity.this) && (shortcutMenu == 2 || shortcutMenu == 6 || shortcutMenu == 9 || shortcutMenu == 11)) {
            demoNotSupportedPopUp();
        } else {

            // Each case navigates only when its target is not already the top fragment, so
            // repeated taps do not stack copies. For example, code 13 does nothing when the PNL
            // list or the PNL disclaimer is showing. Codes outside 0 to 14 do nothing.
            switch (shortcutMenu) {
                case 0:
                    if (!isTopFragment(WatchlistFragment.class)) {
                        moveToWatchlistMenuScreen(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case 1:
                    if (!isTopFragment(SearchFragment.class)) {
                        Bundle args = new Bundle();


                        args.putString("MENU_SEARCH_TO_TRADE", "1");
                        sendAllLogoutWhenMenu();
                        moveToTradeMenuScreen(args, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case 2:
                    if (!isTopFragment(AccountSummaryFragment.class) && !isTopFragment(PortfolioDisclaimerFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToPortfolioFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case 3:
                    if (!isTopFragment(AlertsBasefragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToAlertsFragment(null, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case 4:
                    if (!isTopFragment(OrderStatusFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToOrderStatusScreen(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case 5:
                    if (!isTopFragment(TopMoversFragment.class)) {
                        moveToTopMoversFragment(null, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case 6:
                    if (!isTopFragment(UTBasketFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToUTBasketFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case 7:
                    if (!isTopFragment(NewsFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToNewsFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case 8:
                    if (!isTopFragment(OutStandingPositionFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToOutStandingFragment(null, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case 9:
                    if (!isTopFragment(OnlineFormsBaseFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToOnlineFormsFragment(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                case 10:
                    if (!isTopFragment(Transactionhistory.class)) {
                        sendAllLogoutWhenMenu();
                        moveToTransactionHistoryFragment(null, R.id.fl_contentLayout, false, true);
                    }

                    break;
                case 11:
                    if (!isTopFragment(FXInvestFragment.class)) {

                        moveToFXInvestFragment(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                case 12:
                    if (!isTopFragment(RegularSavingPlanFragment.class)) {
                        moveToRegularSavingPlanScreen(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                case 13:
                    if (!(isTopFragment(ListPNLFragment.class) || isTopFragment(PNLDisclaimerFragment.class))) {
                        moveToPNL(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case 14:
                    if (!isTopFragment(EconomicCalendarFragment.class)) {
                        moveToEconomicCalendarFragment(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                default:

                    break;
            }
        }
    }

    private void shortcutMoveTo(String id) {
        String shortcutMenu = id;
        // On demo accounts the ids Portfolio, UTBasket, OnlineForms and FXInvest, compared
        // ignoring case, are blocked. A null id throws here.
        if (!PoemsUtils.isLiveAccount(MainMobileActivity.this) && (shortcutMenu.equalsIgnoreCase("Portfolio") || shortcutMenu.equalsIgnoreCase("UTBasket")
                || shortcutMenu.equalsIgnoreCase("OnlineForms") || shortcutMenu.equalsIgnoreCase("FXInvest"))) {
            demoNotSupportedPopUp();
        } else {

            // The switch on a String is case-sensitive, unlike the demo check above. An id that
            // differs only in case reaches default and does nothing. Each case skips navigation
            // when its screen is already on top.
            switch (shortcutMenu) {
                case "Watchlist":
                    if (!isTopFragment(WatchlistFragment.class)) {
                        moveToWatchlistMenuScreen(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "Trade":
                    if (!isTopFragment(SearchFragment.class)) {
                        Bundle args = new Bundle();


                        args.putString("MENU_SEARCH_TO_TRADE", "1");
                        sendAllLogoutWhenMenu();
                        moveToTradeMenuScreen(args, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case "Portfolio":
                    if (!isTopFragment(AccountSummaryFragment.class) && !isTopFragment(PortfolioDisclaimerFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToPortfolioFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "Alert":
                    if (!isTopFragment(AlertsBasefragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToAlertsFragment(null, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case "OrderStatus":
                    if (!isTopFragment(OrderStatusFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToOrderStatusScreen(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "TopMover":
                    if (!isTopFragment(TopMoversFragment.class)) {
                        moveToTopMoversFragment(null, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case "UTBasket":
                    if (!isTopFragment(UTBasketFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToUTBasketFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "News":
                    if (!isTopFragment(NewsFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToNewsFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "OSPayment":
                    if (!isTopFragment(OutStandingPositionFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToOutStandingFragment(null, R.id.fl_contentLayout, true, true);
                    }

                    break;
                case "OnlineForms":
                    if (!isTopFragment(OnlineFormsBaseFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToOnlineFormsFragment(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                case "TransactionHistory":
                    if (!isTopFragment(Transactionhistory.class)) {
                        sendAllLogoutWhenMenu();
                        moveToTransactionHistoryFragment(null, R.id.fl_contentLayout, false, true);
                    }

                    break;
                case "FXInvest":
                    if (!isTopFragment(FXInvestFragment.class)) {

                        moveToFXInvestFragment(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                case "ProfitnLoss":
                    if (!(isTopFragment(ListPNLFragment.class) || isTopFragment(PNLDisclaimerFragment.class))) {
                        moveToPNL(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "EconomicCalendar":
                    if (!isTopFragment(EconomicCalendarFragment.class)) {
                        moveToEconomicCalendarFragment(null, R.id.fl_contentLayout, false, true);
                    }
                    break;
                case "Discover":
                    if (!isTopFragment(StockDiscoverFragment.class) && !isTopFragment(StockDiscoverDisclaimerFragment.class)) {
                        moveToDiscoverFragment(null, R.id.fl_contentLayout, true, true, 5);
                    }
                    break;
                case "Settings":
                    if (!isTopFragment(SettingsFragment.class)) {
                        sendAllLogoutWhenMenu();
                        // The shared settings flag is set to "0" before the settings screen is
                        // opened.
                        Constants.setting = "0";
                        moveToSettingsScreen(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "Help":
                    if (!isTopFragment(HelpFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToHelpFragment(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "eStatement":
                    if (!isTopFragment(EStatementEnrollFragment.class) && !isTopFragment(EStatementFragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveEStatement(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                case "inbox":
                    if (!isTopFragment(InboxBasefragment.class) && !isTopFragment(InboxBasefragment.class)) {
                        sendAllLogoutWhenMenu();
                        moveToInbox(null, R.id.fl_contentLayout, true, true);
                    }
                    break;
                default:

                    break;
            }
        }
    }

    public void animateHamburger(boolean isSet) {
        // true unlocks the drawer and animates the toggle's slide offset from 1 to 0, which morphs
        // the arrow back into a hamburger. false locks the drawer closed and animates from 0 to 1,
        // which shows the arrow.
        int start = 0, end = 1;
        if (isSet) {
            getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            start = 1;
            end = 0;
        } else {
            getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        ValueAnimator anim = ValueAnimator.ofFloat(start, end);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float slideOffset = (Float) valueAnimator.getAnimatedValue();
                // Feeds the animated offset to the toggle as if the drawer were moving, so the
                // icon morphs while the drawer itself stays put.
                toggle.onDrawerSlide(getDrawer(), slideOffset);
            }
        });
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.start();
    }


    @Override
    protected void onPause() {

        super.onPause();
        // The menu is saved before the receiver registered in onResume is removed.
        storeMenuId();
        unregisterReceiver(receiver);
    }

    public void storeMenuId() {
        MSFExpandableListAdapter<Integer, Menu> adapter = getmMenuMSFExpandableListAdapter();
        if (adapter != null) {
            // With the landing preference "LastViewed", the current selection's child id is saved,
            // which needs valid selected positions. Any other landing value is saved as the menu
            // id itself and is matched against child ids on the next start.
            String landingPage = AppPreferenceGetData.getLandingPageValues(false, this);
            if (landingPage.equalsIgnoreCase("LastViewed")) {
                MenuGetter.setLastSelectedMenu(adapter.getChild(adapter.getmGroupSelectedPos(), adapter.getmChildSelectedPos()).getId(), this);
            } else {
                MenuGetter.setLastSelectedMenu(landingPage, this);
            }
        }
    }

    private void clearReferences() {
        Activity currActivity = ((PoemsApplication) getApplicationContext()).getCurrentActivity();
        if (this.equals(currActivity))
            ((PoemsApplication) getApplicationContext()).setCurrentActivity(null);
    }

    private void navigationBasedOnSGX() {

        PoemsApplication poemsApp = (PoemsApplication) getApplication();

        // Each of the four parked bundles is used at most once, only after the two-factor step,
        // and then cleared. Several present at once open their screens one after another in this
        // order; while TOTP is unchecked they stay parked.
        if (poemsApp != null && poemsApp.getSgxDataBundle() != null && isTOTPChecked) {
            Bundle sgxBundle = poemsApp.getSgxDataBundle();
            moveToTradeMenuScreen(sgxBundle, R.id.fl_contentLayout, true, false);
            makeSGXBundleNull();
        }

        if (poemsApp != null && poemsApp.getAlertDataBundle() != null && isTOTPChecked) {
            Bundle alertBundle = poemsApp.getAlertDataBundle();
            navigateTOPriceAlertScreen(alertBundle);
            makeAlertBundleNull();
        }
        if (poemsApp != null && poemsApp.getStockAnalyticDataBundle() != null && isTOTPChecked) {
            Bundle stockBundle = poemsApp.getStockAnalyticDataBundle();
            navigateToQuoteDetailFragment(stockBundle);
            makeStockAnalyticBundleNull();
        }
        if (poemsApp != null && poemsApp.getIntentDataBundle() != null && isTOTPChecked) {
            Bundle intentBundle = poemsApp.getIntentDataBundle();
            moveToTradeMenuScreen(intentBundle, R.id.fl_contentLayout, true, false);
            makeIntentBundleNull();
        }

    }

    private void navigationToSecurePIN(Bundle bundle) {
        // Only the cache flag is set, not the field, so the current moveToDefaultScreen call does
        // not continue into menu navigation.
        AppCache.getInstance(this).put("TOTP_CHECKED", true);
        moveToSecurePinFragment(bundle, R.id.fl_contentLayout, true, false);
    }

    private void navigationToSetup(Bundle bundle) {
        // Like navigationToSecurePIN, this sets the cache flag so a later call treats the user as
        // checked, and then opens the setup screen.
        AppCache.getInstance(this).put("TOTP_CHECKED", true);
        moveToTotpSetupFragment(bundle, R.id.fl_contentLayout, true, false);
    }

    private void navigateToQuoteDetailFragment(Bundle bundle) {
        if (bundle != null) {
            String product = bundle.getString("producttype");
            String market = bundle.getString("market");
            String exchange = bundle.getString("exchange");
            String company_code = bundle.getString("companycode");
            String product_icon = bundle.getString("producticon");
            String company_name = bundle.getString("countername");
            CounterList item = new CounterList();
            item.setProduct(product);
            item.setMarket(market);
            item.setExchange(exchange);
            item.setProductIcon(product_icon);
            // The counter id joins the fields with slashes, for example "ST/M1/E1/C1". A missing
            // field appears as the text "null".
            String counterId = product + "/" + market + "/" + exchange + "/" + company_code;
            item.setCounterID(counterId);
            item.setName(company_name);
            Gson gson = new Gson();
            String counter = gson.toJson(item);
            Bundle args = new Bundle();
            args.putString("counterObj", counter);
            // ST and CFDDMA products open at position 4, and CFD outside the FX market at position
            // 2. Any other product, including CFD in FX, passes no position.
            if("ST".equalsIgnoreCase(product) || "CFDDMA".equalsIgnoreCase(product)) {
                args.putInt("position", 4);
            } else if ("CFD".equalsIgnoreCase(product) && !"FX".equalsIgnoreCase(market)) {
                args.putInt("position", 2);
            }
            moveToQuoteDetailsScreen(args, R.id.fl_contentLayout, true, false);
        }
    }

    // Navigating to Price ALert Screen
    private void navigateTOPriceAlertScreen(Bundle bundle) {
        // Builds the same counter object as the quote route, but stores it under WATCHLISTID, the
        // key the price alert screen reads.
        if (bundle != null) {
            String product = bundle.getString("producttype");
            String market = bundle.getString("market");
            String exchange = bundle.getString("exchange");
            String company_code = bundle.getString("companycode");
            String product_icon = bundle.getString("producticon");
            String company_name = bundle.getString("countername");
            CounterList item = new CounterList();
            item.setProduct(product);
            item.setMarket(market);
            item.setExchange(exchange);
            item.setProductIcon(product_icon);
            String counterId = product + "/" + market + "/" + exchange + "/" + company_code;
            item.setCounterID(counterId);
            item.setName(company_name);

            Gson gson = new Gson();
            String counter = gson.toJson(item);
            Bundle args = new Bundle();
            args.putString("WATCHLISTID", counter);
            moveToPriceAlertScreen(args,  R.id.fl_contentLayout, true,false);
        }
    }

    /**
     * A clone of the push bundle, so the shared one can be cleared while a screen or the dialog
     * still uses this copy. It is cleared after trade routes and by makeNotificationEmpty, but
     * kept after alert and inbox routes.
     */
    Object notificationBundleCopy = null;

    private void navigationBasedOnPush() {
        // Parked bundles are handled first, then the push bundle.
        navigationBasedOnSGX();
        PoemsApplication poemsApp = (PoemsApplication) getApplication();
        if (poemsApp.getNotificationBundle() == null) {
            return;
        }
        // The clone is a shallow copy, so the bundle handed to the target screen is untouched by
        // the clear() calls below.
        notificationBundleCopy = poemsApp.getNotificationBundle().clone();
        Bundle bundle = (Bundle) notificationBundleCopy;
        String notifyType = bundle.getString("NotifyType");
        // NotifyType "3" and "2" open trade, "4" opens alerts, and "1" or "7" open the inbox. Any
        // other type navigates nowhere, but the shared bundle is still cleared.
        if (String.valueOf(3).equalsIgnoreCase(notifyType)) {
            moveToTradeMenuScreen(bundle, R.id.fl_contentLayout, true, false);
            notificationBundleCopy = null;
        } else if (String.valueOf(2).equalsIgnoreCase(notifyType)) {
            moveToTradeMenuScreen(bundle, R.id.fl_contentLayout, true, false);
            notificationBundleCopy = null;
        } else if (String.valueOf(4).equalsIgnoreCase(notifyType)) {
            moveToAlertsFragment(bundle, R.id.fl_contentLayout, false, false);
        } else if (String.valueOf(1).equalsIgnoreCase(notifyType) || String.valueOf(7).equalsIgnoreCase(notifyType)) {
            moveToInbox(bundle, R.id.fl_contentLayout, false, false);
        }
        if (poemsApp.getNotificationBundle() != null) {
            poemsApp.getNotificationBundle().clear();
            poemsApp.setNotificationBundle(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isOnStartCalled is set only before the first restart, so only the first resume after
        // launch skips showAlertConfirmationsDialog.
        if (!onRestartCalled) {
            isOnStartCalled = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRestartCalled = true;
    }

    private void showAlertConfirmationsDialog() {
        if (isOnStartCalled) {
            return;
        }
        final PoemsApplication poemsApp = (PoemsApplication) getApplication();
        navigationBasedOnSGX();
        if (poemsApp != null && poemsApp.getNotificationBundle() != null) {

            // Bundles not marked as coming from a push notification are left in place for
            // navigationBasedOnPush to route later.
            if (!poemsApp.getNotificationBundle().containsKey(MSFPush.FROM_PUSHNOTIFICATION)) {
                return;
            }
            Bundle bundlePush = poemsApp.getNotificationBundle();
            final AlertDialog alertDialog = MSFDialog.alertDialogWithView(this, 0, "", "", getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM),
                    getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.alert_pushnotification,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... args) {
                            PoemsApplication poemsApp = (PoemsApplication) getApplication();
                            if (poemsApp.getNotificationBundle() != null) {
                                poemsApp.getNotificationBundle().clear();
                                poemsApp.setNotificationBundle(null);
                            }
                        }
                    });
            // Clearing these window flags and asking for a visible soft input lets the dialog take
            // focus and keyboard input.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // The dialog cannot be dismissed by back or an outside tap; only its two buttons close
            // it.
            alertDialog.setCancelable(false);


            String title = bundlePush.getString("title");
            String message = bundlePush.getString("message");
            final String notifyType = bundlePush.getString("NotifyType");


            // These lookups expect the dialog's custom layout to be created already, since they go
            // through the dialog's own views.
            TextView titleTextView = (TextView) alertDialog.findViewById(R.id.tv_push_title);
            TextView messageTextView = (TextView) alertDialog.findViewById(R.id.tv_push_msg);
            titleTextView.setText(title);
            messageTextView.setText(message);
            applyThemeColor(titleTextView);

            TextView okBtn = (TextView) alertDialog.findViewById(R.id.tv_push_trade);
            notificationBundleCopy = poemsApp.getNotificationBundle().clone();
            // The confirm label changes for alert (4) and inbox (1 or 7) types. Trade types keep
            // the label the dialog was built with.
            if (String.valueOf(4).equalsIgnoreCase(notifyType)) {
                okBtn.setText(getResources().getString(com.brivibex.core.R.string.ALERT_NOTIFICATION_BTN_ANNOUNCE));
            } else if (String.valueOf(1).equalsIgnoreCase(notifyType) || String.valueOf(7).equalsIgnoreCase(notifyType)) {
                okBtn.setText(getResources().getString(com.brivibex.core.R.string.UT_RSP_TITLE));
            }

            okBtn.setEnabled(true);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same NotifyType routing as navigationBasedOnPush, but reads the
                    // clone captured when the dialog opened, because the shared bundle has already
                    // been cleared by then.
                    Bundle bundle = (Bundle) notificationBundleCopy;
                    if (String.valueOf(3).equalsIgnoreCase(notifyType)) {
                        moveToTradeMenuScreen(bundle, R.id.fl_contentLayout, true, false);
                        notificationBundleCopy = null;
                    } else if (String.valueOf(2).equalsIgnoreCase(notifyType)) {
                        moveToTradeMenuScreen(bundle, R.id.fl_contentLayout, true, false);
                        notificationBundleCopy = null;
                    } else if (String.valueOf(4).equalsIgnoreCase(notifyType)) {
                        moveToAlertsFragment(bundle, R.id.fl_contentLayout, false, false);
                    } else if (String.valueOf(1).equalsIgnoreCase(notifyType) || String.valueOf(7).equalsIgnoreCase(notifyType)) {
                        moveToInbox(bundle, R.id.fl_contentLayout, false, false);
                    }
                    PoemsApplication poemsApp = (PoemsApplication) getApplication();
                    if (poemsApp.getNotificationBundle() != null) {
                        poemsApp.getNotificationBundle().clear();
                        poemsApp.setNotificationBundle(null);
                    }
                    alertDialog.dismiss();
                }
            });
            TextView cancelBtn = (TextView) alertDialog.findViewById(R.id.tv_push_ok);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PoemsApplication poemsApp = (PoemsApplication) getApplication();
                    if (poemsApp.getNotificationBundle() != null) {
                        poemsApp.getNotificationBundle().clear();
                        poemsApp.setNotificationBundle(null);
                    }
                    alertDialog.dismiss();
                }
            });

            // This clears the shared bundle while the dialog is still open. The buttons rely only
            // on the clone in notificationBundleCopy and the captured notifyType.
            makeNotificationBundleNull();
        }
    }

    private void makeNotificationBundleNull() {
        PoemsApplication poemsApp = (PoemsApplication) getApplication();
        if (poemsApp.getNotificationBundle() != null) {
            poemsApp.getNotificationBundle().clear();
            poemsApp.setNotificationBundle(null);
        }
    }

    private void applyThemeColor(TextView titleTextView) {
        // The push title is white on the dark theme and black otherwise, so it stays readable on
        // either background.
        if (ThemeChanger.getsTheme(this) == Constants.THEME_DARK) {
            titleTextView.setTextColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorWhite));
        } else {
            titleTextView.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        }
    }

    public void hideHambergurMenu() {
        // Resyncs and then hides the drawer indicator, so a home-as-up icon set by showCloseIcon
        // or showBackIcon can appear in its place.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
    }

    public void showHamburgerMenu() {
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);

    }

    public void showCloseIcon() {
        // Shows a close icon as the up indicator. The drawer-close handler turns home-as-up off
        // again.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

    }

    public void showBackIcon() {
        // Shows the standard back arrow as the up indicator, which the drawer-close handler later
        // turns off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(com.brivibex.core.R.drawable.abc_ic_ab_back_material);
    }

    public void makeNotificationEmpty() {
        notificationBundleCopy = null;
    }

    @Override
    public void exceptionHandle() {
        // After base handling, the default-screen flow runs again, TOTP gate included.
        super.exceptionHandle();
        moveToDefaultScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so connectivity changes are received only
        // while the activity is resumed.
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Sgx bundle data should be cleared after data is used for this
     * same app session.
     */

    private void makeSGXBundleNull() {
        // The bundle is cleared before the reference is dropped, so anyone still holding the same
        // Bundle sees it empty.
        PoemsApplication poemsApp = (PoemsApplication) getApplication();
        if (poemsApp.getSgxDataBundle() != null) {
            poemsApp.getSgxDataBundle().clear();
            poemsApp.setSgxDataBundle(null);
        }
    }

    private void makeIntentBundleNull() {
        PoemsApplication poemsApp = (PoemsApplication) getApplication();
        // Clears the contents before dropping the reference, so a replayed intent cannot be read
        // again.
        if (poemsApp.getIntentDataBundle() != null) {
            poemsApp.getIntentDataBundle().clear();
            poemsApp.setIntentDataBundle(null);
        }
    }

    /**
     * Alert bundle data should be cleared after data is used for this
     * same app session.
     */

    private void makeAlertBundleNull() {
        // Cleared right after navigateTOPriceAlertScreen has read its fields.
        PoemsApplication poemsApp = (PoemsApplication) getApplication();
        if (poemsApp.getAlertDataBundle() != null) {
            poemsApp.getAlertDataBundle().clear();
            poemsApp.setAlertDataBundle(null);
        }
    }

    /**
     * StockAnalytic bundle data should be cleared after data is used for this
     * same app session.
     */

    private void makeStockAnalyticBundleNull() {
        // Cleared right after navigateToQuoteDetailFragment has built its counter.
        PoemsApplication poemsApp = (PoemsApplication) getApplication();
        if (poemsApp.getStockAnalyticDataBundle() != null) {
            poemsApp.getStockAnalyticDataBundle().clear();
            poemsApp.setStockAnalyticDataBundle(null);
        }
    }

    private void updateDemoInfoView() {
        // The URL is read once and captured by the span, so later cache changes are not seen until
        // the bar is enabled again.
        String accountOpeningUrl = AppCache.getInstance(this).contains("CACHE_ACCOUNT_OPENING") ? (String) AppCache.getInstance(this).get("CACHE_ACCOUNT_OPENING") : "";
        String mAccountOpeningURL = accountOpeningUrl;
        SpannableString text = new SpannableString(mDemoInfoString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(MainMobileActivity.this, PreLoginActivity.class);
                intent.putExtra("pre_login_header", getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                intent.putExtra("type", "ACCOUNTOPENING");
                intent.putExtra("social_urls", mAccountOpeningURL);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }

        };
        final String str = PoemsMobileUtils.getString(this, com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_CLICK_HERE);

        // The span covers the first occurrence of the click-here string. If the string is absent,
        // indexOf returns -1 and setSpan rejects the range.
        final int end = text.toString().indexOf(str) + str.length();

        text.setSpan(clickableSpan, text.toString().indexOf(str), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        demoBottomInfoViewHolder.demoInfoTxt.setText(text);
        // LinkMovementMethod makes the span clickable, and a transparent highlight hides the press
        // highlight.
        demoBottomInfoViewHolder.demoInfoTxt.setMovementMethod(LinkMovementMethod.getInstance());
        demoBottomInfoViewHolder.demoInfoTxt.setHighlightColor(Color.TRANSPARENT);

    }

    private void setupshortcut() {

        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(MainMobileActivity.this);
        try {
            // Holds the five saved slot ids, the default ids offered as replacements, and the ids
            // the presenter reports as allowed.
            ArrayList<String> shortCutPrefer = new ArrayList<String>();
            ArrayList<String> defaultShortCutPrefer = new ArrayList<String>();
            ArrayList<String> menuShortCutPrefer = new ArrayList<String>();

            shortCutPrefer.add(appPreferenceGetData.getFirstShortCutKeyPrefer());
            shortCutPrefer.add(appPreferenceGetData.getSecondShortCutKeyPrefer());
            shortCutPrefer.add(appPreferenceGetData.getThirdShortCutKeyPrefer());
            shortCutPrefer.add(appPreferenceGetData.getFourthShortCutKeyPrefer());
            shortCutPrefer.add(appPreferenceGetData.getFifthShortCutKeyPrefer());

            defaultShortCutPrefer.add("Watchlist");
            defaultShortCutPrefer.add("Trade");
            defaultShortCutPrefer.add("Portfolio");
            defaultShortCutPrefer.add("Alert");
            defaultShortCutPrefer.add("OrderStatus");

            // Replacement happens only when the presenter reports shortcut menus. An empty list
            // keeps the saved preferences as they are.
            if(mMobileModel.getShortcutMenu().size() > 0) {

                for (Menu menu : mMobileModel.getShortcutMenu()) {
                    menuShortCutPrefer.add(menu.getId());
                }

                // replace shortcuts missing from the menu with an unused default one
                for (int i = 0; i < shortCutPrefer.size(); i++) {
                    // A slot whose id is not in the allowed menu gets the first default id not
                    // already in use, and the choice is saved. For example, [Watchlist, News,
                    // Trade, Alert, OrderStatus] without News becomes Portfolio in slot 2. If all
                    // five defaults are in use, the slot is left unchanged.
                    if (!menuShortCutPrefer.contains(shortCutPrefer.get(i))) {
                        for (String id : defaultShortCutPrefer) {
                            if (!shortCutPrefer.contains(id)) {
                                shortCutPrefer.set(i, id);

                                // Set it in pref also
                                switch (i) {
                                    case 0:
                                        appPreferenceGetData.setFirstShortCutKeyPrefer(id);
                                        break;
                                    case 1:
                                        appPreferenceGetData.setSecondShortCutKeyPrefer(id);
                                        break;
                                    case 2:
                                        appPreferenceGetData.setThirdShortCutKeyPrefer(id);
                                        break;
                                    case 3:
                                        appPreferenceGetData.setFourthShortCutKeyPrefer(id);
                                        break;
                                    case 4:
                                        appPreferenceGetData.setFifthShortCutKeyPrefer(id);
                                        break;
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Labels and icons are read back from the preferences, so they reflect any
            // replacements saved above. Any exception is logged and the bar keeps its earlier
            // content.
            setUpText(shortCutViewHolder.firstText, appPreferenceGetData.getFirstShortCutKeyPrefer());
            setupIcon(shortCutViewHolder.firstIconTxt, appPreferenceGetData.getFirstShortCutKeyPrefer());

            setUpText(shortCutViewHolder.secondText, appPreferenceGetData.getSecondShortCutKeyPrefer());
            setupIcon(shortCutViewHolder.secondIconTxt, appPreferenceGetData.getSecondShortCutKeyPrefer());

            setUpText(shortCutViewHolder.thirdText, appPreferenceGetData.getThirdShortCutKeyPrefer());
            setupIcon(shortCutViewHolder.thirdIconTxt, appPreferenceGetData.getThirdShortCutKeyPrefer());

            setUpText(shortCutViewHolder.fourthText, appPreferenceGetData.getFourthShortCutKeyPrefer());
            setupIcon(shortCutViewHolder.fourthIconTxt, appPreferenceGetData.getFourthShortCutKeyPrefer());

            setUpText(shortCutViewHolder.fifthText, appPreferenceGetData.getFifthShortCutKeyPrefer());
            setupIcon(shortCutViewHolder.fifthIconTxt, appPreferenceGetData.getFifthShortCutKeyPrefer());

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

    }

    private void setupIcon(TextView icon_txt, int prefer) {
        // Drawables and params are reset first, because a slot that showed a drawable icon may now
        // need a glyph. Codes outside 0 to 15 leave only the reset.
        resetLeftDrawable(icon_txt);
        if (prefer == 0) {
            icon_txt.setText("$"); //PhillipText.Watchlist
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 1) {

            icon_txt.setText("~"); //PhillipText.Trade
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 2) {
            icon_txt.setText("2"); //PhillipText.Portfolio
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 3) {

            icon_txt.setText("a"); //PhillipText.Alert
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 4) {
            icon_txt.setText("y"); //PhillipText.OrderStatus
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 5) {
            icon_txt.setText("9"); //PhillipText.TopMoves
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 6) {
            icon_txt.setText("#"); //PhillipText.Basket
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 7) {
            icon_txt.setText("v"); //PhillipText.News
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 8) {
            icon_txt.setText("z"); //PhillipText.OutstandingPosition
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 9) {
            icon_txt.setText("w"); //PhillipText.OnlineForms
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 10) {
            icon_txt.setText("!"); //PhillipText.TranactionHistory
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 11) {
            icon_txt.setText("p"); //FX_INVEST
            setTypefaceForIcon(icon_txt);
        } else if (prefer == 12) { // RSP
            addRSPIconToShortCutMenu(icon_txt);
        } else if (prefer == 13) { // PNL
            addIconToShortCutMenuPNL(icon_txt);
        } else if (prefer == 14) {
            addEconomicCalendarIconToShortCutMenu(icon_txt);
        } else if (prefer == 15) {
            addDiscoverIconToShortCutMenu(icon_txt);
        }
    }

    private void setUpText(TextView text, String prefer) {
        // Uses the first menu whose id matches ignoring case and renders its display name as HTML.
        // With no match, the label keeps its previous text.
        for (Menu menu : mMobileModel.getShortcutMenu()) {
            if (menu.getId().equalsIgnoreCase(prefer)) {
                text.setText(PNLUtil.fromHtml(menu.getDisplayName()));
                break;
            }
        }
    }

    private void setupIcon(TextView icon_txt, String prefer) {
        // Case-sensitive match on the slot id. Any unknown id, and Help, get the same glyph.
        resetLeftDrawable(icon_txt);
        switch (prefer) {
            case "Watchlist":
                icon_txt.setText("$"); //PhillipText.Watchlist
                setTypefaceForIcon(icon_txt);
                break;
            case "Trade":
                icon_txt.setText("~"); //PhillipText.Trade
                setTypefaceForIcon(icon_txt);
                break;
            case "Portfolio":
                icon_txt.setText("2"); //PhillipText.Portfolio
                setTypefaceForIcon(icon_txt);
                break;
            case "Alert":
                icon_txt.setText("a"); //PhillipText.Alert
                setTypefaceForIcon(icon_txt);
                break;
            case "OrderStatus":
                icon_txt.setText("y"); //PhillipText.OrderStatus
                setTypefaceForIcon(icon_txt);
                break;
            case "TopMover":
                icon_txt.setText("9"); //PhillipText.TopMoves
                setTypefaceForIcon(icon_txt);
                break;
            case "UTBasket":
                icon_txt.setText("#"); //PhillipText.Basket
                setTypefaceForIcon(icon_txt);
                break;
            case "News":
                icon_txt.setText("v"); //PhillipText.News
                setTypefaceForIcon(icon_txt);
                break;
            case "OSPayment":
                icon_txt.setText("z"); //PhillipText.OutstandingPosition
                setTypefaceForIcon(icon_txt);
                break;
            case "OnlineForms":
                icon_txt.setText("w"); //PhillipText.OnlineForms
                setTypefaceForIcon(icon_txt);
                break;
            case "TransactionHistory":
                icon_txt.setText("!"); //PhillipText.TranactionHistory
                setTypefaceForIcon(icon_txt);
                break;
            case "FXInvest":
                icon_txt.setText("p"); //FX_INVEST
                setTypefaceForIcon(icon_txt);
                break;
            case "ProfitnLoss":
                addIconToShortCutMenuPNL(icon_txt);
                break;
            case "RegularSavingsPlan":
                addRSPIconToShortCutMenu(icon_txt);
                break;
            case "EconomicCalendar":
                addEconomicCalendarIconToShortCutMenu(icon_txt);
                break;
            case "Discover":
                addDiscoverIconToShortCutMenu(icon_txt);
                break;
            case "Settings":
                icon_txt.setText("5"); //PhillipText.Settings
                setTypefaceForIcon(icon_txt);
                break;
            case "Help":
                icon_txt.setText("r"); //PhillipText.Help
                setTypefaceForIcon(icon_txt);
                break;
            case "eStatement":
                addIconToShortCutMenuEStatement(icon_txt);
                break;
            case "inbox":
                addIconToShortCutMenuInbox(icon_txt);
                break;
            default:
                icon_txt.setText("r"); //PhillipText.Help
                setTypefaceForIcon(icon_txt);
                break;
        }
    }

    private void addRSPIconToShortCutMenu(TextView icon_txt){

        // Drawable-based icons clear the text, set the drawable on the left and replace the layout
        // params with wrap-content centred at the top. This one also carries weight 1.0f.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        icon_txt.setText("");
        icon_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rsp_icon_menu_white,0,0,0);
        setTypefaceForIcon(icon_txt);
        icon_txt.setLayoutParams(params);

    }

    private void addIconToShortCutMenuPNL(TextView icon_txt){

        // Same drawable pattern without a weight, so the icon sizes to its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        icon_txt.setText("");
        icon_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pnl_icon_menu_white,0,0,0);
        setTypefaceForIcon(icon_txt);
        icon_txt.setLayoutParams(params);

    }

    private void addIconToShortCutMenuEStatement(TextView icon_txt){

        // Same drawable pattern, without a weight, for the eStatement icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        icon_txt.setText("");
        icon_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.estatement_icon_menu_white,0,0,0);
        setTypefaceForIcon(icon_txt);
        icon_txt.setLayoutParams(params);

    }

    private void addIconToShortCutMenuInbox(TextView icon_txt){

        // Same drawable pattern, without a weight, for the inbox icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        icon_txt.setText("");
        icon_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.inbox_icon_menu_white,0,0,0);
        setTypefaceForIcon(icon_txt);
        icon_txt.setLayoutParams(params);

    }

    private void addEconomicCalendarIconToShortCutMenu(TextView icon_txt){

        // Same drawable pattern with weight 1.0f, like the RSP icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        icon_txt.setText("");
        icon_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.economic_icon_menu_white,0,0,0);
        setTypefaceForIcon(icon_txt);
        icon_txt.setLayoutParams(params);

    }

    private void addDiscoverIconToShortCutMenu(TextView icon_txt){

        // Same drawable pattern, without a weight, for the discover icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        icon_txt.setText("");
        icon_txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.discover_icon_menu_white,0,0,0);
        setTypefaceForIcon(icon_txt);
        icon_txt.setLayoutParams(params);

    }

    private void resetLeftDrawable (TextView textView){
        // Undoes any drawable icon and restores full-width params, so a slot reused for a glyph
        // icon goes back to its text layout.
        textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        LinearLayout.LayoutParams googleArrowLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(googleArrowLayout);
    }

    public DBHelper getDbHelper() {
        // Shares the instance created in initVariables. getOTPFromSecretKey reads through this
        // getter, so it relies on that creation.
        return dbHelper;
    }
}

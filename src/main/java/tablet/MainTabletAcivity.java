/*
 * Runs the tablet main screen: an expandable global menu on the left, a toolbar of switches,
 * spinners and search fields, and a content_middle area where screens are swapped in as fragments.
 * initVariables binds the views, builds the MobileModel presenter and sends the start-up requests.
 * The view callbacks updateAdapter and moveToDefaultScreen then install the menu, run the
 * two-factor token checks and reopen the last selected or the first menu item. Toolbar widgets
 * pass their events to one registered IToolBarClickListener, while the activity itself owns their
 * visibility, text and selected styling. Back presses and back-stack changes decide whether the
 * menu or the back button shows, and navigation bundles waiting on the application object are used
 * once two-factor checking has passed.
 */
package tablet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;
import com.sg.phillip.philliptotp.otp.OtpProvider;
import com.sg.phillip.philliptotp.otp.OtpSourceException;

import common.features.base.PoemsApplication;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.FXInvestFragment;
import common.features.gcm.MSFPush;
import common.features.menu.MSFExpandableListAdapter;
import common.features.menu.MenuGetter;
import common.features.news.mynewstab.MyNewsFragment;
import common.features.news.mynewstab.NewsFragment;
import common.features.news.tablet.NewsNestedFragment;
import common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.model.LinkedAccount;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.poemstoken.securepin.SecurePinFragment;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.trade.TradeInputData;
import common.features.trade.TradeInputValidaterRequest;
import common.features.ui.IDialogListener;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import mobile.IMainMobilePresenter;
import mobile.IMainMobileViewPresenter;
import mobile.MobileModel;

import streamer.StreamerController;

import utils.AppCache;
import utils.Constants;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * 
 * Main activity of the tablet layout: global menu, toolbar and content area
 *
 */
public class MainTabletAcivity extends CommonActivity implements IMainMobileViewPresenter, CommonActivity.IErrorListener, IDialogListener, MyNewsFragment.NewsNestedErrorListener {
    /**
     * Global menu list. updateAdapter installs its adapter, storeMenuId and moveToDefaultScreen
     * read the selection back from that adapter, and setMenuVisibilityTab hides the whole list
     * while setup, PIN or drilled-down screens fill the content area.
     */
    @BindView(R.id.lv_global_menu)
    ExpandableListView mMenuListView;
    @BindView(R.id.content_middle)
    FrameLayout contentMiddle;
    /**
     * Slot for the toolbar-center fragment placed through setToolbarCenterFragment;
     * removeToolbarCenterFragment and closePopUp cast whatever they find here to
     * SearchComponentView.
     */
    @BindView(R.id.center_container)
    FrameLayout center_container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown or hidden by setBackVisibility, usually the opposite of the menu list; initVariables
     * gives it the icon typeface, and a tap runs backOnClickListener.
     */
    @BindView(R.id.backBtn)
    TextView backBtn;
    @BindView(R.id.iconTextLeft)
    TextView iconTextLeft;

    @BindView(R.id.iconTextTitle)
    TextView iconTextTitle;

    @BindView(R.id.iconTextRight)
    TextView iconTextRight;

    @BindView(R.id.ivIconClose)
    ImageView ivIconClose;

    @BindView(R.id.spinnerFirst)
    Spinner spinnerFirst;

    @BindView(R.id.spinnerSecond)
    Spinner spinnerSecond;
    @BindView(R.id.spinnerThird)
    Spinner spinnerThird;

    @BindView(R.id.spinnerFourth)
    Spinner spinnerFourth;

    @BindView(R.id.searchRight)
    EditText searchRight;

    @BindView(R.id.editableTitle)
    EditText editableTitle;
    /**
     * The four switches form one segmented control: each set...SwitchSelected method gives one
     * switch its selected background, resets the other three to transparent, then notifies the
     * listener.
     */
    @BindView(R.id.switchLeft)
    TextView switchLeft;
    @BindView(R.id.switchSecond)
    TextView switchSecond;
    @BindView(R.id.switchRight)
    TextView switchRight;
    @BindView(R.id.switchThird)
    TextView switchThird;

    @BindView(R.id.switchToolBarButtons)
    LinearLayout switchToolBarButtons;
    /**
     * Parent of the spinner and search widgets. The visibility setters for the first spinner, the
     * second spinner and the right search field force it visible; those for the third and fourth
     * spinners leave it alone.
     */
    @BindView(R.id.toolbar_spinnerContainer)
    ConstraintLayout toolBarSpinnerGroupContainer;

    @BindView(R.id.constraint_tabToolbar)
    ConstraintLayout constraintTabToolbar;

    /**
     * Order filter bar that takes the place of constraintTabToolbar; after
     * setUpOrderFilterVisibility runs, exactly one of the two is visible.
     */
    @BindView(R.id.container_orderStatusFilter)
    RelativeLayout tabOrderFilterContainer;

    @BindView(R.id.tv_orderStatusCloseFilter)
    TextView orderStatusCloseFilter;

    /**
     * Uses the same searchRightTextWatcher as searchRight, so typing here reaches the listener's
     * toolbarSearchRight callbacks as if it came from the right search field.
     */
    @BindView(R.id.et_orderStatus_filterText)
    EditText orderStatusFilterText;

    @BindView(R.id.titleSBP)
    TextView titleSBP;

    @BindView(com.brivibex.core.R.id.title)
    TextView title;

    @BindView(R.id.txt_sortTab)
    TextView sortHeatMap;

    /**
     * Null until the demo bar is first inflated. enableDemoBottomInfoBar uses this null check so
     * the ViewStub is inflated only once, since a ViewStub cannot be inflated a second time.
     */
    DemoBottomInfoViewHolder demoBottomInfoViewHolder;
    @BindView(R.id.inflatedDemoBottomInfo)
    ViewStub viewStubDemoBottomInfo;

    /**
     * Demo banner text. updateDemoInfoView turns the click-here phrase inside it into a link, so
     * that phrase must occur in this string.
     */
    @BindString(com.brivibex.core.R.string.DEMO_BOTTOM_INFO)
    String mDemoInfoString;

    /**
     * Two-factor state. moveToDefaultScreen loads these from the AppCache keys TOTP_OPT_IN,
     * TOTP_PAIRED_TO_DEVICE, TOTP_IS_TWOFA_MANDATORY, TOTP_IS_TWOFA_BYPASS, TOTP_CHECKED and
     * TOTP_SHOWREG, and keeps the current value when a key is absent. isShowMenuList and the
     * back-stack listener read them to decide whether the menu may appear.
     */
    private boolean isTOTPChecked = false;
    private boolean isTotpOptin = false;
    private boolean isPairedThisDevice = false;
    private boolean isTwoFaMandatory = false;
    private boolean isTwoFaBypass = false;
    private boolean isShowReg = false;
    /**
     * moveToDefaultScreen sets this to true when the token database file is missing, has no rows
     * or has no entry for this account, and caches it under TOTP_RESETUP_REQUIRED; nothing in this
     * class sets it back to false.
     */
    boolean isResetupRequired = false;
    /**
     * Token account store. initVariables creates it once, and it serves the linked-account lookups
     * in moveToDefaultScreen and getOTPFromSecretKey.
     */
    private DBHelper dbHelper;

    View demoBottomView;
    View shortcutView;

    private boolean isShowMenuList;


    /**
     * Presenter built in initVariables. Every request method in this class goes through it, so
     * none of them may run before initVariables.
     */
    private IMainMobilePresenter mMobileModel = null;
    /**
     * The single receiver of toolbar events; each call to setiToolBarClickListener replaces the
     * previous one.
     */
    private IToolBarClickListener iToolBarClickListener = null;
    /**
     * Set when initVariables finds and consumes the FROM_CHANGE_SETTINGS cache key; that path also
     * skips the notification-device check.
     */
    boolean isActivityRecreateMode = false;

    /**
     * Each spinner listener forwards to iToolBarClickListener only when one is registered; with
     * none set, the selection is dropped. onNothingSelected is not forwarded.
     */
    AdapterView.OnItemSelectedListener spinnerFirstOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (iToolBarClickListener != null) {
                iToolBarClickListener.toolBarFirstSpinnerClicked(adapterView, view, i, l);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    AdapterView.OnItemSelectedListener spinnerSecondOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (iToolBarClickListener != null) {
                iToolBarClickListener.toolbarSpinnerSecondSelected(adapterView, view, i, l);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Returning false leaves the touch unconsumed, so the spinner still handles it after the
     * listener has been told.
     */
    View.OnTouchListener spinnerSecondOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (iToolBarClickListener != null) {
                iToolBarClickListener.toolbarSpinnerSecondTouchListener(view, motionEvent);
            }
            return false;
        }
    };

    AdapterView.OnItemSelectedListener spinnerThirdOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (iToolBarClickListener != null) {
                iToolBarClickListener.toolbarSpinnerThirdSelected(adapterView, view, i, l);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    AdapterView.OnItemSelectedListener spinnerFourthOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (iToolBarClickListener != null) {
                iToolBarClickListener.toolbarSpinnerFourthSelected(adapterView, view, i, l);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    View.OnTouchListener spinnerThirdOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (iToolBarClickListener != null) {
                iToolBarClickListener.toolbarSpinnerThirdTouchListener(view, motionEvent);
            }
            return false;
        }
    };

    /**
     * These watchers call iToolBarClickListener directly, so a listener must be registered before
     * the text in searchRight or orderStatusFilterText changes, including text set from code.
     */
    TextWatcher searchRightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            iToolBarClickListener.toolbarSearchRightBeforeTextChanged(charSequence, i, i1, i2);

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            iToolBarClickListener.toolbarSearchRightOnTextChanged(charSequence, i, i1, i2);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            iToolBarClickListener.toolbarSearchRightafterTextChanged(editable);
        }
    };
    /**
     * Forwards each editing phase of editableTitle to the toolbareditableTitle callbacks; like the
     * search watcher, it needs a registered listener.
     */
    TextWatcher editableTitleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            iToolBarClickListener.toolbareditableTitleBeforeTextChanged(charSequence, i, i1, i2);

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            iToolBarClickListener.toolbareditableTitleOnTextChanged(charSequence, i, i1, i2);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            iToolBarClickListener.toolbareditableTitleafterTextChanged(editable);
        }
    };

    /**
     * Handler for the heat-map sort label, attached in onActivityResume; it also needs a
     * registered listener.
     */
    View.OnClickListener sorHeatMapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            iToolBarClickListener.toolbarSorHeatMapClickListener(view);
        }
    };

    // Shows the global menu or the back button depending on the back stack depth and the visible fragments
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Only the single-entry state can bring the menu back; any other depth, zero included,
            // takes the else branch and shows back instead.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // With a null argument only the two-factor flags decide; when they forbid the
                // menu, this listener changes nothing.
                if (isShowMenuList(null)) {
                    setMenuVisibilityTab(true);
                    // A SecurePinFragment in fl_contentLayout keeps the back button visible even
                    // while the menu is shown.
                    CommonFragment contentFragment = (CommonFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.fl_contentLayout);
                    if (contentFragment instanceof SecurePinFragment) {
                        setBackVisibility(true);
                    } else {
                        setBackVisibility(false);
                    }
                    // Scans the activity-level fragments in order. The first
                    // PortfolioNestedFragment ends the scan and hides the menu only if it is
                    // expanded. Any SecurePinFragment met before it hides the menu and shows back.
                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                    for (int i = 0; i < fragmentList.size(); i++) {
                        Fragment fragment = fragmentList.get(i);
                        if (fragment instanceof PortfolioNestedFragment) {
                            if (((PortfolioNestedFragment) fragment).checkIsExpanded()) {
                                setMenuVisibilityTab(false);
                                setBackVisibility(true);
                            }
                            return;
                        }
                        if (fragment instanceof SecurePinFragment) {
                            setMenuVisibilityTab(false);
                            setBackVisibility(true);
                        }
                    }
                }
            } else {
                setMenuVisibilityTab(false);
                setBackVisibility(true);
            }
        }
    };


    @Override
    protected int setContentViewLayout() {
        return R.layout.activity_tab_main;
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // Binding must come first, because every view field and the setSupportActionBar call below
        // depend on it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // An existing helper is kept, so calling this again does not replace the store.
        if (null == dbHelper) {
            dbHelper = new DBHelper(this);
        }
        // Reading the cached TOTP_CHECKED flag lets a recreated activity skip two-factor checks
        // that have already passed.
        if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_CHECKED"))
            isTOTPChecked = (boolean) AppCache.getInstance(this).get("TOTP_CHECKED");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The start-up requests below all go through this presenter, so it must be built before
        // them.
        mMobileModel = new MobileModel(this, this);
        mMobileModel.sendMenuRequest();
        mMobileModel.sendProductAccessRequest();
        mMobileModel.sendPMPConnectionSettingsRequest();
        sendBasketCountRequest();
        sendStockDiscoverFlagRequest(0);
        // The change-password check runs only on a fresh start, not when the activity is restored
        // from saved state.
        if (savedInstanceState == null) {
            mMobileModel.checkChangePasswordFlag();
        }
        mMobileModel.sendAlertCountRequest();


        // FROM_CHANGE_SETTINGS is a one-shot marker: it is removed as soon as it is seen, so only
        // the next creation takes the recreate path.
        if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("FROM_CHANGE_SETTINGS")) {
            AppCache.getInstance(this).removeKey("FROM_CHANGE_SETTINGS");
            isActivityRecreateMode = true;
        } else {
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(this);
            String stringValue = msfSharedPreference.getStringValue("alertcancel");
            // The notification-device check and the two-factor timer reset run when alertcancel is
            // unset or holds another account number. A stored value equal to the current account
            // number, compared ignoring case, skips both.
            if ((stringValue == null) || (stringValue != null && !stringValue.equalsIgnoreCase(PoemsUtils.getAccountNo(this)))) {
                mMobileModel.sendCheckNotificationDevice();
                clearTwoFaTime();
            }
        }
        setTypefaceForIcon(backBtn);
        orderStatusCloseFilter.setText("e");
        setTypefaceForIcon(orderStatusCloseFilter);

        fragmentListeners();

        // Live accounts hide the demo banner; all other accounts inflate it or show it again.
        if(PoemsUtils.isLiveAccount(this)){
            disableDemoBottomInfoBar();
        }else{
            enableDemoBottomInfoBar();
        }

    }
    /**
     * Inflates the stub on first use and fills in the text. Later calls make the bar visible again
     * and rebuild the text, which also picks up a changed cached account-opening URL.
     */
    public void enableDemoBottomInfoBar(){
        if (demoBottomInfoViewHolder == null) {
            demoBottomView = viewStubDemoBottomInfo.inflate();
            demoBottomInfoViewHolder = new DemoBottomInfoViewHolder(demoBottomView);
            updateDemoInfoView();
        } else {
            viewStubDemoBottomInfo.setVisibility(View.VISIBLE);
            updateDemoInfoView();
        }
    }
    /**
     * Returns true only when the user is not in the opted-in, paired, needs-resetup state without
     * bypass or a passed check, when at least one of bypass, checked or opt-in holds, and when the
     * fragment is not a TokenActivationFragment. Example: bypass false, checked false, opt-in
     * true, paired true, resetup true gives false; the same with resetup false gives true.
     */
    private boolean isShowMenuList(Fragment fragment) {
        if(!(!isTwoFaBypass && !isTOTPChecked && isTotpOptin && isPairedThisDevice && isResetupRequired) && (isTwoFaBypass || isTOTPChecked || isTotpOptin) && !(fragment instanceof TokenActivationFragment)){
            return true;
        }else{
            return false;
        }
    }

    private void updateDemoInfoView(){
        // Falls back to an empty URL when no account-opening link is cached; the click handler
        // captures the value at build time.
        String mAccountOpeningURL = AppCache.getInstance(this).contains("CACHE_ACCOUNT_OPENING") ?
                (String) AppCache.getInstance(this).get("CACHE_ACCOUNT_OPENING") : "";
        final String accountOpeningURL = mAccountOpeningURL;
        final SpannableString spannableString = new SpannableString(mDemoInfoString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent openLiveAccountIntent = new Intent(MainTabletAcivity.this, PreLoginActivity.class);
                openLiveAccountIntent.putExtra("pre_login_header", MainTabletAcivity.this.getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                openLiveAccountIntent.putExtra("type", "ACCOUNTOPENING");
                openLiveAccountIntent.putExtra("social_urls", accountOpeningURL);
                startActivity(openLiveAccountIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }
        };
        String clickHere = PoemsMobileUtils.getString(MainTabletAcivity.this, com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_CLICK_HERE);
        // The span starts at the first occurrence of the click-here phrase. For a phrase of length
        // 10 found at index 25, it covers characters 25 to 35, end exclusive.
        int endIndexOfClickHere = spannableString.toString().indexOf(clickHere) + clickHere.length();
        spannableString.setSpan(clickableSpan, spannableString.toString().indexOf(clickHere), endIndexOfClickHere, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        demoBottomInfoViewHolder.demoInfoTxt.setText(spannableString);
        // LinkMovementMethod lets taps reach the ClickableSpan, and the transparent highlight
        // removes the colored flash on touch.
        demoBottomInfoViewHolder.demoInfoTxt.setMovementMethod(LinkMovementMethod.getInstance());
        demoBottomInfoViewHolder.demoInfoTxt.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Binds the text view inside the inflated demo bar; ButterKnife binds against the given
     * container view rather than the activity.
     */
    public class DemoBottomInfoViewHolder {
        @BindView(R.id.demoInfoText)
        TextView demoInfoTxt;

        public DemoBottomInfoViewHolder(View containerView) {
            ButterKnife.bind(this, containerView);
        }
    }
    /**
     * Hiding through the stub works before and after inflation: before, the stub just stays
     * uninflated; after, ViewStub applies the visibility to the inflated view.
     */
    public void disableDemoBottomInfoBar(){
        viewStubDemoBottomInfo.setVisibility(View.GONE);
    }

    /**
     * Writes "0" to the stored prev value only when one already exists, so nothing is written for
     * a user with no stored timer.
     */
    private void clearTwoFaTime() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(this);
        boolean containsTimer = msfSharedPreference.getStringValue("prev") != null;
        if (containsTimer) {
            msfSharedPreference.putString("prev", String.valueOf(0));
        }
    }

    /**
     * Registers the back-stack listener that keeps the menu and the back button in step with
     * navigation.
     */
    private void fragmentListeners() {
        getSupportFragmentManager()
                .addOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * Each text watcher is removed before it is added, so repeated resumes do not stack duplicates
     * that would fire every callback several times. The setOn...Listener calls replace the old
     * listener, so they need no removal.
     */
    @Override
    protected void onActivityResume() {
        editableTitle.removeTextChangedListener(editableTitleTextWatcher);
        editableTitle.addTextChangedListener(editableTitleTextWatcher);
        spinnerFirst.setOnItemSelectedListener(spinnerFirstOnItemSelectedListener);
        spinnerSecond.setOnItemSelectedListener(spinnerSecondOnItemSelectedListener);
        spinnerSecond.setOnTouchListener(spinnerSecondOnTouchListener);
        spinnerThird.setOnItemSelectedListener(spinnerThirdOnItemSelectedListener);
        spinnerThird.setOnTouchListener(spinnerThirdOnTouchListener);
        searchRight.removeTextChangedListener(searchRightTextWatcher);
        searchRight.addTextChangedListener(searchRightTextWatcher);
        orderStatusFilterText.removeTextChangedListener(searchRightTextWatcher);
        orderStatusFilterText.addTextChangedListener(searchRightTextWatcher);
        spinnerFourth.setOnItemSelectedListener(spinnerFourthOnItemSelectedListener);
        sortHeatMap.setOnClickListener(sorHeatMapClickListener);
        // The push-dialog check runs before isOnStartCalled is cleared; onStart explains why the
        // first resume after a fresh launch skips it.
        showAlertConfirmationsDialog();
        isOnStartCalled = false;

    }

    /**
     * Drops all streaming data whenever the activity stops.
     */
    @Override
    protected void onActivityStop() {
        StreamerController.getInstance().clearAllStreamingData();

    }

    @Override
    public void showProgress() {
        showProgressLoader();
    }

    @Override
    public void hideProgress() {
        hideProgressLoader();
    }

    /**
     * Installs the menu adapter, opens the first group and wires the click handlers; a child tap
     * records the selection and opens its screen in content_middle.
     */
    @Override
    public void updateAdapter(final MSFExpandableListAdapter<Integer, Menu> menuMSFExpandableListAdapter) {
        mMenuListView.setAdapter(menuMSFExpandableListAdapter);
        mMenuListView.expandGroup(0);

        mMenuListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPos, long l) {
                // Expands the tapped group and returns false, so the list still performs its own
                // group-click handling.
                expandableListView.expandGroup(groupPos);
                return false;
            }
        });

        mMenuListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long l) {
                // Starts true and turns false only for the demo-blocked items, which suppresses
                // navigation further down.
                boolean isMenuExceptionHandled = true;
                MenuGetter menuHandler = new MenuGetter(MainTabletAcivity.this, menuMSFExpandableListAdapter);
                // For the logout item, or when there is no action bar, the demo check is skipped
                // and the previous selection positions are kept.
                if (getSupportActionBar() != null && !(menuHandler.isLogOut(groupPos, childPos))) {

                    // Non-live accounts may not open UTBasket, Portfolio or OnlineForms. Ids are
                    // compared ignoring case, and a popup offering account opening appears
                    // instead.
                    if (!PoemsUtils.isLiveAccount(MainTabletAcivity.this)) {
                        if (menuMSFExpandableListAdapter.getChild(groupPos, childPos).getId().equalsIgnoreCase("UTBasket")
                                || menuMSFExpandableListAdapter.getChild(groupPos, childPos).getId().equalsIgnoreCase("Portfolio")
                                || menuMSFExpandableListAdapter.getChild(groupPos, childPos).getId().equalsIgnoreCase("OnlineForms")) {
                            isMenuExceptionHandled = false;
                            demoNotSupportedPopUp();
                        }
                    }

                    menuMSFExpandableListAdapter.setmGroupSelectedPos(groupPos);
                    menuMSFExpandableListAdapter.setmChildSelectedPos(childPos);
                }
                // Closes any open search popup before the content changes.
                checkPopupIsOpen();

                // Turns the group and child pair into a packed position, then into the flat index
                // the list uses for its checked row.
                expandableListView.setItemChecked(expandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPos, childPos)), true);
                if (isMenuExceptionHandled) {
                    menuHandler.moveToSelectedMenu(groupPos, childPos, R.id.content_middle);
                }
                updateAlertCount(); // To Update Alert count in global menu

                // Returning true consumes the tap, so the list does no default child-click
                // handling.
                return true;
            }
        });

    }

    /**
     * Finds the first SearchComponentView among the activity's own fragments, clears its text and
     * dismisses its popup; nested child fragments are not searched.
     */
    private void checkPopupIsOpen() {
        SearchComponentView searchComponent = null;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof SearchComponentView) {
                searchComponent = (SearchComponentView) fragmentList.get(i);
                break;
            }
        }
        if (searchComponent != null) {
            searchComponent.clearEditText();
            searchComponent.dismissPopUp();
        }
    }

    /**
     * Decides which two-factor screen, if any, must come before the normal content, then reopens
     * the last menu. The flag blocks run in sequence, and each later block sees the values set by
     * earlier ones.
     */
    @Override
    public void moveToDefaultScreen() {
        if(PoemsUtils.isLiveAccount(this)){
            // A missing database, an empty one, or no entry for the encoded account number each
            // mark the token as needing resetup.
            if(PoemsTokenUtils.doesDbExist(this,"TOTPLinkedAccount.db")) {

                if(dbHelper.numberOfRows()>0){
                    OtpProvider otpProvider = OtpProvider.getInstance(this);
                    try {
                        LinkedAccount linkedAccount = dbHelper.getAccount(otpProvider.encodeString(PoemsUtils.getAccountNo(this)));
                        if(linkedAccount == null){
                            isResetupRequired = true;
                        }
                    } catch (Exception e) {
                        // A lookup failure only prints the trace and leaves isResetupRequired
                        // unchanged.
                        e.printStackTrace();
                    }
                }else{
                    isResetupRequired = true;
                }
            }else{
                isResetupRequired = true;
            }

            // Cached for other screens before the flags below are read.
            AppCache.getInstance(this).put("TOTP_RESETUP_REQUIRED", isResetupRequired);

            if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_OPT_IN"))
                isTotpOptin = (boolean) AppCache.getInstance(this).get("TOTP_OPT_IN");
            if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_PAIRED_TO_DEVICE"))
                isPairedThisDevice = (boolean) AppCache.getInstance(this).get("TOTP_PAIRED_TO_DEVICE");
            if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_IS_TWOFA_MANDATORY"))
                isTwoFaMandatory = (boolean) AppCache.getInstance(this).get("TOTP_IS_TWOFA_MANDATORY");
            if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_IS_TWOFA_BYPASS"))
                isTwoFaBypass = (boolean) AppCache.getInstance(this).get("TOTP_IS_TWOFA_BYPASS");
            if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_CHECKED"))
                isTOTPChecked = (boolean) AppCache.getInstance(this).get("TOTP_CHECKED");
            if (AppCache.getInstance(this) != null && AppCache.getInstance(this).contains("TOTP_SHOWREG"))
                isShowReg = (boolean) AppCache.getInstance(this).get("TOTP_SHOWREG");

            // Opted in but not paired on this device: open the secure PIN screen with menu and
            // back hidden. navigationToSecurePIN caches TOTP_CHECKED, but the field stays false,
            // so no later block matches and the menu restore at the end is skipped.
            if ((!isTwoFaBypass && !isTOTPChecked && isTotpOptin && !isPairedThisDevice)) {
                Bundle args = new Bundle();
                setMenuVisibilityTab(false);
                setBackVisibility(false);
                navigationToSecurePIN(args);
            }

            // Bypass marks the check as passed in both the cache and the field, so the next two
            // blocks do not run and the menu is restored.
            if (isTwoFaBypass) {
                AppCache.getInstance(this).put("TOTP_CHECKED", true);
                isTOTPChecked = true;

            }

            // Not opted in, or paired here but needing resetup: hide menu and back. Mandatory
            // two-factor, a registration prompt or the reinstall case lead to setup. Otherwise the
            // check is marked passed in the field only; for example, opt-in false with mandatory
            // and show-reg false sets isTOTPChecked without touching the cache, so the menu
            // restore runs.
            if (!isTwoFaBypass && !isTOTPChecked && (!isTotpOptin || (isTotpOptin && isPairedThisDevice && isResetupRequired))) {
                setMenuVisibilityTab(false);
                setBackVisibility(false);
                if (isTwoFaMandatory || isShowReg ||
                        (isTotpOptin && isPairedThisDevice && isResetupRequired)) {
                    Bundle args = new Bundle();
                    // The reinstall case is passed to the setup screen as the
                    // TOTP_REINSTALL_IN_PAIRED_DEVICE argument.
                    if (isTotpOptin && isPairedThisDevice && isResetupRequired) {
                        args.putString("TOTP_REINSTALL_IN_PAIRED_DEVICE", "true");
                    }
                    navigationToSetup(args);
                } else {
                    isTOTPChecked = true;
                }
            }

            // Opted in, paired and no resetup needed: cache the check as passed and authenticate
            // with an OTP computed from the stored secret. The field stays false, so the menu
            // restore below does not run from this path.
            if (!isTwoFaBypass && !isTOTPChecked && isTotpOptin && isPairedThisDevice && !isResetupRequired ) {
                AppCache.getInstance(this).put("TOTP_CHECKED", true);
                String otp = getOTPFromSecretKey();
                mMobileModel.sendAuthenticatePIN(otp,1);
            }


        }else{
            // Non-live accounts skip two-factor entirely.
            AppCache.getInstance(this).put("TOTP_CHECKED", true);
            isTOTPChecked = true;
        }

        // Restoring needs both a passed check and the menu adapter from updateAdapter; if the
        // adapter is not installed yet, nothing is opened here.
        if (isTOTPChecked && mMenuListView.getExpandableListAdapter() instanceof MSFExpandableListAdapter) {

            mMobileModel.sendTwoFaInfoRequest();

            MSFExpandableListAdapter<Integer, Menu> menuAdapter = (MSFExpandableListAdapter<Integer, Menu>) mMenuListView.getExpandableListAdapter();
            MenuGetter menuHandler = new MenuGetter(this, menuAdapter);
            // The stored id comes from storeMenuId. It is matched ignoring case against every
            // child, group by group, and the first match wins.
            String lastSelectedMenu = MenuGetter.getLastSelectedMenu(this);
            if (lastSelectedMenu != null) {
                for (int groupPosition = 0; groupPosition < menuAdapter.getGroupCount(); groupPosition++) {
                    for (int childPosition = 0; childPosition < menuAdapter.getChildrenCount(groupPosition); childPosition++) {
                        if (lastSelectedMenu.equalsIgnoreCase(menuAdapter.getChild(groupPosition, childPosition).getId())) {
                            setToolBarTitle(menuAdapter.getChild(groupPosition, childPosition).getDisplayName());
                            menuAdapter.setmChildSelectedPos(childPosition);
                            menuAdapter.setmGroupSelectedPos(groupPosition);

                            // The portfolio, profit-and-loss and discover items get their
                            // cancel-required cache flag set before the screen is opened.
                            if (menuHandler.isPortfolio(groupPosition, childPosition))
                                AppCache.getInstance(this).put("PORTFOLIO_IS_CANCEL_REQUIRED", true);
                            if (menuHandler.isProfitAndLoss(groupPosition, childPosition))
                                AppCache.getInstance(this).put("PNL_IS_CANCEL_REQUIRED", true);
                            if (menuHandler.isDiscover(groupPosition, childPosition))
                                AppCache.getInstance(this).put("DISCOVER_IS_CANCEL_REQUIRED", true);

                            // The flat list index counts the group header rows and the children
                            // of open groups before it, so the item's group is opened first.
                            mMenuListView.expandGroup(groupPosition);
                            int flatPosition = mMenuListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
                            mMenuListView.smoothScrollToPosition(flatPosition);
                            mMenuListView.setItemChecked(flatPosition, true);
                            menuHandler.moveToSelectedMenu(groupPosition, childPosition, R.id.content_middle);

                            updateAlertCount(); // To Update Alert count in global menu
                            navigationBasedOnPush();

                            return;
                        }
                    }
                }
            }
            // With no stored id or no match, the default entry opens.
            defaultMenu(menuHandler);
            navigationBasedOnPush();
        }


    }

    /**
     * Builds the current OTP from the linked account's stored secret and account number plus the
     * time from the token utilities. Returns an empty string when no account is linked or any
     * exception is thrown.
     */
    public String getOTPFromSecretKey() {
        String currentOTP = "";
        try {
            OtpProvider otpProvider = OtpProvider.getInstance(this);
            LinkedAccount linkedAccount = getDbHelper().getAccount(otpProvider.encodeString(PoemsUtils.getAccountNo(this)));
            if (linkedAccount != null) {
                //=============Get Current OTP from secureKey===========
                currentOTP = otpProvider.getPhillipOTP(linkedAccount.getSecretKey(),
                        linkedAccount.getAccountNo(), 6, PoemsTokenUtils.getTime(this));
            }
        } catch (OtpSourceException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentOTP;
    }



    /**
     * Opens the first child of the first group unless isChildAvailable(0) reports
     * REQUEST_FAILED_ERROR, in which case the settings screen opens instead.
     */
    private void defaultMenu(MenuGetter menuHandler) {
        if (menuHandler.isChildAvailable(0) != Constants.ERRORCODES.REQUEST_FAILED_ERROR.value) {
            menuHandler.moveToSelectedMenu(0, 0, R.id.content_middle);
            updateAlertCount(); // To Update Alert count in global menu
        } else {
            moveToSettingsScreen(null, R.id.content_middle, true, false);
        }
    }

    /**
     * Sends the user to login with the start-up failure message when the initial requests fail.
     */
    @Override
    public void moveOnErrorForInitialRequestsFailure() {
        moveToLogin(getString(com.brivibex.core.R.string.ERROR_FIRST_THREE_REQUEST_FAILURE), true, false, false);
    }


    /**
     * Passes the whole response to the acknowledgement dialog as a Gson JSON string stored under
     * Constants.TWOFAACKNOWLEDGE.
     */
    @Override
    public void showTwofaAcknowledgement(TwoFAInfoResponse twoFAInfoResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(twoFAInfoResponse);
        Bundle bundle = new Bundle();
        bundle.putString(Constants.TWOFAACKNOWLEDGE, json);
        openTwoFaAcknowledgeDialog(bundle, R.id.content_middle, true, true);

    }


    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Maps shortcut ids 0 to 11 to their screens, each opened in content_middle; any other id does
     * nothing. For example, 4 opens order status and 11 opens FX invest.
     */
    private void shortcutMoveTo(int shortcutId) {
        if (shortcutId == 0) {
            moveToWatchlistMenuScreen(null, R.id.content_middle, false, true);
        } else if (shortcutId == 1) {
            moveToTradeMenuScreen(null, R.id.content_middle, false, true);
        } else if (shortcutId == 2) {
            moveToPortfolioFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 3) {
            moveToAlertsFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 4) {
            moveToOrderStatusScreen(null, R.id.content_middle, false, true);
        } else if (shortcutId == 5) {
            moveToTopMoversFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 6) {
            moveToUTBasketFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 7) {
            moveToNewsFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 8) {
            moveToOutStandingFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 9) {
            moveToOnlineFormsFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 10) {
            moveToTransactionHistoryFragment(null, R.id.content_middle, false, true);
        } else if (shortcutId == 11) {
            moveToFXInvestFragment(null, R.id.content_middle, false, true);
        }
    }

    /**
     * Lets the registered listener react first, then runs the same back handling as the hardware
     * key through moveBack.
     */
    @OnClick(R.id.backBtn)
    public void backOnClickListener(View view) {

        if (iToolBarClickListener != null) {
            iToolBarClickListener.backClicked(view);
        }
        moveBack();
    }

    /**
     * This handler and iconTextTitleOnClickListener are both bound to iconTextTitle. This one
     * calls titleClicked and needs a registered listener.
     */
    @OnClick(R.id.iconTextTitle)
    public void titleOnClickListener(View view) {
        iToolBarClickListener.titleClicked(view);
    }


    @OnClick(R.id.iconTextLeft)
    public void iconTextLeftOnClickListener(View view) {
        iToolBarClickListener.toolbarIconLeftClicked(view);
    }

    @OnClick(R.id.iconTextTitle)
    public void iconTextTitleOnClickListener(View view) {
        iToolBarClickListener.toolbarIconTxtClicked(view);
    }

    @OnClick(R.id.iconTextRight)
    public void iconTextRightOnClickListener(View view) {
        iToolBarClickListener.toolbarIconRightClicked(view);
    }

    @OnClick(R.id.tv_orderStatusCloseFilter)
    public void tabOrderSearchClose(View view) {
        iToolBarClickListener.toolbarOrderSearchClicked(view);
    }

    /**
     * Clearing the filter text fires the shared searchRightTextWatcher.
     */
    public void clearToolBarSearch() {
        orderStatusFilterText.getText().clear();
    }

    /**
     * The left segment gets the left-end selected background and the others turn transparent; the
     * listener is notified only if one is set.
     */
    public void setLeftSwitchSelected() {
        switchLeft.setBackgroundResource(R.drawable.left_selected_bg);
        switchSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchRight.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchThird.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        if (iToolBarClickListener != null) {
            iToolBarClickListener.toolbarSwitchLeftClicked(switchLeft);
        }
    }

    public void setSecondSwitchSelected() {
        switchSecond.setBackgroundResource(R.drawable.middle_selected_bg);
        switchLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchRight.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchThird.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        if (iToolBarClickListener != null) {
            iToolBarClickListener.toolbarSwitchSecondClicked(switchSecond);
        }
    }

    /**
     * The right switch is drawn as a middle segment when the third switch is visible, because
     * setThirdSwitchSelected gives the third switch the right-end background. Otherwise the right
     * switch takes the right-end background itself.
     */
    public void setRightSwitchSelected() {

        if(switchThird.getVisibility() == View.VISIBLE){
            switchRight.setBackgroundResource(R.drawable.middle_selected_bg);
        }else{
            switchRight.setBackgroundResource(R.drawable.right_selected_bg);
        }
        switchLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchThird.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        if (iToolBarClickListener != null) {
            iToolBarClickListener.toolbarSwitchRightClicked(switchRight);
        }
    }

    public void setThirdSwitchSelected() {
        switchThird.setBackgroundResource(R.drawable.right_selected_bg);
        switchLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        switchRight.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        if (iToolBarClickListener != null) {
            iToolBarClickListener.toolbarSwitchThirdClicked(switchThird);
        }
    }

    @OnClick(R.id.switchLeft)
    public void switchLeftOnClickListener(View view) {
        setLeftSwitchSelected();
    }

    @OnClick(R.id.switchSecond)
    public void switchSecondOnClickListener(View view) {
        setSecondSwitchSelected();
    }

    @OnClick(R.id.switchRight)
    public void switchRightOnClickListener(View view) {
        setRightSwitchSelected();
    }

    @OnClick(R.id.switchThird)
    public void switchThirdOnClickListener(View view) {
        setThirdSwitchSelected();
    }

    @Override
    public void setToolBarTitle(String title) {
        this.title.setText(title);
    }

    public void setToolBarTitle(CharSequence title) {
        this.title.setText(title);
    }

    public TextView getIconTextLeft() {
        return iconTextLeft;
    }

    /**
     * The text is applied 200 ms later on the view's thread. When several calls are posted, they
     * run in order and the last one wins.
     */
    public void setIconTextLeftText(final String txt) {
        iconTextLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconTextLeft.setText(txt);
            }
        }, 200);
    }

    public TextView getIconTextTitle() {
        return iconTextTitle;
    }

    /**
     * Same 200 ms delayed update as setIconTextLeftText.
     */
    public void setIconTextTitle(final String txt) {
        iconTextTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconTextTitle.setText(txt);
            }
        }, 200);
    }

    public TextView getIconTextRight() {
        return iconTextRight;
    }

    /**
     * Same 200 ms delayed update as setIconTextLeftText.
     */
    public void setIconTextRight(final String txt) {
        iconTextRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconTextRight.setText(txt);
            }
        }, 200);
    }

    public void setSwitchLeft(String switchLeft) {
        this.switchLeft.setText(switchLeft);
    }

    public void setSwitchSecond(String switchSecond) {
        this.switchSecond.setText(switchSecond);
    }

    public void setSwitchRight(String switchRight) {
        this.switchRight.setText(switchRight);
    }

    public void setSwitchThird(String switchThird) {
        this.switchThird.setText(switchThird);
    }

    public void setSwitchThirdVisibility(int visibility) {
        switchThird.setVisibility(visibility);
    }

    public void setSwitchSecondVisibility(int visibility) {
        switchSecond.setVisibility(visibility);
    }

    public void setSpinnerFirst(SpinnerAdapter spinnerAdapter) {
        spinnerFirst.setAdapter(spinnerAdapter);
    }

    public void setSpinnerSecond(SpinnerAdapter spinnerAdapter) {
        spinnerSecond.setAdapter(spinnerAdapter);
    }

    public void setSpinnerSecond(int index) {
        spinnerSecond.setSelection(index);
    }

    /**
     * Selects position 1, the second item, right after the adapter is set.
     */
    public void setSpinnerFourth(SpinnerAdapter spinnerAdapter) {
        spinnerFourth.setAdapter(spinnerAdapter);
        spinnerFourth.setSelection(1);
    }

    /**
     * Forces the spinner container visible even when hiding the first spinner.
     */
    public void setUpSpinnerFirstVisibility(boolean visible) {
        toolBarSpinnerGroupContainer.setVisibility(View.VISIBLE);
        if (visible) {
            spinnerFirst.setVisibility(View.VISIBLE);
        } else {
            spinnerFirst.setVisibility(View.GONE);
        }
    }

    /**
     * Like the first-spinner setter, this forces the spinner container visible in both cases.
     */
    public void setUpSearchRightVisibility(boolean visible) {
        toolBarSpinnerGroupContainer.setVisibility(View.VISIBLE);
        if (visible) {
            searchRight.setVisibility(View.VISIBLE);
        } else {
            searchRight.setVisibility(View.GONE);
        }
    }

    public void setUpHeatMapVisibility(boolean visible) {
        if (visible) {
            sortHeatMap.setVisibility(View.VISIBLE);
        } else {
            sortHeatMap.setVisibility(View.GONE);
        }
    }

    public void setUpSpinnerSecondVisibility(boolean visible) {
        toolBarSpinnerGroupContainer.setVisibility(View.VISIBLE);
        if (visible) {
            spinnerSecond.setVisibility(View.VISIBLE);
        } else {
            spinnerSecond.setVisibility(View.GONE);
        }
    }

    /**
     * Enables or disables the second spinner; the normal-border background is applied in both
     * cases.
     */
    public void setupSpinnerSecondDisability(boolean disabled) {
        spinnerSecond.setEnabled(!disabled);
        spinnerSecond.setBackgroundResource(R.drawable.dr_edittext_normalborder);
    }

    /**
     * Unlike the first and second spinner setters, this leaves the container's visibility alone.
     */
    public void setUpSpinnerThirdVisibility(boolean visible) {
        if (visible) {
            spinnerThird.setVisibility(View.VISIBLE);
        } else {
            spinnerThird.setVisibility(View.GONE);
        }
    }

    public void setUpSpinnerFourthVisibility(boolean visible) {
        if (visible) {
            spinnerFourth.setVisibility(View.VISIBLE);
        } else {
            spinnerFourth.setVisibility(View.GONE);
        }
    }

    public void setSpinnerThird(SpinnerAdapter spinnerAdapter) {
        spinnerThird.setAdapter(spinnerAdapter);
    }

    public void setMenuVisibilityTab(boolean showMenu) {
        mMenuListView.setVisibility(showMenu ? View.VISIBLE : View.GONE);
    }

    public void setBackVisibility(boolean showMenu) {
        backBtn.setVisibility(showMenu ? View.VISIBLE : View.GONE);
    }


    /**
     * Back handling for the content area. When content_middle has one child view, the current
     * screen may consume the key or collapse, otherwise the exit dialog appears. With more
     * children, the top back-stack entry is popped by hand. The back key is always reported as
     * handled, so super.onKeyUp never sees it and leaving goes only through exitAlert.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hides any loader before navigating back.
            hideProgress();

            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            FrameLayout backStackContainerLayout = (FrameLayout) findViewById(R.id.content_middle);
            // A single child view in content_middle is treated as the root screen.
            if (backStackContainerLayout != null && backStackContainerLayout.getChildCount() == 1) {
                CommonFragment commonFragment = (CommonFragment) supportFragmentManager
                        .findFragmentById(R.id.content_middle);
                try {

                    // The screen gets the key first; an exception here is printed, and handling
                    // continues.
                    if (commonFragment.onKeyDown(keyCode, event)) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An expanded root screen collapses on back instead of prompting to exit.
                if (commonFragment.isExpanded()) {
                    commonFragment.collapse();
                } else {
                    exitAlert();
                }
                return true;
            }

            // Reading the top entry's name throws when the back stack is empty (index -1). That
            // case falls into the catch, and the key is consumed with no change.
            try {
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager
                        .getBackStackEntryCount() - 1).getName();

                CommonFragment commonFragment = (CommonFragment) supportFragmentManager
                        .findFragmentById(R.id.content_middle);

                FrameLayout backStackContainer = (FrameLayout) findViewById(R.id.content_middle);


                // A screen that consumes the key stays on top.
                if (commonFragment.onKeyDown(keyCode, event)) {
                    return true;
                }
                // The view second from the end, the previous screen, is made visible again before
                // the pop.
                if (backStackContainer.getChildCount() > 1) {
                    backStackContainer.getChildAt(backStackContainer.getChildCount() - 2).setVisibility(View.VISIBLE);
                }


                // The leaving screen is marked as not resumed, and its onPause is called directly
                // before the pop.
                commonFragment.setFragmentInOnResumeState(false);

                commonFragment.onPause();
                // popBackStackImmediate applies the pop at once, so the count and lookups below
                // already see the new stack.
                supportFragmentManager.popBackStackImmediate();

                if (supportFragmentManager.getBackStackEntryCount() != 0) {
                    // The new top fragment is found by using the entry's name as its tag, then
                    // resumed directly.
                    CommonFragment fragment = (CommonFragment) supportFragmentManager.findFragmentByTag(supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 1).getName());
                    fragment.onResume();
                } else {
                    // Empty stack: resume whatever is now in content_middle, hide the back button
                    // and show the menu.
                    CommonFragment portFolioFragment = (CommonFragment) supportFragmentManager
                            .findFragmentById(R.id.content_middle);
                    if (portFolioFragment != null) {
                        portFolioFragment.onResume();
                    }
                    setBackVisibility(false);
                    setMenuVisibilityTab(true);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            // Other keys get the default handling.
            return super.onKeyUp(keyCode, event);
        }
    }


    /**
     * OK clears the whole AppCache and finishes the activity; Cancel dismisses the dialog, which
     * arrives as the second vararg.
     */
    public void exitAlert() {
        MSFDialog.alertDialog(this, 0, getResources().getString(R.string.POEMS_LBL_TITLE),
                getResources().getString(com.brivibex.core.R.string.POEMS_EXIT_APP), "Ok",
                "Cancel",true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... arguments) {

                        if (action == MSFDialog.Action.OK) {
                            AppCache.getInstance(MainTabletAcivity.this).clearCache();
                            MainTabletAcivity.this.finish();
                        } else {
                            DialogInterface alertDialog = (DialogInterface) arguments[1];
                            alertDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Replaces the toolbar-center slot through addFragment, so the fragment is tagged with its
     * class.
     */
    public void setToolbarCenterFragment(CommonFragment fragment) {
        addFragment(R.id.center_container, fragment);
    }

    /**
     * Removes the SearchComponentView from the center slot if one is there. The transaction is
     * committed even when empty, with state loss allowed so it also works after the state has been
     * saved.
     */
    public void removeToolbarCenterFragment() {
        FragmentManager fm = getSupportFragmentManager();
        SearchComponentView fragment = (SearchComponentView)getSupportFragmentManager().findFragmentById(R.id.center_container);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the search component's dismiss result, or false when the center slot is empty.
     */
    public boolean closePopUp() {
        SearchComponentView searchComponent = (SearchComponentView) getSupportFragmentManager().
                findFragmentById(R.id.center_container);
        if(searchComponent != null){
            return searchComponent.dismissPoPUp();
        }
        return false;
    }

    /**
     * Replaces the container's fragment, tagged with its class string, such as "class
     * common.features.searchcomponent.SearchComponentView". A request to pop any back-stack entry
     * with that name, and every entry above it, is queued before the replace, which itself is not
     * added to the back stack.
     */
    public void addFragment(int container, Fragment frag) {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = supportFragmentManager.beginTransaction();
        String tag = frag.getClass().toString();
        tx.replace(container, frag, tag);
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at the
        // cost that the change may be lost on restore.
        tx.commitAllowingStateLoss();
    }

    public Fragment getToolbarCenterFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.center_container);
    }

    public void setVisibilityOfToolBarSwitch(boolean visibility) {
        if (visibility) {
            switchToolBarButtons.setVisibility(View.VISIBLE);
        } else {
            switchToolBarButtons.setVisibility(View.GONE);
        }
    }

    public void setVisibilityOfToolBarIconTextRight(boolean visibility) {
        if (visibility) {
            iconTextRight.setVisibility(View.VISIBLE);
        } else {
            iconTextRight.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces any previous receiver of toolbar events.
     */
    public void setiToolBarClickListener(IToolBarClickListener iToolBarClickListener) {
        this.iToolBarClickListener = iToolBarClickListener;
    }

    /**
     * Saves the menu position on every pause so moveToDefaultScreen can restore it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        storeMenuId();

    }


    /**
     * When the landing page is LastViewed, stores the id of the currently selected menu child.
     * Otherwise it stores the landing-page value itself, which moveToDefaultScreen then matches as
     * a menu id. Nothing is stored before the menu adapter exists.
     */
    public void storeMenuId() {

        MSFExpandableListAdapter<Integer, Menu> menuAdapter = getmMenuMSFExpandableListAdapter();
        if (menuAdapter != null) {
            boolean isResumeFromLastViewed = true;

            String landingValue = AppPreferenceGetData.getLandingPageValues(false, MainTabletAcivity.this);
            // LastViewed is compared ignoring case.
            if (landingValue.equalsIgnoreCase("LastViewed")) {
                isResumeFromLastViewed = true;

            } else {
                isResumeFromLastViewed = false;
            }


            if (isResumeFromLastViewed) {
                final String menuId = menuAdapter.getChild(menuAdapter.getmGroupSelectedPos(), menuAdapter.getmChildSelectedPos()).getId();
                MenuGetter.setLastSelectedMenu(menuId, this);
            } else {
                MenuGetter.setLastSelectedMenu(AppPreferenceGetData.getLandingPageValues(false, MainTabletAcivity.this), this);
            }
        }
    }

    /**
     * Looks up the menu list by id on each call and casts its adapter; returns null while no
     * adapter is set.
     */
    public MSFExpandableListAdapter<Integer, Menu> getmMenuMSFExpandableListAdapter() throws NullPointerException {
        ExpandableListView menuListView = (ExpandableListView) findViewById(R.id.lv_global_menu);
        return (MSFExpandableListAdapter) menuListView.getExpandableListAdapter();
    }

    /**
     * Feeds a synthetic back key-up into onKeyUp, so the toolbar back button and the hardware key
     * share one path.
     */
    public void moveBack() {
        onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }



    public void setSearchTitle(String title) {
        searchRight.setHint(title);
    }

    /**
     * Sets the hint, then either slides the filter bar in from the right in place of the toolbar
     * or brings the toolbar back.
     */
    public void setUpOrderFilterVisibility(boolean showFilterContainer, String hint) {
        orderStatusFilterText.setHint(hint);
        if (showFilterContainer) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.brivibex.core.R.anim.enter_from_right);
            tabOrderFilterContainer.setAnimation(animation);
            tabOrderFilterContainer.setVisibility(View.VISIBLE);
            constraintTabToolbar.setVisibility(View.GONE);
        } else {
            tabOrderFilterContainer.setVisibility(View.GONE);
            constraintTabToolbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Request TRADE_TAB_RESULT_CODE with RESULT_OK expects the "TAB_TRADE_BASKET" extra. Its value
     * chooses which screen opens and which menu row is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.TRADE_TAB_RESULT_CODE && resultCode == RESULT_OK) {
            String type = data.getStringExtra("TAB_TRADE_BASKET");
            if (type.equals("TAB_TYPE_ORDER")) {
                moveToOrderStatusScreen(data.getBundleExtra("TAB_TRADE_ORDER_STATUS_BUNDLE"), R.id.content_middle, true, true);
                // The menu row index comes from the presenter, and the list marks it checked to
                // match the opened screen.
                mMenuListView.setItemChecked(mMobileModel.getOrderStatusPosition(), true);
            } else if (type.equals("TAB_TYPE_BASKET")) {
                moveToUTBasketFragment(null, R.id.content_middle, true, true);
                mMenuListView.setItemChecked(mMobileModel.getUTBasketPosition(), true);
                mMenuListView.smoothScrollToPosition(mMobileModel.getUTBasketPosition());
            } else if (type.equals("TAB_TYPE_FX_INVEST")) {
                // FX invest reacts only when that screen is already the current content; otherwise
                // nothing happens.
                Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.content_middle);
                if (currentFrag instanceof FXInvestFragment) {
                    ((FXInvestFragment) currentFrag).moveToConversionScreen();
                }
            } else if (type.equals("TAB_TYPE_ONLINEFORM")) {
                Bundle bundle = new Bundle();
                // Online forms gets position "2" here and "1" in the currency variant below, which
                // also adds the IS_FROM_TRADE_ONLINE_FORM key with an empty value.
                bundle.putString("position", "2");
                moveToOnlineFormsFragment(bundle, R.id.content_middle, true, true);
            } else if (type.equals("TAB_TYPE_ONLINEFORM_CURRENCY")) {
                Bundle bundle = new Bundle();
                bundle.putString("position", "1");
                bundle.putString("IS_FROM_TRADE_ONLINE_FORM", "");
                moveToOnlineFormsFragment(bundle, R.id.content_middle, true, true);
                mMenuListView.setItemChecked(mMobileModel.getOnlineFormPosition(), true);
                mMenuListView.smoothScrollToPosition(mMobileModel.getOnlineFormPosition());
            }
        }
    }

    /**
     * Opens order status, then checks its menu row and scrolls the menu to it.
     */
    public void moveToOrderStatusFromUTBasket() {
        moveToOrderStatusScreen(null, R.id.content_middle, true, true);
        mMenuListView.setItemChecked(mMobileModel.getOrderStatusPosition(), true);
        mMenuListView.smoothScrollToPosition(mMobileModel.getOrderStatusPosition());
    }





    /**
     * Together these make the first resume after a fresh launch skip the push dialog. onStart sets
     * isOnStartCalled only while onRestart has never run, and onActivityResume clears it after the
     * check. Once the activity has been restarted, the check runs on every resume.
     */
    private boolean isOnStartCalled = false;
    private boolean onRestartCalled = false;

    /**
     * Runs pending deep-link navigation first. If the application then holds a push bundle marked
     * FROM_PUSHNOTIFICATION, it shows a non-cancelable dialog with the bundle's title and message
     * and an action button whose effect depends on NotifyType.
     */
    private void showAlertConfirmationsDialog() {
        if (isOnStartCalled) {
            return;
        }
        final PoemsApplication application = (PoemsApplication) getApplication();
        // Pending trade, alert and analytics bundles are handled here too, not only the push
        // bundle.
        navigationBasedOnSGX();
        if (application != null && (application.getNotificationBundle() != null)) {
            if (application.getNotificationBundle().containsKey(MSFPush.FROM_PUSHNOTIFICATION)) {
                Bundle PushBundle = application.getNotificationBundle();
                final AlertDialog alertdialog = MSFDialog.alertDialogWithView(this, 0, "",
                        "", getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM),
                        getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.alert_pushnotification, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... arguments) {
                        PoemsApplication application1 = (PoemsApplication) getApplication();
                        if (application1.getNotificationBundle() != null) {
                            application1.getNotificationBundle().clear();
                            application1.setNotificationBundle(null);
                        }
                    }
                });
                // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window
                // take focus and keyboard input, and the soft keyboard is asked to show.
                alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                alertdialog.setCancelable(false);
                String pmtitle = PushBundle.getString("title");
                String pmMessage = PushBundle.getString("message");
                final String NotifyType = PushBundle.getString("NotifyType");

                ((TextView) alertdialog.findViewById(R.id.tv_push_title)).setText(pmtitle);
                ((TextView) alertdialog.findViewById(R.id.tv_push_msg)).setText(pmMessage);
                applyThemeColor(((TextView) alertdialog.findViewById(R.id.tv_push_title)));
                TextView trade = (TextView) alertdialog.findViewById(R.id.tv_push_trade);
                // The bundle is cloned because makeNotificationBundleNull, at the end of this
                // method, clears the original before any button can be tapped; the handlers read
                // the copy.
                notificationBundleCopy = application.getNotificationBundle().clone();
                // Type 4, and types 1 or 7, relabel the action button; other types keep the label
                // from the layout.
                if (String.valueOf(4).equalsIgnoreCase(NotifyType)) {
                    trade.setText(getResources().getString(com.brivibex.core.R.string.ALERT_NOTIFICATION_BTN_ANNOUNCE));
                } else if (String.valueOf(1).equalsIgnoreCase(NotifyType)
                        || String.valueOf(7).equalsIgnoreCase(NotifyType)) {
                    trade.setText(getResources().getString(com.brivibex.core.R.string.UT_RSP_TITLE));
                }
                trade.setEnabled(true);
                trade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Types 3 and 2 validate a trade for the counter in the bundle, type 4
                        // opens alerts, and types 1 or 7 open the inbox; only type 2 drops the
                        // copy afterwards.
                        Bundle obj = (Bundle) notificationBundleCopy;
                        if (String.valueOf(3).equalsIgnoreCase(NotifyType)) {
                            handleNotification(obj);
                        } else if (String.valueOf(2).equalsIgnoreCase(NotifyType)) {
                            handleNotification(obj);
                            notificationBundleCopy = null;
                        } else if (String.valueOf(4).equalsIgnoreCase(NotifyType)) {
                            moveToAlertsFragment(obj, R.id.content_middle, false, false);
                        } else if (String.valueOf(1).equalsIgnoreCase(NotifyType)
                                || String.valueOf(7).equalsIgnoreCase(NotifyType)) {
                            moveToInbox(obj, R.id.content_middle, false, false);
                        }
                        // Clears the application bundle again if one is present; after
                        // makeNotificationBundleNull, this only finds a bundle stored since the
                        // dialog opened.
                        PoemsApplication application1 = (PoemsApplication) getApplication();
                        if (application1.getNotificationBundle() != null) {
                            application1.getNotificationBundle().clear();
                            application1.setNotificationBundle(null);
                        }
                        alertdialog.dismiss();
                    }
                });
                ((TextView) alertdialog.findViewById(R.id.tv_push_ok)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PoemsApplication application1 = (PoemsApplication) getApplication();
                        if (application1.getNotificationBundle() != null) {
                            application1.getNotificationBundle().clear();
                            application1.setNotificationBundle(null);
                        }
                        alertdialog.dismiss();
                    }
                });

                // Runs while the dialog is still open, so a later resume finds no bundle and does
                // not show the same notification again.
                makeNotificationBundleNull();

            }

        }


    }


    /**
     * Clears and drops the application's push bundle so it is handled only once.
     */
    private void makeNotificationBundleNull() {
        PoemsApplication application = (PoemsApplication) getApplication();
        if (application.getNotificationBundle() != null) {
            application.getNotificationBundle().clear();
            application.setNotificationBundle(null);
        }
    }

    /**
     * Clone of the last push bundle, shared by the dialog's action button and
     * navigationBasedOnPush.
     */
    Object notificationBundleCopy = null;

    /**
     * Theme 1 gets white title text; every other theme gets black.
     */
    private void applyThemeColor(TextView textView) {
        int theme = ThemeChanger.getsTheme(this);
        if (theme == 1) {
            textView.setTextColor(ContextCompat.getColor(MainTabletAcivity.this, com.brivibex.core.R.color.colorWhite));
        } else {
            textView.setTextColor(ContextCompat.getColor(MainTabletAcivity.this, R.color.colorBlack));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!onRestartCalled) {
            isOnStartCalled = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRestartCalled = true;
    }

    /**
     * Handles each pending bundle on the application only after two-factor has passed, then clears
     * it so it is not replayed. Trade and intent bundles open the trade screen, alert data opens
     * price alerts, and analytics data opens quote details. Before the check passes, they stay
     * pending for a later call.
     */
    private void navigationBasedOnSGX() {
        PoemsApplication application = (PoemsApplication) getApplication();
        if ((application != null) && application.getSgxDataBundle() != null && isTOTPChecked) {
            Bundle sgxData = application.getSgxDataBundle();
            moveToTradeMenuScreen(sgxData, R.id.content_middle, true, false);
            makeSGXBundleNull();
        }
        if ((application != null) && application.getIntentDataBundle() != null && isTOTPChecked) {
            Bundle intentData = application.getIntentDataBundle();
            moveToTradeMenuScreen(intentData, R.id.content_middle, true, false);
            makeIntentBundleNull();
        }
        if ((application != null) && application.getAlertDataBundle() != null && isTOTPChecked) {
            Bundle alertData = application.getAlertDataBundle();
            navigateTOPriceAlertScreen(alertData);
            makeAlertBundleNull();
        }
        if ((application != null) && application.getStockAnalyticDataBundle() != null && isTOTPChecked) {
            Bundle analyticData = application.getStockAnalyticDataBundle();
            navigateToQuoteDetailFragment(analyticData);
            makeStockAnalyticBundleNull();
        }

    }


    /**
     * After the menu is restored, runs the pending deep links, then routes a waiting push bundle
     * by NotifyType without a dialog: types 3 and 2 open the trade screen, type 4 opens alerts,
     * and types 1 or 7 open the inbox. Unlike the dialog, it does not require the
     * FROM_PUSHNOTIFICATION key, and it clears the application's bundle at the end.
     */
    private void navigationBasedOnPush() {
        navigationBasedOnSGX();
        PoemsApplication application = (PoemsApplication) getApplication();
        if (application.getNotificationBundle() == null) {
            return;
        }
        notificationBundleCopy = application.getNotificationBundle().clone();
        Bundle obj = (Bundle) notificationBundleCopy;
        final String NotifyType = obj.getString("NotifyType");
        if (String.valueOf(3).equalsIgnoreCase(NotifyType)) {
            moveToTradeMenuScreen(obj, R.id.content_middle, true, false);
            notificationBundleCopy = null;
        } else if (String.valueOf(2).equalsIgnoreCase(NotifyType)) {
            moveToTradeMenuScreen(obj, R.id.content_middle, true, false);
            notificationBundleCopy = null;
        } else if (String.valueOf(4).equalsIgnoreCase(NotifyType)) {
            moveToAlertsFragment(obj, R.id.content_middle, false, false);
        } else if (String.valueOf(1).equalsIgnoreCase(NotifyType)
                || String.valueOf(7).equalsIgnoreCase(NotifyType)) {
            moveToInbox(obj, R.id.content_middle, false, false);
        }
        if (application.getNotificationBundle() != null) {
            application.getNotificationBundle().clear();
            application.setNotificationBundle(null);
        }
    }


    /**
     * Follows the first NewsFragment to its first NewsNestedFragment, then to a
     * NewsDetailsFragment, and hides that screen's layout. The search stops at the first match on
     * each level even when nothing is found below it.
     */
    @Override
    public void isErrorShown() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof NewsFragment) {
                List<Fragment> fragmentList1 = fragment.getChildFragmentManager().getFragments();
                for (int j = 0; j < fragmentList1.size(); j++) {
                    Fragment fragment1 = fragmentList1.get(j);
                    if (fragment1 instanceof NewsNestedFragment) {
                        List<Fragment> fragmentList2 = fragment1.getChildFragmentManager().getFragments();
                        for (int k = 0; k < fragmentList2.size(); k++) {
                            Fragment fragment2 = fragmentList2.get(k);
                            if (fragment2 instanceof NewsDetailsFragment) {
                                ((NewsDetailsFragment) fragment2).hideLayout();
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }


    }

    @Override
    public void enableCheckedShortCutBar() {

    }


    public void sendBasketCountRequest() {
        mMobileModel.sendBasketCountRequest();
    }

    @Override
    public void sendStockDiscoverFlagRequest(int discoverId) {
        mMobileModel.sendStockDiscoverFlagRequest(discoverId);
    }

    /**
     * Asks the presenter again for the alert count shown in the global menu.
     */
    public void updateAlertCount() {
        mMobileModel.sendAlertCountRequest();
    }


    public RelativeLayout getTabOrderFilterContainer() {
        return tabOrderFilterContainer;
    }

    public void clearSearchRight() {
        searchRight.getText().clear();
    }

    public String getSearchRight() {
        return searchRight.getText().toString();
    }

    public void setSearchRight() {
        searchRight.setText("");
    }

    /**
     * Both header setters use the tag HEADER_FG, so removeHeaderFragment removes whichever header
     * it finds under that tag. commit() throws if called after the state has been saved.
     */
    public void setQuotesHeaderFragment(QuotesHeaderFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.header_holder, fragment, "HEADER_FG");
        fragmentTransaction.commit();
    }

    public void setFxConversionTabletFragment(StockOnlineFormsFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_livecashbalance, fragment, "HEADER_FG");
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment tagged HEADER_FG; when there is none, no transaction is committed.
     */
    public void removeHeaderFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("HEADER_FG");
        if (fragment != null)
            transaction.remove(fragment).commit();
    }

    @Override
    public boolean isStreamingCanBeAdded(String productCode, String Counter, String CounterId) {
        return false;
    }


    @Override
    public void errorConfirmListner(boolean isActivateClicked) {

    }

    @Override
    public void errorOkClickListner(boolean isOkClick) {

    }

    @Override
    public void moveToScreen(Bundle data, CommonFragment frag, boolean appendBackStack,
                             boolean isNavigationToast) {

    }

    @Override
    public void onFailure(CommonDialogFragment fragment) {

    }

    @Override
    public void onSuccessDialog(CommonDialogFragment fragment, Bundle data) {

    }

    @Override
    public boolean getUserVisibleHint() {
        return false;
    }

    @Override
    public boolean isFragmentAvailable() {
        return true;
    }

    /**
     * Opens alerts with an empty bundle and checks the alert row position reported by the
     * presenter.
     */
    public void moveToAlerts() {
        moveToAlertsFragment(new Bundle(), R.id.content_middle, true, true);
        mMenuListView.setItemChecked(mMobileModel.getAlertPosition(), true);
    }

    public Spinner getSpinnerFirst() {
        return spinnerFirst;
    }

    /**
     * Clears and drops the pending trade bundle so navigationBasedOnSGX does not handle it again;
     * the three methods like it below do the same for their own bundles.
     */
    private void makeSGXBundleNull() {
        PoemsApplication application = (PoemsApplication) getApplication();
        if (application.getSgxDataBundle() != null) {
            application.getSgxDataBundle().clear();
            application.setSgxDataBundle(null);
        }
    }

    private void makeIntentBundleNull() {
        PoemsApplication application = (PoemsApplication) getApplication();
        if (application.getIntentDataBundle() != null) {
            application.getIntentDataBundle().clear();
            application.setIntentDataBundle(null);
        }
    }

    /**
     * Starts trade validation for a pushed counter, and only when a ProductKey entry exists.
     * CounterID is split on "/" and its second part is taken as the market, matching the
     * product/market/exchange/company form built in navigateToQuoteDetailFragment; for example,
     * "A/B/C/D" gives market "B".
     */
    private void handleNotification(Bundle obj) {
        if (obj != null && obj.containsKey("ProductKey")) {
            String stCounterID = obj.getString("CounterID");
            String pk = obj.getString("ProductKey");
            String[] array = stCounterID.split("/");
            TradeInputData tradeInputData = new TradeInputData();
            tradeInputData.setReceivedCounterId(stCounterID);
            tradeInputData.setReceivedProductType(pk);
            tradeInputData.setReceivedMarket(array[1]);
            TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, this, tradeInputData);
            tradeInputValidaterRequest.request();
        }
    }

    public Spinner getSpinnerSecond() {
        return spinnerSecond;
    }

    /**
     * OK opens the account-opening pre-login screen with the cached link, or an empty one; Cancel
     * dismisses the dialog, which arrives as the second vararg.
     */
    private void demoNotSupportedPopUp() {

        MSFDialog.alertDialog(this, 0, getApplicationContext().getString(R.string.POEMS_LBL_TITLE),
                getApplicationContext().getString(com.brivibex.core.R.string.MSG_DEMO_NOT_AVAILABLE),
                getApplicationContext().getString(com.brivibex.core.R.string.CONFIRM_ACTION_HISTORY),
                getApplicationContext().getString(com.brivibex.core.R.string.CANCEL_ACTION_HISTORY), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... arguments) {
                        if (action == MSFDialog.Action.OK) {
                            Intent openLiveAccountIntent = new Intent(MainTabletAcivity.this, PreLoginActivity.class);
                            String mAccountOpeningURL = AppCache.getInstance(MainTabletAcivity.this).contains("CACHE_ACCOUNT_OPENING") ? (String) AppCache.getInstance(MainTabletAcivity.this).get("CACHE_ACCOUNT_OPENING") : "";
                            Bundle arguments1 = new Bundle();
                            arguments1.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                            arguments1.putString("type", "ACCOUNTOPENING");
                            arguments1.putString("social_urls", mAccountOpeningURL);
                            openLiveAccountIntent.putExtras(arguments1);
                            startActivity(openLiveAccountIntent);

                        } else {
                            DialogInterface alertDialog = (DialogInterface) arguments[1];
                            alertDialog.dismiss();
                        }
                    }
                });
    }

    public void showCloseButtonAndTitle(boolean isShow) {
        if (isShow) {
            ivIconClose.setVisibility(View.VISIBLE);
            titleSBP.setVisibility(View.VISIBLE);
        } else {
            ivIconClose.setVisibility(View.GONE);
            titleSBP.setVisibility(View.GONE);
        }

    }

    public void setTitleSBP(String sbpName) {
        titleSBP.setText(sbpName);
    }

    public void showTitle(boolean isShow) {
        if (isShow) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    public ImageView getIvIconClose() {
        return ivIconClose;
    }

    /**
     * Caches TOTP_CHECKED before opening the PIN screen, while the isTOTPChecked field is left as
     * it is.
     */
    private void navigationToSecurePIN(Bundle args) {
        AppCache.getInstance(this).put("TOTP_CHECKED", true);
        moveToSecurePinFragment(args, R.id.content_middle, true, false);
    }

    /**
     * Same cache write as navigationToSecurePIN, then opens the token setup screen with the given
     * arguments.
     */
    private void navigationToSetup(Bundle args) {
        AppCache.getInstance(this).put("TOTP_CHECKED", true);
        moveToTotpSetupFragment(args, R.id.content_middle, true, false);
    }

    /**
     * Turns analytics deep-link data into a CounterList serialized with Gson and opens quote
     * details. The counter id joins product, market, exchange and company with "/", such as
     * "ST/M/E/C". ST and CFDDMA products get position 4, CFD outside the FX market gets 2, and
     * anything else gets no position.
     */
    private void navigateToQuoteDetailFragment(Bundle analyticData) {
        if (analyticData != null) {
            String productCode = analyticData.getString("producttype");
            String marketCode = analyticData.getString("market");
            String exchangeCode = analyticData.getString("exchange");
            String companyCode = analyticData.getString("companycode");
            String productIcon = analyticData.getString("producticon");
            String countername = analyticData.getString("countername");
            CounterList data = new CounterList();
            data.setProduct(productCode);
            data.setMarket(marketCode);
            data.setExchange(exchangeCode);
            data.setProductIcon(productIcon);
            data.setCounterID(productCode + "/" + marketCode + "/" + exchangeCode + "/" + companyCode);
            data.setName(countername);
            Gson gson = new Gson();
            String counterObj = gson.toJson(data);
            Bundle bundle = new Bundle();
            bundle.putString("counterObj", counterObj);

            if ("ST".equalsIgnoreCase(productCode) || "CFDDMA".equalsIgnoreCase(productCode)) {
                bundle.putInt("position", 4);
            } else if ("CFD".equalsIgnoreCase(productCode)) {
                if (!"FX".equalsIgnoreCase(marketCode)) {
                    bundle.putInt("position", 2);
                }
            }
            moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
        }
    }

    /**
     * Builds the same counter JSON but passes it under WATCHLISTID to the price-alert screen, with
     * no position.
     */
    private void navigateTOPriceAlertScreen(Bundle alertData) {
        if (alertData != null) {
            String productCode = alertData.getString("producttype");
            String marketCode = alertData.getString("market");
            String exchangeCode = alertData.getString("exchange");
            String companyCode = alertData.getString("companycode");
            String productIcon = alertData.getString("producticon");
            String countername = alertData.getString("countername");
            CounterList data = new CounterList();
            data.setProduct(productCode);
            data.setMarket(marketCode);
            data.setExchange(exchangeCode);
            data.setProductIcon(productIcon);
            data.setCounterID(productCode + "/" + marketCode + "/" + exchangeCode + "/" + companyCode);
            data.setName(countername);
            Gson gson = new Gson();
            String counterObj = gson.toJson(data);
            Bundle bundle = new Bundle();
            bundle.putString("WATCHLISTID", counterObj);
            moveToPriceAlertScreen(bundle, R.id.content_middle, true, false);
        }
    }

    private void makeAlertBundleNull() {
        PoemsApplication application = (PoemsApplication) getApplication();
        if (application.getAlertDataBundle() != null) {
            application.getAlertDataBundle().clear();
            application.setAlertDataBundle(null);
        }
    }

    private void makeStockAnalyticBundleNull() {
        PoemsApplication application = (PoemsApplication) getApplication();
        if (application.getStockAnalyticDataBundle() != null) {
            application.getStockAnalyticDataBundle().clear();
            application.setStockAnalyticDataBundle(null);
        }
    }

    /**
     * Returns the helper created in initVariables, or null before that has run.
     */
    public DBHelper getDbHelper() {
        return dbHelper;
    }
}

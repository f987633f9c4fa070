/*
 * Drives the login screen: separate live and demo credential forms, a remember-account option
 * gated by a disclaimer, fingerprint login, a push-notification dialog, and links that open
 * pre-login pages. initVariables, run from the base activity's creation, binds the views and
 * creates the LoginModel before setting field values, listeners and the initial validation, so
 * every handler below assumes both already exist. After that the model drives the flow by calling
 * back into the presenter methods here, such as callLogin, onSuccessFullLogin, enableLogin and
 * moveToMenuScreen. The active form is recorded in AppCache under IS_LIVE_ACCOUNT, and handlers
 * that serve both forms branch on it.
 */
package common.features.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;
import com.brivibex.phillip.R;
import com.brivibex.poems.preloginannouncement.Announcement;

import common.features.adapter.AnnouncementViewPagerAdapter;
import common.features.base.PoemsApplication;
import common.features.circleindicator.CircleIndicator;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.gcm.MSFPush;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.poemstoken.setup.TokenSetupFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.prelogin.tablet.PreLoginPopupActivity;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.touchidfragments.FingerprintAuthenticationDialogFragment;
import common.features.ui.MSFToast;
import common.features.ui.OnSwipeTouchListener;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.MainMobileActivity;

import retrofit2.Call;
import retrofit2.Response;

import tablet.MainTabletAcivity;

import ui.MSFRippleLayout;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Home screen of the application
 * Provides all options for user
 * to login, register, open account, promotions
 */
public class LoginActivity extends CommonActivity implements ILoginPresenter, DisclaimerDialog.OnDialogListener {
    /**
     * Modal class to get various methods
     * related to communication with server
     */
    ILoginModelPresenter loginModel = null;

    /**
     * Button to login to live account
     */
    @BindView(R.id.loginButton)
    Button bLogin;
    /**
     * Button to login to demo account
     */
    @BindView(R.id.demologinButton)
    Button bdemoLogin;
    /**
     * {@link ViewPager} to display {@link Announcement} back to user
     */
    @BindView(R.id.login_viewPager)
    ViewPager viewpager;
    /**
     * Check box to save disclaimer for live account
     */
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Check box to save disclaimer for demo account
     */
    @BindView(R.id.demoRemembercheckBox)
    CheckBox demoRemembercheckBox;
    /**
     * Text view to display version ID
     */
    @BindView(R.id.versionNum)
    TextView tvVersionNumber;
    /**
     * Text view to display Hotline
     */
    @BindView(R.id.loginLabelHotline)
    TextView labelHotLine;
    /**
     * Text view to display text just above the check box
     * for live account
     */
    @BindView(R.id.forget_passwordIcon)
    TextView forget_passwordIcon;
    /**
     * Text view to display text just above the check box
     * for demo account
     */
    @BindView(R.id.demo_forget_passwordIcon)
    TextView demoForgetPasswordIcon;
    /**
     * Text view to display Terms and conditions
     */
    @BindView(R.id.terms)
    TextView labelTerms;
    /**
     * Indicator to show number of {@link Announcement}
     * currently being displayed in live and pre-login landing
     * page
     */
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * RelativeLayout containing {@link LoginActivity#viewpager}
     * and {@link LoginActivity#indicator}
     * This helps in hiding {@link Announcement} when required
     */
    @BindView(R.id.container_announcement)
    RelativeLayout announcementContainer;
    /**
     * Linear Layout when clicked starts the touch id flow
     */
    @BindView(R.id.touchid_layout)
    LinearLayout touchId_layout_click;
    /**
     * Text view to display/hide text just above
     * the check box for live account
     */
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    /**
     * Text view to display/hide text just above
     * the check box for demo account
     */
    @BindView(R.id.demo_forget_password)
    TextView demoForgetPassword;
    /**
     * Image View to display touch id icon
     * to indicate touch id feature is turned on
     * in device
     */
    @BindView(R.id.touch_icon)
    ImageView touchIcon;
    /**
     * The main top view of page containing
     * {@link LoginActivity#liveLoginViewLL} and
     * {@link LoginActivity#demoLoginViewLL}
     */
    @BindView(R.id.topViewLL)
    ConstraintLayout topViewLL;
    /**
     * Drop down view with text fields for user to
     * fill live account data
     */
    @BindView(R.id.liveLogin)
    LinearLayout liveLoginViewLL;
    /**
     * Drop down view with text fields for user to
     * fill demo account data
     */
    @BindView(R.id.demoLogin)
    LinearLayout demoLoginViewLL;
    /**
     * Text view to show live login tab which is switched
     * from pre/live tab option
     */
    @BindView(R.id.tv_live_login)
    Button liveLoginTab;
    /**
     * Text view to show demo login tab which is switched
     * from pre/live tab option
     */
    @BindView(R.id.tv_demo_login)
    Button demoLoginTab;
    /**
     * Annotated string for Terms and conditions
     * Fetched from res/values
     */
    @BindString(com.brivibex.core.R.string.POEMS_LG_LBL_TERM_AND_CONDITIONS)
    String mTermsAndConditionsString;
    /**
     * Text view for user to enter live account user name
     */
    @BindView(R.id.et_userName)
    EditText etUsername;
    /**
     * Text view for user to enter live account password
     */
    @BindView(R.id.et_Password)
    EditText etPassword;
    /**
     * Text view for user to enter demo account user name
     */
    @BindView(R.id.et_demouserName)
    EditText etdemoUsername;
    /**
     * Text view for user to enter demo account password
     */
    @BindView(R.id.et_demoPassword)
    EditText etdemoPassword;
    /**
     * Text view for user to click to
     * open Pre-login tab
     */
    @BindView(R.id.preloginTab)
    TextView labelPreloginTab;
    /**
     * Relative Layout containing Chat Bot icon
     */
    @BindView(R.id.layout_ripple)
    MSFRippleLayout layoutRipple;
    /**
     * Scroll view to display all users options
     * on small devices
     */
    @BindView(R.id.scroll)
    ScrollView scrollView;
    /**
     * Linear Layout to call down to {@link PreLoginPopupActivity}
     * to open a hot line
     */
    @BindView(R.id.llCallHotline)
    LinearLayout callHotline;
    /**
     * Linear Layout to open the Poems Token generator
     */
    @BindView(R.id.llPoemsToken)
    LinearLayout poemsToken;
    /**
     * Linear Layout to call down to {@link PreLoginActivity}
     * to open Live account url
     */
    @BindView(R.id.llOpenLiveAcct)
    LinearLayout openLiveAcct;
    /**
     * Linear Layout to call down to {@link PreLoginActivity}
     * to open Demo account url
     */
    @BindView(R.id.llOpenDemoAcct)
    LinearLayout openDemoAcct;
    /**
     * Text view which acts as link to open link
     * to account opening url
     */
    @BindView(R.id.tvOpenLiveAcct)
    TextView tvOpenLiveAcct;
    /**
     * Text view which acts as link to open link
     * to demo account opening url
     */
    @BindView(R.id.tvOpenDemoAcct)
    TextView tvOpenDemoAcct;
    /**
     * Signature used for touch id authentication
     */
    Signature mSignature;
    // Database helper class used to manage TOTP database
    private DBHelper dbHelper;
    // URLs read from the app cache
    private String mFacebookURL;
    /**
     * This and the URL fields around it are refreshed from AppCache by updateViews and updateURLs;
     * each takes the empty string when its cache key is absent.
     */
    private String mTwitterURL;
    private String mYoutubeURL;
    private String mAccountOpeningURL;
    private String mTermsAndConditionsURL;
    private String mForgetPasswordURL;
    private String mDemoAccountOpeningURL;
    private String mPromotionURL;
    private String mResearchURL;
    private String mTotpFaqURL;
    private String mTotpTacURL;
    private String mTotpLandingURL;
    /**
     * True while the push-notification dialog is up, so onActivityResume does not open a second
     * one; its buttons and moveToMenuScreen set it back to false.
     */
    private boolean isDialogOpened = false;
    /**
     * Sent time of the last notification shown in the dialog. It starts empty, and a later bundle
     * carrying the same non-empty sent time is not shown again.
     */
    private String oldMessageId = "";

    /**
     * Listener for Live user name text fields
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Completion runs only when the field loses focus, so typing is never rewritten
            // mid-word. The completed value goes back through setText, which fires mTextWatcher
            // and revalidates the live button.
            if (!hasFocus) {
                String input = etUsername.getText().toString();
                String account = loginModel.checkAndAutoCompleteUserName(input);
                etUsername.setText(account);
            }
        }
    };

    /**
     * Listener for Demo user name text fields
     */
    private View.OnFocusChangeListener mdemoFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Same completion for the demo field using the same model method; setText here fires
            // mDemoTextWatcher.
            if (!hasFocus) {
                String input = etdemoUsername.getText().toString();
                String account = loginModel.checkAndAutoCompleteUserName(input);
                etdemoUsername.setText(account);
            }
        }
    };

    /**
     * Listener for Live user name text fields
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // Both live fields are read on every edit of either one, so the model always validates
            // the current pair rather than only the changed value.
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            loginModel.validateEditTextValues(username, password);
        }
    };

    /**
     * Listener for Demo user name text fields
     */
    private TextWatcher mDemoTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // The demo watchers mirror the live ones but call the demo validator, so each form's
            // button state is judged independently of the other form.
            String username = etdemoUsername.getText().toString();
            String demopassword = etdemoPassword.getText().toString();
            loginModel.validateDemoEditTextValues(username, demopassword);
        }
    };

    /**
     * Listener for Live password text fields
     */
    private TextWatcher mPasswordTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // Same body as mTextWatcher; the password field gets its own instance with identical
            // behaviour.
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            loginModel.validateEditTextValues(username, password);
        }
    };

    /**
     * Listener for Demo password text fields
     */
    private TextWatcher mDemoPasswordTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            String username = etdemoUsername.getText().toString();
            String demopassword = etdemoPassword.getText().toString();
            loginModel.validateDemoEditTextValues(username, demopassword);
        }
    };

    /**
     * Listener for Check box to enable
     * auto populate user name
     */
    CompoundButton.OnCheckedChangeListener checkBoxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isCheked) {
            // Shared by both remember check boxes. Checking opens the disclaimer dialog;
            // agreeClicked later saves true, and cancelClicked unchecks the box, which re-enters
            // this listener with false.
            if (isCheked) {
                loginModel.showDisclaimerDialog();
            } else {
                // Which saved value is cleared follows the IS_LIVE_ACCOUNT flag through
                // isLiveAccount, not which box fired; liveLoginListener and demoLoginListener show
                // only the box of the active form.
                if (PoemsUtils.isLiveAccount(getApplicationContext())) {
                    loginModel.saveDisclaimerValue(false);
                } else {
                    loginModel.saveDemoDisclaimerValue(false);
                }
            }
        }
    };
    /**
     * Clone of the application's notification bundle, taken when the push dialog is built;
     * moveToMenuScreen casts it back to Bundle and forwards it on phones.
     */
    private Object notificationBundleCopy = null;

    /**
     * Pre-login tab opening on its click
     */
    @OnClick(R.id.preloginTab)
    public void labelPreloginTabListener() {
        // The bundle carries a header, a PRELOGINTAB type tag and the cached promotion and
        // research URLs into PreLoginActivity. The same method also runs on a left swipe over the
        // scroll view.
        Bundle options = new Bundle();
        options.putString("pre_login_header", this.getResources().getString(com.brivibex.core.R.string.POEMS_PRELOGIN_TAB));
        options.putString("type", "PRELOGINTAB");
        options.putString("promotion_url", mPromotionURL);
        options.putString("research_url", mResearchURL);
        // Uses the sliding transition; the other links open PreLoginActivity through
        // moveToPreLogin without a custom animation.
        swipeToPreLogin(options);
        FlurryAgent.logEvent(getFlurryEventNamePromotion());
    }

    /**
     * Open Live account opening link
     */
    @OnClick(R.id.llOpenLiveAcct)
    public void openLiveAcctListener() {

        // The account-opening page opens through requestCamera: immediately when camera and
        // storage permissions are already held or the platform is below API 23, otherwise from
        // onRequestPermissionsResult after the user answers.
        requestCamera();

    }

    /**
     * Open Demo account opening link
     */
    @OnClick(R.id.llOpenDemoAcct)
    public void openDemoAcctListener() {
        // Demo sign-up uses the generic url type with the cached demo opening URL, which is the
        // empty string if updateViews found no cache entry.
        Bundle options = new Bundle();
        options.putString("pre_login_header", this.getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_DEMO_ACCT));
        options.putString("type", "url");
        options.putString("social_urls", mDemoAccountOpeningURL);
        moveToPreLogin(options);

        /**
         * Open live/demo account flurry event triggered on click on open account button in prelogin page.
         */
        FlurryAgent.logEvent(getFlurryEventNameOpenDemoAcct());

        /**
         * Add AF event for open demo account
         */
        logAFEventSignupDemoAcct();
    }

    /**
     * Forgot password link
     */
    @OnClick(R.id.forget_password)
    public void forgetPasswordListener() {
        // Live forgot-password opens the cached URL in PreLoginActivity; the demo equivalent below
        // shows a model dialog instead of a page.
        Bundle options = new Bundle();
        options.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.POEMS_LG_LBL_FORGOT_PASSWORD));
        options.putString("type", "url");
        options.putString("social_urls", mForgetPasswordURL);
        moveToPreLogin(options);
        /**
         * forget password flurry log event is trigger on click on forget password button.
         */
        FlurryAgent.logEvent(getFlurryEventNameForgetPassword());
    }

    /**
     * Demo forgot password link
     */
    @OnClick(R.id.demo_forget_password)
    public void demoForgetPasswordListener() {
        // No page is opened here; the model shows its own dialog.
        loginModel.showDemoForgotPasswordDialog();
    }

    /**
     * Call down to 3rd party application using hot line
     */
    @OnClick(R.id.llCallHotline)
    public void callHotLineListener() {
        Bundle options = new Bundle();
        options.putString("type", "preloginhotline");
        // Tablets open the hotline in PreLoginPopupActivity, phones in full-screen
        // PreLoginActivity; the keyboard is hidden on both paths, since moveToPreLogin hides it
        // too.
        if (PoemsMobileUtils.isTablet(this)) {
            hideKeyBoard();
            Intent intent = new Intent(this, PreLoginPopupActivity.class);
            intent.putExtras(options);
            startActivity(intent);
        } else {
            moveToPreLogin(options);
        }

    }

    /**
     * Poems token
     */
    @OnClick(R.id.llPoemsToken)
    public void moveToTokenGenerator() {

        // The row count is read only when the database file exists. A missing file and an empty
        // table both lead to the same alert instead of the token generator.
        boolean isDbExist = PoemsTokenUtils.doesDbExist(this, "TOTPLinkedAccount.db");
        int totalAccount = 0;
        if (isDbExist) {
            totalAccount = dbHelper.numberOfRows();
        }
        if (isDbExist && totalAccount > 0) {
            PoemsMobileUtils.moveToTokenGenerator(this);
        } else {
            MSFDialog.alertDialogOnly(this
                    , getResources().getString(R.string.POEMS_LBL_TITLE)
                    , getResources().getString(com.brivibex.core.R.string.TOTP_LOGIN_TO_REGISTER)
                    , getResources().getString(R.string.PHILLIP_DIALOG_OK));
        }


    }

    /**
     * Live account menu
     */
    @OnClick(R.id.loginButton)
    public void loginButtonListener() {
        // The live button sends no login itself: it logs the analytics event, then asks the model
        // for the password policy of the trimmed account and for the server time. The false
        // argument marks a typed-credential request; onSuccessFullAuth passes true for the stored
        // fingerprint account.
        hideKeyBoard();
        //AF Event Live Login
        logAFEventLiveLogin();
        loginModel.sendPPasswordPolicyRequest(etUsername.getText().toString().trim(),
                false);
        loginModel.sendGetServerTimeInfo();
    }

    /**
     * Login call to server
     */
    @Override
    public void callLogin() {
        // Unlike the demo path, the live password is passed through getPassword with this activity
        // before sending, and the last argument is true where loginDemoButtonListener passes
        // false.
        loginModel.sendLoginRequest(etUsername.getText().toString().trim(),
                PoemsMobileUtils.getPassword(this, etPassword.getText().toString().trim()),
                "authenticate",
                true);
    }

    /**
     * Touch id integration call to server
     * for login
     */
    @Override
    public void callLoginTouchID(String accountId) {
        // Fingerprint login sends the stored TOUCHID_KEY value with the touchid mode. If either
        // the account id or that value is null, nothing is sent and no error is shown.
        MSFSharedPreference preference = new MSFSharedPreference(this);
        String encryptedPassword = preference.getStringValue("TOUCHID_KEY");
        if(accountId != null && encryptedPassword != null) {
            loginModel.sendLoginRequest(accountId,
                    encryptedPassword,
                    "touchid",
                    true);
        }
    }

    /**
     * Demo account menu
     */
    @OnClick(R.id.demologinButton)
    public void loginDemoButtonListener() {
        // Demo login skips the password-policy and server-time requests of the live path and sends
        // the trimmed raw password at once.
        hideKeyBoard();
        //AF Event Demo login
        logAFEventDemoLogin();
        loginModel.sendLoginRequest(etdemoUsername.getText().toString().trim(),
                etdemoPassword.getText().toString().trim(),
                "authenticate",
                false);
    }

    /**
     * Move to pre login screen
     * @param options
     */
    private void moveToPreLogin(Bundle options) {
        hideKeyBoard();
        Intent intent = new Intent(this, PreLoginActivity.class);
        // A null options bundle opens PreLoginActivity with no extras.
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent);
    }

    /**
     * Swipe to pre login screen
     * @param options
     */
    private void swipeToPreLogin(Bundle options) {
        hideKeyBoard();
        Intent intent = new Intent(this, PreLoginActivity.class);
        // The custom animation slides the new screen in from the right, matching the left swipe
        // that reaches this method through labelPreloginTabListener.
        ActivityOptions swipeOption = ActivityOptions.makeCustomAnimation(this,
                com.brivibex.core.R.anim.enter_from_right, com.brivibex.core.R.anim.exit_to_left);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent, swipeOption.toBundle());
    }

    /**
     * Demo login tab
     */
    @OnClick(R.id.tv_demo_login)
    public void demoLoginListener() {
        hideKeyBoard();
        // Nothing changes when the demo form is already visible, so repeated taps do not resend
        // the session and announcement requests.
        if (liveLoginViewLL.getVisibility() == View.VISIBLE) {
            liveLoginViewLL.setVisibility(View.GONE);
            demoLoginViewLL.setVisibility(View.VISIBLE);
            // This method is used to set the globaldemolivevalue
            AppCache.getInstance(getApplicationContext()).put("IS_LIVE_ACCOUNT", false);
            forget_passwordIcon.setVisibility(View.GONE);
            forgetPassword.setVisibility(View.GONE);
            demoForgetPassword.setVisibility(View.VISIBLE);
            demoForgetPasswordIcon.setVisibility(View.VISIBLE);
            // The flag is written before these requests, so anything that reads IS_LIVE_ACCOUNT
            // while they run already sees the demo form.
            loginModel.sendBaseSessionRequest();
            loginModel.announcementRequest();
            demoRemembercheckBox.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            demoLoginTab.setTextColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorWhite));
            liveLoginTab.setTextColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorLoginBg));

            // setBackground exists only from API 16; older platforms fall back to the deprecated
            // setBackgroundDrawable with the same drawables.
            if (Build.VERSION.SDK_INT >= 16) {
                demoLoginTab.setBackground(ContextCompat.getDrawable(this, R.drawable.select_demo_login_button_bg));
                liveLoginTab.setBackground(ContextCompat.getDrawable(this, R.drawable.unselect_live_login_button_bg));
            } else {
                demoLoginTab.setBackgroundDrawable(ContextCompat.getDrawable(this
                        , R.drawable.select_demo_login_button_bg));
                liveLoginTab.setBackgroundDrawable(ContextCompat.getDrawable(this
                        , R.drawable.unselect_live_login_button_bg));
            }
        }
    }

    /**
     * Live login tab
     */
    @OnClick(R.id.tv_live_login)
    public void liveLoginListener() {
        hideKeyBoard();
        // Unlike demoLoginListener this is not guarded, so every tap resets the visibility,
        // rewrites the flag and resends the session and announcement requests.
        liveLoginViewLL.setVisibility(View.VISIBLE);
        demoLoginViewLL.setVisibility(View.GONE);
        forget_passwordIcon.setVisibility(View.VISIBLE);
        forgetPassword.setVisibility(View.VISIBLE);
        demoForgetPassword.setVisibility(View.GONE);
        demoForgetPasswordIcon.setVisibility(View.GONE);
        demoRemembercheckBox.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        // This method is used to set the globalLiveValue
        AppCache.getInstance(getApplicationContext()).put("IS_LIVE_ACCOUNT", true);
        loginModel.sendBaseSessionRequest();
        loginModel.announcementRequest();

        if (Build.VERSION.SDK_INT >= 16) {
            demoLoginTab.setBackground(ContextCompat.getDrawable(this, R.drawable.unselect_demo_login_button_bg));
            liveLoginTab.setBackground(ContextCompat.getDrawable(this, R.drawable.select_live_login_button_bg));
        } else {
            demoLoginTab.setBackgroundDrawable(ContextCompat.getDrawable(this
                    , R.drawable.unselect_demo_login_button_bg));
            liveLoginTab.setBackgroundDrawable(ContextCompat.getDrawable(this
                    , R.drawable.select_live_login_button_bg));
        }

        demoLoginTab.setTextColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorLoginBg));
        liveLoginTab.setTextColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorWhite));
        // touchID runs only on the live switch here, re-evaluating whether the fingerprint entry
        // is shown and creating the signature later used by initSignature.
        touchID();
    }

    /**
     * Once click on touch id layout in pop up
     * Registration has to happen before sign
     */
    @TargetApi(23)
    @OnClick(R.id.touchid_layout)
    public void touchIdLayoutClick() {
        // Verify that touch id can be used on this device
        if (PoemsMobileUtils.verifyTouchID(this)) {
            // The layout is disabled first so a second tap cannot start a parallel flow; the
            // dialog callback, the catch block and onActivityResume enable it again.
            // setTouchIdLayoutEnabled has no effect at API 24 and below.
            this.setTouchIdLayoutEnabled(false);
            PoemsMobileUtils.createKeyPair();
            MSFSharedPreference preference = new MSFSharedPreference(this);
            // The typed username is cached under this key; onSuccessFullLogin removes it after a
            // successful login.
            AppCache.getInstance(this).put("TOUCHID_REG_PRE_POPULATE_USERNAME", etUsername.getText().toString());
            AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(this);
            String encryptedPassword = preference.getStringValue("TOUCHID_KEY");
            String accountId = preference.getStringValue("TOUCHID_ACC");
            try {
                // Registration is chosen when the saved preference for the stored account is 0 or
                // either stored value is missing. The preference is read before the null checks,
                // inside the try, so an exception there is logged and re-enables the layout.
                if (appPreferenceGetData.getTouchIDPrefer(accountId) == 0 || accountId == null || encryptedPassword == null) {
                    // Tablets register through PreLoginPopupActivity with a TouchID type; phones
                    // go to the registration screen directly.
                    if (PoemsMobileUtils.isTablet(this)) {
                        Bundle options = new Bundle();
                        options.putString("type", "TouchID");
                        if (PoemsMobileUtils.isTablet(this)) {
                            hideKeyBoard();
                            Intent intent = new Intent(this, PreLoginPopupActivity.class);
                            intent.putExtras(options);
                            startActivity(intent);
                        }
                    } else {
                        PoemsMobileUtils.moveToTouchIdRegistration(LoginActivity.this);
                    }
                } else {
                    // Signing needs mSignature initialised with the stored private key. If that
                    // fails, nothing is shown, and the layout stays disabled until the next
                    // resume.
                    boolean isInit = initSignature();
                    if (isInit) {
                        if(accountId != null && encryptedPassword != null) {
                            // An empty username field skips the comparison and goes straight to
                            // the fingerprint dialog; a typed name is auto-completed first.
                            if(etUsername != null && !etUsername.getText().toString().isEmpty()) {
                                // The comparison ignores case: a stored ABC123 with a typed abc123
                                // proceeds to the fingerprint dialog, while a different account
                                // opens a dialog whose OK leads to registration.
                                if(!accountId.equalsIgnoreCase(
                                        loginModel.checkAndAutoCompleteUserName(etUsername.getText().toString()))) {
                                    MSFDialog.alertDialog(this,
                                            0,
                                            getString(R.string.POEMS_LBL_TITLE),
                                            getString(com.brivibex.core.R.string.TOUCHID_REG_AMEND_MSG_NEW_USR),
                                            "Ok",
                                            "Cancel",
                                            true,
                                            new MSFDialog.DialogListener() {
                                                @Override
                                                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                                                    if(action == MSFDialog.Action.OK) {
                                                        if (PoemsMobileUtils.isTablet(LoginActivity.this)) {
                                                            Bundle options = new Bundle();
                                                            options.putString("type", "TouchID");
                                                            if (PoemsMobileUtils.isTablet(LoginActivity.this)) {
                                                                hideKeyBoard();
                                                                Intent intent = new Intent(LoginActivity.this, PreLoginPopupActivity.class);
                                                                intent.putExtras(options);
                                                                startActivity(intent);
                                                            }
                                                        } else {
                                                            PoemsMobileUtils.moveToTouchIdRegistration(LoginActivity.this);
                                                        }
                                                    }
                                                    // Runs for either action, so the preference is
                                                    // closed and the layout re-enabled whether the user
                                                    // accepts or cancels.
                                                    preference.close();
                                                    LoginActivity.this.setTouchIdLayoutEnabled(true);
                                                }
                                            });
                                } else {
                                    // The preference is closed once the dialog has been started,
                                    // as on the other branches.
                                    moveToFingerPrintAuthenticationPreview();
                                    preference.close();
                                }
                            } else {
                                moveToFingerPrintAuthenticationPreview();
                                preference.close();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the flow is logged, and the layout is enabled again so the user
                // can retry.
                MSFLog.error(Log.getStackTraceString(e));
                this.setTouchIdLayoutEnabled(true);
            }
        }
    }

    /**
     * Open finger print dialog for touch id login
     */
    @TargetApi(23)
    private void moveToFingerPrintAuthenticationPreview() {
        try {
            FingerprintAuthenticationDialogFragment fragment
                    = new FingerprintAuthenticationDialogFragment();
            // The CryptoObject wraps mSignature, so this must follow a successful initSignature
            // call.
            fragment.setCryptoObject(new FingerprintManager.CryptoObject(mSignature));
            // The preference defaults to true, so the FINGERPRINT stage is set unless that key was
            // stored as false; otherwise the fragment keeps its own default stage.
            boolean useFingerprintPreference = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            true);
            if (useFingerprintPreference) {
                fragment.setStage(
                        FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            }
            // Shown with the platform getFragmentManager, not a support manager.
            fragment.show(getFragmentManager(), "phillipFragmentKey");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Initialise signature with the stored private key for touch id
     * @return
     */
    @TargetApi(23)
    private boolean initSignature() {
        // Returns true only when the signature has been initialised for signing with the stored
        // key. A missing key, a keystore failure, or a null mSignature (the case when touchID
        // never created it) is logged and gives false.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore takes no input stream; load(null) only prepares it for reading.
            keyStore.load(null);
            // Keys held in this keystore need no password, hence the null.
            PrivateKey key = (PrivateKey) keyStore.getKey("phillipKey", null);
            mSignature.initSign(key);
            return true;
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * On successfull touch id login, server call has to be
     * triggered
     */
    public void onSuccessFullAuth() {

        // Server time is requested before the branch, so it goes out even when no stored
        // credentials exist.
        loginModel.sendGetServerTimeInfo();
        MSFSharedPreference preference = new MSFSharedPreference(this);
        try {
            String encryptedPassword = preference.getStringValue("TOUCHID_KEY");
            String accountId = preference.getStringValue("TOUCHID_ACC");
            // With stored credentials the flow continues through the password-policy request with
            // true, marking a fingerprint login.
            if(accountId != null && encryptedPassword != null) {
                loginModel.sendPPasswordPolicyRequest(accountId, true);
            } else {
                // Without stored credentials, the typed account's fingerprint preference is reset
                // to 0, a toast is shown, and the progress loader is hidden.
                if(etUsername != null && !etUsername.getText().toString().isEmpty()) {
                    AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(this);
                    appPreferenceGetData.setTouchIDPrefer(etUsername.getText().toString(), 0);
                }
                MSFToast.showToast(this, PoemsMobileUtils.getString(this, com.brivibex.core.R.string.TOUCHID_ONE_TIME_ACTIVATION));
                hideProgress();
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Shows portrait view if device is phone
     * Shows landscape view if device is tab
     */
    @Override
    protected int setContentViewLayout() {
        // Called by the base activity to pick the layout; both device types use the same layout
        // and differ only in the orientation flag.
        if (PoemsMobileUtils.isTablet(this)) {
            setOrientation(true);
        } else {
            setOrientation(false);
        }
        return R.layout.activity_login;
    }

    /**
     * Initialise variables
     * Sets up layout and variables
     * This is called inside Life cycle method onCreate() of base activity
     *
     * @param savedInstanceState
     */
    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // Runs inside the base activity's onCreate. Order matters: views must be bound before any
        // field is touched, and loginModel must exist before validation, listeners and prefill,
        // all of which call it.
        if (PoemsMobileUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Setup the ButterKnife
        ButterKnife.bind(this);

        // Setup the Login View according Environment
        changeColorAccordingToEnv();
        // Starts the ripple animation on the chat-bot entry as soon as it is bound.
        layoutRipple.startRippleAnimation();
        // An existing helper is kept; one is created only on first use.
        if (dbHelper == null)
            dbHelper = new DBHelper(this);

        // Scroll the view to the end
        final LoginActivity activity = LoginActivity.this;
        // Posted so the scroll runs after layout, when the content height is known; the lambda
        // captures the local activity reference.
        scrollView.post(() -> activity.scrollView.fullScroll(View.FOCUS_DOWN));
        // A left swipe opens the pre-login tab exactly as tapping its label does; right swipes are
        // ignored.
        scrollView.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                labelPreloginTabListener();
            }

            @Override
            public void onSwipeRight() {
            }
        });

        // Retrive User live account prerfer
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(this);
        try {
            // Set before initListeners attaches checkBoxListener, so restoring the saved state
            // does not open the disclaimer dialog. A stored 1 means checked and any other value
            // unchecked; a read failure is logged and leaves the boxes as inflated.
            checkBox.setChecked(appPreferenceGetData.getRememberMyAccountPrefer() == 1);
            demoRemembercheckBox.setChecked(appPreferenceGetData.getRememberMyDemoAccountPrefer() == 1);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        //Sets up modal variable and also extracts message
        // bundle received from push
        loginModel = new LoginModel(this, this);
        // The model is created after binding and before anything that calls it; the launching
        // intent's extras, null when none were supplied, are handed to it.
        loginModel.handleReceivedBundleData(
                getIntent().getExtras()
        );
        // updateViews fills the version text and the URL fields; the analytics helpers read that
        // version text later.
        updateViews();
        setfocus();
        // Validates the initial field contents so each login button starts in the right state
        // before any edit.
        loginModel.validateEditTextValues(etUsername.getText().toString(), etPassword.getText().toString());
        loginModel.validateDemoEditTextValues(etdemoUsername.getText().toString(), etdemoPassword.getText().toString());
        initListeners();
        // Runs after initListeners, so its setText calls fire the text watchers and revalidate
        // with the prefilled account name.
        prePopulateAccountName();
        // Announcements are requested once here; the live and demo tab handlers request them again
        // on each switch.
        loginModel.announcementRequest();
        setWidthOfForgetPassword();
        setWidthOfDemoForgetPassword();
        touchID(); //check whether device has touch id feature
        decreaseButtonTextSizeForJP();
    }

    /**
     * Switch to demo account login when demo is the saved default login
     */
    private void isDemoDefaultLogin() {
        MSFSharedPreference preference = new MSFSharedPreference(this);
        String demoLoginValue = preference.getStringValue("DEMO_DEFAULT_LOGIN");
        if ("DEMO_DEFAULT_LOGIN".equals(demoLoginValue)) {
            liveLoginViewLL.setVisibility(View.GONE);
            demoLoginViewLL.setVisibility(View.VISIBLE);
            // This method is used to set the globaldemolivevalue
            AppCache.getInstance(getApplicationContext()).put("IS_LIVE_ACCOUNT", false);
            forget_passwordIcon.setVisibility(View.GONE);
            forgetPassword.setVisibility(View.GONE);
            loginModel.sendBaseSessionRequest();
            demoRemembercheckBox.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Page layout setup method
     */
    private void setfocus() {
        // Focus moves to the container so neither field holds focus and the keyboard starts
        // hidden.
        etPassword.clearFocus();
        etUsername.clearFocus();
        topViewLL.requestFocus();
        PoemsMobileUtils.hideKeyBoard(this, topViewLL);


    }

    /**
     * Set layout of Forgot password text view
     */
    private void setWidthOfForgetPassword() {
        // Phones only: the forgot-password link gets a third of the screen width and the check box
        // two fifths. For a 1080-pixel-wide display that is 360 and 432 pixels.
        if (!PoemsMobileUtils.isTablet(this)) {
            Display display = getWindowManager().getDefaultDisplay();

            Point pointSize = new Point();
            display.getSize(pointSize);

            int screenWidth = pointSize.x;

            ViewGroup.LayoutParams params = forgetPassword.getLayoutParams();
            ViewGroup.LayoutParams checkboxParams = checkBox.getLayoutParams();
            // Integer division for the link, floating division then truncation for the box: a
            // width of 1081 gives 360 and 432.
            params.width = screenWidth / 3;
            checkboxParams.width = (int) (screenWidth / 2.5);
            forgetPassword.setLayoutParams(params);
            checkBox.setLayoutParams(checkboxParams);
        }
    }

    /**
     * Set layout of Demo Forgot password text view
     */
    private void setWidthOfDemoForgetPassword() {
        // Same split for the demo form; at 720 pixels the link is 240 and the check box 288.
        if (!PoemsMobileUtils.isTablet(this)) {
            Display display = getWindowManager().getDefaultDisplay();

            Point pointSize = new Point();
            display.getSize(pointSize);

            int screenWidth = pointSize.x;

            ViewGroup.LayoutParams paramsDemo = demoForgetPassword.getLayoutParams();
            ViewGroup.LayoutParams checkboxParamsDemo = demoRemembercheckBox.getLayoutParams();
            paramsDemo.width = screenWidth / 3;
            checkboxParamsDemo.width = (int) (screenWidth / 2.5);
            demoForgetPassword.setLayoutParams(paramsDemo);
            demoRemembercheckBox.setLayoutParams(checkboxParamsDemo);


        }
    }

    @Override
    public void updateURLs() {
        // Called through the presenter interface to refresh the link URLs. The cast assumes each
        // cached value is a String; an entry holding another type throws ClassCastException.
        mFacebookURL = AppCache.getInstance(this).contains("CACHE_FACEBOOK")
                ? (String) AppCache.getInstance(this).get("CACHE_FACEBOOK") : "";
        mTwitterURL = AppCache.getInstance(this).contains("CACHE_TWITTER")
                ? (String) AppCache.getInstance(this).get("CACHE_TWITTER") : "";
        mYoutubeURL = AppCache.getInstance(this).contains("CACHE_YOUTUBE")
                ? (String) AppCache.getInstance(this).get("CACHE_YOUTUBE") : "";
        mAccountOpeningURL = AppCache.getInstance(this).contains("CACHE_ACCOUNT_OPENING")
                ? (String) AppCache.getInstance(this).get("CACHE_ACCOUNT_OPENING") : "";
        mTermsAndConditionsURL = AppCache.getInstance(this).contains("CACHE_TERMS_CONDITION")
                ? (String) AppCache.getInstance(this).get("CACHE_TERMS_CONDITION") : "";
        mForgetPasswordURL = AppCache.getInstance(this).contains("CACHE_FORGOT_PASSWORD")
                ? (String) AppCache.getInstance(this).get("CACHE_FORGOT_PASSWORD") : "";
        mDemoAccountOpeningURL = AppCache.getInstance(this).contains("CACHE_DEMO_ACCOUNT_OPENING")
                ? (String) AppCache.getInstance(this).get("CACHE_DEMO_ACCOUNT_OPENING") : "";
        mPromotionURL = AppCache.getInstance(this).contains("CACHE_PROMOTION")
                ? (String) AppCache.getInstance(this).get("CACHE_PROMOTION") : "";
        mResearchURL = AppCache.getInstance(this).contains("CACHE_RESEARCH")
                ? (String) AppCache.getInstance(this).get("CACHE_RESEARCH") : "";
        mTotpFaqURL = AppCache.getInstance(this).contains("CACHE_TOTPFAQ")
                ? (String) AppCache.getInstance(this).get("CACHE_TOTPFAQ") : "";
        mTotpTacURL = AppCache.getInstance(this).contains("CACHE_TOTPTAC")
                ? (String) AppCache.getInstance(this).get("CACHE_TOTPTAC") : "";
        mTotpLandingURL = AppCache.getInstance(this).contains("CACHE_TOTPLANDING")
                ? (String) AppCache.getInstance(this).get("CACHE_TOTPLANDING") : "";
    }

    /**
     * Verifies whether Touch id is available
     */
    @SuppressWarnings("deprecation")
    private void touchID() {
        // Below API 23 this does nothing, which leaves mSignature null, so initSignature later
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().
                    getSystemService(FINGERPRINT_SERVICE);
            // Without the fingerprint permission it returns early, leaving both the layout
            // visibility and mSignature unchanged.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                // Visibility changes only when CACHE_TOUCH_ID is cached: the entry is shown with
                // the grey background if enabled and hardware is present, and hidden otherwise.
                if (AppCache.getInstance(this).contains("CACHE_TOUCH_ID")) {
                    boolean isEnabled = (Boolean) AppCache.getInstance(this).get("CACHE_TOUCH_ID");
                    if (isEnabled) {
                        if (fingerprintManager.isHardwareDetected()) {
                            touchId_layout_click.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorGray_TouchID));
                            touchId_layout_click.setVisibility(View.VISIBLE);
                        } else {
                            touchId_layout_click.setVisibility(View.GONE);
                        }
                    } else {
                        touchId_layout_click.setVisibility(View.GONE);
                    }
                }
                // The signature is created even when the layout is hidden or the cache key is
                // absent. The catch covers a missing algorithm and a null manager or unboxed null
                // cache value.
                mSignature = Signature.getInstance("SHA256withECDSA");
            } catch (NoSuchAlgorithmException | NullPointerException e) {
                MSFLog.error(Log.getStackTraceString(e));
            }

        }
    }

    /**
     * Setup and update the URLs for pre/live page
     * Setup terms and conditions link
     */
    private void updateViews() {
        // The version label is the resource prefix followed by a fixed version string; the
        // analytics events copy this text.
        tvVersionNumber.setText(new StringBuilder(
                getResources().getString(R.string.version_V)).append("2.9.0"));

        mFacebookURL = AppCache.getInstance(this).contains("CACHE_FACEBOOK")
                ? (String) AppCache.getInstance(this).get("CACHE_FACEBOOK") : "";
        mTwitterURL = AppCache.getInstance(this).contains("CACHE_TWITTER")
                ? (String) AppCache.getInstance(this).get("CACHE_TWITTER") : "";
        mYoutubeURL = AppCache.getInstance(this).contains("CACHE_YOUTUBE")
                ? (String) AppCache.getInstance(this).get("CACHE_YOUTUBE") : "";
        mAccountOpeningURL = AppCache.getInstance(this).contains("CACHE_ACCOUNT_OPENING")
                ? (String) AppCache.getInstance(this).get("CACHE_ACCOUNT_OPENING") : "";
        mTermsAndConditionsURL = AppCache.getInstance(this).contains("CACHE_TERMS_CONDITION")
                ? (String) AppCache.getInstance(this).get("CACHE_TERMS_CONDITION") : "";
        mForgetPasswordURL = AppCache.getInstance(this).contains("CACHE_FORGOT_PASSWORD")
                ? (String) AppCache.getInstance(this).get("CACHE_FORGOT_PASSWORD") : "";
        mDemoAccountOpeningURL = AppCache.getInstance(this).contains("CACHE_DEMO_ACCOUNT_OPENING")
                ? (String) AppCache.getInstance(this).get("CACHE_DEMO_ACCOUNT_OPENING") : "";
        mPromotionURL = AppCache.getInstance(this).contains("CACHE_PROMOTION")
                ? (String) AppCache.getInstance(this).get("CACHE_PROMOTION") : "";
        mResearchURL = AppCache.getInstance(this).contains("CACHE_RESEARCH")
                ? (String) AppCache.getInstance(this).get("CACHE_RESEARCH") : "";
        mTotpFaqURL = AppCache.getInstance(this).contains("CACHE_TOTPFAQ")
                ? (String) AppCache.getInstance(this).get("CACHE_TOTPFAQ") : "";
        mTotpTacURL = AppCache.getInstance(this).contains("CACHE_TOTPTAC")
                ? (String) AppCache.getInstance(this).get("CACHE_TOTPTAC") : "";
        mTotpLandingURL = AppCache.getInstance(this).contains("CACHE_TOTPLANDING")
                ? (String) AppCache.getInstance(this).get("CACHE_TOTPLANDING") : "";

        setTypefaceForIcon(forget_passwordIcon);
        setTypefaceForIcon(demoForgetPasswordIcon);
        setTypefaceForIcon(labelPreloginTab);
        // The clickable span starts where the translated title occurs inside the full sentence and
        // runs to its end. For 'I agree to the Terms and Conditions' with the title 'Terms and
        // Conditions', that is 15 to 35. The title must occur in the sentence, since indexOf
        // returns -1 otherwise and setSpan rejects a negative start.
        SpannableString termsString = new SpannableString(mTermsAndConditionsString);
        // Tapping the span opens the cached terms URL in PreLoginActivity; updateDrawState keeps
        // the link underlined.
        ClickableSpan clickableSpanTermsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(View sview) {
                Intent options = new Intent(LoginActivity.this, PreLoginActivity.class);
                options.putExtra("pre_login_header", getResources().getString(com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_T_AND_C));
                options.putExtra("type", "url");
                options.putExtra("social_urls", mTermsAndConditionsURL);
                startActivity(options);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        termsString.setSpan(clickableSpanTermsAndConditions,
                termsString.toString().indexOf(
                        PoemsMobileUtils.getString(this, com.brivibex.core.R.string.POEMS_LG_LBL_TITLE_T_AND_C)),
                mTermsAndConditionsString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelTerms.setText(termsString);
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // hides the press colour on the link.
        labelTerms.setMovementMethod(LinkMovementMethod.getInstance());
        labelTerms.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Prepopulate live account and demo account user name
     * Prepopulate live account and demo account Remember my option
     */
    private void prePopulateAccountName() {
        // Restores both forms independently from the remember and disclaimer preferences; any
        // failure is logged and leaves the fields as they were.
        try {
            AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(this);
            int isLiveAccountChecked = appPreferenceGetData.getRememberMyAccountPrefer();
            int disclaimerValue = loginModel.getDisclaimerValue();
            // The name is prefilled only when the disclaimer was accepted (value 1) and a saved
            // name exists.
            if (disclaimerValue == 1) {
                String accountName = loginModel.getAccountNameFromPref();
                if (accountName != null) {
                    // The listener is detached while the box is set, so restoring it does not
                    // reopen the disclaimer dialog, and is reattached afterwards.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(isLiveAccountChecked == 1);
                    checkBox.setOnCheckedChangeListener(checkBoxListener);
                    etUsername.setText(accountName);
                    etPassword.requestFocus();
                }
            } else {
                // Without an accepted disclaimer only the box state is restored; the username
                // field is left as it was.
                checkBox.setChecked(isLiveAccountChecked == 1);
            }

            int isDemoAccountChecked = appPreferenceGetData.getRememberMyDemoAccountPrefer();
            int demoDisclaimerValue = loginModel.getDemoDisclaimerValue();
            // The demo form follows the same rules with its own disclaimer value and saved name.
            if (demoDisclaimerValue == 1) {
                String demoAccountName = loginModel.getDemoAccountNameFromPref();
                if (demoAccountName != null) {
                    demoRemembercheckBox.setOnCheckedChangeListener(null);
                    demoRemembercheckBox.setChecked(isDemoAccountChecked == 1);
                    demoRemembercheckBox.setOnCheckedChangeListener(checkBoxListener);
                    etdemoUsername.setText(demoAccountName);
                    etdemoPassword.requestFocus();
                }
            } else {
                demoRemembercheckBox.setChecked(isDemoAccountChecked == 1);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Passes key presses on; the cache is cleared once the exit is confirmed
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cache is cleared in onBackPressed only after the user confirms the exit.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Initialise all the listeners
     */
    private void initListeners() {
        etUsername.addTextChangedListener(mTextWatcher);
        etUsername.setOnFocusChangeListener(mFocusChangeListener);
        etPassword.addTextChangedListener(mPasswordTextWatcher);
        // One listener serves both check boxes; it decides the account type from IS_LIVE_ACCOUNT.
        checkBox.setOnCheckedChangeListener(checkBoxListener);
        demoRemembercheckBox.setOnCheckedChangeListener(checkBoxListener);

        etdemoUsername.addTextChangedListener(mDemoTextWatcher);
        etdemoUsername.setOnFocusChangeListener(mdemoFocusChangeListener);
        etdemoPassword.addTextChangedListener(mDemoPasswordTextWatcher);
    }

    /**
     * Enable or disable touch id layout
     * Tap Based on android version
     * @param val
     */
    public void setTouchIdLayoutEnabled(boolean val) {
        // Acts only above API 24; on older platforms the layout is never disabled, so the enable
        // and disable calls in touchIdLayoutClick do nothing there.
        if (touchId_layout_click != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            touchId_layout_click.setEnabled(val);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Re-enables touch id and shows a pending push notification
     */
    @Override
    protected void onActivityResume() {
        // Re-enables the fingerprint entry that touchIdLayoutClick may have disabled, then on
        // phones keeps the keyboard hidden on return.
        setTouchIdLayoutEnabled(true);
        PoemsApplication app = (PoemsApplication) getApplication();
        if (!PoemsMobileUtils.isTablet(this)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        if (app != null) {
            app.getNotificationBundle();
        }

        //Check if the alert dialog already open,then avoid to open other
        if (!isDialogOpened) {
            // Shows a pending push notification held by the application, if there is one.
            showAlertConfirmationsDialog();
        }
    }

    @Override
    protected void onActivityStop() {
    }

    /**
     * Sync all live account data to app cache
     */
    @Override
    public void onSuccessFullLogin() {
        AppCache.getInstance(this).removeKey("TOUCHID_REG_PRE_POPULATE_USERNAME");
        // The account number stored for later screens comes from whichever form is active.
        if (PoemsUtils.isLiveAccount(getApplicationContext())) {
            AppCache.getInstance(this).put("ACCOUNT_NO", etUsername.getText().toString().trim());
        } else {
            AppCache.getInstance(this).put("ACCOUNT_NO", etdemoUsername.getText().toString().trim());
        }

        // The live and demo remembered names are each saved or cleared from their own field and
        // disclaimer value, regardless of which form was used.
        if (loginModel.getDisclaimerValue() == 1) {
            loginModel.saveAccountNameToPref(etUsername.getText().toString().trim());
        } else {
            loginModel.clearAccountNameFromPref();
        }

        if (loginModel.getDemoDisclaimerValue() == 1) {
            loginModel.saveDemoAccountNameToPref(etdemoUsername.getText().toString().trim());
        } else {
            loginModel.clearDemoAccountNameFromPref();
        }
        // Two-factor link info and setting config are requested for live logins only. Settings are
        // retrieved for both.
        // The screens read the US pre-market flag unboxed: it is off until a live account's
        // settings config reply, which may come after the first screen, turns it on.
        AppCache.getInstance(this).put("US_PREMARKET_ENABLE", false);
        if (PoemsUtils.isLiveAccount(this)) {
            loginModel.sendTwoFaLinkInfoRequest();
            loginModel.sendSettingConfigRequest();
        }
        loginModel.sendRetrieveSettingsRequest();
    }

    /**
     * Touch id login
     */
    @Override
    public void onSuccessFullLoginTouchID() {
        // accountId starts null so that, if reading the preference throws, the disclaimer step
        // below still runs with null.
        String accountId = null;
        try {
            MSFSharedPreference preference = new MSFSharedPreference(this);
            accountId = preference.getStringValue("TOUCHID_ACC");
            if(accountId != null) {
                AppCache.getInstance(this).put("ACCOUNT_NO", accountId);
                loginModel.sendTwoFaLinkInfoRequest();
                loginModel.sendSettingConfigRequest();
                loginModel.sendRetrieveSettingsRequest();
            }else{
                // With no stored account an alert is shown, and the method returns before the
                // remembered name is touched.
                MSFDialog.alertDialogOnly(LoginActivity.this,
                        getString(R.string.POEMS_LBL_TITLE),
                        getString(com.brivibex.core.R.string.TOUCHID_NO_SUPPORT));
                return;
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        // The remembered live name becomes the stored fingerprint account, not the text typed in
        // the form.
        if (loginModel.getDisclaimerValue() == 1) {
            loginModel.saveAccountNameToPref(accountId);
        } else {
            loginModel.clearAccountNameFromPref();
        }
    }

    /**
     * Accouncement icons and services
     * @param viewPagerAdapter
     */
    @Override
    public void onSuccessFullAnnouncement(AnnouncementViewPagerAdapter viewPagerAdapter) {
        // The adapter is set before the indicator is attached to the pager, and each refresh
        // returns to the first page.
        viewpager.setAdapter(viewPagerAdapter);
        indicator.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * Moving to {@link PreLoginActivity}
     * * Accouncement icons and services
     * based on user choice
     * @param adapter
     */
    @Override
    public void moveToAnnouncementDetail(AnnouncementViewPagerAdapter adapter) {
        List<Announcement> announcementList = adapter.getAnnouncementList();
        Intent announcement = new Intent(this, PreLoginActivity.class);
        announcement.putExtra("type", "0");
        // The announcement opened is picked by the pager's current page, so the adapter's list
        // must still match the pages displayed.
        announcement.putExtra("announcement", announcementList.get(viewpager.getCurrentItem()).getAnnouncementID());
        startActivity(announcement);
    }

    /**
     * Login was not success
     * User has to login again
     */
    @Override
    public void resendLoginRequest() {
        // A resend restarts the full live sequence, including the analytics event and the
        // password-policy and server-time requests.
        loginButtonListener();
    }

    @Override
    public void onSuccessFullPreSession() {
        // After the pre-session reply, the fingerprint entry and signature are re-evaluated.
        touchID();
    }

    /**
     * Method to hide key board
     */
    public void hideKeyBoard() {
        // Acts only when one of the four credential fields has focus; the username field is passed
        // when it has focus, otherwise the password field.
        if (etUsername.hasFocus() || etPassword.hasFocus() || etdemoUsername.hasFocus() || etdemoPassword.hasFocus()) {
            PoemsMobileUtils.hideKeyBoard(this, etUsername.hasFocus() ? etUsername : etPassword);
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public boolean getUserVisibleHint() {
        // Reports this screen as visible to every caller of the hint.
        return true;
    }

    /**
     * This is denotes data is already fetched thats why true returns
     *
     * @return
     */
    @Override
    public boolean isFragmentAvailable() {
        return true;
    }

    @Override
    public boolean isStreamingCanBeAdded(String subscribe, String add, String quoteSubscribeTypeCache) {
        // Quote subscription not needed
        return false;
    }

    /**
     * Keyboard is kept hidden on tablet
     * and shown on phone
     *
     * @param savedInstanceState
     * @param persistentState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (PoemsMobileUtils.isTablet(this)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Reduce size of Open live and demo account text based on language
     * only for phone
     */
    private void decreaseButtonTextSizeForJP() {
        if (!PoemsMobileUtils.isTablet(this)) {
            // 3 is the Japanese language setting
            if (3 == PoemsMobileUtils.getLanguage(this)) {
                // 13 is in sp, the default unit of setTextSize(float).
                tvOpenLiveAcct.setTextSize(13);
                tvOpenDemoAcct.setTextSize(13);
            }
        }
    }

    @Override
    public void moveToSetupScreen(Bundle extras, TokenSetupFragment fragment, boolean isPushFragment, boolean isReplaceFragment) {
        // Delegates to moveToScreen, which does nothing in this activity.
        moveToScreen(extras, fragment, isPushFragment, isReplaceFragment);
    }

    public DBHelper getDbHelper() {
        return dbHelper;
    }

    @Override
    public void moveToScreen(Bundle extras, CommonFragment fragment, boolean isPushFragment, boolean isReplaceFragment) {
        //Not available
    }

    /**
     * Change layout color according to environment details
     */
    public void changeColorAccordingToEnv() {
        // Build environment of this app
        switch ("prod") {
            // Each non-production case relabels the live login button and tints the live fields; a
            // value matching no case leaves the layout as inflated.
            case "dev":
                bLogin.setText(getString(com.brivibex.core.R.string.POEMS_BTN_LOGIN_DEV));
                etUsername.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorBlackSubHeaderLightTheme));
                etPassword.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.colorBlackSubHeaderLightTheme));
                break;
            case "uat":
                bLogin.setText(getString(com.brivibex.core.R.string.POEMS_BTN_LOGIN_TEST));
                etUsername.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.color_textview_login_test));
                etPassword.setBackgroundColor(ContextCompat.getColor(this, com.brivibex.core.R.color.color_textview_login_test));
                break;
        }
    }

    /**
     * Runtime permission
     */
    void requestCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Four cases. If both are granted, the page opens at once; otherwise only the missing
            // permission, or both, are requested under request code 100, which
            // onRequestPermissionsResult matches. For example, camera denied with storage granted
            // requests only the camera.
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                openLiveAcct();
            } else if ((checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            } else if ((checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            }
        } else {
            // Below API 23 permissions are granted at install, so the page opens directly.
            openLiveAcct();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // Only the first result is checked, which belongs to the first permission requested:
            // with both requested, a granted camera opens the page even if storage was refused. An
            // empty result array, as when the request is interrupted, goes to the rationale check.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openLiveAcct();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // user has previously declined the permission and clicked on "never show" don't ask again checkbox so we show an explanation why we need the permission
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device.", Snackbar.LENGTH_LONG).setAction("Settings", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.example.mobile"));
                        startActivity(intent);
                    }
                });
                View snackBarView = snackbar.getView();
                TextView textView = snackBarView.findViewById(com.brivibex.core.R.id.snackbar_text);
                // Raised to five lines so the two-line message is not cut off.
                textView.setMaxLines(5);
                snackbar.show();
            }
        }
    }

    /**
     * Open Live Account view
     */
    void openLiveAcct() {
        Bundle options = new Bundle();
        options.putString("pre_login_header", this.getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
        // Live opening uses the ACCOUNTOPENING type, not the generic url type of the other links.
        options.putString("type", "ACCOUNTOPENING");
        options.putString("social_urls", mAccountOpeningURL);
        moveToPreLogin(options);
        /**
         * Open live/demo account flurry event triggered on click on open account button in prelogin page.
         */
        FlurryAgent.logEvent(getFlurryEventNameOpenLiveAcct());
        /**
         * Add AF event for open live account
         */
        logAFEventOpenLiveAcct();
    }

    /**
     * Flurry Event names to log
     * @return
     */
    public String getFlurryEventNameForgetPassword() {
        return getString(com.brivibex.core.R.string.FLURRY_FORGOT_PASSWORD);
    }

    public String getFlurryEventNamePromotion() {
        return getString(com.brivibex.core.R.string.FLURRY_PROMOTION_TAB);
    }

    public String getFlurryEventNameOpenLiveAcct() {
        return getString(com.brivibex.core.R.string.FLURRY_LIVE_ACCT_OPEN);
    }

    public String getFlurryEventNameOpenDemoAcct() {
        return getString(com.brivibex.core.R.string.FLURRY_DEMO_ACCT_OPEN);
    }

    /**
     * Add AF event for Demo in OPEN DEMO Button
     */
    public void logAFEventSignupDemoAcct() {
        Map<String, Object> eventValues = new HashMap<>();
        // The version text is read from the label, so these events need updateViews to have run
        // first.
        eventValues.put("Version", tvVersionNumber.getText().toString());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Prelogin Signup Demo", eventValues);
    }

    /**
     * Add Appsflyer event for open live account
     */
    public void logAFEventOpenLiveAcct() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Version", tvVersionNumber.getText().toString());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Open Live Account", eventValues);
    }

    /**
     * Add Appsflyer event for Live login button
     */
    public void logAFEventLiveLogin() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Version", tvVersionNumber.getText().toString());
        // The live event also carries the trimmed account number typed in the form.
        eventValues.put("Live Acct No", etUsername.getText().toString().trim());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Live Login", eventValues);
    }

    /**
     * Add Appsflyer event for demo Login button
     */
    public void logAFEventDemoLogin() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Version", tvVersionNumber.getText().toString());
        eventValues.put("Demo Acct No", etdemoUsername.getText().toString().trim());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Demo Login", eventValues);
    }

    /**
     * Add Appsflyer event for what's new tab in toolbar
     */
    public void logAFEventWhatsNew() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Version", tvVersionNumber.getText().toString());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Prelogin What's New", eventValues);
    }

    /**
     * Add Appsflyer event for View Price tab in toolbar
     */
    public void logAFEventViewPrice() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Version", tvVersionNumber.getText().toString());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Prelogin View Price", eventValues);
    }

    /**
     * Add Appsflyer event for Research Tab in toolbar
     */
    public void logAFEventResearch() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Version", tvVersionNumber.getText().toString());
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Prelogin Research", eventValues);
    }

    /**
     * Moves to {@link MainMobileActivity} or {@link MainTabletAcivity}
     * upon user successful login based on OS
     */
    @Override
    public void moveToMenuScreen() {
        // The notification copy is forwarded on phones only, and only while the application still
        // holds a bundle and the dialog has taken a copy of it.
        finish();
        // finish only schedules this activity's destruction, so the following startActivity still
        // runs.
        Intent intent = null;
        if (PoemsMobileUtils.isTablet(this)) {
            intent = new Intent(this, MainTabletAcivity.class);
        } else {
            intent = new Intent(this, MainMobileActivity.class);
            PoemsApplication app = (PoemsApplication) getApplication();
            // The copy is forwarded only while the application bundle is still set: the dialog's
            // trade button leaves that bundle in place, while its OK button clears it.
            if (null != app.getNotificationBundle() && null != notificationBundleCopy) {
                Bundle notificationBundle = (Bundle) notificationBundleCopy;
                intent.putExtras(notificationBundle);
            }
        }
        // Dialog state is reset so a later return to this screen can show notifications again,
        // including one with the same sent time.
        isDialogOpened = false;
        oldMessageId = "";
        startActivity(intent);

    }

    /**
     * Method to show Alert dialog
     */
    private void showAlertConfirmationsDialog() {
        // A dialog appears only when the application holds a notification bundle flagged
        // FROM_PUSHNOTIFICATION.
        PoemsApplication app = (PoemsApplication) getApplication();
        /**
         * When the App receives a notification on login screen,
         * check with the old message id and new message id, If old message id and new message are same
         * don't show notification
         */
        if (app != null && app.getNotificationBundle() != null
                && app.getNotificationBundle().containsKey(MSFPush.FROM_PUSHNOTIFICATION)) {
            Bundle bundle = app.getNotificationBundle();
            // A bundle whose non-empty sent time equals oldMessageId has already been shown, so
            // nothing happens.
            if (bundle.get("google.sent_time") != null && !String.valueOf(bundle.get("google.sent_time")).isEmpty()
                    && oldMessageId.equalsIgnoreCase(String.valueOf(bundle.get("google.sent_time")))) {
                return;
            }
            hideKeyBoard();
            // Set before the dialog is built, so onActivityResume will not create another while
            // this one is open.
            isDialogOpened = true;
            // The dialog's own listener clears and nulls the application bundle whenever it
            // reports an action.
            final AlertDialog alertDialog = MSFDialog.alertDialogWithView(LoginActivity.this, 0, "", "", getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM),
                    getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.alert_pushnotification, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... objects) {
                            PoemsApplication app = (PoemsApplication) getApplication();
                            if (null != app.getNotificationBundle()) {
                                app.getNotificationBundle().clear();
                                app.setNotificationBundle(null);
                            }
                        }
                    });

            // This flag is set because even though the soft key board with auto complete text view is hide
            // still the list of usernames is showing, this will resolve that issue.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            // Not cancellable, so the dialog closes only through its own buttons, both of which
            // clear isDialogOpened.
            alertDialog.setCancelable(false);
            String title = bundle.getString("title");
            String message = bundle.getString("message");
            // Remembered so the same notification is not shown again on a later resume.
            oldMessageId = String.valueOf(bundle.get("google.sent_time"));
            String notifyType = bundle.getString("NotifyType");
            TextView textView_title = alertDialog.findViewById(R.id.tv_push_title);
            textView_title.setText(title);
            TextView textView_body = alertDialog.findViewById(R.id.tv_push_msg);
            textView_body.setText(message);
            TextView textView_trade = alertDialog.findViewById(R.id.tv_push_trade);
            // Cloned while the application bundle still exists, since the OK button clears and
            // nulls it; moveToMenuScreen forwards this copy.
            notificationBundleCopy = app.getNotificationBundle().clone();
            // NotifyType 4, and NotifyType 1 or 7, select different labels for the action button;
            // any other value keeps the layout's own text.
            if (String.valueOf(4).equalsIgnoreCase(notifyType)) {
                textView_trade.setText(getResources().getString(com.brivibex.core.R.string.ALERT_NOTIFICATION_BTN_ANNOUNCE));
            } else if (String.valueOf(1).equalsIgnoreCase(notifyType) ||
                    String.valueOf(7).equalsIgnoreCase(notifyType)) {
                textView_trade.setText(getResources().getString(com.brivibex.core.R.string.UT_RSP_TITLE));
            }
            textView_trade.setEnabled(true);
            textView_trade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trade button dismisses without clearing the application bundle, so a
                    // following login can still forward the notification.
                    isDialogOpened = false;
                    showKeyPad();
                    alertDialog.dismiss();
                }
            });
            TextView tvOkay = alertDialog.findViewById(R.id.tv_push_ok);
            tvOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PoemsApplication app = (PoemsApplication) getApplication();
                    if (null != app.getNotificationBundle()) {
                        app.getNotificationBundle().clear();
                        app.setNotificationBundle(null);
                    }
                    isDialogOpened = false;
                    showKeyPad();
                    alertDialog.dismiss();
                }
            });
        }
    }

    @Override
    public boolean onError(Call call, String errorMessage) {
        // Both the error and response callbacks clear the active password before the base class
        // handles them.
        updateScreenOnError();

        return super.onError(call, errorMessage);
    }

    @Override
    public boolean onResponse(int code, String errorMessage, Call call, Response response) {
        // Runs for every response routed here, whatever its code, before the base class processes
        // it.
        updateScreenOnError();
        return super.onResponse(code, errorMessage, call, response);
    }

    /**
     * Clear all password text view
     * on any error
     */
    private void updateScreenOnError() {
        // Only the active form's password is cleared and its button disabled; the user must retype
        // the password, and the watchers then revalidate the button.
        if (PoemsUtils.isLiveAccount(this)) {
            if (etPassword != null) {
                etPassword.setText("");
                enableLogin(false);
            }
        } else {
            if (etdemoPassword != null) {
                etdemoPassword.setText("");
                enableDemoLogin(false);
            }
        }
    }

    /**
     * Enable login button
     */
    @Override
    public void enableLogin(boolean enable) {
        bLogin.setEnabled(enable);
    }

    /**
     * Enable demo login button
     */
    @Override
    public void enableDemoLogin(boolean enable) {
        bdemoLogin.setEnabled(enable);

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showProgress() {
        showProgressLoader();
    }

    @Override
    public void hideProgress() {
        hideProgressLoader();
    }

    @Override
    public void agreeClicked() {
        // Saves the accepted disclaimer for the active account type; the check box already shows
        // checked.
        if (PoemsUtils.isLiveAccount(this)) {
            loginModel.saveDisclaimerValue(true);
        } else {
            loginModel.saveDemoDisclaimerValue(true);
        }
    }

    @Override
    public void cancelClicked() {
        if (PoemsUtils.isLiveAccount(this)) {
            // Unchecking fires checkBoxListener, which then saves false for the same account type.
            checkBox.setChecked(false);
        } else {
            demoRemembercheckBox.setChecked(false);
        }
    }

    /**
     * Ask for confirmation before exiting the app
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back leaves the screen only through the OK
        // branch.
        MSFDialog.alertDialog(this, 0, getResources().getString(R.string.POEMS_LBL_TITLE),
                getResources().getString(com.brivibex.core.R.string.POEMS_EXIT_APP), PoemsMobileUtils.getString(this, R.string.PHILLIP_DIALOG_OK),
                PoemsMobileUtils.getString(this, com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... objects) {
                        if (action == MSFDialog.Action.OK) {
                            // Clearing the whole cache also drops IS_LIVE_ACCOUNT, the cached URLs
                            // and the fingerprint flag before finishing.
                            AppCache.getInstance(LoginActivity.this).clearCache();
                            finish();
                        } else {
                            // The cancel path expects the dialog interface as the second callback
                            // argument.
                            DialogInterface dialogInterface = (DialogInterface) objects[1];
                            dialogInterface.dismiss();
                        }
                    }
                });
    }

    @Override
    public void hideAnnouncements() {
        announcementContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAnnouncements() {
        // Null-checked, so a call before binding does nothing; an already visible container is
        // left alone.
        if (announcementContainer != null) {
            if (announcementContainer.getVisibility() == View.GONE) {
                announcementContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Show initial key pad view dependent on device
     */
    private void showKeyPad() {
        if (!PoemsMobileUtils.isTablet(LoginActivity.this)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Phones only: forces the keyboard back after the dialog closes.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause, after the base class has handled it.
        hideKeyBoard();
    }

    /**
     * Open ChatBot view on click
     */
    @OnClick(R.id.layout_ripple)
    public void rippleClick() {
        // The chat-bot entry opens PreLoginActivity with the CHAT_BOT type and a header but no
        // URL.
        Bundle options = new Bundle();
        options.putString("pre_login_header", this.getResources().getString(com.brivibex.core.R.string.CHATBOT));
        options.putString("type", "CHAT_BOT");
        moveToPreLogin(options);
    }
}

package common.features.login;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.brivibex.core.R;
import com.brivibex.poems.loginpresession.LoginPresessionRequest;
import com.brivibex.poems.loginpresession.LoginPresessionResponse;
import com.brivibex.poems.onefaauthenticate.Headers;
import com.brivibex.poems.onefaauthenticate.OnefaAuthenticateRequest;
import com.brivibex.poems.onefaauthenticate.OnefaAuthenticateResponse;
import com.brivibex.poems.passwordpolicy.PasswordPolicyRequest;
import com.brivibex.poems.passwordpolicy.PasswordPolicyResponse;
import com.brivibex.poems.poemstokentwofalinkinfo.LinkUser;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoRequest;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoResponse;
import com.brivibex.poems.preloginannouncement.PreLoginAnnouncementRequest;
import com.brivibex.poems.preloginannouncement.PreLoginAnnouncementResponse;
import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsRequest;
import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsResponse;
import com.brivibex.poems.servertime.ServerTimeRequest;
import com.brivibex.poems.servertime.ServerTimeResponse;
import com.brivibex.poems.settingconfig.SettingConfigRequest;
import com.brivibex.poems.settingconfig.SettingConfigResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.adapter.AnnouncementViewPagerAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.settingapppreference.AppPreferenceGetData;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import network.ResponseCallBack;

import requests.AnnouncementRequestImpl;
import requests.AuthenticationPresessionRequestImpl;
import requests.LoginRequestImpl;
import requests.passwordpolicy.PasswordPolicyImpl;
import requests.poemstoken.TokenRequestImpl;
import requests.settings.SettingOptionimpl;
import requests.settings.SettingRetrieveImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * the class holds all the application logic and implements ILoginModelPresenter to
 * communicate with presenter
 */
public class LoginModel extends BaseModel implements ILoginModelPresenter, AnnouncementViewPagerAdapter.IOnItemClickSelector {

    /**
     * Kept so that onItemClickListener can hand the same adapter to the presenter.
     */
    AnnouncementViewPagerAdapter announcementViewPagerAdapter;
    private ILoginPresenter mloginPresenter = null;
    private Context mContext;
    /**
     * Set when a login finds no cached session. The next successful base session response clears
     * it and has the presenter resend the login.
     */
    boolean isPreSessionFailed = false;
    /**
     * Replaced by each 2FA link info response and read by handleResponseLinkTwoFAData.
     */
    private ArrayList<LinkUser> mLinkUserList= new ArrayList<>();
    /**
     * The main screen's first checks read the 2FA settings of the link info reply, so the menu
     * screen opens only once that reply has come (failed or not) as well as the settings.
     */
    private boolean mLinkInfoPending = false;
    private boolean mMenuScreenDue = false;

    /**
     * this constructor is used to initialize the variables.
     * 1. This class hold the Context obj and pass it further whereever required.
     * 2. mloginPresenter obj , It is used to inform login presenter about updates done from
     * application logic.
     *
     * @param mloginPresenter
     * @param mContext
     */
    public LoginModel(ILoginPresenter mloginPresenter,
                      Context mContext) {
        this.mloginPresenter = mloginPresenter;
        this.mContext = mContext;
    }

    /**
     * this function will check when both IC and pin field got some values.
     *
     * @param ic
     * @param pin
     */
    @Override
    public void validateEditTextValues(String ic, String pin) {
        // A null or empty value in either field disables the login button.
        if (!TextUtils.isEmpty(ic) && !TextUtils.isEmpty(pin))
            mloginPresenter.enableLogin(true);
        else {
            mloginPresenter.enableLogin(false);
        }
    }

    /**
     * this function will check when both IC and pin field got some values.
     *
     * @param ic
     * @param pin
     */
    @Override
    public void validateDemoEditTextValues(String ic, String pin) {
        // A null or empty value in either field disables the demo login button.
        if (!TextUtils.isEmpty(ic) && !TextUtils.isEmpty(pin))
            mloginPresenter.enableDemoLogin(true);
        else {
            mloginPresenter.enableDemoLogin(false);
        }
    }

    /**
     * this function can be called at input form ic or pin.
     * 1. it validate the ic value is less then 7 chars or not .
     * 2. if it is , it will make the collection to 7 chars starting by adding 0.
     * 3. let say if user inserted 123 then it will make the ic value like 0000123.
     *
     * @param ic
     * @return
     */
    @Override
    public String checkAndAutoCompleteUserName(String ic) {
        if (!TextUtils.isEmpty(ic) && ic.length() < 7) {
            int numOfZeros = 7 - ic.length();
            // Pads with leading zeros up to 7 characters. Example: "123" needs 4 zeros, the format
            // becomes "%04d%s", and the result is "0000123". Input that is empty, null or already
            // 7 or more characters is returned unchanged.
            ic = String.format("%0" + numOfZeros + "d%s", 0, ic);
        }
        return ic;
    }

    /**
     * this method holds the logic to show the disclaimer dialog.
     * A dialog fragment with the tag "DISCLAIMER_FG" will be displayed.
     */
    @Override
    public void showDisclaimerDialog() {
        // mContext must be a LoginActivity here, or the cast throws ClassCastException.
        FragmentManager fragmentManager = ((LoginActivity) mContext).getSupportFragmentManager();
        DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
        disclaimerDialog.show(fragmentManager, "DISCLAIMER_FG");
    }

    /**
     * this method holds the logic to show the forgot password email dialog.
     * 1. if required further modification can be handled here.
     */
    @Override
    public void showDemoForgotPasswordDialog() {

        String forgotPwdEmail = PoemsMobileUtils.getString(mContext, R.string.POEMS_PHILLIP_EMAIL);
        SpannableStringBuilder sbuf = new SpannableStringBuilder(PoemsMobileUtils.getString(mContext, R.string.POEMS_DEMO_FORGOT_PASSWORD_MSG));
        // The message must contain the email text. Otherwise indexOf gives -1 and setSpan throws.
        int index = sbuf.toString().indexOf(forgotPwdEmail);
        int end = index + forgotPwdEmail.length();
        sbuf.setSpan(new UnderlineSpan(), sbuf.toString().indexOf(forgotPwdEmail), end, 0);
        MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), sbuf.toString());
    }

    /**
     * 1. This method hold the logic to calls login request to fetch auth tokens with both
     * username and password as parameter.
     * 2. Making a separate network call here for base session when no SESSION_ID is cached yet;
     * the login request is resent once the session has been received.
     *
     * @param ic
     * @param pin
     */
    @Override
    public void sendLoginRequest(String ic, String pin, String flag,boolean isLiveAccount) {
        // A session id must be cached before the login request can be built. Without one the flag
        // is set first, then a base session is fetched, and its success callback asks the
        // presenter to resend the login. No progress is shown on this path because
        // sendBaseSessionRequest shows its own.
        if (!AppCache.getInstance(mContext).contains("SESSION_ID")) {
            isPreSessionFailed = true;
            sendBaseSessionRequest();
            return;
        }
        mloginPresenter.showProgress();
        OnefaAuthenticateRequest request = new OnefaAuthenticateRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        // The account type is cached before the request is sent, whatever the outcome.
        AppCache.getInstance(mContext).put("IS_LIVE_ACCOUNT", isLiveAccount);
        Headers header = new Headers();
        header.setAccountNo(ic.trim());
        header.setSessionId((String) AppCache.getInstance(mContext).get("SESSION_ID"));
        // encryptPIN reads PUBLIC_KEY and RANDOM_NO, which cacheSessionData stores. The base
        // session must therefore have succeeded first, or the header gets whatever null or stale
        // values the cache holds.
        header.setEncryptedPIN(encryptPIN(pin));
        request.setHeaders(header);

        LoginRequestImpl loginRequest = new LoginRequestImpl();
        ResponseCallBack<OnefaAuthenticateResponse> callBack = new ResponseCallBack<OnefaAuthenticateResponse>(mContext) {
            @Override
            protected void onResponse(final OnefaAuthenticateResponse response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                    // The 2FA user list is cached as an empty list when the server sends none, so
                    // readers never find null under TWOFAUSERLIST while 2FA is required.
                    if (response.getTwoFARequired()) {
                        List twoFA = new ArrayList<>();
                        if(response.getTwoFAUsers()!=null){
                            twoFA = response.getTwoFAUsers();
                        }
                        AppCache.getInstance(mContext).put(Constants.TWOFAUSERLIST, twoFA);
                    }
                    AppCache.getInstance(mContext).put("ACCOUNT_TYPE", response.getAccountType());
                    AppCache.getInstance(mContext).put(Constants.TWOFALOGINENABLE, response.getTwoFARequired());
                    AppCache.getInstance(mContext).put("CHANGE_PASS", response.getPwdChangeNotifyMsg());
                    // flag must not be null. Any value other than "touchid" is treated as a normal
                    // login.
                    if (!flag.equals("touchid")) {
                        mloginPresenter.onSuccessFullLogin();
                    } else {
                        if (flag.equals("touchid")) {
                            mloginPresenter.onSuccessFullLoginTouchID();
                        } else {
                            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), response.getMsg());
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<OnefaAuthenticateResponse> call, Response<OnefaAuthenticateResponse> response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                    // A failed login fetches a new base session. The login is resent afterwards
                    // only if isPreSessionFailed is set at that time.
                    sendBaseSessionRequest();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<OnefaAuthenticateResponse> call, String error) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                    sendBaseSessionRequest();
                }
                return false;
            }
        };

        loginRequest.sendLoginRequest(request, callBack, flag);
    }

    /**
     * mContext must be a CommonActivity for the loader calls in this request.
     */
    @Override
    public void sendTwoFaLinkInfoRequest() {
        ((CommonActivity) mContext).showProgressLoader();
        mLinkInfoPending = true;
        final PoemsTokenTwoFALinkInfoRequest twoFaLinkInfoRequest= new PoemsTokenTwoFALinkInfoRequest();
        twoFaLinkInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        twoFaLinkInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        final TokenRequestImpl tokenRequestImpl = new TokenRequestImpl();
        ResponseCallBack<PoemsTokenTwoFALinkInfoResponse> callBack = new ResponseCallBack<PoemsTokenTwoFALinkInfoResponse>(mContext) {
            @Override
            protected void onResponse(PoemsTokenTwoFALinkInfoResponse response) {
                try {
                    if (mloginPresenter.isFragmentAvailable()) {
                        // Stored before handleResponseLinkTwoFAData runs, because that method reads
                        // the field rather than the response list.
                        mLinkUserList = (ArrayList<LinkUser>) response.getLinkUser();
                        handleResponseLinkTwoFAData(response);
                        ((CommonActivity)mContext).hideProgressLoader();
                    }
                } finally {
                    linkInfoArrived();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<PoemsTokenTwoFALinkInfoResponse> call, Response<PoemsTokenTwoFALinkInfoResponse> response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    ((CommonActivity)mContext).hideProgressLoader();
                }
                linkInfoArrived();
                return false;
            }
            @Override
            protected boolean onError(Call<PoemsTokenTwoFALinkInfoResponse> call, String error) {

                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                linkInfoArrived();
                return false;
            }
        };
        tokenRequestImpl.sendGetTwoFALinkInfoRequest(twoFaLinkInfoRequest,callBack);

    }

    /**
     * Opens the menu screen if the settings came before the link info.
     */
    private void linkInfoArrived() {
        mLinkInfoPending = false;
        if (mMenuScreenDue) {
            mMenuScreenDue = false;
            mloginPresenter.moveToMenuScreen();
        }
    }

    /**
     * Caches the 2FA settings of the response and works out whether this device is one of the
     * linked devices.
     */
    private void handleResponseLinkTwoFAData(PoemsTokenTwoFALinkInfoResponse twoFALinkInfoResponse) {
        String androidDeviceIDValue = PoemsUtils.getAndroidDeviceID(mContext);
        if ((twoFALinkInfoResponse != null)) {
            boolean isRegisterTwoFA = twoFALinkInfoResponse.getDeviceOpt();
            AppCache.getInstance(mContext).put("TOTP_OPT_IN", isRegisterTwoFA);
            boolean isMandatoryTwoFA = twoFALinkInfoResponse.getTwoFAMandatory();
            AppCache.getInstance(mContext).put("TOTP_IS_TWOFA_MANDATORY", isMandatoryTwoFA);
            boolean isTwoFABypass = twoFALinkInfoResponse.getBypass();
            AppCache.getInstance(mContext).put("TOTP_IS_TWOFA_BYPASS", isTwoFABypass);
            // The paired name and paired flag are reset before the loop. A device or name from an
            // earlier response cannot survive when the new list has no match.
            AppCache.getInstance(mContext).put("TOTP_PAIRED_DEVICE_NAME", "");
            AppCache.getInstance(mContext).put("TOTP_PAIRED_TO_DEVICE", false);
            boolean twoFAShowReg = twoFALinkInfoResponse.getShowReg();
            AppCache.getInstance(mContext).put("TOTP_SHOWREG", twoFAShowReg);

            int oneOTPTimerEmail = twoFALinkInfoResponse.getOneOTPTimerEmail();
            int oneOTPTimerSMS = twoFALinkInfoResponse.getOneOTPTimerSMS();
            boolean allowParticularUpdate = twoFALinkInfoResponse.getAllowParticularUpdate();
            String particularUpdateMsg = twoFALinkInfoResponse.getParticularUpdateMsg();

            AppCache.getInstance(mContext).put("TOTP_ONETIME_TIMER_EMAIL", oneOTPTimerEmail);
            AppCache.getInstance(mContext).put("TOTP_ONETIME_TIMER_SMS", oneOTPTimerSMS);
            AppCache.getInstance(mContext).put("TOTP_UPDATE_PARTICULAR_ALLOW", allowParticularUpdate);
            AppCache.getInstance(mContext).put("TOTP_NO_UPDATE_PARTICULAR_MSG", particularUpdateMsg);

            // The username comes from the first entry only. When the list is empty the previously
            // cached TOTP_TWOFA_USERNAME is left unchanged.
            if (mLinkUserList.size() > 0) {
                String twoFAUserName = mLinkUserList.get(0).getTwoFAUserName();
                AppCache.getInstance(mContext).put("TOTP_TWOFA_USERNAME", twoFAUserName);
            }

            // Any entry whose device id matches this device marks it as paired. When several
            // entries have deviceOpt set, the last one's name is kept.
            for (int i = 0; i < mLinkUserList.size(); i++) {
                if (androidDeviceIDValue.equals(mLinkUserList.get(i).getDeviceID())) {
                    AppCache.getInstance(mContext).put("TOTP_PAIRED_TO_DEVICE", true);
                }
                if (mLinkUserList.get(i).getDeviceOpt()) {
                    String pairedDeviceName = mLinkUserList.get(i).getDeviceName();
                    AppCache.getInstance(mContext).put("TOTP_PAIRED_DEVICE_NAME", pairedDeviceName);
                }
            }
        }
    }

    /**
     * 1. this will send announcement request in order to show pre login announcements.
     * 2. if announcements exist, it informs the presenter to show the pre login
     * announcements section at Log-in screen.
     * 3. makes an AnnouncementViewPagerAdapter with the list of announcements and this model
     * as item click listener, otherwise hides the announcements section.
     */
    @Override
    public void announcementRequest() {
        PreLoginAnnouncementRequest request = new PreLoginAnnouncementRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new AnnouncementRequestImpl().sendAnnouncementRequest(request, new ResponseCallBack<PreLoginAnnouncementResponse>(mContext) {
            @Override
            protected void onResponse(PreLoginAnnouncementResponse response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    if (response.getAnnouncements() != null && response.getAnnouncements().size() > 0) {
                        mloginPresenter.showAnnouncements();
                        // A new adapter is built for every response, and this model is its click
                        // listener.
                        announcementViewPagerAdapter = new AnnouncementViewPagerAdapter(mContext);
                        announcementViewPagerAdapter.setDataAndSelectorListener(response.getAnnouncements(), LoginModel.this);
                        mloginPresenter.onSuccessFullAnnouncement(announcementViewPagerAdapter);
                    } else {
                        mloginPresenter.hideAnnouncements();
                    }
                }
            }

            // Failures leave the announcement section as it was.
            @Override
            protected boolean onError(Call<PreLoginAnnouncementResponse> call, String error) {

                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<PreLoginAnnouncementResponse> call, Response<PreLoginAnnouncementResponse> response) {
                return false;
            }
        });
    }

    /**
     * this method hold the network call to fetch the setting from remote end.
     * 1. the result fetched via taking request impl object.
     * 2. This result will set to app preference and further can be taken from
     * AppPreferenceGetData obj.
     * 3: and finally moves to menu screen.
     */
    @Override
    public void sendRetrieveSettingsRequest() {
        mloginPresenter.showProgress();
        RetrieveClientSettingsRequest request = new RetrieveClientSettingsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new SettingRetrieveImpl().sendSettingRetrieveRequest(request, new ResponseCallBack<RetrieveClientSettingsResponse>(mContext) {
            @Override
            protected void onResponse(RetrieveClientSettingsResponse response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                    successfullyRetrieve(response);

                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<RetrieveClientSettingsResponse> call, Response<RetrieveClientSettingsResponse> response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RetrieveClientSettingsResponse> call, String error) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * this method can be called when settings response done successfully.
     * 1. stores the received settings in the app preferences.
     * 2. if the language id changed, the saved column settings are cleared.
     * 3. the locale matching the language is set to the configuration.
     *
     * @param response
     */
    private void successfullyRetrieve(RetrieveClientSettingsResponse response) {
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        appPreferenceGetData.setSessionTimeoutPrefer(response.getSessionExpire().getText());
        if (response.getPasswordConfirmation()) {
            appPreferenceGetData.setAskPasswordPrefer(Constants.SHOW_PASSWORD);
        } else {
            appPreferenceGetData.setAskPasswordPrefer(Constants.HIDE_PASSWORD);
        }

        // The old language must be read before setLanguageValues below overwrites it. Saved column
        // layouts are cleared only when the language really changes.
        if (!AppPreferenceGetData.getLanguageValues(false,mContext).equals(response.getLanguage().getValue())) {
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
            msfSharedPreference.clearString("WATCHLIST_COLUMNS");
            msfSharedPreference.clearString("ORDERSTATUS_COLUMNS");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_SGX");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_ID");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_H2");
            msfSharedPreference.putBoolean("WATCHLIST_FIRSTTIME_DIALOG_FLAG",true);
        }

        AppPreferenceGetData.setLandingPageValues(response.getLandingScreen().getText(), response.getLandingScreen().getValue(), 0, null, mContext);
        AppPreferenceGetData.setLanguageValues(response.getLanguage().getText(), response.getLanguage().getValue(), 0, null, mContext);
        AppPreferenceGetData.setDefaultProductValues(response.getDefaultProduct().getText(), response.getDefaultProduct().getValue(), 0, null, mContext);

        Locale locale;
        // Only "1" maps to English and "2" to Chinese. Every other value, including unknown ones,
        // falls back to Japanese.
        if (response.getLanguage().getValue().equals("1")) {
            locale = new Locale("en");
        } else if (response.getLanguage().getValue().equals("2")) {
            locale = new Locale("zh");
        } else {
            locale = new Locale("ja");
        }
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        // The locale change applies to the resources of mContext, before the presenter moves to
        // the menu screen.
        resources.updateConfiguration(config, dm);

        if (mLinkInfoPending) {
            mMenuScreenDue = true;
        } else {
            mloginPresenter.moveToMenuScreen();
        }
    }


    /**
     * this method builds the layout params of the child views on the bottom bar
     * of the login screen.
     * each item gets a quarter of the screen width, so 4 items share the bar equally.
     */
    @Override
    public LinearLayout.LayoutParams applyBottomBarParams() {
        DisplayMetrics displayMetrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        // Each bottom bar item is a quarter of the screen width, using integer division. Example:
        // 1080 px gives 270 per item, and 1081 px also gives 270, leaving 1 px unused.
        layoutParams.width = displayMetrics.widthPixels / 4;
        return layoutParams;
    }

    /**
     * this method responsible for saving remember my account value .
     * 1. 0 will be saved in prefs , if check box checked then it will be 1.
     *
     * @param isChecked
     */
    @Override
    public void saveDisclaimerValue(boolean isChecked) {
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        // Stored as 1 when checked and 0 otherwise.
        if (isChecked) {
            appPreferenceGetData.setRememberMyAccountPrefer(1);
        } else {
            appPreferenceGetData.setRememberMyAccountPrefer(0);
        }
    }

    @Override
    public void saveDemoDisclaimerValue(boolean isChecked) {
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        // Stored as 1 when checked and 0 otherwise.
        if (isChecked) {
            appPreferenceGetData.setRememberMyDemoAccountPrefer(1);
        } else {
            appPreferenceGetData.setRememberMyDemoAccountPrefer(0);
        }
    }

    /**
     * this method responsible to fetch the disclaimer save prefs values.
     * 1. if in any case it got some exception , the prefs value will be 0.
     *
     * @return
     */
    @Override
    public int getDisclaimerValue() {
        // Stays 0 when reading the preference throws.
        int rememberValue = 0;
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        try {
            rememberValue = appPreferenceGetData.getRememberMyAccountPrefer();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return rememberValue;
    }

    @Override
    public int getDemoDisclaimerValue() {
        // Stays 0 when reading the preference throws.
        int rememberValue = 0;
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        try {
            rememberValue = appPreferenceGetData.getRememberMyDemoAccountPrefer();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return rememberValue;
    }

    /**
     * this method saves the account no value in local prefs.
     *
     * @param value
     */
    @Override
    public void saveAccountNameToPref(String value) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        msfSharedPreference.putString("ACCOUNT_NO", value);
    }


    /**
     * fetch the saved account no
     *
     * @return
     */
    @Override
    public String getAccountNameFromPref() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        try {
            // Returns null when reading the preference throws.
            return msfSharedPreference.getStringValue("ACCOUNT_NO");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return null;
    }

    @Override
    public void clearDemoAccountNameFromPref() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        msfSharedPreference.clearString("DEMO_ACCOUNT_NO");
    }

    @Override
    public void saveDemoAccountNameToPref(String demoUserName) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        msfSharedPreference.putString("DEMO_ACCOUNT_NO", demoUserName);
    }

    @Override
    public String getDemoAccountNameFromPref() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        try {
            // Returns null when reading the preference throws.
            return msfSharedPreference.getStringValue("DEMO_ACCOUNT_NO");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return null;
    }

    @Override
    public void clearAccountNameFromPref() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        msfSharedPreference.clearString("ACCOUNT_NO");
    }

    /**
     * this method hold the logic of base session request.
     * if no bundle was received, or it was not sent from the splash login,
     * the base session api is called to fetch the session id from server.
     *
     * @param receivedData holds the information received from login screen or from splash
     *                     screen or other screen
     */
    @Override
    public void handleReceivedBundleData(Bundle receivedData) {
        if (receivedData != null) {
            // Logs only whether the key is present, not its value.
            MSFLog.msg(receivedData.containsKey("SPLASH_LOGIN_KEY") + "");
            // A missing key counts as false, so a session is fetched unless the splash screen has
            // already done it.
            if (!receivedData.getBoolean("SPLASH_LOGIN_KEY", false)) {
                sendBaseSessionRequest();
            }
        } else {
            sendBaseSessionRequest();
        }
    }

    /**
     * Returns null when the encryption throws. The exception is logged, not rethrown, so callers
     * get a null PIN rather than a failure.
     */
    private String encryptPIN(String pin) {
        SncE2EEClient sncE2EEClient = new SncE2EEClient();
        String encryptedPIN = null;
        try {
            encryptedPIN = sncE2EEClient.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"),
                    (String) AppCache.getInstance(mContext).get("RANDOM_NO"), pin);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptedPIN;
    }

    /**
     * this method will return the base session id from server.
     * 1. making an request obj named as "LoginPresessionRequest sendBaseSessionRequest"
     * 2. making an response call back named "ResponseCallBack<LoginPresessionResponse> callBack "
     * 3. creating an AuthenticationPresessionRequestImpl obj and fire it off using the
     * available callback. once reposne received , cached it and pass it further to caller.
     * 4. Can be called again if no session id found at the time making login request.
     */
    @Override
    public void sendBaseSessionRequest() {

        // Progress is shown here and hidden by every callback path while the fragment is
        // available.
        mloginPresenter.showProgress();
        LoginPresessionRequest sendBaseSessionRequest = new LoginPresessionRequest();
        sendBaseSessionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        sendBaseSessionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));

        AuthenticationPresessionRequestImpl authenticationPresessionRequest = new AuthenticationPresessionRequestImpl();

        ResponseCallBack<LoginPresessionResponse> callBack = new ResponseCallBack<LoginPresessionResponse>(mContext) {
            @Override
            protected void onResponse(LoginPresessionResponse response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    // Caching comes first, so the new session, key and URLs are already in
                    // AppCache when the presenter callbacks below run.
                    cacheSessionData(response);
                    mloginPresenter.hideProgress();
                    mloginPresenter.updateURLs();
                    mloginPresenter.onSuccessFullPreSession();
                    // The flag is cleared before resendLoginRequest. If the resent login again
                    // finds no session, it can set the flag for a fresh round, and a later session
                    // fetch started from elsewhere will not resend the login a second time.
                    if (isPreSessionFailed) {
                        isPreSessionFailed = false;
                        mloginPresenter.resendLoginRequest();
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<LoginPresessionResponse> call, Response<LoginPresessionResponse> response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<LoginPresessionResponse> call, String error) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                    handleOnError(error);
                }
                return true;
            }
        };

        // The retry count is set before the request is sent so that it applies to this call.
        callBack.setTOTAL_RETRIES_ON_ERROR(3);


        authenticationPresessionRequest.sendPresessionRequest(sendBaseSessionRequest, callBack);
    }

    /**
     * this method holds the logic to show error dialog when some error occurs.
     *
     * @param error
     */
    private void handleOnError(String error) {
        if (!haveNetworkConnection(mContext)) {
            // Without a network, Retry fetches the base session again and Exit, or any other
            // action, finishes the activity.
            MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mContext.getResources().getString(R.string.POEMS_NO_NETWORK), mContext.getResources().getString(R.string.POEMS_RETRY), mContext.getResources().getString(R.string.POEMS_EXIT), false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... objects) {
                    if (action == MSFDialog.Action.OK) {
                        sendBaseSessionRequest();
                    } else {
                        mloginPresenter.finishActivity();
                    }
                }
            });
        } else {
            //Something went wrong avoid proceeding  to login since session api has not succeeded
            MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), error, "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    mloginPresenter.finishActivity();
                }
            });
        }
    }

    /**
     * this method hold the logic to get the compulsory info from base session api and
     * stored it into the app cache for further needs.
     * this all data used for login and making page navigation.
     * 1. this will hold the information about the social media using in application
     * 2. during the login parameter preparation need to pass session id and encrypted pin .
     *
     * @param sessionData
     */
    public void cacheSessionData(LoginPresessionResponse sessionData) {
        MSFLog.msg("session received: " + (sessionData.getSessionID() != null));
        // The touch id flag is cached only for live accounts, and a missing value counts as false.
        if (PoemsUtils.isLiveAccount(mContext)) {
            AppCache.getInstance(mContext).put("CACHE_TOUCH_ID", sessionData.getTouchIDEnabled() != null ? sessionData.getTouchIDEnabled().booleanValue() : false);
        }
        // A missing session id is stored as an empty string. The key then exists, so the
        // contains() check in sendLoginRequest counts it as present.
        AppCache.getInstance(mContext).put("SESSION_ID", sessionData.getSessionID() != null ? sessionData.getSessionID() : "");
        // getUrls() is dereferenced without a check, so the response must carry a URLs object.
        // Missing single URLs are stored as empty strings.
        AppCache.getInstance(mContext).put("CACHE_FACEBOOK", sessionData.getUrls().getFacebook() != null ? sessionData.getUrls().getFacebook() : "");
        AppCache.getInstance(mContext).put("CACHE_TWITTER", sessionData.getUrls().getTwitter() != null ? sessionData.getUrls().getTwitter() : "");
        AppCache.getInstance(mContext).put("CACHE_YOUTUBE", sessionData.getUrls().getYoutube() != null ? sessionData.getUrls().getYoutube() : "");
        AppCache.getInstance(mContext).put("CACHE_ACCOUNT_OPENING", sessionData.getUrls().getAccountOpening() != null ? sessionData.getUrls().getAccountOpening() : "");
        AppCache.getInstance(mContext).put("CACHE_TERMS_CONDITION", sessionData.getUrls().getTermsAndConditions() != null ? sessionData.getUrls().getTermsAndConditions() : "");
        AppCache.getInstance(mContext).put("CACHE_FORGOT_PASSWORD", sessionData.getUrls().getForgotPwd() != null ? sessionData.getUrls().getForgotPwd() : "");
        AppCache.getInstance(mContext).put("CACHE_FAQ", sessionData.getUrls().getFaq() != null ? sessionData.getUrls().getFaq() : "");
        AppCache.getInstance(mContext).put("CACHE_APP_STORE", sessionData.getUrls().getAppStore() != null ? sessionData.getUrls().getAppStore() : "");
        AppCache.getInstance(mContext).put("CACHE_DEMO_ACCOUNT_OPENING", sessionData.getUrls().getDemoOpening() != null ? sessionData.getUrls().getDemoOpening() : "");
        AppCache.getInstance(mContext).put("CACHE_PROMOTION", sessionData.getUrls().getPromotion() != null ? sessionData.getUrls().getPromotion() : "");
        AppCache.getInstance(mContext).put("CACHE_RESEARCH", sessionData.getUrls().getResearchURL() != null ? sessionData.getUrls().getResearchURL() : "");

        AppCache.getInstance(mContext).put("CACHE_TOTPFAQ", sessionData.getUrls().getTotpFAQ() != null ? sessionData.getUrls().getTotpFAQ() : "");
        AppCache.getInstance(mContext).put("CACHE_TOTPTAC", sessionData.getUrls().getTotpTNC() != null ? sessionData.getUrls().getTotpTNC() : "");
        AppCache.getInstance(mContext).put("CACHE_TOTPLANDING", sessionData.getUrls().getTotpLanding() != null ? sessionData.getUrls().getTotpLanding() : "");

        // Joins the raw values with single spaces in this order: Facebook, Twitter, YouTube,
        // account opening, demo opening, terms.
        AppCache.getInstance(mContext).put("URL",
                sessionData.getUrls().getFacebook()
                        + " " + sessionData.getUrls().getTwitter()
                        + " " + sessionData.getUrls().getYoutube()
                        + " " + sessionData.getUrls().getAccountOpening()
                        + " " + sessionData.getUrls().getDemoOpening()
                        + " " + sessionData.getUrls().getTermsAndConditions());
        // These two values feed encryptPIN on the next login.
        AppCache.getInstance(mContext).put("RANDOM_NO", sessionData.getRandomNo());
        AppCache.getInstance(mContext).put("PUBLIC_KEY", sessionData.getPublicKey());
    }

    /**
     * this method hold the logic to navigate app to announcement detail page.
     *
     * @param view
     */
    @Override
    public void onItemClickListener(View view) {
        // Passes the adapter rather than the clicked view.
        mloginPresenter.moveToAnnouncementDetail(announcementViewPagerAdapter);
    }

    /**
     * fetches the password policy for the account, caches it and then continues
     * with the normal or touch id login.
     */
    @Override
    public void sendPPasswordPolicyRequest(String accountNumber, final boolean isTouchLogin) {

        PasswordPolicyRequest passwordPolicyRequest = new PasswordPolicyRequest();
        passwordPolicyRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        passwordPolicyRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.passwordpolicy.Headers headers = new com.brivibex.poems.passwordpolicy.Headers();
        headers.setAccountNo(accountNumber.trim());
        passwordPolicyRequest.setHeaders(headers);


        final PasswordPolicyImpl request = new PasswordPolicyImpl();
        final ResponseCallBack<PasswordPolicyResponse> callBack = new ResponseCallBack<PasswordPolicyResponse>(mContext) {
            @Override
            protected void onResponse(PasswordPolicyResponse response) {
                // The policy is cached only when the reply carries an enforce flag; login
                // continues either way.
                if (response != null && response.getEnforcePolicy() != null) {
                    AppCache.getInstance(mContext).put("PASSWORD_POLICY_ENFORCE", response.getEnforcePolicy());
                    AppCache.getInstance(mContext).put("PASSWORD_POLICY_ENABLE", response.getPolicyEnable());
                }
                if (!isTouchLogin) {
                    mloginPresenter.callLogin();
                } else {
                    mloginPresenter.callLoginTouchID(accountNumber);
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<PasswordPolicyResponse> call, Response<PasswordPolicyResponse> response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<PasswordPolicyResponse> call, String error) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                return false;
            }
        };
        // isTouchLogin chooses between the normal and the touch id login once the policy is
        // cached.
        request.sendGetPasswordPolicy(passwordPolicyRequest, callBack, 1);
    }

    /**
     * this method holds the logic to get the latest time of the server
     * 1. this will be set the offset in shared preference.
     */
    @Override
    public void sendGetServerTimeInfo() {
        ServerTimeRequest request = new ServerTimeRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TokenRequestImpl tokenRequestImpl = new TokenRequestImpl();
        ResponseCallBack<ServerTimeResponse> callBack = new ResponseCallBack<ServerTimeResponse>(mContext) {
            @Override
            protected void onResponse(ServerTimeResponse response) {
                if (response != null) {
                    // Server time is in seconds, so device milliseconds are divided by 1000 first.
                    // Example: server 5000 and device 4990123 ms give 5000 - 4990 = 10, stored as
                    // OFFSET. The int cast holds for any realistic clock difference.
                    long diff = Long.parseLong(response.getSTime()) - (System.currentTimeMillis() / 1000);
                    MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
                    msfSharedPreference.putInt("OFFSET", (int) diff);
                    MSFLog.msg("ALEX Splash : sendGetServerTimeInfo", String.valueOf(diff));
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                // On failure nothing is written, so any OFFSET saved earlier stays in place.
                return true;
            }

            @Override
            protected boolean onError(Call<ServerTimeResponse> call, String error) {
                return true;
            }


        };
        tokenRequestImpl.sendGetServerTimeInfo(request, callBack);
    }

    /**
     * this method hold the logic for US pre market request.
     * on failure the pre market values are reset in the cache.
     */
    @Override
    public void sendSettingConfigRequest() {

        ((CommonActivity) mContext).showProgressLoader();
        // mContext must be a CommonActivity for the loader calls in this request.
        SettingConfigRequest settingConfigRequest = new SettingConfigRequest();
        settingConfigRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        settingConfigRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        ResponseCallBack<SettingConfigResponse> callBack = new ResponseCallBack<SettingConfigResponse>(mContext) {
            @Override
            protected void onResponse(SettingConfigResponse response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    handleSettingConfigResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<SettingConfigResponse> call, Response<SettingConfigResponse> response) {
                if (mloginPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                // On a failed response the pre market keys are reset to disabled and empty, so
                // earlier values are not used after a failure.
                AppCache.getInstance(mContext).put("US_PREMARKET_ENABLE", false);
                AppCache.getInstance(mContext).put("RDS_TNC", "");
                AppCache.getInstance(mContext).put("PREMARKET_INFO", "");
                AppCache.getInstance(mContext).put("PREMARKET_JOINT_NOPT", "");
                AppCache.getInstance(mContext).put("PREMARKET_NOPT", "");
                return false;
            }

            @Override
            protected boolean onError(Call<SettingConfigResponse> call, String error) {
                if (mloginPresenter.isFragmentAvailable()) {
                    mloginPresenter.hideProgress();
                }
                // Same reset as for a failed response.
                AppCache.getInstance(mContext).put("US_PREMARKET_ENABLE", false);
                AppCache.getInstance(mContext).put("RDS_TNC", "");
                AppCache.getInstance(mContext).put("PREMARKET_INFO", "");
                AppCache.getInstance(mContext).put("PREMARKET_JOINT_NOPT", "");
                AppCache.getInstance(mContext).put("PREMARKET_NOPT", "");
                return false;
            }
        };
        SettingOptionimpl settingOptionRequest = new SettingOptionimpl();
        settingOptionRequest.sendSettingConfigRequest(settingConfigRequest, callBack);
    }

    /**
     * this will parsed setting option response for US pre market
     * @param response
     */
    private void handleSettingConfigResponse(SettingConfigResponse response) {
        // Keys missing from the list stay empty strings, and an empty or null list writes the
        // disabled defaults. Either way, values cached by an earlier call are overwritten.
        String prmarket_rds_tnc_info = "", prmarket_info = "", prmarket_nopt = "", prmarket_nopt_short = "";
        boolean prmarket_enable;
        if (response.getList() != null && response.getList().size() > 0) {
            prmarket_enable = false;
            for (com.brivibex.poems.settingconfig.List list : response.getList()) {
                // Entries with any other text are ignored.
                switch (list.getText()) {
                    case "US_PREMARKET_ENABLE":
                        // Only "Y", in any case, enables pre market; every other value disables
                        // it. If a key repeats, the last value wins.
                        prmarket_enable = list.getValue().equalsIgnoreCase("Y") ? true : false;
                        break;
                    case "RDS_TNC":
                        prmarket_rds_tnc_info = list.getValue();
                        break;
                    case "PREMARKET_INFO":
                        prmarket_info = list.getValue();
                        break;
                    case "PREMARKET_NOPT":
                        prmarket_nopt = list.getValue();
                        break;
                    case "PREMARKET_JOINT_NOPT":
                        prmarket_nopt_short = list.getValue();
                        break;
                }
            }
        } else {
            prmarket_enable = false;
        }
        AppCache.getInstance(mContext).put("US_PREMARKET_ENABLE", prmarket_enable);
        AppCache.getInstance(mContext).put("RDS_TNC", prmarket_rds_tnc_info);
        AppCache.getInstance(mContext).put("PREMARKET_INFO", prmarket_info);
        AppCache.getInstance(mContext).put("PREMARKET_JOINT_NOPT", prmarket_nopt_short);
        AppCache.getInstance(mContext).put("PREMARKET_NOPT", prmarket_nopt);
    }
}

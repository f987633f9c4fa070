/*
 * Drives the login and password settings screen. It fetches the client's stored settings, saves
 * them to local preferences, then fetches the session-timeout options and builds an expandable
 * list adapter that it hands to the presenter. The rows are remember account number, a fingerprint
 * row on fingerprint devices only, session timeout, ask password on trade, and change password for
 * live accounts only; each row after the first sits one position later when the fingerprint row is
 * present. Switch toggles and timeout picks write preferences and send update requests whose
 * outcome is reported to the presenter. sessionarray and the position fields are filled along the
 * sendInitRequest, sendSettingOptionRequest, setAdapterforlistview path and read later by the row
 * listeners.
 */
package common.features.settingloginandpassword;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.brivibex.core.R;
import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsRequest;
import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsResponse;
import com.brivibex.poems.settingsoptions.SettingsOptionsRequest;
import com.brivibex.poems.updateclientsettings.Headers;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsRequest;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.base.PoemsApplication;
import common.features.commonviews.CommonActivity;
import common.features.menu.MSFExpandableListAdapter;
import common.features.settingapppreference.AppPreferenceGetData;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.settings.SettingLoginPasswordListIterms;
import requests.settings.SettingOptionResponce;
import requests.settings.SettingOptionimpl;
import requests.settings.SettingRetrieveImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Every network callback below checks isFragmentAvailable before touching the presenter or the
 * progress views, so a response that arrives after the fragment is gone is ignored.
 */
public class LoginandPasswordModel implements ILoginandPasswordModel {


    /**
     * Assigned from the fragment passed to the constructor, which therefore serves as the
     * presenter.
     */
    ILoginandPasswordPresenter iLoginandPasswordPresenter = null;
    /**
     * Final and never cleared in this class; the option callback appends to it, it is the child
     * list of the timeout row, and it maps between option text and the stored timeout value.
     */
    final ArrayList<SettingLoginPasswordListIterms> sessionarray = new ArrayList<>();
    /**
     * 1 without the fingerprint row and 2 with it; stays 0 until setAdapterforlistview first runs.
     */
    int sessionTimeOutPosition;
    /**
     * Starts empty and is set only by the ask-password dialog, after which every later update
     * request carries the same value, including null if encryption failed.
     */
    String key = "";
    /**
     * 3 without the fingerprint row and 4 with it, set alongside sessionTimeOutPosition.
     */
    int changePassPosition;
    private Context mContext;
    /**
     * Replaced on each setAdapterforlistview call; the child check box listener notifies whichever
     * instance is current.
     */
    private MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms> menuMSFExpandableListAdapter;

    /**
     * The option callback is built once here, so every sendSettingOptionRequest reuses one
     * instance and appends to the same sessionarray.
     */
    public LoginandPasswordModel(LoginandPasswordFragment iLoginandPasswordPresenter, Context mContext) {
        this.iLoginandPasswordPresenter = iLoginandPasswordPresenter;
        this.mContext = mContext;
        this.responseCallBackSettingOption = newSettingOptionCallBack();
    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public int getSessionTimeOutPosition() {
        // Reports the value from the last list build, or 0 if the list has not been built yet.
        return sessionTimeOutPosition;
    }


    @Override
    public void sendInitRequest() {

        // The request carries only the OS version and language; the response supplies every stored
        // setting shown on this screen.
        RetrieveClientSettingsRequest retrieveClientSettingsRequest = new RetrieveClientSettingsRequest();
        retrieveClientSettingsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        retrieveClientSettingsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));


        SettingRetrieveImpl settingRetrieveImpl = new SettingRetrieveImpl();
        settingRetrieveImpl.sendSettingRetrieveRequest(retrieveClientSettingsRequest, new ResponseCallBack<RetrieveClientSettingsResponse>(mContext) {
            protected void onResponse(RetrieveClientSettingsResponse response) {
                // A response after the fragment has gone is dropped without saving anything.
                if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                    iLoginandPasswordPresenter.hideProgress();

                    AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
                    // Only the display text of the timeout is stored; getSessionTimeoutvalue later
                    // maps it back to a value through sessionarray.
                    appPreferenceGetData.setSessionTimeoutPrefer(response.getSessionExpire().getText());

                    // Converts the server's boolean into the SHOW or HIDE constant that the
                    // ask-password switch row reads.
                    if (response.getPasswordConfirmation()) {
                        appPreferenceGetData.setAskPasswordPrefer(Constants.SHOW_PASSWORD);
                    } else {
                        appPreferenceGetData.setAskPasswordPrefer(Constants.HIDE_PASSWORD);
                    }

                    // Landing page, language and default product are each saved as a text and
                    // value pair for other settings screens.
                    AppPreferenceGetData.setLandingPageValues(response.getLandingScreen().getText(), response.getLandingScreen().getValue(), 0, null, mContext);

                    AppPreferenceGetData.setLanguageValues(response.getLanguage().getText(), response.getLanguage().getValue(), 0, null, mContext);

                    AppPreferenceGetData.setDefaultProductValues(response.getDefaultProduct().getText(), response.getDefaultProduct().getValue(), 0, null, mContext);

                    // The options request is chained after a successful retrieve, so the list is
                    // never built when retrieval fails.
                    sendSettingOptionRequest("sessionExpire");
                }

            }

            @Override
            protected boolean onResponse(int httpCode, String errorMessage, Call<RetrieveClientSettingsResponse> call, Response<RetrieveClientSettingsResponse> response) {
                if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                    iLoginandPasswordPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RetrieveClientSettingsResponse> call, String errorMessage) {
                if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                    iLoginandPasswordPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * To send  http request
     *
     * @param setting_Type
     */
    public void sendSettingOptionRequest(String setting_Type) {
        // Hidden again in every branch of the shared callback when the fragment is still
        // available.
        iLoginandPasswordPresenter.showProgress();

        SettingsOptionsRequest settingsOptionsRequest = new SettingsOptionsRequest();
        settingsOptionsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        settingsOptionsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        // "sessionExpire" is the only setting type this class requests options for.
        settingsOptionsRequest.setSettingType(setting_Type);


        SettingOptionimpl settingOptionimpl = new SettingOptionimpl();
        settingOptionimpl.sendSettingOptionLandingRequest(settingsOptionsRequest, responseCallBackSettingOption);
    }

    /**
     * Created in the constructor, not at declaration.
     */
    ResponseCallBack<SettingOptionResponce> responseCallBackSettingOption;

    private ResponseCallBack<SettingOptionResponce> newSettingOptionCallBack() {
        return new ResponseCallBack<SettingOptionResponce>(mContext) {
        protected void onResponse(SettingOptionResponce response) {
            if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                iLoginandPasswordPresenter.hideProgress();
                // The presenter is notified before the options are added and the list is rebuilt.
                iLoginandPasswordPresenter.onSettingOptionResponce();

                // Appends to the same list that is registered as the children of the session-timeout row. The
                // received options appear under that row once the adapter is rebuilt below.
                sessionarray.addAll(response.getsettingOptions());
                setAdapterforlistview();
            }

        }

        @Override
        protected boolean onResponse(int httpCode, String errorMessage, Call<SettingOptionResponce> call, Response<SettingOptionResponce> response) {
            if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                iLoginandPasswordPresenter.hideProgress();
            }
            return false;
        }

        @Override
        protected boolean onError(Call<SettingOptionResponce> call, String errorMessage) {
            if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                iLoginandPasswordPresenter.hideProgress();
            }
            return false;
        }
        };
    }

    /**
     * To send update  http request
     *
     * @param settingValue
     */

    private void sendupdateClientSetting(final String settingType, String settingValue) {
        ((CommonActivity) mContext).showProgressLoader();

        // The loader shown above casts mContext to CommonActivity, so this method needs the
        // context to be one.
        UpdateClientSettingsRequest updateClientSettingsRequest = new UpdateClientSettingsRequest();
        updateClientSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        updateClientSettingsRequest.setLanguage(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        updateClientSettingsRequest.setSettingValue(settingValue);
        updateClientSettingsRequest.setSettingType(settingType);

        Headers headers = new Headers();
        // Only a password-confirmation update carries the encrypted PIN in its header, but key is
        // also passed to the send call for every type.
        if ("passwordConfirmation".equals(settingType))
            headers.setEncryptedPIN(key);

        updateClientSettingsRequest.setHeaders(headers);

        SettingOptionimpl settingOptionimpl = new SettingOptionimpl();

        settingOptionimpl.sendSettingUpdateRequest(updateClientSettingsRequest, new ResponseCallBack<UpdateClientSettingsResponse>(mContext) {
            @Override
            protected void onResponse(UpdateClientSettingsResponse response) {

                if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // A timeout update hands control back to the timeout handling with
                    // checkBoxFlag(true); every other type reports plain success.
                    if (settingType.equals("sessionExpire")) {
                        iLoginandPasswordPresenter.setsessionclicklisthiner();
                        iLoginandPasswordPresenter.checkBoxFlag(true);
                    } else
                        iLoginandPasswordPresenter.onSuccessLoginandPassResponce();
                }
            }

            @Override
            protected boolean onResponse(int httpCode, String errorMessage, Call<UpdateClientSettingsResponse> call, Response<UpdateClientSettingsResponse> response) {
                // Both failure paths report a password error whatever the setting type, and a
                // timeout update then passes checkBoxFlag(false).
                if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    iLoginandPasswordPresenter.onPasswordError();
                    if (settingType.equals("sessionExpire")) {
                        iLoginandPasswordPresenter.setsessionclicklisthiner();
                        iLoginandPasswordPresenter.checkBoxFlag(false);
                    }

                }
                return false;
            }

            @Override
            protected boolean onError(Call<UpdateClientSettingsResponse> call, String errorMessage) {
                if (iLoginandPasswordPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    iLoginandPasswordPresenter.onPasswordError();
                    if (settingType.equals("sessionExpire")) {
                        iLoginandPasswordPresenter.setsessionclicklisthiner();
                        iLoginandPasswordPresenter.checkBoxFlag(false);
                    }
                }
                return false;
            }
        }, key);

    }

    /**
     * Populates data for the list view
     */
    @Override
    public void setAdapterforlistview() {
        // Built fresh on each call, so row order always matches the positions computed after the
        // try block.
        List<SettingLoginPasswordListIterms> new_login_namelist = new ArrayList<>();

        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        // Set to 1 only once the fingerprint row is added; every position below is derived from
        // it.
        int touchFlag = 0;
        try {
            int getRemember = appPreferenceGetData.getRememberMyAccountPrefer();
            // Remember-account row: it has a divider and a switch, and the switch is on when the
            // stored preference is 1.
            new_login_namelist.add((setupGroupData("", mContext.getResources().getString(R.string.POEMS_LG_LBL_REMEMBER_ACCNO_ON_LOGIN), getRemember, true, true, false, 0)));

            // chk for fingerprint supported
            if (PoemsMobileUtils.isFingerPrintDevice(mContext)) {
                // The fingerprint preference is stored per account number, so switching accounts
                // can change this row's state.
                int getTouchId = appPreferenceGetData.getTouchIDPrefer(PoemsUtils.getAccountNo(mContext));
                new_login_namelist.add((setupGroupData("", mContext.getResources().getString(R.string.SETTING_ENABLE_TOUGH_ID_ON_LOGIN), getTouchId, false, true, false, 1)));
                // If an exception is thrown before this line, the flag stays 0 and the later rows
                // are laid out as if no fingerprint row existed.
                touchFlag = 1;
            }

            //chk for sessionTimeoutPrefer
            new_login_namelist.add((setupGroupData(appPreferenceGetData.getSessionTimeoutPrefer(), mContext.getResources().getString(R.string.SETTING_SESSION_TIMEOUT), 2, false, false, false, 2)));

            // chk for TradePrefer
            int getTrade = appPreferenceGetData.getAskPasswordPrefer();
            // Ask-password row: a switch with a divider, on when the stored preference is 1.
            new_login_namelist.add((setupGroupData("", mContext.getResources().getString(R.string.SETTING_ASK_PASSWORD_ON_TRADE), getTrade, true, true, false, 3)));
            // chk for changepassword
            if (PoemsUtils.isLiveAccount(mContext)) {
                // Change-password row: it has no switch or expand icon and is added only for live
                // accounts.
                new_login_namelist.add((setupGroupData("", mContext.getResources().getString(R.string.SETTING_CHANGE_PASSWORD), 4, true, false, true, 4)));
            }
        } catch (Exception e) {
            // Rows added before the failure stay in the list, and the rest are skipped.
            MSFLog.error(Log.getStackTraceString(e));
        }

        // With no fingerprint row, touchCheck is -1, a value no group position can match, so the
        // fingerprint branch in the switch listener is never taken.
        final int touchCheck = touchFlag == 0 ? -1 : 1;
        final int askPasswordCheck = touchFlag == 0 ? 2 : 3;
        // For example, with the fingerprint row: remember 0, touch 1, timeout 2, ask password 3,
        // change password 4.
        sessionTimeOutPosition = touchFlag == 0 ? 1 : 2;
        changePassPosition = touchFlag == 0 ? 3 : 4;

        // Children are keyed by group position. Only the session-timeout row's key holds the
        // options. The other keys among 0 to 3 share one empty list, and no key 4 is added.
        HashMap<Integer, List<SettingLoginPasswordListIterms>> expandable_list = new HashMap<>();
        List<SettingLoginPasswordListIterms> no_item = new ArrayList<>();
        // Keys 0 to 3 are filled first so every possible timeout position can then be overwritten
        // with sessionarray.
        expandable_list.put(0, no_item); // setup groupItem
        expandable_list.put(1, no_item);
        expandable_list.put(2, no_item);
        expandable_list.put(3, no_item);
        expandable_list.put(sessionTimeOutPosition, sessionarray); // setup childItem

        // The adapter receives the list and map built above; the listeners attached next decide
        // how each row is drawn.
        menuMSFExpandableListAdapter = new MSFExpandableListAdapter<>(mContext, new_login_namelist, expandable_list);

        // The single view reference of a child row is this check box.
        int checkBox_list[] = {
                com.brivibex.phillip.R.id.news_check_list,
        };
        // The order of this id array fixes the viewReferences indices used below: header 0, item
        // 1, icon 2, divider 3, switch 4, selector layout 5, whole row 6.
        menuMSFExpandableListAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.apppreference_items, com.brivibex.phillip.R.layout.setting_child_item, new int[]{com.brivibex.phillip.R.id.app_pre_txt_header, com.brivibex.phillip.R.id.app_pre_txt_item,
                com.brivibex.phillip.R.id.spinner_item_icon, com.brivibex.phillip.R.id.app_pre_divider, com.brivibex.phillip.R.id.app_pre_switch, com.brivibex.phillip.R.id.spinner_item_layout, com.brivibex.phillip.R.id.linear_layout_row}, checkBox_list);

        menuMSFExpandableListAdapter.setPopulationListener(new IMSFExpandablePopulationListener<SettingLoginPasswordListIterms>() {
            @Override
            public void populateFrom(int groupPosition, boolean isExpanded, View groupRowNativeView, ViewGroup groupRowExpandableView, SettingLoginPasswordListIterms objectData, View[] viewReferences) {
                ((TextView) viewReferences[0]).setText(objectData.getList_header());
                ((TextView) viewReferences[1]).setText(objectData.getChild_item());

                if (groupPosition == 5) {
                    ((Switch) viewReferences[4]).setChecked(true);
                }

                // The divider background colour is reapplied on each bind because rows are reused.
                if (objectData.isList_divider()) {
                    ((RelativeLayout) viewReferences[3]).setVisibility(View.VISIBLE);
                    PoemsMobileUtils.changeBackgroundColorForTable(viewReferences[3], true, mContext);
                } else {
                    ((RelativeLayout) viewReferences[3]).setVisibility(View.GONE);
                }

                // A no-item row hides the switch, the selector and the icon; other rows show one
                // icon text when expanded and another when collapsed.
                if (objectData.isNo_item()) {
                    ((Switch) viewReferences[4]).setVisibility(View.GONE);
                    ((LinearLayout) viewReferences[5]).setVisibility(View.GONE);
                    ((TextView) viewReferences[2]).setVisibility(View.GONE);
                } else if (isExpanded) {
                    ((TextView) viewReferences[2]).setText("8");
                } else {
                    ((TextView) viewReferences[2]).setText("7");
                }
                ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewReferences[2]));

                // The old listener is detached before setChecked so that rebinding a reused row
                // does not fire it and send a spurious update.
                if (objectData.isSwitch_item()) {
                    ((LinearLayout) viewReferences[5]).setVisibility(View.GONE);
                    ((Switch) viewReferences[4]).setVisibility(View.VISIBLE);

                    ((Switch) viewReferences[4]).setOnCheckedChangeListener(null);
                    ((Switch) viewReferences[4]).setChecked(objectData.isSwitch_isChecked());
                    ((Switch) viewReferences[4]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

                            // Row 0 is always the remember-account row, whether or not the
                            // fingerprint row exists.
                            if (groupPosition == 0) {

                                if (isChecked) {
                                    // Turning it on only opens the disclaimer; the preference is
                                    // written only if the user agrees.
                                    showDisclaimerDialog(appPreferenceGetData);
                                } else {
                                    // Turning it off needs no confirmation and clears the
                                    // preference at once.
                                    appPreferenceGetData.setRememberMyAccountPrefer(0);
                                    objectData.setSwitch_isChecked(false);
                                }

                            } else if (groupPosition == askPasswordCheck) {
                                // Enabling ask-password needs no password and sends the update
                                // straight away.
                                if (isChecked) {
                                    appPreferenceGetData.setAskPasswordPrefer(Constants.SHOW_PASSWORD);
                                    sendupdateClientSetting("passwordConfirmation", "true");
                                    objectData.setSwitch_isChecked(true);
                                } else {
                                    // Disabling it needs the password, so the preference and the
                                    // request wait for the dialog.
                                    showAskPasswordDialog(appPreferenceGetData);
                                }
                            } else if (groupPosition == touchCheck) { // registration for touch id
                                // Demo accounts cannot register a fingerprint, so the switch is
                                // put back to off and the user is sent to open an account.
                                if (!PoemsUtils.isLiveAccount(mContext)) {
                                    // The listener is removed while the switch is reset so the
                                    // reset does not run this method again, then restored.
                                    buttonView.setOnCheckedChangeListener(null);
                                    buttonView.setChecked(false);
                                    buttonView.setOnCheckedChangeListener(this);
                                    demoNotSupportedPopUp();
                                    // Returns early, so checkBoxFlag is not called for this case.
                                    return;
                                }
                                // Turning the fingerprint off asks for confirmation first.
                                if (!isChecked) {
                                    // Kept so the cancel branch can reattach this same listener
                                    // after reverting the switch.
                                    final CompoundButton.OnCheckedChangeListener listener = this;
                                    MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mContext.getString(R.string.TOUCHID_DE_REG_MSG), "Ok", "Cancel", true, new MSFDialog.DialogListener() {
                                                @Override
                                                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                                                    // Confirming removes the stored fingerprint key and
                                                    // account, and the fingerprint preference for both
                                                    // the previously registered account and the current
                                                    // one.
                                                    if (action == MSFDialog.Action.OK) {
                                                        MSFSharedPreference mSharedPreference = new MSFSharedPreference(mContext);
                                                        // Read before the keys are removed, because the next
                                                        // two lines delete it.
                                                        String strAccNo = mSharedPreference.getStringValue("TOUCHID_ACC"); // Previous registered account
                                                        mSharedPreference.removeKey("TOUCHID_KEY");
                                                        mSharedPreference.removeKey("TOUCHID_ACC");
                                                        // The previous account's preference is removed only
                                                        // when it differs from the current account, which is
                                                        // cleared just below in any case.
                                                        if (strAccNo != null && !strAccNo.equalsIgnoreCase(PoemsUtils.getAccountNo(mContext))) {
                                                            appPreferenceGetData.removeTouchIDPrefer(strAccNo);
                                                        }
                                                        appPreferenceGetData.removeTouchIDPrefer(PoemsUtils.getAccountNo(mContext));

                                                        // isChecked is false here, so the row's model ends
                                                        // unchecked, matching the switch.
                                                        objectData.setSwitch_isChecked(isChecked);
                                                        mSharedPreference.close();
                                                    } else {
                                                        // Cancel puts the switch back to on without
                                                        // triggering the listener.
                                                        buttonView.setOnCheckedChangeListener(null);
                                                        buttonView.setChecked(!isChecked);
                                                        buttonView.setOnCheckedChangeListener(listener);
                                                    }
                                                }
                                            }

                                    );
                                } else {
                                    // Turning it on only opens the registration prompt; the switch
                                    // and model are set back to off until registration completes
                                    // elsewhere.
                                    touchIdLayoutClick();
                                    buttonView.setOnCheckedChangeListener(null);
                                    buttonView.setChecked(!isChecked);
                                    buttonView.setOnCheckedChangeListener(this);
                                    objectData.setSwitch_isChecked(!isChecked);
                                }
                            }
                            // Reached by every switch branch except the demo-account return.
                            iLoginandPasswordPresenter.checkBoxFlag(true);

                        }
                    });
                } else {
                    ((Switch) viewReferences[4]).setVisibility(View.GONE);
                    ((LinearLayout) viewReferences[5]).setVisibility(View.VISIBLE);
                }

                // Only the timeout and change-password rows navigate; the tag stores the group
                // position for moveToSettings.
                if (groupPosition == sessionTimeOutPosition || groupPosition == changePassPosition) {
                    ((TextView) viewReferences[0]).setTag(groupPosition);
                    ((TextView) viewReferences[0]).setOnClickListener(moveToSettings);
                    ((LinearLayout) viewReferences[6]).setTag(groupPosition);
                    ((LinearLayout) viewReferences[6]).setOnClickListener(moveToSettings);
                    ((TextView) viewReferences[1]).setTag(groupPosition);
                    ((TextView) viewReferences[1]).setOnClickListener(moveToSettings);
                }
            }

            @Override
            public void onRowCreate(int groupPosition, boolean isExpanded, View groupRowNativeView, ViewGroup groupRowExpandableView, SettingLoginPasswordListIterms objectData, View[] viewReferences) {
                // Sets the icon text for the row's expanded state as the row is created, the same
                // way populateFrom does.
                if (isExpanded) {
                    ((TextView) viewReferences[2]).setText("8");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewReferences[2]));
                } else {
                    ((TextView) viewReferences[2]).setText("7");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewReferences[2]));
                }
            }
        }, new IMSFExpandableChildListener<SettingLoginPasswordListIterms>() {
            // Draws one session-timeout option as a check box; at most one option is shown
            // checked, the one matching the stored timeout.
            @Override
            public void populateFrom(int groupPosition, final int childPosition, boolean isExpanded, View childRowNativeView, ViewGroup childRowExpandableView, SettingLoginPasswordListIterms objectData, View[] viewReferences) {
                ((CheckBox) viewReferences[0]).setText(objectData.getChild_item());
                // The tag lets the listener confirm that the view still belongs to the position it
                // was created for.
                viewReferences[0].setTag(childPosition);

                ((CheckBox) viewReferences[0]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Ignores events from a view whose tag no longer matches the captured
                        // position.
                        if (((Integer) buttonView.getTag()) == childPosition) {
                            if (isChecked) {
                                buttonView.setChecked(true);
                                // The option's display text becomes the stored timeout, so the
                                // stored text and sessionarray must agree for the value lookup
                                // below.
                                appPreferenceGetData.setSessionTimeoutPrefer(sessionarray.get(childPosition).getChild_item());

                                // The text just stored is mapped back to its option value before
                                // being sent to the server.
                                sendupdateClientSetting("sessionExpire", appPreferenceGetData.getSessionTimeoutvalue(appPreferenceGetData.getSessionTimeoutPrefer(), sessionarray));
                            }

                            // Rebinding every child makes only the newly stored option appear
                            // checked, clearing the previous one.
                            menuMSFExpandableListAdapter.notifyDataSetChanged();
                        }

                    }
                });

                try {
                    // Finds which option matches the stored timeout text.
                    int getSessionTimeValue = appPreferenceGetData.getSessionTimeoutpos(appPreferenceGetData.getSessionTimeoutPrefer(), sessionarray);
                    // On the matching row the listener is removed before checking, so marking it
                    // here sends no update; that row then has no listener until it is bound again.
                    if (getSessionTimeValue == childPosition) {
                        ((CheckBox) viewReferences[0]).setOnCheckedChangeListener(null);
                        ((CheckBox) viewReferences[0]).setChecked(true);
                    } else
                        ((CheckBox) viewReferences[0]).setChecked(false);
                } catch (Exception e) {
                    // A failed lookup leaves the check box as it was.
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }

            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isExpanded, View childRowNativeView, ViewGroup childRowExpandableView, SettingLoginPasswordListIterms objectData, View[] viewReferences) {

            }
        });
        // The presenter attaches the finished adapter to its list view.
        iLoginandPasswordPresenter.setUploginpasswordlistitems(menuMSFExpandableListAdapter);

    }

    /**
     * Demo accounts are routed to account opening instead of fingerprint registration.
     */
    private void demoNotSupportedPopUp() {
        iLoginandPasswordPresenter.moveToAcctOpen();
    }

    /**
     * call to send Updated request
     */
    @Override
    public void callUpdatePassandLoginSetting() {

        // Sends two independent updates, each showing the loader and reporting its own result.
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);
        try {
            // The stored timeout text is mapped to its value using the options currently in
            // sessionarray.
            sendupdateClientSetting("sessionExpire", appPreferenceGetData.getSessionTimeoutvalue(appPreferenceGetData.getSessionTimeoutPrefer(), sessionarray));
            int getTrade = appPreferenceGetData.getAskPasswordPrefer();
            // Example: a stored preference of 0 sends "false", and any other value sends "true".
            String tradeValue = getTrade == 0 ? "false" : "true";
            // Uses whatever key the last password dialog left, or the initial empty string.
            sendupdateClientSetting("passwordConfirmation", tradeValue);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Shared by the header, item and row views of the timeout and change-password rows.
     */
    View.OnClickListener moveToSettings = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was stored as an Integer group position, so this unboxing expects a tagged
            // view.
            int position = (int) v.getTag();
            if (position == changePassPosition) {
                iLoginandPasswordPresenter.setmovetochangepassword();
            }
            if (position == sessionTimeOutPosition) {
                iLoginandPasswordPresenter.setsessionclicklisthiner();
            }
        }
    };

    /**
     * Showing alert message for disclaimer message
     *
     * @param appPreferenceGetData
     */
    public void showDisclaimerDialog(final AppPreferenceGetData appPreferenceGetData) {
        // The dialog is not cancelable, so the user must choose agree or cancel.
        MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mContext.getResources().getString(R.string.POEMS_LG_MSG_DISCLAIMER),
                mContext.getResources().getString(R.string.POEMS_BTN_AGREE), mContext.getResources().getString(R.string.POEMS_BTN_CANCEL), false, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                        if (action == MSFDialog.Action.OK) {
                            // The preference is kept separately for live and demo accounts.
                            if (PoemsUtils.isLiveAccount(mContext)) {
                                appPreferenceGetData.setRememberMyAccountPrefer(1);
                            } else {
                                appPreferenceGetData.setRememberMyDemoAccountPrefer(1);
                            }

                            // The current account number is saved so it can be remembered at
                            // login.
                            updateUserNo(PoemsUtils.getAccountNo(mContext));
                        } else
                            iLoginandPasswordPresenter.setadapterlisthiner();
                    }
                }

        );
    }


    /**
     * Storing User values in local
     *
     * @param value
     */
    private void updateUserNo(String value) {
        // Live and demo account numbers are stored under separate keys, so remembering one does
        // not overwrite the other.
        MSFSharedPreference mSharedPreference = new MSFSharedPreference(mContext);
        if (PoemsUtils.isLiveAccount(mContext)) {
            mSharedPreference.putString("ACCOUNT_NO", value);
        } else {
            mSharedPreference.putString("DEMO_ACCOUNT_NO", value);
        }
    }

    /**
     * Showing Alert Dialog for Ask password  On Trade
     *
     * @param appPreferenceGetData
     */
    public void showAskPasswordDialog(final AppPreferenceGetData appPreferenceGetData) {
        LayoutInflater li = LayoutInflater.from(mContext);
        // The dialog view is inflated with no parent because the builder attaches it.
        View promptsView = li.inflate(com.brivibex.phillip.R.layout.ask_password_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = (EditText) promptsView.findViewById(com.brivibex.phillip.R.id.editTextDialogUserInput);
        // Not cancelable, so the dialog ends only through Ok or Cancel, and each path reaches the
        // presenter.
        alertDialogBuilder.setCancelable(false).setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // An empty entry sends nothing and shows a message instead.
                        if (!userInput.getText().toString().isEmpty()) {
                            // The typed password is converted and then encrypted; the result is
                            // kept in key for the header of this update and later ones.
                            key = encryptPIN(PoemsMobileUtils.getPassword(mContext, userInput.getText().toString()));
                            // The preference is set to 0 and read back, so tradeValue is always
                            // "false" on this path.
                            appPreferenceGetData.setAskPasswordPrefer(0);
                            String tradeValue;
                            try {
                                int getTrade = appPreferenceGetData.getAskPasswordPrefer();
                                tradeValue = getTrade == 0 ? "false" : "true";
                                sendupdateClientSetting("passwordConfirmation", tradeValue);
                            } catch (Exception e) {
                                MSFLog.error(Log.getStackTraceString(e));
                            }
                        } else {
                            // An empty password leaves the preference unchanged and resets the
                            // list so the switch returns to its stored state.
                            Toast.makeText(mContext, mContext.getString(R.string.EMPTY_PASSWORD), Toast.LENGTH_SHORT).show();
                            iLoginandPasswordPresenter.setadapterlisthiner();
                        }
                    }
                }).setNegativeButton("Cancel",

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        {
                            // Cancelling resets the list so the ask-password switch shows on
                            // again.
                            iLoginandPasswordPresenter.setadapterlisthiner();
                            dialog.cancel();
                        }
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Encrypt PIN
     *
     * @param password
     * @return encrypted PIN, or null if encryption fails
     */

    private String encryptPIN(String password) {
        // Stays null when encryption throws, and the caller stores that null in key.
        String encryptPIN = null;
        SncE2EEClient mSncE2EEClient = new SncE2EEClient();
        try {
            // Uses the public key and random number held in AppCache; the password is the third
            // argument.
            encryptPIN = mSncE2EEClient.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"), (String) AppCache.getInstance(mContext).get("RANDOM_NO"), password);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptPIN;
    }

    /**
     * inValue becomes the row's child value and selects how status is used.
     */
    private SettingLoginPasswordListIterms setupGroupData(String value, String header, int status, boolean isDivider, boolean isSwitch, boolean isNo_item, int inValue) {
        SettingLoginPasswordListIterms pre_items = new SettingLoginPasswordListIterms();
        pre_items.setList_header(header);
        // Only the timeout row (inValue 2) shows a text value; every other row uses status as the
        // switch state.
        if (inValue == 2)
            pre_items.setChild_item(value);
        else
            pre_items.setSwitch_isChecked(status == 1);
        pre_items.setList_divider(isDivider);
        pre_items.setSwitch_item(isSwitch);
        pre_items.setNo_item(isNo_item);
        pre_items.setChild_value("" + inValue);
        return pre_items;
    }

    /**
     * It is used to create signature for touch id
     *
     * @return signature
     */
    public Signature touchID(Context context) {
        // Returns null on API levels below 23, without fingerprint permission, or when no
        // signature can be created.
        Signature signature = null;
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager fingerprintManager = null;

            fingerprintManager = (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            // Without fingerprint permission, no dialog is shown and null is returned.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            try {
                // The hardware check runs only when the cache holds the touch ID entry.
                if (AppCache.getInstance(context).contains("CACHE_TOUCH_ID")) {
                    // the cached flag is only unboxed; its value does not affect the check
                    ((Boolean) AppCache.getInstance(context).get("CACHE_TOUCH_ID")).booleanValue();
                    if (!fingerprintManager.isHardwareDetected()) {
                        // Missing hardware is reported to the user before null is returned.
                        MSFDialog.alertDialogOnly(context, context.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), context.getString(R.string.TOUCHID_HARDWARE_NO_SUPPORT), "Ok");
                        return null;
                    }
                }
                // ECDSA with SHA-256, to be initialised with the keystore key in initSignature.
                signature = Signature.getInstance("SHA256withECDSA");
            } catch (NoSuchAlgorithmException | NullPointerException e) {
                MSFLog.error(Log.getStackTraceString(e));
                return null;
            }
        }
        return signature;
    }

    /**
     * action performed on touch id layout click
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void touchIdLayoutClick() {
        // The dialog only starts registration; the switch itself was already set back to off by
        // the caller.
        MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mContext.getString(R.string.TOUCHID_REG_NEW_USER), "Ok", "Cancel", true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                        if (action == MSFDialog.Action.OK) {
                            // A null signature ends the flow silently, apart from the hardware
                            // dialog touchID may have shown.
                            Signature signature = touchID(mContext);
                            if (signature == null) {
                                return;
                            }
                            // The key pair is created before verification and before initSignature
                            // reads the keystore.
                            PoemsMobileUtils.createKeyPair();

                            boolean isKeyValid = PoemsMobileUtils.verifyTouchID(mContext);
                            if (isKeyValid) {
                                // Registration opens only when the key verifies and the signature
                                // initialises; the application flag records that the flow began
                                // from settings.
                                if (initSignature(signature)) {
                                    ((PoemsApplication) ((Activity) mContext).getApplication()).setFromSettings(true); // set flag for move to settings from touch id
                                    PoemsMobileUtils.moveToTouchIdRegistration(mContext);
                                }
                            }
                        }
                    }
                }
        );

    }

    /**
     * Initialize the signature for accessing touch id
     *
     * @return boolean
     */
    private boolean initSignature(Signature signature) {
        // Any failure is logged and reported as false, and registration is not started.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore must be loaded, here with no parameters, before keys can be
            // read.
            keyStore.load(null);
            // Looked up by alias with no password; the cast fails if the entry is not a private
            // key, which the catch reports as false.
            PrivateKey key = (PrivateKey) keyStore.getKey("phillipKey", null);
            signature.initSign(key);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return false;
        }
        return true;
    }
}

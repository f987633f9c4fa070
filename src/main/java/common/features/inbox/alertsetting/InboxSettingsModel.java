/*
 * Talks to the inbox settings service for the settings screen: getInboxSetting loads all settings,
 * and sendAlertsUpdaterequest changes one. Each method first reads the stored notification token
 * and sends it along with the OS version and language. Results go back through the view interface.
 * A load ends in updateUi, and a successful update triggers a new load and passes the server
 * message to updateAlertUpdateResponse. Both methods show the progress loader before starting and
 * hide it when the token is missing or a request fails.
 */
package common.features.inbox.alertsetting;

import android.content.Context;
import android.util.Log;

import com.brivibex.json.BaseResponse;
import com.brivibex.phillip.R;
import com.brivibex.poems.inboxsetting.Headers;
import com.brivibex.poems.inboxsetting.InboxSettingRequest;
import com.brivibex.poems.inboxsetting.InboxSettingResponse;
import com.brivibex.poems.inboxsettingsupdate.InboxSettingsUpdateRequest;

import common.features.gcm.MSFPush;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.inbox.InboxReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class InboxSettingsModel implements IInboxSettingsModelPresenter {


    /**
     * The screen that receives every result. Its isFragmentAvailable check guards the success
     * callbacks.
     */
    private IInboxSettingsViewPresenter iAlertSettingsViewPresenter = null;
    private HashMap<String, String> alertSettingKeyMap = new HashMap<>();
    /**
     * Cache for getOrderAlertValueList, filled from resources on first use.
     */
    private List<String> alertSettingList = new ArrayList<>();
    private Context mContext = null;


    public InboxSettingsModel(IInboxSettingsViewPresenter iAlertSettingsViewPresenter, Context context) {
        this.iAlertSettingsViewPresenter = iAlertSettingsViewPresenter;
        this.mContext = context;
    }

    @Override
    public void sendAlertsUpdaterequest(final boolean status, final String key, String messageType) {
        iAlertSettingsViewPresenter.showProgress();
        // This fallback is used only if reading the stored token throws; a stored null token still
        // reaches the null check below.
        String token = mContext.getResources().getString(R.string.POEMS_EMPTY);

        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        MSFPush.registerToken(mContext);
        try {
            token = msfSharedPreference.getStringValue("token");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        // With no token there is nothing to send, so the GCMREGISTER flag is set to true, the
        // loader is hidden and no request is made.
        if (token == null) {
            msfSharedPreference.putBoolean(Constants.GCMREGISTER, true);
            iAlertSettingsViewPresenter.hideProgress();
            return;
        }

        // For a top-level switch, key is the setting key and messageType is "0". For a sub-switch,
        // key is YOUR_MESSAGE and messageType is the sub-setting key.
        InboxSettingsUpdateRequest inboxSettingsUpdateRequest = new InboxSettingsUpdateRequest();
        inboxSettingsUpdateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        inboxSettingsUpdateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        inboxSettingsUpdateRequest.setSettingKey(key);
        inboxSettingsUpdateRequest.setSettingValue(status);
        inboxSettingsUpdateRequest.setNotificationToken(token);
        inboxSettingsUpdateRequest.setMessageType(messageType);
        new InboxReqImpl().postInboxSetting(inboxSettingsUpdateRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                // On success the loader is not hidden here. The reload started in
                // handleUpdateResponse shows it again and hides it when the reload answers. If the
                // fragment is gone, nothing happens.
                if (iAlertSettingsViewPresenter.isFragmentAvailable()) {
                    handleUpdateResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String responseDescription, Call call, Response response) {
                iAlertSettingsViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorText) {
                iAlertSettingsViewPresenter.hideProgress();
                return false;
            }
        });
    }


    /**
     * The reload runs first so the switches show what the server stored. The view keeps the
     * message for the next back press.
     */
    private void handleUpdateResponse(BaseResponse baseResponse) {
        getInboxSetting();
        iAlertSettingsViewPresenter.updateAlertUpdateResponse(baseResponse.getMsg());
    }

    @Override
    public void getInboxSetting() {
        iAlertSettingsViewPresenter.showProgress();

        // Token handling matches sendAlertsUpdaterequest, except that here the token goes in the
        // request Headers rather than in a request field.
        String token = mContext.getResources().getString(R.string.POEMS_EMPTY);
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        MSFPush.registerToken(mContext);
        try {
            token = msfSharedPreference.getStringValue("token");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        if (token == null) {
            msfSharedPreference.putBoolean(Constants.GCMREGISTER, true);
            iAlertSettingsViewPresenter.hideProgress();
            return;
        }

        InboxSettingRequest inboxSettingRequest = new InboxSettingRequest();
        inboxSettingRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        inboxSettingRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setNotificationToken(token);
        inboxSettingRequest.setHeaders(headers);

        new InboxReqImpl().getInboxSetting(inboxSettingRequest, new ResponseCallBack<InboxSettingResponse>(mContext) {
            @Override
            protected void onResponse(InboxSettingResponse response) {
                // The loader is hidden before the availability check. A response whose settings
                // list is null leaves the screen unchanged.
                iAlertSettingsViewPresenter.hideProgress();
                if (iAlertSettingsViewPresenter.isFragmentAvailable()) {
                    if (response.getInboxSettings() != null)
                        handleresponse(response);
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String responseDescription, Call call, Response response) {
                iAlertSettingsViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorText) {
                iAlertSettingsViewPresenter.hideProgress();
                return false;
            }
        });
    }

    /**
     * Loads ALERT_ORDERSUBSETTINGLIST once and returns the same list on later calls. If that array
     * is empty, the size check stays true and the array is read again on each call.
     */
    private List<String> getOrderAlertValueList() {
        if (alertSettingList.size() == 0) {
            String[] orderValueList = mContext.getResources().getStringArray(R.array.ALERT_ORDERSUBSETTINGLIST);
            alertSettingList = new ArrayList<String>(Arrays.asList(orderValueList));
        }
        return alertSettingList;
    }

    private void handleresponse(InboxSettingResponse inboxSettingResponse) {
        iAlertSettingsViewPresenter.updateUi(inboxSettingResponse);
    }


    private void setAlertSettingKeyMap(HashMap<String, String> map) {
        this.alertSettingKeyMap = map;
    }


}

/*
 * Fetches the server's alert settings and sends single-setting changes, both keyed by the push
 * notification token kept in shared preferences, and passes the results to the view presenter.
 * sendalertSetting builds a request with the OS version, language and token, then flattens each
 * top-level setting and its sub-settings into one key-to-value map for updateUi, while recording
 * display-name-to-key pairs and the names of the order-alert sub-settings. sendAlertsUpdaterequest
 * posts one key and value; for the all-alerts switch it then fetches the full settings again,
 * otherwise it hands the server message on. setOrderAlerts reads the order-alert names captured by
 * the last fetch, falling back to a resource array when none were captured.
 */
package common.features.alerts.pricealerts.alertsetting;

import android.content.Context;
import android.util.Log;

import com.brivibex.json.BaseResponse;
import com.brivibex.phillip.R;
import com.brivibex.poems.alertsettingsupdate.AlertSettingsUpdateRequest;
import com.brivibex.poems.settingalerts.Headers;
import com.brivibex.poems.settingalerts.SettingAlertsRequest;
import com.brivibex.poems.settingalerts.SettingAlertsResponse;

import common.features.gcm.MSFPush;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/*
 * AlertSettingsModel
 *
 *
 * AlertSettingsModel is the Model class for AlertSetting Screen.
 * Do all back ground task and send response to Presenter.
 */
public class AlertSettingsModel implements IAlertSettingsModelPresenter {

	private Context mContext = null;
	private IAlertSettingsViewPresenter iAlertSettingsViewPresenter = null;
	/**
	 * Display name to server key, with sub-setting names trimmed; both maps are cleared and
	 * rebuilt on every settings response.
	 */
	private HashMap<String, String> alertSettingKeyMap = new HashMap<String, String>();
	/**
	 * Display names of the sub-settings under the order-alerts group; stays empty until a fetch
	 * fills it or getOrderAlertValueList loads the resource array.
	 */
	private List<String> alertSettingList = new ArrayList<>();

	public AlertSettingsModel(IAlertSettingsViewPresenter iAlertSettingsViewPresenter, Context context) {
		this.iAlertSettingsViewPresenter = iAlertSettingsViewPresenter;
		mContext = context;
	}

	// Send Alerts Settings Update Request
	@Override
	public void sendAlertsUpdaterequest(final boolean isChecked, String settingKey, final boolean isAllAlert) {

		// The token starts from a resource string, which stays in place if reading the preference
		// throws, so that failure still leads to a request.
		String token = mContext.getResources().getString(R.string.POEMS_EMPTY);
		MSFSharedPreference mSFSharedPreference = new MSFSharedPreference(mContext);
		// Push registration is triggered on every call, before the stored token is read.
		MSFPush.registerToken(mContext);

		try {
			token = mSFSharedPreference.getStringValue("token");
		} catch (Exception exception) {
			MSFLog.error(Log.getStackTraceString(exception));
		}
		// A null token means nothing is stored yet, so the GCMREGISTER flag is set and no request
		// goes out.
		if (token == null) {
			mSFSharedPreference.putBoolean(Constants.GCMREGISTER, true);
			return;
		}

        AlertSettingsUpdateRequest alertSettingsUpdateRequest = new AlertSettingsUpdateRequest();
        alertSettingsUpdateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        alertSettingsUpdateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        alertSettingsUpdateRequest.setSettingKey(settingKey);
		alertSettingsUpdateRequest.setSettingValue(isChecked);
		alertSettingsUpdateRequest.setNotificationToken(token);

		AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();

		alertsPriceListReqImpl.sendgetAlertSettingUpdate(alertSettingsUpdateRequest, new ResponseCallBack<BaseResponse>(mContext) {

			@Override
			protected void onResponse(BaseResponse alertSettingsUpdateResponse) {
				// Responses that arrive after the fragment is gone are dropped, so the presenter
				// is never updated without a screen.
				if (iAlertSettingsViewPresenter.isFragmentAvailable()) {
					handleUpdateResponse(alertSettingsUpdateResponse, isAllAlert);
				}
			}

			@Override
			protected boolean onError(Call call, String msg) {
				return false;
			}

			@Override
			protected boolean onResponse(int code, String msg, Call call, Response response) {
				return false;
			}
		});
	}


	private void handleUpdateResponse(BaseResponse alertUpdatetResponse, boolean isAllAlert) {
		// For the all-alerts switch every other switch may change, so the full list is fetched
		// again; for a single setting only the server message is shown.
		if (isAllAlert) {
			sendalertSetting(isAllAlert);
		} else {
			iAlertSettingsViewPresenter.updateAlertUpdateResponse(alertUpdatetResponse.getMsg());
		}
	}

	// Send Alerts Setting Request
	@Override
	public void sendalertSetting(final boolean isChecked) {

		String token = mContext.getResources().getString(R.string.POEMS_EMPTY);
		MSFSharedPreference mSFSharedPreference = new MSFSharedPreference(mContext);
		MSFPush.registerToken(mContext);

		try {
			token = mSFSharedPreference.getStringValue("token");
		} catch (Exception exception) {
			MSFLog.error(Log.getStackTraceString(exception));
		}
		// Unlike the update path, a missing token here also forces the screen into its alerts-off
		// state.
		if (token == null) {
			mSFSharedPreference.putBoolean(Constants.GCMREGISTER, true);
			iAlertSettingsViewPresenter.updateAlertOffState();
			return;
		}

		SettingAlertsRequest alertSettingsRequest = new SettingAlertsRequest();
		alertSettingsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
		alertSettingsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
		Headers headers = new Headers();
		headers.setNotificationToken(token);
		alertSettingsRequest.setHeaders(headers);

		AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();

		alertsPriceListReqImpl.sendgetAlertSetting(alertSettingsRequest,
				new ResponseCallBack<SettingAlertsResponse>(mContext) {

					@Override
					protected void onResponse(SettingAlertsResponse alertSettingsResponse) {
						if (iAlertSettingsViewPresenter.isFragmentAvailable()) {
							// A response without a settings list leaves the screen unchanged.
							if (alertSettingsResponse.getAlertSettings() != null) {
								handleresponse(alertSettingsResponse);
							}

						}
					}

					@Override
					protected boolean onError(Call call, String msg) {
						return false;
					}

					@Override
					protected boolean onResponse(int code, String msg, Call call, Response response) {
						return false;
					}
				});
	}


	// get Value from Order Alert List, It's used for select all switch case
	@Override
	public void setOrderAlerts(boolean isChecked, String alertSection) {
		HashMap<String, Boolean> orderAlertMap = new HashMap<>();
		// get value from string array of resource
		List<String> orderAlertList = getOrderAlertValueList();
		// Each order-alert name gets the same value, e.g. two names with isChecked true give a map
		// of two entries, both true.
		for (int i = 0; i < orderAlertList.size(); i++) {
			orderAlertMap.put(orderAlertList.get(i), isChecked);
		}
		iAlertSettingsViewPresenter.updateUi(orderAlertMap);
	}

	// get String array value
	private List<String> getOrderAlertValueList() {
		// The resource array is used only when the list is empty, that is before any fetch, or
		// when the last fetch found no order-alert sub-settings, since handleresponse clears the
		// list first.
		if (alertSettingList.size() == 0) {
			String[] orderAlerts = mContext.getResources().getStringArray(R.array.ALERT_ORDERSUBSETTINGLIST);
			alertSettingList = new ArrayList<>(Arrays.asList(orderAlerts));

		}
			return alertSettingList;
	}


	//Handle Alerts Response
	private void handleresponse(SettingAlertsResponse alertSettingsResponse) {
		// Both collections are cleared so names from an earlier response do not linger; a key or
		// display name repeated in one response keeps the value of its last entry.
		alertSettingList.clear();
		alertSettingKeyMap.clear();
		HashMap<String, Boolean> alertSettingMap = new HashMap<>();
		for(int i = 0; i < alertSettingsResponse.getAlertSettings().size(); i++){
			alertSettingMap.put(alertSettingsResponse.getAlertSettings().get(i).getKey(), alertSettingsResponse.getAlertSettings().get(i).getValue());
            alertSettingKeyMap.put(alertSettingsResponse.getAlertSettings().get(i).getDisplay(), alertSettingsResponse.getAlertSettings().get(i).getKey());
			if (alertSettingsResponse.getAlertSettings().get(i).getSubSettings() != null){
				for(int j = 0; j < alertSettingsResponse.getAlertSettings().get(i).getSubSettings().size(); j++){
					alertSettingMap.put(alertSettingsResponse.getAlertSettings().get(i).getSubSettings().get(j).getKey(), alertSettingsResponse.getAlertSettings().get(i).getSubSettings().get(j).getValue());
                    alertSettingKeyMap.put(alertSettingsResponse.getAlertSettings().get(i).getSubSettings().get(j).getDisplay().trim(), alertSettingsResponse.getAlertSettings().get(i).getSubSettings().get(j).getKey());
                    // The order-alerts label from resources with every asterisk removed is
                    // compared case-insensitively with the parent's display name, so only
                    // sub-settings of that group enter alertSettingList.
                    String alertOrderAlert = mContext.getResources().getString(com.brivibex.core.R.string.ALERT_ORDERALERTS).replace("*", "");
					if (alertOrderAlert.equalsIgnoreCase(alertSettingsResponse.getAlertSettings().get(i).getDisplay())) {
						alertSettingList.add(alertSettingsResponse.getAlertSettings().get(i).getSubSettings().get(j).getDisplay().trim());
                    }
                }
            }
        }
        setAlertSettingKeyMap(alertSettingKeyMap);
        iAlertSettingsViewPresenter.updateUi(alertSettingMap);

        // for All Alert OFF state.
        if (alertSettingsResponse.getAlertSettings().size() == 1 && !alertSettingsResponse.getAlertSettings().get(0).getValue()) {
            iAlertSettingsViewPresenter.updateAllAlertState();
            iAlertSettingsViewPresenter.updateAlertOffState();
        }
    }

	private void setAlertSettingKeyMap(HashMap<String, String> alertSettingKeyMap) {
		this.alertSettingKeyMap = alertSettingKeyMap;
	}
	// Update Alert Settings
	@Override
	public void updateAlertId(String key, boolean isChecked, boolean ignored) {
		// The third argument is not passed on; the call is always a single-setting update, so the
		// presenter receives the server message rather than a full refetch.
		sendAlertsUpdaterequest(isChecked, key, false);
	}
}

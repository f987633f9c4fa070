package common.features.inbox;

import android.content.Context;

import com.brivibex.poems.alertcount.AlertCountRequest;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerRequest;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class InboxBaseModel extends BaseModel implements IInboxBaseModelPresenter {

	private Context mContext = null;
	private IInboxBaseViewPresenter iAlertsBaseViewPresenter = null;

	public InboxBaseModel(IInboxBaseViewPresenter baseViewPresenter, Context context) {
		super();
		this.iAlertsBaseViewPresenter = baseViewPresenter;
		this.mContext = context;
	}

	@Override
	public void sendAlertDiscaimerRequest() {
		// Progress is shown only if the fragment is present. The callbacks apply the same check
		// before hiding it.
		if (iAlertsBaseViewPresenter.isFragmentAvailable())
			iAlertsBaseViewPresenter.showProgress();
		AlertDisclaimerRequest disclaimerRequest = new AlertDisclaimerRequest();
		disclaimerRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
		disclaimerRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
		AlertsPriceListReqImpl alertSendManager = new AlertsPriceListReqImpl();
		alertSendManager.sendGetAlertDisclaimerRequest(disclaimerRequest, new ResponseCallBack<AlertDisclaimerResponse>(mContext) {
			@Override
			protected void onResponse(AlertDisclaimerResponse response) {
				// Both conditions must hold before progress is hidden and the disclaimer is passed
				// on.
				if (iAlertsBaseViewPresenter.isFragmentAvailable() && response.getDisclaimer() != null) {
					/* Update the disclaimer */
					iAlertsBaseViewPresenter.hideProgress();
					iAlertsBaseViewPresenter.updateAlertDisclaimer(response);
				}
			}

			@Override
			protected boolean onResponse(int errorCode, String errorMessage, Call call, Response responsePayload) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}

			@Override
			protected boolean onError(Call call, String errorMessage) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}
		});
	}

	@Override
	public void sendAlertCountRequest(final boolean isUnreadUpdate) {
		if (iAlertsBaseViewPresenter.isFragmentAvailable() && !isUnreadUpdate)
			iAlertsBaseViewPresenter.showProgress();

		String val9301 = null;
		String valYourMessage = null;
		MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
		// The last-seen timestamps are stored per account. The key is the account number followed
		// by a suffix, so account "A1" reads "A19301" and "A1Inbox_Your_Message".
		val9301 = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9301");
		valYourMessage = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "Inbox_Your_Message");
		// A timestamp that was never stored is sent as an empty string, never as null.
		val9301 = val9301 == null ? "" : val9301;
		valYourMessage = valYourMessage == null ? "" : valYourMessage;
		AlertCountRequest alertCountRequest = new AlertCountRequest();
		alertCountRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
		alertCountRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
		alertCountRequest.setAnnouncementTimeStamp(val9301);
		alertCountRequest.setYourMessagesTimeStamp(valYourMessage);
		AlertsPriceListReqImpl alertSendManager = new AlertsPriceListReqImpl();
		alertSendManager.sendGetAlertCountRequest(alertCountRequest, new ResponseCallBack<AlertCountResponse>(mContext) {
			@Override
			protected void onResponse(AlertCountResponse response) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable() && !isUnreadUpdate) {
					iAlertsBaseViewPresenter.updateAlertCount(response);
					iAlertsBaseViewPresenter.hideProgress();
				} else if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
					iAlertsBaseViewPresenter.updateAnnounceAlertCount(response.getAnnouncement());
					iAlertsBaseViewPresenter.updateMyMessageCount(response.getInbox());
				}
			}

			@Override
			protected boolean onResponse(int errorCode, String errorMessage, Call call, Response responsePayload) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}

			@Override
			protected boolean onError(Call call, String errorMessage) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}
		});
	}

}

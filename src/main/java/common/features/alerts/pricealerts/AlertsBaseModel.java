/*
 * Builds and sends the two alert requests and routes each reply back to the view presenter. The
 * count request carries one timestamp per alert category, read from shared preferences under a key
 * made of the account number plus a suffix, with an empty string for any that is missing. Every
 * callback checks isFragmentAvailable before it touches the presenter, so a reply that arrives
 * after the view has gone changes nothing. Progress is shown before a request and hidden again in
 * its callbacks.
 */
package common.features.alerts.pricealerts;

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

public class AlertsBaseModel extends BaseModel implements IAlertsBaseModelPresenter {

	private IAlertsBaseViewPresenter iAlertsBaseViewPresenter = null;
	private Context mContext = null;

	public AlertsBaseModel(IAlertsBaseViewPresenter iAlertsBaseViewPresenter, Context mContext) {
		this.iAlertsBaseViewPresenter = iAlertsBaseViewPresenter;
		this.mContext = mContext;
	}

	@Override
	public void sendAlertCountRequest(final boolean isUnreadUpdate) {

		// An unread refresh (isUnreadUpdate true) runs without the progress indicator; a full
		// count request shows it.
		if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
			if (!isUnreadUpdate)
				iAlertsBaseViewPresenter.showProgress();
		}

		MSFSharedPreference sp = new MSFSharedPreference(mContext);

		// Because the suffix is appended to the account number, each account keeps its own
		// timestamps; e.g. account 12345 reads this one under "123459001".
		String priceTS = sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "9001");
		String orderTS = sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "9100");
		sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "9301");
		sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "Inbox_Your_Message");

		// Missing timestamps become empty strings, so none of these request fields is sent as
		// null.
		priceTS = (null == priceTS) ? "" : priceTS;
		orderTS = (null == orderTS) ? "" : orderTS;

		String cfdTimeStamp = sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "9202");
		cfdTimeStamp = (null == cfdTimeStamp) ? "" : cfdTimeStamp;

		String utTimeStamp = sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "UT");
		utTimeStamp = (null == utTimeStamp) ? "" : utTimeStamp;

		String stTimeStamp = sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "ST");
		stTimeStamp = (null == stTimeStamp) ? "" : stTimeStamp;

		String ftTimeStamp = sp.getStringValue(PoemsUtils.getAccountNo(mContext) + "FT");
		ftTimeStamp = (null == ftTimeStamp) ? "" : ftTimeStamp;

		AlertCountRequest request = new AlertCountRequest();

		// The OS version and language go in query parameters, as in the disclaimer request.
		request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
		request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

		if (priceTS != null) {

			request.setPriceAlertTimeStamp(priceTS);
			request.setOrderAlertTimeStamp_(orderTS);
			request.setAccountAlertSTTimeStamp(stTimeStamp);
			request.setAccountAlertCFDTimeStamp(cfdTimeStamp);
			request.setAccountAlertFTTimeStamp(ftTimeStamp);
			request.setAccountAlertUTTimeStamp(utTimeStamp);
		}

		AlertsPriceListReqImpl alertPriceListReqImpl = new AlertsPriceListReqImpl();
		alertPriceListReqImpl.sendGetAlertCountRequest(request, new ResponseCallBack<AlertCountResponse>(mContext) {

			@Override
			protected void onResponse(AlertCountResponse response) {

				// A full update passes the whole response to updateAlertCount; an unread update
				// hides progress and refreshes only the price and order counts.
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					if (!isUnreadUpdate) {
						iAlertsBaseViewPresenter.updateAlertCount(response);
						iAlertsBaseViewPresenter.hideProgress();
					} else {
						iAlertsBaseViewPresenter.hideProgress();
						iAlertsBaseViewPresenter.updatePriceAlertCount(response.getPrice());
						iAlertsBaseViewPresenter.updateOrderAlertCount(response.getOrder());
					}
				}
			}

			@Override
			protected boolean onResponse(int code, String responseString, Call<AlertCountResponse> call, Response<AlertCountResponse> response) {

				// Receives the status code and raw body; here it only hides progress and returns
				// false, as onError does.
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}

			@Override
			protected boolean onError(Call<AlertCountResponse> call, String errorMsg) {

				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}

				return false;
			}
		});
	}

	public void sendAlertDiscaimerRequest() {

		// Progress is shown whenever the view is still available; the disclaimer request has no
		// quiet mode.
		if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
			iAlertsBaseViewPresenter.showProgress();
		}
		AlertDisclaimerRequest request = new AlertDisclaimerRequest();

		request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
		request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

		AlertsPriceListReqImpl alertDisclaimerReqImpl = new AlertsPriceListReqImpl();
		alertDisclaimerReqImpl.sendGetAlertDisclaimerRequest(request, new ResponseCallBack<AlertDisclaimerResponse>(mContext) {

			@Override
			protected void onResponse(AlertDisclaimerResponse response) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					// The progress indicator is hidden and the view updated only when the response
					// carries a disclaimer; when it is null, neither call is made.
					if (null != response.getDisclaimer()) {
						iAlertsBaseViewPresenter.hideProgress();
						iAlertsBaseViewPresenter.updateAlertDisclaimer(response);
					}
				}
			}

			@Override
			protected boolean onResponse(int code, String responseString, Call<AlertDisclaimerResponse> call, Response<AlertDisclaimerResponse> response) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}

			@Override
			protected boolean onError(Call<AlertDisclaimerResponse> call, String errorMsg) {
				if (iAlertsBaseViewPresenter.isFragmentAvailable()) {
					iAlertsBaseViewPresenter.hideProgress();
				}
				return false;
			}
		});
	}

}

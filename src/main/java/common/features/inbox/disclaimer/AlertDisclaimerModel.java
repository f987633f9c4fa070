/*
 * Fetches the disclaimer text from the server and hands it to the view. getDisclaimer shows
 * progress, builds a request with the device OS version and language, and sends it. Each callback
 * checks isFragmentAvailable before touching the view, so a reply arriving after the screen is
 * gone changes nothing. On success, non-null text goes to setDataToText; on an error code or a
 * failed call, progress is only hidden.
 */
package common.features.inbox.disclaimer;

import android.content.Context;

import com.brivibex.poems.alertdisclaimer.AlertDisclaimerRequest;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class AlertDisclaimerModel implements IAlertDisclaimerModelPresenter {

    /**
     * Used for the OS version, the language and the response callback.
     */
    private Context mContext;

    private IAlertDisclaimerViewPresenter iAlertDisclaimerViewPresenter;

    public AlertDisclaimerModel(Context context, IAlertDisclaimerViewPresenter iAlertDisclaimerViewPresenter) {
        mContext = context;
        this.iAlertDisclaimerViewPresenter = iAlertDisclaimerViewPresenter;
    }

    @Override
    public void getDisclaimer() {
        // Progress is shown before sending, and each of the three callbacks hides it again.
        iAlertDisclaimerViewPresenter.showProgress();
        AlertDisclaimerRequest alertDisclaimerRequest = new AlertDisclaimerRequest();
        alertDisclaimerRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        alertDisclaimerRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new AlertsPriceListReqImpl().sendGetAlertDisclaimerRequest(alertDisclaimerRequest, new ResponseCallBack<AlertDisclaimerResponse>(mContext) {
            @Override
            protected void onResponse(AlertDisclaimerResponse response) {
                if (iAlertDisclaimerViewPresenter.isFragmentAvailable()) {
                    iAlertDisclaimerViewPresenter.hideProgress();
                    // A null disclaimer leaves the text view as it was, with progress already
                    // hidden.
                    if (response.getDisclaimer() != null) {
                        iAlertDisclaimerViewPresenter.setDataToText(response.getDisclaimer());
                    }
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                if (iAlertDisclaimerViewPresenter.isFragmentAvailable()) {
                    iAlertDisclaimerViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (iAlertDisclaimerViewPresenter.isFragmentAvailable()) {
                    iAlertDisclaimerViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }
}

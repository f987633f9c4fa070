/*
 * Fetches the alert disclaimer text and passes it to the view. getDisclaimer shows progress,
 * builds a request with the OS version and language, and sends it. Each callback first checks that
 * the fragment is still available and only then touches the view, either to hide progress or to
 * set the text.
 */
package common.features.alerts.pricealerts.disclaimer;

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
     * The fragment that receives progress changes and the disclaimer text.
     */
    private IAlertDisclaimerViewPresenter iAlertDisclaimerViewPresenter;
    private Context mContext;

    public AlertDisclaimerModel(Context context, IAlertDisclaimerViewPresenter iAlertDisclaimerViewPresenter){
        this.mContext = context;
        this.iAlertDisclaimerViewPresenter = iAlertDisclaimerViewPresenter;
    }

    @Override
    public void getDisclaimer() {

        iAlertDisclaimerViewPresenter.showProgress();

        AlertDisclaimerRequest alertDisclaimerReq = new AlertDisclaimerRequest();
        // The request carries the device OS version and the app language as query values.
        alertDisclaimerReq.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        alertDisclaimerReq.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        AlertsPriceListReqImpl alertsReqImp = new AlertsPriceListReqImpl();
        alertsReqImp.sendGetAlertDisclaimerRequest(alertDisclaimerReq, new
                ResponseCallBack<AlertDisclaimerResponse>(mContext) {
                    @Override
                    protected void onResponse(AlertDisclaimerResponse response) {
                        // Skips all view updates if the fragment is no longer available when the
                        // response arrives.
                        if (iAlertDisclaimerViewPresenter.isFragmentAvailable()) {
                            // hideProgress is called only inside this branch, so a null disclaimer
                            // leaves the progress indicator showing.
                            if (response.getDisclaimer() != null) {
                                iAlertDisclaimerViewPresenter.hideProgress();
                                iAlertDisclaimerViewPresenter.setDataToText(response.getDisclaimer());
                            }
                        }
                    }

                    // Both failure callbacks only hide progress, and only when the fragment is
                    // available, then return false.
                    @Override
                    protected boolean onResponse(int respCode, String errorMessage, Call<AlertDisclaimerResponse> call, Response<AlertDisclaimerResponse> response) {
                        if (iAlertDisclaimerViewPresenter.isFragmentAvailable())
                            iAlertDisclaimerViewPresenter.hideProgress();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<AlertDisclaimerResponse>call, String errorMessage) {
                        if (iAlertDisclaimerViewPresenter.isFragmentAvailable())
                            iAlertDisclaimerViewPresenter.hideProgress();
                        return false;
                    }

                });
    }
}

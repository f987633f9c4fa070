/*
 * Sends the RDS acknowledgement for the form screen and passes the server's reply to the view.
 * sendTwoFaRDSAcknowledgementRequest shows the loader, posts a TwoFAAcknowledgeRequest with
 * acknowledge set to 1 and, on success, calls showingDialogSuccess with the response message.
 * mContext is cast to CommonActivity for the loader, so it must be one.
 */
package common.features.trade.rds;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.json.BaseResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.trade.TradeRequestsImpl;
import requests.twofa.TwoFAAcknowledgeRequest;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class RDSFormModel implements IRDSModelPresenter {
    private Context mContext;
    private IRDSFormViewPresenter presenter;

    public RDSFormModel(Context mContext, IRDSFormViewPresenter presenter) {
        this.mContext = mContext;
        this.presenter = presenter;
    }

    @Override
    public void handleData(Bundle bundle) {
        if(bundle.containsKey("rds_key")) {
            // The Java literal "\\n" is a backslash followed by n, so escaped newlines in the text
            // become HTML line breaks.
            String tnc = bundle.getString("rds_key").replace("\\n","<br>");
            presenter.setRDSDisclaimerValue(tnc);
        }
    }

    @Override
    public void sendTwoFaRDSAcknowledgementRequest() {
        ((CommonActivity) mContext).showProgressLoader();

        ((CommonActivity) mContext).showProgressLoader();
        TwoFAAcknowledgeRequest request = new TwoFAAcknowledgeRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setAcknowledge_Query(1);

        new TradeRequestsImpl().sendAcknowledgeRDSRequest(request, new ResponseCallBack<BaseResponse>(mContext) {

            @Override
            protected void onResponse(BaseResponse response) {
                // The view and loader are touched only while the fragment is still available;
                // otherwise the reply is dropped.
                if (presenter.isFragmentAvailable()) {
                    presenter.showingDialogSuccess(response.getMsg());
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorBody, Call<BaseResponse> call, Response<BaseResponse> response) {
                if (presenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<BaseResponse> call, String error) {
                if (presenter.isFragmentAvailable()) {
                    // On a network error the loader is hidden through the presenter rather than
                    // the activity.
                    presenter.hideProgress();

                }
                return false;
            }
        });

    }
}

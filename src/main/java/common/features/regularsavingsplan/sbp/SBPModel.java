/*
 * Model that sends the subscription status request with the device language and OS version, then
 * reports back to the view presenter. Progress is shown before the call and hidden in each of the
 * three callbacks, but only while the view reports it is still available. Only a non-null parsed
 * reply is passed to sendSBPSubscribeResponse; the other two callbacks only hide progress and
 * return false.
 */
package common.features.regularsavingsplan.sbp;

import android.content.Context;

import com.brivibex.poems.sbpsubscribe.SBPSubscribeRequest;
import com.brivibex.poems.sbpsubscribe.SBPSubscribeResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class SBPModel extends BaseModel implements ISBPModelPresenter {


    private ISBPViewPresenter viewPresenter;

    private Context mContext;


    public SBPModel(ISBPViewPresenter viewPresenter, Context context) {
        mContext = context;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void sendCheckSubscribeSBPRequest() {
        // Shown before the request is built, so the indicator covers the whole round trip.
        viewPresenter.showProgress();

        SBPSubscribeRequest request = new SBPSubscribeRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        new SearchSBPImpl().sendSBPSubscribeRequest( request, new ResponseCallBack<SBPSubscribeResponse>(mContext) {

            @Override
            protected void onResponse(SBPSubscribeResponse sbpSubscribeResponse) {
            // The fragment may be gone by the time the reply comes, so no view call is made once
            // it reports itself unavailable.
            if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                if (sbpSubscribeResponse != null)
                    viewPresenter.sendSBPSubscribeResponse( sbpSubscribeResponse);
            }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<SBPSubscribeResponse> call, Response<SBPSubscribeResponse> response) {
                        if (viewPresenter.isFragmentAvailable()) {
            viewPresenter.hideProgress();

                        }
                return false;
            }

            @Override
            protected boolean onError(Call<SBPSubscribeResponse> call, String errorMessage) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                        }
                return false;
            }

        });
    }

}

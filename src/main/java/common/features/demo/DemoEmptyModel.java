/*
 * Sends the two-factor info request with the device OS version and language. The activity's
 * progress loader is shown first and hidden again on a response, a status-code failure or an
 * error. The response body itself is not used. mContext must be a CommonActivity, since it is cast
 * to one for the loader.
 */
package common.features.demo;

import android.content.Context;

import com.brivibex.poems.twofainfo.TwoFAInfoRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.twofa.TwoFaRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class DemoEmptyModel implements IDemoEmptyModelPresenter {

    private IDemoEmptyPresenter mDemoPresenter = null;
    private Context mContext = null;


    public DemoEmptyModel(IDemoEmptyPresenter demoPresenter, Context context) {
        mDemoPresenter = demoPresenter;
        mContext = context;
    }

    /**
     * The loader is shown without any check, but each callback hides it only while the presenter
     * still reports the fragment as available.
     */
    @Override
    public void sendTwoFaInfoRequest() {
        ((CommonActivity) mContext).showProgressLoader();
        TwoFAInfoRequest twoFAInfoRequest = new TwoFAInfoRequest();
        twoFAInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        twoFAInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TwoFaRequestImpl twoFaRequestImpl = new TwoFaRequestImpl();
        twoFaRequestImpl.sendTwoFaInfoRequest(twoFAInfoRequest, new ResponseCallBack<TwoFAInfoResponse>(mContext) {
            @Override
            protected void onResponse(TwoFAInfoResponse twoFAInfoResponse) {
                if (mDemoPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call<TwoFAInfoResponse> call, Response<TwoFAInfoResponse> response) {
                if (mDemoPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TwoFAInfoResponse> call, String errorMessage) {
                if (mDemoPresenter.isFragmentAvailable()) {
                    // Here the loader is hidden through the presenter, not through the activity
                    // cast used in the two response callbacks.
                    mDemoPresenter.hideProgress();
                }
                return false;
            }
        });
    }
}

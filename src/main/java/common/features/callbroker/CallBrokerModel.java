/*
 * Fetches the broker contacts for the call-broker screen and hands them to the view.
 * sendCallbrokerRequest shows progress, then sends a request carrying the OS version and language.
 * Each callback hides progress only while isFragmentAvailable() is true, so a response arriving
 * after the fragment is gone touches no views.
 */
package common.features.callbroker;

import android.content.Context;

import com.brivibex.poems.callbroker.CallBrokerRequest;
import com.brivibex.poems.callbroker.CallBrokerResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.HotlineContactusimpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class CallBrokerModel implements ICallBrokerModelPresenter {

    private Context mContext;
    /**
     * The view being served; every callback checks isFragmentAvailable on it before touching it.
     */
    ICallBrokerPresenter iCallBrokerPresenter = null;

    public CallBrokerModel(ICallBrokerPresenter iCallBrokerPresenter,Context mContext) {
        this.mContext =mContext;
        this.iCallBrokerPresenter = iCallBrokerPresenter;
    }




    @Override
    public void sendCallbrokerRequest() {
        iCallBrokerPresenter.showProgress();
        CallBrokerRequest mCallBrokerRequest = new CallBrokerRequest();
        mCallBrokerRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        mCallBrokerRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        HotlineContactusimpl mHotlineContactus = new HotlineContactusimpl();
       mHotlineContactus.sendCallBrokerremisierRequest(mCallBrokerRequest, new ResponseCallBack<CallBrokerResponse>(mContext) {
           @Override
           protected void onResponse(CallBrokerResponse response) {
               // The response is rendered before the progress bar is hidden.
               if (iCallBrokerPresenter.isFragmentAvailable()) {
                   iCallBrokerPresenter.onSuccessfulCallBrokerResponse(response);
                   iCallBrokerPresenter.hideProgress();
               }
           }

           @Override
           protected boolean onError(Call<CallBrokerResponse> call, String errorMessage) {
               if (iCallBrokerPresenter.isFragmentAvailable())
                   iCallBrokerPresenter.hideProgress();
               // Both failure callbacks only hide progress and return false; what false means is
               // decided by ResponseCallBack.
               return false;
           }

           @Override
           protected boolean onResponse(int responseCode, String errorMessage, Call<CallBrokerResponse> call, Response<CallBrokerResponse> response) {
               if (iCallBrokerPresenter.isFragmentAvailable())
                   iCallBrokerPresenter.hideProgress();
               return false;
           }
       });
    }
}

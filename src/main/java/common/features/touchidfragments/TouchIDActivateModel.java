/*
 * Fetches the touch ID terms and conditions for the activation screen: builds a request carrying
 * the OS version and language, sends it, and hands a successful response to the presenter.
 */
package common.features.touchidfragments;

import android.content.Context;

import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionRequest;
import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.outstandingposition.OutStandingPositionReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class TouchIDActivateModel implements ITouchIdActivateModelPersenter{

    private Context mContext;
    private ITouchIdActivatePersenter touchIdActivatePersenter = null;
    /**
     * Takes the fragment itself but keeps it only as the presenter interface.
     */
    public TouchIDActivateModel(TouchIDActivateFragment touchIdActivatePersenter,Context context){
        this.touchIdActivatePersenter = touchIdActivatePersenter;
        this.mContext = context;
    }
    @Override
    public void getDisclaimer() {
        TouchIDTermsCondictionRequest mTouchIDTermsCondictionRequest = new TouchIDTermsCondictionRequest();
        mTouchIDTermsCondictionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        mTouchIDTermsCondictionRequest.setLanguage(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        new OutStandingPositionReqImpl().sendTouchIDDisclimerNoteRequest(mTouchIDTermsCondictionRequest, new ResponseCallBack<TouchIDTermsCondictionResponse>(mContext) {
            @Override
            protected void onResponse(TouchIDTermsCondictionResponse mTouchIDTermsCondictionResponse) {
                // The response is dropped if the fragment is no longer available, so no UI is
                // touched after it goes away.
                if(touchIdActivatePersenter.isFragmentAvailable()){
                    touchIdActivatePersenter.updateDisclaimerResponse(mTouchIDTermsCondictionResponse);
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                // Both failure hooks only return false; this model shows nothing for a failed
                // disclaimer request.
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }
        });
    }
}

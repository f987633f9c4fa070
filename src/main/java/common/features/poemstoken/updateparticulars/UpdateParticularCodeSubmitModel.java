/*
 * Sends the code-submit screen's two network requests and reports their results back to the view:
 * one asks for a new one-time code for the email and mobile, the other submits the new particulars
 * with the auth token and typed code. Each method builds a request with the OS version and
 * language query values plus a headers object, then hands it to TokenRequestImpl with a
 * ResponseCallBack. Callbacks check isFragmentAvailable before touching the view. The context is
 * cast to CommonActivity to show or hide the progress loader, so it must be that type.
 */
package common.features.poemstoken.updateparticulars;

import android.content.Context;

import com.brivibex.poems.poemstokenonetimeotp.Headers;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPRequest;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPResponse;
import com.brivibex.poems.poemstokenparticularupdatesubmit.PoemsTokenParticularUpdateSubmitRequest;
import com.brivibex.poems.poemstokenparticularupdatesubmit.PoemsTokenParticularUpdateSubmitResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class UpdateParticularCodeSubmitModel implements IUpdateParticularCodeSubmitModelPresenter {

    /**
     * This is the fragment that created the model; callbacks only use it after isFragmentAvailable
     * returns true.
     */
    private IUpdateParticularCodeSubmitViewPresenter mIUpdateParticularSubmitViewPresenter = null;

    /**
     * This is the activity passed by the fragment. It is used for request values, the callbacks,
     * and the progress loader casts.
     */
    private Context mContext = null;

    public UpdateParticularCodeSubmitModel(IUpdateParticularCodeSubmitViewPresenter iUpdateParticularCodeSubmitViewPresenter, Context context) {

        mContext = context;

        mIUpdateParticularSubmitViewPresenter = iUpdateParticularCodeSubmitViewPresenter;

    }

    @Override
    public void sendOneTimeOTP(final String emailId, final String mobileNumber, int codetype) {
        PoemsTokenOneTimeOTPRequest poemsTokenOneTimeOTPRequest = new PoemsTokenOneTimeOTPRequest();
        poemsTokenOneTimeOTPRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        poemsTokenOneTimeOTPRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        poemsTokenOneTimeOTPRequest.setType(codetype);
        poemsTokenOneTimeOTPRequest.setUpdateInfo(1);
        Headers headers = new Headers();
        headers.setHandPhNumber(mobileNumber);
        headers.setEmail(emailId);
        poemsTokenOneTimeOTPRequest.setHeaders(headers);
        new TokenRequestImpl().sendOneTimeOTP(poemsTokenOneTimeOTPRequest, new ResponseCallBack<PoemsTokenOneTimeOTPResponse>(mContext) {

            @Override
            protected void onResponse(PoemsTokenOneTimeOTPResponse response) {
                // On success, the new message and auth token replace the fragment's copies, so the
                // next submit uses the fresh token.
                if (mIUpdateParticularSubmitViewPresenter.isFragmentAvailable()) {
                    mIUpdateParticularSubmitViewPresenter.updateAuthCode(response.getOtpMsg(), response.getAuthToken());
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int stausCode, String statusMessage, Call<PoemsTokenOneTimeOTPResponse> call, Response<PoemsTokenOneTimeOTPResponse> response) {
                // This status-based overload only hides the loader; the view and its stored token
                // are left unchanged.
                if (mIUpdateParticularSubmitViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<PoemsTokenOneTimeOTPResponse> call, String error) {
                // Errors hide progress through the view's hideProgress rather than the activity
                // loader.
                if (mIUpdateParticularSubmitViewPresenter.isFragmentAvailable()) {
                    mIUpdateParticularSubmitViewPresenter.hideProgress();
                }
                return false;
            }


        });


    }

    @Override
    public void sendUpdateparticular(String mobileNumber, String emailid, String authToken, String otp, final boolean isFromSetting, final boolean isFromActivation) {
        ((CommonActivity) mContext).showProgressLoader();
        PoemsTokenParticularUpdateSubmitRequest poemsTokenParticularUpdateSubmitRequest = new PoemsTokenParticularUpdateSubmitRequest();
        poemsTokenParticularUpdateSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        poemsTokenParticularUpdateSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.poemstokenparticularupdatesubmit.Headers headers = new com.brivibex.poems.poemstokenparticularupdatesubmit.Headers();
        headers.setHandPhNumber(mobileNumber);
        headers.setEmail(emailid);
        headers.setAuthToken(authToken);
        headers.setOtp(otp);
        poemsTokenParticularUpdateSubmitRequest.setHeaders(headers);
        new TokenRequestImpl().sendUpdateParticular(poemsTokenParticularUpdateSubmitRequest, new ResponseCallBack<PoemsTokenParticularUpdateSubmitResponse>(mContext) {

            @Override
            protected void onResponse(PoemsTokenParticularUpdateSubmitResponse response) {
                // Success returns the origin flags captured from the call, so the fragment can
                // navigate; the loader is hidden even when the fragment is gone.
                if (mIUpdateParticularSubmitViewPresenter.isFragmentAvailable()) {
                    mIUpdateParticularSubmitViewPresenter.handleUpdateParticularResponse(isFromSetting, isFromActivation);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int stausCode, String statusMessage, Call<PoemsTokenParticularUpdateSubmitResponse> call, Response<PoemsTokenParticularUpdateSubmitResponse> response) {
                // A status response clears the typed code so that a new one can be entered.
                if (mIUpdateParticularSubmitViewPresenter.isFragmentAvailable()) {
                    mIUpdateParticularSubmitViewPresenter.clearCode();
                }
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call<PoemsTokenParticularUpdateSubmitResponse> call, String error) {
                // When the fragment is gone, only the activity loader can be hidden, so that
                // branch calls it directly.
                if (mIUpdateParticularSubmitViewPresenter.isFragmentAvailable()) {
                    mIUpdateParticularSubmitViewPresenter.clearCode();
                    mIUpdateParticularSubmitViewPresenter.hideProgress();
                } else {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        });
    }
}

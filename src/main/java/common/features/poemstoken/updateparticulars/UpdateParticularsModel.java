/*
 * Sends the two token requests behind the update-particulars screen, fetching the user's
 * particular info and asking for a one-time OTP, and routes each reply back to the view presenter.
 * Each request carries OS version and language query values and goes through a fresh
 * TokenRequestImpl with an anonymous ResponseCallBack. Every callback checks isFragmentAvailable
 * before touching the view. The activity loader is reached by casting the stored context to
 * CommonActivity, so that context must be a CommonActivity.
 */
package common.features.poemstoken.updateparticulars;

import android.content.Context;

import com.brivibex.poems.poemstokenonetimeotp.Headers;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPRequest;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPResponse;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoRequest;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

/**
 * Holds no reply data: the particular info and the OTP message and token are passed straight to
 * the view presenter.
 */
public class UpdateParticularsModel implements IUpdateParticularsModelPresenter{

    private IUpdateParticularsViewPresenter mIUpdateParticularViewPresenter = null;
    /**
     * Used both as a plain Context for request values and as a CommonActivity for loader calls.
     * Any other Context type makes those casts throw ClassCastException.
     */
    private Context mContext = null;


    public UpdateParticularsModel(IUpdateParticularsViewPresenter iUpdateParticularViewPresenter,
                                  Context context){
        mContext = context;
        mIUpdateParticularViewPresenter = iUpdateParticularViewPresenter;
    }


    /**
     * Shows the activity loader before sending. Every reply hides it whether or not the fragment
     * is still available; the error path calls the presenter's hideProgress while it is.
     */
    @Override
    public void sendGetParticularInfo() {
        ((CommonActivity)mContext).showProgressLoader();
        // The OS version and language query values are attached to each request sent from this
        // class.
        PoemsTokenParticularInfoRequest request = new PoemsTokenParticularInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        TokenRequestImpl tokenRequest = new TokenRequestImpl();
        ResponseCallBack<PoemsTokenParticularInfoResponse> responseHandler = new ResponseCallBack<PoemsTokenParticularInfoResponse>
                (mContext) {
            @Override
            protected void onResponse(PoemsTokenParticularInfoResponse response) {
                // Once the fragment is gone, the UI update is skipped but the loader is still hidden.
                if (mIUpdateParticularViewPresenter.isFragmentAvailable()){
                    mIUpdateParticularViewPresenter.updateUI(response);
                }
                ((CommonActivity)mContext).hideProgressLoader();
            }

            @Override
            protected boolean onError(Call call, String errorMsg) {
                // While the fragment is present, the presenter hides progress. Otherwise the
                // activity loader is hidden directly, so the loader does not stay on screen after
                // the fragment is gone.
                if (mIUpdateParticularViewPresenter.isFragmentAvailable()){
                    mIUpdateParticularViewPresenter.hideProgress();
                } else {
                    ((CommonActivity)mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMsg, Call call, Response response) {
                ((CommonActivity)mContext).hideProgressLoader();
                return false;
            }
        };

        tokenRequest.sendGetParticularInfo(request, responseHandler);
    }

    @Override
    public void sendOneTimeOTP(String email, String mobileNo, int otpServiceType,
                               boolean isOtpSkipAllow, String authToken, String otpMsg) {

        // When skipping is allowed, no request is sent. The caller's own otpMsg and authToken go
        // straight to the code-submit screen.
        if(isOtpSkipAllow){
            mIUpdateParticularViewPresenter.moveToCodeSubmitScreen(otpMsg, authToken);
        }else {
            PoemsTokenOneTimeOTPRequest request = new PoemsTokenOneTimeOTPRequest();
            request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
            // The caller's otpServiceType is passed through unchanged as the request type.
            request.setType(otpServiceType);
            request.setUpdateInfo(1);   //set 1 to indicate UpdatePaticular

            // The phone number and email go in a Headers object attached to the request, not in
            // the query values.
            Headers headers = new Headers();
            headers.setHandPhNumber(mobileNo);
            headers.setEmail(email);
            request.setHeaders(headers);

            TokenRequestImpl tokenRequest = new TokenRequestImpl();
            ResponseCallBack<PoemsTokenOneTimeOTPResponse> responseHandler = new ResponseCallBack<PoemsTokenOneTimeOTPResponse>
                    (mContext) {
                @Override
                protected void onResponse(PoemsTokenOneTimeOTPResponse response) {
                    // This method never shows the activity loader itself. On success it only moves
                    // on, using the server's OTP message and auth token, and only while the
                    // fragment is present.
                    if (mIUpdateParticularViewPresenter.isFragmentAvailable()){
                        mIUpdateParticularViewPresenter.moveToCodeSubmitScreen(
                                response.getOtpMsg(), response.getAuthToken());
                    }
                }

                @Override
                protected boolean onError(Call call, String errorMsg) {
                    // On error, progress is hidden only while the fragment is present. Nothing is
                    // done once it is gone.
                    if (mIUpdateParticularViewPresenter.isFragmentAvailable()){
                        mIUpdateParticularViewPresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onResponse(int responseCode, String errorMsg, Call call, Response response) {
                    // Unlike the particular-info callback, this overload hides the activity loader
                    // only while the fragment is present.
                    if (mIUpdateParticularViewPresenter.isFragmentAvailable()){
                        ((CommonActivity)mContext).hideProgressLoader();
                    }
                    return false;
                }
            };

            tokenRequest.sendOneTimeOTP(request, responseHandler);
        }
    }
}

/*
 * Sends a PIN to the digital-token authentication service and reports the result back to the PIN
 * view. sendAuthenticatePIN shows the activity's progress loader, then builds a request from the
 * OS version, the language, the PIN as OTP and a cached user name, and posts it. Success moves the
 * view to its default screen, while a coded response or an error clears the PIN boxes.
 */
package common.features.poemstoken.securepin;

import android.content.Context;

import com.brivibex.poems.poemstokenauthenticatetoken.Headers;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenRequest;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class SecurePinModel implements ISecurePinModelPresenter {
    private ISecurePinViewPresenter mViewPresenter  = null;
    private Context mContext = null;
    /**
     * The context must be a CommonActivity, since it is cast to one to show and hide the progress
     * loader.
     */
    public SecurePinModel(ISecurePinViewPresenter modelPresenterListener, Context context) {
        mViewPresenter = modelPresenterListener;
        mContext = context;
    }

    @Override
    public void sendAuthenticatePIN(String pin, int retry) {
        ((CommonActivity)mContext).showProgressLoader();

        final PoemsTokenAuthenticateTokenRequest request = new PoemsTokenAuthenticateTokenRequest();

        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        Headers headers = new Headers();
        headers.setOtp(pin);
        // Needs a user name already cached under TOTP_TWOFA_USERNAME; the value is read again on
        // every submission.
        headers.setUserName(AppCache.getInstance(mContext).get("TOTP_TWOFA_USERNAME").toString());

        request.setHeaders(headers);

        new TokenRequestImpl().authenticateDigitalToken(request, new ResponseCallBack<PoemsTokenAuthenticateTokenResponse>(mContext) {

            @Override
            protected void onResponse(PoemsTokenAuthenticateTokenResponse response) {
                // Each callback touches the view only while isFragmentAvailable reports true, so a
                // fragment that has left the screen is not updated.
                if(mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.moveToDefaultScreen();
                    ((CommonActivity)mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                // A response given with a code and message resets all six boxes, so the user can
                // type the PIN again.
                if(mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.clearPIN();
                    ((CommonActivity)mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String throwableMessage) {
                if(mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.clearPIN();
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }
}

/*
 * Fetches the user's registered email and handphone number for token activation and passes the
 * usable ones to the view presenter. The constructor stores the view presenter and a Context, and
 * sendGetParticularInfo shows a progress loader before the request goes out. The request carries
 * the OS version and language. The callback then hides the loader or the view presenter's progress
 * in each path, and checks isFragmentAvailable before touching the view presenter.
 */
package common.features.poemstoken.activation;

import android.content.Context;

import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoRequest;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class TokenActivationModel implements ITokenActivationModelPresenter {
    private ITokenActivationViewPresenter mViewPresenter = null;
    /**
     * Every use in sendGetParticularInfo casts this to CommonActivity, so the context passed in
     * must be one.
     */
    private Context mContext = null;

    public TokenActivationModel(ITokenActivationViewPresenter presenter, Context context) {

        mContext = context;
        mViewPresenter = presenter;

    }


    @Override
    public void sendGetParticularInfo() {

        ((CommonActivity) mContext).showProgressLoader();

        // The request's only inputs are the OS version and app language, both read from the stored
        // context.
        PoemsTokenParticularInfoRequest request = new PoemsTokenParticularInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        TokenRequestImpl impl = new TokenRequestImpl();
        impl.sendGetParticularInfo(request, new ResponseCallBack<PoemsTokenParticularInfoResponse>(mContext) {
            @Override
            protected void onResponse(PoemsTokenParticularInfoResponse responseData) {
                // The callback can arrive after the fragment is gone. Returning here leaves the
                // view presenter untouched, but the loader is still hidden.
                if (!mViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    return;
                }
                // A null response skips the update but still falls through to hiding the loader
                // below.
                if (responseData != null) {
                    String email = null;
                    String handPhone = null;
                    boolean emailAvailable = false;
                    boolean handPhoneAvailable = false;

                    if (responseData.getEmail() != null && !responseData.getEmail().trim().isEmpty()) {
                        email = responseData.getEmail().trim();
                        emailAvailable = true;
                    }
                    if (responseData.getHandPhNumber() != null && !responseData.getHandPhNumber().trim().isEmpty()) {
                        handPhone = responseData.getHandPhNumber().trim();
                        handPhoneAvailable = true;
                    }
                    mViewPresenter.updateActivatedChannel(emailAvailable, handPhoneAvailable, email, handPhone);
                }

                ((CommonActivity) mContext).hideProgressLoader();
            }

            // This overload returns false on both paths; it hides the activity loader only while
            // the fragment is still available.
            @Override
            protected boolean onResponse(int responseCode, String responseMessage, Call<PoemsTokenParticularInfoResponse> call, Response<PoemsTokenParticularInfoResponse> responseData) {
                if (!mViewPresenter.isFragmentAvailable()) {
                    return false;
                }

                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            // Unlike the other paths, errors hide progress through the view presenter rather than
            // the activity loader, and only while the fragment is available.
            @Override
            protected boolean onError(Call<PoemsTokenParticularInfoResponse> call, String errorMessage) {
                if (!mViewPresenter.isFragmentAvailable()) {
                    return false;
                }
                mViewPresenter.hideProgress();
                return false;
            }


        });

    }
}

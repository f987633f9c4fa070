/*
 * Checks a Google account email with the server and, on success, tells the view to open
 * LinkGoogleAccountFragment for that email. The view shows progress before the call. The two
 * failure callbacks hide it and return false, while the success callback leaves the rest to
 * loadFragment.
 */
package common.features.google_accounts.google_signin_tablet;

import android.content.Context;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.validategoogleaccountsettings.ValidateGoogleAccountSettingsRequest;

import common.features.google_accounts.complete_link_account.LinkGoogleAccountFragment;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.google_account.GoogleAccountImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class GoogleSigninTabletModel implements iGoogleSigninTabletModelPresenter {

    iGoogleSigninTabletViewPresenter mIGoogleSigninTabletViewPresenter;
    Context mContext;

    public GoogleSigninTabletModel(iGoogleSigninTabletViewPresenter presenter, Context context) {
        this.mContext = context;
        this.mIGoogleSigninTabletViewPresenter = presenter;

    }

    @Override
    public void postValidateGoogleId(String email) {
        mIGoogleSigninTabletViewPresenter.showProgress();
        // Copied into a final local so the anonymous callback below can pass it to loadFragment.
        final String mEmail = email;
        ValidateGoogleAccountSettingsRequest validateGoogleAccountSettingsRequest = new ValidateGoogleAccountSettingsRequest();
        validateGoogleAccountSettingsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        validateGoogleAccountSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        // Only language, OS version and email are sent; no password or PIN is involved at this
        // step.
        validateGoogleAccountSettingsRequest.setEmail(mEmail);
        GoogleAccountImpl googleAccount = new GoogleAccountImpl();
        googleAccount.postValidateEmail(validateGoogleAccountSettingsRequest,
                new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                // A new LinkGoogleAccountFragment is created for each success, and loadFragment
                // attaches the email as its arguments.
                mIGoogleSigninTabletViewPresenter.loadFragment(new LinkGoogleAccountFragment(),mEmail);

            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                // Both failure paths end the progress and keep the user on the sign-in screen.
                mIGoogleSigninTabletViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mIGoogleSigninTabletViewPresenter.hideProgress();
                return false;
            }
        });
    }
}

/*
 * Holds the email for the link step and sends the link request. handleArguments must run first: it
 * copies GOOGLE_EMAIL into mEmail and shows it, and both postLinkGoogleAccount and getEmail read
 * that field. The request result returns to the view through showProgress, hideProgress and
 * showDialogSuccess.
 */
package common.features.google_accounts.complete_link_account;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.linkgoogleaccountsettings.Headers;
import com.brivibex.poems.linkgoogleaccountsettings.LinkGoogleAccountSettingsRequest;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.google_account.GoogleAccountImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class LinkGoogleAccountModel implements ILinkGoogleAccountModelPresenter {
    private Context mContext;
    private ILinkGoogleAccountViewPresenter mILinkGoogleAccountViewPresenter;
    /**
     * Stays null when the arguments lack GOOGLE_EMAIL; the request and getEmail then carry null.
     */
    private String mEmail;



    public LinkGoogleAccountModel(ILinkGoogleAccountViewPresenter iLinkGoogleAccountViewPresenter, Context context) {
        this.mILinkGoogleAccountViewPresenter = iLinkGoogleAccountViewPresenter;
        this.mContext = context;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        if (bundle != null && bundle.containsKey("GOOGLE_EMAIL")) {
            mEmail = bundle.getString("GOOGLE_EMAIL");
            mILinkGoogleAccountViewPresenter.setEmailToTextView(mEmail);
        }
    }

    @Override
    public void postLinkGoogleAccount(String password) {
        // Progress is shown before the request and hidden in each of the three callbacks below,
        // when the fragment is still available.
        mILinkGoogleAccountViewPresenter.showProgress();
        LinkGoogleAccountSettingsRequest linkGoogleAccountSettingsRequest = new LinkGoogleAccountSettingsRequest();
        linkGoogleAccountSettingsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        linkGoogleAccountSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        linkGoogleAccountSettingsRequest.setEmail(mEmail);

        Headers headers = new Headers();
        // The password arrives already passed through getPassword by the fragment. It goes into
        // the headers as an encrypted PIN, not into the request body.
        headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext, password));
        linkGoogleAccountSettingsRequest.setHeaders(headers);
        GoogleAccountImpl googleAccount = new GoogleAccountImpl();
        googleAccount.postLinkGoogleAccount(linkGoogleAccountSettingsRequest,
                new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                // The response can arrive after the screen is gone, so each callback checks
                // isFragmentAvailable before touching the view.
                if(mILinkGoogleAccountViewPresenter.isFragmentAvailable()) {
                    mILinkGoogleAccountViewPresenter.hideProgress();
                    mILinkGoogleAccountViewPresenter.showDialogSuccess();
                }

            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if(mILinkGoogleAccountViewPresenter.isFragmentAvailable())
                    mILinkGoogleAccountViewPresenter.hideProgress();
                // Both failure callbacks only hide progress and return false to ResponseCallBack;
                // no success dialog appears.
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if(mILinkGoogleAccountViewPresenter.isFragmentAvailable())
                    mILinkGoogleAccountViewPresenter.hideProgress();
                return false;
            }
        });
    }

    @Override
    public String getEmail() {
        return mEmail;
    }
}

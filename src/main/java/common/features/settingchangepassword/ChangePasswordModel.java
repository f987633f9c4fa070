/*
 * Sends the encrypted password-change request to the server. On success it refreshes the cached
 * password policy and tells the screen the change succeeded. The screen calls
 * sendchangePasswordRequest with a value that is already encrypted. Progress is shown first and
 * hidden in each change-request callback, but only while isFragmentAvailable reports that the
 * screen is still present. The policy refresh writes the two flags that ChangePasswordFragment
 * reads from AppCache, so a later visit to the screen uses the updated rule set.
 */
package common.features.settingchangepassword;

import android.content.Context;

import com.brivibex.poems.changepassword.ChangePasswordRequest;
import com.brivibex.poems.changepassword.ChangePasswordResponse;
import com.brivibex.poems.changepassword.Headers;
import com.brivibex.poems.passwordpolicy.PasswordPolicyRequest;
import com.brivibex.poems.passwordpolicy.PasswordPolicyResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.passwordpolicy.PasswordPolicyImpl;
import requests.settings.ChangePasswordimpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class ChangePasswordModel implements IChangePasswordModulePresenter {

    private IChangePasswordPresenter iChangePasswordPresenter;
    private Context mContext;

    /**
     * Takes the fragment itself as its presenter so callbacks can reach the screen; the context is
     * used for request metadata and AppCache.
     */
    public ChangePasswordModel(ChangePasswordFragment iChangePasswordPresenter, Context context) {
        this.iChangePasswordPresenter = iChangePasswordPresenter;
        this.mContext = context;
    }

    @Override
    public void sendchangePasswordRequest(String PIN) {
        iChangePasswordPresenter.showProgress();
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        changePasswordRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));

        Headers headers = new Headers();
        headers.setEncryptedPIN(PIN);
        changePasswordRequest.setHeaders(headers);

        new ChangePasswordimpl().sendChangePasswordRequest(changePasswordRequest, new ResponseCallBack<ChangePasswordResponse>(mContext) {
            @Override
            protected void onResponse(ChangePasswordResponse changePasswordResponse) {
                // Checked so that a response arriving after the screen is gone does not touch its
                // views.
                if (iChangePasswordPresenter.isFragmentAvailable()) {
                    iChangePasswordPresenter.hideProgress();
                    // The policy request starts before successfullyPasswordChanged removes the
                    // fragment. Its success callback only writes to AppCache, so it does not
                    // depend on the screen still existing.
                    sendPPasswordPolicyRequest(PoemsUtils.getAccountNo(mContext));
                    iChangePasswordPresenter.successfullyPasswordChanged();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (iChangePasswordPresenter.isFragmentAvailable()) {
                    iChangePasswordPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<ChangePasswordResponse> call, String errorMessage) {
                if (iChangePasswordPresenter.isFragmentAvailable()) {
                    iChangePasswordPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void sendPPasswordPolicyRequest(String accountNumber) {

        PasswordPolicyRequest changePasswordRequest = new PasswordPolicyRequest();
        changePasswordRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        changePasswordRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));

        com.brivibex.poems.passwordpolicy.Headers headers = new com.brivibex.poems.passwordpolicy.Headers();
        // A null accountNumber throws NullPointerException here, before any request is sent.
        headers.setAccountNo(accountNumber.trim());
        changePasswordRequest.setHeaders(headers);

        new PasswordPolicyImpl().sendGetPasswordPolicy(changePasswordRequest,  new ResponseCallBack<PasswordPolicyResponse>(mContext) {

            @Override
            protected void onResponse(PasswordPolicyResponse response) {

                // Both flags are written only when the enforce flag is present; otherwise the
                // values cached earlier stay in place.
                if(response!=null) {
                    if (response.getEnforcePolicy() != null) {
                        AppCache.getInstance(mContext).put("PASSWORD_POLICY_ENFORCE", response.getEnforcePolicy());
                        AppCache.getInstance(mContext).put("PASSWORD_POLICY_ENABLE", response.getPolicyEnable());
                    }
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<PasswordPolicyResponse> call, Response<PasswordPolicyResponse> response) {

                // The policy error paths also hide progress, and only while the screen still
                // exists.
                if (iChangePasswordPresenter.isFragmentAvailable()) {
                    iChangePasswordPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<PasswordPolicyResponse> call, String errorMessage) {
                if (iChangePasswordPresenter.isFragmentAvailable()) {
                    iChangePasswordPresenter.hideProgress();
                }
                return false;
            }
        },1);
    }
}

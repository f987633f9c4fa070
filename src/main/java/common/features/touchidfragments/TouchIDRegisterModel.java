/*
 * Drives touch ID registration for TouchIdRegisterFragment. The password policy request goes
 * first; on success it caches the policy flags and calls the presenter's sendTouchIDRegister to
 * continue. sendTouchIDRegeisterRequest posts the account number, encrypted PIN and session id. It
 * shows progress and hides it on success, on an error response or on failure, each only while the
 * fragment is still available. The other two methods work on input alone, padding short user names
 * and toggling login.
 */
package common.features.touchidfragments;

import android.content.Context;
import android.text.TextUtils;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.passwordpolicy.PasswordPolicyRequest;
import com.brivibex.poems.passwordpolicy.PasswordPolicyResponse;
import com.brivibex.poems.touchidregister.Headers;
import com.brivibex.poems.touchidregister.TouchIDRegisterRequest;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.passwordpolicy.PasswordPolicyImpl;
import requests.touchid.TouchIDRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class TouchIDRegisterModel implements ITouchIdModelPersenter {

    private Context mContext;
    private ITouchIdPresenter iTouchIdPresenter;

    public TouchIDRegisterModel(TouchIdRegisterFragment touchIdPresenter, Context mContext) {
        this.iTouchIdPresenter = touchIdPresenter;
        this.mContext = mContext;
    }

    @Override
    public void sendTouchIDRegeisterRequest(String encryptedPin, final String accountNo) {
        iTouchIdPresenter.showProgress();
        final TouchIDRegisterRequest touchIDRegisterRequest = new TouchIDRegisterRequest();
        touchIDRegisterRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        touchIDRegisterRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setAccountNo(accountNo);
        headers.setEncryptedPIN(encryptedPin);
        headers.setSessionId(PoemsUtils.getSessionId(mContext));
        touchIDRegisterRequest.setHeaders(headers);
        TouchIDRequestImpl touchIDRequest = new TouchIDRequestImpl();
        touchIDRequest.sendTouchIDregesterRequest(touchIDRegisterRequest, new ResponseCallBack<BaseResponse>(mContext) {

            @Override
            protected void onResponse(BaseResponse touchIDRegisterResponse) {
                 // The response body is not inspected; any successful response counts as
                 // registered.
                 if(iTouchIdPresenter.isFragmentAvailable()){
                     iTouchIdPresenter.hideProgress();
                     iTouchIdPresenter.successfullyTouchIDRegisterChanged();
                 }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                // An error response and a network failure are handled alike: progress is hidden
                // and the error screen is shown.
                if(iTouchIdPresenter.isFragmentAvailable()){
                    iTouchIdPresenter.hideProgress();
                    iTouchIdPresenter.updateScreenOnError();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if(iTouchIdPresenter.isFragmentAvailable()){
                    iTouchIdPresenter.hideProgress();
                    iTouchIdPresenter.updateScreenOnError();
                }
                return false;
            }
        });
    }

    @Override
    public String checkAndAutoCompleteUserName(String userName) {
        // Non-empty names shorter than 7 characters are left-padded with zeros to 7: "12345"
        // builds the pattern "%02d%s", which formats 0 as "00" and gives "0012345". Null, empty
        // and 7-or-more-character names come back unchanged.
        if (!TextUtils.isEmpty(userName) && (userName.length() < 7)) {
            return String.format("%0" + (7 - userName.length()) + "d%s", 0, userName);
        }
        return userName;
    }

    @Override
    public void validateEditTextValues(String userName, String pin) {
        // Login is enabled only when both fields are non-empty; TextUtils.isEmpty treats null as
        // empty, so a null field disables it.
        if (!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(pin))) {
            iTouchIdPresenter.enableLogin(true);
        } else {
            iTouchIdPresenter.enableLogin(false);
        }
    }

    @Override
    public void sendPPasswordPolicyRequest(String accountNoText) {
        PasswordPolicyRequest passwordPolicyRequest = new PasswordPolicyRequest();
        passwordPolicyRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        passwordPolicyRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.passwordpolicy.Headers headers = new com.brivibex.poems.passwordpolicy.Headers();
        // Trimmed here, so spaces around the typed account number are not sent.
        headers.setAccountNo(accountNoText.trim());
        passwordPolicyRequest.setHeaders(headers);

        PasswordPolicyImpl passwordPolicyImpl = new PasswordPolicyImpl();
        passwordPolicyImpl.sendGetPasswordPolicy(passwordPolicyRequest, new ResponseCallBack<PasswordPolicyResponse>(mContext) {
            @Override
            protected void onResponse(PasswordPolicyResponse passwordPolicyResponse) {
                // Policy values are cached only when the response carries an enforce flag;
                // registration is sent while the fragment is still available.
                if (passwordPolicyResponse != null && passwordPolicyResponse.getEnforcePolicy() != null) {
                    AppCache.getInstance(mContext).put("PASSWORD_POLICY_ENFORCE", passwordPolicyResponse.getEnforcePolicy());
                    // The enable flag is stored even when null, since only the enforce flag is
                    // checked.
                    AppCache.getInstance(mContext).put("PASSWORD_POLICY_ENABLE", passwordPolicyResponse.getPolicyEnable());
                }
                if (iTouchIdPresenter.isFragmentAvailable())
                    iTouchIdPresenter.sendTouchIDRegister();
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                // Failures only hide progress, ending the flow without reaching
                // sendTouchIDRegister.
                if (iTouchIdPresenter.isFragmentAvailable())
                    iTouchIdPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (iTouchIdPresenter.isFragmentAvailable())
                    iTouchIdPresenter.hideProgress();
                return false;
            }
        }, 1);
    }
}

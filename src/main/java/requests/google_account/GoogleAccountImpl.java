/*
 * Wraps the six Google account endpoints of IGoogleAccountRequest. Each method gets the
 * interface's proxy from DataManager, copies fields out of a request object into the call's
 * arguments and enqueues the Call, so it returns at once and results or failures reach only the
 * callback. The validate and lookup calls carry no PIN. The link, change-default and unlink calls
 * read the encrypted PIN from the request's headers object, which must then be non-null.
 */
package requests.google_account;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.accountbygoogleidsettings.AccountByGoogleIdSettingsRequest;
import com.brivibex.poems.accountbygoogleidsettings.AccountByGoogleIdSettingsResponse;
import com.brivibex.poems.changedefaulttradeaccountsettings.ChangeDefaultTradeAccountSettingsRequest;
import com.brivibex.poems.googleidbyaccountsettings.GoogleIdByAccountSettingsRequest;
import com.brivibex.poems.googleidbyaccountsettings.GoogleIdByAccountSettingsResponse;
import com.brivibex.poems.linkgoogleaccountsettings.LinkGoogleAccountSettingsRequest;
import com.brivibex.poems.unlinkgoogleaccountsettings.UnlinkGoogleAccountSettingsRequest;
import com.brivibex.poems.validategoogleaccountsettings.ValidateGoogleAccountSettingsRequest;

import network.DataManager;

import retrofit2.Callback;

public class GoogleAccountImpl {

    /**
     * Unlike the three methods below, this reads no encryptedPIN, so the request needs no headers
     * object.
     */
    public void postValidateEmail(ValidateGoogleAccountSettingsRequest request, Callback<BaseResponse> callback){
        DataManager.getInstance().getProxyImplementation(IGoogleAccountRequest.class).postValidateEmail(request.getOsVersion(),
                request.getLanguage(), request.getEmail()).enqueue(callback);
    }

    public void postLinkGoogleAccount(LinkGoogleAccountSettingsRequest request, Callback<BaseResponse> callback){
        // getHeaders() is dereferenced before the Call is built, so a request without headers
        // throws NullPointerException here instead of reaching the callback.
        DataManager.getInstance().getProxyImplementation(IGoogleAccountRequest.class).postLinkGoogleAccount(request.getHeaders().getEncryptedPIN(),
                request.getOsVersion(), request.getLanguage(), request.getEmail()).enqueue(callback);
    }

    public void postChangeDefaultTradingAccount(ChangeDefaultTradeAccountSettingsRequest request, Callback<BaseResponse> callback){
        // The target account goes out as defaultAccountNoTo next to the email; no other method in
        // the class passes a fifth argument.
        DataManager.getInstance().getProxyImplementation(IGoogleAccountRequest.class).postChangeDefaultTradingAccount(request.getHeaders().getEncryptedPIN(),
                request.getOsVersion(), request.getLanguage(), request.getEmail(), request.getDefaultAccountNoTo()).enqueue(callback);
    }

    public void postUnlinkGoogleAccount(UnlinkGoogleAccountSettingsRequest request, Callback<BaseResponse> callback){
        // Takes the same arguments and PIN header as postLinkGoogleAccount; only the endpoint path
        // differs.
        DataManager.getInstance().getProxyImplementation(IGoogleAccountRequest.class).postUnlinkGoogleAccount(request.getHeaders().getEncryptedPIN(),
                request.getOsVersion(), request.getLanguage(), request.getEmail()).enqueue(callback);
    }

    public void getGoogleIdByPoemsAccount(GoogleIdByAccountSettingsRequest request, Callback<GoogleIdByAccountSettingsResponse> callback){
        // No email or account number is passed, only osVersion and language.
        DataManager.getInstance().getProxyImplementation(IGoogleAccountRequest.class).getGoogleIdByPOEMSAccount(request.getOsVersion(), request.getLanguage()).enqueue(callback);
    }

    public void getAccountByGoogleId(AccountByGoogleIdSettingsRequest request, Callback<AccountByGoogleIdSettingsResponse> callback){
        // Unlike the reverse lookup above, the email is sent, as a query parameter on a GET.
        DataManager.getInstance().getProxyImplementation(IGoogleAccountRequest.class).getPOEMSAccountFromGoogleId(request.getOsVersion(),
                request.getLanguage(), request.getEmail()).enqueue(callback);
    }
}

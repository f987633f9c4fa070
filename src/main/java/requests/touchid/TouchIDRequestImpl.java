/*
 * Sends the Touch ID requests asynchronously through Retrofit proxies taken from the DataManager
 * singleton. The registration call goes through the pre-login proxy and carries account number,
 * session ID and encrypted PIN from the request's headers object. The other two methods build the
 * authenticated proxy's logout-interface params call with only OS version and language. Results
 * reach the caller only through the supplied Callback.
 */
package requests.touchid;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.logout.LogoutRequest;
import com.brivibex.poems.logout.LogoutResponse;
import com.brivibex.poems.touchidregister.TouchIDRegisterRequest;

import network.DataManager;

import requests.ILogoutRequestInterface;

import retrofit2.Call;
import retrofit2.Callback;

public class TouchIDRequestImpl {

    /**
     * Calls ILogoutRequestInterface.params with the OS version and language from logoutRequest,
     * using the authenticated proxy from getProxyImplementation.
     */
    public void sendTouchIDRequest(LogoutRequest logoutRequest,
                                   Callback<LogoutResponse> responseCallback) {
        Call<LogoutResponse> service = (DataManager.getInstance().getProxyImplementation(ILogoutRequestInterface.class)).params(
                logoutRequest.getOsVersion(),
                logoutRequest.getLanguage());
        service.enqueue(responseCallback);
    }

    public void sendTouchIDregesterRequest(TouchIDRegisterRequest touchIDRegisterRequest,
                                           Callback<BaseResponse> responseCallback) {
        // getHeaders() is called three times and must not return null, or a NullPointerException
        // is thrown before any request exists. The values are passed in the order account number,
        // session ID and encrypted PIN.
        Call<BaseResponse> service = (DataManager.getInstance().getPreLoginProxyImplementation(ITouchIDRequest.class)).touchIDregester(
                touchIDRegisterRequest.getHeaders().getAccountNo(),
                touchIDRegisterRequest.getHeaders().getSessionId(),
                touchIDRegisterRequest.getHeaders().getEncryptedPIN(),
                touchIDRegisterRequest.getOsVersion(),
                touchIDRegisterRequest.getLanguage());
        service.enqueue(responseCallback);
    }

    /**
     * Builds the same params call as sendTouchIDRequest, from the same two fields of
     * logoutRequest.
     */
    public void sendtouchIDReauthenticateRequest(LogoutRequest logoutRequest,
                                                 Callback<LogoutResponse> responseCallback) {
        Call<LogoutResponse> service = (DataManager.getInstance().getProxyImplementation(ILogoutRequestInterface.class)).params(
                logoutRequest.getOsVersion(),
                logoutRequest.getLanguage());
        service.enqueue(responseCallback);
    }
}

/*
 * Sends the logout form POST through the regular proxy rather than the pre-login one and returns
 * at once; the reply or failure goes to the supplied callback.
 */
package requests;

import com.brivibex.poems.logout.LogoutRequest;
import com.brivibex.poems.logout.LogoutResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class LogoutRequestimpl {

    public LogoutRequestimpl() {

    }

    public void sendLogoutRequest(LogoutRequest serviceRequest, Callback<LogoutResponse> serviceCallBack) {
        Call request = DataManager.getInstance().getProxyImplementation(ILogoutRequestInterface.class).params(
                serviceRequest.getOsVersion(),
                serviceRequest.getLanguage()
        );
        request.enqueue(serviceCallBack);
    }
}

/*
 * Sends the pre-session form POST through the pre-login proxy and passes the reply to the given
 * callback.
 */
package requests;

import com.brivibex.poems.loginpresession.LoginPresessionRequest;
import com.brivibex.poems.loginpresession.LoginPresessionResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class AuthenticationPresessionRequestImpl {
    public AuthenticationPresessionRequestImpl() {

    }

    public void sendPresessionRequest(LoginPresessionRequest serviceRequest, Callback<LoginPresessionResponse> serviceCallBack) {
      // language is turned into text by concatenation because the form field is declared as a
      // String; the call runs asynchronously once enqueued.
      final   Call request = DataManager.getInstance().getPreLoginProxyImplementation(IAuthenticationPresessionRequest.class).presession(
              serviceRequest.getOsVersion(), ""+serviceRequest.getLanguage());

            request.enqueue(serviceCallBack);
    }
}

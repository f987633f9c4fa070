/*
 * Turns a OnefaAuthenticateRequest into the authentication call. The three header values come from
 * its header object, and authType, passed separately, picks the endpoint path. The call is
 * enqueued through the pre-login proxy, so the callback receives the outcome.
 */
package requests;

import com.brivibex.poems.onefaauthenticate.OnefaAuthenticateRequest;
import com.brivibex.poems.onefaauthenticate.OnefaAuthenticateResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginRequestImpl {

    public LoginRequestImpl() {

    }

    public void sendLoginRequest(OnefaAuthenticateRequest serviceRequest, Callback<OnefaAuthenticateResponse> serviceCallBack,String authType) {
      final   Call request = DataManager.getInstance().getPreLoginProxyImplementation(ILoginRequest.class)
              .authenticate(
              serviceRequest.getHeaders().getAccountNo(),
              serviceRequest.getHeaders().getSessionId(),
              serviceRequest.getHeaders().getEncryptedPIN(),
                authType,
              serviceRequest.getOsVersion(),
              serviceRequest.getLanguage());

        request.enqueue(serviceCallBack);
    }

}

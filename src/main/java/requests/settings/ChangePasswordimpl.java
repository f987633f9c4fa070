/*
 * Sends a change-password request without blocking. The encrypted PIN from the request's headers,
 * the language and the OS version go to the IchangePassword proxy, and the callback receives the
 * outcome.
 */
package requests.settings;

import com.brivibex.poems.changepassword.ChangePasswordRequest;
import com.brivibex.poems.changepassword.ChangePasswordResponse;

import network.DataManager;

import retrofit2.Callback;

public class ChangePasswordimpl {

    public void sendChangePasswordRequest(ChangePasswordRequest changePasswordRequest, Callback<ChangePasswordResponse> callback ){
        DataManager.getInstance().getProxyImplementation(IchangePassword.class).getchangepassword(changePasswordRequest.getHeaders().getEncryptedPIN(),changePasswordRequest.getLanguage(),changePasswordRequest.getOsVersion()).enqueue(callback);
    }

}

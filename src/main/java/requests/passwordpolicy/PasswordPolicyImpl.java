/*
 * Sends the password policy request through the pre-login proxy, so no logged-in session is
 * needed.
 */
package requests.passwordpolicy;

import com.brivibex.poems.passwordpolicy.PasswordPolicyRequest;
import com.brivibex.poems.passwordpolicy.PasswordPolicyResponse;

import network.DataManager;

import retrofit2.Callback;

public class PasswordPolicyImpl {

    /**
     * The policy id comes from the id argument, not from the request, and the account number is
     * read from the request's headers.
     */
    public void sendGetPasswordPolicy(PasswordPolicyRequest request, Callback<PasswordPolicyResponse> callback, int id){
        DataManager.getInstance().getPreLoginProxyImplementation(IPasswordPolicyRequest.class).getPasswordPolicy(request.getHeaders().getAccountNo(), id, request.getOsVersion(), request.getLanguage()).enqueue(callback);
    }
}

/*
 * Declares the Retrofit endpoint for reading a password policy, with the policy id in the path and
 * the account number sent as a header.
 */
package requests.passwordpolicy;

import com.brivibex.poems.passwordpolicy.PasswordPolicyResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPasswordPolicyRequest {
    /**
     * With encoded=true the osVersion and language values go into the query string unescaped, so
     * they must already be URL-safe.
     */
    @GET("global/onefa/password/policy/{policyID}")
    Call<PasswordPolicyResponse> getPasswordPolicy(@Header("accountNo") String acctNum,
                                                   @Path("policyID") int policyID,
                                                   @Query(value = "osVersion", encoded = true) String osVersion,
                                                   @Query(value = "language", encoded = true) int language);
}

/*
 * Declares the authentication POST. Account number, session ID and encrypted PIN travel as HTTP
 * headers, authtype picks the last path segment, and osVersion and language go in the form body.
 */
package requests;

import com.brivibex.poems.onefaauthenticate.OnefaAuthenticateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ILoginRequest {

    /**
     * authtype is not marked encoded, so Retrofit percent-encodes it; a value of "abc" targets
     * global/onefa/abc.
     */
    @FormUrlEncoded
    @POST("global/onefa/{authtype}")
    Call<OnefaAuthenticateResponse> authenticate(
            @Header("accountNo") String accountNo,
            @Header("sessionId") String sessionId,
            @Header("encryptedPIN") String encryptedPIN,
            @Path("authtype") String authtype,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language
    );
}

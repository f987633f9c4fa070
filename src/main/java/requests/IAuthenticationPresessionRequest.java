/*
 * Declares the pre-session endpoint as a form-encoded POST, with osVersion and language sent in
 * the body and added unescaped because they are marked encoded.
 */
package requests;

import com.brivibex.poems.loginpresession.LoginPresessionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IAuthenticationPresessionRequest {
    @FormUrlEncoded
    @POST("global/onefa/presession")
    Call<LoginPresessionResponse> presession(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) String language);
}

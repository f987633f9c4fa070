/*
 * Declares logout as a form-encoded POST to global/onefa/logout whose body holds only osVersion
 * and language, both sent unescaped.
 */
package requests;

import com.brivibex.poems.logout.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILogoutRequestInterface {
    @FormUrlEncoded
    @POST("global/onefa/logout")
    Call<LogoutResponse> params(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language
    );
}

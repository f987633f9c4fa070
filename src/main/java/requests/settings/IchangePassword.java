package requests.settings;

import com.brivibex.poems.changepassword.ChangePasswordResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Changes the login password. The encrypted PIN block travels as a header; language and osVersion
 * go in the form body.
 */
public interface IchangePassword {

    @FormUrlEncoded
    @POST("global/onefa/password/change")
    Call<ChangePasswordResponse> getchangepassword(@Header("encryptedPIN") String encryptedPIN,
                                                   @Field(value = "language", encoded = true) int language,
                                                   @Field(value = "osVersion", encoded = true) String osVersion);
}

package requests.touchid;

import com.brivibex.json.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Registers touch id login for an account. Account, session and PIN travel as headers, like the
 * login call; osVersion and language go in the form body.
 */
public interface ITouchIDRequest {

    @FormUrlEncoded
    @POST("global/onefa/touchid/register")
    Call<BaseResponse> touchIDregester(@Header("accountNo") String accountNo,
                                       @Header("sessionId") String sessionId,
                                       @Header("encryptedPIN") String encryptedPIN,
                                       @Field(value = "osVersion", encoded = true) String osVersion,
                                       @Field(value = "language", encoded = true) int language);
}

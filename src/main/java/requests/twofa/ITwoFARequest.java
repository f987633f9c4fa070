/*
 * Declares the endpoints for the two-factor flow: a GET for info, then form POSTs to authenticate,
 * request an out-of-band OTP and acknowledge RAS. Identity values such as nafUserName,
 * twoFADeviceId and spid travel as HTTP headers. osVersion and language go in the query or form
 * body.
 */
package requests.twofa;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ITwoFARequest {
    @GET("global/twofa")
    Call<TwoFAInfoResponse> getTwoFaInfo(@Query(value = "osVersion", encoded = true) String osVersion,
                                          @Query(value = "language", encoded = true) int language);

    /**
     * The response parses into the generic BaseResponse, as acknowledgeRAS does. Every value but
     * osVersion and language is sent as a header, including twoFAData and challenge.
     */
    @FormUrlEncoded
    @POST("global/twofa/authenticate")
    Call<BaseResponse> getTwoFaAuthentication(@Field(value = "osVersion", encoded = true) String osVersion,
                                              @Field(value = "language", encoded = true) int language,
                                              @Header("nafUserName") String nafUserName,
                                              @Header("twoFADeviceId") String twoFADeviceId,
                                              @Header("spid") String spid,
                                              @Header("type") String type,
                                              @Header("twoFAData") String twoFAData,
                                              @Header("challenge") String challenge
    );

    /**
     * Carries the same three identity headers as authenticate, without type, twoFAData or
     * challenge.
     */
    @FormUrlEncoded
    @POST("global/twofa/outofboundotp")
    Call<TwoFAOutOfBoundResponse> getTwoFaOutBound(@Field(value = "osVersion", encoded = true) String osVersion,
                                                   @Field(value = "language", encoded = true) int language,
                                                   @Header("nafUserName") String nafUserName,
                                                   @Header("twoFADeviceId") String twoFADeviceId,
                                                   @Header("spid") String spid);

    /**
     * acknowledge is a primitive int, so an Integer passed in is unboxed at the call site.
     */
    @FormUrlEncoded
    @POST("global/twofa/acknowledgeras")
    Call<BaseResponse> acknowledgeRAS(@Field(value = "osVersion", encoded = true) String osVersion,
                                      @Field(value = "language", encoded = true) int language,
                                      @Field(value = "acknowledge", encoded = true) int acknowledge);
}

/*
 * Declares the Retrofit endpoints for Google account handling under global/onefa. The four POSTs
 * send form-encoded bodies and the two GETs send query strings. Every field and query value is
 * marked encoded, so Retrofit passes it through without percent-encoding and the caller must
 * supply URL-safe text. Three POSTs add the encryptedPIN as an HTTP header. Paths are relative and
 * resolve against the base URL of the Retrofit instance that builds the proxy.
 */
package requests.google_account;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.accountbygoogleidsettings.AccountByGoogleIdSettingsResponse;
import com.brivibex.poems.googleidbyaccountsettings.GoogleIdByAccountSettingsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IGoogleAccountRequest {

    @FormUrlEncoded
    @POST("global/onefa/googleid/validate")
    Call<BaseResponse> postValidateEmail(@Field(value = "osVersion", encoded = true) String osVersion,
                                         @Field(value = "language", encoded = true) int language,
                                         @Field(value = "email", encoded = true) String email);

    /**
     * The encryptedPIN header value is added as given; a null value makes Retrofit leave the
     * header out.
     */
    @FormUrlEncoded
    @POST("global/onefa/googleid/submit")
    Call<BaseResponse> postLinkGoogleAccount(@Header("encryptedPIN") String encryptedPin,
                                             @Field(value = "osVersion", encoded = true) String osVersion,
                                             @Field(value = "language", encoded = true) int language,
                                             @Field(value = "email", encoded = true) String email);

    /**
     * The int language is written through its string form, so 1 is sent as "1".
     */
    @FormUrlEncoded
    @POST("global/onefa/googleid/update")
    Call<BaseResponse> postChangeDefaultTradingAccount(@Header("encryptedPIN") String encryptedPin,
                                                       @Field(value = "osVersion", encoded = true) String osVersion,
                                                       @Field(value = "language", encoded = true) int language,
                                                       @Field(value = "email", encoded = true) String email,
                                                       @Field(value = "defaultAccountNoTo", encoded = true) String defaultAccountNoTo);

    @FormUrlEncoded
    @POST("global/onefa/googleid/unlink")
    Call<BaseResponse> postUnlinkGoogleAccount(@Header("encryptedPIN") String encryptedPin,
                                               @Field(value = "osVersion", encoded = true) String osVersion,
                                               @Field(value = "language", encoded = true) int language,
                                               @Field(value = "email", encoded = true) String email);

    /**
     * A null osVersion makes Retrofit omit that query parameter rather than send it empty.
     */
    @GET("global/onefa/googleidbyaccount")
    Call<GoogleIdByAccountSettingsResponse> getGoogleIdByPOEMSAccount(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                      @Query(value = "language", encoded = true) int language);

    /**
     * With encoded set, the caller must escape characters such as & or = in the email itself;
     * otherwise they split the query string.
     */
    @GET("global/onefa/accountsbygoogleid")
    Call<AccountByGoogleIdSettingsResponse> getPOEMSAccountFromGoogleId(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                                        @Query(value = "language", encoded = true) int language,
                                                                                        @Query(value = "email", encoded = true) String email);
}

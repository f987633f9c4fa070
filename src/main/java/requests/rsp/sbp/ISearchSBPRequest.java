/*
 * Declares the Retrofit endpoints for the savings plan: search, reading saved entries,
 * subscription, settings, a submission-period check, and paired validate and submit calls for new,
 * amended and reactivated entries. The paths have no leading slash, so Retrofit resolves them
 * against the client's base URL. In each pair the validate call carries an encryptedPIN header and
 * the submit call carries an authToken header. GET calls put their values in the query string, and
 * POST calls send them as a form-encoded body.
 */
package requests.rsp.sbp;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.sbpsave.SBPSaveResponse;
import com.brivibex.poems.sbpsearch.SBPSearchResponse;
import com.brivibex.poems.sbpsetting.SBPSettingResponse;
import com.brivibex.poems.sbpsubscribe.SBPSubscribeResponse;
import com.brivibex.poems.sbpvalidate.SBPValidateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ISearchSBPRequest {


    /**
     * encoded = true makes Retrofit insert each value as given, without URL-encoding it. A keyword
     * containing spaces or reserved characters therefore has to be encoded by the caller.
     */
    @GET("st/savings/search")
    Call<SBPSearchResponse> getSBPSearchRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                                @Query(value = "language", encoded = true) int language,
                                                @Query(value = "keyword", encoded = true) String keyword,
                                                @Query(value = "count", encoded = true) int count);


    @GET("st/savings")
    Call<SBPSaveResponse> getSaveSBPRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                            @Query(value = "language", encoded = true) int language);

    /**
     * updateEntry goes into the form body unchanged because it is marked encoded. The header is
     * named encryptedPIN, while the parameter is called randomID.
     */
    @FormUrlEncoded
    @POST("st/savings/amend/validate")
    Call<SBPValidateResponse> amendValidateSBPRequest(@Header("encryptedPIN") String randomID, @Field(value = "osVersion", encoded = true) String osVersion,
                                                      @Field(value = "updateEntry", encoded = true) String updateEntry);

    @FormUrlEncoded
    @POST("st/savings/amend/submit")
    Call<SBPValidateResponse> amendSubmitSBPRequest(@Header("authToken") String authToken, @Field(value = "osVersion", encoded = true) String osVersion,
                                                    @Field(value = "updateEntry", encoded = true) String updateEntry);


    @FormUrlEncoded
    @POST("st/savings/validate")
    Call<SBPValidateResponse> getValidateSBPRequest(@Header("encryptedPIN") String randomID, @Field(value = "osVersion", encoded = true) String osVersion,
                                                    @Field(value = "updateEntry", encoded = true) String updateEntry);

    @FormUrlEncoded
    @POST("st/savings/submit")
    Call<SBPValidateResponse> submitSBPRequest(@Header("authToken") String authToken, @Field(value = "osVersion", encoded = true) String osVersion,
                                               @Field(value = "updateEntry", encoded = true) String updateEntry);


    /**
     * Unlike the other POST calls, the reactivate pair sends language as a form field, takes its
     * header as the last parameter, and has no updateEntry.
     */
    @FormUrlEncoded
    @POST("st/savings/reactivate/validate")
    Call<SBPValidateResponse> sendValidateReActivateSBPRequest(@Field(value = "osVersion", encoded = true) String osVersion,
                                                               @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String rID);

    @FormUrlEncoded
    @POST("st/savings/reactivate/submit")
    Call<BaseResponse> sendSubmitReActivateSBPRequest(@Field(value = "osVersion", encoded = true) String osVersion,
                                                      @Field(value = "language", encoded = true) int language, @Header("authToken") String authToken);


    @GET("st/savings/subscribe")
    Call<SBPSubscribeResponse> getSBPSubscribeRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                                      @Query(value = "language", encoded = true) int language);


    @GET("st/savings/settings")
    Call<SBPSettingResponse> sendGetSettingSBPRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                                      @Query(value = "language", encoded = true) int language);


    /**
     * Returns only the common BaseResponse. type is sent as a query value alongside osVersion,
     * with no language.
     */
    @GET("st/savings/checkSubmissionPeriod")
    Call<BaseResponse> sendCheckSubmissionPeriodSBPRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                                           @Query(value = "type", encoded = true) String type);
}

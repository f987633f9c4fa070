/*
 * Declares the five Retrofit endpoints under ut/savings: three GET reads (instructions, keyword
 * search, details by counter ID) and two form-encoded POSTs (validate and submit). Every query and
 * field parameter is marked encoded, so Retrofit sends each value exactly as given and any
 * escaping is left to the caller. The language code is an int on all five endpoints.
 */
package requests.rsp.utrsp;

import com.brivibex.poems.rspinstructions.RSPInstructionsResponse;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoResponse;
import com.brivibex.poems.rspsearch.RSPSearchResponse;
import com.brivibex.poems.rspsubmit.RSPSubmitResponse;
import com.brivibex.poems.rspvalidate.RSPValidateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUTRspReq {

    @GET("ut/savings/instructions")
    Call<RSPInstructionsResponse> getRspInstruction(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * Because keyword goes out unescaped, a keyword containing spaces, ampersands or other
     * reserved characters must already be encoded by the caller, or the query string breaks.
     */
    @GET("ut/savings/search")
    Call<RSPSearchResponse> getSearchResult(@Query(value = "keyword", encoded = true) String keyword, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    @GET("ut/savings/info")
    Call<RSPSavingInfoResponse> getSavingsInfoResult(@Query(value = "counterID", encoded = true) String counterID, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * FormUrlEncoded is required for the Field parameters to be written into the request body.
     * validateEntry is a single string field supplied whole by the caller.
     */
    @FormUrlEncoded
    @POST("ut/savings/validate")
    Call<RSPValidateResponse> validateUTRSP(@Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Field(value = "validateEntry", encoded = true) String validateEntry);

    /**
     * The PIN travels in an encryptedPIN header rather than the form body. The three booleans are
     * written as the text true or false, with giroCheck as the last form field.
     */
    @FormUrlEncoded
    @POST("ut/savings/submit")
    Call<RSPSubmitResponse> submitUTRSP(@Header("encryptedPIN") String encryptedPIN, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Field(value = "emailNotification", encoded = true) boolean emailNotification, @Field(value = "termCondition", encoded = true) boolean termCondition, @Field(value = "declaration", encoded = true) String declaration, @Field(value = "updateEntry", encoded = true) String updateEntry, @Field(value = "giroCheck", encoded = true) boolean giroCheck);



}

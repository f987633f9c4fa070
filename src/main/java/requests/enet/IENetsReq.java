/*
 * Declares the eNETS endpoints for Retrofit: two form-encoded POSTs for building a transaction and
 * processing its response, and two GET reads for transfer accounts and history. Only the language
 * parameter is marked encoded = true; Retrofit percent-encodes the string parameters.
 */
package requests.enet;

import com.brivibex.poems.enetsaccount.ENetsAccountResponse;
import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionResponse;
import com.brivibex.poems.enetsbuildtransaction.ENetsBuildTransactionResponse;
import com.brivibex.poems.enetshistory.ENetsHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IENetsReq {

    /**
     * The amount travels as a string form field, so a value like "10.50" reaches the server
     * exactly as the caller formatted it.
     */
    @FormUrlEncoded
    @POST("global/enets/buildTxnRequest")
    public Call<ENetsBuildTransactionResponse> buildTxnRequest(
            @Field("osVersion") String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field("tranferToAcct") String tranferToAcct,
            @Field("amount") String amount, @Field("product") String product);

    @GET("global/enets/transftoAccts")
    public Call<ENetsAccountResponse> getENetsAccounts(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language);

    @GET("global/enets/history")
    public Call<ENetsHistoryResponse> getENetsHistory(
            @Query("osVersion") String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * The three txn values are ordinary form fields that Retrofit encodes, so text containing '+'
     * or '=' is escaped in the body.
     */
    @FormUrlEncoded
    @POST("global/enets/processB2STxnRes")
    public Call<ENetsB2STransactionResponse> processB2STxnRes(
            @Field("osVersion") String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field("txnHmac") String txnHmac,
            @Field("txnApiKey") String txnApiKey,
            @Field("txnResp") String txnResp);
}

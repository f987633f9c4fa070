/*
 * Declares one Retrofit GET endpoint that fetches savings transaction history for a month. OS
 * version, language and month are sent as query parameters marked encoded, so Retrofit passes them
 * through without URL-escaping.
 */
package requests.rsp.sbptransactionhistory;

import com.brivibex.poems.sbptransactionhistory.SBPTransactionHistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ITransactionSBPRequest {

    @GET("st/savings/transactionhistory")
    Call<SBPTransactionHistoryResponse> getSBPTransactionHistoryRequest(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language, @Query(value = "month", encoded = true) String searchMonth);
}

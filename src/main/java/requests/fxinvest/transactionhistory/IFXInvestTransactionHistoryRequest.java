/*
 * Declares a GET to NFX/transactionhistory returning FXInvestHistoryResponse, with osVersion as a
 * header.
 */
package requests.fxinvest.transactionhistory;

import com.brivibex.poems.fxinvesthistory.FXInvestHistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit call for the FX invest transaction history of one account.
 */
public interface IFXInvestTransactionHistoryRequest {

    /**
     * Here language is a String. Because of encoded = true, accountNo and language are sent
     * exactly as passed, so reserved characters must already be escaped.
     */
    @GET("NFX/transactionhistory")
    Call<FXInvestHistoryResponse> getTransactionHistory(@Header("osVersion") String osVersion,
                                                        @Query(value = "accountNo", encoded = true) String accountNo,
                                                        @Query(value = "language", encoded = true) String language);
}

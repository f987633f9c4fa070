/*
 * Two Retrofit GETs for the same unit trust: regular savings plan info and fund manager info. Both
 * take counterID, osVersion and language in the same order, so one set of arguments serves either
 * call.
 */
package requests.utrspinfo;

import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoResponse;
import com.brivibex.poems.utfundsdetailsrspinfo.UTFundsDetailsRSPInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Regular savings plan info and fund manager info of a unit trust.
 */
public interface IUTrspInfoReq {

    /**
     * Returns only the plan info; manager details need the separate fundmanager call.
     */
    @GET("ut/counter/rspinfo")
    Call<UTFundsDetailsRSPInfoResponse> getRspinfo(
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * encoded=true on counterID and osVersion means Retrofit passes them as given, so callers must
     * supply text that is already URL-safe.
     */
    @GET("ut/counter/fundmanager")
    Call<UTFundsDetailsManagerInfoResponse> sendFundManagerInfoRequest(
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);
}

/*
 * Retrofit GET for a unit trust's performance, keyed by counterID with osVersion and language. It
 * takes the same arguments in the same order as the general info call.
 */
package requests.utperf;

import com.brivibex.poems.utfundsdetailsperformanceinfo.UTFundsDetailsPerformanceInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Performance of a unit trust.
 */
public interface IUTPerformanceReq {

    /**
     * language is an int and goes out as its decimal text; counterID and osVersion are sent
     * unescaped.
     */
    @GET("ut/counter/performance")
    Call<UTFundsDetailsPerformanceInfoResponse> getPerformance(
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);
}

/*
 * Retrofit GET for a unit trust's general info. It takes counterID, osVersion and language as
 * query parameters, and the request is sent only when the returned Call is executed or enqueued.
 */
package requests.utdetails;

import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * General info of a unit trust.
 */
public interface IUTGeneralInfoReq {

    /**
     * encoded=true means Retrofit sends counterID and osVersion without escaping, so they must
     * already be URL-safe.
     */
    @GET("ut/counter/generalinfo")
    Call<UTFundsDetailsGeneralInfoResponse> setParams(
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);
}

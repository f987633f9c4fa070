/*
 * Declares one Retrofit GET to NFX/equitybalance that yields an FXEquityBalanceResponse. The
 * caller must execute or enqueue the returned Call.
 */
package requests.fxinvest.equitybalance;

import com.brivibex.poems.fxequitybalance.FXEquityBalanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit call for the FX invest equity balance. The session values travel as headers.
 */
public interface IEquityBalanceRequest {

    /**
     * Retrofit leaves out any header whose argument is null. The int language is sent as its
     * decimal text, for example 1 goes out as language=1.
     */
    @GET("NFX/equitybalance")
    Call<FXEquityBalanceResponse> getEquityBalance(@Header("deviceId") String deviceId,
                                                   @Header("apikey") String apikey,
                                                   @Header("versionNo") String versionNo,
                                                   @Header("accountNo") String accountNo,
                                                   @Header("sessionId") String sessionId,
                                                   @Header("osVersion") String osVersion,
                                                   @Query(value = "language", encoded = true) int language);
}

package requests.fxinvest.currencyconversion;

import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit call for the FX conversion trade information of one currency pair. The session values
 * travel as headers, the counter and language as query values.
 */
public interface IFXInvestTradeInfoRequest {

    @GET("NFX/conversion/tradeinfo")
    Call<FXInvestTradeInfoResponse> getTradeInfo(@Header("deviceId") String deviceId,
                                                 @Header("apikey") String apikey,
                                                 @Header("versionNo") String versionNo,
                                                 @Header("accountNo") String accountNo,
                                                 @Header("sessionId") String sessionId,
                                                 @Header("osVersion") String osVersion,
                                                 @Query(value = "counterID", encoded = true) String counterID,
                                                 @Query(value = "language", encoded = true) int language);
}

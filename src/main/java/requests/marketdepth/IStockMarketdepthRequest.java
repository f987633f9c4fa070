/*
 * Declares one GET to st/counter/marketdepth that yields a StocksMarketDepthResponse for one
 * counter.
 */
package requests.marketdepth;

import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Market depth of a stock, best level first.
 */
public interface IStockMarketdepthRequest {

    /**
     * All three query values go out unescaped because of encoded = true.
     */
    @GET("st/counter/marketdepth")
    Call<StocksMarketDepthResponse> getTopMoversList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);
}

/*
 * Declares the Retrofit endpoints for time-and-sales data: a paged list over a from/to range under
 * the "st" and "ft" prefixes, and a paged intraday list with no range. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. Because every query
 * parameter is marked encoded, Retrofit inserts the values as given, so callers must pass strings
 * that are already URL-safe.
 */
package requests.timeandsales;

import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesResponse;
import com.brivibex.poems.stockstimesales.StocksTimeSalesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ITimeAndSalesReq {

    /**
     * Sends every argument as a query parameter, including osVersion; the int language is written
     * into the URL as its decimal text, so 2 becomes language=2.
     */
    @GET("st/counter/timesales")
    public Call<StocksTimeSalesResponse> initService(
            @Query(value = "from", encoded = true) String from,
            @Query(value = "to", encoded = true) String to,
            @Query(value = "size", encoded = true) String size,
            @Query(value = "page", encoded = true) String page,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Takes the same values as initService, but osVersion goes out as an HTTP header and not a
     * query parameter, and it comes first in the argument order.
     */
    @GET("ft/counter/timesales")
    public Call<StocksTimeSalesResponse> initServiceFT(
            @Header("osVersion") String osVersion,
            @Query(value = "from", encoded = true) String from,
            @Query(value = "to", encoded = true) String to,
            @Query(value = "size", encoded = true) String size,
            @Query(value = "page", encoded = true) String page,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "language", encoded = true) int language);

    /**
     * Has no from or to parameters, so the result is limited only by size, page and counterID.
     */
    @GET("st/counter/intradaytimesales")
    public Call<StocksIntradayTimeSalesResponse> initServiceIntraday(
            @Query(value = "size", encoded = true) String size,
            @Query(value = "page", encoded = true) String page,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

}

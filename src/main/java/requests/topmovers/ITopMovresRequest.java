/*
 * Declares the Retrofit endpoints for market listings: top stock movers, indices, world indices,
 * the components of one index, unit-trust assets and top unit-trust movers, the supported stock
 * exchanges, and a counter ID lookup. Every call carries osVersion and language as query
 * parameters. Query values are marked encoded, so they go into the URL unchanged, while the two
 * Path methods use Retrofit's default path encoding. The calls are built here and sent by
 * TopMoversReqImpl.
 */
package requests.topmovers;

import com.brivibex.poems.topcounters.TopCountersResponse;
import com.brivibex.poems.topcountersuttopmover.TopCountersUTTopMoverResponse;
import com.brivibex.poems.topmoverforstocks.TopMoverForStocksResponse;
import com.brivibex.poems.topmoversutassets.TopMoversUTAssetsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ITopMovresRequest {

    /**
     * top and type are ints, so the caller must convert them from text beforehand; for example top
     * 10 and type 1 produce top=10&type=1.
     */
    @GET("st/counter/top")
    public Call<TopMoverForStocksResponse> getTopMoverStockList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "market", encoded = true) String market,
            @Query(value = "exchange", encoded = true) String exchange,
            @Query(value = "top", encoded = true) int top,
            @Query(value = "type", encoded = true) int type);

    /**
     * Returns the same response type as the top-movers list but takes only market and exchange,
     * with no top or type filter.
     */
    @GET("st/counter/indices")
    public Call<TopMoverForStocksResponse> getTopMoverIndicesList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "market", encoded = true) String market,
            @Query(value = "exchange", encoded = true) String exchange);


    /**
     * Takes only osVersion and language, so the unit-trust asset list cannot be filtered from this
     * call.
     */
    @GET("ut/counter/assets")
    public Call<TopMoversUTAssetsResponse> getTopMoverUTAsset(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Lists the stock exchanges the server supports, filtered only by osVersion and language.
     */
    @GET("st/counter/exchange")
    public Call<TopCountersResponse> getStocksSupportedExchange(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * exchange and pmpFeedCode fill the two path segments in that order; for example "A" and "B"
     * give st/counter/counterID/A/B. The response is the TopMoversCounterResponse in this package,
     * which holds counterID.
     */
    @GET("st/counter/counterID/{exchange}/{pmpFeedCode}")
    public Call<TopMoversCounterResponse> getTopMoverStockCounterId(@Path("exchange") String exchange,
                                                                    @Path("pmpFeedCode") String pmpFeedCode,
                                                                    @Query(value = "osVersion", encoded = true) String osVersion,
                                                                    @Query(value = "language", encoded = true) int language);

    /**
     * The sgx segment is fixed in the path, so only the indexCode segment changes between calls.
     */
    @GET("st/counter/indicescomponent/sgx/{indexCode}")
    public Call<TopMoverForStocksResponse> getTopMoversIndicesComponentCounterList(@Path("indexCode") String indexCode,
                                                                                   @Query(value = "osVersion", encoded = true) String osVersion,
                                                                                   @Query(value = "language", encoded = true) int language);

    /**
     * Takes only osVersion and language, so the world index list is never narrowed by market or
     * exchange.
     */
    @GET("st/counter/worldindices")
    public Call<TopMoverForStocksResponse> getWorldIndicesList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * top, rankType and rankOption are ints, while assets is a string passed through unencoded.
     */
    @GET("ut/counter/top")
    public Call<TopCountersUTTopMoverResponse> getTopMoversUTList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "top", encoded = true) int top,
            @Query(value = "rankType", encoded = true) int rankType,
            @Query(value = "rankOption", encoded = true) int rankOption,
            @Query(value = "assets", encoded = true) String assets);
}

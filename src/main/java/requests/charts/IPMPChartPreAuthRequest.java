/*
 * Declares the Retrofit endpoints for chart access. Two GET calls return a PMPChartPreAuthResponse
 * for an authorization check, and a third fetches futures chart data under a path segment the
 * caller chooses. Each method only describes a request, and the returned Call does nothing until
 * it is executed or enqueued.
 */
package requests.charts;

import com.brivibex.poems.pmpchartfutures100.PMPChartFutures100Response;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPMPChartPreAuthRequest {

    /**
     * With encoded = true, Retrofit puts these values in the URL without percent-encoding them, so
     * counterID and authCode must already be URL-safe.
     */
    @GET("global/chart/globalchartpreauth")
    public Call<PMPChartPreAuthResponse> getChartAuthInfo(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "authCode", encoded = true) String authCode
    );

    /**
     * Takes the same four query parameters as getChartAuthInfo and differs only in its path.
     */
    @GET("global/chart/phillipchartpreauth")
    public Call<PMPChartPreAuthResponse> getPhillipChartAuthInfo(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "authCode", encoded = true) String authCode
    );

    /**
     * productType fills the first path segment, so "X" gives X/chart. counterID and interval lack
     * encoded = true, so Retrofit percent-encodes them.
     */
    @GET("{productType}/chart")
    public Call<PMPChartFutures100Response> getFuturesChartData(
            @Path("productType") String productType,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query("counterID") String counterID,
            @Query("interval") int interval
    );
}

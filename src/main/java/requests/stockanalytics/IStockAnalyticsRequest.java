/*
 * Declares five Retrofit GET endpoints under st/stockanalytics. Each fetches one view of a single
 * counter: basic info, financial summary, business summary, analyst estimate or disclaimer. Each
 * method takes the same three query parameters in the same order (osVersion, language, counterID)
 * and returns a Call that callers enqueue or execute.
 */
package requests.stockanalytics;

import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateResponse;
import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryResponse;
import com.brivibex.poems.stockanalyticsdisclaimer.StockAnalyticsDisclaimerResponse;
import com.brivibex.poems.stockanalyticsfinancialsummary.StockAnalyticsFinancialSummaryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every query is marked encoded = true, so Retrofit inserts the values without escaping them. A
 * counterID such as "A&B" would reach the server as counterID=A plus a separate parameter B, so
 * callers must escape such values themselves.
 */
public interface IStockAnalyticsRequest {

    /**
     * The response type, ListBasicStockInfoResponse, lives in this package rather than in the
     * com.brivibex.poems model packages.
     */
    @GET("st/stockanalytics/stockinfo")
    Call<ListBasicStockInfoResponse> getStockAnalyticsBasicInfo(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);

    /**
     * Language is sent as its decimal text, so 1 becomes language=1.
     */
    @GET("st/stockanalytics/financialsummary")
    Call<StockAnalyticsFinancialSummaryResponse> getStockAnalyticsFinancialSummary(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);

    @GET("st/stockanalytics/businesssummary")
    Call<StockAnalyticsBusinessSummaryResponse> getStockAnalyticsBusinessSummary(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);

    @GET("st/stockanalytics/analystestimate")
    Call<StockAnalyticsAnalystEstimateResponse> getStockAnalyticsAnalystEstimate(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);

    /**
     * The disclaimer is also requested per counter, so it takes counterID like the others.
     */
    @GET("st/stockanalytics/disclaimer")
    Call<StockAnalyticsDisclaimerResponse> getStockAnalyticsDisclaimer(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);

}

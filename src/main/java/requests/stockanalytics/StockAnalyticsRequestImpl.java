/*
 * Sends the five stock analytics requests for one counter through the IStockAnalyticsRequest proxy
 * from DataManager. Each method unpacks the OS version, language and counter ID from its typed
 * request object, passes them by position and enqueues the call. It returns at once, and the
 * callback later receives either the response or the failure. The Call is neither kept nor
 * returned, so callers hold no handle to cancel it.
 */
package requests.stockanalytics;

import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateRequest;
import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateResponse;
import com.brivibex.poems.stockanalyticsbasicstockinfo.StockAnalyticsBasicStockInfoRequest;
import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryRequest;
import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryResponse;
import com.brivibex.poems.stockanalyticsdisclaimer.StockAnalyticsDisclaimerRequest;
import com.brivibex.poems.stockanalyticsdisclaimer.StockAnalyticsDisclaimerResponse;
import com.brivibex.poems.stockanalyticsfinancialsummary.StockAnalyticsFinancialSummaryRequest;
import com.brivibex.poems.stockanalyticsfinancialsummary.StockAnalyticsFinancialSummaryResponse;

import network.DataManager;

import retrofit2.Callback;

/**
 * Has no fields, and each method looks up DataManager.getInstance() on every call, so any instance
 * behaves the same.
 */
public class StockAnalyticsRequestImpl {

    /**
     * Reads the plain getOsVersion and getLanguage getters. The financial summary, analyst
     * estimate and disclaimer requests supply these values through their _Query getters instead.
     */
    public void sendGetStockAnalyticsBasicInfo(StockAnalyticsBasicStockInfoRequest stockAnalyticsBasicStockInfoRequest, Callback<ListBasicStockInfoResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockAnalyticsRequest.class).getStockAnalyticsBasicInfo(stockAnalyticsBasicStockInfoRequest.getOsVersion(),
                stockAnalyticsBasicStockInfoRequest.getLanguage(),
                stockAnalyticsBasicStockInfoRequest.getCounterID()).enqueue(callback);
    }

    /**
     * The argument order must stay osVersion, language, counterID. Swapping the two strings would
     * still compile but would send the OS version as the counter ID.
     */
    public void sendGetStockAnalyticsFinancialSummary(StockAnalyticsFinancialSummaryRequest stockAnalyticsFinancialSummaryRequest, Callback<StockAnalyticsFinancialSummaryResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockAnalyticsRequest.class).getStockAnalyticsFinancialSummary(stockAnalyticsFinancialSummaryRequest.getOsVersion_Query(),
                stockAnalyticsFinancialSummaryRequest.getLanguage_Query(),
                stockAnalyticsFinancialSummaryRequest.getCounterID()).enqueue(callback);
    }

    /**
     * Like the basic info request, this uses the plain getters rather than the _Query ones.
     */
    public void sendGetStockAnalyticsBusinessSummary(StockAnalyticsBusinessSummaryRequest businessSummaryRequest, Callback<StockAnalyticsBusinessSummaryResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockAnalyticsRequest.class).getStockAnalyticsBusinessSummary(businessSummaryRequest.getOsVersion(),
                businessSummaryRequest.getLanguage(),
                businessSummaryRequest.getCounterID()).enqueue(callback);
    }

    public void sendGetStockAnalyticsAnalystEstimate(StockAnalyticsAnalystEstimateRequest stockAnalyticsAnalystEstimateRequest, Callback<StockAnalyticsAnalystEstimateResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockAnalyticsRequest.class).getStockAnalyticsAnalystEstimate(stockAnalyticsAnalystEstimateRequest.getOsVersion_Query(),
                stockAnalyticsAnalystEstimateRequest.getLanguage_Query(),
                stockAnalyticsAnalystEstimateRequest.getCounterID()).enqueue(callback);
    }

    /**
     * The disclaimer endpoint is requested per counter, so the counter ID is forwarded here as
     * well.
     */
    public void sendGetStockAnalyticsDisclaimer(StockAnalyticsDisclaimerRequest stockAnalyticsDisclaimerRequest, Callback<StockAnalyticsDisclaimerResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockAnalyticsRequest.class).getStockAnalyticsDisclaimer(stockAnalyticsDisclaimerRequest.getOsVersion_Query(),
                stockAnalyticsDisclaimerRequest.getLanguage_Query(),
                stockAnalyticsDisclaimerRequest.getCounterID()).enqueue(callback);
    }
}

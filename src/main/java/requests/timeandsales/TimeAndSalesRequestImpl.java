/*
 * Sends the time-and-sales requests asynchronously. Each method reads the query values from a
 * request object, asks the DataManager singleton for a Retrofit proxy of ITimeAndSalesReq, and
 * enqueues the resulting Call, so the caller gets the outcome only through the Callback. A fresh
 * Call is made on every invocation, so the same method can be called again safely, because a
 * Retrofit Call may be enqueued only once.
 */
package requests.timeandsales;

import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesRequest;
import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesResponse;
import com.brivibex.poems.stockstimesales.StocksTimeSalesRequest;
import com.brivibex.poems.stockstimesales.StocksTimeSalesResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class TimeAndSalesRequestImpl {

    public void sendTimeAndSalesRequest(StocksTimeSalesRequest stocksTimeSalesRequest, Callback<StocksTimeSalesResponse> responseCallback) {
        // Arguments must follow the interface's parameter order, because the types alone cannot
        // catch a swap: from, to, size, page and counterID are all strings.
        Call<StocksTimeSalesResponse> service = (DataManager.getInstance().getProxyImplementation(ITimeAndSalesReq.class)).initService(
                stocksTimeSalesRequest.getFrom_Query(),
                stocksTimeSalesRequest.getTo_Query(),
                stocksTimeSalesRequest.getSize_Query(),
                stocksTimeSalesRequest.getPage_Query(),
                stocksTimeSalesRequest.getCounterID_Query(),
                stocksTimeSalesRequest.getOsVersion_Query(),
                stocksTimeSalesRequest.getLanguage_Query());
        // Returns at once; the response, or a network or parsing failure, arrives later through
        // responseCallback.
        service.enqueue(responseCallback);
    }

    public void sendTimeAndSalesRequestFT(StocksTimeSalesRequest stocksTimeSalesRequest, Callback<StocksTimeSalesResponse> responseCallback) {
        // Uses the same StocksTimeSalesRequest as sendTimeAndSalesRequest but calls the ft
        // endpoint, so osVersion is passed first, where initServiceFT binds it to a header.
        Call<StocksTimeSalesResponse> service = (DataManager.getInstance().getProxyImplementation(ITimeAndSalesReq.class)).initServiceFT(
                stocksTimeSalesRequest.getOsVersion_Query(),
                stocksTimeSalesRequest.getFrom_Query(),
                stocksTimeSalesRequest.getTo_Query(),
                stocksTimeSalesRequest.getSize_Query(),
                stocksTimeSalesRequest.getPage_Query(),
                stocksTimeSalesRequest.getCounterID_Query(),
                stocksTimeSalesRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }

    public void sendIntradayTimeAndSalesRequest(StocksIntradayTimeSalesRequest stocksIntradayTimesSlaesRequest, Callback<StocksIntradayTimeSalesResponse> responseCallback) {
        // The intraday request supplies no date range; only size, page, counterID, osVersion and
        // language reach the server.
        Call<StocksIntradayTimeSalesResponse> service = (DataManager.getInstance().getProxyImplementation(ITimeAndSalesReq.class)).initServiceIntraday(
                stocksIntradayTimesSlaesRequest.getSize_Query(),
                stocksIntradayTimesSlaesRequest.getPage_Query(),
                stocksIntradayTimesSlaesRequest.getCounterID_Query(),
                stocksIntradayTimesSlaesRequest.getOsVersion_Query(),
                stocksIntradayTimesSlaesRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }
}

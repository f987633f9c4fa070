/*
 * Turns top-movers request objects into asynchronous calls. Each method takes values from its
 * request object, gets an ITopMovresRequest proxy from the DataManager singleton, builds the
 * matching Call and enqueues it, so results arrive only through the caller's Callback. Some
 * methods convert string fields to ints on the calling thread before any request is built. Others
 * take path values as separate arguments because the request objects do not carry them.
 */
package requests.topmovers;

import com.brivibex.poems.stindicescomponentcounters.STIndicesComponentCountersRequest;
import com.brivibex.poems.stworldindicescounters.STWorldIndicesCountersRequest;
import com.brivibex.poems.topcounters.TopCountersRequest;
import com.brivibex.poems.topcounters.TopCountersResponse;
import com.brivibex.poems.topcountersuttopmover.TopCountersUTTopMoverRequest;
import com.brivibex.poems.topcountersuttopmover.TopCountersUTTopMoverResponse;
import com.brivibex.poems.topmoverforstocks.TopMoverForStocksRequest;
import com.brivibex.poems.topmoverforstocks.TopMoverForStocksResponse;
import com.brivibex.poems.topmoversutassets.TopMoversUTAssetsRequest;
import com.brivibex.poems.topmoversutassets.TopMoversUTAssetsResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class TopMoversReqImpl {

    public void sendgetTopMoversUTRequest(TopCountersUTTopMoverRequest topCountersUTTopMoverRequest,
                                          Callback<TopCountersUTTopMoverResponse> responseCallback) {
        // Integer.parseInt runs before the Call exists, so a null or non-numeric top, rankType or
        // rankOption throws NumberFormatException here and neither callback is invoked; "20"
        // becomes 20.
        Call<TopCountersUTTopMoverResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getTopMoversUTList(
                topCountersUTTopMoverRequest.getOsVersion_Query(),
                topCountersUTTopMoverRequest.getLanguage_Query(),
                Integer.parseInt(topCountersUTTopMoverRequest.getTop()),
                Integer.parseInt(topCountersUTTopMoverRequest.getRankType()),
                Integer.parseInt(topCountersUTTopMoverRequest.getRankOption()),
                topCountersUTTopMoverRequest.getAssets());
        service.enqueue(responseCallback);
    }

    /**
     * Sends market and exchange as strings and converts top and type with Integer.parseInt. For
     * example, "10" and "1" become the ints 10 and 1, and a value such as "ten" throws before
     * anything is sent.
     */
    public void sendgetTopMoversStockRequest(TopMoverForStocksRequest topMoverForStocksRequest,
                                             Callback<TopMoverForStocksResponse> responseCallback) {
        Call<TopMoverForStocksResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getTopMoverStockList(
                topMoverForStocksRequest.getOsVersion_Query(),
                topMoverForStocksRequest.getLanguage_Query(),
                topMoverForStocksRequest.getMarket(),
                topMoverForStocksRequest.getExchange(),
                Integer.parseInt(topMoverForStocksRequest.getTop()),
                Integer.parseInt(topMoverForStocksRequest.getType()));
        service.enqueue(responseCallback);
    }

    /**
     * Only osVersion and language are read from topCountersRequest; nothing else about it affects
     * the call.
     */
    public void sendStocksSupportedExchangeRequest(TopCountersRequest topCountersRequest,
                                                   Callback<TopCountersResponse> responseCallback) {
        Call<TopCountersResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getStocksSupportedExchange(
                topCountersRequest.getOsVersion_Query(),
                topCountersRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }

    /**
     * Enqueues the unit-trust asset call with just osVersion and language.
     */
    public void sendUTTopMoversUTAssetRequest(TopMoversUTAssetsRequest topMoversUTAssetsRequest,
                                              Callback<TopMoversUTAssetsResponse> responseCallback) {
        Call<TopMoversUTAssetsResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getTopMoverUTAsset(
                topMoversUTAssetsRequest.getOsVersion_Query(),
                topMoversUTAssetsRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }

    /**
     * Reuses TopMoverForStocksRequest but sends only market and exchange. top and type are never
     * read, so they cannot cause a parse failure on this path.
     */
    public void sendgetTopMoversIndicesRequest(TopMoverForStocksRequest topMoverForStocksRequest,
                                               Callback<TopMoverForStocksResponse> responseCallback) {
        Call<TopMoverForStocksResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getTopMoverIndicesList(
                topMoverForStocksRequest.getOsVersion_Query(),
                topMoverForStocksRequest.getLanguage_Query(),
                topMoverForStocksRequest.getMarket(),
                topMoverForStocksRequest.getExchange());
        service.enqueue(responseCallback);
    }

    /**
     * exchange and pmpFeedCode come in as separate arguments and not from topCountersRequest. They
     * become path segments, so characters such as "/" are percent-encoded and not treated as extra
     * segments.
     */
    public void sendStocksGetCounterIdRequest(TopCountersRequest topCountersRequest,
                                              Callback<TopMoversCounterResponse> responseCallback,
                                              String exchange, String pmpFeedCode) {
        Call<TopMoversCounterResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getTopMoverStockCounterId(
                exchange,
                pmpFeedCode,
                topCountersRequest.getOsVersion_Query(),
                topCountersRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }

    /**
     * indexCode is passed separately and becomes the variable path segment after the fixed sgx
     * segment.
     */
    public void sendgetTopMoversIndicesComponentCounterRequest(STIndicesComponentCountersRequest stIndicesComponentCountersRequest,
                                                               Callback<TopMoverForStocksResponse> responseCallback, String indexCode) {
        Call<TopMoverForStocksResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getTopMoversIndicesComponentCounterList(
                indexCode,
                stIndicesComponentCountersRequest.getOsVersion_Query(),
                stIndicesComponentCountersRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }

    /**
     * Reads only osVersion and language from the world-indices request object.
     */
    public void sendgetWorldIndicesCounterRequest(STWorldIndicesCountersRequest stWorldIndicesCountersRequest,
                                                  Callback<TopMoverForStocksResponse> responseCallback) {
        Call<TopMoverForStocksResponse> service = (DataManager.getInstance().getProxyImplementation(ITopMovresRequest.class)).getWorldIndicesList(
                stWorldIndicesCountersRequest.getOsVersion_Query(),
                stWorldIndicesCountersRequest.getLanguage_Query());
        service.enqueue(responseCallback);
    }
}

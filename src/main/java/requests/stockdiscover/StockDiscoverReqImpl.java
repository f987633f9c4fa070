/*
 * Sends the four stock discover requests through the IStockDiscoverRequest proxy obtained from
 * DataManager. Each method copies the OS version and language from its request's _Query getters,
 * adds the flag or counter ID where the endpoint takes one, and enqueues the call. The callback
 * later gets the response or the failure. The class holds no state and returns nothing, so the
 * calls are neither tied together nor ordered.
 */
package requests.stockdiscover;

import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailRequest;
import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListRequest;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListResponse;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagRequest;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintRequest;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintResponse;

import network.DataManager;

import retrofit2.Callback;

public class StockDiscoverReqImpl {

    /**
     * The arguments follow the interface's order (osVersion, language, flag), and the int flag is
     * sent as its decimal text.
     */
    public void sendGetStockDiscoverFlagRequest(StockDiscoverFlagRequest stockDiscoverFlagRequest, Callback<StockDiscoverFlagResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockDiscoverRequest.class).getStockDiscoverFlag(stockDiscoverFlagRequest.getOsVersion_Query(),
                stockDiscoverFlagRequest.getLanguage_Query(),
                stockDiscoverFlagRequest.getFlag()).enqueue(callback);
    }

    public void sendGetStockDiscoverHintRequest(StockDiscoverHintRequest stockDiscoverHintRequest, Callback<StockDiscoverHintResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockDiscoverRequest.class).getStockDiscoverHint(stockDiscoverHintRequest.getOsVersion_Query(),
                stockDiscoverHintRequest.getLanguage_Query(),
                stockDiscoverHintRequest.getFlag()).enqueue(callback);
    }

    /**
     * Only the OS version and language are forwarded, because the list endpoint takes nothing
     * else.
     */
    public void sendGetStockDiscoverCounterListRequest(StockDiscoverCounterListRequest stockDiscoverCounterListRequest, Callback<StockDiscoverCounterListResponse> callback){
        DataManager.getInstance().getProxyImplementation(IStockDiscoverRequest.class).getStockDiscoverCounters(stockDiscoverCounterListRequest.getOsVersion_Query(),
                stockDiscoverCounterListRequest.getLanguage_Query()).enqueue(callback);
    }

    /**
     * The callback type is the imported com.brivibex.poems StockDiscoverCounterDetailResponse, matching
     * the interface's return type. It is not DiscoverCounterDetailResponse from this package.
     */
    public void sendGetStockDiscoverCounterDetailRequest(StockDiscoverCounterDetailRequest stockDiscoverCounterDetailRequest, Callback<StockDiscoverCounterDetailResponse> callback){
        // osVersion and counterID are both Strings, so swapping them would compile but would send
        // the OS version as the counter ID.
        DataManager.getInstance().getProxyImplementation(IStockDiscoverRequest.class).getStockDiscoverCounterDetail(stockDiscoverCounterDetailRequest.getOsVersion_Query(),
                stockDiscoverCounterDetailRequest.getLanguage_Query(),
                stockDiscoverCounterDetailRequest.getCounterID()).enqueue(callback);
    }
}

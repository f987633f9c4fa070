/*
 * Issues counter searches by extending SearchGetSearchListRequest. Each method first runs the
 * inherited sendRequest with the same request and callback, then builds its own Retrofit call and
 * enqueues it. Module and count arrive as strings and are parsed to ints before the call is built.
 */
package requests;

import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListRequest;
import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class SearchRequestImpl extends SearchGetSearchListRequest {


    public SearchRequestImpl() {
    }

    public void sendSearchRequest(SearchGetSearchListRequest serviceRequest, Callback<SearchGetSearchListResponse> serviceCallBack) {
        super.sendRequest(serviceRequest, serviceCallBack);
        // Example: module "2" and count "20" reach the query as module=2 and count=20. A
        // non-numeric string throws NumberFormatException after the inherited sendRequest has
        // already run, and nothing is enqueued here.
        final Call<SearchGetSearchListResponse> request = DataManager.getInstance().getProxyImplementation(ISearchRequest.class).getSearchList(
                serviceRequest.getOsVersion_Query(),
                serviceRequest.getLanguage_Query(),
                serviceRequest.getProduct_Query(),
                Integer.parseInt(serviceRequest.getModule_Query()),
                serviceRequest.getMarket_Query(),
                serviceRequest.getExchange_Query(),
                serviceRequest.getKeyword_Query(),
                Integer.parseInt(serviceRequest.getCount_Query())
        );
        request.enqueue(serviceCallBack);
    }

    /**
     * Identical to sendSearchRequest apart from the peer path and the geography value inserted
     * before count.
     */
    public void sendPeerRequest(SearchGetSearchListRequest serviceRequest, Callback<SearchGetSearchListResponse> serviceCallBack) {
        super.sendRequest(serviceRequest, serviceCallBack);
        final Call<SearchGetSearchListResponse> request = DataManager.getInstance().getProxyImplementation(ISearchRequest.class).getPeerList(
                serviceRequest.getOsVersion_Query(),
                serviceRequest.getLanguage_Query(),
                serviceRequest.getProduct_Query(),
                Integer.parseInt(serviceRequest.getModule_Query()),
                serviceRequest.getMarket_Query(),
                serviceRequest.getExchange_Query(),
                serviceRequest.getKeyword_Query(),
                serviceRequest.getGeography(),
                Integer.parseInt(serviceRequest.getCount_Query())
        );
        request.enqueue(serviceCallBack);
    }
}

/*
 * Sends the chart requests declared in IPMPChartPreAuthRequest. Each method gets an implementation
 * of that interface from DataManager, copies fields from a PMPChartPreAuthRequest into the call's
 * parameters, and enqueues the call so the result arrives asynchronously on the supplied Callback.
 * The class has no fields, so no state is kept between calls.
 */
package requests.charts;

import com.brivibex.poems.pmpchartfutures100.PMPChartFutures100Response;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthRequest;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;

import network.DataManager;

import retrofit2.Callback;

public class PMPChartPreAuthImpl {

    public void sendPMPChartPreAuthRequest(PMPChartPreAuthRequest pmpChartPreAuthRequest, Callback<PMPChartPreAuthResponse> callback){

        // Returns at once. The callback later receives either the parsed PMPChartPreAuthResponse
        // or an onFailure for a network error.
        DataManager.getInstance().getProxyImplementation(IPMPChartPreAuthRequest.class).
                getChartAuthInfo(
                        pmpChartPreAuthRequest.getOsVersion(),pmpChartPreAuthRequest.getLanguage()
                        ,pmpChartPreAuthRequest.getCounterID(),pmpChartPreAuthRequest.getAuthCode())
                .enqueue(callback);
    }

    public void sendPMPChartDataForFutures(PMPChartPreAuthRequest pmpChartPreAuthRequest,
                                           Callback<PMPChartFutures100Response> callback, String productType, String counterID, int interval) {
        // Only osVersion and language come from the request object. productType, counterID and
        // interval come from the arguments, so the request's own counter ID is not used here.
        DataManager.getInstance().getProxyImplementation(IPMPChartPreAuthRequest.class)
                .getFuturesChartData(
                        productType,
                        pmpChartPreAuthRequest.getOsVersion(), pmpChartPreAuthRequest.getLanguage(),
                        counterID, interval)
                .enqueue(callback);
    }

    public void sendPMPPhillipChartPreAuthRequest(PMPChartPreAuthRequest pmpChartPreAuthRequest, Callback<PMPChartPreAuthResponse> callback){
        DataManager.getInstance().getProxyImplementation(IPMPChartPreAuthRequest.class).
                getPhillipChartAuthInfo(
                        pmpChartPreAuthRequest.getOsVersion(), pmpChartPreAuthRequest.getLanguage()
                        , pmpChartPreAuthRequest.getCounterID(), pmpChartPreAuthRequest.getAuthCode())
                .enqueue(callback);
    }
}

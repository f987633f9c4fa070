/*
 * Requests performance info for one counter, taking counter ID, OS version and language from the
 * request object and passing them to getPerformance on the IUTPerformanceReq proxy from
 * DataManager.
 */
package requests.utperf;

import com.brivibex.poems.utfundsdetailsperformanceinfo.UTFundsDetailsPerformanceInfoRequest;
import com.brivibex.poems.utfundsdetailsperformanceinfo.UTFundsDetailsPerformanceInfoResponse;

import network.DataManager;
import network.ResponseCallBack;

public class UTPerformanceImpl {

    public void sendPerfRequest(UTFundsDetailsPerformanceInfoRequest perfReq,
                                ResponseCallBack<UTFundsDetailsPerformanceInfoResponse> perfinfoCallBack) {
        // Retrofit's enqueue does not block, so nothing is returned here; the callback receives
        // the response or failure later.
        DataManager.getInstance().getProxyImplementation(IUTPerformanceReq.class)
                .getPerformance(perfReq.getCounterID(), perfReq.getOsVersion_Query(), perfReq.getLanguage_Query())
                .enqueue(perfinfoCallBack);
    }
}

/*
 * Sends the UT funds general info request: counter ID, OS version and language are copied from the
 * request into setParams on the IUTGeneralInfoReq proxy from DataManager, then enqueued with the
 * caller's callback.
 */
package requests.utdetails;

import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoRequest;
import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoResponse;

import network.DataManager;
import network.ResponseCallBack;

public class UTGeneralInfoImpl {

    public void sendUTGeneralInfoRequest(UTFundsDetailsGeneralInfoRequest request, ResponseCallBack<UTFundsDetailsGeneralInfoResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTGeneralInfoReq.class)
                .setParams(request.getCounterID(),request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callBack);
    }
}

/*
 * Sends two requests through the same IUTrspInfoReq proxy, one for RSP info and one for fund
 * manager info. Each is built from a request's counter ID, OS version and language and enqueued
 * with the caller's callback.
 */
package requests.utrspinfo;

import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoRequest;
import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoResponse;
import com.brivibex.poems.utfundsdetailsrspinfo.UTFundsDetailsRSPInfoRequest;
import com.brivibex.poems.utfundsdetailsrspinfo.UTFundsDetailsRSPInfoResponse;

import network.DataManager;
import network.ResponseCallBack;

public class UTrspInfoImpl {
    /**
     * The language query is parsed with Integer.parseInt before the call, so "2" becomes 2, while
     * a non-numeric or null value throws NumberFormatException here, before anything is enqueued.
     */
    public void sendRspRequest(UTFundsDetailsRSPInfoRequest rspReq, ResponseCallBack<UTFundsDetailsRSPInfoResponse> rspinfoCallBack) {
        DataManager.getInstance().getProxyImplementation(IUTrspInfoReq.class)
                .getRspinfo(rspReq.getCounterID(), rspReq.getOsVersion_Query(), Integer.parseInt(rspReq.getLanguage_Query()))
                .enqueue(rspinfoCallBack);
    }

    /**
     * Unlike sendRspRequest, the language value is passed through without parsing.
     */
    public void sendFundManagerInfoRequest(UTFundsDetailsManagerInfoRequest utFundsDetailsManagerInfoRequest, ResponseCallBack<UTFundsDetailsManagerInfoResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTrspInfoReq.class)
                .sendFundManagerInfoRequest(utFundsDetailsManagerInfoRequest.getCounterID(), utFundsDetailsManagerInfoRequest.getOsVersion_Query(), utFundsDetailsManagerInfoRequest.getLanguage_Query())
                .enqueue(callBack);
    }
}

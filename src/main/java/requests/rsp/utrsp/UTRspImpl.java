/*
 * Wraps each ut/savings endpoint in a method that unpacks a request object into that endpoint's
 * parameters and queues the call asynchronously. Every method looks up the Retrofit proxy through
 * the DataManager singleton on each call and hands the caller's callback straight to enqueue, so
 * results arrive only through that callback. The three read calls take a ResponseCallBack, while
 * validate and submit take a NetworkResponseCallBack; both must act as Retrofit callbacks to be
 * accepted by enqueue.
 */
package requests.rsp.utrsp;

import com.brivibex.poems.rspinstructions.RSPInstructionsRequest;
import com.brivibex.poems.rspinstructions.RSPInstructionsResponse;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoRequest;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoResponse;
import com.brivibex.poems.rspsearch.RSPSearchRequest;
import com.brivibex.poems.rspsearch.RSPSearchResponse;
import com.brivibex.poems.rspsubmit.RSPSubmitRequest;
import com.brivibex.poems.rspsubmit.RSPSubmitResponse;
import com.brivibex.poems.rspvalidate.RSPValidateRequest;
import com.brivibex.poems.rspvalidate.RSPValidateResponse;

import network.DataManager;
import network.NetworkResponseCallBack;
import network.ResponseCallBack;

public class UTRspImpl {

    public void sendRspInstructionRequest(RSPInstructionsRequest rspInstructionsRequest, ResponseCallBack<RSPInstructionsResponse> responseCallBack) {
        DataManager.getInstance().getProxyImplementation(IUTRspReq.class).getRspInstruction(rspInstructionsRequest.getOsVersion_Query(), rspInstructionsRequest.getLanguage_Query()).enqueue(responseCallBack);
    }

    public void sendRspSearchRequest(RSPSearchRequest rspSearchRequest, ResponseCallBack<RSPSearchResponse> responseCallBack) {
        DataManager.getInstance().getProxyImplementation(IUTRspReq.class).getSearchResult(rspSearchRequest.getKeyword_Query(), rspSearchRequest.getOsVersion_Query(), rspSearchRequest.getLanguage_Query()).enqueue(responseCallBack);
    }

    public void sendSavingInfoRequest(RSPSavingInfoRequest rspSavingInfoRequest, ResponseCallBack<RSPSavingInfoResponse> responseCallBack) {
        DataManager.getInstance().getProxyImplementation(IUTRspReq.class).getSavingsInfoResult(rspSavingInfoRequest.getCounterID(), rspSavingInfoRequest.getOsVersion_Query(), rspSavingInfoRequest.getLanguage_Query()).enqueue(responseCallBack);
    }

    /**
     * Validate and submit read getOsVersion and getLanguage, not the _Query getters used by the
     * three read calls.
     */
    public void sendUTRSPValidateRequest(final RSPValidateRequest rspvalidateRequest, final NetworkResponseCallBack<RSPValidateResponse> callback) {

        DataManager.getInstance().getProxyImplementation(IUTRspReq.class).validateUTRSP(rspvalidateRequest.getOsVersion(), rspvalidateRequest.getLanguage(), rspvalidateRequest.getValidateEntry()).enqueue(callback);
    }

    /**
     * The giroCheck value comes from isGiroSuccess, not from the request object. The encrypted PIN
     * is read through getHeaders, so a request whose headers are null throws NullPointerException
     * before anything is sent.
     */
    public void sendUTRSPSubmitRequest(final RSPSubmitRequest rspSubmitRequest, final NetworkResponseCallBack<RSPSubmitResponse> callBack,boolean isGiroSuccess) {

        DataManager.getInstance().getProxyImplementation(IUTRspReq.class).submitUTRSP(rspSubmitRequest.getHeaders().getEncryptedPIN(), rspSubmitRequest.getOsVersion(), rspSubmitRequest.getLanguage(), rspSubmitRequest.getEmailNotification(), rspSubmitRequest.getTermCondition(), rspSubmitRequest.getDeclaration(), rspSubmitRequest.getUpdateEntry(), isGiroSuccess).enqueue(callBack);
    }


}

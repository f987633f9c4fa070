/*
 * Turns a history request object plus a month string into a queued history call. The response is
 * delivered only through the caller's callback.
 */
package requests.rsp.sbptransactionhistory;

import com.brivibex.poems.sbptransactionhistory.SBPTransactionHistoryRequest;
import com.brivibex.poems.sbptransactionhistory.SBPTransactionHistoryResponse;

import network.DataManager;

import retrofit2.Callback;

public class TransactionSBPImpl {

    public void getSBPSearchRequest(SBPTransactionHistoryRequest sbpSearchRequest, String searchMonth, Callback<SBPTransactionHistoryResponse> callBack) {
        // The Retrofit proxy comes from the DataManager singleton. Enqueue returns at once, and a
        // null request object throws NullPointerException here before any call is queued.
        DataManager.getInstance().getProxyImplementation(ITransactionSBPRequest.class).getSBPTransactionHistoryRequest(sbpSearchRequest.getOsVersion_Query(),sbpSearchRequest.getLanguage_Query(),searchMonth).enqueue(callBack);
    }
}

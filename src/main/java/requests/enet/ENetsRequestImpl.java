/*
 * Wraps the eNETS endpoints in IENetsReq: reads of transfer history and transfer accounts,
 * building a transaction, and sending a transaction response for processing. Each method takes
 * osVersion and language from its request object, adds any extra values, and enqueues the Call so
 * the reply reaches the Callback asynchronously.
 */
package requests.enet;

import com.brivibex.poems.enetsaccount.ENetsAccountRequest;
import com.brivibex.poems.enetsaccount.ENetsAccountResponse;
import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionRequest;
import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionResponse;
import com.brivibex.poems.enetsbuildtransaction.ENetsBuildTransactionRequest;
import com.brivibex.poems.enetsbuildtransaction.ENetsBuildTransactionResponse;
import com.brivibex.poems.enetshistory.ENetsHistoryRequest;
import com.brivibex.poems.enetshistory.ENetsHistoryResponse;

import network.DataManager;

import retrofit2.Callback;

public class ENetsRequestImpl {

    public void getENetsHistory(ENetsHistoryRequest eNetsHistoryRequest,
                                Callback<ENetsHistoryResponse> callback) {
        // The history and account lookups send only the OS version and language; no account or
        // date filter is passed.
        DataManager.getInstance().getProxyImplementation(IENetsReq.class)
                .getENetsHistory(eNetsHistoryRequest.getOsVersion_Query(),
                        eNetsHistoryRequest.getLanguage_Query())
                .enqueue(callback);
    }

    public void getENetAccount(ENetsAccountRequest eNetsAccountRequest, Callback<ENetsAccountResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IENetsReq.class)
                .getENetsAccounts(eNetsAccountRequest.getOsVersion_Query(),
                        eNetsAccountRequest.getLanguage_Query())
                .enqueue(callback);
    }

    public void postBuildTxnRequest(ENetsBuildTransactionRequest eNetsAccountRequest,
                                    Callback<ENetsBuildTransactionResponse> callback) {
        // The target account, amount and product are forwarded as strings. The amount's formatting
        // is therefore left to the caller and is not checked here.
        DataManager.getInstance().getProxyImplementation(IENetsReq.class)
                .buildTxnRequest(eNetsAccountRequest.getOsVersion_Query(),
                        eNetsAccountRequest.getLanguage_Query(),
                        eNetsAccountRequest.getTranferToAcct(),
                        eNetsAccountRequest.getAmount(),
                        eNetsAccountRequest.getProduct())
                .enqueue(callback);
    }

    public void processB2STxnRes(ENetsB2STransactionRequest eNetsB2STransactionRequest,
                                 Callback<ENetsB2STransactionResponse> callback,
                                 String txnHmac, String txnApiKey, String txnResp) {
        // Only osVersion and language come from the request object. txnHmac, txnApiKey and txnResp
        // are separate arguments and are sent unchanged as form fields.
        DataManager.getInstance().getProxyImplementation(IENetsReq.class)
                .processB2STxnRes(eNetsB2STransactionRequest.getOsVersion_Query(),
                        eNetsB2STransactionRequest.getLanguage_Query(),
                        txnHmac, txnApiKey, txnResp)
                .enqueue(callback);
    }
}

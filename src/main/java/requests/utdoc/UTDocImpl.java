/*
 * Fetches a counter's documents: counter ID, OS version and language are copied from the request
 * into IUTDocReq.getDocuments, and enqueue returns at once, with the response or failure arriving
 * later through the callback.
 */
package requests.utdoc;

import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsRequest;
import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsResponse;

import network.DataManager;
import network.ResponseCallBack;

public class UTDocImpl {
    public void sendDocRequest(UTFundsDetailsDocumentsRequest docReq, ResponseCallBack<UTFundsDetailsDocumentsResponse> docInfoCallBack) {
        DataManager.getInstance().getProxyImplementation(IUTDocReq.class)
                .getDocuments(docReq.getCounterID(), docReq.getOsVersion_Query(), docReq.getLanguage_Query())
                .enqueue(docInfoCallBack);

    }
}

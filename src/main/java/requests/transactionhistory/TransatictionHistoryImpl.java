/*
 * Forwards each history request to the matching ITransHistoryST method through the proxy from
 * DataManager and enqueues it. Results reach the Retrofit Callback later rather than being
 * returned. The three history sends unpack a request object field by field. The status-info send
 * takes its month, osVersion and language directly as arguments.
 */
package requests.transactionhistory;

import com.brivibex.poems.transhistorycfd.TransHistoryCFDRequest;
import com.brivibex.poems.transhistorycfd.TransHistoryCFDResponse;
import com.brivibex.poems.transhistoryst.TransHistorySTRequest;
import com.brivibex.poems.transhistoryst.TransHistorySTResponse;
import com.brivibex.poems.transhistoryut.TransHistoryUTRequest;
import com.brivibex.poems.transhistoryut.TransHistoryUTResponse;
import com.brivibex.poems.transhistoryutstatus.TransHistoryUTStatusResponse;

import network.DataManager;

import retrofit2.Callback;

public class TransatictionHistoryImpl {


    /**
     * Arguments are positional and must follow TransHistoryST's order: currency, month, pageSize,
     * pageIndex, accountType, osVersion, language. Otherwise values go out under the wrong query
     * names.
     */
    public void sendTransHistorySTRequest(TransHistorySTRequest transHistorySTRequest, Callback<TransHistorySTResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITransHistoryST.class)
                .TransHistoryST(transHistorySTRequest.getCurrency(),
                        transHistorySTRequest.getMonth(),
                        transHistorySTRequest.getPageSize(),
                        transHistorySTRequest.getPageIndex(),
                        transHistorySTRequest.getAccountType(),
                        transHistorySTRequest.getOsVersion(),
                        transHistorySTRequest.getLanguage())
                .enqueue(callback);
    }

    /**
     * Same shape as the st send but calls the ut endpoint.
     */
    public void sendTransHistoryUTRequest(TransHistoryUTRequest transHistoryUTRequest, Callback<TransHistoryUTResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITransHistoryST.class)

                .TransHistoryUT(transHistoryUTRequest.getCurrency(),
                        transHistoryUTRequest.getMonth(),
                        transHistoryUTRequest.getPageSize(),
                        transHistoryUTRequest.getPageIndex(),
                        transHistoryUTRequest.getAccountType(),
                        transHistoryUTRequest.getOsVersion(),
                        transHistoryUTRequest.getLanguage())
                .enqueue(callback);
    }

    /**
     * Only currency, month, account type, osVersion and language are read here; no paging values
     * are passed.
     */
    public void sendTransHistoryCFDRequest(TransHistoryCFDRequest transHistoryCFDRequest, Callback<TransHistoryCFDResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITransHistoryST.class)

                .TransHistoryCFD(transHistoryCFDRequest.getCurrency(),
                        transHistoryCFDRequest.getMonth(),
                        transHistoryCFDRequest.getAccountType(),
                        transHistoryCFDRequest.getOsVersion(),
                        transHistoryCFDRequest.getLanguage())
                .enqueue(callback);
    }

    /**
     * Takes loose values instead of a request object. language is a primitive int, so it is always
     * present.
     */
    public void sendTransHistoryUTStatusInfo(String month,String osVersion,int language, Callback<TransHistoryUTStatusResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITransHistoryST.class)

                .transHistoryStatusInfo(month, osVersion, language)
                .enqueue(callback);
    }
}

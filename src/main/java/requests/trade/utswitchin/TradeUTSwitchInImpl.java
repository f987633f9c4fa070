/*
 * Sends the switch-in fund search through the ITradeUTSwitchRequest proxy from DataManager, and
 * the search-list response reaches the caller's callback asynchronously.
 */
package requests.trade.utswitchin;

import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;
import com.brivibex.poems.uttradesearchswitchinfund.UTTradeSearchSwitchInFundRequest;

import network.DataManager;

import retrofit2.Callback;

public class TradeUTSwitchInImpl extends UTTradeSearchSwitchInFundRequest {

    public void sendUTSwitchInRequest(UTTradeSearchSwitchInFundRequest utTradeSearchSwitchInFundRequest,
                                      Callback<SearchGetSearchListResponse> utTradeSearchSwitchInFundResponseCallback) {
        // The fund source is held as a string but sent as an int. Integer.parseInt throws
        // NumberFormatException on null or non-numeric text, and no request is then made.
        DataManager.getInstance().getProxyImplementation(ITradeUTSwitchRequest.class)
                .getSwitchInUT(utTradeSearchSwitchInFundRequest.getOsVersion_Query(),
                        Integer.parseInt(utTradeSearchSwitchInFundRequest.getFundSource()),
                        utTradeSearchSwitchInFundRequest.getLanguage_Query(),
                        utTradeSearchSwitchInFundRequest.getKeyword())
                .enqueue(utTradeSearchSwitchInFundResponseCallback);
    }
}

/*
 * Callback through which DiscoverRequester hands the fetched counter-list response on for quote
 * requests.
 */
package common.features.stockdiscover;

import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListResponse;

public interface IDiscoverRequesterResponse {

    void sendQuoteRequest(StockDiscoverCounterListResponse counterListResponse);

}

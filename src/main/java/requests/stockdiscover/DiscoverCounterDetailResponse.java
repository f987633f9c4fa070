/*
 * Reuses ListBasicStockInfoResponse unchanged under a name in this package.
 */
package requests.stockdiscover;

import requests.stockanalytics.ListBasicStockInfoResponse;

public class DiscoverCounterDetailResponse extends ListBasicStockInfoResponse {

}

/*
 * Model contract for fetching one counter's discover detail by its ID.
 */
package common.features.stockdiscover;

public interface IStockDiscoverDetailModelPresenter {
    void sendDiscoverCounterDetailRequest(String counterID);
}

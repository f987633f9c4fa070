/*
 * View contract driven by StockDiscoverDetailModel: updateUI takes the detail result and
 * showEmptyData toggles the empty or error state.
 */
package common.features.stockdiscover;

import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;

import common.features.base.IBasePresenter;

public interface IStockDiscoverDetailViewPresenter extends IBasePresenter {
    void updateUI(StockDiscoverCounterDetailResponse responseModel);
    void showEmptyData(boolean isEmpty);
}

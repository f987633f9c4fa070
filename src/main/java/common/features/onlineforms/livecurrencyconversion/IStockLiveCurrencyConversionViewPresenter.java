/*
 * View-side callbacks that the model invokes with a conversion response or a ledger page URL once
 * a request succeeds.
 */
package common.features.onlineforms.livecurrencyconversion;

import com.brivibex.poems.fxliveconversion.FXLiveConversionResponse;

import common.features.base.IBasePresenter;

public interface IStockLiveCurrencyConversionViewPresenter extends IBasePresenter {

    public void updateFXCCURL(FXLiveConversionResponse response);

    public void updateLiveLedgerURL(String url);
}

/*
 * Callback through which the model hands the fetched ledger response, with its page URL, back to
 * the fragment.
 */
package common.features.portfolio.livecashbalance;

import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;

public interface IPortfolioLiveCashBalanceViewPresenter {
    public void updateLiveCashBalanceURL(FXLiveConversionLiveLedgerResponse fxLiveConversionLiveLedgerResponse);
}

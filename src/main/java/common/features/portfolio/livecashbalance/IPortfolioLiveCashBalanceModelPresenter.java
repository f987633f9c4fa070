/*
 * Requests the fragment sends to the model: the ledger page URL and detail data.
 */
package common.features.portfolio.livecashbalance;

import android.os.Bundle;

public interface IPortfolioLiveCashBalanceModelPresenter {
    public void sendLiveCashBalanceURLRequest(String product);
    public void sendDetailRequest(Bundle bundle);
}

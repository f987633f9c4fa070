package common.features.portfolio.holdings;

import android.os.Bundle;

import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

/**
 * Model side of the holdings and positions lists of one product account.
 */
public interface IPortfolioHoldingsModelPresenter {

    /**
     * Reads the screen arguments and requests the holdings of the account they name.
     */
    void sendDetailRequest(Bundle bundle);

    /**
     * @return true when the list shows the foreign (STFR) holdings
     */
    boolean isSTFRHolding();

    /**
     * Loads the holdings of the product account at the given index of the balance response.
     */
    void handleDataAccordingToResponse(EquityPortfolioBalanceResponse response, int index);
}

package common.features.trade.uttrade;

import android.os.Bundle;

/**
 * Model to presenter interface
 */

public interface IUTtradeModelPresenter {
    void tradeBuyActionSelected();

    void handleReceivedData(Bundle bundle);

    void tradeSellActionSelected();

    void tradeSwitchActionSelected();

    void tradeRSPActionSelected();

    /**
     * The position indexes the switch fund list when isFromSwitchIN is true, else the sell list.
     */
    void updateValuesBasedOnFundSource(int position, boolean isFromSwitchIN);

    /**
     * The flag is the one that comes back with the validate response.
     */
    void tradeValidate(boolean isRspOrSingleUtNumeric);

    void sendBuySalesChargeRequest(String fundCode);

    void sendRSPFundInfoRequest(String fundCode);

    String getSwitchOutFundSource();

    void sendSwitchTradeInfoRequest(String fundCode);

    /**
     * These forward spinner selections to the model by index.
     */
    void sendFrequencyItemPosition(int position);

    void sendRSPFundSourceItemPosition(int position);

    void sendFundSourceItemPosition(int position);
}

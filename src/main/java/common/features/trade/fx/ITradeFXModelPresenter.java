package common.features.trade.fx;

import android.os.Bundle;

/**
 * Model side of the FX, FXMN and FT order screen, called by the view for the received data, the
 * streamed prices and the user's choices.
 */
public interface ITradeFXModelPresenter {

    void handleReceivedData(Bundle bundle);

    boolean isDouble(String value);

    int getNoOfDecimalDisplay();

    void setLatestAskAndBidPricePrice(String askPrice, String bidPrice);

    void setDefaultPrice(String askPrice, String bidPrice, boolean isFX);

    void setLotsize(String lotsize);

    void tradeBuyActionSelected();

    void tradeSellActionSelected();

    void validateTrade();

    void compareOrderTypesForFX(int position, String orderSelected);

    void compareOrderTypesForFT(int position, String orderSelected);
}

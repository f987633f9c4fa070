package common.features.tradepreview;

import android.os.Bundle;

/**
 * Model side of the trade preview: reads the order prepared by the trade screen and submits it.
 */
public interface ITradePreviewModelPresenter {

    void handleReceivedData(Bundle bundle);

    void submitTradeOrder();

    void submitUTTradeOrder(boolean emailNotification, boolean termCondition);
}

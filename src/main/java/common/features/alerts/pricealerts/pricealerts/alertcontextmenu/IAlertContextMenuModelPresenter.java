package common.features.alerts.pricealerts.pricealerts.alertcontextmenu;

import android.os.Bundle;

/**
 * Model side of the alert context menu: reads the tapped row from the arguments and acts on the
 * chosen menu entry.
 */
public interface IAlertContextMenuModelPresenter {

    /**
     * The extras carry either a price alert row or an order alert, as Gson JSON.
     */
    void handleBundleData(Bundle extras);

    /**
     * Acts on the entry chosen for a price alert row.
     */
    void moveToScreen(int pos, String menuItem);

    /**
     * Acts on the entry chosen for an order alert.
     */
    void moveToOrderScreen(int pos, String menuItem);
}

/*
 * Lists the calls the edit screen makes on its model: removing rows, reading launch arguments, the
 * done action and clearing its map, plus result callbacks for delete, update and error.
 */
package common.features.trade.utbasket.edit;

import android.os.Bundle;

import com.brivibex.poems.utbasketupdate.UTBasketUpdateResponse;

import java.util.List;

public interface IUTBasketEditModelPresenter {

    void removeRowBasket();

    public void onSuccessOfError(String message, List<String> orderList);
    public void onSuccessOfDeleteOrder();
    public void onSuccessOfUpdate(UTBasketUpdateResponse utBasketUpdateResponse);
    void handleArguments(Bundle arguments);
    void donePressed();
    void clearHashMap();
}

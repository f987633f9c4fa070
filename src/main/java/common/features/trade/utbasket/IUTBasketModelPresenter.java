/*
 * Declares what a basket model presenter must offer. TradeRequesterBasket hands it the fetched
 * basket through handleBasketResponse and the validation result through
 * onSuccessOfBasketValidation, and the remaining methods cover loading, progress and current
 * basket state.
 */
package common.features.trade.utbasket;

import com.brivibex.poems.utbasketget.BasketOrder;
import com.brivibex.poems.utbasketget.UTBasketGetResponse;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateResponse;

import java.util.List;

public interface IUTBasketModelPresenter {

    void handleBasketResponse(UTBasketGetResponse response);

    void getBasketOrders();

    void basketValidate();

    void onSuccessOfBasketValidation(UTBasketValidateResponse response);

    void showProgress();

    void hideProgress();

    List<BasketOrder> getBasketOrderList();

    String getAvailableBalance();
}

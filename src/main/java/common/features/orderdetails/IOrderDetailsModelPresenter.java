/*
 * Work the order detail screen asks of its presenter and model. This covers reading the screen's
 * Bundle arguments and sending detail, amend, withdraw and cancel requests for each product
 * family. It also exposes the current order's price, quantity, OCO price, action, type and status
 * as strings for the view. Several request methods take a showProgress flag so the caller can
 * refresh without a progress indicator. The two sendAmendRequest overloads are told apart only by
 * their parameter lists: one takes flags and loyalty points, the other price, quantity, OCO price
 * and PIN.
 */
package common.features.orderdetails;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brivibex.poems.orderstatustodayorderstatuslist.Order;

public interface IOrderDetailsModelPresenter {

    void sendStcoksOrderDetailsRequest(String orderType, String orderId, String fxMcxIndicator, boolean OrderType);

    void sendUtCancelOrderRequest(String optionType, String exchange, String orderId);

    void updateColumns(Order order, LinearLayout horizontalScrollView);

    void handleArquments(Bundle arguments);

    String getFxInvestFromCurrency();

    String getFxInvestToCurrency();

    void sendAmendRequest(String newValue, String amentFlag, String loyaultyPoint, String withdraw, String eqt);

    /**
     * Receives the Bundle again, so the FX-invest request can read values beyond those taken by
     * handleArquments.
     */
    void FxInvestOrderDetailrequest(String optionType, String orderId, Bundle arguments, boolean showProgress);

    void sendUTdetailsRequest(String optionType, String exchange, String orderId, boolean showProgress);

    void sendUtWithDrawRequest(String optionType, String exchange, String orderId);

    void sendCFDdetailsRequest(String optionType, String exchange, String orderId, boolean showProgress);

    void setCFDWithDrawOrderRequest(String optionType, String exchange, String orderId, String value);

    void setWithDrawOrderRequest(String optionType, String exchange, String orderId);

    void sendAmendRequest(String optionType, String exchange, String orderId, String price, String quantity, String ocoPrice, String pin);

    void setUPFTRequest(String optionType, String exchange, String orderId, String amount, String pin, String value, boolean OrderType);

    void sendFTWithDrawOrderRequest(String optionType, String exchange, String orderId, String remarks, String pin);

    /**
     * Function to check if PIN is required.
     *
     * @return true if PIN is required.
     */
    boolean isPasswordRequired();

    /**
     * Returns a boxed Double, so callers that unbox it must allow for null.
     */
    Double getNumberOfDecimal();

    String getOcoPrice();

    String getQuantity();

    String getmPrice();

    String getLimitPrice();

    String getAction();

    String getOrderType();

    String getStatus();

    String getStatusColor();

    String getInitialAmendQuantity();

    /**
     * The answer can be passed to setUpFXInvestDetails as its showWithdrawButton argument.
     */
    boolean checkIfShowWithdrawButton();

    String calculateToAmountFromActionSell(String s);
}

/*
 * Declares the order actions a context-menu model must offer: withdrawing, cancelling and amending
 * orders through separate calls per order kind, and handling a bundle or a list tap for a chosen
 * order.
 */
package common.features.orderstatus;

import android.os.Bundle;

import com.brivibex.poems.orderstatustodayorderstatuslist.Order;

public interface OrderStatusContextMenuModelPresenter {

    void sendUtWithDrawRequest(String clientNo, String customer, String transaction);

    void setWithDrawOrderRequest(String messageId, String exchange, String orderNo, String apId);

    void setCFDWithDrawOrderRequest(String messageId, String exchange, String orderNo, String apId);

    void sendUtCancelOrderRequest(String clientNo, String customer, String transactionNo);

    void sendFTWithDrawOrderRequest(String orderNo, String buy_sell, String customer, String ftOrder_Status,String apId, String remark);

    /**
     * Overloaded: this form takes an amount and a remark, while the next takes limit, stop-loss
     * and expiry values.
     */
    void sendAmendRequest(String messageId, String amount, String customer, String isinCode, String remark,String apId);

    void sendAmendRequest(String extWithExtMsgId, String limitPrice, String channelCode, String isinCode, String amendmentType,String pId,String expDate, String stopLossPrice, String stopLossType);

    void handlebundleData(Bundle extras, String messagId, Order order);

    void handlelistItemClick(String messagId, Order order);
}

/*
 * Every value except passwordRequire and the history list is a string ready to show, so quantities
 * and prices need parsing before any arithmetic, and that parsing must cope with null or
 * non-numeric text. No method here assigns a field, so each getter returns null for any value the
 * object was not filled with. The lists and the Boolean are the only members whose null state
 * needs care from callers.
 */
package com.brivibex.poems.orderdetailscfddetails;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one CFD order, as display strings.
 */
public class OrderDetailsCFDdetailsResponseResponse extends BaseResponse {
    private String orderNo;
    private String name;
    private String symbol;
    private String exchange;
    private String action;
    private String orderType;
    private String productIcon;
    private String statusDesc;
    private String message;
    /**
     * qty and remainingQty are separate texts; nothing here derives one from the other or checks
     * that they agree.
     */
    private String qty;
    private String remainingQty;
    private String submittedPrice;
    private String stopPrice;
    private String stopPriceTrigger;
    private String correspondLimitOrderNo;
    private String correspondOrderNo;
    private String ocoNo;
    private String trailingStep;
    private String limitSpread;
    private String contingencyCondition;
    private String settlementCurrency;
    private String validity;
    private String gtd;
    /**
     * The withdrawal address is returned exactly as received, so a caller that builds a request
     * from it must handle null.
     */
    private String withdrawURI;
    /**
     * This is boxed, so null means the value was absent; an unchecked if (getPasswordRequire()) on
     * null throws NullPointerException.
     */
    private Boolean passwordRequire;
    /**
     * This starts as an empty list, so an order with no history gives an empty list. The getter
     * hands out this same list, so a caller that changes it changes the response.
     */
    private List<OrderHistory> orderHistory = new ArrayList<OrderHistory>();

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public String getAction() {
        return action;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getMessage() {
        return message;
    }

    public String getQty() {
        return qty;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public String getSubmittedPrice() {
        return submittedPrice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public String getStopPriceTrigger() {
        return stopPriceTrigger;
    }

    public String getCorrespondLimitOrderNo() {
        return correspondLimitOrderNo;
    }

    public String getCorrespondOrderNo() {
        return correspondOrderNo;
    }

    public String getOcoNo() {
        return ocoNo;
    }

    public String getTrailingStep() {
        return trailingStep;
    }

    public String getLimitSpread() {
        return limitSpread;
    }

    public String getContingencyCondition() {
        return contingencyCondition;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public String getValidity() {
        return validity;
    }

    public String getGtd() {
        return gtd;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }
}

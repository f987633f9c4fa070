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
    private String withdrawURI;
    private Boolean passwordRequire;
    private List<OrderHistory> orderHistory = new ArrayList<OrderHistory>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public String getSubmittedPrice() {
        return submittedPrice;
    }

    public void setSubmittedPrice(String submittedPrice) {
        this.submittedPrice = submittedPrice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getStopPriceTrigger() {
        return stopPriceTrigger;
    }

    public void setStopPriceTrigger(String stopPriceTrigger) {
        this.stopPriceTrigger = stopPriceTrigger;
    }

    public String getCorrespondLimitOrderNo() {
        return correspondLimitOrderNo;
    }

    public void setCorrespondLimitOrderNo(String correspondLimitOrderNo) {
        this.correspondLimitOrderNo = correspondLimitOrderNo;
    }

    public String getCorrespondOrderNo() {
        return correspondOrderNo;
    }

    public void setCorrespondOrderNo(String correspondOrderNo) {
        this.correspondOrderNo = correspondOrderNo;
    }

    public String getOcoNo() {
        return ocoNo;
    }

    public void setOcoNo(String ocoNo) {
        this.ocoNo = ocoNo;
    }

    public String getTrailingStep() {
        return trailingStep;
    }

    public void setTrailingStep(String trailingStep) {
        this.trailingStep = trailingStep;
    }

    public String getLimitSpread() {
        return limitSpread;
    }

    public void setLimitSpread(String limitSpread) {
        this.limitSpread = limitSpread;
    }

    public String getContingencyCondition() {
        return contingencyCondition;
    }

    public void setContingencyCondition(String contingencyCondition) {
        this.contingencyCondition = contingencyCondition;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getGtd() {
        return gtd;
    }

    public void setGtd(String gtd) {
        this.gtd = gtd;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public void setWithdrawURI(String withdrawURI) {
        this.withdrawURI = withdrawURI;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }

    public void setOrderHistory(List<OrderHistory> orderHistory) {
        this.orderHistory = orderHistory;
    }
}

package com.brivibex.poems.cfdtradeinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade information for one CFD counter. Prices and sizes are the strings the server sends.
 */
public class CFDTradeInfoResponse extends BaseResponse {
    private List<Action> actions = new ArrayList<Action>();
    private String ask;
    private String availCash;
    private String bid;
    private List<BidSize> bidSize = new ArrayList<BidSize>();
    private String closingAuctionPrice;
    private String creditLimit;
    private String currency;
    private String exchange;
    private String fxQuantityMultiplierMini;
    private String lastDone;
    private String lotSize;
    private String market;
    private String multiplier;
    private List<OrderType> orderTypes = new ArrayList<OrderType>();
    private Boolean passwordRequire;
    private String requireMargin;

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getAvailCash() {
        return availCash;
    }

    public void setAvailCash(String availCash) {
        this.availCash = availCash;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public List<BidSize> getBidSize() {
        return bidSize;
    }

    public void setBidSize(List<BidSize> bidSize) {
        this.bidSize = bidSize;
    }

    public String getClosingAuctionPrice() {
        return closingAuctionPrice;
    }

    public void setClosingAuctionPrice(String closingAuctionPrice) {
        this.closingAuctionPrice = closingAuctionPrice;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getFxQuantityMultiplierMini() {
        return fxQuantityMultiplierMini;
    }

    public void setFxQuantityMultiplierMini(String fxQuantityMultiplierMini) {
        this.fxQuantityMultiplierMini = fxQuantityMultiplierMini;
    }

    public String getLastDone() {
        return lastDone;
    }

    public void setLastDone(String lastDone) {
        this.lastDone = lastDone;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<OrderType> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public String getRequireMargin() {
        return requireMargin;
    }

    public void setRequireMargin(String requireMargin) {
        this.requireMargin = requireMargin;
    }
}

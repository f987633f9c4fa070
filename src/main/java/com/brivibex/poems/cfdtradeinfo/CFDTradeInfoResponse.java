/*
 * Carries the trade information for one CFD counter on top of BaseResponse: allowed actions and
 * order types, bid and ask, last done and closing auction prices, price-step bands, lot size,
 * multipliers, cash and credit figures, and whether a password is required. Each OrderType nests
 * its own durations, operators, trigger types, spread band and step band. The list fields are
 * created empty and returned as the same objects.
 */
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
    /**
     * Each BidSize gives a price band and its step; the bands are kept in the order received, and
     * nothing here sorts them or checks for gaps.
     */
    private List<BidSize> bidSize = new ArrayList<BidSize>();
    private String closingAuctionPrice;
    private String creditLimit;
    private String currency;
    private String exchange;
    private String fxQuantityMultiplierMini;
    private String lastDone;
    /**
     * Lot size and the multipliers are text and must be parsed before they are used in any
     * arithmetic.
     */
    private String lotSize;
    private String market;
    private String multiplier;
    private List<OrderType> orderTypes = new ArrayList<OrderType>();
    /**
     * Boxed Boolean that is null when absent; test it with Boolean.TRUE.equals instead of unboxing
     * it.
     */
    private Boolean passwordRequire;
    private String requireMargin;

    public List<Action> getActions() {
        return actions;
    }

    public String getAsk() {
        return ask;
    }

    public String getAvailCash() {
        return availCash;
    }

    public String getBid() {
        return bid;
    }

    public List<BidSize> getBidSize() {
        return bidSize;
    }

    public String getClosingAuctionPrice() {
        return closingAuctionPrice;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFxQuantityMultiplierMini() {
        return fxQuantityMultiplierMini;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getLotSize() {
        return lotSize;
    }

    public String getMarket() {
        return market;
    }

    public String getMultiplier() {
        return multiplier;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public String getRequireMargin() {
        return requireMargin;
    }
}

package com.brivibex.poems.fxtradeinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade information of one FX or FXMN contract (and, as FTTradeInfoResponse, of an FT one): its
 * order types, expiries, lot size, price step and margins per unit.
 */
public class FXTradeInfoResponse extends BaseResponse {
    private String symbol;
    private String exchange;
    private String currency;
    private String lotSize;
    private String minQuantity;
    private Double bidSize;
    private Integer noOfDecimalDisplay;
    private String initialMargin;
    private String maintenanceMargin;
    private Boolean passwordRequire;
    private List<OrderType> orderTypes = new ArrayList<OrderType>();
    private List<Expiry> expiries = new ArrayList<Expiry>();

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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public Double getBidSize() {
        return bidSize;
    }

    public void setBidSize(Double bidSize) {
        this.bidSize = bidSize;
    }

    public Integer getNoOfDecimalDisplay() {
        return noOfDecimalDisplay;
    }

    public void setNoOfDecimalDisplay(Integer noOfDecimalDisplay) {
        this.noOfDecimalDisplay = noOfDecimalDisplay;
    }

    public String getInitialMargin() {
        return initialMargin;
    }

    public void setInitialMargin(String initialMargin) {
        this.initialMargin = initialMargin;
    }

    public String getMaintenanceMargin() {
        return maintenanceMargin;
    }

    public void setMaintenanceMargin(String maintenanceMargin) {
        this.maintenanceMargin = maintenanceMargin;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<OrderType> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public List<Expiry> getExpiries() {
        return expiries;
    }

    public void setExpiries(List<Expiry> expiries) {
        this.expiries = expiries;
    }
}

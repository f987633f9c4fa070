/*
 * Holds the trade information of one contract directly on the response rather than in a data
 * object, with prices and sizes as strings, a decimal count, and lists of order types and
 * expiries. Only getters exist, so the scalar fields stay null unless set by reflection, while the
 * two lists start empty.
 */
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
    /**
     * A Double, while lotSize and minQuantity are strings, so comparing them needs parsing on one
     * side.
     */
    private Double bidSize;
    private Integer noOfDecimalDisplay;
    private String initialMargin;
    private String maintenanceMargin;
    /**
     * Named passwordRequire here but passwordRequired in the other data classes, so code reading
     * both must use each name as it stands.
     */
    private Boolean passwordRequire;
    private List<OrderType> orderTypes = new ArrayList<OrderType>();
    private List<Expiry> expiries = new ArrayList<Expiry>();

    public String getSymbol() {
        return symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLotSize() {
        return lotSize;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public Double getBidSize() {
        return bidSize;
    }

    public Integer getNoOfDecimalDisplay() {
        return noOfDecimalDisplay;
    }

    public String getInitialMargin() {
        return initialMargin;
    }

    public String getMaintenanceMargin() {
        return maintenanceMargin;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public List<Expiry> getExpiries() {
        return expiries;
    }
}

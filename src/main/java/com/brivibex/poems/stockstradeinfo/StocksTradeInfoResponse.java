/*
 * Holds the trading details for one security as a mutable bean extending BaseResponse. It has one
 * private field per value, each with a plain getter and setter that store and return it unchanged.
 * Unlike the order-details bean, prices here are Double and lot sizes Integer. Four collections
 * start as empty lists and every other field starts as null.
 */
package com.brivibex.poems.stockstradeinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StocksTradeInfoResponse extends BaseResponse {
    /**
     * All four lists are created empty so a fresh object can be looped over at once. Their setters
     * can still swap in null, after which a loop over the getter's result throws
     * NullPointerException.
     */
    private List<Action> actions = new ArrayList<Action>();
    private List<BidSize> bidSizes = new ArrayList<BidSize>();
    private Integer buyLotSize;
    /**
     * Prices and limits are Double, so binary floating point applies: 0.1 + 0.2 gives
     * 0.30000000000000004. A money comparison or sum may therefore need BigDecimal or rounding.
     */
    private Double closingAuctionPrice;
    private String companyCode;
    private String companyName;
    private String counterID;
    private String currency;
    private String delayedIndicator;
    private String exchange;
    private String expireDate;
    /**
     * forceKeyEligible and isOptPreMarket are Integer, while isPreMarket and isOptMultiCurrency
     * are Boolean. The first two need a numeric test such as equals(1), and all four may be null.
     */
    private Integer forceKeyEligible;
    private String forceKeyInfo;
    private String forceKeyLink;
    private Boolean isOptMultiCurrency;
    private Integer isOptPreMarket;
    private Boolean isPreMarket;
    private Double lastDone;
    /**
     * Three separate lot sizes are kept, and nothing in this class makes buyLotSize or sellLotSize
     * equal lotSize. Unboxing a null Integer into an int throws NullPointerException.
     */
    private Integer lotSize;
    private Double lowerLimit;
    private String market;
    private Boolean passwordRequire;
    private List<PaymentMode> paymentMode = new ArrayList<PaymentMode>();
    private String rdsDisclaimer;
    private String securitySubType;
    private String securityType;
    private Integer sellLotSize;
    private List<SettlementCurrency> settlementCurrency = new ArrayList<SettlementCurrency>();
    /**
     * Typed as Object, so this field can hold a value of any type. Callers must check its runtime
     * type with instanceof before casting, or a ClassCastException follows.
     */
    private Object stockCode;
    private String symbol;
    private Boolean twoFARequire;
    private Double upperLimit;

    /**
     * Returns the live list rather than a copy, so changes made through the result affect this
     * object.
     */
    public List<Action> getActions() {
        return actions;
    }

    public List<BidSize> getBidSizes() {
        return bidSizes;
    }

    public Integer getBuyLotSize() {
        return buyLotSize;
    }

    public Double getClosingAuctionPrice() {
        return closingAuctionPrice;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDelayedIndicator() {
        return delayedIndicator;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Integer getForceKeyEligible() {
        return forceKeyEligible;
    }

    public String getForceKeyInfo() {
        return forceKeyInfo;
    }

    public String getForceKeyLink() {
        return forceKeyLink;
    }

    /**
     * The Boolean return type means JavaBeans reads this as the property isOptMultiCurrency via
     * the get prefix, not as optMultiCurrency.
     */
    public Boolean getIsOptMultiCurrency() {
        return isOptMultiCurrency;
    }

    public Integer getIsOptPreMarket() {
        return isOptPreMarket;
    }

    public Boolean getIsPreMarket() {
        return isPreMarket;
    }

    public Double getLastDone() {
        return lastDone;
    }

    public Integer getLotSize() {
        return lotSize;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public String getMarket() {
        return market;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public List<PaymentMode> getPaymentMode() {
        return paymentMode;
    }

    public String getRdsDisclaimer() {
        return rdsDisclaimer;
    }

    public String getSecuritySubType() {
        return securitySubType;
    }

    public String getSecurityType() {
        return securityType;
    }

    public Integer getSellLotSize() {
        return sellLotSize;
    }

    public List<SettlementCurrency> getSettlementCurrency() {
        return settlementCurrency;
    }

    public Object getStockCode() {
        return stockCode;
    }

    public String getSymbol() {
        return symbol;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setBidSizes(List<BidSize> bidSizes) {
        this.bidSizes = bidSizes;
    }

    public void setBuyLotSize(Integer buyLotSize) {
        this.buyLotSize = buyLotSize;
    }

    public void setClosingAuctionPrice(Double closingAuctionPrice) {
        this.closingAuctionPrice = closingAuctionPrice;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDelayedIndicator(String delayedIndicator) {
        this.delayedIndicator = delayedIndicator;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setForceKeyEligible(Integer forceKeyEligible) {
        this.forceKeyEligible = forceKeyEligible;
    }

    public void setForceKeyInfo(String forceKeyInfo) {
        this.forceKeyInfo = forceKeyInfo;
    }

    public void setForceKeyLink(String forceKeyLink) {
        this.forceKeyLink = forceKeyLink;
    }

    public void setIsOptMultiCurrency(Boolean isOptMultiCurrency) {
        this.isOptMultiCurrency = isOptMultiCurrency;
    }

    public void setIsOptPreMarket(Integer isOptPreMarket) {
        this.isOptPreMarket = isOptPreMarket;
    }

    public void setIsPreMarket(Boolean isPreMarket) {
        this.isPreMarket = isPreMarket;
    }

    public void setLastDone(Double lastDone) {
        this.lastDone = lastDone;
    }

    public void setLotSize(Integer lotSize) {
        this.lotSize = lotSize;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public void setPaymentMode(List<PaymentMode> paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRdsDisclaimer(String rdsDisclaimer) {
        this.rdsDisclaimer = rdsDisclaimer;
    }

    public void setSecuritySubType(String securitySubType) {
        this.securitySubType = securitySubType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setSellLotSize(Integer sellLotSize) {
        this.sellLotSize = sellLotSize;
    }

    public void setSettlementCurrency(List<SettlementCurrency> settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    /**
     * Stores any object reference with no type or null check. A later getStockCode returns that
     * same reference.
     */
    public void setStockCode(Object stockCode) {
        this.stockCode = stockCode;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }

    /**
     * No check keeps upperLimit at or above lowerLimit. An upper limit of 10.0 with a lower limit
     * of 12.5 is stored as readily as the reverse.
     */
    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

}

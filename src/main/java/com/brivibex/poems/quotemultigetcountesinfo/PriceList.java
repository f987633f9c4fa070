/*
 * Describes one priced counter entry as a mutable bean. Each piece of market, dealing and return
 * data sits in a private field with a plain getter and setter. Unlike the response classes
 * alongside it, it extends nothing, so it holds only these fields. Values pass through unchanged:
 * strings stay text, the single Boolean can be null, and no field is computed from another.
 */
package com.brivibex.poems.quotemultigetcountesinfo;

/**
 * Instances have only the implicit no-argument constructor, so they are built empty and filled
 * field by field through the setters.
 */
public class PriceList {
    private String symbol;
    private String asset;
    /**
     * dealingDate is a plain string with no date format enforced. Parsing and time-zone handling
     * fall to the code that reads it.
     */
    private String dealingDate;
    private String product;
    private String counterName;
    private String lastDone;
    /**
     * Return figures are text as supplied. A caller computing with them must parse them and cope
     * with null or non-numeric content.
     */
    private String oneYearReturn;
    private String threeYearReturn;
    /**
     * isPreMarket is the only Boolean here and can be null as well as true or false. The premarket
     * fields that follow are set independently of it, and of lastDone and change.
     */
    private Boolean isPreMarket;
    private String premarketChange;
    private String premarketLastDone;
    private String premarketChangePercent;
    private String change;
    private String open;
    private String high;
    private String low;
    private String ask;
    private String bid;
    private String bVolK;
    private String sVolK;
    private String volK;
    private String closingAuctionPrice;
    private String changePercent;
    private String prevClose;
    private String productIcon;
    private String currency;
    /**
     * lotSize, serviceCharge, minInvestment and subInvestment are stored as strings. Nothing
     * checks that they are positive or that one bounds another.
     */
    private String lotSize;
    private String serviceCharge;
    private String minInvestment;
    private String subInvestment;
    private String pmpTopic;
    private String spread;
    private String spTickSize;
    /**
     * The name is spelled delayIndiciator, and its accessors getDelayIndiciator/setDelayIndiciator
     * use the same spelling. Any name-based mapping or caller must match it exactly.
     */
    private String delayIndiciator;
    /**
     * This field is accessed through getCounterID/setCounterID. By JavaBeans decapitalizing, the
     * derived property name is counterID, which matches the field.
     */
    private String counterID;

    public String getAsk() {
        return ask;
    }

    public String getAsset() {
        return asset;
    }

    /**
     * getBVolK yields the JavaBeans property BVolK, not bVolK, because the name after get starts
     * with two capitals. getSVolK likewise yields SVolK.
     */
    public String getBVolK() {
        return bVolK;
    }

    public String getBid() {
        return bid;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getClosingAuctionPrice() {
        return closingAuctionPrice;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCounterName() {
        return counterName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDealingDate() {
        return dealingDate;
    }

    public String getDelayIndiciator() {
        return delayIndiciator;
    }

    public String getHigh() {
        return high;
    }


    public String getLastDone() {
        return lastDone;
    }

    public String getLotSize() {
        return lotSize;
    }

    public String getLow() {
        return low;
    }

    public String getMinInvestment() {
        return minInvestment;
    }

    public String getOneYearReturn() {
        return oneYearReturn;
    }

    public String getOpen() {
        return open;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getSVolK() {
        return sVolK;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getSpTickSize() {
        return spTickSize;
    }

    public String getSpread() {
        return spread;
    }

    public String getSubInvestment() {
        return subInvestment;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getThreeYearReturn() {
        return threeYearReturn;
    }

    public String getVolK() {
        return volK;
    }


    public String getPremarketChange() {
        return premarketChange;
    }

    public String getPremarketChangePercent() {
        return premarketChangePercent;
    }

    public String getPremarketLastDone() {
        return premarketLastDone;
    }

    /**
     * Returns the wrapper as stored, so null here means the value was never set or was set to
     * null.
     */
    public Boolean getIsPreMarket() {
        return isPreMarket;
    }

    /**
     * Every setter assigns its argument straight to the field, including null or empty strings. No
     * copy is needed, since String and Boolean are immutable.
     */
    public void setAsk(String value) {
        this.ask = value;
    }

    public void setAsset(String value) {
        this.asset = value;
    }

    public void setBVolK(String value) {
        this.bVolK = value;
    }

    public void setBid(String value) {
        this.bid = value;
    }

    public void setChange(String value) {
        this.change = value;
    }

    public void setChangePercent(String value) {
        this.changePercent = value;
    }

    public void setClosingAuctionPrice(String value) {
        this.closingAuctionPrice = value;
    }

    public void setCounterID(String value) {
        this.counterID = value;
    }

    public void setCounterName(String value) {
        this.counterName = value;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public void setDealingDate(String value) {
        this.dealingDate = value;
    }

    public void setDelayIndiciator(String value) {
        this.delayIndiciator = value;
    }

    public void setHigh(String value) {
        this.high = value;
    }

    public void setIsPreMarket(Boolean value) {
        this.isPreMarket = value;
    }

    public void setLastDone(String value) {
        this.lastDone = value;
    }

    public void setLotSize(String value) {
        this.lotSize = value;
    }

    public void setLow(String value) {
        this.low = value;
    }

    public void setMinInvestment(String value) {
        this.minInvestment = value;
    }

    public void setOneYearReturn(String value) {
        this.oneYearReturn = value;
    }

    public void setOpen(String value) {
        this.open = value;
    }

    public void setPmpTopic(String value) {
        this.pmpTopic = value;
    }

    public void setPremarketChange(String value) {
        this.premarketChange = value;
    }

    public void setPremarketChangePercent(String value) {
        this.premarketChangePercent = value;
    }

    public void setPremarketLastDone(String value) {
        this.premarketLastDone = value;
    }

    public void setPrevClose(String value) {
        this.prevClose = value;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    public void setProductIcon(String value) {
        this.productIcon = value;
    }

    public void setSVolK(String value) {
        this.sVolK = value;
    }

    public void setServiceCharge(String value) {
        this.serviceCharge = value;
    }

    public void setSpTickSize(String value) {
        this.spTickSize = value;
    }

    public void setSpread(String value) {
        this.spread = value;
    }

    public void setSubInvestment(String value) {
        this.subInvestment = value;
    }

    public void setSymbol(String value) {
        this.symbol = value;
    }

    public void setThreeYearReturn(String value) {
        this.threeYearReturn = value;
    }

    public void setVolK(String value) {
        this.volK = value;
    }

}

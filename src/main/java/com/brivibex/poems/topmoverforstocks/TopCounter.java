/*
 * Holds one row of market data as a mutable bean: text values are stored exactly as given, and
 * yes/no flags use the Boolean wrapper. Every field is private and starts as null, because the
 * class declares no constructor and so gets Java's implicit no-argument one. Callers fill fields
 * through the setters and read them back through the matching getters. No method parses, validates
 * or derives anything, and no field's value depends on another's.
 */
package com.brivibex.poems.topmoverforstocks;

/**
 * Has no synchronization, so threads that share one instance must coordinate writes and reads
 * themselves. Instances have no equals or hashCode of their own and compare by identity.
 */
public class TopCounter {

    /**
     * Each String field holds text verbatim, so a number arrives and leaves as text. Code that
     * needs to compare or add values must parse them itself and must handle null or empty text.
     */
    private String ask;
    private String bVolK;
    private String bid;
    private String change;
    private String changePercent;
    private String closingAuctionPrice;
    private String counterID;
    /**
     * Kept apart from counterID: the two names differ only in case, and each has its own getter
     * and setter. Writing one through its setter leaves the other unchanged.
     */
    private String CounterId;
    private String counterName;
    private String delayIndiciator;
    private String heatMap;
    private String high;
    private String ipoPrice;
    /**
     * The Boolean flags are objects, not primitives, so each one has three states: null (never set
     * or cleared), TRUE and FALSE.
     */
    private Boolean isAskRed;
    private Boolean isAskStreamingFlashRequired;
    private Boolean isBVolKRed;
    /**
     * Accessor names copy each field name as it is spelled, including the forms without the letter
     * S. Code that calls these members must use the same spelling.
     */
    private Boolean isBVolktreamingFlashRequired;
    private Boolean isBidRed;
    private Boolean isBidStreamingFlashRequired;
    private Boolean isChangePerRed;
    private Boolean isChangePerStreamingFlashRequired;
    private Boolean isChangeRed;
    private Boolean isChangeStreamingFlashRequired;
    private Boolean isClosingAuctionPriceRed;
    private Boolean isClosingAuctionPriceStreamingFlashRequired;
    private Boolean isHighRed;
    private Boolean isHighStreamingFlashRequired;
    private Boolean isLTPRed;
    private Boolean isLTPStreamingFlashRequired;
    private Boolean isLowRed;
    private Boolean isLowStreamingFlashRequired;
    private Boolean isOpenRed;
    private Boolean isOpentreamingFlashRequired;
    /**
     * Nothing here ties this flag to the premarket text fields or to the regular ones. Setting it
     * true does not change what any other getter returns.
     */
    private Boolean isPreMarket;
    private Boolean isPrevRed;
    private Boolean isPrevStreamingFlashRequired;
    private Boolean isSVolKRed;
    private Boolean isSVolkStreamingFlashRequired;
    private Boolean isVolkRed;
    private Boolean isVolkStreamingFlashRequired;
    private String lastDone;
    private String low;
    private String market;
    private String open;
    private String pmpFeedCode;
    private String pmpTopic;
    /**
     * The premarket values are stored beside change, changePercent and lastDone, not in place of
     * them. A caller that wants the premarket figure must read these fields explicitly.
     */
    private String premarketChange;
    private String premarketChangePercent;
    private String premarketLastDone;
    private String prevClose;
    private String product;
    private String productIcon;
    private String sVolK;
    private String symbol;
    private String volK;

    /**
     * Each getter returns the stored reference unchanged, or null if the field was never set.
     * Strings are immutable, so a caller cannot change the stored text through the returned value.
     */
    public String getAsk() {
        return ask;
    }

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

    /**
     * Returns the CounterId field, not counterID. If only setCounterID("X1") was called, this
     * still returns null, while getCounterID returns "X1".
     */
    public String getCounterId() {
        return CounterId;
    }

    public String getCounterName() {
        return counterName;
    }

    public String getDelayIndiciator() {
        return delayIndiciator;
    }

    public String getHeatMap() {
        return heatMap;
    }

    public String getHigh() {
        return high;
    }

    public String getIpoPrice() {
        return ipoPrice;
    }

    /**
     * Boolean getters can return null. Writing if (row.getIsAskRed()) auto-unboxes the result and
     * throws NullPointerException when the flag was never set.
     * Boolean.TRUE.equals(row.getIsAskRed()) treats null as false instead.
     */
    public Boolean getIsAskRed() {
        return isAskRed;
    }

    public Boolean getIsAskStreamingFlashRequired() {
        return isAskStreamingFlashRequired;
    }

    public Boolean getIsBVolKRed() {
        return isBVolKRed;
    }

    public Boolean getIsBVolktreamingFlashRequired() {
        return isBVolktreamingFlashRequired;
    }

    public Boolean getIsBidRed() {
        return isBidRed;
    }

    public Boolean getIsBidStreamingFlashRequired() {
        return isBidStreamingFlashRequired;
    }

    public Boolean getIsChangePerRed() {
        return isChangePerRed;
    }

    public Boolean getIsChangePerStreamingFlashRequired() {
        return isChangePerStreamingFlashRequired;
    }

    public Boolean getIsChangeRed() {
        return isChangeRed;
    }

    public Boolean getIsChangeStreamingFlashRequired() {
        return isChangeStreamingFlashRequired;
    }

    public Boolean getIsClosingAuctionPriceRed() {
        return isClosingAuctionPriceRed;
    }

    public Boolean getIsClosingAuctionPriceStreamingFlashRequired() {
        return isClosingAuctionPriceStreamingFlashRequired;
    }

    public Boolean getIsHighRed() {
        return isHighRed;
    }

    public Boolean getIsHighStreamingFlashRequired() {
        return isHighStreamingFlashRequired;
    }

    public Boolean getIsLTPRed() {
        return isLTPRed;
    }

    public Boolean getIsLTPStreamingFlashRequired() {
        return isLTPStreamingFlashRequired;
    }

    public Boolean getIsLowRed() {
        return isLowRed;
    }

    public Boolean getIsLowStreamingFlashRequired() {
        return isLowStreamingFlashRequired;
    }

    public Boolean getIsOpenRed() {
        return isOpenRed;
    }

    public Boolean getIsOpentreamingFlashRequired() {
        return isOpentreamingFlashRequired;
    }

    /**
     * Returns null until setIsPreMarket is called, so a caller has to choose how to treat the
     * unset case, separately from an explicit FALSE.
     */
    public Boolean getIsPreMarket() {
        return isPreMarket;
    }

    public Boolean getIsPrevRed() {
        return isPrevRed;
    }

    public Boolean getIsPrevStreamingFlashRequired() {
        return isPrevStreamingFlashRequired;
    }

    public Boolean getIsSVolKRed() {
        return isSVolKRed;
    }

    public Boolean getIsSVolkStreamingFlashRequired() {
        return isSVolkStreamingFlashRequired;
    }

    public Boolean getIsVolkRed() {
        return isVolkRed;
    }

    public Boolean getIsVolkStreamingFlashRequired() {
        return isVolkStreamingFlashRequired;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getLow() {
        return low;
    }

    public String getMarket() {
        return market;
    }

    public String getOpen() {
        return open;
    }

    public String getPmpFeedCode() {
        return pmpFeedCode;
    }

    public String getPmpTopic() {
        return pmpTopic;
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

    public String getSymbol() {
        return symbol;
    }

    public String getVolK() {
        return volK;
    }

    /**
     * Setters store the argument as given: null and empty text are accepted, and a later call
     * replaces the earlier value. No setter touches any field other than its own.
     */
    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setBVolK(String bVolK) {
        this.bVolK = bVolK;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setChange(String change) {
        this.change = change;
    }

    /**
     * Does not recompute change, and setChange does not recompute this field either. After
     * setChange("1.5") and setChangePercent("9"), both getters return exactly those strings, even
     * if they disagree.
     */
    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public void setClosingAuctionPrice(String closingAuctionPrice) {
        this.closingAuctionPrice = closingAuctionPrice;
    }

    /**
     * Writes only counterID. After setCounterID("A") followed by setCounterId("B"), getCounterID
     * returns "A" and getCounterId returns "B".
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    /**
     * Assigns without this because the field's capital C makes its name different from the
     * parameter counterId, so the bare name already refers to the field.
     */
    public void setCounterId(String counterId) {
        CounterId = counterId;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public void setDelayIndiciator(String delayIndiciator) {
        this.delayIndiciator = delayIndiciator;
    }

    public void setHeatMap(String heatMap) {
        this.heatMap = heatMap;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setIpoPrice(String ipoPrice) {
        this.ipoPrice = ipoPrice;
    }

    /**
     * Passing null puts the flag back into the unset state, and later unboxing of the getter's
     * result would then throw.
     */
    public void setIsAskRed(Boolean isAskRed) {
        this.isAskRed = isAskRed;
    }

    public void setIsAskStreamingFlashRequired(Boolean isAskStreamingFlashRequired) {
        this.isAskStreamingFlashRequired = isAskStreamingFlashRequired;
    }

    public void setIsBVolKRed(Boolean isBVolKRed) {
        this.isBVolKRed = isBVolKRed;
    }

    public void setIsBVolktreamingFlashRequired(Boolean isBVolktreamingFlashRequired) {
        this.isBVolktreamingFlashRequired = isBVolktreamingFlashRequired;
    }

    public void setIsBidRed(Boolean isBidRed) {
        this.isBidRed = isBidRed;
    }

    public void setIsBidStreamingFlashRequired(Boolean isBidStreamingFlashRequired) {
        this.isBidStreamingFlashRequired = isBidStreamingFlashRequired;
    }

    public void setIsChangePerRed(Boolean isChangePerRed) {
        this.isChangePerRed = isChangePerRed;
    }

    public void setIsChangePerStreamingFlashRequired(Boolean isChangePerStreamingFlashRequired) {
        this.isChangePerStreamingFlashRequired = isChangePerStreamingFlashRequired;
    }

    public void setIsChangeRed(Boolean isChangeRed) {
        this.isChangeRed = isChangeRed;
    }

    public void setIsChangeStreamingFlashRequired(Boolean isChangeStreamingFlashRequired) {
        this.isChangeStreamingFlashRequired = isChangeStreamingFlashRequired;
    }

    public void setIsClosingAuctionPriceRed(Boolean isClosingAuctionPriceRed) {
        this.isClosingAuctionPriceRed = isClosingAuctionPriceRed;
    }

    public void setIsClosingAuctionPriceStreamingFlashRequired(Boolean isClosingAuctionPriceStreamingFlashRequired) {
        this.isClosingAuctionPriceStreamingFlashRequired = isClosingAuctionPriceStreamingFlashRequired;
    }

    public void setIsHighRed(Boolean isHighRed) {
        this.isHighRed = isHighRed;
    }

    public void setIsHighStreamingFlashRequired(Boolean isHighStreamingFlashRequired) {
        this.isHighStreamingFlashRequired = isHighStreamingFlashRequired;
    }

    public void setIsLTPRed(Boolean isLTPRed) {
        this.isLTPRed = isLTPRed;
    }

    public void setIsLTPStreamingFlashRequired(Boolean isLTPStreamingFlashRequired) {
        this.isLTPStreamingFlashRequired = isLTPStreamingFlashRequired;
    }

    public void setIsLowRed(Boolean isLowRed) {
        this.isLowRed = isLowRed;
    }

    public void setIsLowStreamingFlashRequired(Boolean isLowStreamingFlashRequired) {
        this.isLowStreamingFlashRequired = isLowStreamingFlashRequired;
    }

    public void setIsOpenRed(Boolean isOpenRed) {
        this.isOpenRed = isOpenRed;
    }

    public void setIsOpentreamingFlashRequired(Boolean isOpentreamingFlashRequired) {
        this.isOpentreamingFlashRequired = isOpentreamingFlashRequired;
    }

    /**
     * Stores only the flag. The regular and premarket value fields keep whatever they held before,
     * and getters go on returning them unchanged.
     */
    public void setIsPreMarket(Boolean isPreMarket) {
        this.isPreMarket = isPreMarket;
    }

    public void setIsPrevRed(Boolean isPrevRed) {
        this.isPrevRed = isPrevRed;
    }

    public void setIsPrevStreamingFlashRequired(Boolean isPrevStreamingFlashRequired) {
        this.isPrevStreamingFlashRequired = isPrevStreamingFlashRequired;
    }

    public void setIsSVolKRed(Boolean isSVolKRed) {
        this.isSVolKRed = isSVolKRed;
    }

    public void setIsSVolkStreamingFlashRequired(Boolean isSVolkStreamingFlashRequired) {
        this.isSVolkStreamingFlashRequired = isSVolkStreamingFlashRequired;
    }

    public void setIsVolkRed(Boolean isVolkRed) {
        this.isVolkRed = isVolkRed;
    }

    public void setIsVolkStreamingFlashRequired(Boolean isVolkStreamingFlashRequired) {
        this.isVolkStreamingFlashRequired = isVolkStreamingFlashRequired;
    }

    /**
     * Independent of premarketLastDone. Setting one leaves the other as it was, so after
     * setLastDone("10") alone, getPremarketLastDone still returns null.
     */
    public void setLastDone(String lastDone) {
        this.lastDone = lastDone;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setPmpFeedCode(String pmpFeedCode) {
        this.pmpFeedCode = pmpFeedCode;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    public void setPremarketChange(String premarketChange) {
        this.premarketChange = premarketChange;
    }

    public void setPremarketChangePercent(String premarketChangePercent) {
        this.premarketChangePercent = premarketChangePercent;
    }

    public void setPremarketLastDone(String premarketLastDone) {
        this.premarketLastDone = premarketLastDone;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setSVolK(String sVolK) {
        this.sVolK = sVolK;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Like every setter here, this stores the text as given without checking its format, so "",
     * "abc" and null are all kept as they are.
     */
    public void setVolK(String volK) {
        this.volK = volK;
    }
}

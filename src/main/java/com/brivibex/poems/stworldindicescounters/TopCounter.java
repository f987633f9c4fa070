package com.brivibex.poems.stworldindicescounters;

/**
 * One row of quote values for a counter. Prices, changes and volumes are text exactly as set. The
 * Boolean fields are wrappers, so each may be null, and unboxing a null one into a boolean throws
 * NullPointerException. Nothing here keeps any field in step with another.
 */
public class TopCounter {

    private String ask;
    private String bVolK;
    private String bid;
    /**
     * change and changePercent are stored as given, not computed from lastDone and prevClose.
     * Updating a price leaves them unchanged.
     */
    private String change;
    private String changePercent;
    /**
     * counterID and CounterId differ only in case but are two separate fields with separate
     * accessors. Setting one leaves the other unchanged, so code reading one does not see a value
     * written through the other.
     */
    private String counterID;
    /**
     * This capitalized field is reached only through getCounterId and setCounterId, not through
     * getCounterID and setCounterID.
     */
    private String CounterId;
    private String counterName;
    /**
     * Spelled delayIndiciator here, unlike delayIndicator in the holdings row. Its accessors carry
     * the same spelling, so code written against one class does not compile against the other.
     */
    private String delayIndiciator;
    private String heatMap;
    private String high;
    /**
     * The flags come in pairs per name prefix: Ask, BVolK, Bid, ChangePer, Change, High, LTP, Low,
     * Open, Prev, SVolK and Volk, each with a ...Red and a ...StreamingFlashRequired flag. Every
     * flag is stored on its own, and nothing here ties it to its partner or to any text value.
     */
    private Boolean isAskRed;
    private Boolean isAskStreamingFlashRequired;
    private Boolean isBVolKRed;
    /**
     * The name reads Volktreaming as it stands. The getter and setter share that spelling, so a
     * rename has to change all three together.
     */
    private Boolean isBVolktreamingFlashRequired;
    private Boolean isBidRed;
    private Boolean isBidStreamingFlashRequired;
    private Boolean isChangePerRed;
    private Boolean isChangePerStreamingFlashRequired;
    private Boolean isChangeRed;
    private Boolean isChangeStreamingFlashRequired;
    private Boolean isHighRed;
    private Boolean isHighStreamingFlashRequired;
    private Boolean isLTPRed;
    private Boolean isLTPStreamingFlashRequired;
    private Boolean isLowRed;
    private Boolean isLowStreamingFlashRequired;
    private Boolean isOpenRed;
    /**
     * The name reads Opentreaming as it stands. As with the BVolK flag, the field, getter and
     * setter must be renamed together.
     */
    private Boolean isOpentreamingFlashRequired;
    private Boolean isPrevRed;
    private Boolean isPrevStreamingFlashRequired;
    private Boolean isSVolKRed;
    /**
     * This flag uses a lower-case k, while isSVolKRed uses an upper-case K. Searching for one
     * spelling misses the other.
     */
    private Boolean isSVolkStreamingFlashRequired;
    /**
     * Both Volk flags use a lower-case k, while the value field below is volK.
     */
    private Boolean isVolkRed;
    private Boolean isVolkStreamingFlashRequired;
    private String lastDone;
    private String low;
    private String market;
    private String open;
    private String pmpFeedCode;
    /**
     * pmpTopic exists both on each counter and on STWorldIndicesCountersResponse. The two are
     * stored separately, and nothing here copies one into the other.
     */
    private String pmpTopic;
    private String prevClose;
    private String product;
    private String productIcon;
    /**
     * sVolK and bVolK begin with a single lower-case letter. Their accessors upper-case it, as in
     * getSVolK and getBVolK.
     */
    private String sVolK;
    private String symbol;
    private String volK;

    /**
     * 
     * @return
     *     The ask
     */
    public String getAsk() {
        return ask;
    }

    /**
     * 
     * @return
     *     The bVolK
     */
    public String getBVolK() {
        return bVolK;
    }

    /**
     * 
     * @return
     *     The bid
     */
    public String getBid() {
        return bid;
    }

    /**
     * 
     * @return
     *     The change
     */
    public String getChange() {
        return change;
    }

    /**
     * 
     * @return
     *     The changePercent
     */
    public String getChangePercent() {
        return changePercent;
    }

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        // Reads only the field spelled counterID, never CounterId.
        return counterID;
    }

    /**
     * 
     * @return
     *     The CounterId
     */
    public String getCounterId() {
        // Reads only CounterId, never counterID.
        return CounterId;
    }

    /**
     * 
     * @return
     *     The counterName
     */
    public String getCounterName() {
        return counterName;
    }

    /**
     * 
     * @return
     *     The delayIndiciator
     */
    public String getDelayIndiciator() {
        return delayIndiciator;
    }

    /**
     * 
     * @return
     *     The heatMap
     */
    public String getHeatMap() {
        return heatMap;
    }

    /**
     * 
     * @return
     *     The high
     */
    public String getHigh() {
        return high;
    }

    /**
     * 
     * @return
     *     The isAskRed
     */
    public Boolean getIsAskRed() {
        // Returns the wrapper as stored, so null when never set. This holds for every Boolean
        // getter here; compare with Boolean.TRUE.equals(...) rather than unboxing.
        return isAskRed;
    }

    /**
     * 
     * @return
     *     The isAskStreamingFlashRequired
     */
    public Boolean getIsAskStreamingFlashRequired() {
        return isAskStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isBVolKRed
     */
    public Boolean getIsBVolKRed() {
        return isBVolKRed;
    }

    /**
     * 
     * @return
     *     The isBVolktreamingFlashRequired
     */
    public Boolean getIsBVolktreamingFlashRequired() {
        return isBVolktreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isBidRed
     */
    public Boolean getIsBidRed() {
        return isBidRed;
    }

    /**
     * 
     * @return
     *     The isBidStreamingFlashRequired
     */
    public Boolean getIsBidStreamingFlashRequired() {
        return isBidStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isChangePerRed
     */
    public Boolean getIsChangePerRed() {
        return isChangePerRed;
    }

    /**
     * 
     * @return
     *     The isChangePerStreamingFlashRequired
     */
    public Boolean getIsChangePerStreamingFlashRequired() {
        return isChangePerStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isChangeRed
     */
    public Boolean getIsChangeRed() {
        return isChangeRed;
    }

    /**
     * 
     * @return
     *     The isChangeStreamingFlashRequired
     */
    public Boolean getIsChangeStreamingFlashRequired() {
        return isChangeStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isHighRed
     */
    public Boolean getIsHighRed() {
        return isHighRed;
    }

    /**
     * 
     * @return
     *     The isHighStreamingFlashRequired
     */
    public Boolean getIsHighStreamingFlashRequired() {
        return isHighStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isLTPRed
     */
    public Boolean getIsLTPRed() {
        return isLTPRed;
    }

    /**
     * 
     * @return
     *     The isLTPStreamingFlashRequired
     */
    public Boolean getIsLTPStreamingFlashRequired() {
        return isLTPStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isLowRed
     */
    public Boolean getIsLowRed() {
        return isLowRed;
    }

    /**
     * 
     * @return
     *     The isLowStreamingFlashRequired
     */
    public Boolean getIsLowStreamingFlashRequired() {
        return isLowStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isOpenRed
     */
    public Boolean getIsOpenRed() {
        return isOpenRed;
    }

    /**
     * 
     * @return
     *     The isOpentreamingFlashRequired
     */
    public Boolean getIsOpentreamingFlashRequired() {
        return isOpentreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isPrevRed
     */
    public Boolean getIsPrevRed() {
        return isPrevRed;
    }

    /**
     * 
     * @return
     *     The isPrevStreamingFlashRequired
     */
    public Boolean getIsPrevStreamingFlashRequired() {
        return isPrevStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isSVolKRed
     */
    public Boolean getIsSVolKRed() {
        return isSVolKRed;
    }

    /**
     * 
     * @return
     *     The isSVolkStreamingFlashRequired
     */
    public Boolean getIsSVolkStreamingFlashRequired() {
        return isSVolkStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The isVolkRed
     */
    public Boolean getIsVolkRed() {
        return isVolkRed;
    }

    /**
     * 
     * @return
     *     The isVolkStreamingFlashRequired
     */
    public Boolean getIsVolkStreamingFlashRequired() {
        return isVolkStreamingFlashRequired;
    }

    /**
     * 
     * @return
     *     The lastDone
     */
    public String getLastDone() {
        return lastDone;
    }

    /**
     * 
     * @return
     *     The low
     */
    public String getLow() {
        return low;
    }

    /**
     * 
     * @return
     *     The market
     */
    public String getMarket() {
        return market;
    }

    /**
     * 
     * @return
     *     The open
     */
    public String getOpen() {
        return open;
    }

    /**
     * 
     * @return
     *     The pmpFeedCode
     */
    public String getPmpFeedCode() {
        return pmpFeedCode;
    }

    /**
     * 
     * @return
     *     The pmpTopic
     */
    public String getPmpTopic() {
        return pmpTopic;
    }

    /**
     * 
     * @return
     *     The prevClose
     */
    public String getPrevClose() {
        return prevClose;
    }

    /**
     * 
     * @return
     *     The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * 
     * @return
     *     The productIcon
     */
    public String getProductIcon() {
        return productIcon;
    }

    /**
     * 
     * @return
     *     The sVolK
     */
    public String getSVolK() {
        return sVolK;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 
     * @return
     *     The volK
     */
    public String getVolK() {
        return volK;
    }

    /**
     * 
     * @param ask
     *     The ask
     */
    public void setAsk(String ask) {
        this.ask = ask;
    }

    /**
     * 
     * @param bVolK
     *     The bVolK
     */
    public void setBVolK(String bVolK) {
        this.bVolK = bVolK;
    }

    /**
     * 
     * @param bid
     *     The bid
     */
    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * 
     * @param change
     *     The change
     */
    public void setChange(String change) {
        this.change = change;
    }

    /**
     * 
     * @param changePercent
     *     The changePercent
     */
    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        // Writes only counterID; CounterId keeps its previous value.
        this.counterID = counterID;
    }

    /**
     * 
     * @param CounterId
     *     The CounterId
     */
    public void setCounterId(String CounterId) {
        // Writes only CounterId; counterID keeps its previous value.
        this.CounterId = CounterId;
    }

    /**
     * 
     * @param counterName
     *     The counterName
     */
    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    /**
     * 
     * @param delayIndiciator
     *     The delayIndiciator
     */
    public void setDelayIndiciator(String delayIndiciator) {
        this.delayIndiciator = delayIndiciator;
    }

    /**
     * 
     * @param heatMap
     *     The heatMap
     */
    public void setHeatMap(String heatMap) {
        this.heatMap = heatMap;
    }

    /**
     * 
     * @param high
     *     The high
     */
    public void setHigh(String high) {
        this.high = high;
    }

    /**
     * 
     * @param isAskRed
     *     The isAskRed
     */
    public void setIsAskRed(Boolean isAskRed) {
        this.isAskRed = isAskRed;
    }

    /**
     * 
     * @param isAskStreamingFlashRequired
     *     The isAskStreamingFlashRequired
     */
    public void setIsAskStreamingFlashRequired(Boolean isAskStreamingFlashRequired) {
        this.isAskStreamingFlashRequired = isAskStreamingFlashRequired;
    }

    /**
     * 
     * @param isBVolKRed
     *     The isBVolKRed
     */
    public void setIsBVolKRed(Boolean isBVolKRed) {
        this.isBVolKRed = isBVolKRed;
    }

    /**
     * 
     * @param isBVolktreamingFlashRequired
     *     The isBVolktreamingFlashRequired
     */
    public void setIsBVolktreamingFlashRequired(Boolean isBVolktreamingFlashRequired) {
        // The setter name keeps the field's spelling, so callers must use this exact name.
        this.isBVolktreamingFlashRequired = isBVolktreamingFlashRequired;
    }

    /**
     * 
     * @param isBidRed
     *     The isBidRed
     */
    public void setIsBidRed(Boolean isBidRed) {
        this.isBidRed = isBidRed;
    }

    /**
     * 
     * @param isBidStreamingFlashRequired
     *     The isBidStreamingFlashRequired
     */
    public void setIsBidStreamingFlashRequired(Boolean isBidStreamingFlashRequired) {
        this.isBidStreamingFlashRequired = isBidStreamingFlashRequired;
    }

    /**
     * 
     * @param isChangePerRed
     *     The isChangePerRed
     */
    public void setIsChangePerRed(Boolean isChangePerRed) {
        this.isChangePerRed = isChangePerRed;
    }

    /**
     * 
     * @param isChangePerStreamingFlashRequired
     *     The isChangePerStreamingFlashRequired
     */
    public void setIsChangePerStreamingFlashRequired(Boolean isChangePerStreamingFlashRequired) {
        this.isChangePerStreamingFlashRequired = isChangePerStreamingFlashRequired;
    }

    /**
     * 
     * @param isChangeRed
     *     The isChangeRed
     */
    public void setIsChangeRed(Boolean isChangeRed) {
        this.isChangeRed = isChangeRed;
    }

    /**
     * 
     * @param isChangeStreamingFlashRequired
     *     The isChangeStreamingFlashRequired
     */
    public void setIsChangeStreamingFlashRequired(Boolean isChangeStreamingFlashRequired) {
        this.isChangeStreamingFlashRequired = isChangeStreamingFlashRequired;
    }

    /**
     * 
     * @param isHighRed
     *     The isHighRed
     */
    public void setIsHighRed(Boolean isHighRed) {
        this.isHighRed = isHighRed;
    }

    /**
     * 
     * @param isHighStreamingFlashRequired
     *     The isHighStreamingFlashRequired
     */
    public void setIsHighStreamingFlashRequired(Boolean isHighStreamingFlashRequired) {
        this.isHighStreamingFlashRequired = isHighStreamingFlashRequired;
    }

    /**
     * 
     * @param isLTPRed
     *     The isLTPRed
     */
    public void setIsLTPRed(Boolean isLTPRed) {
        this.isLTPRed = isLTPRed;
    }

    /**
     * 
     * @param isLTPStreamingFlashRequired
     *     The isLTPStreamingFlashRequired
     */
    public void setIsLTPStreamingFlashRequired(Boolean isLTPStreamingFlashRequired) {
        this.isLTPStreamingFlashRequired = isLTPStreamingFlashRequired;
    }

    /**
     * 
     * @param isLowRed
     *     The isLowRed
     */
    public void setIsLowRed(Boolean isLowRed) {
        this.isLowRed = isLowRed;
    }

    /**
     * 
     * @param isLowStreamingFlashRequired
     *     The isLowStreamingFlashRequired
     */
    public void setIsLowStreamingFlashRequired(Boolean isLowStreamingFlashRequired) {
        this.isLowStreamingFlashRequired = isLowStreamingFlashRequired;
    }

    /**
     * 
     * @param isOpenRed
     *     The isOpenRed
     */
    public void setIsOpenRed(Boolean isOpenRed) {
        this.isOpenRed = isOpenRed;
    }

    /**
     * 
     * @param isOpentreamingFlashRequired
     *     The isOpentreamingFlashRequired
     */
    public void setIsOpentreamingFlashRequired(Boolean isOpentreamingFlashRequired) {
        this.isOpentreamingFlashRequired = isOpentreamingFlashRequired;
    }

    /**
     * 
     * @param isPrevRed
     *     The isPrevRed
     */
    public void setIsPrevRed(Boolean isPrevRed) {
        this.isPrevRed = isPrevRed;
    }

    /**
     * 
     * @param isPrevStreamingFlashRequired
     *     The isPrevStreamingFlashRequired
     */
    public void setIsPrevStreamingFlashRequired(Boolean isPrevStreamingFlashRequired) {
        this.isPrevStreamingFlashRequired = isPrevStreamingFlashRequired;
    }

    /**
     * 
     * @param isSVolKRed
     *     The isSVolKRed
     */
    public void setIsSVolKRed(Boolean isSVolKRed) {
        this.isSVolKRed = isSVolKRed;
    }

    /**
     * 
     * @param isSVolkStreamingFlashRequired
     *     The isSVolkStreamingFlashRequired
     */
    public void setIsSVolkStreamingFlashRequired(Boolean isSVolkStreamingFlashRequired) {
        this.isSVolkStreamingFlashRequired = isSVolkStreamingFlashRequired;
    }

    /**
     * 
     * @param isVolkRed
     *     The isVolkRed
     */
    public void setIsVolkRed(Boolean isVolkRed) {
        this.isVolkRed = isVolkRed;
    }

    /**
     * 
     * @param isVolkStreamingFlashRequired
     *     The isVolkStreamingFlashRequired
     */
    public void setIsVolkStreamingFlashRequired(Boolean isVolkStreamingFlashRequired) {
        this.isVolkStreamingFlashRequired = isVolkStreamingFlashRequired;
    }

    /**
     * 
     * @param lastDone
     *     The lastDone
     */
    public void setLastDone(String lastDone) {
        this.lastDone = lastDone;
    }

    /**
     * 
     * @param low
     *     The low
     */
    public void setLow(String low) {
        this.low = low;
    }

    /**
     * 
     * @param market
     *     The market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * 
     * @param open
     *     The open
     */
    public void setOpen(String open) {
        this.open = open;
    }

    /**
     * 
     * @param pmpFeedCode
     *     The pmpFeedCode
     */
    public void setPmpFeedCode(String pmpFeedCode) {
        this.pmpFeedCode = pmpFeedCode;
    }

    /**
     * 
     * @param pmpTopic
     *     The pmpTopic
     */
    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    /**
     * 
     * @param prevClose
     *     The prevClose
     */
    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * 
     * @param productIcon
     *     The productIcon
     */
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * 
     * @param sVolK
     *     The sVolK
     */
    public void setSVolK(String sVolK) {
        this.sVolK = sVolK;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 
     * @param volK
     *     The volK
     */
    public void setVolK(String volK) {
        this.volK = volK;
    }

}

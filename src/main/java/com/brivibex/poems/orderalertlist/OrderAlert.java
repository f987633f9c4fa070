package com.brivibex.poems.orderalertlist;

/**
 * Mutable holder for one alert entry with no constructor of its own. Every field starts null and
 * no setter checks its input, so callers must allow for any field being unset.
 */
public class OrderAlert {

    private String action;
    private String counterID;
    private String counterName;
    private String delayIndicator;
    private String execTime;
    /**
     * Boxed Boolean, so it has three states: true, false and null. Unboxing it into a boolean, as
     * in if (alert.getHighlight()), throws NullPointerException while it is unset.
     * Boolean.TRUE.equals(alert.getHighlight()) treats null as false.
     */
    private Boolean highlight;
    private String market;
    private String orderNo;
    private String orderStatus;
    private String orderType;
    /**
     * Price and quantity are held as text, so any arithmetic needs parsing first. A blank or
     * non-numeric value makes Double.parseDouble or Integer.parseInt throw NumberFormatException,
     * and "2" + "3" gives "23", not 5.
     */
    private String price;
    private String product;
    private String productIcon;
    private String quantity;
    private String refNo;

    /**
     * 
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     * 
     * @param action
     *     The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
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
     * @param counterName
     *     The counterName
     */
    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    /**
     * 
     * @return
     *     The delayIndicator
     */
    public String getDelayIndicator() {
        return delayIndicator;
    }

    /**
     * 
     * @param delayIndicator
     *     The delayIndicator
     */
    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    /**
     * 
     * @return
     *     The execTime
     */
    public String getExecTime() {
        return execTime;
    }

    /**
     * 
     * @param execTime
     *     The execTime
     */
    public void setExecTime(String execTime) {
        this.execTime = execTime;
    }

    /**
     * 
     * @return
     *     The highlight
     */
    public Boolean getHighlight() {
        // May return null when the flag was never set; see the note on the field before unboxing.
        return highlight;
    }

    /**
     * 
     * @param highlight
     *     The highlight
     */
    public void setHighlight(Boolean highlight) {
        // Accepts null, which puts the flag back into its unset state.
        this.highlight = highlight;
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
     * @param market
     *     The market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * 
     * @return
     *     The orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 
     * @param orderNo
     *     The orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 
     * @return
     *     The orderStatus
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * 
     * @param orderStatus
     *     The orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * 
     * @return
     *     The orderType
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * 
     * @param orderType
     *     The orderType
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * 
     * @return
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(String price) {
        this.price = price;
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
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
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
     * @param productIcon
     *     The productIcon
     */
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @return
     *     The refNo
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * 
     * @param refNo
     *     The refNo
     */
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

}

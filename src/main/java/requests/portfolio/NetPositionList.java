package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetPositionList {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("broughtForward")
    @Expose
    private String broughtForward;
    @SerializedName("counterID")
    @Expose
    private String counterID;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currencyPair")
    @Expose
    private String currencyPair;
    @SerializedName("delayIndicator")
    @Expose
    private String delayIndicator;
    @SerializedName("exchangeDisplay")
    @Expose
    private String exchangeDisplay;
    @SerializedName("expiry")
    @Expose
    private String expiry;
    @SerializedName("intraDay")
    @Expose
    private String intraDay;
    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;
    @SerializedName("market")
    @Expose
    private String market;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("netPosition")
    @Expose
    private String netPosition;
    @SerializedName("pmpTopic")
    @Expose
    private String pmpTopic;
    @SerializedName("positionDetailURI")
    @Expose
    private String positionDetailURI;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("transactionTime")
    @Expose
    private String transactionTime;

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
     * @return
     *     The broughtForward
     */
    public String getBroughtForward() {
        return broughtForward;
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
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The currencyPair
     */
    public String getCurrencyPair() {
        return currencyPair;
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
     * @return
     *     The exchangeDisplay
     */
    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    /**
     * 
     * @return
     *     The expiry
     */
    public String getExpiry() {
        return expiry;
    }

    /**
     * 
     * @return
     *     The intraDay
     */
    public String getIntraDay() {
        return intraDay;
    }

    /**
     * 
     * @return
     *     The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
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
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The netPosition
     */
    public String getNetPosition() {
        return netPosition;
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
     *     The positionDetailURI
     */
    public String getPositionDetailURI() {
        return positionDetailURI;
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
     * @return
     *     The product
     */
    public String getProduct() {
        return product;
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
     * @return
     *     The transactionTime
     */
    public String getTransactionTime() {
        return transactionTime;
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
     * @param broughtForward
     *     The broughtForward
     */
    public void setBroughtForward(String broughtForward) {
        this.broughtForward = broughtForward;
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
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param currencyPair
     *     The currencyPair
     */
    public void setCurrencyPair(String currencyPair) {
        this.currencyPair = currencyPair;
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
     * @param exchangeDisplay
     *     The exchangeDisplay
     */
    public void setExchangeDisplay(String exchangeDisplay) {
        this.exchangeDisplay = exchangeDisplay;
    }

    /**
     * 
     * @param expiry
     *     The expiry
     */
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * 
     * @param intraDay
     *     The intraDay
     */
    public void setIntraDay(String intraDay) {
        this.intraDay = intraDay;
    }

    /**
     * 
     * @param lastUpdated
     *     The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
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
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param netPosition
     *     The netPosition
     */
    public void setNetPosition(String netPosition) {
        this.netPosition = netPosition;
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
     * @param positionDetailURI
     *     The positionDetailURI
     */
    public void setPositionDetailURI(String positionDetailURI) {
        this.positionDetailURI = positionDetailURI;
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
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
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
     * @param transactionTime
     *     The transactionTime
     */
    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }
}

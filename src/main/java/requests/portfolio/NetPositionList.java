/*
 * Gson model of a single position, despite the plural name. Each field is one scalar String, such
 * as counter, currency pair, price, quantity, times and a detail URI. HoldingRow holds these in
 * its netPositionList, and PortfolioPreviewResponse carries one as its data. Every field is
 * read-only except product, which setProduct can replace after parsing.
 */
package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetPositionList {

    /**
     * Each field starts null and stays null when its key is absent, so every getter may return
     * null.
     */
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
    /**
     * positionDetailURI is kept as an opaque String; nothing in this class resolves or validates
     * it.
     */
    @SerializedName("positionDetailURI")
    @Expose
    private String positionDetailURI;
    /**
     * price, quantity and netPosition are text. Callers must parse them before comparing or
     * summing, and must handle null and non-numeric input.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * lastUpdated and transactionTime stay unparsed Strings. Comparing them as text orders them by
     * characters, not by time, so they must be parsed before sorting.
     */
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
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        // This is the only setter. It overwrites the parsed product on this object, so every
        // holder of the same instance sees the new value.
        this.product = product;
    }
}

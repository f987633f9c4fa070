/*
 * Holds one row of a positions list as Gson reads it from JSON, with each field bound to a JSON
 * key by @SerializedName. Two fields also accept an alternate key, so one class can read responses
 * that name the amount differently. The fields have plain getters and setters with no checks or
 * conversion.
 */
package requests.outstandingposition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionsList {

    @SerializedName("counterID")
    @Expose
    private String counterID;

    @SerializedName("detailURI")
    @Expose
    private String detailURI;

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("productIcon")
    @Expose
    private String productIcon;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Gson fills this from either "amountDue" or "amount"; when both keys appear in one object,
     * the one read last wins.
     */
    @SerializedName(value = "amountDue", alternate = "amount")
    @Expose
    private String amountDue;

    /**
     * Follows the same alternate-key rule as amountDue, so the colour can arrive as
     * "amountDueColor" or "amountColor".
     */
    @SerializedName(value = "amountDueColor", alternate = "amountColor")
    @Expose
    private String amountDueColor;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("market")
    @Expose
    private String market;

    @SerializedName("delayIndicator")
    @Expose
    private String delayIndicator;

    /**
     * A primitive, so a missing or null key leaves it false; callers can't tell "absent" apart
     * from "not tradable".
     */
    @SerializedName("tradable")
    @Expose
    private boolean tradable;

    /**
     * A Float object, unlike the String amountDue, so it stays null when the key is missing;
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("amountDueBase")
    @Expose
    private Float amountDueBase;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getDetailURI() {
        return detailURI;
    }

    public void setDetailURI(String detailURI) {
        this.detailURI = detailURI;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(String amountDue) {
        this.amountDue = amountDue;
    }

    public Float getAmountDueBase() {
        return amountDueBase;
    }

    public void setAmountDueBase(Float amountDueBase) {
        this.amountDueBase = amountDueBase;
    }

    public String getAmountDueColor() {
        return amountDueColor;
    }

    public void setAmountDueColor(String amountDueColor) {
        this.amountDueColor = amountDueColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    /**
     * Named with "get" rather than "is", so code that expects the usual boolean getter name won't
     * find it.
     */
    public boolean getTradable() {
        return tradable;
    }

    public void setTradable(boolean tradable) {
        this.tradable = tradable;
    }

}

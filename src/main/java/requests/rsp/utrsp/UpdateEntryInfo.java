/*
 * Holds one savings plan entry as a Gson-mapped bean with fourteen string properties. These are
 * amount, frequency, fund code, fund source, fund name, currencies, dividend option, initial
 * amount and request type, plus existing-prefixed counterparts for amount, frequency, fund code
 * and fund source. Each JSON key equals its field name, and the key set is the same as in
 * ValidateEntryInfo.
 */
package requests.rsp.utrsp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEntryInfo {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("fundCurrency")
    @Expose
    private String fundCurrency;
    @SerializedName("dividendOption")
    @Expose
    private String dividendOption;
    @SerializedName("existingFrequency")
    @Expose
    private String existingFrequency;
    @SerializedName("iniInvAmt")
    @Expose
    private String iniInvAmt;
    @SerializedName("requestType")
    @Expose
    private String requestType;

    /**
     * These accessors sit above the field they use. Java resolves fields anywhere in the class, so
     * fundSource, fundCode and existingFundSource can be declared further down.
     */
    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    @SerializedName("existingAmount")
    @Expose
    private String existingAmount;
    @SerializedName("paymentCurrency")
    @Expose
    private String paymentCurrency;
    @SerializedName("fundName")
    @Expose
    private String fundName;
    @SerializedName("existingFundCode")
    @Expose
    private String existingFundCode;
    @SerializedName("frequency")
    @Expose
    private String frequency;
    @SerializedName("fundSource")
    @Expose
    private String fundSource;


    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    @SerializedName("fundCode")
    @Expose
    private String fundCode;

    public String getExistingFundSource() {
        return existingFundSource;
    }

    public void setExistingFundSource(String existingFundSource) {
        this.existingFundSource = existingFundSource;
    }

    @SerializedName("existingFundSource")
    @Expose
    private String existingFundSource;

    /**
     * The remaining getters and setters are plain pass-throughs with no checks. Any string,
     * including empty or null, is stored and later serialized as given.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFundCurrency() {
        return fundCurrency;
    }

    public void setFundCurrency(String fundCurrency) {
        this.fundCurrency = fundCurrency;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getExistingFrequency() {
        return existingFrequency;
    }

    public void setExistingFrequency(String existingFrequency) {
        this.existingFrequency = existingFrequency;
    }

    public String getIniInvAmt() {
        return iniInvAmt;
    }

    public void setIniInvAmt(String iniInvAmt) {
        this.iniInvAmt = iniInvAmt;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getExistingAmount() {
        return existingAmount;
    }

    public void setExistingAmount(String existingAmount) {
        this.existingAmount = existingAmount;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getExistingFundCode() {
        return existingFundCode;
    }

    public void setExistingFundCode(String existingFundCode) {
        this.existingFundCode = existingFundCode;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}

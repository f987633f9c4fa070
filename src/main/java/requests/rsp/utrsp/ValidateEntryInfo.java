/*
 * Maps one item of a ValidateEntry list to and from JSON through Gson, using fourteen string
 * properties. These cover amount, currencies, fund code, name and source, frequency, dividend
 * option, initial amount, request type, and existing-prefixed counterparts. It uses the same JSON
 * keys as UpdateEntryInfo, but nothing here converts between the two types.
 */
package requests.rsp.utrsp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateEntryInfo {

    /**
     * Amounts and currencies are kept as text, so no numeric validation or formatting happens in
     * this class. A field never set stays null and, under default Gson settings, is omitted from
     * the serialized entry.
     */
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

    /**
     * This accessor comes before the existingFundSource declaration further down, which Java
     * allows.
     */
    public String getExistingFundSource() {
        return existingFundSource;
    }

    public void setExistingFundSource(String existingFundSource) {
        this.existingFundSource = existingFundSource;
    }

    @SerializedName("iniInvAmt")
    @Expose
    private String iniInvAmt;
    @SerializedName("requestType")
    @Expose
    private String requestType;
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
    @SerializedName("fundCode")
    @Expose
    private String fundCode;
    /**
     * fundSource and existingFundSource are independent keys, so setting one never changes the
     * other. The same holds for fundCode and existingFundCode, and for amount and existingAmount.
     */
    @SerializedName("fundSource")
    @Expose
    private String fundSource;
    @SerializedName("existingFundSource")
    @Expose
    private String existingFundSource;

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    /**
     * The setters store whatever string they receive, including empty or null, with no checks.
     * Whatever is set is exactly what Gson later writes for that key.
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
    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

}

/*
 * Mutable request object carrying a counter ID, an amount, a dividend option, a payment currency
 * and a fund source, plus headers, OS version and language. Every field is null until its setter
 * runs, and nothing is validated.
 */
package com.brivibex.poems.utbasketadd;

import retrofit2.Callback;

public class UTBasketAddRequest {

    private String counterID;
    /**
     * The amount is held as a String, not a number, so any parsing or formatting of it happens
     * outside this class.
     */
    private String invAmount;
    /**
     * This is an Integer here, while Order.dividendOption is a String, so moving a value between
     * the two needs a conversion, for example 1 to "1".
     */
    private Integer dividendOption;
    private String paymentCurrency;
    private String fundSource;
    private Headers headers;
    private String osVersion;
    /**
     * Declared as Integer, so it stays null rather than 0 when never set.
     */
    private Integer language_Query;

    public <T> void sendRequest(UTBasketAddRequest request, Callback<T> callback) {
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public Integer getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(Integer dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

}

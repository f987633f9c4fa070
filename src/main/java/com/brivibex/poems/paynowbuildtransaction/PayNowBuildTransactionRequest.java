package com.brivibex.poems.paynowbuildtransaction;

/**
 * Request to build a PayNow transaction for one amount, product and target account.
 */
public class PayNowBuildTransactionRequest {

    /**
     * The amount is text, not a number. No parsing, rounding or range check happens here, so the
     * caller must ensure its format.
     */
    private String amount;
    private Headers headers;
    /**
     * Boxed Integer: an unset value stays null instead of 0.
     */
    private Integer language_Query;
    private String osVersion_Query;
    private String product;
    /**
     * Renaming this field or its accessors changes the bean property name that any name-based
     * mapping relies on.
     */
    private String tranferToAcct;

    /**
     * @return The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @return The headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * @return The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * @return The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    /**
     * @return The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * @return The tranferToAcct
     */
    public String getTranferToAcct() {
        return tranferToAcct;
    }


    /**
     * @param amount The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @param headers The headers
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * @param language_Query The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * @param osVersion_Query The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    /**
     * @param product The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * @param tranferToAcct The tranferToAcct
     */
    public void setTranferToAcct(String tranferToAcct) {
        this.tranferToAcct = tranferToAcct;
    }


    public <T> void sendRequest(PayNowBuildTransactionRequest request, retrofit2.Callback<T> callback) {
    }
}

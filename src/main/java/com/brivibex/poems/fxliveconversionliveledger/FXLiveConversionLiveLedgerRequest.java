/*
 * Holds the inputs for one ledger conversion call as mutable fields. Each field is set through its
 * own setter and read back through its getter. There is no validation, default or constructor
 * logic, so any value that is never set stays null. Six values are plain strings and one is a
 * Headers object from the same package.
 */
package com.brivibex.poems.fxliveconversionliveledger;

import retrofit2.Callback;

public class FXLiveConversionLiveLedgerRequest {

    /**
     * Kept as a String, so a numeric balance travels as text and is never parsed or range-checked
     * here.
     */
    private  String balance_Query;

    private  String currency_Query;

    private  String fromAction_Query;

    /**
     * The setter stores the caller's reference as given, so later changes to that Headers object
     * show through getHeaders.
     */
    private  Headers headers;

    private  String osVersion_Query;

    private  String product_Query;

    private  String theme_Query;

    public String getBalance_Query() {
        return balance_Query;
    }

    public String getCurrency_Query() {
        return currency_Query;
    }

    public String getFromAction_Query() {
        return fromAction_Query;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public String getProduct_Query() {
        return product_Query;
    }

    public String getTheme_Query() {
        return theme_Query;
    }

    public void setBalance_Query(String balance_Query) {
        this.balance_Query = balance_Query;
    }

    public void setCurrency_Query(String currency_Query) {
        this.currency_Query = currency_Query;
    }

    public void setFromAction_Query(String fromAction_Query) {
        this.fromAction_Query = fromAction_Query;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setProduct_Query(String product_Query) {
        this.product_Query = product_Query;
    }

    public void setTheme_Query(String theme_Query) {
        this.theme_Query = theme_Query;
    }

    public <T> void sendRequest(FXLiveConversionLiveLedgerRequest fxLiveConversionLiveLedgerRequest, Callback<T> tCallback) {

    }
}

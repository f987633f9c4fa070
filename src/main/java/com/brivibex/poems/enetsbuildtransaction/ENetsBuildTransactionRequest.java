package com.brivibex.poems.enetsbuildtransaction;

import retrofit2.Callback;

/**
 * Holds the inputs for building one transaction. All fields start null, and nothing here checks
 * that any is set.
 */
public class ENetsBuildTransactionRequest {

    private Headers headers;
    /**
     * Kept as a String, so no numeric parsing, range or sign check happens here. The text is
     * passed on exactly as given.
     */
    private String amount;
    private String product;
    private String osVersion_Query;
    /**
     * Null means no language was set. Unboxing a null Integer throws NullPointerException.
     */
    private Integer language_Query;
    /**
     * The accessors keep this exact spelling, getTranferToAcct and setTranferToAcct. Renaming the
     * field means renaming both accessors.
     */
    private String tranferToAcct;

    /**
     * 
     * @return
     *     The headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * 
     * @return
     *     The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    /**
     * 
     * @return
     *     The tranferToAcct
     */
    public String getTranferToAcct() {
        return tranferToAcct;
    }
    
    /**
     * 
     * @return
     *     The product
     */
    public String getProduct(){
        return product; 
    }

    public <T> void sendRequest(ENetsBuildTransactionRequest request, Callback<T> callback) {
    }

    /**
     * 
     * @param headers
     *     The headers
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 
     * @param language_Query
     *     The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * 
     * @param osVersion_Query
     *     The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    /**
     * 
     * @param tranferToAcct
     *     The tranferToAcct
     */
    public void setTranferToAcct(String tranferToAcct) {
        this.tranferToAcct = tranferToAcct;
    }
    
    /**
     * 
     * @param product The product
     */
    public void setProduct(String product){
        this.product = product; 
    }

}

package com.brivibex.poems.enetsbuildtransaction;

import com.brivibex.json.BaseResponse;

/**
 * data, hmac and apiKey are stored independently. Nothing here checks hmac against data.
 */
public class ENetsBuildTransactionResponse extends BaseResponse{

    private Data data;
    private String hmac;
    /**
     * The accessor is spelled getApiKey, unlike getApikey in the Headers classes.
     */
    private String apiKey;

    /**
     * 
     * @return
     *     The data
     */
    public Data getData() {
        return data;
    }

    /**
     * 
     * @return
     *     The hmac
     */
    public String getHmac() {
        return hmac;
    }

    /**
     * 
     * @return
     *     The apiKey
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * 
     * @param hmac
     *     The hmac
     */
    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    /**
     * 
     * @param apiKey
     *     The apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

}

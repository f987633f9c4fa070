package com.brivibex.poems.utbasketupdate;

/**
 * Result of one basket change; code 0 means success.
 */
public class UtBasketResult {
    private Integer basketID;
    private Integer code;
    private String msg;

    public Integer getBasketID() {
        return basketID;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

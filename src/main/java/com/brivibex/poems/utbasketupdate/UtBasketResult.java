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

    public void setBasketID(Integer basketID) {
        this.basketID = basketID;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

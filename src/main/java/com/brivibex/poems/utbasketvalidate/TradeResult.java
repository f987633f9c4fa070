package com.brivibex.poems.utbasketvalidate;

/**
 * Result of validating one basket order.
 */
public class TradeResult {
    private String basketID;
    private Integer code;
    private String msg;

    public String getBasketID() {
        return basketID;
    }

    public void setBasketID(String basketID) {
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

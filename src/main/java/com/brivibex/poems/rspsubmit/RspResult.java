/*
 * Holds the result of one item as thirteen fields, a numeric code and twelve Strings, each with a
 * plain getter and setter. Several values come as raw and display pairs: divOp with divOpDisplay,
 * invAmount with invAmtDisplay, and netSc with netScDisplay, each field stored independently.
 */
package com.brivibex.poems.rspsubmit;

@SuppressWarnings("unused")
public class RspResult {
    private String basketID;
    /**
     * code is a boxed Integer while msgCode is a String, and the two are not tied together, so a
     * caller can set one without the other. A test such as result.getCode() == 0 throws
     * NullPointerException if code was never set.
     */
    private Integer code;
    /**
     * Setting divOp does not update divOpDisplay, and the same holds for the other raw and display
     * pairs, so code that changes a raw value must refresh its display field as well.
     */
    private String divOp;
    private String divOpDisplay;
    private String invAmount;
    private String invAmtDisplay;
    private String keyRSP;
    private String msg;
    private String msgCode;
    private String msgDesc;
    private String netSc;
    private String netScDisplay;
    private String orderno;

    public String getBasketID() {
        return basketID;
    }

    public Integer getCode() {
        return code;
    }

    public String getDivOp() {
        return divOp;
    }

    public String getDivOpDisplay() {
        return divOpDisplay;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public String getInvAmtDisplay() {
        return invAmtDisplay;
    }

    public String getKeyRSP() {
        return keyRSP;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getNetSc() {
        return netSc;
    }

    public String getNetScDisplay() {
        return netScDisplay;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setBasketID(String basketID) {
        this.basketID = basketID;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDivOp(String divOp) {
        this.divOp = divOp;
    }

    public void setDivOpDisplay(String divOpDisplay) {
        this.divOpDisplay = divOpDisplay;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public void setInvAmtDisplay(String invAmtDisplay) {
        this.invAmtDisplay = invAmtDisplay;
    }

    public void setKeyRSP(String keyRSP) {
        this.keyRSP = keyRSP;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setNetSc(String netSc) {
        this.netSc = netSc;
    }

    public void setNetScDisplay(String netScDisplay) {
        this.netScDisplay = netScDisplay;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
}

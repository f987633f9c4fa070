/*
 * Mutable holder for one result row. It carries a numeric code, message fields, order and basket
 * identifiers, and paired raw and display values for dividend option, investment amount and net
 * sales charge.
 */
package com.brivibex.poems.rspvalidate;

public class RspResult{

    private String basketID;
    /**
     * This is the only non-String field. It is boxed, so it stays null until set, and comparing it
     * with == against another Integer compares references, so use equals or intValue.
     */
    private Integer code;
    private String divOp;
    /**
     * Each display field is stored apart from its raw partner, so setting divOp, invAmount or
     * netSc leaves divOpDisplay, invAmtDisplay and netScDisplay unchanged and both sides must be
     * set.
     */
    private String divOpDisplay;
    private String invAmount;
    private String invAmtDisplay;
    private String keyRSP;
    /**
     * msg, msgCode and msgDesc are three independent strings, and none is derived from code or
     * from each other.
     */
    private String msg;
    private String msgCode;
    private String msgDesc;
    private String netSc;
    private String netScDisplay;
    private String orderno;


    public String getBasketID(){ return basketID; }
    public Integer getCode(){ return code; }
    public String getDivOp(){ return divOp; }
    public String getDivOpDisplay(){ return divOpDisplay; }
    public String getInvAmount(){ return invAmount; }
    public String getInvAmtDisplay(){ return invAmtDisplay; }
    public String getKeyRSP(){ return keyRSP; }
    public String getMsg(){ return msg; }
    public String getMsgCode(){ return msgCode; }
    public String getMsgDesc(){ return msgDesc; }
    public String getNetSc(){ return netSc; }
    public String getNetScDisplay(){ return netScDisplay; }
    public String getOrderno(){ return orderno; }

    public void setBasketID(String paramBasketID){ basketID = paramBasketID; }
    public void setCode(Integer paramCode){ code = paramCode; }
    public void setDivOp(String paramDivOp){ divOp = paramDivOp; }
    public void setDivOpDisplay(String paramDivOpDisplay){ divOpDisplay = paramDivOpDisplay; }
    public void setInvAmount(String paramInvAmount){ invAmount = paramInvAmount; }
    public void setInvAmtDisplay(String paramInvAmtDisplay){ invAmtDisplay = paramInvAmtDisplay; }
    public void setKeyRSP(String paramKeyRSP){ keyRSP = paramKeyRSP; }
    public void setMsg(String paramMsg){ msg = paramMsg; }
    public void setMsgCode(String paramMsgCode){ msgCode = paramMsgCode; }
    public void setMsgDesc(String paramMsgDesc){ msgDesc = paramMsgDesc; }
    public void setNetSc(String paramNetSc){ netSc = paramNetSc; }
    public void setNetScDisplay(String paramNetScDisplay){ netScDisplay = paramNetScDisplay; }
    public void setOrderno(String paramOrderno){ orderno = paramOrderno; }
}

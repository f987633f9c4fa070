package com.brivibex.poems.stockswithdrawalforminfo;

public class OtherAccount {

    private String acctNo;
    private String remisierCd;
    private String spelCd;
    private String text;

    /**
     * 
     * @return
     *     The acctNo
     */
    public String getAcctNo() {
        return acctNo;
    }

    /**
     * 
     * @return
     *     The remisierCd
     */
    public String getRemisierCd() {
        return remisierCd;
    }

    /**
     * 
     * @return
     *     The spelCd
     */
    public String getSpelCd() {
        return spelCd;
    }

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @param acctNo
     *     The acctNo
     */
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    /**
     * 
     * @param remisierCd
     *     The remisierCd
     */
    public void setRemisierCd(String remisierCd) {
        this.remisierCd = remisierCd;
    }

    /**
     * 
     * @param spelCd
     *     The spelCd
     */
    public void setSpelCd(String spelCd) {
        this.spelCd = spelCd;
    }

    /**
     * 
     * @param text
     *     The text
     */
    public void setText(String text) {
        this.text = text;
    }
}

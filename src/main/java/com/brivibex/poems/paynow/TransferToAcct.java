package com.brivibex.poems.paynow;

/**
 * One account entry in a PayNowResponse transfer list. All fields are plain strings with no
 * checks, and each stays null until set.
 */
public class TransferToAcct {

    /**
     * The account number is held as text, so leading zeros survive and it is never parsed as a
     * number here.
     */
    private String acctNo;
    private String acctType;
    private String formatAcct;
    private String product;
    private String remino;

    /**
     * @return The acctNo
     */
    public String getAcctNo() {
        return acctNo;
    }

    /**
     * @return The acctType
     */
    public String getAcctType() {
        return acctType;
    }

    /**
     * @return The formatAcct
     */
    public String getFormatAcct() {
        return formatAcct;
    }

    /**
     * @return The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * @return The remino
     */
    public String getRemino() {
        return remino;
    }


    /**
     * @param acctNo The acctNo
     */
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    /**
     * @param acctType The acctType
     */
    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    /**
     * @param formatAcct The formatAcct
     */
    public void setFormatAcct(String formatAcct) {
        this.formatAcct = formatAcct;
    }

    /**
     * @param product The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * @param remino The remino
     */
    public void setRemino(String remino) {
        this.remino = remino;
    }
}

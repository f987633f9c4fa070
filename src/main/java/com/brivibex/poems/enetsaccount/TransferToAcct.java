package com.brivibex.poems.enetsaccount;

/**
 * One account entry listed in ENetsAccountResponse. All five fields are strings left null until
 * set.
 */
public class TransferToAcct {
    /**
     * formatAcct and acctNo are separate fields, and nothing here derives one from the other.
     * Setting one leaves the other unchanged.
     */
    private String formatAcct;
    private String acctNo;
    /**
     * remino, product and acctType are kept as given, with no fixed set of values checked here.
     */
    private String remino;
    private String product;
    private String acctType;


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
     *     The acctType
     */
    public String getAcctType() {
        return acctType;
    }

    /**
     * 
     * @return
     *     The formatAcct
     */
    public String getFormatAcct() {
        return formatAcct;
    }

    /**
     * 
     * @return
     *     The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * 
     * @return
     *     The remino
     */
    public String getRemino() {
        return remino;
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
     * @param acctType
     *     The acctType
     */
    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    /**
     * 
     * @param formatAcct
     *     The formatAcct
     */
    public void setFormatAcct(String formatAcct) {
        this.formatAcct = formatAcct;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * 
     * @param remino
     *     The remino
     */
    public void setRemino(String remino) {
        this.remino = remino;
    }

}

/*
 * Describes one other account offered on the withdrawal form: its account number, a remisierCd and
 * a spelCd code, and the text to display. All four are read-only strings, filled only by field
 * population.
 */
package com.brivibex.poems.stwithdrawalforminfo;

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
}

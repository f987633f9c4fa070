/*
 * Query values of the FX withdrawal ledger request: a language code and an OS version. The setters
 * write them without checks, and the getters read them back unchanged.
 */
package com.brivibex.poems.onlinefxwithdrawalledger;

public class OnlineFXWithdrawalLedgerRequest {

    /**
     * Integer, not int, so an unset language stays null instead of defaulting to 0.
     */
    private Integer language_Query;
    private String osVersion_Query;

    /**
     * 
     * @return
     *     The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * 
     * @return
     *     The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    /**
     * 
     * @param language_Query
     *     The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * 
     * @param osVersion_Query
     *     The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}

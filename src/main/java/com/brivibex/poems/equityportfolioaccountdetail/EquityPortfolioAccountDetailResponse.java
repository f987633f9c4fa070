/*
 * Carries the account detail rows, the disclaimer texts, a last-update time and a disclaimer flag.
 * Both lists start empty, and their getters return the live lists rather than copies.
 */
package com.brivibex.poems.equityportfolioaccountdetail;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class EquityPortfolioAccountDetailResponse extends BaseResponse {

    private List<AccountDetail> accountDetails = new ArrayList<AccountDetail>();
    private List<String> disclaimers = new ArrayList<String>();
    private String lastUpdated;
    /**
     * This boxed flag is separate from the disclaimers list: the class does not tie it to whether
     * that list is empty. A null flag throws NullPointerException when unboxed.
     */
    private Boolean needDisclaimer;

    /**
     * 
     * @return
     *     The accountDetails
     */
    public List<AccountDetail> getAccountDetails() {
        return accountDetails;
    }

    /**
     * 
     * @return
     *     The disclaimers
     */
    public List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * 
     * @return
     *     The needDisclaimer
     */
    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }
}

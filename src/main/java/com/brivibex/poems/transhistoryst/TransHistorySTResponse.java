/*
 * Same shape as the CFD response, but each TransHistory here is this package's flat row type, with
 * balance, credit and debit values instead of nested currency groups.
 */
package com.brivibex.poems.transhistoryst;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class TransHistorySTResponse extends BaseResponse {

    /**
     * No code here links this list to the rows' own currency fields.
     */
    private List<String> currencies = new ArrayList<String>();
    private String lastUpdated;
    private List<TransHistory> transHistory = new ArrayList<TransHistory>();

    /**
     * 
     * @return
     *     The currencies
     */
    public List<String> getCurrencies() {
        return currencies;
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
     *     The transHistory
     */
    public List<TransHistory> getTransHistory() {
        return transHistory;
    }
}

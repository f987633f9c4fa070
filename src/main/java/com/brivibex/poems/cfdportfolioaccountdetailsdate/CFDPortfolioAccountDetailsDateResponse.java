/*
 * Adds the history dates to BaseResponse as a list of plain strings, created empty at
 * construction; nothing here parses or orders the dates.
 */
package com.brivibex.poems.cfdportfolioaccountdetailsdate;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class CFDPortfolioAccountDetailsDateResponse extends BaseResponse {

    private List<String> historyDates = new ArrayList<String>();

    /**
     * 
     * @return
     *     The historyDates
     */
    public List<String> getHistoryDates() {
        return historyDates;
    }
}

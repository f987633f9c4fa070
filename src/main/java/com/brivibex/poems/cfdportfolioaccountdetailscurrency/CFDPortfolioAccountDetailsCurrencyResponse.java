/*
 * Adds a list of CurrencyList entries to BaseResponse. The list is created empty at construction,
 * and the getter returns that same list object, so a caller's changes show up in this response.
 */
package com.brivibex.poems.cfdportfolioaccountdetailscurrency;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class CFDPortfolioAccountDetailsCurrencyResponse extends BaseResponse {

    private List<CurrencyList> currencyList = new ArrayList<CurrencyList>();

    /**
     * 
     * @return
     *     The currencyList
     */
    public List<CurrencyList> getCurrencyList() {
        return currencyList;
    }
}

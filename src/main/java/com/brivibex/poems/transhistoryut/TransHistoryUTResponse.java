/*
 * Extends BaseResponse with a page of transaction history: the TransHistory rows, a currencies
 * list, a totalRow count and a lastUpdated string. Both lists start as empty ArrayLists, so their
 * getters return a non-null list until a setter replaces it, possibly with null.
 */
package com.brivibex.poems.transhistoryut;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TransHistoryUTResponse extends BaseResponse {

    private List<String> currencies = new ArrayList<>();
    private String lastUpdated;
    private Integer totalRow;
    private List<TransHistory> transHistory = new ArrayList<>();

    public List<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public Integer getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(Integer totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<TransHistory> getTransHistory() {
        return transHistory;
    }

    public void setTransHistory(List<TransHistory> transHistory) {
        this.transHistory = transHistory;
    }

}

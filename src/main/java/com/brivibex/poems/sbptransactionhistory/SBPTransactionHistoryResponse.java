/*
 * Extends BaseResponse with an allocationTotal string and three lists, one each of Holding, Ledger
 * and Allocation entries.
 */
package com.brivibex.poems.sbptransactionhistory;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SBPTransactionHistoryResponse extends BaseResponse{

    private String allocationTotal;
    /**
     * Each list starts as an empty ArrayList, so a fresh instance reads as empty rather than null,
     * though a setter can still store null.
     */
    private List<Holding> holdings = new ArrayList<>();
    private List<Ledger> ledger = new ArrayList<>();
    private List<Allocation> allocation = new ArrayList<>();

    /**
     * Getters return the stored list itself, so adding to or clearing the result changes this
     * response.
     */
    public List<Allocation> getAllocation() {
        return allocation;
    }

    public void setAllocation(List<Allocation> allocation) {
        this.allocation = allocation;
    }

    public String getAllocationTotal() {
        return allocationTotal;
    }

    public void setAllocationTotal(String allocationTotal) {
        this.allocationTotal = allocationTotal;
    }

    public List<Holding> getHoldings() {
        return holdings;
    }

    public void setHoldings(List<Holding> holdings) {
        this.holdings = holdings;
    }

    public List<Ledger> getLedger() {
        return ledger;
    }

    public void setLedger(List<Ledger> ledger) {
        this.ledger = ledger;
    }
}

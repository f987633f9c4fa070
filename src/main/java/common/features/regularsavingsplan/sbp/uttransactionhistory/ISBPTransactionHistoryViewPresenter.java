/*
 * View contract for the SBP transaction history screen. The model hands it adapters for the
 * monthly allocation table, the holding table and the cash ledger list, and pushes total and
 * bottom-row values. For each section it also chooses between the filled view and that section's
 * empty view.
 */
package common.features.regularsavingsplan.sbp.uttransactionhistory;

import common.features.adapter.SBPTransactionHistoryHoldingHorizontalListAdapter;
import common.features.adapter.SBPTransactionHistoryHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.tableFixHeaders.TableFixHeaders;

import java.util.LinkedHashMap;

import ui.MSFCommonAdapter;

public interface ISBPTransactionHistoryViewPresenter extends IBasePresenter {
    void initMonthlyAllocationTable(SBPTransactionHistoryHorizontalListAdapter adapter);

    void initSBPHoldingTable(SBPTransactionHistoryHoldingHorizontalListAdapter adapter);

    TableFixHeaders getTableFixHeader();

    void initLvCashLedgerFromRequest(MSFCommonAdapter adapter);

    void hideProgressBar();

    void initValueAllocationTotal(String valueAllocationTotal);

    /**
     * Values come in a LinkedHashMap, so they keep their insertion order.
     */
    void initMonthlyAllocationBottom(LinkedHashMap<String, String> monthlyAllocationBottomValues);

    void showViewForLedger();

    void showViewForAllocation();

    void showViewForHolding();

    void showEmptyViewForAllocation();

    void showEmptyViewForHolding();

    void showEmptyViewForLedger();

    void showEmptyViewForAllocationTotal();
}

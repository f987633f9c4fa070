/*
 * Model contract: requests transaction history for the given scheme code.
 */
package common.features.regularsavingsplan.sbp.uttransactionhistory;

public interface ISBPTransactionHistoryModelPresenter {
    void sendTransactionHistoryRequest(String schemeCode);
}

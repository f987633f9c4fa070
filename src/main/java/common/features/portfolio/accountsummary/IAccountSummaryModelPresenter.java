/*
 * Adds to the portfolio requester callbacks the account-summary calls: the balance and hint
 * requests, the live-ledger lookup, the CFD access check, and getters for the stored reply values.
 */
package common.features.portfolio.accountsummary;

import android.os.Bundle;

import common.features.portfolio.portfoliodetail.IPortfolioRequesterResponse;

public interface IAccountSummaryModelPresenter extends IPortfolioRequesterResponse {
	public void sendEquityBalanceRequest(Bundle portfolioBalance);
	public void sendStockDiscoverHintRequest(int requestFlag);
    public String getAccountType();
    public String getMessage();
    public boolean isHintFlag();
    void isShowLiveLedger();
    public String isGBOImplemented();
    boolean hasCFDAccessRight();
}

/*
 * Declares what an account-details model offers its presenter: a detail request built from a
 * Bundle, equity balance rendering for an index, and a tooltip click listener.
 */
package common.features.portfolio.accountdetails;

import android.os.Bundle;
import android.view.View;

import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

public interface IPortfolioAccountDetailsModelPresenter {
	
	public void sendDetailRequest(Bundle data);
	public void showAccordingToResponseData(EquityPortfolioBalanceResponse msfInquiryResponse ,int index);
	public View.OnClickListener getToolTipClickListener();
}

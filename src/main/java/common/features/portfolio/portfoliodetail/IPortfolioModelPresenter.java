/*
 * Model-side contract for the portfolio detail screen. Because it extends the requester-response
 * interface, one implementation receives the service callbacks and also handles the screen's
 * bundle input, adapter setup and disclaimer type.
 */
package common.features.portfolio.portfoliodetail;

import android.os.Bundle;

import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

public interface IPortfolioModelPresenter extends IPortfolioRequesterResponse {
   void handleInputData(Bundle bundle);

   void createAdapter(Bundle accountDetailResponse, String productType);

   EquityPortfolioBalanceResponse onProductGroupChange(String productGroup, Bundle accountDetailResponse, int lastSelectedIndex, boolean isHoldingEnabled);

   void isShowLiveLedger();

   String getProduct();

   String getAccountType();

   String getDisclaimerType();

   void setDisclaimerType(String contextDisclaimerType);

}

/*
 * Callbacks an account-details model uses to drive its screen. They fill the horizontal product
 * list, render the SBP, CFD or FT detail responses, and toggle the shadow, the disclaimer, the
 * error screen and the last-update date. getName supplies the presenter's name to the model.
 */
package common.features.portfolio.accountdetails;

import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.portfolio.common.MSFHorizontalCellData;

public interface IPortfolioAccountDetailsViewPresenter extends IBasePresenter {

	public void updateHorizantalList(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter);
	public void updateSBPAccountDetailResponseToUI(SBPAccountDetailResponse sbpAccountDetailResponse);
	public void updateCFDAccountDetailResponseToUI(CFDPortfolioAccountDetailResponse cfdPortfolioAccountDetailResponse);
	public void updateFTAccountDetailResponseToUI(FTPortfolioAccountDetailResponse ftPortfolioAccountDetailResponse);
	public void sendFlurryEventParams(String... eventSet);
	public String getName();
	public void showShadow();
	public void hideShadow();
	/**
	 * Phone and tablet disclaimer handling have separate entry points, and each takes only whether
	 * a disclaimer is needed.
	 */
	public void manageDisclaimer(boolean needDisclaimer);
	public void receivedLastUpdateDateFromResponse(String date);
	public void updateDisclaimerForTablet(boolean needDisclaimer);
	/**
	 * Paired with hideErrorScreen; the title and message are shown as given.
	 */
	public void showErrorScreen(String title, String message);
	public void hideErrorScreen();
}

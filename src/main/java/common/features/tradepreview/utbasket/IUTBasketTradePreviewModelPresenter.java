/*
 * Model side of the preview: takes the incoming Bundle, supplies the link URLs, decides whether a
 * password is needed and submits the basket.
 */
package common.features.tradepreview.utbasket;

import android.os.Bundle;

public interface IUTBasketTradePreviewModelPresenter {
	public String getDisclaimerURL();
	public String getTermsAndConditionsURL();
	public void handleReceivedData(final Bundle pData);
	public void basketSubmitOrder();
	public void onSuccessOfSubmitOrder();
	public boolean isPasswordRequired();
}

/*
 * Callbacks the model uses to push alert counts and the disclaimer into the view. It extends
 * IBasePresenter, which supplies the fragment-availability and progress methods the model also
 * calls.
 */
package common.features.alerts.pricealerts;

import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;

import common.features.base.IBasePresenter;

public interface IAlertsBaseViewPresenter extends IBasePresenter {

	void updateAlertCount(AlertCountResponse response);

	void updateAlertDisclaimer(AlertDisclaimerResponse response);

	void updateAnnounceAlertCount(Integer count);

	void updatePriceAlertCount(Integer count);

	void updateAccAlertCount(Integer count);

	void updateOrderAlertCount(Integer count);

}

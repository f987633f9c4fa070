/*
 * Callbacks through which an inbox view receives the alert count response, the announcement and
 * message counts, and the alert disclaimer response.
 */
package common.features.inbox;

import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;

import common.features.base.IBasePresenter;

public interface IInboxBaseViewPresenter extends IBasePresenter {

	void updateAlertCount(AlertCountResponse alertCount);

	void updateAnnounceAlertCount(int announcementCount);

	void updateMyMessageCount(int messageCount);

	void updateAlertDisclaimer(AlertDisclaimerResponse response);
}

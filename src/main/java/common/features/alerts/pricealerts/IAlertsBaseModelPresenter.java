/*
 * Requests the model sends: the alert counts, either full or unread-only, and the disclaimer.
 */
package common.features.alerts.pricealerts;

public interface IAlertsBaseModelPresenter {

	void sendAlertCountRequest(boolean isUnreadUpdate);

	void sendAlertDiscaimerRequest();
}

/*
 * Calls the view makes to load the inbox alert settings or to change one of them.
 */
package common.features.inbox.alertsetting;

public interface IInboxSettingsModelPresenter  {
    void sendAlertsUpdaterequest(boolean value, String key, String messageType);

    void getInboxSetting();
}

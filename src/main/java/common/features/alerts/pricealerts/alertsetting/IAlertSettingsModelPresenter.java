package common.features.alerts.pricealerts.alertsetting;

/**
 * Model side of the alert settings screen: loads the settings and posts single-setting updates.
 */
public interface IAlertSettingsModelPresenter {

    /**
     * With isAllAlert true the settings are fetched again after the update instead of showing the
     * server message.
     */
    void sendAlertsUpdaterequest(boolean isChecked, String settingKey, boolean isAllAlert);

    void sendalertSetting(boolean isChecked);

    /**
     * Gives every order alert switch the same state.
     */
    void setOrderAlerts(boolean isChecked, String alertSection);

    void updateAlertId(String key, boolean isChecked, boolean ignored);
}

/*
 * Carries an alert's id, type, value and switch state as strings for an update. Each field stays
 * null until its setter is called, and the values are never checked.
 */
package common.features.inbox;

/**
 * <h>AlertUpdateData</h> </br> encapsulates the UpdateData for the string data.
 */
public class AlertUpdateData {

    private String alertID = null;
    private String alertType = null;
    private String alertValue = null;
    private String alertSwitch = null;

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setAlertValue(String alertValue) {
        this.alertValue = alertValue;
    }

    public void setAlertSwitch(String alertSwitch) {
        this.alertSwitch = alertSwitch;
    }

}

package common.features.alerts.pricealerts.pricealerts;

/**
 * <h>AlertId</h> </br> one alert id of a price alert delete. Gson writes it as {"alertID": "..."}
 * inside the alertIDs array of an {@link common.features.inbox.AlertDeleteData}.
 */
public class AlertId {

    private String alertID = null;

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }
}

/*
 * Holds the alert ids and a counter id used when deleting price alerts. The list reference is
 * stored and returned as given, without copying, and counterID stays null until it is set.
 */
package common.features.inbox;

import common.features.alerts.pricealerts.pricealerts.AlertId;

import java.util.List;

/**
 * <h>AlertDeleteData</h> </br> encapsulates the delete data for the alert price request
 *
 */
public class AlertDeleteData {

    private List<AlertId> alertIDs;
    private String counterID = null;


    public List<AlertId> getAlertIds() {
        return alertIDs;
    }

    public void setAlertIds(List<AlertId> alertIDs) {
        this.alertIDs = alertIDs;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

}

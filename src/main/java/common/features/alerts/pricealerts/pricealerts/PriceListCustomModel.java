package common.features.alerts.pricealerts.pricealerts;

import com.brivibex.poems.pricealertlist.Alert;

import java.util.ArrayList;
import java.util.List;

/**
 * <h>PriceListCustomModel</h> </br> one row of the price alert list: a group header (triggered or
 * not triggered, only header and the checkbox state set) or a counter with its alerts. It travels
 * between screens as Gson JSON, so every field here is part of that JSON.
 */
public class PriceListCustomModel {

    /**
     * Checkbox state of the row in edit mode. Despite the name it does not say whether the alerts
     * triggered; the group a row sits in says that.
     */
    private boolean isTriggered = false;
    private String header = null;
    private String counterID = null;
    private String counterName = null;
    private String delayIndicator = null;
    private String product = null;
    private String productIcon = null;
    private String market = null;
    private List<Alert> alerts = new ArrayList<>();
    private boolean mIsChecked = false;
    private boolean mEditOrDelete = false;

    public boolean isTriggered() {
        return isTriggered;
    }

    public void setIsTriggered(boolean isTriggered) {
        this.isTriggered = isTriggered;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Alert> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }

    public boolean ismIsChecked() {
        return mIsChecked;
    }

    public void setmIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    public boolean ismEditOrDelete() {
        return mEditOrDelete;
    }

    public void setmEditOrDelete(boolean mEditOrDelete) {
        this.mEditOrDelete = mEditOrDelete;
    }
}

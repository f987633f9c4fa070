package com.brivibex.poems.alertsannouncementalerts;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class AlertsAnnouncementAlertsRequest {

    private String osVersion_Query;
    private Integer language_Query;
    private String product;
    private String announcementTimeStamp;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getProduct() {
        return product;
    }

    public String getAnnouncementTimeStamp() {
        return announcementTimeStamp;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setAnnouncementTimeStamp(String announcementTimeStamp) {
        this.announcementTimeStamp = announcementTimeStamp;
    }
}

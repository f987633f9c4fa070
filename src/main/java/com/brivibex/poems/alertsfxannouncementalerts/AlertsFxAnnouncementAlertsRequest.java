package com.brivibex.poems.alertsfxannouncementalerts;

/**
 * Query values of the FX announcement list. Unlike the other alert requests, the language is held
 * as text, as the FX call sends it.
 */
public class AlertsFxAnnouncementAlertsRequest {

    private String osVersion_Query;
    private String language_Query;
    private String product;
    private String announcementTimeStamp;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public String getLanguage_Query() {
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

    public void setLanguage_Query(String language_Query) {
        this.language_Query = language_Query;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setAnnouncementTimeStamp(String announcementTimeStamp) {
        this.announcementTimeStamp = announcementTimeStamp;
    }
}

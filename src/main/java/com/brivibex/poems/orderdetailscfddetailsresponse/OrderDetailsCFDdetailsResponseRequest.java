/*
 * Collects the query values for one CFD order details request, each stored as passed with no
 * checks. language_Query is a primitive int, so when it is never set it reads 0, while the String
 * fields read null.
 */
package com.brivibex.poems.orderdetailscfddetailsresponse;

/**
 * Query values for the details of one CFD order.
 */
public class OrderDetailsCFDdetailsResponseRequest {
    private String osVersion_Query;
    private int language_Query;
    private String orderNo;
    private String counterId;
    /**
     * isToday is kept as text rather than a boolean, so any value the caller passes is stored.
     */
    private String isToday;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCounterId() {
        return counterId;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }

    public String getIsToday() {
        return isToday;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }
}

/*
 * Holds the two query values for listing today's orders. Until set, osVersion_Query reads null and
 * language_Query reads 0, because only the second is a primitive.
 */
package com.brivibex.poems.orderstatustodayorderstatuslist;

/**
 * Query values for today's orders.
 */
public class OrderStatusTodayOrderStatusListRequest {
    private String osVersion_Query;
    private int language_Query;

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
}

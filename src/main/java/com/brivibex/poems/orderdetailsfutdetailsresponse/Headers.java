package com.brivibex.poems.orderdetailsfutdetailsresponse;

/**
 * Header values of an FX or FT order details request.
 */
public class Headers {
    private String osVersion_Query;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}

/*
 * Values for withdrawing a CFD order: the counter id, the language and the OS version, with the
 * encrypted PIN in a Headers object.
 */
package com.brivibex.poems.withdrawcdforderresponse;

/**
 * Values for withdrawing a CFD order.
 */
public class WithDrawCDFOrderResponseRequest {
    private Headers headers;
    private String osVersion_Query;
    /**
     * Primitive int, so 0 when never set.
     */
    private int language_Query;
    /**
     * Spelled counterId here, where the other requests use counterID, so its accessors are
     * getCounterId and setCounterId.
     */
    private String counterId;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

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

    public String getCounterId() {
        return counterId;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }
}

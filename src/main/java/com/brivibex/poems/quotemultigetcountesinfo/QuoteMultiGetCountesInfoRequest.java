/*
 * Mutable holder of the headers, language and OS version for a multi-counter price call; each
 * setter stores its argument as given, with no checks.
 */
package com.brivibex.poems.quotemultigetcountesinfo;

/**
 * Parameters of a price request for several counters; the counter IDs go with the call.
 */
public class QuoteMultiGetCountesInfoRequest {

    /**
     * Null until setHeaders runs, so getHeaders().getSize() throws on a request whose headers were
     * never set.
     */
    private Headers headers;
    /**
     * Boxed, so it can be left null; unboxing it then throws.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}

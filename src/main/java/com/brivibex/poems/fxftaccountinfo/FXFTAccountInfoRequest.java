package com.brivibex.poems.fxftaccountinfo;

/**
 * Values for the FX, FXMN, FT or NFX account summary; the OS version goes in the headers.
 */
public class FXFTAccountInfoRequest {
    private Headers headers;
    private int language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }
}

/*
 * Collects what a switch sales charge lookup needs: two fund code and fund source pairs, prefixed
 * sO and sI, the language and OS version, and a Headers object that carries the units switched
 * out.
 */
package com.brivibex.poems.uttradeswitchinsalescharge;

/**
 * Query values for the sales charge of a switch; the units switched out go in the headers.
 */
public class UTTradeSwitchInSalesChargeRequest {
    /**
     * Null until setHeaders is called; sOUnit is held only in there.
     */
    private Headers headers;
    private String osVersion_Query;
    /**
     * Primitive int, so 0 when never set.
     */
    private int language_Query;
    /**
     * The four fund fields have independent setters, and any left unset stays null. Nothing here
     * checks that both sides are filled.
     */
    private String sIFundCode;
    private String sIFundSource;
    private String sOFundCode;
    private String sOFundSource;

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

    public String getSIFundCode() {
        return sIFundCode;
    }

    public void setSIFundCode(String sIFundCode) {
        this.sIFundCode = sIFundCode;
    }

    public String getSIFundSource() {
        return sIFundSource;
    }

    public void setSIFundSource(String sIFundSource) {
        this.sIFundSource = sIFundSource;
    }

    public String getSOFundCode() {
        return sOFundCode;
    }

    public void setSOFundCode(String sOFundCode) {
        this.sOFundCode = sOFundCode;
    }

    public String getSOFundSource() {
        return sOFundSource;
    }

    public void setSOFundSource(String sOFundSource) {
        this.sOFundSource = sOFundSource;
    }
}

/*
 * Holds only an apikey and a versionNo string for ServerTimeRequest, fewer fields than the other
 * Headers types. Both start null.
 */
package com.brivibex.poems.servertime;

public class Headers {

    private String apikey;
    private String versionNo;

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}

/*
 * Holds request inputs: a Headers bean with account, device, session, user and auth-token values,
 * plus a language code and an OS version string. The accessors store and return values unchanged,
 * with no checks or defaults, so unset fields stay null.
 */
package com.brivibex.poems.poemstokendelinkdevicesubmit;

public class PoemsTokenDelinkDeviceSubmitRequest {

    /**
     * Uses this package's Headers, which carries authToken where the token-authentication Headers
     * carry otp.
     */
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;

    /**
     * @return The headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * @return The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * @return The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }


    /**
     * @param headers The headers
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * @param language_Query The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * @param osVersion_Query The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public  <T> void sendRequest(
        PoemsTokenDelinkDeviceSubmitRequest poemsTokenDelinkDeviceSubmitRequest,
        retrofit2.Callback<T> callback)
    {}

}

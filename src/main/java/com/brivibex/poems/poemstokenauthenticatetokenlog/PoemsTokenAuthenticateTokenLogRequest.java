/*
 * Holds request inputs: a Headers bean with account, device, session, OTP and user values, plus a
 * language code and an OS version string. The accessors store and return values as given, with no
 * checks or defaults, so unset fields stay null.
 */
package com.brivibex.poems.poemstokenauthenticatetokenlog;

public class PoemsTokenAuthenticateTokenLogRequest {

    private Headers headers;
    /**
     * This is a boxed Integer, so an unset language stays null rather than defaulting to zero.
     */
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
        PoemsTokenAuthenticateTokenLogRequest poemsTokenAuthenticateTokenLogRequest,
        retrofit2.Callback<T> callback)
    {}

}

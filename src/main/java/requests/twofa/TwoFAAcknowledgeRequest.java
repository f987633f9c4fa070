/*
 * Holds the values for the RAS acknowledgement call behind plain getters and setters.
 * TwoFaRequestImpl reads osVersion, language and acknowledge from it.
 */
package requests.twofa;

import com.brivibex.poems.twofaoutofbound.Headers;

import retrofit2.Callback;

/**
 * Request parameters for acknowledging the RAS.
 */


public class TwoFAAcknowledgeRequest {
    private Headers headers;
    private String osVersion_Query;
    /**
     * A boxed Integer, so it can be left unset. The send unboxes it into an int parameter and
     * throws NullPointerException if it is null.
     */
    private Integer language_Query;

    /**
     * Follows the same unboxing rule as language, so it must be set before sending.
     */
    private Integer acknowledge_Query;


    public Integer getAcknowledge_Query() {
        return acknowledge_Query;
    }

    public void setAcknowledge_Query(Integer acknowledge_Query) {
        this.acknowledge_Query = acknowledge_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }


    public <T> void sendRequest(TwoFAAcknowledgeRequest baseRequest, Callback<T> callback) {

    }
}

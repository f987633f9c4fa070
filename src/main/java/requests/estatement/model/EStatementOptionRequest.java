/*
 * Request model for the e-statement option call, grouping a Headers object with an OS version and
 * a language value; each field is set separately and nothing is validated.
 */
package requests.estatement.model;

import com.brivibex.poems.estatementoption.Headers;

public class EStatementOptionRequest {

    private Headers headers;
    private String osVersion_Query;
    /**
     * Boxed Integer, so it stays null until set instead of defaulting to zero.
     */
    private Integer language_Query;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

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
}

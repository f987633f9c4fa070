/*
 * Carries the values for acknowledging an account alert.
 * AlertsPriceListReqImpl.sendAccountAlertAck reads its os version, language, timestamp and remarks
 * and posts them, with the product supplied separately.
 */
package requests.alerts;

import com.brivibex.poems.alertsettingsupdate.Headers;

import retrofit2.Callback;

public class FutAccountAlertAck {

    private Headers headers;
    private String osVersion_Query;
    /**
     * A boxed Integer, while the interface expects an int, so it must be set before sending or
     * unboxing throws NullPointerException.
     */
    private Integer language_Query;
    private String timestamp;
    private String remarks;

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

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public <T> void sendRequest(FutAccountAlertAck ob, Callback<T> callback) {

    }
}

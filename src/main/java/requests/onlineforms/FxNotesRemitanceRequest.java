/*
 * Holds the account type, OS version query, language query and Headers for an FX withdrawal-ledger
 * request as plain mutable properties; the setters store values as given, with no checks.
 */
package requests.onlineforms;

import com.brivibex.poems.onlinefxwithdrawalledger.Headers;
import com.brivibex.poems.onlinefxwithdrawalledger.OnlineFXWithdrawalLedgerRequest;

import retrofit2.Callback;

public class FxNotesRemitanceRequest {

    private String accountType;
    private String osVersion_Query;
    /**
     * Boxed Integer, so getLanguage_Query returns null until the setter runs.
     */
    private Integer language_Query;
    private Headers headers;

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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }


    public <T> void sendRequest(OnlineFXWithdrawalLedgerRequest request, Callback<T> cb) {
    }
}

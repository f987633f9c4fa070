package requests.outstandingposition;

import com.brivibex.json.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Outstanding positions of the account, grouped by due date, with the disclaimer lines and the
 * time of the last update.
 */
public class Response extends BaseResponse {

    /**
     * Gson fills a java.util.List field with an ArrayList, which the model relies on when it sorts
     * the groups in place.
     */
    @SerializedName("osposition")
    @Expose
    private java.util.List<Osposition> osposition = new ArrayList<>();

    @SerializedName("disclaimers")
    @Expose
    private java.util.List<String> disclaimers = new ArrayList<>();

    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;

    public java.util.List<Osposition> getOsposition() {
        return osposition;
    }

    public java.util.List<String> getDisclaimers() {
        return disclaimers;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }
}

package requests.topmovers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivibex.poems.topmoversgetcounterid.TopMoversgetCounterIdResponse;

/**
 * Response carrying the counter ID looked up for an exchange and feed code.
 */
public class TopMoversCounterResponse extends TopMoversgetCounterIdResponse {


    /**
     * Starts as an empty string rather than null. An explicit JSON null in the response still
     * overwrites it with null.
     */
    @Expose
    @SerializedName("counterID")
    private String counterID = "";

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }
}

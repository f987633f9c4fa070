/*
 * Gson wrapper whose data key holds the FuturesHoldingData. getData returns null when the reply
 * lacks that key.
 */
package requests.portfolio;

import com.brivibex.json.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FuturesHoldingResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private FuturesHoldingData data;

    /**
     * 
     * @return
     *     The data
     */
    public FuturesHoldingData getData() {
        return data;
    }
}

/*
 * Gson wrapper whose data key holds a single NetPositionList object, not an array. getData returns
 * null when the key is missing.
 */
package requests.portfolio;

import com.brivibex.json.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortfolioPreviewResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private NetPositionList data;

    /**
     * 
     * @return
     *     The data
     */
    public NetPositionList getData() {
        return data;
    }
}

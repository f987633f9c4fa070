/*
 * Gson model for the reply that lists the profit and loss filter options, read from the options
 * key.
 */
package requests.pnl.model;

import com.brivibex.json.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PNLOptionsResponse extends BaseResponse {

    @SerializedName("options")
    @Expose
    private List<Option> options = null;

    /**
     * 
     * @return
     *     The options
     */
    public List<Option> getOptions() {
        // Returns null, not an empty list, when the reply has no options key, so callers must
        // check before iterating.
        return options;
    }
}

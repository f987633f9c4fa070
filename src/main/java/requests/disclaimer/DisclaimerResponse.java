/*
 * Gson model of the disclaimer reply. Its two fields are read from the JSON keys "data" and
 * "disclaimerContent" and are null when a key is absent.
 */
package requests.disclaimer;

import com.brivibex.json.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisclaimerResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("disclaimerContent")
    @Expose
    private String[] disclaimerContent;

    /**
     * 
     * @return
     *     The data
     */
    public String getData() {
        return data;
    }

    /**
     * 
     * @return
     *     The disclaimerContent
     */
    public String[] getDisclaimerContent() {
        return disclaimerContent;
    }
}

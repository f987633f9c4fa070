/*
 * Holds the parsed body of the realized profit/loss request: a list of STScrapBook groups, a
 * disclaimer flag with its texts, and an update-time string. Gson maps each field from the JSON
 * key named in its annotation.
 */
package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivibex.json.BaseResponse;

import java.util.List;

public class RealizePLResponse extends BaseResponse {
    @SerializedName("realizeProfit")
    @Expose
    private List<STScrapBook> realizeProfit = null;
    /**
     * This is a boxed Boolean, so it stays null when the key is absent, and unboxing it without a
     * null check throws NullPointerException.
     */
    @SerializedName("needDisclaimer")
    @Expose
    private Boolean needDisclaimer;
    @SerializedName("disclaimers")
    @Expose
    private List<String> disclaimers = null;
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate = null;


    /**
     * Returns the stored list itself, which is null when the key was missing or null.
     */
    public List<STScrapBook> getRealizeProfit() {
        return realizeProfit;
    }

    public void setRealizeProfit(List<STScrapBook> realizeProfit) {
        this.realizeProfit = realizeProfit;
    }

    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }

    public void setNeedDisclaimer(Boolean needDisclaimer) {
        this.needDisclaimer = needDisclaimer;
    }

    public List<String> getDisclaimers() {
        return disclaimers;
    }

    public void setDisclaimers(List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

}

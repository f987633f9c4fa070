/*
 * Gson model of the holding data: a list of disclaimer texts, three lists of HoldingRow under the
 * keys ft, fx and fxmn, and a needDisclaimer flag.
 */
package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FuturesHoldingData {

    @SerializedName("disclaimers")
    @Expose
    private List<String> disclaimers = null;
    /**
     * Each list starts as null and stays null when its key is missing, so every list getter here
     * may return null.
     */
    @SerializedName("ft")
    @Expose
    private List<HoldingRow> ft = null;
    @SerializedName("fx")
    @Expose
    private List<HoldingRow> fx = null;
    @SerializedName("fxmn")
    @Expose
    private List<HoldingRow> fxmn = null;
    @SerializedName("needDisclaimer")
    @Expose
    private Boolean needDisclaimer;

    /**
     * 
     * @return
     *     The disclaimers
     */
    public List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The ft
     */
    public List<HoldingRow> getFt() {
        return ft;
    }

    /**
     * 
     * @return
     *     The fx
     */
    public List<HoldingRow> getFx() {
        return fx;
    }

    /**
     * 
     * @return
     *     The fxmn
     */
    public List<HoldingRow> getFxmn() {
        return fxmn;
    }

    /**
     * 
     * @return
     *     The needDisclaimer
     */
    public Boolean getNeedDisclaimer() {
        // This is a boxed Boolean, so it holds true, false, or null when the key is absent.
        // Unboxing it directly throws NullPointerException on null.
        return needDisclaimer;
    }
}

/*
 * Gson model of one entry: amount, counter ID, delete flag, preferred marker, seccd and symbol,
 * all held as strings. Each field has @Expose and @SerializedName, so a Gson set to honour @Expose
 * reads and writes all six. Only counterID and isDelete can be read back through getters; the
 * others only have setters.
 */
package requests.rsp.sbp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEntry {

    /**
     * The amount stays text, so no numeric parsing or rounding happens in this class.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("counterID")
    @Expose
    private String counterID;
    /**
     * The flag is raw text, not a boolean, so whatever the JSON carries is stored with no
     * conversion.
     */
    @SerializedName("isDelete")
    @Expose
    private String isDelete;
    /**
     * The wire key is exactly "preffered" as spelled here; changing the annotation value changes
     * the JSON name.
     */
    @SerializedName("preffered")
    @Expose
    private String preffered;
    @SerializedName("seccd")
    @Expose
    private String seccd;
    @SerializedName("symbol")
    @Expose
    private String symbol;

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
    }

    /**
     * 
     * @return
     *     The isDelete
     */
    public String getIsDelete() {
        return isDelete;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    /**
     * 
     * @param isDelete
     *     The isDelete
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * 
     * @param preffered
     *     The preffered
     */
    public void setPreffered(String preffered) {
        this.preffered = preffered;
    }

    /**
     * 
     * @param seccd
     *     The seccd
     */
    public void setSeccd(String seccd) {
        this.seccd = seccd;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

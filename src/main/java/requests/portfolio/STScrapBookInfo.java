/*
 * Gson model of one scrapbook record: action, buy and sell prices, contract number, date, mode,
 * name, profit and quantity. Every value is a String kept as sent. The class has only getters, so
 * its values are set only by deserialization.
 */
package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class STScrapBookInfo {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * buyPrice, sellPrice, profit and qty are text. Any computation on them needs parsing and a
     * rule for null or non-numeric input.
     */
    @SerializedName("buyPrice")
    @Expose
    private String buyPrice;
    @SerializedName("contractNo")
    @Expose
    private String contractNo;
    /**
     * date is an unparsed String, so sorting records by it compares characters rather than dates.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profit")
    @Expose
    private String profit;
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * All nine fields start null and stay null when their key is absent, so every getter below may
     * return null.
     */
    @SerializedName("sellPrice")
    @Expose
    private String sellPrice;

    /**
     * 
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     * 
     * @return
     *     The buyPrice
     */
    public String getBuyPrice() {
        return buyPrice;
    }

    /**
     * 
     * @return
     *     The contractNo
     */
    public String getContractNo() {
        return contractNo;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *     The mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The profit
     */
    public String getProfit() {
        return profit;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * 
     * @return
     *     The sellPrice
     */
    public String getSellPrice() {
        return sellPrice;
    }
}

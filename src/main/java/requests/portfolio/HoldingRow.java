/*
 * Gson model of one holding row. It holds counter, exchange, market, product, name, month, year,
 * broughtForward, intraday and net values, plus the row's individual positions. Every value is a
 * String kept as the server sent it, and the class has getters only. Every field carries @Expose,
 * so a Gson set to read only exposed fields still fills all of them.
 */
package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HoldingRow {

    /**
     * broughtForward, intraday and net are Strings. Any arithmetic on them needs parsing first and
     * must cope with null or non-numeric text.
     */
    @SerializedName("broughtForward")
    @Expose
    private String broughtForward;
    @SerializedName("counterID")
    @Expose
    private String counterID;
    @SerializedName("exchange")
    @Expose
    private String exchange;
    @SerializedName("intraday")
    @Expose
    private String intraday;
    @SerializedName("market")
    @Expose
    private String market;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("net")
    @Expose
    private String net;
    /**
     * Initialised to null, so a row without this key yields null from getNetPositionList rather
     * than an empty list. Each element is one NetPositionList position.
     */
    @SerializedName("netPositionList")
    @Expose
    private List<NetPositionList> netPositionList = null;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("productIcon")
    @Expose
    private String productIcon;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("year")
    @Expose
    private String year;

    /**
     * 
     * @return
     *     The broughtForward
     */
    public String getBroughtForward() {
        return broughtForward;
    }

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
     *     The exchange
     */
    public String getExchange() {
        return exchange;
    }

    /**
     * 
     * @return
     *     The intraday
     */
    public String getIntraday() {
        return intraday;
    }

    /**
     * 
     * @return
     *     The market
     */
    public String getMarket() {
        return market;
    }

    /**
     * 
     * @return
     *     The month
     */
    public String getMonth() {
        return month;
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
     *     The net
     */
    public String getNet() {
        return net;
    }

    /**
     * 
     * @return
     *     The netPositionList
     */
    public List<NetPositionList> getNetPositionList() {
        // The list Gson built is returned itself, not a copy, so a caller that changes it changes
        // this row.
        return netPositionList;
    }

    /**
     * 
     * @return
     *     The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * 
     * @return
     *     The productIcon
     */
    public String getProductIcon() {
        return productIcon;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 
     * @return
     *     The year
     */
    public String getYear() {
        return year;
    }
}

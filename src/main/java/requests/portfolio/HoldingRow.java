package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HoldingRow {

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

    /**
     * 
     * @param broughtForward
     *     The broughtForward
     */
    public void setBroughtForward(String broughtForward) {
        this.broughtForward = broughtForward;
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
     * @param exchange
     *     The exchange
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /**
     * 
     * @param intraday
     *     The intraday
     */
    public void setIntraday(String intraday) {
        this.intraday = intraday;
    }

    /**
     * 
     * @param market
     *     The market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * 
     * @param month
     *     The month
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param net
     *     The net
     */
    public void setNet(String net) {
        this.net = net;
    }

    /**
     * 
     * @param netPositionList
     *     The netPositionList
     */
    public void setNetPositionList(List<NetPositionList> netPositionList) {
        this.netPositionList = netPositionList;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * 
     * @param productIcon
     *     The productIcon
     */
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 
     * @param year
     *     The year
     */
    public void setYear(String year) {
        this.year = year;
    }
}

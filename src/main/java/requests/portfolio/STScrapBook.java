/*
 * Holds one entry of RealizePLResponse's realizeProfit list: a currency, a total profit kept as
 * the string received, and the STScrapBookInfo rows beneath it. Gson fills all three from the
 * annotated keys.
 */
package requests.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class STScrapBook {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * The total is a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("totalProfit")
    @Expose
    private String totalProfit;
    @SerializedName("list")
    @Expose
    private List<STScrapBookInfo> list = null;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public List<STScrapBookInfo> getList() {
        return list;
    }

    public void setList(List<STScrapBookInfo> list) {
        this.list = list;
    }

}

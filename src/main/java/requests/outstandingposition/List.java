package requests.outstandingposition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The positions of one currency within a due date, with their subtotal in that currency.
 */
public class List {

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    @SerializedName("list")
    @Expose
    private java.util.List<PositionsList> list = new ArrayList<>();

    public String getCurrency() {
        return currency;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public java.util.List<PositionsList> getList() {
        return list;
    }
}

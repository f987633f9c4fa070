package requests.outstandingposition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The outstanding positions due on one date. Here `List` means requests.outstandingposition.List,
 * so the JDK list type is written as java.util.List.
 */
public class Osposition {

    @SerializedName("dueDate")
    @Expose
    private String dueDate;

    @SerializedName("list")
    @Expose
    private java.util.List<List> list = new ArrayList<>();

    public String getDueDate() {
        return dueDate;
    }

    public java.util.List<List> getList() {
        return list;
    }
}

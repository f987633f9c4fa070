/*
 * Wraps a list of ValidateEntryInfo items under the JSON key list. A missing list stays null; no
 * empty default is created.
 */
package requests.rsp.utrsp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateEntry {

    @SerializedName("list")
    @Expose
    private List<ValidateEntryInfo> list ;

    public List<ValidateEntryInfo> getList() {
        return list;
    }

    public void setList(List<ValidateEntryInfo> list) {
        this.list = list;
    }
}

/*
 * Holds one row of a settings list. Gson fills two of its values from the JSON keys "text" and
 * "value", and callers set the flags and strings by hand. Each field is read and written only
 * through plain getters and setters, with no checks or derived state.
 */
package requests.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingLoginPasswordListIterms {

    /**
     * The three flags default to false and are independent of each other, so nothing stops several
     * of them being true at once.
     */
    private boolean switch_item;
    private boolean list_divider;
    private boolean no_item;
    /**
     * Both strings stay null until they are set.
     */
    private String key, list_header;

    @Expose
    @SerializedName("text")
    private String child_item;

    @Expose
    @SerializedName("value")
    private String child_value;
    private String item_txt;
    private boolean switch_isChecked;


    public boolean isSwitch_isChecked() {
        return switch_isChecked;
    }

    public void setSwitch_isChecked(boolean switch_isChecked) {
        this.switch_isChecked = switch_isChecked;
    }



    public String getChild_value() {
        return child_value;
    }

    public void setChild_value(String child_value) {
        this.child_value = child_value;
    }

    public String getChild_item() {
        return child_item;
    }

    public void setChild_item(String child_item) {
        this.child_item = child_item;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public void setItem_txt(String item_txt) {
        this.item_txt = item_txt;
    }

    public String getList_header() {
        return list_header;
    }

    public void setList_header(String list_header) {
        this.list_header = list_header;
    }

    public boolean isList_divider() {
        return list_divider;
    }

    public void setList_divider(boolean list_divider) {
        this.list_divider = list_divider;
    }

    public boolean isSwitch_item() {
        return switch_item;
    }

    public void setSwitch_item(boolean switch_item) {
        this.switch_item = switch_item;
    }

    public boolean isNo_item() {
        return no_item;
    }

    public void setNo_item(boolean no_item) {
        this.no_item = no_item;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

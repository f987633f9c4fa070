package requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {@link NewsBaseDataAdapter}
 *
 * One row of the news settings list: a choice read from the server (language, asset, source,
 * subject, industry, country), or a group header and an auto-detect option built by
 * MyNewsSettingModel. value is what the settings update sends for a checked row.
 */
public class NewsBaseDataAdapter {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * A primitive, so a row the server sends without the key reads as unchecked.
     */
    @Expose
    @SerializedName("checked")
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

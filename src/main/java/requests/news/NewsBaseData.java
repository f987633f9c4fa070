package requests.news;

import com.brivibex.json.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link NewsBaseData}
 *
 * Reply of the news settings call: the user's choices in each settings group. Each list starts
 * empty; a JSON null in a key sets that list to null.
 */
public class NewsBaseData extends BaseResponse {

    /**
     * Auto-detect counts as on when its first entry is checked.
     */
    @Expose
    @SerializedName("autoDetect")
    private List<NewsBaseDataAdapter> autoDetect = new ArrayList<>();

    @Expose
    @SerializedName("language")
    private List<NewsBaseDataAdapter> language = new ArrayList<>();

    @Expose
    @SerializedName("asset")
    private List<NewsBaseDataAdapter> asset = new ArrayList<>();

    @Expose
    @SerializedName("source")
    private List<NewsBaseDataAdapter> source = new ArrayList<>();

    @Expose
    @SerializedName("subject")
    private List<NewsBaseDataAdapter> subject = new ArrayList<>();

    @Expose
    @SerializedName("industry")
    private List<NewsBaseDataAdapter> industry = new ArrayList<>();

    @Expose
    @SerializedName("country")
    private List<NewsBaseDataAdapter> country = new ArrayList<>();

    public List<NewsBaseDataAdapter> getAutoDetect() {
        return autoDetect;
    }

    public List<NewsBaseDataAdapter> getLanguage() {
        return language;
    }

    public List<NewsBaseDataAdapter> getAsset() {
        return asset;
    }

    public List<NewsBaseDataAdapter> getSource() {
        return source;
    }

    public List<NewsBaseDataAdapter> getSubject() {
        return subject;
    }

    public List<NewsBaseDataAdapter> getIndustry() {
        return industry;
    }

    public List<NewsBaseDataAdapter> getCountry() {
        return country;
    }
}

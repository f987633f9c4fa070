package requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {@link NewsHeadline}
 *
 * One headline of the st and ut headline lists, read by {@link CommonNewsHeadlineResponse}.
 * contentURI is the relative path of the article, which the details call takes as its whole path.
 */
public class NewsHeadline {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("publishedTime")
    private String publishedTime;

    /**
     * May be null or empty; the row then hides its description line.
     */
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("contentURI")
    private String contentURI;

    @Expose
    @SerializedName("logoURL")
    private String logoURL;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public String getDescription() {
        return description;
    }

    public String getContentURI() {
        return contentURI;
    }

    public String getLogoURL() {
        return logoURL;
    }
}

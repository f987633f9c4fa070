/*
 * Gson model for a headline list answer, shared by the st and ut headline endpoints.
 */
package requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link CommonNewsHeadlineResponse}
 *
 * Common class used to parse generic news headlines
 */

public class CommonNewsHeadlineResponse extends BaseResponse {
    /**
     * Starts empty, so a reply without newsHeadline yields an empty list; an explicit JSON null
     * still sets it to null.
     */
    @Expose
    @SerializedName("newsHeadline")
    List<NewsHeadline> headlines = new ArrayList<>();


    public List<NewsHeadline> getHeadlines() {
        return headlines;
    }
}

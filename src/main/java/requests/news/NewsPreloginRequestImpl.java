package requests.news;

import com.brivibex.poems.newsprelogin.NewsPreloginRequest;
import com.brivibex.poems.newsprelogin.NewsPreloginResponse;

import network.DataManager;

import retrofit2.Callback;

/**
 * <p>
 * This is the Dao( Data Access Object) Class. This class sends and receives
 * data from server.
 */
public class NewsPreloginRequestImpl {

    /**
     * To send NewsRequest to Server
     */
    public void sendNewspreloginRequest(NewsPreloginRequest preloginNewsRequest,
                                                 Callback<NewsPreloginResponse> callback) {

        // Goes through the pre-login proxy instead of getProxyImplementation, which the other news
        // calls use. Only OS version and language are sent.
        DataManager.getInstance().getPreLoginProxyImplementation(IPreloginNewsRequest.class).
        preloginNews(preloginNewsRequest.getOsVersion_Query(),
                preloginNewsRequest.getLanguage_Query())
                        .enqueue(callback);
    }
}

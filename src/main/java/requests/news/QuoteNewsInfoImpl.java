/*
 * Sends the news requests for a quote. Each method asks DataManager.getInstance() for the
 * IQuoteNewsInfo Retrofit service, builds one call from values read off the request object, and
 * enqueues it. Nothing is returned, so the response or failure reaches the caller only through the
 * supplied Callback, after the method has returned. The news id, and for FX details a second OS
 * version, arrive as separate arguments rather than from the request objects.
 */
package requests.news;

import com.brivibex.poems.newscontent.NewsContentRequest;
import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsfxcontent.NewsFxContentRequest;
import com.brivibex.poems.newsfxcontent.NewsFxContentResponse;
import com.brivibex.poems.relatednews.RelatedNewsRequest;
import com.brivibex.poems.relatednews.RelatedNewsResponse;

import network.DataManager;

import retrofit2.Callback;

public class QuoteNewsInfoImpl {

    /**
     * A null relatedNewsRequest throws NullPointerException here, before any call is queued; the
     * counter id is passed through unchanged.
     */
    public void sendQuoteNewsRequest(RelatedNewsRequest relatedNewsRequest, Callback<RelatedNewsResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteNewsInfo.class)
                .getQuoteNews(relatedNewsRequest.getOsVersion_Query(), relatedNewsRequest.getLanguage_Query(), relatedNewsRequest.getCounterID())
                .enqueue(callback);
    }

    public void sendNewsDetailsRequest(NewsContentRequest newsDetailsRequest, Callback<NewsContentResponse> callback, String newsID) {
        DataManager.getInstance().getProxyImplementation(IQuoteNewsInfo.class)
                .getNewsDetails(newsID, newsDetailsRequest.getOsVersion_Query(), newsDetailsRequest.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Two OS versions reach the service: the one in the request's Headers goes first and the
     * osVersion argument goes third, and the request's own OS version query is not read.
     */
    public void sendFXNewsDetailsRequest(NewsFxContentRequest newsDetailsRequest, Callback<NewsFxContentResponse> callback, String newsID, String osVersion) {
        DataManager.getInstance().getProxyImplementation(IQuoteNewsInfo.class)
                .getFXNewsDetails(newsDetailsRequest.getHeaders().getOsVersion(), newsID, osVersion, newsDetailsRequest.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Takes a plain NewsContentRequest but expects NewsFxContentResponse, and calls
     * getNewsFxDetails, a separate service method from getFXNewsDetails above.
     */
    public void sendNewsFxDetailsRequest(NewsContentRequest newsDetailsRequest, Callback<NewsFxContentResponse> callback, String newsID) {
        DataManager.getInstance().getProxyImplementation(IQuoteNewsInfo.class)
                .getNewsFxDetails(newsID, newsDetailsRequest.getOsVersion_Query(), newsDetailsRequest.getLanguage_Query())
                .enqueue(callback);
    }
}

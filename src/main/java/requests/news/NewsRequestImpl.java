/*
 * Adapts news request objects to INewsRequest. Each method gets the proxy from DataManager, copies
 * getters into the interface call and enqueues it, so it returns at once and the callback later
 * gets the parsed response or the failure. The methods read values from different places. Most
 * read the _Query getters, the settings pair reads plain getters, and the FX pair takes osVersion
 * from the request's headers object. The headline methods take the category as a separate
 * argument, not as a request field.
 */
package requests.news;

import com.brivibex.poems.mynews.MyNewsRequest;
import com.brivibex.poems.mynews.MyNewsResponse;
import com.brivibex.poems.newscategory.NewsCategoryRequest;
import com.brivibex.poems.newscategory.NewsCategoryResponse;
import com.brivibex.poems.newscontent.NewsContentRequest;
import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsforexheadlines.NewsForexHeadlinesRequest;
import com.brivibex.poems.newsforexheadlines.NewsForexHeadlinesResponse;
import com.brivibex.poems.newsfxcategory.NewsFxCategoryRequest;
import com.brivibex.poems.newsfxcategory.NewsFxCategoryResponse;
import com.brivibex.poems.newsheadlines.NewsHeadlinesRequest;
import com.brivibex.poems.newssetting.NewsSettingRequest;
import com.brivibex.poems.newssettingupdate.NewsSettingupdateRequest;
import com.brivibex.poems.newssettingupdate.NewsSettingupdateResponse;
import com.brivibex.poems.utnewscategory.UTNewsCategoryRequest;
import com.brivibex.poems.utnewscategory.UTNewsCategoryResponse;
import com.brivibex.poems.utnewscontent.UTNewsContentRequest;
import com.brivibex.poems.utnewscontent.UTNewsContentResponse;
import com.brivibex.poems.utnewsheadlines.UTNewsHeadlinesRequest;

import network.DataManager;

import retrofit2.Callback;

/**
 * <p>
 * This is the Dao( Data Access Object) Class. This class sends and receives
 * data from server.
 */

public class NewsRequestImpl {


    /**
     * To send NewsRequest to Server
     */
    public void sendNewsloginRequest(MyNewsRequest newsRequest, Callback<MyNewsResponse> callback) {
        // The search value comes first because getNews declares it before osVersion and language.
        // Both it and osVersion are Strings, so swapping them would still compile and silently
        // send each under the other's name.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getNews(newsRequest.getSearch(),newsRequest.getOsVersion_Query(),
                        newsRequest.getLanguage_Query()).enqueue(callback);
    }

    /**
     * To send NewscategoryRequest to Server
     */
    public void sendNewsCategoryRequest(NewsCategoryRequest newsCategoryRequest,
                                        Callback<NewsCategoryResponse> callback) {

        // No other field of the category request is read.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getNewscategory(newsCategoryRequest.getOsVersion_Query(),
                        newsCategoryRequest.getLanguage_Query()).enqueue(callback);
    }



    /**
     * To send NewsHeadlineRequest to Server
     */
    public void sendNewsheadlineRequest(NewsHeadlinesRequest newsHeadlinesRequest,
                                           Callback<CommonNewsHeadlineResponse> callback,
                                            String category) {
        // category comes from the caller, not the request. Because the interface marks it encoded,
        // a value containing "/" or "?" is not escaped and changes the URL.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getNewsHeadlines(category,
                        newsHeadlinesRequest.getSearch(),
                        newsHeadlinesRequest.getOsVersion_Query(),
                        newsHeadlinesRequest.getLanguage_Query()).enqueue(callback);

    }

    /**
     * To send NewsContentRequest to Server
     */
    public void sendNewsContentRequest(NewsContentRequest newsContentRequest,
                                       Callback<NewsContentResponse> callback) {
        // getNewsID() fills a path segment that Retrofit escapes, so the ID may hold any
        // characters. Retrofit rejects a null ID, since path values must not be null.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getNewsContent(newsContentRequest.getNewsID(),
                        newsContentRequest.getOsVersion_Query(),
                        newsContentRequest.getLanguage_Query()).enqueue(callback);
    }

    //UT News Start

    /**
     * To send NewscategoryRequest to Server
     */
    public void sendUTNewsCategoryRequest(UTNewsCategoryRequest newsCategoryRequest,
                                        Callback<UTNewsCategoryResponse> callback) {

        // Mirrors sendNewsCategoryRequest but reaches the ut path and expects
        // UTNewsCategoryResponse.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getUTNewsCategory(newsCategoryRequest.getOsVersion_Query(),
                        newsCategoryRequest.getLanguage_Query()).enqueue(callback);
    }

    /**
     * To send NewsHeadlineRequest to Server
     */
    public void sendUTNewsheadlineRequest(UTNewsHeadlinesRequest newsHeadlinesRequest,
                                        Callback<CommonNewsHeadlineResponse> callback,
                                        String category) {
        // Same shape as sendNewsheadlineRequest on the ut endpoint. Both deliver
        // CommonNewsHeadlineResponse, so one callback type serves both.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getUTNewsHeadlines(category,
                        newsHeadlinesRequest.getSearch(),
                        newsHeadlinesRequest.getOsVersion_Query(),
                        newsHeadlinesRequest.getLanguage_Query()).enqueue(callback);

    }

    /**
     * To send NewsContentRequest to Server
     */
    public void sendUTNewsContentRequest(UTNewsContentRequest newsContentRequest,
                                       Callback<UTNewsContentResponse> callback) {
        // Calls the ut content endpoint; newsID handling matches sendNewsContentRequest.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getUTNewsContent(newsContentRequest.getNewsID(),
                        newsContentRequest.getOsVersion_Query(),
                        newsContentRequest.getLanguage_Query()).enqueue(callback);
    }

    /**
     * To send NewsSettingRequest to Server
     */
    public void sendNewsSettingRequest(NewsSettingRequest newsSettingRequest,
                                       Callback<NewsBaseData> callback) {
        // Reads getOsVersion() and getLanguage(), not the _Query getters used by the st and ut
        // methods.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getNewsSetting(newsSettingRequest.getOsVersion(),
                        newsSettingRequest.getLanguage()).enqueue(callback);
    }

    /**
     * To send NewsSettingupdateRequest to Server
     */
    public void sendNewsSettingupdateRequest(NewsSettingupdateRequest newsSettingupdateRequest,
                                       Callback<NewsSettingupdateResponse> callback) {
        // The nine getters are passed by position, and seven of them are Strings, so their order
        // must match the interface's field order exactly. A swap compiles but sends values under
        // the wrong keys.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getNewsSettingupdate(newsSettingupdateRequest.getOsVersion(),
                        newsSettingupdateRequest.getLanguage(),
                        newsSettingupdateRequest.getAutoDetect(),
                        newsSettingupdateRequest.getNewsLanguage(),
                        newsSettingupdateRequest.getAssets(),
                        newsSettingupdateRequest.getSource(),
                        newsSettingupdateRequest.getIndustry(),
                        newsSettingupdateRequest.getCountry(),
                        newsSettingupdateRequest.getSubject()).enqueue(callback);
    }

    /* FX News Start */

    /**
     * To send NewscategoryRequest to Server
     */
    public void sendNewsForexCategoryRequest(NewsFxCategoryRequest newsCategoryRequest,
                                      Callback<NewsFxCategoryResponse> callback) {

        // getHeaders() is dereferenced first, so a request without a headers object throws
        // NullPointerException here instead of reaching the callback. The value then goes out as
        // an HTTP header.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getFXNewsCategory(newsCategoryRequest.getHeaders().getOsVersion(),
                        newsCategoryRequest.getLanguage()).enqueue(callback);
    }

    /**
     * To send NewsHeadlineRequest to Server
     */
    public void sendFXNewsheadlineRequest(NewsForexHeadlinesRequest newsHeadlinesRequest,
                                         Callback<NewsForexHeadlinesResponse> callback,
                                         String category) {
        // Argument order follows the interface: the header osVersion, then the caller's category,
        // then the search text, which is sent under the keyword query name.
        DataManager.getInstance().getProxyImplementation(INewsRequest.class).
                getfxNewsHeadlines(newsHeadlinesRequest.getHeaders().getOsVersion(),
                        category,
                        newsHeadlinesRequest.getSearch(),
                        newsHeadlinesRequest.getLanguage()).enqueue(callback);

    }

}

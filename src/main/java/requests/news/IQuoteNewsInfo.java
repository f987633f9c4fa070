/*
 * Declares quote-page news endpoints: FX news details by category and ID, st and FX details
 * reached through a caller-supplied relative path, and related st news for an instrument selected
 * by counterID.
 */
package requests.news;

import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsfxcontent.NewsFxContentResponse;
import com.brivibex.poems.relatednews.RelatedNewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getNewsDetails and getNewsFxDetails use "{newsID}" as the whole relative URL with encoded set,
 * so slashes in the value are kept and the caller can pass a path of several segments, resolved
 * against the proxy's base URL. The two differ only in the response class used for parsing. In
 * getFXNewsDetails both IDs are escaped by Retrofit, and osVersion is sent as a header.
 */
public interface IQuoteNewsInfo {
    /**
     * To fetch content for particular news.
     */
    @GET("FX/news/{categoryID}/{newsID}")
     Call<NewsFxContentResponse> getFXNewsDetails(@Header("osVersion") String osVersion,
                                                  @Path(value = "categoryID") String categoryID,
                                                  @Path(value = "newsID") String newsID,
                                                  @Query(value = "language", encoded = true) int language);

    /**
     * To fetch content for particular st news.
     */
    @GET("{newsID}")
    Call<NewsContentResponse> getNewsDetails(@Path(value = "newsID", encoded = true) String newsID,
                                             @Query(value = "osVersion", encoded = true) String osVersion,
                                             @Query(value = "language", encoded = true) int language);

    /**
     * To fetch content for particular Fx news.
     */
    @GET("{newsID}")
    Call<NewsFxContentResponse> getNewsFxDetails(@Path(value = "newsID", encoded = true) String newsID,
                                                 @Query(value = "osVersion", encoded = true) String osVersion,
                                                 @Query(value = "language", encoded = true) int language);

    /**
     * To fetch list for related news respect to instrument exchange.
     */
    @GET("st/news/related")
    Call<RelatedNewsResponse> getQuoteNews(@Query(value = "osVersion", encoded = true) String osVersion,
                                           @Query(value = "language", encoded = true) int language,
                                           @Query(value = "counterID", encoded = true) String counterId);

}

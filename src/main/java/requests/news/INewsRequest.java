/*
 * Declares the news endpoints for global news and settings, for st and ut categories, headlines
 * and content, and for FX categories and headlines. The st and ut methods mirror each other, and
 * both headline calls parse into CommonNewsHeadlineResponse. FX calls carry osVersion as an HTTP
 * header, while the others send it as a query or form value. Most values are marked encoded and
 * sent unescaped; the path IDs, the FX category and the settings preferences are not, so Retrofit
 * escapes those.
 */
package requests.news;

import com.brivibex.poems.mynews.MyNewsResponse;
import com.brivibex.poems.newscategory.NewsCategoryResponse;
import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsforexheadlines.NewsForexHeadlinesResponse;
import com.brivibex.poems.newsfxcategory.NewsFxCategoryResponse;
import com.brivibex.poems.newssettingupdate.NewsSettingupdateResponse;
import com.brivibex.poems.utnewscategory.UTNewsCategoryResponse;
import com.brivibex.poems.utnewscontent.UTNewsContentResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>
 * News API interface that describes the endpoints of HTTP requests
 */

public interface INewsRequest {

    /**
     * The Java parameter is named newsType but is sent as the search query parameter.
     */
    @GET("global/news/mynews")
    Call<MyNewsResponse> getNews(@Query(value = "search" , encoded = true) String newsType,
                                 @Query(value = "osVersion" , encoded = true) String osVersion,
                                 @Query(value = "language" , encoded = true) int language);

    /**
     * Takes the same two parameters as the ut variant below; only the path and the response type
     * differ.
     */
    @GET ("st/news/category")
    Call<NewsCategoryResponse> getNewscategory(@Query(value = "osVersion" , encoded = true) String osVersion,
                                               @Query(value = "language" , encoded = true) int language);

    @GET ("ut/news/category")
    Call<UTNewsCategoryResponse> getUTNewsCategory(@Query(value = "osVersion" , encoded = true) String osVersion,
                                               @Query(value = "language" , encoded = true) int language);

    /**
     * category is marked encoded, so a value containing "/" adds path segments instead of being
     * escaped to %2F.
     */
    @GET("st/news/headlines/{category}")
    Call<CommonNewsHeadlineResponse> getNewsHeadlines (
                                                             @Path(value = "category" , encoded = true) String category,
                                                             @Query(value = "search" , encoded = true) String search,
                                                             @Query(value = "osVersion" , encoded = true) String osVersion,
                                                             @Query(value = "language" , encoded = true) int language);
    /**
     * Identical to getNewsHeadlines apart from the ut prefix, and parsed into the same response
     * class.
     */
    @GET("ut/news/headlines/{category}")
    Call<CommonNewsHeadlineResponse> getUTNewsHeadlines (
            @Path(value = "category" , encoded = true) String category,
            @Query(value = "search" , encoded = true) String search,
            @Query(value = "osVersion" , encoded = true) String osVersion,
            @Query(value = "language" , encoded = true) int language);

    /**
     * newsID has no encoded flag, so Retrofit percent-escapes it, "/" included; unlike the
     * category above, it can fill only one path segment.
     */
    @GET("st/news/content/{newsID}")
    Call<NewsContentResponse> getNewsContent(@Path(value = "newsID") String newsID,
                                         @Query(value = "osVersion" , encoded = true) String osVersion,
                                         @Query(value = "language" , encoded = true) int language);

    /**
     * Same path handling as getNewsContent, with the ut prefix and its own response type.
     */
    @GET("ut/news/content/{newsID}")
    Call<UTNewsContentResponse> getUTNewsContent(@Path(value = "newsID") String newsID,
                                             @Query(value = "osVersion" , encoded = true) String osVersion,
                                             @Query(value = "language" , encoded = true) int language);

    /**
     * osVersion is an HTTP header here, not a query value; a null header is omitted.
     */
    @GET ("FX/news/category")
     Call<NewsFxCategoryResponse> getFXNewsCategory(
                                                          @Header ("osVersion") String osVersion,
                                                          @Query(value = "language" , encoded = true) int language
                                                          );

    /**
     * The search text goes out as keyword, not as search like the st and ut headlines. category
     * lacks the encoded flag, so Retrofit escapes it.
     */
    @GET ("FX/news/{category}")
    Call<NewsForexHeadlinesResponse> getfxNewsHeadlines(
                                                             @Header ("osVersion") String osVersion,
                                                             @Path (value = "category") String category,
                                                             @Query(value = "keyword" , encoded = true) String search,
                                                             @Query(value = "language" , encoded = true) int language);

    /**
     * The response is parsed into NewsBaseData rather than a per-endpoint response type.
     */
    @GET("global/news/settings")
    Call<NewsBaseData> getNewsSetting(@Query(value = "osVersion" , encoded = true) String osVersion,
                          @Query(value = "language" , encoded = true) int language);

    /**
     * Despite the get prefix, this is a form POST. Only osVersion and language skip Retrofit's
     * form escaping; the seven preference strings are escaped, and any null one is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("global/news/settings/update")
    Call<NewsSettingupdateResponse> getNewsSettingupdate(@Field(value = "osVersion" , encoded = true) String osVersion,
                                             @Field(value = "language" , encoded = true) int language,
                                             @Field(value = "autoDetect") String autoDetect,
                                             @Field(value = "newsLanguage") String newsLanguage,
                                             @Field(value = "assets") String assets,
                                             @Field(value = "source") String source,
                                             @Field(value = "industry") String industry,
                                             @Field(value = "country") String country,
                                             @Field(value = "subject") String subject);

}

package requests.news;

import com.brivibex.poems.newsprelogin.NewsPreloginResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <p>
 * Pre-login news API interface. It is served through the pre-login proxy, so it needs no session.
 */
public interface IPreloginNewsRequest {

    /**
     * Headlines shown before login; only the OS version and language are sent.
     */
    @GET("global/news/prelogin")
    Call<NewsPreloginResponse> preloginNews(@Query(value = "osVersion", encoded = true) String osVersion,
                                            @Query(value = "language", encoded = true) int language);
}

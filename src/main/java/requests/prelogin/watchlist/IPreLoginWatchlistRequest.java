/*
 * Declares two GETs. The first lists the groups, and the second fetches the counters of one group
 * named in the path. Both send osVersion and language.
 */
package requests.prelogin.watchlist;

import com.brivibex.poems.preloginwatchlistcommon.PreLoginWatchlistCommonResponseResponse;
import com.brivibex.poems.preloginwatchlistgetgroups.PreLoginWatchlistGetGroupsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the prices shown before login: the index groups, and the counters of one
 * group.
 */
public interface IPreLoginWatchlistRequest {

    @GET("global/watchlist/prelogin/groups")
    Call<PreLoginWatchlistGetGroupsResponse> getGroupRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                                             @Query(value = "language", encoded = true) int language);

    @GET("global/watchlist/prelogin/groups/{indexGroup}")
    Call<PreLoginWatchlistCommonResponseResponse> getIndicesList(@Path("indexGroup") String indexGroup,
                                                                 @Query(value = "osVersion", encoded = true) String osVersion,
                                                                 @Query(value = "language", encoded = true) int language);
}

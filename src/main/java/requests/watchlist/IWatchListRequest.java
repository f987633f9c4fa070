/*
 * Declares the watchlist HTTP calls as Retrofit methods. Two GETs list the watchlists, one before
 * login and one for the account, and a third reads one watchlist's counters. Form POSTs sort, add,
 * rename, move and remove counters. Every call carries osVersion and language, as query parameters
 * for the GETs and as form fields for the POSTs. The sort, add, move and remove replies each carry
 * a counters list, so the caller gets the updated counters back without another request.
 */
package requests.watchlist;

import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;
import com.brivibex.poems.watchlistprelogin.WatchlistPreLoginResponse;

import java.util.List;

import requests.response.watchlistdata.WatchListReNameResponse;
import requests.response.watchlistdata.WatchlistAddResponse;
import requests.response.watchlistdata.WatchlistGetSymbolsResponse;
import requests.response.watchlistdata.WatchlistSymbolsMoveResponse;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the user's watchlists. Watchlist ids travel in the path, except for move,
 * which names both watchlists as form fields. Lists of counter IDs are sent as one field per ID.
 */
public interface IWatchListRequest {

    /**
     * Takes no watchlist id and no login header, only osVersion and language.
     */
    @GET("global/watchlist/prelogin")
    Call<WatchlistPreLoginResponse> getPreLoginWatchlist(@Query(value = "osVersion", encoded = true) String osVersion,
                                                         @Query(value = "language", encoded = true) int language);

    @GET("global/watchlist")
    Call<WatchlistGetGroupsResponse> getGroupRequest(@Query(value = "osVersion", encoded = true) String osVersion,
                                                     @Query(value = "language", encoded = true) int language);

    /**
     * The id path value is not marked encoded, so Retrofit escapes it. The counters come back in
     * their stored order, which getSortSymbols replaces.
     */
    @GET("global/watchlist/{id}")
    Call<WatchlistGetSymbolsResponse> getWatchListSymbol(@Path("id") String id,
                                                         @Query(value = "osVersion", encoded = true) String osVersion,
                                                         @Query(value = "language", encoded = true) int language);

    /**
     * counterIDs is the watchlist's counter IDs in the new order, separated by commas.
     */
    @FormUrlEncoded
    @POST("global/watchlist/sort/{id}")
    Call<WatchlistGetSymbolsResponse> getSortSymbols(@Path("id") String id,
                                                     @Field(value = "osVersion", encoded = true) String osVersion,
                                                     @Field(value = "language", encoded = true) int language,
                                                     @Field(value = "counterIDs", encoded = true) String counterIDs);

    /**
     * Adds a single counter per call. counterID and symbol are not marked encoded, so Retrofit
     * form-escapes them, while osVersion is sent raw.
     */
    @FormUrlEncoded
    @POST("global/watchlist/add/{id}")
    Call<WatchlistAddResponse> addWatchList(@Path("id") String id,
                                            @Field(value = "osVersion", encoded = true) String osVersion,
                                            @Field(value = "language", encoded = true) int language,
                                            @Field(value = "counterID") String counterID,
                                            @Field(value = "symbol") String symbol);

    /**
     * The new name is escaped by Retrofit.
     */
    @FormUrlEncoded
    @POST("global/watchlist/rename/{id}")
    Call<WatchListReNameResponse> reNameWatchList(@Path("id") String id,
                                                  @Field(value = "osVersion", encoded = true) String osVersion,
                                                  @Field(value = "language", encoded = true) int language,
                                                  @Field(value = "watchlistName") String watchlistName);

    /**
     * Both watchlists go as int form fields. For counterIDs ["A","B"] the body holds
     * counterIDs=A&counterIDs=B; an empty list adds no counterIDs field at all.
     */
    @FormUrlEncoded
    @POST("global/watchlist/move")
    Call<WatchlistSymbolsMoveResponse> moveSymbols(@Field(value = "osVersion", encoded = true) String osVersion,
                                                   @Field(value = "language", encoded = true) int language,
                                                   @Field(value = "fromWatchlistID", encoded = true) int fromWatchlistID,
                                                   @Field(value = "toWatchlistID", encoded = true) int toWatchlistID,
                                                   @Field(value = "counterIDs") List<String> counterIDs);

    /**
     * The reply lists the counters still in the watchlist. Unlike getSortSymbols, which takes one
     * comma-joined string, this call takes a List, so each ID is sent as a separate form field.
     */
    @FormUrlEncoded
    @POST("global/watchlist/remove/{id}")
    Call<WatchlistSymbolsRemoveResponse> removeWatchList(@Path("id") String id,
                                                         @Field(value = "osVersion", encoded = true) String osVersion,
                                                         @Field(value = "language", encoded = true) int language,
                                                         @Field(value = "counterIDs") List<String> counterIDs);
}

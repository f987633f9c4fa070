/*
 * Declares the Retrofit endpoints of the NFX watchlist service; Retrofit turns this interface into
 * a proxy whose methods return unsent Call objects. Every method sends the OS version as the
 * osVersion header along with a language value. Paths are relative to the base URL of the Retrofit
 * instance that creates the proxy.
 */
package requests.fxinvest.rates;

import com.brivibex.poems.fxinvestaccess.FXInvestAccessResponse;
import com.brivibex.poems.fxinvestledgerbalance.FXInvestLedgerBalanceResponse;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistResponse;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupResponse;
import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IFXInvestWatchlistRequest {

    /**
     * With encoded = true the language value is appended as written, so an int such as 2 yields
     * ?language=2.
     */
    @GET("NFX/watchlist")
    Call<FXInvestWatchlistGroupResponse> getWatchlistGroup(@Header("osVersion") String osVersion,
                                                           @Query(value = "language",encoded = true) int language);

    @GET("NFX/watchlist/{id}")
    Call<FXInvestWatchlistResponse> getWatchlistItems(@Header("osVersion") String osVersion,
                                                      @Path("id") String id,
                                                      @Query(value = "language",encoded = true) int language);

    /**
     * Fetches the caller's NFX access response, taking only the header and the language.
     */
    @GET("NFX/access")
    Call<FXInvestAccessResponse> getAccess(@Header("osVersion") String osVersion,
                                           @Query(value = "language",encoded = true) int language);
    @FormUrlEncoded
    @POST("NFX/watchlist/remove/{id}")
    Call<FXInvestWatchlistResponse> deleteWatchlistItems(@Header("osVersion") String osVersion,
                                                         @Path("id") String id,
                                                         @Field(value = "counterIDs",encoded = true) String counterIDs,
                                                         @Field(value = "language",encoded = true) int language);

    /**
     * Retrofit encodes the keyword path segment, so a space or slash in it is escaped rather than
     * splitting the path.
     */
    @GET("NFX/contract/search/{keyword}")
    Call<SearchGetSearchListResponse> getNFXSearchList(@Header("osVersion") String osVersion,
                                                       @Path("keyword") String keyword,
                                                       @Query(value = "language", encoded = true) int language);


    /**
     * Retrofit encodes currency (encoded = false) but not language, which makes no difference for
     * an int.
     */
    @GET("NFX/conversion/validateledger")
    Call<FXInvestLedgerBalanceResponse> getLedgerBalance(@Header("osVersion") String osVersion,
                                                         @Query(value = "currency" ,encoded = false) String currency,
                                                         @Query(value = "language",encoded = true) int language);


    /**
     * Names both watchlists in form fields rather than a path segment, unlike the other watchlist
     * POSTs.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/move")
    Call<FXInvestWatchlistResponse> moveWatchlistItems(@Header("osVersion") String osVersion,
                                                         @Field(value = "counterIDs",encoded = true) String counterIDs,
                                                         @Field(value = "language",encoded = true)int language,
                                                        @Field(value = "fromWatchlistID", encoded = true) int fromWatchlistID,
                                                        @Field(value = "toWatchlistID", encoded = true) int toWatchlistID);

    @FormUrlEncoded
    @POST("NFX/watchlist/sort/{watchListID}")
    Call<FXInvestWatchlistResponse> sortWatchlistItems(@Header("osVersion") String osVersion,
                                                       @Path("watchListID") String watchlistId,
                                                       @Field(value = "counterIDs",encoded = true) String counterIDs,
                                                       @Field(value = "language",encoded = true) int language);

    /**
     * watchlistName is sent with encoded = true, so it must already be form-encoded; a raw & or =
     * in the name would be read as a field separator.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/rename/{id}")
    Call<FXInvestWatchlistResponse> renameWatchlist(@Header("osVersion") String osVersion,
                                                    @Path("id") String id,
                                                    @Field(value = "watchlistName",encoded = true) String watchlistName,
                                                    @Field(value = "language",encoded = true) int language);

    /**
     * Unlike delete, move and sort, both fields here use encoded = false, so Retrofit form-encodes
     * the counter IDs itself and callers pass them unencoded.
     */
    @FormUrlEncoded
    @POST("NFX/watchlist/add/{id}")
    Call<FXInvestWatchlistResponse> addWatchlistItems(@Header("osVersion") String osVersion,
                                                      @Path("id") String id,
                                                      @Field(value = "language",encoded = false)int language,
                                                      @Field(value = "counterIDs",encoded = false) String counterIDs);




}

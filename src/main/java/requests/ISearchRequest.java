/*
 * Declares two counter search GETs whose query values are all marked encoded, so callers must
 * supply them already URL-safe; a keyword containing a space or an ampersand is placed in the URL
 * unchanged.
 */
package requests;

import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ISearchRequest {
    /**
     * Peer search on its own path. It takes every parameter of getSearchList plus geography, which
     * is placed just before count.
     */
    @GET("ut/counter/searchbygeography")
    Call<SearchGetSearchListResponse> getPeerList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "productFlag", encoded = true) int productFlag,
            @Query(value = "module", encoded = true) int module,
            @Query(value = "market", encoded = true) String market,
            @Query(value = "exchange", encoded = true) String exchange,
            @Query(value = "keyword", encoded = true) String keyword,
            @Query(value = "geography", encoded = true) String geography,
            @Query(value = "count", encoded = true) int count
    );

    /**
     * productFlag, module and count are ints here, so callers convert any textual values first, as
     * SearchRequestImpl does for module and count.
     */
    @GET("global/counter/search")
    Call<SearchGetSearchListResponse> getSearchList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "productFlag", encoded = true) int productFlag,
            @Query(value = "module", encoded = true) int module,
            @Query(value = "market", encoded = true) String market,
            @Query(value = "exchange", encoded = true) String exchange,
            @Query(value = "keyword", encoded = true) String keyword,
            @Query(value = "count", encoded = true) int count

    );
}

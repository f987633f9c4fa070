package requests.trade.utswitchin;

import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit call for the funds that a unit trust holding of the given fund source may be switched
 * into, filtered by a keyword.
 */
public interface ITradeUTSwitchRequest {

    @GET("ut/trade/switchincounter")
    Call<SearchGetSearchListResponse> getSwitchInUT(@Query(value = "osVersion", encoded = true) String osVersion,
                                                    @Query(value = "fundSource", encoded = true) int fundSource,
                                                    @Query(value = "language", encoded = true) int language,
                                                    @Query(value = "keyword") String keyword);
}

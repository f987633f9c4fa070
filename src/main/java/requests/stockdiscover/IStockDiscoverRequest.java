/*
 * Declares four Retrofit GET endpoints under st/counter for recommended counters: a flag check, a
 * hint, the list itself and the detail for one counter. Each one sends osVersion and language. The
 * flag and hint calls also send an int flag, and the detail call also sends counterID.
 */
package requests.stockdiscover;

import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListResponse;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IStockDiscoverRequest {

    /**
     * The flag is sent as its decimal text, so 1 becomes flag=1. Because of encoded = true, string
     * values such as osVersion are inserted without escaping.
     */
    @GET("st/counter/recommendedCheck")
    Call<StockDiscoverFlagResponse> getStockDiscoverFlag(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "flag", encoded = true) int flag);

    @GET("st/counter/recommendedHint")
    Call<StockDiscoverHintResponse> getStockDiscoverHint(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "flag", encoded = true) int flag);

    /**
     * Takes no flag and no counter ID, so the list request depends only on the OS version and
     * language.
     */
    @GET("st/counter/recommended")
    Call<StockDiscoverCounterListResponse> getStockDiscoverCounters(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    @GET("st/counter/recommendedDetail")
    Call<StockDiscoverCounterDetailResponse> getStockDiscoverCounterDetail(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "counterID", encoded = true) String counterID);

}

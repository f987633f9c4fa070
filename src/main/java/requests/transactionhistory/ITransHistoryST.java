/*
 * Declares GET endpoints that read transaction history on the st, ut and cfd paths, plus ut status
 * info, each returning an unexecuted Retrofit Call. All parameters travel as encoded query values,
 * so callers must pass text that is already URL-safe. Only the st and ut calls take pageSize and
 * pageIndex, and they take them as strings.
 */
package requests.transactionhistory;

import com.brivibex.poems.transhistorycfd.TransHistoryCFDResponse;
import com.brivibex.poems.transhistoryst.TransHistorySTResponse;
import com.brivibex.poems.transhistoryut.TransHistoryUTResponse;
import com.brivibex.poems.transhistoryutstatus.TransHistoryUTStatusResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ITransHistoryST {
    /**
     * Paging values are strings, so the caller chooses their format and they go out verbatim.
     */
    @GET("st/transactionhistory")
    Call<TransHistorySTResponse> TransHistoryST(@Query(value = "currency", encoded = true) String currency,
                                                @Query(value = "month", encoded = true) String month,
                                                @Query(value = "pageSize", encoded = true) String pageSize,
                                                @Query(value = "pageIndex", encoded = true) String pageIndex,
                                                @Query(value = "accountType", encoded = true) String accountType,
                                                @Query(value = "osVersion", encoded = true) String osVersion,
                                                @Query(value = "language", encoded = true) int language
    );

    /**
     * Same query set as the st call, sent to the ut path and parsed into a different response
     * type.
     */
    @GET("ut/transactionhistory")
    Call<TransHistoryUTResponse> TransHistoryUT(
            @Query(value = "currency", encoded = true) String currency,
            @Query(value = "month", encoded = true) String month,
            @Query(value = "pageSize", encoded = true) String pageSize,
            @Query(value = "pageIndex", encoded = true) String pageIndex,
            @Query(value = "accountType", encoded = true) String accountType,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language
    );

    /**
     * Unlike the st and ut calls, this one takes no pageSize or pageIndex, so the request has no
     * paging.
     */
    @GET("cfd/transactionhistory")
    Call<TransHistoryCFDResponse> TransHistoryCFD(@Query(value = "currency", encoded = true) String currency,
                                                  @Query(value = "month", encoded = true) String month,
                                                  @Query(value = "accountType", encoded = true) String accountType,
                                                  @Query(value = "osVersion", encoded = true) String osVersion,
                                                  @Query(value = "language", encoded = true) int language
    );

    /**
     * Status info is keyed only by month, with no currency or account type.
     */
    @GET("ut/transactionhistory/statusinfo")
    Call<TransHistoryUTStatusResponse> transHistoryStatusInfo(@Query(value = "month", encoded = true) String month,
                                                              @Query(value = "osVersion", encoded = true) String osVersion,
                                                              @Query(value = "language", encoded = true) int language
    );

}

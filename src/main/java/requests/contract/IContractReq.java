/*
 * Retrofit GET calls for the contract details of three kinds of counter. All three take the same
 * query values, and their paths are resolved against the client's base URL. The FX and FX MN calls
 * share one response type, while futures have their own. Each value is marked encoded, so callers
 * pass it already URL-encoded.
 */
package requests.contract;

import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.contractfx.ContractFXResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract details of FX, FX MN and futures counters. marketDepth and price may be empty.
 */
public interface IContractReq {

    /**
     * Same query values as the two calls below; only the path differs.
     */
    @GET("FX/contract/info")
    Call<ContractFXResponse> initFXService(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "marketDepth", encoded = true) String marketDepth,
            @Query(value = "price", encoded = true) String price,
            @Query(value = "language", encoded = true) int language);

    @GET("FXMN/contract/info")
    Call<ContractFXResponse> initFXMNService(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "marketDepth", encoded = true) String marketDepth,
            @Query(value = "price", encoded = true) String price,
            @Query(value = "language", encoded = true) int language);

    /**
     * Same query values as the FX calls, with a response of the futures type.
     */
    @GET("FT/contract/info")
    Call<ContractFTResponse> initFTService(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "marketDepth", encoded = true) String marketDepth,
            @Query(value = "price", encoded = true) String price,
            @Query(value = "language", encoded = true) int language);
}

package requests.pmpconnection;

import com.brivibex.poems.pmpsettings.PMPSettingsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the streaming settings: the PMP URLs of each product and market.
 */
public interface IPMPConnectionSettings {

    /**
     * Language comes before osVersion, as PMPConnectionImpl passes them.
     */
    @GET("global/settings/pmp")
    Call<PMPSettingsResponse> getPMPSettings(@Query(value = "language", encoded = true) int language,
                                             @Query(value = "osVersion", encoded = true) String osVersion);
}

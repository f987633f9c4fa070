package requests.settings;

import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Reads the settings saved for the logged-in account. osVersion comes before language.
 */
public interface IRetrieveSetting {

    @GET("global/settings/account")
    Call<RetrieveClientSettingsResponse> retrieveClientSetting(@Query(value = "osVersion", encoded = true) String osVersion,
                                                               @Query(value = "language", encoded = true) int language);
}

/*
 * Declares the economic calendar endpoints for Retrofit: three GET calls whose arguments become
 * query parameters, and one form-encoded POST that updates the saved settings. Every parameter is
 * marked encoded = true, so values go into the URL or body without further percent-encoding.
 */
package requests.economiccalendar;

import com.brivibex.poems.economiceventdate.EconomicEventDateResponse;
import com.brivibex.poems.economicsetting.EconomicSettingResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IEconomicCalendarReq {

    /**
     * Dates and filter lists are plain strings, so their format is whatever the caller builds. A
     * reserved character such as an ampersand in any value would split the query unless it is
     * already encoded.
     */
    @GET("global/news/economiccalendar/eventdates")
    public Call<EconomicEventDateResponse> getEconomicCalendarRequest(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Query(value = "view", encoded = true) String view,
            @Query(value = "countrycode", encoded = true) String countrycode,
            @Query(value = "volatility", encoded = true) String volatility,
            @Query(value = "flag", encoded = true) String flag,
            @Query(value = "startEventDate", encoded = true) String startEventDate,
            @Query(value = "endEventDate", encoded = true) String endEventDate,
            @Query(value = "categories", encoded = true) String categories);

    @GET("global/news/economiccalendar/settings")
    public Call<EconomicSettingResponse> getEconomicCustomSettingRequest(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Takes the same parameters as the settings read above, at the default path.
     */
    @GET("global/news/economiccalendar/settings/default")
    public Call<EconomicSettingResponse> getEconomicDefaultSettingRequest(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    @POST("global/news/economiccalendar/settings/update")
    @FormUrlEncoded
    public Call<EconomicSettingResponse> sendEconomicSettingUpdateRequest(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "settingKeyCountry", encoded = true) String settingKeyCountry,
            @Field(value = "settingKeyCategory", encoded = true) String settingKeyCategory,
            @Field(value = "volatilityOption", encoded = true) String volatilityOption,
            @Field(value = "countryOption", encoded = true) String countryOption
    );

}

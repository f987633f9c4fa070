/*
 * Declares three Retrofit endpoints: one fetches the settings config, one posts an account setting
 * update as a form, and one lists the options for a setting type. The paths are relative, so
 * Retrofit resolves them against the base URL of the instance that builds the proxy.
 */
package requests.settings;

import com.brivibex.poems.settingconfig.SettingConfigResponse;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ISettingRequest {

    /**
     * Language is sent as its decimal text, so 2 becomes language=2. Because of encoded = true,
     * osVersion goes into the URL unescaped.
     */
    @GET("global/settings/config")
    Call<SettingConfigResponse> getSettingsConfig(@Query(value = "language", encoded = true) int language,
                                                  @Query(value = "osVersion", encoded = true) String osVersion);

    @FormUrlEncoded
    @POST("global/settings/account/update")
    Call<UpdateClientSettingsResponse> getUpdateSetting(@Header("encryptedPIN") String encryptedPIN,
                                                        @Field("settingType") String settingType,
                                                        @Field(value = "settingValue", encoded = true) String settingValue,
                                                        @Field(value = "language", encoded = true) String language,
                                                        @Field(value = "osVersion", encoded = true) String osVersion
    );

    /**
     * settingType is placed into the path unescaped, so a value containing "/" would add path
     * segments.
     */
    @GET("global/settings/options/{settingType}")
    Call<SettingOptionResponce> getsettingsoptions(@Path(value = "settingType", encoded = true) String settingType,
                                                   @Query(value = "language", encoded = true) int language,
                                                   @Query(value = "osVersion", encoded = true) String osVersion);
}

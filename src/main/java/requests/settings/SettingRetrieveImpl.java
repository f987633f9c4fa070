/*
 * Fetches the client's saved settings asynchronously through the IRetrieveSetting proxy and hands
 * the enqueued call's result to the callback.
 */
package requests.settings;

import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsRequest;
import com.brivibex.poems.retrieveclientsettings.RetrieveClientSettingsResponse;

import network.DataManager;

import retrofit2.Callback;

public class SettingRetrieveImpl {

    public void sendSettingRetrieveRequest(RetrieveClientSettingsRequest retrieveClientSettingsRequest, Callback<RetrieveClientSettingsResponse> callback) {
        // OS version is passed before language, following the parameter order of
        // retrieveClientSetting.
        DataManager.getInstance().getProxyImplementation(IRetrieveSetting.class).retrieveClientSetting(retrieveClientSettingsRequest.getOsVersion_Query(),
                retrieveClientSettingsRequest.getLanguage_Query()).enqueue(callback);
    }
}

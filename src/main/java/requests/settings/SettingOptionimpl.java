/*
 * Sends three settings calls through the ISettingRequest proxy that DataManager supplies: the
 * options for one setting type, an account setting update, and the settings config. Each method
 * copies fields from its request object into the interface's positional parameters and enqueues
 * the call. It returns at once and the callback gets the result later.
 */
package requests.settings;

import com.brivibex.poems.settingconfig.SettingConfigRequest;
import com.brivibex.poems.settingconfig.SettingConfigResponse;
import com.brivibex.poems.settingsoptions.SettingsOptionsRequest;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsRequest;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsResponse;

import network.DataManager;

import retrofit2.Callback;

public class SettingOptionimpl {

    public void sendSettingOptionLandingRequest(SettingsOptionsRequest settingsOptionsRequest, Callback<SettingOptionResponce> callback) {
        DataManager.getInstance().getProxyImplementation(ISettingRequest.class).getsettingsoptions(settingsOptionsRequest.getSettingType(), settingsOptionsRequest.getLanguage(), settingsOptionsRequest.getOsVersion())
                .enqueue(callback);
    }

    /**
     * The PIN comes in as a separate argument rather than from the request object, and it goes out
     * as a header.
     */
    public void sendSettingUpdateRequest(UpdateClientSettingsRequest updateClientSettingsRequest, Callback<UpdateClientSettingsResponse> callback, String encryptedPIN) {
        DataManager.getInstance().getProxyImplementation(ISettingRequest.class).getUpdateSetting(encryptedPIN, updateClientSettingsRequest.getSettingType(), updateClientSettingsRequest.getSettingValue(), updateClientSettingsRequest.getLanguage(), updateClientSettingsRequest.getOsVersion())
                .enqueue(callback);
    }
    /**
     * Only language and OS version are sent, because the config endpoint takes no other input.
     */
    public void sendSettingConfigRequest(SettingConfigRequest settingConfigRequest ,Callback<SettingConfigResponse>callback){
        DataManager.getInstance().getProxyImplementation(ISettingRequest.class).getSettingsConfig(settingConfigRequest.getLanguage(),settingConfigRequest.getOsVersion()).enqueue(callback);
    }

}

/*
 * Sends the PMP settings request through the logged-in proxy and hands the result to the callback.
 */
package requests.pmpconnection;

import com.brivibex.poems.pmpsettings.PMPSettingsRequest;
import com.brivibex.poems.pmpsettings.PMPSettingsResponse;

import network.DataManager;

import retrofit2.Callback;

public class PMPConnectionImpl {

    /**
     * Only the language and OS version from the request are sent; nothing else on the request is
     * read.
     */
    public void getPMPConnectionData(PMPSettingsRequest pmpSettingsRequest, Callback<PMPSettingsResponse> callback){
        DataManager.getInstance().getProxyImplementation(IPMPConnectionSettings.class).getPMPSettings(pmpSettingsRequest.getLanguage_Query(), pmpSettingsRequest.getOsVersion_Query()).enqueue(callback);
    }
}

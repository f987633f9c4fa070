/*
 * Fetches the global menu, optionally narrowed by module, through DataManager's proxy. Both
 * methods enqueue and return at once, leaving the result to the callback.
 */
package requests;

import com.brivibex.poems.globalmenu.GlobalMenuRequest;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class GlobalMenuRequestImpl {
    public GlobalMenuRequestImpl() {

    }

    public void sendRequest(final GlobalMenuRequest serviceRequest, Callback serviceCallBack) {
        final Call request = DataManager.getInstance().getProxyImplementation(IGlobalMenuRequest.class).getGlobalMenuList(
                serviceRequest.getLanguage_Query(), serviceRequest.getOsVersion_Query()
        );
        request.enqueue(serviceCallBack);
    }

    public void sendRequestWithModule(final GlobalMenuRequest serviceRequest, Callback serviceCallBack) {
        // Same path as sendRequest with a module query added. The arguments must follow the
        // interface's order of language, module, osVersion.
        final Call request = DataManager.getInstance().getProxyImplementation(IGlobalMenuRequest.class).getGlobalMenuListWithModule(
                serviceRequest.getLanguage_Query(), serviceRequest.getModule_Query(), serviceRequest.getOsVersion_Query()
        );
        request.enqueue(serviceCallBack);
    }
}

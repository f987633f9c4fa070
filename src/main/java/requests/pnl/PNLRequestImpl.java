/*
 * Sends the profit-and-loss requests through the logged-in proxy and passes each result to the
 * caller's callback.
 */
package requests.pnl;

import com.brivibex.poems.listpnl.ListPNLRequest;
import com.brivibex.poems.listpnl.ListPNLResponse;

import network.DataManager;

import requests.pnl.model.PNLOptionsResponse;

import retrofit2.Callback;

public class PNLRequestImpl {

    /**
     * The flag is a separate argument rather than a field of the request, so the same request
     * object can fetch the list under different flags.
     */
    public void getPNLList(ListPNLRequest listPNLRequest, Callback<ListPNLResponse> callback, int flag)
    {
        DataManager.getInstance().getProxyImplementation(IPNLRequest.class)
                .getPNLList(listPNLRequest.getOsVersion(),
                        listPNLRequest.getLanguage(),
                        flag)
                .enqueue(callback);
    }

    /**
     * Reuses a ListPNLRequest but reads only its OS version and language, so any list request can
     * be used to fetch the options.
     */
    public void getPNLOptions(ListPNLRequest listPNLRequest, Callback<PNLOptionsResponse> callback)
    {
        DataManager.getInstance().getProxyImplementation(IPNLRequest.class)
                .getPNLOptions(listPNLRequest.getOsVersion(),
                        listPNLRequest.getLanguage())
                .enqueue(callback);
    }
}

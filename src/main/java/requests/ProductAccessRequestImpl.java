/*
 * Requests the product access list through the regular proxy and enqueues it; arguments follow the
 * interface's order of language then osVersion, and the reply goes to the callback.
 */
package requests;

import com.brivibex.poems.productaccess.ProductAccessRequest;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class ProductAccessRequestImpl {
    public ProductAccessRequestImpl() {

    }

    public void sendProductAccessRequest(ProductAccessRequest serviceRequest, Callback serviceCallBack) {
        final Call request = DataManager.getInstance().getProxyImplementation(IProductAccessRequest.class).getProductTypes(
                serviceRequest.getLanguage_Query(),
                serviceRequest.getOsVersion_Query()
        );
        request.enqueue(serviceCallBack);
    }
}

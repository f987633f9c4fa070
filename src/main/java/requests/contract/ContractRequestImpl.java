/*
 * Sends contract lookups for FX, FXMN and FT products. Each method reads the OS version, counter
 * ID, market depth, price and language from a ContractFXRequest, passes them to the matching
 * IContractReq method, and enqueues the resulting Call with the caller's Callback. The FT variant
 * uses the same request type but returns a ContractFTResponse.
 */
package requests.contract;

import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.contractfx.ContractFXRequest;
import com.brivibex.poems.contractfx.ContractFXResponse;

import network.DataManager;

import retrofit2.Callback;

public class ContractRequestImpl {

    public void sendFXContractRequest(ContractFXRequest fxRequest, Callback<ContractFXResponse> callback) {

        // The language arrives as a string and is converted with Integer.parseInt, so "2" becomes
        // 2. A null or non-numeric value throws NumberFormatException before any request is made.
        DataManager.getInstance().getProxyImplementation(IContractReq.class).initFXService(
                fxRequest.getHeaders().getOsVersion(), fxRequest.getCounterID_Query()
                , fxRequest.getMarketDepth_Query(), fxRequest.getPrice_Query(),
                Integer.parseInt(fxRequest.getLanguage_Query()))
                .enqueue(callback);
    }

    public void sendFXMNContractRequest(ContractFXRequest fxRequest, Callback<ContractFXResponse> callback) {

        DataManager.getInstance().getProxyImplementation(IContractReq.class).initFXMNService(
                fxRequest.getHeaders().getOsVersion(), fxRequest.getCounterID_Query()
                , fxRequest.getMarketDepth_Query(), fxRequest.getPrice_Query(),
                Integer.parseInt(fxRequest.getLanguage_Query()))
                .enqueue(callback);
    }

    public void sendFTContractRequest(ContractFXRequest ftRequest, Callback<ContractFTResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IContractReq.class).initFTService(
                ftRequest.getHeaders().getOsVersion(), ftRequest.getCounterID_Query()
                , ftRequest.getMarketDepth_Query(), ftRequest.getPrice_Query(),
                Integer.parseInt(ftRequest.getLanguage_Query()))
                .enqueue(callback);
    }
}

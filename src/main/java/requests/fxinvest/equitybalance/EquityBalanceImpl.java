/*
 * Fetches the FX equity balance by copying six header values and the language from the request
 * into a call built by the IEquityBalanceRequest proxy from DataManager, then queuing it so the
 * response or failure reaches the given callback.
 */
package requests.fxinvest.equitybalance;

import com.brivibex.poems.fxequitybalance.FXEquityBalanceRequest;
import com.brivibex.poems.fxequitybalance.FXEquityBalanceResponse;

import network.DataManager;
import network.ResponseCallBack;

import retrofit2.Call;

public class EquityBalanceImpl {

    public void sendEquityBalanceRequest(FXEquityBalanceRequest request,
                                         ResponseCallBack<FXEquityBalanceResponse> responseCallBack){

        // The language arrives as a string and is parsed here, so a null or non-numeric value such
        // as "en" makes Integer.parseInt throw NumberFormatException to the caller before any
        // request is sent.
        Call<FXEquityBalanceResponse> call=DataManager.getInstance()
                .getProxyImplementation(IEquityBalanceRequest.class)
                .getEquityBalance(request.getHeaders().getDeviceId(),
                        request.getHeaders().getApikey(),
                        request.getHeaders().getVersionNo(),
                        request.getHeaders().getAccountNo(),
                        request.getHeaders().getSessionId(),
                        request.getHeaders().getOsVersion(),
                        Integer.parseInt(request.getLanguage_Query()));

        call.enqueue(responseCallBack);
    }
}

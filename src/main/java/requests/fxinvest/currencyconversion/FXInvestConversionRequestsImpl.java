/*
 * Sends the trade-info request for one counter. It reads six header values, the counter ID and the
 * language from the request and passes them by position to the IFXInvestTradeInfoRequest proxy
 * from the DataManager singleton. It then queues the call, so the result arrives later on the
 * supplied callback.
 */
package requests.fxinvest.currencyconversion;

import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoRequest;
import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoResponse;

import network.DataManager;
import network.ResponseCallBack;

import retrofit2.Call;

public class FXInvestConversionRequestsImpl {

    public void sendTradeInfoRequest(FXInvestTradeInfoRequest request,
                                         ResponseCallBack<FXInvestTradeInfoResponse> responseCallBack) {

        // Arguments bind by position, so their order must match getTradeInfo's parameter order; a
        // null getHeaders() throws here before any call exists.
        Call<FXInvestTradeInfoResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestTradeInfoRequest.class)
                .getTradeInfo(request.getHeaders().getDeviceId(),
                        request.getHeaders().getApikey(),
                        request.getHeaders().getVersionNo(),
                        request.getHeaders().getAccountNo(),
                        request.getHeaders().getSessionId(),
                        request.getHeaders().getOsVersion(),
                        request.getCounterID(),
                        request.getLanguage_Query());

        // enqueue returns at once; success or failure is delivered later to responseCallBack.
        call.enqueue(responseCallBack);
    }
}

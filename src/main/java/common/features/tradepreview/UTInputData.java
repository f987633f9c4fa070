package common.features.tradepreview;

import com.brivibex.poems.rspvalidate.RSPValidateRequest;
import com.brivibex.poems.uttradevalidate.UTTradeValidateRequest;

/**
 * The unit trust part of a trade preview: the validate request to submit, or for a regular savings
 * plan the RSP validate request.
 */
public class UTInputData {
    private UTTradeValidateRequest request;
    private RSPValidateRequest utRspValidateRequest;

    public UTTradeValidateRequest getRequest() {
        return request;
    }

    public void setRequest(UTTradeValidateRequest request) {
        this.request = request;
    }

    public RSPValidateRequest getUtRspValidateRequest() {
        return utRspValidateRequest;
    }

    public void setUtRspValidateRequest(RSPValidateRequest utRspValidateRequest) {
        this.utRspValidateRequest = utRspValidateRequest;
    }
}

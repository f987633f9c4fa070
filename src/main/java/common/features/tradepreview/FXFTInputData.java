package common.features.tradepreview;

import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateRequest;

/**
 * The FX and FT part of a trade preview: the validate request to submit.
 */
public class FXFTInputData {
    private FXFTTradeValidateRequest request;

    public FXFTTradeValidateRequest getRequest() {
        return request;
    }

    public void setRequest(FXFTTradeValidateRequest request) {
        this.request = request;
    }
}

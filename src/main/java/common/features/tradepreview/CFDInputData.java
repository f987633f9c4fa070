package common.features.tradepreview;

import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderRequest;

/**
 * The CFD part of a trade preview: the validate request to submit.
 */
public class CFDInputData {
    private CFDValidateOrderRequest request;

    public CFDValidateOrderRequest getRequest() {
        return request;
    }

    public void setRequest(CFDValidateOrderRequest request) {
        this.request = request;
    }
}

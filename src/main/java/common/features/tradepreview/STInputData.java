package common.features.tradepreview;

import com.brivibex.poems.tradestvalidate.TradeSTValidateRequest;

/**
 * The stock part of a trade preview: the validate request to submit and the payment choices it was
 * made with (the preview shows those of TradePreviewInput).
 */
public class STInputData {
    private TradeSTValidateRequest request;
    private String paymentType;
    private String settlementcurrency;
    private String triggerprice;

    public TradeSTValidateRequest getRequest() {
        return request;
    }

    public void setRequest(TradeSTValidateRequest request) {
        this.request = request;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSettlementcurrency(String settlementcurrency) {
        this.settlementcurrency = settlementcurrency;
    }

    public void setTriggerprice(String triggerprice) {
        this.triggerprice = triggerprice;
    }
}

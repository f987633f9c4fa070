package common.features.tradepreview;

import com.brivibex.poems.tradestvalidate.TradeSTValidateRequest;

/**
 * The stock part of a trade preview: the validate request to submit and the payment choices shown.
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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSettlementcurrency() {
        return settlementcurrency;
    }

    public void setSettlementcurrency(String settlementcurrency) {
        this.settlementcurrency = settlementcurrency;
    }

    public String getTriggerprice() {
        return triggerprice;
    }

    public void setTriggerprice(String triggerprice) {
        this.triggerprice = triggerprice;
    }
}

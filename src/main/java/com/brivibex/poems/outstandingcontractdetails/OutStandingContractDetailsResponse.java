/*
 * Keeps every value of one contract as display text, including dates, price, quantity, amount and
 * exchange rate. Any arithmetic or date comparison therefore needs parsing that copes with null,
 * because no method here assigns a field.
 */
package com.brivibex.poems.outstandingcontractdetails;

import com.brivibex.json.BaseResponse;

/**
 * Details of one outstanding contract, as display strings.
 */
public class OutStandingContractDetailsResponse extends BaseResponse {
    private String counterID;
    private String contractNo;
    private String contractDate;
    private String dueDate;
    private String price;
    private String quantity;
    /**
     * settlementAmount is kept apart from price and quantity; nothing here recomputes it from them
     * or checks that they match.
     */
    private String settlementAmount;
    private String currency;
    private String paymentMode;
    private String exchangeRate;

    public String getCounterID() {
        return counterID;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractDate() {
        return contractDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }
}

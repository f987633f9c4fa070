/*
 * One redemption entry for a single fund source: units available, minimum holding and redemption
 * figures as text, and the payment currencies. SwitchInfoList extends it to reuse the same fields
 * for switches.
 */
package com.brivibex.poems.uttradeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a redemption from one fund source allows, as display strings.
 */
public class SellInfoList {
    /**
     * A whole FundSource object with text and value, unlike the plain string that DividendOption
     * keeps.
     */
    private FundSource fundSource;
    private String fundCurrency;
    /**
     * Unit and amount limits are strings and need parsing before any comparison.
     */
    private String availableUnit;
    private String minHoldingAmt;
    private String minHoldingUnit;
    private String minRedeemAmt;
    private String minRedeemUnit;
    private List<PaymentCurrencie> paymentCurrencies = new ArrayList<PaymentCurrencie>();

    public FundSource getFundSource() {
        return fundSource;
    }

    public String getFundCurrency() {
        return fundCurrency;
    }

    public String getAvailableUnit() {
        return availableUnit;
    }

    public String getMinHoldingAmt() {
        return minHoldingAmt;
    }

    public String getMinHoldingUnit() {
        return minHoldingUnit;
    }

    public String getMinRedeemAmt() {
        return minRedeemAmt;
    }

    public String getMinRedeemUnit() {
        return minRedeemUnit;
    }

    public List<PaymentCurrencie> getPaymentCurrencies() {
        return paymentCurrencies;
    }
}

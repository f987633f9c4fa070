package com.brivibex.poems.uttradeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a switch out of one fund source allows, as display strings.
 */
public class SwitchInfoList {
    private FundSource fundSource;
    private String fundCurrency;
    private String availableUnit;
    private String minHoldingAmt;
    private String minHoldingUnit;
    private String minRedeemAmt;
    private String minRedeemUnit;
    private List<PaymentCurrencie> paymentCurrencies = new ArrayList<PaymentCurrencie>();

    public FundSource getFundSource() {
        return fundSource;
    }

    public void setFundSource(FundSource fundSource) {
        this.fundSource = fundSource;
    }

    public String getFundCurrency() {
        return fundCurrency;
    }

    public void setFundCurrency(String fundCurrency) {
        this.fundCurrency = fundCurrency;
    }

    public String getAvailableUnit() {
        return availableUnit;
    }

    public void setAvailableUnit(String availableUnit) {
        this.availableUnit = availableUnit;
    }

    public String getMinHoldingAmt() {
        return minHoldingAmt;
    }

    public void setMinHoldingAmt(String minHoldingAmt) {
        this.minHoldingAmt = minHoldingAmt;
    }

    public String getMinHoldingUnit() {
        return minHoldingUnit;
    }

    public void setMinHoldingUnit(String minHoldingUnit) {
        this.minHoldingUnit = minHoldingUnit;
    }

    public String getMinRedeemAmt() {
        return minRedeemAmt;
    }

    public void setMinRedeemAmt(String minRedeemAmt) {
        this.minRedeemAmt = minRedeemAmt;
    }

    public String getMinRedeemUnit() {
        return minRedeemUnit;
    }

    public void setMinRedeemUnit(String minRedeemUnit) {
        this.minRedeemUnit = minRedeemUnit;
    }

    public List<PaymentCurrencie> getPaymentCurrencies() {
        return paymentCurrencies;
    }

    public void setPaymentCurrencies(List<PaymentCurrencie> paymentCurrencies) {
        this.paymentCurrencies = paymentCurrencies;
    }
}

package com.brivibex.poems.uttradeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a purchase of the fund allows: fund sources, payment currencies, dividend options and
 * minimum amounts.
 */
public class BuyInfo {
    private String fundCurrency;
    private String fmName;
    private String minIniInvAmt;
    private String minSubInvAmt;
    private List<FundSource> fundSources = new ArrayList<FundSource>();
    private List<PaymentCurrencie> paymentCurrencies = new ArrayList<PaymentCurrencie>();
    private List<DividendOption> dividendOption = new ArrayList<DividendOption>();

    public String getFundCurrency() {
        return fundCurrency;
    }

    public void setFundCurrency(String fundCurrency) {
        this.fundCurrency = fundCurrency;
    }

    public String getFmName() {
        return fmName;
    }

    public void setFmName(String fmName) {
        this.fmName = fmName;
    }

    public String getMinIniInvAmt() {
        return minIniInvAmt;
    }

    public void setMinIniInvAmt(String minIniInvAmt) {
        this.minIniInvAmt = minIniInvAmt;
    }

    public String getMinSubInvAmt() {
        return minSubInvAmt;
    }

    public void setMinSubInvAmt(String minSubInvAmt) {
        this.minSubInvAmt = minSubInvAmt;
    }

    public List<FundSource> getFundSources() {
        return fundSources;
    }

    public void setFundSources(List<FundSource> fundSources) {
        this.fundSources = fundSources;
    }

    public List<PaymentCurrencie> getPaymentCurrencies() {
        return paymentCurrencies;
    }

    public void setPaymentCurrencies(List<PaymentCurrencie> paymentCurrencies) {
        this.paymentCurrencies = paymentCurrencies;
    }

    public List<DividendOption> getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(List<DividendOption> dividendOption) {
        this.dividendOption = dividendOption;
    }
}

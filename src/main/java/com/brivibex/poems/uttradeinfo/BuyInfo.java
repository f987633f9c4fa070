/*
 * Describes the choices for buying one fund: its currency, the minimum initial and subsequent
 * amounts as text, and lists of fund sources, payment currencies and dividend options.
 */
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
    /**
     * Minimum amounts are strings, so comparing them with an entered amount needs parsing first.
     */
    private String minIniInvAmt;
    private String minSubInvAmt;
    /**
     * The three lists start empty and their getters hand them out as they are. Each DividendOption
     * names the fund source it belongs to, so options can be matched to a chosen source.
     */
    private List<FundSource> fundSources = new ArrayList<FundSource>();
    private List<PaymentCurrencie> paymentCurrencies = new ArrayList<PaymentCurrencie>();
    private List<DividendOption> dividendOption = new ArrayList<DividendOption>();

    public String getFundCurrency() {
        return fundCurrency;
    }

    public String getFmName() {
        return fmName;
    }

    public String getMinIniInvAmt() {
        return minIniInvAmt;
    }

    public String getMinSubInvAmt() {
        return minSubInvAmt;
    }

    public List<FundSource> getFundSources() {
        return fundSources;
    }

    public List<PaymentCurrencie> getPaymentCurrencies() {
        return paymentCurrencies;
    }

    public List<DividendOption> getDividendOption() {
        return dividendOption;
    }
}

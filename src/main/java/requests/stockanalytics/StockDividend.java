/*
 * A stock's dividend figures as text, readable only through getters and with no setters.
 * currencyCode goes with the per-share amount.
 */
package requests.stockanalytics;

/**
 * Dividend figures of a stock.
 */
public class StockDividend {

    private String currencyCode;
    private String annualDivPerShare;
    /**
     * Two yield figures are kept apart, so either can be missing without affecting the other.
     */
    private String divYieldTTM;
    private String divYieldAnnual;
    private String payoutRatio;
    private String growthRate3Year;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getAnnualDivPerShare() {
        return annualDivPerShare;
    }

    public String getDivYieldTTM() {
        return divYieldTTM;
    }

    public String getDivYieldAnnual() {
        return divYieldAnnual;
    }

    public String getPayoutRatio() {
        return payoutRatio;
    }

    public String getGrowthRate3Year() {
        return growthRate3Year;
    }
}

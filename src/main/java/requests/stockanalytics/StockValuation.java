/*
 * A stock's valuation figures as server text, read through getters such as getpeRatio; with no
 * setters, the fields are filled only reflectively.
 */
package requests.stockanalytics;

/**
 * Valuation ratios of a stock.
 */
public class StockValuation {

    private String currencyCode;
    /**
     * The historical and current ratios are separate fields, so each may be present or null on its
     * own.
     */
    private String historicalPERatio;
    private String peRatio;
    private String pbv;
    private String bvps;
    private String epsttm;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String gethistoricalPERatio() {
        return historicalPERatio;
    }

    public String getpeRatio() {
        return peRatio;
    }

    public String getpbv() {
        return pbv;
    }

    public String getbvps() {
        return bvps;
    }

    public String getepsttm() {
        return epsttm;
    }
}

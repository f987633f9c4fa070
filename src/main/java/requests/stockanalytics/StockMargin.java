/*
 * Three margin figures of a stock, kept as text and read-only; there is no currency field.
 */
package requests.stockanalytics;

/**
 * Margins of a stock.
 */
public class StockMargin {

    private String grossMargin;
    private String operatingProfitMargin;
    private String netProfitMargin;

    public String getGrossMargin() {
        return grossMargin;
    }

    public String getOperatingProfitMargin() {
        return operatingProfitMargin;
    }

    public String getNetProfitMargin() {
        return netProfitMargin;
    }
}

/*
 * A stock's financial strength figures, kept as text. With no setters or constructor, the fields
 * can only be filled reflectively, as a JSON mapper does, and a missing key leaves its getter
 * returning null.
 */
package requests.stockanalytics;

/**
 * Financial strength figures of a stock.
 */
public class FinancialStrength {

    /**
     * Applies to the money figure freeCashFlowToFirm; the ratio fields carry no unit.
     */
    private String currencyCode;
    private String currentRatio;
    private String quickRatio;
    private String longTermDebtEquity;
    private String totalDebtEquity;
    private String interestCoverageRatio;
    private String freeCashFlowToFirm;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrentRatio() {
        return currentRatio;
    }

    public String getQuickRatio() {
        return quickRatio;
    }

    public String getLongTermDebtEquity() {
        return longTermDebtEquity;
    }

    public String getTotalDebtEquity() {
        return totalDebtEquity;
    }

    public String getInterestCoverageRatio() {
        return interestCoverageRatio;
    }

    public String getFreeCashFlowToFirm() {
        return freeCashFlowToFirm;
    }
}

/*
 * One row of a return table: a period label, the base fund's value as text and the compared fund's
 * value, which is empty when no comparison is shown.
 */
package common.features.quotes.ut.performance;

public class UtCompareSymbolModel {

    private String mPeriod;
    /**
     * Also feeds the bar chart, where "N/A" and empty give zero and other text is parsed as a
     * float.
     */
    private String mSymbol;
    private String mCompareSymbol;

    public String getPeriod() {
        return mPeriod;
    }

    public void setPeriod(String mPeriod) {
        this.mPeriod = mPeriod;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setSymbol(String mSymbol) {
        this.mSymbol = mSymbol;
    }

    public String getCompareSymbol() {
        return mCompareSymbol;
    }

    public void setCompareSymbol(String mCompareSymbol) {
        this.mCompareSymbol = mCompareSymbol;
    }
}

package common.features.quotes.stockanalytics.financialsummary;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the financial summary table. It groups up to two statement lines: rowValues holds
 * their descriptions and columnValues, at the same index, the list of their values, one per
 * period.
 */
public class FinancialSummaryMyModel {

    private List<String> rowValues = new ArrayList<>();
    private List<List<String>> columnValues = new ArrayList<>();

    public List<String> getRowValues() {
        return rowValues;
    }

    @SuppressWarnings("unchecked")
    public void setRowValues(List rowValues) {
        this.rowValues = rowValues;
    }

    public List<List<String>> getColumnValues() {
        return columnValues;
    }

    @SuppressWarnings("unchecked")
    public void setColumnValues(List columnValues) {
        this.columnValues = columnValues;
    }
}

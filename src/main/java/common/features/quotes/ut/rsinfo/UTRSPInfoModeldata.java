package common.features.quotes.ut.rsinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the RSP info table: the row title (rowValues, first entry) and one value per fund
 * source column (columnValues).
 */
public class UTRSPInfoModeldata {

    private String mFirstColumnTitle;
    private List<String> rowValues = new ArrayList<>();
    private List<String> columnValues = new ArrayList<>();

    public String getmFirstColumnTitle() {
        return mFirstColumnTitle;
    }

    public List<String> getRowValues() {
        return rowValues;
    }

    public void setRowValues(List<String> rowValues) {
        this.rowValues = rowValues;
    }

    public List<String> getColumnValues() {
        return columnValues;
    }

    public void setColumnValues(List<String> columnValues) {
        this.columnValues = columnValues;
    }
}

package common.features.regularsavingsplan.utrsp;

import java.util.ArrayList;
import java.util.List;

/**
 * One fund row of the RSP preview tables (existing and new instructions): the fund name as its
 * row value and the instruction's amount, frequency, fund source (and, for new instructions, the
 * sales charge and initial investment) as its column values.
 */
public class UTRSPPreviewModeldata {

    private String mFirstColumnTitle;
    private List<String> mColumnValues = new ArrayList<>();
    private List<String> mRowValues = new ArrayList<>();

    /**
     * @return the text the table reports for every cell of this row; nothing sets it, so null
     */
    public String getmFirstColumnTitle() {
        return mFirstColumnTitle;
    }

    /**
     * @return the values of the scrollable columns, in column order
     */
    public List<String> getColumnValues() {
        return mColumnValues;
    }

    public void setColumnValues(List<String> columnValues) {
        this.mColumnValues = columnValues;
    }

    /**
     * @return the values of the fixed first column; index 0 is the fund name
     */
    public List<String> getRowValues() {
        return mRowValues;
    }

    public void setRowValues(List<String> rowValues) {
        this.mRowValues = rowValues;
    }
}

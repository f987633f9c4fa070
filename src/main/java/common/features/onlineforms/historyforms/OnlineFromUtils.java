/*
 * Static helpers that pick the text for each cell of the online-form history grid: header labels
 * by position, and per-entry values, status or time, and form type by column. Any index a helper
 * does not handle returns an empty string.
 */
package common.features.onlineforms.historyforms;

import android.content.Context;

import com.brivibex.phillip.R;
import com.brivibex.poems.stocksonlineformhistory.History;

public class OnlineFromUtils {
    /**
     * Only the row argument matters: positions 0 to 3 give the four header labels, using the
     * Japanese strings when the flag is set. The column argument is ignored.
     */
    public static String getFirstRowData(Context context, int row, int column,boolean isJapaneseRequired) {
        String firstRowValue = "";

        if (row == 0) {
            firstRowValue = context.getString(isJapaneseRequired ? R.string.JP_PORTFOLIO_DESCRIPTION : com.brivibex.core.R.string.PORTFOLIO_DESCRIPTION);

        } else if (row == 1) {
            firstRowValue = context.getString(isJapaneseRequired ? R.string.JP_OF_STATUS_DATE : com.brivibex.core.R.string.OF_STATUS_DATE);

        } else if (row == 2) {
            firstRowValue = context.getString(isJapaneseRequired ? R.string.JP_OF_PROCESSNO : com.brivibex.core.R.string.OF_PROCESSNO);

        } else if (row == 3) {
            firstRowValue = context.getString(isJapaneseRequired ? R.string.JP_OF_REMARKS : com.brivibex.core.R.string.OF_REMARKS);

        }
        return firstRowValue;
    }
    public static String getRowData(Context context, int row, int column, History history) {

        String rowValue = "";
        if (column == 0) {
                rowValue = history.getDescription();


        } else if (column == 1) {
                rowValue = history.getStatus();


        } else if (column == 2) {
                rowValue = history.getProcessNo();


        } else if (column == 3) {
            // Remarks take priority, then the client remark; if both are null or empty, the cell
            // shows "-".
            if (history.getRemarks() != null && !history.getRemarks().isEmpty()) {
                rowValue = history.getRemarks();
            } else if (history.getClientRemark() != null && !history.getClientRemark().isEmpty()) {
                rowValue = history.getClientRemark();
            } else {

                rowValue = "-";
            }


        }

        return rowValue;
    }
    /**
     * Column 0 gives the status and column 1 the time; other columns get "".
     */
    public static String getRowDataDate(Context context, int row, int column, History history) {

        String rowValue = "";
        if (column == 0) {
                rowValue = history.getStatus();



        } else if (column == 1) {
                rowValue = history.getTime();


        }
        return rowValue;
    }
    /**
     * Only column 2 carries the form type, which sendCancelRequest reads to group the process
     * numbers.
     */
    public static String getRowDataFormType(Context context, int row, int column, History history) {

        String rowValue = "";
        if (column == 2) {
            rowValue = history.getFormType();

        }
        return rowValue;
    }

}

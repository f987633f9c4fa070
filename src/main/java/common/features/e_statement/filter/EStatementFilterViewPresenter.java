/*
 * View side of the filter screen. It receives the date text, info text and adapters the model
 * builds, and it exposes the mode and both month spinners.
 */
package common.features.e_statement.filter;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import ui.MSFCommonAdapter;

interface EStatementFilterViewPresenter {

    void setTextStartDate(String startDate);

    void setTextInfo(String text);

    void setAdapter(MSFCommonAdapter adapter);
    void setAdapterSpinner(SpinnerAdapter spinnerAdapter);
    void setAdapterSpinnerStartDate(SpinnerAdapter spinnerAdapter);

    /**
     * 0 selects daily mode in EStatementFilterModel; any other value selects monthly.
     */
    int getType();

    Spinner getSpinnerEndDate();

    Spinner getSpinnerStartDate();

    void showDailyView(int type);

}

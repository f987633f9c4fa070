/*
 * Contract the technical indicator input screen uses to reach its model. It covers loading
 * indicator data from fragment arguments, filling three labels and input fields, checking each
 * field's text against its label, persisting values with a changed flag, and restoring defaults.
 */
package common.features.charts.technicalindicator;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

public interface ITechnicalIndicatorInputModelPresenter {
    public void initTechnicalIndicatorData(Bundle bundle);

    public void initializeEditextValuesAndHeaders(TextView textView1, TextView textView2, TextView textView3, EditText et1, EditText et2, EditText et3);

    public void saveIndicatorData(boolean bValue, EditText editText1, EditText editText2, EditText editText3);

    public void putInPreference(String name, String key, String value);
    public boolean handleFirstText(String value, TextView textView);
    public boolean handleSecondText(String value,TextView textView);
    public boolean handleThirdText(String value,TextView textView);

    public void setDefaultKeys(EditText editText1, EditText editText2, EditText editText3) ;
}

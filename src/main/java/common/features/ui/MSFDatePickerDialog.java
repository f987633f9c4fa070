package common.features.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Date picker dialog whose buttons take the given colour, and whose selectable range is set with
 * setMinDate and setMaxDate.
 */
public class MSFDatePickerDialog extends DatePickerDialog {

    private final int mButtonColor;

    /**
     * month counts from 0, as in Calendar.
     */
    public MSFDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth, int buttonColor) {
        super(context, listener, year, month, dayOfMonth);
        mButtonColor = buttonColor;
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                colorButton(getButton(BUTTON_POSITIVE));
                colorButton(getButton(BUTTON_NEGATIVE));
            }
        });
    }

    /**
     * The earliest date that can be picked, in milliseconds since the epoch.
     */
    public void setMinDate(long minDate) {
        getDatePicker().setMinDate(minDate);
    }

    /**
     * The latest date that can be picked, in milliseconds since the epoch.
     */
    public void setMaxDate(long maxDate) {
        getDatePicker().setMaxDate(maxDate);
    }

    private void colorButton(Button button) {
        if (button != null) {
            button.setTextColor(mButtonColor);
        }
    }
}

/*
 * Lets the user choose a date range inside a window that starts three months before tomorrow and
 * ends tomorrow, beginning from a filter passed in as JSON. Each selection updates the label and
 * enables Save only once a full range exists. It also writes both ends into the filter in server
 * format. Save returns the filter to the previous fragment under "data_pdf" and closes the screen.
 * handleArgument runs before the calendar is initialised because it fills the dates the calendar
 * starts with.
 */
package common.features.e_statement.util;

import android.graphics.Typeface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.filter.ModelFilter;

import datetimepicker.CalendarPickerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class DateRangePickerFragment extends CommonFragment implements CalendarPickerView.OnDateSelectedListener {

    /**
     * Initial calendar selection. handleArgument adds the start and end dates here only when both
     * are known.
     */
    Collection<Date> arraysSelected = new ArrayList<>();

    @BindView(R.id.txt_selected_date)
    TextView textViewSelectedDate;

    @BindView(R.id.calendar_view)
    CalendarPickerView cal;

    Date startDate;
    Date endDate;
    Date selectStartDate;
    Date selectEndDate;
    TextView tvSave;
    MenuItem menuSave;
    Menu menu;

    ModelFilter filter;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_date_range_picker;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu is kept so onDateSelected can enable the action_edit item once a range is
        // complete.
        this.menu = menu;
        menuSave = menu.findItem(R.id.action_edit);
        // The Save label lives in the menu item's action view, so its click is handled by the
        // listener below rather than by item selection.
        tvSave = (TextView) MenuItemCompat.getActionView(menuSave).findViewById(R.id.menuIcon);
        tvSave.setText(getString(com.brivibex.core.R.string.ALERT_SAVE));
        tvSave.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Font-Light.ttf"));
        tvSave.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_light));

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no filter came in the arguments, Save does nothing and the screen stays
                // open.
                if (filter != null) {
                    // Dates go back as yyyyMMdd text, the same format handleArgument parses.
                    filter.setStartDate(EStatementUtil.serverFormat.format(selectStartDate));
                    filter.setEndDate(EStatementUtil.serverFormat.format(selectEndDate));

                    ((CommonActivity) getActivity()).sendDataToPreviousStackFragment("data_pdf", filter);
                    removeFragment();
                }
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void initVariables(View view) {

        handleArgument();
        Calendar calendar = Calendar.getInstance();
        // The window ends one day after today.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        endDate = calendar.getTime();
        // The three months are subtracted from the already advanced calendar, so the window starts
        // three months before tomorrow, not before today.
        calendar.add(Calendar.MONTH, -3);
        startDate = calendar.getTime();
        cal.init(startDate, endDate)
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(arraysSelected);

        // onDateSelected uses tvSave and menu, which are set in onPrepareOptionsMenu.
        cal.setOnDateSelectedListener(this);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_date_range_picker, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_DATE_FILTER));
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onDateSelected(Date date) {
        // The number of selected dates decides the state. With none or one, Save stays disabled
        // and half transparent and the label shows placeholders. With two or more, the first and
        // last entries are taken as the ends of the range.
        switch (cal.getSelectedDates().size()) {
            case 0:
                textViewSelectedDate.setText(getString(com.brivibex.core.R.string.E_STATEMENT_From) + " - " + getString(com.brivibex.core.R.string.E_STATEMENT_To));
                tvSave.setEnabled(false);
                tvSave.setAlpha(0.5f);
                break;
            case 1:
                textViewSelectedDate.setText(EStatementUtil.dailyRangeFormat.format(cal.getSelectedDates().get(0)) + " - " + getString(com.brivibex.core.R.string.E_STATEMENT_To));
                tvSave.setEnabled(false);
                tvSave.setAlpha(0.5f);
                break;
            default:
                selectStartDate = cal.getSelectedDates().get(0);
                selectEndDate = cal.getSelectedDates().get(cal.getSelectedDates().size() - 1);
                textViewSelectedDate.setText(EStatementUtil.dailyRangeFormat.format(selectStartDate) + " - " + EStatementUtil.dailyRangeFormat.format(selectEndDate));
                menu.findItem(R.id.action_edit).setEnabled(true);
                tvSave.setEnabled(true);
                tvSave.setAlpha(1f);

                // The filter is updated on every complete range, so it already holds the latest
                // dates when Save is tapped.
                if (filter != null) {
                    filter.setStartDate(EStatementUtil.serverFormat.format(selectStartDate));
                    filter.setEndDate(EStatementUtil.serverFormat.format(selectEndDate));
                }

                break;
        }
    }

    @Override
    public void onDateUnselected(Date date) {

    }

    /**
     * Reads the "data_pdf" JSON into a ModelFilter, parses its yyyyMMdd dates and shows them in dd
     * MMM yyyy form. It runs from initVariables, so textViewSelectedDate must already be bound.
     */
    private void handleArgument() {
        if (getArguments() != null) {

            String data = getArguments().getString("data_pdf");
            filter = new Gson().fromJson(data, ModelFilter.class);

            try {
                selectStartDate = EStatementUtil.serverFormat.parse(filter.getStartDate());
                selectEndDate = EStatementUtil.serverFormat.parse(filter.getEndDate());

            } catch (ParseException e) {
                e.printStackTrace();
            }
            textViewSelectedDate.setText(EStatementUtil.dailyRangeFormat.format(selectStartDate) + " - " + EStatementUtil.dailyRangeFormat.format(selectEndDate));

        }
        // The range is preselected only when both ends were parsed.
        if (selectStartDate != null && selectEndDate != null) {
            arraysSelected.add(selectStartDate);
            arraysSelected.add(selectEndDate);
        }

    }

}

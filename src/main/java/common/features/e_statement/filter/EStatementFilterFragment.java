/*
 * Lets the user adjust an e-statement filter, either daily (a date range picked on another screen)
 * or monthly (start and end month spinners). The filter arrives as JSON in the "data_pdf" argument
 * together with a "type" of 0 for daily or 1 for monthly. EStatementFilterModel fills the views
 * through the setter methods. The date-range screen is opened with the filter as JSON, and
 * onDataReceived takes a ModelFilter back under the same key and reapplies it. On submit, a
 * monthly filter gets yyyyMM start and end values from the spinners, and the filter is sent to the
 * previous fragment before this one closes.
 */
package common.features.e_statement.filter;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.util.DateRangePickerFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.utils.PoemsMobileUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ui.MSFCommonAdapter;

public class EStatementFilterFragment extends CommonFragment implements EStatementFilterViewPresenter{

    @BindView(R.id.listView)
    ListView listViewProduct;
    @BindView(R.id.txt_start_date)
    TextView textViewStartDate;
    @BindView(R.id.txt_info)
    TextView textViewInfo;
    @BindView(R.id.spinner_start_date)
    Spinner spinnerStartDate;
    @BindView(R.id.spinner_end_date)
    Spinner spinnerEndDate;
    @BindView(R.id.ll_monthly_filter)
    LinearLayout linearLayoutMonthlyFilter;
    @BindView(R.id.ll_daily_filter)
    LinearLayout linearLayoutDailyFilter;

    /**
     * 0 selects the daily layout and 1 the monthly one; it also chooses the toolbar title and
     * whether submit reads the spinners.
     */
    int type;

    EStatementFilterModelPresenter modelPresenter;
    /**
     * Shared by the date-range hand-off and submit; it stays null when the arguments carry no
     * "data_pdf" JSON.
     */
    ModelFilter filter;

    @Override
    protected void initVariables(View view) {
        setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_FILTER_TITLE));

        modelPresenter = new EStatementFilterModel(getActivity(), this);
        // Months are set up before any argument is applied, and this happens even when there are
        // no arguments.
        modelPresenter.setUpMonth();
        if(getArguments() !=  null){
           // A missing "type" falls back to 0, so the daily layout is shown.
           type = getArguments().getInt("type",0);
            showDailyView(type);
            String data = getArguments().getString("data_pdf");
            filter =  new Gson().fromJson(data, ModelFilter.class);
           modelPresenter.handleArgument(filter);
        }

        logFlurryEvent(getFlurryEventName());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_estatement_filter;
    }

    @Override
    public void onFragmentResume() {
        // The title is set again on every resume, because another screen may have changed the
        // toolbar in between.
        setToolBarTitle(getString(type == 1 ? com.brivibex.core.R.string.E_STATEMENT_FILTER_TITLE_MONTHLY:com.brivibex.core.R.string.E_STATEMENT_FILTER_TITLE));
    }

    @Override
    public void onFragmentPause() {

    }

    @OnClick(R.id.tv_of_submit)
    void onSubmitClick() {
       // With no filter, nothing is sent back, but the fragment is still removed.
       if(filter !=  null){
           if(type == 1){
               // The spinner labels have the form MMM-yyyy and are turned into six-digit yyyyMM
               // strings. A label that fails to parse becomes "".
               filter.setStartDate(convertDateStringToNumber(spinnerStartDate.getSelectedItem().toString()));
               filter.setEndDate(convertDateStringToNumber(spinnerEndDate.getSelectedItem().toString()));
           }
           ((CommonActivity) getActivity()).sendDataToPreviousStackFragment("data_pdf", filter);
       }
       removeFragment();

    }

    @OnClick(R.id.txt_start_date)
    void onClickDate() {
       rangeDate();
    }


    /**
     * Passes the current filter as JSON with type 0, so the picker opens in range mode on the same
     * data.
     */
    private void rangeDate() {
        DateRangePickerFragment fragment = new DateRangePickerFragment();
        Gson gson = new Gson();

        Bundle bundle = new Bundle();
        bundle.putString("data_pdf", gson.toJson(filter));
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        addFragment(fragment, true, false);
    }



    @Override
    public void onDataReceived(String key, Object data) {
        // The key is matched without regard to case, and the data is cast straight to ModelFilter
        // before the model reapplies it.
        if(key.equalsIgnoreCase("data_pdf")){
            filter  =  ( ModelFilter ) data;
           modelPresenter.handleArgument(filter);
        }
    }


    @Override
    public void setTextStartDate(String value) {
        textViewStartDate.setText(value);
    }

    @Override
    public void setAdapter(MSFCommonAdapter value) {
        listViewProduct.setAdapter(value);
    }

    @Override
    public void setAdapterSpinnerStartDate(SpinnerAdapter value) {
        spinnerStartDate.setAdapter(value);
    }

    @Override
    public void setAdapterSpinner(SpinnerAdapter value) {
       spinnerEndDate.setAdapter(value);
    }

    @Override
    public void showDailyView(int isDaily) {
       // Only 0 and 1 show a layout; any other value hides both.
       linearLayoutDailyFilter.setVisibility(isDaily == 0 ? View.VISIBLE: View.GONE);
       linearLayoutMonthlyFilter.setVisibility(isDaily == 1 ?View.VISIBLE:View.GONE);
        setToolBarTitle(getString(type == 1 ? com.brivibex.core.R.string.E_STATEMENT_FILTER_TITLE_MONTHLY:com.brivibex.core.R.string.E_STATEMENT_FILTER_TITLE));
    }

    private String convertDateStringToNumber(String dateString){
        DateFormat  newDateFormat = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);

        // Language value "1" parses English month names and anything else parses Chinese ones, so
        // the labels must have been built in the matching language. For example, a label
        // "Mar-yyyy" becomes "yyyy03" when English is selected.
        DateFormat  monthDateFormat = AppPreferenceGetData.getLanguageValues(false, getActivity()).equals("1")? new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH):
                    new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);

            try {
                return  newDateFormat.format(monthDateFormat.parse(dateString));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return  "";

    }

    @Override
    public String getFlurryEventName() {
       return  getString(com.brivibex.core.R.string.FLURRY_ESTATEMENT_FILTER);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Spinner getSpinnerStartDate() {
        return spinnerStartDate;
    }

    @Override
    public Spinner getSpinnerEndDate() {
        return spinnerEndDate;
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String date = "";
            // DatePicker reports months from 0, so 1 is added before padding and the name lookup;
            // for example 0 becomes 1 and then "01".
            month = month + 1;

            String monthS = String.valueOf(month);
            String dayS = String.valueOf(day);
            // Single-digit days and months get a leading zero, so 5 becomes "05".
            if (dayS.length() == 1) {
                dayS = "0" + dayS;
            }
            if (monthS.length() == 1) {
                monthS = "0" + monthS;
            }
            date = dayS + "-" + PoemsMobileUtils.getNameOfMonth(month) + "-" + year;
        }
    };

    @Override
    public void setTextInfo(String text) {
        textViewInfo.setText(text);
    }
}

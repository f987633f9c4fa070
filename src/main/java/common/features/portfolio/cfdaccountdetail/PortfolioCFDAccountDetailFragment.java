/*
 * Shows CFD account details for a chosen date and currency. initVariables creates the model with
 * this fragment as its view and calls getDate. The model fills the date spinner. Picking a date,
 * from the spinner or the calendar dialog, calls getCurrency with a yyyyMMdd string, and picking a
 * currency calls getData with the selected date and that currency's code. On tablets an extra
 * holder shows the last-updated time, and toolbar switch clicks are forwarded to the parent
 * PortfolioNestedFragment.
 */
package common.features.portfolio.cfdaccountdetail;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.brivibex.phillip.R;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.util.EStatementUtil;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.ui.MSFDatePickerDialog;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ui.MSFCommonAdapter;

import utils.Constants;

public class PortfolioCFDAccountDetailFragment extends CommonFragment implements IPortfolioCFDAccountDetailViewPresenter, PortfolioAccountDetailsFragment.IPortfolioChildUpdated {

    @BindView(R.id.list_account_details)
    ListView listView;
    @BindView(R.id.spinner_date)
    AppCompatSpinner spnDate;
    @BindView(R.id.spinner_currency)
    AppCompatSpinner spnCurrency;
    @BindView(R.id.txt_no_data)
    TextView txtNoData;
    @BindView(R.id.rlPortfolioAccountDetailsNoDATA)
    RelativeLayout relativeLayoutNoData;
    @BindView(R.id.tv_Calendar_selector)
    TextView textViewCalendarSelector;
    @BindView(R.id.calendarIcon)
    TextView calendarIcon;
    /**
     * Created in initVariables; the selection and date handlers assume it is already set.
     */
    IPortfolioCFDAccountDetailModelPresenter modelPresenter;
    /**
     * Display form of the chosen date, written only by setSelectedDate; ShowCalendarDialog parses
     * it as "dd MMM yyyy", and onItemSelected parses it with EStatementUtil.dailyRangeFormat.
     */
    String selectedDate;
    /**
     * Set only on tablets; on phones it stays null, which is why receivedLastUpdateDate checks
     * isTablet before using it.
     */
    private TabletHolder tabletHolder;
    private PortfolioAccountDetailsFragment.IPortfolioChildUpdated mIParentInterface;

    @OnClick(R.id.tv_Calendar_selector)
    public void ShowCalendarDialog() {
        Date deDate = Calendar.getInstance().getTime();
        // No dialog opens until a date has been selected, because the picker's starting day comes
        // from selectedDate.
        if (selectedDate == null)
            return;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

        SimpleDateFormat curFormater = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        // Falls back to today when the selected date cannot be parsed
        Date dateObj = deDate;
        try {
            dateObj = curFormater.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The picker opens on the currently selected day.
        cal.setTime(dateObj);
        int color = ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange);

        final MSFDatePickerDialog datePickerDialog =
                new MSFDatePickerDialog(getActivity(), onDateSetListener,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), color);

        // The newest allowed day comes from the first date-list entry and the oldest from the
        // last, parsed as yyyyMMdd. The list must be non-empty, because the catch below handles
        // only parse failures.
        try {
            datePickerDialog.setMaxDate(dateFormat.parse(modelPresenter.getDateLists().get(0)).getTime());
            datePickerDialog.setMinDate(dateFormat.parse(modelPresenter.getDateLists().get(modelPresenter.getDateLists().
                    size() - 1)).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, both bounds fall back to the current time, so only today can be
            // picked.
            datePickerDialog.setMinDate(Calendar.getInstance().getTimeInMillis());
            Calendar max = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            datePickerDialog.setMaxDate(max.getTimeInMillis());
        }

        datePickerDialog.show();
    }

    /**
     * Null args leave the fragment without arguments; the tablet branch of initVariables reads
     * them.
     */
    public static PortfolioCFDAccountDetailFragment newInstance(Bundle args) {
        PortfolioCFDAccountDetailFragment fragment = new PortfolioCFDAccountDetailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_portfolio_cfd_account_detail;
    }

    @Override
    protected void initVariables(View rootView) {
        // On tablets, the extra views are bound, and a last-updated value passed in the arguments
        // is shown straight away.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(rootView);
            if (getArguments().containsKey(Constants.ORDERSTATUS_DATEUPDATED))
                receivedLastUpdateDate(getArguments().getString(Constants.ORDERSTATUS_DATEUPDATED));
        }
        calendarIcon.setText("i");
        setTextViewTypeFace(calendarIcon);
        // The model receives this fragment as its view, and getDate starts the chain that fills
        // the date spinner.
        modelPresenter = new PortfolioCFDAccountDetailModel(getActivity(), this);
        modelPresenter.getDate();

        logFlurryEvent(getFlurryEventName());
    }

    /**
     * The position indexes the model's currency list, so that list must match the spinner's items.
     * An empty or null list skips the load. A selectedDate that does not parse is logged, and no
     * request is made.
     */
    @OnItemSelected(R.id.spinner_currency)
    public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
        if (modelPresenter.getCurrencyLists() != null && modelPresenter.getCurrencyLists().size() > 0) {
            Date date = null;
            try {
                date = EStatementUtil.dailyRangeFormat.parse(selectedDate);
                // Converts the displayed date to the server format before requesting details for
                // the selected currency.
                modelPresenter.getData(EStatementUtil.serverFormat.format(date), modelPresenter.getCurrencyLists().get(position).getCurrencyCode());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Date-list entries go to getCurrency unchanged, in the same yyyyMMdd form that onDateSet
     * builds.
     */
    @OnItemSelected(R.id.spinner_date)
    public void onItemSelectedDate(AdapterView<?> parent, View arg1, int position, long id) {
        if (modelPresenter.getDateLists().size() > 0)
            modelPresenter.getCurrency(modelPresenter.getDateLists().get(position));
    }

    @Override
    public void setAdapterSpinnerDate(SpinnerAdapter adapter) {
        spnDate.setAdapter(adapter);
    }

    @Override
    public void setAdapterSpinnerCurrency(SpinnerAdapter adapter) {
        spnCurrency.setAdapter(adapter);
    }

    @Override
    public void setAdapter(MSFCommonAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void showErrorMessage() {
        relativeLayoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorMessage() {
        relativeLayoutNoData.setVisibility(View.GONE);
    }

    /**
     * The no-data text and the list are toggled as a pair, so exactly one of them shows; the error
     * overlay is controlled separately.
     */
    @Override
    public void showNoDataMessage() {
        txtNoData.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void hideNoDataMessage() {
        txtNoData.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the field and the calendar label in step, so the next dialog opens on the day the user
     * sees.
     */
    @Override
    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
        textViewCalendarSelector.setText(selectedDate);
    }

    public IPortfolioCFDAccountDetailModelPresenter getModelPresenter() {
        return modelPresenter;
    }

    class TabletHolder {
        @BindView(R.id.lastUpdatedLayout)
        ConstraintLayout lastUpdatedLayout;
        @BindView(R.id.tvPortfolioDetailLastUpdated)
        TextView tvPortfolioDetailLastUpdated;
        @BindView(R.id.tvPortfolioDisclaimer)
        TextView tvPortDisclaimer;

        public TabletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a yyyyMMdd string from the picker and reloads currencies for it, then shows the day
     * as "dd MMM yyyy". The picker's month is zero-based: monthOfYear 8 becomes 9, padded to "09",
     * and dayOfMonth 5 becomes "05".
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String day, month;
            monthOfYear = monthOfYear + 1;
            day = String.valueOf(dayOfMonth);
            month = String.valueOf(monthOfYear);
            if (day.length() == 1)
                day = "0" + day;
            if (month.length() == 1)
                month = "0" + month;
            modelPresenter.getCurrency(year + month + day);
            // The month name comes from the one-based month number, so the label matches the
            // format ShowCalendarDialog parses back.
            String stringBuilder = day + " " + PoemsMobileUtils.getNameOfMonth(monthOfYear) + " " + year;
            setSelectedDate(stringBuilder);
        }
    };

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * Ignored on phones and for a null or empty value, so the last-updated row stays hidden until
     * a real value arrives.
     */
    @Override
    public void receivedLastUpdateDate(String lastUpdateDate) {
        if (PoemsMobileUtils.isTablet(getContext()) && lastUpdateDate != null && !lastUpdateDate.isEmpty()) {
            tabletHolder.tvPortfolioDetailLastUpdated.setText(lastUpdateDate);
            tabletHolder.lastUpdatedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void receivedLastUpdateDateFromHoldings(String lastUpdateDate) {

    }

    @Override
    public void receivedLastUpdateDateFromFRHoldings(String lastUpdateDate) {

    }

    /**
     * Each toolbar switch handler runs the base behaviour and then forwards to the parent; the
     * parent fragment must be a PortfolioNestedFragment, or the cast throws.
     */
    @Override
    public void toolbarSwitchLeftClicked(View view) {
        super.toolbarSwitchLeftClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchLeftClicked(view);
    }

    @Override
    public void toolbarSwitchSecondClicked(View view) {
        super.toolbarSwitchSecondClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchSecondClicked(view);
    }

    @Override
    public void toolbarSwitchRightClicked(View view) {
        super.toolbarSwitchRightClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchRightClicked(view);
    }

    @Override
    public void toolbarSwitchThirdClicked(View view) {
        super.toolbarSwitchThirdClicked(view);
        ((PortfolioNestedFragment) getParentFragment()).toolbarSwitchThirdClicked(view);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_CFD_ACCOUNT_DETAILS);
    }

    /**
     * This screen takes no action on disclaimer changes, and getHoldingDisclaimerEnabled always
     * reports false.
     */
    @Override
    public void manageDisclaimer(boolean isCFD, boolean isPhServity, boolean isTotalFragment) {

    }

    @Override
    public boolean getHoldingDisclaimerEnabled(boolean response) {
        return false;
    }
}

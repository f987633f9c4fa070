/*
 * Shows one month of a savings plan's transaction history in three sections: an allocation table
 * with a totals block, a cash ledger list and a holding table, each with an empty state.
 * initVariables builds a twelve-month picker, turns its current item into a yyyyMM value and sends
 * the first request through the model presenter. The model then calls back through the view
 * interface to fill adapters, toggle sections and hide the progress bar. mMonthValue is the state
 * shared by picker, conversion and requests. On tablets a toolbar spinner on the host activity
 * replaces the in-layout picker.
 */
package common.features.regularsavingsplan.sbp.uttransactionhistory;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.adapter.SBPTransactionHistoryHoldingHorizontalListAdapter;
import common.features.adapter.SBPTransactionHistoryHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tablet.IToolBarClickListener;
import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.NestedListView;
import ui.autofit.AutofitTextView;

import utils.Constants;
import utils.MSFLog;

public class SBPTransactionHistoryFragment extends CommonFragment implements ISBPTransactionHistoryViewPresenter,IToolBarClickListener {
/**
 * Loaded in initVariables from the asset path in fontPathBold and applied to the amount text of
 * each totals row.
 */
Typeface typefaceBold = null;
    /**
     * Created in initVariables with this fragment as its view; every month change goes through its
     * sendTransactionHistoryRequest.
     */
    private ISBPTransactionHistoryModelPresenter modelPresenter;
    @BindView(R.id.tfMonthAllocation)
     TableFixHeaders tfMonthAllocation;
    @BindView(R.id.tfHolding)
     TableFixHeaders tfHolding;
    @BindView(R.id.lvCashLedger)
    NestedListView lvCashLedger;
    @BindView(R.id.lnContainerTotal)
    LinearLayout lnContainerTotal;
    @BindView(R.id.tvTitleMonth)
    TextView tvTitleMonth;
    @BindView(R.id.tvTitleMonthAllocation)
    TextView tvTitleMonthAllocation;
    @BindView(R.id.tvTitleCash)
    TextView tvTitleCash;
    @BindView(R.id.tvTitleHolding)
    TextView tvTitleHolding;
    @BindView(R.id.spMonthSelector)
    Spinner spMonthSelector;
    @BindView(R.id.tvAllocationEmpty)
    TextView tvAllocationEmpty;
    @BindView(R.id.tvLedgerEmpty)
    TextView tvLedgerEmpty;
    @BindView(R.id.lnContainerLedger)
    LinearLayout lnContainerLedger;
    @BindView(R.id.tvHoldingEmpty)
    TextView tvHoldingEmpty;
    @BindView(R.id.tvBottomTotalAllocation)
    TextView tvBottomTotalAllocation;
    @BindView(R.id.lnMonthSelector)
    LinearLayout lnMonthSelector;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    @BindView(R.id.trans_progressBar)
    ProgressBar transProgressBar;

    /**
     * Selected month as six digits yyyyMM, the request parameter. It is empty until setUpMonth
     * converts the first picker item, and it is left unchanged when a label fails to parse.
     */
    private String mMonthValue = "";
    /**
     * Read from app preferences. The value "1" selects English month names and anything else
     * Chinese, both for building and for parsing month labels, so the same value must serve both.
     */
    private String languageValue;
    /**
     * Set true by a touch on either spinner and reset after one handled selection, so selection
     * events with no touch before them send no request.
     */
    private Boolean mmonthUserSelect = false;
    /**
     * Label of the month last chosen from the tablet toolbar spinner.
     */
    private String selectedMonthForTab;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_sbptransaction_history;
    }
    @Override
    protected void initVariables(View view) {

        // Order matters here. languageValue must be set before setUpMonth, which formats and
        // parses labels with it. setUpMonth must in turn run before the first request, so that
        // mMonthValue holds the newest month rather than an empty string.
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.fontPathBold));
        languageValue = AppPreferenceGetData.getLanguageValues(false, getActivity());
        setTitle();
    setUpMonth();
    showProgressbar();
        modelPresenter = new SBPTransactionHistoryModel(this,getContext());
      modelPresenter.sendTransactionHistoryRequest(mMonthValue);

        spMonthSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = (String) parent.getItemAtPosition(position);
                convertDateStringToNumber(selected);
                modelPresenter.sendTransactionHistoryRequest(mMonthValue);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // On tablets the in-layout month picker is hidden; months are chosen from the activity's
        // toolbar spinner, which gets the same adapter in setUpMonth.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            lnMonthSelector.setVisibility(View.GONE);
        } else {
            lnMonthSelector.setVisibility(View.VISIBLE);
        }
        // Returning false leaves the touch to the spinner so it still opens; the listener only
        // records that the user is changing the selection.
        spMonthSelector.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mmonthUserSelect = true;
                return false;
            }
        });
        // Selections go to onMonthSelected, which ignores them unless a touch came first.
        spMonthSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onMonthSelected(parent, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initLvCashLedgerFromRequest(MSFCommonAdapter msfCommonAdapter) {
        lvCashLedger.setVisibility(View.VISIBLE);
        lvCashLedger.setAdapter(msfCommonAdapter);

    }

    @Override
    public void initMonthlyAllocationBottom(LinkedHashMap<String, String> mapData) {
        addDataToView(mapData);
    }


    @Override
    public void initMonthlyAllocationTable(SBPTransactionHistoryHorizontalListAdapter sbpTransactionHistoryHorizontalListAdapter) {
        tfMonthAllocation.setAdapter(sbpTransactionHistoryHorizontalListAdapter);
    }

    @Override
    public void initSBPHoldingTable(SBPTransactionHistoryHoldingHorizontalListAdapter adapter) {
        tfHolding.setAdapter(adapter);
    }
    /**
     * Returns the monthly allocation table only, not the holding table.
     */
    @Override
    public TableFixHeaders getTableFixHeader() {
        return tfMonthAllocation;
    }

    /**
     * show or hide trans header
     */
    @Override
    public void showEmptyViewForAllocation() {
        // Empty and filled variants come in pairs, one per section. The empty one swaps the
        // section title for a no-transaction message and hides the content; the filled one
        // restores the title and shows the content again.
        tvTitleMonthAllocation.setText(getContext().getResources().getString(com.brivibex.core.R.string.SBP_NO_TRANSACTION_FOR_ALLOCATION));
        tfMonthAllocation.setVisibility(View.GONE);
    }

    /**
     * show or hide trans header
     */
    @Override
    public void showEmptyViewForLedger() {
        tvTitleCash.setText(getContext().getResources().getString(com.brivibex.core.R.string.SBP_NO_TRANSACTION_FOR_CASH_LEDGER));
        // For the ledger, the whole container is hidden, not only the list.
        lnContainerLedger.setVisibility(View.GONE);
    }

    /**
     * show or hide trans header
     */
    @Override
    public void showEmptyViewForHolding() {
        tvTitleHolding.setText(getContext().getResources().getString(com.brivibex.core.R.string.SBP_NO_TRANSACTION_FOR_SHARE_HOLDING));
        tfHolding.setVisibility(View.GONE);

    }

    /**
     * show or hide trans header
     */
    @Override
    public void showViewForAllocation() {
        tvTitleMonthAllocation.setText(getResources().getString(com.brivibex.core.R.string.SBP_TRANT_HIS_MONTHLY_ALLOCATION));
        tfMonthAllocation.setVisibility(View.VISIBLE);
    }

    /**
     * show or hide trans header
     */
    @Override
    public void showViewForLedger() {
        tvTitleCash.setText(getContext().getResources().getString(com.brivibex.core.R.string.SBP_TRANT_HIS_ADJUST_CASH_LEDGER));
        lnContainerLedger.setVisibility(View.VISIBLE);
    }

    /**
     * show or hide trans header
     */
    @Override
    public void showViewForHolding() {
        tvTitleHolding.setText(getContext().getResources().getString(com.brivibex.core.R.string.SBP_TRANT_HIS_HOLDING));
        tfHolding.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the allocation total, if there is one
     * @param totalAllocationValue total value to show
     */
    @Override
    public void initValueAllocationTotal(String totalAllocationValue) {
        // An empty value changes neither the text nor the visibility, so the label stays as the
        // previous call left it, hidden or showing an older total.
        if (!totalAllocationValue.isEmpty()) {

            // The text is the localized total label, a space, then the value; for example, a label
            // Total with value 1,000 gives "Total 1,000".
            tvBottomTotalAllocation.setText(String.format("%s %s", getContext().getString(com.brivibex.core.R.string.SBP_TOTAL), totalAllocationValue));
            tvBottomTotalAllocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hide allocation total
     */
    @Override
    public void showEmptyViewForAllocationTotal() {
        tvBottomTotalAllocation.setVisibility(View.GONE);
    }

    /**
     * Applies the theme text colour to the four section titles.
     */
    private void setTitle() {
        setColorForTextview(tvTitleMonth);
        setColorForTextview(tvTitleMonthAllocation);
        setColorForTextview(tvTitleCash);
        setColorForTextview(tvTitleHolding);
    }

    /**
     * For monthly allocation total of fix sum of investment and extra sum of investor ,net amount ,available in monthly allocation
     * dynamically create view in xml and add into monthly allcoation xml in view
     */
    private void addDataToView(LinkedHashMap<String, String> details) {
        // Clears previously added rows first, so a new month's figures replace the old ones rather
        // than append to them; a null map leaves the block empty.
        if (lnContainerTotal != null) {
            lnContainerTotal.removeAllViews();

            if (details != null) {
                for (Map.Entry<String, String> entry : details.entrySet()) {
                    // Entries whose key equals the localized total or net amount label, ignoring
                    // case, get the emphasized row and the rest get the plain one. The map keeps
                    // insertion order, so rows appear in the order the model put them.
                    if (!getResources().getString(com.brivibex.core.R.string.SBP_TOTAL).equalsIgnoreCase(entry.getKey()) && !getResources().getString(com.brivibex.core.R.string.SBP_NET_AMOUNT).equalsIgnoreCase(entry.getKey())) {

                        this.createDynamicRow(entry.getKey(), entry.getValue());
                    } else {
                        this.createDynamicRowBold(entry.getKey(), entry.getValue());

                    }
                }
            }
        }
    }

    /**
     * @param firstColumnTextValue text value for this row
     * @param secondColumnTextValue text value for this row
     */
    private void createDynamicRow(String firstColumnTextValue, String secondColumnTextValue) {
        // Builds one label-and-amount row and appends it to lnContainerTotal. Only the amount gets
        // the theme colour and the bold typeface; the label keeps its default colour.
        TableRow tableRow = new TableRow(getActivity());
        AutofitTextView sbpTextValue = new AutofitTextView(getActivity());
        AutofitTextView sbpTextAmountValue = new AutofitTextView(getActivity());
        // TextView.setTextSize with a plain number uses scaled pixels, so the label starts at 14sp
        // and the amount at 18sp.
        sbpTextValue.setTextSize(14);
        sbpTextAmountValue.setGravity(Gravity.RIGHT);
        sbpTextAmountValue.setTextSize(18);
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
            sbpTextAmountValue.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        } else {
            sbpTextAmountValue.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        sbpTextAmountValue.setSingleLine(false);
        sbpTextValue.setSingleLine(false);
        sbpTextAmountValue.setTypeface(typefaceBold);
        sbpTextValue.setText(firstColumnTextValue);
        sbpTextAmountValue.setText(secondColumnTextValue);
        sbpTextAmountValue.setMaxLines(1);
        sbpTextAmountValue.setMinTextSize(4);
        sbpTextAmountValue.invalidate();
        sbpTextAmountValue.setPadding(0, 4, 0, 4);
        sbpTextValue.setPadding(0, 4, 0, 4);
        sbpTextValue.setMaxLines(1);
        sbpTextValue.setMinTextSize(4);
        sbpTextValue.invalidate();
        tableRow.addView(sbpTextValue);
        tableRow.addView(sbpTextAmountValue);
        // Layout params exist only after addView, which gives them the TableRow type the cast
        // needs. Weights 1 and 2 split the spare width, giving the label one third and the amount
        // two thirds.
        TableRow.LayoutParams paramsFirst = (TableRow.LayoutParams) sbpTextValue.getLayoutParams();
        paramsFirst.weight = 1;
        sbpTextValue.setLayoutParams(paramsFirst);
        TableRow.LayoutParams paramsSecond = (TableRow.LayoutParams) sbpTextAmountValue.getLayoutParams();
        paramsSecond.weight = 2;
        sbpTextAmountValue.setLayoutParams(paramsSecond);
        lnContainerTotal.addView(tableRow);
    }

    /**
     * @param firstColumnTextValue text value for this row
     * @param secondColumnTextValue text value for this row
     */
    private void createDynamicRowBold(String firstColumnTextValue, String secondColumnTextValue) {
        // Same row as createDynamicRow, except that the label also gets the theme colour; this
        // sets total and net amount rows apart from the rest.
        TableRow tableRow = new TableRow(getActivity());
        AutofitTextView sbpTextValue = new AutofitTextView(getActivity());
        AutofitTextView sbpTextAmountValue = new AutofitTextView(getActivity());
        sbpTextValue.setTextSize(14);
        sbpTextAmountValue.setGravity(Gravity.RIGHT);
        sbpTextAmountValue.setTextSize(18);
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
            sbpTextValue.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
            sbpTextAmountValue.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        } else {
            sbpTextValue.setTextColor(getResources().getColor(R.color.colorBlack));
            sbpTextAmountValue.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        sbpTextAmountValue.setSingleLine(false);
        sbpTextValue.setSingleLine(false);
        sbpTextAmountValue.setTypeface(typefaceBold);
        sbpTextValue.setText(firstColumnTextValue);
        sbpTextAmountValue.setText(secondColumnTextValue);
        sbpTextAmountValue.setMaxLines(1);
        sbpTextAmountValue.setMinTextSize(4);
        sbpTextAmountValue.invalidate();
        sbpTextAmountValue.setPadding(0, 4, 0, 4);
        sbpTextValue.setPadding(0, 4, 0, 4);
        sbpTextValue.setMaxLines(1);
        sbpTextValue.setMinTextSize(4);
        sbpTextValue.invalidate();
        tableRow.addView(sbpTextValue);
        tableRow.addView(sbpTextAmountValue);
        TableRow.LayoutParams paramsFirst = (TableRow.LayoutParams) sbpTextValue.getLayoutParams();
        paramsFirst.weight = 1;
        sbpTextValue.setLayoutParams(paramsFirst);
        TableRow.LayoutParams paramsSecond = (TableRow.LayoutParams) sbpTextAmountValue.getLayoutParams();
        paramsSecond.weight = 2;
        sbpTextAmountValue.setLayoutParams(paramsSecond);


        lnContainerTotal.addView(tableRow);

    }

    /**
     * @param textviewTitle title whose text color is set by the theme
     */
    private void setColorForTextview(TextView textviewTitle) {
        // The dark theme gives white text, and any other theme black.
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
            textviewTitle.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        } else {
            textviewTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    @Override
    public void hideProgressBar() {

        // Called through the view interface; showProgressbar shows the bar again at start and on
        // each handled month change.
        transProgressBar.setVisibility(View.GONE);
    }

    private void setUpMonth() {
        SimpleDateFormat dateformat;
        List<String> monthYearList = new ArrayList<>();
        // Builds twelve entries, newest first: entry i is the current month moved back i months,
        // so index 0 is the current month and index 11 is eleven months earlier. Calendar.add
        // rolls the year, so stepping back past January yields December of the previous year.
        for (int i = 0; i < 12; i++) {
            if (languageValue.equals("1")) {
                dateformat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
            } else {
                dateformat = new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
            }
            final Calendar calendarMonth = Calendar.getInstance();
            calendarMonth.add(Calendar.MONTH, -i);
            String minusMonth = dateformat.format(calendarMonth.getTime());
            monthYearList.add(minusMonth);
        }
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getContext(), monthYearList, false);
        spinnerAdapter.setPopulationListener(null, null);
        spMonthSelector.setAdapter(spinnerAdapter);

        // After setAdapter the spinner's selection is its first item, the current month, so this
        // seeds mMonthValue before the first request.
        convertDateStringToNumber(spMonthSelector.getSelectedItem().toString());
        // On tablets the host activity's third toolbar spinner shares this adapter, so both list
        // the same months.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setSpinnerThird(spinnerAdapter);
        }

    }

    /**
     * Convert date string format to yyyyMM
     * @param month Selected month
     */
    private void convertDateStringToNumber(String month) {
        // Parses a picker label with the same locale rule used to build it and reformats it as
        // yyyyMM.
        final SimpleDateFormat outformat = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
        SimpleDateFormat sdf;
        if (languageValue.equals("1")) {
            sdf = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
        } else {
            sdf = new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
        }
        try {
            // On ParseException mMonthValue keeps its previous value, which is empty on first use.
            mMonthValue = outformat.format(sdf.parse(month));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void toolbarSpinnerThirdTouchListener(View view, MotionEvent motionEvent) {
        super.toolbarSpinnerThirdTouchListener(view, motionEvent);
        // Marks the next toolbar selection as user-driven, like the touch listener on the
        // in-layout spinner.
        mmonthUserSelect = true;
    }

    @Override
    public void toolbarSpinnerThirdSelected(AdapterView<?> parent, View view, int position, long id) {
        super.toolbarSpinnerThirdSelected(parent, view, position, id);
        // selectedMonthForTab is read from the spinner's current selection after the request has
        // been sent.
        onMonthSelected(parent, position);
        selectedMonthForTab = (String) parent.getSelectedItem();
    }

    private void onMonthSelected(AdapterView<?> parent, int position) {
        // Handles at most one selection per touch, then clears the flag; without a touch the event
        // is dropped and neither the progress bar nor a request follows.
        if (mmonthUserSelect) {
            //show progress bar for trans adjustment and holding
            showProgressbar();
            String month = parent.getItemAtPosition(position).toString();
            SimpleDateFormat sdf;
            //Check language is english or simplified chinese
            if (languageValue.equals("1")) {
                sdf = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
            } else {
                sdf = new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
            }
            Date date=null;
            try {
              date =sdf .parse(month);
            } catch (ParseException e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            // Reformats the date as yyyy-MM, then joins the year and month parts without the dash,
            // giving the same six-digit yyyyMM value that convertDateStringToNumber produces.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM",Locale.ENGLISH);
            String formatDate = format1.format(date);

            //Split
            String[] resultSplitYear = formatDate.split("\\-");
            mMonthValue = resultSplitYear[0] + resultSplitYear[1];
            modelPresenter.sendTransactionHistoryRequest(mMonthValue);
            mmonthUserSelect = false;
        }
    }

    /**
     * On tablets, shows the third toolbar spinner, which holds the month list, and hides the first
     * two.
     */
    public void showMonthLySpinnerForTablet() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(true);
        }

    }
    /**
     * Shown at start and before each user-driven month request; hideProgressBar hides it again.
     */
    public void showProgressbar() {

        transProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }
}

/*
 * Shows a realized profit-or-loss table for one of the last six months, chosen from a spinner.
 * initVariables creates the model with this fragment as its view and looks for an interested
 * parent. It then fills the spinner and immediately requests the current month. Later requests go
 * out only when a selection follows a touch on the spinner. The model calls back to install table
 * adapters, to show or hide a lazily inflated error panel, and to report a last-updated date that
 * is forwarded to the parent. On tablets it also toggles a disclaimer link. Localized month-year
 * spinner labels are converted to month/year strings before every request.
 */
package common.features.portfolio.realizedprofitorloss;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.adapter.RealizePLHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.common.RealizePLHorizontalCellData;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tablet.MainTabletAcivity;

import utils.MSFLog;

public class RealizedProfitOrLossFragment extends CommonFragment implements IRealizedProfitOrLossViewPresenter {
    @BindView(R.id.lvRealizePLList)
    TableFixHeaders tableFixHeaders;
    @BindView(R.id.container_emptyview)
    RelativeLayout emptyContainer;
    @BindView(R.id.spinner_month)
    AppCompatSpinner spinnerMonth;
    @BindView(R.id.trans_progressBar)
    ProgressBar transProgressBar;
    /**
     * Created in initVariables; every data request in this fragment goes through it.
     */
    IRealizedProfitOrLossModelPresenter mModel;
    @BindView(R.id.viewStubForError)
    ViewStub idViewForError;
    /**
     * Null until showErrorScreen first inflates the stub; reused on every later call.
     */
    View stubInflatedViewForError;
    ErrorViewHolder mErrorHolder;


    /**
     * Last requested month in MM/yyyy form, as produced by getDateValue.
     */
    private String mMonthValue;
    private String mCurrentDate;
    /**
     * Read in initVariables; the value "1" selects English month names and any other value selects
     * Chinese, both when building labels and when parsing them back.
     */
    private String languageValue;
    private String groupValue;
    /**
     * Set by a touch on the spinner so that only a selection following a touch sends a request;
     * selections fired by installing the adapter are ignored.
     */
    private Boolean mmonthUserSelect = false;
    /**
     * Set only when the parent fragment implements the callback interface; while it is null,
     * manageDisclaimer and receivedLastUpdateDateFromResponse do nothing.
     */
    private PortfolioAccountDetailsFragment.IPortfolioChildUpdated mIParentInterface;

    private int groupBy = 0;
    /**
     * Disclaimer state kept for the model; stays -1 until one of the setters stores a value.
     */
    private int isDisclaimerForRealizedPL = -1;
    private int tabDateSelectedPos;
    SpinnerAdapter monthSpinnerAdapter = null;


    /**
     * Arguments are attached only when non-null.
     */
    public static RealizedProfitOrLossFragment newInstance(Bundle arguments) {
        RealizedProfitOrLossFragment realizedProfitFragment = new RealizedProfitOrLossFragment();
        if (arguments != null) {
            realizedProfitFragment.setArguments(arguments);
        }
        return realizedProfitFragment;
    }

    /**
     * Forwards to the parent with the first two flags fixed at true and false.
     */
    @Override
    public void manageDisclaimer(boolean show) {
        if (mIParentInterface != null)
            mIParentInterface.manageDisclaimer(true, false, show);
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initVariables(View view) {
        // Must come before setUpMonth, which sends the first request through the model.
        mModel = new RealizedProfitOrLossModel(getActivity(), this);
        hideProgress();
        //Check if there is a parent who wants to received data from this fragment
        checkIfAnyParent();

        // Read before setUpMonth because the month labels and getDateValue both depend on it.
        languageValue = AppPreferenceGetData.getLanguageValues(false, getActivity());
        setUpMonth();
        // Only tablets get a TabletHolder, and the tablet methods further down dereference it.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(view);
            tabletHolder.lastUpdatedLayout.setVisibility(View.VISIBLE);
        }

        spinnerMonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mmonthUserSelect = true;
                // Returning false leaves the touch to the spinner so it still opens; the flag only
                // marks the next selection as user-driven.
                return false;
            }
        });
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                onMonthSelected(adapterView,position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {



            }


        });

    }
    /**
     * For a selection that follows a touch, converts the label, empties the current table's child
     * items and rows, and requests the new month. It then clears the flag so the next programmatic
     * selection is ignored as well.
     */
    private void onMonthSelected(AdapterView<?> adapterView, int position) {
        if (mmonthUserSelect) {
            String value = adapterView.getItemAtPosition(position).toString();
            mMonthValue = getDateValue(value);
            // No adapter exists until the model has installed one.
            if (tableFixHeaders.getAdapter() != null) {
                ((RealizePLHorizontalListAdapter) tableFixHeaders.getAdapter()).clearChildItems();
                ((RealizePLHorizontalListAdapter) tableFixHeaders.getAdapter()).notifyDataSetChanged();
            }
            clearAdapter();

            mModel.sendGetRealizedProfitOrLostList(mMonthValue);
            mmonthUserSelect = false;
        }
    }

    /**
     * Converts an MMM-yyyy label to MM/yyyy. It parses the label with the same locale used to
     * build it, reformats it as yyyy-MM and swaps the two parts. A March label yields 03, a slash
     * and the four-digit year.
     */
    public String getDateValue(String date) {
        SimpleDateFormat simpleDateFormat;
        if (languageValue.equals("1")) {
            simpleDateFormat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
        } else {
            simpleDateFormat = new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
        }
        Date d = null;

        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        SimpleDateFormat readDate = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        String dateValue = readDate.format(d);
        // The fixed yyyy-MM layout makes the hyphen split give the year at index 0 and the month
        // at index 1.
        String[] dateArray = dateValue.split("\\-");
        return dateArray[1] + "/" + dateArray[0];
    }

    @Override
    public void showProgress() {
        // Assumes the host activity is a CommonActivity; skipped when isFragmentAvailable reports
        // false.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public TableFixHeaders getTableFixHeader() {
        return tableFixHeaders;
    }

    @Override
    public void updateRealizePLList(RealizePLHorizontalListAdapter realizePLCellDataList) {
        tableFixHeaders.setAdapter(realizePLCellDataList);
        realizePLCellDataList.notifyDataSetChanged();
        hideProgress();
    }

    /**
     * Builds six labels, from the current month back five months. Calendar.add rolls the year, so
     * stepping back from January gives December of the previous year. Index 0 is requested at once
     * because the spinner's own initial selection is ignored without a touch.
     */
    private void setUpMonth() {
        ArrayList<String> month = new ArrayList<String>();
        SimpleDateFormat simpleDateFormat;
        Calendar calender;

        for (int i = 0; i < 6; i++) {
            if(languageValue.equals("1")) {
                simpleDateFormat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
            } else {
                simpleDateFormat = new SimpleDateFormat("MMM-yyyy", Locale.CHINESE);
            }
            // A fresh Calendar on each pass, so every offset is measured from now and not from the
            // previous entry.
            calender = Calendar.getInstance();
            calender.add(Calendar.MONTH, (0 - i));
            String date = simpleDateFormat.format(calender.getTime());
            month.add(date);
        }

        monthSpinnerAdapter = new SpinnerAdapter(getContext(), month);
        monthSpinnerAdapter.setPopulationListener(null, null);
        spinnerMonth.setAdapter(monthSpinnerAdapter);

        // Clears rows of any adapter already installed before the new request is sent.
        clearAdapter();
        mModel.sendGetRealizedProfitOrLostList(getDateValue(month.get(0)));
        // Records the spinner's current selection, normally index 0, as mMonthValue.
        convertDateStringToNumber(spinnerMonth.getSelectedItem().toString());

        // for tablet spinner
        if (PoemsMobileUtils.isTablet(getActivity()))
            ((MainTabletAcivity) getActivity()).setSpinnerThird(monthSpinnerAdapter);
    }

    private void convertDateStringToNumber(String monthString) {
        mMonthValue = getDateValue(monthString);
    }

    @Override
    public void updateToHorizontalList(final RealizePLHorizontalListAdapter headerName) {
        tableFixHeaders.setAdapter(headerName);
    }

    /**
     * Does nothing when the views are not bound yet or no adapter has been installed.
     */
    private void clearAdapter() {
        if (tableFixHeaders != null && tableFixHeaders.getAdapter() != null)
            ((RealizePLHorizontalListAdapter) tableFixHeaders.getAdapter()).clearRow();
    }

    @Override
    public void setupItemsResponse(MSFExpandableListAdapter<Integer, RealizePLHorizontalCellData> adapter) {
    }

    @Override
    public void showErrorScreen(String error, String description) {
        // A ViewStub can be inflated only once, so the holder doubles as the marker that inflation
        // already happened; later calls reuse the inflated view and only replace the texts.
        if (mErrorHolder == null) {
            stubInflatedViewForError = idViewForError.inflate();
            mErrorHolder = new ErrorViewHolder(stubInflatedViewForError);
        }
        stubInflatedViewForError.setVisibility(View.VISIBLE);

        mErrorHolder.idTvErrorMessageHeader.setText(error);
        mErrorHolder.idTvErrorMessageDescription.setText(description);
        if (mErrorHolder != null && stubInflatedViewForError != null) {
            idViewForError.setVisibility(View.VISIBLE);
            stubInflatedViewForError.setVisibility(View.VISIBLE);
            mErrorHolder.idTvErrorMessageHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideErrorScreen() {
        // Nothing to hide if the error panel was never inflated.
        if (mErrorHolder != null && stubInflatedViewForError != null) {
            idViewForError.setVisibility(View.GONE);
            stubInflatedViewForError.setVisibility(View.GONE);
        }
    }

    /**
     * Re-requests the month currently shown in the spinner; skipped while the views are not bound.
     */
    public void sendRequest() {
        if (spinnerMonth != null)
            mModel.sendGetRealizedProfitOrLostList(getDateValue(spinnerMonth.getSelectedItem().toString()));
    }

    /**
     * Holds the error panel's texts; built once, by the first showErrorScreen call.
     */
    static class ErrorViewHolder {
        @BindView(R.id.tv_errorMessageHeader)
        TextView idTvErrorMessageHeader;

        @BindView(R.id.tvErrorMessageDescription)
        TextView idTvErrorMessageDescription;

        @BindView(R.id.tvErrorFont)
        TextView idTvErrorFont;

        ErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    /**
     * Each toolbar handler runs the base behaviour and then forwards to the parent, which must be
     * a PortfolioNestedFragment or the cast fails.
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
    protected int setContentViewLayout() {
        return R.layout.portfolio_realizedprofit;
    }

    /**
     * Created only on tablets; initVariables makes its last-updated row visible right after
     * construction.
     */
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

    TabletHolder tabletHolder;

    @Override
    public void updateDisclaimerForTablet(Boolean disclaimerAgreeStatus) {
        if (disclaimerAgreeStatus) {
            tabletHolder.tvPortDisclaimer.setVisibility(View.VISIBLE);
            tabletHolder.tvPortDisclaimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PoemsMobileUtils.preventMultiClick(tabletHolder.tvPortDisclaimer);
                    Bundle args = new Bundle();
                    args.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL", true);
                    args.putString("PORTFOLIO_DISCLAIMER_CONTENT", getName());
                    PortfolioDisclaimerFragment fragment = new PortfolioDisclaimerFragment();
                    fragment.setArguments(args);
                    addFragment(fragment, true, false);
                }
            });
        } else {
            tabletHolder.tvPortDisclaimer.setVisibility(View.GONE);
        }
    }

    @Override
    public void receivedLastUpdateDateFromResponse(String responseDate) {
        // Needs both a parent and a non-null date. The parent receives the date even when it is
        // empty, while the tablet label is hidden for an empty string.
        if (mIParentInterface != null && responseDate != null) {
            mIParentInterface.receivedLastUpdateDate(responseDate);

            if (PoemsMobileUtils.isTablet(getContext()) && tabletHolder != null) {
                if (responseDate.isEmpty()) {
                    tabletHolder.tvPortfolioDetailLastUpdated.setVisibility(View.GONE);
                } else {
                    tabletHolder.tvPortfolioDetailLastUpdated.setVisibility(View.VISIBLE);
                    tabletHolder.tvPortfolioDetailLastUpdated.setText(responseDate);
                }
            }
        }
    }

    public PortfolioAccountDetailsFragment.IPortfolioChildUpdated getmIParentInterface() {
        return mIParentInterface;
    }

    /**
     * Checks for any parent fragment which wants to received data from this fragment, if
     * there's any parent fragment which wants to be called back from this fragment then
     * that parent fragment should implement {@link PortfolioAccountDetailsFragment.IPortfolioChildUpdated}
     */
    private void checkIfAnyParent() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            MSFLog.msg("Attaching the searchListener to fragment : " + parentFragment.getClass().getSimpleName());
            onAttachListenerToParentFragment(parentFragment);
        }
    }

    /**
     * Leaves mIParentInterface null when the parent does not implement the interface.
     */
    private void onAttachListenerToParentFragment(Fragment parentFragment) {
        try {

            //when parent is portfolio account detail fragment
            if (parentFragment instanceof PortfolioAccountDetailsFragment.IPortfolioChildUpdated) {
                mIParentInterface = (PortfolioAccountDetailsFragment.IPortfolioChildUpdated) parentFragment;
            }

        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString() + " must implement IPortfolioChildUpdated");
        }
    }

    @Override
    public void checkRealizedPLDisclaimerForTablet() {
        Bundle args = new Bundle();
        args.putBoolean("PORTFOLIO_IS_DISABLE_AGREE_CANCEL", false);
        args.putString("PORTFOLIO_DISCLAIMER_CONTENT_TYPE", "");
        args.putString("PORTFOLIO_DISCLAIMER_CONTENT", getName());
        PortfolioDisclaimerFragment fragment = new PortfolioDisclaimerFragment();
        fragment.setArguments(args);
        addFragment(fragment, true, false);
    }

    @Override
    public int getDisclaimerForRealizedPL() {
        return isDisclaimerForRealizedPL;
    }

    @Override
    public void setRealizedPLValue(int value) {
        isDisclaimerForRealizedPL = value;
    }

    public void setIsDisclaimerForRealizedPL(int isDisclaimerForRealizedPL) {
        this.isDisclaimerForRealizedPL = isDisclaimerForRealizedPL;
    }
}

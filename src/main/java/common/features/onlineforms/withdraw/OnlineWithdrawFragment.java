/*
 * Drives a withdrawal form screen that shows either a stock or CFD layout or an inflated FX
 * layout, depending on the current product read from the toolbar or from the parent forms
 * fragment. The fragment is the view for an IOnlineWithdrawModelPresenter: it passes spinner
 * selections and form values to the presenter, and the presenter calls back through the view
 * interface with adapters, process dates, validation responses and submit results. Submitting
 * takes two rounds. A request without an auth token returns a validation response, which is shown
 * in a confirmation dialog, and that dialog's confirm button resends the same form with the token
 * taken from the response. An optional two-factor step can come before validation, and after a
 * successful submit the form is cleared and the parent is asked to switch tabs.
 */
package common.features.onlineforms.withdraw;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.core.R;
import com.brivibex.poems.onlinefxwithdrawaltermsandconditions.OnlineFXWithdrawalTermsandConditionsResponse;
import com.brivibex.poems.onlinewithdrawalform.OnlineWithdrawalFormResponse;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.onlineforms.futonlineforms.FutOnlineFormsFragment;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.MSFDatePickerDialog;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ui.AutoFormatEditText;
import common.ui.MSFDialog;

import utils.Constants;
import utils.PoemsUtils;

/**
 * UI interaction for Stock Withdraw form Frangment Flow : Form layout -> Action
 * dependent layout-> Calender
 */
public class OnlineWithdrawFragment extends CommonFragment implements IOnlineWithdrawViewPresenter, TwoFAFragment.ITwoFAResultListener {

    /**
     * Its selection drives setUpViewsBasedOnAction through spinneractionChangeListner, and its
     * selected label is mapped to an action code whenever the form or a note request is sent.
     */
    @BindView(com.brivibex.phillip.R.id.spinner_onlineaction)
    AppCompatSpinner actionSpinner;

    /**
     * A change listener is attached only when the toolbar product icon reads EQ (see
     * initializeListner). Its selected item is sent unchanged as the currency string.
     */
    @BindView(com.brivibex.phillip.R.id.spinner_onlinehistory)
    AppCompatSpinner currencySpinner;

    /**
     * Amount input for stock and CFD. setDecimalFiltersFromTo sets its precision and scale, and a
     * reward selection can overwrite its text with the presenter's reward amount.
     */
    @BindView(com.brivibex.phillip.R.id.tv_of_amountValue)
    AutoFormatEditText currencyAmount;

    /**
     * Shows the display part of the chosen process date. sendRequest converts this text back
     * through the presenter unless it equals the POEMS_EMPTY string.
     */
    @BindView(com.brivibex.phillip.R.id.tv_of_date)
    TextView dateText;

    @BindView(com.brivibex.phillip.R.id.tv_of_processvalue)
    TextView processvalue;

    @BindView(com.brivibex.phillip.R.id.ed_remarks)
    EditText remarks;

    @BindView(com.brivibex.phillip.R.id.ed_password)
    EditText password;

    /**
     * Disabled by showCalendarButton and enabled again only when updateProcessDate receives at
     * least one date. setUpSpinner hides it for CFD.
     */
    @BindView(com.brivibex.phillip.R.id.container_action)
    RelativeLayout processdateContainer;

    /**
     * Holds at most one action-specific sub-layout. updateBankName and setUpTelegraphicViews both
     * clear it before adding, and removeActionViews empties it.
     */
    @BindView(com.brivibex.phillip.R.id.contanier_withdrawAction)
    LinearLayout actionLayoutContainer;

    @BindView(com.brivibex.phillip.R.id.tv_of_dateIcon)
    TextView dateIcon;

    @BindView(com.brivibex.phillip.R.id.tv_of_submit)
    Button submitWithdraw;

    @BindView(com.brivibex.phillip.R.id.swipeRefresh_onlinestock_Screen)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(com.brivibex.phillip.R.id.access_layout)
    RelativeLayout accessLayout;

    /**
     * The fields from here down to accountNumberSpinner are looked up in the layout that
     * updateBankName inflates. They stay null until that runs and are rebound to the newest
     * inflation after each action change.
     */
    EditText creditAccNumber;

    EditText bankname;

    EditText rewardOthers;

    AppCompatSpinner rewardSpinner;

    TextView rewardSpinnerTitle;

    TextView rewardOthersTitle;

    TextView banknameTitle;

    TextView creditAccNumberTitle;

    AppCompatSpinner accountNumberSpinner;

    @BindView(com.brivibex.phillip.R.id.tv_of_note)
    TextView note;

    @BindView(com.brivibex.phillip.R.id.tv_of_noteInfo)
    TextView noteInfo;

    /**
     * Selectable process dates as digit strings in year, month, day order, the same form onDateSet
     * builds for its lookup. The first entry is used as the earliest bound and the last as the
     * latest.
     */
    List<String> processDates;

    // fx Container
    @BindView(com.brivibex.phillip.R.id.conatiner_onlineforms)
    LinearLayout fxOnlineFormsContainer;

    @BindView(com.brivibex.phillip.R.id.conatiner_stviewHolder)
    PercentRelativeLayout stViewContainer;

    @BindView(com.brivibex.phillip.R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Telegraphic-transfer inputs, assigned only in setUpTelegraphicViews. sendRequest reads them
     * without null checks in its telegraphic branch, while clearData guards each one.
     */
    EditText accountHolderName, Bank, Branch, BankACCNo, BankSwiftCode, IntermediaryBank, SwiftCode, OtherDetails;

    @BindView(com.brivibex.phillip.R.id.tv_of_terms)
    TextView termsAndCondition;

    /**
     * Created in setUserVisibleHint, initialSetUp or initVariables, depending on which lifecycle
     * call comes first. Nearly every listener and callback here dereferences it.
     */
    private IOnlineWithdrawModelPresenter iOnlineWithdrawModelPresenter = null;
    /**
     * Set only by inflateFxLayout, so it is null for stock and CFD products. The FX branches of
     * sendValidateRequest and all FX callbacks expect it to be set.
     */
    private FXViewHolder fxViewHolder;
    /**
     * Lets insertExtraFieldBasedOnSelection prefill the FX amount with the balance only on its
     * first run, so later type changes keep what the user typed.
     */
    private boolean isFxInvestFirstTime = true;
    /**
     * Starts true so that hideProgressBar(true) can disable the date icon and note views.
     * submitWithDrawForm sets it false and nothing here sets it back.
     */
    private boolean isSubmitButtonClicked = true;
    /**
     * Tells initVariables whether setUserVisibleHint has already reported the fragment as visible.
     */
    private boolean isUserHintCalled = false;
    /**
     * Set when the fragment became visible before its view existed, so that initVariables runs the
     * deferred initialSetUp once the view is bound.
     */
    private boolean ifGetViewNull = false;

    @BindView(com.brivibex.phillip.R.id.tv_of_action)
    TextView tvOfAction;

    @BindView(com.brivibex.phillip.R.id.tv_of_amount)
    TextView tvOfAmount;

    @BindView(com.brivibex.phillip.R.id.tv_of_remarks)
    TextView tvOfRemarks;

    @BindView(com.brivibex.phillip.R.id.tv_of_password)
    TextView passwordTitle;

    /**
     * Each action selection asks the presenter to rebuild the action-specific fields. The
     * presenter replies through view callbacks such as updateBankName, setUpTelegraphicViews or
     * removeActionViews.
     */
    AdapterView.OnItemSelectedListener spinneractionChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            iOnlineWithdrawModelPresenter.setUpViewsBasedOnAction(actionSpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Each currency change asks the presenter for the actions offered in that currency, which
     * return as a new adapter through setUpActionSpinnerAdapter.
     */
    AdapterView.OnItemSelectedListener spinnerCurrencyChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            iOnlineWithdrawModelPresenter.setUpActionBasedOnCurrency(currencySpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Method to create {@link OnlineWithdrawFragment} instance with bundle as data
     *
     * @param currency
     * @param isFX
     * @return {@link OnlineWithdrawFragment} Instance
     */
    public static OnlineWithdrawFragment newInstance(String currency, boolean isFX, String balance, boolean isEnglishRequiredForJPN) {
        // Packs the four values under fixed keys. initialSetUp later hands this whole bundle to
        // the presenter's handleBundles.
        OnlineWithdrawFragment onlineWithdrawFragment = new OnlineWithdrawFragment();
        Bundle arg = new Bundle();
        arg.putString("CURRENCY", currency);
        arg.putString("BALANCE", balance);
        arg.putBoolean("IS_JP_REQUIRE_TRANSLATE", isEnglishRequiredForJPN);
        arg.putBoolean("FX_INVEST", isFX);
        onlineWithdrawFragment.setArguments(arg);
        return onlineWithdrawFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // There are three cases. If the fragment is visible and has a view, the full setup runs
        // now. If it is visible before the view exists, only a presenter is made and ifGetViewNull
        // asks initVariables to finish later. If it is not visible, isUserHintCalled is cleared so
        // initVariables makes a bare presenter without loading any data.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            isUserHintCalled = true;
            initializeTabHolder(getView());
            initialSetUp();
            remainEnglishForJapan();
        } else if (isVisibleToUser && getView() == null) {
            isUserHintCalled = true;
            ifGetViewNull = true;
            iOnlineWithdrawModelPresenter = new OnlineWithdrawModel(this, getActivity());
        } else {
            isUserHintCalled = false;
        }
    }

    private void initialSetUp() {
        // Each call builds a fresh presenter. handleBundles runs before setUpSpinner, which sends
        // the first data requests through that presenter. Submit stays disabled until a response
        // path re-enables it.
        iOnlineWithdrawModelPresenter = new OnlineWithdrawModel(this, getActivity());
        iOnlineWithdrawModelPresenter.handleBundles(getArguments());
        submitWithdraw.setEnabled(false);
        setUpSpinner();
    }

    @Override
    protected void initVariables(View view) {
        // Runs when the view is bound. With no visibility hint yet, only a presenter is created
        // and loading waits for setUserVisibleHint. If the hint came before the view, the deferred
        // initialSetUp runs here. Listeners, the calendar icon and the labels are set up either
        // way.
        initializeTabHolder(view);
        if (!isUserHintCalled) {
            iOnlineWithdrawModelPresenter = new OnlineWithdrawModel(this, getActivity());
        } else if (ifGetViewNull) {
            initialSetUp();
        }
        initializeListner();
        showCalendarButton();
        setBackgroundOfTermandConditions();
        logFlurryEvent(getFlurryEventName());
        remainEnglishForJapan();
    }

    private void initializeTabHolder(View view) {
        // Only tablets get a TabletHolder. On phones tabletHolder stays null and every tablet-only
        // branch is skipped.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabletHolder = new TabletHolder(view);
        }
    }

    private void initializeListner() {
        // Pull-to-refresh is turned off. The currency listener is attached only when the toolbar
        // product icon text equals EQ, ignoring case, so other products never call
        // setUpActionBasedOnCurrency from that spinner.
        swipeRefreshLayout.setEnabled(false);
        actionSpinner.setOnItemSelectedListener(spinneractionChangeListner);

        if (getActivity().findViewById(com.brivibex.phillip.R.id.toolbar) != null) {
            Toolbar toolbar = ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar));
            TextView textView = null;

            if (toolbar != null)
                textView = (TextView) toolbar.findViewById(com.brivibex.phillip.R.id.toolbarProductIcon);

            if (textView != null &&  "EQ".equalsIgnoreCase(textView.getText().toString())) {
                currencySpinner.setOnItemSelectedListener(spinnerCurrencyChangeListner);
            }
        }
    }

    /**
     * On phones that have a toolbar, the product is the toolbar product icon's text. On tablets,
     * or when the activity has no toolbar, it comes from the parent, which must then be an
     * OnlineFormsBaseFragment.
     */
    public String getCurrentProduct() {
        String currentProduct;
        if (!PoemsMobileUtils.isTablet(getActivity())
                && getActivity().findViewById(com.brivibex.phillip.R.id.toolbar) != null) {
            Toolbar toolbar = ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar));
            currentProduct = toolbar != null
                    ? ((TextView) toolbar.findViewById(com.brivibex.phillip.R.id.toolbarProductIcon)).getText().toString()
                    : null;
        } else {
            OnlineFormsBaseFragment onlineFormsBaseFragment = (OnlineFormsBaseFragment) getParentFragment();
            currentProduct = onlineFormsBaseFragment.getCurrentProduct();
        }
        return currentProduct;
    }

    private void setUpSpinner() {
        // Routes by product. EQ or ST uses the stock layout with process dates and product type
        // st. CFD uses the same layout without the process-date row and type cfd. Any other
        // non-empty value inflates the FX layout. The progress bar shown here is hidden later by a
        // response callback.
        String currentProduct = getCurrentProduct();
        showProgressBar();
        if (!currentProduct.isEmpty() && "EQ".equalsIgnoreCase(currentProduct)
                || !currentProduct.isEmpty() && "ST".equalsIgnoreCase(currentProduct)) {
            // Lower-cased, so the stored type is st; setUpTabHolderLayout compares it ignoring
            // case.
            iOnlineWithdrawModelPresenter.setProductType("ST".toLowerCase());
            stViewContainer.setVisibility(View.VISIBLE);
            fxOnlineFormsContainer.setVisibility(View.GONE);
            processdateContainer.setVisibility(View.VISIBLE);
            processvalue.setVisibility(View.VISIBLE);
            iOnlineWithdrawModelPresenter.sendStockWithDrawlRequest("ST".toLowerCase());
            setMacrows(noteInfo);
            hideStTabContainer(true);
            setDecimalFiltersFromTo(currencyAmount);
        } else if (!currentProduct.isEmpty() && "CFD".equalsIgnoreCase(currentProduct)) {
            iOnlineWithdrawModelPresenter.setProductType("CFD".toLowerCase());
            stViewContainer.setVisibility(View.VISIBLE);
            fxOnlineFormsContainer.setVisibility(View.GONE);
            processdateContainer.setVisibility(View.GONE);
            processvalue.setVisibility(View.GONE);
            hideStTabContainer(true);
            iOnlineWithdrawModelPresenter.sendStockWithDrawlRequest("CFD".toLowerCase());
            setMacrows(noteInfo);
            setDecimalFiltersFromTo(currencyAmount);

        } else if (!currentProduct.isEmpty()) {
            // The FX layout replaces the stock container, and the tablet stock container is
            // hidden.
            inflateFxLayout();
            hideStTabContainer(false);
        }
        // Runs after the product type is set, because the tablet CFD container is shown only for
        // st or cfd.
        setUpTabHolderLayout();
    }

    private void hideStTabContainer(boolean show) {
        // When show is true the tablet stock container becomes visible; when false it is removed
        // from the layout. Nothing happens on phones or when the layout lacks that view.
        if (tabletHolder != null && tabletHolder.percentRelativeLayout != null) {
            if (tabletHolder != null && show) {
                tabletHolder.percentRelativeLayout.setVisibility(View.VISIBLE);
            } else if (tabletHolder != null && !show) {
                tabletHolder.percentRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    private void inflateFxLayout() {
        // Clearing the container first stops repeated calls from stacking FX layouts. The
        // FXViewHolder constructor reads the presenter, so the presenter must exist before this
        // runs. FX data then arrives through updateFxcurrencySpinner.
        fxOnlineFormsContainer.removeAllViews();
        stViewContainer.setVisibility(View.GONE);
        fxOnlineFormsContainer.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedLayout = layoutInflater.inflate(com.brivibex.phillip.R.layout.onlinefxlayout, fxOnlineFormsContainer, false);
        fxViewHolder = new FXViewHolder(inflatedLayout);
        fxOnlineFormsContainer.addView(inflatedLayout);
        iOnlineWithdrawModelPresenter.sendFxWithdrawInfoRequest("FX");
        setMacrows(fxViewHolder.fxNoteInfo);
    }

    private void setMacrows(TextView textView) {
        // Puts a fixed one-character text on the note view and applies the fragment's typeface,
        // the same pattern showCalendarButton uses for the date icon.
        textView.setText("s");
        setTextViewTypeFace(textView);
    }

    @Override
    public void onFragmentResume() {
        // Clears edit-text focus. On phones it then retitles the toolbar and switches the window
        // to pan mode, so the soft keyboard pans the form instead of resizing it. The tablet CFD
        // container is rechecked on each resume.
        clearFocusFromEdittext();
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            Toolbar toolbar = ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar));
            if (toolbar != null) {
                TextView textView = (TextView) toolbar.findViewById(com.brivibex.phillip.R.id.toolbar_title);
                textView.setText(getActivity().getResources().getString(R.string.MENU_ITEM_ONLINE_FORM));
            }
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        setUpTabHolderLayout();
    }

    private void setUpTabHolderLayout() {
        if (tabletHolder != null && tabletHolder.cfdContainer != null) {
            if ((tabletHolder != null && "CFD".equalsIgnoreCase(iOnlineWithdrawModelPresenter.getProductType()))
                    || (tabletHolder != null && "ST".equalsIgnoreCase(iOnlineWithdrawModelPresenter.getProductType()))
            ) {
                tabletHolder.cfdContainer.setVisibility(View.VISIBLE);
            } else if (tabletHolder != null) {
                tabletHolder.cfdContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFragmentPause() {
        // Replaces the pan mode set in onFragmentResume with a fixed soft-input mode value while
        // the fragment is paused.
        getActivity().getWindow().setSoftInputMode(39);
    }

    @OnClick(com.brivibex.phillip.R.id.tv_of_terms)
    public void openTermsAndConditions() {
        // EQ and ST both map to the key EQ, CFD maps to CFD, and any other non-null product maps
        // to FX. A null product leaves the bundle without the key. The terms screen is pushed as a
        // new fragment.
        Bundle bundle = new Bundle();
        String currentProduct = getCurrentProduct();
        if (currentProduct != null && "EQ".equalsIgnoreCase(currentProduct)
                || currentProduct != null && "ST".equalsIgnoreCase(currentProduct)) {
            bundle.putString("PRODUCT_ACCESS_KEY", "EQ");
        } else if (currentProduct != null && "CFD".equalsIgnoreCase(currentProduct)) {
            bundle.putString("PRODUCT_ACCESS_KEY", "CFD");
        } else if (currentProduct != null) {
            bundle.putString("PRODUCT_ACCESS_KEY", "FX");
        }
        FutOnlineFormsFragment futOnlineFormsFragment = new FutOnlineFormsFragment();
        futOnlineFormsFragment.setArguments(bundle);
        addFragment(futOnlineFormsFragment, true, false);
    }

    @OnClick(com.brivibex.phillip.R.id.container_action)
    public void openCalender() {
        // Process dates are not loaded yet
        if (processDates == null || processDates.isEmpty()) {
            return;
        }
        // The picker opens on today's date. convertDateToString yields a comma-separated string
        // whose second part is parsed as a long and used as a bound. The first list entry sets the
        // minimum and the last sets the maximum, so the list is expected to be ordered earliest
        // first.
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        int color = ContextCompat.getColor(getContext(), R.color.colorOrange);
        MSFDatePickerDialog dialog = new MSFDatePickerDialog(getContext(), onDateSetListener, currentYear, currentMonth, currentDay, color);

        String stDate = PoemsMobileUtils.convertDateToString(processDates.get(0));
        String enDate = PoemsMobileUtils.convertDateToString(processDates.get(processDates.size() - 1));
        String[] stDATE = stDate.split(",");
        String[] enDATE = enDate.split(",");
        dialog.setMaxDate(Long.parseLong(enDATE[1]));
        dialog.setMinDate(Long.parseLong(stDATE[1]));
        dialog.show();
    }

    @Override
    public void setUpCurrencySpinnerAdapter(SpinnerAdapter spinnerAdapter) {
        // enableWithdrawButton only hides the progress UI and schedules the delayed submit
        // re-enable in hideProgressBar.
        enableWithdrawButton();
        currencySpinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUpActionSpinnerAdapter(SpinnerAdapter spinnerAdapter) {
        enableWithdrawButton();
        actionSpinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

    }

    /**
     * Passing false skips disabling the date icon and note views.
     */
    private void enableWithdrawButton() {
        hideProgressBar(false);
    }

    @Override
    public void updateBankName(String actionType, SpinnerAdapter spinnerAdapter) {
        // Replaces the action sub-layout and rebinds every reward and bank field to the new views,
        // so references to earlier views become detached. The reward spinner gets its listener and
        // adapter only when an adapter is given. hideViews then arranges the fields for
        // actionType, which is compared with localized action labels.
        actionLayoutContainer.removeAllViews();
        View viewActionLayout = LayoutInflater.from(getActivity()).inflate(com.brivibex.phillip.R.layout.item_onlineform_action, actionLayoutContainer, false);

        creditAccNumber = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_creditAccNumber);
        bankname = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_bankname);
        rewardSpinner = (AppCompatSpinner) viewActionLayout.findViewById(com.brivibex.phillip.R.id.spinner_online_reward);
        accountNumberSpinner = (AppCompatSpinner) viewActionLayout.findViewById(com.brivibex.phillip.R.id.spinner_online_accnumber);
        creditAccNumberTitle = (TextView) viewActionLayout.findViewById(com.brivibex.phillip.R.id.tv_of_creditAccNumber);
        banknameTitle = (TextView) viewActionLayout.findViewById(com.brivibex.phillip.R.id.tv_of_bankname);

        rewardSpinnerTitle = (TextView) viewActionLayout.findViewById(com.brivibex.phillip.R.id.tv_of_rewarsSpinnerTitle);

        // reward others
        rewardOthers = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_rewardOthers);
        rewardOthersTitle = (TextView) viewActionLayout.findViewById(com.brivibex.phillip.R.id.tv_rewardOthersTitle);

        //Add To Layout
        actionLayoutContainer.addView(viewActionLayout);

        if (spinnerAdapter != null) {
            rewardSpinner.setVisibility(View.VISIBLE);
            rewardSpinner.setOnItemSelectedListener(spinnerRewardChangeListner);
            rewardSpinner.setAdapter(spinnerAdapter);
        }
        hideViews(actionType);
    }

    /**
     * Shows the free-text others input when the selected reward label equals OF_OTHERS, ignoring
     * case. It also overwrites the amount field with the presenter's amount for the chosen reward.
     */
    AdapterView.OnItemSelectedListener spinnerRewardChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            boolean isNewsOthers = getActivity().getResources().getString(R.string.OF_OTHERS).equalsIgnoreCase(rewardSpinner.getSelectedItem().toString());
            addRewardOthersView(isNewsOthers);
            currencyAmount.setText(iOnlineWithdrawModelPresenter.getRewardAmount(rewardSpinner.getSelectedItem().toString()));

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    private void addRewardOthersView(boolean isNewsOthers) {
        // On tablets the bank name field doubles as the others input and gets a news-others label,
        // which is why sendRequest reads bankname instead of rewardOthers on tablets. Hiding on
        // tablets uses INVISIBLE so the row keeps its space.
        if (isNewsOthers) {
            rewardOthersTitle.setVisibility(View.VISIBLE);
            rewardOthers.setVisibility(View.VISIBLE);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                bankname.setVisibility(View.VISIBLE);
                banknameTitle.setVisibility(View.VISIBLE);
                if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
                    banknameTitle.setText(getString(com.brivibex.phillip.R.string.JP_NEWS_OTHERS));
                }else{
                    banknameTitle.setText(getString(R.string.NEWS_OTHERS));
                }
            }
        } else {
            rewardOthersTitle.setVisibility(View.GONE);
            rewardOthers.setVisibility(View.GONE);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                bankname.setVisibility(View.INVISIBLE);
                banknameTitle.setVisibility(View.INVISIBLE);
                banknameTitle.setText("");
            }
        }
    }

    /**
     * Hands the selected account number to the presenter's getAccountRemisierId on every
     * selection.
     */
    AdapterView.OnItemSelectedListener accountChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            iOnlineWithdrawModelPresenter.getAccountRemisierId(accountNumberSpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    private void hideViews(String str) {
        // Branches on the localized label. Rewards sets up the reward views; tablets keep the bank
        // row invisible so the layout does not shift. Transfer to another account shows the
        // account spinner and asks the presenter to fill it. Cheque deposit relabels the bank
        // fields. Any other action keeps the freshly inflated layout as it is.
        if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_POEMS_REWARDS).equalsIgnoreCase(str)) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
                    rewardSpinnerTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_REWARD));
                }else{
                    rewardSpinnerTitle.setText(getActivity().getResources().getString(R.string.OF_REWARD));
                }
                rewardOthersTitle.setVisibility(View.VISIBLE);
                bankname.setVisibility(View.INVISIBLE);
                banknameTitle.setVisibility(View.INVISIBLE);
            } else  {
                setUpRewardsViews();
            }
        }
        else if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_TRANSFER_ACCOUNT).equalsIgnoreCase(str) ||
                getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_CFD_TransferanotherPOEMSAccount).equalsIgnoreCase(str)) {
            updatePoemsAnotherAccountViews("");
            iOnlineWithdrawModelPresenter.setUpAnotherAccountSpinner();
        } else if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_CHEQUE_DEPOSIT).equalsIgnoreCase(str) ||
                getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_CFD_QUICKCHEQUEDEPOSIT).equalsIgnoreCase(str)) {
            setUpChequeDepositViews();
        }
    }

    private void setUpChequeDepositViews() {
        // Hides the reward and account spinners and labels the bank name and credit account fields
        // for cheque deposit. The Japanese-English strings are used when the presenter asks for
        // them.
        rewardSpinnerTitle.setVisibility(View.GONE);
        rewardSpinner.setVisibility(View.GONE);
        accountNumberSpinner.setVisibility(View.GONE);
        if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
            banknameTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_BANKNAME));
            creditAccNumberTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_BANKACNO));
        }else{
            banknameTitle.setText(getActivity().getResources().getString(R.string.OF_BANKNAME));
            creditAccNumberTitle.setText(getActivity().getResources().getString(R.string.OF_BANKACNO));
        }
    }

    private void setUpRewardsViews() {

        // Phone layout for rewards: only the reward spinner row stays visible, and both bank rows
        // are removed from the layout.
        rewardSpinner.setVisibility(View.VISIBLE);
        creditAccNumberTitle.setVisibility(View.GONE);
        banknameTitle.setVisibility(View.GONE);
        creditAccNumber.setVisibility(View.GONE);
        bankname.setVisibility(View.GONE);
        if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
            rewardSpinnerTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_REWARD));
        }else{
            rewardSpinnerTitle.setText(getActivity().getResources().getString(R.string.OF_REWARD));
        }
    }

    @Override
    public void setUpTelegraphicViews() {
        // Inflates the telegraphic form in place of any previous action layout and keeps its eight
        // inputs for sendRequest and clearData.
        actionLayoutContainer.removeAllViews();
        View viewActionLayout = LayoutInflater.from(getActivity()).inflate(com.brivibex.phillip.R.layout.item_onlineformstelegraphic, actionLayoutContainer, false);

        accountHolderName = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_AccountHolderName);
        Bank = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_Bank);
        Branch = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_Branch);
        BankACCNo = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_BankACCNo);
        BankSwiftCode = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_BankSwiftCode);
        IntermediaryBank = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_IntermediaryBank);
        SwiftCode = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_SwiftCode);
        OtherDetails = (EditText) viewActionLayout.findViewById(com.brivibex.phillip.R.id.ed_OtherDetails);

        //Add To Layout
        actionLayoutContainer.addView(viewActionLayout);
    }

    @Override
    public void removeActionViews() {
        actionLayoutContainer.removeAllViews();
    }

    @Override
    public void updateProcessDate(List<String> processDates) {
        // A non-empty list enables the date row. An empty list is still stored, but the row stays
        // disabled, the date text is unchanged, and openCalender returns early. Otherwise the
        // display part of the first date, before the comma, becomes the default.
        if (processDates.size() > 0)
            processdateContainer.setEnabled(true);
        this.processDates = processDates;
        if (processDates.isEmpty())
            return;
        String str = PoemsMobileUtils.convertDateToString(processDates.get(0));
        String[] strDate = str.split(",");
        dateText.setText(strDate[0]);
    }

    private void updateSelectedDate(String selectedDate) {
        dateText.setText(selectedDate);
    }


    @Override
    public void setUpAnotherAccountSpinner(SpinnerAdapter spinnerAdapter) {
        // The listener is attached before the adapter, so the initial selection the spinner makes
        // after getting the adapter also reaches getAccountRemisierId.
        accountNumberSpinner.setOnItemSelectedListener(accountChangeListner);
        accountNumberSpinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
    }

    View.OnClickListener calendarOpenListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openCalender();
        }
    };

    private void removeFocusFromEditText(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    /**
     * Rebuilds the picked date as the year followed by a two-digit month and a two-digit day with
     * no separators. DatePicker months are zero-based, so day 5 of month index 0 gives month 01
     * and day 05. The date is shown only if processDates contains that string; otherwise a toast
     * rejects it and the current date text stays.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            String day = String.valueOf(i2);
            String month = String.valueOf(i1 + 1);
            String year = String.valueOf(i);

            if (day.length() == 1)
                day = "0" + day;

            if (month.length() == 1)
                month = "0" + month;

            String date = year + month + day;
            for (int dateCount = 0; dateCount < processDates.size(); dateCount++) {
                if (!processDates.contains(date)) {
                    Toast.makeText(getActivity(), "Invalid. You can't select Saturday/Sunday", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            String strDate = PoemsMobileUtils.convertDateToString(date);
            String[] strDate1 = strDate.split(",");
            updateSelectedDate(strDate1[0]);
        }
    };

    private void moveToHistoryFragment(int position) {
        // Does nothing when there is no parent fragment.
        OnlineFormsBaseFragment onlineFormsBaseFragment = (OnlineFormsBaseFragment) getParentFragment();
        if (onlineFormsBaseFragment != null) {
            onlineFormsBaseFragment.moveHistoryFragment(position);
        }
    }

    @OnClick(com.brivibex.phillip.R.id.tv_of_submit)
    public void submitWithDrawForm() {
        // Submit is disabled at once and stays disabled until hideProgressBar's delayed re-enable.
        // When 2FA is required and openTwoFaDialog returns true, validation waits for
        // onSuccessDialog; a false return validates immediately.
        submitWithdraw.setEnabled(false);
        isSubmitButtonClicked = false;
        if (iOnlineWithdrawModelPresenter.isTwoFARequired()) {
            Bundle bundle = new Bundle();
            if (!openTwoFaDialog(bundle)) {
                sendValidateRequest();
            }
        } else {
            sendValidateRequest();
        }
    }

    private void sendValidateRequest() {
        // Chooses between FX and stock or CFD submission. Phones look for a toolbar product text
        // of FUT/FX, either with a slash or split over a line break, while tablets ask the parent
        // for FUT or FT. The FX path needs fxViewHolder and a selected withdrawal type. Both paths
        // pass no auth token, which makes this the validation round.
        TextView textView = null;
        if (getActivity().findViewById(com.brivibex.phillip.R.id.toolbar) != null) {
            Toolbar toolbar = ((Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar));
            if (toolbar != null)
                textView = (TextView) toolbar.findViewById(com.brivibex.phillip.R.id.toolbarProductIcon);
        }
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (textView != null && ("FUT/FX".equalsIgnoreCase(textView.getText().toString())
                    || "FUT\r\nFX".equalsIgnoreCase(textView.getText().toString()))) {
                int withDrawalCode = iOnlineWithdrawModelPresenter.getWithFXDrawalTypeCode(fxViewHolder.fxWithdrawalTypeSpinner.getSelectedItem().toString());
                sendFxSubmitRequest(withDrawalCode, null);
            } else {
                sendRequest(null);
            }
        } else {
            OnlineFormsBaseFragment onlineFormsBaseFragment = (OnlineFormsBaseFragment) getParentFragment();
            String currentProduct = onlineFormsBaseFragment.getCurrentProduct();
            if ("FUT".equalsIgnoreCase(currentProduct)
                    || "FT".equalsIgnoreCase(currentProduct)) {
                int withDrawalCode = iOnlineWithdrawModelPresenter.getWithFXDrawalTypeCode(fxViewHolder.fxWithdrawalTypeSpinner.getSelectedItem().toString());
                sendFxSubmitRequest(withDrawalCode, null);
            } else {
                sendRequest(null);
            }
        }
    }

    private void sendRequest(String authToken) {
        // Sent twice per submission: with a null token for validation, then with the token from
        // the validation response on confirm. Missing spinner selections become empty strings, and
        // the date becomes empty when the text shows POEMS_EMPTY. The password is read only while
        // its field is visible; otherwise null is sent.
        showProgressBar();
        String currencyItem = "";
        String actionCode = "";
        if (currencySpinner != null && currencySpinner.getSelectedItem() != null) {
            currencyItem = (String) currencySpinner.getSelectedItem();
        }
        if (actionSpinner != null && actionSpinner.getSelectedItem() != null) {
            actionCode = iOnlineWithdrawModelPresenter.getWithdrawalCode(actionSpinner.getSelectedItem().toString());
        }
        String amount = currencyAmount.getText().toString();
        String processDate = "";
        if (dateText != null &&
                !(getActivity().getResources().getString(com.brivibex.phillip.R.string.POEMS_EMPTY)).equalsIgnoreCase((dateText.getText().toString()
                ))) {
            processDate = iOnlineWithdrawModelPresenter.convertStringToDate(dateText.getText().toString());
        }
        String remarksText = remarks.getText().toString();
        String passwordText = null;

        if(password.getVisibility() == View.VISIBLE){
            passwordText = PoemsMobileUtils.getPassword(this.getContext(),password.getText().toString());
        }
        // The code from getWithdrawalCode is compared with localized action labels, ignoring case,
        // so a branch is taken only when the code equals one of them. Any other value goes to the
        // generic withDrawValidate without extra fields.
        if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_POEMS_REWARDS).
                equalsIgnoreCase(actionCode)) {
            String newsSpinnerText = rewardSpinner.getSelectedItem().toString();

            String rewardOthersText = rewardOthers != null ? rewardOthers.getText().toString() : "";
            // On tablets the others text comes from the bank name field, which matches
            // addRewardOthersView showing that field in place of rewardOthers.
            String newsTablet = PoemsMobileUtils.isTablet(getActivity()) ? bankname.getText().toString() : rewardOthersText;
            iOnlineWithdrawModelPresenter.sendRewardValidate(actionCode, amount, currencyItem, processDate,
                    remarksText, newsSpinnerText, newsTablet,passwordText, authToken);
        }  else if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_TRANSFER_ACCOUNT).equalsIgnoreCase(actionCode)
                || getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_CFD_TransferanotherPOEMSAccount).equalsIgnoreCase(actionCode)){
            String accountNumber = accountNumberSpinner.getSelectedItem().toString();
            String bankName = "";
            if (bankname != null) {
                bankName = bankname.getText().toString();
            }
            // The two empty strings fill parameters this form does not collect. bankName carries
            // the text typed into the field that updatePoemsAnotherAccountViews labels as purpose.
            iOnlineWithdrawModelPresenter.sendAnotherAccountValidate(actionCode, amount, currencyItem, processDate, remarksText,
                    accountNumber, "", "", bankName,passwordText, authToken);
        } else if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_TELEGRAPHIC_TRANSFER).equalsIgnoreCase(actionCode)) {
            String holderName = accountHolderName.getText().toString();
            String bank = Bank.getText().toString();
            String branch = Branch.getText().toString();
            String accNo = BankACCNo.getText().toString();
            String bankCode = BankSwiftCode.getText().toString();
            String intermediaryBank = IntermediaryBank.getText().toString();
            String swiftCode = SwiftCode.getText().toString();
            String otherDetails = OtherDetails.getText().toString();
            iOnlineWithdrawModelPresenter.sendTeleGraphicWithdrawValidate(actionCode, amount, currencyItem, processDate, remarksText,
                    holderName, bank, branch, accNo, bankCode,
                    intermediaryBank, swiftCode, otherDetails,passwordText, authToken);
        }  else if (getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_CHEQUE_DEPOSIT).equalsIgnoreCase(actionCode)
                || getActivity().getResources().getString(com.brivibex.phillip.R.string.OF_CFD_QUICKCHEQUEDEPOSIT).equalsIgnoreCase(actionCode)) {
            String bankName = bankname.getText().toString();
            String creditAccNumbr = creditAccNumber.getText().toString();
            iOnlineWithdrawModelPresenter.sendDirectCreditWithdrawValidate(actionCode, amount, currencyItem, processDate, remarksText, bankName, creditAccNumbr,passwordText, authToken);
        } else {
            iOnlineWithdrawModelPresenter.withDrawValidate(actionCode, amount, currencyItem, processDate, remarksText,passwordText, authToken);
        }
    }

    private void showCalendarButton() {
        // The date row starts disabled until updateProcessDate supplies dates, while the icon
        // always gets the click listener. openCalender covers that gap by returning early when no
        // dates are loaded. The icon text is one character drawn with the fragment's typeface.
        processdateContainer.setEnabled(false);
        dateIcon.setVisibility(View.VISIBLE);
        dateIcon.setOnClickListener(calendarOpenListner);
        dateIcon.setText("i");
        setTextViewTypeFace(dateIcon);
    }

    @Override
    public String getFlurryEventName() {
        return getString(R.string.FLURRY_ONLINE_FORMS_WITHDRAW);
    }

    @Override
    public void updateValidateResponse(StockWithdrawalFormValidateResponse stockWithdrawalFormValidateResponse) {
        // Ends the progress state before showing the confirmation built from the validation
        // response.
        enableWithdrawButton();
        openWithDrawConfirmDialog(stockWithdrawalFormValidateResponse);
    }

    private void openWithDrawConfirmDialog(final StockWithdrawalFormValidateResponse stockWithdrawalFormValidateResponse) {
        // Builds a confirmation that cannot be cancelled from the validation response. Literal
        // backslash-n sequences in the confirm message and note become real line breaks. The
        // dialog listener does nothing; the layout's own buttons decide the outcome, and confirm
        // resends the form with the response's auth token.
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView
                (
                        getActivity(),
                        0,
                        "",
                        "",
                        getActivity().getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                        getActivity().getResources().getString(R.string.POEMS_BTN_CANCEL),
                        true, com.brivibex.phillip.R.layout.withdraw_dialogfragment,
                        new MSFDialog.DialogListener() {
                            @Override
                            public void alertDialogAction(MSFDialog.Action action, Object... params) {

                            }
                        }
                );

        // Clearing these window flags lets the dialog's views take keyboard focus and show the
        // soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setCancelable(false);

        alertDialog.findViewById(com.brivibex.phillip.R.id.et_withdraw_confirmPassword).setVisibility(View.GONE);
        alertDialog.findViewById(com.brivibex.phillip.R.id.tv_of_note).setVisibility(View.VISIBLE);
        TextView textViewtitle = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_title);
        textViewtitle.setText(getActivity().getResources().getString(R.string.ONLINE_FORM_ORDERSTATUS_CONFIRMWITHDRAW));
        if (stockWithdrawalFormValidateResponse.getConfirmMessage() != null) {
            TextView textViewContent = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_content);
            textViewContent.setText(stockWithdrawalFormValidateResponse.getConfirmMessage().replace("\\n", "\n"));
        }

        if (stockWithdrawalFormValidateResponse.getNote() != null) {
            TextView textViewContent = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_of_notemsg);
            textViewContent.setText(stockWithdrawalFormValidateResponse.getNote().replace("\\n", "\n"));
        }

        alertDialog.findViewById(com.brivibex.phillip.R.id.tv_of_notemsg).setVisibility(View.VISIBLE);
        TextView textViewTitle = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_msg);
        textViewTitle.setText(getActivity().getResources().getString(R.string.OF_VALIDATETITLE));
        Button confirmButton = (Button) alertDialog.findViewById(com.brivibex.phillip.R.id.btn_withdraw_confirm);
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRequest(stockWithdrawalFormValidateResponse.getAuthToken());
                alertDialog.dismiss();
            }
        });

        Button cancelButton = (Button) alertDialog.findViewById(com.brivibex.phillip.R.id.bt_withdraw_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Binds the inflated FX layout. Several of its ids repeat ids in the fragment's own layout, so
     * binding against the FX view keeps the two apart. When the presenter asks for English labels
     * for Japan, it also relabels the fragment's terms link and submit button, which are outside
     * the FX layout.
     */
    class FXViewHolder {
        @BindView(com.brivibex.phillip.R.id.tv_of_amountValue)
        AutoFormatEditText fxAmount;

        @BindView(com.brivibex.phillip.R.id.tv_of_action)
        TextView tvOfActionFX;

        @BindView(com.brivibex.phillip.R.id.tv_of_amount)
        TextView tvOfAmountFX;

        @BindView(com.brivibex.phillip.R.id.conatiner_fxquickCheque)
        PercentRelativeLayout conatinerFxQuickCheque;

        @BindView(com.brivibex.phillip.R.id.ed_bankAccountNumber)
        EditText fxBankAccountNumber;

        @BindView(com.brivibex.phillip.R.id.tv_of_fxbankaccountnumber)
        TextView fxQcAccNo;

        @BindView(com.brivibex.phillip.R.id.ed_name)
        EditText name;

        @BindView(com.brivibex.phillip.R.id.ed_fxFeatureaccnumber)
        EditText philipAccountNumber;

        @BindView(com.brivibex.phillip.R.id.container_PhillipFutures)
        LinearLayout containerPhillipFutures;

        @BindView(com.brivibex.phillip.R.id.tv_of_note)
        TextView fxNoteInfoIcon;

        @BindView(com.brivibex.phillip.R.id.tv_of_noteInfo)
        TextView fxNoteInfo;

        @BindView(com.brivibex.phillip.R.id.spinner_fxcurrency)
        AppCompatSpinner fxCurrencySpinner;

        @BindView(com.brivibex.phillip.R.id.spinner_fxonlineaction)
        AppCompatSpinner fxWithdrawalTypeSpinner;

        @BindView(com.brivibex.phillip.R.id.spinner_fxbankcode)
        AppCompatSpinner fxBankCodeSpinner;

        @BindView(com.brivibex.phillip.R.id.tv_of_bankName)
        EditText fxBankName;

        @BindView(com.brivibex.phillip.R.id.noteContainer)
        RelativeLayout notecontainer;

        @BindView(com.brivibex.phillip.R.id.ed_password)
        EditText password;

        @BindView(com.brivibex.phillip.R.id.ed_NRIC)
        EditText nriPassportNumber;

        @BindView(com.brivibex.phillip.R.id.tv_of_fxbankcode)
        TextView tvOfBankcodeFX;

        @BindView(com.brivibex.phillip.R.id.tv_of_fxAccnutext)
        TextView fxAccnumbertext;

        @BindView(com.brivibex.phillip.R.id.spinner_fxphilipBankAccNo)
        AppCompatSpinner fxphilipBankAccNoSpinner;

        @BindView(com.brivibex.phillip.R.id.ed_BankACCNo)
        EditText remittanceBankAccountNumbe;

        @BindView(com.brivibex.phillip.R.id.ed_Bank)
        EditText remittanceBankName;

        @BindView(com.brivibex.phillip.R.id.ed_BankSwiftCode)
        EditText remittanceBankSwiftCode;

        @BindView(com.brivibex.phillip.R.id.ed_benificiary)
        EditText remittanceBenificiary;

        @BindView(com.brivibex.phillip.R.id.ed_remitanceOtherDetails)
        EditText remittanceOthers;

        @BindView(com.brivibex.phillip.R.id.remitance_conatiner)
        LinearLayout remitanceConatiner;

        @BindView(com.brivibex.phillip.R.id.tv_of_password)
        TextView passwordTitle;

        @BindView(com.brivibex.phillip.R.id.tv_of_NRIC)
        TextView nricTextView;

        @BindView(com.brivibex.phillip.R.id.tv_of_Bank)
        TextView nameTextTitle;

        public FXViewHolder(View view) {
            ButterKnife.bind(this, view);
            if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
                tvOfAmountFX.setText(getResources().getString(com.brivibex.phillip.R.string.JP_ALERT_AMOUNT));
                tvOfActionFX.setText(getResources().getString(com.brivibex.phillip.R.string.JP_ACTION));
                fxNoteInfoIcon.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_NOTE));
                tvOfBankcodeFX.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_BANKCODE));
                fxQcAccNo.setText(getResources().getString(com.brivibex.phillip.R.string.JP_ACCOUNT_NUMBER));
                passwordTitle.setText(getResources().getString(com.brivibex.phillip.R.string.JP_PASSWORD));
                nameTextTitle.setText(getResources().getString(com.brivibex.phillip.R.string.JP_TM_NAME));
                termsAndCondition.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_TERMANDCONDITION));
                submitWithdraw.setText(getResources().getString(com.brivibex.phillip.R.string.JP_TRADE_SUBMIT_BTN));
            }
        }

    }

    @Override
    public void updateWithdrawSubmitResponse() {
        // After a stock or CFD submit, the form is cleared and the parent switches to its last
        // tab; with 3 tabs the position is 2. The FX submit path uses a fixed position instead.
        hideProgressBar(false);
        clearData();
        int position = ((OnlineFormsBaseFragment) getParentFragment()).getTotalTabs() - 1;
        moveToHistoryFragment(position);
    }

    @OnClick(com.brivibex.phillip.R.id.tv_of_note)
    public void openNoteDialog() {
        openNoteAlertDialog();
    }

    @OnClick(com.brivibex.phillip.R.id.tv_of_noteInfo)
    public void openNote() {
        openNoteAlertDialog();
    }

    private void openNoteAlertDialog() {
        // Notes are fetched only for EQ or ST and for CFD, using the code of the selected action
        // and the selected currency. Other products do nothing here; the FX note views get their
        // own listeners in insertExtraFieldBasedOnSelection. Replies come back through the note
        // callbacks further down.
        String currentProduct = getCurrentProduct();
        if (currentProduct != null && "EQ".equalsIgnoreCase(currentProduct)
                || currentProduct != null && "ST".equalsIgnoreCase(currentProduct)) {
            showProgressBar();
            String actionCode = iOnlineWithdrawModelPresenter.getWithdrawalCode(actionSpinner.getSelectedItem().toString());
            String currencyCode = currencySpinner.getSelectedItem().toString();
            iOnlineWithdrawModelPresenter.getStockNote(actionCode, currencyCode);
        } else if (currentProduct != null &&
                "CFD".equalsIgnoreCase(currentProduct)) {
            showProgressBar();
            String actionCode = iOnlineWithdrawModelPresenter.getWithdrawalCode(actionSpinner.getSelectedItem().toString());
            String currencyCode = currencySpinner.getSelectedItem().toString();
            iOnlineWithdrawModelPresenter.getCfdNote(actionCode, currencyCode);
        }
    }

    @Override
    public void updateNoteResponse(OnlineFXWithdrawalTermsandConditionsResponse onlineFXWithdrawalTermsandConditionsResponse) {
        // openFxNoteDialog sets isFxRemittanceNote for code 7, and it is reset on first use, so
        // only that one reply gets the remittance tooltip appended.
        if (isFxRemittanceNote) {
            isFxRemittanceNote = false;
            openTermsAndConditionsDialog(onlineFXWithdrawalTermsandConditionsResponse.getData().replace("\\n", "\n")
                    + getActivity().getResources().getString(R.string.OF_FXREMITANCETOOLTIP));
        }else {
            openTermsAndConditionsDialog(onlineFXWithdrawalTermsandConditionsResponse.getData().replace("\\n", "\n"));
        }
    }

    private void openTermsAndConditionsDialog(String response) {
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView
                (
                        getActivity(),
                        0,
                        "",
                        "",
                        getActivity().getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                        getActivity().getResources().getString(R.string.POEMS_BTN_CANCEL),
                        true, com.brivibex.phillip.R.layout.dialog_termsandconditions,
                        new MSFDialog.DialogListener() {
                            @Override
                            public void alertDialogAction(MSFDialog.Action action, Object... params) {

                            }
                        }
                );
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        TextView textView = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg);
        // The response is rendered as HTML, so markup in it becomes formatting. Buttons from the
        // layout dismiss the dialog.
        textView.setText(PoemsUtils.fromHTML(response));
        TextView texView = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_ok);
        texView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
            TextView title = (TextView)alertDialog.findViewById(R.id.title);
            title.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_NOTE));
        }
    }

    @Override
    public void updateFxcurrencySpinner(SpinnerAdapter spinnerAdapter, int selectedPosition) {
        // Ends the FX loading state and enables submit immediately, without the delay
        // hideProgressBar uses. The listener is attached after the selection is set. Each currency
        // selection asks for withdrawal types, which arrive through updateFXWithDrawalTypeAdapter.
        // The amount field is prefilled with the balance.
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
        if(isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
        submitWithdraw.setEnabled(true);
        fxViewHolder.fxCurrencySpinner.setAdapter(spinnerAdapter);
        fxViewHolder.fxCurrencySpinner.setSelection(selectedPosition);
        fxViewHolder.fxCurrencySpinner.setOnItemSelectedListener(fxCurrencyChangeListner);
        fxViewHolder.fxAmount.setText(iOnlineWithdrawModelPresenter.getmBalance());
    }

    @Override
    public void updateFXWithDrawalTypeAdapter(SpinnerAdapter spinnerAdapter) {
        fxViewHolder.fxWithdrawalTypeSpinner.setAdapter(spinnerAdapter);
        fxViewHolder.fxWithdrawalTypeSpinner.setOnItemSelectedListener(fxWithdrawChangeListner);
    }


    AdapterView.OnItemSelectedListener fxCurrencyChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            iOnlineWithdrawModelPresenter.getWithFXDrawalType(fxViewHolder.fxCurrencySpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Each type change wipes the FX inputs, then shows the fields for the new type code.
     */
    AdapterView.OnItemSelectedListener fxWithdrawChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            clearFxData();
            int drawlType = iOnlineWithdrawModelPresenter.getWithFXDrawalTypeCode(fxViewHolder.fxWithdrawalTypeSpinner.getSelectedItem().toString());
            insertExtraFieldBasedOnSelection(drawlType);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /*
    1 -Quick Cheque Deposit
    2 -Cheque Collection
    3 -Authorized Cheque Collection
     */
    private boolean isFxRemittanceNote = false;

    /**
     * The type code picks the visible group. 1 shows the quick-cheque bank fields; 3 shows name
     * and NRIC in the futures container; 5 shows name and futures account number; 6 shows the
     * group account spinner and loads its list; 7 shows the remittance fields; 2 hides every
     * group. Other codes leave visibility unchanged. The note views are rewired each time so
     * openFxNoteDialog receives the current code.
     */
    private void insertExtraFieldBasedOnSelection(final int code) {
        setDecimalFiltersFromTo(fxViewHolder.fxAmount);
        if (code == 1) {
            fxViewHolder.remitanceConatiner.setVisibility(View.GONE);
            fxViewHolder.containerPhillipFutures.setVisibility(View.GONE);
            fxViewHolder.conatinerFxQuickCheque.setVisibility(View.VISIBLE);
            // The Japanese-English label applies only when the app language is Japanese and the
            // presenter asks for English; otherwise the default label is used.
            fxViewHolder.fxQcAccNo.setText(PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE &&
                    iOnlineWithdrawModelPresenter.isEnglishRequireForJP() ?
                    getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_BANKACNO)
                    : getActivity().getResources().getString(R.string.OF_BANKACNO));

        } else if (code == 3) {

            fxViewHolder.name.setVisibility(View.VISIBLE);
            fxViewHolder.nameTextTitle.setVisibility(View.VISIBLE);
            fxViewHolder.nriPassportNumber.setVisibility(View.VISIBLE);
            fxViewHolder.nricTextView.setVisibility(View.VISIBLE);
            fxViewHolder.nricTextView.setText(PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE &&
                    iOnlineWithdrawModelPresenter.isEnglishRequireForJP() ? getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_NRIC)
                    : getActivity().getResources().getString(R.string.OF_NRIC));
            fxViewHolder.fxphilipBankAccNoSpinner.setVisibility(View.GONE);
            fxViewHolder.fxAccnumbertext.setVisibility(View.GONE);
            fxViewHolder.philipAccountNumber.setVisibility(View.GONE);
            philipFeatureViews();

        } else if (code == 5) {
            fxViewHolder.fxphilipBankAccNoSpinner.setVisibility(View.GONE);
            fxViewHolder.nricTextView.setVisibility(View.GONE);
            fxViewHolder.nriPassportNumber.setVisibility(View.GONE);
            fxViewHolder.philipAccountNumber.setVisibility(View.VISIBLE);
            fxViewHolder.fxAccnumbertext.setVisibility(View.VISIBLE);
            fxViewHolder.name.setVisibility(View.VISIBLE);
            fxViewHolder.nameTextTitle.setVisibility(View.VISIBLE);

            philipFeatureViews();

        } else if (code == 6) {
            fxViewHolder.fxphilipBankAccNoSpinner.setVisibility(View.VISIBLE);
            fxViewHolder.fxAccnumbertext.setVisibility(View.VISIBLE);
            fxViewHolder.philipAccountNumber.setVisibility(View.GONE);
            fxViewHolder.nriPassportNumber.setVisibility(View.GONE);
            fxViewHolder.nricTextView.setVisibility(View.GONE);
            fxViewHolder.name.setVisibility(View.GONE);
            fxViewHolder.nameTextTitle.setVisibility(View.GONE);

            iOnlineWithdrawModelPresenter.GetPhillipGroupList();
            philipFeatureViews();

        } else if (code == 7) {
            fxViewHolder.conatinerFxQuickCheque.setVisibility(View.GONE);
            fxViewHolder.containerPhillipFutures.setVisibility(View.GONE);
            fxViewHolder.remitanceConatiner.setVisibility(View.VISIBLE);
        } else if (code == 2) {
            removeAllFxViews();
        }
        fxViewHolder.fxNoteInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFxNoteDialog(code);
            }
        });
        fxViewHolder.fxNoteInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFxNoteDialog(code);
            }
        });

        if (isFxInvestFirstTime) {
            isFxInvestFirstTime = false;
            fxViewHolder.fxAmount.setText(iOnlineWithdrawModelPresenter.getmBalance());
        }
    }

    /**
     * Both branches send the same request. Code 7 only sets isFxRemittanceNote first, so
     * updateNoteResponse appends the remittance tooltip.
     */
    private void openFxNoteDialog(int code) {
        if (code == 7) {
            isFxRemittanceNote = true;
            iOnlineWithdrawModelPresenter.sendFxNoteRequest();
        } else {
            iOnlineWithdrawModelPresenter.sendFxNoteRequest();
        }
    }

    private void removeAllFxViews() {
        fxViewHolder.remitanceConatiner.setVisibility(View.GONE);
        fxViewHolder.containerPhillipFutures.setVisibility(View.GONE);
        fxViewHolder.conatinerFxQuickCheque.setVisibility(View.GONE);
    }

    /**
     * Shared by codes 3, 5 and 6. It shows the futures container and hides the quick-cheque and
     * remittance groups; the caller sets the visibility of the fields inside that container
     * beforehand.
     */
    private void philipFeatureViews() {
        fxViewHolder.remitanceConatiner.setVisibility(View.GONE);
        fxViewHolder.containerPhillipFutures.setVisibility(View.VISIBLE);
        fxViewHolder.conatinerFxQuickCheque.setVisibility(View.GONE);
    }

    @Override
    public void updateFXBankAdapter(SpinnerAdapter spinnerAdapter) {
        // The listener is set before the adapter, so the initial bank selection also fills the
        // bank name.
        fxViewHolder.fxBankCodeSpinner.setOnItemSelectedListener(fxbankNameChangeListner);
        fxViewHolder.fxBankCodeSpinner.setAdapter(spinnerAdapter);
    }

    /**
     * Fills the bank name from the presenter for the selected code. setBankName may then unlock
     * and clear the field when Other is chosen.
     */
    AdapterView.OnItemSelectedListener fxbankNameChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            fxViewHolder.fxBankName.setText(iOnlineWithdrawModelPresenter.getBankName(fxViewHolder.fxBankCodeSpinner.getSelectedItem().toString()));
            setBankName(fxViewHolder.fxBankCodeSpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Other, matched against OF_OTHER ignoring case, unlocks the field and clears it for typing;
     * any other code locks it. Text size then shrinks with length: 45 or more gives 6, 40 to 44
     * gives 7, 35 to 39 gives 8, 30 to 34 gives 10, 15 to 29 gives 12, else 14. A 32-character
     * name gets 10, and the cleared Other case gets 14.
     */
    private void setBankName(String bankName) {
        if (getActivity().getResources().getString(R.string.OF_OTHER).equalsIgnoreCase(bankName)) {
            fxViewHolder.fxBankName.setEnabled(true);
            fxViewHolder.fxBankName.getText().clear();
        } else
            fxViewHolder.fxBankName.setEnabled(false);

        if (fxViewHolder.fxBankName.getText().toString().length() >= 45) {
            fxViewHolder.fxBankName.setTextSize(6);
        } else if (fxViewHolder.fxBankName.getText().toString().length() >= 40) {
            fxViewHolder.fxBankName.setTextSize(7);
        }else if (fxViewHolder.fxBankName.getText().toString().length() >= 35) {
            fxViewHolder.fxBankName.setTextSize(8);
        } else if (fxViewHolder.fxBankName.getText().toString().length() >= 30) {
            fxViewHolder.fxBankName.setTextSize(10);
        }
        else if (fxViewHolder.fxBankName.getText().toString().length() >= 15) {
            fxViewHolder.fxBankName.setTextSize(12);
        } else {
            fxViewHolder.fxBankName.setTextSize(14);
        }
    }

    /**
     * Collects the shared FX fields, then the fields for drawlType, and calls the matching
     * presenter request. Codes outside 1, 2, 3, 5, 6 and 7 send nothing. The password is read from
     * the FX field whatever its visibility. A null token marks the validation round;
     * openFXWithDrawConfirmDialog calls this again with the token.
     */
    private void sendFxSubmitRequest(int drawlType, String authToken) {
        String currency = fxViewHolder.fxCurrencySpinner.getSelectedItem().toString();
        String amount = fxViewHolder.fxAmount.getValue();
        int fxWithdrawalTypeCode = iOnlineWithdrawModelPresenter.fxWithDrawalType(fxViewHolder.fxWithdrawalTypeSpinner.getSelectedItem().toString());
        String passWord = PoemsMobileUtils.getPassword(this.getContext(),fxViewHolder.password.getText().toString());

        if (drawlType == 1) {
            String bankName = fxViewHolder.fxBankName.getText().toString();
            String bankAccountNumber = fxViewHolder.fxBankAccountNumber.getText().toString();
            iOnlineWithdrawModelPresenter.fxQuickChequeDepositSubmitRequest(currency, amount, String.valueOf(fxWithdrawalTypeCode)
                    , bankName, bankAccountNumber, passWord, authToken);
        } else if (drawlType == 2) {
            iOnlineWithdrawModelPresenter.fxChequeCollectedSubmitRequest(currency, amount, String.valueOf(fxWithdrawalTypeCode), passWord, authToken);

        } else if (drawlType == 3) {
            String name = fxViewHolder.name.getText().toString();
            String passportNric = fxViewHolder.nriPassportNumber.getText().toString();
            iOnlineWithdrawModelPresenter.fxAuthorisationChequeCollectionRequest(currency, amount, String.valueOf(fxWithdrawalTypeCode), name, passportNric, passWord, authToken);
        } else if (drawlType == 5) {
            String name = fxViewHolder.name.getText().toString();
            String philipAccount = fxViewHolder.philipAccountNumber.getText().toString();
            iOnlineWithdrawModelPresenter.fxWithdrawalformSubmitPhillipFuturesRequest(currency, amount, String.valueOf(fxWithdrawalTypeCode), name, philipAccount, passWord, authToken);
        } else if (drawlType == 6) {
            String philipBankAccount = fxViewHolder.fxphilipBankAccNoSpinner.getSelectedItem().toString();
            String passportNric = null;
            // Other details are sent only when the selected account is the others entry; otherwise
            // null goes out. This matches addFxOthersView, which clears and disables that field
            // for other choices.
            if (getActivity().getResources().getString(R.string.NEWS_OTHERS).equalsIgnoreCase(philipBankAccount))
                passportNric = fxViewHolder.nriPassportNumber.getText().toString();
            iOnlineWithdrawModelPresenter.fxWithdrawalformSubmitPhillipgroupRequest(currency, amount, String.valueOf(fxWithdrawalTypeCode), philipBankAccount
                    , passportNric,passWord, authToken);
        } else if (drawlType == 7) {
            String name = fxViewHolder.remittanceBankName.getText().toString();
            String accid = fxViewHolder.remittanceBankAccountNumbe.getText().toString();
            String swifCode = fxViewHolder.remittanceBankSwiftCode.getText().toString();
            String benificiary = fxViewHolder.remittanceBenificiary.getText().toString();
            String others = fxViewHolder.remittanceOthers.getText().toString();
            iOnlineWithdrawModelPresenter.fxWithdrawalRemittanceformSubmitRequest(currency,amount,String.valueOf(fxWithdrawalTypeCode),name,
                    accid,swifCode,benificiary,others,passWord, authToken);
        }

    }

    @Override
    public void updatePhilipGroupAdapter(SpinnerAdapter spinnerAdapter) {
        fxViewHolder.fxphilipBankAccNoSpinner.setOnItemSelectedListener(philipAccountNumberChangeListner);
        fxViewHolder.fxphilipBankAccNoSpinner.setAdapter(spinnerAdapter);
    }

    AdapterView.OnItemSelectedListener philipAccountNumberChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            addFxOthersView();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Reuses the NRIC field as an other-details input. It is always shown with that label but
     * enabled only for the others entry; any other choice clears and locks it.
     */
    private void addFxOthersView() {
        fxViewHolder.nricTextView.setVisibility(View.VISIBLE);
        fxViewHolder.nricTextView.setText(getActivity().getResources().getString(R.string.OF_OTHERSDETAILSSPECIFY));
        fxViewHolder.nriPassportNumber.setVisibility(View.VISIBLE);
        if (getActivity().getResources().getString(R.string.NEWS_OTHERS).equalsIgnoreCase(fxViewHolder.fxphilipBankAccNoSpinner.getSelectedItem().toString())) {
            fxViewHolder.nriPassportNumber.setEnabled(true);
        } else {
            fxViewHolder.nriPassportNumber.getText().clear();
            fxViewHolder.nriPassportNumber.setEnabled(false);
        }
    }

    @Override
    public void updateFxWithdrawResponse(OnlineWithdrawalFormResponse onlineWithdrawalFormResponse) {
        // After an FX submit the inputs are cleared, the parent moves to tab position 1, and the
        // message from the response is shown as a toast.
        hideProgressBar(false);
        clearFxData();
        int position = 1;
        moveToHistoryFragment(position);
        MSFToast.showToast(getActivity(),onlineWithdrawalFormResponse.getMsg());
    }

    private void clearFxData() {
        // Each field is null-checked before clearing. The amount, currency and bank name are left
        // as they are.
        if (fxViewHolder.fxAmount != null && fxViewHolder.fxBankAccountNumber != null) {
            fxViewHolder.fxBankAccountNumber.getText().clear();
        }
        if (fxViewHolder.name != null)
            fxViewHolder.name.getText().clear();

        if (fxViewHolder.philipAccountNumber != null)
            fxViewHolder.philipAccountNumber.getText().clear();

        if (fxViewHolder.nriPassportNumber != null)
            fxViewHolder.nriPassportNumber.getText().clear();

        if (fxViewHolder.remittanceBankName != null)
            fxViewHolder.remittanceBankName.getText().clear();

        if (fxViewHolder.remittanceBankAccountNumbe != null)
            fxViewHolder.remittanceBankAccountNumbe.getText().clear();

        if (fxViewHolder.remittanceBankSwiftCode != null)
            fxViewHolder.remittanceBankSwiftCode.getText().clear();

        if (fxViewHolder.remittanceBenificiary != null)
            fxViewHolder.remittanceBenificiary.getText().clear();

        if (fxViewHolder.remittanceOthers != null)
            fxViewHolder.remittanceOthers.getText().clear();

        if(fxViewHolder.password != null)
            fxViewHolder.password.getText().clear();
    }

    /**
     * Shows the withdrawal type, the currency and the amount with grouping commas removed;
     * 1,250.00 is shown as 1250.00. Confirm recomputes the type code and resubmits with the
     * validation response's data as the auth token. Cancel only dismisses, leaving submit to
     * hideProgressBar's delayed re-enable.
     */
    private void openFXWithDrawConfirmDialog(final OnlineWithdrawalFormResponse onlineWithdrawalFormResponse) {
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView
                (
                        getActivity(),
                        0,
                        "",
                        "",
                        getActivity().getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                        getActivity().getResources().getString(R.string.POEMS_BTN_CANCEL),
                        true, com.brivibex.phillip.R.layout.withdraw_dialogfragment,
                        new MSFDialog.DialogListener() {
                            @Override
                            public void alertDialogAction(MSFDialog.Action action, Object... params) {

                            }
                        }
                );

        alertDialog.setCancelable(false);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.findViewById(com.brivibex.phillip.R.id.et_withdraw_confirmPassword).setVisibility(View.GONE);
        TextView textViewtitle = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_title);
        textViewtitle.setText(getActivity().getResources().getString(R.string.ONLINE_FORM_ORDERSTATUS_CONFIRMWITHDRAW));
        TextView textViewContent = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_content);
        textViewContent.setText(fxViewHolder.fxWithdrawalTypeSpinner.getSelectedItem().toString() + "\n" +
                getActivity().getResources().getString(R.string.ALERT_AMOUNT) + ":  " + fxViewHolder.fxCurrencySpinner.getSelectedItem().toString() + "  " + fxViewHolder.fxAmount.getText().toString().replace(",",""));

        alertDialog.findViewById(com.brivibex.phillip.R.id.tv_of_note).setVisibility(View.VISIBLE);
        alertDialog.findViewById(com.brivibex.phillip.R.id.tv_of_notemsg).setVisibility(View.VISIBLE);
        TextView textViewOfNote = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_of_notemsg);
        textViewOfNote.setText(getActivity().getResources().getString(R.string.OF_FUTWIDRAWNOTE));

        TextView textViewTitle = (TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_withdraw_msg);
        textViewTitle.setText(getActivity().getResources().getString(R.string.OF_FUTWIDRAWCONFIRMMESSAGE));
        Button confirmButton = (Button) alertDialog.findViewById(com.brivibex.phillip.R.id.btn_withdraw_confirm);
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideProgressBar(false);
                int drawlType = iOnlineWithdrawModelPresenter.getWithFXDrawalTypeCode(fxViewHolder.fxWithdrawalTypeSpinner.getSelectedItem().toString());
                sendFxSubmitRequest(drawlType, onlineWithdrawalFormResponse.getData());
                alertDialog.dismiss();
            }
        });

        Button cancelButton = (Button) alertDialog.findViewById(com.brivibex.phillip.R.id.bt_withdraw_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void updateCFDQuickDeposit(String cfdQuickDepositBank) {
        // Reuses the cheque-deposit labelling for the CFD quick-deposit action.
        setUpChequeDepositViews();
    }

    @Override
    public void updatePoemsAnotherAccountViews(String str) {
        // Repurposes the reward title as the account-number label above the account spinner, and
        // the bank name field as a purpose input; the credit account row is hidden.
        creditAccNumber.setVisibility(View.GONE);
        creditAccNumberTitle.setVisibility(View.GONE);
        banknameTitle.setVisibility(View.VISIBLE);
        rewardSpinnerTitle.setVisibility(View.VISIBLE);
        bankname.setVisibility(View.VISIBLE);
        accountNumberSpinner.setVisibility(View.VISIBLE);
        if(iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
            banknameTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_OF_PURPOSE));
            rewardSpinnerTitle.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_POEMS_LG_TXT_PLACEHOLDER_ACC_NO));
        }else{
            banknameTitle.setText(getActivity().getResources().getString(R.string.OF_PURPOSE));
            rewardSpinnerTitle.setText(getActivity().getResources().getString(R.string.POEMS_LG_TXT_PLACEHOLDER_ACC_NO));
        }
    }

    @Override
    public void setPassword(Boolean isPasswordNeeded) {
        // Applies to both the stock password and the FX one; the null checks cover an FX holder
        // that was never inflated. This visibility also decides whether sendRequest sends a
        // password.
        if(isPasswordNeeded){
            if(password != null && passwordTitle != null) {
                password.setVisibility(View.VISIBLE);
                passwordTitle.setVisibility(View.VISIBLE);
            }
            if(fxViewHolder != null && fxViewHolder.passwordTitle != null) {
                fxViewHolder.passwordTitle.setVisibility(View.VISIBLE);
            }
            if(fxViewHolder != null && fxViewHolder.password != null) {
                fxViewHolder.password.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(password != null && passwordTitle != null) {
                password.setVisibility(View.GONE);
                passwordTitle.setVisibility(View.GONE);
            }
            if(fxViewHolder != null && fxViewHolder.passwordTitle != null) {
                fxViewHolder.passwordTitle.setVisibility(View.GONE);
            }
            if(fxViewHolder != null && fxViewHolder.password != null) {
                fxViewHolder.password.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateStockNoteResponse(String response) {
        hideProgressBar(false);
        openTermsAndConditionsDialog(response);
    }

    @Override
    public void updateFxWithdrawResponseValidateResponse(OnlineWithdrawalFormResponse onlineWithdrawalFormResponse) {
        hideProgressBar(false);
        openFXWithDrawConfirmDialog(onlineWithdrawalFormResponse);
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment commonDialogFragment, Bundle bundle) {
        // Two-factor success resumes the submission that submitWithDrawForm paused.
        sendValidateRequest();
    }

    private void clearFocusFromEdittext() {
        currencyAmount.clearFocus();
        remarks.clearFocus();
    }

    @Override
    public boolean onResponse(int responseCode, String jpResponse, Call callback, Response response) {
        // Hides the activity loader before the shared response handling runs.
        if(isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
        return super.onResponse(responseCode, jpResponse, callback, response);
    }

    @Override
    public void onFailure(CommonDialogFragment commonDialogFragment) {

    }

    private void clearData() {
        // Clears every stock or CFD input that exists and leaves the spinners and the date
        // untouched. The null checks cover action layouts that were never inflated.
        if (currencyAmount != null)
            currencyAmount.getText().clear();
        if (rewardOthers != null)
            rewardOthers.getText().clear();
        if (bankname != null)
            bankname.getText().clear();
        if (accountHolderName != null)
            accountHolderName.getText().clear();
        if (Bank != null)
            Bank.getText().clear();
        if (Branch != null)
            Branch.getText().clear();
        if (BankACCNo != null)
            BankACCNo.getText().clear();
        if (BankSwiftCode != null)
            BankSwiftCode.getText().clear();
        if (IntermediaryBank != null)
            IntermediaryBank.getText().clear();
        if (SwiftCode != null)
            SwiftCode.getText().clear();
        if (OtherDetails != null)
            OtherDetails.getText().clear();
        if (creditAccNumber != null)
            creditAccNumber.getText().clear();
        if (password != null)
            password.getText().clear();
        if (remarks != null)
            remarks.getText().clear();
    }

    private void showProgressBar() {
        // Shows the inline bar; hideProgressBar is its counterpart.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isFragmentAvailable();

    }

    @Override
    public void hideProgressBar(boolean isCondition) {
        // When isCondition is true and isSubmitButtonClicked is still true, the date icon and both
        // note views are disabled; this can happen only before the first submit. Submit is
        // re-enabled one second later unless disableWithdrawButton has run.
        if(isCondition && isSubmitButtonClicked){
            dateIcon.setEnabled(false);
            noteInfo.setEnabled(false);
            note.setEnabled(false);
        }
        if(isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(submitWithdraw != null && !isDialogErrorCalled) {
                    submitWithdraw.setEnabled(true);
                }
            }
        }, 1000L);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setDecimalFiltersFromTo(AutoFormatEditText editText) {

        // Precision and scale come from applyFilter(13, 2) and are written directly onto the given
        // field.
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(13, 2);
        editText.precision = filterOption.precision;
        editText.scale = filterOption.scale;
    }

    @Override
    public void updateEmptyView(String jpResponse) {

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.fragment_stockwithdraw;
    }


    public class TabletHolder {
        @Nullable
        @BindView(com.brivibex.phillip.R.id.cfd_action_container)
        RelativeLayout cfdContainer;

        @Nullable
        @BindView(com.brivibex.phillip.R.id.container_st)
        PercentRelativeLayout percentRelativeLayout;

        public TabletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null on phones; initializeTabHolder sets it on tablets.
     */
    private TabletHolder tabletHolder;

    private void setBackgroundOfTermandConditions(){
        termsAndCondition.setPadding(4,4,4,4);
        termsAndCondition.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorLightskyblue));
    }

    @Override
    public void updateAccessError(String accessError) {
        // Replaces the access layout's content with an empty view showing the error text. The
        // swipe layout is passed only as the parent for layout parameters, and the view is added
        // to the access layout.
        accessLayout.setVisibility(View.GONE);
        accessLayout.setVisibility(View.VISIBLE);
        accessLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(com.brivibex.phillip.R.layout.empty_view, swipeRefreshLayout, false);
        accessLayout.addView(emptyView);
        TextView accessErrorTextView = (TextView) emptyView.findViewById(com.brivibex.phillip.R.id.tv_detailedMessage_empty_view);
        accessErrorTextView.setText(accessError);
    }

    /**
     * Once true, the delayed task in hideProgressBar no longer re-enables submit; nothing in this
     * class resets it.
     */
    private boolean isDialogErrorCalled = false;
    @Override
    public void disableWithdrawButton() {
        isDialogErrorCalled = true;
        submitWithdraw.setEnabled(false);
    }

    @Override
    public void showProgress() {
        isFragmentAvailable();
    }

    @Override
    public void hideProgress() {
        isFragmentAvailable();
    }

    public void remainEnglishForJapan(){
        // The null check covers calls made before any presenter exists. The FX layout's labels are
        // handled separately in FXViewHolder.
        if(iOnlineWithdrawModelPresenter != null && iOnlineWithdrawModelPresenter.isEnglishRequireForJP()) {
            tvOfAmount.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_AMOUNTTRANSFER));
            tvOfAction.setText(getResources().getString(com.brivibex.phillip.R.string.JP_ACTION));
            note.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_NOTE));
            processvalue.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_VALUE_PROCESS));
            tvOfRemarks.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_REMARKS));
            passwordTitle.setText(getResources().getString(com.brivibex.phillip.R.string.JP_PASSWORD));
            termsAndCondition.setText(getResources().getString(com.brivibex.phillip.R.string.JP_OF_TERMANDCONDITION));
            submitWithdraw.setText(getResources().getString(com.brivibex.phillip.R.string.JP_TRADE_SUBMIT_BTN));
        }
    }

    @Override
    public boolean isFirstFragmentIsWithdrawal() {
        // Delegates to the parent, which must be an OnlineFormsBaseFragment.
        OnlineFormsBaseFragment onlineFormsBaseFragment = (OnlineFormsBaseFragment) getParentFragment();
        return onlineFormsBaseFragment.isFirstFragmentIsWithdrawal();
    }
}

/*
 * Shows account-level alerts for one product at a time, each split into a margin section and a
 * ledger section. On phones the fragment's own spinner picks the product; on tablets the
 * activity's toolbar spinner does. Both paths go through sendRequestBasedOnSelection to the model
 * presenter, which later calls back updateViews, setUpUtAccountalertViews or updateFXViews. Each
 * callback first clears the loading indicators, then for each section either fills in values or
 * shows an error or no-data state, with visibility rules that depend on the account type letter.
 * setUserVisibleHint and initVariables share two flags, so setup runs only once the view exists
 * and the fragment is visible, whichever of the two happens last.
 */
package common.features.alerts.pricealerts.accountalerts;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertResponse;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertResponse;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertResponse;
import com.brivibex.poems.alertstaccountalert.LedgerDeficit;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.disclaimer.AlertDisclaimerFragment;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import tablet.MainTabletAcivity;

import ui.MSFScrollListener;
import ui.MSFScrollView;

import utils.AppCache;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * A View representation for the Account Alert {@link IAccountAlertViewPresenter}
 */
public class AccountAlertFragment extends CommonFragment implements IAccountAlertViewPresenter, AlertsBasefragment.IEditListener {

    @BindView(R.id.spinner_accountProduct)
    AppCompatSpinner productSpinner;//Spinner to select Product(UT,CFD,FX,ST)

    @BindView(R.id.tv_alert_accountno)
    TextView accountNumber;//Displays Account Number

    /**
     * Header of the margin section. It reads as a margin call title for stock, CFD and FX, and as
     * a cash title for UT.
     */
    @BindView(R.id.tv_alert_margintitle)
    TextView marginTitle;

    @BindView(R.id.tv_alert_lastupdatedtime)
    TextView utLastupdatedtime;//Last Update time for UT product

    @BindView(R.id.tv_marginValue)
    TextView marginValue;//Margin value

    @BindView(R.id.tv_alert_ledger)
    TextView ledgerTitle;//Ledger Section Header

    @BindView(R.id.tv_alert_ledgerupdatedtime)
    TextView ledgerUpdateTime;//Ledger updated time

    @BindView(R.id.ledger_marginExcess)
    TextView ledger_marginExcess;//Ledger Section item first row

    @BindView(R.id.ledger_marginExcessvalue)
    TextView ledger_marginExcessvalue;//Ledger Section item second row

    @BindView(R.id.conatiner_ledger)
    LinearLayout containerLedger;//Ledger values Section

    @BindView(R.id.tv_marginAmount)
    TextView tv_marginAmount;//Margin Amount label

    @BindView(R.id.tv_marginmsg)
    TextView marginmsg;//Margin Msg

    @BindView(R.id.tv_alert_ledgerupdateddate)
    TextView ledgerupdateddate;//Leger last Updated Date

    @BindView(R.id.tv_cpfmsg)
    TextView cpfmsg;//UT CPF / FX info message

    @BindView(R.id.tv_cashmsg)
    TextView cashfmsg;//UT Cash msg

    @BindView(R.id.ledger_tooltip)
    TextView toolTipIcon;//Ledger Tooltip

    @BindView(R.id.swipeRefresh_acccountalerts_Screen)
    SwipeRefreshLayout swipeRefreshLayout;//Responsible for Swipe Refresh

    @BindView(R.id.progressBar)
    ProgressBar progressBar;//Loading indicator

    @BindView(R.id.container_tooldip)
    RelativeLayout utToolTip;//ToolTipMessage Layout

    @BindView(R.id.container_marginvalue)
    RelativeLayout marginvalueContainer;//Margin layout

    @BindView(R.id.center_layout)
    RelativeLayout centerlayout;//Ledger layout

    @BindView(R.id.container_ledgervalue)
    RelativeLayout ledgerContainer;//Ledger container

    @BindView(R.id.tv_ledgerError)
    TextView ledgerError;//Ledger Error

    @BindView(R.id.tv_marginError)
    TextView marginError;//Margin Error

    @BindView(R.id.tv_alert_marginday)
    TextView previousTradingDay;//Previous Margin Day

    @BindView(R.id.scroll_accalert)
    MSFScrollView scrollView;//Scroll View

    @BindView(R.id.divider_ledger)
    View ledgerDivider;//Ledger Divider

    @BindView(R.id.divider)
    View marginDivider;//Margin Divider

    @BindView(R.id.alert_parent)
    RelativeLayout alertParent;//Alert Parent Layout

    @BindView(R.id.account_container)
    TextView accountErrorContainer;//Account Error Container

    @BindView(R.id.tv_stockmarginCall)
    TextView stockMarginCall;//Stock Margin Call Tool Tip

    @BindView(R.id.rlBottom)
    LinearLayout llBottom;//Holds Disclaimer Text

    /**
     * Disclaimer text; initVariables makes it clickable only for live accounts.
     */
    @BindView(R.id.tv_alert_detail_disclaimer)
    TextView txtDisclaimer;

    /**
     * Created in initVariables with this fragment as the view callback. Anything that sends a
     * request needs initVariables to have run first.
     */
    private IAcccountAlertModelPresenter iAcccountAlertModelPresenter = null;//AccountAlert Model;

    /**
     * True while the fragment is visible to the user. sendRequestBasedOnSelection sends nothing
     * while it is false.
     */
    private boolean isUserHintCalled = false;

    private MSFSharedPreference msfSharedPreference;

    /**
     * Records that the fragment became visible before its view existed, so initVariables must run
     * the setup it skipped.
     */
    private boolean ifGetViewNull = false;

    /**
     * Product name chosen on the tablet toolbar spinner. On phones openMarginCallToolTip also
     * copies the spinner selection into it. The tablet refresh, acknowledge and tooltip paths read
     * it.
     */
    private String currentSelectedTabProduct = null;

    /**
     * Opens the disclaimer screen; attached only for live accounts.
     */
    View.OnClickListener onDisclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        moveToDisclaimer();
        }
    };


    /**
     * Override this to initailize the variables and ui componets
     *
     * @param view
     */
    @Override
    protected void initVariables(View view) {

        // Demo accounts hide the disclaimer bar completely. Live accounts show it and make the
        // text clickable.
        if(!PoemsUtils.isLiveAccount(getActivity()))
        {
            llBottom.setVisibility(View.GONE);
        }
        else
        {
            llBottom.setVisibility(View.VISIBLE);
            txtDisclaimer.setOnClickListener(onDisclaimerClickListener);
        }
        iAcccountAlertModelPresenter = new AccountAlertModel(this, getActivity());
        msfSharedPreference = new MSFSharedPreference(getActivity());
        // Resets the stored product position to the first entry each time the view is initialized.
        msfSharedPreference.putInt("ACC_ALERTS_PREFS", 0);
        // Both flags true means the fragment became visible before this view existed, so the setup
        // skipped at that point runs now.
        if (isUserHintCalled && ifGetViewNull) {
            initialSetUp();
        }
    }

    /**
     * Hit request and setup ui on fragment loadup
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && this.getView() != null) {
            isUserHintCalled = true;
            initialSetUp();
        } else if (isVisibleToUser && this.getView() == null) {
            isUserHintCalled = true;
            ifGetViewNull = true;
        } else {
            isUserHintCalled = false;
        }
    }

    /**
     * Sets up Ui,set listner & submit Flurry event
     */
    public void initialSetUp() {
        setUpUi();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ACCOUNT_ALERTS);
    }


    /**
     * Sets up Ui and Setup Listner
     */
    private void setUpUi() {
        // No progress bar for demo accounts
        if (!PoemsUtils.isLiveAccount(getActivity())) {
            removeProgressBar();
        }
        // Usually isUserHintCalled is true here, so no progress bar is shown at this point;
        // sendRequestBasedOnSelection shows it when the request goes out.
        if (!isUserHintCalled) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The listener is set before the adapter, so the selection made while the adapter is set
        // up already triggers the first request.
        productSpinner.setOnItemSelectedListener(prodectTypeListner);
        iAcccountAlertModelPresenter.setUpSpinerAdapter();

        // The account number line is filled only when the cache has an account number; otherwise
        // the label keeps its layout text.
        if (AppCache.getInstance(getActivity()).get("ACCOUNT_NO") != null)
            accountNumber.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ACCOUNTNO) + "  " + AppCache.getInstance(getActivity()).get("ACCOUNT_NO"));
        // The scroll watcher and the refresh listener both change whether swipe refresh is
        // enabled. initializeListner runs last and enables it.
        watchscroll();
        initializeListner();
    }

    /**
     * Initialize in SwipeRefresh Lister and set Colour Theme
     */
    private void initializeListner() {
        // Only turns refresh on and sets its color. What a pull does is defined by
        // swipreRefreshListener.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
    }

    /**
     * Listener used to find which product is selected from the Spinner
     */
    AdapterView.OnItemSelectedListener prodectTypeListner = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            sendRequestBasedOnSelection(productSpinner.getSelectedItem().toString());
            msfSharedPreference.putInt("ACC_ALERTS_PREFS", position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            //Do Nothing
        }
    };

    /**
     * Open DisclaimerFragment
     */

    private void moveToDisclaimer() {
        AlertDisclaimerFragment alertDisclaimerFragment = new AlertDisclaimerFragment();
        addFragment(alertDisclaimerFragment,true,false);
    }


    /**
     * On tablets it re-sends the stored tablet product through the visibility-gated path. On
     * phones it asks the parent to refresh the alert count and calls the model directly, so the
     * visibility flag and the progress bar are not involved.
     */
    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                sendRequestBasedOnSelection(currentSelectedTabProduct);
            } else {
                // The parent is cast to AlertsBasefragment without a type check, so this fragment
                // must be hosted by one.
                if (getParentFragment() != null) {
                    ((AlertsBasefragment) getParentFragment()).sendAlertCountRefreshRequest();
                }
                if (productSpinner != null && productSpinner.getSelectedItem() != null)
                    iAcccountAlertModelPresenter.sendAccountRequest(productSpinner.getSelectedItem().toString());

            }
        }
    };


    // onFragmentResume Method Implementation
    @Override
    public void onFragmentResume() {
        if (marginError.getVisibility() == View.VISIBLE) {
            marginError.setHeight(calculateHeight());
        }
        // On tablets the parent is asked to register its current-item listener again whenever this
        // fragment resumes.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((AlertsBasefragment) getParentFragment()).setCurrentItemListener();
        }

    }

    /**
     * Method which Select product based on the position
     *
     * @param productAdapter
     * @param lastselectedPosition
     */
    @Override
    public void setUpSpinnerAdapter(SpinnerAdapter productAdapter, int lastselectedPosition) {
        if (PoemsMobileUtils.isTablet(getActivity()) && isUserHintCalled) {
            ((MainTabletAcivity) getActivity()).setSpinnerFirst(productAdapter);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
            ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
            ((MainTabletAcivity) getActivity()).getSpinnerFirst().setSelection(lastselectedPosition);
            productSpinner.setVisibility(View.GONE);
        } else {
            productSpinner.setAdapter(productAdapter);
            if (getArguments() != null) {
                selectedAssetType(getArguments());
            } else {
                productSpinner.setSelection(lastselectedPosition);
            }

        }
    }

    @Override
    public void isUnreadAlerts(boolean isUnreadAlert) {
        //Empty implementation for Account alert
    }

    //Set view details for stock product,margin&ledger error
    //and setting last Updated time

    @Override
    public void updateViews(AlertSTAccountAlertResponse stAccountalertVo) {
        removeRefresh();
        if (stAccountalertVo.getMarginCallAmount() != null && stAccountalertVo.getMarginCallDate() != null) {
            setUpStockViews();
            ShowMarginToolTipIcon();
            hideMarginError();
            updateStockMargin(stAccountalertVo);
            // Sets the margin value red after updateStockMargin has applied its own colors, so the
            // value always ends up red on this path.
            marginValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
        } else {
            updateEmptyMargin(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINERROR));
        }
        if (stAccountalertVo.getLedgerDeficits() != null && stAccountalertVo.getLedgerDeficits().size() > 0) {
            hideLedgerLedgerError();
            updateStockLedger(stAccountalertVo);
        } else {
            updateStockEmptyLedger();
        }
    }

    //Stops the refresh indicator and shows the dividers and the ledger container
    private void removeRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        marginDivider.setVisibility(View.VISIBLE);
        ledgerDivider.setVisibility(View.VISIBLE);
        ledgerContainer.setVisibility(View.VISIBLE);
    }

    //CFD Account alert and setting response details details

    @Override
    public void updateViews(AlertCFDAccountAlertResponse cfdAccountalertVo) {
        removeRefresh();
        if (cfdAccountalertVo.getMarginCallAmount() != null && cfdAccountalertVo.getMarginCallDate() != null) {
            setUpCFDViews();
            hideMarginError();
            updateCFDMarginViews(cfdAccountalertVo);
            ShowMarginToolTipIcon();
        } else {
            updateEmptyMargin(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINERROR));
        }
        if (cfdAccountalertVo.getLedgerDeficits() != null && cfdAccountalertVo.getLedgerDeficits().size() > 0) {
            updateCFDLedgerViews();
            hideLedgerLedgerError();
            updateCFDLedgerViews(cfdAccountalertVo);
        } else {

            updateEmptyLedger(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LEDGER_NO_DATA_MSG));
        }
    }

    /**
     * For account types M, V, T and C only the margin error is swapped for the values. Every other
     * type also brings back the scroll content and hides the account-level error, which
     * updateEmptyMargin may have shown.
     */
    private void hideMarginError() {

        if (PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("M") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("V") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("T") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("C")) {
            marginvalueContainer.setVisibility(View.VISIBLE);
            marginError.setVisibility(View.GONE);
            // The height is updated even though the error view is gone, so it is already correct
            // if the error becomes visible later.
            marginError.setHeight(calculateHeight());
        } else {
            marginError.setVisibility(View.GONE);
            marginvalueContainer.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            accountErrorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Ledger counterpart of hideMarginError. For types other than M, V, T and C it also undoes the
     * account-level error.
     */
    private void hideLedgerLedgerError() {
        if (PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("M") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("V") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("T") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("C")) {
            ledgerContainer.setVisibility(View.VISIBLE);
            centerlayout.setVisibility(View.VISIBLE);
            ledgerError.setVisibility(View.GONE);
        } else {
            ledgerContainer.setVisibility(View.VISIBLE);
            centerlayout.setVisibility(View.VISIBLE);
            ledgerError.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            accountErrorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stock no-data ledger. The center layout is made INVISIBLE rather than GONE, so the layout
     * keeps its space.
     */
    private void updateStockEmptyLedger() {
        ledgerContainer.setVisibility(View.GONE);
        centerlayout.setVisibility(View.INVISIBLE);
        ledgerError.setVisibility(View.VISIBLE);
        ledgerError.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LEDGER_NO_DATA_MSG));
    }

    /**
     * Same as the stock no-data ledger, except the caller supplies the message.
     */
    private void updateEmptyLedger(String msg) {
        ledgerContainer.setVisibility(View.GONE);
        centerlayout.setVisibility(View.INVISIBLE);
        ledgerError.setVisibility(View.VISIBLE);
        ledgerError.setText(msg);
    }

    /**
     * Types M, V, T, C and F get an inline margin error sized to a third of the screen. Any other
     * type hides the whole scroll area and shows the account-level error instead. In both cases
     * the info message is hidden.
     */
    private void updateEmptyMargin(String msg) {

        if (PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("M") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("V") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("T") || PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("C")|| PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("F")) {
            marginvalueContainer.setVisibility(View.GONE);
            marginError.setVisibility(View.VISIBLE);
            marginError.setText(msg);
            marginError.setHeight(calculateHeight());
        } else {
            scrollView.setVisibility(View.GONE);
            accountErrorContainer.setVisibility(View.VISIBLE);
        }
        cpfmsg.setVisibility(View.GONE);

    }

    //CFD response setting to respective view details

    private void updateCFDLedgerViews() {
        ledgerupdateddate.setVisibility(View.VISIBLE);
        ledgerUpdateTime.setVisibility(View.VISIBLE);
        marginmsg.setVisibility(View.VISIBLE);
        utToolTip.setVisibility(View.VISIBLE);
        toolTipIcon.setVisibility(View.VISIBLE);
        ledger_marginExcess.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one row per ledger deficit with the currency as title and the deficit in red.
     */
    private void updateCFDLedgerViews(AlertCFDAccountAlertResponse cfdAccountalertVo) {
        toolTipIcon.setText(";");
        ShowToolTipIcon();
        ledgerTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LEDGERDEFICIT));

        applyTextColor(ledgerTitle);

        ledgerUpdateTime.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LASTUPMSG));
        ledgerupdateddate.setText(cfdAccountalertVo.getLedgerDeficitDate());
        ledger_marginExcess.setText(getActivity().getResources().getString(com.brivibex.core.R.string.CURRENCY));

        ledger_marginExcessvalue.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OS_AMOUNT));
        // The old rows are removed first, so a refresh replaces the list instead of adding to it.
        containerLedger.removeAllViews();


        if (cfdAccountalertVo.getLedgerDeficits() != null) {


            for (int i = 0; i < cfdAccountalertVo.getLedgerDeficits().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, containerLedger, false);

                view.findViewById(R.id.title_txt).setPadding(0, 0, 0, 0);
                ((TextView) view.findViewById(R.id.title_txt)).setText(cfdAccountalertVo.getLedgerDeficits().get(i).getCurrency());
                // The emptiness test uses getDeficit, but the text shown comes from
                // getDeficitDisplay. A row whose deficit is empty keeps a blank amount.
                if (!"".equalsIgnoreCase(cfdAccountalertVo.getLedgerDeficits().get(i).getDeficit())) {
                    setRoundTwoDecimals(cfdAccountalertVo.getLedgerDeficits().get(i).getDeficitDisplay(), ((TextView) view.findViewById(R.id.detail_txt)));
                }
                // Passing "CFD" means the title gets the theme color and the amount red, whatever
                // amount is passed in.
                applyLedgerColor(((TextView) view.findViewById(R.id.title_txt)), ((TextView) view.findViewById(R.id.detail_txt)), "CFD", cfdAccountalertVo.getMarginCallAmount());
                containerLedger.addView(view);

            }
        } else {
            View view = null;
            ((TextView) view.findViewById(R.id.title_txt)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LEDGER_NO_DATA_MSG));
            containerLedger.addView(view);
        }
    }

    /**
     * The margin message reads as "<margin message> <call date> (<day label> <days>)". For
     * example, a call date D with 2 days gives "<margin message> D (<day label> 2)".
     */
    private void updateCFDMarginViews(AlertCFDAccountAlertResponse cfdAccountalertVo) {
        marginTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINCALL));
        previousTradingDay.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LASTUPMSG));
        marginmsg.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINMSG) + " " + cfdAccountalertVo.getMarginCallDate() + " (" + getActivity().getResources().getString(com.brivibex.core.R.string.DAY) + " " + cfdAccountalertVo.getMarginCallDays() + ")");
        tv_marginAmount.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_AMOUNT));
        marginValue.setText(cfdAccountalertVo.getMarginCallAmount());
        applyTextColor(marginTitle);
        applyLedgerColor(tv_marginAmount, marginValue, "CFD", cfdAccountalertVo.getMarginCallAmount());

    }

    @Override
    public void isRefreshAlerts(boolean isRefreshAlert) {
        //Empty implementation for Account alert
    }

    /**
     * Registers this fragment as the edit listener of the parent fragment
     */

    public void updateEditPriceAlertList() {
        if (getParentFragment() != null) {
            ((AlertsBasefragment) getParentFragment()).setiEditListener(this);
        }
    }


    //CFD margin view configuration

    private void setUpCFDViews() {


        ledger_marginExcess.setVisibility(View.VISIBLE);
        ledgerUpdateTime.setVisibility(View.VISIBLE);
        marginmsg.setVisibility(View.VISIBLE);
        previousTradingDay.setVisibility(View.INVISIBLE);
        cashfmsg.setVisibility(View.GONE);
        cpfmsg.setVisibility(View.GONE);
        utLastupdatedtime.setVisibility(View.INVISIBLE);
        utToolTip.setVisibility(View.VISIBLE);
    }

    //Stock margin view configuration

    private void setUpStockViews() {
        ledger_marginExcess.setVisibility(View.VISIBLE);
        ledgerUpdateTime.setVisibility(View.VISIBLE);
        marginmsg.setVisibility(View.VISIBLE);
        utLastupdatedtime.setVisibility(View.VISIBLE);
        previousTradingDay.setVisibility(View.VISIBLE);
        cashfmsg.setVisibility(View.GONE);
        cpfmsg.setVisibility(View.GONE);
        utToolTip.setVisibility(View.VISIBLE);
    }


    //setting response details for UT products
    @Override
    public void setUpUtAccountalertViews(AlertUTAccountAlertResponse utAccountalertVo) {
        removeRefresh();
        setUpUTView();

        if (utAccountalertVo.getCashAmount() != null) {
            updateUtMarginViews(utAccountalertVo);
            setUpClickableLink();
            // UT has no margin-call tooltip, so the icon shown by a previous stock or CFD response
            // is hidden.
            hideMarginCallToolTip();
        } else {
            updateEmptyMargin(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTMARGINERROR));
        }
        // Any single non-null amount fills the ledger with all three rows; a missing amount leaves
        // its row blank.
        if (utAccountalertVo.getCpfoaAmount()!=null||utAccountalertVo.getCpfsaAmount()!=null||utAccountalertVo.getSrsAmount()!=null) {
            updateUtLedgerValues(utAccountalertVo);
        } else {
            updateEmptyLedger(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ACC_UT_CPF_NO_DATA));
        }
    }

    //FX product related setViews and responseDetails


    @Override
    public void updateFXViews(AlertFxAccountAlertResponse fxAccountalertVo) {
        removeRefresh();
        setUpCFDViews();

        if (fxAccountalertVo.getData() != null && fxAccountalertVo.getData().getMarginCall() != null && fxAccountalertVo.getData().getMarginCall().getName() != null) {
            hideMarginError();
            updateFxMargin(fxAccountalertVo);
            hideMarginCallToolTip();
        } else {
            updateEmptyMargin(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINERROR));
        }

        if (fxAccountalertVo.getData() != null && fxAccountalertVo.getData().getFundDeficit() != null && fxAccountalertVo.getData().getFundDeficit().getDeficitAmount() != null && fxAccountalertVo.getData().getFundDeficit().getDeficitAmount().size() > 0) {
            hideLedgerLedgerError();
            updateFXLedger(fxAccountalertVo);
        } else {

            updateEmptyLedger(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_EMPTYLEDGER));
        }
        // The FX info message is shown at the end, after both sections, so it is visible even
        // though updateEmptyMargin hides it on the error path.
        cpfmsg.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ACC_FUT_FX_MORE_INFO));
        cpfmsg.setVisibility(View.VISIBLE);


    }

    // FX product View response details

    private void updateFXLedger(AlertFxAccountAlertResponse fxAccountalertVo) {
        ledgerTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FUNDDEFICIT));
        ledgerUpdateTime.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LASTUPMSG));
        ledgerupdateddate.setText(getActivity().getResources().getString(com.brivibex.core.R.string.SA_BSI_LAST_UPDATED) + " " + fxAccountalertVo.getData().getFundDeficit().getLastUpdated());
        ledger_marginExcess.setText(getActivity().getResources().getString(com.brivibex.core.R.string.CURRENCY));
        ledger_marginExcessvalue.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_DEFICIT));
        ShowToolTipIcon();
        applyTextColor(ledgerTitle);
        containerLedger.removeAllViews();
        for (int i = 0; i < fxAccountalertVo.getData().getFundDeficit().getDeficitAmount().size(); i++) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, containerLedger, false);
            // An empty amount leaves that row's detail text blank instead of writing an empty red
            // value.
            if (!"".equalsIgnoreCase(fxAccountalertVo.getData().getFundDeficit().getDeficitAmount().get(i).getAmount())) {
                setRoundTwoDecimals(fxAccountalertVo.getData().getFundDeficit().getDeficitAmount().get(i).getAmount(), ((TextView) view.findViewById(R.id.detail_txt)));
            }
            view.findViewById(R.id.title_txt).setPadding(0, 0, 0, 0);
            ((TextView) view.findViewById(R.id.title_txt)).setText(fxAccountalertVo.getData().getFundDeficit().getDeficitAmount().get(i).getCurrency());
            applyLedgerColor(((TextView) view.findViewById(R.id.title_txt)), ((TextView) view.findViewById(R.id.detail_txt)), "CFD", fxAccountalertVo.getData().getFundDeficit().getDeficitAmount().get(i).getAmount());
            containerLedger.addView(view);
        }
    }

    //FX product View response details

    private void updateFxMargin(AlertFxAccountAlertResponse fxAccountalertVo) {
        marginTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINCALL));
        previousTradingDay.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LASTUPMSG));
        previousTradingDay.setVisibility(View.VISIBLE);
        tv_marginAmount.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTCASHVALUE));
        marginmsg.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINMSG) + " " + fxAccountalertVo.getData().getMarginCall().getLastUpdated());
        tv_marginAmount.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_AMOUNT));
        if(!"".equalsIgnoreCase(fxAccountalertVo.getData().getMarginCall().getAmount())) {
            setRoundTwoDecimals(fxAccountalertVo.getData().getMarginCall().getAmount(), marginValue);
            marginValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
        }
        applyTextColor(marginTitle);
        cashfmsg.setVisibility(View.GONE);
    }

    /**
     * Sets the stock ledger headers, then fills the rows from the deficit list.
     */
    private void updateStockLedger(AlertSTAccountAlertResponse stAccountalertVo) {
        ShowToolTipIcon();
        ledgerTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LEDGERDEFICIT));
        applyTextColor(ledgerTitle);
        ledgerUpdateTime.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LASTUPMSG));
        ledgerupdateddate.setText(getActivity().getResources().getString(com.brivibex.core.R.string.SA_BSI_LAST_UPDATED) + " " + stAccountalertVo.getLedgerDeficitDate());
        ledger_marginExcess.setText(getActivity().getResources().getString(com.brivibex.core.R.string.CURRENCY));
        ledger_marginExcessvalue.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_DEFICIT));
        setLedgerViews(stAccountalertVo.getLedgerDeficits());
    }

    /**
     * The call date is used twice: in the last-updated line and in the margin message. An empty
     * amount leaves the previous margin value in place.
     */
    private void updateStockMargin(AlertSTAccountAlertResponse stAccountalertVo) {
        marginTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINCALL));
        previousTradingDay.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LASTUPMSG));
        utLastupdatedtime.setText(getActivity().getResources().getString(com.brivibex.core.R.string.SA_BSI_LAST_UPDATED) + " " + stAccountalertVo.getMarginCallDate());
        marginmsg.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_MARGINMSG) + " " + stAccountalertVo.getMarginCallDate() + " (" + getActivity().getResources().getString(com.brivibex.core.R.string.DAY) + " " + stAccountalertVo.getMarginCallDays() + ")");
        tv_marginAmount.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_AMOUNT));
        if(!("".equalsIgnoreCase(stAccountalertVo.getMarginCallAmount())))
        setRoundTwoDecimals(stAccountalertVo.getMarginCallAmount(), marginValue);
        // Label in gray and value in red, independent of theme.
        applyMarginColor(tv_marginAmount);
        applyMarginValueColor(marginValue);
        applyTextColor(marginTitle);
    }

    /**
     * Shows the value in the given view in dark red
     */
    public void setRoundTwoDecimals(String value,TextView view) {
        view.setText(value);
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
    }

    /**
     * Rebuilds the stock ledger rows. An empty or null list gives a single no-data row, although
     * updateViews sends that case to updateStockEmptyLedger instead.
     */
    private void setLedgerViews(List<LedgerDeficit> ledgerDeficit) {
        ShowToolTipIcon();
        containerLedger.removeAllViews();
        if (ledgerDeficit != null && ledgerDeficit.size() > 0) {
            for (int i = 0; i < ledgerDeficit.size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, containerLedger, false);

                view.findViewById(R.id.title_txt).setPadding(0, 0, 0, 0);

                ((TextView) view.findViewById(R.id.title_txt)).setText(ledgerDeficit.get(i).getCurrency());
                if (!"".equalsIgnoreCase(ledgerDeficit.get(i).getDeficit())) {
                    setRoundTwoDecimals(ledgerDeficit.get(i).getDeficit(), (  (TextView) view.findViewById(R.id.detail_txt)));
                }
                containerLedger.addView(view);

            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, containerLedger, false);
            ((TextView) view.findViewById(R.id.title_txt)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_LEDGER_NO_DATA_MSG));
            containerLedger.addView(view);

        }
        // Stock has no UT cash or info message, so both are hidden after the rows are built.
        cpfmsg.setVisibility(View.GONE);
        cashfmsg.setVisibility(View.GONE);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_accountalerts;
    }

    @Override
    public void passCountersForTab(CounterList countersForTab) {

    }

    /**
     * Picks the spinner entry for the product named in the arguments. The model returns -1 for a
     * product that is missing from the adapter.
     */
    @Override
    public void selectedAssetType(Bundle arguments) {

        if (arguments != null) {
            // Arguments that carry a key event code leave the selection unchanged.
            if(arguments.containsKey("KeyEventKeyCode")) {
                return;
            }
            String strAssetType = arguments.getString("ProductKey");

            if (strAssetType != null) {
                // The loop returns in its first pass whenever any position matches. ST, CFD and UT
                // map to their own positions; any other name, or one whose position is -1, falls
                // through to the FX position when FX is present.
                for (int j = 0; j < productSpinner.getAdapter().getCount(); j++) {
                    if (strAssetType.equalsIgnoreCase("ST") && iAcccountAlertModelPresenter.getEqPos() != -1) {
                        productSpinner.setSelection(iAcccountAlertModelPresenter.getEqPos());
                        return;
                    }
                    if (strAssetType.equalsIgnoreCase("CFD") && iAcccountAlertModelPresenter.getCfdPos() != -1) {
                        productSpinner.setSelection(iAcccountAlertModelPresenter.getCfdPos());
                        return;
                    }
                    if (strAssetType.equalsIgnoreCase("UT") && iAcccountAlertModelPresenter.getUtPos() != -1) {
                        productSpinner.setSelection(iAcccountAlertModelPresenter.getUtPos());
                        return;
                    }
                    if (iAcccountAlertModelPresenter.getFxPos() != -1) {
                        productSpinner.setSelection(iAcccountAlertModelPresenter.getFxPos());
                        return;
                    }
                }
            } else {
                // With no product in the arguments, the first entry is selected.
                productSpinner.setSelection(0);
            }
        }
    }

    @Override
    public void removeProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Hit request to Fetch Account Alert Details For Tablet change in Product triggers this method
     * This Reques os sent only when User Hint is true.
     */
    private void sendRequestBasedOnSelection(String productName) {

        if (isUserHintCalled) {
            if (!swipeRefreshLayout.isRefreshing()) {
                if (PoemsUtils.isLiveAccount(getActivity())) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            // For the forex product the parent is told about unread notifications first, and the
            // request is sent only when a parent exists. All other products are requested
            // directly.
            if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FOREX).equalsIgnoreCase
                    (productName)) {
                AlertsBasefragment alertsBasefragment = (AlertsBasefragment) getParentFragment();
                if (alertsBasefragment != null) {
                    alertsBasefragment.isUnreadNotification(2);
                    iAcccountAlertModelPresenter.sendAccountRequest(productName);
                }
            } else {
                iAcccountAlertModelPresenter.sendAccountRequest(productName);
            }

        }
    }

    //Update message for UT cash
    private void setUpClickableLink() {
        SpannableString spanString = new SpannableString(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.ALERT_UTCASHMSG));
        // The span covers characters 53 to 59 of the localized string. If the string text changes,
        // these offsets must change with it, or the link will cover the wrong characters or the
        // call will fail when the range exceeds the string length.
        spanString.setSpan(paymentDetailsLinkSpan, 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cashfmsg.setText(spanString);
        cashfmsg.setGravity(Gravity.LEFT);
        // LinkMovementMethod is needed for the clickable span to receive taps. The transparent
        // highlight stops the tapped range from flashing.
        cashfmsg.setMovementMethod(LinkMovementMethod.getInstance());
        cashfmsg.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Opens a web view fragment, passing the payment details page URL under the key the web view
     * reads.
     */
    ClickableSpan paymentDetailsLinkSpan = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle webUrl = new Bundle();
            webUrl.putString("social_urls", "https://unittrust.broker.example/payment-details-info/");
            webViewFragment.setArguments(webUrl);
            addFragment(webViewFragment, true, false);

        }

    };

    @OnClick(R.id.tv_cashmsg)
    public void moveToUtPayment() {
    }

    //Holts UTCPF details
    private void updateUtLedgerValues(AlertUTAccountAlertResponse utAccountalertVo) {
        ShowToolTipIcon();
        ledgerupdateddate.setText(getActivity().getResources().getString(com.brivibex.core.R.string.SA_BSI_LAST_UPDATED) + " " + utAccountalertVo.getCpfDate());
        ledgerTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTCPF));
        applyTextColor(ledgerTitle);
        containerLedger.removeAllViews();

        for (int i = 0; i < 3; i++) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, containerLedger, false);
            TextView titleView = (TextView) view.findViewById(R.id.title_txt);
            // These padding values differ from the zero padding used for the other products' rows,
            // and the group indicator is hidden for UT.
            titleView.setPadding(0, 4, 4, 4);
            view.findViewById(R.id.tv_groupindicater).setVisibility(View.GONE);
            TextView amountView = (TextView) view.findViewById(R.id.detail_txt);
            if (i == 0) {
                if (utAccountalertVo.getCpfoaAmount() != null&&!"".equalsIgnoreCase(utAccountalertVo.getCpfoaAmount())) {
                    titleView.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTCPFOAIA));
                    amountView.setText(utAccountalertVo.getCpfoaAmount());
                }
                applyLedgerColor(titleView, amountView, "UT", utAccountalertVo.getCpfoaAmount());

            } else if (i == 1) {
                if (utAccountalertVo.getCpfsaAmount() != null&&!"".equalsIgnoreCase(utAccountalertVo.getCpfsaAmount())) {
                    titleView.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTCPFSAIA));
                    amountView.setText(utAccountalertVo.getCpfsaAmount());
                }
                applyLedgerColor(titleView, amountView, "UT", utAccountalertVo.getCpfsaAmount());

            } else {
                if (utAccountalertVo.getSrsAmount() != null&&!"".equalsIgnoreCase(utAccountalertVo.getSrsAmount())) {
                    titleView.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTSRSIA));
                    amountView.setText(utAccountalertVo.getSrsAmount());
                }
                applyLedgerColor(titleView, amountView, "UT", utAccountalertVo.getSrsAmount());
            }

            containerLedger.addView(view);
        }

        // The note is created in code rather than inflated, so it needs its border background and
        // left gravity set here.
        TextView textView = new TextView(getActivity());
        textView.setBackgroundResource(R.drawable.alert_msgboarder);
        textView.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTALERTERRORMSG));
        containerLedger.addView(textView);
        textView.setGravity(Gravity.LEFT);
        cpfmsg.setVisibility(View.GONE);


    }

    //Update UT product margin Values

    private void updateUtMarginViews(AlertUTAccountAlertResponse utAccountalertVo) {
        marginTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTCASH));
        applyTextColor(marginTitle);

        utLastupdatedtime.setText(getActivity().getResources().getString(com.brivibex.core.R.string.SA_BSI_LAST_UPDATED) + " " + utAccountalertVo.getCashDate());
        tv_marginAmount.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTCASHVALUE));
        if(!utAccountalertVo.getCashAmount().equalsIgnoreCase(""))
        marginValue.setText(utAccountalertVo.getCashAmount());
        applyLedgerColor(tv_marginAmount, marginValue, "UT", utAccountalertVo.getCashAmount());
    }

    /**
     * Sets both views to 14 in the platform's default text size unit. UT colors both title and
     * amount red. CFD and ST give the title the theme color and the amount red, and also restyle
     * the margin label and value fields, whatever views were passed in.
     */
    private void applyLedgerColor(TextView titleView, TextView amountView, String productType, String amount) {
        FragmentActivity activity = getActivity();
        amountView.setTextSize(14);
        titleView.setTextSize(14);
        if ("UT".equalsIgnoreCase(productType)) {
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_dark));
            amountView.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_dark));

        } else if ("CFD".equalsIgnoreCase(productType) || "ST".equalsIgnoreCase(productType)) {
            applyTextColor(titleView);
            amountView.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_dark));
            applyMarginColor(tv_marginAmount);
            applyMarginValueColor(marginValue);
        } else {
            if (Double.parseDouble(amount) > 0) {


                marginValue.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen_dark));
                applyMarginValueColor(marginValue);
                applyTextColor(titleView);

                applyMarginValueColor(marginValue);
            } else if (Double.parseDouble(amount) < 0) {

                marginValue.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_dark));
                applyMarginValueColor(marginValue);
                applyTextColor(titleView);
            } else {
                applyTextColor(titleView);
            }
        }
    }

    //setting icon to toolTipIcon,and eable toolTipFunction
    private void ShowToolTipIcon() {
        toolTipIcon.setVisibility(View.VISIBLE);
        toolTipIcon.setText(";");
        setTextViewTypeFace(toolTipIcon);
    }

    /**
     * Margin-call counterpart of ShowToolTipIcon, used only for stock and CFD margin calls.
     */
    private void ShowMarginToolTipIcon() {
        stockMarginCall.setVisibility(View.VISIBLE);
        stockMarginCall.setText(";");
        setTextViewTypeFace(stockMarginCall);


    }

    //Set view for UT
    private void setUpUTView() {
        if (ThemeChanger.getsTheme(getActivity()) == 1) {
            cashfmsg.setBackgroundResource(R.drawable.alert_darkborder);
            cpfmsg.setBackgroundResource(R.drawable.alert_darkborder);
        } else {
            cashfmsg.setBackgroundResource(R.drawable.border_alertnormal);
            cpfmsg.setBackgroundResource(R.drawable.border_alertnormal);
        }
        hideLedgerLedgerError();
        hideMarginError();
        cashfmsg.setVisibility(View.VISIBLE);
        cpfmsg.setVisibility(View.VISIBLE);
        cpfmsg.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_UTALERTERRORMSG));
        ledgerupdateddate.setVisibility(View.VISIBLE);
        ledger_marginExcess.setVisibility(View.GONE);
        marginmsg.setVisibility(View.GONE);
        ledgerUpdateTime.setVisibility(View.GONE);
        previousTradingDay.setVisibility(View.GONE);
        utToolTip.setVisibility(View.GONE);


    }


    //Apply normal text color and Theme change

    private void applyTextColor(TextView titleView) {
        if (ThemeChanger.getsTheme(getActivity()) == 1) {
            titleView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.textColorSecondaryWhite));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorPrimaryTextColor));
        }

    }

    private void applyMarginColor(TextView titleView) {
        titleView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorGray_TextHint));
    }

    private void applyMarginValueColor(TextView titleView) {
        titleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
    }

    @Override
    public void moveToTrade(Bundle bundle) {

    }

    /**
     * Tablet toolbar selection. The request is sent before the product is stored, which is fine
     * because the request uses the argument, not the field.
     */
    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> parent, View view, int position, long id) {
        removeProgressBar();
        sendRequestBasedOnSelection(parent.getAdapter().getItem(position).toString());
        currentSelectedTabProduct = parent.getAdapter().getItem(position).toString();
        msfSharedPreference.putInt("ACC_ALERTS_PREFS", position);

    }

    /**
     * Same tablet flow as toolBarFirstSpinnerClicked, for callers that already have the product
     * name and position.
     */
    public void sendRequest(String productName, int pos) {
        removeProgressBar();
        sendRequestBasedOnSelection(productName);
        currentSelectedTabProduct = productName;
        msfSharedPreference.putInt("ACC_ALERTS_PREFS", pos);
    }

    @Override
    public void editPriceList(boolean isEdit) {
        if (isEdit && productSpinner.getSelectedItem() != null && getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FOREX).equalsIgnoreCase
                (productSpinner.getSelectedItem().toString())) {
            AlertsBasefragment alertsBasefragment = (AlertsBasefragment) getParentFragment();
            if (alertsBasefragment != null) {
                alertsBasefragment.getCurrentPosition();
            }
        }

    }


    /**
     * Reuses the password dialog layout as an acknowledgement prompt by hiding the input field and
     * showing the alert text.
     */
    private void showAckDialog() {
        AlertDialog alertDialog = MSFDialog.alertDialogWithView(getActivity(), 0, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.dialog_password, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... params) {

            }
        });
        alertDialog.getWindow().clearFlags(131080);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.findViewById(R.id.tv_password).setVisibility(View.VISIBLE);
        ((TextView) alertDialog.findViewById(R.id.tv_password)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ACCOUNT));
        alertDialog.findViewById(R.id.ed_password).setVisibility(View.GONE);
        ((TextView) alertDialog.findViewById(R.id.tv_alertMsg)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FUTACCALERTACKMSG));
        TextView okbutton = (TextView) alertDialog.findViewById(R.id.tv_cd_ok);
        // Back presses and outside taps can't dismiss it, so it closes through its own buttons.
        alertDialog.setCancelable(false);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the acknowledgement, then reloads the same product so the screen reflects
                // it. Phones take the product from the spinner, tablets from the stored product.
                if (!PoemsMobileUtils.isTablet(getActivity())) {
                    iAcccountAlertModelPresenter.sendFutAccountAlertAcknowledge(productSpinner.getSelectedItem().toString());
                    iAcccountAlertModelPresenter.sendAccountRequest(productSpinner.getSelectedItem().toString());
                    alertDialog.dismiss();
                } else {
                    iAcccountAlertModelPresenter.sendFutAccountAlertAcknowledge(currentSelectedTabProduct);
                    iAcccountAlertModelPresenter.sendAccountRequest(currentSelectedTabProduct);
                    alertDialog.dismiss();
                }
            }
        });
    }

    //Shows the acknowledge dialog once
    @Override
    public void openAckDialog() {
        if (AppCache.getInstance(getActivity()).get("false") == null) {
            showAckDialog();
            AppCache.getInstance(getActivity()).put("false", "true");
        }
    }

    @OnClick(R.id.ledger_tooltip)
    public void showToolTip() {
        String productname;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            productname = currentSelectedTabProduct;
        } else {
            productname = productSpinner.getSelectedItem().toString();
        }

        if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_STOCK).equalsIgnoreCase(productname)) {
            if(PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("M")){
                openToolTipDialog(getActivity().getResources().getString(R.string.ALERT_STOCKVTOOLTIPFORSTOCKM));
            } else if(PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("V")) {
                openToolTipDialog(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_STOCKVTOOLTIPFORV));
            }else if(PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("T")||PoemsMobileUtils.getAccountType(getActivity()).equalsIgnoreCase("C")) {
                openToolTipDialog(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_STOCKTOOLTIPFORCANDT));
            }
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_CFD).equalsIgnoreCase(productname)) {
            openToolTipDialog(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ACCOUNT_CFD_LEDGER_MSG));
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FOREX).equalsIgnoreCase(productname)) {
            openToolTipDialog(getActivity().getResources().getString(com.brivibex.core.R.string.ALERTACCOUNT_TOOLTIP));
        }
    }

    /**
     * The message is rendered as HTML. Tapping the message or the OK button dismisses the dialog.
     */
    private void openToolTipDialog(String msg) {
        AlertDialog dialog = MSFDialog.alertDialogWithView(getActivity(), 0, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.account_note, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... params) {

            }
        });
        dialog.getWindow().clearFlags(131080);
        dialog.getWindow().setSoftInputMode(4);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(PoemsUtils.fromHTML(msg));
        final AlertDialog finalDialog = dialog;
        dialog.findViewById(R.id.tv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
    }

    // Height used for the account alert error views: a third of the screen height
    private int calculateHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (metrics.heightPixels / 3);

    }

    /**
     * While scrolling, swipe refresh is turned off when the content's top is at or above 0 and on
     * otherwise. When scrolling ends this is reversed: it is turned on only when the top is at or
     * above 0.
     */
    private void watchscroll() {
        scrollView.setScrollViewListener(new MSFScrollListener<MSFScrollView>() {
            @Override
            public void onScrollChanged(MSFScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (scrollView.getChildAt(0).getTop() <= 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onScrollFinished(MSFScrollView scrollView) {
                if (scrollView.getChildAt(0).getTop() <= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {

            }

            @Override
            public boolean onTouch() {
                return false;
            }
        });
    }

    //Sets the AlertCount   Data for respective Object.

    @Override
    public void updateAlertCount(AlertCountResponse alertAlertCountVo) {
        if (getParentFragment() != null) {
            ((AlertsBasefragment) getParentFragment()).updateAccAlertCount(alertAlertCountVo.getAccount());
        }
    }

    @OnClick(R.id.tv_stockmarginCall)
    public void openMarginCallToolTip() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            currentSelectedTabProduct = productSpinner.getSelectedItem().toString();
        }
        if (currentSelectedTabProduct != null && getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_CFD).equalsIgnoreCase(currentSelectedTabProduct)) {

            openToolTipDialog(getActivity().getResources().getString(R.string.ALERT_CFDMARGINMSG));
        } else {
            showToolTip();
        }
    }


    /**
     * Used for UT and FX, where no margin-call tooltip applies.
     */
    private void hideMarginCallToolTip() {
        stockMarginCall.setVisibility(View.GONE);
    }

}

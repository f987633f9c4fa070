/*
 * Shows one order's details, picks the request by product kind, renders the returned key/value
 * rows, and lets the user withdraw, cancel or amend the order through password dialogs.
 * initVariables reads the order from the arguments, creates the OrderDetailModel presenter, sends
 * the first request and adds the quotes header. The presenter answers through the setUp*Details
 * callbacks, which rebuild the rows and set the buttons. Between resume and pause, a Handler
 * re-requests the details every INTERVAL ms without a loader, and the loop is stopped when a
 * withdraw, cancel or amend dialog opens. Both action buttons try openTwoFaDialog first;
 * onSuccessDialog later opens the dialog that mIsWithDraw selects.
 */
package common.features.orderdetails;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.fxamendorder.FxAmendOrderResponse;
import com.brivibex.poems.fxinvestdetails.HistoryLog;
import com.brivibex.poems.fxinvestwithdrawaldetails.Conversion;
import com.brivibex.poems.stocksorderdetails.OrderHistory;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.FXInvestFragment;
import common.features.orderstatus.OrderStatusFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.AutoFormatEditText;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Implements the view callbacks that the presenter calls, plus headerReceived, through which the
 * quotes header reports the counter name shown in the toolbar.
 */
public class OrderDetailsFragment extends CommonFragment implements IOrderDetailViewPresenter, TwoFAFragment.ITwoFAResultListener,
        QuotesHeaderFragment.IHeaderNameChange {
    /**
     * Holds one inflated row per detail entry. setUpDetails clears and refills it on every
     * response, including each timed refresh.
     */
    @BindView(R.id.container_orderDetails)
    LinearLayout orderStatusContainer;

    @BindView(R.id.bt_withDraw)
    Button withDraw;
    /**
     * For a UT product icon, this button opens the cancel dialog; for other products it opens the
     * amend dialog. sendDetailRequest hides it for CFD and for products that match no named
     * branch.
     */
    @BindView(R.id.btn_orderdetail_amend)
    Button orderdetailAmend;

    /**
     * Emptied on every response. Only logTitle's visibility depends on whether any history list
     * was passed.
     */
    @BindView(R.id.conatiner_movablehistory)
    LinearLayout logContainerMovable;

    @BindView(R.id.withdrawbuttonContainer)
    LinearLayout withdrawbuttonContainer;

    @BindView(R.id.tv_logTitle)
    TextView logTitle;

    @BindView(R.id.title_orderdetails)
    TextView orderdetailsTitle;

    /**
     * Gets its adapter from the presenter through setStockHistoryLog rather than from the
     * setUp*Details callbacks.
     */
    @BindView(R.id.lvHorizontalListview)
    TableFixHeaders historyLog;

    private IOrderDetailsModelPresenter mOrderDetailsModelPresenter;
    /**
     * Filled from the fragment arguments in initVariables. mProductIcon and mProductType decide
     * which detail, withdraw and amend paths run. mWithDrawTitle and mAmendTitle come from the
     * setUp*Details callbacks and label the dialogs. detailUri is replaced by refreshForAmendPage
     * after an FX amend.
     */
    private String mOrderNumber, mProductIcon, mCounderId, mIsToday, mCounterName, mProductType, mWithDrawTitle, mAmendTitle, detailUri;
    /**
     * Tells onSuccessDialog which dialog to open once 2FA succeeds. It starts true, is set to
     * true in withDraw and to false in sensAmendRequest.
     */
    private boolean mIsWithDraw = true;
    /**
     * Kept so that each action button can dismiss the other's open dialog instead of stacking a
     * second one. openCancelDialog uses a local variable of the same name, so the cancel dialog is
     * not stored in this field.
     */
    private AlertDialog alertDialogWithDraw, alertDialogAmend;
    /**
     * isAmendRequestSend stops the amend dialog's dismiss listener from restarting the refresh
     * once Submit was pressed. isAnyChangesDone is set by every refresh and read by onKeyDown and
     * getRefreshStarted. isFxInvest is set by setUpFXInvestDetails and switches both dialogs to
     * their FX invest form.
     */
    private boolean isAmendRequestSend = false, isAnyChangesDone = false, isFxInvest = false;
    /**
     * These point into the current amend dialog and are replaced each time openAmendDialog runs.
     * The text watchers, disableAmendButton and the submit handler read them.
     */
    private EditText amendQuantity, amendPassword;
    private AutoFormatEditText limitPrice, ocoPrice;
    private Button amendButton;

    /**
     * Delay in milliseconds between the runs of mHandlerTask, so a resumed screen reloads every
     * ten seconds.
     */
    private static final int INTERVAL = 10000;
    /**
     * Created in initVariables only on tablets, and only when arguments exist. Otherwise it stays
     * null and no tablet background is applied.
     */
    private TabletHolder tabletHolder;
    /**
     * Holds the tablet-only container, which ButterKnife binds from the fragment's content view in
     * the constructor.
     */
    public class TabletHolder {


        @BindView(R.id.tab_container_orderdetails)
        RelativeLayout relativeLayoutTabDetailsContainer;

        public TabletHolder(View contentView) {
            ButterKnife.bind(this, contentView);

        }
    }
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Removing mHandlerTask from it is how the refresh loop ends.
     */
    Handler mHandler = new Handler();

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_orderdetails;
    }

    @Override
    protected void initVariables(View contentView) {

        // Stays null when there are no arguments, and is then forwarded as null to
        // sendDetailRequest.
        String isAgreed = null;
        if (getArguments() != null) {
            if (PoemsMobileUtils.isTablet(getActivity()))
            {
                tabletHolder = new TabletHolder(contentView);
            }
            mOrderNumber = getArguments().getString("OrderStatus");
            mCounderId = getArguments().getString("counterID");
            mProductIcon = getArguments().getString("All");
            mCounterName = getArguments().getString("counter_name");
            mProductType = getArguments().getString("counter_type");
            detailUri = getArguments().getString("url");

            // When the isAgreed argument is present, its value is forwarded and mIsToday becomes
            // the TODAY string. When it is absent, the true_value string is sent and mIsToday
            // becomes PAST. mIsToday later goes into the FT, FX, FXMN and NFX withdraw requests.
            if (getArguments().getString("isAgreed") != null) {
                isAgreed = getArguments().getString("isAgreed");
                mIsToday = getActivity().getResources().getString(com.brivibex.core.R.string.TODAY);
            } else {
                isAgreed = getActivity().getResources().getString(R.string.true_value);
                mIsToday = getActivity().getResources().getString(com.brivibex.core.R.string.PAST);
            }
        }
        // The presenter must exist before sendDetailRequest, which calls it on every branch.
        mOrderDetailsModelPresenter = new OrderDetailModel(this, getActivity());
        // The first load shows the loader. Timed refreshes and responses reload through
        // refreshPage with showLoader false.
        sendDetailRequest(isAgreed, true);
        setUpHeader();
        logFlurryEvent(getFlurryEventName());
        if(tabletHolder!=null)
        applyThemeBackColor(tabletHolder.relativeLayoutTabDetailsContainer);
    }

    /**
     * Picks the presenter request from the product, and the branches are tested in order: an EQ or
     * ETF icon sends the stocks request, a CFD icon the CFD request, a UT icon or UTRSP type the
     * UT request, the NFX type the FX invest request, and anything else setUPFTRequest. Every
     * branch except EQ/ETF and UT also sets the amend button's visibility, so each refresh
     * reapplies it. mProductIcon must be non-null because equalsIgnoreCase is called on it first.
     * Example: icon "ETF" with type "NFX" still goes to sendStcoksOrderDetailsRequest.
     */
    private void sendDetailRequest(String isAgreed, boolean showLoader) {
        if (mProductIcon.equalsIgnoreCase("EQ") || mProductIcon.equalsIgnoreCase("ETF")) {
            mOrderDetailsModelPresenter.sendStcoksOrderDetailsRequest(mOrderNumber, mCounderId, isAgreed, showLoader);
        } else if (mProductIcon.equalsIgnoreCase("CFD") || mProductIcon.equalsIgnoreCase("CFD\r\nDMA")) {
            mOrderDetailsModelPresenter.sendCFDdetailsRequest(mOrderNumber, mCounderId, isAgreed, showLoader);
            orderdetailAmend.setVisibility(View.GONE);
        } else if (mProductIcon.equalsIgnoreCase("UT") || "UTRSP".equalsIgnoreCase(mProductType)) {
            mOrderDetailsModelPresenter.sendUTdetailsRequest(mOrderNumber, mCounderId, isAgreed, showLoader);
            // On tablets, the amend button of a UT order gets the order_details_grey tint. The
            // cast requires the bound Button to be an AppCompatButton.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                AppCompatButton appCompatButton = ((AppCompatButton) orderdetailAmend);
                appCompatButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.order_details_grey));
            }
        } else if ("NFX".equalsIgnoreCase(mProductType)) {
            orderdetailAmend.setVisibility(View.VISIBLE);
            // The NFX request takes the type argument and the whole argument bundle instead of the
            // counter id and isAgreed.
            mOrderDetailsModelPresenter.FxInvestOrderDetailrequest(getArguments().getString("type"), mOrderNumber, getArguments(), showLoader);
        } else if ("FXMN".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType)) {
            mOrderDetailsModelPresenter.setUPFTRequest(mProductIcon, mOrderNumber, mCounderId, isAgreed, mProductType, detailUri, showLoader);
            orderdetailAmend.setVisibility(View.VISIBLE);
        } else {
            mOrderDetailsModelPresenter.setUPFTRequest(mProductIcon, mOrderNumber, mCounderId, isAgreed, mProductType, detailUri, showLoader);
            orderdetailAmend.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the task at once, which reloads the details and posts the next run. Each call starts
     * its own chain of posts; stopRepeatingTask removes every pending post of the task, so all
     * chains stop together.
     */
    void startRepeatingTask() {
        mHandlerTask.run();
    }

    @Override
    public void stopRepeatingTask() {
        // Removes all pending posts of mHandlerTask. A request that was already sent is not
        // cancelled.
        mHandler.removeCallbacks(mHandlerTask);
    }

    /**
     * Each run reloads first and then schedules itself INTERVAL ms later. The loop keeps going
     * until stopRepeatingTask removes the pending post.
     */
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            refreshPage();
            mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };

    /**
     * Shows the detail container and sets the AMEND label for an EQ or ETF icon and for NFX, FXMN
     * or FX types. It adds the quotes header for every type except NFX. On a phone, NFX gets the
     * FX invest history title in the toolbar instead, which requires the phone host to be a
     * MainMobileActivity.
     */
    private void setUpHeader() {
        orderStatusContainer.setVisibility(View.VISIBLE);
        if ((mProductIcon != null && mProductIcon.equals("EQ")) || "NFX".equalsIgnoreCase(mProductType) || "FXMN".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType) || mProductIcon.equals("ETF")) {
            orderdetailAmend.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_POPUP_AMEND));
        }
        if (!"NFX".equalsIgnoreCase(mProductType)) {
            insertHeaderFragment();
        } else if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.FXINVEST_TRANSACTION_HISTORY_DETAILS));
        }
    }

    /**
     * Restores the toolbar for the host type, starts the refresh loop, resumes the quotes header
     * child when it is attached, and hides the keyboard. On a tablet host the title is overwritten
     * last with ORDER_DETAILS, after the NFX or product-icon setup above has run.
     */
    @Override
    public void onFragmentResume() {
        if (getActivity() instanceof MainMobileActivity) {
            if ("NFX".equalsIgnoreCase(mProductType))
                ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.FXINVEST_TRANSACTION_HISTORY_DETAILS));
        } else if (PoemsMobileUtils.isTablet(getActivity())) {
            if ("NFX".equalsIgnoreCase(mProductType)) {
                ((MainTabletAcivity) getActivity()).getIconTextLeft().setVisibility(View.INVISIBLE);
                ((MainTabletAcivity) getActivity()).setIconTextTitle(getActivity().getResources().getString(com.brivibex.core.R.string.FXINVEST_TRANSACTION_HISTORY_DETAILS));
            } else {
                setToolBarProductIcon(mProductType, mProductIcon, mCounterName);
            }
        }
        // Paired with the stop in onFragmentPause, so timed reloads run only between resume and
        // pause. The first reload happens immediately.
        startRepeatingTask();
        CommonFragment commonFragment = PoemsMobileUtils.getQuotesHeader(this, true);
        // A non-null host means the header fragment is still attached, so its resume is forwarded
        // by hand.
        if (commonFragment != null && commonFragment.getHost() != null) {
            commonFragment.onResume();
        }
        hideKeyBoard();

        if (getActivity() instanceof MainTabletAcivity) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS));
        }
    }

    @Override
    public void onFragmentPause() {
        // The loop is stopped before the header is paused, so no timed reload is sent while the
        // fragment is paused.
        stopRepeatingTask();
        CommonFragment commonFragment = PoemsMobileUtils.getQuotesHeader(this, true);
        if (commonFragment != null && commonFragment.getHost() != null) {
            commonFragment.onPause();
        }
    }

    /**
     * Each of these detail callbacks, except the FX invest one, stores the dialog titles, rebuilds
     * the rows, and passes only its own history list to setUpCFDLogHistoryDetailsViews. It then
     * sets the buttons with showing allowed, so only the presenter's order type and the product
     * and variants strings decide their state.
     */
    @Override
    public void setUpStockDetails(LinkedHashMap<String, String> data, List<OrderHistory> logHistoryData, String product, String variants, String mWithDrawTitle, String mAmendTitle) {
        this.mWithDrawTitle = mWithDrawTitle;
        this.mAmendTitle = mAmendTitle;
        setUpDetails(data);
        setUpCFDLogHistoryDetailsViews(null, logHistoryData, null, null, null, null);
        setUpWithDrawAmendButtons(product, variants, true);
    }

    @Override
    public void setUpCFDDetails(LinkedHashMap<String, String> data, List<com.brivibex.poems.orderdetailscfddetails.OrderHistory> orderHistory, String product, String variants, String mWithDrawTitle, String mAmendTitle) {
        this.mWithDrawTitle = mWithDrawTitle;
        this.mAmendTitle = mAmendTitle;
        setUpDetails(data);
        setUpCFDLogHistoryDetailsViews(orderHistory, null, null, null, null, null);
        setUpWithDrawAmendButtons(product, variants, true);
    }

    @Override
    public void setUpFXDetails(LinkedHashMap<String, String> stringStringLinkedHashMap, List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> orderHistory, String product, String variants, String mWithDrawTitle, String mAmendTitle) {
        this.mWithDrawTitle = mWithDrawTitle;
        this.mAmendTitle = mAmendTitle;
        setUpDetails(stringStringLinkedHashMap);
        // The FX history goes into the oList slot, while setUpFtDetails uses the fTList slot,
        // which has the same element type. Either one makes logTitle visible.
        setUpCFDLogHistoryDetailsViews(null, null, orderHistory, null, null, null);
        setUpWithDrawAmendButtons(product, variants, true);
    }

    @Override
    public void setUpUTDetails(LinkedHashMap<String, String> data, List<com.brivibex.poems.utorderdetails.OrderHistory> orderHistory, String product, String variants, String mWithDrawTitle, String mAmendTitle) {
        this.mWithDrawTitle = mWithDrawTitle;
        this.mAmendTitle = mAmendTitle;
        setUpDetails(data);
        setUpCFDLogHistoryDetailsViews(null, null, null, orderHistory, null, null);
        setUpWithDrawAmendButtons(product, variants, true);
    }

    /**
     * Sets isFxInvest, which changes both dialogs and makes onKeyDown notify FXInvestFragment. The
     * presenter decides whether the buttons show. The dialog titles keep whatever an earlier
     * callback stored.
     */
    @Override
    public void setUpFXInvestDetails(LinkedHashMap<String, String> data, List<HistoryLog> orderHistory, String product, String variants, boolean showAmendAndWidhdrawButtons) {
        isFxInvest = true;
        setUpDetails(data);
        setUpCFDLogHistoryDetailsViews(null, null, null, null, orderHistory, null);
        setUpWithDrawAmendButtons(product, variants, showAmendAndWidhdrawButtons);
    }

    @Override
    public void setUpFtDetails(LinkedHashMap<String, String> ftDetail, List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> logHistoryData, String product, String variants, String mWithDrawTitle, String mAmendTitle) {
        this.mWithDrawTitle = mWithDrawTitle;
        this.mAmendTitle = mAmendTitle;
        setUpDetails(ftDetail);
        setUpCFDLogHistoryDetailsViews(null, null, null, null, null, logHistoryData);
        setUpWithDrawAmendButtons(product, variants, true);
    }

    /**
     * Rebuilds the detail list from scratch, visiting the LinkedHashMap in insertion order. The
     * OF_CONVERSION entry is parsed as a JSON array of Conversion and becomes a header row plus
     * one row per conversion. On a MainMobileActivity host, every other entry gets its own
     * item_orderdetails row. Other hosts use item_orderdetailsland rows that hold two entries,
     * left and right, so i moves on by two per row. Keys are compared, ignoring case, with
     * localized strings to choose status colour, action colour and the fill-during info icon.
     */
    private void setUpDetails(LinkedHashMap<String, String> data) {
        if (!"NFX".equalsIgnoreCase(mProductType)) {
            orderdetailsTitle.setVisibility(View.VISIBLE);
        }
        // Removing the old rows first keeps timed refreshes from appending duplicates.
        orderStatusContainer.removeAllViews();
        ArrayList<String> orderKeysList = new ArrayList<>();
        Collections.reverse(orderKeysList);
        // The keys are copied in insertion order so that rows can be addressed by index, and index
        // i keeps matching data.get(key).
        for (Map.Entry<String, String> entry : data.entrySet()) {
            orderKeysList.add(entry.getKey());
        }
        Gson gson = new Gson();
        for (int i = 0; i < data.size(); i++) {
            // The conversion test runs before the host test, so it applies on phones and tablets
            // alike and always uses the one-column item layout.
            if (getActivity().getResources().getString(com.brivibex.core.R.string.OF_CONVERSION).equalsIgnoreCase(orderKeysList.get(i))) {
                // The value must be JSON text for an array of Conversion objects. Gson throws
                // JsonSyntaxException on malformed text, and nothing here catches it.
                Conversion[] conversionObjectArray = gson.fromJson(data.get(orderKeysList.get(i)), Conversion[].class);
                List<Conversion> list = Arrays.asList(conversionObjectArray);
                List stringArray = new ArrayList(list);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, orderStatusContainer, false);
                TextView titleTextView = (TextView) view.findViewById(R.id.title_txt);
                titleTextView.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CONVERSION));
                orderStatusContainer.addView(view);
                for (int j = 0; j < stringArray.size(); j++) {
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, orderStatusContainer, false);
                    titleTextView = (TextView) view.findViewById(R.id.title_txt);
                    // Each conversion row shows the from-currency and amount as the title, the
                    // to-currency and amount as the second title, and the rate as the detail. Two
                    // spaces separate currency and amount, so USD with amount 100 reads "USD
                    // 100".
                    titleTextView.setText(((Conversion) stringArray.get(j)).getFromCurrency() + "  " + ((Conversion) stringArray.get(j)).getFromAmount());
                    view.findViewById(R.id.title_toCurrency).setVisibility(View.VISIBLE);
                    titleTextView = (TextView) view.findViewById(R.id.title_toCurrency);
                    titleTextView.setText(((Conversion) stringArray.get(j)).getToCurrency() + "  " + ((Conversion) stringArray.get(j)).getToAmount());
                    TextView detailTextView = (TextView) view.findViewById(R.id.detail_txt);
                    detailTextView.setText(((Conversion) stringArray.get(j)).getRate());
                    // applyThemeColor makes both titles white on the dark theme and black
                    // otherwise.
                    applyThemeColor((TextView) view.findViewById(R.id.title_toCurrency));
                    applyThemeColor((TextView) view.findViewById(R.id.title_txt));
                    orderStatusContainer.addView(view);
                }
            } else if (getActivity() instanceof MainMobileActivity) {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetails, orderStatusContainer, false);
                TextView titleTextView = (TextView) view.findViewById(R.id.title_txt);
                titleTextView.setText(orderKeysList.get(i));
                TextView detailTextView = (TextView) view.findViewById(R.id.detail_txt);
                detailTextView.setText(data.get(orderKeysList.get(i)));
                // On phones, the action colour helper runs on every value, not only the ACTION
                // row. The STATUS checks that follow may then recolour the same text.
                PoemsMobileUtils.applyActionColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.detail_txt), getActivity());
                // Phone status colour: an empty presenter colour or exactly "#000000" falls back
                // to applyStatusColor. Any other value containing '#' is parsed with
                // Color.parseColor, which throws on a malformed colour. A value with 'x' but no
                // '#' also uses applyStatusColor, and a value with neither keeps the action
                // colour. Example: "#FF0000" is applied directly, while "0xFF0000" goes to
                // applyStatusColor.
                if (getActivity().getResources().getString(com.brivibex.core.R.string.STATUS).equalsIgnoreCase(orderKeysList.get(i))) {
                    String statusColorString = mOrderDetailsModelPresenter.getStatusColor();
                    if (!"".equalsIgnoreCase(statusColorString)) {
                        if (!"#000000".equalsIgnoreCase(statusColorString)) {
                            if (!"".equalsIgnoreCase(statusColorString) && statusColorString.contains("#")) {
                                detailTextView.setTextColor(Color.parseColor(statusColorString));
                            } else if (!"".equalsIgnoreCase(statusColorString) && statusColorString.contains("x")) {
                                PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.detail_txt), getActivity());
                            }
                        } else {
                            PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.detail_txt), getActivity());
                        }
                    } else {
                        PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.detail_txt), getActivity());
                    }
                }
                // The fill-during row reveals its info view. Tapping it shows the PREMARKET_INFO
                // text in a dialog.
                if (getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_FILL_DURING).equalsIgnoreCase(orderKeysList.get(i))) {

                    final TextView info = (TextView) view.findViewById(R.id.tv_fill_during_info);
                    setTextViewTypeFace(info);
                    info.setVisibility(View.VISIBLE);
                    info.setOnClickListener(view1 -> showFillDuring(view1));
                }
                orderStatusContainer.addView(view);
            } else {
                // Two-column layout for hosts that are not MainMobileActivity: the left cell shows
                // entry i and, when there is one, the right cell shows entry i+1.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetailsland, orderStatusContainer, false);
                TextView titleTextView = (TextView) view.findViewById(R.id.left_titleText);
                titleTextView.setText(orderKeysList.get(i));
                TextView detailTextView = (TextView) view.findViewById(R.id.left_detailText);
                detailTextView.setText(data.get(orderKeysList.get(i)));
                boolean isStatus = getActivity().getResources().getString(com.brivibex.core.R.string.STATUS).equalsIgnoreCase(orderKeysList.get(i));
                // On two-column rows, every status colour, empty or with '#', goes through
                // applyStatusColor. A value with 'x' but no '#' also does, and then its text is
                // overridden with the fixed colour below. A value with neither leaves the status
                // text uncoloured.
                if (isStatus) {
                    String statusColorString = mOrderDetailsModelPresenter.getStatusColor();
                    if ("".equalsIgnoreCase(statusColorString)) {
                        PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.left_detailText), getActivity());
                    } else if (!"".equalsIgnoreCase(statusColorString) && statusColorString.contains("#")) {
                        PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.left_detailText), getActivity());
                    } else if (!"".equalsIgnoreCase(statusColorString) && statusColorString.contains("x")) {
                        PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.left_detailText), getActivity());
                        detailTextView.setTextColor(Color.parseColor("#FFF06D2F"));
                    }
                } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ACTION).equalsIgnoreCase(orderKeysList.get(i))) {
                    PoemsMobileUtils.applyActionColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.left_detailText), getActivity());
                } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_FILL_DURING).equalsIgnoreCase(orderKeysList.get(i))) {
                    final TextView info = (TextView) view.findViewById(R.id.tv_fill_during_info_left);
                    setTextViewTypeFace(info);
                    info.setVisibility(View.VISIBLE);
                    info.setOnClickListener(view12 -> showFillDuring(view12));
                }
                // The pre-increment moves i to the right-hand entry, and the for loop's own i++
                // then steps past it. Example: with 5 entries the rows hold (0,1), (2,3) and (4).
                // At i=4 the test 5 > 5 fails, so the last row's right cell stays as inflated, and
                // i ends at 5.
                if (data.size() > ++i) {
                    titleTextView = (TextView) view.findViewById(R.id.right_titleText);
                    titleTextView.setText(orderKeysList.get(i));
                    detailTextView = (TextView) view.findViewById(R.id.right_detailText);
                    detailTextView.setText(data.get(orderKeysList.get(i)));
                    isStatus = getActivity().getResources().getString(com.brivibex.core.R.string.STATUS).equalsIgnoreCase(orderKeysList.get(i));
                    if (isStatus) {
                        String statusColorString = mOrderDetailsModelPresenter.getStatusColor();
                        if (statusColorString.isEmpty()) {
                            PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.right_detailText), getActivity());
                        } else if (!"".equalsIgnoreCase(statusColorString) && statusColorString.contains("#")) {
                            PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.right_detailText), getActivity());
                        } else if (!"".equalsIgnoreCase(statusColorString)
                                && statusColorString.contains("x")) {
                            PoemsMobileUtils.applyStatusColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.right_detailText), getActivity());
                            detailTextView.setTextColor(Color.parseColor("#FFF06D2F"));
                        }
                    } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ACTION).equalsIgnoreCase(orderKeysList.get(i))) {
                        PoemsMobileUtils.applyActionColor(data.get(orderKeysList.get(i)), (TextView) view.findViewById(R.id.right_detailText), getActivity());
                    } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_FILL_DURING).equalsIgnoreCase(orderKeysList.get(i))) {
                        final TextView info = (TextView) view.findViewById(R.id.tv_fill_during_info_right);
                        setTextViewTypeFace(info);
                        info.setVisibility(View.VISIBLE);
                        info.setOnClickListener(view1 -> showFillDuring(view1));
                    }
                }

                orderStatusContainer.addView(view);
            }

        }
        // The background and keyboard hiding run after every rebuild, including timed refreshes.
        applyThemeBackColorForDetails(orderStatusContainer);
        hideKeyBoard();

    }
    /**
     * Shows the cached PREMARKET_INFO text as HTML in an OK dialog. Literal backslash-n pairs in
     * the cached text become <br> so that they break lines. The cache must hold this key, because
     * toString is called on the result.
     */
    private void showFillDuring(View view) {

        MSFDialog.alertDialog(getActivity(), 0, getResources().getString(R.string.POEMS_LBL_TITLE), PoemsUtils.fromHTMLTag(AppCache
                .getInstance(getActivity()).get("PREMARKET_INFO").toString().replace("\\n", "<br>")), getResources().getString(R.string.PHILLIP_DIALOG_OK), true, null, null);
    }

    /**
     * Used for the conversion rows: white text on the dark theme, black on any other theme.
     */
    @Override
    public void applyThemeColor(TextView textView) {
        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK)
            textView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        else
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
    }
    /**
     * The dark theme gets the transparent rounded background, and any other theme the light one.
     */
    private void applyThemeBackColorForDetails(View linearLayout) {
        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK)
            linearLayout.setBackgroundResource(R.drawable.rounded_corner_transparent);
        else
            linearLayout.setBackgroundResource(R.drawable.rounded_corner_light);

    }
    /**
     * Colours the tablet container: the dark border colour on the dark theme, white otherwise.
     */
    private void applyThemeBackColor(View relativeLayout) {
        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK)
            relativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.tab_order_status_border_dark));
        else
            relativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));

    }
    /**
     * Clears the history container and shows logTitle when at least one of the six lists is
     * non-null, even if that list is empty. The lists are not read further here, since the table's
     * rows arrive separately through setStockHistoryLog.
     */
    private void setUpCFDLogHistoryDetailsViews(List<com.brivibex.poems.orderdetailscfddetails.OrderHistory> oListCFD, List<OrderHistory> oListStock, List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> oList, List<com.brivibex.poems.utorderdetails.OrderHistory> oListUt,
                                                List<HistoryLog> orderHistoryConveras, List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> fTList) {
        logContainerMovable.removeAllViews();
        if (oListCFD == null && oListStock == null && oListUt == null && orderHistoryConveras == null && fTList == null && oList == null) {
            logTitle.setVisibility(View.GONE);
        } else {
            logTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the presenter's order type is "1", the container shows but both buttons are disabled.
     * Otherwise, when showing is allowed, withdraw is enabled for a non-empty product and amend
     * for non-empty variants; when showing is not allowed, the container is hidden. Alpha dimming
     * applies only on phones; on tablets only the enabled state changes. Example: product "EQ"
     * with variants "" gives an active withdraw and a disabled amend.
     */
    private void setUpWithDrawAmendButtons(String product, String variants, boolean showAmendAndWidhdrawButtons) {
        if (mOrderDetailsModelPresenter.getOrderType() != null && mOrderDetailsModelPresenter.getOrderType().equalsIgnoreCase(String.valueOf(1))) {
            withdrawbuttonContainer.setVisibility(View.VISIBLE);
            orderdetailAmend.setEnabled(false);
            if (!PoemsMobileUtils.isTablet(getActivity()))
                orderdetailAmend.setAlpha(0.5f);
            withDraw.setEnabled(false);
            if (!PoemsMobileUtils.isTablet(getActivity()))
                withDraw.setAlpha(0.5f);
        } else {
            if (showAmendAndWidhdrawButtons) {
                withdrawbuttonContainer.setVisibility(View.VISIBLE);
                if (product == null || (product != null && product.isEmpty())) {
                    setUpWithdraw(withDraw, false, 0.5f);
                } else
                    setUpWithdraw(withDraw, true, 1.0f);
                if (variants == null || (variants != null && variants.equalsIgnoreCase("")) || (mOrderDetailsModelPresenter.getOrderType() != null && mOrderDetailsModelPresenter.getOrderType().equalsIgnoreCase(String.valueOf(1)))) {
                    orderdetailAmend.setEnabled(false);
                    if (!PoemsMobileUtils.isTablet(getActivity()))
                        orderdetailAmend.setAlpha(0.5f);
                } else {
                    orderdetailAmend.setEnabled(true);
                    if (!PoemsMobileUtils.isTablet(getActivity()))
                        orderdetailAmend.setAlpha(1.0f);
                }
            } else {
                withdrawbuttonContainer.setVisibility(View.GONE);
            }
        }
    }

    private void setUpWithdraw(Button withDraw, boolean isEnabled, float alphaValue) {

        withDraw.setEnabled(isEnabled);
        if (!PoemsMobileUtils.isTablet(getActivity()))
            withDraw.setAlpha(alphaValue);
    }

    /**
     * Records that withdraw was chosen and lets openTwoFaDialog go first. If it returns false, an
     * open amend dialog is dismissed instead of opening a second dialog; otherwise the withdraw
     * dialog opens. If it returns true, nothing else happens here, and onSuccessDialog later reads
     * mIsWithDraw to open the withdraw dialog.
     */
    @OnClick(R.id.bt_withDraw)
    public void withDraw() {
        mIsWithDraw = true;
        Bundle bundle = new Bundle();
        if (!openTwoFaDialog(bundle)) {
            if (alertDialogAmend != null && alertDialogAmend.isShowing()) {
                alertDialogAmend.dismiss();
            } else
                openWithDrawConfirmDialog();
        }
    }

    /**
     * Stops the refresh loop and shows the withdraw layout in a non-cancelable dialog that asks
     * for the soft keyboard, with the confirm button armed by checkPasswordIsEnable. Confirm
     * passes the typed password through PoemsMobileUtils.getPassword to sendWithdrawRequest and
     * closes the dialog; the loop restarts from updateWithdrawSuccessResponse, not here. Cancel
     * restarts the loop and closes the dialog.
     */
    private void openWithDrawConfirmDialog() {
        stopRepeatingTask();
        alertDialogWithDraw = MSFDialog.alertDialogWithView(getActivity(), DialogFragment.STYLE_NORMAL, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... args) {
            }
        });
        // Clearing these flags lets the password field take focus and raise the soft keyboard
        // inside the dialog window.
        alertDialogWithDraw.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialogWithDraw.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Back and outside taps cannot close the dialog, so it ends only through its buttons, and
        // Cancel's loop restart is not skipped.
        alertDialogWithDraw.setCancelable(false);
        EditText password = (EditText) alertDialogWithDraw.findViewById(R.id.et_withdraw_confirmPassword);

        TextView title = (TextView) alertDialogWithDraw.findViewById(R.id.tv_withdraw_content);
        title.setText(mWithDrawTitle);
        final Button withDrawButton = (Button) alertDialogWithDraw.findViewById(R.id.btn_withdraw_confirm);
        // FX invest withdrawals hide the content line that mWithDrawTitle would fill.
        if (isFxInvest)
            title.setVisibility(View.GONE);
        // Starts disabled and dimmed; checkPasswordIsEnable then sets the real state.
        withDrawButton.setEnabled(false);
        withDrawButton.setAlpha(0.25f);
        checkPasswordIsEnable(password, withDrawButton, null, false);
        withDrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWithdrawRequest(PoemsMobileUtils.getPassword(getContext(), password.getText().toString()));
                PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                alertDialogWithDraw.dismiss();
            }
        });
        Button WithDrawCancelButton = (Button) alertDialogWithDraw.findViewById(R.id.bt_withdraw_cancel);
        WithDrawCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRepeatingTask();
                PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                alertDialogWithDraw.dismiss();
            }
        });
    }

    /**
     * If the presenter requires a password, the field is shown and a watcher enables the button
     * only while the password is non-empty; for amend it also needs amendQuantityArray[0], the
     * last quantity or price value, to be non-empty. If no password is needed, the button is
     * enabled at once and the field and optional label are hidden. Any exception is logged and
     * leaves the button as the caller set it. The watcher reacts only to edits, so until the user
     * types, the button keeps the caller's initial state.
     */
    private void checkPasswordIsEnable(EditText password, Button withDrawOrAmendButton, TextView amendPasswordLabel, boolean isAmend) {
        try {
            if (mOrderDetailsModelPresenter.isPasswordRequired()) {
                password.setVisibility(View.VISIBLE);
                password.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (isAmend) {
                            if (!editable.toString().isEmpty() && amendQuantityArray[0] != null && !amendQuantityArray[0].isEmpty()) {
                                withDrawOrAmendButton.setEnabled(true);
                                withDrawOrAmendButton.setAlpha(1.0f);
                                withDrawOrAmendButton.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
                            } else {
                                withDrawOrAmendButton.setEnabled(false);
                                withDrawOrAmendButton.setAlpha(0.25f);
                            }
                        } else {
                            if (!editable.toString().isEmpty()) {
                                withDrawOrAmendButton.setEnabled(true);
                                withDrawOrAmendButton.setAlpha(1.0f);
                                withDrawOrAmendButton.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
                            } else {
                                withDrawOrAmendButton.setEnabled(false);
                                withDrawOrAmendButton.setAlpha(0.25f);
                            }
                        }
                    }
                });
            } else {
                withDrawOrAmendButton.setAlpha(1.0f);
                withDrawOrAmendButton.setEnabled(true);
                password.setVisibility(View.GONE);
                if (amendPasswordLabel != null)
                    amendPasswordLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Routes by mProductType in this order: ST, then FT/FX/FXMN, then a UT icon or UTRSP type,
     * then CFD/CFDDMA, then NFX. A type matching none sends nothing, although the dialog still
     * closes. mProductType must be non-null because it is dereferenced first. FT-style and NFX
     * requests send mIsToday, icon and type instead of the counter id. CFD passes the type in
     * lower case, so "CFDDMA" becomes "cfddma".
     */
    private void sendWithdrawRequest(String password) {
        if (mProductType.equalsIgnoreCase("ST")) {
            mOrderDetailsModelPresenter.setWithDrawOrderRequest(getArguments().getString("OrderStatus"), getArguments().getString("counterID"), password);
        } else if ("FT".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType) || "FXMN".equalsIgnoreCase(mProductType)) {
            mOrderDetailsModelPresenter.sendFTWithDrawOrderRequest(getArguments().getString("OrderStatus"), mIsToday, password, mProductIcon, mProductType);
        } else if (mProductIcon.equalsIgnoreCase("UT") || mProductType.equalsIgnoreCase("UTRSP")) {
            mOrderDetailsModelPresenter.sendUtWithDrawRequest(getArguments().getString("OrderStatus"), getArguments().getString("counterID"), password);
        } else if ("CFD".equalsIgnoreCase(mProductType) || "CFDDMA".equalsIgnoreCase(mProductType)) {
            mOrderDetailsModelPresenter.setCFDWithDrawOrderRequest(getArguments().getString("OrderStatus"), mCounderId, password, mProductType.toLowerCase());
        } else if ("NFX".equalsIgnoreCase(mProductType)) {
            mOrderDetailsModelPresenter.sendFTWithDrawOrderRequest(getArguments().getString("OrderStatus"), mIsToday, password, mProductIcon, mProductType);

        }
    }

    /**
     * Uses the same 2FA-first flow as withDraw, with mIsWithDraw false. For a UT icon the button
     * opens the cancel dialog, for other products the amend dialog, and an open withdraw dialog is
     * dismissed instead. After 2FA succeeds, onSuccessDialog opens the amend dialog in every case.
     */
    @OnClick(R.id.btn_orderdetail_amend)
    public void sensAmendRequest() {
        mIsWithDraw = false;
        Bundle bundle = new Bundle();
        if (!openTwoFaDialog(bundle)) {
            if (mProductIcon.equalsIgnoreCase("UT")) {
                if (alertDialogWithDraw != null && alertDialogWithDraw.isShowing()) {
                    alertDialogWithDraw.dismiss();
                } else
                    openCancelDialog();
            } else {
                if (alertDialogWithDraw != null && alertDialogWithDraw.isShowing()) {
                    alertDialogWithDraw.dismiss();
                } else
                    openAmendDialog();
            }
        }
    }

    /**
     * Reuses the withdraw layout as a UT cancel confirmation, with the cancel title, the cancel
     * message, mAmendTitle as content and a "No" button. Confirm sends the password text as typed
     * to sendUtCancelOrderRequest and closes the dialog. No restarts the refresh loop and closes
     * the dialog.
     */
    private void openCancelDialog() {
        stopRepeatingTask();
        final AlertDialog alertDialogWithDraw = MSFDialog.alertDialogWithView(getActivity(), DialogFragment.STYLE_NORMAL, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), "No", true, R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... args) {
            }
        });
        alertDialogWithDraw.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialogWithDraw.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialogWithDraw.setCancelable(false);
        final EditText password = (EditText) alertDialogWithDraw.findViewById(R.id.et_withdraw_confirmPassword);
        final TextView title = (TextView) alertDialogWithDraw.findViewById(R.id.tv_withdraw_title);
        title.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_ORDERCANCELTITLE));
        final TextView content = (TextView) alertDialogWithDraw.findViewById(R.id.tv_withdraw_msg);
        content.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERCANCELMSG));
        TextView cancelBtn = (TextView) alertDialogWithDraw.findViewById(R.id.bt_withdraw_cancel);
        // The cancel control is read here as a TextView for its label and below as a Button for
        // its listener; both lookups return the same view.
        cancelBtn.setText("No");
        TextView tv_title_content = (TextView) alertDialogWithDraw.findViewById(R.id.tv_withdraw_content);
        tv_title_content.setText(mAmendTitle);
        final Button withDrawButton = (Button) alertDialogWithDraw.findViewById(R.id.btn_withdraw_confirm);
        withDrawButton.setEnabled(false);
        withDrawButton.setAlpha(0.25f);
        checkPasswordIsEnable(password, withDrawButton, null, false);
        withDrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderDetailsModelPresenter.sendUtCancelOrderRequest(mOrderNumber, mCounderId, password.getText().toString());
                alertDialogWithDraw.dismiss();
            }
        });
        Button WithDrawCancelButton = (Button) alertDialogWithDraw.findViewById(R.id.bt_withdraw_cancel);
        WithDrawCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                startRepeatingTask();
                alertDialogWithDraw.dismiss();
            }
        });
    }

    /**
     * Turns the withdraw layout into the amend dialog by swapping in the amend container, fills
     * the fields from the presenter, and wires validation and submit. FX invest orders get an
     * editable from-amount whose watcher recomputes the read-only to-amount; other orders get the
     * current quantity and limit price. The product type then picks the editable field: ST edits
     * quantity, while FX/FXMN edit the limit price and, for OCO orders, the OCO price.
     */
    private void openAmendDialog() {
        stopRepeatingTask();
        // Kept in the field so that withDraw can dismiss it and the listeners below can close it.
        this.alertDialogAmend = MSFDialog.alertDialogWithView(getActivity(), DialogFragment.STYLE_NORMAL, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... args) {
            }
        });
        alertDialogAmend.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialogAmend.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialogAmend.setCancelable(false);
        final LinearLayout withDrawLayout = (LinearLayout) alertDialogAmend.findViewById(R.id.container_withdraw);
        final LinearLayout amendLayout = (LinearLayout) alertDialogAmend.findViewById(R.id.container_amend);
        withDrawLayout.setVisibility(View.GONE);
        amendLayout.setVisibility(View.VISIBLE);
        TextView tv_amendSubtitle = (TextView) alertDialogAmend.findViewById(R.id.tv_amendSubtitle);
        tv_amendSubtitle.setText(mAmendTitle);
        amendPassword = (EditText) alertDialogAmend.findViewById(R.id.et_amend_password);
        amendQuantity = (EditText) alertDialogAmend.findViewById(R.id.et_amend_quantity);
        amendButton = ((Button) alertDialogAmend.findViewById(R.id.btn_amend_submit));
        limitPrice = (AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amend_limitPrice);
        ocoPrice = (AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amend_price);
        // The button is only dimmed here, not disabled. The watchers and checkPasswordIsEnable set
        // its real state.
        amendButton.setAlpha(0.25f);
        if (isFxInvest) {
            TextView tv_amendSubTitle = (TextView) alertDialogAmend.findViewById(R.id.tv_amendSubtitle);
            tv_amendSubTitle.setVisibility(View.GONE);
            final View fxPriceContainer = alertDialogAmend.findViewById(R.id.container_fxprice);
            fxPriceContainer.setVisibility(View.VISIBLE);
            final TextView titleLimitPrice = (TextView) alertDialogAmend.findViewById(R.id.tv_trade_limitPrice_header);
            titleLimitPrice.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMOUNTFROM));
            final TextView titleQuantity = (TextView) alertDialogAmend.findViewById(R.id.tv_trade_quantity_header);
            titleQuantity.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMOUNTTO));
            AutoFormatEditText fromCurrency = (AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amendfx_limitPrice);
            // priceCount keeps the original price that is shown in the editable from-amount field.
            fromCurrency.setText(mOrderDetailsModelPresenter.getmPrice());
            priceCount = mOrderDetailsModelPresenter.getmPrice();
            final TextView titleQunat = (TextView) alertDialogAmend.findViewById(R.id.tv_trade_limitPrice_header);
            titleQunat.setText(getActivity().getResources().getString(com.brivibex.core.R.string.QUANTITY_FROM_FX));
            final TextView titleT = (TextView) alertDialogAmend.findViewById(R.id.tv_trade_quantity_header);
            titleT.setText(getActivity().getResources().getString(com.brivibex.core.R.string.QUANTITY_TO_FX));
            // The limit price and the to-amount are display-only and carry the currency in
            // brackets; a limit 1.25 with from-currency USD shows "1.25(USD)".
            limitPrice.setText(mOrderDetailsModelPresenter.getLimitPrice() + "(" + mOrderDetailsModelPresenter.getFxInvestFromCurrency() + ")");
            limitPrice.setAlpha(0.25f);
            limitPrice.setEnabled(false);
            limitPrice.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);

            // Caps the to-amount text at 50 characters.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(50);

            amendQuantity.setFilters(FilterArray);
            amendQuantity.setText(mOrderDetailsModelPresenter.getInitialAmendQuantity() + "(" + mOrderDetailsModelPresenter.getFxInvestToCurrency() + ")");
            amendQuantity.setEnabled(false);
            amendQuantity.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
            amendQuantity.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.search_gray_text));
            amendQuantity.setFocusable(false);
            // When the to-amount text is longer than 14 characters, both fields shrink to text
            // size 14, which setTextSize(float) reads as sp.
            if (amendQuantity.getText().toString().length() > 14) {
                amendQuantity.setTextSize(14);
                limitPrice.setTextSize(14);
            }
            // The decimal limits for the from-amount come from applyFilter with 4 and the
            // presenter's decimal count, which must be non-null.
            setDecimalFiltersFromTo((AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amendfx_limitPrice));
            ((AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amendfx_limitPrice)).addTextChangedListener(new TextWatcher() {
                // Set in onTextChanged and cleared in afterTextChanged, so each edit recomputes
                // the to-amount once.
                boolean isOnTextChanged = false;

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    isOnTextChanged = true;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isOnTextChanged) {
                        isOnTextChanged = false;
                        // Commas are stripped before the presenter computes the to-amount, so
                        // "1,000.50" is passed as "1000.50".
                        String calculatedToAmount = mOrderDetailsModelPresenter.calculateToAmountFromActionSell(s.toString().replace(",", ""));
                        amendQuantity.setText(calculatedToAmount + "(" + mOrderDetailsModelPresenter.getFxInvestToCurrency() + ")");
                    }

                }
            });
        } else {
            // The quantity is shown without separators, with the caret at its end.
            // amendQuantityArray[0] is seeded so that the password watcher can enable the button
            // without the quantity being edited.
            if (mOrderDetailsModelPresenter.getQuantity() != null) {
                String quantityValue = mOrderDetailsModelPresenter.getQuantity().replace(",", "");
                amendQuantity.setText(quantityValue);
                amendQuantityArray[0] = quantityValue;
                if (quantityValue != null && quantityValue.length() > 0) {
                    amendQuantity.setSelection(quantityValue.length());
                }
            }
            // If a limit price exists, it replaces the seed in amendQuantityArray[0]; any
            // non-empty seed satisfies the amend password watcher.
            if (mOrderDetailsModelPresenter.getLimitPrice() != null) {
                limitPrice.setText(mOrderDetailsModelPresenter.getLimitPrice());
                limitPrice.setSelection(mOrderDetailsModelPresenter.getLimitPrice().length());
                amendQuantityArray[0] = mOrderDetailsModelPresenter.getLimitPrice();
                ocoPrice.setText(mOrderDetailsModelPresenter.getOcoPrice());
            }
        }
        // ST locks the limit price and focuses the quantity. FX/FXMN lock the quantity, apply the
        // product's price decimals and focus the limit price.
        if ("ST".equalsIgnoreCase(mProductType)) {
            limitPrice.setEnabled(false);
            limitPrice.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
            requestFocus(amendQuantity);
        } else if ("FXMN".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType)) {
            amendQuantity.setEnabled(false);
            amendQuantity.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
            setDecimalFilters(limitPrice);
            requestFocus(limitPrice);
            // The second price field is shown, titled and constrained only for these two OCO order
            // type strings.
            if ("OCO Stop on Bid".equalsIgnoreCase(mOrderDetailsModelPresenter.getOrderType()) || "OCO Stop on Offer".equalsIgnoreCase(mOrderDetailsModelPresenter.getOrderType())) {
                ocoPrice.setVisibility(View.VISIBLE);
                View ocoTitle = alertDialogAmend.findViewById(R.id.tv_ocoPrice);
                ocoTitle.setVisibility(View.VISIBLE);
                setDecimalFilters(ocoPrice);
            }
        }

        // The password title is passed so that it hides along with the field when no password is
        // needed.
        checkPasswordIsEnable(amendPassword, amendButton, (TextView) alertDialogAmend.findViewById(R.id.tv_passwordTitle), true);
        // Submit checks each product's rules and returns on the first failure with a toast,
        // leaving the dialog open; only a full pass sends the request and closes the dialog.
        // isAmendRequestSend is set before the checks, so once Submit has been pressed, the
        // dismiss listener no longer restarts the loop.
        amendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                stopRepeatingTask();
                isAmendRequestSend = true;
                // ST rejects an empty quantity or one equal to the original, ignoring commas.
                // Original "1,000" with typed "1000" counts as unchanged.
                if ("ST".equalsIgnoreCase(mProductType)) {
                    if (amendQuantity != null && amendQuantity.getText().toString().isEmpty()) {
                        MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.TRADE_QUANTITY_VALIDATIONS));
                        return;
                    } else if ((amendQuantity != null && amendQuantity.getText().toString().isEmpty()) || mOrderDetailsModelPresenter.getQuantity().replace(",", "").equalsIgnoreCase(amendQuantity.getText().toString().replace(",", ""))) {
                        MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUSAMENT_QTYVALIDATION));
                        return;
                    }
                } else if ("FXMN".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType)) {
                    // FX/FXMN with an OCO price from the presenter: the amend is rejected when
                    // both the limit and OCO prices are unchanged, or when either is empty or
                    // exactly "0". Without an OCO price, it is rejected when the limit is
                    // unchanged, empty or "0". Comparisons ignore commas.
                    if (mOrderDetailsModelPresenter.getOcoPrice() != null) {
                        if (mOrderDetailsModelPresenter.getLimitPrice().replace(",", "").equalsIgnoreCase(limitPrice.getText().toString().replace(",", "")) && mOrderDetailsModelPresenter.getOcoPrice().replace(",", "") != null && mOrderDetailsModelPresenter.getOcoPrice().replace(",", "").equalsIgnoreCase(ocoPrice.getText().toString().replace(",", ""))) {
                            MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUSAMENT_PRICEVALIDATION));
                            return;
                        } else if ((limitPrice != null && limitPrice.getText().toString().isEmpty()) || limitPrice.getText().toString().equalsIgnoreCase("0") || (ocoPrice != null && (ocoPrice.getText().toString().isEmpty() || ocoPrice.getText().toString().equalsIgnoreCase("0")))) {
                            MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
                            return;
                        }

                    } else if ("FXMN".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType)) {

                        if (!(limitPrice.getText().toString().isEmpty()) && mOrderDetailsModelPresenter.getLimitPrice().replace(",", "").equalsIgnoreCase(limitPrice.getText().toString().replace(",", ""))) {
                            MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUSAMENT_PRICEVALIDATION));
                            return;
                        } else if (limitPrice.getText().toString().isEmpty()) {
                            MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                            return;
                        } else if (limitPrice.getText().toString().equalsIgnoreCase("0")) {
                            MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.AMEND_ZEROERROR));
                            return;
                        }

                    }
                }
                // Checks for every product: an empty quantity or a lone "." is refused. For NFX,
                // the from-amount must also be non-empty and differ from the presenter's original
                // price.
                if ((amendQuantity != null && amendQuantity.getText().toString().isEmpty()) || ".".equalsIgnoreCase(amendQuantity.getText().toString())) {
                    MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_ERRORVALID));
                    return;
                } else if ("NFX".equalsIgnoreCase(mProductType) && (((AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amendfx_limitPrice)).getValue().isEmpty() || ((AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amendfx_limitPrice)).getValue().equalsIgnoreCase(mOrderDetailsModelPresenter.getmPrice()))) {
                    MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUSAMENT_PRICEVALIDATION));
                    return;
                }

                // The password is checked again at submit time, whatever the button's state.
                if (mOrderDetailsModelPresenter.isPasswordRequired() && amendPassword.getText().toString().isEmpty()) {
                    MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.CURRENT_PASSWORD_EMPTY));
                    return;
                }

                // Three overloads are used: ST sends the quantity, FX/FXMN add the limit and OCO
                // prices without commas, and NFX sends the presenter's quantity with the new
                // from-amount. Any other product type passes the checks but sends nothing before
                // the dialog closes.
                if (mProductType.equalsIgnoreCase("ST")) {
                    mOrderDetailsModelPresenter.sendAmendRequest(PoemsMobileUtils.getPassword(getContext(), amendPassword.getText().toString()), mOrderNumber, mCounderId, amendQuantity.getText().toString(), mProductType);
                } else if ("FXMN".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType)) {
                    mOrderDetailsModelPresenter.sendAmendRequest(PoemsMobileUtils.getPassword(getContext(), amendPassword.getText().toString()), mOrderNumber, mCounderId, amendQuantity.getText().toString(), mProductType, limitPrice.getText().toString().replace(",", ""), ocoPrice.getText().toString().replace(",", ""));
                } else if ("NFX".equalsIgnoreCase(mProductType)) {
                    mOrderDetailsModelPresenter.sendAmendRequest(PoemsMobileUtils.getPassword(getContext(), amendPassword.getText().toString()), mOrderNumber, mOrderDetailsModelPresenter.getQuantity(), ((AutoFormatEditText) alertDialogAmend.findViewById(R.id.et_amendfx_limitPrice)).getValue(), mProductType);
                }
                PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                alertDialogAmend.dismiss();
            }
        });
        // Cancel restarts the loop itself and closes the dialog. On tablets it also resets the
        // activity's soft input mode to hidden.
        Button AmendCancelButton = (Button) alertDialogAmend.findViewById(R.id.bt_amend_cancel);
        AmendCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRepeatingTask();
                PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                alertDialogAmend.dismiss();
                if (PoemsMobileUtils.isTablet(getActivity()))
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
        // Quantity edits update the button. When the OCO field is shown, both fields must be
        // non-empty before disableAmendButton applies the password rule.
        amendQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (ocoPrice.getVisibility() == View.VISIBLE) {
                    if (ocoPrice.getText().toString().length() == 0 || editable.toString().length() == 0) {
                        amendButton.setEnabled(false);
                        amendButton.setAlpha(0.25f);
                    } else {
                        disableAmendButton(editable);
                    }
                } else {
                    disableAmendButton(editable);
                }

            }
        });
        // Initial state for OCO orders: an empty prefilled OCO price disables and dims the button,
        // and otherwise the button is enabled.
        if (ocoPrice.getVisibility() == View.VISIBLE) {
            //ocoPrice editText
            if (ocoPrice.getText().toString().equals("")) {
                amendButton.setEnabled(false);
                amendButton.setAlpha(0.25f);
            } else {
                amendButton.setEnabled(true);
            }
            ocoPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (amendQuantity.getText().toString().length() == 0 || editable.toString().length() == 0) {
                        amendButton.setEnabled(false);
                        amendButton.setAlpha(0.25f);
                    } else {
                        disableAmendButton(editable);
                    }
                }
            });
        }

        // Limit price edits go straight to disableAmendButton, with no OCO check.
        limitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                disableAmendButton(editable);
            }
        });

        // Restarts the loop when the dialog closes without a submit. After a submit,
        // updateAmendResponse restarts it instead.
        alertDialogAmend.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isAmendRequestSend)
                    startRepeatingTask();
            }
        });
        alertDialogAmend.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                hideKeyBoard();
            }
        });
        PoemsMobileUtils.hideKeyBoard(getActivity(), amendButton);
    }

    /**
     * Stores the edited text in amendQuantityArray[0]. It then enables the button when the text is
     * non-empty and either no password is required or the amend password already has text;
     * otherwise it disables and dims the button.
     */
    private void disableAmendButton(Editable editable) {
        amendQuantityArray[0] = editable.toString();
        if (editable.length() > 0 && mOrderDetailsModelPresenter.isPasswordRequired() && amendPassword.getText().toString().length() > 0) {
            enableAmendButton(amendButton);
        } else if (!mOrderDetailsModelPresenter.isPasswordRequired() && editable.length() > 0) {
            enableAmendButton(amendButton);
        } else {
            amendButton.setEnabled(false);
            amendButton.setAlpha(0.25f);
        }
    }

    private void enableAmendButton(Button amendButton) {
        amendButton.setEnabled(true);
        amendButton.setAlpha(1.0f);
        amendButton.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
    }

    /**
     * Requests always-visible soft input only when the field actually got focus.
     */
    private void requestFocus(EditText editText) {
        boolean isFocus = editText.requestFocus();
        if (isFocus)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Sets precision and scale on each field from the filter that PoemsUtils picks for
     * mProductType.
     */
    private void setDecimalFilters(AutoFormatEditText... limitPrice) {
        for (AutoFormatEditText limitPrice1 : limitPrice) {
            PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(mProductType);
            limitPrice1.precision = filterOption.precision;
            limitPrice1.scale = filterOption.scale;
        }
    }

    /**
     * Passes the counter id, name and type to a new QuotesHeaderFragment. Tablets hand it to
     * setUpHeaderFragmentForTablet. Phones add it to placeHolderLayout and run the pending
     * transaction at once, so the child is attached before this method returns.
     */
    private void insertHeaderFragment() {
        QuotesHeaderFragment fragment = new QuotesHeaderFragment();

        Bundle data = new Bundle();
        data.putString("counterID", mCounderId);
        data.putString("counter_name", mCounterName);
        data.putString("counter_type", mProductType);
        fragment.setArguments(data);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            setUpHeaderFragmentForTablet(fragment);
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.placeHolderLayout, fragment).commit();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Colours a text by action: BUY gets dark green, SELL dark red, and short sell or switched
     * in/out orange. Any other or null action leaves the colour unchanged.
     */
    private void applyActionColor(String action, TextView amendButtonTextView) {
        if (action != null && action.equalsIgnoreCase(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUSBUY))) {
            amendButtonTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen_dark));
        } else if (action != null && action.equalsIgnoreCase(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUSSELL))) {
            amendButtonTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
        } else if (action != null && getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_SHORTSELL).equalsIgnoreCase(action)) {
            amendButtonTextView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        } else if ((action != null && getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_SWITCHEDIN).equalsIgnoreCase(action)) || (action != null && getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_SWITCHEDOUT).equalsIgnoreCase(action))) {
            amendButtonTextView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        }
    }

    /**
     * Continues an action that 2FA interrupted: mIsWithDraw, set by the button that started it,
     * picks the withdraw or the amend dialog.
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment c, Bundle data) {
        super.onSuccessDialog(c, data);
        if (mIsWithDraw)
            openWithDrawConfirmDialog();
        else
            openAmendDialog();
    }

    @Override
    public void onFailure(CommonDialogFragment c) {
        super.onFailure(c);
    }

    /**
     * Skips the loader when isFragmentAvailable is false. Otherwise the host must be a
     * CommonActivity.
     */
    @Override
    public void showProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    /**
     * Reloads without a loader, shows the message, then restarts the loop, whose first run sends
     * another reload at once.
     */
    @Override
    public void updateAmendResponse(String msg) {
        refreshPage();
        MSFToast.showToast(getActivity(), msg);
        startRepeatingTask();
    }

    @Override
    public void updateWithdrawSuccessResponse(String msg) {
        refreshPage();
        MSFToast.showToast(getActivity(), msg);
        startRepeatingTask();
    }

    /**
     * Sets isAnyChangesDone, which onKeyDown and getRefreshStarted report. The timed loop also
     * calls this method, so the flag turns true on the loop's first run. isAgreed is chosen as in
     * initVariables, so getArguments must be non-null here.
     */
    private void refreshPage() {
        isAnyChangesDone = true;
        String isAgreed = getArguments().getString("isAgreed") != null ? getArguments().getString("isAgreed") : getActivity().getResources().getString(R.string.true_value);
        sendDetailRequest(isAgreed, false);
    }



    /**
     * Uses the counter name from the quotes header as the toolbar title. On tablets it also
     * refreshes the product icon with that name.
     */
    @Override
    public void headerReceived(String name) {
        setToolBarTitle(name);
        if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity()))
            setToolBarProductIcon(mProductType, mProductIcon, name);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ORDER_DETAIL);
    }

    /**
     * Joins the component codes, each with a leading dash, so constants A, B and C give "-A-B-C".
     */
    @Override
    public String getToolBarComponent() {
        return "-" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
    }
    /**
     * For every key event, it sends a message to AlertsBasefragment, and, when the flags are set,
     * ORDER_DETAILS/ALERTSUCCESS messages to OrderStatusFragment and FXInvestFragment before
     * delegating. keyCode is not checked here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT), "", AlertsBasefragment.class);
        if (isAnyChangesDone) {
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS), getActivity().getResources().getString(com.brivibex.core.R.string.ALERTSUCCESS), OrderStatusFragment.class);
        }
        if (isFxInvest) {
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS), getActivity().getResources().getString(com.brivibex.core.R.string.ALERTSUCCESS), FXInvestFragment.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * The history table gets its rows only through this presenter call.
     */
    @Override
    public void setStockHistoryLog(MSFCommonHorizontalListAdapter<OrderHistoryLogCellData> historyLogAdapter) {
        historyLog.setAdapter(historyLogAdapter);
    }

    /**
     * priceCount holds the original FX invest price. amendQuantityArray is a one-slot holder for
     * the last quantity or price text: openAmendDialog and disableAmendButton write it, and the
     * amend password watcher reads it.
     */
    String priceCount = "";
    final String[] amendQuantityArray = new String[1];

    /**
     * Sets the from-amount field's precision and scale from applyFilter with 4 and the presenter's
     * decimal count.
     */
    private void setDecimalFiltersFromTo(AutoFormatEditText from) {
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(4, mOrderDetailsModelPresenter.getNumberOfDecimal().intValue());
        from.precision = filterOption.precision;
        from.scale = filterOption.scale;
    }

    /**
     * Shows the response message and reloads through the order detail URI carried in the response.
     */
    @Override
    public void updateFxAmendResponse(FxAmendOrderResponse response) {
        MSFToast.showToast(getActivity(), response.getMsg());
        refreshForAmendPage(response.getOrderDetailURI());

    }

    /**
     * Stores the URI so that later timed reloads use it. It sends one setUPFTRequest with an empty
     * isAgreed and the loader, then restarts the loop, which at once sends another request through
     * sendDetailRequest.
     */
    private void refreshForAmendPage(String orderDetailURI) {
        isAnyChangesDone = true;
        detailUri = orderDetailURI;
        mOrderDetailsModelPresenter.setUPFTRequest(mProductIcon, mOrderNumber, mCounderId, "", mProductType, detailUri, true);
        startRepeatingTask();
    }

    /**
     * Checks the activity now and again when the post runs, because the fragment may detach in
     * between. It hides the keyboard from whichever view has focus at that moment, then sets the
     * window's soft input mode.
     */
    @Override
    public void hideKeyBoard() {

        if (getActivity() == null)
            return;

        // Hide keyboard after a delay of 25 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OrderDetailsFragment.this.getActivity() == null)
                    return;
                View eView = OrderDetailsFragment.this.getActivity().getCurrentFocus();
                if (eView != null) {
                    InputMethodManager imm = (InputMethodManager) OrderDetailsFragment.this.getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(eView.getWindowToken(), 0);
                }
                OrderDetailsFragment.this.getActivity().getWindow().setSoftInputMode(39);
            }
        }, 25);
    }

    /**
     * Reports isAnyChangesDone, which refreshPage and refreshForAmendPage set.
     */
    @Override
    public boolean getRefreshStarted() {
        return isAnyChangesDone;
    }
}

/*
 * Shows a user's online-form request history in a fixed-header table, filtered by a spinner choice
 * and by the current product, and lets the user select rows and cancel them. The fragment is the
 * view side of an OnlineFormsHistoryModel presenter. Spinner changes, pull-to-refresh and parent
 * refresh callbacks send history requests to the presenter. The presenter answers through
 * setadapter, updateEmptyView, updateAdapterItem and the progress methods. Selected rows live in a
 * map that is cleared whenever new data or the empty view arrives. Cancelling goes through an
 * optional two-factor dialog and then a confirmation dialog, which may ask for a password.
 */
package common.features.onlineforms.historyforms;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.HashMap;
import java.util.List;

import utils.MSFLog;

public class OnlineFormsHistoryFragment extends CommonFragment implements IOnlineFormsHistoryViewPresenter, OnlineFormsBaseFragment.IEditListener, TwoFAFragment.ITwoFAResultListener {

    @BindView(R.id.lvHorizontalListview)
    TableFixHeaders onlineHistoryTable;

    @BindView(R.id.swipeRefresh_onlineHistory)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.spinner_onlinehistory)
    AppCompatSpinner historySpinner;

    @BindView(R.id.tv_cancelonlinehosity)
    TextView cancelOnlineForms;

    @BindView(R.id.container_emptyview)
    RelativeLayout emptyContainer;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Product code taken from the toolbar text or from the parent fragment. It stays empty until
     * setup runs, and while it is empty sendHistoryInfoRequest sends nothing.
     */
    String productSelected = "";
    /**
     * Rows picked for cancellation, keyed by the value of each row's third cell (index 2). Two
     * rows sharing that value occupy one entry.
     */
    private HashMap<String, List<OnlineHistoryCellData>> mWdProcessNumberHashMap = new HashMap<>();
    private IOnlineFormsHistoryModelPresenter iOnlineFormsHistoryModelPresenter = null;
    /**
     * isUserHintCalled records that the fragment was shown to the user. ifGetViewNull records that
     * this happened before the view existed, so initVariables must run the deferred setup.
     */
    private boolean isUserHintCalled = false;
    private boolean ifGetViewNull = false;

    public OnlineFormsHistoryFragment(){

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_onlinehistory;
    }

    @Override
    protected void initVariables(View view){
        // If the fragment has never been visible, only a presenter is created and the full setup
        // waits for setUserVisibleHint. If it was visible and the view is now built, the deferred
        // setup runs here. The swipe-refresh wiring runs in every case.
        if(!isUserHintCalled){
            iOnlineFormsHistoryModelPresenter = new OnlineFormsHistoryModel(this,getActivity());
        }  else if (ifGetViewNull) {
            initialSetUp();
        }
        initializeSwipeRefresh();

        logFlurryEvent(getFlurryEventName());
    }

    /**
     * A fresh presenter replaces any earlier one, and it must exist before setUpProductType, which
     * hands it the product type. Listeners are attached before the spinner adapter is requested,
     * so selection events from the new adapter reach spinnerItemChangeListner.
     */
    private  void initialSetUp(){
        iOnlineFormsHistoryModelPresenter = new OnlineFormsHistoryModel(this,getActivity());
        setUpProductType();
        initializeListners();
        iOnlineFormsHistoryModelPresenter.setSpinnerAdapter();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)  {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible with a view already inflated: the whole setup runs immediately.
        if (isVisibleToUser && getView() != null) {
            isUserHintCalled = true;
            iOnlineFormsHistoryModelPresenter = new OnlineFormsHistoryModel(this,getActivity());
            initialSetUp();

        } else if(isVisibleToUser && getView() == null) {
            // View not created yet; setup runs later from initVariables
            isUserHintCalled = true;
            ifGetViewNull = true;
            iOnlineFormsHistoryModelPresenter = new OnlineFormsHistoryModel(this,getActivity());
        }
         else {
            // Becoming hidden clears only isUserHintCalled. ifGetViewNull keeps its value.
            isUserHintCalled = false;
        }
    }

    private void initializeSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
    }

    /**
     * Re-requests history using the spinner's selected item text as the filter and the current
     * product.
     */
    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            iOnlineFormsHistoryModelPresenter.sendStockOnlinehistoryRequest(historySpinner.getSelectedItem().toString(),productSelected);
        }
    };


    private void initializeListners() {
        historySpinner.setOnItemSelectedListener(spinnerItemChangeListner);
        onlineHistoryTable.setonScrollListener(tableFixHeaderScrollListner);

        // On phones with a toolbar, the product comes from the toolbar's product label. Otherwise,
        // whether on a tablet or with no toolbar, the parent must be an OnlineFormsBaseFragment,
        // or the cast fails.
        if (!PoemsMobileUtils.isTablet(getActivity()) && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                // Any label text is accepted here, whereas setUpProductType keeps only EQ or CFD
                // from the toolbar.
                productSelected = ((TextView) toolbar.findViewById(R.id.toolbarProductIcon)).getText().toString();
            }
        } else {
            productSelected = ((OnlineFormsBaseFragment) getParentFragment()).getCurrentProduct();
        }
    }

    AdapterView.OnItemSelectedListener spinnerItemChangeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The inline progress bar is shown and any old empty view hidden before the request.
            // hideEmptyView or removeProgress hides the bar again when the result arrives.
            progressBar.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            iOnlineFormsHistoryModelPresenter.sendStockOnlinehistoryRequest(historySpinner.getSelectedItem().toString(),productSelected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Pull-to-refresh is allowed only while the table sits at its top. Scrolling up or sideways
     * disables it, while scrolling down or finishing a scroll re-evaluates it through
     * calculatePullToRefresh. onTopReached enables it outright.
     */
    TableFixHeaders.onScrollListener tableFixHeaderScrollListner = new TableFixHeaders.onScrollListener() {
        @Override
        public void onVerticalScrollUp() {
            disablePullToRefresh();
        }

        @Override
        public void onVerticalScrollDown() {
            calculatePullToRefresh();
        }

        @Override
        public void onHorizontalScrollLeft() {
            disablePullToRefresh();
        }

        @Override
        public void onHorizontalScrollRight() {
            disablePullToRefresh();
        }

        @Override
        public void onScrollFinished(int overallXScroll, int overallYScroll) {
            // The re-evaluation is skipped unless isFragmentAvailable reports true.
            if (isFragmentAvailable())
                calculatePullToRefresh();

        }

        @Override
        public void onTopReached() {
            swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onHorizontalSwipeCompleted() {
        }

        @Override
        public void onHorizontalSwipeStarted() {
        }

    };

    /**
     * On phones, the toolbar label is copied only when it is EQ or CFD in any case; other text
     * leaves productSelected as it was. The value is then turned into the presenter's product
     * type. For example, a label of "eq" gives productSelected "eq" and product type "st". A value
     * matching none of EQ, ST or CFD sets no product type at all.
     */
    private void setUpProductType() {
        if (!PoemsMobileUtils.isTablet(getActivity()) && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                TextView productIcon = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
                if (productIcon != null && "EQ".equalsIgnoreCase(productIcon.getText().toString())) {
                    productSelected = productIcon.getText().toString();
                } else if (productIcon != null && "CFD".equalsIgnoreCase(productIcon.getText().toString())) {
                    productSelected = productIcon.getText().toString();
                }
            }
        }
    else {
        productSelected = ((OnlineFormsBaseFragment) getParentFragment()).getCurrentProduct();
    }
        // Equity and ST both map to the "st" product type
        if (productSelected != null && !productSelected.isEmpty() && "EQ".equalsIgnoreCase(productSelected)) {
            iOnlineFormsHistoryModelPresenter.setProductType("ST".toLowerCase());
        } else if(productSelected != null && !productSelected.isEmpty() && "ST".equalsIgnoreCase(productSelected)) {
                iOnlineFormsHistoryModelPresenter.setProductType("ST".toLowerCase());
            } else if(productSelected != null && !productSelected.isEmpty() && "CFD".equalsIgnoreCase(productSelected)) {
            iOnlineFormsHistoryModelPresenter.setProductType("CFD".toLowerCase());
        }
    }


    /**
     * Clears the empty state and any row selection before attaching the new data. A selection made
     * against the old rows therefore cannot carry over.
     */
    @Override
    public void setadapter(MSFCommonHorizontalListAdapter<OnlineHistoryCellData> adapter) {
      hideEmptyView();
        hideIfCancelSelected();
        onlineHistoryTable.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void hideEmptyView() {
        mWdProcessNumberHashMap.clear();
        onlineHistoryTable.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        // A request started by swipe shows the swipe spinner, and other requests show the progress
        // bar. Whichever indicator is active is the one that gets stopped.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpSpinnerAdapter(SpinnerAdapter historyAdapter) {
        historySpinner.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Adds or removes one row from the selection, then refreshes the cancel label. For example,
     * selecting rows 3 and 5 with different third-cell values gives a map size of 2, so the label
     * reads "<cancel text> (2)". Without an adapter the map is left unchanged, but the label is
     * still refreshed.
     */
    @Override
    public void updateAdapterItem(int rowNumber, boolean addItem) {
        if (onlineHistoryTable.getAdapter() != null) {
            List<OnlineHistoryCellData> rowData = ((MSFCommonHorizontalListAdapter<OnlineHistoryCellData>) onlineHistoryTable.getAdapter()).getRow(rowNumber);
            if (addItem) {
                mWdProcessNumberHashMap.put(rowData.get(2).getValue(), rowData);
            } else {
                mWdProcessNumberHashMap.remove(rowData.get(2).getValue());
            }
        }

        if (mWdProcessNumberHashMap.size() > 0) {
            cancelOnlineForms.setVisibility(View.VISIBLE);
        } else {

            cancelOnlineForms.setVisibility(View.GONE);
        }
        // The label is enabled and its count rewritten even when hidden, so removing the last row
        // leaves "(0)" in the hidden label.
        cancelOnlineForms.setEnabled(true);
        cancelOnlineForms.setText(getActivity().getResources().getString(com.brivibex.core.R.string.CANCEL_REQUEST_TEXT) + " (" + mWdProcessNumberHashMap.size() + ")");
    }

    private void hideIfCancelSelected() {
        mWdProcessNumberHashMap.clear();
        cancelOnlineForms.setVisibility(View.GONE);

    }

    @Override
    public void updateEmptyView(String message) {
        // The previous empty view is removed first, so repeated calls do not stack copies in the
        // container. Progress and the row selection are also cleared.
        emptyContainer.removeAllViews();
        removeProgress();
        hideIfCancelSelected();
        emptyContainer.setVisibility(View.VISIBLE);
        onlineHistoryTable.setVisibility(View.GONE);
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The empty view is inflated with its header hidden. Its detailed line always shows the
        // fixed history error string resource.
        View emptyView = inflater.inflate(R.layout.empty_view, emptyContainer, false);
        TextView mDdErrorIcon = (TextView) emptyView.findViewById(R.id.tv_orderstatus_erroricon);
        mDdErrorIcon.setText("w");
        setTextViewTypeFace((TextView)emptyView.findViewById(R.id.tv_orderstatus_erroricon));
        ((TextView) emptyView.findViewById(R.id.tv_detailedMessage_empty_view)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_HISTORYERRORMSG));
        View tvHeader = emptyView.findViewById(R.id.tv_header_empty_view);
        tvHeader.setVisibility(View.GONE);
        emptyContainer.addView(emptyView);

    }

    @Override
    public void removeProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public MSFCommonHorizontalListAdapter<OnlineHistoryCellData> getAdapter() {
        return ((MSFCommonHorizontalListAdapter<OnlineHistoryCellData>) onlineHistoryTable.getAdapter());
    }


    /**
     * With an empty bundle, the two-factor dialog is tried first. When openTwoFaDialog returns
     * false, the password dialog opens at once; otherwise onSuccessDialog opens it after
     * two-factor succeeds.
     */
    @OnClick(R.id.tv_cancelonlinehosity)
    public void cancelStockWidraw() {
        Bundle bundle = new Bundle();
        if (!openTwoFaDialog(bundle))
            openPasswordDialog();
    }

    /**
     * Builds the cancel confirmation dialog. It lists the first cell of each selected row, and it
     * shows a password field only when the presenter asks for one.
     */
    private void openPasswordDialog() {
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView(getActivity(), 0, "", "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, R.layout.withdraw_dialogfragment, new MSFDialog.DialogListener() {
            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... params) {
            }
        });
        // Clearing these window flags lets the password EditText inside the dialog take focus. The
        // soft keyboard is then asked to appear with it.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText password = (EditText) alertDialog.findViewById(R.id.et_withdraw_confirmPassword);
        (alertDialog.findViewById(R.id.tv_withdraw_content)).setVisibility(View.GONE);
        ((TextView) alertDialog.findViewById(R.id.tv_withdraw_title)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CANCELTITLE));
        ((TextView) alertDialog.findViewById(R.id.tv_withdraw_msg)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.OF_CANCELMESSAGE));
        final ScrollView container = (ScrollView) alertDialog.findViewById(R.id.conatiner_onlineCancel);
        container.setVisibility(View.VISIBLE);
        final TextView confirmButton = (TextView) alertDialog.findViewById(R.id.btn_withdraw_confirm);
        confirmButton.setText(getResources().getString(com.brivibex.core.R.string.CONFIRM));
        confirmButton.setEnabled(false);
        LinearLayout layout = (LinearLayout) alertDialog.findViewById(R.id.container_cancelCondition);

        // Copy of the selection taken at the moment the dialog opens. The map is new but the row
        // lists are shared.
        final HashMap<String, List<OnlineHistoryCellData>> chosen = new HashMap<>(mWdProcessNumberHashMap);
        int i = 0;
        // Each selected row adds one line, and i counts the lines so far. With five selections,
        // setHeighet is called with i from 0 to 4: the first four calls keep the list wrapping,
        // and the fifth fixes its height.
        for(String orderNumber : mWdProcessNumberHashMap.keySet()){
            View conditionView = LayoutInflater.from(getActivity()).inflate(R.layout.item_onlineformshistory, layout, false);
            ((TextView) conditionView.findViewById(R.id.tv_conditions)).setText(mWdProcessNumberHashMap.get(orderNumber).get(0).getValue());
            layout.addView(conditionView);
            setHeighet(container, i);
            i++;
        }
        // If isPasswordRequired throws, the error is only logged. The confirm button then stays
        // disabled from the earlier setEnabled(false), and nothing here re-enables it.
        try {
                if (iOnlineFormsHistoryModelPresenter.isPasswordRequired()) {
                    password.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(false);
                    confirmButton.setAlpha(0.25f);
                    // From here on, the button becomes usable only once the field holds text.
                    textWatcher(password, confirmButton);
                } else {
                    confirmButton.setEnabled(true);
                    password.setVisibility(View.GONE);
                }
        }
        catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field is hidden, the presenter receives null rather than an empty
                // string.
                String enteredPassword = null;
                if (password.getVisibility() == View.VISIBLE) {
                    enteredPassword = password.getText().toString();
                }
                // The rows the dialog lists, even if a refresh has cleared the selection since.
                iOnlineFormsHistoryModelPresenter.sendCancelRequest(chosen,enteredPassword);
                hideKeyBoad(password);
                alertDialog.dismiss();
            }
        });
        Button cancelButton = (Button) alertDialog.findViewById(R.id.bt_withdraw_cancel);
        cancelButton.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.CANCEL_ACTION_HISTORY));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoad(password);
                alertDialog.dismiss();
            }
        });

    }

    // Wraps the list for up to four rows, otherwise caps the height
    private void setHeighet(ScrollView container, int i) {
        if(i < 4){
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params);

        }
        else {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // This height is in raw pixels, not dp, so the capped list looks taller or shorter
            // depending on screen density.
            params.height = 250;
            container.setLayoutParams(params);

        }

    }


    @Override
    public void sendHistoryInfoRequest() {

        // Sends nothing until a product is known. Any visible cancel label is hidden, while the
        // selection map itself is cleared later by setadapter or updateEmptyView.
        if (productSelected != null && !productSelected.isEmpty()) {
            iOnlineFormsHistoryModelPresenter.sendStockOnlinehistoryRequest(historySpinner.getSelectedItem().toString(),productSelected);
            cancelOnlineForms.setText("");
            cancelOnlineForms.setVisibility(View.GONE);
        }
    }
    private void disablePullToRefresh(){
        swipeRefreshLayout.setEnabled(false);
    }
    /**
     * When the adapter's getLastPos is 1 or more, refresh is disabled. Otherwise it is enabled if
     * the table's top edge is at or below its parent's top (getTop >= 0).
     */
    private void calculatePullToRefresh(){
        if(((MSFCommonHorizontalListAdapter)onlineHistoryTable.getAdapter()).getLastPos() >= 1)
            disablePullToRefresh();
        else if(onlineHistoryTable.getTop() >= 0){
            pullToRefreshEnable();
        }
    }

    /**
     * Only changes state when refresh is currently disabled.
     */
    public void pullToRefreshEnable() {
        if(!swipeRefreshLayout.isEnabled())
            swipeRefreshLayout.setEnabled(true);
    }


    /**
     * A null field is skipped. The keyboard is hidden using the field's window token, so the field
     * must still be attached.
     */
    private void hideKeyBoad(EditText editText){
        if(editText != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    private void textWatcher(EditText passwordField, final TextView confirmButton) {
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as entered, including spaces. An enabled button is
                // fully opaque and orange, and a disabled one is faded and uses the header blue
                // colour.
                if (!s.toString().equalsIgnoreCase("")) {
                    confirmButton.setEnabled(true);
                    confirmButton.setAlpha(1.0f);
                    confirmButton.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setAlpha(0.25f);
                    confirmButton.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorHeaderLabelBlueColor));
                }
            }
        });
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void startRepeatingTask() {
    }

    @Override
    public void stopRepeatTask() {
    }

    @Override
    public void updateCancelSuccessRequest(String result) {
        // Shows the presenter's result text as a toast.
        MSFToast.showToast(getActivity(), result);
    }
    @Override
    public void showProgress() {
        // The activity-wide loader is used only when no swipe refresh is running, so two
        // indicators never show together. The host activity must be a CommonActivity.
        if (!swipeRefreshLayout.isRefreshing() && isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress: it stops the swipe spinner if one is running, otherwise it hides
        // the activity loader. Both paths are guarded by isFragmentAvailable.
        if (swipeRefreshLayout.isRefreshing() && isFragmentAvailable())
            swipeRefreshLayout.setRefreshing(false);
        else if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    /**
     * Registers this fragment as the parent's edit listener, so the parent can call it back
     * through IEditListener. It does nothing when there is no parent fragment.
     */
    public void updateEditPriceAlertList() {
        if (getParentFragment() != null) {
            ((OnlineFormsBaseFragment) getParentFragment()).setiEditListener(this);
        }
    }

    @Override
    public void isRefreshHistory(boolean isRefresh) {
        // Only phones re-request history here.
        if(!PoemsMobileUtils.isTablet(getActivity())) {
            iOnlineFormsHistoryModelPresenter.sendStockOnlinehistoryRequest(historySpinner.getSelectedItem().toString(),productSelected);
        }
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle bundle) {
        // A successful two-factor check continues to the same confirmation dialog used when
        // two-factor is not needed.
        openPasswordDialog();
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ONLINE_FORMS_HISTORY);
    }
    /**
     * Stays false until remainEnglishforJP is called, and is reported through
     * isEnglishRequireFoJP.
     */
    private boolean isEnglishRequired = false;

    public void remainEnglishforJP(){
        isEnglishRequired = true;
    }

    @Override
    public boolean isEnglishRequireFoJP() {
        return isEnglishRequired;
    }

    /**
     * Always requests a font change for this screen.
     */
    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

}

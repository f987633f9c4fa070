/*
 * Shows the user's order alerts in a list, lets the user filter it by typed text, and opens order
 * details, charts or trade screens from the list. initVariables runs with the bound layout. It
 * creates the OrderAlertsModel presenter, shows the disclaimer bar and the loading bar only for
 * live accounts, then styles the views and attaches the list and refresh listeners. List requests
 * go to the presenter when the tab becomes visible, on pull-to-refresh and on refresh callbacks.
 * The presenter answers through setOrderListAdapter, updateEmptyView or updateAlertCount. A tap on
 * an item opens order details, and a long press opens a context menu dialog whose choice comes
 * back through dataPassDataBackToFragment.
 */
package common.features.alerts.pricealerts.orderalerts;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.orderalertlist.OrderAlert;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.accountalerts.AccountAlertFragment;
import common.features.alerts.pricealerts.disclaimer.AlertDisclaimerFragment;
import common.features.alerts.pricealerts.pricealerts.alertcontextmenu.AlertContextMenuDialog;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.commonviews.CommonFragment;
import common.features.orderdetails.OrderDetailsFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.PoemsUtils;

/**
 * Acts as the presenter's view, as the listener for the alert context menu dialog, and as the edit
 * listener of the parent alerts fragment.
 */
public class OrderAlertsFragment extends CommonFragment implements IOrderAlertsViewPresenter, AlertContextMenuDialog.AlertDialogListener, AlertsBasefragment.IEditListener {
    /**
     * The view fields below are assigned by the view binder and set to null again when it unbinds.
     */
    @BindView(R.id.ed_alert_filteralert)
    EditText filterAlert;
    @BindView(R.id.tv_filter)
    TextView filterIcon;
    @BindView(R.id.list_orderalertList)
    ListView orderAlertListView;
    @BindView(R.id.rl_alert_emptyview)
    RelativeLayout emptyContainer;
    @BindView(R.id.swipeRefresh_orderalerts_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.conatiner_search)
    RelativeLayout containerSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_alert_detail_disclaimer)
    TextView txtDisclaimer;
    /**
     * Created in initVariables. The visibility, refresh, filter and toolbar search callbacks all
     * call it, so they depend on initVariables having run first.
     */
    private IOrderAlertsModelPresenter iOrderAlertsModelPresenter = null;
    /**
     * Kept so setTextWatcher can remove the previous watcher before it adds a new one. Without
     * this, each resume would add another watcher and run the filter once per watcher.
     */
    private TextWatcher filterTextWatcher = null;

    View.OnClickListener onDisclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            moveToDisclaimer();
        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_orderalerts;
    }

    @Override
    protected void initVariables(View view) {

        // For accounts that are not live the bottom bar is hidden, and the disclaimer listener is
        // never attached, so the disclaimer can only be opened on a live account.
        if(!PoemsUtils.isLiveAccount(getActivity())){
            llBottom.setVisibility(View.GONE);
        }else{
            llBottom.setVisibility(View.VISIBLE);
            txtDisclaimer.setOnClickListener(onDisclaimerClickListener);
        }


        iOrderAlertsModelPresenter = new OrderAlertsModel(this, getActivity());
        // The loading bar is shown only for live accounts. It is hidden later by hideProgressBar,
        // when the presenter delivers either an adapter or an empty message.
        if(PoemsUtils.isLiveAccount(getActivity())){
            progressBar.setVisibility(View.VISIBLE);
        }
        setUpUi();
        initializeListner();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible to the user, a fresh alert list is requested instead
        // of reusing the last result.
        if (isVisibleToUser) {
            iOrderAlertsModelPresenter.sendOrderAlertListRequest();
        }
    }

    private void initializeListner() {
        orderAlertListView.setOnItemClickListener(orderAlertClickListner);
        orderAlertListView.setOnItemLongClickListener(OrderAlertLongClickListner);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
        orderAlertListView.setOnScrollListener(scrollListner);
    }

    private void setUpUi() {
        // The single character is displayed through setTextViewTypeFace; the empty view's icon
        // uses the same pattern.
        filterIcon.setText("o");
        setTextViewTypeFace(filterIcon);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        // On tablets the search box inside the fragment is hidden. Filtering then arrives from the
        // toolbar search through toolbarSearchRightafterTextChanged.
        if(PoemsMobileUtils.isTablet(getContext())){
            containerSearch.setVisibility(View.GONE);
        }
    }

    private void moveToDisclaimer(){
        Fragment fragmentTobeAdded = new AlertDisclaimerFragment();
        addFragment(fragmentTobeAdded, true, false);
    }

    @Override
    public String clearSearch() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            return ((MainTabletAcivity) getActivity()).getSearchRight();
        } else {
            return "";
        }
    }

    @Override
    public void onFragmentResume() {
        // The filter watcher is set up again on every resume; setTextWatcher makes sure only one
        // watcher stays attached.
        setTextWatcher();
    }


    @Override
    public void onFragmentPause() {
        // Re-enables the list in case a tap disabled it and the delayed re-enable has not run yet.
        orderAlertListView.setEnabled(true);
    }

    @Override
    public void setOrderListAdapter(MSFCommonAdapter msfCommonAdapter) {
        // Switches from the empty state to the list. The inflated empty view is removed so it is
        // not shown again when the list later becomes empty.
        orderAlertListView.setVisibility(View.VISIBLE);
        emptyContainer.removeAllViews();
        emptyContainer.setVisibility(View.GONE);
        orderAlertListView.setAdapter(msfCommonAdapter);
        msfCommonAdapter.notifyDataSetChanged();
        hideProgressBar();
    }

    /**
     * Only one indicator is cleared per call. If a pull-to-refresh is running, only its spinner
     * stops. Otherwise the loading bar is hidden. For example, on the first load of a live
     * account, refreshing is false, so the loading bar shown in initVariables is hidden.
     */
    private void hideProgressBar() {
        if (swipeRefreshLayout.isRefreshing())
        {
            swipeRefreshLayout.setRefreshing(false);
        } else
            progressBar.setVisibility(View.GONE);
    }


    @Override
    public void updateEmptyView(String message) {
        hideProgressBar();
        // The null checks make the call skip any view that the unbinder has already cleared.
        if (orderAlertListView != null)
            orderAlertListView.setVisibility(View.GONE);
        if (emptyContainer != null) {
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            // The empty layout is inflated without attaching it, filled with the icon, the header
            // message and the fixed detail text, then added; removeAllViews above keeps only one
            // copy in the container.
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View orderView = inflater.inflate(R.layout.empty_view, emptyContainer, false);
            ((TextView) orderView.findViewById(R.id.tv_orderstatus_erroricon)).setText("y");
            setTextViewTypeFace((TextView)orderView.findViewById(R.id.tv_orderstatus_erroricon));
            ((TextView) orderView.findViewById(R.id.tv_header_empty_view)).setText(message);
            ((TextView) orderView.findViewById(R.id.tv_detailedMessage_empty_view)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ORDER_EMPTY_MSG));
            emptyContainer.addView(orderView);
        }
    }

    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh asks the parent for new alert counts when there is a parent, which is cast
            // to AlertsBasefragment. It then asks the presenter for the list and, on tablets,
            // resets the toolbar search.
            clearSearch();
            if(getParentFragment()!=null)
                ((AlertsBasefragment) getParentFragment()).sendAlertCountRefreshRequest();
            iOrderAlertsModelPresenter.sendOrderAlertListRequest();
            if(PoemsMobileUtils.isTablet(getActivity())){
                ((MainTabletAcivity)getActivity()).setSearchRight();
            }
        }
    };

    private void setTextWatcher() {
        // Removing the old watcher first keeps exactly one watcher on the filter box.
        if (filterTextWatcher != null) {
            filterAlert.removeTextChangedListener(filterTextWatcher);
        }
        filterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the whole current text to the presenter on each edit. An empty string is
                // passed as well, for example after isUnreadAlerts clears the box.
                iOrderAlertsModelPresenter.FilterOrderAlertList(s.toString());
            }
        };
        filterAlert.addTextChangedListener(filterTextWatcher);
    }

    // Re-enables the list after a short delay so a double tap does not open the details twice.
    private void handleDoubleTab() {
        // The Handler is created on the thread that handles the item tap, so the delayed re-enable
        // runs on that same thread about 2000 ms later.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                orderAlertListView.setEnabled(true);
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    private AdapterView.OnItemClickListener orderAlertClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            clearSearch();
            // The list is disabled before details open, so a second quick tap is ignored until
            // handleDoubleTab, onPause or onFragmentPause enables it again.
            orderAlertListView.setEnabled(false);
            handleDoubleTab();
            OrderAlert orderAlert = (OrderAlert) parent.getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            // The bundle keys do not match the values: "OrderStatus" holds the order number and
            // "All" holds the product icon.
            bundle.putString("OrderStatus", orderAlert.getOrderNo());
            bundle.putString("counterID", orderAlert.getCounterID());
            bundle.putString("All", orderAlert.getProductIcon());
            bundle.putString("counter_name", orderAlert.getCounterName());
            bundle.putString("counter_type", orderAlert.getProduct());
            bundle.putString("isAgreed",getActivity().getResources().getString(R.string.true_value));
            orderDetailsFragment.setArguments(bundle);
            addFragment(orderDetailsFragment, true, false);
            if(PoemsMobileUtils.isTablet(getActivity())){
                ((MainTabletAcivity)getActivity()).setSearchRight();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        orderAlertListView.setEnabled(true);
    }

    private android.widget.AdapterView.OnItemLongClickListener OrderAlertLongClickListner = new android.widget.AdapterView.OnItemLongClickListener() {
        // The tapped alert is turned into JSON with Gson under "Order Details" and shown in a
        // dialog owned by the child fragment manager. Returning true consumes the long press, so
        // no item click follows it.
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            OrderAlert orderAlert = (OrderAlert) parent.getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            FragmentManager fm = getChildFragmentManager();
            AlertContextMenuDialog contextMenuDialog = new AlertContextMenuDialog();
            String json = gson.toJson(orderAlert);
            bundle.putString("Order Details", json);
            contextMenuDialog.setArguments(bundle);
            contextMenuDialog.show(fm, "CONTEXT_FG");
            return true;
        }
    };
    @Override
    public void dataPassDataBackToFragment(String action, Bundle bundle) {
        clearSearch();
        // The action is compared, ignoring case, with the TRADE string resource; "Context_menu"
        // opens the chart. Note the argument order: the trade call passes counter_type before
        // counter_name, while the chart call passes counter_name before counter_type, matching its
        // counterName, product parameters.
        if (getActivity().getResources().getString(com.brivibex.core.R.string.TRADE).equalsIgnoreCase(action)) {
            moveToTradeFragment(bundle.getString("counterID"), bundle.getString("counter_type"), bundle.getString("counter_name"), null,null,-1, false,true,null);
        } else if ("Context_menu".equalsIgnoreCase(action)) {
            moveToChartFragment(bundle.getString("counterID"), bundle.getString("counter_name"), bundle.getString("counter_type"), bundle.getString("SG"), bundle.getString("*"), bundle.getString("All"));
        }
    }

    /**
     * Packs the counter's values into a full-screen ChartInputData and hands it to
     * ChartInputValidaterRequest, with this fragment and the activity, to run the request.
     */
    public void moveToChartFragment(String counterID, String counterName, String product, String SG, String isinAsterisk, String src) {

        ChartInputData data = new ChartInputData();
        data.setReceivedCounterId(counterID);
        data.setReceivedProductType(product);
        data.setReceivedProductName(counterName);
        data.setReceivedMarket(SG);
        data.setFullScreen(true);
        data.setReceivedDelayIndicator(isinAsterisk);
        data.setReceivedProductIcon(src);
        ChartInputValidaterRequest chartInputValidaterRequest = new ChartInputValidaterRequest(this, getActivity(),data);
        chartInputValidaterRequest.request();

    }

    // Pull-to-refresh is only allowed while the list is scrolled to the very top.
    AbsListView.OnScrollListener scrollListner = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The refresh gesture is enabled only if the first row is the first item and its top
            // is not above the list's top. Examples: a top of -12 px means the list is partly
            // scrolled, so refresh is disabled; a top of 0 enables it. An empty list counts as top
            // 0, so refresh stays enabled.
            int topRowVerticalPosition =
                    (orderAlertListView == null || orderAlertListView.getChildCount() == 0) ?
                            0 : orderAlertListView.getChildAt(0).getTop();
            swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
        }
    };

    @Override
    public void isUnreadAlerts(boolean isUnreadAlerts) {
        // Clearing the text fires the filter watcher with an empty string, so the presenter
        // filters again with no filter text.
        filterAlert.getText().clear();
    }

    @Override
    public void isRefreshAlerts(boolean isRefreshAlert) {
        // Only live accounts request the list on a refresh callback, which matches the loading bar
        // rule in initVariables.
        if(PoemsUtils.isLiveAccount(getActivity())){
            iOrderAlertsModelPresenter.sendOrderAlertListRequest();
        }
    }

    public void updateEditPriceAlertList()
    {
        // Registers this fragment as the parent's edit listener; the parent must be an
        // AlertsBasefragment.
        if(getParentFragment()!=null)
            ((AlertsBasefragment)getParentFragment()).setiEditListener(this);
    }

    @Override
    public void updateAlertCount(AlertCountResponse alertCountResponse) {
        // Forwards only the order count from the response to the parent, when there is a parent.
        if(getParentFragment()!=null)
            ((AlertsBasefragment) getParentFragment()).updateOrderAlertCount(alertCountResponse.getOrder());
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ORDER_ALERTS);
    }

    @Override
    public void toolbarSearchRightOnTextChanged(CharSequence s, int start, int before, int count) {
        super.toolbarSearchRightOnTextChanged(s, start, before, count);
    }

    @Override
    public void toolbarSearchRightBeforeTextChanged(CharSequence s, int start, int count, int after) {
        super.toolbarSearchRightBeforeTextChanged(s, start, count, after);
    }

    @Override
    public void toolbarSearchRightafterTextChanged(Editable s) {
        super.toolbarSearchRightafterTextChanged(s);
        // On tablets the toolbar search text feeds the same presenter filter as the in-page filter
        // box does on phones.
        iOrderAlertsModelPresenter.FilterOrderAlertList(s.toString());
    }

    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> parent, View view, int position, long rowid) {
        // Searches this fragment's manager for the first AccountAlertFragment. It passes that
        // fragment the selected spinner item's text and position, then stops. If no such fragment
        // exists, nothing happens.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        if (fragmentList != null) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof AccountAlertFragment) {
                    AccountAlertFragment accountAlertFragment = (AccountAlertFragment) fragment;
                    String alertoption = parent.getAdapter().getItem(position).toString();
                    accountAlertFragment.sendRequest(alertoption, position);
                    break;
                }
            }
        }
    }

    @Override
    public void moveToTrade(Bundle bundle) {

    }

    @Override
    public void selectedAssetType(Bundle bundle) {

    }

    @Override
    public void passCountersForTab(CounterList counters) {

    }

    @Override
    public void editPriceList(boolean isEdit) {

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

}

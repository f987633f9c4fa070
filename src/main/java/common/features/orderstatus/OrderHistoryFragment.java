/*
 * Shows a table of past orders for a chosen date and hands requests, sorting, filtering and column
 * changes to an OrderHistoryModel presenter. The presenter calls back into this view to fill the
 * date chooser, show the table or an empty message, and toggle progress. On a phone the date comes
 * from the fragment's own spinner. On a tablet it comes from the activity's toolbar spinner, and
 * the fragment keeps the chosen date and position itself. The table's scroll callbacks decide when
 * pull-to-refresh is allowed. The parent OrderStatusFragment exchanges search, sort and toolbar
 * events with this fragment.
 */
package common.features.orderstatus;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.adapter.OrderHistoryHorizontalScrollAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import tablet.MainTabletAcivity;

public class OrderHistoryFragment extends CommonFragment implements IOrderHistoryViewPresenter, OrderStatusFragment.ISearchFilterListener, OrderStatusContextMenuDialog.OrderStatusDialogListener {

    @BindView(R.id.lvHorizontalOrderList)
    TableFixHeaders tableFixHeaders;
    @BindView(R.id.swipeRefresh_orderhistory_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initVariables. setUserVisibleHint only touches it once getView() is non-null, so
     * a visibility change before the view exists does not reach it.
     */
    private IOrderHistoryModelPresenter mOrderHistoryModelPresenter;
    @BindView(R.id.spinner_OrderHistoryBasedOn)
    AppCompatSpinner dateHistorySpinner;
    @BindView(R.id.container_emptyview)
    RelativeLayout emptyContainer;
    /**
     * Click count from the last sortOrderStatus call, reported back through getGroupBy. It stays 0
     * until a sort is made.
     */
    private int groupBy = 0;
    /**
     * Action string from the last sortOrderStatus call. It stays null until a sort is made.
     */
    private String groupValue;
    /**
     * Records that the fragment was shown before initVariables ran, so initVariables can still
     * send the tablet date request.
     */
    private boolean isUserHintCalled = false;
    /**
     * Label of the selected date. The phone spinner listener, toolBarFirstSpinnerClicked and
     * sendSelectedDate set it. Refresh, swipe refresh and the tablet's empty message read it.
     */
    private String mCurrentDate;
    /**
     * Tablet-only position of the selected date. refresh reuses it; on a phone the spinner
     * supplies the position instead.
     */
    private int tabDateSelectedPos;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_orderhistory;
    }

    @Override
    protected void initVariables(View view) {
        // A phone asks for the date list as soon as the view is set up. A tablet waits until the
        // fragment becomes visible, in setUserVisibleHint, or asks here if it was already visible.
        mOrderHistoryModelPresenter = new OrderHistoryModel(this,
                getActivity());
        if (!PoemsMobileUtils.isTablet(getActivity()) || isUserHintCalled)
            mOrderHistoryModelPresenter.sendPastOrderDatesRequest();
        // The swipe listener reloads the current date, and the scroll listener turns swipe refresh
        // on and off as the table moves.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        logFlurryEvent(getFlurryEventName());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Three cases: visible with a view means flag it and, on a tablet, request dates now;
        // visible before the view exists means only flag it for initVariables; hidden clears the
        // flag.
        if (isVisibleToUser && getView() != null) {
            isUserHintCalled = true;
            if (PoemsMobileUtils.isTablet(getActivity()))
                mOrderHistoryModelPresenter.sendPastOrderDatesRequest();
        } else if (isVisibleToUser && (getView() == null)) {
            isUserHintCalled = true;
        } else {
            isUserHintCalled = false;
        }
    }

    /**
     * UpdateSearchFilter
     */
    public void updateSearchFileter() {
        if (getParentFragment() != null) {
            ((OrderStatusFragment) getParentFragment()).setmSearchFilterListener(this);
        }
    }

    @Override
    public void onFragmentResume() {
        getActivity().getWindow().setSoftInputMode(32);
    }

    @Override
    public void onFragmentPause() {
        getActivity().getWindow().setSoftInputMode(39);
    }

    @Override
    public void updateTodaysOrderList(OrderHistoryHorizontalScrollAdapter orderHistoryHorizontalScrollAdapter) {
        // Any row at all shows the table. The presenter then re-sorts with an empty action,
        // ascending, and click count 1.
        if (orderHistoryHorizontalScrollAdapter.getRowCount() >= 1) {
            removeEmptyView();
            tableFixHeaders.setAdapter(orderHistoryHorizontalScrollAdapter);
            orderHistoryHorizontalScrollAdapter.notifyDataSetChanged();
            mOrderHistoryModelPresenter.sortBasedOnMenuSelection("", true, 1);
        } else {
            // The phone's message names the spinner's current item. A tablet hides that spinner,
            // so its message uses mCurrentDate instead.
            if (!PoemsMobileUtils.isTablet(getActivity()))
                updateEmptyOrderView(getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_NOTHINGFOR)
                        + " (" + dateHistorySpinner.getSelectedItem().toString() + ") Orders", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TODAYORDERMSG));
            else
                updateEmptyOrderView(getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_NOTHINGFOR)
                        + " (" + mCurrentDate + ") Orders", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TODAYORDERMSG));
        }
    }

    @Override
    public void removeEmptyView() {
        emptyContainer.setVisibility(View.GONE);
        tableFixHeaders.setVisibility(View.VISIBLE);
    }

    @Override
    public TableFixHeaders getTableFixHeader() {
        return tableFixHeaders;
    }

    /**
     * UpdateEmptyOrderView
     */
    private void updateEmptyOrderView(String headermessg, String detailedMessage) {
        tableFixHeaders.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated empty-state calls from stacking several inflated views.
        emptyContainer.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so it gets the container's layout params and is then added
        // exactly once.
        View view = layoutInflater.inflate(R.layout.empty_view, emptyContainer, false);
        emptyContainer.addView(view);
        ((TextView) view.findViewById(R.id.tv_orderstatus_erroricon)).setText("y");
        setTextViewTypeFace((TextView) view.findViewById(R.id.tv_orderstatus_erroricon));
        ((TextView) view.findViewById(R.id.tv_header_empty_view)).setText(headermessg);
        ((TextView) view.findViewById(R.id.tv_detailedMessage_empty_view)).setText(detailedMessage);
    }

    @Override
    public void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter, ArrayList<String> dateList) {
        // On a tablet the dates go to the activity's toolbar spinner, whose selections come back
        // through toolBarFirstSpinnerClicked, and the fragment's own spinner is hidden.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            dateHistorySpinner.setAdapter(spinnerAdapter);
            dateHistorySpinner.setOnItemSelectedListener(spinnerdateHistorySelection);
        } else {
            ((MainTabletAcivity) getActivity()).setSpinnerFirst(spinnerAdapter);
            dateHistorySpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateEmptyView(String headerText, String detailText) {
        updateEmptyOrderView(headerText, detailText);
    }

    @Override
    public FragmentManager getchildManager() {
        return getChildFragmentManager();
    }

    private void sendRequestBasedOnDateSelection(String date, int pos) {
        // Columns are updated before each date request. The false flag here differs from refresh,
        // which passes true.
        mOrderHistoryModelPresenter.updateColumns();
        mOrderHistoryModelPresenter.sendPastOrderHistoryRequest(date, pos, false);
    }

    @Override
    public void showProgress() {
        // While the swipe indicator is spinning, the full-screen loader is not shown as well.
        // hideProgress stops whichever of the two is active.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        else
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void sortOrderStatus(String action, boolean isAscSort, int clickCount) {
        // Stored so getGroupBy and getGroupValue return the most recent sort choice to callers.
        groupBy = clickCount;
        groupValue = action;
        mOrderHistoryModelPresenter.sortBasedOnMenuSelection(action, isAscSort, clickCount);
    }

    @Override
    public int getGroupBy() {
        return groupBy;
    }

    @Override
    public String getGroupValue() {
        return groupValue;
    }

    @Override
    public void filterOrderstatus(String searchText) {
        mOrderHistoryModelPresenter.setFilterOrderHistory(searchText);
    }

    @Override
    public void updateColumsS(LinkedHashMap columnMap) {
        mOrderHistoryModelPresenter.updateColumnMap(columnMap);
    }

    private void disablePullToRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Swipe refresh is allowed only near the top. For example, a last position of 3 disables it,
     * while a last position of 0 with a table top of 0 or more enables it. With no adapter yet,
     * nothing changes.
     */
    private void calculatePullToRefresh() {
        if (tableFixHeaders != null && tableFixHeaders.getAdapter() != null) {
            int lastPos = ((OrderHistoryHorizontalScrollAdapter) (tableFixHeaders.getAdapter())).getLastPos();
            if (lastPos >= 1)
                disablePullToRefresh();
            else {
                if (tableFixHeaders.getTop() >= 0)
                    pullToRefreshEnable();
            }
        }
    }

    public void pullToRefreshEnable() {
        if (!swipeRefreshLayout.isEnabled())
            swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Upward or sideways scrolling disables swipe refresh. A downward scroll or a finished scroll
     * re-checks the position, and reaching the top enables it directly.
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
        public void onHorizontalSwipeStarted() {

        }

        @Override
        public void onHorizontalSwipeCompleted() {

        }

        @Override
        public void onScrollFinished(int horizontalpos, int verticalpos) {
            calculatePullToRefresh();
        }

        @Override
        public void onTopReached() {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(true);
        }
    };

    @Override
    public void dataPassDataBackToFragment(String action, Bundle data) {
        // The trade, alert-edit and chart actions each need a data bundle and are otherwise
        // ignored. CONTEXTMENU needs none and reloads the date list.
        if (getActivity().getResources().getString(com.brivibex.core.R.string.TRADE).equalsIgnoreCase(action) && (data != null)) {
            moveToTradeFragment(data.getString("counterID"), data.getString("counter_type"), data.getString("counter_name"), null, null, -1, false, true, null);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_EDIT).equalsIgnoreCase(action) && data != null) {
            PriceListListUpdateFragment priceListListUpdateFragment = new PriceListListUpdateFragment();
            priceListListUpdateFragment.setArguments(data);
            addFragment(priceListListUpdateFragment, true, false);
        } else if ("Chart".equalsIgnoreCase(action) && data != null) {
            // The market is fixed to "SGD". The delay indicator and product icon are read from the
            // bundle keys "*" and "All".
            moveToChartFragment(data.getString("counterID"), data.getString("counter_type"), data.getString("counter_name"), "SGD", data.getString("*"), data.getString("All"));
        } else if ("CONTEXTMENU".equalsIgnoreCase(action)) {
            mOrderHistoryModelPresenter.sendPastOrderDatesRequest();
        }
    }

    /**
     * MovetoChartfragment
     */
    public void moveToChartFragment(String receivedCounterId, String receivedCounterType, String receivedCounterDescription, String
            receivedMArket, String receivedDelayIndicator, String receivedProductIcon) {
        // Builds full-screen chart input from the counter details and passes it to
        // ChartInputValidaterRequest, which issues the request with this fragment as its owner.
        ChartInputData chartInputData = new ChartInputData();
        chartInputData.setReceivedCounterId(receivedCounterId);
        chartInputData.setReceivedProductType(receivedCounterType);
        chartInputData.setReceivedProductName(receivedCounterDescription);
        chartInputData.setReceivedMarket(receivedMArket);
        chartInputData.setFullScreen(true);
        chartInputData.setReceivedDelayIndicator(receivedDelayIndicator);
        chartInputData.setReceivedProductIcon(receivedProductIcon);
        ChartInputValidaterRequest chartInputValidaterRequest = new ChartInputValidaterRequest(this, getActivity(), chartInputData);
        chartInputValidaterRequest.request();
    }

    AdapterView.OnItemSelectedListener spinnerdateHistorySelection = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The selected item is read back from the spinner rather than from parent, and is cast
            // to String, so spinner items must be strings.
            mCurrentDate = (String) dateHistorySpinner.getSelectedItem();
            sendRequestBasedOnDateSelection(mCurrentDate, position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void refresh() {
        // A phone refreshes using the spinner's current item and position. A tablet, or a phone
        // whose spinner is null, uses the stored mCurrentDate and tabDateSelectedPos.
        if (!PoemsMobileUtils.isTablet(getActivity()) && dateHistorySpinner != null) {
            mOrderHistoryModelPresenter.sendPastOrderHistoryRequest(dateHistorySpinner.getSelectedItem().toString(), dateHistorySpinner.getSelectedItemPosition(), true);
        } else {
            mOrderHistoryModelPresenter.sendPastOrderHistoryRequest(mCurrentDate, tabDateSelectedPos, true);
        }
    }


    @Override
    public void startRepeatTask() {

    }

    @Override
    public void stopRepeatingTask() {

    }

    @Override
    public String getFilterValue() {
        OrderStatusFragment parentFragment = ((OrderStatusFragment) getParentFragment());
        // Returns the parent's filter text only when the parent exists and that text is non-empty;
        // otherwise it returns "".
        if (parentFragment != null && !"".equalsIgnoreCase(parentFragment.isFilterEnabled())) {
            return parentFragment.isFilterEnabled();
        }
        return "";
    }

    @Override
    public boolean getIsPasswordRequired() {
        return mOrderHistoryModelPresenter.isPasswordRequired();
    }


    @Override
    public void stopRepeatTask() {
        stopRepeatingTask();
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ORDER_HISTORY);
    }

    @Override
    public void toolbarSwitchLeftClicked(View v) {
        // Each toolbar handler runs the base behaviour and then forwards the event to the parent,
        // which must be an OrderStatusFragment for the cast to succeed.
        super.toolbarSwitchLeftClicked(v);
        ((OrderStatusFragment) getParentFragment()).toolbarSwitchLeftClicked(v);
    }

    @Override
    public void toolbarSwitchRightClicked(View v) {
        super.toolbarSwitchRightClicked(v);
        ((OrderStatusFragment) getParentFragment()).toolbarSwitchRightClicked(v);
    }

    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> parent, View view, int position, long id) {
        super.toolBarFirstSpinnerClicked(parent, view, position, id);
        // The request uses the adapter item directly, so storing mCurrentDate and the position
        // afterwards does not affect it. The stored values are used by later refreshes.
        sendRequestBasedOnDateSelection(parent.getAdapter().getItem(position).toString(), position);
        mCurrentDate = parent.getAdapter().getItem(position).toString();
        tabDateSelectedPos = position;
    }

    /**
     * The chosen sort label is passed to the parent as its sort action, and the parent cast has
     * the same requirement as above.
     */
    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> parent, View view, int position, long id) {
        ((OrderStatusFragment) getParentFragment()).setSortAction(parent.getAdapter().getItem(position).toString());
    }

    /**
     * Assumes the host activity is a MainTabletAcivity. It updates that activity's order-filter
     * visibility and clears its toolbar search.
     */
    @Override
    public void toolbarOrderSearchClicked(View v) {
        ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERORDERSTATUS));
        ((MainTabletAcivity) getActivity()).clearToolBarSearch();

    }

    @Override
    public void toolbarSearchRightafterTextChanged(Editable s) {
        super.toolbarSearchRightafterTextChanged(s);
        ((OrderStatusFragment) getParentFragment()).sendFilterText(s.toString());
    }


    /**
     * Same request path as a tablet toolbar selection, with the date and position supplied by the
     * caller.
     */
    @Override
    public void sendSelectedDate(String currentDate, int pos) {
        sendRequestBasedOnDateSelection(currentDate, pos);
        mCurrentDate = currentDate;
        tabDateSelectedPos = pos;
    }

    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Swipe refresh reloads mCurrentDate with position 0 and the false flag, unlike
            // refresh, which passes the stored position and true.
            mOrderHistoryModelPresenter.sendPastOrderHistoryRequest(mCurrentDate, 0, false);
        }
    };
}

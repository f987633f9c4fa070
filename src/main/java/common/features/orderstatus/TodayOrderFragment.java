/*
 * Shows today's order list in a scrollable fixed-header table, or an empty-state panel when the
 * list has no rows. The list is refreshed by pull-to-refresh, by a repeating ten-second timer, by
 * refresh() and after context-menu actions. initVariables builds the TodaysOrderStatusModel and
 * issues the first request, and the model answers through the IOrderStatusViewPresenter callbacks
 * here, such as updateTodaysOrderList, updateEmptyView and the progress methods. Scroll callbacks
 * from the table turn the swipe gesture off while the table is scrolled and back on at the top.
 * Sort, filter and toolbar events go to the model or to the parent fragment, which is cast to
 * OrderStatusFragment.
 */
package common.features.orderstatus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.adapter.TodaysOrderStatusHorizontalListAdapter;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;

import java.util.LinkedHashMap;

import tablet.MainTabletAcivity;

public class TodayOrderFragment extends CommonFragment implements IOrderStatusViewPresenter, OrderStatusFragment.ISearchFilterListener, OrderStatusContextMenuDialog.OrderStatusDialogListener {
    /**
     * Delay between timer refreshes in milliseconds, as Handler.postDelayed reads it, so 10000 is
     * ten seconds.
     */
    private static final int INTERVAL = 10000;

    @BindView(R.id.lvHorizontalOrderList)
    TableFixHeaders tableFixHeaders;
    @BindView(R.id.swipeRefresh_orderstatus_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.container_todaysorder)
    RelativeLayout emptyContainer;
    private IOrderStatusModelPresenter mOrdertStatusModel = null;
    private int groupBy = 0;
    private String groupValue;
    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs the fragment; mHandlerTask posts itself back here.
     */
    Handler mHandler = new Handler();
    /**
     * Each run fetches silently and then reposts itself, giving one request now and one every
     * INTERVAL after, until stopRepeatingTask removes the pending post.
     */
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            sendTodaysOrderRequest(true);
            if (mHandler != null)
                mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };

    int lastVisibleRowTable = 0;
    /**
     * A user pull sends a non-silent request; hideProgress later stops the spinner that the
     * gesture started.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            sendTodaysOrderRequest(false);
        }
    };

    /**
     * Turns the pull-to-refresh gesture off while the table is scrolled up or sideways, so those
     * drags don't start a refresh, and lets calculatePullToRefresh or onTopReached turn it back
     * on.
     */
    TableFixHeaders.onScrollListener tableFixHeaderScrollListner = new TableFixHeaders.onScrollListener() {
        @Override
        public void onVerticalScrollUp() {
            swipeRefreshLayout.setEnabled(false);
        }

        @Override
        public void onVerticalScrollDown() {
            calculatePullToRefresh();
        }

        @Override
        public void onHorizontalScrollLeft() {
            swipeRefreshLayout.setEnabled(false);
        }

        @Override
        public void onHorizontalScrollRight() {
            swipeRefreshLayout.setEnabled(false);
        }

        @Override
        public void onHorizontalSwipeStarted() {

        }

        @Override
        public void onHorizontalSwipeCompleted() {

        }

        @Override
        public void onTopReached() {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }

        }

        @Override
        public void onScrollFinished(int top, int firstVisiblePosition) {
            if (isFragmentAvailable()) {
                calculatePullToRefresh();
            }
        }
    };



    @Override
    protected void initVariables(View v) {
        // The keyboard resizes the window while the fragment is first set up; onFragmentResume
        // later switches to pan mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The model must exist before sendTodaysOrderRequest runs below, because that method
        // dereferences it.
        mOrdertStatusModel = new TodaysOrderStatusModel(this, getActivity());
        mOrdertStatusModel.updateColumns();
        // The first load is not silent, unlike the timer's requests.
        sendTodaysOrderRequest(false);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        logFlurryEvent(getFlurryEventName());


    }

    public void startRepeatingTask() {
        // Runs one fetch at once on the calling thread, then the task keeps itself scheduled.
        // Calling this again while a post is pending starts a second chain; removeCallbacks in
        // stopRepeatingTask drops every pending post of the task.
        mHandlerTask.run();
    }

    @Override
    public void stopRepeatingTask() {
        if (null != mHandler)
            mHandler.removeCallbacks(mHandlerTask);
    }

    public void updateSearchFileter() {
        // Registers this fragment as the parent's search filter listener, so the parent's filter
        // callbacks reach it; nothing happens when there is no parent.
        if (getParentFragment() != null) {
            ((OrderStatusFragment) getParentFragment()).setmSearchFilterListener(this);
        }
    }




    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_todays_orderstatus;
    }

    @Override
    public void onFragmentResume() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }




    @Override
    public void onFragmentPause() {
        // Pausing replaces the pan mode set in onFragmentResume with a numeric soft-input mode.
        getActivity().getWindow().setSoftInputMode(39);
    }

    @Override
    public void updateTodaysOrderList(TodaysOrderStatusHorizontalListAdapter hAdapter) {
        // A list with at least one row replaces the empty panel with the table. With zero rows the
        // adapter is not set, so the table keeps any previous adapter while it is hidden behind
        // the empty panel.
        if (hAdapter.getRowCount() >= 1) {
            removeEmptyView();
            tableFixHeaders.setAdapter(hAdapter);
        } else {

            String errorMessage = getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TODAYORDERERROR);
            String infoMessage = getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TODAYORDERMSG);
            updateEmptyOrderView(errorMessage, infoMessage);
        }
    }


    @Override
    public void updateEmptyView(String headerMessage, String detailedMessage) {

        updateEmptyOrderView(headerMessage, detailedMessage);
    }

    @Override
    public FragmentManager getchildManager() {
        return getChildFragmentManager();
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

    private void updateEmptyOrderView(String headerMessage, String detailedMessage) {
        tableFixHeaders.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Old children are removed first so repeated empty states don't stack panels. Inflating
        // with attachToRoot false and then adding the view gives it emptyContainer's layout
        // params.
        emptyContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.empty_view, emptyContainer, false);
        emptyContainer.addView(v);
        TextView erroricon = v.findViewById(R.id.tv_orderstatus_erroricon);
        erroricon.setText("y");
        TextView header = v.findViewById(R.id.tv_header_empty_view);
        setTextViewTypeFace(erroricon);
        header.setText(headerMessage);
        TextView message = v.findViewById(R.id.tv_detailedMessage_empty_view);
        message.setText(detailedMessage);
    }


    public void sendTodaysOrderRequest(boolean silent) {
        // silent passes through unchanged: true from the timer, false from the first load, a pull,
        // refresh() and context-menu results.
        mOrdertStatusModel.sendGetTodaysOrderStatuslist(silent);
    }

    @Override
    public void showProgress() {
        // The activity loader is shown only when no pull-to-refresh spinner is running, so a pull
        // shows only its own spinner.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress: a running swipe spinner is stopped, otherwise the activity loader
        // is hidden.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }




    @Override
    public void sortOrderStatus(String groupName, boolean isAscending,
                                int sortPos) {
        // Stored so that getGroupBy and getGroupValue report the last chosen sort.
        groupBy = sortPos;
        this.groupValue = groupName;
        mOrdertStatusModel.sortBasedOnMenuSelection(groupName,
                isAscending, sortPos);
    }



    @Override
    public void filterOrderstatus(String filter) {
        mOrdertStatusModel.setFilerTodayOrderList(filter);
    }

    private void disablePullToRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }


    private void calculatePullToRefresh() {
        // The cast expects the table's adapter to be a TodaysOrderStatusHorizontalListAdapter;
        // while no adapter is set, nothing changes.
        TodaysOrderStatusHorizontalListAdapter adapter = (TodaysOrderStatusHorizontalListAdapter) tableFixHeaders.getAdapter();
        if (adapter == null) return;

        // Example: getLastPos() of 4 disables the gesture; 0 with the table's top at 0 enables it;
        // 0 with a negative top leaves the current state.
        int newInt = adapter.getLastPos();
        if (newInt >= 1) {
            disablePullToRefresh();
        } else if (tableFixHeaders.getTop() >= 0) {
            pullToRefreshEnable();
        }


    }

    public void pullToRefreshEnable() {
        if (swipeRefreshLayout.isEnabled() == false) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void dataPassDataBackToFragment(String nextScreen, Bundle bundle) {
        // nextScreen is matched, ignoring case, against the localized TRADE and ALERT_EDIT strings
        // and the literals Chart and CONTEXTMENU. The first three need a non-null bundle, and any
        // other value, or a missing bundle, does nothing.
        if (getActivity().getResources().getString(com.brivibex.core.R.string.TRADE).equalsIgnoreCase(nextScreen) && bundle != null) {
            String counterID = bundle.getString("counterID");
            String counter_type = bundle.getString("counter_type");
            String counter_name = bundle.getString("counter_name");
            // Only the three counter fields come from the bundle; the other trade arguments are
            // fixed values.
            moveToTradeFragment(counterID, counter_type, counter_name, null, null, -1, false, true, null);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_EDIT).equalsIgnoreCase(nextScreen) && bundle != null) {
            PriceListListUpdateFragment fragment = new PriceListListUpdateFragment();
            fragment.setArguments(bundle);
            // The whole bundle is handed to the edit screen as its arguments.
            addFragment(fragment, true, false);

        } else if ("Chart".equalsIgnoreCase(nextScreen) && bundle != null) {
            String counterID = bundle.getString("counterID");
            String counter_type = bundle.getString("counter_type");
            String counter_name = bundle.getString("counter_name");
            String sg = bundle.getString("SG");
            String symbol = bundle.getString("*");
            String delayIndicator = bundle.getString("All");
            moveToChartFragment(counterID, counter_type, counter_name, sg, symbol, delayIndicator);
        } else if ("CONTEXTMENU".equalsIgnoreCase(nextScreen)) {
            // After a context-menu action the list is reloaded with visible progress.
            sendTodaysOrderRequest(false);
        }
    }





    @Override
    public void updateColumsS(LinkedHashMap seletedPositon) {
        mOrdertStatusModel.updateColumnMap(seletedPositon);

    }

    public void moveToChartFragment(String counterId, String productType, String productName, String market,
                                    String delayIndicator, String productIcon) {
        // Builds a full-screen chart input from the given values and hands it, with this fragment
        // and the activity, to ChartInputValidaterRequest.
        ChartInputData chartInputData = new ChartInputData();
        chartInputData.setReceivedCounterId(counterId);
        chartInputData.setReceivedProductType(productType);
        chartInputData.setReceivedProductName(productName);
        chartInputData.setReceivedMarket(market);
        chartInputData.setFullScreen(true);
        chartInputData.setReceivedDelayIndicator(delayIndicator);
        chartInputData.setReceivedProductIcon(productIcon);
        new ChartInputValidaterRequest(this, getActivity(), chartInputData).request();


    }




    @Override
    public void refresh() {
        sendTodaysOrderRequest(false);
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
    public String getFilterValue() {
        // Returns the parent's filter text when there is a parent and the text is not empty; with
        // no parent, or with empty text, the result is an empty string.
        OrderStatusFragment orderStatusFragment = (OrderStatusFragment) getParentFragment();
        if (orderStatusFragment != null) {
            if (!"".equalsIgnoreCase(orderStatusFragment.isFilterEnabled())) {
                return ((OrderStatusFragment) getParentFragment()).isFilterEnabled();
            }
        }
        return "";
    }

    @Override
    public boolean getIsPasswordRequired() {
        return mOrdertStatusModel.isPasswordRequired();
    }

    @Override
    public void startRepeatTask() {
        // These presenter-facing aliases let callers of IOrderStatusViewPresenter start and stop
        // the ten-second refresh.
        startRepeatingTask();
    }

    @Override
    public void stopRepeatTask() {
        stopRepeatingTask();
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ORDER_TODAY);
    }

    @Override
    public void toolbarSwitchLeftClicked(View v) {
        // After the base handling, the click is forwarded to the parent, which must be an
        // OrderStatusFragment for the cast to succeed.
        super.toolbarSwitchLeftClicked(v);
        ((OrderStatusFragment) getParentFragment()).toolbarSwitchLeftClicked(v);

    }


    @Override
    public void toolbarSwitchRightClicked(View v) {
        super.toolbarSwitchRightClicked(v);
        ((OrderStatusFragment) getParentFragment()).toolbarSwitchRightClicked(v);
    }


    /**
     * The text of the selected spinner item becomes the parent's sort action.
     */
    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> parent, View view, int position, long id) {
        ((OrderStatusFragment) getParentFragment()).setSortAction(parent.getAdapter().getItem(position).toString());
    }

    @Override
    public void toolbarOrderSearchClicked(View v) {
        // The host activity must be a MainTabletAcivity for this cast; the order filter bar is
        // hidden and the toolbar search is cleared.
        MainTabletAcivity mainTabletAcivity = ((MainTabletAcivity) getActivity());
        mainTabletAcivity.setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERORDERSTATUS));
        mainTabletAcivity.clearToolBarSearch();
    }

    @Override
    public void toolbarSearchRightafterTextChanged(Editable s) {
        super.toolbarSearchRightafterTextChanged(s);
        // Every text change filters the list again through the model, using the full current text.
        filterOrderstatus(s.toString());
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void sendSelectedDate(String date, int posIndex) {

    }

    @Override
    public void openFirstColumnEditor(Bundle bundle) {

    }

}

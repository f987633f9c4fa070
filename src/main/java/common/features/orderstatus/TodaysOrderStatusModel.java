/*
 * Fetches today's orders from the server, stamps each order with a parsed update time, and shows
 * them in a horizontally scrolling table adapter through the view presenter.
 * sendGetTodaysOrderStatuslist sends the request, and its success callback stores the password
 * flag and hands the response to setUpTodaysOrderStatuslistAdapter. That method refills
 * mFilterList, sorts, creates or reuses the one adapter, and reapplies the column sort and any
 * active text filter. setFilerTodayOrderList narrows mFilterList by name or symbol into the same
 * adapter. The column layout lives in mColumnValues, which updateColumns loads from preferences
 * and updateColumnMap replaces.
 */
package common.features.orderstatus;

import android.content.Context;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;
import com.brivibex.poems.orderstatustodayorderstatuslist.OrderStatusTodayOrderStatusListRequest;
import com.brivibex.poems.orderstatustodayorderstatuslist.OrderStatusTodayOrderStatusListResponse;

import common.features.adapter.TodaysOrderStatusHorizontalListAdapter;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import network.ResponseCallBack;

import requests.orderstatus.OrderStatusRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class TodaysOrderStatusModel implements IOrderStatusModelPresenter {
    private Context mContext = null;
    private IOrderStatusViewPresenter mOrderStatusViewPresenter;
    /**
     * Visible columns keyed by display position 0, 1, 2 and so on. The adapter receives this
     * reference when it is created. updateColumns and updateColumnMap both swap in a new map, so
     * an existing adapter only sees the change through addAllColumnValues in updateColumnMap.
     */
    LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<Integer, String>();
    private TodaysOrderStatusHorizontalListAdapter mHorizontalScrollAdapter;
    /**
     * Unfiltered orders from the last successful response, kept in server order. Filtering reads
     * from this list, so a search never needs another request.
     */
    private ArrayList<Order> mFilterList = new ArrayList<>();
    /**
     * Taken from each successful response; stays false until the first one arrives.
     */
    private boolean isPasswordRequired = false;

    public TodaysOrderStatusModel(IOrderStatusViewPresenter presenter, Context context) {
        mOrderStatusViewPresenter = presenter;
        mContext = context;
    }

    /**
     * Calls the request to send TodaysOrderStatusList
     *
     * @param silent -- True refreshes the list without showing the progress bar.
     */
    @Override
    public void sendGetTodaysOrderStatuslist(final boolean silent) {
        // Progress is shown only when the fragment is attached and the call is not silent, but the
        // request is sent either way.
        if (mOrderStatusViewPresenter.isFragmentAvailable()) {
            if (!silent) {
                mOrderStatusViewPresenter.showProgress();
            }

        }

        OrderStatusTodayOrderStatusListRequest orderStatusTodayOrderStatusListRequest = new OrderStatusTodayOrderStatusListRequest();
        orderStatusTodayOrderStatusListRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        orderStatusTodayOrderStatusListRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        OrderStatusRequestImpl orderStatusRequestImpl = new OrderStatusRequestImpl();
        orderStatusRequestImpl.sendGetTodaysOrderStatusList(orderStatusTodayOrderStatusListRequest, new ResponseCallBack<OrderStatusTodayOrderStatusListResponse>(mContext) {
            @Override
            protected void onResponse(OrderStatusTodayOrderStatusListResponse responseBean) {
                if (mOrderStatusViewPresenter.isFragmentAvailable()) {
                    // The password flag is stored before the list is built, so it is current by
                    // the time the view reacts to the new rows.
                    setPasswordRequired(responseBean.getPasswordRequire());
                    mOrderStatusViewPresenter.hideProgress();
                    setUpTodaysOrderStatuslistAdapter(responseBean, silent);
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                // A status-code failure shows the same empty-list message as an empty result and
                // stops the repeating refresh task.
                if (mOrderStatusViewPresenter.isFragmentAvailable()) {
                    mOrderStatusViewPresenter.hideProgress();
                    mOrderStatusViewPresenter.updateEmptyView(mContext.getResources().getString(R.string.ORDERSTATUS_TODAYORDERERROR), mContext.getResources().getString(R.string.ORDERSTATUS_TODAYORDERMSG));
                    mOrderStatusViewPresenter.stopRepeatingTask();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                // A transport error hides progress and stops the refresh task, but it leaves the
                // current rows and the empty view as they were.
                if (mOrderStatusViewPresenter.isFragmentAvailable()) {
                    mOrderStatusViewPresenter.hideProgress();
                    mOrderStatusViewPresenter.stopRepeatingTask();
                }
                return false;
            }
        });
    }

    private void setUpTodaysOrderStatuslistAdapter(OrderStatusTodayOrderStatusListResponse responseBean, boolean silent) {

        // Clearing first means an empty response leaves no stale orders behind for later
        // filtering.
        mFilterList.clear();
        // With no orders, only the empty view is updated; the adapter, if one exists, keeps its
        // previous rows.
        if (responseBean.getOrders().size() == 0) {
            //set empty text view
            mOrderStatusViewPresenter.updateEmptyView(mContext.getResources().getString(R.string.ORDERSTATUS_TODAYORDERERROR), mContext.getResources().getString(R.string.ORDERSTATUS_TODAYORDERMSG));
        } else {
            ArrayList<Order> arrOrderUpdate = new ArrayList<>();
            for (int i = 0; i < responseBean.getOrders().size(); i++) {
                Order orderTime = responseBean.getOrders().get(i);
                // The text is parsed to epoch milliseconds in the device's default time zone. If
                // parsing fails, time stays 0, so that order sorts as if it had the earliest
                // possible update time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long time = 0L;
                try {
                    time = dateFormat.parse(orderTime.getLatestUpdatedTime()).getTime();
                } catch (ParseException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
                orderTime.setDtftime(time);
                // Both lists hold the same Order objects, so the dtftime set above is visible
                // through each. mFilterList keeps server order, while arrOrderUpdate is the one
                // that gets sorted.
                mFilterList.add(responseBean.getOrders().get(i));
                arrOrderUpdate.add(orderTime);
            }

            try {
                // If the comparator throws, the exception is logged and the rows are shown in
                // server order.
                Collections.sort(arrOrderUpdate, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIME);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }

            // The adapter is created only once, on the first non-empty response; later responses
            // replace its rows in place.
            if (mHorizontalScrollAdapter == null) {
                mHorizontalScrollAdapter = new TodaysOrderStatusHorizontalListAdapter(mContext, arrOrderUpdate, mColumnValues, mOrderStatusViewPresenter, mOrderStatusViewPresenter.getTableFixHeader());
                mOrderStatusViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
            } else {
                mHorizontalScrollAdapter.clearRow();
                mHorizontalScrollAdapter.addAllRow(arrOrderUpdate);
                // A silent refresh removes the empty view and notifies the existing adapter in
                // place. A normal load re-attaches the adapter through updateTodaysOrderList
                // instead.
                if (silent) {
                    mOrderStatusViewPresenter.removeEmptyView();
                    mHorizontalScrollAdapter.notifyDataSetChanged();
                } else {
                    mOrderStatusViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
                }
            }

            // The user's column sort is reapplied after each refresh, because the rows arrive in
            // update-time order. This call passes false, whereas the menu path passes true.
            mHorizontalScrollAdapter.sortAccoringToColumnSelection(mOrderStatusViewPresenter.getGroupValue(), false, mOrderStatusViewPresenter.getGroupBy());
            // Non-empty search text is reapplied so that a refresh does not drop the user's
            // search. This rebuilds the adapter rows again, from mFilterList.
            if (!"".equalsIgnoreCase(mOrderStatusViewPresenter.getFilterValue())) {
                setFilerTodayOrderList(mOrderStatusViewPresenter.getFilterValue());
            }
        }
    }

    /**
     * @return map of column names to whether each is shown by default
     */
    private LinkedHashMap<String, Boolean> formHashMapInitial() {
        // Builds two maps at once: the name-to-visible map that gets stored, and mColumnValues.
        // For example, with eight names and no fill-during column, indices 0 to 4 become keys 0 to
        // 4 and are visible, while names 5 to 7 are hidden. If the fill-during name sits at index
        // 6, it also becomes visible, as key 5.
        LinkedHashMap<String, Boolean> columnMap = new LinkedHashMap<>();
        String[] array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TODAYORDER);

        // A cached flag switches to the pre-market column list.
        if ((boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")) {
            array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TODAYORDER_PRE_MARKET);
        }

        ArrayList<String> columnLists = new ArrayList<>(Arrays.asList(array));
        // Cleared so that a repeated call does not keep old positions. pos counts only the visible
        // columns, so the keys stay contiguous.
        mColumnValues.clear();
        int pos = 0;
        for (int i = 0; i < columnLists.size(); i++) {
            // This matches against Constants.ORDERSTATUS_FILL_DURING, which assignColumnValues
            // sets from the localized resources.
            if (columnLists.get(i).equalsIgnoreCase(Constants.ORDERSTATUS_FILL_DURING)) {
                mColumnValues.put(pos, columnLists.get(i));
                columnMap.put(columnLists.get(i), true);
                pos++;
            } else if (i <= 4) {
                mColumnValues.put(pos, columnLists.get(i));
                columnMap.put(columnLists.get(i), true);
                pos++;
            } else {
                columnMap.put(columnLists.get(i), false);
            }

        }
        return columnMap;
    }

    /**
     * Gets the columns to show from shared preference.
     * If there is no stored record then assignColumnValues() and formHashMapInitial() are called and the column editor is opened for first login
     */
    @Override
    public void updateColumns() {
        OrderStatusPrefs orderStatusPrefs = new OrderStatusPrefs();
        // A null result sends execution down the first-login branch, which builds and stores
        // defaults.
        LinkedHashMap<Integer, String> mColumnMap = orderStatusPrefs.getOrderStatusColumnsToShow(mContext);
        if (mColumnMap == null) {
            // This must run before formHashMapInitial, which compares column names against the
            // Constants value set here.
            assignColumnValues();
            LinkedHashMap<String, Boolean> columnListMap = formHashMapInitial();
            // The default layout is saved first, and then the column editor is opened so the user
            // can adjust it.
            orderStatusPrefs.storeOrderStatusColumns(mContext, columnListMap);
            moveToEditScreenForFirstLogin();
        } else {
            // The stored map replaces the field. An adapter that already exists keeps its older
            // map reference.
            mColumnValues = mColumnMap;
        }
    }

    /**
     * move to column editor screen for first login
     */
    private void moveToEditScreenForFirstLogin() {
        mOrderStatusViewPresenter.openFirstColumnEditor(null);
    }

    /**
     * get text values from resources mapped with keys and values are assigned based on current locale
     */
    private void assignColumnValues() {

        // These Constants fields are static, so after this runs every reader of them sees text in
        // the current locale.
        Constants.STATUS = mContext.getResources().getString(R.string.STATUS);
        Constants.ORDERSTATUS_SUBMITTED = mContext.getResources().getString(R.string.ORDERSTATUS_SUBMITTED);
        Constants.ORDERSTATUS_EXECUTED = mContext.getResources().getString(R.string.ORDERSTATUS_EXECUTED);
        Constants.ORDERTYPE = mContext.getResources().getString(R.string.ORDERTYPE);
        Constants.ORDERSTATUS_DATESUBMITTED = mContext.getResources().getString(R.string.ORDERSTATUS_DATESUBMITTED);
        Constants.ORDERSTATUS_DATEUPDATED = mContext.getResources().getString(R.string.ORDERSTATUS_DATEUPDATED);
        Constants.ORDERSTATUS_DATERECEIVED = mContext.getResources().getString(R.string.ORDERSTATUS_DATERECEIVED);
        Constants.ORDERSTATUS_ORDERNO = mContext.getResources().getString(R.string.ORDERSTATUS_ORDERNO);
        Constants.ORDERSTATUS_STOPPRICE = mContext.getResources().getString(R.string.ORDERSTATUS_STOPPRICE);
        Constants.ORDERSTATUS_TRAILINGSTOP = mContext.getResources().getString(R.string.ORDERSTATUS_TRAILINGSTOP);
        Constants.ORDERSTATUS_STOPLIMITPRICE = mContext.getResources().getString(R.string.ORDERSTATUS_STOPLIMITPRICE);
        Constants.UNITS = mContext.getResources().getString(R.string.UNITS);
        Constants.ORDERSTATUS_INVESTEDAMOUNT = mContext.getResources().getString(R.string.ORDERSTATUS_INVESTEDAMOUNT);
        Constants.ORDERSTATUS_NAV = mContext.getResources().getString(R.string.ORDERSTATUS_NAV);
        Constants.ORDERSTATUS_NETSALESCHARGE = mContext.getResources().getString(R.string.ORDERSTATUS_NETSALESCHARGE);
        Constants.ORDERSTATUS_FILL_DURING = mContext.getResources().getString(R.string.ORDERSTATUS_FILL_DURING);

    }

    /**
     * Responsible for filtering the Today Order Status List by name or symbol.
     * <p>
     * Creates the TodaysOrderStatusHorizontalListAdapter by passing the list value if the adapter is null
     * Set the adapter values in th view by invoking  updateTodaysOrderList(mHorizontalScrollAdapter) method
     * If the adapter is not null then adding all values to row in adapter by invoking addAllRow(filterList) method
     * and sort the adapter based on the column selection.
     *
     * @param text -Text values from UI edit text box
     */
    @Override
    public void setFilerTodayOrderList(CharSequence text) {
        // Null text does nothing. Empty text matches every order, because contains("") is always
        // true, so the full list is shown.
        if (text != null) {
            ArrayList<Order> filterList = new ArrayList<>();
            for (int i = 0; i < mFilterList.size(); i++) {
                // Matches a case-insensitive substring in the name or the symbol; for example,
                // "ab" matches the symbol "XABC". Lowercasing uses the default locale.
                if (mFilterList.get(i).getName().toLowerCase().contains(text.toString().toLowerCase()) || mFilterList.get(i).getSymbol().toLowerCase().contains(text.toString().toLowerCase())) {
                    filterList.add(mFilterList.get(i));
                }
            }
            try {
                Collections.sort(filterList, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIME);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }

            // If a filter is applied before any non-empty response, this branch creates the
            // adapter from the filtered rows.
            if (mHorizontalScrollAdapter == null) {
                mHorizontalScrollAdapter = new TodaysOrderStatusHorizontalListAdapter(mContext, filterList, mColumnValues, mOrderStatusViewPresenter, mOrderStatusViewPresenter.getTableFixHeader());
                mOrderStatusViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
            } else {
                mHorizontalScrollAdapter.clearRow();
                mHorizontalScrollAdapter.addAllRow(filterList);
                // Unlike a silent refresh, filtering always re-attaches the adapter to the view.
                mOrderStatusViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
            }

            mHorizontalScrollAdapter.sortAccoringToColumnSelection(mOrderStatusViewPresenter.getGroupValue(), false, mOrderStatusViewPresenter.getGroupBy());
        }
    }

    /**
     * Menu selection
     *
     * @param menuId is of menu like group value or column name
     * @param groupValue  - not used
     * @param groupBy  - comes from tool bar menu selection
     */
    @Override
    public void sortBasedOnMenuSelection(String menuId, boolean groupValue, int groupBy) {
        try {
            // Before the first list arrives the adapter is null. The resulting exception is caught
            // and logged, so the selection has no effect. groupValue is not forwarded to the
            // adapter.
            mHorizontalScrollAdapter.sortAccoringToColumnSelection(menuId, true, groupBy);

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * update the view when ever the column map change and send the changed value to adapter and notify.
     *
     * @param columnMap
     */
    @Override
    public void updateColumnMap(LinkedHashMap columnMap) {
        // The new map is always kept, so an adapter created later starts with it.
        this.mColumnValues = columnMap;
        // If the adapter has no rows, nothing is redrawn, and the adapter keeps its previous
        // columns.
        if (mHorizontalScrollAdapter != null && mHorizontalScrollAdapter.getAllRow().size() > 0) {
            mHorizontalScrollAdapter.clearColumnValues();
            mHorizontalScrollAdapter.addAllColumnValues(this.mColumnValues);
            mHorizontalScrollAdapter.notifyDataSetChanged();
        }
    }

    /**
     * return the password validate status
     *
     * @return
     */
    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    /**
     * set the password validation status
     *
     * @param isPasswordRequired
     */
    public void setPasswordRequired(boolean isPasswordRequired) {
        // Called from the success callback, so the value reflects the most recent successful
        // response.
        this.isPasswordRequired = isPasswordRequired;
    }
}

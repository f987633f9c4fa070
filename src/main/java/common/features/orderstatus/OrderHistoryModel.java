/*
 * Drives the past order history table. One request fetches the selectable past dates for a
 * spinner. Another fetches the orders for a chosen date, and those orders are time-stamped,
 * sorted, shown through a single horizontal-scroll adapter, regrouped and re-filtered. Shared
 * state links the calls: uriList keeps the history URIs for the date fallback, mFilterList keeps
 * the latest orders so filtering needs no new request, and mColumnValues supplies the visible
 * columns. Every callback checks that the fragment is still available before touching the view.
 */
package common.features.orderstatus;

import android.content.Context;
import android.util.Log;

import com.brivibex.phillip.R;
import com.brivibex.poems.pastorderstatusdates.Date;
import com.brivibex.poems.pastorderstatusdates.PastOrderStatusDatesRequest;
import com.brivibex.poems.pastorderstatusdates.PastOrderStatusDatesResponse;
import com.brivibex.poems.pastorderstatuslist.Order;
import com.brivibex.poems.pastorderstatuslist.PastOrderStatusListRequest;
import com.brivibex.poems.pastorderstatuslist.PastOrderStatusListResponse;

import common.features.adapter.OrderHistoryHorizontalScrollAdapter;
import common.features.adapter.SpinnerAdapter;
import common.utils.PoemsMobileUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import network.ResponseCallBack;

import requests.orderstatus.OrderStatusRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class OrderHistoryModel implements IOrderHistoryModelPresenter {
    /**
     * Maps column position to column label for the columns currently shown. It is filled in place
     * by formHashMapInitial, replaced wholesale by updateColumns and updateColumnMap, and handed
     * to the adapter when the adapter is created.
     */
    LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<>();
    private IOrderHistoryViewPresenter mOrderHistoryViewPresenter;
    private Context mContext;
    /**
     * Built by the first orders response or filter call that has rows, then reused; later data
     * replaces its rows instead of building a new adapter.
     */
    private OrderHistoryHorizontalScrollAdapter mHorizontalScrollAdapter;
    /**
     * Holds the unfiltered orders from the latest response; setFilterOrderHistory filters from
     * this list, so a broader search text brings back orders that a narrower one hid.
     */
    private ArrayList<Order> mFilterList = new ArrayList<>();
    /**
     * Holds history URIs in spinner order, appended by updatePastOrderDateResponse; only the date
     * fallback in sendPastOrderHistoryRequest reads it.
     */
    private ArrayList<String> uriList = new ArrayList<>();
    /**
     * Set from the latest orders response; false until one arrives.
     */
    private boolean isPasswordRequired = false;

    public OrderHistoryModel(IOrderHistoryViewPresenter orderHistoryViewPresenter, Context context) {
        mOrderHistoryViewPresenter = orderHistoryViewPresenter;
        this.mContext = context;
    }

    /**
     * Converts the spinner's display date (two-digit day, three-letter English month, four-digit
     * year) into the eight-digit yyyyMMdd form sent with the request. When that fails, the date
     * comes from the string resource instead, and spinnerPos must then be a valid index into
     * uriList. If uriList is empty, date stays null and is passed as null. isRefresh suppresses
     * the progress indicator and is passed on to handleResponse.
     */
    @Override
    public void sendPastOrderHistoryRequest(final String strDate, int spinnerPos, final boolean isRefresh) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String date = null;
        try {
            // The catch takes any Exception, not only ParseException, so every failure here
            // reaches the fallback below.
            java.util.Date getDate = simpleDateFormat.parse(strDate);
            date = dateFormat.format(getDate);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            // Unparseable date: fall back to the past-seven-orders value for the selected spinner entry
            if (uriList.size() > 0) {
                String historyURI = uriList.get(spinnerPos);
                date = historyURI.replace(historyURI, mContext.getResources().getString(R.string.PASTSEVENORDERSDATE));
            }
        }
        // Refreshes run without a progress indicator, and a detached fragment gets no progress
        // call.
        if (mOrderHistoryViewPresenter.isFragmentAvailable() && !isRefresh) {
            mOrderHistoryViewPresenter.showProgress();
        }
        final PastOrderStatusListRequest request = new PastOrderStatusListRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new OrderStatusRequestImpl().sendGetPastOrderHistoryList(request, new ResponseCallBack<PastOrderStatusListResponse>(mContext) {

            @Override
            protected void onResponse(PastOrderStatusListResponse pastOrderStatusListResponse) {

                if (mOrderHistoryViewPresenter.isFragmentAvailable()) {
                    // Runs before handleResponse so that isPasswordRequired already reflects this
                    // response while the table is rebuilt.
                    setPasswordRequired(pastOrderStatusListResponse.getPasswordRequire());
                    mOrderHistoryViewPresenter.hideProgress();

                    handleResponse(pastOrderStatusListResponse, strDate, isRefresh);
                }
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mOrderHistoryViewPresenter.isFragmentAvailable()) {
                    mOrderHistoryViewPresenter.hideProgress();
                }
                return false;
            }

            // Unlike onError above, the HTTP-error path also stops the view's repeating task.
            @Override
            protected boolean onResponse(int httpCode, String errorMessage, Call call, Response response) {
                if (mOrderHistoryViewPresenter.isFragmentAvailable()) {
                    mOrderHistoryViewPresenter.hideProgress();
                    mOrderHistoryViewPresenter.stopRepeatingTask();
                }

                return false;
            }
        }, date);
    }

    /**
     * Rebuilds the table from a response. mFilterList is cleared first, so an empty response also
     * leaves nothing for a later filter to match; in that case the server message and a default
     * string go to the empty view. Otherwise each order gets its latest-update time in epoch
     * milliseconds, and the list is sorted, pushed into the adapter, regrouped by the view's
     * current grouping and narrowed by any active search text.
     */
    private void handleResponse(PastOrderStatusListResponse pastOrderStatusListResponse, String strDate, boolean isRefresh) {
        mFilterList.clear();
        if (pastOrderStatusListResponse.getOrders().isEmpty()) {
            mOrderHistoryViewPresenter.updateEmptyView(pastOrderStatusListResponse.getMsg(), mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TODAYORDERMSG));
        } else {
            ArrayList<Order> orders = new ArrayList<>();

            for (int i = 0; i < pastOrderStatusListResponse.getOrders().size(); i++) {
                Order orderObj = pastOrderStatusListResponse.getOrders().get(i);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // An unparseable latest-update time leaves this at 0, so that order is still
                // listed with dtftime 0.
                long time = 0;
                try {
                    java.util.Date getDate = sdf.parse(orderObj.getLatestUpdatedTime());
                    time = getDate.getTime();
                } catch (ParseException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
                orderObj.setDtftime(time);
                // mFilterList and orders hold the same Order objects, so the timestamp set above
                // is present on both.
                mFilterList.add(pastOrderStatusListResponse.getOrders().get(i));

                orders.add(orderObj);

            }

            // Only the displayed list is sorted here; mFilterList keeps the response order, and
            // setFilterOrderHistory sorts its own result.
            Collections.sort(orders, SortingOrders.SORT_BY_ORDERUPDATEDTIME);
            if (mHorizontalScrollAdapter == null) {
                mHorizontalScrollAdapter = new OrderHistoryHorizontalScrollAdapter(mContext, orders, mColumnValues, mOrderHistoryViewPresenter, mOrderHistoryViewPresenter.getTableFixHeader());
                mOrderHistoryViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
            } else {
                mHorizontalScrollAdapter.clearRow();
                mHorizontalScrollAdapter.addAllRow(orders);
                // On a refresh the attached adapter is redrawn in place and any empty view left by
                // an earlier empty response is removed; otherwise the adapter is handed to the
                // view again.
                if (isRefresh) {
                    mOrderHistoryViewPresenter.removeEmptyView();
                    mHorizontalScrollAdapter.notifyDataSetChanged();
                } else {
                    mOrderHistoryViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
                }
            }
            // Reapplies the view's current grouping to the fresh rows, so a new response keeps the
            // user's grouping.
            mHorizontalScrollAdapter.sortAccoringToColumnSelection(mOrderHistoryViewPresenter.getGroupValue(), false, mOrderHistoryViewPresenter.getGroupBy());
            // A non-empty search text is reapplied to the new data. A null filter value also
            // reaches setFilterOrderHistory, which then does nothing.
            if (!"".equalsIgnoreCase(mOrderHistoryViewPresenter.getFilterValue()))
                this.setFilterOrderHistory(mOrderHistoryViewPresenter.getFilterValue());
        }
    }


    /**
     * Builds the default column setup: every label from the context-menu array, mapped to whether
     * it starts visible. The pre-market array is used when the cached US_PREMARKET_ENABLE flag is
     * true. The fill-during label is always visible; any other label is visible only at array
     * index 0 to 4. Visible labels also go into mColumnValues under consecutive keys. For example,
     * with eight labels and fill-during at index 6, indexes 0 to 4 get keys 0 to 4, index 6 gets
     * key 5, and indexes 5 and 7 stay hidden.
     */
    private LinkedHashMap<String, Boolean> formHashMapInitial() {
        LinkedHashMap<String, Boolean> itemStatusMap = new LinkedHashMap<>();
        String[] ordersListArray = mContext.getResources().getStringArray(R.array.contextmenu_TODAYORDER);
        boolean isPreMarket = (boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE");
        if (isPreMarket) {
            ordersListArray = mContext.getResources().getStringArray(R.array.contextmenu_TODAYORDER_PRE_MARKET);
        }

        List<String> todaysList = new ArrayList<>(Arrays.asList(ordersListArray));
        // Clearing first makes the keys start at 0 again when the defaults are rebuilt.
        mColumnValues.clear();
        // i counts the visible columns and is the next mColumnValues key, separate from the array
        // index j.
        int i = 0;
        for (int j = 0; j < todaysList.size(); j++) {
            // Case-insensitive comparison against a label that assignColumnValues must already
            // have set.
            if (todaysList.get(j).equalsIgnoreCase(Constants.ORDERSTATUS_FILL_DURING)) {
                mColumnValues.put(i, todaysList.get(j));
                itemStatusMap.put(todaysList.get(j), true);
                i++;
            } else {
                if (j <= 4) {
                    mColumnValues.put(i, todaysList.get(j));
                    itemStatusMap.put(todaysList.get(j), true);
                    i++;
                } else {
                    itemStatusMap.put(todaysList.get(j), false);

                }
            }


        }

        return itemStatusMap;
    }

    /**
     * Loads saved column choices. When none are saved, it sets the localized labels, builds the
     * defaults into mColumnValues and stores the full visibility map, so later calls take the
     * saved branch. assignColumnValues has to run before formHashMapInitial. Replacing
     * mColumnValues with the saved map does not reach an adapter already built; updateColumnMap
     * pushes changes into it.
     */
    @Override
    public void updateColumns() {


        OrderStatusPrefs orderStatusPrefs = new OrderStatusPrefs();
        LinkedHashMap<Integer, String> map = orderStatusPrefs.getOrderStatusColumnsToShow(mContext);
        if (map == null) {
            assignColumnValues();
            LinkedHashMap<String, Boolean> initialMap = formHashMapInitial();
            orderStatusPrefs.storeOrderStatusColumns(mContext, initialMap);

        } else {
            mColumnValues = map;
        }

    }

    /**
     * Unlike the orders request, this shows progress without checking that the fragment is
     * available. All three callbacks hide the progress again, and only a successful response fills
     * the spinner.
     */
    @Override
    public void sendPastOrderDatesRequest() {
        mOrderHistoryViewPresenter.showProgress();
        PastOrderStatusDatesRequest request = new PastOrderStatusDatesRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new OrderStatusRequestImpl().sendPastOrderdatesRequest(request, new ResponseCallBack<PastOrderStatusDatesResponse>(mContext) {
            @Override
            protected void onResponse(PastOrderStatusDatesResponse pastOrderStatusDatesResponse) {
                if (mOrderHistoryViewPresenter.isFragmentAvailable()) {
                    mOrderHistoryViewPresenter.hideProgress();
                    updatePastOrderDateResponse(pastOrderStatusDatesResponse);
                }
            }

            @Override
            protected boolean onResponse(int httpCode, String errorMessage, Call call, Response response) {
                if (mOrderHistoryViewPresenter.isFragmentAvailable()) {
                    mOrderHistoryViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mOrderHistoryViewPresenter.isFragmentAvailable()) {
                    mOrderHistoryViewPresenter.hideProgress();
                }
                return false;
            }

        });
    }

    /**
     * Keeps the display labels and history URIs in the same order, so spinner position i selects
     * URI i. uriList is appended to for the fallback date, while historyURIList is a fresh list
     * given to the view together with the adapter.
     */
    private void updatePastOrderDateResponse(PastOrderStatusDatesResponse pastOrderStatusDatesResponse) {
        List<Date> dateList = pastOrderStatusDatesResponse.getDates();
        List<String> spinnerDateList = new ArrayList<>();
        ArrayList<String> historyURIList = new ArrayList<>();

        for (int i = 0; i < dateList.size(); i++) {
            spinnerDateList.add(dateList.get(i).getDisplay());
            uriList.add(dateList.get(i).getHistoryURI());
            historyURIList.add(dateList.get(i).getHistoryURI());

        }

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, spinnerDateList);
        spinnerAdapter.setPopulationListener(null, null);
        spinnerAdapter.setTextInCenter(true);
        mOrderHistoryViewPresenter.setUpSpinnerAdapter(spinnerAdapter, historyURIList);
    }

    /**
     * Matches the search text, ignoring case, as a substring of each order's name or symbol; for
     * example, "ab" matches the symbol "XABC". An empty filter matches every order, since every
     * string contains the empty string. A null filter or an empty mFilterList leaves the table as
     * it is. Matches are sorted, replace the adapter's rows, are handed to the view and are
     * regrouped as in handleResponse.
     */
    @Override
    public void setFilterOrderHistory(CharSequence filter) {
        ArrayList<Order> orderListResponse = new ArrayList<>();
        if (filter != null) {
            if (mFilterList.size() > 0) {
                for (int i = 0; i < mFilterList.size(); i++) {
                    if (mFilterList.get(i).getName().toLowerCase().contains(filter.toString().toLowerCase()) || mFilterList.get(i).getSymbol().toLowerCase().contains(filter.toString().toLowerCase())) {
                        orderListResponse.add(mFilterList.get(i));
                    }
                }
                Collections.sort(orderListResponse, SortingOrders.SORT_BY_ORDERUPDATEDTIME);

                // The adapter is still null if filtering runs before any orders response with
                // rows; it is then built from the filtered rows.
                if (mHorizontalScrollAdapter == null) {
                    mHorizontalScrollAdapter = new OrderHistoryHorizontalScrollAdapter(mContext, orderListResponse, mColumnValues, mOrderHistoryViewPresenter, mOrderHistoryViewPresenter.getTableFixHeader());
                    mOrderHistoryViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);
                } else {
                    mHorizontalScrollAdapter.clearRow();
                    mHorizontalScrollAdapter.addAllRow(orderListResponse);
                    mOrderHistoryViewPresenter.updateTodaysOrderList(mHorizontalScrollAdapter);

                }
                mHorizontalScrollAdapter.sortAccoringToColumnSelection(mOrderHistoryViewPresenter.getGroupValue(), false, mOrderHistoryViewPresenter.getGroupBy());
            }
        }
    }

    /**
     * If no adapter exists yet, the call throws NullPointerException, which the catch logs and
     * ignores. position goes into the same argument that the other regroup calls fill with the
     * view's getGroupBy value.
     */
    @Override
    public void sortBasedOnMenuSelection(String valueSelected, boolean isDescending, int position) {

        try {
            // The menu always passes true. false keeps the product sort that grouping by asset
            // needs, as the refresh paths above do.
            mHorizontalScrollAdapter.sortAccoringToColumnSelection(valueSelected, false, position);

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Replaces the column map and, when an adapter exists, copies the entries into it, redrawing
     * only when it has rows. Without an adapter, the new map is used when one is built.
     */
    @Override
    public void updateColumnMap(LinkedHashMap columnMap) {
        mColumnValues = columnMap;
        if (mHorizontalScrollAdapter != null) {
            mHorizontalScrollAdapter.clearColumnValues();
            mHorizontalScrollAdapter.addAllColumnValues(columnMap);
            if (mHorizontalScrollAdapter.getAllRow().size() > 0) {
                mHorizontalScrollAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Reflects the last orders response received while the fragment was available.
     */
    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    public void setPasswordRequired(boolean passwordRequired) {
        isPasswordRequired = passwordRequired;
    }

    /**
     * Writes localized labels into static fields of Constants, so the values are shared by all
     * code that reads them. formHashMapInitial relies on ORDERSTATUS_FILL_DURING being set here.
     */
    private void assignColumnValues() {
        Constants.STATUS = mContext.getResources().getString(com.brivibex.core.R.string.STATUS);
        Constants.ORDERSTATUS_SUBMITTED = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_SUBMITTED);
        Constants.ORDERSTATUS_EXECUTED = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_EXECUTED);
        Constants.ORDERTYPE = mContext.getResources().getString(com.brivibex.core.R.string.ORDERTYPE);
        Constants.ORDERSTATUS_DATESUBMITTED = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATESUBMITTED);
        Constants.ORDERSTATUS_DATEUPDATED = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATEUPDATED);
        Constants.ORDERSTATUS_DATERECEIVED = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATERECEIVED);
        Constants.ORDERSTATUS_ORDERNO = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_ORDERNO);
        Constants.ORDERSTATUS_STOPPRICE = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_STOPPRICE);
        Constants.ORDERSTATUS_TRAILINGSTOP = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TRAILINGSTOP);
        Constants.ORDERSTATUS_STOPLIMITPRICE = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_STOPLIMITPRICE);
        Constants.UNITS = mContext.getResources().getString(com.brivibex.core.R.string.UNITS);
        Constants.ORDERSTATUS_INVESTEDAMOUNT = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_INVESTEDAMOUNT);
        Constants.ORDERSTATUS_NAV = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAV);
        Constants.ORDERSTATUS_NETSALESCHARGE = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NETSALESCHARGE);
        Constants.ORDERSTATUS_FILL_DURING = mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_FILL_DURING);
    }

}

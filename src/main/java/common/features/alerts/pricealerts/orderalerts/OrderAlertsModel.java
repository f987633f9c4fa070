/*
 * Fetches the account's order alerts and alert count from the server and turns the alert list into
 * rows for a view presenter. Both requests read a timestamp kept in shared preferences under the
 * account number followed by "9100". Only the list response writes a new timestamp back under that
 * key, so the count request sends whatever the last accepted list response stored. A list response
 * is rendered through handelAddResponse and kept in mNormalOrderAlertList, which
 * FilterOrderAlertList then searches by counter name. Each server result is applied only while the
 * presenter reports its fragment available.
 */
package common.features.alerts.pricealerts.orderalerts;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.alertcount.AlertCountRequest;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.orderalertlist.OrderAlert;
import com.brivibex.poems.orderalertlist.OrderAlertListRequest;
import com.brivibex.poems.orderalertlist.OrderAlertListResponse;

import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFSharedPreference;
import utils.PoemsUtils;
import utils.Constants;

public class OrderAlertsModel implements IOrderAlertsModelPresenter {

    private Context mContext = null;
    private IOrderAlertsViewPresenter iOrderAlertsViewPresenter = null;
    /**
     * Holds the full, unfiltered alerts from the last accepted list response; filtering reads it
     * but never replaces it. It starts empty, so filtering before any response shows the empty
     * view.
     */
    private ArrayList<OrderAlert> mNormalOrderAlertList = new ArrayList<OrderAlert>();
    /**
     * Holds the timestamp of the last accepted list response; until one arrives it is the
     * four-letter text "null", not a null reference.
     */
    private String mLastUpdatedTime = "null";

    public OrderAlertsModel(IOrderAlertsViewPresenter iOrderAlertsViewPresenter, Context context) {
        this.iOrderAlertsViewPresenter = iOrderAlertsViewPresenter;
        mContext = context;
    }

    @Override
    public void sendOrderAlertListRequest() {

        final MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        // A missing stored timestamp becomes an empty string, so the request always carries a
        // string value.
        String timestamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9100");
        if (timestamp == null)
            timestamp = "";

        OrderAlertListRequest orderAlertlistRequest = new OrderAlertListRequest();
        orderAlertlistRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        orderAlertlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        orderAlertlistRequest.setOrderAlertTimeStamp(timestamp);
        AlertsPriceListReqImpl alertsPriceListReq = new AlertsPriceListReqImpl();
        alertsPriceListReq.sendGetOrderAlertsListRequest(orderAlertlistRequest, new ResponseCallBack<OrderAlertListResponse>(mContext) {

            @Override
            protected boolean onResponse(int statuscode, String status, Call<OrderAlertListResponse> call, Response<OrderAlertListResponse> response) {
                return false;
            }

            @Override
            protected boolean onError(Call<OrderAlertListResponse> call, String errorMsg) {
                return false;
            }

            @Override
            protected void onResponse(OrderAlertListResponse response) {

                // When the fragment is gone, nothing is applied and the stored timestamp is not
                // advanced, so the next request sends the older timestamp again.
                if (iOrderAlertsViewPresenter.isFragmentAvailable()) {
                    setLastUpdatedTime(response.getTimeStamp());
                    sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9100", response.getTimeStamp());
                    // The response list is rendered first and then kept as the base list; the cast
                    // requires the response to hand back an ArrayList.
                    handelAddResponse(response.getOrderAlerts(), response.getMsg());
                    mNormalOrderAlertList = (ArrayList<OrderAlert>) response.getOrderAlerts();
                }
            }
        });
    }

    @Override
    public void FilterOrderAlertList(String filterQuery) {
        ArrayList<OrderAlert> filteredOrderList = new ArrayList<OrderAlert>();
        for (int i = 0; i < mNormalOrderAlertList.size(); i++) {
            if (mNormalOrderAlertList.get(i).getCounterName().toLowerCase().contains(filterQuery.toLowerCase())) {
                filteredOrderList.add(mNormalOrderAlertList.get(i));
            }
        }
        handelAddResponse(filteredOrderList,"");
    }

    /**
     * An empty list shows the empty view with the given message; otherwise a new adapter is built
     * on each call and handed to the presenter. The index of each id in the array below is the
     * index into widgets in populateFrom: 0 icon, 1 name, 2 order type, 3 action, 4 price, 5
     * quantity label, 6 quantity, 7 status, 8 time, 9 parent, 10 UT action, 11 action container.
     */
    private void handelAddResponse(List<OrderAlert> alerlist, String responseMsg) {
        if (alerlist.size() == 0) {
            iOrderAlertsViewPresenter.updateEmptyView(responseMsg);
        } else {
            MSFCommonAdapter<OrderAlert> adapter = new MSFCommonAdapter<OrderAlert>(mContext, alerlist);
            // Layout row XML
            // View IDs
            adapter.setLayoutTextViews(R.layout.item_orderalertlist, new int[]{R.id.tv_alertprductIcon, R.id.tv_name, R.id.tv_ordertype, R.id.tv_alertaction, R.id.tv_alertactionValue,
                    R.id.tv_alertQty, R.id.tv_qtyValue, R.id.tv_status, R.id.tv_alert_updatedTime, com.brivibex.core.R.id.parent,R.id.tv_utAlertaction,R.id.container_orderAlertAction});

            // Attach list listener and set View Population Logic
            adapter.setPopulationListener(new IMSFPopulationListener<OrderAlert>() {
                @Override
                public void populateFrom(View convertView, int resId, OrderAlert bean,
                                         View[] widgets) {

                    // The parent view at index 9 is cast to RelativeLayout, so the row layout must
                    // use that type for it.
                    applyHighlightColor(bean.getHighlight(), (RelativeLayout) widgets[9]);

                    TextView Icon = ((TextView) widgets[0]);
                    Icon.setText(bean.getProductIcon());
                    PoemsMobileUtils.setProductIcon(mContext, bean.getProduct(), bean.getProductIcon(), Icon);

                    TextView title = ((TextView) widgets[1]);
                    title.setText(bean.getCounterName());
                    TextView alertAction = ((TextView) widgets[3]);
                    alertAction.setText(bean.getAction());
                    PoemsMobileUtils.applyActionColor(bean.getAction(), alertAction, mContext);

                    // On phones an action longer than five characters is shrunk: "SWITCH IN" (9
                    // characters) gets 7sp while "BUY" gets 12sp. Both sizes are set explicitly so
                    // a reused row does not keep the other size; tablets keep the layout's size.
                    if (!PoemsMobileUtils.isTablet(mContext) && bean.getAction().length() > 5) {
                        alertAction.setTextSize(7.0f);
                    } else if (!PoemsMobileUtils.isTablet(mContext)) {
                        alertAction.setTextSize(12.0f);
                    }

                    TextView price = ((TextView) widgets[4]);
                    price.setText(bean.getPrice());
                    // UT rows blank the order type, hide the action container and show the
                    // separate UT action label; the quantity label reads as an amount for BUY or
                    // SWITCH IN and as units for any other action.
                    if ("UT".equalsIgnoreCase(bean.getProduct())) {
                        ((TextView) widgets[2]).setText("");
                        widgets[11].setVisibility(View.GONE);
                        widgets[10].setVisibility(View.VISIBLE);
                        ((TextView) widgets[10]).setText(bean.getAction());
                        PoemsMobileUtils.applyActionColor(bean.getAction(), (TextView) widgets[10], mContext);
                        if ("BUY".equalsIgnoreCase(bean.getAction()) || "SWITCH IN".equalsIgnoreCase(bean.getAction())) {
                            ((TextView) widgets[5]).setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMT));
                        } else {
                            ((TextView) widgets[5]).setText(mContext.getResources().getString(com.brivibex.core.R.string.UNITS));
                        }
                    } else {
                        ((TextView) widgets[2]).setText(bean.getOrderType());
                        // Each branch sets both visibilities, so the row's shown action view never
                        // depends on what a previous bind left.
                        widgets[11].setVisibility(View.VISIBLE);
                        widgets[10].setVisibility(View.GONE);
                        TextView qty = ((TextView) widgets[5]);
                        qty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERQTY));
                    }
                    TextView qtyval = ((TextView) widgets[6]);
                    qtyval.setText(bean.getQuantity());

                    TextView status = ((TextView) widgets[7]);
                    status.setText(bean.getOrderStatus());
                    PoemsMobileUtils.applyStatusColor(bean.getOrderStatus(), status, mContext);

                    TextView timestamp = ((TextView) widgets[8]);
                    timestamp.setText(bean.getExecTime());

                }

                @Override
                public void onRowCreate(View convertView, int resId, OrderAlert bean,
                                        View[] widgets) {

                }

            });
            iOrderAlertsViewPresenter.setOrderListAdapter(adapter);
        }
    }

    /**
     * Picks one of four background colours from the highlight flag and whether the current theme
     * equals the dark theme constant.
     */
    private void applyHighlightColor(Boolean highlight, RelativeLayout layout) {
        // Theme value 1 is the dark theme
        if (highlight) {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                layout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_dark));
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_light));
            }
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                layout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
            }
        }
    }

    public String getLastUpdatedTime() {
        return mLastUpdatedTime;
    }

    /**
     * Called only from the list response, with the server's timestamp.
     */
    public void setLastUpdatedTime(String mLastUpdatedTime) {
        this.mLastUpdatedTime = mLastUpdatedTime;
    }

    /**
     * Reads the same "9100" key as the list request but never writes it, so the count always
     * refers to the timestamp the last accepted list response stored.
     */
    @Override
    public void sendAlertCountRequest() {
        final MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        String timestamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9100");
        if (timestamp == null)
            timestamp = "";

        AlertCountRequest mAlertCountRequest = new AlertCountRequest();
        mAlertCountRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        mAlertCountRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mAlertCountRequest.setOrderAlertTimeStamp_(timestamp);
        AlertsPriceListReqImpl alertsPriceListReq = new AlertsPriceListReqImpl();
        alertsPriceListReq.sendGetAlertCountRequest(mAlertCountRequest, new ResponseCallBack<AlertCountResponse>(mContext) {

            @Override
            protected boolean onResponse(int statuscode, String status, Call<AlertCountResponse> call, Response<AlertCountResponse> response) {
                return false;
            }

            @Override
            protected boolean onError(Call<AlertCountResponse> call, String errorMsg) {
                return false;
            }

            @Override
            protected void onResponse(AlertCountResponse response) {

                // Without this guard the count would be pushed to a presenter whose fragment is no
                // longer available.
                if(iOrderAlertsViewPresenter.isFragmentAvailable())
                {
                    iOrderAlertsViewPresenter.updateAlertCount(response);
                }

            }
        });
    }
}

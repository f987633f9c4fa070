/*
 * Builds the alert context menu and carries out the chosen entry. handleBundleData parses the JSON
 * argument into a PriceListCustomModel (key "2") or an OrderAlert ("Order Details"), keeps it in a
 * field and hands an adapter of menu titles back to the view. A later click reaches moveToScreen
 * or moveToOrderScreen, which match the title against resource strings to pick a private handler.
 * Trade, edit, delete and chart go back through the view, while detail screens are opened by
 * casting the context to CommonActivity, so the context must be that activity. handleBundleData
 * has to run first because every handler reads the stored alert.
 */
package common.features.alerts.pricealerts.pricealerts.alertcontextmenu;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.orderalertlist.OrderAlert;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.pricealerts.PriceListCustomModel;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertContextMenuDialogModel implements IAlertContextMenuModelPresenter
{
    private Context                        mContext                           = null;
    private IAlertContextMenuViewPresenter iAlertContextMenuViewPresenter     = null;
    /**
     * Only one of these two is set by handleBundleData, depending on which argument key is
     * present; the handlers for each kind read their own field without null checks.
     */
    private PriceListCustomModel           mPriceListCustomModel                = null;
    private OrderAlert                     mOrderAlert                        = null;


    public AlertContextMenuDialogModel(IAlertContextMenuViewPresenter iAlertContextMenuViewPresenter,
                                       Context mContext)
    {
        this.iAlertContextMenuViewPresenter = iAlertContextMenuViewPresenter;
        this.mContext                       = mContext;
    }

    public PriceListCustomModel getmPriceListCustomModel() {
        return mPriceListCustomModel;
    }

    public void setmPriceListCustomModel(PriceListCustomModel mPriceListCustomModel) {
        this.mPriceListCustomModel = mPriceListCustomModel;
    }



    @Override
    public void handleBundleData(Bundle extras)
    {
        Gson gson = new Gson();
       // Any bundle without key "2" takes the order branch, so it must then carry "Order Details";
       // for a missing key getString gives null, Gson returns null for it, and getMarket below
       // would throw.
       if(extras.containsKey("2")) {
           PriceListCustomModel mPriceListCustomModel = gson.fromJson(extras.getString("2"), PriceListCustomModel.class);
           setmPriceListCustomModel(mPriceListCustomModel);
           String[] priceListString = mContext.getResources().getStringArray(R.array.contextmenu_ALERT);
           // The copy into an ArrayList is needed because Arrays.asList returns a fixed-size list
           // whose remove throws UnsupportedOperationException. remove(Object) drops only the
           // first entry equal to the chart title and leaves the list unchanged if there is none.
           List<String> list = new ArrayList<String>(Arrays.asList(priceListString));
           list.remove(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_POPUP_CHART));
           ArrayAdapter<String> priceListAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1,list);
           iAlertContextMenuViewPresenter.updateMenuAdapter(priceListAdapter , mPriceListCustomModel, null);
       }
        else
       {
           OrderAlert mOrderAlert = gson.fromJson(extras.getString("Order Details"), OrderAlert.class);
           setmOrderAlert(mOrderAlert);
           // Order alerts get a menu built in code: details and trade always, and chart as a third
           // entry only when the market is non-null and not the excluded one, so a null market
           // gives two entries.
           List<String> list = new ArrayList<String>();
           list.add(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS));
           list.add(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE));
           // no chart entry for the "H2" market
           if(mOrderAlert.getMarket()!=null && !mOrderAlert.getMarket().equals("H2"))
           list.add(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_POPUP_CHART));
           ArrayAdapter<String> priceListAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1,list);
           iAlertContextMenuViewPresenter.updateMenuAdapter(priceListAdapter , null, mOrderAlert);

       }

    }

    /**
     * The title, not pos, decides the action: it is compared case-insensitively with each resource
     * string in turn, the first match wins, and an unmatched title does nothing. The stored model
     * is serialised once up front and passed on as counterObj.
     */
    @Override
    public void moveToScreen(int pos, String menuItem)
    {
           Gson gson = new Gson();
        String counterObj = gson.toJson(getmPriceListCustomModel());

        if(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE).equalsIgnoreCase(menuItem))
            moveToTradeScreen(counterObj, null);
        else if(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_DETAILS).equalsIgnoreCase(menuItem))
            moveToCounterDetailsScreen(counterObj);
        else if(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_POPUP_CHART).equalsIgnoreCase(menuItem))
            moveToChartScreen(counterObj);
        else if(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_EDIT).equalsIgnoreCase(menuItem))
            moveToEditScreen(counterObj);
        else if(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_DELETEALERT).equalsIgnoreCase(menuItem))
            moveToDeleteScreen(counterObj);
    }

    /**
     * Only the stored model's fields reach the view, through moveChart, which builds its own
     * bundle from them and splits the counter id.
     */
    private void moveToChartScreen(String counterObj)
    {
        Bundle bundle = new Bundle();
        if (counterObj != null) {
            bundle.putString("counterID", getmPriceListCustomModel().getCounterID());
            bundle.putString("OrderStatus", "");
            bundle.putString("counter_name", getmPriceListCustomModel().getCounterName());
            bundle.putString("All", getmPriceListCustomModel().getProductIcon());
            bundle.putString("counter_type", getmPriceListCustomModel().getProduct());
            bundle.putString("counterObj", counterObj);
            iAlertContextMenuViewPresenter.moveChart(getmPriceListCustomModel().getCounterID(), getmPriceListCustomModel().getProduct(), getmPriceListCustomModel().getCounterName(), getmPriceListCustomModel().getMarket(), getmPriceListCustomModel().getDelayIndicator(), getmPriceListCustomModel().getProductIcon());
        }
    }
    /**
     * Mirrors moveToChartScreen for order alerts but passes an empty market, and does nothing when
     * no order alert is stored.
     */
    private void moveToChartScreenFromOrderAlert(String counterObj)
    {
        Bundle bundle = new Bundle();
        if (getmOrderAlert() != null) {
            bundle.putString("counterID", getmOrderAlert().getCounterID());
            bundle.putString("OrderStatus", "");
            bundle.putString("counter_name", getmOrderAlert().getCounterName());
            bundle.putString("All", getmOrderAlert().getProductIcon());
            bundle.putString("counter_type", getmOrderAlert().getProduct());
            bundle.putString("counterObj", counterObj);
            iAlertContextMenuViewPresenter.moveChart(getmOrderAlert().getCounterID(), getmOrderAlert().getProduct(), getmOrderAlert().getCounterName(), "", getmOrderAlert().getDelayIndicator(), getmOrderAlert().getProductIcon());
        }

    }

    /**
     * Uses the same title matching as moveToScreen over the three order entries; the chart handler
     * receives the menu title as its argument.
     */
    @Override
    public void moveToOrderScreen(int pos, String menuItem) {
        Gson gson = new Gson();
        String orderObj = gson.toJson(getmOrderAlert());
        if(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE).equalsIgnoreCase(menuItem))
            moveToTradeScreen(null, orderObj);
        else if(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS).equalsIgnoreCase(menuItem))
            moveToOrderDetailScreen(orderObj);
        else if(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_POPUP_CHART).equalsIgnoreCase(menuItem))
            moveToChartScreenFromOrderAlert(menuItem);
    }

    /**
     * Opens the order status detail screen directly instead of going through the view. orderObj is
     * already JSON, so toJson turns it into a quoted JSON string: an object {"a":1} is stored as
     * "{\"a\":1}". OrderStatus carries the order number here, unlike the empty value used for
     * trade and chart. Tablets place the screen in content_middle, other devices in
     * fl_contentLayout.
     */
    private void moveToOrderDetailScreen(String orderObj)
    {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String orderObject = gson.toJson(orderObj);
        bundle.putString("counterID", getmOrderAlert().getCounterID());
        bundle.putString("OrderStatus", getmOrderAlert().getOrderNo());
        bundle.putString("counter_name", getmOrderAlert().getCounterName());
        bundle.putString("All", getmOrderAlert().getProductIcon());
        bundle.putString("counter_type", getmOrderAlert().getProduct());
        bundle.putString("counterObj", orderObject);
        bundle.putString("isAgreed", mContext.getResources().getString(R.string.true_value));
        if(PoemsMobileUtils.isTablet(mContext))
            ((CommonActivity)mContext).moveToOrderStatusDetailScreen(bundle, R.id.content_middle, true, false);
        else
        ((CommonActivity)mContext).moveToOrderStatusDetailScreen(bundle, R.id.fl_contentLayout, true, false);
    }
    /**
     * Passes only the price alert JSON, choosing the same tablet or phone container as the order
     * detail screen.
     */
    private void moveToCounterDetailsScreen(String counterObj)
    {
        Bundle bundle = new Bundle();
        bundle.putString("counterObj", counterObj);
        if(PoemsMobileUtils.isTablet(mContext))
            ((CommonActivity)mContext).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
        else
            ((CommonActivity)mContext).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);
    }
    /**
     * Called from moveToScreen with the whole price alert JSON, which therefore travels under the
     * counter_name key.
     */
    private void moveToDeleteScreen(String counterName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("counter_name",counterName);
        iAlertContextMenuViewPresenter.moveToDelete(bundle);
    }
    /**
     * Edit receives the price alert JSON under PRICELIST, and the view forwards it with the
     * localized edit title as its tag.
     */
    private void moveToEditScreen(String counterObj)
    {
        Bundle bundle = new Bundle();
        bundle.putString("PRICELIST",counterObj);
        iAlertContextMenuViewPresenter.moveToEdit(bundle);
    }
    /**
     * Callers pass exactly one non-null argument: moveToScreen the price alert JSON,
     * moveToOrderScreen the order JSON. Both branches fill the same six keys from the matching
     * stored alert, so the trade screen reads one bundle shape for either kind.
     */
    private void moveToTradeScreen(String priceListObj, String orderObj)
    {
        Bundle bundle = new Bundle();
        if(priceListObj != null)
        {
            bundle.putString("counterID", getmPriceListCustomModel().getCounterID());
            bundle.putString("OrderStatus", "");
            bundle.putString("counter_name", getmPriceListCustomModel().getCounterName());
            bundle.putString("All", getmPriceListCustomModel().getProductIcon());
            bundle.putString("counter_type", getmPriceListCustomModel().getProduct());
            bundle.putString("counterObj", priceListObj);
        }
        else
        {
            if(orderObj!=null)
            {
                bundle.putString("counterID", getmOrderAlert().getCounterID());
                bundle.putString("OrderStatus", "");
                bundle.putString("counter_name", getmOrderAlert().getCounterName());
                bundle.putString("All", getmOrderAlert().getProductIcon());
                bundle.putString("counter_type", getmOrderAlert().getProduct());
                bundle.putString("counterObj", orderObj);
            }
        }

        // trade only proceeds when no two-factor dialog had to be shown
        if(!((CommonFragment)(((CommonActivity)mContext).getFragmentWithClass(AlertsBasefragment.class))).openTwoFaDialog(bundle)) {

            // The lookup above requires the activity to hold an AlertsBasefragment that is a
            // CommonFragment. Only the bundle built here is used by the view's moveToTrade; the
            // id, product and name arguments come from the same stored alert.
            if (priceListObj != null)
                iAlertContextMenuViewPresenter.moveToTrade(getmPriceListCustomModel().getCounterID(), getmPriceListCustomModel().getProduct(), getmPriceListCustomModel().getCounterName(), bundle);
            else
                iAlertContextMenuViewPresenter.moveToTrade(getmOrderAlert().getCounterID(), getmOrderAlert().getProduct(), getmOrderAlert().getCounterName(), bundle);

        }
    }

    public OrderAlert getmOrderAlert() {
        return mOrderAlert;
    }

    public void setmOrderAlert(OrderAlert mOrderAlert) {
        this.mOrderAlert = mOrderAlert;
    }


}

/*
 * Adapts a list of Allocation rows into a fixed-header table drawn by TableFixHeaders, where row
 * -1 is the header row and column -1 is the pinned first column. What each column shows is decided
 * by its title in mColumnValues, read at key column + 1 and compared against localized string
 * resources in the width, header and body methods. Rows flagged as headers render as blank shaded
 * separators in both the pinned column and the body cells. A long press on a pinned cell passes
 * that row, serialized with Gson, to a context menu dialog. Helper methods build the column-edit
 * dialog and quote-detail navigation through the hosting CommonActivity, which the context is cast
 * to.
 */
package common.features.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;
import com.brivibex.poems.sbptransactionhistory.Allocation;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.transhistoryut.TransHistory;

import common.features.commonviews.CommonActivity;
import common.features.orderstatus.ColumnEditDialogOrderStatusFragment;
import common.features.orderstatus.OrderStatusContextMenuDialog;
import common.features.regularsavingsplan.sbp.uttransactionhistory.ISBPTransactionHistoryViewPresenter;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.CounterID;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class SBPTransactionHistoryHorizontalListAdapter extends BaseHorizontalListViewAdapter {


    /**
     * Base column width in dp; getWidth scales it by density for body columns and passes it to
     * PoemsUtils.getTypeValue for the pinned column on mobile.
     */
    int columnWidth = 120;
    /**
     * Body row height in dp; at density 2.0, getHeight returns 100 pixels.
     */
    int height = 50;
    /**
     * getHeight adds 20 to this value before converting, so the header row is sized from 40.
     */
    int hearderHeight = 20;
    ISBPTransactionHistoryViewPresenter isbpTransactionHistoryViewPresenter;
    private Context mContext;
    /**
     * Column titles keyed by position. getColumnCount reports one fewer than the entry count, and
     * body cells read key column + 1, so body column 0 reads key 1.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    /**
     * Table rows in display order; header separator rows are mixed in with data rows, and the
     * table row index is the list index.
     */
    private ArrayList<Allocation> orders=new ArrayList<>();
    private boolean isSortingByStatus=false;
    private boolean isAscending=false;
    private int sortPosition=-2;
    /**
     * Display scale factor read once in the constructor, used to turn dp sizes into pixels in
     * getWidth and getHeight.
     */
    private float density;
    /**
     * Table fed by this adapter; moveToDetailScreen reads and toggles its enabled state to limit
     * navigation to one tap at a time.
     */
    private TableFixHeaders tableFixHeaders;


    /**
     * Stores the caller's list and map by reference, so clearRow and clearColumnValues also empty
     * the collections the caller passed in.
     */
    public SBPTransactionHistoryHorizontalListAdapter(Context mContext, ArrayList<Allocation> orders,
                                                      HashMap<Integer, String> mapColumnValues, ISBPTransactionHistoryViewPresenter isbpTransactionHistoryViewPresenter, TableFixHeaders tableFixHeaders) {
        super(mContext);
        this.orders=orders;
        this.mContext = mContext;
        mColumnValues = mapColumnValues;
        density = this.mContext.getResources().getDisplayMetrics().density;
        this.isbpTransactionHistoryViewPresenter = isbpTransactionHistoryViewPresenter;
        this.tableFixHeaders =tableFixHeaders;
    }
    /**
     * Appends after the existing rows and inserts no header separators of its own.
     */
    public void addAllRow(List<Allocation> orders) {
        this.orders.addAll(orders);
    }

    /**
     * Replaces the list reference rather than copying it, so later addAllRow and clearRow calls
     * change the caller's list.
     */
    public void setAllRow(ArrayList<Allocation> orders){
        this.orders= orders;
    }
    public ArrayList<Allocation> getAllRow(){
        return orders;
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getRowCount() - 1.
     */
    public Allocation getRow(int position) {
        return orders.get(position);
    }


    /**
     * After this, getColumnCount returns -1 until addAllColumnValues refills the map.
     */
    public void clearColumnValues() {
        mColumnValues.clear();
    }

    /**
     * putAll overwrites titles at matching keys and keeps every other key, so without a prior
     * clear, columns from an older set can remain.
     */
    public void addAllColumnValues(HashMap<Integer, String> mapColumnValues) {
        mColumnValues.putAll(mapColumnValues);
    }

    public void clearRow() {
        orders.clear();
    }
    @Override
    public int getRowCount() {
        return orders.size();
    }

    @Override
    public int getColumnCount() {
        // Example: a map with six entries gives five body columns, numbered 0 to 4 and reading
        // keys 1 to 5.
        return    mColumnValues.size() - 1;

    }

    /**
     * The pinned column is sized by device type; body columns come from density times columnWidth.
     * At density 2.0, the SBP_COUNTER_NAME column is 240 + 120 = 360 pixels and every other column
     * is 240 - 50 = 190 pixels.
     */
    @Override
    public int getWidth(int column) {

        // If the context is neither activity type, column -1 falls through to the title
        // comparisons, which read key 0.
        if (column == -1 & mContext instanceof MainMobileActivity) {
            return (int) PoemsUtils.getTypeValue(columnWidth, mContext);
        }
        else if (column == -1 & mContext instanceof MainTabletAcivity) {
            // On tablets the pinned column takes half of the converted screen width.
            return (int) PoemsUtils.getTypeValue((float)PoemsUtils.getScreenWidthTab(mContext), mContext)/2;
        }else if (mContext.getResources().getString(R.string.SBP_COUNTER_NAME).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            return Math.round(density*columnWidth) + 120;
        }else {
            return Math.round(density*columnWidth) - 50;
        }
    }
    @Override
    public int getHeight(int row) {
        // Row -1 is the header row; every other row uses the fixed body height.
        if (row == -1) {
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        } else {
            return Math.round(density*height);
        }
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = com.brivibex.phillip.R.layout.orderstatus_first_header;
                break;
            case 1:
                layoutResource = com.brivibex.phillip.R.layout.orderstatus_scripheader;
                break;
            case 2:
                layoutResource = com.brivibex.phillip.R.layout.watchlist_landscape_immovableitems;
                break;
            case 3:
                layoutResource = com.brivibex.phillip.R.layout.item_orderstatus_movableitems_status_info;
                break;
            default:
                throw new RuntimeException("RuntimeException?");
        }
        return layoutResource;
    }
    @Override
    public String getCellString(int row, int column) {
        // Cell text is bound in getBody and the other view methods, so this returns an empty
        // string.
        return "";
    }

    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1 && column == -1) {
            return 0;
        } else if (row == -1) {
            return 1;
        } else if (column == -1) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override

    public View getBody(int row, int column, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            final int itemLayoutResource = getLayoutResource(row, column);
            // The cast throws ClassCastException if the context is not a CommonActivity.
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(itemLayoutResource, parent, false);
            holder = new ViewHolder();
            holder.topLayout = convertView.findViewById(R.id.layout);
            holder.tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
            holder.action = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_action);
            holder.orderSubQty = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_subqty);
            holder.orderQty = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_qty);
            holder.orderAmount = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_subamount);
            holder.container = (LinearLayout) convertView.findViewById(com.brivibex.phillip.R.id.container_action);
            holder.textViewProductFont = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
            holder.utAction = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_UtAction);
            holder.actionContainer = convertView.findViewById(com.brivibex.phillip.R.id.taggingLayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled view may keep the typeface it had earlier, so the typeface is reset on every
        // bind.
        holder.tvName.setTypeface(null, Typeface.NORMAL);

        // getIsHeader returns a nullable Boolean, so it is checked for null before unboxing; null
        // counts as a data row.
        if(orders.get(row).getIsHeader()!=null && orders.get(row).getIsHeader()){

            holder.tvName.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            // Text, padding and listeners are cleared because the recycled view may have shown a
            // data row before.
            holder.tvName.setText("");
            holder.tvName.setPadding(0, 0, 0, 0);
            applyBackGroundColor(holder.topLayout,true);
            holder.tvName.setOnClickListener(null);
            holder.tvName.setOnLongClickListener(null);
            return convertView;

        }else {
            applyBackGroundColor(holder.topLayout,false);
        }


        // A null title makes equalsIgnoreCase return false, so a missing key falls through every
        // branch. A title that matches no branch leaves the cell's text and colour as they were
        // from its last use.
        if (mContext.getResources().getString(R.string.OS_DATE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            if (orders.get(row).getDate() != null) {
                setUpViews(orders.get(row).getDate(), holder.tvName, holder.container);
            }
            else {
                setUpViews("-", holder.tvName, holder.container);
            }
        }
        else if (mContext.getResources().getString(R.string.SBP_COUNTER_NAME).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            if (orders.get(row).getCompanyName() != null) {
                setUpViews(orders.get(row).getCompanyName(), holder.tvName, holder.container);
            }
            else {
                setUpViews("-", holder.tvName, holder.container);
            }

        }else if (mContext.getResources().getString(R.string.ORDER_HISTORY_LOG_QUANTITY).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            if (orders.get(row).getQty() != null) {
                setUpViews(orders.get(row).getQty(), holder.tvName, holder.container);
            }
            else {
                setUpViews("-", holder.tvName, holder.container);
            }
        }else if (mContext.getResources().getString(R.string.TH_PRICE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            if (orders.get(row).getPrice() != null) {
                setUpViews(orders.get(row).getPrice(), holder.tvName, holder.container);
            }
            else {
                setUpViews("-", holder.tvName, holder.container);
            }
        }else if (mContext.getResources().getString(R.string.SBP_INVESTMENT_AMOUNT_SGD).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            if (orders.get(row).getAmount() != null) {
                setUpViews(orders.get(row).getAmount(), holder.tvName, holder.container);
            }
            else {
                setUpViews("-", holder.tvName, holder.container);
            }
        }

        return convertView;
    }

    /**
     * Strings longer than 7 characters get 10sp text, vertical centering and 2px padding. For
     * example, "1,234.56" (8 characters) shrinks, while "100.00" (6 characters) stays at 14sp
     * aligned to the top.
     */
    private void setProperty(TextView textView, String value) {

        if(value.length()>7) {
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(0, 2, 0, 2);
        }else{
            textView.setGravity(Gravity.TOP);
            textView.setTextSize(14);
            textView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Shows the value in tvName, hides the action container and colours the text by theme. The
     * setPadding values are in pixels.
     */
    private void setUpViews(String orderData, TextView tvName, LinearLayout container){

        tvName.setVisibility(View.VISIBLE);
        // A "-" placeholder is indented 16 pixels; real values sit flush at zero padding.
        if("-".equalsIgnoreCase(orderData)){
            tvName.setPadding(16, 0, 0, 0);
        }else {
            tvName.setPadding(0, 0, 0, 0);
        }
        container.setVisibility(View.GONE);
        tvName.setText(orderData);

        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryWhite));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryBlack));
        }

    }

    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final int itemLayoutResource = getLayoutResource(row, column);
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(itemLayoutResource, parent, false);
        }

        try {
            if (orders.get(row).getIsHeader()!= null && orders.get(row).getIsHeader()) {

                TextView textViewProductFont = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setVisibility(View.GONE);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.headerName)).setTextSize(14);
                convertView.findViewById(com.brivibex.phillip.R.id.headerName).setVisibility(View.VISIBLE);
                applyBackGroundColor((RelativeLayout)convertView.findViewById(com.brivibex.phillip.R.id.rllayout),true);

                // Clears listeners a recycled data-row view may still have, so separator rows do
                // not open the menu.
                convertView.findViewById(R.id.layout).setOnClickListener(null);
                convertView.findViewById(R.id.layout).setOnLongClickListener(null);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.headerName)).setTextSize(14);

            } else {
                applyBackGroundColor((RelativeLayout)convertView.findViewById(com.brivibex.phillip.R.id.rllayout),false);
                convertView.findViewById(com.brivibex.phillip.R.id.headerName).setVisibility(View.GONE);
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setGravity(Gravity.CENTER);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setText(orders.get(row).getDate());
               ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont)).setVisibility(View.GONE);

                // clickOfCell reads this tag back in showOrderMenu to pick the Allocation. The tag
                // is reset on every bind, so a recycled view points at its current row.
                convertView.findViewById(R.id.layout).setOnLongClickListener(clickOfCell);
                convertView.findViewById(R.id.layout).setTag(row);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setMaxLines(3);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setTextSize(14);
                convertView.findViewById(com.brivibex.phillip.R.id.scripDetail).setVisibility(View.GONE);

            }
        } catch (Exception ex) {
            // Any failure during binding, such as a missing view or a bad row index, is logged,
            // and the partly bound view is still returned.
            MSFLog.error(Log.getStackTraceString(ex));
        }
        return convertView;
    }

    /**
     * Only sets the status text; expectedTime is not read.
     */
    private void setDelayIndicator(String expectedTime, TextView tvName,String orderStatus) {
        tvName.setText(orderStatus);
    }

    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final int itemLayoutResource = getLayoutResource(row, column);
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(itemLayoutResource, parent, false);
        }

        final TextView tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
        tvName.setText(mContext.getResources().getString(R.string.OS_DATE));
        return convertView;
    }
    @Override
    public View getHeader(int row, int column, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            final int itemLayoutResource = getLayoutResource(row, column);
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(itemLayoutResource, parent, false);
        }
        if (column >= 0){
            final TextView tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
            final LinearLayout layout=(LinearLayout) convertView.findViewById(com.brivibex.phillip.R.id.topHeaderLayout);

            if (mContext.getResources().getString(R.string.OS_DATE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.OS_DATE));
            }else if (mContext.getResources().getString(R.string.SBP_COUNTER_NAME).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.SBP_COUNTER_NAME));
            }else if (mContext.getResources().getString(R.string.ORDER_HISTORY_LOG_QUANTITY).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.ORDER_HISTORY_LOG_QUANTITY));
            }else if (mContext.getResources().getString(R.string.TH_PRICE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_PRICE));
            }else if (mContext.getResources().getString(R.string.TH_PRICE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_PRICE));
            }else if (mContext.getResources().getString(R.string.SBP_INVESTMENT_AMOUNT_SGD).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.SBP_INVESTMENT_AMOUNT_SGD));
            }
            // Stores the column index on the header layout, where a listener can read it.
            layout.setTag(column);
        }

        return convertView;
    }


    /**
     * Joins the contextmenu_TODAYORDER string array into one string with
     * PoemsUtils.convertArrayListAsString, stores it under the key from watchlist_key_popup_edit,
     * and shows ColumnEditDialogOrderStatusFragment on the activity's support FragmentManager,
     * tagged with its simple class name.
     */
    private void showColumnDialog() {

        Bundle bundle = new Bundle();
        String menuSetString;
        String[] menuSetArray = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TODAYORDER);

       menuSetString = PoemsUtils.convertArrayListAsString(new ArrayList<String>(Arrays.asList(menuSetArray)));

        FragmentManager fm = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogOrderStatusFragment alertDialog = new ColumnEditDialogOrderStatusFragment();
        bundle.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.watchlist_key_popup_edit),menuSetString );
        alertDialog.setArguments(bundle);
        alertDialog.show(fm, alertDialog.getClass().getSimpleName());
    }
    /**
     * Reads the row index set in getFirstBody from the view tag, then puts the Allocation as JSON
     * under "counterObj" and the true_value string under "isAgreed" in the dialog's arguments.
     * Unboxing the tag throws if the view has none.
     */
    private void showOrderMenu(View v){
        OrderStatusContextMenuDialog dialog= new OrderStatusContextMenuDialog();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();

        bundle.putString("counterObj", gson.toJson(orders.get((int) v.getTag())));
        bundle.putString("isAgreed",mContext.getResources().getString(com.brivibex.phillip.R.string.true_value));
        dialog.setArguments(bundle);

    }

    /**
     * Changes the list in place, inserting a header Order before the first row of each product.
     * Trace for [A, A, B]: at i = 0 a header goes in and i steps past it to the A row; the later B
     * row gets its own header, giving [hA, A, A, hB, B].
     */
    private ArrayList<Order> addHeaders(ArrayList<Order> orders){
        HashMap hashMap = new HashMap();
        for (int i =0;i<orders.size();i++){

            if(!hashMap.containsKey(orders.get(i).getProduct())){
                Order header=new Order();
                header.setProduct(orders.get(i).getProduct());
                header.setProductIcon(orders.get(i).getProductIcon());
                header.setIsHeader(true);
                orders.add(i,header);
                // The map records only which products already have a header; a later, non-adjacent
                // row of the same product gets no second header.
                hashMap.put(orders.get(i).getProduct(),i);
                // The extra step, together with the loop's own increment, moves past both the
                // inserted header and the data row it precedes.
                i++;
            }
        }
        return orders;
    }
    /**
     * Same insertion walk as addHeaders, but keyed by order status description; each header copies
     * the product and icon of its group's first row.
     */
    private ArrayList<Order> addHeadersBaseOnStatus(ArrayList<Order> orders){
        HashMap hashMap = new HashMap();
        for (int i =0;i<orders.size();i++){

            if(!hashMap.containsKey(orders.get(i).getOrderStatusDesc())){
                Order header=new Order();
                header.setOrderStatusDesc(orders.get(i).getOrderStatusDesc());
                header.setProduct(orders.get(i).getProduct());
                header.setProductIcon(orders.get(i).getProductIcon());
                header.setIsHeader(true);
                orders.add(i,header);
                hashMap.put(orders.get(i).getOrderStatusDesc(),i);
                i++;
            }
        }
        return orders;
    }

    /**
     * Walks the list in place and removes rows whose isHeader is true as it reaches them, then
     * returns the same list.
     */
    private ArrayList<Order> removeHeaders(ArrayList<Order> orders){
        for (int i =0;i<orders.size();i++){

            if(orders.get(i).getIsHeader()!=null && orders.get(i).getIsHeader()){
                orders.remove(i);
            }
        }
        return orders;
    }
    /**
     * Opens the order menu for the long-pressed pinned cell. Returning false reports the long
     * press as not consumed.
     */
    View.OnLongClickListener clickOfCell =new View.OnLongClickListener(){

        @Override
        public boolean onLongClick(View v) {
            showOrderMenu(v);
            return false;
        }
    };

    /**
     * Returning false leaves the long press unconsumed after the column-edit dialog is shown.
     */
    View.OnLongClickListener gotoEditOnLongPress =new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {
            showColumnDialog();
            return false;
        }

    };
    /**
     * A null or empty counter ID does nothing. Otherwise, fields are parsed with
     * CounterID.fromString to build a CounterList, with the exchange copied into three exchange
     * fields and the product used as the icon, and the result is passed as JSON to the
     * quote-details screen.
     */
    private void moveToDetailScreen(final TransHistory transHistory) {

        if (transHistory.getCounterID() != null && !transHistory.getCounterID().isEmpty()) {

            CounterID counterId = CounterID.fromString(transHistory.getCounterID());

            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            CounterList counterObj = new CounterList();
            counterObj.setCode(counterId.getCompanyCode());
            counterObj.setCounterID(transHistory.getCounterID());
            counterObj.setExchange(counterId.getExchange());
            counterObj.setExchangeDisplay(counterId.getExchange());
            counterObj.setGlobalChartExchange(counterId.getExchange());
            counterObj.setMarket(counterId.getMarket());
            counterObj.setName(transHistory.getFundName());
            counterObj.setProduct(counterId.getProduct());
            counterObj.setProductIcon(counterId.getProduct());
            counterObj.setSymbol(counterId.getCompanyCode());

            bundle.putString("counterObj", gson.toJson(counterObj));
            // Navigates only while the table is enabled, into fl_contentLayout on mobile and into
            // content_middle for any other activity.
            if (tableFixHeaders.isEnabled()) {
                if (mContext instanceof MainMobileActivity) {
                    ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, com.brivibex.phillip.R.id.fl_contentLayout, true, false);

                } else {

                    ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, com.brivibex.phillip.R.id.content_middle, true, false);
                }
            }
            // Disable the table briefly and re-enable it after a short delay
            tableFixHeaders.setEnabled(false);
            // A second call within the 700 ms window sees the table disabled, so it skips
            // navigation but still disables the table and posts another re-enable.
            tableFixHeaders.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tableFixHeaders.setEnabled(true);
                }
            }, 700);
        }

    }
    /**
     * Header rows take the shared table header colour from PoemsMobileUtils; data rows get a dark
     * or light background by theme. Views call this on every bind because a recycled view can
     * switch between header and data rows.
     */
    private void applyBackGroundColor(RelativeLayout relativeLayout,boolean isHeader){

        if(isHeader) {
            PoemsMobileUtils.changeBackgroundColorForTable(relativeLayout,true,mContext);
        }else{
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
            } else {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
            }
        }
    }
    /**
     * Holds child views found once per inflated body cell. getBody reads only topLayout, tvName
     * and container.
     */
    static class ViewHolder {
        RelativeLayout topLayout;
        TextView tvName;
        TextView action;
        TextView orderSubQty;
        TextView orderQty;
        TextView orderAmount;
        LinearLayout container;
        TextView textViewProductFont;
        TextView utAction;
        PercentRelativeLayout actionContainer;

    }

}

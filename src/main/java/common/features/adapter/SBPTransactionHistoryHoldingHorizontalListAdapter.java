/*
 * Feeds a list of Holding records into a TableFixHeaders grid with a fixed header row and a fixed
 * first column. The grid asks for counts, sizes and views by row and column, and uses -1 for the
 * header row and for the fixed column. Each scrollable column c takes its label from mColumnValues
 * at key c+1, and that label picks which Holding field is shown: date, company name, description
 * or units. Rows flagged as headers are drawn blank with the header background. Long-pressing a
 * first-column cell reads the row index from the cell's tag.
 */
package common.features.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.brivibex.poems.sbptransactionhistory.Holding;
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

/**
 * Cell views come from the item type, so each getBody, getFirstBody or getHeader call must reset
 * any state a recycled view may still carry from an earlier cell.
 */
public class SBPTransactionHistoryHoldingHorizontalListAdapter extends BaseHorizontalListViewAdapter {

    /**
     * Base sizes in dp: 120 wide, 50 high for body rows, and header height 20, to which getHeight
     * adds 20.
     */
    int columnWidth = 120;
    int height = 50;
    int hearderHeight = 20;
    private Context mContext;
    /**
     * Screen density is read once in the constructor and turns the dp sizes above into pixels.
     */
    private float density;

    /**
     * Column labels keyed by column index plus one. The map is the caller's own object, so
     * clearColumnValues and addAllColumnValues change the caller's map too.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    /**
     * The row list is the caller's list, not a copy, so addAllRow and clearRow change that list.
     * setAllRow swaps in a new reference, and later appends and clears then act on the new list.
     */
    private ArrayList<Holding> orders = new ArrayList<Holding>();
    private boolean isSortingByStatus = false;
    private boolean isAscending = false;
    private int sortPosition= -2;
    ISBPTransactionHistoryViewPresenter isbpTransactionHistoryViewPresenter;

    private TableFixHeaders tableFixHeaders;

    /**
     * Takes the context and the shared row list and label map. The context must be a
     * CommonActivity, because inflation casts it. The grid is kept only for use by the navigation
     * helper.
     */
    public SBPTransactionHistoryHoldingHorizontalListAdapter(Context context, ArrayList<Holding> orderHolderArrayList,
                                                             HashMap<Integer, String> mColumnValues, ISBPTransactionHistoryViewPresenter isbpTransactionHistoryViewPresenter, TableFixHeaders tableFixHeaders) {
        super(context);
        this.orders = orderHolderArrayList;
        this.mContext = context;
        this.mColumnValues = mColumnValues;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.density = dm.density;
        this.isbpTransactionHistoryViewPresenter = isbpTransactionHistoryViewPresenter;
        this.tableFixHeaders = tableFixHeaders;

    }

    /**
     * Adds to the end of the current list. The grid redraws only when the caller notifies it.
     */
    public void addAllRow(List<Holding> orderholder) {
        orders.addAll(orderholder);
    }

    /**
     * Replaces the list reference and does not copy, so later changes the caller makes to the
     * passed list show up in the grid.
     */
    public void setAllRow(ArrayList<Holding> orderholderArrayList) {
        orders = orderholderArrayList;
    }

    public ArrayList<Holding> getAllRow() {
        return orders;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getRowCount() minus 1.
     */
    public Holding getRow(int position) {
        return orders.get(position);
    }

    public void clearColumnValues() {
        mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> columnValues) {
        mColumnValues.putAll(columnValues);
    }


    public void clearRow() {
        orders.clear();
    }

    @Override
    public String getCellString(int row, int column) {
        return "";
    }

    @Override
    public int getRowCount() {
        return orders.size();
    }

    /**
     * One less than the number of labels, so a map with 4 entries gives 3 scrollable columns,
     * which read keys 1 to 3. An empty map gives -1.
     */
    @Override
    public int getColumnCount() {
        return (mColumnValues.size() - 1);
    }

    /**
     * Column -1 is the fixed first column. Its width depends on the device activity: on mobile it
     * is columnWidth run through getTypeValue, and on tablet it is half of the converted screen
     * width. The counter-name column is widened: at density 2.0 it gets 2*120+120 = 360 px, while
     * every other column gets 240-50 = 190 px.
     */
    @Override
    public int getWidth(int column) {
        if ((column == -1) & mContext instanceof MainMobileActivity) {
            return (int) PoemsUtils.getTypeValue(columnWidth, mContext);
        } else if ((column == -1) & mContext instanceof MainTabletAcivity) {

            return (int) PoemsUtils.getTypeValue(((PoemsUtils.getScreenWidthTab(mContext))), mContext) / 2;
        } else if (mContext.getResources().getString(R.string.SBP_COUNTER_NAME).equalsIgnoreCase(mColumnValues.get(column + 1))) {
            return (Math.round(density * columnWidth)) + 120;
        } else {
            return (Math.round(density * columnWidth)) - 50;
        }
    }

    /**
     * The header row (-1) gets getTypeValue(40). Body rows get density times 50, so 100 px at
     * density 2.0.
     */
    @Override
    public int getHeight(int row) {
        return ((row == -1) ? (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext) : (Math.round(density * height)));
    }

    /**
     * Type 0 is the top-left corner, 1 a column header, 2 a fixed first-column cell and 3 a body
     * cell. getLayoutResource and view recycling both depend on these values.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1 && column == -1) {
            return 0;
        } else if (row == -1) {
            return 1;
        } else if (column == -1) {
            return 2;
        }
        return 3;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Picks one layout per cell type from getItemViewType, so views are reused only between cells
     * of the same kind. Because getItemViewType only returns 0 to 3, the default branch is reached
     * only if a new type is added there without a layout here.
     */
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

    /**
     * Draws one scrollable body cell. The first inflation stores a ViewHolder as the view's tag,
     * and recycled views read it back. After that, the cell is filled either as a blank header-row
     * cell or from the Holding field that matches the column's label.
     */
    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            holder = new ViewHolder();
            holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.layout);
            holder.tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
            holder.action = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_action);
            holder.orderSubQty = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_subqty);
            holder.orderQty = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_qty);
            holder.orderAmount = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_subamount);
            holder.container = (LinearLayout) convertView.findViewById(com.brivibex.phillip.R.id.container_action);
            holder.textViewProductFont = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
            holder.utAction = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_UtAction);
            holder.actionContainer = (PercentRelativeLayout) convertView.findViewById(com.brivibex.phillip.R.id.taggingLayout);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Clears any bold style a recycled view may have kept from an earlier cell.
        holder.tvName.setTypeface(null, Typeface.NORMAL);
        // getIsHeader returns a Boolean object. The null check comes first so unboxing a missing
        // flag cannot throw.
        if (null != orders.get(row).getIsHeader() && orders.get(row).getIsHeader()) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            holder.tvName.setText("");
            holder.tvName.setPadding(0, 0, 0, 0);
            // Header rows blank the text and remove click listeners, so a recycled view cannot
            // keep a value or an action from a data row.
            applyBackGroundColor(holder.topLayout, true);
            holder.tvName.setOnClickListener(null);
            holder.tvName.setOnLongClickListener(null);
        } else {
            applyBackGroundColor(holder.topLayout, false);
            // Labels are compared with string resources, ignoring case, so the label map must hold
            // the same localized strings the resources give. For example, if key column+1 holds
            // the OS_DATE text, the row's date is shown, and a null field shows "-".
            if (mContext.getResources().getString(R.string.OS_DATE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (null != orders.get(row).getDate()) {
                    setUpViews(orders.get(row).getDate(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }

            } else if (mContext.getResources().getString(R.string.SBP_COUNTER_NAME).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (null != orders.get(row).getCompanyName()) {
                    setUpViews(orders.get(row).getCompanyName(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (mContext.getResources().getString(R.string.PORTFOLIO_DESCRIPTION).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (null != orders.get(row).getDescription()) {
                    setUpViews(orders.get(row).getDescription(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            }else if (mContext.getResources().getString(R.string.UNITS).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (null != orders.get(row).getQty()) {
                    setUpViews(orders.get(row).getQty(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            }

        }

        return convertView;
    }

    /**
     * Holds the child views found once at inflation, so recycled cells skip repeated findViewById
     * calls. It is stored on the cell through setTag.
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

    private void setProperty(TextView scripName, String orderValue) {
        if (orderValue.length() > 7) {
            scripName.setTextSize(10);
            scripName.setGravity(Gravity.CENTER_VERTICAL);
            scripName.setPadding(0, 2, 0, 2);
        } else {
            scripName.setGravity(Gravity.TOP);
            scripName.setTextSize(14);
            scripName.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Shows a value in the text view and hides the action container. A "-" placeholder is moved 16
     * px in from the left, and real values keep zero padding. The text colour follows the current
     * theme, dark or light.
     */
    private void setUpViews(String data, TextView tvName, LinearLayout layout) {

        tvName.setVisibility(View.VISIBLE);
        if ("-".equalsIgnoreCase(data)) {
            tvName.setPadding(16, 0, 0, 0);
        } else {
            tvName.setPadding(0, 0, 0, 0);
        }
        layout.setVisibility(View.GONE);
        tvName.setText(data);
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryWhite));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryBlack));
        }
    }

    /**
     * Draws a fixed first-column cell. Header rows show only headerName on the header background.
     * Data rows show the row's date, centered, in up to three lines. Any exception from lookups or
     * casts is logged, and the view is still returned so the grid stays filled.
     */
    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        try {
            if (null != orders.get(row).getIsHeader() && orders.get(row).getIsHeader()) {
                TextView productFontView = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setVisibility(View.GONE);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.headerName)).setTextSize(14);
                convertView.findViewById(com.brivibex.phillip.R.id.headerName).setVisibility(View.VISIBLE);
                applyBackGroundColor((RelativeLayout) convertView.findViewById(com.brivibex.phillip.R.id.rllayout), true);
                convertView.findViewById(R.id.layout).setOnClickListener(null);
                convertView.findViewById(R.id.layout).setOnLongClickListener(null);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.headerName)).setTextSize(14);
            } else {
                applyBackGroundColor((RelativeLayout) convertView.findViewById(com.brivibex.phillip.R.id.rllayout), false);
                convertView.findViewById(com.brivibex.phillip.R.id.headerName).setVisibility(View.GONE);
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setGravity(Gravity.CENTER);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setText(orders.get(row).getDate());
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont)).setVisibility(View.GONE);
                // The long-press listener and the row-index tag go on the same layout. clickOfCell
                // reads the tag back as an Integer, so both must stay together.
                convertView.findViewById(R.id.layout).setOnLongClickListener(clickOfCell);
                convertView.findViewById(R.id.layout).setTag(row);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setMaxLines(3);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setTextSize(14);
                convertView.findViewById(com.brivibex.phillip.R.id.scripDetail).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return convertView;
    }

    private void setDelayIndicator(String marketData, TextView scripDetail, String delayIndicator) {
        scripDetail.setText(delayIndicator);

    }

    /**
     * The top-left corner cell always shows the OS_DATE label, matching the dates shown in the
     * first column below it.
     */
    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp)).setText(mContext.getResources().getString(R.string.OS_DATE));
        return convertView;
    }

    /**
     * Sets a column title from the same label lookup used by getBody. If the label matches none of
     * the four strings, the recycled view's earlier title is left unchanged.
     */
    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        if (column >= 0) {
            TextView headerTitle = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
            LinearLayout topHeaderLayout = (LinearLayout) convertView.findViewById(com.brivibex.phillip.R.id.topHeaderLayout);
            if (mContext.getResources().getString(R.string.OS_DATE).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                headerTitle.setText(mContext.getResources().getString(R.string.OS_DATE));
            } else if (mContext.getResources().getString(R.string.SBP_COUNTER_NAME).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                headerTitle.setText(mContext.getResources().getString(R.string.SBP_COUNTER_NAME));
            } else if (mContext.getResources().getString(R.string.PORTFOLIO_DESCRIPTION).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                headerTitle.setText(mContext.getResources().getString(R.string.PORTFOLIO_DESCRIPTION));
            }else if (mContext.getResources().getString(R.string.UNITS).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                headerTitle.setText(mContext.getResources().getString(R.string.UNITS));
            }
            // Tags the header layout with its column index so handlers can tell which column was
            // touched.
            topHeaderLayout.setTag(column);
        }

        return convertView;
    }

    View.OnLongClickListener gotoEditOnLongPress = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showColumnDialog();
            return false;
        }
    };

    private void showColumnDialog() {

        Bundle bundle = new Bundle();
        String contextMenu[] = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TODAYORDER);
        String tags = PoemsUtils.convertArrayListAsString(new ArrayList<String>(Arrays.asList(contextMenu)));
        FragmentManager fm = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogOrderStatusFragment columnEditDialogOrderStatusFragment = new ColumnEditDialogOrderStatusFragment();
        bundle.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.watchlist_key_popup_edit), tags);
        columnEditDialogOrderStatusFragment.setArguments(bundle);
        columnEditDialogOrderStatusFragment.show(fm, columnEditDialogOrderStatusFragment.getClass().getSimpleName());


    }



    /**
     * Returning false means the long-press is not marked as handled.
     */
    View.OnLongClickListener clickOfCell = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showOrderMenu(v);
            return false;
        }
    };

    /**
     * Rebuilds the row from the tag set in getFirstBody and serializes it to JSON with Gson under
     * "counterObj". A view without an Integer tag would make the cast fail.
     */
    private void showOrderMenu(View v) {
        OrderStatusContextMenuDialog orConMenu = new OrderStatusContextMenuDialog();
        Bundle bundle = new Bundle();
        int position = (Integer) v.getTag();
        bundle.putString("counterObj", new Gson().toJson(orders.get(position)));
        bundle.putString("isAgreed", mContext.getResources().getString(com.brivibex.phillip.R.string.true_value));
        orConMenu.setArguments(bundle);

    }

    private ArrayList<Order> addHeaders(ArrayList<Order> orderHolderArrayList) {
        HashMap<String, Integer> hashMapPosition = new HashMap<>();
        Order order;
        for (int cnt = 0; cnt < orderHolderArrayList.size(); cnt++) {

            if (!hashMapPosition.containsKey(orderHolderArrayList.get(cnt).getProduct())) {
                order = new Order();
                order.setProduct(orderHolderArrayList.get(cnt).getProduct());
                order.setProductIcon(orderHolderArrayList.get(cnt).getProductIcon());
                order.setIsHeader(true);
                orderHolderArrayList.add(cnt, order);
                hashMapPosition.put(orderHolderArrayList.get(cnt).getProduct(), cnt);
                cnt++;
            }
        }
        return orderHolderArrayList;
    }

    private ArrayList<Order> addHeadersBaseOnStatus(ArrayList<Order> orderHolderArrayList) {
        HashMap<String, Integer> hashMapPosition = new HashMap<>();
        Order order;
        for (int cnt = 0; cnt < orderHolderArrayList.size(); cnt++) {

            if (!hashMapPosition.containsKey(orderHolderArrayList.get(cnt).getOrderStatusDesc())) {
                order = new Order();
                order.setOrderStatusDesc(orderHolderArrayList.get(cnt).getOrderStatusDesc());
                order.setProduct(orderHolderArrayList.get(cnt).getProduct());
                order.setProductIcon(orderHolderArrayList.get(cnt).getProductIcon());

                order.setIsHeader(true);
                orderHolderArrayList.add(cnt, order);
                hashMapPosition.put(orderHolderArrayList.get(cnt).getOrderStatusDesc(), cnt);
                cnt++;
            }
        }
        return orderHolderArrayList;
    }

    private ArrayList<Order> removeHeaders(ArrayList<Order> orderHolderArrayList) {

        for (int cnt = 0; cnt < orderHolderArrayList.size(); cnt++) {
            if (null != orderHolderArrayList.get(cnt).getIsHeader() && orderHolderArrayList.get(cnt).getIsHeader()) {
                orderHolderArrayList.remove(cnt);
            }
        }
        return orderHolderArrayList;
    }

    private void moveToDetailScreen(TransHistory orderHolder){
        if(null!=orderHolder.getCounterID() && !orderHolder.getCounterID().isEmpty()) {
            CounterID counterIDStringObj = CounterID.fromString(orderHolder.getCounterID());
            Bundle bundle = new Bundle();
            CounterList counterList = new CounterList();
            counterList.setCode(counterIDStringObj.getCompanyCode());
            counterList.setCounterID(orderHolder.getCounterID());
            counterList.setExchange(counterIDStringObj.getExchange());
            counterList.setExchangeDisplay(counterIDStringObj.getExchange());
            counterList.setGlobalChartExchange(counterIDStringObj.getExchange());
            counterList.setMarket(counterIDStringObj.getMarket());
            counterList.setName(orderHolder.getFundName());
            counterList.setProduct(counterIDStringObj.getProduct());
            counterList.setProductIcon(counterIDStringObj.getProduct());
            counterList.setSymbol(counterIDStringObj.getCompanyCode());
            bundle.putString("counterObj", new Gson().toJson(counterList));
            if(tableFixHeaders.isEnabled()) {
                if (mContext instanceof MainMobileActivity) {
                    ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, com.brivibex.phillip.R.id.fl_contentLayout, true, false);
                } else {
                    ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, com.brivibex.phillip.R.id.content_middle, true, false);
                }
            }
            // Block repeated taps briefly while the detail screen opens
            this.tableFixHeaders.setEnabled(false);
            this.tableFixHeaders.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tableFixHeaders.setEnabled(true);
                }
            },700);
        }


    }

    /**
     * Header rows get their background from the shared table helper. Data rows use the dark or
     * light background colour that matches the current theme.
     */
    private void applyBackGroundColor(RelativeLayout topLayout, boolean isHeaderRow) {
        if (isHeaderRow) {
            PoemsMobileUtils.changeBackgroundColorForTable(topLayout, true, mContext);
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                topLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
            } else {
                topLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
            }
        }
    }
}

/*
 * Adapts a list of orders to a two-way scrolling table with a fixed first column and a fixed
 * header row, where row -1 is the header row and column -1 is the fixed column. The table calls
 * the view getters for each cell. Each scrollable column index c reads its column key from
 * mColumnValues at c + 1, and that key picks both the header label and the field shown in each
 * cell. Taps on a row open the order detail screen and long presses open a context menu. Long
 * presses on headers open the column editor. The sort method removes group header rows, reorders
 * the shared orders list, inserts new header rows, and then asks the table to redraw.
 */
package common.features.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.pastorderstatuslist.Order;

import common.features.commonviews.CommonActivity;
import common.features.orderstatus.ColumnEditDialogOrderStatusFragment;
import common.features.orderstatus.IOrderHistoryViewPresenter;
import common.features.orderstatus.OrderStatusContextMenuDialog;
import common.features.orderstatus.SortingOrders;
import common.features.tableFixHeaders.TableFixHeaders;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Cells are built with the view-holder pattern, and the row index is stored in view tags so that
 * the shared click listeners can find the order. Any Context passed in is cast to CommonActivity
 * when views are inflated, so it must be one.
 */
public class OrderHistoryHorizontalScrollAdapter extends BaseHorizontalListViewAdapter {

    /**
     * Maps a column key to a column constant such as Constants.STATUS. Scrollable column c reads
     * key c + 1.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    /**
     * Backing rows for the table. It can hold synthetic header rows, marked by getIsHeader() being
     * true, alongside real orders, so every row index includes those headers.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    private Context mContext;
    /**
     * Screen density read once in the constructor. It turns the dp sizes below into pixels.
     */
    private float density;
    IOrderHistoryViewPresenter mOrderHistoryViewPresenter;
    /**
     * True after a status-grouped sort. getFirstBody reads it to decide whether a header row shows
     * the status text or the product icon.
     */
    private boolean isSortingByStatus = false;
    /**
     * Width in dp of every scrollable column. At density 2.0 it gives 240 px.
     */
    int columnWidth = 120;
    /**
     * Height in dp of every body row.
     */
    int height = 50;
    private boolean isAscending = false;
    /**
     * Compared with column + 1 in getHeader to draw the sort marker. Its starting value of -2
     * never equals column + 1, which is at least 1, so no marker is drawn while it keeps that
     * value.
     */
    private int sortPosition = -2;
    /**
     * getHeight adds 20 to this value before converting it, so the header row is 40 units tall.
     */
    int hearderHeight = 20;
    /**
     * Table widget that this adapter feeds. Its enabled flag is used to gate navigation in
     * moveToDetailScreen.
     */
    private TableFixHeaders tableFixHeaders;

    /**
     * Stores references to the caller's list and map, not copies. Later calls to addAllRow,
     * clearRow or clearColumnValues therefore change the caller's objects as well.
     */
    public OrderHistoryHorizontalScrollAdapter(Context context, ArrayList<Order> orders,
                                               HashMap<Integer, String> mColumnValues, IOrderHistoryViewPresenter mOrderHistoryViewPresenter, TableFixHeaders tableFixHeaders) {
        super(context);
        this.orders = orders;
        this.mContext = context;
        this.mColumnValues = mColumnValues;
        density = context.getResources().getDisplayMetrics().density;
        this.mOrderHistoryViewPresenter = mOrderHistoryViewPresenter;
        this.tableFixHeaders = tableFixHeaders;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Classifies a cell by its position: 0 for the top-left corner, 1 for the header row, 2 for
     * the fixed first column and 3 for a body cell. For example, (row -1, column 3) gives 1 and
     * (row 5, column -1) gives 2. getLayoutResource relies on these four values.
     */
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

    /**
     * Appends to the current list without adding header rows. The caller must call
     * notifyDataSetChanged for the table to redraw.
     */
    public void addAllRow(List<Order> objects) {
        orders.addAll(objects);
    }

    /**
     * Swaps in a different list object. After this call, changes to the list passed to the
     * constructor no longer reach the table.
     */
    public void setAllRow(ArrayList<Order> objects) {
        orders = objects;
    }

    public ArrayList<Order> getAllRow() {
        return orders;
    }

    /**
     * The index counts header rows too, so it matches the table's row index rather than the
     * order's position among real orders.
     */
    public Order getRow(int id) {
        return orders.get(id);

    }

    /**
     * Clears the shared map. Until new values are added, getColumnCount returns -1.
     */
    public void clearColumnValues() {
        mColumnValues.clear();
    }

    /**
     * putAll replaces any existing entry that has the same key, so re-adding a column key
     * overwrites its old constant.
     */
    public void addAllColumnValues(HashMap<Integer, String> mColumnValues) {
        this.mColumnValues.putAll(mColumnValues);

    }

    /**
     * Returns a quarter of the default display's pixel width. For example, a width of 1080 px
     * gives 270.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        width = width / 4;
        return width;
    }

    public void clearRow() {
        orders.clear();
    }

    @Override
    public int getRowCount() {
        return orders.size();
    }

    /**
     * The map's size is reduced by one because key 0 is not a scrollable column. For example, keys
     * 0 to 4 give 4 scrollable columns, which read keys 1 to 4.
     */
    @Override
    public int getColumnCount() {
        return mColumnValues.size() - 1;
    }

    /**
     * The fixed column's width depends on the activity type and is converted through
     * PoemsUtils.getTypeValue. Every other column, including the fixed column under any other
     * activity type, uses density × 120, rounded.
     */
    @Override
    public int getWidth(int column) {
        if (column == -1 & mContext instanceof MainMobileActivity) {
            return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext), mContext);
        } else if (column == -1 & mContext instanceof MainTabletAcivity) {
            return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidthTab(mContext), mContext);
        } else {
            return Math.round(density * columnWidth);
        }
    }

    /**
     * The header row uses hearderHeight + 20 converted through getTypeValue. Body rows use density
     * × 50, rounded, which is 150 px at density 3.0.
     */
    @Override
    public int getHeight(int row) {
        if (row == -1) {
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        } else {
            return Math.round(density * height);
        }
    }

    /**
     * Returns the order's action whatever the column, and assumes that row is a valid index into
     * orders.
     */
    @Override
    public String getCellString(int row, int column) {
        return orders.get(row).getAction();
    }

    /**
     * Maps each view type from getItemViewType to a layout. Because a recycled view is reused only
     * within its own type, the ids looked up in the getters are found in the right layout.
     */
    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = R.layout.orderstatus_first_header;
                break;
            case 1:
                layoutResource = R.layout.orderstatus_scripheader;
                break;
            case 2:
                layoutResource = R.layout.watchlist_landscape_immovableitems;
                break;
            case 3:
                layoutResource = R.layout.item_orderstatus_movableitems;
                break;
            default:
                throw new RuntimeException("RuntimeException?");
        }

        return layoutResource;
    }

    /**
     * Binds one scrollable body cell. It reuses convertView and its ViewHolder when one is given,
     * and inflates the type-3 layout otherwise. The column key at column + 1 selects which Order
     * field is shown and whether the plain text view or the action container is visible.
     */
    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // Only a freshly inflated view looks up its children. A recycled view gets its holder back
        // from the tag set here, so that tag must stay the ViewHolder.
        if (convertView == null) {
            LayoutInflater inflater = ((CommonActivity) mContext).getLayoutInflater();
            view = inflater.inflate(getLayoutResource(row, column), parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvLtp);
            holder.topLayout = (RelativeLayout) view.findViewById(com.brivibex.core.R.id.layout);
            holder.action = (TextView) view.findViewById(R.id.tv_order_action);
            holder.orderSubQty = (TextView) view.findViewById(R.id.tv_order_subqty);
            holder.orderQty = (TextView) view.findViewById(R.id.tv_order_qty);
            holder.orderAmount = (TextView) view.findViewById(R.id.tv_order_subamount);
            holder.container = (LinearLayout) view.findViewById(R.id.container_action);
            holder.utAction = (TextView) view.findViewById(R.id.tv_UtAction);
            holder.actionContainer = (PercentRelativeLayout) view.findViewById(R.id.taggingLayout);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();

        }
        // Resets the typeface on every bind, because a recycled view can still carry styling from
        // the cell it showed before.
        holder.tvName.setTypeface(null, Typeface.NORMAL);
        // A header row shows an empty cell with the header background. Its listeners are cleared
        // because the recycled view may have been a data row that still had tap and long-press
        // handlers.
        if (orders.get(row).getIsHeader() != null && orders.get(row).getIsHeader()) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            holder.tvName.setText("");
            holder.tvName.setPadding(0, 0, 0, 0);
            applyBackGroundColor(holder.topLayout, true);
            holder.tvName.setOnClickListener(null);
            holder.tvName.setOnLongClickListener(null);


        } else {
            applyBackGroundColor(holder.topLayout, false);

            // Each branch below compares the column key with a constant, ignoring case. A key that
            // matches none of them leaves the views as a previous bind set them, apart from the
            // background, tags and listeners set after the chain.
            if (Constants.STATUS.equalsIgnoreCase(mColumnValues.get(column + 1))) {

                holder.tvName.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
                holder.tvName.setText(orders.get(row).getOrderStatusDesc());
                // The status text is coloured according to its own value.
                PoemsMobileUtils.applyStatusColor(orders.get(row).getOrderStatusDesc(), (TextView) view.findViewById(R.id.tvLtp), mContext);
                holder.tvName.setPadding(0, 0, 0, 0);
            } else if (Constants.ORDERSTATUS_SUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                holder.tvName.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                // Long actions get a smaller font. "SELL" has 4 characters and stays at 12, while
                // "SWITCH IN" has 9 and drops to 10.
                if (orders.get(row).getAction().length() > 4) {
                    holder.action.setTextSize(10);
                } else {
                    holder.action.setTextSize(12f);
                }
                setProperty(holder.orderSubQty, orders.get(row).getSubmittedPrice());
                holder.action.setText(orders.get(row).getAction());
                // An empty submitted price is shown as "-". Any other value, including null, is
                // passed to setText unchanged.
                holder.orderSubQty.setText("".equalsIgnoreCase(orders.get(row).getSubmittedPrice()) ? "-" : orders.get(row).getSubmittedPrice());
                // For UT orders, BUY and SWITCH IN show an invested amount, with "0" shown as "-".
                // Every other action shows units. The UT action replaces the standard action
                // block.
                if ("UT".equalsIgnoreCase(orders.get(row).getProduct())) {

                    if ("BUY".equalsIgnoreCase(orders.get(row).getAction()) || "SWITCH IN".equalsIgnoreCase(orders.get(row).getAction())) {
                        setProperty(holder.orderAmount, orders.get(row).getInvestedAmmount());
                        holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMT));
                        holder.orderAmount.setText((String.valueOf(0).equalsIgnoreCase(orders.get(row).getInvestedAmmount())) ? "-" : orders.get(row).getInvestedAmmount());
                    } else {
                        setProperty(holder.orderAmount, orders.get(row).getUnits());
                        holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.UNITS));
                        holder.orderAmount.setText(orders.get(row).getUnits());
                    }

                    holder.actionContainer.setVisibility(View.GONE);
                    holder.utAction.setVisibility(View.VISIBLE);
                    holder.utAction.setText(orders.get(row).getAction());
                    PoemsMobileUtils.applyActionColor(orders.get(row).getAction(), holder.utAction, mContext);
                } else if ("UTRSP".equals(orders.get(row).getProduct())) {
                    holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMT));
                    holder.orderAmount.setText(orders.get(row).getInvestedAmmount());
                    holder.actionContainer.setVisibility(View.GONE);
                    holder.utAction.setVisibility(View.VISIBLE);
                    holder.utAction.setText(orders.get(row).getFrequency());
                    holder.utAction.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
                } else {
                    setProperty(holder.orderAmount, orders.get(row).getSubmittedQty());
                    holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERQTY));
                    holder.orderAmount.setText(orders.get(row).getSubmittedQty());

                    holder.actionContainer.setVisibility(View.VISIBLE);
                    holder.utAction.setVisibility(View.GONE);
                }
                // The action view is looked up from the view, not the holder. The colour is
                // applied after all the text is set.
                PoemsMobileUtils.applyActionColor(orders.get(row).getAction(), (TextView) view.findViewById(R.id.tv_order_action), mContext);
            } else if (Constants.ORDERSTATUS_EXECUTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                holder.tvName.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);

                if (orders.get(row).getAction().length() > 4) {
                    holder.action.setTextSize(10);
                } else {
                    holder.action.setTextSize(12f);
                }


                // UT orders show figures only when the status is exactly "Done", ignoring case.
                // Any other UT status shows "-".
                if ("UT".equalsIgnoreCase(orders.get(row).getProduct())) {
                    if ("Done".equalsIgnoreCase(orders.get(row).getOrderStatusDesc())) {
                        if ("BUY".equalsIgnoreCase(orders.get(row).getAction()) || "SWITCH IN".equalsIgnoreCase(orders.get(row).getAction())) {
                            setProperty(holder.orderAmount, orders.get(row).getInvestedAmmount());
                            holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMT));
                            holder.orderAmount.setText((String.valueOf(0).equalsIgnoreCase(orders.get(row).getInvestedAmmount())) ? "-" : orders.get(row).getInvestedAmmount());
                        } else {
                            setProperty(holder.orderAmount, orders.get(row).getUnits());
                            holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.UNITS));
                            holder.orderAmount.setText(orders.get(row).getUnits());
                        }
                        holder.actionContainer.setVisibility(View.GONE);
                        holder.utAction.setVisibility(View.VISIBLE);
                        holder.utAction.setText(orders.get(row).getAction());
                        PoemsMobileUtils.applyActionColor(orders.get(row).getAction(), holder.utAction, mContext);
                    } else {
                        setUpViews("-", holder.tvName, holder.container);
                    }
                } else if (orders.get(row).getOrderStatusDesc().toLowerCase().contains(("Done").toLowerCase()) || orders.get(row).getOrderStatusDesc().toLowerCase().contains(("Part").toLowerCase())) {
                    // Reached when the status contains "done" or "part", ignoring case. For
                    // example, a status reading "Partially Done" matches both. The row then shows
                    // the executed price and executed quantity.
                    setProperty(holder.orderSubQty, orders.get(row).getExecutedPrice());
                    holder.action.setText(orders.get(row).getAction());
                    holder.orderSubQty.setText(orders.get(row).getExecutedPrice());
                    holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERQTY));
                    holder.orderAmount.setText(orders.get(row).getExecutedQty());
                    holder.actionContainer.setVisibility(View.VISIBLE);
                    holder.utAction.setVisibility(View.GONE);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
                PoemsMobileUtils.applyActionColor(orders.get(row).getAction(), (TextView) view.findViewById(R.id.tv_order_action), mContext);
            } else if (Constants.ORDERTYPE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                // Each branch from here on shows one Order field as plain text through setUpViews,
                // falling back to "-". The date and price-type fields also treat an empty string
                // as missing, while fields such as this one check only for null.
                if (orders.get(row).getOrderType() != null) {
                    setUpViews(orders.get(row).getOrderType(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_DATESUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getSubmittedTime() != null && !orders.get(row).getSubmittedTime().isEmpty()) {
                    setUpViews(orders.get(row).getSubmittedTime(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_DATEUPDATED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getUpdatedTime() != null && !orders.get(row).getUpdatedTime().isEmpty()) {
                    setUpViews(orders.get(row).getUpdatedTime(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_DATERECEIVED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getReceivedTime() != null && !orders.get(row).getReceivedTime().isEmpty()) {
                    setUpViews(orders.get(row).getReceivedTime(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_ORDERNO.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getOrderNo() != null) {
                    // For ST orders on a live account, the value shown comes from getCOrderNo even
                    // though only getOrderNo was checked for null.
                    if (orders.get(row).getProduct().equalsIgnoreCase("ST") && PoemsUtils.isLiveAccount(mContext))
                        setUpViews(orders.get(row).getCOrderNo(), holder.tvName, holder.container);
                    else
                        setUpViews(orders.get(row).getOrderNo(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_STOPPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getStopPrice() != null) {
                    setUpViews(orders.get(row).getStopPrice(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_TRAILINGSTOP.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getTrailingStop() != null) {
                    setUpViews((String) orders.get(row).getTrailingStop(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_STOPLIMITPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getStopLimitPrice() != null) {
                    setUpViews((String) orders.get(row).getStopLimitPrice(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_INVESTEDAMOUNT.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getInvestedAmmount() != null) {
                    setUpViews(orders.get(row).getInvestedAmmount(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_NAV.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getNav() != null) {
                    setUpViews(orders.get(row).getNav(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_NETSALESCHARGE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getNetSalesCharge() != null) {
                    setUpViews(orders.get(row).getNetSalesCharge(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.UNITS.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getUnits() != null) {
                    setUpViews(orders.get(row).getUnits(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.TRADE_PREVIEW_FX_OCO_PRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getOcoPrice() != null && !orders.get(row).getOcoPrice().isEmpty()) {
                    setUpViews(orders.get(row).getOcoPrice(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_FILL_DURING.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getOpenClose() != null && !orders.get(row).getOpenClose().isEmpty()) {
                    setUpViews(orders.get(row).getOpenClose(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            }
            // The keyed tag records the column key. The plain tag records the row index that
            // gotoDetailsceeen and clickOfCell read back as an Integer. Both tags are rewritten on
            // every bind, so a recycled view always points at its current row.
            holder.tvName.setTag(R.id.taggingLayout, column + 1);
            holder.orderSubQty.setTag(R.id.taggingLayout, column + 1);
            holder.tvName.setTag(row);
            view.findViewById(R.id.container_action).setTag(row);
            // A tap on either the text view or the action container opens the details, and a long
            // press on either shows the order menu. Which of the two is visible depends on the
            // column.
            view.findViewById(R.id.container_action).setOnClickListener(gotoDetailsceeen);
            view.findViewById(R.id.container_action).setOnLongClickListener(clickOfCell);
            holder.tvName.setOnClickListener(gotoDetailsceeen);
            holder.tvName.setOnLongClickListener(clickOfCell);
        }

        return view;
    }

    /**
     * Values longer than 7 characters shrink to size 8 and are centred vertically. For example,
     * "12345.678" has 9 characters and is shrunk. Shorter values and null use size 14, aligned to
     * the top.
     */
    private void setProperty(TextView tv, String value) {
        if (value != null && value.length() > 7) {
            tv.setTextSize(8);
            tv.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            tv.setGravity(Gravity.TOP);
            tv.setTextSize(14);
        }

    }

    /**
     * Returning true consumes the long press, so on release Android does not also run the view's
     * click listener.
     */
    OnLongClickListener clickOfCell = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showOrderMenu(v);
            return true;
        }
    };
    /**
     * Opens the detail screen for the row stored in the clicked view's tag. The index is used
     * against the current list, so it assumes the list has not changed shape since the cell was
     * bound.
     */
    View.OnClickListener gotoDetailsceeen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Order orderObj = orders.get((Integer) v.getTag());
            moveToDetailScreen(orderObj);
        }
    };


    /**
     * Shows data in the single text view and hides the stacked container. A "-" gets 16 px of left
     * padding, other text gets none, and the text colour follows the dark or light theme.
     */
    private void setUpViews(String data, TextView tv, LinearLayout ll) {
        tv.setVisibility(View.VISIBLE);
        ll.setVisibility(View.GONE);
        tv.setText(data);
        if ("-".equalsIgnoreCase(data)) {
            tv.setPadding(16, 0, 0, 0);
        } else {
            tv.setPadding(0, 0, 0, 0);
        }
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tv.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
        }
    }

    /**
     * Packs the order's identifying fields and a Gson JSON copy of the whole order into a Bundle.
     * It then asks the activity to open the detail screen in the content area that matches the
     * device type.
     */
    private void moveToDetailScreen(Order orderObj) {
        Bundle args = new Bundle();
        Gson gson = new Gson();
        // The full order travels as JSON under "counterObj", alongside the separate string fields.
        String jsonCounterObj = gson.toJson(orderObj);

        args.putString("counterID", orderObj.getCounterID());
        args.putString("OrderStatus", orderObj.getOrderNo());
        args.putString("counter_name", orderObj.getName());
        args.putString("All", orderObj.getProductIcon());
        args.putString("counter_type", orderObj.getProduct());
        args.putString("counterObj", jsonCounterObj);
        args.putString("url", orderObj.getOrderDetailsURI());
        args.putString("isAgreed", mContext.getResources().getString(R.string.FALSE));
        args.putBoolean("passwordConfirmation", mOrderHistoryViewPresenter.getIsPasswordRequired());
        // Navigation happens only while the table is enabled. A second tap within the 700 ms
        // window below finds it disabled and does nothing. Activities of any other type never
        // navigate, but they still start the window.
        if (tableFixHeaders.isEnabled()) {
            if (mContext instanceof MainMobileActivity) {
                ((CommonActivity) mContext).moveToOrderStatusDetailScreen(args, R.id.fl_contentLayout, true, false);
            } else if (mContext instanceof MainTabletAcivity) {
                ((CommonActivity) mContext).moveToOrderStatusDetailScreen(args, R.id.content_middle, true, false);
            }
        }
        // Blocks repeated taps while the detail screen opens
        tableFixHeaders.setEnabled(false);

        // Re-enables the table after 700 ms, posted to the table's own message queue.
        tableFixHeaders.postDelayed(new Runnable() {
            @Override
            public void run() {
                tableFixHeaders.setEnabled(true);
            }
        }, 700);
    }

    /**
     * Binds the fixed first column. It inflates the type-2 layout when no view is recycled. Unlike
     * getBody, it looks up views by id on each bind instead of using a holder.
     */
    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = ((CommonActivity) mContext).getLayoutInflater();
            view = inflater.inflate(getLayoutResource(row, column), parent, false);
        }
        try {
            // Header rows hide the name line and show the header label. When grouped by status the
            // label shows the status and the icon is hidden. When grouped by product the label is
            // blank and the product icon is shown.
            if (orders.get(row).getIsHeader() != null && orders.get(row).getIsHeader()) {
                TextView productFont = (TextView) view.findViewById(R.id.textViewProductFont);
                view.findViewById(R.id.scripName).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.headerName)).setTextSize(14);
                view.findViewById(R.id.headerName).setVisibility(View.VISIBLE);
                if (isSortingByStatus()) {
                    ((TextView) view.findViewById(R.id.headerName)).setText(orders.get(row).getOrderStatusDesc());
                    productFont.setVisibility(View.GONE);
                } else {
                    productFont.setText(orders.get(row).getProductIcon());
                    PoemsMobileUtils.setProductIcon(mContext, orders.get(row).getProduct(), orders.get(row).getProductIcon(), productFont);
                    productFont.setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.headerName)).setText("");
                }
                RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.rllayout);
                applyBackGroundColor(topLayout, true);


                // Listeners are cleared so a recycled data-row view does not open details or menus
                // from a header row.
                view.findViewById(com.brivibex.core.R.id.layout).setOnClickListener(null);
                view.findViewById(com.brivibex.core.R.id.layout).setOnLongClickListener(null);
            } else {
                view.findViewById(R.id.scripName).setVisibility(View.VISIBLE);
                view.findViewById(R.id.headerName).setVisibility(View.GONE);
                RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.rllayout);
                applyBackGroundColor(topLayout, false);

                // FX and FXMN rows show the symbol. All other products show the name.
                if ("FXMN".equalsIgnoreCase(orders.get(row).getProduct()) || "FX".equalsIgnoreCase(orders.get(row).getProduct())) {
                    setDelayIndicators(orders.get(row).getDelayIndicator(), (TextView) view.findViewById(R.id.scripName), orders.get(row).getSymbol());
                } else
                    setDelayIndicators(orders.get(row).getDelayIndicator(), (TextView) view.findViewById(R.id.scripName), orders.get(row).getName());
                TextView productFont = (TextView) view.findViewById(R.id.textViewProductFont);
                productFont.setVisibility(View.VISIBLE);
                productFont.setText(orders.get(row).getProductIcon());
                view.findViewById(R.id.scripName).setTag(row);
                PoemsMobileUtils.setProductIcon(mContext, orders.get(row).getProduct(), orders.get(row).getProductIcon(), productFont);
                view.findViewById(com.brivibex.core.R.id.layout).setOnClickListener(listener);
                view.findViewById(com.brivibex.core.R.id.layout).setOnLongClickListener(clickOfCell);
                view.findViewById(com.brivibex.core.R.id.layout).setTag(row);
                ((TextView) view.findViewById(R.id.scripName)).setMaxLines(3);
                view.findViewById(R.id.scripDetail).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while binding is logged, and the partly bound view is still returned
            // so the table gets a cell.
            MSFLog.error(Log.getStackTraceString(e));
        }
        return view;
    }

    /**
     * Puts name into tv.
     */
    private void setDelayIndicators(String delayIndicator, TextView tv, String name) {
        tv.setText(name);
        tv.getText().length();


    }

    /**
     * isHeaderRow set to true gives the table-header background. Otherwise theme 1 uses the dark
     * background and any other theme the light one.
     */
    private void applyBackGroundColor(RelativeLayout topLayout, boolean isHeaderRow) {
        if (isHeaderRow) {
            PoemsMobileUtils.changeBackgroundColorForTable(topLayout, true, mContext);
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {

                topLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
            } else {

                topLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
            }
        }
    }

    /**
     * Click handler for the fixed column. Like gotoDetailsceeen, it treats the clicked view's
     * Integer tag as a row index into the current list.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Order order = orders.get((Integer) v.getTag());
            moveToDetailScreen(order);
        }
    };


    /**
     * Binds the top-left corner cell with the name label. A long press on its container opens the
     * column editor.
     */
    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = ((CommonActivity) mContext).getLayoutInflater();
            view = inflater.inflate(getLayoutResource(row, column), parent, false);

        }

        ((TextView) view.findViewById(R.id.tvLtp)).setText((mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAME)));
        // gotoEditOnLongPress returns false, so the long press is not consumed.
        view.findViewById(R.id.container_firstbox).setOnLongClickListener(gotoEditOnLongPress);
        return view;
    }

    /**
     * Binds a header cell. For column -1 it only inflates, while for column 0 and up it sets the
     * label that matches the key at column + 1. The fill-during column also gets an info icon, and
     * the matching sort column gets a sort marker.
     */
    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = ((CommonActivity) mContext).getLayoutInflater();
            view = inflater.inflate(getLayoutResource(row, column), parent, false);
        }

        // Column -1 header cells are returned with whatever the layout or the recycled view
        // already holds.
        if (column >= 0) {
            TextView tv = (TextView) view.findViewById(R.id.tvLtp);
            LinearLayout parentLyt = (LinearLayout) view.findViewById(R.id.topHeaderLayout);
            TextView tvFillDuringInfoLeft = (TextView) view.findViewById(R.id.tv_fill_during_info_left);
            if (Constants.STATUS.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.STATUS));
            } else if (Constants.ORDERSTATUS_SUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_SUBMITTED));
            } else if (Constants.ORDERSTATUS_EXECUTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_EXECUTED));
            } else if (Constants.ORDERTYPE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERTYPE));
            } else if (Constants.ORDERSTATUS_DATESUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATESUBMITTED));
            } else if (Constants.ORDERSTATUS_DATEUPDATED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATEUPDATED));
            } else if (Constants.ORDERSTATUS_DATERECEIVED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATERECEIVED));
            } else if (Constants.ORDERSTATUS_ORDERNO.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_ORDERNO));
            } else if (Constants.ORDERSTATUS_STOPPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_STOPPRICE));
            } else if (Constants.ORDERSTATUS_TRAILINGSTOP.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TRAILINGSTOP));
            } else if (Constants.ORDERSTATUS_STOPLIMITPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_STOPLIMITPRICE));
            } else if (Constants.ORDERSTATUS_INVESTEDAMOUNT.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_INVESTEDAMOUNT));
            } else if (Constants.ORDERSTATUS_NAV.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAV));
            } else if (Constants.ORDERSTATUS_NETSALESCHARGE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NETSALESCHARGE));
            } else if (Constants.UNITS.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.UNITS));
            } else if (Constants.TRADE_PREVIEW_FX_OCO_PRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.TRADE_PREVIEW_FX_OCO_PRICE));
            } else if (Constants.ORDERSTATUS_FILL_DURING.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tv.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_FILL_DURING));
            }
            // The info icon belongs only to the fill-during column. It is hidden everywhere else
            // because header views are recycled across columns.
            if (Constants.ORDERSTATUS_FILL_DURING.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                ((CommonActivity) mContext).setTypefaceForIcon(tvFillDuringInfoLeft);
                tvFillDuringInfoLeft.setVisibility(View.VISIBLE);
                tvFillDuringInfoLeft.setOnClickListener(v -> showFillDuring(v));
            } else {
                tvFillDuringInfoLeft.setVisibility(View.GONE);
            }
            // This tag holds the column index itself, not column + 1 as in getBody.
            parentLyt.setTag(column);
            parentLyt.setOnLongClickListener(gotoEditOnLongPress);

            // Sets the marker text "l" and hands the view to setTypefaceForIcon, which styles it
            // for icons.
            if (sortPosition == column + 1) {
                TextView tv1 = (TextView) parentLyt.findViewById(R.id.textViewSort);
                tv1.setText("l");
                ((CommonActivity) mContext).setTypefaceForIcon(tv1);
                tv1.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * Shows the cached "PREMARKET_INFO" text in an alert. Each literal backslash-n pair in the
     * cached text becomes a <br> before fromHTMLTag converts it, and the entry must be present in
     * AppCache.
     */
    private void showFillDuring(View v) {
        MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),PoemsUtils.fromHTMLTag(AppCache.getInstance(mContext).get("PREMARKET_INFO").toString().replace("\\n","<br>")), mContext.getResources().getString(R.string.PHILLIP_DIALOG_OK), true,null,null);
    }

    /**
     * Opens the column editor on a long press of any header cell.
     */
    OnLongClickListener gotoEditOnLongPress = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showColumnDialog();
            // Returning false leaves the long press unconsumed, so Android may also run a click
            // listener on the same view when the finger lifts.
            return false;
        }
    };

    /**
     * Builds the list of editable columns and opens ColumnEditDialogOrderStatusFragment through
     * the activity's support fragment manager.
     */
    private void showColumnDialog() {
        Bundle args = new Bundle();
        String[] commonArray = mContext.getResources().getStringArray(R.array.contextmenu_TODAYORDER);
        String[] columnArray;
        // Picks the pre-market column list when the cached "US_PREMARKET_ENABLE" flag is true. The
        // cast requires that entry to be a non-null Boolean.
        if (((Boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")).booleanValue()) {
            columnArray = mContext.getResources().getStringArray(R.array.contextmenu_TODAYORDER_PRE_MARKET);
        } else {
            columnArray=commonArray;
        }
        ArrayList myList = new ArrayList<>(Arrays.asList(columnArray));
        // The chosen names are joined into one string by convertArrayListAsString and passed under
        // a key read from resources.
        String arrayString = PoemsUtils.convertArrayListAsString(myList);
        FragmentManager fm = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogOrderStatusFragment columnDialog = new ColumnEditDialogOrderStatusFragment();
        args.putString(mContext.getResources().getString(R.string.watchlist_key_popup_edit), arrayString);
        columnDialog.setArguments(args);
        columnDialog.show(fm, columnDialog.getClass().getSimpleName());
    }


    /**
     * Shows the order context menu through the presenter's child fragment manager. It passes the
     * whole order as JSON, so the long-pressed view's tag must be an Integer row index.
     */
    private void showOrderMenu(View view) {
        FragmentManager fm = mOrderHistoryViewPresenter.getchildManager();
        OrderStatusContextMenuDialog stockContextDialog = new OrderStatusContextMenuDialog();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString("counterObj", gson.toJson(orders.get((Integer) view.getTag())));
        args.putString("isAgreed", mContext.getResources().getString(R.string.FALSE));
        args.putBoolean("passwordConfirmation", mOrderHistoryViewPresenter.getIsPasswordRequired());
        stockContextDialog.setArguments(args);
        stockContextDialog.show(fm, "CONTEXT_FG");
    }

    /**
     * Caches the child views of a body cell so getBody looks them up once per inflated view.
     */
    static class ViewHolder {
        TextView tvName;
        TextView action, orderQty;
        TextView orderAmount;
        LinearLayout container;
        TextView orderSubQty;
        RelativeLayout topLayout;
        PercentRelativeLayout actionContainer;
        TextView utAction;
    }

    /**
     * Reorders the rows according to the sortby code. Code 1 sorts by updated time with no group
     * headers. Code 2 sorts by time, then by status or asset type, and groups by product. Code 3
     * sorts by time, then by status, and groups by status. Codes 2 and 3 also need columnName to
     * be one of the map's values.
     */
    public void sortAccoringToColumnSelection(String columnName, boolean isAscending, int sortby) {

        // An empty list returns early, before any headers are removed or the table is redrawn.
        if (orders.size() == 0) {
            return;
        }
        // Old header rows are removed first so they are neither sorted as orders nor duplicated
        // when headers are added again.
        orders = removeHeaders(orders);
        // The isAscending parameter shadows the field of the same name, and only the parameter is
        // read in this method.
        if (mColumnValues.containsValue(columnName) && sortby == 2) {
            setIsSortingByStatus(false);
            // Collections.sort is stable, so sorting by updated time first means that orders which
            // tie in the second sort keep their time order.
            Collections.sort(orders, SortingOrders.SORT_BY_ORDERUPDATEDTIME);
            if (isAscending) {
                Collections.sort(orders, SortingOrders.SORT_BY_STATUS_ALPHAPET);
            } else {
                Collections.sort(orders, SortingOrders.SORT_BY_STATUS_ASSETTYPE);
            }

            orders = addHeaders(orders);
        } else if (mColumnValues.containsValue(columnName) && sortby == 3) {
            // Sets the flag that makes getFirstBody label the group header rows with their status.
            setIsSortingByStatus(true);
            Collections.sort(orders, SortingOrders.SORT_BY_ORDERUPDATEDTIME);
            Collections.sort(orders, SortingOrders.SORT_BY_STATUS_ALPHAPET);
            orders = addHeadersBaseOnStatus(orders);
        } else if (sortby == 1) {
            Collections.sort(orders, SortingOrders.SORT_BY_ORDERUPDATEDTIME);
        }

        // Redraws for every non-empty list, including codes that did not reorder anything.
        notifyDataSetChanged();
    }

    /**
     * Inserts a header row before the first order of each product, changing the list in place and
     * returning the same list. A product that appears again after a different product gets no
     * second header, so the list should already be grouped by product.
     */
    private ArrayList<Order> addHeaders(ArrayList<Order> arrayList) {
        HashMap<String, Integer> map = new HashMap<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (!map.containsKey(arrayList.get(i).getProduct())) {
                Order order = new Order();
                order.setProduct(arrayList.get(i).getProduct());
                order.setProductIcon(arrayList.get(i).getProductIcon());
                order.setIsHeader(true);
                // The insert puts the header at i and moves the order that introduced it to i + 1.
                // Because the header copies the product, the map can be keyed from the header
                // itself.
                arrayList.add(i, order);
                map.put(arrayList.get(i).getProduct(), i);
                // Skips over the order that was just shifted. For example, [A1, A2, B1] becomes
                // [H(A), A1, A2, H(B), B1], checking A2 and B1 once each.
                i++;
            }
        }
        return arrayList;
    }

    /**
     * Works like addHeaders but groups by status text. Each header also copies the product and
     * icon of the first order in its group.
     */
    private ArrayList<Order> addHeadersBaseOnStatus(ArrayList<Order> arrayList) {
        HashMap<String, Integer> map = new HashMap<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (!map.containsKey(arrayList.get(i).getOrderStatusDesc())) {
                Order order = new Order();
                order.setOrderStatusDesc(arrayList.get(i).getOrderStatusDesc());
                order.setProduct(arrayList.get(i).getProduct());
                order.setProductIcon(arrayList.get(i).getProductIcon());
                order.setIsHeader(true);
                arrayList.add(i, order);
                map.put(arrayList.get(i).getOrderStatusDesc(), i);
                i++;
            }
        }
        return arrayList;
    }

    public boolean isSortingByStatus() {
        return isSortingByStatus;
    }

    public void setIsSortingByStatus(boolean isSortingByStatus) {
        this.isSortingByStatus = isSortingByStatus;
    }

    /**
     * Removes header rows in place. Lists built by the two methods above never hold two adjacent
     * headers, because each header is inserted right before the order that introduced its key.
     */
    private ArrayList<Order> removeHeaders(ArrayList<Order> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getIsHeader() != null && arrayList.get(i).getIsHeader()) {
                // After a removal the next element moves to index i, and the loop's i++ moves past
                // it unchecked.
                arrayList.remove(i);
            }
        }
        return arrayList;
    }
}

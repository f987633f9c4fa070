/*
 * Supplies the cells of a TableFixHeaders grid of today's orders: a fixed first column with each
 * order's name and product icon, a header row of column titles, and scrollable body cells whose
 * content depends on the column key stored in mColumnValues. The order list is reordered in place
 * by sortAccoringToColumnSelection, which strips synthetic group-header rows, sorts, and inserts
 * new group headers by product or by status before telling the table to refresh. The view getters
 * build or reuse views, write row or column indexes into view tags, and attach listeners. Taps
 * open the order detail screen, long presses on cells open an order context menu, and long presses
 * on column headers open the column editor. The isSortingByStatus flag, set during sorting,
 * decides how group-header rows are labelled in the first column.
 */
package common.features.adapter;

import android.content.Context;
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
import com.brivibex.phillip.R;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;

import common.features.commonviews.CommonActivity;
import common.features.orderstatus.ColumnEditDialogOrderStatusFragment;
import common.features.orderstatus.IOrderStatusViewPresenter;
import common.features.orderstatus.OrderStatusContextMenuDialog;
import common.features.orderstatus.TodayOrdersSorting;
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
 * In the base adapter's coordinates, row -1 is the header row and column -1 is the fixed first
 * column. getItemViewType, getWidth, getHeight and the getters below all branch on those two
 * values.
 */
public class TodaysOrderStatusHorizontalListAdapter extends BaseHorizontalListViewAdapter {
    /**
     * Maps a column position to a column key constant. Scrollable column c reads the key at c + 1,
     * in both getHeader and getBody.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    /**
     * The rows shown in the table. Sorting can add Order objects flagged with setIsHeader(true);
     * these act as group separators between real orders.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    private Context mContext;
    /**
     * Used as a tap guard in moveToDetailScreen. It is disabled for a short time after each
     * navigation, and navigation only happens while it is enabled.
     */
    private TableFixHeaders tableFixHeaders;
    /**
     * Base sizes, scaled at runtime. columnWidth and height are multiplied by screen density in
     * getWidth and getHeight. hearderHeight plus 20 is passed through PoemsUtils.getTypeValue for
     * the header row.
     */
    int columnWidth = 120;
    int height = 50;
    int hearderHeight = 20;
    /**
     * Display density, read once in the constructor. For example, 2.0 turns the 120 column width
     * into 240 px.
     */
    private float density;
    /**
     * Set true only by status grouping (mode 3) and false by product grouping (mode 2).
     * getFirstBody reads it to choose between a status label and a product icon on group-header
     * rows.
     */
    private boolean isSortingByStatus = false;
    /**
     * Supplies the child FragmentManager for the order context menu. It also supplies the
     * password-required flag passed to that menu.
     */
    IOrderStatusViewPresenter mOrderStatusPresenter;
    private boolean isAscending = false;
    /**
     * getHeader shows the sort glyph on the header whose key index (column + 1) equals this value.
     * The initial -2 matches no header, because column + 1 is at least 1.
     */
    private int sortPosition = -2;

    /**
     * Stores the caller's list and map by reference, without copying. Later sorting, clearRow and
     * clearColumnValues therefore change the objects the caller passed in. The density is read
     * here, so the context must already be attached to resources.
     */
    public TodaysOrderStatusHorizontalListAdapter(Context context, ArrayList<Order> data, HashMap<Integer, String> mColumnValues, IOrderStatusViewPresenter presenter, TableFixHeaders tableFixHeaders) {
        super(context);
        this.orders = data;
        this.mContext = context;
        this.mColumnValues = mColumnValues;
        density = mContext.getResources().getDisplayMetrics().density;
        mOrderStatusPresenter = presenter;
        this.tableFixHeaders = tableFixHeaders;
    }

    /**
     * Appends to the current list in place. This does not notify the table; the caller must
     * refresh it.
     */
    public void addAllRow(List<Order> data) {
        this.orders.addAll(data);
    }

    /**
     * Replaces the list reference. Any group headers in the new list are kept as they are until
     * the next sort removes them.
     */
    public void setAllRow(ArrayList<Order> data) {
        this.orders = data;
    }

    public ArrayList<Order> getAllRow() {
        return this.orders;
    }

    public Order getRow(int index) {
        return this.orders.get(index);
    }

    /**
     * Clears the map passed to the constructor, which is shared with the caller.
     * addAllColumnValues is the matching refill.
     */
    public void clearColumnValues() {
        this.mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> data) {
        this.mColumnValues.putAll(data);
    }

    public void clearRow() {
        this.orders.clear();
    }


    @Override
    public int getRowCount() {
        return orders.size();
    }

    @Override
    public int getColumnCount() {
        // Returns one fewer than the map size, because the scrollable columns start at key 1. With
        // six entries, columns 0 to 4 read keys 1 to 5.
        return mColumnValues.size() - 1;
    }

    @Override
    public int getWidth(int column) {
        // Column -1 is the fixed first column. Its width comes from the screen width for a phone
        // or tablet activity, converted by getTypeValue. Any other context type falls through to
        // the regular column width.
        if (column == -1 & mContext instanceof MainMobileActivity) {
            return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext), mContext);
        }
        if (column == -1 & mContext instanceof MainTabletAcivity) {
            return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidthTab(mContext), mContext);
        }
        // Example: density 1.5 gives 120 * 1.5 = 180 px. Math.round handles densities that give
        // fractional pixels.
        return Math.round(density * columnWidth);
    }

    @Override
    public int getHeight(int row) {
        // The header row asks getTypeValue to convert 40 units (hearderHeight 20 plus 20).
        if (row == -1) {
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        }
        // Example: density 2.75 gives 50 * 2.75 = 137.5, which rounds to 138 px.
        return Math.round(density * height);
    }

    @Override
    public String getCellString(int row, int column) {

        // Returns the order's action whatever the column is; the column argument is not consulted.
        return orders.get(row).getAction();
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Type codes: 0 is the corner cell, 1 a column header, 2 a fixed first-column cell, and 3
        // a scrollable body cell. getLayoutResource maps each code to a layout, and the table
        // reuses views by code.
        int type = 3;
        if (row == -1) {
            if (column == -1) {
                type = 0;
            } else {
                type = 1;
            }
        } else if (column == -1) {
            type = 2;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Reported to the table as the number of view types for recycling. getItemViewType only
        // produces the codes 0 to 3.
        return 5;
    }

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
                // Reached only if getItemViewType returned a code outside 0 to 3.
                throw new RuntimeException("RuntimeException?");
        }
        return layoutResource;
    }

    /**
     * Binds a scrollable body cell. The view holder caches lookups, and the cell shows either one
     * text (tvName) or the multi-line action container, depending on the column key. Recycled
     * views keep the state of their last row, so each branch sets visibility for both tvName and
     * the container again.
     */
    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {
        View convertView1 = convertView;
        ViewHolder holder;
        if (convertView1 == null) {
            // The cast requires the context to be a CommonActivity. Passing false for attachToRoot
            // lets the table attach the view itself.
            convertView1 = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            holder = new ViewHolder();
            // The findViewById lookups run once per inflated view and are stored in the tag. Later
            // calls with a recycled view read the holder back at the else branch.
            holder.topLayout = (RelativeLayout) convertView1.findViewById(com.brivibex.core.R.id.layout);
            holder.tvName = (TextView) convertView1.findViewById(R.id.tvLtp);
            holder.action = (TextView) convertView1.findViewById(R.id.tv_order_action);
            holder.orderSubQty = (TextView) convertView1.findViewById(R.id.tv_order_subqty);
            holder.orderQty = (TextView) convertView1.findViewById(R.id.tv_order_qty);
            holder.orderAmount = (TextView) convertView1.findViewById(R.id.tv_order_subamount);
            holder.container = (LinearLayout) convertView1.findViewById(R.id.container_action);
            holder.utAction = (TextView) convertView1.findViewById(R.id.tv_UtAction);
            holder.actionContainer = (PercentRelativeLayout) convertView1.findViewById(R.id.taggingLayout);
            convertView1.setTag(holder);
        } else {
            holder = (ViewHolder) convertView1.getTag();
        }
        // Resets the typeface, because a recycled view may have been styled differently before.
        holder.tvName.setTypeface(null, android.graphics.Typeface.NORMAL);
        // getIsHeader is a Boolean, so it is checked for null first. A null flag counts as an
        // ordinary order row.
        if (orders.get(row).getIsHeader() != null && orders.get(row).getIsHeader()) {
            holder.tvName.setVisibility(View.VISIBLE);
            // Body cells of a group-header row are blank and use the header background. Their
            // listeners are removed, so tapping a group separator does nothing.
            holder.container.setVisibility(View.GONE);
            holder.tvName.setText("");
            holder.tvName.setPadding(0, 0, 0, 0);
            applyBackGroundColor(holder.topLayout, true);
            holder.tvName.setOnClickListener(null);
            holder.tvName.setOnLongClickListener(null);
        } else {
            applyBackGroundColor(holder.topLayout, false);
            // Column c is looked up as key c + 1; for example, column 0 reads
            // mColumnValues.get(1). The constant is the receiver of equalsIgnoreCase, so a missing
            // key (null) matches no branch and does not throw.
            if (Constants.STATUS.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
                holder.tvName.setText(orders.get(row).getOrderStatusDesc());
                PoemsMobileUtils.applyStatusColor(orders.get(row).getOrderStatusDesc(), holder.tvName, mContext);
                holder.tvName.setPadding(0, 0, 0, 0);
            } else if (Constants.ORDERSTATUS_SUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {

                // Long actions get smaller text. "SWITCH IN" has 9 characters and gets 10f; "BUY"
                // has 3 and gets 12f.
                if (orders.get(row).getAction().length() > 4) {
                    holder.action.setTextSize(10f);
                } else {
                    holder.action.setTextSize(12f);
                }
                holder.tvName.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                // "UT" is matched ignoring case, whereas "UTRSP" below is matched with
                // case-sensitive equals.
                if ("UT".equalsIgnoreCase(orders.get(row).getProduct())) {
                    if ("BUY".equalsIgnoreCase(orders.get(row).getAction()) || "SWITCH IN".equalsIgnoreCase(orders.get(row).getAction())) {
                        // setProperty picks the text size and gravity from the value's length
                        // before the text is written. The exact string "0" is then shown as "-".
                        setProperty(holder.orderAmount, orders.get(row).getInvestedAmmount());
                        holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMT));
                        holder.orderAmount.setText(String.valueOf(0).equalsIgnoreCase(orders.get(row).getInvestedAmmount()) ? "-" : orders.get(row).getInvestedAmmount());
                    } else {
                        setProperty(holder.orderAmount, orders.get(row).getUnits());
                        holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.UNITS));
                        holder.orderAmount.setText(orders.get(row).getUnits());
                    }
                    // For UT rows, the action goes into utAction and the standard action container
                    // is hidden.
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
                    // Any other product shows the submitted quantity with the standard action
                    // container.
                    setProperty(holder.orderAmount, orders.get(row).getSubmittedQty());
                    holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERQTY));
                    holder.orderAmount.setText(orders.get(row).getSubmittedQty());
                    holder.actionContainer.setVisibility(View.VISIBLE);
                    holder.utAction.setVisibility(View.GONE);
                }
                // The submitted price and the action label are applied after the product branch
                // for every product in this column. An empty price is shown as "-".
                setProperty(holder.orderSubQty, orders.get(row).getSubmittedPrice());
                holder.action.setText(orders.get(row).getAction());
                PoemsMobileUtils.applyActionColor(orders.get(row).getAction(), holder.action, mContext);
                holder.orderSubQty.setText("".equalsIgnoreCase(orders.get(row).getSubmittedPrice()) ? "-" : orders.get(row).getSubmittedPrice());
            } else if (Constants.ORDERSTATUS_EXECUTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                holder.tvName.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                if (orders.get(row).getAction().length() > 4) {
                    holder.action.setTextSize(10f);
                } else {
                    holder.action.setTextSize(12f);
                }
                if ("UT".equalsIgnoreCase(orders.get(row).getProduct())) {
                    // The contains check already covers the equals check, so any status with
                    // "done" in it, in any case, shows the executed amount or units.
                    if ("Done".equalsIgnoreCase(orders.get(row).getOrderStatusDesc()) || orders.get(row).getOrderStatusDesc().toLowerCase().contains("Done".toLowerCase())) {
                        if ("BUY".equalsIgnoreCase(orders.get(row).getAction()) || "SWITCH IN".equalsIgnoreCase(orders.get(row).getAction())) {
                            setProperty(holder.orderAmount, orders.get(row).getInvestedAmmount());
                            holder.orderQty.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMT));
                            holder.orderAmount.setText(String.valueOf(0).equalsIgnoreCase(orders.get(row).getInvestedAmmount()) ? "-" : orders.get(row).getInvestedAmmount());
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
                        // A UT order that is not done shows only "-" in tvName, and the container
                        // is hidden.
                        setUpViews("-", holder.tvName, holder.container);
                    }
                } else {
                    // Non-UT orders show executed price and quantity when the status contains
                    // "done" or "part" in any case; for example, "Partially Filled" matches
                    // "part".
                    if (orders.get(row).getOrderStatusDesc().toLowerCase().contains("Done".toLowerCase()) || orders.get(row).getOrderStatusDesc().toLowerCase().contains("Part".toLowerCase())) {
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
                    // The action colour is set even when the "-" branch hid the container, so the
                    // label is already styled if the view is reused.
                    PoemsMobileUtils.applyActionColor(orders.get(row).getAction(), holder.action, mContext);
                }
            } else if (Constants.ORDERTYPE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                // Text-only columns follow one pattern: a null or empty value shows "-", and
                // setUpViews applies the indent and theme colour. The invested amount, NAV, net
                // sales charge and units columns check only for null, so an empty string shows as
                // a blank cell.
                if (orders.get(row).getOrderType() != null && !orders.get(row).getOrderType().isEmpty()) {
                    setUpViews(orders.get(row).getOrderType(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_DATESUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getSubmittedTime() != null && !orders.get(row).getSubmittedTime().equalsIgnoreCase("")) {
                    setUpViews(orders.get(row).getSubmittedTime(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }

            } else if (Constants.ORDERSTATUS_DATEUPDATED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getUpdatedTime() != null && !orders.get(row).getUpdatedTime().equalsIgnoreCase("")) {
                    setUpViews(orders.get(row).getUpdatedTime(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_DATERECEIVED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getReceivedTime() != null && !orders.get(row).getReceivedTime().equalsIgnoreCase("")) {
                    setUpViews(orders.get(row).getReceivedTime(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_ORDERNO.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getOrderNo() != null) {
                    // Stock ("ST") orders on a live account show getCOrderNo instead of
                    // getOrderNo. The outer null check is made on getOrderNo.
                    if (orders.get(row).getProduct().equalsIgnoreCase("ST") && PoemsUtils.isLiveAccount(mContext)) {
                        setUpViews(orders.get(row).getCOrderNo(), holder.tvName, holder.container);
                    } else {
                        setUpViews(orders.get(row).getOrderNo(), holder.tvName, holder.container);
                    }
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_STOPPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getStopPrice() != null && !orders.get(row).getStopPrice().isEmpty()) {
                    setUpViews(orders.get(row).getStopPrice(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_TRAILINGSTOP.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getTrailingStop() != null && !orders.get(row).getTrailingStop().isEmpty()) {
                    setUpViews(orders.get(row).getTrailingStop(), holder.tvName, holder.container);
                } else {
                    setUpViews("-", holder.tvName, holder.container);
                }
            } else if (Constants.ORDERSTATUS_STOPLIMITPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getStopLimitPrice() != null && !orders.get(row).getStopLimitPrice().isEmpty()) {
                    setUpViews(orders.get(row).getStopLimitPrice(), holder.tvName, holder.container);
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
            // Records the key index under the taggingLayout id. The plain tag set next holds the
            // row index, which gotoDetailsceeen and clickOfCell read back as an Integer.
            holder.tvName.setTag(R.id.taggingLayout, column + 1);
            holder.orderSubQty.setTag(R.id.taggingLayout, column + 1);
            holder.tvName.setTag(row);
            // The action container gets the same row tag and listeners as tvName, so taps work in
            // both display modes.
            convertView1.findViewById(R.id.container_action).setTag(row);
            convertView1.findViewById(R.id.container_action).setOnClickListener(gotoDetailsceeen);
            convertView1.findViewById(R.id.container_action).setOnLongClickListener(clickOfCell);
            holder.tvName.setOnClickListener(gotoDetailsceeen);
            holder.tvName.setOnLongClickListener(clickOfCell);
        }
        return convertView1;
    }

    /**
     * Values longer than 7 characters switch to 10f text, centred vertically with 2 px top and
     * bottom padding; for example, "1,234,567" has 9 characters. Shorter values such as "123.45"
     * use 14f text aligned to the top with no padding.
     */
    private void setProperty(TextView textView, String value) {
        if (value != null && value.length() > 7) {
            textView.setTextSize(10f);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(0, 2, 0, 2);
        } else {
            textView.setGravity(Gravity.TOP);
            textView.setTextSize(14f);
            textView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Switches a body cell to single-text mode. A "-" placeholder is indented 16 px from the left
     * so it lines up differently from real values. The text colour follows the current theme.
     */
    private void setUpViews(String s, TextView tvName, LinearLayout container) {
        tvName.setVisibility(View.VISIBLE);
        if ("-".equalsIgnoreCase(s)) {
            tvName.setPadding(16, 0, 0, 0);
        } else {
            tvName.setPadding(0, 0, 0, 0);
        }
        container.setVisibility(View.GONE);
        tvName.setText(s);
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
            tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
        else {
            tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
        }
    }

    /**
     * Binds the fixed first-column cell for a row. Any exception during binding is logged, and the
     * partly bound view is still returned, so one bad row does not stop the table from drawing.
     */
    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {

        View convertView1 = convertView;

        if (convertView1 == null) {
            convertView1 = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }

        try {

            // On group-header rows, the scrip name is hidden and headerName is shown. The label is
            // the status text when grouping by status; otherwise the product icon is shown and the
            // text is blank.
            if (orders.get(row).getIsHeader() != null && orders.get(row).getIsHeader()) {
                TextView textviewProductFont = (TextView) convertView1.findViewById(R.id.textViewProductFont);
                convertView1.findViewById(R.id.scripName).setVisibility(View.GONE);
                ((TextView) convertView1.findViewById(R.id.headerName)).setTextSize(14f);
                convertView1.findViewById(R.id.headerName).setVisibility(View.VISIBLE);
                if (isSortingByStatus()) {
                    ((TextView) convertView1.findViewById(R.id.headerName)).setText(orders.get(row).getOrderStatusDesc());
                    textviewProductFont.setVisibility(View.GONE);
                } else {
                    textviewProductFont.setText(orders.get(row).getProductIcon());
                    PoemsMobileUtils.setProductIcon(mContext, orders.get(row).getProduct(), orders.get(row).getProductIcon(), textviewProductFont);
                    textviewProductFont.setVisibility(View.VISIBLE);
                    ((TextView) convertView1.findViewById(R.id.headerName)).setText("");
                }
                applyBackGroundColor((RelativeLayout) convertView1.findViewById(R.id.rllayout), true);
                // Header rows lose their click listeners so they cannot open the detail screen or
                // the menu.
                convertView1.findViewById(com.brivibex.core.R.id.layout).setOnClickListener(null);
                convertView1.findViewById(com.brivibex.core.R.id.layout).setOnLongClickListener(null);
                ((TextView) convertView1.findViewById(R.id.headerName)).setTextSize(14f);
            } else {
                applyBackGroundColor((RelativeLayout) convertView1.findViewById(R.id.rllayout), false);
                convertView1.findViewById(R.id.headerName).setVisibility(View.GONE);
                convertView1.findViewById(R.id.scripName).setVisibility(View.VISIBLE);
                // FX and FXMN orders are labelled by symbol; other products are labelled by name.
                if ("FX".equalsIgnoreCase(orders.get(row).getProduct()) || "FXMN".equalsIgnoreCase(orders.get(row).getProduct())) {
                    setDelayIndicator(orders.get(row).getDelayIndicator(), (TextView) convertView1.findViewById(R.id.scripName), orders.get(row).getSymbol());
                } else {
                    setDelayIndicator(orders.get(row).getDelayIndicator(), (TextView) convertView1.findViewById(R.id.scripName), orders.get(row).getName());
                }
                TextView textviewProductFont = (TextView) convertView1.findViewById(R.id.textViewProductFont);
                textviewProductFont.setVisibility(View.VISIBLE);
                textviewProductFont.setText(orders.get(row).getProductIcon());
                convertView1.findViewById(R.id.scripName).setTag(row);
                PoemsMobileUtils.setProductIcon(mContext, orders.get(row).getProduct(), orders.get(row).getProductIcon(), textviewProductFont);
                // The row tag on this layout is what listener and clickOfCell read to find the
                // order.
                convertView1.findViewById(com.brivibex.core.R.id.layout).setOnClickListener(listener);
                convertView1.findViewById(com.brivibex.core.R.id.layout).setOnLongClickListener(clickOfCell);
                convertView1.findViewById(com.brivibex.core.R.id.layout).setTag(row);
                ((TextView) convertView1.findViewById(R.id.scripName)).setMaxLines(3);
                ((TextView) convertView1.findViewById(R.id.scripName)).setTextSize(14f);
                // The secondary detail line is hidden, and the name may wrap to at most three
                // lines.
                convertView1.findViewById(R.id.scripDetail).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return convertView1;
    }

    /**
     * Writes the name into the scrip name view.
     */
    private void setDelayIndicator(String delayIndicatior, TextView scripName, String name) {
        scripName.setText(name);
    }

    /**
     * Binds the top-left corner cell with the name-column title. A long press on it opens the
     * column editor.
     */
    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        View convertView1 = convertView;
        if (convertView1 == null) {
            convertView1 = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        TextView textView = (TextView) convertView1.findViewById(R.id.tvLtp);
        textView.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAME));
        convertView1.findViewById(R.id.container_firstbox).setOnLongClickListener(gotoEditOnLongPress);
        return convertView1;
    }


    /**
     * Binds a column header by mapping its key (column + 1) to a localized title. The column >= 0
     * guard skips the corner cell. A key that matches no branch leaves the title text the view had
     * before.
     */
    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {
        View convertView2 = convertView;
        if (convertView2 == null) {
            convertView2 = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        if (column >= 0) {
            TextView tvName = (TextView) convertView2.findViewById(R.id.tvLtp);
            LinearLayout layoutLeftHedaerAction = (LinearLayout) convertView2.findViewById(R.id.topHeaderLayout);
            TextView tvFillDuringLeft = (TextView) convertView2.findViewById(R.id.tv_fill_during_info_left);

            if (Constants.STATUS.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.STATUS));
            } else if (Constants.ORDERSTATUS_SUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_SUBMITTED));
            } else if (Constants.ORDERSTATUS_EXECUTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_EXECUTED));
            } else if (Constants.ORDERTYPE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERTYPE));
            } else if (Constants.ORDERSTATUS_DATESUBMITTED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATESUBMITTED));
            } else if (Constants.ORDERSTATUS_DATEUPDATED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATEUPDATED));
            } else if (Constants.ORDERSTATUS_DATERECEIVED.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_DATERECEIVED));
            } else if (Constants.ORDERSTATUS_ORDERNO.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_ORDERNO));
            } else if (Constants.ORDERSTATUS_STOPPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_STOPPRICE));
            } else if (Constants.ORDERSTATUS_TRAILINGSTOP.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_TRAILINGSTOP));
            } else if (Constants.ORDERSTATUS_STOPLIMITPRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_STOPLIMITPRICE));
            } else if (Constants.ORDERSTATUS_INVESTEDAMOUNT.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_INVESTEDAMOUNT));
            } else if (Constants.ORDERSTATUS_NAV.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAV));
            } else if (Constants.ORDERSTATUS_NETSALESCHARGE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NETSALESCHARGE));
            } else if (Constants.UNITS.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.UNITS));
            } else if (Constants.TRADE_PREVIEW_FX_OCO_PRICE.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.TRADE_PREVIEW_FX_OCO_PRICE));
            } else if (Constants.ORDERSTATUS_FILL_DURING.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_FILL_DURING));
            }

            // Only the fill-during column shows the info icon. Tapping the icon opens the
            // pre-market explanation dialog.
            if (Constants.ORDERSTATUS_FILL_DURING.equalsIgnoreCase(mColumnValues.get(column + 1))) {
                ((CommonActivity) mContext).setTypefaceForIcon(tvFillDuringLeft);
                tvFillDuringLeft.setVisibility(View.VISIBLE);
                tvFillDuringLeft.setOnClickListener(view -> showFillDuring(view));
            } else {
                tvFillDuringLeft.setVisibility(View.GONE);
            }

            // The tag stores the 0-based column, unlike body cells, which store column + 1.
            // gotoEditOnLongPress does not read this tag.
            layoutLeftHedaerAction.setTag(column);
            layoutLeftHedaerAction.setOnLongClickListener(gotoEditOnLongPress);
            if (sortPosition == column + 1) {
                // Shows the glyph "l" in the icon typeface on the matching header.
                TextView textViewSort = (TextView) layoutLeftHedaerAction.findViewById(R.id.textViewSort);
                textViewSort.setText("l");
                ((CommonActivity) mContext).setTypefaceForIcon(textViewSort);
                textViewSort.setVisibility(View.VISIBLE);
            }
        }
        return convertView2;
    }

    private void showFillDuring(View view) {
        // Reads "PREMARKET_INFO" from AppCache and calls toString on it, so that entry must be
        // present. The two-character sequence backslash-n is turned into <br> before the text is
        // parsed as HTML.
        MSFDialog.alertDialog(mContext, 0, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), PoemsUtils.fromHTMLTag(AppCache.getInstance(mContext).get("PREMARKET_INFO").toString().replace("\\n", "<br>")), mContext.getResources().getString(R.string.PHILLIP_DIALOG_OK), true, null, null);
    }

    // Long press to  shows PopupMenu  to edit colums
    private void showColumnDialog() {
        // Picks the pre-market column list when the cached "US_PREMARKET_ENABLE" flag is true. The
        // cast unboxes the value, so the cache must hold a Boolean under that key. The list is
        // joined into one string and passed to ColumnEditDialogOrderStatusFragment under the
        // watchlist_key_popup_edit key.
        Bundle bundle = new Bundle();
        String[] orderStatus = mContext.getResources().getStringArray(R.array.contextmenu_TODAYORDER);
        boolean isPremarketHours = (boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE");
        if (isPremarketHours) {
            orderStatus = mContext.getResources().getStringArray(R.array.contextmenu_TODAYORDER_PRE_MARKET);
        }
        ArrayList<String> time = new ArrayList<String>(Arrays.asList(orderStatus));
        String order = PoemsUtils.convertArrayListAsString(time);
        FragmentManager fragmentManager = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogOrderStatusFragment dialogFragment = new ColumnEditDialogOrderStatusFragment();
        bundle.putString(mContext.getResources().getString(R.string.watchlist_key_popup_edit), order);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
    }

    private void showOrderMenu(View view) {
        FragmentManager fragmentManager = mOrderStatusPresenter.getchildManager();
        OrderStatusContextMenuDialog dialogFragment = new OrderStatusContextMenuDialog();
        // The view's tag must be an Integer row index, as set in getBody and getFirstBody. The
        // order is serialized to JSON with Gson so the dialog can rebuild it from its arguments.
        Order order = orders.get((Integer) view.getTag());
        Gson counterObject = new Gson();
        String orderOrJsonString = counterObject.toJson(order);
        Bundle menuItems = new Bundle();
        menuItems.putString("counterObj", orderOrJsonString);
        menuItems.putString("isAgreed", mContext.getResources().getString(R.string.true_value));
        // The presenter decides whether the menu's actions ask for a password.
        menuItems.putBoolean("passwordConfirmation", mOrderStatusPresenter.getIsPasswordRequired());
        dialogFragment.setArguments(menuItems);
        // The dialog is shown in the presenter's child FragmentManager under the tag "CONTEXT_FG".
        dialogFragment.show(fragmentManager, "CONTEXT_FG");
    }

    // onLongPress action listner for displaying contextMenu in ListView
    View.OnLongClickListener clickOfCell = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // showOrderMenu reads the row index from v's tag. Any view given this listener must
            // therefore carry an Integer row tag.
            showOrderMenu(v);
            // Returning true consumes the long press, so the view's click listener does not also
            // run when the finger lifts.
            return true;
        }
    };

    // onLongPress action listner for showing the column edit dialog
    View.OnLongClickListener gotoEditOnLongPress = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // Opens the column editor whichever header was pressed.
            showColumnDialog();
            // The long press is not consumed.
            return false;
        }
    };
    // OnClick action listner for goto DetailScreen on click event
    View.OnClickListener gotoDetailsceeen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Looks up the order from the row index in the tag and opens its detail screen.
            // listener below does the same and is attached to the first-column layout.
            Order order = orders.get((Integer) v.getTag());
            moveToDetailScreen(order);
        }
    };

    // OnClick action listner for goto DetailScreen on click event
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Order order = orders.get((Integer) v.getTag());
            moveToDetailScreen(order);
        }
    };

    // sort order according to user tap actions
    public void sortAccoringToColumnSelection(String colName, boolean isAsc, int mColumnSelection) {
        // An empty list returns at once, without notifying the table.
        if (orders.size() == 0) {
            return;
        }
        // Existing group headers are removed first, so they are not sorted among real orders or
        // duplicated when new headers are added.
        orders = removeHeaders(orders);

        // Mode 2 groups by product and needs colName among the column values. Collections.sort is
        // stable, so after sorting by updated time and then by status and asset type, orders
        // within a group keep their time order.
        if (mColumnValues.containsValue(colName)
                && mColumnSelection == 2) {
            setIsSortingByStatus(false);
            Collections.sort(orders, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIME);
            if (isAsc) {
                Collections.sort(orders, TodayOrdersSorting.SORT_BY_STATUS_ASSETTYPE);
            } else {
                // Refreshes and filters pass false only to reapply the grouping that the menu chose
                // ascending, so both give the same order.
                Collections.sort(orders, TodayOrdersSorting.SORT_BY_STATUS_ASSETTYPE);
            }
            // Inserts one header row for each product, in front of the first order of that
            // product.
            orders = addHeaders(orders);

        } else if (mColumnValues.containsValue(colName)
                && mColumnSelection == 3) {
            // Mode 3 groups alphabetically by status. It follows the same two-pass stable sort,
            // then inserts one header for each status.
            setIsSortingByStatus(true);
            Collections.sort(orders, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIME);
            Collections.sort(orders, TodayOrdersSorting.SORT_BY_STATUS_ALPHAPET);
            orders = addHeadersBaseOnStatus(orders);

        } else if (mColumnSelection == 1) {

            // Mode 1 orders by updated time only, with no group headers, and leaves
            // isSortingByStatus unchanged.
            Collections.sort(orders, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIME);
        }
        // Any other mode value still removes the headers before the table is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Inserts a header wherever a product is seen for the first time. For products [ST, ST, UT]:
     * j=0 inserts H-ST, giving [H-ST, ST, ST, UT], and j steps past the ST row. j=3 sees UT for
     * the first time and inserts H-UT, giving [H-ST, ST, ST, H-UT, UT]. The list is changed in
     * place and the same object is returned.
     */
    private ArrayList<Order> addHeaders(ArrayList<Order> orders) {
        HashMap<String, Integer> header = new HashMap<String, Integer>();
        for (int j = 0; j < orders.size(); j++) {
            if (!(header.containsKey(orders.get(j).getProduct()))) {
                Order h = new Order();
                h.setProduct(orders.get(j).getProduct());
                h.setProductIcon(orders.get(j).getProductIcon());
                h.setIsHeader(true);
                // Inserting at j pushes the current order to j + 1. The extra j++ steps over it so
                // it is not checked again.
                orders.add(j, h);
                header.put(orders.get(j).getProduct(), j);
                j++;
            }
        }
        return orders;
    }

    /**
     * Same insertion walk as addHeaders, keyed by status description. Each header also copies the
     * product and icon of the first order it precedes.
     */
    private ArrayList<Order> addHeadersBaseOnStatus(ArrayList<Order> orders) {
        HashMap<String, Integer> header = new HashMap<String, Integer>();
        for (int j = 0; j < orders.size(); j++) {
            if (!(header.containsKey(orders.get(j).getOrderStatusDesc()))) {
                Order h = new Order();
                h.setOrderStatusDesc(orders.get(j).getOrderStatusDesc());
                h.setProduct(orders.get(j).getProduct());
                h.setProductIcon(orders.get(j).getProductIcon());
                h.setIsHeader(true);
                orders.add(j, h);
                header.put(orders.get(j).getOrderStatusDesc(), j);
                j++;
            }
        }
        return orders;
    }

    /**
     * Deletes header-flagged rows in place. For example, [H-ST, ST, H-UT, UT] becomes [ST, UT]:
     * index 0 is removed, then H-UT, which has moved to index 1, is removed. It returns the same
     * list object.
     */
    private ArrayList<Order> removeHeaders(ArrayList<Order> orders) {
        for (int j = 0; j < orders.size(); j++) {
            if (orders.get(j).getIsHeader() != null && orders.get(j).getIsHeader()) {
                orders.remove(j);
            }
        }
        return orders;
    }

    /**
     * Packs the order's identifiers, URI and full Gson JSON into a bundle and opens the detail
     * screen. Phone activities use fl_contentLayout as the container and other contexts use
     * content_middle.
     */
    private void moveToDetailScreen(Order order) {
        Bundle bundle = new Bundle();
        Gson gsonObject = new Gson();
        String exchangeObject = gsonObject.toJson(order);
        bundle.putString("counterID", order.getCounterID());
        bundle.putString("OrderStatus", order.getOrderNo());
        bundle.putString("counter_name", order.getName());
        bundle.putString("All", order.getProductIcon());
        bundle.putString("counter_type", order.getProduct());
        bundle.putString("counterObj", exchangeObject);
        bundle.putString("url", order.getOrderDetailsURI());
        bundle.putString("isAgreed", mContext.getResources().getString(R.string.true_value));
        // Navigation happens only while the table is enabled. A second tap inside the guard window
        // is dropped.
        if (tableFixHeaders.isEnabled()) {
            if (mContext instanceof MainMobileActivity) {
                ((CommonActivity) mContext).moveToOrderStatusDetailScreen(bundle, R.id.fl_contentLayout, true, false);
            } else {
                ((CommonActivity) mContext).moveToOrderStatusDetailScreen(bundle, R.id.content_middle, true, false);
            }
        }
        // ignore further taps briefly to avoid opening the detail screen twice
        tableFixHeaders.setEnabled(false);
        // The re-enable runs on the table's handler 700 ms later.
        tableFixHeaders.postDelayed(new Runnable() {
            @Override
            public void run() {
                tableFixHeaders.setEnabled(true);
            }
        }, 700);
    }

    /**
     * Group-header rows use the shared table header styling. Ordinary rows get the dark or light
     * background that matches the current theme.
     */
    private void applyBackGroundColor(RelativeLayout topLayout, boolean applyHeaderTheme) {

        if (applyHeaderTheme) {
            PoemsMobileUtils.changeBackgroundColorForTable(topLayout, true, mContext);
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                topLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
            else {
                topLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
            }
        }
    }

    /**
     * Read by getFirstBody to label group-header rows; written by sortAccoringToColumnSelection.
     */
    public boolean isSortingByStatus() {
        return isSortingByStatus;
    }

    public void setIsSortingByStatus(boolean isSortingByStatus) {
        this.isSortingByStatus = isSortingByStatus;
    }

    /**
     * Holds the views of one body cell, filled once when the view is inflated and stored as the
     * view's tag. Recycled views reuse it instead of calling findViewById again.
     */
    static class ViewHolder {
        TextView action, tvName, orderSubQty, orderAmount, orderQty, utAction;
        RelativeLayout topLayout;
        LinearLayout container;
        PercentRelativeLayout actionContainer;
    }
}

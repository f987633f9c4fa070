/*
 * Feeds a TableFixHeaders grid with transaction history, one TransHistory per row and one
 * scrollable column per heading label after the first. The table asks for row -1 as the fixed
 * header row and column -1 as the pinned first column. getItemViewType sorts each cell into one of
 * four regions, getLayoutResource picks that region's layout, and getFirstHeader, getHeader,
 * getFirstBody and getBody fill it. Each body cell finds its data field by comparing the column's
 * label, ignoring case, with string resources. Tapping a first-column cell turns the row's counter
 * ID into a CounterList and opens the quote detail screen, then disables the table for 700 ms so
 * repeated taps are ignored.
 */
package common.features.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.transhistoryut.TransHistory;

import common.features.commonviews.CommonActivity;
import common.features.orderstatus.ColumnEditDialogOrderStatusFragment;
import common.features.orderstatus.OrderStatusContextMenuDialog;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.transactionhistory.ITransactionhistoryPresenter;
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
 * Cells are addressed with -1 for the header row and the first column, so every per-column lookup
 * reads the heading map at column + 1.
 */
public class TransactionHistoryHorizontalListAdapter extends BaseHorizontalListViewAdapter {


    /**
     * Base width for scrollable columns and the phone first column; getWidth scales it by density
     * or PoemsUtils.getTypeValue.
     */
    int columnWidth = 120;
    /**
     * Base height of a body row; getHeight multiplies it by the display density.
     */
    int height = 80;
    /**
     * Base height of the header row; getHeight adds 20 to it before converting with
     * PoemsUtils.getTypeValue.
     */
    int hearderHeight = 20;
    /**
     * Column labels keyed by position; the label at key column + 1 decides both the header text
     * and which TransHistory field that column shows.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    private Context mContext;
    /**
     * Display density, read once in the constructor and used to turn the base sizes into pixels.
     */
    private float density;
    /**
     * Rows in display order; getRowCount, getBody, getFirstBody, showOrderMenu and the
     * first-column click handler all index this list with the table's row number.
     */
    private ArrayList<TransHistory> orders = new ArrayList<>();
    private boolean isSortingByStatus = false;
    private boolean isAscending = false;
    private int sortPosition = -2;
    /**
     * The table this adapter fills; moveToDetailScreen reads and toggles its enabled state to
     * debounce taps.
     */
    private TableFixHeaders tableFixHeaders;
    ITransactionhistoryPresenter transactionhistoryPresenter;

    /**
     * Keeps the caller's list and map objects themselves, so addAllRow, clearRow,
     * clearColumnValues and addAllColumnValues also change what the caller holds.
     */
    public TransactionHistoryHorizontalListAdapter(Context context, ArrayList<TransHistory> orders, HashMap<Integer, String> heading, ITransactionhistoryPresenter transactionhistoryPresenter, TableFixHeaders tableFixHeaders) {
        super(context);
        this.orders = orders;
        mContext = context;
        mColumnValues = heading;
        density = mContext.getResources().getDisplayMetrics().density;
        this.transactionhistoryPresenter = transactionhistoryPresenter;
        this.tableFixHeaders =tableFixHeaders;
    }

    /**
     * Appends to the current list; if setAllRow has replaced it, the caller's original list is no
     * longer affected.
     */
    public void addAllRow(List<TransHistory> data) {
        this.orders.addAll(data);

    }

    /**
     * Replaces the list reference; row counts and cells come from the new list from now on.
     */
    public void setAllRow(ArrayList<TransHistory> data) {
        this.orders = data;

    }

    public ArrayList<TransHistory> getAllRow() {

        return orders;
    }

    /**
     * Throws IndexOutOfBoundsException when data is negative or not below getRowCount.
     */
    public TransHistory getRow(int data) {

        return orders.get(data);
    }


    /**
     * Empties the shared label map; until labels are added back, getColumnCount returns -1.
     */
    public void clearColumnValues() {
        this.mColumnValues.clear();
    }

    /**
     * Merges new labels in; a label already stored at the same position is overwritten.
     */
    public void addAllColumnValues(HashMap<Integer, String> columnValues) {
        this.mColumnValues.putAll(columnValues);
    }


    public void clearRow() {

        orders.clear();
    }


    @Override
    public int getRowCount() {
        int rows = 0;
        rows = orders.size();
        return rows;
    }

    @Override
    public int getColumnCount() {

        int Columns = 0;
        // One label is not a scrollable column: with six labels keyed 0 to 5 this returns 5, and
        // columns 0 to 4 read keys 1 to 5.
        Columns = mColumnValues.size() - 1;
        return Columns;
    }

    @Override
    public int getWidth(int column) {
        // Column -1 on a phone is the converted base width plus 200. On a tablet it is half the
        // converted tablet screen width plus 200. The Order No column gets density times 120,
        // which is 240 px at density 2, and every other column is 50 px narrower, 190 px at that
        // density.
        if (column == -1 & mContext instanceof MainMobileActivity) {
            return (int) (PoemsUtils.getTypeValue(columnWidth, mContext)) + 200;
        } else if (column == -1 & mContext instanceof MainTabletAcivity) {

            return (int) (PoemsUtils.getTypeValue(PoemsUtils.getScreenWidthTab(mContext), mContext)) / 2 + 200;
        } else if (mContext.getResources().getString(R.string.TH_ORDER_NO).equalsIgnoreCase(mColumnValues.get(column + 1))) {

            return Math.round(density * columnWidth);


        } else {
            return Math.round(density * columnWidth) - 50;
        }

    }

    @Override
    public int getHeight(int row) {
        // Row -1 is the header row, sized from hearderHeight + 20 = 40 before conversion; body
        // rows at density 3 are 240 px tall.
        if (row == -1) {

            return (int) (PoemsUtils.getTypeValue(hearderHeight + 20, mContext));

        } else {
            return Math.round(density * height);
        }
    }

    @Override
    public String getCellString(int row, int column) {
        // Cell text is never taken from here; the get*Body and get*Header methods write it
        // straight onto the views.
        return "";
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        // Each view type from getItemViewType picks its own layout, so the default branch is
        // reached only if the two methods stop agreeing on the type numbers.
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = com.brivibex.phillip.R.layout.orderstatus_first_header;
                break;
            case 1:
                layoutResource = com.brivibex.phillip.R.layout.orderstatus_scripheader;
                break;
            case 2:
                layoutResource = com.brivibex.phillip.R.layout.ut_transaction_landscape_immovableitems;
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
    public int getItemViewType(int row, int column) {

        // Tested in this order so the corner cell (-1, -1) becomes type 0 rather than a header-row
        // or first-column cell.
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

    /**
     * Long-press handler that opens the row menu through showOrderMenu; returning false reports
     * the long press as not consumed.
     */
    View.OnLongClickListener clickOfCell = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showOrderMenu(v);
            return false;
        }
    };

    /**
     * Long-press handler that opens the column-edit dialog; it also returns false, so the press is
     * not reported as consumed.
     */
    View.OnLongClickListener gotoEditOnLongPress = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showColumnDialog();
            return false;
        }
    };


    /**
     * Fills one scrollable body cell: a header-flagged row gets a blank cell with the header
     * background, any other row gets the TransHistory field named by the column's label.
     */
    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {

        TransactionHistoryHorizontalListAdapter.ViewHolder viewHolder;


        // Inflates only when the table offers no recycled view; the ViewHolder stored as the tag
        // saves repeated findViewById calls on later reuse.
        if (convertView == null) {

            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(
                    getLayoutResource(row, column), parent, false);

            viewHolder = new TransactionHistoryHorizontalListAdapter.ViewHolder();
            viewHolder.topLayout = (RelativeLayout) convertView.findViewById(R.id.layout);
            viewHolder.tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
            viewHolder.action = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_action);
            viewHolder.orderSubQty = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_subqty);
            viewHolder.orderQty = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_qty);
            viewHolder.orderAmount = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tv_order_subamount);
            viewHolder.container = (LinearLayout) convertView.findViewById(com.brivibex.phillip.R.id.container_action);
            viewHolder.textViewProductFont = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
            viewHolder.utAction = convertView.findViewById(com.brivibex.phillip.R.id.tv_UtAction);
            viewHolder.actionContainer = convertView.findViewById(com.brivibex.phillip.R.id.taggingLayout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TransactionHistoryHorizontalListAdapter.ViewHolder) convertView.getTag();
        }
        // A recycled view may still carry another typeface style, so the style is reset before
        // every bind.
        viewHolder.tvName.setTypeface(null, Typeface.NORMAL);
        // getIsHeader returns a Boolean that may be null, and null counts as a data row. Header
        // cells also drop their click and long-click listeners so they do not keep a data row's
        // handlers.
        if ((orders.get(row).getIsHeader() != null) && orders.get(row).getIsHeader()) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(View.GONE);
            viewHolder.tvName.setText("");
            viewHolder.tvName.setPadding(0, 0, 0, 0);
            applyBackGroundColor(viewHolder.topLayout, true);
            viewHolder.tvName.setOnClickListener(null);
            viewHolder.tvName.setOnLongClickListener(null);
            return convertView;
        } else {
            applyBackGroundColor(viewHolder.topLayout, false);
            // Each branch checks one label and shows its field, falling back to "-" when the field
            // is null. The Order No label is tested last in this chain.
            if ((mContext.getResources().getString(R.string.TH_STATUS)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getStatus() != null) {
                    setUpViews(orders.get(row).getStatus(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_ACTION)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getAction() != null) {
                    setUpViews(orders.get(row).getAction(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_UNIT)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getUnit() != null) {
                    setUpViews(orders.get(row).getUnit(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_PRICE)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getPrice() != null) {
                    setUpViews(orders.get(row).getPrice(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_CURRENCY)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getCurrency() != null) {
                    setUpViews(orders.get(row).getCurrency(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_FUND_SOURCE)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getFundSource() != null) {
                    setUpViews(orders.get(row).getFundSource(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_INVESTEDAMOUNT)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getInvestedAmount() != null) {
                    setUpViews(orders.get(row).getInvestedAmount(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_SALE_PROCEEDS)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getSalesProceeds() != null) {
                    setUpViews(orders.get(row).getSalesProceeds(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_NETSALES_CHARGE)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getNetSalesCharge() != null) {
                    setUpViews(orders.get(row).getNetSalesCharge(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_ORDER_STATUS)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getOrderStatus() != null) {
                    setUpViews(orders.get(row).getOrderStatus(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            } else if ((mContext.getResources().getString(R.string.TH_ORDER_NO)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                if (orders.get(row).getOrderNo() != null) {
                    setUpViews(orders.get(row).getOrderNo(), viewHolder.tvName, viewHolder.container);
                } else {
                    setUpViews("-", viewHolder.tvName, viewHolder.container);
                }
            }


        }

        return convertView;
    }


    /**
     * A value longer than seven characters, such as an eight-character amount, gets size-10
     * centred text with 2 px of vertical padding; a shorter one gets size-14 top-aligned text with
     * no padding.
     */
    private void setProperty(TextView view, String utExpirySalesFee) {
        if (utExpirySalesFee.length() > 7) {
            view.setTextSize(10);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding(0, 2, 0, 2);
        } else {
            view.setGravity(Gravity.TOP);
            view.setTextSize(14);
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Shows a value as plain text: the "-" placeholder is indented by 16 px, the action container
     * is hidden, and the text colour follows the dark or light theme.
     */
    private void setUpViews(String value, TextView tvName, LinearLayout container) {
        tvName.setVisibility(View.VISIBLE);
        if ("-".equalsIgnoreCase(value)) {
            tvName.setPadding(16, 0, 0, 0);
        } else {
            tvName.setPadding(0, 0, 0, 0);
        }
        container.setVisibility(View.GONE);
        tvName.setText(value);

        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryWhite));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryBlack));
        }
    }

        @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(
                    getLayoutResource(row, column), parent, false);

        }
        try {
            // As in getBody, a null header flag counts as a data row; header cells clear their
            // listeners so recycling cannot carry a data row's tap handler over.
            if ((orders.get(row).getIsHeader() != null) && orders.get(row).getIsHeader()) {
                TextView textViewProductFont = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setVisibility(View.GONE);
                applyBackGroundColor(((RelativeLayout) convertView.findViewById(com.brivibex.phillip.R.id.rllayout)), true);
                convertView.findViewById(R.id.layout).setOnClickListener(null);
                convertView.findViewById(R.id.layout).setOnLongClickListener(null);
            } else {
                applyBackGroundColor(((RelativeLayout) convertView.findViewById(com.brivibex.phillip.R.id.rllayout)), false);
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.scripName)).setText(orders.get(row).getTransactionDate() + "\n" + orders.get(row).getFundName());
                TextView textViewProductFont = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.textViewProductFont);
                textViewProductFont.setVisibility(View.VISIBLE);
                textViewProductFont.setText("UT");
                // The row index is stored as a tag on the name view and on the layout, the form in
                // which showOrderMenu reads a row back from a view.
                convertView.findViewById(com.brivibex.phillip.R.id.scripName).setTag(row);
                PoemsMobileUtils.setProductIcon(mContext, "UT", "UT", textViewProductFont);
                textViewProductFont.setVisibility(View.GONE);

                // A new listener is attached on every bind. It captures row and reads orders at
                // tap time, so a tap reaches the row bound most recently to this view.
                convertView.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveToDetailScreen(orders.get(row));
                    }
                });

                convertView.findViewById(R.id.layout).setTag(row);

            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return convertView;
    }

    private void setDelayIndicator(String delaySymbol, TextView tvDelay, String color) {

        tvDelay.setText(color);
    }


    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(
                    getLayoutResource(row, column), parent, false);

        }
        ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp)).setText(mContext.getResources().getString(R.string.TH_TRANSACTION_DATE));
        ((TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp)).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return convertView;

    }


    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(
                    getLayoutResource(row, column), parent, false);

        }

        if (column >= 0) {
            TextView tvName = (TextView) convertView.findViewById(com.brivibex.phillip.R.id.tvLtp);
            LinearLayout laySort = (LinearLayout) convertView.findViewById(com.brivibex.phillip.R.id.topHeaderLayout);
            if ((mContext.getResources().getString(R.string.TH_STATUS)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_STATUS));
            } else if ((mContext.getResources().getString(R.string.TH_ACTION)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_ACTION));
            } else if ((mContext.getResources().getString(R.string.TH_UNIT)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_UNIT));
            } else if ((mContext.getResources().getString(R.string.TH_PRICE)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_PRICE));
            } else if ((mContext.getResources().getString(R.string.TH_CURRENCY)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_CURRENCY));
            } else if ((mContext.getResources().getString(R.string.TH_FUND_SOURCE)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_FUND_SOURCE));
            } else if ((mContext.getResources().getString(R.string.TH_INVESTEDAMOUNT)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_INVESTEDAMOUNT));
            } else if ((mContext.getResources().getString(R.string.TH_SALE_PROCEEDS)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_SALE_PROCEEDS));
            } else if ((mContext.getResources().getString(R.string.TH_NETSALES_CHARGE)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_NETSALES_CHARGE));
            } else if ((mContext.getResources().getString(R.string.TH_ORDER_NO)).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                tvName.setText(mContext.getResources().getString(R.string.TH_ORDER_NO));
            }

            // The header layout is tagged with its column index so code holding the view can tell
            // which column it belongs to.
            laySort.setTag(column);
            if (mContext.getResources().getString(R.string.TH_STATUS).equalsIgnoreCase(mColumnValues.get(column + 1))) {
                TextView textView = laySort.findViewById(com.brivibex.phillip.R.id.textViewSort);
                // The icon text is drawn with the icon typeface set just below, at a fixed 10 dp
                // size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                textView.setText("s");
                ((CommonActivity) mContext).setTypefaceForIcon(textView);
                textView.setVisibility(View.VISIBLE);
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        transactionhistoryPresenter.sendTransactionStatusDetail();
                    }
                });
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        transactionhistoryPresenter.sendTransactionStatusDetail();
                    }
                });
            } else {
                tvName.setOnClickListener(null);
                laySort.findViewById(com.brivibex.phillip.R.id.textViewSort).setVisibility(View.GONE);
            }

        }
        return convertView;
    }



    /**
     * Loads the contextmenu_TODAYORDER string array and joins it into one string with PoemsUtils.
     * It passes that string under the key held in the watchlist_key_popup_edit resource and shows
     * the column-edit dialog, tagged with its class's simple name.
     */
    private void showColumnDialog() {
        Bundle arguments = new Bundle();
        String[] orderStatusInputTag = mContext.getResources().getStringArray(
                com.brivibex.phillip.R.array.contextmenu_TODAYORDER);
        ArrayList<String> mTodayTags = new ArrayList<String>(Arrays.asList(orderStatusInputTag));

        String converArraToString = PoemsUtils
                .convertArrayListAsString(mTodayTags);

        final FragmentManager fm = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogOrderStatusFragment editHelpFragment = new ColumnEditDialogOrderStatusFragment();
        arguments.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.watchlist_key_popup_edit), converArraToString);
        editHelpFragment.setArguments(arguments);
        editHelpFragment.show(fm, editHelpFragment.getClass().getSimpleName());
    }

    /**
     * Caches the child views of one body cell. getBody fills the views and later reads only
     * tvName, container and topLayout.
     */
    static class ViewHolder {

        TextView tvName;
        TextView action;
        TextView orderSubQty;
        TextView orderQty;
        TextView orderAmount;
        LinearLayout container;
        RelativeLayout topLayout;
        TextView textViewProductFont;
        TextView utAction;
        PercentRelativeLayout actionContainer;
    }


    /**
     * Reads the caller's tag as an Integer row index, so the view must carry a row tag like the
     * ones set in getFirstBody. It stores that row as JSON under counterObj, together with the
     * true_value string under isAgreed, in the dialog's arguments.
     */
    private void showOrderMenu(View caller) {

        OrderStatusContextMenuDialog contextMenuDialog = new OrderStatusContextMenuDialog();

        Bundle CounterBundle = new Bundle();
        CounterBundle.putString("counterObj", new Gson().toJson(orders.get((int) caller.getTag())));
        CounterBundle.putString("isAgreed", mContext.getResources().getString(com.brivibex.phillip.R.string.true_value));
        contextMenuDialog.setArguments(CounterBundle);

    }

    /**
     * Inserts a header Order before the first entry of each product. The extra ++i steps past the
     * original entry, which has moved up by one. Example: [A, A, B] becomes [hA, A, A, hB, B].
     * Only first occurrences get a header, so [A, B, A] becomes [hA, A, hB, B, A].
     */
    private ArrayList<Order> addHeaders(ArrayList<Order> data) {
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();

        for (int i = 0; i < data.size(); i++) {
            if (!stringIntegerHashMap.containsKey(data.get(i).getProduct())) {
                Order order = new Order();
                order.setProduct(data.get(i).getProduct());
                order.setProductIcon(data.get(i).getProductIcon());
                order.setIsHeader(true);
                data.add(i, order);
                stringIntegerHashMap.put(data.get(i).getProduct(), i);
                ++i;
            }
        }
        return data;

    }

    /**
     * Same insertion as addHeaders, keyed on the order status description instead of the product.
     * Each header copies the status, product and product icon of the entry it precedes.
     */
    private ArrayList<Order> addHeadersBaseOnStatus(ArrayList<Order> data) {
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();

        for (int i = 0; i < data.size(); i++) {
            if (!stringIntegerHashMap.containsKey(data.get(i).getOrderStatusDesc())) {
                Order order = new Order();
                order.setOrderStatusDesc(data.get(i).getOrderStatusDesc());
                order.setProduct(data.get(i).getProduct());
                order.setProductIcon(data.get(i).getProductIcon());
                order.setIsHeader(true);
                data.add(i, order);
                stringIntegerHashMap.put(data.get(i).getOrderStatusDesc(), i);
                ++i;
            }
        }
        return data;

    }


    /**
     * Removes header-flagged entries from the given list in place and returns that same list
     * object.
     */
    private ArrayList<Order> removeHeaders(ArrayList<Order> orders) {
        for (int i = 0; i < orders.size(); i++) {
            if ((orders.get(i).getIsHeader() != null) && orders.get(i).getIsHeader()) {
                orders.remove(i);
            }
        }
        return orders;
    }

    /**
     * Does nothing when the row has no counter ID or an empty one. Otherwise it parses the ID and
     * fills a CounterList: the company code serves as code and symbol, the exchange fills all
     * three exchange fields, and the product fills product and product icon. The row's fund name
     * becomes the name.
     */
    private void moveToDetailScreen(TransHistory item) {
        if (item.getCounterID() != null && !item.getCounterID().isEmpty()) {

            CounterID counterID = CounterID.fromString(item.getCounterID());

            Bundle CounterBundle = new Bundle();
            CounterList counter = new CounterList();
            counter.setCode(counterID.getCompanyCode());
            counter.setCounterID(item.getCounterID());
            counter.setExchange(counterID.getExchange());
            counter.setExchangeDisplay(counterID.getExchange());
            counter.setGlobalChartExchange(counterID.getExchange());
            counter.setMarket(counterID.getMarket());
            counter.setName(item.getFundName());
            counter.setProduct(counterID.getProduct());
            counter.setProductIcon(counterID.getProduct());
            counter.setSymbol(counterID.getCompanyCode());
            CounterBundle.putString("counterObj", new Gson().toJson(counter));

            // Navigates only while the table is enabled. The table is disabled right after this
            // for 700 ms, so a second tap inside that window builds the bundle but opens nothing.
            if (tableFixHeaders.isEnabled()) {
                // On a phone the detail screen goes into fl_contentLayout; in any other activity
                // it goes into content_middle.
                if (mContext instanceof MainMobileActivity) {
                    ((CommonActivity) mContext).moveToQuoteDetailsScreen(CounterBundle,
                            com.brivibex.phillip.R.id.fl_contentLayout, true, false);
                } else {
                    ((CommonActivity) mContext).moveToQuoteDetailsScreen(CounterBundle,
                            com.brivibex.phillip.R.id.content_middle, true,
                            false);
                }

            }


            // Block repeated taps until the detail screen has opened
            tableFixHeaders.setEnabled(false);

            // Posted through the table view, so re-enabling runs on the UI thread once the 700 ms
            // delay has passed.
            tableFixHeaders.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tableFixHeaders.setEnabled(true);
                }
            }, 700);

        }
    }

    /**
     * Header rows take the shared table header colour from PoemsMobileUtils; data rows take the
     * dark or light background of the current theme.
     */
    private void applyBackGroundColor(RelativeLayout relativeLayout, boolean isHeaderColor) {
        if (isHeaderColor) {
            PoemsMobileUtils.changeBackgroundColorForTable(relativeLayout, true, mContext);
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
            } else {
                relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
            }
        }
    }

    /**
     * Accessors for the status-sorting flag, which starts as false.
     */
    public boolean isSortingByStatus() {
        return isSortingByStatus;
    }

    public void setIsSortingByStatus(boolean isSortingByStatus) {
        this.isSortingByStatus = isSortingByStatus;
    }

}

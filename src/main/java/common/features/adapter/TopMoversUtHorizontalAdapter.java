/*
 * Feeds a two-axis scrolling grid of UtTopCounter rows to BaseHorizontalListViewAdapter, where row
 * -1 and column -1 mark header positions that getItemViewType turns into four cell kinds and
 * layouts. Each body column is chosen by the header label stored in mColumnValues at key column+1,
 * and that label decides which UtTopCounter field the cell shows and how it is coloured. Header
 * taps update the shared sortPosition and isAscending fields, sort the counter list in place and
 * call notifyDataSetChanged, so the headers redraw with the sort icon on the active column. Cell
 * taps go through moveToUtDetailScreen to the presenter's quote or trade paths. Long presses open
 * a context menu dialog that carries the tapped row as JSON.
 */
package common.features.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;

import common.features.commonviews.CommonActivity;
import common.features.topmovers.ITopMoversViewPresenter;
import common.features.topmovers.editdialog.ColumnEditDialogTopMoversUTFragment;
import common.features.topmovers.prefs.SortingTopMovers;
import common.features.topmovers.topmoverscontextmenu.TopMoversContextMenuDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.MSFLog;
import utils.PoemsUtils;
import utils.Constants;

public class TopMoversUtHorizontalAdapter extends BaseHorizontalListViewAdapter {
    /**
     * Width and height are dp values multiplied by the cached screen density in getWidth and
     * getHeight; with density 2.0 a body column is 190 px wide and a data row is 100 px tall.
     */
    int columnWidth = 95;
    int height = 50;
    /**
     * Used only for the header row (row -1): hearderHeight plus 20, that is 40, is passed through
     * PoemsUtils.getTypeValue.
     */
    int hearderHeight = 20;
    private Context mContext;
    /**
     * Keys are 1-based column positions, and body column c reads key c+1. getColumnCount subtracts
     * one from the map size, so the map holds one more entry than there are scrolling body
     * columns.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    private List<UtTopCounter> counter = new ArrayList<>();
    /**
     * Shared by both header click listeners: the first tap on a new column starts descending, and
     * a repeat tap on the same column flips the direction.
     */
    private boolean isAscending = false;
    /**
     * -2 means no column has been sorted yet. -1 is the value the first header tags itself with
     * (its column argument), which makes getFirstHeader show the icon. A value of 1 or more is a
     * header key, which getHeader compares with column+1.
     */
    private int sortPosition = -2;
    private float density;
    ITopMoversViewPresenter iTopMoversViewPresenter;
    /**
     * Reads the row index from the view's Integer tag, set by getBody on the value TextView and by
     * getFirstBody on the row layout. It serialises that UtTopCounter with Gson and hands it to
     * the context menu dialog under "counterObj", together with the "UT" entry.
     */
    View.OnLongClickListener clickOfCell = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            // mContext must be a CommonActivity here and in every inflate call below; any other
            // Context type fails the cast with ClassCastException.
            FragmentManager fragmentManager
                        = ((CommonActivity) mContext).getSupportFragmentManager();
                TopMoversContextMenuDialog topMoversContextDialog = new TopMoversContextMenuDialog();
                Bundle bundle = new Bundle();
                String counterToString = new Gson().toJson(counter.get((Integer) v.getTag()));

                bundle.putString("counterObj", counterToString);
                bundle.putString("UT", "UT");

                topMoversContextDialog.setArguments(bundle);
                topMoversContextDialog.show(fragmentManager, "CONTEXT_FG");
            // Returning false leaves the long press unconsumed, so Android may also deliver the
            // tap listener on the same view when the finger lifts.
            return false;
            }

    };
    /**
     * Handles taps on the fixed first header. The tag it reads is the column argument from
     * getFirstHeader, so after the tap sortPosition matches the check that shows the icon there.
     */
    View.OnClickListener firstBoxClickListner = new View.OnClickListener() {
        public void onClick(View view) {
            try {
                int clickPosition = (Integer) view.getTag();
                // Example: tapping column key 3 twice moves sortPosition from -2 to 3 with
                // descending order, and the second tap flips the order to ascending.
                if ((clickPosition) == sortPosition) {
                    isAscending = !isAscending;
                } else {
                    isAscending = false;
                }

                // sortPosition is assigned only after the comparison, so the comparison sees the
                // previously sorted column.
                sortPosition = (int) view.getTag();
                // Errors such as a missing or non-Integer tag are logged and swallowed, so the
                // list keeps its current order.
                sortWithSymbol();
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    };
    /**
     * Header tags are column+1 (set in getHeader), which is also the mColumnValues key that
     * sortAccoringToColumnSelection uses to pick a comparator.
     */
    View.OnClickListener sortAccordingToColumn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            try {
                int position = (Integer) v.getTag();
                if (position == sortPosition) {
                    isAscending = !isAscending;
                } else {
                    isAscending = false;
                }

                sortPosition = (int) v.getTag();
                sortAccoringToColumnSelection(position, isAscending);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    };
    /**
     * Attached to both header kinds; it does nothing and returns false, so header long presses are
     * not consumed.
     */
    View.OnLongClickListener gotoEditOnLongPress = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return false;
        }
    };
    /**
     * Attached to body value cells in getBody. The tapped view is the value TextView itself, so
     * moveToUtDetailScreen finds tvLtp and applies the column-based routing.
     */
    View.OnClickListener gotoDetailsceeen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            moveToUtDetailScreen(view);
        }
    };
    /**
     * Attached to the first-column row layout in getFirstBody. The same routing applies, and it
     * falls through to the quote screen when that layout contains no tvLtp view.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moveToUtDetailScreen(v);
        }
    };

    /**
     * Keeps the caller's list and map references rather than copies, so sorting, clearRow and
     * clearColumnValues change the caller's collections too. Density is read once here and reused
     * for every size calculation.
     */
    public TopMoversUtHorizontalAdapter(Context context, List<UtTopCounter> counter, HashMap<Integer, String> columnValues, ITopMoversViewPresenter topMoversViewPresenter) {
        super(context);
        this.counter = counter;
        this.mContext = context;
        this.mColumnValues = columnValues;
        this.density = context.getResources().getDisplayMetrics().density;
        this.iTopMoversViewPresenter = topMoversViewPresenter;
    }

    /**
     * None of the row mutators calls notifyDataSetChanged, so callers must refresh the grid
     * themselves. setAllRow replaces the list reference, while addAllRow and clearRow mutate the
     * current list.
     */
    public void addAllRow(List<UtTopCounter> row) {
        counter.addAll(row);
    }

    public void setAllRow(ArrayList<UtTopCounter> row) {
        counter = row;
    }

    public List<UtTopCounter> getAllRow() {
        return counter;
    }

    public UtTopCounter getRow(int position) {
        return counter.get(position);
    }

    public void clearColumnValues() {
        this.mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> columnValues) {
        this.mColumnValues.putAll(columnValues);
    }

    public void clearRow() {
        counter.clear();
    }

    @Override
    public int getRowCount() {
        return counter.size();
    }

    @Override
    public int getColumnCount() {
        // Example: a map with 7 labels yields 6 scrolling body columns.
        return mColumnValues.size() - 1;
    }

    @Override
    public int getWidth(int column) {
        // The fixed name column (-1) derives its width from the screen width through
        // PoemsUtils.getTypeValue; every other column uses the fixed 95 dp.
        if (column == -1) {
            return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext), mContext);
        }
        return Math.round(density * columnWidth);
    }

    @Override
    public int getHeight(int row) {
        if (row == -1) {
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        }
        return Math.round(density * height);
    }

    @Override
    public String getCellString(int row, int column) {
        // Ignores the column and returns the row's change value for every cell.
        return counter.get(row).getChange();
    }

    @Override
    public int getLayoutResource(int row, int column) {
        final int layoutResource;
        // Type 0 is the corner header, 1 the column headers, 2 the fixed first-column cells and 3
        // the scrolling body cells. Any other value throws, so getItemViewType must stay within 0
        // to 3.
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = R.layout.watchlist_first_header;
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

    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {
        // The ViewHolder is stored as the view's tag on inflation and read back when the view is
        // recycled, which avoids repeated findViewById calls.
        ViewHolder
                holder;
        if (convertView == null) {

            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvLtp);
            holder.action = (TextView) convertView.findViewById(R.id.tv_order_action);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Normalises the return price for the one-day, one-week and one-month columns, which all
        // show this same value. Example: "+4.25%" loses the leading plus to become "4.25%", then
        // the percent sign to become "4.25". Null or empty values pass through unchanged.
        String change = counter.get(row).getReturnPrice();
        if (change != null && change.length() > 0) {
            if (change.startsWith("+")) {
                change = change.substring(1, change.length());
            }
            change = change.replaceAll("%", "");
        }

        // Compares the label at key column+1 with each resource string, and the first match picks
        // the UtTopCounter field. The IndNav cell shows the bid and the date on two lines. A label
        // that matches none of these leaves the recycled TextView's text and colour as they were.
        if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_INDNAV)))
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getBid() + "/\n" + counter.get(row).getDate(), holder.tvName);
        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE)))
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getChange(), holder.tvName);

        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getChangePercent(), holder.tvName);

        } else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID)))
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getBid(), holder.tvName);

        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEYEAR)))
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getOneYearReturn(), holder.tvName);
        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_THREEYEAR)))
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getThreeYearRetrun(), holder.tvName);
        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEDAY)))
            setUpViews(mColumnValues.get(column + 1), change, holder.tvName);
        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEWEEK)))
            setUpViews(mColumnValues.get(column + 1), change, holder.tvName);
        else if (mColumnValues.get(column + 1).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEMONTH)))
            setUpViews(mColumnValues.get(column + 1), change, holder.tvName);

        // Three tags on one view: taggingLayout holds the map key column+1, the plain tag holds
        // the row index that the listeners read as the position, and the layout id tag holds the
        // raw column, to which moveToUtDetailScreen adds one.
        holder.tvName.setTag(R.id.taggingLayout,column + 1);
        holder.tvName.setTag(row);
        holder.tvName.setTag(com.brivibex.core.R.id.layout, column);
        convertView.findViewById(R.id.container_action).setTag(row);

        // Tap and long-press listeners are reattached on every bind because recycled views may
        // have belonged to another row.
        holder.tvName.setOnClickListener(gotoDetailsceeen);
        holder.tvName.setOnLongClickListener(clickOfCell);

        return convertView;
    }

    /**
     * Sets the cell text, then colours it. Return columns (three-year, one-month, one-year,
     * one-day, one-week) are coloured by the sign of the value through
     * PoemsUtils.updateColorBasedOnChange and reformatted as percentages. All other columns get
     * the theme's secondary text colour.
     */
    private void setUpViews(String column, String value, TextView tvName) {
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(value);
        if (column.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_THREEYEAR)) ||
                column.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEMONTH)) ||
                column.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEYEAR)) ||
                column.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEDAY)) ||
                column.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEWEEK))) {
            int color = PoemsUtils.updateColorBasedOnChange(mContext, value);
            // A black neutral colour is swapped for white under the dark theme so that unchanged
            // values stay readable on a dark background.
            if (color == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                } else {
                    tvName.setTextColor(color);
                }
            } else {
                tvName.setTextColor(color);
            }
            // Numeric values are rounded to two decimals and given a percent sign, while
            // non-numeric values such as "-" are shown as they are. Example: "4.256" becomes
            // "4.26%", and "0.004" rounds to "0.00" and is shown as "0%".
            if (PoemsUtils.isDouble(value)) {
                String triUpto = setDecimal(value);
                if (!triUpto.equals("0") && !triUpto.equals("0.00"))
                    tvName.setText(triUpto + "%");
                else
                    tvName.setText("0%");
            }
            else
                tvName.setText(value);
        } else {
            if(ThemeChanger.getsTheme(mContext)==Constants.THEME_DARK)
                tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
            else
                tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
        }
    }

    /**
     * Locale.US forces '.' as the decimal separator whatever the device locale is. The pattern
     * keeps at least one integer digit and exactly two fraction digits without grouping, so 1234.5
     * becomes "1234.50". parseDouble throws on non-numeric input, which is why setUpViews checks
     * isDouble before calling it.
     */
    private String setDecimal(String value) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("#0.00");
        df.setMinimumFractionDigits(2);
        return df.format(Double.parseDouble(value));
    }

    /**
     * Binds the fixed name column without a view holder, looking views up on every bind. Any
     * exception is logged, and the recycled view is returned with whatever it showed before.
     */
    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        try {
            TextView textViewScripName = (TextView) convertView.findViewById(R.id.scripName);
            textViewScripName.setMaxLines(2);
            // Sets the name with a delay marker and limits it to two lines.
            setDelayIndicater(counter.get(row).getDelayIndicator(), (TextView) convertView.findViewById(R.id.scripName), counter.get(row).getCounterName());

            TextView textViewProductFont = (TextView) convertView.findViewById(R.id.textViewProductFont);
            textViewProductFont.setText(counter.get(row).getProductIcon());

            convertView.findViewById(R.id.scripName).setTag(row);

            PoemsMobileUtils.setProductIcon(mContext,counter.get(row).getProduct(),counter.get(row).getProductIcon(),textViewProductFont);

            // The layout's row tag is what the tap and long-press listeners read as the position
            // into counter.
            convertView.findViewById(com.brivibex.core.R.id.layout).setOnClickListener(listener);
            convertView.findViewById(com.brivibex.core.R.id.layout).setOnLongClickListener(clickOfCell);
            convertView.findViewById(com.brivibex.core.R.id.layout).setTag(row);

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return convertView;
    }

    /**
     * Only an empty indicator gives the plain name. Any other value, including null (because
     * "".equalsIgnoreCase(null) is false), prefixes "*", so "X" becomes "*X".
     */
    private void setDelayIndicater(String indicateDelay, TextView textView, String getvItemName) {
        if ("".equalsIgnoreCase(indicateDelay))
            textView.setText(getvItemName);
        else
            textView.setText("*" + getvItemName);

    }

    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }

        ((TextView) convertView.findViewById(R.id.tvLtp)).setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAME));
        // The click listener reads the container's tag, which is set to this header's column
        // argument, and compares it with sortPosition.
        convertView.findViewById(R.id.container_firstbox).setOnLongClickListener(gotoEditOnLongPress);
        convertView.findViewById(R.id.container_firstbox).setOnClickListener(firstBoxClickListner);
        convertView.findViewById(R.id.container_firstbox).setTag(column);
        // The two glyphs are drawn in the icon typeface and distinguish ascending from descending.
        // The icon is hidden when another column holds the sort.
        if (sortPosition == -1) {
            TextView textViewSortIcon = (TextView) convertView.findViewById(R.id.textViewSort);

            if (isAscending) {
                textViewSortIcon.setText("=");
            } else {
                textViewSortIcon.setText("l");
            }
            ((CommonActivity) mContext).setTypefaceForIcon(textViewSortIcon);

            textViewSortIcon.setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.textViewSort).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Sorts the shared list in place by symbol in the direction set by isAscending, then redraws
     * the grid. An empty list returns early without notifying.
     */
    private void sortWithSymbol() {
        if (counter.size() == 0)
            return;
        List<UtTopCounter> counterSymbol = new ArrayList<>();
        counterSymbol.addAll(counter);
        if (isAscending) {
            Collections.sort(counter, SortingTopMovers.UTSORT_BY_SYMBOL_ASCENIDNG);
        } else {
            Collections.sort(counter, SortingTopMovers.UTSORT_BY_SYMBOL_DESCENDING);
        }

        notifyDataSetChanged();

    }

    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }

        // Only real columns are labelled here; the corner header goes through getFirstHeader. The
        // same layout is reused, so the label, the tag (column+1) and the icon state are all reset
        // on every bind.
        if (column >= 0) {
            TextView textView = (TextView) convertView.findViewById(R.id.tvLtp);
            LinearLayout topMoversHeaderLayout = (LinearLayout) convertView.findViewById(R.id.topHeaderLayout);
            textView.setText(mColumnValues.get(column + 1));
            topMoversHeaderLayout.setTag(column + 1);
            topMoversHeaderLayout.setOnClickListener(sortAccordingToColumn);
            topMoversHeaderLayout.setOnLongClickListener(gotoEditOnLongPress);
            TextView textViewSortIcon = (TextView) topMoversHeaderLayout.findViewById(R.id.textViewSort);
            if (sortPosition == column + 1) {
                if (isAscending) {
                    textViewSortIcon.setText("=");
                } else {
                    textViewSortIcon.setText("l");
                }
                ((CommonActivity) mContext).setTypefaceForIcon(textViewSortIcon);
                textViewSortIcon.setVisibility(View.VISIBLE);
            } else {
                textViewSortIcon.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Loads every column name from the topmovers_UTHEADER array, joins them with
     * PoemsUtils.convertArrayListAsString and passes the result to the column edit dialog under
     * the key read from a string resource.
     */
    private void showColumnDialog() {
        Bundle bundle = new Bundle();
        String[] columnNamesUt = mContext.getResources().getStringArray(R.array.topmovers_UTHEADER);
        List<String> colValues = new ArrayList<>(Arrays.asList(columnNamesUt));
        String collectedColumnValues = PoemsUtils.convertArrayListAsString(colValues);
        FragmentManager fm = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogTopMoversUTFragment dialog = new ColumnEditDialogTopMoversUTFragment();
        bundle.putString(mContext.getResources().getString(R.string.watchlist_key_popup_edit), collectedColumnValues);
        dialog.setArguments(bundle);

        dialog.show(fm, dialog.getClass().getSimpleName());
    }

    /**
     * Routes a tap to the trade or quote flow. View.findViewById returns the view itself when its
     * own id matches, so a tapped body value cell (whose id is tvLtp) takes the column-based
     * branch.
     */
    private void moveToUtDetailScreen(View v) {
        try {
            int isBid;

            int position = (Integer) v.getTag();

            TextView textViewColumnName = ((TextView) v.findViewById(R.id.tvLtp));
            if (textViewColumnName != null) {
                // This is the raw column stored by getBody, so one is added to reach the
                // mColumnValues key.
                Integer positionToSkip = (Integer) textViewColumnName.getTag(com.brivibex.core.R.id.layout);
                boolean isIndnavColumn = mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_INDNAV).equalsIgnoreCase(mColumnValues.get(positionToSkip + 1));
                boolean isAskColumn = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK).equalsIgnoreCase(mColumnValues.get(positionToSkip + 1));
                boolean isIndnavColumnCheck = mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_INDNAV).equalsIgnoreCase(mColumnValues.get(positionToSkip + 1));

                // The Ask column gives isBid 2 and IndNav gives 1; any other column opens the
                // quote screen for the row instead. Example: tapping the IndNav cell in row 4
                // sends row 4's counter ID, product, name and bid with isBid 1.
                if (isAskColumn) {
                    isBid = 2;
                } else if (isIndnavColumn || isIndnavColumnCheck) {
                    isBid = 1;
                } else {
                    iTopMoversViewPresenter.moveToQuoteUTScreen(counter.get(position));
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("TRADE_TWOFA_COUNTERID", counter.get(position).getCounterID());
                bundle.putString("TRADE_TWOFA_PRODUCT", counter.get(position).getProduct());
                bundle.putString("TRADE_TWOFA_NAME", counter.get(position).getCounterName());
                bundle.putString("TRADE_TWOFA_MARKET", counter.get(position).getBid());
                bundle.putString("QUOTE_HEADER_ISDELAYED", "");
                bundle.putInt("TRADE_TWOFA_ISBID_ASK",
                        isBid);
                // The trade fragment is opened directly only when openTwoFaDialog returns false,
                // using the same row data plus the change value.
                if (!iTopMoversViewPresenter.openTwoFaDialog(bundle)) {
                    iTopMoversViewPresenter.moveToTradeFragment(counter.get(position).getCounterID(),
                            counter.get(position).getProduct(), counter.get(position).getCounterName(), "",
                            counter.get(position).getChange(), isBid, true, false, null);
                }
            } else {
                iTopMoversViewPresenter.moveToQuoteUTScreen(counter.get(position));
            }

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

    }
    /**
     * The label at headerPosition picks an ascending or descending comparator from
     * SortingTopMovers. The one-day, one-week and one-month columns all share the one-day
     * comparators. A label with no matching branch leaves the order unchanged but still triggers a
     * redraw.
     */
    private void sortAccoringToColumnSelection(int headerPosition, boolean isAscending) {

        if (counter.size() == 0)
            return;
        List<UtTopCounter> counterSymbol = new ArrayList<>();
        counterSymbol.addAll(counter);
        if (mColumnValues.get(headerPosition).equals(mContext.getResources().getString
                (com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))) {
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_CHANGE_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_CHANGE_DESCENDING);
        } else if (mColumnValues.get(headerPosition).equals(mContext.getResources().getString
                (com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_CHANGE_PERCENTAGE_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_CHANGE_PERCENTAGE_DESCENDING);
        } else if (mColumnValues.get(headerPosition).equals(mContext.getResources().getString
                (com.brivibex.core.R.string.WATCHLIST_HEADER_BID))) {
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_BID_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_BID_DESCENDING);
        }
        else if (mColumnValues.get(headerPosition).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEYEAR))) {
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_ONEYEARRETURN_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_ONEYEARRETURN_DESCENDING);
        } else if (mColumnValues.get(headerPosition).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_THREEYEAR))) {
            // Moves entries whose three-year value is "-" toward the end before sorting. Because
            // Collections.sort is stable, this order survives only among entries the comparator
            // treats as equal.
            for(int position=0; position<counter.size();position++){
                if(counter.get(position).getThreeYearRetrun()!=null){
                    if("-".equalsIgnoreCase(counter.get(position).getThreeYearRetrun())) {
                        UtTopCounter countr = counter.remove(position);
                        counter.add(counter.size(), countr);
                    }
                }
            }
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_THREEYEARRETURN_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_THREEYEARRETURN_DESCENDING);
        } else if (mColumnValues.get(headerPosition).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEDAY)) ||
                (mColumnValues.get(headerPosition).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEWEEK))) ||
                (mColumnValues.get(headerPosition).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_ONEMONTH)))) {
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_ONEDAY_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_ONEDAY_DESCENDING);
        } else if(mColumnValues.get(headerPosition).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_UTCOLUMN_INDNAV))){
            if (isAscending)
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_INDNAV_ASCENIDNG);
            else
                Collections.sort(counter, SortingTopMovers.UTSORT_BY_INDNAV_DESCENDING);
        }
        notifyDataSetChanged();
    }
    /**
     * Example: (-1, -1) gives 0, (-1, 2) gives 1, (5, -1) gives 2 and (5, 2) gives 3, which
     * getLayoutResource maps to the four layouts.
     */
    @Override
    public int getItemViewType(int row, int colum) {
        if (row == -1 && colum == -1) return 0;
        else if (row == -1) return 1;
        else if (colum == -1) return 2;
        else
            return 3;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Holds the TextViews found when a body cell is inflated, so recycled cells skip the lookups.
     */
    static class ViewHolder {
        TextView action;
        TextView tvName;

    }

}

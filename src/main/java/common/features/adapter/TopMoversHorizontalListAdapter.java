/*
 * Binds a list of TopCounter rows to a grid made of a fixed first column of counter names, a
 * header row of column labels, and body cells whose content is picked by a column map. A row or
 * column index of -1 marks the header row or the first column; getItemViewType turns the pair into
 * a layout, and getWidth and getHeight size the cells. Body cells show streamed values and play a
 * one-shot red or green flash, then clear that field's flag on the TopCounter so the next rebind
 * does not replay it. Header taps sort the shared row list in place, hand the new order to the
 * presenter and refresh the grid, while long presses on a header open the column-edit dialog. Body
 * taps lead to trade or quote screens through the presenter, and one shared touch listener times
 * long presses to open a context menu or fetch the latest counter.
 */
package common.features.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.topmoverforstocks.TopCounter;

import common.features.commonviews.CommonActivity;
import common.features.topmovers.ITopMoversViewPresenter;
import common.features.topmovers.editdialog.ColumnEditDialogTopMoversEQFragment;
import common.features.topmovers.prefs.SortingTopMovers;
import common.features.topmovers.topmoverscontextmenu.TopMoversContextMenuDialog;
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
 * Base-adapter callbacks receive row and column indexes where -1 stands for the header row or the
 * fixed first column; every other index is a data row in counter or a scrollable column in
 * mColumnValues.
 */
public class TopMoversHorizontalListAdapter extends BaseHorizontalListViewAdapter {

    /**
     * View type ids returned by getItemViewType and mapped to layouts by getLayoutResource: both
     * indexes -1 gives 0, row -1 alone gives 1, column -1 alone gives 2, and anything else gives
     * 3.
     */
    private static final int TYPE_FIRST_HEADER = 0;
    private static final int TYPE_FIRST_BODY = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_BODY = 3;
    /**
     * Reported by getViewTypeCount, while getItemViewType only ever returns the values 0 to 3
     * defined above.
     */
    private static final int TOTAL_TYPE_COUNT = 5;

    private Context mContext;
    private String selectedMarket;
    private String selectedExchange;
    /**
     * Base cell width and height in units that getWidth and getHeight multiply by the display
     * density; the constructor raises them to 150 and 60 on tablets.
     */
    int columnWidth = 95;
    int height = 50;
    /**
     * Header row height before the extra 20 added in getHeight, so the value passed to
     * PoemsUtils.getTypeValue is 40.
     */
    int hearderHeight = 20;
    /**
     * Column map held by reference from the constructor, so clearColumnValues and
     * addAllColumnValues change the caller's map too. Scrollable column c reads key c + 1, which
     * means keys 1 to size - 1 must be present for the columns the grid asks for. Values are
     * compared with Constants fields when binding cells and headers, and with string resources
     * when colouring, sorting and handling taps, so a column gets full behaviour only when its
     * value equals both.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    private float density;
    /**
     * Row list held by reference, not copied; sorting reorders it in place, and the presenter
     * receives this same list after each sort.
     */
    private List<TopCounter> counter = new ArrayList<>();
    ITopMoversViewPresenter mTopMoversViewPresenter;
    /**
     * Set to true only when a last-done or TAC cell starts a flash; other columns flash without
     * touching it. Callers read and reset it through isStreamingFlashEnabled and
     * setStreamingFlashEnabled.
     */
    boolean isStreamingFlashEnabled = false;
    /*Sort*/
    private boolean isAscending = false;
    /**
     * Map key of the sorted column: -1 means sorted by symbol through the first header, and column
     * keys are 1 or more. The starting value -2 matches neither the first header's -1 nor any
     * header's key, so no sort icon is shown until the first tap.
     */
    private int sortPosition = -2;

    /**
     * Caches the display density once for getWidth and getHeight and keeps the list, map and
     * presenter without copying them; the context must be a CommonActivity, because every
     * view-building method casts it to inflate layouts.
     */
    public TopMoversHorizontalListAdapter(Context context, List<TopCounter> list, HashMap<Integer, String> columnValues, ITopMoversViewPresenter topMoversViewPresenter, String selectedMarket, String selectedExchange) {
        super(context);
        this.counter = list;
        this.mContext = context;
        this.mColumnValues = columnValues;
        density = context.getResources().getDisplayMetrics().density;
        this.mTopMoversViewPresenter = topMoversViewPresenter;
        this.selectedMarket = selectedMarket;
        this.selectedExchange = selectedExchange;
        if (PoemsMobileUtils.isTablet(context)) {
            columnWidth = 150;
            height = 60;
        }

    }

    public void setSelectedMarket(String selectedMarket) {
        this.selectedMarket = selectedMarket;
    }

    public void setSelectedExchange(String selectedExchange) {
        this.selectedExchange = selectedExchange;
    }

    /**
     * Appends to the list passed to the constructor or to setAllRow, so the caller's list grows as
     * well.
     */
    public void addAllRow(List<TopCounter> list) {
        this.counter.addAll(list);
    }

    /**
     * Swaps the reference only; the grid reflects the new rows once the base adapter rebinds.
     */
    public void setAllRow(ArrayList<TopCounter> list) {
        this.counter = list;
    }

    public List<TopCounter> getAllRow() {
        return this.counter;
    }

    public TopCounter getRow(int index) {
        return this.counter.get(index);
    }

    /**
     * Empties the shared map in place; getColumnCount then returns -1 until addAllColumnValues
     * refills it.
     */
    public void clearColumnValues() {
        this.mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> columnValues) {

        this.mColumnValues.putAll(columnValues);
    }

    public void clearRow() {
        this.counter.clear();
    }

    @Override
    public int getRowCount() {
        return counter.size();
    }

    @Override
    public int getColumnCount() {
        // One map entry is not a scrollable column; for example, a map with six entries yields
        // five scrollable columns, reading keys 1 to 5.
        return mColumnValues.size() - 1;
    }

    @Override
    public int getWidth(int column) {
        // Scrollable columns get the scaled base width minus 60 px; for example, 95 at density 2.0
        // gives round(190) - 60 = 130 px on a phone, and 150 at density 1.5 gives 225 - 60 = 165
        // px on a tablet.
        int reducingWidth = 60;
        if (column == -1) {
            // The fixed first column is sized from the screen width: half of it plus columnWidth
            // on tablets, the whole width on phones, each first passed through
            // PoemsUtils.getTypeValue.
            if (PoemsMobileUtils.isTablet(mContext))
                return ((int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext) / 2, mContext) + columnWidth);
            else
                return (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext), mContext);
        }
        return Math.round(columnWidth * density) - reducingWidth;
    }

    @Override
    public int getHeight(int row) {
        if (row == -1) {
            // The header row's height comes from PoemsUtils.getTypeValue(40); data rows get height
            // times density, for example round(50 * 3.0) = 150 px on a phone and round(60 * 3.0) =
            // 180 px on a tablet.
            return (int) PoemsUtils.getTypeValue(hearderHeight + 20, mContext);
        }
        return Math.round(height * density);
    }

    @Override
    public String getCellString(int row, int column) {
        // The column argument is not read, so every cell of a row yields the row's change value.
        return counter.get(row).getChange();
    }

    @Override
    public int getLayoutResource(final int row, final int column) {
        final int layoutResource;
        // The layout follows the view type alone, so the header row, the first column, the corner
        // and the body each always use one fixed layout.
        switch (getItemViewType(row, column)) {
            case TYPE_FIRST_HEADER:
                layoutResource = R.layout.watchlist_first_header;
                break;
            case TYPE_FIRST_BODY:
                layoutResource = R.layout.watchlist_scrip_header;
                break;
            case TYPE_HEADER:
                layoutResource = R.layout.watchlist_landscape_immovableitems;
                break;
            case TYPE_BODY:
                layoutResource = R.layout.item_topmovers_layout;
                break;
            default:
                // Reached only if getItemViewType gains a type that this switch does not cover.
                throw new RuntimeException("RuntimeException?");
        }
        return layoutResource;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getBody(final int row, final int column, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Colours are looked up once per inflated view and cached in the holder, so rebinding a
        // recycled view reuses them; the background colour follows the theme at inflation time.
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            holder = new ViewHolder(convertView);
            holder.red = ContextCompat.getColor(mContext, R.color.colorRed_light);
            holder.green = ContextCompat.getColor(mContext, R.color.colorGreen_light);
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                holder.layoutBgColor = ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark);
            } else {
                holder.layoutBgColor = ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight);
            }
            holder.textColor = (PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This test stands apart from the else-if chain below, so after a last-done cell is bound
        // the chain is still evaluated against the same column value.
        if (mColumnValues.get(column + 1).equals(Constants.TM_LASTDONE)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getLastDone(), holder.tvName);
            // A set flag plays the flash in red or green according to the red flag, and the flag
            // is then cleared so a later rebind of the same row only sets the plain background.
            if (counter.get(row).getIsLTPStreamingFlashRequired() != null && counter.get(row).getIsLTPStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsLTPRed() ? holder.red : holder.green, holder.layoutBgColor);
                isStreamingFlashEnabled = true;
                counter.get(row).setIsLTPStreamingFlashRequired(false);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            // The pre-market line appears only when the cached US_PREMARKET_ENABLE value is true
            // and the row is marked pre-market; otherwise the line is hidden, which also clears
            // what a recycled view showed before.
            if (((boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")) && counter.get(row).getIsPreMarket() != null && counter.get(row).getIsPreMarket()) {
                holder.tvPreMarket.setVisibility(View.VISIBLE);
                holder.tvPreMarket.setText(mContext.getString(com.brivibex.core.R.string.US_PREMARKET_WATCHLIST_PRE) + "  "
                        + counter.get(row).getPremarketLastDone());
            } else {
                holder.tvPreMarket.setVisibility(View.GONE);
            }
        }
        // TAC cells never show the pre-market line and fall back to "-" when no closing auction
        // price is available.
        if (mColumnValues.get(column + 1).equals(Constants.TM_TAC)) {
            String closingAuctionLastDone = "-";
            // A null, "0" or empty closing auction price shows "-"; for example, "0" becomes "-",
            // while "1.25" is shown as it is.
            if (counter.get(row).getClosingAuctionPrice() != null && !counter.get(row).getClosingAuctionPrice().equalsIgnoreCase("0") && !counter.get(row).getClosingAuctionPrice().isEmpty()) {
                closingAuctionLastDone = counter.get(row).getClosingAuctionPrice();
            } else {
                closingAuctionLastDone = "-";
            }

            setUpViews(mColumnValues.get(column + 1), closingAuctionLastDone, holder.tvName);

            if (counter.get(row).getIsClosingAuctionPriceStreamingFlashRequired() != null && counter.get(row).getIsClosingAuctionPriceStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsClosingAuctionPriceRed() ? holder.red : holder.green, holder.layoutBgColor);
                isStreamingFlashEnabled = true;
                counter.get(row).setIsClosingAuctionPriceStreamingFlashRequired(false);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_CHANGE)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getChange(), holder.tvName);
            if (counter.get(row).getIsChangeStreamingFlashRequired() != null && counter.get(row).getIsChangeStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsChangeRed() ? holder.red : holder.green, holder.layoutBgColor);
                counter.get(row).setIsChangeStreamingFlashRequired(false);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            if (((boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")) && counter.get(row).getIsPreMarket() != null && counter.get(row).getIsPreMarket()) {
                holder.tvPreMarket.setVisibility(View.VISIBLE);
                holder.tvPreMarket.setText(counter.get(row).getPremarketChange());
            } else {
                holder.tvPreMarket.setVisibility(View.GONE);
            }
        } else if (mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_CHANGE_PER)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getChangePercent(), holder.tvName);
            if (counter.get(row).getIsChangePerStreamingFlashRequired() != null && counter.get(row).getIsChangePerStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsChangePerRed() ? holder.red : holder.green, holder.layoutBgColor);
                counter.get(row).setIsChangePerStreamingFlashRequired(false);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            if (((boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")) && counter.get(row).getIsPreMarket() != null && counter.get(row).getIsPreMarket()) {
                holder.tvPreMarket.setVisibility(View.VISIBLE);
                holder.tvPreMarket.setText(counter.get(row).getPremarketChangePercent());
            } else {
                holder.tvPreMarket.setVisibility(View.GONE);
            }
        } else if (mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_BID)) {
            // For rows that PoemsMobileUtils.isJPDelayed reports as delayed, bid, ask, buy volume
            // and sell volume show "-", and the flash handling is skipped entirely.
            if (PoemsMobileUtils.isJPDelayed(counter.get(row).getMarket(), counter.get(row).getDelayIndiciator())) {
                setUpViews(mColumnValues.get(column + 1), "-", holder.tvName);
            } else {
                setUpViews(mColumnValues.get(column + 1), counter.get(row).getBid(), holder.tvName);
                if (counter.get(row).getIsBidStreamingFlashRequired() != null && counter.get(row).getIsBidStreamingFlashRequired()) {
                    PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsBidRed() ? holder.red : holder.green, holder.layoutBgColor);
                    counter.get(row).setIsBidStreamingFlashRequired(false);
                } else {
                    holder.tvName.setBackgroundColor(holder.layoutBgColor);
                }
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_ASK)) {
            if (PoemsMobileUtils.isJPDelayed(counter.get(row).getMarket(), counter.get(row).getDelayIndiciator())) {
                setUpViews(mColumnValues.get(column + 1), "-", holder.tvName);
            } else {
                setUpViews(mColumnValues.get(column + 1), counter.get(row).getAsk(), holder.tvName);
                if (counter.get(row).getIsAskStreamingFlashRequired() != null && counter.get(row).getIsAskStreamingFlashRequired()) {
                    PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsAskRed() ? holder.red : holder.green, holder.layoutBgColor);
                    counter.get(row).setIsAskStreamingFlashRequired(false);
                } else {
                    holder.tvName.setBackgroundColor(holder.layoutBgColor);
                }
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_BVOLK) ||
                mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_BVOLLOTS) ||
                mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_BVOL)) {
            if (PoemsMobileUtils.isJPDelayed(counter.get(row).getMarket(), counter.get(row).getDelayIndiciator())) {
                setUpViews(mColumnValues.get(column + 1), "-", holder.tvName);
            } else {
                setUpViews(mColumnValues.get(column + 1), counter.get(row).getBVolK(), holder.tvName);
                // The extra null test on the red flag keeps the ternary from unboxing a null
                // Boolean; without it the flag stays set and only the plain background is applied.
                if (counter.get(row).getIsBVolktreamingFlashRequired() != null && counter.get(row).getIsBVolktreamingFlashRequired() && counter.get(row).getIsBVolKRed() != null) {
                    PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsBVolKRed() ? holder.red : holder.green, holder.layoutBgColor);
                    counter.get(row).setIsBVolktreamingFlashRequired(false);
                } else {
                    holder.tvName.setBackgroundColor(holder.layoutBgColor);
                }
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_SVOLK) ||
                mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_SVOLLOTS) ||
                mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_SVOL)) {
            if (PoemsMobileUtils.isJPDelayed(counter.get(row).getMarket(), counter.get(row).getDelayIndiciator())) {
                setUpViews(mColumnValues.get(column + 1), "-", holder.tvName);
            } else {
                setUpViews(mColumnValues.get(column + 1), counter.get(row).getSVolK(), holder.tvName);
                if (counter.get(row).getIsSVolkStreamingFlashRequired() != null && counter.get(row).getIsSVolkStreamingFlashRequired() && counter.get(row).getIsSVolKRed() != null) {
                    counter.get(row).setIsSVolkStreamingFlashRequired(false);
                    PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsSVolKRed() ? holder.red : holder.green, holder.layoutBgColor);
                } else {
                    holder.tvName.setBackgroundColor(holder.layoutBgColor);
                }
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_HIGH)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getHigh(), holder.tvName);
            if (counter.get(row).getIsHighStreamingFlashRequired() != null && counter.get(row).getIsHighStreamingFlashRequired() && counter.get(row).getIsHighRed() != null) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsHighRed() ? holder.red : holder.green, holder.layoutBgColor);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            // For high, previous close, open, volume and IPO cells the flag is cleared whether or
            // not a flash played, while the other columns clear it only after flashing.
            counter.get(row).setIsHighStreamingFlashRequired(false);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_LOW)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getLow(), holder.tvName);
            if (counter.get(row).getIsLowStreamingFlashRequired() != null && counter.get(row).getIsLowStreamingFlashRequired() && counter.get(row).getIsLowRed() != null) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsLowRed() ? holder.red : holder.green, holder.layoutBgColor);
                counter.get(row).setIsLowStreamingFlashRequired(false);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_PREV_CLOSE)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getPrevClose(), holder.tvName);
            if (counter.get(row).getIsPrevStreamingFlashRequired() != null && counter.get(row).getIsPrevStreamingFlashRequired() && counter.get(row).getIsPrevRed() != null) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsPrevRed() ? holder.red : holder.green, holder.layoutBgColor);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            counter.get(row).setIsPrevStreamingFlashRequired(false);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_OPEN)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getOpen(), holder.tvName);
            if (counter.get(row).getIsOpentreamingFlashRequired() != null && counter.get(row).getIsOpentreamingFlashRequired() && counter.get(row).getIsOpenRed() != null) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsOpenRed() ? holder.red : holder.green, holder.layoutBgColor);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            counter.get(row).setIsOpentreamingFlashRequired(false);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_VOLK) ||
                mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_VOLLOTS) ||
                mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_VOL)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getVolK(), holder.tvName);
            if (counter.get(row).getIsVolkStreamingFlashRequired() != null && counter.get(row).getIsVolkStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsVolkRed() ? holder.red : holder.green, holder.layoutBgColor);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            counter.get(row).setIsVolkStreamingFlashRequired(false);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_IPO)) {
            setUpViews(mColumnValues.get(column + 1), counter.get(row).getIpoPrice(), holder.tvName);
            // The IPO column takes the previous-close column's place (TopMoversModel maps one to
            // the other), so streamed IPO changes come with the previous-close flags.
            if (counter.get(row).getIsPrevStreamingFlashRequired() != null && counter.get(row).getIsPrevStreamingFlashRequired() && counter.get(row).getIsPrevRed() != null) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, counter.get(row).getIsPrevRed() ? holder.red : holder.green, holder.layoutBgColor);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            counter.get(row).setIsPrevStreamingFlashRequired(false);
            holder.tvPreMarket.setVisibility(View.GONE);
        }

        // The cell keeps its row as its plain tag and its column under the layout id key;
        // gotoDetailsceeen reads both to decide between the trade shortcut and the details path,
        // and the touch listener reads the row.
        holder.tvName.setTag(row);
        holder.tvName.setTag(com.brivibex.core.R.id.layout, column);
        holder.tvName.setOnClickListener(gotoDetailsceeen);
        holder.tvName.setOnTouchListener(touchListenerForBody);
        return convertView;
    }

    /**
     * Sets the text, then the colour: change and change-percent columns take
     * PoemsUtils.updateColorBasedOnChange(value), matched case-insensitively against the header
     * strings, and every other column takes the theme's secondary text colour.
     */
    private void setUpViews(String title, String value, TextView textviewName) {
        textviewName.setText(value);
        if (title.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE)) ||
                title.equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
            int color = PoemsUtils.updateColorBasedOnChange(mContext, value);
            // When the change colour comes back as the black resource, only the dark theme
            // replaces it with white; in the light theme the text colour is left as it was.
            if (color == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    textviewName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                }
            } else {
                textviewName.setTextColor(color);
            }
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textviewName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
            } else {
                textviewName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
            }
        }
    }

    @Override
    public View getFirstBody(final int row, final int column, View convertView, ViewGroup parent) {

        // Fills the fixed first column with the counter name, limited to two lines, and its
        // product icon; any exception from a missing view or a bad row index is logged and the
        // view is returned as it stands.
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        try {
            ((TextView) convertView.findViewById(R.id.scripName)).setMaxLines(2);
            // The name is prefixed with "*" when the row carries a delay indicator; see
            // setDelayIndicater.
            setDelayIndicater(counter.get(row).getDelayIndiciator(), ((TextView) convertView.findViewById(R.id.scripName)), counter.get(row).getCounterName());
            ((TextView) convertView.findViewById(R.id.textViewProductFont)).setText(counter.get(row).getProductIcon());
            convertView.findViewById(R.id.scripName).setTag(row);
            PoemsMobileUtils.setProductIcon(mContext, counter.get(row).getProduct(), counter.get(row).getProductIcon(), (TextView) convertView.findViewById(R.id.textViewProductFont));
            // The layout's tag is the row, which gotoDetailsceeen and the touch listener use to
            // look up the counter, so tapping a name behaves like tapping a body cell.
            convertView.findViewById(com.brivibex.core.R.id.layout).setOnClickListener(gotoDetailsceeen);
            convertView.findViewById(com.brivibex.core.R.id.layout).setOnTouchListener(touchListenerForBody);
            convertView.findViewById(com.brivibex.core.R.id.layout).setTag(row);
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                convertView.findViewById(R.id.rllayout).setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
            } else {
                convertView.findViewById(R.id.rllayout).setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
            }

        } catch (Exception ex) {
            // Errors are logged rather than rethrown, so a failed bind leaves a partly filled row
            // instead of crashing the grid.
            MSFLog.error(Log.getStackTraceString(ex));
        }
        return convertView;
    }

    /**
     * Only an empty indicator shows the plain name; "".equalsIgnoreCase(null) is false, so a null
     * indicator also gets the prefix, for example "ABC" becomes "*ABC".
     */
    private void setDelayIndicater(String delayIndicatior, TextView textViewName, String counterName) {
        if ("".equalsIgnoreCase(delayIndicatior)) {
            textViewName.setText(counterName);
        } else {
            textViewName.setText("*" + counterName);
        }
    }

    @Override
    public View getFirstHeader(final int row, final int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvLtp)).setText(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAME));
        // The corner box sorts by symbol on tap and opens the column editor on long press; its tag
        // is the column index it was built for, which firstBoxClickListner stores in sortPosition.
        convertView.findViewById(R.id.container_firstbox).setOnLongClickListener(gotoEditOnLongPress);
        convertView.findViewById(R.id.container_firstbox).setOnClickListener(firstBoxClickListner);
        convertView.findViewById(R.id.container_firstbox).setTag(column);

        // The sort icon appears here only while sorting by symbol, that is while sortPosition is
        // -1, using one icon-font character for ascending and another for descending.
        if (sortPosition == -1) {
            TextView textViewSort = (TextView) convertView.findViewById(R.id.textViewSort);
            if (isAscending) {
                textViewSort.setText("=");
            } else {
                textViewSort.setText("l");
            }
            ((CommonActivity) mContext).setTypefaceForIcon(textViewSort);
            textViewSort.setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.textViewSort).setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getHeader(final int row, final int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
        }
        // Labels and sort handlers are set only for scrollable columns; for column -1 the inflated
        // header view is returned without any binding.
        if (column >= 0) {
            TextView textvMWName = (TextView) convertView.findViewById(R.id.tvLtp);
            LinearLayout topHeaderLayout = ((LinearLayout) convertView.findViewById(R.id.topHeaderLayout));

            // Each column value maps to its own label string; unlike the body binding, the volume
            // variants each get a distinct label, and a value that matches nothing keeps the label
            // the recycled view already had.
            if (mColumnValues.get(column + 1).equals(Constants.TM_TAC)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC));
            } else if (mColumnValues.get(column + 1).equals(Constants.TM_LASTDONE)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.TM_LASTDONE));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_CHANGE)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_CHANGE_PER)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_BID)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_ASK)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_BVOLK)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_SVOLK)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_HIGH)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_LOW)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_PREV_CLOSE)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE));
            } else if (this.mColumnValues.get(column + 1).equals(Constants.WATCHLIST_HEADER_OPEN)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_VOLK)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_VOLLOTS)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLLOTS));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_BVOLLOTS)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLLOTS));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_SVOLLOTS)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLLOTS));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_SVOL)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_GRID_SVOL));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_BVOL)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_GRID_BVOL));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_VOL)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.QT_VOL));
            } else if (mColumnValues.get(column + 1).equals(Constants.TOPMOVER_HEADER_IPO)) {
                textvMWName.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_IPO));
            }
            // The tag is the map key rather than the column index, so the sort listener can look
            // up the column value directly and compare it with sortPosition.
            topHeaderLayout.setTag(column + 1);
            topHeaderLayout.setOnClickListener(sortAccordingToColumn);
            topHeaderLayout.setOnLongClickListener(gotoEditOnLongPress);
            TextView textViewSort = (TextView) topHeaderLayout.findViewById(R.id.textViewSort);
            // The icon shows only on the header whose key equals sortPosition, and every other
            // header hides it, so at most one scrollable header shows the icon.
            if (sortPosition == column + 1) {
                if (isAscending) {
                    textViewSort.setText("=");
                } else {
                    textViewSort.setText("l");
                }
                ((CommonActivity) mContext).setTypefaceForIcon(textViewSort);
                textViewSort.setVisibility(View.VISIBLE);
            } else {
                textViewSort.setVisibility(View.GONE);
            }
        }
        return convertView;

    }

    /**
     * Sorts the shared list in place by symbol in the direction stored in isAscending; an empty
     * list returns early without notifying the presenter or refreshing.
     */
    private void sortWithSymbol() {
        if (counter.size() == 0) {
            return;
        }
        ArrayList<TopCounter> mWatchListItems = new ArrayList<>();
        mWatchListItems.addAll(counter);
        if (isAscending) {
            Collections.sort(counter, SortingTopMovers.SORT_BY_SYMBOL_ASCENIDNG);
        } else {
            Collections.sort(counter, SortingTopMovers.SORT_BY_SYMBOL_DESCENDING);
        }
        // The presenter receives the reordered list, and notifyDataSetChanged then rebinds every
        // cell in the new order.
        mTopMoversViewPresenter.subscribeWhileSortingListView(counter);
        notifyDataSetChanged();

    }

    /**
     * Chooses the column catalogue for the current exchange, joins it into one string with
     * PoemsUtils.convertArrayListAsString and passes it to the column editor with the market, the
     * exchange and a market-indices flag.
     */
    private void showColumnDialog() {
        Bundle bundle = new Bundle();
        String[] columnsList;
        // selectedExchange must not be null here, because the first test calls a method on it;
        // "SGX", "World Indices", "WIDX" and "IDX" match in any case, while "H2" must match
        // exactly.
        if (selectedExchange.equalsIgnoreCase("SGX")) {
            columnsList = mContext.getResources().getStringArray(R.array.topmovers_EQHEADER_SGX);
        } else if (selectedExchange.equalsIgnoreCase("World Indices") || selectedExchange.equalsIgnoreCase("WIDX")) {
            columnsList = mContext.getResources().getStringArray(R.array.topmovers_EQHEADER_WIDX);
        } else if ("IDX".equalsIgnoreCase(selectedExchange)) {
            columnsList = mContext.getResources().getStringArray(R.array.topmovers_EQHEADER_IDX);
        } else if ("H2".equals(selectedExchange)) {
            columnsList = mContext.getResources().getStringArray(R.array.topmovers_EQHEADER_H2);
        } else {
            columnsList = mContext.getResources().getStringArray(R.array.topmovers_EQHEADER);
        }
        String tempString = PoemsUtils.convertArrayListAsString(new ArrayList<>(Arrays.asList(columnsList)));
        FragmentManager mFragmentManger = ((CommonActivity) mContext).getSupportFragmentManager();
        ColumnEditDialogTopMoversEQFragment dialogFragment = new ColumnEditDialogTopMoversEQFragment();
        bundle.putString((mContext.getResources().getString(R.string.watchlist_key_popup_edit)), tempString);
        bundle.putString("market", selectedMarket);
        bundle.putString("SELECTED_EXCHANGE", selectedExchange);
        // True when the presenter's current market item equals the market-indices string, compared
        // without regard to case.
        bundle.putBoolean("IS_MARKET_INDICES", ((mContext.getResources()).getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES)).equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem()));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(mFragmentManger, dialogFragment.getClass().getSimpleName());
    }

    // Rows whose value is "-" are moved to the end before the list is sorted by the chosen column.
    private void sortAccoringToColumnSelection(int tag, boolean isAsc) {
        // An empty list returns before any reordering, presenter call or refresh.
        if (counter.size() == 0) {
            return;
        }

        ArrayList<TopCounter> mWatchListItems = new ArrayList<>();
        mWatchListItems.addAll(counter);
        // The column value for the tapped key is compared with header string resources: last done
        // and TAC ignore case, every other column must match exactly, and the volume-in-lots
        // variants share the branch and comparator of their thousands counterparts.
        if (mColumnValues.get(tag).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.TM_LASTDONE))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getLastDone() != null && "-".equalsIgnoreCase(counter.get(i).getLastDone())) {
                    // After remove(i) the next row slides into index i, and the loop then moves on
                    // to i + 1.
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            // Collections.sort is stable, so rows the comparator treats as equal keep the order
            // they had after the "-" rows were moved.
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_LASTDONE_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_LASTDONE_DESCENDING);

            }

        } else if (mColumnValues.get(tag).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getClosingAuctionPrice() != null && "-".equalsIgnoreCase(counter.get(i).getClosingAuctionPrice())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_CLOSINGAUCTIONPRICE_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_CLOSINGAUCTIONPRICE_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getChange() != null && "-".equalsIgnoreCase(counter.get(i).getChange())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_CHANGE_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_CHANGE_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getChangePercent() != null && "-".equalsIgnoreCase(counter.get(i).getChangePercent())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_CHANGE_PERCENTAGE_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_CHANGE_PERCENTAGE_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getBid() != null && "-".equalsIgnoreCase(counter.get(i).getBid())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_BID_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_BID_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getAsk() != null && "-".equalsIgnoreCase(counter.get(i).getAsk())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_ASK_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_ASK_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK)) ||
                mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLLOTS))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getBVolK() != null && "-".equalsIgnoreCase(counter.get(i).getBVolK())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_BVOLK_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_BVOK_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK)) ||
                mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLLOTS))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getSVolK() != null && "-".equalsIgnoreCase(counter.get(i).getSVolK())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_SVOLK_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_SVOLK_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK)) ||
                mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLLOTS))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getVolK() != null && "-".equalsIgnoreCase(counter.get(i).getVolK())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_VOLK_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_VOLK_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getOpen() != null && "-".equalsIgnoreCase(counter.get(i).getOpen())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_OPEN_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_OPEN_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getHigh() != null && "-".equalsIgnoreCase(counter.get(i).getHigh())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_HIGH_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_HIGH_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getLow() != null && "-".equalsIgnoreCase(counter.get(i).getLow())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_LOW_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_LOW_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getPrevClose() != null && "-".equalsIgnoreCase(counter.get(i).getPrevClose())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_PREV_CLOSE_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_PREV_CLOSE_DESCENDING);
            }
        } else if (mColumnValues.get(tag).equals(this.mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_IPO))) {
            for (int i = 0; i < counter.size(); i++) {
                if (counter.get(i).getIpoPrice() != null && "-".equalsIgnoreCase(counter.get(i).getIpoPrice())) {
                    TopCounter item = counter.remove(i);
                    counter.add(counter.size(), item);
                }
            }
            if (isAsc) {
                Collections.sort(counter, SortingTopMovers.SORT_BY_IPO_ASCENIDNG);
            } else {
                Collections.sort(counter, SortingTopMovers.SORT_BY_IPO_DESCENDING);
            }
        }
        // A column value that matches none of the branches leaves the order untouched, yet the
        // presenter is still notified and the grid is still refreshed.
        mTopMoversViewPresenter.subscribeWhileSortingListView(counter);
        notifyDataSetChanged();

    }

    /**
     * Handles header taps: tapping the already sorted key flips the direction, and any other key
     * starts descending. For example, from -2, tapping key 3 sorts descending, tapping it again
     * sorts ascending, and then tapping key 4 sorts descending. A tag that is not an int, or a
     * sort error, is logged and swallowed.
     */
    View.OnClickListener sortAccordingToColumn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int tag = (int) view.getTag();
                if (tag == sortPosition) {
                    isAscending = !isAscending;
                } else {
                    isAscending = false;
                }
                sortPosition = tag;
                sortAccoringToColumnSelection(tag, isAscending);

            } catch (Exception ex) {
                MSFLog.error(Log.getStackTraceString(ex));
            }
        }
    };

    /**
     * Uses the view's tag as the row index, stamps the selected market onto that TopCounter,
     * serialises it with Gson and asks the presenter for the latest counter with the value 1;
     * returning false leaves the long press unconsumed.
     */
    View.OnLongClickListener clickOfCell = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View convertView) {
            TopCounter mSelectedWatch = counter.get((int) convertView.getTag());
            Bundle bun = new Bundle();
            Gson gson = new Gson();
            mSelectedWatch.setMarket(selectedMarket);
            String watchObj = gson.toJson(mSelectedWatch);
            bun.putString("counterObj", watchObj);
            bun.putString("UT", "EQ");
            mTopMoversViewPresenter.getLatestCounter(mSelectedWatch.getCounterID(),mSelectedWatch.getPmpFeedCode(), bun, 1);
            return false;
        }
    };

    /**
     * Opens the column editor from any header or the corner box; returning false leaves the long
     * press unconsumed.
     */
    View.OnLongClickListener gotoEditOnLongPress = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View convertView) {
            showColumnDialog();
            return false;
        }
    };

    /**
     * Shares sortPosition and isAscending with the column sort, so switching from a column sort to
     * the symbol sort always starts descending, and only a repeated tap on the corner flips the
     * direction.
     */
    View.OnClickListener firstBoxClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int tag = (int) view.getTag();
                if (tag == sortPosition) {
                    isAscending = !isAscending;
                } else {
                    isAscending = false;
                }
                sortPosition = tag;
                sortWithSymbol();
            } catch (Exception ex) {
                MSFLog.error(Log.getStackTraceString(ex));
            }
        }
    };

    /**
     * Public so that views built outside this adapter can reuse the same tap handling; the row
     * always comes from the tapped view's tag.
     */
    public View.OnClickListener gotoDetailsceeen = new View.OnClickListener() {
        @Override
        public void onClick(View convertView) {
            try {
                final int row = (int) convertView.getTag();
                // View.findViewById also returns the view itself when its id matches, so for a
                // body cell this yields the cell, whose column tag was set when it was bound; a
                // view with no such child skips straight to the details path.
                TextView textViewID = ((TextView) convertView.findViewById(R.id.tvLtp));
                if (textViewID != null) {
                    Integer column = (Integer) textViewID.getTag(com.brivibex.core.R.id.layout);

                    boolean isBidOnclickNeeded = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID).equalsIgnoreCase(mColumnValues.get(column + 1));
                    boolean isAskOnclickNeeded = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK).equalsIgnoreCase(mColumnValues.get(column + 1));
                    boolean isLTPOnclickNeeded = mContext.getResources().getString(com.brivibex.core.R.string.TM_LASTDONE).equalsIgnoreCase(mColumnValues.get(column + 1));
                    boolean isTACOnclickNeeded = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC).equalsIgnoreCase(mColumnValues.get(column + 1));
                    // Bid, ask, last-done and TAC cells go straight to the trade path with flags
                    // saying which one was tapped and the value 3; all other cells fall through to
                    // the quote or latest-counter path.
                    if (isBidOnclickNeeded || isAskOnclickNeeded || isLTPOnclickNeeded || isTACOnclickNeeded) {
                        mTopMoversViewPresenter.moveToTrade(counter.get(row),
                                isBidOnclickNeeded, isAskOnclickNeeded, isLTPOnclickNeeded, isTACOnclickNeeded, counter.get(row).getPmpFeedCode(),3);
                        return;
                    }
                }

                TopCounter mSelectedWatch = counter.get((int) convertView.getTag());
                Bundle bun = new Bundle();
                Gson gson = new Gson();
                mSelectedWatch.setMarket(selectedMarket);
                String watchObj = gson.toJson(mSelectedWatch);
                bun.putString("counterObj", watchObj);
                bun.putString("UT", "EQ");
                // In the market-indices view the row opens the quote screen directly; otherwise
                // the serialised counter is sent with getLatestCounter and the value 2, while the
                // long-press paths pass 1.
                if ((mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES))
                        .equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem())) {
                    mTopMoversViewPresenter.moveToQuoteScreen(counter.get(row));
                } else {
                    mTopMoversViewPresenter.getLatestCounter(mSelectedWatch.getCounterID(),mSelectedWatch.getPmpFeedCode(), bun, 2);
                }
            } catch (Exception ex) {
                MSFLog.error(Log.getStackTraceString(ex));
            }
        }
    };

    // Detects a press held for about 380 ms on a body cell and opens the context menu or the latest counter.
    View.OnTouchListener touchListenerForBody = new View.OnTouchListener() {

        // One listener instance is set on every body and name cell, so these fields hold the state
        // of a single gesture at a time. touchEvent holds the press time and is pushed into the
        // future after a menu opens to block the next press; isLongClicked keeps the delayed task
        // allowed to fire; isLongClickWorked records that it fired; isDialogShownWhileScroll stops
        // ACTION_UP from opening a second menu.
        long touchEvent = 0;
        boolean isLongClicked = true;
        float clickedY = 0;
        float clickedX = 0;
        boolean isLongClickWorked = false;
        boolean isDialogShownWhileScroll = false;

        @Override
        public boolean onTouch(View view, final MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    MSFLog.msg("MALLII:: ACTION_DOWN" + System.currentTimeMillis());
                    // A press within 500 ms of touchEvent is ignored. For example, a long press
                    // firing at t=1000 sets touchEvent to 1400, so a press at t=1800 (400 ms
                    // later) is dropped, while one at t=1950 (550 ms later) starts a new gesture.
                    if (System.currentTimeMillis() - touchEvent < 500) {
                        return false;
                    }
                    touchEvent = System.currentTimeMillis();
                    clickedY = event.getY();
                    clickedX = event.getX();
                    isLongClicked = true;
                    isLongClickWorked = false;
                    isDialogShownWhileScroll = false;

                    // After 380 ms the task opens the menu if nothing has cleared isLongClicked in
                    // the meantime; up, cancel, other actions and large moves clear it, and
                    // setting isLongClickWorked lets later move and up events see that the menu is
                    // already open.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLongClicked) {
                                isLongClickWorked = true;
                                touchEvent = System.currentTimeMillis() + 400;
                                TopCounter mSelectedWatch = counter.get((int) view.getTag());
                                Bundle bun = new Bundle();
                                Gson gson = new Gson();
                                mSelectedWatch.setMarket(selectedMarket);
                                String watchObj = gson.toJson(mSelectedWatch);
                                bun.putString("marketindices", mTopMoversViewPresenter.getCurrentMarketSelectedItem());
                                bun.putString("counterObj", watchObj);
                                bun.putString("UT", "EQ");
                                // The market-indices view shows the context dialog through the
                                // tablet or phone main activity's fragment manager, so the context
                                // must be of the matching activity type; other markets ask the
                                // presenter for the latest counter instead.
                                if ((mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES))
                                        .equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem())) {
                                    FragmentManager mFragmentManger;
                                    if (PoemsMobileUtils.isTablet(mContext)) {
                                        mFragmentManger = ((MainTabletAcivity) mContext).getSupportFragmentManager();
                                    } else {
                                        mFragmentManger = ((MainMobileActivity) mContext).getSupportFragmentManager();
                                    }
                                    TopMoversContextMenuDialog dialogFragment = new TopMoversContextMenuDialog();
                                    dialogFragment.setArguments(bun);
                                    dialogFragment.show(mFragmentManger, "CONTEXT_FG");
                                } else {
                                    mTopMoversViewPresenter.getLatestCounter(mSelectedWatch.getCounterID(),mSelectedWatch.getPmpFeedCode(), bun, 1);
                                }
                            }

                        }
                    }, 380);
                    return false;
                // A scroll of more than 40 px on either axis from the press point cancels the
                // pending long press; smaller scrolls leave it armed.
                case MotionEvent.ACTION_SCROLL:
                    // Overwriting the action means the view's own onTouchEvent, which runs after
                    // this listener returns false, receives -1 instead of the original action.
                    event.setAction(-1);
                    float distanceScrollY = Math.abs(event.getY() - clickedY);
                    float distanceScrollX = Math.abs(event.getX() - clickedX);
                    MSFLog.msg("MALLII:: ACTION_SCROLL" + (System.currentTimeMillis() - touchEvent) + "  : " + distanceScrollY);
                    if (!(distanceScrollY > 40 || distanceScrollX > 40)) {
                        if (isLongClickWorked) {
                            return false;
                        }
                        return false;
                    }
                    isLongClicked = false;
                    return false;
                // Movement within 50 px on both axes is still treated as a held press, and
                // movement beyond that marks the gesture as scrolling.
                case MotionEvent.ACTION_MOVE:
                    event.setAction(-1);
                    float distanceY = Math.abs(event.getY() - clickedY);
                    float distanceX = Math.abs(event.getX() - clickedX);
                    MSFLog.msg("MALLII:: ACTION_MOVE" + (System.currentTimeMillis() - touchEvent) + "  : " + distanceY);
                    if (!(distanceY > 50 || distanceX > 50)) {
                        if (isLongClickWorked) {
                            isLongClicked = false;
                            return false;
                        }
                        // If the delayed task has not run yet but 380 ms have passed, the menu
                        // opens here instead; clearing isLongClicked stops the task from opening
                        // it a second time, and returning true consumes the move.
                        if (System.currentTimeMillis() - touchEvent > 380) {
                            isLongClicked = false;
                            isDialogShownWhileScroll = true;
                            touchEvent = System.currentTimeMillis() + 500;
                            TopCounter mSelectedWatch = counter.get((int) view.getTag());
                            Bundle bun = new Bundle();
                            Gson gson = new Gson();
                            mSelectedWatch.setMarket(selectedMarket);
                            String watchObj = gson.toJson(mSelectedWatch);
                            bun.putString("marketindices", mTopMoversViewPresenter.getCurrentMarketSelectedItem());
                            bun.putString("counterObj", watchObj);
                            bun.putString("UT", "EQ");
                            if ((mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES))
                                    .equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem())) {
                                FragmentManager mFragmentManger;
                                if (PoemsMobileUtils.isTablet(mContext)) {
                                    mFragmentManger = ((MainTabletAcivity) mContext).getSupportFragmentManager();
                                } else {
                                    mFragmentManger = ((MainMobileActivity) mContext).getSupportFragmentManager();
                                }
                                TopMoversContextMenuDialog dialogFragment = new TopMoversContextMenuDialog();
                                dialogFragment.setArguments(bun);
                                dialogFragment.show(mFragmentManger, "CONTEXT_FG");
                            } else {
                                mTopMoversViewPresenter.getLatestCounter(mSelectedWatch.getCounterID(),mSelectedWatch.getPmpFeedCode(), bun, 1);
                            }
                            return true;
                        }
                        return false;
                    }
                    // Marking the gesture this way keeps ACTION_UP from opening the menu when the
                    // finger lifts after scrolling.
                    isLongClickWorked = false;
                    isDialogShownWhileScroll = true;
                    return false;
                // When the delayed task already opened the menu, returning true consumes the
                // release so the view's onTouchEvent cannot also fire the click to
                // gotoDetailsceeen.
                case MotionEvent.ACTION_UP:
                    isLongClicked = false;
                    if (isLongClickWorked) {
                        return true;
                    }
                    MSFLog.msg("MALLII:: ACTION_UP" + (System.currentTimeMillis() - touchEvent));
                    // A release after 380 ms that the delayed task has not yet handled, with no
                    // scroll or menu during the move, opens the menu here; returning false
                    // otherwise lets the ordinary click through.
                    if ((System.currentTimeMillis() - touchEvent) > 380 && !(isDialogShownWhileScroll)) {
                        touchEvent = System.currentTimeMillis() + 400;
                        TopCounter mSelectedWatch = counter.get((int) view.getTag());
                        Bundle bun = new Bundle();
                        Gson gson = new Gson();
                        mSelectedWatch.setMarket(selectedMarket);
                        String watchObj = gson.toJson(mSelectedWatch);
                        bun.putString("counterObj", watchObj);
                        bun.putString("marketindices", mTopMoversViewPresenter.getCurrentMarketSelectedItem());
                        bun.putString("UT", "EQ");
                        if ((mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES))
                                .equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem())) {
                            FragmentManager mFragmentManger;
                            if (PoemsMobileUtils.isTablet(mContext)) {
                                mFragmentManger = ((MainTabletAcivity) mContext).getSupportFragmentManager();
                            } else {
                                mFragmentManger = ((MainMobileActivity) mContext).getSupportFragmentManager();
                            }
                            TopMoversContextMenuDialog dialogFragment = new TopMoversContextMenuDialog();
                            dialogFragment.setArguments(bun);
                            dialogFragment.show(mFragmentManger, "CONTEXT_FG");
                        } else {
                            mTopMoversViewPresenter.getLatestCounter(mSelectedWatch.getCounterID(),mSelectedWatch.getPmpFeedCode(), bun, 1);
                        }
                        return true;
                    }
                    return false;
                // A cancelled gesture only stops the pending long press; no menu or click follows
                // from it.
                case MotionEvent.ACTION_CANCEL:
                    isLongClicked = false;
                    return false;
                // Any other action also stops the pending long press and is left unconsumed.
                default:
                    MSFLog.msg("MALLII::default" + event.getAction());
                    isLongClicked = false;
                    return false;
            }
        }
    };

    /**
     * Stays true after the first last-done or TAC flash until a caller resets it through
     * setStreamingFlashEnabled.
     */
    public boolean isStreamingFlashEnabled() {
        return isStreamingFlashEnabled;
    }

    public void setStreamingFlashEnabled(boolean streamingFlashEnabled) {
        isStreamingFlashEnabled = streamingFlashEnabled;
    }

    /**
     * The order of tests matters: the corner (-1, -1) must be checked before the single -1 cases,
     * or it would be classified as a header-row cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1 && column == -1) {
            return TYPE_FIRST_HEADER;
        }
        if (row == -1) {
            return TYPE_FIRST_BODY;
        }
        if (column == -1) {
            return TYPE_HEADER;
        }
        return TYPE_BODY;
    }

    @Override
    public int getViewTypeCount() {
        return TOTAL_TYPE_COUNT;
    }

    /**
     * Built once per inflated body view and stored as its tag, so a recycled view reuses its
     * looked-up child views and its cached colours.
     */
    static class ViewHolder {
        TextView tvName;
        ConstraintLayout layout;
        TextView tvPreMarket;
        int green;
        int red;
        int layoutBgColor;
        int textColor;

        public ViewHolder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tvLtp);
            tvPreMarket = (TextView) convertView.findViewById(R.id.tvPreMarket);
            layout = (ConstraintLayout) convertView.findViewById(com.brivibex.core.R.id.layout);
        }
    }

}

/*
 * Feeds a watchlist grid that has a frozen first column and a header row. It supplies sizes,
 * layouts and cell views for each counter row, paints streaming price flashes, and handles taps,
 * long presses and header sorting. Header names live in mColumnValues keyed by integer, and each
 * body column c reads key c + 1 from both that map and the row's own column values. Taps go
 * through the watchlist presenter to a two-factor dialog, the trade screen or the quote screen,
 * and long presses open a context menu dialog. Sorting reorders rowCounter in place, refreshes the
 * views and passes the new order back to the presenter for stream mapping.
 */
package common.features.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.watchlist.IWatchlistViewPresenter;
import common.features.watchlist.contextmenu.WatchListContextMenuDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import requests.response.watchlistdata.WatchlistCounter;

import tablet.MainTabletAcivity;

import ui.MSFPopupWindow;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;
import utils.Constants;

/**
 * In every callback below, row -1 means the header row and column -1 means the frozen first
 * column. getItemViewType turns these two sentinels into four layout types.
 */
public class HorizontalScrollAdapterLoggedIn extends BaseHorizontalListViewAdapter {

    /**
     * Only the accessor pair at the bottom of the class reads or writes this flag. getBody decides
     * whether to flash from per-row flags on each WatchlistCounter instead.
     */
    boolean isStreamingFlashEnabled = false;
    /**
     * Holds the sort glyph view found during the latest getFirstHeader call that had the first
     * column sorted, so it refers to the most recently bound first header.
     */
    TextView sortIconFirstHeader;
    /**
     * Base cell sizes. getWidth and getHeight multiply width and height by screen density, and the
     * constructor raises width and height to 150 and 60 on tablets. headerHeight is passed through
     * PoemsUtils.getTypeValue instead of being multiplied by density.
     */
    private int width = 85, height = 50, headerHeight = 40;
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so caller and
     * adapter share one list. Sorting, addAllRow and clearRow all change the caller's list as
     * well.
     */
    private ArrayList<WatchlistCounter> rowCounter = new ArrayList<>();
    /**
     * Header names keyed by integer, shared by reference with the caller. Body column c reads key
     * c + 1, so getBody never reads key 0. The frozen first column shows its own fixed header text
     * instead.
     */
    private HashMap<Integer, String> mColumnValues = new HashMap<>();
    /**
     * Created on the thread that builds the adapter and passed to setStreamAnimation for most
     * flashing columns. The Change and Change % flashes use the overload that takes no handler.
     */
    private Handler handler = new Handler();
    /**
     * The constructor sets exactly one of tabletWidth and MobileWidth. That lets getWidth(-1) tell
     * the device type apart by checking whether MobileWidth is still zero.
     */
    private int tabletWidth = 0;
    private int MobileWidth = 0;
    /**
     * Current sort direction. Tapping the same header again toggles it, and tapping a different
     * header resets it to false, which means descending.
     */
    private boolean isAscending = false;
    /**
     * A value of -2 means no column is sorted and no arrow is shown. A value of -1 or 0 puts the
     * arrow on the first header. Any other value is a mColumnValues key, which getHeader compares
     * with column + 1.
     */
    private int sortPosition = -2;
    /**
     * The grid's enabled state also acts as a navigation guard. A tap opens the trade screen only
     * while the grid is enabled, then disables it, and a runnable turns it back on 2 s later.
     */
    private TableFixHeaders mTableFixHeaders;
    private float density;
    IWatchlistViewPresenter mWatchlistPreseneter;

    /**
     * Density and screen width are read once here. A later size or orientation change does not
     * reach getWidth or getHeight until a new adapter is built. sortPosition is reset to -2, so a
     * fresh adapter shows no sort arrow.
     */
    public HorizontalScrollAdapterLoggedIn(Context context, ArrayList<WatchlistCounter> mRowCounter, HashMap<Integer, String> mColumnValues
            , IWatchlistViewPresenter mPresenter, TableFixHeaders mTableFixHeaders) {
        super(context);
        this.rowCounter = mRowCounter;
        this.mContext = context;
        this.mColumnValues = mColumnValues;
        this.mTableFixHeaders = mTableFixHeaders;
        density = mContext.getResources().getDisplayMetrics().density;
        this.mWatchlistPreseneter = mPresenter;
        sortPosition = -2;
        if (PoemsMobileUtils.isTablet(mContext)) {
            width = 150;
            height = 60;
            // On tablets the frozen column takes half the screen width converted by getTypeValue,
            // plus 150. MobileWidth stays 0, which is the value getWidth tests.
            tabletWidth = (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext) / 2, mContext) + 150;


        } else {
            // On phones the frozen column takes the converted full screen width. tabletWidth stays
            // 0.
            MobileWidth = (int) PoemsUtils.getTypeValue(PoemsUtils.getScreenWidth(mContext), mContext);
        }
    }

    /**
     * Appends to the shared list without clearing it. Callers that want a fresh set call clearRow
     * first, then notifyDataSetChanged to redraw.
     */
    public void addAllRow(List<WatchlistCounter> rowCounter1) {
        this.rowCounter.addAll(rowCounter1);
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear in the grid only after
     * notifyDataSetChanged.
     */
    public ArrayList<WatchlistCounter> getAllRow() {
        return rowCounter;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getRowCount() - 1.
     */
    public WatchlistCounter getRow(int position) {
        return this.rowCounter.get(position);
    }

    /**
     * Pair this with addAllColumnValues to replace the headers. putAll only overwrites keys it
     * carries, so without a clear the extra keys from an older, longer set would remain and be
     * counted by getColumnCount.
     */
    public void clearColumnValues() {
        mColumnValues.clear();
    }

    public void addAllColumnValues(HashMap<Integer, String> mColumnValues) {
        this.mColumnValues.putAll(mColumnValues);
    }

    public void clearRow() {
        this.rowCounter.clear();
    }


    @Override
    public int getRowCount() {
        return rowCounter.size();
    }


    /**
     * Key 0 is left out of the count. For example, headers keyed 0 to 4 give four scrolling
     * columns, which show keys 1 to 4 in getBody and getHeader.
     */
    @Override
    public int getColumnCount() {
        return mColumnValues.size() - 1;
    }


    /**
     * Column -1 is the frozen column and uses the width fixed in the constructor. For scrolling
     * columns at density 2.0: on a phone, round(2.0 × 85) − 20 = 150 px; on a tablet, round(2.0 ×
     * 150) − 20 = 280 px.
     */
    @Override
    public int getWidth(int column) {
        if (column == -1) {
            if (MobileWidth == 0) {
                return tabletWidth;
            } else {
                return MobileWidth;
            }
        }
        return Math.round(density * width) - 20;
    }


    /**
     * The header row's height comes from getTypeValue(40). Body rows are density × height: at
     * density 2.0 that is 2.0 × 50 = 100 px on a phone and 2.0 × 60 = 120 px on a tablet.
     */
    @Override
    public int getHeight(int row) {
        if (row == -1) return (int) PoemsUtils.getTypeValue(headerHeight, mContext);
        return Math.round(density * height);
    }


    /**
     * Looks up the row's stored value for key column. Map get returns null when that key is
     * missing.
     */
    @Override
    public String getCellString(int row, int column) {
        return rowCounter.get(row).getColumnValues().get(column);
    }


    /**
     * Maps the four view types from getItemViewType to layouts: 0 is the top-left corner, 1 a
     * column header, 2 a frozen-column cell and 3 a body cell. The default branch can only run if
     * getItemViewType returns a value outside 0 to 3.
     */
    @Override
    public int getLayoutResource(int row, int column) {

        switch (getItemViewType(row, column)) {
            case 0:
                return R.layout.watchlist_first_header;
            case 1:
                return R.layout.watchlist_scrip_header;
            case 2:
                return R.layout.watchlist_landscape_immovableitems;
            case 3:
                return R.layout.item_watchlist_flash_layout;
            default:
                throw new RuntimeException("RuntimeException?");


        }
    }

    // it is for each item in list this method is called
    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {

        // A layout is inflated only when no recycled view is offered. Otherwise the
        // MovableViewHolder stored in the view's tag is reused with the colors it resolved when it
        // was created.
        MovableViewHolder holder;
        if (convertView == null) {
            // The context must be a CommonActivity, because its inflater is used. Any other
            // Context type fails the cast with a ClassCastException.
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            holder = new MovableViewHolder(convertView);
            // The click and touch listeners are attached once, at inflation, and stay with the
            // view through recycling. They find the current row and column from the tags set at
            // the end of getBody, not from captured values.
            holder.tvName.setOnClickListener(listener);
            holder.tvName.setOnTouchListener(touchListenerForBody);
            convertView.setTag(holder);

        } else {
            holder = (MovableViewHolder) convertView.getTag();

        }

        // The branch is chosen by comparing the header text at key column + 1 with string
        // resources, ignoring case. Every body column must have that key: if it is missing, get
        // returns null and equalsIgnoreCase throws.
        if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID))) {
            // When the row's bid flag is set, setStreamAnimation runs with red or green, chosen by
            // the row's bid direction flag, and with holder.layoutBgColor as the resting
            // background. Without the flag the cell just gets the resting background.
            if (rowCounter.get(row).isBidStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isBidRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            holder.tvName.setTextColor(holder.textColor);
            // The flag is cleared after drawing. A later redraw of this cell, for example during
            // scrolling, shows no flash until a new update sets the flag again.
            rowCounter.get(row).setBidStreamingFlashRequired(false);
            // A recycled view may have shown the pre-market line for another column, so each
            // branch sets its visibility explicitly.
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK))) {
            if (rowCounter.get(row).isAskStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isAskRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            holder.tvName.setTextColor(holder.textColor);
            rowCounter.get(row).setAskStreamingFlashRequired(false);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV))) {
            // The Last / IND NAV column flashes like Bid. It is one of three columns that can also
            // show the pre-market line below.
            if (rowCounter.get(row).isLTPStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isLTPRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setLTPStreamingFlashRequired(false);

            // Until the settings config reply has put "US_PREMARKET_ENABLE" the flag counts as
            // off. The pre-market line shows only when the row's price list reports pre-market.
            if (Boolean.TRUE.equals(AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE"))
                    && rowCounter.get(row).getPriceList() != null && rowCounter.get(row).getPriceList().getIsPreMarket() != null &&
                    rowCounter.get(row).getPriceList().getIsPreMarket()) {
                holder.tvPreMarket.setVisibility(View.VISIBLE);
                // Line text example: the pre-market label, two spaces, then the pre-market last
                // done value. The premarket getters are read only after the price list and its
                // isPreMarket flag are checked for null.
                holder.tvPreMarket.setText(mContext.getString(com.brivibex.core.R.string.US_PREMARKET_WATCHLIST_PRE) + "  " + rowCounter.get(row).getPriceList().getPremarketLastDone());

            } else {
                holder.tvPreMarket.setVisibility(View.GONE);
            }

            holder.tvName.setTextColor(holder.textColor);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC))) {
            if (rowCounter.get(row).isClosingAuctionPriceStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isClosingAuctionPriceRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            holder.tvPreMarket.setVisibility(View.GONE);
            rowCounter.get(row).setClosingAuctionPriceStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))
                || (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER)))) {
            // Change and Change % take their text color from PoemsUtils.updateColorBasedOnChange
            // on the cell text. This is skipped when the value is null or "-". If the result
            // equals the colorBlack resource, the theme's secondary text color is used instead;
            // otherwise the returned color is used. The layout background is reset in every case.
            if (rowCounter.get(row).getColumnValues().get(column + 1) != null && !rowCounter.get(row).getColumnValues().get(column + 1).equals("-")) {
                int stockcolor = PoemsUtils.updateColorBasedOnChange(mContext, rowCounter.get(row).getColumnValues().get(column + 1));
                if (stockcolor == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                    holder.layout.setBackgroundColor(holder.layoutBgColor);
                    holder.tvName.setTextColor(holder.textColor);
                } else {
                    holder.tvName.setTextColor(stockcolor);
                    holder.layout.setBackgroundColor(holder.layoutBgColor);
                }
            } else {
                holder.layout.setBackgroundColor(holder.layoutBgColor);
                holder.tvName.setTextColor(holder.textColor);
            }
            // A second test picks which flash flag and pre-market value apply. Change shows the
            // pre-market change and Change % shows the pre-market change percent, under the same
            // three conditions as the Last column.
            if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))) {
                if (rowCounter.get(row).isChangeStreamingFlashRequired()) {
                    // This call uses the four-argument setStreamAnimation, without the shared
                    // handler the other columns pass.
                    PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isChangeRed() ? holder.red : holder.green, holder.layoutBgColor);
                } else {
                    holder.tvName.setBackgroundColor(holder.layoutBgColor);
                }


                if (Boolean.TRUE.equals(AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE"))
                        && rowCounter.get(row).getPriceList() != null && rowCounter.get(row).getPriceList().getIsPreMarket() != null &&
                        rowCounter.get(row).getPriceList().getIsPreMarket()) {
                    holder.tvPreMarket.setVisibility(View.VISIBLE);
                    holder.tvPreMarket.setText(rowCounter.get(row).getPriceList().getPremarketChange());
                } else {
                    holder.tvPreMarket.setVisibility(View.GONE);
                }

                rowCounter.get(row).setChangeStreamingFlashRequired(false);
            } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
                if (rowCounter.get(row).isChangePercentStreamingFlashRequired()) {
                    PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isChangePercentRed() ? holder.red : holder.green, holder.layoutBgColor);
                } else {
                    holder.tvName.setBackgroundColor(holder.layoutBgColor);
                }


                if (Boolean.TRUE.equals(AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE"))
                        && rowCounter.get(row).getPriceList() != null && rowCounter.get(row).getPriceList().getIsPreMarket() != null &&
                        rowCounter.get(row).getPriceList().getIsPreMarket()) {
                    holder.tvPreMarket.setVisibility(View.VISIBLE);
                    holder.tvPreMarket.setText(rowCounter.get(row).getPriceList().getPremarketChangePercent());
                } else {
                    holder.tvPreMarket.setVisibility(View.GONE);
                }

                rowCounter.get(row).setChangePercentStreamingFlashRequired(false);
            }
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ONE_YRRETURN))) {
            // One-year return has no flash. It takes its color from the change value, but when the
            // result is colorBlack and the theme is dark it switches to white, so the text stays
            // readable on a dark background.
            int stockcolor = PoemsUtils.updateColorBasedOnChange(mContext, rowCounter.get(row).getColumnValues().get(column + 1));
            if (stockcolor == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                } else {
                    holder.tvName.setTextColor(stockcolor);
                }
            } else {
                holder.tvName.setTextColor(stockcolor);
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_THREE_YRRETURN))) {
            // Three-year return uses the same color rule as one-year return: colorBlack becomes
            // white only in the dark theme.
            int stockcolor = PoemsUtils.updateColorBasedOnChange(mContext, rowCounter.get(row).getColumnValues().get(column + 1));
            if (stockcolor == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                } else {
                    holder.tvName.setTextColor(stockcolor);
                }
            } else {
                holder.tvName.setTextColor(stockcolor);
            }
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN))) {
            // Open, High, Low, BVolK, Prev Close, SVolK and VolK each repeat the Bid pattern with
            // their own flag pair on the row: flash or plain background, clear the flag, default
            // text color, hide the pre-market line.
            if (rowCounter.get(row).isOpenStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isOpenRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setOpenStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH))) {
            if (rowCounter.get(row).isHighStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isHighRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setHighStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW))) {
            if (rowCounter.get(row).isLowStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isLowRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setLowStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK))) {
            if (rowCounter.get(row).isBVolKStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isBVolKRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setBVolKStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
            if (rowCounter.get(row).isPrevCloseStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isPrevCloseRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setPrevCloseStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK))) {
            if (rowCounter.get(row).isSVolKStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isSVolKRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setSVolKStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK))) {
            if (rowCounter.get(row).isVolKStreamingFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(holder.tvName, mContext, rowCounter.get(row).isVolKRed() ? holder.red : holder.green, holder.layoutBgColor, handler);
            } else {
                holder.tvName.setBackgroundColor(holder.layoutBgColor);
            }
            rowCounter.get(row).setVolKStreamingFlashRequired(false);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else {
            // Any other header, such as Asset or Currency, gets the default background and text
            // color, no flash and no pre-market line.
            holder.layout.setBackgroundColor(holder.layoutBgColor);
            holder.tvName.setTextColor(holder.textColor);
            holder.tvPreMarket.setVisibility(View.GONE);
        }

        // This runs after the branch chain, so for unit-trust style products it can hide a
        // pre-market line that the Last branch just showed. The date line reads "@ " plus the
        // dealing date, or "@ -" when there is no price list.
        if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV))
                && PoemsMobileUtils.isUTProduct(rowCounter.get(row).getProduct(), mContext)) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText("@ " + (rowCounter.get(row).getPriceList() != null ? rowCounter.get(row).getPriceList().getDealingDate() : "-"));
            holder.tvPreMarket.setVisibility(View.GONE);
        } else {
            holder.desc.setVisibility(View.GONE);
        }

        // Only the Asset column may wrap to two lines. Every other column is set back to one line,
        // so a recycled view from the Asset column does not keep two lines.
        if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASSET))) {
            holder.tvName.setMaxLines(2);
            holder.tvPreMarket.setVisibility(View.GONE);
        } else {
            holder.tvName.setMaxLines(1);
        }

        // For FT, FX and FXMN products, commas are stripped from the displayed value, so
        // "1,234.50" shows as "1234.50". The row's product must not be null, because equals is
        // called on it.
        if (rowCounter.get(row).getProduct().equals("FT") || rowCounter.get(row).getProduct().equals("FX") || rowCounter.get(row).getProduct().equals("FXMN")) {
            holder.tvName.setText(rowCounter.get(row).getColumnValues().get(column + 1).replace(",", ""));
            holder.tvPreMarket.setVisibility(View.GONE);
        } else {
            holder.tvName.setText(rowCounter.get(row).getColumnValues().get(column + 1));
        }

        // Two tags are stored: the column under key R.id.layout and the row as the plain tag. The
        // click and touch listeners read both back, so these must be refreshed on every bind of a
        // recycled view.
        holder.tvName.setTag(com.brivibex.core.R.id.layout, column);
        holder.tvName.setTag(row);

        return convertView;
    }

    public void storeLastStoredSymbol(String symbol) {
    }


    /**
     * Shared click handler for body cells and frozen-column layouts. Any exception inside it ends
     * in the outer catch, is logged, and the tap does nothing further.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The view is disabled and preventMultiClick is called before any other work, so a
                // fast second tap does not start a second navigation.
                v.setEnabled(false);
                PoemsMobileUtils.preventMultiClick(v);
                // checkPopupIsOpen has its own try, so a failure there is logged and the tap still
                // goes ahead.
                try {
                    mWatchlistPreseneter.checkPopupIsOpen();
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }

                Integer row = (Integer) v.getTag();
                // findViewById on a view returns the view itself when its own id matches. A body
                // cell's tvName has id tvLtp, so it takes the trade path below. A view with no
                // tvLtp opens the quote screen instead.
                TextView txtDummyHideView = (TextView) v.findViewById(R.id.tvLtp);
                if (txtDummyHideView != null) {
                    boolean isBidEnabled;
                    boolean isAskEnabled;
                    boolean isLastIndEnabled;
                    boolean isTACEnabled;
                    // Reads the column stored by getBody under key R.id.layout. Adding 1 gives the
                    // same header key getBody used for that cell.
                    Integer columnId = (Integer) txtDummyHideView.getTag(com.brivibex.core.R.id.layout);
                    isBidEnabled = (mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID).equalsIgnoreCase(mColumnValues.get(columnId + 1)));
                    isAskEnabled = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK).equalsIgnoreCase(mColumnValues.get(columnId + 1));
                    isLastIndEnabled = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV).equalsIgnoreCase(mColumnValues.get(columnId + 1));
                    isTACEnabled = mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC).equalsIgnoreCase(mColumnValues.get(columnId + 1));
                    // Only Bid, Ask, Last / IND NAV and TAC cells lead to trading. Any other
                    // column opens the quote screen for the row.
                    if (isBidEnabled || isAskEnabled || isLastIndEnabled || isTACEnabled) {
                        // How isbidAsk is derived: for FT, FX and FXMN products, Ask gives 1 and
                        // anything else gives 0. For other products, Ask gives 1 and anything else
                        // gives 2. Last and TAC then override the result to 1. So a stock's Bid
                        // cell gives 2 and an FX Bid cell gives 0.
                        int isbidAsk;
                        if (rowCounter.get(row).getProduct().equals("FT") || rowCounter.get(row).getProduct().equals("FX")
                                || rowCounter.get(row).getProduct().equals("FXMN")) {

                            if (isAskEnabled) {
                                isbidAsk = 1;
                            } else {
                                isbidAsk = 0;
                            }

                        } else {
                            if (isAskEnabled) {
                                isbidAsk = 1;
                            } else {
                                isbidAsk = 2;
                            }
                        }
                        if (isLastIndEnabled) {
                            isbidAsk = 1;
                        } else if (isTACEnabled) {
                            isbidAsk = 1;
                        }

                        // The bundle carries the row's identity, its delay indicator, the tapped
                        // cell's text (or "0" when that cell is null) and isbidAsk. It goes to
                        // openTwoFaDialog.
                        Bundle bundle = new Bundle();
                        bundle.putString("TRADE_TWOFA_COUNTERID", rowCounter.get(row).getCounterID());
                        bundle.putString("TRADE_TWOFA_PRODUCT", rowCounter.get(row).getProduct());
                        bundle.putString("TRADE_TWOFA_NAME", rowCounter.get(row).getName());
                        bundle.putString("TRADE_TWOFA_MARKET", rowCounter.get(row).getMarket());
                        // A missing price list or delay indicator is sent as an empty string. Any
                        // exception in this handler ends in the outer catch and is only logged.
                        bundle.putString("QUOTE_HEADER_ISDELAYED", rowCounter.get(row).getPriceList() == null
                                || rowCounter.get(row).getPriceList().getDelayIndiciator() == null
                                ? "" : rowCounter.get(row).getPriceList().getDelayIndiciator());
                        bundle.putString("TRADE_TWOFA_COLUMN", rowCounter.get(row).getColumnValues().get(columnId + 1) != null ?
                                rowCounter.get(row).getColumnValues().get(columnId + 1) : "0");
                        bundle.putInt("TRADE_TWOFA_ISBID_ASK", isbidAsk);
                        //for place order
                        Gson gson = new Gson();
                        String counterObj = null;
                        // The CounterList takes each field from the price list when one exists and
                        // falls back to the row's own field otherwise. The same JSON string goes
                        // into the bundle and into moveToTradeFragment.
                        CounterList counterList = new CounterList();
                        counterList.setProduct(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getProduct() : rowCounter.get(row).getProduct());
                        counterList.setCode(rowCounter.get(row).getCode());
                        counterList.setCounterID(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getCounterID() : rowCounter.get(row).getCounterID());
                        counterList.setMarket(rowCounter.get(row).getMarket());
                        counterList.setDelayIndicator(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getDelayIndiciator() : "");
                        counterList.setExchange(rowCounter.get(row).getExchange());
                        counterList.setExchangeDisplay(rowCounter.get(row).getExchangeDisplay());
                        counterList.setGlobalChartExchange(rowCounter.get(row).getGlobalChartExchange());
                        counterList.setName(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getCounterName() : rowCounter.get(row).getName());
                        counterList.setSymbol(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getSymbol() : rowCounter.get(row).getSymbol());
                        counterList.setPmpTopic(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getPmpTopic() : rowCounter.get(row).getPmpTopic());
                        counterList.setProductIcon(rowCounter.get(row).getPriceList() != null ?
                                rowCounter.get(row).getPriceList().getProductIcon(): rowCounter.get(row).getProductIcon());
                        counterObj = gson.toJson(counterList);
                        bundle.putString("counterObj", counterObj);

                        String btxt = "";

                        // Only when openTwoFaDialog returns false does the adapter open the trade
                        // screen itself. When it returns true, the presenter has taken over and
                        // only the 2 s re-enable below runs.
                        if (!mWatchlistPreseneter.openTwoFaDialog(bundle)) {
                            // FT rows price from the price list: Bid takes the bid and every other
                            // column takes the ask. Without a price list, an FT tap does not
                            // navigate.
                            if (rowCounter.get(row).getProduct().equals("FT")) {
                                if (rowCounter.get(row).getPriceList() != null) {
                                    if (isLastIndEnabled) {
                                        btxt = rowCounter.get(row).getPriceList().getAsk();
                                    } else if (isBidEnabled) {
                                        btxt = rowCounter.get(row).getPriceList().getBid();
                                    } else {
                                        btxt = rowCounter.get(row).getPriceList().getAsk();
                                    }
                                    // Opening the trade screen depends on the grid still being
                                    // enabled. The grid is then disabled, so taps that arrive
                                    // before the delayed re-enable are ignored.
                                    if (mTableFixHeaders.isEnabled()) {
                                        mWatchlistPreseneter.moveToTradeFragment(rowCounter.get(row).getCounterID(),
                                                rowCounter.get(row).getProduct(), rowCounter.get(row).getName(),
                                                rowCounter.get(row).getMarket(), btxt, isbidAsk, true, false, counterObj);
                                        mTableFixHeaders.setEnabled(false);
                                    }
                                }
                            } else {
                                if (isTACEnabled) {
                                    // A null, blank or "-" closing auction price counts as 0. A
                                    // non-numeric value makes parseDouble throw, which the outer
                                    // catch logs, and nothing navigates. For example, "12.5" gives
                                    // 12.5, which is greater than 0, so the closing auction price
                                    // is sent. "0" falls back to the last done price.
                                    double tac = rowCounter.get(row) != null
                                            && rowCounter.get(row).getPriceList() != null
                                            && rowCounter.get(row).getPriceList().getClosingAuctionPrice() != null
                                            && !rowCounter.get(row).getPriceList().getClosingAuctionPrice().trim().equalsIgnoreCase("")
                                            && !rowCounter.get(row).getPriceList().getClosingAuctionPrice().trim().equalsIgnoreCase("-") ? Double.parseDouble(rowCounter.get(row).getPriceList().getClosingAuctionPrice()) : 0;
                                    if (tac > 0) {
                                        btxt = rowCounter.get(row).getPriceList().getClosingAuctionPrice();
                                    } else {
                                        btxt = rowCounter.get(row).getPriceList().getLastDone();
                                    }

                                    // When the chosen price is "-", the loop scans keys 0 to size
                                    // − 1 and takes the cell under the last key whose header
                                    // equals Ask. It finds the Ask column only when the keys run
                                    // contiguously from 0.
                                    if ("-".equals(btxt)) {
                                        for (int i = 0; i < mColumnValues.size(); i++) {
                                            if (mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK).equalsIgnoreCase(mColumnValues.get(i))) {
                                                btxt = rowCounter.get(row).getColumnValues().get(i);
                                            }
                                        }

                                    }
                                } else {
                                    // Non-TAC trade columns send the tapped cell's own text, with
                                    // the same Ask fallback when that text is "-".
                                    btxt = rowCounter.get(row).getColumnValues().get(columnId + 1);
                                    if ("-".equals(btxt)) {
                                        for (int i = 0; i < mColumnValues.size(); i++) {
                                            if (mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK).equalsIgnoreCase(mColumnValues.get(i))) {
                                                btxt = rowCounter.get(row).getColumnValues().get(i);
                                            }
                                        }
                                    }
                                }
                                if (mTableFixHeaders.isEnabled()) {
                                    mWatchlistPreseneter.moveToTradeFragment(rowCounter.get(row).getCounterID(),
                                            rowCounter.get(row).getProduct(), rowCounter.get(row).getName(),
                                            rowCounter.get(row).getMarket(), btxt, isbidAsk, true, false, counterObj);
                                    mTableFixHeaders.setEnabled(false);
                                }
                            }
                        }
                        // The re-enable is posted on every trade-path tap, whether or not
                        // navigation happened. It runs 2000 ms later on the grid's own queue.
                        mTableFixHeaders.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTableFixHeaders.setEnabled(true);
                            }
                        }, 2000);
                    } else {
                        // The row's WatchlistCounter itself is passed to the quote screen, not a
                        // serialized copy.
                        mWatchlistPreseneter.moveToQuoteScreen(rowCounter.get(row));
                    }
                } else {
                    mWatchlistPreseneter.moveToQuoteScreen(rowCounter.get(row));
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    };


    /**
     * This long-press handler serializes the whole WatchlistCounter with Gson, unlike the smaller
     * CounterList used for trading, and adds the current watchlist id. On a phone the context must
     * be a MainMobileActivity. Returning true consumes the long press.
     */
    View.OnLongClickListener clickOfCell = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            Integer row = (Integer) view.getTag();

            Gson gson = new Gson();
            String counterObj = gson.toJson(rowCounter.get(row));
            Bundle bundle = new Bundle();
            bundle.putString("counterObj", counterObj);
            bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());

            if (PoemsMobileUtils.isTablet(mContext)) {
                setUpTabletLongClickNavigation(view, bundle);
            } else {
                FragmentManager fragmentManager = ((MainMobileActivity) mContext).getSupportFragmentManager();
                WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                mBottomSheetDialogFragment.setArguments(bundle);
                mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
            }
            return true;
        }
    };

    /**
     * The context-menu fragment is never added as a fragment here. Its layout is inflated into a
     * view, its setup methods are called directly, and the view is hosted in an MSFPopupWindow
     * anchored beside the pressed view.
     */
    private void setUpTabletLongClickNavigation(View view, Bundle bundle) {
        WatchListContextMenuDialog mFragment = new WatchListContextMenuDialog();
        mFragment.setArguments(bundle);
        mFragment.setmContext(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(mFragment.getContentViewLayout(), (ViewGroup) view.getRootView(), false);
        mFragment.initializeViews(contentView, mContext);
        mFragment.initVariables();
        MSFPopupWindow pWindow = new MSFPopupWindow(mContext, view, contentView, MSFPopupWindow.POPUP_DIRECTION.LEFT_OR_RIGHT);
        DisplayMetrics screenSize = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams lytParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup is one third of the screen wide and as tall as its content. For example, a
        // 1800 px wide screen gives a 600 px popup. lytParams is only used to compute this width.
        lytParams.width = screenSize.widthPixels / 3;
        contentView.setLayoutParams(new LinearLayout.LayoutParams(lytParams.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        pWindow.setArrowImage(mContext.getResources().getDrawable(com.brivibex.core.R.drawable.popup_arrow),
                PoemsMobileUtils.rotateImage(mContext, com.brivibex.core.R.drawable.popup_arrow, 0));
        pWindow.show();
    }


    /**
     * Long press on the top-left corner asks the presenter to open the first-column editor,
     * passing null. The null check skips this when there is no presenter.
     */
    View.OnLongClickListener firstBoxLongClickListner = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (mWatchlistPreseneter != null) {
                mWatchlistPreseneter.openFirstColumnEditor(null);
            }
            return true;
        }
    };

    /**
     * One instance of this listener is attached to every body cell, so its timing fields are
     * shared by all cells. Each new down overwrites the state of the previous press.
     */
    View.OnTouchListener touchListenerForBody = new View.OnTouchListener() {

        // Holds the time of the last accepted down. After a menu opens it is set to a future time,
        // which makes the down check below ignore presses for a while.
        long touchEvent = 0;
        // Cleared by up, cancel, drift and unknown actions. The delayed runnable opens the menu
        // only if this is still true 250 ms after the down.
        boolean isLongClicked = true;
        float clickedY = 0;
        float clickedX = 0;
        // True once the delayed runnable has opened the menu. Up and move then stop treating the
        // gesture as a tap.
        boolean isLongClickWorked = false;
        // Set when a move drifts too far or opens the menu itself, which stops ACTION_UP from
        // opening a second menu.
        boolean isDialogShownWhileScroll = false;


        @Override
        public boolean onTouch(final View v, MotionEvent event) {

            switch (event.getAction()) {
                // A scroll drifting more than 40 px on either axis from the down point cancels the
                // pending long press.
                case MotionEvent.ACTION_SCROLL:
                    // The same MotionEvent object is changed, so any handler that receives it
                    // after this listener sees action -1 instead of the original action.
                    event.setAction(-1);
                    float mOffsetScroll = Math.abs(event.getY() - clickedY);
                    float mTouchX = Math.abs(event.getX() - clickedX);
                    MSFLog.msg("TOUCHLOG:: ACTION_SCROLL" + (System.currentTimeMillis() - touchEvent) + "  : " + mOffsetScroll);
                    if (mOffsetScroll > 40 || mTouchX > 40) {
                        isLongClicked = false;
                        return false;
                    }

                    if (isLongClickWorked) {
                        return false;
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    event.setAction(-1);
                    float mOffset = Math.abs(event.getY() - clickedY);
                    float touchX = Math.abs(event.getX() - clickedX);
                    MSFLog.msg("TOUCHLOG:: ACTION_MOVE" + (System.currentTimeMillis() - touchEvent) + "  : " + mOffset);
                    // A move beyond 50 px marks the gesture as a scroll and blocks the release
                    // menu. The flags are not reset here.
                    if (mOffset > 50 || touchX > 50) {
                        isLongClickWorked = false;
                        isDialogShownWhileScroll = true;
                        return false;
                    }
                    if (isLongClickWorked) {
                        isLongClicked = false;
                        return false;
                    }

                    // Holding more than 380 ms while still within 50 px opens the menu from the
                    // move itself. touchEvent is pushed 500 ms ahead, so the down check ignores
                    // presses until about 1000 ms after this point.
                    if (System.currentTimeMillis() - touchEvent > 380) {
                        isLongClicked = false;
                        isDialogShownWhileScroll = true;
                        touchEvent = System.currentTimeMillis() + 500;
                        // The context must be a MainTabletAcivity on tablets and a
                        // MainMobileActivity on phones, to reach a support fragment manager.
                        FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                : ((MainMobileActivity) mContext).getSupportFragmentManager());
                        WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                        bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                        mBottomSheetDialogFragment.setArguments(bundle);
                        mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                        return true;

                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_UP:
                    isLongClicked = false;
                    if (isLongClickWorked) {
                        // Returning true keeps the up event from the view's own touch handling, so
                        // the click listener does not also fire after a long-press menu.
                        return true;
                    }
                    MSFLog.msg("TOUCHLOG:: ACTION_UP" + (System.currentTimeMillis() - touchEvent));
                    // A release more than 380 ms after the down, with no menu shown during the
                    // move, opens the menu on release. touchEvent goes 400 ms ahead, so downs are
                    // ignored until about 900 ms later.
                    if (System.currentTimeMillis() - touchEvent > 380 && !isDialogShownWhileScroll) {
                        touchEvent = System.currentTimeMillis() + 400;
                        FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                : ((MainMobileActivity) mContext).getSupportFragmentManager());
                        WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                        bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                        mBottomSheetDialogFragment.setArguments(bundle);
                        mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                        return true;
                    }
                    // falls through to the ACTION_DOWN handling
                case MotionEvent.ACTION_DOWN:
                    MSFLog.msg("TOUCHLOG:: ACTION_DOWN" + (System.currentTimeMillis()));
                    // Arriving here by falling through from ACTION_UP means at most 380 ms passed
                    // since the down, or touchEvent lies in the future. Either way this check
                    // returns false and the state is not reset. A real down within 500 ms of
                    // touchEvent is also ignored.
                    if (System.currentTimeMillis() - touchEvent < 500) {
                        return false;
                    }
                    touchEvent = System.currentTimeMillis();
                    clickedY = event.getY();
                    clickedX = event.getX();
                    isLongClicked = true;
                    isLongClickWorked = false;
                    isDialogShownWhileScroll = false;
                    // Timeline example: down at 0 ms and up at 150 ms clears isLongClicked, so the
                    // runnable at 250 ms does nothing and the click listener handles the tap.
                    // Holding past 250 ms opens the menu, and the later up returns true.
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (isLongClicked) {
                                isLongClickWorked = true;
                                touchEvent = System.currentTimeMillis() + 400;
                                FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                        : ((MainMobileActivity) mContext).getSupportFragmentManager());
                                WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                                Bundle bundle = new Bundle();
                                // The row tag is read when the runnable runs, 250 ms after the
                                // down. If the list was reordered in between, it points at
                                // whichever counter is now at that index.
                                bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                                bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                                mBottomSheetDialogFragment.setArguments(bundle);
                                mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                            }
                        }
                    }, 250);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isLongClicked = false;
                    break;
                // Any other action, such as a second pointer, cancels the pending long press.
                default:
                    MSFLog.msg("TOUCHLOG::default" + event.getAction());
                    isLongClicked = false;

            }
            // Returning false lets the view's own touch handling run, which is how an ordinary tap
            // reaches the click listener above.
            return false;
        }

    };

    /**
     * The frozen-column variant of the body listener. It tracks only vertical drift and uses
     * shorter thresholds: 300 ms on move, 350 ms on scroll and up, and a 300 ms down debounce. It
     * has no flag for a menu shown during a move.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        long touchEvent = 0;
        boolean isLongClicked = true;
        float clickedY = 0;
        boolean isLongClickWorked = false;


        @Override
        public boolean onTouch(final View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_SCROLL:
                    event.setAction(-1);
                    float mOffsetScroll = Math.abs(event.getY() - clickedY);
                    MSFLog.msg("TOUCHLOG:: ACTION_SCROLL" + (System.currentTimeMillis() - touchEvent) + "  : " + mOffsetScroll);
                    if (mOffsetScroll > 50) {
                        isLongClicked = false;
                        return false;
                    }

                    if (isLongClickWorked) {
                        return false;
                    }

                    // Unlike the body listener, a scroll event held more than 350 ms here opens
                    // the menu itself.
                    if (System.currentTimeMillis() - touchEvent > 350) {
                        isLongClicked = false;
                        touchEvent = System.currentTimeMillis() + 500;
                        FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                : ((MainMobileActivity) mContext).getSupportFragmentManager());
                        WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                        bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                        mBottomSheetDialogFragment.setArguments(bundle);
                        mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                        return true;
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    event.setAction(-1);
                    float mOffset = Math.abs(event.getY() - clickedY);
                    MSFLog.msg("TOUCHLOG:: ACTION_MOVE" + (System.currentTimeMillis() - touchEvent) + "  : " + mOffset);
                    // A vertical drift beyond 50 px returns without touching any flag. Horizontal
                    // drift is ignored.
                    if (mOffset > 50) {
                        return false;
                    }
                    if (isLongClickWorked) {
                        isLongClicked = false;
                        return false;
                    }

                    if (System.currentTimeMillis() - touchEvent > 300) {
                        isLongClicked = false;
                        touchEvent = System.currentTimeMillis() + 500;
                        FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                : ((MainMobileActivity) mContext).getSupportFragmentManager());
                        WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                        bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                        mBottomSheetDialogFragment.setArguments(bundle);
                        mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                        return true;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_UP:
                    isLongClicked = false;
                    if (isLongClickWorked) {
                        return true;
                    }
                    MSFLog.msg("TOUCHLOG:: ACTION_UP" + (System.currentTimeMillis() - touchEvent));
                    // A menu opened during the move pushed touchEvent 500 ms ahead. An up within
                    // 850 ms of that fails this check, so the menu is not opened a second time.
                    if (System.currentTimeMillis() - touchEvent > 350) {
                        touchEvent = System.currentTimeMillis() + 500;
                        FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                : ((MainMobileActivity) mContext).getSupportFragmentManager());
                        WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                        bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                        mBottomSheetDialogFragment.setArguments(bundle);
                        mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                        return true;
                    }
                    // falls through to the ACTION_DOWN handling
                case MotionEvent.ACTION_DOWN:
                    // Falling through from an up 300 to 350 ms after the down passes this check.
                    // The press then restarts as a new one with a fresh 250 ms runnable.
                    if (System.currentTimeMillis() - touchEvent < 300) {
                        return false;
                    }
                    MSFLog.msg("TOUCHLOG:: ACTION_DOWN" + (System.currentTimeMillis()));
                    touchEvent = System.currentTimeMillis();
                    clickedY = event.getY();
                    isLongClicked = true;
                    isLongClickWorked = false;
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (isLongClicked) {
                                isLongClickWorked = true;
                                touchEvent = System.currentTimeMillis() + 500;
                                FragmentManager fragmentManager = (PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager()
                                        : ((MainMobileActivity) mContext).getSupportFragmentManager());
                                WatchListContextMenuDialog mBottomSheetDialogFragment = new WatchListContextMenuDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("counterObj", new Gson().toJson(rowCounter.get((Integer) v.getTag())));
                                bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
                                mBottomSheetDialogFragment.setArguments(bundle);
                                mBottomSheetDialogFragment.show(fragmentManager, "CONTEXT_FG");
                            }
                        }
                    }, 250);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isLongClicked = false;
                    break;
                default:
                    MSFLog.msg("TOUCHLOG::default" + event.getAction());
                    isLongClicked = false;

            }
            return false;
        }

    };

    /**
     * Long press on a column header opens the first-column editor. The context must be an Activity
     * for runOnUiThread, and the call is skipped when there is no presenter.
     */
    View.OnLongClickListener gotoEditOnLongPress = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {


            if (mWatchlistPreseneter != null) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWatchlistPreseneter.openFirstColumnEditor(null);

                    }
                });
            }
            return true;
        }
    };

    /**
     * The tag is the column given to getFirstHeader, which is -1 for the corner cell. Example:
     * with sortPosition -2, the first tap sorts descending and saves "0,False"; the next tap
     * matches -1, toggles to ascending and saves "0,TRUE".
     */
    View.OnClickListener firstBoxClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                PoemsMobileUtils.preventMultiClick(v);
                Integer columnId = (Integer) v.getTag();
                if (columnId == sortPosition) {
                    isAscending = !isAscending;
                    storeLastStoredSymbol(0, isAscending);

                } else {
                    isAscending = false;
                    storeLastStoredSymbol(0, false);
                }
                sortPosition = columnId;
                // sortWithSymbol reorders the rows without moving nameless rows aside, unlike the
                // Name branch of sortAccoringToColumnSelection.
                sortWithSymbol();
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    };

    View.OnClickListener firstRowSortAccordingToColumn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The tag is the mColumnValues key (column + 1) set in getHeader. For example,
                // tapping the header of body column 2 sorts by key 3, and tapping it again
                // reverses the direction.
                Integer columnId = (Integer) v.getTag(R.id.topHeaderLayout);
                if (columnId == sortPosition) {
                    isAscending = !isAscending;
                } else {
                    isAscending = false;
                }
                sortPosition = columnId;
                sortAccoringToColumnSelection(columnId, isAscending);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                // The sort may fail after showProgress and after streaming was paused. The catch
                // hides the progress, redraws, resumes streaming and remaps the stream, so the
                // screen is not left blocked.
                try {
                    mWatchlistPreseneter.hideProgress();
                    notifyDataSetChanged();
                    mWatchlistPreseneter.setmDisableStreamingToUI(false);
                    mWatchlistPreseneter.changeStreamMapping(rowCounter);

                } catch (Exception ai) {
                    ai.printStackTrace();
                }
            }
        }
    };

    /**
     * Sorts only when the list is not empty and its first row has a price list. Other rows are not
     * checked. Streaming to the UI is paused for the sort and resumed after the redraw and the
     * stream remapping.
     */
    public void sortWithSymbol() {
        if (!this.rowCounter.isEmpty() && this.rowCounter.get(0).getPriceList() != null) {

            mWatchlistPreseneter.setmDisableStreamingToUI(true);
            if (isAscending) {
                Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SYMBOL_ASCENIDNG);

            } else {
                Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SYMBOL_DESCENDING);

            }
            notifyDataSetChanged();
            mWatchlistPreseneter.changeStreamMapping(rowCounter);
            mWatchlistPreseneter.setmDisableStreamingToUI(false);
        }
    }

    /**
     * Builds the first-column label. Example: symbol "ABC", delay indicator "D" and exchange
     * display "XYZ" give "DABC\nXYZ" with spannableStart 4, and the span then covers "\nXYZ". UT
     * products and an empty label get no exchange line.
     */
    private void setIndicator(TextView view, String symbol, WatchlistCounter counter) {


        String text = symbol;
        if (counter.getDelayIndicator() != null && !"".equalsIgnoreCase(counter.getDelayIndicator())) {
            text = counter.getDelayIndicator() + symbol;
        } else if (text == null) {
            text = "";
        }
        int spannableStart = 0;
        if (text != null && !"".equals(text) && !counter.getProduct().equalsIgnoreCase("UT")) {
            // The exchange display name is preferred. The raw exchange code is used only when the
            // display name is null or empty.
            if (counter.getExchangeDisplay() != null && !"".equals(counter.getExchangeDisplay())) {
                spannableStart = text.length();
                text = text + "\n" + counter.getExchangeDisplay();
            } else if (counter.getExchange() != null && !"".equals(counter.getExchange())) {
                spannableStart = text.length();
                text = text + "\n" + counter.getExchange();
            }
        }

        // Spans are added only when an exchange line was appended. Otherwise the plain text is
        // set.
        if (text != null && text != "" && spannableStart > 0) {
            Spannable spannableString = new SpannableString(text);
            int spannableEnd = text.length();
            // The exchange line is grey and 12 dip high. The true flag makes AbsoluteSizeSpan read
            // its size in dip rather than pixels.
            spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), spannableStart, spannableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableStart, spannableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);

        } else {
            view.setText(text);
        }

    }


    /**
     * Binds a frozen-column cell. The holder is built once at inflation, with the shared click
     * listener and the frozen-column touch listener on its layout.
     */
    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        StaticViewHolder holder;
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(getLayoutResource(row, column), parent, false);
            holder = new StaticViewHolder();
            holder.scripName = (TextView) convertView.findViewById(R.id.scripName);
            holder.scripDetails = (TextView) convertView.findViewById(R.id.scripDetail);
            holder.productIcon = (TextView) convertView.findViewById(R.id.textViewProductFont);
            holder.layout = (LinearLayout) convertView.findViewById(com.brivibex.core.R.id.layout);
            holder.rlLayout = (RelativeLayout) convertView.findViewById(R.id.rllayout);
            holder.tvPreMarket = (TextView) convertView.findViewById(R.id.tvPreMarket);
            holder.layout.setOnClickListener(listener);
            holder.layout.setOnTouchListener(touchListener);
            convertView.setTag(holder);

        } else {
            holder = (StaticViewHolder) convertView.getTag();
        }
        String productIcon;
        // The icon text and the product are taken from the price list when there is one, otherwise
        // from the row itself.
        if (rowCounter.get(row).getPriceList() != null)
            productIcon = rowCounter.get(row).getPriceList().getProductIcon();
        else
            productIcon = rowCounter.get(row).getProductIcon();

        String product = rowCounter.get(row).getPriceList() != null ?
                rowCounter.get(row).getPriceList().getProduct() : rowCounter.get(row).getProduct();
        holder.productIcon.setText(productIcon);
        PoemsMobileUtils.setProductIcon(mContext, product, productIcon, holder.productIcon);
        holder.scripName.setMaxLines(3);
        // The label comes from getNameDisplay, decorated by setIndicator with a delay prefix and
        // an exchange line.
        setIndicator(holder.scripName, rowCounter.get(row).getNameDisplay(), rowCounter.get(row));

        // The row index is stored on four views, because different listeners read it from
        // different views.
        holder.productIcon.setTag(row);
        holder.layout.setTag(row);
        holder.scripName.setTag(row);
        holder.scripDetails.setTag(row);
        holder.scripDetails.setVisibility(View.GONE);
        holder.scripName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The background is reset to the theme's window background on every bind.
        holder.rlLayout.setBackgroundColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground));
        return convertView;

    }

    /**
     * Binds the top-left corner. There is no holder, so views are looked up and listeners attached
     * on every call. The tag stores the column, which is -1 for this cell.
     */
    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(
                    getLayoutResource(row, column), parent, false);
        }
        TextView tvLtp = (TextView) convertView.findViewById(R.id.tvLtp);
        tvLtp.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_NAME));
        convertView.findViewById(R.id.container_firstbox).setOnClickListener(firstBoxClickListner);
        convertView.findViewById(R.id.container_firstbox).setOnLongClickListener(firstBoxLongClickListner);
        convertView.findViewById(R.id.container_firstbox).setTag(column);

        // The arrow shows when sortPosition is -1 or 0, the values used for the name sort. The
        // glyph text is read in the icon typeface: one glyph for ascending, the other for
        // descending.
        if (sortPosition == -1 || sortPosition == 0) {
            sortIconFirstHeader = (TextView) convertView.findViewById(R.id.textViewSort);
            if (isAscending) {
                sortIconFirstHeader.setText("=");
            } else {
                sortIconFirstHeader.setText("l");
            }
            ((CommonActivity) mContext).setTypefaceForIcon(sortIconFirstHeader);
            sortIconFirstHeader.setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.textViewSort).setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Writes "LASTSORTEDCOLUMN" as the column and a flag, such as "3,TRUE" or "3,False". The two
     * flag spellings differ in case.
     */
    public void storeLastStoredSymbol(int column, boolean flag) {
        MSFSharedPreference preference = new MSFSharedPreference(mContext);
        if (flag) {
            preference.putString("LASTSORTEDCOLUMN",
                    column + ",TRUE");
        } else {
            preference.putString("LASTSORTEDCOLUMN",
                    column + ",False");
        }
    }

    /**
     * Binds a column header. The holder, the sort and edit listeners, and the icon typeface are
     * set up once at inflation.
     */
    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {
        FirstRowHolder holder;
        if (convertView == null) {
            convertView = ((CommonActivity) mContext).getLayoutInflater().inflate(
                    getLayoutResource(row, column), parent, false);

            holder = new FirstRowHolder();
            holder.sortIcon = (TextView) convertView.findViewById(R.id.textViewSort);
            holder.viewLtp = (TextView) convertView.findViewById(R.id.tvLtp);
            holder.topHeaderView = (LinearLayout) convertView.findViewById(R.id.topHeaderLayout);
            holder.topHeaderView.setOnClickListener(firstRowSortAccordingToColumn);
            holder.topHeaderView.setOnLongClickListener(gotoEditOnLongPress);

            ((CommonActivity) mContext).setTypefaceForIcon(holder.sortIcon);
            convertView.setTag(holder);
        } else {
            holder = (FirstRowHolder) convertView.getTag();
        }
        // The tag stores the mColumnValues key for this header, which the sort click listener
        // reads back.
        if (column >= 0) {
            holder.topHeaderView.setTag(R.id.topHeaderLayout, column + 1);
            // The Last / IND NAV header is a two-line label built from three strings.
            if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV))) {
                holder.viewLtp.setText(mContext.getResources().getString(com.brivibex.core.R.string.TM_SETTING_COLUMN_HEAD_LAST)
                        + mContext.getResources().getString(R.string.new_line)
                        + mContext.getResources().getString(com.brivibex.core.R.string.IND_NAV));
            } else if (mColumnValues.get(column + 1).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
                // Other headers are drawn at 12 sp.
                holder.viewLtp.setTextSize(12.0f);
                holder.viewLtp.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE));
            } else {
                holder.viewLtp.setTextSize(12.0f);
                holder.viewLtp.setText(mColumnValues.get(column + 1));
            }
            // The arrow appears only on the header whose key equals sortPosition, in the same
            // glyph pair as the first header.
            if (sortPosition == column + 1) {
                if (isAscending) {
                    holder.sortIcon.setText("=");
                } else {
                    holder.sortIcon.setText("l");
                }
                holder.sortIcon.setVisibility(View.VISIBLE);
            } else {
                holder.sortIcon.setVisibility(View.GONE);
            }
        }
        return convertView;

    }

    /**
     * Partitions the rows: those with no value for the chosen column are set aside in their
     * current order, the rest are sorted with the matching WatchlistCounter comparator, and the
     * set-aside rows are put back at the top when ascending or at the bottom when descending.
     */
    public void sortAccoringToColumnSelection(int columnNo, boolean isAscending) {
        // An empty list returns before the progress is shown or streaming is paused, so nothing
        // needs undoing.
        if (rowCounter.isEmpty()) {
            return;
        }
        sortPosition = columnNo;
        // Persists "columnNo,TRUE" or "columnNo,False" before any reordering. The isAscending
        // parameter hides the field of the same name.
        storeLastStoredSymbol(columnNo, isAscending);
        mWatchlistPreseneter.showProgress();
        mWatchlistPreseneter.setmDisableStreamingToUI(true);
        List<WatchlistCounter> tempCounterList = new ArrayList<>();

        // A key with no header, or a header that matches no branch, leaves the order unchanged.
        // The rows are still redrawn and remapped below.
        if (mColumnValues.get(columnNo) != null) {
            if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_NAME))) {
                // A name sort moves the arrow to the first header.
                sortPosition = -1;
                // Removing at i shifts the next row into i, and i-- makes the loop check that
                // index again. Example: for [A, B(null), C(null), D], i = 1 removes B and checks C
                // at index 1 on the next pass.
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getNameDisplay() == null) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SYMBOL_ASCENIDNG);

                } else {
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SYMBOL_DESCENDING);
                }


            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    // Last done counts as missing when the price list or the value is null, "-" or
                    // empty.
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getLastDone() == null ||
                            rowCounter.get(i).getPriceList().getLastDone().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getLastDone().isEmpty() ||
                            rowCounter.get(i).getPriceList().getLastDone().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_LASTDONE_ASCENIDNG);


                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_LASTDONE_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    // The TAC column applies the same missing-value test to the closing auction
                    // price.
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getClosingAuctionPrice() == null ||
                            rowCounter.get(i).getPriceList().getClosingAuctionPrice().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getClosingAuctionPrice().isEmpty() ||
                            rowCounter.get(i).getPriceList().getClosingAuctionPrice().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CLOSINGAUCTIONPRICE_ASCENIDNG);


                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CLOSINGAUCTIONPRICE_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    // Change and Change % treat null, "-" and "" as missing. Every later branch
                    // uses the same three cases on its own field.
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getChange() == null ||
                            rowCounter.get(i).getPriceList().getChange().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getChange().equals("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CHANGE_ASCENIDNG);


                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CHANGE_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getChangePercent() == null ||
                            rowCounter.get(i).getPriceList().getChangePercent().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getChangePercent().equals("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CHANGE_PERCENTAGE_ASCENIDNG);


                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CHANGE_PERCENTAGE_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID))) {
                // Bid, Ask and the volume columns check the price list field named after their
                // header.
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getBid() == null ||
                            rowCounter.get(i).getPriceList().getBid().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getBid().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_BID_ASCENIDNG);


                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_BID_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getAsk() == null ||
                            rowCounter.get(i).getPriceList().getAsk().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getAsk().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_ASK_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_ASK_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getBVolK() == null ||
                            rowCounter.get(i).getPriceList().getBVolK().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getBVolK().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_BVOLK_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_BVOK_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getSVolK() == null ||
                            rowCounter.get(i).getPriceList().getSVolK().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getSVolK().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SVOLK_ASCENIDNG);

                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SVOLK_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getVolK() == null ||
                            rowCounter.get(i).getPriceList().getVolK().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getVolK().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_VOLK_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_VOLK_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getOpen() == null ||
                            rowCounter.get(i).getPriceList().getOpen().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getOpen().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_OPEN_ASCENIDNG);

                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_OPEN_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getHigh() == null ||
                            rowCounter.get(i).getPriceList().getHigh().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getHigh().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_HIGH_ASCENIDNG);

                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_HIGH_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getLow() == null ||
                            rowCounter.get(i).getPriceList().getLow().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getLow().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_LOW_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_LOW_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getPrevClose() == null ||
                            rowCounter.get(i).getPriceList().getPrevClose().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getPrevClose().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_PREV_CLOSE_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_PREV_CLOSE_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ONE_YRRETURN))) {
                // The one-year and three-year return branches partition on the price list's return
                // fields.
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getOneYearReturn() == null ||
                            rowCounter.get(i).getPriceList().getOneYearReturn().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getOneYearReturn().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ONE_YRRETURN) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_ONE_YEAR_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ONE_YRRETURN) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_ONE_YEAR_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_THREE_YRRETURN))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getThreeYearReturn() == null ||
                            rowCounter.get(i).getPriceList().getThreeYearReturn().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getThreeYearReturn().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_THREE_YRRETURN) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_THREE_YEAR_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_THREE_YRRETURN) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_THREE_YEAR_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_MIN_INVESTEMENT))) {
                // The minimum and subsequent investment branches partition the same way on their
                // price list fields.
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getMinInvestment() == null ||
                            rowCounter.get(i).getPriceList().getMinInvestment().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getMinInvestment().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_MIN_INVESTEMENT) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_MIN_INVEST_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_MIN_INVESTEMENT) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_MIN_INVEST_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SUB_INVESTEMENT))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getSubInvestment() == null ||
                            rowCounter.get(i).getPriceList().getSubInvestment().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getSubInvestment().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SUB_INVESTEMENT) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SUB_INVEST_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SUB_INVESTEMENT) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_SUB_INVEST_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASSET))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getAsset() == null ||
                            rowCounter.get(i).getPriceList().getAsset().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getAsset().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASSET) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_ASSET_YEAR_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASSET) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_ASSET_YEAR_DESCENDING);
                }
            } else if (mColumnValues.get(columnNo).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CURRENCY))) {
                for (int i = 0; i < rowCounter.size(); i++) {
                    if (rowCounter.get(i).getPriceList() == null ||
                            rowCounter.get(i).getPriceList().getCurrency() == null ||
                            rowCounter.get(i).getPriceList().getCurrency().equalsIgnoreCase("-") ||
                            rowCounter.get(i).getPriceList().getCurrency().equalsIgnoreCase("")) {
                        tempCounterList.add(rowCounter.get(i));
                        rowCounter.remove(i);
                        i--;
                    }
                }
                if (isAscending) {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CURRENCY) + " TRUE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CURRENCY_ASCENIDNG);
                } else {
                    storeLastStoredSymbol(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CURRENCY) + " FALSE");
                    Collections.sort(this.rowCounter, WatchlistCounter.SORT_BY_CURRENCY_DESCENDING);
                }
            }
        }
        // Example: with A = 5, B = "-" and C = 3, ascending gives [B, C, A] and descending gives
        // [A, C, B].
        if (isAscending) {
            rowCounter.addAll(0, tempCounterList);
        } else {
            rowCounter.addAll(tempCounterList);
        }
        // Order of steps: redraw, resume streaming to the UI, send the new row order for stream
        // mapping, then hide the progress.
        notifyDataSetChanged();
        mWatchlistPreseneter.setmDisableStreamingToUI(false);
        mWatchlistPreseneter.changeStreamMapping(rowCounter);
        mWatchlistPreseneter.hideProgress();

    }


    /**
     * Holder for body cells. Red, green, the background and the text color are resolved when it is
     * created, from the theme in force at that moment.
     */
    private class MovableViewHolder {
        ConstraintLayout layout;
        int red, green, layoutBgColor, textColor;
        TextView desc;
        TextView tvName, tvPreMarket;

        private MovableViewHolder(View view) {
            red = ContextCompat.getColor(mContext, R.color.colorRed_light);
            green = ContextCompat.getColor(mContext, R.color.colorGreen_light);
            layoutBgColor = PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground);
            textColor = PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary);

            // The date line, the value text and the pre-market line are looked up once, by id,
            // from the inflated body layout.
            desc = (TextView) view.findViewById(R.id.tvDate);
            layout = (ConstraintLayout) view.findViewById(com.brivibex.core.R.id.layout);
            tvName = (TextView) view.findViewById(R.id.tvLtp);
            tvPreMarket = (TextView) view.findViewById(R.id.tvPreMarket);

        }
    }

    /**
     * Holder for frozen-column cells, filled by getFirstBody at inflation.
     */
    private class StaticViewHolder {
        TextView scripName;
        TextView scripDetails;
        TextView productIcon, tvPreMarket;
        LinearLayout layout;
        RelativeLayout rlLayout;
    }

    /**
     * Holder for column headers: the sort glyph, the header label and the clickable header layout.
     */
    private class FirstRowHolder {
        TextView sortIcon;
        TextView viewLtp;
        LinearLayout topHeaderView;
    }

    public boolean isStreamingFlashEnabled() {
        return isStreamingFlashEnabled;
    }

    public void setStreamingFlashEnabled(boolean streamingFlashEnabled) {
        this.isStreamingFlashEnabled = streamingFlashEnabled;
    }

    /**
     * Lets a caller restore the sort arrow. It takes the same values as the field: -2 for none, -1
     * or 0 for the first header, otherwise a header key.
     */
    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    /**
     * Example: (-1, -1) gives 0, the corner; (-1, 2) gives 1, a header; (4, -1) gives 2, a frozen
     * cell; (4, 2) gives 3, a body cell.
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
     * Reports the number of view types the base class uses for recycling. getItemViewType produces
     * only types 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }
}

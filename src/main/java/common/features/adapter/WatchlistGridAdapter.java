/*
 * Adapts a list of WatchlistCounter rows to a GridView with four cell layouts, chosen from each
 * counter's product code: ST/CFD/CFDDMA, FX/FXMN, UT and FT. getView inflates or recycles a cell
 * through the ViewHolder and fills it from the counter's PriceList, or with dashes when there is
 * none. It also starts bid/ask flash animations and attaches click handlers. Bid, ask and UT value
 * taps go through handleBuyOrSellListener, which reads the row index from the tapped view's tag
 * and builds a two-factor Bundle plus a JSON counter. It then either lets the presenter open a
 * two-factor dialog or navigates to the trade screen. Tapping a cell opens the quote screen, and a
 * long press opens a context menu dialog.
 */
package common.features.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.quotemultigetcountesinfo.PriceList;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.watchlist.IWatchlistViewPresenter;
import common.features.watchlist.contextmenu.WatchListContextMenuDialog;
import common.utils.PoemsMobileUtils;

import java.util.List;

import mobile.MainMobileActivity;

import requests.response.watchlistdata.WatchlistCounter;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Every navigation request goes to the presenter. The GridView reference is used only to block
 * repeated trade taps for two seconds.
 */
public class WatchlistGridAdapter extends MSFCommonAdapter {

    /**
     * View type ids. Each must lie in 0 to LAYOUT_TYPE_COUNT - 1, because the grid uses the id to
     * choose which recycled cell to hand back to getView.
     */
    public static final int TYPE_ST_CFD_CFDMA = 0;
    public static final int TYPE_REGFX_FX = 1;
    public static final int TYPE_UT = 2;
    public static final int TYPE_FT = 3;

    public static final int LAYOUT_TYPE_COUNT = 4;
    IWatchlistViewPresenter mWatchlistPreseneter;
    /**
     * Scratch field shared across binds. getView overwrites it with the price list of the row
     * being bound, so it describes that row only during the current getView call.
     */
    PriceList mPriceList;
    private List<WatchlistCounter> watchlistCounterListGrid;
    private Context mContext;
    private GridView mGridView;
    /**
     * Set to true by the 20 ms flash runnables after a bid or ask flash starts. Nothing in this
     * class resets it except setStreamingFlashEnabled.
     */
    boolean isStreamingFlashEnabled = false;

    public List<WatchlistCounter> getWatchlistCounterListGrid() {
        return watchlistCounterListGrid;
    }

    /**
     * Replaces only the list this class reads. The list handed to the superclass constructor is
     * not updated here.
     */
    public void setWatchlistCounterListGrid(List<WatchlistCounter> watchlistCounterListGrid) {
        this.watchlistCounterListGrid = watchlistCounterListGrid;

    }

    /**
     * The same list reference goes to the superclass and to this class. getView casts mContext to
     * CommonActivity, and openContextMenu casts it to MainTabletAcivity or MainMobileActivity, so
     * the context must be one of those activities.
     */
    public WatchlistGridAdapter(Context mContext, List watchlistCounterListGrid, IWatchlistViewPresenter mWatchlistPreseneter, GridView mGridView) {

        super(mContext, watchlistCounterListGrid);
        this.mContext = mContext;
        this.mWatchlistPreseneter = mWatchlistPreseneter;
        this.watchlistCounterListGrid = watchlistCounterListGrid;
        this.mGridView = mGridView;
    }

    /**
     * Shared bid-side handler for all rows. The tapped view's tag must hold the row position,
     * which getView sets before attaching the listener.
     */
    View.OnClickListener bidLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleBuyOrSellListener(view,true,false);
        }
    };

    /**
     * Attached only to the UT value text. It passes isIndNav, so the trade price sent is the last
     * done price rather than bid or ask.
     */
    View.OnClickListener indNavLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleBuyOrSellListener(view,false,true);
        }
    };

    /**
     * Ask-side handler. Both flags are false, so the price sent is the ask.
     */
    View.OnClickListener askLayoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleBuyOrSellListener(view,false,false);
        }
    };

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            try {
                mWatchlistPreseneter.checkPopupIsOpen();
            } catch (Exception e) {
                try {
                    MSFLog.error(Log.getStackTraceString(e));
                } catch (Exception e1) {
                    MSFLog.error(Log.getStackTraceString(e1));
                    return;
                }
            }
            try {
                Integer index = (Integer) view.getTag();
                mWatchlistPreseneter.moveToQuoteScreen(getWatchlistCounterListGrid().get(index));
            } catch (Exception e2) {
                MSFLog.error(Log.getStackTraceString(e2));
            }
        }
    };

    /**
     * Matches the product code ignoring case, so "st" and "ST" get the same layout. A null product
     * code throws NullPointerException. A code outside ST, CFD, CFDDMA, FT, FX, FXMN and UT gets
     * the superclass value, and getInflatedLayoutForType returns null for anything that is not one
     * of the four constants.
     */
    @Override
    public int getItemViewType(int pos) {

        if (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("ST")) {
            return TYPE_ST_CFD_CFDMA;
        } else if (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("CFD")) {
            return TYPE_ST_CFD_CFDMA;
        } else if (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("CFDDMA")) {
            return TYPE_ST_CFD_CFDMA;
        } else if (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("FT")) {
            return TYPE_FT;
        } else if (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("FX")
                || (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("FXMN"))) {
            return TYPE_REGFX_FX;
        } else if (watchlistCounterListGrid.get(pos).getProduct().equalsIgnoreCase("UT")) {
            return TYPE_UT;
        } else {
            return super.getItemViewType(pos);
        }
    }

    /**
     * Flashes the bid cell only while the counter's bid flash flag is set. It colours the flash
     * with negative when isBidRed and positive otherwise, over layoutBg. The flag is cleared 20 ms
     * later on the calling thread's looper, so a rebind after that skips the animation and a
     * rebind inside the 20 ms flashes again. A null view does nothing.
     */
    private void updateBidLayout(View view, final WatchlistCounter counter, final int positive, final int negative, final int layoutBg) {

        if (view == null) {
            return;
        } else {
            if (counter.isBidStreamingFlashRequired()) {
                try {

                    PoemsMobileUtils.setStreamAnimation(view, mContext, counter.isBidRed() ? negative : positive, layoutBg);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isStreamingFlashEnabled = true;
                            counter.setBidStreamingFlashRequired(false);
                        }
                    }, 20);
                } catch (Exception e) {
                    // On failure the exception is logged and the animation is tried once more. If
                    // the reset runnable was not posted, the flag stays set and the next bind
                    // flashes again.
                    MSFLog.error(Log.getStackTraceString(e));
                    PoemsMobileUtils.setStreamAnimation(view, mContext, counter.isBidRed() ? negative : positive, layoutBg);
                }

            }

        }
    }

    /**
     * Ask-side counterpart of updateBidLayout, driven by isAskRed and the ask flash flag. It has
     * no catch-and-retry around the animation.
     */
    private void updateAskLayout(View view, final WatchlistCounter counter, final int positive, final int negative, final int layoutBg) {

        if (view == null) {
            return;
        } else {
            if (counter.isAskStreamingFlashRequired()) {

                PoemsMobileUtils.setStreamAnimation(view, mContext, counter.isAskRed() ? negative : positive, layoutBg);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isStreamingFlashEnabled = true;
                        counter.setAskStreamingFlashRequired(false);
                    }
                }, 20);
            }
        }
    }

    /**
     * The popup check runs first, then the row index is read from the view tag, so the tag written
     * in getView decides which counter is traded. The Bundle always carries counter id, product,
     * name and market. Column, price and the JSON counter are filled only when the price list has
     * both ask and bid; otherwise the column is "0" and price and counterObj stay null.
     */
    private void handleBuyOrSellListener(View view, boolean isBid,boolean isIndNav) {
        mWatchlistPreseneter.checkPopupIsOpen();
        Integer index = (Integer) view.getTag();
        PriceList priceList = watchlistCounterListGrid.get(index).getPriceList();
        String counterObj = null;
        String price = null;
        Bundle twoFaBundle = new Bundle();

        twoFaBundle.putString("TRADE_TWOFA_COUNTERID", watchlistCounterListGrid.get(index).getCounterID());
        twoFaBundle.putString("TRADE_TWOFA_PRODUCT", watchlistCounterListGrid.get(index).getProduct());
        twoFaBundle.putString("TRADE_TWOFA_NAME", watchlistCounterListGrid.get(index).getName());
        twoFaBundle.putString("TRADE_TWOFA_MARKET", watchlistCounterListGrid.get(index).getMarket());

        if (priceList != null && priceList.getAsk() != null && priceList.getBid() != null) {
            twoFaBundle.putString("TRADE_TWOFA_COLUMN", priceList.getAsk());
            // A bid tap uses the bid, the UT value tap (isIndNav) uses the last done price, and
            // anything else uses the ask. TRADE_TWOFA_COLUMN always receives the ask, whichever
            // side was tapped.
            price = isBid ? priceList.getBid() : isIndNav ? priceList.getLastDone() : priceList.getAsk();
            Gson gson = new Gson();
            CounterList counterList = new CounterList();
            // Fields that exist on both objects are taken from the price list when it is present,
            // else from the counter. Code, market and the three exchange fields always come from
            // the counter, and the delay indicator falls back to an empty string.
            counterList.setProduct(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getProduct() : watchlistCounterListGrid.get(index).getProduct());
            counterList.setCode(watchlistCounterListGrid.get(index).getCode());
            counterList.setCounterID(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getCounterID() : watchlistCounterListGrid.get(index).getCounterID());
            counterList.setMarket(watchlistCounterListGrid.get(index).getMarket());
            counterList.setDelayIndicator(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getDelayIndiciator() : "");
            counterList.setExchange(watchlistCounterListGrid.get(index).getExchange());
            counterList.setExchangeDisplay(watchlistCounterListGrid.get(index).getExchangeDisplay());
            counterList.setGlobalChartExchange(watchlistCounterListGrid.get(index).getGlobalChartExchange());
            counterList.setName(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getCounterName() : watchlistCounterListGrid.get(index).getName());
            counterList.setSymbol(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getSymbol() : watchlistCounterListGrid.get(index).getSymbol());
            counterList.setPmpTopic(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getPmpTopic() : watchlistCounterListGrid.get(index).getPmpTopic());
            counterList.setProductIcon(watchlistCounterListGrid.get(index).getPriceList() != null ? watchlistCounterListGrid.get(index).getPriceList().getProductIcon() : watchlistCounterListGrid.get(index).getProductIcon());


            counterObj = gson.toJson(counterList);
        } else {
            twoFaBundle.putString("TRADE_TWOFA_COLUMN", "0");
        }
        // The bid/ask flag and trade type depend on the product, compared case-sensitively here,
        // unlike getItemViewType. On an "FX" row, a bid tap gives flag 1 and tradeType 0, and an
        // ask tap gives 0 and 1. On an "ST" row, a bid tap gives 1 and 2, and an ask or UT value
        // tap gives 2 and 1.
        int tradeType = 2;
        if (watchlistCounterListGrid.get(index).getProduct().equals("FT") || watchlistCounterListGrid.get(index).getProduct().equals("FX") || watchlistCounterListGrid.get(index).getProduct().equals("FXMN")) {
            if (isBid) {
                twoFaBundle.putInt("TRADE_TWOFA_ISBID_ASK", 1);
                tradeType = 0;
            } else {
                twoFaBundle.putInt("TRADE_TWOFA_ISBID_ASK", 0);
                tradeType = 1;
            }
        } else {
            if (isBid) {
                twoFaBundle.putInt("TRADE_TWOFA_ISBID_ASK", 1);
                tradeType = 2;
            } else {
                twoFaBundle.putInt("TRADE_TWOFA_ISBID_ASK", 2);
                tradeType = 1;
            }
        }
        // counterObj is null when bid or ask was missing. That null goes into both the Bundle and
        // moveToTradeFragment.
        twoFaBundle.putString("counterObj", counterObj);

        // When openTwoFaDialog returns true, nothing here navigates or disables the grid.
        if (!mWatchlistPreseneter.openTwoFaDialog(twoFaBundle)) {
            /**
             * Handle click event only once
             * (Disable Grid View for 2 seconds after first 'Buy' or 'Sell' Click)
             */
            if (mGridView.isEnabled()) {
                mWatchlistPreseneter.moveToTradeFragment(watchlistCounterListGrid.get(index).getCounterID(), watchlistCounterListGrid.get(index).getProduct(), watchlistCounterListGrid.get(index).getName(), watchlistCounterListGrid.get(index).getMarket(), price, tradeType, true, false, counterObj);
                mGridView.setEnabled(false);
            }

            // A re-enable is scheduled 2000 ms after every tap that reaches this branch, including
            // taps made while the grid was already disabled. An earlier timer can therefore
            // re-enable the grid before a later tap's two seconds are up.
            mGridView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mGridView.setEnabled(true);
                }
            }, 2000);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the four TYPE_ constants that getInflatedLayoutForType and ViewHolder handle.
        return LAYOUT_TYPE_COUNT;
    }

    /**
     * A recycled convertView is reused together with the holder stored in its tag. This works only
     * because the grid returns cells of the same view type, which needs getItemViewType and
     * getViewTypeCount to agree. Each branch reattaches its click listeners on every bind, since a
     * recycled cell still carries the previous row's.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = getInflatedLayoutForType(viewType, parent);
            holder = new ViewHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch treats a null price list by showing "-" in its price fields and taking name,
        // delay indicator and icon from the counter itself.
        mPriceList = watchlistCounterListGrid.get(position).getPriceList();

        switch (viewType) {
            case TYPE_ST_CFD_CFDMA:
                if (mPriceList != null) {
                    // The tags give the shared bid/ask listeners the position they use to look up
                    // the counter when tapped.
                    holder.bidLayout.setTag(position);
                    holder.askLayout.setTag(position);
                    setIndicator(holder.tvEqCounterName, watchlistCounterListGrid.get(position).getNameDisplay(), mPriceList.getDelayIndiciator());
                    holder.tvEqBidValue.setText(mPriceList.getBid());
                    holder.tvEqAskValue.setText(mPriceList.getAsk());
                    holder.tvEqBVolK.setText(mPriceList.getBVolK());
                    holder.tvEqSVolK.setText(mPriceList.getSVolK());
                    // Flashes run after the new texts are set, so the animation plays over the
                    // updated prices.
                    updateBidLayout(holder.bidLayout, watchlistCounterListGrid.get(position), holder.positive, holder.negative, holder.layoutBg);
                    updateAskLayout(holder.askLayout, watchlistCounterListGrid.get(position), holder.positive, holder.negative, holder.layoutBg);
                    holder.bidLayout.setOnClickListener(bidLayoutClickListener);
                    holder.askLayout.setOnClickListener(askLayoutListener);
                    PoemsMobileUtils.setProductIcon(mContext, mPriceList.getProduct(), mPriceList.getProductIcon(), holder.tvEqProductIcon);
                    // Streaming rows take their direction from the counter's up-arrow flag: green
                    // "d" when up, red "b" otherwise. They can hide it with isDisableArrow.
                    // Non-streaming rows derive the arrow from the change value instead.
                    if (watchlistCounterListGrid.get(position).isStreaming()) {
                        if (watchlistCounterListGrid.get(position).isUpArrow()) {
                            holder.tvEqArposition.setText("d");
                            holder.tvEqArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_light));
                        } else {
                            holder.tvEqArposition.setText("b");
                            holder.tvEqArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
                        }
                        if (watchlistCounterListGrid.get(position).isDisableArrow()) {
                            holder.tvEqArposition.setVisibility(View.INVISIBLE);
                        } else {
                            holder.tvEqArposition.setVisibility(View.VISIBLE);
                        }
                    } else {
                        updateArrowIconColor(holder.tvEqArposition, mPriceList.getChange());
                    }
                    // Chinese locale gets adjusted sizes for the two volume labels. These are
                    // never reset, which is harmless because the locale does not change per row.
                    if (PoemsMobileUtils.isChinese(mContext)) {
                        PoemsUtils.setTextSizeForChinese(holder.tvLabelBVol);
                        PoemsUtils.setTextSizeForChinese(holder.tvLabelSVol);
                    }

                    ((CommonActivity) mContext).setTypefaceForIcon(holder.tvEqArposition);
                } else {
                    WatchlistCounter counter = watchlistCounterListGrid.get(position);
                    setIndicator(holder.tvEqCounterName, counter.getNameDisplay(), counter.getDelayIndicator());
                    holder.tvEqBidValue.setText("-");
                    holder.tvEqAskValue.setText("-");
                    holder.tvEqBVolK.setText("-");
                    holder.tvEqSVolK.setText("-");
                    // Removing the listeners stops trade taps on a cell without prices. The tags
                    // left from an earlier bind are then never read.
                    holder.bidLayout.setOnClickListener(null);
                    holder.askLayout.setOnClickListener(null);
                    PoemsMobileUtils.setProductIcon(mContext, counter.getProduct(), counter.getProductIcon(), holder.tvEqProductIcon);
                }

                // These listeners capture this call's position, so they are replaced on every bind
                // to point at the row the recycled cell now shows.
                holder.rootLayoutST.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        openContextMenu(watchlistCounterListGrid.get(position));
                        // Returning true consumes the long press, so lifting the finger does not
                        // also deliver the click set below.
                        return true;
                    }
                });
                holder.rootLayoutST.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup check runs before navigating. Unlike the UT and FT cells, an
                        // exception thrown here is not caught.
                        mWatchlistPreseneter.checkPopupIsOpen();
                        mWatchlistPreseneter.moveToQuoteScreen(watchlistCounterListGrid.get(position));
                    }
                });
                break;
            case TYPE_REGFX_FX:

                // FX cells keep their trade listeners even with no price list. A tap then sends
                // column "0", a null price and a null counterObj.
                holder.bidLayoutFX.setTag(position);
                holder.askLayoutFX.setTag(position);
                holder.bidLayoutFX.setOnClickListener(bidLayoutClickListener);
                holder.askLayoutFX.setOnClickListener(askLayoutListener);

                if (mPriceList != null) {
                    setIndicator(holder.tvFxEuroDollar, watchlistCounterListGrid.get(position).getNameDisplay(), mPriceList.getDelayIndiciator());
                    holder.tvFxIcon.setText(mPriceList.getProductIcon());
                    // Grouping commas are stripped for display, e.g. "1,234.56" shows as
                    // "1234.56". A null bid or ask throws NullPointerException here.
                    holder.tvFxBid.setText(mPriceList.getBid().replace(",", ""));
                    holder.tvFxAsk.setText(mPriceList.getAsk().replace(",", ""));

                    // Low and high show "-" when null or empty. For example, a low of "1.05" shows
                    // as "L :1.05" and an empty high as "H :-".
                    if (mPriceList.getLow() != null && !mPriceList.getLow().equalsIgnoreCase("")) {
                        holder.gridBVolKValueFX.setText("L :" + mPriceList.getLow());
                    } else {
                        holder.gridBVolKValueFX.setText("L :" + "-");
                    }
                    if (mPriceList.getHigh() != null && !mPriceList.getHigh().equalsIgnoreCase("")) {
                        holder.gridSVolKValueFXF.setText("H :" + mPriceList.getHigh());
                    } else {
                        holder.gridSVolKValueFXF.setText("H :" + "-");
                    }
                    String spread = mPriceList.getSpread();
                    if (spread != null && !TextUtils.isEmpty(spread)) {
                        holder.spreadValue.setText(spread);
                    } else {
                        holder.spreadValue.setText("-");
                    }
					// Streaming FX arrows follow isUpArrowFX and are always made visible.
					// Otherwise updateArrowIconColorFX is handed the raw bid, commas included,
					// rather than a change value.
					if (watchlistCounterListGrid.get(position).isStreaming()) {
                        if (watchlistCounterListGrid.get(position).isUpArrowFX()) {
                            holder.tvFXArposition.setText("d");
                            holder.tvFXArposition.setVisibility(View.VISIBLE);
                            holder.tvFXArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_light));
                        } else {
                            holder.tvFXArposition.setText("b");
                            holder.tvFXArposition.setVisibility(View.VISIBLE);
                            holder.tvFXArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
                        }
                    } else {
                        updateArrowIconColorFX(holder.tvFXArposition, mPriceList.getBid());
                    }


                    ((CommonActivity) mContext).setTypefaceForIcon(holder.tvFXArposition);
                    PoemsMobileUtils.setProductIcon(mContext, mPriceList.getProduct(), mPriceList.getProductIcon(), holder.tvFxIcon);
                    updateBidLayout(holder.bidLayoutFX, watchlistCounterListGrid.get(position), holder.positive, holder.negative, holder.layoutBg);
                    updateAskLayout(holder.askLayoutFX, watchlistCounterListGrid.get(position), holder.positive, holder.negative, holder.layoutBg);
                } else {
                    holder.tvFxBid.setText("-");
                    holder.tvFxAsk.setText("-");
                    WatchlistCounter counter = watchlistCounterListGrid.get(position);
                    setIndicator(holder.tvFxEuroDollar, counter.getNameDisplay(), counter.getDelayIndicator());
                    PoemsMobileUtils.setProductIcon(mContext, counter.getProduct(), counter.getProductIcon(), holder.tvFxIcon);

                }

                holder.rootLayoutFX.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        openContextMenu(watchlistCounterListGrid.get(position));
                        return true;

                    }
                });

                holder.rootLayoutFX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mWatchlistPreseneter.checkPopupIsOpen();
                        mWatchlistPreseneter.moveToQuoteScreen(watchlistCounterListGrid.get(position));
                    }
                });

                break;
            case TYPE_UT:
                // The arrow text is cleared first so a recycled cell shows none, unless
                // updateArrowIconColor or the change check below sets one.
                holder.tvUTArposition.setText("");
                if (mPriceList != null) {
                    setIndicator(holder.tvUTName, watchlistCounterListGrid.get(position).getNameDisplay(), watchlistCounterListGrid.get(position).getDelayIndicator());
                    holder.tvUTIcon.setText(mPriceList.getProductIcon());
                    updateArrowIconColor(holder.tvUTArposition, mPriceList.getChange());
                    PoemsMobileUtils.setProductIcon(mContext, mPriceList.getProduct(), mPriceList.getProductIcon(), holder.tvUTIcon);
                    // The value reads as currency and last done joined by a space, e.g. "USD
                    // 1.23". Tapping it trades at the last done price through
                    // indNavLayoutClickListener.
                    holder.tvDateUT.setText("@ " + watchlistCounterListGrid.get(position).getPriceList().getDealingDate());
                    holder.tvUtValue.setText(watchlistCounterListGrid.get(position).getPriceList().getCurrency() + " " + watchlistCounterListGrid.get(position).getPriceList().getLastDone());
                    holder.tvUtValue.setTag(position);
                    holder.tvUtValue.setOnClickListener(indNavLayoutClickListener);

                    if (watchlistCounterListGrid.get(position).getPriceList() != null) {
                        String change = watchlistCounterListGrid.get(position).getPriceList().getChange();
                        // This overrides the text and colour chosen by updateArrowIconColor. A
                        // change above zero gives a green "d"; zero or below gives a red "b", so
                        // "0.00" shows red. Visibility stays as updateArrowIconColor left it.
                        if (PoemsUtils.isDouble(change)) {

                            if (Double.valueOf(Double.parseDouble(change)) > 0) {
                                holder.tvUTArposition.setText("d");
                                holder.tvUTArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_light));
                            } else {
                                holder.tvUTArposition.setText("b");
                                holder.tvUTArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
                            }

                            ((CommonActivity) mContext).setTypefaceForIcon(holder.tvUTArposition);

                        }
                    }
                } else {
                    holder.tvUTArposition.setText("");
                    holder.tvUtValue.setText("-");
                    holder.tvDateUT.setText("-");
                    holder.tvUtValue.setOnClickListener(null);
                    WatchlistCounter counter = watchlistCounterListGrid.get(position);
                    setIndicator(holder.tvUTName, counter.getNameDisplay(), counter.getDelayIndicator());
                    PoemsMobileUtils.setProductIcon(mContext, counter.getProduct(), counter.getProductIcon(), holder.tvUTIcon);

                }
                holder.rootLayoutUT.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        openContextMenu(watchlistCounterListGrid.get(position));
                        return true;
                    }
                });
                holder.rootLayoutUT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // If the popup check throws, the error is logged and navigation still goes
                        // ahead. The handler returns early only when logging that error also
                        // throws.
                        try {
                            mWatchlistPreseneter.checkPopupIsOpen();
                        } catch (Exception e) {
                            try {
                                MSFLog.error(Log.getStackTraceString(e));
                            } catch (Exception e1) {
                                MSFLog.error(Log.getStackTraceString(e1));
                                return;
                            }
                        }
                        try {
                            // Exceptions from navigation, such as an out-of-range position after
                            // the list changed, are logged and not rethrown.
                            mWatchlistPreseneter.moveToQuoteScreen(watchlistCounterListGrid.get(position));
                        } catch (Exception e2) {
                            MSFLog.error(Log.getStackTraceString(e2));
                        }

                    }
                });

                break;
            case TYPE_FT:
                // Flash, tags and trade listeners are applied before the price-list check, so FT
                // bid/ask cells stay tappable with no price list, as FX cells do.
                updateBidLayout(holder.bidLayoutFT, watchlistCounterListGrid.get(position), holder.positive, holder.negative, holder.layoutBg);
                updateAskLayout(holder.askLayoutFT, watchlistCounterListGrid.get(position), holder.positive, holder.negative, holder.layoutBg);
                holder.bidLayoutFT.setTag(position);
                holder.askLayoutFT.setTag(position);
                holder.bidLayoutFT.setOnClickListener(bidLayoutClickListener);
                holder.askLayoutFT.setOnClickListener(askLayoutListener);
                // The labels are rebuilt from string resources on every bind, each with a trailing
                // " :".
                holder.tvFTSVolLabel.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_GRID_SVOL) + " :");
                holder.tvFTBVolLabel.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_GRID_BVOL) + " :");
                holder.tvFTArposition.setText("");
                if (mPriceList != null) {
                    holder.tvFTIcon.setText(mPriceList.getProductIcon());
                    // Bid, ask and both volumes have commas stripped. A null value among them
                    // throws NullPointerException.
                    holder.tvFTBidValue.setText(mPriceList.getBid().replace(",", ""));
                    holder.tvFTAskValue.setText(mPriceList.getAsk().replace(",", ""));
                    holder.tvFTBVolK.setText(mPriceList.getBVolK().replace(",", ""));
                    holder.tvFTSVolK.setText(mPriceList.getSVolK().replace(",", ""));
                    PoemsMobileUtils.setProductIcon(mContext, mPriceList.getProduct(), mPriceList.getProductIcon(), holder.tvFTIcon);
                    ((CommonActivity) mContext).setTypefaceForIcon(holder.tvFTArposition);
                    setIndicator(holder.tvFTName, watchlistCounterListGrid.get(position).getNameDisplay(), mPriceList.getDelayIndiciator());
                    // Streaming sets the arrow from the counter flags first, but
                    // updateArrowIconColor runs afterwards in both branches. Wherever it sets
                    // text, colour or visibility, that replaces the streaming arrow.
                    if (watchlistCounterListGrid.get(position).isStreaming()) {
                        if (watchlistCounterListGrid.get(position).isUpArrow()) {
                            holder.tvFTArposition.setText("d");
                            holder.tvFTArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_light));
                        } else {
                            holder.tvFTArposition.setText("b");
                            holder.tvFTArposition.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
                        }
                        if (watchlistCounterListGrid.get(position).isDisableArrow()) {
                            holder.tvFTArposition.setVisibility(View.INVISIBLE);
                        } else {
                            holder.tvFTArposition.setVisibility(View.VISIBLE);
                        }
                        updateArrowIconColor(holder.tvFTArposition, mPriceList.getChange());
                    } else {
                        updateArrowIconColor(holder.tvFTArposition, mPriceList.getChange());
                    }

                } else {
                    // The icon text is blanked before setProductIcon fills it from the counter's
                    // own product data.
                    holder.tvFTIcon.setText("");
                    holder.tvFTBidValue.setText("-");
                    holder.tvFTAskValue.setText("-");
                    holder.tvFTBVolK.setText("-");
                    holder.tvFTSVolK.setText("-");
                    WatchlistCounter counter = watchlistCounterListGrid.get(position);
                    setIndicator(holder.tvFTName, counter.getNameDisplay(), counter.getDelayIndicator());
                    PoemsMobileUtils.setProductIcon(mContext, counter.getProduct(), counter.getProductIcon(), holder.tvFTIcon);
                }

                holder.rootLayoutFT.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        openContextMenu(watchlistCounterListGrid.get(position));

                        return true;
                    }
                });
                holder.rootLayoutFT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            mWatchlistPreseneter.checkPopupIsOpen();
                        } catch (Exception e) {
                            try {
                                MSFLog.error(Log.getStackTraceString(e));
                            } catch (Exception e1) {
                                MSFLog.error(Log.getStackTraceString(e1));
                                return;
                            }
                        }
                        try {
                            mWatchlistPreseneter.moveToQuoteScreen(watchlistCounterListGrid.get(position));
                        } catch (Exception e2) {
                            MSFLog.error(Log.getStackTraceString(e2));
                        }
                    }
                });
                break;
        }
        // Cleared for every bound row whatever its type. This adapter never reads that flag
        // itself.
        watchlistCounterListGrid.get(position).setLTPStreamingFlashRequired(false);
        return convertView;
    }

    /**
     * Inflates without attaching to parent, leaving placement to the grid. Returns null when the
     * type matches none of the four constants.
     */
    private View getInflatedLayoutForType(int viewType, ViewGroup parent) {
        View view = null;
        if (viewType == TYPE_ST_CFD_CFDMA) {
            view = LayoutInflater.from(mContext).inflate(R.layout.grid_single_item_st, parent, false);
        } else if (viewType == TYPE_REGFX_FX) {
            view = LayoutInflater.from(mContext).inflate(R.layout.grid_single_item_fx, parent, false);
        } else if (viewType == TYPE_UT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.grid_single_item_ut, parent, false);
        } else if (viewType == TYPE_FT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.grid_single_item_ft, parent, false);
        }
        return view;

    }

    /**
     * Picks the FragmentManager by casting mContext to the tablet or mobile activity class, so any
     * other context type throws ClassCastException. The dialog receives the whole counter
     * serialised with Gson and the presenter's current watchlist id. It is shown under the tag
     * "CONTEXT_FG".
     */
    private void openContextMenu(WatchlistCounter counter) {
        FragmentManager ft = PoemsMobileUtils.isTablet(mContext) ? ((MainTabletAcivity) mContext).getSupportFragmentManager() : ((MainMobileActivity) mContext).getSupportFragmentManager();
        WatchListContextMenuDialog fg = new WatchListContextMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putString("counterObj", new Gson().toJson(counter));
        bundle.putString("WATCHLISTID", mWatchlistPreseneter.getCurrentWatchListId());
        fg.setArguments(bundle);
        fg.show(ft, "CONTEXT_FG");
    }

    /**
     * One holder class serves all four layouts. The constructor fills only the field group for its
     * type and leaves the others null, so getView must read only the group matching the holder's
     * type. ST fields are bound through their annotations by ButterKnife; the other types use
     * findViewById.
     */
    public class ViewHolder {

        /**
         * The flash colours are resolved once per holder from the outer mContext. As field
         * initialisers of this inner class they run before the constructor body. layoutBg is the
         * theme's window background colour, as returned by PoemsUtils.getCustomDefinedColor.
         */
        int positive = ContextCompat.getColor(mContext, R.color.colorGreen_light);
        int negative = ContextCompat.getColor(mContext, R.color.colorRed_light);
        int layoutBg = PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground);
        @BindView(R.id.stRootLayout)
        RelativeLayout rootLayoutST;
        @BindView(R.id.gridProductIcon)
        TextView tvEqProductIcon;
        @BindView(R.id.gridCounterName)
        TextView tvEqCounterName;
        @BindView(R.id.gridArrow)
        TextView tvEqArposition;
        @BindView(R.id.gridBidValue)
        TextView tvEqBidValue;
        @BindView(R.id.gridAskValue)
        TextView tvEqAskValue;
        @BindView(R.id.gridBVolKValue)
        TextView tvEqBVolK;
        @BindView(R.id.gridSVolKValue)
        TextView tvEqSVolK;
        @BindView(R.id.textHeaderBvol)
        TextView tvLabelBVol;
        @BindView(R.id.labelSVol)
        TextView tvLabelSVol;
        @BindView(R.id.askLayout)
        LinearLayout askLayout;
        @BindView(R.id.ll_bidLayout)
        LinearLayout bidLayout;

        //ViewHolder for FT
        LinearLayout bidLayoutFT;
        LinearLayout askLayoutFT;
        RelativeLayout rootLayoutFT;
        TextView tvFTIcon;
        TextView tvFTName;
        TextView tvFTArposition;
        TextView tvFTBidValue;
        TextView tvFTAskValue;
        TextView tvFTBVolK;
        TextView tvFTSVolK;
        TextView tvFTSVolLabel;
        TextView tvFTBVolLabel;

        //ViewHolder for UT
        RelativeLayout rootLayoutUT;
        LinearLayout bgLayoutUT;
        TextView tvUTIcon;
        TextView tvUTName;
        TextView tvUTArposition;
        TextView tvUtValue;
        TextView tvDateUT;

        //ViewHolder for FX
        LinearLayout bidLayoutFX;
        LinearLayout askLayoutFX;
        RelativeLayout rootLayoutFX;
        TextView tvFxIcon;
        TextView tvFxEuroDollar;
        TextView tvFxBid;
        TextView tvFxAsk;
        TextView tvFXArposition;
        TextView gridBVolKValueFX;
        TextView gridSVolKValueFXF;
        TextView spreadValue;

        public ViewHolder(View inflatedView, int type) {
            switch (type) {
                case TYPE_ST_CFD_CFDMA:
                    ButterKnife.bind(this, inflatedView);
                    break;
                case TYPE_REGFX_FX:
                    // Unlike the ButterKnife path, a missing id here leaves the field null and
                    // only fails later, when getView uses it.
                    bidLayoutFX = (LinearLayout) inflatedView.findViewById(R.id.bidLayoutFX);
                    askLayoutFX = (LinearLayout) inflatedView.findViewById(R.id.askLayoutFX);
                    rootLayoutFX = (RelativeLayout) inflatedView.findViewById(R.id.rootLayoutFX);
                    tvFxIcon = (TextView) inflatedView.findViewById(R.id.gridProductIconFX);
                    tvFxEuroDollar = (TextView) inflatedView.findViewById(R.id.gridDollarEuroNameFX);
                    tvFxBid = (TextView) inflatedView.findViewById(R.id.gridBidValueFX);
                    tvFxAsk = (TextView) inflatedView.findViewById(R.id.gridAskValueFX);
                    tvFXArposition = (TextView) inflatedView.findViewById(R.id.gridArrowFX);
                    gridBVolKValueFX = (TextView) inflatedView.findViewById(R.id.gridBVolKValueFX);
                    gridSVolKValueFXF = (TextView) inflatedView.findViewById(R.id.gridSVolKValueFXF);
                    spreadValue = inflatedView.findViewById(R.id.spreadValue);
                    break;
                case TYPE_UT:
                    rootLayoutUT = (RelativeLayout) inflatedView.findViewById(R.id.rootLayoutUT);
                    bgLayoutUT = (LinearLayout) inflatedView.findViewById(R.id.bgLayoutUT);
                    tvUTIcon = (TextView) inflatedView.findViewById(R.id.gridProductIconUT);
                    tvUTName = (TextView) inflatedView.findViewById(R.id.gridCounterNameUT);
                    tvUTArposition = (TextView) inflatedView.findViewById(R.id.gridArrowUT);
                    tvUtValue = (TextView) inflatedView.findViewById(R.id.valueUT);
                    tvDateUT = (TextView) inflatedView.findViewById(R.id.dateUT);
                    break;
                case TYPE_FT:
                    // The FT layout reuses the ids bidLayout, askLayout and textHeaderBvol, which
                    // the ST layout also uses. Lookups stay inside this inflated cell, so the ids
                    // do not clash.
                    bidLayoutFT = (LinearLayout) inflatedView.findViewById(R.id.bidLayout);
                    askLayoutFT = (LinearLayout) inflatedView.findViewById(R.id.askLayout);
                    rootLayoutFT = (RelativeLayout) inflatedView.findViewById(R.id.rootLayoutFT);
                    tvFTIcon = (TextView) inflatedView.findViewById(R.id.iconFT);
                    tvFTName = (TextView) inflatedView.findViewById(R.id.counternameFT);
                    tvFTArposition = (TextView) inflatedView.findViewById(R.id.arrowFT);
                    tvFTBidValue = (TextView) inflatedView.findViewById(R.id.bidValFT);
                    tvFTAskValue = (TextView) inflatedView.findViewById(R.id.askValFT);
                    tvFTBVolK = (TextView) inflatedView.findViewById(R.id.bVolKFT);
                    tvFTSVolK = (TextView) inflatedView.findViewById(R.id.sVolKFT);
                    tvFTSVolLabel = (TextView) inflatedView.findViewById(R.id.ftSvolLabel);
                    tvFTBVolLabel = (TextView) inflatedView.findViewById(R.id.textHeaderBvol);
                    break;
            }
        }
    }

    /**
     * Maps the flag from PoemsUtils.updateColorBasedOnChangeValue: 100 shows a red "b", 200 shows
     * a green "d", and any other flag hides the arrow. A NumberFormatException from that call also
     * hides it. The icon typeface is applied after each of the three flag outcomes but not in the
     * exception path.
     */
    private void updateArrowIconColor(TextView tvArPosition, String change) {
        try {
            int arrowColorFlag;
            arrowColorFlag = PoemsUtils.updateColorBasedOnChangeValue(change);
            if (arrowColorFlag == 100) {
                tvArPosition.setVisibility(View.VISIBLE);
                tvArPosition.setText("b");
                tvArPosition.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
            } else if (arrowColorFlag == 200) {
                tvArPosition.setText("d");
                tvArPosition.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
                tvArPosition.setVisibility(View.VISIBLE);
            } else {
                tvArPosition.setVisibility(View.INVISIBLE);
            }
            ((CommonActivity) mContext).setTypefaceForIcon(tvArPosition);
        } catch (NumberFormatException e) {
            tvArPosition.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }

    }

    /**
     * The argument receives the bid price, not a change. A bid of exactly zero such as "0", or one
     * that fails to parse such as "1,234.5" with its comma, hides the arrow. Any other value
     * leaves visibility as it was.
     */
    private void updateArrowIconColorFX(TextView tvArPosition, String change) {
        try {
            double bid = Double.parseDouble(change);
            if (bid == 0.00) {
                tvArPosition.setVisibility(View.INVISIBLE);
            }
        } catch (NumberFormatException e) {
            tvArPosition.setVisibility(View.INVISIBLE);
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Reports whether any bid or ask flash has run its 20 ms reset since the flag was last
     * cleared.
     */
    public boolean isStreamingFlashEnabled() {
        return isStreamingFlashEnabled;
    }

    /**
     * Lets callers clear or set the flag that the flash runnables turn on.
     */
    public void setStreamingFlashEnabled(boolean isStreamingFlashEnabled) {
        this.isStreamingFlashEnabled = isStreamingFlashEnabled;
    }

    /**
     * Only a delay indicator equal to "*" is shown, placed before the name; for example "*" with
     * "ABC" shows "*ABC". A null or any other indicator shows the name alone.
     */
    private void setIndicator(TextView tvCountername, String displayName, String delayIndicator) {
        if ("*".equalsIgnoreCase(delayIndicator)) {
            tvCountername.setText(delayIndicator + displayName);
        } else {
            tvCountername.setText(displayName);
        }
    }
}

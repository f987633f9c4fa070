/*
 * Binds a list of stock-discovery rows to views. Each row shows quote fields, and phone rows can
 * expand to show an analyst-estimate chart and basic stock figures. getView reads a
 * StockDiscoverModelData per position, fills a recycled ViewHolder, and tags the interactive views
 * with the row index so that the adapter-wide listeners can find their row. Expanding a row goes
 * through selectPosition, then toggleExpand, then either a detail request or notifyDataSetChanged.
 * A successful response is stored on the row item and triggers another getView pass. The
 * selectedPosition field and each item's expanded flag together decide what every row shows.
 */
package common.features.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.quotemultigetcountesinfo.PriceList;
import com.brivibex.poems.stockdiscovercounterdetail.AnalystEst;
import com.brivibex.poems.stockdiscovercounterdetail.BasicInfo;
import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailRequest;
import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;
import com.brivibex.poems.stockdiscovercounterlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.quotes.AddToWatchListDialog;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.stockdiscover.IStockDiscoverModelPresenter;
import common.features.stockdiscover.IStockDiscoverViewPresenter;
import common.features.stockdiscover.StockDiscoverModelData;
import common.features.trade.tablet.TradeTabletActivity;
import common.utils.CounterID;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;

import mobile.MainMobileActivity;

import network.ResponseCallBack;

import requests.response.watchlistdata.WatchlistCounter;
import requests.stockdiscover.StockDiscoverReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.autofit.AutofitTextView;

import utils.MSFLog;
import utils.PoemsUtils;
import utils.Constants;

/**
 * Items are the caller's list of StockDiscoverModelData, held by reference. Presenters supply
 * progress, navigation, trade and selection callbacks. The Context is cast to CommonActivity, and
 * to the main tablet or mobile activity in places, so it must be one of those types.
 */
public class DiscoverCounterListAdapter extends MSFCommonAdapter {

    /**
     * The same list object passed to the constructor. getItems returns it and the detail callbacks
     * write responses into its items, so callers see changes in both directions.
     */
    private List<StockDiscoverModelData> mStockDiscoverModelDataList;
    private IStockDiscoverModelPresenter mModelPresenter;
    private IStockDiscoverViewPresenter mViewPresenter;
    private Context mContext;
    /**
     * Stays null here and, together with mMarket, is passed to isJPDelayed when getView decides
     * which prices to forward through updatePriceST. The row's own market and delay indicator are
     * used separately for the bid/ask columns.
     */
    private String mDelayIndicator = null;
    /**
     * Index of the selected row, or -1 when none is selected. On tablets the -1 state makes
     * getView auto-select row 0.
     */
    private int selectedPosition;
    /**
     * Replaced by a new dialog instance on every watchlist touch. Only the latest one is
     * referenced.
     */
    private AddToWatchListDialog watchListContextMenuDialog;
    private String mMarket;
    private String tradeValue = null;
    private String tradeMarket = null;
    private int tradeAction = -1;
    private String mLanguage;
    /**
     * Receives bid, ask, last done and closing auction price from updatePriceST. Calls are skipped
     * while it is null.
     */
    private QuotesHeaderFragment.IUpdateSymbol updateSymbol;
    private QuotesHeaderFragment.IUpdateDefaultPriceST updateDefaultPriceST;
    /**
     * Created on the thread that builds the adapter and handed to setStreamAnimation for the
     * price-flash effects.
     */
    private Handler handler = new Handler();

    /**
     * Optional extra touch listener. When it is set, getView attaches it on every bind to the
     * arrows, the trade button, bid, ask and the analytics link, alongside the click listeners set
     * in ViewHolder.
     */
    public View.OnTouchListener viewOnTouchListener;

    /**
     * Takes effect only for rows bound after the call, because getView attaches it during binding.
     */
    public void setViewOnTouchListener(View.OnTouchListener viewOnTouchListener) {
        this.viewOnTouchListener = viewOnTouchListener;
    }

    /**
     * Reads the language preference once, so a later language change is not seen by an existing
     * adapter. Starts with no selected row (-1).
     */
    public DiscoverCounterListAdapter(Context context, List<StockDiscoverModelData> list, IStockDiscoverModelPresenter model,
                                      IStockDiscoverViewPresenter viewPresenter) {
        super(context, list);
        mContext = context;
        mStockDiscoverModelDataList = list;
        mModelPresenter = model;
        mViewPresenter = viewPresenter;
        // The value is compared with "2" and "3" in getView to shrink the volume labels for
        // Chinese text.
        mLanguage = AppPreferenceGetData.getLanguageValues(false, mContext);
        selectedPosition = -1;

        // Both overrides only delegate to the base observer, so registering it adds no behaviour
        // of its own.
        registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });
    }


    /**
     * Stores the index and then runs selectPosition, which toggles that row's expanded flag.
     * Selecting the same row twice therefore expands and then collapses it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        selectPosition(this.selectedPosition);
    }


    /**
     * Returns the live list, not a copy.
     */
    @Override
    public List getItems() {
        return mStockDiscoverModelDataList;
    }

    @Override
    public StockDiscoverModelData getItem(int position) {
        return mStockDiscoverModelDataList.get(position);
    }


    /**
     * Binding runs in this order: text fields, tags, optional touch listener, streaming flashes,
     * prices, labels, colours, tablet auto-selection, expand state, the analyst panel, and finally
     * the clickable analytics link. Later steps read the visibility set by earlier ones, so the
     * panel and link steps must stay after the expand-state block.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder2;
        // A new view gets a ViewHolder that looks up its children once. A recycled view reuses its
        // holder, so every field shown below must be set on each bind or it keeps the previous
        // row's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_counter_layout, parent, false);
            holder2 = new ViewHolder(convertView);
            holder2.index = position;
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder) convertView.getTag();
        }

        // Set the holder index to the position
        holder2.index = position;


        StockDiscoverModelData stockDiscoverModelData = mStockDiscoverModelDataList.get(position);
        CounterList counterList = stockDiscoverModelData.getCounterList();
        // Market and exchange are parsed from the counter ID string. The market drives the volume
        // labels and the delayed-price check below.
        CounterID mCounter = CounterID.fromString(counterList.getCounterID());
        final WatchlistCounter mWatchlistCounter = stockDiscoverModelData.getmWatchlistCounter();
        PriceList priceList = stockDiscoverModelData.getmWatchlistCounter().getPriceList();
        StockDiscoverCounterDetailResponse stockDiscoverCounterDetailsResponse = stockDiscoverModelData.getStockDiscoverCounterDetailsResponse();

        holder2.tvCounterName.setText(counterList.getName());
        holder2.tvExchange.setText(counterList.getExchange());
        holder2.tvSymbol.setText(counterList.getSymbol());


        // The tags are refreshed on every bind because the shared listeners read the row index
        // from the tapped view's tag, and recycled views move between positions.
        holder2.expandArrowFont.setTag(position);
        holder2.collapseArrowFont.setTag(position);
        holder2.tvWatchlist.setTag(position);
        holder2.btnTrade.setTag(position);
        holder2.tvBid.setTag(position);
        holder2.tvAsk.setTag(position);


        PoemsMobileUtils.setProductIcon(mContext, counterList.getProduct(), counterList.getProductIcon(), holder2.tvProductFont);


        // Attached only when an external listener was supplied. Once attached to a recycled view,
        // it stays there.
        if (viewOnTouchListener != null) {

            holder2.expandArrowFont.setOnTouchListener(viewOnTouchListener);
            holder2.collapseArrowFont.setOnTouchListener(viewOnTouchListener);
            holder2.btnTrade.setOnTouchListener(viewOnTouchListener);
            holder2.tvBid.setOnTouchListener(viewOnTouchListener);
            holder2.tvAsk.setOnTouchListener(viewOnTouchListener);

        }

        // header is only looked up on tablets, so it is null on phones.
        if (holder2.header != null) {
            holder2.header.setTag(position);
        }
        if (holder2.tv_goto_stockanalytics != null) {
            holder2.tv_goto_stockanalytics.setTag(position);
            if (viewOnTouchListener != null) {
                holder2.tv_goto_stockanalytics.setOnTouchListener(viewOnTouchListener);
            }
        }


        // Each flash flag is cleared right after it is checked. As a result the flash plays once
        // per streaming update and not again when the row is merely redrawn. The colour chosen is
        // red when the matching isXRed flag is set and green otherwise.
        if (mWatchlistCounter.isLTPStreamingFlashRequired()) {
            PoemsMobileUtils.setStreamAnimation(holder2.tvLastDone, mContext,
                    mWatchlistCounter.isLTPRed() ? holder2.red : holder2.green,
                    getBackgroundColor(position, holder2.layoutBgColor), handler);
        }
        // Cleared even when no flash ran, so a flag raised before this bind never carries over to
        // a later bind.
        mWatchlistCounter.setLTPStreamingFlashRequired(false);

        holder2.tvLastDone.setTextColor(holder2.textColor);
        holder2.tvLastDone.setText(priceList.getLastDone());



        if (mWatchlistCounter.isChangeStreamingFlashRequired()) {
            PoemsMobileUtils.setStreamAnimation(holder2.tvChange, mContext,
                    mWatchlistCounter.isChangeRed() ? holder2.red : holder2.green,
                    getBackgroundColor(position, holder2.layoutBgColor), handler);
        }
        mWatchlistCounter.setChangeStreamingFlashRequired(false);
        holder2.tvChange.setText(priceList.getChange());


        if (mWatchlistCounter.isChangePercentStreamingFlashRequired()) {
            PoemsMobileUtils.setStreamAnimation(holder2.tvChangePercent, mContext,
                    mWatchlistCounter.isChangePercentRed() ? holder2.red : holder2.green,
                    getBackgroundColor(position, holder2.layoutBgColor), handler);
        }
        mWatchlistCounter.setChangePercentStreamingFlashRequired(false);

        // A null change percent becomes an empty string, so a recycled view does not keep another
        // row's value.
        if (priceList.getChangePercent() != null) {
            holder2.tvChangePercent.setText(priceList.getChangePercent());
        } else {
            holder2.tvChangePercent.setText("");
        }

        // For the "ID" market the buy and sell volume labels use the lots strings; every other
        // market uses the K strings.
        if ("ID".equals(mCounter.getMarket())) {
            holder2.tvLabelBVol.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLLOTS));
            holder2.tvLabelSVol.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLLOTS));
        } else {
            holder2.tvLabelBVol.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK));
            holder2.tvLabelSVol.setText(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK));
        }

        // When the row's market and delay indicator count as delayed, bid, ask and both volumes
        // all show "-" instead of prices.
        if (PoemsMobileUtils.isJPDelayed(mCounter.getMarket(), mStockDiscoverModelDataList.get(position).getCounterList().getDelayIndicator())) {
            holder2.tvAsk.setText("-");
            holder2.tvBid.setText("-");
            holder2.tvBVol.setText("-");
            holder2.tvSVol.setText("-");

        } else {
            holder2.tvAsk.setText(priceList.getAsk());
            holder2.tvBid.setText(priceList.getBid());
            holder2.tvBVol.setText(priceList.getBVolK());
            holder2.tvSVol.setText(priceList.getSVolK());
        }

        // Tablet layouts outside TradeTabletActivity get extra right padding and a minimum text
        // size of 20 on the bid/ask columns.
        if (PoemsMobileUtils.isTablet(mContext) && !(mContext instanceof TradeTabletActivity)) {
            holder2.tvBid.setPadding(0, 0, 15, 0);
            holder2.tvBid.setMinTextSize(20);
            holder2.tvBVol.setPadding(0, 0, 15, 0);
            holder2.tvAsk.setMinTextSize(20);
        }

        // Colours the last done, change, percent and arrow views from the sign of the change
        // string, and sets the arrow icon.
        updateTextColorForEQ(priceList.getChange(), holder2);

        // Runs for every bound row that has bid, ask and last done, so the listener ends up with
        // the values of the most recently bound row. In the delayed case bid and ask are sent as
        // "NA".
        if (priceList.getBid() != null && priceList.getAsk() != null && priceList.getLastDone() != null) {
            if (PoemsMobileUtils.isJPDelayed(mMarket, mDelayIndicator)) {
                updatePriceST("NA", "NA", priceList.getLastDone(), priceList.getClosingAuctionPrice());
            } else {
                updatePriceST(priceList.getBid(), priceList.getAsk(), priceList.getLastDone(), priceList.getClosingAuctionPrice());
            }
        }

        // Because && binds tighter than ||, language "2" resizes the labels on any device, while
        // language "3" resizes them only on phones.
        if (mLanguage.equals("2") || mLanguage.equals("3") && !PoemsMobileUtils.isTablet(mContext)) {
            PoemsUtils.setTextSizeForChinese(holder2.tvLabelBVol);
            PoemsUtils.setTextSizeForChinese(holder2.tvLabelSVol);

        }

        // On a tablet, the first bind with no selection selects row 0 and reports it to the view
        // presenter. setSelectedPosition sets selectedPosition to 0 before toggling, so later
        // binds skip this block. Row 0 is then expanded or collapsed by toggleExpand, which may
        // also start a detail request.
        if (PoemsMobileUtils.isTablet(mContext) && selectedPosition == -1 && mStockDiscoverModelDataList.size() > 0) {
            //for tablet
            setSelectedPosition(0);
            PriceList priceList1 = mStockDiscoverModelDataList.get(0).getmWatchlistCounter().getPriceList();
            mViewPresenter.updateSeletedItem(0, priceList1.getCounterID(), converCounterListGson(priceList1));
        }

        /**
         * selectedPosition -> the selected (expanded) row
         */
        if (position == selectedPosition) {

            // For the selected row, an expanded phone row shows the collapse arrow, the analytics
            // link and the estimate panel. A tablet row hides the panel whatever its flag is.
            if (mStockDiscoverModelDataList.size() > 0) {
                if (mStockDiscoverModelDataList.get(position).isExpanded()) {
                    if (holder2.collapseArrowFont != null) {
                        holder2.collapseArrowFont.setTag(position);
                    }
                    if (holder2.tv_goto_stockanalytics != null) {
                        holder2.tv_goto_stockanalytics.setTag(position);
                    }

                    if (!PoemsMobileUtils.isTablet(mContext)) {
                        if (holder2.expandArrowFont != null) {
                            holder2.expandArrowFont.setVisibility(View.GONE);
                        }
                        holder2.collapseArrowFont.setVisibility(View.VISIBLE);
                        holder2.tv_goto_stockanalytics.setVisibility(View.VISIBLE);
                        holder2.rlAnalystEstimate.setVisibility(View.VISIBLE);
                    } else {
                        // The panel is null-checked here, but the phone branches dereference it
                        // directly, so the phone layout must contain it.
                        if (holder2.rlAnalystEstimate != null) {
                            holder2.rlAnalystEstimate.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // When the selected phone row is not expanded, only the expand arrow is shown
                    // and it is re-tagged. Collapsed tablet rows get no changes in this branch.
                    if (!PoemsMobileUtils.isTablet(mContext)) {
                        if (holder2.collapseArrowFont != null) {
                            holder2.collapseArrowFont.setVisibility(View.GONE);
                        }

                        holder2.expandArrowFont.setVisibility(View.VISIBLE);
                        holder2.expandArrowFont.setTag(position);
                        holder2.rlAnalystEstimate.setVisibility(View.GONE);
                        if (holder2.tv_goto_stockanalytics != null) {
                            holder2.tv_goto_stockanalytics.setVisibility(View.GONE);
                        }
                    }


                }
            }
        } else { // For Phone
            // Rows that are not selected still follow their own expanded flag on phones.
            // toggleExpand only changes the clicked row, so several rows can be expanded at once.
            if (!PoemsMobileUtils.isTablet(mContext)) {
                // The arrow text is reset to its icon character on every bind, overriding whatever
                // a recycled view held.
                if (!mStockDiscoverModelDataList.get(position).isExpanded()) {
                    holder2.expandArrowFont.setText("8");
                    holder2.expandArrowFont.setVisibility(View.VISIBLE);
                    holder2.rlAnalystEstimate.setVisibility(View.GONE);
                    if (holder2.collapseArrowFont != null) {
                        holder2.collapseArrowFont.setVisibility(View.GONE);
                    }
                    if (holder2.tv_goto_stockanalytics != null) {
                        holder2.tv_goto_stockanalytics.setVisibility(View.GONE);
                    }

                } else {
                    // On phones an expanded non-selected row shows the same panel and link as the
                    // selected one.
                    holder2.collapseArrowFont.setText("-");
                    holder2.collapseArrowFont.setVisibility(View.VISIBLE);
                    holder2.rlAnalystEstimate.setVisibility(View.VISIBLE);
                    holder2.tv_goto_stockanalytics.setVisibility(View.VISIBLE);
                    if (holder2.expandArrowFont != null) {
                        holder2.expandArrowFont.setVisibility(View.GONE);
                    }
                }
                //For Tablet
            } else {
                // Non-selected tablet rows get a transparent header and never show the estimate
                // panel.
                holder2.header.setBackgroundColor(Color.TRANSPARENT);
                holder2.rlAnalystEstimate.setVisibility(View.GONE);
            }
        }


        if (holder2.rlAnalystEstimate != null && holder2.rlAnalystEstimate.getVisibility() == View.VISIBLE) {
            // The chart is built when the response, its analyst estimate or the recommendations are
            // null, or the list is non-empty. It is skipped only for a non-null empty recommendation list.
            // createChart itself copes with a null response by passing empty lists.
            if (stockDiscoverCounterDetailsResponse == null || stockDiscoverCounterDetailsResponse.getAnalystEst() == null || stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations()==null||!stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().isEmpty()) {
                createChart(stockDiscoverCounterDetailsResponse, holder2);
            }

            // Estimates and basic info are filled only when their part of the response exists.
            // Otherwise a recycled panel keeps the values it last showed.
            if (stockDiscoverCounterDetailsResponse != null && stockDiscoverCounterDetailsResponse.getAnalystEst() != null) {
                setupAnalystEstimates(stockDiscoverCounterDetailsResponse.getAnalystEst(), holder2);
            }
            if (stockDiscoverCounterDetailsResponse != null && stockDiscoverCounterDetailsResponse.getBasicInfo() != null) {
                setupBasicInfo(stockDiscoverCounterDetailsResponse.getBasicInfo(), holder2);
            }

        }

        // The link is built only when the analytics view is visible and the counter ID is
        // non-empty. The span's click handler needs a real counter.
        if (holder2.tv_goto_stockanalytics != null && holder2.tv_goto_stockanalytics.getVisibility() == View.VISIBLE && mStockDiscoverModelDataList.get(position).getCounterList().getCounterID() != null && !mStockDiscoverModelDataList.get(position).getCounterList().getCounterID().isEmpty()) {

            // opens the quote details screen on the stock analytics page
            String text = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.STOCK_DISCOVER_DETAILED);
            SpannableString ss = new SpannableString(text);
            // One span is created per bind. It reads the row from the clicked widget's tag, which
            // was set to the current position earlier in getView.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    // Unboxes the tag as Integer, so the analytics view must always carry an
                    // Integer tag before it can be clicked.
                    int idx = (Integer) widget.getTag();
                    PriceList pricelist = mStockDiscoverModelDataList.get(idx).getmWatchlistCounter().getPriceList();
                    Bundle bundle = new Bundle();
                    // The quote screen receives the counter as WatchlistCounter JSON, plus a fixed
                    // position value of 4.
                    bundle.putString("counterObj", converCounterListGson(pricelist));
                    bundle.putInt("position", 4);

                    // The fragment container depends on the device: content_middle on tablets,
                    // fl_contentLayout on phones.
                    if (PoemsMobileUtils.isTablet(mContext)) {
                        ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);

                    } else {
                        ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);

                    }
                }

                // Keeps the span's default link drawing but removes the underline.
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(false);
                }
            };


            // Only the length of the stripped text is used afterwards. The SpannableString still
            // holds the original string, tags included.
            text = text.replaceAll("<u>", "").replaceAll("</u>", "").replaceAll("/n", "").replaceAll("<b>", "").replaceAll("</b>", "");

            // Example: if the resource text were 14 characters, 7 of them being <u> and </u>,
            // lengTxt would be 7.
            int lengTxt = text.length();

            // ss was built from the same resource string, so indexOf finds it at 0 and the span
            // covers the first lengTxt characters of ss.
            int start = (ss.toString()).indexOf(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.STOCK_DISCOVER_DETAILED));
            int end = lengTxt;
            // Continuing the example, the span runs from 0 to 7 of the 14-character text, so only
            // part of it is clickable when tags are present.
            ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder2.tv_goto_stockanalytics.setText(ss);

            // LinkMovementMethod is needed for ClickableSpan taps to reach onClick, and the
            // transparent highlight hides the pressed-state background.
            holder2.tv_goto_stockanalytics.setMovementMethod(LinkMovementMethod.getInstance());
            holder2.tv_goto_stockanalytics.setHighlightColor(Color.TRANSPARENT);

        }

        return convertView;
    }

    /**
     * Converts the price list to a WatchlistCounter gson string
     *
     * @param priceList price list of the counter
     * @return json of the WatchlistCounter
     */
    private String converCounterListGson(PriceList priceList) {
        // Builds only the identity fields the quote, selection and trade screens read. Prices are
        // not copied into the new object.
        Gson gson = new Gson();
        WatchlistCounter mWatchlistCounter = new WatchlistCounter();
        // Market and exchange are split out of the counter ID string, not taken from the price
        // list.
        CounterID mCounter = CounterID.fromString(priceList.getCounterID());
        String market = mCounter.getMarket();
        String exchange = mCounter.getExchange();
        mWatchlistCounter.setName(priceList.getCounterName());
        // The global chart exchange is always set to an empty string, and code and symbol both
        // come from the price list's symbol.
        mWatchlistCounter.setGlobalChartExchange("");
        mWatchlistCounter.setDelayIndicator(priceList.getDelayIndiciator());
        mWatchlistCounter.setCode(priceList.getSymbol());
        mWatchlistCounter.setMarket(market);
        mWatchlistCounter.setExchange(exchange);
        mWatchlistCounter.setProduct(priceList.getProduct());
        mWatchlistCounter.setCounterID(priceList.getCounterID());
        mWatchlistCounter.setPmpTopic(priceList.getPmpTopic());
        mWatchlistCounter.setSymbol(priceList.getSymbol());
        return gson.toJson(mWatchlistCounter);
    }

    /**
     * Toggles based on the clicked row's current flag, then records it as selected. With an empty
     * list nothing changes, and selectedPosition is not updated either.
     */
    private void selectPosition(int clickItemPosition) {
        int previousPosition = selectedPosition;
        // The size check guards against empty lists only. A clickItemPosition past the end still
        // throws from get.
        if (mStockDiscoverModelDataList.size() > 0) {
            boolean isExpanded = mStockDiscoverModelDataList.get(clickItemPosition).isExpanded();

            //Update the selected position to the current selected position
            selectedPosition = clickItemPosition;

            // Passes the flag as it was before the toggle: false means expand, true means
            // collapse.
            toggleExpand(selectedPosition, isExpanded);

        }
    }

    /**
     * The parameter shadows the field of the same name, so only the index passed in is used here.
     */
    private void toggleExpand(int selectedPosition, boolean mIsExpanded) {
        if (!mIsExpanded) // Expand the row, loading its details if not loaded yet
        {


            CounterList counterList = mStockDiscoverModelDataList.get(selectedPosition).getCounterList();
            // When the row has a counter list, expanding either starts a detail request or, if the
            // response is already cached on the item, just redraws. A row with no counter list is
            // marked expanded and redrawn without fetching anything.
            if (counterList != null) {

                mStockDiscoverModelDataList.get(selectedPosition).setExpanded(true);

                String counterId = counterList.getCounterID();
                // Details are fetched once per item. After a successful response is stored, later
                // expansions reuse it without a network call.
                if (mStockDiscoverModelDataList.get(selectedPosition).getStockDiscoverCounterDetailsResponse() == null) {
                    sendDiscoverCounterDetailRequest(counterId, selectedPosition);
                } else {
                    notifyDataSetChanged();
                }

            } else {
                // Without a counter list there is nothing to request, so the row is marked
                // expanded and redrawn immediately.
                mStockDiscoverModelDataList.get(selectedPosition).setExpanded(true);
                notifyDataSetChanged();
            }
        } else { // Collapse the row

            // Collapsing keeps the cached response, so re-expanding does not refetch.
            mStockDiscoverModelDataList.get(selectedPosition).setExpanded(false);

            notifyDataSetChanged();
        }

    }


    /**
     * event listener for expand icon
     */
    View.OnClickListener onExpandClickListener = new View.OnClickListener() {
        // Both arrows share this listener. The row's current flag decides whether the click
        // expands or collapses.
        @Override
        public void onClick(View view) {
            // The cast requires the tapped view to be a TextView carrying an Integer row tag,
            // which getView sets on every bind.
            int position = (int) ((TextView) view).getTag();
            selectPosition(position);
        }
    };

    /**
     * event listener for table header
     */
    View.OnClickListener onHeaderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Header taps do something only on tablets. The header listener is attached only in
            // the tablet branch of ViewHolder anyway.
            if (PoemsMobileUtils.isTablet((CommonActivity) mContext)) {
                int position = (int) ((ConstraintLayout) view).getTag();
                setSelectedPosition(position);
                PriceList priceList = mStockDiscoverModelDataList.get(position).getmWatchlistCounter().getPriceList();
                // After the row's expanded state is toggled, the presenter is told the new index,
                // the counter ID and the counter JSON.
                mViewPresenter.updateSeletedItem(position, priceList.getCounterID(), converCounterListGson(priceList));

            }
        }
    };


    /**
     * Opens the add-to-watchlist dialog as soon as a finger goes down, without waiting for a tap
     * to complete.
     */
    View.OnTouchListener touchWatchlistListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            TextView tv = (TextView) view;
            final int position = (int) tv.getTag();

            // Only ACTION_DOWN acts. Move and up events fall through to return false.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                view.postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 800);

                // Rows without a counter list get no dialog.
                CounterList counterList = mStockDiscoverModelDataList.get(position).getCounterList();
                if (counterList != null) {


                    // The context must be MainTabletAcivity on tablets and MainMobileActivity on
                    // phones, or this cast throws.
                    FragmentManager mFragmentManager = PoemsMobileUtils.isTablet(mContext) ?
                            ((MainTabletAcivity) mContext).getSupportFragmentManager() : ((MainMobileActivity) mContext).getSupportFragmentManager();
                    watchListContextMenuDialog = new AddToWatchListDialog();

                    // The dialog receives the counter ID and symbol as arguments. Both branches
                    // below put the symbol, even when it is null or empty.
                    Bundle bundle = new Bundle();
                    bundle.putString("counterID", counterList.getCounterID());
                    if (counterList.getSymbol() != null && !"".equalsIgnoreCase(counterList.getSymbol())) {
                        bundle.putString("symbol", counterList.getSymbol());
                    } else {
                        bundle.putString("symbol", counterList.getSymbol());

                    }
                    watchListContextMenuDialog.setArguments(bundle);

                    watchListContextMenuDialog.show(mFragmentManager, "DIALOG_ADDTO");
                }

            }

            // Returning false leaves the event unconsumed, so other handling on the view still
            // receives it.
            return false;
        }
    };


    /**
     * Event listener for trade icon
     */
    View.OnClickListener tradeListener = new View.OnClickListener() {
        // These fields belong to the single listener instance shared by every row. Each click
        // overwrites them before they are used.
        int position;
        int isBidOrAsk;

        @Override
        public void onClick(View view) {
            String columnName = null;
            // A trade button click sends isBidOrAsk -1 and no column name. A bid or ask value
            // click sends the displayed text together with 2 for bid or 1 for ask.
            if (view instanceof Button) {
                Button btn = (Button) view;
                position = (int) btn.getTag();
                isBidOrAsk = -1;
            } else {

                // Any non-Button view reaching this listener must be an AutofitTextView with an
                // Integer tag. The ViewHolder attaches it only to bid and ask.
                AutofitTextView tv = (AutofitTextView) view;
                position = (int) tv.getTag();
                columnName = tv.getText().toString(); // Get Value or column Name

                // For an id that is neither ask nor bid, isBidOrAsk keeps whatever value the
                // previous click left behind.
                switch (view.getId()) {
                    case R.id.valueAsk:
                        isBidOrAsk = 1;
                        break;
                    case R.id.valueBid:
                        isBidOrAsk = 2;
                        break;
                }
            }

            // The row is looked up by the tag read above, so the tag must match the row's current
            // position.
            CounterList counterList = mStockDiscoverModelDataList.get(position).getCounterList();


            gotoTradeScreen(counterList, isBidOrAsk, columnName);
        }


        // Builds the bundle for the two-factor dialog. If the presenter does not open that dialog,
        // the code goes straight to the trade fragment with the same counter.
        private void gotoTradeScreen(CounterList counterList, int isBidOrAsk, String columnName) {

            Bundle mBundle = new Bundle();
            mBundle.putString("TRADE_TWOFA_COUNTERID", counterList.getCounterID());
            mBundle.putString("TRADE_TWOFA_PRODUCT", counterList.getProduct());
            mBundle.putString("TRADE_TWOFA_NAME", counterList.getName());
            // The market, column and bid/ask entries come from the adapter's tradeMarket,
            // tradeValue and tradeAction fields. The isBidOrAsk and columnName computed for this
            // click reach only moveToTradeFragment.
            mBundle.putString("TRADE_TWOFA_MARKET", tradeMarket);
            mBundle.putString("TRADE_TWOFA_COLUMN", tradeValue);
            mBundle.putInt("TRADE_TWOFA_ISBID_ASK", tradeAction);


            Gson gson = new Gson();
            // The CounterList JSON goes both into the dialog bundle and to moveToTradeFragment.
            String counterObj = gson.toJson(counterList, CounterList.class);
            mBundle.putString("counterObj", counterObj);

            // The fragment is opened directly only when openTwoFaDialog returns false.
            if (!mViewPresenter.openTwoFaDialog(mBundle))
                mViewPresenter.moveToTradeFragment(
                        counterList.getCounterID(),
                        counterList.getProduct(),
                        counterList.getName(),
                        null, columnName, isBidOrAsk, true, false,
                        counterObj
                );
        }

    };


    /**
     * Forwards the values only when an updateDefaultPriceST listener is set; otherwise the call
     * does nothing.
     */
    private void updatePriceST(String bid, String ask, String lastDone, String closingAuctionPrice) {

        if (null != updateDefaultPriceST) {
            updateDefaultPriceST.priceUpdatedST(bid, ask, lastDone, closingAuctionPrice);

        }
    }

    /**
     * Caches one row's child views and the colours they use. Inner class, so it reads mContext and
     * the adapter's shared listeners. Phone and tablet layouts differ: arrows are wired on phones
     * and the header on tablets. Views that a layout lacks are left null.
     */
    public class ViewHolder {
        TextView tvCounterName, tvExchange, tvSymbol;
        Button btnTrade;
        TextView expandArrowFont;
        TextView collapseArrowFont;
        TextView tvWatchlist, tvProductFont;
        ConstraintLayout header;

        TextView tvLastDone, tvChange, tvChangePercent;
        AutofitTextView tvBid, tvAsk;
        TextView tvBVol, tvSVol;

        TextView tvArrow;

        /**
         * Labels
         */
        TextView tvLabelBVol, tvLabelSVol;

        /**
         * red and green feed the streaming flashes. layoutBgColor holds the attribute id
         * android.R.attr.colorBackground as stored, and textColor is the resolved secondary text
         * colour.
         */
        int red, green, layoutBgColor, textColor;
        int index;
        RelativeLayout rlAnalystEstimate;
        TextView tvColumn11, tvColumn21, tvColumn31, tvColumn41, tvColumn51, tvColumn61;
        ProgressBar pbColumn12, pbColumn22, pbColumn32, pbColumn42, pbColumn52, pbColumn62;
        TextView tvColumn13, tvColumn23, tvColumn33, tvColumn43, tvColumn53, tvColumn63;
        TextView consensus_txt_recommendation_value;
        TextView consensus_txt_sgd_lastTradedPrice;
        TextView phillip_txt_recommendation_value;
        TextView date_text;
        TextView phillip_txt_buy_traget_price;
        TextView txt_consensus_icon;
        TextView txt_consensus_change_value;
        TextView txt_consensus_date_value;
        TextView consensus_lastTradedPrice_valuetxt_txt;
        TextView tvLabelConsensusPotentialUpside;
        TextView tvLabelCOnsensusLTP;
        TextView txt_phllip_res_icon;
        TextView txt_phllip_res_change_value;
        TextView txt_phllip_res_date;
        TextView txt_phllip_res_lastTradedPrice_value;
        TextView tvLabelPhilipLastTradedPrice;
        TextView tvLabelPhilipPotenitalUpside;
        RelativeLayout consensusPotentialUpdateLayout;
        RelativeLayout PhilipPotentialUpdateLayout;
        RelativeLayout leftTop;
        RelativeLayout leftBottom;

        PercentRelativeLayout percentRelativeLayout1, percentRelativeLayout2, percentRelativeLayout3, percentRelativeLayout4, percentRelativeLayout5, percentRelativeLayout6;

        TextView tvNoDataAvailable;

        ImageView news_imageview;

        TextView tv_market_capitalization_lbl, tv_market_capitalization_value, tv_fiftytwo_week_value, tv_historical_ratio_value,
                tv_pe_ratio_value, tv_pbv_interim_value, tv_annual_dividend_lbl, tv_annual_dividend_value, tv_dividend_yield_ttm_value, tv_dividend_yield_annual_value;

        TextView tv_goto_stockanalytics;

        public ViewHolder(View view) {
            // Colours are resolved once per holder, so a theme change is picked up only by holders
            // created after it.
            red = ContextCompat.getColor(mContext, R.color.colorRed_light);
            green = ContextCompat.getColor(mContext, R.color.colorGreen_light);


            // Assigned the attribute constant itself, not a colour resolved from the theme.
            // getBackgroundColor passes it to the flash as is.
            layoutBgColor = android.R.attr.colorBackground;
            textColor = PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary);


            tvCounterName =  view.findViewById(R.id.counterName);
            tvExchange =  view.findViewById(R.id.exchange);
            tvSymbol =  view.findViewById(R.id.symbol);
            btnTrade =  view.findViewById(R.id.btnTrade);
            expandArrowFont =  view.findViewById(R.id.tvCounterInfo_Arrow);
            collapseArrowFont =  view.findViewById(R.id.tvCounterCollapse_Arrow);
            tvWatchlist =  view.findViewById(R.id.tvAddToWatchlist);
            tvWatchlist.setText("$");
            ((CommonActivity) mContext).setTypefaceForIcon(tvWatchlist);

            // Listeners are attached once here, not in getView. They stay valid across recycling
            // because they read the row from tags set at bind time.
            tvWatchlist.setOnTouchListener(touchWatchlistListener);
            btnTrade.setOnClickListener(tradeListener);
            tvProductFont = view.findViewById(R.id.tvProductFont);
            tvProductFont.setVisibility(View.VISIBLE);
            tvProductFont.setText("EQ");
            PoemsMobileUtils.setProductIcon(mContext, "ST", "EQ", tvProductFont);

            // On tablets the header handles selection and both arrows are hidden. On phones the
            // arrows get icon text, the icon typeface and the expand listener, so the phone layout
            // must contain both arrows.
            if (PoemsMobileUtils.isTablet(mContext)) {


                header =  view.findViewById(R.id.header);
                header.setOnClickListener(onHeaderClickListener);
                if (expandArrowFont != null)
                    expandArrowFont.setVisibility(View.GONE);
                if (collapseArrowFont != null)
                    collapseArrowFont.setVisibility(View.GONE);
            } else { // For Phone
                // The icon characters set here are set again in getView, because recycled views
                // may have been changed since.
                expandArrowFont.setText("8");
                collapseArrowFont.setText("-");
                ((CommonActivity) mContext).setTypefaceForIcon(expandArrowFont);
                ((CommonActivity) mContext).setTypefaceForIcon(collapseArrowFont);
                expandArrowFont.setOnClickListener(onExpandClickListener);
                collapseArrowFont.setOnClickListener(onExpandClickListener);
            }


            tvLastDone =  view.findViewById(R.id.lastDoneQuote);
            tvChange =  view.findViewById(R.id.changeQuote);
            tvChangePercent =  view.findViewById(R.id.changePercentQuote);
            tvBid =  view.findViewById(R.id.valueBid);
            tvAsk =  view.findViewById(R.id.valueAsk);
            tvBVol =  view.findViewById(R.id.valueBVol);
            tvSVol =  view.findViewById(R.id.valueSVol);
            tvArrow =  view.findViewById(R.id.arrowQuote);

            tvLabelBVol =  view.findViewById(R.id.labelBVol);
            tvLabelSVol =  view.findViewById(R.id.labelSVol);


            // Bid and ask values also start a trade. tradeListener tells them apart from the trade
            // button by view type and id.
            tvBid.setOnClickListener(tradeListener);
            tvAsk.setOnClickListener(tradeListener);

            // Container for the chart rows, the estimate panels and the basic info. getView reads
            // its visibility to decide whether to fill them.
            rlAnalystEstimate =  view.findViewById(R.id.rl_basic_and_analystEstimate);

            tvColumn11 =  view.findViewById(R.id.tvColumn11);
            tvColumn21 =  view.findViewById(R.id.tvColumn21);
            tvColumn31 =  view.findViewById(R.id.tvColumn31);
            tvColumn41 =  view.findViewById(R.id.tvColumn41);
            tvColumn51 =  view.findViewById(R.id.tvColumn51);
            tvColumn61 =  view.findViewById(R.id.tvColumn61);
            pbColumn12 =  view.findViewById(R.id.pbColumn12);
            pbColumn22 =  view.findViewById(R.id.pbColumn22);
            pbColumn32 =  view.findViewById(R.id.pbColumn32);
            pbColumn42 =  view.findViewById(R.id.pbColumn42);
            pbColumn52 =  view.findViewById(R.id.pbColumn52);
            pbColumn62 =  view.findViewById(R.id.pbColumn62);
            tvColumn13 =  view.findViewById(R.id.tvColumn13);
            tvColumn23 =  view.findViewById(R.id.tvColumn23);
            tvColumn33 =  view.findViewById(R.id.tvColumn33);
            tvColumn43 =  view.findViewById(R.id.tvColumn43);
            tvColumn53 =  view.findViewById(R.id.tvColumn53);
            tvColumn63 =  view.findViewById(R.id.tvColumn63);

            consensus_txt_recommendation_value =  view.findViewById(R.id.consensus_recommendation_value_textView);
            consensus_txt_sgd_lastTradedPrice =  view.findViewById(R.id.consensus_targetPrice_value_textView);
            phillip_txt_recommendation_value =  view.findViewById(R.id.phillip_research_Recommendation_value_textview);
            date_text =  view.findViewById(R.id.date_text);
            phillip_txt_buy_traget_price =  view.findViewById(R.id.phillip_research_TargetPrice_value_txt);
            txt_consensus_icon =  view.findViewById(R.id.consensus_icon_textview);
            txt_consensus_change_value =  view.findViewById(R.id.consensus_change_value_text);
            txt_consensus_date_value =  view.findViewById(R.id.consensus_date_value_textview);
            consensus_lastTradedPrice_valuetxt_txt =  view.findViewById(R.id.consensus_lastTradedPrice_value_txt);
            tvLabelConsensusPotentialUpside =  view.findViewById(R.id.PotentialUpside_textview);
            tvLabelCOnsensusLTP =  view.findViewById(R.id.lastTradedPrice_textview);


            txt_phllip_res_icon =  view.findViewById(R.id.phllip_res_icon_txt);
            txt_phllip_res_change_value =  view.findViewById(R.id.phllip_res_change_value_txt);
            txt_phllip_res_date =  view.findViewById(R.id.phllip_res_date_txt);
            txt_phllip_res_lastTradedPrice_value =  view.findViewById(R.id.phllip_res_lastTradedPrice_value_txt);
            tvLabelPhilipLastTradedPrice =  view.findViewById(R.id.phllip_res_LastTradedPrice_txt);
            tvLabelPhilipPotenitalUpside =  view.findViewById(R.id.phllip_res_PotentialUpside_txt);
            consensusPotentialUpdateLayout = view.findViewById(R.id.consensusPotentialUpdateLayout);
            PhilipPotentialUpdateLayout =  view.findViewById(R.id.PhilipPotentialUpdateLayout);
            leftTop =  view.findViewById(R.id.consensus_left_layout);
            leftBottom =  view.findViewById(R.id.phillip_research_layout_left);

            percentRelativeLayout1 =  view.findViewById(R.id.relativeLayout_row1);
            percentRelativeLayout2 =  view.findViewById(R.id.relativeLayout_row2);
            percentRelativeLayout3 =  view.findViewById(R.id.relativeLayout_row3);
            percentRelativeLayout4 =  view.findViewById(R.id.relativeLayout_row4);
            percentRelativeLayout5 =  view.findViewById(R.id.relativeLayout_row5);
            percentRelativeLayout6 =  view.findViewById(R.id.relativeLayout_row6);

            tvNoDataAvailable =  view.findViewById(R.id.noDataAvailable);

            news_imageview = view.findViewById(R.id.News_imageView);

            tv_market_capitalization_lbl = view.findViewById(R.id.marketCapitalization_lbl);
            tv_market_capitalization_value = view.findViewById(R.id.marketCapitalization_value);
            tv_fiftytwo_week_value = view.findViewById(R.id.fifty_return_value);
            tv_historical_ratio_value = view.findViewById(R.id.historical_value);
            tv_pe_ratio_value = view.findViewById(R.id.pe_ratio_value);
            tv_pbv_interim_value = view.findViewById(R.id.pbv_value);
            tv_annual_dividend_lbl = view.findViewById(R.id.annual_dividend_lbl);
            tv_annual_dividend_value = view.findViewById(R.id.annual_dividend_value);
            tv_dividend_yield_ttm_value = view.findViewById(R.id.dividend_yeild_ttm_value);
            tv_dividend_yield_annual_value = view.findViewById(R.id.dividend_yeild_annual_value);

            tv_goto_stockanalytics = view.findViewById(R.id.tvGotoStocksAnalytic);

        }
    }

    /**
     * Does nothing for a null counter ID, so the caller's expanded flag stays set without a
     * redraw. Otherwise it shows progress and fetches the detail for one counter. The callbacks
     * write to the item at the position captured now, so the list must not be reordered while the
     * request is pending.
     */
    public void sendDiscoverCounterDetailRequest(String counterId, final int position) {

        if (counterId == null) {
            return;
        }
        // Each exit path below hides the progress again, but only while the fragment is still
        // available.
        mViewPresenter.showProgress();

        StockDiscoverCounterDetailRequest request = new StockDiscoverCounterDetailRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // String.valueOf leaves the already non-null string unchanged.
        request.setCounterID(String.valueOf(counterId));

        // The callback is built with mContext. Each of the three overrides checks
        // isFragmentAvailable first, so a response that arrives after the screen is gone leaves
        // the list and the progress indicator untouched.
        new StockDiscoverReqImpl().sendGetStockDiscoverCounterDetailRequest(request, new ResponseCallBack<StockDiscoverCounterDetailResponse>(mContext) {
            @Override
            protected void onResponse(StockDiscoverCounterDetailResponse response) {

                if (mViewPresenter.isFragmentAvailable()) {
                    // Storing the response before notifyDataSetChanged lets the redraw find it and
                    // fill the estimate panel.
                    mStockDiscoverModelDataList.get(position).setStockDiscoverCounterDetailsResponse(response);
                    notifyDataSetChanged();
                    mViewPresenter.hideProgress();

                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    // On an error response or a failure the row is marked collapsed but not
                    // redrawn, so its views change at the next getView pass.
                    mStockDiscoverModelDataList.get(position).setExpanded(false);
                    mViewPresenter.hideProgress();

                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mStockDiscoverModelDataList.get(position).setExpanded(false);
                    mViewPresenter.hideProgress();

                }

                return false;
            }
        });
    }


    /**
     * Keeps only recommendations whose description and current-week count are both non-null. A
     * count that does not parse is logged and shown as 0. Example: Buy with "3", Hold with null
     * and Sell with "x" give the names Buy and Sell and the counts 3 and 0. With a null response
     * or no recommendations both lists are empty, and all six chart rows are cleared.
     */
    private void createChart(StockDiscoverCounterDetailResponse stockDiscoverCounterDetailsResponse, ViewHolder holder) {
        ArrayList<String> recommendationName = new ArrayList<String>();
        ArrayList<Integer> totalCount = new ArrayList<Integer>();

        // The size check makes an empty list go the same way as a null one, leaving both lists
        // empty.
        if (stockDiscoverCounterDetailsResponse != null && stockDiscoverCounterDetailsResponse.getAnalystEst() != null && stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations() != null && stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().size() > 0) {

            for (int k = 0; k < stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().size(); k++) {
                // Names and counts are added as a pair, so both lists always have the same length,
                // which createChartView depends on.
                if (stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().get(k).getCurrentWeek() != null && stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().get(k).getDescription() != null) {
                    recommendationName.add(stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().get(k).getDescription());
                    // The name is added before parsing, so a failed parse still needs the 0 in the
                    // catch to keep the lists aligned.
                    try {
                        totalCount.add(Integer.parseInt(stockDiscoverCounterDetailsResponse.getAnalystEst().getRecommendations().get(k).getCurrentWeek()));
                    } catch (NumberFormatException e) {
                        MSFLog.error(Log.getStackTraceString(e));
                        totalCount.add(0);
                    }

                }
            }
        }
        createChartView(recommendationName, totalCount, holder);
    }

    /**
     * Fills a fixed set of six rows. Entries past the sixth are ignored, and rows past the end of
     * the data are blanked with a zero bar.
     */
    public void createChartView(List<String> recommendationName, List<Integer> totalCount, ViewHolder holder) {

        ProgressBar pbArray[] = new ProgressBar[]{holder.pbColumn12, holder.pbColumn22, holder.pbColumn32, holder.pbColumn42, holder.pbColumn52, holder.pbColumn62};
        TextView tvArrayRemarks[] = new TextView[]{holder.tvColumn11, holder.tvColumn21, holder.tvColumn31, holder.tvColumn41, holder.tvColumn51, holder.tvColumn61};
        TextView tvArrayTotal[] = new TextView[]{holder.tvColumn13, holder.tvColumn23, holder.tvColumn33, holder.tvColumn43, holder.tvColumn53, holder.tvColumn63};

        // Iterates over the six bars and uses totalCount.size() as the data length, so
        // recommendationName must be at least as long.
        for (int aa = 0; aa < pbArray.length; aa++) {
            if (aa < totalCount.size()) {
                tvArrayRemarks[aa].setText(recommendationName.get(aa));
                progressTheBar(pbArray[aa], totalCount.get(aa));
                // The total reads as the count, the separator string, then 24. For example, a
                // count of 5 shows "5" + separator + "24" beside a bar filled 5 of 24.
                tvArrayTotal[aa].setText(String.valueOf(totalCount.get(aa)) + mContext.getString(R.string.slash_seperator) + "24");
            } else {
                // Clearing the unused rows stops a recycled view from showing a previous counter's
                // data.
                tvArrayRemarks[aa].setText("");
                progressTheBar(pbArray[aa], 0);
                tvArrayTotal[aa].setText("");
            }
        }
    }

    /**
     * Fills the consensus panel and the research panel from the target price block.
     * getTargetPrice() and every string field compared with "N/A" must be non-null, or this
     * throws. Each "N/A" is shown as "-". Prices are prefixed with the currency and a space, e.g.
     * currency X and price 1.20 show "X 1.20".
     */
    public void setupAnalystEstimates(AnalystEst analystEst, ViewHolder holder) {

        // The comparison ignores case, so "n/a" is replaced as well.
        holder.consensus_txt_recommendation_value.setText(analystEst.getTargetPrice().getReuterRecommendation().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterRecommendation());
        holder.consensus_txt_sgd_lastTradedPrice.setText(analystEst.getTargetPrice().getPriceCurrency() + " " + (analystEst.getTargetPrice().getReuterTargetPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterTargetPrice()));
        holder.phillip_txt_recommendation_value.setText(analystEst.getTargetPrice().getPhillipRecommendation().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getPhillipRecommendation());
        holder.phillip_txt_buy_traget_price.setText(analystEst.getTargetPrice().getPriceCurrency() + " " + (analystEst.getTargetPrice().getPhillipTargetPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getPhillipTargetPrice()));

        // An "N/A" change hides the icon, keeping its space, and shows a hyphen. Any other value
        // is shown with a "%" suffix. changeBackgroundColor then picks the colours from the same
        // string.
        String consensusChangePercent = analystEst.getTargetPrice().getReuterPotentialChange();

        if (consensusChangePercent.equalsIgnoreCase("N/A")) {
            holder.txt_consensus_icon.setVisibility(View.INVISIBLE);
            holder.txt_consensus_change_value.setText(PoemsMobileUtils.getString(mContext, R.string.hyphen));
        } else {
            holder.txt_consensus_icon.setVisibility(View.VISIBLE);
            holder.txt_consensus_change_value.setText(consensusChangePercent + "%");
        }
        // Called for every value, including "N/A". That value fails the numeric check and gets the
        // grey styling.
        changeBackgroundColor(consensusChangePercent, true, holder);
        String phillipChangePercent = analystEst.getTargetPrice().getPhillipPotentialChange();
        if (analystEst.getTargetPrice().getPhillipPotentialChange().equalsIgnoreCase("N/A")) {
            holder.txt_phllip_res_icon.setVisibility(View.INVISIBLE);
            holder.txt_phllip_res_change_value.setText(PoemsMobileUtils.getString(mContext, R.string.hyphen));
        } else {
            holder.txt_phllip_res_icon.setVisibility(View.VISIBLE);
            holder.txt_phllip_res_change_value.setText(phillipChangePercent + "%");
        }
        changeBackgroundColor(phillipChangePercent, false, holder);

        // This date for the research panel is read from the same getter as the consensus date
        // below, so both panels show the same date.
        String PhillipReuterLastTradedPriceDate = analystEst.getTargetPrice().getReuterLastTradedPriceDate();
        if (TextUtils.isEmpty(PhillipReuterLastTradedPriceDate)) {
            holder.txt_phllip_res_date.setText(PoemsMobileUtils.getString(mContext, R.string.hyphen));
        } else {
            holder.txt_phllip_res_date.setText("(" + PhillipReuterLastTradedPriceDate + ")");
        }

        // An empty or null date shows a hyphen; any other date is wrapped in parentheses, e.g.
        // "(value)".
        String ReuterLastTradedPriceDate = analystEst.getTargetPrice().getReuterLastTradedPriceDate();
        if (TextUtils.isEmpty(ReuterLastTradedPriceDate)) {
            holder.txt_consensus_date_value.setText(PoemsMobileUtils.getString(mContext, R.string.hyphen));
        } else {
            holder.txt_consensus_date_value.setText("(" + ReuterLastTradedPriceDate + ")");
        }

        // Both panels' last traded price fields use the same getter and the same "N/A" handling.
        holder.txt_phllip_res_lastTradedPrice_value.setText(analystEst.getTargetPrice().getPriceCurrency() + " " + (analystEst.getTargetPrice().getReuterLastTradedPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterLastTradedPrice()));
        holder.consensus_lastTradedPrice_valuetxt_txt.setText(analystEst.getTargetPrice().getPriceCurrency() + " " + (analystEst.getTargetPrice().getReuterLastTradedPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterLastTradedPrice()));
        holder.date_text.setText(analystEst.getLastUpdated());

        // The image resource follows the theme: one drawable for the dark theme, another for every
        // other theme.
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            holder.news_imageview.setBackgroundResource(R.drawable.refinitivhtm_white);
        } else {
            holder.news_imageview.setBackgroundResource(R.drawable.refinitivhtmrgb_rs);

        }
    }

    /**
     * Stock data, valuation and dividend must all be non-null, because each is dereferenced
     * without checks. The capitalisation label combines the label, the currency code and a scale
     * string, and the dividend label adds its own currency code in parentheses.
     */
    public void setupBasicInfo(BasicInfo basicInfo, ViewHolder holder) {
        holder.tv_market_capitalization_lbl.setText(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_MARKET_CAPITALIZATION) + " (" + basicInfo.getStockData().getCurrencyCode() + " '" + PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.SA_BS_MARKET_MIL) + ")");

        holder.tv_market_capitalization_value.setText(basicInfo.getStockData().getMarketCapitalization());
        holder.tv_fiftytwo_week_value.setText(basicInfo.getStockData().getWeek52Return());

        holder.tv_historical_ratio_value.setText(basicInfo.getStockValuation().getHistoricalPERatio());
        holder.tv_pe_ratio_value.setText(basicInfo.getStockValuation().getPeRatio());
        holder.tv_pbv_interim_value.setText(basicInfo.getStockValuation().getPbv());

        // The dividend currency can differ from the stock data currency, so each label reads its
        // own code.
        holder.tv_annual_dividend_lbl.setText(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_ANNUAL_DIVIDEND) + " (" + basicInfo.getStockDividend().getCurrencyCode() + ")");

        holder.tv_annual_dividend_value.setText(basicInfo.getStockDividend().getAnnualDivPerShare());
        holder.tv_dividend_yield_ttm_value.setText(basicInfo.getStockDividend().getDivYieldTTM());
        holder.tv_dividend_yield_annual_value.setText(basicInfo.getStockDividend().getDivYieldAnnual());
    }

    /**
     * Every bar shares a fixed maximum of 24. Values above it are clamped by ProgressBar to 24,
     * and values below its minimum of 0 are raised to 0.
     */
    private void progressTheBar(ProgressBar bar, int progress) {
        bar.setMax(24);
        // Resetting to 0 first means every call starts from an empty bar before the new value is
        // set.
        bar.setProgress(0);
        bar.setProgress(progress);

    }

    /**
     * Colours one panel by the sign of its percentage. The boolean picks the consensus panel when
     * true and the research panel when false. A value above 0 gets green, icon "d" and white text.
     * Exactly 0 gets light grey and primary-coloured text. A value below 0 gets red, icon "b" and
     * white text. A non-numeric string such as "N/A" gets the same grey styling as 0.
     */
    private void changeBackgroundColor(String reuterPercentage, boolean consesnsusPercentage, ViewHolder holder) {
        // Starts at 0.0 and changes only after isDouble confirms the string parses.
        Double val = 0.0;
        if (consesnsusPercentage) {
            // Parsing happens only after isDouble accepts the string, so "N/A" never reaches
            // parseDouble.
            if (PoemsUtils.isDouble(reuterPercentage)) {
                val = Double.parseDouble(reuterPercentage);

                // Example: "12.5" parses to 12.5 and takes this green branch; "-3" takes the red
                // one.
                if (val > 0) {
                    holder.consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
                    holder.txt_consensus_icon.setText("d");
                    setTextViewTypeFace(holder.txt_consensus_icon);
                    holder.tvLabelConsensusPotentialUpside.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.tvLabelCOnsensusLTP.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_consensus_change_value.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_consensus_icon.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_consensus_date_value.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.consensus_lastTradedPrice_valuetxt_txt.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                } else if (val == 0) {
                    // At 0 the icon keeps whatever text it already had, because only the colours
                    // change here.
                    holder.consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light));
                    holder.tvLabelConsensusPotentialUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.tvLabelCOnsensusLTP.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.txt_consensus_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.txt_consensus_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.txt_consensus_date_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.consensus_lastTradedPrice_valuetxt_txt.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));

                } else {
                    // Mirrors the positive branch, with the red background and the icon character
                    // "b".
                    holder.consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
                    holder.txt_consensus_icon.setText("b");
                    setTextViewTypeFace(holder.txt_consensus_icon);
                    holder.tvLabelConsensusPotentialUpside.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.tvLabelCOnsensusLTP.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_consensus_change_value.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_consensus_icon.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_consensus_date_value.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.consensus_lastTradedPrice_valuetxt_txt.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));

                }


            } else {
                // The non-numeric case resets every consensus text colour, so a recycled panel
                // does not keep white text on a grey background.
                holder.consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light));
                holder.tvLabelConsensusPotentialUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.tvLabelCOnsensusLTP.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.txt_consensus_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.txt_consensus_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.txt_consensus_date_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.consensus_lastTradedPrice_valuetxt_txt.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
            }
        } else {
            // In this panel the sign branches set only the background and icon. The text colours
            // for non-zero values are applied once in the shared block below.
            if (PoemsUtils.isDouble(reuterPercentage)) {
                val = Double.parseDouble(reuterPercentage);

                if (val > 0) {

                    // Positive research change: green background and icon "d". White text follows
                    // in the shared block.
                    holder.PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
                    holder.txt_phllip_res_icon.setText("d");
                    setTextViewTypeFace(holder.txt_phllip_res_icon);

                } else if (val == 0) {
                    // Zero research change: grey background and primary-coloured text. The shared
                    // white block is skipped because val is 0.
                    holder.PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light));
                    holder.txt_phllip_res_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.txt_phllip_res_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.txt_phllip_res_date.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.txt_phllip_res_lastTradedPrice_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.tvLabelPhilipPotenitalUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                    holder.tvLabelPhilipLastTradedPrice.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));

                } else {
                    // Negative research change: red background and icon "b".
                    holder.PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
                    holder.txt_phllip_res_icon.setText("b");
                    setTextViewTypeFace(holder.txt_phllip_res_icon);
                }
                // In this panel these white colours are applied after every non-zero numeric
                // value.
                if (val != 0) {
                    holder.txt_phllip_res_icon.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_phllip_res_change_value.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_phllip_res_date.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.txt_phllip_res_lastTradedPrice_value.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.tvLabelPhilipPotenitalUpside.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    holder.tvLabelPhilipLastTradedPrice.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                }
            } else {
                // The non-numeric case gets the same grey styling as an exact 0.
                holder.PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light));
                holder.txt_phllip_res_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.txt_phllip_res_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.txt_phllip_res_date.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.txt_phllip_res_lastTradedPrice_value.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.tvLabelPhilipPotenitalUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
                holder.tvLabelPhilipLastTradedPrice.setTextColor(PoemsMobileUtils.getPrimaryColor(mContext));
            }
        }
    }

    /**
     * Requires mContext to be a CommonActivity, which applies the icon typeface to the view.
     */
    public void setTextViewTypeFace(TextView textView) {
        ((CommonActivity) mContext).setTypefaceForIcon(textView);
    }

    /**
     * Colours the quote fields from the change string. When the helper returns black, that is
     * replaced by a grey that suits the theme: light grey in the dark theme, plain grey otherwise.
     * Other colours pass through unchanged.
     */
    public void updateTextColorForEQ(String change, ViewHolder holder) {
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(mContext, change);

        // Compares resolved colour ints, so the match works only when the helper returns exactly
        // the colorBlack resource value.
        if (color == ContextCompat.getColor(mContext, R.color.colorBlack)) {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                applyEQTextColor(holder, ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light));
            } else {
                applyEQTextColor(holder, ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray));
            }
        } else {
            // Non-black colours, such as the red or green from the helper, are applied as they
            // are. applyEQTextColor then picks the arrow icon from them.
            applyEQTextColor(holder, color);
        }
    }

    /**
     * The arrow icon follows the colour. An exact match with colorRed_dark shows "b" and an exact
     * match with colorGreen_dark shows "d", both in the icon typeface. Any other colour clears the
     * arrow text but leaves its visibility as it was.
     */
    public void applyEQTextColor(ViewHolder holder, int color) {


        holder.tvLastDone.setTextColor(color);
        holder.tvChange.setTextColor(color);
        holder.tvChangePercent.setTextColor(color);
        holder.tvArrow.setTextColor(color);

        // These are exact int comparisons against the dark red and green resources, so a colour
        // from any other resource falls through to the empty arrow.
        if (color == ContextCompat.getColor(mContext, R.color.colorRed_dark)) {
            holder.tvArrow.setText("b");
            holder.tvArrow.setVisibility(View.VISIBLE);
            ((CommonActivity) mContext).setTypefaceForIcon(holder.tvArrow);
        } else if (color == ContextCompat.getColor(mContext, R.color.colorGreen_dark)) {
            holder.tvArrow.setText("d");
            holder.tvArrow.setVisibility(View.VISIBLE);
            ((CommonActivity) mContext).setTypefaceForIcon(holder.tvArrow);
        } else {
            holder.tvArrow.setText("");
        }

    }


    /**
     * Ignores the position and returns layoutBg unchanged, so every row's flash ends on the same
     * value.
     */
    private int getBackgroundColor(int mPostion, int layoutBg) {
        int mColor = 0;
        mColor = layoutBg;
        return mColor;
    }


}

/*
 * Backs an FX rates watchlist screen. It loads the watchlist groups into a spinner adapter, then
 * loads or adds the counters of one watchlist. The counters become a table whose row 0 is a
 * header, and that table goes to the view presenter. It logs in to the streamer for each
 * product/market key and subscribes every counter's pmp topic. Streamed prices update cells
 * through a map from topic to data-row index, which sorting rebuilds. Header taps re-sort the
 * rows, and tapping a price cell starts a trade through a two-factor dialog or the conversion
 * screen.
 */
package common.features.fxinvest.rates;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.fxinvestaddwatchlist.FXInvestAddWatchlistRequest;
import com.brivibex.poems.fxinvestwatchlist.Counter;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistRequest;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistResponse;
import com.brivibex.poems.fxinvestwatchlistgroup.Data;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupRequest;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupResponse;
import com.brivibex.poems.fxinvestwatchlistgroup.Headers;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.fxinvest.FXInvestRatesRow;
import common.features.tableFixHeaders.TableFixHeaders;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import requests.fxinvest.rates.FXInvestWatchlistImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import ui.IMSFHorizontalListPopulationListener;
import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Holds the table state that the request callbacks, the cell listeners and the streaming handler
 * all share. Everything here runs through mViewPresenter, which shows progress, hosts the adapter
 * and drives streaming.
 */
public class FXInvestRatesModel extends BaseModel implements IFXInvestRatesModelPresenter {
    private IFXInvestRateViewPresenter mViewPresenter;
    private Context mContext;

    private MSFCommonHorizontalListAdapter<FXInvestRatesRow> adapter;
    /**
     * Maps a pmp topic to its 0-based data-row index, so the adapter row is the index plus one
     * because row 0 is the header. It is refilled by createHorizontalAdapter and again by
     * subscribeAllStreamingData after each sort.
     */
    private HashMap<String, Integer> mStreamPositionMapWithPmpTopic = new HashMap<>();
    /**
     * Holds 0 when the bid side was picked and 1 when the ask side was, as set by
     * validateTradeInfo. The first-row binder also overwrites it while drawing headers, so it is
     * only meaningful right after a cell tap.
     */
    private int isBidOrAskColumn = 1;
    /**
     * Holds the bid or ask string of the last tapped tradable row, which is passed on to the
     * conversion screen.
     */
    private String buyPriceOrSellPrice;
    /**
     * Holds the JSON of the tapped row's CounterList, built in validateTradeInfo and also put into
     * the trade bundle.
     */
    private String counterData;
    /**
     * Holds the currency of the last tapped cell: the base currency for the bid column and the
     * quote currency for the ask column. It stays null until the first tap.
     */
    private String mCurrency;
    /**
     * Holds the counters the table was last built from. It is set to null when a response has no
     * counters, which makes sorting a no-op.
     */
    private List<Counter> counters;
    private boolean isAscending = false;
    /**
     * Holds the sort index from 0 to 6 of the current sort. The start value of -2 matches no
     * header, so no sort arrow shows until the first header tap.
     */
    private int sortPosition = -2;
    /**
     * Holds the cells of the last tapped data row. Every cell in a row carries the full counter
     * fields, so get(0) stands for the whole row.
     */
    private List<FXInvestRatesRow> rowValueAdapter;
    private TableFixHeaders tableFixHeaders;

    public FXInvestRatesModel(IFXInvestRateViewPresenter mViewPresenter, Context mContext) {
        this.mViewPresenter = mViewPresenter;
        this.mContext = mContext;
    }

    /**
     * Returns the currency chosen by the most recent price-cell tap, or null if no cell has been
     * tapped.
     */
    @Override
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Requests the watchlist groups. On success, a non-empty list is turned into the spinner
     * adapter and any disclaimer is shown. Every callback path hides the progress indicator only
     * while the fragment is still attached, so a late reply after the screen closes does not touch
     * the view.
     */
    @Override
    public void getWatchlistItems() {
        mViewPresenter.showProgress();
        FXInvestWatchlistGroupRequest groupRequest = new FXInvestWatchlistGroupRequest();
        groupRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        groupRequest.setHeaders(headers);

        FXInvestWatchlistImpl groupImpl = new FXInvestWatchlistImpl();
        groupImpl.sendWatchlistGroupRequest(groupRequest, new ResponseCallBack<FXInvestWatchlistGroupResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestWatchlistGroupResponse response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    // An empty group list leaves the spinner and the disclaimer untouched, with
                    // only the progress indicator removed.
                    if (!response.getData().isEmpty()) {
                        handleGroupResponse(response.getData());
                        updateDisclaimers(response);
                    }
                }
            }

            // Handles replies that are not a plain success. The only work done here is hiding
            // progress, and the boolean result is handed back to ResponseCallBack unchanged.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistGroupResponse> call, Response<FXInvestWatchlistGroupResponse> rawResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }

                return false;
            }

            @Override
            protected boolean onError(Call<FXInvestWatchlistGroupResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }

                return false;
            }
        });
    }

    /**
     * Shows only the first disclaimer, and only when the response says one is needed and the list
     * is non-empty.
     */
    private void updateDisclaimers(FXInvestWatchlistGroupResponse response) {

        if (response.getData() != null && response.getNeedDisclaimer() && response.getDisclaimers() != null && !response.getDisclaimers().isEmpty()) {
            mViewPresenter.showDisclaimer(response.getDisclaimers().get(0));
        }

    }

    /**
     * Loads the counters of one watchlist. It passes a null add-request, so sendRequest takes its
     * fetch branch.
     */
    @Override
    public void sendWatchListSymbolRequest(String watchListId) {
        mViewPresenter.showProgress();
        FXInvestWatchlistRequest equityWatchlistRequest = new FXInvestWatchlistRequest();
        equityWatchlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.fxinvestwatchlist.Headers headers = new com.brivibex.poems.fxinvestwatchlist.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        equityWatchlistRequest.setHeaders(headers);
        sendRequest(null, equityWatchlistRequest, watchListId);
    }

    /**
     * Adds counters to a watchlist and rebuilds the table from the returned list.
     * counterIdsWithSemiColon is not used here. The Integer id is turned into a String for
     * sendRequest.
     */
    @Override
    public void sendAddWatchlistRequest(String counterIDs, String counterIdsWithSemiColon, Integer watchlistId) {
        mViewPresenter.showProgress();
        FXInvestAddWatchlistRequest equityWatchlistRequest = new FXInvestAddWatchlistRequest();
        equityWatchlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        equityWatchlistRequest.setCounterIDs(counterIDs);
        com.brivibex.poems.fxinvestaddwatchlist.Headers headers = new com.brivibex.poems.fxinvestaddwatchlist.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        equityWatchlistRequest.setHeaders(headers);
        sendRequest(equityWatchlistRequest, null, String.valueOf(watchlistId));

    }

    /**
     * Sends whichever of the two requests is non-null, and both share one callback. Callers always
     * pass exactly one, so exactly one call is made.
     */
    private void sendRequest(FXInvestAddWatchlistRequest equityAddWatchlistRequest,
                             FXInvestWatchlistRequest equityWatchlistRequest, String watchlistId) {
        FXInvestWatchlistImpl equityImpl = new FXInvestWatchlistImpl();
        ResponseCallBack equityWatchlistResponse = new ResponseCallBack<FXInvestWatchlistResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestWatchlistResponse response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    // A null counter list and an empty one both clear counters and show the error
                    // state. In both cases the table built earlier is not rebuilt.
                    if (response.getData().getCounters() != null) {
                        if (response.getData().getCounters().isEmpty()) {
                            mViewPresenter.showError(true);
                            counters = null;
                            return;
                        }
                        // Only the add flow shows the server message in an alert. A plain fetch
                        // rebuilds the table silently.
                        if (equityAddWatchlistRequest != null) {
                            MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE), response.getMsg());
                        }
                        createHorizontalAdapter(response.getData().getCounters());
                        mViewPresenter.showError(false);
                    } else {
                        counters = null;
                        mViewPresenter.showError(true);
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistResponse> call, Response<FXInvestWatchlistResponse> rawResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<FXInvestWatchlistResponse> call, String errorStatus) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        };

        if (equityAddWatchlistRequest != null) {
            equityImpl.sendWatchlistItemsAddRequest(equityAddWatchlistRequest, equityWatchlistResponse, String.valueOf(watchlistId));
        }

        if (equityWatchlistRequest != null) {
            equityImpl.sendWatchlistItemsRequest(equityWatchlistRequest, equityWatchlistResponse, watchlistId);
        }

    }


    /**
     * Builds the table and starts streaming for the given counters. It stores them as the current
     * list. Row 0 holds one header cell per column. Each counter then gets one data row, and every
     * cell of that row copies all of the counter's fields. Streamer logins are grouped by
     * connection key and subscriptions by topic. The adapter reaches the presenter before the
     * login and subscribe calls.
     */
    @Override
    public void createHorizontalAdapter(List<Counter> counters) {
        this.counters = counters;
        int SIZE_OF_COLUMN = FXInvestWatchlistUtil.getColumnSize();
        List<List<FXInvestRatesRow>> rowItems = new ArrayList<>();
        List<FXInvestRatesRow> equityRatesRow;
        // Clears stale topic positions, because the new row order may differ from the last build.
        mStreamPositionMapWithPmpTopic.clear();
        List<LoginStreamer> loginStreamerList = new ArrayList<>();
        HashMap<String, LoginStreamer> loginStreamerHashMap = new HashMap<>();
        ConcurrentMap<String, List<SubScriberStreamer>> concurrentMap = new ConcurrentHashMap<>();
        List<String> equitiesID = new ArrayList<>();

        // Header cells get only a value and the header flag, with no pmp topic, product or market.
        equityRatesRow = new ArrayList<>();
        for (int j = 0; j < SIZE_OF_COLUMN; j++) {
            FXInvestRatesRow equityRatesModelPojo = new FXInvestRatesRow();
            equityRatesModelPojo.setValue(FXInvestWatchlistUtil.getValueForCell(mContext, 0, j));
            equityRatesModelPojo.setHeader(true);
            equityRatesRow.add(equityRatesModelPojo);
        }
        rowItems.add(equityRatesRow);

        for (int i = 0; i < counters.size(); i++) {
            Counter equityWatchlistItem = counters.get(i);
            LoginStreamer loginStreamer = new LoginStreamer();
            equityRatesRow = new ArrayList<>();
            for (int j = 0; j < SIZE_OF_COLUMN; j++) {
                FXInvestRatesRow equityRatesModelPojo = new FXInvestRatesRow();
                equityRatesModelPojo.setHeader(false);
                // Cell text comes from the utility per row and column. The other fields are the
                // same for every cell in the row, so any cell can stand in for the whole counter.
                equityRatesModelPojo.setValue(FXInvestWatchlistUtil.getValueForCell(mContext, i, j, equityWatchlistItem));
                equityRatesModelPojo.setName(equityWatchlistItem.getName());
                equityRatesModelPojo.setCode(equityWatchlistItem.getCode());
                equityRatesModelPojo.setCounterId(equityWatchlistItem.getCounterID());

                equityRatesModelPojo.setDelayIndicator("");
                equityRatesModelPojo.setGlobalChartExchange("");
                equityRatesModelPojo.setExchange(equityWatchlistItem.getExchange());
                equityRatesModelPojo.setExchangeDisplay(equityWatchlistItem.getExchangeDisplay());
                equityRatesModelPojo.setPmpTopic(equityWatchlistItem.getPmpTopic());
                equityRatesModelPojo.setProduct(equityWatchlistItem.getProduct());
                equityRatesModelPojo.setSymbol(equityWatchlistItem.getSymbol());
                equityRatesModelPojo.setMarket(equityWatchlistItem.getMarket());
                equityRatesModelPojo.setIndex(equityWatchlistItem.getIndex());
                equityRatesModelPojo.setTime(equityWatchlistItem.getTime());
                equityRatesModelPojo.setHigh(equityWatchlistItem.getHigh());

                equityRatesModelPojo.setBaseCurrency(equityWatchlistItem.getBaseCurrency());
                equityRatesModelPojo.setQuoteCurrency(equityWatchlistItem.getQuoteCurrency());

                equityRatesModelPojo.setOpen(equityWatchlistItem.getOpen());
                equityRatesModelPojo.setAsk(equityWatchlistItem.getAsk());
                equityRatesModelPojo.setClose(equityWatchlistItem.getClose());
                equityRatesModelPojo.setTradable(equityWatchlistItem.getIsTradable());
                equityRatesModelPojo.setFeedCode(equityWatchlistItem.getFeedCode());
                equityRatesModelPojo.setBid(equityWatchlistItem.getBid());
                equityRatesModelPojo.setLow(equityWatchlistItem.getLow());
                equityRatesModelPojo.setIsTradableMessage(equityWatchlistItem.getIsTradableMessage());


                equityRatesRow.add(equityRatesModelPojo);
            }
            rowItems.add(equityRatesRow);

            loginStreamer.setDelayedStreaming(false);
            loginStreamer.setProduct(equityWatchlistItem.getProduct());
            loginStreamer.setMarket(equityWatchlistItem.getMarket());
            // Counters that share a product and market share one key, and only the first
            // LoginStreamer for a key is kept. For example, three FX counters on markets SG, SG
            // and US give two keys and two logins.
            String key = PoemsUtils.createKeyForConnection(equityWatchlistItem.getProduct(), equityWatchlistItem.getMarket(), false);
            if (!loginStreamerHashMap.containsKey(key)) {
                loginStreamerHashMap.put(key, loginStreamer);
            }
            // Counters without a pmp topic are shown in the table but never streamed. A topic that
            // appears twice keeps the last index in the map but is subscribed twice.
            if (equityWatchlistItem.getPmpTopic() != null) {
                // Stores the data index i, not the adapter row. handleStreamResponse adds one to
                // step over the header.
                mStreamPositionMapWithPmpTopic.put(equityWatchlistItem.getPmpTopic(), i);
                List<SubScriberStreamer> list = new ArrayList<>();
                if (concurrentMap.containsKey(key)) {
                    list = concurrentMap.get(key);
                }
                SubScriberStreamer eq = new SubScriberStreamer();
                eq.setPmpTopic(equityWatchlistItem.getPmpTopic());
                list.add(eq);

                concurrentMap.put(key, list);

                equitiesID.add(equityWatchlistItem.getPmpTopic());
            }
        }

        int[] bodyListViewResIds = new int[]{R.id.tvFXInvestRowValue, R.id.rootLayout, R.id.textViewSort, R.id.rootSort};
        int[] firstBoxListViewResIds = new int[]{R.id.tvFXInvestBaseCUrrency, R.id.iconBaseCurrency, R.id.iconQuoteCurrency, R.id.flagRootLayout, R.id.tvFXInvestQUoteCurrency};
        // Pairs each cell layout with an id array and a binder. Each binder reads rowViews in the
        // order of its id array, so reordering an array breaks the index-based casts in the
        // listeners.
        adapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.fxinvest_body_cell, bodyListViewResIds, bodyListener, R.layout.fxinvest_row_cell, bodyListViewResIds, firstBoxListener, R.layout.fxinvest_first_column_cell, firstBoxListViewResIds, firstColumnListener, R.layout.fxinvest_first_row_cell, bodyListViewResIds, firstRowListener, rowItems);

        // Tablets turn three-column spacing off and phones turn it on.
        if (PoemsMobileUtils.isTablet(mContext)) {
            adapter.setThreeColumnSpacing(false);
        } else {
            adapter.setThreeColumnSpacing(true);
        }
        adapter.setFirstColumnWidth(90);
        adapter.setHeight(60);

        mViewPresenter.updateAdapter(adapter);

        for (Map.Entry<String, LoginStreamer> loginStreamerEntry : loginStreamerHashMap.entrySet()) {
            loginStreamerList.add(loginStreamerEntry.getValue());
        }

        // The login always goes out, even with an empty list. The subscription goes out only when
        // at least one counter has a topic.
        mViewPresenter.loginToStreamer(loginStreamerList);
        if (!concurrentMap.isEmpty()) {
            mViewPresenter.sendStreamingSubscriptionRequest(concurrentMap, equitiesID);
        }
    }

    /**
     * Rebuilds the topic map and the subscriptions from the adapter's current row order after a
     * sort. It does not log in again, because the connection keys do not change with order.
     */
    private void subscribeAllStreamingData() {
        mStreamPositionMapWithPmpTopic.clear();

        List<List<FXInvestRatesRow>> cellObject = mViewPresenter.getHorizontalListAdapter().getCellObject();
        ConcurrentMap<String, List<SubScriberStreamer>> concurrentMap = new ConcurrentHashMap<>();
        List<String> equitiesID = new ArrayList<>();

        for (int i = 0; i < cellObject.size(); i++) {
            if (cellObject.get(i) != null) {
                // Rows whose first cell has no topic are skipped, which includes the header row
                // because its cells are built without a topic.
                if (cellObject.get(i).get(0).getPmpTopic() == null) {
                    continue;
                }
                // Row 0 of the cell data is the header, so data positions start at i - 1
                mStreamPositionMapWithPmpTopic.put(cellObject.get(i).get(0).getPmpTopic(), i - 1);
                List<SubScriberStreamer> list = new ArrayList<>();
                // Groups topics by the same product/market key that createHorizontalAdapter uses,
                // so each subscription goes to an existing login.
                String key = PoemsUtils.createKeyForConnection(cellObject.get(i).get(0).getProduct(), cellObject.get(i).get(0).getMarket(), false);

                if (concurrentMap.containsKey(key)) {
                    list = concurrentMap.get(key);
                }
                SubScriberStreamer eq = new SubScriberStreamer();
                eq.setPmpTopic(cellObject.get(i).get(0).getPmpTopic());
                list.add(eq);

                concurrentMap.put(key, list);

                equitiesID.add(cellObject.get(i).get(0).getPmpTopic());
            }
        }
        // Nothing is sent when no row has a topic.
        if (!concurrentMap.isEmpty()) {
            mViewPresenter.sendStreamingSubscriptionRequest(concurrentMap, equitiesID);
        }
    }

    @Override
    public List<FXInvestRatesRow> getRowValueAdapter() {
        return rowValueAdapter;
    }

    @Override
    public String getBuyOrSellPrice() {
        return buyPriceOrSellPrice;
    }

    /**
     * Returns 0 for bid and 1 for ask as chosen by the last trade tap. It starts at 1.
     */
    @Override
    public int getIsBidOrAskColumn() {
        return isBidOrAskColumn;
    }

    @Override
    public String getCounterData() {
        return counterData;
    }

    /**
     * Binds the price cells. Each cell is tagged with its row and column shifted by one for the
     * click listener, and a pending flash plays once.
     */
    IMSFHorizontalListPopulationListener<FXInvestRatesRow> bodyListener = new IMSFHorizontalListPopulationListener<FXInvestRatesRow>() {
        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {

        }

        @Override
        public void populateFrom(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {
            ((TextView) rowViews[0]).setText(rowValue.getValue());
            rowViews[1].setOnClickListener(listener);
            // Stores the tag as "row+1:column+1". For row 0, column 0 the tag is "1:1", so the
            // click listener reads adapter row 1, the first row after the header, and column 1,
            // the bid side.
            rowViews[1].setTag(R.id.tvFXInvestRowValue, (row + 1) + ":" + (column + 1));

            MSFLog.msg("isFlash" + rowValue.isFlashRequired());
            // Flashes red when the value fell and green when it rose, then fades back to the
            // window background colour.
            if (rowValue.isFlashRequired()) {
                PoemsMobileUtils.setStreamAnimation(rowViews[1], mContext,
                        ContextCompat.getColor(mContext, rowValue.isRedFlashRequired() ? R.color.colorRed_light : R.color.colorGreen_light),
                        PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground));
            }
            // Clears the flag after drawing, so a rebind caused by scrolling does not flash the
            // cell again.
            rowValue.setFlashRequired(false);
        }
    };

    /**
     * Binds header cells that sort when tapped. The tag keeps the raw row and column, and the sort
     * listener adds the one.
     */
    IMSFHorizontalListPopulationListener<FXInvestRatesRow> firstBoxListener = new IMSFHorizontalListPopulationListener<FXInvestRatesRow>() {
        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {

        }

        @Override
        public void populateFrom(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {

            ((TextView) rowViews[0]).setText(rowValue.getValue());
            rowViews[0].setOnClickListener(sortClickListner);
            rowViews[0].setTag(R.id.tvFXInvestRowValue, row + ":" + column);
            // Shows the direction arrow only on the header whose shifted column equals
            // sortPosition. The glyph is drawn with the icon typeface.
            if (sortPosition == column + 1) {
                if (isAscending) {
                    ((TextView) rowViews[2]).setText("=");
                } else {
                    ((TextView) rowViews[2]).setText("l");
                }
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) rowViews[2]);
                rowViews[2].setVisibility(View.VISIBLE);
            } else {
                rowViews[2].setVisibility(View.GONE);
            }


        }
    };

    /**
     * Binds the currency-pair column, showing the two currency codes each next to its flag.
     */
    IMSFHorizontalListPopulationListener<FXInvestRatesRow> firstColumnListener = new IMSFHorizontalListPopulationListener<FXInvestRatesRow>() {
        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {

        }

        @Override
        public void populateFrom(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {
            String text = rowValue.getValue();
            // The value must contain a space between the two parts, because index 1 is read
            // without a check.
            String[] splitText = text.split(" ");
            ((TextView) rowViews[0]).setText(splitText[0]);
            ((TextView) rowViews[4]).setText(splitText[1]);
            PoemsMobileUtils.setCurrencyFlags(rowValue.getBaseCurrency(), rowViews[1]);

            PoemsMobileUtils.setCurrencyFlags(rowValue.getQuoteCurrency(), rowViews[2]);

        }
    };

    /**
     * Binds the header row. It behaves like firstBoxListener, but the click target and tag are on
     * the sort root view.
     */
    IMSFHorizontalListPopulationListener<FXInvestRatesRow> firstRowListener = new IMSFHorizontalListPopulationListener<FXInvestRatesRow>() {
        @Override
        public void onRowCreate(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {

        }

        @Override
        public void populateFrom(int row, int column, View view, ViewGroup parent, FXInvestRatesRow rowValue, View[] rowViews) {
            ((TextView) rowViews[0]).setText(rowValue.getValue());
            // Runs on every header bind, so the value left here is the last column drawn.
            // validateTradeInfo sets the field again before using it.
            isBidOrAskColumn = column;
            rowViews[3].setOnClickListener(sortClickListner);
            rowViews[3].setTag(R.id.tvFXInvestRowValue, row + ":" + column);
            if (sortPosition == column + 1) {
                if (isAscending) {
                    ((TextView) rowViews[2]).setText("=");
                } else {
                    ((TextView) rowViews[2]).setText("l");
                }
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) rowViews[2]);
                rowViews[2].setVisibility(View.VISIBLE);
            } else {
                rowViews[2].setVisibility(View.GONE);
            }

        }
    };

    /**
     * Handles a header tap. The tag's column plus one is the sort index. Tapping the current
     * column flips the order, and any other column starts descending. For example, tag "0:0" gives
     * index 1, the bid: the first tap sorts descending, a second tap ascending, and a tap on
     * another header resets to descending.
     */
    View.OnClickListener sortClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] js = ((String) v.getTag(R.id.tvFXInvestRowValue)).split(":");
            Integer column = Integer.parseInt(js[1]) + 1;
            if (column == sortPosition) {
                isAscending = !isAscending;
            } else {
                isAscending = false;
            }
            sortPosition = column;
            sortByColumnSelection(column, isAscending);
        }
    };

    /**
     * Handles a price-cell tap. Column 1 trades against the base currency, column 2 against the
     * quote currency, and any other column does nothing beyond saving the tapped row.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] js = ((String) v.getTag(R.id.tvFXInvestRowValue)).split(":");
            Integer row = Integer.parseInt(js[0]);
            Integer column = Integer.parseInt(js[1]);
            MSFCommonHorizontalListAdapter<FXInvestRatesRow> adapter = mViewPresenter.getHorizontalListAdapter();
            rowValueAdapter = adapter.getRow(row);
            if (column == 1) {
                mCurrency = rowValueAdapter.get(0).getBaseCurrency();
                validateTradeInfo(row, column, mCurrency);
            } else if (column == 2) {
                mCurrency = rowValueAdapter.get(0).getQuoteCurrency();
                validateTradeInfo(row, column, mCurrency);
            }
        }
    };

    /**
     * Sorts the data rows by the given index in place, where 0 is the currency pair, 1 the bid, 2
     * the offer, 3 the high, 4 the low, 5 the open and 6 the close. Streaming is paused and
     * unsubscribed while rows move, because the topic map still holds the old positions. After the
     * adapter is told of the change, topics are re-subscribed against the new order and streaming
     * to the UI resumes.
     */
    private void sortByColumnSelection(Integer column, boolean b) {

        List<List<FXInvestRatesRow>> cellObject = mViewPresenter.getHorizontalListAdapter().getCellObject();
        // Returns before pausing anything when no counters are loaded, so progress and streaming
        // stay as they were.
        if (counters == null || counters.isEmpty()) {
            return;
        }
        mViewPresenter.showProgress();
        mViewPresenter.setmDisableStreamingToUI(true);
        mViewPresenter.unsubscribeStreaming();
        // Takes the header out so the comparators see only data rows, and puts it back at index 0
        // afterwards.
        List<FXInvestRatesRow> data = cellObject.remove(0);

        // An index outside 0 to 6 leaves the order unchanged, but streaming is still
        // re-subscribed.
        if (column == 0) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_CURRENCY_PAIR_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_CURRENCY_PAIR_DESCENDING);
            }
        } else if (column == 1) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_BID_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_BID_DESCENDING);
            }
        } else if (column == 2) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_OFFER_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_OFFER_DESCENDING);
            }
        } else if (column == 3) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_HIGH_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_HIGH_DESCENDING);
            }
        } else if (column == 4) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_LOW_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_LOW_DESCENDING);
            }
        } else if (column == 5) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_OPEN_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_OPEN_DESCENDING);
            }
        } else if (column == 6) {
            if (b) {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_CLOSE_ASCENDING);
            } else {
                Collections.sort(cellObject, FXInvestSorting.SORT_BY_CLOSE_DESCENDING);
            }
        }

        cellObject.add(0, data);
        mViewPresenter.getHorizontalListAdapter().notifyDataSetChanged();
        // Must run after the reorder, because it reads row positions from the adapter's cell list.
        subscribeAllStreamingData();
        mViewPresenter.hideProgress();
        mViewPresenter.setmDisableStreamingToUI(false);
    }

    /**
     * Starts a trade from the tapped row if it is tradable, and otherwise shows the row's message.
     * The row argument is not read.
     */
    private void validateTradeInfo(int row, int column, String currency) {
        if (rowValueAdapter.get(0).getTradable()) {
            Bundle b = new Bundle();
            b.putString("TRADE_TWOFA_COUNTERID", rowValueAdapter.get(0).getCounterId());
            b.putString("TRADE_TWOFA_PRODUCT", rowValueAdapter.get(0).getProduct());
            b.putString("TRADE_TWOFA_NAME", rowValueAdapter.get(0).getName());
            b.putString("TRADE_TWOFA_MARKET", rowValueAdapter.get(0).getMarket());
            // Column 1 sends the bid price with side 0, and column 2 sends the ask price with side
            // 1.
            if (column == 1) {
                isBidOrAskColumn = 0;
                buyPriceOrSellPrice = rowValueAdapter.get(0).getBid();
            } else if (column == 2) {
                isBidOrAskColumn = 1;
                buyPriceOrSellPrice = rowValueAdapter.get(0).getAsk();
            }
            b.putInt("TRADE_TWOFA_ISBID_ASK", isBidOrAskColumn);
            CounterList counterList = new CounterList();
            counterList.setProduct(rowValueAdapter.get(0).getProduct());
            counterList.setCode(rowValueAdapter.get(0).getCode());
            counterList.setCounterID(rowValueAdapter.get(0).getCounterId());
            counterList.setMarket(rowValueAdapter.get(0).getMarket());
            counterList.setDelayIndicator(rowValueAdapter.get(0).getDelayIndicator() != null ? rowValueAdapter.get(0).getDelayIndicator() : "");
            counterList.setExchange(rowValueAdapter.get(0).getExchange());
            counterList.setExchangeDisplay(rowValueAdapter.get(0).getExchangeDisplay());
            counterList.setGlobalChartExchange(rowValueAdapter.get(0).getGlobalChartExchange());
            counterList.setName(rowValueAdapter.get(0).getName());
            counterList.setSymbol(rowValueAdapter.get(0).getSymbol());
            counterList.setPmpTopic(rowValueAdapter.get(0).getPmpTopic());
            Gson gson = new Gson();
            // Keeps the JSON in counterData so getCounterData returns the same string the bundle
            // carries.
            counterData = gson.toJson(counterList);
            b.putString("counterObj", counterData);
            // If openTwoFaDialog returns false, the code goes straight to the conversion screen
            // with the same counter, price, side and currency.
            if (!mViewPresenter.openTwoFaDialog(b)) {
                mViewPresenter.moveToConversionFragment(rowValueAdapter.get(0).getCounterId(), rowValueAdapter.get(0).getProduct(), rowValueAdapter.get(0).getName(), rowValueAdapter.get(0).getMarket(), buyPriceOrSellPrice, isBidOrAskColumn, true, false, counterData, currency);
            }
        } else {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), rowValueAdapter.get(0).getIsTradableMessage());
        }
    }


    /**
     * Wraps the groups in a spinner adapter and hands it to the presenter.
     */
    private void handleGroupResponse(List<Data> data) {
        MSFCommonAdapter<Data> watchListGroupSpinnerAdapter = new MSFCommonAdapter<>(mContext, data);
        watchListGroupSpinnerAdapter.setLayoutTextViews(R.layout.item_watchlistgroupspinner, new int[]{R.id.spinnerTitle_txt, R.id.spinnerTitle_txt_font});
        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<Data>() {
            @Override
            public void onRowCreate(View view, int position, Data viewObject, View[] viewBinders) {

            }

            @Override
            public void populateFrom(View view, int position, Data watchlistItem, View[] viewBinders) {

                // The selected entry is drawn in orange with its marker icon visible. Other
                // entries use the secondary text colour and keep the marker INVISIBLE, so the row
                // width does not change.
                if (watchListGroupSpinnerAdapter.getmSelectedPos() == position) {

                    ((TextView) viewBinders[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                    viewBinders[1].setVisibility(View.VISIBLE);
                    ((TextView) viewBinders[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon((TextView) viewBinders[1]);
                } else {
                    ((TextView) viewBinders[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                    viewBinders[1].setVisibility(View.INVISIBLE);
                }

                ((TextView) viewBinders[0]).setText(watchlistItem.getWatchlistName());


            }
        });

        mViewPresenter.onSuccessOfGroupData(watchListGroupSpinnerAdapter);
    }


    /**
     * Applies streamed quotes to the table model. Redrawing happens separately in
     * updateStreamingResponseToUI.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> response) {
        for (StreamerParser streamingDataObject : response) {
            if (adapter != null) {
                // Topics that are not in the map, or whose index is past the adapter's row count,
                // are ignored. This covers replies that arrive after a rebuild or a sort has moved
                // the rows.
                Integer position = mStreamPositionMapWithPmpTopic.get(streamingDataObject.getPmpTopics());
                if (position == null || position >= adapter.getRowCount()) {
                    continue;
                }
                // Adds one to step over the header row.
                List<FXInvestRatesRow> modelPojoList = adapter.getRow(position + 1);
                // Starts at column 1, so the currency-pair cell is never overwritten by streaming.
                for (int i = 1; i < modelPojoList.size(); i++) {
                    FXInvestRatesRow equityRatesRow = modelPojoList.get(i);
                    String prevValueForCell = equityRatesRow.getValue();
                    String currValueForCell = FXInvestWatchlistUtil.getValueForCell(i, streamingDataObject);

                    // A column the quote does not supply keeps its old value and flash state.
                    if (currValueForCell == null)
                        continue;

                    // A positive result flags a green flash and a negative one a red flash. Zero
                    // keeps whatever flag is already set, so a flash that has not been drawn yet
                    // is not cancelled by a later unchanged tick.
                    int flag = PoemsUtils.updateValuesAccordingToPrevAndCurrent(prevValueForCell, currValueForCell);
                    if (flag > 0) {
                        equityRatesRow.setRedFlashRequired(false);
                        equityRatesRow.setFlashRequired(true);
                    } else if (flag < 0) {
                        equityRatesRow.setRedFlashRequired(true);
                        equityRatesRow.setFlashRequired(true);
                    } else {
                        equityRatesRow.setFlashRequired(equityRatesRow.isFlashRequired());
                    }

                    equityRatesRow.setValue(FXInvestWatchlistUtil.getValueForCell(i, streamingDataObject));
                }
            }
        }

        int firstVisibleRow = mViewPresenter.getFirstVisibleRow();
        int numberOfVisibleRows = mViewPresenter.getNumberOfVisibleRows();
        for (StreamerParser streamingDataObject : response) {
            if (adapter != null) {
                Integer position = mStreamPositionMapWithPmpTopic.get(streamingDataObject.getPmpTopics());
                if (position != null && position <= firstVisibleRow + numberOfVisibleRows) {
                    // we call update stream response to ui already so no need to worry.

                }
            }
        }

    }

    /**
     * Redraws the table from the values handleStreamResponse wrote.
     */
    @Override
    public void updateStreamingResponseToUI() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the current counters as JSON to the edit screen, along with the given key and the
     * presenter's watchlist id.
     */
    @Override
    public void setUpdataToEditScreen(String phillipKey) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("counterObj", gson.toJson(counters));
        bundle.putString("phillipKey", phillipKey);
        bundle.putString("WATCHLISTID", mViewPresenter.getWatchlistID());
        mViewPresenter.movoToEditScreen(bundle);
    }

    /**
     * Parses a JSON array of counters. The result is wrapped in an ArrayList because Arrays.asList
     * returns a fixed-size list that callers could not add to or remove from.
     */
    @Override
    public List<Counter> getGSONToListOfCounters(String counter) {
        Gson gson = new Gson();
        Counter[] itemCounters = gson.fromJson(counter, Counter[].class);
        return new ArrayList<>(Arrays.asList(itemCounters));
    }
}

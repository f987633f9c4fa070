/*
 * Drives the top movers screen. It sends ranking, index, unit-trust and watchlist requests, turns
 * each response into spinner, list or grid adapters, and hands them to the view presenter, which
 * it calls back for every visible change. The supported-exchange response must arrive first,
 * because it fills the parallel market and exchange lists that every later spinner position
 * indexes. Each ranking response rebuilds the streaming topic state: a topic per row index, the
 * reverse topic-to-row map, and a counter-ID-to-topic map that lets sorting and filtering reorder
 * topics along with rows before they are subscribed. Streaming ticks then find rows by topic and
 * change them in place, and grid heat-map colors are recomputed from the signs of change or change
 * percent whenever a cell is bound.
 */
package common.features.topmovers;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.stindicescomponentcounters.STIndicesComponentCountersRequest;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintRequest;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintResponse;
import com.brivibex.poems.stworldindicescounters.STWorldIndicesCountersRequest;
import com.brivibex.poems.topcounters.Market;
import com.brivibex.poems.topcounters.TopCountersRequest;
import com.brivibex.poems.topcounters.TopCountersResponse;
import com.brivibex.poems.topcountersuttopmover.TopCountersUTTopMoverRequest;
import com.brivibex.poems.topcountersuttopmover.TopCountersUTTopMoverResponse;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;
import com.brivibex.poems.topmoverforstocks.TopMoverForStocksRequest;
import com.brivibex.poems.topmoverforstocks.TopMoverForStocksResponse;
import com.brivibex.poems.topmoversutassets.TopMoversUTAssetsRequest;
import com.brivibex.poems.topmoversutassets.TopMoversUTAssetsResponse;
import com.brivibex.poems.watchlistadd.WatchlistAddRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.adapter.TopMoversHorizontalListAdapter;
import common.features.adapter.TopMoversUtHorizontalAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.topmovers.prefs.SortingTopMovers;
import common.features.topmovers.prefs.TopMoversPrefs;
import common.features.topmovers.topmoverscontextmenu.TopMoversContextMenuDialog;
import common.features.watchlist.WatchlistFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import mobile.MainMobileActivity;

import network.ResponseCallBack;

import requests.response.watchlistdata.WatchlistAddResponse;
import requests.stockdiscover.StockDiscoverReqImpl;
import requests.topmovers.TopMoversCounterResponse;
import requests.topmovers.TopMoversReqImpl;
import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import tablet.MainTabletAcivity;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Every successful network callback checks isFragmentAvailable before touching the presenter. The
 * status and error callbacks only hide progress, so a failed request leaves the rows, columns and
 * topic maps of the previous load in place.
 */
public class TopMoversModel extends BaseModel implements ITopMoversModelPresenter {

    private static final String TAG = "TopMoversModel";
    /**
     * Used both for resources and as an activity. The product spinner casts it to CommonActivity,
     * and the context-menu paths cast it to MainMobileActivity or MainTabletAcivity to get a
     * FragmentManager, so it must be one of those activities.
     */
    private Context mContext = null;
    private ITopMoversViewPresenter mTopMoversViewPresenter = null;
    /**
     * Created by the first list build and reused afterwards. Several methods treat null as "no
     * list yet" and return early. The list-mode branches of sendSortHeap, sortTopCounters,
     * updateStreamResponseToUI and stopFlash read it directly, so they expect a list to have been
     * built before they are called.
     */
    TopMoversHorizontalListAdapter mHorizontalScrollAdapter = null;
    /**
     * Unit-trust counterpart of mHorizontalScrollAdapter. It is created by setUpUTListAdapter or,
     * with no rows, by updateUTColumnMap. setUpUTGridAdapter() does nothing while it is null.
     */
    private TopMoversUtHorizontalAdapter mTopmoversUtHorizontalAdapter = null;

    /**
     * hold the config setting column values
     */
    private LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<Integer, String>();
    /**
     * Unit-trust column index to header name, keyed 0..n-1 in display order. It is filled from
     * stored preferences, from formUTHashMapInitial for the chosen period, or by
     * updateUTColumnMap, and is given to the unit-trust list adapter when that adapter is created.
     */
    private LinkedHashMap<Integer, String> mUTColumnValues = new LinkedHashMap<Integer, String>();

    /**
     * hold the market name
     */
    private ArrayList<String> mMarketList = new ArrayList<String>();

    /**
     * hold the market code name
     */
    private ArrayList<String> mExchangeList = new ArrayList<String>();

    /**
     * hold the ArrayList of top counter
     */
    private ArrayList<TopCounter> mNormalEQTopCounterArrayList = new ArrayList<TopCounter>();

    /**
     * hold the unfiltered ArrayList of UT top counter
     */
    private ArrayList<UtTopCounter> mNrmalUtTopCounterList = new ArrayList<UtTopCounter>();

    /**
     * hold list of negative color
     */
    private ArrayList<Integer> negativeColor = new ArrayList<Integer>();
    /**
     * hold list of positive color
     */
    private ArrayList<Integer> positiveColor = new ArrayList<Integer>();

    /**
     * hold the position in streaming position
     */
    private HashMap<String, Integer> mStreamPositionMapWithPmpTopic = new HashMap<String, Integer>();

    /**
     * Streaming topic for each row position, in display order: entry i is the topic of row i, and
     * mStreamPositionMapWithPmpTopic holds the reverse lookup. scrollListener reads this list by
     * index and stops at its size. Both structures must be rebuilt together whenever rows are
     * reloaded, re-sorted or filtered, or ticks land on the wrong rows.
     */
    private ArrayList<String> topicsAccordingToList = new ArrayList<String>();


    /**
     * Current view mode, true for grid. Almost every build, sort, filter and streaming path
     * branches on it. initizalizeDefaultView loads it from preferences, and setIsGrid sets it
     * directly.
     */
    private boolean isGrid = false;


    @Override
    public boolean isHintFlag() {
        return hintFlag;
    }

    public void setHintFlag(boolean hintFlag) {
        this.hintFlag = hintFlag;
    }

    /**
     * Set only by the stock discover hint response, and only when its flag is non-null; it is
     * false before that.
     */
    private boolean hintFlag ;

    /**
     * Market and exchange codes of the current selection. getTopMoversRequestParameter,
     * sendEQMarketIndicesRequest and getIndicesCountersCallBack write them before their requests
     * go out. market picks the volume and price header names in checkAndUpdateForVolLots and the
     * "H2" empty message, and both values are handed to the list adapter. While still empty they
     * match no named market, so the default branches apply.
     */
    private String market = "";
    private String exchange = "";
    /**
     * Set by the presenter through setCurrentTopMovers. scrollListener builds grid subscriptions
     * only when this equals "ST", ignoring case, so grid streaming stays off until it is set.
     */
    private String mCurrentTopMovers;

    /**
     * maps the counterID to its streaming pmp topic
     */
    private HashMap<String, String> sortingPmpTopic = new HashMap<>();


    /**
     * Only keeps the two references. No request is sent here, so the presenter decides when each
     * load starts and in what order.
     */
    public TopMoversModel(ITopMoversViewPresenter mTopMoversViewPresenter, Context mContext) {
        this.mContext = mContext;
        this.mTopMoversViewPresenter = mTopMoversViewPresenter;

    }

    /**
     * An empty exchange code matches no named branch in updateColumnsByExchange, so this loads or
     * seeds the default header array with isIdxMarket false.
     */
    @Override
    public void updateColumns() {
        updateColumnsByExchange("", false);
    }

    /**
     * Chooses the header resource array from the exchange code, asks TopMoversPrefs for the stored
     * visible columns for that exchange and index flag, and seeds defaults when none are stored.
     * formHashMapInitial repeats the same branch order. The two must pick the same array, or the
     * stored defaults would not match the headers read here.
     */
    @Override
    public void updateColumnsByExchange(String exchange_code, boolean isIdxMarket) {
        // get the column config settings
        TopMoversPrefs topMoversPrefs = new TopMoversPrefs();
        String[] headerItems;
        // "SGX" gets its own array only when the selection is not an index market. An index market
        // on that code matches none of the later tests and gets the default array.
        if (exchange_code != null && exchange_code.equalsIgnoreCase("SGX") && !isIdxMarket) {
            headerItems = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_SGX);
        } else if (exchange_code != null && exchange_code.equalsIgnoreCase("World Indices")) {
            headerItems = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_WIDX);
        } else if (exchange_code != null && "IDX".equalsIgnoreCase(exchange_code)) {
            headerItems = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_IDX);
        } else if ((exchange_code != null && "HK Pre-IPO".equals(exchange_code))
                || (exchange_code != null && "HIPO".equals(exchange_code))
                ) {
            headerItems = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_H2);
        } else {
            headerItems = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER);
        }
        LinkedHashMap<Integer, String> linkedHashMap = topMoversPrefs.getTopMoversColumnsToShow(mContext, headerItems, exchange_code, isIdxMarket);

        // A null map means no columns are stored yet. assignValue runs first so the Constants
        // header names that checkAndUpdateForVolLots compares against hold the localized strings.
        // formHashMapInitial then refills mColumnValues, and its visible/hidden map is stored for
        // the next call.
        if (linkedHashMap == null) {
            //it will be called for initial
            assignValue();
            LinkedHashMap<String, Boolean> pair = formHashMapInitial(exchange_code, isIdxMarket);
            // create the hashmap
            topMoversPrefs.storeTopMoversColumns(mContext, pair, exchange_code, isIdxMarket);
        } else {
            // update the local header column values
            mColumnValues = linkedHashMap;

        }
        // Runs on both paths, so stored columns are also renamed to the volume and price header
        // names of the current market.
        checkAndUpdateForVolLots(mColumnValues);
        // update to the adapter
        if (mHorizontalScrollAdapter != null) {
            // Columns are pushed to the adapter only when it already shows rows and the columns
            // came from storage. The first seeding does not refresh the adapter here.
            if (mHorizontalScrollAdapter.getAllRow().size() > 0 && linkedHashMap != null) {
                mHorizontalScrollAdapter.clearColumnValues();
                mHorizontalScrollAdapter.addAllColumnValues(mColumnValues);
                mHorizontalScrollAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the product spinner with "EQ" at position 0 and, for live accounts only, "UT" at
     * position 1. The row binder below relies on these fixed positions to pick each row's product
     * icon.
     */
    @Override
    public void handleGroupData(String selectedid) {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("EQ");
        //Set Spinner Adapter
        if (PoemsUtils.isLiveAccount(mContext)) {
            arrayList.add("UT");
        }

        final MSFCommonAdapter<String> topMoversCommonAdapter = new MSFCommonAdapter<String>(mContext, arrayList);
        topMoversCommonAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_watchlistgroupspinner, new int[]{com.brivibex.phillip.R.id.spinnerTitle_txt, com.brivibex.phillip.R.id.spinnerTitle_txt_font, com.brivibex.phillip.R.id.spinnerProduct_txt});
        topMoversCommonAdapter.setPopulationListener(new IMSFPopulationListener<String>() {

            @Override
            public void populateFrom(View row, int position, String item, View[] views) {
                // The selected row gets orange text and a visible marker drawn with the icon
                // typeface. Other rows use the theme's secondary text color and hide the marker
                // with INVISIBLE rather than GONE, which keeps its space so titles stay aligned.
                if (topMoversCommonAdapter.getmSelectedPos() == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
                    views[1].setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[1]));
                } else {
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                    views[1].setVisibility(View.INVISIBLE);
                }

                // The product icon view is shown on every row. Position 0 gets the "ST"/"EQ" icon
                // and position 1 the "UT" icon; any further position would keep whatever icon the
                // view already had.
                views[2].setVisibility(View.VISIBLE);
                if (position == 0) {
                    PoemsMobileUtils.setProductIcon(mContext, "ST", "EQ", (TextView) views[2]);
                } else if (position == 1) {
                    PoemsMobileUtils.setProductIcon(mContext, "UT", "UT", (TextView) views[2]);

                }

                ((TextView) views[0]).setText(item);
            }

            @Override
            public void onRowCreate(View row, int position, String item, View[] views) {

            }
        });
        mTopMoversViewPresenter.onSuccessTopMovers(topMoversCommonAdapter);

    }

    /**
     * Requests the ranking for one exchange and market. It logs the analytics event and drops
     * existing subscriptions first, so ticks for the old rows stop before the response rebuilds
     * the topic maps and subscribes the new rows.
     */
    @Override
    public void sendTopMoversRequest(String exchange, String market, int topType) {
        logAFEventTopmover(exchange);
        mTopMoversViewPresenter.unsubscribeIfany();
        mTopMoversViewPresenter.showProgress();
        TopMoverForStocksRequest topMoverForStocksRequest = new TopMoverForStocksRequest();
        topMoverForStocksRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topMoverForStocksRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        topMoverForStocksRequest.setType(String.valueOf(topType));
        // Type 6 asks for the tm_default_counterlist count and any other type for tm_default_top;
        // both counts come from string resources, not from the caller.
        if (topType == 6) {
            topMoverForStocksRequest.setTop(mContext.getResources().getString(com.brivibex.phillip.R.string.tm_default_counterlist));
        } else {
            topMoverForStocksRequest.setTop(mContext.getResources().getString(com.brivibex.phillip.R.string.tm_default_top));
        }

        topMoverForStocksRequest.setExchange(exchange);
        topMoverForStocksRequest.setMarket(market);

        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendgetTopMoversStockRequest(topMoverForStocksRequest, new ResponseCallBack<TopMoverForStocksResponse>(mContext) {
            // Runs only while the fragment is attached. The saved filter source, both topic
            // structures and the counter-ID map are cleared before being rebuilt from this
            // response, so entries from the previous market can never point at new rows.
            @Override
            protected void onResponse(TopMoverForStocksResponse response) {
                MSFLog.msg(TAG, "TopMoverForStocksResponse-PMP: " + response.toString());
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    mNormalEQTopCounterArrayList.clear();
                    mStreamPositionMapWithPmpTopic.clear();
                    topicsAccordingToList.clear();
                    sortingPmpTopic.clear();
                    if (response.getPmpTopic() != null) {
                        String pmpTopic = response.getPmpTopic();
                        // The response gives every topic in one comma-separated string, and piece
                        // i belongs to row i. For "A,B,C" the map becomes A→0, B→1, C→2 and the
                        // list [A, B, C].
                        String[] subpmpTopic = pmpTopic.split(",");
                        for (int topicLength = 0; topicLength < subpmpTopic.length; topicLength++) {
                            mStreamPositionMapWithPmpTopic.put(subpmpTopic[topicLength], topicLength);
                            topicsAccordingToList.add(subpmpTopic[topicLength]);
                            // Counter IDs are paired with topics only when the piece count equals
                            // the row count, since pairing by index has no meaning otherwise. When
                            // the counts differ, sortingPmpTopic stays empty for this response.
                            if (response.getTopCounters().size()==subpmpTopic.length){
                                sortingPmpTopic.put(response.getTopCounters().get(topicLength).getCounterID(),subpmpTopic[topicLength]);
                            }
                        }
                    }
                    // Collects one LoginStreamer per distinct product, market and delay key. Ten
                    // rows of one product and market that share a delay state give a single login,
                    // and one delayed row among them adds a second.
                    HashMap<String, String> loginSet = new HashMap<String, String>();
                    List<LoginStreamer> loginStreamers = new ArrayList<LoginStreamer>();
                    for (TopCounter TopCounter : response.getTopCounters()) {
                        String product = TopCounter.getProduct();
                        String mMarket = TopCounter.getMarket();
                        Boolean isDelayed = PoemsMobileUtils.isDelayed(TopCounter.getDelayIndiciator());
                        LoginStreamer loginStreamer;

                        String key = PoemsUtils.createKeyForConnection(product, mMarket, isDelayed);
                        if (!loginSet.containsKey(key)) {
                            loginStreamer = new LoginStreamer();
                            loginStreamer.setProduct(product);
                            loginStreamer.setMarket(mMarket);
                            loginStreamer.setDelayedStreaming(isDelayed);
                            loginStreamers.add(loginStreamer);
                            loginSet.put(key, "");
                        }
                    }

                    MSFLog.msg(TAG, "Login: Request from" + loginSet.toString());
                    // A response with no rows sends no login request.
                    if (!loginStreamers.isEmpty()) {
                        mTopMoversViewPresenter.loginToStreamer(loginStreamers);
                    }
                    // Kept so setUpGridAdapter() can rebuild the grid from the last response when
                    // a switch to grid finds no grid rows.
                    topMoverForStocksResponse = response;
                    handleTopMoversResponse(response);
                }
            }

            // The status and error callbacks only hide the progress indicator and return false.
            // Rows and topic maps from the previous load stay as they were.
            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopMoverForStocksResponse> call, Response<TopMoverForStocksResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopMoverForStocksResponse> call, String msg) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;

            }
        });
    }

    /**
     * Last stock or index-counter response, written by sendTopMoversRequest and by the indices
     * callback, and read by setUpGridAdapter() as its fallback source.
     */
    TopMoverForStocksResponse topMoverForStocksResponse = null;

    /**
     * Handle the response and show details in respective UI (Grid & List)
     */

    private void handleTopMoversResponse(TopMoverForStocksResponse response) {
        // An empty but non-null counter list with an existing list adapter clears both the list
        // rows and the presenter's grid rows and shows the empty message, whatever the view mode.
        // Market "H2" gets a fixed localized message; any other market shows the server's message.
        if(response.getTopCounters() != null && response.getTopCounters().isEmpty() && mHorizontalScrollAdapter!= null){
            mHorizontalScrollAdapter.clearRow();
            mHorizontalScrollAdapter.notifyDataSetChanged();
            mTopMoversViewPresenter.getGridRows().clear();
            mTopMoversViewPresenter.updateEmptyView("H2".equalsIgnoreCase(market) ? mContext.getString(R.string.TOP_MOVER_NO_COUNTER_HKGRAY):response.getMsg(), "");
            return;
        }
        // Otherwise the rows go to the adapter of the current view mode, and that view is shown.
        if (!isGrid) {
            setUpTopMoversStatuslistAdapter(response.getTopCounters(), response.getMsg());
            mTopMoversViewPresenter.showList();
        } else {
            setUpGridAdapter(response);
            mTopMoversViewPresenter.showGrid();
        }
    }

    /***************************** LIST VIEW ADAPTER **************************************/

    /**
     * To set up Top Movers list view as a status of response
     */
    private void setUpTopMoversStatuslistAdapter(List<TopCounter> topCounters, String responseMessage) {

        // Reached from list mode. An empty list clears any existing rows and shows the message,
        // which for market "H2" is the fixed localized one rather than the server's.
        if (topCounters.isEmpty()) {
            if (mHorizontalScrollAdapter != null) {
                mHorizontalScrollAdapter.clearRow();
            }
            mTopMoversViewPresenter.updateEmptyView("H2".equalsIgnoreCase(market) ? mContext.getString(R.string.TOP_MOVER_NO_COUNTER_HKGRAY):responseMessage, "");
        } else {
            mTopMoversViewPresenter.removeEmptyView();
            setUpListAdapter(topCounters);
        }
    }


    /**
     * To set the volume and price column names for the selected market
     *
     * @param mColumnValues
     */
    private void checkAndUpdateForVolLots(LinkedHashMap<Integer, String> mColumnValues) {
        // Renames the volume, buy/sell volume and IPO/previous-close headers in place. The same
        // column reads as lots for market "ID", as the plain volume names with IPO for "H2", and
        // as the *VOLK names with previous close for any other market. Each branch accepts the
        // names the other branches write, so the map can move between markets repeatedly.
        // Switching from "ID" to "H2", a WATCHLIST_HEADER_BVOLLOTS column becomes
        // WATCHLIST_GRID_BVOL.
        if ("ID".equalsIgnoreCase(market)) {
            // Keys are read as 0..size-1. The map must keep contiguous integer keys, because a gap
            // makes get(i) return null and that column then matches no test.
            for (int i = 0; i < mColumnValues.size(); i++) {
                String columnValue = mColumnValues.get(i);
                if (Constants.TOPMOVER_HEADER_BVOLK.equalsIgnoreCase(columnValue) ||
                        Constants.TOPMOVER_HEADER_BVOL.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_GRID_BVOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLLOTS));
                } else if (Constants.TOPMOVER_HEADER_SVOLK.equalsIgnoreCase(columnValue) ||
                        Constants.TOPMOVER_HEADER_SVOL.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_GRID_SVOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLLOTS));
                } else if (Constants.TOPMOVER_HEADER_VOLK.equalsIgnoreCase(columnValue) ||
                        Constants.TOPMOVER_HEADER_VOL.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.QT_VOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLLOTS));
                } else if (Constants.TOPMOVER_HEADER_IPO.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE).equals(columnValue) ||
                        Constants.TOPMOVER_HEADER_IPO.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_IPO).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE));
                }
            }
        } else if ("H2".equalsIgnoreCase(market)) {
            for (int i = 0; i < mColumnValues.size(); i++) {
                String columnValue = mColumnValues.get(i);
                if (Constants.TOPMOVER_HEADER_BVOLK.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLLOTS).equals(columnValue) ||
                        Constants.TOPMOVER_HEADER_BVOL.equals(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_GRID_BVOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_GRID_BVOL));
                } else if (Constants.TOPMOVER_HEADER_SVOLK.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLLOTS).equals(columnValue) ||
                        Constants.TOPMOVER_HEADER_SVOL.equals(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_GRID_SVOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_GRID_SVOL));
                } else if (Constants.TOPMOVER_HEADER_VOLK.equalsIgnoreCase(columnValue)||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLLOTS).equalsIgnoreCase(columnValue)  ||
                        Constants.TOPMOVER_HEADER_VOL.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.QT_VOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.QT_VOL));
                } else if (Constants.TOPMOVER_HEADER_IPO.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE).equals(columnValue) ||
                        Constants.WATCHLIST_HEADER_PREV_CLOSE.equals(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_IPO).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_IPO));

                }
            }
        } else {
            for (int i = 0; i < mColumnValues.size(); i++) {
                String columnValue = mColumnValues.get(i);
                if (Constants.TOPMOVER_HEADER_BVOLK.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLLOTS).equals(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_GRID_BVOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLK));
                } else if (Constants.TOPMOVER_HEADER_SVOLK.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLLOTS).equals(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_GRID_SVOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLK));
                } else if (Constants.TOPMOVER_HEADER_VOLK.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLLOTS).equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.QT_VOL).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLK));
                } else if (Constants.TOPMOVER_HEADER_IPO.equalsIgnoreCase(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE).equals(columnValue) ||
                        mContext.getResources().getString(R.string.WATCHLIST_HEADER_IPO).equals(columnValue)) {
                    mColumnValues.put(i, mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE));

                }
            }
        }
    }


    /**
     * To set up List Adapter
     *
     * @param topCounters
     */
    private void setUpListAdapter(List<TopCounter> topCounters) {
        // To show any column value changes in Adapter
        checkAndUpdateForVolLots(mColumnValues);
        // The first call creates the adapter with the current rows, columns, market and exchange.
        // Later calls reuse it, replacing its rows and updating market and exchange. Either way
        // the adapter is handed to the presenter so the view can attach or refresh it.
        if (mHorizontalScrollAdapter == null) {
            mHorizontalScrollAdapter = new TopMoversHorizontalListAdapter(mContext, topCounters, mColumnValues, mTopMoversViewPresenter,market,exchange);
            mTopMoversViewPresenter.updateTopMoversStockListst(mHorizontalScrollAdapter);
        } else {
            mHorizontalScrollAdapter.clearRow();
            mHorizontalScrollAdapter.setSelectedMarket(market);
            mHorizontalScrollAdapter.setSelectedExchange(exchange);
            mHorizontalScrollAdapter.addAllRow(topCounters);
            mTopMoversViewPresenter.updateTopMoversStockListst(mHorizontalScrollAdapter);
        }
    }

    /**
     * In list mode it subscribes every row from position 0, capped in scrollListener by the topic
     * list size. In grid mode the presenter sends the subscription. A missing or empty list
     * adapter sends nothing.
     */
    @Override
    public void subscribeInitialStreaming() {
        if (!isGrid) {
            if (mHorizontalScrollAdapter == null || mHorizontalScrollAdapter.getRowCount() == 0) {
                return;
            }
            int onScrollChanged = 0;
            int height = mHorizontalScrollAdapter.getRowCount();
            scrollListener(onScrollChanged, height);
        } else {
            mTopMoversViewPresenter.sendInitialGridStreamingRequest();
        }
    }


    /**
     * Builds the default column set for the exchange. Headers at positions 0..13 are marked
     * visible and written to mColumnValues under keys 0..13; later ones are stored as hidden. A
     * 17-item array gives 14 true and 3 false entries. The LinkedHashMap keeps the resource order
     * that TopMoversPrefs stores.
     */
    private LinkedHashMap<String, Boolean> formHashMapInitial(String exchange_code, boolean isIdxMarket) {
        String[] header;
        LinkedHashMap<String, Boolean> mDefaultHeader = new LinkedHashMap<>();
        if (exchange_code != null && exchange_code.equalsIgnoreCase("SGX") && !isIdxMarket) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_SGX);
        } else if (exchange_code != null && exchange_code.equalsIgnoreCase("World Indices")) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_WIDX);
        } else if (exchange_code != null && "IDX".equals(exchange_code)) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_IDX);
        } else if ((exchange_code != null && "HK Pre-IPO".equals(exchange_code))
                || (exchange_code != null && "HIPO".equals(exchange_code))
                ) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER_H2);
        } else {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_EQHEADER);
        }
        int i = 0;
        List<String> list = new ArrayList<>(Arrays.asList(header));
        mColumnValues.clear();
        for (int pos = 0; pos < list.size(); pos++) {
            if (pos < 14) {
                mDefaultHeader.put(list.get(pos), true);
                mColumnValues.put(i, list.get(pos));
                i++;
            } else {
                mDefaultHeader.put(list.get(pos), false);
            }
        }
        return mDefaultHeader;
    }


    /**
     * Position 1, 2 or 3 selects the unit-trust header array, and callers must pass one of those.
     * The first fourteen headers are visible, as in formHashMapInitial, and they replace the
     * contents of mUTColumnValues.
     */
    private LinkedHashMap<String, Boolean> formUTHashMapInitial(int position) {
        String[] header = null;
        LinkedHashMap<String, Boolean> mDefaultHeader = new LinkedHashMap<>();
        int i = 0;
        if (position == 1) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_UTHEADER);
        } else if (position == 2) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_ONEWEEKUTHEADER);
        } else if (position == 3) {
            header = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_ONEMONTHUTHEADER);
        }

        List<String> list = new ArrayList<>(Arrays.asList(header));
        mUTColumnValues.clear();
        for (int j = 0; j < list.size(); j++) {
            if (j < 14) {
                mDefaultHeader.put(list.get(j), true);
                mUTColumnValues.put(i, list.get(j));
                i++;
            } else {
                mDefaultHeader.put(list.get(j), false);
            }
        }
        return mDefaultHeader;
    }


    /**
     * request to supported exchanges
     */
    @Override
    public void getStocksSupportedExchangeRequest(int topType) {
        // Fetches the supported markets. updateSuportExchangeResponse fills mMarketList and
        // mExchangeList, which getTopMoversRequestParameter, the indices requests, scrollListener
        // and the counter-ID lookups index by spinner position. This must complete before any of
        // them runs.
        mTopMoversViewPresenter.showProgress();
        TopCountersRequest topCountersRequest = new TopCountersRequest();
        topCountersRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topCountersRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendStocksSupportedExchangeRequest(topCountersRequest, new ResponseCallBack<TopCountersResponse>(mContext) {
            @Override
            protected void onResponse(TopCountersResponse response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    updateSuportExchangeResponse(response);//Update Supported Exchange
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopCountersResponse> call, Response<TopCountersResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopCountersResponse> call, String msg) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }


    /**
     * dynamically show the supported exchanges in Spinner
     */
    private void updateSuportExchangeResponse(TopCountersResponse response) {
        // Fills three lists in step from the same index: market code, exchange code and display
        // name. A spinner position over the display names therefore indexes mMarketList and
        // mExchangeList directly. The response must contain at least one market, because the
        // fallback below reads the first exchange code.
        mMarketList.clear();
        mExchangeList.clear();

        List<Market> marketNameList = response.getMarkets();
        ArrayList<String> selectedMarket = new ArrayList<>();
        //add it to local variable to use until request is cleared
        for (int i = 0; i < marketNameList.size(); i++) {
            mMarketList.add(marketNameList.get(i).getMarket());
            mExchangeList.add(marketNameList.get(i).getExchange());
            selectedMarket.add(marketNameList.get(i).getExchangeDisplay());

        }
        SpinnerAdapter<String> marketSpinnerAdapter = new SpinnerAdapter<String>(mContext, mMarketList);
        marketSpinnerAdapter.setPopulationListener(null, null);

        SpinnerAdapter<String> exchangeSpinnerAdapter = new SpinnerAdapter<String>(mContext, selectedMarket);
        exchangeSpinnerAdapter.setPopulationListener(null, null);
        mTopMoversViewPresenter.setUpExchangeSpinnerAdapter(exchangeSpinnerAdapter, selectedMarket);
        //get the last value of market from app cache
        String appCache = (String) AppCache.getInstance(mContext).get(Constants.TOPMOVERS_LASTVIEWEDITEM);
        if (appCache != null) {
            String[] viewedItemArray = appCache.split(",");
            if (viewedItemArray[1] != null && !viewedItemArray[1].isEmpty()) {
                setUpMarketInfoAdapter(viewedItemArray[1]);
            } else {
                setUpMarketInfoAdapter(mExchangeList.get(0));
            }
        } else {
            setUpMarketInfoAdapter(mExchangeList.get(0));
        }
    }

    /**
     * Picks the market-info options. The demo or live set is chosen by account type, then replaced
     * for "SGX" on live accounts, for "World Indices" or the not-available string, and for "HK
     * Pre-IPO" on live accounts. The preselected position comes from the second field of the
     * cached last-viewed item.
     */
    @Override
    public void setUpMarketInfoAdapter(String market) {

        int selectedItemPos = 0;
        String appCache = (String) AppCache.getInstance(mContext).get(Constants.TOPMOVERS_LASTVIEWEDITEM);
        String[] viewedItemArray = null;
        if (appCache != null && !appCache.isEmpty()) {
            viewedItemArray = appCache.split(",");
        }


        String[] marketInfo = null;
        if (!PoemsUtils.isLiveAccount(mContext)) {
            marketInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TOPMOVERSMARKETINFO_Demo);
        } else {
            marketInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TOPMOVERSMARKETINFO);
        }
        if ("SGX".equalsIgnoreCase(market) && PoemsUtils.isLiveAccount(mContext)) {
            marketInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TOPMOVERSMARKETINFO_SG);
        } else if ("World Indices".equalsIgnoreCase(market) || mContext.getResources().getString(R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(market)) {
            marketInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TOPMOVERSMARKETINFO_WIDX);
        } else if ("HK Pre-IPO".equalsIgnoreCase(market) && PoemsUtils.isLiveAccount(mContext)){
            marketInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TOPMOVERSMARKETINFO_COUNTERLIST);
        }
        List<String> list;
        list = new ArrayList<String>(Arrays.asList(marketInfo));
        // "SSE-A" drops the last option. It uses the cached item only if that item is still in the
        // shortened list, and otherwise falls back to position 0.
        if ("SSE-A".equalsIgnoreCase(market)) {
            list.remove(list.size() - 1);
            if (viewedItemArray != null && viewedItemArray.length > 1 && list.contains(viewedItemArray[1])) {
                selectedItemPos = list.indexOf(viewedItemArray[1]);
            } else {
                selectedItemPos = 0;
            }
        } else if (!"World Indices".equalsIgnoreCase(market)) {
            if (viewedItemArray != null && viewedItemArray.length > 1) {
                selectedItemPos = list.indexOf(viewedItemArray[1]);
            } else {
                selectedItemPos = 0;
            }
        }

        SpinnerAdapter<String> marketInfoSpinnerAdapter = new SpinnerAdapter<String>(mContext, list);
        marketInfoSpinnerAdapter.setPopulationListener(null, null);
        mTopMoversViewPresenter.setUpMarketSpinnerAdapter(marketInfoSpinnerAdapter, selectedItemPos);
    }


    /**
     * Sorts a copy of the counters by change percent, descending. In grid mode it rebuilds the
     * topic order to match, then builds the grid from the colored rows. An empty or null list
     * clears the grid rows and shows the empty message.
     */
    public void setUpGridAdapter(final TopMoverForStocksResponse response) {
        if (response.getTopCounters() != null && !response.getTopCounters().isEmpty()) {
            mTopMoversViewPresenter.removeEmptyView();
            ArrayList<TopCounter> topCounterArrayList = sortAccoringToColumnSelection(2, (ArrayList<TopCounter>) response.getTopCounters());
            if(isGrid){
                storeSortingData(topCounterArrayList);
            }
            setUpGridAdapter(getTopMoversList(topCounterArrayList));
            mTopMoversViewPresenter.showList();
        } else {
            mTopMoversViewPresenter.getGridRows().clear();
            mTopMoversViewPresenter.updateEmptyView(market.equalsIgnoreCase("H2") ? mContext.getString(R.string.TOP_MOVER_NO_COUNTER_HKGRAY) : response.getMsg(), "");
        }
    }

    /**
     * Stores a heat-map color string on each counter from the sign of its change or change
     * percent. readValues first counts signs and refills the two palettes. The k-th positive row
     * in list order takes positiveColor[k] and the j-th negative row negativeColor[j], clamped to
     * the last entry when the count runs past the palette. Rows whose value is "-" or carries no
     * sign, and signed rows met while their palette is empty, get light gray. Three "+" rows with
     * a three-entry palette take entries 0, 1 and 2 in order.
     */
    private List<TopCounter> getTopMoversList(List<TopCounter> topCountersList) {
        // Only an empty input is replaced: by the list adapter's rows unless the heat map is
        // selected, otherwise by the presenter's grid rows.
        if (topCountersList.size() == 0)
            if (mHorizontalScrollAdapter != null && !mTopMoversViewPresenter.isHeatMapSelected()) {
                topCountersList = mHorizontalScrollAdapter.getAllRow();
            } else if (topCountersList.size() == 0 && mTopMoversViewPresenter.isHeatMapSelected()) {
                topCountersList = mTopMoversViewPresenter.getGridRows();
            }
        readValues(topCountersList); // used to check the red or green and update visibility and handle color logic

        int j = 0;
        int k = 0;
        int neutral = ContextCompat.getColor(mContext, R.color.colorGray_light);
        for (int i = 0; i < topCountersList.size(); i++) {
            final TopCounter topCountersData = topCountersList.get(i);


            // The heat spinner choice decides which field is read. Until applyColorBasedOn is
            // called the choice is null, which never equals TM_BYCHANGEPERCENT, so the change
            // field is used.
            if (mContext.getResources().getString(R.string.TM_BYCHANGEPERCENT).equalsIgnoreCase(getIsChangeOrChangePercentage())) {
                //after positive logic --- negative check for  '-' also
                if (topCountersData.getChangePercent().contains("+") && positiveColor.size() > 0) {
                    if (k >= positiveColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(positiveColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(k)));
                    }
                    k++;
                } else if (topCountersData.getChangePercent().contains("-") && !"-".equalsIgnoreCase(topCountersData.getChangePercent()) && negativeColor.size() > 0) {
                    if (j >= negativeColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(negativeColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(j)));
                    }
                    j++;

                } else {
                    topCountersData.setHeatMap(String.valueOf(neutral));
                }
            } else {
                //after positive logic --- negative check for  '-' also
                if (topCountersData.getChange().contains("+") && positiveColor.size() > 0) {
                    if (k >= positiveColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(positiveColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(k)));
                    }
                    k++;
                } else if (topCountersData.getChange().contains("-") && !"-".equalsIgnoreCase(topCountersData.getChange()) && negativeColor.size() > 0) {
                    if (j >= negativeColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(negativeColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(j)));
                    }
                    j++;

                } else {
                    topCountersData.setHeatMap(String.valueOf(neutral));
                }
            }
        }
        return topCountersList;
    }

    /**
     * Unit-trust version of getTopMoversList. An empty input is replaced by the unit-trust
     * adapter's rows, sorted by change when the presenter's sort choice is TM_BYCHANGE and by
     * change percent otherwise. The sorted copy holds the same counter objects as the list it came
     * from, so colors set here appear on those rows.
     */
    private void getUTTopMoversList(List<UtTopCounter> utTopCountersList) {
        if (utTopCountersList.size() == 0) {
            mTopmoversUtHorizontalAdapter.getAllRow();
            if (mContext.getResources().getString(R.string.TM_BYCHANGE).equalsIgnoreCase(mTopMoversViewPresenter.currentSortingBasedOn())){
                utTopCountersList = sortAccoringToUTColumnSelection(1, (ArrayList<UtTopCounter>) mTopmoversUtHorizontalAdapter.getAllRow());
            } else {
                utTopCountersList = sortAccoringToUTColumnSelection(2, (ArrayList<UtTopCounter>) mTopmoversUtHorizontalAdapter.getAllRow());
            }
        }
        readUtValues(utTopCountersList); // used to check the red or green and update visibility and handle color logic

        int j = 0;
        int k = 0;
        int neutral = ContextCompat.getColor(mContext, R.color.colorGray_light);
        for (int i = 0; i < utTopCountersList.size(); i++) {
            final UtTopCounter topCountersData = utTopCountersList.get(i);


            if (mContext.getResources().getString(R.string.TM_BYCHANGEPERCENT).equalsIgnoreCase(getIsChangeOrChangePercentage())) {
                if (topCountersData.getChangePercent().contains("+")) {
                    if (k >= positiveColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(positiveColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(k)));
                    }
                    k++;
                } else if (topCountersData.getChangePercent().contains("-") && !"-".equalsIgnoreCase(topCountersData.getChangePercent())) {
                    if (j >= negativeColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(negativeColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(j)));
                    }
                    j++;

                } else {
                    topCountersData.setHeatMap(String.valueOf(neutral));

                }
            } else {
                if (topCountersData.getChange().contains("+")) {
                    if (k >= positiveColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(positiveColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(positiveColor.get(k)));
                    }
                    k++;
                } else if (topCountersData.getChange().contains("-") && !"-".equalsIgnoreCase(topCountersData.getChange())) {
                    if (j >= negativeColor.size()) {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(negativeColor.size() - 1)));
                    } else {
                        topCountersData.setHeatMap(String.valueOf(negativeColor.get(j)));
                    }
                    j++;

                } else {
                    topCountersData.setHeatMap(String.valueOf(neutral));

                }
            }

        }
    }


    /**
     * To check the red or green and update visibility and handle color logic
     */
    private void readUtValues(List<UtTopCounter> topCountersList) {
        // Counts signs for the palettes. A value is negative when it contains "-" and is not
        // exactly "-", positive when it contains "+", and neutral otherwise, so a bare "-" counts
        // as neutral. It then regenerates both palettes, with deepDarkColorGenerator for the dark
        // theme and generateColors for any other theme. Any exception is logged and swallowed.
        try {
            // clear the negative and positive
            negativeColor.clear();
            positiveColor.clear();
            negative = 0;
            nutral = 0;
            positive = 0;
            int i;
            for (i = 0; i < topCountersList.size(); i++) {
                UtTopCounter topCounter = topCountersList.get(i);

                if (mContext.getResources().getString(R.string.TM_BYCHANGEPERCENT).equalsIgnoreCase(getIsChangeOrChangePercentage())) {
                    if (topCounter.getChangePercent().contains("-") && !"-".equalsIgnoreCase(topCounter.getChangePercent())) {
                        negative++;
                    } else if (topCounter.getChangePercent().contains("+")) {
                        positive++;
                    } else {
                        nutral++;
                    }
                } else {
                    if (topCounter.getChange().contains("-") && !"-".equalsIgnoreCase(topCounter.getChange())) {
                        negative++;
                    } else if (topCounter.getChange().contains("+")) {
                        positive++;
                    } else {
                        nutral++;
                    }

                }

            }
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                deepDarkColorGenerator();
            } else {
                generateColors();
            }

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }


    /**
     * Builds a dark-style gradient. Negatives step green and blue down from 120 and 113 by equal
     * integer shares while red drops by 2 per step, and the list is then reversed. Positives use
     * green 220 minus an equal share per step. For 4 negatives the steps are 30 and 28, giving
     * (253,90,85) to (247,0,1), reversed so that (247,0,1) comes first. For 3 positives the greens
     * are 170, 120 and 70.
     */
    private void generateDarkColors() {
        if (negative > 0) {
            int firstSetG = 120 / negative;
            int firstSetB = 113 / negative;
            for (int j = 1; j <= negative; j++) {
                int mRFactor = 255;
                int mGFactor = firstSetG * j;
                int mBFactor = firstSetB * j;
                if (mGFactor < 0) {
                    mGFactor = 120;
                    mBFactor = 113;
                }
                negativeColor.add(Color.rgb(mRFactor - (2 * j), 120 - mGFactor, 113 - mBFactor));
            }

        }
        Collections.reverse(negativeColor);
        if (positive > 0) {
            int mGFactor = 150 / positive;
            for (int j = 1; j <= positive; j++) {
                positiveColor.add(Color.rgb(0, 220 - (mGFactor * j), j));
            }
        }

    }

    /**
     * Dark-theme gradient. Negatives are pure reds of 255 minus step·j. The step is 250/n above 25
     * counters, 100/n for up to 3, and 230/n otherwise, and the list is reversed so the lowest red
     * comes first. For 4 negatives the step is 57, giving reds 198, 141, 84, 27, stored as 27, 84,
     * 141, 198. Positives are greens of 170 minus (150/n)·j, kept in order; for 3 positives they
     * are 120, 70, 20.
     */
    private void deepDarkColorGenerator() {

        if (negative > 0) {
            int mRFactor = negative > 25 ? 250 / negative : 230 / negative;
            if (negative <= 3) {
                mRFactor = 100 / negative;
            }
            for (int j = 1; j < negative + 1; j++) {
                negativeColor.add(Color.rgb(255 - (mRFactor * j), 0, 0));
            }

        }
        Collections.reverse(negativeColor);
        if (positive > 0) {
            int mGFactor = 150 / positive;
            for (int j = 1; j <= positive; j++) {
                positiveColor.add(Color.rgb(0, 170 - (mGFactor * j), 0));
            }
        }
    }

    /**
     * counts of negative, neutral and positive counters used for the heat map colours
     */

    int negative = 0;
    int nutral = 0;
    int positive = 0;

    /**
     * Light-theme gradient. Negatives run from (255,200,200) toward pure red, stepping green and
     * blue by 200/n from j = 0. Positives step red, green and blue down by 210/n, 97/n and 225/n
     * and are reversed so the strongest green comes first. For 4 negatives the green/blue values
     * are 200, 150, 100, 50, 0. For 3 positives the steps are 70, 32 and 75, giving (140,223,150),
     * (70,191,75), (0,159,0), stored in reverse.
     */
    private void generateColors() {
        if (negative > 0) {
            int mGFactor = 200 / negative;
            for (int j = 0; j <= negative; j++) {
                negativeColor.add(Color.rgb(255, 200 - (mGFactor * j), 200 - (mGFactor * j)));
            }
        }
        if (positive > 0) {
            int mRFactor = 210 / positive;
            int mGFactor = 97 / positive;
            int mBFactor = 225 / positive;
            for (int j = 1; j <= positive; j++) {
                positiveColor.add(Color.rgb(210 - (mRFactor * j), 255 - (mGFactor * j), 225 - (mBFactor * j)));
            }
            Collections.reverse(positiveColor);
        }

    }

    /**
     * To set up Grid view
     *
     * @param topCountersList
     */
    private void setUpGridAdapter(final List<TopCounter> topCountersList) {
        // Binds each grid cell. It shows the name, prefixed with "*" unless the delay indicator is
        // the empty string (a null indicator also gets the star), then last done, change with
        // percent, and the heat-map background. The position goes into the cell's tag, which the
        // click and long-click listeners use to index the presenter's grid rows.
        MSFCommonAdapter<TopCounter> gridCommonAdapter = new MSFCommonAdapter<TopCounter>(mContext, topCountersList);
        gridCommonAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_topmovers_grid, new int[]{com.brivibex.phillip.R.id.tv_TM_Name, com.brivibex.phillip.R.id.tv_TM_LastDone, com.brivibex.phillip.R.id.tv_TM_change, com.brivibex.phillip.R.id.parent_topmoveres});
        gridCommonAdapter.setPopulationListener(new IMSFPopulationListener<TopCounter>() {
            @Override
            public void populateFrom(View row, int position, TopCounter item, View[] views) {
                if ("".equalsIgnoreCase(item.getDelayIndiciator())) {
                    ((TextView) views[0]).setText(item.getCounterName());
                } else {
                    ((TextView) views[0]).setText("*" + item.getCounterName());
                }
                ((TextView) views[1]).setText(item.getLastDone());
                ((TextView) views[2]).setText(item.getChange() + "  " + "(" + item.getChangePercent() + ")");

                // Recomputes every row's color each time a cell is bound, so cells redrawn after a
                // tick reflect the streamed signs. The cost of one bind grows with the list size.
                getTopMoversList(topCountersList);
                // The color is stored as String.valueOf of an int. Parsing it as a double and
                // casting back gives the same int, including the negative values that opaque ARGB
                // colors have.
                views[3].setBackgroundColor((int) Double.parseDouble(item.getHeatMap()));

                views[3].setTag(position);
                views[3].setOnClickListener(moveToQuoteListener);
                views[3].setOnLongClickListener(stockLongClickListner);


            }

            @Override
            public void onRowCreate(View row, int position, TopCounter item, View[] views) {

            }
        });
        mTopMoversViewPresenter.setUpGridAdapter(gridCommonAdapter);

    }

    /**
     * To check the red or green and update visibility and handle color logic
     */
    private void readValues(List<TopCounter> topCountersList) {
        // Equity version of readUtValues with the same counting rule. Both methods clear and
        // refill the same palette lists and counters, so whichever ran last decides the colors the
        // next assignment uses.
        try {
            // clear the negative and positive
            negativeColor.clear();
            positiveColor.clear();
            negative = 0;
            nutral = 0;
            positive = 0;
            int i;
            for (i = 0; i < topCountersList.size(); i++) {
                TopCounter topCounter = topCountersList.get(i);

                if (mContext.getResources().getString(R.string.TM_BYCHANGEPERCENT).equalsIgnoreCase(getIsChangeOrChangePercentage())) {
                    if (topCounter.getChangePercent().contains("-") && !"-".equalsIgnoreCase(topCounter.getChangePercent())) {
                        negative++;
                    } else if (topCounter.getChangePercent().contains("+")) {
                        positive++;
                    } else {
                        nutral++;
                    }
                } else {
                    if (topCounter.getChange().contains("-") && !"-".equalsIgnoreCase(topCounter.getChange())) {
                        negative++;
                    } else if (topCounter.getChange().contains("+")) {
                        positive++;
                    } else {
                        nutral++;
                    }

                }

            }
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                deepDarkColorGenerator();
            } else {
                generateColors();
            }

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Returns the stored grid/list flag read by isGridSelectedFromStored, where true means grid.
     */
    @Override
    public boolean isListViewSelected() {
        return isGridSelectedFromStored();
    }

    @Override
    public void setListViewSelected(boolean viewSelected) {
        storeGridLastSelected(viewSelected);
    }

    /**
     * Loads the stored mode into isGrid before the presenter builds its default view, so the first
     * response goes to the matching adapter.
     */
    @Override
    public void initizalizeDefaultView() {
        isGrid = isGridSelectedFromStored();
        mTopMoversViewPresenter.initizalizeDefaultView(isGrid);
    }

    /**
     * Switching to list. The presenter's grid rows are copied into a new list before the build, so
     * clearing the grid rows later does not empty it. With no rows, the empty view shows the "H2"
     * message or a blank one.
     */
    @Override
    public void setUpListAdapter() {
        List<TopCounter> allTopMoverRow = new ArrayList<>();
        allTopMoverRow.addAll(mTopMoversViewPresenter.getGridRows());


        if (allTopMoverRow.isEmpty()) {
            mTopMoversViewPresenter.updateEmptyView(market.equalsIgnoreCase("H2") ? mContext.getString(R.string.TOP_MOVER_NO_COUNTER_HKGRAY):"", "");
        } else {
            mTopMoversViewPresenter.removeEmptyView();
            setUpListAdapter(allTopMoverRow);
        }
    }


    /**
     * Switching to grid needs the list adapter; without it nothing happens. With no grid rows, the
     * grid is rebuilt from the last stored response sorted by change percent, descending.
     * Otherwise the list adapter's rows are re-sorted the same way and handed to the presenter.
     * Both paths rebuild the topic order to match before resubscribing.
     */
    @Override
    public void setUpGridAdapter() {
        if (mHorizontalScrollAdapter == null) {
            return;
        }
        List<TopCounter> topCounters = mTopMoversViewPresenter.getGridRows();
        if (topCounters == null || topCounters.isEmpty()) {
            if (topMoverForStocksResponse != null && topMoverForStocksResponse.getTopCounters() != null) {
                ArrayList<TopCounter> topCounterArrayList = sortAccoringToColumnSelection(2, (ArrayList<TopCounter>) topMoverForStocksResponse.getTopCounters());
                storeSortingData(topCounterArrayList);
                setUpGridAdapter(topCounterArrayList);
            }

        } else {
            ArrayList<TopCounter> topCountersRows = new ArrayList<>();
            topCountersRows.addAll(mHorizontalScrollAdapter.getAllRow());
            ArrayList<TopCounter> topCounterArrayList = sortAccoringToColumnSelection(2, topCountersRows);
            storeSortingData(topCounterArrayList);
            mTopMoversViewPresenter.updateGridAdapterWithList(topCounterArrayList);
        }
        // Resubscribes in grid mode, because the rows, and with them the topic positions, were
        // reordered above.
        subscribeInitialStreaming();
    }

    @Override
    public void showTheDefaultView() {
        if (isGridSelectedFromStored()) {
            mTopMoversViewPresenter.showGrid();
        } else {
            mTopMoversViewPresenter.showList();

        }
    }

    @Override
    public void setGridSelected(boolean isGridSelected) {
        storeGridLastSelected(isGridSelected);
    }

    /**
     * Stores the current value of the isGrid field under the TopMovers_GRID_OR_LIST key, so
     * setIsGrid must run first for a new mode to be saved.
     */
    private void storeGridLastSelected(boolean isGridSelected) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        msfSharedPreference.putBoolean(mContext.getResources().getString(com.brivibex.phillip.R.string.TopMovers_GRID_OR_LIST), isGrid);
        msfSharedPreference.close();
    }

    /**
     * Reads the same key with false as its default. If the read throws, the error is logged and
     * list mode (false) is returned.
     */
    private boolean isGridSelectedFromStored() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        boolean isGridSelected = false;
        try {
            isGridSelected = msfSharedPreference.getBoolean(mContext.getResources().getString(com.brivibex.phillip.R.string.TopMovers_GRID_OR_LIST), false);

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));

        }
        return isGridSelected;
    }

    /**
     * Requests unit-trust rankings after dropping existing subscriptions. The asset type goes out
     * as the rank type, and the period becomes a rank option: 1→10, 2→1, 3→2, with any other value
     * sent unchanged.
     */
    @Override
    public void sendTopMoversUTTopCounter(int utAssetType, int utPeriodType, String selectedAsset) {
        mTopMoversViewPresenter.unsubscribeIfany();
        mTopMoversViewPresenter.showProgress();
        int ranktype = utPeriodType;
        TopCountersUTTopMoverRequest topCountersUTTopMoverRequest = new TopCountersUTTopMoverRequest();

        topCountersUTTopMoverRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topCountersUTTopMoverRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        topCountersUTTopMoverRequest.setTop(mContext.getResources().getString(com.brivibex.phillip.R.string.tm_default_top));
        topCountersUTTopMoverRequest.setRankType(String.valueOf(utAssetType));
        if (utPeriodType == 1) {
            ranktype = 10;
        } else if (utPeriodType == 2) {
            ranktype = 1;
        } else if (utPeriodType == 3) {
            ranktype = 2;
        }
        topCountersUTTopMoverRequest.setRankOption(String.valueOf(ranktype));
        topCountersUTTopMoverRequest.setAssets(selectedAsset);
        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendgetTopMoversUTRequest(topCountersUTTopMoverRequest, new ResponseCallBack<TopCountersUTTopMoverResponse>(mContext) {
            @Override
            protected void onResponse(TopCountersUTTopMoverResponse response) {
                // Clearing the unfiltered copy makes the next search take its rows from this
                // response instead of the previous one.
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    mNrmalUtTopCounterList.clear();
                    handleUtTopCounterResponse(response);
                }


            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopCountersUTTopMoverResponse> call, Response<TopCountersUTTopMoverResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopCountersUTTopMoverResponse> call, String msg) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /***************************** GRID VIEW ADAPTER **************************************/

    /**
     * To set up Grid adapter
     *
     * @param response
     */
    private void handleUTGridAdapter(TopCountersUTTopMoverResponse response) {
        // Sorts by change when the presenter's sort choice is TM_BYCHANGE and by change percent
        // otherwise, both descending, before building the grid. An empty or null list clears the
        // presenter's unit-trust grid rows and shows the server message.
        List<UtTopCounter> currentDataSet = new ArrayList<>();
        if (response.getUtTopCounters() != null && !response.getUtTopCounters().isEmpty()) {
            mTopMoversViewPresenter.removeEmptyView();
            if (mContext.getResources().getString(R.string.TM_BYCHANGE).equalsIgnoreCase(mTopMoversViewPresenter.currentSortingBasedOn())) {
                 currentDataSet = sortAccoringToUTColumnSelection(1, (ArrayList<UtTopCounter>) response.getUtTopCounters());

            } else {
                 currentDataSet = sortAccoringToUTColumnSelection(2, (ArrayList<UtTopCounter>) response.getUtTopCounters());
            }

            if (currentDataSet != null) {
                setUpUTGridAdapter(currentDataSet);
            }
        } else {
            mTopMoversViewPresenter.getUTGridRows().clear();
            mTopMoversViewPresenter.updateEmptyView(response.getMsg(), "");
        }
    }

    /**
     * Unit-trust version of the grid binder. The price cell shows the bid, and taps go to the
     * unit-trust detail screen and context menu through the UT listeners.
     */
    private void setUpUTGridAdapter(final List<UtTopCounter> topCountersList) {
        MSFCommonAdapter<UtTopCounter> gridCommonAdapter = new MSFCommonAdapter<UtTopCounter>(mContext, topCountersList);
        gridCommonAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_topmovers_grid, new int[]{com.brivibex.phillip.R.id.tv_TM_Name, com.brivibex.phillip.R.id.tv_TM_LastDone, com.brivibex.phillip.R.id.tv_TM_change, com.brivibex.phillip.R.id.parent_topmoveres});
        gridCommonAdapter.setPopulationListener(new IMSFPopulationListener<UtTopCounter>() {
            @Override
            public void populateFrom(View row, int position, UtTopCounter item, View[] views) {
                if ("".equalsIgnoreCase(item.getDelayIndicator())) {
                    ((TextView) views[0]).setText(item.getCounterName());
                } else {
                    ((TextView) views[0]).setText("*" + item.getCounterName());
                }
                ((TextView) views[1]).setText(item.getBid());
                ((TextView) views[2]).setText(item.getChange() + "  " + "(" + item.getChangePercent() + ")");

                // Same per-cell recoloring as in the equity grid, using the unit-trust palettes.
                getUTTopMoversList(topCountersList);
                views[3].setBackgroundColor((int) Double.parseDouble(item.getHeatMap()));

                views[3].setTag(position);
                views[3].setOnClickListener(utOnClickListner);
                views[3].setOnLongClickListener(utLongClickListner);


            }

            @Override
            public void onRowCreate(View row, int position, UtTopCounter item, View[] views) {

            }
        });
        mTopMoversViewPresenter.setUpGridAdapter(gridCommonAdapter);

    }

    private void handleUtTopCounterResponse(TopCountersUTTopMoverResponse response) {
        if (!isGrid) {
            setUpUTTopMoversStatuslistAdapter(response);
            mTopMoversViewPresenter.showList();
        } else {
            handleUTGridAdapter(response);
            mTopMoversViewPresenter.showGrid();
        }
    }

    private void setUpUTTopMoversStatuslistAdapter(TopCountersUTTopMoverResponse response) {
        if (response.getUtTopCounters().isEmpty()) {
            if (mTopmoversUtHorizontalAdapter != null) {
                mTopmoversUtHorizontalAdapter.clearRow();
                mTopmoversUtHorizontalAdapter.notifyDataSetChanged();
            }
            mTopMoversViewPresenter.updateEmptyView(response.getMsg(), "");
        } else {
            mTopMoversViewPresenter.removeEmptyView();
            setUpUTListAdapter(response.getUtTopCounters());
        }
    }

    /**
     * To set up the UT list adapter
     *
     * @param utTopCounters
     */
    private void setUpUTListAdapter(List<UtTopCounter> utTopCounters) {
        // Same create-or-reuse pattern as the equity list adapter, without market and exchange.
        if (mTopmoversUtHorizontalAdapter == null) {
            mTopmoversUtHorizontalAdapter = new TopMoversUtHorizontalAdapter(mContext, utTopCounters, mUTColumnValues, mTopMoversViewPresenter);
            mTopMoversViewPresenter.updateUtTopMoversStockListst(mTopmoversUtHorizontalAdapter);
        } else {
            mTopmoversUtHorizontalAdapter.clearRow();
            mTopmoversUtHorizontalAdapter.addAllRow(utTopCounters);
            mTopMoversViewPresenter.updateUtTopMoversStockListst(mTopmoversUtHorizontalAdapter);
        }
    }

    @Override
    public void sendGetUtAssetRequest() {
        mTopMoversViewPresenter.showProgress();
        TopMoversUTAssetsRequest topMoversUTAssetsRequest = new TopMoversUTAssetsRequest();
        topMoversUTAssetsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topMoversUTAssetsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendUTTopMoversUTAssetRequest(topMoversUTAssetsRequest, new ResponseCallBack<TopMoversUTAssetsResponse>(mContext) {
            @Override
            protected void onResponse(TopMoversUTAssetsResponse response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    handleUtAssetResponse(response);
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopMoversUTAssetsResponse> call, Response<TopMoversUTAssetsResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopMoversUTAssetsResponse> call, String msg) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * handle UtAsset Response
     * @param response
     */
    private void handleUtAssetResponse(TopMoversUTAssetsResponse response) {
        // The asset names become the asset spinner as they are, in response order.
        List<String> utAssetLists = response.getUtAssetlist();
        SpinnerAdapter<String> utAssetSpinnerAdapter = new SpinnerAdapter<String>(mContext, utAssetLists);
        utAssetSpinnerAdapter.setPopulationListener(null, null);
        mTopMoversViewPresenter.setUpUtAssetSpinnerAdapter(utAssetSpinnerAdapter);
    }

    @Override
    public void setUpPeriodSpinner() {
        String[] periodInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.contextmenu_TOPMOVERSPERIOD);
        List<String> list  = new ArrayList<String>(Arrays.asList(periodInfo));
        SpinnerAdapter<String> periodSpinnerAdapter = new SpinnerAdapter<String>(mContext, list);
        periodSpinnerAdapter.setPopulationListener(null, null);
        mTopMoversViewPresenter.setUpUtPeriodSpinnerAdapter(periodSpinnerAdapter);
    }

    @Override
    public void getTopMoversRequestParameter(int position, int topType) {
        // -1 means no spinner selection and is ignored, as is any call before the markets have
        // loaded. market and exchange are set before the request so the response handling and
        // column naming use the new selection.
        if (position != -1) {
            if (mMarketList.size() > 0) {
                market = mMarketList.get(position);
                exchange = mExchangeList.get(position);
                sendTopMoversRequest(mExchangeList.get(position), mMarketList.get(position), topType);
            }
        }
    }

    /**
     * Renames the volume and price headers in the given map for the current market. It then
     * replaces the adapter's columns only when the adapter already shows rows.
     */
    @Override
    public void updateColumnMap(LinkedHashMap mLinkedHashMap) {
        checkAndUpdateForVolLots(mLinkedHashMap);
        if (mHorizontalScrollAdapter != null) {
            if (mHorizontalScrollAdapter.getAllRow().size() > 0) {
                mHorizontalScrollAdapter.clearColumnValues();
                mHorizontalScrollAdapter.addAllColumnValues(mLinkedHashMap);
                mHorizontalScrollAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stored unit-trust columns take priority. The period position is used only to seed defaults
     * when nothing is stored yet.
     */
    @Override
    public void updateUTColumn(int positionfalse) {
        // get the column config settings
        TopMoversPrefs topMoversPrefs = new TopMoversPrefs();
        LinkedHashMap<Integer, String> linkedHashMap = topMoversPrefs.getUTTopMoversColumnsToShow(mContext);

        if (linkedHashMap == null) {
            //it will be called for initial
            LinkedHashMap<String, Boolean> pair = formUTHashMapInitial(positionfalse);
            // create the hashmap
            topMoversPrefs.storeUtTopMoversColumns(mContext, pair);
        } else {
            // update the local header column values
            mUTColumnValues = linkedHashMap;

        }
    }


    /**
     * To get Spinner list from TopMovers HeatMap
     */
    @Override
    public void setUpHeatMapSpinner() {
        String[] heatMapInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_HEATMAP);
        List<String> list  = new ArrayList<String>(Arrays.asList(heatMapInfo));
        SpinnerAdapter<String> marketInfoSpinnerAdapter = new SpinnerAdapter<String>(mContext, list);
        mTopMoversViewPresenter.setUpHeatMapSpinnerAdapter(marketInfoSpinnerAdapter);
    }

    @Override
    public void sendSortHeap(String sortingPosition) {
        ArrayList<TopCounter> currentDataSet = null;
        // Takes the rows of the current mode; list mode reads the list adapter directly.
        if (isGrid) {
            currentDataSet = (ArrayList<TopCounter>) mTopMoversViewPresenter.getGridRows();
        } else {
            currentDataSet = (ArrayList<TopCounter>) mHorizontalScrollAdapter.getAllRow();

        }
        if (currentDataSet == null) {
            return;
        }
        ArrayList<TopCounter> sortingDataSet;
        TopCounter selectedTopCounter;
        if (sortingPosition.equalsIgnoreCase(mContext.getResources().getString(R.string.TM_BYCHANGE))) {
            // The loop moves rows whose value is exactly "-" toward the end of the list for the
            // current mode before the sort copies it. Sort type 1 orders by change and type 2 by
            // change percent, both descending.
            for (int i = 0; i < currentDataSet.size(); i++) {
                if (currentDataSet.get(i).getChange() != null && "-".equalsIgnoreCase(currentDataSet.get(i).getChange())) {
                    selectedTopCounter = currentDataSet.remove(i);
                    currentDataSet.add(currentDataSet.size(), selectedTopCounter);
                }
            }
            sortingDataSet = sortAccoringToColumnSelection(1, currentDataSet);

        } else {
            for (int i = 0; i < currentDataSet.size(); i++) {
                if (currentDataSet.get(i).getChangePercent() != null && "-".equalsIgnoreCase(currentDataSet.get(i).getChangePercent())) {
                    selectedTopCounter = currentDataSet.remove(i);
                    currentDataSet.add(currentDataSet.size(), selectedTopCounter);
                }
            }
            sortingDataSet = sortAccoringToColumnSelection(2, currentDataSet);
        }
        // The topic order is rebuilt to match the sorted rows. Only grid mode rebuilds its adapter
        // here, then both modes resubscribe.
        storeSortingData(sortingDataSet);
        if (isGrid){
            setUpGridAdapter(getTopMoversList(sortingDataSet));
        }
        subscribeInitialStreaming();
    }

    /**
     * Rebuilds the topic order for a new row order. Market-indices rows carry their own topic;
     * other rows look theirs up by counter ID in sortingPmpTopic, built when the response arrived.
     * Rows sorted as [C2, C1] with {C1→A, C2→B} give the list [B, A] and the map B→0, A→1.
     */
    private void storeSortingData(ArrayList<TopCounter> sortingDataSet) {
        mStreamPositionMapWithPmpTopic.clear();
        topicsAccordingToList.clear();
        if(mTopMoversViewPresenter.isMarketIndicesSelected()){
            for (int startingPos = 0; startingPos < sortingDataSet.size(); startingPos++) {
                mStreamPositionMapWithPmpTopic.put(sortingDataSet.get(startingPos).getPmpTopic(), startingPos);
                topicsAccordingToList.add(sortingDataSet.get(startingPos).getPmpTopic());
            }
        }else {
            for (int startingPos = 0; startingPos < sortingDataSet.size(); startingPos++) {
                mStreamPositionMapWithPmpTopic.put(sortingPmpTopic.get(sortingDataSet.get(startingPos).getCounterID()), startingPos);
                topicsAccordingToList.add(sortingPmpTopic.get(sortingDataSet.get(startingPos).getCounterID()));
            }

        }

    }


    /**
     * To get Spinner list from TopMovers Performance Spinner
     */
    @Override
    public void setUpTopPerformSpinner() {
        String[] topPerformInfo = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.topmovers_UTTOPPERFORM);
        List<String> list  = new ArrayList<String>(Arrays.asList(topPerformInfo));
        SpinnerAdapter<String> marketInfoSpinnerAdapter = new SpinnerAdapter<String>(mContext, list);
        marketInfoSpinnerAdapter.setPopulationListener(null, null);
        mTopMoversViewPresenter.setUpUtTopPerformSpinnerAdapter(marketInfoSpinnerAdapter);
    }

    /**
     * Filters rows by query, matching counter name or symbol as a case-insensitive substring; an
     * empty query keeps every row. The first call after a response saves the full row set, and
     * later queries always filter that saved set, so narrowing and widening the query both work.
     * The topic order is rebuilt for the filtered rows, which are then resubscribed.
     */
    @Override
    public void sortTopCounters(String query) {
        mTopMoversViewPresenter.unsubscribeIfany();
        List<TopCounter> selectedList = new ArrayList<>();
        if (isGrid) {
            if (mNormalEQTopCounterArrayList.isEmpty()) {
                mNormalEQTopCounterArrayList.addAll(mTopMoversViewPresenter.getGridRows());
            }
        } else {
            if (mNormalEQTopCounterArrayList.isEmpty()) {
                mNormalEQTopCounterArrayList.addAll(mHorizontalScrollAdapter.getAllRow());
            }
        }
        if (mNormalEQTopCounterArrayList.isEmpty()) {
            return;
        }
        for (int index = 0; index < mNormalEQTopCounterArrayList.size(); index++) {
            if (mNormalEQTopCounterArrayList.get(index).getCounterName().toLowerCase().contains(query.toLowerCase())) {
                selectedList.add(mNormalEQTopCounterArrayList.get(index));
            } else if (mNormalEQTopCounterArrayList.get(index).getSymbol().toLowerCase().contains(query.toLowerCase())) {
                selectedList.add(mNormalEQTopCounterArrayList.get(index));
            }
        }
        if (!isGrid) {
            mHorizontalScrollAdapter.clearRow();
            mHorizontalScrollAdapter.addAllRow(selectedList);
            mTopMoversViewPresenter.updateTopMoversStockListst(mHorizontalScrollAdapter);

        } else {
            mTopMoversViewPresenter.updateGridAdapterWithList(selectedList);

        }
        mStreamPositionMapWithPmpTopic.clear();
        topicsAccordingToList.clear();

        // No match shows the no-data message, and the subscription below has no rows to send.
        if (selectedList.size() == 0) {
            mTopMoversViewPresenter.updateEmptyView("", mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_NO_DATA_AVAILABLE));
        }

        // Filtered row i streams to position i, with its topic looked up by counter ID.
        for (int startingPos = 0; startingPos < selectedList.size(); startingPos++) {

            mStreamPositionMapWithPmpTopic.put(sortingPmpTopic.get(selectedList.get(startingPos).getCounterID()), startingPos);
            topicsAccordingToList.add(sortingPmpTopic.get(selectedList.get(startingPos).getCounterID()));
        }

        subscribeInitialStreaming();
    }


    public void subscribeAfterFilter() {

    }

    @Override
    public boolean isGrid() {
        return isGrid;
    }

    /**
     * Does nothing until the unit-trust list adapter exists. With no grid rows, the list returned
     * by getUTGridRows is filled with the list adapter's rows and bound unsorted. Otherwise those
     * rows are re-sorted by the current sort choice and handed to the presenter.
     */
    @Override
    public void setUpUTGridAdapter() {
        if (mTopmoversUtHorizontalAdapter == null) {
            return;
        }
        List<UtTopCounter> topCounters = mTopMoversViewPresenter.getUTGridRows();
        if (topCounters == null || topCounters.isEmpty()) {

            topCounters.addAll(mTopmoversUtHorizontalAdapter.getAllRow());
            setUpUTGridAdapter(topCounters);

        } else {

            List<UtTopCounter> sortedWithOutModifieer = new ArrayList<>();

            if (mContext.getResources().getString(R.string.TM_BYCHANGE).equalsIgnoreCase(mTopMoversViewPresenter.currentSortingBasedOn())) {
                sortedWithOutModifieer.addAll(sortAccoringToUTColumnSelection(1, (ArrayList<UtTopCounter>) mTopmoversUtHorizontalAdapter.getAllRow()));
            } else {
                sortedWithOutModifieer.addAll(sortAccoringToUTColumnSelection(2, (ArrayList<UtTopCounter>)mTopmoversUtHorizontalAdapter.getAllRow()));
            }

            mTopMoversViewPresenter.updateUTGridAdapterWithList(sortedWithOutModifieer);
        }
    }

    /**
     * Switching unit trusts to list. For the worse-performers choice the grid rows are re-sorted
     * ascending by change or change percent; otherwise they keep the grid order. No rows shows a
     * blank empty view and clears the adapter.
     */
    @Override
    public void setUpUTListAdapter() {
        List<UtTopCounter> allTopMoverRows = new ArrayList<>();
        if (mContext.getResources().getString(R.string.TM_UTWORSEPERFORM).equalsIgnoreCase(mTopMoversViewPresenter.currentPerformUt())) {
            if (mContext.getResources().getString(R.string.TM_BYCHANGE).equalsIgnoreCase(mTopMoversViewPresenter.currentSortingBasedOn())) {
                ArrayList<UtTopCounter> utSortedList = new ArrayList<>();
                utSortedList.addAll(mTopMoversViewPresenter.getUTGridRows());
                Collections.sort(utSortedList, SortingTopMovers.UTSORT_BY_CHANGE_ASCENIDNG);
                allTopMoverRows.addAll(utSortedList);
            } else{
                ArrayList<UtTopCounter> utSortedList = new ArrayList<>();
                utSortedList.addAll(mTopMoversViewPresenter.getUTGridRows());
                Collections.sort(utSortedList, SortingTopMovers.UTSORT_BY_CHANGE_PERCENTAGE_ASCENIDNG);
                allTopMoverRows.addAll(utSortedList);
            }
        } else {
            allTopMoverRows.addAll(mTopMoversViewPresenter.getUTGridRows());
        }
        if (allTopMoverRows.isEmpty()) {
            mTopMoversViewPresenter.updateEmptyView("", "");
            if (mTopmoversUtHorizontalAdapter != null) {
                mTopmoversUtHorizontalAdapter.clearRow();
            }

        } else {
            mTopMoversViewPresenter.removeEmptyView();
            setUpUTListAdapter(allTopMoverRows);
        }
    }

    @Override
    public void setIsGrid(boolean isGrid) {
        this.isGrid = isGrid;
    }

    /**
     * Sort EQ acording t the columns values on initial or manual
     *
     * @param mSortType
     */
    public ArrayList<TopCounter> sortAccoringToColumnSelection(int mSortType, ArrayList<TopCounter> mSortList) {
        // Returns a new sorted list and leaves the given list's order untouched, though both hold
        // the same counter objects. Type 1 orders by change and type 2 by change percent, both
        // descending; any other type returns an unsorted copy. An empty input gives a new empty
        // list.
        ArrayList<TopCounter> mSortedList = null;
        if (mSortList.size() == 0) {
            return new ArrayList<>();
        }
        mSortedList = new ArrayList<>();
        mSortedList.addAll(mSortList);
        if (mSortType == 1) {
            Collections.sort(mSortedList, SortingTopMovers.SORT_BY_CHANGE_DESCENDING);
        } else if (mSortType == 2) {
            Collections.sort(mSortedList, SortingTopMovers.SORT_BY_CHANGE_PERCENTAGE_DESCENDING);
        }
        return mSortedList;
    }


    /**
     * Unit-trust version with the same sort types and empty-input rule.
     */
    public ArrayList<UtTopCounter> sortAccoringToUTColumnSelection(int mSortType, ArrayList<UtTopCounter> mSortList) {
        ArrayList<UtTopCounter> mSortedList = null;
        if (mSortList.size() == 0) {
            return new ArrayList<>();
        }
        mSortedList = new ArrayList<>();
        mSortedList.addAll(mSortList);
        if (mSortType == 1) {
            Collections.sort(mSortedList, SortingTopMovers.UTSORT_BY_CHANGE_DESCENDING);
        } else if (mSortType == 2) {
            Collections.sort(mSortedList, SortingTopMovers.UTSORT_BY_CHANGE_PERCENTAGE_DESCENDING);
        }
        return mSortedList;
    }

    /**
     * Rebuilds the default columns for the period position and applies them without storing them
     * in the preferences.
     */
    @Override
    public void updateUTColumnAsPerPeriodSelection(int position) {
        LinkedHashMap<String, Boolean> keyColumn = formUTHashMapInitial(position);
        updateUTColumnMap(keyColumn);

    }

    /**
     * Writes the visible entries of the map to mUTColumnValues under keys counted from 0 in map
     * order, then pushes them to the adapter. For {Name:true, Bid:false, Chg:true} it writes
     * 0→Name and 1→Chg. Without an adapter, it creates an empty one with the current columns so
     * the view has something to attach.
     */
    @Override
    public void updateUTColumnMap(LinkedHashMap mLinkedHashMap) {
        if (mTopmoversUtHorizontalAdapter != null) {
            mTopmoversUtHorizontalAdapter.clearColumnValues();
            int j = 0;
            for (Map.Entry columnData : (Set<Map.Entry>) mLinkedHashMap.entrySet()) {
                final boolean value = (Boolean) columnData.getValue();
                if (value) {
                    mUTColumnValues.put(j, (String) columnData.getKey());
                    j++;
                }
            }
            mTopmoversUtHorizontalAdapter.addAllColumnValues(mUTColumnValues);
            mTopmoversUtHorizontalAdapter.notifyDataSetChanged();
        } else {
            if (mTopmoversUtHorizontalAdapter == null) {
                ArrayList<UtTopCounter> utTopCounterArrayList = new ArrayList<>();
                mTopmoversUtHorizontalAdapter = new TopMoversUtHorizontalAdapter(mContext, utTopCounterArrayList, mUTColumnValues, mTopMoversViewPresenter);
                mTopMoversViewPresenter.updateUtTopMoversStockListst(mTopmoversUtHorizontalAdapter);
            }
        }

    }

    /**
     * Unit-trust version of sortTopCounters with the same matching and the same saved full set. No
     * topic rebuild or subscription follows.
     */
    @Override
    public void sortUtTopCounters(String query) {
        List<UtTopCounter> selectedList = new ArrayList<>();
        if (isGrid) {
            if (mNrmalUtTopCounterList.isEmpty()) {
                mNrmalUtTopCounterList.addAll(mTopMoversViewPresenter.getUTGridRows());
            }
        } else {
            if (mNrmalUtTopCounterList.isEmpty()) {
                mNrmalUtTopCounterList.addAll(mTopmoversUtHorizontalAdapter.getAllRow());
            }
        }

        if (mNrmalUtTopCounterList.isEmpty()) {
            return;
        }
        for (int index = 0; index < mNrmalUtTopCounterList.size(); index++) {
            if (mNrmalUtTopCounterList.get(index).getCounterName().toLowerCase().contains(query.toLowerCase())) {
                selectedList.add(mNrmalUtTopCounterList.get(index));
            } else if (mNrmalUtTopCounterList.get(index).getSymbol().toLowerCase().contains(query.toLowerCase())) {
                selectedList.add(mNrmalUtTopCounterList.get(index));
            }
        }

        if (!isGrid) {
            mTopmoversUtHorizontalAdapter.clearRow();
            mTopmoversUtHorizontalAdapter.addAllRow(selectedList);
            mTopMoversViewPresenter.updateUtTopMoversStockListst(mTopmoversUtHorizontalAdapter);

        } else {
            mTopMoversViewPresenter.updateUTGridAdapterWithList(selectedList);
        }


        if (selectedList.size() == 0) {
            mTopMoversViewPresenter.updateEmptyView("", mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_NO_DATA_AVAILABLE));
        }

    }

    /**
     * Sorts the shown unit-trust rows by change or change percent, descending. Only grid mode
     * rebuilds its adapter with the result.
     */
    @Override
    public void sendUTSortHeap(String sortingPosition) {
        ArrayList<UtTopCounter> currentDataSet = new ArrayList<>();
        ArrayList<UtTopCounter> sortingDataSet = new ArrayList<>();
        if (isGrid) {
            currentDataSet = (ArrayList<UtTopCounter>) mTopMoversViewPresenter.getUTGridRows();
        } else {
            currentDataSet = (ArrayList<UtTopCounter>) mTopmoversUtHorizontalAdapter.getAllRow();

        }
        if (sortingPosition.equalsIgnoreCase(mContext.getResources().getString(R.string.TM_BYCHANGE))) {
            sortingDataSet = sortAccoringToUTColumnSelection(1, currentDataSet);
        } else {
            sortingDataSet = sortAccoringToUTColumnSelection(2, currentDataSet);
        }
        if (isGrid) {
            setUpUTGridAdapter(sortingDataSet);
        }
    }

    /**
     * Groups the topics of rows from startingPos onward by connection key and sends one
     * subscription request. The key combines the row's product, the market at the presenter's
     * selected spinner position (not the row's own market) and the row's delay state. In list mode
     * the last row is the smaller of the row count and the topic count, so 20 rows with 15 topics
     * subscribe rows 0..14.
     */
    @Override
    public void scrollListener(int startingPos, int height) {
        ConcurrentMap<String, List<SubScriberStreamer>> streamingMap = new ConcurrentHashMap<>();
        List<String> subscribeItemList = new ArrayList<>();
        if (!isGrid) {

            if (mHorizontalScrollAdapter == null || mHorizontalScrollAdapter.getRowCount() == 0) {
                return;
            }

            int heightStrem = mHorizontalScrollAdapter.getRowCount();
            if (topicsAccordingToList.size() < heightStrem) {
                heightStrem = topicsAccordingToList.size();
            }
            for (int i = startingPos; i < heightStrem; i++) {
                String productStream = mHorizontalScrollAdapter.getRow(i).getProduct();
                String marketStream = mMarketList.get(mTopMoversViewPresenter.getCurrentMarketSelectedItemPos());
                String key = PoemsUtils.createKeyForConnection(productStream, marketStream, PoemsMobileUtils.isDelayed(mHorizontalScrollAdapter.getRow(i).getDelayIndiciator()));
                if ((isStreamingCanBeAdded(topicsAccordingToList.get(i),productStream, marketStream, mContext))) {
                    SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
                    subScriberStreamer.setPmpTopic(topicsAccordingToList.get(i));
                    List<SubScriberStreamer> list = new ArrayList<>();
                    // Topics sharing a key go into one list, so one product and market give one
                    // map entry holding all their subscribers.
                    if(streamingMap.containsKey(key)){
                        list = streamingMap.get(key);
                    }
                    list.add(subScriberStreamer);
                    streamingMap.put(key, list);
                    subscribeItemList.add(topicsAccordingToList.get(i));
                }
            }

        } else if ("ST".equalsIgnoreCase(mCurrentTopMovers)) {
            MSFCommonAdapter adapter = mTopMoversViewPresenter.getGridCommonAdapter();
            // In grid mode nothing is sent when the adapter is missing or when height is at least
            // its item count.
            if (adapter == null || height >= adapter.getCount()) {
                return;
            }
            int count = adapter.getCount();
            for (int i = startingPos; i < count; i++) {
                if (topicsAccordingToList.size() > 0) {
                    String productStream = ((TopCounter) adapter.getItem(i)).getProduct();
                    String marketStream = mMarketList.get(mTopMoversViewPresenter.getCurrentMarketSelectedItemPos());
                    boolean isDelayedStreaming = PoemsMobileUtils.isDelayed(((TopCounter) adapter.getItem(i)).getDelayIndiciator());
                    if (isStreamingCanBeAdded(topicsAccordingToList.get(i),((TopCounter) adapter.getItem(i)).getProduct(), mMarketList.get(mTopMoversViewPresenter.getCurrentMarketSelectedItemPos()), mContext)) {
                        String key = PoemsUtils.createKeyForConnection(productStream, marketStream, isDelayedStreaming);
                        if ((isStreamingCanBeAdded(topicsAccordingToList.get(i),productStream, marketStream, mContext))) {
                            SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
                            subScriberStreamer.setPmpTopic(topicsAccordingToList.get(i));
                            List<SubScriberStreamer> list = new ArrayList<>();
                            if(streamingMap.containsKey(key)){
                                list = streamingMap.get(key);
                            }
                            list.add(subScriberStreamer);
                            subscribeItemList.add(topicsAccordingToList.get(i));
                            streamingMap.put(key, list);
                        }

                    }
                }
            }
        }
        // Nothing is sent when no row passed isStreamingCanBeAdded.
        if (!streamingMap.isEmpty()) {
            mTopMoversViewPresenter.sendStreamingSubscriptionRequest(streamingMap, subscribeItemList);
        }

    }

    /**
     * The visible range is used only by the list update. In grid mode the grid adapter is checked
     * for null here, before any tick is applied.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> streamerParserList, int firstVisibleItem, int visibleItemCount) {
        if (!isGrid) {
            for (StreamerParser parser : streamerParserList) {
                updateStreamingTickForListView(parser, firstVisibleItem, visibleItemCount);
            }
        } else {
            MSFCommonAdapter gridCommonAdapter = mTopMoversViewPresenter.getGridCommonAdapter();
            if (gridCommonAdapter == null) {
                return;
            }
            for (StreamerParser parser : streamerParserList) {
                updateStreamingTickForGrid(parser);
            }
        }
    }

    /**
     * Set by the grid tick update when a last-done rise or a bid or ask change is seen.
     * updateStreamResponseToUI clears it and schedules the second redraw.
     */
    boolean isStreamingFlashEnabled = false;


    public boolean isStreamingFlashEnabled() {
        return isStreamingFlashEnabled;
    }

    public void setStreamingFlashEnabled(boolean streamingFlashEnabled) {
        isStreamingFlashEnabled = streamingFlashEnabled;
    }

    /**
     * Redraws the shown view after a batch of ticks. When a flash was flagged, the flag is cleared
     * and a second redraw after 200 ms lets the adapter drop the highlight. The list uses the
     * adapter's own flag and the grid uses this model's flag. The Handler binds to the calling
     * thread's Looper, so this must run on a thread that has one, normally the main thread.
     */
    @Override
    public void updateStreamResponseToUI() {
        MSFLog.msg(TAG, " Streaming Update on UI.");
        if (!isGrid) {
            mHorizontalScrollAdapter.notifyDataSetChanged();
            if (mHorizontalScrollAdapter.isStreamingFlashEnabled()) {
                mHorizontalScrollAdapter.setStreamingFlashEnabled(false);
                /**
                 * Handler to clear the flashing row after 200 ms
                 */
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHorizontalScrollAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        } else {
            if (mTopMoversViewPresenter.getGridCommonAdapter() != null) {
                mTopMoversViewPresenter.getGridCommonAdapter().notifyDataSetChanged();
            }
            if (isStreamingFlashEnabled) {
                isStreamingFlashEnabled = false;
                /**
                 * Handler to clear the flashing row after 200 ms
                 */
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTopMoversViewPresenter.getGridCommonAdapter() != null) {
                            mTopMoversViewPresenter.getGridCommonAdapter().notifyDataSetChanged();
                        }
                    }
                }, 200);
            }
        }
    }

    /***************************** LIST VIEW ADAPTER **************************************/
    private void updateStreamingTickForListView(StreamerParser parser, int firstVisibleItem, int visibleItemCount) {
        // Finds the row through mStreamPositionMapWithPmpTopic and updates only the fields whose
        // columns are shown. Each price comparison sets flags: a rise clears the red flag and
        // requests a flash, a fall sets red and requests a flash, and no change requests none. Any
        // exception while applying the tick is logged, and the rest of that tick is dropped.
        if (mHorizontalScrollAdapter == null) return;

        try {
            TopCounter streamerRow = null;

            String pmpTopics = parser.getPmpTopics();
            streamerRow = mHorizontalScrollAdapter.getRow(mStreamPositionMapWithPmpTopic.get(pmpTopics));

            boolean isJpDelayed = PoemsMobileUtils.isJPDelayed(streamerRow.getMarket(), streamerRow.getDelayIndiciator());

            // Keeps the delay star when the streamed name lacks one: an existing "*ABC" with
            // incoming "ABD" becomes "*ABD". An incoming name with "*" replaces the name as it is,
            // and "-" leaves the name unchanged.
            if (parser.getCompany_name() != null) {
                String companyName = parser.getCompany_name();
                String existingnameWithDelayIndicator = streamerRow.getCounterName();
                if (!companyName.equals("-")) {
                    if (!existingnameWithDelayIndicator.equals(companyName)) {
                        if (companyName.contains("*")) {
                            streamerRow.setCounterName(companyName);
                        } else {
                            if (existingnameWithDelayIndicator.contains("*")) {
                                streamerRow.setCounterName("*" + companyName);
                            } else {
                                streamerRow.setCounterName(companyName);
                            }
                        }
                    }
                }
            }
            streamerRow.setPmpFeedCode(parser.getSymbolWithRY());
            // Columns are matched by their localized header strings. A field whose column is
            // hidden keeps its old value until the column is shown and the next tick arrives.
            for (int i = 0; i < mColumnValues.size(); i++) {
                if (mColumnValues.get(i).equalsIgnoreCase(mContext.getResources().getString(R.string.TM_LASTDONE))) {
                    // A null field in the tick means no new value, so the stored value and its
                    // flags stay as they were.
                    if (parser.getLastDone() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getLastDone(), parser.getLastDone());
                        if (val > 0) {
                            streamerRow.setIsLTPRed(false);
                            streamerRow.setIsLTPStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsLTPRed(true);
                            streamerRow.setIsLTPStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsLTPStreamingFlashRequired(false);
                        }
                        streamerRow.setLastDone(parser.getLastDone());
                    }
                    if (parser.getPreMarketPrice() != null) {
                        streamerRow.setPremarketLastDone(parser.getPreMarketPrice());
                    }
                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getLastDone());

                } else if (mColumnValues.get(i).equalsIgnoreCase(mContext.getResources().getString(R.string.WATCHLIST_HEADER_TAC))) {
                    if (parser.getClosingAuctionPrice() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getClosingAuctionPrice(), parser.getClosingAuctionPrice());
                        if (val > 0) {
                            streamerRow.setIsClosingAuctionPriceRed(false);
                            streamerRow.setIsClosingAuctionPriceStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsClosingAuctionPriceRed(true);
                            streamerRow.setIsClosingAuctionPriceStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsClosingAuctionPriceStreamingFlashRequired(false);
                        }
                        streamerRow.setClosingAuctionPrice(parser.getClosingAuctionPrice());
                    }else{
                        streamerRow.setClosingAuctionPrice("-");
                    }
                    MSFLog.msg("Mappinhg changed: TAC: " + i + " : " + parser.getClosingAuctionPrice());

                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_CHANGE))) {
                    if (parser.getChange() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getChange(), parser.getChange());
                        if (val > 0) {
                            streamerRow.setIsChangeRed(false);
                            streamerRow.setIsChangeStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsChangeRed(true);
                            streamerRow.setIsChangeStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsChangeStreamingFlashRequired(false);
                        }

                        streamerRow.setChange(parser.getChange());
                    }
                    if (parser.getPreMarketChange() != null) {
                        streamerRow.setPremarketChange(parser.getPreMarketChange());
                    }

                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getChange());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_CHANGE_PER))) {
                    if (parser.getChangePercentage() != null) {
                        // Percent signs are removed before comparing, so "+1.20%" and "+1.35%"
                        // compare as +1.20 and +1.35.
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getChangePercent().replace("%", ""), parser.getChangePercentage().replace("%", ""));
                        if (val > 0) {
                            streamerRow.setIsChangePerRed(false);
                            streamerRow.setIsChangePerStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsChangePerRed(true);
                            streamerRow.setIsChangePerStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsChangePerStreamingFlashRequired(false);
                        }
                        streamerRow.setChangePercent(parser.getChangePercentage());
                    }
                    if (parser.getPreMarketChangePercent() != null) {
                        streamerRow.setPremarketChangePercent(parser.getPreMarketChangePercent());
                    }

                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getChangePercentage());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_BID))) {
                    // For JP-delayed rows, bid and ask are always shown as "-" with no red flag.
                    if (isJpDelayed) {
                        streamerRow.setIsBidRed(false);
                        streamerRow.setBid("-");
                    } else if (parser.getBidPriceOrBuyPrice() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getBid(), parser.getBidPriceOrBuyPrice());
                        if (val > 0) {
                            streamerRow.setIsBidRed(false);
                            streamerRow.setIsBidStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsBidRed(true);
                            streamerRow.setIsBidStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsBidStreamingFlashRequired(false);
                        }
                        streamerRow.setBid(parser.getBidPriceOrBuyPrice());
                    }
                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getBidPriceOrBuyPrice());

                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_ASK))) {
                    if (isJpDelayed) {
                        streamerRow.setIsAskRed(false);
                        streamerRow.setAsk("-");
                    } else if (parser.getAskPriceOrSellPrice() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getAsk(), parser.getAskPriceOrSellPrice());
                        if (val > 0) {
                            streamerRow.setIsAskRed(false);
                            streamerRow.setIsAskStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsAskRed(true);
                            streamerRow.setIsAskStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsAskStreamingFlashRequired(false);
                        }
                        streamerRow.setAsk(parser.getAskPriceOrSellPrice());
                    }
                    MSFLog.msg("Mapping changed:" + i + " : " + parser.getAskPriceOrSellPrice());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_OPEN))) {
                    if (parser.getOpenPrice() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getOpen(), parser.getOpenPrice());
                        if (val > 0) {
                            streamerRow.setIsOpenRed(false);
                            streamerRow.setIsOpentreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsOpenRed(true);
                            streamerRow.setIsOpentreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsOpentreamingFlashRequired(false);
                        }
                        streamerRow.setOpen(parser.getOpenPrice());
                    }
                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getOpenPrice());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_HIGH))) {
                    if (parser.getDayHighPrice() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getHigh(), parser.getDayHighPrice());
                        if (val > 0) {
                            streamerRow.setIsHighRed(false);
                            streamerRow.setIsHighStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsHighRed(true);
                            streamerRow.setIsHighStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsHighStreamingFlashRequired(false);
                        }
                        streamerRow.setHigh(parser.getDayHighPrice());
                    }
                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getDayHighPrice());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_LOW))) {
                    if (parser.getDayLowPrice() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getLow(), parser.getDayLowPrice());
                        if (val > 0) {
                            streamerRow.setIsLowRed(false);
                            streamerRow.setIsLowStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsLowRed(true);
                            streamerRow.setIsLowStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsLowStreamingFlashRequired(false);
                        }
                        streamerRow.setLow(parser.getDayLowPrice());
                    }
                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getDayLowPrice());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
                    if (parser.getPrevClose() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getPrevClose(), parser.getPrevClose());
                        if (val > 0) {
                            streamerRow.setIsPrevRed(false);
                            streamerRow.setIsPrevStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsPrevRed(true);
                            streamerRow.setIsPrevStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsPrevStreamingFlashRequired(false);
                        }
                        streamerRow.setPrevClose(parser.getPrevClose());
                    }
                    MSFLog.msg("Mappinhg changed:" + i + " : " + parser.getPrevClose());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLK)) ||
                        mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLLOTS)) ||
                        mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_GRID_BVOL))) {
                    if (isJpDelayed) {
                        streamerRow.setIsBVolKRed(false);
                        streamerRow.setBVolK("-");
                    } else if (parser.getBuyVolume() != null) {
                        if ("H2".contains(market)) {
                            int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getBVolK(), parser.getBuyVolume());
                            if (val > 0) {
                                streamerRow.setIsBVolKRed(false);
                                streamerRow.setIsBVolktreamingFlashRequired(true);
                            } else if (val < 0) {
                                streamerRow.setIsBVolKRed(true);
                                streamerRow.setIsBVolktreamingFlashRequired(true);
                            } else {
                                streamerRow.setIsBVolktreamingFlashRequired(false);
                            }
                        }
                        streamerRow.setBVolK(parser.getBuyVolume());
                    }
                    MSFLog.msg("Mapping changed:" + i + " : " + parser.getBuyVolume());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLK)) ||
                        mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLLOTS)) ||
                        mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_GRID_SVOL))) {
                    if (isJpDelayed) {
                        streamerRow.setIsSVolKRed(false);
                        streamerRow.setSVolK("-");
                    } else if (parser.getSellVolume() != null) {
                        if (!"H2".contains(market)) {
                            int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getSVolK(), parser.getSellVolume());
                            if (val > 0) {
                                streamerRow.setIsSVolKRed(false);
                                streamerRow.setIsSVolkStreamingFlashRequired(true);
                            } else if (val < 0) {
                                streamerRow.setIsSVolKRed(true);
                                streamerRow.setIsSVolkStreamingFlashRequired(true);
                            } else {
                                streamerRow.setIsSVolkStreamingFlashRequired(false);
                            }
                        }
                        streamerRow.setSVolK(parser.getSellVolume());
                    }
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLK)) ||
                        mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLLOTS)) ||
                        mColumnValues.get(i).equals(mContext.getResources().getString(R.string.QT_VOL))) {
                    if (parser.getVolume() != null) {
                        if (!"H2".contains(market)) {
                            int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getVolK(), parser.getVolume());
                            if (val > 0) {
                                streamerRow.setIsVolkRed(false);
                                streamerRow.setIsVolkStreamingFlashRequired(true);
                            } else if (val < 0) {
                                streamerRow.setIsVolkRed(true);
                                streamerRow.setIsVolkStreamingFlashRequired(true);
                            } else {
                                streamerRow.setIsVolkStreamingFlashRequired(false);
                            }
                        }
                        streamerRow.setVolK(parser.getVolume());
                    }
                    MSFLog.msg("Mappinng changed:" + i + " : " + parser.getVolume());
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(R.string.WATCHLIST_HEADER_IPO))) {
                    if (parser.getIpo() != null) {
                        int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getIpoPrice(), parser.getIpo());
                        if (val > 0) {
                            streamerRow.setIsPrevRed(false);
                            streamerRow.setIsPrevStreamingFlashRequired(true);
                        } else if (val < 0) {
                            streamerRow.setIsPrevRed(true);
                            streamerRow.setIsPrevStreamingFlashRequired(true);
                        } else {
                            streamerRow.setIsPrevStreamingFlashRequired(false);
                        }
                        streamerRow.setIpoPrice(parser.getIpo());
                    }
                    MSFLog.msg("Mappinng changed:" + i + " : " + parser.getIpo());
                }
            }

            if (mStreamPositionMapWithPmpTopic.get(pmpTopics) > visibleItemCount + firstVisibleItem || mStreamPositionMapWithPmpTopic.get(pmpTopics) < firstVisibleItem) {
                streamerRow = mHorizontalScrollAdapter.getRow(mStreamPositionMapWithPmpTopic.get(pmpTopics));
            }

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /***************************** GRID VIEW ADAPTER **************************************/

    private boolean isFirsttime = true;

    /**
     * To update response value to Grid adapter row value
     *
     * @param parser object holding Response data
     */
    private void updateStreamingTickForGrid(StreamerParser parser) {

            // Grid version of the tick update. A topic missing from the map is ignored, and every
            // field is updated whatever columns are chosen. Only last done, bid and ask compare
            // old and new values and set flags; the other fields are overwritten.
            Integer streamPos = mStreamPositionMapWithPmpTopic.get(parser.getPmpTopics());
            if (streamPos == null) {
                return;
            }
            TopCounter streamerRow = (TopCounter) mTopMoversViewPresenter.getGridCommonAdapter().getItem(streamPos);

            MSFLog.msg(WatchlistFragment.class.getSimpleName(), "Streaming Response " + streamerRow + "\n \n" + parser);
            boolean isJpDelayed = PoemsMobileUtils.isJPDelayed(streamerRow.getMarket(), streamerRow.getDelayIndiciator());

            // Same delay-star merge as the list update.
            if (parser.getCompany_name() != null) {
                String companyName = parser.getCompany_name();
                String existingnameWithDelayIndicator = streamerRow.getCounterName();
                if (!companyName.equals("-")) {
                    if (!existingnameWithDelayIndicator.equals(companyName)) {
                        if (companyName.contains("*")) {
                            streamerRow.setCounterName(companyName);
                        } else {
                            if (existingnameWithDelayIndicator.contains("*")) {
                                streamerRow.setCounterName("*" + companyName);
                            } else {
                                streamerRow.setCounterName(companyName);
                            }
                        }
                    }
                }
            }
            streamerRow.setPmpFeedCode(parser.getSymbolWithRY());

            if (parser.getLastDone() != null) {
                int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getLastDone(), parser.getLastDone());
                if (val > 0) {
                    streamerRow.setIsLTPRed(false);
                    streamerRow.setIsLTPStreamingFlashRequired(true);
                    isStreamingFlashEnabled = true;
                } else if (val < 0) {
                    streamerRow.setIsLTPRed(true);
                    streamerRow.setIsLTPStreamingFlashRequired(true);
                }
                streamerRow.setLastDone(parser.getLastDone());
            }
            if (parser.getChange() != null) {
                streamerRow.setChange(parser.getChange());
            }
            if (parser.getChangePercentage() != null) {
                streamerRow.setChangePercent(parser.getChangePercentage());
            }
            if (isJpDelayed) {
                streamerRow.setIsBidRed(false);
                streamerRow.setBid("-");
            } else if (parser.getBidPriceOrBuyPrice() != null) {
                int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getBid(), parser.getBidPriceOrBuyPrice());
                if (val > 0) {
                    streamerRow.setIsBidRed(false);
                    streamerRow.setIsBidStreamingFlashRequired(true);
                    isStreamingFlashEnabled = true;
                } else if (val < 0) {
                    streamerRow.setIsBidRed(true);
                    streamerRow.setIsBidStreamingFlashRequired(true);
                    isStreamingFlashEnabled = true;
                }
                streamerRow.setBid(parser.getBidPriceOrBuyPrice());
            }

            if (isJpDelayed) {
                streamerRow.setIsAskRed(false);
                streamerRow.setAsk("-");
            } else if (parser.getAskPriceOrSellPrice() != null) {
                int val = PoemsUtils.updateValuesAccordingToPrevAndCurrent(streamerRow.getAsk(), parser.getAskPriceOrSellPrice());
                if (val > 0) {
                    streamerRow.setIsAskRed(false);
                    streamerRow.setIsAskStreamingFlashRequired(true);
                    isStreamingFlashEnabled = true;
                } else if (val < 0) {
                    streamerRow.setIsAskRed(true);
                    streamerRow.setIsAskStreamingFlashRequired(true);
                    isStreamingFlashEnabled = true;
                }
                streamerRow.setAsk(parser.getAskPriceOrSellPrice());
            }
            if (parser.getOpenPrice() != null) {
                streamerRow.setOpen(parser.getOpenPrice());
            }
            if (parser.getDayHighPrice() != null) {
                streamerRow.setHigh(parser.getDayHighPrice());
            }
            if (parser.getDayLowPrice() != null) {
                streamerRow.setLow(parser.getDayLowPrice());
            }
            if (parser.getPrevClose() != null) {
                streamerRow.setPrevClose(parser.getPrevClose());
            }

            if (isJpDelayed) {
                streamerRow.setBVolK("-");
            } else if (parser.getBuyVolume() != null) {
                streamerRow.setBVolK(parser.getBuyVolume());
            }
            if (isJpDelayed) {
                streamerRow.setSVolK("-");
            } else if (parser.getSellVolume() != null) {
                streamerRow.setSVolK(parser.getSellVolume());
            }

            if (parser.getVolume() != null) {
                streamerRow.setVolK(parser.getVolume());
            }

    }


    /**
     * Clears every red and flash flag of the row at pos when pos lies outside the window
     * firstVisibleItem..firstVisibleItem+visibleItemCount. pos must be a valid index into the list
     * adapter's rows.
     */
    public void stopFlash(int firstVisibleItem, int visibleItemCount, Integer pos) {
        TopCounter streamerRow = mHorizontalScrollAdapter.getAllRow().get(pos);
        if (pos > firstVisibleItem + visibleItemCount || pos < firstVisibleItem) {
            streamerRow.setIsLTPRed(false);
            streamerRow.setIsLTPStreamingFlashRequired(false);
            streamerRow.setIsChangeRed(false);
            streamerRow.setIsChangeStreamingFlashRequired(false);
            streamerRow.setIsChangePerRed(false);
            streamerRow.setIsChangePerStreamingFlashRequired(false);
            streamerRow.setIsBidRed(false);
            streamerRow.setIsBidStreamingFlashRequired(false);
            streamerRow.setIsAskRed(false);
            streamerRow.setIsAskStreamingFlashRequired(false);
            streamerRow.setIsOpenRed(false);
            streamerRow.setIsOpentreamingFlashRequired(false);
            streamerRow.setIsHighRed(false);
            streamerRow.setIsHighStreamingFlashRequired(false);
            streamerRow.setIsLowRed(false);
            streamerRow.setIsLowStreamingFlashRequired(false);
            streamerRow.setIsPrevRed(false);
            streamerRow.setIsPrevStreamingFlashRequired(false);
            streamerRow.setIsBVolKRed(false);
            streamerRow.setIsBVolktreamingFlashRequired(false);
            streamerRow.setIsSVolKRed(false);
            streamerRow.setIsSVolkStreamingFlashRequired(false);
            streamerRow.setIsVolkRed(false);
            streamerRow.setIsVolkStreamingFlashRequired(false);

        }
    }

    /**
     * Rebuilds the topic order after the presenter has sorted rows. Market-indices rows take their
     * own topics in the order of the current view's rows. Other rows take topics from
     * sortingPmpTopic in the order of the given sorted list. It then resubscribes.
     */
    @Override
    public void subscribeListViewStreamingAfterSorting(List<TopCounter> sortingDataSet) {
        ArrayList<TopCounter> currentDataSet = new ArrayList<>();

        if (isGrid) {
            currentDataSet = (ArrayList<TopCounter>) mTopMoversViewPresenter.getGridRows();
        } else {
            currentDataSet = (ArrayList<TopCounter>) mHorizontalScrollAdapter.getAllRow();

        }
        if (currentDataSet == null) {
            return;
        }
        mStreamPositionMapWithPmpTopic.clear();
        topicsAccordingToList.clear();
        if(mTopMoversViewPresenter.isMarketIndicesSelected()){
            for (int startingPos = 0; startingPos < currentDataSet.size(); startingPos++) {
                mStreamPositionMapWithPmpTopic.put(currentDataSet.get(startingPos).getPmpTopic(), startingPos);
                topicsAccordingToList.add(currentDataSet.get(startingPos).getPmpTopic());
            }
        }else {
            for (int startingPos = 0; startingPos < sortingDataSet.size(); startingPos++) {
                mStreamPositionMapWithPmpTopic.put(sortingPmpTopic.get(sortingDataSet.get(startingPos).getCounterID()), startingPos);
                topicsAccordingToList.add(sortingPmpTopic.get(sortingDataSet.get(startingPos).getCounterID()));
            }

        }


        subscribeInitialStreaming();
    }

    @Override
    public void setCurrentTopMovers(String mCurrentTopMovers) {
        this.mCurrentTopMovers = mCurrentTopMovers;
    }


    /**
     * Builds the watchlist group spinner from the group names. The marker view is hidden and names
     * use the primary text color.
     */
    @Override
    public void handleWatchListGroupResponse(WatchlistGetGroupsResponse response, String groupType) {
        List<WatchlistDataList> groupInfo = response.getWatchlistDataList();
        MSFCommonAdapter<WatchlistDataList> watchListGroupSpinnerAdapter = new MSFCommonAdapter<WatchlistDataList>(mContext, groupInfo);
        watchListGroupSpinnerAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_watchlistgroupspinner, new int[]{com.brivibex.phillip.R.id.spinnerTitle_txt, com.brivibex.phillip.R.id.spinnerTitle_txt_font});
        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<WatchlistDataList>() {
            @Override
            public void populateFrom(View row, int position, WatchlistDataList item, View[] views) {
                views[1].setVisibility(View.INVISIBLE);
                ((TextView) views[0]).setText(item.getName());
                ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
            }

            @Override
            public void onRowCreate(View row, int position, WatchlistDataList item, View[] views) {

            }
        });
        mTopMoversViewPresenter.setWatchlistGroupAdapter(watchListGroupSpinnerAdapter, groupType);
    }

    /**
     * Adds the counter to the group and, on success, shows the server's message in an alert. The
     * status and error callbacks return false without showing an alert here.
     */
    @Override
    public void sendAddWatchlistRequest( String counterid, String symbol, String groupId) {
        WatchlistAddRequest watchlistAddRequest = new WatchlistAddRequest();
        watchlistAddRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        watchlistAddRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        watchlistAddRequest.setCounterID(counterid);
        watchlistAddRequest.setSymbol(symbol);
        WatchlistRequestImpl watchlistReqImpl = new WatchlistRequestImpl();
        watchlistReqImpl.sendAddWatchListRequest(watchlistAddRequest, new ResponseCallBack<WatchlistAddResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistAddResponse response) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), response.getMsg(), "Ok");
            }

            @Override
            protected boolean onError(Call<WatchlistAddResponse> call, String msg) {
                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<WatchlistAddResponse> call, Response<WatchlistAddResponse> response) {
                return false;
            }
        }, groupId);
    }
    /**
     * Requests index rankings for the exchange at position, treating -1 as 0. Topics come from the
     * comma-separated string when present, otherwise from each row's own topic. sortingPmpTopic
     * and the saved filter set are not rebuilt here. Logins use the market at the selected spinner
     * position for every row.
     */
    @Override
    public void sendEQMarketIndicesRequest(int position, int indexType) {
        mTopMoversViewPresenter.unsubscribeIfany();
        mTopMoversViewPresenter.showProgress();
        TopMoverForStocksRequest topMoverForStocksRequest = new TopMoverForStocksRequest();
        topMoverForStocksRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topMoverForStocksRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        topMoverForStocksRequest.setTop(mContext.getResources().getString(com.brivibex.phillip.R.string.tm_default_top));
        if (position == -1){
            position = 0;
        }
        topMoverForStocksRequest.setExchange(mExchangeList.get(position));
        topMoverForStocksRequest.setMarket(mMarketList.get(position));
        market = mMarketList.get(position);
        exchange = mExchangeList.get(position);
        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendgetTopMoversIndicesRequest(topMoverForStocksRequest, new ResponseCallBack<TopMoverForStocksResponse>(mContext) {
            @Override
            protected void onResponse(TopMoverForStocksResponse response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    topicsAccordingToList.clear();
                    mStreamPositionMapWithPmpTopic.clear();


                    if (response.getPmpTopic() != null) {
                        String pmpTopic = response.getPmpTopic();
                        String[] subpmpTopic = pmpTopic.split(",");
                        for (int topicLength = 0; topicLength < subpmpTopic.length; topicLength++) {
                            mStreamPositionMapWithPmpTopic.put(subpmpTopic[topicLength], topicLength);
                            topicsAccordingToList.add(subpmpTopic[topicLength]);
                            MSFLog.msg("STREAMING TAG RESPONSE::::" + subpmpTopic[topicLength] + "POS::" + topicLength);
                        }
                    }else if(response.getTopCounters() != null && response.getTopCounters().size() > 0){
                        for (int topicLength = 0; topicLength < response.getTopCounters().size(); topicLength++) {
                            mStreamPositionMapWithPmpTopic.put(response.getTopCounters().get(topicLength).getPmpTopic(), topicLength);
                            topicsAccordingToList.add(response.getTopCounters().get(topicLength).getPmpTopic());
                            MSFLog.msg("STREAMING TAG RESPONSE::::" + response.getTopCounters().get(topicLength).getPmpTopic() + "POS::" + topicLength);
                        }
                    }

                    HashMap<String, String> loginSet = new HashMap<String, String>();
                    List<LoginStreamer> loginStreamers = new ArrayList<LoginStreamer>();
                    for (TopCounter TopCounter : response.getTopCounters()) {
                        String product = TopCounter.getProduct();
                        String mMarket = mMarketList.get(mTopMoversViewPresenter.getCurrentMarketSelectedItemPos());
                        Boolean isDelayed = PoemsMobileUtils.isDelayed(TopCounter.getDelayIndiciator());
                        LoginStreamer loginStreamer;

                        String key = PoemsUtils.createKeyForConnection(product, mMarket, isDelayed);
                        if (!loginSet.containsKey(key)) {
                            loginStreamer = new LoginStreamer();
                            loginStreamer.setProduct(product);
                            loginStreamer.setMarket(mMarket);
                            loginStreamer.setDelayedStreaming(isDelayed);
                            loginStreamers.add(loginStreamer);
                            loginSet.put(key, "");
                        }
                    }

                    MSFLog.msg(TAG, "Login: Request from" + loginSet.toString());
                    if (!loginStreamers.isEmpty()) {
                        mTopMoversViewPresenter.loginToStreamer(loginStreamers);
                    }
                    handleTopMoversResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopMoverForStocksResponse> call, Response<TopMoverForStocksResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopMoverForStocksResponse> call, String msg) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;

            }
        });
    }

    /**
     * The callback is built while the arguments are evaluated, so unsubscribing, showing progress
     * and setting market and exchange all happen before the request is sent.
     */
    @Override
    public void sendSTIndicesComponentCounter(int position, String indexCode) {
        STIndicesComponentCountersRequest stIndicesComponentCountersRequest = new STIndicesComponentCountersRequest();
        stIndicesComponentCountersRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stIndicesComponentCountersRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new TopMoversReqImpl().sendgetTopMoversIndicesComponentCounterRequest(stIndicesComponentCountersRequest, getIndicesCountersCallBack(position), indexCode);
    }

    /**
     * Same order as sendSTIndicesComponentCounter: the callback setup runs before the request goes
     * out.
     */
    @Override
    public void sendWorldIndicesCounter(int position) {
        STWorldIndicesCountersRequest stWorldIndicesCountersRequest = new STWorldIndicesCountersRequest();
        stWorldIndicesCountersRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stWorldIndicesCountersRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new TopMoversReqImpl().sendgetWorldIndicesCounterRequest(stWorldIndicesCountersRequest, getIndicesCountersCallBack(position));
    }

    /**
     * Selects the market of the exchange position and returns the callback that shows a world
     * indices or index component response in the list or grid, with its topics and logins.
     */
    private ResponseCallBack<TopMoverForStocksResponse> getIndicesCountersCallBack(int position) {
        // These steps run at once, when the callback is created, not when the response arrives.
        mTopMoversViewPresenter.unsubscribeIfany();
        mTopMoversViewPresenter.showProgress();
        if (position == -1) {
            position = 0;
        }
        market = mMarketList.get(position);
        exchange = mExchangeList.get(position);
        return new ResponseCallBack<TopMoverForStocksResponse>(mContext) {
            @Override
            protected void onResponse(TopMoverForStocksResponse response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    mNormalEQTopCounterArrayList.clear();
                    mStreamPositionMapWithPmpTopic.clear();
                    topicsAccordingToList.clear();
                    sortingPmpTopic.clear();
                    // Row i takes topic i of the response string, or its own topic when the string
                    // is missing or short. Sorting and filtering find it again by counter ID.
                    String[] subpmpTopic = response.getPmpTopic() != null ? response.getPmpTopic().split(",") : new String[0];
                    HashMap<String, String> loginSet = new HashMap<String, String>();
                    List<LoginStreamer> loginStreamers = new ArrayList<LoginStreamer>();
                    // Every row logs in under the market at the selected spinner position, not the
                    // row's own market.
                    String mMarket = mMarketList.get(mTopMoversViewPresenter.getCurrentMarketSelectedItemPos());
                    for (int topicLength = 0; topicLength < response.getTopCounters().size(); topicLength++) {
                        TopCounter topCounter = response.getTopCounters().get(topicLength);
                        String topic = topicLength < subpmpTopic.length ? subpmpTopic[topicLength] : topCounter.getPmpTopic();
                        mStreamPositionMapWithPmpTopic.put(topic, topicLength);
                        topicsAccordingToList.add(topic);
                        sortingPmpTopic.put(topCounter.getCounterID(), topic);
                        Boolean isDelayed = PoemsMobileUtils.isDelayed(topCounter.getDelayIndiciator());
                        String key = PoemsUtils.createKeyForConnection(topCounter.getProduct(), mMarket, isDelayed);
                        if (!loginSet.containsKey(key)) {
                            LoginStreamer loginStreamer = new LoginStreamer();
                            loginStreamer.setProduct(topCounter.getProduct());
                            loginStreamer.setMarket(mMarket);
                            loginStreamer.setDelayedStreaming(isDelayed);
                            loginStreamers.add(loginStreamer);
                            loginSet.put(key, "");
                        }
                    }
                    MSFLog.msg(TAG, "Login: Request from" + loginSet.toString());
                    if (!loginStreamers.isEmpty()) {
                        mTopMoversViewPresenter.loginToStreamer(loginStreamers);
                    }
                    topMoverForStocksResponse = response;
                    handleTopMoversResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopMoverForStocksResponse> call, Response<TopMoverForStocksResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopMoverForStocksResponse> call, String msg) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }
        };
    }

    /**
     * Returns the exchange code, not the market code, at the given spinner position.
     */
    @Override
    public String sendMarket(int countyCode) {
        return mExchangeList.get(countyCode);
    }


    /**
     * Heat spinner choice, null until applyColorBasedOn is called. Both color passes compare it
     * with TM_BYCHANGEPERCENT and use the change field in every other case.
     */
    private String isChangeOrChangePercentage;

    @Override
    public void applyColorBasedOn(String heatSpinnerSelectedItem) {
        setIsChangeOrChangePercentage(heatSpinnerSelectedItem);
    }


    public String getIsChangeOrChangePercentage() {
        return isChangeOrChangePercentage;
    }

    public void setIsChangeOrChangePercentage(String isChangeOrChangePercentage) {
        this.isChangeOrChangePercentage = isChangeOrChangePercentage;
    }

    /**
     * Looks up the latest counter ID by name on the exchange at position, then opens the context
     * menu or the quote screen with it. An ID starting with "ST/WI/WIDX/I:" loses "I:", so
     * "ST/WI/WIDX/I:X" becomes "ST/WI/WIDX/X".
     */
    @Override
    public void sendGetNewUpdatedCounterId(String counterId, String counterName, final Bundle args, final int sentselectedOption, final int position) {
        mTopMoversViewPresenter.showProgress();
        TopCountersRequest topCountersRequest = new TopCountersRequest();
        topCountersRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topCountersRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendStocksGetCounterIdRequest(topCountersRequest, new ResponseCallBack<TopMoversCounterResponse>(mContext) {
            @Override
            protected void onResponse(TopMoversCounterResponse response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    if (response != null && response.getCounterID() != null){
                        if (response.getCounterID().startsWith("ST/WI/WIDX/I:")){
                            response.setCounterID(response.getCounterID().replace("I:",""));
                        }
                    }

                    // 1 opens the context menu, 2 opens the quote screen
                    if (sentselectedOption == 1) {
                        showContextMenu(response, args);
                    } else if (sentselectedOption == 2) {
                        moveToQuote(response, args);
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopMoversCounterResponse> call, Response<TopMoversCounterResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopMoversCounterResponse> call, String t) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }
        }, mExchangeList.get(position), counterName);
    }
    /**
     * args must hold the row's JSON under "counterObj", as the grid listeners write it. A returned
     * ID replaces the stored one before the quote screen opens.
     */
    @Override
    public void moveToQuote(TopMoversCounterResponse response, Bundle args) {
        String mCounterObj = args.getString("counterObj");
        Gson gson = new Gson();
        TopCounter topCounters = gson.fromJson(mCounterObj, TopCounter.class);
        if (response != null && response.getCounterID() != null) {
            topCounters.setCounterID(response.getCounterID());
        }
        mTopMoversViewPresenter.moveToQuoteScreen(topCounters);
    }

    /**
     * The row JSON is rewritten into the same bundle with the new ID before the bundle becomes the
     * dialog's arguments, so the menu sees the updated counter. Phone and tablet take the
     * FragmentManager from their own activity type.
     */
    @Override
    public void showContextMenu(TopMoversCounterResponse response, Bundle args) {
        String mCounterObj = args.getString("counterObj");
        FragmentManager fragmentManager =null;
        Gson gson = new Gson();
        TopCounter topCounters = gson.fromJson(mCounterObj, TopCounter.class);
        if (response != null && response.getCounterID() != null) {
            topCounters.setCounterID(response.getCounterID());
        }
        if (!PoemsMobileUtils.isTablet(mContext)) {
            fragmentManager = ((MainMobileActivity) mContext).getSupportFragmentManager();
        } else {
            fragmentManager = ((MainTabletAcivity) mContext).getSupportFragmentManager();
        }
        TopMoversContextMenuDialog contextMenuDialog = new TopMoversContextMenuDialog();


        args.putString("counterObj",gson.toJson(topCounters));

        contextMenuDialog.setArguments(args);
        contextMenuDialog.show(fragmentManager, "CONTEXT_FG");

    }



    @Override
    public void moveToTradeScreen(TopMoversCounterResponse response, TopCounter topCounters,  boolean isBidSelected,  boolean isAskSelected, boolean isLTPSelected, boolean isTACSelected) {
        // Option 1 for ask, last done or closing auction; otherwise 2, so bid alone gives 2.
        int selectedOption =  isAskSelected ? 1 : 2;
        String counterId = topCounters.getCounterID();

        if (isLTPSelected || isTACSelected) {
            selectedOption = 1;
        }

        Bundle bundle = new Bundle();
        if (response != null){
            counterId = response.getCounterID();
            bundle.putString("TRADE_TWOFA_COUNTERID", response.getCounterID());
        }else {
            bundle.putString("TRADE_TWOFA_COUNTERID", topCounters.getCounterID());
        }
        bundle.putString("TRADE_TWOFA_PRODUCT", topCounters.getProduct());
        bundle.putString("TRADE_TWOFA_NAME", topCounters.getCounterName());
        bundle.putString("TRADE_TWOFA_MARKET", topCounters.getMarket());
        String delayStatus = topCounters.getDelayIndiciator();
        bundle.putString("QUOTE_HEADER_ISDELAYED", delayStatus == null ? "" : delayStatus);
        bundle.putInt("TRADE_TWOFA_ISBID_ASK", selectedOption);
        // The trade screen opens only when openTwoFaDialog returns false; the bundle above feeds
        // that dialog.
        if (!mTopMoversViewPresenter.openTwoFaDialog(bundle)) {
            //get the price
            String price = "";


            if (isLTPSelected) {
                price = topCounters.getLastDone();
            } else if (isTACSelected) {
                // The closing auction price is used when it parses above 0. Null, blank or "-" are
                // read as "0.0", so "-" falls back to last done.
                price = (Double.parseDouble(topCounters.getClosingAuctionPrice() != null &&
                        !topCounters.getClosingAuctionPrice().trim().equalsIgnoreCase("") && !topCounters.getClosingAuctionPrice().trim().equalsIgnoreCase("-")
                        ? topCounters.getClosingAuctionPrice() : "0.0") > 0.0) ? topCounters.getClosingAuctionPrice() :
                        topCounters.getLastDone();
            } else if (isBidSelected) {
                price = topCounters.getBid();
            } else {
                price = topCounters.getAsk();
            }
            mTopMoversViewPresenter.moveToTradeFragment(counterId, topCounters.getProduct(), topCounters.getCounterName(), topCounters.getMarket(), price, selectedOption, true, false, null);
        }
    }

    /**
     * Exceptions from the presenter's navigation are logged and swallowed.
     */
    private void moveToDetailscreen(final UtTopCounter topCounterDetails) {
        try {
            mTopMoversViewPresenter.moveToQuoteUTScreen(topCounterDetails);
        }catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Same lookup as sendGetNewUpdatedCounterId, with the same "I:" trimming, then opens the trade
     * screen with the selected price side.
     */
    @Override
    public void sendGetNewCounterId(String currentCounterId, String counterName, final TopCounter topCounters,  final boolean isBidSelected,  final boolean isAskSelected, final boolean isLTPSelected, final boolean isTACSelected, final int position) {
        mTopMoversViewPresenter.showProgress();
        TopCountersRequest topCountersRequest = new TopCountersRequest();
        topCountersRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        topCountersRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TopMoversReqImpl topMoversReqImpl = new TopMoversReqImpl();
        topMoversReqImpl.sendStocksGetCounterIdRequest(topCountersRequest, new ResponseCallBack<TopMoversCounterResponse>(mContext) {
            @Override
            protected void onResponse(TopMoversCounterResponse response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                    if (response != null && response.getCounterID() != null){
                        if (response.getCounterID().startsWith("ST/WI/WIDX/I:")){
                            response.setCounterID(response.getCounterID().replace("I:",""));
                        }
                    }
                    moveToTradeScreen(response,
                            topCounters,
                            isBidSelected,
                            isAskSelected, isLTPSelected, isTACSelected);
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<TopMoversCounterResponse> call, Response<TopMoversCounterResponse> response) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<TopMoversCounterResponse> call, String t) {
                if (mTopMoversViewPresenter.isFragmentAvailable()) {
                    mTopMoversViewPresenter.hideProgress();
                }
                return false;
            }
        }, mExchangeList.get(position), counterName);
    }

    /**
     * Opens the unit-trust context menu for the tapped cell, using the tag as an index into the
     * presenter's unit-trust grid rows. An index past the end sends an empty "counterObj". It
     * returns false, so the long press is reported as not consumed.
     */
    View.OnLongClickListener utLongClickListner = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            FragmentManager fragmentManager;

            Integer val = (Integer) v.getTag();
            if (!PoemsMobileUtils.isTablet(mContext)) {
                fragmentManager = ((MainMobileActivity) mContext).getSupportFragmentManager();
            } else {
                fragmentManager = ((MainTabletAcivity) mContext).getSupportFragmentManager();
            }

            TopMoversContextMenuDialog contextmenu = new TopMoversContextMenuDialog();


            Bundle args = new Bundle();
            Gson gsonObj = new Gson();

            List<UtTopCounter> listObject = mTopMoversViewPresenter.getUTGridRows();
            String counterObj = "";
            if (!listObject.isEmpty()) {
                if (val < listObject.size())
                    counterObj = gsonObj.toJson(listObject.get(val));
            }
            args.putString("counterObj", counterObj);
            args.putString("UT", "UT");

            contextmenu.setArguments(args);

            if (!PoemsMobileUtils.isTablet(mContext))
                contextmenu.show(fragmentManager, "CONTEXT_FG");
            else
                contextmenu.show(fragmentManager, "CONTEXT_FG");

            return false;
        }
    };
    /**
     * Opens the unit-trust detail screen for the tapped cell when its tag is within the
     * presenter's grid rows.
     */
    View.OnClickListener utOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Integer val = (Integer) v.getTag();
            List<UtTopCounter> listObject = mTopMoversViewPresenter.getUTGridRows();
            if (!listObject.isEmpty()) {
                if (val < listObject.size())
                    moveToDetailscreen(listObject.get(val));
            }
        }
    };
    /**
     * initialise byDefault value to static veriable
     */
    public void assignValue() {
        // Copies the localized header strings into static Constants fields that column matching
        // compares against. Because they are static, the strings from the last context used apply
        // to every reader.
        Constants.TM_LASTDONE = mContext.getResources().getString(R.string.TM_LASTDONE);
        Constants.TM_TAC = mContext.getResources().getString(R.string.WATCHLIST_HEADER_TAC);
        Constants.WATCHLIST_HEADER_CHANGE = mContext.getResources().getString(R.string.WATCHLIST_HEADER_CHANGE);
        Constants.WATCHLIST_HEADER_CHANGE_PER = mContext.getResources().getString(R.string.WATCHLIST_HEADER_CHANGE_PER);
        Constants.WATCHLIST_HEADER_BID = mContext.getResources().getString(R.string.WATCHLIST_HEADER_BID);
        Constants.WATCHLIST_HEADER_ASK = mContext.getResources().getString(R.string.WATCHLIST_HEADER_ASK);
        Constants.TOPMOVER_HEADER_BVOLK = mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLK);
        Constants.TOPMOVER_HEADER_SVOLK = mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLK);
        Constants.TOPMOVER_HEADER_VOLK = mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLK);
        Constants.TOPMOVER_HEADER_BVOLLOTS = mContext.getResources().getString(R.string.WATCHLIST_HEADER_BVOLLOTS);
        Constants.TOPMOVER_HEADER_SVOLLOTS = mContext.getResources().getString(R.string.WATCHLIST_HEADER_SVOLLOTS);
        Constants.TOPMOVER_HEADER_VOLLOTS = mContext.getResources().getString(R.string.WATCHLIST_HEADER_VOLLOTS);
        Constants.WATCHLIST_HEADER_OPEN = mContext.getResources().getString(R.string.WATCHLIST_HEADER_OPEN);
        Constants.WATCHLIST_HEADER_HIGH = mContext.getResources().getString(R.string.WATCHLIST_HEADER_HIGH);
        Constants.WATCHLIST_HEADER_LOW = mContext.getResources().getString(R.string.WATCHLIST_HEADER_LOW);
        Constants.WATCHLIST_HEADER_PREV_CLOSE = mContext.getResources().getString(R.string.WATCHLIST_HEADER_PREV_CLOSE);
        Constants.TOPMOVER_HEADER_BVOL = mContext.getResources().getString(R.string.WATCHLIST_GRID_BVOL);
        Constants.TOPMOVER_HEADER_SVOL = mContext.getResources().getString(R.string.WATCHLIST_GRID_SVOL);
        Constants.TOPMOVER_HEADER_VOL = mContext.getResources().getString(R.string.QT_VOL);
        Constants.TOPMOVER_HEADER_IPO = mContext.getResources().getString(R.string.WATCHLIST_HEADER_IPO);
    }


    /**
     * For market indices, the context menu opens at once with the stored row. Other markets first
     * ask the presenter for the latest counter ID with option 1, the value that
     * sendGetNewUpdatedCounterId maps to the context menu. A tag past the end of the grid rows
     * does nothing.
     */
    private View.OnLongClickListener stockLongClickListner = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            FragmentManager fragmentManager;

            Integer val = (Integer) v.getTag();
            if (!PoemsMobileUtils.isTablet(mContext)) {
                fragmentManager = ((MainMobileActivity) mContext).getSupportFragmentManager();
            } else {
                fragmentManager = ((MainTabletAcivity) mContext).getSupportFragmentManager();
            }

            TopMoversContextMenuDialog contextmenu = new TopMoversContextMenuDialog();


            Bundle args = new Bundle();
            Gson gsonObj = new Gson();

            List<TopCounter> listObject = mTopMoversViewPresenter.getGridRows();
            if (val >= listObject.size()) {
                return false;
            }
            TopCounter selectedTopCounter = listObject.get(val);
            String counterObj = "";
            if (!listObject.isEmpty()) {
                if (val < listObject.size())
                    counterObj = gsonObj.toJson(listObject.get(val));
            }
            args.putString("marketindices", mTopMoversViewPresenter.getCurrentMarketSelectedItem());
            args.putString("counterObj", counterObj);
            args.putString("UT", "EQ");

            contextmenu.setArguments(args);
            if (mContext.getResources().getString(R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem())) {
                contextmenu.show(fragmentManager, "CONTEXT_FG");
            } else {
                mTopMoversViewPresenter.getLatestCounter(selectedTopCounter.getCounterID(), selectedTopCounter.getPmpFeedCode(), args,1);
            }
            return false;
        }
    };
    /**
     * Same split for taps. Market indices open the quote screen directly; other markets fetch the
     * latest ID with option 2, the quote-screen value in sendGetNewUpdatedCounterId.
     */
    private View.OnClickListener moveToQuoteListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Integer val = (Integer) v.getTag();
            List<TopCounter> listObject = mTopMoversViewPresenter.getGridRows();
            Bundle args = new Bundle();
            Gson gsonObj = new Gson();
            if (val >= listObject.size()) {
                return;
            }
            TopCounter watchlistDataList = listObject.get(val);
            String counterObj = "";
            if (!listObject.isEmpty()) {
                if (val < listObject.size())
                    counterObj = gsonObj.toJson(listObject.get(val));
            }
            args.putString("marketindices", mTopMoversViewPresenter.getCurrentMarketSelectedItem());
            args.putString("counterObj", counterObj);
            args.putString("UT", "EQ");
            if (mContext.getResources().getString(R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(mTopMoversViewPresenter.getCurrentMarketSelectedItem())) {
                if (!listObject.isEmpty()) {
                    if (val < listObject.size())
                        mTopMoversViewPresenter.moveToQuoteScreen(listObject.get(val));
                }
            } else {
                mTopMoversViewPresenter.getLatestCounter(watchlistDataList.getCounterID(), watchlistDataList.getPmpFeedCode(), args,2);
            }
        }
    };

    private void logAFEventTopmover(String exchangeCode) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The char '_' is appended as text, so exchange "SGX" logs the event "Topmovers_SGX" with
        // an empty value map.
        String eventname = "Topmovers"+'_'+exchangeCode;
        AppsFlyerLib.getInstance().trackEvent(mContext, eventname, eventValue);
    }

    /**
     * Sends the hint flag, stores the flag the server returns, and asks the presenter to refresh.
     * This callback does not check isFragmentAvailable before calling the presenter.
     */
    @Override
    public void sendStockDiscoverHintRequest(int sendSetFlag) {
        StockDiscoverHintRequest stockDiscoverHintRequest = new StockDiscoverHintRequest();
        stockDiscoverHintRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockDiscoverHintRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        stockDiscoverHintRequest.setFlag(sendSetFlag);
        StockDiscoverReqImpl stockDiscoverReqImpl = new StockDiscoverReqImpl();
        stockDiscoverReqImpl.sendGetStockDiscoverHintRequest(stockDiscoverHintRequest, new ResponseCallBack<StockDiscoverHintResponse>(mContext) {
            @Override
            protected void onResponse(StockDiscoverHintResponse response) {
                if (response != null && response.getFlag() != null){
                    setHintFlag(response.getFlag());
                    mTopMoversViewPresenter.updateDiscoverUI();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<StockDiscoverHintResponse> call, Response<StockDiscoverHintResponse> response) {
                return false;
            }

            @Override
            protected boolean onError(Call<StockDiscoverHintResponse> call, String t) {
                return false;
            }
        });
    }
}

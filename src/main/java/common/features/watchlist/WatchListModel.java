/*
 * Loads watchlist groups and symbols over REST, fetches prices for the listed counters, turns them
 * into per-column display strings and keeps them current by applying streaming ticks. A symbol
 * response goes through handleWatchlistSymbolResponse, which rebuilds the position maps keyed by
 * counter ID and stream topic, fills the list or grid adapter according to isGrid, and then sends
 * a multi-counter quote request. The quote response attaches price lists to rows, asks the
 * presenter to log in to the needed streamers and subscribes the rows to live updates. Later ticks
 * are routed by topic through the same maps into the row objects. The ordered header map
 * mColumnValues decides which value goes into each column slot, so it must be set through
 * updateColumns or updateColumnMap before rows are formed. The grid-or-list choice is kept in
 * shared preferences.
 */
package common.features.watchlist;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.quotemultigetcountesinfo.Headers;
import com.brivibex.poems.quotemultigetcountesinfo.PriceList;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoRequest;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoResponse;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintRequest;
import com.brivibex.poems.stockdiscoverhint.StockDiscoverHintResponse;
import com.brivibex.poems.watchlistadd.WatchlistAddRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;
import com.brivibex.poems.watchlistgetsymbols.WatchlistGetSymbolsRequest;

import common.features.adapter.HorizontalScrollAdapterLoggedIn;
import common.features.adapter.WatchlistGridAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import mobile.MainMobileActivity;

import network.ResponseCallBack;

import requests.quote.QuoteCounterInfoRequestImpl;
import requests.response.watchlistdata.WatchlistAddResponse;
import requests.response.watchlistdata.WatchlistCounter;
import requests.response.watchlistdata.WatchlistGetSymbolsResponse;
import requests.stockdiscover.StockDiscoverReqImpl;
import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Responsible for sending rest call and processing received data
 */
class WatchListModel extends BaseModel implements IWatchlistModelPresenter {

    /**
     * Ordered map from column slot index to header label. Every column loop calls get(i) for i
     * from 0 to size-1, so the keys must run without gaps from 0. formHashMapInitial builds them
     * that way by counting only the checked headers.
     */
    private LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<>();
    /**
     * List-mode adapter. It is created on the first symbol response in list mode, or when
     * switching from a filled grid, and is then reused and refilled rather than replaced.
     */
    private HorizontalScrollAdapterLoggedIn mHorizontalScrollAdapter;
    /**
     * Receives progress, empty-view, adapter-ready and streaming callbacks. Most network callbacks
     * check isFragmentAvailable on it before touching views.
     */
    private IWatchlistViewPresenter mWatchlistPresenter;

    /**
     * Counter ID to row index from the latest symbol list or reorder. Its keys form the quote
     * request, and its values tell the quote response which row gets each price list.
     */
    private HashMap<String, Integer> mCounterIDsAndPosition = new HashMap<>();
    /**
     * Topic to hyphen-joined row indexes of every row after the first that carries that topic. For
     * topics A, B, A, A at rows 0 to 3, A maps to "2-3". Tick handlers split this string on "-".
     */
    private HashMap<String, String> mDuplicateTopicsAndPosition = new HashMap<>();
    /**
     * Topic to the index of the first row carrying it. Together with the duplicates map above,
     * every row with that topic can be reached from a single tick.
     */
    private HashMap<String, Integer> mStreamPositionMapWithPmpTopic = new HashMap<>();
    /**
     * Grid-mode adapter. Like the list adapter it is created lazily and kept across responses, so
     * both may exist at once.
     */
    private WatchlistGridAdapter mWatchlistGridAdapter = null;

    private Context mContext;
    /**
     * Decides which adapter receives responses, price data and streaming ticks. It is set by the
     * view-switch methods and by showTheDefaultView.
     */
    private boolean isGrid = false;
    /**
     * ID of the watchlist most recently requested through sendWatchListSymbolRequest.
     */
    private String mWatchListId;
    /**
     * Holds the flag from the last stock-discover hint response that had a non-null flag. It
     * starts as false.
     */
    private boolean hintFlag;

    @Override
    public boolean isHintFlag() {
        return hintFlag;
    }

    public void setHintFlag(boolean hintFlag) {
        this.hintFlag = hintFlag;
    }


    /**
     * The context is cast to CommonActivity for orientation and icon-typeface calls, so it must be
     * one. The group request also checks for MainMobileActivity to choose the phone layout over
     * the tablet one.
     */
    WatchListModel(Context context, IWatchlistViewPresenter watchlistPresenter) {
        this.mContext = context;
        this.mWatchlistPresenter = watchlistPresenter;
    }

    /**
     * Send request to Rest controller for getting the watchlist
     */
    @Override
    public void sendWatchListSymbolRequest(String watchListID) {

        // The progress indicator is shown before any work. Each of the three callbacks hides it
        // again, so every outcome clears it.
        mWatchlistPresenter.showProgress();
        setWatchListId(watchListID);
        // Both adapters are emptied before the request goes out, so rows from the previous
        // watchlist disappear at once. The adapter objects are kept, so the response refills them
        // instead of creating new ones.
        clearAdapters();
        WatchlistGetSymbolsRequest watchlistGetSymbolsRequest = new WatchlistGetSymbolsRequest();
        watchlistGetSymbolsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        watchlistGetSymbolsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new WatchlistRequestImpl().sendWatchListSymbolRequest(watchlistGetSymbolsRequest, new ResponseCallBack<WatchlistGetSymbolsResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistGetSymbolsResponse response) {
                mWatchlistPresenter.hideProgress();
                // The counter list goes to the shared handler. That handler either shows the empty
                // view or fills the rows and then sends the quote request, so prices arrive in a
                // second round trip.
                handleWatchlistSymbolResponse(response.getCounters());
            }

            // A server error and a transport failure are handled the same way: the message goes
            // into the empty view with a blank detail line, and the callback returns false. No
            // fragment-availability check is made here, unlike the group and quote requests.
            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<WatchlistGetSymbolsResponse> call, Response<WatchlistGetSymbolsResponse> response) {
                // show error msg in UI during empty list..
                mWatchlistPresenter.onEmptyView(errorMessage, "");
                mWatchlistPresenter.hideProgress();   //Error response
                return false;
            }

            @Override
            protected boolean onError(Call<WatchlistGetSymbolsResponse> call, String errorMsg) {
                // show error msg in UI during empty list..
                mWatchlistPresenter.onEmptyView(errorMsg, "");
                mWatchlistPresenter.hideProgress();    //Failure response
                return false;
            }
        }, watchListID);
    }

    /**
     * Handling group response
     *
     * @param response- Rest controller response
     */
    private void handleGroupResponse(WatchlistGetGroupsResponse response) {

        // Phone variant. It wraps the group list in a spinner adapter and sends it to the
        // presenter. In each row, views[0] is the title and views[1] the icon, following the order
        // of the id array passed to setLayoutTextViews.
        final MSFCommonAdapter watchListGroupSpinnerAdapter = new MSFCommonAdapter<WatchlistDataList>(mContext, response.getWatchlistDataList());
        watchListGroupSpinnerAdapter.setLayoutTextViews(R.layout.item_watchlistgroupspinner, new int[]{R.id.spinnerTitle_txt, R.id.spinnerTitle_txt_font});
        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<WatchlistDataList>() {

            @Override
            public void onRowCreate(View convertView, int position, WatchlistDataList item, View[] views) {

            }

            @Override
            public void populateFrom(View convertView, int position, WatchlistDataList item, View[] views) {

                // A row is highlighted when its index equals the adapter's stored selected
                // position. The selected row gets orange text and a visible icon glyph drawn with
                // the icon typeface.
                if (watchListGroupSpinnerAdapter.getmSelectedPos() == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));

                    views[1].setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setText("_");

                    ((CommonActivity) mContext).setTypefaceForIcon((TextView) views[1]);

                } else {
                    ((TextView) views[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));

                    // INVISIBLE, unlike GONE, keeps the icon's space, so titles of selected and
                    // unselected rows stay aligned.
                    views[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) views[0]).setText(item.getName());

            }
        });
        mWatchlistPresenter.onSuccess(watchListGroupSpinnerAdapter);
    }

    /**
     * Tablet variant with the same structure. It uses a different row layout and white text for
     * unselected groups, and it shows a highlighter view in place of the icon glyph.
     */
    private void handleGroupResponseTablet(WatchlistGetGroupsResponse response) {
        final MSFCommonAdapter watchListGroupSpinnerAdapter = new MSFCommonAdapter<WatchlistDataList>(mContext, response.getWatchlistDataList());
        watchListGroupSpinnerAdapter.setLayoutTextViews(R.layout.item_watchlistgroup_tablet, new int[]{R.id.group_name, R.id.group_highlighter});
        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<WatchlistDataList>() {

            @Override
            public void onRowCreate(View convertView, int position, WatchlistDataList item, View[] views) {

            }

            @Override
            public void populateFrom(View convertView, int position, WatchlistDataList item, View[] views) {

                if (watchListGroupSpinnerAdapter.getmSelectedPos() == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));

                    views[1].setVisibility(View.VISIBLE);

                } else {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));

                    views[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) views[0]).setText(item.getName());

            }
        });
        mWatchlistPresenter.onSuccess(watchListGroupSpinnerAdapter);
    }

    /**
     * Handle watchlist symbol response
     *
     * @param counters- watchlist symbols
     */
    private void handleWatchlistSymbolResponse(List<WatchlistCounter> counters) {

        // With no counters, both adapters are emptied, progress is hidden and the localized empty
        // header and detail are shown. The method returns before any map rebuild or quote request.
        if (counters.isEmpty()) {
            clearAdapters();
            mWatchlistPresenter.hideProgress();
            mWatchlistPresenter.onEmptyView(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_EMPTY_HEADER), mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_EMPTY_DETAIL));
            return;
        } else {
            // If removing the empty view throws, the error is logged and processing stops. The
            // adapters and maps then keep their previous content.
            try {
                mWatchlistPresenter.onRemoveEmptyView();
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return;
            }
        }

        // The three maps are cleared and rebuilt in list order, so every stored position equals
        // the counter's index in the new row list.
        ArrayList<WatchlistCounter> mWatchlistCounterList = new ArrayList<>();
        mCounterIDsAndPosition.clear();
        mDuplicateTopicsAndPosition.clear();
        mStreamPositionMapWithPmpTopic.clear();
        for (int i = 0; i < counters.size(); i++) {
            WatchlistCounter watchlistCounter = counters.get(i);
            // Each counter first gets placeholder columns: the name where the header matches, and
            // "-" elsewhere. The real values replace them when the quote response arrives.
            watchlistCounter.setColumnValues(formWatchlistCounterForColumn(counters.get(i)));
            mWatchlistCounterList.add(watchlistCounter);
            mCounterIDsAndPosition.put(watchlistCounter.getCounterID(), i);

            // The first row with a topic goes into the main map, and later rows are appended to
            // the duplicates string. With topics X, Y, X, X the result is X→0, Y→1 and duplicates
            // X→"2-3".
            if (!mStreamPositionMapWithPmpTopic.containsKey(watchlistCounter.getPmpTopic())) {
                mStreamPositionMapWithPmpTopic.put(watchlistCounter.getPmpTopic(), i);
            } else {
                String positions = String.valueOf(i);
                if (mDuplicateTopicsAndPosition.containsKey(watchlistCounter.getPmpTopic())) {
                    positions = mDuplicateTopicsAndPosition.get(watchlistCounter.getPmpTopic()) + "-" + positions;
                }
                mDuplicateTopicsAndPosition.put(watchlistCounter.getPmpTopic(), positions);
            }
        }

        // The first response in a mode creates the adapter and passes it to the presenter. Later
        // responses clear and refill the same adapter and use the "successive" callbacks, so the
        // view keeps one adapter instance.
        if (isGrid) {
            if (mWatchlistGridAdapter == null) {
                mWatchlistGridAdapter = new WatchlistGridAdapter(mContext, mWatchlistCounterList, mWatchlistPresenter, mWatchlistPresenter.getGridView());
                mWatchlistPresenter.setUpGridAdapter(mWatchlistGridAdapter);
            } else {
                mWatchlistGridAdapter.clear();
                mWatchlistGridAdapter.addAll(mWatchlistCounterList);
                mWatchlistPresenter.onSuccessSuccessiveGridResponse();
            }
        } else {
            if (mHorizontalScrollAdapter == null) {
                mHorizontalScrollAdapter = new HorizontalScrollAdapterLoggedIn(mContext, mWatchlistCounterList, mColumnValues, mWatchlistPresenter, mWatchlistPresenter.getTableFixHeaders());
                mWatchlistPresenter.onSuccess(mHorizontalScrollAdapter);

            } else {
                mHorizontalScrollAdapter.clearRow();
                mHorizontalScrollAdapter.addAllRow(mWatchlistCounterList);

                mWatchlistPresenter.onSuccessSuccessiveResponse();
            }
        }
        // Quotes are requested for the counters just mapped. Streaming subscription starts only
        // from that request's success callback.
        sendPriceListRequest();
    }


    /**
     * Subscribes every row of the active adapter by passing its full count as the last index. In
     * grid mode with no grid adapter, it falls through to the list adapter if that exists.
     */
    private void subscribeInitialStreaming() {
        if (isGrid) {
            if (mWatchlistGridAdapter != null) {
                scrollListener(0, mWatchlistGridAdapter.getCount());
                return;
            }
        }
        if (mHorizontalScrollAdapter != null)
            scrollListener(0, mHorizontalScrollAdapter.getRowCount());
    }

    /**
     * Copies the IDs from the HashMap key set, so their order does not follow row order. With no
     * counters mapped, no quote request is sent.
     */
    private void sendPriceListRequest() {
        List<String> mCounterIdList = new ArrayList<>();
        for (String counterID :
                mCounterIDsAndPosition.keySet()) {
            mCounterIdList.add(counterID);
        }
        if (mCounterIdList.size() > 0)
            sendQuoteRequest(mCounterIdList);
    }

    /**
     * Send watchlist group request to the Rest controller
     */
    @Override
    public void sendWatchlistGroupRequest() {
        // Like the symbol request, but every callback first checks that the fragment is still
        // available. A late response after the fragment is gone therefore changes no views.
        mWatchlistPresenter.showProgress();

        WatchlistGetGroupsRequest request = new WatchlistGetGroupsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new WatchlistRequestImpl().sendWatchListGroupRequest(request, new ResponseCallBack<WatchlistGetGroupsResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistGetGroupsResponse response) {

                if (mWatchlistPresenter.isFragmentAvailable()) {
                    // The activity type chooses the layout: MainMobileActivity gets the phone
                    // spinner rows, and any other context gets the tablet group rows.
                    if (mContext instanceof MainMobileActivity) {
                        handleGroupResponse(response);
                    } else {
                        handleGroupResponseTablet(response);
                    }
                    mWatchlistPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<WatchlistGetGroupsResponse> call, Response<WatchlistGetGroupsResponse> response) {

                if (mWatchlistPresenter.isFragmentAvailable()) {
                    mWatchlistPresenter.onEmptyView(errorMessage, "");
                    mWatchlistPresenter.hideProgress();   //Error response
                }
                return false;
            }

            @Override
            protected boolean onError(Call<WatchlistGetGroupsResponse> call, String errorMsg) {

                if (mWatchlistPresenter.isFragmentAvailable()) {
                    mWatchlistPresenter.onEmptyView(errorMsg, "");
                    mWatchlistPresenter.hideProgress();   //Failure response
                }
                return false;
            }
        });
    }


    /**
     * Send Request for getting price list
     *
     * @param counterIDs - counter Id list
     */
    @Override
    public void sendQuoteRequest(List<String> counterIDs) {

        // The list adapter's sort position is set to -2 before the request. A stored sort may be
        // restored after the response.
        mWatchlistPresenter.showProgress();

        if (mHorizontalScrollAdapter != null)
            mHorizontalScrollAdapter.setSortPosition(-2);

        QuoteMultiGetCountesInfoRequest quoteCounterRequest = new QuoteMultiGetCountesInfoRequest();
        quoteCounterRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        quoteCounterRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        Headers headers = new Headers();
        // The header carries only the number of IDs, as a string; for example, three IDs give "3".
        // The IDs themselves go as the extra argument to sendMultiCounterInfo.
        headers.setSize(counterIDs.size() + "");
        quoteCounterRequest.setHeaders(headers);

        new QuoteCounterInfoRequestImpl().sendMultiCounterInfo(quoteCounterRequest, new ResponseCallBack<QuoteMultiGetCountesInfoResponse>(mContext) {
            @Override
            protected void onResponse(QuoteMultiGetCountesInfoResponse response) {

                if (mWatchlistPresenter.isFragmentAvailable()) {

                    // Prices are matched to rows through mCounterIDsAndPosition. That map must
                    // still describe the active adapter's rows, or prices land on the wrong
                    // counters.
                    formWatchlistCounterForColumn(mCounterIDsAndPosition, response.getPriceList());

                    if (isGrid) {
                        mWatchlistPresenter.onSuccessSuccessiveGridResponse();
                    } else {
                        mWatchlistPresenter.onSuccessSuccessiveResponse();
                        // The stored sort is restored only in list mode, when a list adapter
                        // exists and the presenter reports a refresh.
                        if (mHorizontalScrollAdapter != null && mWatchlistPresenter.isRefreshTriggered()) {
                            // The stored value has the form "column,flag". For example, "3,true"
                            // gives col 3 and upOrDown "true". A null value or one without a comma
                            // leaves col at -1, so no sort is applied.
                            String lastSort = new MSFSharedPreference(mContext).getStringValue("LASTSORTEDCOLUMN");
                            String[] lastSorterdColumnArray = new String[]{""};
                            String upOrDown = "";
                            int col = -1;
                            if (lastSort != null) {
                                lastSorterdColumnArray = lastSort.split(",");
                            }
                            if (lastSorterdColumnArray.length > 1) {
                                col = Integer.parseInt(lastSorterdColumnArray[0]);
                                upOrDown = lastSorterdColumnArray[1];
                            }
                            if (col != -1) {
                                // The comparison ignores case, so "true" and "TRUE" both pass true
                                // to the sort. Any other text passes false.
                                if (upOrDown.equalsIgnoreCase("TRUE")) {
                                    mHorizontalScrollAdapter.sortAccoringToColumnSelection(col, true);
                                } else {
                                    mHorizontalScrollAdapter.sortAccoringToColumnSelection(col, false);
                                }

                                if (mHorizontalScrollAdapter != null)
                                    mHorizontalScrollAdapter.setSortPosition(col);
                            }

                        }
                    }
                    // Subscription comes after prices are attached because scrollListener skips
                    // rows whose price list is still null.
                    subscribeInitialStreaming();
                    mWatchlistPresenter.hideProgress();
                }

            }

            // On a quote error or failure, only the progress indicator is hidden. Rows keep their
            // "-" placeholders and no streaming subscription is made.
            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<QuoteMultiGetCountesInfoResponse> call, Response<QuoteMultiGetCountesInfoResponse> response) {

                if (mWatchlistPresenter.isFragmentAvailable()) {
                    mWatchlistPresenter.hideProgress();   //Error response
                }
                return false;
            }

            @Override
            protected boolean onError(Call<QuoteMultiGetCountesInfoResponse> call, String errorMsg) {

                if (mWatchlistPresenter.isFragmentAvailable()) {
                    mWatchlistPresenter.hideProgress();   //Failure response
                }
                return false;
            }
        }, counterIDs);
    }

    /**
     * The first time values to be added to the counter
     *
     * @param watchlistCounter - watchlist counter
     * @return - List representing columns
     */
    private List<String> formWatchlistCounterForColumn(WatchlistCounter watchlistCounter) {

        // Builds one slot per column. The slot whose header equals the TM_NAME string gets the
        // display name, and every other slot gets "-".
        String[] column = new String[mColumnValues.size()];

        for (int i = 0; i < mColumnValues.size(); i++) {
            if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.TM_NAME))) {
                column[i] = watchlistCounter.getNameDisplay();
            } else {
                column[i] = "-";
            }
        }

        // Arrays.asList returns a fixed-size list backed by the array. Later updateValues can
        // overwrite entries with set, but the list cannot grow.
        return Arrays.asList(column);

    }

    /**
     * Forms Price list for every counter
     *
     * @param counterIndexMap- counter position map
     * @param priceList-       price list
     */
    private void formWatchlistCounterForColumn(HashMap<String, Integer> counterIndexMap, List<PriceList> priceList) {

        // For each non-null price entry whose counter ID is mapped, the price list is attached to
        // that row and its columns are recomputed. One LoginStreamer is collected for each
        // distinct product, market and delay combination.
        try {
            ArrayList<WatchlistCounter> mTemp;

            // Rows come from whichever adapter matches isGrid. If that adapter is null, the
            // exception is caught below and logged, and no row or streamer is updated.
            if (isGrid)
                mTemp = (ArrayList<WatchlistCounter>) mWatchlistGridAdapter.getItems();
            else
                mTemp = mHorizontalScrollAdapter.getAllRow();

            HashMap<String, String> streamerDataMap = new HashMap<>();
            List<LoginStreamer> streamList = new ArrayList<>();

            for (int i = 0; i < priceList.size(); i++) {

                if (priceList.get(i) != null) {
                    if (counterIndexMap != null) {
                        if (counterIndexMap.containsKey(priceList.get(i).getCounterID())) {
                            WatchlistCounter temp = mTemp.get(counterIndexMap.get(priceList.get(i).getCounterID()));

                            if (temp != null) {
                                temp.setPriceList(priceList.get(i));
                                temp.setColumnValues(mapColumnValues(temp));

                                String product = temp.getProduct();
                                String market = PoemsUtils.getMarket(temp.getMarket());
                                boolean isDelayed = PoemsMobileUtils.isDelayed(temp.getPriceList().getDelayIndiciator());

                                // The key merges rows that need the same connection. For example,
                                // three real-time counters with the same product and market plus
                                // one delayed counter give two LoginStreamer entries. The map is
                                // used only as a set of seen keys.
                                String streamKey = PoemsUtils.createKeyForConnection(product, market, isDelayed);
                                if (!streamerDataMap.containsKey(streamKey)) {
                                    LoginStreamer streamer = new LoginStreamer();
                                    streamer.setProduct(product);
                                    streamer.setMarket(market);
                                    streamer.setDelayedStreaming(isDelayed);
                                    streamList.add(streamer);
                                    streamerDataMap.put(streamKey, "");
                                }
                            }
                        }
                    }
                }
            }
            // The presenter is asked to log in only when at least one price entry matched a mapped
            // row.
            if (!streamList.isEmpty()) {
                mWatchlistPresenter.loginToStreamer(streamList);
            }

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Mapping price list with columns
     *
     * @param watchlistCounter -counter model which holds data
     * @return - value list
     */
    private List<String> mapColumnValues(WatchlistCounter watchlistCounter) {

        // Builds the full column list from the counter's price list. Each header label is compared
        // with localized resource strings, so mColumnValues must hold labels from the current
        // resources. Empty or missing values become "-".
        PriceList priceList = watchlistCounter.getPriceList();
        String[] column = new String[mColumnValues.size()];
        boolean isJPDelayed = PoemsMobileUtils.isJPDelayed(watchlistCounter.getMarket(), watchlistCounter.getDelayIndicator());
        boolean isID = "ID".equals(watchlistCounter.getMarket());

        if (priceList == null) {
            List<String> column1 = new ArrayList<>(watchlistCounter.getColumnValues());
            column1.addAll(Arrays.asList(column));
            watchlistCounter.setColumnValues(column1);
            return watchlistCounter.getColumnValues();
        }

        for (int i = 0; i < mColumnValues.size(); i++) {

            // A null or empty header leaves its slot null.
            if (mColumnValues.get(i) != null && !mColumnValues.get(i).isEmpty()) {
                if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_NAME))) {
                    column[i] = watchlistCounter.getNameDisplay();
                } else if (mColumnValues.get(i).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV))) {
                    if (priceList.getLastDone() != null && !priceList.getLastDone().isEmpty()) {
                        column[i] = priceList.getLastDone();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC))) {
                    if (priceList.getClosingAuctionPrice() != null && !priceList.getClosingAuctionPrice().isEmpty()) {
                        // A closing auction price of "0" is shown as "-", like a missing one.
                        if (priceList.getClosingAuctionPrice().equalsIgnoreCase("0")) {
                            column[i] = "-";
                        } else {
                            column[i] = priceList.getClosingAuctionPrice();
                        }
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))) {
                    if (priceList.getChange() != null && !priceList.getChange().isEmpty()) {
                        column[i] = priceList.getChange();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
                    if (priceList.getChangePercent() != null && !priceList.getChangePercent().isEmpty()) {
                        column[i] = priceList.getChangePercent();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID))) {
                    // When isJPDelayed holds, the bid, ask, buy-volume and sell-volume columns
                    // show "-" whatever the price list holds.
                    if (isJPDelayed) {
                        column[i] = "-";
                    } else if (priceList.getBid() != null && !priceList.getBid().isEmpty()) {
                        column[i] = priceList.getBid();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK))) {
                    if (isJPDelayed) {
                        column[i] = "-";
                    } else if (priceList.getAsk() != null && !priceList.getAsk().isEmpty()) {
                        column[i] = priceList.getAsk();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK))) {
                    if (isJPDelayed) {
                        column[i] = "-";
                    } else {
                        // For the "ID" market, buy volume goes through getKValue, which scales by
                        // lot size. Other markets show the raw string, or "-" when it is empty.
                        if (isID)
                            column[i] = getKValue(priceList.getBVolK(), priceList.getLotSize());
                        else if (priceList.getBVolK() != null && !priceList.getBVolK().isEmpty()) {
                            column[i] = priceList.getBVolK();
                        } else
                            column[i] = "-";
                    }
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK))) {
                    if (isJPDelayed) {
                        column[i] = "-";
                    } else {
                        if (isID)
                            column[i] = getKValue(priceList.getSVolK(), priceList.getLotSize());
                        else if (priceList.getSVolK() != null && !priceList.getSVolK().isEmpty()) {
                            column[i] = priceList.getSVolK();
                        } else
                            column[i] = "-";
                    }
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK))) {
                    // A non-empty total volume is shown as received for every market. getKValue is
                    // reached only when the value is null or empty.
                    if (priceList.getVolK() != null && !priceList.getVolK().isEmpty()) {
                        column[i] = priceList.getVolK();
                    } else {
                        if (isID)
                            column[i] = getKValue(priceList.getVolK(), priceList.getLotSize());
                        else
                            column[i] = "-";
                    }

                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN))) {
                    if (priceList.getOpen() != null && !priceList.getOpen().isEmpty()) {
                        column[i] = priceList.getOpen();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH))) {
                    if (priceList.getHigh() != null && !priceList.getHigh().isEmpty()) {
                        column[i] = priceList.getHigh();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW))) {
                    if (priceList.getLow() != null && !priceList.getLow().isEmpty()) {
                        column[i] = priceList.getLow();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
                    if (priceList.getPrevClose() != null && !priceList.getPrevClose().isEmpty()) {
                        column[i] = priceList.getPrevClose();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CURRENCY))) {
                    if (priceList.getCurrency() != null && !priceList.getCurrency().isEmpty()) {
                        column[i] = priceList.getCurrency();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASSET))) {
                    if (priceList.getAsset() != null && !priceList.getAsset().isEmpty()) {
                        column[i] = priceList.getAsset();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ONE_YRRETURN))) {
                    // The return is rounded by setDecimal and followed by "%". For example,
                    // "12.3456" becomes 12.35, shown as "12.35%". "5" becomes 5.0, shown as
                    // "5.0%", because the result goes through a double.
                    if (priceList.getOneYearReturn() != null && !priceList.getOneYearReturn().isEmpty()) {
                        column[i] = setDecimal(priceList.getOneYearReturn()) + "%";
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_THREE_YRRETURN))) {
                    if (priceList.getThreeYearReturn() != null && !priceList.getThreeYearReturn().isEmpty()) {
                        column[i] = setDecimal(priceList.getThreeYearReturn()) + "%";
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_MIN_INVESTEMENT))) {
                    if (priceList.getMinInvestment() != null && !priceList.getMinInvestment().isEmpty()) {
                        column[i] = priceList.getMinInvestment();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SUB_INVESTEMENT))) {
                    if (priceList.getSubInvestment() != null && !priceList.getSubInvestment().isEmpty()) {
                        column[i] = priceList.getSubInvestment();
                    } else
                        column[i] = "-";
                } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SERVICE_CHARGE))) {
                    if (priceList.getServiceCharge() != null && !priceList.getServiceCharge().isEmpty()) {
                        column[i] = priceList.getServiceCharge();
                    } else
                        column[i] = "-";
                } else {
                    // Headers that match none of the known labels show "-".
                    column[i] = "-";
                }
            }
        }
        return Arrays.asList(column);
    }

    /**
     * Rounds to at most two decimals with DecimalFormat's default half-even rounding. Locale.US
     * keeps the decimal point as "." so Double.valueOf can parse the formatted text. A non-numeric
     * input throws NumberFormatException to the caller.
     */
    private double setDecimal(String pct) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("##.##");
        return Double.valueOf(df.format(Double.parseDouble(pct)));
    }

    /**
     * Only the rows are removed and the views notified. The adapters stay non-null, so later
     * responses take the refill branch.
     */
    private void clearAdapters() {
        if (mHorizontalScrollAdapter != null) {
            mHorizontalScrollAdapter.clearRow();
            mHorizontalScrollAdapter.notifyDataSetChanged();
        }

        if (mWatchlistGridAdapter != null) {
            mWatchlistGridAdapter.clear();
            mWatchlistGridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Send request for adding symbol to the watchlist
     *
     * @param mCounterID - counter ID
     * @param displayCode- display Code
     * @param watchlistId - watchlist ID
     */
    @Override
    public void sendAddWatchlistRequest(String mCounterID, String displayCode, String watchlistId) {
        // Sends the counter ID and display code with an empty headers object, addressed to the
        // given watchlist. On success the server's counter list replaces the current rows through
        // the same handler used for symbol responses, which also sends a new quote request.
        mWatchlistPresenter.showProgress();
        WatchlistAddRequest watchlistAddRequest = new WatchlistAddRequest();
        watchlistAddRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        watchlistAddRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        com.brivibex.poems.watchlistadd.Headers headers = new com.brivibex.poems.watchlistadd.Headers();
        watchlistAddRequest.setHeaders(headers);

        watchlistAddRequest.setCounterID(mCounterID);
        watchlistAddRequest.setSymbol(displayCode);

        new WatchlistRequestImpl().sendAddWatchListRequest(watchlistAddRequest, new ResponseCallBack<WatchlistAddResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistAddResponse response) {
                mWatchlistPresenter.hideProgress();

                handelAddResponse(response);
                // Shows the server's message in an alert with an "Ok" button. The listener scrolls
                // to the bottom for any dialog action.
                MSFDialog.alertDialog(mContext, 1, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), response.getMsg(), "Ok", true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... data) {
                        mWatchlistPresenter.scrollToBottom();
                    }
                });
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<WatchlistAddResponse> call, Response<WatchlistAddResponse> response) {
                // On an error or failure, progress is hidden and no message or row change follows.
                mWatchlistPresenter.hideProgress();

                return false;
            }

            @Override
            protected boolean onError(Call<WatchlistAddResponse> call, String errorMsg) {
                mWatchlistPresenter.hideProgress();
                return false;
            }
        }, watchlistId);
    }

    /**
     * Handle watchlist add response
     *
     * @param response- watchlist add response
     */
    private void handelAddResponse(WatchlistAddResponse response) {
        handleWatchlistSymbolResponse(response.getCounters());
    }

    @Override
    public void updateColumnMap(LinkedHashMap columnHeadersMap) {

        // The new header map replaces mColumnValues. Each list-adapter row is then recomputed from
        // its price list, and the adapter's column headers are replaced. Grid rows are not
        // recomputed here.
        mColumnValues = columnHeadersMap;

        if (mHorizontalScrollAdapter != null && !mHorizontalScrollAdapter.getAllRow().isEmpty()) {
            System.currentTimeMillis();
            for (int i = 0; i < mHorizontalScrollAdapter.getAllRow().size(); i++) {

                WatchlistCounter temp = mHorizontalScrollAdapter.getAllRow().get(i);

                temp.setColumnValues(mapColumnValues(temp));

            }
            mHorizontalScrollAdapter.clearColumnValues();
            mHorizontalScrollAdapter.addAllColumnValues(mColumnValues);
            mHorizontalScrollAdapter.notifyDataSetChanged();
        }
        // Progress is hidden 500 ms later on the looper of the calling thread. new Handler() needs
        // that thread to have a Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mWatchlistPresenter.hideProgress();
            }
        }, 500);

    }

    @Override
    public void updateColumns() {
        // Loads the saved column selection. When none is saved, it builds defaults from the
        // resource arrays, which also sets mColumnValues, saves them and switches to list view.
        // The first-time column editor opens only while the preference flag is unset.
        WatchlistPrefs watchlistPrefs = new WatchlistPrefs();
        String[] watchListColumns = mContext.getResources().getStringArray(R.array.watchlistheader);
        LinkedHashMap<Integer, String> watchlistheader = watchlistPrefs.getWatchlistColumnsToShow(mContext, watchListColumns);

        if (watchlistheader == null) {
            LinkedHashMap<String, Boolean> mWatchlistPreferences = formHashMapInitial();

            watchlistPrefs.storeWatchlistColumns(mContext, mWatchlistPreferences);

            // The flag defaults to false when absent. This method reads it but never sets it.
            if (!new MSFSharedPreference(mContext).getBoolean("WATCHLIST_FIRSTTIME_DIALOG_FLAG", false)) {
                moveToEditScreenForFirstLogin();
            }
            // This sets isGrid to false and stores "false" as the grid choice.
            setListViewSelected(true);
        } else {
            mColumnValues = watchlistheader;
        }
    }


    /**
     * Open edit screen with bundle values
     *
     * @param watchListName-  watchlist name
     * @param mHeaderAdapter- header adapter
     * @param watchListID     - watchlistID
     */
    @Override
    public void gotoEditScreen(String watchListName, MSFCommonAdapter mHeaderAdapter, String watchListID) {
        // Serializes the active adapter's rows and the header adapter's items to JSON with Gson
        // for the edit screen. When neither adapter exists, both entries are null, while the name
        // and ID are still passed.
        Bundle bundle = new Bundle();
        String watchListToEdit = null;
        String symbolList = null;

        if (mHorizontalScrollAdapter == null && mWatchlistGridAdapter == null) {

            bundle.putString(mContext.getResources().getString(R.string.WATCHLIST_TO_EDIT), null);
            bundle.putString("counterID", null);

        } else {
            Gson gson = new Gson();

            if (!isGrid) {
                watchListToEdit = gson.toJson(mHorizontalScrollAdapter.getAllRow());
            } else if (mWatchlistGridAdapter != null) {
                watchListToEdit = gson.toJson(mWatchlistGridAdapter.getItems());
            }

            symbolList = gson.toJson(mHeaderAdapter.getItems());

            bundle.putString(mContext.getResources().getString(R.string.WATCHLIST_TO_EDIT), watchListToEdit);
            bundle.putString("counterID", symbolList);

        }

        bundle.putString("EDITVALUE", watchListName);
        bundle.putString("WATCHLISTID", watchListID);

        mWatchlistPresenter.openEditScreen(bundle);
    }

    /**
     * Switches to the grid view, building the grid from the list rows when needed
     */
    @Override
    public void initializeGridAdapter() {
        // Marks grid mode and, on phones only, locks the screen to portrait. The grid's rows come
        // from the list adapter.
        isGrid = true;
        if (!PoemsMobileUtils.isTablet(mContext)) {
            disableOrienationSensor();
        }

        // With no grid adapter yet, one is created from the list rows if there are any, set up and
        // subscribed. The method then returns whether or not rows existed.
        if (mWatchlistGridAdapter == null) {
            if (mHorizontalScrollAdapter != null) {
                ArrayList<WatchlistCounter> watchlistCounters = mHorizontalScrollAdapter.getAllRow();
                if (!watchlistCounters.isEmpty()) {
                    mWatchlistGridAdapter = new WatchlistGridAdapter(mContext, watchlistCounters, mWatchlistPresenter, mWatchlistPresenter.getGridView());
                    mWatchlistPresenter.setUpGridAdapter(mWatchlistGridAdapter);
                    subscribeInitialStreaming();
                }
                return;
            }
        }
        // With an existing grid adapter, its rows are replaced by the list rows and streaming is
        // subscribed again. Nothing happens when there is no list adapter.
        if (mHorizontalScrollAdapter != null) {
            mWatchlistGridAdapter.setWatchlistCounterListGrid(mHorizontalScrollAdapter.getAllRow());
            mWatchlistPresenter.onSuccessSuccessiveGridResponse();
            subscribeInitialStreaming();
        }
    }

    /**
     * Switches to the list view, building the list from the grid items when needed
     */
    @Override
    public void showListViewAdapter() {
        // Marks list mode, re-enables rotation on phones, and moves the grid's items into the list
        // adapter. Nothing is moved when the grid adapter is absent or empty.
        isGrid = false;
        if (!PoemsMobileUtils.isTablet(mContext)) {
            enableOrientationSensor();
        }

        if (mWatchlistGridAdapter != null) {
            if (!mWatchlistGridAdapter.getItems().isEmpty()) {
                if (mHorizontalScrollAdapter == null) {
                    mHorizontalScrollAdapter = new HorizontalScrollAdapterLoggedIn(mContext, (ArrayList<WatchlistCounter>) mWatchlistGridAdapter.getItems(), mColumnValues, mWatchlistPresenter, mWatchlistPresenter.getTableFixHeaders());
                    mWatchlistPresenter.onSuccess(mHorizontalScrollAdapter);

                } else {
                    // The grid items are copied into a new list before clearRow, so the rows being
                    // added are not removed by the clear.
                    ArrayList<WatchlistCounter> mTemp = new ArrayList<>();
                    mTemp.addAll(mWatchlistGridAdapter.getItems());
                    mHorizontalScrollAdapter.clearRow();
                    mHorizontalScrollAdapter.addAllRow(mTemp);

                    mWatchlistPresenter.onSuccessSuccessiveResponse();
                }
                subscribeInitialStreaming();
            }

        }
    }

    @Override
    public void setGridSelected(boolean gridSelected) {
        // Sets the mode and stores it as "true" or "false" under the WATCHLIST_GRID_OR_LIST key.
        this.isGrid = gridSelected;
        storeGridLastSelected(gridSelected);
    }

    @Override
    public void setListViewSelected(boolean listSelected) {
        // isGrid follows the argument, but the stored choice is written as "false" for any
        // argument.
        this.isGrid = !listSelected;
        storeGridLastSelected(false);
    }

    @Override
    public boolean isListViewSelected() {
        // Returns true when nothing is stored. Otherwise Boolean.parseBoolean gives true only for
        // the text "true", ignoring case.
        if (getGridSelectedFromStored() == null) {
            return true;
        } else {
            return Boolean.parseBoolean(getGridSelectedFromStored());
        }
    }

    @Override
    public void showTheDefaultView() {
        // No stored value, or anything but "true", shows the list. Only "true" shows the grid.
        // isGrid is set to match in each case.
        String loadListOrGridFlag = getGridSelectedFromStored();
        if (loadListOrGridFlag == null) {
            mWatchlistPresenter.showList();
            isGrid = false;
        } else if (Boolean.parseBoolean(loadListOrGridFlag)) {
            mWatchlistPresenter.showGrid();
            isGrid = true;
        } else {
            mWatchlistPresenter.showList();
            isGrid = false;
        }
    }

    private void storeGridLastSelected(boolean gridSelected) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        msfSharedPreference.putString(mContext.getResources().getString(R.string.WATCHLIST_GRID_OR_LIST), gridSelected + "");
    }

    /**
     * Any exception while reading the preference is logged and treated as "nothing stored", which
     * callers read as list view.
     */
    private String getGridSelectedFromStored() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        try {
            return msfSharedPreference.getStringValue(mContext.getResources().getString(R.string.WATCHLIST_GRID_OR_LIST));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Pairs header labels with the checked flags by index. Headers [Name, Last, Bid] with flags
     * [1, 0, 1] give mColumnValues {0: Name, 1: Bid} and preferences {Name: true, Last: false,
     * Bid: true}. A missing flag counts as unchecked.
     */
    private LinkedHashMap<String, Boolean> formHashMapInitial() {
        LinkedHashMap<String, Boolean> mWatchlistPreferences = new LinkedHashMap<>();

        String[] stringArray = mContext.getResources().getStringArray(R.array.watchlistheader);
        int[] isTrueFalseArray = mContext.getResources().getIntArray(R.array.isWatchlistHeadersChecked);

        List<String> stringList = new ArrayList<>(Arrays.asList(stringArray));

        int increment = 0;
        // mColumnValues is cleared and refilled here as a side effect, with a separate counter so
        // the keys stay contiguous from 0.
        mColumnValues.clear();

        for (int i = 0; i < stringList.size(); i++) {
            if (isTrueFalseArray.length > i && isTrueFalseArray[i] != 0) {
                mColumnValues.put(increment, stringList.get(i));
                mWatchlistPreferences.put(stringList.get(i), true);
                increment++;
            } else {
                mWatchlistPreferences.put(stringList.get(i), false);
            }
        }
        return mWatchlistPreferences;
    }

    /**
     * Passes a bundle with EDIT_COLUMN_FIRST_TIME_EVENT set to true to the presenter's column
     * editor.
     */
    public void moveToEditScreenForFirstLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EDIT_COLUMN_FIRST_TIME_EVENT", true);
        mWatchlistPresenter.openFirstColumnEditor(bundle);
    }

    /**
     * Shows the given counters in the watchlist
     *
     * @param counterList - watchlist counter list
     */
    @Override
    public void updateCounterList(List<WatchlistCounter> counterList) {
        // Runs the same path as a symbol response: maps are rebuilt, adapters are refilled and a
        // quote request is sent.
        handleWatchlistSymbolResponse(counterList);
    }

    /**
     * Handling streaming tick
     *
     * @param data - streaming response
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> data) {

        // Only writes tick data into rows. Redrawing is left to updateStreamResponseToUI. In list
        // mode the adapter is checked per tick; in grid mode it is checked once here.
        if (!isGrid) {
            for (StreamerParser streamerData : data)
                updateStreamingTickForListView(streamerData);
        } else {
            if (mWatchlistGridAdapter == null) return;
            for (StreamerParser streamerData : data)
                updateStreamingTickForGrid(streamerData);
        }
    }

    /**
     * Update streaming values in UI
     */
    @Override
    public void updateStreamResponseToUI() {
        // Notifies the active adapter so the new values are drawn, then clears its flash flag if
        // set. Returns quietly when that adapter does not exist.
        if (!isGrid) {
            if (mHorizontalScrollAdapter == null)
                return;

            mHorizontalScrollAdapter.notifyDataSetChanged();

            if (mHorizontalScrollAdapter.isStreamingFlashEnabled()) {
                mHorizontalScrollAdapter.setStreamingFlashEnabled(false);
            }
            MSFLog.msg("updateStreamResponseToUI");
        } else {
            if (mWatchlistGridAdapter == null)
                return;

            mWatchlistGridAdapter.notifyDataSetChanged();
            if (mWatchlistGridAdapter.isStreamingFlashEnabled()) {
                mWatchlistGridAdapter.setStreamingFlashEnabled(false);
            }
        }
    }

    @Override
    public void listUpdateWhileScrolling() {
        // Same adapter choice as updateStreamResponseToUI, but it only clears the flash flag and
        // does not notify the adapter.
        if (!isGrid) {
            if (mHorizontalScrollAdapter == null)
                return;

            if (mHorizontalScrollAdapter.isStreamingFlashEnabled()) {
                mHorizontalScrollAdapter.setStreamingFlashEnabled(false);
            }

        } else {
            if (mWatchlistGridAdapter == null)
                return;

            if (mWatchlistGridAdapter.isStreamingFlashEnabled()) {
                mWatchlistGridAdapter.setStreamingFlashEnabled(false);
            }
        }
    }

    /**
     * Stop the flash of the updated values, changed values of green up and red down
     */
    @Override
    public void notifyAfterStreamer() {
        // Clears the flash flag on the active adapter. Any exception is logged instead of thrown.
        try {
            if (!isGrid) {
                if (mHorizontalScrollAdapter != null)
                    mHorizontalScrollAdapter.setStreamingFlashEnabled(false);
            } else if (mWatchlistGridAdapter != null)
                mWatchlistGridAdapter.setStreamingFlashEnabled(false);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }


    /**
     * Scroll listener
     *
     * @param first     - first visible item position
     * @param lastVisitedItem -last visible item position
     */
    @Override
    public void scrollListener(int first, int lastVisitedItem) {

        // Subscribes rows from first up to, but not including, lastVisitedItem that have a price
        // list and pass isStreamingCanBeAdded. Subscriptions are grouped by connection key. A last
        // index above the row count returns without subscribing.
        ConcurrentMap<String, List<SubScriberStreamer>> streamMap = new ConcurrentHashMap<>();
        List<String> topicList = new ArrayList<>();

        try {
            if (!isGrid) {
                if (lastVisitedItem > mHorizontalScrollAdapter.getRowCount()) {
                    return;
                }

                // A last index of 0 or 1 is widened to the whole list. For example, first 0 and
                // last 1 on a 10-row list covers rows 0 to 9.
                if (lastVisitedItem == 0 || lastVisitedItem == 1) {
                    lastVisitedItem = mHorizontalScrollAdapter.getRowCount();
                }

                for (int i = first; i < lastVisitedItem; i++) {

                    if (mHorizontalScrollAdapter.getRow(i).getPriceList() == null) {
                        continue;
                    }

                    String product = mHorizontalScrollAdapter.getRow(i).getProduct();
                    String market = PoemsUtils.getMarket(mHorizontalScrollAdapter.getRow(i).getMarket());
                    String pmpTopic = mHorizontalScrollAdapter.getRow(i).getPmpTopic();
                    String streamingKey = PoemsUtils.createKeyForConnection(product, market, PoemsUtils.isDelayed(mHorizontalScrollAdapter.getRow(i).getPriceList().getDelayIndiciator()));

                    List<SubScriberStreamer> mSubScriberStreamers = new ArrayList<>();
                    // Rows with the same connection key add to one shared list, so each key maps
                    // to all its topics. topicList collects the same topics as a flat list.
                    if (streamMap.containsKey(streamingKey)) {
                        mSubScriberStreamers = streamMap.get(streamingKey);
                    }

                    if (isStreamingCanBeAdded(pmpTopic, product, market, mContext)) {
                        SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
                        subScriberStreamer.setPmpTopic(pmpTopic);
                        mSubScriberStreamers.add(subScriberStreamer);
                        streamMap.put(streamingKey, mSubScriberStreamers);
                        topicList.add(pmpTopic);
                    }
                }

            } else {
                if (lastVisitedItem > mWatchlistGridAdapter.getCount()) {
                    return;
                }

                if (lastVisitedItem == 0 || lastVisitedItem == 1) {
                    lastVisitedItem = mWatchlistGridAdapter.getCount();
                }

                for (int i = first; i < lastVisitedItem; i++) {
                    WatchlistCounter watchlistCounter = (WatchlistCounter) mWatchlistGridAdapter.getItem(i);

                    if (watchlistCounter.getPriceList() != null) {
                        String product = watchlistCounter.getProduct();
                        String market = PoemsUtils.getMarket(watchlistCounter.getMarket());
                        String pmpTopic = watchlistCounter.getPmpTopic();
                        String streamingKey = PoemsUtils.createKeyForConnection(product, market, PoemsUtils.isDelayed(watchlistCounter.getPriceList().getDelayIndiciator()));

                        List<SubScriberStreamer> mSubScriberStreamers = new ArrayList<>();

                        if (streamMap.containsKey(streamingKey)) {
                            mSubScriberStreamers = streamMap.get(streamingKey);
                        }

                        if (isStreamingCanBeAdded(pmpTopic, product, market, mContext)) {
                            SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
                            subScriberStreamer.setPmpTopic(pmpTopic);
                            topicList.add(pmpTopic);
                            mSubScriberStreamers.add(subScriberStreamer);
                            streamMap.put(streamingKey, mSubScriberStreamers);
                        }
                    }
                }
            }
            // The presenter gets the request only when at least one topic was added. Errors, such
            // as a null adapter, are logged below.
            if (!streamMap.isEmpty()) {
                mWatchlistPresenter.sendStreamingSubscriptionRequest(streamMap, topicList);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Update streaming ticks for grid
     *
     * @param streamerData- streaming response
     */
    private void updateStreamingTickForGrid(StreamerParser streamerData) {
        // Updates the first grid item for the tick's topic, then each duplicate. "3-5" splits into
        // rows 3 and 5. The topic must be in mStreamPositionMapWithPmpTopic, because the Integer
        // lookup is unboxed to an index.
        WatchlistCounter watchlistCounter = (WatchlistCounter) mWatchlistGridAdapter.getItem(mStreamPositionMapWithPmpTopic.get(streamerData.getPmpTopics()));
        updateForGrid(watchlistCounter, streamerData);

        String pos = mDuplicateTopicsAndPosition.get(streamerData.getPmpTopics());
        if (pos != null) {
            String[] positions = pos.split("-");
            for (int i = 0; i < positions.length; i++) {
                WatchlistCounter tempWatchlistCounter = (WatchlistCounter) mWatchlistGridAdapter.getItem(Integer.parseInt(positions[i]));
                updateForGrid(tempWatchlistCounter, streamerData);
            }
        }
    }

    /**
     * Update streaming values for list view
     *
     * @param streamerData- streaming response
     */
    private void updateStreamingTickForListView(StreamerParser streamerData) {
        // The list-mode counterpart of the grid tick handler. It updates the first row for the
        // topic, then every duplicate row from the hyphen-joined positions.
        if (mHorizontalScrollAdapter == null) {
            return;
        }

        String topic = streamerData.getPmpTopics();
        // Unboxing the lookup means a topic missing from the map throws here. Ticks are expected
        // only for topics subscribed from the current rows.
        int update = mStreamPositionMapWithPmpTopic.get(topic);

        WatchlistCounter watchlistCounter = mHorizontalScrollAdapter.getRow(update);
        updateValues(watchlistCounter, streamerData);

        // rows sharing the same topic

        String pos = mDuplicateTopicsAndPosition.get(topic);
        if (pos != null) {
            String[] positions = pos.split("-");
            for (int i = 0; i < positions.length; i++) {
                WatchlistCounter tempWatchlistCounter = mHorizontalScrollAdapter.getRow(Integer.parseInt(positions[i]));
                updateValues(tempWatchlistCounter, streamerData);
            }
        }

    }

    @Override
    public void changeStreamMapping(List<WatchlistCounter> mWatchlistCounterList) {
        // Rebuilds the ID and topic maps from a given row order, using the same first-occurrence
        // and duplicate scheme as the symbol handler, so lookups match the new order.
        mCounterIDsAndPosition.clear();
        mStreamPositionMapWithPmpTopic.clear();
        mDuplicateTopicsAndPosition.clear();

        for (int i = 0; i < mWatchlistCounterList.size(); i++) {
            WatchlistCounter watchlistCounter = mWatchlistCounterList.get(i);
            mCounterIDsAndPosition.put(watchlistCounter.getCounterID(), i);

            if (!mStreamPositionMapWithPmpTopic.containsKey(watchlistCounter.getPmpTopic())) {
                mStreamPositionMapWithPmpTopic.put(watchlistCounter.getPmpTopic(), i);
            } else {
                String positions = String.valueOf(i);
                if (mDuplicateTopicsAndPosition.containsKey(watchlistCounter.getPmpTopic()))
                    positions = mDuplicateTopicsAndPosition.get(watchlistCounter.getPmpTopic()) + "-" + positions;

                mDuplicateTopicsAndPosition.put(watchlistCounter.getPmpTopic(), positions);
            }
        }

    }

    @Override
    public boolean isGridShowing() {
        return isGrid;
    }

    @Override
    public String getWatchListId() {
        return mWatchListId;
    }

    public void setWatchListId(String mWatchListId) {
        this.mWatchListId = mWatchListId;
    }

    /**
     * Update the values in the list
     *
     * @param watchlistCounter - Watchlist counter
     * @param streamerData     - Streamer response
     */
    private void updateValues(WatchlistCounter watchlistCounter, StreamerParser streamerData) {

        // For each column, compares the shown string with the tick value. A positive result sets a
        // green flash, a negative one a red flash, and zero clears the flash. The column is then
        // overwritten and the value mirrored into the price list. Null tick fields leave their
        // column as it is.
        boolean isJPDelayed = PoemsMobileUtils.isJPDelayed(watchlistCounter.getMarket(), watchlistCounter.getDelayIndicator());
        boolean isID = "ID".equals(watchlistCounter.getMarket());
        List<String> column = watchlistCounter.getColumnValues();
        for (int i = 0; i < mColumnValues.size(); i++) {
            if (mColumnValues.get(i).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LAST_IND_NAV))) {
                if (streamerData.getLastDone() != null) {

                    int colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getLastDone());
                    if (colorCode > 0) {
                        watchlistCounter.setLTPStreamingFlashRequired(true);
                        watchlistCounter.setLTPRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setLTPStreamingFlashRequired(true);
                        watchlistCounter.setLTPRed(true);
                    } else {
                        watchlistCounter.setLTPStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getLastDone());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setLastDone(streamerData.getLastDone());
                }
                // The pre-market price is stored only on the price list. No column shows it.
                if (streamerData.getPreMarketPrice() != null && watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setPremarketLastDone(streamerData.getPreMarketPrice());

                }
            } else if (mColumnValues.get(i).equalsIgnoreCase(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_TAC))) {
                if (streamerData.getClosingAuctionPrice() != null) {

                    int colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getClosingAuctionPrice());
                    if (colorCode > 0) {
                        watchlistCounter.setClosingAuctionPriceStreamingFlashRequired(true);
                        watchlistCounter.setClosingAuctionPriceRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setClosingAuctionPriceStreamingFlashRequired(true);
                        watchlistCounter.setClosingAuctionPriceRed(true);
                    } else {
                        watchlistCounter.setClosingAuctionPriceStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getClosingAuctionPrice());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setClosingAuctionPrice(streamerData.getClosingAuctionPrice());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE))) {
                if (streamerData.getChange() != null) {
                    int colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getChange());
                    if (colorCode > 0) {
                        watchlistCounter.setChangeStreamingFlashRequired(true);
                        watchlistCounter.setChangeRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setChangeStreamingFlashRequired(true);
                        watchlistCounter.setChangeRed(true);
                    } else {
                        watchlistCounter.setChangeStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getChange());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setChange(streamerData.getChange());
                }
                if (streamerData.getPreMarketChange() != null && watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setPremarketChange(streamerData.getPreMarketChange());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_CHANGE_PER))) {
                if (streamerData.getChangePercentage() != null) {

                    // "%" is removed from both values before comparing, so "1.5%" against "1.2"
                    // compares 1.5 with 1.2. The column stores the tick text unchanged.
                    String prev = column.get(i);
                    String next = streamerData.getChangePercentage();
                    if (prev.contains("%"))
                        prev = prev.replace("%", "");
                    if (next.contains("%"))
                        next = next.replace("%", "");

                    int colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(prev, next);
                    if (colorCode > 0) {
                        watchlistCounter.setChangePercentStreamingFlashRequired(true);
                        watchlistCounter.setChangePercentRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setChangePercentStreamingFlashRequired(true);
                        watchlistCounter.setChangePercentRed(true);
                    } else {
                        watchlistCounter.setChangePercentStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getChangePercentage());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setChangePercent(streamerData.getChangePercentage());
                }
                if (streamerData.getPreMarketChangePercent() != null && watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setPremarketChangePercent(streamerData.getPreMarketChangePercent());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BID))) {
                // For delayed counters, bid is forced to "-" and its red state cleared, whatever
                // the tick holds.
                if (isJPDelayed) {
                    watchlistCounter.setBidRed(false);
                    watchlistCounter.getPriceList().setBid("-");
                    column.set(i, "-");
                } else if (streamerData.getBidPriceOrBuyPrice() != null) {

                    int colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getBidPriceOrBuyPrice());
                    if (colorCode > 0) {
                        watchlistCounter.setBidStreamingFlashRequired(true);
                        watchlistCounter.setBidRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setBidStreamingFlashRequired(true);
                        watchlistCounter.setBidRed(true);
                    } else {
                        watchlistCounter.setBidStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getBidPriceOrBuyPrice());
                    if (watchlistCounter.getPriceList() != null) {
                        watchlistCounter.getPriceList().setBid(streamerData.getBidPriceOrBuyPrice());

                        // For FX and FXMN products, the spread is recomputed from the new bid, the
                        // current ask and the tick size, and stored only when the result is not
                        // null. The ask branch does the same.
                        if (watchlistCounter.getProduct().equals("FX") || watchlistCounter.getProduct().equals("FXMN")) {
                            String spreadValue = PoemsUtils.getSpreadValue(watchlistCounter.getPriceList().getBid(), watchlistCounter.getPriceList().getAsk(), watchlistCounter.getPriceList().getSpTickSize());
                            if (spreadValue != null)
                                watchlistCounter.getPriceList().setSpread(spreadValue);
                        }

                    }
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_ASK))) {
                if (isJPDelayed) {
                    watchlistCounter.setAskRed(false);
                    watchlistCounter.getPriceList().setAsk("-");
                    column.set(i, "-");
                } else if (streamerData.getAskPriceOrSellPrice() != null) {
                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getAskPriceOrSellPrice());
                    if (colorCode > 0) {
                        watchlistCounter.setAskStreamingFlashRequired(true);
                        watchlistCounter.setAskRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setAskStreamingFlashRequired(true);
                        watchlistCounter.setAskRed(true);
                    } else {
                        watchlistCounter.setAskStreamingFlashRequired(false);

                    }

                    column.set(i, streamerData.getAskPriceOrSellPrice());
                    if (watchlistCounter.getPriceList() != null) {
                        watchlistCounter.getPriceList().setAsk(streamerData.getAskPriceOrSellPrice());

                        if (watchlistCounter.getProduct().equals("FX") || watchlistCounter.getProduct().equals("FXMN")) {
                            String spreadValue = PoemsUtils.getSpreadValue(watchlistCounter.getPriceList().getBid(), watchlistCounter.getPriceList().getAsk(), watchlistCounter.getPriceList().getSpTickSize());
                            if (spreadValue != null)
                                watchlistCounter.getPriceList().setSpread(spreadValue);
                        }
                    }
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_OPEN))) {
                if (streamerData.getOpenPrice() != null) {
                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getOpenPrice());
                    if (colorCode > 0) {
                        watchlistCounter.setOpenStreamingFlashRequired(true);
                        watchlistCounter.setOpenRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setOpenStreamingFlashRequired(true);
                        watchlistCounter.setOpenRed(true);
                    } else {
                        watchlistCounter.setOpenStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getOpenPrice());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setOpen(streamerData.getOpenPrice());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_HIGH))) {
                if (streamerData.getDayHighPrice() != null) {
                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getDayHighPrice());
                    if (colorCode > 0) {
                        watchlistCounter.setHighStreamingFlashRequired(true);
                        watchlistCounter.setHighRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setHighStreamingFlashRequired(true);
                        watchlistCounter.setHighRed(true);
                    } else {
                        watchlistCounter.setHighStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getDayHighPrice());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setHigh(streamerData.getDayHighPrice());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_LOW))) {
                if (streamerData.getDayLowPrice() != null) {
                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getDayLowPrice());
                    if (colorCode > 0) {
                        watchlistCounter.setLowStreamingFlashRequired(true);
                        watchlistCounter.setLowRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setLowStreamingFlashRequired(true);
                        watchlistCounter.setLowRed(true);
                    } else {
                        watchlistCounter.setLowStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getDayLowPrice());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setLow(streamerData.getDayLowPrice());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_PREV_CLOSE))) {
                if (streamerData.getPrevClose() != null) {
                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getPrevClose());
                    if (colorCode > 0) {
                        watchlistCounter.setPrevCloseStreamingFlashRequired(true);
                        watchlistCounter.setPrevCloseRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setPrevCloseStreamingFlashRequired(true);
                        watchlistCounter.setPrevCloseRed(true);
                    } else {
                        watchlistCounter.setPrevCloseStreamingFlashRequired(false);
                    }
                    column.set(i, streamerData.getPrevClose());
                    if (watchlistCounter.getPriceList() != null)
                        watchlistCounter.getPriceList().setPrevClose(streamerData.getPrevClose());
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_BVOLK))) {
                if (isJPDelayed) {
                    watchlistCounter.setBVolKRed(false);
                    watchlistCounter.getPriceList().setBVolK("-");
                    column.set(i, "-");
                } else if (streamerData.getBuyVolume() != null) {

                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getBuyVolume());
                    if (colorCode > 0) {
                        watchlistCounter.setBVolKStreamingFlashRequired(true);
                        watchlistCounter.setBVolKRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setBVolKStreamingFlashRequired(true);
                        watchlistCounter.setBVolKRed(true);
                    } else {
                        watchlistCounter.setBVolKStreamingFlashRequired(false);
                    }
                    // For the "ID" market, the buy volume is scaled by lot size through getKValue
                    // before it is stored in both the column and the price list.
                    if (isID) {
                        String mBVolk = getKValue(streamerData.getBuyVolume(), watchlistCounter.getPriceList().getLotSize());
                        column.set(i, mBVolk);
                        if (watchlistCounter.getPriceList() != null) {
                            watchlistCounter.getPriceList().setBVolK(mBVolk);
                        }
                    } else {
                        column.set(i, streamerData.getBuyVolume());
                        if (watchlistCounter.getPriceList() != null)
                            watchlistCounter.getPriceList().setBVolK(streamerData.getBuyVolume());
                    }
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_SVOLK))) {
                if (isJPDelayed) {
                    watchlistCounter.setSVolKRed(false);
                    watchlistCounter.getPriceList().setSVolK("-");
                    column.set(i, "-");
                } else if (streamerData.getSellVolume() != null) {

                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getSellVolume());
                    if (colorCode > 0) {
                        watchlistCounter.setSVolKStreamingFlashRequired(true);
                        watchlistCounter.setSVolKRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setSVolKStreamingFlashRequired(true);
                        watchlistCounter.setSVolKRed(true);
                    } else {
                        watchlistCounter.setSVolKStreamingFlashRequired(false);
                    }
                    if (isID) {
                        String mSVolk = getKValue(streamerData.getSellVolume(), watchlistCounter.getPriceList().getLotSize());
                        column.set(i, mSVolk);
                        if (watchlistCounter.getPriceList() != null) {
                            watchlistCounter.getPriceList().setSVolK(mSVolk);
                        }
                    } else {
                        column.set(i, streamerData.getSellVolume());
                        if (watchlistCounter.getPriceList() != null)
                            watchlistCounter.getPriceList().setSVolK(streamerData.getSellVolume());
                    }
                }
            } else if (mColumnValues.get(i).equals(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLK))) {
                if (streamerData.getVolume() != null) {

                    int colorCode;
                    colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(column.get(i), streamerData.getVolume());
                    if (colorCode > 0) {
                        watchlistCounter.setVolKStreamingFlashRequired(true);
                        watchlistCounter.setVolKRed(false);
                    } else if (colorCode < 0) {
                        watchlistCounter.setVolKStreamingFlashRequired(true);
                        watchlistCounter.setVolKRed(true);
                    } else {
                        watchlistCounter.setVolKStreamingFlashRequired(false);
                    }
                    if (isID) {
                        String mSVolk = getKValue(streamerData.getVolume(), watchlistCounter.getPriceList().getLotSize());
                        column.set(i, mSVolk);
                        if (watchlistCounter.getPriceList() != null) {
                            watchlistCounter.getPriceList().setVolK(mSVolk);
                        }
                    } else {
                        column.set(i, streamerData.getVolume());
                        if (watchlistCounter.getPriceList() != null)
                            watchlistCounter.getPriceList().setVolK(streamerData.getVolume());
                    }
                }
            }
        }
        int firstItem = mWatchlistPresenter.getFirstRow();
        int visibleItem = mWatchlistPresenter.getVisibleRows();

        int itemPosition = mStreamPositionMapWithPmpTopic.get(streamerData.getPmpTopics());
        if (itemPosition <= (visibleItem + firstItem)) {
            mStreamPositionMapWithPmpTopic.get(streamerData.getPmpTopics());
        }
    }

    /**
     * Clears every red and flash flag on the first row for a topic in the list adapter.
     */
    private void stopFlash(String topic) {
        WatchlistCounter watchlistCounter = mHorizontalScrollAdapter.getRow(mStreamPositionMapWithPmpTopic.get(topic));
        watchlistCounter.setLTPRed(false);
        watchlistCounter.setLTPStreamingFlashRequired(false);
        watchlistCounter.setChangeRed(false);
        watchlistCounter.setChangeStreamingFlashRequired(false);
        watchlistCounter.setChangePercentRed(false);
        watchlistCounter.setChangePercentStreamingFlashRequired(false);
        watchlistCounter.setBidRed(false);
        watchlistCounter.setBidStreamingFlashRequired(false);
        watchlistCounter.setAskRed(false);
        watchlistCounter.setAskStreamingFlashRequired(false);
        watchlistCounter.setOpenRed(false);
        watchlistCounter.setOpenStreamingFlashRequired(false);
        watchlistCounter.setHighRed(false);
        watchlistCounter.setHighStreamingFlashRequired(false);
        watchlistCounter.setLowRed(false);
        watchlistCounter.setLowStreamingFlashRequired(false);
        watchlistCounter.setPrevCloseRed(false);
        watchlistCounter.setPrevCloseStreamingFlashRequired(false);
        watchlistCounter.setBVolKRed(false);
        watchlistCounter.setBVolKStreamingFlashRequired(false);
        watchlistCounter.setSVolKRed(false);
        watchlistCounter.setSVolKStreamingFlashRequired(false);
        watchlistCounter.setVolKRed(false);
        watchlistCounter.setVolKStreamingFlashRequired(false);
    }

    /**
     * Update streaming values in grid UI
     *
     * @param watchlistCounter - counter
     * @param streamerData     - streaming response
     */
    private void updateForGrid(WatchlistCounter watchlistCounter, StreamerParser streamerData) {

        // Grid items are drawn from price-list fields, not column strings, so ticks are written
        // there. Items without a price list are skipped.
        PriceList priceList = watchlistCounter.getPriceList();
        if (priceList == null)
            return;

        boolean isJPDelayed = PoemsMobileUtils.isJPDelayed(watchlistCounter.getMarket(), watchlistCounter.getDelayIndicator());

        if (streamerData.getLastDone() != null) {
            priceList.setLastDone(streamerData.getLastDone());
        }
        if (streamerData.getChange() != null) {
            String change = streamerData.getChange();
            priceList.setChange(change);
            // For non-FX products, the change sets the arrow: above 0 points up, below 0 points
            // down, and 0 or non-numeric text disables it. For example, "-0.25" gives a down
            // arrow.
            if (!priceList.getProduct().equals("FX") && !priceList.getProduct().equals("FXMN")) {
                try {
                    if (PoemsUtils.isDouble(change)) {
                        watchlistCounter.setStreaming(true);
                        Double changeI = Double.parseDouble(change);
                        if (changeI > 0.0) {
                            watchlistCounter.setUpArrow(true);
                            watchlistCounter.setDisableArrow(false);
                        } else if (changeI < 0.0) {
                            watchlistCounter.setUpArrow(false);
                            watchlistCounter.setDisableArrow(false);
                        } else if (changeI == 0.0)
                            watchlistCounter.setDisableArrow(true);
                    } else
                        watchlistCounter.setDisableArrow(true);
                } catch (NumberFormatException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }
        }


        if (streamerData.getChangePercentage() != null) {
            priceList.setChangePercent(streamerData.getChangePercentage());
        }
        if (isJPDelayed) {
            watchlistCounter.setBidRed(false);
            priceList.setBid("-");
        } else if (streamerData.getBidPriceOrBuyPrice() != null) {

            // Unlike the list path, a zero comparison result leaves the earlier flash and red
            // flags as they were. For FX products the bid direction also sets the FX arrow.
            int colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(priceList.getBid(), streamerData.getBidPriceOrBuyPrice());
            watchlistCounter.setStreaming(true);
            if (colorCode > 0) {
                watchlistCounter.setBidRed(false);
                watchlistCounter.setBidStreamingFlashRequired(true);
                if ("FX".equals(priceList.getProduct()) || "FXMN".equals(priceList.getProduct()))
                    watchlistCounter.setUpArrowFX(true);
            } else if (colorCode < 0) {
                watchlistCounter.setBidRed(true);
                watchlistCounter.setBidStreamingFlashRequired(true);
                if ("FX".equals(priceList.getProduct()) || "FXMN".equals(priceList.getProduct()))
                    watchlistCounter.setUpArrowFX(false);
            }
            priceList.setBid(streamerData.getBidPriceOrBuyPrice());

            if (priceList.getProduct().equals("FX") || priceList.getProduct().equals("FXMN")) {
                String spreadValue = PoemsUtils.getSpreadValue(priceList.getBid(), priceList.getAsk(), priceList.getSpTickSize());
                if (spreadValue != null)
                    watchlistCounter.getPriceList().setSpread(spreadValue);
            }
        }
        // Ask follows the same rules as bid, including the forced "-" for delayed counters and the
        // spread update for FX products.
        if (isJPDelayed) {
            watchlistCounter.setAskRed(false);
            priceList.setAsk("-");
        } else if (streamerData.getAskPriceOrSellPrice() != null) {
            int colorCode;
            colorCode = PoemsUtils.updateValuesAccordingToPrevAndCurrent(priceList.getAsk(), streamerData.getAskPriceOrSellPrice());
            if (colorCode > 0) {
                watchlistCounter.setAskRed(false);
                watchlistCounter.setAskStreamingFlashRequired(true);
            } else if (colorCode < 0) {
                watchlistCounter.setAskRed(true);
                watchlistCounter.setAskStreamingFlashRequired(true);
            }

            priceList.setAsk(streamerData.getAskPriceOrSellPrice());

            if (priceList.getProduct().equals("FX") || priceList.getProduct().equals("FXMN")) {
                String spreadValue = PoemsUtils.getSpreadValue(priceList.getBid(), priceList.getAsk(), priceList.getSpTickSize());
                if (spreadValue != null)
                    watchlistCounter.getPriceList().setSpread(spreadValue);
            }
        }
        if (streamerData.getOpenPrice() != null) {
            priceList.setOpen(streamerData.getOpenPrice());
        }
        if (streamerData.getPrevClose() != null) {
            priceList.setPrevClose(streamerData.getPrevClose());
        }
        // Buy and sell volumes are stored as received, or as "-" for delayed counters. No lot-size
        // scaling is done on this grid path.
        if (isJPDelayed) {
            priceList.setBVolK("-");
        } else if (streamerData.getBuyVolume() != null) {
            priceList.setBVolK(streamerData.getBuyVolume());
        }
        if (isJPDelayed) {
            priceList.setSVolK("-");
        } else if (streamerData.getSellVolume() != null) {
            priceList.setSVolK(streamerData.getSellVolume());
        }
        if (streamerData.getVolume() != null) {
            priceList.setVolK(streamerData.getVolume());
        }
    }

    /**
     * Disable auto rotation of screen
     */
    @Override
    public void disableOrienationSensor() {
        ((CommonActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Enable auto rotation of screen
     */
    @Override
    public void enableOrientationSensor() {

        // Rotation is unlocked only when the grid is not showing. Landscape data is then refreshed
        // if the activity's requested orientation is landscape or sensor landscape.
        if (!isGridShowing()) {
            ((CommonActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        if (((CommonActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                ((CommonActivity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            handleLandscapeData();
    }

    /**
     * to Show for landscpe data
     */
    @Override
    public void handleLandscapeData() {
        mWatchlistPresenter.handleLandscapeData();
    }

    /**
     * to show for portrait data
     */
    @Override
    public void handlePortraitData() {
        mWatchlistPresenter.handlePortraitData();
    }

    /**
     * to get K value based on lot size
     *
     * @param volK    - VolK value
     * @param lotSize - LOT size
     * @return - K value
     */
    private String getKValue(String volK, String lotSize) {
        // Removes commas, then computes volume × lot size / 1000. For example, "1,500" with lot
        // size "100" gives 150.0 before the thousand-separator formatting. Non-numeric volume
        // gives "-", null or empty volume is returned unchanged, and lotSize must parse as a
        // double.
        String retVal = volK;
        if (volK != null && !volK.isEmpty()) {

            if (volK.contains(","))
                volK = volK.replace(",", "");

            if (PoemsUtils.isDouble(volK)) {
                Double value = Double.valueOf(Double.parseDouble(volK) * Double.parseDouble(lotSize) / 1000);
                retVal = PoemsMobileUtils.thousandSeparatorWithTrailingZero(String.valueOf(value));
            } else {
                retVal = "-";
            }
        }
        return retVal;
    }

    /**
     * To send Stock Discover request
     */
    @Override
    public void sendStockDiscoverHintRequest(int flag) {
        // Sends the given flag with the OS version and language.
        StockDiscoverHintRequest stockDiscoverHintRequest = new StockDiscoverHintRequest();
        stockDiscoverHintRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockDiscoverHintRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        stockDiscoverHintRequest.setFlag(flag);

        new StockDiscoverReqImpl().sendGetStockDiscoverHintRequest(stockDiscoverHintRequest, new ResponseCallBack<StockDiscoverHintResponse>(mContext) {
            @Override
            protected void onResponse(StockDiscoverHintResponse response) {
                // Only a response with a non-null flag updates hintFlag and the discover UI.
                // Errors and failures are ignored.
                if (response != null && response.getFlag() != null) {
                    setHintFlag(response.getFlag());
                    mWatchlistPresenter.updateDiscoverUI();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<StockDiscoverHintResponse> call, Response<StockDiscoverHintResponse> response) {

                return false;
            }

            @Override
            protected boolean onError(Call<StockDiscoverHintResponse> call, String errorMsg) {
                return false;
            }
        });
    }

}

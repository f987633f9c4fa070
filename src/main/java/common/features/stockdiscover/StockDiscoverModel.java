/*
 * Loads a list of stock-discover counters from the server, fetches a quote for each one, shows
 * them in a list adapter and keeps the rows current with streamed ticks.
 * sendStockDiscoverCounterListRequest builds mStockDiscoverModelDataList. sendQuoteRequest then
 * attaches a WatchlistCounter to each row, and its reply creates the adapter, builds the
 * topic-to-row maps, and hands streamer login and subscription requests to the view presenter.
 * Ticks arrive through handleStreamResponse and are written into the same row objects the adapter
 * holds. updateStreamResponseToUI then redraws the list. Every callback that touches the view
 * first checks isFragmentAvailable, so replies that arrive after the screen is gone change nothing
 * on screen.
 */
package common.features.stockdiscover;

import android.content.Context;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.poems.quotemultigetcountesinfo.Headers;
import com.brivibex.poems.quotemultigetcountesinfo.PriceList;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoRequest;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoResponse;
import com.brivibex.poems.stockdiscovercounterlist.CounterList;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListRequest;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListResponse;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagRequest;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;

import common.features.adapter.DiscoverCounterListAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import requests.quote.QuoteCounterInfoRequestImpl;
import requests.response.watchlistdata.WatchlistCounter;
import requests.stockdiscover.StockDiscoverReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import utils.MSFLog;
import utils.PoemsUtils;

public class StockDiscoverModel extends BaseModel implements IStockDiscoverModelPresenter {

    private Context mContext;
    private IStockDiscoverViewPresenter mViewPresenter = null;
    /**
     * Counter ID to row index, rebuilt by prepareMapping; if two rows share an ID, the later index
     * wins.
     */
    private HashMap<String, Integer> mCounterIDsAndPosition = new HashMap<>();
    /**
     * Pmp topic to the hyphen-joined indexes of the second and later rows that share the topic,
     * e.g. "2-3"; the first row for a topic lives in mStreamPositionMapWithPmpTopic instead.
     */
    private HashMap<String, String> mDuplicateTopicsAndPosition = new HashMap<>();
    /**
     * Rows of the list, replaced on each counter-list reply; row i lines up with entry i of both
     * the counter list and the quote price list.
     */
    private List<StockDiscoverModelData> mStockDiscoverModelDataList;
    /**
     * Pmp topic to the index of the first row carrying that topic, used to route each tick to its
     * row.
     */
    private HashMap<String, Integer> mStreamPositionMapWithPmpTopic = new HashMap<>();
    /**
     * Stays null until the quote reply arrives, and streaming updates are skipped while it is
     * null.
     */
    private DiscoverCounterListAdapter mDiscoverCounterAdapter;

    public StockDiscoverModel(IStockDiscoverViewPresenter viewPresenter, Context context) {
        this.mViewPresenter = viewPresenter;
        this.mContext = context;
    }

    /**
     * Sends the flag with OS version and language. On a non-null reply it refreshes the
     * information bar only when isNeedInfobarUpdate is set, and always hides progress in that
     * case. Errors return false without touching the view.
     */
    @Override
    public void sendStockDiscoverFlagRequest(int flag, final boolean isNeedInfobarUpdate) {

        StockDiscoverFlagRequest stockDiscoverFlagRequest = new StockDiscoverFlagRequest();
        stockDiscoverFlagRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockDiscoverFlagRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        stockDiscoverFlagRequest.setFlag(flag);

        new StockDiscoverReqImpl().sendGetStockDiscoverFlagRequest(stockDiscoverFlagRequest, new ResponseCallBack<StockDiscoverFlagResponse>(mContext) {
            @Override
            protected boolean onError(Call<StockDiscoverFlagResponse> call, String errorMessage) {
                return false;
            }

            @Override
            protected void onResponse(StockDiscoverFlagResponse stockDiscoverFlagResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (stockDiscoverFlagResponse != null) {
                        if (isNeedInfobarUpdate) {
                            mViewPresenter.updateInformationBar(stockDiscoverFlagResponse);
                        }
                        mViewPresenter.hideProgress();
                    }
                }
            }

            @Override
            protected boolean onResponse(int requestID, String errorMessage, Call<StockDiscoverFlagResponse> call, Response<StockDiscoverFlagResponse> response) {
                return false;
            }
        });
    }

    @Override
    public void sendStockDiscoverCounterListRequest() {
        // Progress is shown here and hidden in each branch of the reply, including the error
        // branch.
        mViewPresenter.showProgress();
        StockDiscoverCounterListRequest stockDiscoverCounterListRequest = new StockDiscoverCounterListRequest();
        stockDiscoverCounterListRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockDiscoverCounterListRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new StockDiscoverReqImpl().sendGetStockDiscoverCounterListRequest(stockDiscoverCounterListRequest, new ResponseCallBack<StockDiscoverCounterListResponse>(mContext) {
            @Override
            protected boolean onError(Call<StockDiscoverCounterListResponse> call, String errorMessage) {
                // A failed request shows the empty view instead of a list.
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.updateEmptyView();
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected void onResponse(StockDiscoverCounterListResponse stockDiscoverCounterListResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (stockDiscoverCounterListResponse != null) {
                        List<StockDiscoverModelData> stockDiscoverModelData = new ArrayList<>();
                        if (stockDiscoverCounterListResponse.getCounterList().size() > 0) {
                            for (int i = 0; i < stockDiscoverCounterListResponse.getCounterList().size(); i++) {
                                // Each counter starts collapsed with no detail response; its
                                // WatchlistCounter is filled in later by sendQuoteRequest.
                                StockDiscoverModelData mDiscoverModel = new StockDiscoverModelData();
                                mDiscoverModel.setCounterList(stockDiscoverCounterListResponse.getCounterList().get(i));
                                mDiscoverModel.setExpanded(false);
                                mDiscoverModel.setStockDiscoverCounterDetailsResponse(null);
                                stockDiscoverModelData.add(mDiscoverModel);
                            }
                            mViewPresenter.hideProgress();
                            // The rows must be stored before sendQuoteRequest, because its reply
                            // writes into this list by index.
                            mStockDiscoverModelDataList = stockDiscoverModelData;
                            sendQuoteRequest(stockDiscoverCounterListResponse);

                        } else {
                            // An empty counter list shows the empty view and sends no quote
                            // request.
                            mViewPresenter.updateEmptyView();
                            mViewPresenter.hideProgress();
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int requestID, String errorMessage, Call<StockDiscoverCounterListResponse> call, Response<StockDiscoverCounterListResponse> response) {
                return false;
            }
        });
    }

    /**
     * Sets the toolbar title every time, but builds the adapter only for a non-empty list. The
     * adapter is built over the field, not the parameter, so the row objects it shows are the same
     * ones that streaming later mutates.
     */
    private void setUpAdapter(List<StockDiscoverModelData> stockDiscoverModelData) {
        mViewPresenter.setToolbar(mContext.getResources().getString(R.string.STOCK_DISCOVER));
        if (stockDiscoverModelData != null && stockDiscoverModelData.size() > 0) {
            mDiscoverCounterAdapter = new DiscoverCounterListAdapter(mContext, mStockDiscoverModelDataList, this, mViewPresenter);
            mViewPresenter.updateViews(mDiscoverCounterAdapter);
        }
    }

    /**
     * Asks for quotes for every counter in list order. The header size is the count as text, e.g.
     * five counters give "5", and the ID list itself goes along as the last argument of
     * sendMultiCounterInfo.
     */
    public void sendQuoteRequest(final StockDiscoverCounterListResponse stockDiscoverCounterListResponse) {
        mViewPresenter.showProgress();
        List<String> counterIDList = new ArrayList<>();
        for (int i = 0; i < stockDiscoverCounterListResponse.getCounterList().size(); i++) {
            counterIDList.add(stockDiscoverCounterListResponse.getCounterList().get(i).getCounterID());
        }

        QuoteMultiGetCountesInfoRequest quoteMultiGetCountesInfoRequest = new QuoteMultiGetCountesInfoRequest();
        quoteMultiGetCountesInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        quoteMultiGetCountesInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers header = new Headers();
        header.setSize("" + counterIDList.size());
        quoteMultiGetCountesInfoRequest.setHeaders(header);

        new QuoteCounterInfoRequestImpl().sendMultiCounterInfo(quoteMultiGetCountesInfoRequest, new ResponseCallBack<QuoteMultiGetCountesInfoResponse>(mContext) {
            // This path and onError only hide progress, so the rows keep a null WatchlistCounter
            // and no adapter is built.
            @Override
            protected boolean onResponse(int requestID, String errorMessage, Call<QuoteMultiGetCountesInfoResponse> call, Response<QuoteMultiGetCountesInfoResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<QuoteMultiGetCountesInfoResponse> call, String errorMessage) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected void onResponse(QuoteMultiGetCountesInfoResponse quoteMultiGetCountesInfoResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    // Price list entry i is paired with row i, so this relies on the reply's price
                    // list following the order of the requested IDs and being at least as long as
                    // the counter list.
                    for (int i = 0; i < stockDiscoverCounterListResponse.getCounterList().size(); i++) {
                        WatchlistCounter watchlistCounter = new WatchlistCounter();
                        watchlistCounter.setPriceList(quoteMultiGetCountesInfoResponse.getPriceList().get(i));
                        mStockDiscoverModelDataList.get(i).setmWatchlistCounter(watchlistCounter);
                    }
                    // The order matters: the adapter first, then the topic maps, because
                    // updateStreamingTickForListView needs both, then the streamer login, then the
                    // subscription.
                    setUpAdapter(mStockDiscoverModelDataList);

                    prepareMapping();
                    loginToStreamer();

                    subscribeAll();
                    mViewPresenter.hideProgress();
                }
            }
        }, counterIDList);
    }

    @Override
    public void handleReceivedData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void handleStreamResponse(List<StreamerParser> streamerParserList) {
        // Each parsed tick is applied to its rows in turn. Nothing is redrawn here;
        // updateStreamResponseToUI does that.
        for (StreamerParser streamerParser : streamerParserList) {
            // update view
            updateStreamingTickForListView(streamerParser);
        }
    }

    /**
     * Update values to data object
     *
     * @param streamerParser
     */
    private void updateStreamingTickForListView(StreamerParser streamerParser) {
        // Ticks that arrive before the adapter exists are dropped.
        if (mDiscoverCounterAdapter == null) {
            return;
        }
        WatchlistCounter watchlistCounter = null;
        String pmpTopic = streamerParser.getPmpTopics();
        // The topic leads to the first row that subscribed to it, and that row's WatchlistCounter
        // is updated in place.
        watchlistCounter = mDiscoverCounterAdapter.getItem(mStreamPositionMapWithPmpTopic.get(pmpTopic)).getmWatchlistCounter();

        updateValues(watchlistCounter, streamerParser);

        // Other rows with the same topic get the same tick, e.g. "2-3" splits into rows 2 and 3.
        String duplicatePositions = mDuplicateTopicsAndPosition.get(pmpTopic);
        if (duplicatePositions != null) {
            String[] positions = duplicatePositions.split("-");

            for (int i = 0; i < positions.length; i++) {

                watchlistCounter = mDiscoverCounterAdapter.getItem(Integer.parseInt(positions[i])).getmWatchlistCounter();

                updateValues(watchlistCounter, streamerParser);
            }
        }
    }

    /**
     * For each field the tick carries, compares the old value with the new one through
     * updateValuesAccordingToPrevAndCurrent. A positive result sets a non-red flash, a negative
     * one a red flash, and zero clears the flash. The new value is then stored. For delayed
     * streams, bid, ask and both volumes are forced to "-" whatever the tick holds.
     */
    private void updateValues(WatchlistCounter watchlistCounter, StreamerParser streamerParser) {

        // Delay is judged from the row's own market and delay indicator, not from the tick.
        boolean isDelayedStreaming = PoemsMobileUtils.isJPDelayed(watchlistCounter.getMarket(), watchlistCounter.getDelayIndicator());

        // For Indonesian rows, streamed volumes are converted by getKValue before being stored.
        boolean isIndonesia = "ID".equals(watchlistCounter.getMarket());

        PriceList pricelist = watchlistCounter.getPriceList();
        /**
         * LTP live streaming and set respective values
         */
        if (streamerParser.getLastDone() != null) {

            // Only the sign of the result is used, to choose between flash green, flash red and no
            // flash.
            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(pricelist.getLastDone(),
                    streamerParser.getLastDone());
            if (changeType > 0) {
                watchlistCounter.setLTPStreamingFlashRequired(true);
                watchlistCounter.setLTPRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setLTPStreamingFlashRequired(true);
                watchlistCounter.setLTPRed(true);
            } else {
                watchlistCounter.setLTPStreamingFlashRequired(false);
            }
            pricelist.setLastDone(streamerParser.getLastDone());
            if (watchlistCounter.getPriceList() != null) {
                watchlistCounter.getPriceList().setLastDone(streamerParser.getLastDone());
            }
        }

        /**
         * Change value live streaming and set respective values
         */
        if (streamerParser.getChange() != null) {
            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(pricelist.getChange(),
                    streamerParser.getChange());
            if (changeType > 0) {
                watchlistCounter.setChangeStreamingFlashRequired(true);
                watchlistCounter.setChangeRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setChangeStreamingFlashRequired(true);
                watchlistCounter.setChangeRed(true);
            } else {
                watchlistCounter.setChangeStreamingFlashRequired(false);
            }
            pricelist.setChange(streamerParser.getChange());
            if (watchlistCounter.getPriceList() != null) {
                watchlistCounter.getPriceList().setChange(streamerParser.getChange());
            }
        }

        /**
         * Change percent live streaming and set respective values
         */
        if (streamerParser.getChangePercentage() != null) {
            // Percent signs are stripped from both sides only for the comparison, e.g. "1.5%"
            // against "2.0%" compares "1.5" with "2.0". The stored value keeps the tick's original
            // text.
            String oldValue = pricelist.getChangePercent();
            String newLtp = streamerParser.getChangePercentage();
            if (oldValue.contains("%"))
                oldValue = oldValue.replace("%", "");
            if (newLtp.contains("%"))
                newLtp = newLtp.replace("%", "");
            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(oldValue,
                    newLtp);
            if (changeType > 0) {
                watchlistCounter.setChangePercentStreamingFlashRequired(true);
                watchlistCounter.setChangePercentRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setChangePercentStreamingFlashRequired(true);
                watchlistCounter.setChangePercentRed(true);
            } else {
                watchlistCounter.setChangePercentStreamingFlashRequired(false);
            }
            pricelist.setChangePercent(streamerParser.getChangePercentage());
            if (watchlistCounter.getPriceList() != null) {
                watchlistCounter.getPriceList().setChangePercent(streamerParser.getChangePercentage());
            }
        }

        /**
         * BidPrice live streaming and set respective values
         */
        if (isDelayedStreaming) {
            // For delayed streams the bid shows "-" and the red flag is cleared, while the flash
            // flag is left as it was.
            watchlistCounter.setBidRed(false);
            watchlistCounter.getPriceList().setBid("-");
        } else if (streamerParser.getBidPriceOrBuyPrice() != null) {

            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(pricelist.getBid(),
                    streamerParser.getBidPriceOrBuyPrice());
            if (changeType > 0) {
                watchlistCounter.setBidStreamingFlashRequired(true);
                watchlistCounter.setBidRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setBidStreamingFlashRequired(true);
                watchlistCounter.setBidRed(true);
            } else {
                watchlistCounter.setBidStreamingFlashRequired(false);
            }
            if (watchlistCounter.getPriceList() != null) {
                watchlistCounter.getPriceList().setBid(streamerParser.getBidPriceOrBuyPrice());

                // For FX and FXMN products the spread is recomputed from the current bid and ask
                // and the spread tick size; a null result keeps the previous spread.
                if (watchlistCounter.getProduct().equals("FX") || watchlistCounter.getProduct().equals("FXMN")) {
                    String spValue = PoemsUtils.getSpreadValue(watchlistCounter.getPriceList().getBid(), watchlistCounter.getPriceList().getAsk(), watchlistCounter.getPriceList().getSpTickSize());
                    if (spValue != null) {
                        watchlistCounter.getPriceList().setSpread(spValue);
                    }
                }
            }
        }

        /**
         * AskPrice live streaming and set respective values
         */
        if (isDelayedStreaming) {
            // The delayed-stream rule for bid applies to ask as well.
            watchlistCounter.setAskRed(false);
            watchlistCounter.getPriceList().setAsk("-");
        } else if (streamerParser.getAskPriceOrSellPrice() != null) {

            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(pricelist.getAsk(),
                    streamerParser.getAskPriceOrSellPrice());
            if (changeType > 0) {
                watchlistCounter.setAskStreamingFlashRequired(true);
                watchlistCounter.setAskRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setAskStreamingFlashRequired(true);
                watchlistCounter.setAskRed(true);
            } else {
                watchlistCounter.setAskStreamingFlashRequired(false);
            }
            if (watchlistCounter.getPriceList() != null) {
                watchlistCounter.getPriceList().setAsk(streamerParser.getAskPriceOrSellPrice());

                // The spread is also recomputed after an ask update, so a move on either side
                // refreshes it.
                if (watchlistCounter.getProduct().equals("FX") || watchlistCounter.getProduct().equals("FXMN")) {
                    String spValue = PoemsUtils.getSpreadValue(watchlistCounter.getPriceList().getBid(), watchlistCounter.getPriceList().getAsk(), watchlistCounter.getPriceList().getSpTickSize());
                    if (spValue != null) {
                        watchlistCounter.getPriceList().setSpread(spValue);
                    }
                }
            }
        }
        /**
         * BidVol live streaming and set respective values
         */
        if (isDelayedStreaming) {
            // The delayed-stream rule applies to buy volume as well.
            watchlistCounter.setBVolKRed(false);
            watchlistCounter.getPriceList().setBVolK("-");
        } else if (streamerParser.getBuyVolume() != null) {

            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(pricelist.getBVolK(),
                    streamerParser.getBuyVolume());
            if (changeType > 0) {
                watchlistCounter.setBVolKStreamingFlashRequired(true);
                watchlistCounter.setBVolKRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setBVolKStreamingFlashRequired(true);
                watchlistCounter.setBVolKRed(true);
            } else {
                watchlistCounter.setBVolKStreamingFlashRequired(false);
            }

            if (isIndonesia) {
                // For Indonesia, a volume of "1,500" with lot size "100" becomes 1500 × 100 / 1000
                // = 150.0 before formatting. Other markets store the streamed text unchanged.
                String kValue = getKValue(streamerParser.getBuyVolume(), watchlistCounter.getPriceList().getLotSize());
                if (watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setBVolK(kValue);
                }
            } else {
                if (watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setBVolK(streamerParser.getBuyVolume());
                }
            }
        }
        /**
         * SellVol live streaming and set respective values
         */
        if (isDelayedStreaming) {
            // The delayed-stream rule applies to sell volume as well.
            watchlistCounter.setSVolKRed(false);
            watchlistCounter.getPriceList().setSVolK("-");
        } else if (streamerParser.getSellVolume() != null) {

            int changeType = PoemsUtils.updateValuesAccordingToPrevAndCurrent(pricelist.getSVolK(),
                    streamerParser.getSellVolume());
            if (changeType > 0) {
                watchlistCounter.setSVolKStreamingFlashRequired(true);
                watchlistCounter.setSVolKRed(false);
            } else if (changeType < 0) {
                watchlistCounter.setSVolKStreamingFlashRequired(true);
                watchlistCounter.setSVolKRed(true);
            } else {
                watchlistCounter.setSVolKStreamingFlashRequired(false);
            }
            if (isIndonesia) {
                // Sell volume uses the same Indonesian conversion as buy volume.
                String kValue = getKValue(streamerParser.getSellVolume(), watchlistCounter.getPriceList().getLotSize());
                if (watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setSVolK(kValue);
                }
            } else {
                if (watchlistCounter.getPriceList() != null) {
                    watchlistCounter.getPriceList().setSVolK(streamerParser.getSellVolume());
                }
            }
        }
    }

    /**
     * Subscribe all stream
     */
    public void subscribeAll() {

        // Groups topics by a connection key built from the product, the mapped market and the
        // delay flag, so that one subscription request covers all topics sharing a connection.
        ConcurrentMap<String, List<SubScriberStreamer>> orderTicketSubscriberStreamerMap = new ConcurrentHashMap<String, List<SubScriberStreamer>>();
        List<String> topicSubscribed = new ArrayList<String>();
        List<StockDiscoverModelData> discoverModelDataList = mStockDiscoverModelDataList;
        try {
            for (int i = 0; i < discoverModelDataList.size(); i++) {

                if (discoverModelDataList.get(i) != null) {
                    String product = discoverModelDataList.get(i).getCounterList().getProduct();
                    String market = PoemsUtils.getMarket(discoverModelDataList.get(i).getCounterList().getMarket());
                    String delayIndicator = discoverModelDataList.get(i).getCounterList().getDelayIndicator();
                    String pmpTopic = discoverModelDataList.get(i).getCounterList().getPmpTopic();
                    boolean isDelayed = PoemsUtils.isDelayed(delayIndicator);
                    String key = PoemsUtils.createKeyForConnection(product, market, isDelayed);

                    List<SubScriberStreamer> subScriberStreamerList = new ArrayList<SubScriberStreamer>();
                    // A key already seen reuses its list, so topics accumulate under it.
                    if (orderTicketSubscriberStreamerMap.containsKey(key)) {
                        subScriberStreamerList = orderTicketSubscriberStreamerMap.get(key);
                    }

                    // Rows for which isStreamingCanBeAdded returns false are left out of both the
                    // map and topicSubscribed.
                    if (isStreamingCanBeAdded(pmpTopic, product, market, mContext)) {
                        SubScriberStreamer streamerSubscriberModel = new SubScriberStreamer();
                        streamerSubscriberModel.setPmpTopic(pmpTopic);
                        subScriberStreamerList.add(streamerSubscriberModel);
                        orderTicketSubscriberStreamerMap.put(key, subScriberStreamerList);
                        topicSubscribed.add(pmpTopic);
                    }
                }
            }
            // Nothing is sent when no row qualified.
            if (!orderTicketSubscriberStreamerMap.isEmpty()) {
                mViewPresenter.sendStreamingSubscriptionRequest(orderTicketSubscriberStreamerMap, topicSubscribed);
            }
        } catch (Exception e) {
            // Any exception while building the map is logged and no subscription is sent.
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Builds one LoginStreamer per distinct connection key, e.g. three rows with the same product,
     * market and delay flag produce one login. The streams map serves only as a seen-set.
     */
    private void loginToStreamer() {
        try {
            HashMap<String, String> streams = new HashMap<>();
            List<StockDiscoverModelData> discoverResponseList = mStockDiscoverModelDataList;
            List<LoginStreamer> loginStreamerList = new ArrayList<LoginStreamer>();

            for (int i = 0; i < discoverResponseList.size(); i++) {
                if (discoverResponseList.get(i) != null) {
                    String product = discoverResponseList.get(i).getCounterList().getProduct();
                    String market = PoemsUtils.getMarket(discoverResponseList.get(i).getCounterList().getMarket());
                    String delayIndicator = discoverResponseList.get(i).getCounterList().getDelayIndicator();
                    boolean isDelayed = PoemsUtils.isDelayed(delayIndicator);

                    String key = PoemsUtils.createKeyForConnection(product, market, isDelayed);
                    if (!streams.containsKey(key)) {
                        LoginStreamer loginStreamer = new LoginStreamer();
                        loginStreamer.setProduct(product);
                        loginStreamer.setMarket(market);
                        loginStreamer.setDelayedStreaming(isDelayed);
                        loginStreamerList.add(loginStreamer);
                        streams.put(key, "");
                    }
                }
            }
            // The login is requested only if at least one row produced an entry.
            if (!loginStreamerList.isEmpty()) {
                mViewPresenter.loginToStreamer(loginStreamerList);
            }
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }

    }

    /**
     * Clears all three maps first, so positions from an earlier list cannot leak in. For example,
     * topics A, B, A, A give first positions A→0 and B→1, and duplicates A→"2-3".
     */
    private void prepareMapping() {
        mCounterIDsAndPosition.clear();
        mDuplicateTopicsAndPosition.clear();
        mStreamPositionMapWithPmpTopic.clear();

        /**
         * Prepare mapping between TopicSubscribed and Position
         */
        for (int i = 0; i < mStockDiscoverModelDataList.size(); i++) {
            CounterList watchlistCounter = mStockDiscoverModelDataList.get(i).getCounterList();

            // A repeated counter ID overwrites the earlier index, so the map keeps the last row
            // for each ID.
            mCounterIDsAndPosition.put(watchlistCounter.getCounterID(), i);

            if (!mStreamPositionMapWithPmpTopic.containsKey(watchlistCounter.getPmpTopic())) {
                mStreamPositionMapWithPmpTopic.put(watchlistCounter.getPmpTopic(), i);
            } else {
                String value = String.valueOf(i);

                // The first duplicate stores its bare index, and later ones are appended with "-".
                if (mDuplicateTopicsAndPosition.containsKey(watchlistCounter.getPmpTopic())) {
                    String existingValue = mDuplicateTopicsAndPosition.get(watchlistCounter.getPmpTopic());
                    value = existingValue + "-" + i;
                }
                mDuplicateTopicsAndPosition.put(watchlistCounter.getPmpTopic(), value);
            }
        }

    }

    /**
     * Redraws the whole list after ticks have been written into the rows; it does nothing before
     * the adapter exists.
     */
    @Override
    public void updateStreamResponseToUI() {
        if (mDiscoverCounterAdapter == null)
            return;

        mDiscoverCounterAdapter.notifyDataSetChanged();
    }

    /**
     * Removes commas, multiplies the volume by the lot size and divides by 1000, then formats the
     * result. A null or empty value is returned as is, and non-numeric text gives "-". lotSize
     * must parse as a number.
     */
    private String getKValue(String value, String lotSize) {
        if (value != null && !value.isEmpty()) {
            if (value.contains(",")) {
                value = value.replace(",", "");
            }
            if (PoemsUtils.isDouble(value)) {
                double volume = Double.parseDouble(value);
                double lot = Double.parseDouble(lotSize);
                double k = (volume * lot) / 1000.0;
                return PoemsMobileUtils.thousandSeparatorWithTrailingZero(String.valueOf(k));
            } else {
                return "-";
            }
        } else {
            return value;
        }

    }

}

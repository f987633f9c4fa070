/*
 * Loads time-and-sales trade rows for one counter and hands them to the presenter, either from
 * paged REST requests or, when the stored market settings enable time-sales streaming, from
 * streamer topics. initializeAndSendRequest picks the mode and the start page. sendRequestForPage
 * then makes a REST call until the head topic is known, and only subscribes after that. Stream
 * events are buffered by handleStreamResponse and rendered later by updateStreamResponseToUI,
 * which merges the current and previous page lists and cuts out a 100-row window. Page position,
 * page count, topics and row buffers are fields shared by all of these paths, and updatePager
 * clears the buffers after each render.
 */
package common.features.indices.timeandsales;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.pmpsettings.Market;
import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesRequest;
import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesResponse;
import com.brivibex.poems.stocksintradaytimesales.TimeSale;
import com.brivibex.poems.stockstimesales.StocksTimeSalesRequest;
import com.brivibex.poems.stockstimesales.StocksTimeSalesResponse;

import common.features.base.BaseModel;
import common.utils.CounterID;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import requests.timeandsales.TimeAndSalesRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class TimeAndSalesModel extends BaseModel implements ITimeAndSalesModelPresenter {

    private final String TAG = TimeAndSalesModel.class.getSimpleName();
    private Context mContext;

    /**
     * Page number for sendRequest. A new query resets it to 0 and every call increments it first,
     * so the first request asks for page 1 and each later one asks for the next page.
     */
    private int pageQuery = 0;
    /**
     * Starts at 1. It is overwritten by the total page count of each REST response, and by
     * mTotalPages when a head-topic stream event arrives.
     */
    private int maxCount = 1;

    /*needed for counterID*/
    private String mCounterId;
    /**
     * Set only by initializeAndSendRequest. It selects the subscription path, the row layout with
     * a trade-type column, and whether pull-to-refresh is enabled.
     */
    private boolean mIsIntradayStreaming = false;

    // Streaming changes
    private int mTotalPages = 1;
    /**
     * In streaming mode this starts at -1, which subscribeTSX maps to the last-page topic. On the
     * REST path any value of 0 or less is requested as page 1.
     */
    private int mCurrentPage = 1;
    /**
     * Last record number already applied to the screen. updateStreamResponseToUI compares it with
     * the streamed value and uses it as the base of the row window.
     */
    private int mLastRecNum = 1;
    /**
     * The head topic comes from the intraday REST response. subscribeTSX builds the other three by
     * replacing "-0" in it with a page suffix.
     */
    private String mHeadTsxPMPTopic, mLastPageTsxPmpTopic, mCurrentPageTsxPmpTopic, mPrevPageTsxPmpTopic;
    /**
     * Rows buffered from stream events since the last render. updatePager moves them into the
     * LastShown copies and clears them, and updateStreamResponseToUI falls back to those copies
     * for a page that got no new event.
     */
    private List<IntradayTimeSale> mIntradayTimeSaleList, mIntradayTimeSaleListLastShown;
    private List<IntradayTimeSale> mPrevIntradayTimeSaleList, mPrevIntradayTimeSaleListLastShown;
    /**
     * Values from the latest head-topic event. They reach mTotalPages and mLastRecNum only when
     * updateStreamResponseToUI runs.
     */
    private int mTotalPagesFromStreaming = 1;
    private int mLastRecNumFromStreaming = 1;
    /**
     * Maps a trade-type code to its description, rebuilt by initLookup on every lookup.
     */
    private HashMap<String, String> mTsxTradeTypeMap;
    private ITimeAndSalesPresenter mPresenter;

    public TimeAndSalesModel(ITimeAndSalesPresenter presenter, Context context) {
        mPresenter = presenter;
        mContext = context;
    }

    @Override
    public int getTotalPages() {
        return mTotalPages;
    }

    /**
     * Overwrites the page count that subscribeTSX and the streaming row window rely on.
     */
    public void setTotalPages(int totalPages) {
        mTotalPages = totalPages;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPagesFromStreaming() {
        return mTotalPagesFromStreaming;
    }

    public void setTotalPagesFromStreaming(int mTotalPagesFromStreaming) {
        this.mTotalPagesFromStreaming = mTotalPagesFromStreaming;
    }

    public int getLastRecNumFromStreaming() {
        return mLastRecNumFromStreaming;
    }

    public void setLastRecNumFromStreaming(int mLastRecNumFromStreaming) {
        this.mLastRecNumFromStreaming = mLastRecNumFromStreaming;
    }

    /**
     * Pairs codes with descriptions by index and stops at the shorter array, so extra entries in
     * either array are dropped; a code listed twice keeps its later description. Singapore
     * counters use their own pair of arrays. mCounterId must already be set.
     */
    private void initLookup() {
        String[] list;
        String[] desc;
        if ("SG".equals(CounterID.fromString(mCounterId).getMarket())) {
            list = mContext.getResources().getStringArray(R.array.TIMESALES_TRADETYPE_SG);
            desc = mContext.getResources().getStringArray(R.array.TIMESALES_TRADETYPE_DESC_SG);
        } else {
            list = mContext.getResources().getStringArray(R.array.TIMESALES_TRADETYPE);
            desc = mContext.getResources().getStringArray(R.array.TIMESALES_TRADETYPE_DESC);
        }

        mTsxTradeTypeMap = new HashMap<>();
        for (int i = 0; i < list.length && i < desc.length; i++) {
            mTsxTradeTypeMap.put(list[i], desc[i]);
        }
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getPageQuery() {
        return pageQuery;
    }

    /**
     * Requests one 100-row page of the non-streaming query for the from/to window, using the FT
     * endpoint when isFT is set. Example: a new query takes pageQuery from 0 to 1 and asks for
     * page 1, and the next call with isNewQuery false asks for page 2.
     */
    @Override
    public void sendRequest(final String counterID, String from, String to, boolean isNewQuery, boolean isFT) {
        mPresenter.showProgress();
        mPresenter.hideEmptyView();

        StocksTimeSalesRequest request = new StocksTimeSalesRequest();

        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID_Query(counterID);
        request.setFrom_Query(from);
        request.setTo_Query(to);

        if (isNewQuery) pageQuery = 0;

        pageQuery++;

        request.setPage_Query(String.valueOf(pageQuery));
        request.setSize_Query(String.valueOf(100));


        TimeAndSalesRequestImpl rh = new TimeAndSalesRequestImpl();
        ResponseCallBack<StocksTimeSalesResponse> responseHandler = new ResponseCallBack<StocksTimeSalesResponse>(mContext) {

            @Override
            protected void onResponse(StocksTimeSalesResponse response) {
                // Nothing is updated once the fragment is gone, so a late response cannot reach a
                // detached view.
                if(mPresenter.isFragmentAvailable()) {
                    mPresenter.hideProgress();
                    maxCount = response.getTotalPage();
                }
            }

            // Returns true only when the fragment exists but is not visible. In that case it first
            // hides progress and shows the empty state if no adapter exists yet.
            @Override
            protected boolean onResponse(int appStatusCode, String errorMessage, Call call, Response response) {
                if(mPresenter.isFragmentAvailable()) {
                    if (!mPresenter.isFragmentVisible()) {
                        mPresenter.hideProgress();
                        showErrorifError();
                        return true;
                    }
                }
                return false;
            }

            // Works like the status callback, except that a visible fragment also has its progress
            // hidden while false is returned.
            @Override
            protected boolean onError(Call call, String errorMessage) {
                if(mPresenter.isFragmentAvailable()) {
                    if (!mPresenter.isFragmentVisible()) {
                        mPresenter.hideProgress();
                        showErrorifError();
                        return true;
                    } else {
                        mPresenter.hideProgress();
                    }

                }
                return false;
            }

            // The common error dialog is wanted only while the fragment is visible.
            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                return mPresenter.isFragmentVisible();
            }

        };

        if (isFT) {
            rh.sendTimeAndSalesRequestFT(request, responseHandler);
        } else {
            rh.sendTimeAndSalesRequest(request, responseHandler);
        }
    }

    /**
     * Requests one 100-row intraday page and renders it through updateAdapter and updatePager. The
     * loaded flag is set here and cleared only on the status and error callbacks.
     */
    public void sendRequestIntraday(String mCounterID, final int mPage) {
        mPresenter.setLoaded(true);
        mPresenter.showProgress();
        mPresenter.hideEmptyView();

        final StocksIntradayTimeSalesRequest request = new StocksIntradayTimeSalesRequest();

        // A page of 0 or less, such as the streaming start value -1, is sent as page 1.
        if (mPage > 0) {
            request.setPage_Query(String.valueOf(mPage));
        } else {
            request.setPage_Query(String.valueOf(1));
        }

        request.setSize_Query(String.valueOf(100));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID_Query(mCounterID);

        TimeAndSalesRequestImpl rh = new TimeAndSalesRequestImpl();
        ResponseCallBack<StocksIntradayTimeSalesResponse> responseHandler = new ResponseCallBack<StocksIntradayTimeSalesResponse>(mContext) {

            @Override
            protected void onResponse(StocksIntradayTimeSalesResponse response) {
                if(mPresenter.isFragmentAvailable()) {
                    mPresenter.hideProgress();
                    maxCount = response.getTotalPage();

                    List<IntradayTimeSale> items = new ArrayList<>();
                    if (response != null && response.getTimeSales() != null) {
                        items = convertToIntradayTimeSale(response.getTimeSales());
                    }
                    if (response != null) {
                        // The response's page count goes into both maxCount and mTotalPages. A
                        // missing time-sale list renders as empty data.
                        mTotalPages = response.getTotalPage();
                    }

                    updateAdapter(items);
                    // updatePager must follow updateAdapter, because it clears the stream buffers
                    // and moves the pager.
                    updatePager(mCurrentPage, mTotalPages);

                    // The response supplies the head topic, and the original mPage is passed on.
                    // So -1 still selects the last-page topic even though page 1 was fetched over
                    // REST.
                    if (mIsIntradayStreaming) {
                        mHeadTsxPMPTopic = response.getPmpTopic();
                        subscribeTSX(mPage);
                    }
                }
            }

            @Override
            protected boolean onResponse(int appStatusCode, String errorMessage, Call call, Response response) {
                mPresenter.setLoaded(false);
                if(mPresenter.isFragmentAvailable()) {
                    if (!mPresenter.isFragmentVisible()) {
                        mPresenter.hideProgress();
                        showErrorifError();
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mPresenter.setLoaded(false);
                if(mPresenter.isFragmentAvailable()) {
                    if (!mPresenter.isFragmentVisible()) {
                        mPresenter.hideProgress();
                        showErrorifError();
                        return true;
                    } else {
                        mPresenter.hideProgress();
                    }

                }
                return false;
            }

            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                // Hides progress and passes the error message to the presenter's visibility check.
                mPresenter.hideProgress();
                return mPresenter.isFragmentVisible(errorMessage);
            }

        };

        rh.sendIntradayTimeAndSalesRequest(request, responseHandler);
    }

    /**
     * The empty state appears only when no adapter exists yet, so rows already on screen stay
     * after a failed request.
     */
    private void showErrorifError() {
        if (mPresenter.getAdapter() == null) {
            mPresenter.handleEmptyData();
        }
    }

    /**
     * Null or empty items show the empty-data state. An existing adapter just gets its rows
     * replaced and load-more hidden. Otherwise a new adapter is built, bound and handed over
     * through setUpAdapter, with its layout and pull-to-refresh chosen by the streaming mode at
     * that moment.
     */
    private void updateAdapter(List<IntradayTimeSale> items) {
        if (items == null || items.isEmpty()) {
            mPresenter.handleEmptyData();
        } else {
            mPresenter.hideEmptyView();
            MSFCommonAdapter adapter;
            if (mPresenter.getAdapter() != null) {
                adapter = mPresenter.getAdapter();
                adapter.set(items);
                adapter.notifyDataSetChanged();
                mPresenter.hideLoadMore();
            } else {
                adapter = new MSFCommonAdapter<>(mContext, items);
                // These arrays map by index to the views passed to populateFrom. Without type,
                // views[3] is the top layout; with type, views[3] is the type column and views[4]
                // is the top layout.
                int[] ids = {
                        R.id.tv_TimeAndSales_time,
                        R.id.tv_TimeAndSales_price,
                        R.id.tv_TimeAndSales_volume, R.id.topLayoutTimeAndSales};

                int[] idsWithType = {
                        R.id.tv_TimeAndSales_time,
                        R.id.tv_TimeAndSales_price,
                        R.id.tv_TimeAndSales_volume,
                        R.id.tv_TimeAndSales_type,
                        R.id.topLayoutTimeAndSales};

                if (mIsIntradayStreaming) {
                    mPresenter.disablePullToRefresh();
                    adapter.setLayoutTextViews(R.layout.item_timeandsales, idsWithType);
                } else {
                    adapter.setLayoutTextViews(R.layout.item_timeandsales, ids);
                }

                if (!mIsIntradayStreaming) {
                    mPresenter.enablePullToRefresh();
                }

                /*this is for setting color*/
                adapter.setPopulationListener(new IMSFPopulationListener<IntradayTimeSale>() {

                    @Override
                    public void populateFrom(View view, int position, IntradayTimeSale item, View[] views) {
                        ((TextView) views[0]).setText(item.getTime());
                        ((TextView) views[1]).setText(item.getPrice());
                        ((TextView) views[2]).setText(item.getVol());

                        // Streaming rows show the trade-type description, or "-" when it is null
                        // as on REST rows. Price and type are coloured by updateColorBasedOnType.
                        if (mIsIntradayStreaming) {
                            ((TextView) views[3]).setText(item.getTradeType() != null ? item.getTradeType() : "-");
                            views[3].setVisibility(View.VISIBLE);
                            ((TextView) views[1]).setTextColor(updateColorBasedOnType(mContext, item.getTradeType()));
                            ((TextView) views[3]).setTextColor(updateColorBasedOnType(mContext, item.getTradeType()));
                        }

                        // The length check limits the tablet background to the five-view layout,
                        // the only one that has a views[4].
                        if (PoemsMobileUtils.isTablet(mContext) && views.length > 4) {
                            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                                views[4].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));//black
                            }else {
                                views[4].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));//white
                            }
                        }

                    }

                    @Override
                    public void onRowCreate(View view, int position, IntradayTimeSale item, View[] views) {
                    }
                });

                if (!items.isEmpty()) {
                    mPresenter.hideEmptyView();
                    mPresenter.setUpAdapter(adapter, items);
                } else {
                    mPresenter.showEmptyView();
                }
            }
        }
    }

    /*Logs the current, next-hour and previous-hour times; returns a calendar set one hour back*/
    @Override
    public Calendar getCurrentTime() {
        Calendar calendar = Calendar.getInstance();

        // Hour and minute are read in the device's default time zone, while the formatted strings
        // use Asia/Singapore, so the two log lines can disagree.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));

        String stringCurrentTime = df.format(calendar.getTime());
        calendar.setTime(calendar.getTime());
        calendar.add(Calendar.HOUR, 1);

        String stringPlusTime = df.format(calendar.getTime());
        calendar.setTime(calendar.getTime());
        // Plus one hour, then minus two, leaves the calendar one hour before now. Example: at
        // 10:15 Singapore time the log shows 10:15, 11:15 and 09:15, and the calendar holds 09:15.
        calendar.add(Calendar.HOUR, -2);

        String stringMinusTime = df.format(calendar.getTime());

        MSFLog.msg("TIMES AND SALES", stringCurrentTime + "\n" + stringPlusTime + "\n" + stringMinusTime);
        MSFLog.msg("TIMES", String.valueOf(hour) + ":" + String.valueOf(minute));

        return calendar;
    }

    /**
     * Converts 12-hour "h:mm AM/PM" bounds and asks for the next page with isNewQuery false. Each
     * bound needs a second space-separated token, or indexing [1] throws. A null bound sends
     * nothing.
     */
    public void sendRequestOnLoadMoreFT(String counterID, String from, String to) {
        if (from != null && to != null) {
            String[] fromExtraCheck = from.split(" ");
            String fromTimeToSend = fromExtraCheck[0].trim();
            String[] toExtraCheck = to.split(" ");
            String toTimeToSend = toExtraCheck[0].trim();

            // convert "h:mm PM" to 24-hour "HHmm"
            if (fromExtraCheck[1].equalsIgnoreCase("PM")) {
                String[] fromTimeWithAMPM = fromTimeToSend.split(":");
                String hours = fromTimeWithAMPM[0];
                String mins = fromTimeWithAMPM[1];
                // Example: "3:05 PM" gives 3 % 12 + 12 = 15, sent as "1505", and "12:30 PM" gives
                // 0 + 12 = 12, sent as "1230". AM values are sent as the first token, colon
                // included, such as "9:05".
                int hour24 = Integer.parseInt(hours) % 12 + 12;
                fromTimeToSend = (hour24 == 24 ? "00" : String.valueOf(hour24)) + mins;
            }

            // Same PM conversion for the upper bound.
            if (toExtraCheck[1].equalsIgnoreCase("PM")) {
                String[] fromTimeWithAMPM = toTimeToSend.split(":");
                String hours = fromTimeWithAMPM[0];
                String mins = fromTimeWithAMPM[1];

                int hour24 = Integer.parseInt(hours) % 12 + 12;
                toTimeToSend = (hour24 == 24 ? "00" : String.valueOf(hour24)) + mins;
            }
            sendRequest(counterID, fromTimeToSend, toTimeToSend, false, true);
        }
    }

    @Override
    public void initialiseFromAndToTimeAndSendRequest(String mID) {
        initializeAndSendRequest(mID, false);
    }

    /**
     * Streaming is chosen when the stored market for the counter's product and market has
     * timeSalesStream "true", in any case. Streaming starts at page -1, the last-page topic, and
     * REST starts at page 1. The presenter adjusts its UI before the first request.
     */
    private void initializeAndSendRequest(String mID, boolean isFT) {
        CounterID counterID = CounterID.fromString(mID);
        Market marketForProduct = PoemsUtils.getStoredMarket(mContext, counterID.getProduct(), counterID.getMarket());

        if (marketForProduct != null && "true".equalsIgnoreCase(marketForProduct.getTimeSalesStream())) {
            mIsIntradayStreaming = true;
            mCurrentPage = -1;
        } else {
            mIsIntradayStreaming = false;
            mCurrentPage = 1;
        }

        mPresenter.updateUI(mIsIntradayStreaming);

        // Must be stored before sendRequestForPage, since the REST request and initLookup read it.
        this.mCounterId = mID;

        sendRequestForPage(mCurrentPage);
    }

    @Override
    public void initialiseFromAndToTimeAndSendRequestFT(String mID) {
        initializeAndSendRequest(mID, true);
    }

    /**
     * Topic numbers count pages from the end, TopicPage = mTotalPages - (page - 1). Example with
     * head "T-0" and 5 pages: page 2 gives current "T-4" and previous "T-3"; page 5 gives "T-1"
     * with no previous; page -1 gives "T-L". Every "-0" in the head topic is replaced.
     */
    public void subscribeTSX(int page) {
        int TopicPage = mTotalPages - (page - 1);
        mLastPageTsxPmpTopic = mHeadTsxPMPTopic.replace("-0", "-" + "L");  // for last page

        if (page == -1) {
            mCurrentPageTsxPmpTopic = mLastPageTsxPmpTopic;
            mPrevPageTsxPmpTopic = "";
        } else if (page == mTotalPages) {
            mCurrentPageTsxPmpTopic = mHeadTsxPMPTopic.replace("-0", "-" + "1");
            mPrevPageTsxPmpTopic = ""; // for first page
        } else {
            mCurrentPageTsxPmpTopic = mHeadTsxPMPTopic.replace("-0", "-" + Integer.toString(TopicPage));
            mPrevPageTsxPmpTopic = mHeadTsxPMPTopic.replace("-0", "-" + Integer.toString(TopicPage - 1));
        }

        ConcurrentMap<String, List<SubScriberStreamer>> subScribedTimeSaleData = new ConcurrentHashMap<>();
        List<String> pmpTopicsTimeSales = new ArrayList<>();

        String product = "ST";
        String market = "SG";
        boolean isDelayedStreaming = false;
        // Each call sends a streamer login for product ST, market SG, not delayed, before
        // subscribing.
        sendLoginStreamingRequest(product, market, isDelayedStreaming); // Streaming changes

        String key = PoemsUtils.createKeyForConnection(product, market, isDelayedStreaming);

        // The head, current and any previous topic are grouped under one connection key and listed
        // together. Nothing is sent when isStreamingCanBeAdded refuses.
        if (isStreamingCanBeAdded(mHeadTsxPMPTopic, product, market, mContext)) {
            List<SubScriberStreamer> subScriberStreamerList = new ArrayList<>();
            if (subScribedTimeSaleData.containsKey(key)) {
                subScriberStreamerList = subScribedTimeSaleData.get(key);
            }

            SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
            subScriberStreamer.setPmpTopic(mHeadTsxPMPTopic);
            subScriberStreamerList.add(subScriberStreamer);
            pmpTopicsTimeSales.add(mHeadTsxPMPTopic);

            SubScriberStreamer subScriberStreamer1 = new SubScriberStreamer();
            subScriberStreamer1.setPmpTopic(mCurrentPageTsxPmpTopic);
            subScriberStreamerList.add(subScriberStreamer1);
            pmpTopicsTimeSales.add(mCurrentPageTsxPmpTopic);

            if (mPrevPageTsxPmpTopic != "") {
                SubScriberStreamer subScriberStreamer2 = new SubScriberStreamer();
                subScriberStreamer2.setPmpTopic(mPrevPageTsxPmpTopic);
                subScriberStreamerList.add(subScriberStreamer2);
                pmpTopicsTimeSales.add(mPrevPageTsxPmpTopic);
            }

            subScribedTimeSaleData.put(key, subScriberStreamerList);
        }

        if (!subScribedTimeSaleData.isEmpty())
            mPresenter.sendStreamingSubscriptionRequest(subScribedTimeSaleData, pmpTopicsTimeSales);
    }

    // Streaming changes
    @Override
    public void handleStreamResponse(List<StreamerParser> parserList) {
        // Buffers stream events without touching the UI; updateStreamResponseToUI applies them
        // later. The first event updates the last record number only if its topic contains the
        // head topic.
        if (parserList.size() > 0) {
            StreamerParser tmpParser = parserList.get(0);
            if (tmpParser.getPmpTopics().contains(mHeadTsxPMPTopic)) {
                if (tmpParser != null && tmpParser.getLastRecNum() != null) {
                    mLastRecNumFromStreaming = Integer.parseInt(tmpParser.getLastRecNum());
                }
                maxCount = mTotalPages;
            }
        }

        // Each event goes to the first stored topic its topic string contains, checked in the
        // order head, last page, current, previous. Head events carry page count and last record
        // number, and Integer.parseInt throws NumberFormatException on non-numeric values. Page
        // events replace the buffered lists.
        for (StreamerParser parser : parserList) {
            String eventPmp = parser.getPmpTopics();

            if (eventPmp.contains(mHeadTsxPMPTopic)) {
                mTotalPagesFromStreaming = Integer.parseInt(parser.getTotalPages());
                mLastRecNumFromStreaming = Integer.parseInt(parser.getLastRecNum());

                maxCount = mTotalPages;
            } else if (eventPmp.contains(mLastPageTsxPmpTopic)) {
                mIntradayTimeSaleList = convertToIntradayTimeSale(parser.getTsxList());
            } else if (eventPmp.contains(mCurrentPageTsxPmpTopic)) {
                mIntradayTimeSaleList = convertToIntradayTimeSale(parser.getTsxList());
            } else if (eventPmp.contains(mPrevPageTsxPmpTopic)) {
                mPrevIntradayTimeSaleList = convertToIntradayTimeSale(parser.getTsxList());
            }
        }
    }

    /**
     * Records are split on ';' and fields on '|': 0 time, 1 price, 2 volume, 3 trade-type code
     * turned into its description, 5 record number; field 4 is not read. Example: "a|b|c|d|e|7"
     * gives recNum "7". Each record needs six fields with a non-empty last one, because split
     * drops trailing empty strings. Null or empty input gives an empty list.
     */
    private List<IntradayTimeSale> convertToIntradayTimeSale(String list) {
        List<IntradayTimeSale> arrayList1 = new ArrayList<>();
        if (list != null && list.length() > 0) {
            String[] list1 = list.split(";");

            for (int i = 0; i < list1.length; i++) {
                String[] list2 = list1[i].split("\\|");

                if (list2.length > 0) {
                    IntradayTimeSale item = new IntradayTimeSale();
                    item.setTime(list2[0]);
                    item.setPrice(list2[1]);
                    item.setVol(list2[2]);
                    item.setTradeType(getTradeTypeDesc(list2[3]));
                    item.setRecNum(list2[5]);
                    arrayList1.add(item);
                } else {
                    mPresenter.showEmptyView();
                }
            }
        }
        return arrayList1;
    }

    /**
     * REST rows carry only time, price and volume. Trade type and record number stay unset, so the
     * type column shows "-".
     */
    private List<IntradayTimeSale> convertToIntradayTimeSale(List<TimeSale> list) {
        List<IntradayTimeSale> arrayList1 = new ArrayList<>();
        for (TimeSale timeSale : list) {
            IntradayTimeSale data = new IntradayTimeSale();
            data.setVol(timeSale.getVol());
            data.setPrice(timeSale.getPrice());
            data.setTime(timeSale.getTime());

            arrayList1.add(data);
        }
        return arrayList1;
    }

    /**
     * Null or unknown codes give "-". The map is rebuilt on every call, which means once per
     * streamed record.
     */
    private String getTradeTypeDesc(String tsxTradeType) {
        initLookup();
        if (tsxTradeType != null && mTsxTradeTypeMap.containsKey(tsxTradeType)) {
            return mTsxTradeTypeMap.get(tsxTradeType);
        }
        return "-";
    }

    // Streaming changes
    @Override
    public void updateStreamResponseToUI() {
        // Copies the streamed page count and last record number into the live fields, keeping the
        // old values to detect changes.
        int oldMTotalPages = mTotalPages;
        int oldMLastRecNum = mLastRecNum;
        mTotalPages = mTotalPagesFromStreaming;
        mLastRecNum = mLastRecNumFromStreaming;

        // When a newer last record arrives, a page with no fresh event reuses its last-shown rows,
        // so the merge still has both pages.
        if (mLastRecNum != oldMLastRecNum && mLastRecNum > 1) {
            Log.d(TAG, "TSX handleStreamResponseTSX updateStreamResponseToUI mLastRecNum != oldLastRecNum && mLastRecNum>1");
            mIntradayTimeSaleList = mIntradayTimeSaleList != null ? mIntradayTimeSaleList : mIntradayTimeSaleListLastShown;
            mPrevIntradayTimeSaleList = mPrevIntradayTimeSaleList != null ? mPrevIntradayTimeSaleList : mPrevIntradayTimeSaleListLastShown;
        }

        // subscribeTSX derives topic numbers from mTotalPages, so a new page count drops the
        // subscription and reloads the current page. When the head topic is known that reload
        // subscribes again instead of calling REST.
        if (mTotalPages != oldMTotalPages && mTotalPages > 1) {
            mPresenter.unsubscribeStreaming();
            sendRequestForPage(mCurrentPage);
        } else {

            List<IntradayTimeSale> finalData = new ArrayList<>();

            // Rendering happens only when current-page rows are buffered; otherwise the screen is
            // left as it is.
            if (mIntradayTimeSaleList != null && mIntradayTimeSaleList.size() > 0) {
                // Example: mLastRecNum 250 on page 2 gives baseIndex 150. A first buffered recNum
                // of 180 gives the window 30 to 130, so with 200 merged rows, rows 30 to 129 are
                // shown. On the last page the end is fixed at 100.
                int baseIndex = mLastRecNum - ((mCurrentPage - 1) * 100);
                int fromIndex = Integer.valueOf(mIntradayTimeSaleList.get(0).getRecNum());
                int newFromIndex = fromIndex - baseIndex;
                int newToIndex = newFromIndex + 100;

                if (mCurrentPage == mTotalPages) newToIndex = 100;

                finalData.addAll(mIntradayTimeSaleList);

                if (mPrevIntradayTimeSaleList != null && mPrevIntradayTimeSaleList.size() > 0) {
                    finalData.addAll(mPrevIntradayTimeSaleList);
                }

                // When the window falls outside the merged list, the whole merged list is shown
                // untrimmed.
                if (newFromIndex >= 0 && newFromIndex <= newToIndex && newToIndex <= finalData.size()) {
                    finalData = finalData.subList(newFromIndex, newToIndex);
                }

                updateAdapter(finalData);
                updatePager(mCurrentPage, mTotalPages);
            }
        }
    }

    /**
     * Parameters shadow the fields. Clearing the buffers after each render means the next merge
     * uses only rows streamed since then, with the LastShown copies filling the gaps.
     */
    private void updatePager(int mCurrentPage, int mTotalPages) {
        mIntradayTimeSaleListLastShown = mIntradayTimeSaleList;
        mPrevIntradayTimeSaleListLastShown = mPrevIntradayTimeSaleList;

        mIntradayTimeSaleList = null;
        mPrevIntradayTimeSaleList = null;
        mPresenter.updatePager(mCurrentPage, mTotalPages);
    }

    // Streaming changes
    public void sendLoginStreamingRequest(String product, String market, boolean isDelayedStreaming) {
        // Sends a one-entry login list through the presenter, and does nothing without a context.
        if (mContext == null) return;

        List<LoginStreamer> login = new ArrayList<>();
        LoginStreamer loginStreamer = new LoginStreamer();

        loginStreamer.setProduct(product);
        loginStreamer.setMarket(market);
        loginStreamer.setDelayedStreaming(isDelayedStreaming);
        login.add(loginStreamer);

        mPresenter.loginToStreamer(login);
    }

    @Override
    public void sendRequestForPage(int page) {
        // Clears buffered rows so rows from another page are not merged in. There is no bounds
        // check: moving back from page 1 stores 0, which the REST path requests as page 1. In
        // streaming mode with a known head topic only the subscription changes and no REST call is
        // made.
        mIntradayTimeSaleList = null;
        mPrevIntradayTimeSaleList = null;
        mCurrentPage = page;

        if (mIsIntradayStreaming && mHeadTsxPMPTopic != null) {
            subscribeTSX(mCurrentPage);
        } else {
            sendRequestIntraday(mCounterId, mCurrentPage);
        }
    }

    @Override
    public void moveToFirstPage() {
        sendRequestForPage(1);
    }

    @Override
    public void moveToLastPage() {
        // In streaming mode subscribeTSX maps mTotalPages to topic suffix "1".
        sendRequestForPage(mTotalPages);
    }

    @Override
    public void moveToNextPage() {
        sendRequestForPage(mCurrentPage + 1);
    }

    @Override
    public void moveToBackPage() {
        sendRequestForPage(mCurrentPage - 1);
    }

    /**
     * Compares against descriptions, because rows store descriptions rather than codes. Buy-up
     * gives green, sell-down gives red, and anything else gives the primary colour. Strings come
     * from mContext and colours from the argument; any exception is logged and the default colour
     * returned.
     */
    public int updateColorBasedOnType(Context context, String txt) {
        int pc = PoemsMobileUtils.getPrimaryColor(context);
        try {
            if (txt != null && mContext.getResources().getString(com.brivibex.core.R.string.TIMESALES_TRADETYPE_BUYUP).equals(txt)) {
                pc = ContextCompat.getColor(context, R.color.colorGreen_dark);
            } else if (txt != null && mContext.getResources().getString(com.brivibex.core.R.string.TIMESALES_TRADETYPE_SELLDOWN).equals(txt)) {
                pc = ContextCompat.getColor(context, R.color.colorRed_dark);
            }
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }
        return pc;
    }

    @Override
    public boolean isStreamingMarket() {
        return mIsIntradayStreaming;
    }
}

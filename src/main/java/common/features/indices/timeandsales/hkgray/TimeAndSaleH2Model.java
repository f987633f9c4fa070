/*
 * Loads one page of intraday time-and-sales data for a counter over HTTP. When the counter's
 * stored market enables time-and-sales streaming, it builds a grid adapter with one "-" cell per
 * key from a string-array resource and subscribes to a streamer topic for those keys.
 * handleBundleData starts the flow by reading the counter fields, deciding on streaming and
 * calling sendRequestIntraday. The response sets mPmpTopic, and updateAdapter hands the adapter to
 * the view; 500 ms later it logs in to the streamer and subscribes. Streamed JSON then goes
 * through handleDepthResponse into the adapter cells by key position, and
 * updateStreamingResponseToUI redraws them.
 */
package common.features.indices.timeandsales.hkgray;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.pmpsettings.Market;
import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesRequest;
import com.brivibex.poems.stocksintradaytimesales.StocksIntradayTimeSalesResponse;

import common.features.quotes.marketdepth.DepthValue;
import common.utils.CounterID;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import requests.timeandsales.TimeAndSalesRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.ClientCallBackReturnBeanSample;
import streamer.LoginStreamer;
import streamer.StreamerController;
import streamer.SubScriberStreamer;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

class TimeAndSaleH2Model implements ITimeAndSaleH2ModelPresenter {

    private static final String TAG = TimeAndSaleH2Model.class.getSimpleName();
    /**
     * This hash map contains key as the FID and value as the position of the FID in R.array.timeAndSaleHKGray
     */
    HashMap<String, Integer> mStreamPositionMapWithFID = new HashMap<String, Integer>();

    /**
     * The view side; every progress, grid, empty-view and streamer call goes through it.
     */
    private  ITimeAndSalesH2ViewPresenter mPresenter;
    /**
     * Read from the bundle key "TRADE_TWOFA_MARKET"; it is used for the streamer login, the
     * connection key and price formatting.
     */
    String mMarket = null;
    /**
     * Seeded from the bundle and overwritten by each intraday response; it is the topic subscribed
     * to and registered as the market depth topic.
     */
    private String mPmpTopic = null;
    /**
     * Null until a response arrives with streaming enabled, so handleDepthResponse,
     * sendInitialStreamingRequest and updateStreamingResponseToUI all check it first.
     */
    MSFCommonAdapter mTimeAndSaleAdapter = null;
    /**
     * Set by initializeAndSendRequest from the stored market; when false, a response shows the
     * empty view instead of building the grid.
     */
    private boolean mIsIntradayStreaming = false;
    /**
     * Page passed by initializeAndSendRequest; nothing in this class changes it from 1.
     */
    private int mCurrentPage = 1;
    private Context mContext;

    private String mCounterId;
    private String mCounterName;
    private String mHeadTsxPMPTopic;
    private String mCounterProduct;
    /**
     * Created lazily on the first streamed value and reused to format every later one.
     */
    private ClientCallBackReturnBeanSample clientCallBackReturnBeanSample;

    public TimeAndSaleH2Model(ITimeAndSalesH2ViewPresenter presenter, Context mContext) {
        this.mPresenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void sendRequestIntraday(final int page) {
        mPresenter.showProgress();
        int updatedPage;
        // Pages are 1-based, so 0 or -3 becomes 1, while 2 stays 2.
        if (page <= 0) {
            updatedPage = 1;
        } else {
            updatedPage = page;
        }
        TimeAndSalesRequestImpl request = new TimeAndSalesRequestImpl();

        StocksIntradayTimeSalesRequest intradayTimeSalesRequest = new StocksIntradayTimeSalesRequest();
        intradayTimeSalesRequest.setPage_Query(String.valueOf(updatedPage));
        // Fixed page size of 100 rows.
        intradayTimeSalesRequest.setSize_Query("100");
        intradayTimeSalesRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        intradayTimeSalesRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // mCounterId must already be set by handleBundleData, or the query carries null.
        intradayTimeSalesRequest.setCounterID_Query(mCounterId);

        request.sendIntradayTimeAndSalesRequest(intradayTimeSalesRequest, new ResponseCallBack<StocksIntradayTimeSalesResponse>(mContext) {
            @Override
            protected void onResponse(StocksIntradayTimeSalesResponse response) {
                // The UI is touched only while the fragment is attached.
                if (mPresenter.isFragmentAvailable()) {
                    mPresenter.hideProgress();
                    // The response topic replaces the one from the bundle before updateAdapter
                    // runs, because the delayed subscription reads mPmpTopic.
                    mPmpTopic = response.getPmpTopic();
                    // With streaming enabled, the grid is built and subscribed; otherwise the
                    // no-data view is shown.
                    if (mIsIntradayStreaming) {
                        updateAdapter(response);
                    } else {
                        mPresenter.showEmptyView();
                    }
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String response, Call call, Response httpResponse) {
                // Returns true only when the fragment is attached but not visible, after hiding
                // progress; what the boolean changes is decided by ResponseCallBack.
                if (mPresenter.isFragmentAvailable()) {
                    if (!mPresenter.isFragmentVisible()) {
                        mPresenter.hideProgress();
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                // When attached, progress is always hidden, and true is returned only when the
                // fragment is not visible; when detached, nothing is touched and false is
                // returned.
                if (mPresenter.isFragmentAvailable()) {
                    if (!mPresenter.isFragmentVisible()) {
                        mPresenter.hideProgress();
                        return true;
                    } else {
                        mPresenter.hideProgress();
                        return false;
                    }
                }
                return false;
            }

            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                // Hides progress, then asks for the shared error dialog only when the fragment is
                // visible.
                mPresenter.hideProgress();
                if (mPresenter.isFragmentVisible()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void handleBundleData(Bundle data) {
        // counter_name defaults to "", and market and PMP topic default to null. Bundles from
        // newInstance carry only counterID and counter_type, so those two stay null.
        mCounterId = data.getString("counterID");
        mCounterName = data.getString("counter_name", "");
        mCounterProduct = data.getString("counter_type");
        mMarket = data.getString("TRADE_TWOFA_MARKET", null);
        mPmpTopic = data.getString("COUNTER_PMP", null);
        // Must come after the reads above, since the request uses mCounterId.
        initializeAndSendRequest(mCounterId);
    }

    private void initializeAndSendRequest(String counterId) {
        // Splits the counter id into product and market to look up the stored Market config.
        CounterID counterID = CounterID.fromString(counterId);
        Market market = PoemsUtils.getStoredMarket(mContext,counterID.getProduct(),counterID.getMarket());

        // Streaming is on only when timeSalesStream equals "true" ignoring case: "TRUE" turns it
        // on, while "false" or a missing market turns it off.
        if (market != null && "true".equalsIgnoreCase(market.getTimeSalesStream())) {
            mIsIntradayStreaming = true;
        } else {
            mIsIntradayStreaming = false;
        }
        this.mCounterId = counterId;
        sendRequestIntraday(mCurrentPage);
    }

    private void updateAdapter(StocksIntradayTimeSalesResponse intraday) {
        // Builds a fresh adapter on each call, with one cell per string in
        // R.array.timeAndSaleHKGray.
        String[] timeAndSaleOrder = mContext.getResources().getStringArray(R.array.timeAndSaleHKGray);
        /**
         * This array list will be set to the adapter.
         */
        List<DepthValue> marketDepth = new ArrayList<DepthValue>();
        // Cleared and refilled so that each key maps to its index in the new list; keys a, b, c
        // give a→0, b→1, c→2.
        mStreamPositionMapWithFID.clear();
        List<Integer> fidList = new ArrayList<Integer>();

        for (int i = 0; i < timeAndSaleOrder.length; i++) {

            DepthValue marketDepthValues = new DepthValue();
            marketDepthValues.setKey(timeAndSaleOrder[i]);
            // "-" is shown until a streamed value for this key arrives.
            marketDepthValues.setValue("-");
            marketDepth.add(marketDepthValues);
            mStreamPositionMapWithFID.put(timeAndSaleOrder[i], i);
        }
        // Replaces any earlier adapter; handleDepthResponse writes into whichever one is current.
        mTimeAndSaleAdapter = new MSFCommonAdapter<DepthValue>(mContext, marketDepth);
        int[] resIds = {R.id.gv_time_sales};

        // Each cell inflates time_sale_hk_gray_item, and the view with id gv_time_sales becomes
        // views[0] below.
        mTimeAndSaleAdapter.setLayoutTextViews(R.layout.time_sale_hk_gray_item, resIds);

        mTimeAndSaleAdapter.setPopulationListener(new IMSFPopulationListener<DepthValue>() {
            @Override
            public void populateFrom(View convertView, int position, DepthValue holder, View[] views) {
                TextView tvHeaderNameView = (TextView) views[0];
                // The cell shows only the value, never the key.
                tvHeaderNameView.setText(holder.getValue());

                // Setting the background color of the cell
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {  //Dark theme color
                    views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));
                } else {
                    // In the light theme the colour also depends on whether the device is a
                    // tablet.
                    if (PoemsMobileUtils.isTablet(mContext)) {
                        views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    } else {
                        views[0].setBackgroundColor(ContextCompat.getColor(mContext, R.color.menu_selector));
                    }
                }
            }

            @Override
            public void onRowCreate(View convertView, int position, DepthValue holder, View[] views) {

            }
        });
        // Handed to the view before the subscription, so streamed updates land in the adapter on
        // screen.
        mPresenter.updateGridAdapter(mTimeAndSaleAdapter);
        // isDelayed is false, so the login asks for non-delayed streaming.
        sendStreamingRequest(mCounterProduct, mMarket, mPmpTopic, false);
    }

    /**
     * Subscribes to mPmpTopic for every key in adapter order under a connection key built from
     * product and market, then registers the topic with StreamerController and passes the topic
     * list to the view.
     */
    private void sendInitialStreamingRequest() {
        //send streaming request for the keys held by the adapter
        if (mTimeAndSaleAdapter == null || mTimeAndSaleAdapter.getCount() == 0)
            return;
        ConcurrentMap<String, List<SubScriberStreamer>> streamingSubscriptionTopics = new ConcurrentHashMap<String, List<SubScriberStreamer>>();
        List<SubScriberStreamer> subScriberStreamers = new ArrayList<SubScriberStreamer>();
        String mViewForEventInfo = PoemsUtils.createKeyForConnection(mCounterProduct, mMarket, false);
        // The first key seeds the string, so the loop adds a comma only before each later key:
        // keys a, b, c give "a,b,c".
        String fields = ((DepthValue) mTimeAndSaleAdapter.getItem(0)).getKey();
        for (int i = 1; i < mTimeAndSaleAdapter.getCount(); i++) {
            String key = ((DepthValue) mTimeAndSaleAdapter.getItem(i)).getKey();
            fields = fields + ',' + key;
        }
        MSFLog.msg(TAG,"Subscribe for : fields"+fields);
        SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
        subScriberStreamer.setPmpTopic(mPmpTopic);
        subScriberStreamer.setField(fields);
        subScriberStreamers.add(subScriberStreamer);
        streamingSubscriptionTopics.put(mViewForEventInfo, subScriberStreamers);

        // The same topic registration that setUpTopicToStreamer repeats on fragment resume.
        StreamerController.getInstance().setMarketDepthTopic(mPmpTopic);
        List<String> pmpTopics = new ArrayList<>();
        pmpTopics.add(mPmpTopic);
        mPresenter.sendStreamingSubscriptionRequest(streamingSubscriptionTopics, pmpTopics);
    }

    public void sendLoginStreamingRequest(String streamProduct, String streamMarket, boolean mStreamDelayed) {
        // Does nothing when there is no context; otherwise it passes a one-element login list to
        // the view.
        if (mContext == null) {
            return;
        }
        List<LoginStreamer> mLoginStreamers = new ArrayList<LoginStreamer>();
        LoginStreamer loginStreamer = new LoginStreamer();
        loginStreamer.setProduct(streamProduct);
        loginStreamer.setMarket(streamMarket);
        loginStreamer.setDelayedStreaming(mStreamDelayed);
        mLoginStreamers.add(loginStreamer);
        mPresenter.loginToStreamer(mLoginStreamers);
    }

    private void sendStreamingRequest(final String product, final String market, String marketDepth_disclaimer, final boolean isDelayed) {
        // new Handler() binds to the calling thread's Looper, and the login is issued before the
        // subscription, 500 ms after updateAdapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendLoginStreamingRequest(product, market, isDelayed);
                sendInitialStreamingRequest();
            }
        }, 500);

    }

    @Override
    public void setUpTopicToStreamer() {
        StreamerController.getInstance().setMarketDepthTopic(mPmpTopic);
    }

    @Override
    public void handleDepthResponse(List<String> stringMessagelist) {
        // For example, {"b":"1.5"} with b at position 1 sets item 1 to the formatted "1.5".
        // Nothing is redrawn here; updateStreamingResponseToUI does that.
        for (int j = 0; j < stringMessagelist.size(); j++) {
            JSONObject valuesForUpdate = null;
            try {
                valuesForUpdate = new JSONObject(stringMessagelist.get(j));
                Iterator iterator = valuesForUpdate.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Integer pos = mStreamPositionMapWithFID.get(key);
                    // The bounds check keeps a position from the resource array from indexing past
                    // the current adapter.
                    if (pos != null && mTimeAndSaleAdapter != null && pos < mTimeAndSaleAdapter.getCount()) {
                        if (valuesForUpdate != null && valuesForUpdate.get(key) != null) {
                            DepthValue marketDepthValue = ((DepthValue) mTimeAndSaleAdapter.getItem(pos));

                            try {
                                String strMessage2 = valuesForUpdate.get(key).toString();
                                if (clientCallBackReturnBeanSample == null) {
                                    clientCallBackReturnBeanSample = new ClientCallBackReturnBeanSample();
                                }
                                strMessage2 = clientCallBackReturnBeanSample.formatPrice(strMessage2, mMarket, mCounterProduct);
                                marketDepthValue.setValue(strMessage2);
                            } catch (JSONException e) {
                                // A failure on one key is logged, and the loop moves on to the
                                // next key.
                                MSFLog.error(Log.getStackTraceString(e));
                                MSFLog.msg(TAG,"Parsing in Model Exception");
                            }
                        }
                        }
                }
            } catch (JSONException e) {
                // A message that fails to parse is logged and skipped, and later messages are
                // still processed.
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void updateStreamingResponseToUI() {
        // Redraws the cells changed by handleDepthResponse; before the first adapter exists this
        // does nothing.
        if (mTimeAndSaleAdapter != null) {
            mTimeAndSaleAdapter.notifyDataSetChanged();
        }
    }
}

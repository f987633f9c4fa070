/*
 * Loads a counter's market depth and keeps it live. handleBundleData stores the product, market
 * and topic, and sendStockMarketDepthRequest then takes one of two paths: stock and CFD DMA
 * counters get a depth request whose response fills one grid adapter, while other products get two
 * fixed grids (sell and buy) of placeholders. Either path then logs in to the streamer and
 * subscribes, after a short delay, to the field keys held in the cells. Streamed JSON values are
 * written into adapter items through maps from field key to cell position, and
 * updateStreamingReponseToUI redraws. For H2, tick-size bands from a trade-info request let four
 * more price levels on each side be derived from the best bid and ask.
 */
package common.features.quotes.marketdepth;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthRequest;
import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthResponse;
import com.brivibex.poems.stockstradeinfo.BidSize;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoRequest;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import requests.marketdepth.StockMarketdepthImpl;
import requests.trade.TradeRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.ClientCallBackReturnBeanSample;
import streamer.LoginStreamer;
import streamer.StreamerController;
import streamer.SubScriberStreamer;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;
import utils.Constants;

public class MarketDepthModel extends BaseModel implements IMarketDepthModelPresenter {

    private static final String TAG = "MarketDepthModel";
    private Context mContext = null;
    private IMarketDepthViewPresenter mIMarketDepthViewPresenter = null;
    String mMarket = null;
    String mDelayIndicator = null;
    MSFCommonAdapter mMarketDepthGridAdapter = null;
    private String mCounterId;
    private String mPmpTopic = null;
    private String mCounterProduct;
    private String mCounterName;
    /**
     * Maps a streamer field key to its cell index in mMarketDepthGridAdapter; it is cleared and
     * refilled each time that adapter is rebuilt, so handleDepthResponse writes only into the
     * current grid.
     */
    HashMap<String, Integer> mStreamPositionMapWithFID = new HashMap<>();
    /**
     * Maps a field key to its cell index in the buy-side futures adapter held by the presenter;
     * only updateAdapterForFutures fills it, and a key found here is also written to that second
     * grid.
     */
    HashMap<String, Integer> mStreamPositionMapWithFIDSELL = new HashMap<>();
    /**
     * Created on the first non-FT streamed value and reused afterwards for price formatting.
     */
    private ClientCallBackReturnBeanSample clientCallBackReturnBeanSample;
    /**
     * Tick-size bands from the trade-info response; null until that response arrives, and while it
     * is null the H2 level derivation in handleDepthResponse is skipped.
     */
    private List<BidSize> bidSizes;

    /**
     * Only stores collaborators; nothing is requested until handleBundleData and
     * sendStockMarketDepthRequest are called.
     */
    public MarketDepthModel(IMarketDepthViewPresenter iMarketDepthViewPresenter, Context context) {
        mContext = context;
        mIMarketDepthViewPresenter = iMarketDepthViewPresenter;
    }

    @Override
    public void sendSTTradeInfoRequest(String counterId) {
        // Asks for the counter's trade info, which carries the tick-size bands used by
        // getBidForHK.
        StocksTradeInfoRequest stocksTradeInfoRequest = new StocksTradeInfoRequest();
        stocksTradeInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stocksTradeInfoRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        stocksTradeInfoRequest.setCounterID(counterId);

        TradeRequestsImpl requestSTTradeInfoResponseCallback = new TradeRequestsImpl();
        requestSTTradeInfoResponseCallback.sendGetStocksTradeInfoRequest(stocksTradeInfoRequest, new ResponseCallBack<StocksTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(StocksTradeInfoResponse response) {
                // Arrives asynchronously, so streamed updates that come before it show no derived
                // H2 levels.
                bidSizes = response.getBidSizes();
            }

            @Override
            protected boolean onError(Call call, String message) {
                // On failure bidSizes keeps its previous value, so the derived levels are simply
                // not filled.
                return false;
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                return false;
            }
        });

    }

    @Override
    public void sendStockMarketDepthRequest(String counterCode) {
        // Marks the screen as loading; only the two error paths below set it back to false.
        mIMarketDepthViewPresenter.setLoaded(true);

        // For H2 the tick table is fetched alongside the depth data, independent of the product
        // check below.
        if ("H2".equalsIgnoreCase(mMarket)) {
            //Call this Transaction
            sendSTTradeInfoRequest(counterCode);
        }

        // Products other than ST and CFD DMA send no depth request: the two placeholder grids are
        // built from the bundle's topic and filled only by streaming.
        if (!isST() && !isCFDDMA()) {
            mIMarketDepthViewPresenter.updateIfFT();
            updateAdapterForFutures(mPmpTopic);
            return;
        }

        StocksMarketDepthRequest mStocksMarketDepthRequest = new StocksMarketDepthRequest();
        mStocksMarketDepthRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        mStocksMarketDepthRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mStocksMarketDepthRequest.setCounterID(counterCode);
        StockMarketdepthImpl mRequestStocksMarketDepth = new StockMarketdepthImpl();
        mRequestStocksMarketDepth.sendStockMarketDepthRequest(mStocksMarketDepthRequest, new ResponseCallBack<StocksMarketDepthResponse>(mContext) {
            @Override
            protected void onResponse(StocksMarketDepthResponse response) {
                // The response can arrive after the fragment is gone, so the UI is touched only
                // while it is still available.
                if (mIMarketDepthViewPresenter != null && mIMarketDepthViewPresenter.isFragmentAvailable()) {
                    if (mIMarketDepthViewPresenter.getSwipeRefreshLayout() != null) {
                        mIMarketDepthViewPresenter.getSwipeRefreshLayout().setRefreshing(false);
                    }

                    if (isST() || isCFDDMA()) {
                        // The topic from the response replaces the one read from the bundle, and
                        // both updateAdapter and the later subscription use this new value.
                        mPmpTopic = response.getPmpTopic();
                        updateAdapter(response);

                        if (isST()) {
                            mIMarketDepthViewPresenter.updateListenerForEquities();
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String responseErrorMessage, Call call, Response response) {
                // Status-level failure: clears the loading flag and stops both spinners so the
                // screen does not stay busy.
                if (mIMarketDepthViewPresenter != null) {
                    mIMarketDepthViewPresenter.setLoaded(false);
                    if (mIMarketDepthViewPresenter.isFragmentAvailable()) {
                        if (mIMarketDepthViewPresenter.getSwipeRefreshLayout() != null) {
                            mIMarketDepthViewPresenter.getSwipeRefreshLayout().setRefreshing(false);
                        }
                        mIMarketDepthViewPresenter.hideProgress();
                    }
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mIMarketDepthViewPresenter != null) {
                    mIMarketDepthViewPresenter.setLoaded(false);
                }
                return false;
            }

            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                // When the screen is not visible the spinners are stopped here; the returned
                // visibility flag asks for the common error dialog only while the user can see the
                // screen.
                if (mIMarketDepthViewPresenter != null && !mIMarketDepthViewPresenter.getUserVisibleHint() && mIMarketDepthViewPresenter.isFragmentAvailable()) {
                    if (mIMarketDepthViewPresenter.getSwipeRefreshLayout() != null) {
                        mIMarketDepthViewPresenter.getSwipeRefreshLayout().setRefreshing(false);
                    }

                    mIMarketDepthViewPresenter.hideProgress();
                }

                return mIMarketDepthViewPresenter.getUserVisibleHint();
            }
        });

        // Runs as soon as the request is queued, before any response, so the presenter switches to
        // the stock layout straight away.
        mIMarketDepthViewPresenter.updateIfST();
    }

    @Override
    public void handleBundleData(Bundle bundle) {
        // Must run before sendStockMarketDepthRequest, since the product, market, delay flag and
        // topic read here steer every later path.
        mCounterId = bundle.getString("counterID");
        mCounterName = bundle.getString("counter_name", "");
        mCounterProduct = bundle.getString("counter_type");
        mMarket = bundle.getString("TRADE_TWOFA_MARKET", null);
        mDelayIndicator = bundle.getString("QUOTE_HEADER_ISDELAYED", null);
        mPmpTopic = bundle.getString("COUNTER_PMP", null);
        // Stock and CFD DMA counters share the single-grid layout; every other product gets the
        // two-grid layout.
        mIMarketDepthViewPresenter.makeAsPerProduct(isST() || isCFDDMA());
        if ("H2".equalsIgnoreCase(mMarket)) {
            mIMarketDepthViewPresenter.updateIfH2();
        }
    }

    @Override
    public boolean isST() {
        // Case-insensitive match on the product code; a null product is not ST.
        return mCounterProduct != null && mCounterProduct.equalsIgnoreCase("ST");
    }

    @Override
    public boolean isCFDDMA() {
        // Accepts the CFD DMA code written plainly or with a CR LF between its two parts, ignoring
        // case.
        return (mCounterProduct != null && (mCounterProduct.equalsIgnoreCase("CFDDMA") ||
                mCounterProduct.equalsIgnoreCase("CFD\r\nDMA")));
    }

    //Change for Market depth table(Equities)
    private void updateAdapter(StocksMarketDepthResponse mStocksMarketDepthResponse) {

        // Outside MY, a counter that cannot stream shows the empty screen instead of a grid; MY
        // always goes on, and its topic is checked further down.
        if (!"MY".equalsIgnoreCase(mMarket) && !isStreamingCanBeAdded(mPmpTopic, mCounterProduct, mMarket, mContext)) {
            mIMarketDepthViewPresenter.updateEmptyErrorScreen("");
            return;
        }

        mIMarketDepthViewPresenter.removeEmptyErrorScreen();
        String[] keyList;
        // SG and H2 use key lists laid out as six cells per row, matching the six-cell rows built
        // below and the divisor in populateFrom.
        if ("SG".equalsIgnoreCase(mMarket)) {
            keyList = mContext.getResources().getStringArray(R.array.marketDepthFTArraySG);
            mIMarketDepthViewPresenter.setNumberColumnForSG();
            mIMarketDepthViewPresenter.showOrdsColumnForSG();
        } else if ("H2".equalsIgnoreCase(mMarket)) {
            keyList = mContext.getResources().getStringArray(R.array.marketDepthHKGray);
            mIMarketDepthViewPresenter.setNumberColumnForSG();
            mIMarketDepthViewPresenter.showOrdsColumnForSG();
        } else {
            keyList = mContext.getResources().getStringArray(R.array.marketDepthFTArray);
        }

        List<DepthValue> mDepthValueList = new ArrayList<>();
        DepthValue mDepthValue;
        // The old key positions belong to the grid being replaced, so they are dropped before new
        // ones are recorded.
        mStreamPositionMapWithFID.clear();
        List<String> list = new ArrayList<>();

        //set data to list
        if (mStocksMarketDepthResponse.getMarketDepth() != null) {
            // Flattens each level into consecutive cells: buy volume in thousands, buy, sell, sell
            // volume, with a '-' at each end for SG, so a level fills 4 or 6 cells. A null field
            // adds no cell, so the cells after it move up one position.
            for (int i = 0; i < mStocksMarketDepthResponse.getMarketDepth().size(); i++) {
                // A null level adds no cells at all.
                if (mStocksMarketDepthResponse.getMarketDepth().get(i) == null) {
                    continue;
                }
                if ("SG".equalsIgnoreCase(mMarket)) {
                    list.add("-");
                }
                if (mStocksMarketDepthResponse.getMarketDepth().get(i).getBuyVol() != null) {
                    list.add(getKValue(mStocksMarketDepthResponse.getMarketDepth().get(i).getBuyVol()));
                }

                if (mStocksMarketDepthResponse.getMarketDepth().get(i).getBuy() != null) {
                    list.add(mStocksMarketDepthResponse.getMarketDepth().get(i).getBuy());
                }
                if (mStocksMarketDepthResponse.getMarketDepth().get(i).getSell() != null) {

                    list.add(mStocksMarketDepthResponse.getMarketDepth().get(i).getSell());
                }
                if (mStocksMarketDepthResponse.getMarketDepth().get(i).getSellVol() != null) {
                    list.add(getKValue(mStocksMarketDepthResponse.getMarketDepth().get(i).getSellVol()));
                }
                if ("SG".equalsIgnoreCase(mMarket)) {
                    list.add("-");
                }
            }
        }

        // Cell count for the grid: SG 120 (20 rows of 6), most markets 80 (20 rows of 4), MY 20 (5
        // rows), HK 40, H2 the full key list. keyList must have at least this many entries, since
        // the loop below indexes it directly.
        int maxLength;
        if ("SG".equalsIgnoreCase(mMarket)) {
            maxLength = 120;
        } else {
            maxLength = 80;
        }
        if ("MY".equalsIgnoreCase(mMarket)) {
            maxLength = 20;
        }

        //In case of HK, only half of the records are shown
        if ("HK".equalsIgnoreCase(mMarket))
            maxLength /= 2;

        //HKMarket (H2)
        if ("H2".equalsIgnoreCase(mMarket))
            maxLength = keyList.length;

        // Captured by the row listener to pick the vertical padding.
        boolean isHKMarket = "HK".equalsIgnoreCase(mMarket);
        // Worked out once here, not again for every cell drawn.
        int padding = getPadding(mContext);

        // For MY, a null mPmpTopic counts as no topic. With no topic only the first four cells (one
        // row) are shown.
        if ("MY".equalsIgnoreCase(mMarket) && (mPmpTopic == null || mPmpTopic.isEmpty())) {
            maxLength = 4;
            // Pull-to-refresh is switched on for this one-row case.
            mIMarketDepthViewPresenter.getSwipeRefreshLayout().setEnabled(true);
        }

        // Cell i gets key keyList[i] and the i-th flattened value, or '-' when the response gave
        // fewer. Example: MY with 3 levels gives 12 values for 20 cells, so cells 12 to 19 show
        // '-'. Each key's index is recorded so streamed updates can find its cell.
        for (int i = 0; i < maxLength; i++) {
            mDepthValue = new DepthValue();
            mDepthValue.setKey(keyList[i]);
            if (mStocksMarketDepthResponse.getMarketDepth() != null && i < list.size()) {
                mDepthValue.setValue(list.get(i));
            } else {
                mDepthValue.setValue("-");
            }
            mDepthValueList.add(mDepthValue);
            mStreamPositionMapWithFID.put(keyList[i], i);
        }

        // A new adapter replaces the previous one, and the position map above already refers to
        // it.
        mMarketDepthGridAdapter = new MSFCommonAdapter<>(mContext, mDepthValueList);
        int[] mGridLayoutElements = {R.id.gV_MarketDepth};
        mMarketDepthGridAdapter.setLayoutTextViews(R.layout.market_depth_view, mGridLayoutElements);
        mMarketDepthGridAdapter.setPopulationListener(new IMSFPopulationListener<DepthValue>() {
            @Override
            public void onRowCreate(View parentView, int position, DepthValue data, View[] views) {
            }

            @Override
            public void populateFrom(View parentView, int position, DepthValue data, View[] views) {
                ((TextView) (views[0])).setText(data.getValue());

                // Turns the cell index into a row so alternate rows can be shaded. Example: in SG,
                // position 13 / 6 is row 2, which is even, so it takes the window background; in
                // other markets, position 13 / 4 is row 3, which is shaded.
                int rowPosition = position / ((!"SG".equalsIgnoreCase(mMarket) && !"H2".equalsIgnoreCase(mMarket)) ? 4 : 6);

                if ((rowPosition % 2) != 0) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));
                    } else {
                        if (PoemsMobileUtils.isTablet(mContext)) {
                            views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                        } else {
                            views[0].setBackgroundColor(ContextCompat.getColor(mContext, R.color.menu_selector));
                        }
                    }
                } else {
                    views[0].setBackgroundColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground));
                }


                // HK rows use the screen-size padding from getPadding; every other market uses a
                // fixed 10.
                if (!isHKMarket)
                    views[0].setPadding(0, 10, 0, 10);
                else views[0].setPadding(0, padding, 0, padding);
            }


        });
        mIMarketDepthViewPresenter.updateGridAdapter(mMarketDepthGridAdapter);

        // The subscription is queued only after the grid exists, because scrollListener builds the
        // field list from this adapter's keys.
        sendStreamingRequest(mCounterProduct, mMarket, mPmpTopic, mDelayIndicator);


    }

    /**
     * Reads the size class from the configuration: large, normal and small screens get 40, and any
     * other class, such as extra large or undefined, gets 25.
     */
    private static int getPadding(Context mContext) {
        int padding;
        int screenSize = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                padding = 40;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                padding = 40;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                padding = 40;
                break;
            default:
                padding = 25;
        }
        return padding;
    }

    /**
     * Builds the placeholder grids for non-stock products; streamed values fill them later through
     * the two position maps.
     */
    private void updateAdapterForFutures(String pmpTopic) {

        if (!isStreamingCanBeAdded(pmpTopic, mCounterProduct, mMarket, mContext)) {
            mIMarketDepthViewPresenter.updateEmptyErrorScreen("");
            return;
        }

        mIMarketDepthViewPresenter.removeEmptyErrorScreen();
        // The loops below index these arrays with i / 3, which runs up to 9, so each array needs
        // at least 10 entries.
        String[] keyList = mContext.getResources().getStringArray(R.array.depthFuturesArrayBid);
        String[] keyListBuy = mContext.getResources().getStringArray(R.array.depthFuturesArrayBuyVol);
        String[] keyListSell = mContext.getResources().getStringArray(R.array.depthFuturesArraySell);
        String[] keyListSellVol = mContext.getResources().getStringArray(R.array.depthFuturesArraySellVolume);
        List<DepthValue> mDepthValueList = new ArrayList<>();
        DepthValue mDepthValue;
        mStreamPositionMapWithFID.clear();
        mStreamPositionMapWithFIDSELL.clear();
        // Sell grid: 30 cells as 10 rows of three, where column 0 has a '-' key, column 1 the sell
        // price key and column 2 the sell volume key. Example: i = 7 is row 2, column 1, key
        // keyListSell[2]. Only columns 1 and 2 go into the position map.
        for (int i = 0; i < 30; i++) {
            mDepthValue = new DepthValue();
            if ((i % 3) == 0) {
                mDepthValue.setKey("-");
            } else if ((i % 3) == 1) {
                mDepthValue.setKey(keyListSell[i / 3]);
                mStreamPositionMapWithFID.put(keyListSell[i / 3], i);
            } else if ((i % 3) == 2) {
                mDepthValue.setKey(keyListSellVol[i / 3]);
                mStreamPositionMapWithFID.put(keyListSellVol[i / 3], i);
            }
            mDepthValue.setValue("-");
            mDepthValueList.add(mDepthValue);
        }
        // Resolved once and captured by the listener.
        int colorRed = ContextCompat.getColor(mContext, R.color.colorRed_light);

        mMarketDepthGridAdapter = new MSFCommonAdapter<>(mContext, mDepthValueList);
        int[] mGridLayoutElements = {R.id.gV_MarketDepth};
        mMarketDepthGridAdapter.setLayoutTextViews(R.layout.market_depth_view, mGridLayoutElements);
        mMarketDepthGridAdapter.setPopulationListener(new IMSFPopulationListener<DepthValue>() {
            @Override
            public void onRowCreate(View parentView, int position, DepthValue data, View[] views) {

            }

            @Override
            public void populateFrom(View parentView, int position, DepthValue data, View[] views) {
                ((TextView) (views[0])).setText(data.getValue());
                // Column 1 (the price) turns red once it holds a value; every other cell, and a
                // price that is still '-', uses the secondary text colour.
                int rowPosition = position / 3;
                if ((position % 3) == 1) {
                    if (!"-".equalsIgnoreCase(data.getValue()))
                        ((TextView) (views[0])).setTextColor(colorRed);
                    else
                        ((TextView) (views[0])).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                } else {
                    ((TextView) (views[0])).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                }

                if ((rowPosition % 2) != 0) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));
                    } else {
                        if (PoemsMobileUtils.isTablet(mContext)) {
                            views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                        } else {
                            views[0].setBackgroundColor(ContextCompat.getColor(mContext, R.color.menu_selector));
                        }
                    }
                } else {
                    views[0].setBackgroundColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground));

                }
            }


        });
        // The sell grid goes to the presenter before the buy grid is built.
        mIMarketDepthViewPresenter.updateGridAdapter(mMarketDepthGridAdapter);
        List<DepthValue> mDepthValueListBuyAdapter = new ArrayList<>();
        DepthValue mDepthValueBuy;
        // Buy grid, mirrored: column 0 has the buy volume key, column 1 the bid key and column 2 a
        // '-'. Example: i = 4 is row 1, column 1, key keyList[1]. Its positions go into
        // mStreamPositionMapWithFIDSELL.
        for (int i = 0; i < 30; i++) {
            mDepthValueBuy = new DepthValue();
            if ((i % 3) == 0) {
                mDepthValueBuy.setKey(keyListBuy[i / 3]);
                mStreamPositionMapWithFIDSELL.put(keyListBuy[i / 3], i);
            } else if ((i % 3) == 1) {
                mDepthValueBuy.setKey(keyList[i / 3]);
                mStreamPositionMapWithFIDSELL.put(keyList[i / 3], i);
            } else if ((i % 3) == 2) {
                mDepthValueBuy.setKey("-");
            }
            mDepthValueBuy.setValue("-");
            mDepthValueListBuyAdapter.add(mDepthValueBuy);
        }

        // Streaming for this layout starts from updateBuyAdapter, so it begins only after both
        // grids have been handed over.
        updateBuyAdapter(mDepthValueListBuyAdapter, pmpTopic);
    }

    private void updateBuyAdapter(List<DepthValue> mDepthValueList, final String mPMPTopic) {

        // Bid prices in column 1 are shown in green once filled, the counterpart of the red sell
        // prices.
        final int colorGreen = ContextCompat.getColor(mContext, R.color.colorGreen_light);
        MSFCommonAdapter<DepthValue> adapter = new MSFCommonAdapter<>(mContext, mDepthValueList);
        int[] mGridLayoutElements = {R.id.gV_MarketDepth};
        adapter.setLayoutTextViews(R.layout.market_depth_view, mGridLayoutElements);
        adapter.setPopulationListener(new IMSFPopulationListener<DepthValue>() {

            @Override
            public void onRowCreate(View parentView, int position, DepthValue data, View[] views) {

            }

            @Override
            public void populateFrom(View parentView, int position, DepthValue data, View[] views) {
                ((TextView) (views[0])).setText(data.getValue());
                int rowPosition = position / 3;

                if ((position % 3) == 1) {
                    if (!"-".equalsIgnoreCase(data.getValue()))
                        ((TextView) (views[0])).setTextColor(colorGreen);
                    else
                        ((TextView) (views[0])).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                } else {
                    ((TextView) (views[0])).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                }


                if ((rowPosition % 2) != 0) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));
                    } else {
                        if (PoemsMobileUtils.isTablet(mContext)) {
                            views[0].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                        } else {
                            views[0].setBackgroundColor(ContextCompat.getColor(mContext, R.color.menu_selector));
                        }
                    }
                } else {
                    views[0].setBackgroundColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.windowBackground));

                }

            }


        });
        // The adapter must reach the presenter before subscribing, since the four-argument
        // scrollListener reads the buy grid back through getFutAdapterForBuy.
        mIMarketDepthViewPresenter.updateGridAdapterForBuy(adapter);
        // With no topic there is nothing to subscribe to, so neither login nor subscription is
        // sent.
        if (mPMPTopic != null) {
            sendStreamingRequest(mCounterProduct, mMarket, mPMPTopic, mDelayIndicator);
        }
    }

    @Override
    public void moveToTrade(int position) {

        // The tapped cell's text is passed to the trade screen as the price. Even positions are
        // sent as 1 and odd ones as 2; for example, position 6 gives 1 and position 7 gives 2.
        DepthValue mDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(position);
        boolean isBid = (position % 2) == 0;
        //This is done as Row1 in GridView contains Bid
        int isBidAskClick;
        if (isBid)
            isBidAskClick = 1;
        else
            isBidAskClick = 2;
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_TWOFA_COUNTERID", mCounterId);
        bundle.putString("TRADE_TWOFA_PRODUCT", mCounterProduct);
        bundle.putString("TRADE_TWOFA_NAME", mCounterName);
        bundle.putString("TRADE_TWOFA_MARKET", mMarket);
        // The null indicator is replaced with "" in the field itself, so later reads of
        // mDelayIndicator also see "".
        if (null == mDelayIndicator)
            mDelayIndicator = "";
        bundle.putString("QUOTE_HEADER_ISDELAYED", mDelayIndicator);
        bundle.putString("TRADE_TWOFA_COLUMN", mDepthValue.getValue());
        bundle.putInt("TRADE_TWOFA_ISBID_ASK", isBidAskClick);
        bundle.putString("counterObj", null);

        // When the presenter opens the two-factor dialog with this bundle, navigation stops here;
        // otherwise it goes straight to the trade screen with the same values.
        if (mIMarketDepthViewPresenter.openTwoFaDialog(bundle)) {
            return;
        } else {
            mIMarketDepthViewPresenter.moveToTradeFragment(mCounterId, mCounterProduct, mCounterName, mMarket, mDepthValue.getValue(), isBidAskClick, true, false);
        }

    }

    @Override
    public void moveToTradeFT(int position) {
        // Taps in the futures layout index the buy-side grid and are always sent as 1; without
        // that grid nothing happens.
        MSFCommonAdapter adapter = mIMarketDepthViewPresenter.getFutAdapterForBuy();
        if (adapter == null)
            return;
        DepthValue mDepthValue = (DepthValue) adapter.getItem(position);
        int isBidAskClick = 1;
        mIMarketDepthViewPresenter.moveToTradeFragment(mCounterId, mCounterProduct, mCounterName, mMarket, mDepthValue.getValue(), isBidAskClick, true, false);
    }

    public void sendLoginStreamingRequest(String mCounterProduct, String mMarket, boolean isDelay) {
        // Wraps one login entry for this product, market and delay mode and lets the presenter
        // perform the login.
        if (mContext != null) {
            List<LoginStreamer> loginStreamers = new ArrayList<>();
            LoginStreamer loginStreamer = new LoginStreamer();
            loginStreamer.setProduct(mCounterProduct);
            loginStreamer.setMarket(mMarket);
            loginStreamer.setDelayedStreaming(isDelay);
            loginStreamers.add(loginStreamer);


            mIMarketDepthViewPresenter.loginToStreamer(loginStreamers);
        }

    }

    private void sendStreamingRequest(final String mProduct, final String mMarket, final String mPMPTopic, final String delayIndicator) {

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one; the login and subscription happen 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no indicator, the connection is treated as live rather than delayed.
                boolean isDelay = false;
                if (null != delayIndicator) {
                    isDelay = PoemsMobileUtils.isDelayed(delayIndicator);
                }
                // Login is sent before the subscription in the same task, and the product check
                // picks the two-grid or single-grid field list.
                sendLoginStreamingRequest(mProduct, mMarket, isDelay);
                if (!isST() && !isCFDDMA()) {
                    sendInitialFutStreamingRequest();
                } else {
                    sendInitialStreamingRequest();
                }

            }
        }, 500);
    }

    private void sendInitialFutStreamingRequest() {
        // Asks for every cell from the start: from 0 to the last visible position in the sell
        // grid, and from 0 in the buy grid.
        scrollListener(0, mIMarketDepthViewPresenter.getLastVisiblePos(),
                mIMarketDepthViewPresenter.getBuyViewLastVisiblePos(), 0);
    }

    private void sendInitialStreamingRequest() {
        scrollListener(0, mIMarketDepthViewPresenter.getLastVisiblePos());
    }

    @Override
    public void handleDepthResponse(List<String> response) {

        // Each string is one JSON object of field key to value, and each key is looked up in both
        // position maps.
        for (int i = 0; i < response.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(response.get(i));
                Iterator<?> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String mKey = (String) keys.next();
                    Integer position = mStreamPositionMapWithFID.get(mKey);
                    // -1 marks a key that has no cell in the buy grid.
                    Integer positionSell = -1;
                    if (mStreamPositionMapWithFIDSELL.containsKey(mKey)) {
                        positionSell = mStreamPositionMapWithFIDSELL.get(mKey);
                    }
                    // Writes only when the key has a cell that lies inside the current grid.
                    if (position != null && mMarketDepthGridAdapter != null && position < mMarketDepthGridAdapter.getCount()
                            && jsonObject.get(mKey) != null) {
                        DepthValue mDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(position);
                        try {
                            String value = jsonObject.get(mKey).toString();
                            // FT values are stored as received, with no price or volume
                            // formatting.
                            if (mCounterProduct.equals("FT"))
                                mDepthValue.setValue(value);
                            else {
                                if (clientCallBackReturnBeanSample == null) {
                                    clientCallBackReturnBeanSample = new ClientCallBackReturnBeanSample();
                                }
                                String formattedValue = clientCallBackReturnBeanSample.formatPrice(value, mMarket, mCounterProduct);

                                // The key's last character picks the formatting: keys ending in 1
                                // or 4 are treated as volumes below.
                                String key = mKey.substring(mKey.length() - 1);

                                // Up to three decimals with no grouping; for example, 12.5 gives
                                // "12.5" and 12.3456 gives "12.346".
                                DecimalFormat df = new DecimalFormat("###.###");

                                //For HK Market (the tick sizes are fetched for H2 only)
                                if (bidSizes != null && mKey.equalsIgnoreCase("P400")) {
                                    double bid = getBidForHK(Double.parseDouble(value), true, 1);

                                    DepthValue hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P401"));
                                    hkDepthValue.setValue(df.format(bid));

                                    // Each step reparses the text just written, so it starts from
                                    // the value already rounded to three decimals.
                                    bid = getBidForHK(Double.parseDouble(hkDepthValue.getValue()), true, 1);

                                    hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P402"));
                                    hkDepthValue.setValue(df.format(bid));

                                    bid = getBidForHK(Double.parseDouble(hkDepthValue.getValue()), true, 1);

                                    hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P403"));
                                    hkDepthValue.setValue(df.format(bid));

                                    bid = getBidForHK(Double.parseDouble(hkDepthValue.getValue()), true, 1);

                                    hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P404"));
                                    hkDepthValue.setValue(df.format(bid));


                                }

                                if (bidSizes != null && mKey.equalsIgnoreCase("P410")) {
                                    // Mirror of the bid chain: P411 to P414 step upward from P410,
                                    // carrying the unrounded double from one step to the next.
                                    double ask = getBidForHK(Double.parseDouble(value), false, 1);

                                    DepthValue hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P411"));
                                    hkDepthValue.setValue(df.format(ask));

                                    ask = getBidForHK(ask, false, 1);

                                    hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P412"));
                                    hkDepthValue.setValue(df.format(ask));

                                    ask = getBidForHK(ask, false, 1);

                                    hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P413"));
                                    hkDepthValue.setValue(df.format(ask));

                                    ask = getBidForHK(ask, false, 1);

                                    hkDepthValue = (DepthValue) mMarketDepthGridAdapter.getItem(mStreamPositionMapWithFID.get("P414"));
                                    hkDepthValue.setValue(df.format(ask));

                                }
                                // These listed keys, and every key starting with P17 or P18, keep
                                // the streamer's raw text.
                                if (mKey.equalsIgnoreCase("P161")
                                        || mKey.equalsIgnoreCase("P164")
                                        ||
                                        mKey.equalsIgnoreCase("P151")
                                        || mKey.equalsIgnoreCase("P154") || mKey.startsWith("P17") || mKey.startsWith("P18")) {
                                    mDepthValue.setValue(value);
                                } else if (!key.equals("1") && !key.equals("4")) {

                                    // Price-type keys: a numeric formatted value gets thousand
                                    // separators and trailing zeros; anything else shows the raw
                                    // value.
                                    if (PoemsUtils.isDouble(formattedValue)) {
                                        mDepthValue.setValue(PoemsMobileUtils.thousandSeparatorWithTrailingZero(formattedValue));
                                    } else {
                                        mDepthValue.setValue(value);
                                    }
                                } else {

                                    // Volume keys are shown in thousands, like getKValue: "12,500"
                                    // becomes 12500, then 12.5, before separator formatting.
                                    if (formattedValue.contains(",")) {
                                        formattedValue = formattedValue.replace(",", "");
                                    }

                                    if (PoemsUtils.isDouble(formattedValue)) {
                                        double d = Double.parseDouble(formattedValue);
                                        mDepthValue.setValue(PoemsMobileUtils.thousandSeparatorWithTrailingZero(String.valueOf((d / 1000))));
                                    } else {
                                        mDepthValue.setValue(value);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // A failure on one key is logged and the remaining keys are still
                            // processed.
                            MSFLog.error(Log.getStackTraceString(e));
                            MSFLog.msg(TAG, "Parsing in Model Exception");
                        }

                    }
                    // The same key can also update the futures buy grid, which stores the raw
                    // value unformatted.
                    if (positionSell != -1) {
                        MSFCommonAdapter adapterBuy = mIMarketDepthViewPresenter.getFutAdapterForBuy();
                        if (adapterBuy == null) {
                            // Skips the rest of this key's handling, including the position log
                            // below, when no buy grid exists.
                            continue;
                        }
                        MSFLog.msg("Position FT :" + jsonObject.get(mKey));
                        if (positionSell != null && positionSell < adapterBuy.getCount() && jsonObject.get(mKey) != null) {
                            MSFLog.msg("Position FT :" + jsonObject.get(mKey));
                            DepthValue mDepthValue = (DepthValue) adapterBuy.getItem(positionSell);

                            try {
                                mDepthValue.setValue(jsonObject.get(mKey).toString());
                            } catch (JSONException e) {
                                MSFLog.error(Log.getStackTraceString(e));
                                MSFLog.msg(TAG, "Parsing in Model Exception");
                            }

                        }

                    }
                    MSFLog.msg("Position : " + position + " " + positionSell);
                }
            } catch (JSONException e) {
                // A message that is not valid JSON is logged and skipped; later messages are still
                // handled.
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    /*
     * Handling Streamer response sent from controller to model
     * to fill UI with latest streaming response
     */
    @Override
    public void updateStreamingReponseToUI() {
        // By operator precedence the test is (ST and not CFD DMA) or no buy grid; only in the
        // other case is the buy grid redrawn. The main grid is redrawn whenever it exists, after
        // handleDepthResponse has changed its items.
        if (isST() && !isCFDDMA() || mIMarketDepthViewPresenter.getFutAdapterForBuy() == null) {

        } else {
            mIMarketDepthViewPresenter.getFutAdapterForBuy().notifyDataSetChanged();
        }

        if (mMarketDepthGridAdapter != null)
            mMarketDepthGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollListener(int firstVisibleItem, int lastVisibleItem) {
        // Nothing to subscribe to until the grid has been built with at least one cell.
        if (mMarketDepthGridAdapter == null || mMarketDepthGridAdapter.getCount() == 0)
            return;

        ConcurrentMap<String, List<SubScriberStreamer>> map = new ConcurrentHashMap<>();
        List<SubScriberStreamer> streamer = new ArrayList<>();
        boolean isDelay = false;
        if (PoemsUtils.isDelayed(mDelayIndicator))
            isDelay = true;

        // Subscriptions are grouped under a connection key made from product, market and delay
        // mode.
        String streamKey = PoemsUtils.createKeyForConnection(mCounterProduct, mMarket, isDelay);
        // The field list is the key of the cell at firstVisibleItem followed by every key from
        // index 1 to the end. P401 to P404 and P411 to P414 are left out because they are computed
        // locally from P400 and P410. Example: keys K0, K1, P401, K3 with firstVisibleItem 0 give
        // "K0,K1,K3".
        String fidList = ((DepthValue) mMarketDepthGridAdapter.getItem(firstVisibleItem)).getKey();
        int totalItemCount = mMarketDepthGridAdapter.getCount();
        for (int i = 1; i < totalItemCount; i++) {
            String key = ((DepthValue) mMarketDepthGridAdapter.getItem(i)).getKey();
            if (key.equalsIgnoreCase("P401") ||
                    key.equalsIgnoreCase("P402") ||
                    key.equalsIgnoreCase("P403") ||
                    key.equalsIgnoreCase("P404") ||
                    key.equalsIgnoreCase("P411") ||
                    key.equalsIgnoreCase("P412") ||
                    key.equalsIgnoreCase("P413") ||
                    key.equalsIgnoreCase("P414")) {
                continue;
            }
            fidList = fidList + "," + ((DepthValue) mMarketDepthGridAdapter.getItem(i)).getKey();
            MSFLog.msg(TAG, "Subscribe for : fields" + fidList);
        }

        // One subscriber holds the topic and the whole field list, stored in the map under the
        // connection key.
        SubScriberStreamer subScriber = new SubScriberStreamer();
        subScriber.setPmpTopic(mPmpTopic);
        subScriber.setField(fidList);

        streamer.add(subScriber);
        map.put(streamKey, streamer);

        // The topic is registered with the StreamerController singleton before the presenter sends
        // the subscription.
        StreamerController.getInstance().setMarketDepthTopic(this.mPmpTopic);
        List<String> topics = new ArrayList<>();
        topics.add(this.mPmpTopic);
        mIMarketDepthViewPresenter.sendStreamingSubscriptionRequest(map, topics);
    }

    @Override
    public void scrollListener(int firstVisibleItem, int lastVisibleItem, int buyFirstVisibleItem, int buyLastVisibleItem) {
        if (mMarketDepthGridAdapter == null || mMarketDepthGridAdapter.getCount() == 0)
            return;

        ConcurrentMap<String, List<SubScriberStreamer>> map = new ConcurrentHashMap<>();
        List<SubScriberStreamer> streamer = new ArrayList<>();
        boolean isDelay = false;
        if (PoemsUtils.isDelayed(mDelayIndicator))
            isDelay = true;

        String streamKey = PoemsUtils.createKeyForConnection(mCounterProduct, mMarket, isDelay);

        //In case of FT, the first visible item will be '-' so check for that
        //as it anyway has to be subscribed
        String fidList = ((DepthValue) mMarketDepthGridAdapter.getItem(firstVisibleItem)).getKey() == null ||
                ((DepthValue) mMarketDepthGridAdapter.getItem(firstVisibleItem)).getKey().equalsIgnoreCase("-") ? "1,2,3,5,6,7,8,9,10,11,12,13,14,15,16,17,18,999,41,20,25,9990,2008,2009,2010,2011" : ((DepthValue) mMarketDepthGridAdapter.getItem(firstVisibleItem)).getKey();
        int totalItemCount = mMarketDepthGridAdapter.getCount();
        for (int i = 1; i < totalItemCount; i++) {
            if (((DepthValue) mMarketDepthGridAdapter.getItem(i)).getKey() == null || !((DepthValue) mMarketDepthGridAdapter.getItem(i)).getKey().equalsIgnoreCase("-")) {
                // A comma is added only when the list already has text, so no leading comma
                // appears.
                fidList = fidList.isEmpty() ? fidList : fidList + ",";

                fidList = fidList + ((DepthValue) mMarketDepthGridAdapter.getItem(i)).getKey();
                MSFLog.msg(TAG, "Subscribe for : fields" + fidList);
            }
        }

        //Adding the fields of the second table
        MSFCommonAdapter adapter = mIMarketDepthViewPresenter.getFutAdapterForBuy();

        // The buy grid's keys are added to the same list, so both grids share one subscription on
        // one topic.
        if (null != adapter) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (((DepthValue) adapter.getItem(i)).getKey() == null || !((DepthValue) adapter.getItem(i)).getKey().equalsIgnoreCase("-")) {
                    fidList = fidList.isEmpty() ? fidList : fidList + ",";

                    fidList = fidList + ((DepthValue) adapter.getItem(i)).getKey();
                    MSFLog.msg(TAG, "Subscribe for : fields" + fidList);
                }
            }
        }

        SubScriberStreamer subScriber = new SubScriberStreamer();
        subScriber.setPmpTopic(mPmpTopic);
        subScriber.setField(fidList);

        streamer.add(subScriber);
        map.put(streamKey, streamer);

        List<String> topics = new ArrayList<>();
        topics.add(this.mPmpTopic);
        StreamerController.getInstance().setMarketDepthTopic(this.mPmpTopic);
        mIMarketDepthViewPresenter.sendStreamingSubscriptionRequest(map, topics);

    }

    @Override
    public void setUpTopicToStreamer() {
        // Registers the current topic with the controller again without sending a subscription.
        StreamerController.getInstance().setMarketDepthTopic(this.mPmpTopic);
    }

    //To get the counterID from controller to check if the response is meant for that page only
    @Override
    public String getCounterId() {
        return mCounterId;
    }


    /**
     * Strips commas and, when the result is numeric, divides by 1000 and formats it; for example,
     * "1,500" becomes 1.5 before separator formatting. Non-numeric input comes back unchanged,
     * commas included.
     */
    private String getKValue(String value) {

        String plainValue = value;
        if (plainValue.contains(",")) {
            plainValue = plainValue.replace(",", "");
        }

        if (PoemsUtils.isDouble(plainValue)) {
            double d = Double.parseDouble(plainValue);
            plainValue = String.valueOf(d / 1000);
            value = PoemsMobileUtils.thousandSeparatorWithTrailingZero(plainValue);
        }

        return value;

    }

    /**
     * Moves a price by one tick: downward when add is true and upward when it is false. If the
     * step crosses into a band with a different tick, the move is redone with the new band's tick.
     * Example with bands [0,10] at 0.01 and [10,20] at 0.02: 10.00 falls in both, and the later
     * band wins, giving 0.02. Stepping down gives 9.98, whose tick is 0.01, so the result is 10.00
     * - 0.01 = 9.99.
     */
    double getBidForHK(double value, boolean add, int bidPrice) {
        double price_per_bidSize = locateBidSizeInRange(value);
        double steppedPrice;
        if (add)
            steppedPrice = value - price_per_bidSize;
        else
            steppedPrice = value + price_per_bidSize;
        double priceAfterBidSizeChange = locateBidSizeInRange(steppedPrice);

        // If the tick is the same on both sides of the step, the first step stands; a value that
        // matches no band has tick 0 and comes back unchanged.
        if (price_per_bidSize == priceAfterBidSizeChange) {
            value = steppedPrice;
            return value;
        } else {
            if (add)
                value = value - priceAfterBidSizeChange;
            else
                value = value + priceAfterBidSizeChange;

            return value;
        }
    }

    /**
     * Returns the tick of the last band whose inclusive start and end contain the value, so on a
     * shared boundary the later band wins, and 0 when no band matches. bidSizes must be non-null
     * here.
     */
    double locateBidSizeInRange(double value) {
        double result = 0.00D;
        for (int i = 0; i < bidSizes.size(); i++) {
            if (value >= bidSizes.get(i).getStrProceed() && value <= bidSizes.get(i).getEndProceed()) {
                result = bidSizes.get(i).getBidSize();
            }
        }
        return result;
    }
}

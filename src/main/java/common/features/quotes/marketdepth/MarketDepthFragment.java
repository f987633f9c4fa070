/*
 * Shows the market depth of one counter in two grids, a main depth grid and a buy-side grid, and
 * hands the data work to a MarketDepthModel built from the fragment arguments, which receives this
 * fragment as its IMarketDepthViewPresenter. Through that interface the model sets adapters,
 * column counts, headers and the empty screen, while the fragment forwards stream messages and
 * UI-refresh ticks to the model. Streaming topics are saved in onPause and restored in onResume,
 * and depth is requested again on resume, on becoming visible and on swipe refresh. Taps on
 * certain grid columns ask the model to open trading.
 */
package common.features.quotes.marketdepth;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import streamer.StreamerController;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

import utils.MSFLog;

public class MarketDepthFragment extends CommonFragment implements IMarketDepthViewPresenter,
        TwoFAFragment.ITwoFAResultListener {

    /**
     * Set by the model through setLoaded; while false, onFragmentResume requests the depth again.
     */
    boolean isLoaded = false;

    @BindView(R.id.rlTopLayoutDepth)
    RelativeLayout topLayout;

    @BindView(R.id.pb_marketdepth_Progress)
    ProgressBar progressBar;

    @BindView(R.id.gridview_depth)
    GridView depthView;

    @BindView(R.id.vs_TimeAndSalesEmpty)
    ViewStub viewStub;

    @BindView(R.id.gridview_depthFut)
    GridView depthFutView;

    @BindView(R.id.tv_marketdepth_price)
    TextView idTvMarketdepthPrice;

    @BindView(R.id.tv_marketdepth_volume)
    TextView idtv_marketdepth_volume;

    @BindView(R.id.tv_marketdepth_first_ords)
    TextView tvMarketFirstOrds;

    @BindView(R.id.tv_marketdepth_second_ords)
    TextView tvMarketSecondOrds;

    @BindView(R.id.ln_gridview_container)
    LinearLayout lnGridviewContainer;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txt_svol)
    TextView tvSVOL;

    @BindView(R.id.txt_bvol)
    TextView tvBVOL;

    private IMarketDepthModelPresenter mMarketDepthModelPresenter;

    private IDepthToQuoteTrade mDataPassInterface;

    /**
     * Keeps the streaming topics across a pause: filled in onPause and handed back as the live
     * topic map in onResume.
     */
    private ConcurrentMap<String, List<SubScriberStreamer>> activeStreamingTopics = new ConcurrentHashMap<>();

    AdapterView.OnItemClickListener tradeListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // && binds tighter than ||, so this reads (3 columns and position % 3 == 1) or
            // remainder 2 or remainder 3. With 3 columns, position 4 gives remainder 1 and opens
            // trade while position 3 gives 0 and does nothing; with the 6 columns set for SG,
            // position 9 gives remainder 3 and opens trade, position 7 gives 1 and does not.
            if (depthView.getNumColumns() == 3 && position % depthView.getNumColumns() == 1
                    || position % depthView.getNumColumns() == 2
                    || position % depthView.getNumColumns() == 3) {
                mMarketDepthModelPresenter.moveToTrade(position);
            }
        }
    };

    @Override
    protected void initVariables(View view) {
        // Without arguments no model presenter is created and the field stays null;
        // onFragmentResume and setUserVisibleHint check for that.
        if (null != getArguments()) {
            String counterId = getArguments().getString("counterID");
            mMarketDepthModelPresenter = new MarketDepthModel(this, getActivity());
            mMarketDepthModelPresenter.handleBundleData(getArguments());
            // The counter id is the one newInstance stored under "counterID"; the whole bundle is
            // handed to the model before the request goes out.
            mMarketDepthModelPresenter.sendStockMarketDepthRequest(counterId);
        }
        progressBar.setVisibility(View.GONE);
        depthView.setOnScrollListener(gridViewScrollListener);
        depthFutView.setOnScrollListener(gridViewScrollListener);
        // The swipe listener set here calls the model presenter, which is assigned only in the
        // branch above.
        initSwipeRefresh();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void updateIfST() {

    }

    @Override
    public void updateIfFT() {
        // Futures layout: price header, no volume column, and both grids cut to three columns,
        // matching tradeListener's three-column case.
        idTvMarketdepthPrice.setText(getString(com.brivibex.core.R.string.PRICE_NAME));
        idtv_marketdepth_volume.setVisibility(View.GONE);
        depthFutView.setNumColumns(3);
        depthView.setNumColumns(3);
    }

    @Override
    public void updateIfH2() {
        tvBVOL.setText(getString(com.brivibex.core.R.string.WATCHLIST_GRID_BVOL));
        tvSVOL.setText(getString(com.brivibex.core.R.string.WATCHLIST_GRID_SVOL));
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment fragment, Bundle bundle) {
        super.onSuccessDialog(fragment, bundle);
        // Without a result bundle there is nothing to trade, so the dialog result is ignored.
        if(bundle == null)
            return;
        String counterObj ;
        if(bundle.containsKey("counterObj"))
            counterObj = bundle.getString("counterObj");
        else
            counterObj = null;
        // This nine-argument call reaches CommonFragment's version and carries counterObj; a
        // missing counter id or product defaults to "", a missing bid/ask flag to -1, the reset
        // flag is forced true and the DT flag false.
        moveToTradeFragment(bundle.getString("TRADE_TWOFA_COUNTERID",""), bundle.getString("TRADE_TWOFA_PRODUCT",""),
                bundle.getString("TRADE_TWOFA_NAME"),
                    bundle.getString("TRADE_TWOFA_MARKET"),
                    bundle.getString("TRADE_TWOFA_COLUMN"),
                    bundle.getInt("TRADE_TWOFA_ISBID_ASK",-1), true, false, counterObj);
    }

    private void updateDataForFT(DepthValue value, String productType, boolean isBid) {
        if (mDataPassInterface != null) {
            mDataPassInterface.setTradeValue(value.getValue());
            // A bid entry maps to trade action 2, anything else to 1.
            int action = isBid ? 2 : 1;
            mDataPassInterface.setTradeAction(action);
        }
    }

    @Override
    public void makeAsPerProduct(boolean isFtDMA) {
        if (isFtDMA) {
            depthFutView.setVisibility(View.GONE);
        } else {
            depthFutView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateGridAdapterForBuy(MSFCommonAdapter adapter) {
        depthFutView.setAdapter(adapter);
    }

    @Override
    public MSFCommonAdapter getFutAdapterForBuy() {
        // Returns null rather than throwing when the view is unbound or no adapter has been set
        // yet.
        if (depthFutView != null && depthFutView.getAdapter() != null) {
            return (MSFCommonAdapter) depthFutView.getAdapter();
        }
        return null;
    }

    @Override
    public void updateEmptyErrorScreen(String errorMsg) {
        // Does nothing when the fragment is detached or its top layout is unbound.
        if (isAdded() && getActivity()!=null && topLayout != null) {
            // A ViewStub can be inflated only once, so the layout it produced is looked up by its
            // inflated id first and inflate is called only when that lookup finds nothing.
            View emptyView = topLayout.findViewById(R.id.emptyViewStubInflated);
            if (emptyViewNotInflated(emptyView)) {
                emptyView = viewStub.inflate();
                setEmptyText(emptyView);
            } else {
                setEmptyText(emptyView);
            }
        }
    }

    private void setEmptyText(View emptyView) {
        if (isAdded() && getActivity()!=null) {
            TextView textView = emptyView.findViewById(R.id.tv_detailedMessage_empty_view);
            textView.setText(getResources().getString(com.brivibex.core.R.string.NO_DATA_DEPTH));
            // The buy-side grid stays visible only when isST and isCFDDMA are both true; any other
            // combination hides it.
            if (!mMarketDepthModelPresenter.isST() || !mMarketDepthModelPresenter.isCFDDMA()) {
                depthFutView.setVisibility(View.GONE);
            }
            // Registering the stub as the main grid's empty view makes AdapterView show it
            // whenever the grid's adapter is empty.
            depthView.setEmptyView(viewStub);
        }
    }

    private boolean emptyViewNotInflated(View emptyView) {
        return emptyView == null;
    }

    @Override
    public void removeEmptyErrorScreen() {
        if (isAdded() && getActivity()!=null) {
            viewStub.setVisibility(View.GONE);
            // The reverse of setEmptyText's rule: either flag hides the buy-side grid, and it
            // shows only when both are false.
            if(mMarketDepthModelPresenter.isST() || mMarketDepthModelPresenter.isCFDDMA()){
                depthFutView.setVisibility(View.GONE);
            }else{
                depthFutView.setVisibility(View.VISIBLE);
            }
            depthView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLastVisiblePos() {
        // Returns 0 when the grid is unbound.
        if (depthView != null) {
            return depthView.getLastVisiblePosition();
        }
        return 0;
    }

    @Override
    public int getBuyViewLastVisiblePos() {
        if (depthView != null) {
            return depthFutView.getLastVisiblePosition();
        }
        return 0;
    }

    @Override
    public void unSubScribeForLastFields() {
        unsubscribeStreaming();
    }


    AbsListView.OnScrollListener gridViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Positions are read only once scrolling stops; any exception is logged rather than
            // propagated.
            if (scrollState == SCROLL_STATE_IDLE) {
                try {
                    view.getFirstVisiblePosition();
                    view.getLastVisiblePosition();
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

    };

    public static MarketDepthFragment newInstance(String counterId, Bundle args) {
        MarketDepthFragment newFragment = new MarketDepthFragment();
        // A caller's bundle is reused and gets "counterID" added to it; a null one is replaced by
        // an empty bundle.
        if (args == null) {
            args = new Bundle();
        }
        args.putString("counterID", counterId);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_MARKET_DEPTH);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_marketdepth;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    @Override
    public void onFragmentResume() {
        // Topics are registered again on every resume; the depth request is repeated only while
        // nothing is marked loaded and a counter id is known.
        if (mMarketDepthModelPresenter != null) {
            mMarketDepthModelPresenter.setUpTopicToStreamer();
            if (!isLoaded() && mMarketDepthModelPresenter.getCounterId() != null) {
                mMarketDepthModelPresenter.sendStockMarketDepthRequest(mMarketDepthModelPresenter.getCounterId());
            }
        }
    }

    @Override
    public void onFragmentPause() {
        // Unsubscribes the current topics and clears the market depth topic held by the
        // StreamerController singleton.
        sendStreamingUnSubscriptionRequest(getListOfStreamingTopics());
        StreamerController.getInstance().setMarketDepthTopic(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the depth is requested again, whether or not it is
        // already loaded.
        if (isVisibleToUser && mMarketDepthModelPresenter != null) {
            mMarketDepthModelPresenter.sendStockMarketDepthRequest(mMarketDepthModelPresenter.getCounterId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleJSONStreamResponse(List<String> jsonStreamResponse) {
        super.handleJSONStreamResponse(jsonStreamResponse);
        // Assumes the model presenter exists; each stream batch reaches it after the base
        // handling.
        mMarketDepthModelPresenter.handleDepthResponse(jsonStreamResponse);
    }

    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        // The base refresh runs first, then the model pushes its latest streamed values to the
        // grids.
        mMarketDepthModelPresenter.updateStreamingReponseToUI();
    }

    @Override
    public void updateGridAdapter(MSFCommonAdapter adapter) {
        depthView.setAdapter(adapter);
    }

    @Override
    public void moveToTradeFragment(String counter, String prod, String name, String market,
                                    String column, int isBid, boolean isResetRequired, boolean isDTTrade) {
        // No counter object is passed on this path; onSuccessDialog uses the nine-argument form
        // when it has one.
        super.moveToTradeFragment(counter, prod, name, market, column, isBid, isResetRequired, isDTTrade, null);
    }

    @Override
    public int buyAdapterCount() {
        // 0 when the buy-side grid is unbound or has no adapter.
        if (depthFutView != null && depthFutView.getAdapter() != null) {
            return ((MSFCommonAdapter) depthFutView.getAdapter()).getCount();
        }
        return 0;
    }

    public void setDepthToTradeDataPassInterface(IDepthToQuoteTrade dataPassInterface) {
        this.mDataPassInterface = dataPassInterface;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    @Override
    public void updateListenerForEquities() {
        // Attaches tradeListener to the main grid when the model asks for it; ignored when the
        // grid is unbound.
        if (depthView != null)
            depthView.setOnItemClickListener(tradeListener);
    }

    @Override
    public void onPause() {
        // Topics are copied before the live map is swapped for an empty one, so onResume can
        // restore them; UI streaming is switched off and the timer cancelled before the base pause
        // runs.
        activeStreamingTopics.putAll(getListOfStreamingTopics());
        setmDisableStreamingToUI(true);
        setListOfStreamingTopics(new ConcurrentHashMap<String, List<SubScriberStreamer>>());
        cancelTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        setLogOutRequiredOnPause(false);
        setmDisableStreamingToUI(false);
        // The saved map itself, not a copy, becomes the live topic map again, and UI streaming is
        // re-enabled before the base resume runs.
        setListOfStreamingTopics(activeStreamingTopics);
        super.onResume();
        // On phones only, the grid container's background follows the theme.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            changeBackgroundForGridview();
        }
    }

    private void changeBackgroundForGridview() {
        if (getContext()!=null && lnGridviewContainer != null) {
            // A theme value of 1 keeps the layout's background; any other value uses
            // menu_selector.
            if (ThemeChanger.getsTheme(getContext()) != 1) {
                lnGridviewContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.menu_selector));
            }
        }
    }

    @Override
    public void setNumberColumnForSG() {
        if (depthView != null) {
            // Six columns make remainder 3 reachable in tradeListener, so cells with remainder 2
            // or 3 open trade.
            depthView.setNumColumns(6);
        }
    }

    @Override
    public void showOrdsColumnForSG() {
        tvMarketFirstOrds.setVisibility(View.VISIBLE);
        tvMarketSecondOrds.setVisibility(View.VISIBLE);
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void initSwipeRefresh() {
        // Pull-to-refresh starts disabled and can be enabled through getSwipeRefreshLayout; a
        // refresh re-requests depth for the model's current counter id.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() ->
                mMarketDepthModelPresenter.sendStockMarketDepthRequest(mMarketDepthModelPresenter.getCounterId()));
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
    }

}

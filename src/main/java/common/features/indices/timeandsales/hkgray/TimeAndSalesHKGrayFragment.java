/*
 * A fragment shows the time-and-sales grid in three columns and leaves loading and streaming to
 * TimeAndSaleH2Model, which calls back through ITimeAndSalesH2ViewPresenter. initVariables creates
 * the model and passes it the arguments, which starts the request. Streamed JSON from
 * CommonFragment reaches handleJSONStreamResponse, goes to the model, and is redrawn by
 * updateStreamingResponseToUI. Pause and resume save and restore the topic map, unsubscribe on
 * fragment pause and re-register the topic on fragment resume.
 */
package common.features.indices.timeandsales.hkgray;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.quotes.QuotesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.StreamerController;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

import utils.MSFLog;

public class TimeAndSalesHKGrayFragment extends CommonFragment implements ITimeAndSalesH2ViewPresenter {


    private final String TAG = TimeAndSalesHKGrayFragment.class.getSimpleName();
    /**
     * Created in initVariables; null before that.
     */
    private ITimeAndSaleH2ModelPresenter modelPresenter;
    @BindView(R.id.tv_TimeAndSales_PriceArrow)
    TextView tvFromPriceArrow;
    @BindView(R.id.tv_TimeAndSales_timeArrow)
    TextView tv_TimeAndSales_timeArrow;
    @BindView(R.id.tv_TimeAndSales_Volumerrow)
    TextView tv_TimeAndSales_Volumerrow;
    @BindView(R.id.gridview_time_and_sale)
    GridView timeAndSaleGridView;
    /**
     * True until showEmptyView runs.
     */
    private boolean isLivePriceAccount = true;
    /**
     * Progress bar of the time and sales view.
     */
    @BindView(R.id.pb_marketdepth_Progress)
    ProgressBar progressBar;
    private int mLastFirstVisibleItem = 0;
    /**
     * Holds the topics saved in onPause and handed back to the base class in onResume.
     */
    private ConcurrentMap<String, List<SubScriberStreamer>> activeStreamingTopics = new ConcurrentHashMap<String, List<SubScriberStreamer>>();

    @BindView(R.id.vs_TimeAndSalesEmpty)
    ViewStub viewStub;

    @BindView(R.id.rl_timeAndSalesTop)
    RelativeLayout topLayout;

    @Override
    protected void initVariables(View view) {
        // The model must exist before handleBundleData, and that call starts the intraday request.
        modelPresenter = new TimeAndSaleH2Model(this, getActivity());
        modelPresenter.handleBundleData(getArguments());
        // Three columns, so the adapter's cells fill the grid row by row.
        timeAndSaleGridView.setNumColumns(3);
        initializeTypefaces();

        // Logs the event whose name comes from getFlurryEventName.
        logFlurryEvent(getFlurryEventName());
    }


    private void initializeTypefaces() {
        setTextViewTypeFace(tv_TimeAndSales_timeArrow);
        setTextViewTypeFace(tv_TimeAndSales_Volumerrow);
        setTextViewTypeFace(tvFromPriceArrow);
    }

    /**
     * Only counterID and counter_type are stored, so the model starts with a null market and PMP
     * topic.
     */
    public static TimeAndSalesHKGrayFragment newInstance(String mCounterId, String mCounterProduct) {
        TimeAndSalesHKGrayFragment fragment = new TimeAndSalesHKGrayFragment();
        Bundle args = new Bundle();
        args.putString("counterID", mCounterId);
        args.putString("counter_type", mCounterProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmptyView() {
        // Returns when detached, marks the account as not live and fills the empty view with the
        // no-data message.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        isLivePriceAccount = false;

        View emptyView = topLayout.findViewById(R.id.emptyViewStubInflated);

        // A ViewStub can be inflated only once, so later calls reuse the inflated view found under
        // topLayout.
        if (emptyView == null) {
            setEmptyText(viewStub.inflate());
        } else {
            setEmptyText(emptyView);
        }

    }

    private void setEmptyText(View stubView) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        TextView tvDetailedMsgData = (TextView) stubView.findViewById(R.id.tv_detailedMessage_empty_view);
        tvDetailedMsgData.setText(getResources().getString(com.brivibex.core.R.string.NO_DATA_TIMES_SALES));
        timeAndSaleGridView.setEmptyView(viewStub);
    }


    private void setErrorText(View stubView, String errorMessage) {
        if (isAdded()) {
            getActivity();
        }
    }


    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isFragmentVisible() {
        if (getParentFragment() != null && getParentFragment() instanceof QuotesFragment) {
            return ((QuotesFragment) getParentFragment()).isFragmentVisible(this);
        } else {
            return false;
        }
    }

    @Override
    public void updateGridAdapter(MSFCommonAdapter mTimeAndSaleAdapter) {
        timeAndSaleGridView.setAdapter(mTimeAndSaleAdapter);
    }

    public boolean isFragmentVisible(String error) {
        // Applies the same visibility rule as isFragmentVisible().
        handleErrorData(error);
        if (getParentFragment() != null && getParentFragment() instanceof QuotesFragment) {
            return ((QuotesFragment) getParentFragment()).isFragmentVisible(this);
        } else {
            return false;
        }
    }

    private void handleErrorData(String error) {
    }

    @Override
    public String getFlurryEventName() {
        // The event name comes from a string resource.
        return getString(com.brivibex.core.R.string.FLURRY_TIME_SALES);
    }

    @Override
    public void handleStreamResponse(List<StreamerParser> values) {
        super.handleStreamResponse(values);
    }

    @Override
    public void handleJSONStreamResponse(List<String> values) {
        // Base handling runs first; the model then only updates cell values, and the redraw
        // happens in updateStreamingResponseToUI.
        super.handleJSONStreamResponse(values);
        Log.d(TAG, "T&S HK Grey" + values.toString());
        modelPresenter.handleDepthResponse(values);
    }


    public void clearAdapter() {
    }

    public boolean isLivePriceAccount() {
        return this.isLivePriceAccount;
    }
    @Override
    public void updateStreamingResponseToUI() {
        // The model notifies its adapter before the base class runs its own update.
        modelPresenter.updateStreamingResponseToUI();
        Log.d(TAG, "TSX updateStreamingResponseToUI()");
        super.updateStreamingResponseToUI();
    }

    @Override
    public void loginToStreamer(List<LoginStreamer> loginStreamers) {

        // Ignored when the list is empty or streaming to the UI is disabled, as it is after
        // onPause.
        if (loginStreamers.isEmpty() || ismDisableStreamingToUI()) {
            return;
        }
        MSFLog.msg(TAG,getName() + "GNIMAERTS NIGOL ");
        // The controller gets a new ArrayList copy, while setLoginOrLogoutData is given the list
        // that was passed in.
        ArrayList<LoginStreamer> loginStreamers1 = new ArrayList<>();
        loginStreamers1.addAll(loginStreamers);
        setLoginOrLogoutData(loginStreamers);
        StreamerController.getInstance().sendStreamingLoginRequest(loginStreamers1);
    }

    @Override
    public void onFragmentResume() {

        // Skips when the model does not exist yet.
        if (modelPresenter != null) {
            modelPresenter.setUpTopicToStreamer();
        }
    }

    @Override
    public void onFragmentPause() {
        // Unsubscribes the current topics and clears the controller's market depth topic;
        // onFragmentResume registers it again.
        sendStreamingUnSubscriptionRequest(getListOfStreamingTopics());
        StreamerController.getInstance().setMarketDepthTopic(null);
    }

    @Override
    public void onPause() {
        // putAll merges into the saved map, keeping entries from earlier pauses.
        activeStreamingTopics.putAll(getListOfStreamingTopics());
        // Streaming to the UI is disabled and the base list cleared before super.onPause, and
        // loginToStreamer ignores requests while it stays disabled.
        setmDisableStreamingToUI(true);
        setListOfStreamingTopics(new ConcurrentHashMap<String, List<SubScriberStreamer>>());
        cancelTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        setLogOutRequiredOnPause(false);
        // Re-enables streaming and hands the saved topics back before super.onResume runs.
        setmDisableStreamingToUI(false);
        setListOfStreamingTopics(activeStreamingTopics);
        super.onResume();
    }

    public MSFCommonAdapter getAdapter() {
        return null;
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
    protected int setContentViewLayout() {
        // Layout id handed to CommonFragment for this screen.
        return R.layout.fragment_time_and_sale_h2;
    }

}

/*
 * Shows the discover counter list and keeps it current from streamed quotes, with
 * StockDiscoverModel as the presenter that sends requests and calls back into this view.
 * initVariables creates the presenter and sends a flag request and a counter-list request. Results
 * return through updateInformationBar, updateViews or updateEmptyView, and a picked row arrives in
 * updateSeletedItem. Streamed data always reaches the presenter, but pushing it to the UI is held
 * back while the list is being touched. The disclaimer link reopens the disclaimer in read-only
 * mode.
 */
package common.features.stockdiscover;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;

import common.features.adapter.DiscoverCounterListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;

import streamer.StreamerParser;

public class StockDiscoverFragment extends CommonFragment implements IStockDiscoverViewPresenter, TwoFAFragment.ITwoFAResultListener {

    @BindView(R.id.tvDiscoverDisclaimer)
    TextView idTvDiscoverDisclaimer;
    @BindView(R.id.lvDiscoverCounter)
    ListView mLvDiscoverCounter;
    @BindView(R.id.container_empty_discover)
    RelativeLayout empty_discover;
    @BindView(R.id.tv_info_header)
    TextView tv_info_header;
    /**
     * Set only through setToolbar. onFragmentResume resets the title only when this holds a
     * non-null value, whatever the Toolbar view found in initVariables.
     */
    private String toolbar = null;

    @Override
    public String getToolbar() {
        return toolbar;
    }

    @Override
    public void setToolbar(String toolbar) {
        this.toolbar = toolbar;
    }

    private IStockDiscoverModelPresenter iStockDiscoverModelPresenter = null;

    /**
     * A null Bundle leaves the fragment with no arguments rather than an empty set.
     */
    public static StockDiscoverFragment newInstance(Bundle args) {
        StockDiscoverFragment fragment = new StockDiscoverFragment();
        if(args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_stockdiscover;
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    protected void initVariables(View view) {
        // This local Toolbar view shadows the String field of the same name, so the title check
        // below tests the view.
        Toolbar toolbar = ((Toolbar) getActivity().findViewById(R.id.toolbar));
        iStockDiscoverModelPresenter = new StockDiscoverModel(this, getActivity());
        // The flag request goes out before the counter-list request, and its reply lands in
        // updateInformationBar.
        iStockDiscoverModelPresenter.sendStockDiscoverFlagRequest(0, true);
        iStockDiscoverModelPresenter.sendStockDiscoverCounterListRequest();
        if (toolbar != null)
            setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.STOCK_DISCOVER));
    }

    @Override
    public void onFragmentResume() {
        if (toolbar != null)
            setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.STOCK_DISCOVER));
    }

    @Override
    public void updateInformationBar(StockDiscoverFlagResponse dataBean) {
        if (dataBean != null)
            if (dataBean.getMessage() != null)
                tv_info_header.setText(dataBean.getMessage());
        // Every call sends a further flag request with 1 and false, even when the response was
        // null, unlike the first request made with 0 and true.
        iStockDiscoverModelPresenter.sendStockDiscoverFlagRequest(1, false);
    }

    @Override
    public void updateViews(DiscoverCounterListAdapter discoverCounterListAdapter) {
        // The touch listener is attached before the adapter is set, so the adapter already has it
        // when the list first asks for rows.
        discoverCounterListAdapter.setViewOnTouchListener(arrowOnTouchListener);
        mLvDiscoverCounter.setAdapter(discoverCounterListAdapter);
        discoverCounterListAdapter.notifyDataSetChanged();
    }

    /**
     * True from a touch until 3000 ms after the last release; updateStreamingResponseToUI reads
     * it.
     */
    private boolean did_touch = false;
    /**
     * new Handler() uses the looper of the thread that builds the fragment, so the reset runs on
     * that thread.
     */
    private final Handler touchResetHandler = new Handler();
    private final Runnable touchResetRunnable = new Runnable() {
        @Override
        public void run() {
            did_touch = false;
        }
    };
    // Pauses streaming UI updates while the list is being touched and for 3 seconds after release
    private View.OnTouchListener arrowOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Extra fingers produce ACTION_POINTER_DOWN and ACTION_POINTER_UP, which match no case
            // and leave the flag unchanged.
            int action = event.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:

                    // Cancelling the pending reset keeps updates paused when a new touch starts
                    // within 3000 ms of the last release.
                    touchResetHandler.removeCallbacks(touchResetRunnable);
                    did_touch = true;

                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    // Each release posts a 3000 ms reset. A reset posted earlier is
                    // cancelled by a later ACTION_DOWN or release.
                    touchResetHandler.removeCallbacks(touchResetRunnable);
                    touchResetHandler.postDelayed(touchResetRunnable, 3000);

                    break;

                case MotionEvent.ACTION_MOVE:

                    did_touch = true;

                    break;
            }

            // Returning false leaves the event unconsumed, so the list still scrolls and handles
            // clicks as usual.
            return false;
        }
    };

    @Override
    public void updateEmptyView() {
        // The list is hidden rather than cleared, and the empty container takes its place.
        mLvDiscoverCounter.setVisibility(View.GONE);
        empty_discover.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }


    @Override
    public void updateSeletedItem(int position, String stockBundle, String counterObj) {

        // The presenter's stockBundle and counterObj strings go into the detail fragment's
        // arguments under STOCK_BUNDLE and counterObj. The parent must be a
        // DiscoverNestedFragment, which loads the detail through loadRightFragment.
        StockDiscoverDetailFragment stockDiscoverDetailFragment = new StockDiscoverDetailFragment();
        Bundle b = new Bundle();
        b.putString("STOCK_BUNDLE", stockBundle);
        b.putString("counterObj", counterObj);
        stockDiscoverDetailFragment.setArguments(b);
        ((DiscoverNestedFragment) getParentFragment()).loadRightFragment(stockDiscoverDetailFragment);
    }

    @Override
    public void handleEmptyData() {

    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    @Override
    public void handleStreamResponse(List<StreamerParser> parserList) {
        // The presenter receives every batch whether or not the list is touched; only the UI push
        // in updateStreamingResponseToUI is paused.
        super.handleStreamResponse(parserList);
        iStockDiscoverModelPresenter.handleStreamResponse(parserList);
    }

    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        // Example: a release at 10000 ms posts a reset for 13000 ms. UI pushes in between are
        // skipped, and the first one after 13000 ms goes through.
        if (!did_touch)
            iStockDiscoverModelPresenter.updateStreamResponseToUI();
    }

    @OnClick(R.id.tvDiscoverDisclaimer)
    public void onClick() {
        PoemsMobileUtils.preventMultiClick(idTvDiscoverDisclaimer);
        Bundle bList = new Bundle();
        // IS_SHOW_DISCLAIMER_BUTTON set to false hides both buttons in the disclaimer fragment. It
        // also makes that fragment show the disclaimer even when the response says none is needed.
        bList.putString("DISCOVER_DISCLAIMER_CONTENT", getName());
        bList.putBoolean("IS_SHOW_DISCLAIMER_BUTTON", false);
        StockDiscoverDisclaimerFragment stockDiscoverDisclaimerFragment = new StockDiscoverDisclaimerFragment();
        stockDiscoverDisclaimerFragment.setArguments(bList);
        addFragment(stockDiscoverDisclaimerFragment, true, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_alerts, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}

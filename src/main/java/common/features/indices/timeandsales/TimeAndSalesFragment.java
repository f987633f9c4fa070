/*
 * Shows a paged list of time-and-sales entries for one counter, handing data fetching, paging and
 * stream handling to an ITimeAndSalesModelPresenter and acting as the view side that this model
 * calls back. initVariables builds the model and sends the first request from the fragment
 * arguments: the FT variant for product "FT", the general request for any other product, or the
 * empty view when the product is null. The model then calls back into setUpAdapter, updatePager,
 * showProgress and hideProgress, the empty-view methods and updateUI. Paging arrows, the page
 * dialog, pull to refresh, scrolling to the end of the list and becoming visible each turn into
 * another model request. initVariables uses listView and swipeRefreshLayout without null checks,
 * so the views must already be bound when it runs.
 */
package common.features.indices.timeandsales;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.indices.timeandsales.contextmenu.TimeAndSalesContextMenuDialog;
import common.features.quotes.QuotesFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;

import mobile.MainMobileActivity;

import streamer.StreamerParser;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.MSFLog;

public class TimeAndSalesFragment extends CommonFragment implements ITimeAndSalesPresenter, AbsListView.OnScrollListener {

    private final String TAG = TimeAndSalesFragment.class.getSimpleName();
    /**
     * Holds the data and paging state; it is created in initVariables and stays null before that,
     * which setUserVisibleHint checks for.
     */
    ITimeAndSalesModelPresenter modelPresenter;
    @BindView(R.id.lv_TimeAndSales_listview)
    ListView listView;
    @BindView(R.id.pb_TimeAndSales_Progress)
    ProgressBar progressBar;
    @BindView(R.id.vs_TimeAndSalesEmpty)
    ViewStub viewStub;
    @BindView(R.id.rl_timeAndSalesTop)
    RelativeLayout topLayout;
    @BindView(R.id.swipeRefresh_timesales_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvPageNumberTotal)
    TextView tvPageNumberTotal;
    @BindView(R.id.tvShowPageNumber)
    TextView tvPageNumberCurrent;
    @BindView(R.id.tv_TimeAndSales_PriceArrow)
    TextView tvFromPriceArrow;
    @BindView(R.id.tv_TimeAndSales_timeArrow)
    TextView tv_TimeAndSales_timeArrow;
    @BindView(R.id.tv_TimeAndSales_Volumerrow)
    TextView tv_TimeAndSales_Volumerrow;
    @BindView(R.id.ll_TimeAndSales_type)
    LinearLayout ll_TimeAndSales_typeHeader;
    @BindView(R.id.tv_TimeAndSales_TypeArrow)
    TextView tv_TimeAndSales_TypeArrow;
    @BindView(R.id.tv_TimeAndSales_type)
    TextView tv_TimeAndSales_typeHeader;
    @BindView(R.id.lnListView)
    LinearLayout lnListView;
    /**
     * Read from the arguments; a product of "FT" in any case selects the FT request path.
     */
    private String mCounterId, mProduct;
    /**
     * Starts true and is set false only by isFragmentVisible(String) on an error; nothing here
     * sets it back.
     */
    private boolean isLivePriceAccount = true;

    @Override
    protected int setContentViewLayout() {
        return R.layout.timeandsales_fragment;
    }

    /**
     * With no arguments at all, no request is sent and no empty view is shown. Pull to refresh
     * starts disabled and is enabled only later by onScrollStateChanged.
     */
    @Override
    protected void initVariables(View view) {
        modelPresenter = new TimeAndSalesModel(this, getContext());
        if (getArguments() != null) {
            mCounterId = getArguments().getString("counterID");
            mProduct = getArguments().getString("counter_type");
            // Calling equalsIgnoreCase on the literal tolerates a null product, so the next branch
            // still needs its own null test.
            if ("FT".equalsIgnoreCase(mProduct)) {
                modelPresenter.initialiseFromAndToTimeAndSendRequestFT(mCounterId);
            } else if (mProduct != null) {
                modelPresenter.initialiseFromAndToTimeAndSendRequest(mCounterId);
            } else {
                showEmptyView();
            }
        }
        listView.setOnScrollListener(this);
        setUpSwipeListners();
        initializeTypefaces();
        logFlurryEvent(getFlurryEventName());
    }

    private void initializeTypefaces() {

        setTextViewTypeFace(tv_TimeAndSales_timeArrow);
        setTextViewTypeFace(tv_TimeAndSales_TypeArrow);
        setTextViewTypeFace(tv_TimeAndSales_Volumerrow);
        setTextViewTypeFace(tvFromPriceArrow);

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }


    @Override
    public void onFragmentResume() {
        // Only the FT product retries on resume, and only until the model has called
        // setLoaded(true).
        if (!isLoaded() && mProduct != null && "FT".equalsIgnoreCase(mProduct)) {
            modelPresenter.initialiseFromAndToTimeAndSendRequestFT(mCounterId);
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    /**
     * Stores id and product under the keys that initVariables reads.
     */
    public static TimeAndSalesFragment newInstance(String id, String product) {
        TimeAndSalesFragment timeAndSalesFragment = new TimeAndSalesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("counterID", id);
        arguments.putString("counter_type", product);
        timeAndSalesFragment.setArguments(arguments);
        return timeAndSalesFragment;
    }

    @Override
    public void setUpAdapter(MSFCommonAdapter adapter, List<IntradayTimeSale> intradayTimeSales) {
        if (isAdded() && getActivity() != null && listView != null) {
            listView.setAdapter(adapter);
        }

    }

    @Override
    public void clearAdapter() {
        // Treats the attached adapter as the MSFCommonAdapter that setUpAdapter puts there.
        if (listView != null && listView.getAdapter() != null) {
            ((MSFCommonAdapter) listView.getAdapter()).clear();
            ((MSFCommonAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView() {
        if (isAdded() && getActivity() != null) {
            // Reuse the empty view if the stub has already been inflated
            View itemView = topLayout.findViewById(R.id.emptyViewStubInflated);
            // The stub can be inflated only once. Its inflated layout carries the id looked up
            // above, so later calls find that layout and only reset its text.
            if (itemView == null) {
                View inflate = viewStub.inflate();
                setEmptyText(inflate);
            } else {
                setEmptyText(itemView);
            }
        }
    }

    private void setEmptyText(View inflate) {
        if (isAdded() && getActivity() != null) {
            // Hides the list container so that only the message is visible.
            lnListView.setVisibility(View.GONE);
            TextView tv = inflate.findViewById(R.id.tv_detailedMessage_empty_view);
            tv.setText(getResources().getString(com.brivibex.core.R.string.NO_DATA_TIMES_SALES));
            listView.setEmptyView(viewStub);
        }

    }

    /**
     * Same steps as setEmptyText, but shows the caller's message instead of the fixed no-data
     * text.
     */
    private void setErrorText(View inflate, String message) {
        if (isAdded() && getActivity() != null) {
            lnListView.setVisibility(View.GONE);
            TextView tv = inflate.findViewById(R.id.tv_detailedMessage_empty_view);
            tv.setText(message);
            listView.setEmptyView(viewStub);
        }

    }

    @Override
    public void hideEmptyView() {
        if (isAdded() && getActivity() != null) {
            if (viewStub != null) {
                viewStub.setVisibility(View.GONE);
            }
            if (lnListView != null) {
                lnListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleEmptyData() {
        // Shows the no-data message only when the list has nothing to display, so an empty reply
        // never hides rows that are already shown.
        if ((listView.getAdapter() == null) || (listView.getAdapter().getCount() <= 0)) {
            showEmptyView();
        }
    }

    private void handleErrorData(String message) {
        // The error replaces the list only when it holds no rows; while rows are showing, the
        // message is not displayed.
        if ((listView.getAdapter() == null) || (listView.getAdapter().getCount() <= 0)) {
            if (isAdded() && getActivity() != null) {
                View itemView = topLayout.findViewById(R.id.emptyViewStubInflated);
                if (itemView == null) {
                    View inflate = viewStub.inflate();
                    setErrorText(inflate, message);
                } else {
                    setErrorText(itemView, message);
                }
            }
        }
    }

    @Override
    public void hideLoadMore() {
    }

    @Override
    public void showProgress() {
        if (isAdded() && getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The activity-wide loader is skipped during a swipe refresh because the swipe spinner
        // already shows progress; hideProgress mirrors this choice.
        if (!swipeRefreshLayout.isRefreshing() && getActivity() != null)
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {

        if (isAdded() && getActivity() != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (getActivity() != null)
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    /**
     * First visible position seen at the previous scroll-state change, used to tell whether the
     * list moved in between.
     */
    private int mLastFirstVisibleItem = 0;

    /**
     * Pull to refresh is disabled whenever the first visible row has changed since the last state
     * change. It is enabled only when the row stayed at 0 and the model reports no streaming
     * market. Example: moving from row 5 to row 0 disables it on that change; the next change,
     * still at row 0, finds equal positions and enables it.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            MSFLog.msg(getClass().getSimpleName(), "scrolling stopped...");

        }
        final int currentFirstVisibleItem = listView.getFirstVisiblePosition();
        if (currentFirstVisibleItem > mLastFirstVisibleItem) {
            disablePullToRefresh();
            MSFLog.msg(getClass().getSimpleName(), "scrolling down...");
        } else if (currentFirstVisibleItem < mLastFirstVisibleItem) {
            disablePullToRefresh();
            MSFLog.msg(getClass().getSimpleName(), "scrolling up...");
        } else {
            // Pull to refresh is only offered at the top of the list and outside streaming markets
            if (mLastFirstVisibleItem == 0) {
                if (!modelPresenter.isStreamingMarket()) {
                    enablePullToRefresh();
                } else {
                    disablePullToRefresh();
                }
            }
        }
        mLastFirstVisibleItem = currentFirstVisibleItem;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MSFLog.msg("Last " + firstVisibleItem);
        // Fires when the last row is on screen and the list is scrolled off its top, for example
        // first 20, visible 10, total 30. The firstVisibleItem test stops a short list that fits
        // on screen from firing. onScroll runs repeatedly during scrolling, so these calls can
        // repeat while the end stays in view.
        if (visibleItemCount + firstVisibleItem == totalItemCount && firstVisibleItem != 0) {
            MSFLog.msg("Last", "Last");
            modelPresenter.getPageQuery();
            modelPresenter.getMaxCount();
        }
    }

    /**
     * Returns null unless an MSFCommonAdapter is attached.
     */
    @Override
    public MSFCommonAdapter getAdapter() {
        if (listView != null)
            if (listView.getAdapter() != null)
                if (listView.getAdapter() instanceof MSFCommonAdapter)
                    return (MSFCommonAdapter) listView.getAdapter();

        return null;
    }

    @Override
    public boolean isFragmentVisible() {
        // Only a parent QuotesFragment decides visibility; with any other parent, or none, the
        // fragment counts as hidden.
        if (getParentFragment() != null && getParentFragment() instanceof QuotesFragment)
            return ((QuotesFragment) getParentFragment()).isFragmentVisible(this);
        return false;
    }

    @Override
    public boolean isFragmentVisible(String errorMessage) {
        // On the error path the account is marked as not live-price and the message is shown
        // before visibility is reported.
        isLivePriceAccount = false;
        handleErrorData(errorMessage);
        if (getParentFragment() != null && getParentFragment() instanceof QuotesFragment)
            return ((QuotesFragment) getParentFragment()).isFragmentVisible(this);
        return false;
    }


    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TIME_SALES);
    }

    @OnClick(R.id.tvShowPageNumber)
    public void showPaginationDialog() {
        FragmentManager supportFragmentManager;
        // The context is cast to the tablet or mobile main activity according to device type, so
        // hosting this fragment in any other activity breaks the cast.
        if (PoemsMobileUtils.isTablet(getContext()))
            supportFragmentManager = ((MainTabletAcivity) getContext()).getSupportFragmentManager();
        else
            supportFragmentManager = ((MainMobileActivity) getContext()).getSupportFragmentManager();

        TimeAndSalesContextMenuDialog timeAndSalesContextMenuDialog = new TimeAndSalesContextMenuDialog();
        timeAndSalesContextMenuDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Dialog rows start at 0 and pages start at 1, so row 0 requests page 1.
                modelPresenter.sendRequestForPage(position + 1);
                timeAndSalesContextMenuDialog.dismiss();
            }
        });
        timeAndSalesContextMenuDialog.setTotalPages(modelPresenter.getTotalPages());
        timeAndSalesContextMenuDialog.show(supportFragmentManager, "CONTEXT_FG");
    }

    @OnClick(R.id.ivNext)
    public void moveToNextPage() {
        modelPresenter.moveToNextPage();
    }

    @OnClick(R.id.ivFastForward)
    public void moveToLastPage() {
        modelPresenter.moveToLastPage();
    }

    @OnClick(R.id.ivBackward)
    public void moveToBackPage() {
        modelPresenter.moveToBackPage();
    }

    @OnClick(R.id.ivFastBackward)
    public void moveToFirstPage() {
        modelPresenter.moveToFirstPage();
    }

    /**
     * Returns 0 when the list is not bound, the same value as the first row's position.
     */
    public int getLastVisiblePos() {
        if (listView != null)
            return listView.getLastVisiblePosition();

        return 0;
    }


    @Override
    public void handleStreamResponse(List<StreamerParser> streamerResponse) {
        // The base class handles the updates first and the model then takes them; the screen is
        // refreshed separately in updateStreamingResponseToUI.
        super.handleStreamResponse(streamerResponse);
        Log.d(TAG, "TSX handleStreamResponse() streamerResponse=" + streamerResponse.toString());
        modelPresenter.handleStreamResponse(streamerResponse);
    }

    @Override
    public void updateStreamingResponseToUI() {
        Log.d(TAG, "TSX updateStreamingResponseToUI()");
        super.updateStreamingResponseToUI();

        modelPresenter.updateStreamResponseToUI();
    }

    @Override
    public void updatePager(int pageNumber, int noOfPages) {
        int currentoffet = pageNumber;
        int maxCount = noOfPages;
        // -1 is treated as page 1. The current-page text changes only for pages in 1..noOfPages,
        // while the total always changes: (-1, 5) shows "1" and "of 5", and (7, 5) keeps the old
        // current text and shows "of 5".
        currentoffet = (currentoffet == -1) ? 1 : currentoffet;
        if (tvPageNumberTotal != null && tvPageNumberCurrent != null) {
            if (currentoffet > 0 && currentoffet <= maxCount) {
                tvPageNumberCurrent.setText(String.valueOf(currentoffet));
            }
            tvPageNumberTotal.setText("of " + String.valueOf(maxCount));
        }
    }

    @Override
    public void updateUI(boolean status) {
        // status selects whether the type column header is shown or removed from the layout.
        if (status) {
            if (ll_TimeAndSales_typeHeader != null)
                ll_TimeAndSales_typeHeader.setVisibility(View.VISIBLE);
        } else {
            if (ll_TimeAndSales_typeHeader != null)
                ll_TimeAndSales_typeHeader.setVisibility(View.GONE);
        }

    }

    private void setUpSwipeListners() {
        // Swipe starts disabled; onScrollStateChanged enables it only at the top of a list outside
        // streaming markets.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
    }

    @Override
    public void disablePullToRefresh() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void enablePullToRefresh() {
        swipeRefreshLayout.setEnabled(true);
    }

    private SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh always reloads starting from page 1.
            modelPresenter.sendRequestForPage(1);
        }
    };


    /**
     * Set by the model through setLoaded; onFragmentResume retries the FT request only while this
     * is false.
     */
    boolean isLoaded = false;

    public boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the request matching the product is sent for the
        // current counter.
        if (isVisibleToUser && modelPresenter != null) {
            // Unlike initVariables, a null product here sends the general request instead of
            // showing the empty view.
            if ("FT".equalsIgnoreCase(mProduct))
                modelPresenter.initialiseFromAndToTimeAndSendRequestFT(mCounterId);
            else
                modelPresenter.initialiseFromAndToTimeAndSendRequest(mCounterId);
        }
    }

    public boolean isLivePriceAccount() {
        return isLivePriceAccount;
    }
}

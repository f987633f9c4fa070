/*
 * Shows the funding history as a scrollable table and lets the user pull to refresh it. The
 * fragment creates ENetsHistoryModel and asks it for history in initVariables and again on every
 * onFragmentResume. The model answers through updateAdapter, notifyDataSetChange, the message
 * methods and the progress methods. Pull-to-refresh is switched on only when the table reports its
 * top, and off after any other scroll or swipe. Progress shows either as the refresh spinner, when
 * a pull started the load, or as the progress bar with the table disabled.
 */
package common.features.onlineforms.funding.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.transaction.util.FXTransactionRow;
import common.features.tableFixHeaders.TableFixHeaders;

import ui.RefreshLayout;

public class ENetsHistoryFragment extends CommonFragment implements IENetsHistoryViewPresenter {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.txt_error)
    TextView textViewError;
    @BindView(R.id.historyList)
    TableFixHeaders tableFixHeaders;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefreshLayout;
    IENetsHistoryModelPresenter modelPresenter;
    /**
     * Set when the table reports its top and cleared by any vertical scroll; onScrollFinished
     * re-enables refresh only while it is true.
     */
    boolean isTopReached;

    @Override
    protected void initVariables(View view) {
        modelPresenter = new ENetsHistoryModel(getActivity(), this);
        modelPresenter.getENetsHistory();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_e_nets_history;
    }

    @Override
    public void onFragmentResume() {
        // Rebuilds the model if resume runs while none exists.
        if (modelPresenter == null)
            modelPresenter = new ENetsHistoryModel(getActivity(), this);
        modelPresenter.getENetsHistory();

        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        // A pull reruns the same request; showProgress then sees the spinner running and leaves
        // the progress bar hidden.
        swipeRefreshLayout.setOnRefreshListener(() -> modelPresenter.getENetsHistory());
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.brivibex.core.R.color.colorOrange));
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void updateAdapter(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter) {
        // Skipped when isFragmentAvailable() is false, since the model calls back after its
        // network reply.
        if (isFragmentAvailable())
            tableFixHeaders.setAdapter(adapter);
    }

    @Override
    public MSFCommonHorizontalListAdapter getAdapter() {
        return (MSFCommonHorizontalListAdapter) tableFixHeaders.getAdapter();

    }

    @Override
    public void notifyDataSetChange(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter) {
        // The model refills its row list in place and calls this so the existing adapter redraws.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showViewStub(String msg) {
        if (isFragmentAvailable()) {
            textViewError.setVisibility(View.VISIBLE);
            textViewError.setText(msg);
        }

    }


    @Override
    public void hideViewStub() {
        if (null != textViewError)
            textViewError.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // A pull-to-refresh load already shows the spinner, so showing the progress bar and
        // disabling the table happen only for loads started in code.
        if (!swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            tableFixHeaders.setEnabled(false);
        }
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress: it stops the spinner if a pull is running, and otherwise hides the
        // bar and re-enables the table.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (isFragmentAvailable()) {
                progressBar.setVisibility(View.GONE);
                tableFixHeaders.setEnabled(true);
            }
        }
    }

    TableFixHeaders.onScrollListener tableFixHeaderScrollListner = new TableFixHeaders.onScrollListener() {
        @Override
        public void onVerticalScrollUp() {
            disablePullToRefresh();
            isTopReached = false;
        }

        @Override
        public void onVerticalScrollDown() {
            disablePullToRefresh();
            isTopReached = false;
        }

        @Override
        public void onHorizontalScrollLeft() {
            disablePullToRefresh();
        }

        @Override
        public void onHorizontalScrollRight() {
            disablePullToRefresh();
        }

        @Override
        public void onScrollFinished(int scrollX, int scrollY) {
            // Refresh comes back only at the top with no horizontal offset; for example, stopping
            // at the top with scrollX 120 keeps it disabled.
            if (isTopReached && scrollX == 0) {
                swipeRefreshLayout.setEnabled(true);
            }
        }

        @Override
        public void onTopReached() {
            isTopReached = true;
            swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onHorizontalSwipeCompleted() {
            disablePullToRefresh();
        }

        @Override
        public void onHorizontalSwipeStarted() {
            disablePullToRefresh();
        }
    };

    private void disablePullToRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ENETS_HISTORY);
    }
}

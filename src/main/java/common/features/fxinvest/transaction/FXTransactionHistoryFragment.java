/*
 * Shows FX transaction history in a fixed-header table for a period picked in a spinner. Position
 * 0 to 3 maps to TD, YD, CM or PM, and the request goes through a model presenter built in
 * initVariables. The model calls back showProgress, hideProgress, updateAdapter and showError. The
 * autoRefresh flag tells the model how a request started: true for the 5-second polling task and
 * sendRefreshRequest, false for pulls and spinner picks. Pull-to-refresh is turned off by any
 * table scroll and comes back only when the table reports its top.
 */
package common.features.fxinvest.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.transaction.util.FXTransactionRow;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.orderdetails.OrderDetailsFragment;
import common.features.tableFixHeaders.TableFixHeaders;

import utils.MSFSharedPreference;

public class FXTransactionHistoryFragment extends CommonFragment implements IFXTranHistoryViewPresenter, OnlineFormsBaseFragment.IEditListener {

    @BindView(R.id.transactionHistoryList)
    TableFixHeaders tableFixHeaders;
    @BindView(R.id.viewStubError)
    ViewStub errorLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.spinnerTransactionHistoryType)
    Spinner spinner;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so every
     * polling request runs on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * Set by onTopReached and cleared by any vertical scroll; onScrollFinished needs it before it
     * re-enables pull-to-refresh.
     */
    boolean isTopReached;
    IFXTranHistoryModelPresenter modelPresenter;
    private boolean fromOnlineForms = false;
    private boolean isEnglishRequireForJP=false;
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull is always manual, even while polling runs, so it shows the indicator and is
            // not treated as a polling request.
            autoRefresh = false;
            swipeRefreshLayout.setRefreshing(true);
            initRequestBasedOnPosition(spinner.getSelectedItemPosition());
        }
    };

    /**
     * Delay in milliseconds between polling runs.
     */
    private static final int INTERVAL = 5000; /* 5 secs */

    private boolean autoRefresh = false;
    /**
     * Sends a request at once, then schedules itself again, so polling continues until
     * stopRepeatingTask removes the pending post.
     */
    Runnable mHandlerTask = new Runnable() {

        @Override
        public void run() {
            autoRefresh = true;
            initRequestBasedOnPosition(spinner.getSelectedItemPosition());
            mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };
    /**
     * Clears the stored row keys before loading, so state tied to the old period is not reused for
     * the new one.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            clearState();
            autoRefresh = false;
            initRequestBasedOnPosition(position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Every scroll kind disables pull-to-refresh so the swipe gesture does not compete with table
     * scrolling.
     */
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
        public void onScrollFinished(int scrollX, int scrollT) {
            // For example, after the top is reached, a horizontal scroll that ends back at scrollX
            // 0 re-enables pull-to-refresh, while one ending at 120 leaves it off.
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
    private MSFSharedPreference msfSharedPreference;


    /**
     * The model is created and initialised before the swipe and scroll listeners are attached, and
     * the preference store comes last. clearState is therefore a no-op until this method has
     * finished.
     */
    @Override
    protected void initVariables(View view) {
        modelPresenter = new FXTransactionHistoryModel(this, getContext());
        modelPresenter.initUI();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        logFlurryEvent(getFlurryEventName());
        msfSharedPreference = new MSFSharedPreference(getActivity());
    }

    public void sendRequest(String type) {
        modelPresenter.getTransactionHistory(type);
    }

    @Override
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * The flag is inverted: true turns pull-to-refresh off and false turns it on.
     */
    @Override
    public void updateSwipeReresh(boolean enabled) {
        if (enabled) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onFragmentResume() {

    }

    /**
     * The first run happens synchronously on the caller's thread, and later runs follow every
     * INTERVAL.
     */
    @Override
    public void startRepeatingTask() {
        if (mHandlerTask != null) {
            mHandlerTask.run();
        }
    }

    /**
     * removeCallbacks drops every pending post of the task, so polling stops even if it was
     * started more than once.
     */
    public void stopRepeatingTask() {
        if (mHandlerTask != null) {
            autoRefresh = false;
            mHandler.removeCallbacks(mHandlerTask);
        }
    }

    /**
     * Pausing stops polling and discards the stored row keys.
     */
    @Override
    public void onFragmentPause() {
        stopRepeatingTask();
        clearState();
    }

    @Override
    public void updateAdapter(MSFCommonHorizontalListAdapter<FXTransactionRow> fxTransactionRowMSFCommonHorizontalListAdapter) {
        tableFixHeaders.setAdapter(fxTransactionRowMSFCommonHorizontalListAdapter);
    }

    /**
     * A ViewStub leaves its parent once inflated, so a null parent means the error layout already
     * exists. Later setVisibility calls on the stub reach the inflated view.
     */
    @Override
    public void showError(boolean isError) {
        if (isError) {
            if (errorLayout.getParent() != null) {
                errorLayout.inflate();
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
            tableFixHeaders.setVisibility(View.GONE);
            swipeRefreshLayout.setEnabled(false);
        } else {
            errorLayout.setVisibility(View.GONE);
            tableFixHeaders.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Returns null when no adapter is set; otherwise the adapter is cast unchecked to the row
     * adapter type.
     */
    @Override
    public MSFCommonHorizontalListAdapter<FXTransactionRow> getHorizontalListAdapter() {
        return tableFixHeaders.getAdapter() != null ? (MSFCommonHorizontalListAdapter<FXTransactionRow>) tableFixHeaders.getAdapter() : null;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fxinvest_transactionhistory;
    }

    @Override
    public void setUpAdapter(SpinnerAdapter spinnerAdapter) {
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(itemSelectedListener);
    }

    /**
     * Disabling the table for 1500 ms makes repeated taps fail the isEnabled check, so only one
     * details fragment is pushed. The table is also disabled while showProgress shows the bar.
     */
    @Override
    public void moveToOrderDetailsFragment(Bundle bundle) {

        if (tableFixHeaders.isEnabled()) {
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            orderDetailsFragment.setArguments(bundle);
            addFragment(orderDetailsFragment, true, false);
            tableFixHeaders.setEnabled(false);
            tableFixHeaders.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tableFixHeaders.setEnabled(true);
                }
            }, 1500);
        }

    }


    /**
     * Positions outside 0 to 3 send nothing and leave the model's type unchanged.
     */
    private void initRequestBasedOnPosition(int position) {
        if (position == 0) {
            sendRequest("TD");
            modelPresenter.setType("TD");
        } else if (position == 1) {
            modelPresenter.setType("YD");
            sendRequest("YD");
        } else if (position == 2) {
            modelPresenter.setType("CM");
            sendRequest("CM");
        } else if (position == 3) {
            modelPresenter.setType("PM");
            sendRequest("PM");
        }
    }

    /**
     * During a pull, the swipe indicator already shows progress, so the bar and the table lock are
     * skipped.
     */
    @Override
    public void showProgress() {
        if (!swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            tableFixHeaders.setEnabled(false);
        }
    }

    /**
     * Mirrors showProgress: it ends an active pull, or else hides the bar and unlocks the table.
     */
    @Override
    public void hideProgress() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
            tableFixHeaders.setEnabled(true);
        }
    }


    public void setSpinnerItemToToday() {
        spinner.setSelection(0);
    }

    private void disablePullToRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * A single request marked as automatic, with nothing scheduled after it.
     */
    public void sendRefreshRequest() {
        autoRefresh = true;
        initRequestBasedOnPosition(spinner.getSelectedItemPosition());
    }


    /**
     * Registers as the parent's edit listener; the parent must be an OnlineFormsBaseFragment or
     * the cast throws ClassCastException.
     */
    public void updateEditPriceAlertList() {
        if (getParentFragment() != null) {
            ((OnlineFormsBaseFragment) getParentFragment()).setiEditListener(this);
        }
    }

    /**
     * The argument is not used; the history always reloads for today.
     */
    @Override
    public void isRefreshHistory(boolean isRefresh) {
        setFromOnlineForms(true);
        spinner.setSelection(0);
        initRequestBasedOnPosition(spinner.getSelectedItemPosition());
    }

    @Override
    public boolean getFromOnlineForms() {
        return fromOnlineForms;
    }

    @Override
    public void setFromOnlineForms(boolean fromOnlineForms) {
        this.fromOnlineForms = fromOnlineForms;
    }

    @Override
    public void stopRepeatTask() {
        stopRepeatingTask();
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_FXINVEST_TRAN_HISTORY);
    }

    /**
     * Removes the two stored row keys; nothing happens before initVariables creates the preference
     * store.
     */
    private void clearState() {
        if (msfSharedPreference != null) {
            msfSharedPreference.clearString("FX_ROW");
            msfSharedPreference.clearString("WD_ROW");
        }
    }
    /**
     * One-way flag: nothing shown resets it to false.
     */
    public void setRemainEnglishForJP(){
        isEnglishRequireForJP =true;
    }

    @Override
    public boolean isEnglishRequireForJP() {
        return isEnglishRequireForJP;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }


    /**
     * Holds the error layout's three text views, bound through the generated ErrorViewHolder
     * binder.
     */
    class ErrorViewHolder {
        @BindView(R.id.errorIcon)
        TextView tvErrorIcon;

        @BindView(R.id.errorTitle)
        TextView tvErrorTitle;

        @BindView(R.id.errorMessage)
        TextView tvErrorMessage;

        public ErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one FX account's holder name, account number, balance and last-updated time, above a list
 * of per-currency ledgers and a terms link. FXInvestEquityBalanceModel fetches the data and calls
 * back into this view's methods. Loads come from the first display, from a user pull-to-refresh,
 * or from a handler task that repeats every INTERVAL ms. The autoRefresh flag, together with the
 * swipe layout's refreshing state, decides whether a load shows the full progress bar, the swipe
 * spinner, or no indicator at all.
 */
package common.features.fxinvest.equitybalance;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.Constants;

public class FXEquityBalanceFragment extends CommonFragment implements IFXInvestEquityBalanceViewPresenter {

    /**
     * Delay in milliseconds between automatic reloads, so one reload every 5 seconds.
     */
    private static final int INTERVAL = 5000;

    @BindView(R.id.eqBalance_value_name)
    TextView tvName;

    @BindView(R.id.eqBalance_value_acc_num)
    TextView tvAccNum;

    @BindView(R.id.eqBalance_value_acc_balance)
    TextView tvBalance;

    @BindView(R.id.listview_eq_balance)
    ListView lvEqBalance;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.accountDetails)
    PercentRelativeLayout accountDetailsLayout;

    @BindView(R.id.updatedTime)
    TextView tvUpdatedTime;

    @BindView(R.id.updatedTimeLayout)
    RelativeLayout bottomLayout;

    @BindView(R.id.listHeaderlayout)
    LinearLayout listHeaderlayout;

    @BindView(R.id.errorMessage)
    TextView tvErrorMsg;

    @BindView(R.id.errorView)
    RelativeLayout errorView;

    @BindView(R.id.terms)
    TextView tvTermsAndConditions;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A Handler built with no argument is tied to the looper of the thread that creates the
     * fragment. The repeating task therefore runs on that thread.
     */
    Handler mHandler = new Handler();
    private IFXInvestEquityBalanceModelPresenter modelPresenter;
    /**
     * Set to true by the repeating task and reset to false by stopRepeatingTask. Read by
     * showProgress and the refresh listener to tell polling apart from a user swipe.
     */
    private boolean autoRefresh;

    // Reloads the balance without the refresh spinner and reschedules itself every INTERVAL ms
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            autoRefresh = true;
            // Reuses the swipe listener so that polling and pull-to-refresh share one load path.
            // The field is read only when run executes, so declaring it later in the class is
            // fine.
            swipeRefreshListener.onRefresh();
            mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };

    @Override
    protected void initVariables(View v) {
        // The model is created before anything can trigger swipeRefreshListener, which would
        // otherwise dereference a null modelPresenter. The first fetch runs with autoRefresh
        // false, so showProgress takes its first branch.
        modelPresenter = new FXInvestEquityBalanceModel(this, getContext());
        modelPresenter.getEquityBalance();
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void onFragmentResume() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST));
        }
    }

    @Override
    public void onFragmentPause() {
        // Stops polling and clears autoRefresh, so the next load after this is treated as a normal
        // one.
        stopRepeatingTask();
    }

    @Override
    public void showProgress() {
        // Three cases. The first load, with no swipe and no polling, shows the progress bar and
        // hides the details. A poll with no swipe shows the details and no indicator. A user swipe
        // turns on the swipe spinner and keeps the details shown.
        if ((!swipeRefreshLayout.isRefreshing()) && (!autoRefresh)) {
            progressBar.setVisibility(View.VISIBLE);
            accountDetailsLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            listHeaderlayout.setVisibility(View.GONE);
        } else if (!swipeRefreshLayout.isRefreshing() && autoRefresh) {
            accountDetailsLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            listHeaderlayout.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            accountDetailsLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            listHeaderlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // Details are made visible in every case, which undoes the hiding done for the first load.
        accountDetailsLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        listHeaderlayout.setVisibility(View.VISIBLE);
        // Only one indicator is turned off: the swipe spinner if it is running, otherwise the
        // progress bar. Hiding an already hidden progress bar after a poll has no effect.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAccountDetails(String name, String accNum, String accBalance, String updatedTime) {
        tvName.setText(name);
        tvAccNum.setText(accNum);
        tvBalance.setText(accBalance);
        // The localized label is joined directly to the raw time string, with no separator added
        // here.
        tvUpdatedTime.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.SA_BSI_LAST_UPDATED) + updatedTime);
    }

    @Override
    public void setupAdapter(MSFCommonAdapter msfAdapter) {
        lvEqBalance.setAdapter(msfAdapter);
    }

    @Override
    public void showError(boolean isError) {
        if (isError) {
            // INVISIBLE rather than GONE keeps the list area's space, so the error view can appear
            // without the layout shifting.
            listHeaderlayout.setVisibility(View.INVISIBLE);
            lvEqBalance.setVisibility(View.INVISIBLE);
            tvErrorMsg.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.FXINVEST_EQUITY_BALANCE_EMPTY_MSG));
            errorView.setVisibility(View.VISIBLE);
        } else {
            listHeaderlayout.setVisibility(View.VISIBLE);
            lvEqBalance.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateTermsAndConditions(final String termsAndConditions) {
        // The link stays hidden until a response supplies terms. Each load replaces the click
        // listener, so it always opens the latest text.
        tvTermsAndConditions.setVisibility(View.VISIBLE);
        tvTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortfolioDisclaimerFragment fragment = new PortfolioDisclaimerFragment();
                Bundle bundle = new Bundle();
                // The disclaimer fragment reads the terms under this key.
                bundle.putString("FXINVEST_TERMS", termsAndConditions);
                fragment.setArguments(bundle);
                addFragment(fragment, true, false);
            }
        });
    }

    /**
     * Shared by user swipes and the repeating task. Each call starts a new fetch through the
     * model.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A poll forces the spinner off so that background reloads stay silent. A swipe keeps
            // it on until hideProgress clears it.
            if (autoRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                swipeRefreshLayout.setRefreshing(true);
            }
            modelPresenter.getEquityBalance();
        }
    };

    /**
     * Runs the task once right away. That run reloads and posts the next run INTERVAL ms later,
     * and the chain continues until stopRepeatingTask.
     */
    public void startRepeatingTask() {
        if (mHandlerTask != null) {
            mHandlerTask.run();
        }
    }

    public void stopRepeatingTask() {
        if (mHandlerTask != null) {
            autoRefresh = false;
            // Removes every pending post of the task from the handler's queue, which ends the
            // chain.
            mHandler.removeCallbacks(mHandlerTask);
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_FXINVEST_EQUITY_BALANCE);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fxinvest_equitybalance;
    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE + "-";
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}

/*
 * Hosts a tabbed pager of FX screens for rates, transaction history and equity balance. On init it
 * creates FXInvestModel, which builds the pager adapter and hands it back through setUpAdapter
 * before initVariables returns. The page-change listener records the selected page in pos, and
 * manageRepeatTask uses pos to start or stop the repeating refresh of the history and equity
 * pages. Resume and pause of this fragment are forwarded to the current page and its neighbours.
 * Incoming events either refresh the rates page, refresh the history page, or switch to the
 * history tab.
 */
package common.features.fxinvest;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.fxinvest.equitybalance.FXEquityBalanceFragment;
import common.features.fxinvest.rates.FXInvestRatesFragment;
import common.features.fxinvest.transaction.FXTransactionHistoryFragment;
import common.features.ui.HorizontalScrollCustomViewPager;
import common.utils.PoemsMobileUtils;

import java.util.HashMap;

import mobile.MainMobileActivity;

import ui.MSFCommonViewPagerAdapter;

import utils.Constants;
import utils.MSFLog;

public class FXInvestFragment extends CommonFragment implements IFXInvestViewPresenter {
    
    @BindView(R.id.viewPager)
    HorizontalScrollCustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    private MSFCommonViewPagerAdapter viewPagerAdapter;
    /**
     * Index of the last page reported by onPageSelected. It starts at -1, so manageRepeatTask
     * changes no task until a page has been selected.
     */
    private int pos = -1;
    /**
     * Rates page looked up again by the page-change listener on each callback. It stays null until
     * the pager first scrolls or selects a page, and onDataReceived reads it.
     */
    private FXInvestRatesFragment investRatesFragment;
    
    /**
     * Binds views from the host activity's toolbar so this screen can set its title and hide
     * header parts. It is built only on phones, so the field below stays null on tablets.
     */
    static class ToolBarHolder {
        @BindView(R.id.toolbarProductIcon)
        TextView toolBarProductIcon;
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;
        
        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    private ToolBarHolder toolBarHolder;
    
    
    @Override
    protected int setContentViewLayout() {
        return R.layout.fx_investment_fragment;
    }
    
    @Override
    protected void initVariables(View rootView) {
        // setUpViewPager calls back setUpAdapter directly, so the pager and tabs are wired before
        // the analytics event is sent.
        IFXInvestModelPresenter presenter = new FXInvestModel(this, getContext());
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            // On phones the host activity is cast to MainMobileActivity to reach its toolbar view.
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        presenter.setUpViewPager();
        logAFEventFXInvest();
    }
    
    
    /**
     * Sets the toolbar title to the FX invest menu string and hides the header block and the
     * product icon. It does nothing when toolBarHolder is null, as on tablets.
     */
    private void updateWhileIntoScreen() {
        if (toolBarHolder != null && toolBarHolder.mRlToolBarHeader != null) {
            toolBarHolder.toolBarTitle.setText(PoemsMobileUtils
                    .getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST));
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.toolBarProductIcon.setVisibility(View.GONE);
            
            
        }
    }
    
    /**
     * Restarts refresh for the tracked page, then resumes the current page and its immediate
     * neighbours whose host is set. With three pages: current 0 resumes pages 0 and 1; current 1
     * resumes 1, 0 and 2; current 2 resumes 2 and 1, since 2+1 is not below 3.
     */
    @Override
    public void onFragmentResume() {
        updateWhileIntoScreen();
        if (viewPager != null) {
            if (viewPager.getAdapter() != null) {
                //Start the process for the Refresh Data
                manageRepeatTask();
                MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                if (adapter != null) {
                    if (adapter.getCount() > 0) {
                        if (adapter.getItem(viewPager.getCurrentItem()).getHost() != null)
                            adapter.getItem(viewPager.getCurrentItem()).onResume();
                        if (viewPager.getCurrentItem() > 0) {
                            if (adapter.getItem(viewPager.getCurrentItem() - 1).getHost() != null)
                                adapter.getItem(viewPager.getCurrentItem() - 1).onResume();
                            if (viewPager.getCurrentItem() + 1 < adapter.getCount()) {
                                if (adapter.getItem(viewPager.getCurrentItem() + 1).getHost() != null)
                                    adapter.getItem(viewPager.getCurrentItem() + 1).onResume();
                            }
                        } else if (viewPager.getCurrentItem() == 0 && viewPager.getCurrentItem() + 1 < adapter.getCount()) {
                            if (adapter.getItem(viewPager.getCurrentItem() + 1).getHost() != null)
                                adapter.getItem(viewPager.getCurrentItem() + 1).onResume();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Pauses the current page and its immediate neighbours by the same index rules as
     * onFragmentResume. It runs only when the activity is attached and the fragment is available,
     * and it does not check each page's host.
     */
    @Override
    public void onFragmentPause() {
        if (getActivity() != null) {
            if (isFragmentAvailable()) {
                if (viewPager.getAdapter() != null) {
                    MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                    if (adapter != null) {
                        if (adapter.getCount() > 0) {
                            adapter.getItem(viewPager.getCurrentItem()).onPause();
                            if (viewPager.getCurrentItem() > 0) {
                                adapter.getItem(viewPager.getCurrentItem() - 1).onPause();
                                if (viewPager.getCurrentItem() + 1 < adapter.getCount()) {
                                    adapter.getItem(viewPager.getCurrentItem() + 1).onPause();
                                }
                            } else if (viewPager.getCurrentItem() == 0 && viewPager.getCurrentItem() + 1 < adapter.getCount()) {
                                adapter.getItem(viewPager.getCurrentItem() + 1).onPause();
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public FragmentManager getChildFragmentManagerFromFragment() {
        return getChildFragmentManager();
    }
    
    /**
     * Keeps the adapter for later lookups of registered pages, links the tabs to the pager, and
     * attaches the shared page-change listener. On phones the tab mode is set to fixed.
     */
    @Override
    public void setUpAdapter(MSFCommonViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
        viewPager.setAdapter(this.viewPagerAdapter);
        if (viewPager != null) {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
        
    }
    
    /**
     * Starts the repeating refresh of whichever of history (index 1) and equity balance (index 2)
     * is selected and stops the other. On page 0 both are stopped, and for pos -1 nothing changes.
     * Registered pages may be null, hence each check. For example, selecting page 2 starts the
     * equity refresh and stops the history refresh.
     */
    private void manageRepeatTask() {
        
        FXTransactionHistoryFragment transactionHistoryFragment = (FXTransactionHistoryFragment) ((MSFCommonViewPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(1);
        FXEquityBalanceFragment equityBalanceFragment = (FXEquityBalanceFragment) ((MSFCommonViewPagerAdapter) viewPager.getAdapter()).getRegisteredFragment(2);
        
        if (pos == 1) {
            if (transactionHistoryFragment != null) {
                transactionHistoryFragment.startRepeatingTask();
            }
            if (equityBalanceFragment != null) {
                equityBalanceFragment.stopRepeatingTask();
            }
        } else if (pos == 2) {
            if (equityBalanceFragment != null) {
                equityBalanceFragment.startRepeatingTask();
            }
            if (transactionHistoryFragment != null) {
                transactionHistoryFragment.stopRepeatingTask();
            }
        } else if (pos == 0) {
            if (transactionHistoryFragment != null) {
                transactionHistoryFragment.stopRepeatingTask();
            }
            if (equityBalanceFragment != null) {
                equityBalanceFragment.stopRepeatingTask();
            }
        }
    }
    
    /**
     * Dispatches events by type. The watchlist-edit event reloads rates with false, and the
     * order-details event makes the history page refresh. "NFX_EDIT" reloads rates with true, and
     * every other type switches to the history tab through moveToConversionScreen.
     */
    @Override
    public void onDataReceived(String eventType, Object data) {
        super.onDataReceived(eventType, data);
        
        if (getActivity().getResources().getString(R.string.EDITWATCHLIST_TO_WATCHLIST).equalsIgnoreCase(eventType)) {
            try {
                // Any exception thrown by the rates refresh is logged rather than propagated.
                investRatesFragment.refreshData(false);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS).equalsIgnoreCase(eventType)) {
            FXTransactionHistoryFragment transactionHistoryFragment = (FXTransactionHistoryFragment) viewPagerAdapter.getRegisteredFragment(Constants.FX_TRANSACTION_HISTORY_PAGER_POSITION);
            transactionHistoryFragment.sendRefreshRequest();
        } else if ("NFX_EDIT".equalsIgnoreCase(eventType)) {
            try {
                investRatesFragment.refreshData(true);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        } else {
            moveToConversionScreen();
        }
    }
    
    /**
     * Selects the transaction-history tab, then asks that page to load with "TD" and sets its
     * spinner to today. That page must already be registered in the adapter.
     */
    public void moveToConversionScreen() {
        viewPager.setCurrentItem(Constants.FX_TRANSACTION_HISTORY_PAGER_POSITION);
        FXTransactionHistoryFragment transactionHistoryFragment = (FXTransactionHistoryFragment) viewPagerAdapter.getRegisteredFragment(Constants.FX_TRANSACTION_HISTORY_PAGER_POSITION);
        transactionHistoryFragment.sendRequest("TD");
        transactionHistoryFragment.setSpinnerItemToToday();
    }
    
    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE + "-";
    }
    
    /**
     * Page-change listener attached in setUpAdapter. It fetches the rates page from the adapter
     * again on scroll and on selection, since that registered fragment may be absent at setup.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Dismisses any open rates pop-up as soon as the pager moves.
            investRatesFragment = (FXInvestRatesFragment) viewPagerAdapter.getRegisteredFragment(Constants.FX_RATES_PAGER_POSITION);
            if (null != investRatesFragment)
                investRatesFragment.dismissPopUp();
        }
        
        @Override
        public void onPageSelected(int position) {
            if (viewPagerAdapter != null) {
                // Records the new page before manageRepeatTask runs, so the start or stop choice
                // uses it.
                pos = position;
                manageRepeatTask();
                investRatesFragment = (FXInvestRatesFragment) viewPagerAdapter.getRegisteredFragment(Constants.FX_RATES_PAGER_POSITION);
                if (null == investRatesFragment)
                    return;
                // The rates page is resumed when it is selected and paused otherwise. A null rates
                // page ends the handler only after the repeat tasks have been updated.
                if (position == Constants.FX_RATES_PAGER_POSITION) {
                    investRatesFragment.onResume();
                } else {
                    investRatesFragment.onPause();
                }
            }
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
            // While the pager is dragging or settling, each child view's layer type is set to
            // none.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    viewPager.getChildAt(i)
                            .setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        }
    };
    
    /**
     * Sends an AppsFlyer event named "FXInvest" with an empty attribute map each time
     * initVariables runs.
     */
    private void logAFEventFXInvest() {
        HashMap<String, Object> eventMap = new HashMap<>();
        AppsFlyerLib.getInstance().trackEvent(getContext(), "FXInvest", eventMap);
    }
    
    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
    
}

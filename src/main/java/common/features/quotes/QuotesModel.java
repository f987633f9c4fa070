/*
 * Builds the tab set for a quote screen from a CounterList and relays callbacks between its tab
 * fragments and the screen's presenter. The product code picks which fragments go into a new
 * MSFCommonViewPagerAdapter: details, news, market depth, time and sales, analytics, or unit-trust
 * pages. The finished adapter is then handed to the presenter. The presenter supplies the child
 * FragmentManager and receives button and tab-mode choices. setupViewPager must run before
 * updatePagerForFX, which appends chart and news tabs to the stored adapter and would fail on a
 * null adapter. The two time-and-sales references kept from the last build are what
 * isLivePriceAccount consults.
 */
package common.features.quotes;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivibex.core.R;
import com.brivibex.poems.pmpsettings.Market;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.base.BaseModel;
import common.features.charts.ChartFragment;
import common.features.charts.ChartInputData;
import common.features.charts.PhillipChartFragment;
import common.features.commonviews.CommonFragment;
import common.features.demo.DemoEmptyFragment;
import common.features.indices.timeandsales.TimeAndSalesFragment;
import common.features.indices.timeandsales.hkgray.TimeAndSalesHKGrayFragment;
import common.features.preloginnews.NewsPreloginFragment;
import common.features.preloginnews.tablet.PreLoginNewsNestedFragment;
import common.features.quotes.marketdepth.IDepthToQuoteTrade;
import common.features.quotes.marketdepth.MarketDepthFragment;
import common.features.quotes.quotesdetails.QuotesDetailsFragment;
import common.features.quotes.stockanalytics.StockAnalyticsFragment;
import common.features.quotes.ut.document.UTDocumentsFragment;
import common.features.quotes.ut.generalinfo.UTGeneralInfoFragment;
import common.features.quotes.ut.performance.UTPerformanceFragment;
import common.features.quotes.ut.rsinfo.UTRSPInfoFragment;
import common.features.quotes.ut.rsinfo.fundinfo.UTFundInfoManagerFragment;
import common.utils.CounterID;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonViewPagerAdapter;

import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Model half of the quote screen; it registers itself with the market depth and UT performance
 * fragments so their trade and comparison events reach the presenter through this class.
 */
public class QuotesModel extends BaseModel implements IQuotesModelPresenter, IDepthToQuoteTrade, UTPerformanceFragment.IPerformanceCompare {

    /**
     * Used for resources, tablet detection, account type and shared preferences; held for the
     * model's whole life.
     */
    private Context mContext;
    private IQuotesViewPresenter mQuotesPresenter = null;
    /**
     * Adapter from the most recent build; null until setupViewPager runs, and replaced with a new
     * instance on every rebuild.
     */
    private MSFCommonViewPagerAdapter msfCommonViewPagerAdapter;

    /**
     * At most one of these two is non-null after a build: the H2 market gets the gray-market
     * variant and other live ST/CFDDMA counters get the regular one.
     */
    private TimeAndSalesFragment timeAndSalesFragment;
    private TimeAndSalesHKGrayFragment timeAndSalesFragmentH2;

    public QuotesModel(IQuotesViewPresenter presenter, Context context) {
        mQuotesPresenter = presenter;
        mContext = context;
    }



    /**
     * Entry point from the presenter; it builds the tabs for the given counter from scratch.
     */
    @Override
    public void setupViewPager(CounterList counterList) {
        initializeAndSetupFragment(counterList);
    }

    /**
     * Discards any previous adapter and builds a new one whose tabs depend on the product code,
     * then shows or hides presenter buttons and sets the tab mode. A product outside ST, CFDDMA,
     * CFD, FT, FX, FXMN and UT leaves the adapter empty and touches no buttons, yet the adapter is
     * still handed over. A null product throws NullPointerException at the first equals call.
     */
    private void initializeAndSetupFragment(CounterList counterList) {
        String counterID = counterList.getCounterID();
        // Cleared first so isLivePriceAccount never consults a fragment from a previous counter
        // when the new one has no time-and-sales tab.
        timeAndSalesFragment = null;
        timeAndSalesFragmentH2 = null;
        Bundle bundle = new Bundle();
        bundle.putString("counterID", counterID);
        // The old adapter is emptied and notified before a new adapter is built on the same child
        // manager; on phones pending transactions are run at once so the old fragments' removal is
        // applied first.
        if (msfCommonViewPagerAdapter != null) {
            msfCommonViewPagerAdapter.clearFragment();
            msfCommonViewPagerAdapter.notifyDataSetChanged();
            if (!PoemsMobileUtils.isTablet(mContext)) {
                FragmentManager manager = mQuotesPresenter.getChildFragmentManagerFromFragment();
              manager.executePendingTransactions();
            }
        }
        msfCommonViewPagerAdapter = new MSFCommonViewPagerAdapter(mQuotesPresenter.getChildFragmentManagerFromFragment());
        // Counter identity, trade keys, delay flag and price topic handed to the market depth
        // fragment and to the H2 time-and-sales fragment.
        Bundle bundle2 = new Bundle();
        bundle2.putString("counterID", counterList.getCounterID());
        bundle2.putString("counter_name", counterList.getName());
        bundle2.putString("counter_type", counterList.getProduct());
        bundle2.putString("TRADE_TWOFA_COUNTERID", counterList.getCounterID());
        bundle2.putString("TRADE_TWOFA_PRODUCT", counterList.getProduct());
        bundle2.putString("TRADE_TWOFA_NAME", counterList.getName());
        bundle2.putString("TRADE_TWOFA_MARKET", counterList.getMarket());
        bundle2.putString("QUOTE_HEADER_ISDELAYED", counterList.getDelayIndicator());
        bundle2.putString("COUNTER_PMP", counterList.getPmpTopic());
        // Stock-like products get Details and News, then Market Depth and Time and Sales, then
        // Stock Analytics; the tablet variant of News takes the product code as an extra argument.
        if (counterList.getProduct().equals("ST") || counterList.getProduct().equals("CFDDMA")) {
            msfCommonViewPagerAdapter.addFragment(QuotesDetailsFragment.newInstance(counterList), PoemsMobileUtils.getString(mContext, R.string.ALERT_DETAILS));
            if (PoemsMobileUtils.isTablet(mContext)) {
                msfCommonViewPagerAdapter.addFragment(PreLoginNewsNestedFragment.newInstance(counterList, counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
            } else {
                msfCommonViewPagerAdapter.addFragment(NewsPreloginFragment.newInstance(counterList), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
            }
            if (PoemsUtils.isLiveAccount(mContext)) {
                // The test uses ||, so the depth tab is added when either the market or the
                // counter ID is present and is skipped only when both are null.
                if (counterList.getMarket() != null || counterList.getCounterID() != null) {
                    MarketDepthFragment marketDepthFragment = MarketDepthFragment.newInstance(counterList.getCounterID(),
                            bundle2);
                    marketDepthFragment.setUserVisibleHint(false);
                    // Lets depth selections call setTradeValue, setTradeMarket and setTradeAction
                    // here, which forward them to the presenter.
                    marketDepthFragment.setDepthToTradeDataPassInterface(this);
                    msfCommonViewPagerAdapter.addFragment(marketDepthFragment, PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH));
                }
                // The market is compared case-insensitively, so "h2" also selects the gray-market
                // fragment, which reads its arguments from bundle2 rather than a factory method.
                if (counterList.getMarket() != null && counterList.getMarket().equalsIgnoreCase("H2")) {
                    timeAndSalesFragmentH2 = new TimeAndSalesHKGrayFragment();
                    timeAndSalesFragmentH2.setArguments(bundle2);
                    msfCommonViewPagerAdapter.addFragment(timeAndSalesFragmentH2, PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_TIME_SALES));
                } else {
                    timeAndSalesFragment = TimeAndSalesFragment.newInstance(counterList.getCounterID(), counterList.getProduct());
                    msfCommonViewPagerAdapter.addFragment(timeAndSalesFragment, PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_TIME_SALES));
                }
            } else {
                // Non-live accounts get empty placeholders under the same two titles, so the tab
                // row reads the same as on a live account.
                msfCommonViewPagerAdapter.addFragment(DemoEmptyFragment.newInstance(), PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH));
                msfCommonViewPagerAdapter.addFragment(DemoEmptyFragment.newInstance(), PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_TIME_SALES));
            }
            msfCommonViewPagerAdapter.addFragment(StockAnalyticsFragment.newInstance(counterList.getCounterID()), PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_STOCK_ANALYTICS));
            mQuotesPresenter.showTradeButton();
            mQuotesPresenter.tabModeScrollable();
            mQuotesPresenter.showSetAlertButton(true);
        } else if (counterList.getProduct().equals("CFD")) {
            String market = counterList.getMarket();
            String symbol;
            // Without a market, the part after the "/" in the counter ID is used
            if (market == null || market.isEmpty()) {
                // For a counter ID such as "ABC / FX", splitting on a slash with optional
                // surrounding spaces gives ["ABC", "FX"], so the symbol becomes "FX". An ID
                // without a slash makes index 1 throw ArrayIndexOutOfBoundsException.
                symbol = counterList.getCounterID().split("\\s*/\\s*")[1];
            } else {
                symbol = market;
            }
            // FX-based CFDs get no tabs here and keep the tab mode unchanged, leaving an empty
            // adapter; on an empty adapter updatePagerForFX adds chart and news. The alert and
            // trade buttons are shown in both cases.
            if (!"FX".equals(symbol)) {
                msfCommonViewPagerAdapter.addFragment(QuotesDetailsFragment.newInstance(counterList), PoemsMobileUtils.getString(mContext, R.string.ALERT_DETAILS));
                if (PoemsMobileUtils.isTablet(mContext)) {
                    msfCommonViewPagerAdapter.addFragment(PreLoginNewsNestedFragment.newInstance(counterList, counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
                } else {
                    msfCommonViewPagerAdapter.addFragment(NewsPreloginFragment.newInstance(counterList), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
                }
                msfCommonViewPagerAdapter.addFragment(StockAnalyticsFragment.newInstance(counterList.getCounterID()), PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_STOCK_ANALYTICS));
                mQuotesPresenter.tabModeFixed();
            }
            mQuotesPresenter.showSetAlertButton(true);
            mQuotesPresenter.showTradeButton();

        } else if (counterList.getProduct().equals("FT")) {
            msfCommonViewPagerAdapter.addFragment(QuotesDetailsFragment.newInstance(counterList), PoemsMobileUtils.getString(mContext, R.string.ALERT_DETAILS));
            if (PoemsMobileUtils.isTablet(mContext)) {
                msfCommonViewPagerAdapter.addFragment(PreLoginNewsNestedFragment.newInstance(counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
            } else {
                msfCommonViewPagerAdapter.addFragment(NewsPreloginFragment.newInstance(counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
            }
            MarketDepthFragment marketDepthFragment = MarketDepthFragment.newInstance(counterList.getCounterID(),
                    bundle2);
            marketDepthFragment.setDepthToTradeDataPassInterface(this);
            msfCommonViewPagerAdapter.addFragment(marketDepthFragment, PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH));
            mQuotesPresenter.showTradeButton();
            if (!PoemsMobileUtils.isTablet(mContext)) {
                mQuotesPresenter.tabModeFixed();
            }
            mQuotesPresenter.showSetAlertButton(false);
        } else if (counterList.getProduct().equals("FX") || counterList.getProduct().equals("FXMN")) {
            mQuotesPresenter.showTradeButton();
            mQuotesPresenter.showSetAlertButton(false);
        } else if (counterList.getProduct().equals("UT")) {
            // Unit trusts get five fund pages and a Buy Now button instead of Trade.
            msfCommonViewPagerAdapter.addFragment(UTGeneralInfoFragment.newInstance(counterList),
                    PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_GENERALINFO));
            UTPerformanceFragment utPerformanceFragment = UTPerformanceFragment.newInstance(counterList.getCounterID(), counterList.getName());
            msfCommonViewPagerAdapter.addFragment(utPerformanceFragment,
                    PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_PERFORMANCE));
            // Registers for performance-compare callbacks, which needForComparison passes on to
            // the presenter.
            utPerformanceFragment.setPerformanceCompareDataInterface(this);
            msfCommonViewPagerAdapter.addFragment(UTDocumentsFragment.newInstance(counterList.getCounterID()),
                    PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_DOCUMENTS));
            msfCommonViewPagerAdapter.addFragment(UTRSPInfoFragment.newInstance(counterList.getCounterID()),
                    PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_REGULAR_SAVE_PLAN));
            msfCommonViewPagerAdapter.addFragment(UTFundInfoManagerFragment.newInstance(counterList.getCounterID()),
                    PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_FUND_MANAGER_INFO));
            mQuotesPresenter.showBuyNowButton();
            mQuotesPresenter.tabModeScrollable();
            mQuotesPresenter.showSetAlertButton(true);
        }
        mQuotesPresenter.setUpAdapter(msfCommonViewPagerAdapter);

    }

    /**
     * Adds the chart and news tabs for FX-style counters to the adapter built earlier. A null
     * delay indicator is replaced with an empty string both on the counter and in the value passed
     * to the chart.
     */
    @Override
    public void updatePagerForFX(CounterList counterList, String productType, String productName, String market, String delayIndicator, String cfdV2Instrument) {
        if (delayIndicator == null) {
            counterList.setDelayIndicator("");
            delayIndicator = "";
        }
        CommonFragment chartFragment;
        // The shared-preference flag picks which chart implementation is built; both builders
        // return null when the counter ID or market is null.
        if(new MSFSharedPreference(mContext).getBoolean("SHOW_PHILLIPCHART")){
            chartFragment = createPhillipChartFragment(counterList.getCounterID(), productType, productName, market, delayIndicator,cfdV2Instrument);
        } else {
            chartFragment = createChartFragment(counterList.getCounterID(), productType, productName, market, delayIndicator,cfdV2Instrument);
        }

        // If the first tab is already a chart or a news page, these tabs were added by an earlier
        // call and nothing is added again. A non-empty adapter whose first tab is something else,
        // such as a details page, still gets chart and news appended after its existing tabs.
        if (msfCommonViewPagerAdapter.getCount() > 0) {
            Fragment fragment = msfCommonViewPagerAdapter.getItem(0);
            // Chart and news are added only once
            if (!(fragment instanceof PhillipChartFragment) && !(fragment instanceof ChartFragment)
                    && !(fragment instanceof NewsPreloginFragment) && !(fragment instanceof PreLoginNewsNestedFragment)) {
                // A null chart is only skipped; the news tab is still added, so news can end up as
                // the sole tab.
                if (chartFragment != null)
                    msfCommonViewPagerAdapter.addFragment(chartFragment, PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_CHART));
                if (PoemsMobileUtils.isTablet(mContext)) {
                    msfCommonViewPagerAdapter.addFragment(PreLoginNewsNestedFragment.newInstance(counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
                } else {
                    msfCommonViewPagerAdapter.addFragment(NewsPreloginFragment.newInstance(counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
                }
            }

        } else {
            if (chartFragment != null)
                msfCommonViewPagerAdapter.addFragment(chartFragment, PoemsMobileUtils.getString(mContext, R.string.WAT_LIST_CTX_MNU_CHART));
            if (PoemsMobileUtils.isTablet(mContext)) {
                msfCommonViewPagerAdapter.addFragment(PreLoginNewsNestedFragment.newInstance(counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
            } else {
                msfCommonViewPagerAdapter.addFragment(NewsPreloginFragment.newInstance(counterList.getProduct()), PoemsMobileUtils.getString(mContext, R.string.NEWS_PRELOGIN));
            }
        }
        // Notified once after both additions so the pager picks up the new tabs together.
        msfCommonViewPagerAdapter.notifyDataSetChanged();

    }

    /**
     * Packs the counter and chart settings into ChartInputData, serialises it to JSON and passes
     * it as the "CHARTS_INPUT" argument. It differs from createChartFragment only by also setting
     * the product icon string.
     */
    public PhillipChartFragment createPhillipChartFragment(String counterId, String productType, String productName, String market, String delayIndicator, String cfdV2Instrument) {
        if (counterId != null && market != null) {
            ChartInputData inputData = new ChartInputData();
            inputData.setReceivedCounterId(counterId);
            inputData.setReceivedProductType(productType);
            inputData.setReceivedProductName(productName);
            inputData.setReceivedMarket(market);
            inputData.setReceivedDelayIndicator(delayIndicator);
            inputData.setSymbol(cfdV2Instrument);
            inputData.setReceivedProductIcon("FUT\r\nFX");

            String inputJson = ChartInputData.convertToGsonString(inputData);
            PhillipChartFragment chartFragment = new PhillipChartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CHARTS_INPUT", inputJson);
            chartFragment.setArguments(bundle);
            return chartFragment;
        }
        return null;
    }

    /**
     * Same packing as createPhillipChartFragment, without the product icon, for the standard chart
     * fragment.
     */
    public ChartFragment createChartFragment(String counterId, String productType, String productName, String market, String delayIndicator, String cfdV2Instrument) {
        if (counterId != null && market != null) {
            ChartInputData inputData = new ChartInputData();
            inputData.setReceivedCounterId(counterId);
            inputData.setReceivedProductType(productType);
            inputData.setReceivedProductName(productName);
            inputData.setReceivedMarket(market);
            inputData.setReceivedDelayIndicator(delayIndicator);
            inputData.setSymbol(cfdV2Instrument);
            String inputJson = ChartInputData.convertToGsonString(inputData);
            ChartFragment chartFragment = new ChartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CHARTS_INPUT", inputJson);
            chartFragment.setArguments(bundle);
            return chartFragment;
        }
        return null;
    }

    /**
     * Only futures react: a market status of 2 shows the submit button and any other value
     * restores the trade button; other products are ignored.
     */
    @Override
    public void checkForFUTMarketDepth(CounterList counterList, int marketStatus) {
        if (counterList.getProduct().equals("FT")) {
            if (marketStatus == 2) {
                mQuotesPresenter.showSubmitButton();
            } else {
                mQuotesPresenter.showTradeButton();
            }
        }
    }

    /**
     * Does nothing before the first setupViewPager; otherwise the current tabs are cleared and the
     * whole set is rebuilt for the given counter.
     */
    @Override
    public void refreshViewPagerAdapter(CounterList counterList) {
        if (msfCommonViewPagerAdapter != null) {
            msfCommonViewPagerAdapter.clearFragment();
            initializeAndSetupFragment(counterList);
        }
    }

    /**
     * Trade value, market and action arrive from the market depth fragment and are forwarded
     * unchanged to the presenter.
     */
    @Override
    public void setTradeValue(String value) {
        mQuotesPresenter.setTradeValue(value);
    }

    @Override
    public void setTradeMarket(String market) {
        mQuotesPresenter.setTradeMarket(market);
    }

    @Override
    public void setTradeAction(int buyORSell) {
        mQuotesPresenter.setTradeAction(buyORSell);
    }

    @Override
    public MSFCommonViewPagerAdapter getAdapter() {
        return msfCommonViewPagerAdapter;
    }

    /**
     * Forwarded from the UT performance fragment to the presenter unchanged.
     */
    @Override
    public void needForComparison(boolean action) {
        mQuotesPresenter.needForComparison(action);
    }

    /**
     * Passes the counter name on only when the first tab is the UT general-info page and that
     * fragment is attached to a host. Otherwise, including when no adapter exists yet, it does
     * nothing. The cast throws ClassCastException if the first tab is not a CommonFragment.
     */
    @Override
    public void sendCounterNameToInfor(String counterName) {
        if (msfCommonViewPagerAdapter != null && msfCommonViewPagerAdapter.getCount() > 0) {
            Fragment fragment = msfCommonViewPagerAdapter.getItem(0);
            if (fragment != null) {
                CommonFragment commonFragment = (CommonFragment) fragment;
                if (commonFragment != null && commonFragment instanceof UTGeneralInfoFragment)
                    if (commonFragment.getHost() != null)
                        ((UTGeneralInfoFragment) commonFragment).setNameForChildrens(counterName);
            }
        }
    }

    /**
     * Parses the counter ID into product and market and looks up the stored Market. It returns
     * true only when that market's time-sales stream flag reads "true", ignoring case; an unknown
     * market gives false.
     */
    @Override
    public boolean isStreamingMarket(String counterID) {
        boolean isStreamAccessible = false;
        CounterID counterBean = CounterID.fromString(counterID);
        Market market = PoemsUtils.getStoredMarket(mContext, counterBean.getProduct(), counterBean.getMarket());
        if (market != null) {
            isStreamAccessible = "true".equalsIgnoreCase(market.getTimeSalesStream());
        }
        return isStreamAccessible;
    }

    /**
     * Asks the time-and-sales fragment from the last build, preferring the regular one. It returns
     * false when neither exists, which covers non-live accounts and products without that tab.
     */
    @Override
    public boolean isLivePriceAccount() {
        boolean isLiveAccount = false;
        if (timeAndSalesFragment != null) {
            isLiveAccount = timeAndSalesFragment.isLivePriceAccount();
        } else if (timeAndSalesFragmentH2 != null) {
            isLiveAccount = timeAndSalesFragmentH2.isLivePriceAccount();
        }
        return isLiveAccount;
    }
}

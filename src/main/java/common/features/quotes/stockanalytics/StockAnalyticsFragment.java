/*
 * Shows stock analytics for one counter as four scrollable tabs: basic information, financial
 * summary, business summary and analyst estimates. newInstance stores the counter ID in the
 * arguments, and initVariables builds the pager, passes that ID to each child fragment and logs an
 * analytics event. The view fields come from the generated binder.
 */
package common.features.quotes.stockanalytics;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.quotes.stockanalytics.analystEstimates.AnalystEstimates;
import common.features.quotes.stockanalytics.basicStockInfo.BasicStockInfoFragment;
import common.features.quotes.stockanalytics.businessSummary.BusinessSummaryFragment;
import common.features.quotes.stockanalytics.financialsummary.FinancialSummaryFragment;

import ui.MSFCommonViewPagerAdapter;

public class StockAnalyticsFragment extends CommonFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void initVariables(View view) {
        // setUpViewPager dereferences viewPager and tabLayout, so those bound fields must already
        // be set when this runs.
        setUpViewPager();
        logFlurryEvent(getFlurryEventName());
    }

    public static StockAnalyticsFragment newInstance(String counterID) {
        StockAnalyticsFragment fragment = new StockAnalyticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("counterID", counterID);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setUpViewPager() {
        // Stays null when the fragment was created without arguments, and that null is then passed
        // on to every tab.
        String counterID = null;
        if(getArguments() != null) {
            counterID = getArguments().getString("counterID");
        }

        BasicStockInfoFragment basicStockInfoFragment = new BasicStockInfoFragment();
        // This one bundle, keyed "STOCK_BUNDLE", is shared by three child fragments; the financial
        // tab builds its own arguments through newInstance instead.
        Bundle bundle = new Bundle();
        bundle.putString("STOCK_BUNDLE", counterID);
        basicStockInfoFragment.setArguments(bundle);

        BusinessSummaryFragment businessSummaryFragment = new BusinessSummaryFragment();
        businessSummaryFragment.setArguments(bundle);

        AnalystEstimates analystEstimates= new AnalystEstimates();
        analystEstimates.setArguments(bundle);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle. The
        // order of addFragment calls fixes the tab order, from index 0 for basic information to
        // index 3 for analyst estimates.
        MSFCommonViewPagerAdapter commonViewPagerAdapter = new MSFCommonViewPagerAdapter<>(getChildFragmentManager());
        commonViewPagerAdapter.addFragment(basicStockInfoFragment,getResources().getString(com.brivibex.core.R.string.SA_BASICINFORMATION));
        commonViewPagerAdapter.addFragment(FinancialSummaryFragment.newInstance(counterID), getResources().getString(com.brivibex.core.R.string.SA_FINANCIALSUMMARY));
        commonViewPagerAdapter.addFragment(businessSummaryFragment,getResources().getString(com.brivibex.core.R.string.SA_ANALYSTBUSINESSSUMMARY));
        commonViewPagerAdapter.addFragment(analystEstimates,getResources().getString(com.brivibex.core.R.string.SA_ANALYSTESTIMATE));


        viewPager.setAdapter(commonViewPagerAdapter);
        // setupWithViewPager reads the tab titles from the adapter, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the four titles run wider than the screen instead of squeezing
        // them.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_stockanalytics;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_STOCK_ANALYTICS);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // While a swipe is dragging or settling, every page currently attached has its layer
            // type reset to none; nothing happens when the pager returns to idle. For example,
            // with three pages attached, all three are reset on each non-idle state change.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                for (int i = 0, len = viewPager.getChildCount(); i < len; i++) {
                    viewPager.getChildAt(i) .setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        }
    };
}

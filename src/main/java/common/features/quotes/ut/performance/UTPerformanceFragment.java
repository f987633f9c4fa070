/*
 * Shows performance returns and annual returns for a counter as bar charts with lists, and lets
 * the user add a second counter for comparison through the search screen. initVariables builds the
 * model with this fragment as its view and passes it the arguments. It then binds either the
 * tablet holder or the phone holder. The view interface methods inflate the two stub layouts, draw
 * single or grouped charts, set list adapters and toggle the progress bar. Choosing a compare
 * counter runs compareWithRefreshedData, which labels both layouts, hands the new counter ID to
 * the model and sets isCompare. Later inflate calls read isCompare to show the compare label
 * instead of the button.
 */
package common.features.quotes.ut.performance;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonFragment;
import common.features.search.SearchFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PerformanceBarChartXAxisFormatter;

public class UTPerformanceFragment extends CommonFragment implements IUTPerformanceViewPresenter {

    /**
     * Only one of these is set, chosen by isTablet in initVariables. Every later branch on
     * isTablet must pick the same holder, or it reads a null one.
     */
    PerformanceTabletHolder performanceTabletHolder;
    MobileHolder mobileHolder;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_ut_performance;
    }

    public class PerformanceTabletHolder {
        @BindView(R.id.first_nested_scroll_layout)
        NestedScrollView nestedScrollViewFirst;
        @BindView(R.id.second_nested_scroll_layout)
        NestedScrollView nestedScrollViewSecond;
        @BindView(R.id.rootLayout)
        PercentRelativeLayout percentRootRelativeLayout;

        PerformanceTabletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class MobileHolder {
        @BindView(R.id.scrollviewPerformance)
        NestedScrollView topView;

        MobileHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.vs_PerformanceReturns)
    ViewStub stubPerformanceReturns;

    @BindView(R.id.vs_AnnualReturns)
    ViewStub stubAnnualReturns;

    ViewTreeObserver observer;
    ViewTreeObserver observer1;

    /**
     * Created when the matching stub layout is inflated and replaced on each later inflate call;
     * null until then.
     */
    private PerformanceReturnsViewHolder performanceReturnsViewHolder;
    private AnnualReturnsViewHolder annualReturnsViewHolder;
    private IUTPerformanceModelPresenter performanceModel;
    /**
     * False until compareWithRefreshedData runs. Each inflate call reads it to choose between
     * showing the compare button and showing the compare label.
     */
    private boolean isCompare;
    /**
     * Optional listener set from outside; goToSearch skips it when it is null.
     */
    private IPerformanceCompare performanceCompareDataInterface;
    TextView toolBarTitle;

    @Override
    protected void initVariables(View rootView) {
        // The model gets this fragment as its view. The false flag goes with the fragment's own
        // arguments, while compareWithRefreshedData passes true with the compare counter's ID.
        performanceModel = new UTPerformanceModel((IUTPerformanceViewPresenter) UTPerformanceFragment.this, getActivity());
        performanceModel.handleBundleData(getArguments(), false);
        isCompare = false;
        // The toolbar is looked up on the activity, so toolBarTitle stays null when the activity
        // has no toolbar or the toolbar has no title view.
        if (getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolBarTitle = toolbar.findViewById(R.id.toolbar_title);
            }
        }
        // Exactly one holder is bound against the root view here. handleScroll reads that holder,
        // so it must run after this choice.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            performanceTabletHolder = new PerformanceTabletHolder(rootView);
        } else {
            mobileHolder = new MobileHolder(rootView);
        }
        handleScroll();
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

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
    public void inflatePerformanceReturnLayouts() {
        // A ViewStub can be inflated only once, because it removes itself from its parent. If a
        // view with the inflated ID already exists under the holder's root, that view is reused
        // instead, so this method can be called again later.
        View inflatedLayout;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            inflatedLayout = performanceTabletHolder.percentRootRelativeLayout.findViewById(R.id.inflatedPerformanceReturns);
        } else {
            inflatedLayout = mobileHolder.topView.findViewById(R.id.inflatedPerformanceReturns);
        }
        if (inflatedLayout == null) {
            View inflated = stubPerformanceReturns.inflate();
            setPerformanceReturns(inflated);
        } else {
            setPerformanceReturns(inflatedLayout);
        }
        // The single-counter chart setup, the current counter name and the click listeners are
        // applied to the fresh holder on every call.
        initBarChart(performanceReturnsViewHolder.barChart, true);
        performanceReturnsViewHolder.currentSymbolText.setText(performanceModel.getOldCounterName());
        performanceReturnsViewHolder.btnCompare.setOnClickListener(SymbolClickListner);
        performanceReturnsViewHolder.compareSymbolText.setOnClickListener(SymbolClickListner);

        // Example: before a compare counter is chosen, isCompare is false, so the compare button
        // shows while the label and filler are invisible.
        if (isCompare) {
            changeVisibility(performanceReturnsViewHolder.btnCompare, performanceReturnsViewHolder.compareSymbolText, performanceReturnsViewHolder.fillerView, true);
        } else {
            changeVisibility(performanceReturnsViewHolder.btnCompare, performanceReturnsViewHolder.compareSymbolText, performanceReturnsViewHolder.fillerView, false);
        }
    }

    @Override
    public void drawPerformanceBarChart(BarData data) {
        // Requires inflatePerformanceReturnLayouts to have run, since the holder is created there.
        performanceReturnsViewHolder.barChart.setData(data);
        performanceReturnsViewHolder.barChart.invalidate();
    }

    @Override
    public void drawPerformanceMultipleBarChart(BarData barData) {
        // If inflation already ran initBarChart on this chart, the options this call leaves alone,
        // such as the bottom x-axis position, carry over.
        initMultipleBarChartSettings(performanceReturnsViewHolder.barChart, true);
        barData.setBarWidth(0.4f);
        performanceReturnsViewHolder.barChart.setData(barData);
        performanceReturnsViewHolder.barChart.getXAxis().setAxisMinimum(1);
        performanceReturnsViewHolder.barChart.getXAxis().setAxisMaximum(12);
        // groupBars lays the groups out from x = 1, with a group space of 0.2 and no gap between
        // bars. With two data sets, each group is 2 × (0.4 + 0) + 0.2 = 1.0 wide. One group then
        // fills each x unit, matching granularity 1 and the centered labels.
        barData.groupBars(1, 0.2f, 0f);
        performanceReturnsViewHolder.barChart.invalidate();
    }

    @Override
    public void drawAnnualizeMultipleBarChart(BarData barData) {
        initMultipleBarChartSettings(annualReturnsViewHolder.annualChart, false);
        barData.setBarWidth(0.4f);
        annualReturnsViewHolder.annualChart.setData(barData);
        annualReturnsViewHolder.annualChart.getXAxis().setAxisMinimum(1);
        // Same grouping as the performance chart, but the axis ends at 6. With one-unit groups
        // starting at x = 1, that leaves room for five groups.
        annualReturnsViewHolder.annualChart.getXAxis().setAxisMaximum(6);
        barData.groupBars(1, 0.2f, 0f);

        annualReturnsViewHolder.annualChart.invalidate();
    }

    @Override
    public void drawAnnualizeBarChart(BarData data) {
        annualReturnsViewHolder.annualChart.setData(data);
        annualReturnsViewHolder.annualChart.invalidate();
    }

    @Override
    public void setAdapter(MSFCommonAdapter<UtCompareSymbolModel> adapter, boolean isPerformanceReturns) {

        // The flag picks the list: true for the performance returns list, false for the annual
        // one. The matching layout must already be inflated.
        if (isPerformanceReturns) {

            performanceReturnsViewHolder.listviewPerformanceReturns.setAdapter(adapter);
        } else {
            annualReturnsViewHolder.listViewAnnualReturns.setAdapter(adapter);
        }
    }

    private void initBarChart(BarChart chart, boolean isPerformanceChart) {
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // MPAndroidChart stops drawing value labels on bars once more than 60 entries are visible.
        chart.setMaxVisibleValueCount(60);
        chart.setHighlightFullBarEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleYEnabled(false);
        chart.getViewPortHandler().setMaximumScaleX(2f);
        chart.getViewPortHandler().setMaximumScaleY(2f);
        chart.setDrawGridBackground(false);

        // The type constant passed to the formatter is the only difference between the performance
        // setup and the annual setup.
        PerformanceBarChartXAxisFormatter xAxisFormatter;
        if (isPerformanceChart) {
            xAxisFormatter = new PerformanceBarChartXAxisFormatter(chart, Constants.UT_PERFORMANCE_TYPE_PERFORMANCE);
        } else {
            xAxisFormatter = new PerformanceBarChartXAxisFormatter(chart, Constants.UT_PERFORMANCE_TYPE_ANNUAL);
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, so zooming in does not repeat a label
        // between two bars.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        xAxis.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        // Eight labels are requested but not forced, which lets the axis round to neater steps.
        // spaceTop adds 15% headroom above the tallest bar for the value text.
        leftAxis.setLabelCount(8, false);
        leftAxis.setGridLineWidth(0.1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    private void initMultipleBarChartSettings(BarChart chart, boolean isPerformanceChart) {

        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleYEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getViewPortHandler().setMaximumScaleX(2f);
        chart.getViewPortHandler().setMaximumScaleY(2f);
        chart.getLegend().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
        // Centered labels sit under the middle of each bar group rather than at the group's
        // starting x.
        xAxis.setCenterAxisLabels(true);
        if (isPerformanceChart) {
            xAxis.setValueFormatter(new PerformanceBarChartXAxisFormatter(chart, Constants.UT_PERFORMANCE_TYPE_PERFORMANCE));
        } else {
            xAxis.setValueFormatter(new PerformanceBarChartXAxisFormatter(chart, Constants.UT_PERFORMANCE_TYPE_ANNUAL));
        }

        YAxis leftAxis = chart.getAxisLeft();
        // LargeValueFormatter shortens large values with a suffix, for example 1500 becomes 1.5k.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // 35% headroom, more than the single chart's 15%.
        leftAxis.setSpaceTop(35f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void inflateAnnualReturnLayouts() {
        View inflatedLayout;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            // Same reuse check as for performance returns, so the annual stub is inflated at most
            // once.
            inflatedLayout = performanceTabletHolder.percentRootRelativeLayout.findViewById(R.id.inflatedAnnualReturns);
        } else {
            inflatedLayout = mobileHolder.topView.findViewById(R.id.inflatedAnnualReturns);
        }
        if (inflatedLayout == null) {
            View inflated = stubAnnualReturns.inflate();
            setAnnualReturns(inflated);
        } else {
            setAnnualReturns(inflatedLayout);
        }
        initBarChart(annualReturnsViewHolder.annualChart, false);
        annualReturnsViewHolder.currentSymbolText.setText(performanceModel.getOldCounterName());
        annualReturnsViewHolder.btnCompare.setOnClickListener(SymbolClickListner);
        annualReturnsViewHolder.compareSymbolText.setOnClickListener(SymbolClickListner);
        if (isCompare) {
            changeVisibility(annualReturnsViewHolder.btnCompare, annualReturnsViewHolder.compareSymbolText, annualReturnsViewHolder.fillerView, true);
        } else {
            changeVisibility(annualReturnsViewHolder.btnCompare, annualReturnsViewHolder.compareSymbolText, annualReturnsViewHolder.fillerView, false);
        }
    }

    /**
     * One listener serves the compare button and the compare label in both layouts.
     */
    View.OnClickListener SymbolClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToSearch();
        }
    };

    private void goToSearch() {

        // The owner is told that a comparison is wanted before the search screen is added.
        if (performanceCompareDataInterface != null) {
            performanceCompareDataInterface.needForComparison(true);
        }

        // The search fragment's arguments use fixed keys and values. GEOGRAPHY is added only when
        // the model has one, and the full-width flag only on tablets.
        Bundle argBundle = new Bundle();
        SearchFragment expFragment = new SearchFragment();
        argBundle.putString("EDITVALUE", "");
        argBundle.putString("SPINNVALUE", "0");
        argBundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        argBundle.putInt("UT_PERFORMANCE", 64);
        argBundle.putBoolean("RECENTS", false);
        if(performanceModel.getGeography() != null) {
            argBundle.putString("GEOGRAPHY", performanceModel.getGeography());
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            argBundle.putBoolean(Constants.SEARCH_FULL_WIDTH, true);
        }
        expFragment.setArguments(argBundle);
        addFragment(expFragment, true, false);

    }

    private void setPerformanceReturns(View performanceReturnView) {
        // Each call binds a new holder to the given view and drops the previous holder.
        performanceReturnsViewHolder = new PerformanceReturnsViewHolder(performanceReturnView);
    }

    private void setAnnualReturns(View annualReturnView) {
        annualReturnsViewHolder = new AnnualReturnsViewHolder(annualReturnView);
    }

    /**
     * The counter ID and name go into the arguments that initVariables passes to the model.
     * compareWithRefreshedData reuses the counterID key for the second counter.
     */
    public static UTPerformanceFragment newInstance(String counterId, String counterName) {
        UTPerformanceFragment fragment = new UTPerformanceFragment();
        Bundle args = new Bundle();
        args.putString("counterID", counterId);
        args.putString("counter_name", counterName);
        fragment.setArguments(args);
        return fragment;
    }

    public void compareWithRefreshedData(CounterList counter) {
        // Writes to both holders, so both return layouts must be inflated first or this throws a
        // NullPointerException.
        annualReturnsViewHolder.compareSymbolText.setText(counter.getName());
        performanceReturnsViewHolder.compareSymbolText.setText(counter.getName());
        Bundle bundle = new Bundle();
        bundle.putString("counterID", counter.getCounterID());
        // isCompare turns true only after handleBundleData returns, so any inflate call made
        // during that call still sees the earlier value.
        performanceModel.handleBundleData(bundle, true);
        isCompare = true;
    }

    public IPerformanceCompare getPerformanceCompareDataInterface() {
        return performanceCompareDataInterface;
    }

    public void setPerformanceCompareDataInterface(IPerformanceCompare performanceCompareDataInterface) {
        this.performanceCompareDataInterface = performanceCompareDataInterface;
    }

    /**
     * Callback to the owner; goToSearch calls it with true just before opening search.
     */
    public interface IPerformanceCompare {
        void needForComparison(boolean needComparison);
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden view's space, so the button and the label swap
     * in place.
     */
    private void changeVisibility(Button btnCompare, TextView compare_Symbol, View fillerView, boolean isCompare) {
        if (!isCompare) {
            btnCompare.setVisibility(View.VISIBLE);
            compare_Symbol.setVisibility(View.INVISIBLE);
            fillerView.setVisibility(View.INVISIBLE);

        } else {
            btnCompare.setVisibility(View.INVISIBLE);
            compare_Symbol.setVisibility(View.VISIBLE);
            fillerView.setVisibility(View.VISIBLE);
        }
    }

    // Scrolls the scroll views to the top after their first layout, then detaches the listener
    private void handleScroll() {
        // The observers are captured once here. observer1 is set only on tablets and is used only
        // inside the tablet branch below.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            observer = performanceTabletHolder.nestedScrollViewFirst.getViewTreeObserver();
            observer1 = performanceTabletHolder.nestedScrollViewSecond.getViewTreeObserver();
        } else {
            observer = mobileHolder.topView.getViewTreeObserver();
        }
        // An observer that is no longer alive throws on addOnGlobalLayoutListener, hence this
        // check. The second listener is added only when the first observer is alive.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        performanceTabletHolder.nestedScrollViewFirst.fullScroll(View.FOCUS_UP);
                    } else {
                        mobileHolder.topView.fullScroll(View.FOCUS_UP);
                    }

                    // removeOnGlobalLayoutListener exists from API 16; older versions use the
                    // older removeGlobalOnLayoutListener name. The observer is fetched again
                    // because the one captured earlier may have been replaced.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (PoemsMobileUtils.isTablet(getActivity())) {
                            performanceTabletHolder.nestedScrollViewFirst.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mobileHolder.topView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                    } else {
                        if (PoemsMobileUtils.isTablet(getActivity())) {
                            performanceTabletHolder.nestedScrollViewFirst.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            mobileHolder.topView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });

            if (PoemsMobileUtils.isTablet(getActivity())) {
                if (observer1.isAlive()) {
                    observer1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            performanceTabletHolder.nestedScrollViewSecond.fullScroll(View.FOCUS_UP);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                performanceTabletHolder.nestedScrollViewSecond.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                performanceTabletHolder.nestedScrollViewSecond.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Both holders bind the same IDs for the label, button, compare label and filler. Binding each
     * holder against its own inflated layout keeps their lookups apart.
     */
    class PerformanceReturnsViewHolder {
        @BindView(R.id.tv_current_symbol)
        TextView currentSymbolText;

        @BindView(R.id.btnComparePerformance)
        Button btnCompare;

        @BindView(R.id.compare_Symbol)
        TextView compareSymbolText;

        @BindView(R.id.chartPerformance)
        BarChart barChart;

        @BindView(R.id.lv_performanceReturns)
        ListView listviewPerformanceReturns;

        @BindView(R.id.filler_Comparechart)
        View fillerView;

        public PerformanceReturnsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class AnnualReturnsViewHolder {
        @BindView(R.id.tv_current_symbol)
        TextView currentSymbolText;

        @BindView(R.id.btnComparePerformance)
        Button btnCompare;

        @BindView(R.id.compare_Symbol)
        TextView compareSymbolText;

        @BindView(R.id.chartAnnualPerformance)
        BarChart annualChart;

        @BindView(R.id.lv_AnnualReturns)
        ListView listViewAnnualReturns;

        @BindView(R.id.filler_Comparechart)
        View fillerView;

        public AnnualReturnsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Callbacks the model uses to push finished chart data and table adapters into the view, for the
 * performance and annualized sections, each as a single series or a two-fund comparison.
 */
package common.features.quotes.ut.performance;

import com.github.mikephil.charting.data.BarData;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IUTPerformanceViewPresenter extends IBasePresenter {
    void drawPerformanceMultipleBarChart(BarData barData);

    void drawPerformanceBarChart(BarData barData);

    void drawAnnualizeBarChart(BarData barData);

    void drawAnnualizeMultipleBarChart(BarData barData);

    /**
     * Called for every response before any chart or adapter for it is pushed.
     */
    void inflatePerformanceReturnLayouts();

    void inflateAnnualReturnLayouts();

    /**
     * isPerformance true targets the performance table, false the annualized one.
     */
    void setAdapter(MSFCommonAdapter<UtCompareSymbolModel> adapter, boolean isPerformance);
}

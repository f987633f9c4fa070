package common.features.quotes.stockanalytics.analystEstimates;

import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateResponse;

import common.features.base.IBasePresenter;

import java.util.List;

/**
 * Callbacks the analyst estimates model uses to drive its view. Progress and availability come
 * from the base presenter; the rest render a chart, errors, the full response, an empty state or a
 * disclaimer page.
 */
public interface IAnalystEstimatesPresenter extends IBasePresenter{

    public void createChart(List<String> listDescription, List<Integer> listCurrentWeek);
    public void showError(String message);
    public void setupAnalystEstimates(StockAnalyticsAnalystEstimateResponse stockAnalyticsAnalystEstimateResponse);
    public void showEmptyView();
    public void moveToWebViewFragment(String url);
}

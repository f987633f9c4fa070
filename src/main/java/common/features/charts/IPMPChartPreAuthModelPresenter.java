/*
 * Contract for the model side of the standard chart. It holds the ChartInputData, chart type and
 * live state, turns query results and streaming updates into chart data, and switches interval
 * ranges. It also handles orientation, empty views and logout of the query and streaming
 * connections. Its product type comes from ChartModel, unlike the Phillip variant.
 */
package common.features.charts;

import android.os.Bundle;

import com.renvivo.pmp.bean.QueryReturnValues;

import java.util.List;

import streamer.StreamerParser;

public interface IPMPChartPreAuthModelPresenter {
    //Methods for Chart MVP ModelPresenter
    void setInputToChart(ChartInputData chartInputData);
    ChartInputData getInputToChart();
    void setLiveChart(boolean isLive);
    boolean isFullScreen();
    int getCHART_TYPE();
    void setCHART_TYPE(int CHART_TYPE);
    String getHeaderName();

      String getProductType();

    /**
     * Typed counterpart of getProductType, which returns the product as a string.
     */
    ChartModel.PRODUCT_TYPE getProduct_type();

    boolean isLiveChart();

    void disableOrienationSensor();
    void enableOrientationSensor();

    void setChartTechnicalIndicatorInfo();
    void setReceivedProductName(String productName);

    /**
     * Takes a whole query result as an array, while handleStreamResponse takes parsed incremental
     * streaming messages.
     */
    void handleQueryResponse(QueryReturnValues[] chartQueryDataList);
    String getProductIcon();
    void handleUTChartPlotType();
    boolean isIndexPlotType();
    boolean isMiniChart();
    boolean isShowCrossHairs();
    void setIntervalMinutesOrLess();
    void setIntervalOneDayOrLess();
    void setIntervalMoreThanOneDayLessThanSixMonth();
    void setIntervalMoreThanSixMonth();
    void handleStreamResponse(List<StreamerParser> inStatus);
    void reSetPreviousTime();
    void showCrossHair();
    void clearChartData();
    void handleSubScreenInitialization();
    void handleSubScreenInitializationWthError();
    /**
     * Takes the fragment Bundle, whereas handleInputChartData takes already-parsed input data.
     */
    void handleChartInputData(Bundle chartBundleData);
    void handleInputChartData(ChartInputData chartInputData);
    void handleLandscapeData();
    void handlePortraitData();
    void onEmptyView(String inIcon, String inText);
    void onRemoveEmptyView();
    void removeEmptyViewIfPresent();

    /**
     * The query connection and the streaming connection are logged out separately.
     */
    void logOutTheQueryConnection();
    void logOutTheStreamingConnection();

    void showOrHideBottomBar();
    void updateOnStreaming();
    void updateUtHeader();
    void reDrawChartWithDifferent();

    //For futures chart request

    void sendFuturesRequest(int timeDurationSeconds);
    void durationSelectionChanged(int duration);
    void reDrawAfterCrossHairRelease();
    void performClickForPreviousSelection();

}

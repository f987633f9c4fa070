/*
 * Model-side contract for the Phillip chart, mirroring IPMPChartPreAuthModelPresenter method for
 * method. It differs in taking its product type enum from PhillipChartModel instead of ChartModel,
 * and in adding sendInfoRequestChartError. Like the standard contract, it holds the chart input
 * and type, processes query and streaming data, selects intervals, and manages orientation, empty
 * views and connection logout.
 */
package common.features.charts;

import android.os.Bundle;

import com.renvivo.pmp.bean.QueryReturnValues;

import java.util.List;

import streamer.StreamerParser;

public interface IPMPPhillipChartPreAuthModelPresenter {
    //Methods for Chart MVP ModelPresenter
    void setInputToChart(ChartInputData chartInputData);

    /**
     * Returns the ChartInputData that carries the pre-auth response from the serialised
     * "CHARTS_INPUT" bundle entry.
     */
    ChartInputData getInputToChart();

    void setLiveChart(boolean isLive);

    boolean isFullScreen();

    int getCHART_TYPE();

    void setCHART_TYPE(int CHART_TYPE);

    String getHeaderName();

    String getProductType();

    /**
     * Typed product enum from PhillipChartModel; getProductType gives the same product as a
     * string.
     */
    PhillipChartModel.PRODUCT_TYPE getProduct_type();

    boolean isLiveChart();

    void disableOrienationSensor();

    void enableOrientationSensor();

    void setChartTechnicalIndicatorInfo();

    void setReceivedProductName(String productName);

    /**
     * Receives a full query result, while handleStreamResponse receives parsed streaming updates.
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
     * Takes the fragment Bundle, while handleInputChartData takes input that has already been
     * parsed.
     */
    void handleChartInputData(Bundle chartBundleData);

    void handleInputChartData(ChartInputData chartInputData);

    void handleLandscapeData();

    void handlePortraitData();

    void onEmptyView(String inIcon, String inText);

    void onRemoveEmptyView();

    void removeEmptyViewIfPresent();

    /**
     * The query and streaming connections have separate logout methods.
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

    /**
     * The only method with no counterpart in the standard chart's model presenter.
     */
    void sendInfoRequestChartError();

}

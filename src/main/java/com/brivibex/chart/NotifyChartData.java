package com.brivibex.chart;

/**
 * Data handed to {@link com.brivibex.chart.draw.MSFChartListener.onNotifyListener} when a chart
 * moves on by itself, for example when a streaming chart scrolls the newest point into view.
 */
public class NotifyChartData {

    /**
     * The scroll offset, in pixels from the first point, that the chart now shows.
     */
    private double mVirtualValues;

    public NotifyChartData() {

    }

    public double getVirtualValues() {
        return mVirtualValues;
    }

    public void setVirtualValues(double virtualValues) {
        this.mVirtualValues = virtualValues;
    }
}

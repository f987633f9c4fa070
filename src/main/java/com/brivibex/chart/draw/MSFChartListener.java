package com.brivibex.chart.draw;

import com.brivibex.chart.NotifyChartData;

/**
 * The callbacks a chart drawn by {@link DrawChart} reports through. Each one is set on DrawChart,
 * which hands it on to its {@link MSFChartView}.
 */
public class MSFChartListener {

    /**
     * A long press on the chart.
     */
    public interface onLongClickListener {
        /**
         * @param x the x of the press in the chart view
         * @param y the y of the press in the chart view
         */
        void onLongClick(float x, float y);
    }

    public interface onDoubleTapListener {
        void onDoubleTap();
    }

    public interface onSingleTapListener {
        void onSingleTap();
    }

    /**
     * The chart changed its scroll offset by itself.
     */
    public interface onNotifyListener {
        void onNotifyData(NotifyChartData notifyChartData);
    }

    /**
     * Told true when a pan starts and false when it ends.
     */
    public interface onPanningListener {
        void isCurrentlyPanning(boolean isPanning);
    }

    /**
     * A trend line was added or removed; count is the number of trend lines now on the chart.
     */
    public interface onTrendLineListener {
        void onTrendLineChanged(int count);
    }

    /**
     * The close mark of an indicator chart was tapped.
     *
     * @see MSFChartView
     */
    public interface onRemoveIndicatorListener {
        void onRemoveIndicator(String indicatorNameAndValue);
    }

    /**
     * Indicators that could not be drawn, as one comma-separated string, e.g. "X:5, Y".
     */
    public interface onIndicatorMissingListener {
        void onIndicatorMissing(String missedIndicators);
    }

    /**
     * The chart view needs a different height to show all of its charts.
     */
    public interface onHeightChangeListener {
        void onHeightChange(int height);
    }
}

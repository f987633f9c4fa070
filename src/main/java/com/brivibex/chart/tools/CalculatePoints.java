package com.brivibex.chart.tools;

import com.brivibex.chart.settings.ChartSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out where the points of a chart sit on its (virtual, scrollable) x axis.
 */
public class CalculatePoints {

    public CalculatePoints() {

    }

    /**
     * Places one point per x label value, gap pixels apart, starting after the renderer's end
     * point space and leaving the same space after the last point. Sets the positions, the
     * resulting full width (maxX) and the interval between points on the renderer. Example: 4
     * dates, gap 10 and end space 5 give positions 5, 15, 25, 35 and maxX 40.
     *
     * @param renderer the settings of the chart, with its x label values set
     * @param gap      the space between two points in pixels
     */
    public void calculateXPoints(ChartSettings renderer, float gap) {
        int size = renderer.getxLabelValue() == null ? 0 : renderer.getxLabelValue().size();
        List<Double> xAxisPositions = new ArrayList<Double>(size);
        double x = renderer.getEndPointSpace();
        for (int i = 0; i < size; i++) {
            xAxisPositions.add(x);
            if (i != size - 1)
                x += gap;
        }
        x += renderer.getEndPointSpace();
        renderer.setIntervalBtwPoints(gap);
        renderer.setMaxX(x);
        renderer.setxAxisPositions(xAxisPositions);
    }
}

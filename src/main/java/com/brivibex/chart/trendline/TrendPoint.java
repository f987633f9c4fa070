package com.brivibex.chart.trendline;

import java.io.Serializable;

/**
 * A point of a trend line in screen pixels.
 */
public class TrendPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private float x;
    private float y;

    public TrendPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Distance in pixels to the given screen point.
     */
    public float distanceTo(float px, float py) {
        return (float) Math.hypot(px - x, py - y);
    }
}

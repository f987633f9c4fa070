/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.utils;

/**
 * Limits of the zoom of a chart. This stand-in's charts don't zoom, so it only keeps the limits.
 */
public class ViewPortHandler {

    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMaxScaleY = Float.MAX_VALUE;

    public void setMaximumScaleX(float scale) {
        mMaxScaleX = Math.max(1f, scale);
    }

    public void setMaximumScaleY(float scale) {
        mMaxScaleY = Math.max(1f, scale);
    }
}

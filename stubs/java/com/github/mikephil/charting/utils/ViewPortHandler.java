/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.utils;

/**
 * Limits of the zoom of a chart. This stand-in's charts don't zoom, so the limits change nothing.
 */
public class ViewPortHandler {

    public void setMaximumScaleX(float scale) {
    }

    public void setMaximumScaleY(float scale) {
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries drawn in one colour, or in a list of colours used in turn.
 */
public abstract class DataSet<T extends Entry> {

    protected List<T> mValues;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<Integer>();
    private boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors == null || colors.isEmpty() ? mColors : new ArrayList<Integer>(colors);
    }

    /**
     * The colour of the entry at index; the colours are used in turn.
     */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /**
     * This stand-in highlights no entries, so there is nothing to switch.
     */
    public void setHighlightEnabled(boolean enabled) {
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : mValues)
            min = Math.min(min, entry.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : mValues)
            max = Math.max(max, entry.getY());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T entry : mValues)
            min = Math.min(min, entry.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : mValues)
            max = Math.max(max, entry.getX());
        return max;
    }
}

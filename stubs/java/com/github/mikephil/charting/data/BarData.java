/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.data;

/**
 * Bar data sets, drawn side by side when grouped.
 */
public class BarData extends ChartData<BarDataSet> {

    /**
     * Width of a bar in x-axis units.
     */
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the i-th entries of all data sets side by side as group i, starting at fromX. A group
     * is (barWidth + barSpace) per data set plus groupSpace wide; each bar moves to the centre of
     * its slot. Example: two sets, bar width 0.4, group space 0.2, bar space 0, from 1: groups are
     * 1 unit wide and group 0's bars sit at 1.3 and 1.7.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount <= 1)
            return;
        int maxEntryCount = 0;
        for (BarDataSet set : mDataSets)
            maxEntryCount = Math.max(maxEntryCount, set.getEntryCount());
        float groupWidth = setCount * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxEntryCount; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < setCount; j++) {
                BarDataSet set = mDataSets.get(j);
                if (i < set.getEntryCount()) {
                    float center = start + j * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f;
                    set.getEntryForIndex(i).setX(center);
                }
            }
        }
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Shortens large values with a suffix: 1500 is "1.5k", 2300000 "2.3m", 4100000000 "4.1b";
 * smaller values keep up to one decimal.
 */
public class LargeValueFormatter implements IAxisValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("###0.#");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        double abs = Math.abs((double) value);
        int index = 0;
        while (abs >= 1000 && index < SUFFIX.length - 1) {
            abs /= 1000;
            index++;
        }
        return (value < 0 ? "-" : "") + mFormat.format(abs) + SUFFIX[index];
    }
}

package ui;

import android.content.Context;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the portfolio's allocation pie: a ring without labels or legend, since the screen lists
 * the entries below the chart itself.
 */
public class PieChart {

    /**
     * Inner hole as a percentage of the radius.
     */
    private static final float HOLE_RADIUS = 55f;

    private PieChart() {
    }

    public static void setChartSettings(Context context, com.github.mikephil.charting.charts.PieChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(HOLE_RADIUS);
        chart.setRotationEnabled(false);
        chart.setTouchEnabled(false);
    }

    /**
     * One slice per entry: labels, values and colors are read at the same index, so they must be
     * equally long. label names the data set.
     */
    public static void addChartValues(List<String> labels, List<Float> values, List<Integer> colors, String label,
                                      com.github.mikephil.charting.charts.PieChart chart) {
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new PieEntry(values.get(i), i < labels.size() ? labels.get(i) : ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, label);
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }
}

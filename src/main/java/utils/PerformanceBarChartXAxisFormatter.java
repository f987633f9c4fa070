/*
 * Turns x-axis positions of a bar chart into period labels such as "YTD" or "5Y". Each axis value
 * is truncated to an int slot and looked up in one of two fixed tables. The performance chart type
 * uses the eleven-slot table, and every other type uses the five-slot annual table. A slot outside
 * the chosen table gets an empty label.
 */
package utils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class PerformanceBarChartXAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase<?> chart;
    private int mChartType = Constants.UT_PERFORMANCE_TYPE_PERFORMANCE;
    /**
     * Each count is one more than the highest slot its table labels: 11 for performance, 5 for
     * annual.
     */
    public static final int XAXIS_COUNT_MULTIPLE_BAR_CHART_PERFORMANCE = 12;
    public static final int XAXIS_COUNT_MULTIPLE_BAR_CHART_ANNUAL = 6;

    public PerformanceBarChartXAxisFormatter(BarLineChartBase<?> chart, int chartType) {
        this.chart = chart;
        mChartType = chartType;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // The cast truncates toward zero, so 3.7 becomes slot 3 ("1W" for performance) and -0.5
        // becomes slot 0 (empty label).
        int slot = (int) value;

        // Any chart type other than performance, not only an annual one, falls through to the
        // annual table.
        if(mChartType == Constants.UT_PERFORMANCE_TYPE_PERFORMANCE)
        return determineYear(slot);
        else
            return determineYearForAnnual(slot);
    }



    private String determineYearForAnnual(int slot) {
        String s = "";

        switch (slot) {
            case 1:
                s = "1Y";
                break;
            case 2:
                s = "2Y";
                break;
            case 3:
                s = "3Y";
                break;
            case 4:
                // No 4-year label exists, so slot 4 maps to "5Y" and slot 5 to "10Y".
                s = "5Y";
                break;
            case 5:
                s = "10Y";
                break;
        }

        return s;
    }

    private String determineYear(int slot) {

        // Unmatched slots, such as 0 or 12 and above, return this empty string.
        String s = "";

        switch (slot) {
            case 1:
                s = "YTD";
                break;
            case 2:
                s = "1D";
                break;
            case 3:
                s = "1W";
                break;
            case 4:
                s = "1M";
                break;
            case 5:
                s = "3M";
                break;
            case 6:
                s = "6M";
                break;
            case 7:
                s = "1Y";
                break;
            case 8:
                s = "2Y";
                break;
            case 9:
                s = "3Y";
                break;
            case 10:
                s = "5Y";
                break;
            case 11:
                s = "10Y";
                break;
        }

        return s;
    }




}

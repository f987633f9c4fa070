/*
 * Lets horizontal drags that start on a TableFixHeaders, MSFChartView or BarChart go to that view
 * instead of turning the pager's page.
 */
package common.features.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.brivibex.chart.draw.MSFChartView;

import common.features.tableFixHeaders.TableFixHeaders;

public class HorizontalScrollCustomViewPager extends ViewPager {
    public HorizontalScrollCustomViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(final View v, final boolean ckecV, final int dx, final int x, final int y) {
        // Reporting true for these types, whatever dx is, tells ViewPager the child can scroll, so
        // the pager does not intercept the drag.
        if (v instanceof TableFixHeaders || v instanceof MSFChartView || v instanceof BarChart)
            return true;
        return super.canScroll(v, ckecV, dx, x, y);
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

/**
 * Draws bars from 0 to each value, centred on the entry's x and as wide as the data's bar width
 * (in x units), with the axes of BarLineChartBase.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.##");

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * This stand-in highlights no bars, so there is nothing to switch.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /**
     * The bars reach half a bar width beyond the first and last entry.
     */
    @Override
    protected float dataXMin() {
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float dataXMax() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawValues(Canvas canvas, float left, float top, float right, float bottom) {
        float halfWidth = mData.getBarWidth() / 2f;
        float zero = yToPixel(0f);
        int shown = 0;
        for (BarDataSet set : mData.getDataSets())
            shown += set.getEntryCount();
        boolean drawValues = shown < getMaxVisibleCount();
        mTextPaint.setTextSize(dp(9));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = xToPixel(entry.getX() - halfWidth);
                float barRight = xToPixel(entry.getX() + halfWidth);
                if (mDrawBarShadow) {
                    mShapePaint.setStyle(Paint.Style.FILL);
                    mShapePaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(barLeft, top, barRight, bottom, mShapePaint);
                }
                float valueY = yToPixel(entry.getY());
                mShapePaint.setStyle(Paint.Style.FILL);
                mShapePaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, Math.min(zero, valueY), barRight, Math.max(zero, valueY), mShapePaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    boolean positive = entry.getY() >= 0;
                    float gap = dp(3);
                    float textY;
                    if (mDrawValueAboveBar)
                        textY = positive ? valueY - gap : valueY + gap + mTextPaint.getTextSize();
                    else
                        textY = positive ? valueY + gap + mTextPaint.getTextSize() : valueY - gap;
                    mTextPaint.setColor(Color.DKGRAY);
                    canvas.drawText(mValueFormat.format(entry.getY()), (barLeft + barRight) / 2f, textY, mTextPaint);
                }
            }
        }
    }
}

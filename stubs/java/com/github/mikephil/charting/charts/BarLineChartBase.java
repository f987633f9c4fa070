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

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and a left and right y axis. It works out the ranges, draws the grid,
 * axis lines and labels, and leaves the plotting of the values to its subclass
 * ({@link #drawValues(Canvas, float, float, float, float)}), which maps values with
 * {@link #xToPixel(float)} and {@link #yToPixel(float)}.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<?>>> extends Chart<T> {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = false;
    private int mMaxVisibleCount = 100;

    protected float mXMin, mXMax, mYMin, mYMax;
    private float mPlotLeft, mPlotTop, mPlotRight, mPlotBottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * This stand-in's charts don't zoom, so there is nothing to switch.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * This stand-in's charts don't zoom, so there is nothing to switch.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Values are written on the chart only while fewer entries than this are shown.
     */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    protected int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /**
     * The x range of the data, before the axis limits set by the code are applied.
     */
    protected float dataXMin() {
        return mData.getXMin();
    }

    protected float dataXMax() {
        return mData.getXMax();
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        calculateRanges();
        float textSize = dp(mXAxis.getTextSize());
        mTextPaint.setTextSize(textSize);
        List<Float> yLabels = yLabelValues(mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight);
        float labelWidth = 0;
        for (float value : yLabels)
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(formatY(value)));
        mPlotLeft = left + (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART
                ? labelWidth + dp(6) : dp(4));
        mPlotRight = right - (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART
                ? labelWidth + dp(6) : dp(4));
        boolean xLabelsBelow = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelSpace = mXAxis.isEnabled() ? textSize + dp(6) : 0;
        mPlotTop = top + textSize / 2 + (xLabelsBelow ? 0 : xLabelSpace);
        mPlotBottom = bottom - (xLabelsBelow ? xLabelSpace : textSize / 2);
        if (mPlotRight <= mPlotLeft || mPlotBottom <= mPlotTop)
            return;

        if (mDrawGridBackground) {
            mShapePaint.setStyle(Paint.Style.FILL);
            mShapePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mPlotLeft, mPlotTop, mPlotRight, mPlotBottom, mShapePaint);
        }
        drawYAxis(canvas, yLabels);
        drawXAxis(canvas, xLabelsBelow);
        canvas.save();
        canvas.clipRect(mPlotLeft, mPlotTop, mPlotRight, mPlotBottom);
        drawValues(canvas, mPlotLeft, mPlotTop, mPlotRight, mPlotBottom);
        canvas.restore();
    }

    /**
     * Plots the values inside the given plot area.
     */
    protected abstract void drawValues(Canvas canvas, float left, float top, float right, float bottom);

    /**
     * Works out the x and y ranges: the axis limits the code set, else the data's, with the space
     * asked for above the highest value. The y range always takes in 0, as bars start there.
     */
    private void calculateRanges() {
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataXMin();
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataXMax();
        if (mXMax <= mXMin)
            mXMax = mXMin + 1;
        YAxis axis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        if (yMax == yMin)
            yMax = yMin + 1;
        float range = yMax - yMin;
        mYMax = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : yMax + range * axis.getSpaceTop() / 100f;
        mYMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : (yMin < 0 ? yMin - range * 0.1f : yMin);
    }

    protected float xToPixel(float x) {
        return mPlotLeft + (x - mXMin) / (mXMax - mXMin) * (mPlotRight - mPlotLeft);
    }

    protected float yToPixel(float y) {
        return mPlotBottom - (y - mYMin) / (mYMax - mYMin) * (mPlotBottom - mPlotTop);
    }

    /**
     * About labelCount values at a round step (1, 2, 2.5 or 5 times a power of ten), or exactly
     * labelCount evenly spaced values when forced.
     */
    private List<Float> yLabelValues(YAxis axis) {
        List<Float> values = new ArrayList<Float>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (mYMax - mYMin) / (count - 1);
            for (int i = 0; i < count; i++)
                values.add(mYMin + i * step);
            return values;
        }
        double rawStep = (mYMax - mYMin) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 2.5, 5, 10}) {
            step = m * magnitude;
            if (step >= rawStep)
                break;
        }
        if (axis.getGranularity() > 0 && step < axis.getGranularity())
            step = axis.getGranularity();
        double first = Math.ceil(mYMin / step) * step;
        for (double v = first; v <= mYMax + step * 1e-6; v += step)
            values.add((float) v);
        return values;
    }

    private String formatY(float value) {
        YAxis axis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    private void drawYAxis(Canvas canvas, List<Float> labels) {
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        for (float value : labels) {
            float y = yToPixel(value);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mShapePaint.setStyle(Paint.Style.STROKE);
                mShapePaint.setColor(Color.LTGRAY);
                mShapePaint.setStrokeWidth(Math.max(1f, dp(mAxisLeft.getGridLineWidth())));
                canvas.drawLine(mPlotLeft, y, mPlotRight, y, mShapePaint);
            }
            float baseline = y + mTextPaint.getTextSize() / 3;
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setColor(mAxisLeft.getTextColor());
                boolean outside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(formatY(value), outside ? mPlotLeft - dp(4) : mPlotLeft + dp(4), baseline, mTextPaint);
            }
            if (mAxisRight.isEnabled()) {
                mTextPaint.setColor(mAxisRight.getTextColor());
                boolean outside = mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(formatY(value), outside ? mPlotRight + dp(4) : mPlotRight - dp(4), baseline, mTextPaint);
            }
        }
        mShapePaint.setStyle(Paint.Style.STROKE);
        mShapePaint.setColor(Color.GRAY);
        mShapePaint.setStrokeWidth(Math.max(1f, dp(1)));
        if (mAxisLeft.isEnabled())
            canvas.drawLine(mPlotLeft, mPlotTop, mPlotLeft, mPlotBottom, mShapePaint);
        if (mAxisRight.isEnabled())
            canvas.drawLine(mPlotRight, mPlotTop, mPlotRight, mPlotBottom, mShapePaint);
    }

    /**
     * One label per granularity step (1 when not set) from the first step in range; centred
     * labels sit half a step to the right of their value, under a group of bars.
     */
    private void drawXAxis(Canvas canvas, boolean below) {
        if (!mXAxis.isEnabled())
            return;
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        int slots = (int) Math.floor((mXMax - mXMin) / step) + 1;
        // Skip labels so that no more than labelCount are shown.
        int every = Math.max(1, (int) Math.ceil(slots / (double) Math.max(mXAxis.getLabelCount(), 2)));
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = below ? mPlotBottom + dp(4) + mTextPaint.getTextSize() : mPlotTop - dp(4);
        mShapePaint.setStyle(Paint.Style.STROKE);
        mShapePaint.setStrokeWidth(Math.max(1f, dp(mXAxis.getGridLineWidth())));
        float first = (float) (Math.ceil(mXMin / step) * step);
        for (int i = 0; first + i * step <= mXMax; i += every) {
            float value = first + i * step;
            float x = xToPixel(value + offset);
            if (x < mPlotLeft - 1 || x > mPlotRight + 1)
                continue;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mShapePaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, mPlotTop, x, mPlotBottom, mShapePaint);
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
            if (label != null && label.length() > 0)
                canvas.drawText(label, x, baseline, mTextPaint);
        }
        mShapePaint.setColor(Color.GRAY);
        float axisY = below ? mPlotBottom : mPlotTop;
        canvas.drawLine(mPlotLeft, axisY, mPlotRight, axisY, mShapePaint);
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: written
 * for this project from the calls its code makes; only those members.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

/**
 * Draws the entries of a pie data set as slices clockwise from the top, each in its colour, with
 * an optional see-through hole in the middle (a ring), and the values and labels on the slices
 * when asked to.
 */
public class PieChart extends Chart<PieData> {

    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private boolean mRotationEnabled = true;
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.#");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /**
     * @param percent radius of the hole in percent of the pie's radius
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * This stand-in's pie doesn't turn by touch; the setting is kept only.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (PieEntry entry : set.getValues())
            total += Math.abs(entry.getValue());
        if (total <= 0)
            return;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(2);
        if (radius <= 0)
            return;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        // With a hole each slice is drawn as a thick arc, so the hole stays see-through.
        float ringRadius = (radius + holeRadius) / 2f;
        RectF oval = mDrawHole ? new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius)
                : new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        mShapePaint.setStyle(mDrawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        mShapePaint.setStrokeWidth(radius - holeRadius);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mShapePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, !mDrawHole, mShapePaint);
            angle += sweep;
        }
        drawSliceTexts(canvas, set, total, cx, cy, (radius + holeRadius) / 2f);
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy, float textRadius) {
        if (!set.isDrawValuesEnabled() && !mDrawEntryLabels)
            return;
        mTextPaint.setTextSize(dp(11));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(middle) * textRadius;
            float y = cy + (float) Math.sin(middle) * textRadius;
            String text = "";
            if (set.isDrawValuesEnabled())
                text = mValueFormat.format(entry.getValue());
            if (mDrawEntryLabels && entry.getLabel() != null)
                text = text.length() > 0 ? entry.getLabel() + " " + text : entry.getLabel();
            if (text.length() > 0)
                canvas.drawText(text, x, y, mTextPaint);
            angle += sweep;
        }
    }
}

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
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * A view that draws the data it is given. Subclasses draw the data itself; this class keeps the
 * data, description, legend and zoom limits, draws the legend and a "no data" text.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {

    protected T mData;
    protected final float mDensity;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mTouchEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Height a chart takes when its layout doesn't give it one (e.g. inside a scroll view).
     */
    private static final float DEFAULT_HEIGHT_DP = 220f;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = Math.round(dp(DEFAULT_HEIGHT_DP));
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? defaultSize
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            mTextPaint.setColor(Color.GRAY);
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float legendHeight = legendHeight();
        drawData(canvas, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - legendHeight);
        if (legendHeight > 0)
            drawLegend(canvas, getHeight() - getPaddingBottom() - legendHeight);
    }

    /**
     * Draws the data into the given area.
     */
    protected abstract void drawData(Canvas canvas, float left, float top, float right, float bottom);

    /**
     * Height the legend takes below the data; 0 when it is off or no data set has a label.
     */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || labelledSetCount() == 0)
            return 0;
        return dp(mLegend.getTextSize()) * 2;
    }

    private int labelledSetCount() {
        int count = 0;
        for (DataSet<?> set : dataSets())
            if (set.getLabel() != null && set.getLabel().length() > 0)
                count++;
        return count;
    }

    @SuppressWarnings("unchecked")
    private List<DataSet<?>> dataSets() {
        return (List<DataSet<?>>) (List<?>) mData.getDataSets();
    }

    /**
     * One colour box and label per data set with a label, left to right.
     */
    private void drawLegend(Canvas canvas, float top) {
        float textSize = dp(mLegend.getTextSize());
        float box = textSize * 0.8f;
        float x = getPaddingLeft() + dp(4);
        float baseline = top + textSize * 1.4f;
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        mShapePaint.setStyle(Paint.Style.FILL);
        for (DataSet<?> set : dataSets()) {
            if (set.getLabel() == null || set.getLabel().length() == 0)
                continue;
            mShapePaint.setColor(set.getColor(0));
            canvas.drawRect(x, baseline - box, x + box, baseline, mShapePaint);
            x += box + dp(4);
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(10);
        }
    }
}

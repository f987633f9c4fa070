/*
 * Lays out the charts as stacked bands, draws each into its band, then draws the touch layers on
 * top, and turns touches into taps, pans, pinch zooms and drawn lines. calculateHeights fills
 * mChartTops and mChartHeights from the sizes of the shared chart list, and drawCharts reads them
 * by index, so any change to that list needs a repaint before the next draw. Each draw rebuilds
 * removeList and mRemoveKeys, and tap handling matches a tap against what the last draw put there.
 * Pans and zooms write the new gap and scroll offset into every renderer and copy the main chart's
 * values into the static fields. The mode flags (crosshairs, magnifier, trend, Fibonacci, delete)
 * decide which of these a drag does.
 */
package com.brivibex.chart.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.brivibex.chart.AbstractChart;
import com.brivibex.chart.dataset.XYChartDataCallBack;
import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.dataset.XYSeries;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.tools.CalculatePoints;
import com.brivibex.chart.trendline.TrendPoint;
import com.brivibex.chart.trendline.TrendSeries;
import com.brivibex.chart.util.MSFChartLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view that shows the charts DrawChart builds: the main chart on top and the volume and
 * indicator charts below it, each with its own settings (index i of the chart list goes with index
 * i of the renderer list). The lists are DrawChart's own, which adds the indicator charts to them
 * once the view is made. It pans and pinch-zooms the charts together, shows the crosshairs and
 * the magnifier, takes trend and Fibonacci lines by drag, and reports taps, long presses and
 * removed indicators to the listeners.
 * <p>
 * The main chart gets mainChartHeightinPercentage of the given height and every further chart
 * otherChartsHeightinPercentage of it; when they need more than the given height, the view grows
 * and tells the onHeightChangeListener.
 */
public class MSFChartView extends View {

    /**
     * The close marks drawn on the indicator charts, in the order of the indicator charts. Rebuilt
     * on every draw; DrawChart resets it when it starts.
     */
    public static List<RectF> removeList = new ArrayList<RectF>();
    /**
     * The interval between points, scroll offset and panned pixels of the main chart after the
     * last pan or zoom, so that a chart drawn again (e.g. with another indicator) keeps them.
     */
    public static float intervalBtwPoints = 0;
    public static double virtualVal = 0;
    public static double panPixels = 0;

    /**
     * Both lists are stored as given, not copied, so charts the caller adds later are laid out and
     * drawn once calculateHeights runs again.
     */
    private ArrayList<AbstractChart> mCharts;
    private ArrayList<ChartSettings> mRenderers;
    /**
     * The height given at construction; the percentages are taken of it, while mTotalHeight can
     * grow past it.
     */
    private float mHeight;
    private float mWidth;
    /**
     * Starts at 0, so the first layout with any chart always differs from it and is reported to
     * the height listener.
     */
    private int mTotalHeight;
    /**
     * Screen density, used to turn the dp constants below (5, 8, 10, 16) into pixels.
     */
    private float scale;
    private MSFChartListener.onHeightChangeListener mHeightChangeListener;

    private MSFChartListener.onLongClickListener longClickListener;
    private MSFChartListener.onDoubleTapListener doubleTapListener;
    private MSFChartListener.onSingleTapListener singleTapListener;
    private MSFChartListener.onRemoveIndicatorListener removeIndicatorListener;
    private MSFChartListener.onPanningListener panningListener;
    private MSFChartListener.onTrendLineListener trendLineListener;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    /**
     * Indicator keys of the close marks in removeList, same order.
     */
    private List<String> mRemoveKeys = new ArrayList<String>();
    /**
     * Top of each chart in the view, same order as the charts.
     */
    private List<Integer> mChartTops = new ArrayList<Integer>();
    private List<Integer> mChartHeights = new ArrayList<Integer>();
    /**
     * The values last added to the main chart's y range for each inline indicator key.
     */
    private Map<String, double[]> mInlineValues = new HashMap<String, double[]>();

    private boolean isCrossHairs = false;
    private boolean isMagnify = false;
    private boolean isTrendLine = false;
    private boolean isDeleteTrendLine = false;
    private boolean isFibonacciLine = false;
    private boolean isDeleteFibonacciLine = false;

    private boolean isTouching = false;
    private boolean isPanning = false;
    private boolean isScaling = false;
    /**
     * -1 means there is no touch point; the crosshairs and the magnifier are drawn only when
     * touchX >= 0.
     */
    private float touchX = -1, touchY = -1;
    private float lineStartX, lineStartY;
    private boolean isDrawingLine = false;

    private Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A snapshot without touch layers, taken on ACTION_DOWN while the magnifier is on and dropped
     * on ACTION_UP or ACTION_CANCEL; the magnifier crops from it.
     */
    private Bitmap mChartBitmap;

    public MSFChartView(Context context, ArrayList<AbstractChart> charts, ArrayList<ChartSettings> renderers,
                        float height, float width, MSFChartListener.onHeightChangeListener heightChangeListener) {
        super(context);
        this.mCharts = charts;
        this.mRenderers = renderers;
        this.mHeight = height;
        this.mWidth = width;
        // Set before calculateHeights below, so the listener already hears the first height during
        // construction.
        this.mHeightChangeListener = heightChangeListener;
        this.scale = context.getResources().getDisplayMetrics().density;
        // Without renderers the crosshairs stay off, and every later method that reads renderer 0
        // first checks the list or returns early.
        if (!mRenderers.isEmpty())
            this.isCrossHairs = mRenderers.get(0).isShowCrossHairs();
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mGestureDetector.setIsLongpressEnabled(true);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mLinePaint.setStrokeWidth(2 * scale);
        mLinePaint.setStyle(Paint.Style.STROKE);
        calculateHeights();
    }

    /**
     * Works out the height of each chart and the height of the whole view.
     */
    private void calculateHeights() {
        mChartTops.clear();
        mChartHeights.clear();
        int count = mCharts.size();
        if (count == 0) {
            mTotalHeight = Math.round(mHeight);
            return;
        }
        ChartSettings main = mRenderers.get(0);
        // Every chart below the main one gets the same height, taken from the main renderer's
        // percentage.
        int otherHeight = Math.round(mHeight * main.getOtherChartsHeightinPercentage() / 100f);
        int mainHeight;
        if (count == 1) {
            mainHeight = Math.round(mHeight);
        } else {
            // Example: mHeight 1000, main 60%, others 20%, three charts: otherHeight 200,
            // mainHeight 600, rest 1000 - 400 = 600, so tops are 0, 600, 800 and the total is
            // 1000. With two charts, rest is 800 and the main chart takes all 800.
            mainHeight = Math.round(mHeight * main.getMainChartHeightinPercentage() / 100f);
            // The main chart takes what is left when everything fits.
            int rest = Math.round(mHeight) - (count - 1) * otherHeight;
            // The main chart only grows here, never shrinks below its percentage. With four charts
            // in the example, rest is 400, so main stays 600, the total becomes 1200 and the view
            // grows past mHeight.
            if (rest > mainHeight)
                mainHeight = rest;
        }
        int top = 0;
        for (int i = 0; i < count; i++) {
            int h = (i == 0) ? mainHeight : otherHeight;
            mChartTops.add(top);
            mChartHeights.add(h);
            top += h;
        }
        // Reported only on a change, so repeated measuring does not call the listener again for
        // the same height.
        if (mTotalHeight != top) {
            mTotalHeight = top;
            if (mHeightChangeListener != null)
                mHeightChangeListener.onHeightChange(mTotalHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recomputed here because the caller may have added indicator charts to the shared list
        // since the last layout.
        calculateHeights();
        int width = Math.round(mWidth);
        // A width of 0 or less falls back to the size the parent offers; the height always comes
        // from the layout, not from the spec.
        if (width <= 0)
            width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mTotalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCharts(canvas, true);
    }

    private void drawCharts(Canvas canvas, boolean withTouchLayers) {
        // getWidth() is 0 before the view is laid out, for example when a bitmap is made first, so
        // the given width is used then.
        float width = getWidth() > 0 ? getWidth() : mWidth;
        // Cleared before the loop so that drawIndicatorLabel adds close marks in chart order,
        // which tap handling relies on to match a mark to its key.
        removeList.clear();
        mRemoveKeys.clear();
        for (int i = 0; i < mCharts.size() && i < mRenderers.size(); i++) {
            AbstractChart chart = mCharts.get(i);
            ChartSettings renderer = mRenderers.get(i);
            if (chart == null || renderer == null)
                continue;
            int top = mChartTops.get(i);
            int height = mChartHeights.get(i);
            try {
                // Streaming charts use their own draw call; either way each chart gets the band
                // from the last calculateHeights.
                if (renderer.getChartType() == ChartConstants.ChartType.StreamingChart)
                    chart.drawStreaming(canvas, 0, top, width, height);
                else
                    chart.draw(canvas, 0, top, width, height);
            } catch (RuntimeException e) {
                // A chart without enough data to draw leaves its area empty.
                MSFChartLogger.logError("Chart " + i + " not drawn: " + e);
            }
            // Only indicator charts of the OUTLINE type (index above 0) get a label and a close
            // mark.
            if (i > 0 && renderer.getIndicatorType() == ChartConstants.ChartIndicatorType.OUTLINE)
                drawIndicatorLabel(canvas, renderer, top);
        }
        // Bitmap snapshots stop here, so the magnifier never magnifies crosshairs or an earlier
        // magnifier.
        if (!withTouchLayers || mCharts.isEmpty())
            return;
        AbstractChart mainChart = mCharts.get(0);
        if (isCrossHairs && touchX >= 0) {
            try {
                // Drawn through the main chart over the full view height, so the crosshairs cross
                // every chart band.
                mainChart.drawCrossHairs(canvas, touchX, touchY, width, mTotalHeight);
            } catch (RuntimeException e) {
                MSFChartLogger.logError("Crosshairs not drawn: " + e);
            }
        }
        // The line being dragged is shown in blue for Fibonacci and in black for a trend line,
        // until the finger lifts.
        if (isDrawingLine) {
            mLinePaint.setColor(isFibonacciLine ? Color.BLUE : Color.BLACK);
            canvas.drawLine(lineStartX, lineStartY, touchX, touchY, mLinePaint);
        }
        // The magnifier is drawn only while a finger is down and a snapshot exists.
        if (isMagnify && isTouching && touchX >= 0) {
            Bitmap magnified = getMagnifiedBitmap(width);
            if (magnified != null) {
                try {
                    mainChart.drawMagnifier(canvas, magnified, touchX, touchY, width, mTotalHeight);
                } catch (RuntimeException e) {
                    MSFChartLogger.logError("Magnifier not drawn: " + e);
                }
            }
        }
    }

    /**
     * Draws the label of an indicator chart, e.g. "MACD(9,12,26)", and its close mark.
     */
    private void drawIndicatorLabel(Canvas canvas, ChartSettings renderer, int top) {
        String label = renderer.getIndicatorLabel();
        if (label == null || label.length() == 0)
            return;
        // The title size is scaled by density, as are the offsets below.
        mLabelPaint.setTextSize(renderer.getChartTitleTextSize() * scale);
        mLabelPaint.setColor(renderer.getChartTitleColor());
        mLabelPaint.setStyle(Paint.Style.FILL);
        if (renderer.getTypeface() != null)
            mLabelPaint.setTypeface(renderer.getTypeface());
        Rect bounds = new Rect();
        mLabelPaint.getTextBounds(label, 0, label.length(), bounds);
        float x = renderer.getLeftMargin() + 5 * scale;
        // y is the text baseline, one text height plus 4 dp below the band top, so the label sits
        // inside its own band.
        float y = top + bounds.height() + 4 * scale;
        canvas.drawText(label, x, y, mLabelPaint);
        // Close marks appear only when the main renderer enables them and the indicator has a key
        // to report.
        if (!mRenderers.get(0).isShowCloseBtnForIndicators() || renderer.getIndicatorKeyValue().isEmpty())
            return;
        // The mark is a square as tall as the label text, 8 dp right of it, with its bottom on the
        // baseline.
        float size = bounds.height();
        float left = x + bounds.width() + 8 * scale;
        RectF mark = new RectF(left, y - size, left + size, y);
        mLabelPaint.setStrokeWidth(1.5f * scale);
        // The two diagonals of the square make the X.
        canvas.drawLine(mark.left, mark.top, mark.right, mark.bottom, mLabelPaint);
        canvas.drawLine(mark.left, mark.bottom, mark.right, mark.top, mLabelPaint);
        // The touch area is larger than the mark itself.
        RectF touchArea = new RectF(mark);
        // A negative inset grows the rectangle by 8 dp on every side.
        touchArea.inset(-8 * scale, -8 * scale);
        // Added together so index i of removeList and of mRemoveKeys stay paired; only the first
        // key of the indicator is reported.
        removeList.add(touchArea);
        mRemoveKeys.add(renderer.getIndicatorKeyValue().get(0));
    }

    /**
     * A copy, twice as large, of the chart around the touch point, for the magnifier.
     */
    private Bitmap getMagnifiedBitmap(float width) {
        if (mChartBitmap == null)
            return null;
        // Example: radius 100 gives half 50, so a 100 x 100 square centred on the touch is cut and
        // then scaled 2x to 200 x 200. A touch at x 20 gives 20 - 50 = -30, which is clamped to 0,
        // so the square stays inside the snapshot.
        int radius = mRenderers.get(0).getMagnifyRadius();
        // A radius of 0 or 1 still gives a crop at least 2 pixels wide.
        int half = Math.max(1, radius / 2);
        int left = Math.max(0, Math.min(mChartBitmap.getWidth() - 2 * half, Math.round(touchX) - half));
        int top = Math.max(0, Math.min(mChartBitmap.getHeight() - 2 * half, Math.round(touchY) - half));
        // In a snapshot smaller than the square, the crop shrinks to the snapshot's shorter side.
        int size = Math.min(2 * half, Math.min(mChartBitmap.getWidth(), mChartBitmap.getHeight()));
        if (size <= 0)
            return null;
        Matrix matrix = new Matrix();
        matrix.postScale(2f, 2f);
        return Bitmap.createBitmap(mChartBitmap, left, top, size, size, matrix, true);
    }

    /**
     * Draws the charts without crosshairs or magnifier into a bitmap.
     */
    public Bitmap toBitmapFromView() {
        // Width and height are kept at least 1, since Bitmap.createBitmap rejects a zero size.
        int width = getWidth() > 0 ? getWidth() : Math.max(1, Math.round(mWidth));
        int height = Math.max(1, mTotalHeight);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawn without touch layers.
        drawCharts(canvas, false);
        return bitmap;
    }

    public View chartView() {
        return this;
    }

    public ArrayList<ChartSettings> getRenderer() {
        return mRenderers;
    }

    /**
     * Shows the charts again with new settings, scrolled to virtualValue.
     */
    public void reDraw(double virtualValue, ArrayList<ChartSettings> renderers) {
        // Every new renderer gets the given scroll offset and replaces the renderer at its index,
        // or is appended past the end of the list.
        for (int i = 0; i < renderers.size(); i++) {
            ChartSettings renderer = renderers.get(i);
            renderer.setVirtualValues(virtualValue);
            if (i < mRenderers.size())
                mRenderers.set(i, renderer);
            else
                mRenderers.add(renderer);
            // Only charts that take a renderer through XYChartDataCallBack get the new one; any
            // other chart keeps its own.
            if (i < mCharts.size() && mCharts.get(i) instanceof XYChartDataCallBack)
                ((XYChartDataCallBack) mCharts.get(i)).setRenderer(renderer);
        }
        repaint();
    }

    public void repaint() {
        // Heights first, then requestLayout so onMeasure applies the new total height, then
        // invalidate to draw.
        calculateHeights();
        requestLayout();
        invalidate();
    }

    /**
     * Adds an indicator line drawn on the main chart, one value per date, titled by its key (the
     * output key and the indicator inputs, e.g. "SMALine:20").
     */
    public void addInlineindicator(ArrayList<Date> dates, double[] values, String key, double maximum) {
        // Works only when the main chart exposes its dataset through XYChartDataCallBack;
        // otherwise the call does nothing.
        if (mCharts.isEmpty() || !(mCharts.get(0) instanceof XYChartDataCallBack) || values == null)
            return;
        XYMultipleSeriesDataset dataset = ((XYChartDataCallBack) mCharts.get(0)).getDataset();
        // Walks backwards so removing a series does not shift the ones not yet checked; any
        // earlier series with the same key is dropped, so adding a key again replaces it.
        for (int i = dataset.getSeriesCount() - 1; i >= 0; i--) {
            if (key.equals(dataset.getSeriesAt(i).getTitle()))
                dataset.getSeries().remove(i);
        }
        XYSeries series = new XYSeries(key);
        // Dates and values are paired by index up to the shorter of the two; x is the date in
        // epoch milliseconds.
        for (int j = 0; j < dates.size() && j < values.length; j++)
            series.add(dates.get(j).getTime(), values[j]);
        dataset.addSeries(series);
        // The main chart's y range takes the indicator in too.
        ChartSettings main = mRenderers.get(0);
        List<double[]> yValues = new ArrayList<double[]>();
        if (main.getYAxisValue() != null)
            yValues.addAll(main.getYAxisValue());
        // put returns the array last stored for this key, and remove drops that same array from
        // the y values, so the old values no longer stretch the y range. On a first add put
        // returns null.
        yValues.remove(mInlineValues.put(key, values));
        yValues.add(values);
        // A new list is set on the main renderer so its y range takes in this indicator's values.
        main.setYAxisValue(yValues);
        invalidate();
    }

    public void setCrossHairs(boolean isCrossHairs) {
        this.isCrossHairs = isCrossHairs;
        // Every renderer gets the flag, not only the main one.
        for (ChartSettings renderer : mRenderers)
            renderer.setShowCrossHairs(isCrossHairs);
        if (isCrossHairs && touchX < 0 && !mRenderers.isEmpty()) {
            // Shown first at the newest visible point.
            ChartSettings main = mRenderers.get(0);
            // With no touch yet, the crosshairs start at the plot's right edge (the view width
            // minus the right margin) and at the top margin.
            touchX = (getWidth() > 0 ? getWidth() : mWidth) - main.getRightMargin();
            touchY = main.getTopMargin();
        } else if (!isCrossHairs) {
            // Turning them off forgets the touch point, so they start fresh next time.
            touchX = touchY = -1;
        }
        invalidate();
    }

    public void setMagnify(boolean isMagnify) {
        this.isMagnify = isMagnify;
        invalidate();
    }

    public void setMagnifyMovable(boolean isMagnifyMovable) {
        for (ChartSettings renderer : mRenderers)
            renderer.setMagnifyMovable(isMagnifyMovable);
        invalidate();
    }

    public void setTrendLine(boolean isTrendLine) {
        this.isTrendLine = isTrendLine;
        // Only the view's Fibonacci flag is cleared here; the main renderer's Fibonacci flag is
        // left as it is.
        if (isTrendLine)
            isFibonacciLine = false;
        if (!mRenderers.isEmpty())
            mRenderers.get(0).setTrendline(isTrendLine);
        invalidate();
    }

    public boolean getTrendLine() {
        return isTrendLine;
    }

    public boolean getDeleteTrendLine() {
        return isDeleteTrendLine;
    }

    /**
     * In delete mode a tap on the end or middle of a trend line removes it.
     */
    public void deleteTrendLine(boolean deleteTrendLine) {
        this.isDeleteTrendLine = deleteTrendLine;
        if (!mRenderers.isEmpty()) {
            // The renderer's trend flag stays on in delete mode even while drawing is off.
            mRenderers.get(0).setTrendline(deleteTrendLine || isTrendLine);
            mRenderers.get(0).setDeleteTrendline(deleteTrendLine);
        }
        invalidate();
    }

    public void setFibonacciLine(boolean isFibonacciLine) {
        this.isFibonacciLine = isFibonacciLine;
        if (isFibonacciLine)
            isTrendLine = false;
        if (!mRenderers.isEmpty())
            mRenderers.get(0).setFiboLine(isFibonacciLine);
        invalidate();
    }

    public boolean getFibonacciLine() {
        return isFibonacciLine;
    }

    public boolean getDeleteFibonacciLine() {
        return isDeleteFibonacciLine;
    }

    public void deleteFibonacciLine(boolean deleteFiboLine) {
        this.isDeleteFibonacciLine = deleteFiboLine;
        if (!mRenderers.isEmpty()) {
            // As with trend lines, the renderer's Fibonacci flag stays on while deleting.
            mRenderers.get(0).setFiboLine(deleteFiboLine || isFibonacciLine);
            mRenderers.get(0).setDeleteFiboLine(deleteFiboLine);
        }
        invalidate();
    }

    /**
     * Streamed points are drawn like any others, so the view has nothing to switch.
     */
    public void setStreamingEnable(boolean enable) {
    }

    /**
     * @return true when the newest point is in view
     */
    public boolean isScrollReachedRightSideEnd() {
        if (mRenderers.isEmpty())
            return true;
        ChartSettings main = mRenderers.get(0);
        // Example: maxX 1000, width 300, offset 699 gives 999 >= 999, so true; the -1 allows one
        // pixel of rounding.
        return main.getVirtualValues() + main.getWidth() >= main.getMaxX() - 1;
    }

    public void setOnLongPressListener(MSFChartListener.onLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnDoubleTapListener(MSFChartListener.onDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    public void setOnSingleTapListener(MSFChartListener.onSingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public void setOnRemoveIndicatorListener(MSFChartListener.onRemoveIndicatorListener removeIndicatorListener) {
        this.removeIndicatorListener = removeIndicatorListener;
    }

    /**
     * The view never moves by itself, and DrawChart tells the listener the scroll offset each time
     * it lays the charts out, so the view has nothing to report.
     */
    public void setOnNotifyListener(MSFChartListener.onNotifyListener notifyListener) {
    }

    public void setOnPanningListener(MSFChartListener.onPanningListener panningListener) {
        this.panningListener = panningListener;
    }

    public void setOnTrendLineListener(MSFChartListener.onTrendLineListener trendLineListener) {
        this.trendLineListener = trendLineListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without renderers the view does not take the touch, so it can go to other views.
        if (mRenderers.isEmpty())
            return false;
        ChartSettings main = mRenderers.get(0);
        // The scale detector sees the event first, so isScaling is already set when the gesture
        // detector is skipped below.
        if (main.isPinchZoom())
            mScaleDetector.onTouchEvent(event);
        // Drag-to-draw applies only in trend or Fibonacci mode, and not in the matching delete
        // mode.
        boolean lineMode = (isTrendLine && !isDeleteTrendLine) || (isFibonacciLine && !isDeleteFibonacciLine);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                // The snapshot is taken once per touch, so the magnifier shows the charts as they
                // were when the finger went down.
                if (isMagnify)
                    mChartBitmap = toBitmapFromView();
                if (lineMode) {
                    lineStartX = event.getX();
                    lineStartY = event.getY();
                    touchX = lineStartX;
                    touchY = lineStartY;
                    isDrawingLine = true;
                    // Stops a scrolling parent from taking over the drag while a line is drawn.
                    disallowParentIntercept(true);
                } else if (isCrossHairs || isMagnify) {
                    touchX = event.getX();
                    touchY = event.getY();
                    disallowParentIntercept(true);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawingLine || isCrossHairs || isMagnify) {
                    touchX = event.getX();
                    touchY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns a line being drawn into a zoom.
                isDrawingLine = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (isDrawingLine) {
                    isDrawingLine = false;
                    // A cancelled gesture drops the line; only a real lift adds it.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP)
                        addLine(lineStartX, lineStartY, event.getX(), event.getY());
                }
                if (isPanning) {
                    isPanning = false;
                    if (panningListener != null)
                        panningListener.isCurrentlyPanning(false);
                }
                // The snapshot is dropped and the parent may intercept touches again.
                mChartBitmap = null;
                disallowParentIntercept(false);
                invalidate();
                break;
            default:
                break;
        }
        // During a pinch the gesture detector gets no events, so the fingers do not also pan or
        // tap.
        if (!isScaling)
            mGestureDetector.onTouchEvent(event);
        // Always true, so the view keeps getting the rest of each gesture.
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * Adds a trend or Fibonacci line drawn from (x1, y1) to (x2, y2), if it is longer than a tap.
     */
    private void addLine(float x1, float y1, float x2, float y2) {
        // A drag under 10 dp counts as a tap and adds no line.
        if (Math.hypot(x2 - x1, y2 - y1) < 10 * scale)
            return;
        ChartSettings main = mRenderers.get(0);
        // The start is the left end.
        TrendSeries series = x1 <= x2 ? new TrendSeries(x1, y1, x2, y2) : new TrendSeries(x2, y2, x1, y1);
        if (isFibonacciLine) {
            main.addFiboLineSeries(series);
        } else {
            main.addTrendSeries(series);
            // Only trend lines are counted for the listener; Fibonacci lines are not reported.
            if (trendLineListener != null)
                trendLineListener.onTrendLineChanged(main.getTrendSeries().size());
        }
    }

    /**
     * Removes the trend (or Fibonacci) line whose end or middle is near (x, y).
     *
     * @return true if a line was removed
     */
    private boolean removeLineAt(List<TrendSeries> lines, float x, float y) {
        // A tap within 16 dp of a line's start, end or center hits it.
        float slop = 16 * scale;
        // Searches from the newest line, so where lines overlap the newest goes first; at most one
        // line is removed per tap.
        for (int i = lines.size() - 1; i >= 0; i--) {
            TrendSeries t = lines.get(i);
            if (isNear(t.getStart(), x, y, slop) || isNear(t.getEnd(), x, y, slop) || isNear(t.getCenter(), x, y, slop)) {
                lines.remove(i);
                return true;
            }
        }
        return false;
    }

    private boolean isNear(TrendPoint point, float x, float y, float slop) {
        return point != null && point.distanceTo(x, y) <= slop;
    }

    /**
     * Scrolls all charts by dx pixels (positive shows newer points).
     */
    private void panBy(float dx) {
        ChartSettings main = mRenderers.get(0);
        // The offset runs from 0 to the content width minus the visible width. Example: maxX 2000,
        // width 500 gives max 1500; offset 1490 and dx 30 end at 1500.
        double max = Math.max(0, main.getMaxX() - main.getWidth());
        double oldValue = main.getVirtualValues();
        double newValue = Math.max(0, Math.min(max, oldValue + dx));
        // At either end nothing changes, so no renderer is touched and nothing is redrawn.
        if (newValue == oldValue)
            return;
        ChartSettings.isPannedPixels = true;
        for (ChartSettings renderer : mRenderers) {
            renderer.setVirtualValues(newValue);
            // Panned pixels move opposite to the offset: in the example above 1490 - 1500 = -10 is
            // added.
            renderer.setPannedPixels(renderer.getPannedPixels() + (oldValue - newValue));
        }
        keepPosition(main);
        invalidate();
    }

    /**
     * Zooms all charts by factor around the screen x focusX.
     */
    private void zoomBy(float factor, float focusX) {
        ChartSettings main = mRenderers.get(0);
        // Fewer than two x labels leave no gap between points to zoom.
        int count = main.getxLabelValue() == null ? 0 : main.getxLabelValue().size();
        if (count < 2)
            return;
        float oldGap = main.getIntervalBtwPoints();
        // fitGap is the gap that fits every point in the width. Example: 51 points, width 520, end
        // space 10 gives (520 - 20) / 50 = 10.
        float fitGap = (main.getWidth() - 2 * main.getEndPointSpace()) / (count - 1);
        // The gap never goes below the smaller of the fitting gap and the base gap; a base gap of
        // 0 or less counts as the fitting gap.
        float minGap = Math.min(fitGap, main.getBaseIntervalBtwPoints() > 0 ? main.getBaseIntervalBtwPoints() : fitGap);
        float maxGap = Math.max(minGap, main.getMaxZoomRate());
        // The new gap is clamped between minGap and maxGap; with a gap already 0 or less nothing
        // is zoomed.
        float newGap = Math.max(minGap, Math.min(maxGap, oldGap * factor));
        if (newGap == oldGap || oldGap <= 0)
            return;
        // The point under the fingers stays under them.
        float inPlot = focusX - main.getLeftMargin();
        // The point index, fractional, under the fingers. Example: offset 100, inPlot 50, end
        // space 10, old gap 10 gives (100 + 50 - 10) / 10 = 14.
        double index = (main.getVirtualValues() + inPlot - main.getEndPointSpace()) / oldGap;
        // CalculatePoints lays the main chart's points out again at the new gap; maxX and the x
        // positions are read from the main renderer after it.
        new CalculatePoints().calculateXPoints(main, newGap);
        double max = Math.max(0, main.getMaxX() - main.getWidth());
        // Puts the same index back under the fingers. In the example a new gap of 20 gives 14 * 20
        // + 10 - 50 = 240, clamped to the new range.
        double newValue = Math.max(0, Math.min(max, index * newGap + main.getEndPointSpace() - inPlot));
        main.setVirtualValues(newValue);
        ChartSettings.isPannedPixels = true;
        // The other charts copy the main chart's gap, x positions, range, offset and panned pixels
        // so that all bands stay aligned.
        for (int i = 1; i < mRenderers.size(); i++) {
            ChartSettings renderer = mRenderers.get(i);
            renderer.setIntervalBtwPoints(newGap);
            renderer.setxAxisPositions(main.getxAxisPositions());
            renderer.setMaxX(main.getMaxX());
            renderer.setVirtualValues(newValue);
            renderer.setPannedPixels(main.getPannedPixels());
        }
        keepPosition(main);
        invalidate();
    }

    private void keepPosition(ChartSettings main) {
        // Stored so that a chart built again reads back the same gap, offset and panned pixels.
        intervalBtwPoints = main.getIntervalBtwPoints();
        virtualVal = main.getVirtualValues();
        panPixels = main.getPannedPixels();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here is what lets GestureDetector go on to report scrolls and taps
            // for the gesture.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            // The close marks come from the last draw, paired by index with their keys; a hit is
            // reported and nothing else is done.
            for (int i = 0; i < removeList.size() && i < mRemoveKeys.size(); i++) {
                if (removeList.get(i).contains(x, y)) {
                    if (removeIndicatorListener != null)
                        removeIndicatorListener.onRemoveIndicator(mRemoveKeys.get(i));
                    return true;
                }
            }
            ChartSettings main = mRenderers.get(0);
            // In delete mode the tap is used up even when it hits no line.
            if (isDeleteTrendLine) {
                if (removeLineAt(main.getTrendSeries(), x, y)) {
                    if (trendLineListener != null)
                        trendLineListener.onTrendLineChanged(main.getTrendSeries().size());
                    if (main.getTrendSeries().isEmpty())
                        deleteTrendLine(false);
                    invalidate();
                }
                return true;
            }
            if (isDeleteFibonacciLine) {
                if (removeLineAt(main.getFiboLineSeries(), x, y)) {
                    if (main.getFiboLineSeries().isEmpty())
                        deleteFibonacciLine(false);
                    invalidate();
                }
                return true;
            }
            if (singleTapListener != null)
                singleTapListener.onSingleTap();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTapListener != null)
                doubleTapListener.onDoubleTap();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (longClickListener != null)
                longClickListener.onLongClick(e.getX(), e.getY());
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Drawing a line, crosshairs, the magnifier and pinching each take the drag, so it
            // does not pan.
            if (isDrawingLine || isCrossHairs || isMagnify || isScaling)
                return false;
            ChartSettings main = mRenderers.get(0);
            // A mostly vertical drag is left to the parent, unless a pan has already started.
            if (!main.isPanningEnabled() || Math.abs(distanceX) < Math.abs(distanceY) && !isPanning)
                return false;
            if (!isPanning) {
                isPanning = true;
                disallowParentIntercept(true);
                if (panningListener != null)
                    panningListener.isCurrentlyPanning(true);
            }
            // distanceX is the last x minus the new x, so dragging left gives a positive value and
            // shows newer points.
            panBy(distanceX);
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // A pinch cancels any line being drawn, and the parent may not take the gesture while
            // it lasts.
            isScaling = true;
            isDrawingLine = false;
            disallowParentIntercept(true);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is for this step only, so the gap changes bit by bit as the pinch goes
            // on.
            zoomBy(detector.getScaleFactor(), detector.getFocusX());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Panning and taps work again from the next event on.
            isScaling = false;
        }
    }
}

/*
 * Draws price and indicator charts onto an Android Canvas and answers touch overlays such as the
 * crosshair and the magnifier. draw lays out the plot from the margins and finds the visible index
 * window from the x positions and the scroll value. It then fixes the y range, turns every series
 * into interleaved screen x,y pairs, and paints the grids, the subclass-supplied series, inline
 * and volume indicators, trend and Fibonacci lines, labels and price markers. calculateXY fills
 * the close-series points in xValue and yValue, the static volume list and the static indicator
 * table, and the crosshair, magnifier, trend and Fibonacci code read them later, so a draw must
 * come first. Layout results such as the start and end index, the y minimum and maximum and the
 * pixels per unit are written into the settings object, and the other methods read them back from
 * there. The two static tables are shared by every instance, so recomputing a volume chart clears
 * them for the other charts too.
 */
package com.brivibex.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;

import com.brivibex.chart.dataset.XYChartDataCallBack;
import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.dataset.XYSeries;
import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.draw.DrawChart;
import com.brivibex.chart.draw.MSFChartListener;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.trendline.TrendPoint;
import com.brivibex.chart.trendline.TrendSeries;
import com.brivibex.chart.util.MSFDateFormatter;
import com.brivibex.chart.util.MSFLog;
import com.brivibex.chart.util.MathHelper;
import com.brivibex.chart.xml.IndicatorData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Subclasses supply only drawSeries, which receives the screen points built by calculateXY;
 * layout, grids, overlays and labels are all done here. Instances keep state between calls: the
 * point lists are rebuilt on each draw, and formatPrice lowers the decimal caps as prices are
 * formatted.
 */
public abstract class XYChart extends AbstractChart implements XYChartDataCallBack {

    /**
     * Source series. calculateXY, drawStreaming and the OHLC header read it by position and by
     * series titles such as close, open, high, low and volume.
     */
    protected XYMultipleSeriesDataset mDataset;
    /**
     * Holds the chart configuration and also the layout results computed during a draw (start and
     * end index, y minimum and maximum, pixels per unit, plot edges). Later calls such as the
     * crosshair read those results back.
     */
    protected ChartSettings mRenderer;
    /**
     * Shared scratch rectangle holding the height of the letter a at whatever text size the paint
     * had when it was measured. Several methods measure into it again, and the value boxes extend
     * half its height above and below their centre line.
     */
    private Rect measeureHeightRect;
    /**
     * Screen density from the display metrics. convertFloatToDip multiplies by it, and several
     * text sizes are written directly as a number times this value.
     */
    private float scale;
    /**
     * Static and shared by all instances; the label builders only set its maximum fraction digits
     * to 5.
     */
    private static final NumberFormat FORMAT = NumberFormat.getNumberInstance();
    private MSFChartListener.onNotifyListener notifyListener;
    /**
     * Space in dp kept below the x labels, also used to place the crosshair date box; it is
     * converted to pixels where it is used.
     */
    private int extraSpaceInBottoom = 10;
    /**
     * Padding in dp around the text inside the crosshair and value boxes.
     */
    private int surroundSpace = 5;
    /**
     * Screen x of every visible point of the series titled close, in index order. calculateXY
     * rebuilds it and the crosshair uses it to snap a touch x to a data index; it is empty when no
     * series has that title.
     */
    private List<Float> xValue = new ArrayList<Float>();
    /**
     * Screen y of the same close points, kept parallel to xValue so one index serves both lists.
     */
    private List<Float> yValue = new ArrayList<Float>();
    /**
     * Static list of the screen y of the visible volume points. calculateXY clears it only when
     * the first series is volume, so a price chart's crosshair can read values left by the volume
     * chart's last draw.
     */
    private static List<Float> yValueVolume = new ArrayList<Float>();
    /**
     * Static table from series title to a list of screen y values. It is filled for outline
     * indicator charts and read by the crosshair to draw indicator lines and value boxes, and it
     * is cleared when a volume chart is recomputed.
     */
    private static Hashtable<String, List<Float>> stringListHashTable = new Hashtable<String, List<Float>>();
    /**
     * Line colors taken by position: the m-th inline indicator starts with entry m while m is
     * inside the table, and failed color lookups fall back to the last entry.
     */
    private int[] INLINE_IND_COLORS = {-6592949, -8269056, -6207251, -10052353, -16725143, -35528, -16727365, -6710887,
            -46851, -19456, -16730816, -16735489};
    /**
     * Optional source of open, high and low values by data index. When it is set, getStartEndIndex
     * also asks it whether streaming is required.
     */
    IGetIndexValues indexValues;
    /**
     * Separator inside indicator keys, which hold a name followed by parameters; the text before
     * the first separator names the indicator data entry.
     */
    protected String VALUE_SEPERATOR = ":";
    private int colorIndex;
    /**
     * Reused message. Its virtual value is updated before the listener is told that the streaming
     * chart scrolled by itself.
     */
    private NotifyChartData notifyChartData = new NotifyChartData();
    /**
     * getVsmaOrVemaMaxIndex sets this to true when any VSMA or VEMA entry is selected. Nothing in
     * this class sets it back, so once set it stays true for this instance.
     */
    public boolean isVsmsOrVemaEnabled = false;
    /**
     * Format for crosshair, trend and indicator values. The constructor replaces it with one whose
     * fraction digits match the configured y label decimal count.
     */
    private DecimalFormat numberFormat = new DecimalFormat("####0.000");
    private Context mContext = null;
    /**
     * A value of -1 selects plain, evenly spaced y labels. Any other value makes draw use
     * getYLabelsWithTickSize, which rounds the label step up to a multiple of this value.
     */
    protected float tickSize = -1;

    public String COMMA_SEPARATOR = ",";
    /**
     * Upper limits on decimal places for formatPrice, one per product type. They are public, and
     * formatPrice lowers them in place to the longest fraction length found in the y values; this
     * class never raises them again.
     */
    public int PMP_DECIMAL_UT = 4;
    public int PMP_DECIMAL_FT = 10;
    public int PMP_DECIMAL_FX = 10;

    /**
     * The same kind of limit for stocks and CFDs, split by whether the market equals MARKET_US.
     */
    public int PMP_DECIMAL_STOCKS_CFD_US = 4;
    public int PMP_DECIMAL_STOCKS_CFD_OTHERS = 3;
    public String MARKET_US = "US";

    /**
     * Longest fraction length found in the y label values. It starts at -2, below any real count,
     * and formatPrice only ever raises it.
     */
    int lengthProduct = -2;

    /**
     * Stores references and builds numberFormat. The y label decimal count is read only here, so
     * changing it in the settings later does not change numberFormat.
     */
    public XYChart(Context context, XYMultipleSeriesDataset dataset, ChartSettings renderer,
                   IGetIndexValues streamingChartNav) {
        mDataset = dataset;
        mRenderer = renderer;
        scale = context.getResources().getDisplayMetrics().density;
        measeureHeightRect = new Rect();
        this.indexValues = streamingChartNav;
        this.mContext = context;
        String zeroString = "";
        // Builds one zero per decimal place. For example, 2 places give the pattern ####0.00,
        // which formats 3.14159 as 3.14.
        for (int loop = 0; loop < this.mRenderer.getyLabelDecimalPoint(); loop++) {
            zeroString += "0";
        }
        // Zero places needs a pattern without the decimal point, so that whole numbers are
        // formatted with no fraction part.
        if (this.mRenderer.getyLabelDecimalPoint() == 0) {
            numberFormat = new DecimalFormat("####0");
        } else {
            numberFormat = new DecimalFormat("####0." + zeroString);
        }
        // Forces '.' as the decimal point whatever the default locale, so formatted values look
        // the same on every device.
        setDecimalFormatSymbols(numberFormat);
    }


    /**
     * Starts from the default locale's symbols and overrides only the decimal separator. The
     * patterns used here contain no grouping, so the locale's grouping sign never shows. A null
     * format is ignored.
     */
    private void setDecimalFormatSymbols(DecimalFormat df) {
        if (df != null) {
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(dfs);
        }

    }

    /**
     * Turns a dp size into pixels; for example, 5 at density 3 gives 15.
     */
    private float convertFloatToDip(float measeure) {

        return measeure * scale;
    }

    /**
     * Draws an XY chart on a given canvas.
     *
     * @param canvas        the canvas to draw on
     * @param x             the top left x value of the view to draw the chart on
     * @param y             the top left y value of the view to draw the chart on
     * @param width         the width of the view to draw the chart on
     * @param height        the height of the view to draw the chart on
     */
    @Override
    public void draw(Canvas canvas, float x, int y, float width, int height) {
        // One paint is reconfigured step by step through the whole draw, so each block sets the
        // color, size and alignment it needs before drawing.
        Paint paint = new Paint();
        List<Double> xLabels;
        List<Double> yLabels;
        paint.setAntiAlias(true);
        paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));

        if (mRenderer.getTypeface() != null) {
            paint.setTypeface(mRenderer.getTypeface());
        }

        float leftPadding = x;

        // The plot width excludes both margins. For example, width 400 with margins 10 and 60
        // leaves 330, and the right edge stored below is then 340.
        float chartwidth = (width - mRenderer.getRightMargin()) - (mRenderer.getLeftMargin());
        // Measures a letter at the title size to size the strip kept for x labels: the letter's
        // height plus 10 dp.
        paint.getTextBounds("a", 0, 1, measeureHeightRect);

        int diffXLabelandSignLabel = measeureHeightRect.height() + (int) convertFloatToDip(extraSpaceInBottoom);

        float bottomPadding = 0f;
        float topPadding = y;
        leftPadding = leftPadding + mRenderer.getLeftMargin();
        float rightPadding = chartwidth + mRenderer.getLeftMargin();
        // Stores the horizontal plot edges in the settings for code outside this method.
        mRenderer.setRight(rightPadding);
        mRenderer.setLeft(leftPadding);

        // There are three possible bottom edges. When x labels are shown, room is left for them
        // and for the bottom margin. A volume chart without them uses the full height, and any
        // other chart leaves 5 dp of slack.
        if (mRenderer.isShowXLabels()) {
            bottomPadding = y + height - diffXLabelandSignLabel - mRenderer.getBottomMargin();

        } else if (mRenderer.isShowVolumeChart()) {
            bottomPadding = y + height;
        } else {
            bottomPadding = y + height - convertFloatToDip(5);
        }

        // The height is stored multiplied by the density.
        mRenderer.setChartHeight(convertFloatToDip(height));
        drawBackground(mRenderer, canvas, x, y, (int) chartwidth, height, paint);
        mRenderer.setWidth(chartwidth);
        // Absolute x offset of every data point. The visible window is the part between the scroll
        // (virtual) value and that value plus the plot width.
        List<Double> xAxisPosition = mRenderer.getxAxisPositions();

        // Must run first: it sets the start and end index, which calculateYAxisMinMax and
        // calculateXY both read.
        getStartEndIndex(xAxisPosition, chartwidth);
        calculateYAxisMinMax();
        double minY = mRenderer.getYAxisMin();
        double maxY = mRenderer.getYAxisMax();
        // Maps one y unit to pixels; for example, a 200 px plot with a y range of 90 to 110 gives
        // 10 px per unit. This depends on calculateYAxisMinMax leaving a range wider than zero.
        float pixelsPerUnit = (float) ((bottomPadding - topPadding) / (maxY - minY));
        mRenderer.setyPixelsPerUnit(pixelsPerUnit);
        mRenderer.setBottom(bottomPadding);
        // Returns screen points per series title. It also refills xValue, yValue and the static
        // volume and indicator tables used by the overlays drawn later.
        Hashtable xyValues = calculateXY(bottomPadding, pixelsPerUnit, xAxisPosition);

        // Draw chart text title with chart type.
        if (mRenderer.isShowChartTitle()) {
            paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
            paint.setColor(mRenderer.getChartTitleColor());
            // A volume chart with indicator entries gets the colored multi-part title instead of
            // the plain one.
            if (mRenderer.getChartTitle().equalsIgnoreCase("volume") && mRenderer.getIndicatorNameAndValues() != null && mRenderer.getIndicatorNameAndValues().size() > 0) {
                setUpVolumeChartTitle(canvas, paint, x, y);
            } else {
                canvas.drawText(mRenderer.getChartTitle(), x + 10, y + convertFloatToDip(10), paint);
            }
        }

        paint.setTextSize(convertFloatToDip(mRenderer.getChartLabelTextSize()));
        paint.setTextAlign(Align.LEFT);

        // This method calculates the x and y grids.
        calculateXYLabelCount(height, chartwidth, paint);

        // The x labels are the x values of the first series; drawXLabels rounds them and reads
        // them as millisecond timestamps.
        xLabels = mDataset.getSeriesAt(0).getX();
        // With tickSize left at -1 the range is split evenly. A set tick size can add a label
        // above maxY.
        if (tickSize == -1) {
            yLabels = getYLabels(minY, maxY, mRenderer.getYGridCount());
        } else {
            yLabels = getYLabelsWithTickSize(minY, maxY, mRenderer.getYGridCount());
        }
        if (mRenderer.isShowXLabels() || mRenderer.isShowYLabels()) {

            paint.setColor(mRenderer.getTextColor());
            paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));

            paint.setTextAlign(Align.LEFT);

        }
        // Clipping keeps the grid, series, indicators and hand-drawn lines inside the plot. Labels
        // and price boxes are drawn after restore because they sit in the margins.
        canvas.save();
        canvas.clipRect(leftPadding, topPadding, rightPadding, bottomPadding);
        // To draw the x grid on canvas.
        drawXGrid(canvas, paint, leftPadding, rightPadding, chartwidth, y, bottomPadding);

        // To draw the y grid on canvas.
        drawYGrid(canvas, paint, leftPadding, rightPadding, bottomPadding, topPadding);
        final List<XYSeries> series = mDataset.getSeries();
        if (!series.get(0).getTitle().toLowerCase().contains("vsma") || !series.get(0).getTitle().toLowerCase().contains("vema")) {
            // The base line passed to drawSeries is the smaller of the plot bottom and the screen
            // y of value zero. With bottom 300, minY -5 and 10 px per unit it is 250, the zero
            // line, while any minY of zero or more keeps 300.
            drawSeries(canvas, paint, xyValues, Math.min(bottomPadding, (float) (bottomPadding + (minY * pixelsPerUnit))));
        }

        // To draw the inline indicators.
        drawInline(canvas, paint, xyValues);

        // To draw the trend lines.
        drawTrendLine(canvas, paint, bottomPadding, pixelsPerUnit, minY, maxY, leftPadding, rightPadding, y, chartwidth, height);

        // To draw the fibo lines.
        drawFiboLine(canvas, paint, bottomPadding, pixelsPerUnit, minY, maxY, leftPadding, rightPadding, y);

        /**
         * Draws the reference line in RSI Indicator chart
         */
        if (mRenderer.isRsiReferenceLineEnabled() && mRenderer.getIndicatorLabel() != null
                && mRenderer.getIndicatorLabel().toString().contains("RS")) {
            // The RSI reference lines are placed relative to the label list built above, so they
            // share its slot spacing.
            drawRsiOutlineIndicatorRefLine(yLabels, canvas, paint, leftPadding, rightPadding, bottomPadding, topPadding);
        }

        canvas.restore();
        // Resets the paint for label drawing, since the series and indicator code changed its
        // style and color.
        paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
        paint.setColor(mRenderer.getTextColor());
        paint.setStyle(Style.FILL);
        // The y axis side decides where labels and the last price go; apart from that, the two
        // branches draw the same things.
        if (mRenderer.isYAxisRightAlign()) {
            // If the Y Axis have to be shown in the Right Side of the Graph.

            // To draw X Labels
            drawXLabels(xLabels, canvas, paint, leftPadding, chartwidth, bottomPadding, mRenderer.getXGridCount(), true);

            // To draw the y labels
            drawYLabels(yLabels, canvas, paint, leftPadding, rightPadding, bottomPadding, topPadding, true);

            // To draw the last trade price
            if (mRenderer.isMainChart() && mRenderer.isShowLastPrice() && mRenderer.isShowYLabels()) {
                // The last traded price is the y label value at endIndex - 1, the last visible
                // point, which is not necessarily the newest data point.
                String formatLastTradedPrice = formatPrice(String.valueOf(mRenderer.getyLabelValue()[mRenderer.getEndIndex() - 1]), mRenderer.getMarket(), mRenderer.getProductType());
                drawEndValue(canvas, paint, formatLastTradedPrice, rightPadding, topPadding, bottomPadding, pixelsPerUnit, minY,
                        mRenderer.getLastPriceBG(), mRenderer.getLastPriceTextColor());
            }

        } else {
            // In this scenario,If the Y Axis have to be shown in the Left
            // Side of the Graph.

            drawXLabels(xLabels, canvas, paint, leftPadding, chartwidth, bottomPadding, mRenderer.getXGridCount(),
                    false);
            drawYLabels(yLabels, canvas, paint, leftPadding, rightPadding, bottomPadding, topPadding, false);
            if (mRenderer.isMainChart() && mRenderer.isShowLastPrice() && mRenderer.isShowYLabels()) {
                String formatLastTradedPrice = formatPrice(String.valueOf(mRenderer.getyLabelValue()[mRenderer.getEndIndex() - 1]), mRenderer.getMarket(), mRenderer.getProductType());
                drawEndValue(canvas, paint, formatLastTradedPrice, rightPadding, topPadding, bottomPadding, pixelsPerUnit, minY,
                        mRenderer.getLastPriceBG(), mRenderer.getLastPriceTextColor());
            }
        }


        // Drawn after the clip is undone; the method itself skips a line that falls below the
        // plot.
        drawPreviousCloseValue(canvas, leftPadding, rightPadding, bottomPadding, pixelsPerUnit, minY);
        List<XYSeries> mainSeries = mDataset.getSeries();
        // Volume overlays: each selected entry is looked up, mapped to screen points and drawn in
        // its VSMA or VEMA color. Entries of any other kind are skipped.
        if (mRenderer.isVolumeInlineIndicatorEnabled()) {
            if (mainSeries.get(0).getTitle().equalsIgnoreCase("volume")) {
                for (int k = 0; k < mRenderer.getIndicatorNameAndValues().size(); k++) {
                    double[] outLineValues = getYPointsForOutline(k);
                    // calculateXY runs again for each entry. With volume as the first series, this
                    // also clears and rebuilds the static volume and indicator tables.
                    xyValues = calculateXY(bottomPadding, pixelsPerUnit, xAxisPosition);

                    float[] inLineValues = calculateXYForInlineVolume(bottomPadding, pixelsPerUnit, xAxisPosition, outLineValues);

                    if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vsma")) {
                        paint.setColor(mRenderer.getInLineVSMAColor());
                        drawInlineVolumeIndicator(canvas, paint, outLineValues, inLineValues, xyValues, pixelsPerUnit);
                    } else if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vema")) {
                        paint.setColor(mRenderer.getInLineVEMAColor());
                        drawInlineVolumeIndicator(canvas, paint, outLineValues, inLineValues, xyValues, pixelsPerUnit);
                    }
                }
            }
        }
    }

    /**
     * Draws the volume title in 10 dp text, then one entry per VSMA or VEMA, turning name:param
     * into name (param). Each such entry must contain a ':' followed by a second part. The VSMA
     * text starts 30 px after the title width. The VEMA text starts after the title width, the
     * width of the last VSMA text and 60 px; when no VSMA entry came first, the measured text is
     * the initial single space.
     */
    private void setUpVolumeChartTitle(Canvas canvas, Paint paint, float x, float y) {


        String mainTitle = mRenderer.getChartTitle();
        Paint paint1 = new Paint();
        paint1.setColor(mRenderer.getChartTitleColor());

        paint1.setTextSize(convertFloatToDip(10));

        canvas.drawText(mainTitle, x + 10, y - 10 + convertFloatToDip(10), paint1);

        String volumeString = " ";
        for (int i = 0; i < mRenderer.getIndicatorNameAndValues().size(); i++) {
            if (mRenderer.getIndicatorNameAndValues().get(i).toLowerCase().contains("vsma")) {
                String[] arr = mRenderer.getIndicatorNameAndValues().get(i).split(":");
                volumeString = arr[0] + " (" + arr[1] + ")";
                paint1.setColor(mRenderer.getInLineVSMAColor());
                Rect bounds = new Rect();
                paint1.getTextBounds(mainTitle, 0, mainTitle.length(), bounds);
                int height = bounds.width();
                canvas.drawText(volumeString, x + 10 + height + 30, y - 10 + convertFloatToDip(10), paint1);
            }
            if (mRenderer.getIndicatorNameAndValues().get(i).toLowerCase().contains("vema")) {
                String[] arr = mRenderer.getIndicatorNameAndValues().get(i).split(":");
                String volString = arr[0] + " (" + arr[1] + ")";
                paint1.setColor(mRenderer.getInLineVEMAColor());

                Rect bounds1 = new Rect();
                paint1.getTextBounds(volumeString, 0, volumeString.length(), bounds1);
                int height1 = bounds1.width();

                Rect bounds2 = new Rect();
                paint1.getTextBounds(mainTitle, 0, mainTitle.length(), bounds2);
                int height2 = bounds2.width();


                canvas.drawText(volString, x + 10 + height1 + height2 + 30 + 30, y - 10 + convertFloatToDip(10), paint1);
            }


        }

    }


    /**
     * Streaming version of draw. It applies the top margin and copies each series' y values into
     * the settings every frame, so the y range follows live data. It skips the title, indicators,
     * trend lines and previous close, and always draws labels right-aligned. It does not store
     * pixels per unit or the bottom edge in the settings.
     */
    @Override
    public void drawStreaming(Canvas canvas, int x, int y, float width, int height) {
        Paint paint = new Paint();
        List<Double> yLabels;
        paint.setAntiAlias(true);
        paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
        float leftPadding = x;
        float chartwidth = (width - mRenderer.getRightMargin()) - (mRenderer.getLeftMargin());
        paint.getTextBounds("a", 0, 1, measeureHeightRect);

        int diffXLabelandSignLabel = measeureHeightRect.height() + (int) convertFloatToDip(extraSpaceInBottoom);
        float bottomPadding = 0f;
        int topPadding = y;
        // Bottom edge: the label strip when labels are shown, the full height for a volume chart,
        // otherwise 2 dp of slack.
        bottomPadding = mRenderer.isShowXLabels() ? y + height - diffXLabelandSignLabel :
                mRenderer.isShowVolumeChart() ? y + height : y + height - convertFloatToDip(2);

        leftPadding = leftPadding + mRenderer.getLeftMargin();
        topPadding = topPadding + mRenderer.getTopMargin();
        float rightPadding = chartwidth + mRenderer.getLeftMargin();
        mRenderer.setChartHeight(convertFloatToDip(height));
        drawBackground(mRenderer, canvas, x, y, (int) chartwidth, height, paint);

        mRenderer.setWidth(chartwidth);
        List<Double> xAxisPosition = mRenderer.getxAxisPositions();


        getStartEndIndex(xAxisPosition, chartwidth);


        // Copies the live y values so that calculateYAxisMinMax, which reads the settings' y axis
        // values, sees the newest points.
        List<double[]> yAxisVal = new ArrayList<double[]>();
        for (XYSeries series : mDataset.getSeries()) {
            double[] valArray = new double[series.getY().size()];
            for (int j = 0; j < valArray.length; j++) {
                valArray[j] = series.getY(j);
            }
            yAxisVal.add(valArray);
        }
        // this will set the yAxisValue for Streaming.
        mRenderer.setYAxisValue(yAxisVal);
        calculateYAxisMinMax();
        double minY = mRenderer.getYAxisMin();
        double maxY = mRenderer.getYAxisMax();
        float pixelsPerUnit = (float) ((bottomPadding - topPadding) / (maxY - minY));
        Hashtable xyValues = calculateXY(bottomPadding, pixelsPerUnit, xAxisPosition);
        paint.setTextSize(convertFloatToDip(mRenderer.getChartLabelTextSize()));
        paint.setTextAlign(Align.LEFT);
        calculateXYLabelCount(height, chartwidth, paint);
        yLabels = getYLabels(minY, maxY, mRenderer.getYGridCount());
        if (mRenderer.isShowXLabels() || mRenderer.isShowYLabels()) {
            paint.setColor(mRenderer.getTextColor());
            paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
            paint.setTextAlign(Align.LEFT);
        }
        canvas.save();
        canvas.clipRect(leftPadding, topPadding, rightPadding, bottomPadding);
        // To draw the x grid on canvas.
        drawXGrid(canvas, paint, leftPadding, rightPadding, chartwidth, topPadding, bottomPadding);
        // To draw the y grid on canvas.
        drawYGrid(canvas, paint, leftPadding, rightPadding, bottomPadding, topPadding);
        drawSeries(canvas, paint, xyValues, Math.min(bottomPadding, (float) (bottomPadding + (minY * pixelsPerUnit))));
        canvas.restore();

        paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
        paint.setColor(mRenderer.getTextColor());
        paint.setStyle(Style.FILL);
        drawXLabels(mDataset.getSeriesAt(0).getX(), canvas, paint, leftPadding, rightPadding
                - leftPadding, bottomPadding, mRenderer.getXGridCount(), true);
        drawYLabels(yLabels, canvas, paint, leftPadding, rightPadding, bottomPadding, topPadding, true);
        // One price box per series, placed at each series' newest y value, with black text, even
        // when that point is scrolled out of view.
        for (XYSeries series : mDataset.getSeries()) {
            List<Double> yPoints = series.getY();
            double yPrice = yPoints.get(yPoints.size() - 1);

            String formatLastTradedPrice = formatPrice(String.valueOf(yPrice), mRenderer.getMarket(), mRenderer.getProductType());
            drawEndValue(canvas, paint, formatLastTradedPrice, rightPadding, topPadding, bottomPadding, pixelsPerUnit, minY,
                    mRenderer.getLastPriceBG(), Color.BLACK);
        }
    }

    /**
     * Draws the value box and dot for one indicator line under the crosshair. The value comes from
     * the first outline value array at the absolute index startIndex + index, or from the given
     * indicator array when there is one. With no outline values set, nothing is drawn even if an
     * array is given. The box goes right or left of the plot, following the y axis side, and
     * values over 10 characters use 8 dp text.
     */
    private void drawOutLineCrossHair(Canvas canvas, Paint paint, int index, float endPadding, float startPadding,
                                      float closestXVal, float closestYVal, double[] inlineOutLineValues) {


        if (mRenderer.getOutLineValues() == null) {
            return;
        }

        String value2 = numberFormat.format(mRenderer.getOutLineValues().get(0)[index + mRenderer.getStartIndex()]);
        if (inlineOutLineValues != null) {
            value2 = numberFormat.format(inlineOutLineValues[index + mRenderer.getStartIndex()]);
        }
        if (mRenderer.isYAxisRightAlign()) {

            // The box spans the text width plus 5 dp on each side and is centred vertically on the
            // line's y.
            RectF view = new RectF(endPadding, closestYVal - convertFloatToDip(surroundSpace)
                    - measeureHeightRect.height() / 2, endPadding + paint.measureText(String.valueOf(value2))
                    + convertFloatToDip(surroundSpace * 2F), closestYVal + convertFloatToDip(surroundSpace)
                    + measeureHeightRect.height() / 2);

            canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

        } else {

            RectF view = new RectF(startPadding - (convertFloatToDip(surroundSpace * 2F) + paint.measureText(String
                    .valueOf(value2))), closestYVal - convertFloatToDip(surroundSpace) - measeureHeightRect.height()
                    / 2, startPadding, closestYVal + convertFloatToDip(surroundSpace) + measeureHeightRect.height()
                    / 2);

            canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

        }
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
        if (value2.length() > 10) {
            paint1.setTextSize(8 * scale);
        } else {
            paint1.setTextSize(mRenderer.getChartTitleTextSize() * scale);
        }
        paint1.setColor(mRenderer.getCrossHairsMeasureTextColor());
        paint1.setTextAlign(Align.CENTER);
        if (mRenderer.isYAxisRightAlign()) {
            paint1.setTextAlign(Align.LEFT);
            canvas.drawText(value2, endPadding + convertFloatToDip(surroundSpace), closestYVal
                    + convertFloatToDip(surroundSpace), paint1);
        } else {
            paint1.setTextAlign(Align.LEFT);
            canvas.drawText(value2, startPadding - paint.measureText(String.valueOf(value2))
                    - convertFloatToDip(surroundSpace), closestYVal + convertFloatToDip(surroundSpace), paint1);
        }

        // The dot marks where the indicator line crosses the vertical crosshair.
        canvas.drawCircle(closestXVal, closestYVal, convertFloatToDip(4), paint);


    }


    /**
     * Draws the touch crosshair. It snaps the touch to the nearest visible close point, draws
     * horizontal lines for price, indicators and volume with boxes holding their values, and adds
     * a date box. A main chart also gets a header with date or OHLC text. It relies on the lists
     * from the last calculateXY, so the chart must already be drawn, and it uses the given view
     * size and margins rather than the stored plot edges.
     */
    @Override
    public void drawCrossHairs(Canvas canvas, float x, float y, float width, float height) {

        float startPadding = mRenderer.getLeftMargin();
        float endPadding = width - mRenderer.getRightMargin();
        float topPadding = mRenderer.getTopMargin();
        float bottomPadding = height - mRenderer.getBottomMargin();
        float closestXVal = 0;
        float closestYVal = 0;
        float closestYValVolume = 0;

        // A touch outside the plot is moved to the nearest plot edge before snapping.
        if (x > endPadding) {
            closestXVal = endPadding;
        } else if (x < startPadding) {
            closestXVal = startPadding;
        } else {
            closestXVal = x;
        }
        // Snapping makes the crosshair land on a data point. index is the position inside the
        // visible window, and startIndex + index is the data index used for the values and dates
        // below.
        closestXVal = closestValue(closestXVal, xValue);
        int index = xValue.indexOf(closestXVal);
        // indexOf finds the snapped value whenever xValue has points, since closestValue then
        // returns one of them; a miss is mapped to the first point.
        if (index == -1) {
            index = 0;
        }
        closestYVal = yValue.get(index);

        // Together these checks mean the volume list has an entry at index; otherwise the volume
        // line stays at y 0.
        if (yValueVolume.size() > 0 && yValueVolume.size() != index && yValueVolume.size() >= index) {
            closestYValVolume = yValueVolume.get(index);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
        MSFLog.msg("DEMOCHART" + " size 1 = " + mRenderer.getChartTitleTextSize());
        paint.setColor(mRenderer.getCrossHairsColor());
        paint.setStrokeWidth(mRenderer.getCrossHairsWidth());
        paint.getTextBounds("a", 0, 1, measeureHeightRect);

        if (mRenderer.getTypeface() != null) {
            paint.setTypeface(mRenderer.getTypeface());
        }

        // Horizontal price line through the snapped close point.
        canvas.drawLine(startPadding, closestYVal, endPadding, closestYVal, paint);

        // inline indicator cross hair starts here
        if (!stringListHashTable.isEmpty() && !mRenderer.getProductType().equalsIgnoreCase("UT")) {
            // Keeps the last matched y position when a list is shorter than the index.
            float matchedYValue = 0;
            // Indicator lines come from the static table filled for outline charts; UT products
            // skip this part.
            for (Enumeration<String> e = stringListHashTable.keys(); e.hasMoreElements(); ) {
                String key = e.nextElement();
                List<Float> listValue = stringListHashTable.get(key);
                // Raw values are looked up in chart data under the full key. Failing that, they
                // come from the full indicator data under the name before ':', taking its first
                // output, and every RSI variant is looked up as plain RSI.
                double[] inlineOutLineIndicatorValues = (double[]) mRenderer.getChartData().get(key);

                if (inlineOutLineIndicatorValues == null) {
                    String[] str = key.split(":");
                    if (str[0].contains("RSI")) {
                        str[0] = "RSI";
                    }
                    IndicatorData indicatorData = mRenderer.getFullIndicatorData().get(str[0]);
                    if (indicatorData != null) {
                        List<double[]> values = indicatorData.getIndicatorValues().get(str[0]);
                        if (values != null) {
                            inlineOutLineIndicatorValues = values.get(0);
                        }
                    }
                }


                if (listValue.size() > 0) {
                    if (listValue.size() > index) {
                        matchedYValue = listValue.get(index);
                        canvas.drawLine(startPadding, matchedYValue, endPadding, matchedYValue, paint);
                    }
                }

                drawOutLineCrossHair(canvas, paint, index, endPadding, startPadding, closestXVal, matchedYValue, inlineOutLineIndicatorValues);
            }
        }


        // cross hair starts here
        canvas.drawLine(closestXVal, topPadding, closestXVal, bottomPadding, paint);
        // UT products always show day, short month name and year. Other products use the custom
        // pattern if one is set, otherwise a pattern chosen from the date format setting. The
        // pattern string decides the text: for example, DAY_MONTH_YEAR_ddMMyyyy gives month and
        // two-digit year.
        String dateFormat = "yyyy/MM/dd";
        if (mRenderer.getProductType().equalsIgnoreCase("UT")) {
            dateFormat = "dd-MMM-yyyy";
        }
        else {
            if (mRenderer.getCrossHairCustomDateFormat() == null) {
                switch (mRenderer.getCrossHairDateFormat()) {

                    case DAY_MONTH_YEAR_ddMMyyyy:
                        dateFormat = "MM/yy";
                        break;
                    case MONTH_DAY_MMdd:
                        dateFormat = "dd/MM";
                        break;
                    case MONTH_DAY_YEAR_MMddyyyy:
                        dateFormat = "MM/dd/yyyy";
                        break;
                    case HOUR_MINUTES_HHmm:
                        dateFormat = "kk:mm";
                        break;
                    case DEFAULT_yyyyMMdd:
                        dateFormat = "yyyy/MM/dd";
                        break;
                }
            } else {
                dateFormat = mRenderer.getCrossHairCustomDateFormat();

            }
        }

        // The price in the box is the y label value at the snapped data index, trimmed by
        // formatPrice.
        String value1 = formatPrice(String.valueOf(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index]), mRenderer.getMarket(), mRenderer.getProductType());
        String value = "";
        // Without x label values the date text stays empty, so the date box is only its padding
        // wide.
        if (mRenderer.getxLabelValue() != null) {
            value = (String) android.text.format.DateFormat.format(dateFormat,
                    mRenderer.getxLabelValue().get(mRenderer.getStartIndex() + index));
        }

        // Price box on the y axis side: it starts at the right plot edge, or ends at the left one.
        if (mRenderer.isYAxisRightAlign()) {

            RectF view = new RectF(endPadding, closestYVal - convertFloatToDip(surroundSpace)
                    - measeureHeightRect.height() / 2, endPadding + paint.measureText(String.valueOf(value1))
                    + convertFloatToDip(surroundSpace * 2F), closestYVal + convertFloatToDip(surroundSpace)
                    + measeureHeightRect.height() / 2);

            canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

        } else {


            RectF view = new RectF(startPadding - (convertFloatToDip(surroundSpace * 2F) + paint.measureText(String
                    .valueOf(value1))), closestYVal - convertFloatToDip(surroundSpace) - measeureHeightRect.height()
                    / 2, startPadding, closestYVal + convertFloatToDip(surroundSpace) + measeureHeightRect.height()
                    / 2);

            canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

        }

        // For drawing the Volume Values Box in the Left Side of the yAxis
        if (mRenderer.isShowVolumeChart()) {

            // The volume crosshair uses the static volume list, filled by the volume chart's last
            // draw; the line is drawn only when that list has entries.
            if (yValueVolume.size() > 0) {
                canvas.drawLine(startPadding, closestYValVolume, endPadding, closestYValVolume, paint);
            }

            // The volume is formatted with the y label decimals and then cut at the first '.', so
            // 12345.000 becomes 12345; with no decimal point the text is kept whole.
            String volumeValue = numberFormat.format(mRenderer.getVolumeValues()[mRenderer.getStartIndex() + index]);

            String[] volVal = volumeValue.split("\\.");
            String finalvolumeValue = "";
            if (volVal.length > 1) {
                finalvolumeValue = volVal[0];
            } else {
                finalvolumeValue = volumeValue;
            }


            if (mRenderer.isYAxisRightAlign()) {
                RectF view = new RectF(endPadding, closestYValVolume - convertFloatToDip(surroundSpace)
                        - measeureHeightRect.height() / 2, endPadding + paint.measureText(String.valueOf(finalvolumeValue))
                        + convertFloatToDip(surroundSpace * 2F), closestYValVolume + convertFloatToDip(surroundSpace)
                        + measeureHeightRect.height() / 2);

                canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

            } else {


                RectF view = new RectF(startPadding - (convertFloatToDip(surroundSpace * 2F) + paint.measureText(String
                        .valueOf(finalvolumeValue))), closestYValVolume - convertFloatToDip(surroundSpace) - measeureHeightRect.height()
                        / 2, startPadding, closestYValVolume + convertFloatToDip(surroundSpace) + measeureHeightRect.height()
                        / 2);

                canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

            }


            Paint paint1 = new Paint();
            paint1.setAntiAlias(true);
            paint1.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
            MSFLog.msg("DEMOCHART" + " size 2 = " + convertFloatToDip(mRenderer.getChartTitleTextSize()));
            if (finalvolumeValue.length() > 10) {
                paint1.setTextSize(8 * scale);
                MSFLog.msg("DEMOCHART" + " size 3 = " + (8 * scale));
            } else {
                paint1.setTextSize(mRenderer.getChartTitleTextSize() * scale);
                MSFLog.msg("DEMOCHART" + " size 4 = " + (mRenderer.getChartTitleTextSize() * scale) + " scale = " + scale);
            }
            paint1.setColor(mRenderer.getCrossHairsMeasureTextColor());
            paint1.setTextAlign(Align.CENTER);
            if (mRenderer.isYAxisRightAlign()) {
                paint1.setTextAlign(Align.LEFT);
                canvas.drawText(finalvolumeValue, endPadding + convertFloatToDip(surroundSpace), closestYValVolume
                        + convertFloatToDip(surroundSpace), paint1);
            } else {
                paint1.setTextAlign(Align.LEFT);
                canvas.drawText(finalvolumeValue, startPadding - paint.measureText(String.valueOf(finalvolumeValue))
                        - convertFloatToDip(surroundSpace), closestYValVolume + convertFloatToDip(surroundSpace), paint1);
            }

            canvas.drawCircle(closestXVal, closestYValVolume, convertFloatToDip(4), paint);


        }

        // To Draw the Label values Box for x values
        RectF view = new RectF(closestXVal - convertFloatToDip(surroundSpace) - (int) paint.measureText(value) / 2,
                height - convertFloatToDip(extraSpaceInBottoom) - measeureHeightRect.height() - 25, closestXVal
                + (int) paint.measureText(value) / 2 + convertFloatToDip(surroundSpace),
                height - convertFloatToDip(extraSpaceInBottoom - (2F * surroundSpace)));

        // The date box is centred on the crosshair x, sized from the date text measured at the
        // title size, and placed a fixed distance up from the given height.
        canvas.drawRoundRect(view, convertFloatToDip(5), convertFloatToDip(5), paint);

        // And drawing the circle at the intersection of the line.
        canvas.drawCircle(closestXVal, closestYVal, convertFloatToDip(4), paint);

        // for the drawing the date y value
        paint.setTextSize(8 * scale);
        paint.setColor(mRenderer.getCrossHairsMeasureTextColor());
        paint.setTextAlign(Align.CENTER);
        // This size replaces the 8 dp set just above, so the date is written at 10 dp.
        paint.setTextSize(10 * scale);
        canvas.drawText(value, closestXVal, bottomPadding - 25F + measeureHeightRect.height() / 2
                + convertFloatToDip(surroundSpace), paint);
        MSFLog.msg("DEMOCHART" + " xLabel = " + value);

        // for the drawing the y value
        if (value1.length() > 10) {
            // Prices over 10 characters shrink to 8 dp to fit the box; others use 10 dp.
            paint.setTextSize(8 * scale);
            MSFLog.msg("DEMOCHART" + " size 5 = " + (8 * scale));
        } else {
            paint.setTextSize(10 * scale);
            MSFLog.msg("DEMOCHART" + " size 6 = " + (mRenderer.getChartTitleTextSize() * scale));
        }
        if (mRenderer.isYAxisRightAlign()) {
            paint.setTextAlign(Align.LEFT);
            canvas.drawText(value1, endPadding + convertFloatToDip(surroundSpace),
                    closestYVal + convertFloatToDip(surroundSpace), paint);
        } else {
            paint.setTextAlign(Align.LEFT);
            canvas.drawText(value1, startPadding - paint.measureText(String.valueOf(value1))
                    - convertFloatToDip(surroundSpace), closestYVal + convertFloatToDip(surroundSpace), paint);
        }

        // Header for main charts. Its date pattern comes from the main-chart format setting,
        // defaulting to month name, day, year and time.
        if (mRenderer.isMainChart() && mRenderer.isShowCrossHairDate()) {
            String selectedFormat = "MMM dd,yyyy HH:mm:ss";
            switch (mRenderer.getCrossHairMainChartDateFormat()) {
                case DAY_MONTH_YEAR_ddMMyyyy:
                    selectedFormat = "MM/yy";
                    break;
                case MONTH_DAY_MMdd:
                    selectedFormat = "dd/MM";
                    break;
                case MONTH_DAY_YEAR_MMddyyyy:
                    selectedFormat = "MM/dd/yyyy";
                    break;
                case HOUR_MINUTES_HHmm:
                    selectedFormat = "kk:mm";
                    break;
                case DEFAULT_MMMddyyyy_HHmmss:
                    selectedFormat = "MMM dd,yyyy HH:mm:ss";
                    break;
                case MONTH_DAY_YEAR_MMMddyyyy:
                    selectedFormat = "MMM dd,yyyy";
                    break;
            }

            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat(selectedFormat);

            String volValue = "";
            if (mRenderer.isShowVolumeChart()) {
                volValue = sdf.format(mRenderer.getxLabelValue().get(mRenderer.getStartIndex() + index)) + " Vol: "
                        + (long) mRenderer.getVolumeValues()[mRenderer.getStartIndex() + index];
            } else if (mRenderer.getxLabelValue() != null) {

                volValue = sdf.format(mRenderer.getxLabelValue().get(mRenderer.getStartIndex() + index));

            }
            paint.setTextSize(convertFloatToDip(mRenderer.getDateFontSize()));
            MSFLog.msg("DEMOCHART" + " size 7 = " + mRenderer.getDateFontSize());
            paint.setColor(mRenderer.getDateTextColor());
            Rect selectedDateBounds = new Rect();
            paint.getTextBounds("a", 0, 1, selectedDateBounds);
            paint.setTextAlign(Align.LEFT);
            mRenderer.setShowOHLCOnCrossHair(true);
            if (mRenderer.isShowOHLCOnCrossHair()) {
                // UT products show the fund code with either the Ind. NAV text or a performance
                // percentage, followed by the date in upper case.
                if (mRenderer.getProductType().equalsIgnoreCase("UT")) {
                    if (indexValues != null && mRenderer.isUtIndexSelected()) {
                        SpannableStringBuilder str = new SpannableStringBuilder(mRenderer.getUTFundCode() + "  Ind. NAV : " + value1 + "   " + value.toUpperCase());
                        str.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        canvas.drawText(String.valueOf(str), startPadding + convertFloatToDip(5),
                                topPadding + (convertFloatToDip(8) + selectedDateBounds.height() / 2), paint);
                    } else {
                        try {
                            canvas.drawText(mRenderer.getUTFundCode() + " Performance: " + value1 + "%   " + value.toUpperCase(), startPadding + convertFloatToDip(5),
                                    topPadding + (convertFloatToDip(8) + selectedDateBounds.height() / 2), paint);
                        } catch (Exception e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                    }
                } else {
                    // With a value source, open, high and low are fetched by data index and close
                    // is the crosshair price. Any failure falls back to dashes for the three
                    // fetched values.
                    if (indexValues != null) {
                        try {
                            String open = "O : " + indexValues.getIndexValueOfOpenValue(mRenderer.getStartIndex() + index);
                            String high = " ; H : " + indexValues.getIndexValueOfHighValue(mRenderer.getStartIndex() + index);
                            String low = " ; L : " + indexValues.getIndexValueOfLowValue(mRenderer.getStartIndex() + index);
                            String close = " ; C : " + value1;
                            String fullText = open + high + low + close;
                            canvas.drawText(fullText, startPadding + convertFloatToDip(5),
                                    topPadding + (convertFloatToDip(8) + selectedDateBounds.height() / 2), paint);
                        } catch (Exception e) {
                            MSFLog.error(Log.getStackTraceString(e));
                            canvas.drawText("O : - ; H : - ; L : - ; C : " + value1, startPadding + convertFloatToDip(5),
                                    topPadding + (convertFloatToDip(8) + selectedDateBounds.height() / 2), paint);
                        }
                    } else if (mRenderer.getChartType() == ChartConstants.ChartType.OHLCChart || mRenderer.getChartType() == ChartConstants.ChartType.CandleStickChart) {
                        // Without a value source, OHLC and candlestick charts collect open, high
                        // and low from the series with those titles and index them by data index.
                        // Other chart types draw no header here.
                        List<Double> open = new ArrayList<Double>();
                        List<Double> high = new ArrayList<Double>();
                        List<Double> low = new ArrayList<Double>();
                        for (XYSeries series : mDataset.getSeries()) {
                            if (series.getTitle().equalsIgnoreCase("open")) {
                                open.addAll(series.getY());
                            } else if (series.getTitle().equalsIgnoreCase("high")) {
                                high.addAll(series.getY());
                            } else if (series.getTitle().equalsIgnoreCase("low")) {
                                low.addAll(series.getY());
                            }
                        }
                        canvas.drawText("O : " + open.get(mRenderer.getStartIndex() + index) + " ; H : " + high.get(mRenderer.getStartIndex() + index) + " ; L : " + low.get(mRenderer.getStartIndex() + index) + " ; C : " + value1, startPadding + convertFloatToDip(5),
                                topPadding + (convertFloatToDip(8) + selectedDateBounds.height() / 2), paint);


                    }
                }
            }

        }

    }

    /**
     * Linear scan for the list entry nearest to val. On ties the earlier entry wins, and an empty
     * list returns val itself; for example, 103 in 100, 110, 120 gives 100. A difference of
     * Integer.MAX_VALUE or more never replaces val.
     */
    private double closestValue(double val, List<Double> xList) {
        double minDiff = Integer.MAX_VALUE;
        double closest = val;
        for (double xCurr : xList) {
            double diff = Math.abs((xCurr - val));

            if (diff < minDiff) {
                minDiff = diff;
                closest = xCurr;
            }
        }
        return closest;
    }

    /**
     * Float twin of the method above, used for the screen x and y lists. The same rules for ties,
     * empty lists and large differences apply.
     */
    private float closestValue(float val, List<Float> xList) {
        float minDiff = Integer.MAX_VALUE;
        float closest = val;
        for (float xCurr : xList) {
            float diff = Math.abs((xCurr - val));

            if (diff < minDiff) {
                minDiff = diff;
                closest = xCurr;
            }
        }
        return closest;
    }

    /**
     * Builds the y label values, starting at minimum. A main chart with the last-label option gets
     * label + 1 values that reach maximum: 100 to 120 with 4 gives 100, 105, 110, 115, 120. Every
     * other case gets label values stepping by (maximum - minimum) / label and stopping one step
     * short of maximum, 100 to 115 in that example. The step is held as a float, so large ranges
     * can lose precision.
     */
    private List<Double> getYLabels(double minimum, double maximum, int label) {
        List<Double> labelArray;
        int i;
        float gridSpace;
        if (mRenderer.getShowYGridLastlabel()) {
            // Sets the shared static format; the labels themselves are returned as raw doubles.
            FORMAT.setMaximumFractionDigits(5);
            labelArray = new ArrayList<Double>();
            if (mRenderer.isMainChart()) {
                int adjLabel = label + 1;
                gridSpace = (float) ((maximum - minimum) / (adjLabel - 1));
                for (i = 0; i < adjLabel; i++) {
                    double val = minimum + (i * gridSpace);
                    try {
                        labelArray.add(val);

                    } catch (Exception exp) {

                    }
                }
            } else {
                gridSpace = (float) ((maximum - minimum) / label);
                for (i = 0; i < label; i++) {
                    try {
                        labelArray.add(minimum + (i * gridSpace));
                    } catch (Exception exp) {
                    }
                }
            }
        } else {
            FORMAT.setMaximumFractionDigits(5);
            labelArray = new ArrayList<Double>();
            gridSpace = (float) ((maximum - minimum) / label);
            for (i = 0; i < label; i++) {
                try {
                    labelArray.add(minimum + (i * gridSpace));
                } catch (Exception exp) {
                }
            }
        }
        return labelArray;
    }

    /**
     * Same as getYLabels except in the last case. There the step is rounded up by getIncValue to a
     * multiple of tickSize, and labels continue until one reaches or passes maximum. With 100 to
     * 120, 4 labels and tick 2, the step 5 becomes 6, giving 100, 106, 112, 118 and 124.
     */
    private List<Double> getYLabelsWithTickSize(double minimum, double maximum, int label) {
        List<Double> labelArray;
        int i;
        float gridSpace;
        if (mRenderer.getShowYGridLastlabel()) {
            FORMAT.setMaximumFractionDigits(5);
            labelArray = new ArrayList<Double>();
            if (mRenderer.isMainChart()) {
                int adjLabel = label + 1;
                gridSpace = (float) ((maximum - minimum) / (adjLabel - 1));
                for (i = 0; i < adjLabel; i++) {
                    double val = minimum + (i * gridSpace);
                    try {
                        labelArray.add(val);

                    } catch (Exception exp) {

                    }
                }
            } else {
                gridSpace = (float) ((maximum - minimum) / label);
                for (i = 0; i < label; i++) {
                    try {
                        labelArray.add(minimum + (i * gridSpace));
                    } catch (Exception exp) {
                    }
                }
            }
        } else {
            FORMAT.setMaximumFractionDigits(5);
            labelArray = new ArrayList<Double>();
            gridSpace = (float) ((maximum - minimum) / label);
            gridSpace = getIncValue(gridSpace, tickSize);
            i = 0;
            double val;
            // A do-while, so an equal minimum and maximum still yield one label.
            do {
                val = minimum + (i * gridSpace);
                i = i + 1;
                try {
                    labelArray.add(val);
                } catch (Exception exp) {
                }
            } while (maximum > val);
        }
        return labelArray;
    }


    /**
     * Rounds value up to the next multiple of tickSize, always adding something: 5 with tick 2
     * gives 6, and 6, already a multiple, gives 8.
     */
    private float getIncValue(float value, float tickSize) {
        float diff = tickSize - (value % tickSize);
        return value + diff;
    }

    /**
     * Fills in grid counts from the space available. An x count of -1 becomes the plot width
     * divided by 1.2 times the width of MM/DD, so 330 px over 48 px gives 6, and any result below
     * 2 becomes 5. A main chart with y count -1 gets the height divided by five text heights.
     * Other charts are recomputed on every call using three text heights. A y count below 1
     * becomes 1, which keeps the label builders from dividing by zero.
     */
    private void calculateXYLabelCount(int height, float width, Paint paint) {
        if (mRenderer.getXGridCount() == -1) {
            double textSizeInXAxis = paint.measureText("MM/DD") * 1.2;
            int xAxisGridSize = (int) (width / textSizeInXAxis);
            mRenderer.setXGridCount(xAxisGridSize);
            if (mRenderer.getXGridCount() < 2)
                mRenderer.setXGridCount(5);
        }
        if (mRenderer.isMainChart()) {
            if (mRenderer.getYGridCount() == -1) {
                int xAxisGridSize;
                try {
                    // A zero text height makes the integer division throw; the catch then uses the
                    // height itself as the count.
                    xAxisGridSize = height / (measeureHeightRect.height() * 5);
                    mRenderer.setYGridCount(xAxisGridSize);
                } catch (Exception exp) {
                    exp.printStackTrace();
                    if (measeureHeightRect.height() * 5 == 0)
                        mRenderer.setYGridCount(height);
                }
            }
        } else {
            int xAxisGridSize = height / (measeureHeightRect.height() * 3);
            mRenderer.setYGridCount(xAxisGridSize);
        }
        if (mRenderer.getYGridCount() < 1)
            mRenderer.setYGridCount(1);
    }

    /**
     * Converts each series' visible window to a float array of x,y pairs, keyed by series title. x
     * is the point's absolute position minus the scroll value plus the left margin: position 250,
     * scroll 200 and margin 10 give x 60. y is bottomPadding minus (value - y minimum) times
     * pixels per unit: value 105, minimum 100, 10 px per unit and bottom 300 give y 250.
     */
    private Hashtable<String, float[]> calculateXY(float bottomPadding, double pixelsPerUnit,
                                                   List<Double> xAxisPosition) {
        // Cleared on every call so the lists describe only this frame's visible points.
        xValue.clear();
        yValue.clear();
        List<XYSeries> seriesList = mDataset.getSeries();
        // A volume chart resets both static tables, which the main chart's crosshair reads.
        if (seriesList.get(0).getTitle().equalsIgnoreCase("volume")) {
            yValueVolume.clear();
            stringListHashTable.clear();
        } else {
            if (mRenderer.getIndicatorNameAndValues() != null && mRenderer.getIndicatorNameAndValues().size() > 0) {
                for (int loop = 0; loop < mRenderer.getIndicatorNameAndValues().size(); loop++) {
                    if (!stringListHashTable.containsKey(mRenderer.getIndicatorNameAndValues().get(loop)))
                        stringListHashTable.remove(mRenderer.getIndicatorNameAndValues().get(loop));
                }
            }
        }

        Hashtable result = new Hashtable();
        // Created once per call, so every title stored below maps to this same list, which
        // collects the y values of all series in series order.
        List<Float> overlayList = new ArrayList<Float>();
        for (int k = 0; k < seriesList.size(); k++) {
            // Two floats per visible point; the window runs from startIndex inclusive to endIndex
            // exclusive.
            int length = (mRenderer.getEndIndex() - mRenderer.getStartIndex()) * 2;
            float[] points = new float[length];
            int startIndex = mRenderer.getStartIndex();
            for (int i = 0; i < length; i += 2) {
                // A failed lookup, such as an index past the end of a shorter series, is logged
                // and leaves that pair at 0.
                try {
                    points[i] = (float) (xAxisPosition.get(startIndex) - mRenderer.getVirtualValues() + mRenderer
                            .getLeftMargin());
                    points[i + 1] = (float) (bottomPadding - (seriesList.get(k).getY(startIndex) - mRenderer
                            .getYAxisMin()) * pixelsPerUnit);


                } catch (Exception exp) {
                    exp.printStackTrace();
                }

                if (seriesList.get(k).getTitle().equalsIgnoreCase("close")) {
                    xValue.add(points[i]);
                    yValue.add(points[i + 1]);
                }
                if (seriesList.get(k).getTitle().equalsIgnoreCase("volume")) {
                    yValueVolume.add(points[i + 1]);
                }

                if (mRenderer.getIndicatorType() == ChartConstants.ChartIndicatorType.OUTLINE) {
                    overlayList.add(points[i + 1]);
                }
                startIndex++;
            }
            if ((mRenderer.getIndicatorType() == ChartConstants.ChartIndicatorType.OUTLINE) &&
                    !seriesList.get(k).getTitle().equalsIgnoreCase("volume")) {
                // Every non-volume title is stored against the shared list, replacing any earlier
                // entry for that title.
                stringListHashTable.put(seriesList.get(k).getTitle(), overlayList);
            }

            // Titles are the keys, so when two series share a title only the later array is kept.
            result.put(seriesList.get(k).getTitle(), points);

        }
        return result;
    }

    /**
     * Screen x of data index end, counted from the x of index start. With start 20, interval 8 and
     * first x 10, end 25 gives 50 and end 15 gives -30; both branches compute first_X + (end -
     * start) × interval.
     */
    private float findStartStopX(int start, int end, float intervalBtwPoints, float first_X) {
        float ret = 0;
        if (start <= end) {
            ret = first_X + ((float) (end - start)) * intervalBtwPoints;
        } else {
            ret = first_X - ((float) (start - end)) * intervalBtwPoints;
        }
        return ret;
    }

    /**
     * Draws each stored trend line. A line whose start index is still -1 holds only touch pixels;
     * it is converted once into data indices and y values, so it stays tied to the data when the
     * chart scrolls or rescales. Each line that overlaps the visible window is mapped back to
     * pixels, stored on the series, and drawn with price labels. In edit mode it also gets end
     * handles and a centre square. xValue must hold points from the current draw.
     */
    private void drawTrendLine(Canvas canvas, Paint paint, float bottomMargin, double pixelsPerUnit, double minY,
                               double maxY, double xMin, double xMax, double topMargin, float width, float height) {
        for (int i = 0; i < mRenderer.getTrendSeries().size(); i++) {
            TrendSeries t = mRenderer.getTrendSeries().get(i);

            if (t.getxStart() == -1) {
                float x1 = t.getxStartPos();
                float x2 = t.getxEndPos();
                int index1 = 0;
                // Start index from the touch x. Left of the first visible point it steps back from
                // the first visible position: position 400, first x 10, touch 2 and interval 8
                // give floor(392 / 8) = 49. Otherwise it is floor((position + touch) / interval).
                if (x1 < xValue.get(0)) {
                    double temp = (mRenderer.getxAxisPositions().get(mRenderer.getStartIndex()) - (xValue.get(0) - x1))
                            / mRenderer.getIntervalBtwPoints();
                    index1 = (int) Math.floor(temp);
                } else {
                    double temp = (mRenderer.getxAxisPositions().get(mRenderer.getStartIndex()) + x1)
                            / mRenderer.getIntervalBtwPoints();
                    index1 = (int) Math.floor(temp);
                }
                int index2 = 0;

                // End index. Right of the last point it is ceil((touch + first visible position) /
                // interval), since the two last-point terms cancel. Otherwise it steps back from
                // the last visible position by the touch's distance from the last point.
                if (x2 > xValue.get(xValue.size() - 1)) {
                    index2 = (int) Math.ceil((x2 - xValue.get(xValue.size() - 1) + xValue.get(xValue.size() - 1) + mRenderer
                            .getxAxisPositions().get(mRenderer.getStartIndex()))
                            / mRenderer.getIntervalBtwPoints());

                } else {
                    double temp = ((mRenderer.getxAxisPositions().get(mRenderer.getEndIndex() - 1)) - (xValue.get(xValue
                            .size() - 1) - x2))
                            / mRenderer.getIntervalBtwPoints();
                    index2 = (int) Math.ceil(temp);
                }
                t.setxStart(index1);
                t.setxEnd(index2);

                // Turns touch y into a value, scaled over 0 to bottomMargin: bottom 300, touch 150
                // and a range of 100 to 120 give 110.
                double y1 = minY + (((bottomMargin - t.getyStartPos()) / bottomMargin) * (maxY - minY));
                t.setyStart(y1);
                double y2 = minY + (((bottomMargin - t.getyEndPos()) / bottomMargin) * (maxY - minY));
                t.setyEnd(y2);
                double centerY = (y1 + y2) / 2;
                t.setyCenter(centerY);

            }
            // Only lines that overlap the visible index window are drawn.
            if (mRenderer.getEndIndex() >= t.getxStart() && mRenderer.getStartIndex() <= t.getxEnd()) {

                // Stored values are mapped back to pixels with the current range, and x comes from
                // indices relative to the first visible close x, so the line follows scrolling,
                // zoom and rescaling.
                float y1 = (float) (bottomMargin - ((Double.parseDouble("" + t.getyStart()) - minY) * pixelsPerUnit));
                float y2 = (float) (bottomMargin - ((Double.parseDouble("" + t.getyEnd()) - minY) * pixelsPerUnit));
                float x1 = findStartStopX(mRenderer.getStartIndex(), t.getxStart(), mRenderer.getIntervalBtwPoints(),
                        xValue.get(0));

                float x2 = findStartStopX(mRenderer.getStartIndex(), t.getxEnd(), mRenderer.getIntervalBtwPoints(),
                        xValue.get(0));

                // The stored start, end and centre are the index-based positions, taken before the
                // adjustment below.
                t.setStart(new TrendPoint(x1, y1));
                t.setEnd(new TrendPoint(x2, y2));
                float cx = (x1 + x2) / 2;
                float cy = (y1 + y2) / 2;
                t.setCenter(new TrendPoint(cx, cy));
                // When the touch x lies within one point interval of the index-based x, the line
                // end uses the touch x instead, so a fresh line keeps the exact finger position.
                if (t.getxStartPos() - x1 > 0) {
                    if (t.getxStartPos() - x1 < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxStartPos() > x1) {
                            x1 = t.getxStartPos();
                        }
                    }
                } else {
                    if (x1 - t.getxStartPos() < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxStartPos() < x1) {
                            x1 = t.getxStartPos();
                        }
                    }
                }
                if (t.getxEndPos() - x2 > 0) {
                    if (t.getxEndPos() - x2 < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxEndPos() > x2) {
                            x2 = t.getxEndPos();
                        }
                    }
                } else {
                    if (x2 - t.getxEndPos() < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxEndPos() < x2) {
                            x2 = t.getxEndPos();
                        }
                    }
                }

                float closestYVal1 = 0;
                float closestYVal2 = 0;
                int index = 0;
                int index2 = 0;
                // The label values come from the close point whose screen y is nearest each end,
                // not from the line's own y.
                closestYVal1 = closestValue(y1, yValue);
                index = yValue.indexOf(closestYVal1);
                if (index == -1) {
                    index = 0;
                }
                closestYVal2 = closestValue(y2, yValue);
                index2 = yValue.indexOf(closestYVal2);
                if (index2 == -1) {
                    index2 = 0;
                }

                paint.setColor(Color.BLACK);
                paint.setStyle(Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
                paint.getTextBounds("a", 0, 1, measeureHeightRect);

                canvas.drawLine(x1, y1, x2, y2, paint);

                String val1 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index]);
                String val2 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index2]);
                // The start label sits 50 px below its end; the end label is also shifted 70 px
                // left.
                canvas.drawText(val1, x1, y1 + 50, paint);
                canvas.drawText(val2, x2 - 70, y2 + 50, paint);
                // Edit mode. Delete mode draws white handles with a black ring and a red bar;
                // otherwise the handles are magenta. Both add a 20 px square at the line's centre.
                if (mRenderer.isTrendline()) {
                    paint.setColor(Color.BLACK);
                    paint.setStyle(Style.FILL);
                    float radius = 3f;
                    radius = 3f * scale;
                    if (mRenderer.isDeleteTrendline()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x1, y1, radius, paint);
                        canvas.drawCircle(x2, y2, radius, paint);
                        paint.setColor(Color.BLACK);
                        paint.setStyle(Style.STROKE);
                        canvas.drawCircle(x1, y1, radius, paint);
                        canvas.drawCircle(x2, y2, radius, paint);
                        paint.setColor(Color.RED);
                        canvas.drawLine(x1 - radius - 1, y1, x1 + radius - 1, y1, paint);
                        canvas.drawLine(x2 - radius - 1, y2, x2 + radius - 1, y2, paint);
                        paint.setStyle(Style.FILL);
                    } else {
                        paint.setColor(Color.MAGENTA);
                        paint.setStyle(Style.FILL);
                        canvas.drawCircle(x1, y1, radius, paint);
                        canvas.drawCircle(x2, y2, radius, paint);
                        paint.setColor(Color.BLACK);
                        paint.setStyle(Style.STROKE);
                    }
                    paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
                    canvas.drawRect(((x1 + x2) / 2) - 10, cy - 10, ((x1 + x2) / 2) + 10, cy + 10, paint);
                }
            }
        }
    }

    /**
     * Draws the Fibonacci retracement lines in the chart.
     */
    private void drawFiboLine(Canvas canvas, Paint paint, float bottomMargin, double pixelsPerUnit,
                              double minY, double maxY, double xMin, double xMax, double topMargin) {

        // Fibonacci lines are stored and converted like trend lines. Each visible one is drawn as
        // a thick line between its ends, plus dashed level lines with price labels.
        for (int i = 0; i < mRenderer.getFiboLineSeries().size(); i++) {
            TrendSeries t = mRenderer.getFiboLineSeries().get(i);

            // The same one-time conversion from touch pixels to indices and values as for trend
            // lines.
            if (t.getxStart() == -1) {
                float x1 = t.getxStartPos();
                float x2 = t.getxEndPos();
                int index1 = 0;
                if (x1 < xValue.get(0)) {
                    double temp = (mRenderer.getxAxisPositions().get(mRenderer.getStartIndex()) - (xValue.get(0) - x1))
                            / mRenderer.getIntervalBtwPoints();
                    index1 = (int) Math.floor(temp);

                } else {
                    double temp = (mRenderer.getxAxisPositions().get(mRenderer.getStartIndex()) + x1)
                            / mRenderer.getIntervalBtwPoints();
                    index1 = (int) Math.floor(temp);
                }
                int index2 = 0;

                if (x2 > xValue.get(xValue.size() - 1)) {
                    index2 = (int) Math.ceil((x2 - xValue.get(xValue.size() - 1) + xValue.get(xValue.size() - 1) + mRenderer
                            .getxAxisPositions().get(mRenderer.getStartIndex()))
                            / mRenderer.getIntervalBtwPoints());

                } else {
                    double temp = ((mRenderer.getxAxisPositions().get(mRenderer.getEndIndex() - 1)) - (xValue.get(xValue
                            .size() - 1) - x2))
                            / mRenderer.getIntervalBtwPoints();
                    index2 = (int) Math.ceil(temp);
                }
                t.setxStart(index1);
                t.setxEnd(index2);

                double y1 = minY + (((bottomMargin - t.getyStartPos()) / bottomMargin) * (maxY - minY));
                t.setyStart(y1);
                double y2 = minY + (((bottomMargin - t.getyEndPos()) / bottomMargin) * (maxY - minY));
                t.setyEnd(y2);
                double centerY = (y1 + y2) / 2;
                t.setyCenter(centerY);

            }
            if (mRenderer.getEndIndex() >= t.getxStart() && mRenderer.getStartIndex() <= t.getxEnd()) {

                float y1 = (float) (bottomMargin - ((Double.parseDouble("" + t.getyStart()) - minY) * pixelsPerUnit));
                float y2 = (float) (bottomMargin - ((Double.parseDouble("" + t.getyEnd()) - minY) * pixelsPerUnit));
                float x1 = findStartStopX(mRenderer.getStartIndex(), t.getxStart(), mRenderer.getIntervalBtwPoints(), xValue
                        .get(0));

                float x2 = findStartStopX(mRenderer.getStartIndex(), t.getxEnd(), mRenderer.getIntervalBtwPoints(), xValue
                        .get(0));

                t.setStart(new TrendPoint(x1, y1));
                t.setEnd(new TrendPoint(x2, y2));
                float cx = (x1 + x2) / 2;
                float cy = (y1 + y2) / 2;
                t.setCenter(new TrendPoint(cx, cy));
                if (t.getxStartPos() - x1 > 0) {
                    if (t.getxStartPos() - x1 < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxStartPos() > x1) {
                            x1 = t.getxStartPos();
                        }
                    }
                } else {
                    if (x1 - t.getxStartPos() < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxStartPos() < x1) {
                            x1 = t.getxStartPos();
                        }
                    }
                }
                if (t.getxEndPos() - x2 > 0) {
                    if (t.getxEndPos() - x2 < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxEndPos() > x2) {
                            x2 = t.getxEndPos();
                        }
                    }
                } else {
                    if (x2 - t.getxEndPos() < mRenderer.getIntervalBtwPoints()) {
                        if (t.getxEndPos() < x2) {
                            x2 = t.getxEndPos();
                        }
                    }
                }

                float closestYVal1 = 0;
                int index = 0;
                closestYVal1 = closestValue(y1, yValue);
                index = yValue.indexOf(closestYVal1);
                if (index == -1) {
                    index = 0;
                }

                paint.setColor(Color.BLACK);
                paint.setStyle(Style.STROKE);
                paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
                paint.getTextBounds("a", 0, 1, measeureHeightRect);
                // The 4 px width stays on the shared paint after this method returns.
                paint.setStrokeWidth(4);

                canvas.drawLine(x1, y1, x2, y2, paint);
                // Retracement levels between the two end points.
                float y786 = (float) (y1 - (0.786 * (y1 - y2)));
                // With y1 300 and y2 100, the 61.8% level is 300 - 0.618 × 200 = 176.4; the other
                // levels use 0.786, 0.5, 0.382 and 0.236 the same way.
                float y618 = (float) (y1 - (0.618 * (y1 - y2)));
                float y5 = (float) (y1 - (0.500 * (y1 - y2)));
                float y382 = (float) (y1 - (0.382 * (y1 - y2)));
                float y236 = (float) (y1 - (0.236 * (y1 - y2)));

                float closestYVal2 = 0;
                int index2 = 0;
                // Each level's label is the y label value of the close point whose screen y is
                // nearest that level.
                closestYVal2 = closestValue(y786, yValue);
                index2 = yValue.indexOf(closestYVal2);
                if (index2 == -1) {
                    index2 = 0;
                }
                float closestYVal3 = 0;
                int index3 = 0;
                closestYVal3 = closestValue(y618, yValue);
                index3 = yValue.indexOf(closestYVal3);
                if (index3 == -1) {
                    index3 = 0;
                }
                float closestYVal4 = 0;
                int index4 = 0;
                closestYVal4 = closestValue(y5, yValue);
                index4 = yValue.indexOf(closestYVal4);
                if (index4 == -1) {
                    index4 = 0;
                }
                float closestYVal5 = 0;
                int index5 = 0;
                closestYVal5 = closestValue(y382, yValue);
                index5 = yValue.indexOf(closestYVal5);
                if (index5 == -1) {
                    index5 = 0;
                }
                float closestYVal6 = 0;
                int index6 = 0;
                closestYVal6 = closestValue(y236, yValue);
                index6 = yValue.indexOf(closestYVal6);
                if (index6 == -1) {
                    index6 = 0;
                }
                float closestYVal7 = 0;
                int index7 = 0;
                closestYVal7 = closestValue(y2, yValue);
                index7 = yValue.indexOf(closestYVal7);
                if (index7 == -1) {
                    index7 = 0;
                }

                paint.setColor(Color.GRAY);
                paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

                // The level lines start at the left end point, since x1 - (x1 - x2) equals x2, and
                // run 2000 px to the right; the clip cuts them at the plot edge.
                if (x1 > x2) {
                    float x3 = x1 - ((x1 - x2));
                    float x4 = x1 + 2000;
                    canvas.drawLine(x3, y1, x4, y1, paint);
                    canvas.drawLine(x3, y786, x4, y786, paint);
                    canvas.drawLine(x3, y618, x4, y618, paint);
                    canvas.drawLine(x3, y5, x4, y5, paint);
                    canvas.drawLine(x3, y382, x4, y382, paint);
                    canvas.drawLine(x3, y236, x4, y236, paint);
                    canvas.drawLine(x3, y2, x4, y2, paint);

                } else {
                    float x3 = x1 + 2000;
                    canvas.drawLine(x1, y1, x3, y1, paint);
                    canvas.drawLine(x1, y786, x3, y786, paint);
                    canvas.drawLine(x1, y618, x3, y618, paint);
                    canvas.drawLine(x1, y5, x3, y5, paint);
                    canvas.drawLine(x1, y382, x3, y382, paint);
                    canvas.drawLine(x1, y236, x3, y236, paint);
                    canvas.drawLine(x1, y2, x3, y2, paint);

                }
                paint.setColor(Color.BLACK);
                paint.setStyle(Style.STROKE);
                paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
                paint.getTextBounds("a", 0, 1, measeureHeightRect);

                String val1 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index]);
                String val2 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index2]);
                String val3 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index3]);
                String val4 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index4]);
                String val5 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index5]);
                String val6 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index6]);
                String val7 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index7]);
                if (x1 > x2) {
                    float x3 = x1 - ((x1 - x2));
                    canvas.drawText(val1, x3, y1, paint);
                    canvas.drawText(val2, x3, y786, paint);
                    canvas.drawText(val3, x3, y618, paint);
                    canvas.drawText(val4, x3, y5, paint);
                    canvas.drawText(val5, x3, y382, paint);
                    canvas.drawText(val6, x3, y236, paint);
                    // The last label is raised 10 px above its line.
                    canvas.drawText(val7, x3, y2-10, paint);
                } else {
                    canvas.drawText(val1, x1, y1, paint);
                    canvas.drawText(val2, x1, y786, paint);
                    canvas.drawText(val3, x1, y618, paint);
                    canvas.drawText(val4, x1, y5, paint);
                    canvas.drawText(val5, x1, y382, paint);
                    canvas.drawText(val6, x1, y236, paint);
                    canvas.drawText(val7, x1, y2-10, paint);


                }

                // Edit handles work as for trend lines, except that the handles outside delete
                // mode stay black.
                if (mRenderer.isFiboLine()) {
                    paint.setColor(Color.BLACK);
                    paint.setStyle(Style.FILL);
                    float radius = 3f;

                    radius = 3f * scale;

                    if (mRenderer.isDeleteFiboLine()) {

                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x1, y1, radius, paint);
                        canvas.drawCircle(x2, y2, radius, paint);
                        paint.setColor(Color.BLACK);
                        paint.setStyle(Style.STROKE);
                        canvas.drawCircle(x1, y1, radius, paint);
                        canvas.drawCircle(x2, y2, radius, paint);
                        paint.setColor(Color.RED);
                        canvas.drawLine(x1 - radius - 1, y1, x1 + radius - 1, y1, paint);
                        canvas.drawLine(x2 - radius - 1, y2, x2 + radius - 1, y2, paint);
                        paint.setStyle(Style.FILL);


                    } else {

                        canvas.drawCircle(x1, y1, radius, paint);
                        canvas.drawCircle(x2, y2, radius, paint);
                        paint.setColor(Color.BLACK);
                        paint.setStyle(Style.STROKE);


                    }
                    paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));

                    canvas.drawRect(((x1 + x2) / 2) - 10, cy - 10, ((x1 + x2) / 2) + 10, cy + 10, paint);


                }

            }
        }

    }

    /**
     * Draws the magnifier bitmap with the price and date nearest to the touch point.
     */
    @Override
    public void drawMagnifier(Canvas canvas, Bitmap bitmap, float x, float y, float width, float height) {


        if (bitmap != null) {
            int radius = mRenderer.getMagnifyRadius();

            // Movable mode draws the lens above the touch point; fixed mode draws it at the top
            // centre of the view. Both snap the touch to the nearest close point and show its
            // price and date.
            if (mRenderer.isMagnifyMovable()) {

                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y - bitmap.getWidth(), radius, paint);

                paint.setColor(Color.BLACK);
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);

                canvas.drawCircle(x, y - bitmap.getWidth(), radius, paint);
                canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), y - bitmap.getHeight() - radius, null);

                paint.setColor(Color.RED);
                paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                canvas.drawLine(x - (bitmap.getWidth() / 2), y - bitmap.getHeight() + 5, x + (bitmap.getWidth() / 2), y
                        - bitmap.getHeight() + 5, paint);
                canvas.drawLine(x - radius + (bitmap.getWidth() / 2), y - bitmap.getHeight() - radius,
                        x - radius + (bitmap.getWidth() / 2), y - radius, paint);

                paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
                float xMin = (float) mRenderer.getLeftMargin();
                float xMax = width - mRenderer.getRightMargin();
                mRenderer.getTopMargin();
                mRenderer.getBottomMargin();

                // Moves the touch inside the plot before snapping, as the crosshair does.
                if (x > xMax) {
                    x = xMax;
                } else if (x < xMin) {
                    x = xMin;
                }
                float closestVal = closestValue(x, xValue);
                int index = xValue.indexOf(closestVal);
                if (index == -1) {
                    index = 0;
                }

                // The same pattern choice as the crosshair, without the UT and custom-pattern
                // cases.
                String dateFormat = "yyyy/MM/dd";
                {
                    switch (mRenderer.getCrossHairDateFormat()) {

                        case DAY_MONTH_YEAR_ddMMyyyy:
                            dateFormat = "MM/yy";
                            break;
                        case MONTH_DAY_MMdd:
                            dateFormat = "dd/MM";
                            break;
                        case MONTH_DAY_YEAR_MMddyyyy:
                            dateFormat = "MM/dd/yyyy";
                            break;
                        case HOUR_MINUTES_HHmm:
                            dateFormat = "kk:mm";
                            break;
                        case DEFAULT_yyyyMMdd:
                            dateFormat = "yyyy/MM/dd";
                            break;
                    }
                }
                // The price is formatted with numberFormat here, not formatPrice, so it shows the
                // configured y label decimals.
                String value1 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index]);


                String value = (String) android.text.format.DateFormat.format(dateFormat,
                        mRenderer.getxLabelValue().get(mRenderer.getStartIndex() + index));

                paint.setColor(Color.BLACK);
                paint.setStyle(Style.FILL);
                // 18 is in raw pixels, so this text does not scale with density.
                paint.setTextSize(18);

                paint.getTextBounds("a", 0, 1, measeureHeightRect);

                canvas.drawText(value1, x + radius, y - bitmap.getHeight() + (measeureHeightRect.height() / 2), paint);
                canvas.drawText(value, x - (paint.measureText(value) / 2), y - radius + measeureHeightRect.height() + 5,
                        paint);

            } else {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                canvas.drawCircle((width / 2) - (bitmap.getWidth() / 2), radius + 5, radius, paint);

                paint.setColor(Color.BLACK);
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(2);

                canvas.drawCircle((width / 2) - (bitmap.getWidth() / 2), radius + 5, radius, paint);
                canvas.drawBitmap(bitmap, (width / 2) - (bitmap.getWidth()), 5, null);

                paint.setColor(Color.RED);
                paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                canvas.drawLine((width / 2) - (bitmap.getWidth()), 5 + (bitmap.getHeight() / 2), (width / 2), 5
                        + (bitmap.getHeight() / 2), paint);
                canvas.drawLine((width / 2) - (bitmap.getWidth() / 2), 5, (width / 2)
                        - (bitmap.getWidth() / 2), bitmap.getHeight() + 5, paint);

                paint.setPathEffect(new DashPathEffect(new float[]{0, 0}, 0));
                float xMin = (float) mRenderer.getLeftMargin();
                float xMax = width - mRenderer.getRightMargin();
                mRenderer.getTopMargin();
                mRenderer.getBottomMargin();

                if (x > xMax) {
                    x = xMax;
                } else if (x < xMin) {
                    x = xMin;
                }
                float closestVal = closestValue(x, xValue);
                int index = xValue.indexOf(closestVal);
                if (index == -1) {
                    index = 0;

                }
                String dateFormat = "yyyy/MM/dd";
                {
                    switch (mRenderer.getCrossHairDateFormat()) {

                        case DAY_MONTH_YEAR_ddMMyyyy:
                            dateFormat = "MM/yy";
                            break;
                        case MONTH_DAY_MMdd:
                            dateFormat = "dd/MM";
                            break;
                        case MONTH_DAY_YEAR_MMddyyyy:
                            dateFormat = "MM/dd/yyyy";
                            break;
                        case HOUR_MINUTES_HHmm:
                            dateFormat = "kk:mm";
                            break;
                        case DEFAULT_yyyyMMdd:
                            dateFormat = "yyyy/MM/dd";
                            break;
                    }
                }

                String value1 = numberFormat.format(mRenderer.getyLabelValue()[mRenderer.getStartIndex() + index]);


                String value = (String) android.text.format.DateFormat.format(dateFormat,
                        mRenderer.getxLabelValue().get(mRenderer.getStartIndex() + index));

                paint.setColor(Color.BLACK);
                paint.setStyle(Style.FILL);
                paint.setTextSize(18);
                paint.getTextBounds("a", 0, 1, measeureHeightRect);

                canvas.drawText(value1, width / 2, (bitmap.getWidth() / 2) + 5 + (measeureHeightRect.height() / 2), paint);
                canvas.drawText(value, (width / 2) - (bitmap.getWidth() / 2) - (paint.measureText(value) / 2),
                        bitmap.getWidth() + 10 + measeureHeightRect.height(), paint);

            }
        }
    }

    /**
     * Draws the previous close line and its label.
     */
    private void drawPreviousCloseValue(Canvas canvas, float leftPadding, float rightPadding, float bottomPadding, double pixelsPerUnit,
                                        double minY) {

        // Nothing is drawn unless this is a main chart with the option on and a previous close
        // other than zero.
        if (mRenderer.isMainChart() && mRenderer.isShowPrevClose()) {


            if (mRenderer.getPrevClose() != 0) {

                float y;
                // Maps the value to screen y with the same formula as the series points.
                y = (float) (bottomPadding - (((Double.valueOf(mRenderer.getPrevClose()) - minY) * pixelsPerUnit)));

                // A previous close below the visible range is not drawn.
                if (y > bottomPadding) {
                    return;
                }

                Paint paint = new Paint();
                paint.setTextSize(convertFloatToDip(mRenderer.getPrevCloseTextFontSize()));
                paint.setColor(mRenderer.getPrevCloseLineColor());
                paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 1));

                // Render the line.
                canvas.drawLine(leftPadding, y, rightPadding, y, paint);

                // Render the Label and Text
                paint.setPathEffect(null); // Unset the stroke paint.
                paint.setColor(mRenderer.getPrevCloseTextColor());

                paint.setTextAlign(Align.LEFT);

                Rect intervalTextBounds = new Rect();

                paint.getTextBounds("a", 0, 1, intervalTextBounds);
                // While the chart is panned, only the number is shown, without the Prev.Close
                // prefix.
                if (mRenderer.isPannedPixels) {
                    canvas.drawText(
                            ""
                                    + numberFormat.format(mRenderer.getPrevClose()), leftPadding + 5, (y - intervalTextBounds.height()),
                            paint);
                } else {
                    canvas.drawText(
                            "Prev.Close:"
                                    + numberFormat.format(mRenderer.getPrevClose()), leftPadding + 5, (y - intervalTextBounds.height()),
                            paint);
                }
            }
        }
    }

    /**
     * Draws the last price box at the right edge of the chart.
     */
    private void drawEndValue(Canvas canvas, Paint paint, String lastTrade, float rightPadding, float topPadding,
                              float bottomPadding, double pixelsPerUnit, double minY, int filColor, int textColor) {
        // lastTrade is parsed back into a number to find its y, so it must be plain numeric text
        // such as formatPrice returns.
        paint.setColor(filColor);
        paint.setStyle(Style.FILL);
        float yVal = (float) (bottomPadding - ((Double.parseDouble(lastTrade) - minY) * pixelsPerUnit));
        // Drawn only when the price lies within the plot: below the top edge, down to and
        // including the bottom.
        if ((yVal <= bottomPadding) && (yVal > topPadding)) {
            // The box is as wide as the text plus four extra zeros, so it reaches past the text
            // into the margin.
            canvas.drawRect(new RectF(rightPadding, yVal - measeureHeightRect.height(), rightPadding
                    + paint.measureText(lastTrade + "0000"), measeureHeightRect.height() + yVal), paint);
            paint.setColor(textColor);
            if (lastTrade.length() > 10) {
                paint.setTextSize(8 * scale);
            } else {
                paint.setTextSize(mRenderer.getChartTitleTextSize() * scale);
            }
            canvas.drawText(lastTrade, rightPadding, yVal + measeureHeightRect.height() / 2, paint);

        }
    }

    /**
     * This function calls getMinMaxFromSelectedValues and gets the mininmum and
     * the maximum value from the selected range and sets the Y Axis
     */
    private void calculateYAxisMinMax() {
        double minimum = 0;
        double maximum = 0;
        List<double[]> yAxisValue = mRenderer.getYAxisValue();
        // Non-main charts store each array's range in turn, so the last array's range wins; the
        // code below sets the final values anyway.
        if (!mRenderer.isMainChart()) {
            for (int j = 0; j < yAxisValue.size(); j++) {
                List<double[]> l = new ArrayList<double[]>();
                l.add(yAxisValue.get(j));
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(l, mRenderer.getStartIndex(), mRenderer
                        .getEndIndex());
                mRenderer.setYAxisMin(minmax[0]);
                mRenderer.setYAxisMax(minmax[1]);
            }
        }
        // Main-chart range: the lowest of the per-array minima that are not zero, and the highest
        // maximum, so an array whose visible minimum is 0 does not pull the axis down to zero.
        if (mRenderer.isMainChart()) {
            List<Double> minArrayList = new ArrayList<Double>();
            List<Double> maxArrayList = new ArrayList<Double>();
            for (int j = 0; j < yAxisValue.size(); j++) {
                List l = new ArrayList<Double>();
                l.add(yAxisValue.get(j));
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(l, mRenderer.getStartIndex(), mRenderer
                        .getEndIndex());

                if (minmax[0] != 0 && minmax[0] != 0) {
                    minArrayList.add(minmax[0]);
                }
                maxArrayList.add(minmax[1]);
            }
            double[] mins = new double[minArrayList.size()];
            for (int i = 0; i < mins.length; i++) {
                mins[i] = minArrayList.get(i);
            }
            minimum = MathHelper.getMinMaxValue(mins)[0];

            double[] maxs = new double[maxArrayList.size()];
            for (int i = 0; i < maxs.length; i++) {
                maxs[i] = maxArrayList.get(i);
            }
            maximum = MathHelper.getMinMaxValue(maxs)[1];

        }
        List<double[]> yAxisValueSingle = new ArrayList<double[]>();
        yAxisValueSingle.add(yAxisValue.get(0));
        mRenderer.getYAxisMin();
        mRenderer.getYAxisMax();
        // Called for its value and for its side effect of setting isVsmsOrVemaEnabled.
        int volumeBasedOnVemaVsma = getVsmaOrVemaMaxIndex();
        Hashtable fullIndicatorData = mRenderer.getFullIndicatorData();
        // With indicators selected, the first key decides the range. RSI with the 30/70 option
        // uses 0 to 100, and MACD uses the first array's visible range. A volume chart scrolled
        // past the longest average period widens its range and raises its top, as described below.
        // A main chart with SMA, EMA or BB keeps the combined range found above, and anything else
        // uses the first array.
        if (mRenderer.getIndicatorKeyValue().size() > 0) {
            IndicatorData indicatorData = (IndicatorData) fullIndicatorData.get(mRenderer.getIndicatorKeyValue().get(0)
                    .split(VALUE_SEPERATOR)[0]);
            if (indicatorData.getOutputKey().get(0).toLowerCase().contains("rsi") && mRenderer.isShowOnlyThirtySeventyInRSIYLabel()) {
                minimum = 0;
                maximum = 100;
            } else if (indicatorData.getOutputKey().get(0).toLowerCase().contains("macd")) {
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(yAxisValueSingle, mRenderer.getStartIndex(),
                        mRenderer.getEndIndex());
                minimum = minmax[0];
                maximum = minmax[1];
            } else if (!mRenderer.isMainChart() && isVsmsOrVemaEnabled && mRenderer.getStartIndex() > volumeBasedOnVemaVsma
                    && mRenderer.getChartTitle().toLowerCase().contains("volume")) {
                // The range starts that many points earlier and its top is raised to the averages'
                // peak; for example, a 20-point VSMA with startIndex 50 makes the range cover
                // indices 30 to endIndex.
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(yAxisValueSingle, mRenderer.getStartIndex()
                        - volumeBasedOnVemaVsma, mRenderer.getEndIndex());
                minimum = minmax[0];
                maximum = minmax[1];
                maximum = compareWithVsmaVemaRange(maximum);
            } else if (mRenderer.isMainChart() && (indicatorData.getOutputKey().get(0).toLowerCase().contains("sma")
                    || indicatorData.getOutputKey().get(0).toLowerCase().contains("ema")
                    || indicatorData.getOutputKey().get(0).toLowerCase().contains("bb"))) {


                if (minimum == maximum) {
                    double minPercent = (minimum * 10) / 100;
                    minimum = minimum - minPercent;

                    double maxPercent = (maximum * 10) / 100;
                    maximum = maximum + maxPercent;

                }
            } else {
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(yAxisValueSingle, mRenderer.getStartIndex(),
                        mRenderer.getEndIndex());
                minimum = minmax[0];
                maximum = minmax[1];
            }
        } else {
            // Without indicators, the same volume case applies; otherwise the first array's
            // visible range is used.
            if (!mRenderer.isMainChart() && isVsmsOrVemaEnabled && mRenderer.getStartIndex() > volumeBasedOnVemaVsma
                    && mRenderer.getChartTitle().toLowerCase().contains("volume")) {
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(yAxisValueSingle, mRenderer.getStartIndex()
                        - volumeBasedOnVemaVsma, mRenderer.getEndIndex());
                minimum = minmax[0];
                maximum = minmax[1];
                maximum = compareWithVsmaVemaRange(maximum);
            } else {
                double[] minmax = MathHelper.getMinMaxFromSelectedValue(yAxisValueSingle, mRenderer.getStartIndex(),
                        mRenderer.getEndIndex());
                minimum = minmax[0];
                maximum = minmax[1];
            }

        }

        // Either takes integer bounds from MathHelper.getGraphPoints, or adds headroom by growing
        // the top by a tenth of the range, so 100 to 120 becomes 100 to 122. Spark charts keep
        // their exact range.
        if (mRenderer.isRoundOffYValues()) {
            int[] ints = MathHelper.getGraphPoints(minimum, maximum);
            minimum = ints[0];
            maximum = ints[1];
        } else {
            if (mRenderer.getChartType() == ChartConstants.ChartType.SparkLineChart || mRenderer.getChartType() == ChartConstants.ChartType.SparkAreaChart
                    || mRenderer.getChartType() == ChartConstants.ChartType.SparkLineColoredChart || mRenderer.getChartType() == ChartConstants.ChartType.SparkAreaColoredChart) {

            } else {
                maximum = maximum + ((maximum - minimum) / 10);
                // A flat range is widened by 10% each way, for example 50 to 50 becomes 45 to 55;
                // a flat range at 0 stays 0 to 0.
                if (minimum == maximum) {
                    double minPercent = (minimum * 10) / 100;
                    minimum = minimum - minPercent;

                    double maxPercent = (maximum * 10) / 100;
                    maximum = maximum + maxPercent;

                }
            }
        }
        mRenderer.setYAxisMin(minimum);
        mRenderer.setYAxisMax(maximum);

    }

    /**
     * Draws the selected inline indicators from the precalculated point table.
     *
     * @param canvas    Canvas for drawing the Inline Indicators.
     * @param paint     Paint object for drawing canvas.
     * @param hashtable Screen points of every series, keyed by series title.
     */
    private void drawInline(Canvas canvas, Paint paint, Hashtable<String, float[]> hashtable) {
        // Only inline indicator charts draw here; with no indicator data nothing is drawn.
        if (mRenderer.getIndicatorType() == ChartConstants.ChartIndicatorType.INLINE) {
            Hashtable fullIndicatorData = mRenderer.getFullIndicatorData();
            if (fullIndicatorData == null) {
                return;
            }
            // For each Selected Inline Indicator this will iterate and draw
            // that particular Indicator value.
            for (int m = 0; m < mRenderer.getIndicatorKeyValue().size(); m++) {

                // Base color by position; once m passes the end of the table, the previous
                // indicator's color carries over.
                if (m < INLINE_IND_COLORS.length) {
                    mRenderer.setIndicatorFillColor(INLINE_IND_COLORS[m]);
                }
                IndicatorData indiData = (IndicatorData) fullIndicatorData.get(mRenderer.getIndicatorKeyValue().get(m)
                        .split(VALUE_SEPERATOR)[0]);

                paint.setColor(mRenderer.getIndicatorFillColor());
                paint.setStrokeWidth(mRenderer.getIndicatorLineWidth());
                String middle = "";
                // middle is the key from its first ':' onward: SMA:20:50 gives :20:50, which
                // splits into an empty first part, 20 and 50. The point table is looked up by
                // output name plus middle.
                if (mRenderer.getIndicatorKeyValue().get(m).contains(VALUE_SEPERATOR)) {
                    middle = mRenderer.getIndicatorKeyValue().get(m).substring(
                            mRenderer.getIndicatorKeyValue().get(m).indexOf(VALUE_SEPERATOR));
                }

                String[] middles = middle.split(VALUE_SEPERATOR);
                int j = 1;

                for (String str : indiData.getOutputKey()) {
                    // The color of particular Indicators.
                    try {
                        // Colors are looked up by the full key and then by the parameter matching
                        // the output's position, skipping the empty first part when there is one.
                        // A key without ':' splits into a single empty string, so the lookup of
                        // the second part throws and the catch picks the last table color.
                        if (middles[0].isEmpty() && indiData.getOutputKey().indexOf(str) < middles.length) {
                            mRenderer.setIndicatorFillColor(mRenderer.getInLineIndicatorsColors().get(
                                    mRenderer.getIndicatorKeyValue().get(m)).get(
                                    middles[indiData.getOutputKey().indexOf(str) + 1]));
                        } else {
                            mRenderer.setIndicatorFillColor(mRenderer.getInLineIndicatorsColors().get(
                                    mRenderer.getIndicatorKeyValue().get(m)).get(
                                    middles[indiData.getOutputKey().indexOf(str)]));
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                        mRenderer.setIndicatorFillColor(INLINE_IND_COLORS[INLINE_IND_COLORS.length - 1]);
                    }
                    paint.setColor(mRenderer.getIndicatorFillColor());
                    colorIndex++;
                    // The Type of Display Value of particular Indicators.
                    String outputIndValue = indiData.getOutputLineType().get(
                            indiData.getOutputKey().indexOf(str));


                    if (hashtable.containsKey(str + middle)) {
                        float[] inLineValues = hashtable.get(str + middle);
                        // Dot outputs are colored per point by comparing them with the close point
                        // in the same slot: a close y greater than the indicator y, meaning the
                        // close is drawn lower, gives the negative color.
                        if (outputIndValue.equalsIgnoreCase("dot")) {
                            float[] closeValues = hashtable.get("close");
                            // With HA or DrawChart.isOpenUser every point is drawn; otherwise the
                            // final point pair is left out.
                            if (DrawChart.isOpenUser || ChartSettings.haIndicator.equalsIgnoreCase("HA")) {
                                for (int i = 0; i < inLineValues.length; i += 2) {
                                    if (closeValues[i + 1] > inLineValues[i + 1]) {
                                        paint.setColor(mRenderer.getIndicatorNegativeColor());
                                    } else {
                                        paint.setColor(mRenderer.getIndicatorPositiveColor());
                                    }
                                    paint.setStyle(Style.FILL);
                                    canvas.drawCircle(inLineValues[i], inLineValues[i + 1], convertFloatToDip(2), paint);
                                }
                            } else {
                                for (int i = 0; i < inLineValues.length - 2; i += 2) {
                                    if (closeValues[i + 1] > inLineValues[i + 1]) {
                                        paint.setColor(mRenderer.getIndicatorNegativeColor());
                                    } else {
                                        paint.setColor(mRenderer.getIndicatorPositiveColor());
                                    }
                                    paint.setStyle(Style.FILL);
                                    canvas.drawCircle(inLineValues[i], inLineValues[i + 1], convertFloatToDip(2), paint);
                                }
                            }

                        } else {
                            paint.setStyle(Style.STROKE);

                            float zoomValue1 = mRenderer.getIntervalBtwPoints() - mRenderer.getZoomRate();
                            int length1 = mRenderer.getxLabelValue().size();

                            double zoomValue2 = (mRenderer.getWidth() - mRenderer.getEndPointSpace() * 2f) / (length1 - 1);

                            if (!middle.isEmpty()) {
                                if (middles != null && middles.length > j) {
                                    boolean isValidZoom = zoomValue1 <= zoomValue2 ? true : false;
                                    if (isValidZoom) {
                                        Integer.parseInt(middles[j]);
                                        j++;
                                    }
                                }
                            }

                            // Line outputs use drawPath for ranges under one year and
                            // drawPathVSMInlineIndicator otherwise.
                            if (mRenderer.isLessThanOneYear()) {
                                drawPath(canvas, inLineValues, paint, false);
                            } else {
                                drawPathVSMInlineIndicator(canvas, inLineValues, paint, false);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Draws a VSMA or VEMA line over the volume chart.
     *
     * @param canvas        Canvas for drawing the Inline Indicators.
     * @param paint         Paint object for drawing canvas.
     * @param outLineValues Raw indicator values, used when no screen points are given.
     * @param inlineValues  Screen points of the indicator.
     * @param xyValues      Screen points of every series.
     * @param pixelsPerUnit Pixels per y unit.
     */
    private void drawInlineVolumeIndicator(Canvas canvas, Paint paint, double[] outLineValues, float[] inlineValues,
                                           Hashtable<String, float[]> xyValues, double pixelsPerUnit) {
        paint.setStrokeWidth(mRenderer.getIndicatorLineWidth());
        paint.setStyle(Style.STROKE);
        float[] pointss = null;
        // Raw values are converted only as a fallback; any screen points given replace them.
        if (outLineValues != null && outLineValues.length > 0) {
            pointss = new float[outLineValues.length];
            for (int i = 0; i < outLineValues.length; i++) {
                pointss[i] = (float) outLineValues[i];
            }
        }

        if (inlineValues != null && inlineValues.length > 0) {
            pointss = inlineValues;
        }
        if (pointss != null) {
            if (pointss.length > 0) {
                // HA or open-user mode uses drawPath; otherwise the one-year test picks the
                // indicator drawer or the VSM drawer.
                if ((ChartSettings.haIndicator.equalsIgnoreCase("HA") || DrawChart.isOpenUser)) {
                    drawPath(canvas, pointss, paint, false);
                } else {
                    if (mRenderer.isLessThanOneYear()) {
                        drawPathIndicator(canvas, pointss, paint, false);
                    } else {

                        drawPathVSMInlineIndicator(canvas, pointss, paint, false);
                    }
                }
            }

        }

    }

    /**
     * Maps an indicator array to x,y pairs for the visible window with the same formulas as
     * calculateXY. The array has one extra pair that stays 0, and indices past the end of the x
     * positions or of the values leave their coordinates at 0. Null or empty input returns null.
     */
    private float[] calculateXYForInlineVolume(float bottomPadding, double pixelsPerUnit, List<Double> xAxisPosition,
                                               double[] outLineValues) {
        float points[] = null;
        if (outLineValues != null && outLineValues.length > 0) {

            int length = (mRenderer.getEndIndex() - mRenderer.getStartIndex()) * 2;
            points = new float[length + 2];
            for (int k = 0; k < 1; k++) {
                int startIndex = mRenderer.getStartIndex();
                for (int i = 0; i < length; i += 2) {
                    if (xAxisPosition.size() > startIndex) {
                        points[i] = (float) (xAxisPosition.get(startIndex) - mRenderer.getVirtualValues() + mRenderer
                                .getLeftMargin());
                    }
                    if (outLineValues.length > startIndex) {
                        points[i + 1] = (float) (bottomPadding - (outLineValues[startIndex] - mRenderer.getYAxisMin())
                                * pixelsPerUnit);
                    }

                    startIndex++;

                }
            }

        }

        return points;
    }

    /**
     * Finds the raw values for the indicator at the given position in the name list. It tries the
     * outline key table first when that has entries, then chart data under the full name, then the
     * first output stored in the full indicator data under the name before ':'. It returns null
     * when nothing matches.
     */
    private double[] getYPointsForOutline(int position) {
        double[] outLineValues = null;

        if (mRenderer.getOutLineIndicatorKeyAndValues() != null && mRenderer.getOutLineIndicatorKeyAndValues().size() > 0) {
            outLineValues = mRenderer.getOutLineIndicatorKeyAndValues().get(
                    mRenderer.getIndicatorNameAndValues().get(position));
        } else {

            if (mRenderer.getChartData().get(mRenderer.getIndicatorNameAndValues().get(position)) != null) {
                outLineValues = (double[]) mRenderer.getChartData().get(mRenderer.getIndicatorNameAndValues().get(position));

            } else {
                if (mRenderer.getFullIndicatorData() != null) {
                    String[] str = mRenderer.getIndicatorNameAndValues().get(position).split(":");
                    IndicatorData indicatorData = mRenderer.getFullIndicatorData().get(str[0]);
                    if (indicatorData != null) {
                        List<double[]> values = indicatorData.getIndicatorValues().get(str[0]);
                        if (values != null) {
                            outLineValues = values.get(0);
                        }
                    }
                }
            }

        }
        return outLineValues;
    }

    /**
     * Builds labels like getYLabels, except that without the last-label option it steps by fixed
     * tens from minimum; for example, minimum 0 with 5 labels gives 0, 10, 20, 30 and 40.
     */
    private List<Double> getRsiYLabels(double minimum, double maximum, int label) {
        List<Double> labelArray;
        int i;
        float gridSpace;
        if (mRenderer.getShowYGridLastlabel()) {
            FORMAT.setMaximumFractionDigits(5);
            labelArray = new ArrayList<Double>();
            if (mRenderer.isMainChart()) {
                int adjLabel = label + 1;
                gridSpace = (float) ((maximum - minimum) / (adjLabel - 1));
                for (i = 0; i < adjLabel; i++) {
                    double val = minimum + (i * gridSpace);
                    try {
                        labelArray.add(val);
                    } catch (Exception exp) {
                    }
                }
            } else {
                gridSpace = (float) ((maximum - minimum) / label);
                for (i = 0; i < label; i++) {
                    try {
                        labelArray.add(minimum + (i * gridSpace));
                    } catch (Exception exp) {
                    }
                }
            }
        } else {
            FORMAT.setMaximumFractionDigits(5);
            labelArray = new ArrayList<Double>();
            for (i = 0; i < label; i++) {
                try {
                    labelArray.add(i * 10 + minimum);
                } catch (Exception exp) {
                }
            }
        }
        return labelArray;
    }

    /**
     * Draws dashed lines at the 30 and 70 levels using the label slots of drawYLabels' non-main
     * layout, where label i sits (number - i) slots below the top. Within the slot whose step
     * covers a level, the level is placed by linear interpolation. With labels 0 to 80 in twenties
     * on a plot from 0 to 250, label 40 sits at 150, so the 30 line falls at 175; label 80 at 50
     * puts the 70 line at 75.
     */
    private void drawRsiOutlineIndicatorRefLine(List<Double> yLabels, Canvas canvas, Paint paint, float leftPadding,
                                                float rightPadding, float bottomPadding, float topPadding) {
        int number = yLabels.size();
        double labelDiff = 0;
        for (int i = 0; i < number; i++) {
            double label = yLabels.get(i);
            if (i != 0) {
                labelDiff = label - yLabels.get(i - 1);
            }
            float adjValue = (bottomPadding - topPadding) / number;
            float yPosition = ((number - i) * adjValue) + topPadding;
            // This works out to one slot height divided by labelDiff, the pixels per unit within
            // the slot. For the first label labelDiff is 0, but then the level test below cannot
            // pass.
            float pixelsPerLabel = (float) ((((number - (i - 1)) * adjValue) + topPadding - yPosition) / labelDiff);
            // The 30 and 70 levels are drawn inside the label step that contains them.
            if ((label >= 30 && label - labelDiff < 30) || (label >= 70 && label - labelDiff < 70)) {
                float refY = label >= 70 ? (float) (yPosition + (label - 70) * pixelsPerLabel) : yPosition;
                if (label >= 30 && label < 70) {
                    refY = (float) (yPosition + (label - 30) * pixelsPerLabel);
                }
                Paint refPaint = new Paint();
                refPaint.setColor(mRenderer.getRsiRefColor());
                refPaint.setTextSize(convertFloatToDip(mRenderer.getPrevCloseTextFontSize()));
                refPaint.setStrokeWidth(2);
                refPaint.setTextSize(convertFloatToDip(mRenderer.getPrevCloseTextFontSize()));
                refPaint.setPathEffect(new DashPathEffect(new float[]{5, 10}, 0));
                canvas.drawLine(0, refY, rightPadding, refY, refPaint);
            }
        }
    }

    /**
     * Reads the period after ':' from each VSMA and VEMA entry, a later entry of the same kind
     * replacing an earlier one, and returns the larger of the two, with 14 for an absent kind. For
     * example, VSMA:20 alone gives 20 and VEMA:10 alone gives 14. A period that is not a number
     * throws NumberFormatException.
     */
    private int getVsmaOrVemaMaxIndex() {
        int maxVsmaIndex = 14;
        int maxVemaIndex = 14;
        int volumeBasedOnVemaVsma = 14;

        // Largest VSMA/VEMA period; the volume range starts after that many points.
        for (int k = 0; k < mRenderer.getIndicatorNameAndValues().size(); k++) {
            if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vsma")) {
                String[] str = mRenderer.getIndicatorNameAndValues().get(k).split(":");
                maxVsmaIndex = Integer.parseInt(str[1]);
                isVsmsOrVemaEnabled = true;
            }
            if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vema")) {
                String[] v = mRenderer.getIndicatorNameAndValues().get(k).split(":");
                maxVemaIndex = Integer.parseInt(v[1]);
                isVsmsOrVemaEnabled = true;
            }
        }
        volumeBasedOnVemaVsma = maxVsmaIndex > maxVemaIndex ? maxVsmaIndex : maxVemaIndex;
        return volumeBasedOnVemaVsma;
    }

    /**
     * Raises maximum to the highest visible value of any VSMA or VEMA line when that is larger; a
     * volume top of 5000 with a VSMA peak of 6200 returns 6200. Any failure returns the original
     * maximum.
     */
    private double compareWithVsmaVemaRange(double maximum) {
        double returnVal = maximum;
        double maxVsma = 0;
        double maxVema = 0;
        for (int k = 0; k < mRenderer.getIndicatorNameAndValues().size(); k++) {
            try {
                if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vsma")
                        || mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vema")) {
                    double[] outLineValues = getYPointsForOutline(k);
                    List<double[]> yAxisValueSingle = new ArrayList<double[]>();
                    yAxisValueSingle.add(outLineValues);
                    double[] minmax = MathHelper.getMinMaxFromSelectedValue(yAxisValueSingle, mRenderer.getStartIndex(),
                            mRenderer.getEndIndex());
                    if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vsma")) {
                        maxVsma = minmax[1];
                    } else if (mRenderer.getIndicatorNameAndValues().get(k).toLowerCase().contains("vema")) {
                        maxVema = minmax[1];
                    }
                    double max = maxVsma > maxVema ? maxVsma : maxVema;
                    if (maximum < max) {
                        returnVal = max;
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
                return maximum;
            }
        }
        return returnVal;
    }

    /**
     * Draws the series of the chart.
     *
     * @param canvas     the canvas to draw on
     * @param paint      the paint to draw with
     * @param xyValues   screen points of every series, keyed by series title
     * @param topPadding the base line of the series
     */
    public abstract void drawSeries(Canvas canvas, Paint paint, Hashtable<String, float[]> xyValues,
                                    float topPadding);

    /**
     * Returns the largest of the three values; for example, 3, 5 and 4 give 5.
     */
    private double compareMinOfAllInlineIndicators(double minimum, double minimum2, double minimum3) {
        if (!(minimum > minimum2)) {
            minimum = minimum2;
        }
        return !(minimum > minimum3) ? minimum3 : minimum;
    }

    /**
     * Draws the vertical axis lines and grid lines. The lines are xWidth / (count - 1) apart and
     * shifted by the panned pixels modulo that spacing, so they move with the data while panning:
     * width 330 and count 4 give 110 px, and a pan of 250 px shifts them by 30. Lines falling
     * outside the plot are skipped.
     */
    private void drawXGrid(Canvas canvas, Paint paint, float leftPadding, float rightPadding, float xWidth,
                           int topPadding, float bottomPadding) {
        float xWidthSpace;
        int numOfDivision;
        paint.setColor(mRenderer.getGridColor());
        paint.setStrokeWidth(mRenderer.getGridWidth());
        if (mRenderer.isShowAxis()) {
            // The left axis line is drawn only for main charts; the right one always.
            if (mRenderer.isMainChart())
                canvas.drawLine(leftPadding, bottomPadding, leftPadding, topPadding, paint);
            canvas.drawLine(xWidth + leftPadding - 1, bottomPadding, xWidth + leftPadding - 1, topPadding, paint);
        }
        if (mRenderer.isShowXGrid()) {
            numOfDivision = mRenderer.getXGridCount();

            float tempxWidthSpace = xWidth / (numOfDivision - 1);

            double tempPannedPixel = mRenderer.getPannedPixels() % tempxWidthSpace;
            double counter = (double) 0;

            while (counter < (double) numOfDivision) {
                xWidthSpace = (float) (tempxWidthSpace * counter + tempPannedPixel + mRenderer.getLeftMargin());
                if (!(xWidthSpace > (xWidth + leftPadding)) && !(xWidthSpace < leftPadding)) {
                    canvas.drawLine(xWidthSpace, bottomPadding, xWidthSpace, topPadding, paint);

                }

                counter = counter + 1.0;
            }
        }
    }

    /**
     * Draws the horizontal axis lines and count - 1 interior grid lines that divide the plot into
     * equal bands; with count 4 on a plot from 0 to 200, they fall at 150, 100 and 50. The top
     * axis line is drawn only for main charts.
     */
    private void drawYGrid(Canvas canvas, Paint paint, float leftPadding, float rightPadding, float bottomPadding,
                           float topPadding) {
        float divisionSpace;
        int numOfDivision;
        float yWidthSpace;
        numOfDivision = mRenderer.getYGridCount();
        paint.setColor(mRenderer.getGridColor());
        paint.setStrokeWidth(mRenderer.getGridWidth());
        paint.setStyle(Style.STROKE);
        if (mRenderer.isShowAxis()) {
            if (mRenderer.isMainChart()) {
                canvas.drawLine(leftPadding, topPadding, rightPadding, topPadding, paint);

            }
            canvas.drawLine(leftPadding, bottomPadding, rightPadding, bottomPadding, paint);

        }
        if (!mRenderer.isShowYGrid()) {
            return;
        }
        int counter = 1;
        while (counter < numOfDivision) {
            divisionSpace = (bottomPadding - topPadding) / numOfDivision;
            yWidthSpace = ((numOfDivision - counter) * divisionSpace);
            yWidthSpace = yWidthSpace + topPadding;
            canvas.drawLine(leftPadding, yWidthSpace, rightPadding, yWidthSpace, paint);
            counter++;
        }

    }

    /**
     * Writes a date under each vertical grid position, using the timestamp of the data point
     * nearest that position, plus a short tick mark; spacing and pan shift match drawXGrid. The
     * first and last positions are left-aligned, the rest centred.
     */
    private void drawXLabels(List<Double> xLabels, Canvas canvas, Paint paint, float leftPadding, float xWidth,
                             float bottomPadding, int xGridDiv, boolean isRightAlign) {
        if (!mRenderer.isShowXLabels()) {
            return;
        }

        if (xLabels.size() < 1) {
            return;
        }
        DateFormat dateFormat = getDateFormat(mRenderer.getDateFormat());

        List<Double> xPointValues = mRenderer.getxAxisPositions();
        int numOfDivision = xGridDiv - 1;
        float divideByGrids = xWidth / numOfDivision;
        double pannedPixels = mRenderer.getPannedPixels() % divideByGrids;
        boolean isChangeDateFormat = false;
        int date;
        String str1 = null;
        ArrayList<String> xLabelTextFormats = new ArrayList<String>();
        // When the data spans more than one calendar day and the custom format option is on, each
        // position gets its own pattern. The short default is used where the day or year matches
        // the previous grid position, and the longer rotate pattern where it changes or at the
        // first point.
        if (mRenderer.getChartType() != ChartConstants.ChartType.StreamingChart
                && (!((String) android.text.format.DateFormat.format("MMM dd,yyyy", mRenderer.getxLabelValue().get(0)))
                .equalsIgnoreCase(((String) android.text.format.DateFormat.format("MMM dd,yyyy", mRenderer.getxLabelValue()
                        .get(mRenderer.getxLabelValue().size() - 1)))))) {
            if (mRenderer.isShowCustomDateFormat()) {
                String defaultFormat = "HH:mm";
                String loopDateFormat = "dd MM yyyy";
                String rotateFormat = "MM/dd HH:mm";
                // HH:mm switches to month/day with time at day changes, and MM/dd switches to
                // month/day/year at year changes; dd/MM keeps dd/MM in both cases.
                if (mRenderer.getDateFormat().equalsIgnoreCase("HH:mm")) {
                    defaultFormat = "HH:mm";
                    loopDateFormat = "dd MM yyyy";
                    rotateFormat = "MM/dd HH:mm";
                } else if (mRenderer.getDateFormat().equalsIgnoreCase("MM/dd")) {
                    defaultFormat = "MM/dd";
                    loopDateFormat = "yyyy";
                    rotateFormat = "MM/dd/yyyy";
                } else if (mRenderer.getDateFormat().equalsIgnoreCase("dd/MM")) {
                    defaultFormat = "dd/MM";
                    loopDateFormat = "yyyy";
                    rotateFormat = "dd/MM";
                }

                // Only these three base formats get per-position patterns; any other format keeps
                // its single pattern.
                if (mRenderer.getDateFormat().equalsIgnoreCase(defaultFormat)) {
                    isChangeDateFormat = true;
                    double counter = (double) 0;
                    while (counter < (double) xGridDiv) {
                        double mCounter = divideByGrids;
                        // Positions include the scroll value, so they compare directly with the
                        // absolute x positions.
                        double xPosition = counter * mCounter + pannedPixels + mRenderer.getVirtualValues();
                        final double closestVal = closestValue(xPosition, xPointValues);

                        int index1 = xPointValues.indexOf(closestVal);
                        long timeStamp = Math.round(xLabels.get(index1));
                        str1 = MSFDateFormatter.format(loopDateFormat, new Date(timeStamp));
                        final double preXPosition = xPosition - mCounter;
                        final double preClosestVal = closestValue(preXPosition, xPointValues);
                        int preIndex = xPointValues.indexOf(preClosestVal);
                        timeStamp = Math.round(xLabels.get(preIndex));
                        String preStr1 = MSFDateFormatter.format(loopDateFormat, new Date(timeStamp));
                        if (index1 != 0 && preIndex != 0) {
                            if (preStr1.equalsIgnoreCase(str1)) {
                                xLabelTextFormats.add(defaultFormat);
                            } else {
                                xLabelTextFormats.add(rotateFormat);
                            }
                        } else {
                            xLabelTextFormats.add(rotateFormat);
                        }
                        counter = counter + 1.0;
                    }
                }

            }
        }

        int date1stPrice = (int) Math.ceil(xLabels.get(mRenderer.getEndIndex() - 1));
        int date2ndPrice = (int) Math.ceil(xLabels.get(mRenderer.getStartIndex()));
        if ((date1stPrice % 2 == 0)) {
            date = date1stPrice % 2;
            if (date > 0) {
                date1stPrice++;
            }

            if (date2ndPrice % 2 > 0) {
                date2ndPrice++;
            }
        } else {
            date = date1stPrice % 2;
            if (date > 0) {
                date1stPrice++;
            }

            if (date2ndPrice % 2 == 0) {
                date2ndPrice++;
            }
        }

        // Label x positions are the grid positions plus the left margin, checked against the plot
        // edges as the grid lines are.
        for (int counter = 0; counter < xGridDiv; counter++) {
            double xPosition = counter * divideByGrids + pannedPixels;
            final double finalXPos = mRenderer.getVirtualValues() + xPosition;

            //  This gets you the nearest value to the finalXpos that is Present in Xpoint position.
            final double closestVal = closestValue(finalXPos, xPointValues);
            long timeStamp = Math.round(xLabels.get(xPointValues.indexOf(closestVal)));
            if (isChangeDateFormat) {
                dateFormat = getDateFormat(xLabelTextFormats.get(counter));
            }

            float labelPosition = (float) (xPosition + mRenderer.getLeftMargin());

            if (!(labelPosition > (xWidth + leftPadding)) && !(labelPosition < leftPadding)) {
                paint.setColor(mRenderer.getGridColor());
                paint.setStrokeWidth(mRenderer.getGridWidth());
                canvas.drawLine(labelPosition, bottomPadding, labelPosition, bottomPadding + 4, paint);
                if (counter != 0 && counter != numOfDivision) {
                    paint.setTextAlign(Align.CENTER);

                } else {
                    paint.setTextAlign(Align.LEFT);

                }
                paint.setColor(mRenderer.getTextColor());
                // The baseline sits the font ascent plus 6 px below the plot bottom, so the text
                // clears the tick.
                canvas.drawText(dateFormat.format(new Date(timeStamp)), labelPosition, bottomPadding
                        - paint.getFontMetricsInt().ascent + 4 + 2, paint);
            }
        }
    }

    /**
     * Builds a date format from str only when the settings have a date format; an invalid pattern,
     * or no setting, gives null.
     */
    private DateFormat getDateFormat(String str) {
        DateFormat dateFormat = null;

        if (mRenderer.getDateFormat() != null) {

            try {
                dateFormat = new SimpleDateFormat(str);

            } catch (Exception exp) {
                return null;
            }
        }
        return dateFormat;
    }

    /**
     * Text for a label value, with no trailing .0 on whole numbers: 30.0 gives 30 and 30.5 gives
     * 30.5. drawYLabels depends on this when it keeps only the exact texts 30 and 70.
     */
    private String getLabel(double label) {
        String text = "";
        if (label == Math.round(label)) {
            text = Math.round(label) + "";
        } else {
            text = label + "";
        }
        return text;
    }

    /**
     * Draws a tick and a text for each y label. With the RSI 30/70 option on an outline chart
     * whose first indicator is RSI, the caller's list is replaced by 0 to 100 in tens. Main charts
     * with the last-label option spread labels from bottom to top inclusive, size / (n - 1) apart.
     * All others use slots of size / n, the first at the bottom and the last one slot below the
     * top. For example, 5 labels on 200 px are 50 or 40 px apart.
     */
    private void drawYLabels(List<Double> yLabels, Canvas canvas, Paint paint, float leftPadding, float rightPadding,
                             float bottomPadding, float topPadding, boolean isRightAlign) {
        boolean show = mRenderer.isShowYLabels();
        if (mRenderer.isShowOnlyThirtySeventyInRSIYLabel() && mRenderer.getIndicatorType() == ChartConstants.ChartIndicatorType.OUTLINE) {
            Hashtable fullIndicatorData = mRenderer.getFullIndicatorData();


            if (mRenderer.getIndicatorKeyValue().size() > 0) {
                IndicatorData indicatorData = (IndicatorData) fullIndicatorData.get(mRenderer.getIndicatorKeyValue().get(0)
                        .split(VALUE_SEPERATOR)[0]);
                if (indicatorData.getOutputKey().get(0).toLowerCase().contains("rsi")) {
                    yLabels.clear();
                    yLabels.add((double) 0);
                    yLabels.add((double) 10);
                    yLabels.add((double) 20);
                    yLabels.add((double) 30);
                    yLabels.add((double) 40);
                    yLabels.add((double) 50);
                    yLabels.add((double) 60);
                    yLabels.add((double) 70);
                    yLabels.add((double) 80);
                    yLabels.add((double) 90);
                    yLabels.add((double) 100);
                }
            }
        }

        int number = yLabels.size();
        String label = null;
        float size = bottomPadding - topPadding;
        float space = size / (number - 1);
        float adjValue = size / number;

        for (int i = 0; i < number; i++) {
            double mLabel = yLabels.get(i);
            label = getLabel(mLabel);
            float mainChartYValue;
            if (mRenderer.getShowYGridLastlabel()) {
                if (mRenderer.isMainChart()) {
                    mainChartYValue = (bottomPadding - (i * space));
                } else {
                    mainChartYValue = ((number - i) * adjValue) + topPadding;
                }
            } else {
                mainChartYValue = ((number - i) * adjValue) + topPadding;
            }
            if (show) {
                paint.setColor(mRenderer.getTextColor());
                paint.setColor(mRenderer.getGridColor());
                paint.setStrokeWidth(mRenderer.getGridWidth());
                // Tick marks run 4 px right from the right plot edge, whichever side the labels
                // are on.
                canvas.drawLine(rightPadding + 4, mainChartYValue, rightPadding, mainChartYValue, paint);
                paint.setTextSize(mRenderer.getChartTitleTextSize() * scale);
                paint.setColor(mRenderer.getTextColor());
                if (mRenderer.isMainChart()) {
                    if (mRenderer.getShowYGridLastlabel()) {
                        mainChartYValue = mainChartYValue + 5;
                    }
                    // Main charts show formatted prices, shrinking the text to 8 dp over 10
                    // characters and to 7 dp from 13.
                    String price = formatPrice(String.valueOf(mLabel), mRenderer.getMarket(), mRenderer.getProductType());

                    if (price.length() >= 13) {
                        paint.setTextSize(7 * scale);
                    } else if (price.length() > 10) {
                        paint.setTextSize(8 * scale);
                    } else {
                        paint.setTextSize(mRenderer.getChartTitleTextSize() * scale);
                    }
                    if (isRightAlign) {
                        paint.setTextAlign(Align.LEFT);
                        canvas.drawText(price, rightPadding + 5, mainChartYValue, paint);
                    } else {
                        paint.setTextAlign(Align.RIGHT);
                        canvas.drawText(price, leftPadding, mainChartYValue, paint);
                    }
                } else {
                    paint.setTextSize(convertFloatToDip(mRenderer.getChartTitleTextSize()));
                    String strLabel = "";
                    // Outline indicator values use the y label decimals and MACD at most two
                    // decimals; RSI with the 30/70 option shows only those two labels.
                    if (mRenderer.getIndicatorType() == ChartConstants.ChartIndicatorType.OUTLINE) {
                        strLabel = numberFormat.format(Float.parseFloat(label));
                        Hashtable fullIndicatorData = mRenderer.getFullIndicatorData();
                        if (mRenderer.getIndicatorKeyValue().size() > 0) {
                            IndicatorData indicatorData = (IndicatorData) fullIndicatorData.get(mRenderer
                                    .getIndicatorKeyValue().get(0).split(VALUE_SEPERATOR)[0]);
                            if (indicatorData.getOutputKey().get(0).toLowerCase().contains("macd")) {
                                DecimalFormat format = new DecimalFormat("##.##");
                                strLabel = format.format(Float.parseFloat(label));
                            } else if (indicatorData.getOutputKey().get(0).toLowerCase().contains("rsi") && mRenderer.isShowOnlyThirtySeventyInRSIYLabel()) {
                                if (label.equalsIgnoreCase("30") || label.equalsIgnoreCase("70")) {
                                    strLabel = label;
                                } else {
                                    strLabel = "";
                                }
                            }

                        }
                    } else {
                        // Other charts, such as volume, abbreviate large values: 25300 gives 25K,
                        // and 1500000 gives 2M because Math.round rounds halves up. A value of
                        // exactly 1000000000 matches no branch and stays blank.
                        if (Float.parseFloat(label) < 10000) {
                            strLabel = String.valueOf(Math.round(Float.parseFloat(label)));
                        } else if (Float.parseFloat(label) < 1000000) {
                            strLabel = String.valueOf(Math.round(Float.parseFloat(label) / 1000) + "K");
                        } else if (Float.parseFloat(label) < 1000000000) {
                            strLabel = String.valueOf(Math.round(Float.parseFloat(label) / 1000000) + "M");
                        } else if (Float.parseFloat(label) > 1000000000) {
                            strLabel = String.valueOf(Math.round(Float.parseFloat(label) / 1000000000) + "B");
                        }
                    }
                    if (strLabel.length() > 10) {
                        paint.setTextSize(8 * scale);
                    } else {
                        paint.setTextSize(mRenderer.getChartTitleTextSize() * scale);
                    }


                    if (isRightAlign) {
                        // Offset by one digit width from the chosen edge.
                        canvas.drawText(strLabel, rightPadding + paint.measureText("0"), mainChartYValue, paint);
                    } else {
                        canvas.drawText(strLabel, leftPadding + paint.measureText("0"), mainChartYValue, paint);
                    }
                }
            }
        }
    }


    /**
     * Trims a price to the decimal places allowed for its product type. It first raises
     * lengthProduct to the longest fraction found in the text of any y label value, so 1.25 counts
     * 2 and 100.0 counts 1. The product's cap is then lowered to that length if smaller, and the
     * change lasts for this instance. Non-numeric text and unknown product types come back with
     * commas removed, and null gives null. For example, ST in the US market with 2 fraction digits
     * found turns 12.3456 into 12.34.
     */
    public String formatPrice(String price, String market, String productType) {

        if (mRenderer.getyLabelValue().length > 0) {
            String[] values = null;
            // Every call scans all y label values, so the cost grows with the data length.
            for (int i = 0; i < mRenderer.getyLabelValue().length; i++) {
                String value = String.valueOf(mRenderer.getyLabelValue()[i]);
                if (value != null && !value.isEmpty()) {
                    values = value.split("\\.");
                }
                if (values != null && values.length >= 2) {
                    int productLength = values[1].length();
                    if (lengthProduct != productLength && productLength > lengthProduct) {
                        lengthProduct = productLength;
                    }
                }
            }

        }
        if (price == null) {
            return null;
        }
        // Commas are removed before parsing, so a grouped price such as 1,234.5 parses as 1234.5.
        if (price.contains(COMMA_SEPARATOR)) {
            price = price.replace(COMMA_SEPARATOR, "");
        }
        if (isDouble(price)) {
            MSFLog.msg("PRICE: BEFORE FORMATTING", price);
            if (productType.equals("ST")
                    || productType.equals("CFD")
                    || productType.equals("CFDDMA")) {
                if ((market.equals(MARKET_US))) {

                    if (lengthProduct < PMP_DECIMAL_STOCKS_CFD_US) {
                        PMP_DECIMAL_STOCKS_CFD_US = lengthProduct;
                    }
                    price = roundOffPMP(PMP_DECIMAL_STOCKS_CFD_US, Double.parseDouble(price));
                } else {
                    if (lengthProduct < PMP_DECIMAL_STOCKS_CFD_OTHERS) {
                        PMP_DECIMAL_STOCKS_CFD_OTHERS = lengthProduct;
                    }
                    price = roundOffPMP(PMP_DECIMAL_STOCKS_CFD_OTHERS, Double.parseDouble(price));
                }
            } else if (productType.equals("UT")) {
                if (lengthProduct < PMP_DECIMAL_UT) {
                    PMP_DECIMAL_UT = lengthProduct;
                }
                price = roundOffPMP(PMP_DECIMAL_UT, Double.parseDouble(price));
            } else if (productType.equals("FT")) {
                if (lengthProduct < PMP_DECIMAL_FT) {
                    PMP_DECIMAL_FT = lengthProduct;
                }
                price = roundOffPMP(PMP_DECIMAL_FT, Double.parseDouble(price));
            } else if (productType.equals("FX")
                    || productType.equals("FXMN")
                    || productType.equals("NFX")) {
                if (lengthProduct < PMP_DECIMAL_FX) {
                    PMP_DECIMAL_FX = lengthProduct;
                }
                price = roundOffPMP(PMP_DECIMAL_FX, Double.parseDouble(price));
            }
            MSFLog.msg("PRICE: AFTER FORMATTING", price);
        }
        return price;
    }

    /**
     * Cuts to number decimals, rounding toward negative infinity, then drops trailing zeros
     * without scientific notation: 12.3456 at 2 gives 12.34, -1.235 gives -1.24, and 100 gives 100
     * rather than 1E+2.
     */
    public String roundOffPMP(int number, double price) {

        return BigDecimal.valueOf(price)
                .setScale(number, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();

    }

    /**
     * True for anything Double.parseDouble accepts, which includes NaN, Infinity and surrounding
     * spaces; null throws NullPointerException, which is not caught here.
     */
    public static boolean isDouble(String input) {

        try {
            Double.parseDouble(input);
            return true;
        } catch (NumberFormatException e) {
            // not a double
        }
        return false;

    }

    /**
     * Sets the visible window as a start index and an exclusive end index. Start is the point
     * whose position equals the scroll value, or the one MathHelper.preNearestValue picks when
     * none does. End covers every point when the plot width reaches the last position; otherwise
     * it is one past the point at scroll value plus width, or the one postNearestValue picks. An
     * empty position list gives end 0.
     */
    private void getStartEndIndex(List<Double> xPosition, float chartwidth) {
        int start1;
        int end1;
        // indexOf matches only an exactly equal position.
        start1 = xPosition.indexOf(mRenderer.getVirtualValues());
        if (start1 == -1) {
            final double preVal = mRenderer.getVirtualValues();
            start1 = xPosition.indexOf(MathHelper.preNearestValue(preVal, xPosition));
        }
        if (xPosition.size() > 0) {
            if (chartwidth >= xPosition.get(xPosition.size() - 1)) {
                end1 = xPosition.size();
            } else {
                end1 = xPosition.indexOf(mRenderer.getVirtualValues() + chartwidth);

                if (end1 == -1) {
                    final double preVal = chartwidth + mRenderer.getVirtualValues();
                    end1 = xPosition.indexOf(MathHelper.postNearestValue(preVal, xPosition));
                }
                // Adding one makes end exclusive while still including the point at the right
                // edge.
                end1++;
            }

            // Streaming auto-scroll: when the view's right edge equals the last position exactly,
            // the scroll value moves one point interval right and the listener is told. The
            // indices set below still come from the old scroll value, so the move shows on the
            // next draw.
            if (((mRenderer.getChartType() == ChartConstants.ChartType.StreamingChart || (indexValues != null && indexValues.isStreamingRequired())))
                    && (mRenderer.getVirtualValues() + chartwidth) == xPosition.get(xPosition.size() - 1)) {
                mRenderer.setVirtualValues(mRenderer.getVirtualValues() + mRenderer.getIntervalBtwPoints());
                notifyChartData.setVirtualValues(mRenderer.getVirtualValues());
                if (notifyListener != null) {


                    notifyListener.onNotifyData(notifyChartData);
                }
            }

        } else {
            end1 = 0;
        }

        mRenderer.setStartIndex(start1);
        mRenderer.setEndIndex(end1);
    }

}

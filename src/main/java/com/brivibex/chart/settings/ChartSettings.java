package com.brivibex.chart.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Xml;

import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.json.IndicatorJSONHandler;
import com.brivibex.chart.util.MSFLog;
import com.brivibex.chart.xml.IndicatorData;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Settings of one chart: what to show (labels, grids, crosshairs, volume, indicators), its
 * colours and sizes, its data ({@link #getChartData()}) and the indicator definitions. DrawChart
 * clones it for the main chart, the volume chart and each indicator chart
 * ({@link #deepClone()}), and the layout state those charts keep while drawing lives in
 * {@link InternalSettings}.
 */
public class ChartSettings extends InternalSettings {

    private static final long serialVersionUID = 1L;

    /**
     * "HA" while the Heikin-Ashi indicator is selected; candles and indicator lines are then drawn
     * differently, and a redraw fits the points into the width again. Shared by all charts.
     */
    public static String haIndicator = "";

    /**
     * Set once the user has panned or zoomed a chart, so that a redraw keeps the zoom and scroll
     * of the chart shown before. Shared by all charts.
     */
    public static boolean isPannedPixels = false;

    /**
     * Whether the main chart keeps its x labels when indicator charts are drawn below it and no
     * volume chart is shown.
     */
    public boolean isVolumeChartXLabel = false;

    /**
     * Not serializable, so deepClone leaves it null; DrawChart sets it again on each clone.
     */
    private transient Typeface typeface;

    /**
     * Product type of the counter, e.g. "UT"; UT charts use day-month-year crosshair dates.
     */
    private String productType = "";
    private String UTFundCode;
    /**
     * True when a UT chart compares the fund with an index.
     */
    private boolean utIndexSelected;
    /**
     * Chart data by key: "open", "high", "low", "close", "volume" (double[]), "date" (String[]) and one double[] per indicator output.
     */
    private Hashtable chartData;
    /**
     * Width in dp; 0 means the width of the layout the chart is drawn into.
     */
    private float chartWidth = 0;
    /**
     * Height; 0 means the height of the layout the chart is drawn into.
     */
    private float chartHeight = 0;
    /**
     * Space between two points, in dp until DrawChart scales it to pixels.
     */
    private float intervalBtwPoints = 10;
    /**
     * Scroll offset in pixels: the x position of the first visible point.
     */
    private double virtualValues = 0;
    /**
     * Pixels panned since the chart was drawn; grids and labels move with it.
     */
    private double pannedPixels = 0;
    /**
     * Pixels the interval between points changes by per zoom step.
     */
    private float zoomRate = 2;
    /**
     * Largest interval between points zooming in may reach, in pixels.
     */
    private float maxZoomRate = 150;
    private boolean pinchZoom;
    private boolean panningEnabled = true;
    /**
     * True to keep the configured interval between points (and scroll), false to fit all points into the width.
     */
    private boolean defaultZoomIn = true;
    /**
     * True to draw the volume chart joined to the main chart, with the x labels only under the volume.
     */
    private boolean joinCharts = true;
    private boolean showVolumeChart = true;
    private boolean showXLabels = true;
    private boolean showYLabels = true;
    private boolean showXGrid = true;
    private boolean showYGrid = true;
    /**
     * False to leave out the label of the top y grid line.
     */
    private boolean showYGridLastlabel = true;
    private boolean showAxis = true;
    /**
     * True to show the date range of the data above the chart.
     */
    private boolean showDate = true;
    private boolean showCrossHairs;
    private boolean showCrossHairDate = true;
    private boolean showOHLCOnCrossHair;
    /**
     * True to let x labels switch to a longer format where the period (day, year) changes.
     */
    private boolean showCustomDateFormat = true;
    private boolean showChartTitle;
    private boolean showLastPrice;
    private boolean showPrevClose;
    /**
     * True to draw a close mark on each indicator chart; tapping it removes the indicator.
     */
    private boolean showCloseBtnForIndicators = true;
    private boolean showOnlyThirtySeventyInRSIYLabel;
    /**
     * True to report single taps to the listener instead of toggling the crosshairs.
     */
    private boolean singleTapOverride;
    /**
     * True to draw the y labels right of the plot.
     */
    private boolean yAxisRightAlign = true;
    private boolean magnify;
    private boolean magnifyMovable;
    private int magnifyRadius = 60;
    private boolean roundOffYValues;
    private boolean adjustYLabelBasedOnTickSize;
    /**
     * -1 for none; else y labels step in multiples of it.
     */
    private float tickSize = -1;
    private boolean applyGradientColor;
    /**
     * Colours at the top and bottom of the area below the line when the gradient is applied.
     */
    private int gradientStartColor = Color.argb(125, 0, 0, 200);
    private int gradientEndColor = Color.TRANSPARENT;
    /**
     * True when the data covers less than a year; longer data draws indicator lines without flat stretches.
     */
    private boolean lessThanOneYear = true;
    private boolean rsiReferenceLineEnabled;
    private boolean volumeInlineIndicatorEnabled;
    /**
     * True to colour volume bars by the rise or fall of their point.
     */
    private boolean volumeChartDifferentColorEnabled;
    private boolean differentIndicatorColorEnabled;
    /**
     * -1 to count the grid lines from the width.
     */
    private int xGridCount = -1;
    /**
     * -1 to count the grid lines from the height.
     */
    private int yGridCount = -1;
    private int yLabelDecimalPoint = 2;
    /**
     * Format of the x labels, set by DrawChart from the date span.
     */
    private String dateFormat = "MM/dd";
    /**
     * Format that decides whether all points fall in one period (intraday).
     */
    private String mainChartDateFormat = "MMM dd,yyyy";
    /**
     * When set, the crosshair date uses it instead of crossHairDateFormat.
     */
    private String crossHairCustomDateFormat;
    private ChartConstants.XLabelDateFormat xLabelDateFormat = ChartConstants.XLabelDateFormat.DEFAULT;
    private ChartConstants.CrossHairDateFormat crossHairDateFormat = ChartConstants.CrossHairDateFormat.DEFAULT_yyyyMMdd;
    private ChartConstants.CrossHairMainChartDateFormat crossHairMainChartDateFormat = ChartConstants.CrossHairMainChartDateFormat.DEFAULT_MMMddyyyy_HHmmss;
    /**
     * Text size in dp of titles, labels and crosshair values.
     */
    private float chartTitleTextSize = 10;
    private float chartLabelTextSize = 10;
    private float dateFontSize = 12;
    private float prevCloseTextFontSize = 10;
    private String chartTitle = "";
    private String volumeTitle = "Volume";
    private int chartTitleColor = Color.DKGRAY;
    private int textColor = Color.DKGRAY;
    private int dateTextColor = Color.DKGRAY;
    private int backgroundColor = Color.WHITE;
    private int gridColor = Color.LTGRAY;
    private float gridWidth = 1;
    private int crossHairsColor = Color.GRAY;
    private float crossHairsWidth = 2;
    private int crossHairsMeasureTextColor = Color.WHITE;
    private float lineChartLineWidth = 2;
    private float indicatorLineWidth = 2;
    private int indicatorFillColor = Color.BLUE;
    private int indicatorPositiveColor = Color.GREEN;
    private int indicatorNegativeColor = Color.RED;
    private int outlineIndPositiveColor = Color.BLUE;
    private int volumeBarColor = Color.GRAY;
    private int volumePositiveColor = Color.GREEN;
    private int volumeNegativeColor = Color.RED;
    private int inLineVSMAColor = Color.GREEN;
    private int inLineVEMAColor = Color.MAGENTA;
    private int rsiRefColor = Color.GRAY;
    private int lastPriceBG = Color.DKGRAY;
    private int lastPriceTextColor = Color.WHITE;
    private double prevClose;
    private int prevCloseLineColor = Color.GRAY;
    private int prevCloseTextColor = Color.GRAY;
    /**
     * Indicators to draw, each as name and inputs, e.g. "MACD:9:12:26".
     */
    private ArrayList<String> indicatorNameAndValues = new ArrayList<String>();
    /**
     * Definitions of all indicators by name; null until parsed.
     */
    private Hashtable<String, IndicatorData> fullIndicatorData;
    private String indicatorXMLResponse;
    private String indicatorJSONResponse;
    /**
     * Colour of each indicator input, by indicator string then input value.
     */
    private Hashtable<String, Hashtable<String, Integer>> inLineIndicatorsColors = new Hashtable<String, Hashtable<String, Integer>>();
    private Hashtable<String, double[]> outLineIndicatorKeyAndValues;

    public ChartSettings() {

    }

    /**
     * Copies these settings with everything they hold (data, datasets, indicator tables) by
     * serializing them, so changes to the copy don't reach the original. The typeface is not
     * copied.
     *
     * @return the copy, or these settings themselves if they can't be copied
     */
    public ChartSettings deepClone() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            ChartSettings copy = (ChartSettings) in.readObject();
            in.close();
            return copy;
        } catch (IOException e) {
            MSFLog.error(Log.getStackTraceString(e));
        } catch (ClassNotFoundException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return this;
    }

    /**
     * Reads the indicator definitions from a JSON list ("IndicatorList" of indicators with
     * "InputList" and "OutputList") into {@link #getFullIndicatorData()}.
     */
    @SuppressWarnings("unchecked")
    public void parseIndicatorJSONContent(String indicatorJSON) {
        fullIndicatorData = new IndicatorJSONHandler().parser(indicatorJSON);
    }

    /**
     * Reads the indicator definitions from XML into {@link #getFullIndicatorData()}. Each
     * {@code <Indicator name category description>} holds {@code <Input name description type
     * defaultValue/>} and {@code <Output key linetype plottype/>} elements. A parse error is logged
     * and keeps the indicators read before it.
     */
    public void parseXMLContent(String indicatorXML) {
        Hashtable<String, IndicatorData> result = new Hashtable<String, IndicatorData>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(indicatorXML));
            IndicatorData indicatorData = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("Indicator".equalsIgnoreCase(tag)) {
                        indicatorData = new IndicatorData();
                        indicatorData.setName(parser.getAttributeValue(null, "name"));
                        indicatorData.setCategory(parser.getAttributeValue(null, "category"));
                        indicatorData.setDescription(parser.getAttributeValue(null, "description"));
                    } else if ("Input".equalsIgnoreCase(tag) && indicatorData != null) {
                        indicatorData.setInputName(parser.getAttributeValue(null, "name"));
                        indicatorData.setInputDescription(parser.getAttributeValue(null, "description"));
                        indicatorData.setInputType(parser.getAttributeValue(null, "type"));
                        indicatorData.setInputDefault(parser.getAttributeValue(null, "defaultValue"));
                    } else if ("Output".equalsIgnoreCase(tag) && indicatorData != null) {
                        indicatorData.setOutputKey(parser.getAttributeValue(null, "key"));
                        indicatorData.setOutputLineType(parser.getAttributeValue(null, "linetype"));
                        indicatorData.setOutputPlotType(parser.getAttributeValue(null, "plottype"));
                    }
                } else if (event == XmlPullParser.END_TAG && "Indicator".equalsIgnoreCase(parser.getName())
                        && indicatorData != null) {
                    if (indicatorData.getName() != null)
                        result.put(indicatorData.getName(), indicatorData);
                    indicatorData = null;
                }
            }
        } catch (XmlPullParserException e) {
            MSFLog.error(Log.getStackTraceString(e));
        } catch (IOException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        fullIndicatorData = result;
    }

    /**
     * The legend shown above the chart: the date range of the data ("start - end", or the day of
     * an intraday chart), empty before DrawChart has worked it out.
     */
    public String getLegend() {
        return getIntraDate() == null ? "" : getIntraDate();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getUTFundCode() {
        return UTFundCode;
    }

    public void setUTFundCode(String UTFundCode) {
        this.UTFundCode = UTFundCode;
    }

    public boolean isUtIndexSelected() {
        return utIndexSelected;
    }

    public void setUtIndexSelected(boolean utIndexSelected) {
        this.utIndexSelected = utIndexSelected;
    }

    public Hashtable getChartData() {
        return chartData;
    }

    public void setChartData(Hashtable chartData) {
        this.chartData = chartData;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public void setChartWidth(float chartWidth) {
        this.chartWidth = chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public void setChartHeight(float chartHeight) {
        this.chartHeight = chartHeight;
    }

    public float getIntervalBtwPoints() {
        return intervalBtwPoints;
    }

    public void setIntervalBtwPoints(float intervalBtwPoints) {
        this.intervalBtwPoints = intervalBtwPoints;
    }

    public double getVirtualValues() {
        return virtualValues;
    }

    public void setVirtualValues(double virtualValues) {
        this.virtualValues = virtualValues;
    }

    public double getPannedPixels() {
        return pannedPixels;
    }

    public void setPannedPixels(double pannedPixels) {
        this.pannedPixels = pannedPixels;
    }

    public float getZoomRate() {
        return zoomRate;
    }

    public void setZoomRate(float zoomRate) {
        this.zoomRate = zoomRate;
    }

    public float getMaxZoomRate() {
        return maxZoomRate;
    }

    public void setMaxZoomRate(float maxZoomRate) {
        this.maxZoomRate = maxZoomRate;
    }

    public boolean isPinchZoom() {
        return pinchZoom;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public boolean isPanningEnabled() {
        return panningEnabled;
    }

    public void setPanningEnabled(boolean panningEnabled) {
        this.panningEnabled = panningEnabled;
    }

    public boolean isDefaultZoomIn() {
        return defaultZoomIn;
    }

    public void setDefaultZoomIn(boolean defaultZoomIn) {
        this.defaultZoomIn = defaultZoomIn;
    }

    public boolean isJoinCharts() {
        return joinCharts;
    }

    public void setJoinCharts(boolean joinCharts) {
        this.joinCharts = joinCharts;
    }

    public boolean isShowVolumeChart() {
        return showVolumeChart;
    }

    public void setShowVolumeChart(boolean showVolumeChart) {
        this.showVolumeChart = showVolumeChart;
    }

    public boolean isShowXLabels() {
        return showXLabels;
    }

    public void setShowXLabels(boolean showXLabels) {
        this.showXLabels = showXLabels;
    }

    public boolean isShowYLabels() {
        return showYLabels;
    }

    public void setShowYLabels(boolean showYLabels) {
        this.showYLabels = showYLabels;
    }

    public boolean isShowXGrid() {
        return showXGrid;
    }

    public void setShowXGrid(boolean showXGrid) {
        this.showXGrid = showXGrid;
    }

    public boolean isShowYGrid() {
        return showYGrid;
    }

    public void setShowYGrid(boolean showYGrid) {
        this.showYGrid = showYGrid;
    }

    public boolean getShowYGridLastlabel() {
        return showYGridLastlabel;
    }

    public boolean isShowAxis() {
        return showAxis;
    }

    public void setShowAxis(boolean showAxis) {
        this.showAxis = showAxis;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public boolean isShowCrossHairs() {
        return showCrossHairs;
    }

    public void setShowCrossHairs(boolean showCrossHairs) {
        this.showCrossHairs = showCrossHairs;
    }

    public boolean isShowCrossHairDate() {
        return showCrossHairDate;
    }

    public boolean isShowOHLCOnCrossHair() {
        return showOHLCOnCrossHair;
    }

    public void setShowOHLCOnCrossHair(boolean showOHLCOnCrossHair) {
        this.showOHLCOnCrossHair = showOHLCOnCrossHair;
    }

    public boolean isShowCustomDateFormat() {
        return showCustomDateFormat;
    }

    public void setShowCustomDateFormat(boolean showCustomDateFormat) {
        this.showCustomDateFormat = showCustomDateFormat;
    }

    public boolean isShowChartTitle() {
        return showChartTitle;
    }

    public void setShowChartTitle(boolean showChartTitle) {
        this.showChartTitle = showChartTitle;
    }

    public boolean isShowLastPrice() {
        return showLastPrice;
    }

    public void setShowLastPrice(boolean showLastPrice) {
        this.showLastPrice = showLastPrice;
    }

    public boolean isShowPrevClose() {
        return showPrevClose;
    }

    public void setShowPrevClose(boolean showPrevClose) {
        this.showPrevClose = showPrevClose;
    }

    public boolean isShowCloseBtnForIndicators() {
        return showCloseBtnForIndicators;
    }

    public void setShowCloseBtnForIndicators(boolean showCloseBtnForIndicators) {
        this.showCloseBtnForIndicators = showCloseBtnForIndicators;
    }

    public boolean isShowOnlyThirtySeventyInRSIYLabel() {
        return showOnlyThirtySeventyInRSIYLabel;
    }

    public void setShowOnlyThirtySeventyInRSIYLabel(boolean showOnlyThirtySeventyInRSIYLabel) {
        this.showOnlyThirtySeventyInRSIYLabel = showOnlyThirtySeventyInRSIYLabel;
    }

    public void setSingleTapOverride(boolean singleTapOverride) {
        this.singleTapOverride = singleTapOverride;
    }

    public boolean isYAxisRightAlign() {
        return yAxisRightAlign;
    }

    public boolean isMagnify() {
        return magnify;
    }

    public boolean isMagnifyMovable() {
        return magnifyMovable;
    }

    public void setMagnifyMovable(boolean magnifyMovable) {
        this.magnifyMovable = magnifyMovable;
    }

    public int getMagnifyRadius() {
        return magnifyRadius;
    }

    public boolean isRoundOffYValues() {
        return roundOffYValues;
    }

    public boolean isAdjustYLabelBasedOnTickSize() {
        return adjustYLabelBasedOnTickSize;
    }

    public void setAdjustYLabelBasedOnTickSize(boolean adjustYLabelBasedOnTickSize) {
        this.adjustYLabelBasedOnTickSize = adjustYLabelBasedOnTickSize;
    }

    public float getTickSize() {
        return tickSize;
    }

    public boolean isApplyGradientColor() {
        return applyGradientColor;
    }

    public void setApplyGradientColor(boolean applyGradientColor) {
        this.applyGradientColor = applyGradientColor;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public boolean isLessThanOneYear() {
        return lessThanOneYear;
    }

    public void setLessThanOneYear(boolean lessThanOneYear) {
        this.lessThanOneYear = lessThanOneYear;
    }

    public boolean isRsiReferenceLineEnabled() {
        return rsiReferenceLineEnabled;
    }

    public void setRsiReferenceLineEnabled(boolean rsiReferenceLineEnabled) {
        this.rsiReferenceLineEnabled = rsiReferenceLineEnabled;
    }

    public boolean isVolumeInlineIndicatorEnabled() {
        return volumeInlineIndicatorEnabled;
    }

    public void setVolumeInlineIndicatorEnabled(boolean volumeInlineIndicatorEnabled) {
        this.volumeInlineIndicatorEnabled = volumeInlineIndicatorEnabled;
    }

    public boolean isVolumeChartDifferentColorEnabled() {
        return volumeChartDifferentColorEnabled;
    }

    public void setVolumeChartDifferentColorEnabled(boolean volumeChartDifferentColorEnabled) {
        this.volumeChartDifferentColorEnabled = volumeChartDifferentColorEnabled;
    }

    public boolean isDifferentIndicatorColorEnabled() {
        return differentIndicatorColorEnabled;
    }

    public void setDifferentIndicatorColorEnabled(boolean differentIndicatorColorEnabled) {
        this.differentIndicatorColorEnabled = differentIndicatorColorEnabled;
    }

    public int getXGridCount() {
        return xGridCount;
    }

    public void setXGridCount(int xGridCount) {
        this.xGridCount = xGridCount;
    }

    public int getYGridCount() {
        return yGridCount;
    }

    public void setYGridCount(int yGridCount) {
        this.yGridCount = yGridCount;
    }

    public int getyLabelDecimalPoint() {
        return yLabelDecimalPoint;
    }

    public void setyLabelDecimalPoint(int yLabelDecimalPoint) {
        this.yLabelDecimalPoint = yLabelDecimalPoint;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getMainChartDateFormat() {
        return mainChartDateFormat;
    }

    public String getCrossHairCustomDateFormat() {
        return crossHairCustomDateFormat;
    }

    public ChartConstants.XLabelDateFormat getxLabelDateFormat() {
        return xLabelDateFormat;
    }

    public void setxLabelDateFormat(ChartConstants.XLabelDateFormat xLabelDateFormat) {
        this.xLabelDateFormat = xLabelDateFormat;
    }

    public ChartConstants.CrossHairDateFormat getCrossHairDateFormat() {
        return crossHairDateFormat;
    }

    public void setCrossHairDateFormat(ChartConstants.CrossHairDateFormat crossHairDateFormat) {
        this.crossHairDateFormat = crossHairDateFormat;
    }

    public ChartConstants.CrossHairMainChartDateFormat getCrossHairMainChartDateFormat() {
        return crossHairMainChartDateFormat;
    }

    public void setCrossHairMainChartDateFormat(ChartConstants.CrossHairMainChartDateFormat crossHairMainChartDateFormat) {
        this.crossHairMainChartDateFormat = crossHairMainChartDateFormat;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public float getChartLabelTextSize() {
        return chartLabelTextSize;
    }

    public void setChartLabelTextSize(float chartLabelTextSize) {
        this.chartLabelTextSize = chartLabelTextSize;
    }

    public float getDateFontSize() {
        return dateFontSize;
    }

    public void setDateFontSize(float dateFontSize) {
        this.dateFontSize = dateFontSize;
    }

    public float getPrevCloseTextFontSize() {
        return prevCloseTextFontSize;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    public String getVolumeTitle() {
        return volumeTitle;
    }

    public void setVolumeTitle(String volumeTitle) {
        this.volumeTitle = volumeTitle;
    }

    public int getChartTitleColor() {
        return chartTitleColor;
    }

    public void setChartTitleColor(int chartTitleColor) {
        this.chartTitleColor = chartTitleColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getDateTextColor() {
        return dateTextColor;
    }

    public void setDateTextColor(int dateTextColor) {
        this.dateTextColor = dateTextColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public int getCrossHairsColor() {
        return crossHairsColor;
    }

    public void setCrossHairsColor(int crossHairsColor) {
        this.crossHairsColor = crossHairsColor;
    }

    public float getCrossHairsWidth() {
        return crossHairsWidth;
    }

    public int getCrossHairsMeasureTextColor() {
        return crossHairsMeasureTextColor;
    }

    public float getLineChartLineWidth() {
        return lineChartLineWidth;
    }

    public void setLineChartLineWidth(float lineChartLineWidth) {
        this.lineChartLineWidth = lineChartLineWidth;
    }

    public float getIndicatorLineWidth() {
        return indicatorLineWidth;
    }

    public int getIndicatorFillColor() {
        return indicatorFillColor;
    }

    public void setIndicatorFillColor(int indicatorFillColor) {
        this.indicatorFillColor = indicatorFillColor;
    }

    public int getIndicatorPositiveColor() {
        return indicatorPositiveColor;
    }

    public int getIndicatorNegativeColor() {
        return indicatorNegativeColor;
    }

    public int getOutlineIndPositiveColor() {
        return outlineIndPositiveColor;
    }

    public int getVolumeBarColor() {
        return volumeBarColor;
    }

    public void setVolumeBarColor(int volumeBarColor) {
        this.volumeBarColor = volumeBarColor;
    }

    public int getVolumePositiveColor() {
        return volumePositiveColor;
    }

    public int getVolumeNegativeColor() {
        return volumeNegativeColor;
    }

    public int getInLineVSMAColor() {
        return inLineVSMAColor;
    }

    public void setInLineVSMAColor(int inLineVSMAColor) {
        this.inLineVSMAColor = inLineVSMAColor;
    }

    public int getInLineVEMAColor() {
        return inLineVEMAColor;
    }

    public void setInLineVEMAColor(int inLineVEMAColor) {
        this.inLineVEMAColor = inLineVEMAColor;
    }

    public int getRsiRefColor() {
        return rsiRefColor;
    }

    public void setRsiRefColor(int rsiRefColor) {
        this.rsiRefColor = rsiRefColor;
    }

    public int getLastPriceBG() {
        return lastPriceBG;
    }

    public void setLastPriceBG(int lastPriceBG) {
        this.lastPriceBG = lastPriceBG;
    }

    public int getLastPriceTextColor() {
        return lastPriceTextColor;
    }

    public void setLastPriceTextColor(int lastPriceTextColor) {
        this.lastPriceTextColor = lastPriceTextColor;
    }

    public double getPrevClose() {
        return prevClose;
    }

    public void setPrevClose(double prevClose) {
        this.prevClose = prevClose;
    }

    public int getPrevCloseLineColor() {
        return prevCloseLineColor;
    }

    public void setPrevCloseLineColor(int prevCloseLineColor) {
        this.prevCloseLineColor = prevCloseLineColor;
    }

    public int getPrevCloseTextColor() {
        return prevCloseTextColor;
    }

    public void setPrevCloseTextColor(int prevCloseTextColor) {
        this.prevCloseTextColor = prevCloseTextColor;
    }

    public ArrayList<String> getIndicatorNameAndValues() {
        return indicatorNameAndValues;
    }

    public void setIndicatorNameAndValues(ArrayList<String> indicatorNameAndValues) {
        this.indicatorNameAndValues = indicatorNameAndValues;
    }

    public Hashtable<String, IndicatorData> getFullIndicatorData() {
        return fullIndicatorData;
    }

    public void setFullIndicatorData(Hashtable<String, IndicatorData> fullIndicatorData) {
        this.fullIndicatorData = fullIndicatorData;
    }

    public String getIndicatorXMLResponse() {
        return indicatorXMLResponse;
    }

    public String getIndicatorJSONResponse() {
        return indicatorJSONResponse;
    }

    public Hashtable<String, Hashtable<String, Integer>> getInLineIndicatorsColors() {
        return inLineIndicatorsColors;
    }

    public void setInLineIndicatorsColors(Hashtable<String, Hashtable<String, Integer>> inLineIndicatorsColors) {
        this.inLineIndicatorsColors = inLineIndicatorsColors;
    }

    public Hashtable<String, double[]> getOutLineIndicatorKeyAndValues() {
        return outLineIndicatorKeyAndValues;
    }

    public void setOutLineIndicatorKeyAndValues(Hashtable<String, double[]> outLineIndicatorKeyAndValues) {
        this.outLineIndicatorKeyAndValues = outLineIndicatorKeyAndValues;
    }
}

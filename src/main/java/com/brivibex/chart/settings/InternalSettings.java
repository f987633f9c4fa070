/*
 * Holds chart state as plain fields: the dataset and index range, axis bounds and scale, edges and
 * margins, colours, indicator details, and the trend-line and FiboLine series with their flags.
 * Each member sits behind a getter and setter with no validation or derived values, so whatever
 * one caller stores is exactly what the next reads. Lists and arrays are handed out and taken in
 * by reference, so a change made through a returned list is seen by every holder of this instance.
 * Persistence uses Java default serialization.
 */
package com.brivibex.chart.settings;

import android.graphics.Color;

import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.trendline.TrendSeries;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A new instance gets the field initializer defaults below. A deserialized one skips this class's
 * initializers and constructor and takes every non-static, non-transient field from the stream
 * instead.
 */
public class InternalSettings implements Serializable {

    /**
     * The id is fixed, so adding or removing fields stays compatible under default serialization,
     * while changing the id makes previously written instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    private double maxX;
    /**
     * Read through getYAxisMin and getYAxisMax. The setters accept any pair, so keeping min below
     * max is up to the caller.
     */
    private double mMaxY;
    private double mMinY;
    private float width;

    /**
     * Stored by reference: setDataset assigns the given object as is.
     */
    private XYMultipleSeriesDataset dataset;
    /**
     * The setters accept any values, so keeping startIndex at or below endIndex, and both inside
     * the dataset, is the caller's job.
     */
    private int startIndex;
    private int endIndex;

    private ChartConstants.ChartType chartType;
    private String indicatorLabel = "";

    private ChartConstants.ChartIndicatorType indicatorType;
    private ArrayList<String> indicatorKeyValue = new ArrayList<String>();
    private double[] volumeValues;

    /**
     * Until set, both candle colours stay 0, which Android reads as fully transparent black.
     */
    private int candlePositiveColor;
    private int candleNegativeColor;
    private int lineColor = Color.BLUE;

    private boolean mFillBelowLine=false;
    /**
     * The default built by Color.argb has alpha 125 of 255, which makes it a partly transparent
     * blue.
     */
    private int mFillColor=Color.argb(125, 0, 0, 200);

    // main chart related configurations
    private boolean isMainChart = false;
    private boolean mApplyBackgroundColor;
    private int gradientHeight;

    // chart height
    private int mainChartHeightinPercentage = 65;
    /**
     * Like mainChartHeightinPercentage (default 65), this is a percentage. Neither setter clamps
     * it to 0–100 or checks the sum of the pair.
     */
    private int otherChartsHeightinPercentage = 30;

    private List<double[]> yAxisValue;
    /**
     * Vertical scale factor, stored as given; zero or negative values are not rejected.
     */
    private double yPixelsPerUnit;

    private double[] yLabelValue;
    private ArrayList<Date> xLabelValue;
    private List<double[]> outLineValues;
    private String intraDate;

    private int color1 = Color.GREEN;
    private int color2 = Color.RED;

    /**
     * Null until setColors is called.
     */
    private int colors[];

    /**
     * These edge positions start at 0, unlike the margins below, which start at 5.
     */
    private float right;
    private float left;
    private float bottom;

    private String market;

    private float baseIntervalBtwPoints = 0;

    // Xaxis points positions
    private List<Double> xAxisPositions = new ArrayList<Double>();
    // Text width calculate value
    private String textWidthCalculateText = "44444444";

    /**
     * The spacing defaults are 5. rightMargin and endPointSpace are float while the other three
     * margins are int, so their setters take different types.
     */
    private float endPointSpace = 5;
    private int leftMargin = 5;
    private int topMargin = 5;
    private float rightMargin = 5;
    private int bottomMargin = 5;

    private double[] xLabelSeries;

    // trend line
    private boolean isTrendline = false;
    private boolean isDeleteTrendline = false;
    /**
     * The same list object is returned by getTrendSeries and emptied in place by
     * deleteTrendSeries.
     */
    private List<TrendSeries> trendSeries = new ArrayList<TrendSeries>();

    // FiboLine
    private boolean isFiboLine = false;
    private boolean isDeleteFiboLine = false;
    private List<TrendSeries> FiboLineSeries = new ArrayList<TrendSeries>();

    public InternalSettings() {

    }

    public float getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public boolean isTrendline() {
        return isTrendline;
    }

    public void setTrendline(boolean isTrendline) {
        this.isTrendline = isTrendline;
    }

    public List<TrendSeries> getTrendSeries() {
        return trendSeries;
    }

    /**
     * Appends in call order with no duplicate check, and addFiboLineSeries follows the same rules.
     */
    public void addTrendSeries(TrendSeries trendSeries) {
        this.trendSeries.add(trendSeries);
    }

    /**
     * Clears the list in place rather than replacing it, so a list obtained earlier from
     * getTrendSeries becomes empty too. The isDeleteTrendline flag is left as it was.
     */
    public void deleteTrendSeries() {
        trendSeries.clear();
    }

    public boolean isDeleteTrendline() {
        return isDeleteTrendline;
    }

    /**
     * Only records the flag. The stored series stay until deleteTrendSeries is called, because the
     * two are independent and one does not trigger the other.
     */
    public void setDeleteTrendline(boolean isDeleteTrendline) {
        this.isDeleteTrendline = isDeleteTrendline;
    }

    public boolean isFiboLine() {
        return isFiboLine;
    }

    public void setFiboLine(boolean isFiboLine) {
        this.isFiboLine = isFiboLine;
    }

    public boolean isDeleteFiboLine() {
        return isDeleteFiboLine;
    }

    public void setDeleteFiboLine(boolean isDeleteFiboLine) {
        this.isDeleteFiboLine = isDeleteFiboLine;
    }

    public void addFiboLineSeries(TrendSeries trendSeries) {
        this.FiboLineSeries.add(trendSeries);
    }

    public List<TrendSeries> getFiboLineSeries() {
        return FiboLineSeries;
    }

    /**
     * Clears in place, like deleteTrendSeries, and leaves isDeleteFiboLine untouched.
     */
    public void deleteFiboLineSeries() {
        FiboLineSeries.clear();
    }

    public float getEndPointSpace() {
        return endPointSpace;
    }

    public void setEndPointSpace(float endPointSpace) {
        this.endPointSpace = endPointSpace;
    }

    public String getTextWidthCalculateText() {
        return textWidthCalculateText;
    }

    public void setTextWidthCalculateText(String textWidthCalculateText) {
        this.textWidthCalculateText = textWidthCalculateText;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public List<Double> getxAxisPositions() {
        return xAxisPositions;
    }

    /**
     * Replaces the list reference itself. Passing null makes getxAxisPositions return null instead
     * of the initial empty list.
     */
    public void setxAxisPositions(List<Double> xAxisPositions) {
        this.xAxisPositions = xAxisPositions;
    }

    public double getMaxX() {
        return this.maxX;
    }

    public void setMaxX(double max) {
        this.maxX = max;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getBaseIntervalBtwPoints() {
        return baseIntervalBtwPoints;
    }

    public void setBaseIntervalBtwPoints(float _baseIntervalBtwPoints) {
        this.baseIntervalBtwPoints = _baseIntervalBtwPoints;
    }

    public XYMultipleSeriesDataset getDataset() {
        return this.dataset;
    }

    public void setDataset(XYMultipleSeriesDataset mDataset) {
        this.dataset = mDataset;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public ChartConstants.ChartType getChartType() {
        return this.chartType;
    }

    public void setChartType(ChartConstants.ChartType chartType) {
        this.chartType = chartType;
    }

    public double[] getVolumeValues() {
        return volumeValues;
    }

    public void setVolumeValues(double[] volumeValues) {
        this.volumeValues = volumeValues;
    }

    public double getYAxisMin() {
        return mMinY;
    }

    public void setYAxisMin(double minY) {
        this.mMinY = minY;
    }

    public double getYAxisMax() {
        return mMaxY;
    }

    public void setYAxisMax(double maxY) {
        this.mMaxY = maxY;
    }

    public int getCandlePositiveColor() {
        return candlePositiveColor;
    }

    public void setCandlePositiveColor(int candlePositiveColor) {
        this.candlePositiveColor = candlePositiveColor;
    }

    public int getCandleNegativeColor() {
        return candleNegativeColor;
    }

    public void setCandleNegativeColor(int candleNegativeColor) {
        this.candleNegativeColor = candleNegativeColor;
    }

    public int getFillBelowLineColor() {
        return mFillColor;
    }

    public void setFillBelowLineColor(int mFillColor) {
        this.mFillColor = mFillColor;
    }

    public boolean isFillBelowLine() {
        return mFillBelowLine;
    }

    public void setFillBelowLine(boolean mFillBelowLine) {
        this.mFillBelowLine = mFillBelowLine;
    }

    public List<double[]> getYAxisValue() {
        return yAxisValue;
    }

    public void setYAxisValue(List<double[]> yAxisValue) {
        this.yAxisValue = yAxisValue;
    }

    public String getIntraDate() {
        return intraDate;
    }

    public void setIntraDate(String intraDate) {
        this.intraDate = intraDate;
    }

    public double[] getyLabelValue() {
        return yLabelValue;
    }

    public void setyLabelValue(double[] yLabelValue) {
        this.yLabelValue = yLabelValue;
    }

    public ArrayList<Date> getxLabelValue() {
        return xLabelValue;
    }

    public void setxLabelValue(ArrayList<Date> xLabelValue) {
        this.xLabelValue = xLabelValue;
    }

    public boolean isMainChart() {
        return isMainChart;
    }

    public void setMainChart(boolean isMainChart) {
        this.isMainChart = isMainChart;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean mApplyBackgroundColor) {
        this.mApplyBackgroundColor = mApplyBackgroundColor;
    }

    public int getGradientHeight() {
        return gradientHeight;
    }

    public void setGradientHeight(int gradientHeight) {
        this.gradientHeight = gradientHeight;
    }

    public String getIndicatorLabel() {
        return indicatorLabel;
    }

    public void setIndicatorLabel(String indicatorLabel) {
        this.indicatorLabel = indicatorLabel;
    }

    public int getMainChartHeightinPercentage() {
        return mainChartHeightinPercentage;
    }

    public void setMainChartHeightinPercentage(int mainChartHeightinPercentage) {
        this.mainChartHeightinPercentage = mainChartHeightinPercentage;
    }

    public int getColor1() {
        return color1;
    }

    public void setColor1(int color1) {
        this.color1 = color1;
    }

    public int getColor2() {
        return color2;
    }

    public void setColor2(int color2) {
        this.color2 = color2;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public int getOtherChartsHeightinPercentage() {
        return otherChartsHeightinPercentage;
    }

    public void setOtherChartsHeightinPercentage(int otherChartsHeightinPercentage) {
        this.otherChartsHeightinPercentage = otherChartsHeightinPercentage;
    }

    public ArrayList<String> getIndicatorKeyValue() {
        return indicatorKeyValue;
    }

    /**
     * Despite the set prefix, this appends: three calls store three entries in call order,
     * duplicates included. No method of this class removes entries, so the list only grows.
     */
    public void setIndicatorKeyValue(String indicatorKeyValue) {
        this.indicatorKeyValue.add(indicatorKeyValue);
    }

    public ChartConstants.ChartIndicatorType getIndicatorType() {
        return indicatorType;
    }

    public void setIndicatorType(ChartConstants.ChartIndicatorType indicatorType) {
        this.indicatorType = indicatorType;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public double getyPixelsPerUnit() {
        return yPixelsPerUnit;
    }

    public void setyPixelsPerUnit(double yPixelsPerUnit) {
        this.yPixelsPerUnit = yPixelsPerUnit;
    }

    /**
     * Reads fields by default serialization. Nothing is rebuilt or checked afterwards, so the
     * lists and arrays come back exactly as written.
     */
    private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException {
        aInputStream.defaultReadObject();
    }

    /**
     * Writes every non-static, non-transient field. Each referenced object, such as the dataset
     * and the TrendSeries entries, must itself be Serializable, or writing throws
     * NotSerializableException.
     */
    private void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        aOutputStream.defaultWriteObject();
    }

    /**
     * Runs when the stream carries no data for this class. Every field then keeps its Java
     * default: numbers 0, booleans false and references null, so the lists start null rather than
     * empty.
     */
    private void readObjectNoData() throws ObjectStreamException {
    }

    public List<double[]> getOutLineValues() {
        return outLineValues;
    }

    /**
     * Stored by reference; null is accepted.
     */
    public void setOutLineValues(List<double[]> outLineValues) {
        this.outLineValues = outLineValues;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}

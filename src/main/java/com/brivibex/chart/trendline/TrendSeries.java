package com.brivibex.chart.trendline;

import java.io.Serializable;

/**
 * One trend line (or Fibonacci line). It is first taken as touch positions (the *Pos fields);
 * XYChart then turns them into data indices (xStart, xEnd) and values (yStart, yEnd) once, and
 * from then on redraws the line from those, setting start, end and center to its screen points.
 */
public class TrendSeries implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * -1 until XYChart has turned the touch positions into data indices.
     */
    private int xStart = -1;
    private int xEnd = -1;

    private double yStart;
    private double yEnd;
    private double yCenter;

    private float xStartPos;
    private float yStartPos;
    private float xEndPos;
    private float yEndPos;

    private TrendPoint start;
    private TrendPoint end;
    private TrendPoint center;

    public TrendSeries() {

    }

    /**
     * A line taken by touch from (xStartPos, yStartPos) to (xEndPos, yEndPos), in pixels of the
     * chart view.
     */
    public TrendSeries(float xStartPos, float yStartPos, float xEndPos, float yEndPos) {
        this.xStartPos = xStartPos;
        this.yStartPos = yStartPos;
        this.xEndPos = xEndPos;
        this.yEndPos = yEndPos;
        this.start = new TrendPoint(xStartPos, yStartPos);
        this.end = new TrendPoint(xEndPos, yEndPos);
        this.center = new TrendPoint((xStartPos + xEndPos) / 2, (yStartPos + yEndPos) / 2);
    }

    public int getxStart() {
        return xStart;
    }

    public void setxStart(int xStart) {
        this.xStart = xStart;
    }

    public int getxEnd() {
        return xEnd;
    }

    public void setxEnd(int xEnd) {
        this.xEnd = xEnd;
    }

    public double getyStart() {
        return yStart;
    }

    public void setyStart(double yStart) {
        this.yStart = yStart;
    }

    public double getyEnd() {
        return yEnd;
    }

    public void setyEnd(double yEnd) {
        this.yEnd = yEnd;
    }

    public void setyCenter(double yCenter) {
        this.yCenter = yCenter;
    }

    public float getxStartPos() {
        return xStartPos;
    }

    public float getyStartPos() {
        return yStartPos;
    }

    public float getxEndPos() {
        return xEndPos;
    }

    public float getyEndPos() {
        return yEndPos;
    }

    public TrendPoint getStart() {
        return start;
    }

    public void setStart(TrendPoint start) {
        this.start = start;
    }

    public TrendPoint getEnd() {
        return end;
    }

    public void setEnd(TrendPoint end) {
        this.end = end;
    }

    public TrendPoint getCenter() {
        return center;
    }

    public void setCenter(TrendPoint center) {
        this.center = center;
    }
}

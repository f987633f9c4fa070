/*
 * Renders line-style series from x,y pixel pairs in the hashtable, branching on the renderer's
 * chart type. Streaming charts draw one polyline per series, found by series title. Line, area and
 * spark variants draw "close", optionally over a fill closed at tempBottom. The two coloured spark
 * variants split "close" against the pixel y of the previous close: segments are red below that
 * line and green above it, and the area variant fills one polygon of each colour.
 */
package com.brivibex.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.util.MathHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The line chart rendering class.<br/>
 * 
 */
public class LineChart extends XYChart {

	/**
	 * red_color marks points below the previous-close line on screen (larger y) and green_color
	 * points above it.
	 */
	private int green_color = 0xFF7DC575;
	private int red_color = 0xFFFF5F5F;

	/**
	 * Builds a new line chart instance.
	 * 
	 * @param context
	 *            the context
	 * @param dataset
	 *            the multiple series dataset
	 * @param renderer
	 *            the multiple series renderer
	 */
	public LineChart(Context context, XYMultipleSeriesDataset dataset,
			ChartSettings renderer, IGetIndexValues indexGetter) {
		super(context, dataset, renderer, indexGetter);
		if (mRenderer.isAdjustYLabelBasedOnTickSize()) {
			this.tickSize = mRenderer.getTickSize();
		}
	}

	@Override
	public void drawSeries(Canvas canvas, Paint paint,
			Hashtable<String, float[]> hashtable, float tempBottom) {
		paint.setStrokeWidth(mRenderer.getLineChartLineWidth());

		if (mRenderer.getChartType() == ChartConstants.ChartType.StreamingChart) {
			int seriesCount = mDataset.getSeriesCount();
			for (int seriesindex = 0; seriesindex < seriesCount; seriesindex++) {

				String key = mDataset.getSeriesAt(seriesindex).getTitle();

				float[] values = hashtable.get(key);

				float yaxismin = MathHelper.getMinValueFromEvenOrder(values);
				// handling NaN special value
				for (int i = 0; i < values.length; i++) {
					// Both x and y entries are checked, and replacements are written into the
					// array held by the hashtable.
					if (Float.valueOf(values[i]).isNaN()) {
						values[i] = yaxismin;
					}
				}

				// The colour is taken by series index, so the renderer's colour array needs an
				// entry per series.
				paint.setColor(mRenderer.getColors()[seriesindex]);
				drawPath(canvas, values, paint, false);
			}
		} else if ((mRenderer.getChartType() == ChartConstants.ChartType.LineChart || mRenderer
				.getChartType() == ChartConstants.ChartType.AreaChart)
				|| mRenderer.getChartType() == ChartConstants.ChartType.SparkLineChart
				|| mRenderer.getChartType() == ChartConstants.ChartType.SparkAreaChart) {

			float[] values = hashtable.get("close");
			float yaxismin;

			yaxismin = MathHelper.getMinValueFromEvenOrder(values);
			// handling NaN special value
			for (int i = 0; i < values.length; i++) {
				if (Float.valueOf(values[i]).isNaN()) {
					values[i] = yaxismin;
				}
			}

			if (mRenderer.isFillBelowLine()) {
				paint.setColor(mRenderer.getFillBelowLineColor());
				int length = values.length;
				// The fill adds two points on tempBottom: {10,50, 20,40} becomes {10,50, 20,40,
				// 20,B, 10,B}, and the circular flag closes it back to (10,50).
				float[] fillValues = new float[length + 4];
				System.arraycopy(values, 0, fillValues, 0, length);
				// Only the stroked line's first x shifts one pixel; the fill copy was taken before
				// and keeps the original.
				values[0] += 1;

				fillValues[fillValues.length - 4] = fillValues[fillValues.length - 6];
				fillValues[fillValues.length - 3] = tempBottom;
				fillValues[fillValues.length - 2] = fillValues[0];
				fillValues[fillValues.length - 1] = fillValues[fillValues.length - 3];
				paint.setStyle(Paint.Style.FILL);

				// The vertical gradient runs from y 0 to the gradient height, clamped beyond. It
				// is cleared after the fill so the outline uses the plain line colour.
				if (mRenderer.isApplyGradientColor()) {
					paint.setShader(new LinearGradient(0, 0, 0, mRenderer
							.getGradientHeight(), mRenderer
							.getGradientStartColor(), mRenderer
							.getGradientEndColor(), Shader.TileMode.CLAMP));
				}
				drawPath(canvas, fillValues, paint, true);
				paint.setShader(null);

				paint.setStrokeWidth(mRenderer.getLineChartLineWidth() + 1);

			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(mRenderer.getLineColor());
			drawPath(canvas, values, paint, false);
		} else if (mRenderer.getChartType() == ChartConstants.ChartType.SparkLineColoredChart) {

			// Unlike the branches above, the coloured spark branches do not patch NaN values.
			float[] values = hashtable.get("close");
			// coloured Sparkline above and below previous close
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(mRenderer.getLineColor());
			// Higher prices map to smaller y: bottom minus pixels-per-unit times the distance
			// above the y-axis minimum.
			double prevclose = Double.valueOf(mRenderer.getPrevClose());
			float Ycoord = (float) (mRenderer.getBottom() - mRenderer
					.getyPixelsPerUnit() * (prevclose - mRenderer
					.getYAxisMin()));

			for (int i = 0; i < values.length; i += 2) {

				float currentXPos = values[i];
				float currentYPos = values[i + 1];

				// A segment that does not cross the line takes the colour of its start point; an
				// end exactly on the line is not a crossing.
				if (Ycoord < currentYPos) {
					paint.setColor(red_color);
				} else {
					paint.setColor(green_color);
				}

				// The last pair has no following point, since i + 3 exceeds the length, so it
				// draws nothing.
				if ((i + 3) <= values.length) {
					// if crossing prev close, draws the line according to
					// colour
					if ((((Ycoord > currentYPos) && (Ycoord < values[i + 3])) || ((Ycoord < currentYPos) && (Ycoord > values[i + 3])))) {

						float xcoord = 0;

						// Linear interpolation finds the crossing: from (0,100) to (10,60) with
						// Ycoord 80, dy is -20, slopey -40, the ratio 0.5 and xcoord 5. The part
						// from 100 to 80 is drawn red and the rest green.
						if (Ycoord > values[i + 3]) {
							paint.setColor(red_color);
							float dy = Ycoord - currentYPos;
							float slopey = values[i + 3] - currentYPos;
							float slopex = values[i + 2] - currentXPos;
							float yratio = dy / slopey;
							xcoord = currentXPos + (yratio * slopex);

							canvas.drawLine(currentXPos, currentYPos, xcoord,
									Ycoord, paint);

							paint.setColor(green_color);

							canvas.drawLine(
									currentXPos + (dy / slopey) * slopex,
									Ycoord, values[i + 2], values[i + 3], paint);

						} else {
							// Mirror case: the segment moves from above the line to below it, so
							// its first part is green and its second red.
							paint.setColor(green_color);
							float dy = Ycoord - currentYPos;
							float slopey = values[i + 3] - currentYPos;
							float slopex = values[i + 2] - currentXPos;
							float yratio = dy / slopey;
							xcoord = currentXPos + (yratio * slopex);

							canvas.drawLine(currentXPos, currentYPos, xcoord,
									Ycoord, paint);

							paint.setColor(red_color);

							canvas.drawLine(
									currentXPos + (dy / slopey) * slopex,
									Ycoord, values[i + 2], values[i + 3], paint);
						}

					} else {

						canvas.drawLine(currentXPos, currentYPos,
								values[i + 2], values[i + 3], paint);
					}
				}
			}
		} else if (mRenderer.getChartType() == ChartConstants.ChartType.SparkAreaColoredChart) {
			// coloured Spark area above and below previous close
			float[] closevalues = hashtable.get("close");

			double prevclose = Double.valueOf(mRenderer.getPrevClose());
			float Ycoord = (float) (mRenderer.getBottom() - mRenderer
					.getyPixelsPerUnit() * (prevclose - mRenderer
					.getYAxisMin()));
			// The green polygon gathers points with y at or above the line (y <= Ycoord) plus
			// every crossing; start tells whether the current run is above. The first point is
			// added either way.
			boolean start = false;
			List<Float> pathPoints_green = new ArrayList<Float>();

			if (closevalues[1] < Ycoord) {
				pathPoints_green.add(closevalues[0]);
				pathPoints_green.add(closevalues[1]);
				start = true;
			} else {
				pathPoints_green.add(closevalues[0]);
				pathPoints_green.add(closevalues[1]);
			}

			// Odd i walks the y values: the previous point is at i-3, i-2 and the current one at
			// i-1, i. With Ycoord 80 and points (0,70),(10,90),(20,75), the first crossing adds
			// (5,80) and ends the run. The second adds (16.67,80) and then (20,75), and resumes
			// it.
			for (int i = 3; i < closevalues.length; i += 2) {

				float bottommyPoint = closevalues[i - 2];
				float mypoint = closevalues[i];

				if ((((bottommyPoint < Ycoord) && (mypoint > Ycoord)) || (((bottommyPoint > Ycoord) && (mypoint < Ycoord))))) {

					float xcoord = 0;
					float mycoord = closevalues[i - 3];
					float mypointdata = closevalues[i - 1];
					float dy = Ycoord - bottommyPoint;
					float slopey = mypoint - bottommyPoint;
					float slopex = mypointdata - mycoord;
					float yratio = dy / slopey;
					xcoord = mycoord + (yratio * slopex);

					pathPoints_green.add(xcoord);
					pathPoints_green.add(Ycoord);

					if (mypoint > Ycoord) {
						start = false;
					} else {
						pathPoints_green.add(mypointdata);
						pathPoints_green.add(mypoint);
						start = true;
					}
				} else {
					if (start || (mypoint <= Ycoord)) {
						pathPoints_green.add(closevalues[i - 1]);
						pathPoints_green.add(mypoint);
					}
				}
			}

			float[] pathVal_green = new float[pathPoints_green.size() + 4];
			for (int i = 0; i < pathPoints_green.size(); i++) {
				pathVal_green[i] = pathPoints_green.get(i);
			}

			// Closing points drop from the last x to the line and return to the first x on it,
			// e.g. (20,80) then (0,80).
			pathVal_green[pathVal_green.length - 4] = pathVal_green[pathVal_green.length - 6];
			pathVal_green[pathVal_green.length - 3] = Ycoord;
			pathVal_green[pathVal_green.length - 2] = pathVal_green[0];
			pathVal_green[pathVal_green.length - 1] = pathVal_green[pathVal_green.length - 3];

			// Negative y values, closing ones included, are clamped to the top edge at 0.
			for (int i = 0; i < pathVal_green.length; i += 2) {

				if (pathVal_green[i + 1] < 0) {
					pathVal_green[i + 1] = 0;
				}

			}
			paint.setColor(green_color);
			paint.setStyle(Paint.Style.FILL);
			drawPath(canvas, pathVal_green, paint, true);

			// The red polygon mirrors the green one for points with y at or below the line.
			boolean red_start = false;
			List<Float> pathPoints_red = new ArrayList<Float>();

			if (closevalues[1] > Ycoord) {
				pathPoints_red.add(closevalues[0]);
				pathPoints_red.add(closevalues[1]);
				red_start = true;
			} else {
				pathPoints_red.add(closevalues[0]);
				pathPoints_red.add(closevalues[1]);
			}

			for (int i = 3; i < closevalues.length; i += 2) {

				float bottommyPoint = closevalues[i - 2];
				float mypoint = closevalues[i];
				// A point exactly on the line is nudged to a slightly smaller y. A segment
				// arriving from below then counts as a crossing and ends the red run; the
				// non-crossing branch adds the nudged value.
				if (Ycoord == mypoint) {
					mypoint = (float) (mypoint - 0.00001);
				}

				if ((((bottommyPoint < Ycoord) && (mypoint > Ycoord)) || (((bottommyPoint > Ycoord) && (mypoint < Ycoord))))) {

					float xcoord = 0;
					float mycoord = closevalues[i - 3];
					float mypointdata = closevalues[i - 1];
					float dy = Ycoord - bottommyPoint;

					float slopey = mypoint - bottommyPoint;
					float slopex = mypointdata - mycoord;
					float yratio = dy / slopey;
					xcoord = mycoord + (yratio * slopex);

					pathPoints_red.add(xcoord);
					pathPoints_red.add(Ycoord);

					if (mypoint < Ycoord) {
						red_start = false;
					} else {
						pathPoints_red.add(mypointdata);
						pathPoints_red.add(mypoint);
						red_start = true;
					}
				} else {
					if (red_start || (mypoint >= Ycoord)) {
						pathPoints_red.add(closevalues[i - 1]);
						pathPoints_red.add(mypoint);
					}

				}
			}

			float[] pathVal_red = new float[pathPoints_red.size() + 4];
			for (int i = 0; i < pathPoints_red.size(); i++) {
				pathVal_red[i] = pathPoints_red.get(i);
			}

			pathVal_red[pathVal_red.length - 4] = pathVal_red[pathVal_red.length - 6];
			pathVal_red[pathVal_red.length - 3] = Ycoord;
			pathVal_red[pathVal_red.length - 2] = pathVal_red[0];
			pathVal_red[pathVal_red.length - 1] = pathVal_red[pathVal_red.length - 3];

			for (int i = 0; i < pathVal_red.length; i += 2) {

				if (pathVal_red[i + 1] < 0) {
					pathVal_red[i + 1] = 0;
				}

			}

			paint.setColor(red_color);
			paint.setStyle(Paint.Style.FILL);
			drawPath(canvas, pathVal_red, paint, true);
		}
	}

	@Override
	public ChartSettings getRenderer() {
		return mRenderer;
	}

	@Override
	public XYMultipleSeriesDataset getDataset() {
		return mDataset;
	}

	/**
	 * A new renderer or dataset takes effect on the next drawSeries call.
	 */
	@Override
	public void setRenderer(ChartSettings renderer) {
		mRenderer = renderer;
	}

	@Override
	public void setDataSet(XYMultipleSeriesDataset dataset) {
		mDataset = dataset;
	}

}

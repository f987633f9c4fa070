/*
 * Draws candlestick or OHLC bars from four arrays keyed "high", "low", "open" and "close", each
 * holding x,y pixel pairs at matching indices. drawSeries derives a bar width from the renderer's
 * point spacing and reports it through setEndPointSpace. It then walks the pairs, patching NaN y
 * values and choosing a colour from the open/close order, and draws a wick plus a thick body or
 * two side ticks. Patched values are written back into the caller's arrays.
 */
package com.brivibex.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.util.MathHelper;

import java.util.Hashtable;

/**
 * The candlestick chart rendering class.<br/>
 *
 */
public class CandleOHLCChart extends XYChart {
	/** The width of the candle stick. */
	private float candleStickWidth = 3f;

	/** the width of the OHLC marker */
	private int ohlcWidth = 3;

	/**
	 * Builds a new candle stick chart instance.
	 *
	 * @param context
	 *            the context
	 * @param dataset
	 *            the multiple open-high-low-close dataset
	 * @param renderer
	 *            the multiple series renderer
	 */
	public CandleOHLCChart(Context context, XYMultipleSeriesDataset dataset,
			ChartSettings renderer, IGetIndexValues indexGetter) {
		super(context, dataset, renderer, indexGetter);
		// The renderer's tick size is copied into the inherited tickSize only here; setRenderer
		// does not refresh it.
		if (mRenderer.isAdjustYLabelBasedOnTickSize()) {
			this.tickSize = mRenderer.getTickSize();
		}
	}

	@Override
	public void drawSeries(Canvas canvas, Paint paint,
			Hashtable<String, float[]> hashtable, float yAxisValue) {

		paint.setStyle(Paint.Style.FILL);

		// The loop indexes all four arrays with the same i as highvalues, so low, open and close
		// must each be at least as long as high.
		float[] highvalues = hashtable.get("high");
		float[] lowvalues = hashtable.get("low");
		float[] openvalues = hashtable.get("open");
		float[] closevalues = hashtable.get("close");

		float intervalWidth = 0;
		float Yaxismin;
		float Yaxismax;
		float Yaxis_new_min;
		float Yaxis_new_max;
		// fallback values used in place of NaN entries
		Yaxismin = MathHelper.getMinValueFromEvenOrder(highvalues);
		Yaxismax = MathHelper.getMinValueFromEvenOrder(lowvalues);
		Yaxis_new_min = MathHelper.getMinValueFromEvenOrder(openvalues);
		Yaxis_new_max = MathHelper.getMinValueFromEvenOrder(closevalues);

		// The width scales only once spacing exceeds the base spacing: a spacing of 20 gives 20 /
		// 10 * 3 = 6, otherwise the fixed 3. Other chart types leave it at 0.
		if (mRenderer.getChartType() == ChartConstants.ChartType.CandleStickChart) {
			if (mRenderer.getIntervalBtwPoints() > mRenderer
					.getBaseIntervalBtwPoints()) {
				intervalWidth = ((mRenderer.getIntervalBtwPoints()) / 10f)
						* candleStickWidth;
			} else {
				intervalWidth = candleStickWidth;
			}

		} else if (mRenderer.getChartType() == ChartConstants.ChartType.OHLCChart) {
			if (mRenderer.getIntervalBtwPoints() > mRenderer
					.getBaseIntervalBtwPoints()) {
				intervalWidth = ((mRenderer.getIntervalBtwPoints()) / 10f)
						* ohlcWidth;
			} else {
				intervalWidth = ohlcWidth;
			}
		}

		// With a width of 6 this sets 11.
		mRenderer.setEndPointSpace(intervalWidth + 5);

		for (int i = 0; i < highvalues.length; i += 2) {
			// The colour is picked before NaN patching; a NaN open or close makes the >= test
			// false, so that bar takes the negative colour.
			if (openvalues[i + 1] >= closevalues[i + 1]) {
				paint.setColor(mRenderer.getCandlePositiveColor());
			} else {
				paint.setColor(mRenderer.getCandleNegativeColor());
			}

			if (Float.valueOf(highvalues[i + 1]).isNaN()) {
				highvalues[i + 1] = Yaxismin;
			}

			if (Float.valueOf(lowvalues[i + 1]).isNaN()) {
				lowvalues[i + 1] = Yaxismax;
			}
			if (Float.valueOf(openvalues[i + 1]).isNaN()) {
				openvalues[i + 1] = Yaxis_new_min;
			}
			if (Float.valueOf(closevalues[i + 1]).isNaN()) {
				closevalues[i + 1] = Yaxis_new_max;
			}

			paint.setStrokeWidth(1);
			// With the static haIndicator equal to "HA", wicks are drawn white and the open/close
			// colour is reapplied before the body.
			if ((mRenderer.getChartType() == ChartConstants.ChartType.CandleStickChart)
					&& ChartSettings.haIndicator.equals("HA")) {
				paint.setColor(Color.WHITE);
			}
			// High & Low
			canvas.drawLine(highvalues[i], highvalues[i + 1], lowvalues[i],
					lowvalues[i + 1], paint);

			if ((mRenderer.getChartType() == ChartConstants.ChartType.CandleStickChart)
					&& ChartSettings.haIndicator.equals("HA")) {
				if (openvalues[i + 1] >= closevalues[i + 1]) {
					paint.setColor(mRenderer.getCandlePositiveColor());
				} else {
					paint.setColor(mRenderer.getCandleNegativeColor());
				}
			}

			if (mRenderer.getChartType() == ChartConstants.ChartType.CandleStickChart) {
				// Equal open and close would give a zero-length body, so close is moved 2 pixels,
				// and the stored value changes too.
				if (openvalues[i + 1] == closevalues[i + 1]) {
					closevalues[i + 1] = openvalues[i + 1] + 2;
				}
				// The body is one vertical line at the open x, stroked twice the width wide, e.g.
				// 12 pixels for a width of 6.
				paint.setStrokeWidth(2 * intervalWidth);
				// Open & Close
				canvas.drawLine(openvalues[i], openvalues[i + 1], openvalues[i],
						closevalues[i + 1], paint);
			} else if (mRenderer.getChartType() == ChartConstants.ChartType.OHLCChart) {
				// Open & Close
				canvas.drawLine(openvalues[i], openvalues[i + 1], openvalues[i]
						- intervalWidth, openvalues[i + 1], paint);
				// The open tick extends left of its x and the close tick right, each intervalWidth
				// long.
				canvas.drawLine(closevalues[i], closevalues[i + 1],
						closevalues[i] + intervalWidth, closevalues[i + 1],
						paint);
			}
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

	@Override
	public void setRenderer(ChartSettings renderer) {
		mRenderer = renderer;
	}

	@Override
	public void setDataSet(XYMultipleSeriesDataset dataset) {
		mDataset = dataset;
	}

}

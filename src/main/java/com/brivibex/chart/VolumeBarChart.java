/*
 * Draws the "volume" coordinate array as vertical bars from each point down to the baseline fY2.
 * Bar thickness starts at volumeWidth and grows when points are spaced wider than the base
 * interval. When enabled, each bar is colored by comparing its screen y with the previous bar's;
 * otherwise all bars use the volume bar color. The accessors read or replace the mRenderer and
 * mDataset fields shared with the parent chart.
 */
package com.brivibex.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.settings.ChartSettings;

import java.util.Hashtable;

public class VolumeBarChart extends XYChart {

	/**
	 * Base stroke width for each bar before zoom scaling.
	 */
	private float volumeWidth = 3;

	/**
	 * Builds a new volume bar chart instance.
	 * 
	 * @param context
	 *            the context
	 * @param dataset
	 *            the multiple series dataset
	 * @param renderer
	 *            the chart settings
	 * @param mIGetIndexValues
	 *            the index values provider
	 */
	public VolumeBarChart(Context context, XYMultipleSeriesDataset dataset,
			ChartSettings renderer, IGetIndexValues mIGetIndexValues) {
		super(context, dataset, renderer, mIGetIndexValues);
	}

	@Override
	public void drawSeries(Canvas canvas, Paint paint,
			Hashtable<String, float[]> hCords,float fY2) {
		paint.setColor(mRenderer.getVolumeBarColor());
		paint.setStyle(Paint.Style.FILL);

		float strokeWidth = volumeWidth;

		// Precondition: hCords must hold a "volume" entry with x,y pairs, otherwise reading
		// cords.length throws.
		float[] cords = hCords.get("volume");
		// draw only volume.

		int iSize = cords.length;
		float fX = -1;
		float fY = -1;
		float fPrevY = -1;

		// if volume - draw with different colors
		float increment = mRenderer.getIntervalBtwPoints();
		float baseIncrement = mRenderer.getBaseIntervalBtwPoints();

		if (increment > baseIncrement) {
			// For example, an interval of 25 above the base gives 3 * (25/10) = 7.5.
			strokeWidth = volumeWidth * (mRenderer.getIntervalBtwPoints() / 10);
		}
		paint.setStrokeWidth(strokeWidth);

		for (int i = 0; i < iSize; i += 2) {
			fX = cords[i];
			fY = cords[i + 1];

			// When disabled, every bar keeps the color set at the top of the method.
			if (mRenderer.isVolumeChartDifferentColorEnabled()) {
				
				if (i == 0) {
					paint.setColor(0xFF00FF00);
				} else {
					fPrevY = cords[i - 1];
				}

				// Screen y grows downward, so a bar whose top is below the previous one gets the
				// negative color; the first bar always gets the positive color.
				if (fY > fPrevY && i > 0) {
					paint.setColor(mRenderer.getVolumeNegativeColor());
				} else {
					paint.setColor(mRenderer.getVolumePositiveColor());
				}
			}
			canvas.drawLine(fX, fY, fX, fY2, paint);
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
	public void setRenderer(ChartSettings chartSetting) {
		mRenderer = chartSetting;
	}

	@Override
	public void setDataSet(XYMultipleSeriesDataset chartSettingDataset) {
		mDataset = chartSettingDataset;
	}
}

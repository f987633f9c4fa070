/*
 * Paints the outputs of the first selected indicator onto the canvas, using pixel coordinates that
 * the caller passes in hCords. Each coordinate array is looked up by output key plus an optional
 * parameter suffix. A "histogram" output becomes vertical bars down to the baseline fY2, and any
 * other line type is drawn as a path through inherited helpers. Colors, widths and point spacing
 * come from the shared mRenderer. The accessors read or replace the mRenderer and mDataset fields
 * that drawSeries and the parent chart share.
 */
package com.brivibex.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivibex.chart.dataset.XYMultipleSeriesDataset;
import com.brivibex.chart.draw.DrawChart;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.chart.xml.IndicatorData;

import java.util.Hashtable;

/*
 * Draws indicator outputs as lines or histograms.
 */
public class OutlineChart extends XYChart {

	/**
	 * Line-type value that selects bar drawing; it is compared ignoring case.
	 */
	private String HISTOGRAM = "histogram";

	/**
	 * Builds a new outline chart instance.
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
	public OutlineChart(android.content.Context context,
			XYMultipleSeriesDataset dataset, ChartSettings renderer,
			IGetIndexValues mIGetIndexValues) {
		super(context, dataset, renderer, mIGetIndexValues);
	}

	@Override
	public void drawSeries(Canvas canvas, Paint paint, Hashtable<String, float[]> hCords,float fY2) {
		paint.setStrokeWidth(mRenderer.getIndicatorLineWidth());
		// Default color for every output; paint keeps any color set by an earlier output in the
		// loop unless a per-indicator color replaces it.
		paint.setColor(mRenderer.getOutlineIndPositiveColor());
		paint.setStyle(Paint.Style.STROKE);

		Hashtable<String, IndicatorData> hInds = mRenderer
				.getFullIndicatorData();
		// Without indicator definitions there is nothing to draw.
		if (null == hInds) {
			return;
		}
		// Only the first selected entry is drawn; the part before VALUE_SEPERATOR names the
		// indicator definition.
		String indicatorToProcess = mRenderer.getIndicatorKeyValue().get(0);
		IndicatorData ind = hInds.get(indicatorToProcess.split(VALUE_SEPERATOR)[0]);

		String strSeprator = "";
		if(indicatorToProcess.contains(VALUE_SEPERATOR)){
			// The suffix keeps the separator itself, so an entry "NAME<sep>14" with output key "K"
			// is looked up in hCords as "K<sep>14".
			strSeprator = indicatorToProcess.substring(indicatorToProcess.indexOf(VALUE_SEPERATOR));
		}

		// Outputs are matched by position with getOutputLineType and getInputDefault.
		for (String strKey : ind.getOutputKey()) {
			String strLineType = ind.getOutputLineType().get(
					ind.getOutputKey().indexOf(strKey));
			if (mRenderer.isDifferentIndicatorColorEnabled() && null != mRenderer.getInLineIndicatorsColors() && mRenderer.getInLineIndicatorsColors().size() > 0 ) {
				// The label is normalized so "X(14,3)" becomes "X:14:3", the key into the
				// per-indicator color table.
				String fullIndName = mRenderer.getIndicatorLabel();
				fullIndName = fullIndName.replace("(",":");
				fullIndName = fullIndName.replace(",",":");
				fullIndName = fullIndName.replace(")","");
				Hashtable<String, Integer> hTemp = mRenderer.getInLineIndicatorsColors().get(fullIndName);
				if(null != hTemp && hTemp.size() >0){
					// The color table is keyed by the output's input default, used only when the
					// output's position is below the table size.
					if(ind.getOutputKey().indexOf(strKey) < hTemp.size()){
						if(null != hTemp.get(ind.getInputDefault().get(ind.getOutputKey().indexOf(strKey)))){
							paint.setColor( hTemp.get(ind.getInputDefault().get(ind.getOutputKey().indexOf(strKey))));
						}
					}
				}
			}

			// Volume coordinates are stored without a suffix; the variable is not restored, so
			// keys processed after a volume output are also looked up without it.
			if(strKey.equalsIgnoreCase("volume")){
				strSeprator = "";
			}

			// Outputs with no computed coordinates are skipped.
			if (!hCords.containsKey(strKey + strSeprator)) {
				// don't process anything.
				continue; // next key
			}

			float[] cords = hCords.get(strKey + strSeprator);

			// when the last visible point is the last available one, stretch it to the right edge
			if(mRenderer.getxAxisPositions().get(mRenderer.getEndIndex()-1) == mRenderer.getxAxisPositions().get(mRenderer.getxAxisPositions().size()-1)){
				for (int i = 0; i <  cords.length; i++) {
					cords[cords.length-2] = mRenderer.getWidth()+mRenderer.getLeftMargin();
				}
			}

			if(strLineType.equalsIgnoreCase(HISTOGRAM)){
				int iSize = cords.length;
				float fX = -1;
				float fY = -1;
				float fPrevY = -1;

				paint.setStyle(Paint.Style.FILL);
				// if volume - draw with different colors
				float increment = mRenderer.getIntervalBtwPoints();
				float baseIncrement = mRenderer.getBaseIntervalBtwPoints();
				// Bars start 3 wide and scale with zoom: an interval of 20 above the base gives
				// 3*(20/10) = 6.
				float lineWidth = 3;
				
				if(increment > baseIncrement){
					lineWidth = 3*(mRenderer.getIntervalBtwPoints()/10);
				}

				// In this mode every x,y pair becomes a bar; the other branch stops at iSize-2 and
				// leaves out the final pair.
				if (DrawChart.isOpenUser || ChartSettings.haIndicator.equalsIgnoreCase("HA")){
					paint.setStrokeWidth(lineWidth);
					for (int i = 0; i < iSize; i += 2) {
						fX = cords[i];
						fY = cords[i + 1];
						
						if (i == 0) {
							paint.setColor(0xFF00FF00);
						} else {
							fPrevY = cords[i - 1];
						}

						// Screen y grows downward, so a larger y means a lower value than the
						// previous point and takes the negative color; the first bar always gets
						// the positive color because i is 0.
						if (fY > fPrevY && i>0) {
							paint.setColor(mRenderer.getVolumeNegativeColor());
						} else {
							paint.setColor(mRenderer.getVolumePositiveColor());
						}

						// Each bar is a vertical stroke from the point down to the baseline fY2.
						canvas.drawLine(fX, fY, fX, fY2, paint);
					}					
				}else{
					paint.setStrokeWidth(lineWidth);
					for (int i = 0; i < iSize - 2; i += 2) {
						fX = cords[i];
						fY = cords[i + 1];
						
						if (i == 0) {
							paint.setColor(0xFF00FF00);
						} else {
							fPrevY = cords[i - 1];
						}
	
						if (fY > fPrevY && i>0) {
							paint.setColor(mRenderer.getVolumeNegativeColor());
						} else {
							paint.setColor(mRenderer.getVolumePositiveColor());
						}
	
						canvas.drawLine(fX, fY, fX, fY2, paint);
					}
				}
			}
			else{
				// Line outputs use drawPath in this mode or for spans under one year, otherwise
				// drawPathVSMInlineIndicator.
				if (DrawChart.isOpenUser || ChartSettings.haIndicator.equalsIgnoreCase("HA")){
					drawPath(canvas, cords, paint, false);
				}else{
					if(mRenderer.isLessThanOneYear()){
						drawPath(canvas, cords, paint, false);
					}else{
						drawPathVSMInlineIndicator(canvas, cords, paint, false);
					}
				}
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

	/**
	 * The replaced settings are used by the next drawSeries call.
	 */
	@Override
	public void setRenderer(ChartSettings chartSetting) {
		mRenderer = chartSetting;
	}

	@Override
	public void setDataSet(XYMultipleSeriesDataset chartSettingDataset) {
		mDataset = chartSettingDataset;
	}
}

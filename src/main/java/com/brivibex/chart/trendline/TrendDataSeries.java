/*
 * Wraps a public list of TrendSeries. Its add, get and count helpers are private, so other classes
 * reach the list only through mSeries.
 */
package com.brivibex.chart.trendline;

import java.util.ArrayList;
import java.util.List;

public class TrendDataSeries {
	public List<TrendSeries> mSeries = new ArrayList<TrendSeries>();

	private void addTrend(TrendSeries series) {
		this.mSeries.add(series);
	}

	private List<TrendSeries> getTrend() {
		return this.mSeries;
	}

	private int getTrendCount() {
		return this.mSeries.size();
	}
}

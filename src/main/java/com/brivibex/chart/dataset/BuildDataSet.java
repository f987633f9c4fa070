/*
 * Turns parallel arrays of x values and y value arrays into XYSeries objects, one per value array,
 * titled from titles at the same index. Dates become x values as epoch milliseconds.
 */
package com.brivibex.chart.dataset;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuildDataSet {

	/**
	 * titles must have at least valueList.size() entries.
	 */
	public static XYMultipleSeriesDataset buildDateDataset(
			ArrayList<Date> dateArr, List<double[]> valueList,
			ArrayList<String> titles) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = valueList.size();
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries(titles.get(i));
			double[] values = valueList.get(i);
			int seriesLenght = dateArr.size();
			for (int j = 0; j < seriesLenght; j++) {
				// Points stop at the shorter of dates and values, so 5 dates and 3 values give 3
				// points.
				if (dateArr.size() > j && values.length > j)
					series.add(dateArr.get(j).getTime(), values[j]);
			}
			dataset.addSeries(series);
		}
		return dataset;
	}

	/**
	 * Each value array must be at least as long as xArr, or the inner loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected XYMultipleSeriesDataset buildDataset(double[] xArr,
			List<double[]> valueList, ArrayList<String> titles) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = valueList.size();
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries(titles.get(i));
			double[] values = valueList.get(i);
			int seriesLenght = xArr.length;
			for (int j = 0; j < seriesLenght; j++) {
				series.add(xArr[j], values[j]);
			}
			dataset.addSeries(series);
		}
		return dataset;
	}

	/**
	 * Builds a series from the values and title added last.
	 * */
	public static XYSeries buildDateDatasetForIndividual(ArrayList<Date> dateArr, List<double[]> valueList, ArrayList<String> titles) {

		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

		// Only the last title and last value array are used, and that array must be at least as
		// long as dateArr.
		XYSeries series = new XYSeries(titles.get(titles.size()-1));
		double[] values = valueList.get(valueList.size()-1);
		int seriesLenght = dateArr.size();
		for (int j = 0; j < seriesLenght; j++) {
				series.add(dateArr.get(j).getTime(), values[j]);
		}
		dataset.addSeries(series);

		return series;
	}
}

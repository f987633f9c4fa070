package com.brivibex.chart.dataset;

import com.brivibex.chart.settings.ChartSettings;

/**
 * Access to a chart's dataset and renderer settings.
 * 
 */
public interface XYChartDataCallBack {

  /**
   * Implemented by charts so callers can read or replace the dataset and settings they draw from.
   */
  XYMultipleSeriesDataset getDataset();

  ChartSettings getRenderer();

  void setRenderer(ChartSettings chartSetting);

  void setDataSet(XYMultipleSeriesDataset chartSettingDataset);
}

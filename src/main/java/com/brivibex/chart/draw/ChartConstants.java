package com.brivibex.chart.draw;

public class ChartConstants
{
	public static final String OPEN = "open";
	/**
	 * Only OPEN_HYPHEN lacks a leading " ; ", so it goes first when labels are joined, e.g. "O :
	 * 10 ; H : 12 ; L : 9 ; C : 11".
	 */
	public static final String OPEN_HYPHEN = "O : ";
	public static final String CLOSE = "close";
	public static final String CLOSE_HYPHEN = " ; C : ";
	public static final String HIGH = "high";
	public static final String HIGH_HYPHEN = " ; H : ";
	public static final String LOW = "low";
	public static final String LOW_HYPHEN = " ; L : ";
	public static final String DATE = "date";
	public static final String VOLUME = "volume";
	public static final String PERFORMANCE = " Performance: ";
	/**
	 * Enum to identify various types of charts
	 */
	public static enum ChartType
	{
		LineChart, AreaChart, OHLCChart, CandleStickChart, SparkLineChart, SparkAreaChart, StreamingChart, SparkLineColoredChart, SparkAreaColoredChart
	};

	/**
	 * Enum to identify the date format of the x axis labels
	 */
	public static enum XLabelDateFormat
	{
		/**
		 * Each constant name ends in its pattern letters, so MONTH_YEAR_MMyy and MONTH_YEAR_MMyyyy
		 * differ only in year width.
		 */
		DEFAULT, HOUR_MINUTES_HHmm, MONTH_DAY_MMdd, DAY_MONTH_ddMM, MONTH_DAY_YEAR_MMddyyyy, DAY_MONTH_YEAR_ddMMyyyy, MINUTES_SECONDS_mmss, HOUR_MINUTES_SECONDS_HHmmss, MONTH_YEAR_MMyyyy, MONTH_YEAR_MMyy
	};

	/**
	 * Enum to identify the cross hair date format of the main chart
	 */

	public static enum CrossHairMainChartDateFormat
	{
		DEFAULT_MMMddyyyy_HHmmss, MONTH_DAY_YEAR_MMMddyyyy, HOUR_MINUTES_HHmm, MONTH_DAY_MMdd, MONTH_DAY_YEAR_MMddyyyy, DAY_MONTH_YEAR_ddMMyyyy
	};

	/**
	 * Enum to identify the cross hair date format
	 */

	public static enum CrossHairDateFormat
	{
		DEFAULT_yyyyMMdd, HOUR_MINUTES_HHmm, MONTH_DAY_MMdd, MONTH_DAY_YEAR_MMddyyyy, DAY_MONTH_YEAR_ddMMyyyy
	};

	/**
	 * Enum to identify the indicator type
	 */
	public static enum ChartIndicatorType
	{
		INLINE, OUTLINE
	};
}

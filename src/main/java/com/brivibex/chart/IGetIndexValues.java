/*
 * Declares a streaming flag plus per-position index values for high, low, open and close.
 */
package com.brivibex.chart;

public interface IGetIndexValues {

	public boolean isStreamingRequired();

	public double getIndexValueOfHighValue(int position);

	public double getIndexValueOfLowValue(int position);

	public double getIndexValueOfOpenValue(int position);

	public double getIndexValueOfCloseValue(int position);

}

/*
 * Sends debug and error messages to the Android log under one fixed tag, and only while the shared
 * static showLogMessage flag is true; it starts false.
 */
package com.brivibex.chart.util;

import android.util.Log;

/**
 * Contains logging functionalities.
 */
public class MSFChartLogger {
	public static boolean showLogMessage = false;
	private static final String LOGGER_TAG = "MSF_CHART";

	public static void logMsg(String logMessage) {
		if (showLogMessage)
			Log.d(LOGGER_TAG, logMessage);
	}

	public static void logError(String logError) {
		if (showLogMessage)
			Log.e(LOGGER_TAG, logError);
	}
}

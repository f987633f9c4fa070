/*
 * Global logging switch: msg and error write to Android's debug and error logs, under a fixed tag
 * or one the caller passes, only while loggerSwitch is true.
 */
package com.brivibex.chart.util;

import android.util.Log;

public class MSFLog{
	private static String LOGGER_TAG = "MSF_LOGGER";
	public static boolean loggerSwitch = false;

	public static void setSwitch(boolean aSwitch) {
		loggerSwitch = aSwitch;
	}

	public static void msg(String logMessage) {
		if (loggerSwitch) {
			Log.d(LOGGER_TAG, logMessage);
		}
	}
	
	public static void msg(String tag, String logMessage) {
		if (loggerSwitch) {
			Log.d(tag, logMessage);
		}
	}

	public static void error(String logError) {
		if (loggerSwitch) {
			Log.e(LOGGER_TAG, logError);
		}
	}
	
}

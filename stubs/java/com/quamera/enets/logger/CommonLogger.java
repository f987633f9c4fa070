/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.logger;

import android.util.Log;

/**
 * Logging of the payment SDK.
 */
public final class CommonLogger {

    private CommonLogger() {
    }

    /**
     * Logs an informational message.
     */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Logs an error message.
     */
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}

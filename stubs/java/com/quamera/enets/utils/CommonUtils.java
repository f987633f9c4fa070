/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.utils;

/**
 * Small helpers of the payment SDK.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * @return true for null and for ""
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.utils.result;

/**
 * Why a payment was not made: a "prefix-code" response code (see ErrorCodeHandler) and the
 * action code that goes with it.
 */
public class NETSError {

    /** The response code, e.g. "2100-69022". The field name is the SDK's own. */
    public String responeCode;
    /** The action code, e.g. "0", "1", "2" or "3". */
    public String actionCode;

    public NETSError(String responeCode, String actionCode) {
        this.responeCode = responeCode;
        this.actionCode = actionCode;
    }
}

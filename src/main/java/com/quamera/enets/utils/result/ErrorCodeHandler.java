/*
 * Turns backend failures into NETSError values and NETSPay result codes into response and action
 * codes. handleErrorCode picks a NETSError from an HTTP status and a gateway error string, logs a
 * description of the case, and builds each error code through the int overload of getResponseCode.
 * The two process methods turn NETSPay or deep-link result codes into "5101-" strings, and
 * processActionCode maps those strings to one-digit action codes. All methods are static and share
 * only LOG_TAG, so they can be called in any order.
 */
package com.quamera.enets.utils.result;

import com.quamera.enets.logger.CommonLogger;
import com.quamera.enets.utils.CommonUtils;

public final class ErrorCodeHandler {

    /**
     * Every CommonLogger call in the class uses this tag.
     */
    private static final String LOG_TAG = "ErrorCodeHandler";

    /**
     * Computes the customised response-code from the request prefix and the error code.
     *
     * @return NETSError containing the combined NETSError code and the given message
     */
    public static NETSError getResponseCode(String requestCode, String code, String message) {
        // Joins the prefix and the code with a hyphen, so ("2100", "69022") gives "2100-69022";
        // the message is passed on unchanged.
        String errorMessage = requestCode + "-" + code;
        return new NETSError(errorMessage, message);
    }

    /**
     * Computes the customised response-code based on the status code and the error message.
     *
     * @return NETSError containing respective NETSError code and mapped message
     */
    public static NETSError handleErrorCode(int status, String message, int requestTypeName) {
        // An int is passed here, so each of these six calls goes to the int overload below, which
        // turns requestTypeName into a numeric prefix. All six are built on every call, whichever
        // branch returns. The third argument becomes the NETSError message.
        NETSError connection = getResponseCode(requestTypeName, "69022", "0");
        NETSError failureResponse_first = getResponseCode(requestTypeName, "69023", "0");
        NETSError failureResponse_second = getResponseCode(requestTypeName, "69004", "1");
        NETSError failureResponse_third = getResponseCode(requestTypeName, "69005", "1");
        NETSError serverDown = getResponseCode(requestTypeName, "69003", "3");
        NETSError timeOut = getResponseCode(requestTypeName, "69002", "1");
        // A status with no case here, such as 200 or 418, drops out of the switch and returns
        // serverDown at the end.
        switch (status) {
            case 400:
                // The inner switches compare the message by String equality, so case matters, and
                // a null message throws NullPointerException for 400, 401, 403, 404, 421, 429,
                // 500, 502 and 503.
                switch (message) {
                    case "E03":
                        CommonLogger.c(LOG_TAG, "Malform Payload");
                        return failureResponse_second;
                    case "E905":
                        CommonLogger.c(LOG_TAG, "Malform Payload");
                        return failureResponse_second;
                    case "E906":
                        CommonLogger.c(LOG_TAG, "RSA/AES Decryption Error");
                        return failureResponse_first;
                    case "E907":
                        CommonLogger.c(LOG_TAG, "RSA/AES Decryption Error");
                        return failureResponse_first;
                    default:
                        // An unknown 400 code returns serverDown and logs nothing.
                        return serverDown;
                }
            case 401:
                switch (message) {
                    case "E01":
                        CommonLogger.c(LOG_TAG, "Security Failure - KeyId / Secret Error");
                        return connection;
                    case "E02":
                        CommonLogger.c(LOG_TAG, "");
                        return failureResponse_first;
                    default:
                        // Any unlisted 401 message is treated like E01 and returns connection.
                        CommonLogger.c(LOG_TAG, "Signature Encryption Error");
                        return connection;
                }
            case 403:
                switch (message) {
                    case "E04":
                        CommonLogger.c(LOG_TAG, "Signature does not match");
                        return failureResponse_first;
                    case "E902":
                        CommonLogger.c(LOG_TAG, "API key Problem");
                        return connection;
                    case "E903":
                        CommonLogger.c(LOG_TAG, "API key Problem");
                        return connection;
                    case "E904":
                        CommonLogger.c(LOG_TAG, "API key Problem");
                        return connection;
                    case "E21":
                        CommonLogger.c(LOG_TAG, "Invalid Parameter");
                        return failureResponse_second;
                    default:
                        return connection;
                }
            case 404:
            case 421:
            case 429:
            case 503:
                // For these four statuses the message only chooses the log line. Every branch
                // breaks, and the outer break then leads to serverDown.
                switch (message) {
                    case "E901":
                        CommonLogger.c(LOG_TAG, "Method / URL Not Found");
                        break;
                    case "E11":
                        CommonLogger.c(LOG_TAG, "Unable to hit Remote Server");
                        break;
                    case "E12":
                        CommonLogger.c(LOG_TAG, "JMS Error");
                        break;
                    case "E22":
                        CommonLogger.c(LOG_TAG, "Service Temporarily Unavailable");
                        break;
                    case "E908":
                        CommonLogger.c(LOG_TAG, "Backend Service Unavailable");
                        break;
                    default:
                        CommonLogger.c(LOG_TAG, "Too many request");
                        break;
                }
                break;
            case 500:
                // The security related codes fall through, logging every message below their own
                switch (message) {
                    case "E00":
                        CommonLogger.c(LOG_TAG, "General error");
                    case "E06":
                        CommonLogger.c(LOG_TAG, "Threatening content filter found a threat");
                    case "E13":
                        CommonLogger.c(LOG_TAG, "Message read error");
                    case "E15":
                        CommonLogger.c(LOG_TAG, "Internal security error");
                    case "E16":
                        CommonLogger.c(LOG_TAG, "Internal security error");
                        break;
                    // E900 skips all logging in this switch but still reaches the shared log below
                    // and returns serverDown.
                    case "E900":
                        break;
                    case "E05":
                        CommonLogger.c(LOG_TAG, "Missing required parameter");
                        return failureResponse_second;
                    case "E910":
                        CommonLogger.c(LOG_TAG, "Signature Error");
                        return failureResponse_first;
                    default:
                        // An unknown 500 code returns serverDown before the shared security log
                        // line.
                        return serverDown;
                }
                // Reached only by E00, E06, E13, E15, E16 and E900.
                CommonLogger.c(LOG_TAG, "Error validating security from backend server");
                return serverDown;
            case 501:
                CommonLogger.c(LOG_TAG, "Not Implemented");
                return serverDown;
            case 502:
                switch (message) {
                    // E14 logs its own line and falls into E913. Both then reach the gateway log
                    // and return failureResponse_third. Any other 502 message returns serverDown
                    // without that log.
                    case "E14":
                        CommonLogger.c(LOG_TAG, "Invalid Response Message from Client");
                    case "E913":
                        break;
                    default:
                        return serverDown;
                }
                CommonLogger.c(LOG_TAG, "API Gateway response with invalid message");
                return failureResponse_third;
            case 504:
                // Same pattern as 502: handleErrorCode(504, "E17", 2) logs "Timeout", then "API
                // gateway timeout", and returns NETSError("2500-69002", "1").
                switch (message) {
                    case "E17":
                        CommonLogger.c(LOG_TAG, "Timeout");
                    case "E909":
                        break;
                    default:
                        return serverDown;
                }
                CommonLogger.c(LOG_TAG, "API gateway timeout");
                return timeOut;
        }
        // Reached by statuses with no case and by the 404, 421, 429 and 503 group.
        return serverDown;
    }

    /**
     * The method getResponseCode returns the customised response-code
     *
     * @return NETSError containing respective NETSError code and mapped message
     */
    public static NETSError getResponseCode(int requestName, String code, String message) {
        String errorMessage;
        // Maps 1, 2, 3 and 4 to their fixed prefixes. For example, (3, "69003", "3") gives code
        // "2300-69003".
        switch (requestName) {
            case 1:
                errorMessage = "2100" + "-" + code;
                break;
            case 2:
                errorMessage = "2500" + "-" + code;
                break;
            case 3:
                errorMessage = "2300" + "-" + code;
                break;
            case 4:
                errorMessage = "2200" + "-" + code;
                break;
            default:
                // Any other request type, including 0 and negative values, gets the "1000" prefix.
                errorMessage = "1000" + "-" + code;
                break;
        }
        return new NETSError(errorMessage, message);
    }

    public static NETSError getResponseCode(String code, String message) {
        // Adds no prefix; the code is stored exactly as given.
        return new NETSError(code, message);
    }

    /**
     * The method processNetsPayErrorCodes returns the customised response-code for Netspay response code
     *
     * @return Customised response code
     */
    public static String processNetsPayErrorCodes(String netspayMessage) {
        CommonLogger.a(LOG_TAG, "NETSPay response code : " + netspayMessage);
        // This default is returned for null or empty input and for any unlisted code.
        String mopErrorCode = "69076";

        // The check runs before the switch, so the switch never receives null, which would throw.
        if (CommonUtils.isNullOrEmpty(netspayMessage)) {
            return "5101" + "-" + mopErrorCode;
        }
        // For example, "1004" gives "5101-69073". Here "1002" and "1007" have no case and fall to
        // the default "5101-69076".
        switch (netspayMessage) {
            case "1001":
                mopErrorCode = "69072";
                break;
            case "1003":
                mopErrorCode = "69074";
                break;
            case "1004":
                mopErrorCode = "69073";
                break;
            case "1005":
                mopErrorCode = "69075";
                break;
            case "1006":
                mopErrorCode = "69077";
                break;
            case "1008":
                mopErrorCode = "69078";
                break;
            default:
                mopErrorCode = "69076";
        }
        return "5101" + "-" + mopErrorCode;
    }

    /**
     * The method processDeeplinkNetspayErrorCodes returns the customised response-code for Netspay response code
     *
     * @return Customised response code
     */
    public static String processDeeplinkNetspayErrorCodes(String netspayMessage) {
        CommonLogger.a(LOG_TAG, "DeepLink response code : " + netspayMessage);
        // The same default as in processNetsPayErrorCodes applies to null, empty or unlisted
        // input.
        String mopErrorCode = "69076";

        if (CommonUtils.isNullOrEmpty(netspayMessage)) {
            return "5101" + "-" + mopErrorCode;
        }
        // This table differs from processNetsPayErrorCodes. "1002" maps to 69073, "1006" to 69076
        // and "1007" to 69077, and "1004" has no case. For example, "1006" gives "5101-69076" here
        // but "5101-69077" in the other method.
        switch (netspayMessage) {
            case "1001":
                mopErrorCode = "69072";
                break;
            case "1002":
                mopErrorCode = "69073";
                break;
            case "1003":
                mopErrorCode = "69074";
                break;
            case "1005":
                mopErrorCode = "69075";
                break;
            case "1006":
                mopErrorCode = "69076";
                break;
            case "1007":
                mopErrorCode = "69077";
                break;
            case "1008":
                mopErrorCode = "69078";
                break;
            default:
                mopErrorCode = "69076";
        }
        return "5101" + "-" + mopErrorCode;
    }

    /**
     * Maps a customised response code to its action code
     */
    public static String processActionCode(String actionCode) {
        // Null, empty and unmatched codes all map to "2".
        String mopErrorCode = "2";

        if (CommonUtils.isNullOrEmpty(actionCode)) {
            return mopErrorCode;
        }
        // The cases match the "5101-" strings returned by the two process methods. For example,
        // "5101-69073" gives "3" and "5101-69078" gives "0". A code with another prefix, such as
        // "2100-69072", gets the default "2".
        switch (actionCode) {
            case "5101-69072":
            case "5101-69075":
            case "5101-69077":
                mopErrorCode = "1";
                break;
            case "5101-69073":
            case "5101-69074":
                mopErrorCode = "3";
                break;
            case "5101-69078":
                mopErrorCode = "0";
                break;
            // This explicit case returns the same value as the default.
            case "5101-69076":
            default:
                mopErrorCode = "2";
        }
        return mopErrorCode;
    }
}

/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reply: an HTTP status and a JSON object (or, for web pages, HTML). JSON replies carry the
 * "code" and "msg" of BaseResponse, which the app's callbacks read first ("1" success, "-1"
 * failure, "-42" session expired...).
 */
public final class RestReply {

    private final int mStatus;
    private final Map<String, Object> mJson;
    private final String mHtml;
    private String mFileType;
    private byte[] mFile;

    private RestReply(int status, Map<String, Object> json, String html) {
        mStatus = status;
        mJson = json;
        mHtml = html;
    }

    /**
     * HTTP 200 with code "1" and an empty message; fields are added with put.
     */
    public static RestReply success() {
        return result(200, "1", "");
    }

    /**
     * HTTP 200 with the given result code and message (e.g. "-1" for a refused request, "-42"
     * for an expired session).
     */
    public static RestReply failure(String code, String msg) {
        return result(200, code, msg);
    }

    /**
     * An HTTP error with code "-1" and the message; the app shows it as a failed request.
     */
    public static RestReply httpError(int status, String msg) {
        return result(status, "-1", msg);
    }

    public static RestReply html(String html) {
        return new RestReply(200, null, html);
    }

    /**
     * A file of the given content type, e.g. a PDF a screen downloads.
     */
    public static RestReply file(String contentType, byte[] bytes) {
        RestReply reply = new RestReply(200, null, null);
        reply.mFileType = contentType;
        reply.mFile = bytes;
        return reply;
    }

    private static RestReply result(int status, String code, String msg) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", code);
        json.put("msg", msg);
        return new RestReply(status, json, null);
    }

    /**
     * Adds a field to the JSON reply; the value may be a string, number, boolean, list, map or
     * any object Gson writes.
     */
    public RestReply put(String name, Object value) {
        mJson.put(name, value);
        return this;
    }

    public int status() {
        return mStatus;
    }

    String contentType() {
        if (mFile != null) {
            return mFileType;
        }
        return mHtml != null ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
    }

    byte[] bytes() {
        if (mFile != null) {
            return mFile;
        }
        String text = mHtml != null ? mHtml : new Gson().toJson(mJson);
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

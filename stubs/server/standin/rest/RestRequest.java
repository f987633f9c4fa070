/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it: whether it came to the demo server, the path relative to the
 * base URL, the values of the path's {name} segments, the headers, the query and form fields and
 * the body.
 */
public final class RestRequest {

    private final RestServer mServer;
    private final String mMethod;
    private final String mPath;
    private final boolean mDemo;
    private final Map<String, List<String>> mHeaders;
    private final Map<String, String> mQuery;
    private final Map<String, String> mForm;
    private final String mBody;
    private Map<String, String> mPathParams = Collections.emptyMap();

    RestRequest(RestServer server, String method, String path, boolean demo, Map<String, List<String>> headers,
                String rawQuery, String contentType, String body) {
        mServer = server;
        mMethod = method;
        mPath = path;
        mDemo = demo;
        mHeaders = headers;
        mQuery = parseFields(rawQuery);
        mForm = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? parseFields(body) : Collections.<String, String>emptyMap();
        mBody = body;
    }

    /**
     * Fields of a query string or a form body, decoded. A field given twice keeps the last value.
     */
    static Map<String, String> parseFields(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(decode(name), decode(value));
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Retrofit's encoded=true fields arrive as typed; a stray "%" is kept as it is.
            return text;
        }
    }

    void setPathParams(Map<String, String> pathParams) {
        mPathParams = pathParams;
    }

    public RestServer server() {
        return mServer;
    }

    public String method() {
        return mMethod;
    }

    /**
     * The path relative to the base URL, e.g. "global/onefa/presession".
     */
    public String path() {
        return mPath;
    }

    /**
     * True for a request to the demo server (the demo base URL), false for the live one.
     */
    public boolean isDemo() {
        return mDemo;
    }

    /**
     * The first value of a header, ignoring the case of its name; null when it was not sent.
     */
    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : mHeaders.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    public String query(String name) {
        return mQuery.get(name);
    }

    public String form(String name) {
        return mForm.get(name);
    }

    public String pathParam(String name) {
        return mPathParams.get(name);
    }

    public String body() {
        return mBody;
    }

    /**
     * The JSON body read into the given class.
     */
    public <T> T json(Class<T> type) {
        return new Gson().fromJson(mBody, type);
    }

    /**
     * The session named by the sessionId header that the logged-in clients send, if the server
     * knows it and it belongs to the same server (live or demo) and device; else null.
     */
    public Session session() {
        Session session = mServer.sessions().find(header("sessionId"));
        if (session == null || session.isDemo() != mDemo || !session.getDeviceId().equals(header("deviceId"))) {
            return null;
        }
        return session;
    }
}

/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it: whether it came to the demo server, the values of the path's
 * {name} segments, the headers, and the parameters of the query string and of a form body.
 */
public final class RestRequest {

    private final RestServer mServer;
    private final boolean mDemo;
    private final Headers mHeaders;
    private final Map<String, List<String>> mParams = new LinkedHashMap<>();
    private Map<String, String> mPathParams = Collections.emptyMap();

    RestRequest(RestServer server, boolean demo, Headers headers, String query, String form) {
        mServer = server;
        mDemo = demo;
        mHeaders = headers;
        addParams(query);
        addParams(form);
    }

    /**
     * Adds the name=value pairs of a query string or form body (URL encoded).
     */
    private void addParams(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            mParams.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    void setPathParams(Map<String, String> pathParams) {
        mPathParams = pathParams;
    }

    public RestServer server() {
        return mServer;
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
        return mHeaders.getFirst(name);
    }

    public String pathParam(String name) {
        return mPathParams.get(name);
    }

    /**
     * The first value of a query or form parameter, or null when it was not sent.
     */
    public String param(String name) {
        List<String> values = mParams.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * All values of a repeated query or form parameter (e.g. counterID=1&counterID=2).
     */
    public List<String> params(String name) {
        List<String> values = mParams.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    /**
     * The account of the request: the accountNo header's account, logged in on the session of the
     * sessionId header, which must be open. Otherwise a SessionExpiredException, which the server
     * answers with code "-42".
     */
    public Record account() {
        Session session = mServer.sessions().find(header("sessionId"));
        String accountNo = header("accountNo");
        if (session == null || session.isClosed() || session.getAccountNo() == null
                || !session.getAccountNo().equalsIgnoreCase(accountNo == null ? "" : accountNo)) {
            throw new SessionExpiredException();
        }
        Record account = mServer.accounts().find(accountNo, mDemo);
        if (account == null) {
            throw new SessionExpiredException();
        }
        return account;
    }
}

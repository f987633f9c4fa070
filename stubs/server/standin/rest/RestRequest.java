/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import com.sun.net.httpserver.Headers;

import java.util.Collections;
import java.util.Map;

/**
 * One request as a handler sees it: whether it came to the demo server, the values of the path's
 * {name} segments and the headers.
 */
public final class RestRequest {

    private final RestServer mServer;
    private final boolean mDemo;
    private final Headers mHeaders;
    private Map<String, String> mPathParams = Collections.emptyMap();

    RestRequest(RestServer server, boolean demo, Headers headers) {
        mServer = server;
        mDemo = demo;
        mHeaders = headers;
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
}

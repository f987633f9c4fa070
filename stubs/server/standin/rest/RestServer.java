/*
 * Stand-in for the app's REST server, which is not to be had: an HTTP server on this machine
 * that answers the paths of the app's requests/* Retrofit interfaces from state it keeps in
 * memory. Tests and the app's start run it in the same process. The parts of the app add their
 * paths in classes of their own (RestRoutes, listed in AllRoutes).
 */
package standin.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The server. It listens on localhost at the port of the app's settings file, serves the live
 * base path (e.g. /mobile/) and the demo one (e.g. /demo/mobile/) from the same routes, and the
 * web pages whose links it hands out under /web/.
 *
 * Every request to a base path must carry the headers the app always sends: deviceId, apikey
 * (the live or demo key of the settings file) and versionNo. A request without them, or with
 * another key, gets HTTP 401.
 */
public final class RestServer {

    public static final String WEB_PATH = "/web/";

    private static RestServer sShared;

    private final ServerSettings mSettings;
    private final Sessions mSessions;
    private final Accounts mAccounts;
    private final Counters mCounters;
    private final List<Route> mRoutes = new ArrayList<>();
    private final List<RestRoutes> mRoutesClasses;

    private RestServer(ServerSettings settings) throws Exception {
        mSettings = settings;
        mSessions = new Sessions();
        mAccounts = new Accounts();
        mCounters = new Counters();
        mRoutesClasses = AllRoutes.create();
        for (RestRoutes routes : mRoutesClasses) {
            routes.register(this);
        }
    }

    /**
     * The server of this process, started on first use with the settings of the app's settings
     * file; tests and the app's start share it.
     */
    public static synchronized RestServer startShared() throws Exception {
        if (sShared == null) {
            sShared = new RestServer(ServerSettings.load());
            sShared.listen();
        }
        return sShared;
    }

    private void listen() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mSettings.getPort()), 0);
        httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "rest-standin");
            thread.setDaemon(true);
            return thread;
        }));
        httpServer.createContext("/", this::serve);
        httpServer.start();
    }

    // ---------------------------------------------------------------------------------------
    // What the routes classes use

    public void get(String pattern, RestHandler handler) {
        mRoutes.add(new Route("GET", pattern, handler));
    }

    public void post(String pattern, RestHandler handler) {
        mRoutes.add(new Route("POST", pattern, handler));
    }

    /**
     * The instance of a part's routes class, for a test to read or set the state it keeps.
     */
    public <T extends RestRoutes> T routes(Class<T> type) {
        for (RestRoutes routes : mRoutesClasses) {
            if (type.isInstance(routes)) {
                return type.cast(routes);
            }
        }
        throw new IllegalArgumentException("no routes " + type.getName());
    }

    public Sessions sessions() {
        return mSessions;
    }

    public Accounts accounts() {
        return mAccounts;
    }

    /**
     * The counters of the data file with their current prices (shared with the streaming
     * stand-in).
     */
    public Counters counters() {
        return mCounters;
    }

    public ServerSettings settings() {
        return mSettings;
    }

    /**
     * Absolute URL of a path on this server, e.g. url("/web/faq").
     */
    public String url(String path) {
        return "http://localhost:" + mSettings.getPort() + path;
    }

    // ---------------------------------------------------------------------------------------
    // Serving

    private void serve(HttpExchange exchange) throws IOException {
        RestReply reply;
        try {
            reply = answer(exchange);
        } catch (SessionExpiredException e) {
            reply = RestReply.failure("-42", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = RestReply.httpError(500, "Stand-in failure: " + e);
        }
        byte[] bytes = reply.bytes();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private RestReply answer(HttpExchange exchange) throws Exception {
        String fullPath = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        boolean demo;
        String path;
        if (mSettings.getDemoPath() != null && fullPath.startsWith(mSettings.getDemoPath())) {
            demo = true;
            path = fullPath.substring(mSettings.getDemoPath().length());
        } else if (mSettings.getLivePath() != null && fullPath.startsWith(mSettings.getLivePath())) {
            demo = false;
            path = fullPath.substring(mSettings.getLivePath().length());
        } else if (fullPath.startsWith(WEB_PATH)) {
            demo = false;
            path = fullPath.substring(1);
        } else {
            return RestReply.httpError(404, "Not a path of the server: " + fullPath);
        }

        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        RestRequest request = new RestRequest(this, demo, exchange.getRequestHeaders(),
                exchange.getRequestURI().getRawQuery(), form);
        if (!fullPath.startsWith(WEB_PATH)) {
            String refusal = checkHeaders(request);
            if (refusal != null) {
                return RestReply.httpError(401, refusal);
            }
        }
        // Paths without {name} segments first, so a fixed path wins over a pattern.
        for (boolean withParams : new boolean[]{false, true}) {
            for (Route route : mRoutes) {
                Map<String, String> pathParams = route.hasParams() == withParams ? route.match(method, path) : null;
                if (pathParams != null) {
                    request.setPathParams(pathParams);
                    return route.mHandler.handle(request);
                }
            }
        }
        return RestReply.httpError(404, "No stand-in for " + method + " " + path);
    }

    /**
     * The headers every client sends: returns why the request is refused, or null.
     */
    private String checkHeaders(RestRequest request) {
        if (isBlank(request.header("deviceId"))) {
            return "Missing deviceId";
        }
        if (isBlank(request.header("versionNo"))) {
            return "Missing versionNo";
        }
        String apiKey = request.header("apikey");
        if (isBlank(apiKey) || !apiKey.equals(mSettings.getApiKey(request.isDemo()))) {
            return "Unknown apikey";
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * A method and a path pattern; "{name}" segments match any one segment.
     */
    private static final class Route {
        private final String mMethod;
        private final String[] mSegments;
        private final RestHandler mHandler;

        Route(String method, String pattern, RestHandler handler) {
            mMethod = method;
            mSegments = pattern.split("/", -1);
            mHandler = handler;
        }

        boolean hasParams() {
            for (String segment : mSegments) {
                if (segment.startsWith("{")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The values of the {name} segments when the request matches, else null.
         */
        Map<String, String> match(String method, String path) {
            if (!mMethod.equalsIgnoreCase(method)) {
                return null;
            }
            String[] segments = path.split("/", -1);
            if (segments.length != mSegments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String pattern = mSegments[i];
                if (pattern.startsWith("{") && pattern.endsWith("}") && !segments[i].isEmpty()) {
                    params.put(pattern.substring(1, pattern.length() - 1), segments[i]);
                } else if (!pattern.equals(segments[i])) {
                    return null;
                }
            }
            return params.isEmpty() ? Collections.<String, String>emptyMap() : params;
        }
    }
}

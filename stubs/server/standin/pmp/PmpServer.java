/*
 * Stand-in for the streaming (PMP) server, which is not to be had: an HTTP server on this machine
 * speaking what the app's client, com.renvivo.pmp.core, sends. Tests and the app's start run it in
 * the same process (startShared); main() runs it as a program of its own for the demo programs of
 * com.renvivo.pmp.test.
 */
package standin.pmp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.rest.Counters;
import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestServer;
import standin.rest.ServerSettings;

/**
 * The server, at http://localhost:{pmp.port}/ (any path). Every request is a POST of one JSON
 * message:
 * <ul>
 * <li>{"id":"login","name":..,"pwd":..,"param":"long"} logs in a user of pmp-users.json and is
 * answered {"id":"login","rc":0,"sid":..,"cid":..,"name":..,"send_timer_expire":..}; with param
 * "long" the reply stays open and carries the pushes of the session's topics and a heartbeat
 * {"id":"hb","sendtime":..} whenever nothing else was sent for two seconds; with any other param
 * (pull mode) it ends there. A wrong user or password gets rc 1.</li>
 * <li>{"id":"data","name":..,"sid":..,"cid":..,"sub":[{"tpc":..,"param":{"fids":[..]},"enable":true}]}
 * subscribes to the fields, in addition to those the topic has (enable false unsubscribes from
 * them), and {"id":"data",..,"qry":[{"tpc":..,"param":..,"day":..,"page":..}]} queries. The
 * reply holds a confirm {"id":"data","type":"confirm","val":[{"rc":..,"tpc":..,"day":..,
 * "page":..}]} (rc 0, or 11 for a topic it does not feed), then the current
 * values of the subscribed topics {"id":"data","type":"sub","val":[{"rc":0,"tpc":..,"item":[{"fmt":
 * "json","item":..,"page":0,"val":"{\"9\":\"35.21\",..}"}]}]} or the query results, type "qry",
 * one item a trade of the day. An unknown session gets {"status":"2","msg":"close"}.</li>
 * </ul>
 * The counters' chart topics (ChartFeed) are subscribed and queried the same way. Every second the
 * counters some session subscribes to move by a trade (Feed.move) and the sessions of long
 * connections get their new values.
 */
public final class PmpServer {

    private static final int HEARTBEAT_SECONDS = 2;
    private static final int SEND_TIMER_EXPIRE_SECONDS = 30;
    /**
     * A pull-mode session not heard of for this long is dropped.
     */
    private static final int RESET_TIMER_SECONDS = 60;
    private static final int RC_NO_FEED = 11;

    private static PmpServer sShared;

    private final int mPort;
    private final List<Record> mUsers = new ArrayList<>();
    private final Map<String, Feed> mFeeds = new LinkedHashMap<>();
    private final Map<String, Session> mSessions = new ConcurrentHashMap<>();
    private final AtomicInteger mSessionCount = new AtomicInteger();
    private final Random mRandom = new Random(7);

    private PmpServer(List<Record> counters, int port) throws IOException {
        mPort = port;
        for (Map<String, Object> values : Data.readList("pmp-users.json")) {
            mUsers.add(new Record(values));
        }
        for (Record counter : counters) {
            Feed feed = new Feed(counter);
            mFeeds.put(feed.topic(), feed);
        }
        for (Map<String, Object> values : Data.readList("pmp-topics.json")) {
            Feed feed = new Feed(new Record(values));
            mFeeds.put(feed.topic(), feed);
        }
    }

    /**
     * The server of this process, on the pmp.port of the app's settings file, feeding the REST
     * stand-in's counters (both started on first use).
     */
    public static synchronized PmpServer startShared() throws Exception {
        if (sShared == null) {
            RestServer rest = RestServer.startShared();
            sShared = new PmpServer(rest.counters().all(), rest.settings().getPmpPort());
            sShared.listen();
        }
        return sShared;
    }

    /**
     * Runs the server as a program of its own, with the counters of the data file, until it is
     * stopped.
     */
    public static void main(String[] args) throws Exception {
        PmpServer server = new PmpServer(new Counters().all(), ServerSettings.load().getPmpPort());
        server.listen();
        System.out.println("PMP stand-in listening at " + server.url());
    }

    public String url() {
        return "http://localhost:" + mPort + "/";
    }

    private void listen() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort), 0);
        httpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "pmp-standin");
            thread.setDaemon(true);
            return thread;
        }));
        httpServer.createContext("/", this::serve);
        httpServer.start();
        Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "pmp-standin-prices");
            thread.setDaemon(true);
            return thread;
        }).scheduleWithFixedDelay(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    // ---------------------------------------------------------------------------------------
    // Messages

    private void serve(HttpExchange exchange) throws IOException {
        try {
            JsonObject message = new JsonParser().parse(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            String id = text(message, "id");
            if ("login".equals(id)) {
                login(exchange, message);
                return;
            }
            Session session = "data".equals(id) ? mSessions.get(text(message, "sid")) : null;
            if (session == null) {
                reply(exchange, status("2", "close"));
            } else if (message.has("qry")) {
                reply(exchange, query(session, message.getAsJsonArray("qry")));
            } else if (message.has("sub")) {
                reply(exchange, subscribe(session, message.getAsJsonArray("sub")));
            } else {
                reply(exchange, error("1", "neither sub nor qry"));
            }
        } catch (RuntimeException e) {
            reply(exchange, error("1", "not a PMP message: " + e.getMessage()));
        }
    }

    private void login(HttpExchange exchange, JsonObject message) throws IOException {
        String user = text(message, "name");
        boolean known = false;
        for (Record record : mUsers) {
            known |= record.get("user").equals(user) && record.get("password").equals(text(message, "pwd"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "login");
        if (!known) {
            reply.addProperty("rc", 1);
            reply.addProperty("msg", "wrong user or password");
            reply(exchange, reply.toString());
            return;
        }
        int number = mSessionCount.incrementAndGet();
        Session session = new Session("s" + number, "c" + number, "long".equals(text(message, "param")));
        mSessions.put(session.mSid, session);
        reply.addProperty("rc", 0);
        reply.addProperty("sid", session.mSid);
        reply.addProperty("cid", session.mCid);
        reply.addProperty("name", user);
        reply.addProperty("send_timer_expire", SEND_TIMER_EXPIRE_SECONDS);
        reply.addProperty("reset_timer", RESET_TIMER_SECONDS);
        reply.addProperty("recv_timer", HEARTBEAT_SECONDS);
        if (!session.mLong) {
            reply(exchange, reply.toString());
            return;
        }
        // a length the stream never reaches instead of chunks, so that each message written reaches
        // the SDK's reader in one read: the JDK's HTTP client reads a chunk's first 32 bytes alone
        exchange.sendResponseHeaders(200, Long.MAX_VALUE);
        try (OutputStream out = exchange.getResponseBody()) {
            String next = reply.toString();
            while (true) {
                out.write(next.getBytes(StandardCharsets.UTF_8));
                out.flush();
                next = session.mPushes.poll(HEARTBEAT_SECONDS, TimeUnit.SECONDS);
                if (next == null) {
                    next = "{\"id\":\"hb\",\"sendtime\":\"" + now() + "\"}";
                }
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        } finally {
            mSessions.remove(session.mSid);
        }
    }

    private String subscribe(Session session, JsonArray entries) {
        session.mHeard = System.currentTimeMillis();
        JsonArray confirms = new JsonArray();
        Map<String, List<String>> enabled = new LinkedHashMap<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            String topic = text(entry, "tpc");
            boolean fed = mFeeds.containsKey(topic) || ChartFeed.of(topic, mFeeds) != null;
            confirms.add(confirm(fed ? 0 : RC_NO_FEED, topic, 0, 0));
            if (!fed) {
                continue;
            }
            // screens sharing a connection subscribe one topic each with its own fields (a quote's
            // header and its market depth): a subscription adds its fields, an unsubscription
            // takes its fields away, and the topic goes with its last field
            List<String> fields = fields(entry);
            if (entry.has("enable") && entry.get("enable").getAsBoolean()) {
                session.mTopics.merge(topic, fields, PmpServer::union);
                enabled.put(topic, fields);
            } else {
                session.mTopics.computeIfPresent(topic, (name, kept) -> {
                    List<String> left = new ArrayList<>(kept);
                    left.removeAll(fields);
                    return fields.isEmpty() || left.isEmpty() ? null : left;
                });
            }
        }
        String reply = data("confirm", confirms);
        return enabled.isEmpty() ? reply : reply + push(enabled, true);
    }

    private String query(Session session, JsonArray entries) {
        session.mHeard = System.currentTimeMillis();
        JsonArray confirms = new JsonArray();
        JsonArray results = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            String topic = text(entry, "tpc");
            int day = entry.has("day") ? entry.get("day").getAsInt() : 0;
            int page = entry.has("page") ? entry.get("page").getAsInt() : 0;
            Feed feed = mFeeds.get(topic);
            ChartFeed chart = ChartFeed.of(topic, mFeeds);
            JsonObject result = confirm(feed == null && chart == null ? RC_NO_FEED : 0, topic, day, page);
            confirms.add(result.deepCopy());
            JsonArray items = chart != null ? chart.query(page) : new JsonArray();
            if (feed != null) {
                List<String> fields = fields(entry);
                List<Map<String, Object>> trades = feed.trades();
                for (int i = 0; i < trades.size(); i++) {
                    JsonObject values = new JsonObject();
                    for (String field : fields.isEmpty() ? List.of("t", "p", "v") : fields) {
                        String name = "t".equals(field) ? "time" : "p".equals(field) ? "price" : "v".equals(field) ? "volume" : null;
                        if (name != null) {
                            values.addProperty(field, trades.get(i).get(name).toString());
                        }
                    }
                    items.add(item(String.valueOf(i + 1), values));
                }
            }
            result.add("item", items);
            results.add(result);
        }
        return data("confirm", confirms) + data("qry", results);
    }

    /**
     * Moves the counters that sessions subscribe to and pushes their new values to the long
     * connections; drops pull sessions gone quiet.
     */
    private void tick() {
        try {
            Set<Feed> feeds = new HashSet<>();
            for (Session session : mSessions.values()) {
                if (!session.mLong && System.currentTimeMillis() - session.mHeard > RESET_TIMER_SECONDS * 1000L) {
                    mSessions.remove(session.mSid);
                }
                for (String topic : session.mTopics.keySet()) {
                    feeds.add(mFeeds.containsKey(topic) ? mFeeds.get(topic) : ChartFeed.of(topic, mFeeds).feed());
                }
            }
            for (Feed feed : feeds) {
                feed.move(mRandom);
            }
            for (Session session : mSessions.values()) {
                if (session.mLong && !session.mTopics.isEmpty()) {
                    session.mPushes.offer(push(session.mTopics, false));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * A subscription push of the current values of the topics, each with its fields; the image
     * when subscribed, or a change (chart topics whose values don't change are left out).
     */
    private String push(Map<String, List<String>> topics, boolean image) {
        JsonArray values = new JsonArray();
        for (Map.Entry<String, List<String>> topic : topics.entrySet()) {
            Feed feed = mFeeds.get(topic.getKey());
            JsonObject fields = feed != null ? feed.values(topic.getValue()) : ChartFeed.of(topic.getKey(), mFeeds).values(topic.getValue(), image);
            if (fields == null) {
                continue;
            }
            JsonObject value = new JsonObject();
            value.addProperty("rc", 0);
            value.addProperty("tpc", topic.getKey());
            JsonArray items = new JsonArray();
            items.add(item("0", fields));
            value.add("item", items);
            values.add(value);
        }
        return data("sub", values);
    }

    // ---------------------------------------------------------------------------------------
    // Message parts

    private static JsonObject confirm(int rc, String topic, int day, int page) {
        JsonObject confirm = new JsonObject();
        confirm.addProperty("rc", rc);
        confirm.addProperty("tpc", topic);
        confirm.addProperty("day", day);
        confirm.addProperty("page", page);
        return confirm;
    }

    static JsonObject item(String number, JsonObject values) {
        JsonObject item = new JsonObject();
        item.addProperty("fmt", "json");
        item.addProperty("item", number);
        item.addProperty("page", 0);
        item.addProperty("val", values.toString());
        return item;
    }

    private static String data(String type, JsonArray values) {
        JsonObject data = new JsonObject();
        data.addProperty("id", "data");
        data.addProperty("type", type);
        data.add("val", values);
        return data.toString();
    }

    private static String status(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply.toString();
    }

    private static String error(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply.toString();
    }

    /**
     * The fids of an entry's param, none when param is empty.
     */
    private static List<String> fields(JsonObject entry) {
        List<String> fields = new ArrayList<>();
        JsonElement param = entry.get("param");
        if (param != null && param.isJsonObject() && param.getAsJsonObject().has("fids")) {
            for (JsonElement field : param.getAsJsonObject().getAsJsonArray("fids")) {
                fields.add(field.getAsString());
            }
        }
        return fields;
    }

    private static List<String> union(List<String> kept, List<String> added) {
        List<String> fields = new ArrayList<>(kept);
        for (String field : added) {
            if (!fields.contains(field)) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A logged-in client: its topics with their fields, and for a long connection the pushes
     * waiting to be written to it.
     */
    private static final class Session {
        final String mSid;
        final String mCid;
        final boolean mLong;
        final Map<String, List<String>> mTopics = new ConcurrentHashMap<>();
        final BlockingQueue<String> mPushes = new LinkedBlockingQueue<>();
        volatile long mHeard = System.currentTimeMillis();

        Session(String sid, String cid, boolean isLong) {
            mSid = sid;
            mCid = cid;
            mLong = isLong;
        }
    }
}

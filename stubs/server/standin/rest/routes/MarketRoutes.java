/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the market part's
 * paths (watchlists, search, top movers, indices, time and sales, stock discover, pre-login prices).
 */
package standin.rest.routes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;

/**
 * The watchlists of each account (seeded from market-watchlists.json; an account without any gets
 * one on its first request), kept in memory with every change the app makes: add, rename, move,
 * remove and sort. The search filters the counters of counters.json by the text typed and the
 * product flags of the search options.
 */
public class MarketRoutes implements RestRoutes {

    /**
     * The product flag of each product in the search's productFlag bit set.
     */
    private static final Map<String, Integer> PRODUCT_FLAGS = new LinkedHashMap<>();

    static {
        PRODUCT_FLAGS.put("ST", 1);
        PRODUCT_FLAGS.put("CFD", 2);
        PRODUCT_FLAGS.put("CFDDMA", 4);
        PRODUCT_FLAGS.put("FT", 8);
        PRODUCT_FLAGS.put("FXMN", 16);
        PRODUCT_FLAGS.put("UT", 64);
        PRODUCT_FLAGS.put("FX", 128);
    }

    private static final String[] ANALYST_VIEWS = {"Strong Buy", "Buy", "Hold", "Sell", "Strong Sell"};

    private final Map<String, List<Watchlist>> mWatchlists = new LinkedHashMap<>();
    private final List<Record> mRecommended = new ArrayList<>();
    /**
     * Per account: the recommended counters whose badge it has cleared, and whether it has put the
     * discover hint away.
     */
    private final Map<String, Set<String>> mSeenRecommendations = new HashMap<>();
    private final Set<String> mHintsDismissed = new HashSet<>();
    private int mNextWatchlistID = 1000;

    public MarketRoutes() {
        for (Map<String, Object> values : read("market-watchlists.json")) {
            Record seed = new Record(values);
            Watchlist watchlist = new Watchlist(seed.get("watchlistID"), seed.get("name"));
            for (Object counterID : seed.list("counters")) {
                watchlist.mCounterIDs.add(counterID.toString());
            }
            mWatchlists.computeIfAbsent(key(seed.get("accountNo"), seed.is("demo")), k -> new ArrayList<>()).add(watchlist);
        }
        for (Map<String, Object> values : read("market-discover.json")) {
            mRecommended.add(new Record(values));
        }
    }

    @Override
    public void register(RestServer server) {
        server.get("global/watchlist", this::watchlists);
        server.get("global/watchlist/{id}", this::watchlistCounters);
        server.post("global/watchlist/add/{id}", this::addCounter);
        server.post("global/watchlist/rename/{id}", this::rename);
        server.post("global/watchlist/move", this::moveCounters);
        server.post("global/watchlist/remove/{id}", this::removeCounters);
        server.post("global/watchlist/sort/{id}", this::sortCounters);
        server.get("global/counter/search", this::search);
        server.get("st/counter/recommended", this::recommended);
        server.get("st/counter/recommendedDetail", this::recommendedDetail);
        server.get("st/counter/recommendedCheck", this::recommendedCheck);
        server.get("st/counter/recommendedHint", this::recommendedHint);
        // the lead's (global settings); here until main serves it
        server.get("global/settings/pmp", this::pmpSettings);
    }

    // ---------------------------------------------------------------------------------------
    // Watchlists

    private RestReply watchlists(RestRequest request) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Watchlist watchlist : watchlistsOf(request)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("watchlistID", watchlist.mID);
                row.put("name", watchlist.mName);
                row.put("counterlistURI", "global/watchlist/" + watchlist.mID);
                list.add(row);
            }
        }
        return RestReply.success().put("watchlistDataList", list);
    }

    private RestReply watchlistCounters(RestRequest request) {
        synchronized (this) {
            Watchlist watchlist = find(request, request.pathParam("id"));
            return watchlist == null ? noWatchlist() : counters(request, RestReply.success(), watchlist);
        }
    }

    private RestReply addCounter(RestRequest request) {
        synchronized (this) {
            Watchlist watchlist = find(request, request.pathParam("id"));
            Record counter = request.server().counters().find(request.param("counterID"));
            if (watchlist == null) {
                return noWatchlist();
            }
            if (counter == null) {
                return RestReply.failure("-1", "The counter is not known.");
            }
            if (watchlist.mCounterIDs.contains(counter.get("counterID"))) {
                return RestReply.failure("-1", counter.get("symbol") + " is already in " + watchlist.mName + ".");
            }
            watchlist.mCounterIDs.add(counter.get("counterID"));
            return counters(request, RestReply.failure("1", counter.get("symbol") + " has been added to " + watchlist.mName + "."), watchlist);
        }
    }

    private RestReply rename(RestRequest request) {
        String name = request.param("watchlistName");
        synchronized (this) {
            Watchlist watchlist = find(request, request.pathParam("id"));
            if (watchlist == null) {
                return noWatchlist();
            }
            if (name == null || name.trim().isEmpty()) {
                return RestReply.failure("-1", "Enter a watchlist name.");
            }
            watchlist.mName = name.trim();
            return RestReply.success();
        }
    }

    private RestReply moveCounters(RestRequest request) {
        synchronized (this) {
            Watchlist from = find(request, request.param("fromWatchlistID"));
            Watchlist to = find(request, request.param("toWatchlistID"));
            if (from == null || to == null) {
                return noWatchlist();
            }
            for (String counterID : request.params("counterIDs")) {
                if (from.mCounterIDs.remove(counterID) && !to.mCounterIDs.contains(counterID)) {
                    to.mCounterIDs.add(counterID);
                }
            }
            return counters(request, RestReply.success(), from);
        }
    }

    private RestReply removeCounters(RestRequest request) {
        synchronized (this) {
            Watchlist watchlist = find(request, request.pathParam("id"));
            if (watchlist == null) {
                return noWatchlist();
            }
            watchlist.mCounterIDs.removeAll(request.params("counterIDs"));
            return counters(request, RestReply.success(), watchlist);
        }
    }

    /**
     * counterIDs: the watchlist's counters in their new order, separated by commas; counters left
     * out keep their place after those named.
     */
    private RestReply sortCounters(RestRequest request) {
        synchronized (this) {
            Watchlist watchlist = find(request, request.pathParam("id"));
            if (watchlist == null) {
                return noWatchlist();
            }
            List<String> sorted = new ArrayList<>();
            for (String counterID : String.valueOf(request.param("counterIDs")).split(",")) {
                if (watchlist.mCounterIDs.contains(counterID.trim()) && !sorted.contains(counterID.trim())) {
                    sorted.add(counterID.trim());
                }
            }
            for (String counterID : watchlist.mCounterIDs) {
                if (!sorted.contains(counterID)) {
                    sorted.add(counterID);
                }
            }
            watchlist.mCounterIDs.clear();
            watchlist.mCounterIDs.addAll(sorted);
            return counters(request, RestReply.success(), watchlist);
        }
    }

    /**
     * The watchlists of the request's account; an account without any gets one holding the first
     * counters of the data file.
     */
    private List<Watchlist> watchlistsOf(RestRequest request) {
        Record account = request.account();
        return mWatchlists.computeIfAbsent(key(account.get("accountNo"), request.isDemo()), k -> {
            Watchlist watchlist = new Watchlist(String.valueOf(mNextWatchlistID++), "My Watchlist");
            for (Record counter : request.server().counters().all().subList(0, 3)) {
                watchlist.mCounterIDs.add(counter.get("counterID"));
            }
            List<Watchlist> list = new ArrayList<>();
            list.add(watchlist);
            return list;
        });
    }

    private Watchlist find(RestRequest request, String id) {
        for (Watchlist watchlist : watchlistsOf(request)) {
            if (watchlist.mID.equals(id)) {
                return watchlist;
            }
        }
        return null;
    }

    /**
     * The counters of an account's watchlist of that name, or null (for the tests' checks).
     */
    public synchronized List<String> counterIDs(String accountNo, boolean demo, String watchlistName) {
        for (Watchlist watchlist : mWatchlists.getOrDefault(key(accountNo, demo), new ArrayList<>())) {
            if (watchlist.mName.equals(watchlistName)) {
                return new ArrayList<>(watchlist.mCounterIDs);
            }
        }
        return null;
    }

    private static RestReply counters(RestRequest request, RestReply reply, Watchlist watchlist) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String counterID : watchlist.mCounterIDs) {
            Record counter = request.server().counters().find(counterID);
            if (counter != null) {
                Map<String, Object> row = counterRow(counter);
                row.put("index", String.valueOf(rows.size()));
                rows.add(row);
            }
        }
        return reply.put("counters", rows);
    }

    private static RestReply noWatchlist() {
        return RestReply.failure("-1", "The watchlist is not known.");
    }

    private static String key(String accountNo, boolean demo) {
        return accountNo.toUpperCase(Locale.ENGLISH) + (demo ? "/demo" : "/live");
    }

    // ---------------------------------------------------------------------------------------
    // Search

    /**
     * The counters whose code, symbol or name holds the keyword, of the products in productFlag
     * (and of the market and exchange when given), at most count of them.
     */
    private RestReply search(RestRequest request) {
        request.account();
        int flags = parseInt(request.param("productFlag"), 127);
        int count = parseInt(request.param("count"), 20);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record counter : request.server().counters().search(request.param("keyword"))) {
            if (rows.size() < count && (flags & PRODUCT_FLAGS.getOrDefault(counter.get("product"), 0)) != 0
                    && matches(request.param("market"), counter.get("market"))
                    && matches(request.param("exchange"), counter.get("exchange"))) {
                rows.add(counterRow(counter));
            }
        }
        return RestReply.success().put("counterList", rows);
    }

    // ---------------------------------------------------------------------------------------
    // Stock discover

    /**
     * The recommended counters, newest first, with the disclaimer the user must agree to.
     */
    private RestReply recommended(RestRequest request) {
        request.account();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = mRecommended.size() - 1; i >= 0; i--) {
            Record counter = request.server().counters().find(mRecommended.get(i).get("counterID"));
            Map<String, Object> row = counterRow(counter);
            row.put("index", String.valueOf(rows.size()));
            rows.add(row);
        }
        List<String> disclaimers = new ArrayList<>();
        disclaimers.add("The recommendations shown are research opinions for information only and are not an offer or "
                + "advice to buy or sell. Consider your own objectives and seek advice before you invest.");
        return RestReply.success().put("counterList", rows).put("needDisclaimer", true).put("disclaimers", disclaimers);
    }

    /**
     * The research of one recommended counter; potential changes and the last price are taken from
     * the counter's current price.
     */
    private RestReply recommendedDetail(RestRequest request) {
        request.account();
        Record research = null;
        for (Record record : mRecommended) {
            if (record.get("counterID").equals(request.param("counterID"))) {
                research = record;
            }
        }
        if (research == null) {
            return RestReply.failure("-1", "There is no research on this counter.");
        }
        Record counter = request.server().counters().find(research.get("counterID"));
        double last = counter.number("last");
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
        Map<String, Object> targetPrice = new LinkedHashMap<>();
        targetPrice.put("priceCurrency", counter.get("currency"));
        targetPrice.put("phillipRecommendation", research.get("phillipRecommendation"));
        targetPrice.put("phillipTargetPrice", research.get("phillipTargetPrice"));
        targetPrice.put("phillipPotentialChange", potential(research.number("phillipTargetPrice"), last));
        targetPrice.put("reuterRecommendation", research.get("reuterRecommendation"));
        targetPrice.put("reuterTargetPrice", research.get("reuterTargetPrice"));
        targetPrice.put("reuterPotentialChange", potential(research.number("reuterTargetPrice"), last));
        targetPrice.put("reuterLastTradedPrice", counter.get("last"));
        targetPrice.put("reuterLastTradedPriceDate", today);
        List<Map<String, Object>> views = new ArrayList<>();
        List<Object> analysts = research.list("analysts");
        for (int i = 0; i < ANALYST_VIEWS.length && i < analysts.size(); i++) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("description", ANALYST_VIEWS[i]);
            view.put("currentWeek", analysts.get(i).toString());
            views.add(view);
        }
        Map<String, Object> analystEst = new LinkedHashMap<>();
        analystEst.put("lastUpdated", today);
        analystEst.put("targetPrice", targetPrice);
        analystEst.put("recommendations", views);
        Map<String, Object> basicInfo = new LinkedHashMap<>();
        basicInfo.put("lastUpdated", today);
        basicInfo.put("stockData", values(research, counter, "marketCapitalization", "week52Return"));
        basicInfo.put("stockValuation", values(research, counter, "historicalPERatio", "peRatio", "pbv"));
        basicInfo.put("stockDividend", values(research, counter, "annualDivPerShare", "divYieldTTM", "divYieldAnnual"));
        return RestReply.success().put("analystEst", analystEst).put("basicInfo", basicInfo);
    }

    /**
     * flag 0 asks whether there are recommendations the account has not seen (the Discover "!" of
     * the menu) with the information bar's text; flag 1, sent once the list was shown, marks them
     * all seen.
     */
    private RestReply recommendedCheck(RestRequest request) {
        Record account = request.account();
        synchronized (this) {
            Set<String> seen = mSeenRecommendations.computeIfAbsent(key(account.get("accountNo"), request.isDemo()), k -> new HashSet<>());
            int unseen = 0;
            for (Record research : mRecommended) {
                if ("1".equals(request.param("flag"))) {
                    seen.add(research.get("counterID"));
                } else if (!seen.contains(research.get("counterID"))) {
                    unseen++;
                }
            }
            String latest = mRecommended.get(mRecommended.size() - 1).get("recommendedOn");
            String message = unseen > 0 ? unseen + " new recommendations since your last visit. Updated " + latest + "."
                    : "Recommendations updated " + latest + ".";
            return RestReply.success().put("flag", unseen > 0).put("message", message);
        }
    }

    /**
     * flag 0 asks whether the discover button is to be shown on the watchlist and top movers;
     * flag 1 puts it away for the account.
     */
    private RestReply recommendedHint(RestRequest request) {
        Record account = request.account();
        synchronized (this) {
            String key = key(account.get("accountNo"), request.isDemo());
            if ("1".equals(request.param("flag"))) {
                mHintsDismissed.add(key);
            }
            return RestReply.success().put("flag", !mHintsDismissed.contains(key)).put("message", "Discover stocks our analysts recommend.");
        }
    }

    private static Map<String, Object> values(Record research, Record counter, String... names) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("currencyCode", counter.get("currency"));
        for (String name : names) {
            values.put(name, research.get(name));
        }
        return values;
    }

    private static String potential(double target, double last) {
        return String.format(Locale.ENGLISH, "%.2f%%", (target - last) * 100 / last);
    }

    // ---------------------------------------------------------------------------------------
    // Streaming settings

    /**
     * The streaming stand-in's URL for every product and market of the counters, and for the
     * chart feeds.
     */
    private RestReply pmpSettings(RestRequest request) {
        request.account();
        String url = "http://localhost:" + request.server().settings().getPmpPort() + "/";
        Map<String, List<Map<String, Object>>> markets = new LinkedHashMap<>();
        for (Record counter : request.server().counters().all()) {
            List<Map<String, Object>> list = markets.computeIfAbsent(counter.get("product"), k -> new ArrayList<>());
            boolean known = false;
            for (Map<String, Object> market : list) {
                known |= market.get("market").equals(counter.get("market"));
            }
            if (!known) {
                Map<String, Object> market = new LinkedHashMap<>();
                market.put("market", counter.get("market"));
                market.put("primaryURL", url);
                market.put("primaryDelayedURL", url);
                market.put("alternativeURLs", new ArrayList<>());
                market.put("alternativeDelayedURLs", new ArrayList<>());
                market.put("timeSalesStream", "false");
                list.add(market);
            }
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> product : markets.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("product", product.getKey());
            row.put("markets", product.getValue());
            products.add(row);
        }
        Map<String, Object> liveChart = new LinkedHashMap<>();
        liveChart.put("liveURL", url);
        liveChart.put("historicalURL", url);
        liveChart.put("topicURL", url);
        liveChart.put("alternativeLiveURLs", new ArrayList<>());
        liveChart.put("alternativeHistoricalURLs", new ArrayList<>());
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("watchlist", true);
        module.put("liveChart", true);
        return RestReply.success().put("enabledProducts", products).put("liveChart", liveChart).put("module", module);
    }

    // ---------------------------------------------------------------------------------------
    // Shared

    /**
     * A counter as the app's lists read it (search results, watchlist rows).
     */
    static Map<String, Object> counterRow(Record counter) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("counterID", counter.get("counterID"));
        row.put("name", counter.get("name"));
        row.put("nameDisplay", counter.get("name"));
        row.put("code", counter.get("code"));
        row.put("symbol", counter.get("symbol"));
        row.put("symbolDisplay", counter.get("symbol"));
        row.put("market", counter.get("market"));
        row.put("exchange", counter.get("exchange"));
        row.put("exchangeDisplay", counter.get("exchange"));
        row.put("globalChartExchange", counter.get("exchange"));
        row.put("product", counter.get("product"));
        row.put("productIcon", productIcon(counter.get("product")));
        row.put("delayIndicator", "");
        row.put("pmpTopic", counter.get("pmpTopic"));
        return row;
    }

    /**
     * The product icon text the app shows for a product.
     */
    static String productIcon(String product) {
        switch (product) {
            case "ST":
                return "EQ";
            case "CFDDMA":
                return "CFD\r\nDMA";
            case "FX":
                return "REG\r\nFX";
            case "FXMN":
                return "Mini\r\nFX";
            case "FT":
                return "FUT";
            default:
                return product;
        }
    }

    private static List<Map<String, Object>> read(String file) {
        try {
            return Data.readList(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.trim().isEmpty() || wanted.trim().equalsIgnoreCase(value);
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /**
     * One watchlist of an account: id, name and its counters in order.
     */
    private static final class Watchlist {
        final String mID;
        String mName;
        final List<String> mCounterIDs = new ArrayList<>();

        Watchlist(String id, String name) {
            mID = id;
            mName = name;
        }
    }
}

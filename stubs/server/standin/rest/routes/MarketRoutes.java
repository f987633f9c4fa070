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
        PRODUCT_FLAGS.put("FX", 16);
        PRODUCT_FLAGS.put("FXMN", 32);
        PRODUCT_FLAGS.put("UT", 64);
    }

    private static final String[] ANALYST_VIEWS = {"Strong Buy", "Buy", "Hold", "Sell", "Strong Sell"};

    private final Map<String, List<Watchlist>> mWatchlists = new LinkedHashMap<>();
    private final List<Record> mRecommended = new ArrayList<>();
    private final List<Record> mFunds = new ArrayList<>();
    private final List<Record> mIndices = new ArrayList<>();
    private final List<Record> mPreloginGroups = new ArrayList<>();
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
        for (Map<String, Object> values : read("market-funds.json")) {
            mFunds.add(new Record(values));
        }
        for (Map<String, Object> values : read("market-indices.json")) {
            mIndices.add(new Record(values));
        }
        for (Map<String, Object> values : read("market-prelogin.json")) {
            mPreloginGroups.add(new Record(values));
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
        server.get("ut/counter/searchbygeography", this::searchByGeography);
        server.get("st/counter/exchange", this::exchanges);
        server.get("st/counter/top", this::topStocks);
        server.get("st/counter/indices", this::marketIndices);
        server.get("st/counter/worldindices", this::worldIndices);
        server.get("st/counter/indicescomponent/sgx/{indexCode}", this::indexComponents);
        server.get("st/counter/counterID/{exchange}/{pmpFeedCode}", this::counterID);
        server.get("ut/counter/assets", this::fundAssets);
        server.get("ut/counter/top", this::topFunds);
        server.get("global/watchlist/prelogin/groups", this::preloginGroups);
        server.get("global/watchlist/prelogin/groups/{indexGroup}", this::preloginGroup);
        server.get("st/counter/intradaytimesales", this::intradayTimeSales);
        server.get("st/counter/timesales", this::timeSalesPages);
        server.get("ft/counter/timesales", this::timeSalesPages);
        server.get("st/counter/recommended", this::recommended);
        server.get("st/counter/recommendedDetail", this::recommendedDetail);
        server.get("st/counter/recommendedCheck", this::recommendedCheck);
        server.get("st/counter/recommendedHint", this::recommendedHint);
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
            int moved = 0;
            for (String counterID : request.params("counterIDs")) {
                if (from.mCounterIDs.remove(counterID)) {
                    moved++;
                    if (!to.mCounterIDs.contains(counterID)) {
                        to.mCounterIDs.add(counterID);
                    }
                }
            }
            return counters(request, RestReply.failure("1", moved + (moved == 1 ? " counter" : " counters") + " moved to " + to.mName + "."), from);
        }
    }

    private RestReply removeCounters(RestRequest request) {
        synchronized (this) {
            Watchlist watchlist = find(request, request.pathParam("id"));
            if (watchlist == null) {
                return noWatchlist();
            }
            int before = watchlist.mCounterIDs.size();
            watchlist.mCounterIDs.removeAll(request.params("counterIDs"));
            int removed = before - watchlist.mCounterIDs.size();
            return counters(request, RestReply.failure("1", removed + (removed == 1 ? " counter" : " counters") + " removed from " + watchlist.mName + "."), watchlist);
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

    /**
     * The unit trusts of the geography given (the peers of a fund), matching the keyword when one
     * is typed.
     */
    private RestReply searchByGeography(RestRequest request) {
        request.account();
        List<Map<String, Object>> rows = new ArrayList<>();
        String keyword = request.param("keyword") == null ? "" : request.param("keyword");
        for (Record counter : request.server().counters().search(keyword)) {
            Record fund = fund(counter.get("counterID"));
            if (fund != null && fund.get("geography").equalsIgnoreCase(String.valueOf(request.param("geography")))
                    && rows.size() < parseInt(request.param("count"), 20)) {
                rows.add(counterRow(counter));
            }
        }
        return RestReply.success().put("counterList", rows);
    }

    // ---------------------------------------------------------------------------------------
    // Top movers and indices

    /**
     * The markets and exchanges of the stocks, and the world indices.
     */
    private RestReply exchanges(RestRequest request) {
        request.account();
        List<Map<String, Object>> markets = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Record counter : request.server().counters().all()) {
            if ("ST".equals(counter.get("product")) && !seen.contains(counter.get("exchange"))) {
                seen.add(counter.get("exchange"));
                Map<String, Object> market = new LinkedHashMap<>();
                market.put("market", counter.get("market"));
                market.put("exchange", counter.get("exchange"));
                market.put("exchangeDisplay", counter.get("exchange"));
                markets.add(market);
            }
        }
        // the world indices, listed as one more exchange
        Map<String, Object> world = new LinkedHashMap<>();
        world.put("market", "WI");
        world.put("exchange", "WIDX");
        world.put("exchangeDisplay", "World Indices");
        markets.add(world);
        return RestReply.success().put("markets", markets);
    }

    /**
     * The stocks of an exchange by type: 1 most traded by volume, 2 gainers, 3 losers, 4 most
     * traded by value; top of them.
     */
    private RestReply topStocks(RestRequest request) {
        request.account();
        int type = parseInt(request.param("type"), 1);
        List<Record> stocks = new ArrayList<>();
        for (Record counter : request.server().counters().all()) {
            if ("ST".equals(counter.get("product")) && matches(request.param("market"), counter.get("market"))
                    && matches(request.param("exchange"), counter.get("exchange"))
                    && (type != 2 || change(counter) > 0) && (type != 3 || change(counter) < 0)) {
                stocks.add(counter);
            }
        }
        stocks.sort((a, b) -> {
            switch (type) {
                case 2:
                    return Double.compare(changePercent(b), changePercent(a));
                case 3:
                    return Double.compare(changePercent(a), changePercent(b));
                case 4:
                    return Double.compare(b.number("last") * b.number("volume"), a.number("last") * a.number("volume"));
                default:
                    return Double.compare(b.number("volume"), a.number("volume"));
            }
        });
        return topCounters(stocks, parseInt(request.param("top"), 20));
    }

    private RestReply marketIndices(RestRequest request) {
        request.account();
        List<Record> indices = new ArrayList<>();
        for (Record index : mIndices) {
            if (!index.is("world") && matches(request.param("market"), index.get("market"))
                    && matches(request.param("exchange"), index.get("exchange"))) {
                indices.add(index);
            }
        }
        return topCounters(indices, Integer.MAX_VALUE);
    }

    private RestReply worldIndices(RestRequest request) {
        request.account();
        List<Record> indices = new ArrayList<>();
        for (Record index : mIndices) {
            if (index.is("world")) {
                indices.add(index);
            }
        }
        return topCounters(indices, Integer.MAX_VALUE);
    }

    /**
     * The stocks an index is made of.
     */
    private RestReply indexComponents(RestRequest request) {
        request.account();
        for (Record index : mIndices) {
            if (index.get("code").equalsIgnoreCase(request.pathParam("indexCode"))) {
                List<Record> components = new ArrayList<>();
                for (Object counterID : index.list("components")) {
                    components.add(request.server().counters().find(counterID.toString()));
                }
                return topCounters(components, Integer.MAX_VALUE);
            }
        }
        return RestReply.failure("-1", "The index is not known.");
    }

    /**
     * The counter id of a stock from its exchange and feed code.
     */
    private RestReply counterID(RestRequest request) {
        request.account();
        for (Record counter : request.server().counters().all()) {
            if (counter.get("exchange").equalsIgnoreCase(request.pathParam("exchange"))
                    && counter.get("code").equalsIgnoreCase(request.pathParam("pmpFeedCode"))) {
                return RestReply.success().put("counterID", counter.get("counterID"));
            }
        }
        return RestReply.failure("-1", "The counter is not known.");
    }

    private RestReply fundAssets(RestRequest request) {
        request.account();
        List<String> assets = new ArrayList<>();
        assets.add("All");
        for (Record fund : mFunds) {
            if (!assets.contains(fund.get("asset"))) {
                assets.add(fund.get("asset"));
            }
        }
        return RestReply.success().put("utAssetlist", assets);
    }

    /**
     * The unit trusts of an asset class ("All" for every one) ranked by their return over the
     * period of rankOption (10 a day, 1 a week, 2 a month): best first for rankType 0, worst first
     * for 1.
     */
    private RestReply topFunds(RestRequest request) {
        request.account();
        int period = parseInt(request.param("rankOption"), 10);
        String asset = request.param("assets");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record fund : mFunds) {
            Record counter = request.server().counters().find(fund.get("counterID"));
            if (counter == null || (asset != null && !"All".equalsIgnoreCase(asset) && !asset.equalsIgnoreCase(fund.get("asset")))) {
                continue;
            }
            String periodReturn = period == 1 ? fund.get("oneWeekReturn") : period == 2 ? fund.get("oneMonthReturn")
                    : String.format(Locale.ENGLISH, "%.2f", changePercent(counter));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("counterID", counter.get("counterID"));
            row.put("counterName", counter.get("name"));
            row.put("symbol", counter.get("symbol"));
            row.put("product", counter.get("product"));
            row.put("productIcon", productIcon(counter.get("product")));
            row.put("market", counter.get("market"));
            row.put("delayIndicator", "");
            row.put("bid", counter.get("bid"));
            row.put("date", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
            row.put("change", format(change(counter), counter.get("last")));
            row.put("changePercent", String.format(Locale.ENGLISH, "%.2f", changePercent(counter)));
            row.put("returnPrice", periodReturn);
            row.put("oneYearReturn", fund.get("oneYearReturn"));
            row.put("threeYearRetrun", fund.get("threeYearReturn"));
            row.put("heatMap", "");
            rows.add(row);
        }
        boolean worst = "1".equals(request.param("rankType"));
        rows.sort((a, b) -> (worst ? 1 : -1) * Double.compare(Double.parseDouble(a.get("returnPrice").toString()),
                Double.parseDouble(b.get("returnPrice").toString())));
        int top = parseInt(request.param("top"), 20);
        return RestReply.success().put("utTopCounters", rows.size() > top ? rows.subList(0, top) : rows);
    }

    /**
     * Rows of the top movers' table (stocks and indices) with their current prices.
     */
    private static RestReply topCounters(List<Record> counters, int top) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record counter : counters) {
            if (counter == null || rows.size() >= top) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("counterID", counter.get("counterID"));
            row.put("counterName", counter.get("name"));
            row.put("symbol", counter.get("symbol"));
            row.put("product", counter.get("product").isEmpty() ? "ST" : counter.get("product"));
            row.put("productIcon", productIcon(counter.get("product")));
            row.put("market", counter.get("market"));
            row.put("pmpTopic", counter.get("pmpTopic"));
            row.put("pmpFeedCode", counter.get("code"));
            row.put("delayIndiciator", "");
            row.put("lastDone", counter.get("last"));
            row.put("change", format(change(counter), counter.get("last")));
            row.put("changePercent", String.format(Locale.ENGLISH, "%.2f", changePercent(counter)));
            row.put("open", counter.get("open"));
            row.put("high", counter.get("high"));
            row.put("low", counter.get("low"));
            row.put("prevClose", counter.get("prevClose"));
            row.put("bid", counter.get("bid").isEmpty() ? "-" : counter.get("bid"));
            row.put("ask", counter.get("ask").isEmpty() ? "-" : counter.get("ask"));
            row.put("volK", String.format(Locale.ENGLISH, "%.1f", counter.number("volume") / 1000));
            row.put("bVolK", "-");
            row.put("sVolK", "-");
            row.put("heatMap", "");
            row.put("isPreMarket", false);
            rows.add(row);
        }
        return RestReply.success().put("topCounters", rows);
    }

    // ---------------------------------------------------------------------------------------
    // Time and sales

    /**
     * A page of the counter's trades of the day, newest first (size a page), with the number of
     * pages and the counter's streaming topic. The trades are those the streaming stand-in keeps in
     * the counter's record.
     */
    private RestReply intradayTimeSales(RestRequest request) {
        request.account();
        Record counter = request.server().counters().find(request.param("counterID"));
        if (counter == null) {
            return RestReply.failure("-1", "The counter is not known.");
        }
        List<Object> trades = new ArrayList<>(counter.list("trades"));
        int size = Math.max(1, parseInt(request.param("size"), 100));
        int page = Math.max(1, parseInt(request.param("page"), 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = trades.size() - 1 - (page - 1) * size; i >= 0 && rows.size() < size; i--) {
            Map<?, ?> trade = (Map<?, ?>) trades.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("time", trade.get("time"));
            row.put("price", trade.get("price"));
            row.put("vol", trade.get("volume"));
            rows.add(row);
        }
        return RestReply.success().put("timeSales", rows).put("totalPage", (trades.size() + size - 1) / size)
                .put("PmpTopic", counter.get("pmpTopic")).put("PmpFID", "20,9990");
    }

    /**
     * The number of pages (of size) of the counter's trades between from and to (HHmm).
     */
    private RestReply timeSalesPages(RestRequest request) {
        request.account();
        Record counter = request.server().counters().find(request.param("counterID"));
        if (counter == null) {
            return RestReply.failure("-1", "The counter is not known.");
        }
        String from = String.valueOf(request.param("from"));
        String to = String.valueOf(request.param("to"));
        int count = 0;
        for (Object trade : counter.list("trades")) {
            String time = ((Map<?, ?>) trade).get("time").toString().replace(":", "").substring(0, 4);
            if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                count++;
            }
        }
        int size = Math.max(1, parseInt(request.param("size"), 100));
        return RestReply.success().put("totalPage", (count + size - 1) / size);
    }

    // ---------------------------------------------------------------------------------------
    // Pre-login prices

    private RestReply preloginGroups(RestRequest request) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Record group : mPreloginGroups) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", group.get("title"));
            row.put("uri", group.get("uri"));
            groups.add(row);
        }
        return RestReply.success().put("preloginList", groups);
    }

    /**
     * The columns and prices of a pre-login group: the world indices, or the counters of a
     * product and market (stocks by name, FX pairs by symbol with their spread).
     */
    private RestReply preloginGroup(RestRequest request) {
        Record group = null;
        for (Record record : mPreloginGroups) {
            if (record.get("uri").equals("/" + request.pathParam("indexGroup"))) {
                group = record;
            }
        }
        if (group == null) {
            return RestReply.failure("-1", "The group is not known.");
        }
        List<Record> counters = new ArrayList<>();
        if ("indices".equals(group.get("source"))) {
            counters.addAll(mIndices);
        } else {
            for (Record counter : request.server().counters().all()) {
                if (counter.get("product").equals(group.get("product")) && counter.get("market").equals(group.get("market"))) {
                    counters.add(counter);
                }
            }
        }
        boolean fx = "FX".equals(group.get("product"));
        String[] titles = fx ? new String[]{"Symbol", "Bid", "Spread", "Ask", "High", "Low"}
                : "indices".equals(group.get("source")) ? new String[]{"Name", "Last", "Change", "Change %"}
                : new String[]{"Name", "Last", "Change", "Change %", "Volume"};
        List<Map<String, Object>> columns = new ArrayList<>();
        for (String title : titles) {
            Map<String, Object> column = new LinkedHashMap<>();
            column.put("title", title);
            columns.add(column);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record counter : counters) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("symbol", counter.get("symbol"));
            row.put("name", counter.get("name"));
            row.put("product", counter.get("product").isEmpty() ? null : counter.get("product"));
            row.put("productIcon", counter.get("product").isEmpty() ? null : productIcon(counter.get("product")));
            row.put("lastDone", counter.get("last"));
            row.put("change", format(change(counter), counter.get("last")));
            row.put("changePercent", String.format(Locale.ENGLISH, "%.2f%%", changePercent(counter)));
            row.put("volume", counter.get("volume"));
            row.put("bid", counter.get("bid"));
            row.put("ask", counter.get("ask"));
            row.put("high", counter.get("high"));
            row.put("low", counter.get("low"));
            if (fx) {
                int decimals = decimals(counter.get("bid"));
                row.put("spread", String.format(Locale.ENGLISH, "%.1f",
                        (counter.number("ask") - counter.number("bid")) * Math.pow(10, decimals - 1)));
            }
            rows.add(row);
        }
        return RestReply.success().put("columns", columns).put("counterData", rows);
    }

    // ---------------------------------------------------------------------------------------
    // Stock discover

    /**
     * The recommended counters, newest first, with the disclaimer the user must agree to; an
     * account that has agreed already (discoverAgreed) is told that none is needed.
     */
    private RestReply recommended(RestRequest request) {
        Record account = request.account();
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
        return RestReply.success().put("counterList", rows).put("needDisclaimer", !account.is("discoverAgreed")).put("disclaimers", disclaimers);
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
        return String.format(Locale.ENGLISH, "%.2f", (target - last) * 100 / last);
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

    private Record fund(String counterID) {
        for (Record fund : mFunds) {
            if (fund.get("counterID").equals(counterID)) {
                return fund;
            }
        }
        return null;
    }

    private static double change(Record counter) {
        return counter.number("last") - counter.number("prevClose");
    }

    private static double changePercent(Record counter) {
        return change(counter) * 100 / counter.number("prevClose");
    }

    /**
     * A price difference with the decimals of the price it belongs to, signed.
     */
    private static String format(double value, String price) {
        return String.format(Locale.ENGLISH, "%+." + decimals(price) + "f", value);
    }

    private static int decimals(String price) {
        return price.contains(".") ? price.length() - price.indexOf('.') - 1 : 0;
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

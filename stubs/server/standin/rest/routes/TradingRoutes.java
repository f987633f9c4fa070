/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the paths of the
 * part "trading" (order tickets of every product, validate and submit, the unit trust basket, order
 * status, details, withdraw and amend, FX invest, the risk disclosure document of the pre-market
 * session, and the 2FA OTP asked before a trade).
 */
package standin.rest.routes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;

/**
 * The trading paths. Each account has a book kept in memory: its orders (seeded from
 * stubs/server/data/trading.json, kind "order"), its unit trust basket and holdings, its FX invest
 * watchlists and currency ledgers, and the limits its queued orders use up. A validate checks the
 * order (and the password the app encrypted) and hands out an auth token; the submit carrying that
 * token places the validated order, which today's order status then lists. Withdraw and amend
 * change the order in the book. Counters and prices are those of counters.json (Counters), so a
 * streamed price is the price traded here.
 *
 * A US stock's trade info asks for the W-8BEN form (-337) until the account has acknowledged the
 * form USW8 (global/settings/acknowledge keeps each form acknowledged as "ack" + its code).
 *
 * Before a trade an account whose login needs 2FA asks for an SMS OTP: POST
 * global/twofa/outofboundotp "sends" a new code, kept on the account record under "smsOtp" (the
 * message the user reads), and POST global/twofa/authenticate checks the code typed.
 */
public class TradingRoutes implements RestRoutes {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH);
    private static final DateTimeFormatter HISTORY_DATE = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final String QUEUED = "Queued";
    private static final String FILLED = "Filled";
    private static final String WITHDRAWN = "Withdrawn";
    private static final String[] FX_PRODUCTS = {"FX", "FXMN", "FT"};
    private static final String RDS = "Trading in the pre-market session carries extra risks: prices may move sharply on thin volume.";

    private final Gson mGson = new Gson();
    private final Random mRandom = new Random();
    private final List<Map<String, Object>> mSeed;
    private final Map<String, Book> mBooks = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> mValidated = new ConcurrentHashMap<>();
    private final AtomicInteger mNextOrderNo = new AtomicInteger(700001);
    private final AtomicInteger mNextBasketID = new AtomicInteger(1);
    private RestServer mServer;

    public TradingRoutes() {
        try {
            mSeed = Data.readList("trading.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void register(RestServer server) {
        mServer = server;
        // stocks and CFDs
        server.get("st/trade/info", this::stockInfo);
        server.get("st/trade/settings", this::stockSettings);
        server.get("st/trade/limitbalance", this::stockLimitBalance);
        server.get("st/trade/maxpurchasebalance", this::stockLimitBalance);
        server.post("st/trade/validate", request -> validate(request, "ST"));
        server.post("st/trade/submit", this::submit);
        server.post("st/trade/acknowledgerds", this::acknowledgeRds);
        server.get("web/rds.pdf", request -> RestReply.file("application/pdf", QuotesRoutes.pdf("Risk disclosure statement", RDS)));
        server.post("global/settings/acknowledge", this::acknowledge);
        server.get("cfd/trade/info", this::cfdInfo);
        server.get("cfd/trade/limitbalance", request -> RestReply.success());
        server.get("cfd/trade/limitorder", this::cfdLimitOrders);
        server.post("cfd/trade/validate", request -> validate(request, "CFD"));
        server.post("cfd/trade/submit", this::submit);
        // FX, mini FX and futures
        for (String product : FX_PRODUCTS) {
            server.get(product + "/orders/tradeinfo", request -> fxInfo(request, product));
            server.post(product + "/orders/validate", request -> validate(request, product));
            server.post(product + "/orders", this::submit);
            server.get(product + "/orders/{orderNo}", this::fxDetails);
            server.post(product + "/orders/{orderNo}/withdraw", this::withdraw);
            server.post(product + "/orders/{orderNo}/amend", this::amend);
        }
        // FT/account is the portfolio's (AccountsRoutes), which the futures ticket reads as well
        for (String product : new String[]{"FX", "FXMN", "NFX"}) {
            server.get(product + "/account", this::fxAccount);
        }
        // unit trusts and the basket
        server.get("ut/trade/info", this::utInfo);
        server.get("ut/trade/salescharge/buy", this::utBuySalesCharge);
        server.get("ut/trade/salescharge/switchin", this::utSwitchInSalesCharge);
        server.get("ut/trade/switchincounter", this::utSwitchInFunds);
        server.post("ut/trade/validate", request -> validate(request, "UT"));
        server.post("ut/trade/submit", this::submit);
        server.post("ut/trade/basket/add", this::basketAdd);
        server.get("ut/trade/basket/count", this::basketCount);
        server.get("ut/trade/basket/getbygroup", this::basketGet);
        server.post("ut/trade/basket/update", this::basketUpdate);
        server.post("ut/trade/basket/delete", this::basketDelete);
        server.post("ut/trade/basket/validate", this::basketValidate);
        server.post("ut/trade/basket/submit", this::basketSubmit);
        // order status, details, withdraw and amend
        server.get("global/order/today", request -> orderList(request, null));
        server.get("global/order/history/dates", this::historyDates);
        server.get("global/order/history/{date}", request -> orderList(request, request.pathParam("date")));
        for (String product : new String[]{"st", "cfd", "ut"}) {
            server.get(product + "/order/{orderNo}", this::orderDetails);
            server.post(product + "/order/{orderNo}/withdraw", this::withdraw);
            server.post(product + "/order/{orderNo}/amend", this::amend);
        }
        server.post("ut/order/{orderNo}/cancel", this::withdraw);
        // FX invest
        server.get("NFX/watchlist", this::fxWatchlists);
        server.get("NFX/watchlist/{id}", this::fxWatchlist);
        server.post("NFX/watchlist/add/{id}", request -> editFxWatchlist(request, "add"));
        server.post("NFX/watchlist/remove/{id}", request -> editFxWatchlist(request, "remove"));
        server.post("NFX/watchlist/sort/{id}", request -> editFxWatchlist(request, "sort"));
        server.post("NFX/watchlist/rename/{id}", request -> editFxWatchlist(request, "rename"));
        server.post("NFX/watchlist/move", request -> editFxWatchlist(request, "move"));
        server.get("NFX/contract/search/{keyword}", this::fxSearch);
        server.get("NFX/conversion/tradeinfo", this::nfxInfo);
        server.get("NFX/conversion/validateledger", this::nfxLedgerCheck);
        server.post("NFX/conversion/validate", request -> validate(request, "NFX"));
        server.post("NFX/conversion", this::submit);
        server.get("NFX/conversion/{type}/{orderNo}", this::nfxDetails);
        server.post("NFX/conversion/{type}/{orderNo}/amend", this::amend);
        server.post("NFX/conversion/{type}/{orderNo}/withdraw", this::withdraw);
        server.get("NFX/counter/info", this::nfxCounterInfo);
        server.get("NFX/transactionhistory", this::nfxHistory);
        server.get("NFX/equitybalance", this::nfxEquityBalance);
        // 2FA before a trade
        server.post("global/twofa/outofboundotp", this::sendOtp);
        server.post("global/twofa/authenticate", this::checkOtp);
    }

    // ---------------------------------------------------------------------------------------
    // The books

    /**
     * What the server keeps for one account. Reads and changes hold its lock.
     */
    private static final class Book {
        final Record mAccount;
        final List<Map<String, Object>> mOrders = new ArrayList<>();
        final List<Map<String, Object>> mBasket = new ArrayList<>();
        final Map<String, Double> mHoldings = new LinkedHashMap<>();
        final Map<String, Double> mLedgers = new LinkedHashMap<>();
        final List<Map<String, Object>> mWatchlists = new ArrayList<>();

        Book(Record account) {
            mAccount = account;
        }
    }

    /**
     * Copies of the orders kept for a live account, oldest first (what a test checks the server
     * holds).
     */
    public List<Map<String, Object>> orders(String accountNo) {
        Book book = mBooks.get("live:" + accountNo.toUpperCase(Locale.ENGLISH));
        List<Map<String, Object>> orders = new ArrayList<>();
        if (book != null) {
            synchronized (book) {
                for (Map<String, Object> order : book.mOrders) {
                    orders.add(new LinkedHashMap<>(order));
                }
            }
        }
        return orders;
    }

    /**
     * The fund and amount of each basket entry of a live account (what a test checks the server
     * holds).
     */
    public List<String> basket(String accountNo) {
        Book book = mBooks.get("live:" + accountNo.toUpperCase(Locale.ENGLISH));
        List<String> basket = new ArrayList<>();
        if (book != null) {
            synchronized (book) {
                for (Map<String, Object> entry : book.mBasket) {
                    basket.add(entry.get("counterID") + " " + entry.get("invAmount"));
                }
            }
        }
        return basket;
    }

    /**
     * The FX watchlists of a live account: id, name and pairs of each (what a test checks the
     * server holds).
     */
    public String fxWatchlists(String accountNo) {
        Book book = mBooks.get("live:" + accountNo.toUpperCase(Locale.ENGLISH));
        List<Map<String, Object>> watchlists = new ArrayList<>();
        if (book != null) {
            synchronized (book) {
                for (Map<String, Object> watchlist : book.mWatchlists) {
                    watchlists.add(map("watchlistID", watchlist.get("watchlistID"), "watchlistName", watchlist.get("watchlistName"),
                            "counters", watchlist.get("counters")));
                }
            }
        }
        return watchlists.toString();
    }

    private Book book(RestRequest request) {
        Record account = request.account();
        String key = (request.isDemo() ? "demo:" : "live:") + account.get("accountNo").toUpperCase(Locale.ENGLISH);
        return mBooks.computeIfAbsent(key, k -> newBook(account));
    }

    private Book newBook(Record account) {
        Book book = new Book(account);
        Map<String, Object> balances = seed("balances").get(0);
        for (Object ledger : (List<?>) balances.get("ledgers")) {
            Map<?, ?> values = (Map<?, ?>) ledger;
            book.mLedgers.put((String) values.get("currency"), ((Number) values.get("balance")).doubleValue());
        }
        for (Map<String, Object> watchlist : seed("fxWatchlist")) {
            Map<String, Object> copy = new LinkedHashMap<>(watchlist);
            copy.put("watchlistID", ((Number) watchlist.get("watchlistID")).intValue());
            copy.put("counters", new ArrayList<>((List<?>) watchlist.get("counters")));
            book.mWatchlists.add(copy);
        }
        for (Map<String, Object> holding : seed("utHolding")) {
            if (isFor(holding, account)) {
                book.mHoldings.put(holding.get("counterID") + "|" + holding.get("fundSource"), Double.parseDouble((String) holding.get("units")));
            }
        }
        for (Map<String, Object> entry : seed("basket")) {
            if (isFor(entry, account)) {
                Record counter = mServer.counters().find((String) entry.get("counterID"));
                book.mBasket.add(map("basketID", mNextBasketID.getAndIncrement(), "counterID", counter.get("counterID"),
                        "invAmount", money(number(entry.get("invAmount"))), "dividendOption", "1", "paymentCurrency", counter.get("currency"),
                        "fundSource", "1", "fundCode", counter.get("code"), "fundName", counter.get("name"),
                        "nav", fund(counter.get("counterID")).get("nav")));
            }
        }
        for (Map<String, Object> seeded : seed("order")) {
            if (isFor(seeded, account)) {
                Map<String, Object> order = newOrder(mServer.counters().find((String) seeded.get("counterID")),
                        (String) seeded.get("action"), (String) seeded.get("orderType"), (String) seeded.get("price"), (String) seeded.get("qty"));
                LocalDateTime placed = LocalDateTime.now().minusDays(((Number) seeded.get("daysAgo")).longValue());
                order.put("placed", placed);
                history(order).get(0).put("time", placed.format(DATE_TIME));
                if (seeded.containsKey("status")) {
                    setStatus(order, (String) seeded.get("status"), null);
                }
                if ("NFX".equals(order.get("product"))) {
                    String[] pair = nfxCurrencies(mServer.counters().find((String) seeded.get("counterID")));
                    order.put("fromCurrency", pair[1]);
                    order.put("toCurrency", pair[0]);
                    order.put("toAmount", order.get("qty"));
                    order.put("fromAmount", money(number(order.get("qty")) * number(order.get("price"))));
                }
                book.mOrders.add(order);
            }
        }
        return book;
    }

    private static boolean isFor(Map<String, Object> seeded, Record account) {
        String accountNo = (String) seeded.get("accountNo");
        return "*".equals(accountNo) || account.get("accountNo").equalsIgnoreCase(accountNo);
    }

    private List<Map<String, Object>> seed(String kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> values : mSeed) {
            if (kind.equals(values.get("kind"))) {
                found.add(values);
            }
        }
        return found;
    }

    /**
     * The counter of an id, or of the "product/market/exchange/code" form that links and
     * notifications carry.
     */
    private Record counter(String counterID) {
        if (counterID == null) {
            return null;
        }
        Record counter = mServer.counters().find(counterID);
        String[] parts = counterID.split("/");
        for (int i = 0; counter == null && parts.length == 4 && i < mServer.counters().all().size(); i++) {
            Record candidate = mServer.counters().all().get(i);
            if (candidate.get("product").equalsIgnoreCase(parts[0]) && candidate.get("market").equalsIgnoreCase(parts[1])
                    && candidate.get("exchange").equalsIgnoreCase(parts[2]) && candidate.get("code").equalsIgnoreCase(parts[3])) {
                counter = candidate;
            }
        }
        return counter;
    }

    private static RestReply refused(String msg) {
        return RestReply.failure("-1", msg);
    }

    private static double number(Object value) {
        String text = value == null ? "" : value.toString().replace(",", "").trim();
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * True when the encryptedPIN the app sent holds the account's password.
     */
    private boolean passwordOk(RestRequest request, Record account) {
        List<String> pins = mServer.sessions().decryptPins(mServer.sessions().find(request.header("sessionId")), request.header("encryptedPIN"));
        return pins != null && !pins.isEmpty() && pins.get(0).equals(account.get("password"));
    }

    // ---------------------------------------------------------------------------------------
    // Stocks and CFDs

    /**
     * The buying power left: the account's buy limit (SGD) less the queued buy orders, in SGD.
     */
    private double buyLimitLeft(Book book) {
        double used = 0;
        synchronized (book) {
            for (Map<String, Object> order : book.mOrders) {
                if (QUEUED.equals(order.get("status")) && "1".equals(order.get("action")) && !"UT".equals(order.get("product"))
                        && !"NFX".equals(order.get("product"))) {
                    used += number(order.get("qty")) * number(order.get("price")) * rateToSgd((String) order.get("currency"));
                }
            }
        }
        return number(seed("balances").get(0).get("buyLimit")) - used;
    }

    private RestReply stockInfo(RestRequest request) {
        Book book = book(request);
        Record counter = counter(request.param("counterID"));
        if (counter == null || !"ST".equals(counter.get("product"))) {
            return refused("This counter cannot be traded.");
        }
        int lotSize = (int) counter.number("lotSize");
        boolean us = "US".equals(counter.get("market"));
        List<Map<String, Object>> currencies = new ArrayList<>();
        for (String currency : new LinkedHashSet<>(Arrays.asList(counter.get("currency"), "SGD"))) {
            currencies.add(map("text", currency));
        }
        RestReply reply = us && !book.mAccount.is("ackUSW8")
                ? RestReply.failure("-337", "US tax rules: please confirm that your W-8BEN form is valid before trading US stocks.")
                : RestReply.success();
        return reply.put("counterID", request.param("counterID")).put("companyCode", counter.get("code"))
                .put("companyName", counter.get("name")).put("symbol", counter.get("symbol")).put("stockCode", counter.get("code"))
                .put("market", counter.get("market")).put("exchange", counter.get("exchange")).put("currency", counter.get("currency"))
                .put("delayedIndicator", "").put("lastDone", counter.number("last"))
                .put("lowerLimit", counter.number("prevClose") * 0.7).put("upperLimit", counter.number("prevClose") * 1.3)
                .put("lotSize", lotSize).put("buyLotSize", lotSize).put("sellLotSize", lotSize)
                .put("actions", Arrays.asList(map("value", "1"), map("value", "2"), map("value", "5")))
                .put("bidSizes", Arrays.asList(map("strProceed", 0, "endProceed", 1000000, "bidSize", 0.01)))
                .put("paymentMode", Arrays.asList(map("text", "Cash", "value", "C"), map("text", "Margin", "value", "M")))
                .put("settlementCurrency", currencies).put("isOptMultiCurrency", true)
                .put("isPreMarket", us).put("isOptPreMarket", us ? (int) book.mAccount.number("preMarketOpt") : 0)
                .put("rdsDisclaimer", RDS)
                .put("passwordRequire", true).put("twoFARequire", book.mAccount.is("twoFARequired"))
                .put("forceKeyEligible", 0);
    }

    private RestReply stockSettings(RestRequest request) {
        book(request);
        List<Map<String, Object>> markets = new ArrayList<>();
        for (Map<String, Object> market : seed("market")) {
            markets.add(map("market", market.get("market"), "orderTypes", market.get("orderTypes")));
        }
        return RestReply.success().put("markets", markets);
    }

    private RestReply stockLimitBalance(RestRequest request) {
        Book book = book(request);
        Map<String, Object> balances = seed("balances").get(0);
        double left = buyLimitLeft(book);
        RestReply reply = RestReply.success().put("aFundBal", money(number(balances.get("cash"))))
                .put("buyLimitBal", money(left)).put("sellLimitBal", money(number(balances.get("sellLimit"))));
        Record counter = counter(request.param("counterID"));
        if (counter != null && counter.number("last") > 0) {
            double lot = Math.max(1, counter.number("lotSize"));
            reply.put("maxPurchaseBal", plain(Math.floor(left / (counter.number("last") * rateToSgd(counter.get("currency"))) / lot) * lot));
        }
        return reply;
    }

    private RestReply cfdInfo(RestRequest request) {
        Book book = book(request);
        Record counter = counter(request.param("counterID"));
        if (counter == null || !counter.get("product").startsWith("CFD")) {
            return refused("This counter cannot be traded.");
        }
        Map<String, Object> balances = seed("balances").get(0);
        return RestReply.success().put("market", counter.get("market")).put("exchange", counter.get("exchange"))
                .put("currency", counter.get("currency")).put("lotSize", counter.get("lotSize")).put("multiplier", "1")
                .put("ask", counter.get("ask")).put("bid", counter.get("bid")).put("lastDone", counter.get("last"))
                .put("availCash", money(number(balances.get("cash")))).put("creditLimit", money(number(balances.get("creditLimit"))))
                .put("requireMargin", "20").put("passwordRequire", true)
                .put("actions", Arrays.asList(map("value", "1"), map("value", "2")))
                .put("bidSize", Arrays.asList(map("fromPrice", "0", "toPrice", "1000000", "size", "0.01")))
                .put("orderTypes", seed("cfdOrderTypes").get(0).get("orderTypes"))
                .put("twoFARequire", book.mAccount.is("twoFARequired"));
    }

    private RestReply cfdLimitOrders(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> orders = new ArrayList<>();
        synchronized (book) {
            for (Map<String, Object> order : book.mOrders) {
                if (QUEUED.equals(order.get("status")) && order.get("counterID").equals(request.param("counterID"))) {
                    orders.add(map("orderNo", order.get("orderNo"), "action", order.get("actionText"), "companyName", order.get("name"),
                            "price", order.get("price"), "qty", order.get("qty")));
                }
            }
        }
        return RestReply.success().put("orders", orders);
    }

    private RestReply acknowledgeRds(RestRequest request) {
        Book book = book(request);
        if (!"1".equals(request.param("acknowledge"))) {
            return refused("Please acknowledge the risk disclosure to trade in the pre-market session.");
        }
        book.mAccount.set("preMarketOpt", 1);
        return RestReply.success().put("msg", "Thank you, you may now trade in the pre-market session.");
    }

    /**
     * Acknowledges a form by its code (USW8 the W-8BEN form, TOTR the token's "set up later"):
     * kept on the account as "ack" + code.
     */
    private RestReply acknowledge(RestRequest request) {
        Record account = request.account();
        String code = request.param("code");
        if (code == null || code.isEmpty()) {
            return refused("Nothing to acknowledge.");
        }
        account.set("ack" + code, "1".equals(request.param("acknowledge")));
        return RestReply.success();
    }

    // ---------------------------------------------------------------------------------------
    // FX, mini FX and futures

    private RestReply fxInfo(RestRequest request, String product) {
        Book book = book(request);
        Record counter = counter(request.param("counterID"));
        if (counter == null || !product.equals(counter.get("product"))) {
            return refused("This contract cannot be traded.");
        }
        Map<String, Object> types = seed("fxOrderTypes").get(0);
        double tick = "FT".equals(product) ? ("JP".equals(counter.get("market")) ? 5 : 0.25) : ("JPY".equals(counter.get("currency")) ? 0.001 : 0.00001);
        return RestReply.success().put("symbol", counter.get("symbol")).put("exchange", counter.get("exchange"))
                .put("currency", counter.get("currency")).put("lotSize", counter.get("lotSize")).put("minQuantity", counter.get("lotSize"))
                .put("bidSize", tick).put("noOfDecimalDisplay", new BigDecimal(counter.get("last")).scale())
                .put("initialMargin", money(counter.number("last") * 0.05)).put("maintenanceMargin", money(counter.number("last") * 0.03)).put("passwordRequire", true)
                .put("orderTypes", types.get("FT".equals(product) ? "ftOrderTypes" : "orderTypes")).put("expiries", types.get("expiries"))
                .put("twoFARequire", book.mAccount.is("twoFARequired"));
    }

    private RestReply fxAccount(RestRequest request) {
        Book book = book(request);
        Map<String, Object> balances = seed("balances").get(0);
        double total = 0;
        synchronized (book) {
            for (Map.Entry<String, Double> ledger : book.mLedgers.entrySet()) {
                total += "SGD".equals(ledger.getKey()) ? ledger.getValue() : ledger.getValue() * rateToSgd(ledger.getKey());
            }
        }
        return RestReply.success().put("data", map("accountBalance", money(total), "baseCurrency", "SGD",
                "marginExcessDeficit", money(total - number(balances.get("margin"))),
                "utilization", plain(Math.round(number(balances.get("margin")) / total * 10000) / 100.0) + "%"));
    }

    /**
     * The price of one unit of a currency in SGD, from the FX invest counters, else from the rates
     * of the balances in trading.json (1 without one).
     */
    private double rateToSgd(String currency) {
        Record counter = mServer.counters().find(currency + "SGD.NFX");
        Object rate = ((Map<?, ?>) seed("balances").get(0).get("rates")).get(currency);
        return counter != null ? counter.number("last") : rate != null ? number(rate) : 1;
    }

    // ---------------------------------------------------------------------------------------
    // Unit trusts

    private Map<String, Object> fund(String counterID) {
        for (Map<String, Object> fund : seed("utFund")) {
            if (fund.get("counterID").equals(counterID)) {
                return fund;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> fundSources() {
        return Arrays.asList(map("text", "Cash", "value", "1"), map("text", "SRS", "value", "2"));
    }

    private RestReply utInfo(RestRequest request) {
        Book book = book(request);
        Record counter = counter(request.param("counterID"));
        Map<String, Object> fund = counter == null ? null : fund(counter.get("counterID"));
        if (fund == null) {
            return refused("This fund cannot be traded.");
        }
        String currency = counter.get("currency");
        List<Map<String, Object>> payment = new ArrayList<>();
        for (String text : new LinkedHashSet<>(Arrays.asList(currency, "SGD"))) {
            payment.add(map("text", text, "value", text));
        }
        List<Map<String, Object>> holdings = new ArrayList<>();
        List<Map<String, Object>> actions = new ArrayList<>();
        actions.add(map("value", "buy"));
        synchronized (book) {
            for (Map<String, Object> source : fundSources()) {
                Double units = book.mHoldings.get(counter.get("counterID") + "|" + source.get("value"));
                if (units != null && units > 0) {
                    holdings.add(map("fundSource", source, "fundCurrency", currency, "availableUnit", plain(units),
                            "minHoldingUnit", fund.get("minHoldingUnit"), "minHoldingAmt", "0", "minRedeemUnit", fund.get("minRedeemUnit"),
                            "minRedeemAmt", "0", "paymentCurrencies", payment));
                }
            }
        }
        if (!holdings.isEmpty()) {
            actions.add(map("value", "sell"));
            actions.add(map("value", "switch"));
        }
        return RestReply.success().put("name", counter.get("name")).put("fundCode", counter.get("code"))
                .put("availableCash", money(number(seed("balances").get(0).get("cash")))).put("passwordRequire", true)
                .put("actions", actions).put("sellInfoList", holdings).put("switchInfoList", holdings)
                .put("buyInfo", map("fundCurrency", currency, "fmName", fund.get("fmName"), "minIniInvAmt", fund.get("minIniInvAmt"),
                        "minSubInvAmt", fund.get("minSubInvAmt"), "fundSources", fundSources(), "paymentCurrencies", payment,
                        "dividendOption", fund.get("dividendOption")))
                .put("twoFARequire", book.mAccount.is("twoFARequired"));
    }

    /**
     * The sales charge rate (percent) of a buy: the fund's rate, one point less from 50,000 up.
     */
    private RestReply utBuySalesCharge(RestRequest request) {
        book(request);
        Map<String, Object> fund = fund(counterIdOf(request.param("counterID")));
        double amount = number(request.header("invAmount"));
        if (fund == null || amount < 0) {
            return refused("Please enter a valid investment amount.");
        }
        return RestReply.success().put("salesCharge", number(fund.get("salesCharge")) - (amount >= 50000 ? 1 : 0));
    }

    /**
     * The sales charge rate (percent) of a switch: a one point switching fee, plus the amount by
     * which the rate of the fund switched into passes that of the fund switched out of.
     */
    private RestReply utSwitchInSalesCharge(RestRequest request) {
        book(request);
        Map<String, Object> in = fund(counterIdOf(request.param("sIFundCode")));
        Map<String, Object> out = fund(counterIdOf(request.param("sOFundCode")));
        if (in == null || out == null) {
            return refused("Please choose the fund to switch into.");
        }
        return RestReply.success().put("salesCharge", 1 + Math.max(0, number(in.get("salesCharge")) - number(out.get("salesCharge"))));
    }

    /**
     * A fund's counter id from its id or its code.
     */
    private String counterIdOf(String idOrCode) {
        Record counter = counter(idOrCode);
        for (int i = 0; counter == null && idOrCode != null && i < mServer.counters().all().size(); i++) {
            Record candidate = mServer.counters().all().get(i);
            if ("UT".equals(candidate.get("product")) && candidate.get("code").equalsIgnoreCase(idOrCode)) {
                counter = candidate;
            }
        }
        return counter == null ? null : counter.get("counterID");
    }

    private RestReply utSwitchInFunds(RestRequest request) {
        book(request);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Record counter : mServer.counters().search(request.param("keyword"))) {
            if (fund(counter.get("counterID")) != null) {
                found.add(counterRow(counter));
            }
        }
        return RestReply.success().put("counterList", found);
    }

    private static Map<String, Object> counterRow(Record counter) {
        return map("counterID", counter.get("counterID"), "name", counter.get("name"), "code", counter.get("code"),
                "symbol", counter.get("symbol"), "symbolDisplay", counter.get("symbol"), "market", counter.get("market"),
                "exchange", counter.get("exchange"), "exchangeDisplay", counter.get("exchange"), "product", counter.get("product"),
                "productIcon", counter.get("product"), "delayIndicator", "", "pmpTopic", counter.get("pmpTopic"));
    }

    // ---------------------------------------------------------------------------------------
    // Validate and submit

    /**
     * Checks an order of any product and, when it passes, keeps it under a new auth token for the
     * submit. The stock validate replies with the errors list the app shows; the others with the
     * message.
     */
    private RestReply validate(RestRequest request, String kind) {
        Book book = book(request);
        Map<String, Object> order;
        String problem;
        if ("NFX".equals(kind)) {
            order = nfxOrder(request);
            problem = order == null ? "Unknown currency pair." : checkNfx(book, order);
        } else if ("UT".equals(kind)) {
            order = utOrder(request);
            problem = order == null ? "This fund cannot be traded." : checkUt(book, order);
        } else {
            Record counter = "ST".equals(kind) || "CFD".equals(kind) ? counter(request.param("counterID"))
                    : fxCounter(kind, request.param("symbol"), request.param("exchange"));
            order = counter == null ? null : newOrder(counter, request.param("action"), request.param("orderType"),
                    firstOf(request.param("limitPrice"), request.param("price")), firstOf(request.param("quantity"), request.param("qty")));
            problem = order == null ? "This counter cannot be traded." : checkTrade(book, order);
        }
        if (problem == null && !"UT".equals(kind) && !passwordOk(request, book.mAccount)) {
            problem = "The password is incorrect.";
        }
        if (problem != null) {
            return "ST".equals(kind) ? refused(problem).put("errors", new ArrayList<>(Arrays.asList(problem))) : refused(problem);
        }
        String authToken = UUID.randomUUID().toString();
        order.put("book", book);
        mValidated.put(authToken, order);
        if ("NFX".equals(kind)) {
            return RestReply.success().put("data", authToken);
        }
        RestReply reply = RestReply.success().put("authToken", authToken);
        if ("UT".equals(kind)) {
            reply.put("disclaimerURL", mServer.url(RestServer.WEB_PATH + "termsAndConditions"))
                    .put("termConditionURL", mServer.url(RestServer.WEB_PATH + "termsAndConditions"))
                    .put("indicativeTranDate", LocalDate.now().plusDays(1).format(SHOWN_DATE))
                    .put("indicativeTranDateSwitchIn", LocalDate.now().plusDays(3).format(SHOWN_DATE))
                    .put("declarationOptions", declarations());
        }
        return reply.put("warnings", new ArrayList<>()).put("errors", new ArrayList<>());
    }

    private static List<Map<String, Object>> declarations() {
        return Arrays.asList(map("title", "Declaration", "desc", "I have read the prospectus and the product highlights sheet of the fund."));
    }

    private static String firstOf(String first, String second) {
        return first != null && !first.isEmpty() ? first : second;
    }

    private Record fxCounter(String product, String symbol, String exchange) {
        for (Record counter : mServer.counters().all()) {
            if (product.equals(counter.get("product")) && counter.get("symbol").equals(symbol)
                    && (exchange == null || counter.get("exchange").equals(exchange))) {
                return counter;
            }
        }
        return null;
    }

    /**
     * The reason a stock, CFD, FX or futures order is refused, or null.
     */
    private String checkTrade(Book book, Map<String, Object> order) {
        double qty = number(order.get("qty"));
        double price = number(order.get("price"));
        double lot = Math.max(1, number(order.get("lotSize")));
        if (qty <= 0 || qty != Math.floor(qty)) {
            return "Please enter a valid quantity.";
        }
        if (qty % lot != 0) {
            return "The quantity must be a multiple of the lot size (" + plain(lot) + ").";
        }
        if (price < 0 || (price == 0 && !isMarketOrder(order))) {
            return "Please enter a valid price.";
        }
        double cost = qty * price * rateToSgd((String) order.get("currency"));
        if (!"2".equals(order.get("action")) && !"0".equals(order.get("action")) && cost > buyLimitLeft(book)) {
            return "Insufficient buy limit: this order needs " + money(cost) + ", "
                    + money(buyLimitLeft(book)) + " is available.";
        }
        return null;
    }

    private static boolean isMarketOrder(Map<String, Object> order) {
        String type = String.valueOf(order.get("orderType"));
        return "MO".equals(type) || "1".equals(type) && !"NFX".equals(order.get("product"));
    }

    /**
     * A new order of the counter, queued now (market orders of FX invest are filled).
     */
    private Map<String, Object> newOrder(Record counter, String action, String orderType, String price, String qty) {
        Map<String, Object> order = new LinkedHashMap<>();
        String product = counter.get("product");
        order.put("orderNo", String.valueOf(mNextOrderNo.getAndIncrement()));
        order.put("counterID", counter.get("counterID"));
        order.put("product", product);
        order.put("market", counter.get("market"));
        order.put("exchange", counter.get("exchange"));
        order.put("symbol", counter.get("symbol"));
        order.put("name", counter.get("name"));
        order.put("currency", counter.get("currency"));
        order.put("lotSize", counter.get("lotSize"));
        order.put("action", action == null ? "1" : action);
        order.put("actionText", actionText(product, action));
        order.put("orderType", orderType);
        order.put("price", price == null || price.isEmpty() ? counter.get("last") : price.replace(",", ""));
        order.put("qty", qty == null ? "" : qty.replace(",", ""));
        order.put("executed", "0");
        order.put("placed", LocalDateTime.now());
        order.put("status", QUEUED);
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(map("time", LocalDateTime.now().format(DATE_TIME), "statusDesc", "Received", "qty", order.get("qty"), "price", order.get("price")));
        order.put("history", history);
        return order;
    }

    private static String actionText(String product, String action) {
        if ("FX".equals(product) || "FXMN".equals(product) || "FT".equals(product) || "NFX".equals(product)) {
            return "0".equals(action) ? "Sell" : "Buy";
        }
        if ("UT".equals(product)) {
            return "2".equals(action) ? "Sell" : "3".equals(action) ? "Switch Out" : "Buy";
        }
        return "2".equals(action) ? "Sell" : "5".equals(action) ? "Short Sell" : "Buy";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> history(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("history");
    }

    private static void setStatus(Map<String, Object> order, String status, String message) {
        order.put("status", status);
        if (FILLED.equals(status)) {
            order.put("executed", order.get("qty"));
        }
        history(order).add(map("time", LocalDateTime.now().format(DATE_TIME), "statusDesc", status, "qty", order.get("qty"),
                "price", order.get("price"), "message", message == null ? "" : message));
    }

    /**
     * Places the order validated under the auth token of the request (one use per token). Unit
     * trust orders are validated without the password and submitted with it.
     */
    private RestReply submit(RestRequest request) {
        Book book = book(request);
        String token = request.header("authToken");
        Map<String, Object> order = token == null ? null : mValidated.remove(token.trim());
        if (order == null || order.get("book") != book) {
            return refused("This order has not been validated, please try again.");
        }
        if ("UT".equals(order.get("product")) && !passwordOk(request, book.mAccount)) {
            mValidated.put(token.trim(), order);
            return refused("The password is incorrect.");
        }
        order.remove("book");
        String orderNo = (String) order.get("orderNo");
        synchronized (book) {
            if ("NFX".equals(order.get("product"))) {
                if (!"2".equals(order.get("orderType"))) {
                    fillNfx(book, order);
                }
            } else if ("UT".equals(order.get("product")) && !"1".equals(order.get("action"))) {
                String key = order.get("counterID") + "|" + order.get("fundSource");
                book.mHoldings.put(key, book.mHoldings.getOrDefault(key, 0.0) - number(order.get("units")));
            }
            book.mOrders.add(order);
        }
        String msg = "Your order has been submitted. Order no. " + orderNo + ".";
        return "NFX".equals(order.get("product")) ? RestReply.success().put("msg", msg)
                : RestReply.success().put("msg", msg).put("orderNo", orderNo).put("warnings", new ArrayList<>()).put("errors", new ArrayList<>());
    }

    // ---------------------------------------------------------------------------------------
    // Unit trust orders and the basket

    private Map<String, Object> utOrder(RestRequest request) {
        Record counter = counter(request.param("counterID"));
        if (counter == null || fund(counter.get("counterID")) == null) {
            return null;
        }
        String action = String.valueOf(Arrays.asList("buy", "sell", "switch").indexOf(request.param("action")) + 1);
        Map<String, Object> order = newOrder(counter, action, "UT", fund(counter.get("counterID")).get("nav").toString(), firstOf(request.param("unit"), ""));
        order.put("fundSource", firstOf(request.param("fundSource"), "1"));
        order.put("paymentCurrency", firstOf(request.param("paymentCurrency"), counter.get("currency")));
        order.put("dividendOption", request.param("dividendOption"));
        order.put("amount", firstOf(request.param("invAmount"), ""));
        order.put("units", firstOf(request.param("unit"), ""));
        order.put("switchInID", request.param("switchInID"));
        return order;
    }

    private String checkUt(Book book, Map<String, Object> order) {
        Map<String, Object> fund = fund((String) order.get("counterID"));
        if ("1".equals(order.get("action"))) {
            double amount = number(order.get("amount"));
            if (amount < number(fund.get("minSubInvAmt"))) {
                return "The minimum investment amount is " + fund.get("minSubInvAmt") + " " + order.get("currency") + ".";
            }
            return null;
        }
        double units = number(order.get("units"));
        Double held;
        synchronized (book) {
            held = book.mHoldings.get(order.get("counterID") + "|" + order.get("fundSource"));
        }
        if (units < number(fund.get("minRedeemUnit"))) {
            return "The minimum to redeem is " + fund.get("minRedeemUnit") + " units.";
        }
        if (held == null || units > held) {
            return "You hold " + (held == null ? "0" : plain(held)) + " units of this fund.";
        }
        if ("3".equals(order.get("action")) && fund(counterIdOf((String) order.get("switchInID"))) == null) {
            return "Please choose the fund to switch into.";
        }
        return null;
    }

    private RestReply basketAdd(RestRequest request) {
        Book book = book(request);
        Record counter = counter(request.param("counterID"));
        Map<String, Object> fund = counter == null ? null : fund(counter.get("counterID"));
        double amount = number(request.param("invAmount"));
        if (fund == null) {
            return refused("This fund cannot be traded.");
        }
        if (amount < number(fund.get("minSubInvAmt"))) {
            return refused("The minimum investment amount is " + fund.get("minSubInvAmt") + " " + counter.get("currency") + ".");
        }
        synchronized (book) {
            book.mBasket.add(map("basketID", mNextBasketID.getAndIncrement(), "counterID", counter.get("counterID"),
                    "invAmount", money(amount), "dividendOption", request.param("dividendOption"),
                    "paymentCurrency", firstOf(request.param("paymentCurrency"), counter.get("currency")),
                    "fundSource", firstOf(request.param("fundSource"), "1"), "fundCode", counter.get("code"), "fundName", counter.get("name"),
                    "nav", fund.get("nav")));
        }
        return RestReply.success().put("msg", counter.get("name") + " has been added to your basket.");
    }

    private RestReply basketCount(RestRequest request) {
        Book book = book(request);
        synchronized (book) {
            return RestReply.success().put("count", book.mBasket.size());
        }
    }

    private RestReply basketGet(RestRequest request) {
        Book book = book(request);
        Map<String, List<Map<String, Object>>> byCurrency = new LinkedHashMap<>();
        synchronized (book) {
            for (Map<String, Object> entry : book.mBasket) {
                Map<String, Object> row = new LinkedHashMap<>(entry);
                row.put("fundSource", "2".equals(entry.get("fundSource")) ? "SRS" : "Cash");
                row.put("salesCharge", money(number(entry.get("invAmount")) * number(fund((String) entry.get("counterID")).get("salesCharge")) / 100));
                byCurrency.computeIfAbsent((String) entry.get("paymentCurrency"), k -> new ArrayList<>()).add(row);
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> group : byCurrency.entrySet()) {
            groups.add(map("currency", group.getKey(), "orders", group.getValue()));
        }
        return RestReply.success().put("availableCash", money(number(seed("balances").get(0).get("cash"))))
                .put("passwordRequire", true).put("basketOrders", groups);
    }

    /**
     * updateEntry: the edited rows, a JSON list of {basketID, invAmount}.
     */
    private RestReply basketUpdate(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> rows = mGson.fromJson(request.param("updateEntry"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<Map<String, Object>> results = new ArrayList<>();
        synchronized (book) {
            for (Map<String, Object> row : rows == null ? new ArrayList<Map<String, Object>>() : rows) {
                int basketID = (int) number(row.get("basketID"));
                Map<String, Object> entry = basketEntry(book, basketID);
                Map<String, Object> fund = entry == null ? null : fund((String) entry.get("counterID"));
                double amount = number(row.get("invAmount"));
                if (fund == null || amount < number(fund.get("minSubInvAmt"))) {
                    String msg = fund == null ? "Not in your basket." : "The minimum investment amount is " + fund.get("minSubInvAmt") + ".";
                    results.add(map("basketID", basketID, "code", -1, "msg", msg));
                } else {
                    entry.put("invAmount", money(amount));
                    results.add(map("basketID", basketID, "code", 1, "msg", "Updated."));
                }
            }
        }
        return RestReply.success().put("msg", "Your basket has been updated.").put("utBasketResult", results);
    }

    private static Map<String, Object> basketEntry(Book book, int basketID) {
        for (Map<String, Object> entry : book.mBasket) {
            if (((Number) entry.get("basketID")).intValue() == basketID) {
                return entry;
            }
        }
        return null;
    }

    /**
     * basketIds: the ids to delete, separated by commas.
     */
    private RestReply basketDelete(RestRequest request) {
        Book book = book(request);
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(firstOf(request.param("basketIds"), "").split(",")));
        synchronized (book) {
            book.mBasket.removeIf(entry -> ids.contains(String.valueOf(entry.get("basketID"))));
        }
        return RestReply.success().put("msg", "The funds have been removed from your basket.");
    }

    private RestReply basketValidate(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> orders = new ArrayList<>();
        synchronized (book) {
            if (book.mBasket.isEmpty()) {
                return refused("Your basket is empty.");
            }
            for (Map<String, Object> entry : book.mBasket) {
                Map<String, Object> order = newOrder(counter((String) entry.get("counterID")), "1", "UT",
                        (String) entry.get("nav"), "");
                order.put("fundSource", entry.get("fundSource"));
                order.put("paymentCurrency", entry.get("paymentCurrency"));
                order.put("dividendOption", entry.get("dividendOption"));
                order.put("amount", entry.get("invAmount"));
                order.put("basketID", entry.get("basketID"));
                orders.add(order);
            }
        }
        String authToken = UUID.randomUUID().toString();
        mValidated.put(authToken, map("book", book, "basket", orders));
        return RestReply.success().put("authToken", authToken).put("passwordRequire", true)
                .put("twoFARequire", book.mAccount.is("twoFARequired")).put("tradeResult", new ArrayList<>())
                .put("disclaimerURL", mServer.url(RestServer.WEB_PATH + "termsAndConditions"))
                .put("termConditionURL", mServer.url(RestServer.WEB_PATH + "termsAndConditions"))
                .put("declarationOptions", declarations());
    }

    /**
     * Places the basket validated under the token as unit trust buy orders and empties it.
     */
    @SuppressWarnings("unchecked")
    private RestReply basketSubmit(RestRequest request) {
        Book book = book(request);
        String token = request.header("authToken");
        Map<String, Object> validated = token == null ? null : mValidated.remove(token.trim());
        if (validated == null || validated.get("book") != book) {
            return refused("Your basket has not been validated, please try again.");
        }
        if (!passwordOk(request, book.mAccount)) {
            mValidated.put(token.trim(), validated);
            return refused("The password is incorrect.");
        }
        List<Map<String, Object>> results = new ArrayList<>();
        synchronized (book) {
            for (Map<String, Object> order : (List<Map<String, Object>>) validated.get("basket")) {
                Object basketID = order.remove("basketID");
                book.mBasket.removeIf(entry -> entry.get("basketID").equals(basketID));
                book.mOrders.add(order);
                results.add(map("msg", order.get("name") + ": order no. " + order.get("orderNo") + " submitted."));
            }
        }
        return RestReply.success().put("msg", "Your basket has been submitted.").put("tradeResult", results);
    }

    // ---------------------------------------------------------------------------------------
    // Order status, details, withdraw and amend

    private static LocalDateTime placed(Map<String, Object> order) {
        return (LocalDateTime) order.get("placed");
    }

    /**
     * Today's orders (date null) or those of a day of the history (yyyyMMdd), newest first.
     */
    private RestReply orderList(RestRequest request, String date) {
        Book book = book(request);
        LocalDate day = date == null ? LocalDate.now() : LocalDate.parse(date, HISTORY_DATE);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (book) {
            for (Map<String, Object> order : book.mOrders) {
                if (placed(order).toLocalDate().equals(day)) {
                    rows.add(0, listRow(order, date == null));
                }
            }
        }
        return RestReply.success().put("orders", rows).put("passwordRequire", true)
                .put("msg", rows.isEmpty() ? "No orders on " + day.format(SHOWN_DATE) + "." : "");
    }

    private RestReply historyDates(RestRequest request) {
        Book book = book(request);
        Set<LocalDate> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        synchronized (book) {
            for (Map<String, Object> order : book.mOrders) {
                if (placed(order).toLocalDate().isBefore(LocalDate.now())) {
                    days.add(placed(order).toLocalDate());
                }
            }
        }
        List<Map<String, Object>> dates = new ArrayList<>();
        for (LocalDate day : days) {
            dates.add(map("display", day.format(SHOWN_DATE), "historyURI", day.format(HISTORY_DATE)));
        }
        return RestReply.success().put("dates", dates);
    }

    private static boolean isFxFamily(Object product) {
        return Arrays.asList(FX_PRODUCTS).contains(product);
    }

    /**
     * The URI the app posts a withdraw or amend to, or null when the order can't be changed.
     */
    private static String changeUri(Map<String, Object> order, String change) {
        if (!QUEUED.equals(order.get("status")) || !placed(order).toLocalDate().equals(LocalDate.now())
                || "amend".equals(change) && "UT".equals(order.get("product"))) {
            return null;
        }
        String product = (String) order.get("product");
        if (isFxFamily(product)) {
            return "/" + product + "/orders/" + order.get("orderNo") + "/" + change;
        }
        if ("NFX".equals(product)) {
            return "/NFX/conversion/fxinvest/" + order.get("orderNo") + "/" + change;
        }
        return "/" + (product.startsWith("CFD") ? "cfd" : product.toLowerCase(Locale.ENGLISH)) + "/order/" + order.get("orderNo") + "/" + change;
    }

    private Map<String, Object> listRow(Map<String, Object> order, boolean today) {
        String time = placed(order).format(DATE_TIME);
        String updated = (String) history(order).get(history(order).size() - 1).get("time");
        double qty = number(order.get("qty"));
        double executed = number(order.get("executed"));
        boolean ut = "UT".equals(order.get("product"));
        Map<String, Object> row = map("orderNo", order.get("orderNo"), "cOrderNo", order.get("orderNo"), "referenceNo", order.get("orderNo"),
                "counterID", order.get("counterID"), "product", order.get("product"), "productIcon", productIcon(order),
                "market", order.get("market"), "exchange", order.get("exchange"), "name", order.get("name"), "symbol", order.get("symbol"),
                "action", order.get("actionText"), "orderType", orderTypeText(order), "status", order.get("status"),
                "orderStatusDesc", order.get("status"), "statusColor", statusColor(order),
                "submittedPrice", order.get("price"), "submittedQty", ut ? "" : plain(qty), "executedQty", plain(executed),
                "remainingQty", plain(qty - executed), "executedPrice", executed > 0 ? order.get("price") : "",
                "submittedTime", placed(order).format(SHOWN_TIME), "receivedTime", time, "updatedTime", updated, "latestUpdatedTime", updated,
                "lotSize", order.get("lotSize"), "delayIndicator", "", "isHeader", false, "isInfoAvailable", true, "isTradeable", true,
                "orderDetailsURI", detailsUri(order));
        if (today) {
            row.put("withdrawURI", firstOf(changeUri(order, "withdraw"), "-"));
            row.put("amendURI", firstOf(changeUri(order, "amend"), "-"));
        }
        if (ut) {
            row.put("investedAmmount", order.get("amount"));
            row.put("units", order.get("units"));
            row.put("paymentCurrency", order.get("paymentCurrency"));
            row.put("fundsource", order.get("fundSource"));
            row.put("nav", order.get("price"));
        }
        return row;
    }

    /**
     * The tag the app shows for the product of an order (as the product access reply names them).
     */
    private static String productIcon(Map<String, Object> order) {
        String product = (String) order.get("product");
        String[] icons = {"ST", "EQ", "CFDDMA", "CFD\r\nDMA", "FX", "REG\r\nFX", "FXMN", "Mini\r\nFX", "FT", "FUT", "NFX", "FX"};
        for (int i = 0; i < icons.length; i += 2) {
            if (icons[i].equals(product)) {
                return icons[i + 1];
            }
        }
        return product;
    }

    private static String detailsUri(Map<String, Object> order) {
        String product = (String) order.get("product");
        return isFxFamily(product) ? "/" + product + "/orders/" + order.get("orderNo")
                : "NFX".equals(product) ? "/NFX/conversion/fxinvest/" + order.get("orderNo") : "";
    }

    private String orderTypeText(Map<String, Object> order) {
        String type = String.valueOf(order.get("orderType"));
        String product = (String) order.get("product");
        if ("ST".equals(product)) {
            for (Map<String, Object> market : seed("market")) {
                for (Object orderType : (List<?>) market.get("orderTypes")) {
                    if (type.equals(((Map<?, ?>) orderType).get("value"))) {
                        return (String) ((Map<?, ?>) orderType).get("name");
                    }
                }
            }
        } else if (product.startsWith("CFD")) {
            for (Object orderType : (List<?>) seed("cfdOrderTypes").get(0).get("orderTypes")) {
                if (type.equals(((Map<?, ?>) orderType).get("orderType"))) {
                    return (String) ((Map<?, ?>) orderType).get("orderTypeDisplay");
                }
            }
        } else if (isFxFamily(product)) {
            Map<String, Object> types = seed("fxOrderTypes").get(0);
            for (Object orderType : (List<?>) types.get("FT".equals(product) ? "ftOrderTypes" : "orderTypes")) {
                if (type.equals(((Map<?, ?>) orderType).get("value"))) {
                    return (String) ((Map<?, ?>) orderType).get("text");
                }
            }
        } else if ("NFX".equals(product)) {
            return "2".equals(type) ? "Limit" : "Market";
        } else if ("UT".equals(product)) {
            return "Unit Trust";
        }
        return type;
    }

    private static String statusColor(Map<String, Object> order) {
        Object status = order.get("status");
        return FILLED.equals(status) ? "#2E7D32" : QUEUED.equals(status) ? "#1565C0" : "#757575";
    }

    private Map<String, Object> findOrder(Book book, String orderNo) {
        synchronized (book) {
            for (Map<String, Object> order : book.mOrders) {
                if (order.get("orderNo").equals(orderNo)) {
                    return order;
                }
            }
        }
        return null;
    }

    private static List<Map<String, Object>> shownHistory(Map<String, Object> order) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> entry : history(order)) {
            shown.add(map("time", entry.get("time"), "statusDesc", entry.get("statusDesc"), "qty", entry.get("qty"), "price", entry.get("price"),
                    "transactionDateTime", entry.get("time"), "statusDescription", entry.get("statusDesc"), "quantity", entry.get("qty"),
                    "statusColor", "#1565C0", "message", entry.get("message")));
        }
        return shown;
    }

    /**
     * GET st/order/{no}, cfd/order/{no} and ut/order/{no}.
     */
    private RestReply orderDetails(RestRequest request) {
        Book book = book(request);
        Map<String, Object> order = findOrder(book, request.pathParam("orderNo"));
        if (order == null) {
            return refused("No such order.");
        }
        double qty = number(order.get("qty"));
        double executed = number(order.get("executed"));
        String withdraw = changeUri(order, "withdraw");
        String amend = changeUri(order, "amend");
        RestReply reply = RestReply.success().put("orderNo", order.get("orderNo")).put("cOrderNo", order.get("orderNo"))
                .put("counterID", order.get("counterID")).put("product", order.get("product")).put("productIcon", productIcon(order))
                .put("name", order.get("name")).put("symbol", order.get("symbol")).put("exchange", order.get("exchange"))
                .put("currency", order.get("currency")).put("action", order.get("actionText")).put("orderType", orderTypeText(order))
                .put("status", order.get("status")).put("statusDesc", order.get("status")).put("statusColor", statusColor(order))
                .put("message", "").put("submittedPrice", order.get("price")).put("submittedQty", plain(qty)).put("qty", plain(qty))
                .put("executedQty", plain(executed)).put("remainingQty", plain(qty - executed)).put("executedPrice", executed > 0 ? order.get("price") : "-")
                .put("lotSize", order.get("lotSize")).put("validity", "Day").put("timeInForce", "Day").put("gtd", "-")
                .put("paymentMode", "Cash").put("settlementCurrency", order.get("currency")).put("passwordRequire", true)
                .put("twoFARequire", book.mAccount.is("twoFARequired"))
                .put("isWithdrawable", withdraw != null).put("isAmendable", amend != null)
                .put("withdrawURI", firstOf(withdraw, "")).put("amendURI", firstOf(amend, "")).put("orderHistory", shownHistory(order));
        if ("UT".equals(order.get("product"))) {
            reply.put("amount", order.get("amount")).put("nav", order.get("price")).put("fundCode", order.get("symbol"))
                    .put("fundSource", order.get("fundSource")).put("paymentCurrency", order.get("paymentCurrency"))
                    .put("investmentCurrency", order.get("paymentCurrency")).put("dividendOption", order.get("dividendOption"))
                    .put("salesCharge", "-").put("transactionDate", placed(order).format(SHOWN_DATE))
                    .put("indicativeTransactionDate", placed(order).plusDays(1).format(SHOWN_DATE)).put("qty", order.get("units"))
                    .put("cancelURI", "");
        }
        return reply;
    }

    /**
     * GET {FX|FXMN|FT}/orders/{no}.
     */
    private RestReply fxDetails(RestRequest request) {
        Book book = book(request);
        Map<String, Object> order = findOrder(book, request.pathParam("orderNo"));
        if (order == null) {
            return refused("No such order.");
        }
        return RestReply.success().put("data", map("orderNo", order.get("orderNo"), "name", order.get("name"), "symbol", order.get("symbol"),
                "exchange", order.get("exchange"), "currency", order.get("currency"), "expiry", "Day", "action", order.get("actionText"),
                "orderType", orderTypeText(order), "status", order.get("status"), "statusDescription", order.get("status"), "message", "",
                "limitPrice", order.get("price"), "submittedPrice", order.get("price"), "submittedQty", order.get("qty"),
                "submittedTime", placed(order).format(SHOWN_TIME), "amendURI", firstOf(changeUri(order, "amend"), ""),
                "withdrawURI", firstOf(changeUri(order, "withdraw"), ""), "passwordRequired", true, "orderHistory", shownHistory(order)));
    }

    /**
     * Withdraws (or, for unit trusts, cancels) a queued order of today.
     */
    private RestReply withdraw(RestRequest request) {
        Book book = book(request);
        Map<String, Object> order = findOrder(book, request.pathParam("orderNo"));
        if (order == null || changeUri(order, "withdraw") == null) {
            return refused("This order can no longer be withdrawn.");
        }
        if (!passwordOk(request, book.mAccount)) {
            return refused("The password is incorrect.");
        }
        synchronized (book) {
            setStatus(order, WITHDRAWN, null);
        }
        return RestReply.success().put("msg", "Order no. " + order.get("orderNo") + " has been withdrawn.");
    }

    /**
     * Amends the quantity (amendQty) or the price (price, newPrice) of a queued order of today.
     */
    private RestReply amend(RestRequest request) {
        Book book = book(request);
        Map<String, Object> order = findOrder(book, request.pathParam("orderNo"));
        if (order == null || changeUri(order, "amend") == null) {
            return refused("This order can no longer be amended.");
        }
        String qty = request.param("amendQty");
        String price = firstOf(request.param("price"), request.param("newPrice"));
        double lot = Math.max(1, number(order.get("lotSize")));
        if (qty != null && (number(qty) <= 0 || number(qty) % lot != 0 || number(qty) > number(order.get("qty")))) {
            return refused("The new quantity must be a multiple of the lot size (" + plain(lot) + ") and below the present one.");
        }
        if (price != null && number(price) <= 0) {
            return refused("Please enter a valid price.");
        }
        if (!passwordOk(request, book.mAccount)) {
            return refused("The password is incorrect.");
        }
        synchronized (book) {
            if (qty != null) {
                order.put("qty", plain(number(qty)));
            }
            if (price != null) {
                order.put("price", price);
            }
            setStatus(order, QUEUED, "Amended");
            history(order).get(history(order).size() - 1).put("statusDesc", "Amended");
        }
        String detailURI = detailsUri(order);
        return RestReply.success().put("msg", "Order no. " + order.get("orderNo") + " has been amended.").put("orderDetailURI", detailURI);
    }

    // ---------------------------------------------------------------------------------------
    // FX invest

    private Map<String, Object> watchlist(Book book, String id) {
        for (Map<String, Object> watchlist : book.mWatchlists) {
            if (String.valueOf(watchlist.get("watchlistID")).equals(id)) {
                return watchlist;
            }
        }
        return null;
    }

    private RestReply fxWatchlists(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> data = new ArrayList<>();
        synchronized (book) {
            for (Map<String, Object> watchlist : book.mWatchlists) {
                data.add(map("watchlistID", watchlist.get("watchlistID"), "watchlistName", watchlist.get("watchlistName")));
            }
        }
        return RestReply.success().put("data", data).put("needDisclaimer", false).put("disclaimers", new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private RestReply fxWatchlist(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> counters = new ArrayList<>();
        synchronized (book) {
            Map<String, Object> watchlist = watchlist(book, request.pathParam("id"));
            if (watchlist == null) {
                return refused("No such watchlist.");
            }
            for (Object counterID : (List<Object>) watchlist.get("counters")) {
                Record counter = mServer.counters().find((String) counterID);
                if (counter != null) {
                    counters.add(fxRateRow(counter));
                }
            }
        }
        return RestReply.success().put("data", map("counters", counters));
    }

    private Map<String, Object> fxRateRow(Record counter) {
        String[] pair = nfxCurrencies(counter);
        Map<String, Object> row = counterRow(counter);
        row.putAll(map("feedCode", counter.get("code"), "index", "", "time", LocalDateTime.now().format(DATE_TIME),
                "baseCurrency", pair[0], "quoteCurrency", pair[1], "bid", counter.get("bid"), "ask", counter.get("ask"),
                "open", counter.get("open"), "high", counter.get("high"), "low", counter.get("low"), "close", counter.get("prevClose"),
                "isTradable", true, "isTradableMessage", ""));
        return row;
    }

    /**
     * Base and quote currency of an FX invest pair, e.g. USD and SGD of USD/SGD.
     */
    private static String[] nfxCurrencies(Record counter) {
        String code = counter.get("code");
        return new String[]{code.substring(0, 3), code.substring(3)};
    }

    /**
     * add, remove and sort take the counter ids (comma separated), rename a watchlistName, move a
     * fromWatchlistID and a toWatchlistID.
     */
    @SuppressWarnings("unchecked")
    private RestReply editFxWatchlist(RestRequest request, String change) {
        Book book = book(request);
        List<String> ids = new ArrayList<>();
        for (String id : firstOf(request.param("counterIDs"), "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        synchronized (book) {
            Map<String, Object> watchlist = watchlist(book, "move".equals(change) ? request.param("fromWatchlistID") : request.pathParam("id"));
            if (watchlist == null) {
                return refused("No such watchlist.");
            }
            List<Object> counters = (List<Object>) watchlist.get("counters");
            for (String id : ids) {
                if (mServer.counters().find(id) == null || !"NFX".equals(mServer.counters().find(id).get("product"))) {
                    return refused("Unknown currency pair " + id + ".");
                }
            }
            if ("add".equals(change)) {
                for (String id : ids) {
                    if (!counters.contains(id)) {
                        counters.add(id);
                    }
                }
            } else if ("remove".equals(change)) {
                counters.removeAll(ids);
            } else if ("sort".equals(change)) {
                counters.removeAll(ids);
                counters.addAll(0, ids);
            } else if ("rename".equals(change)) {
                String name = request.param("watchlistName");
                if (name == null || name.trim().isEmpty()) {
                    return refused("Please enter a watchlist name.");
                }
                watchlist.put("watchlistName", name.trim());
            } else {
                Map<String, Object> to = watchlist(book, request.param("toWatchlistID"));
                if (to == null) {
                    return refused("No such watchlist.");
                }
                counters.removeAll(ids);
                for (String id : ids) {
                    if (!((List<Object>) to.get("counters")).contains(id)) {
                        ((List<Object>) to.get("counters")).add(id);
                    }
                }
            }
        }
        return fxWatchlist(request);
    }

    private RestReply fxSearch(RestRequest request) {
        book(request);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Record counter : mServer.counters().search(request.pathParam("keyword").replace("/", ""))) {
            if ("NFX".equals(counter.get("product"))) {
                found.add(counterRow(counter));
            }
        }
        for (Record counter : mServer.counters().search(request.pathParam("keyword"))) {
            if ("NFX".equals(counter.get("product")) && !found.contains(counterRow(counter))) {
                found.add(counterRow(counter));
            }
        }
        return RestReply.success().put("counterList", found);
    }

    private RestReply nfxInfo(RestRequest request) {
        Book book = book(request);
        Record counter = counter(request.param("counterID"));
        if (counter == null || !"NFX".equals(counter.get("product"))) {
            return refused("This currency pair cannot be traded.");
        }
        String[] pair = nfxCurrencies(counter);
        List<Map<String, Object>> ledgers = new ArrayList<>();
        synchronized (book) {
            for (String currency : pair) {
                double balance = book.mLedgers.getOrDefault(currency, 0.0);
                ledgers.add(map("currency", currency, "ledgerBalance", money(balance), "isTransactionAllowed", balance > 0,
                        "message", "You have no " + currency + " to convert."));
            }
        }
        return RestReply.success().put("data", map("symbol", counter.get("symbol"), "askPrice", counter.get("ask"), "bidPrice", counter.get("bid"),
                "unitMultiplier", "1", "noOfDecimalsDisplay", new BigDecimal(counter.get("last")).scale(), "passwordRequired", true,
                "actions", Arrays.asList(map("text", "Buy " + pair[0], "value", "1"), map("text", "Sell " + pair[0], "value", "0")),
                "orderTypes", Arrays.asList(map("text", "Market", "value", 1), map("text", "Limit", "value", 2)),
                "ledgerBalances", ledgers));
    }

    /**
     * The quote header of each FX invest pair of counterIDs (separated by commas).
     */
    private RestReply nfxCounterInfo(RestRequest request) {
        book(request);
        List<Map<String, Object>> data = new ArrayList<>();
        for (String counterID : firstOf(request.param("counterIDs"), "").split(",")) {
            Record counter = counter(counterID.trim());
            if (counter != null && "NFX".equals(counter.get("product"))) {
                int decimals = new BigDecimal(counter.get("last")).scale();
                // the two decimals up to the pip (the last but one) are drawn large
                data.add(map("name", counter.get("name"), "product", counter.get("product"), "market", counter.get("market"),
                        "delayIndicator", "", "pmpTopic", counter.get("pmpTopic"), "noOfDecimalsDisplay", decimals,
                        "highlightStartPosition", decimals - 2, "highlightLengthOfCharacters", 2,
                        "price", map("bid", counter.get("bid"), "ask", counter.get("ask"), "high", counter.get("high"), "low", counter.get("low"))));
            }
        }
        return RestReply.success().put("data", data);
    }

    private RestReply nfxLedgerCheck(RestRequest request) {
        Book book = book(request);
        boolean any;
        synchronized (book) {
            String currency = request.param("currency");
            any = currency != null && book.mLedgers.getOrDefault(currency, 0.0) > 0;
            for (double balance : book.mLedgers.values()) {
                any |= currency == null && balance > 0;
            }
        }
        return RestReply.success().put("hasAvailableFund", any)
                .put("validationMessage", any ? "" : "You have no funds in your FX invest account to convert.");
    }

    private Map<String, Object> nfxOrder(RestRequest request) {
        Record counter = null;
        for (Record candidate : mServer.counters().all()) {
            if ("NFX".equals(candidate.get("product")) && candidate.get("symbol").equals(request.param("symbol"))) {
                counter = candidate;
            }
        }
        if (counter == null) {
            return null;
        }
        Map<String, Object> order = newOrder(counter, request.param("action"), request.param("orderType"), request.param("price"),
                "1".equals(request.param("action")) ? request.param("toAmount") : request.param("fromAmount"));
        order.put("fromCurrency", request.param("fromCurrency"));
        order.put("fromAmount", request.param("fromAmount"));
        order.put("toCurrency", request.param("toCurrency"));
        order.put("toAmount", request.param("toAmount"));
        return order;
    }

    private String checkNfx(Book book, Map<String, Object> order) {
        double from = number(order.get("fromAmount"));
        double to = number(order.get("toAmount"));
        if (from <= 0 || to <= 0 || number(order.get("price")) <= 0) {
            return "Please enter the amounts and the rate.";
        }
        synchronized (book) {
            double balance = book.mLedgers.getOrDefault((String) order.get("fromCurrency"), 0.0);
            if (from > balance) {
                return "Insufficient " + order.get("fromCurrency") + " balance: " + money(balance) + " is available.";
            }
        }
        return null;
    }

    private static void fillNfx(Book book, Map<String, Object> order) {
        String from = (String) order.get("fromCurrency");
        String to = (String) order.get("toCurrency");
        book.mLedgers.put(from, book.mLedgers.getOrDefault(from, 0.0) - number(order.get("fromAmount")));
        book.mLedgers.put(to, book.mLedgers.getOrDefault(to, 0.0) + number(order.get("toAmount")));
        setStatus(order, FILLED, null);
    }

    private RestReply nfxDetails(RestRequest request) {
        Book book = book(request);
        Map<String, Object> order = findOrder(book, request.pathParam("orderNo"));
        if (order == null || !"NFX".equals(order.get("product"))) {
            return refused("No such order.");
        }
        List<Map<String, Object>> log = shownHistory(order);
        return RestReply.success().put("data", map("orderNo", order.get("orderNo"), "action", order.get("actionText"),
                "orderType", order.get("orderType"), "orderTypeDescription", orderTypeText(order), "status", order.get("status"),
                "statusColor", statusColor(order), "statusDescription", order.get("status"), "price", order.get("price"),
                "fromAmount", order.get("fromAmount"), "fromCurrency", order.get("fromCurrency"), "toAmount", order.get("toAmount"),
                "toCurrency", order.get("toCurrency"), "transactionDateTime", placed(order).format(DATE_TIME), "unitMultiplier", "1",
                "noOfDecimalsDisplay", 5, "passwordRequired", true, "amendURI", firstOf(changeUri(order, "amend"), ""),
                "withdrawURI", firstOf(changeUri(order, "withdraw"), ""), "historyLog", log));
    }

    private RestReply nfxHistory(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (book) {
            for (Map<String, Object> order : book.mOrders) {
                if ("NFX".equals(order.get("product"))) {
                    rows.add(0, map("orderNo", order.get("orderNo"), "symbol", order.get("symbol"), "orderTypeDescription", orderTypeText(order),
                            "statusDescription", order.get("status"), "statusColor", statusColor(order), "price", order.get("price"),
                            "fromAmount", order.get("fromAmount"), "fromCurrency", order.get("fromCurrency"),
                            "toAmount", order.get("toAmount"), "toCurrency", order.get("toCurrency"), "orderDetailURI", detailsUri(order)));
                }
            }
        }
        return RestReply.success().put("data", map("fxInvest", rows, "onlineWithdrawal", mServer.routes(AccountsRoutes.class).fxWithdrawals(request)));
    }

    private RestReply nfxEquityBalance(RestRequest request) {
        Book book = book(request);
        List<Map<String, Object>> ledgers = new ArrayList<>();
        double total = 0;
        synchronized (book) {
            for (Map.Entry<String, Double> ledger : book.mLedgers.entrySet()) {
                total += ledger.getValue() * rateToSgd(ledger.getKey());
                ledgers.add(map("currency", ledger.getKey(), "balance", money(ledger.getValue()), "withdrawable", ledger.getValue() > 0));
            }
        }
        return RestReply.success().put("data", map("name", book.mAccount.get("name"), "accountNo", book.mAccount.get("accountNo"),
                "balance", money(total), "currency", "SGD", "updatedTime", LocalDateTime.now().format(SHOWN_TIME),
                "termsAndCondition", "Balances are valued at the latest rates.", "ledgers", ledgers));
    }

    // ---------------------------------------------------------------------------------------
    // 2FA SMS OTP

    /**
     * "Sends" a new six-digit code by SMS: kept on the account ("smsOtp", "smsChallenge") until a
     * check uses it.
     */
    private RestReply sendOtp(RestRequest request) {
        Record account = request.account();
        // Nothing is delivered by SMS here: the six-digit code is drawn locally and only stored on
        // the account record as smsOtp. A real out-of-band OTP service sends the code to the
        // user's phone.
        String otp = String.format(Locale.ENGLISH, "%06d", mRandom.nextInt(1000000));
        String securityCode = String.valueOf((char) ('A' + mRandom.nextInt(26))) + (char) ('A' + mRandom.nextInt(26));
        String challenge = UUID.randomUUID().toString();
        account.set("smsOtp", otp);
        account.set("smsSecurityCode", securityCode);
        account.set("smsChallenge", challenge);
        return RestReply.success().put("challenge", challenge).put("securityCode", securityCode);
    }

    private RestReply checkOtp(RestRequest request) {
        Record account = request.account();
        String otp = account.get("smsOtp");
        if (otp.isEmpty() || !otp.equals(request.header("twoFAData")) || !account.get("smsChallenge").equals(request.header("challenge"))) {
            return refused("The OTP is invalid or has expired.");
        }
        account.set("smsOtp", "");
        account.set("twoFAPassed", true);
        return RestReply.success().put("msg", "Authenticated.");
    }

    // ---------------------------------------------------------------------------------------

    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}

/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the paths of the
 * accounts part (portfolio, profit and loss, transaction history, outstanding positions,
 * e-statements, online forms and eNETS funding, savings plans).
 */
package standin.rest.routes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;

/**
 * The accounts of this part hold, in stubs/server/data/portfolio.json, their cash per product,
 * stock, CFD, unit trust, futures/FX and savings plan holdings, closed trades, outstanding
 * contracts, cash ledger and unit trust orders; dates there are relative to today (monthsAgo and
 * day, daysAgo, daysAhead). Balances, market values and profits are worked out from those and the
 * current prices of counters.json, so they follow the streaming stand-in. The forms a client
 * submits (withdrawals, conversions, eNETS payments, e-statement settings, savings plans) are
 * kept in memory per account and listed back by the history paths.
 */
public class AccountsRoutes implements RestRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter SHOWN_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter HISTORY_DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);

    private final Map<String, Record> mPortfolios = new HashMap<>();
    private final Map<String, Record> mSavings = new HashMap<>();
    private final Map<String, Record> mFunds = new HashMap<>();
    private Record mForms;
    private final Map<String, AccountState> mStates = new HashMap<>();
    private final Random mRandom = new Random();
    private RestServer mServer;
    /**
     * How long the next CFD account opening reply is held back, as over a slow network (a test
     * sets it).
     */
    private volatile long mCfdOpeningDelayMillis;

    /**
     * What a client changed on the server, per account.
     */
    static final class AccountState {
        final List<Map<String, Object>> forms = new ArrayList<>();
        final List<Map<String, Object>> payments = new ArrayList<>();
        final Map<String, Map<String, Object>> pendingForms = new HashMap<>();
        String statementStatus = "N";
        String statementEmail = "";
        String statementOptInDate = "";
        String statementOptOutDate = "";
        /** The verification code last "e-mailed" to the client, and the address it went to. */
        String statementCode;
        String statementCodeEmail;
        String accountTypeConvertedTo;
        /** Whether the account holds several currencies (it opts in once through the conversion form). */
        Boolean multiCurrency;
        final List<Map<String, Object>> services = new ArrayList<>();
        /** Share builder plan: status (N not subscribed, A active, S suspended) and its counters. */
        String planStatus;
        final List<Map<String, Object>> plan = new ArrayList<>();
        final Map<String, String> pendingPlans = new HashMap<>();
        final List<Map<String, Object>> planHistory = new ArrayList<>();
        /** Unit trust regular savings instructions. */
        final List<Map<String, Object>> rsp = new ArrayList<>();
    }

    @Override
    public void register(RestServer server) {
        mServer = server;
        try {
            for (Map<String, Object> values : Data.readList("portfolio.json")) {
                Record record = new Record(values);
                mPortfolios.put(key(record.get("accountNo"), record.is("demo")), record);
            }
            for (Map<String, Object> values : Data.readList("savings.json")) {
                Record record = new Record(values);
                mSavings.put(key(record.get("accountNo"), record.is("demo")), record);
            }
            for (Map<String, Object> values : Data.readList("savingsfunds.json")) {
                mFunds.put((String) values.get("counterID"), new Record(values));
            }
            mForms = new Record(Data.readList("onlineforms.json").get(0));
        } catch (Exception e) {
            throw new IllegalStateException("accounts data files", e);
        }
        registerPortfolio(server);
        registerHistories(server);
        registerStatements(server);
        registerOnlineForms(server);
        registerSavings(server);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    private static String key(String accountNo, boolean demo) {
        return (demo ? "D:" : "L:") + accountNo.toUpperCase(Locale.ENGLISH);
    }

    /**
     * The portfolio of the request's account (an empty one for accounts without holdings).
     */
    private Record portfolio(RestRequest request) {
        Record account = request.account();
        Record portfolio = mPortfolios.get(key(account.get("accountNo"), request.isDemo()));
        if (portfolio == null) {
            Map<String, Object> empty = new HashMap<>();
            empty.put("accountNo", account.get("accountNo"));
            empty.put("accountType", account.get("accountType"));
            portfolio = new Record(empty);
            mPortfolios.put(key(account.get("accountNo"), request.isDemo()), portfolio);
        }
        return portfolio;
    }

    private synchronized AccountState state(RestRequest request) {
        Record account = request.account();
        return mStates.computeIfAbsent(key(account.get("accountNo"), request.isDemo()), k -> new AccountState());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Record record, String name) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object item : record.list(name)) {
            items.add((Map<String, Object>) item);
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Record record, String name) {
        Object value = record.values().get(name);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static String text(Map<String, Object> item, String name) {
        Object value = item.get(name);
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    private static double number(Map<String, Object> item, String name) {
        return parse(text(item, name));
    }

    private static double parse(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Money with thousands separators and two decimals, e.g. 12,345.60.
     */
    private static String money(double value) {
        return String.format(Locale.ENGLISH, "%,.2f", value);
    }

    private static String price(double value, int decimals) {
        return String.format(Locale.ENGLISH, "%." + decimals + "f", value);
    }

    private static String qty(double value) {
        return String.format(Locale.ENGLISH, "%,.0f", value);
    }

    private static String pct(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /**
     * The day of an item: monthsAgo and day (clamped to today in this month and to the month's
     * length), daysAgo or daysAhead.
     */
    private static LocalDate date(Map<String, Object> item) {
        LocalDate today = LocalDate.now();
        if (item.containsKey("daysAhead")) {
            return today.plusDays((long) number(item, "daysAhead"));
        }
        if (item.containsKey("daysAgo")) {
            return today.minusDays((long) number(item, "daysAgo"));
        }
        if (item.containsKey("monthsAgo")) {
            LocalDate month = today.minusMonths((long) number(item, "monthsAgo")).withDayOfMonth(1);
            int day = Math.min((int) number(item, "day"), month.lengthOfMonth());
            if (number(item, "monthsAgo") == 0) {
                day = Math.min(day, today.getDayOfMonth());
            }
            return month.withDayOfMonth(Math.max(1, day));
        }
        return item.containsKey("date") ? LocalDate.parse(text(item, "date"), DAY) : today;
    }

    private Record counter(String counterID) {
        Record counter = mServer.counters().find(counterID);
        if (counter == null) {
            throw new IllegalStateException("No counter " + counterID + " in counters.json");
        }
        return counter;
    }

    private double last(String counterID) {
        return counter(counterID).number("last");
    }

    /**
     * The value of one unit of the currency in SGD, from the account's rates.
     */
    private static double rate(Record portfolio, String currency) {
        String rate = String.valueOf(map(portfolio, "rates").get(currency));
        double value = parse(rate);
        return Double.isNaN(value) || value == 0 ? 1 : value;
    }

    private static double cash(Record portfolio, String product) {
        Object value = map(portfolio, "cash").get(product);
        return value == null ? 0 : parse(value.toString());
    }

    /**
     * Adds to the cash of a product (a withdrawal subtracts, a payment adds).
     */
    private static synchronized void addCash(Record portfolio, String product, double amount) {
        Map<String, Object> cash = new LinkedHashMap<>(map(portfolio, "cash"));
        cash.put(product, price(cash(portfolio, product) + amount, 2));
        portfolio.set("cash", cash);
    }

    private static List<String> disclaimers(String product) {
        return Collections.singletonList("The " + product + " figures are indicative, valued at the last done"
                + " prices of the day, and do not replace your contract notes and statements.");
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    // ---------------------------------------------------------------------------------------
    // Portfolio

    private void registerPortfolio(RestServer server) {
        server.get("global/portfolio/equitybalance", this::equityBalance);
        server.get("global/portfolio/disclaimer", this::portfolioDisclaimer);
        server.get("{product}/position/disclaimer", this::portfolioDisclaimer);
        server.get("st/portfolio/accountdetails", this::stAccountDetails);
        server.get("st/portfolio/holdingsnew", this::stHoldings);
        server.get("st/portfolio/foreignholdings", this::stForeignHoldings);
        server.get("st/portfolio/realizepl", this::realizedPL);
        server.get("cfd/portfolio/accountdetails", this::cfdAccountDetails);
        server.get("cfd/portfolio/accountdetails/date", this::cfdReportDates);
        server.get("cfd/portfolio/accountdetails/currency", this::cfdReportCurrencies);
        server.get("cfd/portfolio/accountdetailbycurrency", this::cfdAccountDetailByCurrency);
        server.get("cfd/portfolio/positions", this::cfdPositions);
        server.get("cfd/portfolio/positions/{tradeDate}/{orderNo}/{subOrderNo}", this::cfdPosition);
        server.get("ut/portfolio/accountdetails", this::utAccountDetails);
        server.get("ut/portfolio/holdings", this::utHoldings);
        server.get("{productType}/account", this::futuresAccount);
        server.get("FT/position/all", this::futuresPositions);
        server.get("FT/position/detail/{counterID}", this::futuresPosition);
        server.get("st/savings/portfolio/equitybalance", this::sbpBalance);
        server.get("st/savings/portfolio/holdings", this::sbpHoldings);
        server.get("global/portfolio/liveledger", this::liveLedger);
        server.get("web/liveledger/{accountNo}", this::liveLedgerPage);
    }

    /** Market value in SGD of the stock holdings of a list. */
    private double stValue(Record portfolio, String list) {
        double value = 0;
        for (Map<String, Object> holding : items(portfolio, list)) {
            Record counter = counter(text(holding, "counterID"));
            value += number(holding, "qty") * counter.number("last") * rate(portfolio, counter.get("currency"));
        }
        return value;
    }

    private double cfdUnrealized(Map<String, Object> position) {
        double sign = "Sell".equalsIgnoreCase(text(position, "action")) ? -1 : 1;
        return sign * number(position, "qty") * (last(text(position, "counterID")) - number(position, "entryPrice"));
    }

    private double cfdUnrealizedSGD(Record portfolio) {
        double value = 0;
        for (Map<String, Object> position : items(portfolio, "cfdPositions")) {
            value += cfdUnrealized(position) * rate(portfolio, counter(text(position, "counterID")).get("currency"));
        }
        return value;
    }

    private double utValue(Map<String, Object> holding) {
        return number(holding, "units") * last(text(holding, "counterID"));
    }

    private double utValueSGD(Record portfolio) {
        double value = 0;
        for (Map<String, Object> holding : items(portfolio, "utHoldings")) {
            value += utValue(holding) * rate(portfolio, counter(text(holding, "counterID")).get("currency"));
        }
        return value;
    }

    private double ftUnrealized(Map<String, Object> position) {
        Record counter = counter(text(position, "counterID"));
        double sign = "Sell".equalsIgnoreCase(text(position, "action")) ? -1 : 1;
        double multiplier = "FT".equals(counter.get("product")) ? 5 : 1;
        return sign * number(position, "qty") * multiplier * (counter.number("last") - number(position, "price"));
    }

    private double ftUnrealizedSGD(Record portfolio) {
        double value = 0;
        for (Map<String, Object> position : items(portfolio, "ftPositions")) {
            value += ftUnrealized(position) * rate(portfolio, counter(text(position, "counterID")).get("currency"));
        }
        return value;
    }

    /**
     * The balance of a product in SGD: its cash with the value of its holdings (stocks, funds,
     * savings plan) or the unrealized profit of its positions (CFD, futures and FX).
     */
    private double balance(Record portfolio, String product) {
        double cash = cash(portfolio, product);
        switch (product) {
            case "ST":
                return cash + stValue(portfolio, "stHoldings") + stValue(portfolio, "foreignHoldings");
            case "CFD":
                return cash + cfdUnrealizedSGD(portfolio);
            case "UT":
                return cash + utValueSGD(portfolio);
            case "FT":
                return cash + ftUnrealizedSGD(portfolio);
            case "SBP":
                return cash + stValue(portfolio, "sbpHoldings");
            default:
                return cash;
        }
    }

    private RestReply equityBalance(RestRequest request) {
        Record account = request.account();
        Record portfolio = portfolio(request);
        List<Object> balances = new ArrayList<>();
        double total = 0;
        for (String product : map(portfolio, "cash").keySet()) {
            double balance = balance(portfolio, product);
            total += balance;
            String icon = "ST".equals(product) ? "EQ" : "FT".equals(product) ? "FUT/FX" : product;
            balances.add(obj("type", product, "typeIcon", icon, "currency", "SGD", "balance", money(balance),
                    "lastUpdated", now()));
        }
        return RestReply.success()
                .put("needDisclaimer", true)
                .put("disclaimers", disclaimers("portfolio"))
                .put("clientName", account.get("name"))
                .put("total", "SGD " + money(total))
                .put("isGBOImplemented", "Y")
                .put("accountType", orDefault(portfolio.get("accountType"), account.get("accountType")))
                .put("balanceInfo", balances);
    }

    private RestReply portfolioDisclaimer(RestRequest request) {
        String product = orDefault(request.pathParam("product"), orDefault(request.param("product"), "portfolio"));
        String type = orDefault(request.param("disclaimerType"), "Portfolio");
        List<String> content = new ArrayList<>(disclaimers(product));
        content.add(" " + type + ": prices may be delayed; please check the contract notes for the amounts due.");
        return RestReply.success().put("data", "<p>" + String.join("</p><p>", content) + "</p>").put("disclaimerContent", content);
    }

    private RestReply stAccountDetails(RestRequest request) {
        Record portfolio = portfolio(request);
        double cash = cash(portfolio, "ST");
        double holdings = stValue(portfolio, "stHoldings") + stValue(portfolio, "foreignHoldings");
        double due = 0;
        for (Map<String, Object> item : items(portfolio, "outstanding")) {
            if ("contract".equals(text(item, "kind"))) {
                due += number(item, "qty") * number(item, "price");
            }
        }
        double limit = parse(portfolio.get("creditLimit"));
        Map<String, Object> detail = obj("currency", "SGD",
                "availableBalance", money(cash - due),
                "balanceAsYesterday", money(cash),
                "openingBalanceToday", money(cash),
                "fundReceivedToday", money(0),
                "itemsDueForSettlement", money(due),
                "allItemsOutstanding", money(due),
                "netAmount", money(cash - due),
                "totalAssetValue", money(cash + holdings),
                "collateralValue", money(holdings * 0.5),
                "creditLimit", money(limit),
                "purchaseA", money(Math.max(0, limit + cash - due)),
                "purchaseB", money(Math.max(0, limit + cash - due) * 0.5),
                "purchaseC", money(0),
                "initialMargin", money(0),
                "marginCall", money(0),
                "marginRatio", pct(0),
                "cashCall", money(Math.max(0, due - cash)),
                "forceSellingIndicator", "N",
                "isGBOImplemented", "Y");
        return RestReply.success().put("accountDetails", Collections.singletonList(detail))
                .put("needDisclaimer", true).put("disclaimers", disclaimers("stock account")).put("lastUpdated", now());
    }

    private RestReply stHoldings(RestRequest request) {
        Record portfolio = portfolio(request);
        // exchange -> currency -> rows
        Map<String, Map<String, List<Object>>> groups = new LinkedHashMap<>();
        Map<String, Double> unrealizedByCurrency = new HashMap<>();
        double total = 0;
        for (Map<String, Object> holding : items(portfolio, "stHoldings")) {
            Record counter = counter(text(holding, "counterID"));
            double qty = number(holding, "qty");
            double cost = qty * number(holding, "avgCost");
            double value = qty * counter.number("last");
            String currency = counter.get("currency");
            total += value * rate(portfolio, currency);
            unrealizedByCurrency.merge(counter.get("exchange") + currency, value - cost, Double::sum);
            groups.computeIfAbsent(counter.get("exchange"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(currency, k -> new ArrayList<>())
                    .add(obj("counterID", counter.get("counterID"), "symbol", counter.get("symbol"),
                            "name", counter.get("name"), "exchange", counter.get("exchange"),
                            "market", counter.get("market"), "delayIndicator", "0", "tradable", true,
                            "tradedCurr", currency, "qty", qty(qty), "totalQty", qty(qty),
                            "suspendedQty", "0", "unsettledPurchases", qty(number(holding, "unsettledPurchases")),
                            "unsettledSales", qty(number(holding, "unsettledSales")),
                            "aveCostPrice", price(number(holding, "avgCost"), 3),
                            "closingPrice", price(counter.number("last"), 3), "totalCost", money(cost),
                            "mktValue", money(value), "unrealizedPL", money(value - cost)));
        }
        List<Object> holdings = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> exchange : groups.entrySet()) {
            List<Object> currencies = new ArrayList<>();
            for (Map.Entry<String, List<Object>> currency : exchange.getValue().entrySet()) {
                currencies.add(obj("currency", currency.getKey(), "list", currency.getValue(),
                        "unrealizedPL", money(unrealizedByCurrency.get(exchange.getKey() + currency.getKey()))));
            }
            holdings.add(obj("exchange", exchange.getKey(), "currencies", currencies));
        }
        return RestReply.success().put("holdings", holdings).put("total", money(total)).put("lastUpdated", now())
                .put("needDisclaimer", true).put("disclaimers", disclaimers("stock holdings"));
    }

    private RestReply stForeignHoldings(RestRequest request) {
        Record portfolio = portfolio(request);
        Map<String, Map<String, List<Object>>> groups = new LinkedHashMap<>();
        Map<String, Double> values = new HashMap<>();
        double total = 0;
        for (Map<String, Object> holding : items(portfolio, "foreignHoldings")) {
            Record counter = counter(text(holding, "counterID"));
            double value = number(holding, "qty") * counter.number("last");
            String currency = counter.get("currency");
            total += value * rate(portfolio, currency);
            values.merge(counter.get("market") + currency, value, Double::sum);
            groups.computeIfAbsent(counter.get("market"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(currency, k -> new ArrayList<>())
                    .add(obj("counterID", counter.get("counterID"), "name", counter.get("name"),
                            "market", counter.get("market"), "delayIndicator", "0", "tradable", true,
                            "qty", qty(number(holding, "qty")), "closingPrice", price(counter.number("last"), 3),
                            "mktValue", money(value)));
        }
        List<Object> holdings = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> market : groups.entrySet()) {
            List<Object> currencies = new ArrayList<>();
            for (Map.Entry<String, List<Object>> currency : market.getValue().entrySet()) {
                currencies.add(obj("currency", currency.getKey(), "list", currency.getValue(),
                        "totalmarketvalue", money(values.get(market.getKey() + currency.getKey()))));
            }
            holdings.add(obj("groupHeader", market.getKey(), "currencies", currencies));
        }
        return RestReply.success().put("holdings", holdings).put("total", money(total)).put("lastUpdated", now())
                .put("needDisclaimer", true).put("disclaimers", disclaimers("foreign holdings"));
    }

    private RestReply realizedPL(RestRequest request) {
        Record portfolio = portfolio(request);
        String month = request.param("month");
        Map<String, List<Object>> byCurrency = new LinkedHashMap<>();
        Map<String, Double> totals = new HashMap<>();
        for (Map<String, Object> trade : items(portfolio, "realized")) {
            LocalDate day = date(trade);
            if (!inMonth(day, month)) {
                continue;
            }
            Record counter = counter(text(trade, "counterID"));
            double profit = number(trade, "qty") * (number(trade, "sellPrice") - number(trade, "buyPrice"));
            totals.merge(counter.get("currency"), profit, Double::sum);
            byCurrency.computeIfAbsent(counter.get("currency"), k -> new ArrayList<>())
                    .add(obj("date", day.format(SHOWN_DAY), "contractNo", text(trade, "contractNo"),
                            "mode", text(trade, "mode"), "action", text(trade, "action"), "name", counter.get("name"),
                            "qty", qty(number(trade, "qty")), "buyPrice", price(number(trade, "buyPrice"), 3),
                            "sellPrice", price(number(trade, "sellPrice"), 3), "profit", money(profit)));
        }
        List<Object> realized = new ArrayList<>();
        for (Map.Entry<String, List<Object>> currency : byCurrency.entrySet()) {
            realized.add(obj("currency", currency.getKey(), "totalProfit", money(totals.get(currency.getKey())),
                    "list", currency.getValue()));
        }
        return RestReply.success().put("realizeProfit", realized).put("updatedDate", now())
                .put("needDisclaimer", true).put("disclaimers", disclaimers("realized profit and loss"));
    }

    private RestReply cfdAccountDetails(RestRequest request) {
        Record portfolio = portfolio(request);
        double cash = cash(portfolio, "CFD");
        double unrealized = cfdUnrealizedSGD(portfolio);
        double margin = cfdMargin(portfolio);
        return RestReply.success().put("currency", "SGD").put("ledgerBalance", money(cash))
                .put("unrealizedPL", money(unrealized)).put("equityBalance", money(cash + unrealized))
                .put("maintenanceMargin", money(margin)).put("availableCash", money(cash + unrealized - margin))
                .put("creditLimit", money(parse(portfolio.get("creditLimit"))))
                .put("creditLeft", money(parse(portfolio.get("creditLimit")) - margin))
                .put("marginUtilization", pct(cash + unrealized == 0 ? 0 : margin * 100 / (cash + unrealized)) + "%")
                .put("lastUpdated", now()).put("needDisclaimer", true).put("disclaimers", disclaimers("CFD account"));
    }

    /** Maintenance margin in SGD: 20% of the positions' value. */
    private double cfdMargin(Record portfolio) {
        double margin = 0;
        for (Map<String, Object> position : items(portfolio, "cfdPositions")) {
            Record counter = counter(text(position, "counterID"));
            margin += 0.2 * number(position, "qty") * counter.number("last") * rate(portfolio, counter.get("currency"));
        }
        return margin;
    }

    private RestReply cfdReportDates(RestRequest request) {
        List<String> dates = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            dates.add(LocalDate.now().minusDays(i).format(DAY));
        }
        return RestReply.success().put("historyDates", dates);
    }

    private List<String> cfdCurrencies(Record portfolio) {
        List<String> currencies = new ArrayList<>();
        currencies.add("SGD");
        for (Map<String, Object> position : items(portfolio, "cfdPositions")) {
            String currency = counter(text(position, "counterID")).get("currency");
            if (!currencies.contains(currency)) {
                currencies.add(currency);
            }
        }
        return currencies;
    }

    private RestReply cfdReportCurrencies(RestRequest request) {
        List<Object> list = new ArrayList<>();
        int sequence = 1;
        for (String currency : cfdCurrencies(portfolio(request))) {
            list.add(obj("currencyCode", currency, "currencyCodeDisplay", currency, "sequence", String.valueOf(sequence++)));
        }
        return RestReply.success().put("currencyList", list);
    }

    private RestReply cfdAccountDetailByCurrency(RestRequest request) {
        Record portfolio = portfolio(request);
        String currency = orDefault(request.param("currencyCode"), "SGD");
        double unrealized = 0;
        double margin = 0;
        for (Map<String, Object> position : items(portfolio, "cfdPositions")) {
            Record counter = counter(text(position, "counterID"));
            if (counter.get("currency").equals(currency)) {
                unrealized += cfdUnrealized(position);
                margin += 0.2 * number(position, "qty") * counter.number("last");
            }
        }
        double ledger = "SGD".equals(currency) ? cash(portfolio, "CFD") : 0;
        Map<String, Object> detail = obj("currencyCode", currency, "currencyCodeDisplay", currency, "sequence", "1",
                "ledgerBF", money(ledger), "ledgerCF", money(ledger), "adjustment", money(0), "commissionGST", money(0),
                "realisedPL", money(0), "unrealisedPL", money(unrealized), "unrealisedFC", money(0),
                "equityBalance", money(ledger + unrealized), "initialMargin", money(margin * 1.5),
                "maintenanceMargin", money(margin), "collateral", money(0), "marginCall", money(0),
                "marginExcessDeficit", money(ledger + unrealized - margin), "ledgerDeficit", money(Math.min(0, ledger)),
                "availableCash", money(ledger + unrealized - margin));
        return RestReply.success().put("accountDetail", detail);
    }

    private RestReply cfdPositions(RestRequest request) {
        Record portfolio = portfolio(request);
        Map<String, List<Object>> byProduct = new LinkedHashMap<>();
        double total = 0;
        for (Map<String, Object> position : items(portfolio, "cfdPositions")) {
            Record counter = counter(text(position, "counterID"));
            double unrealized = cfdUnrealized(position);
            total += unrealized * rate(portfolio, counter.get("currency"));
            double signedQty = ("Sell".equalsIgnoreCase(text(position, "action")) ? -1 : 1) * number(position, "qty");
            byProduct.computeIfAbsent(counter.get("product"), k -> new ArrayList<>())
                    .add(obj("counterID", counter.get("counterID"), "name", counter.get("name"),
                            "currency", counter.get("currency"), "market", counter.get("market"), "delayIndicator", "0",
                            "tradable", true, "qty", qty(signedQty), "entryPrice", price(number(position, "entryPrice"), 3),
                            "rolloverPrice", price(number(position, "rolloverPrice"), 3),
                            "markToMarket", price(counter.number("last"), 3), "unrealizedPL", money(unrealized),
                            "detailURI", "/cfd/portfolio/positions/" + date(position).format(DAY) + "/"
                                    + text(position, "orderNo") + "/" + text(position, "subOrderNo"),
                            "subList", new ArrayList<>()));
        }
        List<Object> holdings = new ArrayList<>();
        for (Map.Entry<String, List<Object>> product : byProduct.entrySet()) {
            holdings.add(obj("product", product.getKey(), "productIcon", "CFDDMA".equals(product.getKey()) ? "CFD\r\nDMA" : "CFD",
                    "list", product.getValue()));
        }
        return RestReply.success().put("holdings", holdings).put("total", money(total)).put("lastUpdated", now())
                .put("needDisclaimer", true).put("disclaimers", disclaimers("CFD positions"));
    }

    private RestReply cfdPosition(RestRequest request) {
        Record portfolio = portfolio(request);
        for (Map<String, Object> position : items(portfolio, "cfdPositions")) {
            if (text(position, "orderNo").equals(request.pathParam("orderNo"))
                    && text(position, "subOrderNo").equals(request.pathParam("subOrderNo"))) {
                Record counter = counter(text(position, "counterID"));
                double value = number(position, "qty") * counter.number("last");
                return RestReply.success().put("contractNo", text(position, "contractNo"))
                        .put("description", counter.get("name")).put("action", text(position, "action"))
                        .put("entryPrice", price(number(position, "entryPrice"), 3)).put("qty", qty(number(position, "qty")))
                        .put("currency", counter.get("currency")).put("rolloverPrice", price(number(position, "rolloverPrice"), 3))
                        .put("markToMarket", price(counter.number("last"), 3)).put("maintenanceMargin", money(0.2 * value))
                        .put("unrealizedPL", money(cfdUnrealized(position))).put("unrealizedFC", "0")
                        .put("tradedDate", date(position).format(SHOWN_DAY)).put("expiryDate", text(position, "expiryDate"))
                        .put("pmpTopic", counter.get("pmpTopic")).put("marketDepth", new ArrayList<>());
            }
        }
        return RestReply.failure("-1", "No such position.");
    }

    private RestReply utAccountDetails(RestRequest request) {
        Record portfolio = portfolio(request);
        Map<String, double[]> byCurrency = new LinkedHashMap<>();
        byCurrency.put("SGD", new double[2]);
        for (Map<String, Object> holding : items(portfolio, "utHoldings")) {
            String currency = counter(text(holding, "counterID")).get("currency");
            double[] sums = byCurrency.computeIfAbsent(currency, k -> new double[2]);
            sums[0] += number(holding, "units") * number(holding, "costPrice");
            sums[1] += utValue(holding);
        }
        List<Object> details = new ArrayList<>();
        for (Map.Entry<String, double[]> currency : byCurrency.entrySet()) {
            double cost = currency.getValue()[0];
            double value = currency.getValue()[1];
            details.add(obj("currency", currency.getKey(),
                    "availableCash", money("SGD".equals(currency.getKey()) ? cash(portfolio, "UT") : 0),
                    "totalCost", money(cost), "marketValue", money(value), "unrealizedPL", money(value - cost),
                    "gainLossPct", pct(cost == 0 ? 0 : (value - cost) * 100 / cost)));
        }
        return RestReply.success().put("details", details).put("lastUpdated", now())
                .put("needDisclaimer", true).put("disclaimers", disclaimers("unit trust account"));
    }

    private RestReply utHoldings(RestRequest request) {
        Record portfolio = portfolio(request);
        Map<String, List<Object>> byCurrency = new LinkedHashMap<>();
        Map<String, double[]> sums = new HashMap<>();
        double totalCost = 0;
        double totalValue = 0;
        for (Map<String, Object> holding : items(portfolio, "utHoldings")) {
            Record counter = counter(text(holding, "counterID"));
            double cost = number(holding, "units") * number(holding, "costPrice");
            double value = utValue(holding);
            String currency = counter.get("currency");
            totalCost += cost * rate(portfolio, currency);
            totalValue += value * rate(portfolio, currency);
            double[] sum = sums.computeIfAbsent(currency, k -> new double[2]);
            sum[0] += cost;
            sum[1] += value;
            byCurrency.computeIfAbsent(currency, k -> new ArrayList<>())
                    .add(obj("counterID", counter.get("counterID"), "symbol", counter.get("symbol"),
                            "fundCode", counter.get("code"), "name", counter.get("name"), "exchange", counter.get("exchange"),
                            "market", counter.get("market"), "delayIndicator", "0", "tradable", true,
                            "currency", currency, "fundSource", text(holding, "fundSource"),
                            "dividendOption", text(holding, "dividendOption"), "isinCode", text(holding, "isinCode"),
                            "units", price(number(holding, "units"), 2), "costPrice", price(number(holding, "costPrice"), 4),
                            "indicativeNAV", price(counter.number("last"), 4), "cost", money(cost),
                            "marketValue", money(value), "unrealizedPL", money(value - cost),
                            "changePct", pct(cost == 0 ? 0 : (value - cost) * 100 / cost)));
        }
        List<Object> holdings = new ArrayList<>();
        for (Map.Entry<String, List<Object>> currency : byCurrency.entrySet()) {
            double[] sum = sums.get(currency.getKey());
            holdings.add(obj("currency", currency.getKey(), "cost", money(sum[0]), "marketValue", money(sum[1]),
                    "unrealizedPL", money(sum[1] - sum[0]), "list", currency.getValue()));
        }
        return RestReply.success().put("holdings", holdings).put("total", money(totalValue - totalCost))
                .put("totalCost", money(totalCost)).put("totalMarketValue", money(totalValue)).put("lastUpdated", now())
                .put("needDisclaimer", true).put("disclaimers", disclaimers("unit trust holdings"));
    }

    private RestReply futuresAccount(RestRequest request) {
        Record portfolio = portfolio(request);
        double cash = cash(portfolio, "FT");
        double unrealized = ftUnrealizedSGD(portfolio);
        double margin = 0;
        for (Map<String, Object> position : items(portfolio, "ftPositions")) {
            Record counter = counter(text(position, "counterID"));
            margin += 0.1 * number(position, "qty") * counter.number("last") * rate(portfolio, counter.get("currency"))
                    * ("FT".equals(counter.get("product")) ? 5 : 0.05);
        }
        Map<String, Object> data = obj("baseCurrency", "SGD", "ledgerBalance", money(cash),
                "unrealizedPL", money(unrealized), "accountBalance", money(cash + unrealized),
                "initialMargin", money(margin * 1.3), "maintenanceMargin", money(margin),
                "marginExcessDeficit", money(cash + unrealized - margin),
                "utilization", pct(cash + unrealized == 0 ? 0 : margin * 100 / (cash + unrealized)) + "%",
                "lastUpdatedTime", now(), "needDisclaimer", true, "disclaimers", disclaimers("futures and FX account"));
        return RestReply.success().put("data", data);
    }

    private Map<String, Object> futuresRow(Map<String, Object> position) {
        Record counter = counter(text(position, "counterID"));
        String expiry = text(position, "month").isEmpty() ? "" : String.format(Locale.ENGLISH, "%02d/%s",
                (int) number(position, "month"), text(position, "year"));
        double signedQty = ("Sell".equalsIgnoreCase(text(position, "action")) ? -1 : 1) * number(position, "qty");
        Map<String, Object> net = obj("counterID", counter.get("counterID"), "name", counter.get("name"),
                "product", counter.get("product"), "market", counter.get("market"), "exchangeDisplay", counter.get("exchange"),
                "currency", counter.get("currency"), "currencyPair", "FT".equals(counter.get("product")) ? "" : counter.get("symbol"),
                "pmpTopic", counter.get("pmpTopic"), "delayIndicator", "0", "action", text(position, "action"),
                "quantity", qty(number(position, "qty")), "netPosition", qty(signedQty), "price", text(position, "price"),
                "broughtForward", text(position, "broughtForward"), "intraDay", text(position, "intraday"),
                "expiry", expiry, "transactionTime", now(), "lastUpdated", now(),
                "positionDetailURI", "/FT/position/detail/" + counter.get("counterID"));
        List<Object> nets = new ArrayList<>();
        nets.add(net);
        Map<String, Object> row = obj("counterID", counter.get("counterID"), "name", counter.get("name"), "symbol", counter.get("symbol"),
                "exchange", counter.get("exchange"), "market", counter.get("market"), "product", counter.get("product"),
                "productIcon", "FT".equals(counter.get("product")) ? "FUT" : counter.get("product"), "net", qty(signedQty),
                "broughtForward", text(position, "broughtForward"), "intraday", text(position, "intraday"),
                "netPositionList", nets);
        if (!text(position, "month").isEmpty()) {
            // contract month and year of futures; FX positions have none
            row.put("month", text(position, "month"));
            row.put("year", text(position, "year"));
        }
        return row;
    }

    private RestReply futuresPositions(RestRequest request) {
        Record portfolio = portfolio(request);
        Map<String, List<Object>> lists = new LinkedHashMap<>();
        lists.put("ft", new ArrayList<>());
        lists.put("fx", new ArrayList<>());
        lists.put("fxmn", new ArrayList<>());
        for (Map<String, Object> position : items(portfolio, "ftPositions")) {
            lists.get(counter(text(position, "counterID")).get("product").toLowerCase(Locale.ENGLISH)).add(futuresRow(position));
        }
        Map<String, Object> data = new LinkedHashMap<>(lists);
        data.put("needDisclaimer", true);
        data.put("disclaimers", disclaimers("futures and FX positions"));
        return RestReply.success().put("data", data);
    }

    @SuppressWarnings("unchecked")
    private RestReply futuresPosition(RestRequest request) {
        for (Map<String, Object> position : items(portfolio(request), "ftPositions")) {
            if (text(position, "counterID").equals(request.pathParam("counterID"))) {
                Map<String, Object> net = (Map<String, Object>) ((List<Object>) futuresRow(position).get("netPositionList")).get(0);
                return RestReply.success().put("data", net);
            }
        }
        return RestReply.failure("-1", "No such position.");
    }

    private RestReply sbpBalance(RestRequest request) {
        Record portfolio = portfolio(request);
        return RestReply.success().put("cashLedger", money(cash(portfolio, "SBP")))
                .put("total", money(balance(portfolio, "SBP")));
    }

    private RestReply sbpHoldings(RestRequest request) {
        Record portfolio = portfolio(request);
        List<Object> list = new ArrayList<>();
        double totalValue = 0;
        double totalProfit = 0;
        for (Map<String, Object> holding : items(portfolio, "sbpHoldings")) {
            Record counter = counter(text(holding, "counterID"));
            double value = number(holding, "qty") * counter.number("last");
            double profit = value - number(holding, "qty") * number(holding, "avgCost");
            totalValue += value;
            totalProfit += profit;
            list.add(obj("companyName", counter.get("name"), "totalShare", qty(number(holding, "qty")),
                    "dollarprice", price(number(holding, "avgCost"), 3), "lastDone", price(counter.number("last"), 3),
                    "profitloss", money(profit), "marketValue", money(value)));
        }
        return RestReply.success().put("list", list).put("ledgerBalance", money(cash(portfolio, "SBP")))
                .put("totalmarketValue", money(totalValue)).put("totalprofitloss", money(totalProfit));
    }

    private RestReply liveLedger(RestRequest request) {
        Record account = request.account();
        String product = orDefault(request.param("product"), "ST");
        return RestReply.success().put("url", mServer.url(RestServer.WEB_PATH + "liveledger/" + account.get("accountNo")
                + "?product=" + product)).put("logoutURL", mServer.url(RestServer.WEB_PATH + "liveledger/logout"))
                .put("timeoutMin", "15");
    }

    private RestReply liveLedgerPage(RestRequest request) {
        String accountNo = request.pathParam("accountNo");
        Record portfolio = mPortfolios.get(key(accountNo, false));
        StringBuilder rows = new StringBuilder();
        if (portfolio != null) {
            for (String product : map(portfolio, "cash").keySet()) {
                rows.append("<tr><td>").append(product).append("</td><td>SGD ").append(money(cash(portfolio, product)))
                        .append("</td></tr>");
            }
        }
        return RestReply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Live cash balance</title></head>"
                + "<body><h1>Live cash balance " + accountNo + "</h1><table>" + rows + "</table></body></html>");
    }
    // ---------------------------------------------------------------------------------------
    // Profit and loss, transaction history, outstanding positions

    private static final int PNL_OPEN = 1;
    private static final int PNL_CLOSED = 2;
    private static final int PNL_OUTSTANDING = 4;

    private void registerHistories(RestServer server) {
        server.get("st/portfolio/profitandloss/options", this::pnlOptions);
        server.get("st/portfolio/profitandloss", this::pnlList);
        server.get("st/transactionhistory", this::stTransactions);
        server.get("cfd/transactionhistory", this::cfdTransactions);
        server.get("ut/transactionhistory", this::utTransactions);
        server.get("ut/transactionhistory/statusinfo", this::utStatusInfo);
        server.get("global/portfolio/outstanding", this::outstanding);
        server.get("global/portfolio/outstanding/contract", this::outstandingContract);
        server.get("global/portfolio/outstanding/contra", this::outstandingContra);
        server.get("ut/portfolio/outstanding/toyou", this::outstandingToYou);
        server.get("ut/portfolio/outstanding/fromyou", this::outstandingFromYou);
    }

    private RestReply pnlOptions(RestRequest request) {
        request.account();
        return RestReply.success().put("options", java.util.Arrays.asList(
                obj("text", "Open positions", "value", PNL_OPEN),
                obj("text", "Closed positions", "value", PNL_CLOSED),
                obj("text", "Outstanding positions", "value", PNL_OUTSTANDING)));
    }

    /**
     * One row per counter held, sold or bought and not yet settled; the flag (the sum of the
     * chosen options) keeps the open, closed and outstanding ones. Rows are grouped by exchange
     * and currency.
     */
    private RestReply pnlList(RestRequest request) {
        Record portfolio = portfolio(request);
        int flag = (int) parse(orDefault(request.param("flag"), "7"));
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> holding : items(portfolio, "stHoldings")) {
            double[] row = pnlRow(rows, text(holding, "counterID"));
            row[0] += number(holding, "qty");
            row[1] += number(holding, "qty") * number(holding, "avgCost");
        }
        for (Map<String, Object> trade : items(portfolio, "realized")) {
            double[] row = pnlRow(rows, text(trade, "counterID"));
            row[2] += number(trade, "qty");
            row[3] += number(trade, "qty") * number(trade, "buyPrice");
            row[4] += number(trade, "qty") * number(trade, "sellPrice");
        }
        for (Map<String, Object> item : items(portfolio, "outstanding")) {
            Record counter = mServer.counters().find(text(item, "counterID"));
            if (counter != null && "ST".equals(counter.get("product"))) {
                double[] row = pnlRow(rows, text(item, "counterID"));
                double sign = "Sell".equalsIgnoreCase(text(item, "action")) ? -1 : 1;
                row[5 + (sign > 0 ? 0 : 1)] += number(item, "qty");
                row[7 + (sign > 0 ? 0 : 1)] += number(item, "qty") * number(item, "price");
            }
        }
        Map<String, Map<String, List<Object>>> groups = new LinkedHashMap<>();
        Map<String, double[]> subTotals = new HashMap<>();
        double[] totals = new double[4];
        for (Map<String, Object> entry : rows.values()) {
            double[] row = (double[]) entry.get("sums");
            boolean open = row[0] > 0;
            boolean outstanding = row[5] + row[6] > 0;
            boolean closed = !open && row[2] > 0;
            if (!((open && (flag & PNL_OPEN) != 0) || (closed && (flag & PNL_CLOSED) != 0)
                    || (outstanding && (flag & PNL_OUTSTANDING) != 0))) {
                continue;
            }
            Record counter = (Record) entry.get("counter");
            double lastDone = counter.number("last");
            double marketValue = row[0] * lastDone;
            double unrealized = marketValue - row[1];
            double realized = row[4] - row[3];
            double buyQty = row[0] + row[2] + row[5];
            double buyCost = row[1] + row[3] + row[7];
            double sellQty = row[2] + row[6];
            double sellValue = row[4] + row[8];
            String currency = counter.get("currency");
            String group = counter.get("exchange") + "|" + currency;
            double[] sub = subTotals.computeIfAbsent(group, k -> new double[4]);
            double[] sums = {marketValue, row[1], realized, unrealized};
            for (int i = 0; i < 4; i++) {
                sub[i] += sums[i];
                totals[i] += sums[i] * rate(portfolio, currency);
            }
            groups.computeIfAbsent(counter.get("exchange"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(currency, k -> new ArrayList<>())
                    .add(obj("counterID", counter.get("counterID"), "symbol", counter.get("symbol"),
                            "companyCode", counter.get("code"), "fdCode", counter.get("code"), "name", counter.get("name"),
                            "exchange", counter.get("exchange"), "market", counter.get("market"), "tradable", true,
                            "tradedCurr", currency, "lastDone", price(lastDone, 3), "currPrice", price(lastDone, 3),
                            "openQty", qty(row[0]), "settledQty", qty(row[0]), "closedQty", qty(row[2]),
                            "netPositionQty", qty(row[0] + row[5] - row[6]),
                            "avgPrice", price(row[0] == 0 ? 0 : row[1] / row[0], 3), "openQtyCost", money(row[1]),
                            "settledTotalCost", money(row[1]), "totalCost", money(buyCost),
                            "buyQty", qty(buyQty), "buyAvePrice", price(buyQty == 0 ? 0 : buyCost / buyQty, 3),
                            "sellQty", qty(sellQty), "sellAvePrice", price(sellQty == 0 ? 0 : sellValue / sellQty, 3),
                            "outstandingBuyQty", qty(row[5]), "outstandingBuyCost", money(row[7]),
                            "outstandingSellQty", qty(row[6]), "outstandingSellCost", money(row[8]),
                            "outstandingNetQty", qty(row[5] - row[6]), "outstandingTotalCost", money(row[7] - row[8]),
                            "marketVal", money(marketValue), "realizePL", money(realized), "unrealizedPL", money(unrealized)));
        }
        List<Object> profitLoss = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> exchange : groups.entrySet()) {
            List<Object> byCurrency = new ArrayList<>();
            for (Map.Entry<String, List<Object>> currency : exchange.getValue().entrySet()) {
                double[] sub = subTotals.get(exchange.getKey() + "|" + currency.getKey());
                byCurrency.add(obj("subTotalCurrency", currency.getKey(), "marktValueTotal", money(sub[0]),
                        "openQtyCostTotal", money(sub[1]), "realizedPLTotal", money(sub[2]),
                        "unrealizedPLTotal", money(sub[3]), "list", currency.getValue()));
            }
            profitLoss.add(obj("exchange", exchange.getKey(), "listExchange", byCurrency));
        }
        return RestReply.success().put("currency", "SGD").put("profitLoss", profitLoss)
                .put("marktValuetotal", money(totals[0])).put("openQtyCosttotal", money(totals[1]))
                .put("realizedPLtotal", money(totals[2])).put("unrealizedPLtotal", money(totals[3]))
                .put("needDisclaimer", true).put("disclaimers", disclaimers("profit and loss"));
    }

    /**
     * The sums of one counter's row: open qty and cost, closed qty with its buy cost and sale
     * value, outstanding buy and sell qty and their amounts.
     */
    private double[] pnlRow(Map<String, Map<String, Object>> rows, String counterID) {
        return (double[]) rows.computeIfAbsent(counterID, id -> obj("counter", counter(id), "sums", new double[9])).get("sums");
    }

    /**
     * True when the day falls in the month (yyyyMM, yyyy-MM or MM/yyyy; none keeps every day).
     */
    private static boolean inMonth(LocalDate day, String month) {
        if (month == null || month.trim().isEmpty()) {
            return true;
        }
        String value = month.trim();
        if (value.matches("\\d{1,2}/\\d{4}")) {
            String[] parts = value.split("/");
            value = parts[1] + (parts[0].length() == 1 ? "0" : "") + parts[0];
        }
        return day.format(DAY).startsWith(value.replace("-", ""));
    }

    private RestReply stTransactions(RestRequest request) {
        Record portfolio = portfolio(request);
        String currency = request.param("currency");
        List<String> currencies = new ArrayList<>();
        Map<String, Double> balances = new HashMap<>();
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> entry : items(portfolio, "ledger")) {
            if ("ST".equals(text(entry, "product"))) {
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> date(a).compareTo(date(b)));
        // the balance after the last entry is the cash held now
        balances.put("SGD", cash(portfolio, "ST"));
        for (Map<String, Object> entry : entries) {
            if ("SGD".equals(text(entry, "currency"))) {
                balances.merge("SGD", -number(entry, "amount"), Double::sum);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            String entryCurrency = text(entry, "currency");
            if (!currencies.contains(entryCurrency)) {
                currencies.add(entryCurrency);
            }
            double amount = number(entry, "amount");
            double balance = balances.merge(entryCurrency, amount, Double::sum);
            if (!inMonth(date(entry), request.param("month"))
                    || (currency != null && !currency.isEmpty() && !currency.equalsIgnoreCase(entryCurrency))) {
                continue;
            }
            rows.add(obj("date", date(entry).format(HISTORY_DAY), "description", text(entry, "description"),
                    "currency", entryCurrency, "debit", money(amount < 0 ? -amount : 0),
                    "credit", money(amount >= 0 ? amount : 0), "debitColor", "Red", "creditColor", "Green",
                    "balance", money(balance)));
        }
        return RestReply.success().put("currencies", currencies).put("transHistory", rows).put("lastUpdated", now());
    }

    private RestReply cfdTransactions(RestRequest request) {
        Record portfolio = portfolio(request);
        String currency = request.param("currency");
        List<String> currencies = new ArrayList<>();
        Map<LocalDate, Map<String, List<Object>>> days = new java.util.TreeMap<>(Collections.reverseOrder());
        Map<String, Double> subtotals = new HashMap<>();
        for (Map<String, Object> entry : items(portfolio, "ledger")) {
            if (!"CFD".equals(text(entry, "product"))) {
                continue;
            }
            String entryCurrency = text(entry, "currency");
            if (!currencies.contains(entryCurrency)) {
                currencies.add(entryCurrency);
            }
            LocalDate day = date(entry);
            if (!inMonth(day, request.param("month"))
                    || (currency != null && !currency.isEmpty() && !currency.equalsIgnoreCase(entryCurrency))) {
                continue;
            }
            subtotals.merge(day + entryCurrency, number(entry, "amount"), Double::sum);
            days.computeIfAbsent(day, k -> new LinkedHashMap<>()).computeIfAbsent(entryCurrency, k -> new ArrayList<>())
                    .add(obj("description", text(entry, "description"), "amount", money(number(entry, "amount"))));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, Map<String, List<Object>>> day : days.entrySet()) {
            List<Object> byCurrency = new ArrayList<>();
            for (Map.Entry<String, List<Object>> entries : day.getValue().entrySet()) {
                byCurrency.add(obj("currency", entries.getKey(), "list", entries.getValue(),
                        "subtotal", money(subtotals.get(day.getKey() + entries.getKey()))));
            }
            rows.add(obj("date", day.getKey().format(HISTORY_DAY), "currencies", byCurrency));
        }
        return RestReply.success().put("currencies", currencies).put("transHistory", rows).put("lastUpdated", now());
    }

    private static final String[][] UT_STATUSES = {
            {"P", "Pending", "Orange"}, {"C", "Completed", "Green"}, {"X", "Cancelled", "Red"}};

    private RestReply utTransactions(RestRequest request) {
        Record portfolio = portfolio(request);
        List<Object> rows = new ArrayList<>();
        List<String> currencies = new ArrayList<>();
        String currency = request.param("currency");
        for (Map<String, Object> order : items(portfolio, "utOrders")) {
            Record counter = counter(text(order, "counterID"));
            if (!currencies.contains(counter.get("currency"))) {
                currencies.add(counter.get("currency"));
            }
            if (!inMonth(date(order), request.param("month"))
                    || (currency != null && !currency.isEmpty() && !currency.equalsIgnoreCase(counter.get("currency")))) {
                continue;
            }
            String[] status = UT_STATUSES[0];
            for (String[] known : UT_STATUSES) {
                if (known[0].equals(text(order, "status"))) {
                    status = known;
                }
            }
            double amount = number(order, "amount");
            rows.add(obj("isHeader", false, "orderNo", text(order, "orderNo"), "counterID", counter.get("counterID"),
                    "fundCode", counter.get("code"), "fundName", counter.get("name"), "exchange", counter.get("exchange"),
                    "transactionDate", date(order).format(HISTORY_DAY), "action", text(order, "action"),
                    "orderType", text(order, "orderType"), "fundSource", text(order, "fundSource"),
                    "dividendOption", "Reinvest", "currency", counter.get("currency"),
                    "paymentCurrency", counter.get("currency"), "unit", price(number(order, "unit"), 2),
                    "price", price(number(order, "price"), 4), "investedAmount", money(amount),
                    "salesCharge", "1.00%", "netSalesCharge", money(amount * 0.01),
                    "salesProceeds", "Sell".equalsIgnoreCase(text(order, "action")) ? money(amount) : "",
                    "status", status[0], "orderStatus", status[1], "statusDesc", status[1], "statusColor", status[2],
                    "cancellationDate", ""));
        }
        return RestReply.success().put("currencies", currencies).put("transHistory", rows).put("totalRow", rows.size())
                .put("lastUpdated", now());
    }

    private RestReply utStatusInfo(RestRequest request) {
        request.account();
        List<Object> statuses = new ArrayList<>();
        for (String[] status : UT_STATUSES) {
            statuses.add(obj("text", status[1], "value", "P".equals(status[0]) ? "The order waits for the fund house to confirm its price."
                    : "C".equals(status[0]) ? "The units are allotted and the amount is settled." : "The order was cancelled."));
        }
        return RestReply.success().put("statusInfo", statuses);
    }

    private static final String[][] OUTSTANDING_PATHS = {
            {"contract", "/global/portfolio/outstanding/contract"}, {"contra", "/global/portfolio/outstanding/contra"},
            {"utToYou", "/ut/portfolio/outstanding/toyou"}, {"utFromYou", "/ut/portfolio/outstanding/fromyou"}};

    /** The amount an outstanding item asks of the client (negative: due to the client). */
    private static double amountDue(Map<String, Object> item) {
        double amount = number(item, "qty") * number(item, "price");
        switch (text(item, "kind")) {
            case "contra":
                return number(item, "qty") * (number(item, "buyPrice") - number(item, "price"));
            case "utToYou":
                return -amount;
            default:
                return amount;
        }
    }

    private RestReply outstanding(RestRequest request) {
        Record portfolio = portfolio(request);
        Map<LocalDate, Map<String, List<Object>>> byDue = new java.util.TreeMap<>();
        Map<String, Double> subTotals = new HashMap<>();
        for (Map<String, Object> item : items(portfolio, "outstanding")) {
            Record counter = counter(text(item, "counterID"));
            String path = "";
            for (String[] known : OUTSTANDING_PATHS) {
                if (known[0].equals(text(item, "kind"))) {
                    path = known[1];
                }
            }
            double due = amountDue(item);
            String currency = text(item, "currency");
            LocalDate dueDate = date(item);
            subTotals.merge(dueDate + currency, due, Double::sum);
            byDue.computeIfAbsent(dueDate, k -> new LinkedHashMap<>()).computeIfAbsent(currency, k -> new ArrayList<>())
                    .add(obj("id", text(item, "id"), "counterID", counter.get("counterID"), "name", counter.get("name"),
                            "product", counter.get("product"), "productIcon", "ST".equals(counter.get("product")) ? "EQ" : counter.get("product"),
                            "market", counter.get("market"), "delayIndicator", "0", "tradable", true, "currency", currency,
                            "amountDue", money(due), "amountDueColor", due < 0 ? "Green" : "Red",
                            "amountDueBase", due * rate(portfolio, currency), "detailURI", path));
        }
        List<Object> positions = new ArrayList<>();
        for (Map.Entry<LocalDate, Map<String, List<Object>>> due : byDue.entrySet()) {
            List<Object> byCurrency = new ArrayList<>();
            for (Map.Entry<String, List<Object>> currency : due.getValue().entrySet()) {
                byCurrency.add(obj("currency", currency.getKey(), "list", currency.getValue(),
                        "subTotal", money(subTotals.get(due.getKey() + currency.getKey()))));
            }
            positions.add(obj("dueDate", due.getKey().format(HISTORY_DAY), "list", byCurrency));
        }
        return RestReply.success().put("osposition", positions).put("lastUpdated", now())
                .put("disclaimers", disclaimers("outstanding positions"));
    }

    private Map<String, Object> outstandingItem(RestRequest request, String kind) {
        for (Map<String, Object> item : items(portfolio(request), "outstanding")) {
            if (text(item, "id").equals(request.param("id")) && kind.equals(text(item, "kind"))) {
                return item;
            }
        }
        return null;
    }

    private RestReply outstandingContract(RestRequest request) {
        Map<String, Object> item = outstandingItem(request, "contract");
        if (item == null) {
            return RestReply.failure("-1", "No such contract.");
        }
        return RestReply.success().put("counterID", text(item, "counterID")).put("contractNo", text(item, "contractNo"))
                .put("contractDate", today(item, "daysAgo")).put("dueDate", date(item).format(HISTORY_DAY))
                .put("price", price(number(item, "price"), 3)).put("quantity", qty(number(item, "qty")))
                .put("settlementAmount", money(amountDue(item))).put("currency", text(item, "currency"))
                .put("paymentMode", "Cash").put("exchangeRate", "1.0000");
    }

    /** The day that lies the item's value of days before today, shown. */
    private static String today(Map<String, Object> item, String daysAgo) {
        return LocalDate.now().minusDays((long) number(item, daysAgo)).format(HISTORY_DAY);
    }

    private RestReply outstandingContra(RestRequest request) {
        Map<String, Object> item = outstandingItem(request, "contra");
        if (item == null) {
            return RestReply.failure("-1", "No such contra.");
        }
        Record counter = counter(text(item, "counterID"));
        double buy = number(item, "qty") * number(item, "buyPrice");
        double sell = number(item, "qty") * number(item, "price");
        List<Object> contracts = java.util.Arrays.asList(
                obj("contractNo", text(item, "contractNo") + "B", "action", "Buy", "contractDate", today(item, "daysAgo"),
                        "particulars", qty(number(item, "qty")) + " " + counter.get("name") + " @ " + price(number(item, "buyPrice"), 3),
                        "amount", money(-buy), "amountColor", "Red"),
                obj("contractNo", text(item, "contractNo") + "S", "action", "Sell", "contractDate", today(item, "daysAgo"),
                        "particulars", qty(number(item, "qty")) + " " + counter.get("name") + " @ " + price(number(item, "price"), 3),
                        "amount", money(sell), "amountColor", "Green"));
        double due = amountDue(item);
        return RestReply.success().put("contraNo", text(item, "contractNo")).put("date", today(item, "daysAgo"))
                .put("dueDate", date(item).format(HISTORY_DAY)).put("exchangeRate", "1.0000").put("paymentMode", "Cash")
                .put("paymentDue", money(due)).put("paymentDueColor", due < 0 ? "Green" : "Red")
                .put("currency", text(item, "currency")).put("contracts", contracts);
    }

    private RestReply outstandingToYou(RestRequest request) {
        Map<String, Object> item = outstandingItem(request, "utToYou");
        if (item == null) {
            return RestReply.failure("-1", "No such transaction.");
        }
        Record counter = counter(text(item, "counterID"));
        return RestReply.success().put("counterID", counter.get("counterID")).put("fundName", counter.get("name"))
                .put("transactionNo", text(item, "contractNo")).put("transactionDate", today(item, "daysAgo"))
                .put("fundSouce", "CASH").put("currency", text(item, "currency"))
                .put("amount", money(-amountDue(item))).put("giro", "No").put("dueDate", date(item).format(HISTORY_DAY))
                .put("eps", "No").put("bank", "DBS Bank").put("bankAccount", "***-*-12345");
    }

    private RestReply outstandingFromYou(RestRequest request) {
        Map<String, Object> item = outstandingItem(request, "utFromYou");
        if (item == null) {
            return RestReply.failure("-1", "No such transaction.");
        }
        Record counter = counter(text(item, "counterID"));
        return RestReply.success().put("counterID", counter.get("counterID")).put("fundName", counter.get("name"))
                .put("transactionNo", text(item, "contractNo")).put("transactionDate", today(item, "daysAgo"))
                .put("investmentType", "Lump sum").put("transactionType", text(item, "action"))
                .put("orderSource", "Online").put("orderStatus", "Pending payment").put("fundSource", "CASH")
                .put("currency", text(item, "currency")).put("noOfDays", String.valueOf((long) number(item, "daysAhead")))
                .put("amount", money(amountDue(item))).put("settlementDate", date(item).format(HISTORY_DAY)).put("giro", "No");
    }
    // ---------------------------------------------------------------------------------------
    // The password of a form

    /**
     * True when the encryptedPIN header (or the given text) decrypts to the account's password.
     */
    private boolean passwordMatches(RestRequest request, String encrypted) {
        Record account = request.account();
        List<String> secrets = mServer.sessions().decryptPins(mServer.sessions().find(request.header("sessionId")), encrypted);
        return secrets != null && !secrets.isEmpty() && secrets.get(0).equals(account.get("password"));
    }

    private static RestReply wrongPassword() {
        return RestReply.failure("-1", "The password is incorrect. Please try again.");
    }

    private String newToken() {
        return Long.toHexString(mRandom.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    // ---------------------------------------------------------------------------------------
    // e-Statements

    private void registerStatements(RestServer server) {
        server.get("st/estatement/optstatus", this::statementStatus);
        server.get("st/estatement/getestatementcode", this::statementCode);
        server.post("st/estatement/submitestatementvcode", this::statementSubmitCode);
        server.post("st/estatement/cancelestatementvcode", this::statementCancelCode);
        server.post("st/estatement/setestmntoptstatus", this::statementOption);
        server.post("st/estatement/setestmntemail", this::statementEmail);
        server.get("st/estatement/getlinkedaccount", this::statementAccounts);
        server.get("st/estatement/getstatementinfobygrouptype", this::statementList);
        server.get("st/estatement/downloadestatement", this::statementDownload);
    }

    /**
     * The verification code last e-mailed to the account (the client reads it in that e-mail),
     * or null when none is pending.
     */
    public String statementCodeSentTo(String accountNo) {
        AccountState state = mStates.get(key(accountNo, false));
        return state == null ? null : state.statementCode;
    }

    /**
     * Puts a live account back as the data files have it: its portfolio and savings plans, and
     * nothing of what its clients changed (a test calls it when done).
     */
    public synchronized void restore(String accountNo) {
        String key = key(accountNo, false);
        mStates.remove(key);
        try {
            for (Map<String, Object> values : Data.readList("portfolio.json")) {
                if (key.equals(key((String) values.get("accountNo"), new Record(values).is("demo")))) {
                    mPortfolios.put(key, new Record(values));
                }
            }
            for (Map<String, Object> values : Data.readList("savings.json")) {
                if (key.equals(key((String) values.get("accountNo"), new Record(values).is("demo")))) {
                    mSavings.put(key, new Record(values));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("accounts data files", e);
        }
    }

    /**
     * The share builders plan of a live account as its clients left it: the status and each
     * counter with its monthly amount and whether it is the preferred one, e.g.
     * "A Z74.SI 300 Y, D05.SI 200 N" (null before any client asked for it).
     */
    public String savingsPlanOf(String accountNo) {
        AccountState state = mStates.get(key(accountNo, false));
        if (state == null || state.planStatus == null) {
            return null;
        }
        synchronized (state) {
            StringBuilder plan = new StringBuilder(state.planStatus);
            for (Map<String, Object> item : state.plan) {
                plan.append(plan.length() == 1 ? " " : ", ").append(text(item, "counterID")).append(' ')
                        .append(price(number(item, "amount"), 0)).append(' ').append(text(item, "preffered"));
            }
            return plan.toString();
        }
    }

    /**
     * The unit trust regular savings instructions of a live account, e.g.
     * "UT.GLB01 CASH Monthly 200.00" (one per line), or null before any client asked for them.
     */
    public String savingsInstructionsOf(String accountNo) {
        AccountState state = mStates.get(key(accountNo, false));
        if (state == null || state.planStatus == null) {
            return null;
        }
        synchronized (state) {
            StringBuilder rsp = new StringBuilder();
            for (Map<String, Object> item : state.rsp) {
                rsp.append(rsp.length() == 0 ? "" : "\n").append(text(item, "counterID")).append(' ').append(text(item, "fundsource"))
                        .append(' ').append(text(item, "frequency")).append(' ').append(text(item, "amount"));
            }
            return rsp.toString();
        }
    }

    /**
     * The cash of a live account's product (SGD), as its payments and withdrawals leave it.
     */
    public double cashOf(String accountNo, String product) {
        Record portfolio = mPortfolios.get(key(accountNo, false));
        return portfolio == null ? 0 : cash(portfolio, product);
    }

    /**
     * The eNETS payments of a live account, newest first, each as "merchant reference status
     * amount", e.g. "EN261216093000001 Successful SGD 2,000.00".
     */
    public List<String> paymentsOf(String accountNo) {
        List<String> payments = new ArrayList<>();
        AccountState state = mStates.get(key(accountNo, false));
        if (state != null) {
            synchronized (state) {
                for (Map<String, Object> payment : state.payments) {
                    payments.add(payment.get("MerchantTxnRef") + " " + payment.get("Status") + " " + payment.get("Amount"));
                }
            }
        }
        return payments;
    }

    /**
     * The e-statement enrolment of a live account: its status (Y enrolled, N not) and the
     * verified e-mail address, e.g. "Y marcus@example.com".
     */
    public String statementEnrolment(String accountNo) {
        AccountState state = mStates.get(key(accountNo, false));
        return state == null ? "N " : state.statementStatus + " " + state.statementEmail;
    }

    private RestReply statementReply(AccountState state) {
        String description = "Y".equals(state.statementStatus) ? "Enrolled"
                : "I".equals(state.statementStatus) ? "Your enrolment is being processed." : "Not enrolled";
        return RestReply.success().put("optInStatus", state.statementStatus).put("optInStatusDesc", description)
                .put("optInType", "E").put("email", state.statementEmail).put("optInDate", state.statementOptInDate)
                .put("optOutDate", state.statementOptOutDate);
    }

    private RestReply statementStatus(RestRequest request) {
        return statementReply(state(request));
    }

    private RestReply statementCode(RestRequest request) {
        String email = orDefault(request.header("email"), "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return RestReply.failure("-1", "Please enter a valid e-mail address.");
        }
        AccountState state = state(request);
        synchronized (state) {
            state.statementCode = String.format(Locale.ENGLISH, "%06d", mRandom.nextInt(1000000));
            state.statementCodeEmail = email;
        }
        return statementReply(state).put("msg", "A verification code has been sent to " + email + ".");
    }

    private RestReply statementSubmitCode(RestRequest request) {
        AccountState state = state(request);
        synchronized (state) {
            if (state.statementCode == null || !state.statementCode.equals(orDefault(request.param("code"), ""))
                    || !state.statementCodeEmail.equalsIgnoreCase(orDefault(request.param("email"), state.statementCodeEmail))) {
                return RestReply.success().put("status", "0")
                        .put("msg", "The verification code is incorrect. Please check the code in your e-mail.");
            }
            state.statementEmail = state.statementCodeEmail;
            state.statementStatus = "Y";
            state.statementOptInDate = LocalDate.now().format(SHOWN_DAY);
            state.statementCode = null;
        }
        return RestReply.success().put("status", "1").put("msg", "You are now enrolled for e-statements.");
    }

    private RestReply statementCancelCode(RestRequest request) {
        AccountState state = state(request);
        synchronized (state) {
            state.statementCode = null;
            state.statementCodeEmail = null;
        }
        return RestReply.success();
    }

    private RestReply statementOption(RestRequest request) {
        AccountState state = state(request);
        boolean optIn = Boolean.parseBoolean(request.param("option"));
        synchronized (state) {
            if (optIn && state.statementEmail.isEmpty()) {
                return RestReply.failure("-1", "Please verify an e-mail address first.");
            }
            state.statementStatus = optIn ? "Y" : "N";
            if (optIn) {
                state.statementOptInDate = LocalDate.now().format(SHOWN_DAY);
            } else {
                state.statementOptOutDate = LocalDate.now().format(SHOWN_DAY);
            }
        }
        return RestReply.success().put("msg", optIn ? "Your statements will be sent to " + state.statementEmail + "."
                : "You have opted out of e-statements; paper statements will be mailed to you.");
    }

    private RestReply statementEmail(RestRequest request) {
        String email = orDefault(request.param("email"), "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return RestReply.failure("-1", "Please enter a valid e-mail address.");
        }
        AccountState state = state(request);
        synchronized (state) {
            state.statementEmail = email;
        }
        return RestReply.success();
    }

    private static final String[][] STATEMENT_PRODUCTS = {
            {"ST", "Stocks"}, {"CFD", "CFD"}, {"UT", "Unit Trusts"}};

    private List<String> statementProducts(Record portfolio) {
        List<String> products = new ArrayList<>();
        for (String[] product : STATEMENT_PRODUCTS) {
            if (map(portfolio, "cash").containsKey(product[0])) {
                products.add(product[0]);
            }
        }
        return products;
    }

    private RestReply statementAccounts(RestRequest request) {
        Record account = request.account();
        List<Object> products = new ArrayList<>();
        products.add(obj("product", "ALL", "productDesc", "All", "check", false));
        for (String product : statementProducts(portfolio(request))) {
            for (String[] known : STATEMENT_PRODUCTS) {
                if (known[0].equals(product)) {
                    products.add(obj("product", product, "productDesc", known[1], "check", false));
                }
            }
        }
        return RestReply.success().put("accountList", Collections.singletonList(account.get("accountNo")))
                .put("accountProdList", Collections.singletonList(obj("accountNo", account.get("accountNo"), "products", products)));
    }

    /**
     * The statements of the account: for group type 2 a contract note for each day a trade was
     * made (from the closed trades, outstanding contracts, CFD positions and unit trust orders),
     * for group type 1 a monthly statement per product for each of the last twelve months. The
     * startDate and endDate headers (yyyyMMdd, or yyyyMM for months) and the accountTypes keep
     * some of them.
     */
    private List<Map<String, Object>> statements(Record portfolio, String accountNo, boolean monthly) {
        List<Map<String, Object>> statements = new ArrayList<>();
        if (monthly) {
            for (int i = 1; i <= 12; i++) {
                LocalDate month = LocalDate.now().minusMonths(i).withDayOfMonth(1);
                for (String product : statementProducts(portfolio)) {
                    statements.add(statement(accountNo, product, month, "MONTHLY", "Monthly Statement"));
                }
            }
            return statements;
        }
        for (String[] source : new String[][]{{"realized", "ST"}, {"outstanding", ""}, {"cfdPositions", "CFD"}, {"utOrders", "UT"}}) {
            for (Map<String, Object> item : items(portfolio, source[0])) {
                String product = source[1].isEmpty() ? counter(text(item, "counterID")).get("product") : source[1];
                LocalDate day = "outstanding".equals(source[0])
                        ? LocalDate.now().minusDays((long) number(item, "daysAgo")) : date(item);
                Map<String, Object> statement = statement(accountNo, product, day, "CONTRACT", "Contract Note");
                if (!statements.contains(statement)) {
                    statements.add(statement);
                }
            }
        }
        statements.sort((a, b) -> text(b, "contractDate").compareTo(text(a, "contractDate")));
        return statements;
    }

    private static Map<String, Object> statement(String accountNo, String product, LocalDate day, String type, String title) {
        String desc = "ST".equals(product) ? "Stocks" : "UT".equals(product) ? "Unit Trusts" : product;
        boolean monthly = "MONTHLY".equals(type);
        String date = monthly ? day.format(DateTimeFormatter.ofPattern("yyyyMM")) : day.format(DAY);
        String fileName = accountNo + "_" + product + "_" + type + "_" + date + ".pdf";
        return obj("accountNo", accountNo, "accountType", product, "accountTypeDesc", desc,
                "contractDate", monthly ? day.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)) : date,
                "displayName", title + " - " + desc, "enumStatementType", type, "enumStatementTypeDesc", title,
                "statementTypeDesc", title, "statementTypeId", monthly ? "1" : "2", "fileEnabled", true,
                "fileName", fileName, "filePath", "/statements/" + accountNo + "/" + date, "fileSize", "24 KB",
                "month", String.valueOf(day.getMonthValue()), "year", String.valueOf(day.getYear()), "sortKey", date);
    }

    private RestReply statementList(RestRequest request) {
        Record account = request.account();
        if (!"Y".equals(state(request).statementStatus)) {
            return RestReply.failure("-1", "Please enrol for e-statements first.");
        }
        boolean monthly = "1".equals(request.header("groupType"));
        String start = orDefault(request.header("startDate"), "");
        String end = orDefault(request.header("endDate"), "");
        List<String> types = request.params("accountTypes");
        String linked = orDefault(request.header("linkedAccountNo"), account.get("accountNo"));
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        for (Map<String, Object> statement : statements(portfolio(request), account.get("accountNo"), monthly)) {
            String date = text(statement, "sortKey");
            if ((!start.isEmpty() && date.compareTo(start) < 0) || (!end.isEmpty() && date.compareTo(end) > 0)
                    || (!types.isEmpty() && !types.contains(text(statement, "accountType")))
                    || !linked.equalsIgnoreCase(text(statement, "accountNo"))) {
                continue;
            }
            Map<String, Object> shown = new LinkedHashMap<>(statement);
            shown.remove("sortKey");
            byDate.computeIfAbsent(text(statement, "contractDate"), k -> new ArrayList<>()).add(shown);
        }
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Map.Entry<String, List<Object>> date : byDate.entrySet()) {
            list.add(obj("contractDate", date.getKey(), "statements", date.getValue()));
            total += date.getValue().size();
        }
        return RestReply.success().put("statementList", list).put("totalRows", String.valueOf(total));
    }

    private RestReply statementDownload(RestRequest request) {
        Record account = request.account();
        String fileName = orDefault(request.header("filename"), "");
        for (boolean monthly : new boolean[]{false, true}) {
            for (Map<String, Object> statement : statements(portfolio(request), account.get("accountNo"), monthly)) {
                if (text(statement, "fileName").equals(fileName)
                        && text(statement, "filePath").equals(orDefault(request.header("filepath"), ""))) {
                    String pdf = pdf(text(statement, "displayName") + " " + text(statement, "contractDate"),
                            account.get("name") + " (" + account.get("accountNo") + ")");
                    return RestReply.success().put("buffer", Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
        }
        return RestReply.failure("-1", "The statement is not available.");
    }

    /**
     * A one-page PDF with two lines of text.
     */
    private static String pdf(String title, String line) {
        String text = "BT /F1 16 Tf 50 780 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj 0 -24 Td /F1 12 Tf ("
                + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    // ---------------------------------------------------------------------------------------
    // Online forms and eNETS funding

    private void registerOnlineForms(RestServer server) {
        server.get("global/enets/visibility", this::enetsVisibility);
        server.get("global/enets/transftoAccts", this::enetsAccounts);
        server.post("global/enets/buildTxnRequest", this::enetsBuild);
        server.post("global/enets/processB2STxnRes", this::enetsResult);
        server.get("global/enets/history", this::enetsHistory);
        server.get("st/onlineforms/withdrawalforminfo", this::withdrawalFormInfo);
        server.get("{product}/onlineforms/withdrawalforminfo", this::withdrawalFormInfo);
        server.get("{product}/onlineforms/withdrawal", this::withdrawalInfo);
        server.get("{product}/onlineforms/withdrawal/note", this::withdrawalNote);
        server.post("{product}/onlineforms/withdrawal/validate", this::withdrawalValidate);
        server.post("{product}/onlineforms/withdrawal/submit", this::withdrawalSubmit);
        server.get("{product}/onlineforms/currencyconversion", this::conversionInfo);
        server.post("{product}/onlineforms/currencyconversion/validate", this::conversionValidate);
        server.post("{product}/onlineforms/currencyconversion/submit", this::conversionSubmit);
        server.get("{product}/onlineforms/history", this::formsHistory);
        server.post("{product}/onlineforms/cancel", this::formsCancel);
        server.get("st/onlineforms/accountconversion/info", this::accountConversionInfo);
        server.post("st/onlineforms/accountconversion/submit", this::accountConversionSubmit);
        server.get("cfd/onlineforms/accountopening", this::cfdAccountOpening);
        server.get("global/onlineforms/fxcurrencyconversion", this::fxConversion);
        server.get("web/onlineforms/{page}", this::formsPage);
        server.get("NFX/onlinewithdrawal/funds", this::fxFunds);
        server.get("NFX/onlinewithdrawal/withdrawaltype/{currency}", this::fxWithdrawalTypes);
        server.get("NFX/onlinewithdrawal/notes", this::fxNotes);
        server.get("NFX/onlinewithdrawal/terms", this::fxTerms);
        server.get("NFX/onlinewithdrawal/interestrate", request -> {
            request.account();
            return RestReply.success();
        });
        server.get("NFX/onlinewithdrawal/banks", request -> fxList(request, "fxBanks"));
        server.get("NFX/onlinewithdrawal/phillipgroups", request -> fxList(request, "fxGroups"));
        server.post("NFX/onlinewithdrawal/validate", this::fxWithdrawalValidate);
        server.post("NFX/onlinewithdrawal", this::fxWithdrawalSubmit);
        // the history's period and the process no.; after withdrawaltype/{currency}, so that one keeps its path
        server.get("NFX/onlinewithdrawal/{type}/{orderNo}", this::fxWithdrawalDetails);
    }

    /** ST, CFD or FX for a path's product segment (st, cfd, FX). */
    private static String formProduct(RestRequest request) {
        String product = orDefault(request.pathParam("product"), "st").toUpperCase(Locale.ENGLISH);
        return product.startsWith("CFD") ? "CFD" : product.startsWith("FX") || product.startsWith("NFX") ? "FX" : "ST";
    }

    @SuppressWarnings("unchecked")
    private List<Object> formsList(String name, String product) {
        Object value = mForms.values().get(name);
        if (value instanceof Map) {
            value = ((Map<String, Object>) value).get(product);
        }
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static List<String> processDates() {
        List<String> dates = new ArrayList<>();
        LocalDate day = LocalDate.now();
        while (dates.size() < 3) {
            if (day.getDayOfWeek().getValue() <= 5) {
                dates.add(day.format(DAY));
            }
            day = day.plusDays(1);
        }
        return dates;
    }

    /**
     * Adds a submitted form to the account's history: formType 1 withdrawal, 2 currency
     * conversion, ACCOUNT_CONVERSION; the process number is returned.
     */
    private String keepForm(AccountState state, String product, String formType, String description, String remarks) {
        synchronized (state) {
            String processNo = String.format(Locale.ENGLISH, "%s%05d", formType.startsWith("A") ? "AC" : formType.equals("2") ? "CC" : "WD",
                    10001 + state.forms.size());
            state.forms.add(0, obj("product", product, "formType", formType, "description", description,
                    "processNo", processNo, "status", "Submitted", "time", now(), "remarks", "",
                    "clientRemark", remarks == null ? "" : remarks, "period", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"))));
            return processNo;
        }
    }

    private RestReply withdrawalFormInfo(RestRequest request) {
        request.account();
        String product = formProduct(request);
        List<Object> types = new ArrayList<>();
        for (Object currency : formsList("withdrawalCurrencies", product)) {
            types.add(obj("currency", currency, "supportedWithdrawalType", formsList("withdrawalTypes", product)));
        }
        return RestReply.success().put("withdrawalTypes", types).put("processDates", processDates())
                .put("rewardOptions", formsList("rewardOptions", product)).put("otherAccounts", formsList("otherAccounts", product))
                .put("passwordRequire", true).put("twoFARequire", false);
    }

    private RestReply withdrawalInfo(RestRequest request) {
        request.account();
        String product = formProduct(request);
        return RestReply.success().put("currencies", formsList("withdrawalCurrencies", product))
                .put("withdrawalType", formsList("withdrawalTypes", product)).put("processDates", processDates())
                .put("otherAccounts", formsList("otherAccounts", product)).put("passwordRequire", true).put("twoFARequire", false);
    }

    private RestReply withdrawalNote(RestRequest request) {
        request.account();
        return RestReply.success().put("note", orDefault(request.param("withdrawalType"), "Withdrawal") + " ("
                + orDefault(request.param("currency"), "SGD") + "): " + mForms.get("notes"));
    }

    /**
     * The fields of a withdrawal the client typed, checked against the password and the cash of
     * the product; a passing form is kept under a new token until it is submitted with it.
     */
    private RestReply withdrawalValidate(RestRequest request) {
        Record portfolio = portfolio(request);
        String product = formProduct(request);
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        double amount = parse(request.param("amount"));
        String currency = orDefault(request.param("currency"), "SGD");
        String type = orDefault(request.param("withdrawalType"), "");
        if (Double.isNaN(amount) || amount <= 0) {
            return RestReply.failure("-1", "Please enter an amount above zero.");
        }
        double available = cash(portfolio, product) / rate(portfolio, currency);
        if (amount > available) {
            return RestReply.failure("-1", "The amount exceeds the available balance of " + currency + " " + money(available) + ".");
        }
        boolean known = false;
        for (Object option : formsList("withdrawalTypes", product)) {
            known |= type.equals(((Map<?, ?>) option).get("value"));
        }
        if (!known) {
            return RestReply.failure("-1", "Please choose a withdrawal type.");
        }
        String token = newToken();
        AccountState state = state(request);
        synchronized (state) {
            state.pendingForms.put(token, obj("product", product, "type", type, "amount", amount, "currency", currency,
                    "remarks", request.param("remarks")));
        }
        return RestReply.success().put("authToken", token)
                .put("confirmMessage", "Withdraw " + currency + " " + money(amount) + " by " + type + "?")
                .put("note", String.valueOf(mForms.get("notes")));
    }

    private Map<String, Object> pendingForm(RestRequest request, String product) {
        AccountState state = state(request);
        synchronized (state) {
            Map<String, Object> form = state.pendingForms.remove(orDefault(request.header("authToken"), ""));
            return form != null && product.equals(form.get("product")) ? form : null;
        }
    }

    private RestReply withdrawalSubmit(RestRequest request) {
        String product = formProduct(request);
        Map<String, Object> form = pendingForm(request, product);
        if (form == null) {
            return RestReply.failure("-1", "The form has expired. Please submit it again.");
        }
        Record portfolio = portfolio(request);
        double amount = (Double) form.get("amount");
        addCash(portfolio, product, -amount * rate(portfolio, (String) form.get("currency")));
        String processNo = keepForm(state(request), product, "1", "Withdrawal " + form.get("currency") + " " + money(amount)
                + " (" + form.get("type") + ")", (String) form.get("remarks"));
        state(request).forms.get(0).put("amount", amount * rate(portfolio, (String) form.get("currency")));
        return RestReply.success().put("msg", "Your withdrawal form has been submitted. Process no. " + processNo + ".");
    }

    /** Multi-currency from the portfolio's "multiCurrency" until the account opts in. */
    private boolean multiCurrency(RestRequest request) {
        AccountState state = state(request);
        synchronized (state) {
            if (state.multiCurrency == null) {
                state.multiCurrency = portfolio(request).is("multiCurrency");
            }
            return state.multiCurrency;
        }
    }

    /** An account without multi-currency is offered the opt-in (optIn true); one with it gets the conversion form. */
    private RestReply conversionInfo(RestRequest request) {
        request.account();
        return RestReply.success().put("conversionType", formsList("conversionTypes", "")).put("currencies", formsList("conversionCurrencies", ""))
                .put("processDates", processDates()).put("optIn", !multiCurrency(request)).put("passwordRequire", true).put("twoFARequire", false);
    }

    private RestReply conversionValidate(RestRequest request) {
        Record portfolio = portfolio(request);
        String product = formProduct(request);
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        String source = orDefault(request.param("sourceCurrency"), "");
        String target = orDefault(request.param("targetCurrency"), "");
        if (!multiCurrency(request)) {
            String token = newToken();
            AccountState state = state(request);
            synchronized (state) {
                state.pendingForms.put(token, obj("product", product, "optIn", true));
            }
            return RestReply.success().put("authToken", token).put("confirmMessage", "Add multi-currency to account "
                    + request.account().get("accountNo") + "?");
        }
        double amount = parse(request.param("sourceAmount"));
        if (!source.isEmpty() && !target.isEmpty() && Double.isNaN(amount) && !Double.isNaN(parse(request.param("targetAmount")))) {
            amount = parse(request.param("targetAmount")) * rate(portfolio, target) / rate(portfolio, source);
        }
        if (source.isEmpty() || target.isEmpty() || source.equals(target)) {
            return RestReply.failure("-1", "Please choose two different currencies.");
        }
        if (Double.isNaN(amount) || amount <= 0) {
            return RestReply.failure("-1", "Please enter an amount above zero.");
        }
        double converted = amount * rate(portfolio, source) / rate(portfolio, target);
        String token = newToken();
        AccountState state = state(request);
        synchronized (state) {
            state.pendingForms.put(token, obj("product", product, "source", source, "target", target, "amount", amount,
                    "converted", converted, "remarks", request.param("remarks")));
        }
        return RestReply.success().put("authToken", token).put("confirmMessage", "Convert " + source + " " + money(amount)
                + " to " + target + " " + money(converted) + " at " + price(rate(portfolio, source) / rate(portfolio, target), 4) + "?");
    }

    private RestReply conversionSubmit(RestRequest request) {
        String product = formProduct(request);
        Map<String, Object> form = pendingForm(request, product);
        if (form == null) {
            return RestReply.failure("-1", "The form has expired. Please submit it again.");
        }
        if (form.containsKey("optIn")) {
            AccountState state = state(request);
            synchronized (state) {
                state.multiCurrency = true;
            }
            String processNo = keepForm(state, product, "2", "Multi-currency", null);
            return RestReply.success().put("msg", "Your multi-currency request has been submitted. Process no. " + processNo + ".");
        }
        String processNo = keepForm(state(request), product, "2", "Currency conversion " + form.get("source") + " "
                + money((Double) form.get("amount")) + " to " + form.get("target") + " " + money((Double) form.get("converted")),
                (String) form.get("remarks"));
        return RestReply.success().put("msg", "Your currency conversion form has been submitted. Process no. " + processNo + ".");
    }

    private RestReply formsHistory(RestRequest request) {
        AccountState state = state(request);
        String product = formProduct(request);
        String period = request.param("period");
        List<Object> history = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> form : state.forms) {
                if ((product.equals(form.get("product")) || ("ST".equals(product) && "ACCOUNT_CONVERSION".equals(form.get("formType"))))
                        && (period == null || period.isEmpty() || period.equals(form.get("period")))) {
                    Map<String, Object> row = new LinkedHashMap<>(form);
                    row.remove("period");
                    row.remove("product");
                    row.remove("amount");
                    history.add(row);
                }
            }
        }
        RestReply reply = RestReply.success().put("history", history).put("passwordRequire", true);
        return history.isEmpty() ? reply.put("msg", "No forms were submitted in this period.") : reply;
    }

    private RestReply formsCancel(RestRequest request) {
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        Record portfolio = portfolio(request);
        AccountState state = state(request);
        List<String> processNos = new ArrayList<>();
        for (String name : new String[]{"wdProcessNos", "ccProcessNos", "acProcessNos"}) {
            for (String processNo : orDefault(request.param(name), "").split(",")) {
                if (!processNo.trim().isEmpty()) {
                    processNos.add(processNo.trim());
                }
            }
        }
        int cancelled = 0;
        synchronized (state) {
            for (Map<String, Object> form : state.forms) {
                if (processNos.contains(form.get("processNo")) && "Submitted".equals(form.get("status"))) {
                    form.put("status", "Cancelled");
                    form.put("time", now());
                    if (form.get("amount") != null) {
                        addCash(portfolio, (String) form.get("product"), (Double) form.get("amount"));
                    }
                    if ("ACCOUNT_CONVERSION".equals(form.get("formType"))) {
                        state.accountTypeConvertedTo = null;
                    }
                    cancelled++;
                }
            }
        }
        if (cancelled == 0) {
            return RestReply.failure("-1", "No submitted form was chosen.");
        }
        return RestReply.success().put("msg", cancelled + " form(s) cancelled.");
    }

    private static final String[][] ACCOUNT_TYPES = {{"C", "Cash Account"}, {"M", "Margin Account"}, {"CP", "Cash Plus Account"}};

    private RestReply accountConversionInfo(RestRequest request) {
        Record account = request.account();
        AccountState state = state(request);
        String type = orDefault(portfolio(request).get("accountType"), account.get("accountType"));
        List<Object> options = new ArrayList<>();
        for (String[] known : ACCOUNT_TYPES) {
            if (!known[0].equals(type)) {
                options.add(obj("convertTo", known[0], "convertToDesc", known[1], "valid", state.accountTypeConvertedTo == null));
            }
        }
        List<Object> services = new ArrayList<>();
        services.add(obj("serviceTo", "MMF", "serviceToDesc", "Money market fund sweep", "valid", true,
                "subscribed", false, "subscribedFrom", ""));
        services.add(obj("serviceTo", "MCF", "serviceToDesc", "Margin credit facility", "valid", true,
                "subscribed", false, "subscribedFrom", ""));
        boolean pending = state.accountTypeConvertedTo != null;
        return RestReply.success().put("accountType", type).put("accountTypeOptionList", options).put("serviceOptionList", services)
                .put("isFormVisible", "C".equals(type) || "M".equals(type))
                .put("isValid", !pending).put("passwordRequire", true).put("twoFARequire", false)
                .put("mcfInfo", "A margin account lets you trade with credit from the house.")
                .put("mmfInfo", "Idle cash is swept into a money market fund.")
                .put("mcfLearnmoreUrl", mServer.url(RestServer.WEB_PATH + "onlineforms/margin"))
                .put("mmfLearnmoreUrl", mServer.url(RestServer.WEB_PATH + "onlineforms/mmf"))
                .put("mmfTCUrl", mServer.url(RestServer.WEB_PATH + "onlineforms/mmfterms"))
                .put("cashplusAcctUrl", mServer.url(RestServer.WEB_PATH + "onlineforms/cashplus"))
                .put("cashplusTCUrl", mServer.url(RestServer.WEB_PATH + "onlineforms/cashplusterms"))
                .put("msg", pending ? "Your account conversion is being processed." : "");
    }

    private RestReply accountConversionSubmit(RestRequest request) {
        Record account = request.account();
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        String convertTo = orDefault(request.param("convertTo"), "");
        String description = null;
        for (String[] known : ACCOUNT_TYPES) {
            if (known[0].equalsIgnoreCase(convertTo)) {
                description = known[1];
            }
        }
        AccountState state = state(request);
        if (description == null && orDefault(request.param("serviceTo"), "").isEmpty()) {
            return RestReply.failure("-1", "Please choose the account type to convert to.");
        }
        if (state.accountTypeConvertedTo != null) {
            return RestReply.failure("-1", "An account conversion is already being processed.");
        }
        state.accountTypeConvertedTo = convertTo;
        String services = orDefault(request.param("serviceTo"), "");
        String processNo = keepForm(state, "ST", "ACCOUNT_CONVERSION", "Account conversion to "
                + (description == null ? services : description + (services.isEmpty() ? "" : " with " + services)), "");
        Map<String, Object> row = obj("acct_no", account.get("accountNo"), "client_name", account.get("name"),
                "accountType", orDefault(portfolio(request).get("accountType"), account.get("accountType")),
                "convertTo", convertTo, "processNo", processNo, "statusCode", "S", "statusDesc", "Submitted",
                "submittedBy", account.get("accountNo"), "submittedTime", now(), "processedBy", "", "processedTime", "",
                "remark", "", "nric", "", "remisier_code", "R01", "spelCd", "S1", "subscribedServicesList", new ArrayList<>());
        return RestReply.success().put("processNo", processNo).put("accountConversionList", Collections.singletonList(row))
                .put("totalRows", "1").put("passwordRequire", true).put("twoFARequire", false)
                .put("msg", "Your account conversion form has been submitted. Process no. " + processNo + ".");
    }

    /**
     * Holds the next CFD account opening reply back for the given time.
     */
    public void delayNextCfdAccountOpening(long millis) {
        mCfdOpeningDelayMillis = millis;
    }

    private RestReply cfdAccountOpening(RestRequest request) throws InterruptedException {
        request.account();
        long delay = mCfdOpeningDelayMillis;
        mCfdOpeningDelayMillis = 0;
        Thread.sleep(delay);
        return RestReply.success().put("acctOpeningUrl", mServer.url(RestServer.WEB_PATH + "cfdaccountOpening"));
    }

    private RestReply fxConversion(RestRequest request) {
        Record account = request.account();
        String query = "?account=" + account.get("accountNo") + "&product=" + orDefault(request.param("product"), "FX")
                + "&currency=" + orDefault(request.param("currency"), "") + "&balance=" + orDefault(request.param("balance"), "");
        return RestReply.success().put("url", mServer.url(RestServer.WEB_PATH + "onlineforms/fxconversion" + query.replace(" ", "%20")))
                .put("logoutURL", mServer.url(RestServer.WEB_PATH + "onlineforms/logout")).put("timeoutMin", "15");
    }

    private RestReply formsPage(RestRequest request) {
        String page = request.pathParam("page");
        String title = "fxconversion".equals(page) ? "Live FX conversion" : "margin".equals(page) ? "Margin account"
                : "mmf".equals(page) ? "Money market fund" : "cashplus".equals(page) ? "Cash Plus account"
                : page.endsWith("terms") ? "Terms and conditions" : "Online forms";
        return RestReply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + orDefault(request.param("account"), "") + " " + orDefault(request.param("currency"), "")
                + " " + orDefault(request.param("balance"), "") + "</p></body></html>");
    }

    private RestReply fxFunds(RestRequest request) {
        Record portfolio = portfolio(request);
        List<Object> ledgers = new ArrayList<>();
        for (String currency : new String[]{"SGD", "USD"}) {
            ledgers.add(obj("currency", currency, "withdrawable", cash(portfolio, "FT") > 0));
        }
        return RestReply.success().put("data", obj("ledgers", ledgers, "passwordRequired", true, "twoFARequired", false));
    }

    private RestReply fxWithdrawalTypes(RestRequest request) {
        request.account();
        return RestReply.success().put("data", formsList("fxWithdrawalTypes", ""));
    }

    private RestReply fxNotes(RestRequest request) {
        request.account();
        return RestReply.success().put("data", String.valueOf(mForms.get("notes")));
    }

    private RestReply fxTerms(RestRequest request) {
        request.account();
        return RestReply.success().put("data", String.valueOf(mForms.get("fxTerms")));
    }

    private RestReply fxList(RestRequest request, String name) {
        request.account();
        return RestReply.success().put("data", formsList(name, ""));
    }

    private RestReply fxWithdrawalCheck(RestRequest request) {
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        double amount = parse(request.param("amountWithdrawn"));
        if (Double.isNaN(amount) || amount <= 0) {
            return RestReply.failure("-1", "Please enter an amount above zero.");
        }
        Record portfolio = portfolio(request);
        String currency = orDefault(request.param("currency"), "SGD");
        if (amount * rate(portfolio, currency) > cash(portfolio, "FT")) {
            return RestReply.failure("-1", "The amount exceeds the withdrawable balance.");
        }
        if (orDefault(request.param("bankName"), "").isEmpty() && orDefault(request.param("accountNo"), "").isEmpty()) {
            return RestReply.failure("-1", "Please choose the bank or account to withdraw to.");
        }
        return null;
    }

    private RestReply fxWithdrawalValidate(RestRequest request) {
        RestReply refusal = fxWithdrawalCheck(request);
        if (refusal != null) {
            return refusal;
        }
        String token = newToken();
        AccountState state = state(request);
        synchronized (state) {
            state.pendingForms.put(token, obj("product", "FX"));
        }
        // the form's token travels as its data; the app sends it back with the submit
        return RestReply.success().put("data", token);
    }

    private RestReply fxWithdrawalSubmit(RestRequest request) {
        RestReply refusal = fxWithdrawalCheck(request);
        if (refusal != null) {
            return refusal;
        }
        if (pendingForm(request, "FX") == null) {
            return RestReply.failure("-1", "The form has expired. Please submit it again.");
        }
        Record portfolio = portfolio(request);
        String currency = orDefault(request.param("currency"), "SGD");
        double amount = parse(request.param("amountWithdrawn"));
        addCash(portfolio, "FT", -amount * rate(portfolio, currency));
        String processNo = keepForm(state(request), "FX", "1", "Withdrawal " + currency + " " + money(amount) + " to "
                + orDefault(request.param("bankName"), request.param("accountNo")), request.param("otherInfo"));
        state(request).forms.get(0).putAll(obj("amount", amount * rate(portfolio, currency), "currency", currency, "withdrawn", money(amount)));
        return RestReply.success().put("data", processNo).put("msg", "Your withdrawal has been submitted. Process no. " + processNo + ".");
    }

    /**
     * The FX withdrawals the account submitted in Online Forms, newest first, as the FX
     * transaction history (TradingRoutes) lists them.
     */
    List<Object> fxWithdrawals(RestRequest request) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> form : fxWithdrawalForms(request)) {
            rows.add(obj("orderNo", form.get("processNo"), "orderTypeDescription", "Withdrawal", "statusDescription", form.get("status"),
                    "price", "-", "fromAmount", form.get("withdrawn"), "fromCurrency", form.get("currency"), "toAmount", form.get("withdrawn"),
                    "toCurrency", form.get("currency"), "orderDetailURI", "/NFX/onlinewithdrawal/fxinvest/" + form.get("processNo")));
        }
        return rows;
    }

    /**
     * The details of one FX withdrawal of the history, by its process no.
     */
    private RestReply fxWithdrawalDetails(RestRequest request) {
        for (Map<String, Object> form : fxWithdrawalForms(request)) {
            if (form.get("processNo").equals(request.pathParam("orderNo"))) {
                return RestReply.success().put("data", obj("orderNo", form.get("processNo"), "statusDescription", form.get("status"),
                        "totalAmountWithdrawn", form.get("currency") + " " + form.get("withdrawn"), "transactionDateTime", form.get("time"),
                        "passwordRequired", true));
            }
        }
        return RestReply.failure("-1", "No such withdrawal.");
    }

    /**
     * The account's kept FX withdrawal forms, newest first.
     */
    private List<Map<String, Object>> fxWithdrawalForms(RestRequest request) {
        AccountState state = state(request);
        List<Map<String, Object>> forms = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> form : state.forms) {
                if ("FX".equals(form.get("product")) && "1".equals(form.get("formType"))) {
                    forms.add(form);
                }
            }
        }
        return forms;
    }

    // eNETS

    private RestReply enetsVisibility(RestRequest request) {
        request.account();
        return RestReply.success().put("isVisible", !request.isDemo());
    }

    private List<Object> enetsAccounts(RestRequest request, Record account) {
        List<Object> accounts = new ArrayList<>();
        for (String product : new String[]{"ST", "CFD"}) {
            if (map(portfolio(request), "cash").containsKey(product)) {
                accounts.add(obj("acctNo", account.get("accountNo"), "product", product,
                        "acctType", orDefault(portfolio(request).get("accountType"), account.get("accountType")),
                        "remino", "R01", "formatAcct", account.get("accountNo") + " - " + ("ST".equals(product) ? "Stocks" : "CFD")));
            }
        }
        return accounts;
    }

    private RestReply enetsAccounts(RestRequest request) {
        Record account = request.account();
        return RestReply.success().put("transferToAccts", enetsAccounts(request, account))
                .put("notes", String.valueOf(mForms.get("enetsNotes")))
                .put("termsCondUrl", mServer.url(RestServer.WEB_PATH + "termsAndConditions"));
    }

    private static String sha256(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds the payment message of a funding request (the amount in cents, a new merchant
     * reference), keeps the payment as pending and signs the message: the HMAC is Base64 of
     * SHA-256 over the message and the key, the way the eNETS stand-in signs its answer.
     */
    private RestReply enetsBuild(RestRequest request) {
        Record account = request.account();
        double amount = parse(request.param("amount"));
        double minimum = parse(mForms.get("enetsMinimum"));
        if (Double.isNaN(amount) || amount < minimum) {
            return RestReply.failure("-1", "The minimum amount is SGD " + money(minimum) + ".");
        }
        String product = orDefault(request.param("product"), "ST");
        boolean known = false;
        for (Object acct : enetsAccounts(request, account)) {
            known |= product.equals(((Map<?, ?>) acct).get("product"))
                    && ((Map<?, ?>) acct).get("acctNo").equals(request.param("tranferToAcct"));
        }
        if (!known) {
            return RestReply.failure("-1", "Please choose an account to fund.");
        }
        AccountState state = state(request);
        String reference;
        String apiKey = "K" + account.get("accountNo");
        LocalDateTime time = LocalDateTime.now();
        Map<String, Object> msg;
        synchronized (state) {
            reference = String.format(Locale.ENGLISH, "EN%s%03d", time.format(DateTimeFormatter.ofPattern("yyMMddHHmmss")),
                    state.payments.size() + 1);
            msg = obj("netsMid", "UMID_877772003", "tid", "", "submissionMode", "B", "txnAmount", String.valueOf(Math.round(amount * 100)),
                    "merchantTxnRef", reference, "merchantTxnDtm", time.format(DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss.SSS")),
                    "paymentType", "SALE", "currencyCode", "SGD", "paymentMode", "", "merchantTimeZone", "+8:00",
                    "b2sTxnEndURL", java.net.URLEncoder.encode(mServer.url(RestServer.WEB_PATH + "onlineforms/enetsreturn"), StandardCharsets.UTF_8),
                    "b2sTxnEndURLParam", "", "s2sTxnEndURL", java.net.URLEncoder.encode(mServer.url(RestServer.WEB_PATH + "onlineforms/enetsnotify"), StandardCharsets.UTF_8),
                    "s2sTxnEndURLParam", "", "clientType", "S", "supMsg", "", "netsMidIndicator", "U", "ipAddress", "127.0.0.1",
                    "language", "en", "mobileOs", "ANDROID");
            state.payments.add(0, obj("ID", String.valueOf(state.payments.size() + 1), "AccountNo", account.get("accountNo"),
                    "LoginAccNo", account.get("accountNo"), "Ledger", product, "Amount", "SGD " + money(amount), "amount", amount,
                    "MerchantTxnRef", reference, "NetsTxnRef", "", "PaymentMode", "Debit", "Status", "Pending",
                    "SubmittedTime", time.format(STAMP), "SentRequestTime", time.format(STAMP), "CompletedTime", "",
                    "BankId", "", "BankRefCode", "", "SettlementDate", "", "Remarks", "", "ReceivedS2SResponseTime", "", "HMAC", "",
                    "apiKey", apiKey));
        }
        Map<String, Object> data = obj("ss", "1", "msg", msg);
        return RestReply.success().put("apiKey", apiKey).put("hmac", sha256(new Gson().toJson(data) + apiKey)).put("data", data);
    }

    /**
     * The payment's answer from eNETS as the app reports it: the HMAC must be that of the answer
     * with the key issued for the payment. Status 0 is a payment, which is credited to the
     * account; any other status is recorded as failed.
     */
    @SuppressWarnings("unchecked")
    private RestReply enetsResult(RestRequest request) {
        Record portfolio = portfolio(request);
        String txnResp = orDefault(request.param("txnResp"), "");
        Map<String, Object> msg;
        try {
            msg = (Map<String, Object>) new Gson().<Map<String, Object>>fromJson(txnResp,
                    new TypeToken<Map<String, Object>>() { }.getType()).get("msg");
        } catch (RuntimeException e) {
            msg = null;
        }
        if (msg == null) {
            return RestReply.failure("-1", "The payment answer cannot be read.");
        }
        AccountState state = state(request);
        synchronized (state) {
            for (Map<String, Object> payment : state.payments) {
                if (!payment.get("MerchantTxnRef").equals(msg.get("merchantTxnRef"))) {
                    continue;
                }
                String apiKey = (String) payment.get("apiKey");
                if (!apiKey.equals(request.param("txnApiKey")) || !sha256(txnResp + apiKey).equals(request.param("txnHmac"))) {
                    return RestReply.failure("-1", "The payment answer is not signed by eNETS.");
                }
                if (!"Pending".equals(payment.get("Status"))) {
                    return RestReply.failure("-1", "The payment was already reported.");
                }
                boolean paid = "0".equals(msg.get("netsTxnStatus"));
                payment.put("Status", paid ? "Successful" : "Failed");
                payment.put("NetsTxnRef", String.valueOf(msg.get("netsTxnRef")));
                payment.put("CompletedTime", now());
                payment.put("ReceivedS2SResponseTime", now());
                payment.put("HMAC", request.param("txnHmac"));
                payment.put("Remarks", paid ? "" : String.valueOf(msg.get("netsTxnMsg")));
                if (paid) {
                    payment.put("SettlementDate", LocalDate.now().format(SHOWN_DAY));
                    addCash(portfolio, (String) payment.get("Ledger"), (Double) payment.get("amount"));
                }
                return RestReply.success().put("merchantTxnRef", msg.get("merchantTxnRef")).put("status", paid ? "success" : "fail")
                        .put("errorCode", paid ? "" : String.valueOf(msg.get("stageRespCode")));
            }
        }
        return RestReply.failure("-1", "No such payment.");
    }

    private RestReply enetsHistory(RestRequest request) {
        AccountState state = state(request);
        List<Object> history = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> payment : state.payments) {
                Map<String, Object> row = new LinkedHashMap<>(payment);
                row.remove("amount");
                row.remove("apiKey");
                history.add(row);
            }
        }
        return RestReply.success().put("history", history);
    }

    // ---------------------------------------------------------------------------------------
    // Savings plans

    private void registerSavings(RestServer server) {
        server.get("st/savings/subscribe", this::planSubscribe);
        server.get("st/savings", this::planInstructions);
        server.get("st/savings/settings", this::planSettings);
        server.get("st/savings/checkSubmissionPeriod", this::planPeriod);
        server.get("st/savings/search", this::planSearch);
        server.post("st/savings/validate", request -> planValidate(request, false));
        server.post("st/savings/amend/validate", request -> planValidate(request, true));
        server.post("st/savings/submit", request -> planSubmit(request, false));
        server.post("st/savings/amend/submit", request -> planSubmit(request, true));
        server.post("st/savings/reactivate/validate", this::planReactivateValidate);
        server.post("st/savings/reactivate/submit", this::planReactivateSubmit);
        server.get("st/savings/transactionhistory", this::planHistory);
        server.get("ut/savings/instructions", this::rspInstructions);
        server.get("ut/savings/search", this::rspSearch);
        server.get("ut/savings/info", this::rspInfo);
        server.post("ut/savings/validate", this::rspValidate);
        server.post("ut/savings/submit", this::rspSubmit);
        server.get("web/savings/{page}", this::savingsPage);
    }

    private static final double PLAN_MINIMUM = 100;

    /**
     * The savings plan state of the request's account, seeded once from savings.json.
     */
    private AccountState savings(RestRequest request) {
        Record account = request.account();
        AccountState state = state(request);
        synchronized (state) {
            if (state.planStatus == null) {
                Record seed = mSavings.get(key(account.get("accountNo"), request.isDemo()));
                state.planStatus = seed == null ? "N" : seed.get("sbpStatus");
                if (seed != null) {
                    for (Map<String, Object> item : items(seed, "plan")) {
                        state.plan.add(new LinkedHashMap<>(item));
                    }
                    for (Map<String, Object> item : items(seed, "sbpHistory")) {
                        state.planHistory.add(new LinkedHashMap<>(item));
                    }
                    for (Map<String, Object> item : items(seed, "rsp")) {
                        state.rsp.add(new LinkedHashMap<>(item));
                    }
                }
            }
        }
        return state;
    }

    /** The account's record in savings.json (an empty one when it has none). */
    private Record seed(RestRequest request) {
        Record seed = mSavings.get(key(request.account().get("accountNo"), request.isDemo()));
        return seed == null ? new Record(new HashMap<>()) : seed;
    }

    private RestReply planSubscribe(RestRequest request) {
        AccountState state = savings(request);
        String giroUrl = mServer.url(RestServer.WEB_PATH + "savings/giroform");
        switch (state.planStatus) {
            case "N":
                return RestReply.success().put("status", "N").put("title", "Share Builders Plan")
                        .put("message", "Invest a fixed sum in blue chips every month from SGD " + money(PLAN_MINIMUM)
                                + ".\\nTap Begin to choose your counters.").put("giroURL", giroUrl)
                        .put("passwordRequire", true).put("twoFARequire", false);
            case "S":
                return RestReply.success().put("status", "S").put("title", "Share Builders Plan")
                        .put("message", "Your plan is suspended.").put("giroURL", giroUrl)
                        .put("passwordRequire", true).put("twoFARequire", false);
            default:
                return RestReply.success().put("status", "A").put("passwordRequire", true).put("twoFARequire", false);
        }
    }

    private RestReply planInstructions(RestRequest request) {
        AccountState state = savings(request);
        List<Object> list = new ArrayList<>();
        double total = 0;
        synchronized (state) {
            for (Map<String, Object> item : state.plan) {
                Record counter = counter(text(item, "counterID"));
                total += number(item, "amount");
                list.add(obj("counterID", counter.get("counterID"), "symbol", counter.get("symbol"), "seccd", counter.get("code"),
                        "companyCode", counter.get("code"), "companyName", counter.get("name"), "exchange", counter.get("exchange"),
                        "market", counter.get("market"), "netamt", price(number(item, "amount"), 0),
                        "orignetamt", price(number(item, "amount"), 0), "preffered", text(item, "preffered")));
            }
        }
        String status = "A".equals(state.planStatus) ? "Active" : "S".equals(state.planStatus) ? "Suspended" : "Not subscribed";
        return RestReply.success().put("list", list).put("sbpStatus", status).put("giroStatus", seed(request).get("giroStatus"))
                .put("amount", money(total)).put("total", price(total, 2));
    }

    private RestReply planSettings(RestRequest request) {
        request.account();
        return RestReply.success().put("minAmount", price(PLAN_MINIMUM, 0));
    }

    private RestReply planPeriod(RestRequest request) {
        request.account();
        return RestReply.success();
    }

    private RestReply planSearch(RestRequest request) {
        AccountState state = savings(request);
        int count = (int) parse(orDefault(request.param("count"), "50"));
        List<Object> list = new ArrayList<>();
        for (Record counter : mServer.counters().search(request.param("keyword"))) {
            if (!"ST".equals(counter.get("product")) || !"SGX".equals(counter.get("exchange")) || list.size() >= count) {
                continue;
            }
            boolean selected = false;
            for (Map<String, Object> item : state.plan) {
                selected |= text(item, "counterID").equals(counter.get("counterID"));
            }
            list.add(obj("counterID", counter.get("counterID"), "symbol", counter.get("symbol"), "seccd", counter.get("code"),
                    "companyCode", counter.get("code"), "companyName", counter.get("name"), "exchange", counter.get("exchange"),
                    "market", counter.get("market"), "ldp", price(counter.number("last"), 3), "buyAmount", "",
                    "orignetamt", "", "isSelected", selected, "isDelete", false));
        }
        return RestReply.success().put("counterList", list);
    }

    /**
     * The counters of an updateEntry (JSON list), checked: each amount a whole number of at least
     * the minimum, one preferred counter. Null with the refusal in errors when one fails.
     */
    private List<Map<String, Object>> planEntries(RestRequest request, List<Object> errors) {
        List<Map<String, Object>> entries;
        try {
            entries = new Gson().fromJson(orDefault(request.param("updateEntry"), "[]"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            errors.add("The plan cannot be read.");
            return null;
        }
        List<Map<String, Object>> kept = new ArrayList<>();
        int preferred = 0;
        for (Map<String, Object> entry : entries) {
            if ("Y".equalsIgnoreCase(text(entry, "isDelete"))) {
                continue;
            }
            Record counter = mServer.counters().find(text(entry, "counterID"));
            double amount = parse(text(entry, "amount"));
            if (counter == null) {
                errors.add("Unknown counter " + text(entry, "counterID") + ".");
            } else if (Double.isNaN(amount) || amount < PLAN_MINIMUM || amount != Math.rint(amount)) {
                errors.add(counter.get("name") + ": the monthly amount must be a whole number of at least SGD " + money(PLAN_MINIMUM) + ".");
            }
            preferred += "Y".equalsIgnoreCase(text(entry, "preffered")) ? 1 : 0;
            kept.add(obj("counterID", text(entry, "counterID"), "amount", price(amount, 0), "preffered", text(entry, "preffered")));
        }
        if (kept.isEmpty()) {
            errors.add("Please add at least one counter.");
        } else if (preferred != 1) {
            errors.add("Please choose one preferred counter.");
        }
        return errors.isEmpty() ? kept : null;
    }

    private RestReply planValidate(RestRequest request, boolean amend) {
        AccountState state = savings(request);
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        if (amend != "A".equals(state.planStatus)) {
            return RestReply.failure("-1", amend ? "You have no plan to amend." : "You already have a plan.");
        }
        List<Object> errors = new ArrayList<>();
        List<Map<String, Object>> entries = planEntries(request, errors);
        if (entries == null) {
            return RestReply.failure("-1", "Please check the plan.").put("errors", errors).put("warnings", new ArrayList<>());
        }
        String token = newToken();
        synchronized (state) {
            state.pendingPlans.put(token, new Gson().toJson(entries));
        }
        double total = 0;
        for (Map<String, Object> entry : entries) {
            total += number(entry, "amount");
        }
        return RestReply.success().put("authToken", token).put("title", "Share Builders Plan")
                .put("message", "Invest SGD " + money(total) + " every month in " + entries.size() + " counter(s)?")
                .put("errors", new ArrayList<>()).put("warnings", new ArrayList<>()).put("passwordRequire", true).put("twoFARequire", false);
    }

    private RestReply planSubmit(RestRequest request, boolean amend) {
        AccountState state = savings(request);
        String entries;
        synchronized (state) {
            entries = state.pendingPlans.remove(orDefault(request.header("authToken"), ""));
        }
        if (entries == null) {
            return RestReply.failure("-1", "The plan has expired. Please submit it again.");
        }
        List<Map<String, Object>> plan = new Gson().fromJson(entries, new TypeToken<List<Map<String, Object>>>() { }.getType());
        String orderNo;
        synchronized (state) {
            state.plan.clear();
            state.plan.addAll(plan);
            state.planStatus = "A";
            orderNo = String.format(Locale.ENGLISH, "SBP%05d", 20001 + mRandom.nextInt(70000));
        }
        return RestReply.success().put("title", "Share Builders Plan").put("orderNo", orderNo)
                .put("message", amend ? "Your plan has been amended." : "Your plan has been set up; the first purchase is made next month.")
                .put("errors", new ArrayList<>()).put("warnings", new ArrayList<>());
    }

    private RestReply planReactivateValidate(RestRequest request) {
        AccountState state = savings(request);
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        if (!"S".equals(state.planStatus)) {
            return RestReply.failure("-1", "Your plan is not suspended.");
        }
        String token = newToken();
        synchronized (state) {
            state.pendingPlans.put(token, "reactivate");
        }
        return RestReply.success().put("authToken", token).put("title", "Reactivate plan")
                .put("message", "Your plan will resume with the next monthly purchase.")
                .put("errors", new ArrayList<>()).put("warnings", new ArrayList<>());
    }

    private RestReply planReactivateSubmit(RestRequest request) {
        AccountState state = savings(request);
        synchronized (state) {
            if (!"reactivate".equals(state.pendingPlans.remove(orDefault(request.header("authToken"), "")))) {
                return RestReply.failure("-1", "The request has expired. Please try again.");
            }
            state.planStatus = "A";
        }
        return RestReply.success().put("msg", "Your plan has been reactivated.");
    }

    private RestReply planHistory(RestRequest request) {
        AccountState state = savings(request);
        String month = request.param("month");
        List<Object> allocation = new ArrayList<>();
        List<Object> holdings = new ArrayList<>();
        List<Object> ledger = new ArrayList<>();
        double total = 0;
        synchronized (state) {
            for (Map<String, Object> item : state.planHistory) {
                LocalDate day = date(item);
                if (!inMonth(day, month)) {
                    continue;
                }
                Record counter = counter(text(item, "counterID"));
                total += number(item, "amount");
                allocation.add(obj("isHeader", false, "date", day.format(SHOWN_DAY), "companyName", counter.get("name"),
                        "qty", qty(number(item, "qty")), "price", price(number(item, "price"), 3), "amount", money(number(item, "amount"))));
                holdings.add(obj("isHeader", false, "date", day.format(SHOWN_DAY), "companyName", counter.get("name"),
                        "description", "Bought under the plan", "qty", qty(number(item, "qty"))));
                ledger.add(obj("date", day.format(SHOWN_DAY), "description", "Plan purchase " + counter.get("symbol"),
                        "amount", money(-number(item, "amount"))));
            }
        }
        return RestReply.success().put("allocation", allocation).put("holdings", holdings).put("ledger", ledger)
                .put("allocationTotal", money(total));
    }

    private Record fund(String counterID) {
        Record fund = mFunds.get(counterID);
        if (fund == null) {
            throw new IllegalStateException("No fund " + counterID + " in savingsfunds.json");
        }
        return fund;
    }

    private RestReply rspInstructions(RestRequest request) {
        AccountState state = savings(request);
        List<Object> details = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> item : state.rsp) {
                Record counter = counter(text(item, "counterID"));
                details.add(obj("mgrCd", fund(counter.get("counterID")).get("mgrCd"), "fundCode", counter.get("code"),
                        "fundname", counter.get("name"), "fundsource", text(item, "fundsource"), "frequency", text(item, "frequency"),
                        "asapAmount", text(item, "amount"), "currencyCode", counter.get("currency"), "prepayment", "N"));
            }
        }
        return RestReply.success().put("rspDetails", details).put("title", "Regular Savings Plan")
                .put("description", "Invest a fixed amount in unit trusts every month or quarter.")
                .put("giroStatus", orDefault(seed(request).get("giroStatus"), "")).put("giroBankAcctNo", orDefault(seed(request).get("rspGiroAccount"), ""))
                .put("giroFileUrl", mServer.url(RestServer.WEB_PATH + "savings/approvedfunds.pdf")).put("address", "");
    }

    private Map<String, Object> fundRow(Record counter, int index) {
        Record fund = fund(counter.get("counterID"));
        return obj("index", index, "counterID", counter.get("counterID"), "fundCode", fund.get("mgrCd") + counter.get("code"),
                "fundName", counter.get("name"), "fundNameDisplay", counter.get("name"), "symbol", counter.get("symbol"),
                "symbolDisplay", counter.get("symbol"), "exchange", counter.get("exchange"), "market", counter.get("market"),
                "product", "UT", "productIcon", "UT", "pmpTopic", counter.get("pmpTopic"), "delayIndicator", "0");
    }

    private RestReply rspSearch(RestRequest request) {
        request.account();
        List<Object> funds = new ArrayList<>();
        for (Record counter : mServer.counters().search(request.param("keyword"))) {
            if (mFunds.containsKey(counter.get("counterID"))) {
                funds.add(fundRow(counter, funds.size()));
            }
        }
        return RestReply.success().put("fundList", funds);
    }

    private RestReply rspInfo(RestRequest request) {
        AccountState state = savings(request);
        Record counter = mServer.counters().find(request.param("counterID"));
        if (counter == null || !mFunds.containsKey(counter.get("counterID"))) {
            return RestReply.failure("-1", "The fund has no regular savings plan.");
        }
        Record fund = fund(counter.get("counterID"));
        double charge = parse(fund.get("salesCharge"));
        Map<String, Object> plan = obj("minCashInvMth", parse(fund.get("minCash")), "minCashInvQtr", 3 * parse(fund.get("minCash")),
                "minSRSIAInvMth", parse(fund.get("minSRS")), "minSRSIAInvQtr", 3 * parse(fund.get("minSRS")),
                "minCPFOAIAInvMth", 0.0, "minCPFOAIAInvQtr", 0.0, "minCPFSAIAInvMth", 0.0, "minCPFSAIAInvQtr", 0.0,
                "cashSalesChgMth", charge, "cashSalesChgQtr", charge, "srsiaSalesChgMth", charge, "srsiaSalesChgQtr", charge,
                "cpfoaiaSalesChgMth", 0.0, "cpfoaiaSalesChgQtr", 0.0, "cpfsaiaSalesChgMth", 0.0, "cpfsaiaSalesChgQtr", 0.0,
                "iniInvNeed", 0);
        List<Object> sources = new ArrayList<>();
        for (Object source : fund.list("fundSources")) {
            sources.add(obj("text", source, "value", source));
        }
        RestReply reply = RestReply.success().put("counterID", counter.get("counterID")).put("fundCode", fund.get("mgrCd") + counter.get("code"))
                .put("name", counter.get("name")).put("rspFundInfo", obj("fundCurrency", counter.get("currency"),
                        "investmentCurrency", "SGD", "minIniInvAmt", "0", "fundSavingPlan", plan, "fundSources", sources));
        synchronized (state) {
            for (Map<String, Object> item : state.rsp) {
                if (text(item, "counterID").equals(counter.get("counterID"))) {
                    reply.put("existingAmout", text(item, "amount")).put("existingFrequency", text(item, "frequency"))
                            .put("existingFundSource", obj("text", text(item, "fundsource"), "value", text(item, "fundsource")));
                }
            }
        }
        return reply;
    }

    /**
     * The counter of a fund code (manager code and fund code), or null.
     */
    private Record fundCounter(String fundCode) {
        for (Record fund : mFunds.values()) {
            Record counter = mServer.counters().find(fund.get("counterID"));
            if (counter != null && (fund.get("mgrCd") + counter.get("code")).equalsIgnoreCase(fundCode)) {
                return counter;
            }
        }
        return null;
    }

    private static final String[][] FUND_SOURCES = {{"2", "CASH"}, {"16", "SRS"}, {"2048", "SRS-IA"}};

    private static String fundSourceName(String code) {
        for (String[] source : FUND_SOURCES) {
            if (source[0].equals(code) || source[1].equalsIgnoreCase(code)) {
                return source[1];
            }
        }
        return code;
    }

    private RestReply rspValidate(RestRequest request) {
        AccountState state = savings(request);
        List<Map<String, Object>> entries;
        try {
            entries = new Gson().fromJson(orDefault(request.param("validateEntry"), "[]"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            return RestReply.failure("-1", "The instructions cannot be read.");
        }
        List<Object> newInstructions = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            String type = text(entry, "requestType");
            Record counter = fundCounter(text(entry, "fundCode"));
            if (counter == null) {
                return RestReply.failure("-1", "Please choose a fund.");
            }
            String source = fundSourceName(text(entry, "fundSource"));
            double amount = parse(text(entry, "amount"));
            double minimum = parse(fund(counter.get("counterID")).get("SRS".equals(source) ? "minSRS" : "minCash"))
                    * ("Q".equalsIgnoreCase(text(entry, "frequency")) ? 3 : 1);
            if (!"D".equals(type) && (Double.isNaN(amount) || amount < minimum)) {
                return RestReply.failure("-1", counter.get("name") + ": the minimum amount is SGD " + money(minimum) + ".");
            }
            Map<String, Object> instruction = new LinkedHashMap<>(entry);
            // shown by their names, as the existing ones
            instruction.put("fundSource", source);
            instruction.put("frequency", "Q".equalsIgnoreCase(text(entry, "frequency")) ? "Quarterly" : "Monthly");
            instruction.put("fundName", counter.get("name"));
            instruction.put("fundCurrency", counter.get("currency"));
            instruction.put("paymentCurrency", "SGD");
            newInstructions.add(instruction);
        }
        List<Object> existing = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> item : state.rsp) {
                Record counter = counter(text(item, "counterID"));
                existing.add(obj("mgrCd", fund(counter.get("counterID")).get("mgrCd"), "fundCode", counter.get("code"),
                        "fundname", counter.get("name"), "fundsource", text(item, "fundsource"), "frequency", text(item, "frequency"),
                        "asapAmount", text(item, "amount"), "currencyCode", counter.get("currency"), "prepayment", "N",
                        "girostatus", "Approved", "netSalesCharge", "0.00"));
            }
        }
        List<Object> declarations = java.util.Arrays.asList(
                obj("title", "Declaration", "desc", "I have read the prospectus and product highlights sheet of the fund(s).",
                        "alertMsg", "Please read the prospectus first.", "allowTrade", true),
                obj("title", "Risk", "desc", "I understand that the value of units may fall as well as rise.",
                        "alertMsg", "", "allowTrade", true));
        return RestReply.success().put("rspNewInstructions", newInstructions).put("rspExistingInstructions", existing)
                .put("rspResult", new ArrayList<>()).put("declarationOptions", declarations)
                .put("termConditionURL", mServer.url(RestServer.WEB_PATH + "termsAndConditions"))
                .put("disclaimerURL", mServer.url(RestServer.WEB_PATH + "savings/disclaimer"))
                .put("passwordRequire", true).put("twoFARequire", false);
    }

    private RestReply rspSubmit(RestRequest request) {
        AccountState state = savings(request);
        if (!passwordMatches(request, request.header("encryptedPIN"))) {
            return wrongPassword();
        }
        if (!Boolean.parseBoolean(request.param("termCondition"))) {
            return RestReply.failure("-1", "Please accept the terms and conditions.");
        }
        List<Map<String, Object>> entries;
        try {
            entries = new Gson().fromJson(orDefault(request.param("updateEntry"), "[]"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
        } catch (RuntimeException e) {
            return RestReply.failure("-1", "The instructions cannot be read.");
        }
        List<Object> results = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> entry : entries) {
                Record counter = fundCounter(text(entry, "fundCode"));
                String type = text(entry, "requestType");
                if (counter == null || "X".equals(type)) {
                    continue;
                }
                String source = fundSourceName(text(entry, "fundSource"));
                String frequency = "Q".equalsIgnoreCase(text(entry, "frequency")) ? "Quarterly" : "Monthly";
                Record existingCounter = fundCounter(text(entry, "existingFundCode"));
                String existingSource = fundSourceName(text(entry, "existingFundSource"));
                state.rsp.removeIf(item -> existingCounter != null && text(item, "counterID").equals(existingCounter.get("counterID"))
                        && text(item, "fundsource").equalsIgnoreCase(existingSource));
                if (!"D".equals(type)) {
                    state.rsp.add(obj("counterID", counter.get("counterID"), "fundsource", source, "frequency", frequency,
                            "amount", price(parse(text(entry, "amount")), 2)));
                }
                double amount = parse(text(entry, "amount"));
                results.add(obj("code", 1, "msgCode", "0", "msg", "D".equals(type) ? "Plan stopped" : "Plan accepted",
                        "msgDesc", counter.get("name"), "orderno", String.format(Locale.ENGLISH, "RSP%05d", 30001 + mRandom.nextInt(60000)),
                        "keyRSP", text(entry, "fundCode"), "basketID", "", "invAmount", price(amount, 2),
                        "invAmtDisplay", "SGD " + money(amount), "divOp", "R", "divOpDisplay", "Reinvest",
                        "netSc", money(amount * parse(fund(counter.get("counterID")).get("salesCharge")) / 100),
                        "netScDisplay", money(amount * parse(fund(counter.get("counterID")).get("salesCharge")) / 100)));
            }
        }
        return RestReply.success().put("msg", "Your regular savings plan instructions have been submitted.")
                .put("rspResult", results).put("rspNewInstructions", new ArrayList<>())
                .put("rspExistingInstructions", new ArrayList<>()).put("declarationOptions", new ArrayList<>())
                .put("passwordRequire", true).put("twoFARequire", false);
    }

    private RestReply savingsPage(RestRequest request) {
        String page = request.pathParam("page");
        if (page.endsWith(".pdf")) {
            StringBuilder funds = new StringBuilder();
            for (Record fund : mFunds.values()) {
                funds.append(counter(fund.get("counterID")).get("name")).append("; ");
            }
            return RestReply.file("application/pdf", pdf("Approved funds for regular savings", funds.toString()).getBytes(StandardCharsets.ISO_8859_1));
        }
        String title = "giroform".equals(page) ? "GIRO application form" : "Regular savings plan disclaimer";
        return RestReply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>");
    }
}

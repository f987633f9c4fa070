/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the paths of the
 * quote screens (quotes part): counter info, contracts, market depth, stock analytics, unit-trust
 * fund info and its documents, and the chart's pre-authorisation, futures bars and web page.
 */
package standin.rest.routes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;

/**
 * Every reply is worked out from the counters of counters.json as they are at the time of the
 * request (the streaming stand-in moves their prices) and from stubs/server/data/quotes.json:
 * per stock its analytics figures and peers, per fund its facts, returns, documents and manager.
 * All paths but the documents' files need a logged-in session.
 */
public class QuotesRoutes implements RestRoutes {

    private static final String NO_COUNTER = "Counter not found.";

    private final List<Record> mAnalytics = new ArrayList<>();
    private final List<Record> mFunds = new ArrayList<>();
    /**
     * The chart pre-authorisation codes given, each with its counter's ID.
     */
    private final Map<String, String> mChartCodes = new ConcurrentHashMap<>();

    public QuotesRoutes() {
        List<Map<String, Object>> data;
        try {
            data = Data.readList("quotes.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<String, Object> values : data) {
            Record record = new Record(values);
            if ("analytics".equals(record.get("kind"))) {
                mAnalytics.add(record);
            } else {
                mFunds.add(record);
            }
        }
    }

    @Override
    public void register(RestServer server) {
        server.get("global/counter/shortinfo", this::shortInfo);
        server.get("st/counter/shortinfo", this::shortInfo);
        server.get("cfd/counter/shortinfo", this::shortInfo);
        server.get("st/counter/detail", this::detail);
        server.get("cfd/counter/detail", this::cfdDetail);
        server.get("ut/counter/shortinfo", this::utShortInfo);
        server.get("global/counter/info", this::multiInfo);
        server.get("FX/contract/info", this::contract);
        server.get("FXMN/contract/info", this::contract);
        server.get("FT/contract/info", this::contract);
        server.get("st/counter/marketdepth", this::marketDepth);
        server.get("st/stockanalytics/stockinfo", this::stockInfo);
        server.get("st/stockanalytics/financialsummary", this::financialSummary);
        server.get("st/stockanalytics/businesssummary", this::businessSummary);
        server.get("st/stockanalytics/analystestimate", this::analystEstimate);
        server.get("st/stockanalytics/disclaimer", this::disclaimer);
        server.get("ut/counter/generalinfo", this::fundGeneralInfo);
        server.get("ut/counter/performance", this::fundPerformance);
        server.get("ut/counter/documents", this::fundDocuments);
        server.get("ut/counter/rspinfo", this::fundRspInfo);
        server.get("ut/counter/fundmanager", this::fundManager);
        server.get("web/ut/{counterID}/{document}", this::fundDocumentFile);
        server.get("global/chart/globalchartpreauth", this::chartPreAuth);
        server.get("global/chart/phillipchartpreauth", this::chartPreAuth);
        server.get("{productType}/chart", this::futuresChart);
        server.get("web/chart", this::chartPage);
    }

    // ---------------------------------------------------------------------------------------
    // Counter info and contracts

    /**
     * The counter of the request's counterID, or null.
     */
    private static Record counter(RestRequest request) {
        return request.server().counters().find(request.param("counterID"));
    }

    private RestReply shortInfo(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        Depth depth = new Depth(counter);
        return prices(RestReply.success(), counter)
                .put("symbol", counter.get("symbol"))
                .put("product", counter.get("product"))
                .put("market", counter.get("market"))
                .put("decimalPosition", String.valueOf(decimals(counter.get("last"))))
                .put("counterName", counter.get("name"))
                .put("lastDoneDate", today())
                .put("isPreMarket", false)
                .put("delayIndicator", "")
                .put("productIcon", MarketRoutes.productIcon(counter.get("product")))
                .put("pmpTopic", counter.get("pmpTopic"))
                .put("closingAuctionPrice", "-")
                .put("bVolK", kilo(depth.bidVolume(0)))
                .put("sVolK", kilo(depth.askVolume(0)))
                .put("fxSpreadSize", "0");
    }

    /**
     * Last, change, change % and the bid, ask, high and low of the day.
     */
    private static RestReply prices(RestReply reply, Record counter) {
        return reply.put("lastDone", counter.get("last"))
                .put("change", change(counter))
                .put("changePercent", changePercent(counter))
                .put("bid", counter.get("bid"))
                .put("ask", counter.get("ask"))
                .put("high", counter.get("high"))
                .put("low", counter.get("low"));
    }

    private RestReply detail(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        Depth depth = new Depth(counter);
        Record analytics = analytics(counter.get("counterID"));
        return prices(RestReply.success(), counter)
                .put("symbol", counter.get("symbol"))
                .put("product", counter.get("product"))
                .put("market", counter.get("market"))
                .put("counterName", counter.get("name"))
                .put("lastDoneDate", today())
                .put("volK", kilo(counter.number("volume")))
                .put("prevClose", counter.get("prevClose"))
                .put("open", counter.get("open"))
                .put("cpf", "SG".equals(counter.get("market")))
                .put("delayIndicator", "")
                .put("fiftyTwoWkLow", analytics == null ? counter.get("low") : analytics.get("week52Low"))
                .put("fiftyTwoWkHigh", analytics == null ? counter.get("high") : analytics.get("week52High"))
                .put("productIcon", MarketRoutes.productIcon(counter.get("product")))
                .put("remark", "")
                .put("pmpTopic", counter.get("pmpTopic"))
                .put("bVolK", kilo(depth.bidVolume(0)))
                .put("sVolK", kilo(depth.askVolume(0)));
    }

    private RestReply cfdDetail(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        Record analytics = analytics(counter.get("counterID"));
        Map<String, String> contract = new LinkedHashMap<>();
        contract.put("marginRequirement", "CFDDMA".equals(counter.get("product")) ? "20%" : "25%");
        contract.put("tradeAllowed", "Long / Short");
        contract.put("commission", "0.08%");
        contract.put("longFinanceChg", "SOFR + 2.5%");
        contract.put("shortFinanceChg", "SOFR - 2.5%");
        contract.put("note", "Margin is charged on the contract value.");
        return RestReply.success()
                .put("symbol", counter.get("symbol"))
                .put("counterName", counter.get("name"))
                .put("product", counter.get("product"))
                .put("productIcon", MarketRoutes.productIcon(counter.get("product")))
                .put("market", counter.get("market"))
                .put("delayIndicator", "")
                .put("open", counter.get("open"))
                .put("prevClose", counter.get("prevClose"))
                .put("high", counter.get("high"))
                .put("low", counter.get("low"))
                .put("fiftyTwoWkHigh", analytics == null ? counter.get("high") : analytics.get("week52High"))
                .put("fiftyTwoWkLow", analytics == null ? counter.get("low") : analytics.get("week52Low"))
                .put("volK", kilo(counter.number("volume")))
                .put("remark", "")
                .put("cpf", false)
                .put("cfdContractInfo", contract);
    }

    private RestReply utShortInfo(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        return RestReply.success()
                .put("counterName", counter.get("name"))
                .put("product", counter.get("product"))
                .put("productIcon", MarketRoutes.productIcon(counter.get("product")))
                .put("lastDone", counter.get("last"))
                .put("lastDoneDate", today())
                .put("change", change(counter))
                .put("changePercent", changePercent(counter));
    }

    /**
     * The prices of several counters (one counterID parameter each), in the order asked; ids the
     * server does not know are left out.
     */
    private RestReply multiInfo(RestRequest request) {
        request.account();
        List<Map<String, Object>> prices = new ArrayList<>();
        for (String id : request.params("counterID")) {
            for (String counterID : id.split(",")) {
                Record counter = request.server().counters().find(counterID.trim());
                if (counter == null) {
                    continue;
                }
                Depth depth = new Depth(counter);
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("counterID", counter.get("counterID"));
                price.put("symbol", counter.get("symbol"));
                price.put("product", counter.get("product"));
                price.put("productIcon", MarketRoutes.productIcon(counter.get("product")));
                price.put("counterName", counter.get("name"));
                price.put("currency", counter.get("currency"));
                price.put("lotSize", counter.get("lotSize"));
                price.put("lastDone", counter.get("last"));
                price.put("dealingDate", today());
                price.put("change", change(counter));
                price.put("changePercent", changePercent(counter));
                price.put("open", counter.get("open"));
                price.put("high", counter.get("high"));
                price.put("low", counter.get("low"));
                price.put("prevClose", counter.get("prevClose"));
                price.put("bid", counter.get("bid"));
                price.put("ask", counter.get("ask"));
                price.put("bVolK", kilo(depth.bidVolume(0)));
                price.put("sVolK", kilo(depth.askVolume(0)));
                price.put("volK", kilo(counter.number("volume")));
                price.put("isPreMarket", false);
                price.put("pmpTopic", counter.get("pmpTopic"));
                price.put("delayIndiciator", "");
                prices.add(price);
            }
        }
        return RestReply.success().put("priceList", prices);
    }

    /**
     * FX, FX mini and futures contracts: the counter with its prices; FX pairs with the spread in
     * pips and where the pips stand in the price.
     */
    private RestReply contract(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("bid", counter.get("bid"));
        price.put("ask", counter.get("ask"));
        price.put("high", counter.get("high"));
        price.put("low", counter.get("low"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("symbol", counter.get("symbol"));
        data.put("name", counter.get("name"));
        data.put("product", counter.get("product"));
        data.put("productIcon", MarketRoutes.productIcon(counter.get("product")));
        data.put("market", counter.get("market"));
        data.put("delayIndicator", "");
        data.put("pmpTopic", counter.get("pmpTopic"));
        if ("FT".equals(counter.get("product"))) {
            Depth depth = new Depth(counter);
            price.put("lastDone", counter.get("last"));
            price.put("change", change(counter));
            price.put("percentChange", changePercent(counter));
            price.put("open", counter.get("open"));
            price.put("prevClose", counter.get("prevClose"));
            price.put("bVolK", kilo(depth.bidVolume(0)));
            price.put("sVolK", kilo(depth.askVolume(0)));
            price.put("volK", kilo(counter.number("volume")));
            Date now = new Date();
            data.put("month", Integer.parseInt(new SimpleDateFormat("M", Locale.ENGLISH).format(now)));
            data.put("year", Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(now)));
        } else {
            int decimals = decimals(counter.get("bid"));
            // The pip is the last but one decimal: two digits from there are highlighted.
            BigDecimal pip = BigDecimal.ONE.movePointLeft(decimals - 1);
            BigDecimal spread = new BigDecimal(counter.get("ask")).subtract(new BigDecimal(counter.get("bid")))
                    .divide(pip, 1, RoundingMode.HALF_UP);
            data.put("counterId", counter.get("counterID"));
            data.put("lotSize", counter.get("lotSize"));
            data.put("spread", spread.toPlainString());
            data.put("spTickSize", pip.doubleValue());
            data.put("noOfDecimalsDisplay", decimals);
            data.put("highlightStartPosition", counter.get("bid").indexOf('.') + decimals - 1);
            data.put("highlightLengthOfCharacters", 2);
        }
        data.put("price", price);
        List<Object> list = new ArrayList<>();
        list.add(data);
        return RestReply.success().put("data", list);
    }

    // ---------------------------------------------------------------------------------------
    // Market depth

    /**
     * Ten levels a side from the current best bid and ask, one tick apart; the volumes are the
     * counter's own, shrinking away from the touch.
     */
    private RestReply marketDepth(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        Depth depth = new Depth(counter);
        List<Map<String, String>> levels = new ArrayList<>();
        for (int level = 0; level < Depth.LEVELS; level++) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("buyVol", String.valueOf(depth.bidVolume(level)));
            row.put("buy", depth.bid(level));
            row.put("sell", depth.ask(level));
            row.put("sellVol", String.valueOf(depth.askVolume(level)));
            levels.add(row);
        }
        return RestReply.success().put("pmpTopic", counter.get("pmpTopic")).put("marketDepth", levels);
    }

    /**
     * The book of a counter: prices one tick (the last decimal of the bid) apart, volumes in
     * lots from the day's volume. The streaming stand-in feeds the same book.
     */
    public static final class Depth {
        static final int LEVELS = 10;
        private final BigDecimal mBid;
        private final BigDecimal mAsk;
        private final BigDecimal mTick;
        private final long mLot;
        private final long mBase;

        public Depth(Record counter) {
            mBid = new BigDecimal(counter.get("bid"));
            mAsk = new BigDecimal(counter.get("ask"));
            mTick = BigDecimal.ONE.movePointLeft(decimals(counter.get("bid")));
            mLot = Math.max(1, (long) counter.number("lotSize"));
            mBase = Math.max(1, (long) (counter.number("volume") / 40 / mLot));
        }

        public String bid(int level) {
            return mBid.subtract(mTick.multiply(BigDecimal.valueOf(level))).toPlainString();
        }

        public String ask(int level) {
            return mAsk.add(mTick.multiply(BigDecimal.valueOf(level))).toPlainString();
        }

        public long bidVolume(int level) {
            return mLot * (mBase * (LEVELS + 3 - level) / LEVELS);
        }

        public long askVolume(int level) {
            return mLot * (mBase * (LEVELS + 1 - level) / LEVELS);
        }

        /**
         * The number of orders behind a volume: one per ten lots.
         */
        public long orders(long volume) {
            return Math.max(1, volume / mLot / 10);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Stock analytics

    /**
     * The analytics of a stock (or of the stock under a CFD), or null.
     */
    private Record analytics(String counterID) {
        for (Record record : mAnalytics) {
            if (record.list("counterIDs").contains(counterID)) {
                return record;
            }
        }
        return null;
    }

    private Record analytics(RestRequest request) {
        request.account();
        Record counter = counter(request);
        return counter == null ? null : analytics(counter.get("counterID"));
    }

    private static RestReply noAnalytics() {
        return RestReply.failure("-1", "No analytics for this counter.");
    }

    private static Map<String, String> fields(Record record, String... names) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String name : names) {
            values.put(name, record.get(name));
        }
        return values;
    }

    private RestReply stockInfo(RestRequest request) {
        Record analytics = analytics(request);
        Record counter = counter(request);
        if (analytics == null || counter == null) {
            return noAnalytics();
        }
        String currency = analytics.get("currency");
        Map<String, String> stockData = fields(analytics, "marketCapitalization", "commonShareOutstanding",
                "week52High", "week52HighDate", "week52Low", "week52LowDate", "averageDailyVolume", "beta");
        stockData.put("currencyCode", currency);
        // Return over 52 weeks from the 52-week low to today's last price.
        stockData.put("week52Return", percent(counter.number("last") / Double.parseDouble(analytics.get("week52Low")) - 1));
        Map<String, String> valuation = fields(analytics, "historicalPERatio", "peRatio", "pbv", "bvps", "epsttm");
        valuation.put("currencyCode", currency);
        Map<String, String> dividend = fields(analytics, "annualDivPerShare", "divYieldTTM", "payoutRatio", "growthRate3Year");
        dividend.put("currencyCode", currency);
        dividend.put("divYieldAnnual", percent(Double.parseDouble(analytics.get("annualDivPerShare")) / counter.number("last")));
        Map<String, String> financialStrength = fields(analytics, "currentRatio", "quickRatio", "longTermDebtEquity",
                "totalDebtEquity", "interestCoverageRatio", "freeCashFlowToFirm");
        financialStrength.put("currencyCode", currency);
        List<Map<String, String>> peers = new ArrayList<>();
        peers.add(peer(analytics, counter));
        for (Object peerID : analytics.list("peers")) {
            Record peer = analytics(peerID.toString());
            Record peerCounter = request.server().counters().find(peerID.toString());
            if (peer != null && peerCounter != null) {
                peers.add(peer(peer, peerCounter));
            }
        }
        return RestReply.success().put("lastUpdated", analytics.get("lastUpdated"))
                .put("stockData", stockData)
                .put("stockValuation", valuation)
                .put("stockDividend", dividend)
                .put("stockMargin", fields(analytics, "grossMargin", "operatingProfitMargin", "netProfitMargin"))
                .put("financialStrength", financialStrength)
                .put("peerComparison", peers);
    }

    /**
     * One row of the peer comparison: P/E from today's price and the trailing earnings.
     */
    private static Map<String, String> peer(Record analytics, Record counter) {
        Map<String, String> peer = new LinkedHashMap<>();
        peer.put("industryPeer", counter.get("symbol"));
        peer.put("pe", format(counter.number("last") / Double.parseDouble(analytics.get("epsttm")), 2));
        peer.put("divYield", percent(Double.parseDouble(analytics.get("annualDivPerShare")) / counter.number("last")));
        peer.put("roe", analytics.get("roe"));
        peer.put("roa", analytics.get("roa"));
        return peer;
    }

    private RestReply financialSummary(RestRequest request) {
        Record analytics = analytics(request);
        if (analytics == null) {
            return noAnalytics();
        }
        return RestReply.success().put("currency", analytics.get("currency"))
                .put("lastUpdated", analytics.get("lastUpdated"))
                .put("finalcialSummary", analytics.get("businessSummary"))
                .put("annualFinancialStatement", rows(analytics, "Fiscal Year:years", "Revenue (M):revenue",
                        "Net Income (M):netIncome", "Total Assets (M):totalAssets", "Total Equity (M):totalEquity"))
                .put("annualRatioAndOtherData", rows(analytics, "EPS:eps", "ROE (%):roeHistory"))
                .put("quarterFinancialStatement", rows(analytics, "Quarter:quarters", "Revenue (M):quarterRevenue",
                        "Net Income (M):quarterNetIncome"))
                .put("quarterRatioAndOtherData", rows(analytics, "EPS:quarterEps"));
    }

    /**
     * Table rows of description and values, each given as "description:list name".
     */
    private static List<Map<String, Object>> rows(Record analytics, String... rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String row : rows) {
            String[] parts = row.split(":");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("description", parts[0]);
            item.put("values", analytics.list(parts[1]));
            list.add(item);
        }
        return list;
    }

    private RestReply businessSummary(RestRequest request) {
        Record analytics = analytics(request);
        if (analytics == null) {
            return noAnalytics();
        }
        return RestReply.success().put("businessSummary", analytics.get("businessSummary"))
                .put("lastUpdated", analytics.get("lastUpdated"));
    }

    /**
     * Target prices against today's last price, and the analysts' ratings.
     */
    private RestReply analystEstimate(RestRequest request) {
        Record analytics = analytics(request);
        Record counter = counter(request);
        if (analytics == null || counter == null) {
            return noAnalytics();
        }
        double last = counter.number("last");
        Map<String, String> target = new LinkedHashMap<>();
        target.put("priceCurrency", analytics.get("currency"));
        target.put("reuterRecommendation", analytics.get("reuterRecommendation"));
        target.put("reuterTargetPrice", analytics.get("targetPrice"));
        target.put("reuterPotentialChange", percent(Double.parseDouble(analytics.get("targetPrice")) / last - 1));
        target.put("reuterLastTradedPrice", counter.get("last"));
        target.put("reuterLastTradedPriceDate", today());
        target.put("phillipRecommendation", analytics.get("phillipRecommendation"));
        target.put("phillipTargetPrice", analytics.get("phillipTargetPrice"));
        target.put("phillipPotentialChange", percent(Double.parseDouble(analytics.get("phillipTargetPrice")) / last - 1));
        List<Map<String, String>> recommendations = new ArrayList<>();
        for (Object rating : analytics.list("recommendations")) {
            String[] parts = rating.toString().split(":");
            Map<String, String> item = new LinkedHashMap<>();
            item.put("description", parts[0]);
            item.put("currentWeek", parts[1]);
            recommendations.add(item);
        }
        return RestReply.success().put("lastUpdated", analytics.get("lastUpdated"))
                .put("targetPrice", target).put("recommendations", recommendations);
    }

    private RestReply disclaimer(RestRequest request) {
        Record analytics = analytics(request);
        Record counter = counter(request);
        if (analytics == null || counter == null) {
            return noAnalytics();
        }
        return RestReply.success().put("disclaimer", "<html><body><h3>Disclaimer</h3><p>The analytics of "
                + counter.get("name") + " were last updated on " + analytics.get("lastUpdated")
                + ". They are given for information only and are no advice to buy or sell.</p></body></html>");
    }

    // ---------------------------------------------------------------------------------------
    // Unit trusts

    private Record fund(RestRequest request) {
        request.account();
        Record counter = counter(request);
        for (Record fund : mFunds) {
            if (counter != null && fund.get("counterID").equals(counter.get("counterID"))) {
                return fund;
            }
        }
        return null;
    }

    private static RestReply noFund() {
        return RestReply.failure("-1", "No fund information for this counter.");
    }

    /**
     * One row of an amounts table: a description and the amounts for cash, CPF OA, CPF SA and
     * SRS.
     */
    private static Map<String, String> amounts(String desc, String cash, String cpf, String srs) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("desc", desc);
        row.put("cash", cash);
        row.put("cpfoaia", cpf);
        row.put("cpfsaia", cpf);
        row.put("srsia", srs);
        return row;
    }

    private RestReply fundGeneralInfo(RestRequest request) {
        Record fund = fund(request);
        Record counter = counter(request);
        if (fund == null || counter == null) {
            return noFund();
        }
        Map<String, String> info = fields(fund, "assetClass", "benchmarkIndex", "cpfRisk", "psplRisk", "cutOffTime",
                "fundSrcDesc", "geography", "sector", "launchDate", "launchPrice", "priceMadeKnownOn", "priceType");
        info.put("currency", counter.get("currency"));
        Map<String, String> price4Week = new LinkedHashMap<>();
        price4Week.put("high", counter.get("high"));
        price4Week.put("highDate", today());
        price4Week.put("low", counter.get("low"));
        price4Week.put("lowDate", today());
        List<Map<String, String>> investment = new ArrayList<>();
        investment.add(amounts("Minimum initial", fund.get("minCash"), fund.get("minCpf"), fund.get("minSrs")));
        investment.add(amounts("Minimum subsequent", fund.get("subCash"), fund.get("subCash"), fund.get("subCash")));
        List<Map<String, String>> charges = new ArrayList<>();
        charges.add(amounts("Sales charge", fund.get("salesCharge"), fund.get("salesCharge"), fund.get("salesCharge")));
        charges.add(amounts("Management fee", fund.get("managementFee"), fund.get("managementFee"), fund.get("managementFee")));
        List<Object> stars = fund.list("morningstar");
        Map<String, Object> morningstar = new LinkedHashMap<>();
        morningstar.put("overall", stars.get(0));
        morningstar.put("threeYears", stars.get(1));
        morningstar.put("fiveYears", stars.get(2));
        morningstar.put("tenYears", stars.get(3));
        List<Object> lipper = fund.list("lipper");
        Map<String, Object> lipperRating = new LinkedHashMap<>();
        lipperRating.put("classification", lipper.get(0));
        lipperRating.put("totalReturn", lipper.get(1));
        lipperRating.put("consistentReturn", lipper.get(2));
        lipperRating.put("preservation", lipper.get(3));
        lipperRating.put("expense", lipper.get(4));
        List<Object> morningstarRatings = new ArrayList<>();
        morningstarRatings.add(morningstar);
        List<Object> lipperRatings = new ArrayList<>();
        lipperRatings.add(lipperRating);
        return RestReply.success().put("fundInfo", info)
                .put("investmentObjective", fund.get("investmentObjective"))
                .put("price4Week", price4Week)
                .put("investmentAmmount", investment)
                .put("relevantCharges", charges)
                .put("morningstarRatings", morningstarRatings)
                .put("lipperRatings", lipperRatings);
    }

    private RestReply fundPerformance(RestRequest request) {
        Record fund = fund(request);
        if (fund == null) {
            return noFund();
        }
        return RestReply.success().put("geography", fund.get("geography"))
                .put("performanceReturn", periods(fund.list("returns")))
                .put("annualizedReturn", periods(fund.list("annualized")));
    }

    private static List<Map<String, String>> periods(List<Object> values) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Object value : values) {
            String[] parts = value.toString().split(":");
            Map<String, String> item = new LinkedHashMap<>();
            item.put("period", parts[0]);
            item.put("value", parts[1]);
            list.add(item);
        }
        return list;
    }

    /**
     * The fund's documents, each a PDF of this server.
     */
    private RestReply fundDocuments(RestRequest request) throws IOException {
        Record fund = fund(request);
        if (fund == null) {
            return noFund();
        }
        List<Map<String, String>> documents = new ArrayList<>();
        for (Object document : fund.list("documents")) {
            String[] parts = document.toString().split(":");
            Map<String, String> item = new LinkedHashMap<>();
            item.put("title", parts[0]);
            item.put("date", parts[1]);
            item.put("url", request.server().url(RestServer.WEB_PATH + "ut/" + fund.get("counterID") + "/"
                    + URLEncoder.encode(parts[0], "UTF-8").replace("+", "%20") + ".pdf"));
            documents.add(item);
        }
        return RestReply.success().put("documents", documents);
    }

    /**
     * A one-page PDF of a fund document: its title, the fund and its facts.
     */
    private RestReply fundDocumentFile(RestRequest request) {
        String title = request.pathParam("document").replaceAll("\\.pdf$", "");
        Record counter = request.server().counters().find(request.pathParam("counterID"));
        for (Record fund : mFunds) {
            if (counter != null && fund.get("counterID").equals(counter.get("counterID"))) {
                for (Object document : fund.list("documents")) {
                    if (document.toString().startsWith(title + ":")) {
                        return RestReply.file("application/pdf", pdf(title, counter.get("name"),
                                fund.get("manager"), fund.get("investmentObjective")));
                    }
                }
            }
        }
        return RestReply.httpError(404, "No such document");
    }

    private RestReply fundRspInfo(RestRequest request) {
        Record fund = fund(request);
        if (fund == null) {
            return noFund();
        }
        List<Map<String, String>> monthly = new ArrayList<>();
        monthly.add(amounts("Minimum monthly", fund.get("rspMonthly"), fund.get("rspMonthly"), fund.get("rspMonthly")));
        List<Map<String, String>> quarterly = new ArrayList<>();
        quarterly.add(amounts("Minimum quarterly", fund.get("rspQuarterly"), fund.get("rspQuarterly"), fund.get("rspQuarterly")));
        return RestReply.success().put("approved", fund.is("rspApproved"))
                .put("approvedListURL", request.server().url(RestServer.WEB_PATH + "faq"))
                .put("learnMoreURL", request.server().url(RestServer.WEB_PATH + "faq"))
                .put("monthlyRSP", monthly)
                .put("quarterlyRSP", quarterly);
    }

    private RestReply fundManager(RestRequest request) {
        Record fund = fund(request);
        if (fund == null) {
            return noFund();
        }
        List<Object> address = fund.list("address");
        return RestReply.success().put("comintro", fund.get("comintro"))
                .put("philosophy", fund.get("philosophy"))
                .put("logo", "")
                .put("fmAddress1", address.get(0))
                .put("fmAddress2", address.get(1))
                .put("fmAddress3", address.get(2))
                .put("website", fund.get("website"));
    }

    // ---------------------------------------------------------------------------------------
    // Charts

    /**
     * The chart topics of a counter on the streaming stand-in: its streaming topic with the bar
     * length (minutes, or days) after it.
     */
    private RestReply chartPreAuth(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        String topic = "\\" + counter.get("pmpTopic");
        Map<String, String> info = new LinkedHashMap<>();
        info.put("contractCode", counter.get("code"));
        info.put("exchangeCode", counter.get("exchange"));
        info.put("historyMinDate", topic + "\\1m");
        info.put("historyDayDate", topic + "\\1d");
        info.put("serverHisMinutely", topic + "\\1m");
        info.put("serverHisMinutelyD", topic + "\\5m");
        info.put("serverLiveMinutely", topic + "\\1m");
        info.put("serverLiveMinutelyD", topic + "\\30m");
        info.put("serverHisDaily", topic + "\\1d");
        info.put("serverHisDailyD", topic + "\\1w");
        info.put("topicHisMinutely", topic + "\\60m");
        info.put("topicLiveMinutely", topic + "\\1m");
        info.put("topicHisDaily", topic + "\\1d");
        String authCode = request.param("authCode");
        if (authCode == null || authCode.isEmpty()) {
            authCode = Long.toHexString(new Random().nextLong());
        }
        mChartCodes.put(authCode, counter.get("counterID"));
        return RestReply.success().put("authCode", authCode).put("contractInfo", info);
    }

    /**
     * The web chart page of a counter (the Phillip chart's URL, opened in a web view): g a code
     * the pre-authorisation gave, c the counter's code and exchange ("D05;SGX"); the counter's
     * daily closes of the last year drawn as a line, mini or full size.
     */
    private RestReply chartPage(RestRequest request) {
        Record counter = request.server().counters().find(mChartCodes.getOrDefault(String.valueOf(request.param("g")), ""));
        if (counter == null || !(counter.get("code") + ";" + counter.get("exchange")).equals(request.param("c"))) {
            return RestReply.httpError(403, "No chart for this code");
        }
        List<String[]> bars = bars(counter, 1440, 365);
        double low = Double.MAX_VALUE;
        double high = -Double.MAX_VALUE;
        for (String[] bar : bars) {
            low = Math.min(low, Double.parseDouble(bar[4]));
            high = Math.max(high, Double.parseDouble(bar[4]));
        }
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < bars.size(); i++) {
            points.append(bars.size() - 1 - i).append(',').append(format(100 * (high - Double.parseDouble(bars.get(i)[4])) / Math.max(high - low, 0.0001), 2)).append(' ');
        }
        boolean mini = "1".equals(request.param("mini"));
        return RestReply.html("<html><body class=\"" + request.param("theme") + "\"><h3>" + counter.get("name") + " " + counter.get("last")
                + "</h3><svg width=\"100%\" height=\"" + (mini ? 150 : 400) + "\" viewBox=\"0 0 " + bars.size() + " 100\" preserveAspectRatio=\"none\">"
                + "<polyline fill=\"none\" stroke=\"orange\" points=\"" + points.toString().trim() + "\"/></svg></body></html>");
    }

    /**
     * A hundred bars of a futures counter, newest first, at the interval asked (1 one minute, 2
     * five, 3 fifteen, 4 thirty, 5 sixty minutes, 6 a day, 7 a week, 8 a month), ending at its
     * price now.
     */
    private RestReply futuresChart(RestRequest request) {
        request.account();
        Record counter = counter(request);
        if (counter == null || !counter.get("product").equalsIgnoreCase(request.pathParam("productType"))) {
            return RestReply.failure("-1", NO_COUNTER);
        }
        long[] minutes = {1, 5, 15, 30, 60, 1440, 10080, 43200};
        String interval = request.param("interval");
        int index = interval == null ? 0 : Integer.parseInt(interval) - 1;
        if (index < 0 || index >= minutes.length) {
            return RestReply.failure("-1", "Unknown interval.");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        List<Map<String, String>> bars = new ArrayList<>();
        for (String[] bar : bars(counter, minutes[index], 100)) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("dttm", format.format(new Date(Long.parseLong(bar[0]))));
            item.put("time", bar[0]);
            item.put("open", bar[1]);
            item.put("high", bar[2]);
            item.put("low", bar[3]);
            item.put("close", bar[4]);
            item.put("volume", bar[5]);
            bars.add(item);
        }
        return RestReply.success().put("data", bars);
    }

    /**
     * Bars of the counter's price history, newest first: time (ms), open, high, low, close,
     * volume. The newest bar runs from the previous close to the last price; the walk back from
     * the previous close depends only on the counter and the bar's time, so the same bar reads
     * the same in every request.
     */
    public static List<String[]> bars(Record counter, long minutes, int count) {
        int decimals = decimals(counter.get("last"));
        long step = minutes * 60000L;
        long newest = System.currentTimeMillis() / step * step;
        double volatility = 0.0004 * Math.sqrt(minutes);
        double close = counter.number("last");
        List<String[]> bars = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long time = newest - i * step;
            // the bar's number spread over the seed's bits: neighbouring seeds would draw alike
            Random random = new Random((counter.get("counterID").hashCode() * 31L + time / step) * 0x9E3779B97F4A7C15L);
            double open = i == 0 ? counter.number("prevClose") : close / (1 + volatility * random.nextGaussian());
            double high = Math.max(open, close) * (1 + volatility * Math.abs(random.nextGaussian()) / 2);
            double low = Math.min(open, close) * (1 - volatility * Math.abs(random.nextGaussian()) / 2);
            long volume = (long) (counter.number("volume") * minutes / 1440 * (0.5 + random.nextDouble()));
            bars.add(new String[]{String.valueOf(time), format(open, decimals), format(high, decimals),
                    format(low, decimals), format(close, decimals), String.valueOf(volume)});
            close = open;
        }
        return bars;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    static int decimals(String price) {
        int dot = price.indexOf('.');
        return dot < 0 ? 0 : price.length() - dot - 1;
    }

    static String format(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A fraction as a percentage with two decimals, e.g. 0.0123 as "1.23".
     */
    private static String percent(double fraction) {
        return format(fraction * 100, 2);
    }

    private static String signed(String value) {
        return value.startsWith("-") || new BigDecimal(value).signum() == 0 ? value : "+" + value;
    }

    /**
     * Last price minus the previous close, with the price's decimals and a sign, e.g. "+0.20".
     */
    static String change(Record counter) {
        return signed(format(counter.number("last") - counter.number("prevClose"), decimals(counter.get("last"))));
    }

    static String changePercent(Record counter) {
        double prevClose = counter.number("prevClose");
        return signed(percent(prevClose == 0 ? 0 : (counter.number("last") - prevClose) / prevClose)) + "%";
    }

    /**
     * A volume in thousands with one decimal, e.g. 370200 as "370.2".
     */
    private static String kilo(double volume) {
        return format(volume / 1000, 1);
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    /**
     * A PDF of one A4 page with a title and lines of text in Helvetica, written object by object
     * with the cross-reference table the format needs.
     */
    static byte[] pdf(String title, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 20 Tf 50 780 Td (").append(escape(title)).append(") Tj /F1 12 Tf");
        for (String line : lines) {
            for (int start = 0; start < line.length(); start += 80) {
                text.append(" 0 -24 Td (").append(escape(line.substring(start, Math.min(line.length(), start + 80)))).append(") Tj");
            }
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}

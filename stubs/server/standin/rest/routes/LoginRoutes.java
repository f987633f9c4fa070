/*
 * Part of the stand-in for the app's REST server (no such server is to be had): login, the start
 * of the main screen and logout (base part).
 */
package standin.rest.routes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;
import standin.rest.Session;

/**
 * Logs the accounts of stubs/server/data/accounts.json in and out, and answers what the login
 * screen and the main activity ask before the first screen: the password policy, the 2FA and
 * token state, the settings, the menu, the products and the streaming servers.
 */
public class LoginRoutes implements RestRoutes {

    /**
     * The menu: group, id and label of each row, in the order of the drawer (the phone shows the
     * groups LeftTop and LeftAcctMgmt, then all others; Logout is added by the app).
     */
    private static final String[][] MENU = {
            {"LeftTop", "Watchlist", "Watchlist"},
            {"LeftTop", "Trade", "Trade"},
            {"LeftTop", "OrderStatus", "Order Status"},
            {"LeftTop", "Alert", "Alerts"},
            {"LeftTop", "inbox", "Inbox"},
            {"LeftTop", "Discover", "Discover"},
            {"LeftTop", "TopMover", "Top Movers"},
            {"LeftTop", "News", "News"},
            {"LeftTop", "EconomicCalendar", "Economic Calendar"},
            {"LeftTop", "FXInvest", "FX Invest"},
            {"LeftAcctMgmt", "Portfolio", "Portfolio"},
            {"LeftAcctMgmt", "UTBasket", "UT Basket"},
            {"LeftAcctMgmt", "RegularSavingsPlan", "Regular Savings Plan"},
            {"LeftAcctMgmt", "OSPayment", "Outstanding Payment"},
            {"LeftAcctMgmt", "ProfitnLoss", "Profit & Loss"},
            {"LeftAcctMgmt", "TransactionHistory", "Transaction History"},
            {"LeftAcctMgmt", "OnlineForms", "Online Forms"},
            {"LeftAcctMgmt", "eStatement", "eStatement"},
            {"LeftBottom", "Settings", "Settings"},
            {"LeftBottom", "Help", "Help"}};

    /**
     * The products: key of the reply, name, icon and search flag.
     */
    private static final String[][] PRODUCTS = {
            {"ST", "Stocks", "EQ", "1"},
            {"CFD", "CFD", "CFD", "2"},
            {"CFDDMA", "CFD DMA", "CFD\r\nDMA", "4"},
            {"FT", "Futures", "FUT", "8"},
            {"FX", "FX", "REG\r\nFX", "16"},
            {"FXMN", "Mini FX", "Mini\r\nFX", "32"},
            {"UT", "Unit Trusts", "UT", "64"}};

    /**
     * The streaming markets of each product; the chart feeds have URLs of their own.
     */
    private static final String[][] STREAMING_MARKETS = {
            {"ST", "SG", "US", "HK", "H2"},
            {"CFD", "SG", "US", "HK"},
            {"CFDDMA", "SG"},
            {"FT", "JP", "US"},
            {"FX", "FX"},
            {"FXMN", "FX"},
            {"UT", "UT"},
            {"NFX", "FX"}};

    @Override
    public void register(RestServer server) {
        server.get("global/onefa/password/policy/{policyID}", this::passwordPolicy);
        server.post("global/onefa/authenticate", request -> authenticate(request, "password"));
        server.post("global/onefa/touchid", request -> authenticate(request, "touchIdKey"));
        server.post("global/onefa/logout", this::logout);
        server.get("global/twofa/twoFALink", this::twoFALink);
        server.get("global/twofa", this::twoFAInfo);
        server.get("global/settings/config", this::config);
        server.get("global/settings/account", this::clientSettings);
        server.get("global/settings/menu", this::menu);
        server.get("global/settings/productaccess", this::productAccess);
        server.get("global/settings/pmp", this::pmpSettings);
    }

    private RestReply passwordPolicy(RestRequest request) {
        Record account = request.server().accounts().find(request.header("accountNo"), request.isDemo());
        boolean enforce = account != null && account.is("passwordPolicy");
        return RestReply.success().put("policyEnable", enforce).put("enforcePolicy", enforce);
    }

    /**
     * Checks the password that SncE2EEClient encrypted with the session's key (for the touchid
     * mode, the key the device registered for Touch ID); on success the session is logged in to
     * the account.
     */
    private RestReply authenticate(RestRequest request, String secretField) {
        RestServer server = request.server();
        Session session = server.sessions().find(request.header("sessionId"));
        if (session == null || session.isClosed()) {
            return RestReply.failure("-1", "Your session has ended. Please try again.");
        }
        Record account = server.accounts().find(request.header("accountNo"), request.isDemo());
        List<String> pins = server.sessions().decryptPins(session, request.header("encryptedPIN"));
        String secret = account == null ? "" : account.get(secretField);
        if (account == null || pins == null || pins.size() != 1 || secret.isEmpty() || !pins.get(0).equals(secret)) {
            return RestReply.failure("-1", "Invalid account number or password.");
        }
        session.logIn(account.get("accountNo"));
        return RestReply.success()
                .put("twoFARequired", account.is("twoFARequired"))
                .put("twoFAUsers", account.is("twoFARequired") ? account.list("twoFAUsers") : new ArrayList<>())
                .put("accountType", account.get("accountType"))
                .put("pwdChangeNotifyMsg", account.get("pwdChangeNotifyMsg"));
    }

    private RestReply logout(RestRequest request) {
        request.account();
        request.server().sessions().find(request.header("sessionId")).close();
        return RestReply.success();
    }

    /**
     * The token state of the account: opted in, mandatory, bypass, show registration, and its 2FA
     * user with the device paired with its token (none yet: empty).
     */
    private RestReply twoFALink(RestRequest request) {
        Record account = request.account();
        List<Map<String, Object>> linkUsers = new ArrayList<>();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("twoFAUserName", account.get("accountNo"));
        user.put("deviceID", account.get("pairedDeviceID"));
        user.put("deviceName", account.get("pairedDeviceName"));
        user.put("deviceOpt", account.is("twoFAOptIn"));
        linkUsers.add(user);
        return RestReply.success()
                .put("linkUser", linkUsers)
                .put("deviceOpt", account.is("twoFAOptIn"))
                .put("twoFAMandatory", account.is("twoFAMandatory"))
                .put("bypass", account.is("twoFABypass"))
                .put("showReg", account.is("twoFAShowReg") && !account.is("ackTOTR"))
                .put("oneOTPTimerEmail", 120)
                .put("oneOTPTimerSMS", 60)
                .put("allowParticularUpdate", true)
                .put("particularUpdateMsg", "");
    }

    /**
     * The 2FA methods of the account and the risk acknowledgements (RAS) it has not yet
     * acknowledged.
     */
    private RestReply twoFAInfo(RestRequest request) {
        Record account = request.account();
        return RestReply.success()
                .put("status", account.is("twoFARequired"))
                .put("rasflag", account.list("twofaRAS").isEmpty() || account.is("rasAcknowledged"))
                .put("mobileSupport", true)
                .put("smsSupport", true)
                .put("deviceSupport", true)
                .put("linkUsers", account.list("twoFALinkUsers"))
                .put("twofaRAS", account.list("twofaRAS"));
    }

    private RestReply config(RestRequest request) {
        request.account();
        List<Map<String, String>> list = new ArrayList<>();
        list.add(textValue("US_PREMARKET_ENABLE", "Y"));
        list.add(textValue("RDS_TNC", request.server().url(RestServer.WEB_PATH + "rds.pdf")));
        list.add(textValue("PREMARKET_INFO", "US pre-market orders are queued until the market opens."));
        list.add(textValue("PREMARKET_NOPT", "Pre-market trading is not open for this account."));
        list.add(textValue("PREMARKET_JOINT_NOPT", "Not open for joint accounts."));
        return RestReply.success().put("list", list);
    }

    /**
     * The client settings kept for the account (session timeout, ask for the password on trade,
     * language, landing screen, default product), with their defaults.
     */
    private RestReply clientSettings(RestRequest request) {
        Record account = request.account();
        return RestReply.success()
                .put("sessionExpire", textValue(setting(account, "sessionExpireText", "30 minutes"),
                        setting(account, "sessionExpire", "30")))
                .put("passwordConfirmation", !"false".equals(account.get("passwordConfirmation")))
                .put("language", textValue(setting(account, "languageText", "English"), setting(account, "language", "1")))
                .put("landingScreen", textValue(setting(account, "landingScreenText", "Last Viewed"),
                        setting(account, "landingScreen", "LastViewed")))
                .put("defaultProduct", textValue(setting(account, "defaultProductText", "Stocks"),
                        setting(account, "defaultProduct", "ST")));
    }

    private static String setting(Record account, String name, String otherwise) {
        String value = account.get(name);
        return value.isEmpty() ? otherwise : value;
    }

    private static Map<String, String> textValue(String text, String value) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("text", text);
        item.put("value", value);
        return item;
    }

    /**
     * The menu of the drawer: group, id, label and index of each row.
     */
    private RestReply menu(RestRequest request) {
        Record account = request.account();
        List<Map<String, Object>> menu = new ArrayList<>();
        // A screen's own menu (module=Portfolio, OnlineForms...): the rows the account's
        // moduleMenus give it, when it has them
        Object modules = account.values().get("moduleMenus");
        String module = request.param("module");
        if (module != null && !module.isEmpty() && modules instanceof Map) {
            Object rows = ((Map<?, ?>) modules).get(module);
            for (Object id : rows instanceof List ? (List<?>) rows : new ArrayList<>()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("groupName", module);
                row.put("id", id);
                row.put("displayName", id);
                row.put("index", menu.size());
                menu.add(row);
            }
            return RestReply.success().put("menu", menu);
        }
        for (int i = 0; i < MENU.length; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("groupName", MENU[i][0]);
            row.put("id", MENU[i][1]);
            row.put("displayName", MENU[i][2]);
            row.put("index", i);
            menu.add(row);
        }
        return RestReply.success().put("menu", menu);
    }

    /**
     * The products of the account, and the search options over them.
     */
    private RestReply productAccess(RestRequest request) {
        Record account = request.account();
        RestReply reply = RestReply.success();
        List<Map<String, Object>> searchOptions = new ArrayList<>();
        int all = 0;
        for (String[] product : PRODUCTS) {
            boolean access = account.list("products").contains(product[0]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", product[1]);
            item.put("access", access);
            item.put("icon", product[2]);
            item.put("binaryFlag", Integer.parseInt(product[3]));
            reply.put(product[0], item);
            if (access) {
                all |= Integer.parseInt(product[3]);
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("name", product[1]);
                option.put("binaryFlag", Integer.parseInt(product[3]));
                searchOptions.add(option);
            }
        }
        Map<String, Object> allOption = new LinkedHashMap<>();
        allOption.put("name", "All");
        allOption.put("binaryFlag", all);
        searchOptions.add(0, allOption);
        return reply.put("allSearchValue", all).put("searchOptions", searchOptions);
    }

    /**
     * Every product and market streams from the streaming stand-in on this machine (its port is
     * in the app's settings file); so do the charts.
     */
    private RestReply pmpSettings(RestRequest request) {
        request.account();
        String url = "http://localhost:" + request.server().settings().getPmpPort() + "/";
        List<Map<String, Object>> products = new ArrayList<>();
        for (String[] markets : STREAMING_MARKETS) {
            List<Map<String, Object>> marketList = new ArrayList<>();
            for (int i = 1; i < markets.length; i++) {
                Map<String, Object> market = new LinkedHashMap<>();
                market.put("market", markets[i]);
                market.put("primaryURL", url);
                market.put("primaryDelayedURL", url);
                market.put("alternativeURLs", new ArrayList<>());
                market.put("alternativeDelayedURLs", new ArrayList<>());
                // a flag ("true" where time and sales stream): the grey market's screen has no other source
                market.put("timeSalesStream", String.valueOf("H2".equals(markets[i])));
                marketList.add(market);
            }
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("product", markets[0]);
            product.put("markets", marketList);
            products.add(product);
        }
        // the chart feeds at paths of their own, so that the app keeps a connection to each apart
        // from the prices' (it logs a chart's connection out once its history is in)
        Map<String, Object> liveChart = new LinkedHashMap<>();
        liveChart.put("liveURL", url + "charts/live");
        liveChart.put("alternativeLiveURLs", new ArrayList<>());
        liveChart.put("historicalURL", url + "charts/history");
        liveChart.put("alternativeHistoricalURLs", new ArrayList<>());
        liveChart.put("topicURL", url + "charts/topic");
        // the web chart instead of the native one where the account says so
        liveChart.put("phillipchartflag", request.account().is("phillipChart"));
        liveChart.put("phillipchartURL", request.server().url(RestServer.WEB_PATH + "chart"));
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("watchlist", true);
        module.put("liveChart", true);
        return RestReply.success().put("enabledProducts", products).put("liveChart", liveChart).put("module", module);
    }
}

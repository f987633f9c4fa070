/*
 * Part of the stand-in for the app's REST server (no such server is to be had): alerts, price
 * alerts, the inbox, announcements, push devices, news and the economic calendar (news part).
 */
package standin.rest.routes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;

/**
 * Seeded from stubs/server/data/alerts.json, news.json and calendar.json, whose objects have a
 * "kind". Items of an account (messages, order and account alerts, price alerts) name it; times
 * are minutes before the server started. What the app changes (price alert rules, read messages,
 * settings, the push device) is kept per account in memory.
 *
 * Timestamps are yyyyMMddHHmmss. A list reply gives the time of the reply; the app sends it back
 * with the next list and count requests, and the items after it are the unread ones: they are
 * highlighted and counted (an absent or empty timestamp counts everything). Inbox messages are
 * unread until their detail is opened.
 */
public class NewsRoutes implements RestRoutes {

    private static final String[] ACCOUNT_PRODUCTS = {"ST", "CFD", "UT", "FT"};
    private static final String[] NEWS_GROUPS = {"language", "asset", "source", "subject", "industry", "country"};
    /** The form fields of global/news/settings/update, in the order of NEWS_GROUPS. */
    private static final String[] NEWS_FIELDS = {"newsLanguage", "assets", "source", "subject", "industry", "country"};

    private final long mStart = System.currentTimeMillis();
    private final List<Map<String, Object>> mAlertSeeds;
    private final List<Map<String, Object>> mNewsSeeds;
    private final List<Map<String, Object>> mCalendarSeeds;
    private final List<Record> mAnnouncements = new ArrayList<>();
    private final Map<String, Owner> mOwners = new HashMap<>();
    private int mNextAlertId = 1;

    public NewsRoutes() {
        try {
            mAlertSeeds = Data.readList("alerts.json");
            mNewsSeeds = Data.readList("news.json");
            mCalendarSeeds = Data.readList("calendar.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<String, Object> seed : of(mAlertSeeds, "announcement")) {
            Record announcement = new Record(seed);
            announcement.set("announcementID", String.valueOf(mAnnouncements.size() + 1));
            announcement.set("at", seedTime(seed));
            mAnnouncements.add(0, announcement);
        }
    }

    @Override
    public void register(RestServer server) {
        server.get("global/alert/prelogin/announcement", this::preloginList);
        server.get("global/alert/prelogin/announcement/{announcementID}", this::announcementDetail);
        server.get("global/alert/count", this::count);
        server.get("global/alert/device", this::device);
        server.post("global/alert/device/update", this::deviceUpdate);
        server.post("global/alert/device/userupdate", this::deviceUserUpdate);
        server.post("global/alert/updatetoken", this::updateToken);
        server.get("global/alert/price", this::priceList);
        server.get("global/alert/price/detail", this::priceDetail);
        server.post("global/alert/price/update", this::priceUpdate);
        server.post("global/alert/price/delete", this::priceDelete);
        server.get("global/alert/order", this::orderList);
        server.get("global/alert/announcement", this::announcementList);
        server.get("global/alert/announcement/{announcementID}", this::announcementDetail);
        server.get("FX/alert/announcement", this::fxAnnouncementList);
        server.get("{product}/alert/account", this::accountAlert);
        server.post("{product}/alert/account/acknowledge", this::acknowledge);
        server.get("global/alert/disclaimer", this::disclaimer);
        server.get("global/alert/settings", this::alertSettings);
        server.post("global/alert/settings/update", this::alertSettingsUpdate);
        server.get("global/inbox/messagetypelist", this::messageTypes);
        server.get("global/inbox/messages", this::messages);
        server.get("global/inbox/messagedetails", this::messageDetail);
        server.get("global/inbox/settings", this::inboxSettings);
        server.post("global/inbox/settings/update", this::inboxSettingsUpdate);
        server.get("global/news/mynews", this::myNews);
        server.get("global/news/settings", this::newsSettings);
        server.post("global/news/settings/update", this::newsSettingsUpdate);
        server.get("st/news/category", request -> categories(request, "ST"));
        server.get("ut/news/category", request -> categories(request, "UT"));
        server.get("FX/news/category", request -> categories(request, "FX"));
        server.get("st/news/headlines/{category}", request -> headlines(request, "ST"));
        server.get("ut/news/headlines/{category}", request -> headlines(request, "UT"));
        server.get("FX/news/{category}", this::fxHeadlines);
        server.get("st/news/content/{newsID}", this::content);
        server.get("ut/news/content/{newsID}", this::content);
        server.get("FX/news/{categoryID}/{newsID}", this::fxContent);
        server.get("st/news/related", this::relatedNews);
        server.get("global/news/economiccalendar/eventdates", this::events);
        server.get("global/news/economiccalendar/settings", request -> {
            Owner owner = owner(request);
            return calendarSettings(owner.mCalendarOptions).put("countryOption", owner.mCountryOption);
        });
        server.get("global/news/economiccalendar/settings/default", request -> calendarSettings(calendarDefaults()));
        server.post("global/news/economiccalendar/settings/update", this::calendarSettingsUpdate);
    }

    // ---------------------------------------------------------------------------------------
    // What one account has and has set

    /**
     * The state of one account: its items, copied from the seeds on its first request, and its
     * settings.
     */
    private final class Owner {
        final List<Record> mPriceRules = new ArrayList<>();
        final List<Record> mOrderAlerts = new ArrayList<>();
        final List<Record> mAccountAlerts = new ArrayList<>();
        final List<Record> mMessages = new ArrayList<>();
        final Map<String, Boolean> mAlertSettings = new LinkedHashMap<>();
        final Map<String, Boolean> mInboxSettings = new LinkedHashMap<>();
        final List<Record> mNewsOptions = copies(of(mNewsSeeds, "option"));
        final List<Record> mCalendarOptions = calendarDefaults();
        String mCountryOption = "Default";

        Owner(String accountNo) {
            for (Map<String, Object> seed : mAlertSeeds) {
                if (!accountNo.equalsIgnoreCase(String.valueOf(seed.get("account")))) {
                    continue;
                }
                Record item = new Record(seed);
                item.set("at", seedTime(seed));
                if ("priceAlert".equals(seed.get("kind"))) {
                    addRule(this, item.get("counterID"), item.get("alertType"), item.get("alertValue"));
                } else if ("orderAlert".equals(seed.get("kind"))) {
                    mOrderAlerts.add(0, item);
                } else if ("accountAlert".equals(seed.get("kind"))) {
                    mAccountAlerts.add(item);
                } else if ("message".equals(seed.get("kind"))) {
                    item.set("messageID", String.valueOf(mMessages.size() + 1));
                    mMessages.add(0, item);
                }
            }
            for (String kind : new String[]{"alertSetting", "inboxSetting"}) {
                Map<String, Boolean> settings = "alertSetting".equals(kind) ? mAlertSettings : mInboxSettings;
                for (Map<String, Object> seed : of(mAlertSeeds, kind)) {
                    settings.put((String) seed.get("key"), (Boolean) seed.get("value"));
                    for (Object sub : (List<?>) seed.get("subSettings")) {
                        settings.put((String) ((Map<?, ?>) sub).get("key"), (Boolean) ((Map<?, ?>) sub).get("value"));
                    }
                }
            }
        }
    }

    /**
     * The state of the request's account (a -42 reply when its session is not open). The account
     * record holds the same lists and settings, for whoever reads the accounts: priceAlerts,
     * messages, alertSettings, inboxSettings, newsOptions, calendarOptions; and the device its
     * notifications go to: notificationDeviceId, notificationToken.
     */
    private synchronized Owner owner(RestRequest request) {
        Record account = request.account();
        String key = (account.is("demo") ? "D:" : "L:") + account.get("accountNo").toUpperCase(Locale.ENGLISH);
        return mOwners.computeIfAbsent(key, k -> {
            Owner owner = new Owner(account.get("accountNo"));
            account.set("priceAlerts", owner.mPriceRules);
            account.set("messages", owner.mMessages);
            account.set("alertSettings", owner.mAlertSettings);
            account.set("inboxSettings", owner.mInboxSettings);
            account.set("newsOptions", owner.mNewsOptions);
            account.set("calendarOptions", owner.mCalendarOptions);
            return owner;
        });
    }

    // ---------------------------------------------------------------------------------------
    // Counts and the push device

    private RestReply count(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            checkRules(request.server(), owner);
            int price = 0;
            for (Record rule : owner.mPriceRules) {
                if (triggered(rule) && rule.number("triggeredAt") > since(request, "priceAlertTimeStamp")) {
                    price++;
                }
            }
            int account = 0;
            for (Record alert : owner.mAccountAlerts) {
                String name = "accountAlert" + alert.get("product") + "TimeStamp";
                if (!alert.is("acknowledged") && alert.number("at") > since(request, name)) {
                    account++;
                }
            }
            int inbox = 0;
            for (Record message : owner.mMessages) {
                if (!message.is("read")) {
                    inbox++;
                }
            }
            return RestReply.success().put("price", price)
                    .put("order", newer(owner.mOrderAlerts, since(request, "orderAlertTimeStamp")).size())
                    .put("account", account)
                    .put("announcement", newer(mAnnouncements, since(request, "announcementTimeStamp")).size())
                    .put("inbox", inbox);
        }
    }

    /**
     * Whether this device receives the account's notifications: yes when it is the account's
     * device or the account has none; when another device has them, a confirmation (-333) asks
     * to move them here.
     */
    private RestReply device(RestRequest request) {
        Record account = request.account();
        String deviceId = account.get("notificationDeviceId");
        if (deviceId.isEmpty() || deviceId.equals(request.header("deviceId"))) {
            return RestReply.success();
        }
        return RestReply.failure("-333", "Notifications of this account are sent to another device. Send them to this device instead?");
    }

    /**
     * updateDevice true makes this device and token the account's; false stops the
     * notifications of this device.
     */
    private RestReply deviceUpdate(RestRequest request) {
        Record account = request.account();
        if (Boolean.parseBoolean(request.param("updateDevice"))) {
            return deviceUserUpdate(request);
        }
        if (account.get("notificationDeviceId").equals(request.header("deviceId"))) {
            account.set("notificationDeviceId", "");
            account.set("notificationToken", "");
        }
        return RestReply.success();
    }

    private RestReply deviceUserUpdate(RestRequest request) {
        Record account = request.account();
        String token = request.param("notificationToken");
        if (token == null || token.trim().isEmpty()) {
            return RestReply.failure("-1", "No notification token.");
        }
        account.set("notificationDeviceId", request.header("deviceId"));
        account.set("notificationToken", token);
        return RestReply.success();
    }

    /**
     * A new token of the account's device.
     */
    private RestReply updateToken(RestRequest request) {
        String deviceId = request.account().get("notificationDeviceId");
        if (!deviceId.isEmpty() && !deviceId.equals(request.header("deviceId"))) {
            return RestReply.failure("-1", "This device does not receive the notifications of the account.");
        }
        return deviceUserUpdate(request);
    }

    // ---------------------------------------------------------------------------------------
    // Price alerts

    private Record addRule(Owner owner, String counterID, String alertType, String alertValue) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("alertID", String.valueOf(mNextAlertId++));
        values.put("counterID", counterID);
        Record rule = new Record(values);
        setRule(rule, alertType, alertValue);
        owner.mPriceRules.add(rule);
        return rule;
    }

    private void setRule(Record rule, String alertType, String alertValue) {
        rule.set("alertType", alertType);
        rule.set("alertValue", alertValue);
        rule.set("updatedAt", now());
        rule.set("triggeredAt", "0");
    }

    /**
     * The price, change or volume a rule watches, on the counter's current prices.
     */
    private String latest(RestServer server, Record rule) {
        Record counter = counter(server, rule.get("counterID"));
        String type = rule.get("alertType");
        if (counter == null) {
            return "";
        }
        if (type.startsWith("bid_price")) {
            return counter.get("bid");
        } else if (type.startsWith("ask_price")) {
            return counter.get("ask");
        } else if (type.startsWith("pct_change")) {
            double previous = counter.number("prevClose");
            return previous == 0 ? "0.00" : String.format(Locale.ENGLISH, "%.2f", (counter.number("last") - previous) * 100 / previous);
        } else if (type.startsWith("trade_vol")) {
            return counter.get("volume");
        }
        return counter.get("last");
    }

    /**
     * Marks the rules whose condition the current prices meet as triggered, once, at this time.
     */
    private void checkRules(RestServer server, Owner owner) {
        for (Record rule : owner.mPriceRules) {
            if (triggered(rule)) {
                continue;
            }
            String latest = latest(server, rule);
            if (latest.isEmpty()) {
                continue;
            }
            double value = Double.parseDouble(latest.replace(",", ""));
            double limit = Double.parseDouble(rule.get("alertValue").replace(",", ""));
            boolean up = rule.get("alertType").endsWith("_up");
            if (up ? value >= limit : value <= limit) {
                rule.set("triggeredAt", now());
            }
        }
    }

    private static boolean triggered(Record rule) {
        return rule.number("triggeredAt") > 0;
    }

    private RestReply priceList(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            checkRules(request.server(), owner);
            long since = since(request, "priceAlertTimeStamp");
            Map<String, Map<String, Object>> triggered = new LinkedHashMap<>();
            Map<String, Map<String, Object>> unTriggered = new LinkedHashMap<>();
            for (Record rule : owner.mPriceRules) {
                Record counter = counter(request.server(), rule.get("counterID"));
                if (counter == null) {
                    continue;
                }
                Map<String, Map<String, Object>> group = triggered(rule) ? triggered : unTriggered;
                Map<String, Object> row = group.computeIfAbsent(counter.get("counterID"), id -> counterRow(counter));
                Map<String, Object> alert = new LinkedHashMap<>();
                String type = rule.get("alertType");
                alert.put("alertID", rule.get("alertID"));
                alert.put("alertField", fieldName(type));
                alert.put("operator", type.endsWith("_up") ? ">=" : "<=");
                alert.put("alertValue", rule.get("alertValue"));
                alert.put("updatedTime", display(triggered(rule) ? rule.number("triggeredAt") : rule.number("updatedAt")));
                alert.put("latestValue", latest(request.server(), rule));
                alert.put("highlight", triggered(rule) && rule.number("triggeredAt") > since);
                ((List<Object>) row.get("alerts")).add(alert);
            }
            RestReply reply = RestReply.success().put("timeStamp", String.valueOf(now()))
                    .put("triggered", new ArrayList<>(triggered.values()))
                    .put("unTriggered", new ArrayList<>(unTriggered.values()));
            return triggered.isEmpty() && unTriggered.isEmpty() ? reply.put("msg", "You have no price alerts.") : reply;
        }
    }

    private static Map<String, Object> counterRow(Record counter) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("counterID", counter.get("counterID"));
        row.put("counterName", counter.get("name"));
        row.put("delayIndicator", "");
        row.put("product", counter.get("product"));
        row.put("productIcon", counter.get("product"));
        row.put("market", counter.get("market"));
        row.put("alerts", new ArrayList<>());
        return row;
    }

    /**
     * The counter of an id, given as counters.json has it or as product/market/exchange/code
     * (the form the app builds from a deep link), or null.
     */
    private static Record counter(RestServer server, String counterID) {
        Record counter = server.counters().find(counterID);
        String[] parts = (counterID == null ? "" : counterID).split("/");
        for (int i = 0; counter == null && parts.length == 4 && i < server.counters().all().size(); i++) {
            Record candidate = server.counters().all().get(i);
            if (candidate.get("product").equals(parts[0]) && candidate.get("market").equals(parts[1])
                    && candidate.get("exchange").equals(parts[2]) && candidate.get("code").equals(parts[3])) {
                counter = candidate;
            }
        }
        return counter;
    }

    private static String fieldName(String alertType) {
        if (alertType.startsWith("bid_price")) {
            return "Bid";
        } else if (alertType.startsWith("ask_price")) {
            return "Ask";
        } else if (alertType.startsWith("pct_change")) {
            return "% Change";
        } else if (alertType.startsWith("trade_vol")) {
            return "Volume";
        }
        return "Last";
    }

    private RestReply priceDetail(RestRequest request) {
        Owner owner = owner(request);
        Record counter = counter(request.server(), request.param("counterID"));
        if (counter == null) {
            return RestReply.failure("-1", "No such counter.");
        }
        synchronized (this) {
            return RestReply.success().put("product", counter.get("product")).put("alerts", rulesOf(owner, counter, false));
        }
    }

    /**
     * The rules of a counter: by id, type and value, or as the update reply lists them.
     */
    private static List<Map<String, Object>> rulesOf(Owner owner, Record counter, boolean asConditions) {
        List<Map<String, Object>> alerts = new ArrayList<>();
        for (Record rule : owner.mPriceRules) {
            if (rule.get("counterID").equals(counter.get("counterID"))) {
                Map<String, Object> alert = new LinkedHashMap<>();
                if (asConditions) {
                    alert.put("alertField", fieldName(rule.get("alertType")));
                    alert.put("operator", rule.get("alertType").endsWith("_up") ? ">=" : "<=");
                } else {
                    alert.put("alertID", rule.get("alertID"));
                    alert.put("alertType", rule.get("alertType"));
                }
                alert.put("alertValue", rule.get("alertValue"));
                alerts.add(alert);
            }
        }
        return alerts;
    }

    /**
     * rules: a JSON list of alertID (empty for a new rule), alertType, alertValue and
     * alertSwitch ("false" removes the rule). A value that is not a positive number refuses the
     * whole update.
     */
    private RestReply priceUpdate(RestRequest request) {
        Owner owner = owner(request);
        Record counter = counter(request.server(), request.param("counterID"));
        if (counter == null) {
            return RestReply.failure("-1", "No such counter.");
        }
        List<Map<String, String>> rules = new Gson().fromJson(request.param("rules"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        for (Map<String, String> rule : rules) {
            if ("true".equals(rule.get("alertSwitch")) && !isPositive(rule.get("alertValue"))) {
                return RestReply.failure("-1", "Enter a valid alert value.");
            }
        }
        synchronized (this) {
            for (Map<String, String> change : rules) {
                Record rule = ruleOf(owner, change.get("alertID"));
                if (!"true".equals(change.get("alertSwitch"))) {
                    owner.mPriceRules.remove(rule);
                } else if (rule != null && rule.get("counterID").equals(counter.get("counterID"))) {
                    setRule(rule, change.get("alertType"), change.get("alertValue"));
                } else {
                    addRule(owner, counter.get("counterID"), change.get("alertType"), change.get("alertValue"));
                }
            }
            return RestReply.success().put("msg", "Your price alerts for " + counter.get("name") + " are set.")
                    .put("disclaimer", "Alerts are sent on a best effort basis and may be delayed.").put("alerts", rulesOf(owner, counter, true));
        }
    }

    private static boolean isPositive(String value) {
        try {
            return value != null && Double.parseDouble(value.replace(",", "").trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Record ruleOf(Owner owner, String alertID) {
        for (Record rule : owner.mPriceRules) {
            if (rule.get("alertID").equals(alertID)) {
                return rule;
            }
        }
        return null;
    }

    /**
     * alertIDs: a JSON list of counterID and alertIDs (a list of alertID).
     */
    private RestReply priceDelete(RestRequest request) {
        Owner owner = owner(request);
        List<Map<String, Object>> counters = new Gson().fromJson(request.param("alertIDs"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (counters == null || counters.isEmpty()) {
            return RestReply.failure("-1", "Select the alerts to delete.");
        }
        synchronized (this) {
            int deleted = 0;
            for (Map<String, Object> counter : counters) {
                for (Object alertID : (List<?>) counter.get("alertIDs")) {
                    Record rule = ruleOf(owner, String.valueOf(((Map<?, ?>) alertID).get("alertID")));
                    if (rule != null && owner.mPriceRules.remove(rule)) {
                        deleted++;
                    }
                }
            }
            return RestReply.success().put("msg", deleted + " alert(s) deleted.");
        }
    }

    // ---------------------------------------------------------------------------------------
    // Order and account alerts, announcements

    private RestReply orderList(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            long since = since(request, "orderAlertTimeStamp");
            List<Map<String, Object>> alerts = new ArrayList<>();
            for (Record alert : owner.mOrderAlerts) {
                Record counter = request.server().counters().find(alert.get("counterID"));
                Map<String, Object> row = alert.values();
                row.remove("at");
                row.put("counterName", counter == null ? alert.get("counterID") : counter.get("name"));
                row.put("product", counter == null ? "ST" : counter.get("product"));
                row.put("productIcon", row.get("product"));
                row.put("market", counter == null ? "" : counter.get("market"));
                row.put("delayIndicator", "");
                row.put("execTime", display(alert.number("at")));
                row.put("highlight", alert.number("at") > since);
                alerts.add(row);
            }
            RestReply reply = RestReply.success().put("timeStamp", String.valueOf(now())).put("orderAlerts", alerts);
            return alerts.isEmpty() ? reply.put("msg", "You have no order alerts.") : reply;
        }
    }

    /**
     * The account alert of a product (st, cfd, ut, or FT for futures and forex).
     */
    private RestReply accountAlert(RestRequest request) {
        Owner owner = owner(request);
        String product = request.pathParam("product").toUpperCase(Locale.ENGLISH);
        product = Arrays.asList(ACCOUNT_PRODUCTS).contains(product) ? product : "FT";
        synchronized (this) {
            RestReply reply = RestReply.success().put(product.equals("FT") ? "timestamp" : "timeStamp", String.valueOf(now()));
            for (Record alert : owner.mAccountAlerts) {
                if (alert.get("product").equals(product)) {
                    Map<?, ?> values = (Map<?, ?>) alert.values().get("values");
                    if (product.equals("FT")) {
                        return reply.put("data", values);
                    }
                    for (Map.Entry<?, ?> value : values.entrySet()) {
                        reply.put((String) value.getKey(), value.getValue());
                    }
                    return reply;
                }
            }
            return reply.put("msg", "You have no account alerts.");
        }
    }

    private RestReply acknowledge(RestRequest request) {
        Owner owner = owner(request);
        String product = request.pathParam("product").toUpperCase(Locale.ENGLISH);
        synchronized (this) {
            for (Record alert : owner.mAccountAlerts) {
                if (alert.get("product").equals(Arrays.asList(ACCOUNT_PRODUCTS).contains(product) ? product : "FT")) {
                    alert.set("acknowledged", true);
                }
            }
            return RestReply.success();
        }
    }

    /**
     * The announcements of a product ("All" or none: every one), newest first.
     */
    private List<Map<String, Object>> announcements(RestRequest request, String idName) {
        String product = request.param("product");
        long since = Math.max(since(request, "announcementTimeStamp"), since(request, "timestamp"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Record announcement : mAnnouncements) {
            if (product == null || product.isEmpty() || "All".equalsIgnoreCase(product)
                    || announcement.get("product").equalsIgnoreCase(product) || announcement.get("product").equals("All")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put(idName, announcement.get("announcementID"));
                item.put("title", announcement.get("title"));
                item.put("time", display(announcement.number("at")));
                item.put("product", announcement.get("product"));
                item.put("highlight", announcement.number("at") > since);
                items.add(item);
            }
        }
        return items;
    }

    private RestReply announcementList(RestRequest request) {
        request.account();
        List<Map<String, Object>> items = announcements(request, "announcementID");
        RestReply reply = RestReply.success().put("timeStamp", String.valueOf(now())).put("announcements", items);
        return items.isEmpty() ? reply.put("msg", "There are no announcements.") : reply;
    }

    private RestReply fxAnnouncementList(RestRequest request) {
        request.account();
        List<Map<String, Object>> items = announcements(request, "id");
        RestReply reply = RestReply.success().put("timestamp", String.valueOf(now())).put("data", items);
        return items.isEmpty() ? reply.put("msg", "There are no announcements.") : reply;
    }

    /**
     * The login screen's list: the announcements published for all, by id and title.
     */
    private RestReply preloginList(RestRequest request) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Record announcement : mAnnouncements) {
            if (announcement.is("prelogin")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("announcementID", announcement.get("announcementID"));
                item.put("title", announcement.get("title"));
                items.add(item);
            }
        }
        return RestReply.success().put("announcements", items);
    }

    private RestReply announcementDetail(RestRequest request) {
        for (Record announcement : mAnnouncements) {
            if (announcement.get("announcementID").equals(request.pathParam("announcementID"))) {
                return RestReply.success().put("title", announcement.get("title"))
                        .put("time", display(announcement.number("at"))).put("content", announcement.get("content"));
            }
        }
        return RestReply.failure("-1", "No such announcement.");
    }

    private RestReply disclaimer(RestRequest request) {
        request.account();
        return RestReply.success().put("disclaimer", "Alerts are sent on a best effort basis. Their delivery may be delayed"
                + " or fail, and they are no advice to trade.");
    }

    // ---------------------------------------------------------------------------------------
    // Alert and inbox settings

    private RestReply alertSettings(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            List<Map<String, Object>> settings = settings(of(mAlertSeeds, "alertSetting"), owner.mAlertSettings);
            if (!owner.mAlertSettings.get("All")) {
                settings = settings.subList(0, 1);
            }
            return RestReply.success().put("alertSettings", settings);
        }
    }

    /**
     * Switches one alert key; a group's switch switches its sub keys too.
     */
    private RestReply alertSettingsUpdate(RestRequest request) {
        Owner owner = owner(request);
        String key = request.param("settingKey");
        synchronized (this) {
            if (!owner.mAlertSettings.containsKey(key)) {
                return RestReply.failure("-1", "No such alert setting.");
            }
            boolean value = Boolean.parseBoolean(request.param("settingValue"));
            owner.mAlertSettings.put(key, value);
            for (Map<String, Object> seed : of(mAlertSeeds, "alertSetting")) {
                if (seed.get("key").equals(key)) {
                    for (Object sub : (List<?>) seed.get("subSettings")) {
                        owner.mAlertSettings.put((String) ((Map<?, ?>) sub).get("key"), value);
                    }
                }
            }
            return RestReply.success().put("msg", "Alert settings updated.");
        }
    }

    private RestReply inboxSettings(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            return RestReply.success().put("inboxSettings", settings(of(mAlertSeeds, "inboxSetting"), owner.mInboxSettings));
        }
    }

    /**
     * settingKey 9501 with messageType "0" switches your messages, with a message type that
     * type; 9601 the announcements.
     */
    private RestReply inboxSettingsUpdate(RestRequest request) {
        Owner owner = owner(request);
        String key = request.param("settingKey");
        String type = request.param("messageType");
        String changed = type == null || type.equals("0") ? key : type;
        synchronized (this) {
            if (!owner.mInboxSettings.containsKey(changed)) {
                return RestReply.failure("-1", "No such inbox setting.");
            }
            owner.mInboxSettings.put(changed, Boolean.parseBoolean(request.param("settingValue")));
            return RestReply.success().put("msg", "Inbox settings updated.");
        }
    }

    /**
     * The settings of the seeds with the account's values.
     */
    private static List<Map<String, Object>> settings(List<Map<String, Object>> seeds, Map<String, Boolean> values) {
        List<Map<String, Object>> settings = new ArrayList<>();
        for (Map<String, Object> seed : seeds) {
            Map<String, Object> setting = new LinkedHashMap<>(seed);
            setting.remove("kind");
            setting.put("value", values.get(seed.get("key")));
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Object sub : (List<?>) seed.get("subSettings")) {
                Map<String, Object> subSetting = new LinkedHashMap<>((Map<String, Object>) sub);
                subSetting.put("value", values.get(subSetting.get("key")));
                subs.add(subSetting);
            }
            setting.put("subSettings", subs);
            settings.add(setting);
        }
        return settings;
    }

    // ---------------------------------------------------------------------------------------
    // Inbox

    private RestReply messageTypes(RestRequest request) {
        request.account();
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> seed : of(mAlertSeeds, "messageType")) {
            Map<String, Object> type = new LinkedHashMap<>(seed);
            type.remove("kind");
            types.add(type);
        }
        return RestReply.success().put("messagesTypes", types);
    }

    /**
     * The account's messages of a type (none, "0" or "All": every type), newest first; the
     * unread ones are highlighted.
     */
    private RestReply messages(RestRequest request) {
        Owner owner = owner(request);
        String type = request.param("messageType");
        synchronized (this) {
            List<Map<String, Object>> messages = new ArrayList<>();
            for (Record message : owner.mMessages) {
                if (type == null || type.isEmpty() || type.equals("0") || "All".equalsIgnoreCase(type)
                        || message.get("messageType").equals(type)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("messageID", message.get("messageID"));
                    item.put("title", message.get("title"));
                    item.put("time", display(message.number("at")));
                    item.put("highlight", !message.is("read"));
                    messages.add(item);
                }
            }
            RestReply reply = RestReply.success().put("timeStamp", String.valueOf(now())).put("messages", messages);
            return messages.isEmpty() ? reply.put("msg", "You have no messages.") : reply;
        }
    }

    /**
     * A message's title, time and content; it is read from then on.
     */
    private RestReply messageDetail(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            for (Record message : owner.mMessages) {
                if (message.get("messageID").equals(request.param("messageID"))) {
                    message.set("read", true);
                    return RestReply.success().put("title", message.get("title"))
                            .put("time", display(message.number("at"))).put("content", message.get("content"));
                }
            }
            return RestReply.failure("-1", "No such message.");
        }
    }

    // ---------------------------------------------------------------------------------------
    // News

    /**
     * The articles of a product (null: all), newest first.
     */
    private List<Map<String, Object>> articles(String product) {
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> article : of(mNewsSeeds, "article")) {
            if (product == null || product.equals(article.get("product"))) {
                articles.add(article);
            }
        }
        articles.sort((a, b) -> Long.compare(seedTime(b), seedTime(a)));
        return articles;
    }

    private static boolean matches(Map<String, Object> article, String search) {
        if (search == null || search.trim().isEmpty()) {
            return true;
        }
        String text = (article.get("title") + " " + article.get("description") + " " + article.get("content")).toLowerCase(Locale.ENGLISH);
        return text.contains(search.trim().toLowerCase(Locale.ENGLISH));
    }

    private Map<String, Object> headline(Map<String, Object> article) {
        Map<String, Object> headline = new LinkedHashMap<>();
        headline.put("title", article.get("title"));
        headline.put("source", article.get("source"));
        headline.put("publishedTime", display(seedTime(article)));
        headline.put("description", article.get("description"));
        headline.put("contentURI", ("UT".equals(article.get("product")) ? "ut" : "st") + "/news/content/" + article.get("id"));
        headline.put("logoURL", "");
        return headline;
    }

    private RestReply headlineReply(List<Map<String, Object>> headlines) {
        RestReply reply = RestReply.success().put("newsHeadline", headlines);
        return headlines.isEmpty() ? reply.put("msg", "No news found.") : reply;
    }

    /**
     * The account's news: the articles whose language, asset, source, subject, industry and
     * country are all chosen in its news settings, and that contain the search text.
     */
    private RestReply myNews(RestRequest request) {
        Owner owner = owner(request);
        List<Map<String, Object>> headlines = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> article : articles(null)) {
                boolean chosen = matches(article, request.param("search"));
                for (String group : NEWS_GROUPS) {
                    chosen &= isChosen(owner, group, String.valueOf(article.get(group)));
                }
                if (chosen) {
                    headlines.add(headline(article));
                }
            }
        }
        return headlineReply(headlines);
    }

    /**
     * Whether the account's settings choose the value in the group: its option, or the group's
     * ALL option, is checked.
     */
    private static boolean isChosen(Owner owner, String group, String value) {
        for (Record option : owner.mNewsOptions) {
            if (option.get("group").equals(group) && option.is("checked")
                    && (option.get("value").equals(value) || option.get("value").equals("ALL"))) {
                return true;
            }
        }
        return false;
    }

    private RestReply categories(RestRequest request, String product) {
        request.account();
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> seed : of(mNewsSeeds, "category")) {
            if (product.equals(seed.get("product"))) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put(product.equals("FX") ? "id" : "code", seed.get("code"));
                category.put("description", seed.get("description"));
                categories.add(category);
            }
        }
        return RestReply.success().put(product.equals("FX") ? "data" : "newsCategory", categories);
    }

    /**
     * The headlines of a category ("all": every one) that contain the search text.
     */
    private RestReply headlines(RestRequest request, String product) {
        request.account();
        String category = request.pathParam("category");
        List<Map<String, Object>> headlines = new ArrayList<>();
        for (Map<String, Object> article : articles(product)) {
            if (("all".equalsIgnoreCase(category) || category.equals(article.get("category")))
                    && matches(article, request.param("search"))) {
                headlines.add(headline(article));
            }
        }
        return headlineReply(headlines);
    }

    private RestReply fxHeadlines(RestRequest request) {
        request.account();
        String category = request.pathParam("category");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> article : articles("FX")) {
            if (("all".equalsIgnoreCase(category) || category.equals(article.get("category")))
                    && matches(article, request.param("keyword"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", article.get("id"));
                item.put("categoryID", article.get("category"));
                item.put("title", article.get("title"));
                item.put("publishedTime", display(seedTime(article)));
                data.add(item);
            }
        }
        RestReply reply = RestReply.success().put("data", data);
        return data.isEmpty() ? reply.put("msg", "No news found.") : reply;
    }

    private Map<String, Object> article(String id) {
        for (Map<String, Object> article : articles(null)) {
            if (article.get("id").equals(id)) {
                return article;
            }
        }
        return null;
    }

    private RestReply content(RestRequest request) {
        request.account();
        Map<String, Object> article = article(request.pathParam("newsID"));
        if (article == null) {
            return RestReply.failure("-1", "No such article.");
        }
        return RestReply.success().put("title", article.get("title")).put("source", article.get("source"))
                .put("date", display(seedTime(article))).put("contentType", "HTML")
                .put("description", article.get("description")).put("content", article.get("content"));
    }

    private RestReply fxContent(RestRequest request) {
        request.account();
        Map<String, Object> article = article(request.pathParam("newsID"));
        if (article == null || !article.get("category").equals(request.pathParam("categoryID"))) {
            return RestReply.failure("-1", "No such article.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", article.get("title"));
        data.put("publishedTime", display(seedTime(article)));
        data.put("content", article.get("content"));
        return RestReply.success().put("data", data);
    }

    private RestReply relatedNews(RestRequest request) {
        request.account();
        List<Map<String, Object>> headlines = new ArrayList<>();
        for (Map<String, Object> article : articles(null)) {
            if (article.get("counterID").equals(request.param("counterID"))) {
                headlines.add(headline(article));
            }
        }
        return headlineReply(headlines);
    }

    /**
     * The news options by group, as the account has them; autoDetect is on when every option
     * is chosen.
     */
    private RestReply newsSettings(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            RestReply reply = RestReply.success();
            boolean all = true;
            for (String group : NEWS_GROUPS) {
                List<Map<String, Object>> options = new ArrayList<>();
                for (Record option : owner.mNewsOptions) {
                    if (option.get("group").equals(group)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("title", option.get("title"));
                        item.put("value", option.get("value"));
                        item.put("checked", option.is("checked"));
                        all &= option.is("checked");
                        options.add(item);
                    }
                }
                reply.put(group, options);
            }
            Map<String, Object> autoDetect = new LinkedHashMap<>();
            autoDetect.put("title", "Auto detect");
            autoDetect.put("value", "1");
            autoDetect.put("checked", all);
            return reply.put("autoDetect", Arrays.asList(autoDetect));
        }
    }

    /**
     * Each group's field lists the chosen values, comma separated ("-1" or "0": none chosen;
     * ALL: every one).
     */
    private RestReply newsSettingsUpdate(RestRequest request) {
        Owner owner = owner(request);
        synchronized (this) {
            for (int i = 0; i < NEWS_GROUPS.length; i++) {
                String field = request.param(NEWS_FIELDS[i]);
                List<String> chosen = Arrays.asList(field == null ? new String[0] : field.split(","));
                for (Record option : owner.mNewsOptions) {
                    if (option.get("group").equals(NEWS_GROUPS[i])) {
                        option.set("checked", chosen.contains(option.get("value")) || chosen.contains("ALL"));
                    }
                }
            }
            return RestReply.success().put("msg", "News settings updated.");
        }
    }

    // ---------------------------------------------------------------------------------------
    // Economic calendar

    private List<Record> calendarDefaults() {
        return copies(of(mCalendarSeeds, "option"));
    }

    private RestReply calendarSettings(List<Record> options) {
        RestReply reply = RestReply.success();
        for (String group : new String[]{"category", "country", "volatility"}) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Record option : options) {
                if (option.get("group").equals(group)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("category", group);
                    item.put("checked", option.is("checked"));
                    item.put("displayValue", option.get("displayValue"));
                    item.put("settingKey", option.get("settingKey"));
                    items.add(item);
                }
            }
            reply.put(group, items);
        }
        return reply.put("countryOption", "Default");
    }

    /**
     * The chosen countries and categories (setting keys, comma separated), the volatility key
     * and the country option.
     */
    private RestReply calendarSettingsUpdate(RestRequest request) {
        Owner owner = owner(request);
        String volatility = request.param("volatilityOption");
        synchronized (this) {
            for (Record option : owner.mCalendarOptions) {
                String group = option.get("group");
                String field = group.equals("country") ? request.param("settingKeyCountry")
                        : group.equals("category") ? request.param("settingKeyCategory") : volatility;
                if (group.equals("volatility") && (field == null || field.isEmpty())) {
                    continue;
                }
                option.set("checked", Arrays.asList((field == null ? "" : field).split(",")).contains(option.get("settingKey")));
            }
            if (request.param("countryOption") != null) {
                owner.mCountryOption = request.param("countryOption");
            }
            return calendarSettings(owner.mCalendarOptions).put("countryOption", owner.mCountryOption);
        }
    }

    /**
     * view 0: the last three events before now and the next three; view 1: the events from
     * startEventDate to endEventDate (yyyyMMdd). Filtered by countrycode (codes), categories
     * (names) and volatility (1 low, 2 medium, 3 high: that one only; 0 or none: all).
     */
    private RestReply events(RestRequest request) throws ParseException {
        request.account();
        List<String> countries = list(request.param("countrycode"));
        List<String> categories = list(request.param("categories"));
        String volatility = request.param("volatility");
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> seed : of(mCalendarSeeds, "event")) {
            if ((countries == null || countries.contains(seed.get("code")))
                    && (categories == null || categories.contains(seed.get("category")))
                    && (volatility == null || volatility.isEmpty() || volatility.equals("0") || volatility.equals(seed.get("volatility")))) {
                events.add(event(seed));
            }
        }
        events.sort((a, b) -> String.valueOf(((Map<?, ?>) a.get("DateTime")).get("Date"))
                .compareTo(String.valueOf(((Map<?, ?>) b.get("DateTime")).get("Date"))));
        List<Map<String, Object>> chosen = new ArrayList<>();
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        if ("1".equals(request.param("view"))) {
            String start = request.param("startEventDate");
            String end = request.param("endEventDate");
            for (Map<String, Object> event : events) {
                String day = String.valueOf(((Map<?, ?>) event.get("DateTime")).get("Date")).substring(0, 10).replace("-", "");
                if (day.compareTo(start == null ? "" : start) >= 0 && day.compareTo(end == null ? "99999999" : end) <= 0) {
                    chosen.add(event);
                }
            }
        } else {
            int past = 0;
            for (Map<String, Object> event : events) {
                past += String.valueOf(((Map<?, ?>) event.get("DateTime")).get("Date")).compareTo(now) < 0 ? 1 : 0;
            }
            chosen.addAll(events.subList(Math.max(0, past - 3), Math.min(events.size(), past + 3)));
        }
        return RestReply.success().put("eventDates", chosen);
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated == null || commaSeparated.isEmpty() ? null : Arrays.asList(commaSeparated.split(","));
    }

    private static Map<String, Object> event(Map<String, Object> seed) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, Integer.parseInt((String) seed.get("dayOffset")));
        String[] time = ((String) seed.get("time")).split(":");
        day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        day.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        day.set(Calendar.SECOND, 0);
        Map<String, Object> dateTime = new LinkedHashMap<>();
        dateTime.put("Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(day.getTime()));
        dateTime.put("DateStr", new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.ENGLISH).format(day.getTime()));
        dateTime.put("Year", day.get(Calendar.YEAR));
        dateTime.put("Month", day.get(Calendar.MONTH) + 1);
        dateTime.put("Day", day.get(Calendar.DAY_OF_MONTH));
        dateTime.put("Hour", day.get(Calendar.HOUR_OF_DAY));
        dateTime.put("Minute", day.get(Calendar.MINUTE));
        dateTime.put("Second", 0);
        dateTime.put("Milliseconds", 0);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("IdEcoCalendar", seed.get("id"));
        event.put("Name", seed.get("name"));
        event.put("Country", seed.get("country"));
        event.put("InternationalCode", seed.get("code"));
        event.put("Currency", seed.get("currency"));
        event.put("EcoCalendarType", seed.get("category"));
        event.put("DateTime", dateTime);
        event.put("For", dateTime);
        event.put("Volatility", Integer.parseInt((String) seed.get("volatility")));
        for (String[] value : new String[][]{{"Actual", "actual"}, {"Consensus", "consensus"}, {"Previous", "previous"}}) {
            // a value not yet known is null; a magnitude (K, M) follows the number
            String number = (String) seed.get(value[1]);
            event.put(value[0], number.isEmpty() ? null : number);
            event.put("Display" + value[0], number.isEmpty() ? null : number + seed.getOrDefault("pot", "") + seed.get("unit"));
            event.put("Pot" + value[0], seed.get("pot"));
        }
        event.put("Unit", seed.get("unit"));
        event.put("HTMLDescription", seed.get("description"));
        event.put("AllDay", false);
        event.put("Tentative", false);
        return event;
    }

    // ---------------------------------------------------------------------------------------
    // Times and seeds

    private static List<Map<String, Object>> of(List<Map<String, Object>> seeds, String kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> seed : seeds) {
            if (kind.equals(seed.get("kind"))) {
                found.add(seed);
            }
        }
        return found;
    }

    private static List<Record> copies(List<Map<String, Object>> seeds) {
        List<Record> records = new ArrayList<>();
        for (Map<String, Object> seed : seeds) {
            records.add(new Record(seed));
        }
        return records;
    }

    /**
     * The items newer than a timestamp.
     */
    private static List<Record> newer(List<Record> items, long since) {
        List<Record> found = new ArrayList<>();
        for (Record item : items) {
            if (item.number("at") > since) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * The time of a seed: its minutesAgo (or none) before the server started.
     */
    private long seedTime(Map<String, Object> seed) {
        Object minutesAgo = seed.get("minutesAgo");
        return stamp(mStart - (minutesAgo == null ? 0 : Long.parseLong(minutesAgo.toString())) * 60000);
    }

    private static long now() {
        return stamp(System.currentTimeMillis());
    }

    private static long stamp(long millis) {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(millis)));
    }

    /**
     * The timestamp a request sends (0 when absent or not one).
     */
    private static long since(RestRequest request, String name) {
        String value = request.param(name);
        return value == null || !value.trim().matches("\\d{14}") ? 0 : Long.parseLong(value.trim());
    }

    private static String display(double stamp) {
        try {
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).parse(String.valueOf((long) stamp));
            return new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}

/*
 * Part of the stand-in for the streaming (PMP) server, which is not to be had: the prices of one
 * topic.
 */
package standin.pmp;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.rest.Record;
import standin.rest.routes.QuotesRoutes;

/**
 * One topic the stand-in feeds: a counter of stubs/server/data/counters.json (the same Record the
 * REST stand-in reads, so both show one price) or a topic of pmp-topics.json. move() makes a trade
 * one price step up or down and moves last, bid, ask, high, low and volume with it. The trades of
 * the day are kept in the record's "trades" (time, price, volume), for queries and for the REST
 * stand-in's time and sales.
 */
final class Feed {

    private static final int SEED_TRADES = 120;

    private final Record mRecord;
    private final int mDecimals;
    private final double mStartLast;
    private final List<Map<String, Object>> mTrades = new CopyOnWriteArrayList<>();

    Feed(Record record) {
        mRecord = record;
        String lastText = record.get("last");
        mDecimals = lastText.contains(".") ? lastText.length() - lastText.indexOf('.') - 1 : 0;
        mStartLast = record.number("last");
        record.set("trades", mTrades);
        // the day so far: SEED_TRADES trades half a minute apart up to now (closer together when
        // less of the day has passed, none before midnight), from the open price to the last one,
        // together the day's volume
        long volume = (long) record.number("volume");
        double open = record.number("open");
        long now = System.currentTimeMillis();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long apart = Math.min(30000L, (now - midnight) / SEED_TRADES);
        for (int i = 0; i < SEED_TRADES; i++) {
            double price = open + (mStartLast - open) * i / (SEED_TRADES - 1);
            long share = i == SEED_TRADES - 1 ? volume - volume / SEED_TRADES * (SEED_TRADES - 1) : volume / SEED_TRADES;
            trade(time(now - (SEED_TRADES - 1 - i) * apart), price, share);
        }
    }

    Record record() {
        return mRecord;
    }

    String topic() {
        return mRecord.get("pmpTopic");
    }

    /**
     * A trade one price step up or down from the last price, staying within three steps of the
     * last price the day started with (so a counter up or down on the day stays so).
     */
    synchronized void move(Random random) {
        double step = Math.pow(10, -mDecimals);
        double last = mRecord.number("last");
        int direction = last >= mStartLast + 2.5 * step ? -1 : last <= mStartLast - 2.5 * step ? 1 : random.nextBoolean() ? 1 : -1;
        last = Math.max(step, last + direction * step);
        long lot = Math.max(1, (long) mRecord.number("lotSize"));
        long volume = lot * (1 + random.nextInt(10));
        mRecord.set("last", format(last));
        mRecord.set("bid", format(last - step));
        mRecord.set("ask", format(last + step));
        mRecord.set("high", format(Math.max(mRecord.number("high"), last)));
        mRecord.set("low", format(Math.min(mRecord.number("low"), last)));
        mRecord.set("volume", String.valueOf((long) mRecord.number("volume") + volume));
        trade(time(System.currentTimeMillis()), last, volume);
    }

    /**
     * The values of the fields asked for (all known ones when none are), by the field ids of the
     * app's streamer: numbers ("9" last), "F" numbers ("F009"), HK grey market "P" ids ("P23") and
     * the demo programs' p, v and t. Fields the topic has no value for are left out.
     */
    synchronized JsonObject values(List<String> fields) {
        JsonObject values = new JsonObject();
        for (String field : fields.isEmpty() ? List.of("1", "3", "5", "6", "7", "8", "9", "10", "11", "13", "17", "18", "999") : fields) {
            String value = value(field);
            if (value != null) {
                values.addProperty(field, value);
            }
        }
        return values;
    }

    /**
     * The trades of the day, oldest first: time, price and volume.
     */
    List<Map<String, Object>> trades() {
        return mTrades;
    }

    private String value(String field) {
        String id = field.matches("F0*\\d+") ? field.substring(1).replaceFirst("^0+", "") : field;
        Map<String, Object> lastTrade = mTrades.get(mTrades.size() - 1);
        double change = mRecord.number("last") - mRecord.number("prevClose");
        switch (id) {
            case "1": case "P2": return mRecord.get("name");
            case "3": return mRecord.get("symbol");
            case "5": case "P400": return mRecord.get("bid");
            case "6": case "P410": return mRecord.get("ask");
            case "7": case "P10": return mRecord.get("high");
            case "8": case "P11": return mRecord.get("low");
            case "9": case "P23": case "p": return mRecord.get("last");
            case "10": case "P13": return mRecord.get("volume");
            case "11": case "P8": return format(change);
            case "13": case "P9": return mRecord.get("open");
            case "17": case "P7": return String.format(Locale.ENGLISH, "%.2f", change * 100 / mRecord.number("prevClose"));
            case "18": return mRecord.get("prevClose");
            case "999": case "P201": case "t": return lastTrade.get("time").toString();
            case "v": return lastTrade.get("volume").toString();
            default:
                if (id.matches("P(1[5-8]|4[01])\\d")) {
                    return depth(id.substring(1, 3), id.charAt(3) - '0');
                }
                return id.matches("P3[0-2]\\d") ? recentTrade(id.charAt(2) - '0', id.charAt(3) - '0') : null;
        }
    }

    /**
     * Market depth P{kind}{level}: bid (40) and ask (41) prices, their volumes in thousands (17,
     * 18) and orders (15, 16), from the book the REST stand-in gives (QuotesRoutes.Depth).
     */
    private String depth(String kind, int level) {
        QuotesRoutes.Depth book = new QuotesRoutes.Depth(mRecord);
        switch (kind) {
            case "40": return book.bid(level);
            case "41": return book.ask(level);
            case "17": return java.math.BigDecimal.valueOf(book.bidVolume(level)).movePointLeft(3).stripTrailingZeros().toPlainString();
            case "18": return java.math.BigDecimal.valueOf(book.askVolume(level)).movePointLeft(3).stripTrailingZeros().toPlainString();
            case "15": return String.valueOf(book.orders(book.bidVolume(level)));
            default: return String.valueOf(book.orders(book.askVolume(level)));
        }
    }

    /**
     * Grey market time and sales: P3{kind}{n} is the time (kind 0), price (1) or volume (2) of the
     * n-th newest trade.
     */
    private String recentTrade(int kind, int newest) {
        if (newest >= mTrades.size()) {
            return "-";
        }
        Map<String, Object> trade = mTrades.get(mTrades.size() - 1 - newest);
        return trade.get(kind == 0 ? "time" : kind == 1 ? "price" : "volume").toString();
    }

    private void trade(String time, double price, long volume) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("time", time);
        trade.put("price", format(price));
        trade.put("volume", String.valueOf(volume));
        mTrades.add(trade);
    }

    private String format(double value) {
        return String.format(Locale.ENGLISH, "%." + mDecimals + "f", value);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }
}

/*
 * Part of the stand-in for the streaming (PMP) server, which is not to be had: the chart topics of
 * a counter, whose names the REST stand-in's chart pre-authorisation gives (QuotesRoutes).
 */
package standin.pmp;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.rest.routes.QuotesRoutes;

/**
 * The chart topics of a counter's topic T (each may start with \RealTime or \RealTime\Delay):
 * <ul>
 * <li>\T\1d, queried: daily bars up to today, oldest first, a year of them for each page after
 * the first (the app asks 2 pages for a year, 6 for five years), each item
 * {"date":"yyyy-MM-dd","dayOpen":..,"dayHigh":..,"dayLow":..,"dayClose":..,"dayVol":..}, from
 * QuotesRoutes.bars (the walk back from the last price the REST stand-in's futures bars take).</li>
 * <li>\RealTime\T\1m, subscribed: with fid "v" the number n of the day's minutes gone by
 * {"v":"n"}; with fid "c" the bar of the current minute {"c":"[[n,time,open,high,low,close,volume]]"},
 * the time as yyyyMMddHHmm.</li>
 * <li>\RealTime\T\1m-Ck, subscribed with fid "m": the bar of the day's k-th minute gone by
 * {"m":"[[k,..]]"}.</li>
 * </ul>
 * The minute bars are the counter feed's trades of the day, minute by minute. Only the current
 * minute's bar changes as the feed trades, so the other topics send their values when subscribed.
 */
final class ChartFeed {

    private final Feed mFeed;
    private final String mInterval;
    private final int mCandle;

    private ChartFeed(Feed feed, String interval, int candle) {
        mFeed = feed;
        mInterval = interval;
        mCandle = candle;
    }

    /**
     * The chart topic of one of the counter feeds, or null when the topic is none.
     */
    static ChartFeed of(String topic, Map<String, Feed> feeds) {
        String name = topic.replaceFirst("^\\\\RealTime(\\\\Delay)?", "");
        int slash = name.lastIndexOf('\\');
        Feed feed = slash > 0 ? feeds.get(name.substring(1, slash)) : null;
        String interval = slash > 0 ? name.substring(slash + 1) : "";
        boolean live = name.length() < topic.length();
        if (feed != null && !live && interval.equals("1d")) {
            return new ChartFeed(feed, interval, -1);
        }
        if (feed != null && live && interval.matches("1m(-C\\d+)?")) {
            return new ChartFeed(feed, "1m", interval.contains("-C") ? Integer.parseInt(interval.substring(4)) : -1);
        }
        return null;
    }

    Feed feed() {
        return mFeed;
    }

    /**
     * The daily bars of the pages asked for.
     */
    JsonArray query(int page) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<String[]> bars = new ArrayList<>(QuotesRoutes.bars(mFeed.record(), 1440, Math.max(1, page - 1) * 365));
        Collections.reverse(bars);
        JsonArray items = new JsonArray();
        for (String[] bar : bars) {
            JsonObject values = new JsonObject();
            values.addProperty("date", day.format(new Date(Long.parseLong(bar[0]))));
            values.addProperty("dayOpen", Double.parseDouble(bar[1]));
            values.addProperty("dayHigh", Double.parseDouble(bar[2]));
            values.addProperty("dayLow", Double.parseDouble(bar[3]));
            values.addProperty("dayClose", Double.parseDouble(bar[4]));
            values.addProperty("dayVol", Double.parseDouble(bar[5]));
            items.add(PmpServer.item(String.valueOf(items.size() + 1), values));
        }
        return items;
    }

    /**
     * The values of a subscribed topic for its fids; on a push after the subscription (image
     * false) only the current minute's bar, null for the others.
     */
    JsonObject values(List<String> fields, boolean image) {
        List<double[]> minutes = minutes();
        JsonObject values = new JsonObject();
        if (mCandle >= 0 && image && mCandle < minutes.size() - 1) {
            values.addProperty("m", bar(mCandle, minutes.get(mCandle)));
        } else if (mCandle < 0 && fields.contains("c")) {
            values.addProperty("c", bar(minutes.size() - 1, minutes.get(minutes.size() - 1)));
        } else if (mCandle < 0 && fields.contains("v") && image) {
            values.addProperty("v", String.valueOf(minutes.size() - 1));
        } else {
            return null;
        }
        return values;
    }

    private static String bar(int number, double[] bar) {
        StringBuilder text = new StringBuilder("[[").append(number);
        for (double value : bar) {
            text.append(',').append(value);
        }
        return text.append("]]").toString();
    }

    /**
     * The day's trades of the feed by minute: time (yyyyMMddHHmm), open, high, low, close, volume.
     */
    private List<double[]> minutes() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        Map<String, double[]> minutes = new LinkedHashMap<>();
        for (Map<String, Object> trade : mFeed.trades()) {
            String minute = trade.get("time").toString().substring(0, 5).replace(":", "");
            double price = Double.parseDouble(trade.get("price").toString());
            double volume = Double.parseDouble(trade.get("volume").toString());
            double[] bar = minutes.get(minute);
            if (bar == null) {
                minutes.put(minute, new double[]{Double.parseDouble(today + minute), price, price, price, price, volume});
            } else {
                bar[2] = Math.max(bar[2], price);
                bar[3] = Math.min(bar[3], price);
                bar[4] = price;
                bar[5] += volume;
            }
        }
        return new ArrayList<>(minutes.values());
    }
}

/*
 * Part of the stand-in for the app's REST server (no such server is to be had): the counters it
 * trades, shared with the streaming stand-in.
 */
package standin.rest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The counters of stubs/server/data/counters.json, one file that every part reads: ids, names,
 * product, market, exchange, currency, lot size, streaming topic and the prices of the day
 * (last, open, high, low, previous close, bid, ask, volume). The streaming stand-in moves the
 * prices with Record.set; the REST routes read the same records, so both show one price.
 */
public final class Counters {

    private final List<Record> mCounters = new ArrayList<>();

    public Counters() throws IOException {
        for (Map<String, Object> values : Data.readList("counters.json")) {
            mCounters.add(new Record(values));
        }
    }

    public List<Record> all() {
        return mCounters;
    }

    /**
     * The counter of the id, or null. The app also names a counter by its parts, as in
     * "ST/SG/SGX/D05" (product/market/exchange/code: common.utils.CounterID), e.g. in the links
     * that open it.
     */
    public Record find(String counterID) {
        for (Record counter : mCounters) {
            if (counter.get("counterID").equals(counterID)
                    || (counter.get("product") + "/" + counter.get("market") + "/" + counter.get("exchange") + "/"
                    + counter.get("code")).equalsIgnoreCase(counterID == null ? "" : counterID.replace(" ", ""))) {
                return counter;
            }
        }
        return null;
    }

    /**
     * The counters whose code, symbol or name contains the text, ignoring case, in the order of
     * the file.
     */
    public List<Record> search(String text) {
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.ENGLISH);
        List<Record> found = new ArrayList<>();
        for (Record counter : mCounters) {
            if (counter.get("code").toLowerCase(Locale.ENGLISH).contains(wanted)
                    || counter.get("symbol").toLowerCase(Locale.ENGLISH).contains(wanted)
                    || counter.get("name").toLowerCase(Locale.ENGLISH).contains(wanted)) {
                found.add(counter);
            }
        }
        return found;
    }
}

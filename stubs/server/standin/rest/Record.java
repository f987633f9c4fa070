/*
 * Part of the stand-in for the app's REST server (no such server is to be had).
 */
package standin.rest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One object of a data file (an account, a counter), whose values routes read and change while
 * the server runs. Safe to share between the server's threads.
 */
public class Record {

    private final Map<String, Object> mValues;

    public Record(Map<String, Object> values) {
        mValues = new LinkedHashMap<>(values);
    }

    /**
     * The value as text ("" when absent).
     */
    public synchronized String get(String name) {
        Object value = mValues.get(name);
        return value == null ? "" : value.toString();
    }

    /**
     * True when the value is the boolean true (or the text "true").
     */
    public synchronized boolean is(String name) {
        return Boolean.parseBoolean(get(name));
    }

    public synchronized double number(String name) {
        String value = get(name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    @SuppressWarnings("unchecked")
    public synchronized List<Object> list(String name) {
        Object value = mValues.get(name);
        return value instanceof List ? (List<Object>) value : new java.util.ArrayList<>();
    }

    public synchronized void set(String name, Object value) {
        mValues.put(name, value);
    }

    /**
     * A copy of all values, e.g. to put in a reply.
     */
    public synchronized Map<String, Object> values() {
        return new LinkedHashMap<>(mValues);
    }
}

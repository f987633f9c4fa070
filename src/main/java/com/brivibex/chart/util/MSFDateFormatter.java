package com.brivibex.chart.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Formats dates by pattern, keeping one SimpleDateFormat per pattern so that chart labels drawn
 * on every frame don't build a new formatter each time. Used from the UI thread only.
 */
public class MSFDateFormatter {

    private static final Hashtable<String, SimpleDateFormat> FORMATS = new Hashtable<String, SimpleDateFormat>();

    private MSFDateFormatter() {

    }

    /**
     * @param pattern a SimpleDateFormat pattern, e.g. "dd MM yyyy"
     * @param date    the date to format
     * @return the formatted date
     */
    public static String format(String pattern, Date date) {
        SimpleDateFormat format = FORMATS.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            FORMATS.put(pattern, format);
        }
        return format.format(date);
    }
}

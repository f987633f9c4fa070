package utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats for amounts typed into and shown by the trade and funding forms.
 */
public class AutoFormatUtil {

    /**
     * A new format on each call, because callers change its rounding mode. Uses the US decimal
     * point whatever the device language, without grouping (callers add the thousands
     * separators afterwards) and with up to ten fraction digits, trailing zeros dropped:
     * 1500.0 gives "1500" and 0.12345 gives "0.12345".
     */
    public static DecimalFormat getDecimalUS() {
        return new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
    }
}

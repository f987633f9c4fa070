/*
 * Orders the rows of the top movers lists by one column at a time. Each public comparator reads
 * one getter from both rows and passes the two strings to compareNames or compareNumbers with a
 * fixed direction flag. compareNumbers first turns each string into a Double through toNumber and
 * only then compares. The helpers and comparators hold no state, so one shared instance can serve
 * every sort. A caller picks the ascending or descending field for a column and hands it to a
 * sort.
 */
package common.features.topmovers.prefs;

import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;

import java.util.Comparator;

/**
 * Comparators for the top movers lists, one pair (ascending, descending) per sortable column: SORT_BY_*
 * for stock rows ({@link TopCounter}), UTSORT_BY_* for unit trust rows ({@link UtTopCounter}). Names
 * compare ignoring case. Numbers compare by value after removing thousands separators, a leading "+"
 * and "%", so "+1,200.5%" is 1200.5. A value that is not a number ("-", empty or null) sorts after
 * every number in both directions, and two such values compare equal, so each comparator is a total
 * order.
 */
public class SortingTopMovers {

    /**
     * Only static comparators and helpers live here, and the private constructor stops code
     * outside the class from creating an instance.
     */
    private SortingTopMovers() {
    }

    /**
     * @return the number shown by value, or null when it shows none
     */
    private static Double toNumber(String value) {
        // A null field shows no number, so it is grouped with the unparsable values.
        if (value == null) {
            return null;
        }
        // Commas and "%" are removed wherever they appear, and only then is the text trimmed; for
        // example " -3.25% " becomes "-3.25" and "12,345" becomes "12345".
        String number = value.replace(",", "").replace("%", "").trim();
        // Only one leading plus is stripped, and only after trimming, so " +0.40" becomes "0.40"
        // and parses to 0.4.
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        try {
            // parseDouble also accepts exponent forms, so "1e3" reads as 1000.
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            // Any text that parseDouble rejects, such as "N/A" or "1.2.3", ends here, so a bad
            // value never throws out of the sort.
            return null;
        }
    }

    /**
     * Compares two shown numbers, those showing no number last.
     */
    private static int compareNumbers(String lhs, String rhs, boolean isAscending) {
        // Both sides are parsed again on every comparison and nothing is cached, so a sort parses
        // each row's value many times.
        Double lhsNumber = toNumber(lhs);
        Double rhsNumber = toNumber(rhs);
        // This check runs before the direction flag is read, which is what keeps missing numbers
        // at the bottom whichever way the list is sorted.
        if (lhsNumber == null || rhsNumber == null) {
            if (lhsNumber == null && rhsNumber == null) {
                return 0;
            }
            // For example, lhs "-" against rhs "3.1" gives 1, so lhs goes after; with the two
            // swapped the result is -1.
            return lhsNumber == null ? 1 : -1;
        }
        // Descending swaps the operands: "10" against "9.5" becomes 9.5 compareTo 10, which is -1,
        // so 10 comes first. Double.compareTo ranks -0.0 below 0.0 and NaN above every other
        // value, infinity included.
        return isAscending ? lhsNumber.compareTo(rhsNumber) : rhsNumber.compareTo(lhsNumber);
    }

    /**
     * Compares two names ignoring case, null names last.
     */
    private static int compareNames(String lhs, String rhs, boolean isAscending) {
        // Uses the same null-last rule as compareNumbers, but only null counts as missing; an
        // empty or "-" name is a real name and sorts by its characters.
        if (lhs == null || rhs == null) {
            if (lhs == null && rhs == null) {
                return 0;
            }
            return lhs == null ? 1 : -1;
        }
        // compareToIgnoreCase gives 0 for "abc" against "ABC", so the sort decides their order; a
        // stable sort keeps them in input order.
        return isAscending ? lhs.compareToIgnoreCase(rhs) : rhs.compareToIgnoreCase(lhs);
    }

    /**
     * Each comparator calls a getter on both rows directly, so a null row in the list throws
     * NullPointerException; only null field values are handled.
     */
    public static final Comparator<TopCounter> SORT_BY_SYMBOL_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNames(lhs.getCounterName(), rhs.getCounterName(), true);
        }
    };

    /**
     * Reads the same getter as the ascending field with the flag set to false, and missing names
     * still land at the end, not the start.
     */
    public static final Comparator<TopCounter> SORT_BY_SYMBOL_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNames(lhs.getCounterName(), rhs.getCounterName(), false);
        }
    };

    /**
     * This is numeric order, not text order: "9.8" sorts before "10.2" here, although as text
     * "10.2" would come first.
     */
    public static final Comparator<TopCounter> SORT_BY_LASTDONE_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getLastDone(), rhs.getLastDone(), true);
        }
    };

    /**
     * The highest last done comes first, and rows with no price follow every priced row.
     */
    public static final Comparator<TopCounter> SORT_BY_LASTDONE_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getLastDone(), rhs.getLastDone(), false);
        }
    };

    /**
     * Reads getClosingAuctionPrice, not getLastDone, so a row that has a last done but no auction
     * price still sorts to the bottom.
     */
    public static final Comparator<TopCounter> SORT_BY_CLOSINGAUCTIONPRICE_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getClosingAuctionPrice(), rhs.getClosingAuctionPrice(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_CLOSINGAUCTIONPRICE_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getClosingAuctionPrice(), rhs.getClosingAuctionPrice(), false);
        }
    };

    /**
     * A signed change such as "-0.05" parses as negative and "+0.10" as 0.1, so falls sort before
     * rises.
     */
    public static final Comparator<TopCounter> SORT_BY_CHANGE_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getChange(), rhs.getChange(), true);
        }
    };

    /**
     * The largest rise comes first and the largest fall last, for example 0.10, 0, -0.05.
     */
    public static final Comparator<TopCounter> SORT_BY_CHANGE_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getChange(), rhs.getChange(), false);
        }
    };

    /**
     * The "%" is stripped, so "-2.5%" compares as -2.5.
     */
    public static final Comparator<TopCounter> SORT_BY_CHANGE_PERCENTAGE_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getChangePercent(), rhs.getChangePercent(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_CHANGE_PERCENTAGE_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getChangePercent(), rhs.getChangePercent(), false);
        }
    };

    /**
     * Bid and ask each sort by their own getter only; the gap between them plays no part.
     */
    public static final Comparator<TopCounter> SORT_BY_BID_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getBid(), rhs.getBid(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_BID_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getBid(), rhs.getBid(), false);
        }
    };

    /**
     * Rows with no ask sort after every priced ask in both directions, the same as rows with no
     * bid.
     */
    public static final Comparator<TopCounter> SORT_BY_ASK_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getAsk(), rhs.getAsk(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_ASK_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getAsk(), rhs.getAsk(), false);
        }
    };

    /**
     * Volumes with separators compare by value: "1,500" is 1500 and sorts after "950", whereas as
     * text it would sort before it.
     */
    public static final Comparator<TopCounter> SORT_BY_BVOLK_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getBVolK(), rhs.getBVolK(), true);
        }
    };

    /**
     * Reads getBVolK just as SORT_BY_BVOLK_ASCENIDNG does, so the two form the descending and
     * ascending pair for that column.
     */
    public static final Comparator<TopCounter> SORT_BY_BVOK_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getBVolK(), rhs.getBVolK(), false);
        }
    };

    /**
     * Sorts by getSVolK and removes commas the same way as the other volume columns.
     */
    public static final Comparator<TopCounter> SORT_BY_SVOLK_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getSVolK(), rhs.getSVolK(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_SVOLK_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getSVolK(), rhs.getSVolK(), false);
        }
    };

    /**
     * Sorts the total volume column, read from getVolK.
     */
    public static final Comparator<TopCounter> SORT_BY_VOLK_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getVolK(), rhs.getVolK(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_VOLK_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getVolK(), rhs.getVolK(), false);
        }
    };

    /**
     * Open, high, low and previous close each read a single price getter and follow the same
     * number rules as last done.
     */
    public static final Comparator<TopCounter> SORT_BY_OPEN_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getOpen(), rhs.getOpen(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_OPEN_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getOpen(), rhs.getOpen(), false);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_HIGH_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getHigh(), rhs.getHigh(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_HIGH_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getHigh(), rhs.getHigh(), false);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_LOW_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getLow(), rhs.getLow(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_LOW_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getLow(), rhs.getLow(), false);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_PREV_CLOSE_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getPrevClose(), rhs.getPrevClose(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_PREV_CLOSE_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getPrevClose(), rhs.getPrevClose(), false);
        }
    };

    /**
     * A row whose IPO price does not parse is grouped with the missing values at the end.
     */
    public static final Comparator<TopCounter> SORT_BY_IPO_ASCENIDNG = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getIpoPrice(), rhs.getIpoPrice(), true);
        }
    };

    public static final Comparator<TopCounter> SORT_BY_IPO_DESCENDING = new Comparator<TopCounter>() {
        @Override
        public int compare(TopCounter lhs, TopCounter rhs) {
            return compareNumbers(lhs.getIpoPrice(), rhs.getIpoPrice(), false);
        }
    };

    /**
     * The unit trust comparators call the same helpers as the stock ones, so a column found in
     * both lists orders its rows the same way.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_SYMBOL_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNames(lhs.getCounterName(), rhs.getCounterName(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_SYMBOL_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNames(lhs.getCounterName(), rhs.getCounterName(), false);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_CHANGE_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getChange(), rhs.getChange(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_CHANGE_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getChange(), rhs.getChange(), false);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_CHANGE_PERCENTAGE_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getChangePercent(), rhs.getChangePercent(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_CHANGE_PERCENTAGE_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getChangePercent(), rhs.getChangePercent(), false);
        }
    };

    /**
     * These two bid instances are also used for the indicative NAV column below.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_BID_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getBid(), rhs.getBid(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_BID_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getBid(), rhs.getBid(), false);
        }
    };

    /**
     * Return values may carry "%", which toNumber strips, so "12.5%" compares as 12.5.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_ONEYEARRETURN_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getOneYearReturn(), rhs.getOneYearReturn(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_ONEYEARRETURN_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getOneYearReturn(), rhs.getOneYearReturn(), false);
        }
    };

    /**
     * Three-year values come from getThreeYearRetrun and follow the same number rules as the
     * one-year column.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_THREEYEARRETURN_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getThreeYearRetrun(), rhs.getThreeYearRetrun(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_THREEYEARRETURN_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getThreeYearRetrun(), rhs.getThreeYearRetrun(), false);
        }
    };

    /**
     * The one-day column sorts by getReturnPrice.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_ONEDAY_ASCENIDNG = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getReturnPrice(), rhs.getReturnPrice(), true);
        }
    };

    public static final Comparator<UtTopCounter> UTSORT_BY_ONEDAY_DESCENDING = new Comparator<UtTopCounter>() {
        @Override
        public int compare(UtTopCounter lhs, UtTopCounter rhs) {
            return compareNumbers(lhs.getReturnPrice(), rhs.getReturnPrice(), false);
        }
    };

    /**
     * The indicative NAV column shows the bid, so it sorts as the bid column does.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_INDNAV_ASCENIDNG = UTSORT_BY_BID_ASCENIDNG;

    /**
     * This is the same instance as UTSORT_BY_BID_DESCENDING, so any change to the bid comparator
     * changes this column too.
     */
    public static final Comparator<UtTopCounter> UTSORT_BY_INDNAV_DESCENDING = UTSORT_BY_BID_DESCENDING;

}

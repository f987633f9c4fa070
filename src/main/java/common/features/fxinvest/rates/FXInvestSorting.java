/*
 * Provides static comparators that order rate rows by one column, ascending or descending, where
 * each row is a List<FXInvestRatesRow>. Every comparator reads one fixed list index with one
 * getter: index 0 for the currency pair and the bid, 1 for the ask, 2 for the high, 3 for the low,
 * 4 for the open and 5 for the close. The numeric columns drop commas from the text and parse it
 * as a Double before comparing, and each descending variant only swaps the operands. Any exception
 * inside a comparison is logged through MSFLog, and the two rows are then reported as equal. The
 * comparators hold no state, so one instance can be shared by every sort.
 */
package common.features.fxinvest.rates;

import android.util.Log;

import com.brivibex.poems.fxinvestwatchlist.Counter;

import common.features.fxinvest.FXInvestRatesRow;

import java.util.Comparator;
import java.util.List;

import utils.MSFLog;

/**
 * Extends Counter and implements Comparable<Counter>, but its own compareTo reports every pair as
 * equal; the ordering it supplies lives in the static comparators below.
 */
public class FXInvestSorting extends Counter implements Comparable<Counter> {


    /**
     * Compares the getValue() text of each row's element 0 with String.compareTo, which is
     * case-sensitive and goes character by character, so "EUR JPY" sorts before "USD JPY" because
     * 'E' precedes 'U'.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_CURRENCY_PAIR_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        public int compare(List<FXInvestRatesRow> s1_item, List<FXInvestRatesRow> s2_item) {
            try {
                // An empty row list throws IndexOutOfBoundsException and a null value throws
                // NullPointerException; both land in the catch below.
                return s1_item.get(0).getValue().compareTo(s2_item.get(0).getValue());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            // Reached only after an exception, so a row that cannot be read compares equal to the
            // row it is checked against.
            return 0;
        }
    };

    /**
     * Same text comparison with the operands swapped, so "USD JPY" now comes before "EUR JPY".
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_CURRENCY_PAIR_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        public int compare(List<FXInvestRatesRow> s1_item, List<FXInvestRatesRow> s2_item) {
            try {
                return s2_item.get(0).getValue().compareTo(s1_item.get(0).getValue());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Orders rows by the bid text held in element 0, read as a number so that "9.5" sorts before
     * "10.2", which a plain string comparison would reverse.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_BID_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                // Removing commas turns a grouped value such as "1,234.50" into "1234.50", which
                // parses to 1234.5; with the comma left in, parseDouble throws
                // NumberFormatException.
                Double d1 = Double.parseDouble(o1.get(0).getBid().replace(",", ""));
                // Double.compareTo, used next, orders a parsed "NaN" above every number and -0.0
                // below 0.0, unlike the < operator.
                Double d2 = Double.parseDouble(o2.get(0).getBid().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d1.compareTo(d2);
            } catch (Exception e) {
                // A null bid, a missing element 0 or text that is not a number, such as "-", all
                // end here: the stack trace is logged and the rows compare equal.
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;

        }
    };

    /**
     * Same numeric bid comparison with d2 and d1 swapped, so bids of 1.10 and 1.25 put 1.25 first.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_BID_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(0).getBid().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(0).getBid().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d2.compareTo(d1);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Reads the ask from element 1, not element 0 as the bid does, so each row list needs at least
     * two elements to be ordered by this column.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_OFFER_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                // Comma stripping and parsing match the bid comparator; only the element index and
                // the getter differ.
                Double d1 = Double.parseDouble(o1.get(1).getAsk().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(1).getAsk().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d1.compareTo(d2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Descending ask order: with o1 at 145.20 and o2 at 144.90, d2.compareTo(d1) is negative, so
     * the row with 145.20 comes first.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_OFFER_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(1).getAsk().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(1).getAsk().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d2.compareTo(d1);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Uses element 2 and getHigh; a row list shorter than three elements makes every comparison
     * involving it return 0.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_HIGH_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(2).getHigh().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(2).getHigh().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d1.compareTo(d2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Descending high order, with the operands swapped.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_HIGH_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(2).getHigh().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(2).getHigh().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d2.compareTo(d1);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Uses element 3 and getLow, so the row list needs at least four elements.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_LOW_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(3).getLow().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(3).getLow().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d1.compareTo(d2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Descending low order, with the operands swapped.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_LOW_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(3).getLow().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(3).getLow().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d2.compareTo(d1);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Uses element 4 and getOpen.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_OPEN_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(4).getOpen().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(4).getOpen().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d1.compareTo(d2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Descending open order, with the operands swapped.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_OPEN_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(4).getOpen().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(4).getOpen().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d2.compareTo(d1);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Uses element 5 and getClose, the highest index any comparator here reads, so a row list of
     * six elements satisfies every comparator.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_CLOSE_ASCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(5).getClose().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(5).getClose().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d1.compareTo(d2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Descending close order, with the operands swapped.
     */
    public static Comparator<List<FXInvestRatesRow>> SORT_BY_CLOSE_DESCENDING
            = new Comparator<List<FXInvestRatesRow>>() {
        @Override
        public int compare(List<FXInvestRatesRow> o1, List<FXInvestRatesRow> o2) {
            try {
                Double d1 = Double.parseDouble(o1.get(5).getClose().replace(",", ""));
                Double d2 = Double.parseDouble(o2.get(5).getClose().replace(",", ""));
                //Using Double wrapper class compareTo function
                return d2.compareTo(d1);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Returns 0 for every Counter, so sorting instances by natural order leaves a stable sort's
     * input order unchanged.
     */
    @Override
    public int compareTo(Counter counter) {
        return 0;
    }
}

/*
 * Supplies comparators for sorting today's orders, outstanding positions, process-date strings and
 * several kinds of order history entries by time or by text. Date-based comparators parse each
 * side's string with a fixed SimpleDateFormat pattern, built anew on every compare call, and
 * compare the resulting milliseconds. Most of them put the newest first, while due dates and
 * process dates sort oldest first. The class itself extends Order, but its natural ordering treats
 * every pair as equal.
 */
package common.features.orderstatus;

import android.util.Log;

import androidx.annotation.NonNull;

import com.brivibex.poems.fxinvestdetails.HistoryLog;
import com.brivibex.poems.orderdetailsfutdetails.OrderHistory;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import requests.outstandingposition.Osposition;

import utils.MSFLog;

/**
 * Holder for static comparators. Each one logs any exception and returns 0, so missing or
 * unparseable values compare as equal to their neighbour; SORT_BY_STATUS_DESCENDING instead puts
 * missing or unparseable times last.
 */
public class TodayOrdersSorting extends Order implements Comparable<Order> {
    public TodayOrdersSorting() {
    }

    @Override
    public int compareTo(@NonNull Order o) {
        // Returning 0 for every pair means a stable sort by natural order, such as List.sort,
        // leaves the list unchanged.
        return 0;
    }

    /**
     * Converts a submitted-time string to epoch milliseconds. It returns null for null, "-", an
     * empty string or text the formatter can't parse, and logs parse failures. The caller passes
     * one formatter for both sides of a comparison.
     */
    private static Long submittedMillis(String time, DateFormat formatter) {
        if (time == null || time.equalsIgnoreCase("-") || time.equalsIgnoreCase("")) {
            return null;
        }
        try {
            return formatter.parse(time).getTime();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return null;
        }
    }

    public static Comparator<Order> SORT_BY_ORDERUPDATEDTIME
            = new Comparator<Order>() {

        @Override
        public int compare(Order o1, Order o2) {
            try {
                MSFLog.msg("sort" + o2.getDtftime() + " " + o1.getDtftime());
                // Newest first, because o2 is compared to o1. Example: o1 at 100 and o2 at 200
                // gives 200 compared with 100, which is positive, so o1 sorts after o2.
                return ((Long) o2.getDtftime()).compareTo((Long) o1.getDtftime());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }

    };

    public static Comparator<Order> SORT_BY_STATUS_DESCENDING
            = new Comparator<Order>() {

        @Override
        public int compare(Order o1, Order o2) {
            try {
                // A fresh formatter per call means no SimpleDateFormat state is shared between
                // calls. The pattern is day, short month name, four-digit year and 24-hour time,
                // and month names are read in the device's default locale.
                DateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm");
                // A null, "-", empty or unparseable time on either side sorts after every dated
                // entry, and such entries compare as equal to each other.
                Long o1l = submittedMillis(o1.getSubmittedTime(), formatter);
                Long o2l = submittedMillis(o2.getSubmittedTime(), formatter);
                if (o1l != null && o2l != null) {
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    // Example: o1l 1000 and o2l 2000 gives 2000 compared with 1000, which is
                    // positive, so the later o2 comes first.
                    return o2l.compareTo(o1l);
                } else {
                    // Example: o1l null and o2l 5 returns 1, moving o1 after o2; o1l 5 and o2l
                    // null returns -1.
                    return o1l == null ? (o2l == null ? 0 : 1) : -1;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;

        }
    };

    public static Comparator<Order> SORT_BY_STATUS_ALPHAPET
            = new Comparator<Order>() {

        @Override
        public int compare(Order o1, Order o2) {
            try {
                // Plain String.compareTo orders by character code and is case-sensitive, so "Zero"
                // sorts before "alpha".
                return ((o1.getOrderStatusDesc().toString()).compareTo(o2.getOrderStatusDesc().toString()));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    public static Comparator<Order> SORT_BY_STATUS_ASSETTYPE
            = new Comparator<Order>() {

        @Override
        public int compare(Order o1, Order o2) {
            try {
                // Uses the same case-sensitive text ordering as SORT_BY_STATUS_ALPHAPET, on the
                // product value.
                return ((o1.getProduct().toString()).compareTo(o2.getProduct().toString()));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    public static Comparator<Osposition> SORT_BY_DUEDATE
            = new Comparator<Osposition>() {

        @Override
        public int compare(Osposition o1, Osposition o2) {
            try {
                // Oldest first; the pattern is day, short month name and year, separated by
                // dashes.
                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                // Only o1 is checked: a null or "-" due date on o1 returns 0. o2's value goes
                // straight to parse, so an unusable o2 date ends in the catch and also gives 0.
                if (o1.getDueDate() != null && !o1.getDueDate().equalsIgnoreCase("-")) {
                    Date o1Date = formatter.parse(o1.getDueDate());
                    Date o2Date = formatter.parse(o2.getDueDate());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o1l.compareTo(o2l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    public static Comparator<String> SORT_BY_PROCESSDATE
            = new Comparator<String>() {

        @Override
        public int compare(String o1, String o2) {
            try {
                // Expects eight-digit year, month and day strings; an earlier o1 returns a
                // negative value, so process dates sort oldest first.
                DateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                if (o1 != null && !o1.equalsIgnoreCase("-")) {
                    Date o1Date = formatter.parse(o1);
                    Date o2Date = formatter.parse(o2);
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    // The millisecond values feed only the log line; the result comes from
                    // comparing the Date objects, which gives the same order.
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o1Date.compareTo(o2Date);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    public static Comparator<OrderHistory> SORT_BY_ORDERUPDATEDTIMEHISTORYLOG
            = new Comparator<OrderHistory>() {

        @Override
        public int compare(OrderHistory o1, OrderHistory o2) {
            try {
                // The pattern is short month name, day, comma, year, then 24-hour time followed
                // directly by an AM/PM marker.
                DateFormat formatter = new SimpleDateFormat("MMM dd, yyyy HH:mmaa");
                // Both sides are checked for null, but only o1 for "-"; a skipped pair returns 0
                // and stays in place under a stable sort.
                if (o1.getTransactionDateTime() != null && !o1.getTransactionDateTime().equalsIgnoreCase("-") && o2.getTransactionDateTime() != null) {
                    Date o1Date = formatter.parse(o1.getTransactionDateTime());
                    Date o2Date = formatter.parse(o2.getTransactionDateTime());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    // Swapping the operands puts the newest entry first, as in the other history
                    // comparators.
                    return o2l.compareTo(o1l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };


    public static Comparator<com.brivibex.poems.stocksorderdetails.OrderHistory> SORT_BY_STOCKORDERUPDATEDTIMEHISTORYLOG
            = new Comparator<com.brivibex.poems.stocksorderdetails.OrderHistory>() {

        @Override
        public int compare(com.brivibex.poems.stocksorderdetails.OrderHistory o1, com.brivibex.poems.stocksorderdetails.OrderHistory o2) {
            try {
                // hh with a means 12-hour time, so the AM/PM text decides whether 10:00 is morning
                // or evening.
                DateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                // Only o1's time is checked; an unusable o2 time fails in parse and ends in the
                // catch with 0.
                if (o1.getTime() != null && !o1.getTime().equalsIgnoreCase("-")) {
                    Date o1Date = formatter.parse(o1.getTime());
                    Date o2Date = formatter.parse(o2.getTime());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o2l.compareTo(o1l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };


    /**
     * Same pattern, checks and newest-first order as SORT_BY_STOCKORDERUPDATEDTIMEHISTORYLOG,
     * applied to this package's OrderHistory type.
     */
    public static Comparator<com.brivibex.poems.orderdetailscfddetails.OrderHistory> SORT_BY_CFDORDERUPDATEDTIMEHISTORYLOG
            = new Comparator<com.brivibex.poems.orderdetailscfddetails.OrderHistory>() {

        @Override
        public int compare(com.brivibex.poems.orderdetailscfddetails.OrderHistory o1, com.brivibex.poems.orderdetailscfddetails.OrderHistory o2) {
            try {
                DateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                if (o1.getTime() != null && !o1.getTime().equalsIgnoreCase("-")) {
                    Date o1Date = formatter.parse(o1.getTime());
                    Date o2Date = formatter.parse(o2.getTime());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o2l.compareTo(o1l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };


    /**
     * Same pattern, checks and newest-first order as SORT_BY_STOCKORDERUPDATEDTIMEHISTORYLOG,
     * applied to this package's OrderHistory type.
     */
    public static Comparator<com.brivibex.poems.utorderdetails.OrderHistory> SORT_BY_UTORDERUPDATEDTIMEHISTORYLOG
            = new Comparator<com.brivibex.poems.utorderdetails.OrderHistory>() {

        @Override
        public int compare(com.brivibex.poems.utorderdetails.OrderHistory o1, com.brivibex.poems.utorderdetails.OrderHistory o2) {
            try {
                DateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                if (o1.getTime() != null && !o1.getTime().equalsIgnoreCase("-")) {
                    Date o1Date = formatter.parse(o1.getTime());
                    Date o2Date = formatter.parse(o2.getTime());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o2l.compareTo(o1l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };


    public static Comparator<HistoryLog> SORT_BY_ORDERUPDATEDTIMEFXINVESTHISTORYLOG
            = new Comparator<HistoryLog>() {

        @Override
        public int compare(HistoryLog o1, HistoryLog o2) {
            try {
                // Same parsing, checks and order as SORT_BY_ORDERUPDATEDTIMEHISTORYLOG, applied to
                // HistoryLog entries.
                DateFormat formatter = new SimpleDateFormat("MMM dd, yyyy HH:mmaa");
                if (o1.getTransactionDateTime() != null && !o1.getTransactionDateTime().equalsIgnoreCase("-") && o2.getTransactionDateTime() != null) {
                    Date o1Date = formatter.parse(o1.getTransactionDateTime());
                    Date o2Date = formatter.parse(o2.getTransactionDateTime());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o2l.compareTo(o1l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };


    public static Comparator<OrderHistory> SORT_BY_ORDERUPDATEDTIMEHISTORYLOGFORMINIFX
            = new Comparator<OrderHistory>() {

        @Override
        public int compare(OrderHistory o1, OrderHistory o2) {
            try {
                // Same as SORT_BY_ORDERUPDATEDTIMEHISTORYLOG except that the pattern also requires
                // seconds, so strings without them fail to parse and compare as 0.
                DateFormat formatter = new SimpleDateFormat("MMM dd, yyyy HH:mm:ssaa");
                if (o1.getTransactionDateTime() != null && !o1.getTransactionDateTime().equalsIgnoreCase("-") && o2.getTransactionDateTime() != null) {
                    Date o1Date = formatter.parse(o1.getTransactionDateTime());
                    Date o2Date = formatter.parse(o2.getTransactionDateTime());
                    Long o1l = o1Date.getTime();
                    Long o2l = o2Date.getTime();
                    MSFLog.msg("sort" + o1l.compareTo(o2l));
                    return o2l.compareTo(o1l);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };


}

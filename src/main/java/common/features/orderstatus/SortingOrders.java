/*
 * Supplies comparators for sorting past order status entries: by update time with the newest
 * first, by status description, or by product. Each comparator catches any exception, such as a
 * null field or a time that is not a Long, logs it and treats the pair as equal.
 */
package common.features.orderstatus;

import android.util.Log;

import com.brivibex.poems.pastorderstatuslist.Order;

import java.util.Comparator;

import utils.MSFLog;

public class SortingOrders extends Order implements Comparable<Order> {

    /**
     * Compares the second order's time against the first, so later times sort first. With times
     * 100 and 200, 200.compareTo(100) is positive, which places the order with time 200 ahead.
     */
    public static Comparator<Order> SORT_BY_ORDERUPDATEDTIME = new Comparator<Order>() {
        @Override
        public int compare(Order orderdomain1, Order orderdomain2) {

            int compareValue = 0;
            try {
                MSFLog.msg("sort"+orderdomain2.getDtftime()+" "+orderdomain1.getDtftime());
                Long orderUpdatedTimeTo = (Long) orderdomain2.getDtftime();
                Long orderUpdatedTimeFrom = (Long) orderdomain1.getDtftime();

                compareValue = orderUpdatedTimeTo.compareTo(orderUpdatedTimeFrom);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }


            return compareValue;
        }

    };

    /**
     * Uses the same update-time comparison as SORT_BY_ORDERUPDATEDTIME, newest first.
     */
    public static Comparator<Order> SORT_BY_STATUS_DESCENDING = new Comparator<Order>() {
        @Override
        public int compare(Order orderDomain1, Order orderDomain2) {
            int compareValue = 0;
            try {
                MSFLog.msg("sort"+orderDomain2.getDtftime()+" "+orderDomain1.getDtftime());
                Long orderUpdatedTimeTo = (Long) orderDomain2.getDtftime();
                Long orderUpdatedTimeFrom = (Long) orderDomain1.getDtftime();

                compareValue = orderUpdatedTimeTo.compareTo(orderUpdatedTimeFrom);
            } catch (Exception e) {
                try {
                    MSFLog.error(Log.getStackTraceString(e));
                }catch (Exception ex){
                    MSFLog.error(Log.getStackTraceString(ex));
                }
            }
            return compareValue;
        }
    };

    /**
     * Case-sensitive ordering by the natural String order of the status description. A null
     * description on either order makes the pair compare equal.
     */
    public static Comparator<Order> SORT_BY_STATUS_ALPHAPET = new Comparator<Order>() {
        @Override
        public int compare(Order orderDomain1, Order orderDomain2) {
            int compareValue = 0;
            try {
                String name1 = orderDomain1.getOrderStatusDesc();
                String name2 = orderDomain2.getOrderStatusDesc();
                compareValue = name1.compareTo(name2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return compareValue;
        }
    };

    /**
     * Orders by product code in the same way, ascending.
     */
    public static Comparator<Order> SORT_BY_STATUS_ASSETTYPE = new Comparator<Order>() {
        @Override
        public int compare(Order orderdomain1, Order orderdomain2) {
            int compareValue = 0;
            try {
                String assqetType1 = orderdomain1.getProduct();
                String assetType2 = orderdomain2.getProduct();
                compareValue = assqetType1.compareTo(assetType2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return compareValue;
        }
    };



    @Override
    public int compareTo(Order arg0) {
        return 0;
    }

}

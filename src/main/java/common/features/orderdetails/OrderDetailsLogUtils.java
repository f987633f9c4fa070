/*
 * Supplies the text for the horizontal order-history table on the order detail screen. For each
 * product family there is a static method that gives the header label for column index i from
 * string resources. A matching method gives the cell value for column i from one history record. A
 * header method and its data method must use the same index layout, or labels will not line up
 * with values. Indices outside a layout give an empty string or "-", depending on the method.
 */
package common.features.orderdetails;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.fxinvestdetails.HistoryLog;
import com.brivibex.poems.utorderdetails.OrderHistory;

/**
 * This class containing all row and table header utils
 */

public class OrderDetailsLogUtils {
    /**
     * Stock layout: 0 status, 1 quantity, 2 price, 3 date/time, matching getStRowData; any other
     * index gives "".
     */
    public static String getStockFirstRowData(Context context, int i) {
        if (i == 0) {
            return context.getString(R.string.STATUS);
        } else if (i == 3) {
            return context.getResources().getString(R.string.ORDER_HISTORY_LOG_DATETIME);
        } else if (i == 1) {
            return context.getString(R.string.QUANTITY);
        } else if (i == 2) {
            return context.getString(R.string.PRICE_NAME);
        }
        return "";
    }


    /**
     * Column 1's label follows the action: "BUY" or "SWITCH IN", in any case, shows the amount
     * label, and anything else shows units. A null action fails both equalsIgnoreCase checks and
     * gets units.
     */
    public static String getUtFirstRowData(Context context, int i, String action) {

        if (i == 0) {
            return context.getString(R.string.STATUS);

        } else if (i == 3) {
            return context.getResources().getString(R.string.ORDER_HISTORY_LOG_DATETIME);

        } else if (i == 1) {

            if ((!"".equalsIgnoreCase(action) && "BUY".equalsIgnoreCase(action)) || (!"".equalsIgnoreCase(action) && "SWITCH IN".equalsIgnoreCase(action))) {
                return context.getResources().getString(R.string.OS_AMOUNT);

            } else {

                return context.getResources().getString(R.string.UNITS);
            }

        } else if (i == 2) {
            return context.getString(R.string.ALERT_INDNAV);
        }
        return "";
    }

    /**
     * Column 1 shows the passed amount for buy or switch-in orders and the history quantity
     * otherwise; column 2 shows the price, with "" or "0" shown as "-". Unknown indices return
     * "-".
     */
    public static String getUtData(int i, OrderHistory history, String amount, String action, Context context) {

        if (i == 0) {
            return history.getStatusDesc();

        } else if (i == 3) {
            return history.getTime();

        } else if (i == 1) {

            if ((!"".equalsIgnoreCase(action) && "BUY".equalsIgnoreCase(action)) || (!"".equalsIgnoreCase(action) && "SWITCH IN".equalsIgnoreCase(action))) {

                // Only the exact strings "0.00" and "0" count as zero: "0.00" becomes "-", while
                // "0.0" or "1500.00" is returned unchanged.
                if ("0.00".equalsIgnoreCase(amount) || String.valueOf(0).equalsIgnoreCase(amount)) {
                    return "-";
                } else {
                    return amount;
                }

            } else {

                return history.getQty();
            }


        } else if (i == 2) {

            // The price is dereferenced directly, so the record must carry a non-null price for
            // column 2.
            if (history.getPrice().isEmpty() || "0".equalsIgnoreCase(history.getPrice()))
                return "-";
            else
                return history.getPrice();


        }
        return "-";
    }

    /**
     * Same layout as the three-argument version, except a tradeType of "UTRSP" also selects the
     * amount label whatever the action is.
     */
    public static String getUtFirstRowData(Context context, int i, String action, String tradeType) {

        if (i == 0) {
            return context.getString(R.string.STATUS);

        } else if (i == 3) {
            return context.getResources().getString(R.string.ORDER_HISTORY_LOG_DATETIME);

        } else if (i == 1) {

            if ((!"".equalsIgnoreCase(action) && "BUY".equalsIgnoreCase(action)) || (!"".equalsIgnoreCase(action) && "SWITCH IN".equalsIgnoreCase(action)) ||
                    (!"".equalsIgnoreCase(tradeType) && "UTRSP".equalsIgnoreCase(tradeType))) {
                return context.getResources().getString(R.string.OS_AMOUNT);

            } else {

                return context.getResources().getString(R.string.UNITS);
            }

        } else if (i == 2) {
            return context.getString(R.string.ALERT_INDNAV);
        }
        return "";
    }


    /**
     * Matches the tradeType-aware header. A "UTRSP" trade shows the amount in column 1 even when
     * the action is a sell, for example.
     */
    public static String getUtData(int i, OrderHistory history, String amount, String action, Context context, String tradeType, String tradeMethod) {

        if (i == 0) {
            return history.getStatusDesc();

        } else if (i == 3) {
            return history.getTime();

        } else if (i == 1) {

            if ((!"".equalsIgnoreCase(action) && "BUY".equalsIgnoreCase(action)) || (!"".equalsIgnoreCase(action) && "SWITCH IN".equalsIgnoreCase(action))
                    || (!"".equalsIgnoreCase(tradeType) && "UTRSP".equalsIgnoreCase(tradeType))) {

                if ("0.00".equalsIgnoreCase(amount) || String.valueOf(0).equalsIgnoreCase(amount)) {
                    return "-";
                } else {
                    return amount;
                }

            } else {

                return history.getQty();
            }


        } else if (i == 2) {
            if (history.getPrice().isEmpty() || "0".equalsIgnoreCase(history.getPrice()))
                return "-";
            else
                return history.getPrice();


        }
        return "-";
    }

    /**
     * Futures layout of seven columns: 0 status, 1 price, 2 trigger price, 3 quantity, 4 remaining
     * quantity, 5 date/time, 6 message, mirrored by geFtRowData.
     */
    public static String getFtFirstRowData(Context context, int i) {
        if (i == 0) {
            return context.getString(R.string.STATUS);

        } else if (i == 6) {

            return context.getString(R.string.MESSAGE);

        } else if (i == 5) {
            return context.getResources().getString(R.string.ORDER_HISTORY_LOG_DATETIME);

        } else if (i == 4) {

            return context.getString(R.string.ORDERTYPE_REMAINING);

        } else if (i == 3) {
            return context.getString(R.string.QUANTITY);

        } else if (i == 2) {
            return context.getString(R.string.TRADE_TRIGGER_PRICE);

        } else if (i == 1) {
            return context.getString(R.string.PRICE_NAME);
        }
        return "";
    }

    /**
     * Unknown indices return "-" here, while the header method returns "" for them.
     */
    public static String geFtRowData(int i, com.brivibex.poems.orderdetailsfutdetails.OrderHistory history) {

        if (i == 0) {
            return history.getStatusDescription();

        } else if (i == 5) {
            return history.getTransactionDateTime();

        } else if (i == 3) {


            return history.getQuantity();

        } else if (i == 1) {
            return history.getPrice();

        } else if (i == 6) {

            return history.getMessage();

        } else if (i == 2) {

            return history.getTriggerPrice();

        } else if (i == 4) {

            return history.getRemainingQuantity();

        }
        return "-";
    }


    /**
     * FX layout of six columns: 0 status, 1 price, 2 OCO price, 3 quantity, 4 date/time, 5
     * message, mirrored by geFxRowData.
     */
    public static String getFxFirstRowData(Context context, int i) {

        if (i == 0) {
            return context.getString(R.string.STATUS);

        } else if (i == 1) {

            return context.getString(R.string.PRICE_NAME);

        } else if (i == 2) {

            return context.getString(R.string.TRADE_PREVIEW_FX_OCO_PRICE);

        } else if (i == 3) {

            return context.getString(R.string.TRADE_QUNATITY);

        } else if (i == 5) {

            return context.getString(R.string.MESSAGE);
        } else if (i == 4) {
            return context.getResources().getString(R.string.ORDER_HISTORY_LOG_DATETIME);

        }

        return "";
    }

    /**
     * Reads the same history record type as the futures rows, but maps column 2 to the OCO price
     * instead of the trigger price.
     */
    public static String geFxRowData(int i, com.brivibex.poems.orderdetailsfutdetails.OrderHistory history) {

        if (i == 0) {
            return history.getStatusDescription();

        } else if (i == 4) {

            return history.getTransactionDateTime();

        } else if (i == 3) {
            return history.getQuantity();

        } else if (i == 2) {

            return history.getOcoPrice();


        } else if (i == 5) {

            return history.getMessage();

        } else if (i == 1) {

            return history.getPrice();

        }

        return "-";
    }

    /**
     * FX-invest layout of five columns: 0 status, 1 price, 2 order quantity, 3 date/time, 4
     * message, mirrored by geFxInvestRowData.
     */
    public static String geFxInvestFirstRowData(Context context, int i) {

        if (i == 0) {
            return context.getString(R.string.STATUS);

        } else if (i == 3) {
            return context.getResources().getString(R.string.ORDER_HISTORY_LOG_DATETIME);

        } else if (i == 1) {
            return context.getString(R.string.PRICE_NAME);

        } else if (i == 2) {
            return context.getString(R.string.ORDERQTY);

        } else if (i == 4) {
            return context.getString(R.string.MESSAGE);
        }
        return "";
    }

    /**
     * Stock rows follow getStockFirstRowData's layout, and unknown indices give "".
     */
    public static String getStRowData(int i, com.brivibex.poems.stocksorderdetails.OrderHistory history) {
        if (i == 0) {
            return history.getStatusDesc();

        } else if (i == 3) {

            return history.getTime();

        } else if (i == 1) {
            return history.getQty();

        } else if (i == 2) {

            return history.getPrice();

        }
        return "";
    }

    /**
     * CFD rows use the same four-column layout as stocks, with status, quantity, price and time.
     */
    public static String geCfdRowData(int i, com.brivibex.poems.orderdetailscfddetails.OrderHistory history) {
        if (i == 0) {
            return history.getStatusDesc();

        } else if (i == 3) {

            return history.getTime();

        } else if (i == 1) {
            return history.getQty();

        } else if (i == 2) {

            return history.getPrice();

        }
        return "";
    }

    /**
     * Returns values in the order of geFxInvestFirstRowData, and "" for any index above 4.
     */
    public static String geFxInvestRowData(int i, HistoryLog historyDetail) {

        if (i == 0) {
            return historyDetail.getStatusDescription();

        } else if (i == 3) {

            return historyDetail.getTransactionDateTime();

        } else if (i == 1) {
            return historyDetail.getPrice();

        } else if (i == 2) {

            return historyDetail.getQuantity();

        } else if (i == 4) {

            return historyDetail.getMessage();

        }

        return "";
    }


}

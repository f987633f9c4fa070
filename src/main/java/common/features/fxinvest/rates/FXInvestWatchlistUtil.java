/*
 * Maps a column index from 0 to 6 to the text shown in a rates watchlist cell, in the order
 * currency pair, bid, offer, high, low, open and previous close. One overload returns the
 * localized header label from string resources, another a value read from a Counter, and the third
 * a value from a StreamerParser update. Every overload returns null for an index outside the range
 * it handles, and getColumnSize gives the count of 7 that matches these indices.
 */
package common.features.fxinvest.rates;

import android.content.Context;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxinvestwatchlist.Counter;

import streamer.StreamerParser;

public class FXInvestWatchlistUtil {


    /* Columns: currency pair|bid|offer|high|low|open|prev close */

    public static String getValueForCell(Context context, int rowId, int id) {

        String value = null;

        // Header labels come from Context.getString, so they follow the string resources for the
        // current locale.
        if (id == 0) {
            value = context.getString(R.string.JP_PORTFOLIO_CURRENCY_PAIR);
        } else if (id == 1) {
            value = context.getString(R.string.JP_WATCHLIST_HEADER_BID);
        } else if (id == 2) {
            value = context.getString(R.string.JP_OFFER);
        } else if (id == 3) {
            value = context.getString(R.string.JP_QT_HIGH);
        } else if (id == 4) {
            value = context.getString(R.string.JP_QT_LOW);
        } else if (id == 5) {
            value = context.getString(R.string.JP_WATCHLIST_HEADER_OPEN);
        } else if (id == 6) {
            value = context.getString(R.string.JP_WATCHLIST_HEADER_PREV_CLOSE);
        }

        return value;
    }


    /**
     * Fills body cells from a Counter; a null counter throws NullPointerException for any id from
     * 0 to 6, while other ids return null without touching it.
     */
    public static String getValueForCell(Context context, int rowId, int id, Counter counter) {

        String value = null;

        if (id == 0) {
            // Joins base and quote with one space, so base "USD" and quote "JPY" give "USD JPY";
            // string concatenation renders a null part as "null".
            value = counter.getBaseCurrency() + " " + counter.getQuoteCurrency();
        } else if (id == 1) {
            value = counter.getBid();
        } else if (id == 2) {
            value = counter.getAsk();
        } else if (id == 3) {
            value = counter.getHigh();
        } else if (id == 4) {
            value = counter.getLow();
        } else if (id == 5) {
            value = counter.getOpen();
        } else if (id == 6) {
            value = counter.getClose();
        }

        return value;
    }


    /**
     * Has no branch for id 0, so the currency pair column gets null here just like an out-of-range
     * id, and only the price columns 1 to 6 are read from the parser.
     */
    public static String getValueForCell(int id, StreamerParser parser) {
        String value = null;

        if (id == 1) {
            value = parser.getBidPriceOrBuyPrice();
        } else if (id == 2) {
            value = parser.getAskPriceOrSellPrice();
        } else if (id == 3) {
            value = parser.getDayHighPrice();
        } else if (id == 4) {
            value = parser.getDayLowPrice();
        } else if (id == 5) {
            value = parser.getOpenPrice();
        } else if (id == 6) {
            value = parser.getPrevClose();
        }

        return value;
    }


    /**
     * Must stay one more than the highest id the getValueForCell overloads handle; adding a column
     * means updating all three overloads and this count.
     */
    public static int getColumnSize() {
        return 7;
    }
}

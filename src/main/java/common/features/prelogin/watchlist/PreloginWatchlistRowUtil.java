/*
 * Picks the text of one watchlist grid cell. Header cells take the column title, and body cells
 * take a CounterData field chosen by the group position and the column index. Positions 0, 1 and 2
 * use the global indices, stocks and FX mappings, and any other position, or a column index that
 * matches no constant, yields null.
 */
package common.features.prelogin.watchlist;

import com.brivibex.poems.preloginwatchlistcommon.Column;
import com.brivibex.poems.preloginwatchlistcommon.CounterData;

import utils.Constants;

public class PreloginWatchlistRowUtil
{
    public static String getValueForCell(Column column)
    {
        return column.getTitle();
    }

    /**
     * Example: pos 1 with column equal to Constants.STOCKS_CHANGE returns item.getChange(), while
     * pos 3 returns null for every column.
     */
    public static String getValueForCellBody(int column, CounterData item, int pos)
    {
        if (pos == 0)
            return GlobalIndicesValues(column, item);
        else if (pos == 1)
            return StocksValues(column, item);
        else if (pos == 2)
            return FXValues(column, item);
        else
            return null;
    }

    private static String FXValues(int column, CounterData item)
    {
        String value = null;
        // Constants are compared in order, so if two of them shared a value, the first match would
        // win.
        if (column == Constants.FX_SYMBOL)
            value = item.getSymbol();
        else if (column == Constants.FX_BID)
            value = item.getBid();
        else if (column == Constants.FX_SPREAD)
            value = item.getSpread();
        else if (column == Constants.FX_ASK)
            value = item.getAsk();
        else if (column == Constants.FX_HIGH)
            value = item.getHigh();
        else if (column == Constants.FX_LOW)
            value = item.getLow();
        // null when the column index has no field in this mapping.
        return value;

    }

    private static String StocksValues(int column, CounterData item)
    {
        String value = null;
        if (column == Constants.STOCKS_NAME)
            value = item.getName();
        else if (column == Constants.STOCKS_LAST_TRADE)
            value = item.getLastDone();
        else if (column == Constants.STOCKS_CHANGE)
            value = item.getChange();
        else if (column == Constants.STOCKS_CHANGE_PERCENT)
            value = item.getChangePercent();
        else if (column == Constants.STOCKS_VOLUME)
            value = item.getVolume();
        // null for any column index other than the five listed.
        return value;

    }

    /**
     * Only four column indices have a field here, fewer than in the stocks and FX mappings.
     */
    private static String GlobalIndicesValues(int column, CounterData item)
    {
        String value = null;
        if (column == Constants.INDICES_NAME)
            value = item.getName();
        else if (column == Constants.INDICES_LAST_TRADE)
            value = item.getLastDone();
        else if (column == Constants.INDICES_CHANGE)
            value = item.getChange();
        else if (column == Constants.INDICES_CHANGE_PERCENT)
            value = item.getChangePercent();

        return value;
    }
}

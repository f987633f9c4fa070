package common.features.trade.utbasket;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.utbasketget.Order;

/**
 * Header labels and per-order values use the same cell numbers 0 to 4, so both switches and
 * getColumnSize must change together.
 */
public class UTBasketUtil {

    /**
     * Use to map cell to values
     *
     * @param cellNumber number of cell respective to screen
     * @return values for the respective cell
     */
    public static String getValueForCell(Context context, int cellNumber) {
        switch (cellNumber) {
            case 0:
                return context.getString(R.string.TRADE_UT_LABEL_FUND);
            case 1:
                // Two-line header; the order value for cell 1 keeps the same currency-then-source
                // order.
                return context.getString(com.brivibex.phillip.R.string.JP_CURRENCY)+"/\n"+context.getString(com.brivibex.phillip.R.string.JP_NEWS_SET_SOURCE);
            case 2:
                return context.getString(com.brivibex.phillip.R.string.JP_UT_BASKET_LABEL_INV_AMOUNT);
            case 3:
                return context.getString(R.string.UT_BASKET_LABEL_IND_NAV);
            case 4:
                return context.getString(R.string.TRADE_UT_SALES_CHARGE);
        }
        // Any cell number outside 0 to 4 yields null.
        return null;
    }

    public static String getBasketValueData(int cellNumber, Order order) {
        switch (cellNumber) {
            case 0:
                return order.getFundName();
            case 1:
                return order.getPaymentCurrency() + "\n" + order.getFundSource();
            case 2:
                return order.getInvAmount();
            case 3:
                return order.getNav();
            case 4:
                return order.getSalesCharge();
        }
        return null;
    }

    /**
     * Use to get count of header column
     *
     * @return count of header column
     */
    public static int getColumnSize() {
        return 5;
    }
}

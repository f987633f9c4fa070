/*
 * Maps a column index of a five-column table to text. Header labels come from one of two string
 * resource sets, chosen by a language flag. Cell text comes from either an FxInvest or an
 * OnlineWithdrawal record. Column 0 joins two values with a newline, column 3 stacks both currency
 * amounts after thousand separators, and only column 0 yields an order-detail URI. Any index
 * outside 0 to 4 gives null, so callers should stay below getColumnSize().
 */
package common.features.fxinvest.transaction.util;

import android.content.Context;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxinvesthistory.FxInvest;
import com.brivibex.poems.fxinvesthistory.OnlineWithdrawal;

import common.utils.PoemsMobileUtils;

public class FXTransactionHistoryUtil {

	/**
	 * Method returns String to set column headers
	 */
	public static String getValueForCell(Context mContext, int ROW_POSITION, int CELL_POSITION, boolean isJPLanguage) {
		// When isJPLanguage is true, the JP_ keys from this app's R are used; otherwise the
		// matching keys from the core module's R are used. ROW_POSITION is never read, so every
		// row gets the same header text.
		if (CELL_POSITION == 0) {
			if (isJPLanguage)
				return mContext.getResources().getString(R.string.JP_FXINVEST_CCY_OPTION) + "\n"
						+ mContext.getResources().getString(R.string.JP_FXINVEST_ORDER_NO);
			else
				return mContext.getResources().getString(com.brivibex.core.R.string.FXINVEST_CCY_OPTION) + "\n"
						+ mContext.getResources().getString(com.brivibex.core.R.string.FXINVEST_ORDER_NO);
		} else if (CELL_POSITION == 1) {
			if (isJPLanguage)
				return mContext.getResources().getString(R.string.JP_STATUS_NAME);
			else
				return mContext.getResources().getString(com.brivibex.core.R.string.STATUS_NAME);
		} else if (CELL_POSITION == 2) {
			if (isJPLanguage)
				return mContext.getResources().getString(R.string.JP_PRICE_NAME);
			else
				return mContext.getResources().getString(com.brivibex.core.R.string.PRICE_NAME);
		} else if (CELL_POSITION == 3) {
			if (isJPLanguage)
				return mContext.getResources().getString(R.string.JP_QUANTITY_TO_FX) + "/"
						+ mContext.getResources().getString(R.string.JP_QUANTITY_FROM_FX);
			else
				return mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_TO_FX) + "/"
						+ mContext.getResources().getString(com.brivibex.core.R.string.QUANTITY_FROM_FX);
		} else if (CELL_POSITION == 4) {
			if (isJPLanguage)
				return mContext.getResources().getString(R.string.JP_FXINVEST_ORDERTYPE);
			else
				return mContext.getResources().getString(com.brivibex.core.R.string.FXINVEST_ORDERTYPE);
		}
		// Positions outside 0 to 4 fall through to null.
		return null;
	}

	public static String getValueDataInvest(int CELL_POSITION, FxInvest investSession) {

		if (CELL_POSITION == 0) {
			return investSession.getSymbol() + "\n" + investSession.getOrderNo();

		} else if (CELL_POSITION == 1) {
			return investSession.getStatusDescription();
		} else if (CELL_POSITION == 2) {
			return investSession.getPrice();
		} else if (CELL_POSITION == 3) {
			// Each amount is formatted by PoemsMobileUtils.thousandSeparator and prefixed with its
			// currency. For example, a from side of USD with 1000 and a to side of SGD with 1350
			// give "USD " plus formatted 1000, a newline, then "SGD " plus formatted 1350.
			String fromAmount = investSession.getFromAmount();
			String buyCurrency = investSession.getFromCurrency();
			String amount = PoemsMobileUtils.thousandSeparator(fromAmount);

			String toAmount = investSession.getToAmount();
			String tradeCurrency = investSession.getToCurrency();
			String tradeAmount = PoemsMobileUtils.thousandSeparator(toAmount);
			return buyCurrency + " " + amount + "\n" + tradeCurrency + " " + tradeAmount;
		} else if (CELL_POSITION == 4) {
			return investSession.getOrderTypeDescription();
		}
		return null;
	}

	public static String getValueDataWithdraw(int CELL_POSITION, OnlineWithdrawal withdrawSession) {
		if (CELL_POSITION == 0) {
			// Withdrawal rows have no symbol, so the first column shows the order type description
			// above the order number instead.
			return withdrawSession.getOrderTypeDescription() + "\n" + withdrawSession.getOrderNo();

		} else if (CELL_POSITION == 1) {
			return withdrawSession.getStatusDescription();
		} else if (CELL_POSITION == 2) {
			return withdrawSession.getPrice();
		} else if (CELL_POSITION == 3) {
			String fromAmount = withdrawSession.getFromAmount();
			String buyCurrency = withdrawSession.getFromCurrency();
			String amount = PoemsMobileUtils.thousandSeparator(fromAmount);
			String toAmount = withdrawSession.getToAmount();
			String toCurrency = withdrawSession.getToCurrency();
			String tradeAmount = PoemsMobileUtils.thousandSeparator(toAmount);
			return buyCurrency + " " + amount + "\n" + toCurrency + " " + tradeAmount;
		} else if (CELL_POSITION == 4) {
			// Withdrawals show a dash in the order-type column, because their type already appears
			// in column 0.
			return "-";
		}

		return null;
	}

	public static int getColumnSize() {
		// Must match the positions 0 to 4 that the getters above handle; raising it without adding
		// branches yields null cells.
		return 5;
	}

	/**
	 * @param cellPosition
	 * @return URI for withdrawal order details
	 */
	public static String getWithdrawURI(int cellPosition, OnlineWithdrawal withdrawSession) {
		// Only the first column carries a detail link; every other position returns null.
		if (cellPosition == 0) {
			return withdrawSession.getOrderDetailURI();
		}

		return null;
	}

	/**
	 * @param cellPosition
	 * @return URI for Conversion
	 */
	public static String getConversionURI(int cellPosition, FxInvest investSession) {
		if (cellPosition == 0) {
			return investSession.getOrderDetailURI();
		}

		return null;
	}
	
	

}

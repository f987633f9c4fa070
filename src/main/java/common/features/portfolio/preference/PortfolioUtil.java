/*
 * Static helpers for the portfolio screens, in three groups. The first keeps per-account agreement
 * flags in AppCache, keyed by the current account number. The second turns balance and preview
 * objects into JSON strings and back with Gson, so they can travel as plain strings. The third
 * maps a row or column index to the header label, tooltip or cell value of a portfolio table, and
 * a set of size methods returns how many indexes each table has. For any one table, the label
 * method, the value method and the size method must agree on index order, so a column change has
 * to be made in all three together.
 */
package common.features.portfolio.preference;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.SubList;
import com.brivibex.poems.cfdportfoliopositionpreview.CFDPortfolioPositionPreviewResponse;
import com.brivibex.poems.equityportfolioaccountdetail.AccountDetail;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.brivibex.poems.ftportfolioaccountdetail.Data;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.stportfolioholdingsnew.List;
import com.brivibex.poems.utportfolioaccountdetail.Detail;

import common.features.commonviews.CommonFragment;
import common.features.portfolio.accountsummary.AccountSummaryFragment;
import common.features.portfolio.preview.PortfolioPreviewInput;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import requests.portfolio.HoldingRow;
import requests.portfolio.NetPositionList;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Holds only static methods and no fields; the only state it touches lives in AppCache.
 */
public class PortfolioUtil {

	/**
	 * The key is "Portfolio" followed by the current account number, so each account keeps its own
	 * flag. isPortfolioAgreed reads the same key back.
	 */
	public static void storePortfolioAgreed(Context context, boolean isAgreed) {
		AppCache.getInstance(context)
				.put("Portfolio"+PoemsUtils.getAccountNo(context), isAgreed);
	}

	/**
	 * Returns false when nothing is stored for this account. The cast to Boolean relies on the
	 * value having been written by storePortfolioAgreed.
	 */
	public static boolean isPortfolioAgreed(Context context) {
		boolean isAgreed = false;
		if(AppCache.getInstance(context).contains("Portfolio"+PoemsUtils.getAccountNo(context))) {
			isAgreed = ((Boolean) AppCache.getInstance(context)
					.get("Portfolio"+PoemsUtils.getAccountNo(context)))
					.booleanValue();
		}
		return isAgreed;
	}
	/**
	 * Uses the prefix "PortfolioRealizedPL" rather than "Portfolio", so this flag and the general
	 * portfolio flag for the same account are stored under different keys.
	 */
	public static void storePortfolioRealizedPLAgreed(Context context, boolean isAgreed) {
		AppCache.getInstance(context)
				.put("PortfolioRealizedPL"+PoemsUtils.getAccountNo(context), isAgreed);
	}

	/**
	 * Reads the key written by storePortfolioRealizedPLAgreed and returns false when that key is
	 * absent.
	 */
	public static boolean isPortfolioRealizedPLAgreed(Context context) {
		boolean isAgreed = false;
		if(AppCache.getInstance(context).contains("PortfolioRealizedPL"+PoemsUtils.getAccountNo(context))) {
			isAgreed = ((Boolean) AppCache.getInstance(context)
					.get("PortfolioRealizedPL"+PoemsUtils.getAccountNo(context)))
					.booleanValue();
		}
		return isAgreed;
	}

	/**
	 * Creates a new Gson for each call, so no serializer state is shared between calls.
	 * getPortfolioBalanceData rebuilds the object from the returned string.
	 */
	public static String convertToGsonString(EquityPortfolioBalanceResponse equityPortfolioBalanceResponse) {

		Gson gson = new Gson();
		return gson.toJson(equityPortfolioBalanceResponse);
	}

	/**
	 * Reverse of convertToGsonString. The JSON must match the field layout of
	 * EquityPortfolioBalanceResponse for the fields to be filled in.
	 */
	public static EquityPortfolioBalanceResponse getPortfolioBalanceData(String json) {

		Gson gson = new Gson();
		return gson.fromJson(json, EquityPortfolioBalanceResponse.class);
	}

	/**
	 * Serializes the preview input to a string; getPreviewData restores it.
	 */
	public static String convertToJsonString(PortfolioPreviewInput input) {

		Gson gson = new Gson();
		return gson.toJson(input);
	}

	/**
	 * Restores a PortfolioPreviewInput from the JSON made by convertToJsonString.
	 */
	public static PortfolioPreviewInput getPreviewData(String json) {

		Gson gson = new Gson();
		return gson.fromJson(json, PortfolioPreviewInput.class);
	}

	/**
	 * Returns the description label only when column is 0 and row is -1 together. Any other pair
	 * returns the account currency, or an empty string when accountDetail is null.
	 */
	public static String getFirstRowData(Context context, int row, int column,
			AccountDetail accountDetail) {
		return (column == 0 && row == -1) ? context
				.getString(R.string.PORTFOLIO_DESCRIPTION)
				: (accountDetail!=null?accountDetail.getCurrency():"");
	}

	/**
	 * Maps a column of the default equity account-detail table to its AccountDetail field. The
	 * fields are balances in columns 1 to 8, then collateral value, margin call, margin ratio,
	 * credit limit and the three purchase figures up to column 15; any higher column returns an
	 * empty string. Column 0 also works when details is null, but columns 1 to 15 call getters on
	 * details and so need it to be non-null.
	 */
	public static String getRemainingRowData(Context context, int row,int column,
			String mFlag, AccountDetail details) {
		// Column is passed as both the row and the column of getFirstRowData. For column 0 the row
		// is therefore 0, not -1, so the call returns the currency (or "") and never the
		// description label.
		return (column == 0) ? getFirstRowData(context, column, column, details)
				: (column == 1) ? details.getBalanceAsYesterday()
						: (column == 2) ? details.getFundReceivedToday()
								: (column == 3) ? details
										.getOpeningBalanceToday()
										: (column == 4) ? details
												.getItemsDueForSettlement()
												: (column == 5) ? details
														.getAvailableBalance()
														: (column == 6) ? details
																.getAllItemsOutstanding()
																: (column == 7) ? details
																		.getNetAmount()
																		: (column == 8) ? details
																				.getTotalAssetValue()
																				: (column == 9) ? details
																						.getCollateralValue()
																						: (column == 10) ? details
																										.getMarginCall()
																										: (column == 11) ? details
																												.getMarginRatio()
																												: (column == 12) ? details
																														.getCreditLimit()
																														: (column == 13) ? details
																																.getPurchaseA()
																																: (column == 14) ? details
																																		.getPurchaseB()
																																		: (column == 15) ? details
																																				.getPurchaseC()
																																				: "";
	}

	/**
	 * Same layout as getRemainingRowData, except column 9 gives the initial margin and column 11
	 * the force-selling indicator. These are the two positions that getColumnLeftHeader relabels
	 * for account type "M" when mFlag is "Y". Columns 1 to 15 need details to be non-null.
	 */
	public static String getRemainingRowDataForMType(Context context,
			int row, int column, String mFlag, AccountDetail details) {
		return (column == 0) ? getFirstRowData(context, column, column, details)
				: (column == 1) ? details.getBalanceAsYesterday()
						: (column == 2) ? details.getFundReceivedToday()
								: (column == 3) ? details
										.getOpeningBalanceToday()
										: (column == 4) ? details
												.getItemsDueForSettlement()
												: (column == 5) ? details
														.getAvailableBalance()
														: (column == 6) ? details
																.getAllItemsOutstanding()
																: (column == 7) ? details
																		.getNetAmount()
																		: (column == 8) ? details
																				.getTotalAssetValue()
																				: (column == 9) ? details
																						.getInitialMargin()
																						: (column == 10) ? details
																										.getMarginCall()
																										: (column == 11) ? details
																												.getForceSellingIndicator()
																												: (column == 12) ? details
																														.getCreditLimit()
																														: (column == 13) ? details
																																.getPurchaseA()
																																: (column == 14) ? details
																																		.getPurchaseB()
																																		: (column == 15) ? details
																																				.getPurchaseC()
																																				: "";
	}

	/**
	 * Layout for account type "V". A cash call is inserted at column 10, so margin call, margin
	 * ratio, credit limit and the purchases each move one place right and end at column 16. That
	 * gives the 17 columns that getColumnSizeForPortfolioDetail returns for "V". Columns 1 to 16
	 * need details to be non-null.
	 */
	public static String getRemainingRowDataForVType(Context context,
			int row, int column, String mFlag, AccountDetail details) {
		return (column == 0) ? getFirstRowData(context, column, column, details)
				: (column == 1) ? details.getBalanceAsYesterday()
						: (column == 2) ? details.getFundReceivedToday()
								: (column == 3) ? details
										.getOpeningBalanceToday()
										: (column == 4) ? details
												.getItemsDueForSettlement()
												: (column == 5) ? details
														.getAvailableBalance()
														: (column == 6) ? details
																.getAllItemsOutstanding()
																: (column == 7) ? details
																		.getNetAmount()
																		: (column == 8) ? details
																				.getTotalAssetValue()
																				: (column == 9) ? details
																						.getCollateralValue()
																						: (column == 10) ? details
																										.getCashCall()
																										: (column == 11) ? details
																												.getMarginCall()
																												: (column == 12) ? details
																														.getMarginRatio()
																														: (column == 13) ? details
																																.getCreditLimit()
																																: (column == 14) ? details
																																		.getPurchaseA()
																																		: (column == 15) ? details
																																				.getPurchaseB()
																																				: (column == 16) ? details
																																						.getPurchaseC()
																																						: "";
	}

	/**
	 * Header label for each column of the account-detail table. All account-type and flag
	 * comparisons ignore case. Column 8 uses the "close" total-asset label for KC, C, CC and T,
	 * and the "open" label for any other type. Column 9 uses the initial-margin label only when
	 * the type is "M" and mFlag is "Y". For "V", a cash-call label takes column 10 and every later
	 * label moves one place right. For example, "V" with column 13 gives credit limit, while "M"
	 * with column 13 gives purchase A. Columns past the last label return null.
	 */
	public static String getColumnLeftHeader(Context context, int row, int column,
			String accountType, String mFlag, String accountTypes) {
		// The description resource is chosen only when the app language is Japanese and
		// accountTypes is "ST"; every other combination, including non-Japanese languages, uses
		// the JP_PORTFOLIO_DESCRIPTION resource. Note that accountTypes here is a different
		// parameter from accountType used by the later columns.
		return (column == 0) ? (context.getString(PoemsMobileUtils.getLanguage(context) == Constants.JP_LANGUAGE && "ST".equalsIgnoreCase(accountTypes) ? R.string.PORTFOLIO_DESCRIPTION
				: com.brivibex.phillip.R.string.JP_PORTFOLIO_DESCRIPTION))
				: (column == 1) ? context
						.getString(R.string.PORTFOLIO_BALANCE_AS_YESTERDAY)
						: (column == 2) ? context
								.getString(R.string.PORTFOLIO_FUND_RECEIVED_TODAY)
								: (column == 3) ? context
										.getString(R.string.PORTFOLIO_OPENING_BALANCE)
										: (column == 4) ? context
												.getString(R.string.PORTFOLIO_ITEMS_DUE)
												: (column == 5) ? context
														.getString(R.string.PORTFOLIO_AVAIL_BALANCE)
														: (column == 6) ? context
																.getString(R.string.PORTFOLIO_ALL_ITEMS_OUTSTANDING)
																: (column == 7) ? context
																		.getString(R.string.PORTFOLIO_NET_AMOUNT)
																		: (column == 8) ? (("KC"
																				.equalsIgnoreCase(accountType)
																				|| "C"
																				.equalsIgnoreCase(accountType)
																				|| "CC"
																				.equalsIgnoreCase(accountType) || "T"
																				.equalsIgnoreCase(accountType)) ? context
																				.getString(R.string.PORTFOLIO_TOTAL_ASSET_CLOSE)
																				: context
																				.getString(R.string.PORTFOLIO_TOTAL_ASSET_OPEN))
																				: (column == 9) ? (("M"
																						.equalsIgnoreCase(accountType) && "Y"
																						.equalsIgnoreCase(mFlag)) ? context
																						.getString(R.string.PORTFOLIO_INITIAL_MARGIN_ST)
																						: context
																						.getString(R.string.PORTFOLIO_COLLATERAL_VALUE))
																						: (("V"
																								.equalsIgnoreCase(accountType) && column == 10) ? context
																								.getString(R.string.PORTFOLIO_CASH_CALL)
																								: (column == 10 || ("V"
																										.equalsIgnoreCase(accountType) && column == 11) ? context
																										.getString(R.string.PORTFOLIO_MARGIN_CALL)
																										: ((column == 11 || ("V"
																												.equalsIgnoreCase(accountType) && column == 12)) ? (("M"
																												.equalsIgnoreCase(accountType) && "Y"
																												.equalsIgnoreCase(mFlag)) ? context
																												.getString(R.string.PORTFOLIO_FORCESELLING)
																												: context
																												.getString(R.string.PORTFOLIO_MARGIN_RATIO))
																												: ((column == 12 || ("V"
																														.equalsIgnoreCase(accountType) && column == 13)) ? context
																														.getString(R.string.PORTFOLIO_CREDIT_LIMIT)
																														: ((column == 13 || ("V"
																																.equalsIgnoreCase(accountType) && column == 14)) ? context
																																.getString(R.string.PORTFOLIO_PURCHASE_A)
																																: ((column == 14 || ("V"
																																		.equalsIgnoreCase(accountType) && column == 15)) ? context
																																		.getString(R.string.PORTFOLIO_PURCHASE_B)
																																		: (column == 15 || ("V"
																																				.equalsIgnoreCase(accountType) && column == 16)) ? context
																																				.getString(R.string.PORTFOLIO_PURCHASE_C)
																																				: null))))));
	}

	/**
	 * Tooltip text for each account-detail column, shifted for "V" in the same way as
	 * getColumnLeftHeader so that each tooltip sits under its header. In the column 11/12 branch,
	 * "V" with column 12 is tested first, so a "V" account always gets the margin-ratio tooltip
	 * there. Only type "M" with mFlag "Y" gets the force-selling tooltip at column 11. Columns
	 * past the last entry return null.
	 */
	public static String getEQToolTipView(Context context, int row, int column,
			String accountType, String mFlag) {
		// Column 0 always uses the plain description string, whatever the language or account
		// type, unlike the header method.
		return (column == 0) ? (context
				.getString(R.string.PORTFOLIO_DESCRIPTION))
				: (column == 1) ? context
						.getString(R.string.BALANCE_AS_OF_YESTERDAY)
						: (column == 2) ? context
								.getString(R.string.FUND_RECEIVED_TODAY)
								: (column == 3) ? context
										.getString(R.string.OPENING_BALANCE)
										: (column == 4) ? context
												.getString(R.string.TOOLTIP_EQ_ITEM_DUE)
												: (column == 5) ? context
														.getString(R.string.TOOLTIP_EQ_AVL_BAL)
														: (column == 6) ? context
																.getString(R.string.TOOLTIP_EQ_ITEM_OS)
																: (column == 7) ? context
																		.getString(R.string.TOOLTIP_EQ_NET_AMT)
																		: (column == 8) ? (("KC"
																				.equalsIgnoreCase(accountType)
																				|| "C".equalsIgnoreCase(accountType)
																				|| "CC"
																				.equalsIgnoreCase(accountType) || "T"
																				.equalsIgnoreCase(accountType)) ? context
																				.getString(R.string.TOOLTIP_EQ_TOTAL_ASSET_VALUE_CLOSE)
																				: context
																				.getString(R.string.TOOLTIP_EQ_TOTAL_ASSET_VALUE))
																				: (column == 9) ? (("M".equalsIgnoreCase(accountType) && "Y"
																						.equalsIgnoreCase(mFlag)) ? context
																						.getString(R.string.TOOLTIP_EQ_INITIAL_MARGIN)
																						: context
																						.getString(R.string.TOOLTIP_EQ_COLLATERAL_VALUE))
																						: (("V".equalsIgnoreCase(accountType) && column == 10) ? context
																								.getString(R.string.CASH_CALL)
																								: (column == 10 || ("V".equalsIgnoreCase(accountType) && column == 11) ? context
																										.getString(R.string.TOOLTIP_EQ_MARGIN_CALL)
																										: ((column == 11 || ("V"
																												.equalsIgnoreCase(accountType) && column == 12)) ? (("V"
																												.equalsIgnoreCase(accountType) && column == 12) ? context
																												.getString(R.string.TOOLTIP_EQ_MARGIN_RATIO)
																												: (("M"
																														.equalsIgnoreCase(accountType) && "Y"
																														.equalsIgnoreCase(mFlag)) ? context
																														.getString(R.string.TOOLTIP_EQ_FORECESELLING)
																														: context
																														.getString(R.string.TOOLTIP_EQ_MARGIN_RATIO)))
																														: ((column == 12 || ("V"
																																.equalsIgnoreCase(accountType) && column == 13)) ? context
																																.getString(R.string.TOOLTIP_EQ_PURCHASE_CREDIT_LIMIT)
																																: ((column == 13 || ("V"
																																		.equalsIgnoreCase(accountType) && column == 14)) ? context
																																		.getString(R.string.TOOLTIP_EQ_PURCHASE_A)
																																		: ((column == 14 || ("V"
																																				.equalsIgnoreCase(accountType) && column == 15)) ? context
																																				.getString(R.string.TOOLTIP_EQ_PURCHASE_B)
																																				: (column == 15 || ("V"
																																						.equalsIgnoreCase(accountType) && column == 16)) ? context
																																						.getString(R.string.TOOLTIP_EQ_PURCHASE_C)
																																						: null))))));
	}

	/**
	 * A fixed header set with no shift for "V" and no "M"/mFlag variants. Column 8 chooses the
	 * "close" label only for KC, C and CC, so type "T" gets the "open" label here even though
	 * getColumnLeftHeader gives it "close". Columns above 15 return null.
	 */
	public static String getColumnValueHeader(Context context, int row, int column,
			String accountType, AccountDetail details) {
		return (column == 0) ? context
				.getString(R.string.PORTFOLIO_DESCRIPTION)
				: (column == 1) ? context
						.getString(R.string.PORTFOLIO_BALANCE_AS_YESTERDAY)
						: (column == 2) ? context
								.getString(R.string.PORTFOLIO_FUND_RECEIVED_TODAY)
								: (column == 3) ? context
										.getString(R.string.PORTFOLIO_OPENING_BALANCE)
										: (column == 4) ? context
												.getString(R.string.PORTFOLIO_ITEMS_DUE)
												: (column == 5) ? context
														.getString(R.string.PORTFOLIO_AVAIL_BALANCE)
														: (column == 6) ? context
																.getString(R.string.PORTFOLIO_ALL_ITEMS_OUTSTANDING)
																: (column == 7) ? context
																		.getString(R.string.PORTFOLIO_NET_AMOUNT)
																		: (column == 8) ? (("KC"
																				.equalsIgnoreCase(accountType)
																				|| "C"
																				.equalsIgnoreCase(accountType) || "CC"
																				.equalsIgnoreCase(accountType)) ? context
																				.getString(R.string.PORTFOLIO_TOTAL_ASSET_CLOSE)
																				: context
																				.getString(R.string.PORTFOLIO_TOTAL_ASSET_OPEN))
																				: (column == 9) ? context
																						.getString(R.string.PORTFOLIO_COLLATERAL_VALUE)
																						: (column == 10) ? context
																								.getString(R.string.PORTFOLIO_MARGIN_CALL)
																								: (column == 11) ? context
																										.getString(R.string.PORTFOLIO_MARGIN_RATIO)
																										: (column == 12) ? context
																												.getString(R.string.PORTFOLIO_CREDIT_LIMIT)
																												: (column == 13) ? context
																														.getString(R.string.PORTFOLIO_PURCHASE_A)
																														: (column == 14) ? context
																																.getString(R.string.PORTFOLIO_PURCHASE_B)
																																: (column == 15) ? context
																																		.getString(R.string.PORTFOLIO_PURCHASE_C)
																																		: null;
	}

	/**
	 * Number of account-detail columns for each account type, compared without regard to case. KC,
	 * C, CC and T get 9 (columns 0 to 8), "M" gets 16 (0 to 15) and "V" gets 17 (0 to 16). Any
	 * other type, including null, gets 0, so no columns are shown.
	 */
	public static int getColumnSizeForPortfolioDetail(String accountType) {
		int size = 0;
		if ("KC".equalsIgnoreCase(accountType)
				|| "C".equalsIgnoreCase(accountType)
				|| "CC".equalsIgnoreCase(accountType)|| "T".equalsIgnoreCase(accountType)) {
			size = 9;
		} else if ("M".equalsIgnoreCase(accountType)) {
			size = 16;
		} else if ("V".equalsIgnoreCase(accountType)) {
			size = 17;
		}
		return size;
	}

	/**
	 * Matches the eight labels, columns 0 to 7, of getColumnLeftHeaderForFuturesHoldingsData.
	 */
	public static int getColumnSizeForPortfolioFuturesHoldings() {
		return 8;
	}


	/**
	 * Matches the six labels of getColumnLeftHeaderForSBPHoldingsData and the six values of
	 * getSBPValueData.
	 */
	public static int getColumnSizeForPortfolioSBPHoldings() {
		return 6;
	}

	/**
	 * For "ST", returns 10 when isNotForTAccount is false and 9 when it is true. "CFD" gives 7,
	 * matching the seven CFD position columns. Any other type, including null, gives 8.
	 */
	public static int getColumnSizeForPortfolioHoldings(String accountType, boolean isNotForTAccount) {

		if("ST".equalsIgnoreCase(accountType)) {

			if(!isNotForTAccount) {
				return 10;

			} else {
				return 9;
			}
		}else if("CFD".equalsIgnoreCase(accountType)){
			return 7;
		} else {
			return 8;
		}
	}


	/**
	 * Labels for the futures holdings table, columns 0 to 7, in the same order as the values
	 * returned by the NetPositionList overload of this method name. row is not read; other columns
	 * return null.
	 */
	public static String getColumnLeftHeaderForFuturesHoldingsData(Context context, int row, int column) {

		return (column == 0) ? context.getString(com.brivibex.phillip.R.string.JP_WATCHLIST_HEADER_NAME)
				: (column == 1) ? context.getString(R.string.PORTFOLIO_BROUGHT_FWD)
				: (column == 2) ? context.getString(R.string.PORTFOLIO_INTRADAY)
				: (column == 3) ? context.getString(R.string.PORTFOLIO_NET)
				: (column == 4) ? context.getString(com.brivibex.phillip.R.string.JP_ACTION)
				: (column == 5) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_QUANTITY)
				: (column == 6) ? context.getString(com.brivibex.phillip.R.string.JP_PRICE_NAME)
				: (column == 7) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_FUT_HOLDING_TIME)
				: null;
	}


	/**
	 * SBP holdings labels, columns 0 to 5, in the same order as getSBPValueData. Other columns
	 * return null.
	 */
	public static String getColumnLeftHeaderForSBPHoldingsData(Context context, int row, int column) {

		return (column == 0) ? context.getString(R.string.SBP_COUNTER_NAME)
				: (column == 1) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_TOTAL)
				: (column == 2) ? context.getString(R.string.SBP_HEADER_DOLLAR_COST)
				: (column == 3) ? context.getString(com.brivibex.phillip.R.string.JP_TM_LASTDONE)
				: (column == 4) ? context.getString(R.string.SBP_HEADER_UNREALIZE_PL)
				: (column == 5) ? context.getString(R.string.PORTFOLIO_MARKET_VALUE)
				: null;
	}

	/**
	 * Nine equity holdings labels, columns 0 to 8, lined up with the values of setSTHoldingValue.
	 * Other columns return null.
	 */
	public static String getColumnLeftHeaderForHoldingsData(Context context, int row, int column) {

		return (column == 0) ? (context
				.getString(R.string.WATCHLIST_HEADER_NAME))
				: (column == 1) ? context
						.getString(R.string.PORTFOLIO_UNREALIZED_P_L)
						: (column == 2) ? context
								.getString(R.string.PORTFOLIO_QTY)
								: (column == 3) ? context
										.getString(R.string.PORTFOLIO_MARKET_VALUE)
										: (column == 4) ? context
												.getString(R.string.PORTFOLIO_AVERAGE_PRICE)
												: (column == 5) ? context
														.getString(R.string.PORTFOLIO_CLOSING_PRICE)
														: (column == 6) ? context
																.getString(R.string.PORTFOLIO_TRADED_CURRENCY)
																: (column == 7) ? context
																		.getString(R.string.PORTFOLIO_SUSPENDED_QTY)
																		: (column == 8) ? context
																				.getString(R.string.PORTFOLIO_TOTAL_COST)
																				: null;
	}

	/**
	 * Ten labels, columns 0 to 9, lined up with setSTHoldingValueNotForTAccount. Unsettled
	 * purchases, unsettled sales and total quantity sit between quantity and market value.
	 */
	public static String getColumnLeftHeaderForHoldingsDataNotForTAccount(Context context, int row, int column) {
		return (column == 0) ? (context
				.getString(R.string.WATCHLIST_HEADER_NAME))
				: (column == 1) ? context
				.getString(R.string.PORTFOLIO_UNREALIZED_P_L)
				: (column == 2) ? context
				.getString(R.string.PORTFOLIO_NOT_T_QTY)
				: (column == 3) ? context
				.getString(R.string.PORTFOLIO_NOT_T_UNSETTLE_PURCHASE)
				: (column == 4) ? context
				.getString(R.string.PORTFOLIO_NOT_T_UNSETTLE_SALE)
				: (column == 5) ? context
				.getString(R.string.PORTFOLIO_NOT_T_TOTAL_QTY)
				: (column == 6)? context.getString(R.string.PORTFOLIO_MARKET_VALUE)
				: (column == 7)? context.getString(R.string.PORTFOLIO_AVERAGE_PRICE)
				: (column == 8)? context.getString(R.string.PORTFOLIO_CLOSING_PRICE)
				: (column == 9)? context.getString(R.string.PORTFOLIO_TRADED_CURRENCY)
				: null;
	}

	/**
	 * The checks are written out of numeric order, but the mapping is 0 name, 1 market value, 2
	 * quantity and 3 closing price. setSTFRHoldingValue uses the same order; other columns return
	 * null.
	 */
	public static String getColumnLeftHeaderForHoldingsSTFRData(Context context, int row, int column) {

		return (column == 0) ? (context
				.getString(R.string.WATCHLIST_HEADER_NAME))
				: (column == 2) ? context
						.getString(R.string.PORTFOLIO_QTY)
						: (column == 1) ? context
								.getString(R.string.PORTFOLIO_MARKET_VALUE)
								: (column == 3) ? context
										.getString(R.string.PORTFOLIO_CLOSING_PRICE)
										: null;
	}

	/**
	 * Sets the label of a summary row on the given TextView. Row 0 gets plain description text.
	 * Rows 1 to 8 get their label wrapped in a SpannableStringBuilder. Any other row ends up with
	 * empty plain text.
	 */
	public static void setSTSummaryTitle(Context context, int row, TextView textView) {
		String text = "";
		if(row == 0) {
			text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_DESCRIPTION);
			textView.setText(text);
		} else {
			if(row == 1) {
				text = context.getString(R.string.PORTFOLIO_LEDGER_BAL);
			}else if(row == 2) {
				text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_UNREALIZED_P_L);
			}else if(row == 3) {
				text = context.getString(R.string.PORTFOLIO_EQUITY_BALANCE);
			}else if(row == 4) {
				text = context.getString(R.string.PORTFOLIO_AVAIL_CASH);
			}else if(row == 5) {
				text = context.getString(R.string.MAINTENANCEMARGIN);
			}else if(row == 6) {
				text = context.getString(R.string.PORTFOLIO_MARGIN_UTILIZATION);
			}else if(row == 7) {
				text = context.getString(R.string.PORTFOLIO_CREDIT_LEFT);
			}else if(row == 8) {
				text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_CREDIT_LIMIT);
			}

			// The span step runs only for a non-empty label. An unknown row leaves text empty, and
			// the else branch simply clears the view.
			if(!text.isEmpty()){
				// The TextView itself is set as the span object over the whole label.
				// SPAN_INCLUSIVE_INCLUSIVE makes the span grow to cover text inserted at either
				// end.
				SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);

				int end = ssBuilder.length();
				ThemeChanger.getsTheme(context);
				ssBuilder.setSpan(textView, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				// Switches the view to software rendering before the styled text is applied.
				textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				textView.setText(ssBuilder);

			} else {
				textView.setText(text);
			}

		}
	}

	/**
	 * Tooltip text for the CFD account summary rows 0 to 8, in the same order as getSTSummaryTitle
	 * and setSTSummaryValue. Any other row returns an empty string.
	 */
	public static String getCFDToolTipValue(Context context, int row) {
		String text = "";
		if(row == 0) {
			text = context.getString(R.string.PORTFOLIO_DESCRIPTION);
		} else {
			if(row == 1) {
				text = context.getString(R.string.TOOLTIP_CFD_LEDGER_BALANCE);
			}else if(row == 2) {
				text = context.getString(R.string.TOOLTIP_CFD_UNREALIZED);
			}else if(row == 3) {
				text = context.getString(R.string.TOOLTIP_CFD_EQUITY_BALANCE);
			}else if(row == 4) {
				text = context.getString(R.string.TOOLTIP_CFD_AVAILABLE_CASH);
			}else if(row == 5) {
				text = context.getString(R.string.TOOLTIP_CFD_MAINTENANACE_MARGIN);
			}else if(row == 6) {
				text = context.getString(R.string.TOOLTIP_CFD_MARGIN_UTILIZATION);
			}else if(row == 7) {
				text = context.getString(R.string.TOOLTIP_CFD_CREDIT_LEFT);
			}else if(row == 8) {
				text = context.getString(R.string.TOOLTIP_CFD_CREDIT_LIMIT);
			}
		}

		return text;
	}

	/**
	 * String-returning version of the summary row labels. Rows 0, 2 and 8 use the plain resources
	 * where setSTSummaryTitle uses the JP_ ones. Any other row gives an empty string.
	 */
	public static String getSTSummaryTitle(Context context, int row) {
		String text = "";
		if(row == 0) {
			text = context.getString(R.string.PORTFOLIO_DESCRIPTION);
		} else {
			if(row == 1) {
				text = context.getString(R.string.PORTFOLIO_LEDGER_BAL);
			}else if(row == 2) {
				text = context.getString(R.string.PORTFOLIO_UNREALIZED_P_L);
			}else if(row == 3) {
				text = context.getString(R.string.PORTFOLIO_EQUITY_BALANCE);
			}else if(row == 4) {
				text = context.getString(R.string.PORTFOLIO_AVAIL_CASH);
			}else if(row == 5) {
				text = context.getString(R.string.MAINTENANCEMARGIN);
			}else if(row == 6) {
				text = context.getString(R.string.PORTFOLIO_MARGIN_UTILIZATION);
			}else if(row == 7) {
				text = context.getString(R.string.PORTFOLIO_CREDIT_LEFT);
			}else if(row == 8) {
				text = context.getString(R.string.PORTFOLIO_CREDIT_LIMIT);
			}
		}

		return text;
	}

	/**
	 * Fills rows 0 to 8 of the summary from a CFD account-detail response: currency first, then
	 * the balances, margins and credit figures in label order. Any other row clears the view. The
	 * response must be non-null for rows 0 to 8.
	 */
	public static void setSTSummaryValue(int row, CFDPortfolioAccountDetailResponse cfdPortfolioAccountDetailResponse,
								 TextView textView) {

		String text = "";
		if(row == 0) {
			text = cfdPortfolioAccountDetailResponse.getCurrency();
		}else if(row == 1) {
			text = cfdPortfolioAccountDetailResponse.getLedgerBalance();
		}else if(row == 2) {
			text = cfdPortfolioAccountDetailResponse.getUnrealizedPL();
		}else if(row == 3) {
			text = cfdPortfolioAccountDetailResponse.getEquityBalance();
		}else if(row == 4) {
			text = cfdPortfolioAccountDetailResponse.getAvailableCash();
		}else if(row == 5) {
			text = cfdPortfolioAccountDetailResponse.getMaintenanceMargin();
		}else if(row == 6) {
			text = cfdPortfolioAccountDetailResponse.getMarginUtilization();
		}else if(row == 7) {
			text = cfdPortfolioAccountDetailResponse.getCreditLeft();
		}else if(row == 8) {
			text = cfdPortfolioAccountDetailResponse.getCreditLimit();
		}

		textView.setText(text);

	}

	/**
	 * Labels for FT summary rows 0 to 9. Unlike setSTSummaryTitle, all the labels are gathered
	 * first and then a single check decides how they are applied.
	 */
	public static void setFTSummaryTitle(Context context, int row, TextView textView) {

		String text = "";
		if(row == 0) {
			text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_DESCRIPTION);
		} else if(row == 1) {
			text = context.getString(R.string.PORTFOLIO_LEDGER_BAL);
		}else if(row == 2) {
			text = context.getString(R.string.PORTFOLIO_ACCOUNT_BALANCE);
		}else if(row == 3) {
			text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_UNREALIZED_P_L);
		}else if(row == 4) {
			text = context.getString(R.string.PORTFOLIO_MARGIN_EXCESS_DEFICIT);
		}else if(row == 5) {
			text = context.getString(R.string.PORTFOLIO_INITIAL_MARGIN);
		}else if(row == 6) {
			text = context.getString(R.string.MAINTENANCEMARGIN);
		}else if(row == 7) {
			text = context.getString(R.string.PORTFOLIO_MARGIN_UTILIZATION);
		}else if(row == 8) {
			text = context.getString(R.string.PORTFOLIO_CREDIT_LEFT);
		}else if(row == 9) {
			text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_CREDIT_LIMIT);
		}

		// Row 0 and unknown rows are set as plain text. Every other non-empty label gets the same
		// whole-text span and software layer as the ST summary titles.
		if(!text.isEmpty() && row != 0){
			SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);

			int end = ssBuilder.length();
			ThemeChanger.getsTheme(context);
			ssBuilder.setSpan(textView, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			textView.setText(ssBuilder);

		} else {
			textView.setText(text);
		}

	}

	/**
	 * Only rows 0 to 2 have labels. getSBPSummaryRowSize returns 9, so rows 3 to 8 in a table of
	 * that size receive empty text.
	 */
	public static void setSBPSummaryTitle(Context context, int row, TextView textView) {

		String text = "";
		if(row == 0) {
			text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_DESCRIPTION);
		} else if(row == 1) {
			text = context.getString(R.string.PORTFOLIO_CASH_LEDGER_BALANCE);
		}else if(row == 2) {
			text = context.getString(R.string.PORTFOLIO_TOTAL_MARKET_VALUE);
		}

		// Same rule as the FT titles: spans for non-zero rows that have a label, plain text
		// otherwise.
		if(!text.isEmpty() && row != 0){
			SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);

			int end = ssBuilder.length();
			ThemeChanger.getsTheme(context);
			ssBuilder.setSpan(textView, 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			textView.setText(ssBuilder);

		} else {
			textView.setText(text);
		}

	}

	/**
	 * Plain-string FT labels for rows 0 to 9, using non-JP resources for rows 0, 3 and 9. Other
	 * rows give an empty string.
	 */
	public static String getFTSummaryTitle(Context context, int row) {

		String text = "";
		if(row == 0) {
			text = context.getString(R.string.PORTFOLIO_DESCRIPTION);
		} else if(row == 1) {
			text = context.getString(R.string.PORTFOLIO_LEDGER_BAL);
		}else if(row == 2) {
			text = context.getString(R.string.PORTFOLIO_ACCOUNT_BALANCE);
		}else if(row == 3) {
			text = context.getString(R.string.PORTFOLIO_UNREALIZED_P_L);
		}else if(row == 4) {
			text = context.getString(R.string.PORTFOLIO_MARGIN_EXCESS_DEFICIT);
		}else if(row == 5) {
			text = context.getString(R.string.PORTFOLIO_INITIAL_MARGIN);
		}else if(row == 6) {
			text = context.getString(R.string.MAINTENANCEMARGIN);
		}else if(row == 7) {
			text = context.getString(R.string.PORTFOLIO_MARGIN_UTILIZATION);
		}else if(row == 8) {
			text = context.getString(R.string.PORTFOLIO_CREDIT_LEFT);
		}else if(row == 9) {
			text = context.getString(R.string.PORTFOLIO_CREDIT_LIMIT);
		}

		return text;
	}

	/**
	 * Fills an FT summary value and, for three rows, sets the text color. Rows 3 and 4 are colored
	 * by PoemsUtils.updateColorBasedOnChange. Row 7 is colored by the local threshold check. All
	 * other rows leave the view's current text color as it is. data must be non-null for rows 0 to
	 * 7.
	 */
	public static void setFTSummaryValue(Context context, int row, Data data, TextView textView) {

		String text = "";
		if(row == 0) {
			text = data.getBaseCurrency();
		}else if(row == 1) {
			text = data.getLedgerBalance();
		}else if(row == 2) {
			text = data.getAccountBalance();
		}else if(row == 3) {
			text = data.getUnrealizedPL();
			textView.setTextColor(PoemsUtils.updateColorBasedOnChange(context, text));
		}else if(row == 4) {
			text = data.getMarginExcessDeficit();
			textView.setTextColor(PoemsUtils.updateColorBasedOnChange(context, text));
		}else if(row == 5) {
			text = data.getInitialMargin();
		}else if(row == 6) {
			text = data.getMaintenanceMargin();
		}else if(row == 7) {
			text = data.getUtilization();
			// Utilization turns red only above 100. For example, "100%" keeps the default color
			// and "100.5%" turns red; see updateColorBasedOnChange.
			textView.setTextColor(updateColorBasedOnChange(context, text, 100));
		}else if(row == 8) {
			// Rows 8 and 9 always show an empty value, even though their labels are credit left
			// and credit limit.
			text = "";
		}else if(row == 9) {
			text = "";
		}

		textView.setText(text);

	}

	/**
	 * Row 0 is the fixed text "SGD". Rows 1 and 2 come from the response; any other row, and so
	 * rows 3 to 8 of a 9-row table, is cleared.
	 */
	public static void setSBPSummaryValue(Context context, int row, SBPAccountDetailResponse sbpAccountDetailResponse, TextView textView) {

		String text = "";
		if(row == 0) {
			text = "SGD";
		}else if(row == 1) {
			text = sbpAccountDetailResponse.getCashLedger();
		}else if(row == 2) {
			text = sbpAccountDetailResponse.getTotal();
		}

		textView.setText(text);

	}

	/**
	 * Starts from the theme's primary text color and switches to the light red color only when the
	 * parsed number is strictly greater than threshold.
	 */
	public static int updateColorBasedOnChange(Context mContext, String change,int threshold) {
		int colors =PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary);
		try{
			// An empty string keeps the default color. A null string throws inside the try, is
			// logged, and also keeps the default color.
			if(!change.equals("")) {
				// Percent signs and commas are removed before parsing. For example, "1,250.75%"
				// becomes 1250.75, which exceeds a threshold of 100.
				double val=Double.parseDouble(change.replace("%","").replace(",",""));
				if(val>threshold)
					colors =ContextCompat.getColor(mContext,com.brivibex.phillip.R.color.colorRed_light);
			}
		} catch (Exception e) {
			// Any parse failure, for example "N/A", is logged with its stack trace and falls back
			// to the default color rather than throwing.
			MSFLog.error(Log.getStackTraceString(e));
		}
		return colors;
	}

	/**
	 * FT summary tooltips for rows 0 to 9; any other row returns an empty string. Rows 1 to 7 are
	 * read through PoemsMobileUtils.getString, while rows 0, 8 and 9 use context.getString
	 * directly and return label text.
	 */
	public static String getFTSummaryToolTipValue(Context context, int row) {

		String text = "";
		if(row == 0) {
			text = context.getString(R.string.PORTFOLIO_DESCRIPTION);
		}else if(row == 1) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_LEDGER_BALANCE);
		}else if(row == 2) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_ACCOUNT_BALANCE);
		}else if(row == 3) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_UNREALIZED);
		}else if(row == 4) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_MARGIN_EXCESS);
		}else if(row == 5) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_INITIAL_MARGIN);
		}else if(row == 6) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_MAINTENANCE_MARGIN);
		}else if(row == 7) {
			text = PoemsMobileUtils.getString(context, R.string.TOOLTIP_FT_MARGIN_UTILIZATION);
		}else if(row == 8) {
			text = context.getString(R.string.PORTFOLIO_CREDIT_LEFT);
		}else if(row == 9) {
			text = context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_CREDIT_LIMIT);
		}

		return text;

	}

	/**
	 * Value for each equity holdings column, 0 to 8, in the order of
	 * getColumnLeftHeaderForHoldingsData. Columns outside that range return null.
	 */
	public static String setSTHoldingValue(int row, List list) {

		String value = null;
		if(row == 0) {
			// A delayed quote is marked by putting "*" before the name, for example "*ABC" instead
			// of "ABC". The same marker is used in the other holding-value methods.
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			value = (delayFlag ? "*" : "") +list.getName();

		}else if(row == 1) {
			value = list.getUnrealizedPL();
		}else if(row == 2) {
			value = list.getQty();
		}else if(row == 3) {
			value = list.getMktValue();
		}else if(row == 4) {
			value = list.getAveCostPrice();
		}else if(row == 5) {
			value = list.getClosingPrice();
		}else if(row == 6) {
			value = list.getTradedCurr();
		}else if(row == 7) {
			value = list.getSuspendedQty();
		}else if(row == 8) {
			value = list.getTotalCost();
		}

		return value;
	}

	/**
	 * Values for columns 0 to 9 in the order of getColumnLeftHeaderForHoldingsDataNotForTAccount.
	 * Other columns return null.
	 */
	public static String setSTHoldingValueNotForTAccount(int row, List list) {
		String value = null;

		if(row == 0) {
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			value = (delayFlag ? "*" : "") +list.getName();

		}else if(row == 1) {
			value = list.getUnrealizedPL();
		}else if(row == 2) {
			value = list.getQty();
		}else if(row == 3) {
			value = list.getUnsettledPurchases();
		}else if(row == 4) {
			value = list.getUnsettledSales();
		}else if(row == 5) {
			value = list.getTotalQty();
		}else if(row == 6) {
			value = list.getMktValue();
		}else if(row == 7) {
			value = list.getAveCostPrice();
		}else if(row == 8) {
			value = list.getClosingPrice();
		}else if(row == 9) {
			value = list.getTradedCurr();
		}
		return value;
	}

	/**
	 * Uses the same out-of-order mapping as its header method (1 market value, 2 quantity, 3
	 * closing price). Other columns return null.
	 */
	public static String setSTFRHoldingValue(int row, com.brivibex.poems.stfrportfolioholdings.List list) {

		String value = null;
		if(row == 0) {
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			value = (delayFlag ? "*" : "") +list.getName();

		}else if(row == 2) {
			value = list.getQty();
		}else if(row == 3) {
			value = list.getClosingPrice();
		}else if(row == 1) {
			value = list.getMktValue();
		}

		return value;
	}

	/**
	 * CFD position values for columns 0 to 6, lined up with the getCFDPositionRow labels. Other
	 * columns return null.
	 */
	public static String setCFDPositionValue(int row, com.brivibex.poems.cfdportfolioposition.List list) {

		String value = null;
		if(row == 0) {
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			value = (delayFlag ? "*" : "") +list.getName();
		}else if(row == 1) {
			value = list.getUnrealizedPL();
		}else if(row == 2) {
			value = list.getQty();
		}else if(row == 3) {
			value = list.getRolloverPrice();
		}else if(row == 4) {
			value = list.getEntryPrice();
		}else if(row == 5) {
			value = list.getMarkToMarket();
		}else if(row == 6) {
			value = list.getCurrency();
		}
		return value;
	}

	/**
	 * Value for each futures holdings column 0 to 7, taken from the net position in label order;
	 * other columns return null. holdingRow is not read.
	 */
	public static String getColumnLeftHeaderForFuturesHoldingsData(int row, NetPositionList list, HoldingRow holdingRow) {
		if(row == 0) {
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			return (delayFlag ? "*" : "") +list.getName();
		}else if(row == 1) {
			return list.getBroughtForward();
		}else if(row == 2) {
			return list.getIntraDay();
		}  else if(row == 3) {
			return list.getNetPosition();
		}else if(row == 4) {
			return list.getAction();
		}else if(row == 5) {
			return list.getQuantity();
		}else if(row == 6) {
			return list.getPrice();
		}else if(row == 7) {
			return list.getTransactionTime();
		}
		else
			return null;
	}

	/**
	 * Shorter futures row: only name, brought-forward, intraday and net come from holdingRow.
	 * Every other column, including negative or out-of-range ones, shows "-".
	 */
	public static String getColumnLeftHeaderForFuturesHoldingsData(int row, HoldingRow holdingRow) {

		if(row == 0) {
			return holdingRow.getName();
		}else if(row == 1) {
			return holdingRow.getBroughtForward();
		}else if(row == 2) {
			return holdingRow.getIntraday();
		}  else if(row == 3) {
			return holdingRow.getNet();
		}else if(row == 4) {
			return "-";
		}else if(row == 5) {
			return "-";
		}else if(row == 6) {
			return "-";
		}else if(row == 7) {
			return "-";
		}
		else
			return "-";

	}

	/**
	 * Same column mapping as the List overload of setCFDPositionValue, applied to a SubList entry.
	 */
	public static String setCFDPositionValue(int row, SubList list) {

		String value = null;
		if(row == 0) {
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			value = (delayFlag ? "*" : "") +list.getName();
		}else if(row == 1) {
			value = list.getUnrealizedPL();
		}else if(row == 2) {
			value = list.getQty();
		}else if(row == 3) {
			value = list.getRolloverPrice();
		}else if(row == 4) {
			value = list.getEntryPrice();
		}else if(row == 5) {
			value = list.getMarkToMarket();
		}else if(row == 6) {
			value = list.getCurrency();
		}
		return value;
	}

	/**
	 * Labels for the seven CFD position columns used by both setCFDPositionValue overloads. Other
	 * rows return null.
	 */
	public static String getCFDPositionRow(int row, Context context) {

		return (row == 0) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_NAME)
				: (row == 1) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_UNREALIZED_P_L)
				: (row == 2) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_QTY)
				: (row == 3) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ROLLOVER_PRICE_AVG)
				: (row == 4) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_ENTRY_PRICE_AVG)
				: (row == 5) ? context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_MTOM_PRICE)
				: (row == 6) ? context.getString(com.brivibex.phillip.R.string.JP_CURRENCY)
				: null;

	}

	/**
	 * Five FT holdings labels, columns 0 to 4. Other columns return null.
	 */
	public static String getFTFirstRowData(Context context, int row, int column) {
		return (column == 0) ? (context
				.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_NAME))
				: (column == 1) ? context
						.getString(R.string.PORTFOLIO_UNREALIZED_P_L)
						: (column == 2) ? context
								.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_QTY)
								: (column == 3) ? context
										.getString(R.string.PORTFOLIO_MARKET_PRICE)
										: (column == 4) ? context
												.getString(R.string.PORTFOLIO_AVE_PRICE)
												: null;
	}

	/**
	 * Labels for UT holdings columns 0 to 11, in the order of getUTValueData.
	 * getUTColumnHoldingSize returns 13, so column 12 gets a null label here and a null value
	 * there.
	 */
	public static String getUTFirstRowData(Context context, int row, int column) {

		return (column == 0) ? (context
				.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_NAME))
				: (column == 1) ? context
						.getString(com.brivibex.phillip.R.string.JP_FUNDSOURCE)
						: (column == 2) ? context
								.getString(R.string.PORTFOLIO_UNREALIZED_P_L)
								: (column == 3) ? context
										.getString(R.string.PORTFOLIO_UNITS)
										: (column == 4) ? context
												.getString(R.string.PORTFOLIO_IND_NAVE)
												: (column == 5) ? context
														.getString(R.string.PORTFOLIO_COST_PRICE)
														: (column == 6) ? context
																.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_CURRENCY)
																: (column == 7) ? context
																		.getString(R.string.PORTFOLIO_COSTS)
																		: (column == 8) ? context
																				.getString(R.string.PORTFOLIO_MARKET_VALUE)
																				: (column == 9) ? context
																						.getString(R.string.PORTFOLIO_PSPL_FUND)
																						: (column == 10) ?context
																								.getString(R.string.PORTFOLIO_ISIN)
																								: (column == 11) ? context
																										.getString(R.string.DIVIDENDOPTION)
																										: null;
	}

	/**
	 * Labels for the UT preview rows 0 to 8, matching getUTFirstRowData(list, row) and the 9 rows
	 * from getUTPreviewRowSize.
	 */
	public static String getUTFirstRowDataPreview(Context context, int row, int column) {
		return (column == 0) ? (context.getString(R.string.FUNDSOURCE))
				: (column == 1) ? context.getString(R.string.UNITS)
				: (column == 2) ? context.getString(R.string.CURRENCY)
				: (column == 3) ? context.getString(R.string.PORTFOLIO_COST_PRICE)
				: (column == 4) ? context.getString(R.string.PORTFOLIO_TOTAL_COST)
				: (column == 5) ? context.getString(R.string.PORTFOLIO_IND_NAVE)
				: (column == 6) ? context.getString(R.string.PORTFOLIO_MARKET_VALUE)
				: (column == 7) ? context.getString(R.string.PORTFOLIO_UNREALIZED_P_L)
				: (column == 8) ? context.getString(R.string.PORTFOLIO_UNREALIZED_CHANGE_PERCENTAGE)
				: null;
	}

	/**
	 * Preview values for rows 0 to 8 in the same order as getUTFirstRowDataPreview. Other rows
	 * return null.
	 */
	public static String getUTFirstRowData(com.brivibex.poems.utportfolioholdings.List list, int row) {

		if(row == 0) {
			return list.getFundSource();
		}else if(row == 1) {
			return list.getUnits();
		}else if(row == 2) {
			return list.getCurrency();
		}else if(row == 3) {
			return list.getCostPrice();
		}else if(row == 4) {
			return list.getCost();
		}else if(row == 5) {
			return list.getIndicativeNAV();
		}else if(row == 6) {
			return list.getMarketValue();
		}else if(row == 7) {
			return list.getUnrealizedPL();
		}else if(row == 8) {
			return list.getChangePct();
		}
		return null;
	}


	/**
	 * A row range built from this count stops at row 8. The row 9 branches in the FT title, value
	 * and tooltip methods are reached only when a caller passes 9 directly.
	 */
	public static int getFTSummaryRowSize() {
		return 9;
	}

	/**
	 * Nine rows, although only rows 0 to 2 have SBP summary labels and values; the rest show empty
	 * text.
	 */
	public static int getSBPSummaryRowSize() {
		return 9;
	}

	/**
	 * Same count as getColumnSizeForPortfolioSBPHoldings, matching the six SBP holdings columns.
	 */
	public static int getSBPColumnHoldingSize() {
		return 6;
	}

	/**
	 * Matches rows 0 to 5 of getUTFirstColumnData and columns 0 to 5 of
	 * getRemainingRowData(context, row, column, Detail).
	 */
	public static int getUTRowDetailSize() {
		return 6;
	}

	/**
	 * One more than the twelve UT holdings labels and values, so the last index, 12, maps to null
	 * in both.
	 */
	public static int getUTColumnHoldingSize() {
		return 13;
	}

	/**
	 * Matches summary rows 0 to 8 of the ST/CFD title, value and tooltip methods.
	 */
	public static int getSTSummaryRowSize() {
		return 9;
	}

	/**
	 * Same nine-row order as getUTFirstRowDataPreview, with average-price, indicative-NAV and
	 * change-percent labels in rows 3, 5 and 8.
	 */
	public static String getUTFirstRowDataValue(Context context, int row, int column) {
		return (column == 0) ? (context.getString(R.string.FUNDSOURCE))
				: (column == 1) ? context.getString(R.string.UNITS)
				: (column == 2) ? context.getString(R.string.CURRENCY)
				: (column == 3) ? context.getString(R.string.PORTFOLIO_AVERAGE_PRICE)
				: (column == 4) ? context.getString(R.string.PORTFOLIO_TOTAL_COST)
				: (column == 5) ? context.getString(R.string.INDICATIVE_NAV)
				: (column == 6) ? context.getString(R.string.PORTFOLIO_MARKET_VALUE)
				: (column == 7) ? context.getString(R.string.PORTFOLIO_UNREALIZED_P_L)
				: (column == 8) ? context.getString(R.string.WATCHLIST_HEADER_CHANGE_PER)
				: null;
	}

	/**
	 * Cell values for UT holdings columns 0 to 11, in the order of getUTFirstRowData(context, row,
	 * column). Column 1 is checked last but still returns the fund source. Other columns return
	 * null.
	 */
	public static String getUTValueData(int row, com.brivibex.poems.utportfolioholdings.List list) {
		if (row == 0) {
			boolean delayFlag = PoemsUtils.isDelayed(list.getDelayIndicator());
			return (delayFlag ? "*" : "") + list.getName();
		} else if (row == 2) {
			return list.getUnrealizedPL();
		} else if (row == 3) {
			return list.getUnits();
		} else if (row == 4) {
			return list.getIndicativeNAV();
		} else if (row == 5) {
			return list.getCostPrice();
		} else if (row == 6) {
			return list.getCurrency();
		} else if (row == 7) {
			return list.getCost();
		} else if (row == 8) {
			return list.getMarketValue();
		} else if (row == 9) {
			return list.getFundCode();
		} else if (row == 10) {
			return list.getIsinCode();
		} else if (row == 11) {
			return list.getDividendOption();
		} else if( row == 1){
			return list.getFundSource();
		}

		return null;
	}

	/**
	 * SBP holding values for columns 0 to 5, matching getColumnLeftHeaderForSBPHoldingsData. Other
	 * columns return null.
	 */
	public static String getSBPValueData(int row, com.brivibex.poems.sbpportfolioholding.List list){
		if(row == 0){
			return list.getCompanyName();
		}else if(row == 1){
			return list.getTotalShare();
		}else if(row == 2){
			return list.getDollarprice();
		}else if(row == 3){
			return list.getLastDone();
		}else if(row == 4){
			return list.getProfitloss();
		}else if(row == 5){
			return list.getMarketValue();
		}
		return null;
	}

	/**
	 * Labels for UT account-detail rows 0 to 5. column is not read, and other rows return null.
	 */
	public static String getUTFirstColumnData(Context context, int row, int column) {
		if(row == 0){
			return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_DESCRIPTION);
		}else if(row == 1){
			return context.getString(R.string.PORTFOLIO_AVAIL_CASH);
		}else if(row == 2){
			return context.getString(R.string.PORTFOLIO_TOTAL_COST);
		}else if(row == 3){
			return context.getString(R.string.PORTFOLIO_MARKET_VALUE);
		}else if(row == 4){
			return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_UNREALIZED_P_L);
		}else if(row == 5){
			return context.getString(R.string.PORTFOLIO_PERCENTAGE_GAIN_LOSS);
		}
		return null;
	}

	/**
	 * Tooltips for the same six UT rows.
	 */
	public static String getUTToolTipValue(Context context, int row) {
		if(row == 0){
			return context.getString(R.string.PORTFOLIO_DESCRIPTION);
		}else if(row == 1){
			return context.getString(R.string.TOOLTIP_UT_AVAILABLE_CASH);
		}else if(row == 2){
			return context.getString(R.string.TOOLTIP_UT_TOTAL_COST);
		}else if(row == 3){
			return context.getString(R.string.TOOLTIP_UT_MARKET_VALUE);
		}else if(row == 4){
			return context.getString(R.string.TOOLTIP_UT_UNREALIZED_PL);
		}else if(row == 5){
			return context.getString(R.string.TOOLTIP_UT_UNREALIZED_PERCENTAGE);
		}
		// Unknown rows give an empty string here, whereas getUTFirstColumnData gives null for the
		// same rows.
		return "";
	}

	/**
	 * Values for the six UT account-detail columns. Column 5 appends "%" to the gain/loss
	 * percentage, so "12.5" is shown as "12.5%". A null percentage would be shown as "null%",
	 * because string concatenation turns null into that text. Columns 1 to 5 need details to be
	 * non-null; other columns give an empty string.
	 */
	public static String getRemainingRowData(Context context, int row,
			int column, Detail details) {
		// row is passed as both the row and the column of getFirstRowDataForUT. Since column 0 and
		// row -1 cannot both hold for one value, the call always returns the currency or "".
		return (column == 0) ? getFirstRowDataForUT(context, row, row, details)
				: (column == 1) ? details.getAvailableCash()
						: (column == 2) ? details.getTotalCost()
								: (column == 3) ? details
										.getMarketValue()
										: (column == 4) ? details
												.getUnrealizedPL()
												: (column == 5) ? details
														.getGainLossPct()
														+ "%"
														: "";
	}

	/**
	 * Returns the description label only when column is 0 and row is -1 together. Otherwise it
	 * returns the currency, or an empty string when detail is null.
	 */
	public static String getFirstRowDataForUT(Context context, int row, int column,
			Detail detail) {
		return (column == 0 && row == -1) ? context
				.getString(R.string.PORTFOLIO_DESCRIPTION)
				: (detail!=null?detail.getCurrency():"");
	}

	/**
	 * Matches the nine UT preview labels and values, rows 0 to 8.
	 */
	public static int getUTPreviewRowSize() {
		return 9;
	}

	/**
	 * FX/FT preview labels for rows 0 to 6, read together with portfolioPreviewFTRowsValue. Any
	 * other row gives an empty string.
	 */
	public static String portfolioPreviewFTRowsSize(int row, Context context) {
		switch(row){
			case 0: return context.getString(R.string.PORTFOLIO_CURRENCY_PAIR);
			case 1: return context.getString(R.string.PORTFOLIO_ACTION);
			case 2: return context.getString(R.string.PORTFOLIO_QUANTITY);
			case 3: return context.getString(R.string.PORTFOLIO_CURRENCY);
			case 4: return context.getString(R.string.PORTFOLIO_AVERAGE_PRICE);
			case 5: return context.getString(R.string.PORTFOLIO_UPL_PRICE);
			case 6: return context.getString(R.string.PORTFOLIO_UNREALIZED_P_L);
		}
		return "";
	}

	/**
	 * Matches the six futures preview labels and values, rows 0 to 5.
	 */
	public static int portfolioPreviewFUTRowsSize() {
		return 6;
	}

	/**
	 * Futures preview labels for rows 0 to 5, in the order of portfolioPreviewFUTRowsValue. Other
	 * rows give "-".
	 */
	public static String portfolioPreviewFUTRowsSize(int row, Context context) {
		switch(row){
			case 0: return context.getString(R.string.PORTFOLIO_EXCHANGE);
			case 1: return context.getString(R.string.PORTFOLIO_CONTRACT_NAME);
			case 2: return context.getString(R.string.PORTFOLIO_EXPRY);
			case 3: return context.getString(R.string.PORTFOLIO_ACTION);
			case 4: return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_QTY);
			case 5: return context.getString(R.string.CURRENCY);
		}
		return "-";
	}

	/**
	 * Values for the same six futures preview rows; rows past 5 give "-". netPositionList must be
	 * non-null for rows 0 to 5.
	 */
	public static String portfolioPreviewFUTRowsValue(int row, Context context, NetPositionList netPositionList) {
		switch(row){
			case 0: return netPositionList.getExchangeDisplay();
			case 1: return netPositionList.getName();
			case 2: return netPositionList.getExpiry();
			case 3: return netPositionList.getAction();
			case 4: return netPositionList.getQuantity();
			case 5: return netPositionList.getCurrency();
		}
		return "-";
	}

	/**
	 * Row by row: 0, 5 and 6 are "-"; 1 and 2 are action and quantity; 3 and 4 both return the
	 * position price. Any other row gives an empty string.
	 */
	public static String portfolioPreviewFTRowsValue(int row, Context context, NetPositionList netPositionList) {
		switch(row){
			case 0: return "-";
			case 1: return netPositionList.getAction();
			case 2: return netPositionList.getQuantity();
			case 3: return netPositionList.getPrice();
			case 4: return netPositionList.getPrice();
			case 5: return "-";
			case 6: return "-";
		}
		return "";
	}

	/**
	 * Only the first four FX labels and values, rows 0 to 3, fall inside this count; labels 4 to 8
	 * of portfolioPreviewFXRowsSize lie beyond it.
	 */
	public static int portfolioPreviewFXRowsSize() {
		return 4;
	}

	/**
	 * FX preview values in the order of the first four FX labels. Other rows give "-".
	 */
	public static String portfolioPreviewFXRowsValue(int row, Context context, NetPositionList netPositionList) {
		switch(row){
			case 0: return netPositionList.getCurrencyPair();
			case 1: return netPositionList.getAction();
			case 2: return netPositionList.getQuantity();
			case 3: return netPositionList.getCurrency();
		}
		return "-";
	}

	/**
	 * Defines labels up to row 8. With a count of 4, only rows 0 to 3 (currency pair, action,
	 * quantity, currency) are shown. Any other row gives an empty string.
	 */
	public static String portfolioPreviewFXRowsSize(int row, Context context) {
		switch(row){
			case 0: return context.getString(R.string.CURRENCY_PAIR);
			case 1: return context.getString(R.string.PORTFOLIO_ACTION);
			case 2: return context.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_QTY);
			case 3: return context.getString(R.string.PORTFOLIO_CURRENCY);
			case 4: return context.getString(R.string.PORTFOLIO_QUANTITY);
			case 5: return context.getString(R.string.PORTFOLIO_CURRENCY);
			case 6: return context.getString(R.string.PORTFOLIO_AVERAGE_PRICE);
			case 7: return context.getString(R.string.PORTFOLIO_UPL_PRICE);
			case 8: return context.getString(R.string.PORTFOLIO_UNREALIZED_P_L);
		}
		return "";
	}

	/**
	 * Matches the thirteen CFD preview labels and values, rows 0 to 12.
	 */
	public static int portfolioPreviewCFDRowsSize() {
		return 13;
	}

	/**
	 * CFD preview labels for rows 0 to 12, in the order of portfolioPreviewCFDRowsValue. Other
	 * rows give an empty string.
	 */
	public static String portfolioPreviewCFDRowsSize(int row, Context context) {
		switch(row){
			case 0: return context.getString(R.string.PORTFOLIO_CONTRACT_NO);
			case 1: return context.getString(R.string.PORTFOLIO_DESCRIPTION);
			case 2: return context.getString(R.string.ACTION);
			case 3: return context.getString(R.string.PORTFOLIO_ENTRY_PRICE);
			case 4: return context.getString(R.string.QUANTITY);
			case 5: return context.getString(R.string.CURRENCY);
			case 6: return context.getString(R.string.PORTFOLIO_ROLLOVER_PRICE);
			case 7: return context.getString(R.string.PORTFOLIO_MTOM);
			case 8: return context.getString(R.string.MAINTENANCEMARGIN);
			case 9: return context.getString(R.string.PORTFOLIO_UNREALIZED_P_L);
			case 10: return context.getString(R.string.PORTFOLIO_UNREALIZED_FC);
			case 11: return context.getString(R.string.PORTFOLIO_TRADED_DATE);
			case 12: return context.getString(R.string.PORTFOLIO_EXPIRY_DATE);
		}
		return "";
	}

	/**
	 * CFD preview values for rows 0 to 12; other rows give an empty string. The response must be
	 * non-null for rows 0 to 12.
	 */
	public static String portfolioPreviewCFDRowsValue(int row, Context context, CFDPortfolioPositionPreviewResponse cfdPortfolioPositionPreviewResponse) {
		switch(row){
			case 0: return cfdPortfolioPositionPreviewResponse.getContractNo();
			case 1: return cfdPortfolioPositionPreviewResponse.getDescription();
			case 2: return cfdPortfolioPositionPreviewResponse.getAction();
			case 3: return cfdPortfolioPositionPreviewResponse.getEntryPrice();
			case 4: return cfdPortfolioPositionPreviewResponse.getQty();
			case 5: return cfdPortfolioPositionPreviewResponse.getCurrency();
			case 6: return cfdPortfolioPositionPreviewResponse.getRolloverPrice();
			case 7: return cfdPortfolioPositionPreviewResponse.getMarkToMarket();
			case 8: return cfdPortfolioPositionPreviewResponse.getMaintenanceMargin();
			case 9: return cfdPortfolioPositionPreviewResponse.getUnrealizedPL();
			case 10: return cfdPortfolioPositionPreviewResponse.getUnrealizedFC();
			case 11: return cfdPortfolioPositionPreviewResponse.getTradedDate();
			case 12: return cfdPortfolioPositionPreviewResponse.getExpiryDate();
		}
		return "";
	}

	/**
	 * Returns a new AccountSummaryFragment on each call. Arguments are attached only when args is
	 * non-null, so a null bundle leaves the fragment with no arguments set.
	 */
	public static CommonFragment getPortfolioBaseLeftFragment(Context context, Bundle args) {
		AccountSummaryFragment accountSummaryFragment = new AccountSummaryFragment();
		if (args != null) {
			accountSummaryFragment.setArguments(args);
		}
		return accountSummaryFragment;
	}

	/**
	 * Nine fixed English headers for the realized P/L table, columns 0 to 8. They are string
	 * literals rather than resources, so they do not change with the app language. Other columns
	 * return null.
	 */
	public static String getColumnLeftHeaderForRealizePLData(Context context, int row, int column) {
		return (column == 0) ? "Contract Date"
				: (column == 1) ? "Contract No."
				: (column == 2) ? "Mode"
				: (column == 3) ? "Acton"
				: (column == 4) ? "Stock Name"
				: (column == 5) ? "Qty"
				: (column == 6) ? "Buy Price"
				: (column == 7) ? "Sell Price"
				: (column == 8) ? "Profit"
				: null;
	}
}

/*
 * Maps a column index of a five-column peer comparison table to a localized header label or to the
 * matching field of one PeerComparison row, so header and body cells line up by index.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.stockanalyticsbasicstockinfo.PeerComparison;

import common.utils.PoemsMobileUtils;

public class PeerComparisonRowUtil {

	/**
	 * Any column outside 0 to 4, such as 5 or -1, gets null.
	 */
	public static String getValueForCell(Context context, int col) {
		if (col == 0) {
			return PoemsMobileUtils.getString(context,R.string.SA_BSI_INDUSTRY_PEERS);
		} else if (col == 1) {
			return PoemsMobileUtils.getString(context,R.string.SA_BSI_ROA);
		} else if (col == 2) {
			return PoemsMobileUtils.getString(context,R.string.SA_BSI_ROE);
		} else if (col == 3) {
			return PoemsMobileUtils.getString(context,R.string.SA_BSI_PE);
		} else if (col == 4) {
			return PoemsMobileUtils.getString(context,R.string.SA_BSI_DIV_YIELD);
		}
		return null;
	}

	public static String getValueForCellBody(int col,
											 PeerComparison peerComparison) {
		if (col == 0) {
			return peerComparison.getIndustryPeer();
		} else if (col == 1) {
			return peerComparison.getRoa();
		} else if (col == 2) {
			return peerComparison.getRoe();
		} else if (col == 3) {
			return peerComparison.getPe();
		} else if (col == 4) {
			return peerComparison.getDivYield();
		}
		return null;
	}

	/**
	 * Must match the five indexes handled in both lookup methods above.
	 */
	public static int getColumnCount() {
		return 5;
	}
}

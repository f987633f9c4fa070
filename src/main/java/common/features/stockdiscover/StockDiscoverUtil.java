/*
 * Stores and reads a per-account agreement flag in shared preferences under "Discover" followed by
 * the account number, and supplies the stock-discover tooltip text from resources.
 */
package common.features.stockdiscover;

import android.content.Context;

import com.brivibex.core.R;

import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class StockDiscoverUtil {


    /**
     * The key includes the account number, so each account keeps its own flag.
     */
    public static void storeStockDiscoverAgreed(Context context, boolean value) {
        MSFSharedPreference mSFSharedPreference = new MSFSharedPreference(context);
        mSFSharedPreference.putBoolean("Discover" + PoemsUtils.getAccountNo(context), value);
    }

    /**
     * Returns false when the key has never been stored for the current account.
     */
    public static boolean isStockDiscoverAgreed(Context context) {
        MSFSharedPreference mSFSharedPreference = new MSFSharedPreference(context);
        if (mSFSharedPreference.containsKey("Discover" + PoemsUtils.getAccountNo(context))) {
            return mSFSharedPreference.getBoolean("Discover" + PoemsUtils.getAccountNo(context));
        } else
            return false;
    }

    public static String getDiscoverTooltip(Context context) {
        return context.getResources().getString(R.string.ST_DISCOVER_INFO_TEXT);
    }


}

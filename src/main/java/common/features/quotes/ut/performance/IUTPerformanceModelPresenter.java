/*
 * Calls the view layer makes to start a fund load and read stored details.
 */
package common.features.quotes.ut.performance;

import android.os.Bundle;

public interface IUTPerformanceModelPresenter {
    void handleBundleData(Bundle bundle, boolean isCompare);

    String getOldCounterName();
    String getGeography();
}

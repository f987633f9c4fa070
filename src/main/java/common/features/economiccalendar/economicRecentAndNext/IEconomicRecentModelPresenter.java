/*
 * Model-side contract the fragment calls: start loading from fragment arguments, or send a given
 * economic calendar request.
 */
package common.features.economiccalendar.economicRecentAndNext;

import android.os.Bundle;

import com.brivibex.poems.economiceventdate.EconomicEventDateRequest;

public interface IEconomicRecentModelPresenter {
    void handleArgument(Bundle bundle);
    void sendEconomicCalendarRequest(EconomicEventDateRequest request);
}

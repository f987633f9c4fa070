/*
 * Callbacks through which the context menu model drives its dialog: the menu adapter, navigation
 * to follow-up screens, dismissal, and two queries about the market list the menu came from.
 */
package common.features.topmovers.topmoverscontextmenu;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

public interface ITopMoversContextMenuViewPresenter {
    void onSuccess(WatchlistGetGroupsResponse response, String counterId);

    void closeDialog();

    void moveToAcctOpen();

    void moveToOutStandingPositionDetails(Bundle bundle);

    void updateContextMenuAdapter(ArrayAdapter<String> adapter);

    void moveToUpAlertUpdateFragment(Bundle bundle);

    boolean getMarketIsMarketIndicies();

    boolean getMarketIsConterList();
}

package common.features.outstandingposition;

import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import java.util.ArrayList;

/**
 * Model side of the outstanding-positions screen: loads the positions and the disclaimer, and
 * adds a position's counter to a watchlist.
 */
public interface IOutStandingPositionModelPresenter {

    void sendGetOutStandingPositionList();

    void getDisclaimer(String accountNo, String pageName);

    void handleWatchListGroupResponse(WatchlistGetGroupsResponse response, String groupName);

    void sendAddWatchlistRequest(String mCounterID, String mKey, String mSelectedGroupId);

    ArrayList<String> getDisClaimer();
}

/*
 * View-side contract for the outstanding-position screen. Through it the screen receives a filled
 * expandable adapter with its last-updated time, switches to an empty state, and reports its
 * current rows and tapped group. It also routes a child tap and shows a watchlist-group picker for
 * a counter.
 */
package common.features.outstandingposition;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

import java.util.List;

import requests.disclaimer.DisclaimerResponse;
import requests.outstandingposition.PositionsList;

import ui.MSFCommonAdapter;

public interface IOutStandingPositionViewPresenter extends IBasePresenter {

    void setUpAdapter(MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel> paymentListAdapter
            , String lastUpdatedTime);

    void updateLastUpdate(String lastUpdate);

    void updateEmptyView();

    List<OutstandingPositionHeaderModel> getGridRows();

    Integer groupExpandPositions();

    void handleChildClick(String accounTNumber, PositionsList positionslist);

    void setWatchlistGroupAdapter(MSFCommonAdapter msfCommonAdapter,String mCounterId);

    void updateDisclaimerResponse(DisclaimerResponse response);

}

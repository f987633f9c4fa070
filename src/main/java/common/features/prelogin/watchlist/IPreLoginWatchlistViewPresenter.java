package common.features.prelogin.watchlist;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * UI side of the pre-login watchlist model. Results arrive only while isFragmentAvailable() is
 * true.
 */
public interface IPreLoginWatchlistViewPresenter extends IBasePresenter {
    void setUpAdapter(SpinnerAdapter spinnerAdapter);

    /**
     * The group list, as a drop-down on phones and as a list on tablets.
     */
    void setUpAdapter(MSFCommonAdapter adapter);

    void updateAdapter(MSFCommonHorizontalListAdapter<PreLoginWatchlistData> watchlistAdapter);

    String getCurrentSelectedItem();
}

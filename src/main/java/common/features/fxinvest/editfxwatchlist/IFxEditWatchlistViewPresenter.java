package common.features.fxinvest.editfxwatchlist;

import com.brivibex.poems.fxinvestwatchlist.Counter;

import common.features.base.IBasePresenter;

import java.util.List;

import ui.MSFCommonAdapter;

/**
 * <p>The Interface is used to show progress and Handle the post service call.</p>
 *
 */
public interface IFxEditWatchlistViewPresenter extends IBasePresenter {

    void updateChangesDone();

    /**
     * hasResults is true after a sort returned counters, and false after a rename.
     */
    void gobackToWatchlistScreen(boolean hasResults);

    void setEmptyWatchListMessage();

    void setUpAdapter(MSFCommonAdapter mAdapter, List<Counter> responseObj);

    void setUpWatchList(MSFCommonAdapter mAdapter);
}

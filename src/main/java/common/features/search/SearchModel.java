/*
 * Backs the search screen by passing bundle arguments to the view presenter and building list
 * adapters from counter lists, either the stored recent searches or a given result list, which the
 * presenter then displays. The isRecentRequired flag decides whether updateRecentSearches shows
 * recents or clears the adapter. The watchlist and counter-data callbacks do nothing here.
 */
package common.features.search;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SearchResultAdapter;
import common.features.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

import ui.MSFCommonAdapter;

// CHECKSTYLE:OFF
public class SearchModel extends BaseModel implements ISearchModulePresenter {

    private Context mContext;

    private ISearchFragmentViewPresenter mSearchPresenter = null;

    private SearchResultAdapter adapter = null;

    /**
     * Starts true, so recent searches are shown until setRecentRequired(false) is called.
     */
    private boolean isRecentRequired = true;

    public SearchModel(ISearchFragmentViewPresenter searchPresenter, Context mContext) {
        mSearchPresenter = searchPresenter;
        this.mContext = mContext;
        // One SearchResultAdapter is made per model and reused to build every adapter handed to
        // the presenter.
        adapter = new SearchResultAdapter();
    }

    @Override
    public void handleBundleData(Bundle arguments) {
        mSearchPresenter.getSearchValueFromSubScreen(arguments);
    }

    @Override
    public void handleCounterData(int requestNumber, List<CounterList> list, String selectedMarket) {

    }

    @Override
    public void sendAddWatchlistRequest(String selExch, String counterID, String posiiton) {

    }

    @Override
    public void updateRecentSearches() {
        if(isRecentRequired) {
            // Without a context the stored recents cannot be read, so the call does nothing.
            if (null == mContext)
                return;
            ArrayList<CounterList> recentArrayCounterList = new AddToRecents().getRecents(mContext);
            // An empty or never-saved list clears the adapter instead of showing the recent
            // header.
            if (null != recentArrayCounterList && !recentArrayCounterList.isEmpty()) {
                MSFCommonAdapter adapter = this.adapter.createAdapter(mContext, recentArrayCounterList);
                mSearchPresenter.showRecentHeader();
                mSearchPresenter.updateAdapter(adapter);
            } else {
                if(null != this.adapter) {
                    this.adapter.clearAdapter();
                }
            }
        } else {
            if(null != this.adapter) {
                this.adapter.clearAdapter();
            }
        }
    }

    @Override
    public boolean isRecentRequired() {
        return isRecentRequired;
    }

    @Override
    public void setRecentRequired(boolean recentRequired) {
        isRecentRequired = recentRequired;
    }

    @Override
    public void updateSearchList(List<CounterList> counterList) {
        // Results are dropped when the presenter reports its fragment as not available.
        if(mSearchPresenter.isFragmentAvailable()) {
            MSFCommonAdapter adapter = this.adapter.createAdapter(mContext, counterList);
            mSearchPresenter.updateAdapter(adapter);
        }
    }
}

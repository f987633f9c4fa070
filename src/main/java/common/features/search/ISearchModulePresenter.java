/*
 * Declares what a search screen's model offers: handling bundle arguments, turning counter lists
 * into shown results, watchlist additions, and recent searches that a flag can switch off.
 */
package common.features.search;

import android.os.Bundle;

import com.brivibex.poems.searchgetsearchlist.CounterList;

import java.util.List;

public interface ISearchModulePresenter {

    void handleBundleData(Bundle bundleData);

    void handleCounterData(int requestNumber, List<CounterList> list,String selectedMarket);

    void sendAddWatchlistRequest(String selExch,String counterID,String posiiton);

    void updateRecentSearches();

    boolean isRecentRequired();

    void setRecentRequired(boolean isRecentRequired);

    void updateSearchList(List<CounterList> counterList);

}

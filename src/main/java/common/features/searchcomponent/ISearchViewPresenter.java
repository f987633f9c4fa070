/*
 * Declares what the search component's view offers its model, on top of IBasePresenter: taking
 * adapters for the list and the results, product types for the spinner, raw search results and the
 * counter picked by a click, plus switches for item clicks and the peers title and an isNFX check.
 */
package common.features.searchcomponent;

import android.view.View;

import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import ui.MSFCommonAdapter;

public interface ISearchViewPresenter extends IBasePresenter{

    void updateAdapter(MSFCommonAdapter adapter);

    void onClick(View view, int position);

    void updateAdapterWithResults(MSFCommonAdapter adapter);

    void updateTheSpinnerAdapter(ArrayList<String> productTypes);

    void receivedSearchResults(List<CounterList> searchResults);

    void receivedCounterAfterClick(CounterList counterInfo);

    void setTradeRequestProductType(String productType);

    void clearPreviousResults();

    void disableListeningItemClick();

    void setPeersTitle(boolean isTradeFeatureCall);

    boolean isNFX();

}

/*
 * Runs a counter search for the SBP investment screen and builds the checkbox list that shows the
 * results, keeping the user's selections across repeated searches. sendSearchRequest, which
 * onSearchTyping also calls, posts the query, and only the newest reply reaches initAdapter.
 * initAdapter merges the API results with selections saved as JSON by the view presenter and with
 * selections kept from earlier searches. Shared state is counterListsNotDelete and
 * positionSelected for kept selections, isDeletedCounterLists for saved items flagged deleted, and
 * positionCounterListAPI, which maps each counter ID to its row in the latest results. Checkbox
 * taps and getDeleteCounterFromEditScreen edit that state, and getResultSearchFilterList returns
 * it as one list.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;
import com.brivibex.poems.sbpsearch.SBPSearchRequest;
import com.brivibex.poems.sbpsearch.SBPSearchResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.Constants;
import utils.PoemsUtils;

public class SearchSBPModel extends BaseModel implements ISearchSBPModelPresenter {


    MSFCommonAdapter mInvestGridAdapter = null;
    /**
     * Counters currently chosen. The list grows through checkbox taps and the saved-JSON merge,
     * and shrinks when a counter is unchecked or reported deleted from the edit screen.
     */
    List<CounterList> counterListsNotDelete = new ArrayList<>();
    /**
     * Last list parsed from the presenter's saved JSON, used to tell which earlier selections it
     * already covers.
     */
    private List<CounterList> selectedResultSearch = new ArrayList<>();
    /**
     * Maps counter ID to a selection flag, in insertion order. A key present with a non-null value
     * is what later marks a result row as checked.
     */
    LinkedHashMap<String, Boolean> positionSelected = new LinkedHashMap<>();
    ISearchSBPViewPresenter iSearchSBPViewPresenter;
    /**
     * Saved counters whose isDelete flag is true. It stays null until the first response is
     * processed, which is why getResultSearchFilterList checks it.
     */
    List<CounterList> isDeletedCounterLists;
    private Context mContext;
    /**
     * Incremented for each request, so a reply can tell whether a newer search has started since
     * it was sent.
     */
    private int latestRequestId = 0;
    /**
     * Maps counter ID to its index in the latest response list, which is also the adapter's item
     * order. It is rebuilt on every initAdapter.
     */
    LinkedHashMap<String, Integer> positionCounterListAPI;

    public SearchSBPModel(ISearchSBPViewPresenter iSearchSBPViewPresenter, Context context) {
        this.mContext = context;
        this.iSearchSBPViewPresenter = iSearchSBPViewPresenter;
    }

    @Override
    public void sendSearchRequest(String searchString) {
        // Progress is shown here and hidden in each callback below, but only while the fragment is
        // still available.
        iSearchSBPViewPresenter.showProgress();
        SBPSearchRequest diff = new SBPSearchRequest();
        diff.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        diff.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        SearchSBPImpl request = new SearchSBPImpl();
        // Example: typing quickly gives the first request id 1 and the second id 2. If reply 1
        // arrives last, 1 != latestRequestId (2), so it is dropped and the list keeps reply 2's
        // results.
        final int requestId = ++latestRequestId;
        request.getSBPSearchRequest(searchString, 150, diff, new ResponseCallBack<SBPSearchResponse>(mContext) {

            @Override
            protected void onResponse(SBPSearchResponse response) {
                // Nothing touches the view once the fragment is gone. A stale or null reply still
                // hides the progress indicator but leaves the list alone.
                if (iSearchSBPViewPresenter.isFragmentAvailable()) {
                    iSearchSBPViewPresenter.hideProgress();
                    if(response != null && requestId == latestRequestId) {
                        initAdapter(response);
                    }
                }
            }

            @Override
            protected boolean onResponse(int httpCode, String errorMsg, Call call, Response response) {
                // Failure paths only hide progress, so the adapter and selection state from the
                // last successful search stay as they were.
                if (iSearchSBPViewPresenter.isFragmentAvailable()) {
                    iSearchSBPViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String data) {
                if (iSearchSBPViewPresenter.isFragmentAvailable()) {
                    iSearchSBPViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Builds a fresh adapter from a response and hands it to the view through initViewFromRequest,
     * so each reply replaces the previous list instead of appending to it.
     */
    private void initAdapter(SBPSearchResponse response) {
        List<CounterList> counterListLists = new ArrayList<>();
        isDeletedCounterLists = new ArrayList<>();
        positionCounterListAPI = new LinkedHashMap<>();
        /*
            Khi ve lai fragment search, can phai cap nhat gia moi cho tung counter selected tu API da tra ve
         */
        if (iSearchSBPViewPresenter.getSBPObject() != null && !iSearchSBPViewPresenter.getSBPObject().isEmpty()) {
            // This branch runs when the presenter holds saved JSON; it merges that JSON, the
            // earlier selections and the new results.
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<CounterList>>() {
            }.getType();
            // Rebuilt from the saved JSON; earlier selections not in it are carried over.
            List<CounterList> previousKept = new ArrayList<>(counterListsNotDelete);
            // The list is cleared only after being copied into previousKept, so earlier selections
            // can be re-added below.
            counterListsNotDelete.clear();
            selectedResultSearch = gson.fromJson(iSearchSBPViewPresenter.getSBPObject(), listType);
            // Splits the parsed items by isDelete. For example, saved [A, B(deleted)] gives kept
            // [A] and deleted [B].
            for (CounterList counterList : selectedResultSearch) {
                if (!counterList.getIsDelete()) {
                    counterListsNotDelete.add(counterList);
                } else {
                    isDeletedCounterLists.add(counterList);
                }
            }
            // Earlier selections missing from the JSON, matched case-insensitively by ID, are
            // appended. With a previous kept list of [C], the kept list becomes [A, C].
            for (CounterList kept : previousKept) {
                if (!containsCounterID(selectedResultSearch, kept.getCounterID())) {
                    counterListsNotDelete.add(kept);
                }
            }
            // Indexes every result by counter ID and fills null isSelected, isDelete and buyAmount
            // with false, false and "100", so later code and the row binder can unbox them.
            for (int i = 0; i < response.getCounterList().size(); i++) {
                positionCounterListAPI.put(response.getCounterList().get(i).getCounterID(), i);
                if (response.getCounterList().get(i).getIsSelected() == null) {
                    response.getCounterList().get(i).setIsSelected(false);
                }
                if (response.getCounterList().get(i).getIsDelete() == null) {
                    response.getCounterList().get(i).setIsDelete(false);
                }
                if (response.getCounterList().get(i).getBuyAmount() == null) {
                    response.getCounterList().get(i).setBuyAmount("100");
                }
            }
            for (CounterList counterList : counterListsNotDelete) {
                // The stored value is the saved isSelected before it is forced true below. A saved
                // null stores null, which the later get check treats as not selected.
                positionSelected.put(counterList.getCounterID(), counterList.getIsSelected());
                Integer position = positionCounterListAPI.get(counterList.getCounterID());
                // A kept counter that appears in the results replaces the API item at its index
                // and takes the fresh ldp value. With results [A, D], the saved A goes to index 0.
                if (position != null) {
                    counterList.setLdp(response.getCounterList().get(position).getLdp());
                    counterList.setIsSelected(true);
                    response.getCounterList().set(position, counterList);
                }
            }
            counterListLists = response.getCounterList();
            // This final pass sets each row's checkbox from positionSelected alone. Newly selected
            // rows are added to the kept list when contains, which uses CounterList's equals, does
            // not find them.
            for (CounterList counterListItem : response.getCounterList()) {
                if (positionSelected.get(counterListItem.getCounterID()) != null) {
                    counterListItem.setIsSelected(true);
                    if (!counterListsNotDelete.contains(counterListItem)) {
                        counterListsNotDelete.add(counterListItem);
                    }
                } else {
                    counterListItem.setIsSelected(false);
                }
            }

        } else {
            // Without saved JSON, each result is reset to not deleted with buyAmount "100". It is
            // checked only if its ID was selected in an earlier search, and i tracks its index.
            int i = 0;
            for (CounterList counterList : response.getCounterList()) {
                positionCounterListAPI.put(counterList.getCounterID(), i);
                if (positionSelected.get(counterList.getCounterID()) != null) {
                    counterList.setIsSelected(true);
                } else {
                    counterList.setIsSelected(false);
                }
                counterList.setIsDelete(false);
                counterList.setBuyAmount("100");
                counterListLists.add(counterList);
                i++;
            }
        }
        mInvestGridAdapter = new MSFCommonAdapter<CounterList>(mContext, counterListLists);
        // In populateFrom, column views 0, 1 and 2 map to these ids in this order: the name
        // checkbox, the ldp text and the row container.
        mInvestGridAdapter.setLayoutTextViews(R.layout.search_sbp_list_item,
                new int[]{R.id.chkCounterName,
                        R.id.tvLastDonePrice, R.id.lnContainer});

        mInvestGridAdapter.setPopulationListener(new IMSFPopulationListener<CounterList>() {
            @Override
            public void onRowCreate(View rowViews, int position, CounterList item, View[] columnsViews) {

            }

            @Override
            public void populateFrom(View rowViews, int position, CounterList item, View[] columnsViews) {
                ((CheckBox) columnsViews[0]).setText(item.getCompanyName());
                ((CheckBox) columnsViews[0]).setOnCheckedChangeListener(null);
                ((CheckBox) columnsViews[0]).setChecked(item.getIsSelected());
                ((TextView) columnsViews[1]).setText(item.getLdp());
                ((CheckBox) columnsViews[0]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                        // A tracked item (in positionSelected or the kept list) changes only on
                        // uncheck, which drops it from both. An untracked item is added to both
                        // with the new state. The item's own flag is updated in every case.
                        if (positionSelected.containsKey(item.getCounterID()) || counterListsNotDelete.contains(item)) {
                            if (!isCheck) {
                                positionSelected.remove(item.getCounterID());
                                removeCounterIDFromCounterList(item.getCounterID());
                            }
                        } else {
                            counterListsNotDelete.add(item);
                            positionSelected.put(item.getCounterID(), isCheck);

                        }
                        item.setIsSelected(isCheck);
                    }
                });
                // Rows alternate backgrounds: even positions use gray_divider, and odd positions
                // use a theme colour that differs between tablet and phone.
                if(PoemsMobileUtils.isTablet(mContext)){
                    if(position%2 != 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            columnsViews[2].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        } else {
                            columnsViews[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                        }
                    }else{
                        columnsViews[2].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.gray_divider));
                    }
                }else{
                    if(position%2 != 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            columnsViews[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_dark));
                        } else {
                            columnsViews[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
                        }
                    }else{
                        columnsViews[2].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.gray_divider));
                    }
                }
            }
        });
        iSearchSBPViewPresenter.initViewFromRequest(mInvestGridAdapter);
    }

    @Override
    public void onSearchTyping(String userinput) {
        // Each keystroke sends a full request; latestRequestId keeps out-of-order replies from
        // overwriting newer results.
        sendSearchRequest(userinput);
    }

    @Override
    public List<CounterList> getResultSearchFilterList() {
        // Returns a new list on each call, with kept counters first and then deleted ones, so
        // callers can change it without touching this model's state.
        List<CounterList> fullListUse = new ArrayList<>();
        if (counterListsNotDelete != null)
            fullListUse.addAll(counterListsNotDelete);
        if (isDeletedCounterLists != null) {
            for (CounterList add : isDeletedCounterLists) {
                fullListUse.add(add);
            }
        }


        return fullListUse;
    }


    /**
     * Matches IDs case-insensitively; an empty list gives false.
     */
    private boolean containsCounterID(List<CounterList> list, String id) {
        for (CounterList counterList : list) {
            if (counterList.getCounterID().equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    private void removeCounterIDFromCounterList(String id) {
        // Removes only the first case-insensitive match. An index of -1 means no match, and
        // nothing is removed.
        int index = -1;
        for (int i = 0; i < counterListsNotDelete.size(); i++) {
            if (counterListsNotDelete.get(i).getCounterID().equalsIgnoreCase(id)) {
                index = i;
                break;
            }
        }
        if (index != -1)
            counterListsNotDelete.remove(index);

    }

    @Override
    public void getDeleteCounterFromEditScreen() {
        // Reads the counters removed on the edit screen as JSON from AppCache under
        // SBP_EDIT_SEARCH. With no entry, nothing changes.
        String deletedCounterJsonParse = (String)AppCache.getInstance(mContext).get("SBP_EDIT_SEARCH");
        if(deletedCounterJsonParse != null){
            List<CounterList> deletedCounterLists = new Gson().fromJson(deletedCounterJsonParse,new TypeToken<ArrayList<CounterList>>(){}.getType());
            for(CounterList counterList :deletedCounterLists){
                positionSelected.remove(counterList.getCounterID());
                removeCounterIDFromCounterList(counterList.getCounterID());
                // If the counter is in the current results, its adapter item is unchecked at the
                // index from positionCounterListAPI. That index matches the adapter order because
                // both come from the same response list.
                Integer integer = positionCounterListAPI.get(counterList.getCounterID());
                if(integer != null) {
                    ((CounterList)mInvestGridAdapter.getItems().get(integer)).setIsSelected(false);
                    mInvestGridAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}

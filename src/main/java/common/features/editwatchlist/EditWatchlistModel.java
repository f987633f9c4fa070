/*
 * Model side of the watchlist editing screen. It builds the rename, move, remove, add and sort
 * requests, sends them through WatchlistRequestImpl, and on a success code tells the view
 * presenter and rebuilds the counter adapter from the counters the server returns. Every request
 * first shows progress. Each callback touches the view only while the presenter reports the
 * fragment as available, and every callback path then hides progress. counterListWithOutSorting
 * holds the latest counters from the bundle or from a server response, in the order they arrived.
 * The view can read this list back later.
 */
package common.features.editwatchlist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.quotemultigetcountesinfo.PriceList;
import com.brivibex.poems.watchlistadd.WatchlistAddRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistrename.WatchlistRenameRequest;
import com.brivibex.poems.watchlistrename.WatchlistRenameResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.ui.MSFToast;
import common.features.watchlist.WatchlistPrefs;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ResponseCallBack;

import requests.request.watchlistdata.WatchlistGetSymbolSortRequest;
import requests.response.watchlistdata.WatchListMoveSymbolsRequest;
import requests.response.watchlistdata.WatchListRemoveSymbolsRequest;
import requests.response.watchlistdata.WatchlistAddResponse;
import requests.response.watchlistdata.WatchlistCounter;
import requests.response.watchlistdata.WatchlistGetSymbolsResponse;
import requests.response.watchlistdata.WatchlistSymbolsMoveResponse;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;
import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class EditWatchlistModel extends BaseModel implements IEditWatchlistModelPresenter {
    private Context mContext;
    /**
     * Receives every outcome: progress, dialogs, adapters and change notifications.
     */
    private IEditWatchlistViewPresenter mEditWatchlistViewPresenter = null;
    /**
     * Refilled in place by every response handler. updateAdapterWithArguments alone replaces the
     * instance.
     */
    private List<WatchlistCounter> counterListWithOutSorting;
    /**
     * Name of the watchlist being edited. It is read from the bundle and used to leave that
     * watchlist out of the destination list.
     */
    private String mCurrentWatchListname;

    /**
     * Instantiates a new edit watchlist model.
     *
     * @param editWatchlistViewPresenter the view presenter to report to
     * @param context the context
     */
    public EditWatchlistModel(IEditWatchlistViewPresenter editWatchlistViewPresenter, Context context) {
        super();
        counterListWithOutSorting = new ArrayList<>();
        this.mEditWatchlistViewPresenter = editWatchlistViewPresenter;
        this.mContext = context;
    }

    @Override
    public void sendReNameWatchListRequest(int WatchListId, String watchListName) {
        // Only the new name and locale fields go into the request body; the watchlist id is passed
        // separately to the request implementation.
        mEditWatchlistViewPresenter.showProgress();
        WatchlistRenameRequest watchlistRenameRequest = new WatchlistRenameRequest();
        watchlistRenameRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        watchlistRenameRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        watchlistRenameRequest.setNameNew(watchListName);
        WatchlistRequestImpl watchlistRequest = new WatchlistRequestImpl();

        watchlistRequest.sendReNameWatchListRequest(watchlistRenameRequest, new ResponseCallBack<WatchlistRenameResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistRenameResponse watchlistRenameResponse) {
                // Every branch is skipped if the fragment is gone, so no dialog or view call
                // reaches a detached screen.
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    // The response code is parsed as an int and compared with the success
                    // constant. On any other code, the server message is shown in an alert.
                    if (Integer.parseInt(watchlistRenameResponse.getCode()) == Constants.SUCCESS_CODE) {
                        mEditWatchlistViewPresenter.updateChangeDone();
                        mEditWatchlistViewPresenter.onSuccessfullRenameWatchlistResponce();
                    } else {
                        MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                                watchlistRenameResponse.getMsg());
                    }
                    // Progress is hidden on both the success and the failure code.
                    mEditWatchlistViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response resp) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }
        }, WatchListId);
    }

    @Override
    public void setEditWatchListAdapter(List<WatchlistCounter> watchListCounter) {
        // Each row binds five views in this order: text, drag handle, product icon, name, and
        // detail line. The populate code indexes views by that order.
        MSFCommonAdapter<WatchlistCounter> adapter = new MSFCommonAdapter<WatchlistCounter>(mContext, watchListCounter);
        adapter.setLayoutTextViews(R.layout.item_editwatchlist, new int[]{com.brivibex.core.R.id.text, R.id.drag_handle, R.id.tv_searchCounterFont,
                R.id.tv_searchCounterName, R.id.tv_searchCounterDetail});
        adapter.setPopulationListener(new IMSFPopulationListener<WatchlistCounter>() {
            @Override
            public void populateFrom(View view, int position, WatchlistCounter item, View[] views) {
                // The icon text comes from the price list when one is attached, otherwise from the
                // product. If the product is non-null, setProductIcon then sets the icon from
                // product and productIcon.
                if(item.getPriceList()!=null){
                    ((TextView) views[2]).setText(item.getPriceList().getProductIcon());
                }else{
                    ((TextView) views[2]).setText(item.getProduct());
                }
                if(item.getProduct() != null){
                    PoemsMobileUtils.setProductIcon(mContext,item.getProduct(),item.getProductIcon(), (TextView) views[2]);
                }
                // The detail line is chosen by product. Unit trusts ("UT", any case) show the
                // symbol, and an icon containing "fx" in any case shows the name. Everything else
                // shows exchange and symbol, for example an exchange of SGX with symbol D05 gives
                // "SGX:D05". With a price list, the type comes from it; otherwise it comes from
                // the counter itself.
                if (item.getPriceList() != null) {
                    if (item.getPriceList() != null && "UT".equalsIgnoreCase((item.getPriceList().getProduct()))) {
                        // The name line is the display name with the price list's delay indicator
                        // in front when it has one.
                        setUpDelayIndicator((TextView) views[3], item.getPriceList(), item.getNameDisplay());
                        ((TextView) views[4]).setText(item.getSymbol());
                    } else if(item.getPriceList() != null && item.getPriceList().getProductIcon().toLowerCase().contains("FX".toLowerCase())) {
                        setUpDelayIndicator((TextView) views[3], item.getPriceList(), item.getNameDisplay());
                        ((TextView) views[4]).setText(item.getName());
                }
                    else {
                        setUpDelayIndicator((TextView) views[3], item.getPriceList(), item.getNameDisplay());
                        ((TextView) views[4]).setText(item.getExchange() + ":" + item.getSymbol());
                    }
                } else {

                    if (item != null && "UT".equalsIgnoreCase((item.getProduct()))) {
                        // Without a price list, the delay indicator comes from the counter itself.
                        setUpDelayIndicator((TextView) views[3], item, item.getNameDisplay());
                        ((TextView) views[4]).setText(item.getSymbol());
                    }else if(item != null && item.getProductIcon().toLowerCase().contains("FX".toLowerCase())){
                        setUpDelayIndicator((TextView) views[3], item, item.getNameDisplay());
                        ((TextView) views[4]).setText(item.getName());
                    }
                     else {
                        setUpDelayIndicator((TextView) views[3], item, item.getNameDisplay());
                        ((TextView) views[4]).setText(item.getExchange() + ":" + item.getSymbol());
                    }
                }
                // The name colour follows the current theme: white on dark, black otherwise.
                if(ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK){
                    ((TextView) views[3]).setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorWhite));
                }else{
                    ((TextView) views[3]).setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
                }
            }

            @Override
            public void onRowCreate(View view, int position, WatchlistCounter item, View[] views) {
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) views[1]);
            }
        });
        // An empty list shows the empty message instead of installing the adapter, so the old
        // adapter stays in place.
        if (watchListCounter.isEmpty()) {
            mEditWatchlistViewPresenter.setEmptyWatchListMesaage();
        } else {
            mEditWatchlistViewPresenter.setUpadapter(adapter, watchListCounter);
        }
    }

    /**
     * Prefixes the display name with the price list's delay indicator. A null price list or null
     * indicator gives the plain name.
     */
    private void setUpDelayIndicator(TextView textView, PriceList priceList,String nameDisplay) {
        if (priceList != null && priceList.getDelayIndiciator() != null) {
            textView.setText(priceList.getDelayIndiciator() + nameDisplay);
        } else {
            textView.setText(nameDisplay);
        }
    }

    /**
     * Same as the overload above, but takes the indicator from the counter itself.
     */
    private void setUpDelayIndicator(TextView textView, WatchlistCounter item, String nameDisplay) {
        if (item != null && item.getDelayIndicator() != null) {
            textView.setText(item.getDelayIndicator()+ nameDisplay);
        } else {
            textView.setText(nameDisplay);
        }
    }


    @Override
    public void updateAdapterWithArguments(Bundle args) {

        // The bundle key is the text of a string resource, not a fixed literal.
        String editWatchListQuotes = args.getString(mContext.getResources().getString(R.string.WATCHLIST_TO_EDIT));

        if (editWatchListQuotes != null) {
            WatchlistPrefs watchlistPrefs = new WatchlistPrefs();
            try {
                // The JSON string becomes a counter list, and a copy of it is kept as the unsorted
                // list.
                List<WatchlistCounter> editWatchlistCounter =
                        watchlistPrefs.getGSONToListOfCounters(editWatchListQuotes);
                counterListWithOutSorting = new ArrayList<>();
                counterListWithOutSorting.clear();
                counterListWithOutSorting.addAll(editWatchlistCounter);
                // The current name is stored before the adapter is built so that later
                // destination-list filtering can use it.
                mCurrentWatchListname  = args.getString("EDITVALUE");
                setEditWatchListAdapter(editWatchlistCounter);
            }
            catch (Exception ex){
                MSFLog.error(Log.getStackTraceString(ex));
            }
        } else {
            // A missing key shows the empty message and leaves the stored list and name untouched.
            mEditWatchlistViewPresenter.setEmptyWatchListMesaage();
        }
    }

    @Override
    public void sendMoveSymbolRequest(int fromWatchlistId, int destinatonWatchId, List<String> checkedCounterId) {
        mEditWatchlistViewPresenter.showProgress();
        WatchListMoveSymbolsRequest moveSymbolRequest = new WatchListMoveSymbolsRequest();
        moveSymbolRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        moveSymbolRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        moveSymbolRequest.setFromWatchlistID(fromWatchlistId);
        moveSymbolRequest.setToWatchlistID(destinatonWatchId);
        // The checked counter ids go into the request body and are also passed to the request
        // implementation.
        moveSymbolRequest.setCounterIDs(checkedCounterId);
        WatchlistRequestImpl watchlistRequest = new WatchlistRequestImpl();

        watchlistRequest.sendMoveSymbolsRequest(moveSymbolRequest,
                new ResponseCallBack<WatchlistSymbolsMoveResponse>(mContext) {
                    @Override
                    protected void onResponse(WatchlistSymbolsMoveResponse watchlistSymbolsMoveResponse) {
                        if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                            if (Integer.parseInt(watchlistSymbolsMoveResponse.getCode()) == Constants.SUCCESS_CODE) {
                                mEditWatchlistViewPresenter.updateChangeDone();
                                // The success response goes back to the presenter, which is
                                // expected to call upDateSymbolMoveResponse with it.
                                mEditWatchlistViewPresenter.onSuccessfullmoveWatchlistSymbolResponce(watchlistSymbolsMoveResponse);
                            } else {
                                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                                        watchlistSymbolsMoveResponse.getMsg());
                            }
                            mEditWatchlistViewPresenter.hideProgress();
                        }

                    }

                    @Override
                    protected boolean onResponse(int errorCode, String errorMessage, Call call, Response resp) {
                        if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                            mEditWatchlistViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                            mEditWatchlistViewPresenter.hideProgress();
                        }
                        return false;
                    }
                }, checkedCounterId);


    }

    @Override
    public void sendRemoveWatchListRequest(List<String> counterIds, int watchlistId) {
        mEditWatchlistViewPresenter.showProgress();
        WatchListRemoveSymbolsRequest watchlistSymbolsRemoveRequest = new WatchListRemoveSymbolsRequest();
        watchlistSymbolsRemoveRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        watchlistSymbolsRemoveRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // Only the counter ids go into the body; the ids and the watchlist id are also passed to
        // the request implementation.
        watchlistSymbolsRemoveRequest.setCounterIDs(counterIds);
        WatchlistRequestImpl watchlistRequest = new WatchlistRequestImpl();

        watchlistRequest.sendRemoveWatchListRequest(watchlistSymbolsRemoveRequest, new ResponseCallBack<WatchlistSymbolsRemoveResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistSymbolsRemoveResponse watchlistSymbolsRemoveResponse) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    if (Integer.parseInt(watchlistSymbolsRemoveResponse.getCode()) == Constants.SUCCESS_CODE) {
                        // On success, the server message appears as a toast rather than in a
                        // dialog.
                        MSFToast.showToast(mContext,watchlistSymbolsRemoveResponse.getMsg());
                        mEditWatchlistViewPresenter.updateChangeDone();
                        mEditWatchlistViewPresenter.onSuccessfullRemoveWatchlistSymbolResponce(watchlistSymbolsRemoveResponse);
                    } else {
                        MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                                watchlistSymbolsRemoveResponse.getMsg());
                    }
                    mEditWatchlistViewPresenter.hideProgress();
                }

            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response resp) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }
        }, counterIds, watchlistId);
    }

    @Override
    public void upDateSymbolMoveResponse(WatchlistSymbolsMoveResponse moveSymbolsResponse) {
        // Replaces the stored counters with the list returned by the move, then rebuilds the rows
        // from that list.
        counterListWithOutSorting.clear();
        counterListWithOutSorting.addAll(moveSymbolsResponse.getCounters());
        setEditWatchListAdapter(moveSymbolsResponse.getCounters());
    }

    @Override
    public void updateSymbolRemoveResponse(WatchlistSymbolsRemoveResponse watchlistSymbolsRemoveResponse) {
        // Replaces the stored counters with the list returned by the removal, then rebuilds the
        // rows.
        counterListWithOutSorting.clear();
        counterListWithOutSorting.addAll(watchlistSymbolsRemoveResponse.getCounters());
        setEditWatchListAdapter(watchlistSymbolsRemoveResponse.getCounters());
    }

    @Override
    public void updateWatchListAdapter(String watchListResponse) {
        // Parses the JSON array of watchlists into a mutable list so that entries can be removed.
        WatchlistDataList[] watchlistDataList = new Gson()
                .fromJson(watchListResponse, WatchlistDataList[].class);
        List<WatchlistDataList> watchlistDataArrayList = new ArrayList<>(Arrays.asList(watchlistDataList));
        List<WatchlistDataList> reverseOrderList = new ArrayList<>(watchlistDataArrayList);
        // With a null current name, the check passes, but equalsIgnoreCase(null) never matches, so
        // nothing is removed. The same happens for a name that no entry carries.
        if (!"".equalsIgnoreCase(mCurrentWatchListname)) {
            // removing watchlist if you are on that watchList which is getting edited.
            for (int i = 0; i<reverseOrderList.size() ;i++){
                if(reverseOrderList.get(i).getName().equalsIgnoreCase(mCurrentWatchListname)) {
                    reverseOrderList.remove(i);
                }
            }
        }
        // The filtered list becomes the choice of destination watchlists.
        setWatchListAdapter(reverseOrderList);
    }

    @Override
    public void validate(String newName) {
        // Sends true when the name is unusable. For example, null, "" and a 51-character name all
        // send true, and a 50-character name sends false.
        if(newName==null||newName.isEmpty()||newName.length()>50){
            mEditWatchlistViewPresenter.upDateWatchListName(true);
        }else {
            mEditWatchlistViewPresenter.upDateWatchListName(false);
        }
    }

    @Override
    public void validateCounterListSelection(List<String> checkedCounterId, String buttonName) {
        // An empty or null selection shows the error dialog before any button check.
        if (checkedCounterId == null || checkedCounterId.isEmpty()) {
            mEditWatchlistViewPresenter.OpenDialogWithError();
        } else {
            // Only a label equal to the MOVE string opens the move dialog. Any other label, null
            // included, opens the delete dialog.
            if(buttonName != null && buttonName.equals(mContext.getResources().getString(com.brivibex.core.R.string.MOVE))) {
                mEditWatchlistViewPresenter.OpenDialog();
            } else {
                mEditWatchlistViewPresenter.openDeleteDialog();
            }
        }
    }

    private void setWatchListAdapter(List<WatchlistDataList> reversedOrderList) {
        // Each row shows only the watchlist name in the group layout. No per-row setup is needed
        // on create.
        MSFCommonAdapter<WatchlistDataList> adapter = new MSFCommonAdapter<>(mContext,
                reversedOrderList);
        adapter.setLayoutTextViews(R.layout.item_group, new int[]{R.id.group_txt});
        adapter.setPopulationListener(new IMSFPopulationListener<WatchlistDataList>() {
            @Override
            public void populateFrom(View view, int position, WatchlistDataList item, View[] views) {
                ((TextView) views[0]).setText(item.getName());
            }

            @Override
            public void onRowCreate(View view, int position, WatchlistDataList item, View[] views) {
            }
        });
        mEditWatchlistViewPresenter.setUpWatchList(adapter);
    }

    @Override
    public void sendAddWatchlistRequest(String counterId, String symbol, String watchListname) {
        mEditWatchlistViewPresenter.showProgress();
        WatchlistAddRequest addRequest = new WatchlistAddRequest();
        addRequest.setOsVersion_Query (PoemsUtils.getOSVersion(mContext));
        addRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // The counter id and symbol go into the body; the target watchlist name is passed to the
        // request implementation.
        addRequest.setCounterID(counterId);
        addRequest.setSymbol(symbol);
        WatchlistRequestImpl watchlistRequest =new WatchlistRequestImpl();

        watchlistRequest.sendAddWatchListRequest(addRequest, new ResponseCallBack<WatchlistAddResponse>(mContext) {

            @Override
            protected void onResponse(WatchlistAddResponse response) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    // Counters are applied only on a success code; the server message is then
                    // shown in a dialog whatever the code.
                    if (Integer.parseInt(response.getCode()) == Constants.SUCCESS_CODE) {
                        handelAddResponse(response);
                    }
                    mEditWatchlistViewPresenter.hideProgress();
                    MSFDialog.alertDialogOnly(mContext, PoemsMobileUtils.getString(mContext,R.string.POEMS_LBL_TITLE),
                            response.getMsg(),"Ok");
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response resp) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }
        }, watchListname);
    }

    /**
     * Applies the counters an add returns, using the same path as a sort.
     */
    private void handelAddResponse(WatchlistAddResponse response) {
        // Do update watchlist.
        mEditWatchlistViewPresenter.updateChangeDone();
        counterListWithOutSorting.clear();
        counterListWithOutSorting.addAll(response.getCounters());
        handleWatchlistSymbolResponse(response.getCounters());
    }

    /**
     * Clears and refills the stored list, reports a change, and rebuilds the rows from the
     * returned counters.
     */
    private void handleWatchlistSymbolResponse(List<WatchlistCounter> counter) {
        counterListWithOutSorting.clear();
        counterListWithOutSorting.addAll(counter);
        mEditWatchlistViewPresenter.updateChangeDone();
        setEditWatchListAdapter(counter);
    }

    @Override
    public void sendSortSymbolsRequest(String watchlistId, String symbols) {
        mEditWatchlistViewPresenter.showProgress();
        WatchlistGetSymbolSortRequest addRequest = new WatchlistGetSymbolSortRequest();
        addRequest.setOsVersion_Query (PoemsUtils.getOSVersion(mContext));
        addRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // The whole symbols string is sent as the sort ids, and the watchlist id and symbols are
        // also passed to the request implementation.
        addRequest.setSortIds(symbols);
        WatchlistRequestImpl watchlistRequest =new WatchlistRequestImpl();

        watchlistRequest.sendSortSymbolRequest(addRequest, new ResponseCallBack<WatchlistGetSymbolsResponse>(mContext) {

            @Override
            protected void onResponse(WatchlistGetSymbolsResponse response) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    // Counters are applied only on a success code, but the fragment is removed on
                    // any server response that arrives while it is still available.
                    if (Integer.parseInt(response.getCode()) == Constants.SUCCESS_CODE) {
                        handleWatchlistSymbolResponse(response.getCounters());
                    }
                    mEditWatchlistViewPresenter.hideProgress();
                    mEditWatchlistViewPresenter.removeFragment();
                }
            }

            // Error-code and failure callbacks only hide progress, so the fragment stays open.
            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response resp) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mEditWatchlistViewPresenter.isFragmentAvailable()) {
                    mEditWatchlistViewPresenter.hideProgress();
                }
                return false;
            }
        }, watchlistId, symbols);

    }

    @Override
    public List<WatchlistCounter> getWatchListCountersWithoutSorting() {
        // Returns the field itself, not a copy, so callers see later refills until
        // updateAdapterWithArguments replaces the instance.
        return getCounterListWithOutSorting();
    }

    public List<WatchlistCounter> getCounterListWithOutSorting() {
        return counterListWithOutSorting;
    }
}

/*
 * Backs the FX watchlist edit screen: it turns a JSON counter array passed in the arguments into a
 * row adapter, then issues add, delete, sort, move, rename and group-list requests through
 * FXInvestWatchlistImpl and reports each outcome to the view presenter. handleArguments must run
 * first, because the watchListId it stores is appended to the add, delete, sort and rename calls
 * and is used to filter the group list. The context is cast to CommonActivity for the progress
 * loader and for the icon typeface on drag handles. Each request shows the loader first. Each of
 * its callbacks hides the loader only while the fragment is still available, and counter responses
 * that are not empty rebuild the list through setEditWatchListAdapter.
 */
package common.features.fxinvest.editfxwatchlist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.fxinvestaddwatchlist.FXInvestAddWatchlistRequest;
import com.brivibex.poems.fxinvestaddwatchlist.Headers;
import com.brivibex.poems.fxinvestdeletewatchlist.FXInvestDeleteWatchlistRequest;
import com.brivibex.poems.fxinvestmovesymbols.FxInvestmovesymbolsRequest;
import com.brivibex.poems.fxinvestrenamewatchlist.FXInvestRenameWatchlistRequest;
import com.brivibex.poems.fxinvestwatchlist.Counter;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistResponse;
import com.brivibex.poems.fxinvestwatchlistgroup.Data;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupRequest;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ResponseCallBack;

import requests.fxinvest.rates.FXInvestWatchlistImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * <h1>FxEditWatchlistModel</h1>
 * <p>
 * This class is use to call the FX edit watchlist services and pass the results to the edit watchlist Presenter
 */
public class FxEditWatchlistModel extends BaseModel implements IFxEditWatchlistModelPresenter {
    /**
     * Must be a CommonActivity, since every request and row setup casts it; it also supplies
     * strings, the language and the OS version for request headers.
     */
    private Context mContext = null;
    /**
     * Receives all results; its isFragmentAvailable check gates every callback so a closed screen
     * is not updated.
     */
    private IFxEditWatchlistViewPresenter iFxEditWatchlistViewPresenter;
    /**
     * Set only in handleArguments from the "WATCHLISTID" argument; until then the request methods
     * that read it have no list to target.
     */
    private String watchListId;

    /**
     * Only stores its collaborators; no request or adapter work happens until handleArguments or a
     * presenter call.
     */
    public FxEditWatchlistModel(IFxEditWatchlistViewPresenter iFxEditWatchlistViewPresenter, Context context) {
        mContext = context;
        this.iFxEditWatchlistViewPresenter = iFxEditWatchlistViewPresenter;

    }

    /**
     * Read required arguments
     *
     * @param args
     */
    @Override
    public void handleArguments(Bundle args) {

        // Expected to hold a JSON array of Counter objects, the same form
        // getGSONToListOfCounterString produces.
        String itemString = args.getString("counterObj");
        watchListId = args.getString("WATCHLISTID");
        // Malformed JSON thrown by Gson lands in the catch, which logs the stack trace and shows
        // the empty-list message instead of rows.
        try {
            setEditWatchListAdapter(getGSONToListOfCounters(itemString));

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
        }
    }

    /**
     * @param value object value of the counter passed to the fragment.
     * @throws Exception
     */
    public List<Counter> getGSONToListOfCounters(String value) throws Exception {
        Gson gson = new Gson();
        // Arrays.asList wraps the parsed array in a fixed-size list, so it is copied into an
        // ArrayList below to give callers a list they can grow or shrink.
        List<Counter> listInvestWatchlist = Arrays.asList(gson.fromJson(value, Counter[].class));
        return new ArrayList<>(listInvestWatchlist);
    }

    /**
     * Inverse of getGSONToListOfCounters: serialises the counters back to JSON array text, so a
     * list can round-trip through a Bundle string.
     */
    @Override
    public String getGSONToListOfCounterString(List<Counter> arrayList) {
        Gson gson = new Gson();
        return gson.toJson(arrayList).toString();
    }

    /**
     * Builds a fresh adapter each time it is called; that happens at start-up and again after
     * every add, delete, sort or move response that is not empty.
     */
    public void setEditWatchListAdapter(final List<Counter> editWatchListPojoMain) {
        MSFCommonAdapter<Counter> mAdapter = new MSFCommonAdapter<>(mContext, editWatchListPojoMain);
        // The order of these IDs fixes the index of each view in the callbacks: 1 is the drag
        // handle, 2 the product icon, 3 the name and 4 the exchange and symbol line.
        int[] textViewIds = new int[]{com.brivibex.core.R.id.text, R.id.drag_handle, R.id.tv_searchCounterFont, R.id.tv_searchCounterName, R.id.tv_searchCounterDetail};
        mAdapter.setLayoutTextViews(R.layout.item_editwatchlist, textViewIds);
        mAdapter.setPopulationListener(new IMSFPopulationListener<Counter>() {
            // Runs once per created row and gives the drag handle the icon typeface so its glyph
            // renders.
            @Override
            public void onRowCreate(View v, int position, Counter obj, View[] textViews) {
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) textViews[1]);
            }

            // The detail line joins the exchange display and the symbol with a colon; for example
            // exchange "FX" and symbol "EURUSD" show as "FX:EURUSD".
            @Override
            public void populateFrom(View v, int position, Counter obj, View[] textViews) {
                // A counter without a product gets no icon set, and its icon view keeps whatever
                // it already showed.
                if (obj.getProduct() != null) {
                    PoemsMobileUtils.setProductIcon(mContext, obj.getProduct(), "NFX", (TextView) textViews[2]);
                }
                ((TextView) textViews[4]).setText(obj.getExchangeDisplay() + ":" + obj.getSymbol());
                ((TextView) textViews[3]).setText(obj.getName());

            }

        });

        // The adapter is still built for an empty list but is not handed over; the view shows the
        // empty message instead.
        if (editWatchListPojoMain.isEmpty()) {
            iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
        } else {
            iFxEditWatchlistViewPresenter.setUpAdapter(mAdapter, editWatchListPojoMain);
        }
    }


    // Handle the Requested Service call from Presenter and pass it to the Post execute to Presenter
    @Override
    public void sendAddWatchlistRequest(final String params, final String langQuery, final String counterIds) {
        ((CommonActivity) mContext).showProgressLoader();
        // Only params is placed in the request as counter IDs; the language is read from the
        // context, not from langQuery.
        final FXInvestAddWatchlistRequest fxInvestAddWatchlistRequest = new FXInvestAddWatchlistRequest();
        fxInvestAddWatchlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        fxInvestAddWatchlistRequest.setCounterIDs(params);

        Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxInvestAddWatchlistRequest.setHeaders(headers);
        // watchListId goes as the trailing argument, so the add targets the watchlist opened from
        // the arguments.
        new FXInvestWatchlistImpl().sendWatchlistItemsAddRequest(fxInvestAddWatchlistRequest, new ResponseCallBack<FXInvestWatchlistResponse>(mContext) {

            @Override
            protected void onResponse(FXInvestWatchlistResponse responseObj) {
                // When the fragment is gone, the whole response is dropped and the view is not
                // touched.
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // A null counter list and an empty one both show the empty message without
                    // flagging changes; only a non-empty list shows the server's message, marks
                    // changes and redraws.
                    if (responseObj.getData().getCounters() != null) {
                        if (responseObj.getData().getCounters().isEmpty()) {
                            iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                        } else {
                            MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE), responseObj.getMsg());
                            iFxEditWatchlistViewPresenter.updateChangesDone();
                            setEditWatchListAdapter(responseObj.getData().getCounters());
                        }
                    } else {
                        iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                    }
                }
            }

            // Status-code callback: hides the loader if the screen is still present and returns
            // false in every case.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistResponse> call, Response<FXInvestWatchlistResponse> response) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            // Failure callback: same loader handling and a false return as the status-code
            // callback.
            @Override
            protected boolean onError(Call<FXInvestWatchlistResponse> call, String statusMessage) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        }, String.valueOf(watchListId));
    }

    /**
     * Sends the selected IDs for deletion from the current watchlist; clientId plays no part in
     * the request.
     */
    @Override
    public void validateCounterListSelection(final List<String> deletedCounterList, final String clientId) {
        ((CommonActivity) mContext).showProgressLoader();
        final FXInvestDeleteWatchlistRequest fxInvestDeleteWatchlistRequest = new FXInvestDeleteWatchlistRequest();
        fxInvestDeleteWatchlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        StringBuilder stringBuilder = new StringBuilder();
        // Every ID is followed by a comma, including the last, so ["12","34"] becomes "12,34," and
        // an empty list gives "".
        for (int i = 0; i < deletedCounterList.size(); i++) {
            stringBuilder.append(deletedCounterList.get(i));
            stringBuilder.append(",");
        }
        fxInvestDeleteWatchlistRequest.setCounterIDs(stringBuilder.toString());

        com.brivibex.poems.fxinvestdeletewatchlist.Headers headers = new com.brivibex.poems.fxinvestdeletewatchlist.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxInvestDeleteWatchlistRequest.setHeaders(headers);
        new FXInvestWatchlistImpl().sendWatchlistItemsDeleteRequest(fxInvestDeleteWatchlistRequest, new ResponseCallBack<FXInvestWatchlistResponse>(mContext) {

            @Override
            protected void onResponse(FXInvestWatchlistResponse responseObj) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // Unlike the add flow, every branch here calls updateChangesDone, so the
                    // caller learns of the deletion even when it left the list empty.
                    if (responseObj.getData().getCounters() != null) {
                        if (responseObj.getData().getCounters().isEmpty()) {
                            iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                            iFxEditWatchlistViewPresenter.updateChangesDone();
                        } else {
                            iFxEditWatchlistViewPresenter.updateChangesDone();
                            setEditWatchListAdapter(responseObj.getData().getCounters());
                        }
                    } else {
                        iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                        iFxEditWatchlistViewPresenter.updateChangesDone();
                    }
                }
            }

            // Status-code callback: hides the loader while the fragment is available and returns
            // false.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistResponse> call, Response<FXInvestWatchlistResponse> response) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            // Failure callback: hides the loader while the fragment is available and returns
            // false.
            @Override
            protected boolean onError(Call<FXInvestWatchlistResponse> call, String statusMessage) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        }, String.valueOf(watchListId));
    }

    /**
     * Sends the whole list in its current order so the server can store that order; it reuses the
     * delete request type as the payload.
     */
    @Override
    public void sortWatchListItems(List<Counter> watchlist) {
        ((CommonActivity) mContext).showProgressLoader();

        final FXInvestDeleteWatchlistRequest fxInvestDeleteWatchlistRequest = new FXInvestDeleteWatchlistRequest();

        fxInvestDeleteWatchlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // The counter ID string follows list order, so the position of each row after dragging
        // decides the saved order.
        fxInvestDeleteWatchlistRequest.setCounterIDs(getWatchListIds(watchlist));

        com.brivibex.poems.fxinvestdeletewatchlist.Headers headers = new com.brivibex.poems.fxinvestdeletewatchlist.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxInvestDeleteWatchlistRequest.setHeaders(headers);
        new FXInvestWatchlistImpl().sendWatchlistItemsSortRequest(fxInvestDeleteWatchlistRequest, new ResponseCallBack<FXInvestWatchlistResponse>(mContext) {

            @Override
            protected void onResponse(FXInvestWatchlistResponse responseObj) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // After a non-empty sort result the list is redrawn and the screen closes with
                    // true; a null or empty result only shows the empty message and flags no
                    // changes.
                    if (responseObj.getData().getCounters() != null) {
                        if (responseObj.getData().getCounters().isEmpty()) {
                            iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                        } else {
                            iFxEditWatchlistViewPresenter.updateChangesDone();
                            setEditWatchListAdapter(responseObj.getData().getCounters());
                            iFxEditWatchlistViewPresenter.gobackToWatchlistScreen(true);
                        }
                    } else {
                        iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                    }
                }
            }

            // Status-code callback: hides the loader if the fragment is still shown and returns
            // false.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistResponse> call, Response<FXInvestWatchlistResponse> response) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            // Failure callback: hides the loader if the fragment is still shown and returns false.
            @Override
            protected boolean onError(Call<FXInvestWatchlistResponse> call, String statusMessage) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        }, String.valueOf(watchListId));
    }

    /**
     * Joins counter IDs with commas and no trailing comma; counters with IDs 7 and 9 give "7,9",
     * one counter gives "7", and none gives "".
     */
    private String getWatchListIds(List<Counter> editWatchListPojo) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < editWatchListPojo.size(); i++) {
            if (i < editWatchListPojo.size() - 1) {

                ids.append(editWatchListPojo.get(i).getCounterID());
                ids.append(",");
            } else {
                ids.append(editWatchListPojo.get(i).getCounterID());
            }
        }
        return ids.toString();
    }


    /**
     * Fetches every watchlist group so the user can pick a move target; this request carries no
     * watchListId.
     */
    @Override
    public void getWatchList() {
        ((CommonActivity) mContext).showProgressLoader();
        FXInvestWatchlistGroupRequest fxInvestWatchlistGroupRequest = new FXInvestWatchlistGroupRequest();
        fxInvestWatchlistGroupRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        com.brivibex.poems.fxinvestwatchlistgroup.Headers headers = new com.brivibex.poems.fxinvestwatchlistgroup.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxInvestWatchlistGroupRequest.setHeaders(headers);

        new FXInvestWatchlistImpl().sendWatchlistGroupRequest(fxInvestWatchlistGroupRequest, new ResponseCallBack<FXInvestWatchlistGroupResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestWatchlistGroupResponse responseObj) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // An empty group list hides the loader but never calls setUpWatchList, so the
                    // view receives no adapter.
                    if (!responseObj.getData().isEmpty()) {
                        List<Data> watchList = new ArrayList<Data>();
                        for (int i = 0; i < responseObj.getData().size(); i++) {
                            Integer watchlistId = responseObj.getData().get(i).getWatchlistID();
                            // IDs are compared as strings, so group ID 5 becomes "5" and is
                            // skipped when watchListId is "5", which keeps the current list out of
                            // the choices.
                            if (!watchListId.equals(String.valueOf(watchlistId))) {
                                watchList.add(responseObj.getData().get(i));
                            }
                        }
                        handleGroupResponse(watchList);
                    }
                }
            }

            // Status-code callback for the group request: hides the loader when possible and
            // returns false.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistGroupResponse> call, Response<FXInvestWatchlistGroupResponse> response) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            // Failure callback for the group request: hides the loader when possible and returns
            // false.
            @Override
            protected boolean onError(Call<FXInvestWatchlistGroupResponse> call, String statusMessage) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        });
    }

    /**
     * Builds one row per group showing only its name; onRowCreate is left empty because these rows
     * need no per-row setup.
     */
    private void handleGroupResponse(List<Data> data) {
        MSFCommonAdapter<Data> mAdapter = new MSFCommonAdapter<>(mContext, data);
        int[] textViewIds = new int[]{R.id.group_txt};
        mAdapter.setLayoutTextViews(R.layout.item_group, textViewIds);
        mAdapter.setPopulationListener(new IMSFPopulationListener<Data>() {
            @Override
            public void onRowCreate(View v, int position, Data obj, View[] textViews) {

            }

            @Override
            public void populateFrom(View v, int position, Data obj, View[] textViews) {
                ((TextView) textViews[0]).setText(obj.getWatchlistName());
            }
        });
        // The view gets only the adapter; the filtered Data list is reachable only through it.
        iFxEditWatchlistViewPresenter.setUpWatchList(mAdapter);

    }

    /**
     * Moves the chosen counters between two lists given as ints; unlike the other edits, this
     * request does not append watchListId.
     */
    @Override
    public void sendMoveSymbolRequest(int fromWatchlistId, int toWatchlistId, List<String> moveSymbolList) {
        ((CommonActivity) mContext).showProgressLoader();

        final FxInvestmovesymbolsRequest fxInvestmovesymbolsRequest = new FxInvestmovesymbolsRequest();

        fxInvestmovesymbolsRequest.setFromWatchlistID(String.valueOf(fromWatchlistId));
        fxInvestmovesymbolsRequest.setToWatchlistID(String.valueOf(toWatchlistId));
        // The selected IDs are joined without a trailing comma, unlike the delete request.
        fxInvestmovesymbolsRequest.setCounterIDs(getMoveSymbols(moveSymbolList));
        fxInvestmovesymbolsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        com.brivibex.poems.fxinvestmovesymbols.Headers headers = new com.brivibex.poems.fxinvestmovesymbols.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxInvestmovesymbolsRequest.setHeaders(headers);

        new FXInvestWatchlistImpl().sendWatchlistItemsMoveRequest(fxInvestmovesymbolsRequest, new ResponseCallBack<FXInvestWatchlistResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestWatchlistResponse responseObj) {
                // Every branch flags changes, then shows either the remaining counters or the
                // empty message.
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    if (responseObj.getData().getCounters() != null) {
                        if (responseObj.getData().getCounters().isEmpty()) {
                            iFxEditWatchlistViewPresenter.updateChangesDone();
                            iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                        } else {
                            iFxEditWatchlistViewPresenter.updateChangesDone();
                            setEditWatchListAdapter(responseObj.getData().getCounters());
                        }
                    } else {
                        iFxEditWatchlistViewPresenter.updateChangesDone();
                        iFxEditWatchlistViewPresenter.setEmptyWatchListMessage();
                    }
                }
            }

            // Status-code callback: hides the loader while the fragment is available and returns
            // false.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistResponse> call, Response<FXInvestWatchlistResponse> response) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            // Failure callback: hides the loader while the fragment is available and returns
            // false.
            @Override
            protected boolean onError(Call<FXInvestWatchlistResponse> call, String statusMessage) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        });

    }

    /**
     * Accepts a name of 1 to 50 characters; a 51-character name or an empty one shows an alert
     * instead. The check does not trim, so a name of only spaces passes.
     */
    @Override
    public void renameWatchlist(String renamedWatchlistName, String clientId) {
        if (renamedWatchlistName != null && !renamedWatchlistName.isEmpty() && renamedWatchlistName.length() <= 50) {
            sendRenameWatchListRequest(renamedWatchlistName, clientId);
        } else {
            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.EDITWATCHLIST_ENTERGROUPNAME));
        }

    }

    /**
     * Same joining as getWatchListIds but over raw ID strings; ["3","8"] becomes "3,8" and an
     * empty list gives "".
     */
    private String getMoveSymbols(List<String> editWatchListPojo) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < editWatchListPojo.size(); i++) {
            if (i < editWatchListPojo.size() - 1) {
                ids.append(editWatchListPojo.get(i));
                ids.append(",");
            } else {
                ids.append(editWatchListPojo.get(i));
            }
        }
        return ids.toString();
    }

    /**
     * Public and unchecked: calling it directly skips the length and empty checks in
     * renameWatchlist. clientId is not sent.
     */
    public void sendRenameWatchListRequest(final String renamedWatchListName, final String clientId) {
        ((CommonActivity) mContext).showProgressLoader();
        final FXInvestRenameWatchlistRequest fxInvestRenameWatchlistRequest = new FXInvestRenameWatchlistRequest();

        fxInvestRenameWatchlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        fxInvestRenameWatchlistRequest.setWatchlistName(renamedWatchListName);
        com.brivibex.poems.fxinvestrenamewatchlist.Headers headers = new com.brivibex.poems.fxinvestrenamewatchlist.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxInvestRenameWatchlistRequest.setHeaders(headers);

        // The rename is sent with watchListId, so it applies to the watchlist opened from the
        // arguments.
        new FXInvestWatchlistImpl().sendWatchlistItemsRenameRequest(fxInvestRenameWatchlistRequest, new ResponseCallBack<FXInvestWatchlistResponse>(mContext) {

            @Override
            protected void onResponse(FXInvestWatchlistResponse responseObj) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // Any successful response closes the screen with false; the response body is
                    // not read.
                    iFxEditWatchlistViewPresenter.gobackToWatchlistScreen(false);
                }
            }

            // Status-code callback: hides the loader if the fragment is still shown and returns
            // false.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<FXInvestWatchlistResponse> call, Response<FXInvestWatchlistResponse> response) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            // Failure callback: hides the loader if the fragment is still shown and returns false.
            @Override
            protected boolean onError(Call<FXInvestWatchlistResponse> call, String statusMessage) {
                if (iFxEditWatchlistViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        }, String.valueOf(watchListId));
    }
}

/*
 * Builds and queues the NFX watchlist, item, search, ledger-balance, move, sort and rename calls.
 * Each method gets the IFXInvestWatchlistRequest proxy from the DataManager singleton and passes
 * it only the OS version from the request headers plus its own values. It then enqueues the call,
 * so it returns at once and the answer arrives on the supplied callback. Arguments bind by
 * position, so each call's order must match the interface method's parameter order.
 */
package requests.fxinvest.rates;

import com.brivibex.poems.fxinvestaddwatchlist.FXInvestAddWatchlistRequest;
import com.brivibex.poems.fxinvestdeletewatchlist.FXInvestDeleteWatchlistRequest;
import com.brivibex.poems.fxinvestledgerbalance.FXInvestLedgerBalanceRequest;
import com.brivibex.poems.fxinvestledgerbalance.FXInvestLedgerBalanceResponse;
import com.brivibex.poems.fxinvestmovesymbols.FxInvestmovesymbolsRequest;
import com.brivibex.poems.fxinvestrenamewatchlist.FXInvestRenameWatchlistRequest;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistRequest;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistResponse;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupRequest;
import com.brivibex.poems.fxinvestwatchlistgroup.FXInvestWatchlistGroupResponse;
import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;

import network.DataManager;
import network.ResponseCallBack;

import retrofit2.Call;
import retrofit2.Callback;

public class FXInvestWatchlistImpl {


    /**
     * Loads the watchlist groups. The language string is parsed to an int here, so a null or
     * non-numeric value throws NumberFormatException at once instead of reaching the callback.
     */
    public  void sendWatchlistGroupRequest(FXInvestWatchlistGroupRequest request,
                                           ResponseCallBack<FXInvestWatchlistGroupResponse> responseCallBack)
    {
        Call<FXInvestWatchlistGroupResponse> call= DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .getWatchlistGroup(request.getHeaders().getOsVersion(), Integer.parseInt((request.getLanguage_Query())));

        call.enqueue(responseCallBack);

    }

    /**
     * Loads the items of one watchlist; watchlistId comes from the caller rather than the request
     * object and becomes the {id} path segment.
     */
    public void sendWatchlistItemsRequest(FXInvestWatchlistRequest request,
                                          ResponseCallBack<FXInvestWatchlistResponse> responseCallBack,
                                          String watchlistId) {

        Call<FXInvestWatchlistResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .getWatchlistItems(request.getHeaders().getOsVersion(),  watchlistId, request.getLanguage_Query());

        call.enqueue(responseCallBack);
    }

    /**
     * Adds the request's counter IDs to the watchlist given by watchlistId; language comes before
     * counterIDs because addWatchlistItems declares them in that order.
     */
    public void sendWatchlistItemsAddRequest(FXInvestAddWatchlistRequest request,
                                             ResponseCallBack<FXInvestWatchlistResponse> responseCallBack,
                                             String watchlistId) {

        Call<FXInvestWatchlistResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .addWatchlistItems(request.getHeaders().getOsVersion(),
                        watchlistId,
                        request.getLanguage_Query(),
                        request.getCounterIDs());

        call.enqueue(responseCallBack);
    }

    /**
     * Removes counter IDs from a watchlist; unlike the add call, counterIDs precedes language,
     * matching deleteWatchlistItems.
     */
    public void sendWatchlistItemsDeleteRequest(FXInvestDeleteWatchlistRequest request,
                                                ResponseCallBack<FXInvestWatchlistResponse> responseCallBack,
                                                String watchlistId) {

        Call<FXInvestWatchlistResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .deleteWatchlistItems(request.getHeaders().getOsVersion(),
                        watchlistId,
                        request.getCounterIDs(),
                        request.getLanguage_Query());

        call.enqueue(responseCallBack);
    }

    /**
     * Searches contracts by searchWord, which becomes a URL path segment; this method takes a
     * plain Retrofit Callback rather than a ResponseCallBack.
     */
    public void sendNFXSearchRequest(FXInvestWatchlistRequest request,
                                     Callback<SearchGetSearchListResponse> responseCallBack,
                                     String searchWord) {

        Call<SearchGetSearchListResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .getNFXSearchList(request.getHeaders().getOsVersion(),
                        searchWord,
                        request.getLanguage_Query());

        call.enqueue(responseCallBack);

    }




    /**
     * Validates the ledger balance for the request's currency, sent as a query parameter through
     * the same watchlist proxy.
     */
    public void sendLedgerBalanceRequest(FXInvestLedgerBalanceRequest request,
                                         ResponseCallBack<FXInvestLedgerBalanceResponse> responseCallBack) {

        Call<FXInvestLedgerBalanceResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .getLedgerBalance(request.getHeaders().getOsVersion(),
                        request.getCurrency(),
                        request.getLanguage_Query());

        call.enqueue(responseCallBack);
    }

    /**
     * Moves counter IDs between two watchlists. Both watchlist IDs arrive as strings and are
     * parsed to ints, so "12" becomes 12, while null or "abc" throws NumberFormatException before
     * anything is queued.
     */
    public void sendWatchlistItemsMoveRequest(FxInvestmovesymbolsRequest request,
                                              ResponseCallBack<FXInvestWatchlistResponse> responseCallBack) {

        Call<FXInvestWatchlistResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .moveWatchlistItems(request.getHeaders().getOsVersion(),
                        request.getCounterIDs(),
                        request.getLanguage_Query(),
                        Integer.parseInt(request.getFromWatchlistID()),
                        Integer.parseInt(request.getToWatchlistID()));

        call.enqueue(responseCallBack);
    }

    /**
     * Saves a new item order for one watchlist; the delete request type is reused here only to
     * carry the headers, counter IDs and language.
     */
    public void sendWatchlistItemsSortRequest(FXInvestDeleteWatchlistRequest request,
                                              ResponseCallBack<FXInvestWatchlistResponse> responseCallBack,
                                              String watchlistId) {

        Call<FXInvestWatchlistResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .sortWatchlistItems(request.getHeaders().getOsVersion(),
                        watchlistId,
                        request.getCounterIDs(),
                        request.getLanguage_Query());

        call.enqueue(responseCallBack);
    }

    /**
     * Renames the watchlist given by watchlistId to the request's watchlistName; the answer is
     * typed as a watchlist response, like the item calls.
     */
    public void sendWatchlistItemsRenameRequest(FXInvestRenameWatchlistRequest request,
                                                ResponseCallBack<FXInvestWatchlistResponse> responseCallBack,
                                                String watchlistId) {

        Call<FXInvestWatchlistResponse> call = DataManager.getInstance()
                .getProxyImplementation(IFXInvestWatchlistRequest.class)
                .renameWatchlist(request.getHeaders().getOsVersion(),
                        watchlistId,
                        request.getWatchlistName(),
                        request.getLanguage_Query());

        call.enqueue(responseCallBack);
    }

}

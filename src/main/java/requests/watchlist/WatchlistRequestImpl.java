/*
 * Builds and enqueues the watchlist calls on IWatchListRequest: the pre-login list, groups, a
 * list's symbols plain or sorted, adding a symbol, renaming a list, moving symbols between lists
 * and removing symbols. Each method reads OS version and language from its request object, adds
 * the caller's extra arguments, and hands the asynchronous Retrofit call to the given Callback. No
 * state is kept between calls.
 */
package requests.watchlist;

import com.brivibex.poems.watchlistadd.WatchlistAddRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;
import com.brivibex.poems.watchlistgetsymbols.WatchlistGetSymbolsRequest;
import com.brivibex.poems.watchlistprelogin.WatchlistPreLoginRequest;
import com.brivibex.poems.watchlistprelogin.WatchlistPreLoginResponse;
import com.brivibex.poems.watchlistrename.WatchlistRenameRequest;

import java.util.List;

import network.DataManager;

import requests.request.watchlistdata.WatchlistGetSymbolSortRequest;
import requests.response.watchlistdata.WatchListMoveSymbolsRequest;
import requests.response.watchlistdata.WatchListReNameResponse;
import requests.response.watchlistdata.WatchListRemoveSymbolsRequest;
import requests.response.watchlistdata.WatchlistAddResponse;
import requests.response.watchlistdata.WatchlistGetSymbolsResponse;
import requests.response.watchlistdata.WatchlistSymbolsMoveResponse;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;

import retrofit2.Callback;

public class WatchlistRequestImpl {

    /**
     * Goes through getPreLoginProxyImplementation rather than getProxyImplementation, and sends
     * only OS version and language.
     */
    public void sendPreLoginWatchList(WatchlistPreLoginRequest request, Callback<WatchlistPreLoginResponse> preLoginResponseCallback) {
        DataManager.getInstance().getPreLoginProxyImplementation(IWatchListRequest.class).
                getPreLoginWatchlist(request.getOsVersion_Query(),request.getLanguage_Query()).enqueue(preLoginResponseCallback);
    }

    public void sendWatchListGroupRequest(final WatchlistGetGroupsRequest request, Callback<WatchlistGetGroupsResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class).
                getGroupRequest(request.getOsVersion_Query(),request.getLanguage_Query()).enqueue(callback);
    }

    /**
     * The watchlist ID comes from the id argument, not from the request, and is passed first to
     * getWatchListSymbol.
     */
    public void sendWatchListSymbolRequest(final WatchlistGetSymbolsRequest request, Callback<WatchlistGetSymbolsResponse> callback, String id) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class).
                getWatchListSymbol(id, request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    /**
     * Same as sendWatchListSymbolRequest but with sortBy added; the response type is also
     * WatchlistGetSymbolsResponse, so one callback type serves both.
     */
    public void sendSortSymbolRequest(WatchlistGetSymbolSortRequest request, Callback<WatchlistGetSymbolsResponse> callback, String id, String sortBy) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class).
                getSortSymbols(id, request.getOsVersion_Query(), request.getLanguage_Query(), sortBy).enqueue(callback);
    }

    /**
     * Besides the target list id, the counter ID and symbol to add are taken from the request.
     */
    public void sendAddWatchListRequest(final WatchlistAddRequest request, Callback<WatchlistAddResponse> callback, String id) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class)
                .addWatchList(id, request.getOsVersion_Query(), request.getLanguage_Query(), request.getCounterID(),request.getSymbol()).enqueue(callback);
    }

    /**
     * The int id is turned into text with String.valueOf, so 12 is sent as "12"; the new name
     * comes from getNameNew.
     */
    public void sendReNameWatchListRequest(WatchlistRenameRequest request, Callback<WatchListReNameResponse> callback, int id) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class)
                .reNameWatchList(String.valueOf(id),request.getOsVersion_Query(),request.getLanguage_Query(), request.getNameNew())
                .enqueue(callback);
    }

    /**
     * Source and target list IDs come from the request, while the symbols to move are the separate
     * list argument, passed unchanged.
     */
    public void sendMoveSymbolsRequest(WatchListMoveSymbolsRequest request, Callback<WatchlistSymbolsMoveResponse> callback, List<String> symbols) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class).
                moveSymbols(request.getOsVersion_Query(),request.getLanguage_Query(), request.getFromWatchlistID(),
                        request.getToWatchlistID(),symbols).enqueue(callback);
    }

    /**
     * As in rename, the int id is sent as a String; symbols names the entries to remove from that
     * list.
     */
    public void sendRemoveWatchListRequest(WatchListRemoveSymbolsRequest request, Callback<WatchlistSymbolsRemoveResponse> callback, List<String> symbols,int id) {
        DataManager.getInstance().getProxyImplementation(IWatchListRequest.class)
                .removeWatchList(String.valueOf(id), request.getOsVersion_Query(),request.getLanguage_Query(), symbols)
                .enqueue(callback);
    }
}

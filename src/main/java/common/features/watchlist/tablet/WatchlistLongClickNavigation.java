/*
 * Implements the watchlist context-menu presenter interface with empty behaviour. Every boolean
 * query returns false and the counter getter returns null. Every void callback, including the
 * progress, navigation, network-response and delete-confirmation hooks, does nothing.
 */
package common.features.watchlist.tablet;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import common.features.commonviews.CommonFragment;
import common.features.watchlist.contextmenu.IWatchListContextMenuViewPresenter;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

import retrofit2.Call;
import retrofit2.Response;

public class WatchlistLongClickNavigation implements IWatchListContextMenuViewPresenter {

    /**
     * A caller that gates work on this flag or on isFragmentAvailable gets false from both.
     */
    @Override
    public boolean getUserVisibleHint() {
        return false;
    }


    @Override
    public WatchlistCounter getCounterObject() {
        // Callers receive null rather than a counter object, so any use of the result must handle
        // null.
        return null;
    }

    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public boolean isStreamingCanBeAdded(String Exchange, String Instrument, String Token) {
        return false;
    }

    @Override
    public void updateContextMenuAdapter(ArrayAdapter<String> contextMenuAdapter) {
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment commonFragment, boolean toAddInStack, boolean isAttachedFragmentVisible) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }


    @Override
    public void onResponse(Object object) {
    }

    /**
     * Both network callbacks return false whatever call, response or message is passed in.
     */
    @Override
    public boolean onResponse(int id, String requestAPI, Call call, Response response) {
        return false;
    }

    @Override
    public boolean onError(Call call, String errorMessage) {
        return false;
    }

    @Override
    public void openDeleteConfirmDialog(List<String> watchlistSelectedList, String intWatchlistId) {
    }

    @Override
    public void updatewatchlistRemoveResponse() {
    }
}

/*
 * Declares the calls the context-menu model makes on its view: installing the menu adapter,
 * reading the selected counter, confirming deletion and reporting removal. getUserVisibleHint is
 * redeclared from a supertype.
 */
package common.features.watchlist.contextmenu;

import android.widget.ArrayAdapter;

import common.features.base.IBasePresenter;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

public interface IWatchListContextMenuViewPresenter extends IBasePresenter {

    void updateContextMenuAdapter(ArrayAdapter<String> arrayAdapter);

    WatchlistCounter getCounterObject();

    void updatewatchlistRemoveResponse();

    void openDeleteConfirmDialog(List<String> mCounterList, String mWatchListId);

    @Override
    boolean getUserVisibleHint();
}

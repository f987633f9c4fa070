package common.features.indices.timeandsales.contextmenu;

import android.widget.ArrayAdapter;

import common.features.base.IBasePresenter;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

/**
 * View Presenter for Context Menu screen.
 *
 */

public interface ITimeAndSalesContextMenuViewPresenter extends IBasePresenter {


    /**
     * Updating Context Menu Adapter
     *
     * @param listAdapter
     */
    void updateContextMenuAdapter(ArrayAdapter<String> listAdapter);

    /**
     * Method Used to get the dialog state.
     * @return
     */
    @Override
    boolean getUserVisibleHint();

    /**
     * This is used to get the counter object.
     * @return
     */
    WatchlistCounter getCounterObject();

    /**
     * Method to update the data after successfully removing the wachlistId.
     */
    void updatewatchlistRemoveResponse();

    /**
     * Dialog box to confirm delete operation
     */
    void openDeleteConfirmDialog(List<String> counterNameList, String watchlistId);
}

package common.features.editwatchlist;

import android.os.Bundle;

import common.features.base.IBasePresenter;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;
import requests.response.watchlistdata.WatchlistSymbolsMoveResponse;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;

import ui.MSFCommonAdapter;

/**
 * Define presenter for Edit watch list
 */
public interface IEditWatchlistViewPresenter extends IBasePresenter {

    /**
     * this method is used to pass the bundle to the view
     */
    void passBundle(Bundle bundle);

    /**
     * this method is used to setup adapter
     */
    void setUpadapter(MSFCommonAdapter msfCommonAdapter, List<WatchlistCounter> listWatchlistCounter);

    /**
     * Updates the arguments of the view
     */
    void updateArguments();

    /**
     * Updates the watch list name
     */
    void upDateWatchListName(boolean isPreSetName);

    /**
     * Shows the error received while updating the watch list name
     */
    void upDateWatchListNameError(String message);

    /**
     * Removes the fragment
     */
    void removeFragment();

    /**
     * Called when the changes are done
     */
    void updateChangeDone();

    /**
     * Success Callback for the Remove WatchList Symbol From WatchList API
     *
     * @param watchlistRemoveResponse The Watch List Response data received from the APi
     */
    void onSuccessfullRemoveWatchlistSymbolResponce(WatchlistSymbolsRemoveResponse watchlistRemoveResponse);

    /**
     * Success Callback for the Move Watch List Symbol From WatchList API
     *
     * @param watchlistSymbolsMoveResponse The Watch List Response data received from the APi
     */
    void onSuccessfullmoveWatchlistSymbolResponce(WatchlistSymbolsMoveResponse watchlistSymbolsMoveResponse);

    /**
     * Success Callback for the Rename Watch List API
     */
    void onSuccessfullRenameWatchlistResponce();

    /**
     * Error Callback for the Api Failed when server failed to return data or there
     * was some other error
     *
     * @param error The Error Message received from the API
     */
    void onFailure(String error);

    /**
     * Opens the dialog
     */
    void OpenDialog();
    /**
     * Opens the dialog with an error
     */
    void OpenDialogWithError();


    /**
     * Opens the delete dialog
     */
    void openDeleteDialog();

    /**
     * Sets up the watch list
     */
    void setUpWatchList(MSFCommonAdapter msfCommonAdapter);

    /**
     * called to set empty screen message
     */
    void setEmptyWatchListMesaage();
}

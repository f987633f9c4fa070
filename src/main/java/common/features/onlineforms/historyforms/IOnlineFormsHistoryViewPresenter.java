/*
 * Declares what a presenter for an online-forms history screen must do: hold a horizontal list
 * adapter of history cells, change an item's selection by position, set up a spinner, send a
 * history request, and update progress, empty and cancel-success states.
 */
package common.features.onlineforms.historyforms;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

public interface IOnlineFormsHistoryViewPresenter extends IBasePresenter {
    /**
     * Method to update adapter
     */
    public void updateAdapterItem(int position, boolean selectBool);

    /**
     * Set Adapter
     */
    public void setadapter(MSFCommonHorizontalListAdapter<OnlineHistoryCellData> adapter);

    /**remove progress**/
    public void removeProgress();

    /**
     * Get Adapter
     */
    public MSFCommonHorizontalListAdapter<OnlineHistoryCellData> getAdapter();

    public void setUpSpinnerAdapter(SpinnerAdapter materialSpinnerAdapter);

    public boolean isEnglishRequireFoJP();
    public void sendHistoryInfoRequest();

    /**
     * Takes the message text to show when the view is empty.
     */
    void updateEmptyView(String message);

    void updateCancelSuccessRequest(String messages);
}

/*
 * Declares the requests the list screen sends to its model: loading the list and options,
 * refreshing, filtering and header-edit state.
 */
package common.features.profit_and_loss.list_pnl;

import android.widget.TextView;

public interface IListPNLModelPresenter {
    void getPNLList(boolean showLoading);

    void getPNLOptions(boolean doRefresh);

    void refreshData();

    void handleFilterClick(TextView btnFilter);

    void isEditHeader(boolean isEditHeader);
}

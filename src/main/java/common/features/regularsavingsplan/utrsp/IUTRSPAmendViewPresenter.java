/*
 * Callbacks the amend model makes on its screen: getting, setting and refreshing the toolbar
 * title, binding a fund list adapter and opening the preview screen with a bundle.
 * UTRSPAmendFragment implements it and leaves the three overridden base hooks empty.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;
import android.view.View;

import common.features.adapter.RSPFundListAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IUTRSPAmendViewPresenter extends IBasePresenter {
    View.OnClickListener getFundSearchListener();

    String getToolbar();

    void setToolbar(String toolBarTitle);

    void updateToolBarTitle();

    @Override
    void handleEmptyData();

    @Override
    void setUpEmptyView();

    @Override
    void setupAdapter(MSFCommonAdapter adapter);

    void updateViews(RSPFundListAdapter mRspFundListAdapter);

    void moveToPreviewScreen(Bundle dataToPreviewScreen);
}

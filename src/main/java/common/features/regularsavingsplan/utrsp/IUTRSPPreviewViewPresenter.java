/*
 * Callbacks for the preview screen: binding left and right RSPPreviewAdapter grids, handling the
 * toolbar title and opening the confirm screen with a bundle.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;

import common.features.adapter.RSPPreviewAdapter;
import common.features.base.IBasePresenter;

public interface IUTRSPPreviewViewPresenter extends IBasePresenter {
    void updateViews(RSPPreviewAdapter mLeftActionGridAdapter, RSPPreviewAdapter mRightActionGridAdapter);

    void updateToolBarTitle();

    String getToolbarTitle();

    void moveToConfirmScreen(Bundle dataToConfirmScreen);
}

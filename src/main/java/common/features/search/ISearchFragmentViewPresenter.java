package common.features.search;

import android.os.Bundle;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * View-side contract of the search screen that SearchModel drives: the search value handed in by
 * the screen that opened it, and the recent searches list.
 */
public interface ISearchFragmentViewPresenter extends IBasePresenter {

    void getSearchValueFromSubScreen(Bundle bundle);

    void showRecentHeader();

    void updateAdapter(MSFCommonAdapter adapter);
}

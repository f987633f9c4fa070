package common.features.preloginnews;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * View side of the pre-login and counter news screen, called back by NewsPreloginModel.
 */
interface INewsPreLoginPresenter extends IBasePresenter {

    void setUpPreLoginNewResponse(MSFCommonAdapter adapter);

    void updateEmptyViewForPreLogin(String errorMessage);

    void updatePostLoginRelatedNewsResponse(MSFCommonAdapter adapter);

    void setUpEmptyView(String errorMessage);
}

package common.features.news.mynewstab;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * View side of the my news screen, called back by MyNewsModel.
 */
interface IMyNewsPresenter extends IBasePresenter {

    /**
     * Receives the adapter of the headline list.
     */
    void setUpMyNewResponse(MSFCommonAdapter myAdapter);

    void showErrorMsg(String msg);
}

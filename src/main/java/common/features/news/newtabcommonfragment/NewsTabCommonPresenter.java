/*
 * Callbacks the model uses to return error text, an adapter, or an error-handling trigger to the
 * fragment.
 */
package common.features.news.newtabcommonfragment;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

interface NewsTabCommonPresenter extends IBasePresenter {

    void setNewsErrorMsg(String error);
    void handleErrorMsg();

    /**
     * The adapter is passed raw, so the equities and forex element types share this one setter.
     */
    void setStHeadlinesResponse(MSFCommonAdapter newsHeadingLineAdapter);

    String getNewsCode();
}

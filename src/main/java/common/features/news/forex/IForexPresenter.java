package common.features.news.forex;

import com.brivibex.poems.newsfxcategory.NewsFxCategoryResponse;

import common.features.base.IBasePresenter;

/**
 * Callbacks through which the forex model hands the fragment a non-empty category response or an
 * empty result.
 */
interface IForexPresenter extends IBasePresenter {

    void setFxCategoryResponse(NewsFxCategoryResponse response);

    void setCategoryEmptyMsg();

}

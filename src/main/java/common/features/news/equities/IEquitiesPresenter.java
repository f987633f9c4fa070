package common.features.news.equities;

import com.brivibex.poems.newscategory.NewsCategoryResponse;

import common.features.base.IBasePresenter;

/**
 * Callbacks through which the equities model hands either a non-empty category response or an
 * empty result to its view.
 */
interface IEquitiesPresenter  extends IBasePresenter{

    void setStCategoryResponse(NewsCategoryResponse response);
    void setCategoryEmptyMsg();
}

/*
 * View callbacks through which a unit trust category model delivers fetched categories or reports
 * that none came back.
 */
package common.features.news.unittrust;

import com.brivibex.poems.utnewscategory.UTNewsCategoryResponse;

import common.features.base.IBasePresenter;

interface IUTPresenter extends IBasePresenter {
    void setUtCategoryResponse(UTNewsCategoryResponse category);

    void setCategoryEmptyMsg();
}

/*
 * Declares the calls the news-detail model makes back into its presenter: three ways to deliver a
 * fetched article, depending on which request was sent, plus an on-screen error and a logo
 * visibility switch.
 */
package common.features.preloginnews.newsdetails;

import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsfxcontent.NewsFxContentResponse;

import common.features.base.IBasePresenter;

/**
 * Presenter interface for News Details
 * View to Presenter interaction
 */
interface INewsDetailsViewPresenter extends IBasePresenter {
    void updateNewsFxDetailResponse(NewsFxContentResponse newsFxContentResponse, String url);

    void updateNewsDetailResponse(NewsContentResponse response, String url);

    void updateFXNewsDetailsResponse(NewsFxContentResponse response);

    void showErrorMsgOnscreen();

    void factivaLogo(boolean show);
}

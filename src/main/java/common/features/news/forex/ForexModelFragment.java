/*
 * Requests the forex news categories and routes the outcome to the forex fragment.
 * sendFxCategoryRequest places the device OS version in a Headers object attached to the request,
 * sets the language on the request itself, and sends it through NewsRequestImpl. The success
 * callback hides progress, then passes a response with a non-empty data list to
 * setFxCategoryResponse, or calls setCategoryEmptyMsg when the list is null or empty. Status and
 * error callbacks only hide progress and return false. isCommonErrorDialogRequired is not
 * overridden here, so ResponseCallBack's own behavior applies.
 */
package common.features.news.forex;

import android.content.Context;

import com.brivibex.poems.newsfxcategory.Headers;
import com.brivibex.poems.newsfxcategory.NewsFxCategoryRequest;
import com.brivibex.poems.newsfxcategory.NewsFxCategoryResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.news.NewsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

/**
 * Description :
 *      This class is responsible for the model class for Forex fragment Api request handle in this class and interact with model class.
 *
 */

public class ForexModelFragment implements IForexModelPresenter {

    /**
     * Held through the interface although the constructor takes the concrete fragment.
     */
    private final IForexPresenter iForexPresenter;
    private final Context mContext;

    /**
     * Package-private, so only code in this package, such as ForexFragment, can create the model.
     */
    ForexModelFragment(ForexFragment iForexPresenter, Context context) {
        this.iForexPresenter=iForexPresenter;
        this.mContext=context;
    }

    @Override
    public void sendFxCategoryRequest() {

            NewsFxCategoryRequest newsFxCategoryRequest=new NewsFxCategoryRequest();

            // The OS version goes into the headers object, while the language is set directly on
            // the request.
            Headers headers=new Headers();
            headers.setOsVersion((PoemsUtils.getOSVersion(mContext)));
            newsFxCategoryRequest.setLanguage((PoemsMobileUtils.getLanguage(mContext)));
            newsFxCategoryRequest.setHeaders(headers);
            NewsRequestImpl request = new NewsRequestImpl();
            // The reply arrives later through this callback; the method itself returns
            // immediately.
            request.sendNewsForexCategoryRequest(newsFxCategoryRequest, new ResponseCallBack<NewsFxCategoryResponse>(mContext) {

                @Override
                protected void onResponse(NewsFxCategoryResponse response) {
                    iForexPresenter.hideProgress();
                    // This check is what lets the fragment iterate getData without its own null
                    // check.
                    if ((response.getData() != null) && (!response.getData().isEmpty())) {
                        iForexPresenter.setFxCategoryResponse(response);
                    } else {
                        iForexPresenter.setCategoryEmptyMsg();
                    }
                }

                @Override
                protected boolean onResponse(int code, String displayMessage, Call call, Response response) {
                    // On a status response neither pages nor the empty message are shown; only
                    // progress is hidden.
                    iForexPresenter.hideProgress();
                    return false;
                }

                @Override
                protected boolean onError(Call call, String errorMessage) {
                    iForexPresenter.hideProgress();
                    return false;
                }

            });
    }
}

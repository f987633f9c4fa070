/*
 * Requests the list of equity news categories and hands the outcome back to the fragment.
 * sendStCategoryRequest builds a request carrying the device OS version and language, then sends
 * it through NewsRequestImpl with a callback. The success callback hides progress first, then
 * passes a response with a non-empty category list to setStCategoryResponse, or calls
 * setCategoryEmptyMsg when the list is null or empty. The other two callbacks only hide progress.
 * Each call makes a fresh request object and callback, so calling it again starts an independent
 * request.
 */
package common.features.news.equities;

import android.content.Context;

import com.brivibex.poems.newscategory.NewsCategoryRequest;
import com.brivibex.poems.newscategory.NewsCategoryResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.news.NewsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

/**
 * Description :
 *      This class is responsible for the model class and connect the controller with repository
 *
 */

public class EquitiesModelFragment implements IEquitiesModelPresenter {

    /**
     * Stored through the interface, although the constructor takes the concrete fragment.
     */
    private final IEquitiesPresenter iEquitiesPresenter;
    /**
     * Used both to read the OS version and language and to build the callback.
     */
    private final Context mContext;


    public EquitiesModelFragment(EquitiesFragment iEquitiesPresenter, Context context) {
        this.iEquitiesPresenter = iEquitiesPresenter;
        this.mContext=context;

    }
    /*Sends the news category request and passes the result to the presenter */
    @Override
    public void sendStCategoryRequest(){

            NewsCategoryRequest newsCategoryRequest=new NewsCategoryRequest();
            newsCategoryRequest.setOsVersion_Query((PoemsUtils.getOSVersion(mContext)));
            newsCategoryRequest.setLanguage_Query((PoemsMobileUtils.getLanguage(mContext)));
            NewsRequestImpl request = new NewsRequestImpl();
            // The response is delivered asynchronously through the callback; this method returns
            // before any presenter method runs.
            request.sendNewsCategoryRequest(newsCategoryRequest, new ResponseCallBack<NewsCategoryResponse>(mContext) {

                @Override
                protected void onResponse(NewsCategoryResponse response) {
                    iEquitiesPresenter.hideProgress();
                    // This check is what lets the fragment loop over the category list without its
                    // own null check.
                    if ((response.getNewsCategory() != null) && (!response.getNewsCategory().isEmpty())) {
                        iEquitiesPresenter.setStCategoryResponse(response);
                    } else {
                        iEquitiesPresenter.setCategoryEmptyMsg();
                    }
                }

                @Override
                protected boolean onResponse(int code, String displayMessage, Call call, Response response) {
                    // On this path neither the pager nor the empty message is shown; only progress
                    // is hidden.
                    iEquitiesPresenter.hideProgress();
                    return false;
                }

                @Override
                protected boolean onError(Call call, String errorMessage) {
                    // Errors are handled the same way as the status path above: progress is hidden
                    // and false is returned.
                    iEquitiesPresenter.hideProgress();
                    return false;
                }

                @Override
                public boolean isCommonErrorDialogRequired(String failureMessage) {
                    // Answers false for every failure message, regardless of its text.
                    return false;
                }
            });
    }


}

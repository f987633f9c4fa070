/*
 * Turns the input bundle into one of three news-detail requests, sends it through
 * QuoteNewsInfoImpl, and reports progress, results or errors back through the presenter.
 * handleInput picks the request from the "News" value. Each request method shows progress, builds
 * its request and installs a ResponseCallBack. That callback hides progress and either forwards a
 * usable response to one of the presenter's update methods or shows an on-screen error. The
 * presenter and context are set once in the constructor and shared by every request and callback.
 */
package common.features.preloginnews.newsdetails;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.poems.newscontent.NewsContentRequest;
import com.brivibex.poems.newscontent.NewsContentResponse;
import com.brivibex.poems.newsfxcontent.Headers;
import com.brivibex.poems.newsfxcontent.NewsFxContentRequest;
import com.brivibex.poems.newsfxcontent.NewsFxContentResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.news.QuoteNewsInfoImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

/**
 * Model class to do all operation regarding news details like
 * Handling of requests and its response Summary
 */

public class NewsDetailModel extends BaseModel implements INewsDetailModelPresenter {

    /**
     * Receives progress, result, error and logo calls; being final, every callback reaches the
     * presenter given to the constructor.
     */
    private final INewsDetailsViewPresenter mINewsDetailsViewPresenter;
    /**
     * Used for the OS version, the language and each ResponseCallBack; set only by the
     * constructor.
     */
    private Context mContext = null;

    //Intializing the Context and Presenter
    public NewsDetailModel(INewsDetailsViewPresenter mINewsDetailsViewPresenter, Context context) {
        this.mINewsDetailsViewPresenter = mINewsDetailsViewPresenter;
        this.mContext = context;
    }

    //Method is call when the News Detail Api is Called
    private void sendNewsDetailsRequest(final String quoteNewsId, final String url, final String detailFragment) {
        mINewsDetailsViewPresenter.showProgress();
        NewsContentRequest newsDetailsRequest = new NewsContentRequest();
        newsDetailsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        newsDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        QuoteNewsInfoImpl quoteNewsInfoImpl= new QuoteNewsInfoImpl();
        //Making a Api call
        ResponseCallBack<NewsContentResponse> newsContentResponseResponseCallBack= new ResponseCallBack<NewsContentResponse>(mContext) {
            @Override
            protected void onResponse(NewsContentResponse response) {
                // A result arriving when the fragment is not available is dropped, including the
                // progress hide.
                if (mINewsDetailsViewPresenter.isFragmentAvailable()) {
                    mINewsDetailsViewPresenter.hideProgress();
                    // A response without content counts as an error, so updateNewsDetailResponse
                    // only receives responses with content, together with the url captured from
                    // handleInput.
                    if (response.getContent() != null)
                        handleNewsDetailResponse(response, url);
                    else
                        mINewsDetailsViewPresenter.showErrorMsgOnscreen();
                }
            }
            @Override
            protected boolean onResponse(int statusCode, String statusMessage, Call call, Response response) {
                if (mINewsDetailsViewPresenter.isFragmentAvailable())
                    mINewsDetailsViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                // Unlike the two handlers above, this hides progress without checking
                // isFragmentAvailable.
                mINewsDetailsViewPresenter.hideProgress();
                return false;
            }
        };
        quoteNewsInfoImpl.sendNewsDetailsRequest(newsDetailsRequest,newsContentResponseResponseCallBack,quoteNewsId);
    }

    //Method is call when NewsFX Details Api is Called
    private void sendFXNewsDetailsRequest(final String categoryId, final String quoteNewsId) {
        mINewsDetailsViewPresenter.showProgress();
        NewsFxContentRequest newsFxDetailsRequest = new NewsFxContentRequest();
        newsFxDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        newsFxDetailsRequest.setHeaders(headers);

        QuoteNewsInfoImpl quoteNewsInfoImpl= new QuoteNewsInfoImpl();
        //Making a Api call
        ResponseCallBack<NewsFxContentResponse> newsFxContentResponseResponseCallBack=new ResponseCallBack<NewsFxContentResponse>(mContext) {
            @Override
            protected void onResponse(NewsFxContentResponse response) {
                if (mINewsDetailsViewPresenter.isFragmentAvailable()) {
                    mINewsDetailsViewPresenter.hideProgress();
                    // Both data and its content must be present; for example, a response with data
                    // but null content shows the error instead of calling
                    // updateFXNewsDetailsResponse.
                    if (response.getData() != null && response.getData().getContent() != null)
                        handleFXNewsDetailResponse(response);
                    else
                        mINewsDetailsViewPresenter.showErrorMsgOnscreen();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String statusMessage, Call call, Response response) {
                if (mINewsDetailsViewPresenter.isFragmentAvailable())
                    mINewsDetailsViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mINewsDetailsViewPresenter.hideProgress();
                return false;
            }
        };
        quoteNewsInfoImpl.sendFXNewsDetailsRequest(newsFxDetailsRequest,newsFxContentResponseResponseCallBack,categoryId,quoteNewsId);
    }

    /**
     * Passes the FX category result through unchanged; no url is involved on this path.
     */
    private void handleFXNewsDetailResponse(NewsFxContentResponse fxResponse) {
        mINewsDetailsViewPresenter.updateFXNewsDetailsResponse(fxResponse);
    }

    //This method is a response to News Details Api
    private void handleNewsDetailResponse(NewsContentResponse newsDetailsResponse, String url) {
        mINewsDetailsViewPresenter.updateNewsDetailResponse(newsDetailsResponse, url);
    }

    @Override
    public void handleInput(Bundle bundle) {
        String quoteNewsId = bundle.getString("News");
        boolean isLogo = bundle.getBoolean("LOGO");
        // The exact match must be tested first, because "FRAGMENT_FX" also contains "fx" and would
        // otherwise take the second branch.
        if(quoteNewsId.equalsIgnoreCase("FRAGMENT_FX")) {
            sendFXNewsDetailsRequest(bundle.getString("FRAGMENT_FX_CATEGORYID"),bundle.getString("FRAGMENT_FX_NEWSID"));
        }else if(quoteNewsId.toLowerCase().contains("FX".toLowerCase())){
            sendNewsFxDetailsRequest(quoteNewsId, bundle.getString("url"), bundle.getString("BUNDLE_FRAGMENT_DETAIL"));

        } else {
            sendNewsDetailsRequest(quoteNewsId, bundle.getString("url"), bundle.getString("BUNDLE_FRAGMENT_DETAIL"));
        }
        // Runs in every branch after the request call, so the "LOGO" flag is applied whichever
        // request was chosen; getBoolean gives false when the key is absent.
        mINewsDetailsViewPresenter.factivaLogo(isLogo);
    }


    /**
     * NewsFx path for ids containing fx: it builds the same NewsContentRequest as the plain path
     * but expects a NewsFxContentResponse back.
     */
    private void sendNewsFxDetailsRequest(final String quoteNewsId, final String url, final String detailFragmentMessage) {
        mINewsDetailsViewPresenter.showProgress();
        NewsContentRequest newsDetailsRequest = new NewsContentRequest();
        newsDetailsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        newsDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        QuoteNewsInfoImpl quoteNewsInfoImpl= new QuoteNewsInfoImpl();
        //Making a Api call
        ResponseCallBack<NewsFxContentResponse> newsFxContentResponseResponseCallBack=new ResponseCallBack<NewsFxContentResponse>(mContext) {
            @Override
            protected void onResponse(NewsFxContentResponse response) {
                if (mINewsDetailsViewPresenter.isFragmentAvailable()) {
                    mINewsDetailsViewPresenter.hideProgress();
                    // Only data is checked here, not its content, so updateNewsFxDetailResponse
                    // can receive data whose content is null.
                    if (response.getData() != null)
                        handleNewsFxDetailResponse(response, url);
                    else
                        mINewsDetailsViewPresenter.showErrorMsgOnscreen();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String statusMessage, Call call, Response response) {
                if (mINewsDetailsViewPresenter.isFragmentAvailable())
                    mINewsDetailsViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mINewsDetailsViewPresenter.hideProgress();
                return false;
            }
        };
        quoteNewsInfoImpl.sendNewsFxDetailsRequest(newsDetailsRequest,newsFxContentResponseResponseCallBack,quoteNewsId);
    }

    /**
     * Forwards the response together with the url taken from the bundle's "url" key.
     */
    private void handleNewsFxDetailResponse(NewsFxContentResponse newsFxDetailsResponse, String url) {
        mINewsDetailsViewPresenter.updateNewsFxDetailResponse(newsFxDetailsResponse, url);
    }


}

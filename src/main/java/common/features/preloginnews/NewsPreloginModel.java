/*
 * Sends the two news requests for NewsPreloginFragment and turns each response into a list adapter
 * handed back through INewsPreLoginPresenter. sendNewsPreLoginRequest fetches general headlines
 * using the OS version and language. sendQuoteNewsRequest reads a counter from the fragment's
 * arguments and fetches that counter's related headlines. Each success callback first checks
 * isFragmentAvailable, then hides progress and either builds an MSFCommonAdapter on the mynews_row
 * layout or reports an empty result. The status and error callbacks only hide progress and return
 * false.
 */
package common.features.preloginnews;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.newsprelogin.NewsPreloginRequest;
import com.brivibex.poems.newsprelogin.NewsPreloginResponse;
import com.brivibex.poems.relatednews.NewsHeadline;
import com.brivibex.poems.relatednews.RelatedNewsRequest;
import com.brivibex.poems.relatednews.RelatedNewsResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import network.ResponseCallBack;

import requests.news.NewsPreloginRequestImpl;
import requests.news.QuoteNewsInfoImpl;
import requests.response.watchlistdata.WatchlistCounter;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;
import utils.Constants;

public class NewsPreloginModel extends BaseModel implements INewsPreLoginModelPresenter {

    /**
     * The fragment that receives results; every callback checks its isFragmentAvailable before
     * calling any of its view methods.
     */
    private final INewsPreLoginPresenter iNewsPreLoginPresenter;
    /**
     * Used for request parameters, string resources, the theme check, colours and the adapters.
     */
    private final Context mContext;

    public NewsPreloginModel(INewsPreLoginPresenter iNewsPreLoginPresenter, Context mContext) {
        this.iNewsPreLoginPresenter = iNewsPreLoginPresenter;
        this.mContext = mContext;
    }

    @Override
    public void sendNewsPreLoginRequest() {
        // Only this request calls showProgress; sendQuoteNewsRequest never does, yet its callbacks
        // still call hideProgress.
        iNewsPreLoginPresenter.showProgress();
        NewsPreloginRequest request = new NewsPreloginRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        NewsPreloginRequestImpl newsPreloginRequestImpl = new NewsPreloginRequestImpl();
        newsPreloginRequestImpl.sendNewspreloginRequest(request, new ResponseCallBack<NewsPreloginResponse>(mContext) {
            @Override
            protected void onResponse(NewsPreloginResponse data) {
                // The response can arrive after the fragment is gone; in that case nothing is
                // updated.
                if (iNewsPreLoginPresenter.isFragmentAvailable()) {
                    iNewsPreLoginPresenter.hideProgress();
                    // A null headline list counts as empty, while an empty non-null list still
                    // builds an adapter that simply has no rows.
                    if (data.getNewsHeadline() != null) {
                        setAdapterForListView(data.getNewsHeadline());
                    } else {
                        iNewsPreLoginPresenter.updateEmptyViewForPreLogin(mContext.getResources().getString(R.string.NEWS_EMPTYMSG));
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call<NewsPreloginResponse> call, Response<NewsPreloginResponse> response) {
                // A failed status only hides progress; no empty view is shown, so the list keeps
                // whatever it showed before.
                if (iNewsPreLoginPresenter.isFragmentAvailable()) {
                    iNewsPreLoginPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<NewsPreloginResponse> call, String errorMessage) {
                if (iNewsPreLoginPresenter.isFragmentAvailable()) {
                    iNewsPreLoginPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void sendQuoteNewsRequest(Bundle extras) {
        // With null extras nothing is sent. A missing "counterObj" makes fromJson return null, and
        // then getCounterID throws.
        if (extras != null) {
            String jsonObj = extras.getString("counterObj");
            Gson gson = new Gson();
            // The JSON was written from a CounterList in NewsPreloginFragment.newInstance; Gson
            // maps fields by name, so only fields named the same in WatchlistCounter are filled.
            WatchlistCounter listData = gson.fromJson(jsonObj, WatchlistCounter.class);
            sendQuoteNewsRequest(listData.getCounterID());
        }
    }

    /**
     * Builds a related-news request for one counter ID, sent with the same OS version and language
     * parameters as the guest request.
     */
    private void sendQuoteNewsRequest(String counterID) {
        RelatedNewsRequest relatedNewsRequest = new RelatedNewsRequest();
        relatedNewsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        relatedNewsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        relatedNewsRequest.setCounterID(counterID);
        QuoteNewsInfoImpl quoteNewsInfoLoader = new QuoteNewsInfoImpl();
        quoteNewsInfoLoader.sendQuoteNewsRequest(relatedNewsRequest, new ResponseCallBack<RelatedNewsResponse>(mContext) {
            @Override
            protected void onResponse(RelatedNewsResponse data) {
                if (iNewsPreLoginPresenter.isFragmentAvailable()) {
                    iNewsPreLoginPresenter.hideProgress();
                    if (data.getNewsHeadline() != null) {
                        handleQuoteLoginResponse(data);
                    } else {
                        iNewsPreLoginPresenter.setUpEmptyView(mContext.getResources().getString(R.string.NEWS_EMPTYMSG));
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call<RelatedNewsResponse> call, Response<RelatedNewsResponse> response) {
                if (iNewsPreLoginPresenter.isFragmentAvailable()) {
                    iNewsPreLoginPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RelatedNewsResponse> call, String errorMessage) {
                if (iNewsPreLoginPresenter.isFragmentAvailable()) {
                    iNewsPreLoginPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    private void handleQuoteLoginResponse(final RelatedNewsResponse data) {
        MSFCommonAdapter msfCommonAdapter = new MSFCommonAdapter<NewsHeadline>(mContext, data.getNewsHeadline());
        // The ID array fixes the containingViews indices used below: 0 is news_hesd_line, 1
        // news_time, 2 news_font and 3 tv_relatednews_msg.
        msfCommonAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.mynews_row, new int[]{com.brivibex.phillip.R.id.news_hesd_line, com.brivibex.phillip.R.id.news_time, com.brivibex.phillip.R.id.news_font, com.brivibex.phillip.R.id.tv_relatednews_msg});

        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<NewsHeadline>() {
            @Override
            public void populateFrom(View view, final int position, NewsHeadline model, View[] containingViews) {
                for (int i = 0; i < data.getNewsHeadline().size(); i++) {
                    // The dark theme gets the light title colour, and any other theme gets the
                    // dark one.
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        ((TextView) containingViews[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                    } else {
                        ((TextView) containingViews[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
                    }
                    ((TextView) containingViews[0]).setText((model.getTitle()));
                    // Related-news rows show the description in view 3, while guest rows built in
                    // setAdapterForListView hide it.
                    containingViews[3].setVisibility(View.VISIBLE);
                    ((TextView) containingViews[3]).setText(model.getDescription());

                    // Example: source "Wire" and time "10:00" give "Wire / 10:00", and a null or
                    // empty source gives just "10:00".
                    if (model.getSource() != null && !model.getSource().isEmpty()) {
                        ((TextView) containingViews[1]).setText(model.getSource() + " / " + model.getPublishedTime());
                    } else {
                        ((TextView) containingViews[1]).setText(model.getPublishedTime());
                    }
                }
            }

            @Override
            public void onRowCreate(View view, int position, NewsHeadline model, View[] containingViews) {
            }
        });

        // Delivered through the related-news callback, which on tablets also opens the first
        // headline.
        iNewsPreLoginPresenter.updatePostLoginRelatedNewsResponse(msfCommonAdapter);
    }


    /**
     * Builds the guest list from a different headline type but with the same row layout and view
     * IDs as handleQuoteLoginResponse.
     */
    private void setAdapterForListView(final List<com.brivibex.poems.newsprelogin.NewsHeadline> newsHeadlineList) {
        MSFCommonAdapter msfCommonAdapter = new MSFCommonAdapter<com.brivibex.poems.newsprelogin.NewsHeadline>(mContext, newsHeadlineList);
        msfCommonAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.mynews_row, new int[]{com.brivibex.phillip.R.id.news_hesd_line, com.brivibex.phillip.R.id.news_time,
                com.brivibex.phillip.R.id.news_font, com.brivibex.phillip.R.id.tv_relatednews_msg});
        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<com.brivibex.poems.newsprelogin.NewsHeadline>() {
            @Override
            public void populateFrom(View view, int position, com.brivibex.poems.newsprelogin.NewsHeadline model, View[] containingViews) {
                for (int i = 0; i < newsHeadlineList.size(); i++) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        ((TextView) containingViews[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                    } else {
                        ((TextView) containingViews[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
                    }
                    ((TextView) containingViews[0]).setText((model.getTitle()));

                    if (model.getSource() != null && !model.getSource().isEmpty()) {
                        ((TextView) containingViews[1]).setText(model.getSource() + " / " + model.getPublishedTime());
                    } else {
                        ((TextView) containingViews[1]).setText(model.getPublishedTime());
                    }
                    // View 3 is hidden on guest rows, so no description appears there.
                    containingViews[3].setVisibility(View.GONE);
                }
            }

            @Override
            public void onRowCreate(View view, int position, com.brivibex.poems.newsprelogin.NewsHeadline model, View[] containingViews) {

            }
        });
        // Delivered through the guest callback, setUpPreLoginNewResponse.
        iNewsPreLoginPresenter.setUpPreLoginNewResponse(msfCommonAdapter);
    }

}

/*
 * Sends a headline request to one of three news feeds, chosen by the fragment string
 * ("FRAGMENT_ST", "FRAGMENT_UT" or "FRAGMENT_FX"), and turns a successful reply into an
 * MSFCommonAdapter that is handed back to the presenter. Every callback hides the progress
 * indicator. The success callbacks do nothing if the fragment is no longer available, and they
 * ignore a reply whose echo differs from the value stored with setEcho. A null headline list, or
 * an empty forex list, shows an error message instead; the message depends on whether the search
 * text was empty. The context and presenter fields are shared by all callbacks and by the two
 * adapter builders, which fill the same row layout.
 */
package common.features.news.newtabcommonfragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.poems.newsforexheadlines.Data;
import com.brivibex.poems.newsforexheadlines.Headers;
import com.brivibex.poems.newsforexheadlines.NewsForexHeadlinesRequest;
import com.brivibex.poems.newsforexheadlines.NewsForexHeadlinesResponse;
import com.brivibex.poems.newsheadlines.NewsHeadlinesRequest;
import com.brivibex.poems.utnewsheadlines.UTNewsHeadlinesRequest;

import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import network.ResponseCallBack;

import requests.news.CommonNewsHeadlineResponse;
import requests.news.NewsHeadline;
import requests.news.NewsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;
import utils.Constants;

/**
 * Model half of the news tab: it talks to NewsRequestImpl and reports results through
 * NewsTabCommonPresenter.
 */
public class NewsTabCommonModel implements NewsTabCommonModelPresenter{

    private final Context mContext;
    /**
     * The fragment is passed in as the presenter, so NewsTabCommonFragment must implement
     * NewsTabCommonPresenter.
     */
    private final NewsTabCommonPresenter iEquitiesHeadlinePresenter;
    private String mNewsURL;

    public NewsTabCommonModel(NewsTabCommonFragment newsTabCommonFragment, Context context) {
        this.iEquitiesHeadlinePresenter = newsTabCommonFragment;
        this.mContext = context;
    }

    @Override
    public void sendHeadlinesRequest(String echo, String newsCode, String fragment) {
        // Fragment names are matched ignoring case. A null fragment throws, and a value that
        // matches none of the three branches sends no request.
        if (fragment.equalsIgnoreCase("FRAGMENT_ST")) {
            NewsHeadlinesRequest newsRequest = new NewsHeadlinesRequest();
            // The echo string doubles as the search term; an empty echo means no search filter.
            newsRequest.setSearch(echo);
            newsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            newsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
            NewsRequestImpl newsRequestImpl = new NewsRequestImpl();
            ResponseCallBack<CommonNewsHeadlineResponse> responseCallBack = new ResponseCallBack<CommonNewsHeadlineResponse>(mContext) {

                @Override
                protected boolean onError(Call<CommonNewsHeadlineResponse> call, String message) {
                    iEquitiesHeadlinePresenter.hideProgress();
                    return false;
                }

                @Override
                protected void onResponse(CommonNewsHeadlineResponse response) {
                    // Skips every UI update once the fragment is gone, so a late reply cannot
                    // touch a detached view.
                    if (iEquitiesHeadlinePresenter.isFragmentAvailable()) {
                        iEquitiesHeadlinePresenter.hideProgress();
                        if (response.getHeadlines() != null) {
                            // The reply is shown only if its echo equals this request's search
                            // text, ignoring case. For example, if echo is "gold", a reply echoing
                            // "oil" is dropped and the list is left as it was.
                            if (response.getecho().equalsIgnoreCase(echo)) {
                                // A non-null but empty headline list still reaches the adapter,
                                // which yields an empty list rather than an error message.
                                setAdapterForListView(response.getHeadlines(), newsCode, fragment);
                            }
                        } else {
                            // Null headlines: an empty search means the feed had nothing, while a
                            // non-empty search means the search found nothing.
                            if (echo.isEmpty()) {
                                iEquitiesHeadlinePresenter.setNewsErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_EMPTY_ERROR));
                            } else {
                                iEquitiesHeadlinePresenter.setNewsErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_SEARCH_ERROR));
                            }
                        }
                    }
                }

                @Override
                protected boolean onResponse(int code, String errorBody, Call<CommonNewsHeadlineResponse> call, Response<CommonNewsHeadlineResponse> response) {
                    if (iEquitiesHeadlinePresenter.isFragmentAvailable()) {
                        iEquitiesHeadlinePresenter.hideProgress();
                    }
                    return false;
                }
            };
            responseCallBack.setEcho(echo);
            // Both branches forward the code; the first only normalises case, so "ALL" is sent as
            // "all" and "eq" is sent unchanged.
            if (newsCode.equalsIgnoreCase("all")) {
                newsRequestImpl.sendNewsheadlineRequest(newsRequest, responseCallBack, "all");
            } else {
                newsRequestImpl.sendNewsheadlineRequest(newsRequest, responseCallBack, newsCode);
            }
        } else if (fragment.equalsIgnoreCase("FRAGMENT_UT")) {
            UTNewsHeadlinesRequest newsRequest = new UTNewsHeadlinesRequest();
            newsRequest.setSearch(echo);
            newsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            newsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
            NewsRequestImpl newsRequestImpl = new NewsRequestImpl();
            ResponseCallBack<CommonNewsHeadlineResponse> responseCallBack = new ResponseCallBack<CommonNewsHeadlineResponse>(mContext) {

                @Override
                protected boolean onError(Call<CommonNewsHeadlineResponse> call, String message) {
                    iEquitiesHeadlinePresenter.hideProgress();
                    return false;
                }

                @Override
                protected void onResponse(CommonNewsHeadlineResponse response) {
                    if (iEquitiesHeadlinePresenter.isFragmentAvailable()) {
                        iEquitiesHeadlinePresenter.hideProgress();
                        if (response.getHeadlines() != null) {
                            // The UT feed matches the reply echo against newsCode, not the search
                            // text, in line with setEcho(newsCode) below.
                            if (response.getecho().equalsIgnoreCase(newsCode)) {
                                setAdapterForListView(response.getHeadlines(), newsCode, fragment);
                            }
                        } else {
                            if (echo.isEmpty()) {
                                iEquitiesHeadlinePresenter.setNewsErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_EMPTY_ERROR));
                            } else {
                                iEquitiesHeadlinePresenter.setNewsErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_SEARCH_ERROR));
                            }
                        }
                    }
                }

                @Override
                protected boolean onResponse(int code, String errorBody, Call<CommonNewsHeadlineResponse> call, Response<CommonNewsHeadlineResponse> response) {
                    if (iEquitiesHeadlinePresenter.isFragmentAvailable()) {
                        // Unlike the ST branch, an HTTP error here also calls handleErrorMsg
                        // before hiding progress.
                        iEquitiesHeadlinePresenter.handleErrorMsg();
                        iEquitiesHeadlinePresenter.hideProgress();
                    }
                    return false;
                }
            };
            responseCallBack.setEcho(newsCode);
            newsRequestImpl.sendUTNewsheadlineRequest(newsRequest, responseCallBack, newsCode);
        } else if (fragment.equalsIgnoreCase("FRAGMENT_FX")) {
            NewsForexHeadlinesRequest newsForexHeadlineRequest = new NewsForexHeadlinesRequest();
            newsForexHeadlineRequest.setSearch(echo);
            newsForexHeadlineRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
            // The forex request carries the OS version inside a Headers object rather than as a
            // query field.
            Headers header = new Headers();
            header.setOsVersion(PoemsUtils.getOSVersion(mContext));
            newsForexHeadlineRequest.setHeaders(header);
            NewsRequestImpl newsRequestImpl = new NewsRequestImpl();
            ResponseCallBack<NewsForexHeadlinesResponse> responseCallBack = new ResponseCallBack<NewsForexHeadlinesResponse>(mContext) {
                @Override
                protected void onResponse(NewsForexHeadlinesResponse response) {
                    if (iEquitiesHeadlinePresenter.isFragmentAvailable()) {
                        iEquitiesHeadlinePresenter.hideProgress();
                        // Here an empty list counts as "no news" too, so it gets an error message
                        // instead of an empty adapter.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            if (response.getecho().equalsIgnoreCase(newsCode)) {
                                setAdapterForFxListView(response.getData());
                            }
                        } else {
                            if (echo.isEmpty()) {
                                iEquitiesHeadlinePresenter.setNewsErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_EMPTY_ERROR));
                            } else {
                                iEquitiesHeadlinePresenter.setNewsErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_SEARCH_ERROR));
                            }
                        }
                    }
                }

                @Override
                protected boolean onResponse(int code, String errorBody, Call<NewsForexHeadlinesResponse> call, Response<NewsForexHeadlinesResponse> response) {
                    // HTTP errors hide progress without checking whether the fragment is still
                    // available.
                    iEquitiesHeadlinePresenter.hideProgress();
                    return false;
                }

                @Override
                protected boolean onError(Call<NewsForexHeadlinesResponse> call, String message) {
                    iEquitiesHeadlinePresenter.hideProgress();
                    return false;
                }
            };
            responseCallBack.setEcho(newsCode);
            newsRequestImpl.sendFXNewsheadlineRequest(newsForexHeadlineRequest, responseCallBack, newsCode);
        }
    }

    private void setAdapterForListView(List<NewsHeadline> newsHeadlines, String newsCode, String Fragment) {
        // The id array fixes convView indices: 0 headline, 1 time, 2 font, 3 related-news message.
        // Index 2 is never written here.
        MSFCommonAdapter<NewsHeadline> newsHeadingLineAdapter = new MSFCommonAdapter<>(mContext, newsHeadlines);
        newsHeadingLineAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.mynews_row, new int[]{com.brivibex.phillip.R.id.news_hesd_line, com.brivibex.phillip.R.id.news_time, com.brivibex.phillip.R.id.news_font, com.brivibex.phillip.R.id.tv_relatednews_msg});
        newsHeadingLineAdapter.setPopulationListener(new IMSFPopulationListener<NewsHeadline>() {
            @Override
            public void populateFrom(View view, int position, NewsHeadline newsHeadLine, View[] convView) {
                for (int i = 0; i < newsHeadlines.size(); i++) {
                    // The title colour follows the current theme: the light colour on the dark
                    // theme, the dark colour otherwise.
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        ((TextView)convView[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                    } else {
                        ((TextView)convView[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
                    }
                    ((TextView) convView[0]).setText(newsHeadLine.getTitle());
                    // With a source, the time line reads "source / time", for example "Wire /
                    // 10:30". Without a source it is just the time.
                    if (newsHeadLine.getSource() != null && !newsHeadLine.getSource().isEmpty()) {
                        ((TextView) convView[1]).setText(newsHeadLine.getSource() + " / " + newsHeadLine.getPublishedTime());
                    } else {
                        ((TextView) convView[1]).setText(newsHeadLine.getPublishedTime());
                    }
                    // TextUtils.isEmpty covers both null and "". The VISIBLE branch sets
                    // visibility explicitly, so a shown description is never left hidden.
                    if (TextUtils.isEmpty(newsHeadLine.getDescription())) {
                        convView[3].setVisibility(View.GONE);
                    } else {
                        ((TextView) convView[3]).setText(newsHeadLine.getDescription());
                        convView[3].setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onRowCreate(View convView, int position, NewsHeadline model, View[] viewHolder) {

            }
        });
        // The presenter receives the adapter through the same setter for both list kinds.
        iEquitiesHeadlinePresenter.setStHeadlinesResponse(newsHeadingLineAdapter);
    }

    private void setAdapterForFxListView(List<Data> newsHeadLineFx) {
        // Forex rows use the same layout and view indices as the equities list, but they have no
        // source or description.
        MSFCommonAdapter<Data> newsHeadingLineAdapterFx = new MSFCommonAdapter<>(mContext, newsHeadLineFx);
        newsHeadingLineAdapterFx.setLayoutTextViews(com.brivibex.phillip.R.layout.mynews_row, new int[]{com.brivibex.phillip.R.id.news_hesd_line, com.brivibex.phillip.R.id.news_time, com.brivibex.phillip.R.id.news_font, com.brivibex.phillip.R.id.tv_relatednews_msg});
        newsHeadingLineAdapterFx.setPopulationListener(new IMSFPopulationListener<Data>() {
            @Override
            public void populateFrom(View view, int position, Data newsData, View[] convView) {
                for (int i = 0; i < newsHeadLineFx.size(); i++) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        ((TextView)convView[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                    } else {
                        ((TextView)convView[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
                    }
                    ((TextView) convView[0]).setText(newsData.getTitle());
                    ((TextView) convView[1]).setText(newsData.getPublishedTime());
                    // The related-news line is always hidden, because forex Data has no
                    // description to show.
                    convView[3].setVisibility(View.GONE);
                }
            }

            @Override
            public void onRowCreate(View convView, int position, Data model, View[] viewHolder) {

            }
        });
        // The forex adapter goes through setStHeadlinesResponse, the same setter the equities list
        // uses.
        iEquitiesHeadlinePresenter.setStHeadlinesResponse(newsHeadingLineAdapterFx);
    }
}

/*
 * Builds a news request from the OS version, the app language and a search keyword, sends it
 * through NewsRequestImpl and reports back to the IMyNewsPresenter it was built with, which
 * MyNewsFragment implements. showProgress runs before sending and hideProgress runs on every
 * outcome. A successful response then yields either an adapter of headlines or an error message.
 */
package common.features.news.mynewstab;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.core.R;
import com.brivibex.poems.mynews.MyNewsRequest;
import com.brivibex.poems.mynews.MyNewsResponse;
import com.brivibex.poems.mynews.NewsHeadline;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import network.ResponseCallBack;

import requests.news.NewsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;
import utils.Constants;

public class MyNewsModel extends BaseModel implements IMyNewsModelPresenter {
    /**
     * The view callback passed in by the fragment; every result goes back through it.
     */
    private final IMyNewsPresenter iMyNewsModelPresenter;
    private final Context mContext;


    public MyNewsModel(IMyNewsPresenter iMyNewsModelPresenter, Context mContext) {
        this.iMyNewsModelPresenter = iMyNewsModelPresenter;
        this.mContext = mContext;
    }

    @Override
    public void sendMyNewsRequest(final String keyWord) {
        // Progress is shown before the request is built, and every callback branch below hides it
        // again.
        iMyNewsModelPresenter.showProgress();
        MyNewsRequest myNewsRequest = new MyNewsRequest();
        myNewsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        myNewsRequest.setSearch(keyWord);
        myNewsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        NewsRequestImpl newslogInRequest = new NewsRequestImpl();
        ResponseCallBack<MyNewsResponse> myNewsResponseResponseCallBack = new ResponseCallBack<MyNewsResponse>(mContext) {
            @Override
            protected void onResponse(MyNewsResponse myNewsResponse) {
                iMyNewsModelPresenter.hideProgress();
                // Headlines are shown only when the response echo equals this request's keyword,
                // ignoring case. A reply to "Gold" with echo "gold" is used, while one with
                // another echo is dropped without any message.
                if (myNewsResponse.getNewsHeadline() != null) {
                    if (myNewsResponse.getecho().equalsIgnoreCase(keyWord)) {
                        setAdapterForListView(myNewsResponse.getNewsHeadline());
                    }
                } else {
                    // A missing headline list gives the empty-news message for an unfiltered
                    // request and the search message when a keyword was sent.
                    if (keyWord.isEmpty())
                        iMyNewsModelPresenter.showErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_EMPTY_ERROR));
                    else
                        iMyNewsModelPresenter.showErrorMsg(PoemsMobileUtils.getString(mContext, R.string.NEWS_SEARCH_ERROR));
                }
            }

            // HTTP failures and the error path below only hide progress, so the fragment gets no
            // error message from them.
            @Override
            protected boolean onResponse(int httpStatusCode, String errorMessage, Call<MyNewsResponse> call, Response<MyNewsResponse> response) {
                iMyNewsModelPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<MyNewsResponse> call, String error) {
                iMyNewsModelPresenter.hideProgress();
                return false;
            }

            @Override
            public boolean isCommonErrorDialogRequired(String error) {
                return false;
            }
        };
        // The keyword is set as the callback's echo before the request is sent.
        myNewsResponseResponseCallBack.setEcho(keyWord);
        newslogInRequest.sendNewsloginRequest(myNewsRequest, myNewsResponseResponseCallBack);
    }

    private void setAdapterForListView(final List<NewsHeadline> newsHeadlineList) {
        // The four ids map in order to dataUI[0] through dataUI[3]. Index 0 gets the title, 1 the
        // source and time line, and 3 the description; index 2 is not filled here.
        final MSFCommonAdapter<NewsHeadline> myAdapter = new MSFCommonAdapter<>(mContext, newsHeadlineList);
        myAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.mynews_row, new int[]{com.brivibex.phillip.R.id.news_hesd_line, com.brivibex.phillip.R.id.news_time, com.brivibex.phillip.R.id.news_font, com.brivibex.phillip.R.id.tv_relatednews_msg});
        myAdapter.setPopulationListener(new IMSFPopulationListener<NewsHeadline>() {
            @Override
            public void populateFrom(View convertView, int position, NewsHeadline model, View[] dataUI) {
                for (int i = 0; i < newsHeadlineList.size(); i++)
                {
                    // The title colour follows the theme: the light colour on the dark theme, the
                    // dark colour otherwise.
                    if(ThemeChanger.getsTheme(mContext)==Constants.THEME_DARK) {
                        ((TextView) dataUI[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
                    }else{
                        ((TextView) dataUI[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
                    }

                    ((TextView) dataUI[0]).setText(model.getTitle());
                    // With a source, the line reads source, slash, time, such as "Wire / 10:30". A
                    // null or empty source leaves just the time.
                    if (model.getSource()!=null && !model.getSource().isEmpty())
                        ((TextView) dataUI[1]).setText(model.getSource() + " / " + model.getPublishedTime());
                    else
                        ((TextView) dataUI[1]).setText(model.getPublishedTime());
                    // The description row is hidden when empty and set VISIBLE again otherwise,
                    // because a row view can be reused for another headline.
                    if (model.getDescription().isEmpty())
                        dataUI[3].setVisibility(View.GONE);
                    else {
                        ((TextView) dataUI[3]).setText(model.getDescription());
                        dataUI[3].setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onRowCreate(View convertView, int position, NewsHeadline model, View[] dataUI) {

            }
        });
        // The finished adapter is handed to the fragment, which shows it.
        iMyNewsModelPresenter.setUpMyNewResponse(myAdapter);
    }
}

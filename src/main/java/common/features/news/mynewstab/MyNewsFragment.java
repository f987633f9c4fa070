/*
 * Shows a searchable list of news headlines and opens a headline's details when it is tapped.
 * initVariables opens the news settings screen when no update setting is stored, creates a
 * MyNewsModel with this fragment as its callback and requests the unfiltered list. After that,
 * every text change, swipe refresh or sendRequest call sends another request with the current
 * keyword. The model answers through showProgress, hideProgress, setUpMyNewResponse and
 * showErrorMsg, which toggle the progress bars, the list and the error layout. On tablets the
 * details go to the right pane of the parent NewsNestedFragment; elsewhere they are added as a new
 * fragment.
 */
package common.features.news.mynewstab;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;
import com.brivibex.phillip.R;
import com.brivibex.poems.mynews.NewsHeadline;

import common.features.commonviews.CommonFragment;
import common.features.news.newsSetting.NewsSettingFragment;
import common.features.news.tablet.NewsNestedFragment;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.MSFSharedPreference;

public class MyNewsFragment extends CommonFragment implements IMyNewsPresenter {

    @BindView(R.id.my_news_listview)
    ListView News_listView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.root_relativeLayout)
    RelativeLayout root_relativeLayout;
    @BindView(R.id.error_msg_layout)
    RelativeLayout error_msg_txt_layout;
    @BindView(R.id.errorMSG)
    TextView tvErrorMSG;
    @BindView(R.id.List_progressBar)
    ProgressBar List_progressBar;
    @BindView(R.id.news_searchInput_edtxt)
    AutoCompleteTextView news_search_edit_text;
    @BindView(R.id.swipeRefresh_news_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.search_icon)
    TextView search_icon;
    @BindView(R.id.Search_text_layout)
    RelativeLayout Search_layout;

    /**
     * Assigned only on tablets in onAttach, so it stays null on phones and is used only behind the
     * same tablet check.
     */
    private NewsNestedErrorListener listener;
    /**
     * Created in initVariables. The click, text, refresh and sendRequest paths all call it, so
     * they rely on initVariables having run.
     */
    private IMyNewsModelPresenter iMyNewsModelPresenter;
    private final AdapterView.OnItemClickListener newsClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                final View view, int position, long id) {
            // Items are NewsHeadline because MyNewsModel fills the list with an MSFCommonAdapter
            // of NewsHeadline. The content URI is the id that loadDetailsFragment parses.
            final NewsHeadline newsHeadline = (NewsHeadline) parent.getAdapter().getItem(position);
            final String newsID = newsHeadline.getContentURI();
            NewsDetailsFragment fragment = new NewsDetailsFragment();
            NewsDetailsFragment loadDetailsFragment = loadDetailsFragment(fragment, newsHeadline, newsID);

            // On tablets the parent fragment must be a NewsNestedFragment, otherwise this cast
            // throws.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                (((NewsNestedFragment) getParentFragment())).loadRightFragment(loadDetailsFragment);
            } else {
                addFragment(loadDetailsFragment, true, false);
            }

            hideKeyBoard();
        }
    };
    @OnClick(R.id.search_icon)
    void searchIcon(){
        // Clearing a non-empty box fires afterTextChanged with empty text, which sends the
        // unfiltered request and hides the keyboard. Both branches leave the icon showing "4".
        if (news_search_edit_text.length() > 0) {
            news_search_edit_text.setText("");
            search_icon.setText("4");
            setTextViewTypeFace(search_icon);
        } else if (news_search_edit_text.length() == 0) {
            search_icon.setText("4");
            setTextViewTypeFace(search_icon);
        }
    }

    @Override
    protected void initVariables(View inflatedView) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getContext());
        String data = null;
        // A failed read is logged and treated like a missing value, so the settings screen still
        // opens.
        try {
            data = msfSharedPreference.getStringValue("SETTING_NEWS_UPDATE");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        // The preference helper is closed right after its single read.
        msfSharedPreference.close();
        // When no update setting is stored, as on a first launch, NewsSettingFragment is pushed
        // with FIRST_TIME set to true. The list below is still set up.
        if (data == null) {
            NewsSettingFragment newsSettingFragment = new NewsSettingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
            bundle.putBoolean("FIRST_TIME", true);
            newsSettingFragment.setArguments(bundle);
            addFragment(newsSettingFragment, true, false);
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        iMyNewsModelPresenter = new MyNewsModel(this, getContext());
        News_listView.setOnItemClickListener(newsClickListener);
        // The initial request is sent only while the search box is empty, and always with an empty
        // keyword. sendMyNewsRequest calls showProgress first, so the list progress bar shows
        // while the full-screen progressBar is hidden.
        if (news_search_edit_text.length() == 0) {
            search_icon.setText("4");
            setTextViewTypeFace(search_icon);
            iMyNewsModelPresenter.sendMyNewsRequest("");
            progressBar.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);

        setTextWatcher();
        FlurryAgent.logEvent(getFlurryEventName());
    }

    @Override
    public void setUpMyNewResponse(MSFCommonAdapter myAdapter) {
        // Views are null-checked because unbind sets these fields to null and this callback can
        // still run afterwards.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (List_progressBar != null)
            List_progressBar.setVisibility(View.GONE);
        if (root_relativeLayout != null)
            root_relativeLayout.setVisibility(View.VISIBLE);
        if (error_msg_txt_layout != null)
            error_msg_txt_layout.setVisibility(View.GONE);

        if (News_listView != null) {
            News_listView.setVisibility(View.VISIBLE);
            News_listView.setAdapter(myAdapter);
            // The icon shows "4" for an empty query and "]" while a query is present, matching the
            // text watcher.
            if (news_search_edit_text.length() == 0) {
                if (search_icon != null)
                    search_icon.setVisibility(View.VISIBLE);
                search_icon.setVisibility(View.VISIBLE);
                search_icon.setText("4");
            } else if (news_search_edit_text.length() > 0) {
                if (search_icon != null)
                    search_icon.setVisibility(View.VISIBLE);
                search_icon.setText("]");
                setTextViewTypeFace(search_icon);
            }
        }
        // On tablets the first headline opens in the right pane automatically. The count check
        // keeps getItem(0) from running on an empty list.
        if (PoemsMobileUtils.isTablet(getActivity()) && myAdapter.getCount() > 0) {
            final NewsHeadline newsHeadline = (NewsHeadline) myAdapter.getItem(0);
            final String newsID = newsHeadline.getContentURI();
            NewsDetailsFragment fragment = new NewsDetailsFragment();
            NewsDetailsFragment loadDetailsFragment = loadDetailsFragment(fragment, newsHeadline, newsID);
            ((NewsNestedFragment) getParentFragment()).loadRightFragment(loadDetailsFragment);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // The tablet host is told that an error is shown. listener is non-null here because
        // onAttach assigned it on tablets.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            listener.isErrorShown();
        }
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (List_progressBar != null)
            List_progressBar.setVisibility(View.GONE);
        // The message text is set only when the error layout exists, and the list is hidden so
        // that only the error shows.
        if (error_msg_txt_layout != null) {
            tvErrorMSG.setText(msg);
            error_msg_txt_layout.setVisibility(View.VISIBLE);
        }
        if (News_listView != null)
            News_listView.setVisibility(View.GONE);
    }

    public void setTextWatcher() {
        news_search_edit_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before this edit. Only afterTextChanged sends the request for the
                // new text.
                if (s.length() > 0) {
                    if (search_icon != null)
                        search_icon.setText("]");
                    setTextViewTypeFace(search_icon);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While text is present the icon shows "]". Once the box becomes empty, the icon
                // is made visible again with "4".
                if (s.length() > 0) {
                    if (search_icon != null)
                        search_icon.setText("]");
                    setTextViewTypeFace(search_icon);
                } else if (news_search_edit_text.length() == 0) {
                    if (search_icon != null)
                        search_icon.setVisibility(View.VISIBLE);
                    search_icon.setText("4");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request with the whole current text, so typing "abc" sends
                // "a", "ab" and "abc". MyNewsModel shows a response only when its echo matches the
                // keyword of its own request. The search icon is hidden and progressBar is shown
                // until hideProgress runs.
                if (s.length() > 0) {
                    iMyNewsModelPresenter.sendMyNewsRequest(news_search_edit_text.getText().toString());
                    search_icon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    // Emptying the box reloads the unfiltered list and hides the keyboard.
                    iMyNewsModelPresenter.sendMyNewsRequest("");
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    hideKeyBoard();
                }
            }
        });
        news_search_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action to the default editor handling after the
                // keyboard is hidden.
                if ((actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
                    hideKeyBoard();
                }
                return false;
            }
        });
    }

    private void hideKeyBoard() {

        if (news_search_edit_text != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(news_search_edit_text.getWindowToken(), 0);
        }
    }

    /**
     * A pull to refresh repeats the request for the current search text, or for the unfiltered
     * list when the box is empty.
     */
    private final SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (news_search_edit_text.length() == 0) {
                iMyNewsModelPresenter.sendMyNewsRequest("");
            } else {
                iMyNewsModelPresenter.sendMyNewsRequest(news_search_edit_text.getText().toString());
            }
        }
    };

    @Override
    public void showProgress() {
        if (swipeRefreshLayout != null) {
            // The refresh spinner already shows progress during a swipe, so the list progress bar
            // is shown only for other requests.
            if (!swipeRefreshLayout.isRefreshing()) {
                List_progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideProgress() {
        // Ends a swipe refresh if one is running; otherwise hides the list progress bar.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            try {
                List_progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                // views may already be unbound
            }
        }
        // On tablets, the details fragment in second_layout, if there is one, also stops its
        // progress indicator.
        if (isFragmentAvailable() && PoemsMobileUtils.isTablet(getActivity())) {
            NewsDetailsFragment newsDetailsFragment = (NewsDetailsFragment) getFragmentManager().findFragmentById(R.id.second_layout);
            if (newsDetailsFragment != null)
                newsDetailsFragment.hideProgress();
        }
        // Both bars are hidden on every call, whichever branch ran above.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (List_progressBar != null)
            List_progressBar.setVisibility(View.GONE);
    }

    /**
     * Public entry point for an unfiltered reload. It needs initVariables to have created the
     * model first.
     */
    public void sendRequest() {
        iMyNewsModelPresenter.sendMyNewsRequest("");
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_NEWS_MYNEWS);
    }

    /**
     * IDs that contain "fx" are split after the "fx/news/" prefix is removed: the first character
     * becomes the category and everything from index 2 becomes the news id. For "fx/news/3/12345"
     * the rest is "3/12345", giving category "3" and id "12345". The rest must therefore have at
     * least two characters.
     */
    private NewsDetailsFragment loadDetailsFragment(NewsDetailsFragment newsDetailsFragment, NewsHeadline newsHeadline, String newsID) {
        if (newsID.contains("FX".toLowerCase())) {
            final String replaceAll = newsID.replaceAll("fx/news/", "");
            String categoryId = replaceAll.substring(0, 1);
            String newsId = replaceAll.substring(2);
            Bundle bFX = new Bundle();
            bFX.putString("News", "FRAGMENT_FX");
            bFX.putString("FRAGMENT_FX_CATEGORYID", categoryId);
            bFX.putString("FRAGMENT_FX_NEWSID", newsId);
            bFX.putBoolean("LOGO", false);
            newsDetailsFragment.setArguments(bFX);
        } else {
            // Other IDs pass the content URI and the logo URL through unchanged.
            Bundle bPL = new Bundle();
            bPL.putString("News", newsID);
            bPL.putString("url", newsHeadline.getLogoURL());
            bPL.putBoolean("LOGO", false);
            newsDetailsFragment.setArguments(bPL);
        }
        return newsDetailsFragment;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On tablets the host activity must implement NewsNestedErrorListener, or attaching fails
        // with ClassCastException. Phones skip this check.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (context instanceof NewsNestedErrorListener) {
                listener = (NewsNestedErrorListener) context;
            } else {
                throw new ClassCastException(context.toString() + " must implement MyNewsFragment.NewsNestedErrorListener");
            }
        }
    }

    /**
     * Implemented by the tablet host and called from showErrorMsg when the error layout is shown.
     */
    public interface NewsNestedErrorListener {
        void isErrorShown();
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_mynews;
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }
}

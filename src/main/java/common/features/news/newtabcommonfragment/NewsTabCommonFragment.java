/*
 * Shows a list of news headlines for a news code passed in the fragment arguments, with a search
 * field that filters the list and pull-to-refresh. initVariables reads the arguments, creates the
 * NewsTabCommonModel that does the loading, and sends the first request. The model calls back into
 * setStHeadlinesResponse, setNewsErrorMsg, showProgress and hideProgress. Every text change in the
 * search field and every swipe refresh sends a new request through the same model, using the
 * current text, mNewsURL and mFragment. On tablets, tapping an item and each fresh result open a
 * NewsDetailsFragment in the right pane of the parent nested fragment. On phones, only a tapped
 * item opens details, and they are added as a new fragment.
 */
package common.features.news.newtabcommonfragment;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.newsforexheadlines.Data;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.news.tablet.SubNewsNestedFragment;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;
import common.features.preloginnews.tablet.PreLoginNewsNestedFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;

import requests.news.NewsHeadline;

import ui.MSFCommonAdapter;

import utils.MSFLog;

public class NewsTabCommonFragment extends CommonFragment implements NewsTabCommonPresenter {

    @BindView(R.id.my_news_listview)
    ListView News_listView;

    @BindView(R.id.root_relativeLayout)
    RelativeLayout root_relativeLayout;

    @BindView(R.id.error_msg_layout)
    RelativeLayout error_msg_txt_layout;

    @BindView(R.id.errorMSG)
    TextView tvNewsError;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.List_progressBar)
    ProgressBar List_progressBar;

    @BindView(R.id.search_icon)
    TextView search_icon;

    @BindView(R.id.Search_text_layout)
    RelativeLayout Search_layout;

    @BindView(R.id.news_searchInput_edtxt)
    AutoCompleteTextView news_search_edit_text;

    @BindView(R.id.swipeRefresh_news_Screen)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.news_imageView_layout_layout)
    RelativeLayout news_imageView_layout_layout;

    /**
     * Built only on tablets, so its logo field is bound only when the layout is shown on a tablet.
     */
    static class TabFactivaLayoutHolder {
        @BindView(R.id.news_factiva_logo)
        ImageView newsFactivaLogo;

        TabFactivaLayoutHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null on phones. The one place it is used is inside a tablet-only branch, which keeps
     * it from being dereferenced there.
     */
    private TabFactivaLayoutHolder tabFactivaLayoutHolder;

    private NewsTabCommonModelPresenter iEquitiesHeadlinesModelPresenter;
    /**
     * newsURLString is the raw EQUITY_BUNDLE argument that getNewsCode returns, and mNewsURL is
     * the code used for requests. mFragment chooses between Data items (FRAGMENT_FX) and
     * NewsHeadline items, and also decides the LOGO flag.
     */
    private String newsURLString, mNewsURL, mFragment;

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_common_newstab;
    }

    @Override
    protected void initVariables(View view) {
        search_icon.setText("4");
        setTextViewTypeFace(search_icon);

        if (PoemsMobileUtils.isTablet(getActivity())) {
            tabFactivaLayoutHolder = new TabFactivaLayoutHolder(view);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            newsURLString = bundle.getString("EQUITY_BUNDLE");

            MSFLog.error("ST_BUNDLE YES----->" + bundle.getString("BUNDLE_FRAGMENT"));

            mFragment = bundle.getString("BUNDLE_FRAGMENT");
            // This has to run before the mNewsURL checks below, because it is the only place
            // mNewsURL gets set.
            getTheCorrespondingFragmentTag(newsURLString);

            // The final LOGO boolean decides visibility in the end: with LOGO true the layout is
            // shown even if the tablet branch hid it, and with LOGO false it is hidden.
            if (bundle.containsKey("LOGO")) {
                news_imageView_layout_layout.setVisibility(View.VISIBLE);

                if (PoemsMobileUtils.isTablet(getActivity()) && bundle.containsKey("LEFT_FRAGMENT")) {
                    // Tablet left pane: hide the UT logo layout and the Factiva logo
                    if (mFragment != null && mFragment.equals("FRAGMENT_UT")) {
                        news_imageView_layout_layout.setVisibility(View.GONE);
                    }

                    // The holder is non-null here because the same tablet check created it earlier
                    // in this method.
                    tabFactivaLayoutHolder.newsFactivaLogo.setVisibility(View.GONE);
                }

                if (bundle.getBoolean("LOGO")) {
                    news_imageView_layout_layout.setVisibility(View.VISIBLE);
                } else {
                    news_imageView_layout_layout.setVisibility(View.GONE);
                }
            } else {
                news_imageView_layout_layout.setVisibility(View.GONE);
            }

        }

        MSFLog.error("BUNDLE URL----->" + mNewsURL);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        // The model has to exist before the text watcher and refresh listener are attached, since
        // both call it.
        iEquitiesHeadlinesModelPresenter = new NewsTabCommonModel(this, getContext());

        // The first load sends an empty query. For example, a fresh field with a news code of all
        // requests all headlines, with no search term.
        if (news_search_edit_text.length() == 0 && mNewsURL != null) {
            iEquitiesHeadlinesModelPresenter.sendHeadlinesRequest("", mNewsURL, mFragment);
            progressBar.setVisibility(View.GONE);
            search_icon.setText("4");
            setTextViewTypeFace(search_icon);

        } else if (mNewsURL == null) {
            // Without a news code, tablets hide the search bar and show the fixed no-results
            // message, while phones leave the layout as it is.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                Search_layout.setVisibility(View.GONE);
                setNewsErrorMsg("No results found");
            }

        }

        // The watcher is attached after the initial request, so that request does not also trigger
        // afterTextChanged.
        setTextWatcher();
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);

    }

    @Override
    public String getNewsCode() {
        return newsURLString;
    }

    @OnClick(R.id.search_icon)
    void searchIcon() {

        // Clearing the text fires the text watcher. afterTextChanged then sees length 0, sends a
        // fresh request with an empty query and hides the keyboard.
        if (news_search_edit_text.length() > 0) {
            news_search_edit_text.setText(""); // Clearing the edit text
            search_icon.setText("4");
            setTextViewTypeFace(search_icon);

        } else if (news_search_edit_text.length() == 0) {
            search_icon.setText("4");
            setTextViewTypeFace(search_icon);
        }
    }

    @Override
    public void setStHeadlinesResponse(MSFCommonAdapter msfCommonAdapter) {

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
            News_listView.setAdapter(msfCommonAdapter);
            msfCommonAdapter.notifyDataSetChanged();

            News_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, final int position, long l) {
                    // The details arguments depend on mFragment and the tapped position. See
                    // loadDetailsScreen.
                    NewsDetailsFragment newsDetailsFragment = loadDetailsScreen(new NewsDetailsFragment(), parent, position);

                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        // On tablets the parent has to be a SubNewsNestedFragment or a
                        // PreLoginNewsNestedFragment, because the cast assumes one of the two.
                        NestedCommonFragment nestedCommonFragment = getParentFragment() instanceof
                                SubNewsNestedFragment ? (SubNewsNestedFragment) getParentFragment() :
                                (PreLoginNewsNestedFragment) getParentFragment();
                        nestedCommonFragment.loadRightFragment(loadDetailsScreen(newsDetailsFragment, parent, position));
                    } else {
                        addFragment(newsDetailsFragment, true, false);
                    }

                    // A failure while hiding the keyboard is only logged, so the details screen
                    // still opens.
                    try { // hiding keyboard onListItemClick
                        hideKeyBoard();
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                }
            });
            // The icon text tracks the query: "4" when the field is empty and "]" when it has
            // text, matching what the text watcher sets.
            if (news_search_edit_text.length() == 0) {
                if (search_icon != null) {
                    search_icon.setVisibility(View.VISIBLE);
                }
                search_icon.setVisibility(View.VISIBLE);
                search_icon.setText("4");
            } else if (news_search_edit_text.length() > 0) {
                if (search_icon != null) {
                    search_icon.setVisibility(View.VISIBLE);
                }
                search_icon.setText("]");
                setTextViewTypeFace(search_icon);

            }
        }

        //Loading the first item details in the right pane
        if (PoemsMobileUtils.isTablet(getActivity())) {
            // On tablets the first item is opened in the right pane straight away, so the adapter
            // needs at least one item and mFragment must be set.
            Bundle bundle = new Bundle();
            NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();

            // FX items are Data, so only the category and news ids are passed. Every other type is
            // a NewsHeadline, which passes its content URI and logo URL under the same keys
            // loadDetailsScreen uses.
            if (mFragment.equalsIgnoreCase("FRAGMENT_FX")) {
                Data commonData = (Data) msfCommonAdapter.getItem(0);
                bundle.putString("News", "FRAGMENT_FX");
                bundle.putString("FRAGMENT_FX_CATEGORYID", commonData.getCategoryID());
                bundle.putString("FRAGMENT_FX_NEWSID", commonData.getId());
                bundle.putBoolean("LOGO", false);
                newsDetailsFragment.setArguments(bundle);
            } else {
                NewsHeadline newsHeadline = (NewsHeadline) msfCommonAdapter.getItem(0);
                bundle.putString("News", newsHeadline.getContentURI());
                bundle.putString("url", newsHeadline.getLogoURL());
                // The details screen gets LOGO true only for FRAGMENT_ST. For example, FRAGMENT_UT
                // gets false.
                if (mFragment.equals("FRAGMENT_ST")) {
                    bundle.putBoolean("LOGO", true);
                } else {
                    bundle.putBoolean("LOGO", false);
                }
                newsDetailsFragment.setArguments(bundle);
            }

            NestedCommonFragment nestedCommonFragment = getParentFragment() instanceof
                    SubNewsNestedFragment ? (SubNewsNestedFragment) getParentFragment() :
                    (PreLoginNewsNestedFragment) getParentFragment();
            nestedCommonFragment.loadRightFragment(newsDetailsFragment);
        }

    }

    @Override
    public void setNewsErrorMsg(String errorMessage) {

        if (News_listView != null) {
            News_listView.setVisibility(View.GONE);
        }

        if (error_msg_txt_layout != null) {
            tvNewsError.setText(errorMessage);
            error_msg_txt_layout.setVisibility(View.VISIBLE);

            if (getParentFragment() != null && getParentFragment() instanceof PreLoginNewsNestedFragment) {
                swipeRefreshLayout.setEnabled(false);
                error_msg_txt_layout.setVisibility(View.INVISIBLE);
            }
        }

        if (List_progressBar != null) {
            List_progressBar.setVisibility(View.GONE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // On tablets this looks through the fragment manager and asks only the first
        // NewsDetailsFragment it finds to hide its layout. It then hides the keyboard and the logo
        // layout.
        if (getActivity() != null && getFragmentManager() != null && PoemsMobileUtils.isTablet(getActivity())) {
            List<Fragment> fragments = getFragmentManager().getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment instanceof NewsDetailsFragment) {
                        ((NewsDetailsFragment) fragment).hideLayoutFromTabsCommonFg();
                        break;
                    }
                }
            }
            hideKeyBoard();

            if (news_imageView_layout_layout != null) {
                news_imageView_layout_layout.setVisibility(View.GONE);
            }
        }

    }

    //Refresh listener
    private final SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // This field is built with the fragment, but it reads the text, mNewsURL, mFragment and
        // the model at refresh time. Both branches send the current query, and the second one also
        // hides the search progress bar.
        @Override
        public void onRefresh() {

            if (news_search_edit_text.length() == 0 && mNewsURL != null) {
                iEquitiesHeadlinesModelPresenter.sendHeadlinesRequest(news_search_edit_text.getText().toString(), mNewsURL, mFragment);
            } else {
                iEquitiesHeadlinesModelPresenter.sendHeadlinesRequest(news_search_edit_text.getText().toString(), mNewsURL, mFragment);
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Attached once from initVariables. Each call would add another watcher and send duplicate
     * requests.
     */
    private void setTextWatcher() {
        news_search_edit_text.addTextChangedListener(new TextWatcher() {

            // s is the text before the edit. Typing "a" into an empty field sends only the "a"
            // request in afterTextChanged.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Here s is the text before the change, so this runs on the first character typed
                // into an empty field.
                if (s.length() == 0 && mNewsURL != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Here s is the text after the change: any text sets the icon to "]", and an empty
                // field sets it back to "4".
                if (s.length() > 0) {
                    if (search_icon != null) {
                        search_icon.setText("]");
                    }
                    setTextViewTypeFace(search_icon);
                } else if (news_search_edit_text.length() == 0) {
                    if (search_icon != null) {
                        search_icon.setVisibility(View.VISIBLE);
                    }
                    search_icon.setText("4");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One request is sent per edit with the full text. For example, typing "ab" sends
                // "a" and then "ab". Non-empty text hides the icon and shows the progress bar,
                // while an empty field reloads with "" and hides the keyboard.
                if (s.length() > 0 && mNewsURL != null) {
                    iEquitiesHeadlinesModelPresenter.sendHeadlinesRequest(news_search_edit_text.getText().toString(), mNewsURL, mFragment);
                    search_icon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else if (s.length() == 0 && mNewsURL != null) {
                    iEquitiesHeadlinesModelPresenter.sendHeadlinesRequest("", mNewsURL, mFragment);
                    hideKeyBoard();
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
        // this below block for hiding keyboard on "enter the text" keybd click
        news_search_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's default handling of the action in place,
                // after the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                }
                return false;
            }
        });
    }

    /**
     * This uses the search field's window token and needs an attached activity, because
     * getActivity is dereferenced without a check.
     */
    private void hideKeyBoard() {
        if (news_search_edit_text != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(news_search_edit_text.getWindowToken(), 0);
        }
    }

    @Override
    public void showProgress() {

        // The full-screen loader is skipped during a pull-to-refresh, because the swipe spinner
        // already shows progress.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {
        // This undoes whichever indicator showProgress left visible. Any exception from the
        // activity cast or call is ignored.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            try {
                ((CommonActivity) getActivity()).hideProgressLoader();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * Every branch stores the argument unchanged. So mNewsURL always equals newsURLString, and it
     * is null when the EQUITY_BUNDLE argument is missing.
     */
    private void getTheCorrespondingFragmentTag(String url) {

        if ("all".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Cnmsmc%7Cnngmc%7Cnsmcm%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Cc1521%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Cnpress%7Cc22%7Ccsbnew%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Cc02%7Cc12%7Ccactio%7Cccawrd%7Cccname%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Cc151%7Cc1514%7Cc152%7Ce1104%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Cc1512%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("%7Ccmaia%7C".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("all".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("marketoutlook".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("fundcommentary".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("fundannouncement".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("utresearch".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("1".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("2".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else if ("0".equalsIgnoreCase(url)) {
            mNewsURL = url;
        } else {
            mNewsURL = url;
        }
    }

    @Override
    public void handleErrorMsg() {
        // Only the list is hidden here. The error layout and the progress bars are left as they
        // were.
        News_listView.setVisibility(View.GONE);
    }

    /**
     * Sets the details arguments for the clicked list item on the given fragment
     */
    public NewsDetailsFragment loadDetailsScreen(NewsDetailsFragment newsDetailsFragment, AdapterView<?> parent, int position) {
        // mFragment must be non-null. The instance that was passed in gets new arguments and is
        // returned, so calling this again on it replaces its arguments.
        if (mFragment.equalsIgnoreCase("FRAGMENT_FX")) {
            Data commonData = (Data) parent.getAdapter().getItem(position);

            Bundle bundle = new Bundle();
            bundle.putString("News", "FRAGMENT_FX");
            bundle.putString("FRAGMENT_FX_CATEGORYID", commonData.getCategoryID());
            bundle.putString("FRAGMENT_FX_NEWSID", commonData.getId());
            bundle.putBoolean("LOGO", false);
            newsDetailsFragment.setArguments(bundle);
        } else {

            // The item at position is cast according to mFragment, so the adapter's item type has
            // to match the news type set in the arguments.
            NewsHeadline newsHeadline = (NewsHeadline) parent.getAdapter().getItem(position);
            String targetUrl = newsHeadline.getContentURI();

            Bundle bundle = new Bundle();
            bundle.putString("News", targetUrl);
            bundle.putString("url", newsHeadline.getLogoURL());
            if (mFragment.equals("FRAGMENT_ST")) {
                bundle.putBoolean("LOGO", true);
            } else {
                bundle.putBoolean("LOGO", false);
            }

            newsDetailsFragment.setArguments(bundle);
        }

        return newsDetailsFragment;
    }

}

/*
 * Shows a list of news headlines and opens a headline's details, with one request path for guest
 * users and another for everyone else. initVariables creates a NewsPreloginModel with this
 * fragment as its presenter and, based on isGuestUser, asks it for general headlines or for
 * related news of the counter stored in the arguments. The model answers through
 * setUpPreLoginNewResponse, updatePostLoginRelatedNewsResponse or the two empty-view methods,
 * passing a ready adapter or an unused message. On tablets the first headline opens automatically
 * in the parent PreLoginNewsNestedFragment's right pane; on phones a tapped headline goes to
 * addFragment. showProgress and hideProgress choose between the swipe spinner and the activity's
 * loader.
 */
package common.features.preloginnews;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.relatednews.NewsHeadline;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.news.newtabcommonfragment.NewsTabCommonFragment;
import common.features.preloginnews.newsdetails.NewsDetailsFragment;
import common.features.preloginnews.tablet.PreLoginNewsNestedFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;

import utils.MSFLog;

public class NewsPreloginFragment extends CommonFragment implements INewsPreLoginPresenter {

    /**
     * The six bound fields are package-private so NewsPreloginFragment$$ViewBinder can assign and
     * clear them; they are null before binding and after unbind.
     */
    @BindView(R.id.news_listview_prelogin)
    ListView News_listView;
    @BindView(R.id.container_relatednews)
    RelativeLayout emptyContainer;
    @BindView(R.id.news_parent)
    LinearLayout topWatchlistView;
    @BindView(R.id.rl_pre_watchlist)
    RelativeLayout preLoginHeader;
    @BindView(R.id.swipeRefresh_news_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.factiva_imageView_layout)
    LinearLayout factiva_imageView_layout;

    /**
     * Set in initVariables; every request, including those from the refresh listener, goes through
     * it.
     */
    private INewsPreLoginModelPresenter iNewsPreLoginModelPresenter;
   /**
    * Per instance. It is set by newInstance(CounterList), and for non-guest users initVariables
    * re-reads it from the "product" argument. It must be non-null before
    * a row is clicked or a tablet response arrives, because equals is called on it.
    */
   private String mProductType;

    /**
     * Builds a NewsDetailsFragment for the tapped row, with "News" holding the content URI and
     * "url" the logo URL. "LOGO" is false for the four listed product codes and true otherwise.
     * The listener is attached only in the non-guest branch of initVariables, so rows come from
     * the related-news adapter.
     */
    private final AdapterView.OnItemClickListener newsClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NewsHeadline newsHeadline = (NewsHeadline) parent.getAdapter().getItem(position);
            String newsId = newsHeadline.getContentURI();

            Bundle args = new Bundle();
            NewsDetailsFragment fragment = new NewsDetailsFragment();
            args.putString("News", newsId);
            args.putString("url", newsHeadline.getLogoURL());
            if(mProductType.equals("FX") || mProductType.equals("FXMN") || mProductType.equals("FT") || mProductType.equals("UT")) {
                args.putBoolean("LOGO",false);
            }else {
                args.putBoolean("LOGO", true);
            }
            fragment.setArguments(args);
            // On tablets the getParentFragment() result is cast, so the parent must be a
            // PreLoginNewsNestedFragment or the cast throws.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((PreLoginNewsNestedFragment) getParentFragment()).loadRightFragment(fragment);
            } else {
                addFragment(fragment, true, false);
            }

        }
    };

   /**
    * Repeats the request choice made in initVariables, so a refresh reloads the same kind of list
    * the screen first showed.
    */
   private final SwipeRefreshLayout.OnRefreshListener swipeRefreshListener =new SwipeRefreshLayout.OnRefreshListener() {
        public void onRefresh() {
            if (((CommonActivity) getActivity()).isGuestUser()) {
                iNewsPreLoginModelPresenter.sendNewsPreLoginRequest();
                initializeViewsForGuestUser();
            } else {
                preLoginHeader.setVisibility(View.GONE);
                iNewsPreLoginModelPresenter.sendQuoteNewsRequest(getArguments());
            }
        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.new_prelogin;
    }

    @Override
    protected void initVariables(View v) {
        // The model must exist before either request below, since both are sent through it.
        iNewsPreLoginModelPresenter = new NewsPreloginModel(this, getContext());

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        // The swipe gesture is disabled here, although a refresh listener is still attached at the
        // end of this method.
        swipeRefreshLayout.setEnabled(false);

        // Guests get the general headline request and a visible login header; their rows get no
        // click listener.
        if (((CommonActivity) getActivity()).isGuestUser()) {
            iNewsPreLoginModelPresenter.sendNewsPreLoginRequest();
            initializeViewsForGuestUser();
            preLoginHeader.setVisibility(View.VISIBLE);
        } else {
            // Tablets always re-read the product from the "product" argument. Phones re-read it
            // only when the argument is present.
            if(PoemsMobileUtils.isTablet(getActivity())){
                Bundle args = getArguments();
                if(args !=  null){
                    mProductType = args.getString("product");
                }
            } else if (getArguments() != null && getArguments().containsKey("product")) {
                mProductType = getArguments().getString("product");
            }
            // Non-guest users see no login header, and the counter is read from the arguments by
            // the model.
            preLoginHeader.setVisibility(View.GONE);
            iNewsPreLoginModelPresenter.sendQuoteNewsRequest(getArguments());
            News_listView.setOnItemClickListener(newsClickListner);
        }
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * Besides the arguments, this writes the product into the fragment's field and the "product"
     * argument. The counter is stored
     * as JSON under "counterObj", and the model reads it back as WatchlistCounter. Gson maps by
     * field name, so the counter ID field must be named the same in both types.
     */
    public static NewsPreloginFragment newInstance(CounterList listData) {
        NewsPreloginFragment fragment = new NewsPreloginFragment();
        // A field set this way is lost when the system recreates the fragment from its arguments;
        // only the "product" argument survives that.
        fragment.mProductType = listData.getProduct();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String jsonObj = gson.toJson(listData);
        args.putString("counterObj", jsonObj);
        args.putString("product", listData.getProduct());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a NewsTabCommonFragment, not this class. The url is only compared, so a null url
     * throws. Every value gets EQUITY_BUNDLE "1", LOGO false and BUNDLE_FRAGMENT "FRAGMENT_FX".
     */
    public static Fragment newInstance(String url) {
        Bundle args = new Bundle();
        NewsTabCommonFragment newsTabCommmonFragment = new NewsTabCommonFragment();

        if(url.equals("FX") || url.equals("FXMN")) {
            args.putString("EQUITY_BUNDLE", "1");
        }else{
            args.putString("EQUITY_BUNDLE", "1");
        }
        args.putBoolean("LOGO",false);
        args.putString("BUNDLE_FRAGMENT", "FRAGMENT_FX");
        newsTabCommmonFragment.setArguments(args);
        return newsTabCommmonFragment;
    }

    @Override
    public void updateEmptyViewForPreLogin(String errorMesage) {
        updateEmptyOrderView();
    }

    /**
     * Reverses updateEmptyOrderView and also hides the image-view layout, so only the list remains
     * visible.
     */
    private void removeEmptyView() {
        factiva_imageView_layout.setVisibility(View.GONE);
        News_listView.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
    }

    @Override
    public void updatePostLoginRelatedNewsResponse(MSFCommonAdapter adapter) {
        // Model callbacks can arrive after the view is gone, so the list is touched only while the
        // fragment is available and still bound.
        if (isFragmentAvailable() && News_listView != null) {
            News_listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            factiva_imageView_layout.setVisibility(View.GONE);
            removeEmptyView();
            if (PoemsMobileUtils.isTablet(getActivity()) && adapter.getCount() > 0) {
                // Auto-opens the first headline in the right pane, only when the adapter has at
                // least one item.
                final NewsHeadline newsHeadline = (NewsHeadline) adapter.getItem(0);
                String newsId = newsHeadline.getContentURI();

                Bundle args = new Bundle();
                NewsDetailsFragment fragment = new NewsDetailsFragment();
                args.putString("News", newsId);
                args.putString("url", newsHeadline.getLogoURL());
                // On this tablet path mProductType must be non-null; a null value throws on equals
                // before the right pane is loaded.
                if(mProductType.equals("FX") || mProductType.equals("FXMN") || mProductType.equals("FT") || mProductType.equals("UT")) {
                    args.putBoolean("LOGO",false);
                }else {
                    args.putBoolean("LOGO", true);
                }
                fragment.setArguments(args);

                ((PreLoginNewsNestedFragment) getParentFragment()).loadRightFragment(fragment);
            }
        }
    }

    @Override
    public void setUpEmptyView(String errorMesage) {
        updateEmptyOrderView();
    }

    @Override
    public void setUpPreLoginNewResponse(MSFCommonAdapter adapter) {
        if (isFragmentAvailable() && News_listView != null) {
            News_listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            removeEmptyView();
            if (PoemsMobileUtils.isTablet(getActivity()) && adapter.getCount() > 0) {
                final NewsHeadline newsHeadline = (NewsHeadline) adapter.getItem(0);
                String newsId = newsHeadline.getContentURI();

                Bundle args = new Bundle();
                NewsDetailsFragment fragment = new NewsDetailsFragment();
                args.putString("News", newsId);
                args.putString("url",newsHeadline.getLogoURL());
                if(mProductType.equals("FX") || mProductType.equals("FXMN") || mProductType.equals("FT") || mProductType.equals("UT")) {
                    args.putBoolean("LOGO",false);
                }else {
                    args.putBoolean("LOGO", true);
                }
                fragment.setArguments(args);

                ((PreLoginNewsNestedFragment) getParentFragment()).loadRightFragment(fragment);
            }
        }
    }

    /**
     * Leaves the image-view layout as it is; only removeEmptyView hides it.
     */
    private void updateEmptyOrderView() {
        News_listView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    private void initializeViewsForGuestUser() {
        // The activity might not be an AppCompatActivity or might have no support action bar; that
        // failure is logged and the rest of the setup still runs.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        // Both TextViews are looked up inside topWatchlistView, so that layout must contain
        // login_watchlist_txt and prelogin_title_txt.
        TextView loginWatchList = (TextView) topWatchlistView.
                findViewById(R.id.login_watchlist_txt);
        TextView preLoginText = (TextView) topWatchlistView.
                findViewById(R.id.prelogin_title_txt);
        preLoginText.setText(com.brivibex.core.R.string.MENU_ITEM_NEWS);
        // Tapping the login text finishes the host activity rather than opening a login screen
        // itself.
        loginWatchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void showProgress() {
        // When the swipe spinner is already running, the activity loader is not shown, so only one
        // indicator appears.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        // Stops whichever indicator is active: the spinner if it is refreshing, otherwise the
        // activity loader. A failure while hiding the loader is ignored.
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
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }
}

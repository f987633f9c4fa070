/*
 * Shows three pages in a non-swipeable pager with tabs: a swipe web view for promotions, a price
 * watch list and a research web view, with the two URLs taken from the fragment arguments.
 * initVariables reads the URLs before setUpViewPager builds the pages and the adapter. One
 * page-change listener keeps the back button in step with the current page and logs an analytics
 * event for each selected page. The back button only acts on the promotion web view, which is held
 * in a field for that reason.
 */
package common.features.prelogin.tab;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.SwipeWebViewFragment;
import common.features.commonviews.WebViewFragment;
import common.features.prelogin.watchlist.PreLoginWatchListFragment;
import common.features.ui.NonSwipeableViewPager;

import java.util.HashMap;

import ui.MSFCommonViewPagerAdapter;

/**
 * It is view for  prelogin which contains 3 page
 *  1. Promotions
 *  2. View Price
 *  3. Research
 */
public class PreloginTabFragment extends CommonFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager preloginViewPager;
    @BindView(R.id.container_Prelogin)
    RelativeLayout relativeLayout;
    @BindView(R.id.frameLayoutBackBtn)
    RelativeLayout frameLayout;
    @BindView(R.id.backBtn)
    TextView backButton;

    /**
     * Static, so the values are shared by every instance; when getArguments is null, initVariables
     * leaves them as they were, which is null on first use.
     */
    private static String mPromotionURL;
    private static String mResearchURL;
    /**
     * A field rather than a local so that the back button's click handler can reach this page's
     * web history.
     */
    final SwipeWebViewFragment webViewFragmentPromotion = new SwipeWebViewFragment();


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_prelogin_tab;
    }

    @Override
    protected void initVariables(View view) {


        if (getArguments() != null)
        {
            mPromotionURL = getArguments().getString("promotion_url");
            mResearchURL = getArguments().getString("research_url");
        }

        // Must follow the argument read, since setUpViewPager copies both URLs into the page
        // bundles under "social_urls".
        setUpViewPager();


        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_prelogin_back_arrow);

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * setting the view pager  with 3 fragment
     */
    private void setUpViewPager() {
        PreLoginWatchListFragment preLoginWatchListFragment = new PreLoginWatchListFragment();
        Bundle args = new Bundle();
        args.putString("social_urls", mPromotionURL);

        if (webViewFragmentPromotion != null)
            webViewFragmentPromotion.setArguments(args);

        Bundle bundleResearch = new Bundle();
        bundleResearch.putString("social_urls", mResearchURL);

        WebViewFragment webViewFragmentResearch = new WebViewFragment();
        webViewFragmentResearch.setArguments(bundleResearch);

        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        // Insertion order fixes the tab positions (promotions 0, price 1, research 2), and
        // onPageSelected and showBackBtn rely on those positions.
        adapter.addFragment(webViewFragmentPromotion, getResources().getString(com.brivibex.core.R.string.POEMS_LOGIN_LABEL_PROMOTIONS));
        adapter.addFragment(preLoginWatchListFragment, getResources().getString(com.brivibex.core.R.string.POEMS_LOGIN_LABEL_VIEW_PRICE));
        adapter.addFragment(webViewFragmentResearch, getResources().getString(com.brivibex.core.R.string.POEMS_LOGIN_LABEL_RESEARCH));
        preloginViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter titles; MODE_FIXED shows all three
        // tabs at once without scrolling.
        tabLayout.setupWithViewPager(preloginViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        preloginViewPager.addOnPageChangeListener(pageChangeListener);

        // Force call onPageSelected to apply the views
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(0);
            }
        }, 200);

        showBackBtn();

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on every scroll callback, so the back button is re-evaluated while the pager
            // animates between tabs.
            showBackBtn();

        }

        @Override
        public void onPageSelected(int position) {
            showBackBtn();

            // Each position maps to one event: 0 is what's new, 1 is view price and 2 is research;
            // any other position logs nothing.
            if(position == 0){
                logAFEventWhatsNew();
            }else if (1 == position) {
                logAFEventViewPrice();

            }else if (2 == position) {
                logAFEventResearch();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * set back button visible when there is in webview
     */
    private void showBackBtn() {
        // On page 0 the bar is shown only when isFragmentAvailable is true, and otherwise keeps
        // its previous visibility; any other page hides it.
        if (preloginViewPager.getCurrentItem() == 0) {
            if (isFragmentAvailable()) {
                frameLayout.setVisibility(View.VISIBLE);
                backButton.setText("e"); //$NON-NLS-1$
                setTextViewTypeFace(backButton);
                // The listener is replaced on each call; a tap steps the promotion page back one
                // entry only when it has history, and otherwise does nothing.
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webViewFragmentPromotion.canGoBack())
                            webViewFragmentPromotion.goBack();

                    }
                });
            }

        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    public void logAFEventWhatsNew() {
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        // An empty map is sent, so each event carries only its name.
        AppsFlyerLib.getInstance().trackEvent(getContext(), "Prelogin What's New", eventValue);
    }

    public void logAFEventViewPrice(){
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(getContext(), "Prelogin View Price", eventValue);
    }

    public void logAFEventResearch(){
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(getContext(), "Prelogin Research", eventValue);
    }

}

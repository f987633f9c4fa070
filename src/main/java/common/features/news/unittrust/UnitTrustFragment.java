/*
 * Shows unit trust news as a tabbed pager built from categories fetched from the server.
 * initVariables creates UTModelFragment with this fragment as its callback, starts the request and
 * hides the pager behind a progress bar. The model then calls back setUtCategoryResponse or
 * setCategoryEmptyMsg. Each known category code becomes one tab: a NewsTabCommonFragment, or on
 * tablets a SubNewsNestedFragment built from the same arguments. Each response rebuilds the
 * adapter, the tab strip and the page listener.
 */
package common.features.news.unittrust;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;
import com.brivibex.poems.utnewscategory.UTNewsCategoryResponse;

import common.features.commonviews.CommonFragment;
import common.features.news.newtabcommonfragment.NewsTabCommonFragment;
import common.features.news.tablet.SubNewsNestedFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonViewPagerAdapter;
import ui.MSFViewPager;

public class UnitTrustFragment extends CommonFragment implements IUTPresenter {

    /**
     * Created in initVariables, which must run before sendRequest uses it.
     */
    IUTModelPresenter iEquitiesModelPresenter;
    @BindView(R.id.equities_viewPager)
    MSFViewPager viewPager;
    @BindView(R.id.tabLayout_equities)
    TabLayout tabLayout;
    @BindView(R.id.error_msg_layout)
    RelativeLayout error_msg_txt_layout;
    @BindView(R.id.List_progressBar)
    ProgressBar progressBar;
    /**
     * Kept so that the listener added by the last response can be removed before a new one is
     * added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_equities;
    }

    @Override
    protected void initVariables(View view) {


        // The model holds this fragment as its IUTPresenter, so its callbacks land in
        // setUtCategoryResponse, setCategoryEmptyMsg and the base progress methods.
        iEquitiesModelPresenter = new UTModelFragment(this, getContext());
        iEquitiesModelPresenter.sendUTCategoryRequest();
        viewPager.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        FlurryAgent.logEvent(getFlurryEventName());
    }


    /**
     * Builds the page for one category code, with EQUITY_BUNDLE set to the code, LOGO false and
     * BUNDLE_FRAGMENT set to FRAGMENT_UT. Codes match ignoring case, so "MarketOutlook" and
     * "marketoutlook" give the same page. A null or unlisted code, such as "bonds", returns null.
     */
    private CommonFragment getTheCorrespondingFragment(String code) {

        Bundle bundle = new Bundle();
        CommonFragment fragment = null;
        if (code != null && !code.equalsIgnoreCase("all")) {
            if ("all".equalsIgnoreCase(code)) {
                fragment = new NewsTabCommonFragment();
            } else if ("marketoutlook".equalsIgnoreCase(code)) {
                fragment = new NewsTabCommonFragment();
            } else if ("fundcommentary".equalsIgnoreCase(code)) {
                fragment = new NewsTabCommonFragment();
            } else if ("fundannouncement".equalsIgnoreCase(code)) {
                fragment = new NewsTabCommonFragment();
            }else if ("utresearch".equalsIgnoreCase(code)) {
                fragment = new NewsTabCommonFragment();
            }
            bundle.putString("EQUITY_BUNDLE", code);
            bundle.putBoolean("LOGO", false);
            bundle.putString("BUNDLE_FRAGMENT", "FRAGMENT_UT");
            if (fragment != null) {
                fragment.setArguments(bundle);
            }

        } else if (code != null && code.equalsIgnoreCase("all")) {
            fragment = new NewsTabCommonFragment();
            bundle.putString("EQUITY_BUNDLE", code);
            bundle.putBoolean("LOGO", false);
            bundle.putString("BUNDLE_FRAGMENT", "FRAGMENT_UT");
            fragment.setArguments(bundle);
        }


        return fragment;
    }

    /**
     * Returns the localized tab title for a known code, matched ignoring case, and null for a null
     * or unlisted code.
     */
    private String getTheCorrespondingFragmentTag(String code) {
        String fragmentTag = null;
        try {
            if (code != null) {
                if ("all".equalsIgnoreCase(code)) {
                    fragmentTag = getResources().getString(com.brivibex.core.R.string.UT_ALL);
                } else if ("marketoutlook".equalsIgnoreCase(code)) {
                    fragmentTag = getResources().getString(com.brivibex.core.R.string.UT_MARKETOUTLOOK);
                } else if ("fundcommentary".equalsIgnoreCase(code)) {
                    fragmentTag = getResources().getString(com.brivibex.core.R.string.UT_FUNDCOMMENTARY);
                }else if ("fundannouncement".equalsIgnoreCase(code)) {
                    fragmentTag = getResources().getString(com.brivibex.core.R.string.UT_FUNDANNOUNCEMENT);
                }else if ("utresearch".equalsIgnoreCase(code)) {
                    fragmentTag = getResources().getString(com.brivibex.core.R.string.UT_RESEARCH);
                }
            }
        } catch (Exception ex) {
            // The tag stays null when the resource cannot be read.
        }
        return fragmentTag;
    }


    @Override
    public void setUtCategoryResponse(UTNewsCategoryResponse category) {
        if (viewPager != null) {
            viewPager.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // A new adapter is built on each response and set on the pager below, so a repeated
        // response rebuilds every tab.
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        // Relies on the model having already checked that getNewsCategory is not null. Tabs keep
        // the order of the list.
        for (int i = 0; i < category.getNewsCategory().size(); i++) {

            CommonFragment commonFragment = getTheCorrespondingFragment(category.getNewsCategory().get(i).getCode());
            String fragmentTag = getTheCorrespondingFragmentTag(category.getNewsCategory().get(i).getCode());
            // A category becomes a tab only when both the page and the title resolve. For example,
            // a code of "bonds" gets neither and adds no tab.
            if (commonFragment != null && fragmentTag != null) {
                if (PoemsMobileUtils.isTablet(getActivity())) {

                    // On tablets the built fragment only carries its arguments, which are copied
                    // into the nested fragment that is added in its place.
                    Bundle bundle = commonFragment.getArguments();
                    String data = bundle.getString("EQUITY_BUNDLE");
                    String fragmentBundle = bundle.getString("BUNDLE_FRAGMENT");
                    boolean isLogo = bundle.getBoolean("LOGO");
                    adapter.addFragment(SubNewsNestedFragment.newInstance(data, fragmentBundle, isLogo), getTheCorrespondingFragmentTag(category.getNewsCategory().get(i).getCode()));
                } else {
                    // On phones a fresh fragment and title are built for the adapter, with the
                    // same arguments as the one checked above.
                    adapter.addFragment(getTheCorrespondingFragment(category.getNewsCategory().get(i).getCode()), getTheCorrespondingFragmentTag(category.getNewsCategory().get(i).getCode()));
                }
            }


        }

        if (viewPager != null)
            viewPager.setAdapter(adapter);


        // setupWithViewPager runs after setAdapter, so the tab strip is filled from the adapter
        // that was just set.
        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewPager);

        // The previous listener is replaced on each call, and sendRequest can lead to another call.
        if (viewPager != null) {
            if (pageChangeListener != null)
                viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {

                    //To hide the keyboard when we go into any news tabs.
                    hideKeyBoard();

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

    }

    @Override
    public void setCategoryEmptyMsg() {
        // Null-checked like setUtCategoryResponse, since this may run after the views were unbound.
        if (viewPager != null) viewPager.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (error_msg_txt_layout != null) error_msg_txt_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the pager's window token, so it needs an attached activity and a bound viewPager. It is
     * called only from the page listener.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_NEWS_UT);
    }

    /**
     * Repeats the category request through the same model that initVariables created.
     */
    public void sendRequest() {
        iEquitiesModelPresenter.sendUTCategoryRequest();
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}

/*
 * Shows forex news as tabs built from the category ids returned by the server. initVariables
 * creates the model, shows the progress bar and starts the request. The model answers through
 * setFxCategoryResponse or setCategoryEmptyMsg. Unlike the equities screen, pages exist only for
 * the known ids "0", "1" and "2", and their tab titles come from local string resources rather
 * than from the response. Each response replaces the adapter and the page listener, so sendRequest
 * can be called again.
 */
package common.features.news.forex;

import android.content.Context;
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
import com.brivibex.poems.newsfxcategory.NewsFxCategoryResponse;

import common.features.commonviews.CommonFragment;
import common.features.news.newtabcommonfragment.NewsTabCommonFragment;
import common.features.news.tablet.SubNewsNestedFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonViewPagerAdapter;
import ui.MSFViewPager;

public class ForexFragment extends CommonFragment implements IForexPresenter {

    /**
     * These ids belong to the shared equities layout returned by setContentViewLayout.
     */
    @BindView(R.id.equities_viewPager)
    MSFViewPager viewPager;
    @BindView(R.id.tabLayout_equities)
    TabLayout tabLayout;
    @BindView(R.id.error_msg_layout)
    RelativeLayout error_msg_txt_layout;
    @BindView(R.id.List_progressBar)
    ProgressBar progressBar;
    /**
     * Holds the listener added by the last response, so the next response can remove it before
     * adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Set in initVariables; sendRequest must not run before it.
     */
    IForexModelPresenter iForexModelPresenter;

    @Override
    protected void initVariables(View view) {
        iForexModelPresenter = new ForexModelFragment(ForexFragment.this,getContext());
        iForexModelPresenter.sendFxCategoryRequest();
        // The views are used without null checks here, so binding must already have happened.
        viewPager.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        FlurryAgent.logEvent(getFlurryEventName());
    }


    /**
     * Returns a NewsTabCommonFragment only for ids "1", "2" or "0", and null for a null or any
     * other id. Arguments are built for every non-null id but attached only when a fragment
     * exists. For example, id "2" gives a fragment with EQUITY_BUNDLE "2", LOGO false and
     * BUNDLE_FRAGMENT "FRAGMENT_FX", while id "7" gives null.
     */
    private CommonFragment getTheCorrespondingFragment(String code){
        CommonFragment fragment = null;
            Bundle args=new Bundle();
            if(code!=null){
                if("1".equalsIgnoreCase(code)){
                    fragment = new NewsTabCommonFragment();
                }else if("2".equalsIgnoreCase(code)){
                    fragment = new NewsTabCommonFragment();
                }else if("0".equalsIgnoreCase(code)){
                    fragment = new NewsTabCommonFragment();
                }
                args.putString("EQUITY_BUNDLE",code);
                args.putBoolean("LOGO", false);
                args.putString("BUNDLE_FRAGMENT", "FRAGMENT_FX");
                // unknown ids have no fragment
                if(fragment != null)
                    fragment.setArguments(args);
            }
        return fragment;
    }
    /**
     * Maps the same three ids to string resources for tab titles; any other or null id, or an
     * exception while reading resources, yields null.
     */
    private String getTheCorrespondingFragmentTag(String code){
        String tag = null;
        try{
            if(code != null)
                if("1".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.NEWS_FOREX);
                }else if("2".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.NEWS_EQUITIES_COMMODITY);
                }else if("0".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.NEWS_OTHERS);
                }
        }catch (Exception ex){
            //Do nothing
        }
        return tag;

    }

    @Override
    public void setFxCategoryResponse(NewsFxCategoryResponse response) {
        if(viewPager != null){
            viewPager.setVisibility(View.VISIBLE);
        }
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        // A new adapter per response, so a repeated request replaces the pages.
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());

            // getData is known to be non-null and non-empty, since the model checks that before
            // calling this method.
            for (int i = 0; i < response.getData().size(); i++) {
                CommonFragment commonFragment = getTheCorrespondingFragment(response.getData().get(i).getId());
                if(commonFragment != null){
                    // An id needs both a fragment and a title to get a page; both lookups accept
                    // the same three ids, so this null check only matters if the two mappings
                    // drift apart.
                    String tag = getTheCorrespondingFragmentTag(response.getData().get(i).getId());
                    if(tag != null){
                        if (PoemsMobileUtils.isTablet(getActivity())) {
                            // On tablets the phone fragment just carries the arguments, which are
                            // copied into a SubNewsNestedFragment; its title is looked up again
                            // from the id.
                            Bundle arguments = commonFragment.getArguments();
                            adapter.addFragment(SubNewsNestedFragment.newInstance(arguments.getString("EQUITY_BUNDLE"),
                                    arguments.getString("BUNDLE_FRAGMENT"),
                                    arguments.getBoolean("LOGO")),
                                    getTheCorrespondingFragmentTag(response.getData().get(i).getId()));
                        } else {
                            // On phones a second fragment and title are built from the id, and the
                            // ones checked above are discarded.
                            adapter.addFragment(getTheCorrespondingFragment(response.getData().get(i).getId()), getTheCorrespondingFragmentTag(response.getData().get(i).getId()));
                        }
                    }
                }
            }
        if(viewPager!=null)
            viewPager.setAdapter(adapter);
        // Must follow setAdapter so the tabs take their titles from the new adapter.
        if(tabLayout!=null)
            tabLayout.setupWithViewPager(viewPager);

        // The previous listener is replaced, since sendRequest leads to another call.
        if(viewPager!=null){
            if(pageChangeListener != null)
                viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting any page closes the soft keyboard.
                    hideKeyBoard();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }


    /**
     * Each view is null-checked, since this may run after the views were unbound.
     */
    @Override
    public void setCategoryEmptyMsg() {
        if(viewPager != null) viewPager.setVisibility(View.GONE);
        if(progressBar != null) progressBar.setVisibility(View.GONE);
        if(error_msg_txt_layout != null) error_msg_txt_layout.setVisibility(View.VISIBLE);
    }

    private void hideKeyBoard(){
        //Hide keyboard if open
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a non-null activity and a bound viewPager for its window token.
        inputManager.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
    }


    @Override
    public void onFragmentPause() {
        //empty
    }

    @Override
    public void onFragmentResume() {
        //empty
    }

    @Override
    protected int setContentViewLayout() {
        // Reuses the equities layout, which is why the binder looks up the equities ids.
        return R.layout.fragment_equities;
    }

    @Override
    public String getFlurryEventName() {
        // Logged once from initVariables.
        return getString(com.brivibex.core.R.string.FLURRY_NEWS_FUT_FX);
    }

    public void sendRequest() {
        // Starts another category request; the response rebuilds the pages and replaces the
        // listener.
        iForexModelPresenter.sendFxCategoryRequest();
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}

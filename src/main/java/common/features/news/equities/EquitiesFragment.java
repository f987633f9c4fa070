/*
 * Shows equity news as tabs, one page per news category returned by the server. initVariables
 * creates the model, shows the progress bar and starts the category request. The model then calls
 * setStCategoryResponse with a non-empty list, or setCategoryEmptyMsg. On a response, each
 * category with a code and a description becomes a pager page titled by its description: a
 * NewsTabCommonFragment on phones, or on tablets a SubNewsNestedFragment built from the same
 * arguments. The view fields come from the generated binder and can be null after unbinding, so
 * the callbacks check them. sendRequest repeats the request, and each response replaces the
 * adapter and the page listener.
 */
package common.features.news.equities;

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
import com.brivibex.poems.newscategory.NewsCategoryResponse;

import common.features.commonviews.CommonFragment;
import common.features.news.newtabcommonfragment.NewsTabCommonFragment;
import common.features.news.tablet.SubNewsNestedFragment;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonViewPagerAdapter;
import ui.MSFViewPager;

/**
 *Description :
 *  A simple {@link CommonFragment} subclass.
 *
 *
 *This Class is used for popluate the view hierarchy of EquityFragment,it call equity screen view from model class
 */
public class EquitiesFragment extends CommonFragment implements IEquitiesPresenter {

    @BindView(R.id.equities_viewPager)
    MSFViewPager viewPager;
    @BindView(R.id.tabLayout_equities)
    TabLayout tabLayout;
    @BindView(R.id.error_msg_layout)
    RelativeLayout error_msg_txt_layout;
    @BindView(R.id.List_progressBar)
    ProgressBar progressBar;
    /**
     * Kept so the listener added by one response can be removed before the next response adds its
     * own; without this, listeners would pile up on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Created in initVariables; sendRequest dereferences it, so it must only run after
     * initVariables.
     */
    IEquitiesModelPresenter iEquitiesModelPresenter;


    /*Creates the model and requests the news categories*/
    @Override
    protected void initVariables(View view) {
        // The model keeps this fragment as its presenter and calls back into it when the request
        // finishes.
        iEquitiesModelPresenter = new EquitiesModelFragment(EquitiesFragment.this,getContext());
        iEquitiesModelPresenter.sendStCategoryRequest();
        // The views are used here without null checks, so this relies on the binder having run
        // before initVariables.
        viewPager.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        FlurryAgent.logEvent(getFlurryEventName());

    }

    /**
     * Returns null for a null code. Otherwise it returns a new NewsTabCommonFragment whose
     * arguments carry the code under EQUITY_BUNDLE and the marker FRAGMENT_ST. No LOGO key is put,
     * so readers of the arguments get false for it.
     */
    private CommonFragment getTheCorrespondingFragment(String code){
        CommonFragment fragment = null;
        Bundle args=new Bundle();
        if(code!=null){
            fragment = new NewsTabCommonFragment();
            args.putString("EQUITY_BUNDLE",code);
            args.putString("BUNDLE_FRAGMENT", "FRAGMENT_ST");
            fragment.setArguments(args);
        }
        return fragment;
    }
    /**
     * Matches the code case-insensitively against fixed category strings and returns the matching
     * string resource. A null or unmatched code gives null. Any exception thrown while reading
     * resources is swallowed, which also leaves null.
     */
    private String getTheCorrespondingFragmentTag(String code){
        String tag = null;
        try{
            if(code != null)
                if("all".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_HEADLINES);
                }else if("%7Cnmsmc%7Cnngmc%7Cnsmcm%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_STOCK_MARKET);
                }else if("%7Cc1521%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_ANALYST);
                }else if("%7Cnpress%7Cc22%7Ccsbnew%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_IPO_NEWS);
                }else if("%7Cc02%7Cc12%7Ccactio%7Cccawrd%7Cccname%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_ACTION_NEWS);
                }else if("%7Cc151%7Cc1514%7Cc152%7Ce1104%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_EARNINGS);
                }else if("%7Cc1512%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_DIVIDEND);
                }else if("%7Ccmaia%7C".equalsIgnoreCase(code)){
                    tag=getResources().getString(com.brivibex.core.R.string.EQUITY_M_A_NEWS);
                }
        }catch (Exception ex){
            //Do nothing
        }
        return tag;
    }

    @Override
    public void setStCategoryResponse(NewsCategoryResponse response) {
        if(viewPager != null){
            viewPager.setVisibility(View.VISIBLE);
        }
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        // A new adapter is built for every response, so a repeated request replaces the pages
        // rather than adding to them.
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        // getNewsCategory is not null-checked here; the model only calls this method after finding
        // the list non-null and non-empty.
        for (int i = 0; i < response.getNewsCategory().size(); i++) {
            CommonFragment commonFragment = getTheCorrespondingFragment(response.getNewsCategory().get(i).getCode());
            String tag = response.getNewsCategory().get(i).getDescription();
         // A category is skipped when its code is null (no fragment) or its description is null.
         // For example, code "all" with description "Headlines" gives one page titled "Headlines",
         // while the same code with a null description adds nothing.
         if(commonFragment != null && tag != null){
             if (PoemsMobileUtils.isTablet(getActivity())) {
                 // The phone fragment is used only as a holder of arguments; its EQUITY_BUNDLE,
                 // BUNDLE_FRAGMENT and LOGO values (LOGO false, since it is never set) are copied
                 // into the tablet fragment.
                 Bundle arguments = commonFragment.getArguments();
                 adapter.addFragment(SubNewsNestedFragment.newInstance(arguments.getString("EQUITY_BUNDLE"),
                         arguments.getString("BUNDLE_FRAGMENT"),
                         arguments.getBoolean("LOGO")), response.getNewsCategory().get(i).getDescription());
             } else {
                 // On phones a second fragment is built from the same code, so the one checked
                 // above is discarded.
                 adapter.addFragment(getTheCorrespondingFragment(response.getNewsCategory().get(i).getCode()),
                         response.getNewsCategory().get(i).getDescription());
             }
         }
        }
        if(viewPager!=null)
            viewPager.setAdapter(adapter);
        // The tab layout takes its tab titles from the adapter, so it must be set up after
        // setAdapter.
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
                    // Any page change, whether by swipe or tab tap, closes the soft keyboard.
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
    * Called when the response has no categories. Each view is null-checked, since this may run
    * after the views were unbound.
    */
   @Override
    public void setCategoryEmptyMsg() {
        if(viewPager != null) viewPager.setVisibility(View.GONE);
        if(progressBar != null) progressBar.setVisibility(View.GONE);
        if(error_msg_txt_layout != null) error_msg_txt_layout.setVisibility(View.VISIBLE);
    }

    /*Hide keyboard when a page is selected*/
    private void hideKeyBoard(){
        //Hide keyboard if open
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getActivity must be non-null here; the keyboard is closed for the window that holds the
        // pager.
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
        // The same layout is used by the forex fragment, so both share these view ids.
        return R.layout.fragment_equities;
    }

    @Override
    public String getFlurryEventName() {
        // The event name comes from a string resource and is logged once in initVariables.
        return getString(com.brivibex.core.R.string.FLURRY_EQUITIES_NEWS);
    }

    /**
     * Reruns the category request; its response goes through setStCategoryResponse again, which
     * replaces the adapter and the page listener.
     */
    public void sendRequest() {
        iEquitiesModelPresenter.sendStCategoryRequest();
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}

/*
 * Hosts the news tabs in a pager with a tab strip, and routes menu, toolbar, keyboard and refresh
 * events to whichever tab applies. setupViewPager runs from initVariables once the views are
 * bound, and it fills the adapter in a fixed order: my news, equities, then an FX tab and a unit
 * trust tab, which become DemoEmptyFragment placeholders when the account is not live. The page
 * change listener, onFragmentResume and onDataReceived all pick tabs by index, so the tabs must
 * keep these positions. Phone and tablet paths differ throughout: on tablets the shown tab becomes
 * the activity's toolbar click listener, and on phones this fragment becomes the drawer listener
 * so that drawer movement hides the keyboard.
 */
package common.features.news.mynewstab;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.demo.DemoEmptyFragment;
import common.features.news.equities.EquitiesFragment;
import common.features.news.forex.ForexFragment;
import common.features.news.newsSetting.NewsSettingFragment;
import common.features.news.tablet.NewsNestedFragment;
import common.features.news.unittrust.UnitTrustFragment;
import common.utils.PoemsMobileUtils;

import java.util.HashMap;
import java.util.Map;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFCommonViewPagerAdapter;
import ui.MSFViewPager;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/*
Single Parent Fragment for All News in Bottom Nav Bar.

Parent Fragment -> MyNews Fragment(My News), EquitiesFragment(Equities News), ForexFragment(Currency News), UnitTrustFragment(Unit Trust News)
*/

public class NewsFragment extends CommonFragment implements MainMobileActivity.DrawerListener {
    /**
     * Filled by the generated view binder from news_viewPager, and set back to null when its
     * unbinder runs.
     */
    @BindView(R.id.news_viewPager)
    MSFViewPager viewPager;
    /**
     * Holds the menu last passed to onCreateOptionsMenu, and stays null until a menu is first
     * created.
     */
    Menu myMenu=null;
    /**
     * Looked up again on every onPrepareOptionsMenu call, so it refers to the edit item of the
     * menu being prepared.
     */
    MenuItem menuItemEdit;
    @BindView(R.id.tabLayout_default)
    TabLayout tabLayout;
    /**
     * Built in setupViewPager; onDataReceived casts its registered fragments by position, so it
     * has to exist before any data arrives.
     */
    private MSFCommonViewPagerAdapter msfCommonViewPagerAdapter;

    /**
     * Public no-argument constructor, which the Android framework requires so it can recreate the
     * fragment.
     */
    public NewsFragment() {
    }

    @Override
    protected int setContentViewLayout() {
        // The layout has to contain news_viewPager and tabLayout_default, because the binder
        // requires both views.
        return R.layout.news_fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // onPrepareOptionsMenu expects this menu to contain action_edit, with an action view that
        // holds a menuIcon TextView.
        inflater.inflate(R.menu.menu_watchlist, menu);
        myMenu=menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menuItemEdit = menu.findItem(R.id.action_edit);
        // The edit item must carry a custom action view; the tappable TextView inside it is what
        // receives the click below.
        TextView alertMenuIcon = (TextView) MenuItemCompat.getActionView(menuItemEdit).findViewById(R.id.menuIcon);
        alertMenuIcon.setText("5");

        setTextViewTypeFace(alertMenuIcon);
        // A tap opens the news settings screen on top of this one, with FIRST_TIME set to false;
        // onDataReceived responds to a viewName equal to the same SETTING_NEWS_SETTING key by
        // reloading the shown tab.
        alertMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
                NewsSettingFragment newsSettingFragment = new NewsSettingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
                bundle.putBoolean("FIRST_TIME", false);
                newsSettingFragment.setArguments(bundle);
                addFragment(newsSettingFragment, true, false);
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void initVariables(View view) {
        // Builds the tabs as soon as the bound views exist; onFragmentResume and onDataReceived
        // later read the adapter this creates.
        setupViewPager(viewPager);
        // On a phone this fragment registers as the drawer listener, so drawer movement hides the
        // keyboard; onDestroy removes the registration again.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setBackVisibility(false);
        } else {
            ((MainMobileActivity) getActivity()).setmDrawerListener(this);
        }
        // Every time the views are initialized, a news view is reported to Flurry under
        // getFlurryEventName and to AppsFlyer.
        logFlurryEvent(getFlurryEventName());
        logAFEventNews();
    }

    @Override
    public void onDestroy() {
        // Only phones registered the listener, so only phones clear it; the null check covers a
        // fragment that is already detached from its activity.
        if (getActivity() != null && !PoemsMobileUtils.isTablet(getActivity()))
            ((MainMobileActivity) getActivity()).setmDrawerListener(null);
        super.onDestroy();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        // On phones, the shared toolbar gets the news title and its product icon is hidden. When
        // the activity has no toolbar view, the title goes through CommonActivity instead, and a
        // tablet activity also hides its back button.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity().findViewById(R.id.toolbar) != null) {
                final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                if (toolbar != null) {
                    ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS));
                    TextView toolbarProductIcon = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
                    toolbarProductIcon.setVisibility(View.GONE);
                }
            } else {
                ((CommonActivity) getActivity()).setToolBarTitle(getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS));
                if (getActivity() instanceof MainTabletAcivity) {
                    ((MainTabletAcivity) getActivity()).setBackVisibility(false);
                }
            }
        } else {
            // Tablets restore their toolbar state and give the click listener back to the tab that
            // is currently showing.
            updateToolBarContentWhileIntoScreen();
            setCurrentFragmentClickListener(viewPager.getCurrentItem());
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        Bundle ftBundle = new Bundle();
        ftBundle.putString("BUNDLE_FRAGMENT_MAIN_TAB", "FRAGMENT_FT");
        ForexFragment fragmentForexFT = new ForexFragment();
        fragmentForexFT.setArguments(ftBundle);

        Bundle fxBundle = new Bundle();
        fxBundle.putString("BUNDLE_FRAGMENT_MAIN_TAB", "FRAGMENT_FX");
        ForexFragment fragmentForexFX = new ForexFragment();
        fragmentForexFX.setArguments(fxBundle);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        msfCommonViewPagerAdapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());

        // Position 0 holds NewsNestedFragment on tablets and MyNewsFragment on phones; later code
        // casts to whichever type matches the device.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            msfCommonViewPagerAdapter.addFragment(new NewsNestedFragment(), getResources().getString(com.brivibex.core.R.string.NEWS_MY_NEWS));
        } else {
            msfCommonViewPagerAdapter.addFragment(new MyNewsFragment(), getResources().getString(com.brivibex.core.R.string.NEWS_MY_NEWS));
        }
        msfCommonViewPagerAdapter.addFragment(new EquitiesFragment(), getResources().getString(com.brivibex.core.R.string.NEWS_EQUITIES));
        // Positions 2 and 3 keep the same titles whether or not the account is live. For accounts
        // that are not live, both pages are DemoEmptyFragment placeholders.
        if (PoemsUtils.isLiveAccount(getActivity())) {
            msfCommonViewPagerAdapter.addFragment(new ForexFragment(), getResources().getString(com.brivibex.core.R.string.ALERT_ACC_FUT_FX_DD_NAME));
            msfCommonViewPagerAdapter.addFragment(new UnitTrustFragment(), getResources().getString(com.brivibex.core.R.string.NEWS_UNIT_TREST));
        } else {
            msfCommonViewPagerAdapter.addFragment(new DemoEmptyFragment(), getResources().getString(com.brivibex.core.R.string.ALERT_ACC_FUT_FX_DD_NAME));
            msfCommonViewPagerAdapter.addFragment(new DemoEmptyFragment(), getResources().getString(com.brivibex.core.R.string.NEWS_UNIT_TREST));
        }

        viewPager.setAdapter(msfCommonViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Set the selected fragment as the tablet toolbar click listener
            @Override
            public void onPageSelected(int position) {
                // Only the my news tab shows the options menu with the settings icon; selecting
                // any other tab removes it.
                if (position != 0) {
                    setHasOptionsMenu(false);
                } else {
                    setHasOptionsMenu(true);
                }
                hideKeyBoard();
                MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = (MSFCommonViewPagerAdapter) viewPager.getAdapter();
                CommonFragment commonFragment = (CommonFragment) msfCommonViewPagerAdapter.getItem(position);
                Fragment selectedFragment = NewsFragment.this.msfCommonViewPagerAdapter.getItem(position);
                // On tablets, the activity's toolbar clicks are routed to the my news or equities
                // fragment when that tab is selected; other tab types are not registered from
                // here.
                if (msfCommonViewPagerAdapter.getItem(position) instanceof NewsNestedFragment) {
                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        ((MainTabletAcivity) getActivity()).setiToolBarClickListener((NewsNestedFragment) selectedFragment);
                    }
                } else if (msfCommonViewPagerAdapter.getItem(position) instanceof EquitiesFragment) {
                    if (PoemsMobileUtils.isTablet(getActivity())) {
                        ((MainTabletAcivity) getActivity()).setiToolBarClickListener((EquitiesFragment) selectedFragment);
                    }
                } else if (msfCommonViewPagerAdapter.getItem(position) instanceof DemoEmptyFragment) {
                    // The loaded flag is true only while setUserVisibleHint runs, so the
                    // placeholder sees it set while it reacts to becoming visible and sees it
                    // cleared afterwards.
                    DemoEmptyFragment demoEmptyFragment = (DemoEmptyFragment) msfCommonViewPagerAdapter.getItem(position);
                    demoEmptyFragment.setIsFragmentLoaded(true);
                    demoEmptyFragment.setUserVisibleHint(true);
                    demoEmptyFragment.setIsFragmentLoaded(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // On a phone, any drawer movement hides the keyboard so that it does not stay up over the
        // drawer.
        hideKeyBoard();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    private void hideKeyBoard() {
        // viewPager is null before binding and after the binder's unbind; in those cases there is
        // no window token, and nothing is done.
        if (viewPager != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
        }
    }

    @Override
    public void onDataReceived(String viewName, Object data) {
        super.onDataReceived(viewName, data);
        // A settings change reloads only the tab on screen, chosen by index 0 to 3 to match the
        // order in setupViewPager. Because the match ignores case, any casing of the key triggers
        // the reload.
        if ("SETTING_NEWS_SETTING".equalsIgnoreCase(viewName)) {
            if (viewPager.getCurrentItem() == 0) {
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    ((NewsNestedFragment) msfCommonViewPagerAdapter.getRegisteredFragment(0)).sendRequest();
                } else {
                    ((MyNewsFragment) msfCommonViewPagerAdapter.getRegisteredFragment(0)).sendRequest();
                }
            } else if (viewPager.getCurrentItem() == 1) {
                ((EquitiesFragment) msfCommonViewPagerAdapter.getRegisteredFragment(1)).sendRequest();
            } else if (viewPager.getCurrentItem() == 2) {
                ((ForexFragment) msfCommonViewPagerAdapter.getRegisteredFragment(2)).sendRequest();
            } else if (viewPager.getCurrentItem() == 3) {
                ((UnitTrustFragment) msfCommonViewPagerAdapter.getRegisteredFragment(3)).sendRequest();
            }
        }
        // A refresh always reloads position 0, whatever tab is showing, and casts to the type that
        // setupViewPager placed there for this device.
        if (viewName.equalsIgnoreCase("refresh")) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((NewsNestedFragment) msfCommonViewPagerAdapter.getRegisteredFragment(0)).sendRequest();
            } else {
                ((MyNewsFragment) msfCommonViewPagerAdapter.getRegisteredFragment(0)).sendRequest();
            }
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_NEWS);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    private void logAFEventNews() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Sends an AppsFlyer event named News with an empty value map.
        AppsFlyerLib.getInstance().trackEvent(getContext(), "News", eventValue);
    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }

    // Update Toolbar Content
    private void updateToolBarContentWhileIntoScreen() {
        ((CommonActivity) getActivity()).setToolBarTitle(getString(com.brivibex.core.R.string.MENU_ITEM_NEWS));
        // On a tablet, the toolbar switch, the right-side search and the back button are hidden
        // while news is on screen; phones get only the title.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(false);
            ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
            ((MainTabletAcivity) getActivity()).setBackVisibility(false);
        }
    }

    // Set the current fragment as the tablet toolbar click listener
    private void setCurrentFragmentClickListener(int currentPosition) {
        // Called only from the tablet branch of onFragmentResume. Positions 0 and 1 are cast
        // without a check because setupViewPager places NewsNestedFragment and EquitiesFragment
        // there on tablets. Positions 2 and 3 are checked with instanceof because accounts that
        // are not live hold DemoEmptyFragment there, and such a page is not registered.
        Fragment currentFragment = ((MSFCommonViewPagerAdapter) viewPager.getAdapter()).getItem(currentPosition);
        if (currentPosition == 0) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((NewsNestedFragment) currentFragment);
        } else if (currentPosition == 1) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((EquitiesFragment) currentFragment);
        } else if (currentPosition == 2 && currentFragment instanceof ForexFragment) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((ForexFragment) currentFragment);
        } else if (currentPosition == 3 && currentFragment instanceof UnitTrustFragment) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((UnitTrustFragment) currentFragment);
        }
    }

    /**
     * Tells whether the tab on screen has the given fragment's class or a subclass of it. For
     * example, passing any EquitiesFragment while the pager shows position 1 returns true. The
     * match is by class, not by instance, so a different object of the same class also counts.
     * With no pager or no adapter the result is true, and it is also true, after the stack trace
     * is logged, when the lookup or a cast throws.
     */
    public boolean isFragmentVisible(CommonFragment fragment) {
        boolean isVisible;
        if (viewPager != null && viewPager.getAdapter() != null) {
            try {
                CommonFragment shownFragment = (CommonFragment) ((MSFCommonViewPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
                Class c1 = fragment.getClass();
                Class c2 = shownFragment.getClass();

                return c1.isAssignableFrom(c2);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                isVisible = true;
            }
        } else {
            isVisible = true;
        }
        return isVisible;
    }

}

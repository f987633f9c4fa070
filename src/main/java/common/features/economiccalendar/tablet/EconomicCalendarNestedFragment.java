/*
 * Hosts the economic calendar list and its detail view in a tablet split layout and drives the
 * list from a three-way toolbar switch. Each switch click stores its tab index (0, 1 or 2) in a
 * static field and reloads the list fragment with it. Every resume replays the stored index, so
 * the chosen tab carries over when the screen is rebuilt. Opening a detail also labels the three
 * switch buttons and makes the switch visible.
 */
package common.features.economiccalendar.tablet;

import android.os.Bundle;
import android.view.View;

import com.brivibex.core.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.economiccalendar.EconomicCalendarFragment;
import common.features.economiccalendar.economicdetail.EconomicDetailFragment;

import tablet.MainTabletAcivity;

import utils.Constants;

public class EconomicCalendarNestedFragment extends NestedCommonFragment {
    /**
     * Set only in getLeftFragment, so onFragmentResume depends on that having run first.
     */
    private EconomicCalendarFragment fragment;

    /**
     * Static, so the last selected tab outlives this fragment instance and is reused by any later
     * instance on resume.
     */
    private static int recentTodayThisWeek = 0;

    public EconomicCalendarNestedFragment() {
        super();
    }
    @Override
    protected CommonFragment getLeftFragment(Bundle bundle) {
        // Keeps a reference so that resume and switch clicks can reload this same list instance.
        fragment = new EconomicCalendarFragment();
        return fragment;
    }
    @Override
    protected CommonFragment getRightFragment(Bundle extras) {
        return new EconomicDetailFragment();
    }
    @Override
    public void loadRightFragment(Bundle objects) {
        // The superclass runs first, then the toolbar switch is labelled and shown, then the
        // detail fragment carrying the same bundle is loaded.
        super.loadRightFragment(objects);
        ((MainTabletAcivity) getActivity()).setSwitchLeft(getResources().getString(R.string.EC_RECENT_AND_NEXT));
        ((MainTabletAcivity) getActivity()).setSwitchRight(getResources().getString(R.string.EC_TODAY));
        ((MainTabletAcivity) getActivity()).setSwitchThird(getResources().getString(R.string.EC_THIS_WEEK));
        ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(true);
        EconomicDetailFragment fragment = new EconomicDetailFragment();
        fragment.setArguments(objects);
        loadRightFragment(fragment);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        ((CommonActivity) getActivity()).setToolBarTitle(getString(R.string.EC_TITLE));
        ((MainTabletAcivity) getActivity()).setiToolBarClickListener(this);
        // Reapplies the stored tab index, so returning to the screen shows the tab last picked
        // rather than always the first.
        fragment.reloadDataForTablet(recentTodayThisWeek);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    // switch left button click event like recentNextTab
    @Override
    public void toolbarSwitchLeftClicked(View iPowatlistActivity) {
        super.toolbarSwitchLeftClicked(iPowatlistActivity);
        // The left switch selects index 0; right and third select 1 and 2.
        reloadEconomicType(0);
    }

    // switch right button click event like todayTab
    @Override
    public void toolbarSwitchRightClicked(View iPowatlistActivity) {
        super.toolbarSwitchRightClicked(iPowatlistActivity);
        reloadEconomicType(1);
    }

    // switch third button click event like thisWeekTab
    @Override
    public void toolbarSwitchThirdClicked(View iPowatlistActivity) {
        super.toolbarSwitchThirdClicked(iPowatlistActivity);
        reloadEconomicType(2);
    }

    @Override
    public String getToolBarComponent() {
        // Joins the title and the three switch component constants into one string; the leading
        // empty string makes the whole expression string concatenation.
        return "" + Constants.TAB_TOOLBAR_TITLE+Constants.TAB_TOOLBAR_SWITCH_LEFT+ Constants.TAB_TOOLBAR_SWITCH_RIGHT+
                Constants.TAB_TOOLBAR_SWITCH_THIRD;
    }

    /**
     * The index is stored before the null check, so a click that arrives before the list exists is
     * still applied on the next resume.
     */
    public void reloadEconomicType(int type){
        recentTodayThisWeek = type;
        if(fragment != null) {
            // The pager index is set before reloading so that the reload reads the new tab.
            fragment.setOnPagerSelected(type);
            fragment.reloadOnTabSelected();
        }
    }
}

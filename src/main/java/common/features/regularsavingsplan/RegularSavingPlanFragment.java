/*
 * Hosts two tabs, SBPFragment and UTRSPInstructionFragment, in a NonSwipeableViewPager linked to a
 * fixed-mode TabLayout, set up once in initVariables. Each time the fragment resumes it sets the
 * toolbar title. On tablets it first hides the four activity spinners, the right icon and six
 * toolbar children found through a new TabToolBarHolder, then sets the title on MainTabletAcivity;
 * on phones it calls the fragment's own setToolBarTitle. The tablet branch casts getActivity() to
 * MainTabletAcivity, so it relies on that activity hosting the fragment.
 */
package common.features.regularsavingsplan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.sbp.SBPFragment;
import common.features.regularsavingsplan.utrsp.UTRSPInstructionFragment;
import common.features.ui.NonSwipeableViewPager;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFCommonViewPagerAdapter;

public class RegularSavingPlanFragment extends CommonFragment {

    /**
     * Rebuilt on each tablet resume from the activity's current toolbar.
     */
    TabToolBarHolder tabToolBarHolder;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager orderStatusViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = null;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_regular_saving_plan;
    }

    @Override
    protected void initVariables(View view) {
        setUpViewPager();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        showMonthLySpinnerForTablet();
    }


    private void setUpViewPager() {
        SBPFragment sbpFragment = new SBPFragment();
        UTRSPInstructionFragment utrspInstructionFragment = new UTRSPInstructionFragment();

        // getChildFragmentManager ties the two tab fragments to this fragment rather than to the
        // activity.
        msfCommonViewPagerAdapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        msfCommonViewPagerAdapter.addFragment(sbpFragment, getResources().getString(com.brivibex.core.R.string.UT_TAB_SBP_TITLE));
        // The order of the addFragment calls decides tab order: SBP first, RSP second.
        msfCommonViewPagerAdapter.addFragment(utrspInstructionFragment, getResources().getString(R.string.JP_UT_TAB_RSP_TITLE));
        orderStatusViewPager.setAdapter(msfCommonViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter just set, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(orderStatusViewPager);
        // MODE_FIXED lays the two tabs across the strip instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public void showMonthLySpinnerForTablet() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity)getActivity()).setUpSpinnerFirstVisibility(false);
            ((MainTabletAcivity)getActivity()).setUpSpinnerSecondVisibility(false);
            ((MainTabletAcivity)getActivity()).setUpSpinnerThirdVisibility(false);
            ((MainTabletAcivity)getActivity()).setUpSpinnerFourthVisibility(false);
            ((MainTabletAcivity)getActivity()).getIconTextRight().setVisibility(View.GONE);
            tabToolBarHolder = new TabToolBarHolder(((MainTabletAcivity)getActivity()).getToolbar());
            tabToolBarHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);
            tabToolBarHolder.tabToolBarLeftIcon.setVisibility(View.GONE);
            tabToolBarHolder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
            tabToolBarHolder.switchToolBarButtons.setVisibility(View.GONE);
            tabToolBarHolder.center_container.setVisibility(View.GONE);
            tabToolBarHolder.header_holder.setVisibility(View.GONE);
            ((MainTabletAcivity)getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.UT_TAB_REGULAR_SAVING));
        } else {
            setToolBarTitle(getString(com.brivibex.core.R.string.UT_TAB_REGULAR_SAVING));
        }
    }

    static class TabToolBarHolder {

        @BindView(R.id.tab_Group_spinner_toolbar_font)
        TextView tabGroupSpinnerToolbarFont;
        @BindView(R.id.iconTextLeft)
        TextView tabToolBarLeftIcon;
        @BindView(R.id.iconTextTitle)

        TextView tabToolBarLeftTitleDropDown;
        @BindView(R.id.switchToolBarButtons)
        LinearLayout switchToolBarButtons;
        @BindView(R.id.center_container)
        FrameLayout center_container;
        @BindView(R.id.header_holder)
        FrameLayout header_holder;

        TabToolBarHolder(View view) {
            super();
            // Binding against the toolbar view makes the ids resolve inside the activity's
            // toolbar, not inside this fragment's layout.
            ButterKnife.bind(this, view);
        }
    }
}

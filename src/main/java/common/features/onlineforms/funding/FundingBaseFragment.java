/*
 * Hosts a two-page tab screen: initVariables builds an adapter holding the payment form page and
 * its history page, attaches it to the ViewPager and ties the TabLayout to that pager.
 * moveToHistoryEnet lets other code switch to the history page, and it does nothing while the
 * pager field is null.
 */
package common.features.onlineforms.funding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.onlineforms.funding.enets.ENetsFragment;
import common.features.onlineforms.funding.history.ENetsHistoryFragment;

import ui.MSFCommonViewPagerAdapter;

public class FundingBaseFragment extends CommonFragment {

    @BindView(R.id.tabLayout_enets)
    TabLayout tabLayout;

    @BindView(R.id.viewPage_enets)
    ViewPager eNetsViewPager;


    @Override
    protected void initVariables(View view) {
        setUpAdapter();

    }

    private void setUpAdapter() {
        // The child fragment manager is used because the pages live inside this fragment, and the
        // order of addFragment calls fixes page indexes: ENetsFragment at 0, ENetsHistoryFragment
        // at 1.
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ENetsFragment(), getResources().getString(com.brivibex.core.R.string.E_NETS_TITLE));
        adapter.addFragment(new ENetsHistoryFragment(), getResources().getString(com.brivibex.core.R.string.OF_HISTORY));
        eNetsViewPager.setAdapter(adapter);
        eNetsViewPager.setOffscreenPageLimit(0);
        // Called after setAdapter so the tabs are populated from the adapter already on the pager.
        tabLayout.setupWithViewPager(eNetsViewPager);

    }

    private void setMacrows(TextView view) {
        view.setText("s");
        setTextViewTypeFace(view);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_enet_base;
    }

    @Override
    public void onFragmentResume() {

    }

    public void moveToHistoryEnet() {
        if (eNetsViewPager != null) {
            // Index 1 is the history page added second in setUpAdapter; true animates the scroll.
            eNetsViewPager.setCurrentItem(1, true);
        }
    }


    @Override
    public void onFragmentPause() {

    }
}

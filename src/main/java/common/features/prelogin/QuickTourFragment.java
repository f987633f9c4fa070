/*
 * Shows the quick tour as pages of a ViewPager filled by QuicktourPagerAdapter, with a
 * CircleIndicator attached to the pager and a background picked from the current theme.
 * initVariables uses the bound fields, so they must be bound before it runs.
 */
package common.features.prelogin;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.adapter.QuicktourPagerAdapter;
import common.features.circleindicator.CircleIndicator;
import common.features.commonviews.CommonFragment;
import common.utils.ThemeChanger;

public class QuickTourFragment extends CommonFragment{
    @BindView(R.id.quicktour_viewpager) ViewPager viewpager;
    @BindView(R.id.indicator) CircleIndicator viewPagerCircleIndicator;

    @Override
    protected int setContentViewLayout() {
        return R.layout.quick_tour;
    }

    @Override
    protected void initVariables(View view) {


        QuicktourPagerAdapter adapter = new QuicktourPagerAdapter(getContext());

        viewpager.setAdapter(adapter);

        // Theme 0 gets colorBgLight; any other theme value gets the dark color.
        if (ThemeChanger.getsTheme(getActivity()) == 0)//Light
            viewpager.setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorBgLight));
        else
            viewpager.setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorDgDark));

        // The indicator is attached only after the adapter is set and the background chosen.
        viewPagerCircleIndicator.setViewPager(viewpager);
        // The quick tour event is logged each time initVariables runs, under the name from
        // getFlurryEventName.
        logFlurryEvent(getFlurryEventName());

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public String getFlurryEventName() {
        return  getString(com.brivibex.core.R.string.FLURRY_QUICK_TOUR);
    }

    /**
     * Returns false, while PreLoginActivity returns true.
     */
    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public boolean isStreamingCanBeAdded(String exchangeName, String contractCode, String contractId) {
        return false;
    }

    /**
     * These navigation and progress hooks do nothing here.
     */
    @Override
    public void moveToScreen(Bundle extras, CommonFragment fragment, boolean isToStringNee, boolean isAddBackStack) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}

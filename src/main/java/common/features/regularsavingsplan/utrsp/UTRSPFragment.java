/*
 * Fragment that only supplies the fragment_ut_rsp layout; its variable setup and its pause and
 * resume hooks do nothing.
 */
package common.features.regularsavingsplan.utrsp;

import android.view.View;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;

public class UTRSPFragment extends CommonFragment {

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_ut_rsp;
    }

    @Override
    protected void initVariables(View mView) {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }
}

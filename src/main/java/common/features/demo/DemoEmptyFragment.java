/*
 * Page fragment that asks its model to send the two-factor info request when it becomes visible
 * inside a QuotesFragment or NewsFragment parent. The model reports back through this fragment as
 * its IDemoEmptyPresenter.
 */
package common.features.demo;

import android.view.View;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.news.mynewstab.NewsFragment;
import common.features.quotes.QuotesFragment;

public class DemoEmptyFragment extends CommonFragment implements IDemoEmptyPresenter {

    /**
     * Set from outside through setIsFragmentLoaded; until it is true, visibility changes send no
     * request.
     */
    boolean isFragmentLoaded = false;
    private IDemoEmptyModelPresenter iDemoEmptyModelPresenter;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_demoempty;
    }

    @Override
    protected void initVariables(View view) {
        iDemoEmptyModelPresenter = new DemoEmptyModel(this, getActivity());
    }

    public static DemoEmptyFragment newInstance() {
        return new DemoEmptyFragment();
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    public void setIsFragmentLoaded(boolean isLoaded) {
        isFragmentLoaded = isLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All three checks must pass, so a true hint alone is not enough, and a fragment under any
        // other parent never sends the request.
        if (isVisibleToUser && isFragmentLoaded && isFragmentVisible()) {
            iDemoEmptyModelPresenter.sendTwoFaInfoRequest();
        }
    }

    /**
     * The parent decides; with no parent, or a parent of another type, the answer is false.
     */
    public boolean isFragmentVisible() {
        if (getParentFragment() != null && getParentFragment() instanceof QuotesFragment) {
            return ((QuotesFragment) getParentFragment()).isFragmentVisible(this);
        } else if (getParentFragment() != null && getParentFragment() instanceof NewsFragment) {
            return ((NewsFragment) getParentFragment()).isFragmentVisible(this);
        }
        return false;
    }
}

package common.features.fxinvest;

import androidx.fragment.app.FragmentManager;

import common.features.base.IBasePresenter;

import ui.MSFCommonViewPagerAdapter;

/**
 * View presenter of the fx invest fragment
 */
public interface IFXInvestViewPresenter extends IBasePresenter {
    /**
     * Will return the child fragment manager
     * @return the child fragment manager
     **/
    FragmentManager getChildFragmentManagerFromFragment();

    /**
     * Sets the view pager adapter.
     * @param adapter {@link MSFCommonViewPagerAdapter view pager adapter}
     */
    void setUpAdapter(MSFCommonViewPagerAdapter adapter);


}

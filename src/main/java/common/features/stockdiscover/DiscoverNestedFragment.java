/*
 * Hosts the stock discover feature in a two-pane nested fragment. The NestedCommonFragment base
 * asks it for a StockDiscoverFragment on the left and a StockDiscoverDetailFragment on the right,
 * each given the caller's arguments when present and with toolbar clicks turned off. The toolbar
 * title is set again on every resume.
 */
package common.features.stockdiscover;

import android.os.Bundle;

import com.brivibex.core.R;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import utils.Constants;
import utils.PoemsUtils;

public class DiscoverNestedFragment extends NestedCommonFragment {

    private CommonFragment fragment;
    private StockDiscoverFragment discoverFragment;

    @Override
    protected CommonFragment getLeftFragment(Bundle argument) {
        discoverFragment = new StockDiscoverFragment();
        if (argument != null)
            discoverFragment.setArguments(argument);
        discoverFragment.setToolBarClickNeeded(false);
        return discoverFragment;
    }

    @Override
    protected CommonFragment getRightFragment(Bundle argument) {
        StockDiscoverDetailFragment fragment = new StockDiscoverDetailFragment();
        if (argument != null)
            fragment.setArguments(argument);
        fragment.setToolBarClickNeeded(false);
        return fragment;
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(PoemsMobileUtils.getString(getActivity(), R.string.MENU_ITEM_DISCOVER));
    }

    @Override
    public void onFragmentPause() {
    }

    /**
     * Replaces the left pane with a StockDiscoverFragment from newInstance and titles the toolbar
     * with the discover label followed by the account number in parentheses. The host activity
     * must be a MainTabletAcivity, or the cast throws.
     */
    public void loadAgreedFragment(Bundle argument) {
        fragment = StockDiscoverFragment.newInstance(argument);
        setToolBarTitle(String.format("%s (%s)",getString(R.string.MENU_ITEM_DISCOVER),PoemsUtils.getAccountNo(getContext())));
        ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(true);
        loadLeftFragment(fragment);
    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }
}

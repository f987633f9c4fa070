/*
 * Calls a quotes presenter makes on its view. These include installing the pager adapter,
 * switching tabs between fixed and scrollable mode, showing the buy, submit, trade or alert
 * button, and setting the trade market, value and action. It also inherits the base presenter and
 * performance-compare contracts.
 */
package common.features.quotes;

import androidx.fragment.app.FragmentManager;

import common.features.base.IBasePresenter;
import common.features.quotes.ut.performance.UTPerformanceFragment;

import ui.MSFCommonViewPagerAdapter;

public interface IQuotesViewPresenter extends IBasePresenter, UTPerformanceFragment.IPerformanceCompare
{
    void setUpAdapter(MSFCommonViewPagerAdapter adapter);

    void showBuyNowButton();

    void tabModeFixed();

    void tabModeScrollable();

    void showSubmitButton();

    void showTradeButton();

    /**
     * The flag decides whether the alert button is shown.
     */
    void showSetAlertButton(boolean showAlertButton);

    void setTradeMarket(String market);

    void setTradeValue(String tradeValue);

    void setTradeAction(int tradeAction);

    /**
     * Gives the presenter the fragment's child manager for nested fragments.
     */
    FragmentManager getChildFragmentManagerFromFragment();
}

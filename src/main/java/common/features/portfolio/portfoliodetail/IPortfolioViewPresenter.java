/*
 * Lets a portfolio detail screen, built on the base presenter, be updated with a list adapter on
 * success, a view-pager adapter, toolbar headers, disclaimer visibility and language, and a
 * live-ledger flag.
 */
package common.features.portfolio.portfoliodetail;

import androidx.fragment.app.FragmentManager;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;

public interface IPortfolioViewPresenter extends IBasePresenter {


    void onSuccess(MSFCommonAdapter msfCommonAdapter);

    void showDisclaimer();

    void hideDisclaimer();

    void setBottomValues(String disclaimer);

    void updateLiveLedgerFlag(boolean flag);

    void setUpViewPagerAdapter(MSFCommonViewPagerAdapter msfCommonViewPagerAdapter);

    void setHeadersToToolBar(String productName);

    /**
     * This overload takes account number, product name, account name and display product name.
     */
    void setHeadersToToolBar(String accountNumber, String productName, String accountName, String displayProductName);

    void showJAPANDisclaimerForJP();

    void showEnglishDisclaimerForJP();

    boolean isTAccount();

    FragmentManager getChildFragmentManagerFromFragment();

}

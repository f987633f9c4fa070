/*
 * Builds the FX invest pager for the view. It creates an adapter on the view's child fragment
 * manager and adds the rates, transaction history and equity balance pages in that order, each
 * with its tab title. It then hands the adapter to the view through setUpAdapter.
 */
package common.features.fxinvest;

import android.content.Context;

import com.brivibex.core.R;

import common.features.base.BaseModel;
import common.features.fxinvest.equitybalance.FXEquityBalanceFragment;
import common.features.fxinvest.rates.FXInvestRatesFragment;
import common.features.fxinvest.transaction.FXTransactionHistoryFragment;

import ui.MSFCommonViewPagerAdapter;

public class FXInvestModel extends BaseModel implements IFXInvestModelPresenter {

    private IFXInvestViewPresenter mViewPresenter = null;
    private Context mContext;

    public FXInvestModel(IFXInvestViewPresenter viewPresenter, Context context) {
        mViewPresenter = viewPresenter;
        mContext = context;
    }

    /**
     * The add order fixes the pages at positions 0, 1 and 2, which the fragment's manageRepeatTask
     * addresses by literal index.
     */
    @Override
    public void setUpViewPager() {
        MSFCommonViewPagerAdapter viewPagerAdapter = new MSFCommonViewPagerAdapter(mViewPresenter.getChildFragmentManagerFromFragment());
        viewPagerAdapter.addFragment(new FXInvestRatesFragment(), mContext.getResources().getString(com.brivibex.core.R.string.RATES_NAME));
        viewPagerAdapter.addFragment(new FXTransactionHistoryFragment(), mContext.getResources().getString(com.brivibex.phillip.R.string.JP_MENU_ITEM_TRAN_HISTORY));
        viewPagerAdapter.addFragment(new FXEquityBalanceFragment(), mContext.getResources().getString(R.string.PORTFOLIO_EQUITY_BALANCE));
        mViewPresenter.setUpAdapter(viewPagerAdapter);
    }
}

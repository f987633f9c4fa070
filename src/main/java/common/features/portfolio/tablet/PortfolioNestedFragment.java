/*
 * Hosts the tablet portfolio screen as a two-pane layout. A left fragment sits beside a right pane
 * whose content is picked by toolbar switches. loadRightFragment with a bundle holding "Portfolio"
 * parses the balance data and stores the bundle, the balance type and the data. It also labels the
 * switches to suit that balance type. The switch click handlers, onResume and getToolBarComponent
 * all read these fields, so that bundle must be loaded before any switch is used.
 * currentSelectedTab and reversePosition record the chosen switch, with 0 left, 1 second, 2 right
 * and 3 third. onResume uses them to restore the highlighted switch after the realized P/L
 * disclaimer.
 */
package common.features.portfolio.tablet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivibex.core.R;
import com.brivibex.poems.equityportfoliobalance.BalanceInfo;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.portfolio.accountdetails.PortfolioAccountDetailsFragment;
import common.features.portfolio.accountsummary.AccountSummaryFragment;
import common.features.portfolio.cfdaccountdetail.PortfolioCFDAccountDetailFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.holdings.PortfolioHoldingsFragment;
import common.features.portfolio.livecashbalance.PortfolioLiveCashBalanceFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Portfolio nested fragment for tablet
 */
public class PortfolioNestedFragment extends NestedCommonFragment implements PortfolioAccountDetailsFragment.IPortfolioChildUpdated{

    /**
     * Parsed from the "Portfolio" string of the received bundle; its account type decides the ST/T
     * branches below.
     */
    private EquityPortfolioBalanceResponse data;
    private Bundle receivedData = null;
    private String type;
    private String toolbarClientName = "";
    private String lastUpdate;
    private boolean isDisclaimerForDetails = false;
    /**
     * This is set to 3 when a realized P/L fragment is opened. onResume reads it to decide whether
     * the disclaimer state must be reapplied.
     */
    private int currentSelectedTab = 0;
    /**
     * This is the switch to fall back to when the realized P/L disclaimer has not been agreed.
     * Opening realized P/L does not change it.
     */
    private int reversePosition = 0;

    private String realizedProfitOrLostName = "";
    /**
     * Holds the current left fragment, set by getLeftFragment or loadAgreedFragment. Toolbar
     * switch visibility is decided by its type.
     */
    private CommonFragment fragment;
    /**
     * True when the received bundle contains the "LIVE LEDGER" key. It adds the second switch to
     * the toolbar for ST products.
     */
    private boolean isShowLiveLedger = true;

    @Override
    protected CommonFragment getLeftFragment(Bundle data) {
        fragment = PortfolioUtil.getPortfolioBaseLeftFragment(getActivity(),data);
        return fragment;
    }

    @Override
    protected CommonFragment getRightFragment(Bundle data) {
        return PortfolioAccountDetailsFragment.newInstance(data);
    }

    public void loadAgreedFragment(Bundle data){
        //load account summary fragment for first time portfolio open, after send disclaimer
        fragment = AccountSummaryFragment.newInstance(data);
        // The title has the form "<portfolio label> (<account number>)", and the switches are
        // shown once the agreed screen is loaded.
        setToolBarTitle(String.format("%s (%s)",getString(R.string.MENU_ITEM_PORTFOLIO),PoemsUtils.getAccountNo(getContext())));
        ((MainTabletAcivity)getActivity()).setVisibilityOfToolBarSwitch(true);
        loadLeftFragment(fragment);
    }

    @Override
    public void loadRightFragment(Bundle bundle) {
        // The base class is called before the bundle is inspected. Bundles without the "Portfolio"
        // key only go through that base behaviour.
        super.loadRightFragment(bundle);
        if(bundle != null && bundle.containsKey("Portfolio")) {
            receivedData = bundle;
            if(receivedData.containsKey("LIVE LEDGER")){
                isShowLiveLedger = true;
            }else{
                isShowLiveLedger = false;
            }
            data = PortfolioUtil.getPortfolioBalanceData(receivedData.getString("Portfolio"));
            // The balance entry is chosen by the index stored under "PORTFOLIO_INDEX_POSITION" in
            // the same bundle.
            BalanceInfo mBalanceInfo = data.getBalanceInfo().get(receivedData.getInt("PORTFOLIO_INDEX_POSITION"));

            ((MainTabletAcivity)getActivity()).setSwitchLeft(PoemsMobileUtils.getTitleValueForAccount(getActivity(), mBalanceInfo.getType(), data.getAccountType()));

            ((MainTabletAcivity)getActivity()).setSwitchSecondVisibility(View.GONE);
            // Visibility of the second switch is first reset to GONE and then shown only when the
            // live ledger is present. A UT balance hides it again further down.
            if(isShowLiveLedger){
                ((MainTabletAcivity)getActivity()).setSwitchSecond(getActivity().getString(R.string.PORTFOLIO_LIVE_CASH_BALANCE_HEADER));
                ((MainTabletAcivity)getActivity()).setSwitchSecondVisibility(View.VISIBLE);
            }else{
                ((MainTabletAcivity)getActivity()).setSwitchSecondVisibility(View.GONE);

            }
            ((MainTabletAcivity)getActivity()).setSwitchRight(PoemsMobileUtils.getTitleValueForHolding(getActivity(), mBalanceInfo.getType(), data.getAccountType()));
            // This stays null for types not listed below, and setProductIcon receives it
            // unchanged.
            String tabIconRightTitle = null;
            type = mBalanceInfo.getType();
            ((MainTabletAcivity)getActivity()).setSwitchThirdVisibility(View.GONE);
            // The third switch is reset to GONE, then only CFD/CFDDMA, which show a holdings
            // title, and EQ/ST, which show realized P/L, make it visible. FT and UT leave it
            // hidden.
            if(type.equals("CFD") || type.equals("CFDDMA")) {
                ((MainTabletAcivity)getActivity()).setSwitchRight(getActivity().getString(R.string.PORTFOLIO_ACCOUNT_DETAIL_HEADER));
                tabIconRightTitle = "CFD";
                ((MainTabletAcivity)getActivity()).setSwitchThird(PoemsMobileUtils.getTitleValueForHolding(getActivity(),mBalanceInfo.getType(), data.getAccountType()));
                ((MainTabletAcivity)getActivity()).setSwitchThirdVisibility(View.VISIBLE);
            } else if(type.equals("EQ") || type.equals("ST")) {
                tabIconRightTitle = "EQ";
                ((MainTabletAcivity)getActivity()).setSwitchThird(getActivity().getString(R.string.PORTFOLIO_REALIZEDPL));
                ((MainTabletAcivity)getActivity()).setSwitchThirdVisibility(View.VISIBLE);
            } else if(type.equals("FT")) {
                tabIconRightTitle = "FUT\r\nFX";
            } else if(type.equals("UT")) {
                tabIconRightTitle = "UT";

                ((MainTabletAcivity)getActivity()).setSwitchSecondVisibility(View.GONE);
            }
            // The ST/T flag is written into the shared bundle, so every fragment later built from
            // receivedData sees it.
            receivedData.putBoolean("ST_T_ACCOUNT", isST_TAccount(type, data.getAccountType()));
            PoemsMobileUtils.setProductIcon(getActivity(), mBalanceInfo.getType(), tabIconRightTitle, ((MainTabletAcivity)getActivity()).getIconTextRight());

            ((MainTabletAcivity)getActivity()).setLeftSwitchSelected();

            //ST product with account type T opens on holdings
            if(PoemsMobileUtils.isSTProduct(type, getActivity()) && data.getAccountType().equals("T")) {
                // For ST with account type T, holdings replaces whatever the right pane would
                // otherwise show.
                loadRightFragment(PortfolioHoldingsFragment.newInstance(receivedData));
            }
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The title and toolbar listener are re-applied each time this screen comes back into
        // view.
        updateToolBarContentWhileIntoScreen();
    }

    private void updateToolBarContentWhileIntoScreen(){
        ((CommonActivity)getActivity()).setToolBarTitle(String.format("%s (%s)",getString(R.string.MENU_ITEM_PORTFOLIO), PoemsUtils.getAccountNo(getContext()))+" "+ toolbarClientName);
        ((MainTabletAcivity)getActivity()).setiToolBarClickListener(this);

        // A disclaimer on the left hides the toolbar switches and an account summary shows them.
        // Any other left fragment leaves them unchanged.
        if(fragment instanceof PortfolioDisclaimerFragment){
            ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(false);
        }else if(fragment instanceof AccountSummaryFragment){
            ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(true);
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    //set tab switch click listeners here
    @Override
    public void toolbarSwitchLeftClicked(View v) {
        // The left switch mirrors the opening choice: holdings for ST/T accounts, account details
        // for all others.
        super.toolbarSwitchLeftClicked(v);
        //ST product with account type T opens holdings on left click
        CommonFragment right = (PoemsMobileUtils.isSTProduct(type, getActivity()) && data.getAccountType().equals("T")) ? PortfolioHoldingsFragment.newInstance(receivedData) : PortfolioAccountDetailsFragment.newInstance(receivedData);

        loadRightFragment(right);
        savePositionWhenUserTab(0);
    }


    @Override
    public void toolbarSwitchSecondClicked(View v) {
        super.toolbarSwitchSecondClicked(v);
        PortfolioLiveCashBalanceFragment ledgerFragment;
        if(PoemsMobileUtils.isSTProduct(type, getActivity()) && data.getAccountType().equals("T")) {
            ledgerFragment = PortfolioLiveCashBalanceFragment.newInstance(receivedData);
        }else{
            ledgerFragment = PortfolioLiveCashBalanceFragment.newInstance(receivedData);
        }
        // This marks the second switch as the fallback before the position is saved;
        // savePositionWhenUserTab also sets it to 1.
        reversePosition = 1;
        loadRightFragment(ledgerFragment);
        savePositionWhenUserTab(1);
    }

    @Override
    public void toolbarSwitchRightClicked(View v) {
        super.toolbarSwitchRightClicked(v);
        CommonFragment right;

        // The bundle is copied before "IsSTFRHolding" is added, so receivedData itself stays
        // unflagged for the other tabs.
        if(PoemsMobileUtils.isSTProduct(type, getActivity()) && data.getAccountType().equals("T")) {
            Bundle bdl = new Bundle();
            bdl.putAll(receivedData);
            bdl.putBoolean("IsSTFRHolding", true);
            right =  PortfolioHoldingsFragment.newInstance(bdl);
        }else if(PoemsMobileUtils.isCFDORDMAProduct(type, getActivity())){
            // The CFD detail receives the last update date most recently reported through
            // receivedLastUpdateDate. That value is stored into the shared bundle.
            receivedData.putString(Constants.ORDERSTATUS_DATEUPDATED,lastUpdate);
            right = PortfolioCFDAccountDetailFragment.newInstance(receivedData);
        }else{
            right = PortfolioHoldingsFragment.newInstance(receivedData);
        }
        loadRightFragment(right);
        savePositionWhenUserTab(2);
    }

    @Override
    public void toolbarSwitchThirdClicked(View v) {
        super.toolbarSwitchThirdClicked(v);
        CommonFragment right;
        // The realized P/L branches set currentSelectedTab to 3 but leave reversePosition alone.
        // onResume can then return the highlight to the previous switch if the disclaimer has not
        // been agreed.
        if(PoemsMobileUtils.isSTProduct(type, getActivity()) && data.getAccountType().equals("T")) {
            Bundle bdl = new Bundle();
            bdl.putAll(receivedData);
            bdl.putBoolean("IsSTFRHolding", true);
            right = RealizedProfitOrLossFragment.newInstance(bdl);
            currentSelectedTab = 3;
            realizedProfitOrLostName = RealizedProfitOrLossFragment.newInstance(receivedData).getName();
        }
        else if(PoemsMobileUtils.isCFDORDMAProduct(type, getActivity())){
            // For CFD/CFDDMA the third switch shows holdings, so both saved positions become 3.
            right = PortfolioHoldingsFragment.newInstance(receivedData);
            savePositionWhenUserTab(3);
        }
        else{
            right = RealizedProfitOrLossFragment.newInstance(receivedData);
            currentSelectedTab = 3;
            realizedProfitOrLostName = RealizedProfitOrLossFragment.newInstance(receivedData).getName();
        }
        loadRightFragment(right);
    }

    @Override
    public String getToolBarComponent() {
        //Send the components of custom view to be drawn on toolbar
        //By default - set custom title
        if(PoemsMobileUtils.isSTProduct(type, getActivity())) {
            if(isShowLiveLedger) {
                return "" + Constants.TAB_TOOLBAR_TITLE +
                        Constants.TAB_TOOLBAR_SWITCH_LEFT +
                        Constants.TAB_TOOLBAR_SWITCH_SECOND +
                        Constants.TAB_TOOLBAR_SWITCH_RIGHT +
                        Constants.TAB_TOOLBAR_ICON_RIGHT +
                        Constants.TAB_TOOLBAR_SWITCH_THIRD;
            }else{
                return "" + Constants.TAB_TOOLBAR_TITLE +
                        Constants.TAB_TOOLBAR_SWITCH_LEFT +
                        Constants.TAB_TOOLBAR_SWITCH_RIGHT +
                        Constants.TAB_TOOLBAR_ICON_RIGHT +
                        Constants.TAB_TOOLBAR_SWITCH_THIRD;
            }
        }
        return "" + Constants.TAB_TOOLBAR_TITLE  + Constants.TAB_TOOLBAR_SWITCH_LEFT + Constants.TAB_TOOLBAR_SWITCH_RIGHT + Constants.TAB_TOOLBAR_ICON_RIGHT;
    }

    public void updateToolbar(String clientName){
        // The client name is kept so updateToolBarContentWhileIntoScreen can rebuild the same
        // title when the screen resumes.
        toolbarClientName = clientName;
        ((CommonActivity)getActivity()).setToolBarTitle(String.format("%s (%s)",getString(R.string.MENU_ITEM_PORTFOLIO), PoemsUtils.getAccountNo(getContext()))+" "+ toolbarClientName);
    }

    //Portfolio account details fragemtn and portfolio holding fragment will send received last update date to nested fragment
    @Override
    public void receivedLastUpdateDateFromHoldings(String lastUpdateDate) {

    }

    @Override
    public void receivedLastUpdateDateFromFRHoldings(String lastUpdateDate) {

    }

    @Override
    public void receivedLastUpdateDate(String lastUpdateDate) {
        // This value is only consumed when the right switch opens the CFD account detail.
        lastUpdate = lastUpdateDate;
        MSFLog.msg(lastUpdate);
    }
    @Override
    public void manageDisclaimer(boolean isForAccountDetail, boolean isForRealizedPL, boolean isForHolding) {
        // Only the holding flag is kept; the account-detail and realized P/L flags are ignored.
        isDisclaimerForDetails = isForHolding;
    }

    @Override
    public boolean getHoldingDisclaimerEnabled(boolean isForEquity) {
        // The stored holding flag is returned for both equity and non-equity callers.
        return isDisclaimerForDetails;
    }


    public void refreshData(){
        // The fragment in the second_layout container is asked to reload its own data. A type not
        // listed here is left untouched.
        Fragment fragment = getChildFragmentManager().findFragmentById(com.brivibex.phillip.R.id.second_layout);

        if(fragment != null){
            if (fragment instanceof PortfolioAccountDetailsFragment) {
                ((PortfolioAccountDetailsFragment)fragment).sendRequest();
            }else if (fragment instanceof PortfolioLiveCashBalanceFragment) {
                ((PortfolioLiveCashBalanceFragment) fragment).sendRequest();
            } else if (fragment instanceof PortfolioHoldingsFragment) {
                ((PortfolioHoldingsFragment)fragment).sendRequest();
            }else if (fragment instanceof RealizedProfitOrLossFragment){
                ((RealizedProfitOrLossFragment)fragment).sendRequest();
            }else if (fragment instanceof PortfolioCFDAccountDetailFragment){
                ((PortfolioCFDAccountDetailFragment)fragment).getModelPresenter().getDate();
            }
        }
    }

    /**
     * check fragment expanded or not
     */
    public boolean  checkIsExpanded(){
        return this.isExpanded();
    }
    private boolean isST_TAccount(String type, String accountType) {
        // The constants are placed first so a null type or account type gives false instead of
        // throwing.
        return "ST".equals(type) && "T".equals(accountType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This applies only when realized P/L was the last tab on an ST balance. The type check is
        // reached only when currentSelectedTab is 3.
        if(currentSelectedTab == 3 && this.type.equalsIgnoreCase("ST"))
        {
            if (!PortfolioUtil.isPortfolioRealizedPLAgreed(getContext())) {
                // The highlight goes back to the saved switch: 0 is left, 1 is second and any
                // other value is right.
                if(reversePosition == 0)
                {
                    ((MainTabletAcivity)getActivity()).setLeftSwitchSelected();
                }
                else if(reversePosition == 1)
                {
                    ((MainTabletAcivity)getActivity()).setSecondSwitchSelected();
                }
                else
                {
                    ((MainTabletAcivity)getActivity()).setRightSwitchSelected();
                }
            }

            // Once agreed, the third switch stays highlighted to match the realized P/L content.
            if (PortfolioUtil.isPortfolioRealizedPLAgreed(getContext())) {
                ((MainTabletAcivity) getActivity()).setThirdSwitchSelected();
            }
        }
        else if(this.type!=null && this.type.equalsIgnoreCase("CFD")){
            ((MainTabletAcivity)getActivity()).setSwitchThirdVisibility(View.VISIBLE);
        }
    }

    /**
     * Both fields are set together, so the fallback position follows every switch that calls this.
     */
    private void savePositionWhenUserTab(int position)
    {
        currentSelectedTab = position;
        reversePosition = position;
    }
}

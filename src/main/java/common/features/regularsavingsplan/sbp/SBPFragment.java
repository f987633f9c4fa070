/*
 * Screen that asks the model for the user's subscription status when it is created. The reply
 * decides whether it shows a two-tab pager or a message panel in a placeholder area.
 * sendSBPSubscribeResponse stores each reply in dataStatus. The message and reactivation callbacks
 * from the child fragments later read that stored status and password flag, so a reply must have
 * arrived before they run. Showing a message hides the tab container and shows the placeholder;
 * showInvestment reverses this. showMessageDialog asks for the status again, which starts the
 * cycle over.
 */
package common.features.regularsavingsplan.sbp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsubscribe.SBPSubscribeResponse;

import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.dialogmsg.RSPMessageFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.InvestmentInstructionFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.reactivate.SavingActivateFragment;
import common.features.regularsavingsplan.sbp.uttransactionhistory.SBPTransactionHistoryFragment;
import common.features.ui.HorizontalScrollCustomViewPager;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonViewPagerAdapter;

public class SBPFragment extends CommonFragment implements ISBPViewPresenter, InvestmentInstructionFragment.ISendMessage, SavingActivateFragment.ISendMessage{

    @BindView(R.id.viewPager)
    HorizontalScrollCustomViewPager orderStatusViewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.rlContainerTab)
    RelativeLayout rlContainerTab;

    @BindView(R.id.placeHolderLayout)
    FrameLayout placeHolderLayout;

    /**
     * Replaced by a fresh adapter on every A or S reply.
     */
    MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = null;

    /**
     * Kept so that a later setUpViewPager can remove the old listener before adding a new one;
     * otherwise each reply would stack another listener.
     */
    private ViewPager.OnPageChangeListener tabletPageChangeListener;

    ISBPModelPresenter modelPresenter;
    /**
     * The last status reply; it stays null until the first reply arrives.
     */
    SBPSubscribeResponse dataStatus;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_sbp;
    }


    @Override
    protected void initVariables(View v) {
        // The model calls back into this fragment, so it is built with this view before the
        // request is sent.
        modelPresenter = new SBPModel(this, getContext());
        modelPresenter.sendCheckSubscribeSBPRequest();
        logFlurryEvent(getFlurryEventName());
    }

    private void setUpViewPager(SBPSubscribeResponse dataStatus){
        InvestmentInstructionFragment investmentInstructionFragment = new InvestmentInstructionFragment();

        // The instructions tab gets arguments only when the status is non-empty. The password key
        // is added only when the reply carries a value, so the child otherwise sees the key
        // absent.
        if (dataStatus != null && !dataStatus.getStatus().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("SBP_STATUS", dataStatus.getStatus());
                if (dataStatus.getPasswordRequire() != null) bundle.putBoolean("SBP_PASSWORD_REQUIRE", dataStatus.getPasswordRequire());

                investmentInstructionFragment.setArguments(bundle);
        }

        SBPTransactionHistoryFragment transactionHistoryFragment = new SBPTransactionHistoryFragment();
        // Tabs follow the addFragment order: index 0 is instructions and index 1 is history. The
        // tablet listener casts by these indexes.
        msfCommonViewPagerAdapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        msfCommonViewPagerAdapter.addFragment(investmentInstructionFragment,
                getResources().getString(com.brivibex.core.R.string.UT_TAB_INVESTMENT_INSTRUCTIONS_TITLE));
        msfCommonViewPagerAdapter.addFragment(transactionHistoryFragment,
                getResources().getString(R.string.JP_MENU_ITEM_TRAN_HISTORY));


        orderStatusViewPager.setAdapter(msfCommonViewPagerAdapter);
        tabLayout.setupWithViewPager(orderStatusViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        // On tablets, toggle the monthly spinner depending on the selected tab
        if (PoemsMobileUtils.isTablet(getContext())) {
            // Drops the listener from an earlier reply before a new one is added; on the first
            // call the field is still null.
            orderStatusViewPager.removeOnPageChangeListener(tabletPageChangeListener);
            tabletPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Position 0 is cast to the instructions fragment and position 1 to the
                    // history fragment, matching the adapter order.
                    if (position == 0) {

                        MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = (MSFCommonViewPagerAdapter) orderStatusViewPager.getAdapter();
                        if(msfCommonViewPagerAdapter != null)
                            ((InvestmentInstructionFragment) msfCommonViewPagerAdapter
                                    .getItem(orderStatusViewPager.getCurrentItem())).hideMonthLySpinnerForTablet();

                    } else if (position == 1) {

                        MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = (MSFCommonViewPagerAdapter) orderStatusViewPager.getAdapter();

                        if(msfCommonViewPagerAdapter != null)
                            ((SBPTransactionHistoryFragment) msfCommonViewPagerAdapter
                                    .getItem(orderStatusViewPager.getCurrentItem())).showMonthLySpinnerForTablet();

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            orderStatusViewPager.addOnPageChangeListener(tabletPageChangeListener);
        }
    }


    /**
     * Clears the placeholder and swaps visibility. It then serializes the data to JSON and passes
     * it, with the stored status and password flag, to a message fragment that replaces the
     * placeholder content.
     */
    @Override
    public void sendMessageToParent(AccountMsgType data){

        placeHolderLayout.removeAllViews();
        rlContainerTab.setVisibility(View.GONE);
        placeHolderLayout.setVisibility(View.VISIBLE);

        // With null data the empty string is sent, so the message fragment still receives the key.
        String stringData = "";

        if (data!=null) {
            Gson gson = new Gson();
            stringData = gson.toJson(data, AccountMsgType.class);
        }

        RSPMessageFragment rspMessageFragment = new RSPMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RSP_MSG_OBJECT", stringData);
        if (dataStatus.getStatus() != null) bundle.putString("SBP_STATUS", dataStatus.getStatus());
        if (dataStatus.getPasswordRequire() != null) bundle.putBoolean("SBP_PASSWORD_REQUIRE", dataStatus.getPasswordRequire());
        rspMessageFragment.setArguments(bundle);

        // executePendingTransactions runs the replace at once instead of on a later main-thread
        // pass. Both this path and reactivation use the same tag.
        getFragmentManager().beginTransaction().replace(R.id.placeHolderLayout, rspMessageFragment, "FRAGMENT_RSP_DIALOG").commit();
        getFragmentManager().executePendingTransactions();

    }

    /**
     * Unlike the message path, this does not clear the placeholder first and passes only the
     * password flag, not the status. With null data the container is hidden but no fragment is
     * placed.
     */
    @Override
    public void sendReActivateToParent(AccountMsgType data) {

        rlContainerTab.setVisibility(View.GONE);
        placeHolderLayout.setVisibility(View.VISIBLE);

        if (data != null) {

            Gson gson = new Gson();
            String stringData = gson.toJson(data, AccountMsgType.class);

            if (!stringData.isEmpty()) {

                SavingActivateFragment savingActivateFragment = new SavingActivateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("RSP_MSG_OBJECT", stringData);
                if (dataStatus.getPasswordRequire() != null)bundle.putBoolean("SBP_PASSWORD_REQUIRE", dataStatus.getPasswordRequire());
                savingActivateFragment.setArguments(bundle);

                getFragmentManager().beginTransaction().replace(R.id.placeHolderLayout, savingActivateFragment, "FRAGMENT_RSP_DIALOG").commit();
                getFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * The success value is not read; the status is fetched again and the new reply decides what is
     * shown.
     */
    @Override
    public void showMessageDialog(Boolean success) {
        modelPresenter.sendCheckSubscribeSBPRequest();
    }

    public void showInvestment() {
        hideMessageDialog();
    }

    public void hideMessageDialog() {
        placeHolderLayout.removeAllViews();
        rlContainerTab.setVisibility(View.VISIBLE);
        placeHolderLayout.setVisibility(View.GONE);
    }

    @Override
    public void sendSBPSubscribeResponse(SBPSubscribeResponse sbpSubscribeResponse) {

        dataStatus = sbpSubscribeResponse;
        // Any status other than these four only updates dataStatus and leaves the screen as it
        // was.
        switch (sbpSubscribeResponse.getStatus()) {
            // A and S take the same path: rebuild the tabs, then hide any message and show the
            // tabs.
            case "A":

                setUpViewPager(sbpSubscribeResponse);
                showInvestment();

                break;

            case "S":

                setUpViewPager(sbpSubscribeResponse);
                showInvestment();

                break;

            // N and O take the same path: title, message and URL are copied into a message object,
            // nulls become empty strings, and the message is shown in the placeholder.
            case "N":

                AccountMsgType accountMsgType = new AccountMsgType();

                accountMsgType.setTitle((sbpSubscribeResponse.getTitle() == null) ? "" : sbpSubscribeResponse.getTitle());
                accountMsgType.setDescription((sbpSubscribeResponse.getMessage() == null) ? "" : sbpSubscribeResponse.getMessage());
                accountMsgType.setUrlDownload((sbpSubscribeResponse.getGiroURL() == null) ? "" : sbpSubscribeResponse.getGiroURL());

                sendMessageToParent(accountMsgType);

                break;

            case "O":

                AccountMsgType accountMsgType1 = new AccountMsgType();

                accountMsgType1.setTitle((sbpSubscribeResponse.getTitle() == null) ? "" : sbpSubscribeResponse.getTitle());
                accountMsgType1.setDescription((sbpSubscribeResponse.getMessage() == null) ? "" : sbpSubscribeResponse.getMessage());
                accountMsgType1.setUrlDownload((sbpSubscribeResponse.getGiroURL() == null) ? "" : sbpSubscribeResponse.getGiroURL());

                sendMessageToParent(accountMsgType1);

                break;
        }

    }


    /**
     * Name of the analytics event that initVariables logs once on creation.
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_SBP_INVESTMENT);
    }

    /**
     * No work on pause or resume. The status is fetched only on creation and after
     * showMessageDialog.
     */
    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }
}

/*
 * Shows the profit-and-loss detail for one position as the view half of a presenter pair.
 * initVariables creates PNLDetailModel with this fragment and hands it the arguments. The model
 * then calls back through IPNLDetialViewPresenter to set the list adapter, toggle the shadow and
 * hide the trade or disclaimer controls. The "BUNDLE_FRAGMENT" argument holds the JSON of a
 * position entry; insertHeaderFragment decodes it and shows a quote header for its counter, both
 * at init and on every resume. Button clicks go to the disclaimer, the trade screen or the quote
 * detail, using the counter the model exposes. PoemsMobileUtils.isTablet picks the tablet or
 * mobile path, and the host activity is cast to MainTabletAcivity or MainMobileActivity to match.
 */
package common.features.profit_and_loss.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.listpnl.List;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.profit_and_loss.disclaimer.PNLDisclaimerFragment;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.tooltip.ToolTipInformation;
import common.features.tooltip.ToolTipView;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFButton;
import ui.MSFCommonAdapter;

public class PNLDetailFragment extends CommonFragment implements IPNLDetialViewPresenter {


    /**
     * The four view fields below are filled by PNLDetailFragment$$ViewBinder and set back to null
     * when it unbinds.
     */
    @BindView(R.id.list_detail)
    ListView lvDetail;

    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;

    @BindView(R.id.tv_pnl_detail_disclaimer)
    TextView txtDisclaimer;

    @BindView(R.id.btn_pnl_trade)
    MSFButton btnPnLTrade;

    /**
     * Created in initVariables; getCounter on it supplies the counter for the trade and quote
     * navigation.
     */
    private IPNLDetailModelPresenter mModelPresenter;
    private TabletToolBarViewHolder mTabletToolBarViewHolder;
    /**
     * Position decoded from "BUNDLE_FRAGMENT"; each insertHeaderFragment call replaces it.
     */
    private com.brivibex.poems.outstandingpositionlist.List list;
    List counter;

    @Override
    protected void initVariables(View view) {
        mModelPresenter = new PNLDetailModel(getActivity(), this);
        // A null divider draws the rows with no separator lines.
        lvDetail.setDivider(null);
        if (getArguments() != null) {
            // The header is placed before the model reads the same arguments.
            insertHeaderFragment(getArguments());
            mModelPresenter.handleArgument(getArguments());


        }


    }


    @Override
    public void hideDisclaimerBar() {
        txtDisclaimer.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the trade button's layout space, unlike the GONE used for the disclaimer.
     */
    @Override
    public void hideTrade() {
        btnPnLTrade.setVisibility(View.INVISIBLE);
    }


    /**
     * Runs on every resume: it rebuilds the header, then hides the product icon on a phone. On a
     * tablet it shows the left title dropdown and the header holder, hides the spinner, the switch
     * buttons and the center container, and clears the title.
     */
    void setToolbarWhenFragmentAttach() {
        if (getArguments() != null) {
            insertHeaderFragment(getArguments());
        }
        if (!PoemsMobileUtils.isTablet(getActivity())) {


            Toolbar toolBar = ((MainMobileActivity) getActivity()).getToolBar();
            if (toolBar != null) {
                // The cast assumes toolbarProductIcon exists in the toolbar whenever the toolbar
                // itself is non-null.
                TextView productIcon = (TextView) toolBar.findViewById(R.id.toolbarProductIcon);

                productIcon.setVisibility(View.GONE);

            }
        } else {

            mTabletToolBarViewHolder = new TabletToolBarViewHolder(
                    ((MainTabletAcivity) getActivity()).getToolbar());

            mTabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);
            mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setVisibility(View.VISIBLE);
            mTabletToolBarViewHolder.switchToolBarButtons.setVisibility(View.GONE);
            mTabletToolBarViewHolder.center_container.setVisibility(View.GONE);
            mTabletToolBarViewHolder.header_holder.setVisibility(View.VISIBLE);
            ((MainTabletAcivity) getActivity())
                    .setToolBarTitle("");
        }
    }


    @Override
    public void onFragmentResume() {
        setToolbarWhenFragmentAttach();

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_pnldetail;
    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * These ids match the three views that the view binder wires to this method.
     */
    @OnClick({R.id.tv_pnl_detail_disclaimer, R.id.btn_pnl_view_instrument_detail, R.id.btn_pnl_trade})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.tv_pnl_detail_disclaimer:
                moveToDisclaimer();
                break;

            case R.id.btn_pnl_trade:
                // The trade screen opens only when openTwoFaDialog returns false, with the
                // counter's id and name and the product "ST".
                if (!openTwoFaDialog(new Bundle())) {
                    moveToUTTradeFragment(mModelPresenter.getCounter().getCounterID(),
                            "ST", mModelPresenter.getCounter().getName(),
                            null, null, -1, true, false, null, true, null);
                }
                break;

            case R.id.btn_pnl_view_instrument_detail:
                moveToQuote();
                break;

        }
    }

    /**
     * Opens the disclaimer with its own disclaimer button turned off.
     */
    void moveToDisclaimer() {
        PNLDisclaimerFragment pnlDisclaimerFragment = new PNLDisclaimerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SHOW_DISCLAIMER_BUTTON", false);
        pnlDisclaimerFragment.setArguments(bundle);
        addFragment(pnlDisclaimerFragment, true, false);
    }

    private void moveToQuote() {
        // Builds a minimal counter for the quote screen, with product "ST" and icon "EQ"; its
        // market, id, symbol and name come from the model's counter.
        CounterList counterList = new CounterList();
        counterList.setMarket(mModelPresenter.getCounter().getMarket());

        counterList.setProductIcon("EQ");
        counterList.setProduct("ST");
        counterList.setCounterID(mModelPresenter.getCounter().getCounterID());
        counterList.setSymbol(mModelPresenter.getCounter().getSymbol());
        counterList.setName(mModelPresenter.getCounter().getName());

        Bundle bundle = new Bundle();
        // The counter travels as JSON under "counterObj", the same key and form the quote detail
        // screen receives in PreLoginNewsNestedFragment.
        bundle.putString("counterObj", new Gson().toJson(counterList));

        // Only the target container differs: content_middle on a tablet and fl_contentLayout on a
        // phone.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
        } else {
            ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);
        }

    }

    /**
     * The bundle must hold the JSON of a position entry under "BUNDLE_FRAGMENT", because the
     * decoded object is used without a null check.
     */
    private void insertHeaderFragment(Bundle bundle) {
        String bundleFragment = bundle.getString("BUNDLE_FRAGMENT");
        list = new Gson().fromJson(bundleFragment, com.brivibex.poems.outstandingpositionlist.List.class);
        // A non-empty counter id gets a quote header built from that position's id, name and
        // product.
        if (list.getCounterID() != null &&
                !list.getCounterID().isEmpty()) {
            QuotesHeaderFragment fragment = new QuotesHeaderFragment();
            Bundle args = new Bundle();
            args.putString("counterID", list.getCounterID());
            args.putString("counter_name", list.getName());
            args.putString("counter_type", list.getProduct());
            fragment.setArguments(args);
            setToolBarTitle(list.getName());
            if (PoemsMobileUtils.isTablet(getActivity())) {
                setUpHeaderFragmentForTablet(fragment);
                ((MainTabletAcivity) getActivity()).
                        setIconTextTitle(list.getName());

            } else {
                // On a phone the header replaces the contents of placeHolderLayout in this
                // fragment's child manager.
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.replace(R.id.placeHolderLayout, fragment);
                fragmentTransaction.commit();
                // Pending transactions run at once, so the header is attached before this method
                // returns instead of on a later frame.
                getChildFragmentManager().executePendingTransactions();
            }
        } else {

            if (PoemsMobileUtils.isTablet(getActivity())) {
                // Only an empty, non-null counter id reaches here on a tablet; it clears the
                // header and shows the product icon and name instead. A null id changes nothing,
                // and a phone never enters this branch.
                if (list.getCounterID() != null && list.getCounterID().isEmpty()) {
                    PoemsMobileUtils.setProductIcon(getActivity(), list.getProduct(),
                            list.getProductIcon(),
                            ((MainTabletAcivity) getActivity())
                                    .getIconTextLeft());
                    ((MainTabletAcivity) getActivity()).
                            setIconTextTitle(list.getName());
                    removeHeaderFragmentForTablet();
                }
            }
        }
    }

    @Override
    public void setAdapter(MSFCommonAdapter pnLDetailAdapter) {
        lvDetail.setAdapter(pnLDetailAdapter);
    }

    /**
     * The shadow is shown before the tooltip and hidden by the tooltip's dismiss listener, so the
     * two always appear and disappear together.
     */
    @Override
    public void showMessageDescription(String messageID, View anchor) {
        showShadow();
        ToolTipInformation mToolTipInformation = new ToolTipInformation();
        // The message id is passed as the tooltip key, and the list holds only this one entry.
        mToolTipInformation.setKey(messageID);
        ArrayList<ToolTipInformation> messages = new ArrayList<>();
        messages.add(mToolTipInformation);
        ToolTipView.showToolTipView(messages, getActivity(), anchor, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideShadow();
            }
        });
    }

    @Override
    public void hideShadow() {
        // The shadow overlay is hidden with GONE and shown with VISIBLE; showMessageDescription
        // drives both.
        shadowLayout.setVisibility(View.GONE);
    }


    @Override
    public void showShadow() {
        shadowLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Runs the unit trust trade screen as the view side of a presenter. initVariables builds a
 * TradeUTModel with this fragment as its view and passes it any arguments; the overridden view
 * methods then let that presenter build, fill and read the screen. inflateUTLayout must run before
 * updateActions or any select method, because they all use mViewHolderCommon. Each select method
 * sets the shared `action` field, shows one of four ViewStub sections and hides the rest, restyles
 * the footer, and then notifies the presenter. Most setters and getters read `action` to choose a
 * holder, and user input returns to the presenter through the listener fields.
 */
package common.features.trade.uttrade;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;
import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.ProgressDialogFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.search.SearchFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.tradepreview.TradePreviewFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import ui.AutoFormatEditText;
import ui.MSFCommonAdapter;
import ui.MSFGridView;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * This class is view class for Trade UT screen
 * This class has to implement IUTTradeViewPresenter
 */
public class TradeUTFragment extends CommonFragment implements IUTTradeViewPresenter, QuotesHeaderFragment.IHeaderNameChange, QuotesHeaderFragment.IUpdateUTLastDone {
    /**
     * Common layout of Trade UT screen
     */
    @BindView(R.id.ll_topTradeView)
    LinearLayout topTradeView;
    /**
     * This data member holds last done value
     */
    private String mLastDone;
    /**
     * This variable holds the instance of CommonViewHolder class
     */
    private CommonViewHolder mViewHolderCommon;
    /**
     * This variable holds the instance of BuyViewHolder class
     */
    private BuyViewHolder buyViewHolder;
    /**
     * This variable holds the instance of RSPViewHolder class
     */
    private RSPViewHolder rspViewHolder;
    /**
     * This variable holds the instance of SwitchViewHolder class
     */
    private SwitchViewHolder switchViewHolder;
    /**
     * This variable holds the instance of SellViewHolder class
     */
    private SellViewHolder sellViewHolder;
    /**
     * This data member holds the selected action: 1 buy, 2 sell, 3 switch, 4 RSP
     */
    private int action;
    /**
     * This data member holds toolbar related views
     */
    private ToolBarHolder toolBarHolder;
    /**
     * This data member holds the instance of IUTtradeModelPresenter
     */
    private IUTtradeModelPresenter mUTtradeModelPresenter = null;
    /**
     * Toolbar title text set by headerReceived and written to the toolbar by changeHeaderName. It
     * stays empty until a header name arrives, so a resume before that shows a blank title.
     */
    private String header = "";

    /**
     * Only the outer frame is supplied here; the unit trust sub-screen is inflated into
     * topTradeView later by inflateUTLayout.
     */
    @Override
    protected int setContentViewLayout() {
        return R.layout.trade_screen;
    }

    @Override
    protected void initVariables(View view) {

        // The host activity must be a CommonActivity or this cast throws. A progress dialog that
        // is still showing is dismissed 500 ms later through a post on the root view, so the
        // dismissal runs on the UI thread after this setup finishes.
        ProgressDialogFragment progressDialogFragment = ((CommonActivity) getActivity()).getProgressDialogFragment();
        if (progressDialogFragment != null) {
            if (progressDialogFragment.isVisible()) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialogFragment.dismiss();
                    }
                }, 500);
            }
        }

        // On phones the host must be a MainMobileActivity. On tablets toolBarHolder stays null,
        // and updateToolBarContentWhileIntoScreen checks for that before it touches the toolbar.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));
        }

        // The presenter is created before the arguments are handed to it, so it can call back into
        // this fragment while it handles them. With no arguments, handleReceivedData is not called
        // at all.
        mUTtradeModelPresenter = new TradeUTModel(this, getActivity());
        if (getArguments() != null) {
            mUTtradeModelPresenter.handleReceivedData(getArguments());
        }

        // Logs an analytics event tagged "UT" for this screen, using the event name from
        // getFlurryEventName.
        sendFlurryEventParams(Constants.FLURRY_PARAMS, "UT");


    }

    /**
     * The header child is found by the "HEADER_FG" tag that insertHeaderFragment gives it. It gets
     * onResume only when it is visible and still hosted. Any exception is logged and swallowed,
     * and an exception thrown before the toolbar update also skips that update for this resume.
     */
    @Override
    public void onFragmentResume() {
        try {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("HEADER_FG");
            if (fragment != null) {
                if (fragment.isVisible() && fragment.getHost() != null) {
                    fragment.onResume();
                    MSFLog.msg(getClass().getSimpleName(), "onFragmentResume isVisible");
                }
            }
            updateToolBarContentWhileIntoScreen();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Mirrors onFragmentResume for the header child and has the same visibility and host checks.
     * It has no try/catch, so an exception from the child's onPause reaches the caller.
     */
    @Override
    public void onFragmentPause() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("HEADER_FG");
        if (fragment != null) {
            if (fragment.isVisible() && fragment.getHost() != null) {
                fragment.onPause();
                MSFLog.msg(getClass().getSimpleName(), "onFragmentResume isVisible");
            }
        }
    }

    /**
     * The header is added under the "HEADER_FG" tag that onFragmentResume and onFragmentPause look
     * up. executePendingTransactions commits the add at once, so a lookup made right after this
     * call already finds the fragment.
     */
    @Override
    public void insertHeaderFragment(Bundle data) {
        QuotesHeaderFragment headerFragment = new QuotesHeaderFragment();
        headerFragment.setArguments(data);

        getChildFragmentManager().beginTransaction().add(R.id.quoteFragment, headerFragment, "HEADER_FG").commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * A null label means that action is unavailable: the button shows its default string, is
     * greyed and disabled, and gets no click listener. A non-null label attaches the select
     * listener but does not reset the enabled state or the colour. For RSP the passed text is
     * never shown: both branches show the default RSP string, and rsp only decides whether the
     * listener is attached.
     */
    @Override
    public void updateActions(String buy, String Switch, String sell, String rsp) {

        if (!(buy == null)) {
            mViewHolderCommon.tradeAction_Buy.setText(buy);
            mViewHolderCommon.tradeAction_Buy.setOnClickListener(buySelectionListener);
        } else {
            mViewHolderCommon.tradeAction_Buy.setText(getString(com.brivibex.core.R.string.TRADE_UT_ACTION_BUY));
            mViewHolderCommon.tradeAction_Buy.setSelected(false);
            mViewHolderCommon.tradeAction_Buy.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_TextHint));
            mViewHolderCommon.tradeAction_Buy.setEnabled(false);
        }
        if (!(Switch == null)) {
            mViewHolderCommon.tradeAction_Switch.setText(Switch);
            mViewHolderCommon.tradeAction_Switch.setOnClickListener(switchSelectionListener);
        } else {
            mViewHolderCommon.tradeAction_Switch.setText(getString(com.brivibex.core.R.string.TRADE_UT_ACTION_SWITCH));
            mViewHolderCommon.tradeAction_Switch.setSelected(false);
            mViewHolderCommon.tradeAction_Switch.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_TextHint));
            mViewHolderCommon.tradeAction_Switch.setEnabled(false);
        }
        if (!(sell == null)) {
            mViewHolderCommon.tradeAction_Sell.setText(sell);
            mViewHolderCommon.tradeAction_Sell.setOnClickListener(sellSelectionListener);
        } else {
            mViewHolderCommon.tradeAction_Sell.setText(getString(com.brivibex.core.R.string.TRADE_UT_ACTION_SELL));
            mViewHolderCommon.tradeAction_Sell.setSelected(false);
            mViewHolderCommon.tradeAction_Sell.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_TextHint));
            mViewHolderCommon.tradeAction_Sell.setEnabled(false);
        }
        if (!(rsp == null)) {
            mViewHolderCommon.tradeAction_RSP.setText(getString(com.brivibex.core.R.string.TRADE_UT_ACTION_RSP));
            mViewHolderCommon.tradeAction_RSP.setOnClickListener(rspSelectionListener);
        } else {
            mViewHolderCommon.tradeAction_RSP.setText(getString(com.brivibex.core.R.string.TRADE_UT_ACTION_RSP));
            mViewHolderCommon.tradeAction_RSP.setSelected(false);
            mViewHolderCommon.tradeAction_RSP.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_TextHint));
            mViewHolderCommon.tradeAction_RSP.setEnabled(false);
        }

    }

    /**
     * The layout is inflated with attachToRoot false so that topTradeView supplies its layout
     * parameters. The view is then added by hand in either branch below.
     */
    @Override
    public void inflateUTLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View childLayoutView = layoutInflater.inflate(R.layout.trade_ut_screen, topTradeView, false);

        // A sub-screen already in topTradeView (found by rl_Trade_UT_SubScreen) is replaced by the
        // new one, so repeated calls do not stack a second copy. The holder is rebuilt from the
        // newly inflated childLayoutView in both branches.
        if (topTradeView.findViewById(R.id.rl_Trade_UT_SubScreen) == null) {
            mViewHolderCommon = new CommonViewHolder(childLayoutView);
            topTradeView.addView(childLayoutView);
        } else {
            topTradeView.removeView(topTradeView.findViewById(R.id.rl_Trade_UT_SubScreen));
            mViewHolderCommon = new CommonViewHolder(childLayoutView);
            topTradeView.addView(childLayoutView);
        }

        // The Buy and Submit footer buttons both validate with false, and Add to Basket validates
        // with true. Only the presenter reads that flag.
        mViewHolderCommon.footerViews.bBuy.setOnClickListener(buyClickListener);
        mViewHolderCommon.footerViews.bAddToBasket.setOnClickListener(addToBasketListener);
        mViewHolderCommon.footerViews.tradeSubmit.setOnClickListener(submitClickListener);


    }

    /**
     * This  initialise the buy action view
     */
    private void loadBuyViews() {
        // ViewStub.inflate swaps the stub for a layout carrying the id inflatedBuy, so on a later
        // visit findViewById finds that view and the stub is not inflated a second time. Once a
        // stub is inflated, its setVisibility acts on the inflated view. Setting GONE on a stub
        // that was never inflated leaves it uninflated. The buy holder is rebuilt on each visit,
        // which is why the listeners below are attached again every time.
        View view = mViewHolderCommon.viewStubHolder.findViewById(R.id.inflatedBuy);
        if (view == null) {
            setBuyValues(mViewHolderCommon.viewStubBuy.inflate());
        } else {
            mViewHolderCommon.viewStubBuy.setVisibility(View.VISIBLE);
            setBuyValues(view);
        }
        mViewHolderCommon.viewStubSell.setVisibility(View.GONE);
        mViewHolderCommon.viewStubSwitch.setVisibility(View.GONE);
        mViewHolderCommon.viewStubRSP.setVisibility(View.GONE);

        // Losing focus here triggers a sales charge request, the Done key clears focus, and a
        // touch clears a "0.00" placeholder. Each of these is handled by a listener field further
        // down.
        buyViewHolder.etInvestmentAmount.setOnFocusChangeListener(invAmtChangeListener);
        buyViewHolder.etInvestmentAmount.setOnEditorActionListener(editorActionListener);
        buyViewHolder.etInvestmentAmount.setOnTouchListener(touchActionListener);
        buyViewHolder.spnFundSourceBuy.setOnItemSelectedListener(spinnerListenerFundSource);
        buyViewHolder.spnPaymentCurrencyBuy.setOnItemSelectedListener(spinnerListener);
        // The investment amount uses the amount filter keyed by "UT", not the fixed units filter.
        setDecimalFilters(buyViewHolder.etInvestmentAmount);
    }

    /**
     * This method is used to clear the focus
     */

    private void clearFocus() {
        // Only the buy investment field is cleared explicitly. The root layout then requests focus
        // so that focus moves off whichever input held it.
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.etInvestmentAmount.clearFocus();
        }

        mViewHolderCommon.relativeLayoutRoot.requestFocus();
    }

    /**
     * This method binds the views for Buy action
     *
     * @param holder
     */
    private void setBuyValues(View holder) {
        // Binds the buy views from either the freshly inflated layout or the one found on a repeat
        // visit. The previous buy holder is replaced.
        buyViewHolder = new BuyViewHolder(holder);

    }

    /**
     * This  initialise the sell action view
     */
    private void loadSellViews() {
        // Follows the same inflate-once pattern as loadBuyViews, keyed on the inflatedSell id.
        View holder = mViewHolderCommon.viewStubHolder.findViewById(R.id.inflatedSell);
        if (holder == null) {
            setSellValues(mViewHolderCommon.viewStubSell.inflate());
        } else {
            mViewHolderCommon.viewStubSell.setVisibility(View.VISIBLE);
            setSellValues(holder);
        }
        mViewHolderCommon.viewStubBuy.setVisibility(View.GONE);
        mViewHolderCommon.viewStubSwitch.setVisibility(View.GONE);
        mViewHolderCommon.viewStubRSP.setVisibility(View.GONE);
        // The sell units field gets the units precision and scale, not the amount filter.
        setDecimalFiltersUnits(sellViewHolder.etNoOfUnits);
    }

    /**
     * Copies the precision and scale returned by applyFilter with fixed arguments onto the edit
     * text's public fields. These settings are used for unit-count inputs, which are sell and
     * switch-out units.
     */
    private void setDecimalFiltersUnits(AutoFormatEditText unitEdittext) {
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(12, 4);
        unitEdittext.precision = filterOption.precision;
        unitEdittext.scale = filterOption.scale;

    }


    /**
     * Same as setDecimalFiltersUnits, but the filter is keyed by "UT". It is applied to amount
     * inputs: buy investment, switch-in investment and the RSP amount.
     */
    private void setDecimalFilters(AutoFormatEditText edittext) {
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter("UT");
        edittext.precision = filterOption.precision;
        edittext.scale = filterOption.scale;
    }

    /**
     * This method is used to set values on the views for Sell action
     *
     * @param view
     */
    private void setSellValues(View view) {
        // The available-units checkbox locks or unlocks the units field. The fund source spinner
        // reports to the presenter through fundSourceListener, with false because this is the sell
        // path.
        sellViewHolder = new SellViewHolder(view);
        sellViewHolder.cbAvailableUnits.setOnCheckedChangeListener(onCheckedChangeListener);
        sellViewHolder.spnFundSourceSell.setOnItemSelectedListener(fundSourceListener);

    }

    /**
     * This  initialise the Switch In action view
     */
    private void loadSwitchViews() {


        // Follows the same inflate-once pattern, keyed on the inflatedSWitch id.
        View view = mViewHolderCommon.viewStubHolder.findViewById(R.id.inflatedSWitch);
        if (view == null) {
            setSWitchValues(mViewHolderCommon.viewStubSwitch.inflate());
        } else {
            mViewHolderCommon.viewStubSwitch.setVisibility(View.VISIBLE);
            setSWitchValues(view);
        }
        mViewHolderCommon.viewStubBuy.setVisibility(View.GONE);
        mViewHolderCommon.viewStubSell.setVisibility(View.GONE);
        mViewHolderCommon.viewStubRSP.setVisibility(View.GONE);
        // The search icon's text is set before setTextViewTypeFace is applied to it.
        switchViewHolder.tvSearchIcon.setText("4");
        setTextViewTypeFace(switchViewHolder.tvSearchIcon);
        // The switch-in fund source reuses the buy listener, so its selection goes to
        // sendFundSourceItemPosition. The switch-out spinner is wired separately in
        // setSWitchValues.
        switchViewHolder.spnFundSourceBuy.setOnItemSelectedListener(spinnerListenerFundSource);
        // Switch-in investment uses the amount filter, and switch-out units use the units filter.
        setDecimalFilters(switchViewHolder.etInvestment);
        setDecimalFiltersUnits(switchViewHolder.etNoOfUnits);
    }

    /**
     * Binds one layout that holds both a switch-out part (the sell-style spinners, units field and
     * checkbox) and a switch-in part (the buy-style spinners and investment field). The search
     * layout opens fund search, and the switch-out fund source reports to the presenter with true.
     */
    private void setSWitchValues(View view) {
        switchViewHolder = new SwitchViewHolder(view);
        switchViewHolder.tvCurrencyLabelText.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.QT_LBL_CURRENCY));
        switchViewHolder.cbAvailableUnits.setOnCheckedChangeListener(onCheckedChangeListener);
        switchViewHolder.searchFundLayout.setOnClickListener(fundSearchListener);
        switchViewHolder.labelRedemAll.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.Trade_UT_SWITCHOUT_ALL));
        switchViewHolder.tvSalesChargeLabel.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_SWITCH_IN_SALESCHARGE_LABEL));
        switchViewHolder.spnFundSourceSell.setOnItemSelectedListener(fundSourceListener);
    }


    /**
     * Follows the same inflate-once pattern as the other sections, keyed on the inflatedRSP id.
     */
    private void loadRSPViews() {
        View view = mViewHolderCommon.viewStubHolder.findViewById(R.id.inflatedRSP);
        if (view == null) {
            setRSPValues(mViewHolderCommon.viewStubRSP.inflate());
        } else {
            mViewHolderCommon.viewStubRSP.setVisibility(View.VISIBLE);
            setRSPValues(view);
        }
        mViewHolderCommon.viewStubBuy.setVisibility(View.GONE);
        mViewHolderCommon.viewStubSell.setVisibility(View.GONE);
        mViewHolderCommon.viewStubSwitch.setVisibility(View.GONE);

        // setRSPValues has already applied the "UT" amount filter to this field. This call applies
        // the same amount filter again, so the amount precision and scale remain in effect.
        setDecimalFilters(rspViewHolder.etRSPAmount);
    }

    /**
     * The RSP amount shares the focus-change and touch listeners with the buy investment field.
     * Frequency and fund source selections are each reported to the presenter as positions.
     */
    private void setRSPValues(View view) {
        rspViewHolder = new RSPViewHolder(view);
        rspViewHolder.etRSPAmount.setOnFocusChangeListener(invAmtChangeListener);
        rspViewHolder.etRSPAmount.setOnTouchListener(touchActionListener);
        rspViewHolder.spnFrequency.setOnItemSelectedListener(spinnerListenerFundFrequency);
        rspViewHolder.spnFundSourceRSP.setOnItemSelectedListener(spinnerListenerFundSource);
        setDecimalFilters(rspViewHolder.etRSPAmount);

    }

    /**
     * `action` is set first and the views are loaded before the presenter is told. This order
     * matters because the presenter's callbacks, such as the adapter setters, pick a holder by
     * `action`, and that holder must already exist. Buy restyles bBuy and not tradeSubmit, because
     * the BUY footer shows bBuy.
     */
    @Override
    public void selectBuy() {
        action = Constants.TRADE_BUY_UT;
        loadBuyViews();
        ((AppCompatButton) mViewHolderCommon.footerViews.bBuy).setText(getResources().getString(com.brivibex.core.R.string.TRADE_UT_ACTION_BUY));
        ((AppCompatButton) mViewHolderCommon.footerViews.bBuy).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        // setButtonSelections is given this fragment's holder, so it must run after inflateUTLayout
        // has built mViewHolderCommon.
        Actions.BUY.setButtonSelections(mViewHolderCommon);
        mUTtradeModelPresenter.tradeBuyActionSelected();
    }

    /**
     * Sell shows only the submit button, so the submit button is the one given the sell text and
     * sell tint.
     */
    @Override
    public void selectSell() {
        action = Constants.TRADE_SELL_UT;
        loadSellViews();
        ((AppCompatButton) mViewHolderCommon.footerViews.tradeSubmit).setText(getResources().getString(com.brivibex.core.R.string.TRADE_UT_ACTION_SELL));
        ((AppCompatButton) mViewHolderCommon.footerViews.tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        Actions.SELL.setButtonSelections(mViewHolderCommon);
        mUTtradeModelPresenter.tradeSellActionSelected();
    }

    /**
     * Switch also uses the submit button, with the switch text and the tint from
     * trade_action_short_sell_buttoncolor.
     */
    @Override
    public void selectSwitch() {
        action = Constants.TRADE_SWITCH_UT;
        loadSwitchViews();
        ((AppCompatButton) mViewHolderCommon.footerViews.tradeSubmit).setText(getResources().getString(com.brivibex.core.R.string.TRADE_UT_ACTION_SWITCH));
        ((AppCompatButton) mViewHolderCommon.footerViews.tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_short_sell_buttoncolor));
        Actions.SWITCH_IN.setButtonSelections(mViewHolderCommon);
        mUTtradeModelPresenter.tradeSwitchActionSelected();
    }

    /**
     * RSP labels the submit button with the apply string and reuses the buy tint.
     */
    @Override
    public void selectRSP() {
        action = Constants.TRADE_RSP_UT;
        loadRSPViews();
        ((AppCompatButton) mViewHolderCommon.footerViews.tradeSubmit).setText(getResources().getString(com.brivibex.core.R.string.TRADE_UT_ACTION_APPLY));
        ((AppCompatButton) mViewHolderCommon.footerViews.tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        Actions.RSP.setButtonSelections(mViewHolderCommon);
        mUTtradeModelPresenter.tradeRSPActionSelected();
    }

    /**
     * Stores the last done price pushed from the quotes header. getLastDone returns it, and it is
     * null until the first callback.
     */
    @Override
    public void lastDoneReceived(String lastDone) {
        mLastDone = lastDone;
    }

    /**
     * Buy and RSP write to their own holders, and any other action writes to the switch holder.
     * Callers must therefore use this only in buy, RSP or switch, because in sell switchViewHolder
     * may never have been created.
     */
    @Override
    public void setSubInvestmentAmount(String subInvestment) {

        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.tvSubInvestAmt.setText(subInvestment);
        } else if (action == Constants.TRADE_RSP_UT) {
            rspViewHolder.tvLumpsumtAmt.setText(subInvestment);
        } else {
            switchViewHolder.tvSubInvestAmt.setText(subInvestment);
        }
    }

    /**
     * Dispatches the same way as setSubInvestmentAmount, so the same precondition holds: outside
     * buy and RSP the switch holder must exist.
     */
    @Override
    public void setInvestmentAmount(String investment) {
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.tvInvestAmt.setText(investment);
        } else if (action == Constants.TRADE_RSP_UT) {
            rspViewHolder.tvInvestAmt.setText(investment);
        } else {
            switchViewHolder.tvInvestAmt.setText(investment);
        }
    }

    /**
     * Writes to the RSP holder whatever the current action is, so the RSP section must have been
     * loaded at least once.
     */
    @Override
    public void setInvestmentAmountRequired(String investment) {
        rspViewHolder.tvInvestAmt.setText(investment);

    }

    /**
     * Has no action check, so the RSP holder must already exist.
     */
    @Override
    public void setRSPSalesCharge(String salescharge) {
        rspViewHolder.tvSalesCharge.setText(salescharge);
    }

    /**
     * Also assumes the RSP holder exists and ignores the current action.
     */
    @Override
    public void setRSPAmtCurrency(String tvRSPAmtCurrency) {
        rspViewHolder.tvRSPAmtCurrency.setText(tvRSPAmtCurrency);
    }

    /**
     * Is ignored unless RSP is the current action, unlike the other RSP setters above.
     */
    @Override
    public void setRspInvestmentAmount(String investment) {
        if (action == Constants.TRADE_RSP_UT) {
            rspViewHolder.tvMinRSPAmt.setText(investment);
        }
    }

    /**
     * On a tablet the preview opens only when the host is a TradeTabletActivity, and on any other
     * tablet host nothing happens. On a phone the preview is pushed through addFragment.
     */
    @Override
    public void moveToPreviewScreen(Bundle bundle) {

        if (PoemsMobileUtils.isTablet(getActivity())) {
            // for tablet
            if (getActivity() instanceof TradeTabletActivity) {
                TradePreviewFragment tradePreviewFragment = new TradePreviewFragment();
                tradePreviewFragment.setArguments(bundle);
                ((TradeTabletActivity) getActivity()).moveToTabletTradePreview(tradePreviewFragment);
            }
        } else {
            //for mob
            TradePreviewFragment tradePreviewFragment = new TradePreviewFragment();
            tradePreviewFragment.setArguments(bundle);
            addFragment(tradePreviewFragment, true, false);
        }

    }

    /**
     * A value that arrives for any action other than buy is dropped.
     */
    @Override
    public void updateAmount(String amount) {
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.etInvestmentAmount.setText(amount);
        }
    }

    /**
     * Is applied only for sell or switch, where it goes to the switch-out units field, and is
     * ignored for buy and RSP.
     */
    @Override
    public void updateUnit(String unit) {
        if (action == Constants.TRADE_SELL_UT) {
            sellViewHolder.etNoOfUnits.setText(unit);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.etNoOfUnits.setText(unit);
        }
    }

    /**
     * Targets the sell spinner or the switch-out spinner. Setting a new adapter can fire
     * fundSourceListener on the next layout, which then calls the presenter's
     * updateValuesBasedOnFundSource.
     */
    @Override
    public void updateFundSourceAdapterSell(SpinnerAdapter adapter) {
        if (action == Constants.TRADE_SELL_UT) {
            sellViewHolder.spnFundSourceSell.setAdapter(adapter);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.spnFundSourceSell.setAdapter(adapter);

        }
    }

    /**
     * The sell-side selection is made with animation on, unlike the buy-side setter below. With
     * any action other than sell or switch, the adapter is not applied.
     */
    @Override
    public void updatePaymentCurrencyAdapterSell(SpinnerAdapter adapter, int pos) {
        if (action == Constants.TRADE_SELL_UT) {
            sellViewHolder.spnPaymentCurrencySell.setAdapter(adapter);
            sellViewHolder.spnPaymentCurrencySell.setSelection(pos, true);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.spnPaymentCurrencySell.setAdapter(adapter);
            switchViewHolder.spnPaymentCurrencySell.setSelection(pos, true);
        }
    }

    /**
     * Is applied only while RSP is active. getFrequency needs this adapter in place before it is
     * called.
     */
    @Override
    public void updateFrequencyAdapter(SpinnerAdapter adapter) {
        if (action == Constants.TRADE_RSP_UT) {
            rspViewHolder.spnFrequency.setAdapter(adapter);
        }
    }

    /**
     * Goes to the buy spinner, the switch-in spinner or the RSP spinner. Sell fund source uses
     * updateFundSourceAdapterSell.
     */
    @Override
    public void updateFundSourceAdapter(SpinnerAdapter adapter) {
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.spnFundSourceBuy.setAdapter(adapter);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.spnFundSourceBuy.setAdapter(adapter);

        } else if (action == Constants.TRADE_RSP_UT) {
            rspViewHolder.spnFundSourceRSP.setAdapter(adapter);
        }


    }

    /**
     * Sets the adapter and then selects pos without animation. Only buy and switch-in have this
     * spinner.
     */
    @Override
    public void updatePaymentCurrencyAdapter(SpinnerAdapter adapter, int pos) {
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.spnPaymentCurrencyBuy.setAdapter(adapter);
            buyViewHolder.spnPaymentCurrencyBuy.setSelection(pos);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.spnPaymentCurrencyBuy.setAdapter(adapter);
            switchViewHolder.spnPaymentCurrencyBuy.setSelection(pos);
        }
    }

    /**
     * The available cash view lives in the shared footer, so it keeps its value when the user
     * changes action.
     */
    @Override
    public void updateAvailableCash(String amount) {
        mViewHolderCommon.footerViews.tvAvailableCash.setText(amount);
    }

    /**
     * Only buy and switch-in have a dividend option spinner.
     */
    @Override
    public void updateDividentOptionAdapter(SpinnerAdapter adapter) {
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.spnDividenOptBuy.setAdapter(adapter);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.spnDividendOptionBuy.setAdapter(adapter);
        }
    }

    /**
     * Returns "" outside buy, and also before the buy section has ever been loaded. For example,
     * with action set to sell the result is "".
     */
    @Override
    public String getInvestmentAmount() {
        if (buyViewHolder != null && action == Constants.TRADE_BUY_UT) {
            return buyViewHolder.etInvestmentAmount.getValue();
        } else {
            return "";
        }

    }

    /**
     * Returns the raw RSP amount, or "" in any other action.
     */
    @Override
    public String getRspInvestmentAmount() {
        if (action == Constants.TRADE_RSP_UT) {
            return rspViewHolder.etRSPAmount.getValue();
        } else {
            return "";
        }
    }

    /**
     * For switch this returns the switch-in spinner; the switch-out position comes from
     * getSWitchOutFundSourcePosition. An action value that matches none of the four constants
     * returns 0.
     */
    @Override
    public int getFundSourcePosition() {
        if (action == Constants.TRADE_BUY_UT) {
            return buyViewHolder.spnFundSourceBuy.getSelectedItemPosition();

        } else if (action == Constants.TRADE_SWITCH_UT) {
            return switchViewHolder.spnFundSourceBuy.getSelectedItemPosition();
        } else if (action == Constants.TRADE_SELL_UT) {
            return sellViewHolder.spnFundSourceSell.getSelectedItemPosition();
        } else if (action == Constants.TRADE_RSP_UT) {
            return rspViewHolder.spnFundSourceRSP.getSelectedItemPosition();
        } else {
            return 0;
        }

    }

    /**
     * Returns the frequency position in RSP and 0 in every other action.
     */
    @Override
    public int getFrequencyPosition() {
        if (action == Constants.TRADE_RSP_UT) {
            return rspViewHolder.spnFrequency.getSelectedItemPosition();
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for sell and RSP, which have no dividend spinner.
     */
    @Override
    public int getDividendOptionPosition() {
        if (action == Constants.TRADE_BUY_UT) {
            return buyViewHolder.spnDividenOptBuy.getSelectedItemPosition();

        } else if (action == Constants.TRADE_SWITCH_UT) {
            return switchViewHolder.spnDividendOptionBuy.getSelectedItemPosition();
        } else {
            return 0;
        }

    }

    /**
     * For switch this returns the switch-in currency; the switch-out currency is read by
     * getPaymentCurrencyPositionSell.
     */
    @Override
    public int getPaymentCurrencyPOsition() {
        if (action == Constants.TRADE_BUY_UT) {
            return buyViewHolder.spnPaymentCurrencyBuy.getSelectedItemPosition();

        } else if (action == Constants.TRADE_SWITCH_UT) {
            return switchViewHolder.spnPaymentCurrencyBuy.getSelectedItemPosition();
        } else if (action == Constants.TRADE_SELL_UT) {
            return sellViewHolder.spnPaymentCurrencySell.getSelectedItemPosition();
        } else {
            return 0;
        }

    }

    /**
     * getSelectedItem is null when the spinner has no adapter, and toString would then throw.
     * updateFrequencyAdapter must have run before this is called.
     */
    @Override
    public String getFrequency() {
        if (action == Constants.TRADE_RSP_UT) {
            return rspViewHolder.spnFrequency.getSelectedItem().toString();
        } else {
            return "";
        }


    }

    /**
     * Returns the label that updateActions put on the buy button, or the default string if the
     * label was null.
     */
    @Override
    public String getBuySelectedText() {
        return mViewHolderCommon.tradeAction_Buy.getText().toString();
    }

    @Override
    public String getSellSelectedText() {
        return mViewHolderCommon.tradeAction_Sell.getText().toString();

    }

    @Override
    public String getSwitchSelectedText() {
        return mViewHolderCommon.tradeAction_Switch.getText().toString();

    }

    /**
     * Returns the footer text as displayed, not a parsed number.
     */
    @Override
    public String getAvailableBalance() {
        return mViewHolderCommon.footerViews.tvAvailableCash.getText().toString();
    }

    /**
     * Returns null for sell or for any unrecognised action, because the sell section has no sales
     * charge view.
     */
    @Override
    public String getSalesCharge() {
        String salesCharge = null;
        if (action == Constants.TRADE_BUY_UT) {
            salesCharge = buyViewHolder.tvSales.getText().toString();

        } else if (action == Constants.TRADE_SWITCH_UT) {
            salesCharge = switchViewHolder.tvSales.getText().toString();
        } else if (action == Constants.TRADE_RSP_UT) {
            salesCharge = rspViewHolder.tvSalesCharge.getText().toString();

        }

        return salesCharge;
    }

    /**
     * For switch this reads the switch-out currency spinner, not the switch-in one.
     */
    @Override
    public int getPaymentCurrencyPositionSell() {
        if (action == Constants.TRADE_SELL_UT) {
            return sellViewHolder.spnPaymentCurrencySell.getSelectedItemPosition();

        } else if (action == Constants.TRADE_SWITCH_UT) {
            return switchViewHolder.spnPaymentCurrencySell.getSelectedItemPosition();
        } else {
            return 0;
        }
    }

    /**
     * Returns false for buy and RSP, which have no available-units checkbox.
     */
    @Override
    public boolean isAvailableUnitsChecked() {
        boolean isChecked = false;
        if (action == Constants.TRADE_SELL_UT) {
            isChecked = sellViewHolder.cbAvailableUnits.isChecked();
        } else if (action == Constants.TRADE_SWITCH_UT) {
            isChecked = switchViewHolder.cbAvailableUnits.isChecked();
        }
        return isChecked;

    }

    /**
     * Returns null in buy and RSP, not "", unlike getInvestmentAmount.
     */
    @Override
    public String getUserEnteredUnit() {
        String availableUnits = null;
        if (action == Constants.TRADE_SELL_UT) {
            availableUnits = sellViewHolder.etNoOfUnits.getValue();
        } else if (action == Constants.TRADE_SWITCH_UT) {
            availableUnits = switchViewHolder.etNoOfUnits.getValue();
        }

        return availableUnits;
    }

    /**
     * Returns the analytics event name, read from a string resource.
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TRADE);
    }

    @Override
    public void updateMinHolding(String minHoldingUnit, String minHoldingAmount, String fundCurrency) {
        if (action == Constants.TRADE_SELL_UT) {
            // Any action other than sell goes to the switch holder. fundCurrency must not be null
            // because it is trimmed. For example, "1000", "500" and " USD " display as
            // "1000/USD 500".
            sellViewHolder.tvMinHolding.setText(minHoldingUnit + "/" + fundCurrency.trim() + " " + minHoldingAmount);

        } else
            switchViewHolder.tvMinHolding.setText(minHoldingUnit + "/" + fundCurrency.trim() + " " + minHoldingAmount);

    }

    /**
     * Builds the text in the same form as updateMinHolding. For example, "100", "1000.00" and
     * "SGD" display as "100/SGD 1000.00".
     */
    @Override
    public void updateMinRedemption(String minRedeemUnit, String minRedeemAmount, String fundCurrency) {
        if (action == Constants.TRADE_SELL_UT) {
            sellViewHolder.tvMinRedemption.setText(minRedeemUnit + "/" + fundCurrency.trim() + " " + minRedeemAmount);

        } else
            switchViewHolder.tvMinRedemption.setText(minRedeemUnit + "/" + fundCurrency.trim() + " " + minRedeemAmount);

    }

    /**
     * When the checkbox is ticked, the new figure is also copied into the units field so that it
     * matches the available units. On the switch path, an already chosen switch-in fund (one with
     * a non-empty name) is reset by disableViewsforSwitchInSearch, so the user must search for it
     * again.
     */
    @Override
    public void updateAvailableUnits(String availableUnits) {
        if (action == Constants.TRADE_SELL_UT) {
            sellViewHolder.tvAvailableUnits.setText(availableUnits);
            if (isAvailableUnitsChecked()) {
                sellViewHolder.etNoOfUnits.setText(availableUnits);
            }
        } else {
            switchViewHolder.tvAvailableUnits.setText(availableUnits);
            if (isAvailableUnitsChecked()) {
                switchViewHolder.etNoOfUnits.setText(availableUnits);
            }
            if (!TextUtils.isEmpty(switchViewHolder.tvFundNameSwitchIn.getText().toString())) {
                disableViewsforSwitchInSearch();
            }
        }

    }

    /**
     * The colour comes from the change value and is applied to the price, change and percent
     * views. The arrow text is picked by comparing that colour with colorRed_dark ("b") and
     * colorGreen_dark ("d"). Any other colour hides the arrow but keeps its space. The host
     * activity must be a CommonActivity for the icon typeface call.
     */
    @Override
    public void handleSwitchInHeaderResponse(UTCounterInfoShortResponse response) {
        switchViewHolder.tvSwitchInLastDone.setText(response.getLastDone());
        switchViewHolder.tvSwitchInChange.setText(response.getChange());
        switchViewHolder.tvSwitchInChangePercent.setText(response.getChangePercent());
        switchViewHolder.tvSwitchInDate.setText(response.getLastDoneDate());
        int color = PoemsUtils.updateColorBasedOnChangeForHeader(getActivity(), response.getChange());
        switchViewHolder.tvSwitchInLastDone.setTextColor(color);
        switchViewHolder.tvSwitchInChange.setTextColor(color);
        switchViewHolder.tvSwitchInChangePercent.setTextColor(color);
        switchViewHolder.tvSwitchInArrow.setVisibility(View.VISIBLE);
        if (color == ContextCompat.getColor(getContext(), R.color.colorRed_dark)) {
            switchViewHolder.tvSwitchInArrow.setText("b");
        } else if (color == ContextCompat.getColor(getContext(), R.color.colorGreen_dark)) {
            switchViewHolder.tvSwitchInArrow.setText("d");

        } else {
            switchViewHolder.tvSwitchInArrow.setVisibility(View.INVISIBLE);
        }
        switchViewHolder.tvSwitchInArrow.setTextColor(color);
        ((CommonActivity) getActivity()).setTypefaceForIcon(switchViewHolder.tvSwitchInArrow);
    }

    /**
     * The sell section has no document grid, so the adapter is not applied in sell.
     */
    @Override
    public void setupGridAdapter(MSFCommonAdapter adapter) {
        if (action == Constants.TRADE_BUY_UT) {
            buyViewHolder.gridViewDocs.setAdapter(adapter);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.gridViewDocs.setAdapter(adapter);
        } else if (action == Constants.TRADE_RSP_UT) {
            rspViewHolder.gridViewDocs.setAdapter(adapter);
        }
    }

    /**
     * Assumes the buy section has been loaded and ignores the current action.
     */
    @Override
    public void focusInvestmentField() {
        buyViewHolder.etInvestmentAmount.requestFocus();
    }

    /**
     * Does nothing if the fragment is detached. On a tablet it acts only when the host is a
     * TradeTabletActivity, and on a phone it opens the basket in fl_contentLayout.
     */
    @Override
    public void moveToUTBasket() {

        if (getActivity() != null) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                if (getActivity() instanceof TradeTabletActivity) {
                    ((TradeTabletActivity) getActivity()).moveToBasketFromTradeTablet();
                }
            } else {
                ((CommonActivity) getActivity()).moveToUTBasketFragment(null, R.id.fl_contentLayout, true, false);

            }
        }

    }

    /**
     * The document is serialised to JSON with Gson and passed under "data_pdf", with the title
     * turned off by "SHOWTITLE".
     */
    @Override
    public void openPDF(Document document) {
        PDFViewFragment pdfViewFragment = new PDFViewFragment();
        Bundle data = new Bundle();
        String json = new Gson().toJson(document);
        data.putString("data_pdf", json);
        data.putBoolean("SHOWTITLE", false);
        pdfViewFragment.setArguments(data);
        addFragment(pdfViewFragment, true, false);

    }

    /**
     * The percentage is turned into a string with String.valueOf before formatting. For example, 2
     * becomes "2.0" and 1.25 becomes "1.25", and "%" is added after formatting.
     */
    @Override
    public void updateBuySalesCharge(double salesCharge) {
        buyViewHolder.tvSales.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(String.valueOf(salesCharge)) + "%");
    }

    @Override
    public void updateBuySWitchInSalesCharge(double salesCharge) {
        // Formats the switch-in sales charge the same way as updateBuySalesCharge.
        switchViewHolder.tvSales.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(String.valueOf(salesCharge)) + "%");
    }

    /**
     * The given name is written to the fund manager value, and the label gets a ":" added after
     * its resource string.
     */
    @Override
    public void setFundName(String fundName) {
        switchViewHolder.tvFundManagerValue.setText(fundName);
        switchViewHolder.tvfundManagerLabel.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TRADE_UT_FUND_MANNAGER) + ":");
    }

    /**
     * Reuses the document adapter already on the buy grid, if the buy section exists and has one.
     * It then goes through setupGridAdapter, so it lands on the grid of whatever action is
     * current, for example the RSP grid in RSP. Without a buy adapter, nothing happens.
     */
    @Override
    public void setupRspGridAdapter() {

        MSFCommonAdapter adapter = null;
        if (buyViewHolder != null) {
            if (buyViewHolder.gridViewDocs != null) {
                adapter = (MSFCommonAdapter) buyViewHolder.gridViewDocs.getAdapter();
            }
        }
        if (adapter != null) {
            setupGridAdapter(adapter);
        }
    }

    /**
     * Targets the sell spinner or the switch-out spinner. Selecting a new position can fire
     * fundSourceListener in the same way as setting an adapter.
     */
    @Override
    public void updateDefaultPositionFundSource(int pos) {
        if (action == Constants.TRADE_SELL_UT) {
            sellViewHolder.spnFundSourceSell.setSelection(pos);
        } else if (action == Constants.TRADE_SWITCH_UT) {
            switchViewHolder.spnFundSourceSell.setSelection(pos);
        }
    }

    /**
     * When a payment currency is available, the switch-in fund source is locked at pos with the
     * disabled border. Otherwise it stays editable with the normal border.
     */
    @Override
    public void updateDefaultPositionFundSourceSwitchIN(int pos, boolean isPaymentCurrencyAvailable) {
        switchViewHolder.spnFundSourceBuy.setSelection(pos);
        if (isPaymentCurrencyAvailable) {
            switchViewHolder.spnFundSourceBuy.setEnabled(false);
            switchViewHolder.spnFundSourceBuy.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
        } else {
            switchViewHolder.spnFundSourceBuy.setEnabled(true);
            switchViewHolder.spnFundSourceBuy.setBackgroundResource(R.drawable.dr_edittext_normalborder);
        }
    }

    /**
     * Reads the switch-out spinner with no action check, so the switch section must exist.
     */
    @Override
    public int getSWitchOutFundSourcePosition() {
        return switchViewHolder.spnFundSourceSell.getSelectedItemPosition();
    }

    /**
     * Returns the value cached by lastDoneReceived, not the text of any view.
     */
    @Override
    public String getLastDone() {
        return mLastDone;
    }

    /**
     * Returns the switch-in price as displayed by handleSwitchInHeaderResponse.
     */
    @Override
    public String getLastDoneSwitchIn() {
        return switchViewHolder.tvSwitchInLastDone.getText().toString();
    }

    /**
     * Is not part of the view interface. The checkbox listener uses it to copy the displayed
     * figure into the units field, and any action other than sell reads the switch holder.
     */
    public String getAvailableUnits() {
        if (action == Constants.TRADE_SELL_UT) {
            return sellViewHolder.tvAvailableUnits.getText().toString();
        } else {
            return switchViewHolder.tvAvailableUnits.getText().toString();
        }

    }

    /**
     * Enabled state and background are always changed together, so a disabled spinner always shows
     * the disabled border. Buy and RSP are left unchanged.
     */
    @Override
    public void disableFundSourceforSellAndSwitch(boolean isDisable) {
        if (isDisable) {
            if (action == Constants.TRADE_SELL_UT) {
                sellViewHolder.spnFundSourceSell.setEnabled(false);
                sellViewHolder.spnFundSourceSell.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
            } else if (action == Constants.TRADE_SWITCH_UT) {
                switchViewHolder.spnFundSourceSell.setEnabled(false);
                switchViewHolder.spnFundSourceSell.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);

            }
        } else {
            if (action == Constants.TRADE_SELL_UT) {
                sellViewHolder.spnFundSourceSell.setEnabled(true);
                sellViewHolder.spnFundSourceSell.setBackgroundResource(R.drawable.dr_edittext_normalborder);
            } else if (action == Constants.TRADE_SWITCH_UT) {
                switchViewHolder.spnFundSourceSell.setEnabled(true);
                switchViewHolder.spnFundSourceSell.setBackgroundResource(R.drawable.dr_edittext_normalborder);

            }
        }
    }

    /**
     * The base class handles the data first. Only a bundle id matching the SEARCH_TO_WATCHLIST
     * string (case ignored) is handled here: the data must then be a CounterList, and its counter
     * id goes to the presenter as the switch-in request.
     */
    @Override
    public void onDataReceived(String bundleID, Object data) {
        super.onDataReceived(bundleID, data);
        String from_search_to_watchlist = getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST);
        if (from_search_to_watchlist.equalsIgnoreCase(bundleID)) {
            CounterList switchSearchCounterlist = (CounterList) data;
            String jsonDataSwitchIn = switchSearchCounterlist.getCounterID();
            mUTtradeModelPresenter.sendSwitchTradeInfoRequest(jsonDataSwitchIn);
        }
    }

    /**
     * Returns the switch-out label text as displayed.
     */
    @Override
    public String getSwitchOutLabelText() {
        return switchViewHolder.tvLabelSwitchOut.getText().toString();
    }

    @Override
    public void setUpNameAndCode(String fundName, String fundCode) {
        switchViewHolder.tvFundNameSwitchOut.setText(fundName);
        switchViewHolder.tvFundCodeSwitchOut.setText(fundCode);
    }

    /**
     * Returns the same view as getSwitchInFundCode.
     */
    @Override
    public String getFundCodeSwitchIn() {
        return switchViewHolder.tvFundCodeSwitchIn.getText().toString();
    }

    @Override
    public String getSwitchInFundName() {
        return switchViewHolder.tvFundNameSwitchIn.getText().toString();
    }

    @Override
    public String getSwitchInFundCode() {
        return switchViewHolder.tvFundCodeSwitchIn.getText().toString();
    }

    @Override
    public String getSwitchInLabelText() {
        return switchViewHolder.tvLabelSwitchIn.getText().toString();
    }

    /**
     * Has no handling here, so an empty-view notice leaves the screen unchanged.
     */
    @Override
    public void onEmptyView(String message, String title) {

    }

    /**
     * Fills in the chosen switch-in fund and then swaps the search prompt for the fund details.
     */
    @Override
    public void updateViews(String fundname, String FundCode) {
        switchViewHolder.tvFundNameSwitchIn.setText(fundname);
        switchViewHolder.tvFundCodeSwitchIn.setText(FundCode);
        enableViewsforSwitchInSearch();
    }

    /**
     * Resets the switch-in part to its search state and clears the chosen fund name.
     */
    @Override
    public void disableViews() {
        disableViewsforSwitchInSearch();

    }

    /**
     * Locks the switch-out currency and gives it the disabled border. Nothing in this class
     * enables it again.
     */
    @Override
    public void disablePaymentCurrencyForSwitchOut() {
        switchViewHolder.spnPaymentCurrencySell.setEnabled(false);
        switchViewHolder.spnPaymentCurrencySell.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
    }

    /**
     * Does the same for the switch-in currency spinner.
     */
    @Override
    public void disablePaymentCurrencyForSwitchIn() {
        switchViewHolder.spnPaymentCurrencyBuy.setEnabled(false);
        switchViewHolder.spnPaymentCurrencyBuy.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
    }

    /**
     * The inverse of disableViewsforSwitchInSearch: it hides the search hint and the investment
     * input, and shows the chosen fund's icon, name, code and quote header. It does not clear any
     * values.
     */
    private void enableViewsforSwitchInSearch() {
        switchViewHolder.tvHintSearch.setVisibility(View.GONE);
        switchViewHolder.tvInvestmentHeader.setVisibility(View.GONE);
        switchViewHolder.etInvestment.setVisibility(View.GONE);
        switchViewHolder.tvProductIconSwitchIn.setVisibility(View.VISIBLE);
        switchViewHolder.tvFundNameSwitchIn.setVisibility(View.VISIBLE);
        switchViewHolder.tvFundCodeSwitchIn.setVisibility(View.VISIBLE);
        switchViewHolder.switchInLayout.setVisibility(View.VISIBLE);
        switchViewHolder.headerLayoutSwitchIn.setVisibility(View.VISIBLE);
        switchViewHolder.tvCurrencyLabelTextBuy.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.QT_LBL_CURRENCY));

    }

    /**
     * Clearing the fund name matters, because updateAvailableUnits uses a non-empty name to tell
     * whether a switch-in fund is chosen.
     */
    private void disableViewsforSwitchInSearch() {
        switchViewHolder.tvHintSearch.setVisibility(View.VISIBLE);
        switchViewHolder.tvInvestmentHeader.setVisibility(View.VISIBLE);
        switchViewHolder.etInvestment.setVisibility(View.VISIBLE);
        switchViewHolder.tvProductIconSwitchIn.setVisibility(View.GONE);
        switchViewHolder.tvFundNameSwitchIn.setText("");
        switchViewHolder.tvFundNameSwitchIn.setVisibility(View.GONE);
        switchViewHolder.tvFundCodeSwitchIn.setVisibility(View.GONE);
        switchViewHolder.switchInLayout.setVisibility(View.GONE);
        switchViewHolder.headerLayoutSwitchIn.setVisibility(View.GONE);

    }

    /**
     * Does nothing on tablets, where toolBarHolder is null, or when the title view was not bound.
     */
    private void updateToolBarContentWhileIntoScreen() {

        if (toolBarHolder != null) {
            if (toolBarHolder.toolBarTitle != null) {
                changeHeaderName();
                toolBarHolder.toolbarProductIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * On phones it hides the header layout and shows the plain title with the stored header. For
     * example, before any header arrives the title shows "".
     */
    private void changeHeaderName() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.toolBarTitle.setText(header);
            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the name first so that a later resume can show it again through changeHeaderName.
     */
    @Override
    public void headerReceived(String headerName) {
        header = headerName;
        changeHeaderName();
    }

    /**
     * Binds views taken from the host activity's toolbar, not from this fragment's layout.
     */
    static class ToolBarHolder {
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;
        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;

        @BindView(R.id.toolbarProductIcon)
        TextView toolbarProductIcon;

        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        ToolBarHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }

    /**
     * Is attached only when updateActions received a buy label, and the same holds for the other
     * three selection listeners.
     */
    View.OnClickListener buySelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectBuy();

        }
    };

    /**
     * Used only for the buy payment currency. It only clears focus and does not tell the
     * presenter, which reads the position through getPaymentCurrencyPOsition when it needs it.
     */
    AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            clearFocus();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Shared by the buy, switch-in and RSP fund source spinners. Each selection clears focus and
     * then passes the raw position to the presenter.
     */
    AdapterView.OnItemSelectedListener spinnerListenerFundSource = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            clearFocus();
            mUTtradeModelPresenter.sendFundSourceItemPosition(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Clears focus and then sends the chosen frequency position to the presenter.
     */
    AdapterView.OnItemSelectedListener spinnerListenerFundFrequency = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            clearFocus();
            mUTtradeModelPresenter.sendFrequencyItemPosition(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Only the Done action is consumed: it clears focus and hides the keyboard. Any other action
     * returns false, so the editor's default handling still runs.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus();
                PoemsMobileUtils.hideKeyBoard(getActivity(), v);
                handled = true;
            }
            return handled;
        }
    };

    /**
     * On the first touch a value of exactly "0.00" is cleared so the user starts typing from
     * empty. It returns false, so normal focus and cursor handling still runs. It assumes the
     * touched view is an AutoFormatEditText.
     */
    View.OnTouchListener touchActionListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AutoFormatEditText input = (AutoFormatEditText) v;
                if ("0.00".equalsIgnoreCase(input.getValue())) {
                    input.setText("");
                }
            }
            return false;
        }
    };

    /**
     * Acts only when focus is lost, and it always reads the buy field even when the RSP amount
     * triggered it. Text that will not parse, such as "", throws NumberFormatException, which is
     * logged, and no request is sent. For example, "1000.00" parses to 1000.0 and "1000.0" is sent
     * 300 ms later.
     */
    View.OnFocusChangeListener invAmtChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!v.hasFocus()) {

                try {

                    if (buyViewHolder != null) {

                        if (buyViewHolder.etInvestmentAmount != null) {
                            if (buyViewHolder.etInvestmentAmount.getValue() != null) {
                                final Double input = Double.parseDouble(buyViewHolder.etInvestmentAmount.getValue());
                                // Sales charge is requested shortly after the field loses focus
                                buyViewHolder.etInvestmentAmount.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mUTtradeModelPresenter.sendBuySalesChargeRequest(String.valueOf(input));
                                    }
                                }, 300);
                            }

                        }
                    }

                } catch (NumberFormatException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }
        }
    };

    /**
     * Used by the sell and switch-out spinners. The flag tells the presenter which one it is:
     * false for sell and true for switch. Any other action is ignored.
     */
    AdapterView.OnItemSelectedListener fundSourceListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (action == Constants.TRADE_SELL_UT) {
                mUTtradeModelPresenter.updateValuesBasedOnFundSource(position, false);
            } else if (action == Constants.TRADE_SWITCH_UT) {
                mUTtradeModelPresenter.updateValuesBasedOnFundSource(position, true);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Opens fund search for the switch-in fund, scoped by product type and by the switch-out fund
     * source. That source must be an integer string, because Integer.parseInt throws on null or
     * non-numeric text and the click then fails.
     */
    View.OnClickListener fundSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle data = new Bundle();
            SearchFragment searchFragment = new SearchFragment();
            data.putString("EDITVALUE", "");
            data.putBoolean("SUBSCREENT_TOSEARCH", true);
            data.putBoolean("RECENTS", false);
            data.putInt(Constants.TRADE_UT_SEARCH_FUND, Constants.UT_PRODUCT_VALUE);
            data.putInt("FUND_SOURCE", Integer.parseInt(mUTtradeModelPresenter.getSwitchOutFundSource()));
            searchFragment.setArguments(data);
            TradeUTFragment.this.addFragment(searchFragment, true, false);
        }
    };

    View.OnClickListener switchSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectSwitch();
        }
    };

    View.OnClickListener sellSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectSell();

        }
    };

    View.OnClickListener rspSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectRSP();


        }
    };

    /**
     * Buy and Submit share validate(false), and only Add to Basket passes true.
     */
    View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mUTtradeModelPresenter.tradeValidate(false);

        }
    };

    View.OnClickListener addToBasketListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mUTtradeModelPresenter.tradeValidate(true);
        }
    };

    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mUTtradeModelPresenter.tradeValidate(false);
        }
    };

    /**
     * Ticking the box copies the displayed available units into the units field and locks it.
     * Unticking unlocks the field but keeps its text. Any action other than sell uses the switch
     * holder.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (action == Constants.TRADE_SELL_UT) {
                    sellViewHolder.etNoOfUnits.setText(getAvailableUnits());
                    sellViewHolder.etNoOfUnits.setEnabled(false);
                    sellViewHolder.etNoOfUnits.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
                } else {
                    switchViewHolder.etNoOfUnits.setText(getAvailableUnits());
                    switchViewHolder.etNoOfUnits.setEnabled(false);
                    switchViewHolder.etNoOfUnits.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
                }
            } else {
                if (action == Constants.TRADE_SELL_UT) {
                    sellViewHolder.etNoOfUnits.setEnabled(true);
                    sellViewHolder.etNoOfUnits.setBackgroundResource(R.drawable.dr_edittext_border);
                } else {
                    switchViewHolder.etNoOfUnits.setEnabled(true);
                    switchViewHolder.etNoOfUnits.setBackgroundResource(R.drawable.dr_edittext_border);
                }
            }
        }
    };

    /**
     * This inner class holds the views common to all UT trade actions
     */
    class CommonViewHolder {
        /**
         * This holder is rebuilt every time inflateUTLayout runs, so any reference kept from an
         * earlier inflation points at views that are no longer shown.
         */
        @BindView(R.id.button_tradeAction_Buy)
        Button tradeAction_Buy;
        @BindView(R.id.button_tradeAction_Sell)
        Button tradeAction_Sell;
        @BindView(R.id.button_tradeAction_RSP)
        Button tradeAction_RSP;
        @BindView(R.id.button_tradeAction_Switch)
        Button tradeAction_Switch;
        @BindView(R.id.viewStubBuy)
        ViewStub viewStubBuy;
        @BindView(R.id.viewStubSell)
        ViewStub viewStubSell;
        @BindView(R.id.viewStubSwitch)
        ViewStub viewStubSwitch;
        @BindView(R.id.viewStubRSP)
        ViewStub viewStubRSP;
        @BindView(R.id.viewStubPlaceHolder)
        LinearLayout viewStubHolder;

        @BindView(R.id.rootLayoutUT)
        RelativeLayout relativeLayoutRoot;
        @BindView(R.id.trade_footer)
        PercentRelativeLayout includefooter;

        /**
         * The footer views are bound from the included footer root, so their ids resolve within
         * that layout.
         */
        FooterViews footerViews;

        public CommonViewHolder(View container) {
            ButterKnife.bind(this, container);
            footerViews = new FooterViews(includefooter);
        }

        /**
         * Holds the footer buttons and the available cash view. setButtonSelections changes which
         * buttons are visible.
         */
        class FooterViews {
            @BindView(R.id.tv_trade_addToBasket)
            Button bAddToBasket;
            @BindView(R.id.tv_trade_buy)
            Button bBuy;
            @BindView(R.id.tv_trade_submit)
            Button tradeSubmit;
            @BindView(R.id.tvAvailableCashValue)
            TextView tvAvailableCash;

            public FooterViews(View v) {
                ButterKnife.bind(this, v);
            }

        }
    }

    /**
     * This inner class holds the view instances of Buy screen
     */
    class BuyViewHolder {
        /**
         * Bound once per buy visit. gridViewDocs is an MSFGridView, and setupRspGridAdapter reads
         * its adapter back.
         */
        @BindView(R.id.spinner_ut_fundsource)
        Spinner spnFundSourceBuy;
        @BindView(R.id.spinner_ut_paymentcurrency)
        Spinner spnPaymentCurrencyBuy;
        @BindView(R.id.spinner_ut_dividend)
        Spinner spnDividenOptBuy;
        @BindView(R.id.gridDocs)
        MSFGridView gridViewDocs;
        @BindView(R.id.etInvestmentAmt)
        AutoFormatEditText etInvestmentAmount;
        @BindView(R.id.tv_ut_trade_min_invest_amt_value)
        TextView tvInvestAmt;
        @BindView(R.id.tv_ut_trade_min_sub_invest_amt_value)
        TextView tvSubInvestAmt;
        @BindView(R.id.tv_ut_trade_sales_charge_value)
        TextView tvSales;

        public BuyViewHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }

    /**
     * This inner class holds the view instances of Sell screen
     */
    class SellViewHolder {
        @BindView(R.id.spinner_ut_paymentcurrency_sell)
        Spinner spnPaymentCurrencySell;
        @BindView(R.id.spinner_ut_fundsource_sell)
        Spinner spnFundSourceSell;
        @BindView(R.id.etNoOfUnits)
        AutoFormatEditText etNoOfUnits;
        @BindView(R.id.availableUnits)
        TextView tvAvailableUnits;
        @BindView(R.id.valueMinHoldings)
        TextView tvMinHolding;
        @BindView(R.id.valueRedemption)
        TextView tvMinRedemption;
        @BindView(R.id.cbAvailUnits)
        CheckBox cbAvailableUnits;


        public SellViewHolder(View container) {
            ButterKnife.bind(this, container);
        }

    }

    class SwitchViewHolder {
        /**
         * Several ids match those in BuyViewHolder and SellViewHolder, because the switch layout
         * repeats both sections. The buy-style ids are the switch-in side and the "_sell" ids are
         * the switch-out side.
         */
        @BindView(R.id.tv_ut_trade_min_invest_amt_value)
        TextView tvInvestAmt;
        @BindView(R.id.tv_ut_trade_min_sub_invest_amt_value)
        TextView tvSubInvestAmt;
        @BindView(R.id.spinner_ut_fundsource)
        Spinner spnFundSourceBuy;
        @BindView(R.id.spinner_ut_paymentcurrency)
        Spinner spnPaymentCurrencyBuy;
        @BindView(R.id.spinner_ut_dividend)
        Spinner spnDividendOptionBuy;
        @BindView(R.id.spinner_ut_fundsource_sell)
        Spinner spnFundSourceSell;
        @BindView(R.id.etNoOfUnits)
        AutoFormatEditText etNoOfUnits;
        @BindView(R.id.availableUnits)
        TextView tvAvailableUnits;
        @BindView(R.id.searchIconFund)
        TextView tvSearchIcon;
        @BindView(R.id.fundNameSwitchIN)
        TextView tvFundNameSwitchIn;
        @BindView(R.id.fundCodeSwitchIN)
        TextView tvFundCodeSwitchIn;
        @BindView(R.id.labelSwitchIN)
        TextView tvLabelSwitchIn;
        @BindView(R.id.etInvestmentAmt)
        AutoFormatEditText etInvestment;
        @BindView(R.id.hintSearchFundName)
        TextView tvHintSearch;
        @BindView(R.id.tv_ut_trade_sales_charge_header)
        TextView tvSalesChargeLabel;
        @BindView(R.id.tv_trade_investAmt_header)
        TextView tvInvestmentHeader;
        @BindView(R.id.fundNameSwitchOut)
        TextView tvFundNameSwitchOut;
        @BindView(R.id.fundCodeSwitchOut)
        TextView tvFundCodeSwitchOut;
        @BindView(R.id.labelSwitchOut)
        TextView tvLabelSwitchOut;
        @BindView(R.id.valueMinHoldings)
        TextView tvMinHolding;
        @BindView(R.id.valueRedemption)
        TextView tvMinRedemption;
        @BindView(R.id.tv_ut_trade_sales_charge_value)
        TextView tvSales;
        /**
         * This grid is a plain GridView, while the buy and RSP holders use MSFGridView.
         */
        @BindView(R.id.gridDocs)
        GridView gridViewDocs;
        @BindView(R.id.toolbarProductIconIN)
        TextView tvProductIconSwitchIn;
        @BindView(R.id.toolbarProductIconOUT)
        TextView tvFundIconSwitchOut;
        @BindView(R.id.cbAvailUnits)
        CheckBox cbAvailableUnits;

        @BindView(R.id.switchInLayout)
        PercentRelativeLayout switchInLayout;
        @BindView(R.id.PaymentCUrrency)
        TextView tvCurrencyLabelText;
        @BindView(R.id.PaymentCUrrencyBuy)
        TextView tvCurrencyLabelTextBuy;
        @BindView(R.id.searchFundLayout)
        PercentRelativeLayout searchFundLayout;
        @BindView(R.id.labelRedeemAll)
        TextView labelRedemAll;
        @BindView(R.id.spinner_ut_paymentcurrency_sell)
        Spinner spnPaymentCurrencySell;


        /**
         * The switch-in quote header, filled by handleSwitchInHeaderResponse and shown or hidden
         * with the chosen fund.
         */
        @BindView(R.id.headerLayout)
        RelativeLayout headerLayoutSwitchIn;
        @BindView(R.id.lastDoneQuoteUT)
        TextView tvSwitchInLastDone;
        @BindView(R.id.changeQuoteUT)
        TextView tvSwitchInChange;
        @BindView(R.id.changePercentQuoteUT)
        TextView tvSwitchInChangePercent;
        @BindView(R.id.dateUT)
        TextView tvSwitchInDate;
        @BindView(R.id.arrowQuoteUT)
        TextView tvSwitchInArrow;


        @BindView(R.id.fundManagerValue)
        TextView tvFundManagerValue;
        @BindView(R.id.fundManagerLabel)
        TextView tvfundManagerLabel;

        public SwitchViewHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }

    /**
     * This inner class holds the view instances of RSP screen
     */
    class RSPViewHolder {
        /**
         * Bound once per RSP visit. etRSPAmount gets the amount filter and shares the buy focus
         * and touch listeners.
         */
        @BindView(R.id.spinner_rsp_fundSource)
        Spinner spnFundSourceRSP;
        @BindView(R.id.spinner_rsp_frequency)
        Spinner spnFrequency;
        @BindView(R.id.gridDocs)
        MSFGridView gridViewDocs;
        @BindView(R.id.etRSPAmt)
        AutoFormatEditText etRSPAmount;
        @BindView(R.id.tv_ut_trade_min_invest_amt_value)
        TextView tvInvestAmt;
        @BindView(R.id.tv_ut_trade_min_lumpsum_amt_value)
        TextView tvLumpsumtAmt;
        @BindView(R.id.tv_min_rsp_amt_value)
        TextView tvMinRSPAmt;
        @BindView(R.id.tv_rsp_salescharge_value)
        TextView tvSalesCharge;
        @BindView(R.id.tv_rsp_currency)
        TextView tvRSPAmtCurrency;


        public RSPViewHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }

    /**
     * Each constant is used by exactly one select method: BUY by selectBuy, SELL by selectSell,
     * SWITCH_IN by selectSwitch and RSP by selectRSP.
     */
    public enum Actions {
        BUY,
        SELL,
        SWITCH_IN,
        RSP;

        /**
         * The enum is implicitly static, so the calling fragment passes its own mViewHolderCommon
         * and only that fragment's views are changed. Each case marks exactly one
         * action button as selected. It also decides the footer: BUY shows Buy and Add to Basket,
         * and every other action shows only the submit button.
         */
        void setButtonSelections(CommonViewHolder mViewHolderCommon) {

            switch (this) {
                case BUY:
                    mViewHolderCommon.tradeAction_Buy.setSelected(true);
                    mViewHolderCommon.tradeAction_Switch.setSelected(false);
                    mViewHolderCommon.tradeAction_Sell.setSelected(false);
                    mViewHolderCommon.tradeAction_RSP.setSelected(false);
                    mViewHolderCommon.footerViews.bAddToBasket.setVisibility(View.VISIBLE);
                    mViewHolderCommon.footerViews.bBuy.setVisibility(View.VISIBLE);
                    mViewHolderCommon.footerViews.tradeSubmit.setVisibility(View.GONE);
                    break;
                case SELL:
                    mViewHolderCommon.tradeAction_Sell.setSelected(true);
                    mViewHolderCommon.tradeAction_Switch.setSelected(false);
                    mViewHolderCommon.tradeAction_Buy.setSelected(false);
                    mViewHolderCommon.tradeAction_RSP.setSelected(false);
                    mViewHolderCommon.footerViews.bAddToBasket.setVisibility(View.GONE);
                    mViewHolderCommon.footerViews.bBuy.setVisibility(View.GONE);
                    mViewHolderCommon.footerViews.tradeSubmit.setVisibility(View.VISIBLE);


                    break;
                case SWITCH_IN:
                    mViewHolderCommon.tradeAction_Buy.setSelected(false);
                    mViewHolderCommon.tradeAction_Switch.setSelected(true);
                    mViewHolderCommon.tradeAction_Sell.setSelected(false);
                    mViewHolderCommon.tradeAction_RSP.setSelected(false);
                    mViewHolderCommon.footerViews.bAddToBasket.setVisibility(View.GONE);
                    mViewHolderCommon.footerViews.bBuy.setVisibility(View.GONE);
                    mViewHolderCommon.footerViews.tradeSubmit.setVisibility(View.VISIBLE);
                    break;
                case RSP:
                    mViewHolderCommon.tradeAction_RSP.setSelected(true);
                    mViewHolderCommon.tradeAction_Buy.setSelected(false);
                    mViewHolderCommon.tradeAction_Switch.setSelected(false);
                    mViewHolderCommon.tradeAction_Sell.setSelected(false);
                    mViewHolderCommon.footerViews.bAddToBasket.setVisibility(View.GONE);
                    mViewHolderCommon.footerViews.bBuy.setVisibility(View.GONE);
                    mViewHolderCommon.footerViews.tradeSubmit.setVisibility(View.VISIBLE);
                    break;
                // Every constant has its own case, so this branch is never reached.
                default:
                    break;
            }
        }
    }


}

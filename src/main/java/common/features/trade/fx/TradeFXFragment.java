/*
 * Runs the FX/FT trade entry screen. It hosts a quotes header child fragment, places the FX or the
 * FT form into the top container, and implements the view interface through which TradeFXModel
 * fills and reads that form. initVariables creates the model with this fragment as its view and
 * passes it the fragment arguments. The view holders stay null until inflateFXLayout or
 * inflateFTLayout runs. User actions reach the model through listeners for buy and sell, order
 * type changes and submit, and header callbacks forward streaming and default prices to it.
 * mProductType, set by selectBuy and selectSell, picks the FX or FT branch in several setters.
 */
package common.features.trade.fx;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.ProgressDialogFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.tradepreview.TradePreviewFragment;
import common.utils.PoemsMobileUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import mobile.MainMobileActivity;

import ui.AutoFormatEditText;

import utils.AutoFormatUtil;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Also implements three QuotesHeaderFragment callbacks, through which the header child reports its
 * title text, streaming prices, default bid and ask prices, and lot size.
 */
public class TradeFXFragment extends CommonFragment implements ITradeFXViewPresenter, QuotesHeaderFragment.IHeaderNameChange, QuotesHeaderFragment.IUpdatePriceInNFX, QuotesHeaderFragment.IUpdateDefaultPrice {

    /**
     * Created in initVariables. Listener and header callbacks that dereference it need
     * initVariables to have run first.
     */
    private ITradeFXModelPresenter tradeModel = null;

    /**
     * Rebound by every inflateFXLayout or inflateFTLayout call to the active subscreen. Every form
     * getter and setter using it needs one of those calls first.
     */
    private CommonViewHolder viewHolder_common = null;
    /**
     * Only bound by inflateFXLayout, so the FX branches, OCO toggles and OCO price methods require
     * the FX layout to have been set up.
     */
    private FXViewHolder viewHolder_fx = null;
    /**
     * Only bound by inflateFTLayout; the FT stop price and header methods require that layout.
     */
    private FTViewHolder viewHolder_ft = null;
    /**
     * Created only on phones in initVariables; it stays null on tablets, where changeHeaderName
     * never touches it.
     */
    private ToolBarHolder toolBarHolder;

    @BindView(R.id.ll_topTradeView)
    LinearLayout topTradeView;

    /**
     * Title text from the header fragment, empty until headerReceived arrives; it is reapplied on
     * every resume.
     */
    private String header = "";
    /**
     * mProductType comes from selectBuy or selectSell. updateInitialMargin caches the three margin
     * inputs so grossUpdateWatcher can recompute them when the quantity changes.
     */
    private String mProductType, mInitialMargin, mInitialMaintenanceMargin, mCurrency;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Changes in layout on showing keypad
        Window window = getActivity().getWindow();
        // ADJUST_PAN pans the window so the focused field stays above the keypad instead of
        // resizing the layout. It is set on the activity's window, so it affects the whole window,
        // not only this fragment.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.trade_screen;
    }


    @Override
    protected void initVariables(final View mainView) {
        final ProgressDialogFragment progressDialogFragment = ((CommonActivity) getActivity()).getProgressDialogFragment();
        // A progress dialog still showing on entry is dismissed 500 ms later on the main view's
        // message queue.
        if (progressDialogFragment != null && progressDialogFragment.isVisible())
            mainView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialogFragment.dismiss();
                }
            }, 500);

        // Phones only: the cast assumes the host is a MainMobileActivity, whose toolbar the holder
        // binds to before the trade title is set.
        if(!PoemsMobileUtils.isTablet(getActivity()))
        {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
            ((MainMobileActivity)getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));
        }


        // The model receives this fragment as its view before it gets the arguments; later
        // listener and header callbacks that use tradeModel rely on this.
        tradeModel = new TradeFXModel(this, getActivity());
        tradeModel.handleReceivedData(getArguments());
    }

    @Override
    public void onFragmentResume() {
        try {
            // Uses the "HEADER_FG" tag from insertHeaderFragment. The header is resumed only when
            // it is visible and still attached to a host.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("HEADER_FG");
            if (fragment != null && fragment.isVisible()) {
                if (fragment.getHost() != null) {
                    fragment.onResume();
                    MSFLog.msg(getClass().getSimpleName(), "onFragmentResume isVisible");
                }
            }

            // Reapplies the stored header as the phone toolbar title and shows the product icon
            // each time the screen comes back.
            updateToolBarContentWhileIntoScreen();

        } catch (Exception e) {
            // Any failure while resuming is logged and not rethrown.
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFragmentPause() {
        // Mirrors the resume path for pause, but without the exception guard.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("HEADER_FG");
        if (fragment != null && fragment.isVisible()) {
            if (fragment.getHost() != null) {
                fragment.onPause();
                MSFLog.msg(getClass().getSimpleName(), "onFragmentResume isVisible");
            }
        }
    }

    @Override
    public void initUIData() {
        // Every numeric change in quantity reruns the margin calculation with the cached per-unit
        // margins.
        viewHolder_common.etQuantity.addNumericValueChangedListener(grossUpdateWatcher);
    }

    @Override
    public void insertHeaderFragment(Bundle bundle) {
        QuotesHeaderFragment fragment = new QuotesHeaderFragment();
        fragment.setArguments(bundle);
        // Added under the tag that onFragmentResume and onFragmentPause look up.
        getChildFragmentManager().beginTransaction().add(R.id.quoteFragment, fragment, "HEADER_FG").commit();
        // Runs the add at once, so the header is attached and findable by tag before this method
        // returns.
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public void inflateFXLayout() {
        // Inflated against topTradeView for layout params but not attached, so it is added below
        // only when no FX subscreen exists yet.
        View subScreenFX = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.trade_fx_screen, topTradeView, false);
        // If rl_Trade_FX_SubScreen is already present, the fresh inflation is dropped and both
        // holders are rebound to the existing view, so repeated calls never stack a second FX
        // form.
        if (topTradeView.findViewById(R.id.rl_Trade_FX_SubScreen) == null) {
            viewHolder_fx = new FXViewHolder(subScreenFX);
            viewHolder_common = new CommonViewHolder(subScreenFX);

            topTradeView.addView(subScreenFX);
        } else {
            subScreenFX = topTradeView.findViewById(R.id.rl_Trade_FX_SubScreen);
            viewHolder_fx = new FXViewHolder(subScreenFX);
            viewHolder_common = new CommonViewHolder(subScreenFX);
        }
        // The scroll child becomes focusable and takes focus. Tapping it then runs
        // closeKeyboardListener.
        viewHolder_fx.childClickFX.setFocusableInTouchMode(true);
        viewHolder_fx.childClickFX.requestFocus();
        viewHolder_fx.childClickFX.setOnClickListener(closeKeyboardListener);
        viewHolder_fx.bTradeSubmit.setOnClickListener(submitButtonListener);
        // Mirrors each quantity change into the OCO stop quantity field after a short delay.
        viewHolder_common.etQuantity.addNumericValueChangedListener(quantityOCOUpdateWatcher);
        // Quantity only gets a precision; price fields also get a scale in setDecimalFilters.
        setDecimalFiltersQuantity(viewHolder_common.etQuantity);
    }


    @Override
    public void inflateFTLayout() {
        View subScreenFT = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.trade_ft_screen, topTradeView, false);
        // Same reuse-or-add logic as the FX layout, keyed on rl_Trade_FT_SubScreen. The FT form
        // gets no keyboard-closing listener and no quantity mirroring.
        if (topTradeView.findViewById(R.id.rl_Trade_FT_SubScreen) == null) {
            viewHolder_ft = new FTViewHolder(subScreenFT);
            viewHolder_common = new CommonViewHolder(subScreenFT);
            topTradeView.addView(subScreenFT);
        } else {
            subScreenFT = topTradeView.findViewById(R.id.rl_Trade_FT_SubScreen);
            viewHolder_ft = new FTViewHolder(subScreenFT);
            viewHolder_common = new CommonViewHolder(subScreenFT);
        }
        viewHolder_ft.bTradeSubmitFT.setOnClickListener(submitButtonListener);
        setDecimalFiltersQuantity(viewHolder_common.etQuantity);
    }

    @Override
    public void showPasswordField() {
        viewHolder_common.etPassword.setVisibility(View.VISIBLE);
        viewHolder_common.tvPasswordHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePasswordField() {
        viewHolder_common.etPassword.setVisibility(View.GONE);
        viewHolder_common.tvPasswordHeader.setVisibility(View.GONE);
    }

    @Override
    public void updateOrderTypeAdapter(SpinnerAdapter orderTypeAdapter) {
        viewHolder_common.spnOrderType.setAdapter(orderTypeAdapter);

    }

    @Override
    public void updateOrderTypeDefaultSelectionForFX(int position) {
        // The default position is set first, then the FX listener is attached. It replaces any FT
        // listener previously set on this shared spinner.
        viewHolder_common.spnOrderType.setSelection(position);
        viewHolder_common.spnOrderType.setOnItemSelectedListener(fxOrderTypeListener);
    }

    @Override
    public void updateValidityAdapter(SpinnerAdapter validityAdapter) {
        viewHolder_common.spinnerValidity.setAdapter(validityAdapter);

    }

    @Override
    public void showOrderTypeFieldsForLimitFX() {
        // Limit orders hide all eight OCO views, and OCO orders show them.
        updateViewsOCOStopOnBidAndStopOnOffer(false);
    }

    @Override
    public void showOrderTypeFieldsForOCOFX() {

        updateViewsOCOStopOnBidAndStopOnOffer(true);
    }

    @Override
    public void updateInitialMargin(String initialMargin, String initialMaintenanceMargin, String currency) {
        String quantity;
        // Commas are stripped so a value such as "1,250.5" parses as 1250.5.
        if (initialMargin != null && initialMargin.contains(",")) {
            initialMargin = initialMargin.replace(",", "");
        }
        if (initialMaintenanceMargin != null && initialMaintenanceMargin.contains(",")) {
            initialMaintenanceMargin = initialMaintenanceMargin.replace(",", "");
        }
        // The cleaned values are cached for grossUpdateWatcher, which calls back into this method
        // with them.
        mInitialMargin = initialMargin;
        mInitialMaintenanceMargin = initialMaintenanceMargin;
        mCurrency = currency;
        quantity = viewHolder_common.etQuantity.getValue().trim();
        // Nothing is shown when either margin is null. When a value fails tradeModel.isDouble,
        // both labels read "0 " followed by the currency.
        if (quantity != null && initialMargin != null && initialMaintenanceMargin != null) {
            if (this.tradeModel.isDouble(initialMargin) && this.tradeModel.isDouble(quantity) && this.tradeModel.isDouble(initialMaintenanceMargin)) {
                Double initialMarginDoubleValue = Double.parseDouble(initialMargin);
                Double quantityDoubleValue = Double.parseDouble(quantity);
                // Per-unit margin times quantity. For example, initial margin "1,250.5" with
                // quantity "2" gives 2501.0, which is then formatted and followed by the currency.
                double initialMarginValue = (initialMarginDoubleValue * quantityDoubleValue);

                double maintainMarignValue = (Double.parseDouble(initialMaintenanceMargin) * Double.parseDouble(quantity));

                viewHolder_common.tvInitialMargin.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(formatPrice(initialMarginValue)) + " " + currency);
                viewHolder_common.tvMaintenanceMargin.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(formatPrice(maintainMarignValue)) + " " + currency);
            } else {
                viewHolder_common.tvInitialMargin.setText("0 " + currency);
                viewHolder_common.tvMaintenanceMargin.setText("0 " + currency);
            }
        }
    }

    private String formatPrice(double price){
        try {
            DecimalFormat decimalFormat = AutoFormatUtil.getDecimalUS();
            // CEILING rounds toward positive infinity at the format's last fraction digit, so a
            // positive margin is never shown below its computed value.
            decimalFormat.setRoundingMode(RoundingMode.CEILING);

            return decimalFormat.format(price);
        }
        catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        // Reached only when formatting throws; the null is then passed on to
        // thousandSeparatorWithTrailingZero.
        return null;
    }

    @Override
    public void setCurrency(String currency) {
        // Uses mProductType from selectBuy or selectSell. Before either has run, no branch matches
        // and nothing changes. FX and FXMN show the label, a colon and the currency on both
        // currency labels; FT hides its two.
        if ("FXMN".equals(mProductType) || "FX".equals(mProductType)) {
            viewHolder_common.tvCurrency.setVisibility(View.VISIBLE);
            viewHolder_common.tvCurrency.setText(getResources().getString(com.brivibex.core.R.string.TRADE_CURRENCY) + ":" + currency);
            viewHolder_fx.tvStopCurrencyLabelFX.setText(getResources().getString(com.brivibex.core.R.string.TRADE_CURRENCY) + ":" + currency);
        } else if ("FT".equals(mProductType)) {
            viewHolder_common.tvCurrency.setVisibility(View.GONE);
            viewHolder_ft.tvFTCurrency.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLotsizeDisplay(String lotsize) {
        // FX types show the raw lot size in both lot size labels. FT shows it once, after the
        // translated label and a colon.
        if ("FXMN".equals(mProductType) || "FX".equals(mProductType)) {
            viewHolder_fx.tvStopLotSizelabelFX.setText(lotsize);
            viewHolder_common.tvLotsize.setText(lotsize);
        } else if ("FT".equals(mProductType)) {
            viewHolder_common.tvLotsize.setText(getResources().getString(com.brivibex.core.R.string.TRADE_LOT_SIZE) + ":" + lotsize);
        }
    }

    @Override
    public void updateActions() {
        viewHolder_common.btnActionBuy.setOnClickListener(buySelectionListener);
        viewHolder_common.btnActionSell.setOnClickListener(sellSelectionListener);
    }

    @Override
    public void selectBuy(String productType) {

        // set selected button ui
        mProductType = productType;
        // Exactly one of the two buttons is marked selected, which records the active side.
        viewHolder_common.btnActionBuy.setSelected(true);
        viewHolder_common.btnActionSell.setSelected(false);

        // The submit views are cast to AppCompatButton for the tint call, so they must inflate as
        // AppCompatButton. Text and tint switch to buy.
        if (productType.equals("FX") || productType.equals("FXMN")) {
            ((AppCompatButton) (viewHolder_fx.bTradeSubmit)).setText(getResources().getString(com.brivibex.core.R.string.TRADE_BUY));
            ((AppCompatButton) (viewHolder_fx.bTradeSubmit)).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        }
        else if (productType.equals("FT")) {
            ((AppCompatButton) (viewHolder_ft.bTradeSubmitFT)).setText(getResources().getString(com.brivibex.core.R.string.TRADE_BUY));
            ((AppCompatButton) (viewHolder_ft.bTradeSubmitFT)).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        }

    }

    @Override
    public void selectSell(String productType) {
        // set selected button ui
        mProductType = productType;
        // Same as selectBuy but with the selection reversed and sell text and tint.
        viewHolder_common.btnActionBuy.setSelected(false);
        viewHolder_common.btnActionSell.setSelected(true);

        if (productType.equals("FX") || productType.equals("FXMN")) {
            ((AppCompatButton) (viewHolder_fx.bTradeSubmit)).setText(getResources().getString(com.brivibex.core.R.string.TRADE_SELL));
            ((AppCompatButton) (viewHolder_fx.bTradeSubmit)).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        }
        else if (productType.equals("FT")) {
            ((AppCompatButton) (viewHolder_ft.bTradeSubmitFT)).setText(getResources().getString(com.brivibex.core.R.string.TRADE_SELL));
            ((AppCompatButton) (viewHolder_ft.bTradeSubmitFT)).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        }
    }

    @Override
    public String getPwdField() {
        // The raw field text goes through PoemsMobileUtils.getPassword with the context before it
        // is returned.
        String encodedPassword = viewHolder_common.etPassword.getText().toString();
        return PoemsMobileUtils.getPassword(getContext(), encodedPassword);
    }

    @Override
    public void clearPwdField() {
        viewHolder_common.etPassword.setText("");
    }

    @Override
    public int getTheOrderTypeSelectedPos() {
        // Spinner positions; AdapterView.INVALID_POSITION (-1) is returned when nothing is
        // selected.
        return viewHolder_common.spnOrderType.getSelectedItemPosition();
    }

    @Override
    public int getExpiryPosition() {
        return viewHolder_common.spinnerValidity.getSelectedItemPosition();

    }

    @Override
    public String getQuantityValue() {
        // Unlike getPriceValue, the quantity is trimmed.
        return viewHolder_common.etQuantity.getValue().trim();
    }

    @Override
    public String getPriceValue() {
        return viewHolder_common.etPrice.getValue();
    }

    @Override
    public String getOCOPriceValue() {
        return viewHolder_fx.etStopPriceFX.getValue();
    }

    @Override
    public void updateAccountInfoInUI(FXFTAccountInfoResponse accountInfoResponse) {
        if (accountInfoResponse != null) {
            // A non-null response must carry non-null data. Balance and margin excess get the base
            // currency appended; utilization is shown as received.
            viewHolder_common.tvBalance.setText(accountInfoResponse.getData().getAccountBalance() + " " + accountInfoResponse.getData().getBaseCurrency());
            viewHolder_common.tvMargin.setText(accountInfoResponse.getData().getMarginExcessDeficit() + " " + accountInfoResponse.getData().getBaseCurrency());
            viewHolder_common.tvUtilization.setText(accountInfoResponse.getData().getUtilization());
        }
    }

    @Override
    public void updateOrderTypeDefaultSelectionForFT(int position) {
        viewHolder_common.spnOrderType.setSelection(position);
        // The FT listener replaces the FX one on the shared order type spinner.
        viewHolder_common.spnOrderType.setOnItemSelectedListener(ftOrderTypeListener);
    }

    @Override
    public void showOrderTypeFieldsForLimitFT() {
        // FT limit orders hide the stop price input, its header and its currency.
        viewHolder_ft.etFTStopPrice.setVisibility(View.GONE);
        viewHolder_ft.tvFTCurrency.setVisibility(View.GONE);
        viewHolder_ft.tvFTStopPriceHeaderLabel.setVisibility(View.GONE);
    }

    @Override
    public void showOrderTypeFieldsForStopLimitFT() {
        // Stop-limit shows the stop price input and header but keeps the currency label hidden.
        viewHolder_ft.etFTStopPrice.setVisibility(View.VISIBLE);
        viewHolder_ft.tvFTCurrency.setVisibility(View.GONE);
        viewHolder_ft.tvFTStopPriceHeaderLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public String getBuySelectedText() {
        return viewHolder_common.btnActionBuy.getText().toString();
    }

    @Override
    public String getSellSelectedText() {
        return viewHolder_common.btnActionSell.getText().toString();
    }

    @Override
    public String getTheOrderTypeSelected() {
        // The cast requires the order type adapter to hold strings; the validity getter below has
        // the same requirement.
        return (String) viewHolder_common.spnOrderType.getSelectedItem();
    }

    @Override
    public String getValiditySelectedItem() {
        return (String) viewHolder_common.spinnerValidity.getSelectedItem();
    }

    @Override
    public String getAvailableBalance() {
        // Read back from the labels, so the values include the currency suffix written by
        // updateAccountInfoInUI.
        return viewHolder_common.tvBalance.getText().toString();
    }

    @Override
    public String getMarginExcess() {
        return viewHolder_common.tvMargin.getText().toString();
    }

    @Override
    public String getUtilization() {
        return viewHolder_common.tvUtilization.getText().toString();
    }

    @Override
    public void moveToPreviewScreen(Bundle previewData) {
        // On a tablet the preview opens only inside TradeTabletActivity; any other tablet host
        // gets no navigation. Phones add the preview fragment directly.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity() instanceof TradeTabletActivity) {
                TradePreviewFragment tradePreviewFragment = new TradePreviewFragment();
                tradePreviewFragment.setArguments(previewData);
                ((TradeTabletActivity) getActivity()).moveToTabletTradePreview(tradePreviewFragment);
            }
        } else {
            TradePreviewFragment tradePreviewFragment = new TradePreviewFragment();
            tradePreviewFragment.setArguments(previewData);
            addFragment(tradePreviewFragment, true, false);
        }
    }

    @Override
    public void updateText(String genText) {
        viewHolder_fx.tvTitleOCOLimitFX.setText(genText);
    }

    @Override
    public String getStopPriceValue() {
        return viewHolder_ft.etFTStopPrice.getValue();
    }


    @Override
    public void setQuantity(Integer quantity) {
        viewHolder_common.etQuantity.setText(String.valueOf(quantity));
    }

    @Override
    public void updatePriceInView(String delayPrice) {
        // Precision and scale are set before the text is written, so the filters are already in
        // place for it.
        setDecimalFilters(viewHolder_common.etPrice);
        viewHolder_common.etPrice.setText(delayPrice);
        if (delayPrice != null) {
            // Puts the cursor after the new text; a null price leaves the cursor where it is.
            viewHolder_common.etPrice.setSelection(delayPrice.length());
        }
    }

    @Override
    public void updateOCOPriceInView(String ocoPrice) {
        // Same order as updatePriceInView, applied to the FX stop price input.
        setDecimalFilters(viewHolder_fx.etStopPriceFX);
        viewHolder_fx.etStopPriceFX.setText(ocoPrice);
        if (ocoPrice != null) {
            viewHolder_fx.etStopPriceFX.setSelection(ocoPrice.length());
        }
    }

    @Override
    public void updatePriceTextFT(String limitPriceText) {
        viewHolder_ft.tvPriceHeaderFTGeneral.setText(limitPriceText);
    }

    @Override
    public void updateStopPriceTextFT(String stopPriceText, String priceTextOfGeneral) {
        viewHolder_ft.tvFTStopPriceHeaderLabel.setText(stopPriceText);
        viewHolder_ft.tvPriceHeaderFTGeneral.setText(priceTextOfGeneral);
    }

    private void setDecimalFilters(AutoFormatEditText edit) {
        // The model's decimal count goes into applyFilter, and the resulting precision and scale
        // are copied onto the field.
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(6, tradeModel.getNoOfDecimalDisplay());
        edit.precision = filterOption.precision;
        edit.scale = filterOption.scale;
    }

    private void setDecimalFiltersQuantity(AutoFormatEditText... edits) {
        for (AutoFormatEditText edit : edits) {
            // Each field passed in gets the fixed quantity precision from Constants; scale is left
            // unchanged.
            edit.precision = Constants.QUANTITY_FIELD_PRECISION;
        }
    }

    @Override
    public void updateStopPriceFT(String stopPrice) {
        // Same filter, set text and cursor steps as updatePriceInView, for the FT stop price.
        setDecimalFilters(viewHolder_ft.etFTStopPrice);
        viewHolder_ft.etFTStopPrice.setText(stopPrice);
        if (stopPrice != null) {
            viewHolder_ft.etFTStopPrice.setSelection(stopPrice.length());
        }
    }

    @Override
    public void focusPwd() {
        viewHolder_common.etPassword.requestFocus();
    }

    @Override
    public String getInitialMargin() {
        // Both margin getters return the displayed text, including the thousand separators and the
        // currency.
        return viewHolder_common.tvInitialMargin.getText().toString();
    }

    @Override
    public String getMaintenanceMargin() {
        return viewHolder_common.tvMaintenanceMargin.getText().toString();
    }

    @Override
    public void setFlurryEvent(String flurryForNextScreen) {
        // Sends the next-screen name under the Constants.FLURRY_PARAMS key.
        sendFlurryEventParams(Constants.FLURRY_PARAMS, flurryForNextScreen);
    }

    @Override
    public void headerReceived(String tranString) {
        // Stored so the toolbar can show it again on resume.
        header = tranString;
        changeHeaderName();
    }

    @Override
    public void receivedStreamingPrice(String bidPrice, String askPrice) {

        // The header reports bid first, but the model's setter takes ask first, so the arguments
        // are swapped here.
        tradeModel.setLatestAskAndBidPricePrice(askPrice, bidPrice);
    }

    @Override
    public void priceUpdatedFX(String bid, String ask) {
        // Also ask-first; the flag is true for FX and false for FT.
        tradeModel.setDefaultPrice(ask, bid, true);
    }

    @Override
    public void priceUpdatedFT(String bid, String ask) {
        tradeModel.setDefaultPrice(ask, bid, false);
    }

    @Override
    public void updateLotsize(String lotsize) {
        tradeModel.setLotsize(lotsize);
    }

    /**
     * Switches all eight OCO views together, so the stop fields are never only partly shown.
     */
    private void updateViewsOCOStopOnBidAndStopOnOffer(boolean visible) {
        if (visible) {
            viewHolder_fx.tvTitleOCOStopOnBidFX.setVisibility(View.VISIBLE);
            viewHolder_fx.tvTitleOCOLimitFX.setVisibility(View.VISIBLE);
            viewHolder_fx.tvStopPricelabelFX.setVisibility(View.VISIBLE);
            viewHolder_fx.tvStopQuantitylabelFX.setVisibility(View.VISIBLE);
            viewHolder_fx.etStopPriceFX.setVisibility(View.VISIBLE);
            viewHolder_fx.etStopQuantityFX.setVisibility(View.VISIBLE);
            viewHolder_fx.tvStopCurrencyLabelFX.setVisibility(View.VISIBLE);
            viewHolder_fx.tvStopLotSizelabelFX.setVisibility(View.VISIBLE);
        } else {
            viewHolder_fx.tvTitleOCOStopOnBidFX.setVisibility(View.GONE);
            viewHolder_fx.tvTitleOCOLimitFX.setVisibility(View.GONE);
            viewHolder_fx.tvStopPricelabelFX.setVisibility(View.GONE);
            viewHolder_fx.tvStopQuantitylabelFX.setVisibility(View.GONE);
            viewHolder_fx.etStopPriceFX.setVisibility(View.GONE);
            viewHolder_fx.etStopQuantityFX.setVisibility(View.GONE);
            viewHolder_fx.tvStopCurrencyLabelFX.setVisibility(View.GONE);
            viewHolder_fx.tvStopLotSizelabelFX.setVisibility(View.GONE);
        }
    }

    /**
     * Built against the active FX or FT subscreen, so these fields point at different views after
     * each layout call.
     */
    class CommonViewHolder {
        @BindView(R.id.scrollView_trade)
        ScrollView scrollViewTrade;

        @BindView(R.id.spinner_trade_ordertype)
        Spinner spnOrderType;

        @BindView(R.id.button_tradeAction_Buy)
        Button btnActionBuy;
        @BindView(R.id.button_tradeAction_Sell)
        Button btnActionSell;

        @BindView(R.id.et_trade_limitPrice)
        AutoFormatEditText etPrice;
        @BindView(R.id.et_trade_quantity)
        AutoFormatEditText etQuantity;

        @BindView(R.id.tv_currency_header_value)
        TextView tvCurrency;
        @BindView(R.id.tv_min_lot_size_header_value)
        TextView tvLotsize;
        @BindView(R.id.tv_initial_margin_value)
        TextView tvInitialMargin;
        @BindView(R.id.tv_maintenanceValue)
        TextView tvMaintenanceMargin;
        @BindView(R.id.spinner_trade_validy)
        Spinner spinnerValidity;
        @BindView(R.id.et_trade_password_value)
        EditText etPassword;

        @BindView(R.id.tv_pwd_header)
        TextView tvPasswordHeader;
        @BindView(R.id.tv_avail_balance_value)
        TextView tvBalance;
        @BindView(R.id.tv_margin_excess_value)
        TextView tvMargin;
        @BindView(R.id.tv_utilization_value)
        TextView tvUtilization;

        public CommonViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Bound only to the FX subscreen; shares stop price ids with FTViewHolder.
     */
    class FXViewHolder {
        @BindView(R.id.tv_oco_stopon_bid)
        TextView tvTitleOCOStopOnBidFX;

        @BindView(R.id.tv_oco_limit_header)
        TextView tvTitleOCOLimitFX;

        @BindView(R.id.tv_trade_stop_price_header)
        TextView tvStopPricelabelFX;

        @BindView(R.id.tv_trade_stop_quantity_header)
        TextView tvStopQuantitylabelFX;

        @BindView(R.id.et_trade_stopPrice)
        AutoFormatEditText etStopPriceFX;

        @BindView(R.id.et_trade_stopQuantity)
        EditText etStopQuantityFX;

        @BindView(R.id.tv_trigger_price_currency)
        TextView tvStopCurrencyLabelFX;

        @BindView(R.id.tv_value_stop_lotsize)
        TextView tvStopLotSizelabelFX;

        @BindView(R.id.tv_trade_submit_fx)
        Button bTradeSubmit;

        @BindView(R.id.scrollChildFX)
        LinearLayout childClickFX;

        public FXViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound only to the FT subscreen.
     */
    class FTViewHolder {
        @BindView(R.id.tv_trade_stop_price_header)
        TextView tvFTStopPriceHeaderLabel;
        @BindView(R.id.et_trade_stopPrice)
        AutoFormatEditText etFTStopPrice;
        @BindView(R.id.tv_stop_price_currency)
        TextView tvFTCurrency;
        @BindView(R.id.tv_trade_submit_ft)
        Button bTradeSubmitFT;
        @BindView(R.id.scrollChildFT)
        LinearLayout childClickFT;
        @BindView(R.id.tv_trade_limitPrice_header)
        TextView tvPriceHeaderFTGeneral;

        public FTViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private AutoFormatEditText.AutoFormatEditTextWatcher grossUpdateWatcher = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(String newValue) {

            // Recomputes from the cached per-unit margins. updateInitialMargin reads the quantity
            // from the field itself, not from newValue.
            updateInitialMargin(mInitialMargin, mInitialMaintenanceMargin, mCurrency);
        }

        @Override
        public void onCleared() {

        }
    };

    private View.OnClickListener buySelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The buttons are updated before the model is told. The listener reuses the product
            // type stored by the last selectBuy or selectSell call.
            selectBuy(mProductType);
            tradeModel.tradeBuyActionSelected();
        }
    };

    private View.OnClickListener sellSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSell(mProductType);
            tradeModel.tradeSellActionSelected();
        }
    };


    private View.OnClickListener submitButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation and whatever follows it are left entirely to the model.
            tradeModel.validateTrade();
        }
    };

    private View.OnClickListener closeKeyboardListener = new View.OnClickListener()  {
        @Override
        public void onClick(View view)  {
            if(view != null)
            {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard for the window of the tapped view, with no extra flags.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    };

    private AdapterView.OnItemSelectedListener fxOrderTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the item at the chosen position from the adapter as a String and passes both
            // to the model.
            String orderSelected = (String) viewHolder_common.spnOrderType.getAdapter().getItem(position);
            tradeModel.compareOrderTypesForFX(position, orderSelected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener ftOrderTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same as the FX listener, but casts the adapter to SpinnerAdapter before reading the
            // item.
            String orderSelected = (String) ((SpinnerAdapter) viewHolder_common.spnOrderType.getAdapter()).getItem(position);
            tradeModel.compareOrderTypesForFT(position, orderSelected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AutoFormatEditText.AutoFormatEditTextWatcher quantityOCOUpdateWatcher = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(final String newValue) {
            // The copy runs 200 ms later on the quantity field's queue. It reads viewHolder_fx
            // only then, so it writes into whichever FX holder is current at that moment.
            viewHolder_common.etQuantity.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewHolder_fx.etStopQuantityFX.setText(newValue);
                }
            }, 200);
        }

        @Override
        public void onCleared() {

        }
    };

    /**
     * Static, so it holds no reference to the fragment; it binds views inside the phone activity's
     * toolbar.
     */
    static class ToolBarHolder {

        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;

        @BindView(R.id.toolbarProductIcon)
        TextView toolbarProductIcon;

        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        ToolBarHolder(View view) {
            ButterKnife.bind(this , view);
        }
    }

    @Override
    public void onEmptyView(String msgId, String msg) {

    }

    @Override
    public void removeEmptyViewIfPresent() {

    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TRADE);
    }

    private void updateToolBarContentWhileIntoScreen() {

        // Returns on tablets, where toolBarHolder is never created, and when the title view is not
        // bound.
        if(toolBarHolder == null || toolBarHolder.toolBarTitle == null)
        {
            return;
        }

        changeHeaderName();
        toolBarHolder.toolbarProductIcon.setVisibility(View.VISIBLE);
    }

    private void changeHeaderName() {
        // On phones this hides the header row and shows the stored header as the title. It needs
        // toolBarHolder, which initVariables sets on phones.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.toolBarTitle.setText(header);
            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
        }
    }
}

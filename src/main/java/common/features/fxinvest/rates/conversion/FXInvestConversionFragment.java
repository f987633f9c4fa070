/*
 * Builds the view side of a currency-conversion order screen. initVariables creates an
 * FXInvestConversionModel and hands it the fragment arguments, and the model then calls back
 * through IFXInvestConversionViewPresenter to fill in currencies, amounts, order types, rates and
 * account figures. Editing one amount field while it has focus asks the model to recompute the
 * other field. Price edits and streaming header quotes also feed the model, and the submit button
 * goes to validateTrade. After a successful order the screen shows the response message and moves
 * to transaction history. modelPresenter exists only after initVariables, and every listener and
 * callback uses it.
 */
package common.features.fxinvest.rates.conversion;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import ui.AutoFormatEditText;

import utils.Constants;
import utils.PoemsUtils;

public class FXInvestConversionFragment extends CommonFragment implements IFXInvestConversionViewPresenter, QuotesHeaderFragment.IHeaderNameChange, QuotesHeaderFragment.IUpdatePriceInNFX {

    /**
     * The bound fields are package-visible because the generated ViewBinder in this package
     * assigns and clears them directly.
     */
    @BindView(R.id.tv_trade_submit_fx)
    Button bTradeSubmit;

    @BindView(R.id.button_tradeAction_Buy)
    Button btnBuy;

    @BindView(R.id.button_tradeAction_Sell)
    Button btnSell;

    @BindView(R.id.tv_nfx_from_currency_value)
    AutoFormatEditText etFromValue;

    @BindView(R.id.et_trade_password_value)
    EditText etPassword;

    @BindView(R.id.et_trade_limitPrice)
    AutoFormatEditText etPrice;

    @BindView(R.id.tv_nfx_to_currency_value)
    AutoFormatEditText etToValue;

    @BindView(R.id.spinner_trade_ordertype)
    Spinner spinnerOrdertype;

    @BindView(R.id.tv_avail_balance_value)
    TextView tvBalance;

    @BindView(R.id.tv_nfx_currency)
    TextView tvCurrency;

    @BindView(R.id.tv_nfx_from_currency_label)
    TextView tvFromCurrency;

    @BindView(R.id.tv_margin_excess_value)
    TextView tvMargin;

    @BindView(R.id.tv_pwd_header)
    TextView tvPasswordHeader;

    @BindView(R.id.tv_nfx_to_currency_label)
    TextView tvToCurrency;

    @BindView(R.id.tv_utilization_value)
    TextView tvUtilization;

    @BindView(R.id.rootLayoutHolder)
    LinearLayout rootLayoutHolder;

    /**
     * Stays null until initVariables runs.
     */
    private IFXInvestConversionModelPresenter modelPresenter;
    /**
     * Even at 0, recalculations are posted to the view's message queue, so they run after the
     * current text-change handling finishes instead of inside it.
     */
    private int delay = 0;

    @Override
    protected void initVariables(View view) {
        // Created before any listener is attached, because every listener below dereferences it.
        modelPresenter = new FXInvestConversionModel(this, getContext());
        modelPresenter.handleReceivedData(getArguments());
        // The focus listeners add the value watchers only while a field is focused. As a result,
        // text that the model writes into the unfocused field does not trigger a calculation back
        // the other way.
        etFromValue.setOnFocusChangeListener(onFocusFromChangeListener);
        etToValue.setOnFocusChangeListener(onFocusToChangeListener);
        bTradeSubmit.setOnClickListener(onClickListenerSubmit);
        etFromValue.setOnEditorActionListener(editorActionListener);
        etToValue.setOnEditorActionListener(editorActionListener);
        etPrice.setOnEditorActionListener(editorActionListener);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fxinvest_conversion;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void clearTextfields() {

    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // On Done, clearing focus runs the focus-loss handlers (empty-amount alert and watcher
            // removal) before the keyboard is hidden. Returning true consumes the action, and any
            // other action gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearFocus();
                PoemsMobileUtils.hideKeyBoard(getActivity(),v);
                return true;
            }
            return false;
        }
    };

    @Override
    public void clearFocus() {
        etFromValue.clearFocus();
        etToValue.clearFocus();
        etPrice.clearFocus();
        // Moving focus to the root layout keeps focus off all three input fields.
        rootLayoutHolder.requestFocus();
    }

    View.OnFocusChangeListener onFocusFromChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Reads focus from the view itself rather than the hasFocus argument; both refer to
            // etFromValue.
            if (v.hasFocus()) {
                etFromValue.addNumericValueChangedListener(fromWatcher);
            } else {
                // Leaving the field with "0", "0.", "0.0", "0.00" or "" shows the from-empty
                // alert.
                if (isZeroOrEmpty(etFromValue.getText().toString())) {
                    MSFDialog.alertDialogOnly(getActivity(), getResources().getString(R.string.POEMS_LBL_TITLE),
                            getResources().getString(com.brivibex.core.R.string.NFX_FROM_EMPTY));
                }
                // This removes every numeric listener on the field, not only fromWatcher.
                etFromValue.removeAllNumericValueChangedListeners();
            }
        }
    };

    View.OnFocusChangeListener onFocusToChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.hasFocus()) {
                etToValue.addNumericValueChangedListener(ToWatcher);
            } else {
                etToValue.removeAllNumericValueChangedListeners();
                if (isZeroOrEmpty(etToValue.getText().toString())) {
                    MSFDialog.alertDialogOnly(getActivity(), getResources().getString(R.string.POEMS_LBL_TITLE),
                            getResources().getString(com.brivibex.core.R.string.NFX_TO_EMPTY));
                }
            }
        }
    };

    View.OnClickListener onClickListenerSubmit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Validation and the actual submission both happen in the model.
            modelPresenter.validateTrade();

        }
    };

    AutoFormatEditText.AutoFormatEditTextWatcher fromWatcher = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(String value) {
            // Zero-like input and the Constants.POINTER value do not trigger a recalculation. For
            // example, typing "0.00" leaves the to field unchanged.
            if (!isZeroOrEmpty(value) && !value.equalsIgnoreCase(Constants.POINTER)) {
                calculateToValues(value);
            }
        }

        @Override
        public void onCleared() {
            // Clearing the from amount also empties the to amount, so a stale converted value
            // never stays on screen.
            etToValue.setText("");
        }
    };

    AutoFormatEditText.AutoFormatEditTextWatcher ToWatcher = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(String value) {
            if (!isZeroOrEmpty(value) && !value.equalsIgnoreCase(Constants.POINTER)) {
                if(value.equalsIgnoreCase("0")){
                    MSFDialog.alertDialogOnly(getActivity(),getActivity().getString(R.string.POEMS_LBL_TITLE),getActivity().getString(com.brivibex.core.R.string.NFX_TO_EMPTY));
                }
                else{
                    calculateFromValues(value);
                }
            }
        }

        @Override
        public void onCleared() {
            etFromValue.setText("");
        }
    };

    /**
     * Attached permanently in initUIData, unlike the two amount watchers, which follow focus.
     */
    AutoFormatEditText.AutoFormatEditTextWatcher autoFormatPriceWatcher = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(String value) {

            if (!isZeroOrEmpty(value)) {
                // After 100 ms, the to amount is recomputed from the current from amount, but only
                // when the user is not editing the to field and the from text is not "0", "0.0" or
                // "0.00".
                etToValue.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a run that happens after the binder has cleared
                        // the views.
                        if (etToValue != null && !etToValue.hasFocus()) {
                            if (!etFromValue.getText().toString().equals("0") && !etFromValue.getText().toString().equals("0.0") && !etFromValue.getText().toString().equals("0.00")) {
                                modelPresenter.calculateToValues(etFromValue.getValue());
                            }
                        }
                    }
                }), 100);
            }

        }

        @Override
        public void onCleared() {
            etToValue.setText("");
        }
    };

    private void calculateToValues(final String value) {
        // The value is captured when the text changes, so the model receives that text even if the
        // field changes again before the post runs.
        etFromValue.postDelayed(new Runnable() {
            @Override
            public void run() {
                modelPresenter.calculateToValues(value);
            }
        }, delay);
    }

    private void calculateFromValues(final String value) {
        etToValue.postDelayed(new Runnable() {
            @Override
            public void run() {
                modelPresenter.calculateFromValues(value);
            }
        }, delay);
    }

    @Override
    public void onFragmentResume() {
        CommonFragment header = PoemsMobileUtils.getQuotesHeader(this, false);
        // The header is forwarded lifecycle calls only while it is attached to a host.
        if (header != null && header.getHost() != null) {
            header.onResume();
        }
    }

    @Override
    public void onFragmentPause() {
        CommonFragment header = PoemsMobileUtils.getQuotesHeader(this, false);

        if (header != null && header.getHost() != null) {
            header.onPause();
        }
    }

    @Override
    public void insertHeaderFragment(Bundle bundle) {
        QuotesHeaderFragment newsActivity = new QuotesHeaderFragment();
        newsActivity.setArguments(bundle);
        // The header is added to the quoteFragment container under the tag "HEADER_FG".
        // executePendingTransactions commits it at once, so the header is attached before this
        // method returns.
        getChildFragmentManager().beginTransaction().add(R.id.quoteFragment, newsActivity, "HEADER_FG").commit();
        getChildFragmentManager().executePendingTransactions();

    }

    @Override
    public void initUIData() {
        etPrice.addNumericValueChangedListener(autoFormatPriceWatcher);
        // Both amount fields share one filter built from applyFilter(13, 2), and its precision and
        // scale are copied onto each field.
        setDecimalFiltersFromTo(etFromValue);
        setDecimalFiltersFromTo(etToValue);
    }

    private void setDecimalFiltersFromTo(AutoFormatEditText etAutoFormat) {
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(13, 2);
        etAutoFormat.precision = filterOption.precision;
        etAutoFormat.scale = filterOption.scale;
    }

    /**
     * Set precision and scale as per the decimal places
     * @param decimalPlaces decimal places
     */
    @Override
    public void setDecimalFilters(int decimalPlaces) {
        // The price field's scale follows the decimal places the caller passes in, while
        // applyFilter's first argument is fixed at 4.
        PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(4, decimalPlaces);
        etPrice.precision = filterOption.precision;
        etPrice.scale = filterOption.scale;
    }

    @Override
    public void disableSubmit() {
        bTradeSubmit.setEnabled(false);
    }

    @Override
    public void updateCurrencyLabel(String currency) {
        // The label is built as the localized CURRENCY string, then ":", then the currency code.
        tvCurrency.setText(getResources().getString(com.brivibex.core.R.string.CURRENCY) + ":" + currency);
    }

    @Override
    public void setEmptyText() {
        etFromValue.setText("");
        etToValue.setText("");
    }

    @Override
    public void onSuccessOfAccountInfoResponse(FXFTAccountInfoResponse fxfTresponse) {
        // Balance and margin get the base currency appended after a space, so a balance of
        // "1,250.00" with base "USD" shows "1,250.00 USD". Utilization is shown as received.
        tvBalance.setText(new StringBuilder().append(fxfTresponse.getData().getAccountBalance()).append(" ").append(fxfTresponse.getData().getBaseCurrency()).toString());
        tvMargin.setText(new StringBuilder().append(fxfTresponse.getData().getMarginExcessDeficit()).append(" ").append(fxfTresponse.getData().getBaseCurrency()).toString());
        tvUtilization.setText(fxfTresponse.getData().getUtilization());
    }

    @Override
    public void updateOrderTypeAdapter(SpinnerAdapter spinnerAdapter) {
        spinnerOrdertype.setAdapter(spinnerAdapter);
        spinnerOrdertype.setOnItemSelectedListener(fxOrdertypeListner);
    }

    private AdapterView.OnItemSelectedListener fxOrdertypeListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The adapter item is cast to String, so the spinner's adapter must hold String items.
            // The model receives both the position and the label.
            String selectedOrder = (String) ((SpinnerAdapter) spinnerOrdertype.getAdapter()).getItem(position);
            modelPresenter.compareOrderTypes(position, selectedOrder);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void updateActions(String rateBuy, String rateSell) {
        btnBuy.setText(rateBuy);
        btnSell.setText(rateSell);
        // The Buy and Sell buttons do nothing until rates arrive here; later calls simply reattach
        // the same listeners.
        assignListenersForAction();
    }

    private void assignListenersForAction() {
        btnBuy.setOnClickListener(buySelectionListener);
        btnSell.setOnClickListener(sellSelectionListener);
    }

    View.OnClickListener buySelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The highlight and submit tint change first. Clearing focus then runs the
            // amount-field focus-loss checks before the model records the side.
            selectBuy();
            clearFocus();
            modelPresenter.tradeBuyActionSelected();
        }
    };

    View.OnClickListener sellSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectSell();
            clearFocus();
            modelPresenter.tradeSellActionSelected();
        }
    };

    @Override
    public void selectBuy() {
        btnBuy.setSelected(true);
        btnSell.setSelected(false);
        ((AppCompatButton) bTradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
    }

    @Override
    public void selectSell() {
        btnBuy.setSelected(false);
        btnSell.setSelected(true);
        ((AppCompatButton) bTradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
    }

    @Override
    public void updateFromCurrency(String fromCurrency,String amount) {
        // The from field is normally unfocused here, so setText fires no watcher; that is why the
        // to amount is requested from the model directly afterwards.
        etFromValue.setText(amount);
        tvFromCurrency.setText(fromCurrency);
        PoemsMobileUtils.setCurrencyFlags(fromCurrency, tvFromCurrency);
        modelPresenter.calculateToValues(amount);
    }

    @Override
    public void updateToCurrency(String toCurrency) {
        tvToCurrency.setText(toCurrency);
        PoemsMobileUtils.setCurrencyFlags(toCurrency, tvToCurrency);
    }

    @Override
    public void updateLimitPrice(String formattedPrice) {
        etPrice.setText(formattedPrice);
    }

    @Override
    public String getPrice() {
        return etPrice.getValue();
    }

    @Override
    public String getToValue() {
        return etToValue.getValue();
    }

    @Override
    public String getFromValue() {
        return etFromValue.getValue();
    }

    @Override
    public void updateToPriceValue(String toFormattedPrice) {
        etToValue.setText(toFormattedPrice);
    }

    @Override
    public void updateFromPriceValue(String fromFormattedPrice) {
       etFromValue.setText(fromFormattedPrice);
    }

    @Override
    public void showPasswordField() {
        etPassword.setVisibility(View.VISIBLE);
        tvPasswordHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePasswordField() {
        etPassword.setVisibility(View.GONE);
        tvPasswordHeader.setVisibility(View.GONE);
    }

    @Override
    public String getPwdField() {
        // Leading and trailing spaces are removed before the password is passed to the model.
        return etPassword.getText().toString().trim();
    }

    @Override
    public int getTheOrderTypeSelectedPos() {
        return spinnerOrdertype.getSelectedItemPosition();
    }

    @Override
    public String getFromCurrency() {
        return tvFromCurrency.getText().toString();
    }

    @Override
    public String getFromAmount() {
        return etFromValue.getValue();
    }

    @Override
    public String getToCurrency() {
        return tvToCurrency.getText().toString();
    }

    @Override
    public String getToAmount() {
        return etToValue.getValue();
    }

    @Override
    public void orderPlacedSuccessfully(FXInvestSubmitResponse response) {
        // The focus listeners are detached first, so focus lost while the screen closes does not
        // raise empty-amount alerts.
        etFromValue.setOnFocusChangeListener(null);
        etToValue.setOnFocusChangeListener(null);
        etPrice.setOnFocusChangeListener(null);
        MSFToast.showToast(getActivity(), response.getMsg());
        moveToTransactionHistory(response);
    }

    private void moveToTransactionHistory(FXInvestSubmitResponse response){

        // On tablets the host must be a TradeTabletActivity. On phones the host must be a
        // CommonActivity: the response goes to the previous fragment under "TRADE_INPUT", and then
        // this fragment is removed.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((TradeTabletActivity) getActivity()).moveToTransactionHistory();
        } else {
            ((CommonActivity) getActivity()).sendDataToPreviousStackFragment("TRADE_INPUT", response);
            removeFragment(this);
        }
    }


    @Override
    public void enablePriceField() {
        etPrice.setEnabled(true);
        // Enabling and disabling the price field also swap its border drawable, so the look
        // matches its state.
        etPrice.setBackgroundResource(R.drawable.dr_edittext_border);
    }

    @Override
    public void disablePriceField() {
        etPrice.setEnabled(false);
        etPrice.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For any key routed here, the amount fields stop reacting to focus loss before the
        // default handling runs, so closing the screen raises no empty-amount alerts.
        etFromValue.setOnFocusChangeListener(null);
        etToValue.setOnFocusChangeListener(null);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void headerReceived(String headerName) {
        setToolBarTitle(headerName);
        showToolBarTitle();
    }

    @Override
    public void receivedStreamingPrice(String bidPrice, String askPrice) {
        // Only limit orders follow the streaming price: buy (1) takes the ask, sell (0) the bid
        if (modelPresenter.getOrderTypeID() == 1) {
            int action = modelPresenter.getAction();
            if (action == Constants.TRADE_BUY_NFX) {
                // Commas are stripped from the quote before it is compared with the field value.
                // For example, an ask of "1,234.50" is compared as "1234.50", and the field is
                // rewritten only when the two differ.
                String price = etPrice.getValue();
                if (askPrice != null && !(askPrice.isEmpty()) && !(askPrice.replace(",","")).equals(price)) {
                    etPrice.setText(askPrice);
                }
            } else if (action == Constants.TRADE_SELL_NFX) {
                String price = etPrice.getValue();
                if (bidPrice != null && !(bidPrice.isEmpty()) && !(bidPrice.replace(",","")).equals(price)) {
                    etPrice.setText(bidPrice);
                }
            }

            // Both latest quotes are stored in the model on every tick of this order type, even
            // when the price field was left unchanged.
            modelPresenter.setLatestAskPrice(askPrice);
            modelPresenter.setLatestBidPrice(bidPrice);
        }
    }

    private boolean isZeroOrEmpty(String value) {

        // Only these five exact strings count as zero or empty. "00" or "0.000" do not match, and
        // a null value would throw.
        return value.equals("0") || value.equals("0.") || value.equals("0.0")
                || value.equals("0.00") || value.equals("");
    }



}

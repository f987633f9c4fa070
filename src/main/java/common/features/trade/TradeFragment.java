/*
 * Builds and runs the order-entry form for two product families: an ST/EQ layout and a CFD layout,
 * each inflated into one container and reached through view holders. initVariables creates
 * tradeModel with this fragment and passes it the fragment arguments; from then on the model calls
 * the overridden view methods to inflate a layout, fill adapters, prices and balances, and show or
 * hide field groups, and it reads input back through the getters. Listeners attached here
 * recompute gross value and margin requirement as the user types, and forward action, order-type,
 * validity and submit clicks to the model. State shared across these paths includes productType
 * (set by the select methods), requireMargin, the indicative stop and limit, and the force-key
 * data. Most methods need the matching view holders, so an inflate method must run first.
 */
package common.features.trade;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.ProgressDialogFragment;
import common.features.commonviews.WebViewFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.search.SearchFragment;
import common.features.trade.rds.RDSFormFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.tradepreview.TradePreviewFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.AutoFormatEditText;
import ui.MSFEditText;

import utils.AppCache;
import utils.AutoFormatUtil;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Acts as the view half of the trade screen, and also receives header-name and default-price
 * callbacks from the quotes header child fragment; the drawer callbacks it implements are all left
 * empty.
 */
public class TradeFragment extends CommonFragment implements ITradeViewPresenter, MainMobileActivity.DrawerListener,
        QuotesHeaderFragment.IHeaderNameChange, QuotesHeaderFragment.IUpdateDefaultPriceST {

    /**
     * Created in initVariables with this fragment and the host activity; every listener and
     * gross-value helper below asks it for order-type ids, market, currency, lot size and
     * multipliers, so it must exist before any of those run.
     */
    ITradeModelPresenter tradeModel = null;

    /**
     * Assigned only by inflateEQLayout; the ST-specific getters, setters and listeners dereference
     * it directly, so they assume the ST layout was inflated.
     */
    private STViewHolder viewHolder_Trade_ST_ProductType = null;
    /**
     * Assigned only by inflateCFDLayout; the CFD show/hide helpers, margin labels and OCO or
     * trailing-stop fields are all reached through it.
     */
    private CFDViewHolder viewHolder_Trade_CFD_ProductType = null;

    /**
     * Holds views whose ids exist in both product layouts; each inflate method rebuilds it against
     * its own root, so it always points at the most recently inflated form.
     */
    private CommonViewHolder viewHolder_common = null;

    /**
     * Container that receives either the product sub-layout or the empty-state view; onEmptyView
     * clears it completely.
     */
    @BindView(R.id.ll_topTradeView)
    LinearLayout topTradeView;

    /**
     * Latest header text pushed by the quotes header through headerReceived; changeHeaderName
     * copies it into the toolbar title on phones.
     */
    private String header = "";


    /**
     * Stored by updateForceKey and unboxed by the order-type listener with &&, so it must hold a
     * non-null value before an ST order-type selection is reported.
     */
    private Boolean forceKeyEligible;
    /**
     * Text and target link for the force-key explanation dialog; onForceKeyLabelClick ignores the
     * click unless both are non-null.
     */
    private String forcekeyInfo, forcekeyLink;
    /**
     * Kept across pause and resume: onFragmentPause hides a showing dialog so onFragmentResume can
     * show it again, and drops the reference if it was already closed, so a dismissed dialog does
     * not come back.
     */
    private AlertDialog forceKeyDialog;

    /**
     * Only created when the host is MainMobileActivity; on tablet hosts it stays null and the
     * toolbar helpers at the end do nothing.
     */
    private ToolBarHolder toolBarHolder;
    /**
     * Last product type passed to selectBuy, selectSell or selectShortSell; it decides
     * submit-button styling, the currency used for gross and margin labels, and whether margin is
     * recalculated.
     */
    private String productType;

    /**
     * Margin percentage as text, stored by updateRequireMarginValue; calculateMarginRequirement
     * only uses it when PoemsUtils.isDouble accepts it, for example "20" means 20 percent.
     */
    private String requireMargin;

    /**
     * Indicative stop computed by the model in initIndStop; indLimitTextWatcher passes it back to
     * the model whenever the limit spread changes.
     */
    private String mIndicativeStop;
    /**
     * Last indicative limit received by updateIndicativeLimit; limitSpreadQuantityWatcher reuses
     * it to refresh the trailing-step gross value when only the quantity changes.
     */
    private String mIndicativeLimitValue;


    @Override
    protected void initVariables(View view) {
        // A progress dialog left visible by the host is dismissed here, posted 500 ms later on the
        // root view rather than immediately.
        final ProgressDialogFragment fragment = ((CommonActivity) getActivity()).getProgressDialogFragment();
        if (fragment != null && fragment.isVisible()) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.dismiss();
                }
            }, 500);
        }

        // Phone hosts get a toolbar holder and the trade title. On tablets the title is set
        // directly unless the host is TradeTabletActivity, whose title headerReceived updates
        // later.
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
            ((MainMobileActivity)(getActivity())).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));

        } else {
            if (!(getActivity() instanceof TradeTabletActivity)) {
                ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));
            }
        }

        // The model is created last, after the toolbar is ready, and handleReceivedData is where
        // the fragment arguments enter it.
        tradeModel = new TradeModel(this, getActivity());
        tradeModel.handleReceivedData(getArguments());
    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.trade_screen;
    }

    @Override
    public void onFragmentResume() {
        try {
            // The header child fragment is resumed by hand, and only when it is attached to a
            // host.
            CommonFragment fragment = PoemsMobileUtils.getQuotesHeader(this, false);
            if (fragment != null && fragment.getHost() != null) {
                fragment.onResume();
            }
            // Restores the header title and product icon, because another screen may have changed
            // the shared toolbar while this one was hidden.
            updateToolBarContentWhileIntoScreen();

            if (forceKeyDialog != null) {
                if (!forceKeyDialog.isShowing()) {
                    forceKeyDialog.show();
                }
            }
        } catch (Exception e) {
            // Any failure while resuming is logged and swallowed, so the screen still appears.
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFragmentPause() {
        try {
            // Mirrors onFragmentResume: pauses the header child fragment and hides the keyboard
            // before the screen leaves.
            CommonFragment fragment = PoemsMobileUtils.getQuotesHeader(this, false);
            if (fragment != null && fragment.getHost() != null) {
                fragment.onPause();
            }
            hideKeyBoard();

            if (forceKeyDialog != null) {
                if (forceKeyDialog.isShowing()) {
                    // hide rather than dismiss keeps the dialog object, so resume can call show on
                    // the same instance.
                    forceKeyDialog.hide();
                } else {
                    forceKeyDialog = null;
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    View.OnClickListener onForceKeyLabelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds HTML from the stored info: both a literal backslash-n pair and a real newline
            // become <br />, and each <u> opens an anchor pointing at forcekeyLink, so the
            // underlined words become a tappable link.
            if (v != null && forcekeyInfo != null && forcekeyLink != null) {
                Spanned spdLink = Html.fromHtml(
                        forcekeyInfo.replace("\\n", "<br />").replace("\n", "<br />")
                                .replace("<u>", "<u><a href='" + forcekeyLink + "'>").replace("</u>", "<a/></u>"));
                // The dialog is kept in forceKeyDialog so the pause and resume handlers can hide
                // and re-show it; htmlLinkListener handles a tap on the link.
                forceKeyDialog = MSFDialog.alertDialogOnly(getContext(), getContext().getResources().getString(R.string.POEMS_LBL_TITLE), spdLink, htmlLinkListener);
            }
        }
    };

    private void prepareForceKeyUI() {
        // Underlines the whole label, span range 0 to text length, and makes it clickable so it
        // opens the force-key dialog.
        SpannableString content = new SpannableString(viewHolder_Trade_ST_ProductType.tv_forcekey.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        viewHolder_Trade_ST_ProductType.tv_forcekey.setText(content);
        viewHolder_Trade_ST_ProductType.tv_forcekey.setClickable(true);
        viewHolder_Trade_ST_ProductType.tv_forcekey.setOnClickListener(onForceKeyLabelClick);
    }

    /*
     * call back method invoked when the link in the Force Key dialog is clicked
     */
    MSFDialog.HTMLLinkListener htmlLinkListener = new MSFDialog.HTMLLinkListener() {
        @Override
        public void htmlLinkAction() {
            // Opens the force-key link inside a WebViewFragment: the bundle carries the dialog
            // title, the "webview" type and the link under social_urls, while the toolbar title is
            // switched to FRQS_TITLE.
            WebViewFragment usConnectWebViewFragment = new WebViewFragment();
            Bundle b = new Bundle();
            b.putString("CUSTOM_TITLE", getContext().getResources().getString(R.string.POEMS_LBL_TITLE));
            b.putString("type", "webview");
            b.putString("social_urls", forcekeyLink);
            usConnectWebViewFragment.setArguments(b);
            setToolBarTitle(getResources().getString(com.brivibex.core.R.string.FRQS_TITLE));
            addFragment(usConnectWebViewFragment, true, false);
        }
    };

    @Override
    public void updateForceKey(Boolean forceKeyEligible, String forcekeyInfo, String forcekeyLink) {
        // Only stores the values; the checkbox becomes visible later, when the order-type listener
        // finds an LO order and the account is eligible.
        this.forceKeyEligible = forceKeyEligible;
        this.forcekeyInfo = forcekeyInfo;
        this.forcekeyLink = forcekeyLink;

    }

    public void visibleForceKey(boolean show) {
        if (show) {
            // Shows both the force-key checkbox and its underlined label.
            viewHolder_Trade_ST_ProductType.cb_forcekey.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.tv_forcekey.setVisibility(View.VISIBLE);
        } else {
            // Hiding also unchecks the box, so getForceKeyOptions cannot report a choice the user
            // can no longer see.
            viewHolder_Trade_ST_ProductType.cb_forcekey.setChecked(false);
            viewHolder_Trade_ST_ProductType.cb_forcekey.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.tv_forcekey.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean getForceKeyOptions() {
        // Reads the ST checkbox directly, so this is only valid once the ST layout is inflated.
        return viewHolder_Trade_ST_ProductType.cb_forcekey.isChecked();
    }

    private void hideKeyBoard() {
        // Any view attached to the window gives the token needed by hideSoftInputFromWindow; the
        // limit-price field is used for that.
        if (viewHolder_Trade_ST_ProductType != null && viewHolder_common.et_TradeLimitPrice != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewHolder_common.et_TradeLimitPrice.getWindowToken(), 0);
        }
    }

    @Override
    public void insertHeaderFragment(Bundle bundle) {
        QuotesHeaderFragment quotesHeaderFragment = new QuotesHeaderFragment();
        quotesHeaderFragment.setArguments(bundle);
        // executePendingTransactions runs the add right away, so the header fragment is attached
        // when this method returns instead of on a later frame.
        getChildFragmentManager().beginTransaction().add(R.id.quoteFragment, quotesHeaderFragment, "HEADER_FG").commit();
        getChildFragmentManager().executePendingTransactions();
    }

    //request focus for limit price text
    @Override
    public void focusLimitPrice() {
        viewHolder_common.et_TradeLimitPrice.requestFocus();
    }

    //request focus for quantity text
    @Override
    public void focusQuanity() {
        viewHolder_common.et_TradeQuantity.requestFocus();
    }

    @Override
    public void focusTriggerPrice() {
        // The trigger price field exists only in the ST layout.
        viewHolder_Trade_ST_ProductType.et_triggerPrice.requestFocus();
    }

    @Override
    public void focusPwd() {
        // Moves focus to the password field, usually so the user can correct it.
        viewHolder_common.et_trade_password_value.requestFocus();
    }

    /**
     * Below method handles empty views
     *
     * @param errHeader information header of error
     * @param details   information detail of error
     */
    @Override
    public void onEmptyView(String errHeader, String details) {
        if (topTradeView == null)
            return;
        // Clears the product form first, so the empty state replaces the whole order-entry area
        // instead of sitting beside it.
        topTradeView.removeAllViews();
        View viewById = topTradeView.findViewById(R.id.empty_top_view);
        if (viewById == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with attachToRoot false and then added by hand, so the container's layout
            // params apply and the returned view is the inflated root.
            View view = inflater.inflate(R.layout.empty_view, topTradeView, false);
            topTradeView.addView(view);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
            updateEmptyViewMessages(errHeader, details, emptyViewHolder);
        } else {
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(viewById);
            updateEmptyViewMessages(errHeader, details, emptyViewHolder);
        }
    }

    private void updateEmptyViewMessages(String errHeader, String details, EmptyViewHolder emptyViewHolder) {
        // Both texts are written as given; a null header or detail simply clears the text of that
        // TextView.
        emptyViewHolder.textViewHeader.setText(errHeader);
        emptyViewHolder.textViewDetail.setText(details);
    }


    //to hide or remove empty views on screen
    @Override
    public void removeEmptyViewIfPresent() {
        // Removes only the empty view and leaves any product layout in the container untouched.
        View viewById = topTradeView.findViewById(R.id.empty_top_view);
        if (viewById != null) {
            topTradeView.removeView(viewById);
        }
    }

    @Override
    public void submitButtonListenerForST() {
        // The ST submit button is wired here on the model's request, while inflateCFDLayout wires
        // the CFD submit button itself.
        viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit.setOnClickListener(submitButtonListenerForST);
    }


    @Override
    public void initUIData() {
        // Limit price and quantity share one watcher, so editing either one reruns
        // updateGrossValue with the current values of both.
        viewHolder_common.et_TradeLimitPrice.addNumericValueChangedListener(grossUpdateWatcher);
        viewHolder_common.et_TradeQuantity.addNumericValueChangedListener(grossUpdateWatcher);
    }

    @Override
    public void inflateEQLayout() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new sub-layout is always inflated, but it is only added when no ST form is already
        // present; otherwise the holders bind to the existing form and the new one is dropped, so
        // repeated calls never stack forms.
        View viewProduct = inflater.inflate(R.layout.trade_st_screen, topTradeView, false);

        View viewById = topTradeView.findViewById(R.id.rl_Trade_ST_SubScreen);
        if (viewById == null) {
            viewHolder_Trade_ST_ProductType = new STViewHolder(viewProduct);
            viewHolder_common = new CommonViewHolder(viewProduct);
            topTradeView.addView(viewProduct);
        } else {
            viewHolder_Trade_ST_ProductType = new STViewHolder(viewById);
            viewHolder_common = new CommonViewHolder(viewById);
        }

        // These steps run on whichever root the holders were bound to: underline and click
        // handling for the force-key label, and the fixed precision for the quantity field.
        prepareForceKeyUI();
        setDecimalFiltersQuantity(viewHolder_common.et_TradeQuantity);

    }


    @Override
    public void inflateCFDLayout() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same reuse rule as inflateEQLayout: an existing CFD form is rebound instead of a second
        // one being added.
        View viewProduct = inflater.inflate(R.layout.trade_cfd_screen, topTradeView, false);

        View viewById = topTradeView.findViewById(R.id.rl_Trade_CFD_SubScreen);
        if (viewById == null) {
            viewHolder_Trade_CFD_ProductType = new CFDViewHolder(viewProduct);
            viewHolder_common = new CommonViewHolder(viewProduct);
            topTradeView.addView(viewProduct);
        } else {
            viewHolder_Trade_CFD_ProductType = new CFDViewHolder(viewById);
            viewHolder_common = new CommonViewHolder(viewById);
        }

        viewHolder_Trade_CFD_ProductType.bSubmitTradeCFD.setOnClickListener(submitButtonListenerForCFD);

        // Sets the glyph text for the contingency search icon, then applies the icon typeface to
        // that label.
        viewHolder_Trade_CFD_ProductType.tvContigencySearchIcon.setText("4");
        setTextViewTypeFace(viewHolder_Trade_CFD_ProductType.tvContigencySearchIcon);

        // The condition price gets product-specific precision and scale, while the three quantity
        // fields get the fixed quantity precision from Constants.
        setDecimalFilters(viewHolder_Trade_CFD_ProductType.etConditionPrice_Contingency);
        setDecimalFiltersQuantity(viewHolder_common.et_TradeQuantity);
        setDecimalFiltersQuantity(viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit);
        setDecimalFiltersQuantity(viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO);

        // Every change to the limit spread sends the stored indicative stop and the new spread
        // text to the model.
        viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.addTextChangedListener(indLimitTextWatcher);


        viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // On Done or Enter, a field that holds only "." is cleared and the
                        // keyboard closed; returning false in both cases leaves the event
                        // unconsumed, so default editor handling still runs.
                        if (actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            if (v.getText().toString().equals(".")) {
                                clearLimitSpreadValue();

                                InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                input.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                            return false;
                        }
                        return false;
                    }
                });

        // Same Done or Enter rule for the trailing-step field.
        viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            if (v.getText().toString().equals(".")) {
                                clearTrailingValue();
                                InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                input.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                            return false;
                        }
                        return false;
                    }
                });

        viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Checks the view's current focus rather than the hasFocus argument; when
                        // focus has left, a lone "." in the limit spread is cleared.
                        if (!v.hasFocus()) {
                            if (viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.getText().toString().equals(".")) {
                                clearLimitSpreadValue();
                            }
                        }
                    }
                });

        viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.setKeyImeChangeListener(new MSFEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                // Covers keyboard events reported through MSFEditText's IME hook, so a lone "." is
                // also cleared when the user leaves through the keyboard instead of tapping
                // elsewhere.
                if (event != null) {
                    if (viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.getText().toString().equals(".")) {
                        clearLimitSpreadValue();
                    }
                }
            }
        });

        viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Same lone "." cleanup for the trailing-step field when it loses focus.
                        if (!v.hasFocus()) {
                            if (viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.getText().toString().equals(".")) {
                                clearTrailingValue();
                            }
                        }
                    }
                });
        viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.setKeyImeChangeListener(new MSFEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                // Same IME-key cleanup for the trailing-step field.
                if (event != null) {
                    if (viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.getText().toString().equals(".")) {
                        clearTrailingValue();
                    }
                }
            }
        });


    }

    private void clearTrailingValue() {
        // setText("") runs trailingStepWatcher if it is attached, so initIndStop is recomputed
        // with empty text.
        viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.setText("");
        viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.clearFocus();
        // Focus goes to the scroll child, so it does not land on another input after clearFocus.
        viewHolder_Trade_CFD_ProductType.childClickCFD.requestFocus();

    }

    private void clearLimitSpreadValue() {
        // Emptying the spread runs indLimitTextWatcher, which asks the model for an indicative
        // limit with an empty spread.
        viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.setText("");
        viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.clearFocus();
        viewHolder_Trade_CFD_ProductType.childClickCFD.requestFocus();
    }


    @Override
    public void updateOrderTypeAdapter(SpinnerAdapter adapter) {
        // The same order-type spinner serves both product layouts; the listener differs, ST
        // installs itemSelection and CFD installs cfdOrdertypeListener.
        viewHolder_common.spinnerOrderType.setAdapter(adapter);
    }

    @Override
    public void updateOrderTypeDefaultSelectionForCFD(int position) {
        // The position is applied before cfdOrdertypeListener is installed, and that listener
        // hands every later selection to compareOrderTypesForCFD.
        viewHolder_common.spinnerOrderType.setSelection(position);
        viewHolder_common.spinnerOrderType.setOnItemSelectedListener(cfdOrdertypeListener);
    }


    /**
     * when the selected order type is Market, the method is invoked
     *
     * @param quantity
     * @param lotSize
     * @param marginRequirement
     */
    @Override
    public void showOrderTypeFieldsForMarketCFD(String quantity, String lotSize, String marginRequirement) {
        // Market shows its own quantity, lot size and margin views in place of the general
        // limit-price block.
        updateMarketViews(true);

        // When quantity is null, none of the three fields are filled. Otherwise the cursor goes to
        // the end of the quantity and the margin gets a percent sign, for example "20" becomes
        // "20%".
        if (quantity != null) {
            viewHolder_Trade_CFD_ProductType.et_Quantity_Market.setText(quantity);
            viewHolder_Trade_CFD_ProductType.et_Quantity_Market.setSelection(quantity.length());
            viewHolder_Trade_CFD_ProductType.tvLotSize_Market.setText(lotSize);
            viewHolder_Trade_CFD_ProductType.tvMarketMarginRequirementValue.setText(marginRequirement + "%");
        }
    }

    @Override
    public void hideOrderTypeFieldsForMarketCFD() {
        // Hides every other group, including the general limit-price and quantity block, so only
        // the Market views stay.
        updateGeneralMarginViews(false);
        updateStopLimitViews(false);
        updateTrailingStopViews(false);
        updateIfDoneViews(false);
        updateContingencyViews(false);
        updateOCOViews(false);
        updateGeneralViews(false);
    }

    /**
     * when the selected order type is Limit, the method is invoked
     */
    @Override
    public void showOrderTypeFieldsForLimitCFD() {
        // Limit uses the general price, quantity and validity block plus the general margin line;
        // the matching hide method removes the Market, stop-limit, trailing, if-done, contingency
        // and OCO groups.
        updateGeneralViews(true);
        updateGeneralMarginViews(true);
    }

    @Override
    public void hideOrderTypeFieldsForLimitCFD() {
        updateMarketViews(false);
        updateStopLimitViews(false);
        updateTrailingStopViews(false);
        updateIfDoneViews(false);
        updateContingencyViews(false);
        updateOCOViews(false);
    }

    @Override
    public void showOrderTypeFieldsForStopLimitCFD() {
        // Stop-limit adds the stop price field and its trigger spinner to the general block.
        updateGeneralViews(true);
        updateStopLimitViews(true);
        updateGeneralMarginViews(true);
    }

    @Override
    public void hideOrderTypeFieldsForStopLimitCFD() {
        // Hides every group not used by a stop-limit order; the general and stop-limit views stay
        // as they are.
        updateTrailingStopViews(false);
        updateIfDoneViews(false);
        updateContingencyViews(false);
        updateOCOViews(false);
        updateMarketViews(false);
    }

    /**
     * when the selected order type is TrailingStopLimit, the method is invoked
     *
     * @param quantity
     */
    @Override
    public void showOrderTypeFieldsForTrailingStopLimitCFD(String quantity) {
        // Trailing stop keeps validity and the gross label but hides the standard limit price and
        // quantity, because it has its own spread quantity field and writes its gross into the
        // common label.
        showGeneralViewsExceptLimitPriceAndQuantity();
        updateTrailingStopViews(true);
        updateGeneralMarginViews(true);

        // Builds a label such as "Lot size: 100" from the lot-size string, a colon and the model's
        // CFD lot size.
        viewHolder_Trade_CFD_ProductType.tvLotSize_trailingStopLimit.setText(getActivity().getString(com.brivibex.core.R.string.TRADE_LOT_SIZE) +
                getActivity().getString(R.string.COLON) + " " + tradeModel.getLotSizeCFD());

        // The quantity is written before the watcher is attached, so on the first call this
        // setText does not trigger a gross recalculation.
        viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.setText(quantity);
        viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.addTextChangedListener(limitSpreadQuantityWatcher);

        // Each trailing-step edit reruns initIndStop, which chains into the indicative limit
        // calculation.
        viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.addTextChangedListener(trailingStepWatcher);
    }

    @Override
    public void hideOrderTypeFieldsForTrailingStopLimitCFD() {
        updateStopLimitViews(false);
        updateIfDoneViews(false);
        updateContingencyViews(false);
        updateOCOViews(false);
        updateMarketViews(false);
    }

    @Override
    public void showOrderTypeFieldsForContingencyCFD() {
        // Contingency adds the contract picker and condition fields to the general block.
        updateGeneralViews(true);
        updateContingencyViews(true);
        updateGeneralMarginViews(true);

        // Tapping the contract row opens SearchFragment with the current product type, exchange
        // and market; onDataReceived's SEARCH_TO_WATCHLIST branch is where a picked counter fills
        // the contract labels.
        viewHolder_Trade_CFD_ProductType.layoutContract_Contingency.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras2 = new Bundle();
                        SearchFragment searchFragment = new SearchFragment();
                        extras2.putString("EDITVALUE", "");
                        extras2.putString("SPINNVALUE", "0");
                        extras2.putBoolean("SUBSCREENT_TOSEARCH", true);
                        extras2.putBoolean("RECENTS", false);
                        extras2.putString("Trade", tradeModel.getReceivedProductType());
                        extras2.putString("TRADE_EXCHANGE", tradeModel.getExchange());
                        extras2.putString("TR_MARKET", tradeModel.getMarket());
                        searchFragment.setArguments(extras2);
                        addFragment(searchFragment, true, false);
                    }
                }
        );
    }

    @Override
    public void hideOrderTypeFieldsForContingencyCFD() {
        // Hides every group not used by contingency orders; the general and contingency views
        // stay.
        updateTrailingStopViews(false);
        updateStopLimitViews(false);
        updateIfDoneViews(false);
        updateOCOViews(false);
        updateMarketViews(false);
    }

    @Override
    public void showOrderTypeFieldsForIfDoneCFD(String quantity) {
        // If-done adds the limit-order spinner to the general block; the quantity argument is not
        // read here.
        updateGeneralViews(true);
        updateIfDoneViews(true);
        updateGeneralMarginViews(true);
    }

    @Override
    public void hideOrderTypeFieldsForIfDoneCFD(String quantity) {
        // Hides every group not used by if-done orders.
        updateContingencyViews(false);
        updateTrailingStopViews(false);
        updateStopLimitViews(false);
        updateOCOViews(false);
        updateMarketViews(false);
    }

    @Override
    public void showOrderTypeFieldsForOCOCFD(String limitValue, String quantity) {
        // Strips thousands separators before the value is reused as field text, for example
        // "1,234.5" becomes "1234.5"; limitValue must be non-null.
        if (limitValue.contains(",")) {
            limitValue = limitValue.replace(",", "");
        }
        // OCO shows the general block, its own OCO limit section and the stop-limit section
        // together, since the order carries both legs.
        updateGeneralViews(true);
        updateOCOViews(true);
        updateStopLimitViews(true);
        updateGeneralMarginViews(true);

        //setting decimal filters and lot size
        setDecimalFilters(viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit, viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO);
        // FX shows the model's FX lot-size text as it is; other markets get the "Lot size: N"
        // label.
        if ("FX".equals(tradeModel.getMarket())) {
            viewHolder_Trade_CFD_ProductType.tvLimitPriceLotSize_OCO.setText(tradeModel.getFXCFDLotSize());
        } else {
            viewHolder_Trade_CFD_ProductType.tvLimitPriceLotSize_OCO.setText(getActivity().getString(com.brivibex.core.R.string.TRADE_LOT_SIZE) +
                    getActivity().getString(R.string.COLON) + " " + tradeModel.getLotSizeCFD());
        }

        //for stop limit price
        viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setText(limitValue);
        viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setSelection(limitValue.length());
        //for limit price
        viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.setText(limitValue);
        viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.setSelection(limitValue.length());
        //for quantity
        viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.setText(quantity);

        // Both OCO inputs share grossUpdateWatcherOCO, so editing either one refreshes the OCO
        // gross and margin.
        viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.addNumericValueChangedListener(grossUpdateWatcherOCO);
        viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.addNumericValueChangedListener(grossUpdateWatcherOCO);

        // Run once by hand because the fields above were filled before the watchers were attached.
        updateGrossValueForOCO();
    }

    @Override
    public void hideOrderTypeFieldsForOCOCFD() {
        // Hides every group not used by OCO orders; stop-limit stays visible because OCO uses it.
        updateIfDoneViews(false);
        updateContingencyViews(false);
        updateTrailingStopViews(false);
        updateMarketViews(false);
    }

    @Override
    public void updateTextsForCFDCurrency(String currency) {
        // Writes the currency into the general header and the stop, OCO and contingency currency
        // labels in one call.
        viewHolder_common.currencyheaderValue.setText(currency);
        viewHolder_Trade_CFD_ProductType.tvStopPrice_stopLimit.setText(currency);
        viewHolder_Trade_CFD_ProductType.tvLimitPriceCurrency_OCO.setText(currency);
        viewHolder_Trade_CFD_ProductType.tvConditionCurrency_Contingency.setText(currency);
    }

    @Override
    public void updateTriggerAdapterForStopLimitCFD(SpinnerAdapter adapter) {
        // The stop-limit trigger spinner is shared: updateTriggerAdapterForOCOCFD sets its adapter
        // too.
        viewHolder_Trade_CFD_ProductType.spinner_stopPrice_stopLimit.setAdapter(adapter);
    }

    @Override
    public void setCashAndCreditLimitForCFD(String cash, String creditLimit) {
        // These labels are both display and storage; getAvailableCashDataForCFD and
        // getAvailableCreditForCFD read them back trimmed.
        viewHolder_Trade_CFD_ProductType.tvCashCfd.setText(cash);
        viewHolder_Trade_CFD_ProductType.tvCreditLimit.setText(creditLimit);
    }

    @Override
    public String getLimitPriceValueForLimit() {
        // Reads the same common limit-price field as getLimitPriceValue, through
        // AutoFormatEditText.getValue.
        return viewHolder_common.et_TradeLimitPrice.getValue();
    }

    @Override
    public String getQuantityValueForMarketCFD() {
        // The Market quantity is a plain EditText, so this returns trimmed raw text rather than a
        // getValue result.
        return viewHolder_Trade_CFD_ProductType.et_Quantity_Market.getText().toString().trim();
    }

    @Override
    public String getStopPriceForStopLimitCFD() {
        return viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.getValue();
    }

    @Override
    public int getSelectedItemForStopLimitCFD() {
        return viewHolder_Trade_CFD_ProductType.spinner_stopPrice_stopLimit.getSelectedItemPosition();
    }

    @Override
    public String getAvailableCashDataForCFD() {
        return viewHolder_Trade_CFD_ProductType.tvCashCfd.getText().toString().trim();
    }

    @Override
    public String getAvailableCreditForCFD() {
        return viewHolder_Trade_CFD_ProductType.tvCreditLimit.getText().toString().trim();
    }

    @Override
    public String getGrossValue() {
        // Returns the display string written by the gross-value helpers, a formatted number
        // followed by a space and the currency, not a plain number.
        return viewHolder_common.grossValue.getText().toString();
    }

    @Override
    public void updateTriggerAdapterForTrailingStopLimitCFD(SpinnerAdapter adapter) {
        // Trailing-stop orders have their own trigger spinner, separate from the shared stop-limit
        // one.
        viewHolder_Trade_CFD_ProductType.spinner_stopPrice_trailingStopLimit.setAdapter(adapter);
    }

    @Override
    public int getSelectedItemForTrailingStopCFD() {
        return viewHolder_Trade_CFD_ProductType.spinner_stopPrice_trailingStopLimit.getSelectedItemPosition();
    }

    @Override
    public String getTrailingStopValueForCFD() {
        // Raw text of an MSFEditText, not a formatted getValue; it can be empty or a single "."
        // until the cleanup handlers run.
        return viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.getText().toString();
    }

    @Override
    public String getLimitSpreadValueForCFD() {
        // Same raw-text rule for the limit spread.
        return viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.getText().toString();
    }

    @Override
    public String getLimitPriceQuantityForTrailingStepCFD() {
        return viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.getValue();
    }

    @Override
    public void updateTriggerAdapterForOCOCFD(SpinnerAdapter adapter) {
        // Points at the same spinner as updateTriggerAdapterForStopLimitCFD, so OCO and stop-limit
        // share one trigger spinner.
        viewHolder_Trade_CFD_ProductType.spinner_stopPrice_stopLimit.setAdapter(adapter);
    }

    @Override
    public String getOCOStopLimitPrice() {
        // Despite the name, this reads the OCO limit price field, not the stop field.
        return viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.getValue();
    }

    @Override
    public String getOCOStopLimitQuantity() {
        return viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.getValue();
    }

    @Override
    public void updateConditionalSpinner(SpinnerAdapter adapter) {
        viewHolder_Trade_CFD_ProductType.spinner_condition_Contingency.setAdapter(adapter);
    }

    @Override
    public int getConditionalOperatorPos() {
        // Index into the condition spinner; setDefaultPositionForContingency sets the same
        // spinner.
        return viewHolder_Trade_CFD_ProductType.spinner_condition_Contingency.getSelectedItemPosition();
    }

    @Override
    public String getConditionalPriceForContigencyCFD() {
        return viewHolder_Trade_CFD_ProductType.etConditionPrice_Contingency.getValue();
    }

    @Override
    public void focusStopPrice() {
        viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.requestFocus();
    }

    @Override
    public void updateLimitOrderAdapter(SpinnerAdapter adapter) {
        viewHolder_Trade_CFD_ProductType.spinner_limitOrder_ifDone.setAdapter(adapter);
    }

    @Override
    public String getLimitOrderSelectedItem() {
        // Returns null when no adapter is set or position 0 is selected, so position 0 counts as
        // no choice; for example position 2 returns that item's text.
        return (viewHolder_Trade_CFD_ProductType.spinner_limitOrder_ifDone.getAdapter() != null
                && viewHolder_Trade_CFD_ProductType.spinner_limitOrder_ifDone.getSelectedItemPosition() != 0) ?
                viewHolder_Trade_CFD_ProductType.spinner_limitOrder_ifDone.getSelectedItem().toString() : null;
    }

    @Override
    public void focusPriceForContigency() {
        viewHolder_Trade_CFD_ProductType.etConditionPrice_Contingency.requestFocus();
    }

    @Override
    public String getRequireMargin() {
        // Returns the stored percentage text, not the computed amount; getMarginRequirement
        // returns the formatted label instead.
        return requireMargin;
    }

    @Override
    public void updateDefaultCurrencyPosition(int position) {
        viewHolder_Trade_ST_ProductType.spinnerSettlementCurrency.setSelection(position);
    }

    @Override
    public void setFlurryEvent(String event) {
        // Forwards the event name to the base class analytics helper under
        // Constants.FLURRY_PARAMS.
        this.sendFlurryEventParams(Constants.FLURRY_PARAMS, event);
    }


    @Override
    public void updateRequireMarginValue(String requireMargin) {
        this.requireMargin = requireMargin;
    }

    @Override
    public void updateStopPrice(String price, InputFilter[] filters) {
        // The product decimal settings are applied before setText so the new text is handled under
        // them; price must be non-null because its length places the cursor.
        setDecimalFilters(viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit);
        viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setText(price);
        viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setSelection(price.length());
    }

    @Override
    public void setStopPriceTriggerSpinnerPosition(int position) {
        viewHolder_Trade_CFD_ProductType.spinner_stopPrice_stopLimit.setSelection(position);
    }

    @Override
    public void initIndStop(String trailingStep) {
        // The model turns the trailing step into an indicative stop, which is kept for
        // indLimitTextWatcher, shown in the label, and passed on with the current spread text to
        // compute the indicative limit.
        mIndicativeStop = tradeModel.calculateIndicativeStop(trailingStep);
        viewHolder_Trade_CFD_ProductType.tvIndStop_trailingStopLimit.setText(getResources().getString(com.brivibex.core.R.string.TRADE_LABEL_IND_STOP) + " " + mIndicativeStop);
        tradeModel.calculateIndicativeLimit(mIndicativeStop, viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.getText().toString());
    }

    @Override
    public String getMarginRequirement() {
        // Returns the general margin label as shown, for example amount, currency and "(20%)", as
        // written by calculateMarginRequirement.
        return viewHolder_Trade_CFD_ProductType.tvMarginValueGeneral.getText().toString();
    }

    @Override
    public void setTrailingStopTriggerSpinnerPosition(int position) {
        viewHolder_Trade_CFD_ProductType.spinner_stopPrice_trailingStopLimit.setSelection(position);
    }

    @Override
    public void setDefaultValuesForOCO(String stopLimitPrice) {
        // Fills the stop and OCO limit fields with the same text; unlike
        // showOrderTypeFieldsForOCOCFD, no separators are stripped and the cursor is not moved.
        viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setText(stopLimitPrice);
        viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.setText(stopLimitPrice);
    }

    @Override
    public void setDefaultPositionForContingency(int position) {
        viewHolder_Trade_CFD_ProductType.spinner_condition_Contingency.setSelection(position);
    }

    @Override
    public String getGrossValueOCO() {
        // Display string from updateGrossValueForOCO, with currency appended.
        return viewHolder_Trade_CFD_ProductType.tvGrossValue_OCO.getText().toString();
    }

    @Override
    public String getMarginRequirementOCO() {
        return viewHolder_Trade_CFD_ProductType.tvMarginValueOCO.getText().toString();
    }

    @Override
    public void updateContingencyPrice(String ltp) {
        viewHolder_Trade_CFD_ProductType.etConditionPrice_Contingency.setText(ltp);
    }

    @Override
    public void updateIndicativeLimit(String value) {
        // Stored so limitSpreadQuantityWatcher can recompute gross later without asking the model
        // again.
        mIndicativeLimitValue = value;
        viewHolder_Trade_CFD_ProductType.tvIndLimit_trailingStopLimit.setText(getResources().getString(com.brivibex.core.R.string.TRADE_LABEL_IND_LIMIT) + " " + value);
        updateGrossValueForTrailingStep(value);
    }


    public void updateGrossValueForTrailingStep(String indLimitValue) {
        // Does nothing while the spread quantity is empty. The quantity must be whole-number text
        // because it is parsed as a long, and indLimitValue must parse as a BigDecimal because
        // that constructor runs outside the try.
        if (viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.getValue().length() > 0) {
            String quantityStr = viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.getValue().trim();
            BigDecimal priceBigDecimal = new BigDecimal(indLimitValue);
            try {
                // Rounds the price up to 4 decimals before the gross is computed, for example
                // 1.23451 becomes 1.2346; with quantity 1000 and no multiplier the gross is
                // 1234.6.
                priceBigDecimal = priceBigDecimal.setScale(4, BigDecimal.ROUND_CEILING);
                viewHolder_common.grossValue.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(AutoFormatUtil.getDecimalUS().format(calculateGrossValue(priceBigDecimal,
                        Long.parseLong(quantityStr)))) + " " + tradeModel.getCurrency(productType));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                // If formatting fails, the unformatted BigDecimal result is shown with the
                // currency instead.
                viewHolder_common.grossValue.setText(calculateGrossValue(priceBigDecimal,
                        Long.parseLong(quantityStr)) + " " + tradeModel.getCurrency(productType));        //set gross value
            }
            // The margin uses the unrounded indicative limit, so it can differ slightly from
            // margin on the rounded gross shown above.
            calculateMarginRequirement(new BigDecimal(indLimitValue), Long.parseLong(quantityStr), false);
        }
    }


    @Override
    public void updateOrderTypeDefaultSelection(int position) {
        // Sets the default ST order type, then installs itemSelection, which rearranges the ST
        // fields for each selected order type.
        viewHolder_common.spinnerOrderType.setSelection(position);
        viewHolder_common.spinnerOrderType.setOnItemSelectedListener(itemSelection);
    }

    @Override
    public String getTheOrderTypeSelected() {
        // The cast assumes the order-type adapter holds String items.
        return (String) viewHolder_common.spinnerOrderType.getSelectedItem();
    }

    @Override
    public int getTheOrderTypeSelectedPos() {
        return viewHolder_common.spinnerOrderType.getSelectedItemPosition();
    }

    private void initializeValidityWhenGTDEnabled() {
        // GTD-capable order types get two entries, Day then GTD; updateValidityAdapter resets the
        // selection to position 0, so each change of order type starts at Day.
        List<String> validityList = new ArrayList<>();
        validityList.add(getActivity().getResources().getString(com.brivibex.core.R.string.TRADE_VALIDITY_DAY));
        validityList.add(getActivity().getResources().getString(com.brivibex.core.R.string.TRADE_VALIDITY_GTD));
        SpinnerAdapter spinnerAdapterValidity = tradeModel.createSpinnerAdapter(validityList, false);
        updateValidityAdapter(spinnerAdapterValidity);
    }

    private void initializeValidityWhenGTDDisabled() {
        // Order types without GTD get a single Day entry.
        List<String> validityList = new ArrayList<>();
        validityList.add(getActivity().getResources().getString(com.brivibex.core.R.string.TRADE_VALIDITY_DAY));
        SpinnerAdapter spinnerAdapterValidity = tradeModel.createSpinnerAdapter(validityList, false);
        updateValidityAdapter(spinnerAdapterValidity);
    }

    private void updateTriggerBasedViews(boolean show) {
        if (show) {
            // Trigger price, trigger basis and their headers and currency label are shown or
            // hidden together for stop-type ST orders.
            viewHolder_Trade_ST_ProductType.et_triggerPrice.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.spinnerTriggerBasedOn.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.tv_trade_trigger_price_header.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.tv_trade_trigger_Based_On_header.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.tv_currency_trigger_price.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_ST_ProductType.et_triggerPrice.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.spinnerTriggerBasedOn.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.tv_trade_trigger_price_header.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.tv_trade_trigger_Based_On_header.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.tv_currency_trigger_price.setVisibility(View.GONE);
        }
    }

    private void updateMaxPurchaseView(boolean show) {
        // Visible only when the caller asks for it and the model allows max purchase for this
        // account or counter.
        if (show && tradeModel.isShowMaxPurchase()) {
            viewHolder_Trade_ST_ProductType.tv_max_purchase_header.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.tv_max_purchase_value.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_ST_ProductType.tv_max_purchase_header.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.tv_max_purchase_value.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMaxPurchaseValue(String maxPurchaseValue, boolean stopLossOrder) {

        // The value text is set whatever the visibility, so it is already current if the view is
        // shown later.
        updateMaxPurchaseView(stopLossOrder);
        viewHolder_Trade_ST_ProductType.tv_max_purchase_value.setText(maxPurchaseValue);
    }

    @Override
    public String getTriggerPriceValue() {
        return viewHolder_Trade_ST_ProductType.et_triggerPrice.getValue();
    }

    @Override
    public String getLimitPriceValue() {
        return viewHolder_common.et_TradeLimitPrice.getValue();
    }

    @Override
    public String getGTDValue() {
        // Returns the date text put in by updateSelectedDate, or whatever the label holds when no
        // date was set.
        return viewHolder_common.tv_Calendar_selector.getText().toString();
    }

    @Override
    public String getPwdField() {
        return viewHolder_common.et_trade_password_value.getText().toString().trim();
    }

    @Override
    public void clearPwdField() {
        viewHolder_common.et_trade_password_value.setText("");
    }

    @Override
    public void moveToPreviewScreen(Bundle bundle) {
        // On tablets the preview only opens when the host is TradeTabletActivity, which places it
        // itself; other tablet hosts do nothing. On phones the preview fragment is added from
        // here.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity() instanceof TradeTabletActivity) {
                TradePreviewFragment tradePreviewFragment = new TradePreviewFragment();
                tradePreviewFragment.setArguments(bundle);
                ((TradeTabletActivity) getActivity()).moveToTabletTradePreview(tradePreviewFragment);
            }
        } else {
            TradePreviewFragment tradePreviewFragment = new TradePreviewFragment();
            tradePreviewFragment.setArguments(bundle);
            addFragment(tradePreviewFragment, true, false);
        }

    }

    public void moveToRDSScreen(Bundle bundle) {

        // Opens the RDS form; its result is expected back through onDataReceived under the rds_key
        // tag.
        RDSFormFragment rdsFormFragment = new RDSFormFragment();
        rdsFormFragment.setArguments(bundle);
        addFragment(rdsFormFragment, true, false);

    }

    @Override
    public void updateActions(String actionBuyStr, String actionShortSellStr, String actionSellStr) {

        // A null label hides that action button. A non-null label only sets text and never makes
        // the button visible again, so a button hidden earlier stays hidden.
        if (actionBuyStr != null) {
            viewHolder_common.tradeAction_Buy.setText(actionBuyStr);
        } else {
            viewHolder_common.tradeAction_Buy.setVisibility(View.GONE);
        }

        if (actionShortSellStr != null) {
            viewHolder_common.tradeAction_ShortSell.setText(actionShortSellStr);
        } else {
            viewHolder_common.tradeAction_ShortSell.setVisibility(View.GONE);
        }

        if (actionSellStr != null) {
            viewHolder_common.tradeAction_Sell.setText(actionSellStr);
        } else {
            viewHolder_common.tradeAction_Sell.setVisibility(View.GONE);
        }

        // Listeners are attached after the labels, once per call; setOnClickListener replaces any
        // earlier listener, so repeat calls do not stack them.
        assignListenersForAction();
    }

    @Override
    public String getBuySelectedText() {
        // Returns the button's label text, not its selected state; the same holds for the sell and
        // short-sell getters below.
        return viewHolder_common.tradeAction_Buy.getText().toString();
    }

    @Override
    public String getSellSelectedText() {
        return viewHolder_common.tradeAction_Sell.getText().toString();
    }

    @Override
    public String getshortSellSelectedState() {
        return viewHolder_common.tradeAction_ShortSell.getText().toString();
    }

    @Override
    public String getPaymentSelected() {
        return (String) viewHolder_Trade_ST_ProductType.spinnerTradeType.getSelectedItem();
    }

    @Override
    public int getPaymentSelectedPos() {
        return viewHolder_Trade_ST_ProductType.spinnerTradeType.getSelectedItemPosition();
    }

    @Override
    public String getQuantityValue() {
        return viewHolder_common.et_TradeQuantity.getValue();
    }

    @Override
    public String getSettlementCurrency() {
        return (String) viewHolder_Trade_ST_ProductType.spinnerSettlementCurrency.getSelectedItem();
    }

    @Override
    public String getFillDuring() {
        // Returns "W" when the pre-market radio is checked and an empty string otherwise.
        return viewHolder_Trade_ST_ProductType.radioPreMarket.isChecked() ? "W" : "";
    }

    private void assignListenersForAction() {
        viewHolder_common.tradeAction_Buy.setOnClickListener(buySelectionListener);
        viewHolder_common.tradeAction_ShortSell.setOnClickListener(shortSellSelectionListener);
        viewHolder_common.tradeAction_Sell.setOnClickListener(sellSelectionListener);
    }

    /**
     * Keeps exactly one of the three action buttons in the selected state; the select methods call
     * it with the shared common holder.
     */
    public enum Actions {
        BUY, SELL, SHORT_SELL;

        void setButtonSelections(CommonViewHolder viewHolder_common) {
            switch (this) {
                case BUY: {
                    viewHolder_common.tradeAction_Buy.setSelected(true);
                    viewHolder_common.tradeAction_ShortSell.setSelected(false);
                    viewHolder_common.tradeAction_Sell.setSelected(false);
                    break;
                }
                case SELL: {
                    viewHolder_common.tradeAction_Sell.setSelected(true);
                    viewHolder_common.tradeAction_Buy.setSelected(false);
                    viewHolder_common.tradeAction_ShortSell.setSelected(false);
                    break;
                }
                case SHORT_SELL: {
                    viewHolder_common.tradeAction_ShortSell.setSelected(true);
                    viewHolder_common.tradeAction_Buy.setSelected(false);
                    viewHolder_common.tradeAction_Sell.setSelected(false);
                    break;
                }
            }
        }

    }

    View.OnClickListener buySelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view is updated before the model hears of the buy, and for ST the max-purchase
            // row may reappear, subject to the model's isShowMaxPurchase.
            selectBuy(productType);
            tradeModel.tradeBuyActionSelected();
            if ("ST".equals(productType)) {
                updateMaxPurchaseView(true);
            }
        }
    };

    View.OnClickListener shortSellSelectionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Short sell hides the ST max-purchase row after the model is told.
            selectShortSell(productType);
            tradeModel.tradeShortSellSelected();
            if ("ST".equals(productType)) {
                updateMaxPurchaseView(false);
            }
        }
    };

    View.OnClickListener sellSelectionListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Sell hides the ST max-purchase row the same way short sell does.
            selectSell(productType);
            tradeModel.tradeSellActionSelected();
            if ("ST".equals(productType)) {
                updateMaxPurchaseView(false);
            }
        }
    };

    //Button texts are updated according to the action selected

    @Override
    public void selectBuy(String productType) {
        // Stores productType for later listeners, then styles the submit button of the matching
        // layout, compared without case; for other types such as EQ only the action buttons
        // change. productType must be non-null.
        this.productType = productType;
        Actions.BUY.setButtonSelections(viewHolder_common);
        if (productType.equalsIgnoreCase("ST")) {
            viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit.setText(getResources().getString(com.brivibex.core.R.string.TRADE_BUY));
            ((AppCompatButton) viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        } else if (productType.equalsIgnoreCase("CFD") || productType.equalsIgnoreCase("CFDDMA")) {
            viewHolder_Trade_CFD_ProductType.bSubmitTradeCFD.setText(getResources().getString(com.brivibex.core.R.string.TRADE_BUY));
            ((AppCompatButton) viewHolder_Trade_CFD_ProductType.bSubmitTradeCFD).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        }
    }

    @Override
    public void selectSell(String productType) {
        // Same pattern as selectBuy with the sell text and tint.
        this.productType = productType;
        Actions.SELL.setButtonSelections(viewHolder_common);
        if (productType.equalsIgnoreCase("ST")) {
            viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit.setText(getResources().getString(com.brivibex.core.R.string.TRADE_SELL));
            ((AppCompatButton) viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        } else if (productType.equalsIgnoreCase("CFD") || productType.equalsIgnoreCase("CFDDMA")) {
            viewHolder_Trade_CFD_ProductType.bSubmitTradeCFD.setText(getResources().getString(com.brivibex.core.R.string.TRADE_SELL));
            ((AppCompatButton) viewHolder_Trade_CFD_ProductType.bSubmitTradeCFD).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        }
    }

    @Override
    public void selectShortSell(String productType) {
        // Only ST restyles the submit button; a CFD short sell leaves the CFD submit button as it
        // was.
        this.productType = productType;
        Actions.SHORT_SELL.setButtonSelections(viewHolder_common);
        if (productType.equalsIgnoreCase("ST")) {
            viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit.setText(getResources().getString(com.brivibex.core.R.string.TRADE_SHORT_SELL));
            ((AppCompatButton) viewHolder_Trade_ST_ProductType.footerViews.tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_short_sell_buttoncolor));
        }
    }

    @Override
    public void updateLimitPrice(String limitProice, boolean textDisabled, InputFilter[] filters) {
        // Applies the product's decimal settings, writes the price, and places the cursor after
        // whatever text the field holds once setText has run.
        setDecimalFilters(viewHolder_common.et_TradeLimitPrice);
        viewHolder_common.et_TradeLimitPrice.setText(limitProice);
        viewHolder_common.et_TradeLimitPrice.setSelection(viewHolder_common.et_TradeLimitPrice.getText().toString().length());
    }

    private void setDecimalFilters(AutoFormatEditText... editTextList) {
        for (AutoFormatEditText editText : editTextList) {
            String outStr = "";
            // For CFD counters the id is split on a slash with optional spaces and the second part
            // is checked, so the id must contain a slash; for example "ABC / FX" gives "FX" and a
            // scale of 5 decimals.
            if ("CFD".equals(tradeModel.getReceivedProductType()) && tradeModel.getReceivedCounterId() != null) {
                outStr = tradeModel.getReceivedCounterId().split("\\s*/\\s*")[1];
                PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(tradeModel.getReceivedProductType());
                // Precision always comes from the product-type filter; only the scale is
                // overridden for FX.
                editText.precision = filterOption.precision;

                if ("FX".equals(outStr)) {
                    editText.scale = 5;
                } else {
                    editText.scale = filterOption.scale;
                }
            } else {
                // Non-CFD products, and CFD with no counter id, take both precision and scale from
                // the product-type filter.
                PoemsUtils.FilterOption filterOption = PoemsUtils.applyFilter(tradeModel.getReceivedProductType());
                editText.precision = filterOption.precision;
                editText.scale = filterOption.scale;
            }
        }
    }

    private void setDecimalFiltersQuantity(AutoFormatEditText... editTextList) {
        for (AutoFormatEditText editText : editTextList) {
            // Only precision is set for quantity fields; their scale is left as it was.
            editText.precision = Constants.QUANTITY_FIELD_PRECISION;
        }
    }

    @Override
    public void updateQuantity(String quantity) {
        // A null quantity leaves the field unchanged.
        if (quantity != null) {
            viewHolder_common.et_TradeQuantity.setText(quantity);
            viewHolder_common.et_TradeQuantity.setSelection(quantity.length());
        }
    }

    @Override
    public void updateGrossValue() {
        BigDecimal priceBigDecimal = null;
        // Starts from "0" for price and quantity, so an empty field gives a gross of zero instead
        // of an error.
        String numericalValue = "0";
        String quantityStr = "0";

        try {
            // Price is read only when the field has text, and quantity only when getValue returns
            // non-empty text; quantity is then parsed as an int.
            if (viewHolder_common.et_TradeLimitPrice.length() > 0)
                numericalValue = viewHolder_common.et_TradeLimitPrice.getValue();
            if (!viewHolder_common.et_TradeQuantity.getValue().isEmpty())
                quantityStr = viewHolder_common.et_TradeQuantity.getValue();

            try {
                // Example: price 2.5 and quantity 400 on a plain market give 1000; on an IX market
                // with multiplier 10 they give 10000, then US-formatted with the currency of the
                // received product type.
                priceBigDecimal = new BigDecimal(numericalValue);
                viewHolder_common.grossValue.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(AutoFormatUtil.getDecimalUS().format(calculateGrossValue(priceBigDecimal,
                        Integer.parseInt(quantityStr)))) + " " + tradeModel.getCurrency(tradeModel.getReceivedProductType()));
            } catch (NumberFormatException ne) {
                MSFLog.error(Log.getStackTraceString(ne));
                viewHolder_common.grossValue.setText(calculateGrossValue(priceBigDecimal,
                        Integer.parseInt(quantityStr)) + " " + tradeModel.getCurrency(tradeModel.getReceivedProductType()));        //set gross value
            }
            // Margin is recalculated only for CFD and CFDDMA, using the unrounded price text.
            if ("CFDDMA".equals(productType) || "CFD".equals(productType)) {
                calculateMarginRequirement(new BigDecimal(numericalValue), Integer.parseInt(quantityStr), false);
            }
        } catch (Exception e) {
            // Any parse or calculation failure is logged and the labels keep their previous text,
            // so typing never brings down the screen.
            MSFLog.error(Log.getStackTraceString(e));
        }

    }

    private void calculateMarginRequirement(BigDecimal priceBigDecimal, long quantity, boolean isOCO) {
        // Margin = gross × requireMargin / 100, rounded to 2 decimals by PoemsUtils.roundOff; for
        // example gross 1000 at "20" gives 200, shown as the amount, currency and "(20%)".
        BigDecimal grossValueBigDecimal = calculateGrossValue(priceBigDecimal, quantity);
        // When the percentage is not numeric, no label is touched and the previous margin text
        // stays.
        if (PoemsUtils.isDouble(requireMargin)) {
            double marginReqDouble = Double.parseDouble(requireMargin) / 100;
            String marginValue = PoemsUtils.roundOff(2, grossValueBigDecimal.doubleValue() * marginReqDouble);

            // isOCO picks the OCO margin label; otherwise the general one is written.
            if (isOCO) {
                viewHolder_Trade_CFD_ProductType.tvMarginValueOCO.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(AutoFormatUtil.getDecimalUS().format(Double.parseDouble(marginValue)))
                        + " " + tradeModel.getCurrency(productType) + " (" + requireMargin + "%)");
            } else {
                viewHolder_Trade_CFD_ProductType.tvMarginValueGeneral.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(AutoFormatUtil.getDecimalUS().format(Double.parseDouble(marginValue)))
                        + " " + tradeModel.getCurrency(productType) + " (" + requireMargin + "%)");
            }
        }
    }

    private BigDecimal calculateGrossValue(BigDecimal priceBigDecimal, long quantityStr) {
        BigDecimal grossValueBigDecimal;
        //index and CFD FX markets apply a multiplier
        if (tradeModel.getMarket().equals("IX")) {
            // IX markets multiply price × quantity by the model's index multiplier, for example
            // 2.5 × 400 × 10 = 10000.
            grossValueBigDecimal = priceBigDecimal.multiply(new BigDecimal(quantityStr)).multiply(new BigDecimal(tradeModel.getIndexMultiplier())).stripTrailingZeros();
        } else {
            // Only a received product type of exactly "CFD" in the FX market uses the FX
            // multiplier, with commas removed first, so "1,000" becomes 1000.
            if (tradeModel.getReceivedProductType().equals("CFD") && tradeModel.getMarket().equals("FX")) {
                grossValueBigDecimal = priceBigDecimal.multiply(new BigDecimal(quantityStr)).multiply(new BigDecimal(tradeModel.getCFDFXMultiplier().replace(",", ""))).stripTrailingZeros();
            } else {
                // stripTrailingZeros shortens the scale, for example 1234.6000 becomes 1234.6,
                // before the caller formats it.
                grossValueBigDecimal = priceBigDecimal.multiply(new BigDecimal(quantityStr)).stripTrailingZeros();
            }
        }
        return grossValueBigDecimal;
    }

    private Double calculateGrossValue(Double priceBigDecimal, int quantityStr) {
        Double grossValue;
        if (tradeModel.getMarket().equals("IX")) {
            grossValue = priceBigDecimal * quantityStr * Float.parseFloat(tradeModel.getIndexMultiplier());
        } else {
            grossValue = (double) (float) (priceBigDecimal * quantityStr);
        }
        return grossValue;
    }

    @Override
    public void updatePaymentAdapter(SpinnerAdapter cashAdapter) {
        // Adapter for the ST payment or trade-type spinner; getPaymentSelected casts its selected
        // item to String.
        viewHolder_Trade_ST_ProductType.spinnerTradeType.setAdapter(cashAdapter);
    }

    @Override
    public void updateSettlementCurrency(SpinnerAdapter settlementCurrencyAdapterValidity) {
        // Settlement currency adapter; the model supplies the selection listener separately
        // through updateItemListenerForSettlementCurrency.
        viewHolder_Trade_ST_ProductType.spinnerSettlementCurrency.setAdapter(settlementCurrencyAdapterValidity);
    }

    @Override
    public void updateItemListenerForSettlementCurrency(AdapterView.OnItemSelectedListener listener) {
        viewHolder_Trade_ST_ProductType.spinnerSettlementCurrency.setOnItemSelectedListener(listener);
    }

    @Override
    public void updateValidityAdapter(SpinnerAdapter adapter) {
        // Each new adapter resets validity to position 0 and reinstalls validitySelection, which
        // then shows or hides the GTD calendar.
        viewHolder_common.spinnerTradeValidity.setAdapter(adapter);
        viewHolder_common.spinnerTradeValidity.setSelection(0);
        viewHolder_common.spinnerTradeValidity.setOnItemSelectedListener(validitySelection);
    }

    @Override
    public String getValiditySelectedItem() {
        // Returns an empty string when nothing is selected, never null.
        String validitySelected = "";
        if (viewHolder_common.spinnerTradeValidity.getSelectedItem() != null)
            validitySelected = viewHolder_common.spinnerTradeValidity.getSelectedItem().toString();
        return validitySelected;
    }

    @Override
    public int getValidityPosition() {
        return viewHolder_common.spinnerTradeValidity.getSelectedItemPosition();
    }

    @Override
    public void updateSelectedDate(String date) {
        viewHolder_common.tv_Calendar_selector.setText(date);
    }

    @Override
    public String getTriggerBasedOn() {
        // Calls toString on the selected item, so the trigger-basis spinner must have an item
        // selected.
        return viewHolder_Trade_ST_ProductType.spinnerTriggerBasedOn.getSelectedItem().toString();
    }

    /**
     * Binds the host activity's toolbar views so the trade screen can hide the header row and show
     * its own title and product icon.
     */
    static class ToolBarHolder {
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;
        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.toolbarProductIcon)
        TextView toolbarProductIcon;
        @BindView(R.id.toolbarTACIndicator)
        TextView toolbarTACIndicator;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    View.OnClickListener calendarOpenListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Date choice is left to the model; the chosen date comes back through
            // updateSelectedDate.
            tradeModel.ShowCalendarDialog();
        }
    };

    private void showCalendarButton() {
        // Sets the calendar glyph and icon typeface, shows the GTD header and picker, and asks the
        // model to refresh its date.
        viewHolder_common.tvCalendarIcon.setText("i");
        setTextViewTypeFace(viewHolder_common.tvCalendarIcon);
        viewHolder_common.tv_trade_good_till_date_header.setVisibility(View.VISIBLE);
        viewHolder_common.layoutCalendar.setVisibility(View.VISIBLE);
        viewHolder_common.layoutCalendar.setOnClickListener(calendarOpenListener);
        tradeModel.updateDate();
    }

    private void hideCalendarButton() {
        // Hiding the picker also tells the model to remove its date, so a hidden GTD date is not
        // left behind.
        viewHolder_common.tv_trade_good_till_date_header.setVisibility(View.GONE);
        viewHolder_common.layoutCalendar.setVisibility(View.GONE);
        tradeModel.removeDate();
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showPasswordFiled() {
        // Shows the password field and its header together; hidePasswordFiled hides both.
        viewHolder_common.et_trade_password_value.setVisibility(View.VISIBLE);
        viewHolder_common.tv_pwd_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hidePasswordFiled() {
        viewHolder_common.et_trade_password_value.setVisibility(View.GONE);
        viewHolder_common.tv_pwd_header.setVisibility(View.GONE);
    }

    @Override
    public void updateAvailableCashData(String availCash) {
        // Footer labels on the ST form also act as storage: the matching getters read the text
        // back.
        viewHolder_Trade_ST_ProductType.footerViews.tv_avail_cash_values.setText(availCash);
    }

    @Override
    public String getAvailableCashData() {
        return viewHolder_Trade_ST_ProductType.footerViews.tv_avail_cash_values.getText().toString();
    }

    @Override
    public String getBuyLimitBal() {
        return viewHolder_Trade_ST_ProductType.footerViews.tv_buy_limit_values.getText().toString();
    }

    @Override
    public void updateBuyLimitBal(String buyLimitBal) {
        viewHolder_Trade_ST_ProductType.footerViews.tv_buy_limit_values.setText(buyLimitBal);
    }

    @Override
    public void updateSellLimitBal(String sellLimitBal) {
        viewHolder_Trade_ST_ProductType.footerViews.tv_sell_limit_values.setText(sellLimitBal);
    }

    @Override
    public String getSellLimitBal() {
        return viewHolder_Trade_ST_ProductType.footerViews.tv_sell_limit_values.getText().toString();
    }

    @Override
    public void updateTextsForSTCurrency(String currency) {
        // Sets the ST limit-price currency header and the trigger-price currency label.
        viewHolder_common.currencyheaderValue.setText(currency);
        viewHolder_Trade_ST_ProductType.tv_currency_trigger_price.setText(currency);
    }


    @Override
    public void updateTriggerBasedOn(SpinnerAdapter triggerBasedAdapter) {
        viewHolder_Trade_ST_ProductType.spinnerTriggerBasedOn.setAdapter(triggerBasedAdapter);
    }

    @Override
    public void updateTriggerPrice(String triggerPrice, InputFilter[] filters) {
        // Same pattern as updateLimitPrice for the ST trigger field; triggerPrice must be
        // non-null.
        setDecimalFilters(viewHolder_Trade_ST_ProductType.et_triggerPrice);
        viewHolder_Trade_ST_ProductType.et_triggerPrice.setText(triggerPrice);
        viewHolder_Trade_ST_ProductType.et_triggerPrice.setSelection(triggerPrice.length());
    }

    @Override
    public void updateTextsForSTLotSize(String lotSize) {
        // The lot-size label text is shown as given, header and value together.
        viewHolder_common.minLotSizeHeaderAndValue.setText(lotSize);
    }

    @Override
    public void headerReceived(String header) {
        this.header = header;
        // Shown in the toolbar on phones. On tablets with a matching product type the host is cast
        // to TradeTabletActivity to update its title; a null productType fails every equals check
        // and skips that.
        changeHeaderName();
        if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity())
                && ("CFD".equals(productType) || "CFDDMA".equals(productType) || "EQ".equals(productType) || "ST".equals(productType))) {
            ((TradeTabletActivity) getActivity()).updateTitle(header);
        }
    }

    /**
     * Invoked when the header fragment has received the prices of a CFD counter;
     * the default values of the price fields are set from them.
     *
     * @param openPrice open price
     * @param ltp       last traded price for the counter
     * @param low       low price
     * @param high      high price
     */
    @Override
    public void priceUpdatedCFD(String openPrice, String ltp, String low, String high) {
        // The arguments are passed on with ltp first and openPrice second, unlike priceUpdatedST
        // below, which keeps openPrice first; keep each order in line with its model method when
        // editing.
        tradeModel.setDefaultPriceCFD(ltp, openPrice, low, high);

    }

    @Override
    public void priceUpdatedST(String openPrice, String ltp, String low, String high) {
        tradeModel.setDefaultPriceST(openPrice, ltp, low, high);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDataReceived(String tag, Object mPacket) {
        // The base class handles the packet first; the branches below then react by tag.
        super.onDataReceived(tag, mPacket);

        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(tag)) {
            // A counter picked for the contingency: the model requests its trade info, the labels
            // show the name and "EXCHANGE: SYMBOL", and the code and name go to shared preferences
            // under comp_code and comp_name.
            CounterList counterList = (CounterList) mPacket;
            tradeModel.sendTradeInfoRequest(counterList.getCounterID());
            viewHolder_Trade_CFD_ProductType.tvContractName_Contingency.setText(counterList.getName());
            viewHolder_Trade_CFD_ProductType.tvContractName_Symbol_Contingency.setText(new StringBuilder(counterList.getExchange()).append(": ").append(counterList.getSymbolDisplay()));
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getContext());
            msfSharedPreference.putString("comp_code", counterList.getCode());
            msfSharedPreference.putString("comp_name", counterList.getName());
        } else if ("rds_key".equalsIgnoreCase(tag)) {
            // The RDS result packet must be an Integer. 0 moves the fill-during choice back to
            // regular; any other value tells the model the pre-market option is now accepted.
            if ((int) mPacket == 0) {
                viewHolder_Trade_ST_ProductType.radioRegular.setChecked(true);
            } else {
                tradeModel.setIsOptPreMarket();
            }
        }
    }

    private void updateMarketViews(boolean show) {
        if (show) {
            // Market quantity, lot size and margin views are toggled as one group.
            viewHolder_Trade_CFD_ProductType.tvlabel_quantity_Market.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.et_Quantity_Market.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLotSize_Market.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvMarketMarginRequirementValue.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvMarketMarginRequirementLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvlabel_quantity_Market.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.et_Quantity_Market.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLotSize_Market.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvMarketMarginRequirementValue.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvMarketMarginRequirementLabel.setVisibility(View.GONE);
        }
    }

    private void updateStopLimitViews(boolean show) {
        if (show) {
            // Stop price header, trigger header, field, trigger spinner and currency label are
            // toggled together; OCO shows this group as well.
            viewHolder_Trade_CFD_ProductType.tvStopPriceHeader_stopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvStopPriceTriggerHeader_stopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.spinner_stopPrice_stopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvStopPrice_stopLimit.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvStopPriceHeader_stopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvStopPriceTriggerHeader_stopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etStopPrice_stopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.spinner_stopPrice_stopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvStopPrice_stopLimit.setVisibility(View.GONE);
        }
    }

    private void updateTrailingStopViews(boolean show) {
        if (show) {
            // Eleven trailing-stop views, covering step, trigger, indicative stop and limit,
            // spread, spread quantity and lot size, are toggled together.
            viewHolder_Trade_CFD_ProductType.tvTrailingStopHeader_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvStopPriceTriggerHeader_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.spinner_stopPrice_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvIndStop_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLimitSpread_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvQuantity_limitspread_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvIndLimit_trailingStopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLotSize_trailingStopLimit.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvTrailingStopHeader_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvStopPriceTriggerHeader_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etTrailingStop_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.spinner_stopPrice_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvIndStop_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLimitSpread_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvQuantity_limitspread_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etLimitSpread_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etLimitSpread_Quantity_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvIndLimit_trailingStopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLotSize_trailingStopLimit.setVisibility(View.GONE);
        }
    }

    private void updateIfDoneViews(boolean show) {
        if (show) {
            // If-done has only the limit-order header and spinner.
            viewHolder_Trade_CFD_ProductType.tvLimitOrderHeader.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.spinner_limitOrder_ifDone.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvLimitOrderHeader.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.spinner_limitOrder_ifDone.setVisibility(View.GONE);
        }
    }

    private void updateContingencyViews(boolean show) {
        if (show) {
            // The contract picker and condition views are toggled together as the contingency
            // group.
            viewHolder_Trade_CFD_ProductType.tvContractLabel_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.layoutContract_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvContractName_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvContractName_Symbol_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvConditionLabel_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvConditionPrice_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.spinner_condition_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etConditionPrice_Contingency.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvConditionCurrency_Contingency.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvContractLabel_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.layoutContract_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvContractName_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvContractName_Symbol_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvConditionLabel_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvConditionPrice_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.spinner_condition_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etConditionPrice_Contingency.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvConditionCurrency_Contingency.setVisibility(View.GONE);
        }
    }

    private void updateOCOViews(boolean show) {
        if (show) {
            // The OCO group includes its own dividers, quantity, currency, lot size, gross value
            // and margin views.
            viewHolder_Trade_CFD_ProductType.tvlabel_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.dividerLimitOCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.dividerStopLimitOCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.dividerValidity.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvlabel_OCO_StopLimit.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceLabel_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceQuantityLabel_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceCurrency_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceLotSize_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvGrossValueLabel_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvGrossValue_OCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvMarginReqHeaderOCO.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvMarginValueOCO.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvlabel_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.dividerLimitOCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.dividerStopLimitOCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.dividerValidity.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvlabel_OCO_StopLimit.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceLabel_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceQuantityLabel_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceCurrency_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvLimitPriceLotSize_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvGrossValueLabel_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvGrossValue_OCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvMarginReqHeaderOCO.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvMarginValueOCO.setVisibility(View.GONE);
        }
    }

    private void updateGeneralViews(boolean show) {
        if (show) {
            // Showing or hiding the general block also shows or hides the calendar, which calls
            // the model's updateDate or removeDate; validitySelection can later hide the calendar
            // again.
            showCalendarButton();
            viewHolder_common.spinnerTradeValidity.setVisibility(View.VISIBLE);
            viewHolder_common.tvValidityHeader.setVisibility(View.VISIBLE);
            viewHolder_common.grossValue.setVisibility(View.VISIBLE);
            viewHolder_common.grossValueAndHeader.setVisibility(View.VISIBLE);
            viewHolder_common.currencyheaderValue.setVisibility(View.VISIBLE);
            viewHolder_common.minLotSizeHeaderAndValue.setVisibility(View.VISIBLE);
            viewHolder_common.et_TradeQuantity.setVisibility(View.VISIBLE);
            viewHolder_common.et_TradeLimitPrice.setVisibility(View.VISIBLE);
            viewHolder_common.tvLimitPriceHeader.setVisibility(View.VISIBLE);
            viewHolder_common.tvLimitPriceQuantityHeader.setVisibility(View.VISIBLE);
        } else {
            hideCalendarButton();
            viewHolder_common.spinnerTradeValidity.setVisibility(View.GONE);
            viewHolder_common.tvValidityHeader.setVisibility(View.GONE);
            viewHolder_common.grossValue.setVisibility(View.GONE);
            viewHolder_common.grossValueAndHeader.setVisibility(View.GONE);
            viewHolder_common.currencyheaderValue.setVisibility(View.GONE);
            viewHolder_common.minLotSizeHeaderAndValue.setVisibility(View.GONE);
            viewHolder_common.et_TradeQuantity.setVisibility(View.GONE);
            viewHolder_common.et_TradeLimitPrice.setVisibility(View.GONE);
            viewHolder_common.tvLimitPriceHeader.setVisibility(View.GONE);
            viewHolder_common.tvLimitPriceQuantityHeader.setVisibility(View.GONE);
        }
    }

    /**
     * When trailing step view is visible, we have to show the validity header
     */
    private void showGeneralViewsExceptLimitPriceAndQuantity() {
        showCalendarButton();
        viewHolder_common.spinnerTradeValidity.setVisibility(View.VISIBLE);
        viewHolder_common.tvValidityHeader.setVisibility(View.VISIBLE);
        // Gross and validity stay visible because updateGrossValueForTrailingStep writes into the
        // common gross label.
        viewHolder_common.grossValue.setVisibility(View.VISIBLE);
        viewHolder_common.grossValueAndHeader.setVisibility(View.VISIBLE);
        viewHolder_common.currencyheaderValue.setVisibility(View.GONE);
        viewHolder_common.minLotSizeHeaderAndValue.setVisibility(View.GONE);
        viewHolder_common.et_TradeQuantity.setVisibility(View.GONE);
        viewHolder_common.et_TradeLimitPrice.setVisibility(View.GONE);
        viewHolder_common.tvLimitPriceHeader.setVisibility(View.GONE);
        viewHolder_common.tvLimitPriceQuantityHeader.setVisibility(View.GONE);
    }

    /**
     * hide and show  for MO or MOO order type
     *
     * @param show
     */
    @Override
    public void showQuantityWithoutLimitPrice(boolean show) {
        if (show) {

            // true moves the quantity column to the right slot beside a visible limit price; false
            // moves it to the left slot and hides the limit price and its currency.
            alignQuantityToLeftOrRight(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewHolder_common.et_TradeLimitPrice.setVisibility(View.VISIBLE);
            viewHolder_common.tvLimitPriceHeader.setVisibility(View.VISIBLE);
            viewHolder_common.currencyheaderValue.setVisibility(View.VISIBLE);
        } else {

            alignQuantityToLeftOrRight(RelativeLayout.ALIGN_PARENT_LEFT);
            viewHolder_common.et_TradeLimitPrice.setVisibility(View.GONE);
            viewHolder_common.tvLimitPriceHeader.setVisibility(View.GONE);
            viewHolder_common.currencyheaderValue.setVisibility(View.GONE);
        }
    }

    private void alignQuantityToLeftOrRight(int rule) {
        //tvLimitPriceQuantityHeader
        int height = viewHolder_common.tvLimitPriceHeader.getHeight();
        // Gives the quantity header, field and lot-size label the current pixel size of the
        // limit-price header, field and currency label, so the quantity column fits exactly in
        // that slot; before layout these sizes are 0.
        int width = viewHolder_common.tvLimitPriceHeader.getWidth();
        RelativeLayout.LayoutParams layoutParamsHeader = new RelativeLayout.LayoutParams(width, height);
        layoutParamsHeader.addRule(rule);
        // New LayoutParams replace the old rules, so each view keeps only the chosen parent
        // alignment and its BELOW anchor.
        layoutParamsHeader.addRule(RelativeLayout.BELOW, R.id.tv_trigger_price_currency);
        viewHolder_common.tvLimitPriceQuantityHeader.setLayoutParams(layoutParamsHeader);

        height = viewHolder_common.et_TradeLimitPrice.getHeight();
        width = viewHolder_common.et_TradeLimitPrice.getWidth();
        layoutParamsHeader = new RelativeLayout.LayoutParams(width, height);
        layoutParamsHeader.addRule(rule);
        layoutParamsHeader.addRule(RelativeLayout.BELOW, R.id.tv_trade_quantity_header);
        viewHolder_common.et_TradeQuantity.setLayoutParams(layoutParamsHeader);

        height = viewHolder_common.currencyheaderValue.getHeight();
        width = viewHolder_common.currencyheaderValue.getWidth();
        layoutParamsHeader = new RelativeLayout.LayoutParams(width, height);
        layoutParamsHeader.addRule(rule);
        layoutParamsHeader.addRule(RelativeLayout.BELOW, R.id.et_trade_quantity);
        viewHolder_common.minLotSizeHeaderAndValue.setLayoutParams(layoutParamsHeader);
    }

    public void showViewMOCandMOO(boolean show) {

        // Max purchase follows the same flag, still gated by the model; gross value and validity
        // are shown for limit-style ST orders and hidden for MO, MOO and MOC.
        updateMaxPurchaseView(show);
        if (show) {
            viewHolder_common.grossValueAndHeader.setVisibility(View.VISIBLE);
            viewHolder_common.grossValue.setVisibility(View.VISIBLE);
            viewHolder_common.spinnerTradeValidity.setVisibility(View.VISIBLE);
            viewHolder_common.tvValidityHeader.setVisibility(View.VISIBLE);
        } else {
            viewHolder_common.grossValueAndHeader.setVisibility(View.GONE);
            viewHolder_common.grossValue.setVisibility(View.GONE);
            viewHolder_common.spinnerTradeValidity.setVisibility(View.GONE);
            viewHolder_common.tvValidityHeader.setVisibility(View.GONE);
        }
    }

    public void showFillDuring(boolean show) {

        if (show) {

            // Sets the info glyph and icon typeface, then shows the fill-during row. Listeners are
            // set again on each show, which replaces the previous ones.
            viewHolder_Trade_ST_ProductType.tvFillDuringInfo.setText("s");
            setTextViewTypeFace(viewHolder_Trade_ST_ProductType.tvFillDuringInfo);
            viewHolder_Trade_ST_ProductType.tvFillDuringInfo.setVisibility(View.VISIBLE);

            viewHolder_Trade_ST_ProductType.tvFillDuring.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.radioGroupFillDuring.setVisibility(View.VISIBLE);
            viewHolder_Trade_ST_ProductType.radioGroupFillDuring.setOnCheckedChangeListener(this::onCheckedChangedFilDuring);

            viewHolder_Trade_ST_ProductType.tvFillDuringInfo.setOnClickListener(this::showFillDuring);

        } else {
            viewHolder_Trade_ST_ProductType.tvFillDuringInfo.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.tvFillDuring.setVisibility(View.GONE);
            viewHolder_Trade_ST_ProductType.radioGroupFillDuring.setVisibility(View.GONE);
        }
    }

    private void showFillDuring(View v) {

        // Shows the cached PREMARKET_INFO text, with literal backslash-n pairs turned into <br>;
        // the cache must hold that key.
        MSFDialog.alertDialog(getActivity(), 0,
                getResources().getString(R.string.POEMS_LBL_TITLE), PoemsUtils.fromHTMLTag(AppCache.getInstance(getActivity()).get("PREMARKET_INFO").toString().replace("\\n", "<br>")),
                getResources().getString(R.string.PHILLIP_DIALOG_OK), false, null, null);

    }

    public void onCheckedChangedFilDuring(RadioGroup group, int checkedId) {
        // Only choosing pre-market matters. Model state 0 starts the RDS flow, 2 shows the
        // joint-account notice, and any other value accepts the choice without a dialog.
        if (checkedId == R.id.radio_pre_market) {
            switch (tradeModel.getIsOptPreMarket()) {
                case 0:
                    showRDSAlertDialog();
                    break;
                case 2:
                    showJointAccRDS();
                    break;
            }

        }
    }

    private void showJointAccRDS() {

        // Any action on this notice moves the choice back to regular.
        MSFDialog.alertDialog(getActivity(), 0,
                getResources().getString(R.string.POEMS_LBL_TITLE), PoemsUtils.fromHTMLTag(AppCache.getInstance(getActivity()).get("PREMARKET_JOINT_NOPT").toString().replace("\\n", "<br>")),
                getResources().getString(R.string.PHILLIP_DIALOG_OK), false, (action, object) -> {
                    viewHolder_Trade_ST_ProductType.radioRegular.setChecked(true);
                }, null);

    }

    /**
     * RDS Alert dialog.
     */
    public void showRDSAlertDialog() {

        // OK opens the RDS form with the model's disclaimer under rds_key; any other action moves
        // the choice back to regular.
        MSFDialog.alertDialog(getActivity(), 0,
                getResources().getString(R.string.POEMS_LBL_TITLE), AppCache.getInstance(getActivity()).get("PREMARKET_NOPT").toString(),
                getActivity().getResources().getString(com.brivibex.core.R.string.US_PREMARKET_RDS_FORM), getActivity().getResources().getString(R.string.CANCEL), false, (action, object) -> {
                    if (action == MSFDialog.Action.OK) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rds_key", tradeModel.getRDSDisclaimer());
                        moveToRDSScreen(bundle);

                    } else {
                        viewHolder_Trade_ST_ProductType.radioRegular.setChecked(true);
                    }
                });
    }


    public void showViewGrossValueForMO(boolean show) {

        // Toggles only the gross value and its header, leaving validity and max purchase alone.
        if (show) {
            viewHolder_common.grossValueAndHeader.setVisibility(View.VISIBLE);
            viewHolder_common.grossValue.setVisibility(View.VISIBLE);
        } else {
            viewHolder_common.grossValueAndHeader.setVisibility(View.GONE);
            viewHolder_common.grossValue.setVisibility(View.GONE);
        }
    }

    private void updateGeneralMarginViews(boolean show) {
        if (show) {
            // General margin header and value, shared by the limit, stop-limit, trailing,
            // contingency, if-done and OCO layouts.
            viewHolder_Trade_CFD_ProductType.tvMarginReqHeaderGeneral.setVisibility(View.VISIBLE);
            viewHolder_Trade_CFD_ProductType.tvMarginValueGeneral.setVisibility(View.VISIBLE);
        } else {
            viewHolder_Trade_CFD_ProductType.tvMarginReqHeaderGeneral.setVisibility(View.GONE);
            viewHolder_Trade_CFD_ProductType.tvMarginValueGeneral.setVisibility(View.GONE);
        }
    }

    public void updateGrossValueForOCO() {
        try {

            BigDecimal priceBigDecimal = null;
            // Starts from "0" like updateGrossValue; quantity must be whole-number text because it
            // is parsed as an int.
            String numericPriceValue = "0";
            String quantityStr = "0";
            if (viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.length() > 0)
                numericPriceValue = viewHolder_Trade_CFD_ProductType.etLimitPrice_OCO.getValue();
            if (viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.length() > 0)
                quantityStr = viewHolder_Trade_CFD_ProductType.etLimitPriceQuantity_OCO.getValue();
            try {
                priceBigDecimal = new BigDecimal(numericPriceValue);
                // Rounds the OCO price up to 4 decimals before the gross, for example 1.23456
                // becomes 1.2346; the margin below uses the unrounded text.
                priceBigDecimal = priceBigDecimal.setScale(4, BigDecimal.ROUND_CEILING);
                viewHolder_Trade_CFD_ProductType.tvGrossValue_OCO.setText(PoemsMobileUtils.thousandSeparatorWithTrailingZero(AutoFormatUtil.getDecimalUS().format(calculateGrossValue(priceBigDecimal, Integer.parseInt(quantityStr))))
                        + " " + tradeModel.getCurrency(productType));        //set gross value
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                // If formatting fails, the raw BigDecimal result is shown with the currency
                // instead.
                viewHolder_Trade_CFD_ProductType.tvGrossValue_OCO.setText(calculateGrossValue(priceBigDecimal, Integer.parseInt(quantityStr)) + " " + tradeModel.getCurrency(productType));        //set gross value
            }
            if ("CFDDMA".equals(productType) || "CFD".equals(productType)) {
                calculateMarginRequirement(new BigDecimal(numericPriceValue), Integer.parseInt(quantityStr), true);

            }
        } catch (Exception e) {
            // The outer catch logs any parse failure, so a bad value only leaves the old labels in
            // place.
            MSFLog.error(Log.getStackTraceString(e));
        }
    }


    private void updateToolBarContentWhileIntoScreen() {
        // Phone only: reapplies the header title and shows the product icon when the screen comes
        // back.
        if (toolBarHolder != null) {
            if (toolBarHolder.toolBarTitle != null) {
                changeHeaderName();
                toolBarHolder.toolbarProductIcon.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        return;
    }
    private void changeHeaderName() {
        if (toolBarHolder != null) {
            if (toolBarHolder.toolBarTitle != null) {
                // Hides the activity's own header row and shows the plain title with the stored
                // header text.
                toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
                toolBarHolder.toolBarTitle.setText(header);
                toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        return;
    }

    @Override
    public String getFlurryEventName() {
        // Name under which this screen is reported to the analytics helper.
        return getString(com.brivibex.core.R.string.FLURRY_TRADE);
    }

    //on back, notify the alerts fragment in the stack
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the AlertsBasefragment in the activity stack is notified with the
        // FROMALERTCHILDTOPARENT tag and an empty payload, then default back handling continues
        // through the super call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT),
                    "", AlertsBasefragment.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    View.OnClickListener submitButtonListenerForST = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are ignored once the fragment is no longer available; otherwise validation, and
            // any move to the preview, is left to the model.
            if (isFragmentAvailable()) {
                if (v != null) {
                    tradeModel.validateTrade();
                }
            }
        }
    };

    View.OnClickListener submitButtonListenerForCFD = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // CFD submit goes through the same model validation as ST.
            if (isFragmentAvailable()) {
                if (v != null) {
                    tradeModel.validateTrade();
                }
            }
        }
    };


    AutoFormatEditText.AutoFormatEditTextWatcher grossUpdateWatcher = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(String text) {
            // Every numeric change to limit price or quantity recomputes the general gross value
            // and, for CFD, the margin.
            updateGrossValue();
        }

        @Override
        public void onCleared() {

        }
    };


    TextWatcher indLimitTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged is used; it hands the stored indicative stop and the new
            // spread text to the model.
            tradeModel.calculateIndicativeLimit(mIndicativeStop, s.toString());
        }
    };

    /**
     * Listener for order type change
     */
    AdapterView.OnItemSelectedListener itemSelection = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Each branch looks up the model's order-type id at the selected position, and ids
                // matching no branch leave the layout as it was. LO never hides fill-during
                // itself; it only shows it when the cached US_PREMARKET_ENABLE Boolean is true and
                // the model reports pre-market.
                if (isFragmentAvailable()) {
                    if (tradeModel.getReceivedOrderTypesID().get(pos).equals("LO")) {
                        updateTriggerBasedViews(false);
                        showQuantityWithoutLimitPrice(true);
                        showViewMOCandMOO(true);
                        if((boolean)AppCache.getInstance(getActivity()).get("US_PREMARKET_ENABLE") && tradeModel.getIsPreMarket()) {
                            showFillDuring(true);
                        }
                    } else if (tradeModel.getReceivedOrderTypesID().get(pos).equals("SLO") || tradeModel.getReceivedOrderTypesID().get(pos).equals("LIT")) {
                        // SLO and LIT are the types that show the trigger fields.
                        updateTriggerBasedViews(true);
                        showQuantityWithoutLimitPrice(true);
                        showViewMOCandMOO(true);
                        showFillDuring(false);
                    } else if (tradeModel.getReceivedOrderTypesID().get(pos).equals("MO")) {
                        updateTriggerBasedViews(false);
                        // MO, MOO and MOC hide the trigger fields and limit price and shift
                        // quantity left.
                        showQuantityWithoutLimitPrice(false);
                        showViewMOCandMOO(false);
                        showFillDuring(false);
                    } else if (tradeModel.getReceivedOrderTypesID().get(pos).equals("MOO") || tradeModel.getReceivedOrderTypesID().get(pos).equals("MOC")) {
                        updateTriggerBasedViews(false);
                        showQuantityWithoutLimitPrice(false);
                        showViewMOCandMOO(false);
                        showFillDuring(false);
                    }

                    //Handle Validity depending on whether GTD is enabled for the order type
                    if (tradeModel.isGTDEnabled(pos)) {
                        initializeValidityWhenGTDEnabled();
                    } else {
                        initializeValidityWhenGTDDisabled();
                    }

                    //Handle Force Key visibility on changing Order Type
                    Boolean showForceKey = forceKeyEligible && "LO".equals((String) tradeModel.getReceivedOrderTypesID().get(pos));
                    visibleForceKey(showForceKey);
                }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    AdapterView.OnItemSelectedListener cfdOrdertypeListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the selected label from the custom SpinnerAdapter and gives it, with its
            // position, to the model, which decides which CFD group to show.
            String selectedOrdertype = (String) ((SpinnerAdapter) viewHolder_common.spinnerOrderType.getAdapter()).getItem(position);
            tradeModel.compareOrderTypesForCFD(position, selectedOrdertype);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Listener for Validity type change
     */
    AdapterView.OnItemSelectedListener validitySelection = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // ST and EQ compare the selected label, ignoring case, with the GTD string. Other
            // products ask the model whether its validity key is "6". productType must already be
            // set, because equals is called on it.
            if(productType.equals("ST") || productType.equals("EQ")){
                String validityType = (String) viewHolder_common.spinnerTradeValidity.getAdapter().getItem(pos);
                if (TradeFragment.this.getActivity().getResources().getString(com.brivibex.core.R.string.TRADE_VALIDITY_GTD).
                        equalsIgnoreCase(validityType)) {
                    showCalendarButton();
                } else {
                    hideCalendarButton();
                }
            } else {
                if ("6".equals(tradeModel.getValidityKey())) {
                    showCalendarButton();
                } else {
                    hideCalendarButton();
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    TextWatcher trailingStepWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit of the trailing step recomputes the indicative stop, and through it the
            // indicative limit.
            initIndStop(s.toString());
        }
    };

    AutoFormatEditText.AutoFormatEditTextWatcher grossUpdateWatcherOCO = new AutoFormatEditText.AutoFormatEditTextWatcher() {
        @Override
        public void onChanged(String s) {
            // Refreshes the OCO gross and margin on any numeric change to the OCO price or
            // quantity.
            updateGrossValueForOCO();
        }

        @Override
        public void onCleared() {

        }
    };

    TextWatcher limitSpreadQuantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A change of spread quantity reuses the last indicative limit instead of asking the
            // model again.
            updateGrossValueForTrailingStep(mIndicativeLimitValue);
        }
    };


    /**
     * Binds the ST sub-layout; the footer is bound separately against its included root.
     */
    class STViewHolder {

        @BindView(R.id.spinner_trade_tradeType)
        Spinner spinnerTradeType;
        @BindView(R.id.spinner_trade_trigger_basedOn)
        Spinner spinnerTriggerBasedOn;
        @BindView(R.id.spinner_trade_setttlementCurrency)
        Spinner spinnerSettlementCurrency;

        @BindView(R.id.et_trade_triggerPrice)
        AutoFormatEditText et_triggerPrice;

        @BindView(R.id.tv_trade_trigger_Based_On_header)
        TextView tv_trade_trigger_Based_On_header;

        @BindView(R.id.trade_footer)
        PercentRelativeLayout includeFooter;
        /**
         * Built in the constructor from includeFooter, so footer ids are looked up inside the
         * included footer only.
         */
        FooterViews footerViews;

        @BindView(R.id.tv_trade_trigger_price_header)
        TextView tv_trade_trigger_price_header;
        @BindView(R.id.tv_trigger_price_currency)
        TextView tv_currency_trigger_price;

        @BindView(R.id.tv_maxPurchase_header)
        TextView tv_max_purchase_header;
        @BindView(R.id.tv_maxPurchaseValue)
        TextView tv_max_purchase_value;

        @BindView(R.id.tv_forcekey)
        TextView tv_forcekey;
        @BindView(R.id.cb_forcekey)
        CheckBox cb_forcekey;

        @BindView(R.id.tv_fill_during)
        TextView tvFillDuring;

        @BindView(R.id.radio_group_fill_during)
        RadioGroup radioGroupFillDuring;
        @BindView(R.id.radio_pre_market)
        AppCompatRadioButton radioPreMarket;

        @BindView(R.id.radio_regular)
        AppCompatRadioButton radioRegular;

        @BindView(R.id.tv_fill_during_info)
        TextView tvFillDuringInfo;

        /**
         * ButterKnife must bind first so includeFooter is set before FooterViews is built from it.
         */
        public STViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);

            footerViews = new FooterViews(includeFooter);
        }

        class FooterViews {
            @BindView(R.id.tv_avail_cash_header)
            TextView tv_avail_cash_header;
            @BindView(R.id.tv_avail_cash_values)
            TextView tv_avail_cash_values;
            @BindView(R.id.tv_buy_limit_header)
            TextView tv_buy_limit_header;
            @BindView(R.id.tv_buy_limit_values)
            TextView tv_buy_limit_values;
            @BindView(R.id.tv_sell_limit_header)
            TextView tv_sell_limit_header;
            @BindView(R.id.tv_sell_limit_values)
            TextView tv_sell_limit_values;
            @BindView(R.id.tv_trade_submit)
            Button tradeSubmit;

            public FooterViews(View rootView) {
                ButterKnife.bind(this, rootView);
            }
        }
    }


    /**
     * Binds the CFD sub-layout; field suffixes name the order-type group each view belongs to.
     */
    class CFDViewHolder {

        @BindView(R.id.spinner_trade_limit_order)
        Spinner spinner_limitOrder_ifDone;
        @BindView(R.id.spinner_trade_stop_price_trigger)
        Spinner spinner_stopPrice_stopLimit;
        @BindView(R.id.spinner_trade_trailing_stopPrice_trigger)
        Spinner spinner_stopPrice_trailingStopLimit;
        @BindView(R.id.spinner_trade_condition)
        Spinner spinner_condition_Contingency;

        @BindView(R.id.et_trade_quantity_market)
        EditText et_Quantity_Market;

        @BindView(R.id.et_trade_stopPrice)
        AutoFormatEditText etStopPrice_stopLimit;
        /**
         * A plain MSFEditText, not AutoFormatEditText, so its value is read as raw text and needs
         * the lone "." cleanup in inflateCFDLayout.
         */
        @BindView(R.id.et_trade_trailing_step)
        MSFEditText etTrailingStop_trailingStopLimit;
        @BindView(R.id.et_trade_limit_spread_quantity)
        AutoFormatEditText etLimitSpread_Quantity_trailingStopLimit;
        /**
         * Also an MSFEditText, with the same raw-text reading and lone "." cleanup as the
         * trailing-step field.
         */
        @BindView(R.id.et_trade_limitSpreadPrice)
        MSFEditText etLimitSpread_trailingStopLimit;
        @BindView(R.id.et_trade_condition_price)
        AutoFormatEditText etConditionPrice_Contingency;
        @BindView(R.id.et_trade_oco_quantity)
        AutoFormatEditText etLimitPriceQuantity_OCO;
        @BindView(R.id.et_trade_oco_limit_price)
        AutoFormatEditText etLimitPrice_OCO;


        @BindView(R.id.tv_trade_submit_CFD)
        Button bSubmitTradeCFD;

        @BindView(R.id.tv_avail_cash_values_cfd)
        TextView tvCashCfd;
        @BindView(R.id.tv_buy_limit_values_cfd)
        TextView tvCreditLimit;

        @BindView(R.id.searchFontIcon)
        TextView tvContigencySearchIcon;

        @BindView(R.id.tv_contract_name)
        TextView tvContractName_Contingency;
        @BindView(R.id.tv_contract_symbol)
        TextView tvContractName_Symbol_Contingency;

        @BindView(R.id.tvlabelQuantityMarket)
        TextView tvlabel_quantity_Market;
        @BindView(R.id.tv_lot_size_oco_limit)
        TextView tvLimitPriceLotSize_OCO;
        @BindView(R.id.trade_quantity_header_oco_limit)
        TextView tvLimitPriceQuantityLabel_OCO;
        @BindView(R.id.tv_grossValue_oco_limit)
        TextView tvGrossValue_OCO;
        @BindView(R.id.tv_lotsize_label_Market)
        TextView tvLotSize_Market;
        @BindView(R.id.tv_trade_limit_spread_lotsize)
        TextView tvLotSize_trailingStopLimit;

        @BindView(R.id.tvMarginReqHeader)
        TextView tvMarginReqHeaderGeneral;
        @BindView(R.id.tvMarginValue_generalCFD)
        TextView tvMarginValueGeneral;
        @BindView(R.id.tvMarginReqHeaderOCO)
        TextView tvMarginReqHeaderOCO;
        @BindView(R.id.tvMarginValueOCO)
        TextView tvMarginValueOCO;
        @BindView(R.id.tvMarginReqHeaderMarket)
        TextView tvMarketMarginRequirementLabel;
        @BindView(R.id.tvMarginValueMarket)
        TextView tvMarketMarginRequirementValue;

        @BindView(R.id.tv_trigger_price_currency_stop_limit)
        TextView tvStopPrice_stopLimit;
        @BindView(R.id.tv_currency_header_value_oco_limit)
        TextView tvLimitPriceCurrency_OCO;
        @BindView(R.id.tv_trade_condition_currencyvalue)
        TextView tvConditionCurrency_Contingency;


        @BindView(R.id.label_oco_limit)
        TextView tvlabel_OCO;
        @BindView(R.id.label_oco_stoplimit)
        TextView tvlabel_OCO_StopLimit;
        @BindView(R.id.trade_limitprice_header_oco_limit)
        TextView tvLimitPriceLabel_OCO;
        @BindView(R.id.tv_grossValue_header_oco_limit)
        TextView tvGrossValueLabel_OCO;
        @BindView(R.id.tv_trade_ind_limit)
        TextView tvIndLimit_trailingStopLimit;
        @BindView(R.id.tv_trade_trailing_indstop)
        TextView tvIndStop_trailingStopLimit;
        @BindView(R.id.trade_limit_order_label)
        TextView tvLimitOrderHeader;
        @BindView(R.id.trade_limit_spread_header)
        TextView tvLimitSpread_trailingStopLimit;
        @BindView(R.id.trade_condition_label)
        TextView tvConditionLabel_Contingency;
        @BindView(R.id.trade_price_label)
        TextView tvConditionPrice_Contingency;
        @BindView(R.id.tv_trade_stop_price_header)
        TextView tvStopPriceHeader_stopLimit;
        @BindView(R.id.tv_trade_stop_price_trigger_header)
        TextView tvStopPriceTriggerHeader_stopLimit;
        @BindView(R.id.tv_trade_trailing_stop_Based_On_header)
        TextView tvStopPriceTriggerHeader_trailingStopLimit;
        @BindView(R.id.tv_trade_trailing_stop_price_header)
        TextView tvTrailingStopHeader_trailingStopLimit;
        @BindView(R.id.trade_limit_spread_quantity_header)
        TextView tvQuantity_limitspread_trailingStopLimit;
        @BindView(R.id.trade_contract_label)
        TextView tvContractLabel_Contingency;


        @BindView(R.id.trade_contract_layout)
        RelativeLayout layoutContract_Contingency;
        /**
         * Focus target used by clearTrailingValue and clearLimitSpreadValue after they empty a
         * field.
         */
        @BindView(R.id.scrollChildCFD)
        LinearLayout childClickCFD;
        @BindView(R.id.divider_limit_oco)
        View dividerLimitOCO;
        @BindView(R.id.divider_validity)
        View dividerValidity;
        @BindView(R.id.divider_stop_limit_oco)
        View dividerStopLimitOCO;


        public CFDViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Binds views whose ids exist in both product layouts; each inflate method creates it again
     * against its own root.
     */
    class CommonViewHolder {
        @BindView(R.id.scrollView_trade)
        ScrollView scrollViewTrade;
        @BindView(R.id.spinner_trade_ordertype)
        Spinner spinnerOrderType;
        @BindView(R.id.spinner_trade_validy)
        Spinner spinnerTradeValidity;
        @BindView(R.id.et_trade_limitPrice)
        AutoFormatEditText et_TradeLimitPrice;
        @BindView(R.id.et_trade_quantity)
        AutoFormatEditText et_TradeQuantity;
        @BindView(R.id.tv_grossValue)
        TextView grossValue;
        @BindView(R.id.tv_min_lot_size_header_value)
        TextView minLotSizeHeaderAndValue;

        //------trade actions
        @BindView(R.id.button_tradeAction_Buy)
        Button tradeAction_Buy;

        @BindView(R.id.button_tradeAction_shortSell)
        Button tradeAction_ShortSell;

        @BindView(R.id.button_tradeAction_Sell)
        Button tradeAction_Sell;

        @BindView(R.id.tv_trade_validity_header)
        TextView tvValidityHeader;
        @BindView(R.id.tv_trade_limitPrice_header)
        TextView tvLimitPriceHeader;
        @BindView(R.id.tv_trade_quantity_header)
        TextView tvLimitPriceQuantityHeader;
        @BindView(R.id.tv_grossValue_header)
        TextView grossValueAndHeader;

        //good till date
        @BindView(R.id.tv_trade_good_till_date_header)
        TextView tv_trade_good_till_date_header;
        @BindView(R.id.layoutCalendar)
        LinearLayout layoutCalendar;
        @BindView(R.id.calendarIcon)
        TextView tvCalendarIcon;
        @BindView(R.id.tv_Calendar_selector)
        TextView tv_Calendar_selector;

        //PWD
        @BindView(R.id.et_trade_password_value)
        EditText et_trade_password_value;

        @BindView(R.id.tv_currency_header_value)
        TextView currencyheaderValue;

        @BindView(R.id.tv_pwd_header)
        TextView tv_pwd_header;

        public CommonViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Binds the header and detail texts of the inflated empty_view for onEmptyView.
     */
    class EmptyViewHolder {
        @BindView(R.id.tv_header_empty_view)
        TextView textViewHeader;
        @BindView(R.id.tv_detailedMessage_empty_view)
        TextView textViewDetail;

        public EmptyViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}

/*
 * Shows the order preview screen for a trade and lets the user confirm it. initVariables builds a
 * TradePreviewModel with this fragment as its view and hands it the fragment arguments. The rest
 * of the class implements ITradePreViewPresenter, whose methods do several jobs. They append label
 * and value rows to two tables, choose which of five footer layouts is visible, and fill balance
 * and limit fields. They also tint and arm the submit buttons, and turn results into toasts or
 * navigation to an order status screen. Armed buttons send clicks back to the model's
 * submitTradeOrder or submitUTTradeOrder. The unit trust footer also gates its button on
 * declaration, terms and optional GIRO checkboxes, and turns parts of its text into links.
 */
package common.features.tradepreview;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.brivibex.phillip.R;
import com.brivibex.poems.uttradevalidate.DeclarationOption;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.ui.MSFToast;
import common.utils.DownloadFileUtil;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.HashMap;
import java.util.Map;

import mobile.MainMobileActivity;

import ui.autofit.AutofitTextView;

import utils.Constants;
import utils.MSFLog;

public class TradePreviewFragment extends CommonFragment implements ITradePreViewPresenter,
        QuotesHeaderFragment.IHeaderNameChange {

    /**
     * isAction and actionColor carry one row's styling into the next row-builder call. That call
     * consumes isAction and resets it, so the styling never lasts past one row.
     */
    private boolean isAction = false;
    private int actionColor;
    /**
     * Stays null on tablets, where initVariables never creates it.
     */
    private ToolBarHolder toolBarHolder;
    /**
     * mTerms and mDisclaimer are the targets of the terms and disclaimer links. Both stay null
     * until updateURLS runs, and both link handlers show the invalid-URL toast while the value
     * they read is null.
     */
    private String mTerms;
    private String mDisclaimer;

    /**
     * Created in initVariables; every click listener below calls into it.
     */
    ITradePreviewModelPresenter tradePreviewModel = null;
    @BindView(R.id.tv_trade_submit)
    Button tradeSubmit;

    /**
     * Shared by the main submit button and the FX submit button. It is attached only by the
     * enable*SubmitButton and enable*SubmitButtonFX methods, so those buttons have no click
     * handler until one of them runs.
     */
    View.OnClickListener tradeSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            tradePreviewModel.submitTradeOrder();
        }
    };

    /**
     * Attached only to the CFD submit button; it forwards to the same submitTradeOrder call as the
     * main listener.
     */
    View.OnClickListener tradeCFDSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            tradePreviewModel.submitTradeOrder();
        }
    };

    /**
     * Rechecks the checkbox state at click time rather than relying on the button being enabled.
     * When the GIRO section is visible, all three required boxes must be ticked and the GIRO box's
     * state is passed on. Otherwise only declaration and terms are required, and true is passed in
     * place of the GIRO state. The email subscription box is optional and is forwarded as it
     * stands.
     */
    View.OnClickListener tradeUTSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            if (relativeLayoutGiro.getVisibility() == View.VISIBLE) {
                if (cbClientDeclaration.isChecked() && cbTerms.isChecked() && checkBoxUTGiro.isChecked()) {
                    if (cbClientDeclaration != null) {
                        tradePreviewModel.submitUTTradeOrder(cbEmailSubscription.isChecked(), checkBoxUTGiro.isChecked());
                    }
                }
            } else {
                if (cbClientDeclaration.isChecked() && cbTerms.isChecked()) {
                    if (cbClientDeclaration != null) {
                        tradePreviewModel.submitUTTradeOrder(cbEmailSubscription.isChecked(), true);
                    }
                }
            }
        }
    };

    /**
     * Loaded in initVariables and applied to the value column of every preview row.
     */
    Typeface typefaceBold = null;
    @BindView(R.id.tvAgreeConditions)
    TextView tvAgree;
    @BindView(R.id.tvAgreeGiro)
    TextView tvAgreeGiro;
    @BindView(R.id.detailsSwitchIN)
    TableLayout tableLayoutSwitchIN;
    /**
     * Toolbar title text on phones. It holds "-" until headerReceived supplies the quote header's
     * name.
     */
    private String header = "-";

    @Override
    protected void initVariables(View v) {
        // Only phones get a ToolBarHolder and a title. The cast assumes the hosting activity on a
        // phone is MainMobileActivity.
        if (PoemsMobileUtils.isTablet(getActivity()) == false) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));
        }
        // The UT submit button starts disabled. Only clientDeclarationListener enables it, once
        // the required boxes are ticked.
        bTradeSubmitUT.setEnabled(false);
        // The bold typeface is loaded before the model is created and given the arguments, because
        // the row builders read typefaceBold.
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.fontPathBold));
        tradePreviewModel = new TradePreviewModel(this, getActivity());
        tradePreviewModel.handleReceivedData(getArguments());
        // One listener watches all three required boxes and tells them apart by view id.
        cbClientDeclaration.setOnCheckedChangeListener(clientDeclarationListener);
        cbTerms.setOnCheckedChangeListener(clientDeclarationListener);
        checkBoxUTGiro.setOnCheckedChangeListener(clientDeclarationListener);

        // Sub-header colour follows the app theme: white on the dark theme, black otherwise.
        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
            tvsubHeader.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        } else {
            tvsubHeader.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        }
    }

    @Override
    protected int setContentViewLayout() {
        // This layout must contain every id the view binder requires, including the hidden footers
        // and UT widgets.
        return R.layout.trade_preview_screen;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onFragmentResume() {
        MSFLog.msg(getClass().getSimpleName(), "onFragmentResume isVisible");
        // Resume is forwarded to the quote header child fragment only while it is attached to a
        // host; the phone toolbar is refreshed afterwards in either case.
        CommonFragment quotesHeaderFragmentObj = PoemsMobileUtils.getQuotesHeader(this, false);
        if (quotesHeaderFragmentObj != null && quotesHeaderFragmentObj.getHost() != null) {
            quotesHeaderFragmentObj.onResume();
        }
        updateToolBarContentWhileIntoScreen();
    }

    /**
     * Appends one label and value row to the details table. Rows are never removed, so the call
     * order becomes the row order and a repeated call adds a duplicate row. The label is 14sp; the
     * value is bold, 18sp and right-aligned. Both are held to one line and autofit may shrink them
     * down to a size of 4.
     */
    private void createDynamicRow(String header, String value) {
        final TableRow tableRow = new TableRow(getActivity());
        final AutofitTextView tView1 = new AutofitTextView(getActivity());
        final AutofitTextView tView2 = new AutofitTextView(getActivity());
        tView1.setTextSize(14);
        tView2.setGravity(Gravity.RIGHT);
        tView2.setTextSize(18);
        tView2.setSingleLine(false);
        tView1.setSingleLine(false);
        tView2.setTypeface(typefaceBold);
        tView1.setText(header);
        tView2.setText(value);
        tView2.setMaxLines(1);
        tView2.setMinTextSize(4);
        tView2.invalidate();
        tView2.setPadding(0, 4, 0, 4);
        tView1.setPadding(0, 4, 0, 4);
        tView1.setMaxLines(1);
        tView1.setMinTextSize(4);
        tView1.invalidate();
        // Action colour rule: a colour other than -1 is used as given, and -1 falls back to the
        // dark red resource. For example, setUpAction with color -1 gives a red value, while a
        // plain setUpQuantity row keeps the default colour because isAction is false.
        if (actionColor != -1 && isAction) {
            tView2.setTextColor(actionColor);
        } else if (isAction) {
            tView2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed_dark));
        }
        // The flag is reset straight away so the action styling applies to this row only.
        // actionColor is left as it is, but it is ignored while isAction is false.
        isAction = false;
        tableRow.addView(tView1);
        tableRow.addView(tView2);
        // The layout params are read only after addView, because adding a view to a TableRow is
        // what gives it TableRow.LayoutParams; for these new views getLayoutParams returns null
        // before that. Weight 1 on both cells splits the row width evenly between label and value.
        TableRow.LayoutParams lParams1 = (TableRow.LayoutParams) tView1.getLayoutParams();
        lParams1.weight = 1;
        tView1.setLayoutParams(lParams1);
        TableRow.LayoutParams lParams = (TableRow.LayoutParams) tView2.getLayoutParams();
        lParams.weight = 1;
        tView2.setLayoutParams(lParams);
        tableLayout.addView(tableRow);
    }

    /**
     * Builds the same row shape for the switch-in table, but without padding or explicit weights.
     * An action row here is always dark green rather than a colour passed in.
     */
    private void createDynamicRowSwitchIN(String header, String value) {
        final TableRow tableRow = new TableRow(getActivity());
        final AutofitTextView tView1 = new AutofitTextView(getActivity());
        final AutofitTextView tView2 = new AutofitTextView(getActivity());
        tView1.setTextSize(14);
        tView2.setGravity(Gravity.RIGHT);
        tView2.setTextSize(18);
        tView2.setTypeface(typefaceBold);
        tView1.setText(header);
        tView2.setText(value);
        if (isAction) {
            tView2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGreen_dark));
        }
        isAction = false;
        tView2.setMaxLines(1);
        tView2.setMinTextSize(4);
        tView2.invalidate();
        tView1.setMaxLines(1);
        tView1.setMinTextSize(4);
        tView1.invalidate();
        tableRow.addView(tView1);
        tableRow.addView(tView2);
        tableLayoutSwitchIN.addView(tableRow);
    }

    /**
     * Stores the colour and raises the flag before delegating, because createDynamicRow reads both
     * fields and then clears the flag.
     */
    private void createDynamicRowForAction(String header, String value, int color) {
        actionColor = color;
        isAction = true;
        createDynamicRow(header, value);
    }

    @Override
    public void onFragmentPause() {
        // Mirrors onFragmentResume: pause reaches the quote header only while it has a host.
        CommonFragment quotesHeaderFragmentObj = PoemsMobileUtils.getQuotesHeader(this, false);
        if (quotesHeaderFragmentObj != null && quotesHeaderFragmentObj.getHost() != null) {
            quotesHeaderFragmentObj.onPause();
        }
    }

    @Override
    public void insertHeaderFragment(Bundle bundle) {
        QuotesHeaderFragment quotesHeaderFragment = new QuotesHeaderFragment();
        quotesHeaderFragment.setArguments(bundle);
        // executePendingTransactions runs the add straight away, so the header fragment is
        // attached when this method returns rather than on a later pass of the main thread.
        getChildFragmentManager().beginTransaction().add(R.id.quoteFragment, quotesHeaderFragment).commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Each label and value method like this one only appends a details row through
     * createDynamicRow.
     */
    @Override
    public void setUpOrderType(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpValidity(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpFillDuring(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpValidityValue(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpPaymentType(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpGrossValue(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpAction(String label, String value, int color) {
        createDynamicRowForAction(label, value, color);
    }

    @Override
    public void setUpLimitPrice(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpQuantity(String label, String value) {
        createDynamicRow(label, value);
    }


    /**
     * Tints the main submit button for a buy and arms it. The sell and short-sell variants below
     * differ only in the tint colour.
     */
    @Override
    public void enableBuySubmitButton() {
        ((AppCompatButton) tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        tradeSubmit.setOnClickListener(tradeSubmitListener);
    }

    @Override
    public void enableSellSubmitButton() {
        ((AppCompatButton) tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        tradeSubmit.setOnClickListener(tradeSubmitListener);
    }

    @Override
    public void enableShortSellSubmitButton() {
        ((AppCompatButton) tradeSubmit).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_short_sell_buttoncolor));
        tradeSubmit.setOnClickListener(tradeSubmitListener);
    }

    @Override
    public void successfullSubmittedorder(String message) {
        MSFToast.showToast(getActivity(), message);
    }

    @Override
    public void failureInSubmittingorder(String error) {
        MSFToast.showToast(getActivity(), error);
    }

    @Override
    public void submitFailureDueToValidation(Bundle bundle) {
        // On tablets navigation goes through TradeTabletActivity. Otherwise the activity is
        // assumed to be a CommonActivity, and the detail screen is placed in fl_contentLayout.
        // moveToOrderStatus has the same branch but opens the plain order status screen.
        if (getActivity() instanceof TradeTabletActivity) {
            ((TradeTabletActivity) getActivity()).moveToOrderStatusFromTradeTablet(bundle);
        } else {
            ((CommonActivity) getActivity()).moveToOrderStatusDetailScreen(bundle, R.id.fl_contentLayout, true, true);
        }
    }

    @Override
    public void disableSubmit() {
        // Makes the main submit button inert. Its click listener stays attached, but a disabled,
        // non-clickable view delivers no clicks.
        tradeSubmit.setEnabled(false);
        tradeSubmit.setSelected(false);
        tradeSubmit.setClickable(false);
    }

    @BindView(R.id.details)
    TableLayout tableLayout;
    @BindView(R.id.tv_trade_submit_CFD)
    Button bTradeSubmitCFD;
    @BindView(R.id.tv_trade_submit_fx)
    Button bTradeSubmitFX;
    @BindView(R.id.tv_trade_submit_ft)
    Button bTradeSubmitFT;
    @BindView(R.id.tv_trade_submit_ut)
    Button bTradeSubmitUT;
    @BindView(R.id.tv_avail_cash_header)
    TextView tv_avail_cash_header;
    @BindView(R.id.tv_buy_limit_header)
    TextView tv_buy_limit_header;
    @BindView(R.id.tv_sell_limit_header)
    TextView tv_sell_limit_header;
    @BindView(R.id.tv_avail_cash_values)
    TextView tv_avail_cash_values;
    @BindView(R.id.tv_avail_cash_values_cfd)
    TextView tvCashLimitCFD;
    @BindView(R.id.tv_buy_limit_values)
    TextView tv_buy_limit_values;
    @BindView(R.id.tv_sell_limit_values)
    TextView tv_sell_limit_values;
    @BindView(R.id.tv_buy_limit_values_cfd)
    TextView tvCreditLimitCFD;
    @BindView(R.id.tv_utilization_value)
    TextView tvUtilization;
    @BindView(R.id.tv_margin_excess_value)
    TextView tvMargin;
    @BindView(R.id.rl_giro)
    RelativeLayout relativeLayoutGiro;
    @BindView(R.id.declarationLayout)
    PercentRelativeLayout declarationLayout;
    @BindView(R.id.noteLayout)
    LinearLayout noteLayout;
    @BindView(R.id.stInclude)
    PercentRelativeLayout percentRelativeLayoutST;
    @BindView(R.id.CFDInclude)
    PercentRelativeLayout percentRelativeLayoutCFD;
    @BindView(R.id.FXInclude)
    PercentRelativeLayout percentRelativeLayoutFX;
    @BindView(R.id.FTInclude)
    PercentRelativeLayout percentRelativeLayoutFT;
    @BindView(R.id.UTInclude)
    PercentRelativeLayout percentRelativeLayoutUT;
    @BindView(R.id.tv_avail_balance_value)
    TextView tvBalance;

    @Override
    public void updateAvailableCashData(String value) {
        tv_avail_cash_values.setText(value);
    }

    @Override
    public void updateBuyLimitBal(String value) {
        tv_buy_limit_values.setText(value);
    }

    @Override
    public void updateSellLimitBal(String value) {
        tv_sell_limit_values.setText(value);
    }

    @Override
    public void moveToOrderStatus(Bundle bundle) {
        if (getActivity() instanceof TradeTabletActivity) {
            ((TradeTabletActivity) getActivity()).moveToOrderStatusFromTradeTablet(bundle);
        } else {
            ((CommonActivity) getActivity()).moveToOrderStatusScreen(bundle, R.id.fl_contentLayout, true, true);
        }
    }

    /**
     * Each show*Footer method makes exactly one of the five footer layouts visible and sets the
     * other four to GONE, so the last call wins.
     */
    @Override
    public void showSTFooter() {
        percentRelativeLayoutST.setVisibility(View.VISIBLE);
        percentRelativeLayoutCFD.setVisibility(View.GONE);
        percentRelativeLayoutFX.setVisibility(View.GONE);
        percentRelativeLayoutFT.setVisibility(View.GONE);
        percentRelativeLayoutUT.setVisibility(View.GONE);
    }

    @Override
    public void showCFDFooter() {
        percentRelativeLayoutCFD.setVisibility(View.VISIBLE);
        percentRelativeLayoutST.setVisibility(View.GONE);
        percentRelativeLayoutFX.setVisibility(View.GONE);
        percentRelativeLayoutFT.setVisibility(View.GONE);
        percentRelativeLayoutUT.setVisibility(View.GONE);
    }

    @Override
    public void showFXFooter() {
        percentRelativeLayoutFX.setVisibility(View.VISIBLE);
        percentRelativeLayoutCFD.setVisibility(View.GONE);
        percentRelativeLayoutST.setVisibility(View.GONE);
        percentRelativeLayoutFT.setVisibility(View.GONE);
        percentRelativeLayoutUT.setVisibility(View.GONE);
    }

    @Override
    public void showFTFooter() {
        percentRelativeLayoutFT.setVisibility(View.VISIBLE);
        percentRelativeLayoutFX.setVisibility(View.GONE);
        percentRelativeLayoutCFD.setVisibility(View.GONE);
        percentRelativeLayoutST.setVisibility(View.GONE);
        percentRelativeLayoutUT.setVisibility(View.GONE);
    }

    @Override
    public void updateBalanceFT(String value) {
        // updateBalanceFT and updateBalance write the same view, as do the margin and utilization
        // pairs, so the FT and non-FT methods share one set of widgets.
        tvBalance.setText(value);
    }

    @Override
    public void updateMarginExcessFT(String value) {
        tvMargin.setText(value);
    }


    @Override
    public void updateUtilizationFT(String value) {
        tvUtilization.setText(value);
    }

    @Override
    public void updateSettlementCurrency(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateMarginRequirement(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void showUTFooter() {
        // Unlike the other footers, the UT footer arms its button here and rebuilds the agreement
        // text each time it is shown. The button still stays disabled until the checkboxes allow
        // it.
        bTradeSubmitUT.setOnClickListener(tradeUTSubmitListener);
        percentRelativeLayoutUT.setVisibility(View.VISIBLE);
        percentRelativeLayoutFT.setVisibility(View.GONE);
        percentRelativeLayoutFX.setVisibility(View.GONE);
        percentRelativeLayoutCFD.setVisibility(View.GONE);
        percentRelativeLayoutST.setVisibility(View.GONE);

        setUTTermsAndConditionsSpan();
    }


    /**
     * The disclaimer and terms phrases are located inside the localized sentence with indexOf.
     * Only the first occurrence of each becomes a link, and a phrase missing from the translation
     * simply gets no link.
     */
    private void setUTTermsAndConditionsSpan() {
        SpannableString tvNormal = new SpannableString(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TRADE_UT_AGREE_CONDITIONS));
        if (AppPreferenceGetData.getLanguageValues(false, getActivity()).equals("1")) {
            // When the language preference is "1", the first 34 characters are bolded. The
            // localized sentence then has to be at least 34 characters long, because setSpan
            // rejects an end past the text.
            tvNormal.setSpan(new StyleSpan(Typeface.BOLD), 0, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int mDisclaimerIndex = tvNormal.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER));
        if (mDisclaimerIndex != -1) {
            int length = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER).length();
            // The span ends at start plus phrase length. For example, a 10-character phrase found
            // at index 20 is linked over 20 up to but not including 30.
            tvNormal.setSpan(span1, mDisclaimerIndex, mDisclaimerIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int mTermsAndConditionIndex = tvNormal.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_TERMS_AND_CONDITIONS));
        if (mTermsAndConditionIndex != -1) {
            int length = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_TERMS_AND_CONDITIONS).length();
            tvNormal.setSpan(span2, mTermsAndConditionIndex, mTermsAndConditionIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvAgree.setText(tvNormal);
        // LinkMovementMethod is what routes taps on the TextView to its ClickableSpans. Without it
        // the text is styled, but taps do nothing.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Disclaimer link: it opens mDisclaimer in a web view titled with a string resource, or shows
     * the invalid-URL toast while the URL is null.
     */
    ClickableSpan span1 = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            gotoWebViewFragment(mDisclaimer, PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.GIRO_FROM));
        }
    };

    ClickableSpan span2 = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            // PDF terms open in the PDF viewer, anything else in the web view
            String lastPathSegment = mTerms != null ? Uri.parse(mTerms).getLastPathSegment() : null;
            // Only the last path segment is tested, so a URI whose path ends in terms.pdf opens
            // the PDF viewer, while .pdf appearing only in the query does not count. Because the
            // test is contains, a segment such as terms.pdf.html also counts.
            if (lastPathSegment != null && lastPathSegment.contains(".pdf")) {
                PDFViewFragment pdfViewFragment = new PDFViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", mTerms);
                bundle.putBoolean("SHOWTITLE", false);
                bundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TERMS_AND_CONDITION));
                pdfViewFragment.setArguments(bundle);
                addFragment(pdfViewFragment, true, false);
            } else {
                gotoWebViewFragment(mTerms, PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TERMS_AND_CONDITION));
            }
        }
    };

    /**
     * Pushes a WebViewFragment with the toolbar title hidden and the given custom title. When
     * urlString is null, it shows the invalid-URL toast instead.
     */
    private void gotoWebViewFragment(String urlString, String title) {
        if (urlString != null) {
            Bundle bun = new Bundle();
            bun.putString("social_urls", urlString);
            bun.putBoolean("SHOWTITLE", false);
            bun.putString("CUSTOM_TITLE", title);
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(bun);
            addFragment(webViewFragment, true, false);
        } else {
            MSFToast.showToast(getActivity(), PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.INVALID_URL));
        }
    }

    @Override
    public void updateInvestmentAmount(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateDividendOption(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updatePaymentCurrency(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateFundSource(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateSalesCharge(String label, String value) {
        createDynamicRow(label, value);
    }

    @BindView(R.id.tv_ut_email)
    TextView tvEmail;
    @BindView(R.id.note_long_label)
    TextView tvNote;
    @BindView(R.id.view3)
    View tvView;
    @BindView(R.id.view4)
    View tvView1;

    /**
     * For ISIN orders the email opt-in and its label are hidden, and the note with its two
     * dividers is shown; otherwise the reverse. Only visibility changes, so a hidden email box
     * keeps its checked state, and the UT submit listener still reads it.
     */
    @Override
    public void updateEmailView(boolean isISIN) {
        if (isISIN) {
            cbEmailSubscription.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvView.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.VISIBLE);
            tvView1.setVisibility(View.VISIBLE);
        } else {
            cbEmailSubscription.setVisibility(View.VISIBLE);
            tvEmail.setVisibility(View.VISIBLE);
            tvView.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            tvView1.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAwareUnitTrustOptions(DeclarationOption codeDesc, boolean isGIRO) {
        // This visibility is what the submit listener and clientDeclarationListener check to
        // decide whether the GIRO box is required.
        relativeLayoutGiro.setVisibility(isGIRO ? View.VISIBLE : View.GONE);
        if (isGIRO) {
            try {
                // The description gets one bold phrase and one download link, each found at its
                // first occurrence. Any exception while building the spans falls back to the plain
                // description text.
                SpannableString tvNormal = new SpannableString(codeDesc.getDesc());
                int startIndex = tvNormal.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE));
                if (startIndex != -1) {
                    int length = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE).length();
                    tvNormal.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                int startIndexLink = tvNormal.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE_LINK_STRING));
                if (startIndexLink != -1) {
                    int length = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE_LINK_STRING).length();
                    tvNormal.setSpan(spanLinkGiro, startIndexLink, startIndexLink + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvAgreeGiro.setText(tvNormal);
                tvAgreeGiro.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
                tvAgreeGiro.setText(codeDesc.getDesc());
            }
        }
    }

    @Override
    public void showDeclarationOptions(String boldString, String normalString) {
        // Reveals the declaration block, with the bold string as its title and the normal string
        // as its description.
        declarationLayout.setVisibility(View.VISIBLE);
        tvClientDeclarationTitle.setText(boldString);
        tvClientDeclarationDesc.setText(normalString);
    }

    @BindView(R.id.tvAvailableCashValue)
    TextView tvAvailableCashUT;

    @Override
    public void updateAvailableCashUT(String value) {
        tvAvailableCashUT.setText(value);
    }

    @BindView(R.id.et_trade_password_value)
    EditText etPassword;

    @Override
    public String getPassword() {
        // The text is trimmed, so leading and trailing spaces typed in the password field never
        // reach the model.
        return etPassword.getText().toString().trim();
    }

    @Override
    public void updateUnit(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void enableBuySubmitButtonUT() {
        ((AppCompatButton) bTradeSubmitUT).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
    }

    @Override
    public void enableSellSubmitButtonUT() {
        // A sell also reveals the note layout. None of the UT enable methods attaches a listener;
        // showUTFooter does that.
        noteLayout.setVisibility(View.VISIBLE);
        ((AppCompatButton) bTradeSubmitUT).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
    }

    @Override
    public void enableSwitchSubmitButtonUT() {
        ((AppCompatButton) bTradeSubmitUT).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_short_sell_buttoncolor));
    }

    @BindView(R.id.fundNameOUT)
    TextView tvFundNameSwitchOut;
    @BindView(R.id.fundCodeOUT)
    TextView tvFundCodeSwitchOut;
    @BindView(R.id.switchOutHeaderLayout)
    PercentRelativeLayout layoutSwitchOut;

    @Override
    public void setHeaderLayoutSwitchOut(String fundName, String fundCode) {
        // Nothing in this class hides the switch-out header again once it is shown.
        layoutSwitchOut.setVisibility(View.VISIBLE);
        tvFundNameSwitchOut.setText(fundName);
        tvFundCodeSwitchOut.setText(fundCode);
    }

    @BindView(R.id.fundNameIN)
    TextView tvFundNameSwitchIN;
    @BindView(R.id.fundCodeIN)
    TextView tvFundCodeSwitchIN;
    @BindView(R.id.switchInHeaderLayout)
    PercentRelativeLayout layoutSwitchIn;
    @BindView(R.id.viewSwitchInDivider)
    View viewSwitchInDivider;

    @Override
    public void setHeaderLayoutSwitchIN(String fundName, String fundCode) {
        layoutSwitchIn.setVisibility(View.VISIBLE);
        // The switch-in header also reveals the divider that belongs to the switch-in section.
        viewSwitchInDivider.setVisibility(View.VISIBLE);
        tvFundNameSwitchIN.setText(fundName);
        tvFundCodeSwitchIN.setText(fundCode);
    }

    @Override
    public void updateCurrencySwitchIn(String label, String value) {
        createDynamicRowSwitchIN(label, value);
    }

    @Override
    public void updateDividendSwitchIn(String label, String value) {
        createDynamicRowSwitchIN(label, value);
    }

    @Override
    public void updateFundSourceSwitchIn(String label, String value) {
        createDynamicRowSwitchIN(label, value);
    }

    @Override
    public void updateActionSwitchIn(String label, String value) {
        // Raises the flag so the row built next, this one, gets the green value colour.
        isAction = true;
        createDynamicRowSwitchIN(label, value);
    }

    @Override
    public void updateURLS(String terms, String disclaimer) {
        // Only stores the link targets. The spans read these fields at click time, so nothing
        // needs to be redrawn here.
        mTerms = terms;
        mDisclaimer = disclaimer;
    }


    @BindView(R.id.passLabel)
    TextView tvPasswordLabel;

    @Override
    public void showPassword() {
        tvPasswordLabel.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePassword() {
        tvPasswordLabel.setVisibility(View.GONE);
        etPassword.setVisibility(View.GONE);
    }

    @Override
    public void updateIndicativeNavDate(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateIndicativeNavDateSwitchIn(String label, String value) {
        createDynamicRowSwitchIN(label, value);
    }

    @Override
    public void updateInitialMargin(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateMaintenanceMargin(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpTriggerBased(String label, String value) {
        createDynamicRow(label, value);
    }

    @BindView(R.id.tv_preview_header)
    TextView tvsubHeader;

    @Override
    public void updateSubTitleforUT(String value) {
        tvsubHeader.setText(value);
    }

    @Override
    public void updateIndNav(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateSalesChargeSwitchIn(String label, String value) {
        createDynamicRowSwitchIN(label, value);
    }

    @Override
    public void updateIndNavSwitchIn(String label, String value) {
        createDynamicRowSwitchIN(label, value);
    }

    @BindView(R.id.checkboxClientDeclarationTitle)
    TextView tvClientDeclarationTitle;

    @BindView(R.id.checkboxClientDeclarationDescription)
    TextView tvClientDeclarationDesc;

    @BindView(R.id.checkBox_ut_financial_advice)
    CheckBox cbClientDeclaration;

    @BindView(R.id.checkBox_ut_email)
    CheckBox cbEmailSubscription;

    @BindView(R.id.checkBox_ut_terms)
    CheckBox cbTerms;

    @BindView(R.id.checkBox_ut_giro)
    CheckBox checkBoxUTGiro;

    // Enables the UT submit button once all required checkboxes are ticked
    CompoundButton.OnCheckedChangeListener clientDeclarationListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Unticking any watched box disables the button at once. Ticking one enables it only
            // when the other required boxes are also ticked, and the GIRO box counts only while
            // its section is visible. Example with GIRO hidden: ticking terms first does nothing
            // because the declaration is unticked. Ticking the declaration next finds terms
            // checked and enables the button.
            if (b) {
                switch (compoundButton.getId()) {
                    // Ticking the GIRO box requires declaration and terms to be ticked already.
                    case R.id.checkBox_ut_giro:
                        if (cbClientDeclaration.isChecked() && cbTerms.isChecked()) {
                            bTradeSubmitUT.setEnabled(true);
                        }
                        break;
                    case R.id.checkBox_ut_financial_advice:
                        if (relativeLayoutGiro.getVisibility() == View.VISIBLE) {
                            if (cbTerms.isChecked() && checkBoxUTGiro.isChecked()) {
                                bTradeSubmitUT.setEnabled(true);
                            }
                        } else {
                            if (cbTerms.isChecked()) {
                                bTradeSubmitUT.setEnabled(true);
                            }
                        }
                        break;
                    case R.id.checkBox_ut_terms:
                        if (relativeLayoutGiro.getVisibility() == View.VISIBLE) {
                            if (cbClientDeclaration.isChecked() && checkBoxUTGiro.isChecked()) {
                                bTradeSubmitUT.setEnabled(true);
                            }
                        } else {
                            if (cbClientDeclaration.isChecked()) {
                                bTradeSubmitUT.setEnabled(true);
                            }
                        }
                        break;

                }
            } else {
                bTradeSubmitUT.setEnabled(false);
            }
        }
    };

    @Override
    public void setFlurryEvent(String orderType) {
        // Logs one analytics event, named by getFlurryEventName, with the order type as its only
        // parameter.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Constants.FLURRY_PARAMS, orderType);
        FlurryAgent.logEvent(getFlurryEventName(), paramsMap);
    }

    @Override
    public void enableBuySubmitButtonFX() {
        ((AppCompatButton) bTradeSubmitFX).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        bTradeSubmitFX.setOnClickListener(tradeSubmitListener);
    }

    @Override
    public void enableSellSubmitButtonFX() {
        ((AppCompatButton) bTradeSubmitFX).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        bTradeSubmitFX.setOnClickListener(tradeSubmitListener);
    }

    @Override
    public void updateBalance(String value) {
        tvBalance.setText(value);
    }

    @Override
    public void updateMarginExcess(String value) {
        tvMargin.setText(value);
    }

    @Override
    public void updateUtilization(String value) {
        tvUtilization.setText(value);
    }


    @Override
    public void updateSymbol(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateOCOPrice(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpQuantityMarketCFD(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void updateCreditData(String value) {
        tvCreditLimitCFD.setText(value);
    }

    @Override
    public void updateAvailableCashDataCFD(String value) {
        tvCashLimitCFD.setText(value);
    }

    @Override
    public void enableBuySubmitButtonCFD() {
        ((AppCompatButton) bTradeSubmitCFD).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_buy_buttoncolor));
        bTradeSubmitCFD.setOnClickListener(tradeCFDSubmitListener);
    }

    @Override
    public void enableSellSubmitButtonCFD() {
        ((AppCompatButton) bTradeSubmitCFD).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.trade_action_sell_buttoncolor));
        bTradeSubmitCFD.setOnClickListener(tradeCFDSubmitListener);
    }

    @Override
    public void setUpTriggerPrice(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpStopPrice(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpStopLimitQuantity(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setupStopLimitPrice(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpLimitSpread(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpTrailingStep(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpConditionPrice(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpConditionCompany(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpConditionOperator(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public void setUpLimitOrderIFDone(String label, String value) {
        createDynamicRow(label, value);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TRADE_PREVIEW_ORDER);
    }

    @Override
    public void headerReceived(String header) {
        // The name is stored so onFragmentResume can apply it again, and it is shown at once as
        // well.
        this.header = header;
        changeHeaderName();
    }

    private void updateToolBarContentWhileIntoScreen() {
        // Returns early on tablets, where toolBarHolder is never created, and when the toolbar
        // title view was not bound.
        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null) {
            return;
        }
        changeHeaderName();
        toolBarHolder.toolbarProductIcon.setVisibility(View.VISIBLE);
    }


    private void changeHeaderName() {
        // Phone only: it hides the toolbar's header block and shows the stored header as the
        // title. It relies on toolBarHolder existing, which initVariables ensures on phones.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.toolBarTitle.setText(header);
            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts a download of the form whose address comes from a string resource.
     */
    ClickableSpan spanLinkGiro = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            downloadGiro(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE_LINK));
        }
    };

    void downloadGiro(String url) {
        // An empty address shows the cannot-download toast instead. Otherwise the download starts,
        // and a "completed" toast is posted after a fixed 1000 ms rather than on any completion
        // signal. getContext is checked again because the fragment may be detached within that
        // second. The no-argument Handler uses the calling thread's looper, the main thread when
        // this runs from a tap.
        if (!url.isEmpty()) {
            DownloadFileUtil.downloadFile(getContext(), url);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getContext().getResources().getString(com.brivibex.core.R.string.SBP_DOWNLOAD_COMPLETED), Toast.LENGTH_SHORT).show();
                    }
                }
            }, 1000);
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(com.brivibex.core.R.string.SBP_CANNOT_DOWNLOAD_GIRO_FORM), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Wraps the activity's toolbar view so this fragment can set its title, header block and icon.
     * Binding happens in the constructor, so a holder is usable as soon as it is built.
     */
    static class ToolBarHolder {


        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.toolbarProductIcon)
        TextView toolbarProductIcon;
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

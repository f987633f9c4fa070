/*
 * Runs the confirmation step of a unit trust regular savings plan order on both phone and tablet
 * layouts. initVariables wires the views, creates UTRSPConfirmModel with this fragment as its
 * view, and hands it the fragment arguments. The view methods below are how the presenter
 * interface sets the document URLs, password fields, declaration text and giro option, and how it
 * reports submit results. Submit is enabled only while every required checkbox is ticked, and the
 * click handler checks them again before asking the model to submit. Clickable spans in the
 * agreement texts open the disclaimer or the terms, or download the giro form.
 */
package common.features.regularsavingsplan.utrsp;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.rspvalidate.DeclarationOption;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.ui.MSFToast;
import common.utils.DownloadFileUtil;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import mobile.MainMobileActivity;

import utils.Constants;
import utils.MSFLog;

/**
 * Confirm page for Unit Trust RSP for phone and tablet screens
 */
public class UTRSPConfirmFragment extends CommonFragment implements IUTRSPConfirmViewPresenter {

    @BindView(R.id.declarationLayout)
    PercentRelativeLayout declarationLayout;
    @BindView(R.id.checkboxClientDeclarationTitle)
    TextView tvClientDeclarationTitle;
    @BindView(R.id.checkboxClientDeclarationDescription)
    TextView tvClientDeclarationDesc;
    @BindView(R.id.checkBox_ut_financial_advice)
    CheckBox cbClientDeclaration;
    @BindView(R.id.checkBox_ut_terms)
    CheckBox cbTerms;
    @BindView(R.id.tv_rsp_submit_ut)
    Button bTradeSubmitUT;
    @BindView(R.id.et_trade_password_value)
    EditText etPassword;
    @BindView(R.id.passLabel)
    TextView tvPasswordLabel;
    @BindView(R.id.tvAgreeConditions)
    TextView tvAgree;

    @BindView(R.id.tv_preview_header)
    TextView tvsubHeader;

    @BindView(R.id.rl_giro)
    RelativeLayout relativeLayoutGiro;
    @BindView(R.id.tvAgreeGiro)
    TextView tvAgreeGiro;
    @BindView(R.id.checkBox_ut_giro)
    CheckBox checkBoxUTGiro;

    Typeface typefaceBold = null;

    /**
     * This stays null until initVariables runs. The submit listener calls it without a null check,
     * so initVariables must run before any submit click.
     */
    IUTRSPConfirmModelPresenter rspConfirmModel = null;
    /**
     * Both URLs are null until updateURLS is called. The spans read them at click time, and a null
     * URL ends in the INVALID_URL toast.
     */
    private String mDisclaimer;
    private String mTerms;
    /**
     * The title comes from the RSP_TOOLBAR_TITLE argument or from setToolbarTitle. Otherwise it
     * stays null and is still passed to setToolBarTitle on each resume.
     */
    private String toolbarTitle;
    private UTRSPPreviewFragment.ToolBarHolder toolBarHolder;
    private String header = "-";

    @Override
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.rsp_confirm_screen;
    }

    @Override
    protected void initVariables(View view) {
        // Only phones set the activity toolbar, which needs the host to be a MainMobileActivity.
        // On tablets toolBarHolder stays null.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder = new UTRSPPreviewFragment.ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));
        }
        // The submit button starts disabled. In this class, only the checkbox listener turns it
        // back on.
        bTradeSubmitUT.setEnabled(false);
        bTradeSubmitUT.setOnClickListener(utRSPSubmitListener);
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(
                R.string.fontPathBold));

        // The model receives the arguments before the toolbar title is read from the same bundle.
        // handleReceivedData is called even when getArguments() is null.
        rspConfirmModel = new UTRSPConfirmModel(this, getActivity());
        rspConfirmModel.handleReceivedData(getArguments());
        if (getArguments() != null && getArguments().containsKey("RSP_TOOLBAR_TITLE")) {
            toolbarTitle = getArguments().getString("RSP_TOOLBAR_TITLE");
        }

        // One listener serves all three boxes and tells them apart by view id.
        cbClientDeclaration.setOnCheckedChangeListener(clientDeclarationListener);
        cbTerms.setOnCheckedChangeListener(clientDeclarationListener);
        checkBoxUTGiro.setOnCheckedChangeListener(clientDeclarationListener);

        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
            tvsubHeader.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        } else {
            tvsubHeader.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        }
        // This runs after the field initializers that create the spans, so span1 and span2 already
        // exist when the text is built.
        setUTTermsAndConditionsSpan();
    }


    /**
     * Stores the URLs for the terms and conditions and the disclaimer
     *  @param term Url for terms and condition
     * @param disclaimer Url for disclaimer
     */
    @Override
    public void updateURLS(String term, String disclaimer) {
        mTerms = term;
        mDisclaimer = disclaimer;
    }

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

    CompoundButton.OnCheckedChangeListener clientDeclarationListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Unticking any box disables submit at once, whichever box it is.
            if (isChecked) {
                switch (buttonView.getId()) {

                    case R.id.checkBox_ut_financial_advice:
                        // If the giro row is visible, all three boxes must be ticked. If it is
                        // hidden, the declaration and terms boxes are enough. Example: with the
                        // giro row shown, terms and giro already ticked, ticking the declaration
                        // enables submit. With the row hidden, ticking the declaration while terms
                        // is ticked enables it.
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
                    case R.id.checkBox_ut_giro:
                        // Ticking the giro box checks only the other two boxes and does not
                        // consult whether the giro row is visible.
                        if (cbClientDeclaration.isChecked() && cbTerms.isChecked()) {
                            bTradeSubmitUT.setEnabled(true);
                        }
                        break;

                }
            } else {
                bTradeSubmitUT.setEnabled(false);
            }
        }
    };

    @Override
    public void onFragmentResume() {
        MSFLog.msg(this.getClass().getSimpleName(), "onFragmentResume isVisible");

        // getQuotesHeader may return null. The header is resumed only when getHost() is non-null,
        // meaning it is attached to a host.
        CommonFragment fragment = PoemsMobileUtils.getQuotesHeader((CommonFragment) this, false);
        if (fragment != null) {
            if (fragment.getHost() != null) {
                fragment.onResume();
            }

        }

        // The title is re-applied on every resume, so any title set while this fragment was in the
        // background is replaced.
        updateToolBarTitle();
    }

    @Override
    public void onFragmentPause() {
        CommonFragment fragment = PoemsMobileUtils.getQuotesHeader((CommonFragment) this, false);
        if (fragment != null) {
            if (fragment.getHost() != null) {
                fragment.onPause();
            }

        }
    }



    @Override
    public void updateViews(String declaration, String message) {
        // Shows the declaration block and fills its title and description from the presenter's
        // strings.
        declarationLayout.setVisibility(View.VISIBLE);
        tvClientDeclarationTitle.setText(declaration);
        tvClientDeclarationDesc.setText(message);
    }

    /**
     * SPAN LOGIC TO SHOW ONE TEXT WITH ＋2 CLICKABLE SPANS
     */
    private void setUTTermsAndConditionsSpan() {

        SpannableString utHeartFeatureSpan = null;
        utHeartFeatureSpan = new SpannableString(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TRADE_UT_AGREE_CONDITIONS));
        // When the language preference is "1", characters 0 to 34 are bolded. This requires the
        // text to have at least 34 characters, because setSpan throws otherwise.
        if (AppPreferenceGetData.getLanguageValues(false, getActivity()).equals("1")) {
        utHeartFeatureSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);}

        // indexOf finds only the first occurrence of the phrase. If the phrase is absent the text
        // stays plain. endIndex holds a length, so the span ends at start plus length. Example:
        // start 20 and length 10 give the span 20 to 30.
        int startIndex = utHeartFeatureSpan.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER));
        if (startIndex != -1) {
            int endIndex = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER).length();
            utHeartFeatureSpan.setSpan(span1, startIndex, startIndex + endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int startIndex1 = utHeartFeatureSpan.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_TERMS_AND_CONDITIONS));
        if (startIndex1 != -1) {
            int endIndex1 = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_TERMS_AND_CONDITIONS).length();
            utHeartFeatureSpan.setSpan(span2, startIndex1, startIndex1 + endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvAgree.setText(utHeartFeatureSpan);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Opens the disclaimer URL in a web view titled with the disclaimer string.
     */
    ClickableSpan span1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            gotoWebViewFragment(mDisclaimer, true);
        }
    };

    ClickableSpan span2 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

            // The check is contains, not endsWith. Example: a path ending in docs/terms.pdf opens
            // PDFViewFragment. A segment such as terms.html, or a null mTerms, falls through to
            // the web view, and for null that shows the INVALID_URL toast.
            String lastSegment = mTerms == null ? null : Uri.parse(mTerms).getLastPathSegment();
            if (lastSegment != null && lastSegment.contains(".pdf")) {
                PDFViewFragment fragment = new PDFViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", mTerms);
                bundle.putBoolean("SHOWTITLE", false);
                bundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TERMS_AND_CONDITION));
                fragment.setArguments(bundle);
                addFragment(fragment, true, false);
            } else {
                gotoWebViewFragment(mTerms, false);
            }
        }
    };


    ClickableSpan spanLinkGiro = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // The download path comes from the RSP_SPANNABLE_LINK string resource, not from the
            // presenter.
            downloadGiro(PoemsMobileUtils.getString(UTRSPConfirmFragment.this.getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE_LINK));
        }
    };
    /**
     * A null path shows the INVALID_URL toast; an empty string is not caught here. The URL goes
     * into the bundle under social_urls with SHOWTITLE false. CUSTOM_TITLE is the disclaimer
     * heading or the terms heading, chosen by isDisclaimer.
     */
    private void gotoWebViewFragment(String filePath, boolean isDisclaimer) {
        if (filePath != null) {
            Bundle bundle = new Bundle();
            bundle.putString("social_urls", filePath);
            bundle.putBoolean("SHOWTITLE", false);
            if (isDisclaimer) {
                bundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(),
                        com.brivibex.core.R.string.POEMS_LG_HEAD_DISCLAIMER));
            } else {
                bundle.putString("CUSTOM_TITLE", PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.TERMS_AND_CONDITION));
            }

            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(bundle);
            addFragment(webViewFragment, true, false);
        } else {
            MSFToast.showToast(getActivity(), PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.INVALID_URL));
        }
    }

    View.OnClickListener utRSPSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This repeats the checkbox rule, so a click while a required box is unticked does
            // nothing and shows no message. In both branches the second argument is true, because
            // the visible branch only runs when the giro box is ticked.
            if (relativeLayoutGiro.getVisibility() == View.VISIBLE) {

                if (cbClientDeclaration.isChecked() && cbTerms.isChecked() && checkBoxUTGiro.isChecked()) {

                    rspConfirmModel.submitUTRSPOrder(false, checkBoxUTGiro.isChecked());
                }
            } else {
                if (cbClientDeclaration.isChecked() && cbTerms.isChecked()) {
                    rspConfirmModel.submitUTRSPOrder(false, true);
                }
            }
        }

    };

    @Override
    public String getPassword() {
        // The password is trimmed. It is an empty string when the field is blank, and the field is
        // also read when it is hidden.
        return etPassword.getText().toString().trim();
    }

    @Override
    public void disableSubmit() {
        // Submit is turned off in three ways at once: disabled, unselected and unclickable.
        bTradeSubmitUT.setEnabled(false);
        bTradeSubmitUT.setSelected(false);
        bTradeSubmitUT.setClickable(false);
    }

    @Override
    public void successfullSubmittedorder(String referenceNo) {
        MSFToast.showToast(getActivity(), referenceNo);
    }

    @Override
    public void failureInSubmittingorder(String errorValue) {
        MSFToast.showToast(getActivity(), errorValue);
    }

    @Override
    public void moveToOrderStatus(Bundle orderStatusArgs) {
        // The order status screen goes into content_middle on tablets and fl_contentLayout on
        // phones.
        if (PoemsMobileUtils.isTablet(getContext())) {
            ((CommonActivity) getActivity()).moveToOrderStatusScreen(orderStatusArgs, R.id.content_middle, true, true);

        } else {
            ((CommonActivity) getActivity()).moveToOrderStatusScreen(orderStatusArgs, R.id.fl_contentLayout, true, true);
        }

    }

    @Override
    public void updateToolBarTitle() {
        setToolBarTitle(toolbarTitle);
    }

    @Override
    public void showAwareUnitTrustOptions(DeclarationOption declarationOption, boolean displayGiroDebit) {
        // Visibility is set in both cases, and it decides which checkbox rule the listener and the
        // submit handler apply.
        relativeLayoutGiro.setVisibility(displayGiroDebit ? View.VISIBLE : View.GONE);
        if (displayGiroDebit) {
            try {
                // The RSP_SPANNABLE phrase is bolded and the RSP_SPANNABLE_LINK_STRING phrase is
                // made a download link, each at its first occurrence. Any exception while building
                // the text falls back to the plain description.
                SpannableString heartFeatureHead = new SpannableString(declarationOption.getDesc());
                int startIndex = heartFeatureHead.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE));
                if (startIndex != -1) {
                    int endIndex = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE).length();
                    heartFeatureHead.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                int startIndex1 = heartFeatureHead.toString().indexOf(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE_LINK_STRING));
                if (startIndex1 != -1) {
                    int endIndex1 = PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.RSP_SPANNABLE_LINK_STRING).length();
                    heartFeatureHead.setSpan(spanLinkGiro, startIndex1, startIndex1 + endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvAgreeGiro.setText(heartFeatureHead);
                tvAgreeGiro.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception exception) {
                exception.printStackTrace();
                tvAgreeGiro.setText(declarationOption.getDesc());
            }

        }
    }

    void downloadGiro(String filepath){

        // filepath must be non-null. An empty path shows the cannot-download toast instead.
        if(!filepath.isEmpty()){
            DownloadFileUtil.downloadFile(getContext(),filepath);
           // The completion toast is shown after a fixed delay of 1000 ms. The Handler is created
           // on the calling thread, which is the UI thread when this is called from the span
           // click. The context is checked again because the fragment may have been detached
           // within that second.
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   Context context = UTRSPConfirmFragment.this.getContext();
                   if (context != null) {
                       Toast.makeText(context, context.getResources().getString(com.brivibex.core.R.string.SBP_DOWNLOAD_COMPLETED), Toast.LENGTH_SHORT).show();
                   }
               }
           },1000);

        }else {
            Toast.makeText(getContext(), getContext().getResources().getString(com.brivibex.core.R.string.SBP_CANNOT_DOWNLOAD_GIRO_FORM), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Holds the toolbar title view. ButterKnife.bind in the constructor fills it from the given
     * toolbar view.
     */
    static class ToolBarHolder {
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        ToolBarHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }
}

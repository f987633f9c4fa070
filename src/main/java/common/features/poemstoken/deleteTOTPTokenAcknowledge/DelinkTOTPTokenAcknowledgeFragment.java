/*
 * Dialog in which the user acknowledges delinking their TOTP token. initVariables creates the
 * model, reads the username from AppCache, lets the checkbox enable the proceed button and sends a
 * validate request with an OTP derived from the stored secret key. updateRASAcknowledgement takes
 * the validate response, keeps its auth token and builds the description with a tappable,
 * underlined link. Proceed then sends a submit request with that token and the username.
 * moveToActivationFragment dismisses the dialog, shows a success alert and opens token activation
 * with a delink flag.
 */
package common.features.poemstoken.deleteTOTPTokenAcknowledge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.prelogin.PreLoginActivity;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import utils.AppCache;

public class DelinkTOTPTokenAcknowledgeFragment extends CommonDialogFragment implements IDelinkTOTPTokenAcknowledgeViewPresenter {


    @BindView(R.id.tv_content_desc)
    TextView tv_content_desc;
    @BindView(R.id.cb_content)
    CheckBox cb_acknowledge;
    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    /**
     * Created in initVariables, so the click handler depends on initVariables having run first.
     */
    private IDelinkTOTPTokenAcknowledgeModelPresenter iDeleteTOTPTokenAcknowledgeModelPresenter = null;
    /**
     * Set from the response's external link, and rewritten into a viewer URL for PDFs before the
     * span opens it.
     */
    private String rasurl;
    /**
     * Starts empty and is replaced only by a non-empty token, so submit sends "" if no validate
     * response carried one.
     */
    private String mAuthToken = "";
    private String urlDisplayTittle;
    private String username = "";


    @Override
    protected int setContentViewLayout() {
        return R.layout.dialogfragment_totp_acknowledgement;
    }

    @Override
    protected void OnDialogFragmentResume() {

    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void initVariables(View v) {
        setCancelable(true);
        iDeleteTOTPTokenAcknowledgeModelPresenter = new DelinkTOTPTokenAcknowledgeModel(this, getActivity());
        // toString() is called on the cached value, so the key must already be present in
        // AppCache.
        username = AppCache.getInstance(getContext()).get("TOTP_TWOFA_USERNAME").toString();

        getParentFragment();
        // The checkbox drives the button's enabled state; the null check covers calls after the
        // button field has been cleared by unbinding.
        cb_acknowledge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (btn_proceed == null) return;
                if (isChecked) {
                    btn_proceed.setEnabled(true);

                } else {
                    btn_proceed.setEnabled(false);

                }
            }
        });

        // An OTP is generated from the stored secret key and sent with the username to validate
        // the delink.
        String SecretKey = PoemsMobileUtils.getOTPFromSecretKey(getContext());


        iDeleteTOTPTokenAcknowledgeModelPresenter.sendTOTPDelinkValidateRequest(SecretKey, username);
    }


    @OnClick(R.id.btn_proceed)
    public void sendRASAcknowledgement() {
        // The click acts only when the box is checked, whatever the button's enabled state.
        if (cb_acknowledge.isChecked()) {
            iDeleteTOTPTokenAcknowledgeModelPresenter.sendTOTPDelinkSubmitRequest(mAuthToken, username);

        }
    }

    @Override
    public void updateRASAcknowledgement(PoemsTokenDelinkDeviceValidateResponse response) {
        if (response != null) {
            // A null or empty token leaves the earlier value in place.
            if (response.getAuthToken() != null && !response.getAuthToken().isEmpty())
                this.mAuthToken = response.getAuthToken();
            if (response.getContent() != null) {
                rasurl = response.getContent().getExternalLink();
                // The description and the link label are joined by a space, with <u> tags
                // stripped: "Read" and "<u>terms</u>" give "Read terms".
                String txt = response.getContent().getDescription() + " " + response.getContent().getExternalLinkDisplay().replace("<u>", "").replace("</u>", "");
                urlDisplayTittle = response.getContent().getExternalLinkDisplay().replace("<u>", "").replace("</u>", "");
                if (rasurl != null && rasurl.toLowerCase().contains(".pdf")) {
                    if (!rasurl.toLowerCase().contains("docs.google.com")) {
                        rasurl = "https://docs.google.com/gview?embedded=true&url=" + rasurl;
                    }
                }
                SpannableString s = new SpannableString(txt);

                // Tapping opens PreLoginActivity with the link label as the header, type "url" and
                // the possibly rewritten link.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent i = new Intent(getActivity(), PreLoginActivity.class);
                        i.putExtra("pre_login_header", urlDisplayTittle);
                        i.putExtra("type", "url");
                        i.putExtra("social_urls", rasurl);
                        startActivity(i);
                    }

                    // Turns off the ClickableSpan's own underline; underlining comes from the
                    // separate UnderlineSpan set on the same range below.
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers the link text, which runs from after the description and its
                // space to the end of txt.
                int startpoint = txt.length() - urlDisplayTittle.length();
                int endpoint = txt.length();
                // With "Read terms" (length 10) and the label "terms" (length 5), the spans cover
                // 5 to 10, which is exactly "terms".
                s.setSpan(clickableSpan, startpoint, endpoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                s.setSpan(underlineSpan, startpoint, endpoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content_desc.setText(s);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the
                // transparent highlight hides the tap highlight.
                tv_content_desc.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content_desc.setHighlightColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void moveToActivationFragment() {
        // The dialog is dismissed before the alert and the navigation, which use the host context
        // rather than the dialog.
        getDialog().dismiss();
        MSFDialog.alertDialogOnly(getContext(), getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TOTP_SUCCESS_MSG), "Ok");
        // The key and value are the same string, and they are passed as arguments to the token
        // activation screen.
        Bundle i = new Bundle();
        i.putString("TOTP_DELINK_TOTP", "TOTP_DELINK_TOTP");


        // Phones and tablets use different container ids, and in both cases the context must be a
        // CommonActivity for the cast.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            ((CommonActivity) getContext()).moveToTokenActivationFragment(i, R.id.fl_contentLayout, true, false);
        } else {
            ((CommonActivity) getContext()).moveToTokenActivationFragment(i, R.id.content_middle, true, false);
        }


    }
}

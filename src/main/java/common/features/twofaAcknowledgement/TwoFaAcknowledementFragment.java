/*
 * Shows a dialog with two tabs built from two-factor info. The first entry of the info list fills
 * the RAS tab with a description, a linked content line and an acknowledge box, and the second
 * entry, if there is one, fills the sign-up tab. The info comes as JSON in the fragment's
 * arguments or, when there are no arguments, from TwoFAAcknowledementModel, which calls back into
 * updateRASAcknowledgement. Ticking the box enables the proceed button, which posts the
 * acknowledgement; the model then calls updaAcknowledementResponse, which closes the dialog. A
 * parent fragment, if there is one, must implement the result listener.
 */
package common.features.twofaAcknowledgement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

import common.features.commonviews.CommonDialogFragment;
import common.features.prelogin.PreLoginActivity;

import utils.Constants;

/**
 * @{class TwoFaAcknowledementFragment show dialog ras twofa info
 */


public class TwoFaAcknowledementFragment extends CommonDialogFragment implements ITwoFAAcknowledementViewPresenter {

    /**
     * These fields are package-private so that the generated ViewBinder in this package can assign
     * them directly.
     */
    @BindView(R.id.tv_twofaras_tittle)
    TextView tv_twofaras_tittle;

    @BindView(R.id.tv_twofasignup_tittle)
    TextView tv_twofasignup_tittle;

    @BindView(R.id.tv_twofaras_desc)
    TextView tv_twofaras_desc;

    @BindView(R.id.rl_rastwofa_view)
    RelativeLayout rl_rastwofa_view;

    @BindView(R.id.bt_twofa_rasproceed)
    Button bt_twofa_rasproceed;

    @BindView(R.id.cb_content)
    CheckBox cb_acknowledge;

    @BindView(R.id.tv_twofasignup_desc)
    TextView tv_twofasignup_desc;

    @BindView(R.id.tv_content_desc)
    TextView tv_content_desc;

    @BindView(R.id.tv_twofasignup_content)
    TextView tv_twofasignup_content;

    @BindView(R.id.rl_signuptwofa_view)
    RelativeLayout rl_signuptwofa_view;

    @BindView(R.id.vw_twofa_signupview)
    View vw_twofa_signupview;

    @BindView(R.id.vw_twofa_rasview)
    View vw_twofa_rasview;

    /**
     * Set from the parent fragment in initVariables; it stays null when there is no parent
     * fragment.
     */
    private ITwoFAAcknowledementResultListener mTwoFAAcknowledementResultListener;
    private ITwoFAAcknowledementModelPresenter iTwoFAAcknowledementPresenter = null;
    private TwoFAInfoResponse twoFaInfo;
    /**
     * Kept in a field because the content span's onClick reads it later, after any PDF rewrite.
     */
    private String rasurl;
    private String urlDisplayTittle;

    @Override
    protected void initVariables(View view) {
        // getActivity() is passed to the model, which casts it to CommonActivity for its loader,
        // so the host activity must be one.
        iTwoFAAcknowledementPresenter = new TwoFAAcknowledementModel(this, getActivity());
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            onAttachListenerToParentFragment(fragment);
        }
        // If the arguments exist but hold no string under the key, Gson returns null for the null
        // input, and updateRASAcknowledgement then dismisses the dialog.
        if (getArguments() != null) {
            String data = getArguments().getString(Constants.TWOFAACKNOWLEDGE);
            twoFaInfo = new Gson().fromJson(data, TwoFAInfoResponse.class);
            updateRASAcknowledgement(twoFaInfo);
        } else {
            iTwoFAAcknowledementPresenter.sendTwoFaInfoRequest();
        }
    }

    private void onAttachListenerToParentFragment(Fragment targetFragment) {
        try {
            mTwoFAAcknowledementResultListener = (ITwoFAAcknowledementResultListener) targetFragment;
        } catch (ClassCastException e) {
            // The rethrown exception keeps the same type but adds which fragment failed the cast.
            throw new ClassCastException(targetFragment.toString() + " must implement ITwoFAResultListener");
        }
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.dialogfragmenttwofa_acknowledement;
    }

    @Override
    public void updateRASAcknowledgement(TwoFAInfoResponse mTwoFaInfo) {
        // The dialog is dismissed when there is no info, when getRasflag is true, or when the list
        // is null or empty; the block below tests the exact opposite, so the views are filled only
        // when the dialog stays open.
        if (mTwoFaInfo == null || mTwoFaInfo.getRasflag()||(mTwoFaInfo.getTwofaRAS()==null || mTwoFaInfo.getTwofaRAS().isEmpty())) {
            getDialog().dismiss();
        }

        if(mTwoFaInfo != null && !mTwoFaInfo.getRasflag() && mTwoFaInfo.getTwofaRAS() != null && mTwoFaInfo.getTwofaRAS().size() >= 1){
            // Underline tags in the description are turned into bold tags before Html.fromHtml, so
            // server text marked as underlined shows in bold.
            tv_twofaras_desc.setText(Html.fromHtml(mTwoFaInfo.getTwofaRAS().get(0).getDescription().replace("<u>","<b>").replace("</u>","</b>")));
            tv_twofaras_tittle.setText(mTwoFaInfo.getTwofaRAS().get(0).getTitle());
            // Only the first content entry of the first info item is used for the link line.
            if (mTwoFaInfo.getTwofaRAS().get(0).getContent() != null && mTwoFaInfo.getTwofaRAS().get(0).getContent().size() >= 1 && mTwoFaInfo.getTwofaRAS().get(0) != null) {
                rasurl=mTwoFaInfo.getTwofaRAS().get(0).getContent().get(0).getExternalLink();
                // The display text has its <u> tags stripped before it is joined after a space,
                // because the underline is drawn by a span instead.
                String descriptiontext=mTwoFaInfo.getTwofaRAS().get(0).getContent().get(0).getDescription()+" "+mTwoFaInfo.getTwofaRAS().get(0).getContent().get(0).getExternalLinkDisplay().replace("<u>","").replace("</u>","");
                urlDisplayTittle=mTwoFaInfo.getTwofaRAS().get(0).getContent().get(0).getExternalLinkDisplay().replace("<u>","").replace("</u>","");
                // PDF links are opened through the Google Docs viewer
                if(rasurl != null && rasurl.toLowerCase().contains(".pdf") && !rasurl.toLowerCase().contains("docs.google.com")){
                    // The PDF test ignores case, and a link already on docs.google.com is not
                    // wrapped a second time.
                    rasurl="https://docs.google.com/gview?embedded=true&url="+rasurl;
                }
                SpannableString spannableString = new SpannableString(descriptiontext);
                // Opens PreLoginActivity with the display text as the header, the type "url" and
                // the link.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent=new Intent(getActivity(),PreLoginActivity.class);
                        intent.putExtra("pre_login_header", urlDisplayTittle);
                        intent.putExtra("type", "url");
                        intent.putExtra("social_urls", rasurl);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // The clickable, underlined range starts at a fixed offset and runs to the end: 33
                // when the description is over 30 characters, otherwise 16. For example, a
                // 40-character description plus a space plus a 10-character display text gives 51
                // characters, with the span covering 33 to 51. A text no longer than its offset
                // gets an empty span, so no link.
                if(mTwoFaInfo.getTwofaRAS().get(0).getContent().get(0).getDescription().length() > 30){
                    // Math.min clamps the start so that a short text never gives setSpan a start
                    // beyond the end, which would make it throw.
                    spannableString.setSpan(clickableSpan, Math.min(33, descriptiontext.length()), descriptiontext.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), Math.min(33, descriptiontext.length()), descriptiontext.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else{
                    spannableString.setSpan(clickableSpan, Math.min(16, descriptiontext.length()), descriptiontext.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), Math.min(16, descriptiontext.length()), descriptiontext.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_content_desc.setText(spannableString);
                // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; the
                // transparent highlight stops a colored flash when the link is pressed.
                tv_content_desc.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content_desc.setHighlightColor(Color.TRANSPARENT);
            }
            // A second entry fills the sign-up tab; with only one entry, the sign-up title and its
            // indicator are hidden, so only the RAS tab shows.
            if (mTwoFaInfo.getTwofaRAS().size() > 1) {
                tv_twofasignup_desc.setText(mTwoFaInfo.getTwofaRAS().get(1).getDescription());
                tv_twofasignup_tittle.setText(mTwoFaInfo.getTwofaRAS().get(1).getTitle());
                // The sign-up content is set only when its first entry exists; otherwise the view
                // keeps its current text.
                if (mTwoFaInfo.getTwofaRAS().get(1) != null && mTwoFaInfo.getTwofaRAS().get(1).getContent() != null && !mTwoFaInfo.getTwofaRAS().get(1).getContent().isEmpty() && mTwoFaInfo.getTwofaRAS().get(1).getContent().get(0) != null) {
                    tv_twofasignup_content.setText(mTwoFaInfo.getTwofaRAS().get(1).getContent().get(0).getDescription());
                }
            } else {
                tv_twofasignup_tittle.setVisibility(View.GONE);
                vw_twofa_signupview.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Implemented by the parent fragment; initVariables casts the parent to this type.
     */
    public interface ITwoFAAcknowledementResultListener {
        void onSuccessDialog(CommonDialogFragment fragment, Bundle bundle);

        void onFailure(CommonDialogFragment fragment);
    }
    /**
     * The dialog closes whether the server code gave true or false; the flag is not read.
     */
    @Override
    public void updaAcknowledementResponse(boolean isRASAcknowledge) {
        getDialog().dismiss();
    }
    /**
     * Switches tabs: the chosen title turns orange and the other white, and the chosen panel shows
     * while the other becomes GONE. The indicator lines use INVISIBLE, so they keep their space in
     * the layout.
     */
    @OnClick(R.id.tv_twofaras_tittle)
    public void setTwoFARAS() {
        tv_twofaras_tittle.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        tv_twofasignup_tittle.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        rl_signuptwofa_view.setVisibility(View.GONE);
        rl_rastwofa_view.setVisibility(View.VISIBLE);
        vw_twofa_signupview.setVisibility(View.INVISIBLE);
        vw_twofa_rasview.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same as setTwoFARAS, for the sign-up tab.
     */
    @OnClick(R.id.tv_twofasignup_tittle)
    public void setTwoFASignUP() {
        tv_twofasignup_tittle.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        tv_twofaras_tittle.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        rl_signuptwofa_view.setVisibility(View.VISIBLE);
        rl_rastwofa_view.setVisibility(View.GONE);
        vw_twofa_signupview.setVisibility(View.VISIBLE);
        vw_twofa_rasview.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.cb_content)
    public void acknowledge(){
        // The proceed button is enabled exactly while the box is ticked.
        if(cb_acknowledge.isChecked()){
            bt_twofa_rasproceed.setEnabled(true);
        }else {
            bt_twofa_rasproceed.setEnabled(false);
        }
    }

    @OnClick(R.id.bt_twofa_rasproceed)
    public void sendRASAcknowledgement() {
        // The box is checked again here, and the model repeats the check before it sends.
        if(cb_acknowledge.isChecked()){
            iTwoFAAcknowledementPresenter.sendTwoFaRASAcknowledgementRequest(cb_acknowledge.isChecked());
        }
    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void OnDialogFragmentResume() {

    }

}

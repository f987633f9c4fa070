/*
 * Lets the user pick email or phone as the channel for a token activation code, based on which
 * contact channels the account has activated. initVariables reads argument flags, creates the
 * model presenter, adds the toolbar menu, makes a link in the second message that opens the
 * update-particulars screen, and asks the presenter for particulars. updateActivatedChannel is the
 * view callback that stores the email and mobile values and picks which radio buttons and notice
 * rows are visible. Checking a radio opens TokenActivationCodeSubmitFragment with both contacts
 * and a channel type. onResume and onFragmentResume clear the selection and ask for particulars
 * again, so the user picks anew each time the screen returns.
 */
package common.features.poemstoken.activation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.poemstoken.OTPPDFViewFragment;
import common.features.poemstoken.main.DigitalTokenFragment;
import common.features.poemstoken.securepin.SecurePinFragment;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.settings.SettingsFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.features.trade.uttrade.PDFViewFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.Constants;

public class TokenActivationFragment extends CommonFragment implements ITokenActivationViewPresenter {

    @BindView(R.id.totp_activateoption_msg) TextView tv_optionMsg;
    @BindView(R.id.totp_activateoption_msg2) TextView tv_updateParticular;
    @BindView(R.id.radioButtonEmail) RadioButton radioEmail;
    @BindView(R.id.radioButtonPhoneNumber) RadioButton radioPhone;
    @BindView(R.id.radio_group) RadioGroup radioGroup;

    @BindView(R.id.ll_email) LinearLayout emailOption;
    @BindView(R.id.totp_option_email_tooltip) TextView emailTooltip;
    @BindView(R.id.ll_mobile) LinearLayout mobileOption;
    @BindView(R.id.totp_option_mobile_tooltip) TextView mobileTooltip;

    /**
     * Created in initVariables and recreated in the resume paths whenever it is still null.
     */
    ITokenActivationModelPresenter mModelPresenter = null;
    /**
     * Both contacts stay empty until updateActivatedChannel runs, and are passed unchanged to the
     * code-submit screen whichever channel is chosen.
     */
    private String mEmail = "";
    private String mMobile = "";
    private boolean mEmailActivated = false;
    private boolean mMobileActivated = false;

    private boolean isDialogActive = false;
    /**
     * Holds the latest tooltip dialog so the link inside it can dismiss it before opening the next
     * screen.
     */
    private AlertDialog alertDialog = null;
    /**
     * Layout text captured in initVariables; updateActivatedChannel restores it so a 'none'
     * message from an earlier call does not stay on screen.
     */
    private CharSequence defaultOptionMsg = null;

    /**
     * The three flags default to false and are only set from the arguments in initVariables.
     */
    boolean needMasking = false;
    boolean fromSecurePin = false;
    boolean removeDigitalTokenFragment = false;

    private String toolbar = null;

    public String getToolbar(){return toolbar;}
    public void setToolbar(String toolbar){this.toolbar = toolbar;}

    @Override
    protected int setContentViewLayout(){
        return R.layout.totp_activation_option;
    }

    @Override
    protected void initVariables(View view){

        Bundle bundle = this.getArguments();

        if(bundle != null){
            if(bundle.containsKey("TOTP_PARTICULAR_NEED_MASKING"))
                needMasking = bundle.getBoolean("TOTP_PARTICULAR_NEED_MASKING");
            if(bundle.containsKey("TOTP_FROM_SECURE_PIN"))
                fromSecurePin = bundle.getBoolean("TOTP_FROM_SECURE_PIN");
            // Only the presence of the key matters, not its value; onKeyDown reads this flag.
            if(bundle.containsKey("TOTP_DELINK_TOTP")){removeDigitalTokenFragment = true;}
        }

        // Must be read before any updateActivatedChannel call replaces the text.
        defaultOptionMsg = tv_optionMsg.getText();
        mModelPresenter = new TokenActivationModel(this,getContext());
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Inflate the menu only if the toolbar lacks it, so returning to this screen does not
        // duplicate the FAQ and terms items.
        if (toolbar.getMenu().findItem(R.id.token_faq) == null) {
            toolbar.inflateMenu(R.menu.menu_token_tac);
        }
        // Replaces any earlier menu listener on the shared activity toolbar with this fragment's
        // handler.
        toolbar.setOnMenuItemClickListener((item) -> onMenuItemClick(item));

        // Builds the second message so that only the TOTP_CLICK_TEXT substring is a blue,
        // underlined, clickable link.
        String strMsg2 = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_ACTIVATE_OPTION_MSG2);
        SpannableString ss2 = new SpannableString(strMsg2);
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                UpdateParticularsFragment updateParticularsFragment = new UpdateParticularsFragment();

                Bundle bundle = new Bundle();
                bundle.putBoolean("TOTP_FROM_ACTIVATION", true);

                // The masking flag is forwarded only when true; otherwise the key is left out of
                // the arguments.
                if(needMasking) bundle.putBoolean("TOTP_PARTICULAR_NEED_MASKING", true);

                updateParticularsFragment.setArguments(bundle);
                addFragment(updateParticularsFragment,true,false);
            }
        };
        String strToBeClicked = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT);
        // The message must contain the click text, since a -1 index gives an invalid span range.
        // Example: message "Please click here to update", link text "click here", span covers
        // indexes 7 to 17.
        ss2.setSpan(clickSpan2, ss2.toString().indexOf(strToBeClicked), ss2.toString().indexOf(strToBeClicked) + strToBeClicked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_updateParticular.setText(ss2);
        // LinkMovementMethod is needed for the span to receive taps; the transparent highlight
        // removes the pressed-state background.
        tv_updateParticular.setMovementMethod(LinkMovementMethod.getInstance());
        tv_updateParticular.setHighlightColor(Color.TRANSPARENT);

        // Hides the update-particulars link when this screen was opened from the secure PIN flow.
        if(fromSecurePin) tv_updateParticular.setVisibility(View.GONE);

        // Asks the model for the user's particulars; updateActivatedChannel is the view callback
        // that applies channel state to the widgets.
        mModelPresenter.sendGetParticularInfo();

        //Flurry
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Also calls onResume, which again sets the title, clears the radio selection and asks for
        // particulars.
        inflater.inflate(R.menu.menu_token_tac, menu);
        onResume();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Looks up the FAQ and terms URLs in the app cache, using an empty string when a key is
     * absent, and returns false for every item.
     */
    private boolean onMenuItemClick(MenuItem item) {

        final String socialUrls = AppCache.getInstance(getActivity()).contains("CACHE_TOTPFAQ") ? (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPFAQ") : "";
        final String Urls = AppCache.getInstance(getActivity()).contains("CACHE_TOTPTAC") ? (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPTAC") : "";

        switch (item.getItemId()) {
            case R.id.token_faq:
                // FAQ opens in a web view; the terms open in the PDF viewer.
                moveWebFragment(socialUrls);
                break;
            case R.id.token_tac:
                moveToPdfWebFragment(Urls);
                break;
        }
        return false;
    }

    private void moveWebFragment(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.TOTP_FAQ));
        bundle.putString("type", "webview");
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("social_urls", url);
        webViewFragment.setArguments(bundle);
        addFragment(webViewFragment, true, false);
    }

    private void moveToPdfWebFragment(String url){
        PDFViewFragment tickerFragment = new PDFViewFragment();
        Bundle args = new Bundle();
        args.putString("CUSTOM_TITLE", getResources().getString(com.brivibex.core.R.string.TOTP_TAC));
        args.putString("url", url);
        args.putBoolean("SHOWTITLE", true);
        tickerFragment.setArguments(args);
        addFragment(tickerFragment, true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) (getActivity())).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_MANAGE_TOKEN));
        } else {
            ((MainMobileActivity) (getActivity())).setToolBarTitle(getString(com.brivibex.core.R.string.TOTP_POEMS_MANAGE_TOKEN));
        }
        // Clearing the group fires check-change with checked false, which
        // onRadioButtonCheckChanged ignores, so no navigation happens here.
        radioGroup.clearCheck();

        if(mModelPresenter ==null) mModelPresenter = new TokenActivationModel(this,getContext());
        mModelPresenter.sendGetParticularInfo();
    }

    @Override
    public void onFragmentResume() {
        // Phones disable the shortcut bar; on both layouts the action bar is shown and the title
        // is set to the digital token text, unlike onResume.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            ((MainMobileActivity) getActivity()).disableshortcutBar();
        }
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
        if(getActivity().findViewById(R.id.toolbar) != null) {
            if((Toolbar)getActivity().findViewById(R.id.toolbar) != null){
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    ((MainTabletAcivity) (getActivity())).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN));
                } else {
                    ((MainMobileActivity) (getActivity())).setToolBarTitle(getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN));
                }
            }
            showToolBarTitle();
        }
        // Null guard on the group before clearing the selection left from the previous visit.
        if(radioGroup != null){
            radioGroup.clearCheck();
        }
        if (mModelPresenter == null) mModelPresenter = new TokenActivationModel(this, getContext());
        mModelPresenter.sendGetParticularInfo();
    }

    @Override
    public void onFragmentPause() {
        // Clears the selection on pause as well, so it is already empty when the screen returns.
        if(radioGroup != null){
            radioGroup.clearCheck();
        }
    }

    @OnCheckedChanged({R.id.radioButtonEmail, R.id.radioButtonPhoneNumber})
    public void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
        // Only a newly checked button navigates. Email passes type 1 with activate-by-email true;
        // phone passes type 2 with false.
        if(checked) {
            switch (button.getId()) {

                case R.id.radioButtonEmail:
                    moveToCodeKeyinScreen(mEmail, mMobile, 1, true);
                    break;


                case R.id.radioButtonPhoneNumber:
                    moveToCodeKeyinScreen(mEmail, mMobile, 2, false);
                    break;
            }
        }
    }

    @OnClick({R.id.totp_option_email_tooltip, R.id.totp_option_mobile_tooltip})
    public void onClickListener(View view) {

        String msg = "";

        // The tooltip link uses the same link text as the update-particulars message, so each
        // tooltip message must contain it.
        String strToBeClicked = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT);

        switch (view.getId()) {
            case R.id.totp_option_email_tooltip:
                msg = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_ACTIVATE_NO_EMAIL);
                break;
            case R.id.totp_option_mobile_tooltip:
                msg = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_ACTIVATE_NO_MOBILE);
                break;
        }

        SpannableString ss2 = new SpannableString(msg);
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // Dismiss the tooltip dialog first so it is not left above the update-particulars
                // screen.
                if(alertDialog != null) alertDialog.dismiss();
                isDialogActive = false;
                UpdateParticularsFragment updateParticularsFragment = new UpdateParticularsFragment();
                // Like the link in initVariables, this passes TOTP_FROM_ACTIVATION and the masking
                // flag when true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("TOTP_FROM_ACTIVATION", true);
                if(needMasking) bundle.putBoolean("TOTP_PARTICULAR_NEED_MASKING", true);
                updateParticularsFragment.setArguments(bundle);
                addFragment(updateParticularsFragment, true, false);
            }
        };

        ss2.setSpan(clickSpan2, ss2.toString().indexOf(strToBeClicked), ss2.toString().indexOf(strToBeClicked) + strToBeClicked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The single button, labelled OK, only closes the dialog.
        alertDialog  = new AlertDialog.Builder(getContext())
                .setMessage(ss2)
                .setNegativeButton(getResources().getString(R.string.PHILLIP_DIALOG_OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isDialogActive = false;
                    }
                })
                .show();
        // Done after show(), when the dialog's message view exists; without LinkMovementMethod the
        // link inside the message would not respond to taps.
        TextView textView = (TextView)alertDialog.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void updateActivatedChannel(boolean emailActivated, boolean mobileActivated, String email, String mobile){
        mEmailActivated = emailActivated;
        mMobileActivated = mobileActivated;
        mEmail = email;
        mMobile = mobile;

        // Reset to the layout text first so that only the neither-activated case changes it.
        if(tv_optionMsg != null && defaultOptionMsg != null)
            tv_optionMsg.setText(defaultOptionMsg);

        if(mEmailActivated  && mMobileActivated){
            if (radioEmail != null)
                radioEmail.setVisibility(View.VISIBLE);
            if (radioPhone != null)
                radioPhone.setVisibility(View.VISIBLE);
            if(emailOption != null)
                emailOption.setVisibility(View.GONE);
            if(mobileOption != null)
                mobileOption.setVisibility(View.GONE);
        } else if(!mEmailActivated && !mMobileActivated){
            if (radioEmail != null)
                radioEmail.setVisibility(View.GONE);
            if (radioPhone != null)
                radioPhone.setVisibility(View.GONE);
            if(emailOption != null)
                emailOption.setVisibility(View.GONE);
            if(mobileOption != null)
                mobileOption.setVisibility(View.GONE);

            // Only this branch sets the 'none' message; the other branches keep the original text
            // restored above.
            tv_optionMsg.setText(getResources().getString(com.brivibex.core.R.string.TOTP_ACTIVATE_OPTION_MSG_NONE));
        } else if(!mEmailActivated){
            // Mobile only: the email notice row, whose tooltip explains the missing email,
            // replaces the email radio.
            if(emailOption != null)
                emailOption.setVisibility(View.VISIBLE);
            if(radioEmail != null)
                radioEmail.setVisibility(View.GONE);
            if(radioPhone != null)
                radioPhone.setVisibility(View.VISIBLE);
            if(mobileOption != null)
                mobileOption.setVisibility(View.GONE);
        } else if(!mMobileActivated){
            if(mobileOption != null)
                mobileOption.setVisibility(View.VISIBLE);
            if(emailOption != null)
                emailOption.setVisibility(View.GONE);
            if(radioEmail != null)
                radioEmail.setVisibility(View.VISIBLE);
            if(radioPhone != null)
                radioPhone.setVisibility(View.GONE);
        }

    }

    /**
     * Bundles both contacts, the channel type (1 email, 2 phone) and the email flag as arguments
     * for the code-submit screen.
     */
    public void moveToCodeKeyinScreen(String email, String mobile, int type, boolean isActivateByEmail) {
        TokenActivationCodeSubmitFragment tokenActivationCodeSubmitFragment = new TokenActivationCodeSubmitFragment();
        Bundle bundle1 = new Bundle();

        bundle1.putString("TOTP_EMAIL", email);
        bundle1.putString("TOTP_MOBILE", mobile);
        bundle1.putInt("TOTP_TYPE", type);
        bundle1.putBoolean("TOTP_ACTIVATE_BY_EMAIL", isActivateByEmail);

        tokenActivationCodeSubmitFragment.setArguments(bundle1);
        addFragment(tokenActivationCodeSubmitFragment, true, false);
    }


    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TOTP_TOKEN_ACTIVATION);
    }


    @Override
    public boolean onKeyDown(int keycode,KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            int fragmentCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
            if (fragmentCount > 0) {
                int count = fragmentCount - 1;
                boolean isSecurePinFragment = false;

                // Walks the fragment list from index backStackCount-1 down to 0, looking for a
                // SecurePinFragment anywhere in that range.
                for (int i = count; i >= 0; i--) {
                    Fragment fragment = getActivity().getSupportFragmentManager().getFragments().get(i);
                    if (fragment instanceof SecurePinFragment) {
                        isSecurePinFragment = true;
                    }
                }

                if (isSecurePinFragment) {
                    return super.onKeyDown(keycode, event);
                } else {
                    // Tablet: if the fragment at the last index is a SettingsNestedFragment, it is
                    // removed, otherwise the back stack is popped; then settings reopen with
                    // TOTP_DELINK_TOTP set.
                    if (PoemsMobileUtils.isTablet(getContext())) {
                        if (count >= 0) {
                            boolean nestedTablet = false;
                            Fragment fragment = getActivity().getSupportFragmentManager().getFragments().get(count);
                            if (fragment instanceof SettingsNestedFragment) {
                                nestedTablet = true;
                            }

                            if (!nestedTablet) {
                                getActivity().getSupportFragmentManager().popBackStackImmediate();
                            } else {
                                removeFragment();
                            }

                            Bundle bundle = new Bundle();
                            bundle.putBoolean("TOTP_DELINK_TOTP", true);
                            ((CommonActivity) getActivity()).moveToSettingsScreen(bundle, R.id.content_middle, true, true);
                        }
                    } else {
                        if ((count >= 0)) {

                            // Phone: walks down from the last index. A SettingsFragment only
                            // resets the title; a DigitalTokenFragment is popped only when
                            // removeDigitalTokenFragment is set; an OTPPDFViewFragment sets the
                            // terms title and ends the walk; any other fragment pops the back
                            // stack.
                            for (int i = count; i >= 0; i--) {
                                Fragment fragment = getActivity().getSupportFragmentManager().getFragments().get(i);
                                if (fragment instanceof SettingsFragment) {
                                    ((CommonActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_SETTINGS));

                                } else if (fragment instanceof DigitalTokenFragment) {
                                    if(removeDigitalTokenFragment)
                                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }else if (fragment instanceof OTPPDFViewFragment) {
                                    ((CommonActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.TOTP_TERMS_OF_SERVICE));
                                    return true;
                                }else{
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The key is consumed even when it is not the back key or the back stack is empty.
        return true;
    }

}

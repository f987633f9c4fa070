/*
 * Runs a six-box PIN entry screen and submits the assembled PIN for authentication. Each box holds
 * one digit. A text watcher moves focus forward as digits arrive, and when the sixth box gets its
 * digit it joins all six and passes them to SecurePinModel. A shared key listener handles delete
 * by clearing the current box or stepping back to the previous one. The model later calls clearPIN
 * or moveToDefaultScreen on this fragment, a clickable span in the message opens token activation,
 * and on phones the shortcut bar stays disabled while the screen is shown.
 */
package common.features.poemstoken.securepin;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;

public class SecurePinFragment extends CommonFragment implements ISecurePinViewPresenter {

    @BindView(R.id.totp_etPIN1)
    EditText etPin1;

    @BindView(R.id.totp_etPIN2)
    EditText etPin2;

    @BindView(R.id.totp_etPIN3)
    EditText etPin3;

    @BindView(R.id.totp_etPIN4)
    EditText etPin4;

    @BindView(R.id.totp_etPIN5)
    EditText etPin5;

    @BindView(R.id.totp_etPIN6)
    EditText etPin6;

    @BindView(R.id.tvTokenEnableMsg)
    TextView tvTokenEnableMsg;

    /**
     * Created in initVariables with this fragment as its view callbacks; the sixth box's watcher
     * needs it set before any digit is typed.
     */
    ISecurePinModelPresenter modelPresenter = null;

    @Override
    protected void initVariables(View view) {
        // On non-tablets the host is cast to MainMobileActivity, so it must be that activity
        // there; onFragmentPause re-enables the bar.
        if(!PoemsMobileUtils.isTablet(getContext()))
        ((MainMobileActivity)getActivity()).disableshortcutBar();

        // The model receives the activity, which it later casts to CommonActivity to drive the
        // progress loader.
        modelPresenter = new SecurePinModel(this, getActivity());
        setToolBarTitle(getResources().getString(com.brivibex.core.R.string.TOTP_SECURE_PIN));
        initListeners();

        String enableMsg = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_ENABLE_TOKEN_MSG);

        SpannableString ss = new SpannableString(enableMsg);

        // Tapping the linked part opens TokenActivationFragment, with TOTP_FROM_SECURE_PIN set to
        // true in its arguments.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TokenActivationFragment fragment = new TokenActivationFragment();
                Bundle args = new Bundle();
                args.putBoolean("TOTP_FROM_SECURE_PIN", true);
                fragment.setArguments(args);

                addFragment(fragment, true, false);
            }

            // Draws the linked words blue and underlined on top of the default styling, so they
            // read as a link.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };
        String clickingString = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT);
        // The span covers the first occurrence of the click text inside the message, so the click
        // text must appear there. For the message 'Tap here to enable' and the click text 'here',
        // indexOf gives 4 and the span runs from 4 to 8, end exclusive.
        ss.setSpan(clickableSpan, ss.toString().indexOf(clickingString), ss.toString().indexOf(clickingString) + clickingString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTokenEnableMsg.setText(ss);
        // LinkMovementMethod routes touches to the span, which otherwise would not react; the
        // transparent highlight hides the tap background.
        tvTokenEnableMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvTokenEnableMsg.setHighlightColor(Color.TRANSPARENT);

        // Logs the screen's analytics event, whose name comes from getFlurryEventName.
        logFlurryEvent(getFlurryEventName());
    }

    /**
     * Each box gets its own watcher, which knows the box it serves, while one key listener serves
     * all six by switching on the view id.
     */
    private void initListeners() {

        etPin1.addTextChangedListener(new PinTextWatcher(etPin1));
        etPin2.addTextChangedListener(new PinTextWatcher(etPin2));
        etPin3.addTextChangedListener(new PinTextWatcher(etPin3));
        etPin4.addTextChangedListener(new PinTextWatcher(etPin4));
        etPin5.addTextChangedListener(new PinTextWatcher(etPin5));
        etPin6.addTextChangedListener(new PinTextWatcher(etPin6));

        etPin1.setOnKeyListener(onKeyListener);
        etPin2.setOnKeyListener(onKeyListener);
        etPin3.setOnKeyListener(onKeyListener);
        etPin4.setOnKeyListener(onKeyListener);
        etPin5.setOnKeyListener(onKeyListener);
        etPin6.setOnKeyListener(onKeyListener);
    }

    /**
     * Acts on delete only at key down. With one digit in the current box it clears that box and
     * keeps focus there; with an empty box it clears the previous box and moves focus back. So
     * pressing delete twice on box 3 holding '7' empties box 3, then box 2. Box 1 has no
     * predecessor, so it only clears itself. Returning false lets the box still run its own delete
     * handling.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if(keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String pin = ((EditText) view).getText().toString();
                switch (view.getId())
                {
                    case R.id.totp_etPIN1:
                        if(pin.length() == 1)
                            etPin1.setText("");
                        etPin1.requestFocus();
                        break;

                    case R.id.totp_etPIN2:
                        if(pin.length() == 1)
                        {
                            etPin2.setText("");
                            etPin2.requestFocus();
                        }
                        else if(pin.length() == 0)
                        {
                            etPin1.setText("");
                            etPin1.requestFocus();
                        }
                        break;

                    case R.id.totp_etPIN3:
                        if(pin.length() == 1)
                        {
                            etPin3.setText("");
                            etPin3.requestFocus();
                        }
                        else if(pin.length() == 0)
                        {
                            etPin2.setText("");
                            etPin2.requestFocus();
                        }
                        break;

                    case R.id.totp_etPIN4:
                        if(pin.length() == 1)
                        {
                            etPin4.setText("");
                            etPin4.requestFocus();
                        }
                        else if(pin.length() == 0)
                        {
                            etPin3.setText("");
                            etPin3.requestFocus();
                        }
                        break;

                    case R.id.totp_etPIN5:
                        if(pin.length() == 1)
                        {
                            etPin5.setText("");
                            etPin5.requestFocus();
                        }
                        else if(pin.length() == 0)
                        {
                            etPin4.setText("");
                            etPin4.requestFocus();
                        }
                        break;

                    case R.id.totp_etPIN6:
                        if(pin.length() == 1)
                        {
                            etPin6.setText("");
                            etPin6.requestFocus();
                        }
                        else if(pin.length() == 0)
                        {
                            etPin5.setText("");
                            etPin5.requestFocus();
                        }
                        break;
                }
            }

            return false;
        }
    };

    /**
     * Moves focus forward after each edit: one character sends focus to the next box, while an
     * empty box keeps focus. The sixth box has no successor, so one character there triggers
     * submission instead.
     */
    public class PinTextWatcher implements TextWatcher
    {
        private View v;
        private PinTextWatcher(View v)
        {
            this.v = v;
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {}
        @Override
        public void afterTextChanged(Editable s) {
            String pin = s.toString();

            switch (v.getId())
            {
                case R.id.totp_etPIN1:
                    if(pin.length() == 1)
                        etPin2.requestFocus();
                    break;

                case R.id.totp_etPIN2:
                    if(pin.length() == 1)
                        etPin3.requestFocus();
                    else if(pin.length() == 0)
                        etPin2.requestFocus();
                    break;

                case R.id.totp_etPIN3:
                    if(pin.length() == 1)
                        etPin4.requestFocus();
                    else if(pin.length() == 0)
                        etPin3.requestFocus();
                    break;

                case R.id.totp_etPIN4:
                    if(pin.length() == 1)
                        etPin5.requestFocus();
                    else if(pin.length() == 0)
                        etPin4.requestFocus();
                    break;

                case R.id.totp_etPIN5:
                    if(pin.length() == 1)
                        etPin6.requestFocus();
                    else if(pin.length() == 0)
                        etPin5.requestFocus();
                    break;
                // Clearing this box, as clearPIN does, takes the empty branch, so a reset never
                // submits.
                case R.id.totp_etPIN6:
                    if(pin.length() == 0)
                        etPin6.requestFocus();
                    else if(pin.length() == 1)
                        modelPresenter.sendAuthenticatePIN(getPIN(), 1);
                    break;
            }

        }
    }

    /**
     * The layout must contain the six PIN box ids and tvTokenEnableMsg, which the binder requires.
     */
    @Override
    protected int setContentViewLayout() {
        return R.layout.totp_enter_secure_pin;
    }

    /**
     * Restores the toolbar title and, on phones, disables the shortcut bar again, mirroring
     * onFragmentPause, which re-enables it.
     */
    @Override
    public void onFragmentResume() {
        showToolBarTitle();
        setToolBarTitle(getResources().getString(com.brivibex.core.R.string.TOTP_SECURE_PIN));
        if(!PoemsMobileUtils.isTablet(getActivity()))
        ((MainMobileActivity)getActivity()).disableshortcutBar();
    }
    @Override
    public void onFragmentPause() {
        if(!PoemsMobileUtils.isTablet(getActivity()))
        ((MainMobileActivity)getActivity()).enableCheckedShortCutBar();
    }
    /**
     * Back leads to the login screen instead of popping this fragment; returning true for every
     * key marks each one as handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            ((CommonActivity) getActivity()).moveToLogin(null, true, true, ismDisableStreamingToUI());
        }

        return true;
    }

    /**
     * The model calls this when a check comes back without success. Emptying each box fires its
     * watcher, which re-focuses that box, so the final request moves focus back to box 1 after box
     * 6 took it last.
     */
    @Override
    public void clearPIN() {
        etPin1.setText("");
        etPin2.setText("");
        etPin3.setText("");
        etPin4.setText("");
        etPin5.setText("");
        etPin6.setText("");

        etPin1.requestFocus();
    }

    /**
     * Leaves the PIN screen after a successful check, casting the host to the phone or tablet
     * activity as chosen by PoemsMobileUtils.isTablet.
     */
    @Override
    public void moveToDefaultScreen() {
        if(!PoemsMobileUtils.isTablet(getContext()))
            ((MainMobileActivity)getActivity()).moveToDefaultScreen();
        else
            ((MainTabletAcivity)getActivity()).moveToDefaultScreen();
    }

    /**
     * Joins the boxes in order 1 to 6; boxes '1','2','3','4','5','6' give '123456'.
     */
    private String getPIN() {
        return etPin1.getText().toString()+etPin2.getText().toString()+etPin3.getText().toString()
                +etPin4.getText().toString()+etPin5.getText().toString()+etPin6.getText().toString();
    }
    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }
    /**
     * Analytics event name read from resources; initVariables uses it when logging.
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TOTP_SECURE_PIN);
    }
}

/*
 * Runs the one-time-code step of token activation: it sends a code by email or SMS, collects a
 * six-digit PIN across six single-character boxes and submits it to register the device.
 * initVariables reads the chosen channel from the arguments and starts a timer that re-enables the
 * resend button. It then asks the model presenter to send the code and fetch the pspl QR. A
 * TextWatcher per box moves focus forward and submits once the sixth box is filled, while a shared
 * key listener makes delete step backward. The presenter calls back into updateUI, updateOTP,
 * clearPIN, moveToTokenEnablingFragment and removeCurrentFragment.
 */
package common.features.poemstoken.activation;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import utils.AppCache;

public class TokenActivationCodeSubmitFragment extends CommonFragment implements ITokenActivicationCodeSubmitViewPresenter{

    @BindView(R.id.tv_code_sent)
    TextView tvCodeSent;
    @BindView(R.id.tv_expire_msg)
    TextView tvExpiredMsg;
    @BindView(R.id.btnResend)
    Button btnResend;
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
    /**
     * Once arguments are read, only one of mEmail and mMobile stays non-empty; the empty one marks
     * the unused channel for sendOneTimeOTP and for the timer lookup.
     */
    private String mEmail="";
    private String mMobile="";
    /**
     * Channel code passed to sendOneTimeOTP: 1 for email, 2 for SMS, staying at email when no
     * arguments are given.
     */
    private int mType=1;
    private boolean isActivateByEmail=true;
    /**
     * Last code reported through updateOTP.
     */
    private String mOTP="";
    /**
     * Milliseconds before resend is re-enabled; 120000 is two minutes, replaced by a cached
     * per-channel value in initVariables.
     */
    long delayTime = 120000;
    ITokenActivicationCodeSubmitModelPresenter mModelPresenter = null;

    @Override
    protected void initVariables(View view) {
        setToolBarTitle(getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_MANAGE_TOKEN));
        // The watchers read mModelPresenter only when text changes, so attaching them before it is
        // assigned works as long as no box receives text during setup.
        initListeners();
        mModelPresenter = new TokenActivationCodeSubmitModel(this, getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEmail =  bundle.getString("TOTP_EMAIL");
            mMobile =  bundle.getString("TOTP_MOBILE");
            isActivateByEmail = bundle.getBoolean("TOTP_ACTIVATE_BY_EMAIL");
            // Whichever channel is not chosen is blanked, so only one address is sent and only the
            // matching timer key below can apply.
            if(isActivateByEmail) {
                mMobile = "";
                mType = 1;//activate by email
            } else {
                mEmail = "";
                mType = 2;//activate by sms
            }
        }
        btnResend.setEnabled(false);
        // cached timer values are in minutes
        if (!mEmail.isEmpty() && AppCache.getInstance(getContext()).contains("TOTP_ONETIME_TIMER_EMAIL")) {
            // Example: a cached value of 3 gives 3 * 60000 = 180000 ms; a non-numeric cached value
            // makes parseLong throw NumberFormatException.
            delayTime = Long.parseLong(AppCache.getInstance(getContext()).get("TOTP_ONETIME_TIMER_EMAIL").toString()) * 60000L;
        }
        // If arguments were missing, both strings stay empty, neither key is read and the 120000
        // ms default holds.
        if (!mMobile.isEmpty() && AppCache.getInstance(getContext()).contains("TOTP_ONETIME_TIMER_SMS")) {
            delayTime = Long.parseLong(AppCache.getInstance(getContext()).get("TOTP_ONETIME_TIMER_SMS").toString()) * 60000L;
        }
        // The Handler is created inside runOnUiThread so it is tied to the main looper and the
        // enabling Runnable runs on the UI thread.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers the view binding having been cleared before the
                        // delay ends.
                        if(btnResend!=null){
                            btnResend.setEnabled(true);
                        }
                    }
                }, delayTime);
            }
        });

        //call to send email or sms
        mModelPresenter.sendOneTimeOTP(mEmail, mMobile, mType);
        //call to get the pspl QR
        mModelPresenter.sendGetPsplQR();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.totp_activation_code_submission;
    }

    @Override
    public void updateUI(String title, String message) {
        // hideProgress comes first so the loading indicator is dismissed before the message texts
        // change.
        hideProgress();
        tvCodeSent.setText(title);
        tvExpiredMsg.setText(message);
    }

    @Override
    public void updateOTP(String oneTimeOTP) {
        mOTP = oneTimeOTP;
    }

    @Override
    public void onFragmentResume() {
        // On phones the activity is cast to MainMobileActivity to hide its shortcut bar; tablets
        // skip this.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).disableshortcutBar();
        }
    }

    private String getPIN() {
        // Joins the six boxes in order; with one character each, "1"+"2"+"3"+"4"+"5"+"6" gives
        // "123456", and any empty box simply shortens the result.
        String pin = etPin1.getText().toString()+etPin2.getText().toString()+
                etPin3.getText().toString() + etPin4.getText().toString()+
                etPin5.getText().toString()+etPin6.getText().toString();
        return pin;
    }

    @Override
    public void clearPIN() {
        etPin1.setText("");
        etPin2.setText("");
        etPin3.setText("");
        etPin4.setText("");
        etPin5.setText("");
        etPin6.setText("");
        // Focus moves to the first box last, because emptying boxes 2 to 6 fires their watchers,
        // which put focus back on each emptied box.
        etPin1.requestFocus();
    }

    @Override
    public void moveToTokenEnablingFragment() {
        TokenEnablingFragment enablingFragment = new TokenEnablingFragment();
        addFragment(enablingFragment, true, false);
    }

    @Override
    public void removeCurrentFragment() {
        if (getFragmentManager() != null) {
            // The transaction carries only the slide animations and is committed before the pop.
            // The back stack is then popped down to and including the entry named by this class's
            // toString(), so that name must be the one used when this fragment was added.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(com.brivibex.core.R.anim.enter_from_right, com.brivibex.core.R.anim.exit_to_left, com.brivibex.core.R.anim.enter_from_left, com.brivibex.core.R.anim.exit_to_right);
            fragmentTransaction.commit();
            getFragmentManager().popBackStackImmediate(TokenActivationCodeSubmitFragment.this.getClass().toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Running pending transactions here makes the commit and the pop take effect before
            // this method returns.
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onFragmentPause() {}

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_TOTP_TOKEN_ACTIVATION_CODE_SUBMIT);
    }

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
     * Watches one box and drives focus from its text length, using the watched view's id to pick
     * the neighbouring box.
     */
    public class PinTextWatcher implements TextWatcher {
        private View view;

        private PinTextWatcher(View view)
        {
            this.view = view;

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            String strChange = editable.toString();
            // Length 1 means the box was filled and focus advances; length 0 means it was cleared
            // and focus stays, except box 1, which ignores clearing. Longer text matches no
            // branch.
            switch(view.getId())
            {
                case R.id.totp_etPIN1:
                    if(strChange.length()==1){
                        etPin2.requestFocus();
                    }
                    break;

                case R.id.totp_etPIN2:
                    if(strChange.length()==1){
                        etPin3.requestFocus();
                    }else if(strChange.length()==0){
                        etPin2.requestFocus();
                    }
                    break;

                case R.id.totp_etPIN3:
                    if(strChange.length()==1){
                        etPin4.requestFocus();
                    }else if(strChange.length()==0){
                        etPin3.requestFocus();
                    }
                    break;

                case R.id.totp_etPIN4:
                    if(strChange.length()==1){
                        etPin5.requestFocus();
                    }else if(strChange.length()==0){
                        etPin4.requestFocus();
                    }
                    break;

                case R.id.totp_etPIN5:
                    if(strChange.length()==1){
                        etPin6.requestFocus();
                    }else if(strChange.length()==0){
                        etPin5.requestFocus();
                    }
                    break;


                case R.id.totp_etPIN6:
                    if(strChange.length()==0){
                        etPin6.requestFocus();
                    }else if(strChange.length()==1){

                        // Filling the sixth box submits the joined PIN with type 1 to register the
                        // device, using whatever the other five boxes hold at that moment.
                        mModelPresenter.sendRegister2FADevice(getPIN(), 1);
                    }
                    break;

            }
        }
    }


    /**
     * Shared by all six boxes: on a delete key press, a box holding a character is cleared and
     * keeps focus, while an empty box clears and focuses the previous one. Example: pressing
     * delete in an empty box 4 clears box 3 and moves focus there.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String strChange = ((EditText) view).getText().toString();

                switch (view.getId()) {
                    case R.id.totp_etPIN6:
                        if (strChange.length() == 1) {
                            etPin6.setText("");
                            etPin6.requestFocus();
                        } else if (strChange.length() == 0) {
                            etPin5.setText("");
                            etPin5.requestFocus();
                        }
                        break;


                    case R.id.totp_etPIN5:
                        if (strChange.length() == 1) {
                            etPin5.setText("");
                            etPin5.requestFocus();
                        } else if (strChange.length() == 0) {
                            etPin4.setText("");
                            etPin4.requestFocus();
                        }
                        break;
                    case R.id.totp_etPIN4:
                        if (strChange.length() == 1) {
                            etPin4.setText("");
                            etPin4.requestFocus();
                        } else if (strChange.length() == 0) {
                            etPin3.setText("");
                            etPin3.requestFocus();
                        }
                        break;
                    case R.id.totp_etPIN3:
                        if (strChange.length() == 1) {
                            etPin3.setText("");
                            etPin3.requestFocus();
                        } else if (strChange.length() == 0) {
                            etPin2.setText("");
                            etPin2.requestFocus();
                        }
                        break;
                    case R.id.totp_etPIN2:
                        if (strChange.length() == 1) {
                            etPin2.setText("");
                            etPin2.requestFocus();
                        } else if (strChange.length() == 0) {
                            etPin1.setText("");
                            etPin1.requestFocus();
                        }
                        break;

                    case R.id.totp_etPIN1:
                        // Box 1 has no previous box, so an empty box 1 just keeps focus.
                        if (strChange.length() == 1) {
                            etPin1.setText("");
                        }
                        etPin1.requestFocus();
                        break;

                    default:
                        break;
                }
                // Returning false leaves the key event unconsumed, so the EditText still applies
                // its own delete handling as well.
                return false;
            }
            return false;
        }
    };

    @OnClick(R.id.btnResend)
    public void onclickResend() {

        // Resend is disabled first, so repeated taps cannot send again until the same delayTime
        // used in initVariables has passed.
        if(btnResend!=null){
            btnResend.setEnabled(false);
        }
        mModelPresenter.sendOneTimeOTP(mEmail, mMobile, mType);
        mModelPresenter.sendGetPsplQR();
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(btnResend!=null){
                            btnResend.setEnabled(true);
                        }
                    }
                }, delayTime);
            }
        });
    }

}

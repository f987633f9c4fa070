/*
 * Shows and edits an account's email and mobile number for a token. Normally the fields start
 * locked: refreshUI asks the model for the current particulars, updateUI fills them in, the Edit
 * menu action unlocks the fields, and the TextChangeWatchers enable Submit only for a real change.
 * When a pending verification is stored in per-account preferences, updateUIForVerify shows the
 * new values and relabels the buttons, and other methods test that text to tell the modes apart.
 * Submit asks the model for a one-time code, and Cancel clears pending state and walks the back
 * stack.
 */
package common.features.poemstoken.updateparticulars;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.core.R;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.settings.SettingsFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Passed to UpdateParticularsModel as its view, so results come back through the overridden
 * updateUI and moveToCodeSubmitScreen.
 */
public class UpdateParticularsFragment extends CommonFragment implements IUpdateParticularsViewPresenter {

    @BindView(com.brivibex.phillip.R.id.etEmail)
    EditText etEmail;
    @BindView(com.brivibex.phillip.R.id.etMobile)
    EditText etMobile;
    @BindView(com.brivibex.phillip.R.id.totp_option_email_tooltip)
    TextView tvEmailInfo;
    @BindView(com.brivibex.phillip.R.id.totp_option_mobile_tooltip)
    TextView tvMobileInfo;
    @BindView(com.brivibex.phillip.R.id.text1)
    TextView textView;
    @BindView(com.brivibex.phillip.R.id.btnCancel)
    Button btnCancel;
    @BindView(com.brivibex.phillip.R.id.btnSubmit)
    Button btnSubmit;
    @BindView(com.brivibex.phillip.R.id.llParticularview)
    LinearLayout ll_particularView;
    @BindView(com.brivibex.phillip.R.id.tvNoParticular)
    TextView tv_noParticular;
    @BindView(com.brivibex.phillip.R.id.bottomLayout)
    LinearLayout ll_bottomLayout;
    /**
     * Created in initVariables. Every request goes through it, so it must exist before refreshUI
     * runs.
     */
    private IUpdateParticularsModelPresenter iUpdateParticularsModelPresenter = null;
    /**
     * mOldEmail and mOldMobile hold the last values loaded from the server or restored on cancel.
     * mEmail and mMobile are the baseline that the watchers compare typed text against. All four
     * take the values from the response or preferences, not the masked text that may be shown.
     */
    private String mOldEmail = "", mOldMobile = "", mEmail = "", mMobile = "";
    private TextWatcher mEmailTextWatcher, mMobileTextWatcher;
    private String authToken = "";
    private String codeSentMsg = "";
    private String newEmail = null;
    private String newMobile = null;
    private boolean isVerify = false;
    private boolean isShowEdit = false;
    /**
     * The Edit action view from the options menu. It stays null until onPrepareOptionsMenu runs
     * outside verify mode, which is why callers check it.
     */
    private TextView tvEdit;
    private boolean isFromSetting = false;
    private boolean isFromActivation = false;
    private boolean isVerifyView = false;
    private boolean isEmailChange = false;
    private boolean isMobileChange = false;
    private boolean isNeedMasking = false;

    /**
     * Disables Submit on a back stack change unless the button is labelled as the verify action.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener
            = () -> {
        if (btnSubmit != null && !(getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
            btnSubmit.setEnabled(false);
        }
    };

    @Override
    protected void initVariables(View viewInflated) {

        // When this AppCache flag is present and false, the form is replaced by the stored
        // message. The stored value must be a Boolean for the cast, and a missing message key
        // gives an empty string.
        if (AppCache.getInstance(getContext()).contains("TOTP_UPDATE_PARTICULAR_ALLOW")) {
            if (!(boolean) AppCache.getInstance(getContext()).get("TOTP_UPDATE_PARTICULAR_ALLOW")) {
                updateUI(AppCache.getInstance(getContext()).contains("TOTP_NO_UPDATE_PARTICULAR_MSG") ? (String) AppCache.getInstance(getContext()).get("TOTP_NO_UPDATE_PARTICULAR_MSG") : "");
            }
        }


        // Built before the watchers and before refreshUI, which calls sendGetParticularInfo on it.
        iUpdateParticularsModelPresenter = new UpdateParticularsModel(this, getActivity());

        // Each watcher keeps its own field so afterTextChanged can tell from the view id which
        // field was edited.
        mEmailTextWatcher = new TextChangeWatcher(etEmail);
        mMobileTextWatcher = new TextChangeWatcher(etMobile);
        etEmail.addTextChangedListener(mEmailTextWatcher);
        etMobile.addTextChangedListener(mMobileTextWatcher);

        Bundle bundle = getArguments();

        // Missing keys, or no arguments at all, leave these flags at false.
        if (bundle != null) {
            if (bundle.containsKey("TOTP_FROM_SETTING")) {
                isFromSetting = bundle.getBoolean("TOTP_FROM_SETTING");
            }
            if (bundle.containsKey("TOTP_FROM_ACTIVATION")) {
                isFromActivation = bundle.getBoolean("TOTP_FROM_ACTIVATION");
            }
            if (bundle.containsKey("TOTP_PARTICULAR_NEED_MASKING")) {
                isNeedMasking = bundle.getBoolean("TOTP_PARTICULAR_NEED_MASKING");
            }
        }
        // Runs after the arguments are read, so a settings screen found on the back stack can set
        // isFromSetting even when the arguments did not.
        updateIfFromSetting();


        // On tablets the plain Cancel label means no request is pending, so the button starts
        // disabled. refreshUI below re-enables it unless the screen came from settings.
        if (PoemsMobileUtils.isTablet(getContext())) {
            if (btnCancel != null && btnCancel.getText().equals(getResources().getString(com.brivibex.phillip.R.string.CANCEL))) {
                btnCancel.setEnabled(false);
            }
        }
        refreshUI();
        logFlurryEvent(getFlurryEventName());
    }

    /**
     * Sets button states from the device type, the entry flags and the current button labels, then
     * picks the mode from shared preferences. On a tablet opened from settings, Submit is enabled
     * only while labelled TOTP_VERIFY_REQUEST and Cancel only while labelled TOTP_CANCEL_REQUEST,
     * unless isFromActivation enables both. Otherwise Cancel is enabled, and on phones Submit
     * follows the same label rule.
     */
    private void refreshUI() {

        if (PoemsMobileUtils.isTablet(getContext())) {
            if (isFromSetting) {
                if (btnSubmit != null && !(getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
                    btnSubmit.setEnabled(false);
                } else if (btnSubmit != null && (getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
                    btnSubmit.setEnabled(true);
                }


                if (btnCancel != null && !(getResources().getText(R.string.TOTP_CANCEL_REQUEST).equals(btnCancel.getText()))) {
                    btnCancel.setEnabled(false);
                } else if (btnCancel != null && (getResources().getText(R.string.TOTP_CANCEL_REQUEST).equals(btnCancel.getText()))) {
                    btnCancel.setEnabled(true);
                }
                if (isFromActivation) {
                    if (btnSubmit != null) {
                        btnSubmit.setEnabled(true);
                    }
                    if (btnCancel != null) {
                        btnCancel.setEnabled(true);
                    }
                }
            } else {
                btnCancel.setEnabled(true);
            }
        } else {
            btnCancel.setEnabled(true);
            if (btnSubmit != null && !(getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
                btnSubmit.setEnabled(false);
            } else if (btnSubmit != null && (getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
                btnSubmit.setEnabled(true);
            }
        }
        MSFSharedPreference sharedPref = new MSFSharedPreference(getContext());
        // Keys are the account number followed by a suffix, so each account keeps its own pending
        // request. A pending request loads the requested email and mobile, falling back to the
        // current ones when no new value was stored, before switching to verify mode.
        if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_PENDING_VERIFICATION")) {

            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL")) {
                mEmail = sharedPref.getStringValue(PoemsUtils.getAccountNo(getContext()) + "TOTP_NEW_EMAIL");
            } else {
                mEmail = sharedPref.getStringValue(PoemsUtils.getAccountNo(getContext()) + "TOTP_CURRENT_EMAIL");
            }

            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE")) {
                mMobile = sharedPref.getStringValue(PoemsUtils.getAccountNo(getContext()) + "TOTP_NEW_MOBILE");
            } else {
                mMobile = sharedPref.getStringValue(PoemsUtils.getAccountNo(getContext()) + "TOTP_CURRENT_MOBILE");
            }
            updateUIForVerify();
        } else {
            // With no pending request, the fields are locked and greyed until the Edit action is
            // tapped, the tooltips are hidden and the hint text is shown.
            if (tvEdit != null) {
                tvEdit.setEnabled(true);
                tvEdit.setTextColor(getResources().getColor(R.color.colorOrange_dark));
            }
            etEmail.setEnabled(false);
            etMobile.setEnabled(false);
            etEmail.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_divider));
            etMobile.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_divider));
            if (tvEmailInfo != null)
                tvEmailInfo.setVisibility(View.GONE);
            if (tvMobileInfo != null)
                tvMobileInfo.setVisibility(View.GONE);

            if (textView != null)
                textView.setVisibility(View.VISIBLE);

            textView.setTypeface(null, Typeface.BOLD_ITALIC);
            setToolBarTitle(getResources().getString(R.string.TOTP_UPDATE_PARTICULARS));
            isShowEdit = true;
            // Runs on each non-pending refresh. refreshUI is called from initVariables,
            // onFragmentResume and onResume, so the particulars may be fetched more than once,
            // with each reply handled by updateUI.
            iUpdateParticularsModelPresenter.sendGetParticularInfo();

        }
    }

    /**
     * Reapplies the title, button states and hidden cursors when the fragment is shown again,
     * drops the one-shot AppCache flags and refreshes the mode.
     */
    @Override
    public void onFragmentResume() {
        // The casts require the host to be MainTabletAcivity on tablets and MainMobileActivity on
        // phones.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(R.string.TOTP_UPDATE_PARTICULARS));
        } else {
            setToolBarTitle(getString(R.string.TOTP_UPDATE_PARTICULARS));
            ((MainMobileActivity) getActivity()).disableshortcutBar();
        }


        // Outside verify mode, Submit stays disabled until a watcher sees a real change.
        if (btnSubmit != null && !(getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
            btnSubmit.setEnabled(false);

        }
        if (isFromSetting && PoemsMobileUtils.isTablet(getContext())) {
            if (btnSubmit != null && !(getResources().getText(R.string.TOTP_CANCEL_REQUEST).equals(btnCancel.getText()))) {
                btnCancel.setEnabled(false);
            }
        }
        // Cursors stay hidden until a field is tapped, and the click listeners set in
        // onPrepareOptionsMenu show them again.
        if (etEmail != null) {
            etEmail.setCursorVisible(false);
        }
        if (etMobile != null) {
            etMobile.setCursorVisible(false);
        }
        // On phones, Cancel is enabled when the mobile field no longer matches the baseline
        // mMobile.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (btnCancel != null && !etMobile.getText().toString().equals(mMobile)) {
                btnCancel.setEnabled(true);
            }
        }
        // The entry flags are dropped before refreshUI so a later resume does not reuse them.
        removeCache();
        refreshUI();

    }


    @Override
    public void onFragmentPause() {
        if (btnSubmit != null && !(getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
            btnSubmit.setEnabled(false);
        }
        if (etEmail != null) {
            etEmail.setCursorVisible(false);
        }
        if (etMobile != null) {
            etMobile.setCursorVisible(false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The entry flags are read from AppCache here, overriding the arguments. removeCache
        // deletes them right after, so each set of flags applies to one resume only.
        if (AppCache.getInstance(getContext()).contains("TOTP_FROM_SETTING")) {
            isFromSetting = (boolean) AppCache.getInstance(getContext()).get("TOTP_FROM_SETTING");
        }
        if (AppCache.getInstance(getContext()).contains("TOTP_FROM_ACTIVATION")) {
            isFromActivation = (boolean) AppCache.getInstance(getContext()).get("TOTP_FROM_ACTIVATION");
        }
        if (AppCache.getInstance(getContext()).contains("TOTP_VERIFY_VIEW")) {
            isVerifyView = (boolean) AppCache.getInstance(getContext()).get("TOTP_VERIFY_VIEW");
        }
        if (isFromSetting && PoemsMobileUtils.isTablet(getContext())) {
            if (btnSubmit != null && !(getResources().getText(R.string.TOTP_CANCEL_REQUEST).equals(btnCancel.getText()))) {
                btnCancel.setEnabled(false);
            }
        }
        removeCache();
        refreshUI();

    }


    /**
     * Each key is removed only when present, so calling this with nothing cached is harmless.
     */
    private void removeCache() {

        if (AppCache.getInstance(getContext()).contains("TOTP_FROM_SETTING")) {
            AppCache.getInstance(getContext()).removeKey("TOTP_FROM_SETTING");
        }
        if (AppCache.getInstance(getContext()).contains("TOTP_FROM_ACTIVATION")) {
            AppCache.getInstance(getContext()).removeKey("TOTP_FROM_ACTIVATION");
        }
        if (AppCache.getInstance(getContext()).contains("TOTP_VERIFY_VIEW")) {
            AppCache.getInstance(getContext()).removeKey("TOTP_VERIFY_VIEW");
        }
    }

    /**
     * Switches the screen to verify mode using the pending request stored for this account. The
     * auth token and code-sent message are loaded for a later resend, and the fields show the new
     * values where stored. The buttons are relabelled TOTP_CANCEL_REQUEST and TOTP_VERIFY_REQUEST,
     * the labels that other methods test.
     */
    private void updateUIForVerify() {
        MSFSharedPreference sharedPref = new MSFSharedPreference(getContext());


        btnSubmit.setEnabled(true);

        String messageEmail = mEmail;
        String messageMobile = mMobile;

        // authToken and codeSentMsg keep their earlier values when a key is absent, and
        // submitListener passes them on in verify mode.
        if (sharedPref.containsKey(PoemsUtils.getAccountNo(getContext()) + "TOTP_AUTHTOKEN")) {
            authToken = sharedPref.getStringValue(PoemsUtils.getAccountNo(getContext()) + "TOTP_AUTHTOKEN");
        }
        if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG")) {
            codeSentMsg = sharedPref.getStringValue(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG");
        }

        if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL")) {
            newEmail = sharedPref.getStringValue(PoemsUtils.getAccountNo(getContext()) + "TOTP_NEW_EMAIL");
        }
        if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE")) {
            newMobile = sharedPref.getStringValue(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE");
        }

        if (textView != null) {
            textView.setVisibility(View.GONE);
        }

        // A changed value shows its tooltip. Tapping the tooltip opens a dialog built from the
        // matching modify message, with the new value filled in.
        if (newEmail != null && tvEmailInfo != null) {
            messageEmail = newEmail;
            tvEmailInfo.setVisibility(View.VISIBLE);
            String emailChangeText = getContext().getResources().getString(R.string.TOTP_EMAIL_MODIFY_MSG, newEmail);

            tvEmailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MSFDialog.alertDialogOnly(getContext(), getContext().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), emailChangeText);
                }
            });

        }
        if (newMobile != null && tvMobileInfo != null) {
            messageMobile = newMobile;
            tvMobileInfo.setVisibility(View.VISIBLE);
            String mobileChangeText = getContext().getResources().getString(R.string.TOTP_MOBILE_MODIFY_MSG, newMobile);
            tvMobileInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MSFDialog.alertDialogOnly(getContext(), getContext().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mobileChangeText);
                }
            });

        }
        if (btnCancel != null) {
            btnCancel.setText(getResources().getText(R.string.TOTP_CANCEL_REQUEST));
        }


        if (btnSubmit != null) {
            btnSubmit.setText(getResources().getText(R.string.TOTP_VERIFY_REQUEST));
        }
        // These setText calls run with the watchers attached, so afterTextChanged fires and may
        // disable Submit. The checks below re-enable both buttons after that.
        if (etEmail != null)
            etEmail.setText(messageEmail);
        if (etMobile != null)
            etMobile.setText(messageMobile);

        if (btnCancel != null && (getResources().getText(R.string.TOTP_CANCEL_REQUEST).equals(btnCancel.getText()))) {
            btnCancel.setEnabled(true);
        }
        if (btnSubmit != null && (getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
            btnSubmit.setEnabled(true);
        }
    }


    /**
     * Fills the fields from the fetched particulars and resets the baseline values. A null
     * response leaves everything unchanged.
     */
    @Override
    public void updateUI(PoemsTokenParticularInfoResponse particularResponse) {
        if (particularResponse != null) {

            if (particularResponse.getEmail() != null && etEmail != null) {
                // The watcher is detached while the text is set, so loading the server value does
                // not count as a user change.
                etEmail.removeTextChangedListener(mEmailTextWatcher);
                // With masking on, a non-empty email is shown masked, while the unmasked value
                // still becomes mEmail and mOldEmail below. This is why moveToCodeSubmitScreen
                // swaps masked mobile text for mMobile.
                if (isNeedMasking && particularResponse.getEmail() != null && !particularResponse.getEmail().isEmpty()) {
                    etEmail.setText(PoemsMobileUtils.getEmailWithMask(particularResponse.getEmail()));
                } else {
                    etEmail.setText(particularResponse.getEmail());
                }
            }
            if (particularResponse.getHandPhNumber() != null && etMobile != null) {
                etMobile.removeTextChangedListener(mMobileTextWatcher);
                if (isNeedMasking && particularResponse.getHandPhNumber() != null && !particularResponse.getHandPhNumber().isEmpty()) {
                    etMobile.setText(PoemsMobileUtils.getMobileWithMask(particularResponse.getHandPhNumber()));
                } else {
                    etMobile.setText(particularResponse.getHandPhNumber());
                }
            }
            etEmail.addTextChangedListener(mEmailTextWatcher);
            etMobile.addTextChangedListener(mMobileTextWatcher);
            mOldEmail = particularResponse.getEmail();
            mEmail = particularResponse.getEmail();
            mMobile = particularResponse.getHandPhNumber();
            mOldMobile = particularResponse.getHandPhNumber();
            // After 100 ms the buttons go back to Submit and Cancel with Submit disabled. The
            // options menu is then invalidated, so onPrepareOptionsMenu runs again and wires the
            // Edit action now that the label is no longer the verify one. The Handler posts to the
            // looper of the thread calling updateUI.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (btnSubmit != null) {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setText(getResources().getText(R.string.SUBMIT));
                        (getActivity()).invalidateOptionsMenu();
                    }
                    if (btnCancel != null) {
                        btnCancel.setText(getResources().getText(com.brivibex.phillip.R.string.CANCEL));
                    }

                }
            }, 100);
        }
    }

    /**
     * The Edit action is wired only outside verify mode. Tapping it unlocks both fields, turns
     * them white, and dims and disables itself until refreshUI re-enables it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (btnSubmit != null && !(getResources().getText(R.string.TOTP_VERIFY_REQUEST).equals(btnSubmit.getText()))) {
            tvEdit = (TextView) MenuItemCompat.getActionView(menu.findItem(com.brivibex.phillip.R.id.action_edit)).findViewById(com.brivibex.phillip.R.id.menuIcon);
            tvEdit.setText(getString(R.string.WATCHLIST_TITLE_EDIT));
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvEdit != null) {
                        tvEdit.setEnabled(false);
                        tvEdit.setTextColor(getResources().getColor(R.color.colorWhite_With_70_Opacity));
                    }

                    etEmail.setEnabled(true);
                    etMobile.setEnabled(true);

                    etEmail.setBackgroundColor(Color.WHITE);
                    etMobile.setBackgroundColor(Color.WHITE);
                }
            });
        }


        // Tapping a field shows the cursor that resume and pause hide.
        etEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etEmail.setCursorVisible(true);

            }
        });
        etMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMobile.setCursorVisible(true);
            }
        });

    }

    /**
     * Inflates the menu that carries the action_edit item used by onPrepareOptionsMenu. Only a
     * phone host with a toolbar gets a navigation click that removes this fragment, and only then
     * is the superclass method called.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.brivibex.phillip.R.menu.menu_watchlist, menu);

        if (getActivity() instanceof MainMobileActivity && getActivity().findViewById(com.brivibex.phillip.R.id.toolbar) != null) {
            Toolbar toolbar = getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeFragment();
                    }
                });
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Works in two modes, chosen by the Cancel label. Labelled TOTP_CANCEL_REQUEST, it drops the
     * pending request keys for this account, restores mOldEmail and mOldMobile from the stored
     * current values, then navigates by what the back stack holds. With any other label it
     * restores the field text and removes this fragment.
     */
    @OnClick(com.brivibex.phillip.R.id.btnCancel)
    public void cancelListener() {

        if (btnCancel != null && btnCancel.getText().toString().equals(getResources().getString(R.string.TOTP_CANCEL_REQUEST))) {
            MSFSharedPreference sharedPref = new MSFSharedPreference(getContext());
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_PENDING_VERIFICATION")) {
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_PENDING_VERIFICATION");
            }
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_AUTHTOKEN")) {
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_AUTHTOKEN");
            }
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG")) {
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG");
            }
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL")) {
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL");
            }
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE")) {
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE");
            }
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_EMAIL")) {
                mOldEmail = sharedPref.getStringValue(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_EMAIL");
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_EMAIL");
            }
            if (sharedPref.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_MOBILE")) {
                mOldMobile = sharedPref.getStringValue(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_MOBILE");
                sharedPref.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_MOBILE");
            }
            sharedPref.close();


            // Scans getFragments() from index count - 1 down to 0 to learn whether a settings
            // screen, the token activation screen or a search view is present, and a settings hit
            // also sets isFromSetting. If neither settings nor activation is found, only the
            // stored keys are cleared and the screen stays.
            int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
            boolean tokenActivation = false;
            boolean isSearch = false;
            if (count > 0) {
                for (int i = count - 1; i >= 0; i--) {
                    Fragment fragment = (getActivity().getSupportFragmentManager().getFragments().get(i));

                    if (fragment instanceof SettingsFragment || fragment instanceof SettingsNestedFragment) {
                        isFromSetting = true;
                    }
                    if (fragment instanceof TokenActivationFragment) {
                        tokenActivation = true;
                    }
                    if (fragment instanceof SearchComponentView) {
                        isSearch = true;
                    }
                }
                // Tablet: if a fragment other than SettingsNestedFragment is met first, settings
                // is reopened in content_middle with SETTINGS_UPDATE_PARTICULAR. If the nested
                // settings is met first, the screen stays and the form is reset to the old values.
                // Phone: entries are popped until a SettingsFragment is met.
                if (isFromSetting && !tokenActivation) {
                    if (count > 0) {
                        for (int i = count - 1; i >= 0; i--) {
                            Fragment fragment = (getActivity().getSupportFragmentManager().getFragments().get(i));
                            if (PoemsMobileUtils.isTablet(getContext())) {
                                if (!(fragment instanceof SettingsNestedFragment)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("SETTINGS_UPDATE_PARTICULAR", true);
                                    ((CommonActivity) getActivity()).moveToSettingsScreen(bundle, com.brivibex.phillip.R.id.content_middle, true, true);
                                    break;
                                } else if (fragment instanceof SettingsNestedFragment) {
                                    getActivity().invalidateOptionsMenu();
                                    if (btnCancel != null) {
                                        btnCancel.setText(getResources().getString(com.brivibex.phillip.R.string.CANCEL));
                                        btnCancel.setEnabled(false);
                                    }
                                    if (btnSubmit != null) {
                                        btnSubmit.setText(getResources().getString(R.string.SUBMIT));
                                        btnSubmit.setEnabled(false);
                                    }
                                    // Watchers are detached while the old values are written back,
                                    // so restoring them does not enable Submit.
                                    if (etEmail != null) {
                                        etEmail.removeTextChangedListener(mEmailTextWatcher);
                                        etEmail.setText(mOldEmail);
                                        mEmail = mOldEmail;
                                    }
                                    if (etMobile != null) {
                                        etMobile.removeTextChangedListener(mMobileTextWatcher);
                                        etMobile.setText(mOldMobile);
                                        mMobile = mOldMobile;
                                    }
                                    if (tvEmailInfo != null)
                                        tvEmailInfo.setVisibility(View.GONE);
                                    if (tvMobileInfo != null)
                                        tvMobileInfo.setVisibility(View.GONE);

                                    etEmail.addTextChangedListener(mEmailTextWatcher);
                                    etMobile.addTextChangedListener(mMobileTextWatcher);


                                    break;
                                }
                            } else {
                                if (!(fragment instanceof SettingsFragment)) {
                                    // popBackStackImmediate changes the stack at once, before the
                                    // next index is read.
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                } else if (tokenActivation) {
                    // Coming from token activation, fragments are popped until a
                    // TokenActivationFragment is met. On a tablet with a search view present, the
                    // scan starts one index higher, at count instead of count - 1.
                    if (count > 0) {
                        if (PoemsMobileUtils.isTablet(getContext()) && isSearch) {
                            for (int i = count; i >= 0; i--) {
                                Fragment fragment = (getActivity().getSupportFragmentManager().getFragments().get(i));

                                if (fragment instanceof TokenActivationFragment) {
                                    break;
                                } else {
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                            }
                        } else {
                            for (int i = count - 1; i >= 0; i--) {
                                Fragment fragment = (getActivity().getSupportFragmentManager().getFragments().get(i));

                                if (fragment instanceof TokenActivationFragment) {
                                    break;
                                } else {
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                            }
                        }

                    }
                }
            }
        } else {
            // A plain cancel puts back the baseline text, and the watchers fire on these calls
            // before the fragment is removed.
            etEmail.setText(mEmail);
            etMobile.setText(mMobile);
            removeFragment();
        }


    }


    /**
     * Validates the fields, then asks the model for a one-time code. The email must be non-empty
     * and match Patterns.EMAIL_ADDRESS, while the mobile is only checked for being non-empty. Each
     * failure shows a dialog and returns without a request.
     */
    @OnClick(com.brivibex.phillip.R.id.btnSubmit)
    public void submitListener() {

        if (etEmail.getText() != null && (etEmail.getText().toString().isEmpty() || !isValidEmail(etEmail.getText()))) {
            MSFDialog.alertDialogOnly(getActivity(), getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), getResources().getString(R.string.TOTP_EMPTY_EMAIL_ERROR_MSG), getResources().getString(com.brivibex.phillip.R.string.PHILLIP_DIALOG_OK));
            return;
        }
        if (etMobile.getText() != null && etMobile.getText().toString().isEmpty()) {
            MSFDialog.alertDialogOnly(getActivity(), getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), getResources().getString(R.string.TOTP_EMPTY_MOBILE_ERROR_MSG), getResources().getString(com.brivibex.phillip.R.string.PHILLIP_DIALOG_OK));
            return;
        }

        // In verify mode the request carries the stored authToken and codeSentMsg with the flag
        // true. Otherwise it goes out with the flag false and nulls. Both calls pass the same
        // literal 1.
        if (btnSubmit != null && btnSubmit.getText().toString().equals(getResources().getString(R.string.TOTP_VERIFY_REQUEST))) {
            iUpdateParticularsModelPresenter.sendOneTimeOTP(etEmail.getText().toString(), etMobile.getText().toString(), 1, true, authToken, codeSentMsg); // send authtoken
        } else {
            iUpdateParticularsModelPresenter.sendOneTimeOTP(etEmail.getText().toString(), etMobile.getText().toString(), 1, false, null, null);
        }
    }


    /**
     * Sets isFromSetting when any fragment at indices count - 1 down to 0 of getFragments() is a
     * settings screen. It never clears the flag and does nothing when the back stack is empty.
     */
    private void updateIfFromSetting() {

        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            for (int i = count - 1; i >= 0; i--) {
                Fragment fragment = (getActivity().getSupportFragmentManager().getFragments().get(i));
                if (fragment instanceof SettingsFragment || fragment instanceof SettingsNestedFragment) {
                    isFromSetting = true;
                }

            }
        }
    }

    /**
     * Receives the code-sent message and auth token, then opens UpdateParticularCodeSubmitFragment
     * with the entry flags and the new and old values.
     */
    @Override
    public void moveToCodeSubmitScreen(String sendCodeMsg, String authToken) {
        UpdateParticularCodeSubmitFragment updateParticularCodeSubmitFragment = new UpdateParticularCodeSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("TOTP_FROM_SETTING", isFromSetting);
        bundle.putBoolean("TOTP_FROM_ACTIVATION", isFromActivation);
        bundle.putString("TOTP_EMAIL", etEmail.getText().toString());
        // Mobile text containing '*' is the masked display, so the unmasked mMobile is sent
        // instead. The email field gets no such check.
        if (etMobile.getText().toString().contains("*")) {
            bundle.putString("TOTP_MOBILE", mMobile);
        } else {
            bundle.putString("TOTP_MOBILE", etMobile.getText().toString());
        }
        // The old values sent are the baseline mEmail and mMobile, not mOldEmail and mOldMobile.
        bundle.putString("TOTP_OLD_EMAIL", mEmail);
        bundle.putString("TOTP_OLD_MOBILE", mMobile);
        bundle.putString("TOTP_CODE_SEND_MSG", sendCodeMsg);
        bundle.putString("TOTP_AUTH_TOKEN", authToken);
        updateParticularCodeSubmitFragment.setArguments(bundle);
        addFragment(updateParticularCodeSubmitFragment, true, false);
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.totp_update_particulars;
    }

    @Override
    public String getFlurryEventName() {
        return getString(R.string.FLURRY_TOTP_UPDATE_PARTICULAR_CODE_SUBMIT);
    }

    /**
     * Replaces the form and buttons with a message explaining why particulars cannot be updated,
     * and underlines the part of it marked with <u> and </u>.
     */
    private void updateUI(String message) {

        if (ll_bottomLayout != null) {
            ll_bottomLayout.setVisibility(View.GONE);
        }

        if (ll_particularView != null) {
            ll_particularView.setVisibility(View.GONE);
        }

        if (tv_noParticular != null) {
            tv_noParticular.setVisibility(View.VISIBLE);
            String updatedMessage = message.replaceAll("<u>", "").replaceAll("</u>", "");
            final Spannable termsAndPrivacyText = new SpannableString(updatedMessage);
            int start;
            int end;

            // Underline the part of the message enclosed in <u>...</u>, if present
            int underlineStart = message.indexOf("<u>");
            int underlineEnd = message.indexOf("</u>");
            if (underlineStart >= 0 && underlineEnd >= underlineStart) {
                String debitInterestText = message.substring(underlineStart, underlineEnd)
                        .replace("<u>", "");
                // Example: "Call <u>us</u> now" gives underlineStart 5 and underlineEnd 10. The
                // substring "<u>us" becomes "us", the shown text is "Call us now", and the span
                // runs from 5 to 7. The span covers the first occurrence of that text in the
                // stripped message.
                start = updatedMessage.indexOf(debitInterestText);
                end = debitInterestText.length();
                // The click handler does nothing, so the span only draws its text underlined in
                // chart_blue.
                termsAndPrivacyText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(getResources().getColor(R.color.chart_blue));
                    }
                }, start, end + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The same spannable is set on textView and on tv_noParticular.
            textView.setText(termsAndPrivacyText);
            tv_noParticular.setText(termsAndPrivacyText);
        }

    }


    /**
     * Decides after each edit whether Submit is enabled, by comparing both fields with the
     * baseline mEmail and mMobile.
     */
    public class TextChangeWatcher implements TextWatcher {

        private View view;

        private TextChangeWatcher(View view) {
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // AppCache must hold a Boolean under TOTP_OPT_IN whenever either field's text changes.
            boolean isOptin = (boolean) AppCache.getInstance(getActivity()).get("TOTP_OPT_IN");
            int id = view.getId();
            if (id == com.brivibex.phillip.R.id.etEmail) {

                if (!text.equals(mEmail) && isValidEmail(text)) {
                    isEmailChange = true;
                    if (!isOptin) {
                        btnSubmit.setEnabled(true);
                    } else if (mEmail != null && !mEmail.isEmpty()) {
                        btnSubmit.setEnabled(true);
                    }
                } else {
                    btnSubmit.setEnabled(false);
                    isEmailChange = false;
                }
                if (!isEmailChange) {
                    btnSubmit.setEnabled(false);
                }
                if (etMobile != null && etMobile.getText() != null && !etMobile.getText().toString().isEmpty()) {
                    if (!etMobile.getText().toString().equals(mMobile) && isValidEmail(text)) {
                        isMobileChange = true;
                        btnSubmit.setEnabled(true);
                    } else {
                        isMobileChange = false;
                    }
                }

            } else if (id == com.brivibex.phillip.R.id.etMobile) {
                // An edited mobile that differs from mMobile enables Submit, and an empty field
                // counts as different. The email check that follows can override this: a changed
                // but invalid email disables Submit, while an unchanged email leaves it as set.
                // Example: with the mobile edited and the email changed to "abc", Submit ends up
                // disabled.
                if (text.equals(mMobile)) {
                    if (btnSubmit != null) {
                        btnSubmit.setEnabled(false);
                    }
                    isMobileChange = false;
                } else {
                    isMobileChange = true;
                    btnSubmit.setEnabled(true);
                    if (!isOptin) {
                        btnSubmit.setEnabled(true);
                    }
                }
                if (!isMobileChange) {
                    btnSubmit.setEnabled(false);
                }

                if (etEmail != null && etEmail.getText() != null && !etEmail.getText().toString().isEmpty()) {
                    if (!etEmail.getText().toString().equals(mEmail)) {
                        if (isValidEmail(etEmail.getText())) {
                            isEmailChange = true;
                            btnSubmit.setEnabled(true);
                        } else {
                            isEmailChange = false;
                            btnSubmit.setEnabled(false);
                        }
                    } else {
                        isEmailChange = false;
                    }
                }
            }

        }
    }


}

/*
 * Supplies the two panes of the tablet settings screen: the left pane is always a settings list,
 * and the right pane is chosen on each call from app state. getRightFragment checks the global
 * Constants.setting flag, then a delink key in the incoming bundle, then two boolean flags in
 * AppCache. If none applies, it falls back to a token generator whose arguments say whether the
 * local database holds any linked tokens. The toolbar is reset on both fragment resume and
 * activity resume, so the host must be a MainTabletAcivity.
 */
package common.features.settings.tablet;

import android.os.Bundle;

import com.brivibex.core.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.NestedCommonFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.poemstoken.generateandsaveOTP.TokenGeneratorFragment;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.settingapppreference.AppPreferenceFragment;
import common.features.settings.SettingsFragment;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.Constants;

public class SettingsNestedFragment extends NestedCommonFragment {
    /**
     * Created by hasPoemsToken only after the database file is found, then reused on later calls.
     */
    private DBHelper dbHelper;

    @Override
    protected CommonFragment getLeftFragment(Bundle data) {
        SettingsFragment fragment = new SettingsFragment();
        if(data != null) {
            fragment.setArguments(data);
        }
        // Turned off for the embedded pane; this container registers itself as the activity's
        // toolbar listener on resume.
        fragment.setToolBarClickNeeded(false);
        return fragment;
    }

    @Override
    protected CommonFragment getRightFragment(Bundle data) {
        // The preference flag is tested first, so with Constants.setting equal to "1" the
        // preference pane shows even when the bundle asks for delinking.
        if (Constants.setting.equals("1")){
            AppPreferenceFragment fragment = new AppPreferenceFragment();
            if(data != null) {
                fragment.setArguments(data);
            }
            fragment.setToolBarClickNeeded(false);
            return fragment;
        }
        else if (data != null && data.containsKey("TOTP_DELINK_TOTP")) {
            // Delink requests get a fresh activation screen; the incoming bundle is not passed on.
            return new TokenActivationFragment();
        } else if (AppCache.getInstance(getContext()).contains("TOTP_IS_TWOFA_BYPASS") &&
                (boolean) AppCache.getInstance(getContext()).get("TOTP_IS_TWOFA_BYPASS")) {
            // Each contains test runs before its cast, so the boolean cast is only applied to a
            // key that is stored.
            return new UpdateParticularsFragment();
        } else if (AppCache.getInstance(getContext()).contains("TOTP_OPT_IN") &&
                (boolean) AppCache.getInstance(getContext()).get("TOTP_OPT_IN")) {
            // The after-login marker goes into the caller's bundle itself when there is one,
            // otherwise into a new bundle.
            TokenGeneratorFragment fragment = new TokenGeneratorFragment();
            if (data != null) {
                data.putString("TOTP_AFTER_LOGIN", "TOTP_AFTER_LOGIN");
                fragment.setArguments(data);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("TOTP_AFTER_LOGIN", "TOTP_AFTER_LOGIN");
                fragment.setArguments(bundle);
            }
            fragment.setToolBarClickNeeded(false);
            return fragment;
        } else {
            // Fallback when neither flag is set; the empty-view marker is added when no token is
            // stored, for example a missing database file or one with zero rows.
            Bundle bundle = new Bundle();
            bundle.putString("TOTP_AFTER_LOGIN", "TOTP_AFTER_LOGIN");
            if (!hasPoemsToken()) {
                bundle.putString("TOTP_TOKEN_EMPTY_VIEW", "TOTP_TOKEN_EMPTY_VIEW");
            }
            TokenGeneratorFragment fragment = new TokenGeneratorFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Called from both resume paths so the toolbar is set up however the screen comes back.
        updateToolBarContentWhileIntoScreen();
    }

    private void updateToolBarContentWhileIntoScreen() {
        ((CommonActivity)getActivity()).setToolBarTitle(getString(R.string.TOTP_POEMS_DIGITAL_TOKEN));
        ((MainTabletAcivity)getActivity()).setiToolBarClickListener(this);
        ((MainTabletAcivity)getActivity()).setBackVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolBarContentWhileIntoScreen();
    }
    /**
     * True only if the token database file exists and has at least one row; no DBHelper is built
     * when the file is absent.
     */
    private boolean hasPoemsToken() {
        int rowCount = 0;
        boolean isDBExist = PoemsTokenUtils.doesDbExist(getContext(), "TOTPLinkedAccount.db");
        if (isDBExist) {
            if (dbHelper == null) {
                dbHelper = new DBHelper(getContext());
            }
            rowCount = dbHelper.numberOfRows();
        }
        return isDBExist && rowCount > 0;
    }

}

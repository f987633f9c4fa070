/*
 * Runs the Touch ID journey end to end under Robolectric: it logs in, turns on the Touch ID switch
 * in Settings and checks that Activate is refused until the terms box is ticked, then opens the
 * terms. A second pass through the same switch registers the device with the account's password.
 * It then checks that the key RestServer holds for the account equals the one saved in shared
 * preferences. Finally it opens the login screen and makes the shadow fingerprint sensor succeed,
 * expecting the same account to be logged in. The key store, fingerprint device and secure
 * keyguard are all prepared before logging in.
 */
package common.features.touchidfragments;

import static common.features.AccessUi.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import com.brivibex.phillip.R;

import common.features.AccessUi;
import common.features.commonviews.CommonActivity;
import common.features.login.LoginActivity;
import common.features.prelogin.PreLoginActivity;
import common.features.settings.SettingsJobsTest;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;
import utils.MSFSharedPreference;

/**
 * Touch ID (A3): its terms, registering this device under Settings > Login & Passwords, then
 * logging in by fingerprint from the login screen. Robolectric's fingerprint shadow is the
 * sensor, DeviceKeyStore the device's key store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TouchIdJobsTest {

    @Test
    public void a3TouchId() throws Exception {
        // The account record is kept so that, after registration, its touchIdKey can be compared
        // with what the app stored.
        Record account = RestServer.startShared().accounts().find("00A2003", false);
        DeviceKeyStore.install();
        SettingsJobsTest.fingerprintDevice();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        CommonActivity main = AppLogin.logIn("00A2003", "secret23");

        // the terms, then the registration, from the Touch ID switch
        ExpandableListView list = SettingsJobsTest.loginAndPassword(main);
        tap(SettingsJobsTest.row(list, 1, -1).findViewById(R.id.app_pre_switch));
        AppLogin.tapDialogButton(main.getString(com.brivibex.core.R.string.TOUCHID_REG_NEW_USER), DialogInterface.BUTTON_POSITIVE);
        PreLoginActivity activate = AccessUi.started(main, PreLoginActivity.class);
        // Joining both labels with "|" lets one assertion check the checkbox and the button
        // together.
        assertEquals("Agree|Activate", ((TextView) activate.findViewById(R.id.checkBox2)).getText() + "|"
                + ((TextView) activate.findViewById(R.id.button)).getText());
        // The terms box is still unticked here, so Activate must be refused with the terms error
        // toast; its text is read from the toast's own view.
        tap(activate.findViewById(R.id.button));
        assertEquals(activate.getString(com.brivibex.core.R.string.POEMS_TERMS_CONDITION_ERROR),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.brivibex.core.R.id.text)).getText().toString());
        // The terms screen is a second PreLoginActivity, started from the activation screen rather
        // than from main.
        tap(activate.findViewById(R.id.termscondition));
        PreLoginActivity terms = AccessUi.started(activate, PreLoginActivity.class);
        TextView disclaimer = terms.findViewById(R.id.declaimer_text);
        assertEquals(true, disclaimer.getText().toString().startsWith("Touch ID lets you log in"));

        // The first pass ended on the terms screen without registering, so the switch and confirm
        // dialog are gone through again.
        tap(SettingsJobsTest.row(list, 1, -1).findViewById(R.id.app_pre_switch));
        AppLogin.tapDialogButton(main.getString(com.brivibex.core.R.string.TOUCHID_REG_NEW_USER), DialogInterface.BUTTON_POSITIVE);
        PreLoginActivity register = AccessUi.started(main, PreLoginActivity.class);
        // Ticking the box this time is what lets the Activate tap go through, unlike the refused
        // tap above.
        tap(register.findViewById(R.id.checkBox2));
        tap(register.findViewById(R.id.button));
        EditText accountNo = AppLauncher.waitFor(() -> register.findViewById(R.id.touch_et_account_no));
        // The account number field comes prefilled with the logged-in account, so only the
        // password is typed.
        assertEquals("00A2003", accountNo.getText().toString());
        ((EditText) register.findViewById(R.id.touch_et_Password)).setText("secret23");
        assertEquals("Next", ((TextView) register.findViewById(R.id.next_btn)).getText().toString());
        tap(register.findViewById(R.id.next_btn));
        String done = register.getString(com.brivibex.core.R.string.TOUCHID_ACTIVATE_SUCCESSFULLY);
        // waitFor keeps polling while the lambda returns null, so a false match is turned into
        // null rather than returned.
        AppLauncher.waitFor(() -> done.equals(AppLogin.dialogMessage()) ? true : null);
        assertEquals(account.get("touchIdKey"), new MSFSharedPreference(register).getStringValue("TOUCHID_KEY"));
        shadowOf(register).setIsTaskRoot(false);
        AppLogin.tapDialogButton(done, DialogInterface.BUTTON_POSITIVE);

        // log in by fingerprint from the login screen
        LoginActivity login = AppLogin.openLoginScreen();
        tap(login.findViewById(R.id.touchid_layout));
        // The fingerprint fragment must be showing before the sensor succeeds, or the shadow would
        // have no pending authentication to report to.
        AppLauncher.waitFor(() -> login.getFragmentManager().findFragmentByTag("phillipFragmentKey"));
        ShadowFingerprintManager sensor = Shadow.extract(login.getSystemService(FingerprintManager.class));
        sensor.authenticationSucceeds();
        CommonActivity byFinger = AppLogin.mainActivity(login);
        // The activity reached by fingerprint alone must belong to the account registered above.
        assertEquals("00A2003", utils.PoemsUtils.getAccountNo(byFinger));
    }
}

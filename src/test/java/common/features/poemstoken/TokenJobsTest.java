/*
 * Tests the 2FA and digital token flows from login: risk acknowledgement, token setup now or
 * later, activation by SMS code, secure PIN entry on an unpaired device, the token generator,
 * delinking, and the update of email and mobile. Each test starts the shared RestServer, takes the
 * account's `Record`, logs in, drives the screens, and then checks the flags and values the server
 * keeps in that record. The lambdas passed to `AppLauncher.waitFor` return null while their
 * condition fails and a value once it holds, and that value is what the call returns.
 * `activateBySms` holds the activation path shared by A7, A9 and A10, and `leaveApp` runs after
 * every test so that no screen stays open into the next one.
 */
package common.features.poemstoken;

import static common.features.AccessUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.brivibex.phillip.R;

import common.features.AccessUi;
import common.features.commonviews.CommonActivity;
import common.features.poemstoken.activation.TokenActivationCodeSubmitFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.poemstoken.activation.TokenEnablingFragment;
import common.features.login.LoginActivity;
import common.features.poemstoken.generateandsaveOTP.TokenGeneratorFragment;
import common.features.poemstoken.deleteTOTPTokenAcknowledge.DelinkTOTPTokenAcknowledgeFragment;
import common.features.poemstoken.main.DigitalTokenFragment;
import common.features.poemstoken.securepin.SecurePinFragment;
import common.features.poemstoken.updateparticulars.UpdateParticularCodeSubmitFragment;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.poemstoken.setup.TokenSetupFragment;
import common.features.twofaAcknowledgement.TwoFaAcknowledementFragment;
import standin.rest.Record;
import standin.rest.RestServer;
import standin.rest.routes.AccessRoutes;
import start.AppLauncher;
import start.AppLogin;
import utils.PoemsUtils;

/**
 * 2FA and digital token jobs (A5 to A10) from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TokenJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        // Runs after each test, passed or failed.
        AppLogin.leaveApp();
    }

    /**
     * Looks among the activity's top-level fragments for the risk acknowledgement dialog and
     * returns null when there is none, which the callers below use both to wait for it and to wait
     * for it to close.
     */
    private static TwoFaAcknowledementFragment rasDialog(CommonActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Requiring `isAdded` skips a fragment that is still listed after it has been removed.
            if (fragment instanceof TwoFaAcknowledementFragment && fragment.isAdded()) {
                return (TwoFaAcknowledementFragment) fragment;
            }
        }
        return null;
    }

    /**
     * A5: the risk acknowledgement must be ticked before Proceed works; the server then records it
     * and does not ask again.
     */
    @Test
    public void a5RiskAcknowledgement() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2002", false);
        CommonActivity main = AppLogin.logIn("00A2002", "secret22");
        // The dialog comes up after login, so its lookup is polled.
        TwoFaAcknowledementFragment ras = AppLauncher.waitFor(() -> rasDialog(main));
        android.view.View view = ras.getView();
        // The title is filled after the dialog shows, so the screenshot and text checks wait for
        // it to be non-empty.
        AppLauncher.waitFor(() -> ((TextView) view.findViewById(R.id.tv_twofaras_tittle)).length() > 0 ? true : null);
        common.features.AccessUi.screenshot(ras.getDialog(), "a5-ras");
        assertEquals("Risk acknowledgement", ((TextView) view.findViewById(R.id.tv_twofaras_tittle)).getText().toString());
        assertEquals("Sign up for 2FA", ((TextView) view.findViewById(R.id.tv_twofasignup_tittle)).getText().toString());
        // Proceed starts disabled and is enabled only by the tick below.
        assertFalse(view.findViewById(R.id.bt_twofa_rasproceed).isEnabled());

        tap(view.findViewById(R.id.cb_content));
        assertTrue(((CheckBox) view.findViewById(R.id.cb_content)).isChecked());
        tap(view.findViewById(R.id.bt_twofa_rasproceed));
        // The dialog closing means Proceed went through, and only then is the server flag checked.
        AppLauncher.waitFor(() -> rasDialog(main) == null ? true : null);
        assertTrue(account.is("rasAcknowledged"));

        // not asked again: by the time a later reply (the particulars) is shown, no dialog came
        CommonActivity again = AppLogin.logIn("00A2002", "secret22");
        // Opens the first Settings row, whose particulars reply comes in after login, so by the
        // time the email is shown any risk dialog for this login would already be up.
        AppLogin.openMenu(again, "Settings");
        android.widget.ListView rows = again.findViewById(R.id.setting_listView);
        rows.performItemClick(null, 0, 0);
        AppLauncher.waitFor(() -> "a2002@example.com".equals(((TextView) again.findViewById(R.id.etEmail)).getText().toString()) ? true : null);
        assertNull(rasDialog(again));
    }

    /**
     * A6: an account the gate requires to set up has no "later" button; an account it only invites
     * can set up later, and the next login skips the setup screen.
     */
    @Test
    public void a6TokenSetup() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00A2004", "secret24");
        TokenSetupFragment setup = AccessUi.waitForScreen(main, TokenSetupFragment.class);
        AppLogin.screenshot(main, "a6-setup");
        // GONE, not just disabled: the required setup hides the option entirely.
        assertEquals(View.GONE, main.findViewById(R.id.buttonSetupLater).getVisibility());
        tap(main.findViewById(R.id.buttonSetupNow));
        // Set up now leads first to the terms document.
        AccessUi.waitForScreen(main, OTPPDFViewFragment.class);
        AppLogin.screenshot(main, "a6-terms");

        // an account the gate only invites: set up later, which the stand-in keeps
        Record invited = server.accounts().find("00A2005", false);
        CommonActivity other = AppLogin.logIn("00A2005", "secret25");
        AccessUi.waitForScreen(other, TokenSetupFragment.class);
        tap(other.findViewById(R.id.buttonSetupLater));
        // Confirms the "complete setup later" popup, matched by its string resource.
        AppLogin.tapDialogButton(other.getString(com.brivibex.core.R.string.TOTP_COMPLETE_SETUP_LATER_POPUP_MSG), DialogInterface.BUTTON_POSITIVE);
        // Waits for the server to keep the choice before logging in again, so the next login sees
        // it.
        AppLauncher.waitFor(() -> invited.is("ackTOTR") ? true : null);
        assertFalse(AppLogin.topFragment(AppLogin.logIn("00A2005", "secret25")) instanceof TokenSetupFragment);
    }

    /**
     * Reads a private field by reflection; `getDeclaredField` looks only at the object's own
     * class, not its superclasses, and any failure becomes an `AssertionError` so the test fails
     * at that point.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the terms of the token setup: agree, have the code sent by SMS, read it from the
     * message the stand-in keeps, type it; the device is registered with the secret received.
     */
    static void activateBySms(CommonActivity main, Record account) throws Exception {
        // Accepting the terms opens the choice of where to send the activation code.
        tap(AccessUi.waitForScreen(main, OTPPDFViewFragment.class).getView().findViewById(R.id.btnAccept));
        View options = AccessUi.waitForScreen(main, TokenActivationFragment.class).getView();
        // Both radio buttons are waited for, because they become visible only once the account's
        // contacts have loaded.
        AppLauncher.waitFor(() -> options.findViewById(R.id.radioButtonPhoneNumber).getVisibility() == View.VISIBLE
                && options.findViewById(R.id.radioButtonEmail).getVisibility() == View.VISIBLE ? true : null);
        AppLogin.screenshot(main, "a7-options");
        tap(options.findViewById(R.id.radioButtonPhoneNumber));
        TokenActivationCodeSubmitFragment submit = AccessUi.waitForScreen(main, TokenActivationCodeSubmitFragment.class);
        View code = submit.getView();
        // typed once the app holds the token's secret (the psplQR reply), as when the SMS comes after it
        Object model = field(submit, "mModelPresenter");
        // Waits until the server has sent a code and the presenter's `mSecretKey` equals the
        // secret the server has pending for this token; typing before then would finish with no
        // secret held.
        String sms = AppLauncher.waitFor(() -> account.get("sentCode").isEmpty()
                || !field(model, "mSecretKey").equals(account.get("pendingTokenSecret")) ? null : account.get("sentCode"));
        // The code must have gone to the account's mobile, since the phone option was picked.
        assertEquals(account.get("mobile"), account.get("sentCodeTo"));
        AppLauncher.waitFor(() -> ((TextView) code.findViewById(R.id.tv_code_sent)).length() > 0 ? true : null);
        AppLogin.screenshot(main, "a7-code");
        // One digit goes into each of the six boxes in order; the code must have at least six
        // characters.
        int[] boxes = {R.id.totp_etPIN1, R.id.totp_etPIN2, R.id.totp_etPIN3, R.id.totp_etPIN4, R.id.totp_etPIN5, R.id.totp_etPIN6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) code.findViewById(boxes[i])).setText(sms.substring(i, i + 1));
        }
        AccessUi.waitForScreen(main, TokenEnablingFragment.class);
        // The server marks the account opted in once the typed code is accepted.
        assertTrue(account.is("twoFAOptIn"));
        // the enabling screen shows its tick for 3 seconds, then the first screen
        AppLauncher.waitFor(() -> {
            // Each poll moves the main looper's clock on by one second, so the three-second tick
            // screen is passed in about three polls without a real wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return AppLogin.topFragment(main) instanceof TokenEnablingFragment ? null : true;
        });
    }

    /**
     * A7: activation by SMS pairs this device, and the next login passes the token gate.
     */
    @Test
    public void a7TokenActivation() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2004", false);
        CommonActivity main = AppLogin.logIn("00A2004", "secret24");
        tap(AccessUi.waitForScreen(main, TokenSetupFragment.class).getView().findViewById(R.id.buttonSetupNow));
        activateBySms(main, account);
        // The paired ID has to be this emulated device's Android ID.
        assertEquals(PoemsUtils.getAndroidDeviceID(main), account.get("pairedDeviceID"));

        // the next login passes the gate with the code of the token on this device
        CommonActivity again = AppLogin.logIn("00A2004", "secret24");
        // A non-empty `tokenCheckedAt` shows the server has checked a token code at this login.
        AppLauncher.waitFor(() -> account.get("tokenCheckedAt").isEmpty() ? null : true);
        // Not on the setup screen, and the activity not closing, together show that the login went
        // through.
        assertFalse(AppLogin.topFragment(again) instanceof TokenSetupFragment);
        assertFalse(again.isFinishing());
    }

    /**
     * Fills the six PIN boxes from the code's first six characters; a shorter code throws
     * `StringIndexOutOfBoundsException`.
     */
    private static void typeCode(View screen, String code) {
        int[] boxes = {R.id.totp_etPIN1, R.id.totp_etPIN2, R.id.totp_etPIN3, R.id.totp_etPIN4, R.id.totp_etPIN5, R.id.totp_etPIN6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /**
     * A8: an account paired on another phone must type that phone's current code; a wrong code is
     * refused and the boxes are cleared.
     */
    @Test
    public void a8SecurePinOnAnotherDevice() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2006", false);
        CommonActivity main = AppLogin.logIn("00A2006", "secret26");
        View pin = AccessUi.waitForScreen(main, SecurePinFragment.class).getView();
        AppLogin.screenshot(main, "a8-secure-pin");

        // Types a code sure to be wrong: "000000", unless that happens to be the current code, in
        // which case "111111".
        typeCode(pin, "000000".equals(AccessRoutes.totp(account.get("tokenSecret"), System.currentTimeMillis() / 1000)) ? "111111" : "000000");
        assertEquals("Invalid digital token PIN.", AppLauncher.waitFor(AppLogin::dialogMessage));
        // The last box is empty again after the refusal.
        assertEquals("", ((TextView) pin.findViewById(R.id.totp_etPIN6)).getText().toString());

        // three digits typed, then one press of delete clears the third only
        ((EditText) pin.findViewById(R.id.totp_etPIN1)).setText("1");
        ((EditText) pin.findViewById(R.id.totp_etPIN2)).setText("2");
        ((EditText) pin.findViewById(R.id.totp_etPIN3)).setText("3");
        // A full key press is a down and an up; the expected "12" shows that one press clears only
        // the third box and leaves the first two.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("12", ((TextView) pin.findViewById(R.id.totp_etPIN1)).getText().toString()
                + ((TextView) pin.findViewById(R.id.totp_etPIN2)).getText() + ((TextView) pin.findViewById(R.id.totp_etPIN3)).getText());

        // the code the token on the paired phone shows now
        typeCode(pin, AccessRoutes.totp(account.get("tokenSecret"), System.currentTimeMillis() / 1000));
        AppLauncher.waitFor(() -> account.get("tokenCheckedAt").isEmpty() ? null : true);
        // Leaving the PIN screen after the server's check is what the test waits for.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof SecurePinFragment ? null : true);
    }

    /**
     * The account and code of the first row the token generator shows, once it shows one (the
     * list is filled 300 ms after the server time arrives).
     */
    private static String[] shownCode(android.app.Activity host) throws Exception {
        // Each poll moves the main looper's clock on by 100 ms, so the list filled 300 ms after
        // the server time arrives shows up in a few polls.
        return AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Null until the generator screen is the one on show, so a recycler from another
            // screen is not read.
            RecyclerView list = AccessUi.screenOf(host, TokenGeneratorFragment.class) == null ? null
                    : host.findViewById(R.id.recycler);
            View row = list == null ? null : list.getChildAt(0);
            // Spaces are removed before the six-digit check, since the code is shown with spaces.
            String code = row == null ? "" : ((TextView) row.findViewById(R.id.textview_otp)).getText().toString().replace(" ", "");
            return code.length() == 6 ? new String[]{((TextView) row.findViewById(R.id.textview_account_name)).getText().toString(), code} : null;
        });
    }

    /**
     * A9: after activation, the generator shows the account's current code both from Settings and
     * from the login screen.
     */
    @Test
    public void a9TokenGenerator() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2007", false);
        CommonActivity main = AppLogin.logIn("00A2007", "secret27");
        tap(AccessUi.waitForScreen(main, TokenSetupFragment.class).getView().findViewById(R.id.buttonSetupNow));
        activateBySms(main, account);

        // Settings > Digital Token
        AppLogin.openMenu(main, "Settings");
        ((android.widget.ListView) main.findViewById(R.id.setting_listView)).performItemClick(null, 0, 0);
        // Opens the first Settings row, which for this activated account is the token generator.
        String[] shown = shownCode(main);
        AppLogin.screenshot(main, "a9-generator-settings");
        assertEquals("Account 00A2007", shown[0]);
        // The expected code is worked out when the check runs, from the same secret and clock as
        // the app.
        assertEquals(AccessRoutes.totp(account.get("tokenSecret"), System.currentTimeMillis() / 1000), shown[1]);

        // login screen > Digital Token
        LoginActivity login = AppLogin.openLoginScreen();
        tap(login.findViewById(R.id.llPoemsToken));
        // The login screen's token link starts a separate activity, and the code is read from that
        // activity.
        PreLoginActivity generator = AccessUi.started(login, PreLoginActivity.class);
        shown = shownCode(generator);
        AppLogin.screenshot(generator, "a9-generator-login");
        assertEquals(AccessRoutes.totp(account.get("tokenSecret"), System.currentTimeMillis() / 1000), shown[1]);
    }

    /**
     * A10: removing this device's token, after acknowledgement, turns the opt-in off and sends the
     * next login back to setup.
     */
    @Test
    public void a10DelinkToken() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2008", false);
        CommonActivity main = AppLogin.logIn("00A2008", "secret28");
        tap(AccessUi.waitForScreen(main, TokenSetupFragment.class).getView().findViewById(R.id.buttonSetupNow));
        activateBySms(main, account);

        // Settings > Manage Digital Token shows this device, with Remove
        AppLogin.openMenu(main, "Settings");
        ((android.widget.ListView) main.findViewById(R.id.setting_listView)).performItemClick(null, 1, 1);
        // The second Settings row is Manage Digital Token for an activated account.
        View manage = AccessUi.waitForScreen(main, DigitalTokenFragment.class).getView();
        // Remove appears only once the paired device has loaded.
        AppLauncher.waitFor(() -> manage.findViewById(R.id.btn_delete_token).getVisibility() == View.VISIBLE ? true : null);
        assertEquals(account.get("pairedDeviceName"), ((TextView) manage.findViewById(R.id.tvPairedDevice)).getText().toString());
        AppLogin.screenshot(main, "a10-manage");
        tap(manage.findViewById(R.id.btn_delete_token));

        // validated with this device's code, acknowledged, submitted
        DelinkTOTPTokenAcknowledgeFragment delink = AppLauncher.waitFor(() -> (DelinkTOTPTokenAcknowledgeFragment)
                main.getSupportFragmentManager().findFragmentByTag(DelinkTOTPTokenAcknowledgeFragment.class.getSimpleName()));
        View dialog = delink.getView();
        AppLauncher.waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_content_desc)).length() > 0 ? true : null);
        AccessUi.screenshot(delink.getDialog(), "a10-delink");
        // Proceed stays disabled until the acknowledgement is ticked.
        assertFalse(dialog.findViewById(R.id.btn_proceed).isEnabled());
        tap(dialog.findViewById(R.id.cb_content));
        tap(dialog.findViewById(R.id.btn_proceed));
        // Waits until the server has cleared the opt-in flag, which shows the delink went through.
        AppLauncher.waitFor(() -> account.is("twoFAOptIn") ? null : true);
        AccessUi.waitForScreen(main, TokenActivationFragment.class);
        // Afterwards the app returns to the activation options and shows the success message.
        assertEquals(main.getString(com.brivibex.core.R.string.TOTP_SUCCESS_MSG), AppLogin.dialogMessage());

        // the gate asks for the setup again
        AccessUi.waitForScreen(AppLogin.logIn("00A2008", "secret28"), TokenSetupFragment.class);
    }

    /**
     * A11: the particulars are shown, an empty email is refused, and a new email and mobile are
     * kept once the emailed code is entered.
     */
    @Test
    public void a11UpdateParticulars() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2009", false);
        CommonActivity main = AppLogin.logIn("00A2009", "secret29");
        AppLogin.openMenu(main, "Settings");
        ((android.widget.ListView) main.findViewById(R.id.setting_listView)).performItemClick(null, 0, 0);
        View form = AccessUi.waitForScreen(main, UpdateParticularsFragment.class).getView();
        EditText email = form.findViewById(R.id.etEmail);
        EditText mobile = form.findViewById(R.id.etMobile);
        // The fields fill in when the reply arrives, so the email is waited for; the mobile is
        // read after it.
        AppLauncher.waitFor(() -> "a2009@example.com".equals(email.getText().toString()) ? true : null);
        assertEquals("+65 9000 2009", mobile.getText().toString());
        AppLogin.screenshot(main, "a11-particulars");

        // Editing is turned on from the toolbar's edit action, through the icon inside its action
        // view.
        android.view.MenuItem edit = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit);
        tap(edit.getActionView().findViewById(R.id.menuIcon));
        assertTrue(email.isEnabled());
        // An empty email is refused on the phone with the empty-email message.
        email.setText("");
        tap(form.findViewById(R.id.btnSubmit));
        assertEquals(main.getString(com.brivibex.core.R.string.TOTP_EMPTY_EMAIL_ERROR_MSG), AppLogin.dialogMessage());

        // With a new email and mobile, submit moves on to the code screen.
        email.setText("kevin.tan@example.com");
        mobile.setText("+65 9123 4567");
        tap(form.findViewById(R.id.btnSubmit));
        View code = AccessUi.waitForScreen(main, UpdateParticularCodeSubmitFragment.class).getView();
        assertEquals("Cancel|Submit", ((TextView) code.findViewById(R.id.btnCancel)).getText() + "|"
                + ((TextView) code.findViewById(R.id.btnSubmit)).getText());
        // The verification code goes to the new email address, not the old one.
        assertEquals("kevin.tan@example.com", account.get("sentCodeTo"));
        ((EditText) code.findViewById(R.id.etCode)).setText(account.get("sentCode"));
        tap(code.findViewById(R.id.btnSubmit));
        // The server keeps the new email only after the code is submitted; the mobile is checked
        // after that.
        AppLauncher.waitFor(() -> "kevin.tan@example.com".equals(account.get("email")) ? true : null);
        assertEquals("+65 9123 4567", account.get("mobile"));

        // shown again
        AppLogin.openMenu(main, "Settings");
        ((android.widget.ListView) main.findViewById(R.id.setting_listView)).performItemClick(null, 0, 0);
        // Opening the screen again loads the particulars afresh, so the kept values show the
        // change was stored.
        View shown = AccessUi.waitForScreen(main, UpdateParticularsFragment.class).getView();
        AppLauncher.waitFor(() -> "kevin.tan@example.com".equals(((EditText) shown.findViewById(R.id.etEmail)).getText().toString()) ? true : null);
        assertEquals("+65 9123 4567", ((EditText) shown.findViewById(R.id.etMobile)).getText().toString());
    }
}

/*
 * Robolectric tests of the Settings menu: the hub's rows and the screens they open, Login &
 * Passwords, Voice Trading's Google link, and App Preferences (landing page, shortcut bar, font,
 * theme, language). Each test logs in to the shared REST server, walks the screens by view id, and
 * checks both the texts shown and the account Record the server keeps, often by waiting for a
 * field of that record to change. The helpers find Settings rows by position or label and read
 * rows of an ExpandableListView by group and child, returning null for rows not shown yet so they
 * can be polled. Tests that change account preferences set those record fields back to empty at
 * the end.
 */
package common.features.settings;

import static org.junit.Assert.assertEquals;
import static common.features.AccessUi.tap;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.brivibex.phillip.R;

import common.features.AccessUi;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import androidx.test.platform.app.InstrumentationRegistry;

import common.features.commonviews.CommonActivity;
import common.features.orderstatus.OrderStatusFragment;
import common.features.settingapppreference.AppPreferenceFragment;
import common.features.google_accounts.complete_link_account.LinkGoogleAccountFragment;
import common.features.google_accounts.google_signin_tablet.GoogleSigninTabletFragment;
import common.features.google_accounts.link_and_unlink_account.UnlinkAndSetGoogleAccountFragment;
import common.features.login.LoginActivity;
import utils.MSFSharedPreference;
import common.features.settingchangepassword.ChangePasswordFragment;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.settingloginandpassword.LoginandPasswordFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * Settings jobs (H1, H2, A13, A14) from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * Taps each row of the settings list and returns the screens they open, going back after
     * each.
     */
    private static List<String> screensOfRows(CommonActivity main, SettingsFragment settings) throws Exception {
        // Item texts are read from the adapter, so each entry pairs a row's label with the screen
        // class it opened, e.g. "Update Particulars=UpdateParticularsFragment".
        List<String> screens = new ArrayList<>();
        ListView list = settings.getView().findViewById(R.id.setting_listView);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            int position = row;
            // The click is given a freshly made row view, since rows scrolled out of sight have no
            // view in the list.
            list.performItemClick(list.getAdapter().getView(row, null, list), position, row);
            // Waits until a fragment other than the settings one is on top, i.e. the row's screen
            // has opened.
            Fragment opened = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != settings ? AppLogin.topFragment(main) : null);
            screens.add(list.getAdapter().getItem(row) + "=" + opened.getClass().getSimpleName());
            // Pops the opened screen at once, so settings is on top again before the next row is
            // clicked.
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        return screens;
    }

    @Test
    public void h1SettingsHub() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00A2001", "secret21");
        SettingsFragment settings = (SettingsFragment) AppLogin.openMenu(main, "Settings");
        AppLogin.screenshot(main, "h1-settings-live");
        // A live account's list has eight rows, each opening its own screen.
        assertEquals(Arrays.asList("Update Particulars=UpdateParticularsFragment", "Login & Passwords=LoginandPasswordFragment",
                "Voice Trading=GoogleSigninTabletFragment", "App Preferences=AppPreferenceFragment",
                "Chart=ChartSettingsOptionsFragment", "Alerts=AlertSettingsFragment", "Inbox=InboxSettingsFragment",
                "News=NewsSettingFragment"), screensOfRows(main, settings));

        // A demo account's list keeps only four of them, so its rows sit at other positions than
        // on a live account.
        CommonActivity demo = AppLogin.logInDemo("0AD2001", "demo2001");
        assertEquals(Arrays.asList("Login & Passwords=LoginandPasswordFragment", "App Preferences=AppPreferenceFragment",
                "Chart=ChartSettingsOptionsFragment", "News=NewsSettingFragment"),
                screensOfRows(demo, (SettingsFragment) AppLogin.openMenu(demo, "Settings")));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    public void h1SettingsHubOnTheTablet() throws Exception {
        // On the tablet layout Settings is a nested fragment: the list on one side and the chosen
        // row's screen in the second_layout pane beside it.
        RestServer.startShared();
        CommonActivity main = AppLogin.logInDemo("0AD2001", "demo2001");
        SettingsNestedFragment nested = (SettingsNestedFragment) AppLogin.openMenu(main, "Settings");
        ListView list = AppLauncher.waitFor(() -> nested.getView().findViewById(R.id.setting_listView));
        // Row 1 of the demo list is App Preferences and row 0 Login & Passwords, as in h1's demo
        // list; each click replaces the pane's fragment.
        list.performItemClick(null, 1, 1);
        AppLauncher.waitFor(() -> nested.getChildFragmentManager().findFragmentById(R.id.second_layout)
                instanceof AppPreferenceFragment ? true : null);
        list.performItemClick(null, 0, 0);
        AppLauncher.waitFor(() -> nested.getChildFragmentManager().findFragmentById(R.id.second_layout)
                instanceof LoginandPasswordFragment ? true : null);
        AppLogin.screenshot(main, "h1-settings-tablet-login");
    }

    /**
     * Settings > Login & Passwords of the logged-in account, once its rows show.
     */
    public static ExpandableListView loginAndPassword(CommonActivity main) throws Exception {
        AppLogin.openMenu(main, "Settings");
        ListView rows = main.findViewById(R.id.setting_listView);
        // The row is found by its label because its position differs: second on a live account,
        // first on a demo one.
        for (int row = 0; row < rows.getAdapter().getCount(); row++) {
            if ("Login & Passwords".equals(rows.getAdapter().getItem(row))) {
                rows.performItemClick(null, row, row);
            }
        }
        AccessUi.waitForScreen(main, LoginandPasswordFragment.class);
        // Returns the list only once it has more than three rows drawn, so callers can read rows
        // by group at once.
        return AppLauncher.waitFor(() -> {
            ExpandableListView list = main.findViewById(R.id.app_pre_list_view);
            return list != null && list.getChildCount() > 3 ? list : null;
        });
    }

    /**
     * The row shown for a group of the list, or for a child of it (child >= 0).
     */
    public static View row(ExpandableListView list, int group, int child) {
        // A child row is null when its group is closed or the child index is past the group's
        // children, so pollers can wait for a group to open.
        if (child >= 0 && (!list.isGroupExpanded(group) || child >= list.getExpandableListAdapter().getChildrenCount(group))) {
            return null;
        }
        // A negative child asks for the group's own row; otherwise the packed position of that
        // child.
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        // The flat position minus the first visible position gives the index among the list's
        // child views; e.g. flat position 5 with the first visible at 0 is getChildAt(5).
        return list.getChildAt(list.getFlatListPosition(packed) - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void a12ChangePassword() throws Exception {
        // The Record is the server's copy of 00A2010, read at the end to see the new password
        // stored.
        Record account = RestServer.startShared().accounts().find("00A2010", false);
        CommonActivity main = AppLogin.logIn("00A2010", "secret30");
        ExpandableListView list = loginAndPassword(main);
        // Group 3 of this account's Login & Passwords list is Change Password.
        assertEquals("Change Password", text(row(list, 3, -1), R.id.app_pre_txt_header));
        tap(row(list, 3, -1).findViewById(R.id.linear_layout_row));
        View screen = AccessUi.waitForScreen(main, ChangePasswordFragment.class).getView();
        AppLogin.screenshot(main, "a12-change-password");
        assertEquals("Current Password|New Password|Confirm New Password|Submit", ((EditText) screen.findViewById(R.id.current_password)).getHint()
                + "|" + ((EditText) screen.findViewById(R.id.new_password)).getHint() + "|" + ((EditText) screen.findViewById(R.id.confirm_password)).getHint()
                + "|" + text(screen, R.id.password_Submit_btn));
        assertEquals("Your new password must:|be 8 characters long, without special characters", text(screen, R.id.tv_passwordRequirement)
                + "|" + text(screen, R.id.tv_passworlength));

        ((EditText) screen.findViewById(R.id.new_password)).setText("Secret99");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("Secret99");
        // With the current password empty, the screen answers with its empty-password message.
        tap(screen.findViewById(R.id.password_Submit_btn));
        assertEquals(main.getString(com.brivibex.core.R.string.SETTING_CURRENT_PASSWORD_EMPTY), AppLogin.dialogMessage());

        ((EditText) screen.findViewById(R.id.current_password)).setText("wrong123");
        ((EditText) screen.findViewById(R.id.new_password)).setText("Secret9");
        // A new password of seven characters fails the format check before anything is sent.
        tap(screen.findViewById(R.id.password_Submit_btn));
        assertEquals("The new password must be 8 characters long with upper-case and lower-case letters and numbers, and the "
                + "confirmation must match it.", AppLogin.dialogMessage());
        ((EditText) screen.findViewById(R.id.new_password)).setText("Secret98");
        // Secret98 against a confirmation of Secret99 gives the mismatch message.
        tap(screen.findViewById(R.id.password_Submit_btn));
        assertEquals("The new password and the confirmation do not match.", AppLogin.dialogMessage());
        ((EditText) screen.findViewById(R.id.new_password)).setText("Secret99");
        // The inputs now pass the local checks, so the wrong current password is answered by the
        // server, and the message is waited for.
        tap(screen.findViewById(R.id.password_Submit_btn));
        assertEquals("The current password is not correct.", AppLauncher.waitFor(() ->
                "The current password is not correct.".equals(AppLogin.dialogMessage()) ? AppLogin.dialogMessage() : null));

        ((EditText) screen.findViewById(R.id.current_password)).setText("secret30");
        // With the right current password the server stores Secret99 and the screen closes.
        tap(screen.findViewById(R.id.password_Submit_btn));
        AppLauncher.waitFor(() -> account.get("password").equals("Secret99") ? true : null);
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof ChangePasswordFragment ? null : true);

        // After the change the old password is refused and the new one logs in.
        LoginActivity login = AppLogin.openLoginScreen();
        AppLogin.typeAndTapLogin(login, "00A2010", "secret30", true);
        AppLauncher.waitFor(() -> "Invalid account number or password.".equals(AppLogin.dialogMessage()) ? true : null);
        AppLogin.logIn("00A2010", "Secret99");
    }

    /**
     * The device has a fingerprint sensor (Robolectric's shadow), as the Touch ID row expects.
     */
    public static void fingerprintDevice() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The fingerprint permission, detected hardware and one enrolled fingerprint make the app
        // show its Touch ID row.
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @Test
    public void a13LoginAndPasswordPreferences() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2001", false);
        // With the sensor the Touch ID row is added, and session timeout becomes group 2 rather
        // than group 1.
        fingerprintDevice();
        CommonActivity main = AppLogin.logIn("00A2001", "secret21");
        ExpandableListView list = loginAndPassword(main);
        AppLogin.screenshot(main, "a13-login-password");
        assertEquals("30 minutes", text(row(list, 2, -1), R.id.app_pre_txt_item));

        // session timeout: the options of the stand-in, one chosen
        tap(row(list, 2, -1).findViewById(R.id.linear_layout_row));
        // Waits until the group has opened with at least four options.
        AppLauncher.waitFor(() -> row(list, 2, 3) != null ? true : null);
        assertEquals("2 hours", text(row(list, 2, 3), R.id.news_check_list));
        // Child 2 is one hour; the server keeps it as sessionExpire "60" (minutes), shown as "1
        // hour" after the next login.
        tap(row(list, 2, 2).findViewById(R.id.news_check_list));
        AppLauncher.waitFor(() -> "60".equals(account.get("sessionExpire")) ? true : null);

        // ask for the password on trade: off, with the password
        AppLauncher.waitFor(() -> row(list, 3, -1) != null ? true : null);
        // Turning off the password on trade first asks for the account password in a dialog.
        tap(row(list, 3, -1).findViewById(R.id.app_pre_switch));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.editTextDialogUserInput)).setText("secret21");
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The server records the switch as passwordConfirmation "false".
        AppLauncher.waitFor(() -> "false".equals(account.get("passwordConfirmation")) ? true : null);

        // remember the account number: on, after the disclaimer
        tap(row(list, 0, -1).findViewById(R.id.app_pre_switch));
        // Turning on remember-account shows a disclaimer that must be accepted.
        AppLogin.tapDialogButton(main.getString(com.brivibex.core.R.string.POEMS_LG_MSG_DISCLAIMER), DialogInterface.BUTTON_POSITIVE);

        // shown again after the next login
        CommonActivity again = AppLogin.logIn("00A2001", "secret21");
        ExpandableListView shown = loginAndPassword(again);
        assertEquals("1 hour", text(row(shown, 2, -1), R.id.app_pre_txt_item));
        assertFalse(((Switch) row(shown, 3, -1).findViewById(R.id.app_pre_switch)).isChecked());
        assertTrue(((Switch) row(shown, 0, -1).findViewById(R.id.app_pre_switch)).isChecked());
        // remembered as the app pads account numbers to 7 characters
        assertEquals("00A2001", ((EditText) AppLogin.openLoginScreen().findViewById(R.id.et_userName)).getText().toString());
        // These fields are set back to empty so other tests of 00A2001 start from the server's
        // defaults.
        account.set("passwordConfirmation", "");
        account.set("sessionExpire", "");
        account.set("sessionExpireText", "");
    }

    /**
     * Without a fingerprint sensor the session-timeout row is the second one, and its options
     * open under it.
     */
    @Test
    public void a13SessionTimeoutWithoutFingerprint() throws Exception {
        RestServer.startShared();
        // No fingerprint sensor is set up here, so session timeout is group 1.
        CommonActivity main = AppLogin.logIn("00A2001", "secret21");
        ExpandableListView list = loginAndPassword(main);
        assertEquals("Session timeout", text(row(list, 1, -1), R.id.app_pre_txt_header));
        tap(row(list, 1, -1).findViewById(R.id.linear_layout_row));
        AppLauncher.waitFor(() -> row(list, 1, 3) != null ? true : null);
        assertEquals("2 hours", text(row(list, 1, 3), R.id.news_check_list));
    }

    /**
     * Settings > Voice Trading: the screen it opens for the account's Google link.
     */
    private static View voiceTrading(CommonActivity main, Class<? extends Fragment> screen) throws Exception {
        AppLogin.openMenu(main, "Settings");
        ((ListView) main.findViewById(R.id.setting_listView)).performItemClick(null, 2, 2);
        return AccessUi.waitForScreen(main, screen).getView();
    }

    /**
     * On the link screen: set the default account (spinner choice) or unlink, with the password;
     * then OK on the stand-in's answer.
     */
    private static void submitLinkChange(CommonActivity main, View screen, int choice, String message) throws Exception {
        // Waits until the current default account has been loaded into the screen before acting on
        // it.
        AppLauncher.waitFor(() -> ((TextView) screen.findViewById(R.id.text_current_default_account)).length() > 0 ? true : null);
        // The choice is the id of the radio to tap: set as default or unlink.
        tap(screen.findViewById(choice));
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret21");
        tap(screen.findViewById(R.id.btn_submit));
        AppLogin.tapDialogButton(message, DialogInterface.BUTTON_POSITIVE);
        // Waits until the link screen has closed after the answer is accepted.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof UnlinkAndSetGoogleAccountFragment ? null : true);
    }

    @Test
    public void a14LinkGoogleAccount() throws Exception {
        RestServer server = RestServer.startShared();
        Record account = server.accounts().find("00A2001", false);
        // 00A2010 shares the Google account, so setting a default moves the flag between these two
        // records.
        Record other = server.accounts().find("00A2010", false);
        CommonActivity main = AppLogin.logIn("00A2001", "secret21");
        // With no Google link yet Voice Trading opens the sign-in screen.
        TextView signInButton = voiceTrading(main, GoogleSigninTabletFragment.class).findViewById(R.id.btn_google_signin);
        assertEquals("Sign in with Google", signInButton.getText().toString());
        tap(signInButton);

        // the Play services host answers the sign-in with the Google account chosen
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("chen.wei@gmail.example", "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, answer);
        View link = AccessUi.waitForScreen(main, LinkGoogleAccountFragment.class).getView();
        AppLogin.screenshot(main, "a14-link");
        assertEquals("Submit", text(link, R.id.btn_submit));
        tap(link.findViewById(R.id.btn_submit));
        // Submit without the password gives the trade-password-empty message.
        assertEquals(main.getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY), AppLogin.dialogMessage());
        ((EditText) link.findViewById(R.id.et_password)).setText("secret21");
        tap(link.findViewById(R.id.btn_submit));
        // The success message names the linked account number.
        AppLogin.tapDialogButton(main.getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_LINK_ACCONT, "00A2001"),
                DialogInterface.BUTTON_POSITIVE);
        // The server record now keeps the chosen Google account's name as googleId.
        assertEquals("chen.wei@gmail.example", account.get("googleId"));

        // two accounts on this Google account: 00A2001 becomes the default, then 00A2010 again
        View accounts = AccessUi.waitForScreen(main, UnlinkAndSetGoogleAccountFragment.class).getView();
        AppLogin.screenshot(main, "a14-accounts");
        assertEquals("Set as default trading account|Submit", text(accounts, R.id.radio_set_defaultTrading) + "|" + text(accounts, R.id.btn_submit));
        // Setting the default on 00A2001 clears it on the other account.
        submitLinkChange(main, accounts, R.id.radio_set_defaultTrading,
                main.getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_SET_ACCOUNT, "00A2001"));
        assertTrue(account.is("googleDefault") && !other.is("googleDefault"));
        accounts = voiceTrading(main, UnlinkAndSetGoogleAccountFragment.class);
        // Opening Voice Trading again shows the linked screen directly; this time the default goes
        // to 00A2010.
        submitLinkChange(main, accounts, R.id.radio_set_defaultTrading,
                main.getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_SET_ACCOUNT, "00A2010"));
        assertTrue(other.is("googleDefault"));

        // unlink
        accounts = voiceTrading(main, UnlinkAndSetGoogleAccountFragment.class);
        submitLinkChange(main, accounts, R.id.radio_unlink,
                main.getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_UNLINK_ACCONT, "00A2001"));
        // Unlinking clears googleId to an empty string.
        assertEquals("", account.get("googleId"));
    }

    /**
     * Settings > App Preferences, once its list shows (a list other than the one given, which a
     * change of the font drew before).
     */
    private static ExpandableListView appPreferences(CommonActivity main, ExpandableListView... before) throws Exception {
        // With no earlier list given the helper opens Settings and row 3, App Preferences.
        if (before.length == 0) {
            AppLogin.openMenu(main, "Settings");
            ((ListView) main.findViewById(R.id.setting_listView)).performItemClick(null, 3, 3);
            AccessUi.waitForScreen(main, AppPreferenceFragment.class);
        }
        return AppLauncher.waitFor(() -> {
            ExpandableListView shown = main.findViewById(R.id.app_pre_list_view);
            // At least five rows must be drawn; after a font change the list must also be a new
            // instance, not the one drawn before.
            return shown != null && shown.getChildCount() >= 5 && (before.length == 0 || shown != before[0]) ? shown : null;
        });
    }

    /**
     * Opens a group of the app preferences (again when an options reply coming later made the list
     * anew, closed) and ticks one of its choices; returns the choice's text.
     */
    private static String choose(ExpandableListView list, int group, int child) throws Exception {
        // Polled because a later options reply can rebuild the list with its groups closed: each
        // pass opens the group again if its header shows and returns null until the child row
        // appears.
        View choice = AppLauncher.waitFor(() -> {
            if (!list.isGroupExpanded(group) && row(list, group, -1) != null) {
                tap(row(list, group, -1).findViewById(R.id.app_pre_txt_header));
            }
            return row(list, group, child);
        });
        // The tick is tapped only after the row exists, and its text is read back for the caller.
        tap(choice.findViewById(R.id.news_check_list));
        return text(choice, R.id.news_check_list);
    }

    @Test
    public void h2AppPreferences() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2001", false);
        CommonActivity main = AppLogin.logIn("00A2001", "secret21");
        ExpandableListView list = appPreferences(main);
        AppLogin.screenshot(main, "h2-app-preferences");

        // landing page: Order Status, kept by the stand-in, opened by the next login
        assertEquals("Order Status", choose(list, 0, 2));
        AppLauncher.waitFor(() -> "OrderStatus".equals(account.get("landingScreen")) ? true : null);

        // the shortcut bar: on, five slots, each opening its screen
        tap(row(list, 4, -1).findViewById(R.id.app_pre_switch));
        AppLauncher.waitFor(() -> main.findViewById(R.id.first_shortcut));
        AppLogin.screenshot(main, "h2-shortcut-bar");
        int[] slots = {R.id.first_icon_txt, R.id.second_icon_txt, R.id.third_icon_txt, R.id.fourth_icon_txt, R.id.fifth_icon_txt};
        List<String> opened = new ArrayList<>();
        for (int slot : slots) {
            // The top fragment before each tap lets the wait tell when the slot's screen has
            // replaced it.
            Fragment before = AppLogin.topFragment(main);
            tap(main.findViewById(slot));
            opened.add(AppLauncher.waitFor(() -> AppLogin.topFragment(main) != before ? AppLogin.topFragment(main) : null)
                    .getClass().getSimpleName());
        }
        // The five slots open, in order, watchlist, search, portfolio disclaimer, alerts and order
        // status.
        assertEquals(Arrays.asList("WatchlistFragment", "SearchFragment", "PortfolioDisclaimerFragment", "AlertsBasefragment",
                "OrderStatusFragment"), opened);

        // the user leaves the app; the next login opens the landing page
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertTrue(AppLogin.topFragment(AppLogin.logIn("00A2001", "secret21")) instanceof OrderStatusFragment);
        // The landing page is set back to empty so later logins of 00A2001 land on the default
        // screen.
        account.set("landingScreen", "");
        account.set("landingScreenText", "");
    }

    @Test
    public void h2LanguageThemeFontAndProduct() throws Exception {
        Record account = RestServer.startShared().accounts().find("00A2011", false);
        CommonActivity main = AppLogin.logIn("00A2011", "secret31");
        // the default product the stand-in holds is kept on the device (no screen shows it)
        assertEquals("CFD", new MSFSharedPreference(main).getStringValue("DEFAULT_PRODUCT_VALUE"));
        ExpandableListView list = appPreferences(main);
        // The header size before the change is the base for the 1.15 check below.
        float size = ((TextView) row(list, 3, -1).findViewById(R.id.app_pre_txt_header)).getTextSize();

        // font size Large: kept, and this screen drawn again with its texts 1.15 times larger
        choose(list, 3, 1);
        ExpandableListView larger = appPreferences(main, list);
        assertEquals("Large", text(row(larger, 3, -1), R.id.app_pre_txt_item));
        // The new size is the old one times 1.15, within one pixel; e.g. 42 px becomes about 48.3
        // px.
        assertEquals(size * 1.15f, ((TextView) row(larger, 3, -1).findViewById(R.id.app_pre_txt_header)).getTextSize(), 1f);

        // theme Dark: kept (the activity is made again); the next screens draw their rows dark
        choose(larger, 2, 1);
        CommonActivity dark = AppLogin.logIn("00A2011", "secret31");
        list = appPreferences(dark);
        AppLogin.screenshot(dark, "h2-dark-large");
        assertEquals("Dark", text(row(list, 2, -1), R.id.app_pre_txt_item));
        // In the dark theme the row divider is opaque black.
        assertEquals(0xFF000000, ((android.graphics.drawable.ColorDrawable) row(list, 0, -1).findViewById(R.id.app_pre_divider).getBackground()).getColor());

        // each language chosen is kept by the stand-in; the app logs out, and the next login shows its texts
        String[][] languages = {{"1", "2", "语言"}, {"2", "3", "言語"}, {"0", "1", "Language"}};
        for (String[] language : languages) {
            choose(list, 1, Integer.parseInt(language[0]));
            // A language change asks for confirmation first.
            AppLogin.tapDialogButton(dark.getString(com.brivibex.core.R.string.SETTINGS_LANGUAGE_CHANGE_MESSAGE), DialogInterface.BUTTON_POSITIVE);
            AppLauncher.waitFor(() -> language[1].equals(account.get("language")) ? true : null);
            // After the change the app returns to the login screen, so the test logs in again and
            // reopens App Preferences.
            AppLogin.startedActivity(dark, LoginActivity.class);
            dark = AppLogin.logIn("00A2011", "secret31");
            list = appPreferences(dark);
            assertEquals(language[2], text(row(list, 1, -1), R.id.app_pre_txt_header));
            AppLogin.screenshot(dark, "h2-language-" + language[1]);
        }
    }
}

/*
 * Drives the app through Robolectric from login, a deep link or a push notification to the alert,
 * inbox and announcement screens, and checks both what those screens show and what the shared
 * RestServer records for the account. Every test starts the shared RestServer and waits with
 * AppLauncher.waitFor, which retries its lambda until it returns non-null and then returns that
 * value, because screens, badges and server records fill in asynchronously. The private helpers
 * split into two groups: rule, setting and registerDevice read the server's account records, while
 * tap, tapRow, saveAlert and openSettings drive views. PushHost is reset before each test, and
 * AppLogin.leaveApp runs after each one.
 */
package common.features.alerts;

import static start.AppLogin.badge;
import static start.AppLogin.showing;
import static start.AppLogin.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import common.features.alerts.pricealerts.alertsetting.AlertSettingsFragment;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.alerts.pricealerts.pricealerts.PriceAlertsFragment;
import common.features.alerts.pricealerts.pricealerts.alertcontextmenu.AlertContextMenuDialog;
import common.features.announcementDetails.AnnouncementDetailsFragment;
import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
import common.features.gcm.NotificationActivity;
import common.features.gcm.PushHost;
import common.features.inbox.alertsetting.InboxSettingsFragment;
import common.features.inbox.yourmessages.YourMessagesFragment;
import common.features.login.LoginActivity;
import common.features.prelogin.PreLoginActivity;
import common.features.quotes.QuotesFragment;
import common.features.splash.SplashActivity;
import standin.pmp.PmpServer;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * The jobs of alerts, the inbox, announcements and push notifications (G1 to G8), from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlertJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        // JUnit runs this after every test, including one whose assertions failed.
        AppLogin.leaveApp();
    }

    @Before
    public void newDevice() throws Exception {
        // Each test starts from PushHost's reset state, which registerDevice and deliver then
        // build on.
        PushHost.reset();
    }

    /**
     * G1: the menu badge counts the unread price, order and account alerts; the price, order and
     * account tabs show them, and a demo account also gets the announcements tab.
     */
    @Test
    public void g1ViewAlerts() throws Exception {
        // The returned server handle is not needed here, so only the start matters.
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7001", "secret71");
        // 1 triggered price alert, 2 order alerts, 4 account alerts; 4 announcements and 2 messages
        AppLauncher.waitFor(() -> "7".equals(badge(main, "Alert")) ? main : null);
        // 6 is 4 announcements + 2 messages; this is asserted without waiting, after the alert
        // badge has already filled.
        assertEquals("6", badge(main, "inbox"));
        Fragment alerts = AppLogin.openMenu(main, "Alert");
        ViewPager tabs = alerts.getView().findViewById(R.id.viewPage_alert);
        showing(alerts, "DBS Group Holdings", "Last >= 30.00", "OCBC Bank", "Bid <= 12.00");
        AppLogin.screenshot(main, "g1-price-alerts");
        // Pager indexes match the tabs checked here: 0 price, 1 order, 2 account.
        tabs.setCurrentItem(1);
        showing(alerts, "DBS Group Holdings", "Filled", "OCBC Bank", "Queued");
        AppLogin.screenshot(main, "g1-order-alerts");
        tabs.setCurrentItem(2);
        showing(alerts, "1,250.00", "420.50");
        AppLogin.screenshot(main, "g1-account-alerts");

        // A second login in the same test, this time as a demo account, whose alert screen adds
        // the announcements tab.
        CommonActivity demo = AppLogin.logInDemo("0ND7001", "demo7001");
        Fragment demoAlerts = AppLogin.openMenu(demo, "Alert");
        showing(demoAlerts, "FX rollover", "SGX trading hours", "Scheduled maintenance");
        AppLogin.screenshot(demo, "g1-announcements");
    }

    /**
     * G2: the deep link opens the set-alert screen of its counter after login; a checked
     * condition without a value gets the app's message, a value sets the rule. A second counter
     * gets a rule from the watchlist's context menu (long press, Set Alert), a third from its
     * quote's Set alert; the price tab lists them all, and a rule is edited from it (long press,
     * Edit).
     */
    @Test
    public void g2SetAndEditPriceAlert() throws Exception {
        RestServer server = RestServer.startShared();
        PmpServer.startShared();
        // The link names the counter by companycode O39; the rules saved from it are later looked
        // up on the server as counterID "O39.SI".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("poems2.sg://poemssetalertmobile?producttype=ST&market=SG"
                + "&exchange=SGX&companycode=O39&producticon=ST&countername=OCBC%20Bank"));
        // The splash is built with the link intent and AppLauncher.next waits for it to hand over
        // to LoginActivity; after login, the main screen opens the set-alert screen directly.
        LoginActivity login = AppLauncher.next(Robolectric.buildActivity(SplashActivity.class, link).setup().get(), LoginActivity.class);
        AppLogin.typeAndTapLogin(login, "00N7002", "secret72", true);
        CommonActivity main = AppLogin.mainActivity(login);
        Fragment edit = setAlertScreen(main);
        AppLogin.screenshot(main, "g2-set-alert");
        ((CheckBox) edit.getView().findViewById(R.id.cb_alert_pricetarget_up)).setChecked(true);
        edit.getView().findViewById(R.id.tv_alert_savealert).performClick();
        // Saving a checked up condition with an empty value brings up the ALERT_PRICEEMPTY
        // message, which is dismissed with its positive button before a value is typed.
        AppLogin.tapDialogButton(main.getString(R.string.ALERT_PRICEEMPTY), DialogInterface.BUTTON_POSITIVE);
        ((EditText) edit.getView().findViewById(R.id.et_alert_priceUp)).setText("15.00");
        saveAlert(edit);
        // The up checkbox with et_alert_priceUp is stored as alert type "last_done_up".
        assertEquals("15.00", rule(server, "00N7002", "O39.SI", "last_done_up").get("alertValue"));

        AppLogin.openMenu(main, "Watchlist");
        // The first time the watchlist opens, a dialog tagged ColumnEditDialogFragment covers it;
        // it is skipped before any row is pressed.
        DialogFragment firstTime = AppLauncher.waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ColumnEditDialogFragment"));
        firstTime.getDialog().findViewById(R.id.btnSkip).performClick();
        // Waits until the Z74.SI row exists with its prices, because the long press reads them.
        View cell = AppLauncher.waitFor(() -> watchlistRow(main, server, "Z74.SI"));
        // a long press: held for 400 ms
        long down = SystemClock.uptimeMillis();
        // The touch lands at (10, 10) inside the cell; the UP event below is stamped 400 ms after
        // this DOWN, and the thread sleeps that long in between.
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(400);
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 10, 10, 0));
        // The context menu dialog is found by its tag and its Set Alert row by the app's own
        // string.
        tapRow(AppLauncher.waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CONTEXT_FG")),
                main.getString(R.string.WAT_LIST_CTX_MNU_SETALERT));
        Fragment singtel = setAlertScreen(main);
        ((CheckBox) singtel.getView().findViewById(R.id.cb_alert_pricetarget_up)).setChecked(true);
        ((EditText) singtel.getView().findViewById(R.id.et_alert_priceUp)).setText("2.60");
        saveAlert(singtel);
        assertEquals("2.60", rule(server, "00N7002", "Z74.SI", "last_done_up").get("alertValue"));

        // Tapping the D05.SI row opens its quote screen, which holds the Set alert button.
        AppLauncher.waitFor(() -> watchlistRow(main, server, "D05.SI")).performClick();
        Fragment quote = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof QuotesFragment ? AppLogin.topFragment(main) : null);
        quote.getView().findViewById(R.id.btnSetAlert).performClick();
        Fragment dbs = setAlertScreen(main);
        // Waits until the up field is prefilled with a value starting "40", so the counter has
        // loaded before the down condition is entered.
        AppLauncher.waitFor(() -> ((EditText) dbs.getView().findViewById(R.id.et_alert_priceUp)).getText().toString().startsWith("40") ? dbs : null);
        ((CheckBox) dbs.getView().findViewById(R.id.cb_alert_pricetarget_down)).setChecked(true);
        ((EditText) dbs.getView().findViewById(R.id.et_alert_Price)).setText("30.00");
        saveAlert(dbs);
        assertEquals("30.00", rule(server, "00N7002", "D05.SI", "last_done_down").get("alertValue"));

        Fragment alerts = AppLogin.openMenu(main, "Alert");
        // The DBS rule "Last >= 40.00" was not set in this test, so it comes from the account's
        // existing data on the server.
        showing(alerts, "DBS Group Holdings", "Last >= 40.00", "Last <= 30.00", "Singapore Telecommunications", "Last >= 2.60",
                "OCBC Bank", "Last >= 15.00");
        AppLogin.screenshot(main, "g2-price-tab");
        ExpandableListView list = alerts.getView().findViewById(R.id.app_pre_list_view);
        // Packed position (group 0, child 0) is turned into a flat list position; using it as a
        // child index with getChildAt holds only while the list is not scrolled.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        // The long-click listener is called directly instead of dispatching a touch.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, 0);
        // The context menu is a child of PriceAlertsFragment, which is itself a child of the
        // alerts screen, so the lookup goes down two levels.
        Fragment priceTab = AppLauncher.waitFor(() -> childOf(alerts, PriceAlertsFragment.class));
        tapRow(AppLauncher.waitFor(() -> childOf(priceTab, AlertContextMenuDialog.class)), main.getString(R.string.ALERT_EDIT));
        Fragment editRule = setAlertScreen(main);
        EditText up = editRule.getView().findViewById(R.id.et_alert_priceUp);
        AppLauncher.waitFor(() -> up.getText().toString().startsWith("40") ? up : null);
        // The rule's ID is read before saving; the last assertion shows that an edit updates the
        // same rule instead of adding a new one.
        String alertID = rule(server, "00N7002", "D05.SI", "last_done_up").get("alertID");
        up.setText("38.00");
        AppLogin.screenshot(main, "g2-edit-alert");
        saveAlert(editRule);
        assertEquals("38.00", rule(server, "00N7002", "D05.SI", "last_done_up").get("alertValue"));
        assertEquals(alertID, rule(server, "00N7002", "D05.SI", "last_done_up").get("alertID"));
    }

    /**
     * G3: a long press deletes the alerts of one counter, edit mode those checked; the stand-in
     * no longer has them.
     */
    @Test
    public void g3DeletePriceAlerts() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7003", "secret73");
        Fragment alerts = AppLogin.openMenu(main, "Alert");
        showing(alerts, "DBS Group Holdings", "OCBC Bank", "Ask >= 16.00", "Volume >= 900000");
        ExpandableListView list = alerts.getView().findViewById(R.id.app_pre_list_view);
        // Second child of group 0; the checks below show that deleting from it removes both OCBC
        // rules.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, 0);
        Fragment priceTab = AppLauncher.waitFor(() -> childOf(alerts, PriceAlertsFragment.class));
        tapRow(AppLauncher.waitFor(() -> childOf(priceTab, AlertContextMenuDialog.class)), main.getString(R.string.ALERT_DELETEALERT));
        AppLogin.tapDialogButton(main.getString(R.string.ALERT_DELETESINGLEITEM), DialogInterface.BUTTON_POSITIVE);
        // A single delete removes the ask rule and the volume rule of the same counter together.
        AppLauncher.waitFor(() -> rule(server, "00N7003", "O39.SI", "ask_price_up") == null ? list : null);
        assertEquals(null, rule(server, "00N7003", "O39.SI", "trade_vol_up"));
        // The lambda is inverted, so it returns null while "OCBC Bank" is still listed.
        AppLauncher.waitFor(() -> texts(alerts.getView()).contains("OCBC Bank") ? null : list);

        // Edit mode is entered by tapping the toolbar view that shows the edit title; tap returns
        // false if no visible view shows it.
        assertTrue(tap(main.findViewById(R.id.toolbar), main.getString(R.string.WATCHLIST_TITLE_EDIT)));
        // Waits until the checkbox of list child 1 is visible, which shows that edit mode has
        // redrawn the rows.
        AppLauncher.waitFor(() -> list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.cb_editableAlert).getVisibility() == View.VISIBLE ? list : null);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_editableAlert)).setChecked(true);
        AppLogin.screenshot(main, "g3-edit-mode");
        alerts.getView().findViewById(R.id.tv_alert_delete).performClick();
        // The confirmation text is matched in full; "(1)" is the count of checked rows.
        AppLogin.tapDialogButton(main.getString(R.string.EDITWATCHLIST_DELETEMSG) + " selected (1) alerts?", DialogInterface.BUTTON_POSITIVE);
        // Once the account's priceAlerts list on the server is empty, the list screen shows its
        // empty message.
        AppLauncher.waitFor(() -> server.accounts().find("00N7003", false).list("priceAlerts").isEmpty() ? list : null);
        showing(alerts, "You have no price alerts.");
    }

    /**
     * G4: the alert settings (behind the alerts screen's gear) come from the stand-in once the
     * device has its push token; a switch turned off is kept.
     */
    @Test
    public void g4AlertSettings() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7004", "secret74");
        // Registration has to finish first, because the settings screen loads its switches only
        // once the device has a token.
        registerDevice(server, "00N7004");
        AppLogin.openMenu(main, "Alert");
        Fragment settings = openSettings(main, AlertSettingsFragment.class);
        CompoundButton price = settings.getView().findViewById(R.id.sw_alert_pricealert);
        // Waits until the switch shows as on, which shows the settings have loaded.
        AppLauncher.waitFor(() -> price.isChecked() ? price : null);
        AppLogin.screenshot(main, "g4-alert-settings");
        price.performClick();
        // Boolean.FALSE.equals also returns false on null, so the wait continues while key "9001"
        // is still missing from the alertSettings map.
        AppLauncher.waitFor(() -> Boolean.FALSE.equals(setting(server, "00N7004", "alertSettings", "9001")) ? price : null);
        // Leaving the screen and opening it again makes it read the settings back instead of
        // keeping the switch state on screen.
        main.getSupportFragmentManager().popBackStackImmediate();
        Fragment again = openSettings(main, AlertSettingsFragment.class);
        CompoundButton order = again.getView().findViewById(R.id.sw_alert_orderalert);
        // Waiting for the order switch shows the reload is done; without this wait, an unchecked
        // price switch could just mean the screen has not loaded yet.
        AppLauncher.waitFor(() -> order.isChecked() ? order : null);
        assertFalse(((CompoundButton) again.getView().findViewById(R.id.sw_alert_pricealert)).isChecked());
    }

    /**
     * G6: the inbox settings (behind the inbox's gear): a message type and the announcements
     * switched off are kept.
     */
    @Test
    public void g6InboxSettings() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7005", "secret75");
        registerDevice(server, "00N7005");
        AppLogin.openMenu(main, "inbox");
        Fragment settings = openSettings(main, InboxSettingsFragment.class);
        showing(settings, "Account", "Promotion");
        AppLogin.screenshot(main, "g6-inbox-settings");
        ViewGroup types = settings.getView().findViewById(R.id.container_sub_item);
        ((CompoundButton) types.getChildAt(1).findViewById(R.id.sw_stock_hot_posts)).performClick();
        AppLauncher.waitFor(() -> Boolean.FALSE.equals(setting(server, "00N7005", "inboxSettings", "2")) ? types : null);
        settings.getView().findViewById(R.id.sw_announcement).performClick();
        AppLauncher.waitFor(() -> Boolean.FALSE.equals(setting(server, "00N7005", "inboxSettings", "9601")) ? types : null);
        main.getSupportFragmentManager().popBackStackImmediate();
        Fragment again = openSettings(main, InboxSettingsFragment.class);
        ViewGroup typesAgain = again.getView().findViewById(R.id.container_sub_item);
        // Two rows show that the reload is complete; row 0 stays on and row 1 stays off.
        AppLauncher.waitFor(() -> typesAgain.getChildCount() == 2 ? typesAgain : null);
        assertTrue(((CompoundButton) typesAgain.getChildAt(0).findViewById(R.id.sw_stock_hot_posts)).isChecked());
        assertFalse(((CompoundButton) typesAgain.getChildAt(1).findViewById(R.id.sw_stock_hot_posts)).isChecked());
        assertFalse(((CompoundButton) again.getView().findViewById(R.id.sw_announcement)).isChecked());
    }

    /**
     * The system runs the push registration the main screen scheduled; the stand-in then has the
     * device's token for the account.
     */
    private static void registerDevice(RestServer server, String accountNo) throws InterruptedException {
        // runRegistrationJob returns false until the job can run, so waitFor keeps retrying it.
        AppLauncher.waitFor(() -> {
            try {
                return PushHost.runRegistrationJob() ? server : null;
            } catch (InterruptedException e) {
                // The lambda rethrows the interrupt unchecked, since it does not declare checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        });
        // Registration is done only once the account record on the server holds PushHost.TOKEN.
        AppLauncher.waitFor(() -> PushHost.TOKEN.equals(server.accounts().find(accountNo, false).get("notificationToken")) ? server : null);
    }

    /**
     * Taps the gear of the screen's tool bar and returns the settings screen it opens.
     */
    private static Fragment openSettings(CommonActivity main, Class<? extends Fragment> type) throws InterruptedException {
        // The gear is the visible toolbar view showing "5"; tap returns false until that view is
        // shown, so this retries.
        AppLauncher.waitFor(() -> tap(main.findViewById(R.id.toolbar), "5") ? main : null);
        // Returns the top fragment only once it has the requested type.
        return AppLauncher.waitFor(() -> type.isInstance(AppLogin.topFragment(main)) ? AppLogin.topFragment(main) : null);
    }

    /**
     * A setting the stand-in keeps for the account.
     */
    private static Object setting(RestServer server, String accountNo, String settings, String key) {
        // Looks up the account record, then the named settings map inside it, then the key; a key
        // that has not been saved yet gives null.
        return ((java.util.Map<?, ?>) server.accounts().find(accountNo, false).values().get(settings)).get(key);
    }

    /**
     * Taps the row of a context menu dialog that shows the text.
     */
    private static void tapRow(DialogFragment menu, String text) {
        // The contextMenuList adapter's items are compared with the string by equals, so only an
        // exact match counts.
        ListView items = menu.getDialog().findViewById(R.id.contextMenuList);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i))) {
                // A null view is passed; the position and the id are both the index.
                items.performItemClick(null, i, i);
                return;
            }
        }
        // Failing here shows which row text was missing.
        throw new AssertionError("no row " + text);
    }

    /**
     * Taps the visible view under root that shows the text.
     */
    public static boolean tap(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text, and isShown also
        // needs every ancestor to be visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            root.performClick();
            return true;
        }
        // Depth-first in child order; the instanceof check in the loop condition skips views that
        // are not groups, and the first match stops the search.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        // False only when nothing under root is a shown TextView with exactly this text.
        return false;
    }

    /**
     * Taps Save on the set-alert screen and OK on the app's confirmation of the rules saved.
     */
    private static void saveAlert(Fragment screen) throws InterruptedException {
        // Save opens a confirmation dialog whose OK button is tv_cd_ok.
        screen.getView().findViewById(R.id.tv_alert_savealert).performClick();
        // The isShowing check skips an earlier dialog that has already been dismissed, such as the
        // empty-price message, until the new confirmation is up.
        AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().<View>findViewById(R.id.tv_cd_ok) : null).performClick();
    }

    /**
     * Waits for the set-alert screen on top.
     */
    private static Fragment setAlertScreen(CommonActivity main) throws InterruptedException {
        // Returns the set-alert screen only once it is the top fragment.
        return AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof PriceListListUpdateFragment ? AppLogin.topFragment(main) : null);
    }

    /**
     * The watchlist's row of the counter once it has its prices (its tap and long press read
     * them), or null.
     */
    private static View watchlistRow(CommonActivity main, RestServer server, String counterID) {
        // The row counts only once it has its prices, so a tap or long press does not reach it
        // before its data is ready.
        if (!MarketViews.pricedRow(main, counterID)) {
            return null;
        }
        // A row's cell text begins with the counter's name from the server's counter record,
        // followed by a newline.
        String name = server.counters().find(counterID).get("name");
        for (View view : MarketViews.find(main.findViewById(R.id.lvHorizontalWatchList), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith(name + "\n"))) {
            // Walks up from the matching text view to the ancestor with id layout, which is the
            // whole row the test presses.
            while (view.getId() != R.id.layout) {
                view = (View) view.getParent();
            }
            // Only the first matching text view is used.
            return view;
        }
        return null;
    }

    /**
     * The stand-in's rule of an account for a counter and type, or null.
     */
    private static Record rule(RestServer server, String accountNo, String counterID, String alertType) {
        // Scans the account's priceAlerts in order and returns the first rule with matching
        // counter and type, or null if none matches.
        for (Object rule : server.accounts().find(accountNo, false).list("priceAlerts")) {
            if (((Record) rule).get("counterID").equals(counterID) && ((Record) rule).get("alertType").equals(alertType)) {
                return (Record) rule;
            }
        }
        return null;
    }

    /**
     * The child fragment of the type, or null.
     */
    public static <T> T childOf(Fragment parent, Class<T> type) {
        // Only direct children are searched; the first one of the type is returned.
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }

    /**
     * G5: the inbox lists the messages, unread ones highlighted; a message's detail reads it, and
     * the inbox badge then counts one fewer; the announcements tab opens an announcement.
     */
    @Test
    public void g5Inbox() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00N7002", "secret72");
        // Waits for the badge to reach 6 before the message read below lowers it.
        AppLauncher.waitFor(() -> "6".equals(badge(main, "inbox")) ? main : null);
        Fragment inbox = AppLogin.openMenu(main, "inbox");
        showing(inbox, "Webinar on dividend stocks", "Contract note issued");
        AppLogin.screenshot(main, "g5-your-messages");
        Fragment messages = AppLauncher.waitFor(() -> childOf(inbox, YourMessagesFragment.class));
        ListView list = messages.getView().findViewById(R.id.list_announcementListview);
        // List position 1 is "Contract note issued", which is the server's messages entry 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Fragment detail = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof AnnouncementDetailsFragment ? AppLogin.topFragment(main) : null);
        showing(detail, "Contract note issued");
        AppLogin.screenshot(main, "g5-message");
        // Opening the detail marks that message as read on the server.
        assertTrue(((Record) server.accounts().find("00N7002", false).list("messages").get(1)).is("read"));
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer is opened so the badge shows again; it then reads 5, which is 6 minus the one
        // message read.
        AppLauncher.waitFor(() -> "5".equals(badge(main, "inbox")) ? main : null);

        // Back from the detail to the inbox, whose pager index 1 is the announcements tab.
        main.getSupportFragmentManager().popBackStackImmediate();
        ((ViewPager) inbox.getView().findViewById(R.id.viewPage_alert)).setCurrentItem(1);
        Fragment announcements = AppLauncher.waitFor(() -> childOf(inbox, common.features.inbox.announcementalerts.AnnouncementAlertsFragment.class));
        showing(announcements, "SGX trading hours", "FX rollover");
        ListView titles = announcements.getView().findViewById(R.id.list_announcementListview);
        titles.performItemClick(titles.getChildAt(1), 1, 1);
        Fragment announcement = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof AnnouncementDetailsFragment ? AppLogin.topFragment(main) : null);
        showing(announcement, "SGX trading hours");
    }

    /**
     * G7: the device registers its push token with the stand-in after login; a data message
     * shows a notification, and opening it goes through NotificationActivity and, after login,
     * to the screen of its NotifyType (2 trade, 4 alerts, 1 inbox).
     */
    @Test
    public void g7PushNotifications() throws Exception {
        RestServer server = RestServer.startShared();
        AppLogin.logIn("00N7003", "secret73");
        registerDevice(server, "00N7003");
        // Each pair is a NotifyType and the simple class name of the top fragment it should open:
        // 4 the alerts screen, 1 the inbox, 2 search.
        String[][] pushes = {{"4", "AlertsBasefragment"}, {"1", "InboxBasefragment"}, {"2", "SearchFragment"}};
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (String[] push : pushes) {
            Map<String, String> data = new HashMap<>();
            data.put("message", "Alert of type " + push[0]);
            data.put("NotifyType", push[0]);
            PushHost.deliver(data);
            List<Notification> shown = shadowOf(notifications).getAllNotifications();
            // The newest notification is taken from the end of the list, since earlier rounds of
            // the loop left theirs behind.
            Notification notification = shown.get(shown.size() - 1);
            assertEquals("Alert of type " + push[0], notification.extras.getString(Notification.EXTRA_TEXT));
            // The intent saved in the notification's PendingIntent is what opening the
            // notification starts.
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            NotificationActivity trampoline = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
            // The trampoline activity starts the splash, and login is then repeated each round
            // before the target screen appears.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(trampoline).getNextStartedActivity()).setup().get();
            LoginActivity login = AppLauncher.next(splash, LoginActivity.class);
            AppLogin.typeAndTapLogin(login, "00N7003", "secret73", true);
            CommonActivity main = AppLogin.mainActivity(login);
            AppLauncher.waitFor(() -> AppLogin.topFragment(main).getClass().getSimpleName().equals(push[1]) ? main : null);
            AppLogin.screenshot(main, "g7-push-" + push[0]);
        }
    }

    /**
     * G7: a push of an announcement opens its detail once, over the inbox's announcements; back
     * shows that list and leaves the user on it.
     */
    @Test
    public void g7PushOpensAnnouncementOnce() throws Exception {
        RestServer.startShared();
        AppLogin.logIn("00N7003", "secret73");
        Map<String, String> data = new HashMap<>();
        data.put("message", "SGX trading hours");
        data.put("NotifyType", "1");
        // AnnouncementId and ProductKey are what identify the announcement to open.
        data.put("AnnouncementId", "3");
        data.put("ProductKey", "ST");
        PushHost.deliver(data);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        Intent opened = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        NotificationActivity trampoline = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(trampoline).getNextStartedActivity()).setup().get();
        LoginActivity login = AppLauncher.next(splash, LoginActivity.class);
        AppLogin.typeAndTapLogin(login, "00N7003", "secret73", true);
        CommonActivity main = AppLogin.mainActivity(login);
        Fragment detail = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof AnnouncementDetailsFragment ? AppLogin.topFragment(main) : null);
        showing(detail, "SGX trading hours");
        // The inbox fragment's tag is the string form of its class, "class " plus its name.
        Fragment inbox = main.getSupportFragmentManager().findFragmentByTag("class common.features.inbox.InboxBasefragment");
        ViewPager tabs = inbox.getView().findViewById(R.id.viewPage_alert);
        AppLauncher.waitFor(() -> tabs.getCurrentItem() == 1 ? tabs : null);
        // Pending main-looper work runs before back, so the key reaches a settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back is sent as a DOWN and UP pair, the way a key press arrives.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After back, the inbox is on top, still on the announcements tab at index 1.
        assertEquals(inbox, AppLogin.topFragment(main));
        assertEquals(1, tabs.getCurrentItem());
        showing(inbox, "SGX trading hours", "Scheduled maintenance");
        AppLogin.screenshot(main, "g7-push-announcement-back");
    }

    /**
     * G8: the login screen's pager shows the announcements; tapping the second page opens its
     * detail.
     */
    @Test
    public void g8PreLoginAnnouncement() throws Exception {
        RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        ViewPager pager = login.findViewById(R.id.login_viewPager);
        // Waits until the pager's adapter exists and holds both announcements.
        AppLauncher.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 ? pager : null);
        pager.setCurrentItem(1);
        // Running the main looper lets the pager lay out page 1 before its children are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView page = null;
        // The pages are TextViews; the page showing "Scheduled maintenance" is the one clicked,
        // and the last match wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i)).getText().toString().equals("Scheduled maintenance")) {
                page = (TextView) pager.getChildAt(i);
            }
        }
        page.performClick();
        // The click starts an activity; its intent is taken and used to build the detail screen.
        Intent intent = AppLauncher.waitFor(() -> shadowOf(login).getNextStartedActivity());
        PreLoginActivity detail = Robolectric.buildActivity(PreLoginActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_preAnnouncementdetail_msg);
        // Waits until the detail has loaded its text before comparing it.
        AppLauncher.waitFor(() -> title.getText().length() > 0 ? title : null);
        assertEquals("Scheduled maintenance", title.getText().toString());
        AppLogin.screenshot(detail, "g8-announcement");
    }

}

/*
 * Tests login and the global menu against the shared REST server: live and demo login, the
 * remembered account, a wrong password, empty fields, logout, an ended session, and the screen
 * each menu id opens, on phone and tablet layouts. Tests log in through AppLogin, then check the
 * activity type, the menu ids read from the global menu's expandable list, dialogs and started
 * activities. Logout and expiry are checked on the server side by looking up the session id kept
 * in AppCache. leaveApp runs after each test.
 */
package common.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;

import common.features.AccessUi;
import common.features.commonviews.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.MainMobileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;
import utils.AppCache;

/**
 * Every test runs on a 360dp by 640dp phone unless it sets its own qualifiers, as the tablet test
 * does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * Walks every group and every child of the global menu's adapter in order and collects each
     * Menu id, so the list keeps the shown order.
     */
    private static List<String> menuIds(CommonActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.lv_global_menu)).getExpandableListAdapter();
        List<String> ids = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                ids.add(((Menu) adapter.getChild(group, child)).getId());
            }
        }
        return ids;
    }

    @Test
    public void a1LiveLoginReachesTheMainScreenWithTheServersMenu() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00L1001", "secret11");
        AppLogin.screenshot(main, "main-phone");
        assertTrue(main instanceof MainMobileActivity);
        assertTrue(utils.PoemsUtils.isLiveAccount(main));
        List<String> ids = menuIds(main);
        // The menu starts with Watchlist and ends with Logout, with eStatement and Help between.
        assertEquals("Watchlist", ids.get(0));
        assertTrue(ids.contains("eStatement") && ids.contains("Help"));
        assertEquals("Logout", ids.get(ids.size() - 1));
    }

    @Test
    public void a1ShortTypedAccountIsCompletedAndTheRememberedOneLogsInAtTheNextStart() throws Exception {
        RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        // Ticking remember-me shows a disclaimer fragment tagged DISCLAIMER_FG, and the test
        // agrees to it before logging in.
        login.findViewById(R.id.checkBox).performClick();
        AccessUi.tap(AppLauncher.waitFor(() -> {
            Fragment disclaimer = login.getSupportFragmentManager().findFragmentByTag("DISCLAIMER_FG");
            return disclaimer != null ? disclaimer.getView() : null;
        }).findViewById(R.id.popUpBtnAgree));
        // Types only L1001; the app is expected to complete it to 00L1001, which is what the next
        // login screen shows.
        AppLogin.typeAndTapLogin(login, "L1001", "secret11", true);
        assertTrue(AppLogin.mainActivity(login) instanceof MainMobileActivity);

        // A second openLoginScreen plays the next start of the app: the remembered account is
        // filled in, and only the password is typed.
        LoginActivity next = AppLogin.openLoginScreen();
        AppLogin.screenshot(next, "a1-remembered");
        assertEquals("00L1001", ((EditText) next.findViewById(R.id.et_userName)).getText().toString());
        ((EditText) next.findViewById(R.id.et_Password)).setText("secret11");
        next.findViewById(R.id.loginButton).performClick();
        assertTrue(AppLogin.mainActivity(next) instanceof MainMobileActivity);
    }

    @Test
    public void h4DemoLoginShowsTheDemoBarWhoseLinkOpensLiveAccountOpening() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logInDemo("00D1001", "demo1001");
        assertTrue(main instanceof MainMobileActivity);
        // A demo login is not a live account.
        assertFalse(utils.PoemsUtils.isLiveAccount(main));
        assertTrue(menuIds(main).contains("Portfolio"));
        // Portfolio is listed, but it answers with the MSG_DEMO_NOT_AVAILABLE dialog like UTBasket
        // and OnlineForms, and the negative button closes each one.
        for (String blocked : new String[]{"UTBasket", "Portfolio", "OnlineForms"}) {
            AppLogin.tapMenuRow(main, blocked);
            AppLogin.tapDialogButton(main.getString(com.brivibex.core.R.string.MSG_DEMO_NOT_AVAILABLE), DialogInterface.BUTTON_NEGATIVE);
        }

        android.widget.TextView bar = main.findViewById(R.id.demoInfoText);
        assertTrue(bar.isShown());
        android.text.Spanned text = (android.text.Spanned) bar.getText();
        // The demo bar's link is a ClickableSpan; its onClick starts an activity whose extras
        // carry ACCOUNTOPENING and the server's accountOpening URL.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(bar);
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("ACCOUNTOPENING", next.getStringExtra("type"));
        assertEquals(server.url(RestServer.WEB_PATH + "accountOpening"), next.getStringExtra("social_urls"));
    }

    @Test
    public void a1WrongPasswordShowsTheServersMessageAndStaysOnLogin() throws Exception {
        RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        AppLogin.typeAndTapLogin(login, "00L1001", "wrong123", true);
        // The dialog shows the server's own text, not a message from the app's resources.
        assertEquals("Invalid account number or password.", AppLauncher.waitFor(AppLogin::dialogMessage));
        // Staying on login means the activity is not finishing and no activity was started.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void a1EmptyFieldIsRefused() throws Exception {
        RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        ((EditText) login.findViewById(R.id.et_userName)).setText("00L1001");
        ((EditText) login.findViewById(R.id.et_Password)).setText("");
        // The login button stays disabled while either field is empty and becomes enabled once
        // both hold text.
        assertFalse(login.findViewById(R.id.loginButton).isEnabled());
        ((EditText) login.findViewById(R.id.et_Password)).setText("secret11");
        assertTrue(login.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void a2LogoutClosesTheSessionAndShowsLogin() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00L1002", "secret12");
        // The session id that AppCache keeps after login is the key of the server's session
        // record.
        String sessionId = (String) AppCache.getInstance(main).get("SESSION_ID");
        AppLogin.tapMenuRow(main, "Logout");
        AppLogin.tapDialogButton(main.getString(com.brivibex.core.R.string.POEMS_LOG_OUT), DialogInterface.BUTTON_POSITIVE);
        AppLogin.startedActivity(main, LoginActivity.class);
        // Logout must close the session on the server, not just return to the login screen.
        assertTrue(server.sessions().find(sessionId).isClosed());
    }

    @Test
    public void aRequestOnAnEndedSessionReturnsToLogin() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00L1002", "secret12");
        // Closes the session on the server only, so the app learns of it at its next request, here
        // opening OrderStatus.
        server.sessions().find((String) AppCache.getInstance(main).get("SESSION_ID")).close();
        AppLogin.openMenu(main, "OrderStatus");
        AppLogin.tapDialogButton("Your session has expired. Please log in again.", DialogInterface.BUTTON_POSITIVE);
        AppLogin.startedActivity(main, LoginActivity.class);
    }

    @Test
    public void menuOpensTheScreenOfEachId() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00L1001", "secret11");
        // Pairs of a menu id and the simple class name of the fragment it must open.
        String[][] screens = {
                {"Trade", "SearchFragment"}, {"OrderStatus", "OrderStatusFragment"}, {"Alert", "AlertsBasefragment"},
                {"inbox", "InboxBasefragment"}, {"Discover", "StockDiscoverDisclaimerFragment"},
                {"TopMover", "TopMoversFragment"}, {"News", "NewsFragment"}, {"EconomicCalendar", "EconomicCalendarFragment"},
                {"FXInvest", "FXInvestFragment"}, {"Portfolio", "PortfolioDisclaimerFragment"},
                {"UTBasket", "UTBasketFragment"}, {"RegularSavingsPlan", "RegularSavingPlanFragment"},
                {"OSPayment", "OutStandingPositionFragment"}, {"ProfitnLoss", "PNLDisclaimerFragment"},
                {"TransactionHistory", "Transactionhistory"}, {"OnlineForms", "OnlineFormsBaseFragment"},
                {"eStatement", "EStatementEnrollFragment"}, {"Settings", "SettingsFragment"}, {"Help", "HelpFragment"},
                {"Watchlist", "WatchlistFragment"}};
        for (String[] screen : screens) {
            AppLogin.openMenu(main, screen[0]);
            // The menu id serves as the assertion message, and waitFor polls shownScreen until it
            // returns the class name.
            assertEquals(screen[0], screen[1], AppLauncher.waitFor(() -> shownScreen(main, screen[1])));
        }
    }

    /**
     * The name of the class when the content holds an added fragment of the class (the screen may
     * have opened another on top of it), else null.
     */
    private static String shownScreen(CommonActivity main, String simpleName) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && fragment.getClass().getSimpleName().equals(simpleName)) {
                return simpleName;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land-mdpi")
    public void tabletLoginReachesTheMenuColumnAndOpensNestedScreens() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00L1001", "secret11");
        AppLogin.screenshot(main, "main-tablet");
        // With the sw600dp landscape qualifiers the app starts MainTabletAcivity.
        assertTrue(main instanceof tablet.MainTabletAcivity);
        assertEquals("Logout", menuIds(main).get(menuIds(main).size() - 1));
        // On the tablet, Settings opens as SettingsNestedFragment in the content_middle container,
        // while OrderStatus opens its usual fragment.
        Fragment settings = AppLogin.openMenu(main, "Settings");
        assertEquals("SettingsNestedFragment", settings.getClass().getSimpleName());
        assertEquals(R.id.content_middle, settings.getId());
        assertEquals("OrderStatusFragment", AppLogin.openMenu(main, "OrderStatus").getClass().getSimpleName());
    }
}

/*
 * Drives the help paths of the app through real views. From the login screen, each link or button
 * opens a PreLoginActivity, whose toolbar title and web view URL are checked against the shared
 * REST server. After login, the Help menu list opens the hotline form, the broker contact, the
 * quick tour and the FAQ. Each test starts or reuses the shared server, acts with tap, and waits
 * with AppLauncher.waitFor until asynchronous results appear. Dial and SMS actions are checked
 * through the next Intent the shadow activity recorded, after the needed permissions are granted.
 */
package common.features.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static common.features.AccessUi.tap;
import static org.robolectric.Shadows.shadowOf;
import static start.AccountsViews.tapItem;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivibex.phillip.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.AccessUi;
import common.features.callbroker.CallBroker;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.WebViewFragment;
import common.features.hotline.HotLineContactUsFragment;
import common.features.login.LoginActivity;
import common.features.prelogin.PreLoginActivity;
import common.features.prelogin.QuickTourFragment;
import standin.rest.RestServer;
import standin.rest.routes.AccessRoutes;
import start.AppLauncher;
import start.AppLogin;

/**
 * Help jobs (H3, H6) from the login screen and after login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HelpJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * Takes the PreLoginActivity that `from` started, through AccessUi.started; every help link on
     * the login screen opens one, so the checks read its title and web view.
     */
    private static PreLoginActivity started(Activity from) throws Exception {
        return AccessUi.started(from, PreLoginActivity.class);
    }

    /**
     * Text of the toolbar title, which tells the help pages apart, e.g. "Forgot Password" or "Chat
     * with Us".
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * URL the shadowed WebView last received, so a page is identified by its address and the check
     * needs no page content.
     */
    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void h6ChatBotAndLoginLinks() throws Exception {
        // The server is shared across tests, and server.url(path) builds each expected address, so
        // the assertions follow whatever host and port it runs on.
        RestServer server = RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();

        // Forgot password opens a page titled "Forgot Password" whose web view loads the server's
        // /web/forgotPwd.
        tap(login.findViewById(R.id.forget_password));
        PreLoginActivity page = started(login);
        assertEquals("Forgot Password", title(page));
        assertEquals(server.url("/web/forgotPwd"), loadedUrl(page));

        tap(login.findViewById(R.id.llOpenDemoAcct));
        assertEquals(server.url("/web/demoOpening"), loadedUrl(started(login)));

        // Camera and storage are granted before the live-account tap; the test then expects the
        // accountOpening page to be started directly.
        shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(login.findViewById(R.id.llOpenLiveAcct));
        assertEquals(server.url("/web/accountOpening"), loadedUrl(started(login)));

        // The terms link is a ClickableSpan inside the text, so the test takes the first span and
        // calls its onClick with the view, as a tap on the link would.
        TextView terms = login.findViewById(R.id.terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        page = started(login);
        assertEquals(server.url("/web/termsAndConditions"), loadedUrl(page));
        AppLogin.screenshot(page, "h6-terms");

        // layout_ripple opens the chat page, checked by both title and URL.
        tap(login.findViewById(R.id.layout_ripple));
        page = started(login);
        assertEquals("Chat with Us", title(page));
        assertEquals(server.url("/web/chatbot"), loadedUrl(page));
        AppLogin.screenshot(page, "h6-chat-bot");
    }

    @Test
    public void h3HotlineAndContactUs() throws Exception {
        RestServer server = RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        // Before login, Call Hotline opens the hotline form; the stocks button shows a number that
        // arrives later, so the test waits for it before the screenshot.
        tap(login.findViewById(R.id.llCallHotline));
        PreLoginActivity hotline = started(login);
        TextView stocks = hotline.findViewById(R.id.stocks_btn);
        AppLauncher.waitFor(() -> stocks.getText().toString().contains("6531 1555") ? stocks : null);
        AppLogin.screenshot(hotline, "h3-hotline-prelogin");

        ((EditText) hotline.findViewById(R.id.name)).setText("Mei Ling");
        ((EditText) hotline.findViewById(R.id.Msg_edittxt)).setText("How do I open a CFD account?");
        // This first submit has a name and a message but no email, and it must be refused with the
        // CALL_HOTLINE_EMAIL_VALIDATION dialog.
        tap(hotline.findViewById(R.id.Submit_btn));
        assertEquals(hotline.getString(com.brivibex.core.R.string.CALL_HOTLINE_EMAIL_VALIDATION), AppLogin.dialogMessage());

        ((EditText) hotline.findViewById(R.id.email)).setText("mei.ling@example.com");
        tap(hotline.findViewById(R.id.Submit_btn));
        // The routes record every contact message the server received, and the waits below read
        // the last one.
        AccessRoutes routes = server.routes(AccessRoutes.class);
        // Returns the last recorded message only once its name matches the typed one, so a message
        // left on the shared server by an earlier test is not taken.
        Map<String, String> sent = AppLauncher.waitFor(() -> {
            List<Map<String, String>> messages = routes.contactMessages();
            return !messages.isEmpty() && "Mei Ling".equals(messages.get(messages.size() - 1).get("name"))
                    ? messages.get(messages.size() - 1) : null;
        });
        assertEquals("How do I open a CFD account?", sent.get("message"));
        // Messages sent before login carry the category LOGIN.
        assertEquals("LOGIN", sent.get("category"));
        // The form is still the first fragment after the send.
        assertTrue(hotline.getSupportFragmentManager().getFragments().get(0) instanceof HotLineContactUsFragment);
        // a message with a "+" reaches the server as typed
        AppLauncher.waitFor(() -> ((EditText) hotline.findViewById(R.id.name)).getText().length() == 0 ? true : null);
        ((EditText) hotline.findViewById(R.id.name)).setText("Mei Ling");
        ((EditText) hotline.findViewById(R.id.email)).setText("mei.ling@example.com");
        ((EditText) hotline.findViewById(R.id.Msg_edittxt)).setText("Please call me at +65 9123 4567.");
        // The form empties its name field after a send, so the test first waited for the empty
        // field; text typed earlier could otherwise be wiped by that clearing.
        tap(hotline.findViewById(R.id.Submit_btn));
        // Passes only when the last recorded message equals the typed text exactly, plus sign and
        // spaces included.
        AppLauncher.waitFor(() -> "Please call me at +65 9123 4567.".equals(routes.contactMessages().get(routes.contactMessages().size() - 1).get("message")) ? true : null);

        // after login: Help > hotline, contact us from the account, call my broker, quick tour, FAQ
        CommonActivity main = AppLogin.logIn("00A2001", "secret21");
        // Keeps the Help list and reuses it for each later item; each popBackStackImmediate below
        // returns to it.
        ListView help = AppLogin.openMenu(main, "Help").getView().findViewById(R.id.help_listView);
        AppLogin.screenshot(main, "h3-help-list");
        tapItem(help, "Call Hotline");
        View form = AccessUi.waitForScreen(main, HotLineContactUsFragment.class).getView();
        // After login the form loads a different set of hotline numbers, and the wait is for one
        // of them.
        AppLauncher.waitFor(() -> ((TextView) form.findViewById(R.id.ftfx_btn)).getText().toString().contains("6531 1233") ? true : null);
        // The logged-in form hides the guest details block, so the name and email are not typed
        // again.
        assertEquals(View.GONE, form.findViewById(R.id.guest_user_detail).getVisibility());
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(form.findViewById(R.id.stocks_btn));
        // The dialled URI holds the shown number without its space.
        assertEquals("tel:65311555", shadowOf(main).getNextStartedActivity().getData().toString());
        ((EditText) form.findViewById(R.id.Msg_edittxt)).setText("Please call me back.");
        tap(form.findViewById(R.id.Submit_btn));
        AppLauncher.waitFor(() -> "Please call me back.".equals(routes.contactMessages().get(routes.contactMessages().size() - 1).get("message")) ? true : null);
        // Messages sent after login carry the account number used to log in.
        assertEquals("00A2001", routes.contactMessages().get(routes.contactMessages().size() - 1).get("accountNo"));

        main.getSupportFragmentManager().popBackStackImmediate();
        tapItem(help, "Call Broker");
        View broker = AccessUi.waitForScreen(main, CallBroker.class).getView();
        // Waits for the broker's name from the server before tapping, since the call buttons act
        // on data loaded with it.
        AppLauncher.waitFor(() -> "Grace Lim".equals(((TextView) broker.findViewById(R.id.txt_tr_name_value)).getText().toString()) ? true : null);
        AppLogin.screenshot(main, "h3-call-broker");
        tap(broker.findViewById(R.id.btn_callmobile));
        assertEquals("tel:91234567", shadowOf(main).getNextStartedActivity().getData().toString());
        tap(broker.findViewById(R.id.btn_msg));
        // The message button starts an ACTION_SENDTO with an smsto: URI for the same mobile number
        // that was dialled.
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:91234567", sms.getData().toString());

        main.getSupportFragmentManager().popBackStackImmediate();
        tapItem(help, "Quick Tour");
        AccessUi.waitForScreen(main, QuickTourFragment.class);
        AppLogin.screenshot(main, "h3-quick-tour");
        // The quick tour pager holds 8 pages.
        assertEquals(8, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.quicktour_viewpager)).getAdapter().getCount());
        main.getSupportFragmentManager().popBackStackImmediate();
        tapItem(help, "FAQ");
        View faq = AccessUi.waitForScreen(main, WebViewFragment.class).getView();
        // FAQ opens a WebViewFragment inside the main activity rather than a new activity, and it
        // loads the server's /web/faq.
        assertEquals(server.url("/web/faq"), shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void h3CallBrokerDialsTheNumbersAsSent() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00A2003", "secret23");
        ListView help = AppLogin.openMenu(main, "Help").getView().findViewById(R.id.help_listView);
        tapItem(help, "Call Broker");
        View broker = AccessUi.waitForScreen(main, CallBroker.class).getView();
        AppLauncher.waitFor(() -> "Betty Ong".equals(((TextView) broker.findViewById(R.id.txt_tr_name_value_ae)).getText().toString()) ? true : null);
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(broker.findViewById(R.id.btn_calloffice));
        // Numbers are dialled as the server sends them: here the office number keeps its leading
        // zero.
        assertEquals("tel:062220015", shadowOf(main).getNextStartedActivity().getData().toString());
        // The second office button is disabled for this account, and so is btn_calloffice_ae1
        // below.
        assertFalse(broker.findViewById(R.id.btn_calloffice1).isEnabled());
        tap(broker.findViewById(R.id.btn_callmobile_ae));
        // The mobile number keeps its plus sign and spaces in the tel: URI.
        assertEquals("tel:+65 9876 0015", shadowOf(main).getNextStartedActivity().getData().toString());
        assertFalse(broker.findViewById(R.id.btn_calloffice_ae1).isEnabled());
    }
}

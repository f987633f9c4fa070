/*
 * Tests the splash screen against the shared RestServer: a plain launch must register a session on
 * the server and then open login, and a forced-update reply from the session routes must hold the
 * splash on a mandatory dialog until its positive button retries and gets through to login.
 */
package common.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import common.features.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.rest.RestServer;
import standin.rest.routes.SessionRoutes;
import start.AppLauncher;
import start.AppLogin;
import utils.AppCache;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchSendsPresessionAndOpensLogin() throws Exception {
        RestServer server = RestServer.startShared();
        SplashActivity splash = AppLauncher.launch();

        LoginActivity login = AppLauncher.next(splash, LoginActivity.class);

        // The cached session id is looked up in the server's own session records, so the test
        // proves that the presession request reached the server, not only that login opened.
        String sessionId = (String) AppCache.getInstance(login).get("SESSION_ID");
        assertNotNull(server.sessions().find(sessionId));
    }

    @Test
    public void forcedUpdateShowsTheMandatoryDialogUntilRetryGetsASession() throws Exception {
        SessionRoutes sessionRoutes = RestServer.startShared().routes(SessionRoutes.class);
        sessionRoutes.setForcedUpdate("Please update the app to continue.");
        try {
            SplashActivity splash = AppLauncher.launch();
            // The main looper is advanced a second so that posted work, such as showing the
            // dialog, runs before the message is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals("Please update the app to continue.", AppLauncher.waitFor(AppLogin::dialogMessage));
            // No activity may start while the update is forced; the splash must stay where it is.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // The reset sits in finally so that a failed assertion does not leave the shared
            // server forcing updates on later tests.
            sessionRoutes.setForcedUpdate(null);
        }
        // The tap comes after the reset, so the retry it starts now gets a session and the app
        // moves on.
        AppLogin.tapDialogButton("Please update the app to continue.", DialogInterface.BUTTON_POSITIVE);
        Intent next = AppLauncher.waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

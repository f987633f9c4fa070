package common.features.splash;

import static org.junit.Assert.assertNotNull;

import common.features.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.rest.RestServer;
import start.AppLauncher;
import utils.AppCache;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchSendsPresessionAndOpensLogin() throws Exception {
        RestServer server = RestServer.startShared();
        SplashActivity splash = AppLauncher.launch();

        LoginActivity login = AppLauncher.next(splash, LoginActivity.class);

        String sessionId = (String) AppCache.getInstance(login).get("SESSION_ID");
        assertNotNull(server.sessions().find(sessionId));
    }
}

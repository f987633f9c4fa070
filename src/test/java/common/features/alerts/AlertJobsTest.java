package common.features.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.login.LoginActivity;
import common.features.prelogin.PreLoginActivity;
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

    /**
     * G8: the login screen's pager shows the announcements; tapping the second page opens its
     * detail.
     */
    @Test
    public void g8PreLoginAnnouncement() throws Exception {
        RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        ViewPager pager = login.findViewById(R.id.login_viewPager);
        AppLauncher.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 ? pager : null);
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((TextView) pager.getChildAt(i)).getText().toString().equals("Scheduled maintenance")) {
                page = (TextView) pager.getChildAt(i);
            }
        }
        page.performClick();
        Intent intent = AppLauncher.waitFor(() -> shadowOf(login).getNextStartedActivity());
        PreLoginActivity detail = Robolectric.buildActivity(PreLoginActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_preAnnouncementdetail_msg);
        AppLauncher.waitFor(() -> title.getText().length() > 0 ? title : null);
        assertEquals("Scheduled maintenance", title.getText().toString());
        AppLogin.screenshot(detail, "g8-announcement");
    }
}

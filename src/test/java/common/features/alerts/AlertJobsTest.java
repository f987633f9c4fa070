package common.features.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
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
     * G1: the menu badge counts the unread price, order and account alerts; the price, order and
     * account tabs show them, and a demo account also gets the announcements tab.
     */
    @Test
    public void g1ViewAlerts() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("N7001", "secret71");
        // 1 triggered price alert, 2 order alerts, 4 account alerts; 4 announcements and 2 messages
        AppLauncher.waitFor(() -> "7".equals(badge(main, "Alert")) ? main : null);
        assertEquals("6", badge(main, "inbox"));
        Fragment alerts = AppLogin.openMenu(main, "Alert");
        ViewPager tabs = alerts.getView().findViewById(R.id.viewPage_alert);
        showing(alerts, "DBS Group Holdings", "Last >= 30.00", "OCBC Bank", "Bid <= 12.00");
        AppLogin.screenshot(main, "g1-price-alerts");
        tabs.setCurrentItem(1);
        showing(alerts, "DBS Group Holdings", "Filled", "OCBC Bank", "Queued");
        AppLogin.screenshot(main, "g1-order-alerts");
        tabs.setCurrentItem(2);
        showing(alerts, "1,250.00", "420.50");
        AppLogin.screenshot(main, "g1-account-alerts");

        CommonActivity demo = AppLogin.logInDemo("ND7001", "demo7001");
        Fragment demoAlerts = AppLogin.openMenu(demo, "Alert");
        showing(demoAlerts, "FX rollover", "SGX trading hours", "Scheduled maintenance");
        AppLogin.screenshot(demo, "g1-announcements");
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

    /**
     * The text of the menu row's badge.
     */
    private static String badge(CommonActivity main, String menuId) {
        ExpandableListView menu = main.findViewById(R.id.lv_global_menu);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (((Menu) adapter.getChild(group, child)).getId().equalsIgnoreCase(menuId)) {
                    View row = adapter.getChildView(group, child, false, null, menu);
                    TextView count = row.findViewById(R.id.tv_menu_item_count);
                    return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
                }
            }
        }
        throw new AssertionError("no menu row " + menuId);
    }

    /**
     * Waits until the screen shows all the texts.
     */
    static void showing(Fragment screen, String... texts) throws InterruptedException {
        AppLauncher.waitFor(() -> {
            String shown = texts(screen.getView());
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return null;
                }
            }
            return shown;
        });
    }

    /**
     * The texts of the visible views, one a line.
     */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}

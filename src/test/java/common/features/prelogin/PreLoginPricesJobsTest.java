package common.features.prelogin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.features.MarketViews;
import common.features.login.LoginActivity;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * B14: the login screen's pre-login tab shows promotions, prices and research before login.
 */
@RunWith(RobolectricTestRunner.class)
public class PreLoginPricesJobsTest {

    @Test
    public void b14PreLoginPrices() throws Exception {
        RestServer.startShared();
        LoginActivity login = AppLogin.openLoginScreen();
        // a left swipe over the page (over the version line) opens the pre-login tab, as its tab does
        swipeLeft(login.findViewById(R.id.scroll), 395);
        // Robolectric records started activities instead of launching them; polling picks up the
        // intent the swipe produced.
        Intent intent = AppLauncher.waitFor(() -> shadowOf(login).getNextStartedActivity());
        // setup() runs the activity through create, start and resume with that intent.
        PreLoginActivity prelogin = Robolectric.buildActivity(PreLoginActivity.class, intent).setup().get();

        ViewPager pages = prelogin.findViewById(R.id.viewPager);
        pages.setCurrentItem(1);
        // the first group, the world indices, comes up by itself
        AppLauncher.waitFor(() -> MarketViews.texts(prelogin.getWindow().getDecorView()).contains("Straits Times Index") ? true : null);
        AppLogin.screenshot(prelogin, "b14-prelogin-indices");

        prelogin.findViewById(R.id.tv_preLogin_spinner).performClick();
        // The spinner's choices appear in a popup window, reached through the application shadow's
        // latest popup.
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView_watchlistGroup);
        // Position 1 is the second group, which lists the Singapore stocks.
        groups.performItemClick(null, 1, 1);
        List<String> shown = AppLauncher.waitFor(() -> {
            List<String> texts = MarketViews.texts(prelogin.getWindow().getDecorView());
            return texts.contains("DBS Group Holdings") ? texts : null;
        });
        AppLogin.screenshot(prelogin, "b14-prelogin-stocks");
        String dbsLast = RestServer.startShared().counters().find("D05.SI").get("last");
        assertTrue(shown.toString(), shown.contains("Singapore Stocks") && shown.contains("OCBC Bank") && shown.contains(dbsLast));
        // the promotions and research pages of the presession's links
        List<String> pageUrls = new ArrayList<>();
        // Every WebView under the window, in the order MarketViews.find returns them; the
        // assertion expects promotion first, research second.
        for (View page : MarketViews.find(prelogin.getWindow().getDecorView(), v -> v instanceof WebView)) {
            pageUrls.add(shadowOf((WebView) page).getLastLoadedUrl());
        }
        assertTrue(pageUrls.toString(), pageUrls.size() == 2 && pageUrls.get(0).endsWith("web/promotion")
                && pageUrls.get(1).endsWith("web/researchURL"));
    }

    /**
     * A quick left swipe over the view, as a finger makes it.
     */
    private static void swipeLeft(View view, float y) {
        // All events of one gesture share this down time, as a real touch stream does.
        long down = SystemClock.uptimeMillis();
        // The finger moves from x 300 to 80, 220 pixels leftwards.
        float[] xs = {300, 240, 160, 80};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last UP and the two between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 20 ms apart, 60 ms in all, at a fixed height, making a quick swipe.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, xs[i], y, 0));
        }
    }
}

/*
 * Covers stock discover (job B13) against the shared PmpServer with two accounts. The first test
 * follows a first visit: the "!" badge, the watchlist hint, the disclaimer and agreeing to it, the
 * ordered counters list, one counter's research, and then the badge clearing once the list has
 * been seen. The second starts from an account that has already agreed and opens the disclaimer
 * read-only from the list's label. discoverBadge reads the menu rows, and each test leaves the app
 * afterwards.
 */
package common.features.stockdiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
import common.features.watchlist.WatchlistFragment;
import standin.pmp.PmpServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * B13: stock discover.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDiscoverJobsTest {

    @After
    public void leaveApp() {
        // This runs after every test, so the next login starts from outside the app.
        AppLogin.leaveApp();
    }

    @Test
    public void b13StockDiscover() throws Exception {
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        CommonActivity main = AppLogin.logIn("00M3002", "secret32");
        // The ternary returns null until the watchlist is on top, which keeps waitFor from
        // finishing on a false value.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WatchlistFragment ? true : null);
        // the menu's Discover row carries the "!" of recommendations not seen yet
        assertEquals("!", AppLauncher.waitFor(() -> discoverBadge(main)));

        // the discover hint on the watchlist leads there; the disclaimer comes first
        View hint = AppLauncher.waitFor(() -> main.findViewById(R.id.fab_discover).isShown() ? main.findViewById(R.id.fab_discover) : null);
        hint.performClick();
        // The disclaimer view can exist before its text is filled in, so the wait also requires
        // non-empty text.
        TextView disclaimer = AppLauncher.waitFor(() -> {
            TextView text = main.findViewById(R.id.tvStockDiscoverDisclaimerContent);
            return text != null && text.getText().length() > 0 ? text : null;
        });
        assertTrue(disclaimer.getText().toString().startsWith("The recommendations shown are research opinions"));
        main.findViewById(R.id.btnStockDiscoverIAgree).performClick();

        // The wait requires exactly three rows, matching the three new recommendations that the
        // header states.
        ListView counters = AppLauncher.waitFor(() -> {
            ListView list = main.findViewById(R.id.lvDiscoverCounter);
            return list != null && list.getChildCount() == 3 ? list : null;
        });
        TextView info = main.findViewById(R.id.tv_info_header);
        assertEquals("3 new recommendations since your last visit. Updated 2026-12-16.", info.getText().toString());
        List<String> shown = MarketViews.texts(counters);
        // The whole list of texts is the assertion message, so a failure shows what was on screen;
        // the expected order is OCBC Bank, then Singapore Telecommunications, then DBS Group
        // Holdings.
        assertTrue(shown.toString(), shown.indexOf("OCBC Bank") < shown.indexOf("Singapore Telecommunications")
                && shown.indexOf("Singapore Telecommunications") < shown.indexOf("DBS Group Holdings"));

        // a counter's research, opened under its row
        counters.getChildAt(0).findViewById(R.id.tvCounterInfo_Arrow).performClick();
        // The research opens inside the same list, so the list's texts are read again until
        // "NEUTRAL" appears among them.
        List<String> research = AppLauncher.waitFor(() -> {
            List<String> texts = MarketViews.texts(main.findViewById(R.id.lvDiscoverCounter));
            return texts.contains("NEUTRAL") ? texts : null;
        });
        AppLogin.screenshot(main, "b13-discover");
        assertTrue(research.toString(), research.contains("SGD 15.10") && research.contains("HOLD"));

        // seen now: the badge is gone when the menu opens again, and the disclaimer is not asked again
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so the menu rows are there for the
        // badge check at once.
        drawer.openDrawer(android.view.Gravity.START, false);
        AppLauncher.waitFor(() -> discoverBadge(main) == null ? true : null);
        Fragment again = AppLogin.openMenu(main, "Discover");
        // Opening Discover again must land on the list fragment, not on the disclaimer.
        assertTrue(again.toString(), again instanceof StockDiscoverFragment);
    }

    @Test
    public void b13DisclaimerReadFromTheList() throws Exception {
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        // an account the server knows has agreed: Discover goes straight to the list
        CommonActivity main = AppLogin.logIn("00M3005", "secret35");
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WatchlistFragment ? true : null);
        AppLogin.openMenu(main, "Discover");
        // Because this account has agreed, opening Discover must put StockDiscoverFragment on top
        // without passing through the disclaimer.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof StockDiscoverFragment ? true : null);

        // the disclaimer label opens the disclaimer to read, without its buttons
        main.findViewById(R.id.tvDiscoverDisclaimer).performClick();
        // Waits until the disclaimer fragment is on top, has a view, and that view's content text
        // is not empty.
        View disclaimer = AppLauncher.waitFor(() -> {
            Fragment top = AppLogin.topFragment(main);
            return top instanceof StockDiscoverDisclaimerFragment && top.getView() != null && ((TextView) top.getView()
                    .findViewById(R.id.tvStockDiscoverDisclaimerContent)).getText().length() > 0 ? top.getView() : null;
        });
        assertTrue(((TextView) disclaimer.findViewById(R.id.tvStockDiscoverDisclaimerContent)).getText().toString()
                .startsWith("The recommendations shown are research opinions"));
        // Read this way, the disclaimer hides its agree button entirely (GONE) rather than only
        // disabling it.
        assertEquals(View.GONE, disclaimer.findViewById(R.id.btnStockDiscoverIAgree).getVisibility());
    }

    /**
     * The badge shown beside the menu's Discover row, or null.
     */
    private static String discoverBadge(CommonActivity main) {
        // Each menu TextView reading "Discover" is found, and only its own parent row is searched,
        // so a "!" on another row does not count; an invisible "!" does not count either.
        for (View name : MarketViews.find(main.findViewById(R.id.lv_global_menu), v -> v instanceof TextView
                && "Discover".equals(((TextView) v).getText().toString()))) {
            for (View badge : MarketViews.find((View) name.getParent(), v -> v instanceof TextView && v.getVisibility() == View.VISIBLE
                    && "!".equals(((TextView) v).getText().toString()))) {
                return "!";
            }
        }
        return null;
    }
}

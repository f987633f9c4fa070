package common.features.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
import standin.pmp.PmpServer;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * B1 to B4 and streaming prices: the watchlists of the account.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobsTest {

    @Test
    public void b1ViewWatchlist() throws Exception {
        CommonActivity main = openWatchlist("M3001", "secret31");
        Record dbs = RestServer.startShared().counters().find("D05.SI");
        List<String> shown = waitForTexts(main, texts -> texts.contains(dbs.get("last")));
        AppLogin.screenshot(main, "b1-watchlist-list");
        assertTrue(shown.toString(), shown.contains("Singapore banks") && shown.contains("OCBC Bank\nSGX")
                && shown.contains("Singapore Telecommunications\nSGX"));

        tapText(main, "h");
        waitForTexts(main, texts -> !MarketViews.find(main.findViewById(R.id.gridViewWatchList), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("DBS Group Holdings") && v.isShown()).isEmpty());
        AppLogin.screenshot(main, "b1-watchlist-grid");

        main.findViewById(R.id.toolbar_title).performClick();
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        groups.performItemClick(null, 1, 1);
        // the grid stays chosen
        shown = waitForTexts(main, texts -> texts.contains("Apple Inc") && texts.contains("Microsoft Corp"));
        assertEquals("US tech", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown.toString(), !shown.contains("OCBC Bank"));
    }

    /**
     * Streaming: after login the app logs in to the streaming stand-in and subscribes to the rows
     * shown; the prices it pushes change the rows.
     */
    @Test
    public void streamingPricesChangeWatchlistRows() throws Exception {
        CommonActivity main = openWatchlist("M3002", "secret32");
        Record dbs = RestServer.startShared().counters().find("D05.SI");
        String first = dbs.get("last");
        waitForTexts(main, texts -> texts.contains("DBS Group Holdings\nSGX"));
        List<String> shown = waitForTexts(main, texts -> !dbs.get("last").equals(first) && texts.contains(dbs.get("last")));
        AppLogin.screenshot(main, "streaming-watchlist");
        assertTrue(shown.toString(), shown.contains(dbs.get("bid")) || shown.contains(dbs.get("last")));
    }

    /**
     * Logs in from the start; the account's landing page is the watchlist, whose first-time column
     * editor is skipped.
     */
    static CommonActivity openWatchlist(String account, String password) throws Exception {
        PmpServer.startShared();
        CommonActivity main = AppLogin.logIn(account, password);
        AppLauncher.waitFor(() -> main.findViewById(R.id.lvHorizontalWatchList));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                ((DialogFragment) fragment).getDialog().findViewById(R.id.btnSkip).performClick();
            }
        }
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WatchlistFragment ? true : null);
        return main;
    }

    static List<String> waitForTexts(CommonActivity main, java.util.function.Predicate<List<String>> wanted) throws Exception {
        return AppLauncher.waitFor(() -> {
            List<String> texts = MarketViews.texts(main.getWindow().getDecorView());
            return wanted.test(texts) ? texts : null;
        });
    }

    static void tapText(CommonActivity main, String text) {
        View view = MarketViews.find(main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals(text)).get(0);
        view.performClick();
    }
}

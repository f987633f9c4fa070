/*
 * Checks the Time & Sales tab of a quote against the counters held by the shared REST server, with
 * the PMP server started for live prices. Both tests log in, skip the column editor if it shows,
 * open the counter's quote from the watchlist and switch the pager to the Time & Sales tab. The
 * first test pages through lists of 100 trades and back through the page menu, matching shown
 * times against the day's trade records. The second switches the watchlist group and reads the
 * grey market's grid. Every step polls with AppLauncher.waitFor, because lists fill
 * asynchronously.
 */
package common.features.indices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
import common.features.indices.timeandsales.IntradayTimeSale;
import common.features.quotes.QuotesFragment;
import common.features.watchlist.WatchlistFragment;
import common.features.watchlist.watchlistedit.ColumnEditDialogFragment;
import standin.pmp.PmpServer;
import standin.rest.Record;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * B8: time and sales, a tab of a counter's quote.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeAndSalesJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    @Test
    public void b8TimeAndSales() throws Exception {
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        CommonActivity main = AppLogin.logIn("00M3001", "secret31");
        skipColumnEditor(main);
        // The Record holds the server's data for counter D05.SI, and its "trades" list is what the
        // screen is compared with.
        Record dbs = RestServer.startShared().counters().find("D05.SI");
        openQuote(main, "DBS Group Holdings\nSGX", dbs);
        // Waits until the list holds exactly 100 rows, one full page; a shorter list means the
        // page is still loading.
        ListView trades = AppLauncher.waitFor(() -> {
            ListView list = main.findViewById(R.id.lv_TimeAndSales_listview);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 100 ? list : null;
        });
        AppLogin.screenshot(main, "b8-time-and-sales");
        // the newest trades first, a page of 100 of the day's
        List<Object> day = dbs.list("trades");
        // The top row only has to be one of the day's last 20 trades, since trades can arrive
        // between reading the record and reading the screen.
        assertTrue(MarketViews.texts(trades).toString(), recent(day, MarketViews.texts(trades).get(0)));
        String newest = MarketViews.texts(trades).get(0);

        // the next page: the 100 trades before those (a few more may have been made meanwhile)
        String pageEnd = ((IntradayTimeSale) trades.getAdapter().getItem(90)).getTime();
        // Runs pending main-thread work so the click acts on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ivNext).performClick();
        IntradayTimeSale older = AppLauncher.waitFor(() -> {
            ListView list = main.findViewById(R.id.lv_TimeAndSales_listview);
            IntradayTimeSale top = (IntradayTimeSale) list.getAdapter().getItem(0);
            return top.getTime().compareTo(pageEnd) <= 0 && !top.getTime().equals(newest) ? top : null;
        });
        // The top of the older page must match one of the day's trades by both time and price;
        // `|=` keeps scanning, so a match anywhere counts.
        boolean known = false;
        for (Object trade : day) {
            known |= ((Map<?, ?>) trade).get("time").equals(older.getTime()) && ((Map<?, ?>) trade).get("price").equals(older.getPrice());
        }
        assertTrue(older.getTime(), known);

        // the page menu takes the user back to the first page
        shadowOf(Looper.getMainLooper()).idle();
        // The page-number label opens a menu fragment tagged CONTEXT_FG, whose ListView lists the
        // pages.
        main.findViewById(R.id.tvShowPageNumber).performClick();
        ListView pages = AppLauncher.waitFor(() -> {
            Fragment menu = main.getSupportFragmentManager().findFragmentByTag("CONTEXT_FG");
            return menu == null || menu.getView() == null ? null : (ListView) MarketViews.find(menu.getView(), v -> v instanceof ListView).get(0);
        });
        assertEquals("1", pages.getItemAtPosition(0));
        pages.performItemClick(pages.getChildAt(0), 0, 0);
        // Back on page one, the top row is again among the day's latest 20 trades.
        AppLauncher.waitFor(() -> recent(day, MarketViews.texts(main.findViewById(R.id.lv_TimeAndSales_listview)).get(0)) ? true : null);
    }

    /**
     * Whether the time is that of one of the day's last 20 trades.
     */
    private static boolean recent(List<Object> day, String time) {
        // Scans only the last 20 entries, from max(0, size - 20): with 15 trades all are checked,
        // and with 120 only indices 100 to 119. The day's list holds the newest trade last, as the
        // grey-market test also reads it.
        for (int i = Math.max(0, day.size() - 20); i < day.size(); i++) {
            if (((Map<?, ?>) day.get(i)).get("time").equals(time)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The grey market's time and sales: the latest trades as the streaming stand-in pushes them.
     */
    @Test
    public void b8GreyMarketTimeAndSales() throws Exception {
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        CommonActivity main = AppLogin.logIn("00M3001", "secret31");
        skipColumnEditor(main);
        // Tapping the toolbar title opens a popup of watchlist groups, and item 2 holds the
        // grey-market counter.
        main.findViewById(R.id.toolbar_title).performClick();
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        groups.performItemClick(null, 2, 2);
        AppLauncher.waitFor(() -> MarketViews.texts(main.getWindow().getDecorView()).contains("Lumen Robotics (grey market)\nHKEX") ? true : null);
        Record grey = RestServer.startShared().counters().find("ST/H2/HKEX/06688");
        openQuote(main, "Lumen Robotics (grey market)\nHKEX", grey);
        // Re-reads the record's trades on each poll and returns the grid's texts only once they
        // contain the newest trade's time, since trades keep arriving while waiting.
        List<String> cells = AppLauncher.waitFor(() -> {
            View cell = main.findViewById(R.id.gv_time_sales);
            View grid = cell == null ? null : (View) cell.getParent();
            List<Object> day = grey.list("trades");
            String newest = ((Map<?, ?>) day.get(day.size() - 1)).get("time").toString();
            List<String> texts = grid == null ? null : MarketViews.texts(grid);
            return texts != null && texts.contains(newest) ? texts : null;
        });
        AppLogin.screenshot(main, "b8-grey-market");
        // ten trades of time, price and volume
        assertEquals(30, cells.size());
    }

    /**
     * After login a ColumnEditDialogFragment may show; tapping its Skip button closes it so the
     * watchlist is on top. Waiting for lvHorizontalWatchList first lets the dialog be added before
     * the scan.
     */
    private static void skipColumnEditor(CommonActivity main) throws Exception {
        AppLauncher.waitFor(() -> main.findViewById(R.id.lvHorizontalWatchList));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColumnEditDialogFragment && ((ColumnEditDialogFragment) fragment).getDialog() != null) {
                ((ColumnEditDialogFragment) fragment).getDialog().findViewById(R.id.btnSkip).performClick();
            }
        }
        // Returns only once the watchlist is the top fragment.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WatchlistFragment ? true : null);
    }

    /**
     * Taps the watchlist row of the name, once its prices show, and then the quote's Time & Sales
     * tab.
     */
    private static void openQuote(CommonActivity main, String name, Record counter) throws Exception {
        // Waits until the counter's row shows prices before tapping it.
        AppLauncher.waitFor(() -> MarketViews.pricedRow(main, counter.get("counterID")) ? true : null);
        View row = AppLauncher.waitFor(() -> MarketViews.find(main.findViewById(R.id.lvHorizontalWatchList),
                v -> v instanceof TextView && name.equals(((TextView) v).getText().toString())).stream().findFirst().orElse(null));
        // Climbs from the name's TextView to its ancestor with id `layout`, the row that handles
        // the click.
        while (row.getId() != R.id.layout) {
            row = (View) row.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
        row.performClick();
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof QuotesFragment ? true : null);
        // More than 3 tabs means the quote's tabs are all added, so the Time & Sales tab can be
        // searched for.
        TabLayout tabs = AppLauncher.waitFor(() -> {
            TabLayout layout = main.findViewById(R.id.tabLayout);
            return layout != null && layout.getTabCount() > 3 ? layout : null;
        });
        // Finds the tab by its label text rather than a fixed index, then selects the pager page
        // with that index.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.WAT_LIST_CTX_MNU_TIME_SALES).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(i);
            }
        }
    }
}

package common.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
import common.features.quotes.QuotesFragment;
import common.features.trade.TradeFragment;
import standin.pmp.PmpServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * B5: the search of the Trade menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void b5Search() throws Exception {
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        CommonActivity main = AppLogin.logIn("00M3002", "secret32");
        Fragment search = AppLogin.openMenu(main, "Trade");
        assertTrue(search.toString(), search instanceof SearchFragment);
        ListView results = search.getView().findViewById(R.id.lv_searchResult);

        EditText input = search.getView().findViewById(R.id.searchInput_edtxt);
        // the box gets its hint once the screen has set the search up (a delayed task): text typed
        // before that is answered in the box's drop-down, not in the list
        AppLauncher.waitFor(() -> main.getString(R.string.SEARCH_SYMBOL).equals(String.valueOf(input.getHint())) ? true : null);
        input.setText("dbs");
        List<String> ids = AppLauncher.waitFor(() -> {
            List<String> found = counterIDs(results);
            return found.size() == 2 ? found : null;
        });
        AppLogin.screenshot(main, "b5-search");
        // the stock and its CFD: every product
        assertEquals(List.of("D05.SI", "D05.CFD"), ids);
        assertTrue(MarketViews.texts(results).toString(), MarketViews.texts(results).contains("DBS Group Holdings CFD DMA"));

        input.setText("micro");
        AppLauncher.waitFor(() -> counterIDs(results).equals(List.of("MSFT.O")) ? true : null);
        results.performItemClick(results.getChildAt(0), 0, 0);
        // the trade screen opens (behind the progress loader) before the user can open the menu
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradeFragment ? true : null);

        // the counter picked is kept among the recent searches, which a new search shows first
        Fragment again = AppLogin.openMenu(main, "Trade");
        ListView recents = again.getView().findViewById(R.id.lv_searchResult);
        AppLauncher.waitFor(() -> counterIDs(recents).contains("MSFT.O") ? true : null);
        AppLogin.screenshot(main, "b5-recents");
        assertTrue(MarketViews.texts(again.getView()).contains(main.getString(R.string.SEARCH_RECENT_HEADER)));

        // a unit trust's performance compares with the funds of its geography (Global)
        AppLogin.openMenu(main, "Watchlist");
        // the group list comes with the first group's rows (Core holdings); a tap before finds no groups
        AppLauncher.waitFor(() -> MarketViews.pricedRow(main, "AAPL.O") ? true : null);
        main.findViewById(R.id.toolbar_title).performClick();
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        groups.performItemClick(null, 1, 1);
        AppLauncher.waitFor(() -> MarketViews.pricedRow(main, "UT.GLB01") ? true : null);
        View row = AppLauncher.waitFor(() -> MarketViews.find(main.findViewById(R.id.lvHorizontalWatchList), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("Global Equity Growth Fund")).stream().findFirst().orElse(null));
        while (row.getId() != R.id.layout) {
            row = (View) row.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
        row.performClick();
        ViewPager tabs = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof QuotesFragment ? main.findViewById(R.id.viewPager) : null);
        tabs.setCurrentItem(1);
        View compare = AppLauncher.waitFor(() -> {
            View button = main.findViewById(R.id.btnComparePerformance);
            return button != null && button.isShown() ? button : null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        compare.performClick();
        Fragment peers = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof SearchFragment ? AppLogin.topFragment(main) : null);
        ListView funds = peers.getView().findViewById(R.id.lv_searchResult);
        AppLauncher.waitFor(() -> counterIDs(funds).size() == 2 ? true : null);
        AppLogin.screenshot(main, "b5-peers");
        assertEquals(List.of("UT.GLB01", "UT.GLB03"), counterIDs(funds));
    }

    private static List<String> counterIDs(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((CounterList) list.getAdapter().getItem(i)).getCounterID());
        }
        return ids;
    }
}

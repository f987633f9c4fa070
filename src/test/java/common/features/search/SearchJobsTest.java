package common.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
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
        CommonActivity main = AppLogin.logIn("M3001", "secret31");
        Fragment search = AppLogin.openMenu(main, "Trade");
        assertTrue(search.toString(), search instanceof SearchFragment);
        ListView results = search.getView().findViewById(R.id.lv_searchResult);

        ((EditText) search.getView().findViewById(R.id.searchInput_edtxt)).setText("dbs");
        List<String> ids = AppLauncher.waitFor(() -> {
            List<String> found = counterIDs(results);
            return found.size() == 2 ? found : null;
        });
        AppLogin.screenshot(main, "b5-search");
        // the stock and its CFD: every product
        assertEquals(List.of("D05.SI", "D05.CFD"), ids);
        assertTrue(MarketViews.texts(results).toString(), MarketViews.texts(results).contains("DBS Group Holdings CFD DMA"));

        ((EditText) search.getView().findViewById(R.id.searchInput_edtxt)).setText("micro");
        AppLauncher.waitFor(() -> counterIDs(results).equals(List.of("MSFT.O")) ? true : null);
        results.performItemClick(results.getChildAt(0), 0, 0);

        // the counter picked is kept among the recent searches, which a new search shows first
        Fragment again = AppLogin.openMenu(main, "Trade");
        ListView recents = again.getView().findViewById(R.id.lv_searchResult);
        AppLauncher.waitFor(() -> counterIDs(recents).contains("MSFT.O") ? true : null);
        AppLogin.screenshot(main, "b5-recents");
        assertTrue(MarketViews.texts(again.getView()).contains(main.getString(R.string.SEARCH_RECENT_HEADER)));
    }

    private static List<String> counterIDs(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((CounterList) list.getAdapter().getItem(i)).getCounterID());
        }
        return ids;
    }
}

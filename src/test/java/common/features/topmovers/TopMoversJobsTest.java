/*
 * Runs job B12 against the shared PmpServer with one login and one TopMover screen. In order, it
 * checks that a column edit survives leaving and reopening the screen, that the market spinner
 * switches lists, that the last exchange shows world indices, and that the unit trust group ranks
 * funds for the chosen period. Each step waits on the screen's texts through waitForTexts and
 * saves screenshots along the way.
 */
package common.features.topmovers;

import static common.features.MarketViews.waitForTexts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Spinner;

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
import start.AppLauncher;
import start.AppLogin;

/**
 * B12: top movers.
 */
@RunWith(RobolectricTestRunner.class)
public class TopMoversJobsTest {

    @Test
    public void b12TopMovers() throws Exception {
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        CommonActivity main = AppLogin.logIn("00M3001", "secret31");
        Fragment topMovers = AppLogin.openMenu(main, "TopMover");
        assertTrue(topMovers.toString(), topMovers instanceof TopMoversFragment);
        // SGX's most traded by volume come first
        waitForTexts(main, texts -> texts.contains("DBS Group Holdings") && texts.contains("Ask"));

        // the columns edited (Ask left out) are kept: the screen opened again shows them so
        main.findViewById(R.id.container_firstbox).performLongClick();
        View columns = AppLauncher.waitFor(() -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("ColumnEditDialogTopMoversEQFragment");
            // This returns null until the dialog exists and has inflated its view.
            return dialog == null || dialog.getView() == null ? null : dialog.getView();
        });
        // The Ask row is found by its label, and its checkbox is looked up in the same parent row.
        View ask = MarketViews.find(columns, v -> v instanceof TextView && "Ask".equals(((TextView) v).getText().toString())).get(0);
        ((View) ask.getParent()).findViewById(R.id.checkBox).performClick();
        // The main looper is idled so the checkbox change is handled before Done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        columns.findViewById(R.id.done).performClick();
        AppLauncher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ColumnEditDialogTopMoversEQFragment") == null ? true : null);
        // Leaving for Watchlist and coming back rebuilds the screen, so seeing Bid without Ask
        // shows the column choice was kept.
        AppLogin.openMenu(main, "Watchlist");
        AppLogin.openMenu(main, "TopMover");
        waitForTexts(main, texts -> texts.contains("DBS Group Holdings") && texts.contains("Bid") && !texts.contains("Ask"));

        Spinner exchange = main.findViewById(R.id.spinner_topmovers_exchange);
        Spinner list = main.findViewById(R.id.spinner_topmovers_market);
        list.setSelection(1);
        // The predicate also checks the selected item, so the match must come from position 1
        // showing "Top Gainers" and not from the earlier list.
        List<String> gainers = waitForTexts(main, texts -> list.getSelectedItem().equals("Top Gainers")
                && texts.contains("DBS Group Holdings") && !texts.contains("OCBC Bank"));
        AppLogin.screenshot(main, "b12-gainers");

        list.setSelection(4);
        waitForTexts(main, texts -> texts.contains("Singapore Telecommunications") && texts.contains("OCBC Bank"));
        list.setSelection(5);
        waitForTexts(main, texts -> texts.contains("Straits Times Index") && texts.contains("FTSE ST All-Share Index"));

        // The last exchange is picked by count, not by a fixed index.
        exchange.setSelection(exchange.getCount() - 1);
        waitForTexts(main, texts -> texts.contains("Hang Seng Index") && texts.contains("Nikkei 225"));
        AppLogin.screenshot(main, "b12-world-indices");

        // unit trusts, best over a month first
        main.findViewById(R.id.toolbar_title).performClick();
        // Tapping the title opens a popup; its group list is read from the latest popup window the
        // application shows.
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        int ut = 0;
        // The UT group's position is found by its label instead of being fixed.
        while (!"UT".equals(groups.getItemAtPosition(ut).toString())) {
            ut++;
        }
        // The item is clicked with a null view, using the found position as both position and id.
        groups.performItemClick(null, ut, ut);
        ((Spinner) main.findViewById(R.id.spinner_topmovers_period)).setSelection(2);
        List<String> funds = waitForTexts(main, texts -> texts.contains("Global Technology Leaders Fund") && texts.contains("Asia Pacific Equity Fund"));
        AppLogin.screenshot(main, "b12-unit-trusts");
        // Funds must appear in this order within the list's texts.
        assertTrue(funds.toString(), funds.indexOf("Global Technology Leaders Fund") < funds.indexOf("Asia Pacific Equity Fund"));
    }

}

package common.features.watchlist;

import static common.features.MarketViews.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import common.features.MarketViews;
import common.features.commonviews.CommonActivity;
import common.features.watchlist.watchlistedit.ColumnEditDialogFragment;
import standin.pmp.PmpServer;
import standin.rest.Record;
import standin.rest.RestServer;
import standin.rest.routes.MarketRoutes;
import start.AppLauncher;
import start.AppLogin;

/**
 * B1 to B4 and streaming prices: the watchlists of the account.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * B1: the list view, a long press on a row, the switch to the grid, a long press on a tile,
     * and a change of group from the toolbar's group popup.
     */
    @Test
    public void b1ViewWatchlist() throws Exception {
        CommonActivity main = openWatchlist("00M3001", "secret31");
        Record dbs = RestServer.startShared().counters().find("D05.SI");
        List<String> shown = waitForTexts(main, texts -> texts.contains(dbs.get("last")));
        AppLogin.screenshot(main, "b1-watchlist-list");
        assertTrue(shown.toString(), shown.contains("Singapore banks") && shown.contains("OCBC Bank\nSGX")
                && shown.contains("Singapore Telecommunications\nSGX"));

        // a row held until its context menu opens: the release opens nothing more
        View cell = MarketViews.find(main.findViewById(R.id.lvHorizontalWatchList), v -> v instanceof TextView
                && "DBS Group Holdings\nSGX".equals(((TextView) v).getText().toString())).get(0);
        // Climbs from the name's TextView to its ancestor with id layout, the row's root, so that
        // the touch goes to the row. The loop relies on such an ancestor being there.
        while (cell.getId() != R.id.layout) {
            cell = (View) cell.getParent();
        }
        longPress(main, cell);

        // Taps the shown view whose text is exactly h. The next wait expects the grid, showing the
        // bare name "DBS Group Holdings" without the exchange line the list rows carry.
        tapText(main, "h");
        waitForTexts(main, texts -> !MarketViews.find(main.findViewById(R.id.gridViewWatchList), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("DBS Group Holdings") && v.isShown()).isEmpty());
        AppLogin.screenshot(main, "b1-watchlist-grid");

        // a long press on a tile opens its context menu, and the release opens nothing more
        longPress(main, MarketViews.find(main.findViewById(R.id.gridViewWatchList), v -> v.getId() == R.id.stRootLayout
                && MarketViews.texts(v).contains("DBS Group Holdings")).get(0));

        // Opening the toolbar title shows the group popup, so the latest popup window is the one
        // just opened.
        main.findViewById(R.id.toolbar_title).performClick();
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        // A null view is enough here, because the click is handled by position: position 1 is the
        // second group.
        groups.performItemClick(null, 1, 1);
        // the grid stays chosen
        shown = waitForTexts(main, texts -> texts.contains("Apple Inc") && texts.contains("Microsoft Corp"));
        assertEquals("US tech", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown.toString(), !shown.contains("OCBC Bank"));
    }

    /**
     * B2: a counter typed into the watchlist's "+Add counter" field and picked from the results is
     * added to the group shown; the stand-in keeps it and the list shows it.
     */
    @Test
    public void b2AddSymbol() throws Exception {
        CommonActivity main = openWatchlist("00M3003", "secret33");
        waitForTexts(main, texts -> texts.contains("OCBC Bank\nSGX"));
        ((EditText) main.findViewById(R.id.searchInput_edtxt)).setText("apple");
        // Polls the latest popup until it is showing and holds a ListView with at least one row.
        // Returning null keeps the wait going.
        ListView results = AppLauncher.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = popup == null || !popup.isShowing() ? null : MarketViews.find(popup.getContentView(), v -> v instanceof ListView)
                    .stream().map(v -> (ListView) v).filter(v -> v.getCount() > 0).findFirst().orElse(null);
            return list;
        });
        AppLogin.screenshot(main, "b2-search-results");
        assertEquals(2, results.getCount());
        // Finds the result row by its counter id rather than assuming its place among the two
        // results.
        int apple = 0;
        while (!"AAPL.O".equals(((CounterList) results.getItemAtPosition(apple)).getCounterID())) {
            apple++;
        }
        results.performItemClick(null, apple, apple);
        AppLogin.tapDialogButton("AAPL has been added to Singapore.", DialogInterface.BUTTON_POSITIVE);
        waitForTexts(main, texts -> texts.contains("Apple Inc\nNASDAQ"));
        AppLogin.screenshot(main, "b2-added");
        MarketRoutes routes = RestServer.startShared().routes(MarketRoutes.class);
        // AAPL.O is expected after the group's two earlier counters, so the stored order shows a
        // new counter appended at the end.
        assertEquals(List.of("D05.SI", "O39.SI", "AAPL.O"), routes.counterIDs("00M3003", false, "Singapore"));

        // from a quote (Microsoft, of the other group): its add-to-watchlist dialog
        tap(main.findViewById(R.id.toolbar_title));
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        groups.performItemClick(null, 1, 1);
        // Also waits for MSFT.O's row to carry a price, so the row is complete before it is
        // tapped.
        waitForTexts(main, texts -> texts.contains("Microsoft Corp\nNASDAQ") && MarketViews.pricedRow(main, "MSFT.O"));
        View row = MarketViews.find(main.findViewById(R.id.lvHorizontalWatchList), v -> v instanceof TextView
                && "Microsoft Corp\nNASDAQ".equals(((TextView) v).getText().toString())).get(0);
        while (row.getId() != R.id.layout) {
            row = (View) row.getParent();
        }
        // Tapping the row opens the quote screen, which is where btnAddToWatchlist appears.
        tap(row);
        View add = AppLauncher.waitFor(() -> main.findViewById(R.id.btnAddToWatchlist));
        tap(add);
        // Requires both adapter items and laid-out children, because the click below passes
        // getChildAt(0), which stays null until the list has been laid out.
        ListView choices = AppLauncher.waitFor(() -> {
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("DIALOG_ADDTO");
            ListView list = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.lvAddToWatchlist);
            return list != null && list.getCount() > 0 && list.getChildCount() > 0 ? list : null;
        });
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        AppLogin.tapDialogButton("MSFT has been added to Singapore.", DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("D05.SI", "O39.SI", "AAPL.O", "MSFT.O"), routes.counterIDs("00M3003", false, "Singapore"));
    }

    /**
     * B3: in the edit screen the symbols are reordered by their drag handles, moved to another
     * group and the group renamed; the stand-in keeps each change. Delete with nothing selected
     * shows the app's own message.
     */
    @Test
    public void b3EditWatchlists() throws Exception {
        CommonActivity main = openWatchlist("00M3004", "secret34");
        MarketRoutes routes = RestServer.startShared().routes(MarketRoutes.class);
        waitForTexts(main, texts -> texts.contains("Apple Inc\nNASDAQ"));
        ListView rows = openEditScreen(main);
        AppLogin.screenshot(main, "b3-edit");
        // With no row selected, Delete only shows the EMPTY_WATCHLIST_SELECTION message, and
        // confirming it leaves the group unchanged.
        main.findViewById(R.id.watchlist_edit_delete_btn).performClick();
        AppLogin.tapDialogButton(main.getString(R.string.EMPTY_WATCHLIST_SELECTION), DialogInterface.BUTTON_POSITIVE);

        // Singapore Telecommunications dragged to the top, then Done
        dragHandle(rows, 2, 0);
        tap(main.findViewById(R.id.watchlist_edit_done_txt));
        closed(main);
        assertEquals(List.of("Z74.SI", "D05.SI", "O39.SI", "AAPL.O"), routes.counterIDs("00M3004", false, "Ideas"));

        rows = openEditScreen(main);
        // After the reorder, row 3 is AAPL.O, and clicking it selects it for the move.
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        tap(main.findViewById(R.id.watchlist_edit_move_btn));
        // The move opens a dialog listing the groups, and child 0, the first group, is picked,
        // here Later.
        ListView groups = AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_watchListgroup));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        AppLauncher.waitFor(() -> routes.counterIDs("00M3004", false, "Later").size() == 2 ? true : null);
        assertEquals(List.of("Z74.SI", "D05.SI", "O39.SI"), routes.counterIDs("00M3004", false, "Ideas"));
        // The moved counter is appended after MSFT.O, which Later already held.
        assertEquals(List.of("MSFT.O", "AAPL.O"), routes.counterIDs("00M3004", false, "Later"));

        EditText name = main.findViewById(R.id.watchlist_edit_name_et_txt);
        name.setText("Best ideas");
        tap(main.findViewById(R.id.watchlist_edit_done_txt));
        closed(main);
        // After the rename, the same three counters are stored under the new name.
        assertEquals(List.of("Z74.SI", "D05.SI", "O39.SI"), routes.counterIDs("00M3004", false, "Best ideas"));
        List<String> shown = waitForTexts(main, texts -> texts.contains("Best ideas") && !texts.contains("Apple Inc\nNASDAQ")
                && texts.contains("Singapore Telecommunications\nSGX"));
        AppLogin.screenshot(main, "b3-edited");
        // The on-screen order must match the stored one, with Singapore Telecommunications above
        // DBS.
        assertTrue(shown.toString(), shown.indexOf("Singapore Telecommunications\nSGX") < shown.indexOf("DBS Group Holdings\nSGX"));
    }

    /**
     * B4: a long press on a row opens its context menu, whose Delete (confirmed) removes the
     * counter from the group; the list and the stand-in no longer have it.
     */
    @Test
    public void b4RemoveSymbol() throws Exception {
        CommonActivity main = openWatchlist("00M3003", "secret33");
        waitForTexts(main, texts -> texts.contains("OCBC Bank\nSGX"));
        tap(main.findViewById(R.id.toolbar_title));
        ListView groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView_watchlistGroup);
        groups.performItemClick(null, 1, 1);
        waitForTexts(main, texts -> texts.contains("Tencent Holdings\nHKEX"));
        View cell = MarketViews.find(main.findViewById(R.id.lvHorizontalWatchList), v -> v instanceof TextView
                && "Tencent Holdings\nHKEX".equals(((TextView) v).getText().toString())).get(0);
        // Climbs to the row's root, as in B1.
        while (cell.getId() != R.id.layout) {
            cell = (View) cell.getParent();
        }
        // a long press: held for 400 ms
        long down = SystemClock.uptimeMillis();
        // Unlike longPress, this holds with a real sleep and gives the events times 400 ms apart,
        // instead of advancing the main looper's clock.
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(400);
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 10, 10, 0));
        // Waits for the CONTEXT_FG sheet to have a view, then takes its menu list.
        ListView menu = AppLauncher.waitFor(() -> {
            Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("CONTEXT_FG");
            return sheet == null || sheet.getView() == null ? null : (ListView) sheet.getView().findViewById(R.id.contextMenuList);
        });
        AppLogin.screenshot(main, "b4-context-menu");
        // Finds the Delete entry by its string rather than by its place in the menu.
        int delete = 0;
        while (!main.getString(R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST).equals(menu.getItemAtPosition(delete).toString())) {
            delete++;
        }
        menu.performItemClick(menu.getChildAt(delete), delete, delete);
        AppLogin.tapDialogButton(main.getString(R.string.DELETE_MSG), DialogInterface.BUTTON_POSITIVE);
        MarketRoutes routes = RestServer.startShared().routes(MarketRoutes.class);
        AppLauncher.waitFor(() -> routes.counterIDs("00M3003", false, "To sell").size() == 2 ? true : null);
        assertEquals(List.of("Z74.SI", "MSFT.O"), routes.counterIDs("00M3003", false, "To sell"));
        waitForTexts(main, texts -> !texts.contains("Tencent Holdings\nHKEX") && texts.contains("Microsoft Corp\nNASDAQ"));
        AppLogin.screenshot(main, "b4-removed");
    }

    /**
     * Holds the view until its context menu opens, as a finger does, and releases it: the menu
     * shows over the watchlist, nothing else opens; then the menu is closed.
     */
    private static void longPress(CommonActivity main, View view) throws Exception {
        // After the down event, the main looper is advanced 200 ms past the long-press timeout, so
        // the pending long-press callback fires before the release.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up event is stamped with the advanced clock, so the gesture lasts longer than the
        // timeout.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = AppLauncher.waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CONTEXT_FG"));
        // The top fragment must still be the watchlist. If the release had opened the row's
        // screen, this fails, with the fragment in the message.
        assertTrue(String.valueOf(AppLogin.topFragment(main)), AppLogin.topFragment(main) instanceof WatchlistFragment);
        // The menu is closed and the looper idled, so the next step starts from the bare
        // watchlist.
        menu.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the editor and waits until its list has rows laid out, since callers click and drag
     * its children.
     */
    private static ListView openEditScreen(CommonActivity main) throws Exception {
        tapText(main, "Edit");
        ListView rows = AppLauncher.waitFor(() -> main.findViewById(R.id.watchlist_edit_listview));
        AppLauncher.waitFor(() -> rows.getChildCount() > 0 ? true : null);
        return rows;
    }

    private static void closed(CommonActivity main) throws Exception {
        // The editor counts as closed once its list is no longer in the activity's views.
        AppLauncher.waitFor(() -> main.findViewById(R.id.watchlist_edit_listview) == null ? true : null);
    }

    /**
     * Drags a row by its drag handle onto the place of another row, as a finger does.
     */
    private static void dragHandle(ListView rows, int from, int to) {
        // The gesture goes to the ListView itself, so the handle's centre is turned from window
        // coordinates into coordinates relative to the list.
        View handle = rows.getChildAt(from).findViewById(R.id.drag_handle);
        int[] list = new int[2];
        int[] at = new int[2];
        rows.getLocationInWindow(list);
        handle.getLocationInWindow(at);
        // For example, with the list at x 0 and the handle at x 300 and 40 wide, x is 320.
        float x = at[0] - list[0] + handle.getWidth() / 2f;
        float y = at[1] - list[1] + handle.getHeight() / 2f;
        // Aims 2 px below the top of the target row, so the drop lands inside that row.
        float target = rows.getChildAt(to).getTop() + 2;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 20 ms apart cover the distance evenly. From y 170 to a target of 2, they pass
        // 136.4, 102.8, 69.2, 35.6 and 2, and the up event follows at 120 ms.
        for (int i = 1; i <= 5; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, MotionEvent.ACTION_MOVE, x, y + (target - y) * i / 5, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 120L, MotionEvent.ACTION_UP, x, target, 0));
    }

    /**
     * Streaming: after login the app logs in to the streaming stand-in and subscribes to the rows
     * shown; the prices it pushes change the rows.
     */
    @Test
    public void streamingPricesChangeWatchlistRows() throws Exception {
        CommonActivity main = openWatchlist("00M3002", "secret32");
        Record dbs = RestServer.startShared().counters().find("D05.SI");
        String first = dbs.get("last");
        waitForTexts(main, texts -> texts.contains("DBS Group Holdings\nSGX"));
        List<String> shown = waitForTexts(main, texts -> !dbs.get("last").equals(first) && texts.contains(dbs.get("last")));
        AppLogin.screenshot(main, "streaming-watchlist");
        assertTrue(shown.toString(), shown.contains(dbs.get("bid")) || shown.contains(dbs.get("last")));

        // a short pull below the rows, taken over by the pull-to-refresh (too short to refresh):
        // the table's touch is cancelled, and the prices stream in again
        View pull = main.findViewById(R.id.swipeRefresh_Watchlist_Screen);
        // Starts 60 px above the bottom of the refresh layout and moves 10 px per step, 50 px in
        // all, ending at y plus 50.
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() - 60;
        long down = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, MotionEvent.ACTION_MOVE, x, y + i * 10, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 120L, MotionEvent.ACTION_UP, x, y + 50, 0));
        // The price is taken after the pull, so the wait proves that prices keep streaming after
        // the cancelled touch.
        String held = dbs.get("last");
        waitForTexts(main, texts -> !dbs.get("last").equals(held) && texts.contains(dbs.get("last")));
    }

    /**
     * Logs in from the start; the account's landing page is the watchlist, whose first-time column
     * editor is skipped.
     */
    static CommonActivity openWatchlist(String account, String password) throws Exception {
        // Ends earlier streaming before the login, so prices from a previous test do not reach
        // this one.
        PmpServer.startShared();
        MarketViews.endEarlierStreaming();
        CommonActivity main = AppLogin.logIn(account, password);
        AppLauncher.waitFor(() -> main.findViewById(R.id.lvHorizontalWatchList));
        // The column editor is skipped only when its dialog exists, so accounts that do not show
        // it pass straight through.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColumnEditDialogFragment && ((ColumnEditDialogFragment) fragment).getDialog() != null) {
                ((ColumnEditDialogFragment) fragment).getDialog().findViewById(R.id.btnSkip).performClick();
            }
        }
        // Waits until the watchlist is the top fragment again after the skip.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof WatchlistFragment ? true : null);
        return main;
    }

    /**
     * Matches the text exactly and takes the first shown match without waiting, so it fails at
     * once when nothing matches.
     */
    static void tapText(CommonActivity main, String text) {
        tap(MarketViews.find(main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals(text)).get(0));
    }

    /**
     * Taps the view a frame after what came before, as a finger can (ButterKnife's listeners take
     * one click a frame).
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}

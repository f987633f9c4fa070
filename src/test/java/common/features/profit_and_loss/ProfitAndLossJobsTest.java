/*
 * One Robolectric test that walks the profit-and-loss screens for a logged-in account. It agrees
 * to the disclaimer, then hides open positions through the toolbar's filter popup. It takes the
 * Stock Code column off the table through the column editor. It opens OCBC's detail and checks its
 * figures and single quote header. Reopening the screen from the menu must skip the disclaimer and
 * still leave the column off.
 */
package common.features.profit_and_loss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.AccountsViews.tapItem;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForScreen;
import static start.AccountsViews.waitForText;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.profit_and_loss.detail.PNLDetailFragment;
import common.features.profit_and_loss.list_pnl.ListPNLFragment;
import common.features.profit_and_loss.util.PNLColumnEditDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfitAndLossJobsTest {

    @Test
    public void d3ProfitAndLoss() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        Fragment disclaimer = AppLogin.openMenu(main, "ProfitnLoss");
        waitForText(disclaimer.getView(), "profit and loss figures are indicative");
        disclaimer.getView().findViewById(R.id.btnIAgree).performClick();
        ListPNLFragment list = waitForScreen(main, ListPNLFragment.class);
        waitForText(list.getView(), "Apple Inc");
        assertTrue(texts(list.getView()).contains("|SGX|DBS Group Holdings|"));
        AppLogin.screenshot(main, "pnl-list");

        // options: without the open positions, only the closed and outstanding ones are listed
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The filter menu item uses a custom action view, so the click goes to its inner icon
        // rather than to the menu item.
        toolbar.getMenu().findItem(R.id.action_filter).getActionView().findViewById(R.id.menuIcon).performClick();
        View options = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping the Open positions entry turns it off; the wait below confirms by Apple Inc
        // leaving the list.
        tapItem(options.findViewById(R.id.listView_watchlistGroup), "Open positions");
        // Returns null while Apple Inc is listed, so it waits until the list has been refiltered.
        AppLauncher.waitFor(() -> texts(list.getView()).contains("Apple Inc") ? null : list);
        assertTrue(texts(list.getView()).contains("Singapore Telecommunications"));

        // the column edit: Stock Code taken off the table, and kept
        View header = waitForText(list.getView(), "Stock Code");
        // The header's text view may not take long presses; parents are climbed until one does.
        while (!header.isLongClickable()) {
            header = (View) header.getParent();
        }
        header.performLongClick();
        // The column editor is a dialog fragment added under its simple class name as tag; polled
        // until it is there.
        PNLColumnEditDialogFragment columns = AppLauncher.waitFor(() -> (PNLColumnEditDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag(PNLColumnEditDialogFragment.class.getSimpleName()));
        View row = waitForText(columns.getView(), "Stock Code");
        // Climbs from the Stock Code text to the row that holds that column's checkbox.
        while (row.findViewById(R.id.checkBox) == null) {
            row = (View) row.getParent();
        }
        // The click turns the column off; Done applies it, and the wait confirms the header is
        // gone.
        row.findViewById(R.id.checkBox).performClick();
        columns.getView().findViewById(R.id.done).performClick();
        AppLauncher.waitFor(() -> texts(list.getView()).contains("Stock Code") ? null : list);

        tapText(list.getView(), "OCBC Bank");
        PNLDetailFragment detail = waitForScreen(main, PNLDetailFragment.class);
        String shown = texts(waitForText(detail.getView(), "Realised P/L").getRootView());
        // Only the sell quantity, realised P/L and open quantity are checked, e.g. a loss shown as
        // -300.00.
        assertTrue(shown, shown.contains("Sell Qty|1,000|") && shown.contains("Realised P/L|-300.00|") && shown.contains("Open Qty|2,000|"));
        // one quote header above the detail: the first resume must not stack a second one
        assertEquals(1, ((ViewGroup) detail.getView().findViewById(R.id.placeHolderLayout)).getChildCount());
        AppLogin.screenshot(main, "pnl-detail");

        // The disclaimer was agreed earlier, so the menu now returns the list itself; the cast
        // relies on that.
        ListPNLFragment again = (ListPNLFragment) AppLogin.openMenu(main, "ProfitnLoss");
        waitForText(again.getView(), "DBS Group Holdings");
        // The column choice must outlast leaving and reopening the screen.
        assertFalse(texts(again.getView()).contains("Stock Code"));
    }
}

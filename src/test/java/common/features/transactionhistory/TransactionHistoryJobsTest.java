package common.features.transactionhistory;

import static org.junit.Assert.assertTrue;
import static start.AccountsViews.tapItem;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForText;
import static start.AccountsViews.withText;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;

import org.junit.After;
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
public class TransactionHistoryJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /** Touches the spinner, as a finger does before a pick, and picks the row. */
    private static void pick(Spinner spinner, int position) {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
    }

    /** Picks a product in the toolbar's product list. */
    private static void product(CommonActivity main, String product) throws Exception {
        main.findViewById(R.id.rlToolBarHeader).performClick();
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapItem((ListView) list.findViewById(R.id.listView_translistGroup), product);
    }

    /**
     * Waits until the unit trust table shows whole the row whose first cell (the date and the
     * fund's name) shows the text: laid out with a height, top and bottom inside the table.
     */
    private static void wholeRow(View screen, String text) throws InterruptedException {
        View table = screen.findViewById(R.id.lvTransactionHistory);
        AppLauncher.waitFor(() -> {
            int[] tableAt = new int[2];
            table.getLocationInWindow(tableAt);
            for (TextView cell : withText(table, text)) {
                int[] cellAt = new int[2];
                cell.getLocationInWindow(cellAt);
                if (cell.getHeight() > 0 && cellAt[1] >= tableAt[1] && cellAt[1] + cell.getHeight() <= tableAt[1] + table.getHeight()) {
                    return cell;
                }
            }
            return null;
        });
    }

    @Test
    public void d4TransactionHistory() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        Transactionhistory history = (Transactionhistory) AppLogin.openMenu(main, "TransactionHistory");
        View screen = history.getView();
        waitForText(screen, "Funds received");
        assertTrue(texts(screen).contains("Contract SC24012 sold D05|20,000.00|10,530.00"));
        AppLogin.screenshot(main, "th-st");
        // the stocks list sorted by its arrow
        screen.findViewById(R.id.arrow_font_icon).performClick();
        // the month before, in US dollars
        pick(screen.findViewById(R.id.spinner_month), 1);
        waitForText(screen, "Contract BC24090 bought O39");
        pick(screen.findViewById(R.id.spinner_currency), 2);
        AppLauncher.waitFor(() -> texts(screen).contains("Contract BC24090") ? null : screen);
        assertTrue(texts(screen).contains("18-"));
        assertTrue(texts(screen).contains("Dividend AAPL|12.00|12.00|"));

        product(main, "CFD");
        waitForText(screen, "Commission CF24002");
        assertTrue(texts(screen).contains("|Commission CF24002|-25.20|Sub Total (SGD)|-25.20|"));
        AppLogin.screenshot(main, "th-cfd");
        // the other product's first tap on the arrow sorts newest first too
        screen.findViewById(R.id.arrow_font_icon).performClick();
        AppLauncher.waitFor(() -> screen.isLayoutRequested() ? null : screen);
        assertTrue(texts(screen).indexOf("Commission CF24002") < texts(screen).indexOf("Commission CF24001"));

        product(main, "Unit Trusts");
        AppLauncher.waitFor(() -> texts(screen).contains("Global Equity Growth Fund|C|Buy|") ? screen : null);
        // each order's row shows whole, its date and its fund's name
        wholeRow(screen, "Global Equity Growth Fund");
        wholeRow(screen, "Asia Bond Income Fund");
        // in US dollars (the unit trust screen hides its currency spinner; picked as for stocks): the SGD fund's order is gone
        pick(screen.findViewById(R.id.spinner_currency), 2);
        AppLauncher.waitFor(() -> texts(screen).contains("Global Equity Growth Fund") ? null : screen);
        wholeRow(screen, "Asia Bond Income Fund");
        AppLogin.screenshot(main, "th-ut");
        tapText(screen, "Status");
        waitForText(screen, "Pending - The order waits for the fund house to confirm its price.");
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land-mdpi")
    public void d4TransactionHistoryOnTablet() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        View screen = AppLogin.openMenu(main, "TransactionHistory").getView();
        waitForText(screen, "Funds received");
        // the month before, then US dollars, in the toolbar's pickers
        pick(main.findViewById(R.id.spinnerThird), 1);
        waitForText(screen, "Contract BC24090 bought O39");
        pick(main.findViewById(R.id.spinnerSecond), 2);
        AppLauncher.waitFor(() -> texts(screen).contains("Contract BC24090") ? null : screen);
        AppLogin.screenshot(main, "th-tablet");
        assertTrue(texts(screen).contains("Dividend AAPL|12.00|12.00|"));
    }
}

package common.features.transactionhistory;

import static org.junit.Assert.assertTrue;
import static start.AccountsViews.tapItem;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForText;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;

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

    @Test
    public void d4TransactionHistory() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        Transactionhistory history = (Transactionhistory) AppLogin.openMenu(main, "TransactionHistory");
        View screen = history.getView();
        waitForText(screen, "Funds received");
        assertTrue(texts(screen).contains("Contract SC24012 sold D05|20,000.00|10,530.00"));
        AppLogin.screenshot(main, "th-st");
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

        product(main, "Unit Trusts");
        AppLauncher.waitFor(() -> texts(screen).contains("Global Equity Growth Fund|C|Buy|") ? screen : null);
        // in US dollars (the unit trust screen hides its currency spinner; picked as for stocks): the SGD fund's order is gone
        pick(screen.findViewById(R.id.spinner_currency), 2);
        AppLauncher.waitFor(() -> texts(screen).contains("Global Equity Growth Fund") ? null : screen);
        assertTrue(texts(screen).contains("Asia Bond Income Fund"));
        AppLogin.screenshot(main, "th-ut");
        tapText(screen, "Status");
        waitForText(screen, "Pending - The order waits for the fund house to confirm its price.");
    }
}

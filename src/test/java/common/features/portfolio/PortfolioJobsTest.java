package common.features.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AccountsViews.tapItem;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForScreen;
import static start.AccountsViews.waitForText;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.portfolio.accountsummary.AccountSummaryFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.portfoliodetail.PortfolioFragment;
import common.features.portfolio.preview.PortfolioPreViewFragment;
import common.features.portfolio.tablet.PortfolioNestedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * Phone-sized screen for every test here; the tablet test overrides it with its own qualifiers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PortfolioJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        // JUnit runs this after every test, passed or failed, so the next test starts without this
        // one's screens.
        AppLogin.leaveApp();
    }

    /** From the menu to the account summary, agreeing to the disclaimer when it is shown. */
    private static AccountSummaryFragment openSummary(CommonActivity main) throws Exception {
        Fragment screen = AppLogin.openMenu(main, "Portfolio");
        // The menu returns the disclaimer only until it has been agreed; afterwards it returns the
        // summary, so the helper works for a first or a later opening.
        if (screen instanceof PortfolioDisclaimerFragment) {
            // The agree button is pressed only once the disclaimer's text has loaded into its
            // view.
            waitForText(screen.getView(), "indicative");
            screen.getView().findViewById(R.id.btnPortfolioIAgree).performClick();
        }
        AccountSummaryFragment summary = waitForScreen(main, AccountSummaryFragment.class);
        // The Stocks row being shown means the holdings list has loaded, so callers can tap its
        // rows.
        waitForText(summary.getView(), "Stocks");
        return summary;
    }

    /** Taps the product's row in the account summary and returns its detail screen. */
    private static PortfolioFragment openProduct(CommonActivity main, String product) throws Exception {
        // Every call goes back through the menu, so the second and later products of a test start
        // from a fresh summary.
        tapItem(openSummary(main).getView().findViewById(R.id.lvPortfolioHoldingsOrPositions), product);
        return waitForScreen(main, PortfolioFragment.class);
    }

    /** Shows a tab of the detail screen and waits until it shows the text. */
    private static View page(PortfolioFragment detail, int page, String text) throws Exception {
        ViewPager pager = detail.getView().findViewById(R.id.viewPagerPortfolioBalance);
        // Waits until the adapter exists and holds more than page items, so the requested index is
        // there before the pager is moved to it.
        AppLauncher.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > page ? pager : null);
        pager.setCurrentItem(page);
        try {
            return AppLauncher.waitFor(() -> {
                // Polled until the tab's view exists and its pipe-joined texts contain the text;
                // an empty text, as for the ledger tab, matches any string, so it only waits for
                // the view.
                View view = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
                return view != null && texts(view).contains(text) ? view : null;
            });
        } catch (AssertionError e) {
            View view = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
            throw new AssertionError("page " + page + " without " + text + ": " + (view == null ? null : texts(view)));
        }
    }

    @Test
    public void d1ViewPortfolio() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        Fragment disclaimer = AppLogin.openMenu(main, "Portfolio");
        assertTrue(disclaimer instanceof PortfolioDisclaimerFragment);
        waitForText(disclaimer.getView(), "indicative");
        disclaimer.getView().findViewById(R.id.btnPortfolioIAgree).performClick();
        AccountSummaryFragment summary = waitForScreen(main, AccountSummaryFragment.class);
        // The root view is read so that the toolbar title with the account and the holder's name
        // is included alongside the list's texts.
        assertTrue(texts(waitForText(summary.getView(), "Stocks").getRootView()).contains("Portfolio (00P6001)|Marcus Yeo"));
        ListView rows = summary.getView().findViewById(R.id.lvPortfolioHoldingsOrPositions);
        String[] products = {"Stocks", "CFD", "Unit Trusts", "Futures & Forex", "Share Builders Plan"};
        // The list has one row more than the five products, and row 0 is not a product, so the
        // loop reads row i + 1.
        assertEquals(products.length + 1, rows.getAdapter().getCount());
        for (int i = 0; i < products.length; i++) {
            String row = texts(rows.getAdapter().getView(i + 1, null, rows));
            // Each row must read as its product, an SGD amount with thousands commas and two
            // decimals, then an "As of" date, e.g. "...|CFD|SGD 12,000.00|As of ...".
            assertTrue(row, row.matches(".*\\|" + products[i] + "\\|SGD [0-9,]+\\.[0-9]{2}\\|As of .*"));
        }
        AppLogin.screenshot(main, "portfolio-summary");
        // agreed once: the menu now opens the summary itself
        assertTrue(AppLogin.openMenu(main, "Portfolio") instanceof AccountSummaryFragment);
    }

    /**
     * A landscape 600dp-wide screen, where agreeing to the disclaimer leads to the nested tablet
     * screen rather than the phone's summary.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land-mdpi")
    public void d1ViewPortfolioOnTablet() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        Fragment disclaimer = AppLogin.openMenu(main, "Portfolio");
        waitForText(disclaimer.getView(), "indicative");
        disclaimer.getView().findViewById(R.id.btnPortfolioIAgree).performClick();
        PortfolioNestedFragment nested = waitForScreen(main, PortfolioNestedFragment.class);
        waitForText(nested.getView(), "Available Balance");
        AppLogin.screenshot(main, "portfolio-tablet");
        // The nested screen shows the product list and the balances at once.
        assertTrue(texts(nested.getView()).contains("Stocks"));
    }

    @Test
    public void d2PortfolioDetailPerProduct() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        PortfolioFragment stocks = openProduct(main, "Stocks");
        assertTrue(texts(page(stocks, 0, "Available Balance")).contains("Available Balance|17,650.00"));
        // Tab 1 is the live ledger web view; the wait only needs the view, then the loaded URL
        // must carry the account's ledger path.
        WebView ledger = page(stocks, 1, "").findViewById(R.id.webViewContentLCB);
        assertTrue(AppLauncher.waitFor(() -> shadowOf(ledger).getLastLoadedUrl()).contains("/web/liveledger/00P6001"));
        // Tab 3 is checked before tab 2 because tapping a holding on tab 2 leaves the detail
        // screen for the preview.
        assertTrue(texts(page(stocks, 3, "Singapore Telecommunications")).contains("500.00"));
        tapText(page(stocks, 2, "DBS Group Holdings"), "DBS Group Holdings");
        PortfolioPreViewFragment preview = waitForScreen(main, PortfolioPreViewFragment.class);
        assertTrue(texts(preview.getView()).contains("Qty|1,000|"));
        AppLogin.screenshot(main, "portfolio-preview");

        PortfolioFragment cfd = openProduct(main, "CFD");
        assertTrue(texts(page(cfd, 2, "Ledger Balance B/F")).contains("Ledger Balance B/F|12,000.00"));
        page(cfd, 3, "Apple Inc CFD");
        page(openProduct(main, "Unit Trusts"), 1, "Asia Bond Income Fund");
        PortfolioFragment futures = openProduct(main, "Futures");
        String account = texts(page(futures, 0, "Margin Utilisation"));
        AppLogin.screenshot(main, "portfolio-futures-account");
        // Only the ledger balance is pinned; the other figures are checked for format, with P/L
        // and margin excess allowed to be negative.
        assertTrue(account, account.matches(".*\\|Ledger Balance\\|8,000\\.00\\|Account Balance\\|8,[0-9]{3}\\.[0-9]{2}\\|Unrealised P/L\\|-?[0-9,]+\\.[0-9]{2}\\|"
                + "Margin Excess/Deficit\\|-?[0-9,]+\\.[0-9]{2}\\|Initial Margin\\|[0-9,]+\\.[0-9]{2}\\|Maintenance Margin\\|[0-9,]+\\.[0-9]{2}\\|.*"));
        page(futures, 1, "Nikkei 225 Mini Futures");

        // A second account gets its own login and main activity; its Stocks detail has different
        // tabs, with holdings on tabs 0 and 1.
        CommonActivity trust = AppLogin.logIn("00P6002", "secret62");
        PortfolioFragment scrapBook = openProduct(trust, "Stocks");
        page(scrapBook, 0, "Singapore Telecommunications");
        assertTrue(texts(page(scrapBook, 1, "Tencent Holdings")).contains("Tencent Holdings|59,680.00|200"));
    }
}

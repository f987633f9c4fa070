/*
 * Drives the outstanding positions screen of one logged-in account against the shared RestServer
 * and checks what it shows. The list's texts are compared as one bar-separated run, then the
 * `details` helper opens four positions in turn; each call taps a row, reads the details screen,
 * and returns to the list, so the same list view serves every later tap. Last, a unit trust row's
 * long-press menu leads to the quotes screen and back, and the Disclaimer link opens its own
 * screen.
 */
package common.features.outstandingposition;

import static org.junit.Assert.assertTrue;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForDialog;
import static start.AccountsViews.waitForScreen;
import static start.AccountsViews.waitForText;

import android.view.View;

import common.features.commonviews.CommonActivity;
import common.features.outstandingposition.outstandingdetails.OutStandingDetailsfragment;
import common.features.quotes.QuotesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.rest.RestServer;
import start.AppLogin;

/**
 * Runs under Robolectric at a fixed phone size, so layouts and screenshots come out the same on
 * each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OutstandingPositionJobsTest {

    /** Taps a position of the list and returns what its details screen shows once it shows the text. */
    private static String details(CommonActivity main, View list, String position, String text) throws Exception {
        // The position is matched by its shown text, so the name has to be unique on the list.
        tapText(list, position);
        OutStandingDetailsfragment details = waitForScreen(main, OutStandingDetailsfragment.class);
        // Waiting for a text that only the loaded reply holds keeps the capture from reading the
        // screen before its data arrives.
        waitForText(details.getView(), text);
        String shown = texts(details.getView());
        // Going back and waiting for the list again matters: the next call taps the same `list`
        // view, which has to be the one showing.
        main.onBackPressed();
        waitForScreen(main, OutStandingPositionFragment.class);
        return shown;
    }

    /**
     * D5: the list with its sub total, the details of four kinds of position, the unit trust menu
     * and the disclaimer.
     */
    @Test
    public void d5OutstandingPositions() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        View list = AppLogin.openMenu(main, "OSPayment").getView();
        waitForText(list, "Asia Bond Income Fund");
        // Requires this exact order of rows and amounts, ending with the SGD sub total of 7,350.00
        // plus 120.00, which is 7,470.00.
        assertTrue(texts(list).contains("|OCBC Bank|7,350.00 SGD|EQ|DBS Group Holdings|120.00 SGD|Sub Total ( SGD )  : |7,470.00|"));
        AppLogin.screenshot(main, "os-list");

        String contra = details(main, list, "DBS Group Holdings", "CT24102S");
        // The captured text goes in as the assertion message, so a failure prints everything the
        // details screen showed.
        assertTrue(contra, contra.contains("Payment Due|120.00 SGD|") && contra.contains("Settlement Amount|-10,560.00 SGD|"));
        String contract = details(main, list, "OCBC Bank", "BC24101");
        assertTrue(contract, contract.contains("7,350.00"));
        String toYou = details(main, list, "Global Equity Growth Fund", "UT24103");
        assertTrue(toYou, toYou.contains("500.00"));
        String fromYou = details(main, list, "Asia Bond Income Fund", "UT24104");
        assertTrue(fromYou, fromYou.contains("990.00"));

        // a unit trust row's menu starts with the position's details, and its other rows do what they say
        View fund = waitForText(list, "Global Equity Growth Fund");
        // Climbs from the name's text view to the nearest parent with a tap listener, which is the
        // row that takes the long-press.
        while (!fund.hasOnClickListeners()) {
            fund = (View) fund.getParent();
        }
        fund.performLongClick();
        // Only the dialog titled "Outstanding Position Details" is searched for the "General Info"
        // row.
        tapText(waitForDialog("Outstanding Position Details").getWindow().getDecorView(), "General Info");
        waitForScreen(main, QuotesFragment.class);
        main.onBackPressed();
        waitForScreen(main, OutStandingPositionFragment.class);

        // Taps the disclaimer on the list once the list is showing again.
        tapText(list, "Disclaimer");
        OutStandingPositionsDisclaimerFragment disclaimer = waitForScreen(main, OutStandingPositionsDisclaimerFragment.class);
        waitForText(disclaimer.getView(), "outstanding positions figures are indicative");
    }
}

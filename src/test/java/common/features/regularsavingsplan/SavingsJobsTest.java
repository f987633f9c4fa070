/*
 * Robolectric tests that drive the savings-plan screens of a logged-in test account against the
 * shared REST server, tapping views by id and checking the texts each screen shows. Each test logs
 * in, opens the savings hub through the menu with hub(), and walks from one fragment to the next,
 * waiting for each one to show a given text. Results are checked both on screen (texts joined with
 * "|") and in the plan or instruction strings the server records for the account. The @After step
 * leaves the app and restores both test accounts, so a plan made or changed by one test does not
 * carry into the next.
 */
package common.features.regularsavingsplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForScreen;
import static start.AccountsViews.waitForScreenShowing;
import static start.AccountsViews.waitForText;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.regularsavingsplan.dialogmsg.RSPMessageFragment;
import common.features.regularsavingsplan.sbp.SBPFragment;
import common.features.regularsavingsplan.utrsp.UTRSPAmendFragment;
import common.features.regularsavingsplan.utrsp.UTRSPConfirmFragment;
import common.features.regularsavingsplan.utrsp.UTRSPInstructionFragment;
import common.features.regularsavingsplan.utrsp.UTRSPPreviewFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.InvestmentInstructionFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest.ConfirmSBPFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest.EditSBPFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.reactivate.SavingActivateFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp.SearchSBPFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest.SubmitSBPFragment;
import common.features.regularsavingsplan.sbp.uttransactionhistory.SBPTransactionHistoryFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import standin.rest.RestServer;
import standin.rest.routes.AccountsRoutes;
import start.AppLauncher;
import start.AppLogin;

/**
 * Runs on Robolectric with a fixed phone-sized screen, so layouts and screenshots are the same on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavingsJobsTest {

    @After
    public void restore() throws Exception {
        // Leaves the app before restoring, so no screen of the finished test keeps calling the
        // server while its accounts are reset.
        AppLogin.leaveApp();
        // Both accounts are restored because f1, f2 and f4 change 00P6001's plans and the
        // reactivation test changes 00P6002's.
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        server.restore("00P6001");
        server.restore("00P6002");
    }

    /** Opens the savings plans from the menu; returns the hub's pager. */
    private static ViewPager hub(CommonActivity main) throws Exception {
        // openMenu returns the opened fragment; the hub's pager is looked up inside that
        // fragment's view.
        View hub = AppLogin.openMenu(main, "RegularSavingsPlan").getView();
        // The lambda gives null until the pager has been inflated, so the wait lasts until it can
        // be returned.
        return AppLauncher.waitFor(() -> (ViewPager) hub.findViewById(R.id.viewPager));
    }

    /** The row of a list that shows the text (the view holding it, up to the row). */
    private static View row(ListView list, String text) throws InterruptedException {
        // waitForText finds the view that shows the text inside the list, such as a label nested a
        // few layouts deep in one row.
        View label = waitForText(list, text);
        View row = label;
        // Climbs the parents until the next parent is the list itself; that view is the row, so
        // the row's own buttons and fields can be found by id.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Lets the button take the next tap (the app's buttons take one tap a second). */
    private static void nextTap() {
        // Advances the main looper one second of virtual time, so the app's one-tap-a-second limit
        // lets the next tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void f1SavingsHubF2NewShareBuildersPlan() throws Exception {
        // The routes object is kept so the test can read the plan the server recorded for 00P6001
        // at the end.
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        ViewPager pager = hub(main);
        // The hub has exactly two pages: page 0 is the Share Builders Plan and page 1 the Regular
        // Savings Plan, which f4 opens with setCurrentItem(1).
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Share Builders Plan|Regular Savings Plan", pager.getAdapter().getPageTitle(0) + "|" + pager.getAdapter().getPageTitle(1));

        // no plan yet: the plan's message, and Begin
        View message = waitForScreenShowing(main, RSPMessageFragment.class, "Tap Begin to choose your counters.");
        AppLogin.screenshot(main, "sbp-message");
        message.findViewById(R.id.btnBegin).performClick();

        // two counters of the search
        View search = waitForScreen(main, SearchSBPFragment.class).getView();
        // Both counters are ticked in the same search results before Add, so the edit screen
        // starts with two rows.
        ListView results = search.findViewById(R.id.lvSbpResult);
        ((CompoundButton) row(results, "Singapore Telecommunications").findViewById(R.id.chkCounterName)).setChecked(true);
        ((CompoundButton) row(results, "DBS Group Holdings").findViewById(R.id.chkCounterName)).setChecked(true);
        AppLogin.screenshot(main, "sbp-search");
        search.findViewById(R.id.btnAddCounter).performClick();

        // their monthly amounts and the preferred one
        View edit = waitForScreenShowing(main, EditSBPFragment.class, "DBS Group Holdings");
        ListView counters = edit.findViewById(R.id.lv_invest);
        EditText amount = row(counters, "Singapore Telecommunications").findViewById(R.id.edtBuyValue);
        // Focus comes first so the amount is typed into the row's field the way a user would enter
        // it.
        amount.requestFocus();
        amount.setText("300");
        // Advances the looper 400 ms so the typed amount is taken in before the preferred button
        // of the same row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        row(counters, "Singapore Telecommunications").findViewById(R.id.rdoPreferred).performClick();
        AppLauncher.waitFor(() -> Boolean.TRUE);
        // The total adds both rows: 300 typed for one counter plus 100 for the other gives 400.00.
        assertTrue(texts(edit).contains("|Total  :|400.00|"));
        AppLogin.screenshot(main, "sbp-edit");
        edit.findViewById(R.id.btnContinue).performClick();

        // confirmed with the password, then submitted
        View confirm = waitForScreenShowing(main, ConfirmSBPFragment.class, "Singapore Telecommunications");
        // The confirm screen repeats the same total before asking for the password.
        assertTrue(texts(confirm).contains("|Total:|  400.00|Password|Confirm|"));
        ((EditText) confirm.findViewById(R.id.edtEnterPasswordBottom)).setText("secret61");
        confirm.findViewById(R.id.btnConfirmCounter).performClick();
        View submit = waitForScreenShowing(main, SubmitSBPFragment.class, "Singapore Telecommunications");
        submit.findViewById(R.id.btnSubmitCounter).performClick();
        // After Submit the plan's message screen shows again, now with the set-up text and the
        // Share Builders Plan title.
        View done = waitForScreenShowing(main, RSPMessageFragment.class, "Your plan has been set up");
        assertEquals("Share Builders Plan", ((android.widget.TextView) done.findViewById(R.id.tvTitleRsp)).getText().toString());
        // The server keeps the plan as a status letter and one entry per counter (code, monthly
        // amount, preferred Y/N): 300 preferred for the first counter, 100 not preferred for the
        // second.
        assertEquals("A Z74.SI 300 Y, D05.SI 100 N", server.savingsPlanOf("00P6001"));

        // the plan, amended
        hub(main);
        View plan = waitForScreenShowing(main, InvestmentInstructionFragment.class, "DBS Group Holdings");
        // The gross monthly amount is the 400.00 total of both counters.
        assertTrue(texts(plan).contains("Account Status|Active|GIRO Status|Approved|Gross Monthly Investment Amount|400.00|"));
        AppLogin.screenshot(main, "sbp-plan");
        plan.findViewById(R.id.btnAmend).performClick();
        View amend = waitForScreenShowing(main, EditSBPFragment.class, "DBS Group Holdings");
        // In amend mode the edit screen shows current and new amount columns before the rows.
        assertTrue(texts(amend).startsWith("Current Amount|New Amount|"));
        EditText dbs = row(amend.findViewById(R.id.lv_invest), "DBS Group Holdings").findViewById(R.id.edtBuyValue);
        dbs.requestFocus();
        dbs.setText("200");
        // Same 400 ms advance as above, so the new amount 200 is taken before Continue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        amend.findViewById(R.id.btnContinue).performClick();
        View confirmAmend = waitForScreenShowing(main, ConfirmSBPFragment.class, "DBS Group Holdings");
        ((EditText) confirmAmend.findViewById(R.id.edtEnterPasswordBottom)).setText("secret61");
        confirmAmend.findViewById(R.id.btnConfirmCounter).performClick();
        waitForScreenShowing(main, SubmitSBPFragment.class, "DBS Group Holdings").findViewById(R.id.btnSubmitCounter).performClick();
        // The amend is checked through the server: only the second counter's amount changes, from
        // 100 to 200, and the wait lasts until the record shows it.
        AppLauncher.waitFor(() -> "A Z74.SI 300 Y, D05.SI 200 N".equals(server.savingsPlanOf("00P6001")) ? server : null);
        // After the amend the app returns to the plan screen.
        waitForScreenShowing(main, InvestmentInstructionFragment.class, "DBS Group Holdings");
    }

    @Test
    public void f2CounterKeptAcrossSearches() throws Exception {
        // Only the server is started; this test checks the screens, not the record.
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        hub(main);
        waitForScreenShowing(main, RSPMessageFragment.class, "Tap Begin to choose your counters.").findViewById(R.id.btnBegin).performClick();
        View search = waitForScreen(main, SearchSBPFragment.class).getView();
        ((CompoundButton) row(search.findViewById(R.id.lvSbpResult), "Singapore Telecommunications").findViewById(R.id.chkCounterName)).setChecked(true);
        // Starts the plan with one counter, so the edit screen has a single row.
        search.findViewById(R.id.btnAddCounter).performClick();

        // one more counter from the plan's search, then a search that doesn't list it
        waitForScreenShowing(main, EditSBPFragment.class, "Singapore Telecommunications").findViewById(R.id.btnAddCounter).performClick();
        View more = waitForScreenShowing(main, SearchSBPFragment.class, "OCBC Bank");
        ListView results = more.findViewById(R.id.lvSbpResult);
        ((CompoundButton) row(results, "OCBC Bank").findViewById(R.id.chkCounterName)).setChecked(true);
        ((EditText) more.findViewById(R.id.searchInput_edtxt)).setText("DBS");
        // A new search for other text must first drop the ticked counter from the results, so Add
        // is tapped while the ticked counter is not shown.
        AppLauncher.waitFor(() -> texts(results).contains("OCBC Bank") ? null : results);
        more.findViewById(R.id.btnAddCounter).performClick();
        View edit = waitForScreenShowing(main, EditSBPFragment.class, "Singapore Telecommunications");
        // The counter ticked before the search changed is still added to the plan.
        assertTrue(texts(edit).contains("OCBC Bank"));
        // the first one removed: OCBC Bank's row, now on top, shows its own amount (none yet)
        ListView counters = edit.findViewById(R.id.lv_invest);
        // Removing the first row moves the second counter's row to the top of the list.
        row(counters, "Singapore Telecommunications").findViewById(R.id.btnRemoveItem).performClick();
        // The wait lasts until the removed counter's text is gone from the list.
        AppLauncher.waitFor(() -> texts(counters).contains("Singapore Telecommunications") ? null : counters);
        // The moved row's amount field is empty, not the amount of the row that stood there
        // before.
        assertEquals("", ((EditText) row(counters, "OCBC Bank").findViewById(R.id.edtBuyValue)).getText().toString());
    }

    @Test
    public void f2GiroFormThenLeave() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        hub(main);
        // Taps the GIRO download on the message screen, whose note follows a second later.
        waitForScreenShowing(main, RSPMessageFragment.class, "Tap Begin to choose your counters.").findViewById(R.id.btnDownloadGiro).performClick();
        // another screen before the download's note, a second later
        View history = AppLogin.openMenu(main, "TransactionHistory").getView();
        // Advances one second, so the delayed note comes while the transaction history screen is
        // showing.
        nextTap();
        // The history screen still shows its text once the delayed note has run.
        waitForText(history, "Funds received");
    }

    @Test
    public void f2ReactivateSuspendedPlan() throws Exception {
        // Account 00P6002 starts with a suspended plan.
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6002", "secret62");
        hub(main);
        View plan = waitForScreenShowing(main, InvestmentInstructionFragment.class, "OCBC Bank");
        assertTrue(texts(plan).contains("Account Status|Suspended|"));
        AppLogin.screenshot(main, "sbp-suspended");
        ((EditText) plan.findViewById(R.id.edtEnterPassword)).setText("secret62");
        plan.findViewById(R.id.btnReactivate).performClick();
        View activate = waitForScreenShowing(main, SavingActivateFragment.class, "Your plan will resume with the next monthly purchase.");
        AppLogin.screenshot(main, "sbp-reactivate");
        activate.findViewById(R.id.btnSBPSubmit).performClick();
        // The server's plan string starts with status letter A once the plan is active again, as
        // in f1.
        AppLauncher.waitFor(() -> server.savingsPlanOf("00P6002").startsWith("A ") ? server : null);
        View active = waitForScreenShowing(main, InvestmentInstructionFragment.class, "Active");
        // An active plan offers Amend on its screen.
        assertTrue(texts(active).contains("Amend"));
    }

    @Test
    public void f3ShareBuildersPlanHistory() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6002", "secret62");
        hub(main);
        waitForScreenShowing(main, InvestmentInstructionFragment.class, "OCBC Bank");
        // The plan screen has its own pager, with Transaction History as its second page.
        ViewPager plan = waitForScreenShowing(main, SBPFragment.class, "Transaction History").findViewById(R.id.viewPager);
        plan.setCurrentItem(1);
        // this month's purchase
        View history = waitForScreenShowing(main, SBPTransactionHistoryFragment.class, "Singapore Telecommunications");
        assertTrue(texts(history).contains("|Singapore Telecommunications|125|Total 300.00|"));
        AppLogin.screenshot(main, "sbp-history");
        // last month's, once the month is picked
        Spinner month = history.findViewById(R.id.spMonthSelector);
        // A touch-down event is dispatched on the spinner before setSelection, so the change of
        // month follows a touch as it would on a device.
        long now = android.os.SystemClock.uptimeMillis();
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        month.setSelection(1);
        // The wait names last month's total, so the history has reloaded before its rows are
        // checked.
        waitForScreenShowing(main, SBPTransactionHistoryFragment.class, "Total 481.10");
        // Last month's rows include a purchase of 17 units and a plan purchase of -195.50.
        assertTrue(texts(history).contains("|OCBC Bank|17|"));
        assertTrue(texts(history).contains("|Plan purchase O39|-195.50|"));
    }

    @Test
    public void f4UnitTrustSavingsPlan() throws Exception {
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        // Page 1 of the hub is the Regular Savings Plan of unit trusts.
        hub(main).setCurrentItem(1);
        View plans = waitForScreenShowing(main, UTRSPInstructionFragment.class, "Global Equity Growth Fund");
        // The account's existing instruction: 200.00 monthly, paid in cash.
        assertTrue(texts(plans).contains("|Global Equity Growth Fund|200.00|Monthly|CASH|Amend|"));
        AppLogin.screenshot(main, "rsp-instructions");
        plans.findViewById(R.id.btnBegin).performClick();

        // the monthly amount raised, seen before and after
        View amend = waitForScreenShowing(main, UTRSPAmendFragment.class, "Global Equity Growth Fund");
        AppLogin.screenshot(main, "rsp-amend");
        EditText amount = row(amend.findViewById(R.id.lvRsp), "Global Equity Growth Fund").findViewById(R.id.etInvestmentAmt);
        amount.requestFocus();
        amount.setText("300");
        // Focus is cleared after typing so the field's new amount is taken in, and the looper then
        // advances 500 ms before Submit.
        amount.clearFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        amend.findViewById(R.id.btnSubmit).performClick();
        View preview = waitForScreenShowing(main, UTRSPPreviewFragment.class, "Global Equity Growth Fund");
        // The preview shows the instruction before (200.00) and after (300.00) the change.
        assertTrue(texts(preview).contains("|Global Equity Growth Fund|200.00|Monthly|CASH|"));
        assertTrue(texts(preview).contains("|Global Equity Growth Fund|300.00|Monthly|CASH|Continue|"));
        preview.findViewById(R.id.tv_rsp_preview_continue).performClick();

        // confirmed: the declaration, the terms and the password
        View confirm = waitForScreenShowing(main, UTRSPConfirmFragment.class, "I have read the prospectus");
        ((CompoundButton) confirm.findViewById(R.id.checkBox_ut_financial_advice)).setChecked(true);
        ((CompoundButton) confirm.findViewById(R.id.checkBox_ut_terms)).setChecked(true);
        ((EditText) confirm.findViewById(R.id.et_trade_password_value)).setText("secret61");
        AppLogin.screenshot(main, "rsp-confirm");
        confirm.findViewById(R.id.tv_rsp_submit_ut).performClick();
        // The server records the instruction as fund code, payment mode, frequency and amount; the
        // wait lasts until the amount reads 300.00.
        AppLauncher.waitFor(() -> "UT.GLB01 CASH Monthly 300.00".equals(server.savingsInstructionsOf("00P6001")) ? server : null);
    }

    @Test
    public void f4ApprovedFundsDownload() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6002", "secret62");
        hub(main).setCurrentItem(1);
        // no plan and no GIRO account yet: the list of approved funds to download
        View none = waitForScreenShowing(main, UTRSPInstructionFragment.class, "Invest a fixed amount in unit trusts");
        AppLogin.screenshot(main, "rsp-none");
        none.findViewById(R.id.btnDownloadGiro).performClick();
        // Robolectric's shadow of the download service records each request the app enqueued.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = AppLauncher.waitFor(() -> {
            DownloadManager.Request last = null;
            // The request ids are scanned from 0 to 999 and the last one found is kept; the wait
            // lasts until some request exists.
            for (long id = 0; id < 1000; id++) {
                last = downloads.getRequest(id) != null ? downloads.getRequest(id) : last;
            }
            return last;
        });
        // The request fetches the approved-funds PDF with a PDF mime type.
        assertTrue(shadowOf(request).getUri().toString().endsWith("/web/savings/approvedfunds.pdf"));
        assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
    }
}

/*
 * Tests the Online Forms hub against the shared RestServer and its AccountsRoutes: the tabs each
 * product shows, card-payment funding and its history, withdrawals and their cancelling, currency
 * and account conversion, and opening a CFD account. Tests log in, open the hub with hub, which
 * waits for the pager to reach the tab count expected for that account, switch products through
 * the toolbar's popup list with product, then fill forms, confirm dialogs and check screen texts,
 * toasts and the server's cash balances and payment records. Web pages are checked only by the
 * last URL Robolectric's shadow recorded for the WebView. After each test the app is left and both
 * accounts the tests use are restored on the server.
 */
package common.features.onlineforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AccountsViews.tapItem;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForDialog;
import static start.AccountsViews.waitForScreen;
import static start.AccountsViews.waitForScreenShowing;
import static start.AccountsViews.waitForTab;
import static start.AccountsViews.waitForText;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;
import com.quamera.enets.network.PaymentRequestManager;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.WebViewFragment;
import common.features.fxinvest.transaction.FXTransactionHistoryFragment;
import common.features.onlineforms.accountconversion.AccountConversionFragment;
import common.features.onlineforms.accountconversion.disclaimer.DisclaimerWebViewFragment;
import common.features.onlineforms.funding.enets.ENetsFragment;
import common.features.onlineforms.funding.history.ENetsHistoryFragment;
import common.features.onlineforms.historyforms.OnlineFormsHistoryFragment;
import common.features.onlineforms.livecurrencyconversion.StockLiveCurrencyConversionFragment;
import common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment;
import common.features.onlineforms.withdraw.OnlineWithdrawFragment;
import common.features.orderdetails.OrderDetailsFragment;
import common.features.portfolio.accountsummary.AccountSummaryFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.rest.RestServer;
import standin.rest.routes.AccountsRoutes;
import start.AppLauncher;
import start.AppLogin;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnlineFormsJobsTest {

    /** Opens Online Forms from the menu and waits for its tabs. */
    private static ViewPager hub(CommonActivity main, int tabs) throws Exception {
        // The hub's view is kept so that its pager can be looked up once it has been inflated.
        View hub = AppLogin.openMenu(main, "OnlineForms").getView();
        ViewPager pager = AppLauncher.waitFor(() -> (ViewPager) hub.findViewById(R.id.viewPage_alert));
        // The adapter and its pages are built after the view, so the wait passes only when the
        // page count matches: 6 for the first account and 5 for the second with equities, 4 for
        // CFD, 2 for FX.
        return AppLauncher.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == tabs ? pager : null);
    }

    /**
     * Joins the page titles, each followed by '|', so two pages titled Withdrawal and History give
     * "Withdrawal|History|", the form the tests compare whole.
     */
    private static String tabs(ViewPager pager) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(pager.getAdapter().getPageTitle(i)).append('|');
        }
        return titles.toString();
    }

    /** Picks a product in the toolbar's list of products. */
    private static void product(CommonActivity main, ViewPager pager, String product, int tabs) throws Exception {
        // Tapping the toolbar's header description opens the product list in a popup window.
        main.findViewById(R.id.tvToolBarHeaderDescription).performClick();
        // The popup is reached through the application's shadow, which keeps the latest
        // PopupWindow shown.
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapItem((ListView) list.findViewById(R.id.listView_watchlistGroup), product);
        // The switch counts as done once the pager's page count matches the one given for the
        // product, for example 4 for CFD.
        AppLauncher.waitFor(() -> pager.getAdapter().getCount() == tabs ? pager : null);
    }

    /** The text of the toast shown last (the app's toasts show a layout of their own). */
    private static String toast() {
        // The toast's text is read from the core text view inside its custom layout, the view the
        // toasts here are shown with.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.brivibex.core.R.id.text)).getText().toString();
    }

    /**
     * Searches depth first and returns the first WebView met in child order, or null; the
     * instanceof test in the loop condition ends the loop at once for a view that is not a group.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @After
    public void restore() throws Exception {
        // The app is left before the accounts are restored, so nothing on screen keeps sending
        // requests while the server's data is reset.
        AppLogin.leaveApp();
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        server.restore("00P6001");
        server.restore("00P6002");
    }

    @Test
    public void e1OnlineFormsHub() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        // The first account with equities has all six tabs, the most any product shows here.
        ViewPager pager = hub(main, 6);
        assertEquals("Funding|Withdrawal|Account Conversion|Currency Conversion|Activations|History|", tabs(pager));
        // Switching products rebuilds the tabs: CFD drops Account Conversion and Activations, and
        // FX keeps only Withdrawal and History.
        product(main, pager, "CFD", 4);
        assertEquals("Funding|Withdrawal|Currency Conversion|History|", tabs(pager));
        product(main, pager, "FX", 2);
        assertEquals("Withdrawal|History|", tabs(pager));
    }

    @Test
    public void e2ENetsFundingAndE3History() throws Exception {
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6002", "secret62");
        hub(main, 5);
        // The form is ready only once the account spinner has an adapter; the InterruptedException
        // from waitForScreen is rethrown unchecked from inside the lambda.
        View form = AppLauncher.waitFor(() -> {
            try {
                View view = waitForScreen(main, ENetsFragment.class).getView();
                return ((Spinner) view.findViewById(R.id.spinner_account)).getAdapter() != null ? view : null;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("00P6002 - Stocks", ((Spinner) form.findViewById(R.id.spinner_account)).getSelectedItem());
        EditText amount = form.findViewById(R.id.tv_of_amountValue);
        amount.setText("999");
        // An amount of 999 must leave submit disabled, before 1500 is entered and sent.
        assertFalse(form.findViewById(R.id.tv_of_submit).isEnabled());
        amount.setText("1500");
        // The cash is read before any payment so that both results below are checked against it.
        double cash = server.cashOf("00P6002", "ST");

        // eNETS answers unpaid: the app shows it and reports it
        form.findViewById(R.id.tv_of_submit).performClick();
        // The dialog's message gives the payment's status, while its title reads "Failure".
        Dialog unpaid = waitForDialog("Transaction Status : Transaction Failed");
        assertEquals("Failure", ((TextView) unpaid.findViewById(com.brivibex.core.R.id.title)).getText().toString());
        assertEquals("OK", ((TextView) unpaid.findViewById(R.id.tv_ok)).getText().toString());
        unpaid.findViewById(R.id.tv_ok).performClick();
        // Index 0 holds the latest payment: here it is the failed one, and after the second
        // payment it is the successful one.
        assertTrue(server.paymentsOf("00P6002").get(0).endsWith(" Failed SGD 1,500.00"));
        // A failed payment leaves the cash as it was, within 0.001.
        assertEquals(cash, server.cashOf("00P6002", "ST"), 0.001);

        // a payment, by the test's own call
        PaymentRequestManager.completeNextPaymentForTest();
        // The funding pager is found from the window's decor view because it sits inside one of
        // the hub's pages.
        ViewPager funding = AppLauncher.waitFor(() -> (ViewPager) main.getWindow().getDecorView().findViewById(R.id.viewPage_enets));
        funding.setCurrentItem(0);
        form = waitForScreen(main, ENetsFragment.class).getView();
        ((EditText) form.findViewById(R.id.tv_of_amountValue)).setText("2,000");
        form.findViewById(R.id.tv_of_submit).performClick();
        Dialog paid = waitForDialog("Transaction Status : Transaction Successful");
        AppLogin.screenshot(main, "enets-paid");
        paid.findViewById(R.id.tv_ok).performClick();
        assertTrue(server.paymentsOf("00P6002").get(0).endsWith(" Successful SGD 2,000.00"));
        assertEquals(cash + 2000, server.cashOf("00P6002", "ST"), 0.001);

        // E3: the funding history lists both
        hub(main, 5);
        funding = AppLauncher.waitFor(() -> (ViewPager) main.getWindow().getDecorView().findViewById(R.id.viewPage_enets));
        // Page 1 of the funding pager is the payment history.
        funding.setCurrentItem(1);
        ENetsHistoryFragment history = waitForScreen(main, ENetsHistoryFragment.class);
        AppLauncher.waitFor(() -> texts(history.getView()).contains("SGD 1,500.00") ? history : null);
        // texts joins a view's texts with '|', so a row holds the account and amount as
        // neighbouring cells.
        assertTrue(texts(history.getView()).contains("|00P6002|SGD 2,000.00|"));
        // The history list is scrolled 3000 pixels sideways so that its status column is laid out,
        // then the test waits for both statuses.
        history.getView().findViewById(R.id.historyList).scrollBy(3000, 0);
        AppLauncher.waitFor(() -> texts(history.getView()).contains("Successful") && texts(history.getView()).contains("Failed") ? history : null);
    }

    @Test
    public void e4WithdrawAndE7History() throws Exception {
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        ViewPager pager = hub(main, 6);
        // Page 1 of the hub is Withdrawal.
        pager.setCurrentItem(1);
        OnlineWithdrawFragment withdraw = waitForScreen(main, OnlineWithdrawFragment.class);
        View form = withdraw.getView();
        waitForText(form, "Withdraw to Bank Account");
        // the password is asked for before anything is sent
        ((EditText) form.findViewById(R.id.tv_of_amountValue)).setText("500");
        form.findViewById(R.id.tv_of_submit).performClick();
        // Without a password the form shows a toast and does not reach the confirm dialog.
        assertEquals("Please enter your password.", toast());
        AppLauncher.waitFor(() -> Boolean.TRUE);
        ((EditText) form.findViewById(R.id.ed_password)).setText("secret61");
        form.findViewById(R.id.tv_of_submit).performClick();
        // The confirm dialog's message carries the amount formatted as SGD 500.00 and the method
        // chosen.
        Dialog confirm = waitForDialog("Withdraw SGD 500.00 by Withdraw to Bank Account?");
        confirm.findViewById(R.id.btn_withdraw_confirm).performClick();
        // After confirming, the hub moves by itself to page 5, History.
        AppLauncher.waitFor(() -> pager.getCurrentItem() == 5 ? pager : null);
        OnlineFormsHistoryFragment history = waitForScreen(main, OnlineFormsHistoryFragment.class);
        AppLauncher.waitFor(() -> texts(history.getView()).contains("|Withdrawal SGD 500.00 (Withdraw to Bank Account)|Submitted|") ? history : null);
        // The withdrawal is taken off at once: 25000 less 500 gives 24500, and cancelling below
        // brings it back to 25000.
        assertEquals(24500, server.cashOf("00P6001", "ST"), 0.001);

        // E7: cancelling it with the password is kept
        View box = historyCheckbox(history);
        box.performClick();
        // a month without forms hides the ticked rows, and with them the cancel button
        TextView cancelButton = history.getView().findViewById(R.id.tv_cancelonlinehosity);
        // The number in parentheses counts the ticked rows, one here.
        assertEquals("Cancel Request (1)", cancelButton.getText().toString());
        Spinner month = history.getView().findViewById(R.id.spinner_onlinehistory);
        // Month index 1 has no forms, so the list shows its empty text and the cancel button is
        // hidden.
        month.setSelection(1);
        waitForText(history.getView(), "No requests found.");
        assertEquals(View.GONE, cancelButton.getVisibility());
        month.setSelection(0);
        // Back on month 0, the list must be visible again before a row's check box can be looked
        // for.
        AppLauncher.waitFor(() -> history.getView().findViewById(R.id.lvHorizontalListview).getVisibility() == View.VISIBLE ? history : null);
        // The check box is looked up again after the month switch and ticked before cancelling.
        View again = historyCheckbox(history);
        again.performClick();
        cancelButton.performClick();
        // The cancel dialog is found by the request's description, the same text the history row
        // shows.
        Dialog cancel = waitForDialog("Withdrawal SGD 500.00 (Withdraw to Bank Account)");
        ((EditText) cancel.findViewById(R.id.et_withdraw_confirmPassword)).setText("secret61");
        cancel.findViewById(R.id.btn_withdraw_confirm).performClick();
        AppLauncher.waitFor(() -> texts(history.getView()).contains("|Cancelled|") ? history : null);
        // The cancelled withdrawal's 500 is back, giving 25000 again.
        assertEquals(25000, server.cashOf("00P6001", "ST"), 0.001);

        // CFD, to another kind of withdrawal
        product(main, pager, "CFD", 4);
        pager.setCurrentItem(1);
        // The CFD form is ready when it shows the cheque option or its action spinner has three
        // entries.
        View cfd = AppLauncher.waitFor(() -> {
            try {
                View view = waitForScreen(main, OnlineWithdrawFragment.class).getView();
                return texts(view).contains("Quick Cheque Deposit") || ((Spinner) view.findViewById(R.id.spinner_onlineaction)).getCount() == 3 ? view : null;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        ((EditText) cfd.findViewById(R.id.tv_of_amountValue)).setText("1000");
        ((EditText) cfd.findViewById(R.id.ed_password)).setText("secret61");
        cfd.findViewById(R.id.tv_of_submit).performClick();
        waitForDialog("Withdraw SGD 1,000.00 by Withdraw to Bank Account?").findViewById(R.id.btn_withdraw_confirm).performClick();
        // The CFD balance reaches 11000 once the withdrawal of 1000 has been taken off.
        AppLauncher.waitFor(() -> server.cashOf("00P6001", "CFD") == 11000 ? pager : null);

        // FX: a bank of the server's list, then its groups
        product(main, pager, "FX", 2);
        pager.setCurrentItem(0);
        View fx = AppLauncher.waitFor(() -> {
            try {
                // Only the form's container view is kept, and the wait lasts until the server's
                // bank list has filled it.
                View view = waitForScreen(main, OnlineWithdrawFragment.class).getView().findViewById(R.id.conatiner_onlineforms);
                return texts(view).contains("DBS Bank Ltd") ? view : null;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        ((EditText) fx.findViewById(R.id.tv_of_amountValue)).setText("300");
        ((EditText) fx.findViewById(R.id.ed_bankAccountNumber)).setText("123-45678-9");
        ((EditText) fx.findViewById(R.id.ed_password)).setText("secret61");
        // Submit is looked up on the fragment's whole view, not on the container kept in fx.
        waitForScreen(main, OnlineWithdrawFragment.class).getView().findViewById(R.id.tv_of_submit).performClick();
        // The FX form's confirm dialog has a title of its own, unlike the stock form's question.
        waitForDialog("Quick Cheque Deposit to Bank").findViewById(R.id.btn_withdraw_confirm).performClick();
        // The FX cash reaches 7700 once the withdrawal of 300 has been taken off.
        AppLauncher.waitFor(() -> server.cashOf("00P6001", "FT") == 7700 ? pager : null);
        // E7: the FX history the form moves to lists the withdrawal
        AppLauncher.waitFor(() -> pager.getCurrentItem() == 1 ? pager : null);
        // In the history row, "\n" joins two lines within one cell, as in the withdrawal's type
        // and number.
        FXTransactionHistoryFragment fxHistory = waitForScreen(main, FXTransactionHistoryFragment.class);
        AppLauncher.waitFor(() -> texts(fxHistory.getView()).contains("|Withdrawal\nWD10003|") ? fxHistory : null);
        assertTrue(texts(fxHistory.getView()).contains("|Funds Withdrawal|Withdrawal\nWD10003|Submitted|-|SGD 300.00\nSGD 300.00|-|"));
        AppLogin.screenshot(main, "of-fx-history");
        Spinner types = fx.findViewById(R.id.spinner_fxonlineaction);
        // Spinner index 2 switches the FX form to its list of groups, and the test waits for a
        // group's name.
        types.setSelection(2);
        AppLauncher.waitFor(() -> texts(fx).contains("Acme Securities") ? fx : null);
        AppLogin.screenshot(main, "of-fx-groups");
        // C7: the withdrawal's row in the FX history opens its details
        tapText(fxHistory.getView(), "WD10003");
        // The details screen counts as shown once its texts include the Total Amount label.
        View details = waitForScreenShowing(main, OrderDetailsFragment.class, "|Total Amount|");
        assertTrue(texts(details).contains("Order No.|WD10003|Total Amount|SGD 300.00|Status|Submitted|Date/Time Submitted|"));
        AppLogin.screenshot(main, "of-fx-withdrawal-details");
    }

    /**
     * Waits for a history row's check box to show, and returns the first.
     */
    private static View historyCheckbox(OnlineFormsHistoryFragment history) throws InterruptedException {
        // Polls the history's touchable views for a visible check box of a row and returns the
        // first in the order getTouchables gives.
        return AppLauncher.waitFor(() -> {
            for (View view : history.getView().getTouchables()) {
                if (view.getId() == R.id.cb_historyCheckbox && view.getVisibility() == View.VISIBLE) {
                    return view;
                }
            }
            return null;
        });
    }

    @Test
    public void e4WithdrawFromFxEquityBalance() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        // the Withdraw of a ledger in the FX equity balance opens the FX withdrawal form
        View fxInvest = AppLogin.openMenu(main, "FXInvest").getView();
        ((ViewPager) fxInvest.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The wait returns the first enabled Withdraw button among the touchables, since the
        // ledgers' rows load after the page.
        View withdraw = AppLauncher.waitFor(() -> {
            for (View view : fxInvest.getTouchables()) {
                if (view.getId() == R.id.eqBalance_bWithdraw && view.isEnabled()) {
                    return view;
                }
            }
            return null;
        });
        withdraw.performClick();
        ViewPager pager = AppLauncher.waitFor(() -> {
            ViewPager found = main.getWindow().getDecorView().findViewById(R.id.viewPage_alert);
            return found != null && found.getAdapter() != null ? found : null;
        });
        // Only Withdrawal and History, the same two tabs as FX in e1, so the form opens for the FX
        // product.
        assertEquals("Withdrawal|History|", tabs(pager));
    }

    @Test
    public void e5CurrencyConversion() throws Exception {
        RestServer.startShared();
        // the server's module menu gives live FX conversion to this account
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        // For the first account, page 3 (Currency Conversion) is a web page, not a native form.
        hub(main, 6).setCurrentItem(3);
        StockLiveCurrencyConversionFragment live = waitForScreen(main, StockLiveCurrencyConversionFragment.class);
        WebView page = live.getView().findViewById(R.id.webViewContentFxcc);
        // The page's URL carries the account as a query parameter.
        assertTrue(AppLauncher.waitFor(() -> shadowOf(page).getLastLoadedUrl()).contains("/web/onlineforms/fxconversion?account=00P6001"));

        // and the form to this one
        CommonActivity trust = AppLogin.logIn("00P6002", "secret62");
        ViewPager pager = hub(trust, 5);
        // picked again once the screen has its data (the tabs are built before the module menu comes)
        product(trust, pager, "FX", 2);
        product(trust, pager, "Equities", 5);
        // without multi-currency the form offers it first
        View optIn = waitForTab(trust, pager, 2, StockOnlineFormsFragment.class, "Add multi-currency to my account");
        AppLogin.screenshot(trust, "of-currency-optin");
        // Submit stays disabled until the opt-in is filled in.
        assertFalse(optIn.findViewById(R.id.tv_of_submit).isEnabled());
        ((CompoundButton) optIn.findViewById(R.id.switch_cc_multicurrency)).setChecked(true);
        ((EditText) optIn.findViewById(R.id.ed_multipassword)).setText("secret62");
        optIn.findViewById(R.id.tv_of_submit).performClick();
        waitForDialog("Add multi-currency to account 00P6002?").findViewById(R.id.btn_withdraw_confirm).performClick();
        // Page 4 is the second account's History tab, the last of its five.
        AppLauncher.waitFor(() -> pager.getCurrentItem() == 4 ? pager : null);
        assertEquals("Your request to add multi-currency has been submitted.", toast());
        OnlineFormsHistoryFragment history = waitForScreen(trust, OnlineFormsHistoryFragment.class);
        AppLauncher.waitFor(() -> texts(history.getView()).contains("|Multi-currency|Submitted|") ? history : null);

        // then the conversion itself: SGD to USD at the stand-in's rates
        View form = waitForTab(trust, pager, 2, StockOnlineFormsFragment.class, "Amount to Convert From");
        AppLauncher.waitFor(() -> ((Spinner) form.findViewById(R.id.spinner_convertfrom)).getAdapter() != null ? form : null);
        assertEquals("SGD", ((Spinner) form.findViewById(R.id.spinner_convertfrom)).getSelectedItem().toString());
        assertEquals("USD", ((Spinner) form.findViewById(R.id.spinner_amountconvertTo)).getSelectedItem().toString());
        ((EditText) form.findViewById(R.id.tv_of_amountValue)).setText("1000");
        ((EditText) form.findViewById(R.id.ed_password)).setText("wrong");
        form.findViewById(R.id.tv_of_submit).performClick();
        // The wrong password is refused in a dialog, which is closed with its positive button.
        AppLogin.tapDialogButton("The password is incorrect. Please try again.", android.content.DialogInterface.BUTTON_POSITIVE);
        // the button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) form.findViewById(R.id.ed_password)).setText("secret62");
        form.findViewById(R.id.tv_of_submit).performClick();
        // The converted amount uses more digits of the rate than the four shown: 1000 × 0.7407
        // would give 740.70, yet 740.74 is expected.
        Dialog confirm = waitForDialog("Convert SGD 1,000.00 to USD 740.74 at 0.7407?");
        AppLogin.screenshot(trust, "of-currency-confirm");
        confirm.findViewById(R.id.btn_withdraw_confirm).performClick();
        AppLauncher.waitFor(() -> pager.getCurrentItem() == 4 ? pager : null);
        assertEquals("Your currency conversion request has been submitted.", toast());
        OnlineFormsHistoryFragment after = waitForScreen(trust, OnlineFormsHistoryFragment.class);
        AppLauncher.waitFor(() -> texts(after.getView()).contains("|Currency conversion SGD 1,000.00 to USD 740.74|Submitted|") ? after : null);
    }

    @Test
    public void e6AccountConversion() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        ViewPager pager = hub(main, 6);
        pager.setCurrentItem(2);
        // The screen counts as ready once it shows the account's current type.
        View screen = waitForScreenShowing(main, AccountConversionFragment.class, "Your account type: C");
        ((CompoundButton) screen.findViewById(R.id.switch_convert_cashplus)).setChecked(true);
        // The service's row is the parent of its title text view, and it holds the info button and
        // check box used below.
        View mmf = (View) waitForText(screen, "Money market fund sweep").getParent();
        assertTrue(texts(screen).contains("Margin credit facility"));
        // the info of a service
        mmf.findViewById(R.id.textview_title_info).performClick();
        Dialog info = waitForDialog("Idle cash is swept into a money market fund.");
        info.findViewById(R.id.tv_ok).performClick();
        // ticking the fund sweep shows its terms
        ((CompoundButton) mmf.findViewById(R.id.checkBox)).setChecked(true);
        DisclaimerWebViewFragment terms = waitForScreen(main, DisclaimerWebViewFragment.class);
        // The terms load in a WebView inside the disclaimer fragment, found with webView, and its
        // URL is polled until set.
        assertTrue(AppLauncher.waitFor(() -> shadowOf(webView(terms.getView())).getLastLoadedUrl()).endsWith("/web/onlineforms/mmfterms"));
        // Going back leaves the terms page and returns to the conversion form with the ticks kept.
        main.getOnBackPressedDispatcher().onBackPressed();
        View form = waitForScreenShowing(main, AccountConversionFragment.class, "Money market fund sweep");
        AppLogin.screenshot(main, "of-conversion");

        // submit, with the terms agreed to, asks for the password
        ListView list = form.findViewById(R.id.list_option_conversion);
        // The password field sits in the list's footer, which appears later; its parent's parent
        // is the footer that also holds the terms check box.
        View footer = AppLauncher.waitFor(() -> list.findViewById(R.id.et_password) != null ? (View) list.findViewById(R.id.et_password).getParent().getParent() : null);
        ((CompoundButton) footer.findViewById(R.id.checkBox)).setChecked(true);
        form.findViewById(R.id.tv_of_submit).performClick();
        // With the terms agreed to but no password, submit shows this dialog; it is closed, and
        // the clock moved a second as in e5.
        AppLogin.tapDialogButton("Please enter your password.", android.content.DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) footer.findViewById(R.id.et_password)).setText("secret61");
        form.findViewById(R.id.tv_of_submit).performClick();
        OnlineFormsHistoryFragment history = waitForScreen(main, OnlineFormsHistoryFragment.class);
        // The history row lists both services chosen, money market fund and margin credit.
        AppLauncher.waitFor(() -> texts(history.getView()).contains("|Account conversion to Cash Plus Account with MMF,MCF|Submitted|") ? history : null);
    }

    @Test
    public void e8ActivationsE9CfdAccountOpening() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        // the Activations page opens the CFD account opening page
        ViewPager pager = hub(main, 6);
        // Page 4 is set again on each poll in case the pager has moved, and the wait ends once its
        // WebViewFragment's page has loaded the CFD account opening URL.
        AppLauncher.waitFor(() -> {
            if (pager.getCurrentItem() != 4) {
                pager.setCurrentItem(4);
            }
            // The page's fragment is taken from the adapter by index; it counts only once it is a
            // WebViewFragment with a view.
            androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(4);
            WebView page = tab instanceof WebViewFragment && tab.getView() != null ? webView(tab.getView()) : null;
            String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url != null && url.endsWith("/web/cfdaccountOpening") ? url : null;
        });
    }

    @Test
    public void e9CfdAccountOpeningAddressComingLate() throws Exception {
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        ViewPager pager = hub(main, 6);
        // the address of the CFD account opening page comes later than half a second
        server.delayNextCfdAccountOpening(1500);
        // Page 4 is selected only after the delay is set, so the page's request is the delayed
        // one.
        pager.setCurrentItem(4);
        // The poll has no set time of its own, so it passes only if the page still loads the URL
        // after the late answer.
        AppLauncher.waitFor(() -> {
            androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(4);
            WebView page = tab instanceof WebViewFragment && tab.getView() != null ? webView(tab.getView()) : null;
            String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url != null && url.endsWith("/web/cfdaccountOpening") ? url : null;
        });
    }

    @Test
    public void e9CfdAccountOpeningLink() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00P6002", "secret62");
        androidx.fragment.app.Fragment screen = AppLogin.openMenu(main, "Portfolio");
        // The Portfolio menu may first show a disclaimer, which is agreed to once its text has
        // shown.
        if (screen instanceof common.features.portfolio.disclaimer.PortfolioDisclaimerFragment) {
            waitForText(screen.getView(), "indicative");
            screen.getView().findViewById(R.id.btnPortfolioIAgree).performClick();
        }
        // an account without CFD: its summary links to opening one
        TextView link = waitForText(waitForScreen(main, AccountSummaryFragment.class).getView(), "Tap here to open a CFD account.");
        android.text.Spanned text = (android.text.Spanned) link.getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // The first clickable span must cover exactly the phrase "open a CFD account", not the
        // whole sentence.
        assertEquals("open a CFD account", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // The span's onClick is called directly with the link view, as a tap on that phrase would.
        spans[0].onClick(link);
        // it opens the online forms on their Activations page, which opens the CFD account opening page
        ViewPager pager = AppLauncher.waitFor(() -> {
            ViewPager found = main.getWindow().getDecorView().findViewById(R.id.viewPage_alert);
            return found != null && found.getAdapter() != null && found.getAdapter().getCount() == 5 ? found : null;
        });
        AppLauncher.waitFor(() -> {
            // The page checked is whichever is current, so the link must itself land on the page
            // that loads the CFD URL.
            androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            WebView page = tab instanceof WebViewFragment && tab.getView() != null ? webView(tab.getView()) : null;
            String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url != null && url.endsWith("/web/cfdaccountOpening") ? url : null;
        });
        // The current page's title confirms the link landed on Activations.
        assertEquals("Activations", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }
}

/*
 * Runs unit trust trading through the real screens against the shared RestServer. The first test
 * opens a USD fund to check its payment currencies, buys another fund, switches held units out of
 * it into a fund picked in the switch-in search, and adds a new amount to the basket. The second
 * test starts from an account that already holds two basket entries. It edits one amount, removes
 * the other, and checks out the rest. Each step waits until the expected fragment is on top, then
 * checks the screen text with showing and the server's own records through units and basket, which
 * both read TradingRoutes.
 */
package common.features.trade.utbasket;

import static common.features.trade.TradeJobsTest.openTicket;
import static start.AppLogin.badge;
import static start.AppLogin.showing;
import static start.AppLogin.texts;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
import common.features.orderstatus.OrderStatusFragment;
import common.features.orderstatus.OrderStatusJobsTest;
import common.features.tradepreview.TradePreviewFragment;
import common.features.tradepreview.utbasket.UTBasketTradePreviewFragment;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * Unit trust orders (C3) and the unit trust basket (C4), from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnitTrustJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * C3: a fund from the search: buy with the sales charge of the amount, add it to the basket,
     * then switch held units into another fund found with the switch-in search.
     */
    @Test
    public void c3UnitTrustOrders() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5005", "secret55");
        // a USD fund can be paid in USD or SGD, and USD, its own currency, is chosen
        Fragment usdFund = openTicket(main, "Asia Bond", "UT.ASB02");
        Spinner currencies = usdFund.getView().findViewById(R.id.spinner_ut_paymentcurrency);
        // The currency spinner gets its adapter only after the ticket loads, so the count and
        // selection are read only once it is set.
        AppLauncher.waitFor(() -> currencies.getAdapter() != null ? currencies : null);
        assertEquals(2, currencies.getCount());
        assertEquals("USD", currencies.getSelectedItem());
        // openTicket goes back through the Trade menu search, so this ticket replaces the USD
        // fund's ticket on top.
        Fragment ticket = openTicket(main, "Global Equity", "UT.GLB01");
        ((EditText) ticket.getView().findViewById(R.id.etInvestmentAmt)).setText("2000");
        // The sales charge is checked only after the amount is typed, since the test ties the
        // shown charge to the amount.
        showing(ticket, "3%", "SGD 1000");
        AppLogin.screenshot(main, "c3-buy");
        ticket.getView().findViewById(R.id.tv_trade_buy).performClick();
        Fragment preview = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradePreviewFragment ? AppLogin.topFragment(main) : null);
        // The preview shows the typed 2000 with a grouping separator, as "SGD 2,000".
        showing(preview, "SGD 2,000", "3%");
        ((CheckBox) preview.getView().findViewById(R.id.checkBox_ut_financial_advice)).setChecked(true);
        ((CheckBox) preview.getView().findViewById(R.id.checkBox_ut_terms)).setChecked(true);
        ((EditText) preview.getView().findViewById(R.id.et_trade_password_value)).setText("secret55");
        AppLogin.screenshot(main, "c3-preview");
        // Both acknowledgement boxes and the password are filled in before this submit tap.
        preview.getView().findViewById(R.id.tv_trade_submit_ut).performClick();
        Fragment status = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof OrderStatusFragment ? AppLogin.topFragment(main) : null);
        showing(status, "Global Equity Growth Fund");

        Fragment again = openTicket(main, "Global Equity", "UT.GLB01");
        again.getView().findViewById(R.id.button_tradeAction_Switch).performClick();
        // After switching to Switch mode the ticket shows the 8000 units this account is expected
        // to hold.
        showing(again, "8000");
        ((EditText) again.getView().findViewById(R.id.etNoOfUnits)).setText("1000");
        again.getView().findViewById(R.id.searchFundLayout).performClick();
        // The switch-in search is a new fragment, found as whatever is on top and is no longer the
        // ticket.
        Fragment search = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != again ? AppLogin.topFragment(main) : null);
        ((EditText) search.getView().findViewById(R.id.searchInput_edtxt)).setText("Asia Bond");
        android.widget.ListView list = search.getView().findViewById(R.id.lv_searchResult);
        // Waiting for exactly one result makes the tap on row 0 pick the Asia Bond fund and not an
        // earlier partial list.
        AppLauncher.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 ? list : null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Picking a fund returns to the very same ticket fragment, checked by identity, which now
        // shows the switch-in fund.
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) == again ? again : null);
        showing(again, "Asia Bond Income Fund", "1%");
        AppLogin.screenshot(main, "c3-switch");
        again.getView().findViewById(R.id.tv_trade_submit).performClick();
        Fragment switchPreview = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradePreviewFragment ? AppLogin.topFragment(main) : null);
        showing(switchPreview, "Asia Bond Income Fund", "1,000");
        ((CheckBox) switchPreview.getView().findViewById(R.id.checkBox_ut_financial_advice)).setChecked(true);
        ((CheckBox) switchPreview.getView().findViewById(R.id.checkBox_ut_terms)).setChecked(true);
        ((EditText) switchPreview.getView().findViewById(R.id.et_trade_password_value)).setText("secret55");
        switchPreview.getView().findViewById(R.id.tv_trade_submit_ut).performClick();
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof OrderStatusFragment ? main : null);
        // The switch is recorded under the fund switched out of, UT.GLB01. units prints it by
        // units (1000), while the buy prints by amount (2000).
        assertEquals("[UT.GLB01 Buy 2000, UT.GLB01 Switch Out 1000]", units("00T5005"));

        Fragment third = openTicket(main, "Global Equity", "UT.GLB01");
        ((EditText) third.getView().findViewById(R.id.etInvestmentAmt)).setText("1500");
        third.getView().findViewById(R.id.tv_trade_addToBasket).performClick();
        Fragment basketScreen = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof UTBasketFragment ? AppLogin.topFragment(main) : null);
        showing(basketScreen, "Global Equity Growth Fund", "1,500");
        // Adding to the basket sends no order, so the server's basket holds the 1500 as a single
        // entry.
        assertEquals("[UT.GLB01 1500.00]", basket("00T5005").toString());
    }

    /**
     * C4: the menu badge counts the basket; the basket lists its funds; an amount is edited and a
     * fund removed (both kept by the stand-in), then checkout validates, and the preview submits
     * the rest with the password; the badge then counts none.
     */
    @Test
    public void c4UnitTrustBasket() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5006", "secret56");
        // The menu badge must reach "2", the count of basket entries this account starts with,
        // before the basket is opened.
        AppLauncher.waitFor(() -> "2".equals(badge(main, "UTBasket")) ? main : null);
        Fragment basketScreen = AppLogin.openMenu(main, "UTBasket");
        showing(basketScreen, "Global Equity Growth Fund", "2,000", "Asia Bond Income Fund", "1,000");
        AppLogin.screenshot(main, "c4-basket");
        OrderStatusJobsTest.actionIcon(main, "Edit").performClick();
        Fragment edit = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != basketScreen ? AppLogin.topFragment(main) : null);
        showing(edit, "Asia Bond Income Fund");
        AppLogin.screenshot(main, "c4-edit");
        // The editable amount is found by its current text, 2000.00, that is, the Global Equity
        // entry.
        EditText amount = (EditText) OrderStatusJobsTest.shown(edit, "2000.00");
        amount.requestFocus();
        amount.setText("2500");
        long typed = System.currentTimeMillis();
        // waitFor is used as a wall-clock pause: it returns null until more than 500 ms have
        // passed since typing, and only then is Done tapped.
        AppLauncher.waitFor(() -> System.currentTimeMillis() - typed > 500 ? main : null);
        OrderStatusJobsTest.actionIcon(main, "Done").performClick();
        AppLogin.tapDialogButton("Updated.", DialogInterface.BUTTON_POSITIVE);
        Fragment updated = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof UTBasketFragment ? AppLogin.topFragment(main) : null);
        showing(updated, "2,500");
        // The server's basket must now show the edited 2500.00 while the Asia Bond entry keeps
        // 1000.00.
        assertEquals("[UT.GLB01 2500.00, UT.ASB02 1000.00]", basket("00T5006").toString());

        OrderStatusJobsTest.actionIcon(main, "Edit").performClick();
        Fragment remove = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != updated ? AppLogin.topFragment(main) : null);
        // The fund name's parent is its row, whose own checkbox marks that entry for removal.
        View asiaRow = (View) OrderStatusJobsTest.shown(remove, "Asia Bond Income Fund").getParent();
        ((CheckBox) asiaRow.findViewById(R.id.checkBox)).setChecked(true);
        remove.getView().findViewById(R.id.bRemove).performClick();
        AppLogin.tapDialogButton("Remove 1 selected order(s) from the basket?", DialogInterface.BUTTON_POSITIVE);
        // The removal is confirmed on the server, not on screen, before the badge is checked.
        AppLauncher.waitFor(() -> basket("00T5006").size() == 1 ? main : null);
        // The drawer is opened without animation so that the badge can be read; it must fall to
        // "1".
        drawer(main).openDrawer(GravityCompat.START, false);
        AppLauncher.waitFor(() -> "1".equals(badge(main, "UTBasket")) ? main : null);
        AppLogin.screenshot(main, "c4-badge");
        drawer(main).closeDrawer(GravityCompat.START, false);

        Fragment checkout = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof UTBasketFragment ? AppLogin.topFragment(main) : null);
        showing(checkout, "Global Equity Growth Fund");
        checkout.getView().findViewById(R.id.tv_trade_submit_ut).performClick();
        Fragment preview = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof UTBasketTradePreviewFragment ? AppLogin.topFragment(main) : null);
        showing(preview, "Global Equity Growth Fund", "2,500");
        ((CheckBox) preview.getView().findViewById(R.id.checkBox_ut_financial_advice)).setChecked(true);
        ((CheckBox) preview.getView().findViewById(R.id.checkBox_ut_Terms)).setChecked(true);
        ((EditText) preview.getView().findViewById(R.id.et_trade_password_value)).setText("secret56");
        AppLogin.screenshot(main, "c4-preview");
        assertEquals("Subscribe to e-mail updates", ((CheckBox) preview.getView().findViewById(R.id.checkBox_ut_email)).getText().toString());
        preview.getView().findViewById(R.id.tv_trade_submit_ut).performClick();
        // Checkout empties the server's basket and leaves one buy order for the remaining 2500.00.
        AppLauncher.waitFor(() -> basket("00T5006").isEmpty() ? main : null);
        assertEquals("[UT.GLB01 Buy 2500.00]", units("00T5006"));
        drawer(main).openDrawer(GravityCompat.START, false);
        // Once the basket is empty the badge text is the empty string, not "0".
        AppLauncher.waitFor(() -> "".equals(badge(main, "UTBasket")) ? main : null);
    }

    static DrawerLayout drawer(CommonActivity main) {
        return main.findViewById(R.id.drawer_layout);
    }

    /**
     * The fund, action and amount or units of each unit trust order the stand-in holds.
     */
    static String units(String accountNo) {
        java.util.List<String> found = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> order : common.features.trade.TradeJobsTest.orders(accountNo)) {
            // An order whose action is "1" is printed with its amount, and any other with its
            // units; e.g. the C3 buy gives "UT.GLB01 Buy 2000" and the switch gives "UT.GLB01
            // Switch Out 1000".
            found.add(order.get("counterID") + " " + order.get("actionText") + " " + ("1".equals(order.get("action")) ? order.get("amount") : order.get("units")));
        }
        return found.toString();
    }

    /**
     * The fund and amount of each basket entry the stand-in holds.
     */
    static java.util.List<String> basket(String accountNo) {
        // Any failure from the server route is rethrown unchecked. That lets waitFor conditions
        // such as the removal check call basket directly.
        try {
            return RestServer.startShared().routes(standin.rest.routes.TradingRoutes.class).basket(accountNo);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

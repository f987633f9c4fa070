package common.features.orderstatus;

import static start.AppLogin.showing;
import static start.AppLogin.texts;
import static common.features.trade.TradeJobsTest.queued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * Order status (C6), an order's details (C7), withdraw (C8) and amend (C9), from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderStatusJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * C6: today's orders, the history of a past date, the filter, and a column taken off with the
     * column edit, which stays off when order status is opened again.
     */
    @Test
    public void c6ViewOrderStatus() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5002", "secret52");
        Fragment status = AppLogin.openMenu(main, "OrderStatus");
        showing(status, "DBS Group Holdings", "35.00", "Apple Inc", "190.50");
        AppLogin.screenshot(main, "c6-today");
        ((ViewPager) status.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        showing(status, "OCBC Bank", "Filled");
        ((Spinner) status.getView().findViewById(R.id.spinner_OrderHistoryBasedOn)).setSelection(1);
        showing(status, "Singapore Telecommunications", "Expired");
        AppLogin.screenshot(main, "c6-history");

        ((ViewPager) status.getView().findViewById(R.id.viewPager)).setCurrentItem(0);
        actionIcon(main, "o").performClick();
        ((EditText) status.getView().findViewById(R.id.et_order_filtertext)).setText("Apple");
        AppLauncher.waitFor(() -> !texts(status.getView()).contains("DBS Group Holdings") ? status : null);
        showing(status, "Apple Inc");
        AppLogin.screenshot(main, "c6-filter");
        status.getView().findViewById(R.id.tv_ordersratus_closefilter).performClick();
        showing(status, "DBS Group Holdings");

        status.getView().findViewById(R.id.container_firstbox).performLongClick();
        ColumnEditDialogOrderStatusFragment columns = AppLauncher.waitFor(() -> (ColumnEditDialogOrderStatusFragment)
                main.getSupportFragmentManager().findFragmentByTag(ColumnEditDialogOrderStatusFragment.class.getSimpleName()));
        android.widget.ListView list = columns.getView().findViewById(R.id.draglistview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Status".equals(((TextView) list.getChildAt(i).findViewById(com.brivibex.core.R.id.text)).getText().toString())) {
                ((android.widget.CheckBox) list.getChildAt(i).findViewById(R.id.checkBox)).setChecked(false);
            }
        }
        AppLogin.screenshot(main, "c6-columns");
        assertEquals("Done|Skip|Save", ((TextView) columns.getView().findViewById(R.id.done)).getText() + "|"
                + ((TextView) columns.getView().findViewById(R.id.btnSkip)).getText() + "|" + ((TextView) columns.getView().findViewById(R.id.btnSave)).getText());
        columns.getView().findViewById(R.id.done).performClick();
        Fragment again = AppLogin.openMenu(main, "OrderStatus");
        showing(again, "DBS Group Holdings", "Executed");
        assertFalse(texts(again.getView()).contains("Queued"));
    }

    /**
     * C7: tapping an order opens its details with the history log.
     */
    @Test
    public void c7ViewOrderDetails() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5002", "secret52");
        Fragment status = AppLogin.openMenu(main, "OrderStatus");
        showing(status, "Apple Inc");
        cell(shown(status, "Apple Inc")).performClick();
        Fragment details = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != status ? AppLogin.topFragment(main) : null);
        AppLogin.screenshot(main, "c7-details");
        showing(details, "Sell", "190.50", "20", "Order History", "Received");
    }

    /**
     * C8: withdrawing an order from its row's context menu and another from its details, each
     * confirmed with the password; the list then shows them withdrawn, as the stand-in holds. In
     * the next session a queued FX invest conversion is withdrawn from its details in the FX invest
     * history.
     */
    @Test
    public void c8WithdrawOrder() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5003", "secret53");
        Fragment status = AppLogin.openMenu(main, "OrderStatus");
        showing(status, "DBS Group Holdings", "OCBC Bank");
        contextMenu(status, "DBS Group Holdings", "Withdraw");
        AlertDialog confirm = AppLauncher.waitFor(() -> dialogWith(R.id.btn_withdraw_confirm));
        ((EditText) confirm.findViewById(R.id.et_withdraw_confirmPassword)).setText("secret53");
        confirm.findViewById(R.id.btn_withdraw_confirm).performClick();
        showing(status, "Withdrawn");
        AppLogin.screenshot(main, "c8-withdrawn");

        cell(shown(status, "OCBC Bank")).performClick();
        Fragment details = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != status ? AppLogin.topFragment(main) : null);
        showing(details, "14.40", "Withdraw");
        withdrawFromDetails(details);

        CommonActivity again = AppLogin.logIn("00T5003", "secret53");
        Fragment fxInvest = AppLogin.openMenu(again, "FXInvest");
        ((ViewPager) fxInvest.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        showing(fxInvest, "EUR/SGD", "Queued");
        cell(shown(fxInvest, "Queued")).performClick();
        Fragment conversion = AppLauncher.waitFor(() -> AppLogin.topFragment(again) != fxInvest ? AppLogin.topFragment(again) : null);
        showing(conversion, "1.4500", "Action\nBuy\n", "Withdraw");
        AppLogin.screenshot(again, "c8-fxinvest-details");
        withdrawFromDetails(conversion);
        AppLogin.screenshot(again, "c8-fxinvest-withdrawn");
        AppLauncher.waitFor(() -> queued("00T5003").isEmpty() ? again : null);
        assertEquals(Arrays.asList("Withdrawn", "Withdrawn", "Withdrawn"), statuses("00T5003", "D05.SI", "O39.SI", "EURSGD.NFX"));
    }

    /**
     * Taps Withdraw on an order's details, confirms it with 00T5003's password, and waits for the
     * details to show it withdrawn.
     */
    private static void withdrawFromDetails(Fragment details) throws InterruptedException {
        details.getView().findViewById(R.id.bt_withDraw).performClick();
        AlertDialog confirm = AppLauncher.waitFor(() -> dialogWith(R.id.btn_withdraw_confirm));
        ((EditText) confirm.findViewById(R.id.et_withdraw_confirmPassword)).setText("secret53");
        confirm.findViewById(R.id.btn_withdraw_confirm).performClick();
        showing(details, "Withdrawn");
    }

    /**
     * C9: amending an order's quantity from its row's context menu: a quantity off the lot is
     * refused with the stand-in's message; a valid one is kept and the list shows it.
     */
    @Test
    public void c9AmendOrder() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5004", "secret54");
        Fragment status = AppLogin.openMenu(main, "OrderStatus");
        showing(status, "DBS Group Holdings", "1000");
        amend(status, "650");
        AppLogin.tapDialogButton("The new quantity must be a multiple of the lot size (100) and below the present one.", DialogInterface.BUTTON_POSITIVE);
        amend(status, "600");
        showing(status, "600");
        AppLogin.screenshot(main, "c9-amended");
        assertEquals(Arrays.asList("D05.SI 600"), queued("00T5004"));
    }

    static void amend(Fragment status, String quantity) throws InterruptedException {
        contextMenu(status, "DBS Group Holdings", "Amend");
        AlertDialog amend = AppLauncher.waitFor(() -> dialogWith(R.id.btn_amend_submit));
        ((EditText) amend.findViewById(R.id.et_amend_quantity)).setText(quantity);
        ((EditText) amend.findViewById(R.id.et_amend_password)).setText("secret54");
        amend.findViewById(R.id.btn_amend_submit).performClick();
    }

    /**
     * Long-presses the row of the name and taps the context menu's row.
     */
    static void contextMenu(Fragment status, String name, String menuRow) throws InterruptedException {
        cell(shown(status, name)).performLongClick();
        android.widget.ListView menu = AppLauncher.waitFor(() -> {
            for (Fragment page : status.getChildFragmentManager().getFragments()) {
                Fragment dialog = page.getChildFragmentManager().findFragmentByTag("CONTEXT_FG");
                if (dialog != null && dialog.getView() != null) {
                    return (android.widget.ListView) dialog.getView().findViewById(R.id.contextMenuList);
                }
            }
            return null;
        });
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (menuRow.equals(menu.getAdapter().getItem(i).toString())) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu row " + menuRow);
    }

    /**
     * The showing dialog holding a view of the id, or null.
     */
    static AlertDialog dialogWith(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && dialog.findViewById(id) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * The statuses the stand-in holds for the account's orders of the counters.
     */
    static java.util.List<String> statuses(String accountNo, String... counterIDs) {
        java.util.List<String> found = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> order : common.features.trade.TradeJobsTest.orders(accountNo)) {
            if (Arrays.asList(counterIDs).contains(order.get("counterID"))) {
                found.add((String) order.get("status"));
            }
        }
        return found;
    }

    /**
     * The shown text view with the text.
     */
    public static TextView shown(Fragment screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /**
     * The cell of a row that a view is in (the nearest with a tap listener).
     */
    public static View cell(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The icon of a toolbar action (its text), as the app draws it.
     */
    public static View actionIcon(CommonActivity main, String icon) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, icon, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.menuIcon && icon.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no action " + icon);
    }
}

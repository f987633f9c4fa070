package common.features.orderstatus;

import static common.features.trade.TradeJobsTest.showing;
import static common.features.trade.TradeJobsTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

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

    /**
     * C6: today's orders, the history of a past date, the filter, and a column taken off with the
     * column edit, which stays off when order status is opened again.
     */
    @Test
    public void c6ViewOrderStatus() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("T5002", "secret52");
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
        CommonActivity main = AppLogin.logIn("T5002", "secret52");
        Fragment status = AppLogin.openMenu(main, "OrderStatus");
        showing(status, "Apple Inc");
        cell(shown(status, "Apple Inc")).performClick();
        Fragment details = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != status ? AppLogin.topFragment(main) : null);
        AppLogin.screenshot(main, "c7-details");
        showing(details, "Sell", "190.50", "20", "Order History", "Received");
    }

    /**
     * The shown text view with the text.
     */
    static TextView shown(Fragment screen, String text) {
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
    static View cell(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The icon of a toolbar action (its text), as the app draws it.
     */
    static View actionIcon(CommonActivity main, String icon) {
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

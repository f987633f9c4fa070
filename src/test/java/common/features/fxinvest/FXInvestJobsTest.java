package common.features.fxinvest;

import static start.AppLogin.showing;
import static start.AppLogin.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivibex.phillip.R;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
import common.features.fxinvest.rates.conversion.FXInvestConversionFragment;
import common.features.orderstatus.OrderStatusJobsTest;
import standin.pmp.PmpServer;
import standin.rest.Record;
import standin.rest.RestServer;
import streamer.StreamerController;
import start.AppLauncher;
import start.AppLogin;

/**
 * FX invest: the rates and the FX watchlist (C10), a currency conversion (C11), the transaction
 * history and equity balance (C12), from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FXInvestJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    /**
     * C10: the rates of the first FX watchlist, moving with the streaming stand-in.
     */
    @Test
    public void c10FxInvestRates() throws Exception {
        RestServer.startShared();
        PmpServer.startShared();
        // a device pauses the streaming of screens left; a test's earlier activities never pause
        StreamerController.getInstance().sendAllLogOutStreamingRequest();
        CommonActivity main = AppLogin.logIn("00T5010", "secret60");
        Fragment fxInvest = AppLogin.openMenu(main, "FXInvest");
        showing(fxInvest, "USD\nSGD", "EUR\nSGD");
        // the rates shown move with the streaming stand-in's
        Record usdSgd = RestServer.startShared().counters().find("USDSGD.NFX");
        AppLauncher.waitFor(() -> !"1.34480".equals(usdSgd.get("bid")) && texts(fxInvest.getView()).contains(usdSgd.get("bid")) ? fxInvest : null);
        AppLogin.screenshot(main, "c10-rates");

        // the FX watchlist edited: a pair added from the search, one removed, the list renamed
        fxInvest.getView().findViewById(R.id.tv_editfxinvest).performClick();
        Fragment edit = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != fxInvest ? AppLogin.topFragment(main) : null);
        ((EditText) edit.getView().findViewById(R.id.searchInput_edtxt)).setText("AUD");
        ListView results = AppLauncher.waitFor(() -> {
            PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = popup == null ? null : popup.getContentView().findViewById(R.id.listViewSearchResults);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
        });
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        ListView pairs = edit.getView().findViewById(R.id.watchlist_edit_listview);
        AppLauncher.waitFor(() -> pairs.getAdapter() != null && pairs.getAdapter().getCount() == 3 ? pairs : null);
        AppLogin.screenshot(main, "c10-edit");
        pairs.performItemClick(pairs.getChildAt(1), 1, 1);
        edit.getView().findViewById(R.id.watchlist_edit_delete_btn).performClick();
        AppLauncher.waitFor(() -> pairs.getAdapter().getCount() == 2 ? pairs : null);
        ((EditText) edit.getView().findViewById(R.id.watchlist_edit_name_et_txt)).setText("Majors");
        edit.getView().findViewById(R.id.watchlist_edit_done_txt).performClick();
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) == fxInvest ? fxInvest : null);
        showing(fxInvest, "Majors", "USD\nSGD", "AUD\nSGD");
        assertEquals("[{watchlistID=1, watchlistName=Majors, counters=[USDSGD.NFX, AUDSGD.NFX]}, "
                + "{watchlistID=2, watchlistName=Others, counters=[AUDSGD.NFX]}]", watchlists("00T5010"));

        // in one edit: a pair removed and added back, then another removed; only that one goes
        fxInvest.getView().findViewById(R.id.tv_editfxinvest).performClick();
        Fragment again = AppLauncher.waitFor(() -> AppLogin.topFragment(main) != fxInvest ? AppLogin.topFragment(main) : null);
        ListView shown = again.getView().findViewById(R.id.watchlist_edit_listview);
        AppLauncher.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 2 ? shown : null);
        shown.performItemClick(shown.getChildAt(1), 1, 1);
        again.getView().findViewById(R.id.watchlist_edit_delete_btn).performClick();
        AppLauncher.waitFor(() -> shown.getAdapter().getCount() == 1 ? shown : null);
        ((EditText) again.getView().findViewById(R.id.searchInput_edtxt)).setText("AUD");
        ListView found = AppLauncher.waitFor(() -> {
            PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.listViewSearchResults);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
        });
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        AppLauncher.waitFor(() -> shown.getAdapter().getCount() == 2 ? shown : null);
        shown.performItemClick(shown.getChildAt(0), 0, 0);
        again.getView().findViewById(R.id.watchlist_edit_delete_btn).performClick();
        AppLauncher.waitFor(() -> !watchlists("00T5010").contains("USDSGD.NFX") ? shown : null);
        assertEquals("[{watchlistID=1, watchlistName=Majors, counters=[AUDSGD.NFX]}, "
                + "{watchlistID=2, watchlistName=Others, counters=[AUDSGD.NFX]}]", watchlists("00T5010"));
    }

    /**
     * The FX watchlists the stand-in holds for the account.
     */
    static String watchlists(String accountNo) {
        try {
            return RestServer.startShared().routes(standin.rest.routes.TradingRoutes.class).fxWatchlists(accountNo);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * C11: a rate row opens the conversion ticket; converting SGD into USD at a rate is confirmed,
     * validated with the password and submitted; the stand-in moves the ledgers. A second
     * conversion in the same session, SGD into AUD, goes the same way.
     */
    @Test
    public void c11CurrencyConversion() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5011", "secret61");
        Fragment fxInvest = AppLogin.openMenu(main, "FXInvest");
        showing(fxInvest, "USD\nSGD");
        rateCell(fxInvest.getView(), "1:2").performClick();
        Fragment ticket = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof FXInvestConversionFragment ? AppLogin.topFragment(main) : null);
        showing(ticket, "SGD", "USD");
        rateWithNoAlert(ticket);
        Map<String, Object> conversion = convert(main, fxInvest, ticket, "1345", "c11-conversion", 0);
        // the amounts follow the streamed rate, so the SGD amount may move a cent
        assertEquals("SGD 1345 USD Filled", conversion.get("fromCurrency") + " " + Math.round(Double.parseDouble((String) conversion.get("fromAmount")))
                + " " + conversion.get("toCurrency") + " " + conversion.get("status"));
        showing(fxInvest, "USD/SGD", "Filled");
        AppLogin.screenshot(main, "c11-history");
        // a second conversion in the session, from the other watchlist: AUD has no funds to sell,
        // so SGD is converted into AUD at the offer
        ((ViewPager) fxInvest.getView().findViewById(R.id.viewPager)).setCurrentItem(0);
        fxInvest.getView().findViewById(R.id.spinnerLayout).performClick();
        ((ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView_watchlistGroup)).performItemClick(null, 1, 1);
        showing(fxInvest, "AUD\nSGD");
        View rates = fxInvest.getView().findViewById(R.id.watchlist);
        AppLauncher.waitFor(() -> rates.isEnabled() ? rates : null);
        rateCell(fxInvest.getView(), "1:1").performClick();
        AppLogin.tapDialogButton("You have no funds in your FX invest account to convert.", DialogInterface.BUTTON_POSITIVE);
        AppLauncher.waitFor(() -> rates.isEnabled() ? rates : null);
        rateCell(fxInvest.getView(), "1:2").performClick();
        Fragment aud = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof FXInvestConversionFragment ? AppLogin.topFragment(main) : null);
        showing(aud, "SGD", "AUD");
        rateWithNoAlert(aud);
        // the ticket's header shows the pair's rates
        TextView offer = AppLauncher.waitFor(() -> (TextView) aud.getView().findViewById(R.id.valueAskFX));
        assertTrue(offer.getText().toString().startsWith("0.8"));
        Map<String, Object> second = convert(main, fxInvest, aud, "892", "c11-second-conversion", 1);
        assertEquals("SGD 892 AUD Filled", second.get("fromCurrency") + " " + Math.round(Double.parseDouble((String) second.get("fromAmount")))
                + " " + second.get("toCurrency") + " " + second.get("status"));
    }

    /**
     * The ticket opens with its rate in the price (5 decimals from the ticket's info, fewer once a
     * streamed rate with trailing zeros, which the app strips, replaces it), and no "Please enter a
     * valid price." alert has shown.
     */
    private static void rateWithNoAlert(Fragment ticket) throws InterruptedException {
        EditText price = ticket.getView().findViewById(R.id.et_trade_limitPrice);
        AppLauncher.waitFor(() -> price.length() > 0 ? price : null);
        assertTrue(price.getText().toString(), price.getText().toString().matches("\\d+\\.\\d{3,5}"));
        assertNotEquals("Please enter a valid price.", AppLogin.dialogMessage());
    }

    /**
     * Types the amount to convert and the password into the conversion ticket, submits and
     * confirms it, and returns the stand-in's record of 00T5011's conversion of the index once
     * FX invest shows again.
     */
    private static Map<String, Object> convert(CommonActivity main, Fragment fxInvest, Fragment ticket, String amount, String picture, int index) throws Exception {
        EditText from = ticket.getView().findViewById(R.id.tv_nfx_from_currency_value);
        from.requestFocus();
        from.setText(amount);
        ticket.getView().findViewById(R.id.tv_nfx_to_currency_value).requestFocus();
        ((EditText) ticket.getView().findViewById(R.id.et_trade_password_value)).setText("secret61");
        AppLogin.screenshot(main, picture);
        ticket.getView().findViewById(R.id.tv_trade_submit_fx).performClick();
        AppLogin.tapDialogButton("Trade Confirmation", DialogInterface.BUTTON_POSITIVE);
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) == fxInvest ? fxInvest : null);
        return common.features.trade.TradeJobsTest.orders("00T5011").get(index);
    }

    /**
     * C12: the FX transaction history lists the conversions, and the equity balance the ledger of
     * each currency.
     */
    @Test
    public void c12HistoryAndEquityBalance() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5003", "secret53");
        Fragment fxInvest = AppLogin.openMenu(main, "FXInvest");
        ViewPager tabs = fxInvest.getView().findViewById(R.id.viewPager);
        tabs.setCurrentItem(1);
        showing(fxInvest, "USD/SGD", "Filled", "1,345");
        AppLogin.screenshot(main, "c12-history");
        tabs.setCurrentItem(2);
        showing(fxInvest, "Lena Ho", "00T5003", "50,000.00", "20,000.00", "5,000.00");
        AppLogin.screenshot(main, "c12-equity-balance");
    }

    /**
     * The rate cell of the row and column ("1:2" is the first pair's offer).
     */
    static View rateCell(View view, String rowAndColumn) {
        if (rowAndColumn.equals(view.getTag(R.id.tvFXInvestRowValue)) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rateCell(((ViewGroup) view).getChildAt(i), rowAndColumn);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package common.features.trade;

import static start.AppLogin.showing;
import static start.AppLogin.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.utfundsdetailsdocuments.Document;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
import common.features.login.LoginActivity;
import common.features.orderstatus.OrderStatusFragment;
import common.features.splash.SplashActivity;
import common.features.tradepreview.TradePreviewFragment;
import common.features.trade.rds.RDSFormFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.two2fa.TwoFAFragment;
import standin.rest.Record;
import standin.rest.RestServer;
import standin.rest.routes.TradingRoutes;
import start.AccountsViews;
import start.AppLauncher;
import start.AppLogin;

/**
 * The order tickets (C1, C2), the forms asked before trading (C5), the 2FA OTP (A4), the tablet
 * ticket (H5) and the deep links, from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TradeJobsTest {

    /** The user leaves the app: no screen of this test keeps refreshing into the next. */
    @After
    public void leaveApp() {
        AppLogin.leaveApp();
    }

    private static final String PRICE_CHECK = "The submitted price differs from the market price. Do you want to proceed?";

    /**
     * C1: a stock order from the Trade menu's search: the ticket shows the stand-in's lot size,
     * currency and max purchase; a quantity off the lot is refused by the app, one above the buy
     * limit by the stand-in; then validate with the password, preview and submit, and order status
     * lists the order the stand-in keeps. Two CFD orders and a CFD DMA order go the same way.
     */
    @Test
    public void c1StockAndCfdOrder() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5001", "secret51");
        Fragment ticket = openTicket(main, "DBS", "D05.SI");
        showing(ticket, "Lot Size: 100", "Currency: SGD", "7100");
        orderTypeShown(ticket);
        AppLogin.screenshot(main, "c1-stock-ticket");
        order(ticket, "150", "secret51", R.id.tv_trade_submit);
        AppLogin.tapDialogButton("The quantity must be in multiples of the lot size (100).", DialogInterface.BUTTON_POSITIVE);
        order(ticket, "8000", "secret51", R.id.tv_trade_submit);
        AppLogin.tapDialogButton("Insufficient buy limit: this order needs 281600.00, 250000.00 is available.\n", DialogInterface.BUTTON_POSITIVE);
        order(ticket, "200", "secret51", R.id.tv_trade_submit);
        Fragment preview = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradePreviewFragment ? AppLogin.topFragment(main) : null);
        showing(preview, "35.2 SGD", "200", "7,040 SGD");
        AppLogin.screenshot(main, "c1-stock-preview");
        submitPreview(main, preview, R.id.tv_trade_submit);

        for (String[] cfd : new String[][]{{"NVIDIA", "CFD/US/NASDAQ/NVDA", "10"}, {"Apple", "CFD/US/NASDAQ/AAPL", "5"},
                {"OCBC", "CFDDMA/SG/SGX/O39", "300"}}) {
            Fragment cfdTicket = openTicket(main, cfd[0], cfd[1]);
            showing(cfdTicket, "(20%)");
            order(cfdTicket, cfd[2], "secret51", R.id.tv_trade_submit_CFD);
            Fragment cfdPreview = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradePreviewFragment ? AppLogin.topFragment(main) : null);
            AppLogin.screenshot(main, "c1-" + cfd[1].replace("/", "-").toLowerCase() + "-preview");
            submitPreview(main, cfdPreview, R.id.tv_trade_submit_CFD);
        }
        Fragment status = AppLogin.topFragment(main);
        showing(status, "DBS Group Holdings", "NVIDIA Corp CFD", "Apple Inc CFD", "OCBC Bank CFD DMA");
        AppLogin.screenshot(main, "c1-order-status");
        assertEquals(Arrays.asList("D05.SI 200", "CFD/US/NASDAQ/NVDA 10", "CFD/US/NASDAQ/AAPL 5", "CFDDMA/SG/SGX/O39 300"), queued("00T5001"));
    }

    /**
     * C2: an FX, a mini FX and a futures order from the search: the ticket shows the contract's
     * lot size and the account summary, then validate with the password, preview and submit. A
     * lot of USDJPY goes the same way: its cost in yen is taken from the SGD buy limit at the
     * stand-in's rate.
     */
    @Test
    public void c2FxAndFuturesOrder() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5002", "secret52");
        String[][] orders = {{"Euro", "EURUSD", "1.08550", "20000", "\n10000\n"},
                {"Euro", "EURUSD.MN", "1.08550", "3000", "\n1000\n"}, {"Nikkei", "NK.FT", "38450", "2", "Lot Size:1"},
                {"Yen", "USDJPY", "151.300", "10000", "\n10000\n"}};
        for (String[] order : orders) {
            Fragment ticket = openTicket(main, order[0], order[1]);
            showing(ticket, order[4], "%");
            AppLogin.screenshot(main, "c2-" + order[1].toLowerCase() + "-ticket");
            int submit = order[1].endsWith(".FT") ? R.id.tv_trade_submit_ft : R.id.tv_trade_submit_fx;
            // The header's first quote fills the price; a price typed before it would be overwritten.
            EditText price = ticket.getView().findViewById(R.id.et_trade_limitPrice);
            AppLauncher.waitFor(() -> price.length() > 0 ? price : null);
            price.setText(order[2]);
            order(ticket, order[3], "secret52", submit);
            // A price away from the streamed one is confirmed first.
            Fragment preview = AppLauncher.waitFor(() -> {
                tapIfShown(PRICE_CHECK);
                return AppLogin.topFragment(main) instanceof TradePreviewFragment ? AppLogin.topFragment(main) : null;
            });
            showing(preview, order[2], order[3]);
            submitPreview(main, preview, R.id.tv_trade_submit_fx);
        }
        showing(AppLogin.topFragment(main), "EURUSD", "3000", "20000", "Nikkei 225 Mini Futures", "USDJPY");
        AppLogin.screenshot(main, "c2-order-status");
        assertEquals(Arrays.asList("EURUSD 20000", "EURUSD.MN 3000", "NK.FT 2", "USDJPY 10000"), queued("00T5002").subList(2, 6));
    }

    /**
     * C5: a US stock asks for the W-8BEN form, which is acknowledged; choosing the pre-market
     * session asks for the risk disclosure form, whose document opens, and which is acknowledged;
     * both are kept by the stand-in, so the next ticket asks for neither and a pre-market order
     * goes through.
     */
    @Test
    public void c5FormsBeforeTrading() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5007", "secret57");
        Fragment ticket = openTicket(main, "Apple", "AAPL.O");
        AlertDialog w8ben = AppLauncher.waitFor(() -> dialogWith(R.id.chkNotRemember));
        assertTrue(((TextView) w8ben.findViewById(R.id.tv_msg)).getText().toString().contains("W-8BEN"));
        ((CheckBox) w8ben.findViewById(R.id.chkNotRemember)).setChecked(true);
        w8ben.findViewById(R.id.tv_ok).performClick();
        ((RadioButton) ticket.getView().findViewById(R.id.radio_pre_market)).setChecked(true);
        AppLogin.tapDialogButton("Pre-market trading is not open for this account.", DialogInterface.BUTTON_POSITIVE);
        Fragment rds = AccountsViews.waitForScreen(main, RDSFormFragment.class);
        // the document the form opens is a PDF (its pages are not drawn here: the platform's
        // PdfRenderer opens no document under Robolectric)
        PDFViewFragment document = AccountsViews.waitForScreen(main, PDFViewFragment.class);
        String url = new Gson().fromJson(document.getArguments().getString("data_pdf"), Document.class).getUrl();
        try (java.io.InputStream pdf = new java.net.URL(url).openStream()) {
            assertEquals("%PDF-", new String(pdf.readNBytes(5), "ISO-8859-1"));
        }
        AppLogin.screenshot(main, "c5-rds");
        rds.getView().findViewById(R.id.btn_acknowledge).performClick();
        AppLogin.tapDialogButton("Thank you, you may now trade in the pre-market session.", DialogInterface.BUTTON_POSITIVE);
        AppLauncher.waitFor(() -> ticket.getView().isShown() && !rds.isAdded() ? ticket : null);

        Fragment again = openTicket(main, "Apple", "AAPL.O");
        // Submitting needs the order types, which the user sees in the spinner first.
        AppLauncher.waitFor(() -> ((Spinner) again.getView().findViewById(R.id.spinner_trade_ordertype)).getCount() > 0 ? again : null);
        ((RadioButton) again.getView().findViewById(R.id.radio_pre_market)).setChecked(true);
        order(again, "10", "secret57", R.id.tv_trade_submit);
        Fragment preview = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradePreviewFragment ? AppLogin.topFragment(main) : null);
        showing(preview, "Pre-market and regular market");
        assertEquals(null, dialogWith(R.id.chkNotRemember));
        Record account = RestServer.startShared().accounts().find("00T5007", false);
        assertEquals("1", account.get("preMarketOpt").replace(".0", ""));
        assertTrue(account.is("ackUSW8"));
    }

    /**
     * A4: an account whose login needs 2FA gets the OTP dialog before the ticket; the SMS OTP is
     * sent, a wrong one is refused, and the one the stand-in sent opens the ticket.
     */
    @Test
    public void a4TwoFactorBeforeTrade() throws Exception {
        RestServer server = RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5008", "secret58");
        Fragment searchScreen = AppLogin.openMenu(main, "Trade");
        ((EditText) searchScreen.getView().findViewById(R.id.searchInput_edtxt)).setText("DBS");
        ListView list = searchScreen.getView().findViewById(R.id.lv_searchResult);
        AppLauncher.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        TwoFAFragment otp = AppLauncher.waitFor(() -> (TwoFAFragment) searchScreen.getChildFragmentManager().findFragmentByTag("TwoFAFragment"));
        AppLauncher.waitFor(() -> otp.getView() != null ? otp : null);
        StringBuilder words = new StringBuilder();
        for (int id : new int[]{R.id.twofa_otpdevice, R.id.twofa_otpmobile, R.id.twofa_sms, R.id.btn_getSms, R.id.twofa_cancel, R.id.twofa_login}) {
            words.append(((TextView) otp.getView().findViewById(id)).getText()).append('|');
        }
        assertEquals("OTP Device|OTP Mobile|SMS|Get SMS|Cancel|Login|", words.toString());
        otp.getView().findViewById(R.id.twofa_sms).performClick();
        AppLauncher.waitFor(() -> otp.getView().findViewById(R.id.btn_getSms).isShown() ? otp : null);
        otp.getView().findViewById(R.id.btn_getSms).performClick();
        Record account = server.accounts().find("00T5008", false);
        String sms = AppLauncher.waitFor(() -> account.get("smsOtp").isEmpty() ? null : account.get("smsOtp"));
        AppLogin.screenshot(main, "a4-otp");
        common.features.AccessUi.screenshot(otp.getDialog(), "a4-otp-dialog");
        EditText code = otp.getView().findViewById(R.id.otp_2fa_sms);
        code.setText("000000".equals(sms) ? "111111" : "000000");
        otp.getView().findViewById(R.id.twofa_login).performClick();
        AppLogin.tapDialogButton("The OTP is invalid or has expired.", DialogInterface.BUTTON_POSITIVE);
        code.setText(sms);
        otp.getView().findViewById(R.id.twofa_login).performClick();
        Fragment ticket = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradeFragment ? AppLogin.topFragment(main) : null);
        showing(ticket, "Lot Size: 100");
        orderTypeShown(ticket);
    }

    /**
     * H5: on the tablet a stock picked in the search opens TradeTabletActivity (request 100); the
     * order placed there returns the result that brings the main activity to order status.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land-mdpi")
    public void h5TabletTrade() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("00T5009", "secret59");
        Fragment searchScreen = AppLogin.openMenu(main, "Trade");
        ((EditText) searchScreen.getView().findViewById(R.id.searchInput_edtxt)).setText("OCBC Bank");
        ListView list = searchScreen.getView().findViewById(R.id.lv_searchResult);
        int row = AppLauncher.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if ("O39.SI".equals(((CounterList) list.getAdapter().getItem(i)).getCounterID())) {
                    return i;
                }
            }
            return null;
        });
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowActivity.IntentForResult started = AppLauncher.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            return next != null && next.intent.getComponent() != null
                    && TradeTabletActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        assertEquals(100, started.requestCode);
        TradeTabletActivity tablet = Robolectric.buildActivity(TradeTabletActivity.class, started.intent).setup().get();
        Fragment ticket = AppLauncher.waitFor(() -> AppLogin.topFragment(tablet) instanceof TradeFragment ? AppLogin.topFragment(tablet) : null);
        showing(ticket, "Lot Size: 100");
        AppLogin.screenshot(tablet, "h5-tablet-ticket");
        assertEquals("Cancel", ((TextView) tablet.findViewById(R.id.btnCancel)).getText().toString());
        order(ticket, "300", "secret59", R.id.tv_trade_submit);
        Fragment preview = AppLauncher.waitFor(() -> AppLogin.topFragment(tablet) instanceof TradePreviewFragment ? AppLogin.topFragment(tablet) : null);
        preview.getView().findViewById(R.id.tv_trade_submit).performClick();
        AppLauncher.waitFor(() -> tablet.isFinishing() ? tablet : null);
        shadowOf(main).receiveResult(started.intent, shadowOf(tablet).getResultCode(), shadowOf(tablet).getResultIntent());
        Fragment status = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof OrderStatusFragment ? AppLogin.topFragment(main) : null);
        showing(status, "OCBC Bank", "300");
        AppLogin.screenshot(main, "h5-order-status");
        assertEquals(Arrays.asList("O39.SI 300"), queued("00T5009"));
    }

    /**
     * Deep links: a poems2.sg link with product type, company code, market, exchange and source
     * opens, after login, the ticket filled from it; an SGX link (action, price, quantity, stock
     * code) looks the counter up and opens its ticket the same way.
     */
    @Test
    public void deepLinksOpenTicket() throws Exception {
        RestServer.startShared();
        CommonActivity main = logInFromLink("poems2.sg://trade?producttype=st&companycode=d05&market=sg&exchange=sgx&source=partner"
                + "&action=buy&price=35.10&quantity=300");
        Fragment ticket = AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof TradeFragment ? AppLogin.topFragment(main) : null);
        showing(ticket, "35.10", "300", "10,530 SGD");
        orderTypeShown(ticket);
        AppLogin.screenshot(main, "deeplink-ticket");

        CommonActivity sgx = logInFromLink("poems2.sg://sgx?action=sell&price=14.70&quantity=500&stockcode=O39");
        Fragment sgxTicket = AppLauncher.waitFor(() -> AppLogin.topFragment(sgx) instanceof TradeFragment ? AppLogin.topFragment(sgx) : null);
        showing(sgxTicket, "14.70", "500", "7,350 SGD");
        orderTypeShown(sgxTicket);
    }

    /**
     * Starts the app from a link, as Android does for a VIEW intent, and logs in.
     */
    static CommonActivity logInFromLink(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        LoginActivity login = AppLauncher.next(splash, LoginActivity.class);
        AppLogin.typeAndTapLogin(login, "00T5009", "secret59", true);
        return AppLogin.mainActivity(login);
    }

    /**
     * Waits until the ticket shows its order type. The order types come in a reply of their own,
     * and the order type spinner's listener, which reads the session's pre-market flag, runs at the
     * spinner's next layout; a ticket left before that ran it in the next login, after the splash
     * had cleared the flag (NullPointerException in TradeFragment's listener).
     */
    static void orderTypeShown(Fragment ticket) throws InterruptedException {
        Spinner types = ticket.getView().findViewById(R.id.spinner_trade_ordertype);
        AppLauncher.waitFor(() -> types.getSelectedView() != null ? types : null);
    }

    /**
     * The showing dialog holding a view of the id, or null.
     */
    public static AlertDialog dialogWith(int id) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && dialog.findViewById(id) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Taps the preview's submit button and waits for order status.
     */
    public static void submitPreview(CommonActivity main, Fragment preview, int submit) throws InterruptedException {
        preview.getView().findViewById(submit).performClick();
        AppLauncher.waitFor(() -> AppLogin.topFragment(main) instanceof OrderStatusFragment ? AppLogin.topFragment(main) : null);
    }

    /**
     * The counter and quantity of each queued order the stand-in holds for the account, oldest
     * first.
     */
    public static List<String> queued(String accountNo) {
        List<String> orders = new ArrayList<>();
        for (Map<String, Object> order : orders(accountNo)) {
            if ("Queued".equals(order.get("status"))) {
                orders.add(order.get("counterID") + " " + order.get("qty"));
            }
        }
        return orders;
    }

    /**
     * The orders the stand-in holds for the live account.
     */
    public static List<Map<String, Object>> orders(String accountNo) {
        try {
            return RestServer.startShared().routes(TradingRoutes.class).orders(accountNo);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Fragment openTicket(CommonActivity main, String search, String counterID) throws Exception {
        Fragment searchScreen = AppLogin.openMenu(main, "Trade");
        EditText input = searchScreen.getView().findViewById(R.id.searchInput_edtxt);
        input.setText(search);
        ListView list = searchScreen.getView().findViewById(R.id.lv_searchResult);
        int row = AppLauncher.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (((CounterList) list.getAdapter().getItem(i)).getCounterID().equals(counterID)) {
                    return i;
                }
            }
            return null;
        });
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return AppLauncher.waitFor(() -> {
            Fragment top = AppLogin.topFragment(main);
            return top != searchScreen && top.getView() != null ? top : null;
        });
    }

    public static void order(Fragment ticket, String quantity, String password, int submit) {
        ((EditText) ticket.getView().findViewById(R.id.et_trade_quantity)).setText(quantity);
        ((EditText) ticket.getView().findViewById(R.id.et_trade_password_value)).setText(password);
        ticket.getView().findViewById(submit).performClick();
    }

    /**
     * Taps the positive button of the alert dialog with the message when one shows.
     */
    public static void tapIfShown(String message) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView text = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (dialog instanceof AlertDialog && text != null && message.contentEquals(text.getText())) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
    }
}

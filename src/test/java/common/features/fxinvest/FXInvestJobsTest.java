package common.features.fxinvest;

import static common.features.trade.TradeJobsTest.showing;
import static common.features.trade.TradeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import common.features.commonviews.CommonActivity;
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

    /**
     * C10: the rates of the first FX watchlist, moving with the streaming stand-in.
     */
    @Test
    public void c10FxInvestRates() throws Exception {
        RestServer.startShared();
        PmpServer.startShared();
        // a device pauses the streaming of screens left; a test's earlier activities never pause
        StreamerController.getInstance().sendAllLogOutStreamingRequest();
        CommonActivity main = AppLogin.logIn("T5010", "secret60");
        Fragment fxInvest = AppLogin.openMenu(main, "FXInvest");
        showing(fxInvest, "USD\nSGD", "EUR\nSGD");
        // the rates shown move with the streaming stand-in's
        Record usdSgd = RestServer.startShared().counters().find("USDSGD.NFX");
        AppLauncher.waitFor(() -> !"1.34480".equals(usdSgd.get("bid")) && texts(fxInvest.getView()).contains(usdSgd.get("bid")) ? fxInvest : null);
        AppLogin.screenshot(main, "c10-rates");
    }
}

package common.features.e_statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.AccountsViews.tapText;
import static start.AccountsViews.texts;
import static start.AccountsViews.waitForScreen;
import static start.AccountsViews.waitForText;

import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brivibex.phillip.R;
import com.google.gson.Gson;

import common.features.commonviews.CommonActivity;
import common.features.e_statement.enrollment.EStatementEnrollFragment;
import common.features.e_statement.enrollment_service.EStatementEnrollServiceFragment;
import common.features.e_statement.filter.EStatementFilterFragment;
import common.features.e_statement.setting.EStatementSettingFragment;
import common.features.e_statement.verification.EStatementVerificationFragment;
import common.features.trade.uttrade.PDFViewFragment;

import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.rest.RestServer;
import standin.rest.routes.AccountsRoutes;
import start.AppLauncher;
import start.AppLogin;

/**
 * The qualifiers fix a 360x640dp xhdpi screen, so layouts and screenshots come out the same on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EStatementJobsTest {

    /** Types the e-mail twice, agrees and asks for a code; returns the verification screen. */
    private static EStatementVerificationFragment askForCode(CommonActivity main, View form, String email) throws Exception {
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_confirm_email)).setText(email);
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        form.findViewById(R.id.tv_of_submit).performClick();
        // The submit sends the request, so this waits until the verification fragment shows and
        // returns it.
        return waitForScreen(main, EStatementVerificationFragment.class);
    }

    /** Taps an icon of the toolbar's menu. */
    private static void menuIcon(CommonActivity main, int item) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(item).getActionView().findViewById(R.id.menuIcon).performClick();
    }

    @After
    public void restore() throws Exception {
        RestServer.startShared().routes(AccountsRoutes.class).restore("00P6001");
    }

    @Test
    public void d6EStatements() throws Exception {
        AccountsRoutes server = RestServer.startShared().routes(AccountsRoutes.class);
        CommonActivity main = AppLogin.logIn("00P6001", "secret61");
        View form = AppLogin.openMenu(main, "eStatement").getView();
        // the addresses must match before the code can be asked for
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_email)).setText("marcus@example.com");
        ((EditText) form.findViewById(R.id.et_confirm_email)).setText("marcus@example.co");
        // With the agreement ticked but ".com" against ".co", the submit button stays disabled.
        assertFalse(form.findViewById(R.id.tv_of_submit).isEnabled());
        AppLogin.screenshot(main, "es-enroll");

        // a first address, then changed before it is verified
        askForCode(main, form, "marcus@example.com").getView().findViewById(R.id.tv_of_cancel).performClick();
        // The positive button confirms the cancel and leads back to the enrolment form.
        AppLogin.tapDialogButton("Are you sure cancel verification code..!", DialogInterface.BUTTON_POSITIVE);
        // The form is looked up again from the screen now shown rather than reusing the earlier
        // view.
        form = waitForScreen(main, EStatementEnrollFragment.class).getView();
        EStatementVerificationFragment verify = askForCode(main, form, "marcus.yeo@example.com");
        assertTrue(texts(verify.getView()).contains("sent to marcus.yeo@example.com"));
        // the code as the client reads it in the e-mail
        ((EditText) verify.getView().findViewById(R.id.et_verification_code)).setText(server.statementCodeSentTo("00P6001"));
        verify.getView().findViewById(R.id.tv_of_submit).performClick();
        EStatementFragment statements = waitForScreen(main, EStatementFragment.class);
        assertEquals("Y marcus.yeo@example.com", server.statementEnrolment("00P6001"));

        // the daily and monthly lists, and the filter
        waitForText(statements.getView(), "Contract Note - CFD");
        waitForText(statements.getView(), "Monthly Statement - Unit Trusts");
        AppLogin.screenshot(main, "es-statements");
        menuIcon(main, R.id.action_filter);
        EStatementFilterFragment filter = waitForScreen(main, EStatementFilterFragment.class);
        tapText(filter.getView(), "CFD");
        filter.getView().findViewById(R.id.tv_of_submit).performClick();
        // waitFor returns once the lambda gives a non-null value; it gets null while "Contract
        // Note - Stocks" is still listed, so it waits for the CFD filter to drop it.
        AppLauncher.waitFor(() -> texts(statements.getView()).contains("Contract Note - Stocks") ? null : statements);

        // a statement's PDF
        tapText(statements.getView(), "Contract Note - CFD");
        PDFViewFragment pdf = waitForScreen(main, PDFViewFragment.class);
        // The PDF comes as a JSON download response in the fragment's arguments, with the file
        // Base64-encoded in its buffer.
        String buffer = new Gson().fromJson(pdf.getArguments().getString("ESTATEMENT_PDF"), EStatementDownloadResponse.class).getBuffer();
        // ISO-8859-1 maps each byte to one character, so the binary file survives as text for the
        // header and title checks.
        String file = new String(Base64.decode(buffer, Base64.DEFAULT), "ISO-8859-1");
        assertTrue(file.startsWith("%PDF-") && file.contains("Contract Note - CFD"));
        // Going back should return to the statement list, which is awaited next.
        main.onBackPressed();

        // opting out, then in again
        waitForScreen(main, EStatementFragment.class);
        menuIcon(main, R.id.action_setting);
        EStatementSettingFragment setting = waitForScreen(main, EStatementSettingFragment.class);
        ((CheckBox) setting.getView().findViewById(R.id.checkBox)).setChecked(true);
        setting.getView().findViewById(R.id.tv_of_submit).performClick();
        EStatementEnrollServiceFragment service = waitForScreen(main, EStatementEnrollServiceFragment.class);
        // Opting out lands on the enrolment service screen with a dialog that must be dismissed
        // before the record is checked.
        AppLogin.tapDialogButton("You have opted out of e-statements; paper statements will be mailed to you.", DialogInterface.BUTTON_POSITIVE);
        // Opting out keeps the address and only flips the flag to "N".
        assertEquals("N marcus.yeo@example.com", server.statementEnrolment("00P6001"));
        ((CompoundButton) service.getView().findViewById(R.id.switch_enroll_estatement)).setChecked(true);
        ((CheckBox) service.getView().findViewById(R.id.checkBox)).setChecked(true);
        // Re-enrolling here only needs the switch and the agreement; no new verification code is
        // asked for before the list returns.
        service.getView().findViewById(R.id.tv_of_submit).performClick();
        waitForScreen(main, EStatementFragment.class);
        assertEquals("Y marcus.yeo@example.com", server.statementEnrolment("00P6001"));
    }
}

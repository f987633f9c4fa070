package common.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static common.features.AccessUi.tap;

import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.brivibex.phillip.R;

import common.features.AccessUi;
import common.features.commonviews.CommonActivity;
import common.features.login.LoginActivity;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.settingloginandpassword.LoginandPasswordFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import standin.rest.RestServer;
import start.AppLauncher;
import start.AppLogin;

/**
 * Settings jobs (H1, H2, A13, A14) from the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest {

    /**
     * Taps each row of the settings list and returns the screens they open, going back after
     * each.
     */
    private static List<String> screensOfRows(CommonActivity main, SettingsFragment settings) throws Exception {
        List<String> screens = new ArrayList<>();
        ListView list = settings.getView().findViewById(R.id.setting_listView);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            int position = row;
            list.performItemClick(list.getAdapter().getView(row, null, list), position, row);
            Fragment opened = AppLauncher.waitFor(() -> AccessUi.screen(main) != settings ? AccessUi.screen(main) : null);
            screens.add(list.getAdapter().getItem(row) + "=" + opened.getClass().getSimpleName());
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        return screens;
    }

    /**
     * The demo tab, then its fields and button (each tap in a frame of its own).
     */
    static CommonActivity logInDemo(String accountNo, String password) throws Exception {
        LoginActivity login = AppLogin.openLoginScreen();
        tap(login.findViewById(R.id.tv_demo_login));
        ((EditText) login.findViewById(R.id.et_demouserName)).setText(accountNo);
        ((EditText) login.findViewById(R.id.et_demoPassword)).setText(password);
        tap(login.findViewById(R.id.demologinButton));
        return AppLogin.mainActivity(login);
    }

    @Test
    public void h1SettingsHub() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("A2001", "secret21");
        SettingsFragment settings = (SettingsFragment) AppLogin.openMenu(main, "Settings");
        AppLogin.screenshot(main, "h1-settings-live");
        assertEquals(Arrays.asList("Update Particulars=UpdateParticularsFragment", "Login & Passwords=LoginandPasswordFragment",
                "Voice Trading=GoogleSigninTabletFragment", "App Preferences=AppPreferenceFragment",
                "Chart=ChartSettingsOptionsFragment", "Alerts=AlertSettingsFragment", "Inbox=InboxSettingsFragment",
                "News=NewsSettingFragment"), screensOfRows(main, settings));

        CommonActivity demo = logInDemo("AD2001", "demo2001");
        assertEquals(Arrays.asList("Login & Passwords=LoginandPasswordFragment", "App Preferences=AppPreferenceFragment",
                "Chart=ChartSettingsOptionsFragment", "News=NewsSettingFragment"),
                screensOfRows(demo, (SettingsFragment) AppLogin.openMenu(demo, "Settings")));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    public void h1SettingsHubOnTheTablet() throws Exception {
        RestServer.startShared();
        CommonActivity main = AppLogin.logIn("A2001", "secret21");
        SettingsNestedFragment nested = (SettingsNestedFragment) AppLogin.openMenu(main, "Settings");
        AppLogin.screenshot(main, "h1-settings-tablet");
        ListView list = AppLauncher.waitFor(() -> nested.getView().findViewById(R.id.setting_listView));
        Fragment right = nested.getChildFragmentManager().findFragmentById(R.id.second_layout);
        list.performItemClick(null, 1, 1);
        AppLauncher.waitFor(() -> nested.getChildFragmentManager().findFragmentById(R.id.second_layout)
                instanceof LoginandPasswordFragment ? true : null);
        AppLogin.screenshot(main, "h1-settings-tablet-login");
        assertTrue(right instanceof UpdateParticularsFragment);
    }
}

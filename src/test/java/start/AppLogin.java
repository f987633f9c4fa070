package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.login.LoginActivity;
import mobile.MainMobileActivity;
import tablet.MainTabletAcivity;

/**
 * The way into the app for the job tests, as a user goes: from the start (launch, splash, login
 * screen) an account and password typed into the live or the demo fields and Login tapped; the
 * main activity that the login screen starts is created and returned. Then a menu id opened from
 * the drawer (phone) or the menu column (tablet).
 */
public final class AppLogin {

    /** The main activities that logins created in the running test. */
    private static final List<CommonActivity> sMainActivities = new ArrayList<>();

    private AppLogin() {
    }

    /**
     * Logs in with a live account from the start and returns the main activity (MainMobileActivity,
     * or MainTabletAcivity under the sw600dp qualifier) once its first screen is shown.
     */
    public static CommonActivity logIn(String accountNo, String password) throws Exception {
        return logIn(accountNo, password, true);
    }

    /**
     * The same with the demo tab's fields and button.
     */
    public static CommonActivity logInDemo(String accountNo, String password) throws Exception {
        return logIn(accountNo, password, false);
    }

    private static CommonActivity logIn(String accountNo, String password, boolean live) throws Exception {
        LoginActivity login = openLoginScreen();
        typeAndTapLogin(login, accountNo, password, live);
        return mainActivity(login);
    }

    /**
     * From the start to the login screen.
     */
    public static LoginActivity openLoginScreen() throws Exception {
        return AppLauncher.next(AppLauncher.launch(), LoginActivity.class);
    }

    /**
     * Types into the live (or demo) fields of the login screen and taps its Login button.
     */
    public static void typeAndTapLogin(LoginActivity login, String accountNo, String password, boolean live) throws InterruptedException {
        if (!live) {
            login.findViewById(R.id.tv_demo_login).performClick();
            // the demo tab fetches a demo session behind a progress that takes no taps: Login once it
            // is gone (a later session would replace the one logged in); ButterKnife takes one click a frame
            AppLauncher.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("PROGRESS_FG") == null ? login : null);
        }
        // as a user types: the account field has the focus, then the focus moves to the password
        // field (the screen's focus listener completes the account number to 7 characters)
        EditText account = login.findViewById(live ? R.id.et_userName : R.id.et_demouserName);
        EditText pass = login.findViewById(live ? R.id.et_Password : R.id.et_demoPassword);
        account.requestFocus();
        account.setText(accountNo);
        pass.requestFocus();
        pass.setText(password);
        login.findViewById(live ? R.id.loginButton : R.id.demologinButton).performClick();
    }

    /**
     * Waits for the main activity the login screen starts, creates it and waits until its first
     * screen is in its content.
     */
    public static CommonActivity mainActivity(LoginActivity login) throws Exception {
        android.content.Intent intent = startedActivity(login, MainMobileActivity.class, MainTabletAcivity.class);
        Class<? extends CommonActivity> type = intent.getComponent().getClassName().equals(MainTabletAcivity.class.getName())
                ? MainTabletAcivity.class : MainMobileActivity.class;
        CommonActivity main = Robolectric.buildActivity(type, intent).setup().get();
        sMainActivities.add(main);
        AppLauncher.waitFor(() -> topFragment(main));
        return main;
    }

    /**
     * Ends the test's visit to the app: the screens of each main activity that its logins
     * created stop their streaming refresh timers and start none, so that no refresh of theirs
     * reaches the main looper while the next test sets up the app.
     */
    public static void leaveApp() {
        for (CommonActivity main : sMainActivities) {
            stopRefreshTimers(main.getSupportFragmentManager());
        }
        sMainActivities.clear();
    }

    private static void stopRefreshTimers(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof CommonFragment) {
                ((CommonFragment) fragment).setTimerRequired(false);
                ((CommonFragment) fragment).cancelTimer();
            }
            if (fragment.isAdded()) {
                stopRefreshTimers(fragment.getChildFragmentManager());
            }
        }
    }

    /**
     * Waits for an activity of one of the types to be started and returns its intent. Other
     * activities started meanwhile (by replies still arriving for an earlier test's screens) are
     * passed over.
     */
    public static android.content.Intent startedActivity(Activity from, Class<?>... types) throws InterruptedException {
        return AppLauncher.waitFor(() -> {
            android.content.Intent next = shadowOf(from).getNextStartedActivity();
            for (Class<?> type : types) {
                if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /**
     * Taps the menu row of the id (ignoring case) in the drawer or the menu column and returns
     * the screen then on top.
     */
    public static Fragment openMenu(CommonActivity main, String menuId) throws Exception {
        Fragment before = topFragment(main);
        tapMenuRow(main, menuId);
        return AppLauncher.waitFor(() -> {
            Fragment top = topFragment(main);
            return top != before ? top : null;
        });
    }

    /**
     * Taps the menu row of the id (ignoring case) in the drawer or the menu column.
     */
    public static void tapMenuRow(CommonActivity main, String menuId) {
        View drawer = main.findViewById(R.id.drawer_layout);
        if (drawer != null) {
            ((androidx.drawerlayout.widget.DrawerLayout) drawer).openDrawer(androidx.core.view.GravityCompat.START, false);
        }
        ExpandableListView menu = main.findViewById(R.id.lv_global_menu);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            menu.expandGroup(group);
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (((Menu) adapter.getChild(group, child)).getId().equalsIgnoreCase(menuId)) {
                    int position = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
                    menu.performItemClick(null, position, adapter.getChildId(group, child));
                    return;
                }
            }
        }
        throw new AssertionError("no menu row " + menuId);
    }

    /**
     * The visible screen (not a dialog) added last to the activity, or null.
     */
    public static Fragment topFragment(Activity activity) {
        List<Fragment> fragments = ((CommonActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded() && !fragment.isHidden() && !(fragment instanceof androidx.fragment.app.DialogFragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The message of the alert dialog shown last that still shows, or null.
     */
    public static String dialogMessage() {
        List<AlertDialog> dialogs = shownAlertDialogs();
        return dialogs.isEmpty() ? null : message(dialogs.get(dialogs.size() - 1));
    }

    /**
     * Waits for a showing alert dialog with the message (other dialogs may show above it) and taps
     * one of its buttons (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    public static void tapDialogButton(String message, int which) throws InterruptedException {
        AppLauncher.waitFor(() -> {
            for (AlertDialog dialog : shownAlertDialogs()) {
                if (message.equals(message(dialog))) {
                    return dialog;
                }
            }
            return null;
        }).getButton(which).performClick();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static List<AlertDialog> shownAlertDialogs() {
        List<AlertDialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && dialog.findViewById(android.R.id.message) != null) {
                shown.add((AlertDialog) dialog);
            }
        }
        return shown;
    }

    /**
     * Writes a picture of the activity's window to target/screens/{name}.png, where Robolectric's
     * native graphics draw (the tests run with native graphics, set for all in the pom).
     */
    public static void screenshot(Activity activity, String name) {
        try {
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            screen.draw(new Canvas(bitmap)); // again: a drawer closing settles in the first draw, its scrim goes in the second
            File png = new File("target/screens/" + name + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception | LinkageError e) {
            System.out.println("No picture of " + name + ": " + e);
        }
    }

    /**
     * Waits until the screen shows all the texts.
     */
    public static void showing(Fragment screen, String... texts) throws InterruptedException {
        AppLauncher.waitFor(() -> {
            String shown = texts(screen.getView());
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return null;
                }
            }
            return shown;
        });
    }

    /**
     * The texts of the visible views, one a line.
     */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view != null && view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.append(((TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The text of the menu row's badge.
     */
    public static String badge(CommonActivity main, String menuId) {
        ExpandableListView menu = main.findViewById(R.id.lv_global_menu);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (((Menu) adapter.getChild(group, child)).getId().equalsIgnoreCase(menuId)) {
                    View row = adapter.getChildView(group, child, false, null, menu);
                    TextView count = row.findViewById(R.id.tv_menu_item_count);
                    return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
                }
            }
        }
        throw new AssertionError("no menu row " + menuId);
    }
}

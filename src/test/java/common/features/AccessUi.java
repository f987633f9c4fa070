package common.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import start.AppLauncher;
import start.AppLogin;

/**
 * What the access part's job tests do as a user: tap (and let the tap's frame pass, as the
 * click listeners expect before the next tap), picture a dialog, wait for a screen, open the activity a tap
 * started.
 */
public final class AccessUi {

    private AccessUi() {
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a picture of a dialog's window to target/screens/{name}.png.
     */
    public static void screenshot(Dialog dialog, String name) throws Exception {
        View screen = dialog.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Waits for a screen of the type on top of the activity.
     */
    public static <T extends Fragment> T waitForScreen(Activity activity, Class<T> type) throws InterruptedException {
        return AppLauncher.waitFor(() -> type.isInstance(AppLogin.topFragment(activity)) ? type.cast(AppLogin.topFragment(activity)) : null);
    }

    /**
     * The screen on top if it is of the type, else null.
     */
    public static <T extends Fragment> T screenOf(Activity activity, Class<T> type) {
        return type.isInstance(AppLogin.topFragment(activity)) ? type.cast(AppLogin.topFragment(activity)) : null;
    }

    /**
     * Waits for the activity the tap started, of the type, and creates, starts and resumes it.
     */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent intent = AppLauncher.waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

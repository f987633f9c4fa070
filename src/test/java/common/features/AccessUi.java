package common.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;

/**
 * What the access part's job tests do as a user: tap (and let the tap's frame pass, as the
 * click listeners expect before the next tap), read the dialog shown, open the activity a tap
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
     * The message of the dialog shown last.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Taps a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE...).
     */
    public static void tapDialogButton(int which) {
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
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
     * The screen on top of the activity: the visible fragment added last that is not a dialog.
     */
    public static Fragment screen(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded() && !fragment.isHidden() && !(fragment instanceof DialogFragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Waits for a screen of the type on top of the activity.
     */
    public static <T extends Fragment> T waitForScreen(Activity activity, Class<T> type) throws InterruptedException {
        return AppLauncher.waitFor(() -> type.isInstance(screen(activity)) ? type.cast(screen(activity)) : null);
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

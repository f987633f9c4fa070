package start;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the accounts part's job tests do on a screen as a user: find the view that shows a text,
 * tap the row it is in, read the texts shown, wait for a screen or a dialog.
 */
public final class AccountsViews {

    private AccountsViews() {
    }

    /**
     * The shown views under root whose text contains the given text.
     */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * All texts shown under root, joined by "|".
     */
    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (TextView view : withText(root, "")) {
            if (view.getText().length() > 0) {
                texts.append(view.getText()).append('|');
            }
        }
        return texts.toString();
    }

    /**
     * Waits until a view under root shows the text, and returns it.
     */
    public static TextView waitForText(View root, String text) throws InterruptedException {
        return AppLauncher.waitFor(() -> {
            List<TextView> found = withText(root, text);
            return found.isEmpty() ? null : found.get(0);
        });
    }

    /**
     * Taps the view showing the text: the nearest view with a click listener it is in, or the row
     * of the list it is in.
     */
    public static void tapText(View root, String text) throws InterruptedException {
        View view = waitForText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Taps the row of an adapter view (a list or a spinner's popup) whose item's text contains the
     * given text.
     */
    public static void tapItem(AdapterView<?> list, String text) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!adapter.isEnabled(i)) {
                continue;
            }
            Object item = adapter.getItem(i);
            View row = adapter.getView(i, null, list);
            if ((item != null && item.toString().contains(text)) || !withText(row, text).isEmpty()) {
                list.performItemClick(row, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Waits for the top screen of the activity to be of the type.
     */
    public static <T extends Fragment> T waitForScreen(Activity activity, Class<T> type) throws InterruptedException {
        return AppLauncher.waitFor(() -> type.isInstance(AppLogin.topFragment(activity)) ? type.cast(AppLogin.topFragment(activity)) : null);
    }

    /**
     * Waits for a shown dialog whose texts contain the text, and returns it.
     */
    public static Dialog waitForDialog(String text) throws InterruptedException {
        return AppLauncher.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null
                        && !withText(dialog.getWindow().getDecorView(), text).isEmpty()) {
                    return dialog;
                }
            }
            return null;
        });
    }
}

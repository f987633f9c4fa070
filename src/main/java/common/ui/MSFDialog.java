package common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivibex.phillip.R;

/**
 * The app's alert dialogs. Every method builds the dialog, shows it at once and returns it, so
 * the caller can look up views in it or dismiss it later.
 *
 * The int after the context is the theme of the dialog; 0 takes the theme of the context.
 * A DialogListener hears which button was pressed: Action.OK for the positive button, CANCEL for
 * the negative one and for a cancel by the back key. Its parameters are the button id
 * (DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE, or 0 for a cancel) and the dialog, so
 * ((DialogInterface) params[1]).dismiss() closes it.
 */
public class MSFDialog {

    public enum Action {
        OK,
        CANCEL
    }

    public interface DialogListener {
        void alertDialogAction(Action action, Object... params);
    }

    /**
     * Told when the user taps a link in the message of alertDialogOnly.
     */
    public interface HTMLLinkListener {
        void htmlLinkAction();
    }

    /**
     * Message with an OK button that only closes the dialog.
     */
    public static AlertDialog alertDialogOnly(Context context, String title, CharSequence message) {
        return alertDialogOnly(context, title, message, context.getString(R.string.PHILLIP_DIALOG_OK));
    }

    /**
     * Message with one button of the given text that only closes the dialog.
     */
    public static AlertDialog alertDialogOnly(Context context, String title, CharSequence message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(buttonText, null);
        return show(builder);
    }

    /**
     * Message whose links (the URL spans of an HTML text) call the listener instead of opening
     * the browser; the dialog closes when a link is followed.
     */
    public static AlertDialog alertDialogOnly(Context context, String title, Spanned message, final HTMLLinkListener listener) {
        final AlertDialog[] shown = new AlertDialog[1];
        shown[0] = alertDialogOnly(context, title, withLinkListener(message, shown, listener),
                context.getString(R.string.PHILLIP_DIALOG_OK));
        enableLinks(shown[0]);
        return shown[0];
    }

    /**
     * Message with a positive and a negative button. Either button closes the dialog after the
     * listener has run (a listener that dismisses it itself does no harm).
     */
    public static AlertDialog alertDialog(Context context, int theme, String title, CharSequence message,
                                          String positiveText, String negativeText, boolean cancelable,
                                          DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, tell(listener, Action.OK))
                .setNegativeButton(negativeText, tell(listener, Action.CANCEL));
        return show(tellCancel(builder, listener));
    }

    /**
     * As above, for the caller that also says whether the positive button closes the dialog: it
     * always does (the only caller passes true).
     */
    public static AlertDialog alertDialog(Context context, int theme, String title, CharSequence message,
                                          String positiveText, String negativeText, boolean cancelable,
                                          boolean dismissOnOk, DialogListener listener) {
        return alertDialog(context, theme, title, message, positiveText, negativeText, cancelable, listener);
    }

    /**
     * Message with a single positive button, which closes the dialog after the listener has run.
     */
    public static AlertDialog alertDialog(Context context, int theme, String title, CharSequence message,
                                          String positiveText, boolean cancelable, DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, tell(listener, Action.OK));
        return show(tellCancel(builder, listener));
    }

    /**
     * As above, for the callers that also name a listener for links in the message: none does
     * (they pass null), so links are not followed.
     */
    public static AlertDialog alertDialog(Context context, int theme, String title, CharSequence message,
                                          String positiveText, boolean cancelable, DialogListener listener,
                                          HTMLLinkListener linkListener) {
        return alertDialog(context, theme, title, message, positiveText, cancelable, listener);
    }

    /**
     * A dialog made of the given layout, which carries its own title, text and buttons; the
     * caller finds them with findViewById on the returned dialog and wires them. The title,
     * message and button texts given are not shown. The listener hears a cancel by the back key
     * as Action.CANCEL.
     */
    public static AlertDialog alertDialogWithView(Context context, int theme, String title, String message,
                                                  String positiveText, String negativeText, boolean cancelable,
                                                  int layout, DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setView(layout)
                .setCancelable(cancelable);
        return show(tellCancel(builder, listener));
    }

    /**
     * A plain dialog showing the given layout, without title or buttons (for example a context
     * menu whose rows the caller wires).
     */
    public static Dialog alertDialogWithViewOnly(Context context, boolean cancelable, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * The text with its URL spans replaced by spans that close the dialog (held in shown[0] once
     * it exists) and call the listener.
     */
    private static Spanned withLinkListener(Spanned message, final AlertDialog[] shown, final HTMLLinkListener listener) {
        SpannableString text = new SpannableString(message);
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            int flags = text.getSpanFlags(urlSpan);
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (shown[0] != null) {
                        shown[0].dismiss();
                    }
                    listener.htmlLinkAction();
                }
            }, start, end, flags);
        }
        return text;
    }

    private static void enableLinks(AlertDialog dialog) {
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static AlertDialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Tells the listener, when there is one, which button was pressed; the dialog closes after.
     */
    private static DialogInterface.OnClickListener tell(final DialogListener listener, final Action action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.alertDialogAction(action, which, dialog);
                }
            }
        };
    }

    /**
     * Tells the listener, when there is one, of a cancel by the back key.
     */
    private static AlertDialog.Builder tellCancel(AlertDialog.Builder builder, final DialogListener listener) {
        if (listener != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.alertDialogAction(Action.CANCEL, 0, dialog);
                }
            });
        }
        return builder;
    }
}

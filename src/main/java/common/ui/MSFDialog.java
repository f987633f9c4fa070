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
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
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
        return alertDialog(context, theme, title, message, positiveText, negativeText, cancelable, true, listener);
    }

    /**
     * As above; dismissOnOk false keeps the dialog open after the positive button, for a caller
     * that closes it itself.
     */
    public static AlertDialog alertDialog(Context context, int theme, String title, CharSequence message,
                                          String positiveText, String negativeText, boolean cancelable,
                                          boolean dismissOnOk, final DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null);
        AlertDialog dialog = show(builder);
        wireButtons(dialog, dismissOnOk, listener);
        return dialog;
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
                .setPositiveButton(positiveText, null);
        AlertDialog dialog = show(builder);
        wireButtons(dialog, true, listener);
        return dialog;
    }

    /**
     * Message with a single positive button whose text may hold links: a tapped link calls the
     * link listener and closes the dialog, the button calls the dialog listener (either may be
     * null) and closes it.
     */
    public static AlertDialog alertDialog(Context context, int theme, String title, CharSequence message,
                                          String positiveText, boolean cancelable, DialogListener listener,
                                          final HTMLLinkListener linkListener) {
        final AlertDialog[] shown = new AlertDialog[1];
        CharSequence text = message;
        if (message instanceof Spanned && linkListener != null) {
            text = withLinkListener((Spanned) message, shown, linkListener);
        }
        shown[0] = alertDialog(context, theme, title, text, positiveText, cancelable, listener);
        if (linkListener != null) {
            enableLinks(shown[0]);
        }
        return shown[0];
    }

    /**
     * A dialog made of the given layout, which carries its own title, text and buttons; the
     * caller finds them with findViewById on the returned dialog and wires them. Title, message
     * and button texts are shown only when the layout is 0. The listener hears a cancel by the
     * back key as Action.CANCEL.
     */
    public static AlertDialog alertDialogWithView(Context context, int theme, String title, String message,
                                                  String positiveText, String negativeText, boolean cancelable,
                                                  int layout, final DialogListener listener) {
        if (layout == 0) {
            return alertDialog(context, theme, title, message, positiveText, negativeText, cancelable, listener);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setView(layout)
                .setCancelable(cancelable);
        if (listener != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.alertDialogAction(Action.CANCEL, 0, dialog);
                }
            });
        }
        return show(builder);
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
                    if (listener != null) {
                        listener.htmlLinkAction();
                    }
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
     * Button handlers set after show, so the positive button can keep the dialog open when asked
     * to, which the builder's own handlers cannot.
     */
    private static void wireButtons(final AlertDialog dialog, final boolean dismissOnOk, final DialogListener listener) {
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.alertDialogAction(Action.OK, DialogInterface.BUTTON_POSITIVE, dialog);
                    }
                    if (dismissOnOk) {
                        dialog.dismiss();
                    }
                }
            });
        }
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.alertDialogAction(Action.CANCEL, DialogInterface.BUTTON_NEGATIVE, dialog);
                    }
                    dialog.dismiss();
                }
            });
        }
        if (listener != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.alertDialogAction(Action.CANCEL, 0, dialogInterface);
                }
            });
        }
    }
}

/*
 * Shows a progress dialog built from the progress_dialog layout on a transparent window
 * background, which the user cannot cancel. dismissProgress closes it only when a dialog exists,
 * is showing and the fragment is added, so calling it at any other time does nothing.
 */
package common.features.commonviews;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.brivibex.phillip.R;

public class ProgressDialogFragment extends CommonDialogFragment {


    @Override
    protected int setContentViewLayout() {
        return R.layout.progress_dialog;
    }

    @Override
    protected void initVariables(View view) {
    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void OnDialogFragmentResume() {

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancellable means back presses and outside touches leave it open; only
        // dismissProgress or a direct dismiss closes it.
        setCancelable(false);
        return dialog;
    }

    public void dismissProgress()
    {
        if ((getDialog() != null) && getDialog().isShowing() && isAdded())
            getDialog().dismiss();
    }


}

package common.features.ui;

import android.os.Bundle;

import common.features.commonviews.CommonDialogFragment;

/**
 * Told how a dialog fragment ended: onSuccessDialog with the dialog's result, or onFailure.
 */
public interface IDialogListener {

    void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle bundle);

    void onFailure(CommonDialogFragment dialogFragment);
}

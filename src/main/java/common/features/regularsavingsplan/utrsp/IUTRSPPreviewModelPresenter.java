/*
 * Model side of preview: it reads the passed bundle and continues to confirmation.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;

public interface IUTRSPPreviewModelPresenter {
    void continueToConfirm();

    void handleReceivedData(Bundle receivedData);
}

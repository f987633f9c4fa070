/*
 * Model side of confirmation: it reads the passed bundle and submits the order with two flags.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;

public interface IUTRSPConfirmModelPresenter {
    void handleReceivedData(Bundle receivedData);

    void submitUTRSPOrder(boolean isAware, boolean isDeclared);
}

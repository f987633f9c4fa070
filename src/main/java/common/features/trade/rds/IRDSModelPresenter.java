/*
 * Work that the RDS form screen hands to its model.
 */
package common.features.trade.rds;

import android.os.Bundle;

public interface IRDSModelPresenter {
    void handleData(Bundle bundle);

    void sendTwoFaRDSAcknowledgementRequest();

}

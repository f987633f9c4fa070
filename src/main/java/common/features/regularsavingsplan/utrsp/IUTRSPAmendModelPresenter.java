/*
 * Calls the amend screen makes on its model: loading arguments, fetching RSP info, validating,
 * refreshing and supplying the search listener.
 */
package common.features.regularsavingsplan.utrsp;

import android.os.Bundle;
import android.view.View;

public interface IUTRSPAmendModelPresenter {
    void sendRSPInfoRequest(int position, String counterId, boolean isFromSearch);

    View.OnClickListener getFundSearchListener();

    void handleReceivedData(Bundle receivedData);

    void rspInputValidate();

    void onRefresh();
}

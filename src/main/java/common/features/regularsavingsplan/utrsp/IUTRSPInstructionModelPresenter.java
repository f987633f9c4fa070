/*
 * Model side of the instructions screen: it loads or refreshes data and returns an
 * RSPInstructionsResponse.
 */
package common.features.regularsavingsplan.utrsp;

import com.brivibex.poems.rspinstructions.RSPInstructionsResponse;

public interface IUTRSPInstructionModelPresenter {
    void handleReceivedData();

    void onRefresh();

    RSPInstructionsResponse getResponseData();
}

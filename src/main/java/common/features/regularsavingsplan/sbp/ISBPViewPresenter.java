/*
 * Contract for the view side: receives the parsed subscription status response, plus the base
 * presenter callbacks.
 */
package common.features.regularsavingsplan.sbp;

import com.brivibex.poems.sbpsubscribe.SBPSubscribeResponse;

import common.features.base.IBasePresenter;

public interface ISBPViewPresenter  extends IBasePresenter{

    void sendSBPSubscribeResponse(SBPSubscribeResponse response);

}

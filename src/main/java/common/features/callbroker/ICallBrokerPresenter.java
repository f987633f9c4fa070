package common.features.callbroker;

import com.brivibex.poems.callbroker.CallBrokerResponse;

import common.features.base.IBasePresenter;

/**
 * UI side of the call broker model. Results arrive only while isFragmentAvailable() is true.
 */
public interface ICallBrokerPresenter extends IBasePresenter {
    void onSuccessfulCallBrokerResponse(CallBrokerResponse callBrokerResponse);
}

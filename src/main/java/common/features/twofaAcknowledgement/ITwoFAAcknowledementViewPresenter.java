package common.features.twofaAcknowledgement;

import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

import common.features.base.IBasePresenter;

/**
 * UI side of the 2FA acknowledgement model. Results arrive only while isFragmentAvailable() is
 * true.
 */
public interface ITwoFAAcknowledementViewPresenter extends IBasePresenter {
    void updateRASAcknowledgement(TwoFAInfoResponse twoFAInfoResponse);

    /**
     * isRASAcknowledge is true when the server accepted the acknowledgement.
     */
    void updaAcknowledementResponse(boolean isRASAcknowledge);
}

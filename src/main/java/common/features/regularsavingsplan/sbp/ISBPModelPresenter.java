/*
 * Contract for the model side: starts one subscription status check.
 */
package common.features.regularsavingsplan.sbp;

public interface ISBPModelPresenter {

    void sendCheckSubscribeSBPRequest();
}

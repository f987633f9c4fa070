package common.features.callbroker;

/**
 * Requests issued by the call broker screen.
 */
public interface ICallBrokerModelPresenter {
    void sendCallbrokerRequest();
}

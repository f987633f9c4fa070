package common.features.outstandingposition;

public interface IOutStandingPositionModelPresenter {
}

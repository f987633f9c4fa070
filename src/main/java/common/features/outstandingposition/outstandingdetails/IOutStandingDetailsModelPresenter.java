package common.features.outstandingposition.outstandingdetails;

public interface IOutStandingDetailsModelPresenter {
}

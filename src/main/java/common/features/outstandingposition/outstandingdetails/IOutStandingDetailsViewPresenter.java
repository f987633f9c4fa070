package common.features.outstandingposition.outstandingdetails;

public interface IOutStandingDetailsViewPresenter {
}

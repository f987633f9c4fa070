package common.features.outstandingposition.outstandingdetails;

public class ContraModel {
}

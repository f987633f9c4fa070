package common.features.fxinvest;

public class FXInvestRatesRow {
}

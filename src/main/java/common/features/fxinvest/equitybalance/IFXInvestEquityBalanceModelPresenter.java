/*
 * Model side that the fragment calls to start a balance fetch.
 */
package common.features.fxinvest.equitybalance;

public interface IFXInvestEquityBalanceModelPresenter {
    void getEquityBalance();
}

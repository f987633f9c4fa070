/*
 * Model-side contract that requests the conversion or ledger page URL for a product and exposes
 * the opt-in, password and two-factor flags.
 */
package common.features.onlineforms.livecurrencyconversion;

public interface IStockLiveCurrencyConversionModelPresenter {

    void sendFXCurrencyConversionURLRequest(String product);

    void sendFXCurrencyConversionLedgerURLRequest(String product,String currency, String balance, String fromAction);

    boolean isOptInEnable();

    boolean isPasswordRequired();

    boolean getIsTwoFARequired();
}

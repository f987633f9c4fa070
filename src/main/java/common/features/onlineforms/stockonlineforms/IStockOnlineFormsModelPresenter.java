package common.features.onlineforms.stockonlineforms;

/**
 * Model side of the currency conversion form: form info, validate (with the password) and
 * submit (with the token from validate).
 */
public interface IStockOnlineFormsModelPresenter {

    void sendCurrencyInfoRequest();

    void sendCurrencyValidateRequest(String fromAmount, String fromCurrency, String toAmount, String toCurrency, String password, String processDate, boolean isFromSingleNiMenEditTextAmount, String remarks);

    void sendSubmitRequest(String fromAmount, String fromCurrency, String toAmount, String toCurrency, String password, String authToken, String processDate, String remarks);

    void setProductType(String productType);

    void setUpCovertType(boolean flag);

    String convertStringToDate(String date);

    boolean isOptInEnable();

    boolean isPasswordRequired();

    boolean getIsTwoFARequired();
}

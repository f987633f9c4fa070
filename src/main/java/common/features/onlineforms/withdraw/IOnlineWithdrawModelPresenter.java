/*
 * Declares the calls the withdrawal screen makes on its model. Every validate method and every FX
 * submit method takes the form values as strings, with password and authToken as the last two
 * arguments, and returns nothing, so results must reach the view by other calls. The few
 * value-returning methods each take one string and give back a String or an int for building those
 * requests. setProductType and getProductType pair up around the product type, which two of the
 * request methods also take directly as an argument.
 */
package common.features.onlineforms.withdraw;

import android.os.Bundle;

/**
 * Model side of the withdrawal form: stock and CFD withdrawals (validate with the password, then
 * submit with the token) and the FX online withdrawal with its banks, groups and notes.
 */
public interface IOnlineWithdrawModelPresenter {

    /**
     * Takes the product type directly, as sendFxWithdrawInfoRequest does, rather than relying on
     * setProductType.
     */
    void sendStockWithDrawlRequest(String productType);

    void setUpViewsBasedOnAction(String text);

    String convertStringToDate(String validateDate);

    void setUpAnotherAccountSpinner();

    void getAccountRemisierId(String text);

    void sendRewardValidate(String withDrawalAction, String amount, String currency, String processDate, String remarks, String rewardSelected, String rewardOthers, String password, String authToken);

    void sendAnotherAccountValidate(String withDrawalAction, String amount, String currency, String processDate, String remarks, String anotherAccount, String spelCD, String remisierCD, String purpose, String password, String authToken);

    void sendTeleGraphicWithdrawValidate(String withdrawalAction, String amount, String currency, String processDate, String remarks, String accountHolder, String bankName, String branchName, String bankAcNo, String swiftCode, String intermediaryBank, String interBankSwiftCode, String details, String password, String authToken);

    void sendDirectCreditWithdrawValidate(String withdrawalAction, String amount, String currency, String processDate, String remarks, String bankName, String bankAccountNumber, String password, String authToken);

    /**
     * Carries only the five fields that every validate method shares, in the same order; each
     * other validate method inserts its own extra fields after remarks and before password and
     * authToken.
     */
    void withDrawValidate(String withDrawalAction, String amount, String currency, String processDate, String remarks, String password, String authToken);

    String getWithdrawalCode(String withdrawalText);

    void sendFxWithdrawInfoRequest(String productType);

    void sendFxNoteRequest();

    void sendFxRemittanceNoteRequest();

    void handleBundles(Bundle bundle);

    void getWithFXDrawalType(String withdrawalType);

    void GetPhillipGroupList();

    void setProductType(String productType);

    String getProductType();

    String getBankName(String bankText);

    /**
     * Both this and fxWithDrawalType map a withdrawal action string to an int, while the FX submit
     * methods take the type as a String, so a caller must convert it before submitting.
     */
    int getWithFXDrawalTypeCode(String withdrawalAction);

    void fxWithdrawalRemittanceformSubmitRequest(String currency, String amount, String withdrawalTypeCode, String bankName, String bankAcNo, String swiftCode, String beneficiary, String remarks, String password, String authToken);

    void fxWithdrawalformSubmitPhillipFuturesRequest(String currency, String amount, String withdrawalTypeCode, String accountName, String accountNumber, String password, String authToken);

    void fxWithdrawalformSubmitPhillipgroupRequest(String currency, String amount, String withdrawalTypeCode, String bankAcNo, String remarks, String password, String authToken);

    void fxChequeCollectedSubmitRequest(String currency, String amount, String withdrawalType, String password, String authToken);

    void fxQuickChequeDepositSubmitRequest(String currency, String amount, String withdrawalCode, String bankCode, String bankAcNo, String password, String authToken);

    int fxWithDrawalType(String withdrawalAction);

    /**
     * Takes the same currency, amount and type as fxChequeCollectedSubmitRequest, plus a name and
     * an NRIC or passport number, ahead of password and authToken.
     */
    void fxAuthorisationChequeCollectionRequest(String currency, String amount, String withdrawalType, String name, String nricPassport, String password, String authToken);

    void getCfdNote(String withdrawType, String currency);

    void getStockNote(String withdrawType, String currency);

    String getRewardAmount(String rewardSelected);

    void setUpActionBasedOnCurrency(String currency);

    String getmBalance();

    boolean isTwoFARequired();

    boolean isEnglishRequireForJP();
}

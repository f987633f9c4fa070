/*
 * Sends the app's online-form requests (withdrawals, cancellations, currency conversions, notes,
 * bank lists, account conversion) to a remote service and hands each result to a caller-supplied
 * Retrofit callback. Every public method follows the same path: fetch an IOnlineFormsReq
 * implementation from the DataManager singleton, copy values out of the request object into the
 * positional arguments of one interface method, and enqueue the resulting Call. No method returns
 * data; answers and network failures arrive later through the callback. The class keeps no state
 * of its own. The only work done on the caller's thread is reading getters and the few number
 * conversions, so a parse error there is thrown before anything is sent.
 */
package requests.onlineforms;

import com.brivibex.poems.accountconversioninfo.AccountConversionInfoRequest;
import com.brivibex.poems.accountconversioninfo.AccountConversionInfoResponse;
import com.brivibex.poems.accountconversionsubmit.AccountConversionSubmitRequest;
import com.brivibex.poems.accountconversionsubmit.AccountConversionSubmitResponse;
import com.brivibex.poems.cfdonlineformaccountopening.CfdOnlineFormAccountOpeningRequest;
import com.brivibex.poems.cfdonlineformaccountopening.CfdOnlineFormAccountOpeningResponse;
import com.brivibex.poems.enetsvisibility.ENetsVisibilityRequest;
import com.brivibex.poems.enetsvisibility.ENetsVisibilityResponse;
import com.brivibex.poems.fxliveconversion.FXLiveConversionRequest;
import com.brivibex.poems.fxliveconversion.FXLiveConversionResponse;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerRequest;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;
import com.brivibex.poems.onlineformsstocknote.OnlineFormsStockNoteRequest;
import com.brivibex.poems.onlineformsstocknote.OnlineFormsStockNoteResponse;
import com.brivibex.poems.onlinefxwithdrawalledger.OnlineFXWithdrawalLedgerRequest;
import com.brivibex.poems.onlinefxwithdrawalledger.OnlineFXWithdrawalLedgerResponse;
import com.brivibex.poems.onlinefxwithdrawaltermsandconditions.OnlineFXWithdrawalTermsandConditionsResponse;
import com.brivibex.poems.onlinefxwithdrawbanklist.OnlineFXWithdrawBankListResponse;
import com.brivibex.poems.onlinegetwithdrawaltypes.OnlineGetWithdrawalTypesRequest;
import com.brivibex.poems.onlinegetwithdrawaltypes.OnlineGetWithdrawalTypesResponse;
import com.brivibex.poems.onlinewithdrawalform.OnlineWithdrawalFormRequest;
import com.brivibex.poems.onlinewithdrawalform.OnlineWithdrawalFormResponse;
import com.brivibex.poems.onlinewithdrawalinterestrates.OnlineWithdrawalInterestRatesResponse;
import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoRequest;
import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoResponse;
import com.brivibex.poems.stockscurrencyconversionsubmit.StocksCurrencyConversionSubmitRequest;
import com.brivibex.poems.stockscurrencyconversionsubmit.StocksCurrencyConversionSubmitResponse;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateRequest;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateResponse;
import com.brivibex.poems.stocksonlineformcancel.StocksOnlineFormCancelRequest;
import com.brivibex.poems.stocksonlineformcancel.StocksOnlineFormCancelResponse;
import com.brivibex.poems.stocksonlineformhistory.StocksOnlineFormHistoryRequest;
import com.brivibex.poems.stocksonlineformhistory.StocksOnlineFormHistoryResponse;
import com.brivibex.poems.stockswithdrawalforminfo.StocksWithdrawalFormInfoRequest;
import com.brivibex.poems.stockswithdrawalforminfo.StocksWithdrawalFormInfoResponse;
import com.brivibex.poems.stockwithdrawalformsubmit.StockWithdrawalFormSubmitRequest;
import com.brivibex.poems.stockwithdrawalformsubmit.StockWithdrawalFormSubmitResponse;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateRequest;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateResponse;
import com.brivibex.poems.stwithdrawalforminfo.STWithdrawalFormInfoResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Has no fields, so any instance behaves the same and instances can be created freely or shared;
 * all shared state sits behind DataManager.getInstance().
 */
public class OnlineFormsReqImpl {

    /**
     * Requests the form history for one account type over a period; the encryptedPin parameter is
     * passed as its own first argument, separate from the request's headers.
     */
    public void sendGetOnlineHistory(StocksOnlineFormHistoryRequest stocksOnlineFormHistoryRequest, Callback<StocksOnlineFormHistoryResponse> callback, String encryptedPin) {
        // The implementation is looked up again on each call instead of being cached in a field,
        // so each request uses whatever DataManager returns at that moment.
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // The period string is converted with Integer.parseInt while the call is being built: "30"
        // becomes 30, but null, "" or "30d" throws NumberFormatException on the caller's thread,
        // nothing is enqueued and the callback is never invoked.
        Call<StocksOnlineFormHistoryResponse> stocksOnlineFormHistoryResponseCall = ProxyImplementation.stockOnlineFormHistory(encryptedPin, stocksOnlineFormHistoryRequest.getOsVersion_Query(),
                stocksOnlineFormHistoryRequest.getLanguage_Query(),
                stocksOnlineFormHistoryRequest.getHeaders().getAccountType(),
                Integer.parseInt(stocksOnlineFormHistoryRequest.getPeriod()));

        // enqueue returns at once and runs the request asynchronously; the outcome arrives through
        // the callback's onResponse or onFailure. A Retrofit Call can run only once, so each
        // method builds a fresh one instead of reusing an earlier Call.
        stocksOnlineFormHistoryResponseCall.enqueue(callback);
    }

    /**
     * Cancels pending items identified by three process-number values, passed through unchanged;
     * the call carries both the enryptedPin parameter and the encrypted PIN from the request
     * headers as separate arguments, so the caller must fill in both.
     */
    public void sendstocksCancelRequest(StocksOnlineFormCancelRequest stocksOnlineFormCancelRequest, Callback<StocksOnlineFormCancelResponse> callback, String enryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Arguments are matched to the interface method by position only, so the order of the
        // three process-number getters must follow the interface's parameter order; swapping two
        // of the same type compiles but sends each value under the wrong name.
        Call<StocksOnlineFormCancelResponse> stocksOnlineFormHistoryResponseCall = ProxyImplementation.stockOnlineFormCancel(enryptedPin,
                stocksOnlineFormCancelRequest.getOsVersion_Query(),
                stocksOnlineFormCancelRequest.getLanguage_Query(),
                stocksOnlineFormCancelRequest.getHeaders().getAccountType(),
                stocksOnlineFormCancelRequest.getHeaders().getEncryptedPIN(),
                stocksOnlineFormCancelRequest.getWdProcessNos(),
                stocksOnlineFormCancelRequest.getCcProcessNos(),
                stocksOnlineFormCancelRequest.getAcProcessNos());

        // The callback is typed to StocksOnlineFormCancelResponse, so the caller receives the
        // cancel result, not a history response, despite how the local variable is named.
        stocksOnlineFormHistoryResponseCall.enqueue(callback);
    }

    /**
     * Fetches the data needed to show the stock withdrawal form; besides the PIN and the two query
     * values, only the account type is read from the headers.
     */
    public void sendstocksWithDrawInfoRequest(StocksWithdrawalFormInfoRequest stocksWithdrawalFormInfoRequest, Callback<StocksWithdrawalFormInfoResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // getHeaders() is dereferenced without a check, so a request built without headers throws
        // NullPointerException here before any call is created.
        Call<StocksWithdrawalFormInfoResponse> stocksWithdrawalFormInfoResponseCall = ProxyImplementation.onLineStockWithdrawal(encryptedPin,
                stocksWithdrawalFormInfoRequest.getOsVersion_Query(),
                stocksWithdrawalFormInfoRequest.getLanguage_Query(),
                stocksWithdrawalFormInfoRequest.getHeaders().getAccountType());

        stocksWithdrawalFormInfoResponseCall.enqueue(callback);
    }

    /**
     * Validates a stock withdrawal before it is submitted; it sends the encrypted PIN from the
     * headers, while the submit method below sends the auth token in that position.
     */
    public void sendstocksWithDrawValidateRequest(StockWithdrawalFormValidateRequest stockWithdrawalFormValidateRequest, Callback<StockWithdrawalFormValidateResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // The amount is cleaned and parsed before sending: "12,500.75" has its commas removed to
        // give "12500.75", which is then parsed to 12500.75. Only commas are stripped, so spaces
        // or currency signs cause NumberFormatException, and a null amount causes
        // NullPointerException, both thrown before the request exists.
        Call<StockWithdrawalFormValidateResponse> stocksWithdrawalFormInfoResponseCall = ProxyImplementation.onLineStockWithdrawalFormValidate(encryptedPin,
                stockWithdrawalFormValidateRequest.getOsVersion_Query(),
                stockWithdrawalFormValidateRequest.getLanguage_Query(),
                stockWithdrawalFormValidateRequest.getHeaders().getAccountType(), stockWithdrawalFormValidateRequest.getHeaders().getEncryptedPIN(),
                stockWithdrawalFormValidateRequest.getWithdrawalType(),
                Double.parseDouble(stockWithdrawalFormValidateRequest.getAmount().replace(",","")),
                stockWithdrawalFormValidateRequest.getCurrency(),
                stockWithdrawalFormValidateRequest.getProcessDate(),
                stockWithdrawalFormValidateRequest.getRemarks(),
                stockWithdrawalFormValidateRequest.getTtAcctNo(),
                stockWithdrawalFormValidateRequest.getTtAcctName(),
                stockWithdrawalFormValidateRequest.getTtBank_(),
                stockWithdrawalFormValidateRequest.getTtDetail(),
                stockWithdrawalFormValidateRequest.getTtBranch(),
                stockWithdrawalFormValidateRequest.getTtSwiftCd(),
                stockWithdrawalFormValidateRequest.getTtInterBank(),
                stockWithdrawalFormValidateRequest.getTtInterSwiftCd(),
                stockWithdrawalFormValidateRequest.getTaAcctNo(),
                stockWithdrawalFormValidateRequest.getTaSpelCd(),
                stockWithdrawalFormValidateRequest.getTaRemisierCd(),
                stockWithdrawalFormValidateRequest.getTaDetails(),
                stockWithdrawalFormValidateRequest.getDcBank(),
                stockWithdrawalFormValidateRequest.getDcAcctNo(),
                stockWithdrawalFormValidateRequest.getRpCode(),
                stockWithdrawalFormValidateRequest.getRpOthers());

        // Reached only if every getter and the amount parse succeeded; from here on, errors are
        // reported through the callback instead of being thrown.
        stocksWithdrawalFormInfoResponseCall.enqueue(callback);
    }

    /**
     * Submits a stock withdrawal with the same field list, in the same order, as the validate
     * method, except that it sends the header auth token instead of the encrypted PIN. A field
     * added to one of the two methods normally has to be added to the other as well.
     */
    public void sendstocksWithDrawSubmitRequest(StockWithdrawalFormSubmitRequest stockWithdrawalFormSubmitRequest, Callback<StockWithdrawalFormSubmitResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Amount handling matches the validate call: commas are removed and the rest parsed as a
        // double, so "1,000" is sent as 1000.0 and a malformed amount fails synchronously.
        Call<StockWithdrawalFormSubmitResponse> stocksWithdrawalFormInfoResponseCall = ProxyImplementation.onLineStockWithdrawalFormSubmit(encryptedPin,
                stockWithdrawalFormSubmitRequest.getOsVersion_Query(),
                stockWithdrawalFormSubmitRequest.getLanguage_Query(),
                stockWithdrawalFormSubmitRequest.getHeaders().getAccountType(),
                stockWithdrawalFormSubmitRequest.getHeaders().getAuthToken(),
                stockWithdrawalFormSubmitRequest.getWithdrawalType(),
                Double.parseDouble(stockWithdrawalFormSubmitRequest.getAmount().replace(",","")),
                stockWithdrawalFormSubmitRequest.getCurrency(),
                stockWithdrawalFormSubmitRequest.getProcessDate(),
                stockWithdrawalFormSubmitRequest.getRemarks(),
                stockWithdrawalFormSubmitRequest.getTtAcctNo(),
                stockWithdrawalFormSubmitRequest.getTtAcctName(),
                stockWithdrawalFormSubmitRequest.getTtBank_(),
                stockWithdrawalFormSubmitRequest.getTtDetail(),
                stockWithdrawalFormSubmitRequest.getTtBranch(),
                stockWithdrawalFormSubmitRequest.getTtSwiftCd(),
                stockWithdrawalFormSubmitRequest.getTtInterBank(),
                stockWithdrawalFormSubmitRequest.getTtInterSwiftCd(),
                stockWithdrawalFormSubmitRequest.getTaAcctNo(),
                stockWithdrawalFormSubmitRequest.getTaSpelCd(),
                stockWithdrawalFormSubmitRequest.getTaRemisierCd(),
                stockWithdrawalFormSubmitRequest.getTaDetails(),
                stockWithdrawalFormSubmitRequest.getDcBank(),
                stockWithdrawalFormSubmitRequest.getDcAcctNo(),
                stockWithdrawalFormSubmitRequest.getRpCode(),
                stockWithdrawalFormSubmitRequest.getRpOthers());

        // The callback gets a StockWithdrawalFormSubmitResponse; the validate result from the
        // earlier call is not consulted here.
        stocksWithdrawalFormInfoResponseCall.enqueue(callback);
    }

    /**
     * Loads the data for the currency conversion form, using the same three query values as the
     * withdrawal info request: OS version, language and account type.
     */
    public void sendstocksCurrencyConversionInfoRequest(StocksCurrencyConversionFormInfoRequest stocksCurrencyConversionFormInfoRequest, Callback<StocksCurrencyConversionFormInfoResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        Call<StocksCurrencyConversionFormInfoResponse> stocksWithdrawalFormInfoResponseCall = ProxyImplementation.onLineCurrencyConversionFormInfo(encryptedPin,
                stocksCurrencyConversionFormInfoRequest.getOsVersion_Query(),
                stocksCurrencyConversionFormInfoRequest.getLanguage_Query(),
                stocksCurrencyConversionFormInfoRequest.getHeaders().getAccountType());

        stocksWithdrawalFormInfoResponseCall.enqueue(callback);
    }

    /**
     * Validates a currency conversion using the encrypted PIN from the headers. Source and target
     * amounts are passed exactly as the getters return them, with no comma stripping or parsing,
     * unlike the withdrawal amount above.
     */
    public void sendstocksCurrencyConversionValidate(StocksCurrencyConversionValidateRequest stocksCurrencyConversionValidateRequest, Callback<StocksCurrencyConversionValidateResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Both the source/target pair and the offset source/target pair are positional, so keeping
        // the interface and this call in the same order is what stops currencies from being
        // swapped on the wire.
        Call<StocksCurrencyConversionValidateResponse> stocksWithdrawalFormInfoResponseCall = ProxyImplementation.onLineCurrencyConversionFormValidate(encryptedPin,
                stocksCurrencyConversionValidateRequest.getOsVersion_Query(),
                stocksCurrencyConversionValidateRequest.getLanguage_Query(),
                stocksCurrencyConversionValidateRequest.getHeaders().getAccountType(),
                stocksCurrencyConversionValidateRequest.getHeaders().getEncryptedPIN(),
                stocksCurrencyConversionValidateRequest.getProcessDate(),
                stocksCurrencyConversionValidateRequest.getConversionType(),
                stocksCurrencyConversionValidateRequest.getSourceCurrency(),
                stocksCurrencyConversionValidateRequest.getSourceAmount(),
                stocksCurrencyConversionValidateRequest.getTargetCurrency(),
                stocksCurrencyConversionValidateRequest.getTargetAmount(),
                stocksCurrencyConversionValidateRequest.getOffsetSourceCurrency(),
                stocksCurrencyConversionValidateRequest.getOffsetTargetCurrency(),
                stocksCurrencyConversionValidateRequest.getRemarks());

        // Any failure while sending, or a response the service rejects, reaches the caller only
        // through the callback.
        stocksWithdrawalFormInfoResponseCall.enqueue(callback);
    }


    /**
     * Submits a currency conversion with the same arguments as the validate call, except that the
     * header auth token takes the place of the encrypted PIN.
     */
    public void sendstocksCurrencyConversionSubmitRequest(StocksCurrencyConversionSubmitRequest stocksCurrencyConversionSubmitRequest, Callback<StocksCurrencyConversionSubmitResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // As with validation, the amounts are forwarded unparsed, so whatever format the request
        // object holds is what the service receives.
        Call<StocksCurrencyConversionSubmitResponse> stocksWithdrawalFormInfoResponseCall = ProxyImplementation.onLineCurrencyConversionFormSubmit(encryptedPin,
                stocksCurrencyConversionSubmitRequest.getOsVersion_Query(),
                stocksCurrencyConversionSubmitRequest.getLanguage_Query(),
                stocksCurrencyConversionSubmitRequest.getHeaders().getAccountType(),
                stocksCurrencyConversionSubmitRequest.getHeaders().getAuthToken(),
                stocksCurrencyConversionSubmitRequest.getProcessDate(),
                stocksCurrencyConversionSubmitRequest.getConversionType(),
                stocksCurrencyConversionSubmitRequest.getSourceCurrency(),
                stocksCurrencyConversionSubmitRequest.getSourceAmount(),
                stocksCurrencyConversionSubmitRequest.getTargetCurrency(),
                stocksCurrencyConversionSubmitRequest.getTargetAmount(),
                stocksCurrencyConversionSubmitRequest.getOffsetSourceCurrency(),
                stocksCurrencyConversionSubmitRequest.getOffsetTargetCurrency(),
                stocksCurrencyConversionSubmitRequest.getRemarks());

        // No result is kept by this class; the caller's callback is the only receiver.
        stocksWithdrawalFormInfoResponseCall.enqueue(callback);
    }

    //region Online Withdraw Ledger

    /**
     * sendGetOnlineFXWithdrawalLedger
     *
     * @param stocksOnlineWithdrawalRequest
     * @param callback
     */
    public void sendGetOnlineFXWithdrawalLedger(OnlineFXWithdrawalLedgerRequest stocksOnlineWithdrawalRequest, Callback<OnlineFXWithdrawalLedgerResponse> callback) {

        // Unlike the stock-form methods above, this group takes no separate PIN parameter and does
        // not read the request headers.
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Only the OS version and language query values are read from the request; every other
        // field it may hold is ignored.
        Call<OnlineFXWithdrawalLedgerResponse> onlineWithdrawalLedgerResponseCall = ProxyImplementation.getOnlineFXWithdrawalLedger(
                stocksOnlineWithdrawalRequest.getOsVersion_Query(),
                stocksOnlineWithdrawalRequest.getLanguage_Query());

        // The ledger response is delivered only to this callback; other requests in this group do
        // not depend on it.
        onlineWithdrawalLedgerResponseCall.enqueue(callback);
    }


    /**
     * sendGetOnlineFXWithdrawalTypes
     *
     * @param onlineGetWithdrawalTypesRequest
     * @param callback
     */
    public void sendGetOnlineFXWithdrawalTypes(OnlineGetWithdrawalTypesRequest onlineGetWithdrawalTypesRequest, Callback<OnlineGetWithdrawalTypesResponse> callback, String isPremium) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // The isPremium string is forwarded first and unchanged, with no conversion to a boolean
        // here, so whatever text the caller passes is sent.
        Call<OnlineGetWithdrawalTypesResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getOnlineFXWithdrawalTypes(isPremium,
                onlineGetWithdrawalTypesRequest.getOsVersion_Query(),
                onlineGetWithdrawalTypesRequest.getLanguage_Query());


        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendGetOnlineWithdrawalImportantNotes
     *
     * @param onlineWithdrawalRequest
     * @param callback
     */
    public void sendGetOnlineWithdrawalImportantNotes(OnlineFXWithdrawalLedgerRequest onlineWithdrawalRequest, Callback<OnlineFXWithdrawalTermsandConditionsResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Reuses the ledger request type; again only the OS version and language are read from it,
        // and the response type is the same one the terms method uses.
        Call<OnlineFXWithdrawalTermsandConditionsResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getOnlineWithdrawalImportantNotes(
                onlineWithdrawalRequest.getOsVersion_Query(),
                onlineWithdrawalRequest.getLanguage_Query());


        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendGetOnlineWithdrawalRemittanceImportantNotes
     *
     * @param FxNotesRemitanceRequest
     * @param callback
     */
    public void sendGetOnlineWithdrawalRemittanceImportantNotes(FxNotesRemitanceRequest FxNotesRemitanceRequest, Callback<OnlineFXWithdrawalTermsandConditionsResponse> callback) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);

        // Reads the account type directly from the request object instead of through getHeaders(),
        // which is the pattern the other account-type methods in this class use.
        Call<OnlineFXWithdrawalTermsandConditionsResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getOnlineWithdrawalRemittanceImportantNotes(
                FxNotesRemitanceRequest.getOsVersion_Query(),
                FxNotesRemitanceRequest.getLanguage_Query(),
                FxNotesRemitanceRequest.getAccountType());


        // Shares its response type with the important-notes and terms requests, so one callback
        // implementation can handle all three.
        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendGetOnlineWithdrawalTermsandCondition
     *
     * @param stocksOnlineWithdrawalRequest
     * @param callback
     */
    public void sendGetOnlineWithdrawalTermsandCondition(OnlineFXWithdrawalLedgerRequest stocksOnlineWithdrawalRequest, Callback<OnlineFXWithdrawalTermsandConditionsResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Same inputs and response type as the important-notes request; only the interface method,
        // and so the endpoint, is different.
        Call<OnlineFXWithdrawalTermsandConditionsResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getOnlineWithdrawalTermsandCondition(
                stocksOnlineWithdrawalRequest.getOsVersion_Query(),
                stocksOnlineWithdrawalRequest.getLanguage_Query());


        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendGetOnlineWithdrawalInterestRate
     *
     * @param onlineFXWithdrawalInterestRateRequest
     * @param callback
     */
    public void sendGetOnlineWithdrawalInterestRate(OnlineFXWithdrawalLedgerRequest onlineFXWithdrawalInterestRateRequest, Callback<OnlineWithdrawalInterestRatesResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Takes only OS version and language from the ledger-type request and returns an
        // interest-rate response through the callback.
        Call<OnlineWithdrawalInterestRatesResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getOnlineWithdrawalInterestRate(
                onlineFXWithdrawalInterestRateRequest.getOsVersion_Query(),
                onlineFXWithdrawalInterestRateRequest.getLanguage_Query());


        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendGetBankList
     *
     * @param onlineFXWithdrawBankListRequest
     * @param callback
     */
    public void sendGetBankList(OnlineFXWithdrawalLedgerRequest onlineFXWithdrawBankListRequest, Callback<OnlineFXWithdrawBankListResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Asks for the bank list using only OS version and language.
        Call<OnlineFXWithdrawBankListResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getBankList(
                onlineFXWithdrawBankListRequest.getOsVersion_Query(),
                onlineFXWithdrawBankListRequest.getLanguage_Query());


        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendGetPhillipGroupList
     *
     * @param onlineFXWithdrawBankListRequest
     * @param callback
     */
    public void sendGetPhillipGroupList(OnlineFXWithdrawalLedgerRequest onlineFXWithdrawBankListRequest, Callback<OnlineFXWithdrawBankListResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Uses the same request and response types as the bank list; the two methods differ only
        // in which interface method is called.
        Call<OnlineFXWithdrawBankListResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.getPhillipGroupList(
                onlineFXWithdrawBankListRequest.getOsVersion_Query(),
                onlineFXWithdrawBankListRequest.getLanguage_Query());


        // Callers can reuse a bank-list callback here because the response type is identical.
        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendSubmitFXOnlineWithdrawalForm
     *
     * @param onlineWithdrawalFormRequest
     * @param callback
     */
    public void sendSubmitFXOnlineWithdrawalForm(OnlineWithdrawalFormRequest onlineWithdrawalFormRequest, Callback<OnlineWithdrawalFormResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Submits an FX withdrawal and, unlike the validate call below, sends both the encrypted
        // PIN and the auth token. The withdrawn amount is passed as the getter returns it, without
        // the comma stripping applied to stock withdrawals.
        Call<OnlineWithdrawalFormResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.SubmitOnlineWithdrawalForm(
                onlineWithdrawalFormRequest.getOsVersion_Query(),
                onlineWithdrawalFormRequest.getLanguage_Query(),
                onlineWithdrawalFormRequest.getHeaders().getEncryptedPIN(),
                onlineWithdrawalFormRequest.getHeaders().getAuthToken(),
                onlineWithdrawalFormRequest.getCurrency(),
                onlineWithdrawalFormRequest.getAmountWithdrawn(),
                onlineWithdrawalFormRequest.getWithdrawalType(),
                onlineWithdrawalFormRequest.getBankName(),
                onlineWithdrawalFormRequest.getBankAccountNo(),
                onlineWithdrawalFormRequest.getAccountNo(),
                onlineWithdrawalFormRequest.getName(),
                onlineWithdrawalFormRequest.getNricPassport(),
                onlineWithdrawalFormRequest.getSwiftCode(),
                onlineWithdrawalFormRequest.getBeneficiary(),
                onlineWithdrawalFormRequest.getOtherInfo());


        // Network or service errors for the submission arrive through the callback; this method
        // never reports success or failure itself.
        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    /**
     * sendValidateFXOnlineWithdrawalForm
     *
     * @param onlineWithdrawalFormRequest
     * @param callback
     */
    public void sendValidateFXOnlineWithdrawalForm(OnlineWithdrawalFormRequest onlineWithdrawalFormRequest, Callback<OnlineWithdrawalFormResponse> callback) {

        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Validates the same form fields as the submit call, in the same order, but without the
        // auth token, and uses the same request and response types. Changes to one field list
        // usually need to be mirrored in the other.
        Call<OnlineWithdrawalFormResponse> onlineGetWithdrawalTypesResponseCall = ProxyImplementation.ValidateFxWithdrawalForm(
                onlineWithdrawalFormRequest.getOsVersion_Query(),
                onlineWithdrawalFormRequest.getLanguage_Query(),
                onlineWithdrawalFormRequest.getHeaders().getEncryptedPIN(),
                onlineWithdrawalFormRequest.getCurrency(),
                onlineWithdrawalFormRequest.getAmountWithdrawn(),
                onlineWithdrawalFormRequest.getWithdrawalType(),
                onlineWithdrawalFormRequest.getBankName(),
                onlineWithdrawalFormRequest.getBankAccountNo(),
                onlineWithdrawalFormRequest.getAccountNo(),
                onlineWithdrawalFormRequest.getName(),
                onlineWithdrawalFormRequest.getNricPassport(),
                onlineWithdrawalFormRequest.getSwiftCode(),
                onlineWithdrawalFormRequest.getBeneficiary(),
                onlineWithdrawalFormRequest.getOtherInfo());


        onlineGetWithdrawalTypesResponseCall.enqueue(callback);
    }

    //endregion

    public void sendCfdNoteRequest(OnlineFormsStockNoteRequest onlineFormsStockNoteRequest, Callback<OnlineFormsStockNoteResponse> callback) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // The language query is parsed to an int here, so "1" is sent as 1, while most other
        // methods pass it as a string; a non-numeric or null language throws NumberFormatException
        // before anything is sent.
        Call<OnlineFormsStockNoteResponse> stocksOnlineFormHistoryResponseCall = proxyImplementation.getCFDWithdrawalNote(onlineFormsStockNoteRequest.getOsVersion_Query(), Integer.parseInt(onlineFormsStockNoteRequest.getLanguage_Query()), onlineFormsStockNoteRequest.getWithdrawalType(), onlineFormsStockNoteRequest.getCurrency());

        // The withdrawal type and currency chosen by the caller decide which note comes back.
        stocksOnlineFormHistoryResponseCall.enqueue(callback);
    }

    public void sendStockNoteRequest(OnlineFormsStockNoteRequest onlineFormsStockNoteRequest, Callback<OnlineFormsStockNoteResponse> callback) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Identical in inputs and parsing to the CFD note request, including the integer language,
        // but calls the stocks withdrawal note endpoint instead.
        Call<OnlineFormsStockNoteResponse> stocksOnlineFormHistoryResponseCall = proxyImplementation.getStocksWithdrawalNote(onlineFormsStockNoteRequest.getOsVersion_Query(), Integer.parseInt(onlineFormsStockNoteRequest.getLanguage_Query()), onlineFormsStockNoteRequest.getWithdrawalType(), onlineFormsStockNoteRequest.getCurrency());

        stocksOnlineFormHistoryResponseCall.enqueue(callback);
    }

    public void sendStWithDrawInfoRequest(StocksWithdrawalFormInfoRequest stocksWithdrawalFormInfoRequest, Callback<STWithdrawalFormInfoResponse> callback, String encryptedPin) {
        IOnlineFormsReq ProxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Takes the same request type and reads the same three query values as
        // sendstocksWithDrawInfoRequest, but calls a different interface method and expects an
        // STWithdrawalFormInfoResponse, so the caller's callback must use that type.
        Call<STWithdrawalFormInfoResponse> stWithdrawalFormInfoResponseCall = ProxyImplementation.onLineStockWithdrawalInfo(encryptedPin,
                stocksWithdrawalFormInfoRequest.getOsVersion_Query(),
                stocksWithdrawalFormInfoRequest.getLanguage_Query(),
                stocksWithdrawalFormInfoRequest.getHeaders().getAccountType());

        // The info response is handed to the callback; this class does not feed it into any later
        // request.
        stWithdrawalFormInfoResponseCall.enqueue(callback);
    }


    //Cfd
    public void sendCfdAccountOpeningURLRequest(CfdOnlineFormAccountOpeningRequest cfdOnlineFormAccountOpeningRequest, Callback<CfdOnlineFormAccountOpeningResponse> callback) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Asks for a CFD account-opening URL with only OS version and language; no PIN or account
        // type is sent.
        Call<CfdOnlineFormAccountOpeningResponse> cfdOnlineFormAccountOpeningResponseCall = proxyImplementation.getCFDAccountOpeningURL(cfdOnlineFormAccountOpeningRequest.getOsVersion_Query(), cfdOnlineFormAccountOpeningRequest.getLanguage_Query());
        cfdOnlineFormAccountOpeningResponseCall.enqueue(callback);
    }


    //Live Conversion
    public void sendFXCurrencyConversionURLRequest(FXLiveConversionRequest fxLiveConversionRequest, Callback<FXLiveConversionResponse> callback) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Sends theme and product query values in place of the language, plus the account type
        // read from the headers.
        Call<FXLiveConversionResponse> fxLiveConversionResponseCall = proxyImplementation.getFXCurrencyConversionURL(fxLiveConversionRequest.getOsVersion_Query(), fxLiveConversionRequest.getTheme_Query(), fxLiveConversionRequest.getProduct_Query(), fxLiveConversionRequest.getHeaders().getAccountType());
        fxLiveConversionResponseCall.enqueue(callback);
    }

    public void sendFXCurrencyConversionLedgerURLRequest(FXLiveConversionLiveLedgerRequest fxLiveConversionLiveLedgerRequest, Callback<FXLiveConversionLiveLedgerResponse> callback) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Seven positional arguments (OS version, theme, balance, currency, source action,
        // product, account type); their order must match the interface method, since several are
        // likely the same type and a swap would still compile.
        Call<FXLiveConversionLiveLedgerResponse> fxLiveConversionLiveLedgerResponseCall = proxyImplementation.getFXCurrencyConversionLedgerURL(fxLiveConversionLiveLedgerRequest.getOsVersion_Query(), fxLiveConversionLiveLedgerRequest.getTheme_Query(), fxLiveConversionLiveLedgerRequest.getBalance_Query(), fxLiveConversionLiveLedgerRequest.getCurrency_Query(), fxLiveConversionLiveLedgerRequest.getFromAction_Query(), fxLiveConversionLiveLedgerRequest.getProduct_Query(), fxLiveConversionLiveLedgerRequest.getHeaders().getAccountType());
        fxLiveConversionLiveLedgerResponseCall.enqueue(callback);
    }


    /**
     * Methods for Account Conversion Module
     *
     * @param callback
     * @param accountConversionInfoRequest
     */
    public void getAccountConversionOptions(Callback<AccountConversionInfoResponse> callback, AccountConversionInfoRequest accountConversionInfoRequest) {
        // This method and the next two take the callback first and the request second, which is
        // the reverse of the send methods above; it reads only OS version and language.
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        Call<AccountConversionInfoResponse> accountConversionOptions = proxyImplementation.getAccountConversionOptions(accountConversionInfoRequest.getOsVersion_Query(), accountConversionInfoRequest.getLanguage_Query());
        accountConversionOptions.enqueue(callback);
    }


    public void postAccountConversion(Callback<AccountConversionSubmitResponse> callback, AccountConversionSubmitRequest accountConversionSubmitRequest) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Puts the encrypted PIN first, then the two query values, then the service and conversion
        // target values taken from the request.
        Call<AccountConversionSubmitResponse> accountConversionSubmitResponseCall = proxyImplementation.postAccountConversionOptions(accountConversionSubmitRequest.getHeaders().getEncryptedPIN(),
                accountConversionSubmitRequest.getOsVersion_Query(),
                accountConversionSubmitRequest.getLanguage_Query(),
                accountConversionSubmitRequest.getServiceTo(),
                accountConversionSubmitRequest.getConvertTo());
        // The submit result arrives through the callback; nothing in this class checks that the
        // options were fetched first.
        accountConversionSubmitResponseCall.enqueue(callback);
    }


    public void getENetsVisibility(Callback<ENetsVisibilityResponse> callback, ENetsVisibilityRequest enetsVisibilityRequest) {
        IOnlineFormsReq proxyImplementation = DataManager.getInstance().getProxyImplementation(IOnlineFormsReq.class);
        // Fetches the visibility setting using only OS version and language; the result reaches
        // the caller through the callback.
        Call<ENetsVisibilityResponse> eNetsVisibilityResponseCall = proxyImplementation.getENetsVisibility(enetsVisibilityRequest.getOsVersion_Query(), enetsVisibilityRequest.getLanguage_Query());
        eNetsVisibilityResponseCall.enqueue(callback);
    }
}

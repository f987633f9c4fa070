/*
 * Acts as the model behind an online withdrawal screen. It fetches form metadata from the server,
 * turns it into SpinnerAdapter lists for the view presenter, checks what the user typed, and sends
 * withdrawal validate or submit requests. Two families of endpoints are used: stock-style forms
 * (an "ST" info endpoint and a general stocks info, validate and submit endpoint) and FX forms
 * (ledger, withdrawal types, bank list and the online withdrawal form endpoints). Lookup maps
 * built from each info response turn spinner display text back into the codes sent to the server,
 * so the matching info request must finish before any validate or submit call that reads those
 * maps. In every send path a null authToken selects the validate endpoint and a non-null one
 * selects the final submit endpoint.
 */
package common.features.onlineforms.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brivibex.phillip.R;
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
import com.brivibex.poems.stockswithdrawalforminfo.Headers;
import com.brivibex.poems.stockswithdrawalforminfo.StocksWithdrawalFormInfoRequest;
import com.brivibex.poems.stockswithdrawalforminfo.StocksWithdrawalFormInfoResponse;
import com.brivibex.poems.stockwithdrawalformsubmit.StockWithdrawalFormSubmitRequest;
import com.brivibex.poems.stockwithdrawalformsubmit.StockWithdrawalFormSubmitResponse;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateRequest;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateResponse;
import com.brivibex.poems.stwithdrawalforminfo.RewardOption;
import com.brivibex.poems.stwithdrawalforminfo.STWithdrawalFormInfoResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.orderstatus.TodayOrdersSorting;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.NetworkResponseCallBack;
import network.ResponseCallBack;

import requests.onlineforms.FxNotesRemitanceRequest;
import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

public class OnlineWithdrawModel extends BaseModel implements IOnlineWithdrawModelPresenter {
    /**
     * Used for resources, spinner adapters, toasts and dialogs, and cast to CommonActivity in
     * fxWithDrawImplmentation, so the FX form path requires the context to be a CommonActivity.
     */
    private Context mContext = null;
    /**
     * Receives every UI update; most success callbacks first ask its isFragmentAvailable() so that
     * a reply arriving after the screen is gone does not touch the view.
     */
    private IOnlineWithdrawViewPresenter iOnlineWithdrawViewPresenter = null;

    /**
     * Holds the remisierCd of the other account last matched by getAccountRemisierId; it keeps its
     * old value when a later lookup matches nothing, and sendAnotherAccountValidate reads it.
     */
    private String remisierCd;

    /**
     * Holds the spelCd of the other account last matched by getAccountRemisierId, with the same
     * lifetime rules as remisierCd.
     */
    private String spelCd;
    /**
     * Last response from the general stocks info endpoint; setUpAnotherAccountSpinner and
     * getAccountRemisierId prefer it over the "ST" response when both are set.
     */
    private StocksWithdrawalFormInfoResponse stocksWithdrawalFormInfoResponse = null;
    /**
     * Last response from the "ST" info endpoint; setUpCurrencySpinner, setUpRewardAdapter,
     * getRewardAmount and setUpActionBasedOnCurrency read it and assume it is already set.
     */
    private STWithdrawalFormInfoResponse stWithdrawalFormInfoResponse = null;
    /**
     * Maps withdrawal-type display text to its server value; rebuilt from each stock info response
     * or currency change and read by setUpViewsBasedOnAction and getWithdrawalCode. If two entries
     * share a text, the later put wins.
     */
    private HashMap<String, String> withdrawalTypehashMap = new HashMap<String, String>();
    /**
     * Maps reward option text to its code; rebuilt by setUpRewardAdapter and read by
     * sendRewardValidate, which gets null for text that is not a key.
     */
    private HashMap<String, String> withdrawalRewardhashMap = new HashMap<String, String>();
    /**
     * Maps FX withdrawal-type display text to its integer id; filled by handleFxWithDrawalRequest
     * and read by getWithFXDrawalTypeCode and fxWithDrawalType.
     */
    private HashMap<String, Integer> fxWithdrawalTypeActionMap = new HashMap<String, Integer>();
    /**
     * Maps FX bank code to its display name; the bank spinner lists the codes, and getBankName
     * uses this map to translate a selected code back to the name.
     */
    private HashMap<String, String> fxBankNameMap = new HashMap<String, String>();
    /**
     * Maps other-account display text to its account number; filled by setUpAnotherAccountSpinner
     * and read when a transfer to another account is validated or submitted.
     */
    private HashMap<String, String> bankAccountNumberMap = new HashMap<String, String>();
    /**
     * Currency passed in through the bundle; used only once, to preselect the FX currency spinner
     * when the screen was opened with the FX_INVEST flag.
     */
    private String mCurrency;
    private String mBalance;
    /**
     * Set from the bundle and cleared by the first ledger response that consumes it, so later
     * ledger reloads fall back to the default currency choice.
     */
    private boolean isFromFXInvest = false;
    /**
     * Starts true, so an empty password is rejected until an info or ledger response says a
     * password is not required.
     */
    private boolean passwordRequire = true;
    private boolean twoFARequired = false;
    /**
     * Copied from the IS_JP_REQUIRE_TRANSLATE bundle key and exposed through
     * isEnglishRequireForJP.
     */
    private boolean isJPrequireTranslate = false;
    /**
     * Set only through setProductType; setUpViewsBasedOnAction branches on it, and the stock
     * validate methods require a process date only when it equals "ST", ignoring case.
     */
    private String productType;


    /**
     * Stores the presenter and context only; no request is sent until a send or get method is
     * called.
     */
    public OnlineWithdrawModel(IOnlineWithdrawViewPresenter iOnlineWithdrawViewPresenter, Context mContext) {
        this.iOnlineWithdrawViewPresenter = iOnlineWithdrawViewPresenter;
        this.mContext = mContext;
    }

    /**
     * Loads the stock withdrawal form. The request carries OS version, language and an
     * account-type header; productType picks the endpoint and is also passed to the request
     * implementation. This parameter does not update the productType field, which setProductType
     * must set separately for the later action and validation logic.
     */
    @Override
    public void sendStockWithDrawlRequest(final String productType) {
        StocksWithdrawalFormInfoRequest stocksWithdrawalFormInfoRequest = new StocksWithdrawalFormInfoRequest();
        stocksWithdrawalFormInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stocksWithdrawalFormInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        stocksWithdrawalFormInfoRequest.setHeaders(headers);
        // "ST".toLowerCase() gives "st", and equalsIgnoreCase makes the test case-insensitive, so
        // "ST", "st" and "St" all take the "ST" endpoint; any other value, including null, goes to
        // the general stocks endpoint.
        if ("ST".toLowerCase().equalsIgnoreCase(productType)) {
            // This branch uses NetworkResponseCallBack, which is built with the presenter as well
            // as the context, and overrides four reply paths: success, error code, error, and
            // response with error code.
            new OnlineFormsReqImpl().sendStWithDrawInfoRequest(stocksWithdrawalFormInfoRequest, new NetworkResponseCallBack<STWithdrawalFormInfoResponse>(iOnlineWithdrawViewPresenter, mContext) {
                @Override
                protected void onResponse(STWithdrawalFormInfoResponse stWithdrawalFormInfoResponse) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                        // Clears old type entries before the new response fills the map, so codes
                        // from a previously loaded form cannot be matched.
                        withdrawalTypehashMap.clear();
                        // The flags and cached response are stored before
                        // handleWithDrawInfoResponse runs, because setUpCurrencySpinner reads
                        // getStWithdrawalFormInfoResponse(); reversing the order would build the
                        // action spinner from the previous or null response.
                        setTwoFARequired(stWithdrawalFormInfoResponse.getTwoFARequire());
                        setStWithdrawalFormInfoResponse(stWithdrawalFormInfoResponse);
                        handleWithDrawInfoResponse(stWithdrawalFormInfoResponse);
                    }
                }

                @Override
                protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                        iOnlineWithdrawViewPresenter.disableWithdrawButton();
                    }
                    return false;
                }


                @Override
                protected boolean onError(Call call, String exception) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                        iOnlineWithdrawViewPresenter.disableWithdrawButton();
                    }
                    return false;
                }


                @Override
                protected void onResponse(STWithdrawalFormInfoResponse response, int errorCode) {
                    super.onResponse(response, errorCode);
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                        iOnlineWithdrawViewPresenter.disableWithdrawButton();
                        if (iOnlineWithdrawViewPresenter.isFirstFragmentIsWithdrawal()) {
                            iOnlineWithdrawViewPresenter.onResponse(errorCode, response.getMsg(), null, null);
                        }
                    }
                }
            }, productType);
        } else {
            // Non-"ST" product types use the plain ResponseCallBack, which takes only the context;
            // its success path does not hide the progress bar itself, while an error-code reply
            // hides it with false.
            new OnlineFormsReqImpl().sendstocksWithDrawInfoRequest(stocksWithdrawalFormInfoRequest, new ResponseCallBack<StocksWithdrawalFormInfoResponse>(mContext) {
                @Override
                protected void onResponse(StocksWithdrawalFormInfoResponse stocksWithdrawalFormInfoResponse) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        // Clears the type map here because setUpWithdrawalTypeSpinner only adds
                        // entries and never clears; without this, entries from an earlier response
                        // would remain.
                        withdrawalTypehashMap.clear();
                        setTwoFARequired(stocksWithdrawalFormInfoResponse.getTwoFARequire());
                        // The response is cached before handling so that
                        // setUpAnotherAccountSpinner and getAccountRemisierId can read it later
                        // when the user picks another account.
                        setStocksWithdrawalFormInfoResponse(stocksWithdrawalFormInfoResponse);
                        handleWithDrawInfoResponse(stocksWithdrawalFormInfoResponse);

                    }
                }

                @Override
                protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(false);
                    }
                    return false;
                }


                @Override
                protected boolean onError(Call call, String exception) {

                    return false;
                }
            }, productType);
        }
    }


    /**
     * method to handle withdraw info response
     *
     * @param withdrawalFormInfoResponse
     */

    private void handleWithDrawInfoResponse(STWithdrawalFormInfoResponse withdrawalFormInfoResponse) {

        // Stores the password flag that the validate methods consult; the same value is pushed to
        // the view at the end of this method.
        setPasswordRequire(withdrawalFormInfoResponse.getPasswordRequire());

        List<String> currencyList = new ArrayList<String>();
        // Each withdrawal-type entry contributes its currency in order, so position i in the
        // currency spinner matches position i in getWithdrawalTypes(); setUpActionBasedOnCurrency
        // relies on this matching.
        if (withdrawalFormInfoResponse.getWithdrawalTypes() != null && withdrawalFormInfoResponse.getWithdrawalTypes().size() > 0) {

            for (int i = 0; i < withdrawalFormInfoResponse.getWithdrawalTypes().size(); i++) {
                currencyList.add(withdrawalFormInfoResponse.getWithdrawalTypes().get(i).getCurrency());
            }

            SpinnerAdapter currencyAdapter = new SpinnerAdapter(mContext, currencyList);
            currencyAdapter.setPopulationListener(null, null);
            iOnlineWithdrawViewPresenter.setUpCurrencySpinnerAdapter(currencyAdapter);
            // Preloads the action spinner for the first currency at index 0, matching the currency
            // spinner's initial selection; this runs only when the list is non-empty, so get(0)
            // cannot fail here.
            setUpCurrencySpinner(currencyList.get(0), 0);
        }

        if (withdrawalFormInfoResponse.getProcessDates() != null && withdrawalFormInfoResponse.getProcessDates().size() > 0) {
            List processDates = withdrawalFormInfoResponse.getProcessDates();
            // Sorts the process dates with the shared SORT_BY_PROCESSDATE comparator before the
            // view receives them; an empty or null list leaves the view's dates as they were.
            Collections.sort(processDates, TodayOrdersSorting.SORT_BY_PROCESSDATE);
            iOnlineWithdrawViewPresenter.updateProcessDate(processDates);
        }

        iOnlineWithdrawViewPresenter.setPassword(withdrawalFormInfoResponse.getPasswordRequire());
    }


    /**
     * method to set up action spinner based on currency selected
     *
     * @param currency
     */
    private void setUpCurrencySpinner(String currency, int currencyPosition) {

        // Clears the map so it holds only the types of the chosen currency; a type text left over
        // from another currency would otherwise still resolve to a code.
        withdrawalTypehashMap.clear();

        // Precondition: the "ST" response must already be cached; callers reach here only after
        // setStWithdrawalFormInfoResponse or after checking it is non-null.
        STWithdrawalFormInfoResponse withdrawalFormInfoResponse = getStWithdrawalFormInfoResponse();

        ArrayList<String> withdrawalTypeList = new ArrayList<String>();
        // currencyPosition must be a valid index into getWithdrawalTypes(); for example, with
        // entries for two currencies, position 1 builds the action list from the second entry's
        // supported types.
        int supportedWithDrawType = withdrawalFormInfoResponse.getWithdrawalTypes().get(currencyPosition).getSupportedWithdrawalType().size();
        for (int j = 0; j < supportedWithDrawType; j++) {
            withdrawalTypeList.add(withdrawalFormInfoResponse.getWithdrawalTypes().get(currencyPosition).getSupportedWithdrawalType().get(j).getText());
            // Each supported type adds its text to the spinner list and a text-to-value entry to
            // the map, so the spinner row and the map key are the same string.
            withdrawalTypehashMap.put(withdrawalFormInfoResponse.getWithdrawalTypes().get(currencyPosition).getSupportedWithdrawalType().get(j).getText(),
                    withdrawalFormInfoResponse.getWithdrawalTypes().get(currencyPosition).getSupportedWithdrawalType().get(j).getValue());
        }

        SpinnerAdapter currencyAdapter = new SpinnerAdapter(mContext, withdrawalTypeList);
        currencyAdapter.setPopulationListener(null, null);
        iOnlineWithdrawViewPresenter.setUpActionSpinnerAdapter(currencyAdapter);
    }

    /**
     * method to handle withdraw info response
     *
     * @param withdrawalFormInfoResponse
     */

    private void handleWithDrawInfoResponse(StocksWithdrawalFormInfoResponse withdrawalFormInfoResponse) {
        // Unlike the "ST" handler, the password flag is pushed to the view first, before any
        // spinner is built.
        setPasswordRequire(withdrawalFormInfoResponse.getPasswordRequire());
        iOnlineWithdrawViewPresenter.setPassword(withdrawalFormInfoResponse.getPasswordRequire());
        // The currencies list is given to the adapter as it is; when it is null or empty no
        // currency adapter is set, but the type and process-date spinners are still attempted
        // below.
        if (withdrawalFormInfoResponse.getCurrencies() != null && withdrawalFormInfoResponse.getCurrencies().size() > 0) {
            SpinnerAdapter currencyAdapter = new SpinnerAdapter(mContext, withdrawalFormInfoResponse.getCurrencies());
            currencyAdapter.setPopulationListener(null, null);
            iOnlineWithdrawViewPresenter.setUpCurrencySpinnerAdapter(currencyAdapter);

        }
        setUpWithdrawalTypeSpinner(withdrawalFormInfoResponse);

        setUpStocksProcessDateSpinner(withdrawalFormInfoResponse);
    }

    private void setUpStocksProcessDateSpinner(StocksWithdrawalFormInfoResponse withdrawalFormInfoResponse) {
        // Sorts dates with the same comparator as the "ST" path; nothing is sent to the view when
        // the list is null or empty.
        if (withdrawalFormInfoResponse.getProcessDates() != null && withdrawalFormInfoResponse.getProcessDates().size() > 0) {
            List processDates = withdrawalFormInfoResponse.getProcessDates();
            Collections.sort(processDates, TodayOrdersSorting.SORT_BY_PROCESSDATE);
            iOnlineWithdrawViewPresenter.updateProcessDate(processDates);
        }
    }

    private void setUpWithdrawalTypeSpinner(StocksWithdrawalFormInfoResponse withdrawalFormInfoResponse) {
        // Adds each type's text to the action list and a text-to-value entry to the map; the map
        // is not cleared here, which is why the success callback clears it first.
        if (withdrawalFormInfoResponse.getWithdrawalType() != null && withdrawalFormInfoResponse.getWithdrawalType().size() > 0) {
            ArrayList<String> withdrawActionList = new ArrayList<String>();

            for (int i = 0; i < withdrawalFormInfoResponse.getWithdrawalType().size(); i++) {
                withdrawActionList.add(withdrawalFormInfoResponse.getWithdrawalType().get(i).getText());
                withdrawalTypehashMap.put(withdrawalFormInfoResponse.getWithdrawalType().get(i).getText(),
                        withdrawalFormInfoResponse.getWithdrawalType().get(i).getValue());
            }

            SpinnerAdapter currencyAdapter = new SpinnerAdapter(mContext, withdrawActionList);
            currencyAdapter.setPopulationListener(null, null);
            iOnlineWithdrawViewPresenter.setUpActionSpinnerAdapter(currencyAdapter);
        }
    }

    /**
     * Chooses which extra input views to show for the selected action. The display text is mapped
     * to a code and compared, ignoring case, with fixed resource strings. For "ST", reward codes
     * load reward options, two codes show a bank-name area, the telegraphic code shows its own
     * fields, and any other code removes the extra views. For "CFD", two codes remove views and
     * two show the bank-name area. Any other product type changes nothing.
     */
    @Override
    public void setUpViewsBasedOnAction(String text) {
        // When text is not a key, actionCode is null and every equalsIgnoreCase below returns
        // false: an "ST" form then removes the action views, while a "CFD" form leaves the views
        // unchanged.
        String actionCode = withdrawalTypehashMap.get(text);
        if ("ST".equalsIgnoreCase(productType)) {
            if (mContext.getResources().getString(R.string.OF_POEMS_REWARDS).equalsIgnoreCase(actionCode)) {
                setUpRewardAdapter(actionCode);
            } else if (mContext.getResources().getString(R.string.OF_TRANSFER_ACCOUNT).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.updateBankName(actionCode, null);
            } else if (mContext.getResources().getString(R.string.OF_TELEGRAPHIC_TRANSFER).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.setUpTelegraphicViews();
            } else if (mContext.getResources().getString(R.string.OF_CHEQUE_DEPOSIT).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.updateBankName(actionCode, null);
            } else {
                iOnlineWithdrawViewPresenter.removeActionViews();
            }
        } else if ("CFD".equalsIgnoreCase(productType)) {
            if (mContext.getResources().getString(R.string.OF_CFD_COLLECTCHEQUE).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.removeActionViews();
            } else if (mContext.getResources().getString(R.string.OF_CFD_QUICKCHEQUEDEPOSIT).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.updateBankName(actionCode, null);
            } else if (mContext.getResources().getString(R.string.OF_CFD_DepositAccountNo).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.removeActionViews();
            } else if (mContext.getResources().getString(R.string.OF_CFD_TransferanotherPOEMSAccount).equalsIgnoreCase(actionCode)) {
                iOnlineWithdrawViewPresenter.updateBankName(actionCode, null);
            }
        }
    }

    /**
     * method to set up withdrawal reward adapter
     */

    private void setUpRewardAdapter(String withdrawalCode) {

        // Reads reward options from the cached "ST" response, so this must run only after an "ST"
        // info response has been stored.
        List<RewardOption> rewardOptions = getStWithdrawalFormInfoResponse().getRewardOptions();
        List<String> rewardType = new ArrayList<>();
        // Rebuilt on every call so that only the current options can resolve to a reward code in
        // sendRewardValidate.
        withdrawalRewardhashMap.clear();
        for (int i = 0; i < rewardOptions.size(); i++) {
            rewardType.add(rewardOptions.get(i).getText());
            withdrawalRewardhashMap.put(rewardOptions.get(i).getText(), rewardOptions.get(i).getCode());
        }

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, rewardType);
        spinnerAdapter.setPopulationListener(null, null);
        // The reward adapter goes to the view through updateBankName along with the withdrawal
        // code, the same call that other actions make with a null adapter.
        iOnlineWithdrawViewPresenter.updateBankName(withdrawalCode, spinnerAdapter);

    }

    /**
     * Converts a dd MMM yyyy display date into the compact yyyyMMdd form, for example a day, a
     * three-letter month and a four-digit year become the year, the two-digit month and the day
     * with no separators. Month names are parsed with the default locale, as
     * SimpleDateFormat(String) does. When parsing fails the stack trace is logged and a single
     * space is returned instead of null.
     */
    @Override
    public String convertStringToDate(String validateDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        Date date;
        String processDate = null;
        try {
            date = sdf.parse(validateDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            processDate = format.format(date);

        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
            processDate = " ";
        }
        return processDate;
    }

    @Override
    public void setUpAnotherAccountSpinner() {
        // Cleared first so that account numbers from an earlier form do not survive; if neither
        // cached response has other accounts, the map stays empty and no adapter is sent.
        bankAccountNumberMap.clear();
        StocksWithdrawalFormInfoResponse stocksWithdrawalFormInfoResponse = getStocksWithdrawalFormInfoResponse();
        STWithdrawalFormInfoResponse stWithdrawalFormInfoResponse = getStWithdrawalFormInfoResponse();

        // The stocks response is preferred: the "ST" response is used only when the stocks one is
        // null or has no other accounts. A non-null response is assumed to return a non-null
        // account list.
        if (stocksWithdrawalFormInfoResponse != null && stocksWithdrawalFormInfoResponse.getOtherAccounts().size() > 0) {
            List<String> otherAccounts = new ArrayList<String>();
            for (int i = 0; i < stocksWithdrawalFormInfoResponse.getOtherAccounts().size(); i++) {
                otherAccounts.add(stocksWithdrawalFormInfoResponse.getOtherAccounts().get(i).getText());
                // Spinner text is the key and the account number the value, so
                // sendAnotherAccountValidate can turn the selected row back into the number it
                // sends.
                bankAccountNumberMap.put(stocksWithdrawalFormInfoResponse.getOtherAccounts().get(i).getText(), stocksWithdrawalFormInfoResponse.getOtherAccounts().get(i).getAcctNo());
            }
            SpinnerAdapter bankAdapter = new SpinnerAdapter(mContext, otherAccounts);
            bankAdapter.setPopulationListener(null, null);

            iOnlineWithdrawViewPresenter.setUpAnotherAccountSpinner(bankAdapter);
        } else if (stWithdrawalFormInfoResponse != null && stWithdrawalFormInfoResponse.getOtherAccounts().size() > 0) {
            List<String> otherAccounts = new ArrayList<String>();
            for (int i = 0; i < stWithdrawalFormInfoResponse.getOtherAccounts().size(); i++) {
                otherAccounts.add(stWithdrawalFormInfoResponse.getOtherAccounts().get(i).getText());
                bankAccountNumberMap.put(stWithdrawalFormInfoResponse.getOtherAccounts().get(i).getText(), stWithdrawalFormInfoResponse.getOtherAccounts().get(i).getAcctNo());
            }
            SpinnerAdapter bankAdapter = new SpinnerAdapter(mContext, otherAccounts);
            bankAdapter.setPopulationListener(null, null);

            iOnlineWithdrawViewPresenter.setUpAnotherAccountSpinner(bankAdapter);
        }

    }

    /**
     * Finds the other account whose text matches, ignoring case, and records its remisierCd and
     * spelCd. The loop has no break, so when several entries match, the last one wins; when none
     * match, the previous selection stays in place.
     */
    @Override
    public void getAccountRemisierId(String text) {
        StocksWithdrawalFormInfoResponse stocksWithdrawalFormInfoResponse = getStocksWithdrawalFormInfoResponse();
        STWithdrawalFormInfoResponse stWithdrawalFormInfoResponse = getStWithdrawalFormInfoResponse();
        if (stocksWithdrawalFormInfoResponse != null && stocksWithdrawalFormInfoResponse.getOtherAccounts().size() > 0) {
            for (int i = 0; i < stocksWithdrawalFormInfoResponse.getOtherAccounts().size(); i++) {
                if (text.equalsIgnoreCase(stocksWithdrawalFormInfoResponse.getOtherAccounts().get(i).getText())) {
                    setSelectedRemisierCd(stocksWithdrawalFormInfoResponse.getOtherAccounts().get(i).getRemisierCd());
                    setSelectedSpelCd(stocksWithdrawalFormInfoResponse.getOtherAccounts().get(i).getSpelCd());
                }

            }
        } else if (stWithdrawalFormInfoResponse != null && stWithdrawalFormInfoResponse.getOtherAccounts().size() > 0) {
            for (int i = 0; i < stWithdrawalFormInfoResponse.getOtherAccounts().size(); i++) {
                if (text.equalsIgnoreCase(stWithdrawalFormInfoResponse.getOtherAccounts().get(i).getText())) {
                    setSelectedRemisierCd(stWithdrawalFormInfoResponse.getOtherAccounts().get(i).getRemisierCd());
                    setSelectedSpelCd(stWithdrawalFormInfoResponse.getOtherAccounts().get(i).getSpelCd());
                }

            }
        }

    }

    /**
     * Validates and sends a reward-type withdrawal. Commas are stripped first, so "1,250.50"
     * becomes "1250.50". The checks run in order and stop at the first failure, hiding the
     * progress bar and showing one toast: blank amount, ".", "0" or "0.", blank currency, blank
     * process date for "ST" only, and blank password when a password is required. Only the exact
     * strings "0" and "0." reach the zero message, so "0.00" passes this stage.
     */
    @Override
    public void sendRewardValidate(String withDrawalAction, String amount, String currency, String processDate, String remarks, String rewardSelected, String rewardOthers, String password, String authToken) {
        amount = amount.replace(",", "");
        // Blank checks compare against the shared sentinel resource string instead of calling
        // isEmpty, ignoring case.
        if (amount != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ((amount != null && "0".equalsIgnoreCase(amount)) || (amount != null && "0.".equalsIgnoreCase(amount))) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.VALIDATION_ENTER_ZERO));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(processDate) && "ST".equalsIgnoreCase(productType)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.OF_PROCESSNO) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {

            // Null when rewardSelected is not a key of the reward map, for example when the reward
            // spinner was never loaded; the null is then set as the rp code.
            String rewardCode = withdrawalRewardhashMap.get(rewardSelected);

            // A non-null authToken means validation has already happened, so the submit request is
            // built with the token in its headers and no PIN.
            if (authToken != null) {
                StockWithdrawalFormSubmitRequest withdrawalFormSubmitRequest = new StockWithdrawalFormSubmitRequest();
                withdrawalFormSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormSubmitRequest.setWithdrawalType(withDrawalAction);
                withdrawalFormSubmitRequest.setAmount(amount);
                withdrawalFormSubmitRequest.setCurrency(currency);
                withdrawalFormSubmitRequest.setProcessDate(processDate);
                withdrawalFormSubmitRequest.setRemarks(remarks);
                withdrawalFormSubmitRequest.setRpCode(rewardCode);

                // rewardOthers must be non-null, since equalsIgnoreCase is called on it; an empty
                // string leaves the rp others field unset.
                if (!rewardOthers.equalsIgnoreCase("")) {
                    withdrawalFormSubmitRequest.setRpOthers(rewardOthers);
                }

                com.brivibex.poems.stockwithdrawalformsubmit.Headers headers = new com.brivibex.poems.stockwithdrawalformsubmit.Headers();
                headers.setAuthToken(authToken);
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormSubmitRequest.setHeaders(headers);
                sendWithdrawRequestImplmentaion(withdrawalFormSubmitRequest);

            } else {
                StockWithdrawalFormValidateRequest withdrawalFormValidateRequest = new StockWithdrawalFormValidateRequest();
                withdrawalFormValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormValidateRequest.setWithdrawalType(withDrawalAction);
                withdrawalFormValidateRequest.setAmount(amount);
                withdrawalFormValidateRequest.setCurrency(currency);
                withdrawalFormValidateRequest.setProcessDate(processDate);
                withdrawalFormValidateRequest.setRemarks(remarks);
                withdrawalFormValidateRequest.setRpCode(rewardCode);

                if (!rewardOthers.equalsIgnoreCase("")) {
                    withdrawalFormValidateRequest.setRpOthers(rewardOthers);
                }

                com.brivibex.poems.stockwithdrawalformvalidate.Headers headers = new com.brivibex.poems.stockwithdrawalformvalidate.Headers();
                // The PIN header is filled only when a password is given; the text from
                // PoemsMobileUtils.getPassword is encrypted by encryptPIN, which can return null
                // on failure.
                if (password != null) {
                    headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, password)));
                }
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormValidateRequest.setHeaders(headers);
                // Hands off to requestImplmentation, which checks the amount once more before
                // calling the validate endpoint.
                requestImplmentation(withdrawalFormValidateRequest);
            }
        }
    }


    /**
     * Validates and sends a transfer to another account. After the shared amount and currency
     * checks it requires the chosen account and the purpose, each only when the value is non-null,
     * then the "ST" process date and the password. The account number, spelCd and remisierCd come
     * from state built earlier by setUpAnotherAccountSpinner and getAccountRemisierId.
     */
    @Override
    public void sendAnotherAccountValidate(final String withDrawalAction, String amount, String currency, String processDate, String remarks, String anotherAccount, String spelCD, String remisierCD, String purpose, String password, String authToken) {
        amount = amount.replace(",", "");
        if (amount != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ((amount != null && "0".equalsIgnoreCase(amount)) || (amount != null && "0.".equalsIgnoreCase(amount))) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.VALIDATION_ENTER_ZERO));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (anotherAccount != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(anotherAccount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ACCOUNT_NUMBER));
            return;
        } else if (purpose != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(purpose)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PURPOSE_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(processDate) && "ST".equalsIgnoreCase(productType)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.OF_PROCESSNO) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {

            if (authToken != null) {
                StockWithdrawalFormSubmitRequest withdrawalFormSubmitRequest = new StockWithdrawalFormSubmitRequest();
                withdrawalFormSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormSubmitRequest.setWithdrawalType(withDrawalAction);
                withdrawalFormSubmitRequest.setAmount(amount);
                withdrawalFormSubmitRequest.setCurrency(currency);
                withdrawalFormSubmitRequest.setProcessDate(processDate);
                withdrawalFormSubmitRequest.setRemarks(remarks);

                // The account number is looked up by the spinner text; it is null unless
                // setUpAnotherAccountSpinner has run for the current form and produced that exact
                // key.
                withdrawalFormSubmitRequest.setTaAcctNo(bankAccountNumberMap.get(anotherAccount));
                // Uses the codes recorded by getAccountRemisierId rather than the spelCD and
                // remisierCD parameters, so getAccountRemisierId must be called when the user
                // picks the account.
                withdrawalFormSubmitRequest.setTaSpelCd(getSelectedSpelCd());
                withdrawalFormSubmitRequest.setTaRemisierCd(getSelectedRemisierCd());
                withdrawalFormSubmitRequest.setTaDetails(purpose);
                com.brivibex.poems.stockwithdrawalformsubmit.Headers headers = new com.brivibex.poems.stockwithdrawalformsubmit.Headers();
                headers.setAuthToken(authToken);
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormSubmitRequest.setHeaders(headers);
                sendWithdrawRequestImplmentaion(withdrawalFormSubmitRequest);

            } else {
                StockWithdrawalFormValidateRequest withdrawalFormValidateRequest = new StockWithdrawalFormValidateRequest();
                withdrawalFormValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormValidateRequest.setWithdrawalType(withDrawalAction);
                withdrawalFormValidateRequest.setAmount(amount);
                withdrawalFormValidateRequest.setCurrency(currency);
                withdrawalFormValidateRequest.setProcessDate(processDate);
                withdrawalFormValidateRequest.setRemarks(remarks);

                withdrawalFormValidateRequest.setTaAcctNo(bankAccountNumberMap.get(anotherAccount));
                withdrawalFormValidateRequest.setTaSpelCd(getSelectedSpelCd());
                withdrawalFormValidateRequest.setTaRemisierCd(getSelectedRemisierCd());
                withdrawalFormValidateRequest.setTaDetails(purpose);
                com.brivibex.poems.stockwithdrawalformvalidate.Headers headers = new com.brivibex.poems.stockwithdrawalformvalidate.Headers();
                if (password != null) {
                    headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, password)));
                }
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormValidateRequest.setHeaders(headers);
                requestImplmentation(withdrawalFormValidateRequest);
            }
        }
    }

    /**
     * Validates and sends a telegraphic transfer. Besides the shared checks it requires account
     * holder, bank name, branch, bank account number, SWIFT code, intermediary bank, intermediary
     * SWIFT code and details, each checked only when non-null and in that order, so the first
     * blank one decides the toast. All of these values are copied into the tt fields of the
     * request unchanged.
     */
    @Override
    public void sendTeleGraphicWithdrawValidate(final String withdrawalAction, String amount, String currency, String processDate, String remarks, String accountHolder, String bankName, String branchName, String bankAcNo, String swiftCode, String intermediaryBank, String interBankSwiftCode, String details, String password, String authToken) {
        amount = amount.replace(",", "");
        if (amount != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ((amount != null && "0".equalsIgnoreCase(amount)) || (amount != null && "0.".equalsIgnoreCase(amount))) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.VALIDATION_ENTER_ZERO));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (accountHolder != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(accountHolder)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_ACCOUNT_HOLDER));
            return;
        } else if (bankName != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankName)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_BANK_NAME_EMPTY));
            return;
        } else if (branchName != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(branchName)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_BRANCH_NAME_EMPTY));
            return;
        } else if (bankAcNo != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankAcNo)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.BANK_AC_EMPTY));
            return;
        } else if (swiftCode != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(swiftCode)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_SWIFT_CODE_EMPTY));
            return;
        } else if (intermediaryBank != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(intermediaryBank)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_INTERMEDIARY_EMPTY));
            return;
        } else if (interBankSwiftCode != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(interBankSwiftCode)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_INTER_BANK__EMPTY));
            return;
        } else if (details != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(details)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_OTHER_DETAILS_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(processDate) && "ST".equalsIgnoreCase(productType)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.OF_PROCESSNO) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {

            if (authToken != null) {
                StockWithdrawalFormSubmitRequest withdrawalFormSubmitRequest = new StockWithdrawalFormSubmitRequest();
                withdrawalFormSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormSubmitRequest.setWithdrawalType(withdrawalAction);
                withdrawalFormSubmitRequest.setAmount(amount);
                withdrawalFormSubmitRequest.setCurrency(currency);
                withdrawalFormSubmitRequest.setProcessDate(processDate);
                withdrawalFormSubmitRequest.setRemarks(remarks);

                // The validate and submit requests receive the same tt field mapping, so a field
                // added on one branch must also be added on the other to keep the two phases
                // consistent.
                withdrawalFormSubmitRequest.setTtAcctNo(bankAcNo);
                withdrawalFormSubmitRequest.setTtAcctName(accountHolder);
                withdrawalFormSubmitRequest.setTtBank_(bankName);
                withdrawalFormSubmitRequest.setTtDetail(details);

                withdrawalFormSubmitRequest.setTtBranch(branchName);
                withdrawalFormSubmitRequest.setTtSwiftCd(swiftCode);
                withdrawalFormSubmitRequest.setTtInterBank(intermediaryBank);
                withdrawalFormSubmitRequest.setTtInterSwiftCd(interBankSwiftCode);
                com.brivibex.poems.stockwithdrawalformsubmit.Headers headers = new com.brivibex.poems.stockwithdrawalformsubmit.Headers();
                headers.setAuthToken(authToken);
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormSubmitRequest.setHeaders(headers);
                sendWithdrawRequestImplmentaion(withdrawalFormSubmitRequest);
            } else {
                StockWithdrawalFormValidateRequest withdrawalFormValidateRequest = new StockWithdrawalFormValidateRequest();
                withdrawalFormValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormValidateRequest.setWithdrawalType(withdrawalAction);
                withdrawalFormValidateRequest.setAmount(amount);
                withdrawalFormValidateRequest.setCurrency(currency);
                withdrawalFormValidateRequest.setProcessDate(processDate);
                withdrawalFormValidateRequest.setRemarks(remarks);

                withdrawalFormValidateRequest.setTtAcctNo(bankAcNo);
                withdrawalFormValidateRequest.setTtAcctName(accountHolder);
                withdrawalFormValidateRequest.setTtBank_(bankName);
                withdrawalFormValidateRequest.setTtDetail(details);

                withdrawalFormValidateRequest.setTtBranch(branchName);
                withdrawalFormValidateRequest.setTtSwiftCd(swiftCode);
                withdrawalFormValidateRequest.setTtInterBank(intermediaryBank);
                withdrawalFormValidateRequest.setTtInterSwiftCd(interBankSwiftCode);
                com.brivibex.poems.stockwithdrawalformvalidate.Headers headers = new com.brivibex.poems.stockwithdrawalformvalidate.Headers();
                if (password != null) {
                    headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, password)));
                }
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormValidateRequest.setHeaders(headers);
                requestImplmentation(withdrawalFormValidateRequest);
            }

        }
    }

    /**
     * Validates and sends a direct-credit withdrawal. The bank account number is checked before
     * the bank name, so when both are blank the account-number toast appears. Both values go into
     * the dc fields of whichever request is built.
     */
    @Override
    public void sendDirectCreditWithdrawValidate(String withdrawalAction, String amount, String currency, String processDate, String remarks, String bankName, String bankAccountNumber, String password, String authToken) {
        amount = amount.replace(",", "");
        if (amount != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ((amount != null && "0".equalsIgnoreCase(amount)) || (amount != null && "0.".equalsIgnoreCase(amount))) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.VALIDATION_ENTER_ZERO));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (bankAccountNumber != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankAccountNumber)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.BANK_AC_EMPTY));
            return;
        } else if (bankName != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankName)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_BANK_NAME_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(processDate) && "ST".equalsIgnoreCase(productType)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.OF_PROCESSNO) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {

            // As in the other stock methods, the submit branch carries the authToken header, while
            // the validate branch below carries the encrypted PIN.
            if (authToken != null) {
                StockWithdrawalFormSubmitRequest withdrawalFormSubmitRequest = new StockWithdrawalFormSubmitRequest();
                withdrawalFormSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormSubmitRequest.setWithdrawalType(withdrawalAction);
                withdrawalFormSubmitRequest.setAmount(amount);
                withdrawalFormSubmitRequest.setCurrency(currency);
                withdrawalFormSubmitRequest.setProcessDate(processDate);
                withdrawalFormSubmitRequest.setRemarks(remarks);
                withdrawalFormSubmitRequest.setDcBank(bankName);
                withdrawalFormSubmitRequest.setDcAcctNo(bankAccountNumber);
                com.brivibex.poems.stockwithdrawalformsubmit.Headers headers = new com.brivibex.poems.stockwithdrawalformsubmit.Headers();
                headers.setAuthToken(authToken);
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormSubmitRequest.setHeaders(headers);
                sendWithdrawRequestImplmentaion(withdrawalFormSubmitRequest);
            } else {
                StockWithdrawalFormValidateRequest withdrawalFormValidateRequest = new StockWithdrawalFormValidateRequest();
                withdrawalFormValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormValidateRequest.setWithdrawalType(withdrawalAction);
                withdrawalFormValidateRequest.setAmount(amount);
                withdrawalFormValidateRequest.setCurrency(currency);
                withdrawalFormValidateRequest.setProcessDate(processDate);
                withdrawalFormValidateRequest.setRemarks(remarks);
                withdrawalFormValidateRequest.setDcBank(bankName);
                withdrawalFormValidateRequest.setDcAcctNo(bankAccountNumber);
                com.brivibex.poems.stockwithdrawalformvalidate.Headers headers = new com.brivibex.poems.stockwithdrawalformvalidate.Headers();
                if (password != null) {
                    headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, password)));
                }
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormValidateRequest.setHeaders(headers);
                requestImplmentation(withdrawalFormValidateRequest);
            }
        }
    }

    private void validateAmount(String amount, String currency) {
        if ((amount != null && amount.isEmpty()) || (amount != null && "0".equalsIgnoreCase(amount))) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        }
    }


    /**
     * Validates and sends a withdrawal with no extra fields. The check order differs from the
     * other stock methods: currency is checked before the zero amount, so amount "0" with a blank
     * currency shows the currency toast instead of the zero toast.
     */
    @Override
    public void withDrawValidate(final String withDrawalAction, String amount, String currency, String processDate, String remarks, String password, String authToken) {
        amount = amount.replace(",", "");

        if (amount != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if ((amount != null && "0".equalsIgnoreCase(amount)) || (amount != null && "0.".equalsIgnoreCase(amount))) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.VALIDATION_ENTER_ZERO));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(processDate) && "ST".equalsIgnoreCase(productType)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.OF_PROCESSNO) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {

            if (authToken != null) {
                StockWithdrawalFormSubmitRequest withdrawalFormSubmitRequest = new StockWithdrawalFormSubmitRequest();
                withdrawalFormSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormSubmitRequest.setWithdrawalType(withDrawalAction);
                withdrawalFormSubmitRequest.setAmount(amount);
                withdrawalFormSubmitRequest.setCurrency(currency);
                withdrawalFormSubmitRequest.setProcessDate(processDate);
                withdrawalFormSubmitRequest.setRemarks(remarks);

                com.brivibex.poems.stockwithdrawalformsubmit.Headers headers = new com.brivibex.poems.stockwithdrawalformsubmit.Headers();
                headers.setAuthToken(authToken);
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormSubmitRequest.setHeaders(headers);
                sendWithdrawRequestImplmentaion(withdrawalFormSubmitRequest);

            } else {
                StockWithdrawalFormValidateRequest withdrawalFormValidateRequest = new StockWithdrawalFormValidateRequest();
                withdrawalFormValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
                withdrawalFormValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
                withdrawalFormValidateRequest.setWithdrawalType(withDrawalAction);
                withdrawalFormValidateRequest.setAmount(amount);
                withdrawalFormValidateRequest.setCurrency(currency);
                withdrawalFormValidateRequest.setProcessDate(processDate);
                withdrawalFormValidateRequest.setRemarks(remarks);
                com.brivibex.poems.stockwithdrawalformvalidate.Headers headers = new com.brivibex.poems.stockwithdrawalformvalidate.Headers();
                if (password != null) {
                    headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, password)));
                }
                headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
                withdrawalFormValidateRequest.setHeaders(headers);
                requestImplmentation(withdrawalFormValidateRequest);
            }
        }
    }

    /**
     * Returns "" when the type map is empty, and otherwise the mapped value, which is null for
     * text that is not a key.
     */
    @Override
    public String getWithdrawalCode(String withdrawalText) {
        if (withdrawalTypehashMap.size() > 0) {
            return withdrawalTypehashMap.get(withdrawalText);
        }

        return "";
    }

    /**
     * Sends the final stock submit. On success the view is told the submission is done and the
     * server message is shown as a toast; an error-code reply hides the progress bar with true,
     * and the error path leaves the view unchanged.
     */
    private void sendWithdrawRequestImplmentaion(StockWithdrawalFormSubmitRequest withdrawalFormSubmitRequest) {
        new OnlineFormsReqImpl().sendstocksWithDrawSubmitRequest(withdrawalFormSubmitRequest, new ResponseCallBack<StockWithdrawalFormSubmitResponse>(mContext) {
            @Override
            protected void onResponse(StockWithdrawalFormSubmitResponse stockWithdrawalFormSubmitResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.updateWithdrawSubmitResponse();
                    MSFToast.showToast(mContext, stockWithdrawalFormSubmitResponse.getMsg());
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }


            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        }, productType);
    }


    /**
     * Encrypts the PIN with the E2EE client, using the PUBLIC_KEY and RANDOM_NO values that must
     * already be in AppCache. Any exception is logged and null is returned, so the header then
     * receives a null PIN instead of the method throwing.
     */
    private String encryptPIN(String password) {
        SncE2EEClient client = new SncE2EEClient();
        String encryptedData = null;
        try {
            encryptedData = client.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"),
                    (String) AppCache.getInstance(mContext).get("RANDOM_NO"), password);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptedData;
    }


    /**
     * Second guard before the validate call: a null or empty amount shows an alert dialog instead
     * of sending. A successful reply hides progress and passes the whole response to
     * updateValidateResponse, which the view uses before asking for the submit step.
     */
    private void requestImplmentation(StockWithdrawalFormValidateRequest withdrawalFormValidateRequest) {
        if (withdrawalFormValidateRequest.getAmount() != null && !withdrawalFormValidateRequest.getAmount().isEmpty()) {
            new OnlineFormsReqImpl().sendstocksWithDrawValidateRequest(withdrawalFormValidateRequest, new ResponseCallBack<StockWithdrawalFormValidateResponse>(mContext) {
                @Override
                protected void onResponse(StockWithdrawalFormValidateResponse stockWithdrawalFormValidateResponse) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgress();
                        iOnlineWithdrawViewPresenter.updateValidateResponse(stockWithdrawalFormValidateResponse);
                    }
                }

                @Override
                protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                    }
                    return false;
                }


                @Override
                protected boolean onError(Call call, String exception) {

                    return false;
                }
            }, productType);
        } else {
            iOnlineWithdrawViewPresenter.hideProgress();
            MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE), mContext.getString(com.brivibex.core.R.string.INVALID_PRICE_ABOVE_ZERO));
        }
    }


    /**
     * Builds a ledger request with OS version and language only and delegates to
     * fxRequestImplmentation; the productType parameter does not reach the request.
     */
    @Override
    public void sendFxWithdrawInfoRequest(String productType) {

        OnlineFXWithdrawalLedgerRequest fxWithdrawRequest = new OnlineFXWithdrawalLedgerRequest();
        fxWithdrawRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxWithdrawRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        fxRequestImplmentation(fxWithdrawRequest);

    }

    /**
     * Loads the FX ledger. The response code "-2" sends the server message to updateAccessError,
     * and this branch does not check isFragmentAvailable. A non-empty ledger list fills the
     * currency spinner through handleFxInfoRequest, and any other outcome only hides the progress
     * bar.
     */
    private void fxRequestImplmentation(OnlineFXWithdrawalLedgerRequest fxWithdrawRequest) {
        new OnlineFormsReqImpl().sendGetOnlineFXWithdrawalLedger(fxWithdrawRequest, new ResponseCallBack<OnlineFXWithdrawalLedgerResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFXWithdrawalLedgerResponse fxWithdrawalResponse) {
                if ("-2".equalsIgnoreCase(fxWithdrawalResponse.getCode())) {
                    iOnlineWithdrawViewPresenter.updateAccessError(fxWithdrawalResponse.getMsg());
                    iOnlineWithdrawViewPresenter.hideProgressBar(false);
                } else if (iOnlineWithdrawViewPresenter.isFragmentAvailable() && fxWithdrawalResponse.getData().getLedgers().size() > 0) {
                    handleFxInfoRequest(fxWithdrawalResponse);
                } else {
                    iOnlineWithdrawViewPresenter.hideProgressBar(false);
                }
            }


            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });
    }


    /**
     * Applies the ledger: password and second-factor flags are stored, and the password flag is
     * pushed to the view. The currency list keeps only ledgers marked withdrawable, in server
     * order, and a preselected position is chosen before the adapter goes to the view.
     */
    private void handleFxInfoRequest(OnlineFXWithdrawalLedgerResponse fxWithdrawalResponse) {

        setPasswordRequire(fxWithdrawalResponse.getData().getPasswordRequired());
        setTwoFARequired(fxWithdrawalResponse.getData().getTwoFARequired());
        iOnlineWithdrawViewPresenter.setPassword(fxWithdrawalResponse.getData().getPasswordRequired());
        List<String> currencyList = new ArrayList<String>();
        int position = 0;
        for (int i = 0; i < fxWithdrawalResponse.getData().getLedgers().size(); i++) {
            if (fxWithdrawalResponse.getData().getLedgers().get(i).getWithdrawable()) {
                currencyList.add(fxWithdrawalResponse.getData().getLedgers().get(i).getCurrency());
            }
        }

        SpinnerAdapter currencyAdapter = new SpinnerAdapter(mContext, currencyList);
        currencyAdapter.setPopulationListener(null, null);

        // When opened from the FX invest flow, the bundle currency is selected once and the flag
        // is cleared; indexOf returns -1 when that currency is not withdrawable, and that -1 is
        // passed on unchanged.
        if (isFromFXInvest) {
            isFromFXInvest = false;
            position = currencyList.indexOf(mCurrency);
        } else {
            // Otherwise "SGD" is preselected when present, so a list of USD then SGD gives
            // position 1, while a list without it keeps position 0.
            if (currencyList.contains("SGD")) {
                position = currencyList.indexOf("SGD");
            }
        }
        iOnlineWithdrawViewPresenter.updateFxcurrencySpinner(currencyAdapter, position);

    }

    /**
     * Shows progress, then loads the FX important notes using a ledger-type request carrying OS
     * version and language; the success reply hides progress and passes the whole response to
     * updateNoteResponse.
     */
    @Override
    public void sendFxNoteRequest() {

        iOnlineWithdrawViewPresenter.showProgress();
        OnlineFXWithdrawalLedgerRequest fxWithdrawRequest = new OnlineFXWithdrawalLedgerRequest();
        fxWithdrawRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxWithdrawRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new OnlineFormsReqImpl().sendGetOnlineWithdrawalImportantNotes(fxWithdrawRequest, new ResponseCallBack<OnlineFXWithdrawalTermsandConditionsResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFXWithdrawalTermsandConditionsResponse fxWithdrawalTermsandConditionsResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgress();
                    iOnlineWithdrawViewPresenter.updateNoteResponse(fxWithdrawalTermsandConditionsResponse);
                }
            }


            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });

    }

    /**
     * Like sendFxNoteRequest but calls the remittance notes endpoint, and its request also carries
     * the account type.
     */
    @Override
    public void sendFxRemittanceNoteRequest() {

        iOnlineWithdrawViewPresenter.showProgress();
        FxNotesRemitanceRequest fxNoteRemittanceRequest = new FxNotesRemitanceRequest();
        fxNoteRemittanceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxNoteRemittanceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        fxNoteRemittanceRequest.setAccountType(PoemsMobileUtils.getAccountType(mContext));

        new OnlineFormsReqImpl().sendGetOnlineWithdrawalRemittanceImportantNotes(fxNoteRemittanceRequest, new ResponseCallBack<OnlineFXWithdrawalTermsandConditionsResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFXWithdrawalTermsandConditionsResponse fxWithdrawalTermsandConditionsResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgress();
                    iOnlineWithdrawViewPresenter.updateNoteResponse(fxWithdrawalTermsandConditionsResponse);
                }

            }


            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });


    }

    /**
     * Reads CURRENCY, BALANCE, FX_INVEST and IS_JP_REQUIRE_TRANSLATE. A null bundle leaves all
     * fields unchanged, and Bundle.getBoolean returns false for a missing key, so both flags fall
     * back to false.
     */
    @Override
    public void handleBundles(Bundle bundle) {
        if (bundle != null) {
            mCurrency = bundle.getString("CURRENCY");
            mBalance = bundle.getString("BALANCE");
            setmBalance(mBalance);
            isFromFXInvest = bundle.getBoolean("FX_INVEST");
            isJPrequireTranslate = bundle.getBoolean("IS_JP_REQUIRE_TRANSLATE");
        }
    }

    /**
     * Loads the FX withdrawal types for the given type string. The bank list is requested only
     * after a non-empty types reply, so the bank spinner is never filled when the types request
     * fails or returns nothing.
     */
    @Override
    public void getWithFXDrawalType(String withdrawalType) {
        OnlineGetWithdrawalTypesRequest getOnlineWithdrawalTypesRequest = new OnlineGetWithdrawalTypesRequest();
        getOnlineWithdrawalTypesRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        getOnlineWithdrawalTypesRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new OnlineFormsReqImpl().sendGetOnlineFXWithdrawalTypes(getOnlineWithdrawalTypesRequest, new ResponseCallBack<OnlineGetWithdrawalTypesResponse>(mContext) {
            @Override
            protected void onResponse(OnlineGetWithdrawalTypesResponse getOnlineWithdrawalTypesResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable() && getOnlineWithdrawalTypesResponse.getData().size() > 0) {
                    handleFxWithDrawalRequest(getOnlineWithdrawalTypesResponse);
                    getFXBankList();
                }
            }


            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        }, withdrawalType);
    }

    /**
     * Clears and rebuilds the display-to-id map in the same loop that fills the spinner list,
     * keeping spinner rows and map keys the same strings.
     */
    private void handleFxWithDrawalRequest(OnlineGetWithdrawalTypesResponse getOnlineWithdrawalTypesResponse) {
        fxWithdrawalTypeActionMap.clear();
        List<String> fxWithDrawalList = new ArrayList<String>();
        for (int i = 0; i < getOnlineWithdrawalTypesResponse.getData().size(); i++) {
            fxWithDrawalList.add(getOnlineWithdrawalTypesResponse.getData().get(i).getDisplay());
            fxWithdrawalTypeActionMap.put(getOnlineWithdrawalTypesResponse.getData().get(i).getDisplay(),
                    getOnlineWithdrawalTypesResponse.getData().get(i).getId());
        }

        SpinnerAdapter fxWithdrawalTypeAdapter = new SpinnerAdapter(mContext, fxWithDrawalList);
        fxWithdrawalTypeAdapter.setPopulationListener(null, null);
        iOnlineWithdrawViewPresenter.updateFXWithDrawalTypeAdapter(fxWithdrawalTypeAdapter);
    }

    /**
     * Loads the FX bank list with a ledger-type request; only a non-empty reply reaches
     * handleFxBankResponse, so an empty reply keeps the previous bank spinner and map.
     */
    public void getFXBankList() {

        OnlineFXWithdrawalLedgerRequest fxWithdrawalBankRequest = new OnlineFXWithdrawalLedgerRequest();
        fxWithdrawalBankRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxWithdrawalBankRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new OnlineFormsReqImpl().sendGetBankList(fxWithdrawalBankRequest, new ResponseCallBack<OnlineFXWithdrawBankListResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFXWithdrawBankListResponse fxBankListResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable() && fxBankListResponse.getData().size() > 0) {
                    handleFxBankResponse(fxBankListResponse);
                }

            }

            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });
    }

    /**
     * The spinner shows bank codes while the map keeps code-to-display-name pairs; getBankName
     * uses that map to turn a chosen code back into a name.
     */
    private void handleFxBankResponse(OnlineFXWithdrawBankListResponse fxBankListResponse) {
        List<String> fxBankList = new ArrayList<String>();
        fxBankNameMap.clear();
        for (int i = 0; i < fxBankListResponse.getData().size(); i++) {
            fxBankList.add(fxBankListResponse.getData().get(i).getCode());
            fxBankNameMap.put(fxBankListResponse.getData().get(i).getCode(), fxBankListResponse.getData().get(i).getDisplayName());
        }

        SpinnerAdapter fxBankAdapter = new SpinnerAdapter(mContext, fxBankList);
        fxBankAdapter.setPopulationListener(null, null);
        this.iOnlineWithdrawViewPresenter.updateFXBankAdapter(fxBankAdapter);

    }

    /**
     * Requests interest rates with OS version and language only; the error-code and error handlers
     * return without touching the view or its progress bar.
     */
    public void sendWithdrawalInterestRates() {
        OnlineFXWithdrawalLedgerRequest fxWithdrawalBankRequest = new OnlineFXWithdrawalLedgerRequest();
        fxWithdrawalBankRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxWithdrawalBankRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new OnlineFormsReqImpl().sendGetOnlineWithdrawalInterestRate(fxWithdrawalBankRequest, new ResponseCallBack<OnlineWithdrawalInterestRatesResponse>(mContext) {
            @Override
            protected void onResponse(OnlineWithdrawalInterestRatesResponse fxBankListResponse) {

                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    handleFxBankInterestResponse(fxBankListResponse);
                }


            }

            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });
    }

    private void handleFxBankInterestResponse(OnlineWithdrawalInterestRatesResponse fxBankListResponse) {
    }

    /**
     * Loads the group account list with a ledger-type request and reuses the bank-list response
     * type; the spinner shows display names and no lookup map is kept for them.
     */
    @Override
    public void GetPhillipGroupList() {
        OnlineFXWithdrawalLedgerRequest fxWithdrawalBankRequest = new OnlineFXWithdrawalLedgerRequest();
        fxWithdrawalBankRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxWithdrawalBankRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new OnlineFormsReqImpl().sendGetPhillipGroupList(fxWithdrawalBankRequest, new ResponseCallBack<OnlineFXWithdrawBankListResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFXWithdrawBankListResponse fxBankListResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    handleFxPhilipGroupResponse(fxBankListResponse);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });
    }

    /**
     * Must be called before setUpViewsBasedOnAction and the stock validate methods, which branch
     * on this value.
     */
    @Override
    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String getProductType() {
        return this.productType;
    }

    private void handleFxPhilipGroupResponse(OnlineFXWithdrawBankListResponse fxBankListResponse) {
        List<String> phillipGroupList = new ArrayList<String>();
        for (int i = 0; i < fxBankListResponse.getData().size(); i++) {
            phillipGroupList.add(fxBankListResponse.getData().get(i).getDisplayName());
        }

        SpinnerAdapter phillipGroupAdapter = new SpinnerAdapter(mContext, phillipGroupList);
        phillipGroupAdapter.setPopulationListener(null, null);
        this.iOnlineWithdrawViewPresenter.updatePhilipGroupAdapter(phillipGroupAdapter);

    }

    /**
     * Returns the display name for a bank code, null for an unknown code, and the POEMS_EMPTY
     * resource string when no bank list has been loaded yet.
     */
    @Override
    public String getBankName(String bankText) {
        if (fxBankNameMap.size() > 0) {
            return fxBankNameMap.get(bankText);
        }


        return mContext.getResources().getString(R.string.POEMS_EMPTY);
    }

    /**
     * Returns 0 when no FX withdrawal types have been loaded; otherwise the id mapped to that
     * display text.
     */
    @Override
    public int getWithFXDrawalTypeCode(String withdrawalAction) {

        if (fxWithdrawalTypeActionMap.size() > 0) {
            return fxWithdrawalTypeActionMap.get(withdrawalAction);
        }

        return 0;
    }

    /**
     * Shared sender for every FX form. It shows the activity loader, always encrypts the password
     * into the PIN header, and adds the authToken only when present. A null token calls the
     * validate endpoint and a non-null one the submit endpoint. The loader is hidden in the
     * success and error-code handlers only while the fragment is available.
     */
    private void fxWithDrawImplmentation(OnlineWithdrawalFormRequest fxWithdrawalFormRequest, String password, String authToken) {
        ((CommonActivity) mContext).showProgressLoader();
        com.brivibex.poems.onlinewithdrawalform.Headers headers = new com.brivibex.poems.onlinewithdrawalform.Headers();
        // Unlike the stock path, the PIN is encrypted without a null check on password, so callers
        // pass a password even when one is not required.
        headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, password)));
        if (authToken != null) {
            headers.setAuthToken(authToken);
        }

        fxWithdrawalFormRequest.setHeaders(headers);

        OnlineFormsReqImpl onlinefxReqImple = new OnlineFormsReqImpl();

        // Validate results go to updateFxWithdrawResponseValidateResponse and submit results to
        // updateFxWithdrawResponse, letting the view tell the two phases apart.
        if (authToken == null) {
            onlinefxReqImple.sendValidateFXOnlineWithdrawalForm(fxWithdrawalFormRequest, new ResponseCallBack<OnlineWithdrawalFormResponse>(mContext) {
                @Override
                protected void onResponse(OnlineWithdrawalFormResponse onlineWithdrawalFormResponse) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.updateFxWithdrawResponseValidateResponse(onlineWithdrawalFormResponse);
                        ((CommonActivity) mContext).hideProgressLoader();
                    }
                }

                @Override
                protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                        ((CommonActivity) mContext).hideProgressLoader();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String msg) {
                    return false;
                }
            });
        } else {
            onlinefxReqImple.sendSubmitFXOnlineWithdrawalForm(fxWithdrawalFormRequest, new ResponseCallBack<OnlineWithdrawalFormResponse>(mContext) {
                @Override
                protected void onResponse(OnlineWithdrawalFormResponse onlineWithdrawalFormResponse) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.updateFxWithdrawResponse(onlineWithdrawalFormResponse);
                        ((CommonActivity) mContext).hideProgressLoader();
                    }

                }

                @Override
                protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                    if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                        iOnlineWithdrawViewPresenter.hideProgressBar(true);
                        ((CommonActivity) mContext).hideProgressLoader();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String msg) {
                    return false;
                }
            });
        }


    }

    /**
     * Validates and sends an FX remittance form. Commas are stripped, then "." is rejected, then
     * "", "0" or any value Double.parseDouble reads as zero or below: "0.00" gives 0.0 and "-5"
     * gives -5.0, both rejected. Because || stops early, parseDouble is never called on "". Bank
     * name, account number, SWIFT code and beneficiary are then checked when non-null, followed by
     * the password.
     */
    @Override
    public void fxWithdrawalRemittanceformSubmitRequest(String currency, String amount, String withdrawalTypeCode, String bankName, String bankAcNo, String swiftCode, String beneficiary, String remarks, String password, String authToken) {
        OnlineWithdrawalFormRequest fxWithdrawalFormRequest;
        amount = amount.replace(",", "");
        if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ("".equalsIgnoreCase(amount) || "0".equalsIgnoreCase(amount) || Double.parseDouble(amount) <= 0) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (bankName != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankName)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_BANK_NAME_EMPTY));
            return;
        } else if (bankAcNo != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankAcNo)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AC_NO_EMPTY));
            return;
        } else if (swiftCode != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(swiftCode)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_SWIFT_CODE_EMPTY));
            return;
        } else if (beneficiary != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(beneficiary)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.BENEFICIARY_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) &&
                isPasswordRequire()) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {
            fxWithdrawalFormRequest = new OnlineWithdrawalFormRequest();
            fxWithdrawalFormRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            fxWithdrawalFormRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

            fxWithdrawalFormRequest.setCurrency(currency);
            fxWithdrawalFormRequest.setAmountWithdrawn(amount);

            // withdrawalTypeCode must be integer text such as a value from
            // getWithFXDrawalTypeCode, since Integer.valueOf parses it.
            fxWithdrawalFormRequest.setWithdrawalType(Integer.valueOf(withdrawalTypeCode));
            fxWithdrawalFormRequest.setBankName(bankName);
            fxWithdrawalFormRequest.setBankAccountNo(bankAcNo);
            fxWithdrawalFormRequest.setSwiftCode(swiftCode);
            fxWithdrawalFormRequest.setBeneficiary(beneficiary);
            fxWithdrawalFormRequest.setOtherInfo(remarks);


            fxWithDrawImplmentation(fxWithdrawalFormRequest, password, authToken);
        }
    }

    /**
     * Shorthand used by the FX validators; it always passes false to hideProgressBar.
     */
    private void hideProgressBar() {
        iOnlineWithdrawViewPresenter.hideProgressBar(false);
    }

    /**
     * Validates and sends an FX withdrawal to a named account. It uses the same amount and
     * currency checks as the remittance form, then requires account number and then account name,
     * each only when non-null, and sends them as the account number and name fields.
     */
    @Override
    public void fxWithdrawalformSubmitPhillipFuturesRequest(String currency, String amount, String withdrawalTypeCode, String accountName, String accountNumber, String password, String authToken) {
        OnlineWithdrawalFormRequest fxWithdrawalFormRequest;
        amount = amount.replace(",", "");
        if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ("".equalsIgnoreCase(amount) || "0".equalsIgnoreCase(amount) || Double.parseDouble(amount) <= 0) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (accountNumber != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(accountNumber)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AC_NO_EMPTY));
            return;
        } else if (accountName != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(accountName)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.NAME_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {
            fxWithdrawalFormRequest = new OnlineWithdrawalFormRequest();
            fxWithdrawalFormRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            fxWithdrawalFormRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

            fxWithdrawalFormRequest.setCurrency(currency);

            fxWithdrawalFormRequest.setAmountWithdrawn(amount);
            fxWithdrawalFormRequest.setWithdrawalType(Integer.valueOf(withdrawalTypeCode));

            fxWithdrawalFormRequest.setAccountNo(accountNumber);
            fxWithdrawalFormRequest.setName(accountName);

            fxWithDrawImplmentation(fxWithdrawalFormRequest, password, authToken);
        }
    }

    /**
     * Validates and sends an FX withdrawal to a group account. A non-null remarks value must not
     * be blank, and it is copied into the other-info field only when non-null, so null remarks
     * leave that field unset.
     */
    @Override
    public void fxWithdrawalformSubmitPhillipgroupRequest(String currency, String amount, String withdrawalTypeCode, String bankAcNo, String remarks, String password, String authToken) {

        OnlineWithdrawalFormRequest fxWithdrawalFormRequest;
        amount = amount.replace(",", "");
        if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ("".equalsIgnoreCase(amount) || "0".equalsIgnoreCase(amount) || Double.parseDouble(amount) <= 0) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (bankAcNo != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankAcNo)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AC_NO_EMPTY));
            return;
        } else if (remarks != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(remarks)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINE_FORMS_OTHER_DETAILS_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {
            fxWithdrawalFormRequest = new OnlineWithdrawalFormRequest();
            fxWithdrawalFormRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            fxWithdrawalFormRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

            fxWithdrawalFormRequest.setCurrency(currency);

            fxWithdrawalFormRequest.setAmountWithdrawn(amount);
            fxWithdrawalFormRequest.setWithdrawalType(Integer.valueOf(withdrawalTypeCode));

            fxWithdrawalFormRequest.setAccountNo(bankAcNo);
            if (remarks != null) {
                fxWithdrawalFormRequest.setOtherInfo(remarks);
            }
            fxWithDrawImplmentation(fxWithdrawalFormRequest, password, authToken);
        }
    }

    /**
     * Validates and sends an FX cheque-collection form. withdrawalType is first checked against
     * the blank marker, showing the type-error toast, and then parsed with Integer.valueOf, so it
     * must be integer text by then.
     */
    @Override
    public void fxChequeCollectedSubmitRequest(String currency, String amount, String withdrawalType, String password, String authToken) {
        OnlineWithdrawalFormRequest fxWithdrawalFormRequest;
        amount = amount.replace(",", "");
        if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ("".equalsIgnoreCase(amount) || "0".equalsIgnoreCase(amount) || Double.parseDouble(amount) <= 0) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (withdrawalType != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(withdrawalType)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.OF_TYPEERROR));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {
            fxWithdrawalFormRequest = new OnlineWithdrawalFormRequest();
            fxWithdrawalFormRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            fxWithdrawalFormRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

            fxWithdrawalFormRequest.setCurrency(currency);

            fxWithdrawalFormRequest.setAmountWithdrawn(amount);
            fxWithdrawalFormRequest.setWithdrawalType(Integer.valueOf(withdrawalType));
            fxWithDrawImplmentation(fxWithdrawalFormRequest, password, authToken);

        }
    }

    /**
     * Validates and sends an FX quick cheque deposit. The bank code is checked before the account
     * number and is sent in the bank-name field of the request.
     */
    @Override
    public void fxQuickChequeDepositSubmitRequest(String currency, String amount, String withdrawalCode, String bankCode, String bankAcNo, String password, String authToken) {
        OnlineWithdrawalFormRequest fxWithdrawalFormRequest;
        amount = amount.replace(",", "");
        if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if ("".equalsIgnoreCase(amount) || "0".equalsIgnoreCase(amount) || Double.parseDouble(amount) <= 0) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (bankCode != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankCode)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.BANK_CODE_EMPTY));
            return;
        } else if (bankAcNo != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(bankAcNo)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.BANK_AC_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {
            fxWithdrawalFormRequest = new OnlineWithdrawalFormRequest();
            fxWithdrawalFormRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            fxWithdrawalFormRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

            fxWithdrawalFormRequest.setCurrency(currency);

            fxWithdrawalFormRequest.setAmountWithdrawn(amount);
            fxWithdrawalFormRequest.setWithdrawalType(Integer.valueOf(withdrawalCode));
            fxWithdrawalFormRequest.setBankName(bankCode);

            fxWithdrawalFormRequest.setBankAccountNo(bankAcNo);

            fxWithDrawImplmentation(fxWithdrawalFormRequest, password, authToken);

        }
    }

    /**
     * Looks up the id directly; unlike getWithFXDrawalTypeCode there is no 0 fallback for an empty
     * map.
     */
    @Override
    public int fxWithDrawalType(String withdrawalAction) {
        return fxWithdrawalTypeActionMap.get(withdrawalAction);
    }

    /**
     * Validates and sends an FX authorised cheque collection. The amount check calls isEmpty on
     * amount, so amount must be non-null; name and NRIC or passport number are then required when
     * non-null before the request is built.
     */
    @Override
    public void fxAuthorisationChequeCollectionRequest(String currency, String amount, String withdrawalType, String name, String nricPassport, String password, String authToken) {
        OnlineWithdrawalFormRequest fxWithdrawalFormRequest;
        amount = amount.replace(",", "");
        if (amount != null && ".".equalsIgnoreCase(amount)) {
            iOnlineWithdrawViewPresenter.hideProgressBar(false);
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (amount.isEmpty() || "0".equalsIgnoreCase(amount) || Double.parseDouble(amount) <= 0) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.AMOUNT_FIELD_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(currency)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.CURRENCY) + "  " + mContext.getResources().getString(com.brivibex.core.R.string.POEMSEMPTY));
            return;
        } else if (name != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(name)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.NAME_EMPTY));
            return;
        } else if (nricPassport != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(nricPassport)) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.NRIC_PASSWORD_NO_EMPTY));
            return;
        } else if (mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(password) && isPasswordRequire()) {
            hideProgressBar();
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ONLINEFORMS_PASSWORD_EMPTY));
            return;
        } else {
            fxWithdrawalFormRequest = new OnlineWithdrawalFormRequest();
            fxWithdrawalFormRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            fxWithdrawalFormRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

            fxWithdrawalFormRequest.setCurrency(currency);

            fxWithdrawalFormRequest.setAmountWithdrawn(amount);
            fxWithdrawalFormRequest.setWithdrawalType(Integer.valueOf(withdrawalType));
            fxWithdrawalFormRequest.setName(name);

            fxWithdrawalFormRequest.setNricPassport(nricPassport);

            fxWithDrawImplmentation(fxWithdrawalFormRequest, password, authToken);

        }
    }

    /**
     * Shows progress and loads the note for the given withdrawal type and currency from the CFD
     * note endpoint; the language is passed through String.valueOf.
     */
    @Override
    public void getCfdNote(String withdrawType, String currency) {
        iOnlineWithdrawViewPresenter.showProgress();
        OnlineFormsStockNoteRequest stockNotesRequest = new OnlineFormsStockNoteRequest();
        stockNotesRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockNotesRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        stockNotesRequest.setCurrency(currency);
        stockNotesRequest.setWithdrawalType(withdrawType);
        new OnlineFormsReqImpl().sendCfdNoteRequest(stockNotesRequest, new ResponseCallBack<OnlineFormsStockNoteResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFormsStockNoteResponse onlineFormsStockNoteResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgress();
                    // Literal backslash-n pairs in the server text are turned into real line
                    // breaks before display.
                    iOnlineWithdrawViewPresenter.updateStockNoteResponse(onlineFormsStockNoteResponse.getNote().replace("\\n", "\n"));
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });
    }

    /**
     * Same request shape as getCfdNote but aimed at the stock note endpoint; here an error-code
     * reply also hides the progress bar.
     */
    @Override
    public void getStockNote(String withdrawType, String currency) {
        iOnlineWithdrawViewPresenter.showProgress();
        OnlineFormsStockNoteRequest stockNotesRequest = new OnlineFormsStockNoteRequest();
        stockNotesRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockNotesRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        stockNotesRequest.setCurrency(currency);
        stockNotesRequest.setWithdrawalType(withdrawType);
        new OnlineFormsReqImpl().sendStockNoteRequest(stockNotesRequest, new ResponseCallBack<OnlineFormsStockNoteResponse>(mContext) {
            @Override
            protected void onResponse(OnlineFormsStockNoteResponse onlineFormsStockNoteResponse) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgress();
                    iOnlineWithdrawViewPresenter.updateStockNoteResponse(onlineFormsStockNoteResponse.getNote().replace("\\n", "\n"));
                }
            }


            @Override
            protected boolean onResponse(int errorCode, String errorMsg, Call call, Response response) {
                if (iOnlineWithdrawViewPresenter.isFragmentAvailable()) {
                    iOnlineWithdrawViewPresenter.hideProgressBar(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String exception) {
                return false;
            }
        });
    }

    /**
     * Returns the amount of the first reward option whose text matches, ignoring case, as a
     * string, or "" when none match. It reads the cached "ST" response on every pass, which must
     * therefore be set.
     */
    @Override
    public String getRewardAmount(String rewardSelected) {
        for (int i = 0; i < getStWithdrawalFormInfoResponse().getRewardOptions().size(); i++) {
            if (rewardSelected.equalsIgnoreCase(getStWithdrawalFormInfoResponse().getRewardOptions().get(i).getText())) {
                return getStWithdrawalFormInfoResponse().getRewardOptions().get(i).getAmount().toString();
            }

        }


        return "";
    }

    /**
     * Rebuilds the action spinner for the chosen currency by finding its index in the cached "ST"
     * response. The loop has no break, so with duplicate currencies each match rebuilds the map,
     * which is cleared every time, and the last match decides. A null response or an unknown
     * currency leaves the spinner unchanged.
     */
    @Override
    public void setUpActionBasedOnCurrency(String currency) {
        STWithdrawalFormInfoResponse withdrawalFormInfoResponse = getStWithdrawalFormInfoResponse();
        if (withdrawalFormInfoResponse != null) {
            for (int i = 0; i < withdrawalFormInfoResponse.getWithdrawalTypes().size(); i++) {
                if (currency.equalsIgnoreCase(withdrawalFormInfoResponse.getWithdrawalTypes().get(i).getCurrency())) {
                    setUpCurrencySpinner(currency, i);
                }
            }
        }
    }

    /**
     * Read by every validate method to decide whether a blank password blocks sending.
     */
    public boolean isPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }


    /**
     * Returns the remisierCd recorded by getAccountRemisierId, or null if no account has been
     * matched yet.
     */
    public String getSelectedRemisierCd() {
        return remisierCd;
    }

    public void setSelectedRemisierCd(String remisierCd) {
        this.remisierCd = remisierCd;
    }

    public String getSelectedSpelCd() {
        return spelCd;
    }

    public void setSelectedSpelCd(String spelCd) {
        this.spelCd = spelCd;
    }

    public StocksWithdrawalFormInfoResponse getStocksWithdrawalFormInfoResponse() {
        return stocksWithdrawalFormInfoResponse;
    }

    public void setStocksWithdrawalFormInfoResponse(StocksWithdrawalFormInfoResponse stocksWithdrawalFormInfoResponse) {
        this.stocksWithdrawalFormInfoResponse = stocksWithdrawalFormInfoResponse;
    }

    public STWithdrawalFormInfoResponse getStWithdrawalFormInfoResponse() {
        return stWithdrawalFormInfoResponse;
    }

    public void setStWithdrawalFormInfoResponse(STWithdrawalFormInfoResponse stWithdrawalFormInfoResponse) {
        this.stWithdrawalFormInfoResponse = stWithdrawalFormInfoResponse;
    }

    /**
     * Returns the balance read from the BALANCE bundle key, or null when handleBundles has not
     * received one.
     */
    @Override
    public String getmBalance() {
        return mBalance;
    }

    public void setmBalance(String mBalance) {
        this.mBalance = mBalance;
    }

    /**
     * Reflects the last "ST" info, stocks info or FX ledger response that set it, whichever
     * arrived most recently.
     */
    @Override
    public boolean isTwoFARequired() {
        return twoFARequired;
    }

    public void setTwoFARequired(boolean twoFARequired) {
        this.twoFARequired = twoFARequired;
    }

    @Override
    public boolean isEnglishRequireForJP() {
        return isJPrequireTranslate;
    }
}

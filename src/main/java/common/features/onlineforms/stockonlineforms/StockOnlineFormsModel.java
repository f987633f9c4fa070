/*
 * Drives a currency conversion online form from three server calls: form info, then validate, then
 * submit. The form-info reply fills the view through the presenter: currency spinners, process
 * dates and either a single-conversion or multi-currency screen. That reply also sets the shared
 * state that the later calls read: opt-in mode, password need, conversion-type map, chosen
 * conversion type and process dates. Until it arrives, that state keeps its defaults, with opt-in
 * on and no password. Validate checks input locally and sends an encrypted PIN, while submit sends
 * an auth token instead. Every success callback checks that the fragment is still available before
 * it touches the view.
 */
package common.features.onlineforms.stockonlineforms;

import android.content.Context;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.poems.stockscurrencyconversionforminfo.Headers;
import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoRequest;
import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoResponse;
import com.brivibex.poems.stockscurrencyconversionsubmit.StocksCurrencyConversionSubmitRequest;
import com.brivibex.poems.stockscurrencyconversionsubmit.StocksCurrencyConversionSubmitResponse;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateRequest;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Holds only the presenter and a Context, which is used for string resources, the toast, and the
 * utility and cache lookups. All view changes go through the presenter interface.
 */
public class StockOnlineFormsModel extends BaseModel implements IStockOnlineFormsModelPresenter{
    private Context mContext = null;

    /**
     * Set through setProductType and passed to each of the three request calls. It is compared
     * case-insensitively with "ST" and "CFD"; while it is still null, both comparisons are false.
     */
    private  String productType;
    private IStockOnlineFormsViewPresenter iStockOnlineFormsViewPresenter = null;

    /**
     * Holds the server value of the chosen conversion type, not its display text, and is sent in
     * both validate and submit. It stays null until the info reply or setUpCovertType assigns it.
     */
    private String convertType;

    /**
     * Maps conversion-type display text to its server value. Both setOptInConvertType and
     * setUpConversionType fill it, and it is never cleared. A repeated info reply therefore
     * overwrites entries with the same text and keeps the others.
     */
    private HashMap<String, String> withdrawalTypehashMap= new HashMap<>();


    /**
     * Because this field is static, every instance of the model shares it, and the last info reply
     * received by any instance decides its value.
     */
    private static boolean isTwoFARequired;
    /**
     * Starts true, so a validate call made before the info reply skips the same-currency and
     * amount checks.
     */
    private boolean isOptInEnable = true;
    private boolean isPasswordRequired = false;

    /**
     * Stores the process dates exactly as the server sent them. Validate and submit use the first
     * one when the caller passes a null processDate.
     */
    List<String> processDates;

    /**
     * Only stores its two arguments; no request is sent until sendCurrencyInfoRequest is called.
     */
    public StockOnlineFormsModel(IStockOnlineFormsViewPresenter iStockOnlineFormsViewPresenter, Context mContext) {
        this.iStockOnlineFormsViewPresenter = iStockOnlineFormsViewPresenter;
        this.mContext = mContext;
    }

    /**
     * Builds the form-info request from the OS version, the language and an account-type header.
     * On success it records the two-factor flag before handlResponse so the view can read it while
     * it sets up. On an HTTP error it hides the progress bar and disables submit, so the form
     * cannot be sent without info.
     */
    @Override
    public void sendCurrencyInfoRequest() {

        OnlineFormsReqImpl onlineFormsReq = new OnlineFormsReqImpl();
        StocksCurrencyConversionFormInfoRequest formInfoRequest = new StocksCurrencyConversionFormInfoRequest();

        formInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        formInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        com.brivibex.poems.stockscurrencyconversionforminfo.Headers headers = new Headers();
        headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        formInfoRequest.setHeaders(headers);

        onlineFormsReq.sendstocksCurrencyConversionInfoRequest(formInfoRequest, new ResponseCallBack<StocksCurrencyConversionFormInfoResponse>(mContext) {
            @Override
            protected void onResponse(StocksCurrencyConversionFormInfoResponse response) {
                // The reply can arrive after the fragment is gone; in that case the reply is
                // dropped and no state is stored.
                if (iStockOnlineFormsViewPresenter.isFragmentAvailable()) {
                    setTwoFARequired(response.getTwoFARequire());
                    handlResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int httpStatusCode, String errorMessage, Call mCall, Response response) {
                if (iStockOnlineFormsViewPresenter.isFragmentAvailable()) {
                    iStockOnlineFormsViewPresenter.hideProgressBar();
                    iStockOnlineFormsViewPresenter.disableSubmitButton();
                }
                return false;
            }

            @Override
            protected boolean onError(Call mCall, String errorMessage) {
                return false;
            }
        },productType);
    }

    /**
     * Stores the password flag and the process dates first, because both modes read them later. A
     * true opt-in hands the whole reply to the multi-currency screen. Otherwise it builds two
     * spinners over the currency list, defaulting to SGD as source and USD as target. For example,
     * ["USD","SGD","EUR"] gives fromPosition 1 and toPosition 0.
     */
    private void handlResponse(StocksCurrencyConversionFormInfoResponse response) {
        setPasswordRequired(response.getPasswordRequire());
        iStockOnlineFormsViewPresenter.setPassword(response.getPasswordRequire());

        processDates = response.getProcessDates();

        // A null OptIn is treated like false, so such a reply takes the single-conversion branch.
        if(response.getOptIn() != null && response.getOptIn())
        {
            setIsOptInEnable(true);
            iStockOnlineFormsViewPresenter.setUpMultiCurrencyConversionScreen(response);
            setOptInConvertType(response);
        }
        else {
            setIsOptInEnable(false);
            int fromPosition = 0, toPosition = 0;

            List<String> objectArrayList = response.getCurrencies();

            // The contains checks keep position 0 when a code is absent, where indexOf would
            // otherwise return -1.
            if (objectArrayList.contains("SGD")) {
                objectArrayList.indexOf("SGD");
                fromPosition = objectArrayList.indexOf("SGD");
            }
            if (objectArrayList.contains("USD")) {
                toPosition = objectArrayList.indexOf("USD");
            }
            // Both adapters share one list but are separate instances, so each spinner has its own
            // adapter.
            SpinnerAdapter<String> fromCurrencyArrayAdapter = new SpinnerAdapter<String>(mContext, objectArrayList);
            fromCurrencyArrayAdapter.setPopulationListener(null, null);

            SpinnerAdapter<String> toCurrencyArrayAdapter = new SpinnerAdapter<String>(mContext, objectArrayList);
            toCurrencyArrayAdapter.setPopulationListener(null, null);

            // The source spinner setup receives both positions, while the target setup receives
            // only its own.
            iStockOnlineFormsViewPresenter.setUpCurrencySpinnerAdapter(fromCurrencyArrayAdapter, fromPosition, toPosition);
            iStockOnlineFormsViewPresenter.setUpCurrencySpinnerAdapterToConverter(toCurrencyArrayAdapter, toPosition);
            // Conversion types are loaded before process dates. setUpConversionType then selects
            // the convert-amount entry as the default conversion type.
            setUpConversionType(response);
            setUpProcessDates(response);
        }

    }

    /**
     * Fills the text-to-value map from the reply and selects the value of the first conversion
     * type. For example, entries ("A","1") and ("B","2") give convertType "1". If the list is null
     * or empty, convertType keeps its earlier value.
     */
    private void setOptInConvertType(StocksCurrencyConversionFormInfoResponse response) {

        if (response.getConversionType() != null && response.getConversionType().size()>0) {
            List<String> objectArrayList = new ArrayList<>();
            for (int i=0;i<response.getConversionType().size();i++) {
                objectArrayList.add(response.getConversionType().get(i).getText());

                withdrawalTypehashMap.put(response.getConversionType().get(i).getText(), response.getConversionType().get(i).getValue());
            }
            setConvertType(response.getConversionType().get(0).getValue());
        }

    }


    /**
     * Formats today as yyyyMMdd and parses it back, which drops the time of day before the
     * comparison. Each server date is appended in server order whichever way the comparison goes,
     * so the presenter receives the same strings the server sent. Nothing is passed to the
     * presenter when the list is null or empty.
     */
    private void setUpProcessDates(StocksCurrencyConversionFormInfoResponse response) {
        if (response.getProcessDates() != null && response.getProcessDates().size()>0) {
            List<String> objectArrayList = new ArrayList<>();

            Calendar c = Calendar.getInstance();
            // Server dates must use this same yyyyMMdd pattern to parse.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String formattedDate = simpleDateFormat.format(c.getTime());
            Date max = null;
            Date d = null;

            for(int i =0;i< response.getProcessDates().size();i++){

                try {
                    max = simpleDateFormat.parse(formattedDate);
                    d = simpleDateFormat.parse(response.getProcessDates().get(i));
                } catch (ParseException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }

                if (d.after(max)) {
                    max = d;
                    objectArrayList.add(response.getProcessDates().get(i));
                } else {
                    objectArrayList.add(response.getProcessDates().get(i));
                }
            }
            iStockOnlineFormsViewPresenter.setUpProcessDate(objectArrayList);
        }
    }

    /**
     * Loads the text-to-value map, then calls setUpCovertType(true) to pick the convert-amount
     * entry. If the list is null or empty, neither step runs and convertType is unchanged.
     */
    private void setUpConversionType(StocksCurrencyConversionFormInfoResponse response) {

        if (response.getConversionType() != null && response.getConversionType().size()>0) {
            List<String> objectArrayList = new ArrayList<>();
            for (int i=0;i<response.getConversionType().size();i++) {
                objectArrayList.add(response.getConversionType().get(i).getText());

                withdrawalTypehashMap.put(response.getConversionType().get(i).getText(), response.getConversionType().get(i).getValue());
            }
            setUpCovertType(true);
        }
    }

    /**
     * Runs the local checks in order and returns on the first failure without sending anything.
     * The checks are: same currencies (single mode only), then amounts (single mode and only when
     * the flag is set), then an empty password. It then builds the request, adds the encrypted PIN
     * header and sends it.
     */
    @Override
    public void sendCurrencyValidateRequest(String fromAmount, String fromCurrency, String toAmount, String toCurrency, String password, String processDate, boolean isFromSingleNiMenEditTextAmount,String remarks) {

        // Currencies are compared ignoring case, so "usd" against "USD" counts as the same
        // currency and raises an error.
        if ((!isOptInEnable) && (fromCurrency != null && toCurrency != null && fromCurrency.equalsIgnoreCase(toCurrency))){
            iStockOnlineFormsViewPresenter.updateValidateError(mContext.getResources().getString(R.string.OFCURRENCYERROR));
            return;
        }
        else if(!isOptInEnable) {
            if (isFromSingleNiMenEditTextAmount) {

                // The source amount is checked first and then the target amount; each gets an
                // empty check, then a zero check. Only the exact string "0" counts as zero, so
                // "0.00" passes. For example, fromAmount "100" with toAmount "0" passes the first
                // three checks and shows the zero toast at the fourth.
                if ((toAmount == null && fromAmount == null) || (fromAmount != null &&
                        (mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_EMPTY)).equalsIgnoreCase(fromAmount))) {
                    MSFToast.showToast(mContext, mContext.getResources().getString(R.string.OF_AMOUNTEMPTYERRORMSG));
                    return;
                }else if (fromAmount == null && toAmount == null || fromAmount != null && "0".equalsIgnoreCase(fromAmount)) {
                    MSFToast.showToast(mContext, mContext.getResources().getString(R.string.VALIDATION_ENTER_ZERO));
                    return;
                }else if ((toAmount == null && fromAmount == null) || (toAmount != null &&
                        (mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_EMPTY)).equalsIgnoreCase(toAmount))) {
                    MSFToast.showToast(mContext, mContext.getResources().getString(R.string.OF_AMOUNTEMPTYERRORMSG));
                    return;
                }else if (toAmount == null && fromAmount == null || toAmount != null && "0".equalsIgnoreCase(toAmount)) {
                    MSFToast.showToast(mContext, mContext.getResources().getString(R.string.VALIDATION_ENTER_ZERO));
                    return;
                }
            }
        }

        // Only a non-null password equal to the empty resource string is rejected, so a null
        // password goes on to getPassword.
        if (isPasswordRequired && ((password != null) && ((mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_EMPTY)).equalsIgnoreCase(password)))) {
            MSFToast.showToast(mContext, mContext.getResources().getString(R.string.EMPTY_PASSWORD));
            return;
        }

        OnlineFormsReqImpl onlineFormsReq = new OnlineFormsReqImpl();
        StocksCurrencyConversionValidateRequest currencyrequest = new StocksCurrencyConversionValidateRequest();
        currencyrequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        currencyrequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        currencyrequest.setConversionType(getConvertType());
        if (!isOptInEnable) {
            currencyrequest.setRemarks(remarks);
        }
        // Falls back to the first server date when the caller gives none. For "ST" in single mode,
        // the next block then sets processDate as passed, replacing the fallback even when it is
        // null.
        if(processDate==null && processDates!=null && !processDates.isEmpty())
        {
            currencyrequest.setProcessDate(processDates.get(0));
        }
        if (!isOptInEnable) {
            if ("ST".equalsIgnoreCase(productType)){
                currencyrequest.setProcessDate(processDate);
            }
            // The branches take precedence in order: a source amount if present, else a target
            // amount, else just the two currencies. In that last case "CFD" sends both amounts
            // blank, and other types send the offset currency fields. Commas are stripped, so
            // "1,234.50" is sent as "1234.50".
            if (fromAmount != null && fromCurrency != null && toCurrency != null) {
                currencyrequest.setSourceAmount(fromAmount.replace(",", ""));
                currencyrequest.setSourceCurrency(fromCurrency);
                currencyrequest.setTargetCurrency(toCurrency);
            } else if (toAmount != null && toCurrency != null && fromCurrency != null) {
                currencyrequest.setTargetAmount(toAmount.replace(",", ""));
                currencyrequest.setTargetCurrency(toCurrency);
                currencyrequest.setSourceCurrency(fromCurrency);
            } else if(fromCurrency !=null && toCurrency != null) {

                if ("CFD".equalsIgnoreCase(productType)) {
                    currencyrequest.setTargetCurrency(toCurrency);
                    currencyrequest.setSourceCurrency(fromCurrency);
                    currencyrequest.setSourceAmount("");
                    currencyrequest.setTargetAmount("");
                }else {
                    currencyrequest.setOffsetSourceCurrency(fromCurrency);
                    currencyrequest.setOffsetTargetCurrency(toCurrency);
                }

            } }

        // The PIN comes from getPassword and is encrypted with the key and random number held in
        // AppCache. If encryption fails, the header is given null.
        String PIN = PoemsMobileUtils.getPassword(mContext, password);
        com.brivibex.poems.stockscurrencyconversionvalidate.Headers headers = new com.brivibex.poems.stockscurrencyconversionvalidate.Headers();
        headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        headers.setEncryptedPIN(encryptPIN(PIN));

        currencyrequest.setHeaders(headers);
        onlineFormsReq.sendstocksCurrencyConversionValidate(currencyrequest, new ResponseCallBack<StocksCurrencyConversionValidateResponse>(mContext) {
            // On success the presenter receives the whole validate reply and decides what comes
            // next. On an HTTP error only the progress bar is hidden.
            @Override
            protected void onResponse(StocksCurrencyConversionValidateResponse response) {
                if (iStockOnlineFormsViewPresenter.isFragmentAvailable()) {
                    iStockOnlineFormsViewPresenter.updatValidateResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int httpStatusCode, String errorMessage, Call mCall, Response response) {
                if (iStockOnlineFormsViewPresenter.isFragmentAvailable()) {
                    iStockOnlineFormsViewPresenter.hideProgressBar();
                }
                return false;
            }

            @Override
            protected boolean onError(Call mCall, String errorMessage) {
                return false;
            }

        }, productType);
    }
    /**
     * Needs PUBLIC_KEY and RANDOM_NO to be in AppCache already. Any exception, including a failed
     * cast, is logged and yields null.
     */
    private String encryptPIN(String password) {
        String encryptedPin = null;
        SncE2EEClient sncE2EEClient = new SncE2EEClient();
        try{
            String publicKey = (String) AppCache.getInstance(mContext).get("PUBLIC_KEY");
            String randomNo = (String) AppCache.getInstance(mContext).get("RANDOM_NO");
            encryptedPin = sncE2EEClient.encryptPIN1(publicKey, randomNo, password);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptedPin;
    }

    /**
     * Does no local checks and relies on the earlier validate call. It sends the auth token
     * instead of a PIN, and it sends remarks in both modes. The amount precedence matches
     * validate, but its final branch runs even when a currency is null.
     */
    @Override
    public void sendSubmitRequest(String fromAmount, String fromCurrency, String toAmount, String toCurrency, String password, String authToken, String processDate,String remarks) {

        OnlineFormsReqImpl onlineFormsReq = new OnlineFormsReqImpl();
        StocksCurrencyConversionSubmitRequest stocksCurrencyConversionSubmitRequest = new StocksCurrencyConversionSubmitRequest();

        stocksCurrencyConversionSubmitRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stocksCurrencyConversionSubmitRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        stocksCurrencyConversionSubmitRequest.setConversionType(getConvertType());
        stocksCurrencyConversionSubmitRequest.setRemarks(remarks);
        if(!isOptInEnable) {
            stocksCurrencyConversionSubmitRequest.setProcessDate(processDate);
            if (fromAmount != null && fromCurrency != null && toCurrency != null) {
                stocksCurrencyConversionSubmitRequest.setSourceAmount(fromAmount.replace(",", ""));
                stocksCurrencyConversionSubmitRequest.setSourceCurrency(fromCurrency);
                stocksCurrencyConversionSubmitRequest.setTargetCurrency(toCurrency);
            } else if (toAmount != null && toCurrency != null && fromCurrency != null) {
                stocksCurrencyConversionSubmitRequest.setTargetAmount(toAmount.replace(",", ""));
                stocksCurrencyConversionSubmitRequest.setTargetCurrency(toCurrency);
                stocksCurrencyConversionSubmitRequest.setSourceCurrency(fromCurrency);
            }  else{

                if ("CFD".equalsIgnoreCase(productType)) {
                    stocksCurrencyConversionSubmitRequest.setTargetCurrency(toCurrency);
                    stocksCurrencyConversionSubmitRequest.setSourceCurrency(fromCurrency);
                    stocksCurrencyConversionSubmitRequest.setSourceAmount("");
                    stocksCurrencyConversionSubmitRequest.setTargetAmount("");
                }else {
                    stocksCurrencyConversionSubmitRequest.setOffsetSourceCurrency(fromCurrency);
                    stocksCurrencyConversionSubmitRequest.setOffsetTargetCurrency(toCurrency);
                }
            }

        }


        // Runs after the mode branch in both modes, so a null processDate always becomes the first
        // server date when one exists.
        if(processDate==null && processDates!=null && !processDates.isEmpty())
        {
            stocksCurrencyConversionSubmitRequest.setProcessDate(processDates.get(0));
        }

        com.brivibex.poems.stockscurrencyconversionsubmit.Headers headers = new com.brivibex.poems.stockscurrencyconversionsubmit.Headers();
        headers.setAuthToken(authToken);
        headers.setAccountType(PoemsMobileUtils.getAccountType(mContext));
        stocksCurrencyConversionSubmitRequest.setHeaders(headers);

        onlineFormsReq.sendstocksCurrencyConversionSubmitRequest(stocksCurrencyConversionSubmitRequest, new ResponseCallBack<StocksCurrencyConversionSubmitResponse>(mContext) {
                    // The success message depends on opt-in mode. Neither error hook updates the
                    // view.
                    @Override
                    protected void onResponse(StocksCurrencyConversionSubmitResponse response) {
                        if (iStockOnlineFormsViewPresenter.isFragmentAvailable()) {
                            if(!isOptInEnable) {
                                iStockOnlineFormsViewPresenter.updateCurrencuConversionSubmitResponse(mContext.getResources().getString(R.string.CURRENCY_CONVERSION_SUBMITTED));
                            }else{
                                iStockOnlineFormsViewPresenter.updateCurrencuConversionSubmitResponse(mContext.getResources().getString(R.string.ADDITION_MULTI_CURRENCY));
                            }
                        }
                    }

                    @Override
                    protected boolean onError(Call mCall, String errorMessage) {
                        return false;
                    }

                    @Override
                    protected boolean onResponse(int statusCode, String errorMessage, Call mCall, Response rawResponse) {
                        return false;
                    }
                },productType
        );
    }

    @Override
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Walks every map key, and each match overwrites convertType. When the flag is true, it picks
     * the key equal to "Convert amount" ignoring case; for "CFD" it also accepts an exact match
     * with the OF_CONVERTAMOUNT resource. When the flag is false, it picks any other key. For
     * example, {"Convert amount"→"A", "Convert to offset debit balance"→"B"} gives "A" for true
     * and "B" for false outside "CFD". HashMap order is unspecified, so among several matches any
     * one can win. If nothing matches, convertType keeps its value.
     */
    @Override
    public void setUpCovertType(boolean flag) {
        if (flag) {
            for (String key : withdrawalTypehashMap.keySet()) {
                if ("CFD".equalsIgnoreCase(productType)) {
                    if(key.equals(mContext.getResources().getString(R.string.OF_CONVERTAMOUNT)) || (key.toLowerCase().equalsIgnoreCase("Convert amount".toLowerCase()))) {
                        setConvertType(withdrawalTypehashMap.get(key));
                    }
                }else {
                    if(key.toLowerCase().equalsIgnoreCase("Convert amount".toLowerCase()))
                    setConvertType(withdrawalTypehashMap.get(key));
                }
            }
        } else {
            for (String key : withdrawalTypehashMap.keySet()) {
                if("CFD".equalsIgnoreCase(productType)){
                    if (!key.equalsIgnoreCase(mContext.getResources().getString(R.string.OF_CONVERTAMOUNT))) {
                        setConvertType(withdrawalTypehashMap.get(key));
                    }
                }
                else {
                    if (!key.equalsIgnoreCase("Convert amount".toLowerCase()) || key.equalsIgnoreCase("Convert to offset debit balance")) {
                        setConvertType(withdrawalTypehashMap.get(key));
                    }
                }
            }
        }
    }

    /**
     * Turns a "dd MMM yyyy" string into "yyyyMMdd", reading month names in the default locale. If
     * parsing fails, the error is logged and a single space is returned instead of a date.
     */
    @Override
    public String convertStringToDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
        String str = " ";
        try {
            Date mDate = dateFormat.parse(date);
            str = sDateFormat.format(mDate);
        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return str;
    }

    public String getConvertType() {
        return convertType;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    @Override
    public boolean isOptInEnable() {
        return isOptInEnable;
    }

    public void setIsOptInEnable(boolean isOptInEnable) {
        this.isOptInEnable = isOptInEnable;
    }

    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    @Override
    public boolean getIsTwoFARequired() {
        return isTwoFARequired;
    }

    public void setPasswordRequired(boolean passwordRequired) {
        isPasswordRequired = passwordRequired;
    }

    /**
     * Writes the static field, so the new value is seen by every instance of the model.
     */
    public void setTwoFARequired(boolean isTwoFARequired) {
        StockOnlineFormsModel.isTwoFARequired = isTwoFARequired;
    }
}

/*
 * Builds the conversion page request and the ledger page request from device, theme, account and
 * product data, and sends them through OnlineFormsReqImpl. The returned URL is handed to the view
 * presenter given at construction. Both requests send theme 1 for the light theme and 2 otherwise.
 * Only a non-null success response reaches the view, and the error callbacks only log. The opt-in,
 * password and two-factor flags are plain holders; the two-factor flag is static and so shared by
 * every instance.
 */
package common.features.onlineforms.livecurrencyconversion;

import android.content.Context;
import android.util.Log;

import com.brivibex.poems.fxliveconversion.FXLiveConversionRequest;
import com.brivibex.poems.fxliveconversion.FXLiveConversionResponse;
import com.brivibex.poems.fxliveconversion.Headers;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerRequest;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.HashMap;

import network.ResponseCallBack;

import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

public class StockLiveCurrencyConversionModel extends BaseModel implements IStockLiveCurrencyConversionModelPresenter {

    private Context mContext = null;
    private IStockLiveCurrencyConversionViewPresenter iStockOnlineFormsViewPresenter = null;
    private String  convertType, productType;
    private HashMap<String, String> withdrawalTypehashMap = new HashMap<String, String>();

    public String getConvertType() {
        return convertType;
    }

    public void setConvertType(String convertType) {
        this.convertType = convertType;
    }

    /**
     * Static, so setTwoFARequired on any instance changes what getIsTwoFARequired returns on every
     * instance.
     */
    private static boolean isTwoFARequired;
    /**
     * Opt-in defaults to enabled, and the password requirement defaults to off.
     */
    private boolean isOptInEnable = true;

    @Override
    public boolean isOptInEnable() {
        return isOptInEnable;
    }

    public void setIsOptInEnable(boolean isOptInEnable) {
        this.isOptInEnable = isOptInEnable;
    }

    private boolean isPasswordRequired = false;

    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    @Override
    public boolean getIsTwoFARequired() {
        return isTwoFARequired;
    }

    /**
     * The view presenter receives every successful response, and the context supplies the OS
     * version, theme and account type.
     */
    public StockLiveCurrencyConversionModel(IStockLiveCurrencyConversionViewPresenter pIStockOnlineFormsPresenter, Context context) {
        super();
        this.iStockOnlineFormsViewPresenter = pIStockOnlineFormsPresenter;
        mContext = context;
    }

    @Override
    public void sendFXCurrencyConversionURLRequest(String product) {

        // Exceptions thrown while building or sending the request are caught and printed, and in
        // that case the view gets no callback.
        try {

            FXLiveConversionRequest fxLiveConversionRequest = new FXLiveConversionRequest();
            fxLiveConversionRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

            // Theme query is 1 for the light theme and 2 for any other theme.
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
                fxLiveConversionRequest.setTheme_Query(String.valueOf(1));
            } else {
                fxLiveConversionRequest.setTheme_Query(String.valueOf(2));
            }

            fxLiveConversionRequest.setProduct_Query(product);

            Headers header = new Headers();
            header.setAccountType(PoemsMobileUtils.getAccountType(mContext));

            fxLiveConversionRequest.setHeaders(header);

            OnlineFormsReqImpl onlineFormsReqImpl = new OnlineFormsReqImpl();

            onlineFormsReqImpl.sendFXCurrencyConversionURLRequest(fxLiveConversionRequest, new ResponseCallBack<FXLiveConversionResponse>(mContext) {
                @Override
                protected void onResponse(FXLiveConversionResponse pResponseObject) {

                    // Null responses are dropped, so a URL reaches the view only through this
                    // path.
                    if (pResponseObject != null) {
                        iStockOnlineFormsViewPresenter.updateFXCCURL(pResponseObject);
                    }
                }

                // The error and failure callbacks only log under the FXCC tag and return false;
                // the view is not notified.
                @Override
                protected boolean onResponse(int errorCode, String message, Call<FXLiveConversionResponse> call, Response<FXLiveConversionResponse> response) {
                    Log.d("FXCC", "onResponse: " + message);
                    return false;
                }

                @Override
                protected boolean onError(Call<FXLiveConversionResponse> call, String errorType) {
                    Log.d("FXCC", "onError: " + errorType);
                    return false;
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFXCurrencyConversionLedgerURLRequest(String product, String currency, String balance, String fromAction) {
        FXLiveConversionLiveLedgerRequest liveFXLedgerRequest = new FXLiveConversionLiveLedgerRequest();
        liveFXLedgerRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
            liveFXLedgerRequest.setTheme_Query(String.valueOf(1));
        } else {
            liveFXLedgerRequest.setTheme_Query(String.valueOf(2));
        }

        liveFXLedgerRequest.setBalance_Query(balance);
        liveFXLedgerRequest.setCurrency_Query(currency);
        liveFXLedgerRequest.setProduct_Query(product);
        // fromAction is passed through unchanged; the fragment always sends its formAction value.
        liveFXLedgerRequest.setFromAction_Query(fromAction);

        // The ledger package has its own Headers type, which is why the fully qualified name is
        // used.
        com.brivibex.poems.fxliveconversionliveledger.Headers header = new com.brivibex.poems.fxliveconversionliveledger.Headers();
        header.setAccountType(PoemsMobileUtils.getAccountType(mContext));

        liveFXLedgerRequest.setHeaders(header);

        OnlineFormsReqImpl onlineFormsReqImpl = new OnlineFormsReqImpl();

        onlineFormsReqImpl.sendFXCurrencyConversionLedgerURLRequest(liveFXLedgerRequest, new ResponseCallBack<FXLiveConversionLiveLedgerResponse>(mContext) {
            @Override
            protected void onResponse(FXLiveConversionLiveLedgerResponse liveFXLedgerResponse) {

                if (liveFXLedgerResponse != null) {
                    // A missing URL is passed to the view as an empty string rather than null.
                    String ledgerURL = (liveFXLedgerResponse.getUrl() != null) ? liveFXLedgerResponse.getUrl() : "";
                    iStockOnlineFormsViewPresenter.updateLiveLedgerURL(ledgerURL);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call<FXLiveConversionLiveLedgerResponse> call, Response<FXLiveConversionLiveLedgerResponse> response) {
                // As with the conversion request, the failure callbacks only log under the
                // FXCCLedger tag and return false.
                Log.d("FXCCLedger", "onResponse: " + message);
                return false;
            }

            @Override
            protected boolean onError(Call<FXLiveConversionLiveLedgerResponse> call, String errorType) {
                Log.d("FXCCLedger", "onError: " + errorType);
                return false;
            }


        });
    }

    public void setPasswordRequired(boolean passwordRequired) {
        isPasswordRequired = passwordRequired;
    }

    public void setTwoFARequired(boolean isTwoFARequired) {
        StockLiveCurrencyConversionModel.isTwoFARequired = isTwoFARequired;
    }
}

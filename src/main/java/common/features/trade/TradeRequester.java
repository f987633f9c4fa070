/*
 * Builds and sends the trading-screen requests for stock, CFD, FX/FT, unit trust and FX invest
 * orders, and routes each result back to the one presenter this object was built with. Each public
 * method first stamps the request with the OS version and language, usually on a new headers
 * object. It then shows a progress indicator, dispatches through a request implementation and
 * supplies an anonymous callback whose success, status and error handlers report to the presenter
 * and hide the indicator. Validation, basket and submit callbacks also override a two-argument
 * onResponse that hands the response code and message to handleErrorWarningData. That method
 * either forwards to the presenter, shows a plain message dialog or opens a confirmation dialog.
 * Two fields keep the last stock and FT validation responses so that a confirmation dialog can
 * replay them when the user continues.
 */
package common.features.trade;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.brivibex.phillip.R;
import com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoRequest;
import com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoResponse;
import com.brivibex.poems.cfdrefreshlimitbalance.CFDRefreshLimitBalanceRequest;
import com.brivibex.poems.cfdrefreshlimitbalance.CFDRefreshLimitBalanceResponse;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderRequest;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderResponse;
import com.brivibex.poems.cfdvalidateorder.Headers;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoRequest;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateRequest;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateResponse;
import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateRequest;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateResponse;
import com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseRequest;
import com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseResponse;
import com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsRequest;
import com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsResponse;
import com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceRequest;
import com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceResponse;
import com.brivibex.poems.tradestvalidate.TradeSTValidateRequest;
import com.brivibex.poems.tradestvalidate.TradeSTValidateResponse;
import com.brivibex.poems.utbasketadd.UTBasketAddRequest;
import com.brivibex.poems.utbasketadd.UTBasketAddResponse;
import com.brivibex.poems.uttradevalidate.UTTradeValidateRequest;
import com.brivibex.poems.uttradevalidate.UTTradeValidateResponse;

import common.features.commonviews.CommonActivity;
import common.features.fxinvest.rates.conversion.IFXInvestConversionModelPresenter;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.trade.fx.ITradeFXRequesterModelPresenter;
import common.features.trade.uttrade.ITradeUTRequesterModelPresenter;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.List;

import network.NetworkResponseCallBack;
import network.ResponseCallBack;

import requests.trade.TradeRequestsImpl;
import requests.trade.utbasket.UTBasketRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * An instance serves one presenter family. Each constructor sets exactly one of the four presenter
 * fields and leaves the other three null, so callers may use only the send methods whose callbacks
 * talk to that presenter. Every method except the three stock queries casts the context to
 * CommonActivity to show and hide the loader, so for those the context must be a CommonActivity or
 * the cast throws ClassCastException.
 */
public class TradeRequester {
    /**
     * Set only by the ITradeRequesterModelPresenter constructor; read by the stock and CFD
     * methods, by the "-1" and fallback branches of handleErrorWarningData, and by the continue
     * action in showError.
     */
    private ITradeRequesterModelPresenter mTradeModelPresenter = null;
    private Context mContext = null;
    /**
     * Last stock validation response seen by the two-argument onResponse of sendValidateRequest,
     * null included; showError hands it back to the stock presenter when the user picks continue
     * on a confirmation warning.
     */
    private TradeSTValidateResponse mWarningDataResponse;
    private ITradeFXRequesterModelPresenter mFXTradeModelPresenter;
    /**
     * Assigned only in the two-argument onResponse of sendValidateRequestFT; read when the user
     * accepts the FT confirmation dialog opened by handleErrorWarningData.
     */
    private FXFTTradeValidateResponse mWarningDataResponseFT;
    private ITradeUTRequesterModelPresenter mUTTradeModelPresenter;
    private IFXInvestConversionModelPresenter mFXInvestTradeModelPresenter;
    private final AppPreferenceGetData appPreferenceGetData;

    /**
     * Binds the FX invest presenter, which sendValidateRequestNFX and sendSubmitOrderRequest
     * report to; the context also builds the preference reader.
     */
    public TradeRequester(IFXInvestConversionModelPresenter fxInvestModelPresenter, Context context) {
        this.mFXInvestTradeModelPresenter = fxInvestModelPresenter;
        this.mContext = context;
        appPreferenceGetData = new AppPreferenceGetData(context);
    }

    /**
     * Binds the stock and CFD presenter that the stock queries, stock and CFD validation and the
     * CFD limit order number request report to.
     */
    public TradeRequester(ITradeRequesterModelPresenter pTradeModelPresenter, Context context) {
        this.mTradeModelPresenter = pTradeModelPresenter;
        this.mContext = context;
        appPreferenceGetData = new AppPreferenceGetData(context);
    }

    /**
     * Binds the FX presenter that the account summary and the FX, FXMN and FT validation methods
     * report to.
     */
    public TradeRequester(ITradeFXRequesterModelPresenter pTradeModelPresenter, Context context) {
        this.mFXTradeModelPresenter = pTradeModelPresenter;
        this.mContext = context;
        appPreferenceGetData = new AppPreferenceGetData(context);
    }

    /**
     * Binds the unit trust presenter that sendValidateRequestUT and sendAddToBasketRequest report
     * to.
     */
    public TradeRequester(ITradeUTRequesterModelPresenter pTradeModelPresenter, Context context) {
        this.mUTTradeModelPresenter = pTradeModelPresenter;
        this.mContext = context;
        appPreferenceGetData = new AppPreferenceGetData(context);
    }

    /**
     * Fetches the stock order type settings. Unlike the later methods, progress is driven through
     * the presenter's showProgress and hideProgressFromUI, so the context is not cast to
     * CommonActivity here.
     */
    public void sendStocksOrderTypeSettingsRequest() {
        mTradeModelPresenter.showProgress();
        final StocksOrderTypeSettingsRequest stocksOrderTypeSettingsRequest = new StocksOrderTypeSettingsRequest();
        stocksOrderTypeSettingsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stocksOrderTypeSettingsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl tradeRequestsImpl = new TradeRequestsImpl();
        tradeRequestsImpl.sendGetStocksTradeSettingsRequest(stocksOrderTypeSettingsRequest, new ResponseCallBack<StocksOrderTypeSettingsResponse>(mContext) {
            @Override
            protected void onResponse(StocksOrderTypeSettingsResponse response) {
                // A null body skips the presenter's success call, but progress is still hidden, so
                // the indicator is cleared either way.
                if (response != null) {
                    mTradeModelPresenter.onSuccessSTResponse(response);
                }
                mTradeModelPresenter.hideProgressFromUI();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                // Status-code results go to the presenter's generic onResponse with the call and
                // response objects, and progress is hidden only after that call returns.
                mTradeModelPresenter.onResponse(statusCode, msg, request, response);
                mTradeModelPresenter.hideProgressFromUI();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mTradeModelPresenter.onError(request, t);
                mTradeModelPresenter.hideProgressFromUI();
                return false;
            }
        });
    }

    /**
     * Same flow as the settings query but for the stock limit balance; the result arrives through
     * the same onSuccessSTResponse name that the settings and max purchase queries use.
     */
    public void sendStocksRefreshLimitRequest() {
        mTradeModelPresenter.showProgress();
        final StocksRefreshLimitBalanceRequest stocksRefreshLimitBalanceRequest = new StocksRefreshLimitBalanceRequest();
        stocksRefreshLimitBalanceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stocksRefreshLimitBalanceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl tradeRequestsImpl = new TradeRequestsImpl();
        tradeRequestsImpl.sendGetStocksTradeLimitBalanceRequest(stocksRefreshLimitBalanceRequest, new ResponseCallBack<StocksRefreshLimitBalanceResponse>(mContext) {
            @Override
            protected void onResponse(StocksRefreshLimitBalanceResponse response) {
                if (response != null) {
                    mTradeModelPresenter.onSuccessSTResponse(response);
                }
                mTradeModelPresenter.hideProgressFromUI();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mTradeModelPresenter.onResponse(statusCode, msg, request, response);
                mTradeModelPresenter.hideProgressFromUI();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mTradeModelPresenter.onError(request, t);
                mTradeModelPresenter.hideProgressFromUI();
                return false;
            }
        });
    }

    /**
     * Queries the maximum purchasable amount for one counter: exchageSeg fills the market query
     * field and stockCkey the counter ID, so both must be set by the caller for the query to
     * identify a stock.
     */
    public void sendStocksMaxPurchaseRequest(String exchageSeg, String stockCkey) {
        mTradeModelPresenter.showProgress();
        final StocksMaxPurchaseRequest stocksMaxPurchaseRequest = new StocksMaxPurchaseRequest();
        stocksMaxPurchaseRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        // The account type is read through the context rather than passed in by the caller.
        stocksMaxPurchaseRequest.setAccountType_Query(PoemsMobileUtils.getAccountType(mContext));
        stocksMaxPurchaseRequest.setMarket_Query(exchageSeg);
        stocksMaxPurchaseRequest.setCounterID_Query(stockCkey);
        stocksMaxPurchaseRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        tradeRequestsImpl.sendGetStocksMaxPurchaseBalance(stocksMaxPurchaseRequest, new ResponseCallBack<StocksMaxPurchaseResponse>(mContext) {
            @Override
            protected void onResponse(StocksMaxPurchaseResponse response) {
                if (response != null) {
                    mTradeModelPresenter.onSuccessSTResponse(response);
                }
                mTradeModelPresenter.hideProgressFromUI();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mTradeModelPresenter.onResponse(statusCode, msg, request, response);
                mTradeModelPresenter.hideProgressFromUI();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mTradeModelPresenter.onError(request, t);
                mTradeModelPresenter.hideProgressFromUI();
                return false;
            }
        });
    }

    /**
     * Validates a CFD order. The order is changed in place (OS version, language, new headers)
     * before dispatch, and the raw pin goes straight into encryptPIN, whereas the stock and FX
     * validators first pass it through getPassword.
     */
    public void sendValidateRequestCFD(CFDValidateOrderRequest order, String pin, boolean isPasswordEncrypted) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setOsVersion(PoemsUtils.getOSVersion(mContext));
        order.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        // A fresh Headers object replaces whatever headers the caller had put on the order.
        Headers headers = new Headers();
        headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext, pin));
        order.setHeaders(headers);

        TradeRequestsImpl requestsImpl = new TradeRequestsImpl();
        // The presenter is also given to the callback's constructor, so NetworkResponseCallBack
        // can reach it apart from the overrides below.
        NetworkResponseCallBack<CFDValidateOrderResponse> networkResponseCallBack = new NetworkResponseCallBack<CFDValidateOrderResponse>(mTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(CFDValidateOrderResponse response) {
                if (response != null) {
                    mTradeModelPresenter.onSuccessCFDValidateResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(CFDValidateOrderResponse response, int errorCode) {
                // The superclass handling runs first, then the loader is hidden. A non-null body
                // has its code and message routed through handleErrorWarningData with no warning
                // or error lists, so for CFD the branch taken depends on the code alone.
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };
        // isPasswordEncrypted only picks the endpoint variant; the encrypted PIN header is set in
        // both cases.
        if (isPasswordEncrypted)
            requestsImpl.sendCFDTradeValidateRequest(order, networkResponseCallBack);

        else
            requestsImpl.sendCFDTradeValidateRequestWithoutPwd(order, networkResponseCallBack);


    }

    /**
     * Validates a stock order. The pin goes through getPassword and then encryptPIN before it is
     * placed in a new header object, which replaces any headers already on the order.
     */
    public void sendValidateRequest(TradeSTValidateRequest order, String pin, boolean isPasswordEncrypted) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        order.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.tradestvalidate.Headers headers = new com.brivibex.poems.tradestvalidate.Headers();
        headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext, PoemsMobileUtils.getPassword(mContext, pin)));
        order.setHeaders(headers);
        TradeRequestsImpl requestsImpl=new TradeRequestsImpl();
        // This is the one callback whose error overload passes the response's warning and error
        // lists, so stock validation is the only path that can produce the multi-line dialogs
        // built in handleErrorWarningData.
        NetworkResponseCallBack<TradeSTValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<TradeSTValidateResponse>(mTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(TradeSTValidateResponse response) {
                if (response != null) {
                    mTradeModelPresenter.onSuccessSTValidateResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(TradeSTValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                // Stored before the null check, so a null body clears the previously stored
                // response that showError's continue action would replay.
                mWarningDataResponse = response;
                ((CommonActivity) mContext).hideProgressLoader();
                // A null body stops here after the loader is hidden, so nothing reaches the
                // presenter for that case.
                if (response == null) return;
                handleErrorWarningData(response.getWarnings(), response.getErrors(), response.getCode(), response.getMsg());
            }
        };
        // Both variants send the same order with the encrypted PIN header; only the endpoint
        // method differs.
        if (isPasswordEncrypted)
            requestsImpl.sendGetStocksTradeValidateRequest(order, networkResponseCallBack);
        else
            requestsImpl.sendGetStocksTradeValidateRequestWithoutPwd(order, networkResponseCallBack);
    }

    /**
     * Chooses how a non-success response is shown from its code string. Code "-1" notifies
     * whichever presenters are set, but the stock presenter gets a dialog instead when errors are
     * listed. The FT confirmation code opens a submit/cancel dialog, and the CFD-not-activated
     * code opens an activate/no dialog. Any other code shows the warnings, or else the errors, in
     * a dialog, or forwards to the presenters when both lists are empty. code must be non-null and
     * numeric, or equals and parseInt throw.
     */
    private void handleErrorWarningData(List<String> warnings, List<String> errors, String code, String errorMessage) {
        // A string comparison, so "-1" is tested before any parsing; parseInt("-1") later yields
        // -1, the status each presenter's onResponse receives.
        if (code.equals("-1")) {
            if (mTradeModelPresenter != null) {
                StringBuilder builder = new StringBuilder();
                // Every caller except sendValidateRequest passes a null error list, so for them
                // this branch always gives the stock presenter code -1 and the server message,
                // with null call and response.
                if (errors == null || errors.isEmpty()) {
                    mTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
                } else {
                    // Errors are joined one per line with a trailing newline, e.g. ["Qty too low",
                    // "Price out of range"] becomes "Qty too low\nPrice out of range\n"; the
                    // fallback branch below uses blank lines instead. showError then picks the
                    // dialog from code -1.
                    for (int i = 0; i < errors.size(); i++) {
                        builder.append(errors.get(i)).append("\n");
                    }
                    showError(builder, code);
                }
            }
            // These checks are independent ifs rather than else-ifs, but since each constructor
            // sets only one presenter, at most one of the four blocks runs.
            if (mFXTradeModelPresenter != null) {
                mFXTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
            }
            if (mUTTradeModelPresenter != null) {
                mUTTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
            }
            if (mFXInvestTradeModelPresenter != null) {
                mFXInvestTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
            }

        }else if (Integer.parseInt(code) == Constants.ERRORCODES.CONFIRMATION_WARNING_FT.value) {
          // Confirmation dialog with submit and cancel buttons around the server message. On OK
          // the stored FT validation response goes to the FX presenter's
          // onSuccessFXFTValidateResponse, the same handler a normal FX/FT validation result
          // reaches, and any other action dismisses the dialog.
          MSFDialog.alertDialog(mContext, 0, PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE), errorMessage,
                    mContext.getResources().getString(com.brivibex.core.R.string.TRADE_SUBMIT_BTN), mContext.getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... args) {
                            if (action == MSFDialog.Action.OK) {
                                {
                                    mFXTradeModelPresenter.onSuccessFXFTValidateResponse(mWarningDataResponseFT);
                                }
                            } else {
                                // The listener's second vararg is cast to DialogInterface, so the
                                // dialog helper has to supply the dialog at index 1 for the cancel
                                // action.
                                DialogInterface dialog = (DialogInterface) args[1];
                                dialog.dismiss();
                            }
                        }
                    });

        }else if (Integer.parseInt(code) == Constants.ERRORCODES.CFD_NOT_ACTIVATED.value) {
            // Activate/no dialog for the CFD-not-activated code; this overload takes one more
            // boolean flag than the other dialogs here. The listener acts only on the non-OK
            // action, by dismissing the dialog.
            MSFDialog.alertDialog(mContext, 0, PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE), errorMessage,
                    mContext.getResources().getString(com.brivibex.core.R.string.PHILLIP_DIALOG_ACTIVATE), mContext.getResources().getString(com.brivibex.core.R.string.PHILLIP_DIALOG_NO), true, true,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... args) {
                            if (action != MSFDialog.Action.OK) {
                                DialogInterface dialog = (DialogInterface) args[1];
                                dialog.dismiss();
                            }
                        }
                    });

        } else {
            // Fallback for every other code. Warnings take precedence: when any exist, the errors
            // are not shown at all. With both lists null or empty, the parsed code and message go
            // to each non-null presenter, exactly as in the "-1" branch.
            StringBuilder builder = new StringBuilder();
            if (warnings == null || warnings.isEmpty()) {
                if (errors == null || errors.isEmpty()) {
                    if (mTradeModelPresenter != null) {
                        mTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
                    }
                    if (mFXTradeModelPresenter != null) {
                        mFXTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
                    }
                    if (mUTTradeModelPresenter != null) {
                        mUTTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
                    }
                    if (mFXInvestTradeModelPresenter != null) {
                        mFXInvestTradeModelPresenter.onResponse(Integer.parseInt(code), errorMessage, null, null);
                    }

                } else {
                    // Entries are separated by a blank line, e.g. ["A", "B"] gives "A\n\nB\n\n".
                    for (int i = 0; i < errors.size(); i++) {
                        builder.append(errors.get(i)).append("\n").append("\n");
                    }
                    showError(builder, code);
                }

            } else {
                // Warnings are joined the same way as errors and also go through showError, which
                // offers a continue option only when the code equals the confirmation-warning
                // constant.
                for (int i = 0; i < warnings.size(); i++) {
                    builder.append(warnings.get(i)).append("\n").append("\n");
                }
                showError(builder, code);
            }

        }
    }

    /**
     * Shows the joined messages in one of two dialogs chosen by the numeric code; code must parse
     * as an int.
     */
    private void showError(StringBuilder builder, String code) {
        // For the confirmation-warning code, continue hands mWarningDataResponse to the stock
        // presenter's validation success handler, so this path depends on the stock presenter and
        // on the field set by sendValidateRequest; any other action dismisses the dialog.
        if (Integer.parseInt(code) == Constants.ERRORCODES.CONFIRMATION_WARNING.value) {
            MSFDialog.alertDialog(mContext, 0, PoemsMobileUtils.getString(mContext, R.string.POEMS_LBL_TITLE), builder.toString(),
                    mContext.getResources().getString(com.brivibex.core.R.string.TRADE_DIALOG_CONTINUE), mContext.getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL), true,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... args) {
                            if (action == MSFDialog.Action.OK) {
                                mTradeModelPresenter.onSuccessSTValidateResponse(mWarningDataResponse);
                            } else {
                                DialogInterface dialog = (DialogInterface) args[1];
                                dialog.dismiss();
                            }
                        }
                    });
        } else {
            // Any other code gets a single-button dialog with a literal "Ok" label and a listener
            // that does nothing, so closing it has no follow-up.
            MSFDialog.alertDialog(mContext, 0, mContext.getString(R.string.POEMS_LBL_TITLE), builder.toString(),
                    "Ok", false, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... args) {

                        }
                    });
        }
    }

    /**
     * Requests a CFD limit balance refresh; each callback path only hides the loader and none
     * passes the result or status to a presenter, so this needs no particular presenter, only a
     * CommonActivity context.
     */
    public void sendCFDRefreshLimitBalanceRequest() {
        ((CommonActivity) mContext).showProgressLoader();
        final CFDRefreshLimitBalanceRequest refreshLimitBalanceRequest = new CFDRefreshLimitBalanceRequest();
        refreshLimitBalanceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        refreshLimitBalanceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl requestsImpl = new TradeRequestsImpl();
        // Plain ResponseCallBack rather than NetworkResponseCallBack, so there is no code-driven
        // error handling through handleErrorWarningData here.
        requestsImpl.sendCFDRefreshLimitBalanceRequest(refreshLimitBalanceRequest, new ResponseCallBack<CFDRefreshLimitBalanceResponse>(mContext) {
            @Override
            protected void onResponse(CFDRefreshLimitBalanceResponse response) {
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }
        });
    }

    /**
     * Asks for the limit order number of one counter; a success body goes to the stock presenter,
     * while status and error results only hide the loader without notifying it.
     */
    public void sendCFDGetLimitOrderNumberRequest(String counterId) {
        ((CommonActivity) mContext).showProgressLoader();
        final CFDGetLimitOrdernoRequest cfdGetLimitOrdernoRequest = new CFDGetLimitOrdernoRequest();
        cfdGetLimitOrdernoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        cfdGetLimitOrdernoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        cfdGetLimitOrdernoRequest.setCounterID(counterId);
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        tradeRequestsImpl.sendCFDGetLimitOrdernoRequest(cfdGetLimitOrdernoRequest, new ResponseCallBack<CFDGetLimitOrdernoResponse>(mContext) {
            @Override
            protected void onResponse(CFDGetLimitOrdernoResponse response) {
                if (response != null) {
                    mTradeModelPresenter.onSuccessCFDLimitOrderResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }
        });
    }

    /**
     * Fetches FX/FT account information. The OS version travels in a headers object instead of a
     * query field, and exchSegCode is passed to the request implementation as an extra argument
     * after the callback.
     */
    public void sendFXFTAccountSummaryRequest(String exchSegCode) {
        ((CommonActivity) mContext).showProgressLoader();
        final FXFTAccountInfoRequest fxftAccountInfoRequest = new FXFTAccountInfoRequest();
        fxftAccountInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.fxftaccountinfo.Headers headers = new com.brivibex.poems.fxftaccountinfo.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxftAccountInfoRequest.setHeaders(headers);
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        tradeRequestsImpl.sendGetAccountInfoRequest(fxftAccountInfoRequest, new ResponseCallBack<FXFTAccountInfoResponse>(mContext) {
            @Override
            protected void onResponse(FXFTAccountInfoResponse response) {
                if (response != null) {
                    mFXTradeModelPresenter.onSuccessOfAccountInfoResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }
        }, exchSegCode);
    }

    /**
     * Validates an FX order with a getPassword-then-encryptPIN password header.
     * sendValidateRequestFXMN and sendValidateRequestFT follow the same flow and differ only in
     * their endpoint methods and, for FT, in storing the error response.
     */
    public void sendValidateRequestFX(FXFTTradeValidateRequest order, String pin, boolean isPasswordEncrypted) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.fxfttradevalidate.Headers headers = new com.brivibex.poems.fxfttradevalidate.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        // The password header is set before the endpoint is chosen, so both variants carry it.
        headers.setEncryptedPassword(PoemsMobileUtils.encryptPIN(mContext, PoemsMobileUtils.getPassword(mContext, pin)));
        order.setHeaders(headers);
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        NetworkResponseCallBack<FXFTTradeValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<FXFTTradeValidateResponse>(mFXTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(FXFTTradeValidateResponse response) {
                if (response != null) {
                    mFXTradeModelPresenter.onSuccessFXFTValidateResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mFXTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mFXTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            // Error-coded bodies go to handleErrorWarningData by code only, where the FX presenter
            // is reached through the "-1" branch, the FT confirmation dialog or the fallback
            // branch.
            @Override
            protected void onResponse(FXFTTradeValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };

        if (isPasswordEncrypted)

            tradeRequestsImpl.sendFXTradeValidateRequest(order, networkResponseCallBack);
        else
            tradeRequestsImpl.sendFXValidateRequestWithoutPwd(order, networkResponseCallBack);
    }

    /**
     * Same as sendValidateRequestFX but dispatched through the FXMN endpoint methods.
     */
    public void sendValidateRequestFXMN(FXFTTradeValidateRequest order, String pin, boolean isPasswordEncrypted) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.fxfttradevalidate.Headers headers = new com.brivibex.poems.fxfttradevalidate.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        headers.setEncryptedPassword(PoemsMobileUtils.encryptPIN(mContext, PoemsMobileUtils.getPassword(mContext, pin)));
        order.setHeaders(headers);
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        NetworkResponseCallBack<FXFTTradeValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<FXFTTradeValidateResponse>(mFXTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(FXFTTradeValidateResponse response) {
                if (response != null) {
                    mFXTradeModelPresenter.onSuccessFXFTValidateResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mFXTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mFXTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(FXFTTradeValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };

        // isPasswordEncrypted again only chooses between the two FXMN endpoint methods.
        if (isPasswordEncrypted) {
            tradeRequestsImpl.sendFXMNTradeValidateRequest(order, networkResponseCallBack);
        } else
            tradeRequestsImpl.sendFXMNValidateRequestWithoutPwd(order, networkResponseCallBack);
    }

    /**
     * FT variant; its error overload also records the response in mWarningDataResponseFT so that
     * accepting the FT confirmation dialog can replay it.
     */
    public void sendValidateRequestFT(FXFTTradeValidateRequest order, String pin, boolean isPasswordEncrypted) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.fxfttradevalidate.Headers headers = new com.brivibex.poems.fxfttradevalidate.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        headers.setEncryptedPassword(PoemsMobileUtils.encryptPIN(mContext, PoemsMobileUtils.getPassword(mContext, pin)));
        order.setHeaders(headers);
        TradeRequestsImpl tradeRequestsImpl= new TradeRequestsImpl();
        NetworkResponseCallBack<FXFTTradeValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<FXFTTradeValidateResponse>(mFXTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(FXFTTradeValidateResponse response) {
                if (response != null) {
                    mFXTradeModelPresenter.onSuccessFXFTValidateResponse(response);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mFXTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mFXTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(FXFTTradeValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                // Set before the null check, so a null body clears the previously stored response
                // that the dialog's OK action would replay.
                mWarningDataResponseFT = response;
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };
        if (isPasswordEncrypted)
            tradeRequestsImpl.sendFTTradeValidateRequest(order, networkResponseCallBack);
        else
            tradeRequestsImpl.sendFTValidateRequestWithoutPwd(order, networkResponseCallBack);

    }

    /**
     * Validates a unit trust order without any PIN header. isAddToBasket is not sent; it is
     * captured by the callback and returned with the success result.
     */
    public void sendValidateRequestUT(UTTradeValidateRequest order, boolean isAddToBasket) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setOsVersion(PoemsUtils.getOSVersion(mContext));
        order.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl tradeRequestsImpl = new TradeRequestsImpl();
        NetworkResponseCallBack<UTTradeValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<UTTradeValidateResponse>(mUTTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(UTTradeValidateResponse response) {
                if (response != null) {
                    mUTTradeModelPresenter.onSuccessUTValidateResponse(response, isAddToBasket);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mUTTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mUTTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(UTTradeValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };
        // A single endpoint, with no encrypted and unencrypted split.
        tradeRequestsImpl.sendUTTradeValidateRequest(order, networkResponseCallBack);

    }

    /**
     * Adds an item to the unit trust basket through the basket request implementation rather than
     * the trade one.
     */
    public void sendAddToBasketRequest(UTBasketAddRequest mRequest) {
        ((CommonActivity) mContext).showProgressLoader();
        mRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        mRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        UTBasketRequestsImpl tradeRequestsImpl=new UTBasketRequestsImpl();
       tradeRequestsImpl.sendAddToBasketRequest(mRequest, new NetworkResponseCallBack<UTBasketAddResponse>(mUTTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(UTBasketAddResponse response) {
                ((CommonActivity) mContext).hideProgressLoader();
                // The loader is already hidden; the server message is shown as a toast only when
                // the body is present.
                if (response != null) {
                    MSFToast.showToast(mContext, response.getMsg());
                }
                // Called even when the body is null, so the presenter is told of the insertion on
                // every plain success callback.
                mUTTradeModelPresenter.onSuccessBasketInsertion();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mUTTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mUTTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(UTBasketAddResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        });
    }

    /**
     * Validates an FX invest order; the same isPasswordEncrypted flag decides both the header
     * value and which endpoint method sends it.
     */
    public void sendValidateRequestNFX(FXInvestValidateRequest order, String pin, boolean isPasswordEncrypted) {
        ((CommonActivity) mContext).showProgressLoader();
        order.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.fxinvestvalidate.Headers headers = new com.brivibex.poems.fxinvestvalidate.Headers();
        // The PIN field is always assigned: the encrypted password when the flag is true,
        // otherwise an empty string.
        if (isPasswordEncrypted)
            headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext, PoemsMobileUtils.getPassword(mContext, pin)));
        else
            headers.setEncryptedPIN("");
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        order.setHeaders(headers);
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        NetworkResponseCallBack<FXInvestValidateResponse> networkResponseCallBack = new NetworkResponseCallBack<FXInvestValidateResponse>(mFXInvestTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(FXInvestValidateResponse response) {
                if (response != null) {
                    // The request object is handed back with the response, so the presenter
                    // receives both the order it sent and the server's answer.
                    mFXInvestTradeModelPresenter.onSuccessNFXValidateResponse(response, order);
                }
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mFXInvestTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mFXInvestTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(FXInvestValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };

        // Any exception thrown while dispatching is caught here instead of propagating to the
        // caller.
        try {

            if (isPasswordEncrypted)
                tradeRequestsImpl.sendNFXTradeValidateRequest(order, networkResponseCallBack);

            else
                tradeRequestsImpl.sendNFXValidateRequestWithoutPwd(order, networkResponseCallBack);
        } catch (Exception e) {
            // The full stack trace is logged and the exception is not rethrown.
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Submits an FX invest order with an auth token. The request's headers are replaced by a new
     * object carrying the token and OS version, so any encrypted PIN header set during validation
     * on the same object is no longer attached, while its language query field is kept as it was.
     */
    public void sendSubmitOrderRequest(String _authToken, FXInvestValidateRequest request) {
        ((CommonActivity) mContext).showProgressLoader();
        com.brivibex.poems.fxinvestvalidate.Headers headers = new com.brivibex.poems.fxinvestvalidate.Headers();
        headers.setAuthToken(_authToken);
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setHeaders(headers);
        TradeRequestsImpl tradeRequestsImpl=new TradeRequestsImpl();
        tradeRequestsImpl.sendNFXSubmitRequest(request, new NetworkResponseCallBack<FXInvestSubmitResponse>(mFXInvestTradeModelPresenter, mContext) {
            @Override
            protected void onResponse(FXInvestSubmitResponse response) {
                ((CommonActivity) mContext).hideProgressLoader();
                // The loader is hidden before the null check, so a null body just ends the call
                // without the success notification.
                if (response != null) {
                    mFXInvestTradeModelPresenter.successfullSubmittedorder(response);
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call request, Response response) {
                mFXInvestTradeModelPresenter.onResponse(statusCode, msg, request, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call request, String t) {
                mFXInvestTradeModelPresenter.onError(request, t);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(FXInvestSubmitResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) return;
                // Submit errors share the code-driven handling used for validation, reaching the
                // FX invest presenter through the "-1" and fallback branches.
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        });
    }

}

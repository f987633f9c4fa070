/*
 * Fetches portfolio account details, holdings, positions, balances and disclaimers over the
 * network for several product families. Each result goes to a model presenter, while a view
 * presenter shows and hides a progress indicator. Callers pass a product code, and the two
 * dispatch methods route it to one request method per family; the holdings dispatcher also pushes
 * a header label first. Every request method builds a request stamped with language and OS version
 * and passes an anonymous ResponseCallBack to a new PortfolioImpl. Each callback acts only while
 * the view presenter reports its fragment available. The only shared mutable state is a flag:
 * while it is set, the disclaimer callbacks do not hide the progress indicator, and the equity
 * balance callbacks clear it.
 */
package common.features.portfolio.common;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.portfoliobase.PortfolioBaseRequestRequest;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailRequest;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingRequest;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.base.IBasePresenter;
import common.features.portfolio.portfoliodetail.IPortfolioRequesterResponse;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioImpl;
import requests.portfolio.PortfolioUniqueBalanceResponse;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

/**
 * Beyond the flag, no request state is kept between calls. Each send method creates its own
 * request object and its own PortfolioImpl, and nothing in this class orders, queues or cancels
 * requests that are already in flight.
 */
public class PortfolioRequester {

    /**
     * Used to read string resources, to look up the language, to classify product codes, and
     * handed to every ResponseCallBack this class creates.
     */
    Context mContext;
    /**
     * Receives parsed responses, empty responses built to carry an error message, error-screen
     * requests and header labels; it is never null-checked, so a null presenter would fail at the
     * first use.
     */
    IPortfolioRequesterResponse mModelPresenter;
    /**
     * Drives the progress indicator and answers the fragment-availability and visibility checks
     * that every callback makes before touching any UI or model state.
     */
    IBasePresenter mViewPresenter;
    /**
     * Written only by the equity balance callbacks, always with false, and by outside callers
     * through the setter; read only by the disclaimer callbacks to decide whether to hide
     * progress.
     */
    private boolean waitForOtherRequestToComplete = false;

    /**
     * Stores the three collaborators and sends nothing; no progress is shown until one of the send
     * methods runs.
     */
    public PortfolioRequester(Context context, IPortfolioRequesterResponse modelPresenter,
                              IBasePresenter viewPresenter) {
        mContext = context;
        mModelPresenter = modelPresenter;
        mViewPresenter = viewPresenter;
    }

    /**
     * Tests the product families in a fixed order and sends only the first matching account detail
     * request. A code matching none of the five checks sends nothing and leaves progress
     * untouched. Only the equity branch uses selectedAccount, while the futures branch forwards
     * the product code itself and the other three take no argument.
     */
    public void sendRequestCorrespondingToProductType(String productCode, String selectedAccount) {
        if (PoemsMobileUtils.isSTProduct(productCode, mContext)) {
            sendEquityAccountDetailsRequest(selectedAccount);
        } else if (PoemsMobileUtils.isCFDORDMAProduct(productCode, mContext)) {
            sendCFDAccountDetailsRequest();
        } else if (PoemsMobileUtils.isFuturesProduct(productCode, mContext)) {
            sendFUTFXAccountDetail(productCode);
        } else if (PoemsMobileUtils.isUTProduct(productCode, mContext)) {
            sendUTAccountDetailsRequest();
        } else if (PoemsMobileUtils.isSBPProduct(productCode, mContext)) {
            sendSBPAccountDetailsRequest();
        }
    }

    /**
     * Checks the families in the same order as the account dispatcher. Each branch first pushes a
     * header label to the model presenter and then sends its holdings or positions request, so the
     * label is always set before that request is even sent. An unmatched code sends nothing and
     * sets no label.
     */
    public void sendHoldingsRequestCorrespondingToProductType(String productCode, String selectedAccount, boolean isFRAvailable) {
        if (PoemsMobileUtils.isSTProduct(productCode, mContext)) {
            // The equity label always comes from the default resources, whatever the language. It
            // reads as the total string, a space, and the base string in parentheses; for example,
            // total "T" and base "B" give "T (B)".
            mModelPresenter.updateDataTo(mContext.getString(R.string.PORTFOLIO_TOTAL) + " ("
                    + mContext.getString(R.string.OS_SGDBASE) + ")");
            // isFRAvailable selects between two holdings endpoints with different response types
            // and model methods; both are given the selected account.
            if (isFRAvailable) {
                sendEquityFRPortfolioHoldingsRequest(selectedAccount);
            } else {
                sendEquityPortfolioHoldingsRequest(selectedAccount);
            }
        } else if (PoemsMobileUtils.isCFDORDMAProduct(productCode, mContext)) {
            // When the language matches the Japanese constant, both parts of the label come from a
            // different R class; any other language uses the same default resources as the equity
            // branch.
            if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE.intValue()) {
                mModelPresenter.updateDataTo(mContext.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_TOTAL) + " ("
                        + mContext.getString(com.brivibex.phillip.R.string.JP_OS_SGDBASE) + ")");
            } else {
                mModelPresenter.updateDataTo(mContext.getString(R.string.PORTFOLIO_TOTAL) + " ("
                        + mContext.getString(R.string.OS_SGDBASE) + ")");
            }
            sendCFDPortfolioPositionsRequest();
        } else if (PoemsMobileUtils.isFuturesProduct(productCode, mContext)) {
            // Futures passes null to updateDataTo where the other branches pass a composed label.
            mModelPresenter.updateDataTo(null);
            sendFUTFXPositionRequest();
        } else if (PoemsMobileUtils.isUTProduct(productCode, mContext)) {
            // Same language switch as the CFD branch, but the label goes to updateDataToUT instead
            // of updateDataTo.
            if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE.intValue()) {
                mModelPresenter.updateDataToUT(mContext.getString(com.brivibex.phillip.R.string.JP_PORTFOLIO_TOTAL) + " ("
                        + mContext.getString(com.brivibex.phillip.R.string.JP_OS_SGDBASE) + ")");
            } else {
                mModelPresenter.updateDataToUT(mContext.getString(R.string.PORTFOLIO_TOTAL) + " ("
                        + mContext.getString(R.string.OS_SGDBASE) + ")");
            }
            sendUTPortfolioHoldingsRequest();
        } else if (PoemsMobileUtils.isSBPProduct(productCode, mContext)) {
            // A single resource upper-cased with the device's default locale, with no base suffix
            // and no language check.
            mModelPresenter.updateDataToUT(mContext.getString(R.string.SBP_TOTAL).toUpperCase());
            sendSBPHoldingRequest();
        }
    }

    /**
     * Unlike the other requests, the balance callbacks clear the shared flag before hiding
     * progress. A disclaimer callback that runs afterwards will therefore hide the indicator
     * itself.
     */
    public void sendEquityBalanceRequest() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        // The language and OS version are read from the context on every call, so each request
        // reflects the settings current when it is sent.
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendEquityBalanceRequest(request, new ResponseCallBack<PortfolioUniqueBalanceResponse>(mContext) {
            @Override
            protected void onResponse(PortfolioUniqueBalanceResponse portfolioUniqueBalanceResponse) {
                // This gate appears in every callback here. A response arriving after the fragment
                // is gone is dropped without hiding progress, informing the model presenter, or
                // clearing the flag.
                if (mViewPresenter.isFragmentAvailable()) {
                    // The flag is cleared before the model presenter handles the balance, so the
                    // presenter already sees it as false.
                    setWaitForOtherRequestToComplete(false);
                    mViewPresenter.hideProgress();
                    mModelPresenter.sendEquityBalanceResponse(portfolioUniqueBalanceResponse);
                }
            }

            // Error status path: clears the flag and hides progress, but tells the model presenter
            // nothing, and returns false to ResponseCallBack.
            @Override
            protected boolean onResponse(int errorcode, String message, Call<PortfolioUniqueBalanceResponse> call, Response<PortfolioUniqueBalanceResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    setWaitForOtherRequestToComplete(false);
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            // Failed-call path, handled the same way as the error status path; when the fragment
            // is gone, the flag keeps whatever value it had.
            @Override
            protected boolean onError(Call<PortfolioUniqueBalanceResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable()) {
                    setWaitForOtherRequestToComplete(false);
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Sends the futures account detail request with the product code as an extra argument. Error
     * status and failure only hide progress, so the model presenter receives no detail response
     * for them.
     */
    public void sendFUTFXAccountDetail(String productType) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendFUTFXAccountDetail(request, new ResponseCallBack<FTPortfolioAccountDetailResponse>(mContext) {
            @Override
            protected void onResponse(FTPortfolioAccountDetailResponse accountDetail) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    // A non-null base currency is replaced with "SGD" before the response is
                    // passed on; a null data block or null currency is forwarded unchanged.
                    if (accountDetail.getData() != null && accountDetail.getData().getBaseCurrency() != null) {
                        accountDetail.getData().setBaseCurrency("SGD");
                    }
                    mModelPresenter.sendFTPortfolioDetailResponse(accountDetail);
                }
            }

            @Override
            protected boolean onResponse(int errorcode, String message, Call<FTPortfolioAccountDetailResponse> call, Response<FTPortfolioAccountDetailResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<FTPortfolioAccountDetailResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        }, productType);
    }

    /**
     * Futures positions request. Unlike the futures account detail call, its error status path
     * still calls the same model method that receives real data.
     */
    public void sendFUTFXPositionRequest() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendFUTFXPositionData(request, new ResponseCallBack<FuturesHoldingResponse>(mContext) {
            @Override
            protected void onResponse(FuturesHoldingResponse futuresHoldingResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    mModelPresenter.sendFUTFXPositionRequest(futuresHoldingResponse);
                }
            }

            // Builds an otherwise empty FuturesHoldingResponse whose message is set from the
            // error; for example, message M yields a response whose msg is M. Progress is hidden
            // first.
            @Override
            protected boolean onResponse(int errorcode, String message, Call<FuturesHoldingResponse> call, Response<FuturesHoldingResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    FuturesHoldingResponse futuresHoldingResponse = new FuturesHoldingResponse();
                    futuresHoldingResponse.setMsg(message);
                    mModelPresenter.sendFUTFXPositionRequest(futuresHoldingResponse);
                }
                return false;
            }

            @Override
            protected boolean onError(Call<FuturesHoldingResponse> call, String message) {
                // A failed call only hides progress; the model presenter receives nothing.
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            // When the fragment is available but its user-visible hint is false, the message is
            // wrapped in an empty response and delivered, as on an error status. The method
            // returns the hint itself: hidden and available means one delivery and false; visible
            // means no delivery and true.
            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                if (!mViewPresenter.getUserVisibleHint() && mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    FuturesHoldingResponse futuresHoldingResponse = new FuturesHoldingResponse();
                    futuresHoldingResponse.setMsg(errorMessage);
                    mModelPresenter.sendFUTFXPositionRequest(futuresHoldingResponse);
                }
                return mViewPresenter.getUserVisibleHint();
            }
        });
    }

    /**
     * Same shape as the futures positions request, with its own request type. In the error status
     * path the empty response is delivered before progress is hidden.
     */
    public void sendSBPHoldingRequest() {
        mViewPresenter.showProgress();
        SBPPortfolioHoldingRequest request = new SBPPortfolioHoldingRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendSBPHoldingRequest(request, new ResponseCallBack<SBPPortfolioHoldingResponse>(mContext) {
            @Override
            protected void onResponse(SBPPortfolioHoldingResponse sbpPortfolioHoldingResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    mModelPresenter.sendSBPHoldingRequest(sbpPortfolioHoldingResponse);
                }
            }

            @Override
            protected boolean onResponse(int errorcode, String message, Call<SBPPortfolioHoldingResponse> call, Response<SBPPortfolioHoldingResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    SBPPortfolioHoldingResponse sbpPortfolioHoldingResponse = new SBPPortfolioHoldingResponse();
                    sbpPortfolioHoldingResponse.setMsg(message);
                    mModelPresenter.sendSBPHoldingRequest(sbpPortfolioHoldingResponse);
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<SBPPortfolioHoldingResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            // Same visibility routing as the futures positions callback; the hidden-and-available
            // case delivers the message once and answers false.
            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                if (!mViewPresenter.getUserVisibleHint() && mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    SBPPortfolioHoldingResponse sbpPortfolioHoldingResponse = new SBPPortfolioHoldingResponse();
                    sbpPortfolioHoldingResponse.setMsg(errorMessage);
                    mModelPresenter.sendSBPHoldingRequest(sbpPortfolioHoldingResponse);
                }
                return mViewPresenter.getUserVisibleHint();
            }
        });
    }

    /**
     * Receives the selected account from the account dispatcher, under the parameter name
     * productType, and forwards it as PortfolioImpl's last argument. Error status and failure both
     * ask the model presenter for an error screen with the message and an empty second argument,
     * instead of delivering an empty response.
     */
    public void sendEquityAccountDetailsRequest(String productType) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendEquityAccountDetailsRequest(request,
                new ResponseCallBack<EquityPortfolioAccountDetailResponse>(mContext) {
                    @Override
                    protected void onResponse(
                            EquityPortfolioAccountDetailResponse portfolioAccountDetailResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            // The currency is overwritten only when the list has exactly one entry
                            // and that entry and its currency are non-null. For example, one entry
                            // in "USD" goes out as "SGD", while a null list, an empty list, or two
                            // entries pass through untouched.
                            if (portfolioAccountDetailResponse.getAccountDetails() != null &&
                                    portfolioAccountDetailResponse.getAccountDetails().size() == 1) {
                                if (portfolioAccountDetailResponse.getAccountDetails().get(0) != null
                                        && portfolioAccountDetailResponse.getAccountDetails().get(0)
                                        .getCurrency() != null) {
                                    portfolioAccountDetailResponse.getAccountDetails().get(0).setCurrency("SGD");
                                }
                            }
                            mModelPresenter.sendEquityAccountDetailsResponse(portfolioAccountDetailResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message,
                                                 Call<EquityPortfolioAccountDetailResponse> call,
                                                 Response<EquityPortfolioAccountDetailResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.showErrorScreen(message, "");
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<EquityPortfolioAccountDetailResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.showErrorScreen(message, "");
                        }
                        return false;
                    }
                }, productType);
    }

    /**
     * CFD account details carry one currency on the response itself, so any non-null value becomes
     * "SGD" with no list-size check. Both error paths go to the error screen, as for the equity
     * details.
     */
    public void sendCFDAccountDetailsRequest() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendCFDAccountDetailsRequest(request,
                new ResponseCallBack<CFDPortfolioAccountDetailResponse>(mContext) {
                    @Override
                    protected void onResponse(
                            CFDPortfolioAccountDetailResponse portfolioAccountDetailResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            if (portfolioAccountDetailResponse.getCurrency() != null) {
                                portfolioAccountDetailResponse.setCurrency("SGD");
                            }
                            mModelPresenter.sendCFDAccountDetailsResponse(portfolioAccountDetailResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message, Call<CFDPortfolioAccountDetailResponse> call,
                                                 Response<CFDPortfolioAccountDetailResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.showErrorScreen(message, "");
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<CFDPortfolioAccountDetailResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.showErrorScreen(message, "");
                        }
                        return false;
                    }
                });
    }

    /**
     * UT account details: the currency follows the same single-entry rule as the equity details,
     * and both error paths show the error screen.
     */
    public void sendUTAccountDetailsRequest() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendUTAccountDetailsRequest(request,
                new ResponseCallBack<UTPortfolioAccountDetailResponse>(mContext) {
                    @Override
                    protected void onResponse(
                            UTPortfolioAccountDetailResponse utPortfolioResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            // Only a details list of exactly one entry with a non-null currency is
                            // changed to "SGD"; anything else is forwarded as received.
                            if (utPortfolioResponse.getDetails() != null &&
                                    utPortfolioResponse.getDetails().size() == 1) {
                                if (utPortfolioResponse.getDetails().get(0) != null &&
                                        utPortfolioResponse.getDetails().get(0).getCurrency() != null) {
                                    utPortfolioResponse.getDetails().get(0).setCurrency("SGD");
                                }
                            }
                            mModelPresenter.sendUTAccountDetailsResponse(utPortfolioResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message,
                                                 Call<UTPortfolioAccountDetailResponse> call,
                                                 Response<UTPortfolioAccountDetailResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.showErrorScreen(message, "");
                        }
                        return false;
                    }

                    // Here the error screen is requested before progress is hidden, the reverse of
                    // the error status path above; both run only while the fragment is available.
                    @Override
                    protected boolean onError(Call<UTPortfolioAccountDetailResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mModelPresenter.showErrorScreen(message, "");
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }
                });
    }

    /**
     * Standard equity holdings, forwarding the selected account as the last argument. An error
     * status delivers an empty response carrying the message; a failed call only hides progress,
     * so the model presenter receives nothing for it.
     */
    public void sendEquityPortfolioHoldingsRequest(String productType) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendEquityPortfolioHoldingsRequest(request,
                new ResponseCallBack<STPortfolioHoldingsNewResponse>(mContext) {
                    @Override
                    protected void onResponse(STPortfolioHoldingsNewResponse portfolioHoldingsResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.sendEquityPortfolioHoldingsResponse(portfolioHoldingsResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message, Call<STPortfolioHoldingsNewResponse> call, Response<STPortfolioHoldingsNewResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            STPortfolioHoldingsNewResponse holdingsNewResponse = new STPortfolioHoldingsNewResponse();
                            holdingsNewResponse.setMsg(message);
                            mModelPresenter.sendEquityPortfolioHoldingsResponse(holdingsNewResponse);
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<STPortfolioHoldingsNewResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    // Same visibility routing as the other holdings callbacks: a hidden but
                    // available fragment receives the message in an empty response, and the
                    // visibility hint is returned unchanged.
                    @Override
                    public boolean isCommonErrorDialogRequired(String errorMessage) {
                        if (!mViewPresenter.getUserVisibleHint() && mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            STPortfolioHoldingsNewResponse holdingsNewResponse = new STPortfolioHoldingsNewResponse();
                            holdingsNewResponse.setMsg(errorMessage);
                            mModelPresenter.sendEquityPortfolioHoldingsResponse(holdingsNewResponse);
                        }
                        return mViewPresenter.getUserVisibleHint();
                    }
                }, productType);
    }

    /**
     * Same flow as the standard equity holdings request, but with its own PortfolioImpl method,
     * response type and model method; the holdings dispatcher calls it when isFRAvailable is true.
     */
    public void sendEquityFRPortfolioHoldingsRequest(String productType) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendEquityFRPortfolioHoldingsRequest(request,
                new ResponseCallBack<STFRPortfolioHoldingsResponse>(mContext) {
                    @Override
                    protected void onResponse(STFRPortfolioHoldingsResponse portfolioHoldingsResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.sendEquityFRPortfolioHoldingsResponse(portfolioHoldingsResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message, Call<STFRPortfolioHoldingsResponse> call, Response<STFRPortfolioHoldingsResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            STFRPortfolioHoldingsResponse holdingsNewResponse = new STFRPortfolioHoldingsResponse();
                            holdingsNewResponse.setMsg(message);
                            mModelPresenter.sendEquityFRPortfolioHoldingsResponse(holdingsNewResponse);
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<STFRPortfolioHoldingsResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    public boolean isCommonErrorDialogRequired(String errorMessage) {
                        if (!mViewPresenter.getUserVisibleHint() && mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            STFRPortfolioHoldingsResponse holdingsNewResponse = new STFRPortfolioHoldingsResponse();
                            holdingsNewResponse.setMsg(errorMessage);
                            mModelPresenter.sendEquityFRPortfolioHoldingsResponse(holdingsNewResponse);
                        }
                        return mViewPresenter.getUserVisibleHint();
                    }
                }, productType);
    }

    public void sendCFDPortfolioPositionsRequest() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        // CFD positions pass an empty string as the last argument, where the equity holdings
        // requests pass the selected account.
        new PortfolioImpl().sendCFDPortfolioPositionsRequest(request,
                new ResponseCallBack<CFDPortfolioPositionResponse>(mContext) {
                    @Override
                    protected void onResponse(CFDPortfolioPositionResponse portfolioPositionsResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.sendCFDPortfolioPositionsRequest(portfolioPositionsResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message, Call<CFDPortfolioPositionResponse> call, Response<CFDPortfolioPositionResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            CFDPortfolioPositionResponse positionResponse = new CFDPortfolioPositionResponse();
                            positionResponse.setMsg(message);
                            mModelPresenter.sendCFDPortfolioPositionsRequest(positionResponse);
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<CFDPortfolioPositionResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    public boolean isCommonErrorDialogRequired(String errorMessage) {
                        if (!mViewPresenter.getUserVisibleHint() && mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            CFDPortfolioPositionResponse positionResponse = new CFDPortfolioPositionResponse();
                            positionResponse.setMsg(errorMessage);
                            mModelPresenter.sendCFDPortfolioPositionsRequest(positionResponse);
                        }
                        return mViewPresenter.getUserVisibleHint();
                    }
                }, "");
    }

    /**
     * UT holdings take no extra argument. Their error handling matches the CFD positions request:
     * empty response on error status, progress hidden only on failure.
     */
    public void sendUTPortfolioHoldingsRequest() {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendUTPortfolioHoldingsRequest(request,
                new ResponseCallBack<UTPortfolioHoldingsResponse>(mContext) {
                    @Override
                    protected void onResponse(UTPortfolioHoldingsResponse portfolioHoldingsResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mModelPresenter.sendUTPortfolioHoldingsResponse(portfolioHoldingsResponse);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorcode, String message, Call<UTPortfolioHoldingsResponse> call, Response<UTPortfolioHoldingsResponse> response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            UTPortfolioHoldingsResponse positionResponse = new UTPortfolioHoldingsResponse();
                            positionResponse.setMsg(message);
                            mModelPresenter.sendUTPortfolioHoldingsResponse(positionResponse);
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<UTPortfolioHoldingsResponse> call, String message) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                    // The parameter is named errorCode but is placed in the message field, just as
                    // errorMessage is in the other holdings callbacks.
                    @Override
                    public boolean isCommonErrorDialogRequired(String errorCode) {
                        if (!mViewPresenter.getUserVisibleHint() && mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            UTPortfolioHoldingsResponse positionResponse = new UTPortfolioHoldingsResponse();
                            positionResponse.setMsg(errorCode);
                            mModelPresenter.sendUTPortfolioHoldingsResponse(positionResponse);
                        }
                        return mViewPresenter.getUserVisibleHint();
                    }
                });
    }

    /**
     * Sends the disclaimer request for the given account and screen id. While the shared flag is
     * true, none of the three callbacks hides progress, and hiding is left to the equity balance
     * callbacks, which also clear the flag.
     */
    public void sendPortfolioDisclaimerRequest(String accId, String scrrenId) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendPortfolioDisclaimerRequest(request, new ResponseCallBack<DisclaimerResponse>(mContext) {
            @Override
            protected void onResponse(DisclaimerResponse disclaimerResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    // Only the hide is gated on the flag; the response is delivered either way.
                    // With the flag true, the presenter gets the disclaimer and the indicator
                    // stays; with it false, both happen.
                    if (!isWaitForOtherRequestToComplete()) {
                        mViewPresenter.hideProgress();
                    }
                    mModelPresenter.sendPortfolioDisclaimerResponse(disclaimerResponse);
                }
            }

            @Override
            protected boolean onResponse(int errorcode, String message, Call<DisclaimerResponse> call, Response<DisclaimerResponse> response) {
                // The error paths deliver nothing. They hide progress only when the fragment is
                // available and the flag is false.
                if (mViewPresenter.isFragmentAvailable() && !isWaitForOtherRequestToComplete()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<DisclaimerResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable() && !isWaitForOtherRequestToComplete()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        }, accId, scrrenId);
    }

    /**
     * Uses a different PortfolioImpl endpoint but the same flag handling. Its success also goes to
     * sendPortfolioDisclaimerResponse, so the model presenter cannot tell the two disclaimer
     * responses apart by which method is called.
     */
    public void sendPortfolioFTHoldingDisclaimerRequest(String accId, String scrrenId) {
        mViewPresenter.showProgress();
        PortfolioBaseRequestRequest request = new PortfolioBaseRequestRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendPortfolioHoldingDisclaimerRequest(request, new ResponseCallBack<DisclaimerResponse>(mContext) {
            @Override
            protected void onResponse(DisclaimerResponse disclaimerResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (!isWaitForOtherRequestToComplete()) {
                        mViewPresenter.hideProgress();
                    }
                    mModelPresenter.sendPortfolioDisclaimerResponse(disclaimerResponse);
                }
            }

            @Override
            protected boolean onResponse(int errorcode, String message, Call<DisclaimerResponse> call, Response<DisclaimerResponse> response) {
                if (mViewPresenter.isFragmentAvailable() && !isWaitForOtherRequestToComplete()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<DisclaimerResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable() && !isWaitForOtherRequestToComplete()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        }, accId, scrrenId);
    }

    /**
     * SBP account details use their own request type but the same language and OS stamping.
     * Success is passed on unchanged, and both error paths only hide progress.
     */
    public void sendSBPAccountDetailsRequest() {
        mViewPresenter.showProgress();
        SBPAccountDetailRequest request = new SBPAccountDetailRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new PortfolioImpl().sendSBPAccountDetailRequest(request, new ResponseCallBack<SBPAccountDetailResponse>(mContext) {
            @Override
            protected void onResponse(SBPAccountDetailResponse response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    mModelPresenter.sendSBPAccountDetailsResponse(response);
                }
            }

            @Override
            protected boolean onResponse(int errorcode, String message, Call<SBPAccountDetailResponse> call, Response<SBPAccountDetailResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<SBPAccountDetailResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * Read by the disclaimer callbacks when they run, not when the request is sent. Changing the
     * flag while a disclaimer request is in flight therefore changes whether that callback hides
     * progress.
     */
    public boolean isWaitForOtherRequestToComplete() {
        return waitForOtherRequestToComplete;
    }

    /**
     * Callers outside this class may set either value; inside the class, only the equity balance
     * callbacks write it, and only ever with false.
     */
    public void setWaitForOtherRequestToComplete(boolean waitForOtherRequestToComplete) {
        this.waitForOtherRequestToComplete = waitForOtherRequestToComplete;
    }
}

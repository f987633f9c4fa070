/*
 * Callback contract that delivers portfolio service results to its implementer. It has one method
 * for each response type (account detail, balance, holdings, positions or disclaimer), plus hooks
 * for errors and text updates. The model presenter interface extends it, so whatever implements
 * that interface receives these calls.
 */
package common.features.portfolio.portfoliodetail;

import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioUniqueBalanceResponse;

public interface IPortfolioRequesterResponse {


    void sendEquityAccountDetailsResponse(EquityPortfolioAccountDetailResponse equityAccountDetailResponse);

    void sendCFDAccountDetailsResponse(CFDPortfolioAccountDetailResponse cfdPortfolioAccountDetailResponse);

    void sendSBPAccountDetailsResponse(SBPAccountDetailResponse sbpAccountDetailResponse);

    void sendFTPortfolioDetailResponse(FTPortfolioAccountDetailResponse futuresAccountDetailResponse);

    void sendUTAccountDetailsResponse(UTPortfolioAccountDetailResponse utPortfolioAccountDetailResponse);

    void sendEquityBalanceResponse(PortfolioUniqueBalanceResponse equityBalanceResponse);

    void sendEquityPortfolioHoldingsResponse(STPortfolioHoldingsNewResponse equityPortfolioHoldingsResponse);

    void sendEquityFRPortfolioHoldingsResponse(STFRPortfolioHoldingsResponse equityFRPortfolioHoldingsResponse);

    void sendPortfolioDisclaimerResponse(DisclaimerResponse disclaimerResponse);

    /**
     * Despite the Request suffix in its name, this method receives a holding response object.
     */
    void sendSBPHoldingRequest(SBPPortfolioHoldingResponse sbpPortfolioHoldingResponse);

    /**
     * Like the SBP method above, it is named as a request but receives a futures holding response.
     */
    void sendFUTFXPositionRequest(FuturesHoldingResponse futuresHoldingResponse);

    /**
     * This variant carries the CFD position response.
     */
    void sendCFDPortfolioPositionsRequest(CFDPortfolioPositionResponse cfdPortfolioPositionRequesterResponse);

    /**
     * Takes no argument, unlike the CFD position method above, which carries a
     * CFDPortfolioPositionResponse.
     */
    void sendCFDPortfolioPositionsResponse();

    void sendUTPortfolioHoldingsResponse(UTPortfolioHoldingsResponse utPortfolioHoldingsResponse);

    /**
     * Errors arrive as two plain strings, a product name and an error code, not as a response
     * object.
     */
    void showErrorScreen(String productName, String errorCode);

    /**
     * There are two separate single-string update hooks: this general one and the UT-specific one
     * below.
     */
    void updateDataTo(String text);

    void updateDataToUT(String utBalanceMainCcy);
}

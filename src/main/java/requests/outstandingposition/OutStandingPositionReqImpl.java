/*
 * Sends the outstanding-position, unit-trust transfer, disclaimer and Touch ID terms requests.
 * Each method gets a proxy for a request interface from the DataManager singleton, reads the query
 * values it needs from the request object, and enqueues the call, so the result reaches the
 * caller's callback asynchronously instead of being returned. The class holds no state, so its
 * methods can be called in any order and from separate screens. All calls use the regular proxy
 * except the Touch ID terms call, which goes through the pre-login proxy.
 */
package requests.outstandingposition;

import com.brivibex.poems.outstandingcontractdetails.OutStandingContractDetailsRequest;
import com.brivibex.poems.outstandingcontractdetails.OutStandingContractDetailsResponse;
import com.brivibex.poems.outstandingcontradetails.OutStandingContraDetailsRequest;
import com.brivibex.poems.outstandingcontradetails.OutStandingContraDetailsResponse;
import com.brivibex.poems.outstandingpositionlist.OutstandingPositionListRequest;
import com.brivibex.poems.portfoliobase.PortfolioBaseRequestRequest;
import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionRequest;
import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionResponse;
import com.brivibex.poems.utoutstandingpositiondetailfromyou.UTOutstandingPositionDetailFromYouRequest;
import com.brivibex.poems.utoutstandingpositiondetailfromyou.UTOutstandingPositionDetailFromYouResponse;
import com.brivibex.poems.utoutstandingpositiondetailtoyou.UTOutstandingPositionDetailToYouRequest;
import com.brivibex.poems.utoutstandingpositiondetailtoyou.UTOutstandingPositionDetailToYouResponse;

import network.DataManager;

import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.IPortfolioRequest;

import retrofit2.Callback;

public class OutStandingPositionReqImpl {

    /**
     * Only the OS version and language are sent; the list call carries no id or account type,
     * unlike the detail calls below.
     */
    public void sendGetOutStanndingPositionListRequest(OutstandingPositionListRequest request , Callback<Response> callback)
    {
        DataManager.getInstance().getProxyImplementation(IOutStandingPositionRequest.class).
                getOutStanndingPositionList(request.getOsVersion_Query(),request.getLanguage_Query()).enqueue(callback);
    }

    /**
     * The id and account type pick one contract from the list; both are passed through unchanged
     * with the OS version and language.
     */
    public void sendGetOutStanndingPositionListDetailsRequest(OutStandingContractDetailsRequest request , Callback<OutStandingContractDetailsResponse> callback)
    {
        DataManager.getInstance().getProxyImplementation(IOutStandingPositionRequest.class).
                getOutStanndingPositionContractDetails(request.getOsVersion_Query(), request.getLanguage_Query(), request.getId(), request.getAccountType()).enqueue(callback);
    }

    /**
     * Takes the same four arguments as the contract detail call but asks the interface for contra
     * details, which arrive in their own response type.
     */
    public void sendGetOutStandingPositionListContraRequest(OutStandingContraDetailsRequest request , Callback<OutStandingContraDetailsResponse> callback)
    {
        DataManager.getInstance().getProxyImplementation(IOutStandingPositionRequest.class).
                getOutStanndingPositionContraDetails(request.getOsVersion_Query(), request.getLanguage_Query(), request.getId(), request.getAccountType()).enqueue(callback);
    }

    //UTOutStandingposition
    public void sendGetUTOutStanndingPosFromYouRequest(UTOutstandingPositionDetailFromYouRequest request , Callback<UTOutstandingPositionDetailFromYouResponse> callback)
    {
        // Unit-trust positions are split by direction, and this sends the "from you" side with the
        // id and account type of the selected position.
        DataManager.getInstance().getProxyImplementation(IOutStandingPositionRequest.class).
                getUtOutStandingPositionDetailsFromYou(request.getOsVersion_Query(), request.getLanguage_Query(),request.getId(), request.getAccountType()).enqueue(callback);
    }

    /**
     * Mirror of the "from you" request above with the same arguments, but fetching the "to you"
     * side.
     */
    public void sendUTOutStanndingPosToYouListRequest(UTOutstandingPositionDetailToYouRequest request , Callback<UTOutstandingPositionDetailToYouResponse> callback)
    {
        DataManager.getInstance().getProxyImplementation(IOutStandingPositionRequest.class).
                getUtOutStandingPositionDetailsToYou(request.getOsVersion_Query(), request.getLanguage_Query(),request.getId(), request.getAccountType()).enqueue(callback);
    }

    /**
     * Uses the portfolio request interface, not the outstanding-position one, and takes the
     * account number and page name as separate arguments rather than from the request object.
     */
    public void sendDisclimerNoteRequest(PortfolioBaseRequestRequest request , Callback<DisclaimerResponse> callback, String accountNo, String pageName)
    {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class).getPortfolioDisclaimerRequest(request.getOsVersion_Query(),request.getLanguage_Query(), accountNo, pageName).enqueue(callback);
    }

    public void sendTouchIDDisclimerNoteRequest(TouchIDTermsCondictionRequest touchIDTermsCondictionRequest , Callback<TouchIDTermsCondictionResponse> responseCallback){
        // The language is held as a String on this request, so Integer.parseInt turns it into the
        // int the interface expects; a non-numeric value throws NumberFormatException before
        // anything is enqueued.
        DataManager.getInstance().getPreLoginProxyImplementation(IPortfolioRequest.class).getTouchIDTermsCondictionRequest(touchIDTermsCondictionRequest.getOsVersion(),Integer.parseInt(touchIDTermsCondictionRequest.getLanguage())).enqueue(responseCallback);
    }
}

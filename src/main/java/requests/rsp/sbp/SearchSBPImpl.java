/*
 * Gives callers one method per savings-plan endpoint. Each method fetches the ISearchSBPRequest
 * proxy from DataManager, maps its arguments onto that endpoint's parameters, and enqueues the
 * call, so the response arrives later on the supplied Retrofit callback. The os version and
 * language are read from a request object, while keywords, PIN identifiers, tokens and entry
 * payloads come in as separate strings. The class holds no fields, so instances can be created as
 * needed and the methods called in any order.
 */
package requests.rsp.sbp;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.sbpsave.SBPSaveRequest;
import com.brivibex.poems.sbpsave.SBPSaveResponse;
import com.brivibex.poems.sbpsearch.SBPSearchRequest;
import com.brivibex.poems.sbpsearch.SBPSearchResponse;
import com.brivibex.poems.sbpsetting.SBPSettingRequest;
import com.brivibex.poems.sbpsetting.SBPSettingResponse;
import com.brivibex.poems.sbpsubscribe.SBPSubscribeRequest;
import com.brivibex.poems.sbpsubscribe.SBPSubscribeResponse;
import com.brivibex.poems.sbpvalidate.SBPValidateRequest;
import com.brivibex.poems.sbpvalidate.SBPValidateResponse;

import network.DataManager;

import retrofit2.Callback;

public class SearchSBPImpl {


    public SearchSBPImpl() {
    }


    /**
     * pageCount is sent as the count query value. keyword is sent without URL-encoding, because
     * the interface marks it encoded.
     */
    public void getSBPSearchRequest(String keyword, int pageCount, SBPSearchRequest req, Callback<SBPSearchResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).getSBPSearchRequest(req.getOsVersion_Query(),
                req.getLanguage_Query(), keyword, pageCount).enqueue(callback);
    }

    public void getSaveSBPRequest(SBPSaveRequest req, Callback<SBPSaveResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).getSaveSBPRequest(req.getOsVersion_Query(),
                req.getLanguage_Query()).enqueue(callback);
    }

    /**
     * Only the os version is taken from req, and its language is not sent. randomId becomes the
     * encryptedPIN header and content becomes the updateEntry form field.
     */
    public void getValidateSBPRequest(String randomId, SBPValidateRequest req, String content, Callback<SBPValidateResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).getValidateSBPRequest(randomId, req.getOsVersion_Query(),
                content).enqueue(callback);
    }

    /**
     * authToken becomes the request header and edata becomes the updateEntry field, pairing this
     * submit call with the validate call above.
     */
    public void submitSBPRequest(String authToken, SBPValidateRequest req, String edata, Callback<SBPValidateResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).submitSBPRequest(authToken, req.getOsVersion_Query(),
                edata).enqueue(callback);
    }

    /**
     * Uses the same mapping as the validate call, but sends it to the amend path.
     */
    public void amendValidateSBPRequest(String randID, SBPValidateRequest request, String updateEntry, Callback<SBPValidateResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).amendValidateSBPRequest(randID, request.getOsVersion_Query(),
                updateEntry).enqueue(callback);
    }

    public void amendSubmitSBPRequest(String authToken, SBPValidateRequest request, String updateEntry, Callback<SBPValidateResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).amendSubmitSBPRequest(authToken, request.getOsVersion_Query(),
                updateEntry).enqueue(callback);
    }

    public void sendSBPSubscribeRequest(SBPSubscribeRequest req, Callback<SBPSubscribeResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).getSBPSubscribeRequest(req.getOsVersion_Query(),
                req.getLanguage_Query()).enqueue(callback);
    }

    /**
     * The header value comes first here but last in the interface method, so the arguments are
     * reordered: the os version and language from req, then encryptedPIN.
     */
    public void sendValidateReActivateSBPRequest(String encryptedPIN, SBPValidateRequest req, Callback<SBPValidateResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).sendValidateReActivateSBPRequest
                (req.getOsVersion_Query(), req.getLanguage_Query(), encryptedPIN).enqueue(callback);
    }

    /**
     * Mirrors the reactivate validate call, but passes authToken as the header and expects only a
     * BaseResponse.
     */
    public void sendSubmitReActivateSBPRequest(String authToken, SBPValidateRequest req, Callback<BaseResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).sendSubmitReActivateSBPRequest
                (req.getOsVersion_Query(), req.getLanguage_Query(), authToken).enqueue(callback);

    }

    public void sendGetSettingSBPRequest(SBPSettingRequest req, Callback<SBPSettingResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).sendGetSettingSBPRequest
                (req.getOsVersion_Query(), req.getLanguage_Query()).enqueue(callback);
    }

    /**
     * Takes the os version as a plain string instead of reading it from a request object, and
     * passes it with type straight to the submission-period check.
     */
    public void sendSubmissionPeriodSBPRequest(String osVersion, String type, Callback<BaseResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ISearchSBPRequest.class).sendCheckSubmissionPeriodSBPRequest
                (osVersion, type).enqueue(callback);
    }
}

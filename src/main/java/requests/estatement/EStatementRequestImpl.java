/*
 * Sends e-statement requests through IEStatementReq. These cover reading and changing the opt-in
 * status; requesting, submitting and cancelling an email verification code; reading and setting
 * the statement email; listing linked accounts and statements; and downloading a statement file.
 * Every method reads osVersion and language from an EStatementOptionRequest and takes the other
 * values from its headers object or from direct arguments. It then enqueues the Call so the typed
 * response arrives on the Callback. Nothing is stored between calls, so any order of steps, such
 * as requesting a code and then submitting it, is up to the caller.
 */
package requests.estatement;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;
import com.brivibex.poems.estatementemail.EStatementEmailResponse;
import com.brivibex.poems.estatementlinkedaccount.EStatementLinkedAccountResponse;
import com.brivibex.poems.estatementlist.EStatementListResponse;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;
import com.brivibex.poems.estatementoption.EStatementOptionResponse;
import com.brivibex.poems.estatementsubmitcode.EStatementSubmitCodeResponse;

import network.DataManager;

import retrofit2.Callback;

public class EStatementRequestImpl {

    public void getEStatementOption(EStatementOptionRequest eStatementOptionRequest,
                                    Callback<EStatementOptionResponse> callback) {
        // Returns an EStatementOptionResponse, the same type the verification-code request
        // returns.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .getEStatementOption(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage()).enqueue(callback);
    }

    public void setEStatementOption(EStatementOptionRequest eStatementOptionRequest,
                                    Callback<BaseResponse> callback) {
        // Email, option and comment are read from getHeaders(). If that object is null, a
        // NullPointerException is thrown before the request is sent.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .setEStatementOption(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage(),
                        eStatementOptionRequest.getHeaders().getEmail(),
                        eStatementOptionRequest.getHeaders().getOption(),
                        eStatementOptionRequest.getHeaders().getComment()).enqueue(callback);
    }

    public void cancelestatementvcode(EStatementOptionRequest eStatementOptionRequest,
                                      Callback<BaseResponse> callback) {
        // Cancelling sends only the OS version and language; the code being cancelled is not
        // passed.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .cancelEStatementVCode(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage()).enqueue(callback);
    }

    public void getEStatementVerificationCode(EStatementOptionRequest eStatementOptionRequest,
                                              Callback<EStatementOptionResponse> callback) {
        // The email from getHeaders() is sent as an HTTP header rather than a query parameter, as
        // the interface declares.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .getEStatementVerificationCode(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage(),
                        eStatementOptionRequest.getHeaders().getEmail()).enqueue(callback);
    }

    public void submitEStatementVerificationCode(EStatementOptionRequest eStatementOptionRequest,
                                                 Callback<EStatementSubmitCodeResponse> callback) {
        // The code and email are passed in that order to match the interface's code-then-email
        // form fields.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .submitEStatementVerificationCode(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage(),
                        eStatementOptionRequest.getHeaders().getCode(),
                        eStatementOptionRequest.getHeaders().getEmail()).enqueue(callback);
    }

    public void getEStatementLinkedAccount(EStatementOptionRequest eStatementOptionRequest,
                                           Callback<EStatementLinkedAccountResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .getEStatementLinkedAccount(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage()).enqueue(callback);
    }

    public void getEstatementList(EStatementOptionRequest eStatementOptionRequest,
                                  Callback<EStatementListResponse> callback) {
        // Start date, end date, group type and linked account go out as HTTP headers, while size
        // and account types go in the query string. The account types list becomes one
        // accountTypes parameter for each entry.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .getEStatementList(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage(),
                        eStatementOptionRequest.getHeaders().getStartDate(),
                        eStatementOptionRequest.getHeaders().getEndDate(),
                        eStatementOptionRequest.getHeaders().getGroupType(),
                        eStatementOptionRequest.getHeaders().getSize(),
                        eStatementOptionRequest.getHeaders().getLinkedAccountNo(),
                        eStatementOptionRequest.getHeaders().getAccountType()).enqueue(callback);
    }

    public void download(EStatementOptionRequest eStatementOptionRequest,
                         Callback<EStatementDownloadResponse> callback,
                         String linkedAccountNo,String filename,String filepath) {
        // This method takes filename before filepath, but the interface expects filepath first.
        // The two are therefore passed in swapped order here so each lands in its matching header.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .downloadPDF(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage(),
                        linkedAccountNo,
                        filepath,
                        filename).enqueue(callback);
    }


    public void getEStatmentEmail(EStatementOptionRequest eStatementOptionRequest,
                                  Callback<EStatementEmailResponse> callback) {
        // Reads the email from a general settings endpoint rather than from an e-statement path.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .getEStatementEmail(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage()).enqueue(callback);
    }

    public void setEStatementEmail(EStatementOptionRequest eStatementOptionRequest,
                                   Callback<BaseResponse> callback) {
        // Uses the email from getHeaders(), the same source that setEStatementOption and
        // getEStatementVerificationCode use.
        DataManager.getInstance().getProxyImplementation(IEStatementReq.class)
                .setEStatementEmail(eStatementOptionRequest.getOsVersion(),
                        eStatementOptionRequest.getLanguage(),
                        eStatementOptionRequest.getHeaders().getEmail()).enqueue(callback);
    }
}

/*
 * Sends the e-statement verification requests for the fragment and turns each server reply into a
 * call on the view. Every request carries the device language and OS version, taken from the
 * stored Context. checkVerification adds the entered code and the email cached under
 * "E_STATEMENT_EMAIL", while cancelVerification sends only the base fields. Each request shows
 * progress before it is sent, and its callbacks hide it again, then move to the e-statement
 * screen, show an alert or move to enrollment, depending on the reply. Replies arrive later, when
 * the screen may be gone, so the verification and cancel callbacks check isFragmentAvailable
 * before touching the view.
 */
package common.features.e_statement.verification;

import android.content.Context;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;
import com.brivibex.poems.estatementoption.EStatementOptionResponse;
import com.brivibex.poems.estatementoption.Headers;
import com.brivibex.poems.estatementsubmitcode.EStatementSubmitCodeResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.estatement.EStatementRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class EStatementVerificationModel implements IEStatementVerificationModelPresenter {
    private Context mContext;
    private IEStatementVerificationViewPresenter viewPresenter;

    public EStatementVerificationModel(Context mContext, IEStatementVerificationViewPresenter viewPresenter) {
        this.mContext = mContext;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void checkVerification(String code) {
        viewPresenter.showProgress();
        EStatementOptionRequest eStatementOptionRequest = new EStatementOptionRequest();
        eStatementOptionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        eStatementOptionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        Headers headers = new Headers();
        headers.setCode(code);
        // The email is read from the app cache rather than from the fragment's arguments; the cast
        // expects the stored value to be a String.
        headers.setEmail((String) AppCache.getInstance(mContext).get("E_STATEMENT_EMAIL"));
        eStatementOptionRequest.setHeaders(headers);
        new EStatementRequestImpl().submitEStatementVerificationCode(eStatementOptionRequest,
                new ResponseCallBack<EStatementSubmitCodeResponse>(mContext) {
                    @Override
                    protected void onResponse(EStatementSubmitCodeResponse eStatementSubmitCodeResponse) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                            // Status is compared with "1" ignoring case. A reply with status "1"
                            // opens the e-statement screen. Any other status, such as "0", shows
                            // the server's message in an alert and leaves the user on the code
                            // screen.
                            if (eStatementSubmitCodeResponse.getStatus().equalsIgnoreCase("1")) {
                                viewPresenter.moveToEstatementScreen();
                            } else {
                                viewPresenter.showAlertStuts(eStatementSubmitCodeResponse.getMsg());
                            }
                        }
                    }

                    // This overload and onError only clear the progress loader and return false;
                    // what the false return leads to is decided by ResponseCallBack.
                    @Override
                    protected boolean onResponse(int i, String s, Call<EStatementSubmitCodeResponse> call, Response<EStatementSubmitCodeResponse> response) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<EStatementSubmitCodeResponse> call, String s) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                        }
                        return false;
                    }
                });
    }

    @Override
    public void cancelVerification() {
        viewPresenter.showProgress();
        EStatementOptionRequest eStatementOptionRequest = new EStatementOptionRequest();
        eStatementOptionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        eStatementOptionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        new EStatementRequestImpl().cancelestatementvcode(eStatementOptionRequest,
                new ResponseCallBack<BaseResponse>(mContext) {
                    @Override
                    protected boolean onResponse(int i, String s, Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<BaseResponse> call, String s) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                        }
                        return false;
                    }

                    // A successful cancel takes the user back to the enrollment screen; the body
                    // of the reply is not read.
                    @Override
                    protected void onResponse(BaseResponse baseResponse) {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                            viewPresenter.moveToEnrollEStatement();
                        }
                    }
                });
    }

    /**
     * Fetches the opt-in status and routes by it. "Y" (in any case) opens the e-statement screen
     * and "N" opens the enroll-service screen. Any other value only hides the progress loader.
     */
    public void getEStatementStatus() {
        viewPresenter.showProgress();
        EStatementOptionRequest eStatementOptionRequest = new EStatementOptionRequest();
        eStatementOptionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        eStatementOptionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        new EStatementRequestImpl().getEStatementOption(eStatementOptionRequest, new ResponseCallBack<EStatementOptionResponse>(mContext) {
            @Override
            protected void onResponse(EStatementOptionResponse statementOptionResponse) {
                viewPresenter.hideProgress();
                // getOptInStatus is called again in the else branch, so both comparisons read the
                // same response field.
                if (statementOptionResponse.getOptInStatus().equalsIgnoreCase("Y")) {
                    viewPresenter.moveToEstatementScreen();
                } else if (statementOptionResponse.getOptInStatus().equalsIgnoreCase("N")) {
                    viewPresenter.moveToEnrollServiceScreen();
                }

            }

            @Override
            protected boolean onResponse(int i, String s, Call<EStatementOptionResponse> call, Response<EStatementOptionResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementOptionResponse> call, String s) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

}

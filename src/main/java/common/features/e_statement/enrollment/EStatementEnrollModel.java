/*
 * Runs the e-statement network calls for the enroll screen and turns each reply into a view
 * action. Every request shows the loader, builds an EStatementOptionRequest with the language and
 * OS version, and sends it through EStatementRequestImpl. The two email-based calls also add an
 * email header. Most callbacks check isFragmentAvailable before touching the view, since a reply
 * can land after the screen has gone. Both error callbacks only hide the loader. Emails are cached
 * in AppCache under "E_STATEMENT_EMAIL", and setEStatementEmail chains into getVerificationCode.
 */
package common.features.e_statement.enrollment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementemail.EStatementEmailResponse;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;
import com.brivibex.poems.estatementoption.EStatementOptionResponse;
import com.brivibex.poems.estatementoption.Headers;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.estatement.EStatementRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class EStatementEnrollModel implements IEStatementEnrollModelPresenter {
    IEstatementEnrollViewPresenter viewPresenter;
    Context mContext;
    /**
     * Last opt-in status from getEStatementStatus; it holds an empty string until that reply
     * arrives.
     */
    String status = "";

    public EStatementEnrollModel(IEstatementEnrollViewPresenter viewPresenter, Context mContext) {
        this.viewPresenter = viewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void getVerificationCode(final String email) {
        // Every callback below hides this loader when the fragment is still available.
        viewPresenter.showProgress();
        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(this.mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(this.mContext));
        Headers headers = new Headers();
        headers.setEmail(email);
        request.setHeaders(headers);
        new EStatementRequestImpl().getEStatementVerificationCode(request, new ResponseCallBack<EStatementOptionResponse>(mContext) {
            @Override
            protected void onResponse(EStatementOptionResponse response) {
                if (viewPresenter.isFragmentAvailable()) {
                    // The email is cached only after a successful reply, and only if the screen
                    // still exists.
                    AppCache.getInstance(mContext).put("E_STATEMENT_EMAIL", email);
                    viewPresenter.hideProgress();
                    viewPresenter.moveToVerificationScreen();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorBody, Call<EStatementOptionResponse> call, Response<EStatementOptionResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementOptionResponse> call, String error) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void getGlobalSetting() {
        viewPresenter.showProgress();
        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(this.mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(this.mContext));

        // A non-empty email in the reply means one is already on record, so the view moves to the
        // replace screen and the email is cached. A null or empty email only clears the loader.
        new EStatementRequestImpl().getEStatmentEmail(request, new ResponseCallBack<EStatementEmailResponse>(mContext) {
            @Override
            protected void onResponse(EStatementEmailResponse response) {
                if (response.getEmail() != null && !response.getEmail().isEmpty()) {
                    viewPresenter.hideProgress();
                    viewPresenter.moveToReplaceEnrollServiceScreen();
                    AppCache.getInstance(mContext).put("E_STATEMENT_EMAIL", response.getEmail());
                } else {
                    if (viewPresenter.isFragmentAvailable()) {
                        viewPresenter.hideProgress();
                    }
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorBody, Call<EStatementEmailResponse> call, Response<EStatementEmailResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementEmailResponse> call, String error) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void getEStatementStatus() {
        viewPresenter.showProgress();
        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(this.mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(this.mContext));
        new EStatementRequestImpl().getEStatementOption(request, new ResponseCallBack<EStatementOptionResponse>(mContext) {
            @Override
            protected void onResponse(EStatementOptionResponse response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                // The email and status are cached before the availability check, so they are
                // stored even if the screen has closed.
                AppCache.getInstance(mContext).put("E_STATEMENT_EMAIL", response.getEmail());
                status = response.getOptInStatus();
                if (!viewPresenter.isFragmentAvailable()) {
                    return;
                }
                // Status values are matched ignoring case. "Y" opens the e-statement screen and
                // "I" hides the form. With an email on record, "N" moves to the replace screen and
                // any other value locks the form to that email; for example, "n" with an email
                // gives the replace screen. Without an email the form stays editable.
                if (response.getOptInStatus().equalsIgnoreCase("Y")) {
                    viewPresenter.moveToEstatementScreen();
                } else if (response.getOptInStatus().equalsIgnoreCase("I")){
                    viewPresenter.hideMainView("");
                }
                else {
                    if (response.getEmail() != null && !response.getEmail().isEmpty()) {
                        if (response.getOptInStatus().equalsIgnoreCase("N")){
                            viewPresenter.moveToReplaceEnrollServiceScreen();
                        }else {
                            viewPresenter.disableEmail(response.getEmail());
                        }
                    }else {
                        if (viewPresenter.isFragmentAvailable()) {
                            viewPresenter.hideProgress();
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorBody, Call<EStatementOptionResponse> call, Response<EStatementOptionResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementOptionResponse> call, String error) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void setEStatementOption() {
        viewPresenter.showProgress();
        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(this.mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(this.mContext));
        // Sends no email header, only language and OS version. Success goes straight to the
        // verification screen.
        new EStatementRequestImpl().setEStatementOption(request, new ResponseCallBack<EStatementOptionResponse>(mContext) {
            @Override
            protected void onResponse(EStatementOptionResponse response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                    viewPresenter.moveToVerificationScreen();
                }

            }

            @Override
            protected boolean onResponse(int errorCode, String errorBody, Call<EStatementOptionResponse> call, Response<EStatementOptionResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementOptionResponse> call, String error) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void setEStatementEmail(final String email) {
        viewPresenter.showProgress();
        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(this.mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(this.mContext));
        Headers headers = new Headers();
        headers.setEmail(email);
        request.setHeaders(headers);
        new EStatementRequestImpl().setEStatementEmail(request, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                    // Sets the email first, then requests a code for that same email.
                    // getVerificationCode shows the loader again and caches the email once it
                    // succeeds.
                    getVerificationCode(email);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorBody, Call<BaseResponse> call, Response<BaseResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<BaseResponse> call, String error) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public boolean isValidEmail(CharSequence target) {
        // Null or empty gives false; otherwise the whole sequence must match Android's email
        // pattern. Because any leading or trailing space fails, callers pass trimmed text.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}

/*
 * Backs the unit trust regular savings plan confirmation screen. handleReceivedData parses the
 * validation response passed in a Bundle as JSON, stores the update entry string, and pushes
 * declaration text, links and the password field state to the view presenter. submitUTRSPOrder
 * checks the password when one is required, then calls submitRSPOrder, which builds the submit
 * request with an encrypted PIN, sends it through UTRspImpl and routes each callback outcome back
 * to the view. The isPasswordRequired flag set in handleReceivedData decides both whether the
 * password is checked and what gets encrypted, so handleReceivedData must run before any submit.
 */
package common.features.regularsavingsplan.utrsp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.rspsubmit.Headers;
import com.brivibex.poems.rspsubmit.RSPSubmitRequest;
import com.brivibex.poems.rspsubmit.RSPSubmitResponse;
import com.brivibex.poems.rspvalidate.DeclarationOption;
import com.brivibex.poems.rspvalidate.RSPValidateResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.NetworkResponseCallBack;

import requests.rsp.utrsp.UTRspImpl;
import requests.rsp.utrsp.UpdateEntryInfo;
import requests.rsp.utrsp.ValidateEntryInfo;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Model half of the confirm screen's presenter pair. It casts the stored Context to CommonActivity
 * to show and hide the progress loader, so the Context passed in must be a CommonActivity.
 */
public class UTRSPConfirmModel extends BaseModel implements IUTRSPConfirmModelPresenter {

    /**
     * Public, and set only from the parsed validation response. It stays false until
     * handleReceivedData runs; while false, submission skips the password check and encrypts an
     * empty string.
     */
    public boolean isPasswordRequired = false;
    private IUTRSPConfirmViewPresenter mViewPresenter = null;
    private RSPValidateResponse mPreviewInputData = null;
    private UTRSPPreviewModeldata mData;
    private String mTitle;
    private String mDescription;
    private List<ValidateEntryInfo> mValidateEntryList = new ArrayList<>();

    private List<UpdateEntryInfo> mUpdateEntryList = new ArrayList<>();

    /**
     * Entry string taken from the incoming Bundle under RSP_VALIDATE_ENTRY and passed unchanged as
     * the submit request's update entry.
     */
    private String mUpdateEntry;
    private Context mContext;

    public UTRSPConfirmModel(IUTRSPConfirmViewPresenter viewPresenter, Context context) {

        mViewPresenter = viewPresenter;
        mContext = context;
    }

    @Override
    public void handleReceivedData(Bundle mBundle) {

        // With no Bundle the view is left untouched and mUpdateEntry stays null.
        if (mBundle == null) {
            return;
        }

        mUpdateEntry = mBundle.getString("RSP_VALIDATE_ENTRY");

        String strMsg = mBundle.getString("RSP_TRADE_CONFIRM");
        Gson gson = new Gson();
        // The JSON under RSP_TRADE_CONFIRM must be present, because msgPayload is dereferenced
        // below without a null check.
        RSPValidateResponse msgPayload = gson.fromJson(strMsg, RSPValidateResponse.class);
        mPreviewInputData = msgPayload;

        // Only a list of exactly three options shows the unit trust awareness choice, and it uses
        // the third entry; a list of two or four entries hides it.
        if (msgPayload.getDeclarationOptions() != null && msgPayload.getDeclarationOptions().size() == 3) {
            mViewPresenter.showAwareUnitTrustOptions(msgPayload.getDeclarationOptions().get(2), true);
        } else {
            mViewPresenter.showAwareUnitTrustOptions(null, false);
        }

        // Title and description come from the first option. If the list is null or empty they keep
        // their earlier values, which are null on the first call.
        if (msgPayload.getDeclarationOptions() != null && msgPayload.getDeclarationOptions().size() > 0) {
            mTitle = msgPayload.getDeclarationOptions().get(0).getTitle();
            mDescription = msgPayload.getDeclarationOptions().get(0).getDesc();

        }
        mViewPresenter.updateViews(mTitle, mDescription);
        mViewPresenter.updateURLS(msgPayload.getTermConditionURL(), msgPayload.getDisclaimerURL());
        isPasswordRequired = msgPayload.getPasswordRequire();
        if (isPasswordRequired) {
            mViewPresenter.showPassword();
        } else {
            mViewPresenter.hidePassword();
        }
        handleInfoResponse();
    }

    // submitting RSP order to server
    @Override
    public void submitUTRSPOrder(boolean isEmailNotification, boolean isConverted) {

        // An empty password only shows an alert and sends nothing. The order goes out only with a
        // non-empty password, or when no password is needed.
        if (isPasswordRequired) {
            if (TextUtils.isEmpty(mViewPresenter.getPassword())) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
            } else {
                submitRSPOrder(isEmailNotification, isConverted);
            }
        } else {
            submitRSPOrder(isEmailNotification, isConverted);
        }
    }

    public void submitRSPOrder(boolean isEmailNotification, boolean isConverted) {

        RSPSubmitRequest rspSubmitRequest = new RSPSubmitRequest();
        ((CommonActivity) mContext).showProgressLoader();
        rspSubmitRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        rspSubmitRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        // Declaration is always sent as "1" and terms-and-conditions as true, whatever the view
        // shows.
        rspSubmitRequest.setDeclaration("1");
        rspSubmitRequest.setEmailNotification(isEmailNotification);
        rspSubmitRequest.setTermCondition(true);

        Headers headers = new Headers();
        // A required password goes through PoemsMobileUtils.getPassword before encryption.
        // Otherwise an empty string is still encrypted, so the header PIN is always set, to null
        // if encryption fails.
        if (isPasswordRequired) {
            headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, mViewPresenter.getPassword())));
        } else {
            headers.setEncryptedPIN(encryptPIN(""));
        }
        rspSubmitRequest.setHeaders(headers);
        rspSubmitRequest.setUpdateEntry(mUpdateEntry);

        // isConverted is the last argument to UTRspImpl. The overrides handle four cases: a parsed
        // success, an error code with a message, a transport error, and the overload carrying a
        // response code, which goes to handleErrorWarningData.
        new UTRspImpl().sendUTRSPSubmitRequest(rspSubmitRequest, new NetworkResponseCallBack<RSPSubmitResponse>(mViewPresenter, mContext) {
            @Override
            protected void onResponse(RSPSubmitResponse model) {
                if (mViewPresenter.isFragmentAvailable()) {
                    // Success reports the message, disables the submit button, hides the loader
                    // and then navigates to order status.
                    mViewPresenter.successfullSubmittedorder(model.getMsg());
                    mViewPresenter.disableSubmit();
                    ((CommonActivity) mContext).hideProgressLoader();
                    moveToOrderDetailUT(model);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.failureInSubmittingorder(errorMessage);
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;

            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.failureInSubmittingorder(errorMessage);
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected void onResponse(RSPSubmitResponse object, int response) {
                // Runs the base handler first, then passes the code and message on with no error
                // or warning lists, so handleErrorWarningData takes its last branch.
                super.onResponse(object, response);
                if (mViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    handleErrorWarningData(null, null, object.getCode(), object.getMsg());

                }
            }
        }, isConverted);
    }

    /**
     * Encrypts with the public key and random number held in AppCache under PUBLIC_KEY and
     * RANDOM_NO. Any exception is logged and null is returned.
     */
    private String encryptPIN(String password) {
        SncE2EEClient sncE2EEClient = new SncE2EEClient();
        String encryptedPin = null;
        try {
            encryptedPin = sncE2EEClient.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"), (String) AppCache.getInstance(mContext).get("RANDOM_NO"), password);

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptedPin;
    }

    /**
     * Errors take priority over warnings, and only the first error is shown. All warnings are
     * joined with a newline after each one, so ["A","B"] becomes "A\nB\n". With neither list, code
     * is parsed as an int for the view, so a non-numeric code throws NumberFormatException.
     */
    private void handleErrorWarningData(List<String> errors, List<String> warnings, String code, String msg) {
        if (errors != null && errors.size() > 0) {
            MSFDialog.alertDialog(mContext, 0, mContext.getString(R.string.POEMS_LBL_TITLE), errors.get(0), "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action selection, Object... args) {
                    Bundle bundle = new Bundle();
                }
            });
        } else if (warnings != null && warnings.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < warnings.size(); i++) {
                stringBuilder.append(warnings.get(i));
                stringBuilder.append("\n");
            }
            MSFDialog.alertDialog(mContext, 0, mContext.getString(R.string.POEMS_LBL_TITLE), stringBuilder.toString(), "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action selection, Object... args) {

                }
            });

        } else {
            mViewPresenter.onResponse(Integer.parseInt(code), msg, null, null);
        }
    }

    /**
     * The navigation bundle carries an empty OrderStatus and a null counterObj; nothing from the
     * submit response is put into it.
     */
    private void moveToOrderDetailUT(RSPSubmitResponse rspSubmitResponse) {

        Bundle bundle = new Bundle();

        bundle.putString("OrderStatus", "");
        bundle.putString("counterObj", null);
        mViewPresenter.moveToOrderStatus(bundle);
    }

    private void handleInfoResponse() {
    }
}

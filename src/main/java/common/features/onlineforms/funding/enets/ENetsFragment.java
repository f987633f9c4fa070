/*
 * Runs the payment form page: the user picks an account from a spinner and types an amount, and
 * submit is enabled only for amounts of at least 1000. On submit the fragment passes account
 * number, amount and product to an IENetsModelPresenter. The fragment passes itself to that model
 * as its IENetsViewPresenter, whose methods here set the spinner adapter, send a payment request
 * through PaymentRequestManager and show the final transaction status in a dialog. modelPresenter
 * is created in initVariables and mActivity in onAttach.
 */
package common.features.onlineforms.funding.enets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivibex.phillip.R;
import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionResponse;
import com.quamera.enets.exceptions.InvalidPaymentRequestException;
import com.quamera.enets.listener.PaymentCallback;
import com.quamera.enets.network.PaymentRequestManager;
import com.quamera.enets.utils.result.DebitCreditPaymentResponse;
import com.quamera.enets.utils.result.NETSError;
import com.quamera.enets.utils.result.NonDebitCreditPaymentResponse;
import com.quamera.enets.utils.result.PaymentResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.ui.MSFDialog;

import org.json.JSONException;
import org.json.JSONObject;

import ui.AutoFormatEditText;

import utils.AutoFormatUtil;
import utils.PoemsUtils;

public class ENetsFragment extends CommonFragment implements IENetsViewPresenter {

    //UI items
    @BindView(R.id.tv_of_amountValue)
    AutoFormatEditText editTextAmount;
    @BindView(R.id.tv_of_noteInfo)
    TextView textViewNoteInfo;
    @BindView(R.id.spinner_account)
    AppCompatSpinner spinnerAccount;
    @BindView(R.id.tv_of_submit)
    Button btnSubmit;
    @BindView(R.id.progressbar)
    FrameLayout progressBar;


    /**
     * Created in initVariables; the submit, notes and terms handlers read accounts, notes and the
     * terms URL from it, so they assume initVariables has run.
     */
    IENetsModelPresenter modelPresenter;
    /**
     * Assigned only in onAttach when the context is an Activity; the status dialog is built on it
     * and it is cast to CommonActivity to hide progress.
     */
    protected FragmentActivity mActivity;


    @Override
    protected void initVariables(View view) {
        //Initialize ENetModel class
        modelPresenter = new ENetsModel(getActivity(), this);
        // The model already holds this fragment as its view interface when getAccounts is called.
        modelPresenter.getAccounts();
        setMacrows(textViewNoteInfo);
        setDecimalFiltersFromTo(editTextAmount);
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_e_nets;
    }

    @Override
    public void onFragmentResume() {
        // Text is cleared only when it has two or more characters: "50" is wiped on resume, a
        // single "5" stays.
        if (editTextAmount != null && editTextAmount.getText().length() > 1) {
            editTextAmount.clearFocus();
            editTextAmount.setText("");
        }

    }

    @OnTextChanged(R.id.tv_of_amountValue)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Reads the field rather than s and strips grouping commas first: "1,000" parses to
            // 1000.0 and enables submit, "999.99" disables it, and empty or non-numeric text
            // throws and lands in the catch, which also disables it.
            double amount = Double.parseDouble(editTextAmount.getText().toString().replaceAll(",", ""));
            if (amount >= 1000.0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        } catch (Exception e) {
            btnSubmit.setEnabled(false);
        }

    }

    @OnClick(R.id.tv_of_submit)
    void onClick() {
        // A negative position means nothing is selected, for example when the spinner has no
        // items, so submit does nothing.
        if (spinnerAccount.getSelectedItemPosition() < 0) {
            return;
        }
        // The same selected position indexes the model's account list for both account number and
        // product, so that list must follow the spinner adapter's order; the amount is sent as a
        // string without commas, e.g. "1,500.50" becomes "1500.50".
        modelPresenter.postBuildTxnRequest(modelPresenter.getmListAccounts().get(spinnerAccount.getSelectedItemPosition()).getAcctNo(), editTextAmount.getText().toString().replaceAll(",", ""),
                modelPresenter.getmListAccounts().get(spinnerAccount.getSelectedItemPosition()).getProduct());
    }

    @OnClick(R.id.termscondition)
    public void callWebFragment() {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CUSTOM_TITLE", getString(com.brivibex.core.R.string.TERMS_AND_CONDITION));
        bundle.putString("type", "webview");
        bundle.putString("social_urls", modelPresenter.getTermURL());
        bundle.putBoolean("SHOWTITLE", false);

        fragment.setArguments(bundle);
        addFragment(fragment, true, false);
    }

    @OnClick({R.id.tv_of_note, R.id.tv_of_noteInfo})
    public void showMessageDescription() {

        // The listener passed in is empty; the tv_ok handler set below is what this method adds
        // for closing the dialog.
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView(getActivity(), 0, getString(com.brivibex.core.R.string.NOTES), "", getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_CONFIRM), getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL),
                true,
                R.layout.dialog_termsandconditions, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    }
                });
        // Clearing these two flags lets the dialog window take focus and work with the input
        // method, and the soft-input mode asks for the keyboard to be shown.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // tv_msg, title and tv_ok are looked up in the dialog's own view tree, which holds the
        // dialog_termsandconditions layout passed above.
        TextView textView = (TextView) alertDialog.findViewById(R.id.tv_msg);
        textView.setText(modelPresenter.getNotes());
        TextView title = (TextView) alertDialog.findViewById(com.brivibex.core.R.id.title);
        title.setText(getString(R.string.POEMS_LBL_TITLE));
        TextView ok = (TextView) alertDialog.findViewById(R.id.tv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void setMacrows(TextView view) {
        view.setText("s");
        setTextViewTypeFace(view);
    }

    private void setDecimalFiltersFromTo(AutoFormatEditText editText) {
        // The precision and scale returned by applyFilter(6, 2) are copied onto the
        // AutoFormatEditText's own precision and scale fields.
        PoemsUtils.FilterOption option = PoemsUtils.applyFilter(6, 2);
        editText.precision = option.precision;
        editText.scale = option.scale;
    }

    @Override
    public void setSpinnerAdapter(SpinnerAdapter adapter) {
        // Skipped when isFragmentAvailable reports false, so an adapter delivered while the
        // fragment is unavailable is dropped.
        if (isFragmentAvailable()) {
            spinnerAccount.setAdapter(adapter);
        }
    }

    @Override
    public void sendPaymentRequest(String url, String payload, String hmac) {
        PaymentRequestManager paymentRequestManager = PaymentRequestManager.getSharedInstance();
        // Any exception from the context cast or the send is caught below and only logged, so the
        // caller gets no error back.
        try {
            paymentRequestManager.sendPaymentRequest(url, payload, hmac, new PaymentCallback() {
                @Override
                public void onResult(PaymentResponse response) {

                    String txnResp = "";
                    String hmac = "";
                    String keyId = "";
                    String status = "";

                    // Only the debit/credit branch passes the result on: hmac, keyId and txnResp
                    // (used as status) go to processB2STxnRes. A non-debit/credit response and
                    // onFailure are only logged, so neither reaches the model.
                    if (response instanceof DebitCreditPaymentResponse) {
                        DebitCreditPaymentResponse debitCreditPaymentResponse = (DebitCreditPaymentResponse) response;
                        txnResp = debitCreditPaymentResponse.txnResp;
                        hmac = debitCreditPaymentResponse.hmac;
                        keyId = debitCreditPaymentResponse.keyId;
                        status = debitCreditPaymentResponse.txnResp;
                        modelPresenter.processB2STxnRes(hmac, keyId, status);
                    } else if (response instanceof NonDebitCreditPaymentResponse) {
                        NonDebitCreditPaymentResponse nonDebitCreditPaymentResponse = (NonDebitCreditPaymentResponse) response;
                        status = nonDebitCreditPaymentResponse.status;
                        Log.i("ENETS", "Success: " + nonDebitCreditPaymentResponse.status + " Application " + nonDebitCreditPaymentResponse.app);
                    }
                }

                @Override
                public void onFailure(NETSError error) {
                    Log.e("ENETS", "Transaction Failed: " + error.responeCode + " Action Code: " + error.actionCode);
                }
            }, (AppCompatActivity) getContext());

        } catch (InvalidPaymentRequestException ip) {
            Log.e("Test Main... ", ip.getMessage());
        } catch (Exception e1) {
            Log.e("Test Main... ", e1.getMessage());
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void showTransactionStatusDialog(String payload, boolean isTransactionSuccess, ENetsB2STransactionResponse transactionResponse) {
        // A null payload shows nothing; every field is read from the nested msg object, and a
        // missing key throws JSONException, whose handler only hides the activity progress.
        if (payload != null) {
            try {
                JSONObject jsonObject = new JSONObject(payload);
                String message = "";
                String statusResponse = jsonObject.getJSONObject("msg").getString("netsTxnStatus");
                // Success needs both netsTxnStatus "0" and isTransactionSuccess; any other
                // combination is titled Failure and its title is colored red below.
                String title = "0".equals(statusResponse) && isTransactionSuccess ? "Successful!" : "Failure";
                String merchantReference = "Merchant Ref : " + jsonObject.getJSONObject("msg").getString("merchantTxnRef");
                String eNETSReference = "eNETS Ref : " + jsonObject.getJSONObject("msg").getString("netsTxnRef");
                // netsAmountDeducted is divided by 100 before formatting, e.g. "150000" becomes
                // 1500.0, shown after the currency code.
                String amountTemp = "Amount : " + jsonObject.getJSONObject("msg").get("currencyCode") + " "
                        + AutoFormatUtil.getDecimalUS().format((Double.parseDouble(jsonObject.getJSONObject("msg").getString("netsAmountDeducted")) / 100));
                String dateTemp = "Date/Time : " + PoemsUtils.convertDateToFormattedString((String) jsonObject.getJSONObject("msg").get("merchantTxnDtm"), "dd/MM/yyyy HH:mm:ss");
                // Three message shapes: status "0" with success lists status, merchant name,
                // references, date and amount; status "0" without success uses
                // transactionResponse's message with literal backslash-n turned into line breaks;
                // any other status adds an error code built from stageRespCode and netsTxnMsg.
                if ("0".equals(statusResponse)) {
                    if (isTransactionSuccess) {
                        message = getTransactionStatusMsg(statusResponse) + "\n\nMerchange Name : Acme Brokerage Inc.\n\n" + merchantReference + "\n\n" + eNETSReference + "\n\n" + dateTemp + "\n\n" + amountTemp;
                    } else {
                        message = transactionResponse.getMsg().replace("\\n", "\n");
                    }
                } else {
                    String error = getTransactionStatusMsg(statusResponse);
                    String errorCode = "Error Code : " + jsonObject.getJSONObject("msg").getString("stageRespCode") + " - " + jsonObject.getJSONObject("msg").getString("netsTxnMsg");
                    message = error + "\n\nMerchange Name : Acme Brokerage Inc.\n\n" + merchantReference + "\n\n" + eNETSReference + "\n\n" + errorCode + "\n\n" + dateTemp + "\n\n" + amountTemp;
                }
                // Built on mActivity, so onAttach must already have stored an Activity; the
                // listener is empty and closing goes through tv_ok.
                final AlertDialog alertDialog = MSFDialog.alertDialogWithView(mActivity, 0, "Note", "", "Confirm", "Cancel",
                        true, R.layout.dialog_termsandconditions, new MSFDialog.DialogListener() {
                            @Override
                            public void alertDialogAction(MSFDialog.Action action, Object... params) {

                            }
                        });
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                final TextView textView = alertDialog.findViewById(R.id.tv_msg);
                textView.setText(message);
                if ("0".equals(statusResponse) && isTransactionSuccess) {
                    TextView title1 = alertDialog.findViewById(com.brivibex.core.R.id.title);
                    title1.setTextColor(Color.GREEN);
                } else {
                    TextView title1 = alertDialog.findViewById(com.brivibex.core.R.id.title);
                    title1.setTextColor(Color.RED);
                }
                TextView title1 = alertDialog.findViewById(com.brivibex.core.R.id.title);
                title1.setText(title);
                TextView ok = alertDialog.findViewById(R.id.tv_ok);
                ok.setTextColor(ContextCompat.getColor(mActivity, com.brivibex.core.R.color.colorOrange_dark));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        // OK closes the dialog, hides the activity progress and asks the
                        // grandparent fragment, cast to OnlineFormsBaseFragment, to switch to
                        // history; this depends on that nesting and on a CommonActivity host.
                        OnlineFormsBaseFragment baseFragment = (OnlineFormsBaseFragment) ENetsFragment.this.getParentFragment().getParentFragment();
                        ((CommonActivity) mActivity).hideProgress();
                        baseFragment.moveToHistoryEnet();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                if (mActivity instanceof CommonActivity) {
                    ((CommonActivity) mActivity).hideProgress();
                }
            }

        }
    }

    /**
     * Maps netsTxnStatus to a label: "0" successful, "9" cancelled by client, "1" and every other
     * value, including null, failed.
     */
    private String getTransactionStatusMsg(String statusResponse) {
        String enetsStatus;
        if ("0".equals(statusResponse)) {
            enetsStatus = "Transaction Status : Transaction Successful";
        } else if ("1".equals(statusResponse)) {
            enetsStatus = "Transaction Status : Transaction Failed";
        } else if ("9".equals(statusResponse)) {
            enetsStatus = "Transaction Status : Cancelled by client";
        } else {
            enetsStatus = "Transaction Status : Transaction Failed";
        }
        return enetsStatus;
    }

    /**
     * E-Nets flurry event
     */
    @Override
    public String getFlurryEventName() {
        // The returned string is the event name logged from initVariables.
        return getString(com.brivibex.core.R.string.FLURRY_ENETS);
    }

    @Override
    public void showProgressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        // The null check lets this run after the views have been unbound and the field nulled.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when the context is not an Activity.
        if (context instanceof Activity) {
            this.mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onFragmentPause() {

    }

}

/*
 * Shows the client's broker contacts and lets the user call or text them. On initialisation the
 * fragment asks CallBrokerModel for the contacts, and the model shows the progress bar. On success
 * the model passes the response to onSuccessfulCallBrokerResponse, which fills the TR panel, the
 * AE panel or both, and stores the trimmed phone numbers in fields. Button taps go through
 * onClick, which picks the stored number for that button. It then either places a call after
 * checking the CALL_PHONE permission, or opens a messaging app.
 */
package common.features.callbroker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.callbroker.CallBrokerResponse;

import common.features.commonviews.CommonFragment;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import utils.MSFLog;

/**
 * Acts as the view side for CallBrokerModel through ICallBrokerPresenter: the model calls
 * showProgress, hideProgress and onSuccessfulCallBrokerResponse on it.
 */
public class CallBroker extends CommonFragment implements ICallBrokerPresenter {

    @BindView(R.id.call_broker_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layout_tr)
    ConstraintLayout layoutTr;

    @BindView(R.id.tr_product)
    RelativeLayout trProduct;

    @BindView(R.id.txt_eq)
    TextView txtEq;

    @BindView(R.id.txt_cfd)
    TextView txtCfd;

    @BindView(R.id.txt_ut)
    TextView txtUt;

    @BindView(R.id.txt_tr_name_value)
    TextView txtTrNameValue;

    @BindView(R.id.txt_tr_code_value)
    TextView txtTrCodeValue;

    @BindView(R.id.txt_tr_email_value)
    TextView txtTrEmailValue;

    @BindView(R.id.btn_calloffice)
    Button btnCalloffice;

    @BindView(R.id.btn_calloffice1)
    Button btnCalloffice1;

    @BindView(R.id.btn_callmobile)
    Button btnCallmobile;

    @BindView(R.id.btn_msg)
    Button btnMsg;

    @BindView(R.id.layout_ae)
    ConstraintLayout layoutAe;

    @BindView(R.id.ae_product)
    RelativeLayout aeProduct;

    @BindView(R.id.txt_fx)
    TextView txtFx;

    @BindView(R.id.txt_fut)
    TextView txtFut;

    @BindView(R.id.txt_tr_name_value_ae)
    TextView txtTrNameValueAe;

    @BindView(R.id.txt_tr_code_value_ae)
    TextView txtTrCodeValueAe;

    @BindView(R.id.txt_tr_email_value_ae)
    TextView txtTrEmailValueAe;

    @BindView(R.id.btn_calloffice_ae)
    Button btnCallofficeAe;

    @BindView(R.id.btn_calloffice_ae1)
    Button btnCallofficeAe1;

    @BindView(R.id.btn_callmobile_ae)
    Button btnCallmobileAe;

    @BindView(R.id.btn_msg_ae)
    Button btnMsgAe;

    /**
     * Created in initVariables with this fragment and its context, which the request's callbacks
     * use.
     */
    private ICallBrokerModelPresenter modelPresenter;

    /**
     * Phone numbers as the server sent them. A null value means no usable number was sent, and
     * the matching buttons are then disabled.
     */
    private String mTRoffice, mTRoffice1, mTRmobile, mAEmobile, mAEoffice, mAEoffice1;

    /**
     * Request code sent with the CALL_PHONE request. The request is made through ActivityCompat on
     * getActivity(), so the result goes to the hosting activity.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_callbroker_;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    protected void initVariables(View view) {
        // The request is sent as soon as the model exists, so the progress bar appears at once and
        // the response arrives later through onSuccessfulCallBrokerResponse.
        modelPresenter = new CallBrokerModel(this,getContext());
        modelPresenter.sendCallbrokerRequest();
        this.logFlurryEvent(getFlurryEventName());

        PoemsMobileUtils.setProductIcon(getActivity(), "EQ", "EQ", txtEq);
        PoemsMobileUtils.setProductIcon(getActivity(), "CFD", "CFD", txtCfd);
        PoemsMobileUtils.setProductIcon(getActivity(), "UT", "UT", txtUt);
        PoemsMobileUtils.setProductIcon(getActivity(), "FX", "FX", txtFx);
        // Unlike the four calls above, the two string arguments differ here: "FT" first and "FUT"
        // second.
        PoemsMobileUtils.setProductIcon(getActivity(), "FT", "FUT", txtFut);
    }

    @Override
    public void onFragmentResume() {
        // On tablets the toolbar title is left as it is.
        if (!PoemsMobileUtils.isTablet(getActivity()))
            setToolBarTitle(getResources().getString(com.brivibex.core.R.string.SETTING_CALL_BROKER));
    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * The generated binder routes all eight buttons here. The case for each id decides both which
     * stored number is used and whether it is called or texted.
     */
    @OnClick({R.id.btn_calloffice, R.id.btn_calloffice1, R.id.btn_callmobile, R.id.btn_msg, R.id.btn_calloffice_ae, R.id.btn_calloffice_ae1, R.id.btn_callmobile_ae, R.id.btn_msg_ae})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_calloffice:
                phoneCall(mTRoffice);
                break;
            case R.id.btn_calloffice1:
                phoneCall(mTRoffice1);
                break;
            case R.id.btn_callmobile:
                phoneCall(mTRmobile);
                break;
            // Texting reuses the mobile number; no button sends a message to an office number.
            case R.id.btn_msg:
                sendSms(mTRmobile);
                break;
            case R.id.btn_calloffice_ae:
                phoneCall(mAEoffice);
                break;
            case R.id.btn_calloffice_ae1:
                phoneCall(mAEoffice1);
                break;
            case R.id.btn_callmobile_ae:
                phoneCall(mAEmobile);
                break;
            case R.id.btn_msg_ae:
                sendSms(mAEmobile);
                break;
        }
    }

    /**
     * Walks the remisier list in order, and every entry can change which panel is visible, so the
     * last entry processed decides the layout unless the list has exactly two entries. For a list
     * [TR, AE] with all numbers, entry 0 shows TR and hides AE, then the size check shows both.
     * Entry 1 then hides TR and shows AE, and the size check shows both again, plus both product
     * rows. A TR entry lacking a mobile or first office number falls to the AE test, fails it, and
     * changes nothing.
     */
    @Override
    public void onSuccessfulCallBrokerResponse(CallBrokerResponse mCallBrokerResponse) {
        for (int i = 0; i < mCallBrokerResponse.getRemisier().size(); i++) {
            MSFLog.error(mCallBrokerResponse.getRemisier().get(i).getType());
            if (mCallBrokerResponse.getRemisier().get(i).getType().equals("TR")
                    && mCallBrokerResponse.getRemisier().get(i).getMobileNumber() != null
                    && mCallBrokerResponse.getRemisier().get(i).getOfficeNumber1() != null) {
                layoutTr.setVisibility(View.VISIBLE);
                layoutAe.setVisibility(View.GONE);

                String mobile = mCallBrokerResponse.getRemisier().get(i).getMobileNumber().trim();
                String officeNumber1 = mCallBrokerResponse.getRemisier().get(i).getOfficeNumber1().trim();
                // A missing second office number becomes "", which the checks below skip, so
                // mTRoffice1 keeps its earlier value.
                String officeNumber2 = mCallBrokerResponse.getRemisier().get(i).getOfficeNumber2() != null ? mCallBrokerResponse.getRemisier().get(i).getOfficeNumber2().trim() : "";

                // An empty number or "-" leaves the stored value unchanged
                if (!"".equalsIgnoreCase(mobile) && !"-".equalsIgnoreCase(mobile))
                    mTRmobile = mobile;
                if (!"".equalsIgnoreCase(officeNumber1) && !"-".equalsIgnoreCase(officeNumber1))
                    mTRoffice = officeNumber1;
                if (!"".equalsIgnoreCase(officeNumber2) && !"-".equalsIgnoreCase(officeNumber2))
                    mTRoffice1 = officeNumber2;

                // The labels use this entry's trimmed numbers even when a value was skipped, so a
                // "-" number still shows as the label followed by " -". When the second office
                // number is "", its label is the text and a trailing space.
                btnCallmobile.setText(getResources().getString(com.brivibex.core.R.string.CALL_BROKER_CALL_MOBILE) + " " + mCallBrokerResponse.getRemisier().get(i).getMobileNumber().trim());
                btnCalloffice.setText(getResources().getString(com.brivibex.core.R.string.CALL_BROKER_CALL_OFFICE) + " " + mCallBrokerResponse.getRemisier().get(i).getOfficeNumber1().trim());
                btnCalloffice1.setText(getResources().getString(com.brivibex.core.R.string.CALL_BROKER_CALL_OFFICE) + " " + officeNumber2);
                // Name, code and email are trimmed with no null check, unlike the numbers.
                txtTrNameValue.setText(mCallBrokerResponse.getRemisier().get(i).getName().trim());
                txtTrCodeValue.setText(mCallBrokerResponse.getRemisier().get(i).getCode().trim());
                txtTrEmailValue.setText(mCallBrokerResponse.getRemisier().get(i).getEmail().trim());

                // A skipped number keeps whatever value the field held before, so each button's
                // state follows that value rather than this entry.
                btnCallmobile.setEnabled(mTRmobile != null);
                btnCalloffice.setEnabled(mTRoffice != null);
                btnCalloffice1.setEnabled(mTRoffice1 != null);
                btnMsg.setEnabled(mTRmobile != null);
            } else if (mCallBrokerResponse.getRemisier().get(i).getType().equals("AE")) {
                // Here the name, code and email are set untrimmed and before the number check, so
                // they are filled even when this entry does not show the AE panel.
                txtTrNameValueAe.setText(mCallBrokerResponse.getRemisier().get(i).getName());
                txtTrCodeValueAe.setText(mCallBrokerResponse.getRemisier().get(i).getCode());
                txtTrEmailValueAe.setText(mCallBrokerResponse.getRemisier().get(i).getEmail());

                // Same null guard as the TR branch. Without both numbers, the AE buttons, stored
                // numbers and panel visibility are left unchanged.
                if (mCallBrokerResponse.getRemisier().get(i).getMobileNumber() != null
                        && mCallBrokerResponse.getRemisier().get(i).getOfficeNumber1() != null) {
                    layoutTr.setVisibility(View.GONE);
                    layoutAe.setVisibility(View.VISIBLE);

                    String mobileNumber = mCallBrokerResponse.getRemisier().get(i).getMobileNumber().trim();
                    String officeNumber1 = mCallBrokerResponse.getRemisier().get(i).getOfficeNumber1().trim();
                    String officeNumber2 = mCallBrokerResponse.getRemisier().get(i).getOfficeNumber2() != null ? mCallBrokerResponse.getRemisier().get(i).getOfficeNumber2().trim() : "";

                    // Only an empty string and "-" are skipped, as in the TR branch.
                    if (!"".equalsIgnoreCase(mobileNumber) && !"-".equalsIgnoreCase(mobileNumber))
                        mAEmobile = mobileNumber;
                    if (!"".equalsIgnoreCase(officeNumber1) && !"-".equalsIgnoreCase(officeNumber1))
                        mAEoffice = officeNumber1;
                    if (!"".equalsIgnoreCase(officeNumber2) && !"-".equalsIgnoreCase(officeNumber2))
                        mAEoffice1 = officeNumber2;

                    btnCallmobileAe.setText(getResources().getString(com.brivibex.core.R.string.CALL_BROKER_CALL_MOBILE) + " " + mCallBrokerResponse.getRemisier().get(i).getMobileNumber().trim());
                    btnCallofficeAe.setText(getResources().getString(com.brivibex.core.R.string.CALL_BROKER_CALL_OFFICE) + " " + mCallBrokerResponse.getRemisier().get(i).getOfficeNumber1().trim());
                    btnCallofficeAe1.setText(getResources().getString(com.brivibex.core.R.string.CALL_BROKER_CALL_OFFICE) + " " + officeNumber2);

                    btnCallmobileAe.setEnabled(mAEmobile != null);
                    btnCallofficeAe.setEnabled(mAEoffice != null);
                    btnCallofficeAe1.setEnabled(mAEoffice1 != null);
                    btnMsgAe.setEnabled(mAEmobile != null);
                }
            }

            // Checked inside the loop after each entry. With exactly two entries, both panels and
            // both product rows end up visible whatever the entries' types. With any other count,
            // the product rows are never changed here.
            if (mCallBrokerResponse.getRemisier().size() == 2) {
                layoutTr.setVisibility(View.VISIBLE);
                layoutAe.setVisibility(View.VISIBLE);
                trProduct.setVisibility(View.VISIBLE);
                aeProduct.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Without CALL_PHONE granted, the tap only asks for the permission; no call is placed and val
     * is not saved, so the user must tap again once permission is given. With permission,
     * ACTION_CALL dials straight away rather than opening the dialer.
     */
    private void phoneCall(String val) {
        if (!checkPermission()) {
            requestPermission();
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Builds a "tel:" URI from the number as sent, for example "061234567" becomes
            // "tel:061234567".
            callIntent.setData(Uri.parse("tel:" + val));
            startActivity(callIntent);
        }
    }

    /**
     * ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to value and needs no
     * runtime permission, so no check is made. A null value yields "smsto:null".
     */
    private void sendSms(String value) {
        Intent smsSIntent = new Intent(Intent.ACTION_SENDTO);
        smsSIntent.setData(Uri.parse("smsto:" + value));
        startActivity(smsSIntent);
    }

    /**
     * True only when CALL_PHONE is currently granted to the app.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // When the user has declined before, a toast is shown instead of asking again; otherwise
        // the system permission dialog is requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
            MSFToast.showToast(getContext(), getResources().getString(com.brivibex.core.R.string.PERMISSION_REQUEST));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Called by CallBrokerModel when the request starts. hideProgress is called when the request
     * ends, but only if the fragment is still available.
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Also used in initVariables as the name of the event logged when the screen opens.
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_CONTACT_US);
    }
}

/*
 * Runs the hotline contact screen: three buttons show the hotline numbers and dial them, a spinner
 * picks a category, and a form sends a message. initVariables creates the HotlineContactusModel
 * and checks whether the user is a guest. It then shows or hides the name and email fields and
 * asks for either the guest or the logged-in hotline data. Results come back through the
 * IHotLinePresenter callbacks. The two success handlers store the numbers with whitespace removed,
 * refill the spinner and set the current category, and onSuccessfulSubmitResponse clears the form.
 * Dialing needs the CALL_PHONE permission, which is requested on a tap that finds it missing.
 */
package common.features.hotline;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.brivibex.phillip.R;
import com.brivibex.poems.hotlinelogin.HotlineLoginResponse;
import com.brivibex.poems.settingshotline.SettingsHotlineResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;

public class HotLineContactUsFragment extends CommonFragment implements
        IHotLinePresenter, AdapterView.OnItemSelectedListener {
    /**
     * This request code is passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.contactUsCategories_Spinner)
    Spinner HotLine_spinner;
    @BindView(R.id.Msg_edittxt)
    EditText msg_editTxt;
    @BindView(R.id.name)
    EditText msg_name;
    @BindView(R.id.email)
    EditText msg_email;
    @BindView(R.id.stocks_btn)
    Button get_Stocks_btn;
    @BindView(R.id.cfddma_btn)
    Button get_cfddma_btn;
    @BindView(R.id.ftfx_btn)
    Button get_ftfx_btn;
    @BindView(R.id.Submit_btn)
    Button get_Submit_btn;
    @BindView(R.id.hotline_progressBar)
    ProgressBar hotLine_progressBar;
    @BindView(R.id.number)
    TextView moneyText;
    @BindView(R.id.guest_user_detail)
    LinearLayout guest_detail;

    /**
     * Dial strings for the three buttons, with whitespace removed. They stay null until a hotline
     * response arrives.
     */
    private String mStockTel;
    private String mCFDdmaTel;
    private String mftfxTel;
    /**
     * Holds the value of the chosen category, not its display text, and it is sent with every
     * submit. It stays null until a response sets it.
     */
    private String mCategory;
    /**
     * Index used to choose mCategory when a response arrives. It starts at 0, so by default the
     * first category's value is used.
     */
    private int mSelected;
    /**
     * Created in initVariables and used for every hotline and submit request.
     */
    private IHotLineModulePresenter miHotLineModulePresenter = null;
    /**
     * These two lists run in parallel: m_Categories holds the spinner's display texts, and
     * m_Categories_value holds the matching values at the same index.
     */
    private ArrayList<String> m_Categories = new ArrayList<>();
    private ArrayList<String> m_Categories_value = new ArrayList<>();

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onFragmentResume() {
    }

    @OnClick(R.id.stocks_btn)
    public void onStocksButtonClick() {
        phoneCall(mStockTel);

    }

    @OnClick(R.id.cfddma_btn)
    public void oncfddmaButtonClick() {
        phoneCall(mCFDdmaTel);

    }

    @OnClick(R.id.ftfx_btn)
    public void onftfxButtonClick() {
        phoneCall(mftfxTel);
    }

    @OnClick(R.id.Submit_btn)
    public void onSubmitButtonClick() {
        String message, name, email;

        // All three fields are read even for logged-in users, although their name and email fields
        // are hidden and never sent.
        email = msg_email.getText().toString();
        message = msg_editTxt.getText().toString();
        name = msg_name.getText().toString();
        // Guests must give a name and then an email. The first empty field gets focus and an
        // alert, and the method returns before the message is checked. For example, name "A" with
        // an empty email shows the email alert.
        if (((CommonActivity) getActivity()).isGuestUser()) {
            if (name.isEmpty()) {
                msg_name.requestFocus();
                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CALL_HOTLINE_NAME_VALIDATION), "Ok");

                return;
            } else if (email.isEmpty()) {
                msg_email.requestFocus();
                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CALL_HOTLINE_EMAIL_VALIDATION), "Ok");

                return;
            }
        }
        // Every user needs a message, and an empty one stops the submit. Only isEmpty is checked,
        // so a message made only of spaces passes.
        if (message.isEmpty()) {
            msg_editTxt.requestFocus();

            MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CALL_HOTLINE_MESSAGE_VALIDATION), "Ok");

            return;
        }
        // Submitting data

        if (((CommonActivity) getActivity()).isGuestUser()) {
            // Guests send the category, email, message and name. Logged-in users send only the
            // category and message, through the login request.
            miHotLineModulePresenter.sendSubmitRequest(mCategory, email, message, name);
        } else {
            miHotLineModulePresenter.sendSubmitLoginRequest(mCategory, message);
        }
    }

    @Override
    protected void initVariables(View view) {
        // ADJUST_PAN pans the window to keep the focused field above the soft keyboard instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The model receives this fragment as its callback target along with the fragment's
        // context.
        miHotLineModulePresenter = new HotlineContactusModel(HotLineContactUsFragment.this, HotLineContactUsFragment.this.getContext());

        // The guest check decides both which fields show and which hotline request is sent;
        // onSubmitButtonClick repeats the same check when choosing what to send.
        if (((CommonActivity) getActivity()).isGuestUser()) {
            guest_detail.setVisibility(View.VISIBLE);
            miHotLineModulePresenter.sendHotLineRequest();
        } else {
            guest_detail.setVisibility(View.GONE);
            miHotLineModulePresenter.sendHotLineLoginRequest();

        }
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.help_contactus_layout;
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void phoneCall(String number) {
        // Without the permission the tap only requests it and places no call, so the user must tap
        // again after granting it.
        if (!checkPermission()) {
            requestPermission();
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL starts the call directly rather than opening the dialer, which is why
            // the CALL_PHONE check comes first.
            callIntent.setData(Uri.parse("tel:" + number));
            startActivity(callIntent);
        }
    }

    private void requestPermission() {

        // shouldShowRequestPermissionRationale returns true after an earlier denial. In that case
        // only a toast is shown and no new request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
            MSFToast.showToast(getActivity(), PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.PERMISSION_REQUEST));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this fragment's request code is handled. grantResults can be empty when the request
        // is interrupted, hence the length check, and nothing is shown when the view is gone.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (getView() != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(getView(), com.brivibex.core.R.string.PERMISSION_GRANTED, Snackbar.LENGTH_LONG).show();
            } else if (getView() != null) {
                Snackbar.make(getView(), com.brivibex.core.R.string.PERMISSION_DENIED, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showProgress() {
        // The progress bar is shown here and hidden in hideProgress. This fragment never calls
        // either one itself.
        hotLine_progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        hotLine_progressBar.setVisibility(View.GONE);
    }

    @Override
    public void moveToScreen(Bundle bundle, final CommonFragment currentFragment, boolean isSingleStackFragment, boolean isTopPlacementInStack) {

    }

    @Override
    public void onError() {
    }

    @Override
    public boolean isFragmentAvailable() {
        // onSuccessfulSubmitResponse checks this before it touches the form fields.
        return isAdded();
    }

    @Override
    public void onSuccessfulHotLineResponse(final SettingsHotlineResponse response) {
        // Whitespace is stripped before storing, e.g. "12 34 56" becomes "123456". The buttons still
        // show the unstripped text, but calls use the stripped number.
        String stock = response.getStocks().replaceAll("\\s", "");
        String cfddma = response.getCfddma().replaceAll("\\s", "");
        String ftfx = response.getFtfx().replaceAll("\\s", "");

        mStockTel = stock;
        mCFDdmaTel = cfddma;
        mftfxTel = ftfx;

        get_Stocks_btn.setText(getResources().getString(com.brivibex.core.R.string.HOT_LINES_STOCKS) + " " + response.getStocks());
        get_cfddma_btn.setText(getResources().getString(com.brivibex.core.R.string.HOT_LINE_CFD) + " " + response.getCfddma());
        get_ftfx_btn.setText(getString(com.brivibex.core.R.string.HOT_LINE_FUT_FX) + " " + response.getFtfx());

        // Text and value lists are filled in the same order, so index i in one matches index i in
        // the other. The lists are cleared first so a reload does not duplicate entries.
        m_Categories.clear();
        m_Categories_value.clear();
        for (int array_record = 0; array_record < response.getContactUsCategories().size(); array_record++) {
            m_Categories.add(response.getContactUsCategories().get(array_record).getText());
            m_Categories_value.add(response.getContactUsCategories().get(array_record).getValue());
        }

        SpinnerAdapter<String> adapter = new SpinnerAdapter<String>(getActivity(), m_Categories);
        adapter.setData(m_Categories, getActivity(), false);
        adapter.setPopulationListener(null, null);
        HotLine_spinner.setAdapter(adapter);

        // With mSelected at 0 and categories [A, B], mCategory becomes A's value until the user
        // picks another item.
        mCategory = response.getContactUsCategories().get(mSelected).getValue();
        // The listener captures this response, so later picks read their values from the response
        // rather than from m_Categories_value. Setting it replaces any listener set before.
        HotLine_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                // position indexes the response list directly. That matches the spinner because
                // the adapter was filled from the same list in the same order.
                mCategory = response.getContactUsCategories().get(position).getValue();

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onSuccessfulSubmitResponse() {
        // The toast is shown even when the fragment is detached; only the clearing of the fields
        // is guarded.
        MSFToast.showToast(getActivity(), getResources().getString(com.brivibex.core.R.string.HOT_LINE_SUCCESS));
        if (isFragmentAvailable()) {
            msg_email.setText("");
            msg_editTxt.setText("");
            msg_name.setText("");
        }
    }

    @Override
    public void onSuccessfulHotLineLoginResponse(final HotlineLoginResponse response) {


        // This handles the logged-in response the same way as onSuccessfulHotLineResponse handles
        // the guest one: numbers stripped of whitespace, buttons relabelled, spinner refilled and
        // the category reset from mSelected.
        String stock = response.getStocks().replaceAll("\\s", "");
        String cfddma = response.getCfddma().replaceAll("\\s", "");
        String ftfx = response.getFtfx().replaceAll("\\s", "");

        mStockTel = stock;
        mCFDdmaTel = cfddma;
        mftfxTel = ftfx;

        get_Stocks_btn.setText(getResources().getString(com.brivibex.core.R.string.HOT_LINES_STOCKS) + " " + response.getStocks());
        get_cfddma_btn.setText(getResources().getString(com.brivibex.core.R.string.HOT_LINE_CFD) + " " + response.getCfddma());
        get_ftfx_btn.setText(getString(com.brivibex.core.R.string.HOT_LINE_FUT_FX) + " " + response.getFtfx());

        m_Categories.clear();
        m_Categories_value.clear();
        for (int array_record = 0; array_record < response.getContactUsCategories().size(); array_record++) {
            m_Categories.add(response.getContactUsCategories().get(array_record).getText());
            m_Categories_value.add(response.getContactUsCategories().get(array_record).getValue());
        }
        SpinnerAdapter<String> adapter = new SpinnerAdapter<String>(getActivity(), m_Categories);
        adapter.setData(m_Categories, getActivity(), false);
        adapter.setPopulationListener(null, null);
        HotLine_spinner.setAdapter(adapter);


        HotLine_spinner.setAdapter(adapter);
        mCategory = response.getContactUsCategories().get(mSelected).getValue();
        HotLine_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                mCategory = response.getContactUsCategories().get(position).getValue();

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Stores the position so that the next hotline response sets mCategory from that category.
        mSelected = position;
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_LOGIN_CALL_HOTLINE);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}

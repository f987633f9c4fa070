/*
 * Shows the screen where the user types the e-statement verification code sent to an email
 * address, and passes the user's actions to the model. On setup it reads the email from the
 * fragment arguments, fills in the prompt text and creates the model with itself as the view. The
 * model then calls back into the progress, navigation and alert methods here. The submit button is
 * enabled only while the code field holds non-blank text. Submit sends the trimmed code for
 * checking, and cancel asks for confirmation before requesting cancellation.
 */
package common.features.e_statement.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.EStatementFragment;
import common.features.e_statement.enrollment.EStatementEnrollFragment;
import common.features.e_statement.enrollment_service.EStatementEnrollServiceFragment;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;

import common.ui.MSFDialog;

public class EStatementVerificationFragment extends CommonFragment implements
        IEStatementVerificationViewPresenter {

    @BindView(R.id.tv_estatement_email)
    TextView textViewEStatementEmail;
    @BindView(R.id.et_verification_code)
    EditText editTextVerificationCode;

    @BindView(R.id.tv_of_submit)
    TextView btnSubmit;

    String email;
    /**
     * Created in initVariables. submitClick and the cancel dialog both use it, so they rely on
     * setup having run first.
     */
    private IEStatementVerificationModelPresenter modelPresenter;

    TabletToolBarViewHolder mTabletToolBarViewHolder;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_estatement_verification;
    }

    @Override
    protected void initVariables(View view) {
        setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_TITTLE));
        // getBundle must run before setTextViewEStatementEmail, because it fills the email field
        // that the prompt text uses.
        getBundle();
        setTextViewEStatementEmail(email);
        modelPresenter = new EStatementVerificationModel(getActivity(), this);
        logFlurryEvent(getFlurryEventName());
    }


    @OnTextChanged(value = R.id.et_verification_code,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence s, int start, int before, int count) {
        // Trimming means whitespace alone does not count: "  " keeps submit disabled, while " 12 "
        // enables it.
        if (editTextVerificationCode.getText().toString().trim().length() > 0) {
            btnSubmit.setEnabled(true);

        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_of_cancel)
    public void cancelClick() {
        showAlertCancel();
    }

    @OnClick(R.id.tv_of_submit)
    public void submitClick() {
        // The same trimmed text that enabled the button is sent, so leading and trailing spaces
        // never reach the model.
        modelPresenter.checkVerification(editTextVerificationCode.getText().toString().trim());
    }

    public void getBundle() {
        Bundle bundle = getArguments();
        // A missing key gives an empty string, so the prompt is formatted with an empty address
        // instead of null. The request email does not come from here; the model reads it from the
        // app cache.
        email = bundle.getString("GOOGLE_EMAIL", "");
    }

    public void setTextViewEStatementEmail(String email) {
        textViewEStatementEmail.setText(getString(com.brivibex.core.R.string.E_STATEMENT_SENT_CODE_TO_EMAIL, email));
    }

    @Override
    public void showProgress() {
        ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        ((CommonActivity) getActivity()).hideProgressLoader();
    }

    /**
     * Each navigation method hands a new fragment with empty arguments to addFragment. The three
     * differ only in the target screen and the two flags passed.
     */
    @Override
    public void moveToEnrollServiceScreen() {
        Fragment eStatementEnrollServiceFragment = new EStatementEnrollServiceFragment();
        eStatementEnrollServiceFragment.setArguments(new Bundle());
        addFragment(eStatementEnrollServiceFragment, true, false);
    }

    @Override
    public void moveToEnrollEStatement() {
        Fragment eStatementEnrollFragment = new EStatementEnrollFragment();
        eStatementEnrollFragment.setArguments(new Bundle());
        addFragment(eStatementEnrollFragment, false, true);

    }

    @Override
    public void moveToEstatementScreen() {
        Fragment eStatementFragment = new EStatementFragment();
        eStatementFragment.setArguments(new Bundle());
        addFragment(eStatementFragment, true, true);

    }

    @Override
    public void showAlertCancel() {

        MSFDialog.alertDialog(getActivity(), 0, "", "Are you sure cancel verification code..!"
                , getString(R.string.PHILLIP_DIALOG_OK),
                getString(R.string.CANCEL),
                true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... payload) {
                        // Only the OK action starts the cancel request; any other action calls
                        // nothing and leaves the verification in place.
                        if (action == MSFDialog.Action.OK) {
                            modelPresenter.cancelVerification();
                        }
                    }
                });


    }

    @Override
    public void showAlertStuts(String msg) {
        MSFDialog.alertDialog(getActivity(), 0, "", msg
                , getString(R.string.PHILLIP_DIALOG_OK),
                getString(R.string.CANCEL),
                true, new MSFDialog.DialogListener() {
                    // The callback ignores the chosen action, so the user stays on this screen and
                    // can enter another code.
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... payload) {
                    }
                });
    }


    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ESTATEMENT_VERIFICATION);
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

}

/*
 * Screen where the user enters an email twice and ticks a check box to enrol for e-statements.
 * During initVariables it builds an EStatementEnrollModel and asks it for the current status. The
 * model then calls back through the view methods here to navigate away, to hide the form, or to
 * fill in and lock the email. Submit is enabled only when the box is ticked, both fields match and
 * the email is valid. A click asks the model for a verification code, and on success
 * moveToVerificationScreen passes the email on.
 */
package common.features.e_statement.enrollment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.EStatementFragment;
import common.features.e_statement.enrollment_service.EStatementEnrollServiceFragment;
import common.features.e_statement.verification.EStatementVerificationFragment;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFButton;

public class EStatementEnrollFragment extends CommonFragment implements IEstatementEnrollViewPresenter {
    @BindView(R.id.et_email)
    EditText editTextEmail;
    @BindView(R.id.et_confirm_email)
    EditText editTextConfirmEmail;
    @BindView(R.id.tv_of_submit)
    MSFButton btnSubmit;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.txt_status_i_info)
    TextView textViewStatusInfo;
    IEStatementEnrollModelPresenter modelPresenter;
    TabletToolBarViewHolder mTabletToolBarViewHolder;
    @Override
    protected void initVariables(View view) {
         // On tablets onFragmentResume replaces this title with setUpToolbar; on phones it sets
         // the title again.
         setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_TITTLE));
        // The model keeps this fragment as its view, so it must exist before the status request
        // below can report back.
        modelPresenter = new EStatementEnrollModel(this, getActivity());
        // Fires the status request at once. Its reply decides whether this form stays, is hidden,
        // is locked, or is left for another screen.
        modelPresenter.getEStatementStatus();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void showProgress() {
        ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        // Guarded because network callbacks can arrive after the fragment has gone and its
        // activity is no longer usable.
        if(isFragmentAvailable()){
        ((CommonActivity) getActivity()).hideProgressLoader();
    }}

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        // Tablets share a toolbar held by the activity and tidy it with setUpToolbar; phones only
        // need the title.
        if (PoemsMobileUtils.isTablet(getActivity())){
            setUpToolbar();
        }
        else {
        setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_TITTLE));}
    }

    @OnClick(R.id.tv_of_submit)
    public void clickSubmit() {
        // The email is trimmed to match the text that setEnableButton checked. A verification code
        // is requested only for the email field; the confirm field is used only to enable the
        // button.
        modelPresenter.getVerificationCode(editTextEmail.getText().toString().trim());
    }

    /**
     * A single handler serves both email fields, so typing in either one re-evaluates the submit
     * button.
     */
    @OnTextChanged({R.id.et_email, R.id.et_confirm_email})
    public void onTextChange(CharSequence s, int start, int before, int count) {
        setEnableButton();
    }



    @OnCheckedChanged(R.id.checkBox)
    public void checkChange(CompoundButton checkBox, boolean isChecked) {
        setEnableButton();
    }

    private void setEnableButton() {
        btnSubmit.setEnabled(checkBox.isChecked() && editTextConfirmEmail.getText().toString().trim()
                .equalsIgnoreCase(editTextEmail.getText().toString().trim()) &&
                modelPresenter.isValidEmail(editTextEmail.getText().toString().trim()));
    }

    @Override
    public void moveToVerificationScreen() {
        Fragment fragment = new EStatementVerificationFragment();
        Bundle bundle = new Bundle();
        // Passes the same trimmed email that was sent to the verification request.
        bundle.putString("GOOGLE_EMAIL",editTextEmail.getText().toString().trim());
        fragment.setArguments(bundle);
        // Phones push through this fragment's addFragment. Tablets place the fragment in the
        // activity's content_middle container.
        if (!PoemsMobileUtils.isTablet(getActivity()))
            addFragment(fragment, false, true);
        else
            ((CommonActivity) getActivity()).addFragment(R.id.content_middle, fragment, true, true, -1);
    }

    @Override
    public void moveToEstatementScreen() {
        Fragment fragment = new EStatementFragment();
        fragment.setArguments(new Bundle());
        // Uses the same addFragment call on phones and tablets, unlike the verification and
        // replace transitions.
        addFragment(fragment, true, true);
    }

    @Override
    public void moveToEnrollServiceScreen() {
        Fragment fragment = new EStatementEnrollServiceFragment();
        fragment.setArguments(new Bundle());
        addFragment(fragment, true, false);
    }

    @Override
    public void moveToReplaceEnrollServiceScreen() {
        Fragment fragment = new EStatementEnrollServiceFragment();
        fragment.setArguments(new Bundle());
        if (!PoemsMobileUtils.isTablet(getActivity()))
            addFragment(fragment, false, true);
        else
            ((CommonActivity) getActivity()).addFragment(R.id.content_middle, fragment, true, true, -1);
    }

    @Override
    public void hideMainView(String email) {
        // Hides the email form and Submit and shows the status info text instead.
        layoutEmail.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        textViewStatusInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableEmail(String email) {
        // setText fires onTextChange, so the submit state is recomputed. With both fields set to
        // the same valid email, Submit is enabled as soon as the box is ticked.
        editTextEmail.setText(email);
        // Both focus flags are cleared so the fields can be neither tapped nor focused, which
        // locks the email the server returned.
        editTextEmail.setFocusable(false);
        editTextEmail.setFocusableInTouchMode(false);
        editTextConfirmEmail.setText(email);
        editTextConfirmEmail.setFocusable(false);
        editTextConfirmEmail.setFocusableInTouchMode(false);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_estatement_enroll;
    }

    /**
     * Only called on tablets, because it casts the activity to MainTabletAcivity to reach the
     * shared toolbar. It then hides every optional toolbar part for this screen.
     */
    void setUpToolbar() {
        mTabletToolBarViewHolder = new TabletToolBarViewHolder(((MainTabletAcivity) getActivity()).getToolbar());
        mTabletToolBarViewHolder.textIconFilter.setVisibility(View.GONE);
        mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
        mTabletToolBarViewHolder.switchToolBarButtons.setVisibility(View.GONE);
        mTabletToolBarViewHolder.center_container.setVisibility(View.GONE);
        mTabletToolBarViewHolder.header_holder.setVisibility(View.GONE);
        mTabletToolBarViewHolder.tabToolBarRightIcon.setVisibility(View.GONE);
    }

    @Override
    public String getFlurryEventName() {
        // initVariables logs this name as the event for opening the screen.
        return getString(com.brivibex.core.R.string.FLURRY_ESTATEMENT_ENROLL);
    }
}

/*
 * Screen where the user turns e-statement enrollment on or off and submits the choice. The
 * fragment builds an EStatementEnrollServiceModel with itself as the view. On submit, the model
 * reads the switch through getSwitchEnroll and calls back into showProgress, hideProgress and
 * moveToEstatementScreen. The submit button is enabled only while both the switch and the
 * confirmation checkbox are checked.
 */
package common.features.e_statement.enrollment_service;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.EStatementFragment;

import ui.MSFButton;
import common.ui.MSFDialog;

public class EStatementEnrollServiceFragment extends CommonFragment implements IEstatementEnrollServiceViewPresenter{


    @BindView(R.id.tv_of_submit)
    MSFButton btnSubmit;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.switch_enroll_estatement)
    SwitchCompat switchEnroll;

    IEStatementEnrollServiceModelPresenter modelPresenter;



    @Override
    protected void initVariables(View view) {

        // The model is created before handleArgument runs, and it keeps this fragment as its view
        // callback for the whole request cycle.
        modelPresenter = new EStatementEnrollServiceModel(this, getActivity());
        handleArgument();

    }

    private void handleArgument() {
        // A "message" argument is shown once as an alert when the screen is set up.
        if (getArguments() != null && getArguments().containsKey("message")) {
            MSFDialog.alertDialogOnly(getContext(), getString(R.string.POEMS_LBL_TITLE), getArguments().getString("message"));
        }
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_TITTLE));
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_estatement_enroll_service;
    }


    @OnClick(R.id.tv_of_submit)
    public void clickSubmit() {
        modelPresenter.getEStatementOption();
    }

    @OnCheckedChanged({R.id.checkBox, R.id.switch_enroll_estatement})
    public void checkChange(CompoundButton buttonView, boolean isChecked){
        // Both conditions must hold together; unchecking either control disables submit again,
        // whichever control fired the event.
        if (switchEnroll.isChecked() && checkBox.isChecked())
            btnSubmit.setEnabled(true);
        else
            btnSubmit.setEnabled(false);
    }


    @Override
    public void showProgress() {
        // The availability check keeps the progress call from being made on an activity the
        // fragment is no longer attached to.
        if (isFragmentAvailable())
            ((CommonActivity)getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity)getActivity()).hideProgress();
    }

    @Override
    public void moveToEstatementScreen(String msg) {
        Bundle arg = new Bundle();
        Fragment fragment = new EStatementFragment();
        // An empty server message is left out of the bundle, so the next screen gets no "message"
        // key and shows no alert.
        if (!msg.isEmpty()) {
            arg.putString("message", msg);
        }
        fragment.setArguments(arg);
        addFragment(fragment, true, true);
    }

    @Override
    public SwitchCompat getSwitchEnroll() {
        return switchEnroll;
    }
}

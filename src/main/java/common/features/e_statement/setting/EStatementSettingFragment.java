/*
 * Shows the e-statement setting screen: an enrollment switch, a confirmation checkbox whose row
 * hides while the switch is on, and submit and cancel buttons. Submit is enabled only while the
 * checkbox is ticked, and a tap hands off to the model. The model reads the switch through
 * getSwitchEnroll and calls moveToEnrollServiceScreen when a response arrives with the switch off.
 * Cancel just removes the fragment.
 */
package common.features.e_statement.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.e_statement.enrollment_service.EStatementEnrollServiceFragment;

import ui.MSFButton;

public class EStatementSettingFragment extends CommonFragment implements IEStatementSettingViewPresenter {

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_estatement_setting;
    }

    @Override
    protected void initVariables(View view) {
        // submitClick calls into this model, so it must be created before the user can tap submit.
        modelPresenter = new EStatementSettingModel(getActivity(), this);
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getString(com.brivibex.core.R.string.E_STATEMENT_MANAGE_E_STATEMENT));
    }

    @Override
    public void onFragmentPause() {

    }

    @BindView(R.id.tv_of_submit)
    MSFButton btnSubmit;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.layout_checkbox)
    LinearLayout layout_checkbox;

    @BindView(R.id.switch_enroll_estatement)
    SwitchCompat switchCompat;

    @OnCheckedChanged(R.id.switch_enroll_estatement)
    public void checkChangeSwitch(CompoundButton button, boolean isCHecked) {

        // Turning the switch on unticks the checkbox if it was ticked, which fires checkChange and
        // disables submit. Turning it off leaves the tick as it is and shows the row again.
        if (isCHecked) {
            checkBox.setChecked(!isCHecked);
        }
        layout_checkbox.setVisibility(isCHecked ? View.GONE : View.VISIBLE);
    }

    @OnCheckedChanged(R.id.checkBox)
    public void checkChange(CompoundButton button, boolean isCHecked) {
        // Submit is usable exactly while the confirmation box is ticked.
        btnSubmit.setEnabled(isCHecked);


    }

    @OnClick(R.id.tv_of_cancel)
    void cancelClick() {
        removeFragment();
    }

    @OnClick(R.id.tv_of_submit)
    void submitClick() {
        // The request the model sends carries the switch's current state.
        modelPresenter.setEStatementOption();
    }

    private IEStatementSettingModelPresenter modelPresenter;

    @Override
    public void moveToEnrollServiceScreen(String message) {
        Fragment fragment = new EStatementEnrollServiceFragment();
        Bundle bundle = new Bundle();
        // The "message" key is added only for a non-empty text, so an empty server message leaves
        // the next screen with no message argument.
        if (!message.isEmpty())
            bundle.putString("message", message);
        fragment.setArguments(bundle);

        addFragment(fragment, true, true);


    }

    @Override
    public SwitchCompat getSwitchEnroll() {
        return switchCompat;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ESTATEMENT_SETTING);
    }

}

/*
 * Shows a reactivation message passed in as JSON and lets the user submit or cancel it.
 * initVariables finds a parent fragment that implements ISendMessage, decodes the message, fills
 * in the description, hides submit when the status matches, and then creates the model. Submit
 * passes the message's encrypted PIN to the model, which calls navigateBackToPreviousScreen on
 * success. Cancel and that callback both ask the parent to close the message dialog with false.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.reactivate;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.sbp.AccountMsgType;

import java.util.List;

import ui.MSFButton;

import utils.MSFLog;

public class SavingActivateFragment extends CommonFragment implements ISavingActivateViewPresenter {

    @BindView(R.id.tvDesRsp)
    TextView tvDesRsp;

    @BindView(R.id.btnSBPSubmit)
    MSFButton btnSBPSubmit;

    private ISendMessage mIParentInterface;
    ISavingActivateModelPresenter modelPresenter;

    private AccountMsgType accountMsgType;


    @Override
    protected int setContentViewLayout() {
        return R.layout.saving_activate_fragment;
    }

    @Override
    protected void initVariables(View contentView) {
        setToolBarTitle(getContext().getResources().getString(com.brivibex.core.R.string.UT_TAB_REGULAR_SAVING));
        // This must run before any click, because cancel and navigate back both call the parent
        // listener that it sets.
        checkIfAnyParent();
        if (getArguments() != null && getArguments().containsKey("RSP_MSG_OBJECT")) {
            String msgRspObj = getArguments().getString("RSP_MSG_OBJECT");
            this.accountMsgType = new Gson().fromJson(msgRspObj, AccountMsgType.class);
            this.tvDesRsp.setText(this.accountMsgType.getDescription());
            if(this.accountMsgType.getReactivateStatus() != null) {
                // A status equal to SBP_REACTIVATE_STATUS, ignoring case, removes the submit
                // button from the layout and leaves only cancel.
                if("SBP_REACTIVATE_STATUS".equalsIgnoreCase(this.accountMsgType.getReactivateStatus())) {
                    this.btnSBPSubmit.setVisibility(View.GONE);
                }
            }

        }

        // The model is created after the arguments are read, whether or not a message was
        // supplied.
        modelPresenter = new SavingActivateModel(this, getContext());
    }


    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @OnClick(R.id.btnSBPCancel)
    public void onBtnCancel() {
        mIParentInterface.showMessageDialog(false);
    }


    @OnClick(R.id.btnSBPSubmit)
    public void onBtnSubmit() {
        // Submits only when a message was decoded and its encrypted PIN is non-empty; otherwise it
        // only logs an error.
        if(this.accountMsgType != null && !this.accountMsgType.getEncryptPIN().isEmpty()){
            modelPresenter.sendSubmitReActivateRequest(this.accountMsgType.getEncryptPIN());
        } else {
            MSFLog.error("No have auth Token Key for submit!");
        }
    }


    private void checkIfAnyParent() {
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        Fragment parent = null;

        // If several fragments implement ISendMessage, the last one in the manager's list is used.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ISendMessage) {
                parent = fragment;
            }
        }

        if (parent != null) {
            MSFLog.msg("Attaching the searchListener to fragment : "
                    + parent.getClass().getSimpleName());
            onAttachListenerToParentFragment(parent);
        }
    }

    /**
     * Attach the parent listener
     *
     * @param fragment parent fragment
     */
    private void onAttachListenerToParentFragment(Fragment fragment) {
        try {
            if (fragment instanceof ISendMessage) {
                mIParentInterface = (ISendMessage) fragment;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement ISendMessage");
        }
    }

    @Override
    public void navigateBackToPreviousScreen() {
        mIParentInterface.showMessageDialog(false);
    }

    /**
     * Implemented by the hosting fragment; both close paths in this class pass false.
     */
    public interface ISendMessage {
        void showMessageDialog(Boolean isNavigateUpOrToHome);
    }
}

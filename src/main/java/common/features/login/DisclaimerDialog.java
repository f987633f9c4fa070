/*
 * Shows a dialog with the disclaimer layout and agree and cancel buttons. The hosting context must
 * implement OnDialogListener: onAttach casts it and otherwise rethrows a ClassCastException naming
 * the context. initVariables binds the buttons through ButterKnife. Each click reports to the
 * listener first and then dismisses the dialog.
 */
package common.features.login;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonDialogFragment;

public class DisclaimerDialog extends CommonDialogFragment {

    private OnDialogListener mListener;

    public DisclaimerDialog() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try
        {
            mListener = (OnDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnDialogListener");
        }
    }



    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void OnDialogFragmentResume() {

    }

    @OnClick(R.id.popUpBtnAgree)
    public void onAgree() {
        mListener.agreeClicked();
        getDialog().dismiss();
    }

    @OnClick(R.id.popUpBtnCancel)
    public void onCancel() {
        mListener.cancelClicked();
        getDialog().dismiss();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int setContentViewLayout() {
        // Runs when the layout is chosen, so the dialog cannot be cancelled by back press or by an
        // outside touch, leaving the two buttons as the user's way out.
        setCancelable(false);

        return R.layout.popup_disclaimer;
    }

    @Override
    protected void initVariables(View rootView) {


        ButterKnife.bind(this,rootView);

    }


    /**
     * The host activity implements this interface, and exactly one of the two methods runs for
     * each button click.
     */
    public interface OnDialogListener{
        public void agreeClicked();
        public void cancelClicked();

    }


}

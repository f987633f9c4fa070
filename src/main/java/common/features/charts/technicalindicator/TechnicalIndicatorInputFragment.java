/*
 * Lets the user edit up to three period values for a chart technical indicator, while the model
 * fills, validates and saves them. initVariables builds the model, fills labels and fields from
 * the fragment arguments, sets the toolbar title and attaches the text watcher. Any text change or
 * a press of the reset button sets isTechnicalDataChanged. On a key press the visible fields are
 * validated in order. If all pass, the values are saved with that flag and the key goes to the
 * default handling; otherwise the key is consumed and the screen stays.
 */
package common.features.charts.technicalindicator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFButton;

// class --- TechnicalIndicatorInputFragment---
public class TechnicalIndicatorInputFragment extends CommonFragment implements ITechnicalIndicatorInputViewPresenter {

    @BindView(R.id.et_MA1Period)
    EditText idEtMA1Period;
    @BindView(R.id.et_MA2Period)
    EditText idEtMA2Period;
    @BindView(R.id.et_MA3Period)
    EditText idEtMA3Period;
    @BindView(R.id.btnResetToDefaults)
    MSFButton idBtnResetToDefaults;
    @BindView(R.id.textView1)
    TextView idTextView1;
    @BindView(R.id.textView2)
    TextView idTextView2;
    @BindView(com.quamera.enets.R.id.textView3)
    TextView idTextView3;

    /**
     * Created only on phones, where the host is cast to MainMobileActivity. On tablets it stays
     * null, which udpateScreenOnToScreen checks.
     */
    private ToolBarHolder toolBarHolder;
    ITechnicalIndicatorInputModelPresenter mModel;
    /**
     * Starts false and is only ever set to true in this class, by a text edit or a reset. It is
     * then passed to saveIndicatorData.
     */
    boolean isTechnicalDataChanged = false;

    @Override
    protected void initVariables(View view) {

        mModel = new TechnicalIndicatorInputModel(getActivity(), this);

        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        mModel.initTechnicalIndicatorData(getArguments());
        mModel.initializeEditextValuesAndHeaders(idTextView1, idTextView2, idTextView3, idEtMA1Period, idEtMA2Period, idEtMA3Period);
        updateToolBarTitle();
        // Attached after initializeEditextValuesAndHeaders, so the model writing stored values
        // into the fields does not set isTechnicalDataChanged.
        initializeEdittextListeners();
        logFlurryEvent(getFlurryEventName());
    }
    private void initializeEdittextListeners() {
        idEtMA1Period.addTextChangedListener(valueChangeListener);
        idEtMA2Period.addTextChangedListener(valueChangeListener);
        idEtMA3Period.addTextChangedListener(valueChangeListener);
    }

    @Override
    public void onFragmentResume() {
        udpateScreenOnToScreen();
    }

    private void udpateScreenOnToScreen() {
        if (toolBarHolder != null && toolBarHolder.toolBarProductIcon != null && getActivity() != null) {
            toolBarHolder.toolBarProductIcon.setVisibility(View.GONE);
            toolBarHolder.toolBarTitle.setGravity(Gravity.CENTER);
        }
    }
    private void updateToolBarTitle() {
        Bundle bundle = getArguments();
        if (bundle != null && getActivity() != null) {
            // Sets the title from the "CHART_CHART_VALUE" argument on any device. On tablets the
            // same value also goes to the tablet activity's icon title, which casts the host to
            // MainTabletAcivity.
            setToolBarTitle(bundle.getString("CHART_CHART_VALUE"));
        }
        if (bundle != null && PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setIconTextTitle(bundle.getString("CHART_CHART_VALUE"));
        }
    }

    @Override
    public void onFragmentPause() {
        updateScreenWhileLeaving();
    }

    private void updateScreenWhileLeaving() {

    }

    /**
     * Marks the data as changed before asking the model to reset the three fields, so a reset is
     * saved on leaving whatever the model writes into them.
     */
    @OnClick(R.id.btnResetToDefaults)
    public void onClick() {
        isTechnicalDataChanged = true;
        mModel.setDefaultKeys(idEtMA1Period, idEtMA2Period, idEtMA3Period);
    }

    TextWatcher valueChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            if (!isTechnicalDataChanged) {
                isTechnicalDataChanged = true;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Validation runs before saving, so saveIndicatorData only sees values that passed.
        // Returning true on failure consumes the key and keeps the user on this screen.
        if (validateValues()) {
            mModel.saveIndicatorData(isTechnicalDataChanged ,idEtMA1Period, idEtMA2Period, idEtMA3Period);
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    /**
     * Checks the three fields in order, skipping any that is hidden, and stops at the first
     * failure by focusing that field and returning false. An empty field gets an alert naming its
     * label here; a non-empty value is judged by the model's handler for that slot. For example,
     * with field 1 hidden and field 2 empty, the alert names idTextView2's text and field 2 gets
     * focus.
     */
    private boolean validateValues() {
        if (idEtMA1Period.getVisibility() == View.VISIBLE) {
            String value = idEtMA1Period.getText().toString();
            if (value.isEmpty()) {
                MSFDialog.alertDialogOnly(getContext(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.ALERT_SET_EMPTY_MSG) + " " + getString(com.brivibex.core.R.string.FOR_VALUES) + " " + idTextView1.getText().toString(), "Ok");
                idEtMA1Period.requestFocus();
                return false;
            }else{
                if (mModel.handleFirstText(value,idTextView1)) {

                }else{
                    idEtMA1Period.requestFocus();
                    return false;
                }
            }
        }

        if (idEtMA2Period.getVisibility() == View.VISIBLE) {
            String value = idEtMA2Period.getText().toString();
            if (value.isEmpty()) {
                MSFDialog.alertDialogOnly(getContext(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.ALERT_SET_EMPTY_MSG) + " " + getString(com.brivibex.core.R.string.FOR_VALUES) + " " + idTextView2.getText().toString(), "Ok");
                idEtMA2Period.requestFocus();
                return false;

            } else {
                if (mModel.handleSecondText(value,idTextView2)) {

                }else{
                    idEtMA2Period.requestFocus();
                    return false;

                }
            }
        }

        if (idEtMA3Period.getVisibility() == View.VISIBLE) {
            String value = idEtMA3Period.getText().toString();
            if (value.isEmpty()) {
                MSFDialog.alertDialogOnly(getContext(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.ALERT_SET_EMPTY_MSG) + " " + getString(com.brivibex.core.R.string.FOR_VALUES) + " " + idTextView3.getText().toString(), "Ok");
                idEtMA3Period.requestFocus();
                return false;

            }else{
                if (mModel.handleThirdText(value,idTextView3)) {
                   // Reaching the third check means every visible earlier field passed, so this
                   // verdict decides the result.
                   return true;
                } else {
                    idEtMA3Period.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_CHART_TECHNICAL_INPUT);
    }

    @Override
    public String getToolBarComponent() {
        return "-1-";
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * Holds views from the activity toolbar rather than from this fragment's layout; the
     * constructor binds them at once through the generated binder.
     */
    static class ToolBarHolder {
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;

        @BindView(R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;

        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        @BindView(R.id.toolbarProductIcon)
        TextView toolBarProductIcon;

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    @Override
    protected int setContentViewLayout(){
        return R.layout.technical_indicator_input_screen;
    }
}

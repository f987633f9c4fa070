/*
 * Shows the counters of an SBP investment for confirmation and sends the confirm request. When set
 * up, it creates a ConfirmSBPModel, passes it the counter JSON from the arguments, and reads the
 * plan type and whether a password is needed. The model calls back with an adapter to show, a
 * total, and finally a counter list that this fragment serializes to JSON and passes to
 * SubmitSBPFragment along with the model's auth token and the plan type. The confirm button sends
 * an amend or a search validation, chosen by SBP_TYPE, with the password read through
 * PoemsMobileUtils.getPassword when the password area is shown.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;

import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest.SubmitSBPFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import ui.MSFButton;
import ui.MSFCommonAdapter;
import utils.Constants;

/**
 * View for handling ui related to confirming invest counters
 */
public class ConfirmSBPFragment extends CommonFragment implements
        IConfirmSBPViewPresenter {

    /**
     * Bound by the matching ViewBinder and set to null on unbind.
     */
    @BindView(R.id.lv_invest)
    ListView lvInvest;
    @BindView(R.id.edtEnterPasswordBottom)
    EditText edtEnterPasswordBottom;
    @BindView(R.id.lnBottomPassword)
    LinearLayout lnBottomPassword;
    IConfirmSBPModelPresenter modelPresenter;
    /**
     * With the default empty value, neither validation branch in onBtnConfirm matches, so a
     * confirm click sends nothing.
     */
    String SBP_TYPE = "";
    MSFButton btnAddCounter;
    TextView tvCurrencyBottom;
    TextView tvTotalBottom;

    /**
     * Read from the arguments; decides whether the password row is shown and checked.
     */
    private boolean isPasswordRequire = false;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_confirm_sbp_invest;
    }

    @Override
    protected void initVariables(View v) {
        modelPresenter = new ConfirmSBPModel(this, getContext());
        setToolBarTitle(getString(com.brivibex.core.R.string.MY_SBP_TITLE));
        if (getArguments() != null) {
            if (getArguments().containsKey("SBP_LIST_COUNTER_OBJECT")) {
                String counterObject = getArguments().getString("SBP_LIST_COUNTER_OBJECT");
                if (counterObject != null) {
                    // The load request is sent before SBP_TYPE and the password flag are read from
                    // the arguments.
                    modelPresenter.sendSBPInvestmentRequest(counterObject);
                }
            }

            if (getArguments().containsKey("SBP_TYPE")) {
                SBP_TYPE = getArguments().getString("SBP_TYPE");
            }

            if (getArguments().containsKey("SBP_PASSWORD_REQUIRE")) {
                isPasswordRequire = getArguments().getBoolean("SBP_PASSWORD_REQUIRE");
            }
        }
        hideOrShowPassword();
    }

    private void clearPasswordEditText() {
        if (edtEnterPasswordBottom != null) {
            edtEnterPasswordBottom.setText("");
        }
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * Footers are found by tag so that a repeated call replaces the earlier footer instead of
     * stacking a second one; here the tag is "ConfirmSBPFragmentfooter". The total views are taken
     * from the new footer, and its add-counter button is hidden on this screen.
     */
    private void setInvestmentGridAdapter(MSFCommonAdapter simpleAdapter) {
        lvInvest.setAdapter(simpleAdapter);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View promoView = inflater.inflate(R.layout.fragment_confirm_sbp_btn, null, false);
        promoView.setTag(getClass().getSimpleName() + "footer");

        if (lvInvest.getFooterViewsCount() > 0) {
            View footerView = lvInvest.findViewWithTag(getClass().getSimpleName() + "footer");
            if (footerView != null) {
                lvInvest.removeFooterView(footerView);
            }
        }

        tvTotalBottom = (TextView) promoView.findViewById(R.id.tvTotalBottom);
        tvCurrencyBottom = (TextView) promoView.findViewById(R.id.tvCurrencyBottom);
        btnAddCounter=(MSFButton)promoView.findViewById(R.id.btnAddCounter);
        btnAddCounter.setVisibility(View.GONE);
        lvInvest.addFooterView(promoView);
    }

    @Override
    public void initViewFromRequest(MSFCommonAdapter investGridAdapter) {
        setInvestmentGridAdapter(investGridAdapter);
    }

    @OnClick(R.id.btnConfirmCounter)
    public void onBtnConfirm() {
        // The visibility of the password area, set by hideOrShowPassword, decides whether a
        // password must be entered.
        if (lnBottomPassword.getVisibility() == View.VISIBLE) {
            if (!edtEnterPasswordBottom.getText().toString().trim().isEmpty()) {
                String encriptPwd = PoemsMobileUtils.getPassword(getContext(), edtEnterPasswordBottom.getText()
                        .toString().trim());
                if ("SBP_TYPE_AMEND".equalsIgnoreCase(SBP_TYPE)) {
                    modelPresenter.sendAmendValidateRequest(encriptPwd);
                } else if ("SBP_TYPE_SEARCH".equalsIgnoreCase(SBP_TYPE)) {
                    modelPresenter.sendValidateRequest(encriptPwd);
                }
                // The field is cleared 200 ms after the request is sent, so the typed password
                // does not stay on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearPasswordEditText();
                    }
                }, 200);
            } else {
                // An empty or blank password blocks the request, shows an alert and returns focus
                // to the field.
                MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
                if (edtEnterPasswordBottom != null) {
                    edtEnterPasswordBottom.requestFocus();
                }
            }
        } else {
            // Without a password area, validation is sent with an empty password.
            if ("SBP_TYPE_AMEND".equalsIgnoreCase(SBP_TYPE)) {
                modelPresenter.sendAmendValidateRequest("");
            } else if ("SBP_TYPE_SEARCH".equalsIgnoreCase(SBP_TYPE)) {
                modelPresenter.sendValidateRequest("");
            }
        }
    }

    /**
     * Does nothing until the footer has been inflated and both views exist. The value is prefixed
     * with two spaces, and the label is the total string followed by a colon.
     */
    public void setTotalBottom(String totalValue) {
        if (tvTotalBottom != null) {
            if (tvCurrencyBottom != null) {
                tvTotalBottom.setText("  " + totalValue);
                tvCurrencyBottom.setText(getContext().getString(com.brivibex.core.R.string.SBP_TOTAL) + ":");
                setColorForTextview(tvTotalBottom);
                setColorForTextview(tvCurrencyBottom);
            }
        }
    }

    /**
     * White text in the dark theme, black text otherwise.
     */
    private void setColorForTextview(TextView textView) {
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK)
            textView.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        else
            textView.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    @Override
    public void initTotalValue(String totalValue) {

        setTotalBottom(totalValue);

    }


    /**
     * A null list gives an empty string argument. The auth token comes from the model.
     */
    @Override
    public void gotoSBPSubmit(java.util.List<CounterList> investList) {
        SubmitSBPFragment addInvestSubmitFragment = new SubmitSBPFragment();
        String investCounterObject = "";
        if (investList != null) {
            Gson gson = new Gson();
            investCounterObject = gson.toJson(investList);
        }
        Bundle bundle = new Bundle();
        bundle.putString("SBP_LIST_COUNTER_OBJECT", investCounterObject);
        bundle.putString("SBP_AUTH_TOKEN", modelPresenter.getAuthToken());
        bundle.putString("SBP_TYPE", SBP_TYPE);
        addInvestSubmitFragment.setArguments(bundle);
        addFragment(addInvestSubmitFragment, true, false);
    }

    @Override
    public ListView getListView() {
        return lvInvest;
    }

    /**
     * Must run after binding, because it changes lnBottomPassword directly.
     */
    private void hideOrShowPassword() {
        if (isPasswordRequire) lnBottomPassword.setVisibility(View.VISIBLE);
        else lnBottomPassword.setVisibility(View.GONE);
    }
}

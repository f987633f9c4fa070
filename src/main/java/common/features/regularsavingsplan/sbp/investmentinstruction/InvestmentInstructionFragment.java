/*
 * Shows one investment instruction: a list of counters fed by an adapter from the model, a
 * container of label and value rows, and a list footer holding the total and, when needed, a
 * password field. The model is built with this fragment as its InvestInstructViewPresenter and is
 * asked to send its request on every resume. The SBP_STATUS argument picks which buttons and
 * header are visible. The amend and reactivate buttons both go through the optional two-factor
 * dialog, then a submission period check. The key of that check decides between opening the edit
 * screen and validating reactivation. Messages go up to a parent fragment when it implements
 * ISendMessage.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.sbpsearch.CounterList;

import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.sbp.AccountMsgType;
import common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest.EditSBPFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp.SearchSBPFragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import common.ui.MSFDialog;
import ui.autofit.AutofitTextView;

import utils.Constants;
import utils.MSFLog;

public class InvestmentInstructionFragment extends CommonFragment implements InvestInstructViewPresenter, TwoFAFragment.ITwoFAResultListener {

    @BindView(R.id.container_investment)
    LinearLayout investmentContainer;
    @BindView(R.id.lv_invest)
    ListView lvInvest;
    @BindView(R.id.btnReactivate)
    AppCompatButton btnReactivate;
    @BindView(R.id.btnAmend)
    AppCompatButton btnAmend;
    /**
     * These are not bound by annotation; setInvestmentGridAdapter takes them from each new footer.
     * Until that runs they are null, so setTotalBottom does nothing.
     */
    TextView tvTotalBottom, tvCurrencyBottom;
    @BindView(R.id.tvTitleInvest)
    TextView tvTitleInvest;
    @BindView(R.id.rlHeaderContainer)
    RelativeLayout rlHeaderContainer;
    @BindView(R.id.lnBtnContainer)
    LinearLayout lnBtnContainer;
    /**
     * These are looked up only when the status is "S" and a password is required, and otherwise
     * stay null.
     */
    LinearLayout lnConfirmPassword;
    EditText edtEnterPassword;
    /**
     * This holds the footer added last, so the next adapter refresh can remove it.
     */
    private View footerView;

    private InvestInstructModelPresenter modelPresenter;
    Typeface typefaceBold = null;

    /**
     * This defaults to empty so the isEmpty test works when no SBP_STATUS argument was passed.
     */
    private String status = "";
    private boolean isPasswordRequire = false;
    /**
     * This records which button began the flow, so onSuccessDialog knows whether to open the edit
     * screen or send the reactivation check.
     */
    private boolean isAmendClick;
    /**
     * This is assigned only when the parent fragment implements ISendMessage.
     */
    private ISendMessage mIParentInterface;

    /**
     * Status "A" shows only the amend button, "S" shows only reactivate, and "P" or "R" hide the
     * button row and header. "N" and any other value leave the layout unchanged. The parent
     * listener is attached before the model is created.
     */
    @Override
    protected void initVariables(View view) {

        if (getArguments() != null) {

            if (getArguments().containsKey("SBP_STATUS"))
                status = getArguments().getString("SBP_STATUS");

            if (!status.isEmpty()) {
                if ("A".equalsIgnoreCase(status)) {
                    showViewForAmend();
                } else if ("S".equalsIgnoreCase(status)) {
                    showReactivateLayout();
                } else if ("N".equalsIgnoreCase(status)) {

                } else if ("P".equalsIgnoreCase(status) || "R".equalsIgnoreCase(status)) {
                    showViewForPendingOrRejected();
                }
            }

            if (getArguments().containsKey("SBP_PASSWORD_REQUIRE")) {
                isPasswordRequire = getArguments().getBoolean("SBP_PASSWORD_REQUIRE");
            }
        }

        checkIfAnyParent();
        modelPresenter = new InvestmentInstructionModel(this, getContext());
        // The bold typeface is loaded once here and reused by createDynamicRow for every value
        // cell.
        typefaceBold = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.fontPathBold));
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {
        // The request is sent again on each resume, which is why setInvestmentGridAdapter must
        // replace rather than add its footer.
        modelPresenter.sendSBPInvestmentRequest();
    }

    @Override
    public void initViewFromRequest(MSFCommonAdapter adapterSBPCounter) {
        setTvTitleInvest();
        setInvestmentGridAdapter(adapterSBPCounter);
    }

    /**
     * When openTwoFaDialog returns false the check runs at once with key "A" and no password.
     * Otherwise onSuccessDialog continues later.
     */
    @OnClick(R.id.btnAmend)
    public void onAmendClick() {
        isAmendClick = true;
        if (!openTwoFaDialog(new Bundle()))
            modelPresenter.checkSubmissionPeriod("A", "");
    }

    /**
     * The counter list is passed as Gson JSON, or as an empty string when the model has none. The
     * preferred counter and the password flag go along so the edit screen has the same context.
     */
    private void goToEditScreen() {
        EditSBPFragment editSBPFragment = new EditSBPFragment();
        Bundle bundle = new Bundle();

        List<CounterList> sbpCounter = modelPresenter.getInvestmentCounterList();
        String sbpCounterListObject = sbpCounter != null ? new Gson().toJson(sbpCounter) : "";
        bundle.putString("SBP_TYPE", "SBP_TYPE_AMEND");
        bundle.putString("SBP_LIST_COUNTER_OBJECT", sbpCounterListObject);
        bundle.putString("SBP_PREFFERED_COUNTER", modelPresenter.getPrefferedCounter());
        bundle.putBoolean("SBP_PASSWORD_REQUIRE", isPasswordRequire);
        editSBPFragment.setArguments(bundle);
        addFragment(editSBPFragment, true, false);
    }

    /**
     * This mirrors onAmendClick, but clears isAmendClick so a two-factor success leads to the
     * reactivation check.
     */
    @OnClick(R.id.btnReactivate)
    public void onReactivateClick() {
        isAmendClick = false;
        if (!openTwoFaDialog(new Bundle()))
            sendCheckSubmissionPeriodRequest();

    }

    /**
     * With no password required, key "R" is sent with an empty password. Otherwise a non-empty
     * trimmed entry is passed through PoemsMobileUtils.getPassword first, and an empty entry
     * raises an alert and refocuses the field. When the password field was never inflated, nothing
     * is sent.
     */
    private void sendCheckSubmissionPeriodRequest() {
        if (isPasswordRequire) {
            if (edtEnterPassword != null) {
                String pass = edtEnterPassword.getText().toString().trim();
                if (!pass.isEmpty()) {
                    modelPresenter.checkSubmissionPeriod("R", PoemsMobileUtils.getPassword(getContext(), pass));

                    // The field is cleared 200 ms later; the value has already been read and sent
                    // by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearPasswordEditText();
                        }
                    }, 200);
                } else {
                    MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
                    if (edtEnterPassword != null)
                        edtEnterPassword.requestFocus();
                }
            }
        } else {
            modelPresenter.checkSubmissionPeriod("R", "");
        }
    }

    private void clearPasswordEditText() {
        if (edtEnterPassword != null)
            edtEnterPassword.setText("");
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_investment_instruction;
    }

    @Override
    public void addDescription(LinkedHashMap<String, String> sbpDescription) {
        addDataToView(sbpDescription);
    }


    /**
     * This runs only once a footer exists. It writes the value and a "total :" label, then colours
     * both to suit the theme.
     */
    @Override
    public void setTotalBottom(String valueOf) {
        if (tvTotalBottom != null && tvCurrencyBottom != null) {
            tvTotalBottom.setText(valueOf);
            tvCurrencyBottom.setText(getContext().getResources().getString(com.brivibex.core.R.string.SBP_TOTAL) + " :");

            setColorForTextView(tvTotalBottom);
            setColorForTextView(tvCurrencyBottom);
        }
    }

    @Override
    public void showMsgDialog(AccountMsgType accountMsgType) {
        // This forwards to the parent; it assumes the parent implemented ISendMessage.
        mIParentInterface.sendReActivateToParent(accountMsgType);
    }

    @Override
    public void showReactivateLayout() {
        btnAmend.setVisibility(View.GONE);
        btnReactivate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewForPendingOrRejected() {
        lnBtnContainer.setVisibility(View.GONE);
        rlHeaderContainer.setVisibility(View.GONE);
    }

    public void showViewForAmend() {
        btnAmend.setVisibility(View.VISIBLE);
        btnReactivate.setVisibility(View.GONE);
    }

    @Override
    public void gotoSearchScreen() {
        SearchSBPFragment sBPFragment = new SearchSBPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SBP_TYPE", "SBP_TYPE_SEARCH");
        sBPFragment.setArguments(bundle);
        addFragment(sBPFragment, true, false);
    }

    /**
     * The keys match the first argument that the button handlers pass to checkSubmissionPeriod.
     * The parameter status is the reactivation value and shadows the field. Any other key does
     * nothing.
     */
    @Override
    public void goToEditOrSearch(String key, String status) {
        if ("A".equalsIgnoreCase(key)) {
            goToEditScreen();
        } else if ("R".equalsIgnoreCase(key)) {
            modelPresenter.sendValidateReActivateSBPRequest(status);
        }
    }

    /**
     * This is called again on every refresh. It inflates a fresh footer and swaps it for the
     * previous one.
     */
    private void setInvestmentGridAdapter(MSFCommonAdapter adapterSBPCounter) {
        lvInvest.setAdapter(adapterSBPCounter);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.fragment_total_value, null, false);
        // The stored footer reference lets a later call remove this footer. Without that, every
        // resume would stack another footer.
        convertView.setTag(getClass().getSimpleName() + "footer");
        // Remove the footer added by a previous call before adding the new one
        if (lvInvest.getFooterViewsCount() > 0) {
            if (footerView != null)
                lvInvest.removeFooterView(footerView);
        }
        // The footer references are re-pointed here, so setTotalBottom writes into the footer now
        // attached.
        tvTotalBottom = (TextView) convertView.findViewById(R.id.tvTotalBottom);
        tvCurrencyBottom = (TextView) convertView.findViewById(R.id.tvCurrencyBottom);
        // The password row is shown only in the "S" state when a password is required; the view
        // starts in that state with the reactivate button.
        if ("S".equalsIgnoreCase(status) && isPasswordRequire) {
            lnConfirmPassword = (LinearLayout) convertView.findViewById(R.id.lnConfirmPassword);
            lnConfirmPassword.setVisibility(View.VISIBLE);
            edtEnterPassword = (EditText) convertView.findViewById(R.id.edtEnterPassword);
        }
        lvInvest.addFooterView(convertView);
        footerView = convertView;
    }

    private void setColorForTextView(TextView textView) {
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
            textView.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        } else textView.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * This builds one two-cell row. The label has weight 1 and the bold, right-aligned value has
     * weight 2, so the value takes two thirds of the spare width. Both cells keep to one line, and
     * autofit may shrink their text down to size 4 to fit.
     */
    private void createDynamicRow(String key, String description) {
        TableRow row = new TableRow(getActivity());
        AutofitTextView name, value;
        name = new AutofitTextView(getActivity());
        value = new AutofitTextView(getActivity());

        name.setTextSize(14.0f);
        value.setGravity(Gravity.RIGHT);

        value.setTextSize(18.0f);
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
            value.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        } else value.setTextColor(getResources().getColor(R.color.colorBlack));

        name.setSingleLine(false);
        value.setSingleLine(false);

        value.setTypeface(typefaceBold);

        name.setText(key);
        value.setText(description);

        value.setMaxLines(1);
        value.setMinTextSize(4);
        value.invalidate();
        value.setPadding(0, 4, 0, 4);

        name.setPadding(0, 4, 0, 4);
        name.setMaxLines(1);
        name.setMinTextSize(4);
        name.invalidate();
        row.addView(name);
        row.addView(value);

        // The cast is valid only after addView, because TableRow supplies TableRow.LayoutParams to
        // children that are added without their own.
        TableRow.LayoutParams lp = (TableRow.LayoutParams) name.getLayoutParams();
        lp.weight = 1;
        name.setLayoutParams(lp);

        lp = (TableRow.LayoutParams) value.getLayoutParams();
        lp.weight = 2;
        value.setLayoutParams(lp);
        investmentContainer.addView(row);
    }

    /**
     * This must run before any showMsgDialog call, since that is the only place mIParentInterface
     * gets set.
     */
    private void checkIfAnyParent() {
        Fragment hasParent = getParentFragment();
        if (hasParent != null) {
            MSFLog.msg("Attaching the searchListener to fragment : " + hasParent.getClass().getSimpleName());
            onAttachListenerToParentFragment(hasParent);
        }
    }

    private void onAttachListenerToParentFragment(Fragment parentFragment) {
        try {
            if (parentFragment instanceof ISendMessage) {
                mIParentInterface = (ISendMessage) parentFragment;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString() + " must implement ISendMessage");
        }
    }

    private void setTvTitleInvest() {
        if (ThemeChanger.getsTheme(getContext()) == Constants.THEME_DARK) {
            tvTitleInvest.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        } else {
            tvTitleInvest.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * The old rows are cleared first so repeated calls replace rows rather than append them.
     * LinkedHashMap keeps the rows in insertion order, and a null map leaves the container empty.
     */
    private void addDataToView(LinkedHashMap<String, String> map) {
        if (investmentContainer != null) {
            investmentContainer.removeAllViews();
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    createDynamicRow(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * This resumes the flow the two-factor dialog paused, choosing the branch from isAmendClick.
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment parentDialog, Bundle bundle) {
        super.onSuccessDialog(parentDialog, bundle);
        if (isAmendClick) {
            goToEditScreen();
        } else {
            sendCheckSubmissionPeriodRequest();
        }
    }

    /**
     * The parent fragment implements this interface. This fragment calls only
     * sendReActivateToParent.
     */
    public interface ISendMessage {
        void sendMessageToParent(AccountMsgType msg);

        void sendReActivateToParent(AccountMsgType msgType);
    }

    /**
     * This acts only on tablets, where the activity is cast to MainTabletAcivity and its three
     * spinners are hidden.
     */
    public void hideMonthLySpinnerForTablet() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
        }
    }

}

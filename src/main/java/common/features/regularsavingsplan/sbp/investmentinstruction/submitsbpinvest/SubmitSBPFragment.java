/*
 * Shows the counters chosen for an SBP investment in a list with a total footer, and sends them on
 * when the submit button is tapped. initVariables creates a SubmitSBPModel bound to this fragment,
 * passes it the counter JSON from the arguments, and reads the auth token and request type. The
 * view-interface methods below let the model install the adapter, set the total and open the
 * result screen. Which request the submit button sends depends on the SBP_TYPE argument.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.RegularSavingPlanFragment;
import common.features.regularsavingsplan.dialogmsg.RSPMessageFragment;
import common.features.regularsavingsplan.sbp.AccountMsgType;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import ui.MSFButton;
import ui.MSFCommonAdapter;
import utils.Constants;

public class SubmitSBPFragment extends CommonFragment implements ISubmitSBPViewPresenter {

    @BindView(R.id.lv_invest)
    ListView lvInvest;
    @BindView(R.id.btnSubmitCounter)
    MSFButton btnSubmitCounter;
    @BindView(R.id.btnConfirmCounter)
    MSFButton btnConfirmCounter;
    @BindView(R.id.lnBottomPassword)
    LinearLayout lnBottomPassword;
    TextView tvCurrencyBottom;
    TextView tvTotalBottom;

    /**
     * Both default to empty when the arguments lack their keys; an empty SBPType makes the submit
     * button do nothing.
     */
    String authToken = "";
    String SBPType = "";
    ISubmitSBPModelPresenter modelPresenter;

    @Override
    protected void initVariables(View v){

        // Created before the arguments are read because initSBPInvestmentView is called on it.
        modelPresenter = new SubmitSBPModel(this, getContext());
        setToolBarTitle(getString(com.brivibex.core.R.string.MY_SBP_TITLE));
       if(getArguments()!=null){
           if(getArguments().containsKey("SBP_LIST_COUNTER_OBJECT")){
               String jsonObject = getArguments().getString("SBP_LIST_COUNTER_OBJECT");
               if(jsonObject!= null) {
                   modelPresenter.initSBPInvestmentView(jsonObject);
               }
           }
           if(getArguments().containsKey("SBP_AUTH_TOKEN")){
               authToken = getArguments().getString("SBP_AUTH_TOKEN");
           }
           if(getArguments().containsKey("SBP_TYPE")){
               SBPType = getArguments().getString("SBP_TYPE");
           }
       }
        // Runs after argument handling, so by default the submit button is visible and the confirm
        // button and password area are hidden.
        initDefaultView();
    }
    private void setInvestmentGridAdapter(MSFCommonAdapter mInvestGridAdapter) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the ListView lays out its footer. The footer's total
        // views are cached for setTotalBottom.
        View footerView = inflater.inflate(R.layout.fragment_total_value, null, false);


        tvTotalBottom = (TextView) footerView.findViewById(R.id.tvTotalBottom);
        tvCurrencyBottom = (TextView) footerView.findViewById(R.id.tvCurrencyBottom);
        // The footer is added before setAdapter, which older Android versions require for
        // addFooterView.
        lvInvest.addFooterView(footerView);

        lvInvest.setAdapter(mInvestGridAdapter);
    }

    @Override
    public void initViewFromRequest(MSFCommonAdapter mInvestGridAdapter) {
        setInvestmentGridAdapter(mInvestGridAdapter);
    }


    @OnClick(R.id.btnSubmitCounter)
    public void onBtnSubmit() {
        // The type is matched case-insensitively: SBP_TYPE_AMEND sends an amendment,
        // SBP_TYPE_SEARCH sends a new investment, and any other value sends nothing.
        if ("SBP_TYPE_AMEND".equalsIgnoreCase(SBPType)) {
            modelPresenter.sendAmendSBPInvestmentRequest(authToken);
        } else if ("SBP_TYPE_SEARCH".equalsIgnoreCase(SBPType)) {
            modelPresenter.sendSBPInvestmentRequest(authToken);
        }
    }

    public void setTotalBottom(String text){
        // Skips silently until the footer exists, so a total set before the adapter is installed
        // is not shown.
        if(tvTotalBottom != null && tvCurrencyBottom != null) {
            // Two leading spaces separate the amount from the label, which is the SBP_TOTAL string
            // followed by a colon.
            tvTotalBottom.setText("  " +text);
            tvCurrencyBottom.setText(getContext().getString(com.brivibex.core.R.string.SBP_TOTAL)+":");
            setColorForTextview(tvTotalBottom);
            setColorForTextview(tvCurrencyBottom);
        }
    }
    private void setColorForTextview(TextView textView){
        // White text on the dark theme, black text otherwise.
        if(ThemeChanger.getsTheme(getContext())== Constants.THEME_DARK){
            textView.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        }else{
            textView.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    @Override
    public void initTotalValue(String totalMoney) {
        // Grouping separators are added before display.
        totalMoney = PoemsMobileUtils.thousandSeparator(totalMoney);
        setTotalBottom(totalMoney);
    }

    private void initDefaultView() {
        showSubmitButton();
    }

    private void showSubmitButton() {
        btnSubmitCounter.setVisibility(View.VISIBLE);
        btnConfirmCounter.setVisibility(View.GONE);
        lnBottomPassword.setVisibility(View.GONE);
    }


    @Override
    public void gotoMessagePopUpForSearch(AccountMsgType accountMsgType) {
        final Gson gson = new Gson();
        // The message object goes to RSPMessageFragment as JSON under RSP_MSG_OBJECT, with
        // SBP_STATUS set to SBP_TYPE_DONE.
        String jsonAccountMSGType = gson.toJson(accountMsgType, AccountMsgType.class);
        RSPMessageFragment rspMessageFragment = new RSPMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RSP_MSG_OBJECT", jsonAccountMSGType);
        bundle.putString("SBP_STATUS", "SBP_TYPE_DONE");
        rspMessageFragment.setArguments(bundle);
        addFragment(rspMessageFragment, true, false);
    }

    /**
     * The amend path ignores accountMsgType: it clears the container and opens a new
     * RegularSavingPlanFragment with empty arguments.
     */
    @Override
    public void gotoMessagePopUpForAmend(AccountMsgType accountMsgType) {
        ((CommonActivity) getActivity()).removeFragmentViewOnContainerID();

        RegularSavingPlanFragment fragment = new RegularSavingPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        addFragment(fragment, true, true);
    }

    @Override
    public ListView getListView() {
        return lvInvest;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_confirm_sbp_invest;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }


}

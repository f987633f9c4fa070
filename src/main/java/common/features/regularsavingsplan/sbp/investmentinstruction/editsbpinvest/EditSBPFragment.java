/*
 * Edits the list of counters in a regular savings plan. initVariables builds the model presenter
 * around this view, asks it for settings, then reads the bundle: plan type, preferred counter, a
 * JSON counter list that the presenter turns into an adapter, and a password-required flag. The
 * presenter answers through the view interface, for example by handing over the adapter, the total
 * and the button state. Both buttons pass the current counter list as Gson JSON, with the type and
 * the flag, to the confirm or the search screen. On pause the presenter saves deleted counters to
 * preferences.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest;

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

import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.confirmsbpinvest.ConfirmSBPFragment;
import common.features.regularsavingsplan.sbp.investmentinstruction.searchsbp.SearchSBPFragment;
import common.utils.ThemeChanger;

import ui.MSFButton;
import ui.MSFCommonAdapter;
import common.ui.MSFDialog;
import utils.Constants;

public class EditSBPFragment extends CommonFragment implements IEditSBPViewPresenter{
    @BindView(R.id.lv_invest)
    ListView lvInvest ;
    @BindView(R.id.lnWholeContainer)
    LinearLayout lnWholeContainer;
    /**
     * Not bound from the layout; it is taken from the footer inflated in setInvestmentGridAdapter
     * and stays null until then.
     */
    TextView tvTotalBottom;
    TextView tvCurrencyBottom;
    @BindView(R.id.btnContinue)
    MSFButton btnContinue;
    @BindView(R.id.tvNewAmount)
    TextView tvNewAmount;
    @BindView(R.id.tvCurrAmount)
    TextView tvCurrAmount;

    IEditSBPModelPresenter iEditSBPModelPresenter;
    /**
     * Starts empty so comparisons work when no arguments are given.
     */
    String sBPType = "";
    String sBPPrefferedCounter = "";

    private boolean isPasswordRequire = false;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_edit_sbp_invest;
    }

    @Override
    protected void initVariables(View view) {
        // The presenter must exist before the arguments are read, because initAdapterFromJSON
        // below is called on it.
        iEditSBPModelPresenter = new EditSBPFragmentModel(this,getContext());
        iEditSBPModelPresenter.sendGetSettingSBPRequest();
        if (getArguments() != null ){
            // If the key is absent this becomes null; both type checks put the literal first, so
            // they then yield false.
            sBPType = getArguments().getString("SBP_TYPE");
            if (getArguments().containsKey("SBP_PREFFERED_COUNTER") ){
                sBPPrefferedCounter = getArguments().getString("SBP_PREFFERED_COUNTER");
            }
            if (getArguments().containsKey("SBP_LIST_COUNTER_OBJECT")){
                String counterObject =  getArguments().getString("SBP_LIST_COUNTER_OBJECT");
                iEditSBPModelPresenter.initAdapterFromJSON(counterObject);
            }
            if (getArguments().containsKey("SBP_PASSWORD_REQUIRE")){
                isPasswordRequire = getArguments().getBoolean("SBP_PASSWORD_REQUIRE");
            }
            // Amend mode shows the new-amount column and relabels the current amount.
            if ("SBP_TYPE_AMEND".equalsIgnoreCase(sBPType)){
                tvNewAmount.setVisibility(View.VISIBLE);
                tvCurrAmount.setText(com.brivibex.core.R.string.SBP_CURR_AMOUNT);
            }
        }
        setToolBarTitle(getString(com.brivibex.core.R.string.MY_SBP_TITLE));
    }

    @Override
    public void onFragmentPause() {
        // Pause is the point where counters deleted on this screen are written to preferences.
        iEditSBPModelPresenter.saveDeleteCounterToPreference();
    }

    private void setInvestmentGridAdapter(MSFCommonAdapter adapter){
        LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(R.layout.fragment_total_value,null,false);
        tvTotalBottom = (TextView) view.findViewById(R.id.tvTotalBottom);
        tvCurrencyBottom = (TextView) view.findViewById(R.id.tvCurrencyBottom);
        // The footer is added before setAdapter, the order that older ListView versions require.
        lvInvest.addFooterView(view);
        lvInvest.setAdapter(adapter);
    }

    @Override
    public void initViewFromRequest(MSFCommonAdapter adapterFromRequest) {
        setInvestmentGridAdapter(adapterFromRequest);
    }

    @OnClick(R.id.btnContinue)
    public void onAddCountinue(){
        // Checks run in order: the list is not empty, a preferred counter is chosen, the minimum
        // buy amount is met. The first two failures show an alert; a failed amount check does
        // nothing further in this method.
        if (!iEditSBPModelPresenter.isCounterEmpty()){
            if (iEditSBPModelPresenter.isUserSelectAnyPrefferedCounter()){
                if (iEditSBPModelPresenter.validateBuyAmountMinValue()) {
                    ConfirmSBPFragment ob = new ConfirmSBPFragment();
                    ob.setArguments(new Bundle());
                    ob.getArguments().putString("SBP_LIST_COUNTER_OBJECT", getEditResult());
                    ob.getArguments().putString("SBP_TYPE", sBPType);
                    ob.getArguments().putBoolean("SBP_PASSWORD_REQUIRE",isPasswordRequire);
                    addFragment(ob, true, false);
                }
            }else {
                MSFDialog.alertDialogOnly(getContext(),getResources().getString(R.string.POEMS_LBL_TITLE),getResources().getString(com.brivibex.core.R.string.SBP_PROMPT_USER_TO_SELECT_PREFFERED_COUNTER));
            }
        }else {
            MSFDialog.alertDialogOnly(getContext(),getResources().getString(R.string.POEMS_LBL_TITLE),getResources().getString(com.brivibex.core.R.string.SBP_PROMPT_USER_TO_SELECT_COUNTER));
        }

    }

    @OnClick(R.id.btnAddCounter)
    public void onAddCounter(){
        SearchSBPFragment ob = new SearchSBPFragment();
        ob.setArguments(new Bundle());
        ob.getArguments().putString("SBP_TYPE",sBPType);
        ob.getArguments().putString("SBP_LIST_COUNTER_OBJECT",getEditResult());
        ob.getArguments().putBoolean("SBP_PASSWORD_REQUIRE",isPasswordRequire);
        // Sends the presenter's current selection rather than sBPPrefferedCounter, so a counter
        // chosen on this screen reaches the search screen.
        ob.getArguments().putString("SBP_PREFFERED_COUNTER",iEditSBPModelPresenter.getCounterIDUserSelected());
        addFragment(ob,true,false);
    }

    @Override
    public void setTotalBottom(String total) {
        // The presenter may report a total before the footer exists, so the update is skipped
        // until then.
        if (tvTotalBottom != null && tvCurrencyBottom != null){
            tvTotalBottom.setText(total);
            // The label is the localized total text followed by two spaces and a colon.
            tvCurrencyBottom.setText(String.format("%s  :",getContext().getString(com.brivibex.core.R.string.SBP_TOTAL)));
            setColorForTextview(tvTotalBottom);
            setColorForTextview(tvCurrencyBottom);
        }
    }

    @Override
    public ListView getListView() {
        return lvInvest;
    }

    @Override
    public boolean getSBPTypeFromSearch() {
        // Case-sensitive, unlike the amend check in initVariables.
        return "SBP_TYPE_SEARCH".equals(sBPType);
    }

    @Override
    public String getPrefferedCounterUserSelected() {
        return sBPPrefferedCounter;
    }

    @Override
    public void setEnable(boolean isEnable){
        // The presenter may call this while the view is not bound.
        if (btnContinue != null ){
            btnContinue.setEnabled(isEnable);
        }
    }

    @Override
    public void onFragmentResume() {
    }

    // Theme 1 is the dark theme, which needs white text
    private void setColorForTextview(TextView textView){
        if (ThemeChanger.getsTheme(getContext())==Constants.THEME_DARK){
            textView.setTextColor(getResources().getColor(com.brivibex.core.R.color.colorWhite));
        }else {
            textView.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * The JSON goes under SBP_LIST_COUNTER_OBJECT, the key initVariables reads, so the list
     * survives the trip to the search or confirm screen and back.
     */
    private String getEditResult (){
        Gson gson = new Gson();
        return gson.toJson(iEditSBPModelPresenter.getCounterLists());
    }
}

/*
 * Shows the login-and-password settings as an expandable list driven by a LoginandPasswordModel,
 * which this fragment creates with itself as the presenter. The model sends its first request
 * during view setup and later hands back an adapter, which the fragment installs and keeps so it
 * can refresh it on resume. User actions toggle the session-timeout group, open the
 * change-password screen or an account-opening confirmation. A password error resets a stored
 * preference before the adapter is rebuilt. The model must exist before any callback uses it, so
 * initVariables has to run first.
 */
package common.features.settingloginandpassword;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.prelogin.PreLoginActivity;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.settingchangepassword.ChangePasswordFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import requests.settings.SettingLoginPasswordListIterms;

import utils.AppCache;

public class LoginandPasswordFragment extends CommonFragment implements ILoginandPasswordPresenter {

    /**
     * Stays null until initVariables runs, so every method that calls into the model depends on
     * that setup having happened.
     */
    ILoginandPasswordModel iLoginandPasswordModel = null;
    @BindView(R.id.app_pre_list_view)
    ExpandableListView log_pass_listView;
    @BindView(R.id.setting_List_progressBar)
    ProgressBar progressBar;
    /**
     * Set only by setUploginpasswordlistitems and null until then, which onFragmentResume checks
     * before refreshing.
     */
    private MSFExpandableListAdapter<Integer,  SettingLoginPasswordListIterms> mupdateMSFCommonAdapter;
    private boolean check_box_Flag = false;




    @Override
    protected void initVariables(View mView) {

        // The model receives this fragment as its presenter before the first request is sent.
        iLoginandPasswordModel = new LoginandPasswordModel(this,getContext());
        iLoginandPasswordModel.sendInitRequest();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void onFragmentPause() {


    }

    @Override
    public void onFragmentResume() {
        // On tablets the toolbar title is left unchanged.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            setToolBarTitle(getResources().getString(com.brivibex.core.R.string.SETTING_LOGIN_AND_PASSWORDS));
        }
        // Resuming before the model has supplied an adapter skips the refresh.
        if (mupdateMSFCommonAdapter != null) {
            mupdateMSFCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSettingOptionResponce() {
        log_pass_listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessLoginandPassResponce() {

    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.apppreference_settings_fragment;
    }

    @Override
    public void setUploginpasswordlistitems(MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms> mupdateMSFCommonAdapter) {
        // The adapter is attached before it is stored, so after this call the list and the field
        // refer to the same adapter.
        log_pass_listView.setAdapter(mupdateMSFCommonAdapter);
        this.mupdateMSFCommonAdapter = mupdateMSFCommonAdapter;
    }


    @Override
    public void setmovetochangepassword() {
        addFragment(new ChangePasswordFragment(), true, false);

    }

    @Override
    public void setadapterlisthiner() {
        // The session-timeout row ends collapsed and the adapter is rebuilt in both branches.
        int session = iLoginandPasswordModel.getSessionTimeOutPosition();
        if(log_pass_listView.isGroupExpanded(session)){
            log_pass_listView.collapseGroup(session);
            iLoginandPasswordModel.setAdapterforlistview();
        }else {

            log_pass_listView.collapseGroup(session);
            iLoginandPasswordModel.setAdapterforlistview();

        }

    }

    @Override
    public void moveToAcctOpen() {
        // Asks for confirmation first. Only the OK action goes on to PreLoginActivity, and any
        // other action just closes the dialog.
        MSFDialog.alertDialog(getContext(), 0, getResources().getString(R.string.POEMS_LBL_TITLE),
                getResources().getString(com.brivibex.core.R.string.MSG_DEMO_NOT_AVAILABLE),
                getResources().getString(com.brivibex.core.R.string.CONFIRM_ACTION_HISTORY),
                getResources().getString(com.brivibex.core.R.string.CANCEL_ACTION_HISTORY), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                        if (action == MSFDialog.Action.OK) {

                                Intent intent = new Intent(LoginandPasswordFragment.this.getActivity(), PreLoginActivity.class);
                                // Defaults to an empty string when the cache has no
                                // account-opening entry, so the bundle always gets a value.
                                String mAcctOpenUrl = "";
                                if (AppCache.getInstance(getContext()).contains("CACHE_ACCOUNT_OPENING")) {
                                    mAcctOpenUrl = (String) AppCache.getInstance(getContext()).get("CACHE_ACCOUNT_OPENING");
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("pre_login_header", getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                                bundle.putString("type", "ACCOUNTOPENING");
                                bundle.putString("social_urls", mAcctOpenUrl);
                                intent.putExtras(bundle);
                                startActivity(intent);
                        } else {
                                // The dialog is read from params[1], so this branch relies on
                                // MSFDialog passing it at that position.
                                DialogInterface dialog2 = (DialogInterface) params[1];
                                dialog2.dismiss();
                        }
                    }
                });
    }

    @Override
    public void setsessionclicklisthiner() {
        // Toggles the session-timeout row. Collapsing also rebuilds the adapter, but expanding
        // does not.
        int session = iLoginandPasswordModel.getSessionTimeOutPosition();
        if(log_pass_listView.isGroupExpanded(session)){
            log_pass_listView.collapseGroup(session);
            iLoginandPasswordModel.setAdapterforlistview();
        }else {
            log_pass_listView.expandGroup(session);

        }
    }

    @Override
    public void checkBoxFlag(boolean check_box_Flag) {
        this.check_box_Flag = check_box_Flag;
    }


    @Override
    public void collapseGroup(final int grouppostion) {

        // The collapse and the adapter notification run 300 ms later on the list's message queue,
        // after the current event has finished. grouppostion is final so that the Runnable can
        // capture it.
        log_pass_listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                log_pass_listView.collapseGroup(grouppostion);
                iLoginandPasswordModel.notifyAdapter();

            }
        }, 300);



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);



    }



    @Override
    public void hideProgress() {
        // Each progress method toggles this fragment's own bar and then defers to CommonFragment's
        // version.
        progressBar.setVisibility(View.GONE);
        super.hideProgress();
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        super.showProgress();
    }

    public void onPasswordError() {

        // Stores 1 as the ask-password preference, then rebuilds the adapter through the model.
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(getContext());
        appPreferenceGetData.setAskPasswordPrefer(1);

        iLoginandPasswordModel.setAdapterforlistview();

    }

    @Override
    public String getFlurryEventName() {
        // The event name comes from a string resource and is logged once, from initVariables.
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_LOGIN);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

}

/*
 * Declares the callbacks a login-and-password settings screen implements: showing its list,
 * receiving an expandable adapter, opening the change-password or account-opening flows, toggling
 * or collapsing list groups, and handling a password error.
 */
package common.features.settingloginandpassword;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

import requests.settings.SettingLoginPasswordListIterms;

public interface ILoginandPasswordPresenter extends IBasePresenter {

    public void onSettingOptionResponce();
    public void onSuccessLoginandPassResponce();
    /**
     * The fragment keeps this adapter so that later resumes can refresh it.
     */
    public void setUploginpasswordlistitems(MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms> mupdateMSFCommonAdapter);
    public void setmovetochangepassword();
    public void setadapterlisthiner();
    public void moveToAcctOpen();
    public void setsessionclicklisthiner();
    public void checkBoxFlag(boolean check_box_Flag);
    public void collapseGroup(int grouppostion);
     void onPasswordError();
}

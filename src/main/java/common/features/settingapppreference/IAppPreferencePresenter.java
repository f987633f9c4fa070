/*
 * Presenter contract for the app preference screen, covering check box, theme, language and font
 * changes, account opening, menu retrieval, item clicks, update success messages and adapter
 * setup.
 */
package common.features.settingapppreference;

import com.brivibex.poems.globalmenu.Menu;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

import java.util.List;

import requests.settings.SettingLoginPasswordListIterms;

public interface IAppPreferencePresenter extends IBasePresenter {

    void checkBoxFlag(boolean flag);

    void moveToAcctOpen();

    void themeChange(int themePosition);

    void changeLanguage(int languagenpos);

    void fontChanged(boolean fontChanged);

    List<Menu> getMenu();

    void setItemsclicklisthiner(int groupPosition);

    void onSuccessfullupdateSettingResponse(String message);

    /**
     * Receives an expandable adapter whose groups are Integer keys and whose children are
     * SettingLoginPasswordListIterms.
     */
    void setUplistitems(MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms> data);

}

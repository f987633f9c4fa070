/*
 * Callbacks the news settings model uses to hand the fragment a built settings list, report a user
 * edit, signal a finished update and report an empty response, alongside the progress and
 * availability calls inherited from IBasePresenter.
 */
package common.features.news.newsSetting;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

import requests.news.NewsBaseDataAdapter;

interface INewsSettingPresenter extends IBasePresenter {

    void setupNewsSettingResponse(MSFExpandableListAdapter<Integer, NewsBaseDataAdapter> menuMSFExpandableListAdapter);

    void checkBoxFlag(boolean checkBoxFlag);

    void enablebutton();

    void setupUpdateSetting();

    void sendErrorMsg();
}

/*
 * Shows an expandable list of news-filter categories, lets the user tick values, and passes the
 * chosen values to a MyNewsSettingModel presenter for validation. initVariables creates that
 * presenter, gives it the fragment arguments and requests the settings. The presenter then reaches
 * back through this fragment's INewsSettingPresenter methods to show the list or an error, set the
 * pending-change flag and close the screen. A shared-preference key SETTING_NEWS_UPDATE marks
 * settings as already seen, and the SETTING_NEWS_SETTING argument records that the screen was
 * opened from settings. Together they decide whether the skip and save buttons show and whether
 * leaving the screen submits changes.
 */
package common.features.news.newsSetting;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.news.mynewstab.NewsFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import mobile.MainMobileActivity;

import requests.news.NewsBaseDataAdapter;

import tablet.MainTabletAcivity;

import utils.MSFLog;
import utils.MSFSharedPreference;

public class NewsSettingFragment extends CommonFragment implements INewsSettingPresenter {

    @BindView(R.id.expandableListView)
    ExpandableListView mListView_News;
    @BindView(R.id.news_set_btn_layout)
    LinearLayout Btn_Layout;

    /**
     * Set only by the presenter through checkBoxFlag and cleared in setupUpdateSetting;
     * saveNewsSettings submits only while it is true.
     */
    private boolean check_box_Flag = false;
    /**
     * On tablets saveNewsSettings can be reached from both onFragmentPause and the back key; this
     * flag limits it to one submit per fragment instance there.
     */
    private boolean firstTime = true;
    private INewsSettingModelPresenter inewsSettingModelPresenter;

    @BindView(R.id.news_skip_btn)
    Button bSkip;
    @BindView(R.id.news_save_btn)
    Button bSave;

    @BindView(R.id.List_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.news_set_error_msg_txt)
    RelativeLayout error_msg_txt_layout;


    private TextView toolbarProductIcon;


    /**
     * Holds the SETTING_NEWS_SETTING argument, or null when it is absent; null also makes
     * setupUpdateSetting ask the previous fragment to refresh.
     */
    private String fromSetting;



    @OnClick(R.id.news_save_btn)
    public void setBtn_save() {
        submitClick();
    }
    @OnClick(R.id.news_skip_btn)
    public void setBtn_skip() {
        settingSkip(true);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_newssetting;
    }

    @Override
    protected void initVariables(View mRootView) {

        // The presenter must exist before handleArguments and the request, because its results
        // come back through this fragment's callbacks.
        inewsSettingModelPresenter = new MyNewsSettingModel(this, getContext());
        inewsSettingModelPresenter.handleArguments(getArguments());
        inewsSettingModelPresenter.sendNewsSettingRequest();

        // The list stays hidden behind the progress bar until setupNewsSettingResponse or
        // sendErrorMsg changes the visibility.
        progressBar.setVisibility(View.VISIBLE);
        mListView_News.setVisibility(View.GONE);
        setUpUI();
        logFlurryEvent(getFlurryEventName());
    }


    private void setUpUI() {

        if (getArguments() != null) {
            fromSetting = getArguments().getString("SETTING_NEWS_SETTING");
        }
        MSFSharedPreference pref = new MSFSharedPreference(getContext());
        String fromLoggedInNewScreen = null;
        // A failed read is logged and leaves fromLoggedInNewScreen null, which the checks below
        // treat the same as a missing marker.
        try {
            fromLoggedInNewScreen = pref.getStringValue("SETTING_NEWS_UPDATE");
            pref.close();

        } catch (Exception e) {

            MSFLog.error(android.util.Log.getStackTraceString(e));
        }

        // With neither the marker nor the argument, the skip and save buttons are shown; with the
        // marker equal to "SETTING_UPDATED" they are hidden. Any other mix, such as the argument
        // set but no marker, leaves the layout as inflated and the toolbar untouched.
        if (fromLoggedInNewScreen == null && fromSetting == null){
            Btn_Layout.setVisibility(View.VISIBLE);
            ((AppCompatButton) bSave).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.poems_green_buttoncolor));
            ((AppCompatButton) bSkip).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.poems_grey_buttoncolor));
            setUpToolBarDefaultSetting();
        }else if (fromLoggedInNewScreen != null && fromLoggedInNewScreen.equals("SETTING_UPDATED")){
            Btn_Layout.setVisibility(View.GONE);
            setUpToolBar();
        }

    }

    /**
     * Stores the marker that later opens read as "already configured". With closeScreen false the fragment
     * stays on screen; saveNewsSettings uses that.
     */
    private void settingSkip(boolean closeScreen) {

        MSFSharedPreference pref = new MSFSharedPreference(getContext());
        pref.putString("SETTING_NEWS_UPDATE", "SETTING_UPDATED");
        pref.close();
        if (closeScreen)
            removeFragment();

    }


    @Override
    public void enablebutton(){
        bSave.setEnabled(true);
    }


    @Override
    public void onFragmentResume() {
        MSFSharedPreference pref = new MSFSharedPreference(getContext());
        String fromLoggedInNewScreen = null;
        try {

            fromLoggedInNewScreen = pref.getStringValue("SETTING_NEWS_UPDATE");
            pref.close();
        } catch (Exception e) {
            MSFLog.error(android.util.Log.getStackTraceString(e));
        }
        // setUpToolBar and setUpToolBarDefaultSetting have identical bodies, so either branch sets
        // the same title and hides the product icon.
        if (fromLoggedInNewScreen == null)
            setUpToolBarDefaultSetting();
        else
            setUpToolBar();

        // On tablets the host activity's back control is hidden while this fragment is shown.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setBackVisibility(false);
        }
    }

    @Override
    public void onFragmentPause() {
        // Only tablets save on pause; on phones saving happens through the back key in onKeyDown.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            saveNewsSettings();
        }
    }

    /**
     * Walks the adapter's child items, keyed by group index, and appends each checked item's value
     * with a leading comma. Keys map as 0 Cattier, 1 NewsSource, 2 Indtier, 3 NewsOther, 4 Sector,
     * 5 Lang and 6 Geo, and any other key is ignored. For example, checked values "A" and "B" in
     * group 5 give keyword_Lang ",A,B", and an empty group leaves "".
     */
    private void submitClick() {

        String keyword_Cattier = "";
        String keyword_Geo = "";
        String keyword_Indtier = "";
        String keyword_Lang = "";
        String keyword_NewsOther = "";
        String keyword_NewsSource = "";
        String keyword_Sector = "";

        // Without an adapter, for example before the response arrives, all seven strings stay
        // empty and validations is still called.
        if (mListView_News.getExpandableListAdapter() != null) {
            MSFExpandableListAdapter listAdapter = (MSFExpandableListAdapter) mListView_News.getExpandableListAdapter();

            // Each group index holds one category; checked values are joined comma-prefixed
            Set<Map.Entry<Integer, List<NewsBaseDataAdapter>>> set = listAdapter.getChildItems().entrySet();
            for (Map.Entry<Integer, List<NewsBaseDataAdapter>> menuItems : set) {

                for (int i = 0; i < menuItems.getValue().size(); i++) {
                    switch (menuItems.getKey()) {
                        case 0:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_Cattier = (keyword_Cattier + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;
                        case 1:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_NewsSource = (keyword_NewsSource + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;
                        case 2:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_Indtier = (keyword_Indtier + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;
                        case 3:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_NewsOther = (keyword_NewsOther + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;

                        case 4:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_Sector = (keyword_Sector + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;
                        case 5:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_Lang = (keyword_Lang + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;
                        case 6:
                            if (menuItems.getValue().get(i).getChecked()) {
                                keyword_Geo = (keyword_Geo + "," + menuItems.getValue().get(i).getValue());
                            }
                            break;
                    }

                }

            }
        }
        // The argument order differs from the group order, so any new category must be placed by
        // parameter name and not by group index.
        inewsSettingModelPresenter.validations(keyword_Cattier, keyword_Indtier, keyword_Geo, keyword_Lang, keyword_NewsOther, keyword_Sector, keyword_NewsSource );
    }


    private void setUpToolBar() {

        Toolbar toolbar = null;
        // A missing toolbar, or a tablet, skips the title change entirely.
        if (getActivity().findViewById(R.id.toolbar) != null) {
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        }

        // On phones the host activity is cast to MainMobileActivity to set the title.
        if (toolbar != null && !PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.NEWS_OPTION));
            toolbarProductIcon = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
            toolbarProductIcon.setVisibility(View.GONE);
        }

    }


    private void setUpToolBarDefaultSetting() {

        Toolbar toolbar = null;
        if (getActivity().findViewById(R.id.toolbar) != null) {
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        }

        if (toolbar != null && !PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.NEWS_OPTION));
            toolbarProductIcon = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
            toolbarProductIcon.setVisibility(View.GONE);

        }
    }

    @Override
    public void setupNewsSettingResponse(MSFExpandableListAdapter<Integer, NewsBaseDataAdapter> listAdapter) {
        // The response is applied only while isFragmentAvailable returns true; otherwise the
        // adapter is not attached.
        if (isFragmentAvailable()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            mListView_News.setVisibility(View.VISIBLE);
            mListView_News.setAdapter(listAdapter);
            // Groups 0 to 6 are expanded by fixed index, matching the seven category keys read
            // back in submitClick.
            mListView_News.expandGroup(0);
            mListView_News.expandGroup(1);
            mListView_News.expandGroup(2);
            mListView_News.expandGroup(3);
            mListView_News.expandGroup(4);
            mListView_News.expandGroup(5);
            mListView_News.expandGroup(6);
            listAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setupUpdateSetting() {

        // Clearing the flag means a later back press in saveNewsSettings will not submit the same
        // changes again.
        check_box_Flag = false;
        // The previous fragment is told to refresh only when the screen was opened without the
        // SETTING_NEWS_SETTING argument.
        if(fromSetting ==null)
            ((CommonActivity) getActivity()).sendDataToPreviousStackFragment("refresh", true);
        removeFragment(this);
    }

    @Override
    public void checkBoxFlag(boolean bool) {
        check_box_Flag = bool;
    }

    @Override
    public void sendErrorMsg() {
        // Replaces both the progress bar and the list with the error layout.
        error_msg_txt_layout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        mListView_News.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed only when saveNewsSettings returns true, meaning it submitted.
        // Otherwise, and for other keys, handling passes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return saveNewsSettings();
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_NEWS);
    }

    /**
     * Returns true only when it submits, which needs the marker "SETTING_UPDATED" (any case) or
     * the argument "SETTING_NEWS_SETTING", together with check_box_Flag. On phones each such call
     * submits and notifies NewsFragment on the stack. On tablets only the first call does, yet
     * later calls still return true.
     */
    private boolean saveNewsSettings() {
        MSFSharedPreference pref = new MSFSharedPreference(getContext());
        String fromLoggedInNewScreen = null;
        try {
            fromLoggedInNewScreen = pref.getStringValue("SETTING_NEWS_UPDATE");

        } catch (Exception e) {

            MSFLog.error(android.util.Log.getStackTraceString(e));
        }


        pref.close();

        // The marker is written here, but the check below uses the value read before this write.
        // So on a first visit without the argument, the method returns false and submits nothing.
        if (fromLoggedInNewScreen == null) {
            settingSkip(false);
        }

        if ((fromLoggedInNewScreen != null && fromLoggedInNewScreen.equalsIgnoreCase("SETTING_UPDATED")) || (fromSetting != null && fromSetting.equalsIgnoreCase("SETTING_NEWS_SETTING"))) {

            if (check_box_Flag) {
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    if (firstTime) {
                        submitClick();
                        firstTime = false;
                        ((CommonActivity) getActivity()).sendDataToStackFragment("SETTING_NEWS_SETTING", "", NewsFragment.class);
                    }

                } else {
                    submitClick();
                    ((CommonActivity) getActivity()).sendDataToStackFragment("SETTING_NEWS_SETTING", "", NewsFragment.class);
                }

                return true;
            }

            if (!check_box_Flag) {
                return false;
            }
        }

        return false;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

}

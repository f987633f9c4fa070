/*
 * Loads the filter screen for the economic calendar. It first asks the server for the default
 * settings, keeps them, and then builds country and category checkbox lists from the settings JSON
 * passed in the arguments. Each checkbox writes its state straight into its list item, so the
 * items are the shared state that the select-all, restore-default, selection checks and update
 * request all read and rewrite. The adapters and `defaultSetting` exist only after the default
 * response arrives, so the other public methods rely on that load having finished. The update
 * request sends the checked keys as comma-joined strings and sends the view's volatility and tab
 * choices as labels.
 */
package common.features.economiccalendar.filtercalendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.economicsetting.Category;
import com.brivibex.poems.economicsetting.Country;
import com.brivibex.poems.economicsetting.EconomicSettingResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.List;

import network.ResponseCallBack;

import requests.economiccalendar.EconomicCalendarImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class FilterECModel extends BaseModel implements IFilterECModelPresenter {

    /**
     * View callback, used for the progress indicator, the select-all and default/custom toggles,
     * flag images, and reading the chosen volatility and tab.
     */
    IFilterECViewPresenter iFilterECViewPresenter;
    Context mContext;
    /**
     * Each adapter wraps the item list of the parsed argument settings. Checkbox changes mutate
     * those items, so the items, not the views, hold the selection that gets sent.
     */
    MSFCommonAdapter mgvCountry, mgvCategory;
    /**
     * Server default settings, kept so the selectDefault methods can restore them. Null until the
     * default request returns a non-null body.
     */
    EconomicSettingResponse defaultSetting;

    public FilterECModel(IFilterECViewPresenter iFilterECViewPresenter, Context mContext) {
        this.iFilterECViewPresenter = iFilterECViewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void handleArgument(Bundle bundle) {
        // The bundle is applied only after the default settings arrive. The lists are therefore
        // never built before `defaultSetting` is set.
        sendDefaultSettingRequest(bundle);
    }

    /**
     * Nothing is built when the key is missing or its value is null. The adapters then stay null.
     */
    private void handleArgumentAfterSettingResponse(Bundle bundle){
        if(bundle != null && bundle.containsKey("EC_MSG_OBJECT")){
            String ecSetting = bundle.getString("EC_MSG_OBJECT");
            if(ecSetting != null){
                EconomicSettingResponse economicSettingResponse = new Gson().fromJson(ecSetting, EconomicSettingResponse.class);
                iFilterECViewPresenter.initVolatility(economicSettingResponse.getVolatility());
                initAdapterCountry(economicSettingResponse);
                // The checked-all tests run after each adapter is built, so that the view's toggle
                // matches the loaded flags.
                isCountryCheckedAll(economicSettingResponse.getCountry());
                initAdapterCategory(economicSettingResponse);
                isCategoryCheckedAll(economicSettingResponse.getCategory());
            }
        }
    }

    // When every country is checked, the view switches its toggle to "deselect all".
    public void isCountryCheckedAll(List<Country> countries){
        // An empty list leaves this true, so the view still switches to "deselect all".
        boolean isCheckedAll = true;
        for(Country country : countries){
            if(!country.getChecked()){
                isCheckedAll = false;
                break;
            }
        }
        if(isCheckedAll){
            iFilterECViewPresenter.setDeselectAllCountry();
        }
    }

    // When every category is checked, the view switches its toggle to "deselect all".
    public void isCategoryCheckedAll(List<Category> categories){
        boolean isCheckedAll = true;
        for(Category category : categories){
            if(!category.getChecked()){
                isCheckedAll = false;
                break;
            }
        }
        if(isCheckedAll){
            iFilterECViewPresenter.setDeselectAllCategory();
        }
    }

    private void sendDefaultSettingRequest(final Bundle bundle){
        iFilterECViewPresenter.showProgress();
        EconomicCalendarImpl economicCalendarImpl = new EconomicCalendarImpl();
        ResponseCallBack<EconomicSettingResponse> callBack = new ResponseCallBack<EconomicSettingResponse>(mContext) {
            @Override
            protected void onResponse(EconomicSettingResponse response) {
                // Progress is hidden and settings are applied only while the fragment is still
                // available. A null body hides progress but builds nothing.
                if (iFilterECViewPresenter.isFragmentAvailable()) {
                    iFilterECViewPresenter.hideProgress();
                    if (response != null) {
                        defaultSetting = response;
                        handleArgumentAfterSettingResponse(bundle);
                    }
                }
            }

            // This overload and `onError` only hide progress. Neither of them builds the lists.
            @Override
            protected boolean onResponse(int statusCode, String message, Call<EconomicSettingResponse> call, Response<EconomicSettingResponse> response) {
                if (iFilterECViewPresenter.isFragmentAvailable()) {
                    iFilterECViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EconomicSettingResponse> call, String msg) {
                if (iFilterECViewPresenter.isFragmentAvailable()) {
                    iFilterECViewPresenter.hideProgress();
                }
                return false;
            }
        };
        // The request carries the OS version and the app language.
        economicCalendarImpl.getEconomicDefaultSettingRequest(PoemsUtils.getOSVersion(mContext), PoemsMobileUtils.getLanguage(mContext), callBack);
    }

    private void initAdapterCountry(final EconomicSettingResponse economicSettingResponse){
        mgvCountry = new MSFCommonAdapter<Country>(mContext, economicSettingResponse.getCountry());
        // The id order fixes the `views` indices used below: 0 is the container, 1 the flag, 2 the
        // checkbox and 3 the title.
        mgvCountry.setLayoutTextViews(R.layout.country_flag_item, new int[]{R.id.rlContainer, R.id.ivFlag, R.id.rbFlag, R.id.tvTitle});
        mgvCountry.setPopulationListener(new IMSFPopulationListener<Country>() {
            @Override
            public void populateFrom(View v, final int position, final Country data, View[] views) {
                iFilterECViewPresenter.setImageFlag(data.getSettingKey(), (ImageView) views[1]);
                ((TextView) views[3]).setText(data.getDisplayValue());
                CheckBox chkEconomicCalendarCountry = (CheckBox) views[2];
                // The old listener is cleared before `setChecked`. Otherwise setting the bound
                // value would fire a listener from an earlier binding, and that listener would
                // write this state into the item it captured.
                chkEconomicCalendarCountry.setOnCheckedChangeListener(null);
                chkEconomicCalendarCountry.setChecked(data.getChecked());
                // Copies each state change after binding into the item. The update request reads
                // these items.
                chkEconomicCalendarCountry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        data.setChecked(isChecked);
                    }
                });
                // Only a user tap fires onClick, not a programmatic `setChecked`. So select-all
                // and restore-default do not switch the view to custom, but a tap does.
                chkEconomicCalendarCountry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iFilterECViewPresenter.setCustomSelected();
                    }
                });
            }

            @Override
            public void onRowCreate(View v, int position, Country bean, View[] views) {

            }
        });
        iFilterECViewPresenter.initDataToAdapterCountry(mgvCountry, economicSettingResponse.getCountryOption());
    }

    private void initAdapterCategory(final EconomicSettingResponse economicSettingResponse){
        mgvCategory = new MSFCommonAdapter<Category>(mContext, economicSettingResponse.getCategory());
        // With a single id, `views[0]` is the checkbox.
        mgvCategory.setLayoutTextViews(R.layout.economic_category_item, new int[]{R.id.chkCategory});
        mgvCategory.setPopulationListener(new IMSFPopulationListener<Category>() {
            @Override
            public void populateFrom(View v, final int position, final Category data, View[] views) {
                CheckBox chkCategory = (CheckBox) views[0];
                chkCategory.setText(data.getDisplayValue());
                chkCategory.setOnCheckedChangeListener(null);
                chkCategory.setChecked(data.getChecked());
                chkCategory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        data.setChecked(isChecked);
                    }
                });
                chkCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iFilterECViewPresenter.setCustomSelected();
                    }
                });
            }

            @Override
            public void onRowCreate(View v, int position, Category bean, View[] views) {

            }
        });
        iFilterECViewPresenter.initDataToAdapterCategory(mgvCategory);
    }

    @Override
    public void selectAllCategory(boolean isSelectAll) {
        // Rewrites every item's flag, then notifies so that rebinding shows the new states.
        // `mgvCategory` must already have been built.
        for(Category category : (List<Category>) mgvCategory.getItems()){
            category.setChecked(isSelectAll);
        }
        mgvCategory.notifyDataSetChanged();
    }

    @Override
    public void selectDefaultCategory() {
        if(defaultSetting != null){
            List<Category> categories = mgvCategory.getItems();
            for(int i = 0; i < defaultSetting.getCategory().size(); i ++){
                categories.get(i).setChecked(defaultSetting.getCategory().get(i).getChecked());
            }
            mgvCategory.notifyDataSetChanged();
            isCategoryCheckedAll(categories);
        }
    }

    @Override
    public void selectAllCountry(boolean isSelectAll){
        for(Country country : (List<Country>) mgvCountry.getItems()){
            country.setChecked(isSelectAll);
        }
        mgvCountry.notifyDataSetChanged();
    }

    @Override
    public void selectDefaultCountry() {
        if(defaultSetting != null){
            // Same index-by-index restore as for categories, relying on the same order and length.
            List<Country> countries = mgvCountry.getItems();
            for(int i = 0; i < defaultSetting.getCountry().size(); i ++){
                countries.get(i).setChecked(defaultSetting.getCountry().get(i).getChecked());
            }
            mgvCountry.notifyDataSetChanged();
            isCountryCheckedAll(countries);
        }
        // This is called even when `defaultSetting` is null, so the view shows the Default tab
        // whether or not any flags were restored.
        iFilterECViewPresenter.setDefaultSelected();
    }

    @Override
    public void sendEconomicSettingUpdateRequest() {
        iFilterECViewPresenter.showProgress();
        EconomicCalendarImpl economicCalendarImpl = new EconomicCalendarImpl();
        ResponseCallBack<EconomicSettingResponse> callBack = new ResponseCallBack<EconomicSettingResponse>(mContext) {
            @Override
            protected void onResponse(EconomicSettingResponse response) {
                if (iFilterECViewPresenter.isFragmentAvailable()) {
                    iFilterECViewPresenter.hideProgress();
                    iFilterECViewPresenter.goBackToMainScreen();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call<EconomicSettingResponse> call, Response<EconomicSettingResponse> response) {
                if (iFilterECViewPresenter.isFragmentAvailable()) {
                    iFilterECViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<EconomicSettingResponse> call, String msg) {
                if (iFilterECViewPresenter.isFragmentAvailable()) {
                    iFilterECViewPresenter.hideProgress();
                }
                return false;
            }
        };
        // All four values are read at send time, from the items and from the view's current
        // integer choices.
        economicCalendarImpl.sendEconomicSettingUpdateRequest(PoemsUtils.getOSVersion(mContext), getCountrySelected(), getCategorySelected(), getVolatilitySelected(iFilterECViewPresenter.getVolatilitySelected()), getDefaultTabSelected(iFilterECViewPresenter.getCountrySelectedTab()), callBack);
    }

    /**
     * Joins the setting keys of checked items. Example: checked keys "A" and "C" build "A,C," and
     * return "A,C". With none checked, or no adapter, the result is "".
     */
    private String getCountrySelected(){
        StringBuilder selectedCountry = new StringBuilder();
        String result = "";
        if(mgvCountry != null){
            for(Country country : (List<Country>) mgvCountry.getItems()){
                if(country.getChecked()){
                    selectedCountry.append(country.getSettingKey() + ",");
                }
            }
        }
        // The length check guards `removeCommaSign`: on an empty string its substring end would be
        // -1 and throw.
        if(selectedCountry.length() > 0){
            result = removeCommaSign(selectedCountry.toString());
        }
        return result;
    }

    private String getCategorySelected(){
        StringBuilder selectedCategory = new StringBuilder();
        String result = "";
        if(mgvCategory != null){
            for(Category category : (List<Category>) mgvCategory.getItems()){
                if(category.getChecked()){
                    selectedCategory.append(category.getSettingKey() + ",");
                }
            }
        }
        if(selectedCategory.length() > 0){
            result = removeCommaSign(selectedCategory.toString());
        }
        return result;
    }

    /**
     * Drops the last character. The callers pass only non-empty strings that end in a comma.
     */
    private String removeCommaSign(String inputStr){
        return inputStr.substring(0, inputStr.length() - 1);
    }

    @Override
    public boolean isUserSelectCountryItem(){
        if(mgvCountry != null){
            for(Country country : (List<Country>) mgvCountry.getItems()){
                if(country.getChecked()){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isUserSelectCategoryItem(){
        if(mgvCategory != null){
            for(Category category : (List<Category>) mgvCategory.getItems()){
                if(category.getChecked()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The view's tab index 1–4 maps to Default, All, None or Custom. Any other value gives "".
     */
    private String getDefaultTabSelected(int selectedTab){
        String tabSelected = "";
        switch (selectedTab){
            case 1:
                tabSelected = "Default";
                break;
            case 2:
                tabSelected = "All";
                break;
            case 3:
                tabSelected = "None";
                break;
            case 4:
                tabSelected = "Custom";
                break;
        }
        return tabSelected;
    }

    /**
     * The view's volatility index 1–4 maps to ALL, LOW, MED or HIGH. Any other value gives "".
     */
    private String getVolatilitySelected(int volatilitySelected){
        String volatilityValue = "";
        switch (volatilitySelected){
            case 1:
                volatilityValue = "ALL";
                break;
            case 2:
                volatilityValue = "LOW";
                break;
            case 3:
                volatilityValue = "MED";
                break;
            case 4:
                volatilityValue = "HIGH";
                break;
        }
        return volatilityValue;
    }
}

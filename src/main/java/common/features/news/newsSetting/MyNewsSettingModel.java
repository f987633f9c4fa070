/*
 * Loads the news filter options from the server, turns them into a seven-group expandable list for
 * the settings screen, and sends the user's choices back as an update. sendNewsSettingRequest
 * fetches the data. A non-null response goes through updateNewsSettingModel, which builds headers
 * and children, attaches row binders that keep the selection rules in the item objects, and hands
 * the adapter to the presenter. Later, validations takes the collected choice strings, strips them
 * and fills in defaults, records a one-time preference marker and calls
 * sendNewsSettingUpdateRequest. handleArguments has to run before rows are bound for the
 * first-time default to take effect.
 */
package common.features.news.newsSetting;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivibex.core.R;
import com.brivibex.poems.newssetting.NewsSettingRequest;
import com.brivibex.poems.newssettingupdate.NewsSettingupdateRequest;
import com.brivibex.poems.newssettingupdate.NewsSettingupdateResponse;

import common.features.commonviews.CommonActivity;
import common.features.menu.MSFExpandableListAdapter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.news.NewsBaseData;
import requests.news.NewsBaseDataAdapter;
import requests.news.NewsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class MyNewsSettingModel implements INewsSettingModelPresenter {

    /**
     * Set from the FIRST_TIME argument; while it is true, the next checkbox row that is bound is
     * forced on, and then the flag is cleared.
     */
    private boolean isFirstTimeNewsSettings;
    /**
     * The fragment passed to the constructor; it receives the progress, result, error and edit
     * callbacks.
     */
    private final INewsSettingPresenter iNewsSettingPresenter;
    private final Context mContext;
    private HashMap<String, Boolean> checkedRowHashMap = new HashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public void sendNewsSettingRequest() {
        // Progress is shown here and hidden again on each of the three callback paths below.
        iNewsSettingPresenter.showProgress();
        NewsSettingRequest request = new NewsSettingRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));

        NewsRequestImpl repository = new NewsRequestImpl();
        repository.sendNewsSettingRequest(request, new ResponseCallBack<NewsBaseData>(mContext) {
            @Override
            protected void onResponse(NewsBaseData response) {
                iNewsSettingPresenter.hideProgress();
                // A null body is reported through sendErrorMsg instead of building an empty list.
                if (response != null) {
                    updateNewsSettingModel(response);
                } else {
                    iNewsSettingPresenter.sendErrorMsg();
                }
            }

            @Override
            protected boolean onError(Call call, String message) {
                iNewsSettingPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                iNewsSettingPresenter.hideProgress();
                return false;
            }
        });
    }


    @Override
    public void sendNewsSettingUpdateRequest(String autoDetect, String assets, String country, String industry, String source, String subject, String language) {
        iNewsSettingPresenter.showProgress();

        // Each request carries the OS version and app language from the context; the seven choices
        // go into their own fields, with language going to the news-language field.
        NewsSettingupdateRequest request = new NewsSettingupdateRequest();

        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setAutoDetect(autoDetect);
        request.setAssets(assets);
        request.setCountry(country);
        request.setIndustry(industry);
        request.setSource(source);
        request.setSubject(subject);
        request.setNewsLanguage(language);

        NewsRequestImpl repository = new NewsRequestImpl();
        repository.sendNewsSettingupdateRequest(request, new ResponseCallBack<NewsSettingupdateResponse>(mContext) {
            @Override
            protected void onResponse(NewsSettingupdateResponse response) {
                // Each callback checks isFragmentAvailable first, so a reply that arrives after
                // the screen is gone makes no UI calls; only a successful body triggers
                // setupUpdateSetting.
                if (iNewsSettingPresenter.isFragmentAvailable()) {
                    iNewsSettingPresenter.hideProgress();
                    iNewsSettingPresenter.setupUpdateSetting();
                }
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (iNewsSettingPresenter.isFragmentAvailable()) {
                    iNewsSettingPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                if (iNewsSettingPresenter.isFragmentAvailable()) {
                    iNewsSettingPresenter.hideProgress();
                }
                return false;
            }
        });

    }

    /**
     * Normalises the seven choice strings and sends them. Every argument must be non-null, since
     * each one is tested with isEmpty.
     */
    @Override
    public void validations(String autoDetectChoices, String assetChoices, String countryChoices, String industryChoices, String sourceChoices, String subjectChoices, String languageChoices) {
        String autodetection = null;
        String Assests = null;
        String Country = null;
        String subject = null;
        String source = null;
        String Industry = null;
        String Language = null;


        // Drop the first character of each non-empty value; empty values fall back to defaults below.
        if (!autoDetectChoices.isEmpty()) {
            autodetection = autoDetectChoices.substring(1);
        } else {
            autodetection = autoDetectChoices;
        }
        if (!assetChoices.isEmpty()) {
            Assests = assetChoices.substring(1);
        } else {
            Assests = assetChoices;
        }
        if (!countryChoices.isEmpty()) {
            Country = countryChoices.substring(1);
        } else {
            Country = countryChoices;
        }
        if (!industryChoices.isEmpty()) {
            Industry = industryChoices.substring(1);
        } else {
            Industry = industryChoices;
        }
        if (!sourceChoices.isEmpty()) {
            source = sourceChoices.substring(1);
        } else {
            source = sourceChoices;
        }
        if (!subjectChoices.isEmpty()) {
            subject = subjectChoices.substring(1);
        } else {
            subject = subjectChoices;
        }
        if (!languageChoices.isEmpty()) {
            Language = languageChoices.substring(1);
        } else {
            Language = languageChoices;
        }
        // Defaults for anything still empty: auto-detect, assets and language become "0", while
        // country, subject, source and industry become "-1". Example: "X12" is sent as "12", while
        // a one-character value such as "X" becomes empty and so takes the default.
        if (autodetection.isEmpty()) {
            autodetection = String.valueOf(0);
        }
        if (Assests.isEmpty()) {
            Assests = String.valueOf(0);
        }
        if (Country.isEmpty()) {
            Country = "-1";
        }
        if (subject.isEmpty()) {
            subject = "-1";
        }
        if (source.isEmpty()) {
            source = "-1";
        }
        if (Industry.isEmpty()) {
            Industry = "-1";
        }
        if (Language.isEmpty()) {
            Language = String.valueOf(0);
        }
        // The marker is written only when the key is absent or reading it threw. The exception is
        // logged and treated as absent, and a later save leaves the stored SETTING_UPDATED value
        // as it is.
        MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        String newsupdate = null;
        try {
            newsupdate = sharedPreference.getStringValue("SETTING_NEWS_UPDATE");
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        if (newsupdate == null) {
            sharedPreference.putString("SETTING_NEWS_UPDATE", "SETTING_UPDATED");
            sharedPreference.close();
        }
        // The argument order matches the update request's parameters: industry comes before source
        // and subject.
        sendNewsSettingUpdateRequest(autodetection, Assests, Country, Industry, source, subject, Language);
    }

    /**
     * The flag only affects rows bound after this call; a missing bundle or key leaves it false.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("FIRST_TIME")) {
                isFirstTimeNewsSettings = bundle.getBoolean("FIRST_TIME");
            }
        }
    }


    /**
     * The fragment is stored as the presenter, so NewsSettingFragment must implement
     * INewsSettingPresenter.
     */
    public MyNewsSettingModel(NewsSettingFragment newsSettingFragment, Context mContext) {
        iNewsSettingPresenter = newsSettingFragment;
        this.mContext = mContext;
    }

    /**
     * Each header's value equals its group index, and childHashMap uses the same index as its key.
     * So group 0 is auto-detect, 1 language, 2 asset, 3 source, 4 subject, 5 industry and 6
     * country; the child binder's position checks depend on this order.
     */
    private void updateNewsSettingModel(NewsBaseData response) {
        List<NewsBaseDataAdapter> headers = new ArrayList<>();

        NewsBaseDataAdapter autoDetectHeader = new NewsBaseDataAdapter();
        autoDetectHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_AUTODETECT));
        autoDetectHeader.setValue(String.valueOf(0));

        NewsBaseDataAdapter languageHeader = new NewsBaseDataAdapter();
        languageHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_LANGUAGE));
        languageHeader.setValue(String.valueOf(1));


        NewsBaseDataAdapter assetHeader = new NewsBaseDataAdapter();
        assetHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_ASSET));
        assetHeader.setValue(String.valueOf(2));


        NewsBaseDataAdapter sourceHeader = new NewsBaseDataAdapter();
        sourceHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_SOURCE));
        sourceHeader.setValue(String.valueOf(3));


        NewsBaseDataAdapter subjectHeader = new NewsBaseDataAdapter();
        subjectHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_SUBJECT));
        subjectHeader.setValue(String.valueOf(4));


        NewsBaseDataAdapter industryHeader = new NewsBaseDataAdapter();
        industryHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_INDUSTRY));
        industryHeader.setValue(String.valueOf(5));


        NewsBaseDataAdapter countryHeader = new NewsBaseDataAdapter();
        countryHeader.setTitle(mContext.getResources().getString(R.string.NEWS_SET_COUNTRY));
        countryHeader.setValue(String.valueOf(6));


        headers.add(autoDetectHeader);
        headers.add(languageHeader);
        headers.add(assetHeader);
        headers.add(sourceHeader);
        headers.add(subjectHeader);
        headers.add(industryHeader);
        headers.add(countryHeader);


        HashMap<Integer, List<NewsBaseDataAdapter>> childHashMap = new HashMap();

        List<NewsBaseDataAdapter> autoDetects = new ArrayList<>();
        // Auto-detect is on only when the response has a non-empty list whose first entry is
        // checked; a null or empty list gives off.
        if (response.getAutoDetect() != null && !response.getAutoDetect().isEmpty()
                && response.getAutoDetect().get(0).getChecked()) {
            autoDetects.addAll(getAutoDetectValues(true));
        } else {
            autoDetects.addAll(getAutoDetectValues(false));
        }

        List<NewsBaseDataAdapter> language = new ArrayList<>();
        // The remaining groups copy the server lists as they are; a null list would make addAll
        // throw.
        language.addAll(response.getLanguage());

        List<NewsBaseDataAdapter> assest = new ArrayList<>();
        assest.addAll(response.getAsset());

        List<NewsBaseDataAdapter> source = new ArrayList<>();
        source.addAll(response.getSource());

        List<NewsBaseDataAdapter> subject = new ArrayList<>();
        subject.addAll(response.getSubject());

        List<NewsBaseDataAdapter> industry = new ArrayList<>();
        industry.addAll(response.getIndustry());

        List<NewsBaseDataAdapter> country = new ArrayList<>();
        country.addAll(response.getCountry());


        childHashMap.put(0, autoDetects);
        childHashMap.put(1, language);
        childHashMap.put(2, assest);
        childHashMap.put(3, source);
        childHashMap.put(4, subject);
        childHashMap.put(5, industry);
        childHashMap.put(6, country);

        // Declared final because the row listeners below capture it to read and refresh the child
        // lists.
        final MSFExpandableListAdapter<Integer, NewsBaseDataAdapter> menuMSFExpandableListAdapter = new MSFExpandableListAdapter<>(mContext, headers, childHashMap);

        // These id arrays fix the viewRef indices the binders use: a header gets title 0, arrow 1
        // and root 2, and a child gets checkbox 0 and radio button 1.
        menuMSFExpandableListAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.news_header_list_item,
                com.brivibex.phillip.R.layout.news_setting_child_item,
                new int[]{com.brivibex.phillip.R.id.news_header_item,
                        com.brivibex.phillip.R.id.news_header_arrow, com.brivibex.phillip.R.id.layoutNewSettingsRoot},
                new int[]{com.brivibex.phillip.R.id.news_check_list, com.brivibex.phillip.R.id.radioButton});
        menuMSFExpandableListAdapter.setPopulationListener(new IMSFExpandablePopulationListener<NewsBaseDataAdapter>() {

            @Override
            public void populateFrom(int groupPosition, boolean isExpanded, View currentView, ViewGroup parent, NewsBaseDataAdapter objData, View[] viewRef) {
                ((TextView) viewRef[0]).setText(objData.getTitle());
                // Expanded and collapsed headers show different glyphs in the icon typeface;
                // mContext must be a CommonActivity for the cast to succeed.
                if (isExpanded) {
                    ((TextView) viewRef[1]).setText("-");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewRef[1]));
                } else {
                    ((TextView) viewRef[1]).setText("8");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewRef[1]));
                }
                PoemsMobileUtils.changeBackgroundColorForTable(viewRef[2], true, mContext);
            }

            @Override
            public void onRowCreate(int groupPosition, boolean isExpanded, View createView, ViewGroup parent, NewsBaseDataAdapter objData, View[] viewRef) {
                // Applies the same arrow update as populateFrom when the header row view is first
                // created.
                if (isExpanded) {
                    ((TextView) viewRef[1]).setText("-");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewRef[1]));
                } else {
                    ((TextView) viewRef[1]).setText("8");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewRef[1]));
                }
            }
        }, new IMSFExpandableChildListener<NewsBaseDataAdapter>() {

            @Override
            public void populateFrom(final int groupPosition, final int childPosition, final boolean isLastChild, View currentView, ViewGroup parent, NewsBaseDataAdapter objData, View[] viewRef) {
                // Group 0 rows show a radio button and all other groups show a checkbox; one child
                // layout serves both, so the unused control is hidden. The listener is cleared
                // before setChecked so that restoring a recycled view's state does not fire the
                // handler of the row it last showed.
                if (groupPosition == 0) {
                    ((CheckBox) viewRef[0]).setVisibility(View.GONE);
                    ((RadioButton) viewRef[1]).setVisibility(View.VISIBLE);
                    ((RadioButton) viewRef[1]).setText(objData.getTitle());
                    ((RadioButton) viewRef[1]).setOnCheckedChangeListener(null);
                    ((RadioButton) viewRef[1]).setChecked(objData.getChecked());
                    ((RadioButton) viewRef[1]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (groupPosition == 0) {
                                NewsBaseDataAdapter autoDetectZeroChild, autoDetectOneChild;

                                // The tapped row takes b and the other auto-detect row takes the
                                // opposite, so tapping child 1 on turns child 0 off. Both reads
                                // rely on the two-row order built by getAutoDetectValues.
                                if (childPosition == 0) {
                                    autoDetectOneChild = menuMSFExpandableListAdapter.getChildItems().get(0).get(1);
                                    autoDetectZeroChild = menuMSFExpandableListAdapter.getChildItems().get(0).get(0);
                                    autoDetectOneChild.setChecked(!b);
                                    autoDetectZeroChild.setChecked(b);
                                } else {
                                    autoDetectOneChild = menuMSFExpandableListAdapter.getChildItems().get(0).get(0);
                                    autoDetectZeroChild = menuMSFExpandableListAdapter.getChildItems().get(0).get(1);
                                    autoDetectOneChild.setChecked(!b);
                                    autoDetectZeroChild.setChecked(b);
                                }
                                // Rebinding redraws the other radio button from the updated item
                                // state.
                                menuMSFExpandableListAdapter.notifyDataSetChanged();
                            }
                            // Every edit, in either kind of group, is reported to the presenter
                            // through these two calls.
                            iNewsSettingPresenter.checkBoxFlag(true);
                            iNewsSettingPresenter.enablebutton();
                        }
                    });
                } else {
                    ((CheckBox) viewRef[0]).setVisibility(View.VISIBLE);
                    ((RadioButton) viewRef[1]).setVisibility(View.GONE);
                    ((CheckBox) viewRef[0]).setTag(groupPosition + " " + childPosition);
                    ((CheckBox) viewRef[0]).setText(objData.getTitle());
                    ((CheckBox) viewRef[0]).setOnCheckedChangeListener(null);
                    // Only the first checkbox row bound after a first-time launch is forced on.
                    // The listener is null at that moment, so the item's checked state is set
                    // here as well.
                    if (isFirstTimeNewsSettings) {
                        objData.setChecked(true);
                        ((CheckBox) viewRef[0]).setChecked(true);
                        isFirstTimeNewsSettings = false;
                    } else {
                        ((CheckBox) viewRef[0]).setChecked(objData.getChecked());
                    }
                    ((CheckBox) viewRef[0]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // The positions come back from the tag written during binding, in the
                            // form "group child"; "3 2" parses to group 3, child 2.
                            String groupPositionAndChildPosition = (String) compoundButton.getTag();

                            String[] tags = groupPositionAndChildPosition.split(" ");

                            int groupPosition = Integer.parseInt(tags[0]);
                            int childPosition = Integer.parseInt(tags[1]);

                            NewsBaseDataAdapter item = menuMSFExpandableListAdapter.getChild(groupPosition, childPosition);
                            final List<NewsBaseDataAdapter> list = menuMSFExpandableListAdapter.getChildItems().get(groupPosition);

                            if (item != null) {
                                // For source, subject, industry and country, child 0 acts as
                                // select-all. Toggling it sets every row to b; row 0 is then
                                // cleared and set back to b by the item update, so all rows end up
                                // equal. Toggling any other row clears row 0 and sets only that
                                // row: unchecking row 3 after select-all leaves row 0 off and rows
                                // 1, 2 and 4 on. Language and asset rows change only themselves.
                                if (groupPosition != 1 && groupPosition != 2) {
                                    if (childPosition == 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            if (b) {
                                                list.get(i).setChecked(true);
                                            } else {
                                                list.get(i).setChecked(false);
                                            }
                                        }
                                    }
                                    list.get(0).setChecked(false);
                                }
                                item.setChecked(b);
                            }
                            compoundButton.setChecked(b);

                            iNewsSettingPresenter.checkBoxFlag(true);
                            iNewsSettingPresenter.enablebutton();

                            // Rebinding the list makes the other checkboxes show their new item
                            // states.
                            menuMSFExpandableListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View createView, ViewGroup parent, NewsBaseDataAdapter objData, View[] viewRef) {

            }

        });

        // The presenter receives the adapter only after both binders are attached.
        iNewsSettingPresenter.setupNewsSettingResponse(menuMSFExpandableListAdapter);
    }

    /**
     * Returns two entries: value "1" first, then value "0". Exactly one of them is checked, and a
     * true autoDetectOn checks the first.
     */
    private List<NewsBaseDataAdapter> getAutoDetectValues(boolean autoDetectOn) {
        List<NewsBaseDataAdapter> newsBaseDataAdapters = new ArrayList<>();
        NewsBaseDataAdapter baseData = new NewsBaseDataAdapter();
        baseData.setTitle(mContext.getResources().getString(R.string.AUTO_DETECT_ONE));
        baseData.setValue(String.valueOf(1));
        if (autoDetectOn) {
            baseData.setChecked(true);
        } else {
            baseData.setChecked(false);
        }

        NewsBaseDataAdapter baseData1 = new NewsBaseDataAdapter();
        baseData1.setTitle(mContext.getResources().getString(R.string.AUTO_DETECT_TWO));
        baseData1.setValue(String.valueOf(0));

        if (autoDetectOn) {
            baseData1.setChecked(false);
        } else {
            baseData1.setChecked(true);
        }

        newsBaseDataAdapters.add(baseData);
        newsBaseDataAdapters.add(baseData1);
        return newsBaseDataAdapters;
    }
}

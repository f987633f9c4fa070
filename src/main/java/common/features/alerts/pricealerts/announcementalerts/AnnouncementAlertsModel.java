/*
 * Loads announcement alerts for one product type and hands the view presenter a list adapter that
 * shows them. sendGetAnnouncementAlertList maps the spinner label to a product code, then sends
 * either the general request or, for forex, a separate request, each carrying the timestamp stored
 * after the last non-empty reply. A non-empty reply stores its new timestamp and is bound to rows
 * whose text and background colours follow the current theme and each item's highlight flag.
 * setSpinnerData builds the product labels from the cached product access list and records where
 * each product landed, which the view reads back through the position getters.
 */
package common.features.alerts.pricealerts.announcementalerts;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.alertsannouncementalerts.AlertsAnnouncementAlertsRequest;
import com.brivibex.poems.alertsannouncementalerts.AlertsAnnouncementAlertsResponse;
import com.brivibex.poems.alertsannouncementalerts.Announcement;
import com.brivibex.poems.alertsfxannouncementalerts.AlertsFxAnnouncementAlertsRequest;
import com.brivibex.poems.alertsfxannouncementalerts.AlertsFxAnnouncementAlertsResponse;
import com.brivibex.poems.alertsfxannouncementalerts.Data;

import common.features.adapter.SpinnerAdapter;
import common.features.inbox.announcementalerts.IAnnouncementAlertsModelPresenter;
import common.features.inbox.announcementalerts.IAnnouncementAlertsViewPresenter;
import common.features.searchcomponent.ProductAccess;
import common.features.settingapppreference.AppPreferenceGetData;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;
import utils.Constants;

/**
 * Keeps the view presenter and context given at construction; every network reply first asks the
 * presenter whether its fragment is still available before touching the view.
 */
public class AnnouncementAlertsModel implements IAnnouncementAlertsModelPresenter {

    private IAnnouncementAlertsViewPresenter iAnnouncementAlertsViewPresenter;
    private Context mContext = null;
    /**
     * Set from the server timestamp on each non-empty reply of either kind; no shown code reads it
     * back.
     */
    private String mLastUpdatedTime = null;
    /**
     * Spinner indexes of the Stock, CFD, Unit Trust and Forex entries, left at -1 until
     * initializeTheProductTypeSpinner adds that entry.
     */
    private int eqPos = -1,cfdPos = -1, utPos = -1, fxPos = -1;

    public AnnouncementAlertsModel(IAnnouncementAlertsViewPresenter iAnnouncementAlertsViewPresenter, Context context) {
        this.iAnnouncementAlertsViewPresenter = iAnnouncementAlertsViewPresenter;
        this.mContext = context;

    }

    /**
     * Chooses the request by product code: "FX" goes to sendFxAnnouncementRequest, and every other
     * code, including "" from an unknown label, goes out as the general request.
     */
    @Override
    public void sendGetAnnouncementAlertList(String type) {

        String product = getProduct(type);
        final MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);

        // The last saved timestamp is kept per account, under the account number plus a fixed
        // suffix; with nothing saved, an empty string is sent.
        String TimeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9301");
        TimeStamp = TimeStamp == null ? "" : TimeStamp;


        if("FX".equalsIgnoreCase(product)){
            sendFxAnnouncementRequest(product);
        }else{
            AlertsAnnouncementAlertsRequest request = new AlertsAnnouncementAlertsRequest();

            request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
            request.setAnnouncementTimeStamp(TimeStamp);
            request.setProduct(product);

            new AlertsPriceListReqImpl().sendGetAnnouncementAlertsListRequest(request, new ResponseCallBack<AlertsAnnouncementAlertsResponse>(mContext) {
                @Override
                protected void onResponse(AlertsAnnouncementAlertsResponse response) {
                    // The reply may arrive after the screen is gone, so nothing is done unless the
                    // fragment is still available.
                    if (!iAnnouncementAlertsViewPresenter.isFragmentAvailable()) {
                        return;
                    }
                    // The timestamp is stored only when at least one announcement came back, so an
                    // empty reply leaves the next request's timestamp unchanged.
                    if (response != null && response.getAnnouncements() != null && !response.getAnnouncements().isEmpty()) {


                        setLastUpdatedTime(response.getTimeStamp());
                        sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9301", response.getTimeStamp());

                        handelAddResponse(response);

                    } else {
                        // On a null or empty list the progress bar is removed; the empty view gets
                        // the server message only when a response object exists, so a null
                        // response just clears the spinner.
                        if (!iAnnouncementAlertsViewPresenter.isFragmentAvailable()) {
                            return;
                        }
                        iAnnouncementAlertsViewPresenter.removeProgressBar();
                        if (response != null) {
                            iAnnouncementAlertsViewPresenter.updateEmptyView(response.getMsg());
                        }
                    }
                }

                // For a failed response code the progress bar is hidden and false is returned,
                // leaving the rest to the base callback.
                @Override
                protected boolean onResponse(int responseCode, String errorMessage,
                                             Call call, Response response) {
                    iAnnouncementAlertsViewPresenter.hideProgressbar();
                    return false;
                }

                // Errors change no view state here and return false to the base callback.
                @Override
                protected boolean onError(Call call, String t) {
                    return false;
                }


            });
        }

    }

    /**
     * Same flow as the general request but with forex request and response types, whose list is
     * read through getData and whose timestamp through getTimestamp.
     */
    private void sendFxAnnouncementRequest(String product) {
        final MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);

        // Forex uses its own key, the general key plus "FX", so the two timestamps advance
        // independently.
        String TimeStamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9301FX");
        TimeStamp = TimeStamp == null ? "" : TimeStamp;

        AlertsFxAnnouncementAlertsRequest request = new AlertsFxAnnouncementAlertsRequest();

        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        request.setAnnouncementTimeStamp(TimeStamp);
        request.setProduct(product);

        new AlertsPriceListReqImpl().sendGetFxAnnouncementAlertsListRequest(request, new ResponseCallBack<AlertsFxAnnouncementAlertsResponse>(mContext) {
            @Override
            protected void onResponse(AlertsFxAnnouncementAlertsResponse response) {
                if (!iAnnouncementAlertsViewPresenter.isFragmentAvailable()) {
                    return;
                }
                // A non-empty data list stores the new forex timestamp and builds the adapter.
                if (response != null && response.getData() != null && response.getData().size() > 0) {

                    setLastUpdatedTime(response.getTimestamp());
                    sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9301FX", response.getTimestamp());

                    handelFxResponse(response);
                } else if (response != null) {
                    iAnnouncementAlertsViewPresenter.updateEmptyView(response.getMsg());
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage,
                                         Call call, Response response) {
                iAnnouncementAlertsViewPresenter.hideProgressbar();
                return false;
            }

            @Override
            protected boolean onError(Call call, String t) {
                return false;
            }


        });
    }

    /**
     * Binds the forex items to the shared row layout; rows are filled by the population listener
     * each time the adapter populates a position.
     */
    private void handelFxResponse(AlertsFxAnnouncementAlertsResponse response) {
        MSFCommonAdapter<Data> msfCommonAdapter = new MSFCommonAdapter<>(mContext,response.getData());
        // populateFrom reads viewHolder entries in this same order: title text, time text, then
        // the row container whose background is set.
        msfCommonAdapter.setLayoutTextViews(R.layout.item_alertannouncement, new int[]{R.id.tv_alert_announcementTitile, R.id.tv_alert_time, com.brivibex.core.R.id.parent});
        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<Data>() {
            @Override
            public void populateFrom(View view, int position, Data data, View[] viewHolder) {

                ((TextView) viewHolder[0]).setText(data.getTitle());
                ((TextView) viewHolder[1]).setText(data.getTime());

                applyTextColor(((TextView) viewHolder[0]));
                // Picks the same four colours as applyHighlightColor: highlight or normal
                // background, each in a dark or light variant from the current theme.
                if (data.getHighlight()) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        viewHolder[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_dark));
                    } else {
                        viewHolder[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_light));
                    }
                } else {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                        viewHolder[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
                    } else {
                        viewHolder[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
                    }
                }
            }

            @Override
            public void onRowCreate(View v, int position, Data data, View[] viewHolder) {

            }
        });
        iAnnouncementAlertsViewPresenter.setAnnouncementListAdapter(msfCommonAdapter);
    }

    /**
     * Compares the label case-insensitively against the localized alert strings, e.g. a type equal
     * to the ALERT_FOREX text returns "FX".
     */
    private String getProduct(String type) {

        if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_GENERAL).equalsIgnoreCase(type)) {
            return "All";
        }else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK).equalsIgnoreCase(type)) {
            return "ST";
        }
         else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD).equalsIgnoreCase(type)) {
            return "CFD";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST).equalsIgnoreCase(type)) {
            return "UT";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX).equalsIgnoreCase(type)) {
            return "FX";
        }


        // A label matching none of the five strings yields "", which still goes out as the general
        // request.
        return "";
    }


    /**
     * Builds the label list, which also refreshes the stored positions, then hands the presenter a
     * spinner adapter over it.
     */
    @Override
    public void setSpinnerData() {
        mContext.getResources().getStringArray(R.array.alert_PRODUCT);
        ArrayList<String> productType = initializeTheProductTypeSpinner();
        SpinnerAdapter mSpinnerAdapter = new SpinnerAdapter<>(mContext,productType);
        // The spinner adapter is given null for both population arguments.
        mSpinnerAdapter.setPopulationListener(null, null);
        iAnnouncementAlertsViewPresenter.setUpSpinnerAdapter(mSpinnerAdapter);

    }


    /**
     * General-request counterpart of handelFxResponse with the same layout and id order, but with
     * the background set through applyHighlightColor.
     */
    private void handelAddResponse(AlertsAnnouncementAlertsResponse response) {
        MSFCommonAdapter<Announcement> msfCommonAdapter = new MSFCommonAdapter<>(mContext,response.getAnnouncements());
        msfCommonAdapter.setLayoutTextViews(R.layout.item_alertannouncement, new int[]{R.id.tv_alert_announcementTitile, R.id.tv_alert_time, com.brivibex.core.R.id.parent});
        msfCommonAdapter.setPopulationListener(new IMSFPopulationListener<Announcement>() {
            @Override
            public void populateFrom(View view, int position, Announcement announcement, View[] viewHolder) {
                ((TextView) viewHolder[0]).setText(announcement.getTitle());
                ((TextView) viewHolder[1]).setText(announcement.getTime());
                applyTextColor(((TextView) viewHolder[0]));
                // The third view is cast to RelativeLayout, so the row's parent id must refer to
                // that layout type.
                applyHighlightColor(announcement.getHighlight(), (RelativeLayout) viewHolder[2]);
            }

            @Override
            public void onRowCreate(View v, int position, Announcement object, View[] viewHolder) {

            }
        });
        iAnnouncementAlertsViewPresenter.setAnnouncementListAdapter(msfCommonAdapter);
    }


    /**
     * Four outcomes: highlighted dark, highlighted light, normal dark or normal light, with the
     * theme read again for each call.
     */
    private void applyHighlightColor(Boolean highlight, RelativeLayout r) {

        if (highlight) {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                r.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_dark));
            } else {
                r.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_light));
            }

        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                r.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
            } else {
                r.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
            }

        }
    }


    /**
     * Title text is the secondary white colour in the dark theme and black otherwise; called for
     * every populated row, so reused rows are recoloured too.
     */
    private void applyTextColor(TextView tv) {
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tv.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }
    }


    public void setLastUpdatedTime(String time) {
        this.mLastUpdatedTime = time;
    }


    /**
     * Returns General first, then at most one entry each for Stock, CFD, Forex and Unit Trust in
     * that fixed order, whatever order the access list uses. Example: access to EQ and FX only
     * gives [General, Stock, Forex], with eqPos 1 and fxPos 2 while cfdPos and utPos stay as they
     * were.
     */
    public ArrayList<String> initializeTheProductTypeSpinner() {
        ArrayList<String> adapterList = new ArrayList<String>();
        try {

            ArrayList<String> equityList = new ArrayList<>();
            ArrayList<String> CFDList = new ArrayList<>();
            ArrayList<String> ForexList = new ArrayList<>();
            ArrayList<String> UnitTrustList = new ArrayList<>();
            ArrayList<String> EdsList = new ArrayList<>();
            // Product access comes from the app cache; if it is absent, size() throws, the catch
            // logs it, and the returned list holds only General.
            ArrayList<ProductAccess> mProductAccess = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_KEY");

            adapterList.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_GENERAL));


            // Only entries with access granted count, and the else-if order decides between
            // matches: an icon containing "EQ" is treated as equity even if it also contains "CFD"
            // or "FX".
            for (int i = 0; i < mProductAccess.size(); i++) {

                // The contains check on each list keeps repeated icons of one product from adding
                // the label twice.
                if (mProductAccess.get(i).getIcon().toLowerCase().contains("EQ".toLowerCase()) && mProductAccess.get(i).getAccess() && !equityList.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK))) {
                    equityList.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK));
                } else if (mProductAccess.get(i).getIcon().toLowerCase().contains("CFD".toLowerCase()) && mProductAccess.get(i).getAccess() && !CFDList.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD))) {
                    CFDList.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD));
                } else if (mProductAccess.get(i).getIcon().toLowerCase().contains("FX".toLowerCase()) && mProductAccess.get(i).getAccess() && !ForexList.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX))) {
                    ForexList.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX));
                } else if (mProductAccess.get(i).getIcon().toLowerCase().equalsIgnoreCase("UT".toLowerCase()) && mProductAccess.get(i).getAccess() && !UnitTrustList.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST))) {
                    UnitTrustList.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST));
                }
            }


            if (equityList.size() > 0) {
                adapterList.addAll(equityList);
                // Each position is the last index after adding, since each product list holds at
                // most one label.
                setEqPos(adapterList.size()-1);
            }
            if (CFDList.size() > 0) {
                 // The CFD entry is added and its position recorded only when the language value
                 // read from preferences is "1".
                 if (AppPreferenceGetData.getLanguageValues(false, mContext).equals("1")) {
                    adapterList.addAll(CFDList);
                    setCfdPos(adapterList.size()-1);
                } else {
                    // In other languages the single CFD label is removed before addAll, so nothing
                    // is added and cfdPos is not updated.
                    CFDList.remove(0);
                    adapterList.addAll(CFDList);
                }
            }
            if (ForexList.size() > 0) {
                adapterList.addAll(ForexList);
                setFxPos(adapterList.size()-1);
            }
            if (UnitTrustList.size() > 0) {
                adapterList.addAll(UnitTrustList);
                setUtPos(adapterList.size()-1);
            }

        } catch (Exception e) {
            // Any failure while building is logged and the labels gathered so far are still
            // returned.
            MSFLog.error(Log.getStackTraceString(e));
        }
        return adapterList;
    }

    /**
     * Read through the presenter interface; -1 means Stock was not added.
     */
    @Override
    public int getEqPos() {
        return eqPos;
    }

    public void setEqPos(int eqPos) {
        this.eqPos = eqPos;
    }

    /**
     * -1 means CFD was not added, which includes languages other than "1".
     */
    @Override
    public int getCfdPos() {
        return cfdPos;
    }

    public void setCfdPos(int cfdPos) {
        this.cfdPos = cfdPos;
    }

    /**
     * -1 means no access entry with icon "UT" had access.
     */
    @Override
    public int getUtPos() {
        return utPos;
    }

    public void setUtPos(int utPos) {
        this.utPos = utPos;
    }

    /**
     * -1 means Forex was not added.
     */
    @Override
    public int getFxPos() {
        return fxPos;
    }

    public void setFxPos(int fxPos) {
        this.fxPos = fxPos;
    }
}

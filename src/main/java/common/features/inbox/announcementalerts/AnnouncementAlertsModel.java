/*
 * Drives the announcement alerts screen: it builds the product spinner from the cached product
 * access list, turns a chosen spinner label into a product code, requests that product's
 * announcements and gives the view presenter either a list adapter or an empty-state message. Each
 * request goes through AlertsPriceListReqImpl with an anonymous ResponseCallBack; FX uses its own
 * request and response types, and the other products share one pair. Each branch sends the
 * timestamp saved from its last non-empty response and stores the new one under a per-account
 * preference key. The spinner positions recorded while the spinner is built are exposed through
 * the getters; they start at -1 and are set only when that product is added.
 */
package common.features.inbox.announcementalerts;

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
import common.features.searchcomponent.ProductAccess;
import common.features.settingapppreference.AppPreferenceGetData;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;
import utils.Constants;

/**
 * <P>
 * Used for handling the model components.
 */
public class AnnouncementAlertsModel implements IAnnouncementAlertsModelPresenter {

    /**
     * Receives adapters, empty-state text and progress changes; the data callbacks first ask it
     * whether the fragment is still available before touching the UI.
     */
    private IAnnouncementAlertsViewPresenter iAnnouncementAlertsViewPresenter;
    private Context mContext = null;
    /**
     * Timestamp of the latest response that carried announcements; it is set only on that path,
     * never from an empty response.
     */
    private String mLastUpdatedTime = null;

    /**
     * Index of each product's label in the list built by initializeTheProductTypeSpinner; -1 until
     * that product is added, and not reset when the list is built again.
     */
    private int eqPos = -1;
    private int cfdPos = -1;
    private int utPos = -1;
    private int fxPos = -1;

    public AnnouncementAlertsModel(IAnnouncementAlertsViewPresenter iAnnouncementAlertsViewPresenter, Context mContext) {
        this.iAnnouncementAlertsViewPresenter = iAnnouncementAlertsViewPresenter;
        this.mContext = mContext;
    }

    /**
     * send request to get the announcement alerts list
     *
     * @param selectprod selected po type
     */
    @Override
    public void sendGetAnnouncementAlertList(String selectprod) {
        // Unmatched labels map to an empty product code, which is still sent on the non-FX path.
        String product = getProduct(selectprod);
        // call api to get the Announcement details for the selected po type
        // send request
        String previousTimestamp;
        final MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        // The key is the account number plus a fixed suffix, so each account keeps its own last
        // timestamp; a missing value becomes an empty string, so the request always carries a
        // timestamp field.
        previousTimestamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9301");
        if (previousTimestamp == null) {
            previousTimestamp = "";
        }
        // FX goes to a separate endpoint with its own request type, and it reads its own timestamp
        // key inside sendFxAnnouncementRequest.
        if ("FX".equalsIgnoreCase(product)) {
            sendFxAnnouncementRequest(product);
        } else {
            AlertsAnnouncementAlertsRequest alertsAnnouncementAlertsRequest = new AlertsAnnouncementAlertsRequest();
            alertsAnnouncementAlertsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            alertsAnnouncementAlertsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
            alertsAnnouncementAlertsRequest.setAnnouncementTimeStamp(previousTimestamp);
            alertsAnnouncementAlertsRequest.setProduct(product);
            AlertsPriceListReqImpl alertsPriceListImp = new AlertsPriceListReqImpl();
            ResponseCallBack<AlertsAnnouncementAlertsResponse> responseCallBack = new ResponseCallBack<AlertsAnnouncementAlertsResponse>(mContext) {
                @Override
                protected void onResponse(AlertsAnnouncementAlertsResponse response) {
                    // Only a non-empty announcement list advances the saved timestamp, so an empty
                    // or null reply leaves the stored timestamp for the next request unchanged.
                    if (iAnnouncementAlertsViewPresenter.isFragmentAvailable() && response != null && response.getAnnouncements() != null && !response.getAnnouncements().isEmpty()) {
                        setLastUpdatedTime(response.getTimeStamp());
                        //Save the latest time stamp
                        sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9301", response.getTimeStamp());

                        handelAddResponse(response);
                    } else if (iAnnouncementAlertsViewPresenter.isFragmentAvailable()) {
                        iAnnouncementAlertsViewPresenter.removeProgressBar();
                        if (response != null) {
                            iAnnouncementAlertsViewPresenter.updateEmptyView(response.getMsg());
                        }
                    }
                }

                // This overload receives the raw response code and message; it hides the progress
                // bar whether or not the fragment is available, and returns false.
                @Override
                protected boolean onResponse(int responseCode, String message, retrofit2.Call call, retrofit2.Response response) {
                    iAnnouncementAlertsViewPresenter.hideProgressbar();
                    return false;
                }

                @Override
                protected boolean onError(Call call, String errorMsg) {
                    return false;
                }
            };
            alertsPriceListImp.sendGetAnnouncementAlertsListRequest(alertsAnnouncementAlertsRequest, responseCallBack);
        }
    }

    /**
     * Mirrors the non-FX path for the FX endpoint: the stored timestamp key carries an extra FX
     * suffix, so FX and the other products advance separate timestamps, and an absent value is
     * sent as an empty string.
     */
    private void sendFxAnnouncementRequest(String objPOType) {
        final MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        String previousTimestamp;
        previousTimestamp = sharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9301FX");
        if (previousTimestamp == null) {
            previousTimestamp = "";
        }
        AlertsFxAnnouncementAlertsRequest fxAlertsAnnouncementAlertsRequest = new AlertsFxAnnouncementAlertsRequest();
        fxAlertsAnnouncementAlertsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        fxAlertsAnnouncementAlertsRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        fxAlertsAnnouncementAlertsRequest.setAnnouncementTimeStamp(previousTimestamp);
        fxAlertsAnnouncementAlertsRequest.setProduct(objPOType);
        AlertsPriceListReqImpl alertsPriceListImp = new AlertsPriceListReqImpl();
        ResponseCallBack<AlertsFxAnnouncementAlertsResponse> responseCallBack =
                new ResponseCallBack<AlertsFxAnnouncementAlertsResponse>(mContext) {

                    @Override
                    protected void onResponse(AlertsFxAnnouncementAlertsResponse jsonResponse) {
                        if (iAnnouncementAlertsViewPresenter.isFragmentAvailable()) {
                            // A non-empty data list saves its timestamp and builds the list;
                            // otherwise the response message goes to the empty view, and unlike
                            // the non-FX path this branch does not call removeProgressBar.
                            if (jsonResponse.getData().size() > 0) {
                                setLastUpdatedTime(jsonResponse.getTimestamp());
                                sharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9301FX", jsonResponse.getTimestamp());
                                handelFxResponse(jsonResponse);
                            } else {
                                iAnnouncementAlertsViewPresenter.updateEmptyView(jsonResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String message, retrofit2.Call call, retrofit2.Response response) {
                        iAnnouncementAlertsViewPresenter.hideProgressbar();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMsg) {
                        return false;
                    }
                };
        alertsPriceListImp.sendGetFxAnnouncementAlertsListRequest(fxAlertsAnnouncementAlertsRequest, responseCallBack);
    }

    /**
     * Builds the FX list adapter; each row's holders come in the same order as the id array, so
     * holders[0] is the title, holders[1] the time and holders[2] the row parent whose background
     * shows the highlight.
     */
    private void handelFxResponse(AlertsFxAnnouncementAlertsResponse jsonResponse) {
        MSFCommonAdapter<Data> adapter;
        adapter = new MSFCommonAdapter<>(mContext, jsonResponse.getData());
        adapter.setLayoutTextViews(R.layout.item_alertannouncement, new int[]{R.id.tv_alert_announcementTitile, R.id.tv_alert_time, com.brivibex.core.R.id.parent});
        adapter.setPopulationListener(new IMSFPopulationListener<Data>() {
            @Override
            public void populateFrom(View view, int position, Data model, View[] holders) {
                ((TextView) holders[0]).setText(model.getTitle());
                ((TextView) holders[1]).setText(model.getTime());
                applyTextColor((TextView) holders[0]);
                // The same four theme and highlight combinations as applyHighlightColor, written
                // inline: highlighted rows get the alert highlight colour for the current theme,
                // and other rows get the plain background colour.
                if (model.getHighlight()) {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                        holders[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_dark));
                    else
                        holders[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_light));
                } else {
                    if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                        holders[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
                    else
                        holders[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
                }
            }

            @Override
            public void onRowCreate(View root, int position, Data model, View[] holders) {
            }
        });
        iAnnouncementAlertsViewPresenter.setAnnouncementListAdapter(adapter);
    }

    /**
     * Compares the label case-insensitively with each localized spinner string in turn and returns
     * the first matching code: General gives "All", Stock "ST", CFD "CFD", Unit trust "UT" and
     * Forex "FX"; any other label, including null, yields an empty string.
     */
    private String getProduct(String selectedProduct) {
        String product = "";
        if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_GENERAL).equalsIgnoreCase(selectedProduct)) {
            product = "All";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK).equalsIgnoreCase(selectedProduct)) {
            product = "ST";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD).equalsIgnoreCase(selectedProduct)) {
            product = "CFD";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST).equalsIgnoreCase(selectedProduct)) {
            product = "UT";
        } else if (mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX).equalsIgnoreCase(selectedProduct)) {
            product = "FX";
        }
        return product;
    }

    @Override
    public void setSpinnerData() {
        mContext.getResources().getStringArray(R.array.alert_PRODUCT);
        SpinnerAdapter<String> indicesAdapter;
        ArrayList<String> spinnerformatProdutArray;
        // Building the list also fills the eq, cfd, fx and ut position fields, so the position
        // getters reflect the spinner only after this runs.
        spinnerformatProdutArray = initializeTheProductTypeSpinner();
        indicesAdapter = new SpinnerAdapter<String>(mContext, spinnerformatProdutArray);
        indicesAdapter.setPopulationListener(null, null);
        iAnnouncementAlertsViewPresenter.setUpSpinnerAdapter(indicesAdapter);
    }

    /**
     * @desc parse the announcement api response
     * @param: responseObj - announcement api response object
     */
    private void handelAddResponse(AlertsAnnouncementAlertsResponse responseObj) {
        // Builds the non-FX list adapter with the same row layout and holder order as the FX list;
        // applyHighlightColor receives holders[2] cast to RelativeLayout, so the row parent in
        // item_alertannouncement must be that type or the cast throws.
        MSFCommonAdapter<Announcement> adapter;
        adapter = new MSFCommonAdapter<>(mContext, responseObj.getAnnouncements());
        adapter.setLayoutTextViews(R.layout.item_alertannouncement, new int[]{R.id.tv_alert_announcementTitile, R.id.tv_alert_time, com.brivibex.core.R.id.parent});
        adapter.setPopulationListener(new IMSFPopulationListener<Announcement>() {
            @Override
            public void populateFrom(View view, int position, Announcement model, View[] holders) {
                ((TextView) holders[0]).setText(model.getTitle());
                ((TextView) holders[1]).setText(model.getTime());
                applyTextColor((TextView) holders[0]);
                applyHighlightColor(model.getHighlight(), (RelativeLayout) holders[2]);
            }

            @Override
            public void onRowCreate(View root, int position, Announcement model, View[] holders) {
            }
        });
        iAnnouncementAlertsViewPresenter.setAnnouncementListAdapter(adapter);
    }

    /**
     * Method to set the background of an announcement item as per its highlight flag and the selected theme.
     *
     * @param isHighlight - flag to enable the highlight
     * @param rootLayoutView - view to be highlighted
     */
    private void applyHighlightColor(Boolean isHighlight, RelativeLayout rootLayoutView) {
        // The theme read from ThemeChanger picks the dark or light variant of either the highlight
        // colour or the plain background colour.
        if (isHighlight) {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                rootLayoutView.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_dark));
            } else
                rootLayoutView.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.alerts_highlight_light));
        } else {
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                rootLayoutView.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorDgDark));
            } else
                rootLayoutView.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
        }
    }

    /**
     * Function to apply the text color as per selected theme
     *
     * @param tvHeading - text view to be formatted
     */
    private void applyTextColor(TextView tvHeading) {
        // Any theme other than THEME_DARK gets black text.
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            tvHeading.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryWhite));
        } else {
            tvHeading.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }
    }

    /**
     * Called only after a response that carried items, to store the timestamp the server returned.
     */
    public void setLastUpdatedTime(String mLastUpdatedTime) {
        this.mLastUpdatedTime = mLastUpdatedTime;
    }

    /**
     * <p>
     * Initialize the search result based on the product type spinner
     * </p>
     *
     * @return productArray
     */
    public ArrayList<String> initializeTheProductTypeSpinner() {
        // Builds the spinner labels in a fixed order: General first, then Stock, CFD, Forex and
        // Unit trust for each product the cached access list grants, recording the index of each
        // added label. For example, with EQ, FX and UT all granted and language "1", the list is
        // General, Stock, Forex, Unit trust, with eqPos 1, fxPos 2, utPos 3 and cfdPos unchanged.
        ArrayList<String> productArray = new ArrayList<>();
        try {
            ArrayList<String> equityProductArray = new ArrayList<>();
            ArrayList<String> cfdProductArray = new ArrayList<>();
            ArrayList<String> fxProductArray = new ArrayList<>();
            ArrayList<String> utProductArray = new ArrayList<>();
            ArrayList<String> allproducts = new ArrayList<>();
            // Unchecked cast of the cached product access list; if the entry is absent, the size
            // call below throws, and the catch logs it, leaving only the General label.
            ArrayList<ProductAccess> accessArray = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_KEY");

            productArray.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_GENERAL));

            // Each product gets its own list of at most one label, because every add checks
            // contains first, so repeated icons don't duplicate a label.
            for (int productIcon = 0; productIcon < accessArray.size(); productIcon++) {
                // The checks form an else-if chain on the lowercased icon: "eq", "cfd" and "fx"
                // match as substrings, and "ut" matches only as the whole icon. An entry counts
                // only if its access flag is true; an entry whose first matching product is
                // already listed or not granted falls through to the later checks.
                if (accessArray.get(productIcon).getIcon().toLowerCase().contains("EQ".toLowerCase())
                        && accessArray.get(productIcon).getAccess() && !equityProductArray.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK))) {
                    equityProductArray.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_STOCK));
                } else if (accessArray.get(productIcon).getIcon().toLowerCase().contains("CFD".toLowerCase())
                        && accessArray.get(productIcon).getAccess() && !cfdProductArray.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD))) {
                    cfdProductArray.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_CFD));
                } else if (accessArray.get(productIcon).getIcon().toLowerCase().contains("FX".toLowerCase())
                        && accessArray.get(productIcon).getAccess() && !fxProductArray.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX))) {
                    fxProductArray.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_FOREX));
                } else if (accessArray.get(productIcon).getIcon().toLowerCase().equalsIgnoreCase("UT".toLowerCase())
                        && accessArray.get(productIcon).getAccess() && !utProductArray.contains(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST))) {
                    utProductArray.add(mContext.getResources().getString(com.brivibex.core.R.string.ALERT_UNITTRUST));
                }
            }

            // Each position is the label's index right after appending, which is the size minus
            // one because each sub-list holds at most one label.
            if (equityProductArray.size() > 0) {
                productArray.addAll(equityProductArray);
                setEqPos(productArray.size() - 1);
            }
            if (cfdProductArray.size() > 0) {
                // CFD is listed only when the language value equals "1"; otherwise its single
                // label is removed and the empty list is appended, so CFD is left out and cfdPos
                // keeps its earlier value.
                if (AppPreferenceGetData.getLanguageValues(false, mContext).equals("1")) {
                    productArray.addAll(cfdProductArray);
                    setCfdPos(productArray.size() - 1);
                } else {
                    cfdProductArray.remove(0);
                    productArray.addAll(cfdProductArray);
                }
            }
            if (fxProductArray.size() > 0) {
                productArray.addAll(fxProductArray);
                setFxPos(productArray.size() - 1);
            }
            if (utProductArray.size() > 0) {
                productArray.addAll(utProductArray);
                setUtPos(productArray.size() - 1);
            }

        } catch (Exception e) {
            // Any failure is logged and the labels added so far are still returned; because the
            // product labels are appended after the loop, a failure inside the loop leaves only
            // General.
            MSFLog.error(Log.getStackTraceString(e));
        }

        return productArray;
    }

    /**
     * -1 means this instance has never placed the product in the spinner.
     */
    @Override
    public int getEqPos() {
        return eqPos;
    }

    public void setEqPos(int eqPos) {
        this.eqPos = eqPos;
    }

    @Override
    public int getCfdPos() {
        return cfdPos;
    }

    public void setCfdPos(int cfdPos) {
        this.cfdPos = cfdPos;
    }

    @Override
    public int getUtPos() {
        return utPos;
    }

    public void setUtPos(int utPos) {
        this.utPos = utPos;
    }

    @Override
    public int getFxPos() {
        return fxPos;
    }

    public void setFxPos(int fxPos) {
        this.fxPos = fxPos;
    }
}
